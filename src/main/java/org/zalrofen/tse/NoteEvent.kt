package org.zalrofen.tse

/**
 * The tick comes from RenderEvent. As a data class, notes with equal fields compare equal.
 */
data class NoteEvent(
    override val tick: Int,
    val lane: Int,
    val isCn: Boolean,
    val isMss: Boolean,
    val cnLength: Int
) : RenderEvent
