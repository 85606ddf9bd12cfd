// Stand-in for the minified name w1.a_2: androidx.compose.ui.text.AnnotatedString. Its nested names
// (w1.a_2.a_3 Builder, w1.a_2.b_2 Range) are the Java classes under w1/a_2/; the function a_2 is the
// constructor that takes those ranges.
package w1

import androidx.compose.ui.text.AnnotatedString

typealias a_2 = AnnotatedString

fun a_2(text: String, spanStyles: List<w1.a_2.b_2>): AnnotatedString =
    AnnotatedString(text, spanStyles.map { it.real })
