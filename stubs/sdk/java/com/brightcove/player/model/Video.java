// Stand-in for the Brightcove Player SDK's Video (com.brightcove.player.model): a video found by
// the Catalog, with its poster image and the address of its media.
package com.brightcove.player.model;

import java.net.URI;

public class Video {
    private final URI posterImage;
    private final String sourceUrl;

    public Video(URI posterImage, String sourceUrl) {
        this.posterImage = posterImage;
        this.sourceUrl = sourceUrl;
    }

    /** The poster image, or null when the video has none. */
    public URI getPosterImage() {
        return posterImage;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
