package features

import coupons.CouponsFlag

/**
 * Module of the application component; its bindings join as the jobs that need them are added.
 * The side menu's flags: payments (off when the backend cannot say) and promo codes; the delivery
 * order form's: scheduling.
 */
class FeatureModule {
    fun paymentsEnabled(features: BackendFeatures) = FeatureFlag(false) { features.isEnabled("payments") }

    fun couponsEnabled(features: BackendFeatures) = CouponsFlag { features.isEnabled("coupons") }

    /** Whether a delivery may be scheduled (off when the backend cannot say). */
    fun scheduledDeliveriesEnabled(features: BackendFeatures) = FeatureFlag(false) { features.isEnabled("scheduledDeliveries") }
}
