// Stand-in for Google's mobile ads SDK, which the registry does not serve: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner's place. Its listener is read when the load's result arrives, so one set after loadAd
 * is still told.
 */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Needs no ad size or unit ID here; the SDK's AdView throws if either is unset.
     */
    public void loadAd(AdRequest adRequest) {
        LoadAdError.failLater(new LoadAdError.Failure() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }
}
