/*
 * Maps each payment-method variant to the values that screens and storage need: a key, a reusable
 * flag, its account kind, localized labels, accessibility text and an incomplete-card error. Each
 * function dispatches on the concrete type with a when. Types not listed fall to an else branch
 * that yields null, false, the raw id or an empty string. getLabelOrEmpty and getSubtitle build on
 * getDisplayName2 and getDescription, so a named method shows its name as the label and its
 * description as the subtitle.
 */
package app.payment

import android.content.Context

import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.R

import state.LoadState

import usecase.DefaultStateLoader

/**
 * Loader whose default state is always LoadState.Default, with no other work done.
 */
class DefaultPaymentStateLoader : DefaultStateLoader {
    override suspend fun loadDefaultState() = LoadState.Default
}

/**
 * A card key prefers dataSourceId and falls back to id when that is null; Google Pay uses a fixed
 * key.
 */
fun getDataSourceKey(paymentMethod: DomainPaymentMethod) = when (paymentMethod) {
    is DomainGooglePay -> "google_pay"
    is DomainCard -> paymentMethod.dataSourceId ?: paymentMethod.id
    else -> paymentMethod.id
}

/**
 * Cash, Apple Pay and any unlisted type are not reusable.
 */
fun isReusableMethod(paymentMethod: DomainPaymentMethod) =
    paymentMethod is DomainCard || paymentMethod is DomainGooglePay || paymentMethod is DomainBusinessSolutionPayment

fun getDisplayName2(paymentMethod: DomainPaymentMethod): String? = when (paymentMethod) {
    is DomainCard -> paymentMethod.displayName
    is DomainBusinessSolutionPayment -> paymentMethod.displayName
    else -> null
}

fun getDescription(
    paymentMethod: DomainPaymentMethod,
    context: Context,
    includeCardBrand: Boolean = false,
): String? {
    return when (paymentMethod) {
        is DomainCash -> context.resources.getString(R.string.payment_method_pay_by_cash)
        is DomainBusinessSolutionPayment -> context.resources.getString(R.string.payment_method_pay_with_account)
        is DomainCard -> {
            val lastFour = paymentMethod.last4

            // This is null when the card has no last four digits, which later forces the generic
            // card label.
            val cardNumberTitle = lastFour?.let {
                context.resources.getString(R.string.credit_card_display_format, lastFour)
            }

            // The brand prefix is added only when asked for and digits exist. An unlisted brand
            // yields null, so the elvis falls back to the plain number title. For example, VISA
            // with last4 4242 gives the Visa name, a dash, then the formatted number.
            val displayName = if (includeCardBrand && lastFour != null) {
                when (paymentMethod.brand) {
                    CardBrand.AMEX -> context.resources.getString(R.string.credit_card_name_amex)
                    CardBrand.DINERS -> context.resources.getString(R.string.credit_card_name_diners)
                    CardBrand.DISCOVER -> context.resources.getString(R.string.credit_card_name_discover)
                    CardBrand.JCB -> context.resources.getString(R.string.credit_card_name_jcb)
                    CardBrand.MASTERCARD -> context.resources.getString(R.string.credit_card_name_mastercard)
                    CardBrand.VISA -> context.resources.getString(R.string.credit_card_name_visa)
                    CardBrand.UNION -> context.resources.getString(R.string.credit_card_name_union)
                    else -> null
                }?.let {
                    "$it - $cardNumberTitle"
                }
            } else {
                null
            } ?: cardNumberTitle

            displayName
                ?: context.resources.getString(R.string.payment_method_card_label)
        }
        is DomainGooglePay -> context.resources.getString(com.stripe.android.R.string.google_pay)
        is DomainApplePay -> context.resources.getString(R.string.apple_pay)
        else -> null
    }
}

/**
 * Tries the display name first, then the description, so a named card shows its name rather than
 * its digits.
 */
fun getLabelOrEmpty(paymentMethod: DomainPaymentMethod, context: Context): String =
    getDisplayName2(paymentMethod) ?: getDescription(paymentMethod, context) ?: ""

fun getSubtitle(paymentMethod: DomainPaymentMethod, context: Context): String? {
    val displayName = getDisplayName2(paymentMethod)

    // The description becomes a subtitle only when a name filled the label; otherwise the
    // description is already the label.
    return if (!displayName.isNullOrEmpty()) {
        getDescription(paymentMethod, context)
    } else {
        null
    }
}

fun getAccessibilityLabel(paymentMethod: DomainPaymentMethod, context: Context): String = when (paymentMethod) {
    is DomainCash -> {
        context.resources.getString(R.string.payment_method_pay_by_cash)
    }
    is DomainBusinessSolutionPayment -> {
        context.resources.getString(R.string.payment_method_pay_with_account)
    }
    is DomainCard -> {
        // Four brands pass the brand value itself into the format string; every other brand, null
        // included, uses the generic card word.
        val cardBrandName = when (paymentMethod.brand) {
            CardBrand.AMEX,
            CardBrand.DISCOVER,
            CardBrand.JCB,
            CardBrand.VISA,
            -> paymentMethod.brand
            else -> context.resources.getString(R.string.payment_method_generic_card_accessibility)
        }

        (paymentMethod.displayName?.let { "$it " } ?: "").let { prefix ->
            paymentMethod.last4?.let {
                // Digits are joined with commas, so 1234 becomes 1,2,3,4. The display name and a
                // space are prepended in both branches.
                context.resources.getString(
                    R.string.payment_method_card_ending_with_accessibility,
                    cardBrandName,
                    it.toList().joinToString(","),
                )
            }?.let { prefix + it }
                ?: (prefix + context.resources.getString(R.string.payment_method_card_label))
        }
    }
    is DomainGooglePay -> context.resources.getString(com.stripe.android.R.string.google_pay)
    is DomainApplePay -> context.resources.getString(R.string.apple_pay)
    else -> ""
}

/**
 * Returns an id only when isBusinessAccount accepts the method, so a personal card yields null
 * even if its businessAccountId is set.
 */
fun getBusinessAccountIdOf(paymentMethod: DomainPaymentMethod) = when {
    isBusinessAccount(paymentMethod) -> when (paymentMethod) {
        is DomainCard -> paymentMethod.businessAccountId
        is DomainBusinessSolutionPayment -> paymentMethod.businessAccountId
        else -> null
    }
    else -> null
}

fun isBusinessAccount(paymentMethod: DomainPaymentMethod) = when (paymentMethod) {
    is DomainCard -> paymentMethod.accountType == DomainAccountType.BUSINESS
    is DomainCash -> false
    is DomainGooglePay,
    is DomainApplePay,
    -> false
    is DomainBusinessSolutionPayment -> true
    else -> false
}

/**
 * Cash and both wallets count as personal; business-solution methods, UNKNOWN cards and unlisted
 * types do not.
 */
fun isPersonalAccount(paymentMethod: DomainPaymentMethod) = when (paymentMethod) {
    is DomainCard -> paymentMethod.accountType == DomainAccountType.PERSONAL
    is DomainCash -> true
    is DomainGooglePay,
    is DomainApplePay,
    -> true
    is DomainBusinessSolutionPayment -> false
    else -> false
}

/**
 * Null for non-card methods and for cards whose isValid returns true; otherwise the
 * missing-details message.
 */
fun getIncompleteCardError(paymentMethod: DomainPaymentMethod, context: Context) =
    (paymentMethod as? DomainCard)?.run {
        (!paymentMethod.isValid()).takeIf { it }?.let {
            context.resources.getString(R.string.update_card_details_missing_details_error)
        }
    }
