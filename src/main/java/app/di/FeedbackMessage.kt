/*
 * Feedback message with icon and text given as resources or ready values; the colour defaults to
 * white and every other field to null.
 */
package app.di

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lehweride2.passengerapp.R

abstract class FeedbackMessage(

    @DrawableRes open val iconRes: Int? = null,

    open val icon: Drawable? = null,

    @ColorRes open val colorRes: Int? = R.color.white,

    @StringRes open val messageRes: Int? = null,

    open val message: String? = null

)
