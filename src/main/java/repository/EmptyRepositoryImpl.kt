package repository

/** The RepositoryContract that di.SettingsModule provides: it holds nothing. */
class EmptyRepositoryImpl : RepositoryContract
