package tripnotify

/** A notifier the custom fields screen is given by its module; the screen tells it nothing. */
interface TripNotifier
