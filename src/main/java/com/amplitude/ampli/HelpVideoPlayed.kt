package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* Is triggered when a HC resource video is played
*
*
*  Properties:
* %0    toolId !!! Corresponds with the toolId field from ProfilesVideo
* %1    videoName !!! Name of the video. This can be the video title visible by the learner
* %2    videoId Corresponds with the id field from ProfilesVideo
*
 */
class HelpVideoPlayed private constructor() : BaseEvent() {

    /**
     * The event type string is set in the primary constructor's init block, so every secondary
     * constructor inherits it; renaming it splits this event's history into two types.
     */
    init {
        eventType = "Help_Video_Played"
    }

    /**
     * Is triggered when a HC resource video is played
     *
     *
     *  Properties:
     * %0    toolId !!! Corresponds with the toolId field from ProfilesVideo
     * %1    videoName !!! Name of the video. This can be the video title visible by the learner
     * %2    videoId Corresponds with the id field from ProfilesVideo
     *
     */
    constructor(
        toolId: String,
        videoName: String,
        videoId: String? = null,
    ) : this() {
        // listOfNotNull drops the video_id pair when videoId is null, so the key is absent rather
        // than present with a null value. Example: HelpVideoPlayed("t1", "Intro") yields only
        // tool_id and video_name.
        eventProperties = listOfNotNull(
            "tool_id" to toolId,
            videoId?.let { "video_id" to it },
            "video_name" to videoName,
        ).toMap().toMutableMap()
    }
}
