/*
 * Render event that marks a bar line at its tick position.
 */
package org.zalrofen.tse

data class BarLineEvent(override val tick: Int) : RenderEvent
