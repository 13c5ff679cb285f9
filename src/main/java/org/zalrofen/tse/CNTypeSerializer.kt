/*
 * Maps CNType to and from a plain integer, which is its enum ordinal, for kotlinx.serialization.
 * Reordering the CNType entries changes which integer means which kind.
 */
package org.zalrofen.tse

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CNTypeSerializer : KSerializer<CNType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(CNTypeSerializer::class.java.name, PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: CNType) {
        encoder.encodeInt(value.ordinal)
    }

    override fun deserialize(decoder: Decoder): CNType {
        // An ordinal outside the entries range makes the list lookup throw
        // IndexOutOfBoundsException.
        val ordinal = decoder.decodeInt()
        return CNType.entries[ordinal]
    }
}
