package startup

/**
 * Entry point of the application component for start-up work; nothing reads through it yet.
 */
interface StartupEntryPoint
