package repository

/** The RepositoryContract that di.OrderModule provides: it holds nothing. */
class NoopRepositoryImpl : RepositoryContract
