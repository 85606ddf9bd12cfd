package app.dialog

/** The loader [loading.LoadingDialog], under the name the fragments use. */
typealias DialogHelper = loading.LoadingDialog
