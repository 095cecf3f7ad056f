/*
 * One gallery screen serves two tiles. It picks an image array from the launch intent and stacks
 * each image vertically in the layout's images container. addImage is shared with
 * SetAsWallpaper_Moto_e, which adds click handlers to the views it returns.
 */
package com.aws.luncher.motorola.motoe.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.aws.luncher.motorola.motoe.MainAcitivty_Moto_e;
import com.aws.luncher.motorola.motoe.R;

/**
 * Shows the theme previews when "check" is 1 (theme preview tile) and the wallpapers when it is 2
 * (wallpaper preview tile).
 */
public class AllPreviewsActivity_Moto_e extends AppCompatActivity {
    static final int[] THEME_PREVIEWS = {R.drawable.theme_preview_1, R.drawable.theme_preview_2, R.drawable.theme_preview_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_moto_e_new);
        // A missing extra defaults to 1, so any value other than 2 shows the theme previews; for
        // example, check=3 still shows THEME_PREVIEWS.
        int[] images = getIntent().getIntExtra("check", 1) == 2 ? SetAsWallpaper_Moto_e.WALLPAPERS : THEME_PREVIEWS;
        LinearLayout layout = findViewById(R.id.images);
        for (int image : images) {
            addImage(layout, image);
        }
    }

    /**
     * Returns the new view so callers can attach a listener. adjustViewBounds keeps each image's
     * aspect ratio when the view is sized, and the padding is in raw pixels, not dp.
     */
    static ImageView addImage(LinearLayout layout, int image) {
        ImageView imageView = new ImageView(layout.getContext());
        imageView.setImageResource(image);
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(0, 8, 0, 8);
        layout.addView(imageView);
        return imageView;
    }

    /**
     * The main screen finished itself when it opened this one, so back starts it again.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getBaseContext(), MainAcitivty_Moto_e.class));
        finish();
    }
}
