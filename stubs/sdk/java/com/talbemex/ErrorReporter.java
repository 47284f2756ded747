// Stand-in for the Talbemex SDK's detector-view error reporter, written from its callers: errors go to
// the app's listener when one is set, otherwise they are shown in a dialog.
package com.talbemex;

import android.app.AlertDialog;
import android.content.Context;

import com.talbemex.dis.DMSDetectorView;
import com.talbemex.dis.interfaces.DISErrorListener;

public class ErrorReporter {
    private final Context context;
    private DISErrorListener listener;

    public ErrorReporter(Context context) {
        this.context = context;
    }

    public void setErrorListener(DISErrorListener listener) {
        this.listener = listener;
    }

    public boolean hasErrorListener() {
        return listener != null;
    }

    public void reportError(DMSDetectorView.DISError error, int titleId, int messageId) {
        reportError(error, titleId, context.getString(messageId));
    }

    public void reportError(DMSDetectorView.DISError error, int titleId, String message) {
        String title = context.getString(titleId);
        if (listener != null) listener.onError(error, title, message);
        else showMessage(title, message);
    }

    public void showMessage(String header, String message) {
        new AlertDialog.Builder(context).setTitle(header).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
