// Stands in for Realm: its runtime needs Android native libraries and no usable version is served,
// so this project carries a small in-memory Realm.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one implementation the generated proxies hand on to, and the reflective field access it
 * rests on. A model's stored fields are the fields of its class and superclasses (up to
 * RealmObject) that are not static, transient, synthetic or {@link Ignore}d.
 */
final class ProxySupport {

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private ProxySupport() {
    }

    /** The model class of a managed (proxy) or unmanaged object. */
    static Class<?> modelClass(Object object) {
        return object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
    }

    static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = FIELDS.get(modelClass);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> type = modelClass; type != RealmObject.class && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                            && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(modelClass, fields);
        }
        return fields;
    }

    static Field field(Class<?> modelClass, String name) {
        for (Field field : fields(modelClass)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' not found in class '" + modelClass.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> modelClass) {
        for (Field field : fields(modelClass)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads field {@code name} of a model object; the proxies' realmGet$ methods use it. */
    static Object get(Object object, String name) {
        return read(field(modelClass(object), name), object);
    }

    /** Writes field {@code name} of a model object; the proxies' realmSet$ methods use it. */
    static void set(Object object, String name, Object value) {
        write(field(modelClass(object), name), object, value);
    }

    /** Adds the values {@code path} reaches from object; a list on the way contributes every element. */
    static void collect(Object object, String[] path, int index, List<Object> values) {
        Object value = get(object, path[index]);
        if (index == path.length - 1) {
            values.add(value);
        } else if (value instanceof RealmList) {
            for (Object element : (RealmList<?>) value) {
                if (element != null) {
                    collect(element, path, index + 1, values);
                }
            }
        } else if (value != null) {
            collect(value, path, index + 1, values);
        }
    }

    /** Clears links from row to removed objects and drops them from row's lists. */
    static void unlink(Object row, Set<Object> removed) {
        for (Field field : fields(modelClass(row))) {
            Object value = read(field, row);
            if (value instanceof RealmModel && removed.contains(value)) {
                write(field, row, null);
            } else if (value instanceof RealmList) {
                ((RealmList<?>) value).removeIf(removed::contains);
            }
        }
    }

    // Generated proxies hand on to the methods below.

    /**
     * Copies object, with its links and lists, into the realm's store and returns the managed
     * copy. With a primary key an existing row is updated (or, without update, refused); without
     * one a row is added. object itself stays as it was.
     */
    static RealmModel copyOrUpdate(Realm realm, RealmModel object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        realm.store.checkInTransaction();
        return copyIn(realm.store, object, update, cache);
    }

    static void insert(Realm realm, RealmModel object, boolean update) {
        copyOrUpdate(realm, object, update, new IdentityHashMap<RealmModel, RealmObjectProxy>());
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects, boolean update) {
        Map<RealmModel, RealmObjectProxy> cache = new IdentityHashMap<>();
        while (objects.hasNext()) {
            copyOrUpdate(realm, objects.next(), update, cache);
        }
    }

    /** Unmanaged copy of a managed object, its links and lists down to maxDepth. */
    static RealmModel createDetachedCopy(RealmModel object, int depth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
        if (cached != null) {
            return cached.object;
        }
        Class<?> modelClass = modelClass(object);
        RealmModel copy = (RealmModel) newUnmanaged(modelClass);
        cache.put(object, new RealmObjectProxy.CacheData<>(copy));
        boolean deeper = depth < maxDepth;
        for (Field field : fields(modelClass)) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                value = deeper ? createDetachedCopy((RealmModel) value, depth + 1, maxDepth, cache) : null;
            } else if (value instanceof RealmList) {
                RealmList<Object> list = null;
                if (deeper) {
                    list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmModel
                                ? createDetachedCopy((RealmModel) element, depth + 1, maxDepth, cache) : element);
                    }
                }
                value = list;
            }
            write(field, copy, value);
        }
        return copy;
    }

    static UnsupportedOperationException unsupported(String member) {
        return new UnsupportedOperationException(member + " is not part of the in-memory Realm stand-in.");
    }

    @SuppressWarnings("unchecked")
    static RealmModel copyIn(RealmStore store, RealmModel object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObject && ((RealmObject) object).realmStore == store) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (RealmModel) cached;
        }
        Class<? extends RealmModel> modelClass = (Class<? extends RealmModel>) modelClass(object);
        Field key = primaryKey(modelClass);
        RealmModel row = key == null ? null : store.find(modelClass, key, read(key, object));
        if (row != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + read(key, object));
        }
        if (row == null) {
            row = store.mediator.newInstance(modelClass, null, null, null, false, Collections.<String>emptyList());
            store.add(row);
        }
        cache.put(object, (RealmObjectProxy) row);
        for (Field field : fields(modelClass)) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                value = copyIn(store, (RealmModel) value, update, cache);
            } else if (field.getType() == RealmList.class) {
                // as in Realm, a managed object's list is never null
                value = copyListIn(store, value == null ? new RealmList<>() : (RealmList<?>) value,
                        read(field, row), update, cache);
            }
            write(field, row, value);
        }
        return row;
    }

    /** Fills the row's managed list (or a new one) with managed copies of source's elements. */
    @SuppressWarnings("unchecked")
    private static RealmList<Object> copyListIn(RealmStore store, RealmList<?> source, Object current,
            boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        List<Object> elements = new ArrayList<Object>(source);
        RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).store == store
                ? (RealmList<Object>) current : new RealmList<>(store);
        list.values.clear();
        for (Object element : elements) {
            list.values.add(element instanceof RealmModel ? copyIn(store, (RealmModel) element, update, cache) : element);
        }
        return list;
    }

    private static Object newUnmanaged(Class<?> modelClass) {
        try {
            Constructor<?> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + modelClass.getName(), e);
        }
    }
}
