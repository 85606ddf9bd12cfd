package settings

/** The delivery order form's settings; the form reads none of them yet. */
class DeliverySettings
