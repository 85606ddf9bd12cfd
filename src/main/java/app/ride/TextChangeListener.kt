/*
 * Adapts a (String, tag) callback into a String callback by passing along the model's tag.
 */
package app.ride

import app.model.InputFieldModel

class TextChangeListener(
    val onChange: (String, Any?) -> Unit,
    val model: InputFieldModel
) : Function1<String, Unit> {
    override fun invoke(text: String) = onChange(text, model.tag)
}
