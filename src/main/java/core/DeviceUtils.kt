package core

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.content.res.Configuration
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import app.payment.DomainApplePay
import app.payment.DomainBusinessSolutionPayment
import app.payment.DomainCash
import app.payment.DomainGooglePay
import app.payment.DomainPaymentMethod
import c4.k_2
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.R
import navutils.findNavController

object DeviceUtils {

    /** The application's string for [resId], for a view model (the tip and cancellation reason view models). */
    fun getString(viewModel: androidx.lifecycle.AndroidViewModel, @androidx.annotation.StringRes resId: Int): String =
        viewModel.getApplication<android.app.Application>().getString(resId)

    /** True when the context's configuration is in night (dark) mode. */
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES

    /** The same check as [isDarkMode], under the name the fragments use. */
    fun isDarkTheme(context: Context): Boolean = isDarkMode(context)

    /** The colour that the context's theme gives [attr]. */
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    /**
     * [resolveColor] in the default-argument form that Java callers use: bit 2 of [mask] leaves out
     * [typedValue] (a new one), bit 4 [resolveRefs] (true).
     */
    @JvmStatic
    @ColorInt
    fun getColorFromAttr(context: Context, @AttrRes attr: Int, typedValue: TypedValue?, resolveRefs: Boolean, mask: Int): Int {
        val value = typedValue?.takeIf { mask and 2 == 0 } ?: TypedValue()
        context.theme.resolveAttribute(attr, value, mask and 4 != 0 || resolveRefs)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    /** The drawable [resId] of the application that [viewModel] runs in. */
    fun getDrawable(viewModel: AndroidViewModel, @DrawableRes resId: Int): Drawable? =
        ContextCompat.getDrawable(viewModel.getApplication(), resId)

    /** The icon of a payment method; the generic card's for a card or none. */
    @DrawableRes
    fun getPaymentIconRes(paymentMethod: DomainPaymentMethod?): Int = when (paymentMethod) {
        is DomainGooglePay -> R.drawable.ic_google_pay
        is DomainCash -> R.drawable.ic_cash
        is DomainBusinessSolutionPayment -> R.drawable.ic_business
        is DomainApplePay -> R.drawable.ic_apple_pay
        is DomainCard -> R.drawable.ic_generic_card
        else -> R.drawable.ic_generic_card
    }

    /** The navigation controller of [activity]'s nav host [navHostId]; it must have one. */
    fun findNavController(activity: FragmentActivity?, navHostId: Int): k_2 =
        activity.findNavController(navHostId) ?: throw IllegalStateException("no nav host ${activity?.resources?.getResourceName(navHostId)}")
}
