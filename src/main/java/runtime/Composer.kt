package runtime

/** Compose's composer, under the name the payment method screens' compiled-form lambdas take. */
typealias Composer = androidx.compose.runtime.Composer
