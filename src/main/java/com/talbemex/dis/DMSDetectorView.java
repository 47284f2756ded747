/*
 * Hosts a camera preview with overlays and turns reader detections into resolved content for a
 * caller-supplied result listener. The constructor reads XML attributes and builds the view tree,
 * and initialize then opens a session and wires camera callbacks into a video reader and, when
 * allowed, an audio reader. Reader results pass through the result listener's filter and then
 * submitPayload, which skips repeats per channel before handing each payload to the Resolver.
 * Overlay visibility and the rotating help prompts are driven by messages posted to a main-looper
 * Handler. The usual call order is initialize, then start and stop as needed, then uninitialize or
 * release.
 */
package com.talbemex.dis;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbemex.AimingView;
import com.talbemex.BarcodeLocationView;
import com.talbemex.CameraSettingsWatcher;
import com.talbemex.CenterOffsetView;
import com.talbemex.DetectRegionView;
import com.talbemex.ErrorReporter;
import com.talbemex.capture.audio.AudioHelper;
import com.talbemex.capture.camera.CameraDataListener;
import com.talbemex.capture.camera.CameraErrorListener;
import com.talbemex.capture.camera.CameraHelper;
import com.talbemex.capture.camera.CameraNotifyListener;
import com.talbemex.capture.camera.CameraRegionListener;
import com.talbemex.capture.camera.CameraSurfaceView;
import com.talbemex.capture.camera.ImageData;
import com.talbemex.dis.interfaces.DISErrorListener;
import com.talbemex.dis.interfaces.DISNotifyListener;
import com.talbemex.dis.interfaces.DISResultListener;
import com.talbemex.dis.internal.views.VisualizerView;
import com.talbemex.dis.utils.PayloadEntry;
import com.talbemex.dms.R;
import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.Manager;
import com.talbemex.dms.readers.ReaderException;
import com.talbemex.dms.readers.ReaderOptions;
import com.talbemex.dms.readers.ReaderResult;
import com.talbemex.dms.readers.ResultListener;
import com.talbemex.dms.readers.SecureWatermarkReadinessObserver;
import com.talbemex.dms.readers.audio.AudioCaptureReader;
import com.talbemex.dms.readers.image.DetectionRegion;
import com.talbemex.dms.readers.image.PreviewDetectionRegion;
import com.talbemex.dms.readers.image.VideoCaptureReader;
import com.talbemex.dms.resolver.ResolveListener;
import com.talbemex.dms.resolver.ResolvedContent;
import com.talbemex.dms.resolver.Resolver;
import com.talbemex.dms.session.IlluminateSessionParams;
import com.talbemex.dms.session.SdkSession;
import com.talbemex.dms.session.SdkSessionInitializationResult;
import com.talbemex.dms.session.SdkSessionManager;
import com.talbemex.dms.session.SessionParameters;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class DMSDetectorView extends LinearLayout implements View.OnTouchListener {
    /**
     * Indexed by VisualizerType ordinal, so the order must match that enum; slot 0 is never read
     * because no visualizer is inflated for None.
     */
    private static final int[] VISUALIZER_LAYOUT_IDS = {0, R.layout.visualizer_mic};
    /**
     * Rule sets for the visualizer, chosen by the visualizerLocation attribute: indexes 0 to 3 are
     * the four corners, and 4 and 5 pin only to the left or right edge. The constructor moves a
     * top corner (0 or 1) to 4 or 5 when the visualizer sits below the help text.
     */
    private static final int[][] LOCATION_RULES = {
        {RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT}, {RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT},
        {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT}, {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT},
        {RelativeLayout.ALIGN_PARENT_LEFT}, {RelativeLayout.ALIGN_PARENT_RIGHT}};

    /**
     * Default rotation of help prompt string resources, cycled by ViewHandler messages 101 and 102
     * until setHelpPromptText replaces it.
     */
    private static final List HELP_PROMPT_IDS = Arrays.asList(R.string.prompt_distance, R.string.prompt_light, R.string.prompt_focus);

    /**
     * All overlay and prompt updates go through this handler, so they run on the main thread
     * whatever thread the reader or resolver callbacks arrive on.
     */
    private final ViewHandler handler = new ViewHandler(this);

    private IlluminateSessionParams sessionParams;
    private SecureWatermarkReadinessObserver readinessObserver;
    private String licenseKey;
    private CameraHelper cameraHelper = null;
    private AudioCaptureReader audioReader = null;
    private VideoCaptureReader videoReader = null;
    private SdkSession session;
    private Resolver resolver = null;
    private CameraSurfaceView cameraSurface = null;
    private FrameLayout frameLayout = null;

    DetectRegionView detectRegionView;
    BarcodeLocationView detectionLocationView;
    private TextView helpTextView;

    private final ErrorReporter errorReporter;

    private DISResultListener resultListener = null;
    /**
     * Held weakly, so a registered notify listener can be collected while this view still exists;
     * the camera-available callback checks both the reference and its target.
     */
    private WeakReference notifyListenerRef = null;
    private View spinner = null;

    /**
     * Last payload sent to the resolver for each channel, kept so repeated detections of the same
     * payload are not resolved again; clearReadCache resets both.
     */
    private PayloadEntry imagePayload, audioPayload;

    /**
     * True while a resolve request is pending; handler message 1 uses it to swap the aiming view
     * for the spinner.
     */
    private boolean resolving = false;
    View aimingView = null;

    private OverlayType overlayType;

    private CameraSettingsWatcher cameraTouchHelper;
    private final VisualizerType visualizerType;
    private VisualizerView visualizerView;

    private final boolean showHelpPrompts;
    private boolean hasHelpPrompts;
    /**
     * Holds Integer string resource ids, cast back when read by the handler and by start.
     */
    private List helpPrompts;
    /**
     * Position in helpPrompts of the text currently shown; message 101 advances it and wraps to 0
     * past the end.
     */
    private int promptIndex;

    /**
     * Normalized region of interest, where (0,0,1,1) means the whole visible preview;
     * hasRegionOfInterest treats any other width or height as a narrowed region.
     */
    private RectF regionOfInterest;
    /**
     * Fraction of the camera frame that is visible on the surface, refreshed from the camera
     * helper whenever the visible region changes.
     */
    private RectF visibleRect;

    private boolean tapToFocus;
    private boolean detectionEnabled;

    private boolean initialized;
    private int centerOffset;
    private boolean showDetectionLocations;
    private boolean imageOnly;

    /**
     * Inflation constructor: reads the styled attributes, then builds the preview frame with the
     * camera surface, aiming view, optional spinner, region and location overlays, and an optional
     * visualizer and help text. Any exception while building the views is only logged, so a partly
     * built view can result.
     */
    public DMSDetectorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        detectRegionView = null;
        detectionLocationView = null;
        visualizerView = null;
        regionOfInterest = new RectF(0f, 0f, 1f, 1f);
        overlayType = OverlayType.Crosshairs;

        visibleRect = new RectF(0f, 0f, 1f, 1f);
        helpTextView = null;
        hasHelpPrompts = true;
        detectionEnabled = true;
        initialized = false;

        helpPrompts = HELP_PROMPT_IDS;
        promptIndex = 0;
        errorReporter = new ErrorReporter(context);

        int aimingViewId = 0;

        int visualizerLayoutRulesIndex;
        boolean verticalVisualizer;
        boolean showHelpPrompts;
        boolean showDetectRegion;
        boolean showAimingView;
        boolean showSpinner;
        OverlayType overlayTypeAttribute;

        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.DMSDetectorView, 0, 0);
        try {
            imageOnly = a.getBoolean(R.styleable.DMSDetectorView_imageOnly, false);
            visualizerLayoutRulesIndex = a.getInteger(R.styleable.DMSDetectorView_visualizerLocation, 0 );
            verticalVisualizer = a.getBoolean(R.styleable.DMSDetectorView_visualizerBelowHelp, false);
            // Sets both the local and the final field, because the local is read later in this
            // constructor.
            showHelpPrompts = this.showHelpPrompts = a.getBoolean(R.styleable.DMSDetectorView_showHelpPrompts, false);
            this.tapToFocus = a.getBoolean(R.styleable.DMSDetectorView_enableTapToFocus,true);
            showDetectRegion = a.getBoolean(R.styleable.DMSDetectorView_showDetectRegion,false);
            aimingViewId = a.getResourceId(R.styleable.DMSDetectorView_aimingView, 0);
            centerOffset = a.getInteger(R.styleable.DMSDetectorView_centerOffsetVertical, 0);
            showSpinner = a.getBoolean(R.styleable.DMSDetectorView_showSpinner, true);
            showAimingView = a.getBoolean(R.styleable.DMSDetectorView_showAimingView, true);
            showDetectionLocations = a.getBoolean(R.styleable.DMSDetectorView_showDetectionLocations, false);
            overlayTypeAttribute = OverlayType.Crosshairs;

            // Worked example: visualizerBelowHelp true with showHelpPrompts false leaves
            // verticalVisualizer false, so the next step never remaps the location index.
            if (verticalVisualizer && showHelpPrompts) {
                // Only honor vertical visualizer if help prompts are shown
            } else {
                verticalVisualizer = false;
            }

            // Example: visualizerLocation 1 (top-right) with a vertical visualizer becomes 5,
            // which keeps only ALIGN_PARENT_RIGHT so the help text can take the top edge.
            if (visualizerLayoutRulesIndex < 2 && verticalVisualizer) {
                visualizerLayoutRulesIndex = visualizerLayoutRulesIndex + 4;
            }

            // Clamped to plus or minus 25 because onLayout treats it as a percentage of the view
            // height when shifting the spinner; 40 becomes 25 and -30 becomes -25.
            if (centerOffset > 25) centerOffset = 25;
            else if (centerOffset < -25) centerOffset = -25;

            switch (a.getInteger(R.styleable.DMSDetectorView_visualizerType, 0)) {
                case 1:
                    visualizerType = VisualizerType.Microphone;
                    break;
                default:
                    visualizerType = VisualizerType.None;
            }

            // An explicit overlayType attribute wins; any value other than 0 or 2 falls back to
            // Crosshairs.
            if (a.hasValue(R.styleable.DMSDetectorView_overlayType)) {
                switch (a.getInteger(R.styleable.DMSDetectorView_overlayType, 1)) {
                    case 0:
                        overlayTypeAttribute = OverlayType.None;
                        break;
                    default:
                    case 1:
                        overlayTypeAttribute = OverlayType.Crosshairs;
                        break;
                    case 2:
                        overlayTypeAttribute = OverlayType.DetectRegion;
                        break;
                }
            } else {
                // Without overlayType, showAimingView is checked last and defaults to true, so
                // showDetectRegion alone yields DetectRegion only when showAimingView is also set
                // to false.
                if (showDetectRegion) overlayTypeAttribute = OverlayType.DetectRegion;
                if (showAimingView) overlayTypeAttribute = OverlayType.Crosshairs;
            }

        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }

        overlayType = overlayTypeAttribute;

        this.setOrientation(LinearLayout.VERTICAL);

        try {
            this.cameraSurface = new CameraSurfaceView(context, attributeSet);
            this.cameraSurface.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            this.cameraSurface.setKeepScreenOn(true);

            // The camera helper is skipped in the layout editor, and a SecurityException leaves it
            // null; initialize later reports Already_Released when it finds no helper.
            if (!isInEditMode()) {
                try {
                    cameraHelper = CameraHelper.Builder()
                                               .setCameraSurfaceView(cameraSurface)
                                               .build();
                } catch (SecurityException e) {
                    // User may not have granted permission to access the camera
                    e.printStackTrace();
                }
            }

            LayoutInflater inflater = LayoutInflater.from(context);

            int[] visualizerLayoutRules = LOCATION_RULES[visualizerLayoutRulesIndex];
            boolean isVisualizerAtTop = (visualizerLayoutRules[0] == RelativeLayout.ALIGN_PARENT_TOP);

            // Set up frame with overlays...aimage views and err spinner
            frameLayout = new FrameLayout(context, attributeSet);
            // Height 0 with weight 0.4 lets the LinearLayout size the frame from its weight rather
            // than from its children.
            frameLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.4f));
            frameLayout.addView(cameraSurface);

            // An aimingView resource id of 0 means none was given, so the built-in AimingView is
            // used; otherwise the given layout is inflated without attaching it, and it is added
            // below.
            if (aimingViewId == 0) {
                aimingView = new AimingView(context, attributeSet);
            } else {
                aimingView = inflater.inflate(aimingViewId, frameLayout, false);
            }

            FrameLayout.LayoutParams aimingViewLayoutParams = new FrameLayout.LayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            aimingView.setLayoutParams(aimingViewLayoutParams);
            aimingView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // Only CenterOffsetView aiming views can take the vertical offset; a custom inflated
            // layout of another type ignores it.
            if (centerOffset != 0 && aimingView instanceof CenterOffsetView)
                ((CenterOffsetView) aimingView).setCenterOffset(centerOffset);

            // Starts hidden; handler message 1 and start decide when it shows.
            aimingView.setVisibility(View.INVISIBLE);
            frameLayout.addView(aimingView);

            if (showSpinner) {
                spinner = new ProgressBar(context); // ProgressSpinner
                ((ProgressBar) spinner).setIndeterminate(true);
                spinner.setVisibility(View.INVISIBLE);
                ((ProgressBar) spinner).getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.dis_spinner), PorterDuff.Mode.SRC_IN);

                FrameLayout.LayoutParams spinnerLayoutParams = new FrameLayout.LayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                spinnerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                spinner.setLayoutParams(spinnerLayoutParams);
                frameLayout.addView(spinner);
            }

            detectRegionView = new DetectRegionView(context, attributeSet);
            detectRegionView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            detectRegionView.setVisibility(isDetectRegionOverlay() ? View.VISIBLE : View.INVISIBLE);
            frameLayout.addView(detectRegionView);

            detectionLocationView = new BarcodeLocationView(context, attributeSet);
            detectionLocationView.setLayoutParams( new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ));
            detectionLocationView.setVisibility(showDetectionLocations ? VISIBLE : INVISIBLE);
            frameLayout.addView(detectionLocationView);

            RelativeLayout relativeLayout = null;

            // The RelativeLayout is created only when something will be placed in it; both inflate
            // calls below attach into it, so it must exist before them.
            if (visualizerType != VisualizerType.None || showHelpPrompts) {
                relativeLayout = new RelativeLayout(context, attributeSet);
                relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }

            View visChild = null;
            if (visualizerType != VisualizerType.None) {
                // Safe to index by ordinal here because this branch runs only for Microphone,
                // ordinal 1.
                int child = VISUALIZER_LAYOUT_IDS[visualizerType.ordinal()];
                // inflate with a root returns the root, so visChild is the RelativeLayout itself
                // and the visualizer is looked up by id inside it.
                visChild = inflater.inflate(child, relativeLayout);

                View v = visChild.findViewById(R.id.visualizer);

                RelativeLayout.LayoutParams vlp = (RelativeLayout.LayoutParams) v.getLayoutParams();

                // Each rule from the chosen LOCATION_RULES row is added in turn, for example top
                // plus right for index 1.
                for (int i : visualizerLayoutRules) {
                    vlp.addRule(i);
                }
                v.setLayoutParams(vlp);

                visualizerView = new VisualizerView(context, visChild, attributeSet, R.id.visualizer);
            }

            if (showHelpPrompts) {
                helpTextView = (TextView)inflater.inflate(R.layout.help_prompts, relativeLayout).findViewById(R.id.help_textview);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helpTextView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                // The help text sits below the visualizer only when both are at the top and the
                // visualizer is not pushed to a side; in every other case it pins to the top edge.
                if (visChild != null && isVisualizerAtTop && !verticalVisualizer) {
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.visualizer);
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }

                helpTextView.setLayoutParams(layoutParams);
            }

            if (relativeLayout != null) {
                frameLayout.addView(relativeLayout);
            }

            addView(frameLayout);

            // Touches on the preview frame reach onTouch, which drives tap-to-focus.
            frameLayout.setOnTouchListener(this);
            if (!isInEditMode()) cameraTouchHelper = new CameraSettingsWatcher(context.getApplicationContext(), this.cameraSurface);

            ShapeDrawable borderDrawable = new ShapeDrawable(new RectShape());
            borderDrawable.getPaint().setColor(Color.BLACK);
            borderDrawable.getPaint().setStyle(Paint.Style.STROKE);
            borderDrawable.getPaint().setStrokeWidth(1);
            this.setBackgroundDrawable(borderDrawable);

            resolving = false;
        } catch (Exception e) {
            // A failed view setup is only logged
            Log.e("DMSDetectorView", "DISDropInView constructor", e);
        }
    }

    /**
     * Static with a weak reference, so delayed prompt messages left in the queue do not keep a
     * detached view alive; each message first checks the view still exists.
     */
    private static class ViewHandler extends Handler {
        private final WeakReference viewRef;

        ViewHandler(DMSDetectorView view) {
            super(Looper.getMainLooper());
            viewRef = new WeakReference<>(view);
        }

        // 1: refresh aiming view and spinner, 101: fade in the next help prompt, 102: fade out the current prompt
        @Override
        public void handleMessage(Message inputMessage) {
            final DMSDetectorView view = (DMSDetectorView) viewRef.get();

            if(view == null) return;

            switch (inputMessage.what) {
                case 1:
                    // The crosshair shows only when that overlay is selected and no resolve is
                    // running, and the spinner shows exactly while resolving, so the two never
                    // appear together.
                    final boolean showingAimer = view.isCrosshairsOverlay() && !view.resolving;
                    if (view.aimingView != null) view.aimingView.setVisibility(showingAimer ? VISIBLE : INVISIBLE);

                    if (view.spinner != null) view.spinner.setVisibility(view.resolving ? VISIBLE : INVISIBLE);
                    break;

                case 101:
                    view.promptIndex++;

                    // Example with three prompts: index 2 becomes 3, which is past the end, so it
                    // wraps to 0 and the first prompt shows again.
                    if (view.promptIndex >= view.helpPrompts.size()) view.promptIndex = 0;

                    if (view.helpTextView != null) {
                        view.helpTextView.setText((Integer)view.helpPrompts.get(view.promptIndex));

                        ObjectAnimator animation = ObjectAnimator.ofFloat(view.helpTextView, "alpha", new float[] {0f, 1f});
                        AnimatorSet transitionIn = new AnimatorSet();
                        transitionIn.play(animation);
                        transitionIn.addListener(new Animator.AnimatorListener() {
                            public void onAnimationCancel(Animator animation) {}

                            public void onAnimationRepeat(Animator animation) {}

                            public void onAnimationStart(Animator animation) {}

                            public void onAnimationEnd(Animator animation) {
                                // The next fade-out is queued only when there is more than one
                                // prompt to rotate through, so a single prompt stays visible after
                                // fading in.
                                if(view.helpPrompts.size() > 1) {
                                    Message hideMessage = obtainMessage(102);
                                    // Each prompt stays fully visible for 6000 ms before message
                                    // 102 fades it out.
                                    sendMessageDelayed(hideMessage, 6000);
                                }
                            }
                        });
                        transitionIn.setDuration(250);
                        transitionIn.setInterpolator(new LinearInterpolator());
                        transitionIn.start();
                    }
                    break;

                case 102:
                    ObjectAnimator animation = ObjectAnimator.ofFloat(view.helpTextView, "alpha", new float[] {1f, 0f});
                    AnimatorSet transitionOut = new AnimatorSet();
                    transitionOut.play(animation);
                    transitionOut.addListener(new Animator.AnimatorListener() {
                        public void onAnimationCancel(Animator animation) {}

                        public void onAnimationRepeat(Animator animation) {}

                        public void onAnimationStart(Animator animation) {}

                        public void onAnimationEnd(Animator animation) {
                            // After a 250 ms fade-out, message 101 is sent at once to fade in the
                            // next prompt, closing the loop with the 6000 ms wait after each
                            // fade-in. With one prompt the loop ends after this fade-out.
                            if (view.helpPrompts.size() > 1) {
                                Message showMessage = obtainMessage(101);
                                showMessage.sendToTarget();
                            }
                        }
                    });
                    transitionOut.setDuration(250);
                    transitionOut.setInterpolator(new LinearInterpolator());
                    transitionOut.start();
                    break;

                default:
                    super.dispatchMessage(inputMessage);
            }
        }
    }

    private final ResultListener readerResultListener = new ResultListener() {

        @Override
        public void onError(BaseReader.ReaderError readerError, BaseReader.ResultType resultType) {
            reportReaderError(readerError);
        }

        @Override
        public void onReaderResult(ReaderResult result, BaseReader.ResultType resultType) {
            // Image results always go to handleImageResult, which checks detectionEnabled itself;
            // audio results are filtered here and again in handleAudioResult.
            if (resultType == BaseReader.ResultType.Image) {
                handleImageResult(result);
            } else if (detectionEnabled) {
                handleAudioResult(result);
            }
        }
    };

    private final CameraDataListener cameraDataListener = new CameraDataListener() {

        @Override
        public void onPreviewFrame(ImageData imageData) {
            try {
                // Frames reach the video reader only after initialize has built it and while
                // detection is enabled; a reader failure on one frame is printed and the next
                // frame is still processed.
                if (videoReader != null && detectionEnabled) videoReader.processImageFrame(imageData);
            } catch (ReaderException e) {
                e.printStackTrace();
            }
        }
    };

    private final CameraErrorListener cameraErrorListener = new CameraErrorListener() {

        @Override
        public void onError(CameraHelper.CameraError cameraError) {
            errorReporter.reportError(DISError.Unexpected_Camera_Error, R.string.error_dis_title_camera_exception, CameraHelper.getDescriptionForErrorCode(cameraError));
        }
    };

    private final CameraNotifyListener cameraNotifyListener = new CameraNotifyListener() {

        @Override
        public void onCameraAvailable() {
            if (notifyListenerRef != null) {
                DISNotifyListener notifyListener = (DISNotifyListener) notifyListenerRef.get();
                if (notifyListener != null) notifyListener.onCameraAvailable();
            }
        }
    };

    private final CameraRegionListener cameraRegionListener = new CameraRegionListener() {

        // Called by the camera helper when the visible part of the frame changes. It rebuilds the
        // preview detection region so the current region of interest maps onto the new visible
        // area, and updates the location overlay geometry.
        @Override
        public void onVisibleRegionChanged() {
            visibleRect = cameraHelper.getRectForVisibleSurface();
            try {
                setImageDetectionRegion(PreviewDetectionRegion.Builder(visibleRect)
                                                              .setRegionOfInterest(regionOfInterest)
                                                              .build());
                detectionLocationView.setDetectionGeometry(visibleRect,
                                                           Objects.requireNonNull(cameraHelper.getResolution()),
                                                           cameraHelper.getCameraRotation());
            } catch (IllegalArgumentException | NullPointerException ignored) {}
        }
    };

    private boolean isCrosshairsOverlay() {
        return overlayType == OverlayType.Crosshairs;
    }

    private boolean isDetectRegionOverlay() {
        return overlayType == OverlayType.DetectRegion;
    }

    /**
     * Compares only size, so a full-size region is treated as no region of interest and
     * setImageDetectionRegion then skips moving the focus point.
     */
    private boolean hasRegionOfInterest() {
        return regionOfInterest.width() != 1f || regionOfInterest.height() != 1f;
    }

    /**
     * Releases any earlier resolver before building a new one from the current session. Both
     * resolver callbacks clear the resolving state before reporting, so the spinner hides whether
     * the resolve succeeds or fails.
     */
    private void createResolver() {
        if (resolver != null) {
            resolver.release();
            resolver = null;
        }

        try {
            ResolveListener resolvlistener = new ResolveListener() {

                @Override
                public void onError(Payload payload, Resolver.ResolveError resolveError) {
                    // The resolving flag is only tracked when a spinner exists, matching
                    // submitPayload, which sets it under the same condition.
                    if (spinner != null) {
                        resolving = false;
                        scheduleViewUpdate();
                    }

                    DISError error = toDisError(resolveError);
                    errorReporter.reportError(error, R.string.error_dis_title_resolve, Manager.getDescriptionForErrorCode(resolveError));
                }

                @Override
                public void onPayloadResolved(ResolvedContent resolvedContent) {
                    if (spinner != null) {
                        resolving = false;
                        scheduleViewUpdate();
                    }
                    if (resultListener != null) resultListener.onResolved(resolvedContent);

                }
            };
            resolver = Resolver.Builder(session)
                               .setResultListener(resolvlistener)
                               .build();
        } catch (ReaderException e) {
            errorReporter.reportError(DISError.Invalid_License_Key, R.string.error_dms_resolver_invalid_response, e.getMessage());
        }
    }

    private void disableDetection() {
        if (detectionEnabled) {
            detectionEnabled = false;
        }
    }

    private void enableDetection() {
        if (!detectionEnabled) {
            detectionEnabled = true;
        }
    }

    /**
     * The result listener picks which payloads to resolve by returning them; a null list means
     * nothing is submitted.
     */
    private void handleAudioResult(ReaderResult result) {
        if (detectionEnabled && resultListener != null && result.getPayloads() != null) {
            List<Payload> payloads = resultListener.onAudioResult(result);
            if(payloads != null) {
                for(Payload pl : payloads) {
                    submitPayload(pl, true);
                }
            }
        }
    }

    private void handleImageResult(ReaderResult result) {
        if (detectionEnabled) {
            if (this.showDetectionLocations) detectionLocationView.updateFromResult(result);
            if (resultListener != null && result.getPayloads() != null) {
                List<Payload> payloads = resultListener.onImageResult(result);
                if (payloads != null) {
                    for (Payload pl : payloads) {
                        // Image payloads whose version string is "v11" are never sent to the
                        // resolver.
                        if (!pl.getPayloadVersion().equals("v11")) {
                            submitPayload(pl, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps reader errors to DISError; None and an invalid license map directly, the two
     * unsupported-format errors map to Audio_Reader_Error, and every other reader error becomes
     * Camera_Reader_Error.
     */
    private DISError mapReaderError(BaseReader.ReaderError readerError) {
        switch (readerError) {
            case None:
                return DISError.None;
            case Error_Invalid_License_Key:
                return DISError.Invalid_License_Key;
            case Error_Unsupported_Audio_Format:
            case Error_Unsupported_Bitmap_Format:
                return DISError.Audio_Reader_Error;
            default:
                return DISError.Camera_Reader_Error;
        }
    }

    /**
     * Only None, invalid license and unsupported resolver keep their meaning; every other resolve
     * error is reported as Network_Error.
     */
    private DISError toDisError(Resolver.ResolveError error) {
        DISError disError;
        switch (error) {
            case None:
                disError = DISError.None; break;
            case Error_Invalid_License_Key:
                disError = DISError.Invalid_License_Key;break;
            case Error_Unsupported_Resolver:
                disError = DISError.Unsupported_Resolver;break;

            default:
                disError = DISError.Network_Error;
        }

        return disError;
    }

    private void reportReaderError(BaseReader.ReaderError error) {
        DISError disError = mapReaderError(error);

        errorReporter.reportError(disError, R.string.error_dis_title_resolve, Manager.getDescriptionForErrorCode(error));
    }

    /**
     * Applies a detection region in several places at once: the video reader, the region overlay,
     * the camera focus point and the aiming view center. The overlay and aiming view use the
     * normalized regionOfInterest, so callers must update that field before calling.
     */
    private void setImageDetectionRegion(DetectionRegion region) {

        if (videoReader != null) videoReader.setImageDetectionRegion(region);
        if (detectRegionView != null) detectRegionView.setRegion(regionOfInterest);
        if (cameraHelper != null && cameraSurface != null && hasRegionOfInterest()) {
            int rotation = 0;
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                // Display.getRotation returns a quarter-turn index from 0 to 3, so this gives 0,
                // 90, 180 or 270 degrees.
                rotation = 90 * display.getRotation();
            }

            // The region rect's center fractions are scaled by the surface size to get a focus
            // point in pixels; for example a center of 0.5, 0.25 on a 1080 by 1920 surface gives
            // 540, 480.
            cameraHelper.setFocusPoint(region.getRect().centerX() * cameraSurface.getWidth(), region.getRect().centerY() * cameraSurface.getHeight(), rotation, CameraHelper.MeteringRegion.AUTO_ALL);
        }

        if (aimingView instanceof AimingView) ((AimingView) aimingView).setCenter(regionOfInterest.centerX(), regionOfInterest.centerY());
    }

    private void scheduleViewUpdate() {
        // Posted instead of updating directly because resolver callbacks may arrive off the main
        // thread.
        handler.obtainMessage(1).sendToTarget();
    }

    /**
     * Audio and image payloads are tracked separately, so the same payload detected on both
     * channels is resolved once per channel. A payload is resolved only if its channel has no
     * entry yet or PayloadEntry reports it as new, and the entry is replaced before the request
     * goes out.
     */
    private void submitPayload(Payload payload, boolean isAudio) {
        if (getResolver() != null) {
            PayloadEntry currentPayload = isAudio ? audioPayload : imagePayload;

            if (currentPayload == null || currentPayload.isNewPayload(payload)) {
                if (isAudio) {
                    audioPayload = new PayloadEntry(payload);
                } else {
                    imagePayload = new PayloadEntry(payload);
                }

                // The spinner is shown before resolve is called, so a result that arrives quickly
                // still finds resolving set and hides it again.
                if (spinner != null) {
                    resolving = true;
                    scheduleViewUpdate();
                }

                getResolver().resolve(payload);
            }
        }
    }

    /**
     * Local API
     */

    public void clearReadCache() {
        if (videoReader != null) videoReader.clearCache();
        if (audioReader != null) audioReader.clearCache();
        // Clearing the saved payloads lets the next detection of an already seen payload be
        // resolved again.
        this.imagePayload = null;
        this.audioPayload = null;
    }

    public int getActiveSymbologies() {
        int activeSymbologies = 0;

        // The symbology masks of both readers are ORed, so the result is 0 when neither reader was
        // built.
        if (videoReader != null) activeSymbologies |= videoReader.getSymbologies();
        if (audioReader != null) activeSymbologies |= audioReader.getSymbologies();

        return activeSymbologies;
    }

    public Point getCameraResolution() {
        return cameraHelper != null ? cameraHelper.getResolution() : null;
    }

    public int getCameraRotation() {
        return cameraHelper != null ? cameraHelper.getCameraRotation() : 0;
    }

    public boolean getDetectionEnabled() { return detectionEnabled; }

    public boolean getIsTorchAvailable() {
        return cameraHelper != null && cameraHelper.isTorchSupported();
    }

    Resolver getResolver() {
        return resolver;
    }

    public String getSdkVersion() {
        return "4.0.2";
    }

    SdkSession getSession() {
        return session;
    }

    /**
     * Returns false and reports through the new error listener when already initialized, when the
     * session fails to start, or when no camera helper exists. The listener is set first so even
     * the Already_Initialized report goes to the caller's listener. Missing camera hardware is
     * reported but does not stop setup.
     */
    public boolean initialize(int i, ReaderOptions readerOpts, DISResultListener result, DISErrorListener listener) {
        errorReporter.setErrorListener(listener);

        if (initialized) {
            if (errorReporter.hasErrorListener()) {
                errorReporter.reportError(DISError.Already_Initialized, R.string.error_dis_title_already_initialized, R.string.error_dis_text_already_initialized);
            }
            return false;
        }

        SdkSessionManager manager = SdkSessionManager.getInstance();
        SessionParameters params = manager.createSessionParameters();
        // The key must be set through setLicenseKey before this call; a missing or bad key makes
        // startSession fail and yields Invalid_License_Key.
        params.withLicenseKey(licenseKey);

        if (sessionParams != null) params.withSecureWatermarksEnabled(sessionParams);

        SdkSessionInitializationResult manualSession = manager.startSession(params);
        if (!manualSession.isSuccessful()) {
            if (errorReporter.hasErrorListener()) {
                errorReporter.reportError(DISError.Invalid_License_Key, R.string.error_dis_title_invalid_license, R.string.error_dms_invalid_key);
            }
            return false;
        }

        this.session = manualSession.getSessionOrThrow();
        // The observer comes from the six-argument overload; with the four-argument form it is
        // whatever that overload last stored, or null.
        this.session.addSecureWatermarkReadinessObserver(readinessObserver);

        // The no-camera error is raised only when camera permission is granted, so a denied
        // permission is not reported as missing hardware.
        if (!hasCamera() && CameraHelper.haveCameraPermission()) {
            errorReporter.reportError(DISError.NoCamera, R.string.error_dis_title_no_camera, R.string.error_dis_text_no_camera);
        }

        if(cameraHelper == null) {
            if (errorReporter.hasErrorListener()) {
                errorReporter.reportError(DISError.Already_Released, R.string.error_dis_title_already_released, R.string.error_dis_text_already_released);
            }
            return false;
        }

        cameraHelper.setDataListener(cameraDataListener);
        cameraHelper.setErrorListener(cameraErrorListener);
        cameraHelper.setNotifyListener(cameraNotifyListener);
        cameraHelper.setRegionListener(cameraRegionListener);
        resultListener = result;

        // Build the image reader
        int audioSymbologies = i & All_Audio_Symbologies;
        // All_Symbologies splits into 16777216 for audio and 81905 for image, so passing it builds
        // both readers unless imageOnly is set.
        i = i & ~All_Audio_Symbologies;

        if (imageOnly) audioSymbologies = 0;


        // A reader build failure is reported and leaves that reader null; initialization still
        // completes and returns true.
        if (i != 0) {
            try {
                videoReader = VideoCaptureReader.Builder(session)
                        .setSymbologies(i)
                        .setReaderOptions(readerOpts)
                        .setResultListener(readerResultListener)
                        .build();
            } catch (ReaderException error) {
                errorReporter.reportError(DISError.Camera_Reader_Error, R.string.error_dis_title_reader, error.getMessage());
            }
        }
        // Build the audio reader
        if (audioSymbologies != 0 && AudioHelper.haveAudioPermission()) {
            try {
                audioReader = AudioCaptureReader.Builder(session)
                       .setSymbologies(audioSymbologies)
                       .setResultListener(readerResultListener)
                       .setReaderOptions(readerOpts)
                       .build();
            } catch (ReaderException error) {
                errorReporter.reportError(DISError.Audio_Reader_Error, R.string.error_dis_title_reader, error.getMessage());
            }
        }
        if(audioSymbologies == 0) {
            if (visualizerView != null) visualizerView.setVisibility(GONE);
        }
        // The resolver is built last and uses the session opened above.
        createResolver();

        initialized = true;

        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The spinner shift is applied only when the layout changed. Example: a 1000 px tall view
        // with centerOffset 25 moves the spinner down by 250 px from its laid-out position.
        if (changed) {
            if (spinner != null && centerOffset != 0) {
                float yPosition = spinner.getY();
                spinner.setY(yPosition + ((bottom - top) * centerOffset / 100f));
            }

            if (audioReader != null && visualizerView != null && visualizerView.getVisibility() == VISIBLE)
                visualizerView.startWave();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a press on the preview frame triggers focus, and only when tap-to-focus is on and a
        // camera helper exists; the focus call does not use the touch position.
        if (tapToFocus && cameraHelper != null && v == frameLayout && event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                cameraHelper.triggerCenterFocus();
            } catch (SecurityException exception) {
                // User may not have granted permission to access the camera
                exception.printStackTrace();
            }
        }

        // performClick is called for accessibility, and returning false leaves the event to other
        // handlers.
        v.performClick();

        return false;
    }

    /**
     * public API
     */
    boolean hasCamera() {
        return  CameraHelper.deviceHasCamera();
    }

    /**
     * uninitialize runs first so listeners are detached before the camera helper is released.
     * Without the helper, a later initialize fails with Already_Released.
     */
    public void release() {
        readinessObserver = null;
        uninitialize();

        if (cameraHelper != null) {
            cameraHelper.release();
            cameraHelper = null;
        }
    }

    @Deprecated
    public void setAimingView(View aimingView, FrameLayout.LayoutParams layoutParams) {
        if (this.aimingView != null) {
            frameLayout.removeView(this.aimingView);
            this.aimingView = null;
        }

        if (aimingView != null) {
            this.aimingView = aimingView;

            if(layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                layoutParams.gravity = Gravity.CENTER;
            }

            frameLayout.addView(this.aimingView, layoutParams);
            this.aimingView.bringToFront();
        }
    }

    public void setDetectionEnabled(boolean detectionEnabled) {
        if (detectionEnabled) enableDetection();
        else disableDetection();
    }

    /**
     * Stops the current prompt rotation and restarts it with the given strings. promptIndex is set
     * to the list size so message 101 wraps it to 0; with three ids it goes 3, then 4, then back
     * to 0, showing the first one. An empty list sets hasHelpPrompts false, posts no message, and
     * hides the text.
     */
    public void setHelpPromptText(int... stringIds) {
        handler.removeMessages(102);
        handler.removeMessages(101);

        List<Integer> ids = new ArrayList<>();
        for(int i : stringIds) {
            ids.add(i);
        }

        this.helpPrompts = ids;
        this.promptIndex = this.helpPrompts.size();
        this.hasHelpPrompts = !this.helpPrompts.isEmpty();

        if(showHelpPrompts && hasHelpPrompts) {
            handler.obtainMessage(101).sendToTarget();
        }

        if (helpTextView != null) {
            helpTextView.setVisibility((!CameraHelper.haveCameraPermission() || !showHelpPrompts || !hasHelpPrompts) ? GONE : VISIBLE);
        }
    }

    public void setImageDetectionLocationStyle(ImageDetectionLocationStyle style) {
        detectionLocationView.setDisplayConfiguration(style);
    }

    /**
     * Throws before initialize. The preview region is built before regionOfInterest changes, so a
     * rejected region returns false and leaves the old region in effect.
     */
    public boolean setImageDetectionRegion(RectF region) throws ReaderException {
        if (!initialized) throw new ReaderException(R.string.error_dms_reader_not_initialized);


        try {
            PreviewDetectionRegion previewRegion = PreviewDetectionRegion.Builder(visibleRect).setRegionOfInterest(region).build();
            regionOfInterest = region;
            setImageDetectionRegion(previewRegion);

            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Read only by initialize, so it must be set before that call to keep the audio reader from
     * being built.
     */
    public void setImageOnly(boolean imageOnly) {
        this.imageOnly = imageOnly;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public void setNotifyListener(DISNotifyListener notifyListener) {
        this.notifyListenerRef = new WeakReference<>(notifyListener);
    }

    /**
     * The region overlay toggles at once; the crosshair's visibility goes through handler message
     * 1 so it also accounts for a running resolve.
     */
    public void setOverlayType(OverlayType type) {
        overlayType = type;
        if (detectRegionView != null) detectRegionView.setVisibility(isDetectRegionOverlay() ? VISIBLE : INVISIBLE);

        scheduleViewUpdate();
    }

    @Deprecated
    public void setShowAimingView(boolean show) {
        setOverlayType(show ? OverlayType.Crosshairs : OverlayType.None);
    }

    public void setShowImageDetectionLocation(boolean showDetectionLocations) {
        this.showDetectionLocations = showDetectionLocations;
        detectionLocationView.setVisibility(showDetectionLocations ? VISIBLE : INVISIBLE);
    }

    /**
     * Replaces the spinner with the given view, centered by default and added hidden. resolving is
     * reset, so a resolve already in flight will not show the new spinner.
     */
    public void setSpinner(View spinner, FrameLayout.LayoutParams layoutParams) {
        if (this.spinner != null) {
            this.frameLayout.removeView(this.spinner);
            this.spinner = null;
        }

        this.spinner = spinner;

        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            layoutParams.gravity = Gravity.CENTER;
        }

        this.frameLayout.addView(this.spinner, layoutParams);
        this.spinner.bringToFront();
        this.spinner.setVisibility(INVISIBLE);
        this.resolving = false;
    }

    public void setTapFocusState(boolean tapFocusState) {
        this.tapToFocus = tapFocusState;
    }

    public void setTorchOn(boolean b) {
        try {
            if (cameraHelper != null) cameraHelper.setTorch(b);
        } catch (SecurityException exception) {
            // User may not have granted permission to access the camera
            exception.printStackTrace();
        }
    }

    @Deprecated
    public void showDetectRegion(Context context, boolean show) {
        setOverlayType(show ? OverlayType.DetectRegion : OverlayType.None);
    }

    public void showError(String header, String message) {
        showMsg(header, message);
    }

    public void showMsg(String header, String message) {
        this.errorReporter.showMessage(header, message);
    }

    public void showWarning(String header, String message) {
        showMsg(header, message);
    }

    /**
     * Clears the read cache, then starts the audio reader, the prompt rotation and the resolver,
     * and sets initial overlay visibility. The video reader needs no start because frames reach it
     * through the camera data listener. Any exception is logged and returns false.
     */
    public boolean start() {

        try {
            clearReadCache();
            if (AudioHelper.haveAudioPermission() && audioReader != null) {
                audioReader.start();
                if (visualizerView != null && visualizerView.getVisibility() == VISIBLE) visualizerView.startWave();
            }

            if (CameraHelper.haveCameraPermission() && showHelpPrompts && hasHelpPrompts) {
                if (helpTextView != null) {
                    helpTextView.setAlpha(1f);
                    // The index can equal the list size after setHelpPromptText, so it wraps to 0
                    // before the lookup.
                    if(promptIndex >= helpPrompts.size()) promptIndex = 0;
                    helpTextView.setText((Integer)helpPrompts.get(promptIndex));
                }
                handler.removeMessages(102);
                handler.removeMessages(101);
                // The first prompt is already visible at full alpha, so the rotation begins with a
                // fade-out after 6000 ms; pending prompt messages are removed first so restarts do
                // not double the loop.
                Message timerMessage = handler.obtainMessage(102);
                handler.sendMessageDelayed(timerMessage, 6000);
            }

            if (resolver != null) {
                resolver.start();
            }

            if (spinner != null) spinner.setVisibility(INVISIBLE);
            if (aimingView != null) aimingView.setVisibility(CameraHelper.haveCameraPermission() && overlayType == OverlayType.Crosshairs ? VISIBLE : INVISIBLE);
            if (helpTextView != null) helpTextView.setVisibility(CameraHelper.haveCameraPermission() && showHelpPrompts && hasHelpPrompts ? VISIBLE : GONE);

            return true;
        } catch (Exception e) {
            Log.e("DMSDetectorView", "Error starting view", e);

            return false;
        }
    }

    /**
     * Stops audio capture, the resolver and the prompt rotation but not the camera; frames keep
     * reaching the video reader while detection is enabled.
     */
    public void stop() {
        if (audioReader != null) {
            audioReader.stop();
            if (visualizerView != null && visualizerView.getVisibility() == VISIBLE) visualizerView.stopWave();
        }

        if (resolver != null) resolver.stop();

        handler.removeMessages(102);
        handler.removeMessages(101);

        if (spinner != null) {
            resolving = false;
            scheduleViewUpdate();
        }
    }

    /**
     * Releases the readers and resolver and detaches every camera listener, so frames no longer
     * reach a reader. The camera helper stays, so initialize can be called again afterwards.
     */
    public void uninitialize() {
        if (cameraTouchHelper != null) cameraTouchHelper.stop();
        if (getResolver() != null) getResolver().release();

        if (videoReader != null) {
            videoReader.release();
            videoReader = null;
        }

        if (audioReader != null) {
            audioReader.release();
            audioReader = null;
        }

        if (cameraHelper != null) {
            cameraHelper.setDataListener(null);
            cameraHelper.setErrorListener(null);
            cameraHelper.setNotifyListener(null);
            cameraHelper.setRegionListener(null);
        }

        resultListener = null;
        errorReporter.setErrorListener(null);
        initialized = false;
    }

    public static final int All_Audio_Symbologies = 16777216;
    public static final int All_Image_Symbologies = 81905;
    public static final int All_Symbologies = 16859121;
    /**
     * Stores secure-watermark settings and the readiness observer, then runs the four-argument
     * initialize, which uses them when opening the session.
     */
    public boolean initialize(int supportedSymbologies, ReaderOptions options, DISResultListener results, DISErrorListener errors, IlluminateSessionParams params, SecureWatermarkReadinessObserver readinessObserver) {
        this.sessionParams = params;
        this.readinessObserver = readinessObserver;
        return this.initialize(supportedSymbologies, options, results, errors);
    }

    private enum VisualizerType {
        None, Microphone
    }

    public enum OverlayType { None, Crosshairs, DetectRegion }

    public enum DISError {
        None,
        NoCamera,
        Unexpected_Camera_Error,
        Invalid_License_Key,
        Resolver_Service_Not_Available,
        Unsupported_Resolver,
        Invalid_Credentials,
        Network_Error,
        Camera_Reader_Error,
        Audio_Reader_Error,
        Already_Initialized,
        Already_Released,
    }

    /**
     * Drawing style for the detection-location overlay, immutable once built. The border width is
     * kept in dp and turned into pixels by getBorderWidth using the given context's display
     * metrics.
     */
    public static class ImageDetectionLocationStyle {

        public static final ImageDetectionLocationStyle DEFAULT = new Builder()
                                                                    .setBorderWidth(1)
                                                                    .setBorderColor(0x99FFFFFF)
                                                                    .setFillColor(0x99FFFFFF)
                                                                    .build();

        private final float strokeWidth;
        private final int strokeColor;
        private final int fillColor;

        private ImageDetectionLocationStyle(float strokeWidth, int strokeColor, int fillColor) {
            this.strokeWidth = strokeWidth;
            this.strokeColor = strokeColor;
            this.fillColor = fillColor;
        }

        public int getBorderColor() {
            return strokeColor;
        }

        public float getBorderWidth(Context context) {
            return TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    this.strokeWidth,
                                    context.getResources().getDisplayMetrics());
        }

        public int getFillColor() {
            return fillColor;
        }

        /**
         * Starts from a 1 dp border with both colors 0, and each setter returns the builder so
         * calls can be chained.
         */
        public static class Builder {
            float strokeWidth;
            int strokeColor;
            int fillColor;

            public Builder() {
                this.strokeWidth = 1f;
                this.strokeColor = 0x00000000;
                this.fillColor = 0x00000000;
            }

            public Builder setBorderColor(int color) {
                this.strokeColor  = color;
                return this;
            }

            public Builder setBorderWidth(float width) {
                strokeWidth = width;
                return this;
            }

            public ImageDetectionLocationStyle build() {
                return new ImageDetectionLocationStyle(
                    strokeWidth,
                    strokeColor,
                    fillColor);
            }

            public Builder setFillColor(int color) {
                this.fillColor=color;
                return this;
            }
        }
    }
}
