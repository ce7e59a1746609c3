/*
 * Lists captured notifications with the source app's icon, the title, the text and a formatted
 * time. Each bind gets the icon by asking PackageManager for the package and, when that fails,
 * falls back to a bundled drawable chosen by package name, or the launcher icon for any other
 * package. The list is set through setNotifications without a notify call, so it must be set
 * before the adapter is attached.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.NotificationUIModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.core.StringCrypto;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<NotificationUIModel> notifications;
    public Context context;

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes the context as a parameter even though the adapter holds one; onBindViewHolder passes
     * in its own field.
     */
    public final Drawable loadAppIcon(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            // A null PackageInfo also falls through to fallbackIcon below, the same as a thrown
            // exception.
            if (info != null) {
                return info.applicationInfo.loadIcon(pm);
            }
        } catch (Exception e) {
            // not installed; the bundled icon is used below
        }
        return fallbackIcon(context, packageName);
    }

    public final Drawable fallbackIcon(Context context, String packageName) {
        Resources resources = context.getResources();
        int resId;
        // Two package names map to icon 1 and two to icon 2, and one each to icons 3 and 4; any
        // other name gets the launcher icon. The checks run in order, so the first matching branch
        // wins.
        if (packageName.equals(StringCrypto.value("")) || packageName.equals(StringCrypto.value(""))) {
            resId = R.drawable.notification_app_icon_1;
        } else if (packageName.equals(StringCrypto.value("")) || packageName.equals(StringCrypto.value(""))) {
            resId = R.drawable.notification_app_icon_2;
        } else if (packageName.equals(StringCrypto.value(""))) {
            resId = R.drawable.notification_app_icon_3;
        } else if (packageName.equals(StringCrypto.value(""))) {
            resId = R.drawable.notification_app_icon_4;
        } else {
            resId = R.mipmap.ic_launcher;
        }
        // This single-argument Resources.getDrawable loads the drawable without applying a theme.
        return resources.getDrawable(resId);
    }

    public void setNotifications(List<NotificationUIModel> data) {
        notifications = data;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position as view type gives each row its own holder.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationUIModel model = notifications.get(position);
        if (holder instanceof NotificationHolder) {
            String pkg = model.getPkg();
            NotificationHolder notificationHolder = (NotificationHolder) holder;
            notificationHolder.icon.setImageDrawable(loadAppIcon(context, pkg));
            notificationHolder.title.setText(model.getTitle());
            notificationHolder.text.setText(model.getText());
            // The formatter is rebuilt on every bind, and getTime goes through the Date
            // constructor as milliseconds since the epoch.
            SimpleDateFormat formatter = new SimpleDateFormat(StringCrypto.value(""));
            String date = formatter.format(new Date(model.getTime()));
            notificationHolder.time.setText(date);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationHolder(view);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class NotificationHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title, text, time;

        public NotificationHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.notification_item_icon);
            title = itemView.findViewById(R.id.notification_item_title);
            text = itemView.findViewById(R.id.notification_item_text);
            time = itemView.findViewById(R.id.notification_item_time);
        }
    }

}
