/*
 * Lists the stops of a trip or line, with a header row at each end and plain stop rows between
 * them. The row count is one more than the number of stops, so the bottom header reads the stop at
 * position minus one. isTripDetailInfo chooses what the time column shows: each stop's departure
 * time, or the minutes between stops. In minutes mode the header time is also hidden and the name
 * widened. A null or empty list shows a single no-results row.
 */
package eu.welvilio.moveuskadi.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.welvilio.moveuskadi.R;
import eu.welvilio.moveuskadi.adapters.ViewHolders.EmptyViewHolder;
import eu.welvilio.moveuskadi.adapters.ViewHolders.StopCityViewHolder;
import eu.welvilio.moveuskadi.adapters.ViewHolders.StopDetailViewHolder;
import eu.welvilio.moveuskadi.service.models.ingartek.Stop;

import java.util.ArrayList;

public class StopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder.
     */
    private int VIEW_TYPE_STOP = 1;
    private int VIEW_TYPE_START_POINT = 2;
    private int VIEW_TYPE_EMPTY = 3;

    private Context context;
    private ArrayList<Stop> stops;
    /**
     * Chooses departure times (true) or minutes between stops (false) for every row.
     */
    private boolean isTripDetailInfo;

    public StopAdapter(Context context, ArrayList<Stop> stops, boolean isTripDetailInfo) {
        this.context = context;
        this.stops = stops;
        this.isTripDetailInfo = isTripDetailInfo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_STOP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_line_detail_element, parent, false);
            return new StopDetailViewHolder(view);
        } else if(viewType == VIEW_TYPE_START_POINT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_line_detail_header, parent, false);
            return new StopCityViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_empty_view_holder, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For n stops the positions run from 0 to n; positions 0 and n are headers and 1 to n-1
        // are stop rows. With four stops, positions 0 and 4 are headers and 1 to 3 are stop rows.
        return (stops != null && stops.size() != 0)
                ? (position == 0 || position == stops.size())
                        ? VIEW_TYPE_START_POINT
                        : VIEW_TYPE_STOP
                    : VIEW_TYPE_EMPTY;
    }

    @Override
    public int getItemCount() {
        // The extra row is the bottom header, so four stops give 5 rows; null or empty gives 1 for
        // the message.
        return (stops != null && stops.size() > 0) ? stops.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof StopDetailViewHolder) {
            StopDetailViewHolder stopDetailHolder = (StopDetailViewHolder)holder;
            // Stop rows use the position directly as the index, so stop 0 appears only in the top
            // header.
            Stop stop = stops.get(position);

            if(isTripDetailInfo) {
                stopDetailHolder.time.setText(stop.getTiempoSalida());
            } else {
                // Minutes get a suffix, e.g. 5 becomes "5 m.".
                stopDetailHolder.time.setText(String.valueOf(stop.getMinutosEntreParada()) + " m.");
            }

            // The stop row at n-1 shows the same stop as the bottom header below it. Its name is
            // therefore blanked, and so is its time in trip mode, while minutes mode keeps the
            // minutes value.
            if(position != stops.size() - 1) {
                stopDetailHolder.stop.setText(stop.getNombreParada());
            } else {
                stopDetailHolder.stop.setText("");

                if(isTripDetailInfo) {
                    stopDetailHolder.time.setText("");
                }
            }

        } else if(holder instanceof StopCityViewHolder) {
            StopCityViewHolder stopCityHolder = (StopCityViewHolder)holder;
            Stop stop;

            // The top header reads stop 0 and the bottom header, at position n, reads stop n-1;
            // with one stop, both headers show stop 0.
            if(position == 0) {
                stop = stops.get(position);
            } else {
                stop = stops.get(position - 1);
            }

            stopCityHolder.city.setText(stop.getNombreParada());

            if(isTripDetailInfo) {
                stopCityHolder.time.setVisibility(View.VISIBLE);
                stopCityHolder.time.setText(stop.getTiempoSalida());
            } else {
                stopCityHolder.time.setVisibility(View.GONE);

                // Hiding the time alone does not widen the name. The constraints are copied from
                // the header layout, the city name is set to full width and the set is applied
                // back.
                ConstraintSet set = new ConstraintSet();
                set.clone(stopCityHolder.layout);
                set.constrainPercentWidth(R.id.cityNameTextView, 1.0F);
                set.applyTo(stopCityHolder.layout);
            }

        } else {
            // Reached only for an empty or null list, where the single row is the empty type.
            EmptyViewHolder emptyHolder = (EmptyViewHolder)holder;
            emptyHolder.message.setText(context.getString(R.string.timetable_detail_services_no_results));
        }
    }

    /**
     * Only swaps the reference with no notify call, so the caller must notify for counts and
     * headers to update.
     */
    public void setStops(ArrayList<Stop> stops) {
        this.stops = stops;
    }
}
