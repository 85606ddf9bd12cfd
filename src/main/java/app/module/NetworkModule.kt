package app.module

/** The module of the backend's API clients; ApiClientModuleC and ApiClientModuleF provide them. */
open class NetworkModule
