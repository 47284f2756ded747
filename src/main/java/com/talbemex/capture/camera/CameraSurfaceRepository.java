package com.talbemex.capture.camera;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Tracks which camera view owns the camera: the front of activeViews is the view currently
 * previewing, and helperStack holds helpers registered before any view existed.
 */
public class CameraSurfaceRepository {
    private static CameraSurfaceRepository instance;
    private final Deque<CameraHelper> helperStack = new ArrayDeque<>();
    private final Deque<CameraSurfaceView> activeViews = new ArrayDeque<>();
    /**
     * Weak keys let a discarded view drop out of the map without an explicit remove.
     */
    private final WeakHashMap<CameraSurfaceView, CameraHelper> helperByView = new WeakHashMap<>();

    /**
     * Lazily created with no locking, so first use is expected from a single thread.
     */
    static CameraSurfaceRepository getInstance() {
        if (instance == null)
            instance = new CameraSurfaceRepository();
        return instance;
    }

    private CameraSurfaceRepository() {

    }

    private void attachHelper(CameraSurfaceView view) {
        CameraHelper helper = getHelper(view);
        if (helper != null)
            helper.setSurfaceView(view);
    }

    /**
     * Associates a helper with a view. Without a view, the helper is queued until a view asks for one.
     *
     * @param helper The CameraHelper we will use to interact with CameraWrapperBase
     * @param view   The CameraSurfaceView being registered
     */
    void register(CameraHelper helper, CameraSurfaceView view) {
        // A null view queues the helper; the next view that asks for a helper takes the most
        // recently queued one.
        if (view == null)
            helperStack.push(helper);
        else helperByView.put(view, helper);

    }

    /**
     * Called when the surface of a CameraSurfaceView is destroyed.
     *
     * @param view The CameraSurfaceView being removed
     */
    void removeSurface(CameraSurfaceView view) {
        logActiveSurfaces();
        view.stopPreviewIfNeeded();

        // Only the front view owns the camera, so only its removal releases the surface and
        // discards its helper.
        CameraSurfaceView activeView = activeViews.peek();
        if (activeView != null && activeView.equals(view)) {
            Objects.toString(activeView);
            activeView.releaseSurface();
            activeViews.remove(activeView);
            CameraHelper helper = helperByView.remove(activeView);
            helperStack.remove(helper);
        }
        // A destroyed view that was not on top is still dropped from the stack, and whichever view
        // is now on top gets its helper re-attached and its preview restarted.
        if (!activeViews.isEmpty()) {
            activeViews.remove(view);
            activeView = activeViews.peek();
            if (activeView != null) {
                Objects.toString(activeView);
                attachHelper(activeView);
                activeView.startPreviewIfNeeded();
            }
        }
        logActiveSurfaces();
    }

    /**
     * Called when a CameraSurfaceView is created, to bind its helper.
     *
     * @param view The Camera Surface that is now active/added
     */
    void attachSurface(CameraSurfaceView view) {
        attachHelper(view);
    }

    /**
     * Returns the helper associated with the view, taking a queued helper if none is associated yet.
     *
     * @param view The CameraSurfaceView you want the associated helper for.
     * @return The associated CameraHelper.
     */
    CameraHelper getHelper(CameraSurfaceView view) {
        CameraHelper helper = helperByView.get(view);
        // An unbound view claims the newest queued helper and keeps it from then on; with nothing
        // queued this returns null.
        if (helper == null && helperStack.peek() != null) {
            helper = helperStack.remove();
            helperByView.put(view, helper);
        }
        return helper;
    }

    void activateSurface(CameraSurfaceView view) {

        logActiveSurfaces();
        // The first view simply becomes active; there is no previous owner to stop.
        if (activeViews.isEmpty()) {
            activeViews.push(view);
        } else {
            CameraSurfaceView activeView = activeViews.peek();
            // Re-activating the view already on top does nothing to the stack, so its preview is
            // not stopped and restarted.
            if (activeView != null && !view.equals(activeView)) {
                activeView.stopPreviewIfNeeded();
                activeViews.remove(view); // remove the new view from the stack so that it can be repositioned at top
                activeViews.push(view);

            }

        }
        attachHelper(view);
        view.startPreviewIfNeeded();
        logActiveSurfaces();

    }

    /**
     * Drops the helper from the queue and unbinds and releases every view bound to it, going
     * through the iterator so the map can be changed while walking it.
     */
    void removeHelper(CameraHelper helper) {
        helperStack.remove(helper);
        for (Iterator<Map.Entry<CameraSurfaceView, CameraHelper>> iterator
             = helperByView.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<CameraSurfaceView, CameraHelper> entry = iterator.next();
            // Values are never null here because register and getHelper only store helpers they
            // were given or took from the queue.
            if (entry.getValue().equals(helper)) {
                CameraSurfaceView view = entry.getKey();
                activeViews.remove(view);
                view.releaseSurface();
                iterator.remove();
            }
        }

    }

    private void logActiveSurfaces() {
        String line = "Surf: active surfaces: ";
        StringBuilder builder = new StringBuilder(line);
        if (activeViews.isEmpty())
            builder.append("none");
        else {
            for (CameraSurfaceView view : activeViews) {
                builder.append("\n\t").append(view);
            }
        }
        String logLine = "Surf: " + builder.toString();
        Log.i("CameraSurfaceRepository", logLine);
    }

}
