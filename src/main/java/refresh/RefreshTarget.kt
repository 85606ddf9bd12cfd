package refresh

/** What a refresh reloads from the backend. */
enum class RefreshTarget {
    PROFILE,
}
