/*
 * Draws outlines of detected code regions over a camera preview. updateFromResult turns each
 * payload's "ReadRegion" points into Paths, rotates them by the offset between image and display
 * rotation, and sorts them into two lists. rebuildPaths merges those lists into the drawn list and
 * invalidates the view. setDetectionGeometry stores the preview bounds, image size and rotation
 * and resets the matrix. drawLocations then rebuilds the matrix on the next draw so that image
 * coordinates map to view pixels. setDetectionGeometry should run before results arrive so that
 * relativeRotation reflects the current rotations.
 */
package com.talbemex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.talbemex.dis.DMSDetectorView;
import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.DataDictionary;
import com.talbemex.dms.readers.ReaderResult;
import com.talbemex.dms.readers.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BarcodeLocationView extends View {

    /**
     * Only its width and height are read; they are fractions of the oriented image that the view
     * shows, so 1.0 by 0.5 means full width and half the height.
     */
    private RectF bounds;
    private Point imageSize;
    /**
     * Rotation of the camera image in degrees; 90 and 270 are treated as swapping the image axes.
     */
    private int imageRotation;
    /**
     * Cached output of computeRotationOffset, applied to region points as they are converted in
     * updateFromResult.
     */
    private int relativeRotation;
    private final Paint strokePaint = new Paint();
    private final Paint fillPaint = new Paint();
    /**
     * Merged list that onDraw paints, refilled only by rebuildPaths.
     */
    private final List paths = new ArrayList();
    /**
     * Kept apart from traditionalPaths so a result can clear one kind of region without dropping
     * the other.
     */
    private final List talbemexPaths = new ArrayList();
    private final List traditionalPaths = new ArrayList();
    /**
     * An identity matrix marks it as stale; setDetectionGeometry resets it, and drawLocations
     * recomputes and then reuses it on every later draw.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Display rotation in degrees, from the 0–3 quarter-turn value times 90.
     */
    private int displayRotation;

    public BarcodeLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // A plain View skips onDraw by default, so without this the outlines would never be
        // painted.
        setWillNotDraw(false);

        setDisplayConfiguration(DMSDetectorView.ImageDetectionLocationStyle.DEFAULT);

        //cache screen rotation
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // For example, a display rotation value of 3 gives 270 degrees.
        displayRotation = display.getRotation() * 90;
    }

    public void setDisplayConfiguration(DMSDetectorView.ImageDetectionLocationStyle displayOptions) {
        strokePaint.setColor(displayOptions.getBorderColor());
        strokePaint.setStrokeWidth(displayOptions.getBorderWidth(getContext()));
        fillPaint.setColor(displayOptions.getFillColor());
    }

    /**
     * Adding 360 keeps the result non-negative: image 90 and display 270 give (90 + 360 − 270) %
     * 360 = 180.
     */
    private int computeRotationOffset() {
        return (imageRotation + 360 - displayRotation) % 360;
    }

    /**
     * Merged list order is Talbemex paths first, then traditional, so traditional regions paint on
     * top.
     */
    public void rebuildPaths() {
        paths.clear();
        paths.addAll(talbemexPaths);
        paths.addAll(traditionalPaths);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (paths != null) {
                drawLocations(canvas);
            }
            super.onDraw(canvas);
        } catch (Exception e) {
            Log.i("LocationView", "onDraw", e);
        }
    }

    private void drawLocations(Canvas canvas) {
        try {
            if (paths != null){
                // Only recomputed after setDetectionGeometry has reset the matrix, and only once
                // bounds are known.
                if (this.matrix.isIdentity() && bounds != null) {
                    float viewWidth;
                    float viewHeight;

                    boolean imageRotated = imageRotation == 90 || imageRotation == 270;
                    boolean screenRotated = displayRotation == 90 || displayRotation == 270;

                    viewWidth = canvas.getWidth();
                    viewHeight = canvas.getHeight();

                    //image axes are swapped when the screen and preview are not in the same orientation
                    float orientedImageWidth = imageRotated != screenRotated ? imageSize.y: imageSize.x;
                    float orientedImageHeight = imageRotated != screenRotated ? imageSize.x: imageSize.y;

                    // Continuing the example, bounds of 1.0 by 0.5 give a visible area of 720×640.
                    float scaledWidth = orientedImageWidth * bounds.width();
                    float scaledHeight = orientedImageHeight * bounds.height();

                    //clip the preview to match the image dimensions
                    float clippedWidth = (orientedImageWidth - scaledWidth) / 2.0f;
                    float clippedHeight = (orientedImageHeight - scaledHeight) / 2.0f;

                    matrix.setTranslate(-clippedWidth, -clippedHeight);

                    //apply scaling from image size to preview size
                    float xScale = viewWidth / scaledWidth;
                    float yScale = viewHeight / scaledHeight;

                    matrix.postScale(xScale, yScale);
                }

                //transform
                for (int i = 0; i < paths.size(); i++) {
                    Path bPath = (Path) paths.get(i);
                    // Transforming into a new Path leaves the stored path in image coordinates, so
                    // repeated draws do not compound the matrix.
                    Path transformedPath = new Path();
                    bPath.transform(matrix, transformedPath);
                    // Fill first, then stroke, so the border stays visible on top of the fill.
                    canvas.drawPath(transformedPath, fillPaint);
                    canvas.drawPath(transformedPath, strokePaint);
                }
            }

        } catch (Exception e) {
            Log.i("LocationView", "drawBcLocation", e);
        }
    }

    public void updateFromResult(ReaderResult readerResult) {
        boolean rebuild = false;

        // Masks overlap, so a processed bitmask of 0x10 clears only Talbemex paths, 0x1 clears
        // only traditional ones, and 0x10000 clears both. Lists that are not cleared keep their
        // old paths and new ones are appended.
        if ((readerResult.getSymbologiesProcessed() & 0x13ff0) != 0) {
            talbemexPaths.clear();
            rebuild = true;
        }

        if ((readerResult.getSymbologiesProcessed() & ~0x3ff0) != 0) {
            traditionalPaths.clear();
            rebuild = true;
        }

        Map<Payload, List<DataDictionary>> payloadMetadata = readerResult.getMetadataForAllPayloads();
        // With no metadata, repaint only if a list was cleared, so stale outlines disappear.
        if (payloadMetadata == null) {
            if (rebuild) {
                rebuildPaths();
            }
            return;
        }

        Set<Map.Entry<Payload,List<DataDictionary>>> entries = payloadMetadata.entrySet();
        for(Map.Entry<Payload,List<DataDictionary>> each:entries){
            List<DataDictionary> dicts = each.getValue();
            for (DataDictionary each_dict : dicts) {
                Object obj = each_dict.getValue("ReadRegion");
                if (obj != null) {
                    // A payload counts as Talbemex when its symbology bitmask intersects 0x3ff0;
                    // this mask differs from the clearing mask above.
                    boolean isTalbemex = (each.getKey().getSymbology().getBitmaskValue() & 0x3ff0) != 0;
                    List points = (List) obj;
                    // Points are rotated into display orientation before becoming a Path; the
                    // matrix in drawLocations only translates and scales.
                    points = Utility.applyRotationToPoints(points, relativeRotation);

                    Path path = Utility.convertRegionPointsToPath(points);
                    if (isTalbemex) {
                        talbemexPaths.add(path);
                    }
                    else {
                        traditionalPaths.add(path);
                    }
                }
            }
        }

        // Always rebuild here, even if no region was added, so that cleared lists show as cleared.
        rebuildPaths();
    }

    public void setDetectionGeometry(RectF bounds, Point imageSize, int imageRotation) {
        matrix.reset();
        this.bounds = bounds;
        this.imageSize = imageSize;
        this.imageRotation = imageRotation;

        //cache screen rotation
        final Display display = ((WindowManager)  this.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Read again here because the screen may have rotated since the constructor cached it.
        displayRotation = display.getRotation() * 90;

        relativeRotation = computeRotationOffset();
    }

}
