package com.renrafen.pro.model

import com.google.gson.annotations.SerializedName

/**
 * 階段詳細
 */
data class StageDetail(
    val name: String = "",
    val depth: Double = 0.0,
    val time: Double = 0.0,
    @SerializedName("gas_id") val gasId: String = "AIR",
    @SerializedName("volume_used") val volumeUsed: Double = 0.0
)
