/*
 * Builds instances filled with fixed mock values by reflection. `autoMockClass` calls the first
 * constructor it finds and fills every parameter through `getMockData`. `getMockData` picks a
 * value by type: enums, scalars, lists and maps, or a nested class through recursion. A type it
 * cannot classify makes it throw `IllegalStateException`.
 */
package com.soldavex.core.extensions

import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.isSubtypeOf
import kotlin.reflect.typeOf

inline fun <reified T : Any> autoMockClass(
    mockValueParams: MockValueParameters = MockValueParameters()
): T {
    // `typeOf<T>()` keeps the generic arguments, such as `List<String>`, which `T::class` alone
    // loses. The cast is unchecked.
    return autoMockClass(T::class, mockValueParams, typeOf<T>()) as T
}

fun autoMockClass(
    clazz: KClass<*>,
    mockValueParams: MockValueParameters,
    kType: KType
): Any? {

    // Interfaces report no constructors, so for example `autoMockClass<List<Int>>()` takes the
    // fallback branch.
    val ctor = clazz.constructors.firstOrNull()
    if (ctor != null) {
        val argsWithMockValues = HashMap<KParameter, Any?>()
        ctor.parameters.forEach { param ->
            argsWithMockValues[param] = getMockData(param.type, mockValueParams)
        }
        // Every parameter gets a value, so Kotlin default values are never used and nullable
        // parameters receive mock values rather than null.
        return ctor.callBy(argsWithMockValues)
    } else {
        return getMockData(kType, mockValueParams)
    }

}

/**
 * Enums are checked before the `when`, and get their first declared constant.
 */
private fun getMockData(param: KType, mockValueParams: MockValueParameters): Any? {
    val clazz = getClassFromKType(param)
    if (clazz.isSubclassOf(Enum::class)) {
        return getEnumValue(clazz.java.name)
    }

    // Testing against nullable types matches both `T` and `T?`. Long and Double reuse the int and
    // float values: an `intMockVal` of 7 gives a Long of 7L.
    return when {
        param.isSubtypeOf(Boolean::class.createType(nullable = true)) -> mockValueParams.booleanVal
        param.isSubtypeOf(String::class.createType(nullable = true)) -> mockValueParams.stringMockVal
        param.isSubtypeOf(Int::class.createType(nullable = true)) -> mockValueParams.intMockVal
        param.isSubtypeOf(Long::class.createType(nullable = true)) -> mockValueParams.intMockVal.toLong()
        param.isSubtypeOf(Float::class.createType(nullable = true)) -> mockValueParams.floatMockVal
        param.isSubtypeOf(Double::class.createType(nullable = true)) -> mockValueParams.floatMockVal.toDouble()
        param.isSubtypeOf(List::class.createType(listOf(KTypeProjection.STAR), nullable = true)) -> getMockFromListKType(param, mockValueParams)
        param.isSubtypeOf(Map::class.createType(listOf(KTypeProjection.STAR, KTypeProjection.STAR), nullable = true)) -> getMockFromMapType(param, mockValueParams)
        // Reached for types that match no case above and have no constructor, such as an unlisted
        // interface.
        clazz.constructors.isEmpty() -> throw IllegalStateException("Couldn't set mock values for class $param")
        else -> autoMockClass(getClassFromKType(param), mockValueParams, param)
    }
}

/**
 * Returns a map with exactly one entry, built from mock values for the key type and the value
 * type.
 */
private fun getMockFromMapType(param: KType, mockValueParams: MockValueParameters): Any {
    val keyKType = param.arguments.first().type
    val valueKType = param.arguments.last().type

    // A star projection such as `Map<*, *>` has a null type, which ends up here.
    if (keyKType == null || valueKType == null) {
        throw IllegalStateException("Couldn't find mapType of $param")
    }

    val key = getMockData(keyKType, mockValueParams)
    val value = getMockData(valueKType, mockValueParams)

    return hashMapOf(key to value)
}


/**
 * The element is built only once, so the list holds the same instance `listItemAmount` times. A
 * count of 0 or less gives an empty list.
 */
private fun getMockFromListKType(param: KType, mockValueParams: MockValueParameters): Any {
    val listTypeKType = param.arguments.last().type

    if (listTypeKType == null) {
        throw IllegalStateException("Couldn't find listType of $param")
    }

    val mockData = getMockData(listTypeKType, mockValueParams)
    val returnVal = mutableListOf<Any?>()

    for (i in 0 until mockValueParams.listItemAmount) {
        returnVal.add(mockData)
    }

    return returnVal
}

private fun getClassFromKType(param: KType): KClass<*> {
    // Type parameters, such as the `T` in a generic class's field, are not `KClass` instances and
    // throw here.
    if (param.classifier !is KClass<*>) {
        throw IllegalStateException("Couldn't set mock values for class $param")
    }

    return param.classifier as KClass<*>
}

@Suppress("UNCHECKED_CAST")
private fun getEnumValue(enumName: String): Any? {
    // Loads the enum class by its JVM name and returns its first constant.
    return (Class.forName(enumName).enumConstants as Array<Enum<*>>).first()
}
