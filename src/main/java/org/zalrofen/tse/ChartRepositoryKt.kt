/*
 * Builds one sample Chart, wraps it in a one-chart Song, and pairs them as a ChartUI with id 1,
 * without loading JSON.
 */
@file:JvmName("ChartRepositoryKt")

package org.zalrofen.tse

val TEST_CHART = Chart(
    "A", 12, 2109, 190, 190, CNType.NO_CHARGE_NOTES, false, 1.602777f, 1.803571f, 0.310458f, 0.000000f, 0.000000f, 1.446338f, "地力A", "地力A+", "http://textage.cc/score/26/_candykd.html?1AC00", listOf("物量", "ズレ", "中盤発狂", "終盤発狂")
)
val TEST_SONG = Song("26000", "お菓子の王国", "Candy Kingdom", "Snail\'s House", "SPEED CANDY", listOf(TEST_CHART))
val TEST_CHART_UI = ChartUI(1, TEST_SONG, TEST_CHART)
