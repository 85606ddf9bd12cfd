package fetchpayment

/** An offer's fare (offers.OffersRepository) under the name the vehicle list's module uses. */
typealias FetchPaymentUseCase = offers.OffersRepository
