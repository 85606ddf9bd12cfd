package messaging

/**
 * Injector of the service component for the messaging service; that service is not part of the app yet.
 */
interface MessagingServiceInjector
