package featureflags

/** Whether the app offers Google Pay at all (before asking whether the device can pay with it). */
interface PaymentFlags {
    fun isEnabled(): Boolean
}
