package entrypoints

/**
 * Entry points that the application component implements.
 */
interface ApplicationEntryPoints {
    interface ComponentEntryPoint
}
