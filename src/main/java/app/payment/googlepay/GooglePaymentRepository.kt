/*
 * Exposes Google Pay as a payment option behind a feature flag, leaving readiness and the payment
 * sheet to GooglePayDataSource and tokenization to Stripe's GooglePayConfig.
 */
package app.payment.googlepay

import app.payment.DomainGooglePay
import app.payment.DomainPaymentMethod
import com.stripe.android.GooglePayConfig
import featureflags.PaymentFlags
import result.Result

class GooglePaymentRepository(
    private val paymentFlags: PaymentFlags,
    private val googlePayDataSource: GooglePayDataSource,
    private val stripeConfigProvider: StripeConfigProvider
) : PaymentRepository {

    override suspend fun getPaymentMethods(): Result<List<DomainPaymentMethod>> {
        // Gives a one-item list with DomainGooglePay when the flag is on and the data source
        // reports ready, otherwise an empty list, and never an Error. Readiness is queried twice,
        // once in isPaymentEnabled and again through getPaymentMethod.
        val defaultGooglePay = when {
            !isPaymentEnabled() -> null
            googlePayDataSource.getPaymentMethod() is Result.Success -> DomainGooglePay()
            else -> null
        }
        return Result.Success(listOfNotNull(defaultGooglePay))
    }

    override suspend fun requestPaymentData(
        price: Double?
    ) {
        val tokenizationSpecification = GooglePayConfig(stripeConfigProvider.stripeConfig.publishableKey).tokenizationSpecification
        googlePayDataSource.createPaymentDataRequest(tokenizationSpecification, price)
    }

    override suspend fun isPaymentEnabled(): Boolean = when {
        !paymentFlags.isEnabled() -> false
        else -> googlePayDataSource.isReadyToPay()
    }
}
