package app.prebooking

/**
 * Clears the saving flag of the bottom bar state after an error occurs.
 */
class ClearErrorStateHandler(
    private val viewModel: EditPrebookingViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The throwable is ignored; if no state has been posted yet, null is posted again.
        viewModel.bottomBarState.postValue(
            viewModel.bottomBarState.value?.copy(isSaving = false)
        )
    }
}
