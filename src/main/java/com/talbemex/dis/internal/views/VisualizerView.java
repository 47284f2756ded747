/*
 * A view that draws nothing itself: it looks up a visualizer view and a WaveView once, when it is
 * constructed, and then forwards visibility changes and wave start or stop calls to them. A view
 * that is not found stays null, and calls meant for it are skipped.
 */
package com.talbemex.dis.internal.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talbemex.dms.R;

/**
 * View that displays the visualization animation.
 * {@hide}
 */
public class VisualizerView extends View
{
    private View visualizer = null;
    private WaveView waveView = null;

    public VisualizerView(Context context, final View view, AttributeSet attrs, int vizid)
    {
        super(context, attrs);

        bindViews(view, vizid);
    }

    private void bindViews(Object parent, int vizid)
    {
        // Zero means no id was given, so the default visualizer id is used.
        if (vizid == 0)
        {
            vizid = R.id.visualizer;
        }

        if (parent instanceof Activity)
        {
            final Activity activity = (Activity) parent;

            visualizer = activity.findViewById(vizid);
            waveView = (WaveView) activity.findViewById(R.id.viz_wave);
            return;
        }

        if (parent instanceof View)
        {
            View view = (View) parent;

            visualizer = view.findViewById(vizid);
            waveView = (WaveView) view.findViewById(R.id.viz_wave);
            return;
        }

        // A null parent reaches this line and searches this view's own hierarchy instead.
        visualizer = findViewById(vizid);
        waveView = (WaveView) findViewById(R.id.viz_wave);
    }

    public void stopWave()
    {
        if (waveView != null)
            waveView.stopWave();
    }

    @Override
    public void setVisibility(int visibility)
    {
        // The base call comes first, so this view and the visualizer end up with the same
        // visibility value.
        super.setVisibility(visibility);

        if (visualizer != null)
            visualizer.setVisibility(visibility);
    }

    public void startWave()
    {
        if (waveView != null)
            waveView.startWave();
    }
}
