/*
 * Gives PaymentMethodUpdatedLambda a second name; both names refer to one class.
 */
package booking.delivery

typealias PaymentSelectedLambda = PaymentMethodUpdatedLambda
