package account

/**
 * Injector of the activity component for the account's activity (AccountActivity).
 */
interface AccountActivityInjector {
    fun inject(activity: AccountActivity)
}
