package base

/**
 * How a screen's task ended; reported through [BaseViewModel.updateState].
 */
enum class TaskCompletion {
    SUCCEEDED,
    FAILED
}
