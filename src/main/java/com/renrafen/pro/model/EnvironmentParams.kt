/*
 * Holds a dive's altitude and temperature, read from Gson keys "alt" and "temp".
 */
package com.renrafen.pro.model

import com.google.gson.annotations.SerializedName

data class EnvironmentParams(
    @SerializedName("alt") val altitude: Double = 0.0,
    @SerializedName("temp") val temperature: Double = 15.0
)
