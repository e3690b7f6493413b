/*
 * Tests the view model's calculatePlan directly, with no activity. Each test initializes the
 * licence manager on the test application and builds a GarneTiaViewModel on it. It then adds gases
 * and waypoints, runs the calculation to completion and reads the plan, error and paywall state.
 * The trial count shows whether a calculation got past the view model's checks, since only those
 * that do use a trial.
 */
package com.renrafen.pro

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.renrafen.pro.license.LicenseManager
import com.renrafen.pro.model.WorkloadType
import garnetia.viewmodel.GarneTiaViewModel
import garnetia.viewmodel.calculatePlan
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlanCalculationTest {
    @get:Rule
    val app = FreshApp()

    private lateinit var context: RenraFenApplication
    private lateinit var vm: GarneTiaViewModel

    @Before
    fun start() {
        context = ApplicationProvider.getApplicationContext()
        // FreshApp cleared the manager's initialized flag, so it is started here on this test's
        // application before the view model is built.
        LicenseManager.initialize(context)
        vm = GarneTiaViewModel(context)
    }

    /**
     * The calculations write the licence's Compose state, and Compose posts that work to the main
     * looper; it runs before the test ends, or the Compose tests after this one never go idle.
     */
    @After
    fun runPostedWork() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * runBlocking waits for the suspend call, so the results are set by the time it returns.
     */
    private fun calculate() = runBlocking { vm.calculatePlan() }

    @Test
    fun twoWaypointsAndTwoGasesGiveAPlanAndUseOneTrial() {
        // AIR is already in the list, as the later removal of AIR shows; EAN50 is added with an
        // oxygen fraction of 0.5.
        vm.addGas("EAN50", 0.5)
        vm.addWaypoint(40.0, 20.0, WorkloadType.MEDIUM_WORK)
        vm.addWaypoint(30.0, 10.0, WorkloadType.RESTING)
        calculate()
        val result = vm.planResult.value
        assertNull(vm.errorMessage.value)
        assertNotNull(result)
        assertTrue(result!!.stops.isNotEmpty())
        assertTrue(result.gasVolumes.keys.containsAll(listOf("AIR", "EAN50")))
        // The one successful calculation takes the trials from 5 to 4.
        assertEquals(4, LicenseManager.getTrialCount())
    }

    @Test
    fun theViewModelsChecksGiveTheirMessagesWithoutUsingATrial() {
        calculate()
        assertEquals(context.getString(R.string.error_no_waypoints), vm.errorMessage.value)
        // 120 m is refused with the depth message for waypoint 1.
        vm.addWaypoint(120.0, 20.0, WorkloadType.RESTING)
        calculate()
        assertEquals(context.getString(R.string.error_invalid_depth, 1), vm.errorMessage.value)
        vm.clearWaypoints()
        vm.addWaypoint(30.0, 20.0, WorkloadType.RESTING)
        // A time of 0 on the second waypoint gives the time message for waypoint 2.
        vm.addWaypoint(20.0, 0.0, WorkloadType.RESTING)
        calculate()
        assertEquals(context.getString(R.string.error_invalid_time, 2), vm.errorMessage.value)
        // Removing index 1 leaves one valid waypoint, and removing AIR leaves no gas, so only the
        // gas check fails.
        vm.removeWaypoint(1)
        vm.removeGas("AIR")
        calculate()
        assertEquals(context.getString(R.string.error_no_gas), vm.errorMessage.value)
        // None of the four refused calculations used a trial.
        assertEquals(5, LicenseManager.getTrialCount())
        assertNull(vm.planResult.value)
    }

    @Test
    fun afterTheFiveTrialsTheCalculationIsRefused() {
        vm.addWaypoint(30.0, 20.0, WorkloadType.RESTING)
        // Five successful runs use all five trials.
        repeat(5) { calculate() }
        assertEquals(LicenseManager.State.EXPIRED, LicenseManager.getState())
        // The last result is cleared so that the null check below shows the refused run produced
        // nothing.
        vm._planResult.value = null
        calculate()
        assertTrue(vm.paywallVisible.value)
        assertNotNull(vm.errorMessage.value)
        assertNull(vm.planResult.value)
    }
}
