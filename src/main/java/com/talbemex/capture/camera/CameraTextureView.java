/*
 * Shows a camera preview in a TextureView and keeps it fitted to the view and started or stopped
 * with the screen. A CameraHandler on the main looper holds the view only weakly and runs start,
 * stop, transform, surface-ready and visible-region messages in order. Screen on/off broadcasts,
 * deferred surface hand-offs, layout changes and camera-ready callbacks all feed that queue. Once
 * the wrapper reports a preview size, applyPreviewTransform rotates and center-crop scales the
 * texture and stores the visible fraction, which region listeners then read through
 * getVisibleRegion. startCamera and stopCamera open and close the CameraWrapper and its
 * FrameWorker thread under the view's lock, and clearSurface paints the texture black through a
 * short-lived EGL context.
 */
package com.talbemex.capture.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.talbemex.KbManager;
import com.talbemex.dms.internal.SdkInitProvider;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

abstract class CameraTextureView extends TextureView implements TextureView.SurfaceTextureListener
{
    /**
     * Worker started after each successful preview start; stopCameraThread stops it and waits at
     * most 500 ms before dropping it.
     */
    private FrameWorker cameraThread = null;
    private FrameBuffer cameraLifecycle = null;
    private CameraWrapper cameraWrapper = null;
    private BroadcastReceiver screenReceiver;
    /**
     * Last window visibility; screen on/off broadcasts act only while it is VISIBLE.
     */
    private int visibility = View.VISIBLE;

    boolean previewRunning = false;
    /**
     * Starts true and is cleared only when initCamera finds a usable camera.
     */
    boolean previewDisabled = true;
    boolean surfaceInitialized = false;
    boolean cameraRunning = false;
    SurfaceTexture surfaceTexture = null;
    /**
     * Weakly refers to the PendingSurface queued by scheduleSurfaceAvailable; the queued message
     * holds it strongly, so this can read null once no message holds it.
     */
    private WeakReference pendingSurface = null;
    private final Matrix transformMatrix = new Matrix();
    /**
     * Fractions of the view, from 0 to 1, that show the preview; the whole view until a transform
     * is applied.
     */
    private RectF visibleRegion = new RectF( 0, 0, 1, 1 );

    final CameraHandler handler = new CameraHandler(this);
    /**
     * Only while this is true do size changes re-run the preview transform.
     */
    boolean needsRelayout = false;

    /**
     * Arguments of a deferred onSurfaceTextureAvailable call for a CameraSurfaceView, carried as
     * the message object.
     */
    private static class PendingSurface
    {
        CameraSurfaceView view;
        SurfaceTexture texture;
        int width;
        int height;

        PendingSurface(CameraSurfaceView mView, SurfaceTexture mTexture, int mWidth, int mHeight)
        {
            view = mView;
            texture = mTexture;
            width = mWidth;
            height = mHeight;
        }
    }

    public CameraTextureView( Context context )
    {
        super(context);
        initCamera();
    }

    public CameraTextureView( Context context, AttributeSet attrs )
    {
        super(context, attrs);
        initCamera();
    }

