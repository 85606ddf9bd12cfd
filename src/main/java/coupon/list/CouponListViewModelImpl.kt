/*
 * Drives a promo-code list screen. It loads coupons on a background coroutine, keeps them in a
 * locked list, and publishes toolbar, input, apply-button and list state through LiveData. Typing
 * flows through inputState, which rebuilds the apply button; clicking it submits the code. A
 * success prepends the returned coupons and republishes the list, while an error becomes a dialog
 * event. Subclasses supply fetchCoupons, buildItems and the hook methods, and load seeds the input
 * and button states.
 */
package coupon.list

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.DialogCallbacks
import app.di.GenericDialogErrorEvent
import app.di.GenericLoaderEvent
import app.di.PromoCodeAlreadyAppliedError
import app.di.PromoCodeApplied
import app.di.PromoCodeAccountCashErrorEvent
import app.di.PromoCodeExpiredError
import app.di.PromoCodeExpiryPrebookingError
import app.di.PromoCodeNotSupportedError
import app.di.PromoCodeInvalidErrorEvent
import app.di.PromoCodesLoaderInput
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.format.TimeFormatter
import base.BaseViewModel
import base.formattedString
import base.string
import cell.CellIcon
import cell.CellModel
import cell.ListHeaderModel
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.lehweride2.passengerapp.R
import common.Event
import common.MapUtils
import discount.DiscountType
import items.CouponItem
import items.HeaderItem
import items.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import promo.PromoCode
import repository.CouponRepository
import result.Result
import state.ButtonState
import state.EmailFormState
import state.ToolbarState
import java.time.ZonedDateTime

