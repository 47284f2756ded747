package com.soldavex.core.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Runs [actions] on the current value and then re-sets the value, so all the observers are notified even if the
 * value itself did not change. This is to be used when a new action is coming in and we want to make the observers react
 * to it. The current value, which may be null, is passed to [actions].
 *
 * Specific use case here is navigation. Basically proxying an action to navigate.
 * */
fun <T> MutableLiveData<T>.mutation(actions:(T?.() -> Unit)) {
    // The actions run before the re-set, so any changes they make to the value are what observers
    // receive.
    actions(value)
    try {
        // this is the trick that forces an update
        value = value
    } catch (e: IllegalStateException) {
        // setting the value is not allowed off the main thread, so post it instead
        postValue(value)
    }
}
