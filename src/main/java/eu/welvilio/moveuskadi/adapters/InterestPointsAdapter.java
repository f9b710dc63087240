/*
 * Shows a tree of interest points flattened into one scrolling list, where parent rows and leaf
 * rows use different cell layouts and every row carries a checkbox. Each top-level point knows the
 * flat position where its subtree starts, and rows below that start are resolved through
 * findPointForPosition; the same walk runs in getItemViewType and again in onBindViewHolder.
 * Ticking a box sets the point's selected flag and updates the shared selectedPointsIds list, and
 * ticking a parent also cascades to its children and redraws the whole list. The caller passes the
 * id list in and reads it back through getSelectedPointsIds.
 */
package eu.welvilio.moveuskadi.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import eu.welvilio.moveuskadi.R;
import eu.welvilio.moveuskadi.adapters.ViewHolders.InterestPointLeafViewHolder;
import eu.welvilio.moveuskadi.adapters.ViewHolders.InterestPointParentViewHolder;
import eu.welvilio.moveuskadi.service.models.ingartek.InterestPoint;

import java.util.ArrayList;
import java.util.List;

public class InterestPointsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<InterestPoint> interestPoints;
    /**
     * getItemViewType returns the point's own type unchanged, so point types must use these
     * values; any type other than the parent value gets the leaf layout.
     */
    private int VIEW_TYPE_PARENT_ELEMENT = 1;
    private int VIEW_TYPE_LEAF_ELEMENT = 2;
    /**
     * Ids of ticked points; the same list object the caller passed in, changed in place by the
     * checkbox listeners.
     */
    private ArrayList<String> selectedPointsIds;

    public InterestPointsAdapter(Context context, List<InterestPoint> interestPoints, ArrayList<String> selectedPointsIds) {
        this.context = context;
        this.interestPoints = interestPoints;
        this.selectedPointsIds = selectedPointsIds;
    }

    /**
     * Returns the list the constructor received, now holding whatever the user has ticked.
     */
    public ArrayList<String> getSelectedPointsIds() {
        return selectedPointsIds;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_PARENT_ELEMENT) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_interest_point_parent, parent, false);
            return new InterestPointParentViewHolder(v);

        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_interest_point_leaf, parent, false);
            return new InterestPointLeafViewHolder(v);
        }

    }

    /**
     * Top-level points must be sorted by ascending getPosition(). Example: starts 0 and 3 mean
     * position 2 is resolved through the first point's findPointForPosition. Positions past the
     * last start are resolved through the last point.
     */
    @Override
    public int getItemViewType(int position) {
        // i counts the top-level points already passed, so i - 1 is the point whose range holds
        // the position. Example: starts 0, 3 and 7 with position 5 pass 0 and 3, stop at 7, and
        // resolve through the point starting at 3.
        int i = 0;
        for (InterestPoint ip : interestPoints) {
            if (position == ip.getPosition()) {
                return ip.getType();
            } else {
                // The position lies inside the previous top-level point's subtree
                if (position < ip.getPosition()) {
                    return interestPoints.get(i - 1).findPointForPosition(position).getType();
                }
            }
            i = i + 1;
        }
        // Here i equals the number of top-level points.
        return interestPoints.get(i - 1).findPointForPosition(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same lookup as getItemViewType. A position beyond the last top-level start
        // belongs to the last point's subtree.
        if (holder instanceof InterestPointParentViewHolder) {
            InterestPointParentViewHolder parentHolder = (InterestPointParentViewHolder) holder;
            int i = 0;
            for (InterestPoint ip : interestPoints) {
                if (position == ip.getPosition()) {
                    loadParentHolder(parentHolder, ip);
                    return;
                } else if (position < ip.getPosition()) {
                    loadParentHolder(parentHolder, interestPoints.get(i - 1).findPointForPosition(position));
                    return;
                }
                i = i + 1;
            }
            loadParentHolder(parentHolder, interestPoints.get(i - 1).findPointForPosition(position));
        } else {
            // Any holder that is not a parent holder is treated as a leaf holder.
            InterestPointLeafViewHolder leafHolder = (InterestPointLeafViewHolder) holder;
            int i = 0;
            for (InterestPoint ip : interestPoints) {
                if (position == ip.getPosition()) {
                    loadLeafHolder(leafHolder, ip);
                    return;
                } else if (position < ip.getPosition()) {
                    loadLeafHolder(leafHolder, interestPoints.get(i - 1).findPointForPosition(position));
                    return;
                }
                i = i + 1;
            }
            loadLeafHolder(leafHolder, interestPoints.get(i - 1).findPointForPosition(position));
        }
    }

    private void loadLeafHolder(final InterestPointLeafViewHolder holder, final InterestPoint interestPoint) {
        holder.leafCheckBox.setText(interestPoint.getName(context));
        // The listener is cleared before setChecked so that restoring a recycled row's state does
        // not fire the listener left by the row it showed before and change that point's
        // selection.
        holder.leafCheckBox.setOnCheckedChangeListener(null);

        // A row shows as ticked if its own flag is set or its id is already in the list, so ids
        // passed in by the caller pre-tick rows when they are first shown.
        if (interestPoint.isSelected() || selectedPointsIds.contains(interestPoint.getIds())) {
            holder.leafLayout.setBackgroundResource(R.drawable.simple_selected_cell_background);
            holder.leafCheckBox.setChecked(true);
        } else {
            holder.leafLayout.setBackgroundResource(R.drawable.simple_cell_background);
            holder.leafCheckBox.setChecked(false);
        }

        holder.leafCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A leaf tick changes only this row, so the list is not redrawn.
                interestPoint.setSelected(isChecked);
                if (isChecked) {
                    holder.leafLayout.setBackgroundResource(R.drawable.simple_selected_cell_background);
                    // A tick appends the id; an untick removes one matching entry, and the
                    // contains check makes it a no-op when the id is absent.
                    selectedPointsIds.add(interestPoint.getIds());
                } else {
                    holder.leafLayout.setBackgroundResource(R.drawable.simple_cell_background);
                    if (selectedPointsIds.contains(interestPoint.getIds())) {
                        selectedPointsIds.remove(interestPoint.getIds());
                    }
                }

            }
        });
    }

    private void loadParentHolder(final InterestPointParentViewHolder holder, final InterestPoint interestPoint) {
        holder.parentCheckBox.setText(interestPoint.getName(context));
        // Same listener guard as in loadLeafHolder.
        holder.parentCheckBox.setOnCheckedChangeListener(null);

        if (interestPoint.isSelected() || selectedPointsIds.contains(interestPoint.getIds())) {
            holder.parentLayout.setBackgroundResource(R.drawable.simple_selected_cell_background);
            holder.parentCheckBox.setChecked(true);
        } else {
            holder.parentLayout.setBackgroundResource(R.drawable.simple_cell_background);
            holder.parentCheckBox.setChecked(false);
        }

        holder.parentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                interestPoint.setSelected(isChecked);
                // The parent's own flag is set first, then the same value is pushed down to its
                // children before the row and list are updated.
                setInterestPointSonsSelected(interestPoint, isChecked);
                if (isChecked) {
                    holder.parentLayout.setBackgroundResource(R.drawable.simple_selected_cell_background);
                    selectedPointsIds.add(interestPoint.getIds());
                } else {
                    holder.parentLayout.setBackgroundResource(R.drawable.simple_cell_background);
                    if (selectedPointsIds.contains(interestPoint.getIds())) {
                        selectedPointsIds.remove(interestPoint.getIds());
                    }
                }
                // Redraws every row so the children's cells pick up their new flags through the
                // isSelected check in the load methods.
                notifyDataSetChanged();

            }
        });
    }

    /**
     * Only direct leaf children have their ids added to or removed from selectedPointsIds here;
     * non-leaf children get their flag set and setSonsSelected called on them.
     */
    private void setInterestPointSonsSelected(InterestPoint interestPoint, boolean selected) {
        for (InterestPoint ip : interestPoint.getResources()) {
            ip.setSelected(selected);
            if (ip.isLeafElement()) {
                if (selected) {
                    // A leaf ticked on its own already holds its id, and it is stored once.
                    if (!selectedPointsIds.contains(ip.getIds()))
                        selectedPointsIds.add(ip.getIds());
                } else {
                    // Removing an id that is not in the list is skipped.
                    if (selectedPointsIds.contains(ip.getIds())) {
                        selectedPointsIds.remove(ip.getIds());
                    }
                }
            } else {
                ip.setSonsSelected(selected);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row for each point of the tree, parents included.
        int count = 0;
        for (InterestPoint ip : interestPoints) {
            // Total rows is the sum of getLeafs() over the top-level points; an empty list gives
            // 0.
            count += ip.getLeafs();
        }
        return count;
    }

}
