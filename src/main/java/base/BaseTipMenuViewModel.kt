package base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import discount.DiscountType
import formatter.TipFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import menu.MenuItem
import repository.TipRepository
import result.PaymentOutcome
import result.Result
import tip.TipAmount
import usecase.SubmitTipUseCase

/**
 * Base of the tip menus that offer a list of tips ([tips], the passenger's [defaultTip]): [refresh]
 * reads them, [updateTipItems] draws them into [menuItems], [onTipSelected] sets the chosen one on
 * the ride (a percentage through [percentTipSubmitter], an amount through [fixedTipSubmitter]) and
 * reports how it went ([onTipUpdated], [onTipUpdateError]).
 */
abstract class BaseTipMenuViewModel(
    application: Application,
    private val tipRepository: TipRepository,
    private val tipFormatter: TipFormatter,
    doubleFormatter: DoubleFormatter,
    integerFormatter: IntegerFormatter,
    private val fixedTipSubmitter: SubmitTipUseCase,
    private val percentTipSubmitter: SubmitTipUseCase,
) : BaseViewModel(application) {

    @Volatile
    var tips: List<TipAmount> = emptyList()
        private set

    @Volatile
    var defaultTip: TipAmount? = null
        private set

    val menuItems = MutableLiveData<List<MenuItem>>()

    /** The label of [tip]; empty for none. */
    fun tipLabel(tip: TipAmount?): String = tip?.let { tipFormatter.format(it.amount) }.orEmpty()

    /** Draws the tips into [menuItems], each choosable when [enabled]. */
    abstract fun updateTipItems(enabled: Boolean)

    /** While a tip is being set the tips cannot be chosen. */
    open fun setLoading(isLoading: Boolean) = updateTipItems(!isLoading)

    override fun onBackPressed() {
    }

    /** The tips could not be read; nothing by default. */
    open fun onReset() {
    }

    open fun onTipUpdated() {
    }

    open fun onTipUpdateError() {
    }

    /** Shows the screen's step: content 0, error 1, loading 2. */
    fun navigateToStep(step: Int) = setViewState(step)

    override fun refresh() {
        navigateToStep(LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = tipRepository.getTip(forceRefresh = true)) {
                is Result.Success -> {
                    val settings = result.data
                    tips = settings.options.map { TipAmount(it, it == settings.details, tipFormatter.format(it)) }
                    defaultTip = tips.firstOrNull { it.amount == settings.details }
                        ?: TipAmount(settings.details, true, tipFormatter.format(settings.details))
                    updateTipItems(true)
                    navigateToStep(CONTENT)
                }
                is Result.Error -> onReset()
            }
        }
    }

    /** Sets [tip] on the ride. */
    fun onTipSelected(tip: TipAmount?) {
        val chosen = tip ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val submitter = if (chosen.amount.type == DiscountType.PERCENTAGE) percentTipSubmitter else fixedTipSubmitter
            when (submitter.submit(chosen.amount.amountAsType)) {
                is PaymentOutcome.Success -> {
                    defaultTip = chosen
                    onTipUpdated()
                }
                else -> onTipUpdateError()
            }
        }
    }
}
