package fleetdata

/** The fleets for a route (fleet.FleetRepository) under the name this package's callers use. */
typealias FleetRepository = fleet.FleetRepository
