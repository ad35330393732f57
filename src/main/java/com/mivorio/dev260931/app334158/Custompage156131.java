/*
 * Activity that shows web content in a WebView. onCreate sets up the action bar, cookies, WebView
 * settings and clients, then loads an asset page named by an intent extra, else restored state,
 * else the default page from resources. PageWebViewClient sets the showProgress flag and the
 * refresh item's spinner as pages load; onCreateOptionsMenu rereads that flag because loading can
 * start before the menu exists. Back walks the WebView history first. Lifecycle callbacks pause or
 * resume the WebView and cookie sync and notify LifecycleDispatcher.
 */
package com.mivorio.dev260931.app334158;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.net.Uri;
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
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;

public class Custompage156131 extends SherlockActivity {
	/**
	 * Assigned in onCreate. onKeyDown and onSaveInstanceState use it without a null check, so they
	 * rely on onCreate having run.
	 */
	WebView webView;

	/**
	 * -1 means no flags chosen yet. onCreate then fills it from ActionBarHelper, and onStart
	 * reapplies it on every start.
	 */
	int actionBarFlags = -1;
	private int initialMode= -1;
	
	boolean unusedFlag = false;
	
	/**
	 * Written by PageWebViewClient and read in onCreateOptionsMenu, so a load that begins before
	 * the menu is built still gets a spinner.
	 */
	boolean showProgress = false;
	
	/**
	 * Read only in onCreate, so it has to be set before onCreate runs to enable geolocation.
	 */
	boolean geolocationEnabled = false;
	
	/**
	 * Drives built-in zoom controls, zoom support, overview mode and wide viewport together in
	 * onCreate.
	 */
	private boolean zoomEnabled = true;
	
