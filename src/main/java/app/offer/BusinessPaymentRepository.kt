package app.offer

/** Whether the passenger must confirm paying with a business account, and their answer. */
interface BusinessPaymentRepository {
    /** True while the booking pays with a business account that the passenger has not confirmed. */
    suspend fun needsAcknowledgement(): Boolean

    /** The passenger's answer; [acknowledged] (the "don't ask again" box) stops the question. */
    suspend fun acknowledge(acknowledged: Boolean)
}
