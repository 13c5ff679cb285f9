/*
 * True only when n is strictly greater than zero; zero gives false.
 */
package org.zalrofen.tse

fun isPositive(n: Int): Boolean {
    return n > 0
}
