/*
 * Looks up metadata for a given key from a remote API, authenticating with an API key from the
 * request config and asking only for the configured fields. Results are memoized in one LRU cache
 * of 32 entries. The cache is static, so every instance shares it, and it is keyed by the full
 * request URI (account, key and fields). Both parsed successes and HTTP failures are cached.
 * Network exceptions are returned without caching, so a later call retries.
 */
package com.talbemex.dms.internal.readers.imagereader;

import android.net.Uri;
import android.util.LruCache;

import com.talbemex.HttpClient;
import com.talbemex.HttpRequest;
import com.talbemex.HttpResponse;
import com.talbemex.IlluminateRequest;

import java.io.IOException;

class MetadataClient {

    public static MetadataClient create(IlluminateRequest cpm) {
        return new MetadataClient(new HttpClient(), cpm);
    }

    /**
     * A cache hit returns the same MetadataResult object without a request, including a cached
     * HTTP failure.
     */
    public MetadataResult fetch(String cpm) {
        final Uri uri = buildUri(cpm);
        final MetadataResult cacheMetadatastatus = (MetadataResult) cache.get(uri);
        if(cacheMetadatastatus != null) {
            return cacheMetadatastatus;
        }
        HttpRequest request = new HttpRequest.HttpRequestBuilder()
            .setUrl(uri)
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", "ApiKey " + config.getAccessKey())
            .build();
        request.toString();
        try {
            HttpResponse response = httpClient.execute(request);
            response.toString();
            if (response.isSuccess()) {
                final MetadataResult  metadataResult = MetadataResult.fromJson(cpm, config.getFields(), response.getContent());
                cache.put(uri, metadataResult);
                return metadataResult;
            } else {
                final MetadataResult metadataResult = MetadataResult.failure(cpm, response.getStatus(), response.getContent());
                cache.put(uri, metadataResult);
                return metadataResult;

            }
        } catch (IOException ex) {
            // Status 1 marks a transport failure rather than an HTTP code. This result is not
            // cached.
            return MetadataResult.failure(cpm, 1, ex.getMessage());
        }
    }


    private final HttpClient httpClient;
    private final IlluminateRequest config;
    private final Uri baseUri;
    private final String fields;
    private static LruCache cache = new LruCache(32);

    private MetadataClient(HttpClient httpClient, IlluminateRequest config) {
        this.httpClient = httpClient;
        this.config = config;
        this.baseUri = Uri.parse("https://" + config.getContext().getMetadataHost() + "/api/v1/metadata");
        // Joins the fields with ", " and strips the trailing separator, so ["a","b"] gives "a, b".
        // An empty collection leaves "", because the length check skips trimming.
        StringBuilder fields = new StringBuilder();
        config.getFields().forEach((field) -> {
            fields.append(field).append(", ");
        });
        if (fields.length() >= 2){
            fields.setLength(fields.length() - 2);
        }
        this.fields = fields.toString();
    }

    /**
     * Only the first account from getAccounts is used. The account and the key are appended as
     * already-encoded segments, so they are inserted as given rather than percent-encoded, while
     * the fields query value is encoded by the builder.
     */
    private Uri buildUri(String cpm){
        return baseUri.buildUpon()
            .appendEncodedPath((String) config.getAccounts().stream().findFirst().orElse(null))
            .appendEncodedPath(cpm)
            .appendQueryParameter("fields", fields)
            .build();
    }
}
