/*
 * Robolectric tests of how the app's launch entry and its launcher-shortcut assist line up with
 * the manifest. One test follows the launcher intent from the alias to SplashActivity and starts
 * it. The other takes the assist that the app's config gives the SDK and checks each value it
 * returns against the package manager, the resources and a started SplashActivity. It then checks
 * one result again after writing a flag into the SDK's preference file.
 */
package com.evrelia.common.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.android.utils.hades.sdk.k;
import com.cootek.business.bbase;
import com.cootek.business.utils.SharePreUtils;
import com.evrelia.common.MainApplication;
import com.scanner.act.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutAssistTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PackageManager pm = app.getPackageManager();

    /** The README's start command: the launcher opens the launch screen through the alias. */
    @Test
    public void launcherOpensSplashThroughAlias() throws Exception {
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        // An activity-alias resolves under its own class name, while targetActivity names the
        // class that actually runs.
        assertEquals("com.scanner.act.AliasLaunchActivity", launch.getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), pm.getActivityInfo(launch.getComponent(), 0).targetActivity);

        // setup() drives create, start, resume and visible, so a crash anywhere in
        // SplashActivity's start fails here.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.getApplication() instanceof MainApplication);
    }

    @Test
    public void assistGivesAliasShortcutAndRequestedFlag() throws Exception {
        // The assist is reachable only after the app's start has handed its config to the SDK,
        // which Robolectric's start of the app does before the test.
        k assist = bbase.ibc().getIconAssist();
        // getActivityInfo throws NameNotFoundException for a component missing from the manifest,
        // so that throw, not the null check, is what catches a bad component.
        assertNotNull(pm.getActivityInfo(assist.a(app), 0));
        assertEquals(SplashActivity.class.getName(), assist.b(app).getClassName());
        assertEquals("Scan QR", assist.d(app));
        // getDrawable throws Resources.NotFoundException when the int is not a drawable id of the
        // app.
        assertNotNull(app.getDrawable(assist.b()));

        Intent shortcut = assist.e(app);
        // Resolution goes through the manifest's intent filters, so the shortcut intent must match
        // the SplashActivity entry.
        assertEquals(SplashActivity.class.getName(), pm.resolveActivity(shortcut, 0).activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shortcut).setup().get();
        // The extra's key and its value are the same string.
        assertEquals("from_pinned_shortcut", splash.getIntent().getStringExtra("from_pinned_shortcut"));

        assertFalse(assist.c(app));
        // The same file name yields the preferences object the SDK opened, and commit() writes
        // before returning, so the next call sees the flag.
        app.getSharedPreferences(SharePreUtils.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("requested_launch_act_shortcut", true).commit();
        assertTrue(assist.c(app));
    }
}
