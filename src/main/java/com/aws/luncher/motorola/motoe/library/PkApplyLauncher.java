/*
 * A factory and dispatcher for applying a theme to a launcher. Each get method builds a fresh
 * Launcher. applyLauncher first checks that the package is installed, then picks one of three
 * delivery paths by comparing package names. launchPlayStore opens the install page for a launcher
 * that is missing, which ApplyThemeTest shows the screen offering after a false result.
 */
package com.aws.luncher.motorola.motoe.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The supported launchers and how a theme is applied to each, through the launcher's own
 * theme-apply intent.
 */
public class PkApplyLauncher {
    /**
     * Kept as constants because applyLauncher compares against them to choose special handling.
     */
    private static final String NOVA = "com.teslacoilsw.launcher";
    private static final String AVIATE = "com.tul.aviate";
    private static final String NEXT = "com.gtp.nextlauncher.trial";

    public static Launcher getApexLauncher() {
        return new Launcher("Apex", "com.anddoes.launcher", "com.anddoes.launcher.SET_THEME", "com.anddoes.launcher.THEME_PACKAGE_NAME");
    }

    public static Launcher getNovaLauncher() {
        return new Launcher("Nova", NOVA, NOVA + ".APPLY_ICON_THEME", NOVA + ".extra.ICON_THEME_PACKAGE");
    }

    public static Launcher getAdwLauncher() {
        return new Launcher("ADW", "org.adw.launcher", "org.adw.launcher.SET_THEME", "org.adw.launcher.theme.NAME");
    }

    public static Launcher getSmartLauncher() {
        return new Launcher("Smart", "ginlemon.flowerfree", "ginlemon.smartlauncher.setGSLTHEME", "package");
    }

    public static Launcher getAviateLauncher() {
        return new Launcher("Aviate", AVIATE, AVIATE + ".SET_THEME", "THEME_PACKAGE");
    }

    public static Launcher getNextLauncherLite() {
        return new Launcher("Next", NEXT, "com.gau.go.launcherex.MyThemes.mythemeaction", "pkgname");
    }

    /**
     * Returns false when the launcher's package is not installed. Otherwise sends the launcher its
     * theme-apply intent carrying themePackage and returns true. Next is told by a broadcast and
     * then opened.
     */
    public static boolean applyLauncher(Launcher launcher, Activity activity, String themePackage) {
        PackageManager pm = activity.getPackageManager();
        try {
            // Called only for its NameNotFoundException, which marks the launcher as not
            // installed; flags 0 asks for no extra detail.
            pm.getPackageInfo(launcher.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // For the getNovaLauncher entry this gives action NOVA + .APPLY_ICON_THEME, with the key
        // NOVA + .extra.ICON_THEME_PACKAGE mapped to themePackage, as ApplyThemeTest asserts.
        Intent intent = new Intent(launcher.getApplyAction());
        intent.putExtra(launcher.getThemeExtra(), themePackage);
        // The NEXT path sends a broadcast rather than starting an activity, adds type 1, and then
        // opens the launcher itself. If the launcher has no launch intent, only the broadcast goes
        // out, and true is still returned.
        if (NEXT.equals(launcher.getPackageName())) {
            intent.putExtra("type", 1);
            activity.sendBroadcast(intent);
            Intent launch = pm.getLaunchIntentForPackage(NEXT);
            if (launch != null) {
                activity.startActivity(launch);
            }
            return true;
        }
        if (NOVA.equals(launcher.getPackageName())) {
            intent.putExtra(NOVA + ".extra.ICON_THEME_TYPE", "GO");
        }
        // Only NOVA and AVIATE get an explicit package, so their intents resolve within that
        // launcher; the others go out as implicit intents to any handler of the action.
        if (NOVA.equals(launcher.getPackageName()) || AVIATE.equals(launcher.getPackageName())) {
            intent.setPackage(launcher.getPackageName());
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * Opens the launcher's store page: the market: link, or the https page when no app handles it.
     */
    public static void launchPlayStore(Launcher launcher, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + launcher.getPackageName())));
        } catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + launcher.getPackageName())));
        }
    }
}
