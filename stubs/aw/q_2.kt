// Stand-in for the minified name aw.q_2: hands on to kotlin.jvm.functions.Function3 (a sub-interface, so
// first-commit Java files can name it; every aw.q_2 is a Function3).
package aw

interface q_2<in P1, in P2, in P3, out R> : Function3<P1, P2, P3, R>
