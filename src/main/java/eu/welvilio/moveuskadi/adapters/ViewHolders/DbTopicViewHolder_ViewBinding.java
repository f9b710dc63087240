/*
 * Fills DbTopicViewHolder's layout and name fields from the row view, and clears them again in
 * unbind. ButterKnife uses this class to bind that holder.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.welvilio.moveuskadi.R;

public class DbTopicViewHolder_ViewBinding implements Unbinder {
    private DbTopicViewHolder target;

    @UiThread
    public DbTopicViewHolder_ViewBinding(DbTopicViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given type,
        // naming the field in the message.
        target.layout = Utils.findRequiredViewAsType(source, R.id.dbTopicLayout, "field 'layout'", ConstraintLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.dbTopicName, "field 'name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DbTopicViewHolder target = this.target;
        // unbind works once; target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.name = null;
    }
}
