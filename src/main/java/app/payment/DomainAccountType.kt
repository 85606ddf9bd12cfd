/*
 * Account kinds a card can carry; UNKNOWN counts as neither business nor personal.
 */
package app.payment

enum class DomainAccountType {
    BUSINESS,
    PERSONAL,
    UNKNOWN,
}
