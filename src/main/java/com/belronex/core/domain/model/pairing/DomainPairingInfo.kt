package com.belronex.core.domain.model.pairing

import java.io.Serializable

/**
 * What a pairing shows of the driver to pair with. It travels between screens as a navigation
 * argument; the code reads none of its members yet.
 */
class DomainPairingInfo : Serializable
