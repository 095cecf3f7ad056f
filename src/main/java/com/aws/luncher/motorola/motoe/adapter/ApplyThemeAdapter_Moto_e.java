/*
 * Backs the launcher grid on the apply-theme screen. Two parallel arrays are indexed by the same
 * grid position: Launcher descriptions from PkApplyLauncher and icon drawables. getView binds both
 * into a recycled or newly inflated cell.
 */
package com.aws.luncher.motorola.motoe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aws.luncher.motorola.motoe.R;
import com.aws.luncher.motorola.motoe.library.Launcher;
import com.aws.luncher.motorola.motoe.library.PkApplyLauncher;

/**
 * The launchers' grid, in the order ApplyTheme_Moto_e's click handler assumes: 0 Apex, 1 Nova,
 * 2 ADW, 3 Smart, 4 Aviate, 5 Next.
 */
public class ApplyThemeAdapter_Moto_e extends BaseAdapter {
    private final Context mContext;
    private final Launcher[] launchers = {PkApplyLauncher.getApexLauncher(), PkApplyLauncher.getNovaLauncher(),
            PkApplyLauncher.getAdwLauncher(), PkApplyLauncher.getSmartLauncher(),
            PkApplyLauncher.getAviateLauncher(), PkApplyLauncher.getNextLauncherLite()};
    /**
     * Must match launchers in length and order, because getView reads icons[position] for every
     * position below launchers.length and a shorter array throws.
     */
    private final int[] icons = {R.drawable.launcher_apex, R.drawable.launcher_nova, R.drawable.launcher_adw,
            R.drawable.launcher_smart, R.drawable.launcher_aviate, R.drawable.launcher_next};

    public ApplyThemeAdapter_Moto_e(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return launchers.length;
    }

    @Override
    public Object getItem(int position) {
        return launchers[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the arrays keep their
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and only its icon and name are overwritten.
        if (convertView == null) {
            // Inflated with attachToRoot false so that the grid, not the inflater, adds the cell
            // to its parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.apply_theme_item_moto_e_new, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.launcherIcon)).setImageResource(icons[position]);
        ((TextView) convertView.findViewById(R.id.launcherName)).setText(launchers[position].getName());
        return convertView;
    }
}
