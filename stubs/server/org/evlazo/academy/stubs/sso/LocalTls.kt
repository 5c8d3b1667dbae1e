/*
 * The certificate the https stand-ins serve: a key pair and self-signed certificate for 127.0.0.1 made at run time by
 * the JDK's keytool, one per JVM, and trusted by this JVM (default SSLContext, HttpsURLConnection's default socket
 * factory and host name check) so AppAuth's https-only connections reach the stand-in.
 */
package org.evlazo.academy.stubs.sso

import java.io.File
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object LocalTls {
    private const val KEY = "academy.stubs.tls"
    private val password = "stand-in".toCharArray()

    /** The JVM's one context; kept in the system properties so app class loaders made later share it. */
    @Synchronized
    fun context(): SSLContext {
        val context = System.getProperties()[KEY] as? SSLContext ?: create().also { System.getProperties()[KEY] = it }
        SSLContext.setDefault(context)
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        HttpsURLConnection.setDefaultHostnameVerifier { host, _ -> host == "127.0.0.1" || host == "localhost" }
        return context
    }

    private fun create(): SSLContext {
        val file = File.createTempFile("stand-in", ".p12").apply { delete(); deleteOnExit() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048",
            "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-validity", "7",
            "-storetype", "PKCS12", "-keystore", file.path, "-storepass", String(password), "-keypass", String(password))
            .redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "keytool failed: $output" }
        val store = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, password) }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, trust.trustManagers, null) }
    }
}
