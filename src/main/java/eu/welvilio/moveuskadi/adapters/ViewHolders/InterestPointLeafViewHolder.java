/*
 * Holds a leaf row's layout and checkbox, filled by ButterKnife from the annotated ids, and marks
 * the row clickable. The fields stay null until the bind call in the constructor.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.R;

public class InterestPointLeafViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.interestPointLeafLayout)
    public ConstraintLayout leafLayout;
    @BindView(R.id.interestPointLeafCheckBox)
    public CheckBox leafCheckBox;

    public InterestPointLeafViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setClickable(true);
    }
}
