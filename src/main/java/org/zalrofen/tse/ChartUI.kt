/*
 * Pairs a song with one of its charts and derives display values from them: the full difficulty
 * name, a radar model built from the chart's radar fields, and a version label.
 */
package org.zalrofen.tse

data class ChartUI(
    val id: Int,
    val song: Song,
    val chart: Chart
) {
    /**
     * Evaluated at construction, so a difficulty other than A, H or L makes creating a ChartUI
     * throw.
     */
    val fullDifficulty: String = when (chart.difficulty) {
        "A" -> "ANOTHER"
        "H" -> "HYPER"
        "L" -> "LEGGENDARIA"
        else -> error("unknown difficulty ${chart.difficulty}")
    }
    val notesRadarModel: NotesRadarModel = NotesRadarModel(
        notes = chart.radarNotes,
        peak = chart.radarPeak,
        scratch = chart.radarScratch,
        soflan = chart.radarSoflan,
        charge = chart.radarCharge,
        chord = chart.radarChord
    )

    /**
     * Reads the first two musicId characters as a one-based index; "05…" reads GAME_VERSIONS[4].
     */
    val version: String
        get() = GAME_VERSIONS[song.musicId.substring(0, 2).toInt() - 1]
}
