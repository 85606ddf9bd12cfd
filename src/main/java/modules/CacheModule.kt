package modules

/**
 * Module of the application component; its bindings join as the jobs that need them are added.
 */
class CacheModule
