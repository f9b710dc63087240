package eu.welvilio.moveuskadi.helper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class InterestPointIdHelper {

    /**
     * Each distinct id once, in first-seen order, each followed by a comma: "A1_,C1_,".
     */
    public static String removeDuplicatesAndConvertIntoString(ArrayList<String> ids) {
        StringBuilder joined = new StringBuilder();
        for (String id : new LinkedHashSet<>(ids)) {
            joined.append(id).append(",");
        }
        return joined.toString();
    }
}
