/*
 * A render event that carries only its tick; equal ticks compare equal.
 */
package org.zalrofen.tse

data class EndOfChartEvent(override val tick: Int) : RenderEvent
