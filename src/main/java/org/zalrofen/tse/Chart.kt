/*
 * Holds the ordered lookup lists for tiers, game versions and grades, a score-to-grade formatter,
 * and the serializable Chart record. Chart reads snake_case keys and decodes cnType as an integer
 * through CNTypeSerializer. Both tier fields default to the last entry of TIERS_IN_ORDER when
 * absent.
 */
package org.zalrofen.tse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The order of this list sets the tier ranking, so a new tier must be inserted at its rank.
 */
val TIERS_IN_ORDER = listOf(
    "地力S+",
    "個人差S+",
    "地力S",
    "個人差S",
    "地力A+",
    "個人差A+",
    "地力A",
    "個人差A",
    "地力B+",
    "個人差B+",
    "地力B",
    "個人差B",
    "地力C",
    "個人差C",
    "地力D",
    "個人差D",
    "地力E",
    "個人差E",
    "地力F",
    "個人差F",
    "超個人差",
    "未定"
)

val GAME_VERSIONS = listOf(
    "1st+substream",
    "2nd style",
    "3rd style",
    "4th style",
    "5th style",
    "6th style",
    "7th style",
    "8th style",
    "9th style",
    "10th style",
    "IIDXRED",
    "HAPPY SKY",
    "DistorteD",
    "GOLD",
    "DJ TROOPERS",
    "EMPRESS",
    "SIRIUS",
    "Resort Anthem",
    "Lincle",
    "tricoro",
    "SPADA",
    "PENDUAL",
    "copula",
    "SINOBUZ",
    "CANNON BALLERS",
    "Rootage",
    "HEROIC VERSE",
    "BISTROVER",
    "CastHour",
    "RESIDENT",
    "EPOLIS",
    "Pinky Crush",
    "Sparkle Shower"
)

/**
 * Indexed by the step number from getFormattedScore, so index 0 and index 1 both read F.
 */
val GRADES = listOf(
    "F",
    "F",
    "E",
    "D",
    "C",
    "B",
    "A",
    "AA",
    "AAA",
    "MAX"
)

fun getFormattedScore(score: Int, noteCount: Int): String {
    // Ten thresholds run from 0 to the full score, which is 2 * noteCount, in ninths, using
    // integer division. For noteCount 900 they are 0, 200, 400 and so on up to 1800.
    val steps = (0..9).map { 2 * it * noteCount / 9 }
    // Takes the highest threshold the score reaches. For a score of 1500 with 900 notes, that is
    // index 7 (1400), which is AA.
    val currentStepIdx = steps.indexOfLast { it <= score }
    // The percentage is measured against 2 * noteCount and shown with two decimals. For example,
    // 1500 of 1800 is 83.33%.
    return "${GRADES[currentStepIdx]} (${String.format("%.2f", score * 100f / (2 * noteCount))}%)"
}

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
