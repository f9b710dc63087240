/*
 * Stand-in for Realm's RealmQuery (see Realm.java): filters a table by field values.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.List;

public class RealmQuery<E> {

    private final List<E> rows;

    @SuppressWarnings("unchecked")
    RealmQuery(List<RealmObject> rows) {
        this.rows = (List<E>) rows;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // A null value throws NullPointerException here, while Realm matches fields holding null.
        rows.removeIf(row -> !value.equals(read(row, fieldName)));
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Object read(Object row, String fieldName) {
        try {
            Field field = row.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + row.getClass(), e);
        }
    }
}
