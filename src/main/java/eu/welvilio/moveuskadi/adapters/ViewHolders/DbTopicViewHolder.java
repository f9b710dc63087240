/*
 * Holds a row's layout and name text view, filled by ButterKnife from the annotated ids, and marks
 * the row clickable.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.R;

public class DbTopicViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.dbTopicLayout)
    public ConstraintLayout layout;
    @BindView(R.id.dbTopicName)
    public TextView name;

    public DbTopicViewHolder(View view) {
        super(view);
        // The annotated fields stay null until this bind call fills them.
        ButterKnife.bind(this, view);
        view.setClickable(true);
    }
}
