/*
 * Answers whether the device has a usable connection, judged from the ConnectivityManager's active
 * network.
 */
package com.aws.luncher.motorola.motoe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Helper {

    /**
     * True when the active network is connected. Ads are only requested then.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // With no network at all the active info is null, which gives false rather than a crash;
        // Screens.offline sets up exactly this case in the tests.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
