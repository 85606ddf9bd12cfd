package app.module

/** The module of the default bindings: the payment API client (ApiClientModuleY) and stores. */
open class DefaultModule
