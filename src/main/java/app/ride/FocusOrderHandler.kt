package app.ride

/**
 * Focus-order block that forwards to the optional focus requester.
 */
class FocusOrderHandler(val focusRequester: a1.s_2?) : (a1.k_2) -> Unit {
    /**
     * Without a requester this does nothing; the focus order argument is never read.
     */
    override fun invoke(focusOrder: a1.k_2) {
        val requester = focusRequester
        if (requester != null) {
            requester.a()
        }
    }
}
