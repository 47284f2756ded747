package com.soldavex.core.extensions

/**
 * Like mapNotNull, this is a safe way to cast from a List<*> to a List<T>
 *
 * We iterate through each element of the list and check the element is of the defined type T. If all elements are, we know
 * that the elements are all of type T and we can safely cast the List<*> to a List<T>. Otherwise null is returned.
 *
 * This is basically the same as if this[0] is T, cast the whole list to List<T>, except this is resilient to empty lists. For example, if
 * we try to cast an empty list that was supposed to be List<Int> as a List<Int>, if it is checked if this[0] is Int, it will throw an error
 * because index 0 doesnt exist on this list. If we use this method, an empty list is simply cast. We are still checking all the
 * elements of the input list.
 */
inline fun <reified T:Any> List<*>.asListOfType(): List<T>? {
    // An empty list passes the all check, so it casts to any List<T>. A single null element fails
    // the check because T is non-null.
    return if (all { it is T }) @Suppress("UNCHECKED_CAST") this as List<T> else null
}

/**
 * Behaves like indexOfFirst, but returns null instead of -1 if the condition is never met
 */
fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    // -1 is only a sentinel here. The loop breaks on the first match, so a later match never
    // replaces it.
    var index = -1
    var current = 0
    for (item in this) {
        if (predicate.invoke(item)) {
            index = current
            break
        }
        current++
    }
    return index.takeIf { it != -1 }
}
