package repository

import com.belronex.core.data.model.offer.PromoCodeRequest
import com.belronex.core.data.model.offer.PromoCodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The passenger's promo codes at the backend. */
interface CouponApi {
    @GET("v1/promo-codes/me")
    suspend fun getPromoCodes(): Response<List<PromoCodeResponse>>

    /** Adds the code the passenger typed and applies it to the current booking; the codes it added. */
    @POST("v1/promo-codes/me")
    suspend fun addPromoCode(@Body request: PromoCodeRequest): Response<List<PromoCodeResponse>>
}
