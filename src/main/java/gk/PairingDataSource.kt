package gk

import com.belronex.core.domain.model.pairing.DomainPairingInfo

/** The pairing being made: its id and what it shows of the driver, null before one starts. */
interface PairingDataSource {
    val pairingIntentId: String?

    val pairingInfo: DomainPairingInfo?
}
