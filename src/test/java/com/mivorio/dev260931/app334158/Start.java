/*
 * Prints what the launcher page's first screen shows instead of asserting anything. main runs this
 * class through JUnitCore, which still uses the Robolectric runner named by @RunWith, prints each
 * failure's trace to stderr, and exits with 0 on success and 1 otherwise. The test builds the
 * launcher named by the manifest, then prints its class, action bar title, loaded URL and menu
 * titles.
 */
package com.mivorio.dev260931.app334158;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * The README's start command, not a test: Robolectric starts the launcher page that the manifest
 * names and this prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// The cast fails with a ClassCastException if the manifest's launcher is not a
		// SherlockActivity.
		SherlockActivity page = (SherlockActivity) Robolectric.buildActivity(launcher, launch).setup().get();

		System.out.println("Started " + launcher.getSimpleName());
		System.out.println("Action bar: " + page.getSupportActionBar().getTitle());
		System.out.println("Page: " + shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
		RoboMenu menu = new RoboMenu(page);
		// The menu is filled into a RoboMenu because a Robolectric activity shows no real one.
		page.onCreateOptionsMenu(menu);
		StringBuilder items = new StringBuilder("Menu:");
		for (int i = 0; i < menu.size(); i++) {
			// Joins the titles after the label, giving for example "Menu: A | B".
			items.append(i == 0 ? " " : " | ").append(menu.getItem(i).getTitle());
		}
		System.out.println(items);
	}
}
