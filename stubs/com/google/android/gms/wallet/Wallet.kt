// Stand-in for Google Pay's client library (com.google.android.gms:play-services-wallet), which no
// registry serves: the members that app.payment.googlepay.GooglePayDataSource calls. There is no
// Google Pay on this machine, so every client answers that it is not ready to pay and a payment data
// request fails, unless a test's own call sets [Wallet.readyToPay].
package com.google.android.gms.wallet

import android.app.Activity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Wallet {
    /** Whether Google Pay answers ready; only a test sets it. */
    @Volatile
    @JvmStatic
    var readyToPay: Boolean = false

    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions): PaymentsClient = PaymentsClient(options.environment)

    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_TEST

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }
}

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}

class PaymentsClient internal constructor(val environment: Int) {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(Wallet.readyToPay)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        if (Wallet.readyToPay) Tasks.forResult(PaymentData(request.json))
        else Tasks.forException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")))

    private object CommonStatusCodes {
        const val API_NOT_CONNECTED = 17
    }
}

class IsReadyToPayRequest private constructor(val json: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = IsReadyToPayRequest(json)
    }
}

class PaymentDataRequest private constructor(val json: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(json)
    }
}

/** What the passenger chose on the Google Pay sheet: here, the request it answers. */
class PaymentData(val json: String)

object AutoResolveHelper {
    const val RESULT_ERROR = 1

    /** Delivers the task's outcome to [activity] as the result of [requestCode], once it completes. */
    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener(activity) { done ->
            activity.createPendingResult(requestCode, android.content.Intent(), 0)
                .send(if (done.isSuccessful) Activity.RESULT_OK else RESULT_ERROR)
        }
    }
}
