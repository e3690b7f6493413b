package com.renrafen.pro.model

import com.google.gson.annotations.SerializedName

/**
 * 气体配置
 */
data class GasConfig(
    @SerializedName("id") val id: String,
    @SerializedName("fO2") val fO2: Double     // 氧浓度
)
