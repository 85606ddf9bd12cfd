package payments.data

import android.content.Context
import app.payment.CardBrand
import app.payment.DomainAccountType
import app.payment.DomainCash
import app.payment.DomainGooglePay
import app.payment.DomainListWithSelection
import app.payment.DomainPaymentMethod
import app.payment.getDataSourceKey
import app.payment.googlepay.StripeConfigProvider
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.payment.PaymentMethod
import com.belronex.core.domain.model.payment.DomainCard
import com.stripe.android.Stripe
import com.stripe.android.model.Address
import com.stripe.android.model.PaymentMethodCreateParams
import creditcard.CreditCardRepository
import errormapping.toAppError
import errors.AppError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkResult
import network.Provider
import paymentstore.PaymentMethodStore
import repositories.PaymentMethodsRepository
import result.PaymentOutcome
import result.Result
import app.payment.googlepay.PaymentRepository as GooglePayRepository
import com.stripe.android.model.PaymentMethod as StripePaymentMethod

/**
 * The passenger's payment methods, kept at the backend, with Google Pay added when the device can pay
 * with it. A new card is first turned into a payment method at the card payment service (Stripe's SDK,
 * with the app's publishable key), whose id the backend keeps as the card's dataSourceId.
 */
class PaymentsNetworkRepository(
    private val context: Context,
    private val api: Provider<PaymentsApi>,
    private val googlePay: GooglePayRepository,
    private val stripeConfigProvider: StripeConfigProvider,
) : PaymentMethodsRepository, PaymentMethodStore, CreditCardRepository, jk.PaymentRepository, repository.PaymentRepository {

    override suspend fun fetchPaymentMethods(): Result<DomainListWithSelection<DomainPaymentMethod?>> =
        when (val response = api.safeCall { api.service.getPaymentMethods() }) {
            is NetworkResult.Success -> {
                // A success with no body counts as no methods and no default.
                val held = response.data ?: PaymentMethodsResponse()
                val methods = held.methods.mapNotNull(::toDomain)
                // Google Pay goes after the cards, before cash; its repository gives it only when the device is ready.
                val wallets = (googlePay.getPaymentMethods() as? Result.Success)?.data.orEmpty()
                // partition keeps each group's backend order. Backend [cash, cardA, cardB] with
                // wallets [gpay] gives [cardA, cardB, gpay, cash]. A Google Pay error only leaves
                // out the wallet.
                val (cards, others) = methods.partition { it is DomainCard }
                val items: List<DomainPaymentMethod?> = cards + wallets + others
                // The selection is the first item whose data source key equals defaultMethod. With
                // no match the selection is null.
                Result.Success(DomainListWithSelection(items.firstOrNull { it?.let(::getDataSourceKey) == held.defaultMethod }, items))
            }
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }

    /**
     * Sets the backend's default method by key; the response body is not read.
     */
    override suspend fun save(key: String): PaymentOutcome =
        when (val response = api.safeCall { api.service.setDefault(DefaultMethodRequest(key)) }) {
            is NetworkResult.Success -> PaymentOutcome.EmptyOutcome
            is NetworkResult.Error -> PaymentOutcome.Error(toAppError(response.throwable))
        }

    override suspend fun saveCard(card: DomainCard): Result<DomainCard> {
        // These fields go with both an add and an update. The number and dataSourceId are added
        // only for a new card.
        val request = CardRequest(
            expMonth = card.expMonth, expYear = card.expYear, name = card.name, postalCode = card.postalCode, country = card.country,
        )
        // An empty id marks a new card, as AddCardViewModel.getCard builds it.
        val response = if (card.id.isEmpty()) {
            val dataSourceId = try {
                createPaymentMethod(card).id
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure at the card payment service, including the null-result
                // exception, ends the save before the backend is called.
                return Result.Error(toAppError(e))
            }
            api.safeCall { api.service.addCard(request.copy(dataSourceId = dataSourceId, number = card.number)) }
        } else {
            api.safeCall { api.service.updateCard(card.id, request) }
        }
        // A success must carry a body that maps to a DomainCard. A null body, or one typed as cash
        // or Google Pay, gives the unexpected-body error.
        return when (response) {
            is NetworkResult.Success -> (response.data?.let(::toDomain) as? DomainCard)?.let { Result.Success(it) }
                ?: Result.Error(AppError("network error - unexpected response body"))
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }
    }

    override suspend fun deleteCard(id: String): PaymentOutcome =
        when (val response = api.safeCall { api.service.deleteCard(id) }) {
            is NetworkResult.Success -> PaymentOutcome.EmptyOutcome
            is NetworkResult.Error -> PaymentOutcome.Error(toAppError(response.throwable))
        }

    /**
     * The card is found in the full list fetch by id. A missing id gives "no card <id>", and a
     * fetch error is passed through as it is.
     */
    override suspend fun getCard(id: String): Result<DomainCard> =
        when (val result = fetchPaymentMethods()) {
            is Result.Success -> result.data.items.filterIsInstance<DomainCard>().firstOrNull { it.id == id }
                ?.let { Result.Success(it) } ?: Result.Error(AppError("no card $id"))
            is Result.Error -> result
        }

    /**
     * The current booking's payment method. A null body or a null type gives the unexpected-body
     * error.
     */
    override suspend fun fetchPaymentMethod(): Result<DomainPaymentMethod> =
        when (val response = api.safeCall { api.service.getBookingPaymentMethod() }) {
            is NetworkResult.Success -> response.data?.let(::toDomain)?.let { Result.Success(it) }
                ?: Result.Error(AppError("network error - unexpected response body"))
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }

    /**
     * Runs on the IO dispatcher because createPaymentMethodSynchronous blocks.
     */
    private suspend fun createPaymentMethod(card: DomainCard): StripePaymentMethod = withContext(Dispatchers.IO) {
        val params = PaymentMethodCreateParams.create(
            PaymentMethodCreateParams.Card.Builder()
                .setNumber(card.number)
                .setExpiryMonth(card.expMonth)
                .setExpiryYear(card.expYear)
                .setCvc(card.cvc)
                .build(),
            StripePaymentMethod.BillingDetails.Builder()
                .setName(card.name)
                .setAddress(Address.Builder().setPostalCode(card.postalCode).setCountry(card.country).build())
                .build(),
        )
        // A null payment method becomes an exception, which saveCard turns into Result.Error.
        Stripe(context, stripeConfigProvider.stripeConfig.publishableKey).createPaymentMethodSynchronous(params, null, null)
            ?: throw IllegalStateException("the card payment service made no payment method")
    }

    /**
     * The brand matches enum names exactly: "VISA" gives VISA, but "visa" or an unknown name gives
     * UNKNOWN.
     */
    private fun toDomain(method: PaymentMethod): DomainPaymentMethod? = when (method.bookingPaymentType) {
        BookingPaymentType.card -> DomainCard(
            id = method.id.orEmpty(),
            dataSourceId = method.dataSourceId,
            last4 = method.last4,
            brand = CardBrand.entries.firstOrNull { it.name == method.brand } ?: CardBrand.UNKNOWN,
            accountType = DomainAccountType.PERSONAL,
            expMonth = method.expMonth,
            expYear = method.expYear,
            name = method.name,
            postalCode = method.postalCode,
            country = method.country,
        )
        // A cash method without an id gets the id "cash".
        BookingPaymentType.cash -> DomainCash(method.id ?: "cash")
        BookingPaymentType.googlePay -> DomainGooglePay()
        // A null type maps to null, which fetchPaymentMethods drops and fetchPaymentMethod reports
        // as an error.
        null -> null
    }
}
