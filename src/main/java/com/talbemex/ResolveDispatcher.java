/*
 * Runs payload resolution off the calling thread. resolve asks the factory for a resolver, wraps
 * it with the payload and callback in a ResolveTask, and hands the task to an executor. The task
 * checks in a fixed order: unsupported symbology, then local content, then an insecure resolver,
 * then a network request. Each path reports through the callback. Failed network responses are
 * mapped from their HTTP status and body text to a ResolveError.
 */
package com.talbemex;

import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.resolver.ResolvedContent;
import com.talbemex.dms.resolver.ResolvedContentException;
import com.talbemex.dms.resolver.Resolver;

import java.util.concurrent.ExecutorService;

public class ResolveDispatcher {

    static class ResolveTask implements Runnable {
        final PayloadResolver resolver;
        final Payload payload;
        final ResolveCallback callback;

        ResolveTask(PayloadResolver resolver, Payload payload, ResolveCallback callback) {
            this.resolver = resolver;
            this.payload = payload;
            this.callback = callback;
        }

        @Override
        public void run() {
            // check for unsupported symbology
            if (!PayloadUtils.isSupportedSymbology(payload)) {
                callback.onError(payload, Resolver.ResolveError.Error_Unsupported_Symbology);
                return;
            }

            // if it can be resolved locally, do so
            if (PayloadUtils.hasLocalContent(payload)) {
                ResolvedContent content = PayloadUtils.getLocalContent(payload);

                // A null local result is reported as an invalid response instead of being passed
                // on.
                if (content != null) {
                    callback.onPayloadResolved(content);
                } else {
                    callback.onError(payload, Resolver.ResolveError.Error_Invalid_Response);
                }

                // Returning here means a payload with local content never reaches the network.
                return;
            }

            // make sure that https is specified for requests over the network
            if (!resolver.isSecure()) {
                callback.onError(payload, Resolver.ResolveError.Error_Unsupported_Resolver);
                return;
            }

            // request content from resolver service
            try {
                // Resolution runs on the executor thread, so a slow network call blocks only that
                // worker.
                ResolveResponse response = resolver.resolve(payload);

                // On success the content is cast to ResolvedContent, which matches what
                // CpmResolver builds for a success status.
                if (HttpResponse.isSuccessCode(response.getStatus())) {
                    callback.onPayloadResolved((ResolvedContent)response.getContent());
                } else {
                    Resolver.ResolveError error = ResolveDispatcher.toResolveError(response);
                    callback.onError(payload, error);
                }
            } catch (ResolvedContentException e) {
                callback.onError(payload, Resolver.ResolveError.Error_Invalid_Response);
            } catch (Exception e) {
                callback.onError(payload, Resolver.ResolveError.Error_Network);
            }
        }
    }

    // called on whichever thread completed work
    public interface ResolveCallback {
        void onPayloadResolved(ResolvedContent content);
        void onError(Payload payload, Resolver.ResolveError error);
    }

    private final ExecutorService executor;
    private final ResolverFactory resolverFactory;

    public ResolveDispatcher(ResolverFactory resolverFactory) {
        // By default, tasks run on the shared executor from the BackgroundExecutor singleton.
        this(resolverFactory, BackgroundExecutor.getInstance().getExecutor());
    }

    public void resolve(Payload payload, ResolveCallback callback) {
        // Each call gets its own resolver; with ResolverFactory, that is a new CpmResolver every
        // time.
        PayloadResolver payloadResolver = resolverFactory.createResolver(payload);
        ResolveTask task = new ResolveTask(payloadResolver, payload, callback);

        executor.execute(task);
    }

    public ResolveDispatcher(ResolverFactory resolverFactory, ExecutorService executor) {
        this.executor = executor;
        this.resolverFactory = resolverFactory;
    }

    /**
     * Status 400 with "Could not decrypt DSIN" in the body gives Error_Secure_Watermark_Failure,
     * and any other 400 gives Error_Invalid_Response. Status 401 gives Error_Invalid_License_Key,
     * and anything else, such as 500, gives Error_Network.
     */
    private static Resolver.ResolveError toResolveError(ResolveResponse response) {
        // The cast holds for CpmResolver, whose non-success branch stores the raw response
        // content.
        String errorStr = (String)response.getContent();
        int status = response.getStatus();

        switch (status) {
            case 400:
                if (errorStr.contains("Could not decrypt DSIN")) {
                    return Resolver.ResolveError.Error_Secure_Watermark_Failure;
                }
                return Resolver.ResolveError.Error_Invalid_Response;
            case 401:
                return Resolver.ResolveError.Error_Invalid_License_Key;
            default:
                return Resolver.ResolveError.Error_Network;
        }
    }

}
