package com.renrafen.pro.model

/**
 * 气体信息
 */
data class GasInfo(
    val id: String,
    val fO2: Double,                        // 氧浓度
    val type: GasType
)
