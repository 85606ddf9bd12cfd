package app.booking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.booking.BookingSummary
import app.field.FieldIcon

/**
 * A field that shows a payment value under [label] between its icons; the field itself takes no
 * typing when [readOnly], and a tap on it runs [onClick].
 */
@Composable
fun PaymentField(
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    label: String,
    visualTransformation: BookingSummary,
    leadingIcon: FieldIcon,
    trailingIcon: FieldIcon,
    onClick: () -> Unit,
) {
    OutlinedTextField(
        value = "",
        onValueChange = {},
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        enabled = enabled,
        readOnly = readOnly,
        label = { Text(label) },
        visualTransformation = visualTransformation,
        leadingIcon = { FieldImage(leadingIcon) },
        trailingIcon = { FieldImage(trailingIcon) },
    )
}

@Composable
private fun FieldImage(icon: FieldIcon) {
    if (icon.iconRes != 0) Image(painterResource(icon.iconRes), icon.contentDescription)
}

/** [PaymentField] in compiled form: bit 0 of [defaults] leaves the modifier empty. */
fun PaymentField(
    modifier: x0.f_2,
    enabled: Boolean,
    readOnly: Boolean,
    label: String,
    visualTransformation: BookingSummary,
    leadingIcon: FieldIcon,
    trailingIcon: FieldIcon,
    onClick: () -> Unit,
    composer: l0.g_2,
    changed: Int,
    defaults: Int,
) = composer.call {
    PaymentField(
        if (defaults and 1 != 0) Modifier else modifier,
        enabled, readOnly, label, visualTransformation, leadingIcon, trailingIcon, onClick
    )
}
