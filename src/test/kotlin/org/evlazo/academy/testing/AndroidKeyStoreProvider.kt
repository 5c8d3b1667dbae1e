/*
 * Registers an in-memory key store and AES key generator under the name "AndroidKeyStore" through
 * the JCA. Store and AesGenerator keep no keys of their own: both read and write the companion's
 * `keys` map, so a key that AesGenerator makes is visible through any Store instance. register()
 * must run before the app asks for the provider, and it empties that map.
 */
package org.evlazo.academy.testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for Android's "AndroidKeyStore" provider, which Robolectric lacks: a KeyStore holding secret keys in memory
 * and an AES KeyGenerator that takes a KeyGenParameterSpec and stores the key under its alias, as the real one does.
 * Enough for MasterKeys / EncryptedSharedPreferences (Tink encrypts with the stored key through the JDK's AES/GCM).
 */
class AndroidKeyStoreProvider : Provider(NAME, "1.0", "In-memory AndroidKeyStore for tests") {
    init {
        // The JCA creates these classes by reflection from the names given here, so each must stay
        // a nested, non-inner class with a public no-argument constructor.
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, so any password, or null, returns the stored key.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Only the alias's presence is checked, so the date returned is the current time rather
         * than the time the key was stored.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Copies the aliases into a list, so the enumeration does not change when keys are added
         * or removed later.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * KeyStore.load must run before other calls, and here it has nothing to read.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        /**
         * Falls through to the throwing init, so only the parameter-spec overload can prepare this
         * generator.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any other spec type, or null, fails the cast and throws.
            spec = params as KeyGenParameterSpec
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialized" }
            // Makes the key bits with a JDK AES generator of the spec's size, for example 256,
            // then stores the key under its alias, replacing any key already there.
            val key = KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey()
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val keys: MutableMap<String, Key> = ConcurrentHashMap()

        /** Puts a fresh, empty provider in place of any earlier one (each test's app starts without keys). */
        fun register() {
            // addProvider ignores a provider whose name is already installed, so the old provider
            // is removed first.
            Security.removeProvider(NAME)
            keys.clear()
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
