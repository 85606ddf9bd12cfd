package componententry

/**
 * Entry points through which view models are reached from a component.
 */
interface ViewModelEntryPoints {
    interface ActivityEntryPoint

    interface FragmentEntryPoint
}
