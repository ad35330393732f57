package com.mivorio.dev260931.app334158;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

final class AboutDialog {
	
	static AlertDialog createAboutDialog(Context context) {
		String dialogTitle = context.getString(R.string.about_dialog_title, context.getString(R.string.app_name));	        		
				
		// Only the inflated layout and the dialog use this themed context; the string lookups
		// below keep the plain context.
		Context dialogOwner = new ContextThemeWrapper(context, R.style.AboutDialog);		

        View layout = View.inflate(dialogOwner, R.layout.about_dialog, null);
        
        TextView tv = (TextView) layout.findViewById(R.id.app_version);
        if (tv != null) {
        	String version = getAppVersionName(context);
	        CharSequence text = Html.fromHtml(context.getString(R.string.about_dialog_app_version, version));
	        tv.setText(text);
        }
        
    	tv = (TextView) layout.findViewById(R.id.app_developer);
        if (tv != null) {
        	// The bold tags only take effect because the result goes through Html.fromHtml on the
        	// next line.
        	String boldName = "<b>Sample Studio</b>";	        	
        	CharSequence text = Html.fromHtml(context.getString(R.string.about_dialog_developed_by, boldName));
        	tv.setText(text);
        	tv.setVisibility(View.VISIBLE);
        }
        
        tv = (TextView) layout.findViewById(R.id.build_version);
        if (tv != null) {
        	CharSequence text = context.getString(R.string.about_dialog_build_version, "4.0.9/299");
        	tv.setText(text);
        }
        
        tv = (TextView) layout.findViewById(R.id.copyright);
        if (tv != null) {
        	CharSequence text = context.getString(R.string.about_dialog_copyright, "2014");
        	tv.setText(text);
        }
        
		// Show the separator
        View v = layout.findViewById(R.id.about_separator);
        if (v != null) {
 			v.setVisibility(View.VISIBLE);
         }
        
		// Hide the Mivorio about text
        v = layout.findViewById(R.id.about_mivorio);
        if (v != null) {
        	v.setVisibility(View.GONE);
        }
        
		// Hide the Mivorio logo
        v = layout.findViewById(R.id.mivorio_logo);
        if (v != null) {
        	v.setVisibility(View.GONE);
        }
        
		// Hide Mivorio banner
        v = layout.findViewById(R.id.mivorio_banner);
        if (v != null) {
        	v.setVisibility(View.GONE);
        }
               
		// Hide analytics notice
        Analytics.isNoticeRequired();
        v = layout.findViewById(R.id.analytics_notice);
        if (v != null) {
			v.setVisibility(View.GONE);
        }
                 
        // A null click listener still closes the dialog on OK, because AlertDialog buttons dismiss
        // it by default.
        AlertDialog dialog = new AlertDialog.Builder(dialogOwner)
        .setTitle(dialogTitle)
        .setView(layout)
        .setPositiveButton(android.R.string.ok, null)
        .setIcon(R.drawable.ic_launcher_icon)
        .create();
        
        return dialog;
	}

	private static String getAppVersionName(Context context) {
		// Stays empty if the package lookup throws NameNotFoundException, so the version line then
		// shows no version.
		String name = "";
		
	    try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			name = pi.versionName;
		} catch (PackageManager.NameNotFoundException ignored) {
		}
	    
	    return name;
	}
}
