/*
 * The @SerializedName keys map JSON fields to these properties, and every field has a default,
 * such as gas AIR with fO2 0.21.
 */
package com.renrafen.pro.model

import com.google.gson.annotations.SerializedName

data class DecoStop(
    @SerializedName("depth")
    val depth: Double = 0.0,
    
    @SerializedName("time")
    val time: Double = 0.0,
    
    @SerializedName("gas_id")
    val gasId: String = "AIR",
    
    @SerializedName("fO2")
    val fO2: Double = 0.21,
    
    @SerializedName("po2")
    val po2: Double = 0.0,
    
    @SerializedName("cns")
    val cns: Double = 0.0
)
