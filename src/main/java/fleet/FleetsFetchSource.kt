package fleet

/** Why the fleets are fetched. */
enum class FleetsFetchSource { DEFAULT }
