/*
 * Implements b0_2 with a dispose that does nothing.
 */
package app.ride

import l0.b0_2

class NoOpEffectHandle : b0_2 {
    override fun dispose() = Unit
}
