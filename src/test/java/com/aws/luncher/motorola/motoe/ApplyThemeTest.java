/*
 * Robolectric tests of the apply-theme screen. Each test opens the screen by clicking its home
 * tile and following the started intent through Screens. tap drives the grid as a user click
 * would. install registers a fake package with the shadow package manager so that
 * PkApplyLauncher's installed check passes; without it, every launcher counts as missing.
 */
package com.aws.luncher.motorola.motoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ApplyThemeTest {

    private static ApplyTheme_Moto_e openFromHome() {
        Screens.open(MainAcitivty_Moto_e.class).findViewById(R.id.apply_theme).performClick();
        return Screens.follow(ApplyTheme_Moto_e.class);
    }

    private static void tap(ApplyTheme_Moto_e screen, int position) {
        GridView grid = (GridView) screen.findViewById(R.id.gridView1);
        // getView builds the clicked child so the click carries a real view, and the position is
        // passed as both position and id, matching the adapter's getItemId.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void showsTheIntroTheSixLaunchersInOrderAndThePolicyAndBackReturnsHome() {
        ApplyTheme_Moto_e screen = openFromHome();
        // The screen shows an alert dialog as soon as it opens, which is the intro named in the
        // test.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ListAdapter adapter = ((GridView) screen.findViewById(R.id.gridView1)).getAdapter();
        String[] names = {"Apex", "Nova", "ADW", "Smart", "Aviate", "Next"};
        assertEquals(names.length, adapter.getCount());
        for (int i = 0; i < names.length; i++) {
            // A null parent is enough here, since the adapter inflates with attachToRoot false.
            TextView name = (TextView) adapter.getView(i, null, null).findViewById(R.id.launcherName);
            assertEquals(names[i], name.getText().toString());
        }
        assertNotNull(screen.getActionBar());
        shadowOf(screen).clickMenuItem(R.id.Privacy);
        HomeTest.assertPolicyShownThenClosed();
        // Both btnBack and the system back path must start the home screen, so the screen is
        // opened a second time to press back.
        screen.findViewById(R.id.btnBack).performClick();
        Screens.follow(MainAcitivty_Moto_e.class);
        screen = openFromHome();
        screen.onBackPressed();
        Screens.follow(MainAcitivty_Moto_e.class);
    }

    @Test
    public void anInstalledLauncherGetsItsApplyIntentWithThisPackage() {
        install("com.teslacoilsw.launcher");
        tap(openFromHome(), 1);
        // started pops the next recorded start, so this is the first intent the tap launched, the
        // apply intent itself.
        Intent apply = Screens.started();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
        assertEquals("com.teslacoilsw.launcher", apply.getPackage());
        assertEquals("GO", apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE"));
        assertEquals("com.aws.luncher.motorola.motoe", apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
    }

    @Test
    public void nextIsToldByABroadcast() {
        install("com.gtp.nextlauncher.trial");
        tap(openFromHome(), 5);
        // The NEXT path uses sendBroadcast, so its intent is read from the broadcast log rather
        // than from the started activities.
        Intent apply = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.gau.go.launcherex.MyThemes.mythemeaction", apply.getAction());
        assertEquals(1, apply.getIntExtra("type", 0));
        assertEquals("com.aws.luncher.motorola.motoe", apply.getStringExtra("pkgname"));
    }

    @Test
    public void aMissingLauncherOffersItsStorePage() {
        // No install call is made here, so position 0 has no package and the tap ends in the
        // not-installed prompt.
        tap(openFromHome(), 0);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Launcher not installed", shadowOf(prompt).getTitle().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are delivered through a handler message, so the main looper is
        // drained before the started intent is read.
        Screens.idle();
        // Activity checks stay off here, unlike in HomeTest, so the market: intent is recorded
        // without falling back to https.
        assertEquals("market://details?id=com.anddoes.launcher", Screens.started().getDataString());
    }
}
