package app.eta

/** The pickup ETA's source (EtaDataSource) under the name the offer sheet takes it. */
typealias EtaRepository = EtaDataSource
