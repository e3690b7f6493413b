package com.renrafen.pro.model

import com.google.gson.annotations.SerializedName

/**
 * 航點記錄
 */
data class Waypoint(
    @SerializedName("depth") val depth: Double,
    @SerializedName("time") val time: Double,
    @SerializedName("workload") val workload: String
)
