package di

/** The Dagger module whose providers the di/ modules keep: they take it and only check it for null. */
class ViewModelScopeModule
