package xf

/** The backend's payment API; ApiClientModuleY builds its client, and the code calls none of it yet. */
interface PaymentApi
