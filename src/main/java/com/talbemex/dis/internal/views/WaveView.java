/*
 * Draws one stroked white circle centred in the view. Its radius grows from 0 to just under half
 * the shorter side over 2.5 seconds, slowing as it grows, and repeats forever while fading out.
 * The animator exists only after onSizeChanged, so startWave before the first layout does nothing.
 * Each animation frame calls setRadius, which sets radius and alpha and asks for a redraw, and
 * onDraw paints that state.
 */
package com.talbemex.dis.internal.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

class WaveView extends View
{
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF center;

    private Animator animator;
    private float radius;
    private float maxRadius;

    public WaveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        paint.setColor(Color.WHITE);
        // Converts a 2dp stroke to pixels; this width also shrinks maxRadius so the stroke stays
        // inside the view.
        paint.setStrokeWidth(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()));
        paint.setStyle(Paint.Style.STROKE);

        center = new PointF();
    }

    void startWave()
    {
        // The isStarted check keeps repeated start calls from restarting a wave that is already
        // running.
        if (animator != null && !animator.isStarted())
        {
            animator.start();
        }
    }

    void stopWave()
    {
        if (animator != null && animator.isStarted())
        {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Cancelling on detach stops the update listener from posting redraws for a view that is
        // off screen.
        if (animator != null && animator.isStarted())
        {
            animator.cancel();
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Before the animation first runs, radius is 0, so a zero-size circle is drawn.
        canvas.drawCircle(center.x, center.y, radius, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH)
    {
        // A new animator is built on every size change; a running earlier one is cancelled
        // here and the new one is started in its place.
        boolean wasRunning = this.animator != null && this.animator.isStarted();
        if (wasRunning)
        {
            this.animator.cancel();
        }

        center.set(w / 2f, h / 2f);

        // Example: w=200, h=100 and a 4px stroke give 100/2 - 4 = 46.
        maxRadius = Math.min(w, h) / 2f - paint.getStrokeWidth();

        ValueAnimator animator = ValueAnimator.ofFloat(0, maxRadius);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                float v = (float) animation.getAnimatedValue();
                setRadius(v);
            }
        });
        animator.setDuration(2500);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new DecelerateInterpolator());

        this.animator = animator;

        if (wasRunning)
        {
            animator.start();
        }
    }

    private void setRadius(float radius)
    {
        this.radius = radius;

        // Fade the circle out as it grows towards its maximum radius.
        float t = radius / maxRadius;
        // Alpha falls with the square of progress: t=0.5 gives 255 - 63.75, cast to 191, and t=1
        // gives 0.
        int alpha = (int) (255 - 255 * (float) Math.pow(t, 2));
        paint.setAlpha(alpha);

        postInvalidateOnAnimation();
    }
}
