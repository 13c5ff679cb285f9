package org.zalrofen.tse

/**
 * Event that happens at a given tick.
 */
interface RenderEvent {
    /**
     * Time of the event, counted in ticks rather than milliseconds.
     */
    val tick: Int
}
