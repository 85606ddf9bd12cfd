package com.belronex.core.domain.model.booking

import java.io.Serializable

/**
 * An offer of a fleet for the booking's route: one kind of vehicle ([name], [description]), the
 * passengers it seats, how soon it can be at the pickup ([eta], in minutes) and when it runs
 * ([activeTime], as the fleet words it). Its fare is quoted apart (fare.FareQuote).
 * [vehicleType] 2 is a special vehicle, such as a wheelchair-accessible one.
 */
data class DomainOffer(
    val id: String,
    val name: String = "",
    val description: String? = null,
    val fleetId: String? = null,
    val passengerCount: Int = 4,
    val vehicleType: Int = 0,
    val eta: Int? = null,
    val activeTime: String? = null,
) : Serializable {
    /** [passengerCount], under the name the offer sheet reads it by. */
    val seats: Int get() = passengerCount
}
