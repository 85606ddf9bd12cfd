package ad

import base.BaseViewModel

/** Takes the screen back to showing its content, as before a new load. */
fun BaseViewModel.clearState() = setViewState(BaseViewModel.CONTENT)
