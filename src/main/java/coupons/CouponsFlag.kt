package coupons

import result.Result

/** Whether promo codes are on, as [read] tells, or why it could not tell. */
class CouponsFlag<T>(private val read: suspend () -> Result<T>) {
    suspend fun get(): Result<T> = read()
}
