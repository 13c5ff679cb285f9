/*
 * Lists three horizontal placements for a label: none, left or right.
 */
package org.zalrofen.tse

enum class LabelOffset {
    NONE,
    LEFT,
    RIGHT
}
