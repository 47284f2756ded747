// Stand-in for BlurView (eightbitlab.com.blurview): a FrameLayout that keeps its blur settings but
// blurs nothing; with blur enabled it paints the frame clear drawable behind its children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private ViewGroup blurRoot;
    private boolean blurEnabled = true;
    private Drawable frameClearDrawable;
    private float blurRadius;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Names the view whose content would be blurred; the setters chain on. */
    public BlurView setupWith(ViewGroup root) {
        blurRoot = root;
        setWillNotDraw(false);
        return this;
    }

    public BlurView setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        frameClearDrawable = drawable;
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurRoot != null && blurEnabled && blurRadius > 0 && frameClearDrawable != null) {
            Rect bounds = frameClearDrawable.copyBounds();
            frameClearDrawable.setBounds(0, 0, getWidth(), getHeight());
            frameClearDrawable.draw(canvas);
            frameClearDrawable.setBounds(bounds);
        }
    }
}
