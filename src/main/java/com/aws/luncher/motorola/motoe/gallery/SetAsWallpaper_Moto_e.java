/*
 * Lists the WALLPAPERS drawables using the shared gallery layout and the addImage helper. Each
 * image gets a click handler that hands its resource id to WallpaperManager. Back starts the home
 * screen again and finishes this one, as the preview gallery does.
 */
package com.aws.luncher.motorola.motoe.gallery;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.aws.luncher.motorola.motoe.MainAcitivty_Moto_e;
import com.aws.luncher.motorola.motoe.R;

import java.io.IOException;

/**
 * Shows the wallpapers. Tapping one sets it as the device's wallpaper.
 */
public class SetAsWallpaper_Moto_e extends AppCompatActivity {
    /**
     * Also read by AllPreviewsActivity_Moto_e for its wallpaper preview, so both screens always
     * show the same set in the same order.
     */
    static final int[] WALLPAPERS = {R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_moto_e_new);
        LinearLayout layout = findViewById(R.id.images);
        // The loop variable is final so that each anonymous listener captures its own resource id.
        for (final int wallpaper : WALLPAPERS) {
            AllPreviewsActivity_Moto_e.addImage(layout, wallpaper).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setWallpaper(wallpaper);
                }
            });
        }
    }

    private void setWallpaper(int wallpaper) {
        try {
            WallpaperManager.getInstance(this).setResource(wallpaper);
            Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not set wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getBaseContext(), MainAcitivty_Moto_e.class));
        finish();
    }
}
