package providers

/** The app's current-activity tracker (provider.ActivityProvider) under the name the coupons' navigator takes it. */
typealias ActivityProvider = provider.ActivityProvider
