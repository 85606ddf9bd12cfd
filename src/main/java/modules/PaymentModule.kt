package modules

import android.content.Context
import app.payment.googlepay.GooglePayDataSource
import app.payment.googlepay.GooglePaymentRepository
import app.payment.googlepay.StripeConfig
import app.payment.googlepay.StripeConfigProvider
import booking.BookingRepository
import config.AppConfig
import featureflags.PaymentFlags
import jk.PaymentRepository
import network.Provider
import okhttp3.OkHttpClient
import pairing.data.PairingApi
import pairing.data.PairingNetworkRepository
import payments.data.PaymentsApi
import payments.data.PaymentsNetworkRepository

/**
 * Module of the application component: the passenger's payment methods and cards (at the backend,
 * cards made payment methods at the card payment service), Google Pay, and pairing with a vehicle.
 */
class PaymentModule {
    /** The card payment service's settings: the app's publishable key. */
    fun stripeConfigProvider(): StripeConfigProvider = StripeConfigProvider(StripeConfig(STRIPE_PUBLISHABLE_KEY))

    /** Google Pay, which the app offers; whether the device can pay with it, Google Pay answers. */
    fun googlePay(activityProvider: lifecycle.ActivityProvider, buildConfig: AppConfig): GooglePaymentRepository =
        GooglePaymentRepository(
            object : PaymentFlags {
                override fun isEnabled() = true
            },
            GooglePayDataSource(activityProvider, buildConfig.environment == "prod"),
            stripeConfigProvider(),
        )

    fun payments(context: Context, clientBuilder: OkHttpClient.Builder, googlePay: GooglePaymentRepository): PaymentsNetworkRepository =
        PaymentsNetworkRepository(context, Provider(PaymentsApi::class.java, clientBuilder, BASE_URL), googlePay, stripeConfigProvider())

    fun pairing(clientBuilder: OkHttpClient.Builder, bookingRepository: BookingRepository, paymentRepository: PaymentRepository): PairingNetworkRepository =
        PairingNetworkRepository(Provider(PairingApi::class.java, clientBuilder, BASE_URL), bookingRepository, paymentRepository)

    companion object {
        private const val BASE_URL = "https://api.rides.example/"

        /** The app's key at the card payment service (a test mode key). */
        const val STRIPE_PUBLISHABLE_KEY = "pk_test_passengerapp"
    }
}
