package state

/** The state a screen starts in. */
enum class LoadState {
    Default,
}
