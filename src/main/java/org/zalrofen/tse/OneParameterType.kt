/*
 * Builds a ParameterizedType by hand from a Kotlin class and one type argument, with no owner
 * type, so ResponseConverter can ask Retrofit for Base<Arg>.
 */
package org.zalrofen.tse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KClass

class OneParameterType(private val baseType: KClass<*>, private val genericType: Type) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(genericType)
    }

    override fun getRawType(): Class<*> {
        return baseType.java
    }

    override fun getOwnerType(): Nothing? {
        return null
    }
}
