/*
 * Draws a BasicAutoCompleteTextField for one EmailFormState from the captured title, subtitle,
 * enabled and selected values. It marks the field as an error when the item has one and passes
 * text changes to TextChangeListener.
 */
package app.ride

import model.EmailFormState

class ActionButtonContent(
    val title: String?,
    val subtitle: String?,
    val item: EmailFormState,
    val enabled: Boolean,
    val selected: Boolean,
    val flags: Int,
    val onSelect: (String, Any?) -> Unit
) : Function3<z.z0_2, l0.g_2, Int, Unit> {

    override fun invoke(scope: z.z0_2, composer: l0.g_2, changed: Int) {
        // Infix and and xor bind left to right, so this holds only when changed's 0x51 bits equal
        // 0x10: changed 0x10 gives 0, while 0x11 gives 1.
        if ((changed and 0x51 xor 0x10) == 0 && composer.q()) {
            composer.A()
        } else {
            val query = title ?: ""
            val secondLine = subtitle ?: ""
            val isError = item.error != null
            // Null title or subtitle arrive as empty strings. Only flags bits 0x70 reach the mask,
            // shifted left twelve, so flags 0x30 adds 0x30000 to 0x30c00000.
            BasicAutoCompleteTextField(
                query,
                secondLine,
                TextChangeListener(onSelect, item),
                null,
                null,
                enabled,
                selected,
                false,
                isError,
                androidx.compose.ui.platform.u_2.l(composer, -819903683, true, ChevronLabelContent(item)),
                0L,
                null,
                null,
                null,
                null,
                composer,
                (0x70000 and (flags shl 12)) or 0x30c00000,
                0,
                31768,
            )
        }
    }
}
