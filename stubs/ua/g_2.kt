// Stand-in for the minified name ua.g_2: Material's MaterialShapeDrawable for a ua.j_2 shape (u = setFillColor).
package ua

import android.content.res.ColorStateList
import com.google.android.material.shape.MaterialShapeDrawable

class g_2(shape: j_2) : MaterialShapeDrawable(shape.model) {
    fun u(color: ColorStateList?) = setFillColor(color)
}
