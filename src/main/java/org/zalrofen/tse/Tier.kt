/*
 * Pairs a display name with its ChartUI list, and compares tiers by value.
 */
package org.zalrofen.tse

data class Tier(val name: String, val charts: List<ChartUI>)
