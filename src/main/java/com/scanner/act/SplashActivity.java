package com.scanner.act;

import android.app.Activity;

/**
 * Launch screen, opened by the launcher alias and by the pinned shortcut.
 */
public class SplashActivity extends Activity {
}
