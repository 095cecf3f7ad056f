// Stand-in for Google's mobile ads SDK, which the registry does not serve: only the members the app calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * No ad server is reachable here, so every load fails: the failure reaches the caller later on
     * the main thread, as the SDK's own results do.
     */
    public static void failLater(final Failure failure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Every failure carries this same code and message, whatever the request.
                failure.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "No ad server is reachable"));
            }
        });
    }

    public interface Failure {
        void onAdFailedToLoad(LoadAdError error);
    }
}
