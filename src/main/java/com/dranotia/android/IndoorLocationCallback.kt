package com.dranotia.android

interface IndoorLocationCallback {

    /**
     * On receive event callback with [MistEvent] instance (so that you can know which type of events has synchronised and use it in your application)
     */

    fun onReceiveEvent(event: MistEvent) {

    }

}
