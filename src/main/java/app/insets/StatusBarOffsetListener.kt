package app.insets

import android.view.View
import android.view.ViewGroup
import app.component.Component
import app.provider.Providers
import l3.e0_2

/**
 * Applies a top margin of the top window inset to the target view,
 * or provides the instance of the target [Component].
 */
class StatusBarOffsetListener(val target: Any) : Providers.Provider, l3.o_2 {
    /**
     * Throws ClassCastException unless target is a Component.
     */
    override fun provide(): Any? = (target as Component).getInstance()

    override fun a(view: View, insets: e0_2): e0_2 {
        // Here target must be a View whose layoutParams are MarginLayoutParams, or a cast throws.
        with(target as View) {
            //We need to use a MarginLayoutParams type
            val params =  layoutParams as ViewGroup.MarginLayoutParams

            params.apply {
                // All four margins are replaced: left, right and bottom become zero, and top takes
                // the inset value.
                setMargins(
                    0,
                    insets.e(),
                    0,
                    0
                )
            }

            // Reassigning layoutParams makes the view apply the changed margin.
            layoutParams = params
        }
        return insets.a()
    }
}
