/*
 * Holds six serializable radar values for a chart; toArray lists them as scratch, soflan, charge,
 * chord, notes, peak.
 */
package org.zalrofen.tse

import kotlinx.serialization.Serializable

@Serializable
data class NotesRadarModel(
    val notes: Float,
    val peak: Float,
    val scratch: Float,
    val soflan: Float,
    val charge: Float,
    val chord: Float
) {
    fun toArray() = listOf(scratch,soflan,charge,chord,notes,peak)
}
