package coupon.list

import base.BaseViewModel

/** [BaseViewModel.setViewState], under the name the promo code list calls it by. */
internal fun BaseViewModel.setState(state: Int) = setViewState(state)
