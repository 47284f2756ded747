package com.talbemex.capture.camera.blacklist;

import android.util.Log;

import com.talbemex.dms.internal.SdkInitProvider;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * File based override to force the Camera1 API.   This give a developer ability to override
 * camera API version selection for testing.
 *
 */
public class CameraApiOverride
{
    private static CameraApiOverride instance;
    private Boolean forceCamera1 = null;


    /**
     * Replaces any earlier instance; the flag starts unloaded and is filled in later on the
     * executor thread.
     */
    public static CameraApiOverride create(ExecutorService executor)
    {
        instance = new CameraApiOverride(executor);
        return instance;
    }


    /**
     * Throws until create has run at least once.
     */
    public static CameraApiOverride getInstance()
    {
        if (instance == null)
            throw new RuntimeException("CameraApiOverride used without init.");

        return instance;
    }


    /**
     * @return TRUE to force the Camera1 API; false otherwise. TRUE as well while the flag has not been loaded.
     */
    public boolean isForcedCamera1Api()
    {
        // Until the background check finishes this stays null, so callers get the Camera1 fallback
        // below.
        if (forceCamera1 != null)
            return forceCamera1;

        // Fall back to Camera1 if forceCamera1 isn't initialized.
        Log.i("CameraApiOverride", "Camera: *****" + " Force Camera1 flag has not been loaded");
        return true;
    }


    public boolean isInitialized()
    {
        return forceCamera1 != null;
    }


    /**
     * Sets the flag in memory right away and persists it by creating or deleting the marker file,
     * so the choice survives a restart.
     */
    public void setForceCamera1(boolean forceCamera1)
    {
        this.forceCamera1 = forceCamera1;

        File file = new File(SdkInitProvider.getAppContext().getFilesDir().getPath() + "/" + "forceCamera1API");
        try
        {
            if (forceCamera1)
            {
                // Failures here are ignored; the in-memory flag is already set even if the file
                // could not be written.
                file.setWritable(true);
                file.createNewFile();
            }
            else
            {
                file.delete();
            }
        }
        catch (IOException e)
        {
            // Intentionally empty
        }
    }


    private CameraApiOverride(ExecutorService executor)
    {
        Log.i("CameraApiOverride", "Camera: CameraApiOverride" + " - starting thread to check file");
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Allows control of which camera is used via a file in the app's private file directory.
                // Create a file named "forceCamera1API" and place it in /data/data/<pkg-name>/files.  If the file exist, then we will force the Camera 1 API to be used.
                File file = new File(SdkInitProvider.getAppContext().getFilesDir().getPath() + "/" + "forceCamera1API");
                // Written from the executor thread without synchronization, so other threads may
                // keep seeing null briefly.
                forceCamera1 = file.exists();
                Log.i("CameraApiOverride", "Camera: CameraApiOverride.thread" + " - Force camera1: " + forceCamera1);
            }
        });
    }
}
