/*
 * Activity that swaps the splash launch theme for AppTheme before the window is built.
 */
package com.quavanix;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The launch window shows Theme.App.SplashScreen; the running app switches to AppTheme.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}
