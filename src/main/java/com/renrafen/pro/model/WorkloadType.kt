/*
 * Defines four exertion levels, each pairing gradient-factor low and high fractions with a base
 * breathing consumption in litres per minute, and parses free-text workload names into them.
 */
package com.renrafen.pro.model

import android.util.Log
import java.util.Locale

/**
 * 運動量類型 (Workload Types)
 * 影響 Gradient Factor、SAC 等計算
 */
enum class WorkloadType(
    val displayName: String,       // 中文名稱
    val description: String,       // 描述
    val gfLow: Double,             // 對應 Gradient Factor Low
    val gfHigh: Double,            // 對應 Gradient Factor High
    val baseSac: Double            // 基礎呼吸消耗量 (L/min)
) {
    /**
     * The description repeats the numeric fields as percentages, so edit both together.
     */
    RESTING("靜態", "GF 40/85 · SAC 15 L/min", 0.40, 0.85, 15.0),
    LIGHT_WORK("輕度", "GF 40/80 · SAC 18 L/min", 0.40, 0.80, 18.0),
    MEDIUM_WORK("中度", "GF 35/75 · SAC 22 L/min", 0.35, 0.75, 22.0),
    HEAVY_PUSHING("重度", "GF 20/65 · SAC 28 L/min", 0.20, 0.65, 28.0);

    companion object {
        /**
         * 由字串解析（接受別名），未知值回傳 RESTING
         */
        fun fromString(value: String): WorkloadType {
            // The root locale makes matching case-insensitive on any device language, so "heavy"
            // yields HEAVY_PUSHING.
            return when (value.uppercase(Locale.ROOT)) {
                "RESTING", "STATIC" -> RESTING
                "LIGHT", "LIGHT_WORK" -> LIGHT_WORK
                "MEDIUM_WORK", "MEDIUM" -> MEDIUM_WORK
                "HEAVY_PUSHING", "HEAVY", "HEAVY_WORK" -> HEAVY_PUSHING
                else -> {
                    // Unrecognised input, including an empty string, is logged and falls back to
                    // RESTING instead of throwing.
                    Log.w("WorkloadType", "Unknown workload: $value, defaulting to RESTING")
                    RESTING
                }
            }
        }
    }
}
