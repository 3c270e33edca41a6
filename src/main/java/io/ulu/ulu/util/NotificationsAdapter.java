/*
 * Binds a list of notification settings to rows that each show a name, a font-icon glyph and an
 * on/off switch, and reports switch changes to a registered callback. The list is held by
 * reference, so toggles change the caller's setting objects directly. setInterface must be called
 * before a user can toggle any switch.
 */
package io.ulu.ulu.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.ulu.ulu.R;
import io.ulu.ulu.network.GlobalNotificationSetting;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    public interface NotificationAdapterInterface {
        void changeNotificationSetting(GlobalNotificationSetting gns, Boolean sendSystemNotification);
    }
    private NotificationAdapterInterface cb;
    private final Context context;
    private final List<GlobalNotificationSetting> gns;
    public NotificationsAdapter(Context context, List<GlobalNotificationSetting> gns) {
        this.context = context;
        this.gns = gns;
    }

    public void setInterface(NotificationAdapterInterface cb) {
        this.cb = cb;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View cv;
        private final TextView notification_title;
        private final Switch notification_switch;
        private final TextView notification_icon;


        public ViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            notification_title = itemView.findViewById(R.id.notification_title);
            notification_switch = itemView.findViewById(R.id.notification_switch);
            notification_icon = itemView.findViewById(R.id.notification_icon);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GlobalNotificationSetting gn = gns.get(position);
        holder.notification_title.setText(gn.getNotificationName());
        holder.notification_icon.setText(ViewUtils.replaceIconToFonticon(gn.getNotificationIcon()));
        // A recycled holder still carries the listener for its previous row; clearing it first
        // stops setChecked from reporting that row with this row's value.
        holder.notification_switch.setOnCheckedChangeListener(null);
        holder.notification_switch.setChecked(gn.getSendSystemNotification());

        holder.notification_switch.setOnCheckedChangeListener((view,isChecked) -> {
            // The model object is updated before the callback, so a rebind shows the new state
            // even if the callback does nothing.
            gn.setSendSystemNotification(isChecked);
            cb.changeNotificationSetting(gn,isChecked);
        });
    }

    @Override
    public int getItemCount() {
        return gns.size();
    }
}
