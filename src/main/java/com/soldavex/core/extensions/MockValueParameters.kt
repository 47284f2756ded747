/*
 * Holds per-type mock default values and a list item count, each overridable.
 */
package com.soldavex.core.extensions

data class MockValueParameters(
    val stringMockVal:String = "Test String",
    val intMockVal:Int = -1,
    val floatMockVal:Float = -1.0f,
    val booleanVal:Boolean = false,
    val listItemAmount:Int = 1
)
