/*
 * Lists transit operators by name and opens LinesActivity for the tapped operator, passing its
 * agency id, name and URL as extras. A null or empty list shows a single empty-state row with its
 * own view type. setOperators replaces the list without redrawing it.
 */
package eu.welvilio.moveuskadi.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.welvilio.moveuskadi.LinesActivity;
import eu.welvilio.moveuskadi.R;
import eu.welvilio.moveuskadi.adapters.ViewHolders.EmptyViewHolder;
import eu.welvilio.moveuskadi.adapters.ViewHolders.SimpleViewHolder;
import eu.welvilio.moveuskadi.service.models.ingartek.Operator;

import java.util.ArrayList;

public class OperatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * A null or empty list selects the single empty-state row.
     */
    private ArrayList<Operator> operators;

    public OperatorAdapter(Context context, ArrayList<Operator> operators) {
        this.context = context;
        this.operators = operators;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same data test as getItemViewType, so the holder kind always matches the view
        // type.
        if (operators != null && operators.size() > 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_simple_view_holder, parent, false);
            return new SimpleViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_empty_view_holder, parent, false);
            return new EmptyViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The empty-state row has its own type, so its holder is never reused for an operator.
        return (operators != null && operators.size() > 0) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Returns 1 when there is no data, so the empty-state cell appears.
        if (operators != null && operators.size() > 0)
            return operators.size();
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SimpleViewHolder) {
            SimpleViewHolder vh = (SimpleViewHolder) holder;
            // Repeats the data check before indexing; the empty-state row's holder never reaches
            // this branch.
            if (operators != null && operators.size() > 0) {
                final Operator operator = operators.get(position);

                vh.title.setText(operator.getName());
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LinesActivity.class);
                        // The extra keys are plain string literals that the receiving activity
                        // must read under the same names.
                        intent.putExtra("LINE_ACTIVITY_EXTRA_OPERATOR_ID", operator.getAgencyId());
                        intent.putExtra("LINE_ACTIVITY_EXTRA_OPERATOR_NAME", operator.getName());
                        intent.putExtra("LINE_ACTIVITY_EXTRA_OPERATOR_URL", operator.getUrl(context));
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * The caller must call notifyDataSetChanged afterwards; going from empty to non-empty also
     * changes the view type of the rows.
     */
    public void setOperators(ArrayList<Operator> operators) {
        this.operators = operators;
    }
}
