package logging

/** Attributes logged with an error, by name. */
typealias LogContext = Map<String, Any?>
