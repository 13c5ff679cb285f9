/*
 * Header values for a chart, with feature flags packed into bits.
 */
package org.zalrofen.tse

data class ChartHeader(
    val totalTicks: Int,
    val noteCount: Int,
    val bpmInitial: Int,
    val eventCount: Int,
    val flags: Int,
) {
    /**
     * The infix and binds tighter than !=, so the bit is masked first. For example, flags 0x06
     * gives hasCn and isHcn true and hasMss false.
     */
    val hasMss: Boolean get() = flags and 0x01 != 0
    val hasCn: Boolean get() = flags and 0x02 != 0
    val isHcn: Boolean get() = flags and 0x04 != 0
}
