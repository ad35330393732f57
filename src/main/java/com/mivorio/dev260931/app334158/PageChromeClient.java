/*
 * A WebChromeClient for the pages that answers every geolocation request with a grant and shows
 * the user no prompt.
 */
package com.mivorio.dev260931.app334158;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * The pages' chrome client: grants a page's geolocation request, which a page makes only when it
 * enabled geolocation.
 */
final class PageChromeClient extends WebChromeClient {

	PageChromeClient(Activity activity) {
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The arguments are allow=true and retain=false, so the grant is not remembered and each
		// later request is answered again here.
		callback.invoke(origin, true, false);
	}
}
