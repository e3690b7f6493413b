/*
 * Holds the licence state (remaining trial count, a permanent flag, a JSON list of consumed codes
 * and a fingerprint string) in one encrypted preferences file behind a singleton. init must run
 * before any getter or setter, otherwise getEncryptedPrefs throws IllegalStateException; later
 * init calls do nothing. Reads return defaults when a key is absent. Every write goes through
 * apply, so later reads see the new value at once while the disk write happens in the background.
 */
package com.renrafen.pro.license

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Keeps the licence data safe with EncryptedSharedPreferences.
 * The data is encrypted with AES256-SIV + AES256-GCM.
 */
object LicenseStorage {

    private const val PREF_FILE = "renrafen_license_secure"
    private const val KEY_TRIAL_COUNT = "trial_count"
    private const val KEY_PERMANENT = "permanent"
    private const val KEY_CONSUMED_CODES = "consumed_codes"
    private const val KEY_FINGERPRINT = "fingerprint"

    @Volatile
    private var encryptedPrefs: SharedPreferences? = null

    private fun getEncryptedPrefs(): SharedPreferences {
        return encryptedPrefs ?: throw IllegalStateException("LicenseStorage not initialized. Call init() first.")
    }

    /**
     * Sets up the encrypted storage.
     */
    @Throws(GeneralSecurityException::class, IOException::class)
    fun init(context: Context) {
        // The outer check skips the lock once setup is done; the inner check stops two threads
        // that both passed the outer check from building the store twice.
        if (encryptedPrefs == null) {
            synchronized(this) {
                if (encryptedPrefs == null) {
                    // The application context is used so the singleton keeps no reference to a
                    // short-lived Activity.
                    val appContext = context.applicationContext
                    val masterKey = MasterKey.Builder(appContext)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                    encryptedPrefs = EncryptedSharedPreferences.create(
                        appContext,
                        PREF_FILE,
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                }
            }
        }
    }

    /**
     * A missing key reads as 5, so a fresh file reports 5 trials before initializeFirstRun runs.
     */
    val trialCount: Int
        get() = getEncryptedPrefs().getInt(KEY_TRIAL_COUNT, 5)

    val isPermanent: Boolean
        get() = getEncryptedPrefs().getBoolean(KEY_PERMANENT, false)

    /**
     * Falls back to an empty JSON array both when the key is missing and when null comes back.
     */
    val consumedCodesJson: String
        get() = getEncryptedPrefs().getString(KEY_CONSUMED_CODES, "[]") ?: "[]"

    val fingerprint: String
        get() = getEncryptedPrefs().getString(KEY_FINGERPRINT, "") ?: ""

    /**
     * True only when none of these three keys exists; consumed codes are not checked, so a file
     * holding only that key still counts as empty.
     */
    val isEmpty: Boolean
        get() {
            val prefs = getEncryptedPrefs()
            return !prefs.contains(KEY_TRIAL_COUNT)
                    && !prefs.contains(KEY_PERMANENT)
                    && !prefs.contains(KEY_FINGERPRINT)
        }

    /**
     * Writes all fields in one editor so they land together. An empty fingerprint leaves the
     * stored one untouched: saveState(3, false, "[]") keeps the old fingerprint.
     */
    fun saveState(trialCount: Int, isPermanent: Boolean, consumedCodesJson: String, fingerprint: String = "") {
        val editor = getEncryptedPrefs().edit()
            .putInt(KEY_TRIAL_COUNT, trialCount)
            .putBoolean(KEY_PERMANENT, isPermanent)
            .putString(KEY_CONSUMED_CODES, consumedCodesJson)
        if (fingerprint.isNotEmpty()) {
            editor.putString(KEY_FINGERPRINT, fingerprint)
        }
        editor.apply()
    }

    /**
     * Each setter changes a single key with its own apply.
     */
    fun setTrialCount(count: Int) {
        getEncryptedPrefs().edit().putInt(KEY_TRIAL_COUNT, count).apply()
    }

    fun setPermanent(value: Boolean) {
        getEncryptedPrefs().edit().putBoolean(KEY_PERMANENT, value).apply()
    }

    fun setConsumedCodesJson(json: String) {
        getEncryptedPrefs().edit().putString(KEY_CONSUMED_CODES, json).apply()
    }

    fun setFingerprint(fp: String) {
        getEncryptedPrefs().edit().putString(KEY_FINGERPRINT, fp).apply()
    }

    /**
     * Resets everything in one edit, and unlike saveState it writes the fingerprint even when it
     * is empty.
     */
    fun initializeFirstRun(trialCount: Int, fingerprint: String) {
        getEncryptedPrefs().edit()
            .putInt(KEY_TRIAL_COUNT, trialCount)
            .putBoolean(KEY_PERMANENT, false)
            .putString(KEY_CONSUMED_CODES, "[]")
            .putString(KEY_FINGERPRINT, fingerprint)
            .apply()
    }
}
