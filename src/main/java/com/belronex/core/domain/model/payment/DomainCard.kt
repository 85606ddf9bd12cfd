package com.belronex.core.domain.model.payment

import app.payment.CardBrand
import app.payment.DomainAccountType
import app.payment.DomainPaymentMethod
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A saved card. [dataSourceId] is the card's id at the payment provider, when it has one. A card
 * being entered also carries what the passenger typed ([number], [cvc], the expiry, the cardholder's
 * [name], [postalCode] and [country]), which the card validator checks before it is saved.
 */
data class DomainCard(
    override val id: String,
    val dataSourceId: String? = null,
    val displayName: String? = null,
    val last4: String? = null,
    val brand: CardBrand? = null,
    val businessAccountId: String? = null,
    val accountType: DomainAccountType? = null,
    val number: String? = null,
    val cvc: String? = null,
    val expMonth: Int? = null,
    val expYear: Int? = null,
    val name: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
) : DomainPaymentMethod, Serializable, Parcelable {
    /** A card can pay once its number is known: its last four digits and its brand. */
    fun isValid(): Boolean = !last4.isNullOrBlank() && brand != null && brand != CardBrand.UNKNOWN

    // Bundled as a Parcelable (the coordinators' tasks put it so), written as its serialized form.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DomainCard> {
            override fun createFromParcel(source: Parcel): DomainCard = source.readSerializable() as DomainCard
            override fun newArray(size: Int): Array<DomainCard?> = arrayOfNulls(size)
        }
    }
}
