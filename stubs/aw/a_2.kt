// Stand-in for the minified name aw.a_2: hands on to kotlin.jvm.functions.Function0 (a sub-interface, so
// first-commit Java files can name it; every aw.a_2 is a Function0).
package aw

interface a_2<out R> : Function0<R>
