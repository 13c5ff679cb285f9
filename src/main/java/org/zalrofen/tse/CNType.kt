/*
 * Lists three charge-note kinds, each with a short label for display.
 */
package org.zalrofen.tse

enum class CNType(val displayName: String) {
    NO_CHARGE_NOTES("NONE"),
    REGULAR_CHARGE_NOTES("CN"),
    HELL_CHARGE_NOTES("HCN")
}
