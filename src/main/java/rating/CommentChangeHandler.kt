/*
 * Stores typed text as the rating comment, keeping the other comment-state fields, then
 * revalidates the form.
 */
package rating

class CommentChangeHandler(private val viewModel: RatingViewModel) : (String, Any?) -> Unit {
    override fun invoke(value: String, p2: Any?) {
        viewModel.commentState.value = viewModel.commentState.value.copy(comment = value)
        viewModel.validateForm()
    }
}
