package navigation

/** An estimate of the pickup time, in whole minutes; null when there is none. */
data class EtaEstimate(val minutes: Int?)
