package repository

/** The repository binding that di.SettingsModule and di.OrderModule provide under modules.RepositoryModule; no caller asks it for anything. */
interface RepositoryContract
