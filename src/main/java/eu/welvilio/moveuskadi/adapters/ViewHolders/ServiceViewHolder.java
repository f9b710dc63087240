/*
 * Holds a timetable row's departure and arrival text views and one text view per weekday, filled
 * by ButterKnife and then set by ServiceAdapter when a service is bound.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.R;

public class ServiceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.departureTime)
    public TextView departureTime;
    @BindView(R.id.arrivalTime)
    public TextView arrivalTime;

    /**
     * ServiceAdapter sets only the backgrounds of these seven views, choosing enabled or disabled
     * from the service's day flags.
     */
    @BindView(R.id.mondayTextView)
    public TextView mondayTextView;
    @BindView(R.id.tuesdayTextView)
    public TextView tuesdayTextView;
    @BindView(R.id.wednesdayTextView)
    public TextView wednesdayTextView;
    @BindView(R.id.thursdayTextView)
    public TextView thursdayTextView;
    @BindView(R.id.fridayTextView)
    public TextView fridayTextView;
    @BindView(R.id.saturdayTextView)
    public TextView saturdayTextView;
    @BindView(R.id.sundayTextView)
    public TextView sundayTextView;

    public ServiceViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // The row is clickable because ServiceAdapter attaches a listener that opens the line
        // detail screen.
        view.setClickable(true);
    }
}
