package payments

/** The booking's promo code (driver.FetchDriverUseCase) under the name the vehicle list's module uses. */
typealias PaymentRepository = driver.FetchDriverUseCase
