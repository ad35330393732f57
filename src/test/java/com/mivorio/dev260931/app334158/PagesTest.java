/*
 * Robolectric tests of the five web-view pages, covering what each page loads at launch or from
 * the navigation extra, history surviving recreation, the back key, refresh, the progress view,
 * downloads and geolocation. ShadowWebView records loads and history instead of rendering, so the
 * assertions read the last loaded URL, the reload count and the pushed history entries. Each
 * default URL comes from the page's _webview_content string and has to name a file that exists in
 * the page's own asset folder.
 */
package com.mivorio.dev260931.app334158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	private static final String EXTRA = "com.mivorio.dev260931.app334158.NAVIGATION_PAGE";

	/**
	 * PAGES and DEFAULT_PAGES are parallel arrays paired by index, so reorder or extend both
	 * together.
	 */
	private static final List<Class<? extends Activity>> PAGES = Arrays.asList(Custompage156119.class,
			Custompage156123.class, Custompage156126.class, Custompage156130.class, Custompage156131.class);

	private static final int[] DEFAULT_PAGES = { R.string.Custompage156119_webview_content,
			R.string.Custompage156123_webview_content, R.string.Custompage156126_webview_content,
			R.string.Custompage156130_webview_content, R.string.Custompage156131_webview_content };

	static WebView webView(Activity page) {
		return (WebView) page.findViewById(R.id.webView1);
	}

	/**
	 * A null extra adds no extra at all, which differs from the empty-string case tested below.
	 */
	private static String loadedUrl(Class<? extends Activity> page, String extra) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
		if (extra != null) {
			intent.putExtra(EXTRA, extra);
		}
		return shadowOf(webView(Robolectric.buildActivity(page, intent).setup().get())).getLastLoadedUrl();
	}

	@Test
	public void launcherFromManifestLoadsItsDefaultPageAndLivesToDestroy() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher comes from the manifest, so this fails if no activity declares the launcher
		// category.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		ActivityController<? extends Activity> controller = Robolectric
				.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup();
		Activity page = controller.get();

		assertTrue(page instanceof Custompage156119);
		assertEquals("App 334158", ((Custompage156119) page).getSupportActionBar().getTitle());
		String url = shadowOf(webView(page)).getLastLoadedUrl();
		assertEquals(context.getString(R.string.Custompage156119_webview_content), url);
		context.getAssets().open(url.substring("file:///android_asset/".length())).close();

		controller.pause().stop().destroy();
		assertTrue(page.isDestroyed());
	}

	@Test
	public void eachPageLoadsItsOwnDefaultPage() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		for (int i = 0; i < PAGES.size(); i++) {
			String url = loadedUrl(PAGES.get(i), null);
			assertEquals(context.getString(DEFAULT_PAGES[i]), url);
			assertTrue(url.startsWith("file:///android_asset/" + PAGES.get(i).getSimpleName() + "/"));
			context.getAssets().open(url.substring("file:///android_asset/".length())).close();
		}
	}

	@Test
	public void navigationExtraPicksAPageInsideTheFolderElseTheDefault() {
		Context context = RuntimeEnvironment.getApplication();
		// The extra is appended to the page's own asset folder. The empty string, and any path
		// whose ".." would leave that folder, fall back to the default page.
		assertEquals("file:///android_asset/Custompage156123/sub/page.html", loadedUrl(Custompage156123.class, "/sub/page.html"));
		assertEquals("file:///android_asset/Custompage156131/sub/page.html", loadedUrl(Custompage156131.class, "/sub/page.html"));
		assertEquals(context.getString(R.string.Custompage156123_webview_content), loadedUrl(Custompage156123.class, ""));
		assertEquals(context.getString(R.string.Custompage156131_webview_content), loadedUrl(Custompage156131.class, ""));
		assertEquals(context.getString(R.string.Custompage156131_webview_content), loadedUrl(Custompage156131.class, "/../x.html"));
		// This path would resolve into another page's folder, so it is rejected too.
		assertEquals(context.getString(R.string.Custompage156131_webview_content), loadedUrl(Custompage156131.class, "/./../Custompage156119/index.html"));
	}

	/** Visits two pages, as following two links does. */
	private static void browseTwoPages(WebView webView) {
		// Pushing two entries stands for two followed links: b.html is current and a.html lies
		// behind it.
		shadowOf(webView).pushEntryToHistory("file:///android_asset/a.html");
		shadowOf(webView).pushEntryToHistory("file:///android_asset/b.html");
	}

	@Test
	public void recreatedPageRestoresItsHistoryAndViews() {
		for (Class<? extends Activity> pageClass : PAGES) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(pageClass).setup();
			WebView webView = webView(controller.get());
			browseTwoPages(webView);
			Bundle state = new Bundle();
			controller.saveInstanceState(state);
			// A saved view-hierarchy bundle shows that the views wrote their state.
			assertNotNull(state.getBundle("android:viewHierarchyState"));

			// setup(state) recreates the page from the saved bundle. b.html being current, with a
			// step back available, means the history itself came back, not a reload of the default
			// page.
			WebView restored = webView(Robolectric.buildActivity(pageClass).setup(state).get());
			assertEquals("file:///android_asset/b.html", restored.getUrl());
			assertTrue(restored.canGoBack());
		}
	}

	@Test
	public void backStepsThroughHistoryThenLeavesThePage() {
		for (Class<? extends Activity> pageClass : Arrays.asList(Custompage156130.class, Custompage156131.class)) {
			Activity page = Robolectric.buildActivity(pageClass).setup().get();
			WebView webView = webView(page);
			browseTwoPages(webView);

			// The first back steps the web view to a.html and keeps the page open; with no history
			// left, the second back finishes it.
			pressBack(page);
			assertEquals("file:///android_asset/a.html", webView.getUrl());
			assertFalse(page.isFinishing());

			pressBack(page);
			assertTrue(page.isFinishing());
		}
	}

	private static void pressBack(Activity page) {
		// Sends both halves of the key press, as hardware does.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void refreshReloadsThePage() {
		for (Class<? extends Activity> pageClass : Arrays.asList(Custompage156119.class, Custompage156131.class)) {
			Activity page = Robolectric.buildActivity(pageClass).setup().get();
			assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
			// One tap of the refresh item gives exactly one reload.
			assertEquals(1, shadowOf(webView(page)).getReloadInvocations());
		}
	}

	@Test
	public void progressShowsWhileAPageLoadsEvenWhenTheMenuComesLater() {
		for (Class<? extends Activity> pageClass : PAGES) {
			// Created and resumed but not yet visible: the menu does not exist yet.
			Activity page = Robolectric.buildActivity(pageClass).create().start().resume().get();
			WebView webView = webView(page);
			ShadowWebView shadow = shadowOf(webView);
			// The load starts before any menu exists, so the page has to remember that it is
			// loading for a menu created afterwards to show progress.
			shadow.getWebViewClient().onPageStarted(webView, "file:///android_asset/a.html", null);

			RoboMenu menu = new RoboMenu(page);
			page.onCreateOptionsMenu(menu);
			// A non-null action view on the refresh item is the progress indicator; finishing the
			// load clears it and the next start brings it back.
			assertNotNull(menu.findItem(R.id.refresh).getActionView());

			shadow.getWebViewClient().onPageFinished(webView, "file:///android_asset/a.html");
			assertNull(menu.findItem(R.id.refresh).getActionView());

			shadow.getWebViewClient().onPageStarted(webView, "file:///android_asset/b.html", null);
			assertNotNull(menu.findItem(R.id.refresh).getActionView());

			// A finished load leaves nothing to show for a menu made afterwards.
			shadow.getWebViewClient().onPageFinished(webView, "file:///android_asset/b.html");
			RoboMenu later = new RoboMenu(page);
			page.onCreateOptionsMenu(later);
			assertNull(later.findItem(R.id.refresh).getActionView());
		}
	}

	@Test
	public void downloadOpensItsUrlWithView() {
		Activity page = Robolectric.buildActivity(Custompage156131.class).setup().get();
		shadowOf(webView(page)).getDownloadListener()
				.onDownloadStart("http://localhost/file.pdf", "agent", "attachment", "application/pdf", 10);
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("http://localhost/file.pdf"), started.getData());
	}

	@Test
	public void geolocationRequestIsGranted() {
		Activity page = Robolectric.buildActivity(Custompage156119.class).setup().get();
		// Records the callback's arguments in an array, because the anonymous class can only
		// capture final locals; the expected values are the origin, a grant, and no retention.
		final Object[] answer = new Object[3];
		shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost",
				new GeolocationPermissions.Callback() {
					@Override
					public void invoke(String origin, boolean allow, boolean retain) {
						answer[0] = origin;
						answer[1] = allow;
						answer[2] = retain;
					}
				});
		assertEquals(Arrays.asList("http://localhost", true, false), Arrays.asList(answer));
	}
}
