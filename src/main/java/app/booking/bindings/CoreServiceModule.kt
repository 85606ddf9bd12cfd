package app.booking.bindings

/** The Dagger module whose providers app/module/ServiceModule* keep: they take it and only check it for null. */
class CoreServiceModule
