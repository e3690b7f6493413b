package com.renrafen.pro.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 潜水预设实体
 */
@Entity(tableName = "presets")
data class PresetEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val name: String,              // 预设名称

    // 计算参数
    val altitude: Double,          // 海拔高度 (m)
    val temperature: Double,       // 温度 (°C)
    val bottomSac: Double,         // 底部SAC (L/min)
    val decoSac: Double,           // 减压SAC (L/min)

    // 气体配置 (JSON)
    val gases: String,

    // 默认标记
    val isDefault: Boolean = false,

    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
