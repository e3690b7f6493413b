/*
 * Runs dive-plan and minimum-gas calculations through a native engine and stores presets in the
 * app database. Each calculation serializes its input to JSON with Gson, passes it to
 * NativeBridge, then turns the reply, or any error, into a Kotlin Result. Calculations run on
 * Dispatchers.Default and preset reads and writes run on Dispatchers.IO. Presets are converted
 * between PresetConfig and PresetEntity, with the gas list stored as a single "id:fO2" string
 * joined by semicolons.
 */
package com.renrafen.pro.data.repository

import android.content.Context
import android.util.Log
import com.renrafen.pro.R
import com.renrafen.pro.data.database.RenraFenDatabase
import com.renrafen.pro.data.database.entity.PresetEntity
import com.renrafen.pro.license.LicenseManager
import com.renrafen.pro.model.GarneTiaInput
import com.renrafen.pro.model.GarneTiaResult
import com.renrafen.pro.model.DiverParams
import com.renrafen.pro.model.EnvironmentParams
import com.renrafen.pro.model.GasConfig
import com.renrafen.pro.model.PresetConfig
import com.renrafen.pro.native_.NativeBridge
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GarneTiaRepository(
    private val database: RenraFenDatabase,
    private val context: Context
) {
    /**
     * One default Gson instance does both jobs: it serializes inputs for the engine and parses the
     * engine's JSON replies.
     */
    private val gson = Gson()

    /**
     * The native result is used when the library links, and the local estimate is used when it
     * does not. A -1.0 result becomes a SecurityException, and any other Exception is returned as
     * a failure rather than thrown.
     */
    suspend fun calculateMinGas(input: GarneTiaInput): Result<Double> = withContext(Dispatchers.Default) {
        try {
            val minGasResult = try {
                val inputJson = gson.toJson(input)
                NativeBridge.calculateMinGas(inputJson)
            } catch (e: UnsatisfiedLinkError) {
                // Only an UnsatisfiedLinkError leads here. Other failures from the native call
                // reach the outer catch if they are Exceptions.
                calculateMinGasFallback(input)
            }

            // Check for security error (-1.0 returned by native engine)
            if (minGasResult == -1.0) {
                Log.e("GarneTiaRepository", "SECURITY ALERT: Engine tampering detected, minGas blocked")
                return@withContext Result.failure(SecurityException(context.getString(R.string.security_engine_tampering_detected)))
            }

            Result.success(minGasResult)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Multiplies total time by a SAC weighted 30% deco and 70% bottom, then by (maxDepth / 10 +
     * 1). For example, max depth 30, times summing to 40, bottomSac 20 and decoSac 15 give avgSac
     * 18.5 and 40 * 18.5 * 4 = 2960. Empty waypoints give 0.
     */
    private fun calculateMinGasFallback(input: GarneTiaInput): Double {
        val maxDepth = input.waypoints.maxOfOrNull { it.depth } ?: 0.0
        val totalTime = input.waypoints.sumOf { it.time }
        val avgSac = 0.3 * input.diver.decoSac + (1 - 0.3) * input.diver.bottomSac
        return totalTime * avgSac * (maxDepth / 10.0 + 1.0)
    }

    /**
     * Steps run in this order: validate the input, require the loaded engine, log the license
     * state, call the engine, reject a null, security-flagged or unsuccessful reply, and finally
     * sanitize the numbers.
     */
    suspend fun calculatePlan(input: GarneTiaInput): Result<GarneTiaResult> = withContext(Dispatchers.Default) {
        try {
            if (!validateInput(input)) {
                return@withContext Result.failure(IllegalArgumentException(context.getString(R.string.invalid_input_parameters)))
            }

            // Unlike calculateMinGas, this method has no local fallback, so an unloaded engine is
            // an immediate failure.
            if (!NativeBridge.isLoaded) {
                return@withContext Result.failure(IllegalStateException(context.getString(R.string.error_engine_unavailable)))
            }

            // These license values are only logged here and do not affect the outcome in this
            // method.
            val currentState = LicenseManager.getState()
            val trialCount = LicenseManager.getTrialCount()
            val isAuth = LicenseManager.isAuthorized()
            Log.i("GarneTiaRepository", "Pre-calculation license: state=$currentState, trial=$trialCount, auth=$isAuth")

            val result = try {
                val inputJson = gson.toJson(input)
                val resultJson = NativeBridge.calculateGarneTia(inputJson)
                // Gson returns null for an empty reply, and the next check handles that case.
                val result = gson.fromJson(resultJson, GarneTiaResult::class.java)

                if (result == null) {
                    return@withContext Result.failure(IllegalStateException(context.getString(R.string.error_no_response)))
                }

                Log.d("GarneTiaRepository",
                    "Calculation result: success=${result.success}, totalTime=${result.totalTime}, " +
                            "maxDepth=${result.maxDepth}, stops=${result.stops?.size}, " +
                            "licenseError=${result.licenseError}, Security=${result.securityError}, " +
                            "Error=${result.errorMessage}"
                )

                // Check for security error first
                if (result.securityError) {
                    // The security flag is checked before success, so a flagged reply always fails
                    // with a SecurityException, even if it also reports success=false.
                    Log.e("GarneTiaRepository", "SECURITY ALERT: Engine tampering detected, calculation blocked")
                    return@withContext Result.failure(SecurityException(result.errorMessage ?: context.getString(R.string.security_integrity_check_failed)))
                }
                result
            } catch (e: Exception) {
                // Any Exception from serialization, the native call or parsing is collapsed into a
                // generic engine-unavailable failure, and the cause goes only to the log. The
                // return@withContext calls above are not exceptions and pass straight through.
                Log.e("GarneTiaRepository", "Native engine failure: ${e.message}", e)
                return@withContext Result.failure(IllegalStateException(context.getString(R.string.error_engine_unavailable)))
            }

            // Check for success
            if (!result.success) {
                // The engine's own errorMessage is preferred, and the generic no-response text is
                // used when it is null.
                Log.w("GarneTiaRepository", "Calculation result NOT successful: licenseError=${result.licenseError}, errorMsg=${result.errorMessage}")
                return@withContext Result.failure(IllegalStateException(result.errorMessage ?: context.getString(R.string.error_no_response)))
            }

            val validatedResult = validateResult(result)
            Result.success(validatedResult)
        } catch (e: Exception) {
            Log.e("GarneTiaRepository", "Calculate plan failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * Rejects empty gas or waypoint lists and any negative waypoint depth or time. Bounds are
     * inclusive: altitude 0..5000, temperature -2..35, bottomSac 10..50, decoSac 5..30.
     */
    private fun validateInput(input: GarneTiaInput): Boolean {
        if (input.gases.isEmpty()) return false
        if (input.waypoints.isEmpty()) return false

        for (waypoint in input.waypoints) {
            if (waypoint.depth < 0 || waypoint.time < 0) {
                return false
            }
        }

        if (input.environment.altitude < 0 || input.environment.altitude > 5000) {
            return false
        }

        if (input.environment.temperature < -2 || input.environment.temperature > 35) {
            return false
        }

        if (input.diver.bottomSac < 10 || input.diver.bottomSac > 50) {
            return false
        }

        if (input.diver.decoSac < 5 || input.diver.decoSac > 30) {
            return false
        }

        return true
    }

    /**
     * Returns a copy in which every number is made finite and non-negative and every null
     * collection becomes empty. Gradient factors fall back to 0.30 and 0.85 and are clamped to
     * 0..1, so a gfLow of 1.2 becomes 1.0 and a NaN gfHigh becomes 0.85.
     */
    private fun validateResult(result: GarneTiaResult): GarneTiaResult {
        return result.copy(
            totalTime = fixValue(result.totalTime),
            maxDepth = fixValue(result.maxDepth),
            avgDepth = fixValue(result.avgDepth),
            minGasVolume = fixValue(result.minGasVolume),
            gfLow = fixValue(result.gfLow, 0.30).coerceIn(0.0, 1.0),
            gfHigh = fixValue(result.gfHigh, 0.85).coerceIn(0.0, 1.0),
            stops = (result.stops ?: emptyList()).map { stop ->
                stop.copy(
                    depth = fixValue(stop.depth),
                    time = fixValue(stop.time),
                    po2 = fixValue(stop.po2),
                    cns = fixValue(stop.cns)
                )
            },
            gasSwitches = result.gasSwitches ?: emptyList(),
            gasVolumes = result.gasVolumes ?: emptyMap(),
            planDetails = result.planDetails ?: emptyList(),
        )
    }

    // Non-finite values fall back to the default, negative values are clamped to zero
    private fun fixValue(value: Double, default: Double = 0.0): Double {
        // For example, NaN becomes the default, -3.0 becomes 0.0, and 12.5 is unchanged.
        return if (value.isNaN() || value.isInfinite()) default else if (value < 0) 0.0 else value
    }

    /**
     * Returns whatever Long the DAO insert gives back.
     */
    suspend fun savePreset(preset: PresetConfig): Long = withContext(Dispatchers.IO) {
        val entity = preset.toEntity()
        database.presetDao().insertPreset(entity)
    }

    suspend fun loadPresets(): List<PresetConfig> = withContext(Dispatchers.IO) {
        val entities = database.presetDao().getAllPresetsOnce()
        entities.map { it.toPresetConfig() }
    }

    suspend fun deletePreset(presetId: Long) = withContext(Dispatchers.IO) {
        database.presetDao().deletePresetById(presetId)
    }

    /**
     * This is not a suspend function and calls native code directly. If the library cannot be
     * linked, it returns the bundled string resource.
     */
    fun getAlgorithmVersion(): String {
        return try {
            NativeBridge.getAlgorithmVersion()
        } catch (e: UnsatisfiedLinkError) {
            context.getString(R.string.algo_version)
        }
    }

    private fun PresetEntity.toPresetConfig(): PresetConfig {
        return PresetConfig(
            id = id,
            name = name,
            environment = EnvironmentParams(
                altitude = altitude,
                temperature = temperature
            ),
            diver = DiverParams(
                bottomSac = bottomSac,
                decoSac = decoSac
            ),
            gases = gases.split(";").mapIndexed { index, gasStr ->
                val parts = gasStr.split(":")
                // "EAN32:0.32" becomes id EAN32 with fO2 0.32. "X" becomes id X with fO2 0.21. An
                // fO2 part that cannot be parsed also becomes 0.21.
                GasConfig(
                    id = parts.getOrElse(0) { "G${index + 1}" },
                    fO2 = parts.getOrElse(1) { "0.21" }.toDoubleOrNull() ?: 0.21
                )
            },
            isDefault = isDefault
        )
    }

    /**
     * Ids of zero or below are stored as 0. Gases are written in the "id:fO2" format, joined by
     * ";", which toPresetConfig splits back apart.
     */
    private fun PresetConfig.toEntity(): PresetEntity {
        return PresetEntity(
            id = if (id > 0) id else 0,
            name = name,
            altitude = environment.altitude,
            temperature = environment.temperature,
            bottomSac = diver.bottomSac,
            decoSac = diver.decoSac,
            gases = gases.joinToString(";") { "${it.id}:${it.fO2}" },
            isDefault = isDefault
        )
    }
}
