/*
 * Groups environment, diver, gases and waypoints under the JSON keys named by @SerializedName;
 * only gfLow (0.30) and gfHigh (0.85) have defaults.
 */
package com.renrafen.pro.model

import com.google.gson.annotations.SerializedName

data class GarneTiaInput(
    @SerializedName("env")
    val environment: EnvironmentParams,
    
    @SerializedName("diver")
    val diver: DiverParams,
    
    @SerializedName("gas")
    val gases: List<GasConfig>,
    
    @SerializedName("waypoints")
    val waypoints: List<Waypoint>,
    
    @SerializedName("gf_low")
    val gfLow: Double = 0.30,
    
    @SerializedName("gf_high")
    val gfHigh: Double = 0.85
)
