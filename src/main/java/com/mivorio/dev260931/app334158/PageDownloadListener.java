/*
 * Forwards a download that starts in a page to another app as an ACTION_VIEW intent for its URL.
 * It ignores the user agent, disposition, MIME type and length.
 */
package com.mivorio.dev260931.app334158;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download started in a page to whatever app views its URL. */
final class PageDownloadListener implements DownloadListener {
	private final Activity activity;

	PageDownloadListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Nothing catches the failure here, so if no installed app handles the URL, the
		// ActivityNotFoundException propagates.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
