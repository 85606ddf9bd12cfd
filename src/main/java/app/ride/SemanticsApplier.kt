package app.ride

/**
 * Semantics block that applies the given properties to the receiver.
 */
class SemanticsApplier(val semanticsProperties: l2.y_2) : Function1<u1.x_2, Unit> {
    /**
     * Applies the properties fixed at construction every time the block runs.
     */
    override fun invoke(receiver: u1.x_2) {
        l2.a0_2.a(receiver, semanticsProperties)
    }
}
