/*
 * Stand-in for the device's AndroidKeyStore, which Robolectric does not provide.
 * On a device the platform registers this provider; under Robolectric the start example and
 * the tests call DeviceKeyStore.install() as the host's part. A KeyStore and an AES KeyGenerator
 * named "AndroidKeyStore", enough for MasterKey, EncryptedSharedPreferences and
 * DeviceFingerprint. Keys live in memory only; reset() forgets them with the app's data.
 */
package devicekeystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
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
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object DeviceKeyStore {
    private const val NAME = "AndroidKeyStore"
    internal val keys = ConcurrentHashMap<String, SecretKey>()

    fun install() {
        if (Security.getProvider(NAME) == null) Security.addProvider(DeviceKeyStoreProvider())
    }

    fun reset() = keys.clear()
}

class DeviceKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "In-memory device key store") {
    init {
        put("KeyStore.AndroidKeyStore", DeviceKeyStoreSpi::class.java.name)
        put("KeyGenerator.AES", DeviceAesKeyGenerator::class.java.name)
    }
}

class DeviceKeyStoreSpi : KeyStoreSpi() {
    private val keys get() = DeviceKeyStore.keys

    override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
        keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        keys[alias] = key as SecretKey
    }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
        keys[alias] = SecretKeySpec(key, "AES")
    }
    override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
    override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
    override fun engineSize() = keys.size
    override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
    override fun engineIsCertificateEntry(alias: String) = false
    override fun engineGetCertificate(alias: String): Certificate? = null
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    /**
     * This stub gives the current time for any stored alias, unlike AndroidKeyStore, which reports
     * when the entry was created.
     */
    override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
}

class DeviceAesKeyGenerator : KeyGeneratorSpi() {
    private var spec: KeyGenParameterSpec? = null
    private var random = SecureRandom()

    override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("KeyGenParameterSpec required")
    override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("KeyGenParameterSpec required")
    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        spec = params as? KeyGenParameterSpec ?: throw java.security.InvalidAlgorithmParameterException("KeyGenParameterSpec required")
        if (random != null) this.random = random
    }

    override fun engineGenerateKey(): SecretKey {
        val spec = spec ?: throw IllegalStateException("Not initialized")
        val size = if (spec.keySize > 0) spec.keySize else 256
        // This stub makes a plain SecretKeySpec whose bytes can be read and which ignores the
        // spec's purposes, block modes and paddings, unlike AndroidKeyStore, whose keys cannot be
        // exported and are bound to those settings.
        val key = SecretKeySpec(ByteArray(size / 8).also(random::nextBytes), "AES")
        DeviceKeyStore.keys[spec.keystoreAlias] = key
        return key
    }
}
