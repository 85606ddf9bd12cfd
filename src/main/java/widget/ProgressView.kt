package widget

/** The loader [loading.LoadingDialog], under the name the bottom sheets use. */
typealias ProgressView = loading.LoadingDialog
