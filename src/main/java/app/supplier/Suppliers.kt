package app.supplier

/** What [FactorySupplierA] makes, a new one on each call. */
class SupplierA

/** What [FactorySupplierB] makes, a new one on each call. */
class SupplierB
