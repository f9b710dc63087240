/*
 * Row holder that exposes the row's ConstraintLayout, plus one TextView for a time and one for a
 * city name.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.R;

public class StopCityViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.cell_line_detail_constraint)
    public ConstraintLayout layout;

    @BindView(R.id.cityTimeTextView)
    public TextView time;

    @BindView(R.id.cityNameTextView)
    public TextView city;

    public StopCityViewHolder(View view) {
        super(view);
        // Fills the three @BindView fields from view. If this call is skipped, all three stay
        // null.
        ButterKnife.bind(this, view);
    }
}
