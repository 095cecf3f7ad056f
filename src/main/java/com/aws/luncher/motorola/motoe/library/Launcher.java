/*
 * An immutable value object describing one launcher. PkApplyLauncher creates one per supported
 * launcher and later reads back its action, extra key and package to build the apply intent.
 */
package com.aws.luncher.motorola.motoe.library;

/**
 * One supported launcher: its name, its package, and the action and extra through which it is
 * told the package of the theme to apply.
 */
public class Launcher {
    private final String name;
    private final String packageName;
    private final String applyAction;
    /**
     * The key of the intent extra that carries the theme's package name; some entries use a bare
     * key such as package or pkgname.
     */
    private final String themeExtra;

    public Launcher(String name, String packageName, String applyAction, String themeExtra) {
        this.name = name;
        this.packageName = packageName;
        this.applyAction = applyAction;
        this.themeExtra = themeExtra;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApplyAction() {
        return applyAction;
    }

    public String getThemeExtra() {
        return themeExtra;
    }
}
