// Stand-in for the minified name u30.a0_2: hands on to okhttp3.OkHttpClient; a0_2.a_2 hands on to
// okhttp3.OkHttpClient.Builder (final, so it is wrapped: build() gives the real client).
package u30

import okhttp3.OkHttpClient

open class a0_2 : OkHttpClient() {
    class a_2(@JvmField val real: OkHttpClient.Builder = OkHttpClient.Builder()) {
        fun build(): OkHttpClient = real.build()
    }
}
