/*
 * Shows a non-cancelable alert describing a camera error whose code arrives in the launching
 * intent, and finishes itself when the user presses OK. The OK click posts message 100 to a
 * main-looper handler, and that handler finishes the activity only if it can still reach it
 * through a weak reference.
 */
package com.talbemex.capture.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talbemex.dms.R;

import java.lang.ref.WeakReference;

/**
 * Helper activity only used to show an alert so that
 * CameraHelper.notifyError can have a simple default UX.
 */

public class AlertDialogActivity extends Activity {

    private final AlertDialogHandler handler = new AlertDialogHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ErrorCode carries a CameraError ordinal. An ordinal outside the enum range makes
        // values()[codeId] throw, which is caught, so the IO error text stays as the fallback; for
        // example, ordinal 42 shows the IO error message.
        int codeId = this.getIntent().getIntExtra("ErrorCode", 0);
        CameraHelper.CameraError error = CameraHelper.CameraError.Error_IO_Exception;
        try {
            error = CameraHelper.CameraError.values()[codeId];
        }  catch(Exception e) {
            e.printStackTrace();
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this)
            .setTitle(R.string.error_camera_title_general_error)
            .setMessage(CameraHelper.getDescriptionForErrorCode(error))
            .setCancelable(false)
            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Message 100 is the only code handleMessage treats as a request to finish, so
                    // the activity closes on a later pass of the main looper.
                    handler.obtainMessage(100).sendToTarget();
                    dialog.dismiss();
                }
            })
            .create();
            alertDialog.show();
    }

    // Holds the activity weakly so a pending message does not keep it alive.
    private static class AlertDialogHandler extends Handler {

        private final WeakReference activityRef;

        AlertDialogHandler(AlertDialogActivity context) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference(context);
        }

        public void handleMessage(Message msg) {
            // If the activity has already been collected, the message is dropped without any other
            // action.
            Activity activity = (Activity)activityRef.get();
            if (activity != null) {
                if (msg.what == 100) {
                    activity.finish();
                }
                else {
                    // Any other message code goes to the base Handler dispatch.
                    super.dispatchMessage(msg);
                }
            }
        }
    }
}
