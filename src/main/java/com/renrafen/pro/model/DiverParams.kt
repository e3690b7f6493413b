package com.renrafen.pro.model

import com.google.gson.annotations.SerializedName

/**
 * 潜水员参数
 */
data class DiverParams(
    @SerializedName("bottom_sac") val bottomSac: Double = 20.0,
    @SerializedName("deco_sac") val decoSac: Double = 15.0
)
