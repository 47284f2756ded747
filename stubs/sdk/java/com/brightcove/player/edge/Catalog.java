// Stand-in for the Brightcove Player SDK's Catalog (com.brightcove.player.edge): looks a video up
// with the Playback API (GET {base}/playback/v1/accounts/{account}/videos/{id}, policy key in the
// BCOV-Policy header) at the base URL of the system property brightcove.playbackUrl (default: the
// local backend), and answers its VideoListener on OkHttp's thread.
package com.brightcove.player.edge;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Catalog {
    public static final String BASE_URL_PROPERTY = "brightcove.playbackUrl";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String account;
    private final String policy;

    private Catalog(String account, String policy) {
        this.account = account;
        this.policy = policy;
    }

    public static class Builder {
        private final String account;
        private String policy = "";

        /** The emitter belongs to the view the video is for; this stand-in's catalog sends it no events. */
        public Builder(EventEmitter eventEmitter, String account) {
            this.account = account;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Catalog build() {
            return new Catalog(account, policy);
        }
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        // The base URL comes from the brightcove.playbackUrl system property and defaults to a
        // local backend, whereas the SDK's Catalog sends its look-ups to Brightcove's own Playback
        // API host.
        HttpUrl url = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080")).newBuilder()
                .addPathSegments("playback/v1/accounts").addPathSegment(account)
                .addPathSegment("videos").addPathSegment(videoId).build();
        Request request = new Request.Builder().url(url).header("BCOV-Policy", policy).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(Collections.singletonList(new CatalogError("NETWORK_ERROR: " + e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                List<CatalogError> errors = new ArrayList<>();
                try (Response r = response) {
                    String body = r.body().string();
                    if (r.isSuccessful()) {
                        Video video = toVideo(new JSONObject(body));
                        if (video != null) {
                            listener.onVideo(video);
                            return;
                        }
                        errors.add(new CatalogError("VIDEO_NOT_PLAYABLE"));
                    } else {
                        JSONArray array = new JSONArray(body);
                        for (int i = 0; i < array.length(); i++) {
                            errors.add(new CatalogError(array.getJSONObject(i).getString("error_code")));
                        }
                    }
                } catch (JSONException e) {
                    errors.add(new CatalogError("HTTP " + response.code() + ": " + e.getMessage()));
                }
                if (errors.isEmpty()) errors.add(new CatalogError("HTTP " + response.code()));
                listener.onError(errors);
            }
        });
    }

    /** The video with its poster and first media source, or null when it has no source. */
    private static Video toVideo(JSONObject json) throws JSONException {
        JSONArray sources = json.optJSONArray("sources");
        for (int i = 0; sources != null && i < sources.length(); i++) {
            String src = sources.getJSONObject(i).optString("src");
            if (!src.isEmpty()) {
                URI poster = json.isNull("poster") ? null : URI.create(json.getString("poster"));
                return new Video(poster, src);
            }
        }
        return null;
    }
}
