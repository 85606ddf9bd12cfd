package loading

/** Whether a screen's task is running, so that its controls show progress. */
class LoadingState {
    @Volatile
    var loading: Boolean = false
}
