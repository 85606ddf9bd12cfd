// Stand-in for the minified name aw.p_2: hands on to kotlin.jvm.functions.Function2 (a sub-interface, so
// first-commit Java files can name it; every aw.p_2 is a Function2).
package aw

interface p_2<in P1, in P2, out R> : Function2<P1, P2, R>
