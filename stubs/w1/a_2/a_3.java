// Stand-in for the minified name w1.a_2.a_3: androidx.compose.ui.text.AnnotatedString.Builder (made
// with a capacity and a default mask: bit 0 set = the default capacity 16; b = append(String),
// a = addStyle(SpanStyle, start, end), h = toAnnotatedString). Java, so that the name can sit under
// the typealias w1.a_2.
package w1.a_2;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

public final class a_3 {
    private final AnnotatedString.Builder builder;

    public a_3(int capacity, int mask) {
        builder = new AnnotatedString.Builder((mask & 1) != 0 ? 16 : capacity);
    }

    public void b(String text) {
        builder.append(text);
    }

    public void a(SpanStyle style, int start, int end) {
        builder.addStyle(style, start, end);
    }

    public AnnotatedString h() {
        return builder.toAnnotatedString();
    }
}
