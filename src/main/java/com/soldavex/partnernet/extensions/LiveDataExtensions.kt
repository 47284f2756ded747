/*
 * Seeds a MutableLiveData with a value in one expression; setValue requires the main thread.
 */
package com.soldavex.partnernet.extensions

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.default(initialValue: T) =
   apply { setValue(initialValue) }
