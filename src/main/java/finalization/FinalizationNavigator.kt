package finalization

/** Opens the pair and pay offer once the pairing code is taken. */
interface FinalizationNavigator {
    fun goToFinalization()
}
