// Stand-in for the minified name aw.l_2: hands on to kotlin.jvm.functions.Function1 (a sub-interface, so
// first-commit Java files can name it; every aw.l_2 is a Function1).
package aw

interface l_2<in P1, out R> : Function1<P1, R>
