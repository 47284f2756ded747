/*
 * Manages a knowledge base (kb) through one shared instance that runs install, load and download
 * work on a background executor. Each queued task increments pendingCount before it is queued and
 * calls listener.onDone at its end, so isReady is true only once no queued task is left and the
 * store reports ready. Construction queues the first install-and-load pass. Later, initialize
 * records a kb id and queues a refresh, which starts a download at most once per day, tracked in
 * shared preferences. A downloaded kb is loaded only when its id differs from the one in use.
 */
package com.talbemex;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import com.talbemex.capture.camera.blacklist.CameraApiOverride;
import com.talbemex.dms.internal.SdkInitProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class KbManager {

    /**
     * Count of queued tasks not yet finished; incremented before each executor.execute and
     * decremented by listener.onDone at the end of that task.
     */
    private final AtomicInteger pendingCount = new AtomicInteger(0);

    private final KbController kbStore;
    private final ExecutorService executor;
    private boolean initialized = false;
    private String pendingKbId = null;
    private static KbManager instance = null;
    /**
     * Set true just before a KbDownloader is queued and reset by onDownloaded or onFailed; while
     * it is true, scheduleRefresh queues no new download.
     */
    private volatile boolean downloading = false;
    private final DownloadListener listener = new DownloadListener() {

        @Override
        public void onDownloaded(String kbId) {
            // Saves the time of this download so the 24-hour check in scheduleRefresh counts from
            // it.
            SdkInitProvider.getAppContext().getSharedPreferences("DMSDK", Context.MODE_PRIVATE)
                    .edit().putLong("LastKbDownloadTime",System.currentTimeMillis()).apply();
            KbHeader header = KbHeaderReader.fromKbId(kbId);
            if( header != null ) {
                header.getKbId();

                KbVersion currTier = new KbVersion(kbStore.getKbId());
                KbVersion nextTier = new KbVersion(header.getKbId());

                // Reloads only when the downloaded id compares differently from the loaded one; an
                // equal version keeps the current store.
                if( currTier.compareTo(nextTier) != 0 ) {
                    kbStore.load(kbId);
                }
            }
            downloading = false;
        }

        @Override
        public void onFailed() {
            downloading = false;
        }

        @Override
        public void onDone() {
            pendingCount.decrementAndGet();
        }
    };

    /**
     * Creates the instance on first use; that first call also queues the initial load through the
     * constructor.
     */
    public static  KbManager getInstance() {
        if( instance == null ) {
            instance = new KbManager();
        }

        return instance;
    }

    /**
     * A kb counts as valid when a header can be read from the installed path.
     */
    private boolean hasValidKb() {
        KbHeader kbHeader = KbHeaderReader.fromPath(KbInstaller.getInstalledPath());

        boolean isValid = (kbHeader != null );

        return isValid;
    }

    private KbManager() {
        this(BackgroundExecutor.getInstance().getExecutor(), new KbController());
    }

    private void scheduleInit() {
        pendingCount.incrementAndGet();
        executor.execute(new Runnable() {
            @Override
            public void run() {

                // Installs the bundled source first when nothing is installed or its header can't
                // be read, so the load below has a kb to read.
                if( !KbInstaller.isInstalled() || !hasValidKb() ) {
                    loadKb();
                }

                kbStore.load(null);

                initialized = true;
                listener.onDone();
            }
        });
    }

    private void scheduleRefresh() {


        pendingCount.incrementAndGet();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Starts a download only when none is running, initialize gave no kb id, and the
                // stored time is 0 or over a day old; e.g. a download 25 hours ago qualifies, one
                // 23 hours ago does not.
                if(!downloading) {
                    if(pendingKbId == null || pendingKbId.isEmpty()) {
                        final long lastDownloadTime = SdkInitProvider.getAppContext().getSharedPreferences("DMSDK", Context.MODE_PRIVATE).getLong("LastKbDownloadTime",0);
                        long downloadSeconds = (System.currentTimeMillis()-lastDownloadTime)/1000;


                        if(lastDownloadTime == 0 || (System.currentTimeMillis() - lastDownloadTime) > ( 86400 *1000 ) /*24小时*/) {

                            long nowTime = System.currentTimeMillis();


                            downloading = true;
                            executor.execute(new KbDownloader(listener));
                        }
                    }
                }

                // Loads the store with pendingKbId whether or not a download was queued.
                kbStore.load(pendingKbId);
                listener.onDone();
            }
        });
    }

    public boolean isReady() {
        pendingCount.get();
        boolean isKbReady = false;
        kbStore.isReady();
        isKbReady = (pendingCount.get() == 0) && kbStore.isReady();

        return isKbReady;
    }

    private KbManager(ExecutorService executor0, KbController kbStore0) {
        executor = executor0;
        kbStore = kbStore0;
        // The executor is handed to CameraApiOverride, then the first load is queued at once.
        CameraApiOverride.create(executor);

        scheduleInit();
    }

    public Object adaptParameter(final int marker, Object param ) {

        // Camera parameters and strings are adapted by the store; any other value is returned as
        // given.
        if(param instanceof Camera.Parameters) {
            return kbStore.adaptCameraParameters((Camera.Parameters)param);
        }
        else if(param instanceof String) {
            return kbStore.adaptString((String)param);
        }
        else {
            return param;
        }
    }

    public String getKbId() {
        // If the store isn't ready yet, it is loaded with pendingKbId on the caller's thread
        // before the id is read.
        if(!kbStore.isReady())
            kbStore.load(pendingKbId);

        return kbStore.getKbId();
    }

    public String getKbPath() {
        if(!kbStore.isReady())
            kbStore.load(pendingKbId);

        return kbStore.getKbPath();
    }

    public Point getPreviewSize(int marker) {
        Point size = kbStore.getPreviewSize(false);
        return size;
    }

    /**
     * Because the nested scheduleInit and scheduleRefresh raise pendingCount before this task
     * calls onDone, the count can't reach zero between them, so isReady stays false until all of
     * them finish.
     */
    public void initialize(final String kbId, CameraSettings.ResolutionMode type) {
        pendingKbId = kbId;
        kbStore.setKbType(type);

        pendingCount.incrementAndGet();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(!initialized) {
                    scheduleInit();
                }
                scheduleRefresh();
                listener.onDone();
            }
        });

    }

    private void loadKb(){

        KbInstaller.install(KbInstaller.getBundledSource());
    }

    public interface DownloadListener {
        void onDownloaded(String kbId);

        void onFailed();
        void onDone();
    }
}
