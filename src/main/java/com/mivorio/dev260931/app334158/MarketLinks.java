/*
 * Holds the build's target store as mutable static state and turns store sublinks into app ids and
 * alternate-store links. The store field is package-visible and not final, so tests switch it and
 * MenuTest resets it after each test. getAlternateMarketLink builds on getAmazonAppId's parsing,
 * and openLink tries the store app's link first, then the browser link.
 */
package com.mivorio.dev260931.app334158;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Which store this build is for, and how the store links are opened. */
final class MarketLinks {

	enum Store { GOOGLE_PLAY, AMAZON, ALTERNATE }

	/** The store this build is for. */
	static Store store = Store.GOOGLE_PLAY;

	private static final String DETAILS_PREFIX = "details?id=";

	private MarketLinks() {}

	static boolean isAmazonMarket() {
		return store == Store.AMAZON;
	}

	static boolean isAlternateMarket() {
		return store == Store.ALTERNATE;
	}

	/** The app id of a "details?id=" sublink, else "". */
	static String getAmazonAppId(String sublink) {
		// For example, "details?id=com.a.b" gives "com.a.b", while "search?q=x" and a bare
		// "details?id=" both give "". A null sublink throws a NullPointerException.
		return sublink.startsWith(DETAILS_PREFIX) ? sublink.substring(DETAILS_PREFIX.length()) : "";
	}

	/** The alternate store's link to the sublink's app, or "" when the sublink names no app. */
	static String getAlternateMarketLink(Context context, String sublink) {
		String appId = getAmazonAppId(sublink);
		return appId.length() > 0 ? context.getString(R.string.alternate_market_link, appId) : "";
	}

	/** Opens the store app's link, or the browser link when no app takes it. */
	static void openLink(Context context, String appLink, String browserLink) {
		// Only the first attempt is caught, so if no activity takes the browser link either, that
		// ActivityNotFoundException reaches the caller.
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
		} catch (ActivityNotFoundException noStoreApp) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserLink)));
		}
	}
}
