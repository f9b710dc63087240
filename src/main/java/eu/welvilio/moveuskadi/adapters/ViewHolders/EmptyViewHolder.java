/*
 * Holds the text view for the message in a list's no-results row, filled by ButterKnife, and marks
 * the row clickable.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.message)
    public TextView message;

    public EmptyViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setClickable(true);
    }
}
