package paymentlist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.payment.DomainPaymentMethod
import app.payment.getDataSourceKey
import app.payment.getDescription
import app.payment.getLabelOrEmpty
import base.BaseViewModel
import cell.CellIcon
import cell.CellModel
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.R
import common.Event
import components.ButtonState
import dialog.buildErrorDialog
import core.DeviceUtils
import domain.paymentmethod.PaymentMethodSetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ToolbarState
import navigation.Navigator
import providers.ValueProvider
import repositories.PaymentMethodsRepository
import result.PaymentOutcome
import result.Result

/**
 * The passenger's payment methods as a list to choose from: a tap chooses a method through
 * [paymentMethodSetter] (for the current booking, or as the default) and then reports it
 * ([onPaymentMethodSelected]); a card's menu opens its actions ([onCardActions]); the button adds a
 * card ([onAddCard]). The chosen method is marked. While [isBusy] gives true (the caller is busy with
 * the method it holds), the list takes no taps. Subclasses add what each screen tracks.
 */
abstract class PaymentMethodListViewModel(
    application: Application,
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val paymentMethodSetter: PaymentMethodSetter,
    val navigator: Navigator,
    private val onPaymentMethodSelected: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onAddCard: () -> Unit,
    private val onCardActions: (DomainCard) -> Unit,
    private val isBusy: ValueProvider<Boolean>,
) : BaseViewModel(application) {

    /** The toolbar: its back arrow (the list draws its own title). */
    val toolbarState = MutableLiveData(ToolbarState(navigationIcon = CellIcon(R.drawable.ic_arrow_left, onClick = ::requestDismiss)))

    /** One cell a payment method, in the repository's order. */
    val paymentMethods = MutableLiveData<List<CellModel>>(emptyList())

    val addCardButton = MutableLiveData(ButtonState(DeviceUtils.getString(this, R.string.payment_methods_add_card), true, ::onAddCardClicked))

    /** Whether the list takes taps now. */
    val isListEnabled = MutableLiveData(true)

    abstract fun onStart()

    abstract fun onStop()

    /** The add-card button was tapped. */
    abstract fun onPrimaryClicked()

    /** A payment method was chosen. */
    abstract fun onSecondaryClicked()

    abstract fun isDismissible(): Boolean

    override fun initScreen() = refresh()

    override fun refresh() {
        setViewState(LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = paymentMethodsRepository.fetchPaymentMethods()) {
                is Result.Success -> {
                    val selectedKey = result.data.selection?.let(::getDataSourceKey)
                    paymentMethods.postValue(result.data.items.filterNotNull().map { cellOf(it, getDataSourceKey(it) == selectedKey) })
                    isListEnabled.postValue(!isBusy.get())
                    setViewState(CONTENT)
                }
                is Result.Error -> setViewState(ERROR)
            }
        }
    }

    override fun requestDismiss() {
        if (isDismissible()) onDismiss()
    }

    private fun onAddCardClicked() {
        onPrimaryClicked()
        onAddCard()
    }

    /** Chooses [method]; once it is set the list shows it chosen and the caller hears of it. */
    fun select(method: DomainPaymentMethod) {
        if (isBusy.get()) return
        onSecondaryClicked()
        viewModelScope.launch(Dispatchers.IO) {
            when (val outcome = paymentMethodSetter.setCurrentSelectedPaymentMethod(method)) {
                is PaymentOutcome.EmptyOutcome -> {
                    refresh()
                    onPaymentMethodSelected()
                }
                // A method that cannot be chosen here (cash as the default) stays unchosen, and says why.
                is PaymentOutcome.Error -> messageEvent.postValue(Event(buildErrorDialog(outcome.error?.message, getApplication(), null, null)))
            }
        }
    }

    private fun cellOf(method: DomainPaymentMethod, selected: Boolean): CellModel {
        val context = getApplication<Application>()
        return CellModel(
            title = getLabelOrEmpty(method, context),
            subtitle = (method as? DomainCard)?.let { getDescription(it, context, includeCardBrand = true) }?.takeIf { it != getLabelOrEmpty(method, context) },
            caption = if (selected) DeviceUtils.getString(this, R.string.payment_methods_selected) else null,
            leadingIcon = CellIcon(DeviceUtils.getPaymentIconRes(method)),
            trailingIcon = (method as? DomainCard)?.let { card ->
                CellIcon(
                    R.drawable.ic_more_vertical,
                    onClick = { onCardActions(card) },
                    contentDescription = context.getString(R.string.credit_card_actions_for, getLabelOrEmpty(method, context)),
                )
            },
            id = getDataSourceKey(method),
            onClick = { select(method) },
        )
    }
}
