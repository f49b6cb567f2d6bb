// Stand-in for Google Analytics' CampaignTrackingReceiver: logs the referrer it gets.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only logs; the library's receiver passes the referrer on for campaign tracking.
        Log.d("GA", "" + intent.getStringExtra("referrer"));
    }
}
