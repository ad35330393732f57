/*
 * Static helpers that the page activities share for their action bar and default options menu.
 * getActionBarFlags reads the bar's display options, or -1 when there is no bar, and refreshFlags
 * later reapplies a value read that way. handleMenuItem maps each menu id to one of three actions:
 * the about dialog, starting a page class, or a Market object's runIntent. It returns true for
 * every id it owns, even when that action opens nothing.
 */
package com.mivorio.dev260931.app334158;

import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

/** The pages' shared action bar set-up and the items of the default options menu. */
final class ActionBarHelper {

	private ActionBarHelper() {}

	/** The display options of the page's action bar as its theme set them; -1 without a bar. */
	static int getActionBarFlags(SherlockActivity activity) {
		ActionBar bar = activity.getSupportActionBar();
		return bar == null ? -1 : bar.getDisplayOptions();
	}

	/**
	 * Changes only whether the home button is enabled and leaves the display options alone;
	 * MenuTest expects the home area to be disabled on the pages.
	 */
	static void configureActionBar(ActionBar bar, boolean homeEnabled) {
		bar.setHomeButtonEnabled(homeEnabled);
	}

	static void applyFlags(ActionBar bar, int flags) {
		bar.setDisplayOptions(flags);
	}

	/** Applies the flags again once both the bar and the flags are set. */
	static void refreshFlags(ActionBar bar, int flags) {
		// Both guards matter: a null bar would throw a NullPointerException, and passing the -1
		// marker to setDisplayOptions would switch on every display-option bit.
		if (bar != null && flags != -1) {
			applyFlags(bar, flags);
		}
	}

	/** Runs an item of the default options menu; false for any other item. */
	@SuppressWarnings("deprecation")
	static boolean handleMenuItem(SherlockActivity activity, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.about:
			// Dialog id 0 goes through the activity's managed-dialog path, which is deprecated,
			// hence the suppression; MenuTest expects the About dialog to show from this item.
			activity.showDialog(0);
			return true;
		case R.id.custompage156119:
			return startPage(activity, Custompage156119.class);
		case R.id.custompage156123:
			return startPage(activity, Custompage156123.class);
		case R.id.custompage156126:
			return startPage(activity, Custompage156126.class);
		case R.id.custompage156130:
			return startPage(activity, Custompage156130.class);
		case R.id.custompage156131:
			return startPage(activity, Custompage156131.class);
		// Each market item builds a fresh object and returns true whether or not a link opened;
		// under the Amazon store, MenuTest taps an item that starts nothing and still gets true.
		case R.id.market22320:
			new Market22320().runIntent(activity);
			return true;
		case R.id.market22321:
			new Market22321().runIntent(activity);
			return true;
		case R.id.market22322:
			new Market22322().runIntent(activity);
			return true;
		default:
			return false;
		}
	}

	/**
	 * Starts the page by explicit class, so no intent filter is involved. It always returns true
	 * so that each case can return its value directly.
	 */
	private static boolean startPage(SherlockActivity activity, Class<?> page) {
		activity.startActivity(new Intent(activity, page));
		return true;
	}
}
