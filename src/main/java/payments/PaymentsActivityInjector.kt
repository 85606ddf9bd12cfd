package payments

/**
 * Injector of the activity component for the payments activity ([PaymentsActivity]).
 */
interface PaymentsActivityInjector {
    fun inject(activity: PaymentsActivity)
}
