/*
 * Requests a single native ad through the Google Mobile Ads AdLoader and shows it in a scroll
 * container. All the work happens in the constructor, which builds the loader with a loaded-ad
 * callback and a failure listener and then fires one request. The object keeps no state
 * afterwards.
 */
package com.aws.luncher.motorola.ads;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads one native ad for the given unit into the container. A loaded ad's headline replaces what
 * the container held; a failed load hides the container, so no empty space is left.
 */
public class native_ads_large {

    public native_ads_large(final ScrollView container, final Context context, String adUnitId) {
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        TextView headline = new TextView(context);
                        headline.setText(nativeAd.getHeadline());
                        // A ScrollView can hold only one direct child, so whatever is already
                        // inside is removed before the headline view is added.
                        container.removeAllViews();
                        container.addView(headline);
                        // Visibility is set explicitly because the container may start out GONE,
                        // for example after an earlier failed load.
                        container.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        container.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
