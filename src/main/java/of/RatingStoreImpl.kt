package of

import sh.RatingStore

/** The [RatingStore] that app.module.ServiceModuleK's createDefaultStore makes, one per call. */
class RatingStoreImpl<T> : RatingStore
