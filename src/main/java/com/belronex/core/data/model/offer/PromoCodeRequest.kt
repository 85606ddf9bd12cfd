package com.belronex.core.data.model.offer

/** A promo code to add, by the text the passenger typed. */
data class PromoCodeRequest(val code: String)
