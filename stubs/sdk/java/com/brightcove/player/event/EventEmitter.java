// Stand-in for the Brightcove Player SDK's EventEmitter (com.brightcove.player.event): the named
// events of one video view, handed to the listeners registered for them.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventEmitter {
    private final Map<String, List<Runnable>> listeners = new HashMap<>();

    /**
     * Listeners here are Runnables that get no Event, unlike the SDK's EventListener.
     */
    public void on(String eventType, Runnable listener) {
        listeners.computeIfAbsent(eventType, k -> new ArrayList<>()).add(listener);
    }

    public void emit(String eventType) {
        List<Runnable> list = listeners.get(eventType);
        if (list != null) for (Runnable listener : new ArrayList<>(list)) listener.run();
    }
}
