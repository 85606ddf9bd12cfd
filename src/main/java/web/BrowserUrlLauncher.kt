package web

import android.content.Intent
import android.net.Uri
import provider.ActivityProvider

/** [UrlLauncher] that hands the page to the browser from the current activity. */
class BrowserUrlLauncher(private val activityProvider: ActivityProvider) : UrlLauncher {
    override fun openUrl(url: String) {
        activityProvider.activity?.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        )
    }
}
