// Stand-in for the Talbemex SDK's detection-region overlay, written from its callers: outlines the
// normalized region of interest.
package com.talbemex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DetectRegionView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF region = new RectF(0f, 0f, 1f, 1f);

    public DetectRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setRegion(RectF normalized) {
        region.set(normalized);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(region.left * getWidth(), region.top * getHeight(),
                region.right * getWidth(), region.bottom * getHeight(), paint);
    }
}
