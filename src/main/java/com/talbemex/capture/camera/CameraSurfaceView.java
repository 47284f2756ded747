/*
 * A camera preview view that registers with the surface repository singleton when constructed,
 * makes itself its own surface texture listener, and forwards each texture event to one optional
 * external listener after its own handling. When the texture becomes available and preview can
 * start, it points the camera wrapper at the texture and activates itself in the repository, which
 * stops the previous top view and moves this one to the top. On destruction it asks the repository
 * to remove it before the superclass and the external listener see the event.
 */
package com.talbemex.capture.camera;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import com.talbemex.KbManager;

/**
 * Camera preview view that registers with CameraSurfaceRepository and forwards surface events
 * to an optional external listener.
 */
public class CameraSurfaceView extends CameraTextureView2 implements TextureView.SurfaceTextureListener {

    private TextureView.SurfaceTextureListener externalListener;

    @Override
    public RectF getVisibleRegion() {
        return super.getVisibleRegion();
    }

    @Override
    public boolean isCameraRunning() {
        return super.isCameraRunning();

    }

    @Override
    public synchronized boolean startCamera() {
        return super.startCamera();
    }

    /**
     * Every constructor ends with register(), so each instance is bound to a helper and receives
     * its own texture events.
     */
    public CameraSurfaceView(Context context) {
        super(context);
        register();
    }
    @Deprecated
    public CameraSurfaceView(Context context, AttributeSet attrs, boolean onlyToBeUsedFromXML) {
        super(context, attrs);
        register();
    }
    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        register();
    }

    private void register() {
        KbManager.getInstance();
        // Takes the helper already mapped to this view, or pulls one queued in the repository
        // without a view.
        CameraSurfaceRepository.getInstance().attachSurface(this);
        // Other code subscribes through addSurfaceTextureListener instead, so this view keeps
        // seeing every event first.
        super.setSurfaceTextureListener(this);
    }

    @Override
    public synchronized void stopCamera() {
        super.stopCamera();
    }
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (needsRelayout) {
            // restart the camera when shown again, stop it when hidden
            if (visibility == VISIBLE) {
                if (!previewRunning) {
                    clearSurface();
                    startCamera();
                }
            }
            else if (previewRunning) {
                stopCamera();
            }
        }
    }

    /**
     * Keeps a single listener; a later call replaces the earlier one, and null stops forwarding.
     */
    public void addSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        externalListener = listener;
    }

    /**
     * Posts onSurfaceTextureAvailable again if the surface is already available.
     *
     * @return true if the surface is available
     */
    public boolean notifySurfaceTextureAvailable() {

        if (isAvailable())
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
                }
            });
        return isAvailable();
    }


    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
        // When preview cannot start yet, the same surface and size go to scheduleSurfaceAvailable,
        // and neither the wrapper, the repository nor the external listener hears of the event
        // now.
        if (!canStartPreview(surface)) {
            Log.e("CameraSurfaceView", "Surf: Surface available but camera not ready yet");
            scheduleSurfaceAvailable(this, surface, width, height);
        }
        else {
            initializeSurface();
            surfaceTexture = surface;
            final CameraWrapperBase wrapper = CameraWrapperBase.get();
            if (wrapper != null)
            wrapper.setPreviewTexture(surface);
            super.onSurfaceTextureAvailable(surface, width, height);
            // Activation stops the preview of the previous top view, moves this view to the top,
            // binds its helper and starts preview.
            CameraSurfaceRepository.getInstance().activateSurface(this);
            if (externalListener != null)
                externalListener.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Removal runs first so the repository can stop this preview and restart the next active
        // view before the texture goes away. By the TextureView contract, a true result releases
        // the texture, so it is released if either side asks.
        CameraSurfaceRepository.getInstance().removeSurface(this);
        boolean result = super.onSurfaceTextureDestroyed(surfaceTexture);
        if (externalListener != null)
            result |= externalListener.onSurfaceTextureDestroyed(surfaceTexture);
        return result;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        super.onSurfaceTextureSizeChanged(surfaceTexture,width,height);
        if (externalListener != null)
            externalListener.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        super.onSurfaceTextureUpdated(surfaceTexture);
        if (externalListener != null)
            externalListener.onSurfaceTextureUpdated(surfaceTexture);
    }

}
