/*
 * Row holder exposing one TextView for a topic name, bound through ButterKnife on creation.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.R;

public class TopicViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.topicName)
    public TextView topicName;

    public TopicViewHolder(View view) {
        super(view);
        // Fills topicName from view. The field stays null if this is skipped.
        ButterKnife.bind(this, view);
    }
}
