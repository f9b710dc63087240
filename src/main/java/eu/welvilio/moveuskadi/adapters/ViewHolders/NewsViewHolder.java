/*
 * Holds a news row's agency, date, title and description text views, filled by ButterKnife from
 * the annotated ids. The row is marked clickable, and the fields stay null until the bind call in
 * the constructor.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.R;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.newsAgencyTextView)
    public TextView agency;
    @BindView(R.id.newsDateTextView)
    public TextView date;
    @BindView(R.id.newsTitleTextView)
    public TextView title;
    @BindView(R.id.newsDescriptionTextView)
    public TextView description;

    public NewsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setClickable(true);
    }
}
