/*
 * Runs one license activation attempt on the calling thread and copies the outcome into the
 * screen's state holders. The progress flag is set and the message is cleared before
 * LicenseManager.activate runs. State and trial count are then refreshed on both outcomes, and
 * only success clears the key and field and calls onActivated.
 */
package app.garnetia.ui

import com.renrafen.pro.license.LicenseManager
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LicenseActivationAction(
    @JvmField val showProgress: I.m0_2,
    @JvmField val errorMessage: I.m0_2,
    @JvmField val licenseKey: I.m0_2,
    @JvmField val licenseState: I.m0_2,
    @JvmField val trialCount: I.m0_2,
    @JvmField val isActivated: I.m0_2,
    @JvmField val successMessage: String,
    @JvmField val keyField: I.m0_2,
    @JvmField val onActivated: k1.t_2,
    @JvmField val failureMessage: String
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        showProgress.value = java.lang.Boolean.TRUE
        errorMessage.value = null
        // licenseKey must hold a String; if it does not, the cast throws and showProgress stays
        // TRUE.
        val success = LicenseManager.activate(licenseKey.value as String)
        showProgress.value = java.lang.Boolean.FALSE
        licenseState.value = LicenseManager.getState()
        trialCount.value = LicenseManager.getTrialCount()
        if (success) {
            isActivated.value = java.lang.Boolean.FALSE
            errorMessage.value = successMessage
            licenseKey.value = ""
            keyField.value = ""
            onActivated.invoke()
        } else {
            isActivated.value = java.lang.Boolean.TRUE
            errorMessage.value = failureMessage
        }
    }
}
