/*
 * Counts scanned payloads and uploads a usage report at most once a day. Work runs on the
 * executor: configureSession picks the endpoint whose resolver URL starts with the session's,
 * stores the session token and queues periodicUpdate. periodicUpdate loads stored metrics once
 * and, when a report is due, builds the JSON and sends it with a fetched access token.
 * enqueuePayloads queues counting tasks that wait, by re-queuing themselves, until that first load
 * has happened. A successful upload resets the counts and restarts the one-day window.
 */
package com.talbemex;

import android.util.Log;

import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.session.SdkSession;
import com.talbemex.dms.session.SessionConfig;
import com.talbemex.dms.session.SessionConfigAccessor;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class MetricsReporter {

    enum Environment2 {
       Live, Labs, Dev, Test
    }

    static class Endpoint {
        Environment2 environment;
        String resolverUrl;
        String tokenUrl;
        String clientId;

        Endpoint(Environment2 environment, String resolverUrl, String tokenUrl, String clientId) {
            this.environment = environment;
            this.resolverUrl = resolverUrl;
            this.tokenUrl = tokenUrl;
            this.clientId = clientId;
        }
    }

    /**
     * Looked up by configureSession, where the first entry whose resolverUrl starts with the
     * session's resolver URL wins.
     */
    final static List endpoints = Arrays.asList(
            new Endpoint(Environment2.Live, "https://resolver.scanvendor.example/api/v2/Track", "https://signin.scanvendor.example/core/connect/token", "LG0YeghMF3IPdzlKG0ZO"),
            new Endpoint(Environment2.Labs, "https://labs-resolver.scanvendor.example/api/v2/Track", "https://signin-test.scanvendor.example/core/connect/token", "EHceWhNPGDAfSBRqNF1O"),
            new Endpoint(Environment2.Dev, "https://dev-resolver.scanvendor.example/api/v2/Track", "https://signin-dev.scanvendor.example/core/connect/token", "LBIjRE9AGw"),
            new Endpoint(Environment2.Test, "https://test-resolver.scanvendor.example/api/v2/Track", "https://signin-test.scanvendor.example/core/connect/token", "EHceWhNPGDAfSBRqNF1O")
    );

    /**
     * Created lazily on first getInstance call with default collaborators.
     */
    private static MetricsReporter instance;
    private String sessionToken;
    private final AppInfoCollector deviceInfo;
    private final ExecutorService executor;
    Endpoint endpoint;
    ScanMetrics metrics;
    final boolean enabled = false;
    /**
     * Set once periodicUpdate has loaded stored metrics; volatile so executor tasks see it.
     */
    private volatile boolean initialized = false;
    /**
     * When false, buildReport leaves out the usageData section.
     */
    private volatile boolean usageDataEnabled = false;

    public static MetricsReporter getInstance() {
        if (instance == null) {
            instance = new MetricsReporter();
        }

        return instance;
    }

    /**
     * Package-private factory; together with createTokenClient it is the only place the network
     * clients are created, so a subclass can substitute them.
     */
    RecordUploader createSender(String resolverUrl) {
        return new RecordUploader(resolverUrl);
    }

    MetricsReporter() {
        this(new AppInfoCollector(SdkInitProvider.getAppContext()), BackgroundExecutor.getInstance().getExecutor(), new ScanMetrics());
    }

    private void scheduleUpdate() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                periodicUpdate();
            }
        });
    }

    public void enqueuePayloads(final List payloads) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Counting must wait for metrics.load(), because loading replaces the counts map
                // and would discard anything counted earlier.
                if (initialized) {
                    // Saves only when at least one payload matched a known type.
                    if (metrics.recordPayloads(payloads)) {
                        metrics.save();
                    }
                } else {
                    //not initialized yet -- return to end of queue
                    enqueuePayloads(payloads);
                }
            }
        });
    }

    void sendReport() {
        // A null endpoint means configureSession found no matching URL, so nothing is sent.
        if (endpoint == null) {
            return;
        }

        ReportData reportData = buildReport();

        try {
            reportData.report.toString();
            // The client ID is stored encoded and is decoded with XorStrings just before the token
            // request.
            TokenClient client = createTokenClient(endpoint.tokenUrl);
            AccessToken token = client.fetchToken("YOUR_CLIENT_ID", XorStrings.decodeString(endpoint.clientId));
            if (token != null) {
                // Counts are cleared only after the upload reports success; on failure they stay
                // and are sent by a later periodicUpdate.
                if (createSender(endpoint.resolverUrl).upload(token, reportData.report, reportData.reportId)) {
                    metrics.reset();
                }
            }
        } catch (IOException e) {
            Log.e("MetricsTNG", "Metrics: Failure during reporting", e);
            e.printStackTrace();
        }
    }

    MetricsReporter(final AppInfoCollector deviceInfo, final ExecutorService executor, ScanMetrics metrics) {
        this.deviceInfo = deviceInfo;
        this.executor = executor;
        this.metrics = metrics;

    }

    private boolean isReportDue() {
        long lastReportTime = metrics.getLastReportTime();
        long elapsed = (System.currentTimeMillis() - lastReportTime) / 1000;
        // Zero means no report has ever been sent, so one is due at once; otherwise the limit is
        // 86,400,000 ms, or 24 hours.
        if (lastReportTime == 0) {
            return true;
        }
        return (System.currentTimeMillis() - lastReportTime) > (86400 * 1000);
    }

    void periodicUpdate() {
        // Once-only initialization
        if (!initialized) {
            // Runs on the executor thread before initialized is set, so queued counting tasks only
            // start after the load.
            metrics.load();
            initialized = true;
        }

        if (isReportDue()) {
            System.currentTimeMillis();
            metrics.getLastReportTime();
            sendReport();
        }
    }

    ReportData buildReport() {
        JSONObject report = new JSONObject();
        String reportId = null;
        try {
            // A fresh random ID per report, also passed to the uploader with the report body.
            reportId = UUID.randomUUID().toString();
            report.put("schemaVersion", "1.0.1");
            report.put("reportId", reportId);
            report.put("reportTimestamp", formatTimestamp(System.currentTimeMillis()));

            JSONObject licenseData = metrics.toJson();
            JSONObject appInfo = deviceInfo.toJsonWithUser(sessionToken);
            JSONObject deviceInfo = this.deviceInfo.getDeviceJson();
            report.put("licenseData", licenseData);
            report.put("app", appInfo);
            report.put("device", deviceInfo);

            // usageData is added whenever enabled, even as an empty object when there are no
            // per-symbology counts.
            if (usageDataEnabled) {
                JSONObject usageData = new JSONObject();
                JSONObject barcodeData = metrics.getBarcodeCountsJson();
                if (barcodeData.length() != 0) {
                    usageData.put("scans", barcodeData);
                }
                report.put("usageData", usageData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ReportData(report, reportId);
    }

    public void configureSession(SdkSession session) {
        SessionConfigAccessor accessor = new SessionConfigAccessor(session);
        final SessionConfig sessionConfig = accessor.getSessionConfig();
        sessionToken = sessionConfig.getSessionToken();

        // Set the target endpoint, bail out if unrecognized
        endpoint = null;
        for (Endpoint e : (List<Endpoint>)endpoints) {
            if (e.resolverUrl.startsWith(sessionConfig.getResolverUrl())) {
                endpoint = e;
                break;
            }
        }

        if (endpoint != null) {
            endpoint.environment.name();
        }

        // Each call queues another periodicUpdate, which is the only path that loads metrics and
        // sends reports.
        scheduleUpdate();
    }

    public void setUsageDataEnabled(boolean enabled) {
        usageDataEnabled = enabled;
    }

    /**
     * Formats as UTC with second precision and a literal Z suffix; Locale.US keeps the digits
     * ASCII.
     */
    static String formatTimestamp(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(timestamp);
    }

    TokenClient createTokenClient(String tokenUrl) {
        return new TokenClient(tokenUrl);
    }

    /**
     * Pairs a report with its ID so sendReport can pass both to the uploader.
     */
    static class ReportData {
        JSONObject report;
        String reportId;

        ReportData(JSONObject report, String reportId) {
            this.report = report;
            this.reportId = reportId;
        }
    }

}
