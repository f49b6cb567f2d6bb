/*
 * Broadcasts an install-referrer intent and checks that the analytics receiver logs the referrer
 * under "GA". It then calls RequestReferrer twice and expects the referrer relayed to Unity only
 * the first time, with an empty message on the second call.
 */
package com.calsavan.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReferalIntentRecieverTest {

    @Test
    public void referrerReachesAnalyticsThenUnityOnce() {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=a"));
        // Broadcasts are queued on the main looper, so idling it delivers the intent before the
        // log is read.
        ShadowLooper.idleMainLooper();
        assertEquals("utm_source=a", ShadowLog.getLogsForTag("GA").get(0).msg);

        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        ReferalIntentReciever.RequestReferrer();
        assertEquals("Google Analytics.OnReferalIntentReciver(utm_source=a)", ShadowLog.getLogsForTag("Unity").get(0).msg);
        ReferalIntentReciever.RequestReferrer();
        // Index 1 is the second "Unity" log entry.
        assertEquals("Google Analytics.OnReferalIntentReciver()", ShadowLog.getLogsForTag("Unity").get(1).msg);
    }
}
