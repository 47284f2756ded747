// Stands in for saschpe android-customtabs' KeepAliveService: a service the Custom Tabs browser binds to
// keep the app's process alive.
package saschpe.android.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) { return binder; }
}
