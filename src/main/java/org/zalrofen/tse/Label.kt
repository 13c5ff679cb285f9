/*
 * Pairs a label string with the LabelOffset that places it horizontally.
 */
package org.zalrofen.tse

data class Label(val label: String, val offsetX: LabelOffset)
