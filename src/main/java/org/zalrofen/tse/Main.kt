/*
 * Declares a stateless singleton that kotlinx.serialization can serialize.
 */
package org.zalrofen.tse

import kotlinx.serialization.Serializable

@Serializable
object Main
