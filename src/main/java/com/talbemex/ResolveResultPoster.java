/*
 * Delivers resolve results and errors to a ResolveListener on the main thread. postResult and
 * postError can be called from any thread. They wrap the data in a message for a handler bound to
 * the main looper, which unwraps it and calls the listener only while the poster is active. Since
 * active starts false, resume must be called before anything reaches the listener. Messages
 * handled while paused are dropped, not kept for later.
 */
package com.talbemex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.resolver.ResolveListener;
import com.talbemex.dms.resolver.ResolvedContent;
import com.talbemex.dms.resolver.Resolver;

import java.lang.ref.WeakReference;

public class ResolveResultPoster {

    private static final int MSG_RESULT = 1;
    private static final int MSG_ERROR = 2;

    private final ResolveListener listener;
    private final MainThreadHandler handler = new MainThreadHandler(this);
    /**
     * Written by pause and resume and read in handleMessage; it starts false, so nothing is
     * delivered until resume.
     */
    private boolean active;

    public ResolveResultPoster(ResolveListener listener) {
        this.listener = listener;
    }

    public void pause() {
        active = false;
    }

    /** Creates a message & queues it on the UI thread's message queue. */
    public void postError(Payload payload, Resolver.ResolveError error) {
        // The payload and the error travel together in one object because a message carries a
        // single obj.
        PendingError pendingError = new PendingError(payload, error);
        handler.obtainMessage(MSG_ERROR, pendingError).sendToTarget();
    }

    /** Creates a message & queues it on the UI thread's message queue. */
    public void postResult(ResolvedContent result) {
        handler.obtainMessage(MSG_RESULT, result).sendToTarget();
    }

    public void resume() {
        active = true;
    }

    private static class PendingError {
        final Payload payload;
        final Resolver.ResolveError error;

        PendingError(Payload payload, Resolver.ResolveError error) {
            this.payload = payload;
            this.error = error;
        }
    }

    /**
     * The handler holds its poster only weakly, so a queued message does not keep the poster and
     * its listener alive. Once the poster is collected, messages are ignored.
     */
    private static class MainThreadHandler extends Handler {
        private final WeakReference owner;

        MainThreadHandler(ResolveResultPoster callback) {
            // Binding to the main looper makes handleMessage run on the UI thread, whichever
            // thread posted the message.
            super(Looper.getMainLooper());
            owner = new WeakReference(callback);
        }

        /** Processes a message on the main thread to report to the app. */
        @Override
        public void handleMessage(Message msg) {
            ResolveResultPoster callback = (ResolveResultPoster)owner.get();

            if (callback != null) {
                switch (msg.what) {
                    case MSG_RESULT: {
                        ResolvedContent content = null;

                        try {
                            // The cast fails only if obj is not a ResolvedContent. The failure is
                            // printed and content stays null, so nothing is delivered.
                            content = (ResolvedContent)msg.obj;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A result that arrives while the poster is paused is discarded.
                        if (content != null && callback.active) {
                            callback.listener.onPayloadResolved(content);
                        }

                        break;
                    }
                    case MSG_ERROR: {
                        PendingError error = null;

                        try {
                            error = (PendingError)msg.obj;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // An error that arrives while the poster is paused is discarded, the same
                        // way as a result.
                        if (error != null && callback.active) {
                            callback.listener.onError(error.payload, error.error);
                        }

                        break;
                    }
                    default: {
                        super.dispatchMessage(msg);
                    }
                }
            }
        }
    }

}
