/*
 * Lists transit lines by their display name, and tapping one opens RoutesActivity with the line's
 * agency id, route id and name as extras. setLines swaps the list without redrawing it.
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
import eu.welvilio.moveuskadi.RoutesActivity;
import eu.welvilio.moveuskadi.adapters.ViewHolders.EmptyViewHolder;
import eu.welvilio.moveuskadi.adapters.ViewHolders.SimpleViewHolder;
import eu.welvilio.moveuskadi.service.models.ingartek.Line;

import java.util.ArrayList;

public class LineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May be null; a null or empty list gives zero rows.
     */
    private ArrayList<Line> lines;

    public LineAdapter(Context context, ArrayList<Line> lines) {
        this.context = context;
        this.lines = lines;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is picked by whether the list has data rather than by viewType.
        if (lines != null && lines.size() > 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_simple_view_holder, parent, false);
            return new SimpleViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_empty_view_holder, parent, false);
            return new EmptyViewHolder(v);
        }
    }

    @Override
    public int getItemCount() {
        if (lines != null && lines.size() > 0)
            return lines.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only SimpleViewHolder rows get text and a click listener; an empty-state holder is left
        // as inflated.
        if (holder instanceof SimpleViewHolder) {
            SimpleViewHolder vh = (SimpleViewHolder) holder;
            final Line line = lines.get(position);

            vh.title.setText(line.getNombreListado());
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra keys are plain string literals, so the receiving activity must
                    // read them under exactly these names.
                    Intent intent = new Intent(context, RoutesActivity.class);
                    intent.putExtra("ROUTE_ACTIVITY_EXTRA_OPERATOR_ID", line.getIdAgencia());
                    intent.putExtra("ROUTE_ACTIVITY_EXTRA_LINE_ID", line.getRutaId());
                    intent.putExtra("ROUTE_ACTIVITY_EXTRA_LINE_NAME", line.getNombreListado());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setLines(ArrayList<Line> lines) {
        this.lines = lines;
    }
}
