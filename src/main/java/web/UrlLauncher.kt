package web

/** Opens a web page in the browser. */
interface UrlLauncher {
    fun openUrl(url: String)
}
