/*
 * Row holder with one TextView for a time and one for a stop name. Both are bound through
 * ButterKnife in the constructor.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.R;

public class StopDetailViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.timeTextView)
    public TextView time;

    @BindView(R.id.stopTextView)
    public TextView stop;

    public StopDetailViewHolder(View view) {
        super(view);
        // Assigns time and stop from view. Until this runs, both fields are null.
        ButterKnife.bind(this, view);
    }
}
