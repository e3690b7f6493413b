/*
 * JUnit rule that runs before every test and gives each test fresh process-wide state. It
 * registers and clears the device key store, and it nulls or resets the static fields that hold
 * the licence and database state. It then writes the disclaimer flag the test asked for. The tests
 * place it outermost in a RuleChain, so it runs before the activity starts.
 */
package com.renrafen.pro

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.renrafen.pro.data.database.RenraFenDatabase
import com.renrafen.pro.license.LicenseManager
import com.renrafen.pro.license.LicenseStorage
import devicekeystore.DeviceKeyStore
import org.junit.rules.ExternalResource

/**
 * The host's part before each test: the device key store is registered, and the singletons that
 * outlive Robolectric's per-test app data (keys, licence, database) start fresh with it.
 */
class FreshApp(private val disclaimerAccepted: Boolean = false) : ExternalResource() {
    override fun before() {
        DeviceKeyStore.install()
        DeviceKeyStore.reset()
        reset(LicenseManager::class.java, "initialized", false)
        reset(LicenseStorage::class.java, "encryptedPrefs", null)
        // The last test's view model may still be opening or reading the database on Room's
        // threads, so the old instance is left open for it.
        reset(RenraFenDatabase::class.java, "INSTANCE", null)
        // commit, unlike apply, writes synchronously, so the flag is stored before the activity
        // reads it.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("dive_ai_prefs", 0)
            .edit().putBoolean("disclaimer_accepted", disclaimerAccepted).commit()
    }

    /** Sets the static field. */
    private fun reset(type: Class<*>, name: String, value: Any?) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
}
