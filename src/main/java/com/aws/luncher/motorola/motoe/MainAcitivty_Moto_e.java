/*
 * Serves as the home screen that routes the user to the theme, preview, wallpaper and step counter
 * screens and to store, share and privacy actions. onCreate shows a three-second wait dialog,
 * loads a native ad into the scroll view only when Helper reports a network, and registers this
 * activity as the click listener for every tile. onClick starts the chosen screen and finishes
 * this one. When online, the wallpapers tile first loads and shows an interstitial, and either a
 * load failure or the ad's dismissal leads to the wallpaper screen. loading_dialog is shared
 * between showWorkingDialog and removeWorkingDialog, which bracket each interstitial load.
 */
package com.aws.luncher.motorola.motoe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.aws.luncher.motorola.ExitDialogActivity;
import com.aws.luncher.motorola.ads.native_ads_large;
import com.aws.luncher.motorola.motoe.gallery.AllPreviewsActivity_Moto_e;
import com.aws.luncher.motorola.motoe.gallery.SetAsWallpaper_Moto_e;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class MainAcitivty_Moto_e extends AppCompatActivity implements View.OnClickListener {
    public static final int MY_PERMISSIONS_REQUEST_STORAGE = 100;
    public static final String STORAGE="STORAGE_pref";
    public static final String ALLOW_KEY="ALLOWED";
    /**
     * Container for the large native ad; it is set to GONE when offline so the layout reserves no
     * space for it.
     */
    ScrollView frameLayout;
    private ImageView applyThemeImg, themePreviewImg, wallpaperImg, wallpaperPreviewImg;
    private final Context mContext = this;
    private AlertDialog.Builder alertBuilder;
    static boolean connected;
    private WebView mWebview;
    static public int id=0;
    /**
     * Holds the "Ad is loading" dialog between showWorkingDialog and removeWorkingDialog; it is
     * null when no such dialog is open.
     */
    private AlertDialog loading_dialog;
    /**
     * Set only when an interstitial loads and cleared on load failure; the full-screen callback is
     * attached to it after it is shown.
     */
    InterstitialAd mInterstitialAd;
    private static final String TAG = "asasddsa";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_moto_e_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        frameLayout = findViewById(R.id.nativeLayout);
        showWaitDialog();
        // The native ad is requested only with a network connection; otherwise the container is
        // removed from layout and no ad object is created.
        if (Helper.isNetworkAvailable(this)) {
            frameLayout.setVisibility(View.VISIBLE);
            // No reference to the created ad object is kept here; it is given the container, this
            // activity and the ad unit id from resources.
            new native_ads_large(frameLayout, this, getResources().getString(R.string.admob_native));
        } else {
            frameLayout.setVisibility(View.GONE);
        }

        applyThemeImg = findViewById(R.id.apply_theme);
        themePreviewImg = findViewById(R.id.theme_preview);
        wallpaperImg = findViewById(R.id.wallpapers);
        wallpaperPreviewImg = findViewById(R.id.wallpaper_preview);
        alertBuilder = new AlertDialog.Builder(mContext);

        // All these clicks go to one onClick that switches on view id, so any new tile must be
        // both registered here and given a case there.
        applyThemeImg.setOnClickListener(this);
        themePreviewImg.setOnClickListener(this);
        wallpaperImg.setOnClickListener(this);
        wallpaperPreviewImg.setOnClickListener(this);
        findViewById(R.id.stepCounter).setOnClickListener(this);
        findViewById(R.id.rate).setOnClickListener(this);
        findViewById(R.id.privacy_policy).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.more_apps).setOnClickListener(this);


    }

    /**
     * The dismiss is posted to the main looper because dialogs must be touched on the UI thread.
     */
    private void showWaitDialog() {
        // The dialog is dismissed after a fixed 3000 ms whatever the ad or layout state, since the
        // delay is not tied to any load callback.
        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("Alert!");
        mProgressDialog.setMessage("Please Wait...");
        mProgressDialog.show();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
            }
        }, 3000);
    }

    @Override
    public void onClick(View v) {
        // Every navigation case starts its target and then finishes this activity, so returning
        // here depends on the target screen starting it again, as ApplyTheme_Moto_e does on back.
        switch (v.getId()) {
            case R.id.apply_theme:
                startActivity(new Intent(MainAcitivty_Moto_e.this, ApplyTheme_Moto_e.class));
                finish();
                break;
            case R.id.theme_preview:
                // The same preview activity serves both preview tiles; the "check" extra is 1 from
                // theme_preview and 2 from wallpaper_preview.
                Intent intent = new Intent(MainAcitivty_Moto_e.this, AllPreviewsActivity_Moto_e.class);
                intent.putExtra("check", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.wallpapers: {
                // When offline no ad is tried and the wallpaper screen opens at once. The break
                // inside the if keeps the direct start below from also running on the ad path.
                if (Helper.isNetworkAvailable(this)) {
                    // the ad callbacks open the wallpaper screen and finish
                    IntrestialAdmob();
                    break;
                }
                startActivity(new Intent(MainAcitivty_Moto_e.this, SetAsWallpaper_Moto_e.class));
                finish();
                break;
            }
            case R.id.wallpaper_preview:
                Intent intent1 = new Intent(MainAcitivty_Moto_e.this, AllPreviewsActivity_Moto_e.class);
                intent1.putExtra("check", 2);
                startActivity(intent1);
                finish();
                break;
            case R.id.more_apps:
                moreApps();
                break;
            case R.id.rate:
                Rate();
                break;
            case R.id.privacy_policy:
                showpolicy();
                break;
            case R.id.share:
                share();
                break;
            case R.id.stepCounter:
                startActivity(new Intent(MainAcitivty_Moto_e.this, StepCounterActivity_Moto_e.class));
                finish();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Privacy:
                showpolicy();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The market: scheme is tried first; if no installed activity can handle it,
     * ActivityNotFoundException triggers the same query as an https web URL.
     */
    private void moreApps() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:launcherthemes")));
        } catch (android.content.ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=launcherthemes")));
        }
    }


    /**
     * Opens this app's own listing using getPackageName(), with the same market-then-https
     * fallback as moreApps.
     */
    public void Rate() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

        } catch (android.content.ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    protected void onResume() {
        backPressed=0;
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the app directly from here; it opens ExitDialogActivity and finishes
        // this screen.
        startActivity(new Intent(getBaseContext(), ExitDialogActivity.class));
        finish();
    }



    int backPressed = 0;


    /**
     * Works like ApplyTheme_Moto_e.showpolicy: if html.txt cannot be read, the catch prints a
     * stack trace and no dialog is shown.
     */
    void showpolicy() {
        try {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.privacypolicy_moto_e_new);
            dialog.setCancelable(true);
            Button gotItBtn = dialog.findViewById(R.id.gotIt);
            TextView tv = dialog.findViewById(R.id.textView);
            tv.setText(Html.fromHtml(readFromAssets(this, "html.txt")));
            gotItBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Behaves like ApplyTheme_Moto_e.readFromAssets: it decodes as UTF-16, concatenates lines with
     * their terminators dropped, and closes the reader after the loop.
     */
    public static String readFromAssets(Context context, String filename) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filename), Charset.forName("UTF-16")));
        // read the whole asset, joining lines without separators
        StringBuilder sb = new StringBuilder();
        String mLine = reader.readLine();
        while (mLine != null) {
            sb.append(mLine);
            mLine = reader.readLine();
        }
        reader.close();
        return sb.toString();
    }

    /**
     * Sends a plain-text store link through ACTION_SEND; the link's id is hard-coded and equals
     * the APPLICATION_ID in BuildConfig.
     */
    private void share() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.aws.luncher.motorola.motoe");
        intent.setType("text/plain");
        Intent.createChooser(intent, "Share via");
        startActivity(intent);
    }

    /**
     * The working dialog is shown first and cannot be cancelled, so the user waits until one of
     * the two load callbacks removes it. Both callbacks end on SetAsWallpaper_Moto_e and finish
     * this activity.
     */
    private void IntrestialAdmob() {
        showWorkingDialog();
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // The ad is shown before interstitialCallBack registers the full-screen
                        // callback, and dismissing the ad is what opens the wallpaper screen.
                        mInterstitialAd.show(MainAcitivty_Moto_e.this);
                        removeWorkingDialog();
                        interstitialCallBack();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load goes straight on to the wallpaper screen, so an ad error
                        // does not leave the user stuck on this screen.
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                        removeWorkingDialog();
                        startActivity(new Intent(MainAcitivty_Moto_e.this, SetAsWallpaper_Moto_e.class));
                        finish();
                    }

                    private void interstitialCallBack() {
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                startActivity(new Intent(MainAcitivty_Moto_e.this, SetAsWallpaper_Moto_e.class));
                                finish();
                            }
                        });
                    }
                });
    }

    private void showWorkingDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Please Wait");
        alertDialog.setMessage("Ad is loading....");
        loading_dialog = alertDialog .create();
        loading_dialog.setCancelable(false);
        loading_dialog.show();
    }

    private void removeWorkingDialog() {
        // The null check and reset make extra calls harmless: a second call finds null and does
        // nothing.
        if (loading_dialog != null) {
            loading_dialog.dismiss();
            loading_dialog = null; }
    }

}
