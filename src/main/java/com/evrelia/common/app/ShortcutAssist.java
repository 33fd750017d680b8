/*
 * Supplies the values a shortcut helper reads through one-letter methods. These are the launch
 * alias and splash activity components, whether a launch shortcut was requested, a shortcut id, an
 * icon, a label, and the intent a pinned shortcut fires.
 */
package com.evrelia.common.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.utils.hades.sdk.k;
import com.cootek.business.utils.SharePreUtils;
import com.qrcorde.scan.barcode.reader.generator.R;
import com.scanner.act.SplashActivity;

public class ShortcutAssist implements k {

    // 启动入口对应的 activity-alias
    @Override
    public ComponentName a(Context context) {
        // Given as a name string, so it must match an activity-alias declared in the manifest.
        return new ComponentName(context, "com.scanner.act.AliasLaunchActivity");
    }

    @Override
    public ComponentName b(Context context) {
        return new ComponentName(context, SplashActivity.class);
    }

    // 是否已请求过添加启动 shortcut
    @Override
    public boolean c(Context context) {
        // Gives false when the key was never written; this class only reads it.
        return SharePreUtils.getInstance().getBoolean("requested_launch_act_shortcut", false);
    }

    @Override
    public String a() {
        return "alias_launch";
    }

    @Override
    public int b() {
        return R.mipmap.ic_shortcut;
    }

    @Override
    public String d(Context context) {
        return context.getString(R.string.shortcut_name);
    }

    @Override
    public Intent e(Context context) {
        // The custom-scheme URI and marker extra let the launch be told apart as coming from the
        // pinned shortcut. NEW_TASK is needed because a shortcut starts from outside any task.
        Uri uri = Uri.parse("scanner://launchactivity");
        Intent intent = new Intent(Intent.ACTION_MAIN, uri);
        intent.putExtra("from_pinned_shortcut", "from_pinned_shortcut");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
