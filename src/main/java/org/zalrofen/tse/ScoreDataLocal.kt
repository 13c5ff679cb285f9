/*
 * Holds one chart's local score record with its score, bp and lamp, plus a fixed sample instance.
 */
package org.zalrofen.tse

data class ScoreDataLocal(
    val chartId: Int,
    val musicId: String,
    val score: Int,
    val bp: Int,
    val lamp: String,
) {
    companion object {
        val TEST_SCORE_DATA =
            ScoreDataLocal(100, "01000", 3000, 40, "HARD CLEAR")
    }
}
