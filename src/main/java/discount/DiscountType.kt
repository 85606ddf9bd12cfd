package discount

/** How a discount or a surcharge is given (app.monetary.DomainMonetaryAmountType) under the name this package's callers use. */
typealias DiscountType = app.monetary.DomainMonetaryAmountType
