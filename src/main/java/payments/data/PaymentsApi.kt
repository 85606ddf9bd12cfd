package payments.data

import com.belronex.core.data.model.payment.PaymentMethod
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The passenger's payment methods at the backend. */
interface PaymentsApi {
    @GET("v1/payment-methods")
    suspend fun getPaymentMethods(): Response<PaymentMethodsResponse>

    @POST("v1/payment-methods/cards")
    suspend fun addCard(@Body card: CardRequest): Response<PaymentMethod>

    @PUT("v1/payment-methods/cards/{id}")
    suspend fun updateCard(@Path("id") id: String, @Body card: CardRequest): Response<PaymentMethod>

    @DELETE("v1/payment-methods/cards/{id}")
    suspend fun deleteCard(@Path("id") id: String): Response<Unit>

    @PUT("v1/payment-methods/default")
    suspend fun setDefault(@Body method: DefaultMethodRequest): Response<DefaultMethodResponse>

    @GET("v1/bookings/current/payment-method")
    suspend fun getBookingPaymentMethod(): Response<PaymentMethod>
}

/** The passenger's payment methods and the key of the default one. */
data class PaymentMethodsResponse(val defaultMethod: String? = null, val methods: List<PaymentMethod> = emptyList())

/** A card to save: the number only for a new card, with the card's id at the payment provider. */
data class CardRequest(
    val dataSourceId: String? = null,
    val number: String? = null,
    val expMonth: Int? = null,
    val expYear: Int? = null,
    val name: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
)

data class DefaultMethodRequest(val key: String)

data class DefaultMethodResponse(val defaultMethod: String? = null)
