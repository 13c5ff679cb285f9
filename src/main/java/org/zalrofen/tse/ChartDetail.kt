/*
 * Serializable record that carries only a chart's integer identifier.
 */
package org.zalrofen.tse

import kotlinx.serialization.Serializable

@Serializable
data class ChartDetail(
    val chartId: Int
)
