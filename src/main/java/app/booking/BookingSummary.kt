package app.booking

/** How a field's text is drawn (Compose's VisualTransformation) under the name the payment field takes it. */
typealias BookingSummary = androidx.compose.ui.text.input.VisualTransformation
