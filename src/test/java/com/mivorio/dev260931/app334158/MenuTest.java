/*
 * Robolectric tests of the options menu on a started page: the about dialog, the page items, the
 * store links under each MarketLinks.Store value, and the action bar's home button and display
 * options. Before each test, activity checking is turned on and only a fake http/https browser is
 * installed, so a link with no handler throws as it would on a device; a test installs more fake
 * apps to change which link opens. MarketLinks.store is static, so the @After puts it back to
 * GOOGLE_PLAY.
 */
package com.mivorio.dev260931.app334158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private static final String APP_ID = "com.mivorio.dev260931.app334158";

	private SherlockActivity page;

	@Before
	public void startPageWithOnlyABrowserInstalled() {
		// With checking on, startActivity throws ActivityNotFoundException when no installed
		// activity matches, which is what drives MarketLinks.openLink's fallback.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		install("browser", "http", "https");
		page = Robolectric.buildActivity(Custompage156123.class).setup().get();
	}

	@After
	public void restoreStore() {
		MarketLinks.store = MarketLinks.Store.GOOGLE_PLAY;
	}

	private static void install(String name, String... schemes) {
		ComponentName app = new ComponentName("org.example." + name, "org.example." + name + ".Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		// Implicit ACTION_VIEW intents match only filters that include CATEGORY_DEFAULT, so
		// without it the fake app would never be chosen.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		for (String scheme : schemes) {
			filter.addDataScheme(scheme);
		}
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
	}

	/** Taps the item and answers the link it opened, or null. */
	private String tap(int itemId) {
		// getNextStartedActivity consumes the intent it returns, so each tap reads only what that
		// tap started, and null means nothing opened.
		assertTrue(shadowOf(page).clickMenuItem(itemId));
		Intent started = shadowOf(page).getNextStartedActivity();
		return started == null ? null : started.getDataString();
	}

	@Test
	public void aboutShowsTheAppsDetails() {
		tap(R.id.about);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("About App 334158", shadowOf(dialog).getTitle().toString());
		assertEquals("Version 4.0.9", text(dialog, R.id.app_version));
		assertEquals("Developed by Sample Studio", text(dialog, R.id.app_developer));
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.app_developer).getVisibility());
		assertEquals("Build 4.0.9/299", text(dialog, R.id.build_version));
		assertEquals("Copyright 2014", text(dialog, R.id.copyright));
		assertEquals(View.GONE, dialog.findViewById(R.id.mivorio_logo).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.analytics_notice).getVisibility());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
	}

	private static String text(AlertDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void pageItemsStartTheirPages() {
		int[] items = { R.id.custompage156119, R.id.custompage156123, R.id.custompage156126, R.id.custompage156130,
				R.id.custompage156131 };
		Class<?>[] pages = { Custompage156119.class, Custompage156123.class, Custompage156126.class,
				Custompage156130.class, Custompage156131.class };
		for (int i = 0; i < items.length; i++) {
			assertTrue(shadowOf(page).clickMenuItem(items[i]));
			assertEquals(pages[i].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		}
		// android.R.id.home is not one of handleMenuItem's ids, so the page reports that it did
		// not handle it.
		assertFalse(page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
	}

	@Test
	public void googlePlayLinksOpenTheStoreAppElseTheBrowser() {
		// With only the browser installed, the store-app link has no handler, so each item falls
		// back to its http Play URL.
		assertEquals("http://play.google.com/store/apps/details?id=" + APP_ID, tap(R.id.market22320));
		assertEquals("http://play.google.com/store/apps/developer?id=Sample+Studio", tap(R.id.market22321));
		assertEquals("http://play.google.com/store/search?q=Sample+Studio", tap(R.id.market22322));

		// Once an app claims the market scheme, the same item opens the store-app link instead.
		install("store", "market");
		assertEquals("market://details?id=" + APP_ID, tap(R.id.market22320));
	}

	@Test
	public void amazonLinksOpenTheAppsPageElseToast() {
		MarketLinks.store = MarketLinks.Store.AMAZON;
		assertEquals("http://www.amazon.com/gp/mas/dl/" + APP_ID, tap(R.id.market22320));
		install("amazon", "amzn");
		assertEquals("amzn://apps/" + APP_ID, tap(R.id.market22320));

		// Under Amazon, this item opens nothing and shows a toast instead; idling the main looper
		// runs pending work before the toast is read.
		assertNull(tap(R.id.market22321));
		ShadowLooper.idleMainLooper();
		assertEquals("Unable to open the store link", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void alternateStoreLinksOpenItsPatternOrNothing() {
		MarketLinks.store = MarketLinks.Store.ALTERNATE;
		assertEquals("https://store.example.com/apps/" + APP_ID, tap(R.id.market22320));
		// Under the alternate store, the search item yields no link and, unlike Amazon, no toast.
		assertNull(tap(R.id.market22322));
		ShadowLooper.idleMainLooper();
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void homeButtonIsOffAndDisplayOptionsComeBackOnStart() {
		for (Class<? extends SherlockActivity> pageClass : Arrays.asList(Custompage156119.class,
				Custompage156131.class)) {
			ActivityController<? extends SherlockActivity> controller = Robolectric.buildActivity(pageClass).setup();
			SherlockActivity page = controller.get();
			View home = page.findViewById(android.R.id.home);
			// The test reads the enabled state from the home view's grandparent, treating it as
			// the clickable home area.
			assertFalse(((View) home.getParent().getParent()).isEnabled());

			ActionBar bar = page.getSupportActionBar();
			int themeOptions = bar.getDisplayOptions();
			assertTrue((themeOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0);
			// Zeroing the options and then cycling through stop and restart checks that the page
			// restores the theme's options, the job refreshFlags does with a value read by
			// getActionBarFlags.
			bar.setDisplayOptions(0);
			controller.pause().stop().restart();
			assertEquals(themeOptions, bar.getDisplayOptions());
		}
	}
}
