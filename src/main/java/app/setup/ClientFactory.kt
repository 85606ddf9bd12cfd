/*
 * Singleton subclass of c_2 whose two overrides build from a b_2.c_2.e_2 configuration. Method a
 * passes the Context, values from c6.a_2 and t6.c_2, and config.c to x7.a_2. Method b passes
 * configuration.a and four c6.a_2 values to z7.a_2.
 */
package app.setup

import android.content.Context
import b6.b_2
import c6.c_2

object ClientFactory : c_2<Any, b_2.c_2.e_2>() {

    /**
     * c6.a_2.a() is called again on every call to a.
     */
    override fun a(context: Context, config: b_2.c_2.e_2) =
        x7.a_2(
            c6.a_2.j,
            context,
            c6.a_2.a(),
            c6.a_2.i,
            c6.a_2.g,
            c6.a_2.k,
            c6.a_2.v,
            t6.c_2.a,
            config.c
        )

    override fun b(configuration: b_2.c_2.e_2) = z7.a_2(
        configuration.a,
        c6.a_2.n,
        c6.a_2.r,
        c6.a_2.s,
        c6.a_2.l
    )

}
