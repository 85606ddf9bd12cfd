package gp

/** The store ServiceModuleN.createDefaultStore provides; no file of the tree reads from it, so it has no members. */
interface PromoStore
