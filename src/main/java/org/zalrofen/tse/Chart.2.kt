package org.zalrofen.tse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 谱面数据 */
@Serializable
data class Chart(
    val difficulty: String,
    val level: Int,
    @SerialName("note_count") val noteCount: Int,
    @SerialName("min_bpm") val minBpm: Int,
    @SerialName("max_bpm") val maxBpm: Int,
    @SerialName("cn_type") @Serializable(with = CNTypeSerializer::class) val cnType: CNType,
    @SerialName("has_mss") val hasMss: Boolean,
    // 雷达图数据
    @SerialName("notes") val radarNotes: Float,
    @SerialName("peak") val radarPeak: Float,
    @SerialName("scratch") val radarScratch: Float,
    @SerialName("soflan") val radarSoflan: Float,
    @SerialName("charge") val radarCharge: Float,
    @SerialName("chord") val radarChord: Float,
    @SerialName("normal_tier") val normalTier: String = "未定",
    @SerialName("hard_tier") val hardTier: String = "未定",
    @SerialName("textage") val textageLink: String? = null,
    val tags: List<String> = emptyList()
)
