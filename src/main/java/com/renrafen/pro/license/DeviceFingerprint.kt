/*
 * Derives a per-device identifier by hashing the system ANDROID_ID together with a value tied to
 * an AES key kept in the Android Keystore, and returns it as SHA-256 hex. getOrCreateDeviceUUID is
 * the hub: it looks for the key under the current alias, then under the legacy alias, re-creating
 * it under the current alias when only the legacy one held it, and otherwise creates a new key
 * through createDeviceUuid. hasHistoricalUUID only checks whether either alias exists. Every path
 * catches exceptions and substitutes a random value, so callers always get a string, though not
 * always a stable one.
 */
package com.renrafen.pro.license

import compat.Api28Compat
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

/**
 * DeviceFingerprint — Android-specific device fingerprinting.
 *
 * Composites ANDROID_ID + persisted UUID (stored in Android Keystore)
 * via SHA-256 to produce a stable device fingerprint.
 *
 * StrongBox is requested through Api28Compat only on API 28+.
 */
object DeviceFingerprint {

    /**
     * Create an AES key in the Android Keystore.
     *
     * @param useStrongBox If true, request StrongBox (Android 9+, API 28+).
     */
    private fun createAesKey(useStrongBox: Boolean) {
        // Keys are generated through the "AndroidKeyStore" provider, so the platform keystore
        // creates and holds the material under the fixed alias that the lookup methods below
        // search for.
        val keyGenerator = javax.crypto.KeyGenerator.getInstance(
            android.security.keystore.KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )
        val builder = android.security.keystore.KeyGenParameterSpec.Builder(
            "renrafen_device_uuid",
            android.security.keystore.KeyProperties.PURPOSE_ENCRYPT or
                android.security.keystore.KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)

        // StrongBox is requested only when the caller asks for it and the runtime is API 28 or
        // newer; otherwise the builder is used unchanged. On a device without StrongBox,
        // generateKey can throw, and createDeviceUuid handles that by retrying without it.
        if (useStrongBox && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Api28Compat.setStrongBoxBacked(builder)
        }

        keyGenerator.init(builder.build())
        keyGenerator.generateKey()
    }

    /**
     * Create new device UUID and the device key in Android Keystore.
     */
    fun createDeviceUuid(): String {
        // The returned identifier is the Base64 text of a fresh random UUID string. It is built
        // before any keystore work, so it is returned even when both key-creation attempts fail.
        val uuid = UUID.randomUUID().toString()
        val deviceIdB64 = Base64.getEncoder().encodeToString(uuid.toByteArray())

        // Try StrongBox first (API 28+), fall back to a key without StrongBox
        try {
            // The first attempt asks for StrongBox, and any exception leads to a second attempt
            // with an ordinary keystore key. If that also fails, the alias is deleted so that no
            // leftover entry is found later by getOrCreateDeviceUUID or hasHistoricalUUID.
            createAesKey(useStrongBox = true)
        } catch (e: Exception) {
            try {
                createAesKey(useStrongBox = false)
            } catch (fallbackEx: Exception) {
                // Key creation failed completely. Clean up orphaned entry.
                try {
                    val ks = KeyStore.getInstance("AndroidKeyStore")
                    ks.load(null)
                    if (ks.containsAlias("renrafen_device_uuid")) {
                        ks.deleteEntry("renrafen_device_uuid")
                    }
                } catch (_: Exception) { /* can't clean up, nothing to do */ }
            }
        }

        return deviceIdB64
    }

