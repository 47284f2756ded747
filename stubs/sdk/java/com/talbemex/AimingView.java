// Stand-in for the Talbemex SDK's crosshair overlay, written from its callers: crosshairs drawn at a
// normalized center, moved down or up by the center offset.
package com.talbemex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AimingView extends View implements CenterOffsetView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX = 0.5f, centerY = 0.5f;
    private int centerOffset;

    public AimingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
        invalidate();
    }

    @Override
    public void setCenterOffset(int percent) {
        centerOffset = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = centerX * getWidth();
        float y = centerY * getHeight() + getHeight() * centerOffset / 100f;
        float arm = Math.min(getWidth(), getHeight()) / 10f;
        canvas.drawLine(x - arm, y, x + arm, y, paint);
        canvas.drawLine(x, y - arm, x, y + arm, paint);
    }
}
