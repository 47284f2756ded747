/*
 * Runnable that downloads KB text from KbSource's URL, checks it with KbValidator and reports to
 * an optional listener. Valid data is passed to onDownloaded, and anything else leads to onFailed.
 * A failed download yields null, which goes through the same validity check. Exceptions thrown by
 * the listener are logged and swallowed, so run() always returns normally.
 */
package com.talbemex;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class KbDownloader implements Runnable {

	private final KbManager.DownloadListener callback;

	/**
	 * Per instance, so it only serializes downloads made through the same downloader.
	 */
	private final Object lock = new Object();

	@Override
	public void run() {

		Log.i("KBDownload", "Camera: Starting a KB download");
		String kbData = download(KbSource.getUrl());
		if (KbValidator.isValid(kbData)) {
			Log.i("KBDownload", "Camera: Valid KB downloaded & saved");
			if (callback != null) {
				try {
					callback.onDownloaded(kbData);
				} catch (Exception e) {
					Log.e("KBDownload", "Camera: Caught exception while delivering KBDownload callback.", e);
				}
			}
		} else {
			Log.i("KBDownload", "Camera: Error downloading or parsing KB. File not saved.");
			if (callback != null) {
				try {
					callback.onFailed();
				} catch (Exception e) {
					Log.e("KBDownload", "Camera: Caught exception while delivering KBDownload callback.", e);
				}
			}
		}
	}

	public KbDownloader(KbManager.DownloadListener callback) {
		this.callback = callback;
	}

	private String download(String url) {
		String kbData = null;

		synchronized (lock) {
			try {
				URL kbDownloadUrl = new URL(url);
				HttpURLConnection urlConnection = (HttpURLConnection) kbDownloadUrl.openConnection();
				urlConnection.setRequestMethod("GET");     //OPTIONAL, default is GET
				BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(),
					StandardCharsets.UTF_8));
				String inputLine;
				StringBuilder fileString = new StringBuilder();
				while ((inputLine = in.readLine()) != null) {
					// readLine drops line terminators, so lines "{" and "\"a\":1}" join as
					// "{\"a\":1}".
					fileString.append(inputLine);
				}
				in.close();
				kbData = fileString.toString();

			} catch (Exception e) {
				// Any failure, such as a malformed URL, an I/O error or an error status that makes
				// getInputStream throw, is reported as null.
				kbData = null;
			}
		}

		return kbData;
	}
}
