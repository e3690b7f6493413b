/*
 * Maps an oxygen fraction to one of three gas categories, each with a bilingual display label.
 */
package com.renrafen.pro.model

/**
 * 氣體類型定義
 */
enum class GasType(val displayName: String) {
    AIR("空氣 Air"),
    EANX("高氧 EANx"),
    OXYGEN("純氧 O2");

    companion object {
        fun fromFO2(fO2: Double): GasType {
            return when {
                fO2 >= 0.99 -> OXYGEN
                // For example, 0.21 and 0.22 give AIR, 0.32 gives EANX and 0.99 gives OXYGEN.
                fO2 > 0.22 -> EANX
                else -> AIR
            }
        }
    }
}
