// Stand-in for the minified name w1.a_2.b_2: androidx.compose.ui.text.AnnotatedString.Range of a
// SpanStyle (item, start, end, tag); `real` is the Range it stands for. Java, so that the name can
// sit under the typealias w1.a_2.
package w1.a_2;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

public final class b_2 {
    public final AnnotatedString.Range<SpanStyle> real;

    public b_2(SpanStyle item, int start, int end, String tag) {
        real = new AnnotatedString.Range<>(item, start, end, tag);
    }
}
