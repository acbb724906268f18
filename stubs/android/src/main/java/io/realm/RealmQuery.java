// Stands in for Realm: its runtime needs Android native libraries and no usable version is served,
// so this project carries a small in-memory Realm.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Conditions on field names of one model class (or on the elements of a list). A dotted name goes
 * through links and lists and matches when any value it reaches matches. Conditions in a row are
 * joined by AND; {@link #or()} starts an alternative, so AND binds tighter than OR.
 */
public class RealmQuery<E> {

    /** Null for a query on a list. */
    final Realm realm;
    final RealmStore store;
    private final Class<?> modelClass;
    private final RealmList<E> list;
    /** Open groups, innermost first; the last one is the whole query. */
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Realm realm, Class<E> modelClass) {
        this.realm = realm;
        this.store = realm.store;
        this.modelClass = modelClass;
        this.list = null;
        groups.push(new Group());
    }

    RealmQuery(RealmList<E> list) {
        this.realm = null;
        this.store = list.store;
        this.modelClass = null;
        this.list = list;
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return anyValue(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return anyValue(fieldName, v -> sameNumber(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return anyValue(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return anyValue(fieldName, v -> v != null);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Group group = groups.pop();
        current().add(group);
        return this;
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, true);
    }

    /** Results that start empty, load on this thread's Looper and then call their listeners. */
    public RealmResults<E> findAllAsync() {
        final RealmResults<E> results = new RealmResults<>(this, false);
        realm.post(() -> {
            results.load();
            results.notifyListeners();
        });
        return results;
    }

    public RealmResults<E> findAllSortedAsync(String fieldName) {
        return findAllSortedAsync(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return findAllAsync();
    }

    public long count() {
        return run().size();
    }

    /** Sum of a numeric field over the matches: a Long for whole numbers, a Double otherwise, 0 when none. */
    public Number sum(String fieldName) {
        long whole = 0;
        double fraction = 0;
        boolean floating = false;
        for (E row : run()) {
            Object value = ProxySupport.get(row, fieldName);
            if (value instanceof Double || value instanceof Float) {
                floating = true;
                fraction += ((Number) value).doubleValue();
            } else if (value instanceof Number) {
                whole += ((Number) value).longValue();
            }
        }
        if (floating) {
            return whole + fraction;
        }
        return whole;
    }

    /** The current matches, in table (or list) order unless sorted. */
    List<E> run() {
        List<E> rows = list != null ? new ArrayList<>(list) : store.<E>rows(modelClass);
        Group query = groups.peekLast();
        List<E> matches = new ArrayList<>();
        for (E row : rows) {
            if (row != null && query.matches(row)) {
                matches.add(row);
            }
        }
        if (sortField != null) {
            final String field = sortField;
            final int sign = sortOrder == Sort.ASCENDING ? 1 : -1;
            Collections.sort(matches, (a, b) -> sign * compare(ProxySupport.get(a, field), ProxySupport.get(b, field)));
        }
        return matches;
    }

    private RealmQuery<E> anyValue(String fieldName, final Condition test) {
        final String[] path = fieldName.split("\\.");
        current().add(row -> {
            List<Object> values = new ArrayList<>();
            ProxySupport.collect(row, path, 0, values);
            for (Object value : values) {
                if (test.matches(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private List<Condition> current() {
        List<List<Condition>> alternatives = groups.peek().alternatives;
        return alternatives.get(alternatives.size() - 1);
    }

    private static boolean sameNumber(Object value, Number expected) {
        if (expected == null || !(value instanceof Number)) {
            return value == expected;
        }
        Number actual = (Number) value;
        if (actual instanceof Double || actual instanceof Float) {
            return actual.doubleValue() == expected.doubleValue();
        }
        return actual.longValue() == expected.longValue();
    }

    /** Nulls first, then natural order. */
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private interface Condition {
        boolean matches(Object value);
    }

    /** Alternatives joined by OR, each a list of conditions joined by AND. */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        @Override
        public boolean matches(Object row) {
            for (List<Condition> conditions : alternatives) {
                boolean all = true;
                for (Condition condition : conditions) {
                    if (!condition.matches(row)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }
}
