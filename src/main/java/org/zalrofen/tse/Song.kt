/*
 * Serializable song record that maps the music_id and ticker_name JSON keys and carries the song's
 * list of charts.
 */
package org.zalrofen.tse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Song(
    @SerialName("music_id") val musicId : String,
    val title : String,
    @SerialName("ticker_name") val tickerName : String,
    val artist : String,
    val genre : String,
    val charts : List<Chart>
)
