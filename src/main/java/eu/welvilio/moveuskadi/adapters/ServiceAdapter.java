/*
 * Shows a route's services as timetable rows, each with a departure time, an arrival time and
 * seven weekday markers, and opens the line detail screen for a tapped service. When the list is
 * null or empty, it shows one row with a no-results message instead. getItemViewType and
 * getItemCount apply the same emptiness test, so the row count and the holder built in
 * onCreateViewHolder stay consistent. onBindViewHolder then tells the two kinds of row apart by
 * holder class.
 */
package eu.welvilio.moveuskadi.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.welvilio.moveuskadi.LineDetailActivity;
import eu.welvilio.moveuskadi.R;
import eu.welvilio.moveuskadi.adapters.ViewHolders.EmptyViewHolder;
import eu.welvilio.moveuskadi.adapters.ViewHolders.ServiceViewHolder;
import eu.welvilio.moveuskadi.service.models.ingartek.Service;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private int VIEW_TYPE_SERVICE = 1;
    private int VIEW_TYPE_EMPTY = 2;

    private Context context;
    private ArrayList<Service> services;
    private int operatorId;
    /**
     * Passed unchanged to the line detail screen for every service in the list.
     */
    private String routeName;

    public ServiceAdapter(Context context, ArrayList<Service> services, int operatorId, String routeName) {
        this.context = context;
        this.services = services;
        this.operatorId = operatorId;
        this.routeName = routeName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any code other than the service type, including the empty type, builds the empty row.
        if(viewType == VIEW_TYPE_SERVICE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_timetable, parent, false);
            return new ServiceViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_empty_view_holder, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Decided by the whole list, not the position: with three services every position is a
        // service row, and with none the single position 0 is the empty row.
        return (services != null && services.size() > 0) ? VIEW_TYPE_SERVICE : VIEW_TYPE_EMPTY;
    }

    @Override
    public int getItemCount() {
        // Returns 1 rather than 0 when there are no services so the message row exists; null gives
        // 1 and five services give 5.
        return (services != null && services.size() > 0) ? services.size() : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ServiceViewHolder) {
            ServiceViewHolder serviceHolder = (ServiceViewHolder)holder;
            // Declared final so the click listener can capture the service bound to this row.
            final Service service = services.get(position);

            serviceHolder.departureTime.setText(service.getHoraSalida());
            serviceHolder.arrivalTime.setText(service.getHoraLlegada());

            // Each day flag sets its weekday marker's background through setDrawableToWeekday.
            setDrawableToWeekday(serviceHolder.mondayTextView, service.getLunes());
            setDrawableToWeekday(serviceHolder.tuesdayTextView, service.getMartes());
            setDrawableToWeekday(serviceHolder.wednesdayTextView, service.getMiercoles());
            setDrawableToWeekday(serviceHolder.thursdayTextView, service.getJueves());
            setDrawableToWeekday(serviceHolder.fridayTextView, service.getViernes());
            setDrawableToWeekday(serviceHolder.saturdayTextView, service.getSabado());
            setDrawableToWeekday(serviceHolder.sundayTextView, service.getDomingo());

            serviceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The operator id, the service's trip id and the route name travel under fixed
                    // string keys that the line detail screen must read with the same strings.
                    Intent intent = new Intent(context, LineDetailActivity.class);
                    intent.putExtra("LINE_DETAIL_ACTIVITY_EXTRA_OPERATOR_ID", operatorId);
                    intent.putExtra("LINE_DETAIL_ACTIVITY_EXTRA_TRIP_ID", service.getTripId());
                    intent.putExtra("LINE_DETAIL_ACTIVITY_EXTRA_ROUTE_NAME", routeName);
                    context.startActivity(intent);
                }
            });

        } else {
            // This cast holds because only an empty list yields the empty type, and
            // onCreateViewHolder builds an EmptyViewHolder for that type.
            EmptyViewHolder emptyHolder = (EmptyViewHolder)holder;
            emptyHolder.message.setText(context.getString(R.string.timetable_detail_services_no_results));
        }
    }

    /**
     * Only the exact value 1 counts as running; 0 or any other code gets the disabled background.
     */
    private void setDrawableToWeekday(TextView view, int state) {
        if(state == 1) {
            view.setBackground(context.getResources().getDrawable(R.drawable.weekday_enabled_rounded_background));
        } else {
            view.setBackground(context.getResources().getDrawable(R.drawable.weekday_disabled_rounded_background));
        }
    }

    /**
     * Only swaps the reference with no notify call; the item count and view types follow the new
     * list after the caller notifies.
     */
    public void setServices(ArrayList<Service> services) {
        this.services = services;
    }
}
