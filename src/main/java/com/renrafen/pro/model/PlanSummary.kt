package com.renrafen.pro.model

/**
 * 計畫摘要
 */
data class PlanSummary(
    val totalTime: String,           // 總時間
    val maxDepth: String,             // 最大深度
    val decoStops: Int,               // 減壓站數
    val decoTime: Int,                // 減壓時間
    val gasSwitches: Int,             // 換氣點數
    val minGas: String,               // 最少氣體
    val gfRange: String               // GF 範圍
)
