// Stand-in for the minified name l3.e0_2: hands on to androidx.core.view.WindowInsetsCompat
// (its members a/e are extensions in app/insets, the caller's package).
package l3

typealias e0_2 = androidx.core.view.WindowInsetsCompat
