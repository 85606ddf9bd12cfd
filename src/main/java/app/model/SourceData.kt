package app.model

/** The data that a result mapper reads. */
interface SourceData
