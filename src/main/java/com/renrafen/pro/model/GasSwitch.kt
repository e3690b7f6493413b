package com.renrafen.pro.model

import com.google.gson.annotations.SerializedName

/**
 * 換氣點設定
 */
data class GasSwitch(
    @SerializedName("depth") val depth: Double = 0.0,
    @SerializedName("time") val time: Double = 0.0,
    @SerializedName("from_gas") val fromGas: String = "AIR",
    @SerializedName("from_fO2") val fromFO2: Double = 0.21,
    @SerializedName("to_gas") val toGas: String = "AIR",
    @SerializedName("to_fO2") val toFO2: Double = 0.21
)