    /**
     * Delete and recreate the device key under the current alias.
     */
    private fun recreateKey(keyStore: KeyStore) {
        // Deletes the entry under the current alias, then builds a 256-bit AES/GCM key with the
        // same spec as createAesKey but without StrongBox. Any failure is ignored, so the caller
        // carries on with the value it has already read.
        try {
            keyStore.deleteEntry("renrafen_device_uuid")
            // Brief pause before key regeneration.
            Thread.sleep(50)
            val keyGenerator = javax.crypto.KeyGenerator.getInstance(
                android.security.keystore.KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
            val parameterSpec = android.security.keystore.KeyGenParameterSpec.Builder(
                "renrafen_device_uuid",
                android.security.keystore.KeyProperties.PURPOSE_ENCRYPT or
                    android.security.keystore.KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
            keyGenerator.init(parameterSpec)
            keyGenerator.generateKey()
        } catch (e: Exception) {
            // Key recreation failed; ignored
        }
    }

    /**
     * Generate device fingerprint (hex SHA-256 of ANDROID_ID + UUID).
     *
     * Falls back to manufacturer+model if ANDROID_ID cannot be read,
     * and to a random UUID if hashing fails.
     */
    fun generateFingerprint(context: Context): String {
        // A null ANDROID_ID does not throw and is replaced by "UNKNOWN" further down. Only an
        // exception switches to manufacturer plus model, and if that also throws, the method
        // returns a random UUID at once and skips the hash.
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            try {
                Build.MANUFACTURER + Build.MODEL
            } catch (e2: Exception) {
                return UUID.randomUUID().toString()
            }
        }

        return try {
            val uuid = getOrCreateDeviceUUID()
            // The input is the id, a plus sign and the keystore value, for example "abc+XYZ=". It
            // is hashed into 32 bytes and printed as 64 lowercase hex characters, with each byte
            // formatted to two digits, so a byte of -1 becomes "ff".
            val raw = "${androidId ?: "UNKNOWN"}+$uuid"
            val digest = MessageDigest.getInstance("SHA-256")
            digest.digest(raw.toByteArray()).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            // Any failure in the keystore lookup or in hashing yields a random UUID string, so in
            // that case the result changes on every call.
            UUID.randomUUID().toString()
        }
    }

    /**
     * Get the current device key from Android Keystore.
     *
     * Returns the base64-encoded raw key material,
     * or a newly created value if no key is available.
     */
    val keyStoreUuid: String
        get() = getOrCreateDeviceUUID()

    /**
     * Check if a device UUID was previously created in KeyStore.
     * Used to detect "clear data" attacks — if UUID exists in KeyStore
     * but license storage is empty, the user cleared app data.
     */
    fun hasHistoricalUUID(): Boolean {
        // Returns true when either the current or the legacy alias is present, without reading the
        // entry. Any keystore error counts as having no history.
        return try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.containsAlias("renrafen_device_uuid") || keyStore.containsAlias("renrafen_device_id")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Get or create the device UUID in KeyStore.
     *
     * Recreates the key under the current alias when it was found via the legacy alias.
     */
    fun getOrCreateDeviceUUID(): String {
        return try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)

            // Try current alias first, then legacy alias
            val aliases = listOf("renrafen_device_uuid", "renrafen_device_id")
            var existingUuid: String? = null

            // Aliases are checked in order, so a key under the current alias wins. An entry that
            // is not a secret-key entry is skipped and the next alias is tried.
            for (alias in aliases) {
                if (keyStore.containsAlias(alias)) {
                    val key = keyStore.getEntry(alias, null) as? KeyStore.SecretKeyEntry ?: continue
                    // The value returned here is the Base64 of the key's encoded bytes, not of a
                    // stored UUID string.
                    existingUuid = Base64.getEncoder().encodeToString(key.secretKey.encoded)
                    // Recreate with current alias if we found it via legacy alias
                    if (alias == "renrafen_device_id") {
                        // When the key was found only under the legacy alias, a new key is
                        // generated under the current alias. This call still returns the value
                        // read from the legacy key, while later calls find the current alias first
                        // and read the new key.
                        recreateKey(keyStore)
                    }
                    break
                }
            }

            if (existingUuid != null) {
                return existingUuid
            }

            // When no key exists under either alias, createDeviceUuid generates one, and its
            // return value, the Base64 of a random UUID, becomes the result.
            createDeviceUuid()
        } catch (e: Exception) {
            // KeyStore completely broken — generate ephemeral UUID without persistence
            val ephemeral = UUID.randomUUID().toString()
            // When the keystore is unavailable, the result has the same Base64-of-UUID form as
            // createDeviceUuid's but is never persisted, so each call gives a new value.
            return Base64.getEncoder().encodeToString(ephemeral.toByteArray())
        }
    }
}
