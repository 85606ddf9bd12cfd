/*
 * Base activity that applies a transparent status-bar theme, injects dependencies, then lazily
 * builds a typed view model from an injected factory and binds it to itself. onCreate runs theming
 * and injection before super.onCreate, so viewModelFactory is set before anything reads viewModel.
 * Permission results are logged and passed on to the last child of the first fragment in the
 * support fragment manager. Bottom sheets call injectFragment on their host, so subclasses control
 * injection for both.
 */
package app.di

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import binding.ViewModelBinder
import core.BaseViewModel
import core.DeviceUtils
import javax.inject.Inject
import logging.LoggerHolder
import util.TagUtils

abstract class BaseViewModelActivity<T: BaseViewModel>(
    private val viewModelClass: Class<T>
) : AppCompatActivity() {

    open fun injectActivity() {
        // Overridden by subclasses to inject their dependencies
    }
    open fun injectFragment(fragment: Fragment) {
        // Overridden by subclasses to inject the fragment's dependencies
    }


    /**
     * Makes the status bar transparent with content laid out behind it; in light mode it also asks
     * for dark status-bar icons so they stay readable.
     */
    open fun computeTheme() {
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT

            if (!DeviceUtils.isDarkMode(this@BaseViewModelActivity)) {
                // The light-status-bar flag is OR-ed onto the value set above, so the fullscreen
                // layout flag is kept.
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<T>

    open fun bannerAnchor(): View? {
        return null
    }

    open fun bannerParent(): View? {
        return null
    }

    /**
     * Built on first read; reading it before injectActivity has set the lateinit viewModelFactory
     * throws.
     */
    val viewModel: T by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        computeTheme()
        // Injection must come before the bind below, which reads viewModel and therefore
        // viewModelFactory.
        injectActivity()
        super.onCreate(savedInstanceState)

        ViewModelBinder.bindViewModel(viewModel, this, this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Empty arrays skip both logging and forwarding; only the first permission is named in the
        // log.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            val permissionType = permissions[0]
            LoggerHolder.facade.logInfo(
                TagUtils.tagOf(this),
                "Granted data $permissionType by request code $requestCode can be handled."
            )
            // Forward the result to the top fragment
            getTopFragment().apply {
                // Inside apply, this is the fragment, so the call goes to the fragment instead of
                // back into this activity.
                if (this != null) {
                    onRequestPermissionsResult(requestCode, permissions, grantResults)
                } else {
                    LoggerHolder.facade.logWarning(
                        TagUtils.tagOf(this@BaseViewModelActivity),
                        "Unable to forward call to fragment for onRequestPermissionsResult. No fragments found in fragment manager."
                    )
                }
            }
        }
    }

    /**
     * Only the first top-level fragment is checked; the result is null when there is no fragment
     * or it has no children.
     */
    private fun getTopFragment(): Fragment? {
        val numFragments = supportFragmentManager.fragments.size
        val firstFragment = if (numFragments > 0) {
            supportFragmentManager.fragments[0]
        } else {
            null
        }
        firstFragment?.childFragmentManager?.apply {
            // The last child fragment is the one on top
            return fragments.lastOrNull()
        }
        return null
    }
}
