/*
 * Holds the one title TextView of a list row. The field is bound through ButterKnife when the
 * holder is created.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.R;

public class SimpleViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.cityNameTextView)
    public TextView title;

    public SimpleViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Marks the row view itself as clickable, in addition to any child views.
        view.setClickable(true);
    }
}
