/*
 * Serializable navigation argument naming the chart to render by its repository id.
 */
package org.zalrofen.tse

import kotlinx.serialization.Serializable

@Serializable
data class ChartRenderRoute(val chartId: Int)
