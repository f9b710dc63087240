/*
 * Fills NewsViewHolder's four text fields from the row view, and clears them in unbind.
 * ButterKnife uses this class to bind that holder.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.welvilio.moveuskadi.R;

public class NewsViewHolder_ViewBinding implements Unbinder {
    private NewsViewHolder target;

    @UiThread
    public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or is not a TextView, naming the field in the
        // message, so a layout lacking any of the four ids fails here.
        target.agency = Utils.findRequiredViewAsType(source, R.id.newsAgencyTextView, "field 'agency'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.newsDateTextView, "field 'date'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.newsTitleTextView, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.newsDescriptionTextView, "field 'description'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsViewHolder target = this.target;
        // unbind may run only once; target is nulled before the four fields, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agency = null;
        target.date = null;
        target.title = null;
        target.description = null;
    }
}
