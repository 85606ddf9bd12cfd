package f

/** The PromoStore that ServiceModuleN.createDefaultStore makes, one for each call; it holds nothing (see gp.PromoStore). */
class ArrayUtils : gp.PromoStore
