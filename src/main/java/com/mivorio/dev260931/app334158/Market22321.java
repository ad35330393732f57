/*
 * Opens the store listing named by the Market22321_sublink string, in its Amazon, alternate-market
 * or Google Play form. MarketLinks receives both an app link and a web fallback.
 */
package com.mivorio.dev260931.app334158;

import android.content.Context;
import android.widget.Toast;

public class Market22321 {
  public void runIntent(Context context) {
	String linkTo = context.getApplicationContext().getResources().getString(R.string.Market22321_sublink);
    if(MarketLinks.isAmazonMarket()){
    	String appId = MarketLinks.getAmazonAppId(linkTo);
    	// Without an Amazon app id, only a short toast appears.
    	if(appId.length() > 0){
    		MarketLinks.openLink(context, "amzn://apps/" + appId, "http://www.amazon.com/gp/mas/dl/" + appId);
    	}
    	else {
    		Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
    	}
    }
    else if(MarketLinks.isAlternateMarket()){
    	String link = MarketLinks.getAlternateMarketLink(context, linkTo);
    	// A missing or empty alternate link means nothing is opened and no message is shown.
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