internal abstract class CouponListViewModelImpl(
    application: Application,
    private val couponRepository: CouponRepository,
    private val dateFormatter: TimeFormatter,
    private val percentFormatter: IntegerFormatter,
    private val amountFormatter: DoubleFormatter,
    private val dismissListener: () -> Unit
) : BaseViewModel(application), CouponListViewModel, DialogCallbacks {

    /**
     * Shared between IO coroutines and the main thread, so every read and write holds this list's
     * own monitor.
     */
    private val coupons: MutableList<PromoCode> = mutableListOf()

    override val headerState = MutableLiveData<ToolbarState>()
    override val inputState = MutableLiveData<EmailFormState>()
    /**
     * Rebuilt on each inputState change, so the enabled flag follows the typed text.
     */
    override val applyButtonState = MediatorLiveData<ButtonState>().apply {
        addSource(inputState) { updateApplyButton() }
    }

    override val listItems = MutableLiveData<List<ListItem>>()

    /**
     * Runs on an IO coroutine. onDismissed fires before the request, then onPrimaryClick on
     * success or onSecondaryClick on failure.
     */
    private suspend fun submitCode(code: String) {
        onDismissed()

        when (val result = couponRepository.applyCode(code)) {
            is Result.Success -> {
                onPrimaryClick()

                // Index 0 puts just-applied codes above those from the last fetch, whereas load
                // replaces the whole list.
                synchronized(coupons) { coupons.addAll(0, result.data) }
                updateInput(input = "")
                publishItems()

                appliedEvent.postValue(
                    Event(
                        PromoCodeApplied
                    )
                )
            }
            is Result.Error -> {
                onSecondaryClick()

                // Known service error codes map to specific dialog events; a null error or any
                // other code falls back to a new generic dialog event.
                val event = when (result.error?.code) {
                    "COUPON-SERVICE-01" -> PromoCodeInvalidErrorEvent
                    "COUPON-SERVICE-02" -> PromoCodeExpiredError
                    "COUPON-SERVICE-03" -> PromoCodeAlreadyAppliedError
                    "COUPON-SERVICE-04" -> PromoCodeNotSupportedError
                    "COUPON-SERVICE-05" -> PromoCodeExpiryPrebookingError
                    "COUPON-SERVICE-06" -> PromoCodeAccountCashErrorEvent
                    else -> GenericDialogErrorEvent()
                }

                dialogEvent.postValue(Event(event))
            }
        }
    }

    /**
     * Returns null when the coupon has no expiry date, leaving the cell without a subtitle. A date
     * before now picks the inactive wording, otherwise the active one.
     */
    private fun formatExpiryDescription(coupon: PromoCode) =
        coupon.expiryDate?.let {
            val isPromoCodeExpired = it.isBefore(ZonedDateTime.now())
            val dateText = dateFormatter.format(it)
            when (isPromoCodeExpired) {
                true -> {
                    formattedString(R.string.inactive_promo_code_expiry_date_description, dateText)
                }
                false -> {
                    formattedString(R.string.active_promo_code_expiry_date_description, dateText)
                }
            }
        }

    /**
     * Joins the formatted discount and the coupon name into one title. When combine yields null,
     * it falls back to the name alone, then to an empty string.
     */
    fun formatDiscountText(coupon: PromoCode): String =
        MapUtils.combine(
            formatDiscount(coupon.monetaryAmount),
            coupon.name
        ) { discountText: String, name: String ->
            formattedString(
                R.string.offer_screen_coupon_display_format,
                discountText,
                name
            )
        } ?: coupon.name ?: ""

    /**
     * A null amount, or a type other than AMOUNT or PERCENTAGE, yields null. Percentages pass
     * through toInt first, so 12.7 becomes 12 before formatting.
     */
    private fun formatDiscount(amount: DomainMonetaryAmount?): String? =
        when (amount?.type) {
            DiscountType.AMOUNT -> amountFormatter.format(amount?.amountAsType)
            DiscountType.PERCENTAGE -> percentFormatter.format(amount?.amountAsType?.toInt())
            else -> null
        }

    fun createHeaderItem(
        headerTitle: String
    ): ListItem = HeaderItem(
        model = ListHeaderModel(
            title = headerTitle
        )
    )

    open fun toListItem(
        coupon: PromoCode
    ): CouponItem = CouponItem(
        id = coupon.id,
        cell = CellModel(
            title = formatDiscountText(coupon),
            subtitle = formatExpiryDescription(coupon)
        )
    )

    /**
     * Posts a new ButtonState that is enabled only for non-empty text. The click reads the text at
     * click time, shows the promo loader and submits on IO. Its completion handler, registered
     * with invokeImmediately, posts the generic loader event once the job ends, whether it
     * succeeded, failed or was cancelled.
     */
    @SuppressLint("NullSafeMutableLiveData") @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    private fun updateApplyButton() {
        val applyClick = {
            loaderEvent.postValue(Event(PromoCodesLoaderInput))
            inputState.value?.text?.let {
                viewModelScope.launch(Dispatchers.IO) { submitCode(it) }.invokeOnCompletion(
                    onCancelling = false,
                    invokeImmediately = true,
                    handler = {
                        loaderEvent.postValue(Event(GenericLoaderEvent))
                    }
                )
            }
        }

        applyButtonState.postValue(
            ButtonState(
                label = string(R.string.add_promo_code_button),
                onClick = applyClick,
                enabled = inputState.value?.text?.isNotEmpty() ?: false
            )
        )
    }

    /**
     * Each posted state carries a callback that posts the next state with the new text. Edits
     * therefore loop back through inputState and, via the mediator, to the button; the callback's
     * second argument is ignored.
     */
    @SuppressLint("NullSafeMutableLiveData")
    private fun updateInput(
        input: String
    ): Unit = inputState.postValue(
        EmailFormState(
            text = input,
            label = string(R.string.add_promo_code_input),
            onTextChanged = { newInput, _ ->
                updateInput(newInput)
            }
        )
    )

    /**
     * The snapshot is taken under the lock, so a concurrent addAll from submitCode cannot
     * interleave with the mapping.
     */
    fun couponItems(): List<ListItem> = synchronized(coupons) { coupons.mapNotNull { toListItem(it) } }

    private fun publishItems() {
        listItems.postValue(mutableListOf<ListItem>().apply {
            addAll(buildItems())
        })
    }

    /**
     * The toolbar, empty input and button are posted before the fetch starts. setState goes to 2
     * before fetching, then to 0 after the coupons are replaced, or to 1 on error, which leaves
     * the previous list untouched.
     */
    open fun load() {
        headerState.postValue(
            ToolbarState(
                title = string(R.string.promo_codes_dashboard_page_title),
                navigationIcon = CellIcon(
                    iconRes = R.drawable.ic_arrow_left,
                    onClick = { requestDismiss() }
                )
            )
        )

        updateInput(input = "")
        updateApplyButton()

        viewModelScope.launch(Dispatchers.IO) {
            setState(2)

            when (val promoCodesResult = fetchCoupons()) {
                is Result.Success -> {
                    synchronized(coupons) {
                        coupons.clear()
                        coupons.addAll(promoCodesResult.data)
                    }
                    publishItems()
                    setState(0)
                }
                is Result.Error -> { //TODO error handling
                    setState(1)
                }
            }
        }
    }

    override fun requestDismiss() = dismissListener.invoke()
    override fun refresh() = onRefreshRequested()
}
