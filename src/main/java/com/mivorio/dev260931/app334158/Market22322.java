/*
 * Opens the store listing named by the Market22322_sublink string. It chooses between the Amazon,
 * alternate-market and Google Play forms, passing MarketLinks an app-scheme link and a browser
 * link.
 */
package com.mivorio.dev260931.app334158;

import android.content.Context;
import android.widget.Toast;

public class Market22322 {
  public void runIntent(Context context) {
	String linkTo = context.getApplicationContext().getResources().getString(R.string.Market22322_sublink);
    if(MarketLinks.isAmazonMarket()){
    	String appId = MarketLinks.getAmazonAppId(linkTo);
    	// An empty id leads only to a short toast instead of opening a link.
    	if(appId.length() > 0){
    		MarketLinks.openLink(context, "amzn://apps/" + appId, "http://www.amazon.com/gp/mas/dl/" + appId);
    	}
    	else {
    		Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
    	}
    }
    else if(MarketLinks.isAlternateMarket()){
    	String link = MarketLinks.getAlternateMarketLink(context, linkTo);
    	// When the alternate link is null or empty, the method returns without opening anything.
    	if(link != null && !link.equals("")) {
    		MarketLinks.openLink(context, link, link);
    	}
    }
    else {
    	String appLink = "market://" + linkTo;
    	String browserLink;
    	if (linkTo.startsWith("details?") || linkTo.startsWith("developer?")) {
    		browserLink = "http://play.google.com/store/apps/" + linkTo;
    	} else {
    		browserLink = "http://play.google.com/store/" + linkTo;
    	}

		MarketLinks.openLink(context, appLink, browserLink);
    }
  }
}
