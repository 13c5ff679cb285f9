/*
 * Defines DB_VERSION_4 as the compile-time constant 4.
 */
package org.zalrofen.tse

const val DB_VERSION_4 = 4
