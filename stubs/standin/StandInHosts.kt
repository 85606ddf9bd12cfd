// Stand-in hosts: the backend API (https://api.rides.example/), the sign-in service
// (https://accounts.example) and the card payment service (https://api.stripe.com), which cannot be had here, are served on loopback by the stand-ins in
// stubs/. The setting that points the code's URLs at this machine is the JVM's hosts file
// (-Djdk.net.hosts.file=stubs/hosts); this object serves HTTPS on port 443 of those addresses with a
// certificate made here by the JDK's keytool, and makes this JVM trust it.
package standin

import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object StandInHosts {
    const val API_ADDRESS = "127.0.0.1"
    const val ACCOUNTS_ADDRESS = "127.0.0.2"
    const val STRIPE_ADDRESS = "127.0.0.3"
    private const val PASSWORD = "standin"

    private val file = File(System.getProperty("java.io.tmpdir"), "passengerapp-standin-2.p12")

    val sslContext: SSLContext by lazy {
        if (!file.exists()) {
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val process = ProcessBuilder(
                keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=standin", "-ext", "SAN=dns:api.rides.example,dns:accounts.example,dns:api.stripe.com",
                "-keystore", file.path, "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD
            ).inheritIO().start()
            check(process.waitFor() == 0) { "keytool failed" }
        }
        val keyStore = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD.toCharArray()) }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        SSLContext.getInstance("TLS").apply { init(keys.keyManagers, trust.trustManagers, null) }
    }

    /** Makes this JVM's default TLS (HttpsURLConnection, OkHttp's platform trust store) trust the stand-ins. */
    fun trustStandIns() {
        sslContext
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(sslContext)
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
    }

    /** Serves [handlers] (path prefix to handler) over HTTPS on port 443 of [address]. */
    fun serve(address: String, handlers: Map<String, HttpHandler>): HttpsServer =
        HttpsServer.create(InetSocketAddress(address, 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(sslContext)
            handlers.forEach { (path, handler) -> createContext(path, handler) }
            start()
        }
}
