/*
 * Pairs a parsed chart header with its list of render events.
 */
package org.zalrofen.tse

data class ChartData(
    val header: ChartHeader,
    val events: List<RenderEvent>,
)