	/**
	 * Null until onCreateOptionsMenu runs, which is why both progress helpers check it.
	 */
	private MenuItem refreshItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.custompage156131);
		
		// Only -1 means unset, so flags assigned before onCreate are kept.
		if(actionBarFlags == -1) {
			actionBarFlags = ActionBarHelper.getActionBarFlags(this);
		}
		
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.configureActionBar(actionBar, false);
			ActionBarHelper.applyFlags(actionBar, actionBarFlags);
		}

		// Creates the CookieSyncManager instance that onResume and onPause later fetch with
		// getInstance.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		
		webView.setWebChromeClient(new PageChromeClient(this));
		
		if(geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new PageWebViewClient(this));
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		
		// Above ECLAIR_MR1 (API 7) means API 8 or later, the first level with setPluginState.
		if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1){
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new PageDownloadListener(this));

		// get optional parameters from intent
		String navPage = "";
		Intent i = getIntent();
		if(i != null) {
			// getStringExtra returns null when the extra is absent, which the check below handles.
			navPage = i.getStringExtra("com.mivorio.dev260931.app334158.NAVIGATION_PAGE");
		}

		// Example: navPage "/help.html" gives the path /android_asset/Custompage156131/help.html
		// and is loaded. "/../x.html" normalizes to /android_asset/x.html, fails the prefix test
		// and falls through to saved state or the default page.
		if(navPage != null && !navPage.equals("") && isAssetPageUrl("file:///android_asset/Custompage156131" + navPage)) {
			String url = "file:///android_asset/Custompage156131" + navPage;
			webView.loadUrl(url);
		}
		else {
			// Saved WebView state is used only when no valid navigation page was given, so an
			// explicit page takes precedence over restored history.
			if(savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			}
			else {
				webView.loadUrl(getString(R.string.Custompage156131_webview_content));
			}
		}

		findViewById(R.id.contentLayout);
		LifecycleDispatcher.canShowAd();
		ActivityHelper.setup(this);
	}
	
	/** private helper function: checks that a page URL resolves to a location within this page's assets. **/
	private static boolean isAssetPageUrl(String url) {
		// Only the path part of the parsed URL is tested; a URL with no path is rejected.
		String path = Uri.parse(url).getPath();
		if(path == null) {
			return false;
		}
		try {
			// normalize collapses "." and ".." segments before the prefix test. A path the URI
			// constructor refuses ends up as false in the catch below.
			String normalized = new URI(null, null, path, null).normalize().getPath();
			return normalized != null && normalized.startsWith("/android_asset/Custompage156131");
		}
		catch (URISyntaxException invalid) {
			return false;
		}
	}
	
	/** private helper function: call WebView methods onPause and onResume by reflection,
	 * ignoring them where they are unavailable. **/
	private void callWebViewMethod(String name) {
		// Before onCreate has set the WebView, nothing is called.
		if(webView != null) {
			try {
				// The method is looked up by name with no parameters. If it is missing,
				// inaccessible or throws, the exception is swallowed and the call has no effect.
				Method method = WebView.class.getMethod(name);
				method.invoke(webView);
			}
			catch (NoSuchMethodException unavailable) { }
			catch (IllegalAccessException unavailable) { }
			catch (InvocationTargetException unavailable) { }
		}
	}
	
	//  The code below adds support for the About dialog and ActionBar actions
	private static final int ABOUT_DIALOG_ID = 0;
		
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only ABOUT_DIALOG_ID builds a dialog here; any other id goes to the superclass.
		switch (id) {
			case ABOUT_DIALOG_ID: 
				return AboutDialog.createAboutDialog(this);							
			default:
				return super.onCreateDialog(id);
		}
	}
		
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
    /**
     * Shows the progress UI for the refresh item.
     */
    protected final void showProgressIndicator() {
    	if(refreshItem != null) {
    		// Replaces the refresh icon with an indeterminate spinner; hideProgressIndicator
    		// passes null to bring the icon back.
    		refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    	}
    }
    
    /**
     * Hide the progress UI for the refresh item.
     */
    protected final void hideProgressIndicator() {    	
    	if(refreshItem != null) {
    		refreshItem.setActionView(null);
    	}
     }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu items for this activity
		MenuInflater inflater = getSupportMenuInflater();
		
        // inflate the menu items specific to this page and the default ones
        inflater.inflate(R.menu.webview_options_menu, menu);
        // Page-specific items are inflated first and the default items after them, so the menu
        // shows them in that order.
        inflater.inflate(R.menu.default_options_menu, menu);
                
		// Save reference to the refresh item
		refreshItem = menu.findItem(R.id.refresh);
		
		if (showProgress) {
			// Progress may already be running before the menu exists.
			showProgressIndicator();
		}

        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
	
    	// Refresh reloads the WebView. Other items go to ActionBarHelper and then to the
    	// superclass, and false is returned only when neither handles the item.
    	switch(item.getItemId())
    	{
    		case R.id.refresh:
    			if(webView != null) {
    				webView.reload();
    			}
    			break;

    		default:
    			if(!ActionBarHelper.handleMenuItem(this, item)) {
    				if(!super.onOptionsItemSelected(item)) {
    					ret = false;
    				}
    			}
    	}
    	
    	return ret;
    }
       
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous WebView page while history exists; only when there is none
        // does the key reach normal handling, which can close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }	
    
    @Override
    public void onBackPressed() {
    	// The dispatcher is notified before super.onBackPressed, which may finish the activity.
    	LifecycleDispatcher.onBackPressed(this);
	    super.onBackPressed();
    }

	@Override
	protected void onDestroy(){
		LifecycleDispatcher.onActivityCreated();
		super.onDestroy();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView history into the same bundle that onCreate later passes to
		// restoreState.
		webView.saveState(outState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The WebView resumes after super.onResume, and cookie syncing stopped in onPause restarts
		// after it.
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		LifecycleDispatcher.onActivityResumed(this);
	}
	
	@Override
	protected void onPause() {
		// The dispatcher calls run before super.onPause; pausing the WebView and stopping cookie
		// sync follow it.
		LifecycleDispatcher.init();
		LifecycleDispatcher.onActivityStarted();
		super.onPause();
		callWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
	@Override
	protected void onStop() {
		super.onStop();
		LifecycleDispatcher.onActivityDestroyed();
	}
	@Override
	protected void onStart()  {
		super.onStart();
		LifecycleDispatcher.isAdsEnabled();
		// Reapplies the stored flags to the action bar on every start.
		ActionBarHelper.refreshFlags(getSupportActionBar(), actionBarFlags);
	}

	/** Shows this page's progress while a page loads and hides it when the page has finished. */
	private static class PageWebViewClient extends WebViewClient {
		private final Custompage156131 page;

		PageWebViewClient(Custompage156131 page) {
			this.page = page;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The flag is set before the spinner call, so if the menu does not exist yet,
			// onCreateOptionsMenu still shows progress when it is built.
			page.showProgress = true;
			page.showProgressIndicator();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Clearing the flag keeps a menu built after the load from showing a stale spinner.
			page.showProgress = false;
			page.hideProgressIndicator();
		}
	}
}
