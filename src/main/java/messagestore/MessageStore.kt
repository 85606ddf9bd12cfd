package messagestore

/** The messages' store that di.ChatModule hands the message repository; the messaging service is not part of the app yet. */
interface MessageStore
