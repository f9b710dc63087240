/*
 * Models one node in a tree of interest points read by Gson. Each node may hold child nodes in
 * resources and carries a numeric position. getLeafs counts a node together with all its
 * descendants, and findPointForPosition walks down the tree by comparing positions.
 * setSonsSelected spreads the local selected flag through a subtree, and getName picks the label
 * for the language preference.
 */
package eu.welvilio.moveuskadi.service.models.ingartek;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import eu.welvilio.moveuskadi.preferences.MoveuskadiPreferenceManager;

import java.util.Iterator;
import java.util.List;

public class InterestPoint {

    @SerializedName("ids")
    private String ids;
    @SerializedName("name_es")
    private String name_es;
    @SerializedName("name_en")
    private String name_en;
    @SerializedName("name_eu")
    private String name_eu;
    @SerializedName("name_fr")
    private String name_fr;
    @SerializedName("type")
    private String type;
    private int VIEW_TYPE_PARENT_ELEMENT = 1;
    private int VIEW_TYPE_LEAF_ELEMENT = 2;
    @SerializedName("position")
    private int position;
    @SerializedName("resources")
    private List<InterestPoint> resources;
    private boolean selected;

    /**
     * Reads the language preference for each check. es, eu and en return their own name, and every
     * other language falls back to name_fr. A missing translation comes back as null, with no
     * fallback to another language.
     */
    public String getName(Context context) {
        if (MoveuskadiPreferenceManager.getLanguage(context).getIsoKey().equalsIgnoreCase("es")) {
            return name_es;
        }

        if (MoveuskadiPreferenceManager.getLanguage(context).getIsoKey().equalsIgnoreCase("eu")) {
            return name_eu;
        }

        if (MoveuskadiPreferenceManager.getLanguage(context).getIsoKey().equalsIgnoreCase("en")) {
            return name_en;
        }

        return name_fr;
    }

    public String getIds() {
        return ids;
    }

    public List<InterestPoint> getResources() {
        return resources;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A node is a leaf when resources is absent or empty, so a JSON node without that key counts
     * as a leaf.
     */
    public boolean isLeafElement() {
        return resources == null || resources.size() == 0;
    }

    /**
     * Counts this node plus every node below it, recursively. A leaf counts 1. A parent with two
     * leaf children and one child holding a single leaf gives 1 + (1 + 1 + 2) = 5.
     */
    public int getLeafs() {
        if (resources == null || resources.size() == 0) {
            return 1;
        }

        int leafs = 0;
        for (InterestPoint interestPoint : resources) {
            leafs += interestPoint.getLeafs();
        }

        return 1 + leafs;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Any type other than "parent", compared ignoring case, is reported as the leaf view type.
     */
    public int getType() {
        if (type.equalsIgnoreCase("parent")) {
            return VIEW_TYPE_PARENT_ELEMENT;
        }

        return VIEW_TYPE_LEAF_ELEMENT;
    }

    /**
     * Returns this node when the position matches. Otherwise it scans the children in list order,
     * which must be ascending by position, and returns any direct match. At the first child whose
     * position is past the goal, it descends into the previous child, and if no child is past the
     * goal it descends into the last one. Example: with children at 2, 5 and 9 and a goal of 7,
     * the scan stops at 9 and recurses into the child at 5.
     */
    public InterestPoint findPointForPosition(int goalPosition) {
        if (goalPosition == position) {
            return this;
        }

        int i = 0;
        for (InterestPoint interestPoint : resources) {
            if (interestPoint.getPosition() == goalPosition) {
                return interestPoint;
            }

            if (goalPosition < interestPoint.getPosition()) {
                return resources.get(i - 1).findPointForPosition(goalPosition);
            }

            i++;
        }

        return resources.get(i - 1).findPointForPosition(goalPosition);
    }

    /**
     * Expects resources to be present. It sets the flag on this node, sets leaf children directly,
     * and recurses into children that have children of their own, so the whole subtree ends with
     * the same value.
     */
    public void setSonsSelected(boolean selected) {
        setSelected(selected);
        Iterator<InterestPoint> it = resources.iterator();
        while (it.hasNext()) {
            InterestPoint interestPoint = it.next();
            if (interestPoint.isLeafElement()) {
                interestPoint.setSelected(selected);
            } else {
                interestPoint.setSonsSelected(selected);
            }
        }
    }
}
