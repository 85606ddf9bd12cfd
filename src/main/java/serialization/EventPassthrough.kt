/*
 * Implements d_2 with both methods returning the given a8.a_2 event unchanged.
 */
package serialization

import serialization.d_2

class EventPassthrough : d_2 {

    override fun a(event: a8.a_2) = event

    override fun b(event: a8.a_2) = event

}
