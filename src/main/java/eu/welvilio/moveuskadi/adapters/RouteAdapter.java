/*
 * Lists routes as simple titled rows and opens the timetable detail screen for the tapped route.
 * The adapter keeps the list it was given and reads it on every count, create and bind call. A
 * null or empty list gives a count of zero, so no row is drawn and nothing tells the user the list
 * is empty.
 */
package eu.welvilio.moveuskadi.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.welvilio.moveuskadi.R;
import eu.welvilio.moveuskadi.TimetableDetailActivity;
import eu.welvilio.moveuskadi.adapters.ViewHolders.EmptyViewHolder;
import eu.welvilio.moveuskadi.adapters.ViewHolders.SimpleViewHolder;
import eu.welvilio.moveuskadi.service.models.ingartek.Route;

import java.util.ArrayList;

public class RouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Route> routes;
    private int operatorId;

    public RouteAdapter(Context context, ArrayList<Route> routes, int operatorId) {
        this.context = context;
        this.routes = routes;
        this.operatorId = operatorId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder type depends only on whether the list has routes, not on viewType, which this
        // adapter leaves at its default.
        if(routes != null && routes.size() > 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_simple_view_holder, parent, false);
            return new SimpleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_empty_view_holder, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0; otherwise one row per route, e.g. three routes give 3.
        return (routes != null && routes.size() > 0) ? routes.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof SimpleViewHolder) {
            SimpleViewHolder simpleHolder = (SimpleViewHolder)holder;
            // Declared final so the listener below can capture it; each bind sets a new listener,
            // so a reused row opens the route it now shows.
            final Route route = routes.get(position);

            simpleHolder.title.setText(route.getNombre());

            simpleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The operator id from the constructor and the route's id and name travel
                    // under fixed string keys, so a change here must match whatever reads these
                    // extras.
                    Intent intent = new Intent(context, TimetableDetailActivity.class);
                    intent.putExtra("TIMETABLE_DETAIL_ACTIVITY_EXTRA_OPERATOR_ID", operatorId);
                    intent.putExtra("TIMETABLE_DETAIL_ACTIVITY_EXTRA_ROUTE_ID", route.getId());
                    intent.putExtra("TIMETABLE_DETAIL_ACTIVITY_EXTRA_ROUTE_NAME", route.getNombre());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Only swaps the reference with no notify call, so rows change only after the caller notifies
     * the adapter.
     */
    public void setRoutes(ArrayList<Route> routes) {
        this.routes = routes;
    }
}
