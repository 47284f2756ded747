/*
 * Typed get and put extensions on SharedPreferences that pick the matching typed getter or putter
 * from the reified type argument's class. Being inline and reified, the type is known at each call
 * site, so a call like get(key, "") reads via getString.
 */
@file:JvmName("SharedPrefUtilsKt")

package com.dranotia.android.utils

import android.content.SharedPreferences

inline fun <reified T> SharedPreferences.get(key: String, defaultValue: T): T {
    return when (T::class) {
        Boolean::class -> {
            this.getBoolean(key, defaultValue as Boolean) as T
        }

        Float::class -> {
            this.getFloat(key, defaultValue as Float) as T
        }

        Int::class -> {
            this.getInt(key, defaultValue as Int) as T
        }

        Long::class -> {
            this.getLong(key, defaultValue as Long) as T
        }

        String::class -> {
            this.getString(key, defaultValue as String) as T
        }

        else -> {
            // Any other type is read as a string set only when the default is a Set; otherwise the
            // default comes back without reading storage, so a Double default of 1.5 returns 1.5.
            if (defaultValue is Set<*>) {
                @Suppress("UNCHECKED_CAST")
                this.getStringSet(key, defaultValue as Set<String>?) as T
            } else {
                defaultValue
            }
        }
    }
}

inline fun <reified T> SharedPreferences.put(key: String, value: T) {
    val editor = edit()
    when (T::class) {
        Boolean::class -> {
            editor.putBoolean(key, value as Boolean)
        }

        Float::class -> {
            editor.putFloat(key, value as Float)
        }

        Int::class -> {
            editor.putInt(key, value as Int)
        }

        Long::class -> {
            editor.putLong(key, value as Long)
        }

        String::class -> {
            editor.putString(key, value as String)
        }

        else -> {
            // A value of any other type that is not a Set writes nothing, yet the empty edit is
            // still applied below.
            if (value is Set<*>) {
                @Suppress("UNCHECKED_CAST")
                editor.putStringSet(key, value as Set<String>)
            }
        }
    }
    // apply updates the in-memory values at once and writes to disk asynchronously.
    editor.apply()
}
