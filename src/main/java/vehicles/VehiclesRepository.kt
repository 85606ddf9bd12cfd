package vehicles

/** A fleet's vehicles (fleet.VehiclesRepository) under the name this package's callers use. */
typealias VehiclesRepository = fleet.VehiclesRepository
