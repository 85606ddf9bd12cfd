package sh

/** The store that app.module.ServiceModuleK's createDefaultStore provides; nothing in the tree reads it. */
interface RatingStore
