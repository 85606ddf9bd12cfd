// Stand-in for the minified name ov.i_2: hands on to kotlin.NoWhenBranchMatchedException.
package ov

typealias i_2 = NoWhenBranchMatchedException
