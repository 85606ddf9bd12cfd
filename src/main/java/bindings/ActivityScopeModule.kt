package bindings

/** The Dagger module whose providers the di/ modules keep: they take it and only check it for null. */
class ActivityScopeModule
