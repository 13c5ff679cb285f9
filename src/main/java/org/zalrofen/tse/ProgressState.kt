/*
 * Lists the four stages a loading operation can be in.
 */
package org.zalrofen.tse

enum class ProgressState {
    NONE,
    LOADING,
    SUCCESS,
    ERROR
}
