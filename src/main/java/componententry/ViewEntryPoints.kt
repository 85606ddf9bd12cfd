package componententry

/**
 * Entry points through which a view's component is reached.
 */
interface ViewEntryPoints {
    interface ViewEntryPoint
}
