/*
 * Robolectric test that follows the app's launcher intent end to end. It checks that the manifest
 * routes launch to MainActivity with the splash theme, then builds the activity and checks that
 * AppTheme replaced it and that the app label resolves to Quavanix.
 */
package com.quavanix;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivityOnAppTheme() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageManager packages = app.getPackageManager();
    Intent launch = packages.getLaunchIntentForPackage("com.quavanix");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    // The manifest theme is what the launch window shows, before onCreate runs.
    assertEquals(R.style.Theme_App_SplashScreen, packages.getActivityInfo(launch.getComponent(), 0).theme);

    // setup drives onCreate, so getThemeResId reflects its setTheme call.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals(R.string.app_name, app.getApplicationInfo().labelRes);
    // loadLabel resolves labelRes through resources, tying the label to the app_name string.
    assertEquals("Quavanix", app.getApplicationInfo().loadLabel(packages).toString());
  }
}
