package app.garnetia.ui

import com.renrafen.pro.license.LicenseManager
import kotlin.coroutines.Continuation

class LicenseStateCollector(
    @JvmField val stateHolder: I.m0_2,
    @JvmField val trialCountHolder: I.m0_2,
    completion: Continuation<*>?
) : suspend (R1.D_2) -> Unit {

    // Loads the current license state and trial count into the screen's state holders.
    override suspend fun invoke(scope: R1.D_2) {
        // The scope argument is unused. Both values are read from LicenseManager each time this
        // runs.
        stateHolder.value = LicenseManager.getState()
        trialCountHolder.value = LicenseManager.getTrialCount()
    }
}
