/*
 * Render event that carries a whole-number BPM value at its tick position.
 */
package org.zalrofen.tse

data class BpmChangeEvent(
    override val tick: Int,
    val bpm: Int,
) : RenderEvent
