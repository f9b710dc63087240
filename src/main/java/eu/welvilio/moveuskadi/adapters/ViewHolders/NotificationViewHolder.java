/*
 * Holds a notification row's agency, date, title and description text views, filled by ButterKnife
 * from the annotated ids. Unlike the other holders shown here, it sets its row to not clickable.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.R;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.notificationAgencyTextView)
    public TextView agency;
    @BindView(R.id.notificationDateTextView)
    public TextView date;
    @BindView(R.id.notificationTitleTextView)
    public TextView title;
    @BindView(R.id.notificationDescriptionTextView)
    public TextView description;

    public NotificationViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setClickable(false);
    }
}
