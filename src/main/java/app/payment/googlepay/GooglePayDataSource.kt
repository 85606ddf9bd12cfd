/*
 * Talks to Google Pay through a PaymentsClient built on whatever activity the ActivityProvider
 * holds at call time. isReadyToPay asks Google Pay whether card payment is possible and bridges
 * the task callback into a coroutine; getPaymentMethod turns that answer into a Result.
 * createPaymentDataRequest builds the full request JSON and hands the task to AutoResolveHelper,
 * so the payment outcome reaches the activity under REQUEST_CODE rather than coming back from this
 * method. Each call creates a new client; with no activity there is no client and no request.
 */
package app.payment.googlepay

import lifecycle.ActivityProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.payment.PaymentMethod
import com.lehweride2.passengerapp.R
import tags.tagOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import result.Result
import errors.AppError
import java.util.ConcurrentModificationException
import org.json.JSONArray
import org.json.JSONObject

/**
 * isProductionEnvironment selects the production or test Wallet environment in getPaymentsClient.
 */
class GooglePayDataSource constructor(
    private val activityProvider: ActivityProvider,
    private val isProductionEnvironment: Boolean
) {

    /**
     * Builds the Google Pay payment data request and lets Google Pay resolve it on the current activity.
     */
    suspend fun createPaymentDataRequest(tokenizationSpecification: JSONObject, price: Double?) {
        // Without an activity the method returns silently; no request is made and nothing is
        // logged.
        val activity = activityProvider.activity ?: return
        withContext(Dispatchers.Main) {
            // getPaymentsClient reads the activity again; if it yields null, the whole block is
            // skipped and no request is sent.
            getPaymentsClient()?.run {
                val currencyCode = activity.getString(R.string.currency_iso_code)
                val countryCode = activity.getString(R.string.payment_country_code)
                // A missing, zero or negative price becomes "1.00"; for example 12.5 is sent as
                // "12.5" and 0.0 as "1.00". The status is ESTIMATED in both cases.
                val totalPrice = if (price != null && price > 0) price.toString() else "1.00"

                val transactionInfo = JSONObject()
                transactionInfo.put("totalPrice", totalPrice)
                transactionInfo.put("totalPriceStatus", "ESTIMATED")
                transactionInfo.put("currencyCode", currencyCode)
                transactionInfo.put("countryCode", countryCode)

                val billingAddressParams = JSONObject()
                billingAddressParams.put("format", "FULL")
                // A full billing address with phone number is requested, and email is requested at
                // the top level of the request.
                billingAddressParams.put("phoneNumberRequired", true)

                val paymentDataRequestJson = JSONObject().apply {
                    put("apiVersion", 2)
                    put("apiVersionMinor", 0)
                    put("transactionInfo", transactionInfo)
                    put("emailRequired", true)
                    put("allowedPaymentMethods", JSONArray().put(JSONObject().apply {
                        val billingAddressRequired = true
                        put("type", "CARD")
                        put("parameters", JSONObject().apply {
                            put("allowedAuthMethods", GooglePayConstants.allowedAuthMethods)
                            put("allowedCardNetworks", GooglePayConstants.allowedCardNetworks)
                            if (billingAddressRequired) {
                                put("billingAddressRequired", true)
                            }
                            put("billingAddressParameters", billingAddressParams)
                        })
                        // The tokenization spec comes from the caller; GooglePaymentRepository
                        // builds it from the Stripe publishable key.
                        put("tokenizationSpecification", tokenizationSpecification)
                    }))
                }

                LoggerHolder.debug(
                    tagOf(this@GooglePayDataSource),
                    "Google Pay Payment Data Request: $paymentDataRequestJson"
                )

                val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
                // resolveTask shows the Google Pay sheet and delivers the result to the activity
                // tagged with REQUEST_CODE, so this suspend function finishes as soon as the task
                // is handed off.
                AutoResolveHelper.resolveTask(loadPaymentData(request), activity, REQUEST_CODE)
            }
        }
    }

    /**
     * Success with a googlePay PaymentMethod only when isReadyToPay is true; a false answer, a
     * failed check or a missing client all give an Error with a fixed message.
     */
    suspend fun getPaymentMethod(): Result<PaymentMethod> {
        return if (isReadyToPay()) {
            Result.Success(
                PaymentMethod(
                    bookingPaymentType = BookingPaymentType.googlePay
                )
            )
        } else {
            Result.Error(AppError("Google pay not enabled"))
        }
    }

    /**
     * Use isReadyToPay() method to determine whether Google Pay can be used
     */
    suspend fun isReadyToPay(): Boolean {
        // No client, because there is no activity or creating it threw, counts as not ready.
        val paymentsClient = getPaymentsClient() ?: return false
        val isReadyToPayJson = JSONObject().apply {
            put("apiVersion", 2)
            put("apiVersionMinor", 0)
            put("allowedPaymentMethods", JSONArray().put(JSONObject().apply {
                put("type", "CARD")
                put("parameters", JSONObject().apply {
                    put("allowedAuthMethods", GooglePayConstants.allowedAuthMethods)
                    put("allowedCardNetworks", GooglePayConstants.allowedCardNetworks)
                })
            }))
            // With existingPaymentMethodRequired false, readiness does not depend on the user
            // already having a saved card.
            put("existingPaymentMethodRequired", false)
        }

        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
        // The coroutine stays suspended until IsReadyToPayCallback resumes it; onComplete resumes
        // exactly once in either branch.
        return suspendCoroutine { continuation ->
            val task = paymentsClient.isReadyToPay(request)
            task.addOnCompleteListener(IsReadyToPayCallback(continuation))
        }
    }

    /**
     * Returns a new PaymentsClient for the current activity, or null when there is no activity or
     * Wallet throws one of the two caught exceptions; any other exception propagates.
     */
    fun getPaymentsClient(): PaymentsClient? {
        val walletEnvironment = if (isProductionEnvironment)
            WalletConstants.ENVIRONMENT_PRODUCTION
        else
            WalletConstants.ENVIRONMENT_TEST

        val paymentsClient = activityProvider.activity?.let { activity ->
            try {
                Wallet.getPaymentsClient(
                    activity,
                    Wallet.WalletOptions.Builder().setEnvironment(walletEnvironment).build()
                )
            } catch (exception: IllegalArgumentException) {
                LoggerHolder.error(tagOf(this), "Error getting Payments Client", exception)
                null
            } catch (exception: ConcurrentModificationException) {
                LoggerHolder.error(tagOf(this), "Error getting Payments Client", exception)
                null
            }
        }

        // This warning is logged for every null outcome, including the no-activity case, on top of
        // the error log for caught exceptions.
        if (paymentsClient == null) {
            LoggerHolder.warning(tagOf(this), "Error getting Payments Client")
        }

        return paymentsClient
    }

    companion object {
        /**
         * Request code passed to resolveTask; the activity receives the Google Pay result tagged
         * with it.
         */
        const val REQUEST_CODE = 555
    }

    /**
     * Bridges the isReadyToPay task to the waiting coroutine; a failed task becomes false rather
     * than an exception.
     */
    class IsReadyToPayCallback(
        private val continuation: Continuation<Boolean>
    ) : OnCompleteListener<Boolean> {
        override fun onComplete(task: Task<Boolean>) {
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                continuation.resume(false)
            }
        }
    }
}
