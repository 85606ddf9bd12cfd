package app.payment.googlepay

/** The card payment service's settings: the app's publishable key. */
data class StripeConfig(val publishableKey: String)

/** Hands out the card payment service's settings. */
class StripeConfigProvider(val stripeConfig: StripeConfig)
