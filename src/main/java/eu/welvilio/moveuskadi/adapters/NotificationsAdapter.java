/*
 * Shows notifications stored in Realm with agency, formatted date, title and an optional HTML
 * description. When the results are empty, the adapter reports one row of its own view type and
 * fills it with the empty-state layout instead.
 */
package eu.welvilio.moveuskadi.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.welvilio.moveuskadi.R;
import eu.welvilio.moveuskadi.adapters.ViewHolders.EmptyViewHolder;
import eu.welvilio.moveuskadi.adapters.ViewHolders.NotificationViewHolder;
import eu.welvilio.moveuskadi.helper.DateHelper;
import eu.welvilio.moveuskadi.realm.NotificationDb;

import io.realm.RealmResults;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must not be null, because getItemCount calls size() on it with no check.
     */
    private RealmResults<NotificationDb> notificationDbs;

    public NotificationsAdapter(RealmResults<NotificationDb> notificationDbs) {
        this.notificationDbs = notificationDbs;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same data test as getItemViewType, so type 0 always gets a notification cell
        // and type 1 the empty-state cell.
        if (notificationDbs != null && notificationDbs.size() > 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_notification_view_holder, parent, false);
            return new NotificationViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_empty_view_holder, parent, false);
            return new EmptyViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The empty-state row has its own type, so its holder is never reused for a notification.
        return (notificationDbs != null && notificationDbs.size() > 0) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Empty results still give one row so the empty-state cell appears.
        if (notificationDbs.size() == 0)
            return 1;
        else
            return notificationDbs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotificationViewHolder) {
            NotificationViewHolder vh = (NotificationViewHolder) holder;
            // Only reached when the results are non-empty, so the position indexes a real row.
            NotificationDb notification = notificationDbs.get(position);

            vh.agency.setText(notification.getAgency());
            // The stored date is a timestamp that DateHelper turns into display text.
            vh.date.setText(DateHelper.getDateFromTimestamp(notification.getDate()));
            vh.title.setText(notification.getTitle());
            // A null or blank description hides the view; a recycled cell that later gets a
            // description is shown again.
            if (notification.getDescription() != null && !notification.getDescription().equalsIgnoreCase("")) {
                vh.description.setText(Html.fromHtml(notification.getDescription()));
                vh.description.setVisibility(View.VISIBLE);
            } else {
                vh.description.setVisibility(View.GONE);
            }
        }
    }
}
