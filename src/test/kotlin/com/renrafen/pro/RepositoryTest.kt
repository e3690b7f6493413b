/*
 * Tests GarneTiaRepository on a Room database from RenraFenDatabase.getInstance and on the native
 * engine bridge. One test takes a preset through save, load and delete. The other compares the
 * repository's minimum-gas and version results with calling NativeBridge directly, with the input
 * serialized by Gson.
 */
package com.renrafen.pro

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.renrafen.pro.data.database.RenraFenDatabase
import com.renrafen.pro.data.repository.GarneTiaRepository
import com.renrafen.pro.model.DiverParams
import com.renrafen.pro.model.EnvironmentParams
import com.renrafen.pro.model.GarneTiaInput
import com.renrafen.pro.model.GasConfig
import com.renrafen.pro.model.PresetConfig
import com.renrafen.pro.model.Waypoint
import com.renrafen.pro.native_.NativeBridge
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    @get:Rule
    val app = FreshApp()

    private val context: RenraFenApplication = ApplicationProvider.getApplicationContext()
    private val repository = GarneTiaRepository(RenraFenDatabase.getInstance(context), context)

    @Test
    fun presetsAreSavedLoadedWithTheirGasesAndDeleted() = runBlocking {
        val gases = listOf(GasConfig("AIR", 0.21), GasConfig("EAN50", 0.5))
        // savePreset returns the new row's id, which the loaded preset must carry.
        val id = repository.savePreset(PresetConfig(name = "Reef", environment = EnvironmentParams(300.0, 18.0), gases = gases))
        // single() also checks that no other preset was stored.
        val loaded = repository.loadPresets().single()
        assertEquals(id, loaded.id)
        assertEquals("Reef", loaded.name)
        assertEquals(gases, loaded.gases)
        // The environment is stored with the preset, so its altitude of 300 comes back.
        assertEquals(300.0, loaded.environment.altitude, 0.0)
        repository.deletePreset(id)
        assertTrue(repository.loadPresets().isEmpty())
    }

    @Test
    fun minimumGasAndVersionComeFromTheEngine() = runBlocking {
        val input = GarneTiaInput(
            EnvironmentParams(), DiverParams(20.0, 15.0),
            listOf(GasConfig("AIR", 0.21)), listOf(Waypoint(35.0, 25.0, "RESTING"))
        )
        // getOrThrow fails the test with the wrapped error if the engine call failed.
        val minGas = repository.calculateMinGas(input).getOrThrow()
        assertTrue(minGas > 0)
        // The bridge, given the Gson JSON of the same input, must return the same value to within
        // 1e-9.
        assertEquals(NativeBridge.calculateMinGas(Gson().toJson(input)), minGas, 1e-9)
        assertEquals(NativeBridge.getAlgorithmVersion(), repository.getAlgorithmVersion())
    }
}
