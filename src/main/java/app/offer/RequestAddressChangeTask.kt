package app.offer

import com.belronex.core.presentation.AddressFieldType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The offer sheet's address field tapped: the sheet asks for the change ([requestAddressChange]). */
class RequestAddressChangeCoroutine(
    private val viewModel: OfferViewModelImpl,
    private val addressFieldType: AddressFieldType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.requestAddressChange(addressFieldType)
}
