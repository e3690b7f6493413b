package com.renrafen.pro.model

import com.google.gson.annotations.SerializedName

/**
 * 规划结果数据模型
 */
data class GarneTiaResult(
    @SerializedName("success") val success: Boolean,
    @SerializedName("total_time") val totalTime: Double = 0.0,
    @SerializedName("total_runtime") val totalRuntime: Double = 0.0,
    @SerializedName("max_depth") val maxDepth: Double = 0.0,
    @SerializedName("avg_depth") val avgDepth: Double = 0.0,
    @Deprecated("改用 computedTotalGas", ReplaceWith("computedTotalGas")) @SerializedName("min_gas_volume") val minGasVolume: Double = 0.0,
    @SerializedName("total_gas_volume") val totalGasVolume: Double = 0.0,
    @SerializedName("gf_low") val gfLow: Double = 0.3,
    @SerializedName("gf_high") val gfHigh: Double = 0.85,
    @SerializedName("stops") val stops: List<DecoStop> = emptyList(),
    @SerializedName("gas_switches") val gasSwitches: List<GasSwitch>? = null,
    
    @SerializedName("gas_volumes") val gasVolumes: Map<String, Double> = emptyMap(),
    @SerializedName("plan_details") val planDetails: List<StageDetail> = emptyList(),
    
    @SerializedName("bailout_bottom_gas") val bailoutBottomGas: Double = 0.0,
    @SerializedName("bailout_stops") val bailoutStops: List<DecoStop> = emptyList(),
    @SerializedName("bailout_plan_details") val bailoutPlanDetails: List<StageDetail> = emptyList(),
    
    @SerializedName("error_message") val errorMessage: String? = null,
    @SerializedName("license_error") val licenseError: Boolean = false,
    @SerializedName("security_error") val securityError: Boolean = false
) {
    // 各气体用量之和
    val computedTotalGas: Double get() = gasVolumes.values.sum()
}
