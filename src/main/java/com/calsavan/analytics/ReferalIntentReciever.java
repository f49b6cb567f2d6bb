/*
 * Saves the install referrer from a broadcast intent in the default shared preferences, then
 * forwards the intent to the Google Analytics campaign receiver. RequestReferrer, called later
 * from Unity, reads that value, clears it and passes it to a Unity object, so a stored referrer is
 * delivered once.
 */
package com.calsavan.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.unity3d.player.UnityPlayer;

public class ReferalIntentReciever extends BroadcastReceiver {

    /**
     * Key shared by onReceive (writer) and RequestReferrer (reader and clearer).
     */
    private static final String REFERRER_STRING_KEY = "An_ReferrerString";
    private static final String GA_GAME_OBJECT = "Google Analytics";

    @Override
    public void onReceive(Context context, Intent intent) {

        String referrerString = intent.getStringExtra("referrer");

        Log.d("AndroidNative", "Referrer String Received:");
        // Concatenating with "" logs "null" when the extra is missing.
        Log.d("AndroidNative", "" + referrerString);

        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(REFERRER_STRING_KEY, referrerString);
        editor.commit();

        // Handing on the same intent keeps Google Analytics campaign tracking working alongside
        // the stored copy.
        new CampaignTrackingReceiver().onReceive(context, intent);
    }

    public static void RequestReferrer() {

        Context context = UnityPlayer.currentActivity.getApplicationContext();

        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to "" when nothing is stored, so referrerString is never null below.
        String referrerString = mSharedPreferences.getString(REFERRER_STRING_KEY, "");
        
        if(referrerString.length() > 0) {
            Log.d("AndroidNative", "Referrer found: " + referrerString);
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Clearing makes a second call send "" until another broadcast arrives.
        editor.putString(REFERRER_STRING_KEY, "");
        editor.commit();

        // Sent even when empty, so the Unity handler receives "" when no referrer is stored.
        UnityPlayer.UnitySendMessage(GA_GAME_OBJECT, "OnReferalIntentReciver", referrerString);

    }
}
