/*
 * Stand-in for Realm's RealmResults (see Realm.java): the objects a query found, in insertion
 * order. The objects themselves are the stored ones, so changes made to them are kept.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults(List<E> found) {
        super(found);
    }
}
