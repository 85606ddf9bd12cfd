/*
 * Wraps a UrlLauncher as a function of one String that is passed to openUrl.
 */
package bindings

import web.UrlLauncher

class OpenUrlRef(
    receiver: Any?,
) : bw.k_2(
    1,
    receiver,
    UrlLauncher::class.java,
    "openUrl",
    "openUrl(Ljava/lang/String;)V",
    0,
), aw.l_2<String, kotlin.Unit> {
    override fun invoke(p0: String) = (receiver as UrlLauncher).openUrl(p0)
}
