/*
 * Card auth methods and card networks shared by the Google Pay readiness check and the payment
 * data request.
 */
package app.payment.googlepay

import org.json.JSONArray

object GooglePayConstants {
    val allowedAuthMethods = JSONArray()
        .put("PAN_ONLY")
        .put("CRYPTOGRAM_3DS")
    val allowedCardNetworks = JSONArray()
        .put("AMEX")
        .put("DISCOVER")
        .put("JCB")
        .put("MASTERCARD")
        .put("VISA")
}
