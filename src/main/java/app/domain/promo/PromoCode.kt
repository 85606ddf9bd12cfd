package app.domain.promo

/** A promo code (promo.PromoCode) under the name the offer sheet uses. */
typealias PromoCode = promo.PromoCode
