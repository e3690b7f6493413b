package com.renrafen.pro.model

/**
 * 預設配置資料類別
 */
data class PresetConfig(
    val id: Long = 0,
    val name: String,
    val environment: EnvironmentParams = EnvironmentParams(),
    val diver: DiverParams = DiverParams(),
    val gases: List<GasConfig> = listOf(GasConfig("AIR", 0.21)),
    val isDefault: Boolean = false
)
