/*
 * Reads gzip-compressed chart files from the charts asset folder and turns them into a header plus
 * a list of timed render events. loadChartFromAssets opens and decompresses an asset and passes
 * the whole byte array to decodeChart. chartAssetName builds the file name from a song's music id
 * and difficulty, and listChartAssets lets callers check which names actually exist.
 */
package org.zalrofen.tse

import android.content.Context
import java.util.zip.GZIPInputStream

private const val CHART_ASSET_DIR = "charts"

// 難易度コード（H/A/L）を assets ファイル名のインデックスへ対応づける。
private val CHART_INDEX_BY_DIFFICULTY = mapOf("H" to 0, "A" to 2, "L" to 4)

// 展開済みのバイト列をチャートデータへ復元する。
fun decodeChart(bytes: ByteArray): ChartData {
    val reader = ByteReader(bytes)
    // Fields are read in file order, and the flags byte is consumed so that event records start
    // right after it.
    val header = ChartHeader(
        totalTicks = reader.readU32(),
        noteCount = reader.readU16(),
        bpmInitial = reader.readU16(),
        eventCount = reader.readU16(),
        flags = reader.readU8()
    )

    val events = mutableListOf<RenderEvent>()
    // Event ticks are stored as varint deltas, so each record's tick is the running sum; deltas 0,
    // 96, 96 give ticks 0, 96, 192.
    var accumulatedTick = 0
    repeat(header.eventCount) {
        accumulatedTick += reader.readVarint()
        val eventTypeByte = reader.readU8()

        // 最上位ビットが立っていないものをノートイベント、立っているものをイベント型別に振り分ける。未知の型は読み飛ばす。
        if (eventTypeByte and 0x80 == 0) {
            // The low three bits pick the lane (0 to 7), bit 0x08 marks a hold whose length varint
            // follows, and bit 0x10 is the tap-miss flag; for example, 0x1A is lane 2 with a hold
            // and tap-miss set.
            val laneId = eventTypeByte and 0b111
            val hasHold = (eventTypeByte and 0x08) != 0
            val isTapMiss = (eventTypeByte and 0x10) != 0
            val holdTicks = if (hasHold) reader.readVarint() else 0
            events.add(NoteEvent(accumulatedTick, laneId, hasHold, isTapMiss, holdTicks))
        } else {
            when (eventTypeByte) {
                0x80 -> events.add(BarLineEvent(accumulatedTick))
                0x81 -> events.add(BpmChangeEvent(accumulatedTick, reader.readVarint()))
                0x82 -> events.add(EndOfChartEvent(accumulatedTick))
            }
        }
    }
    return ChartData(header, events)
}

// 難易度に対応する assets ファイル名を返す。_0/_2/_4 は H/A/L に相当する。対応がなければ null。
fun chartAssetName(chart: ChartUI): String? {
    val index = CHART_INDEX_BY_DIFFICULTY[chart.chart.difficulty] ?: return null
    // For example, musicId 12 at difficulty A gives 12_2.bin.gzip.
    return "${chart.song.musicId}_$index.bin.gzip"
}

// assets に存在するチャートファイル名の一覧を返す。
fun listChartAssets(context: Context): Set<String> =
    context.assets.list(CHART_ASSET_DIR)?.toSet() ?: emptySet()

// assets から指定したチャートファイルを gzip 展開し、デコード結果を返す。
fun loadChartFromAssets(context: Context, assetName: String): ChartData =
    GZIPInputStream(context.assets.open("$CHART_ASSET_DIR/$assetName")).use { decodeChart(it.readBytes()) }
