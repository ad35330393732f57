/*
 * Shows one web page in a WebView under an ActionBarSherlock action bar. onCreate sets up the
 * action bar, the WebView settings and its chrome, view and download clients. It then loads an
 * asset page named by an intent extra, or else a saved WebView state, or else a URL from a string
 * resource. The nested view client records load start and end in showProgressOnCreate and swaps
 * the refresh item's action view, and the menu reads that flag when it is built. Back walks the
 * WebView history before leaving, and pause and resume are passed on to the WebView and the cookie
 * sync manager.
 */
package com.mivorio.dev260931.app334158;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage156130 extends SherlockActivity {

	WebView webView;
	private MenuItem refreshItem;
	/**
	 * -1 signals flags not yet computed; onCreate obtains them from ActionBarHelper only while the
	 * value is still -1, and onStart reapplies them every time the activity starts.
	 */
	int actionBarFlags = -1;

	private int savedIndex = -1;
	boolean loadingFlag = false;

	/**
	 * True while a page is loading, so a menu built during a load can show the spinner straight
	 * away.
	 */
	boolean showProgressOnCreate = false;

	/**
	 * Read once in onCreate; geolocation is enabled only if this is true before the WebView is
	 * configured.
	 */
	boolean geolocationEnabled = false;

	/**
	 * Passed to all four zoom and viewport settings in onCreate; as true, zoom controls, overview
	 * mode and wide viewport are all on.
	 */
	private boolean zoomEnabled = true;

	// Invokes a no-argument WebView method by name; failures are ignored.
	private void callWebViewMethod(String name) {
		// The null check covers calls made before onCreate has set webView. Resolving the method
		// by name at run time means a WebView lacking that public no-argument method is skipped
		// instead of crashing.
		if (webView != null) {
			try {
				WebView.class.getMethod(name).invoke(webView);
			} catch (NoSuchMethodException ex) {
			} catch (IllegalAccessException ex) {
			} catch (InvocationTargetException ex) {
			}
		}
	}

	protected final void showProgress() {
		// refreshItem is null before onCreateOptionsMenu runs, so an earlier load only sets the
		// flag, and the spinner is shown once the menu exists.
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			// Setting a null action view removes the progress layout, so the item shows its normal
			// icon again.
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		LifecycleDispatcher.onBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.custompage156130);

      if (actionBarFlags == -1) {
          actionBarFlags = ActionBarHelper.getActionBarFlags(this);
      }

      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
    	  ActionBarHelper.configureActionBar(actionBar, false);
    	  ActionBarHelper.applyFlags(actionBar, actionBarFlags);
      }

      // The singleton has to exist before onPause and onResume call
      // CookieSyncManager.getInstance().
      CookieSyncManager.createInstance(this);

      // Set up the Web View to show the Webpage
      webView = (WebView) findViewById(R.id.webView1);
      webView.setWebChromeClient(
    	  new PageChromeClient(this)
      );
      if (this.geolocationEnabled) {
    	  webView.getSettings().setGeolocationEnabled(true);
      }
      webView.setWebViewClient(new Page156130ViewClient(this));
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      webView.getSettings().setLightTouchEnabled(true);
      webView.getSettings().setDatabaseEnabled(true);
      // Databases live under the app's private data directory, built from the package name, for
      // example /data/data/<package>/databases/.
      webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
      webView.getSettings().setDomStorageEnabled(true);
      // Plugins are turned on only above ECLAIR_MR1 (API 7), which is API 8 onward.
      if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
          webView.getSettings().setPluginState(WebSettings.PluginState.ON);
      }
      webView.getSettings().setBuiltInZoomControls(zoomEnabled);
      webView.getSettings().setSupportZoom(zoomEnabled);
      webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
      webView.getSettings().setUseWideViewPort(zoomEnabled);
      webView.setDownloadListener(new PageDownloadListener(this));

	  // RECEIVE_PARAMETERS
      String navPage = "";
      Intent intent = getIntent();
      // getStringExtra returns null if the extra is missing, and the check below treats null the
      // same as an empty string.
      if (null != intent) navPage = intent.getStringExtra("com.mivorio.dev260931.app334158.NAVIGATION_PAGE");

      if (navPage != null && !navPage.equals("")) {
          webView.loadUrl("file:///android_asset/Custompage156130" + navPage);
      } else if (savedInstanceState != null) {
          // Brings back the history that onSaveInstanceState stored, rather than loading the
          // default page again.
          webView.restoreState(savedInstanceState);
      } else {
          webView.loadUrl(getString(R.string.Custompage156130_webview_content));
      }

      findViewById(R.id.contentLayout);
      LifecycleDispatcher.canShowAd();
      ActivityHelper.setup(this);
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog;
        switch(id)
        {
        case 0:
            dialog = AboutDialog.createAboutDialog(this);
            break;

        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        // Saved so the view client can swap this item's action view while pages load.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnCreate) {
        	showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
    	LifecycleDispatcher.onActivityCreated();
    	super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes back through the WebView history. Only when there is none does the key
        // reach default handling, which leads to onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
        case R.id.refresh: {
        	if (webView != null) {
        		webView.reload();
        	}
        	// Treats the item as handled even when there is no WebView to reload.
        	result = true;
        	break;
        }
        default: {
        	// Other items are tried on ActionBarHelper first and reach the superclass only if it
        	// did not consume them.
        	result = ActionBarHelper.handleMenuItem(this, item);
        	if (!result) {
        		result = super.onOptionsItemSelected(item);
        	}
        }
        }
    	return result;
    }

    @Override
    protected void onPause() {
    	LifecycleDispatcher.init();
    	LifecycleDispatcher.onActivityStarted();
    	super.onPause();
        callWebViewMethod("onPause");

        // Stops the cookie syncing started by onResume.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {

        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
    	super.onResume();
        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

    	LifecycleDispatcher.onActivityResumed(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView history into the same bundle that onCreate later passes to
        // restoreState.
        webView.saveState(outState);
    }

	@Override
	protected void onStart() {
		super.onStart();
		LifecycleDispatcher.isAdsEnabled();
        ActionBarHelper.refreshFlags(getSupportActionBar(), actionBarFlags);
	}

	@Override
	protected void onStop() {
		super.onStop();
		LifecycleDispatcher.onActivityDestroyed();
	}

	/** Shows this page's progress while a page loads and hides it when the page has finished. */
	private static class Page156130ViewClient extends WebViewClient {
		private final Custompage156130 page;

		Page156130ViewClient(Custompage156130 page) {
			this.page = page;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The flag is set before showProgress, which is a no-op while refreshItem is null, so
			// a menu built afterwards still shows the load.
			page.showProgressOnCreate = true;
			page.showProgress();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Clearing the flag stops a later onCreateOptionsMenu from showing a spinner for a
			// finished load.
			page.showProgressOnCreate = false;
			page.hideProgress();
		}
	}
}
