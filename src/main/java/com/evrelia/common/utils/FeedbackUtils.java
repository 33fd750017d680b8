/*
 * Sends feedback by email through an app the user picks. sendFeedbackEmail creates an
 * EmailChooser, which on construction finds the installed mailto: apps and puts them in a
 * four-column grid in a bottom sheet. sendFeedback stores the address and device-info choice. With
 * no app it shows an error toast, with one app it sends straight away, and otherwise it shows the
 * sheet, where a tap sends through that app. sendEmail builds a plain-text send intent limited to
 * that package.
 */
package com.evrelia.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cootek.business.bbase;
import com.qrcorde.scan.barcode.reader.generator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FeedbackUtils {

  /**
   * Each call inflates a new chooser and dialog and queries the package manager again.
   */
  public static void sendFeedbackEmail(Context context, String address, boolean addDeviceInfo) {
    EmailChooser emailChooser = new EmailChooser(context);
    emailChooser.sendFeedback(address, addDeviceInfo);
  }

  /**
   * address and withDeviceInfo are set by sendFeedback and read later by the grid's click handler,
   * so sendFeedback must run before the sheet is shown.
   */
  public static class EmailChooser extends LinearLayout {

    private List<ApplicationInfo> apps;
    private BottomSheetDialog chooserDialog;
    private RecyclerView recyclerView;
    private String address;
    private boolean withDeviceInfo;
    /**
     * Set by setVersionName, or filled from package info on the first sendEmail when still empty.
     */
    private String versionName;

    public EmailChooser(Context context) {
      this(context, null);
    }

    public EmailChooser(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
    }

    public EmailChooser(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);

      LayoutInflater layoutInflater = LayoutInflater.from(context);
      layoutInflater.inflate(R.layout.feedback_email_chooser, this);
      // Runs in the constructor, so apps and chooserDialog are non-null before sendFeedback is
      // called.
      loadEmailApps();
    }

    // Collects the apps that can handle mailto: and shows them in a grid inside a bottom sheet
    private void loadEmailApps() {
      Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
      PackageManager packageManager = getContext().getPackageManager();
      // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which implicit
      // startActivity calls require.
      int flags = PackageManager.MATCH_DEFAULT_ONLY;
      List<ResolveInfo> emailApps = packageManager.queryIntentActivities(emailIntent, flags);
      apps = new ArrayList<>();
      for (ResolveInfo info : emailApps) {
        // One entry per resolved activity, with no removal of duplicates: an app with two mailto:
        // activities appears twice.
        apps.add(info.activityInfo.applicationInfo);
      }

      chooserDialog = new BottomSheetDialog(getContext());
      // This view becomes the sheet's content. findViewById works next because the layout was
      // inflated into this view in the constructor.
      chooserDialog.setContentView(this);

      recyclerView = findViewById(R.id.recycler_view);
      recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
      EmailAdapter emailAdapter = new EmailAdapter(getContext(), apps);
      recyclerView.setAdapter(emailAdapter);
    }

    public void setVersionName(String versionName) {
      this.versionName = versionName;
    }

    public void sendEmail(Context context, String packageName, String address, boolean addDeviceInfo) {
      // If the lookup fails, versionName stays null, and the device block then reads "Version:
      // null." followed by the build time.
      if (TextUtils.isEmpty(versionName)) {
        try {
          PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
          if (!TextUtils.isEmpty(packageInfo.versionName)) {
            versionName = packageInfo.versionName;
          }
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }
      }

      StringBuilder builder = new StringBuilder();
      // Four blank lines come first, which leaves room to type above the block. For example,
      // version name 2.0 gives a line of "Version: 2.0." followed by the build time string.
      if (addDeviceInfo) {
        builder.append("\n\n\n\n").
            append("Country: ").append(Locale.getDefault().getCountry()).append("\n").
            append("Language: ").append(Locale.getDefault().getLanguage()).append("\n").
            append("Manufacturer: ").append(Build.MANUFACTURER).append("\n").
            append("Model: ").append(Build.MODEL).append("\n").
            append("Release: ").append(Build.VERSION.RELEASE).append("\n").
            append("CPU_ABI: ").append(Build.CPU_ABI).append("\n").
            append("Channel: ").append(bbase.channel().getChannel()).append("\n").
            append("Version: ").append(versionName).append(".").
            append(bbase.ibc().targetAppBuildTime()).append("\n");
      }

      // Without device info, EXTRA_TEXT is an empty string and no subject is set.
      Intent feedback = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:" + address));
      feedback.setType("text/plain");
      feedback.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
      feedback.putExtra(Intent.EXTRA_TEXT, builder.toString());
      if (addDeviceInfo) {
        feedback.putExtra(Intent.EXTRA_SUBJECT, "[Coreader]Feedback");
      }
      // Needed because the context given may not be an Activity.
      feedback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Limits the send to the chosen package. If that app rejects the intent, the user is told.
      feedback.setPackage(packageName);

      try {
        // Any exception, not only a missing activity, ends in the toast instead of a crash.
        context.startActivity(feedback);
      } catch (Exception e) {
        e.printStackTrace();
        Toast.makeText(context, context.getString(R.string.feedback_error) + "Email App Not Supported", Toast.LENGTH_LONG).show();
      }
    }

    public void sendFeedback(String address, boolean addDeviceInfo) {
      this.address = address;
      this.withDeviceInfo = addDeviceInfo;
      // Zero apps gives an error toast, one app skips the sheet, and two or more show it.
      if (apps.size() == 0) {
        Toast.makeText(getContext(), getContext().getString(R.string.feedback_error) + "No Email Found", Toast.LENGTH_LONG).show();
      } else if (apps.size() == 1) {
        sendEmail(getContext(), apps.get(0).packageName, address, addDeviceInfo);
      } else {
        chooserDialog.show();
      }
    }

    private class EmailAdapter extends RecyclerView.Adapter {
      private Context context;
      private List<ApplicationInfo> apps;
      private PackageManager packageManager;

      EmailAdapter(Context context, List<ApplicationInfo> apps) {
        this.context = context;
        this.apps = apps;
        this.packageManager = this.context.getPackageManager();
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_email_layout, parent, false);
        return new EmailViewHolder(itemView);
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EmailViewHolder emailViewHolder = (EmailViewHolder) holder;
        emailViewHolder.icon.setImageDrawable(apps.get(position).loadIcon(packageManager));
        emailViewHolder.appName.setText(apps.get(position).loadLabel(packageManager));
        emailViewHolder.itemView.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            // The position is read at click time rather than from the bound position, so the tap
            // maps to the row as it is now.
            String packageName = apps.get(holder.getAdapterPosition()).packageName;
            sendEmail(context, packageName, address, withDeviceInfo);
            // The sheet is dismissed only after sendEmail returns, including when it showed an
            // error toast.
            chooserDialog.dismiss();
          }
        });
      }

      @Override
      public int getItemCount() {
        return apps.size();
      }
    }

    private class EmailViewHolder extends RecyclerView.ViewHolder {

      View itemView;
      ImageView icon;
      TextView appName;

      EmailViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        icon = itemView.findViewById(R.id.icon);
        appName = itemView.findViewById(R.id.appName);
        // Uses the enclosing chooser's resources; this color set in code overrides any color from
        // the item layout.
        appName.setTextColor(getResources().getColor(android.R.color.darker_gray));
      }
    }
  }
}
