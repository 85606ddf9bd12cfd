package exporting

/** A source the notes screen is given by its module; the screen reads nothing of it. */
interface NotificationSource