    private void unregisterScreenReceiver( Context context )
    {
        if (screenReceiver != null)
        {
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    /**
     * Drops any queued MSG_UPDATE_TRANSFORM before posting one, so retries never pile up.
     */
    private void scheduleTransformRetry()
    {
        handler.removeMessages(CameraHandler.MSG_UPDATE_TRANSFORM);
        handler.obtainMessage(CameraHandler.MSG_UPDATE_TRANSFORM).sendToTarget();
    }

    /**
     * Drops queued stop, start and surface-ready messages before queueing a start, so the latest
     * screen event wins.
     */
    private void scheduleStart()
    {
        handler.removeMessages(CameraHandler.MSG_STOP_PREVIEW);
        handler.removeMessages(CameraHandler.MSG_START_PREVIEW);
        handler.removeMessages(CameraHandler.MSG_SURFACE_AVAILABLE);
        handler.obtainMessage(CameraHandler.MSG_START_PREVIEW).sendToTarget();
    }

    /**
     * Clears every pending start, stop, transform and surface message, so nothing restarts or
     * re-lays the preview after this stop.
     */
    private void scheduleStop()
    {
        handler.removeMessages(CameraHandler.MSG_START_PREVIEW);
        handler.removeMessages(CameraHandler.MSG_STOP_PREVIEW);
        handler.removeMessages(CameraHandler.MSG_UPDATE_TRANSFORM);
        handler.removeMessages(CameraHandler.MSG_SURFACE_AVAILABLE);
        handler.obtainMessage(CameraHandler.MSG_STOP_PREVIEW).sendToTarget();
    }

    /**
     * Added to the wrapper in startCamera and removed in stopCamera; each camera-ready callback
     * re-applies the transform.
     */
    final CameraNotifyListener cameraListener = new CameraNotifyListener()
    {
        @Override
        public void onCameraAvailable()
        {
            postTransformUpdate();
        }
    };

    /**
     * Runs on the main looper; while the wrapper has no preview size it reschedules itself through
     * MSG_UPDATE_TRANSFORM with no delay, until a size appears.
     */
    private void postTransformUpdate()
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                final CameraWrapperBase mWrapper = CameraWrapperBase.get();
                final android.graphics.Point base = (mWrapper != null) ? mWrapper.getPreviewSizeAsPoint() : null;
                if (base != null)
                {
                    applyPreviewTransform(base.x, base.y);
                }
                else
                {
                    // Preview size not known yet, try again later
                    scheduleTransformRetry();
                }
            }
        });
    }

    /**
     * Center-crop: width and height of the preview trade places when the combined display and
     * sensor rotation is 90 or 270, and the larger of the two view-to-preview ratios scales both
     * axes so the view is filled. Example: view 1080x1080, preview 1280x720, no rotation gives
     * scaleX 0.84375, scaleY 1.5, fitScale 1.5, so fitScaleX is about 1.778 and fitScaleY is 1.
     */
    private void applyPreviewTransform( int baseX, int baseY )
    {
        // Clears the earlier transform before the same matrix object is rebuilt.
        transformMatrix.reset();
        setTransform(transformMatrix);

        final android.view.WindowManager wm = (android.view.WindowManager) SdkInitProvider.getAppContext().getSystemService(android.content.Context.WINDOW_SERVICE);
        // getRotation gives 0 to 3 quarter turns, so this is 0, 90, 180 or 270 degrees; with no
        // WindowManager it is taken as 0.
        final int windowRotation = (wm != null) ? wm.getDefaultDisplay().getRotation() * 90 : 0;
        final com.talbemex.capture.camera.CameraWrapperBase activeWrapper = CameraWrapperBase.get();
        final int sensorOrientation = (activeWrapper != null) ? activeWrapper.getOrientation() : 0;

        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        // Counter-rotation for the display: window 90 gives 270, window 0 stays 0. Added to the
        // sensor orientation, e.g. 270 + 90 = 0, it decides whether preview width and height trade
        // places.
        final int displayRotation = (360 - windowRotation) % 360;
        final int effectiveRotation = (displayRotation + sensorOrientation) % 360;
        final boolean rotated = effectiveRotation == 90 || effectiveRotation == 270;
        final boolean flipAxes = displayRotation == 90 || displayRotation == 270;

        final float previewW = rotated ? baseY : baseX;
        final float previewH = rotated ? baseX : baseY;
        final float scaleX = viewWidth / previewW;
        final float scaleY = viewHeight / previewH;
        final float fitScale = Math.max(scaleX, scaleY);
        final float fitScaleX = fitScale / scaleX;
        final float fitScaleY = fitScale / scaleY;

        // Rotating by 90 or 270 about the center exchanges the view's axes, so each scale is
        // corrected by the view's aspect ratio; on 1080x1920, swapX is 0.5625 and swapY about
        // 1.778.
        final float swapX = flipAxes ? (float) viewWidth / (float) viewHeight : 1.0f;
        final float swapY = flipAxes ? (float) viewHeight / (float) viewWidth : 1.0f;

        final float finalScaleX = fitScaleX * swapX;
        final float finalScaleY = fitScaleY * swapY;

        // postScale applies the scale after the rotation, both about the view center.
        transformMatrix.setRotate(displayRotation, viewWidth / 2f, viewHeight / 2f);
        transformMatrix.postScale(finalScaleX, finalScaleY, viewWidth / 2f, viewHeight / 2f);

        // previewW / fitScaleX / previewW is just 1 / fitScaleX, so the inset is the share cropped
        // from each side: in the example above insetX is (1 - 0.5625) / 2 = 0.21875 and insetY is
        // 0, giving a region from 0.21875 to 0.78125 across.
        final float insetX = clampInset((1f - previewW / fitScaleX / previewW) / 2f);
        final float insetY = clampInset((1f - previewH / fitScaleY / previewH) / 2f);
        visibleRegion = new RectF(insetX, insetY, 1f - insetX, 1f - insetY);

        setTransform(transformMatrix);
        // Listeners are told through the queue, only after the new region is stored.
        handler.obtainMessage(CameraHandler.MSG_VISIBLE_REGION_CHANGED).sendToTarget();
    }

    // Keeps the visible region from shrinking below 15% of the view
    private float clampInset( float inset )
    {
        // An inset of 0.45 would leave 0.1 visible, so 0.425 is used and exactly 0.15 remains; 0.4
        // leaves 0.2 and is kept.
        return ((1f - inset * 2f) < 0.15f) ? 0.425f : inset;
    }

    /**
     * Returns the stored object itself; each transform replaces it with a new RectF instead of
     * changing it.
     */
    public RectF getVisibleRegion()
    {
        return visibleRegion;
    }

    /**
     * Runs on the main looper and holds its view weakly, so queued messages do nothing once the
     * view has been collected.
     */
    static class CameraHandler extends Handler
    {
        static final int MSG_START_PREVIEW = 1000;
        static final int MSG_STOP_PREVIEW = 1001;
        static final int MSG_UPDATE_TRANSFORM = 1002;
        static final int MSG_SURFACE_AVAILABLE = 1003;
        static final int MSG_VISIBLE_REGION_CHANGED = 1004;

        private final WeakReference ownerRef;

        CameraHandler( CameraTextureView owner )
        {
            super(Looper.getMainLooper());
            ownerRef = new WeakReference(owner);
        }

        @Override
        public void handleMessage( Message msg )
        {
            final CameraTextureView owner = (CameraTextureView) ownerRef.get();
            if (owner == null)
            {
                return;
            }

            switch (msg.what)
            {
                case MSG_START_PREVIEW:
                    owner.startCamera();
                    return;
                case MSG_STOP_PREVIEW:
                    owner.stopCamera();
                    return;
                case MSG_UPDATE_TRANSFORM:
                    owner.postTransformUpdate();
                    return;
                case MSG_VISIBLE_REGION_CHANGED:
                    // The owner is cast to CameraSurfaceView to find its helper in the repository;
                    // a missing helper or listener makes this a no-op.
                    final CameraHelper helper = CameraSurfaceRepository.getInstance().getHelper((CameraSurfaceView) ownerRef.get());
                    if (helper != null)
                    {
                        final CameraRegionListener listener = helper.getRegionListener();
                        if (listener != null)
                        {
                            listener.onVisibleRegionChanged();
                        }
                    }
                    return;
                case MSG_SURFACE_AVAILABLE:
                    final PendingSurface message = (PendingSurface) msg.obj;
                    if (message != null)
                    {
                        // Hands the deferred surface to the view only when canStartPreview allows
                        // it; otherwise the same PendingSurface is requeued every 100 ms until it
                        // passes or is cancelled.
                        if (owner.canStartPreview(message.texture))
                        {
                            message.view.onSurfaceTextureAvailable(message.texture, message.width, message.height);
                            owner.pendingSurface = null;
                        }
                        else
                        {
                            // Camera not ready for this surface yet, retry shortly
                            sendMessageDelayed(obtainMessage(MSG_SURFACE_AVAILABLE, message), 100L);
                        }
                    }
                    return;
            }

            super.dispatchMessage(msg);
        }
    }

    /**
     * The layout listener is attached only while attached to a window, so a detached view never
     * reacts to size changes.
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        removeOnLayoutChangeListener(layoutChangeListener);
    }

    private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener()
    {
        @Override
        public void onLayoutChange(android.view.View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
        {
            // Acts on size changes only; a move that keeps width and height is ignored.
            if ((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop))
            {
                if (needsRelayout)
                {
                    postTransformUpdate();
                }
            }
        }
    };

    @Override
    public void onSurfaceTextureAvailable( SurfaceTexture texture, int width, int height )
    {
        // Screen tracking lasts from here until onSurfaceTextureDestroyed; a second call is
        // ignored since the receiver is already set.
        registerScreenReceiver(SdkInitProvider.getAppContext());

        final PendingSurface pending = (pendingSurface != null) ? (PendingSurface) pendingSurface.get() : null;
        if (pending != null)
        {
            // The deferred hand-off is cancelled because a surface has arrived; its texture is
            // released only if it differs from this one, so the live texture is kept.
            handler.removeMessages(CameraHandler.MSG_SURFACE_AVAILABLE, pending);
            if (texture != pending.texture)
            {
                pending.texture.release();
            }
            pendingSurface = null;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged( SurfaceTexture surface, int width, int height )
    {
    }

    @Override
    public boolean onSurfaceTextureDestroyed( SurfaceTexture texture )
    {
        final PendingSurface pending = (pendingSurface != null) ? (PendingSurface) pendingSurface.get() : null;
        // Only a pending hand-off for this same texture is cancelled; one for another texture
        // stays queued.
        if (pending != null && pending.texture.equals(texture))
        {
            handler.removeMessages(CameraHandler.MSG_SURFACE_AVAILABLE, pending);
            pendingSurface = null;
        }

        unregisterScreenReceiver(SdkInitProvider.getAppContext());
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated( SurfaceTexture surface )
    {
    }

    @Override
    public void onWindowVisibilityChanged( int visibility )
    {
        storeWindowVisibility(visibility);
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Binds the CameraWrapper and FrameBuffer only outside edit mode, when Camera2 isn't in use
     * and a wrapper exists; otherwise cameraWrapper stays null, so startCamera returns false and
     * stopCamera does nothing.
     */
    private void initCamera()
    {
        if (!isInEditMode() && !CameraWrapperBase.isUsingCamera2() && isCameraAvailable())
        {
            previewRunning = false;
            cameraWrapper = CameraWrapper.get();
            cameraLifecycle = FrameBuffer.getInstance();
            surfaceInitialized = true;
            previewDisabled = false;
        }
    }

    /**
     * Returns false only when no wrapper was bound; an exception while starting is printed and
     * leaves cameraRunning false while still returning true, and previewRunning takes whatever
     * startPreview reported.
     */
    public synchronized boolean startCamera()
    {
        if (cameraWrapper == null)
        {
            return false;
        }

        final ViewGroup parent = (ViewGroup) getParent();

        // Any earlier worker is stopped and the frame buffer reset before the camera opens, so
        // only one worker runs at a time.
        stopCameraThread();
        cameraLifecycle.reset();
        cameraWrapper.addCameraListener(cameraListener);
        cameraWrapper.open(surfaceTexture, parent, handler);

        try
        {
            previewRunning = cameraWrapper.startPreview();
            cameraWrapper.configureCameraBuffers();
            cameraThread = new FrameWorker();
            cameraThread.start();
            cameraRunning = true;
        }
        catch (Exception e)
        {
            cameraRunning = false;
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Undoes startCamera in reverse: worker, buffer, preview, listener, then the camera;
     * exceptions are printed and previewRunning is cleared either way.
     */
    public synchronized void stopCamera()
    {
        if (cameraWrapper == null)
        {
            return;
        }

        try
        {
            stopCameraThread();

            if (cameraLifecycle != null)
            {
                cameraLifecycle.reset();
            }

            cameraWrapper.stopPreview();
            cameraWrapper.removeCameraListener(cameraListener);
            cameraWrapper.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        previewRunning = false;
    }

    private void stopCameraThread()
    {
        if (cameraThread != null)
        {
            cameraThread.stopRunning();

            try
            {
                // Waits at most 500 ms; an interrupt ends the wait early, and the reference is
                // dropped either way.
                cameraThread.join(500);
            }
            catch (InterruptedException IE)
            {
            }
            finally
            {
                cameraThread = null;
            }
        }
    }

    boolean isCameraAvailable()
    {
        return CameraWrapperBase.get() != null;
    }

    /**
     * True when a wrapper exists and it does not report a match for a null texture.
     */
    boolean isSurfaceless()
    {
        final CameraWrapperBase mWrapper = CameraWrapperBase.get();
        return mWrapper != null && !mWrapper.matchesPreviewTexture((SurfaceTexture) null);
    }

    /**
     * True when a wrapper exists and it does not report a match for the given texture.
     */
    boolean needsSurfaceReset( SurfaceTexture texture )
    {
        final CameraWrapperBase mWrapper = CameraWrapperBase.get();
        return mWrapper != null && !mWrapper.matchesPreviewTexture(texture);
    }

    private synchronized void storeWindowVisibility( int visibility )
    {
        this.visibility = visibility;
    }

    /**
     * Reacts only while the window is VISIBLE: screen off stops a running preview and screen on
     * restarts a stopped one, both through the handler queue.
     */
    private void registerScreenReceiver( Context context )
    {
        if (isInEditMode() || screenReceiver != null)
        {
            return;
        }

        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        screenReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive( Context context, Intent intent )
            {
                final String action = intent.getAction();
                if (action == null)
                {
                    return;
                }

                if (action.equals(Intent.ACTION_SCREEN_OFF))
                {
                    if (previewRunning && visibility == View.VISIBLE)
                    {
                        scheduleStop();
                    }
                }
                else if (action.equals(Intent.ACTION_SCREEN_ON))
                {
                    if (!previewRunning && visibility == View.VISIBLE)
                    {
                        scheduleStart();
                    }
                }
            }
        };

        context.registerReceiver(screenReceiver, filter);
    }

    /**
     * Lets a caller retry initCamera later; it does nothing once initialization has succeeded.
     */
    void initializeSurface()
    {
        if (!surfaceInitialized)
        {
            initCamera();
        }
    }

    public boolean isSurfaceInitialized()
    {
        return surfaceInitialized;
    }

    /**
     * Needs a wrapper, a ready KbManager, and either isSurfaceless false or the wrapper not
     * matching this texture.
     */
    boolean canStartPreview( SurfaceTexture texture )
    {
        return CameraWrapperBase.get() != null
                && KbManager.getInstance().isReady()
                && (!isSurfaceless() || needsSurfaceReset(texture));
    }

    /**
     * Only one hand-off is queued at a time: an earlier one is dropped and this one runs after 100
     * ms.
     */
    void scheduleSurfaceAvailable( CameraSurfaceView view, SurfaceTexture texture, int width, int height )
    {
        handler.removeMessages(CameraHandler.MSG_SURFACE_AVAILABLE);

        PendingSurface pending = new PendingSurface(view, texture, width, height);
        android.os.Message message = handler.obtainMessage(CameraHandler.MSG_SURFACE_AVAILABLE, pending);
        handler.sendMessageDelayed(message, 100L);
        pendingSurface = new WeakReference(pending);
    }

    // Fills the surface with opaque black
    void clearSurface()
    {
        if (surfaceTexture == null)
        {
            return;
        }

        // Builds a temporary EGL display, context and window surface on the texture, clears and
        // swaps once, then tears them all down, so nothing stays current on the calling thread.
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, null);

        // Asks for 8 bits per color and alpha channel; only the first matching config is used.
        final int[] attribList = { EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, 4,
                EGL10.EGL_NONE, 0,
                EGL10.EGL_NONE
        };
        EGLConfig[] configArray = new EGLConfig[1];
        int[] frontCameraArray = new int[1];
        egl.eglChooseConfig(display, attribList, configArray, 1, frontCameraArray);

        // Context for OpenGL ES 2, matching the GLES20 calls below.
        EGLContext gl = egl.eglCreateContext(display, configArray[0], EGL10.EGL_NO_CONTEXT,
                new int[] { EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE });
        EGLSurface surface = egl.eglCreateWindowSurface(display, configArray[0],
                surfaceTexture, new int[] { EGL14.EGL_NONE });
        egl.eglMakeCurrent(display, surface, surface, gl);

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        egl.eglSwapBuffers(display, surface);
        egl.eglDestroySurface(display, surface);
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroyContext(display, gl);
        egl.eglTerminate(display);
    }
}
