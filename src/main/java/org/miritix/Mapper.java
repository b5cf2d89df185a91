/*
 * Moves records both ways. out and listOut build trimmed copies for output, keeping only
 * properties at or below a level and recursing into nested records and collections. map and mapTo
 * prepare incoming records for saving: mapTo writes each assigned property of an incoming record
 * onto a stored one and hands collections to merge. merge maps matched elements recursively and
 * connects new ones to their parent. All of them take property lists from MiritixContext.
 */
package org.miritix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class Mapper implements IMapper {

    @Override
    @SuppressWarnings("unchecked")
    public <T> T out(T item, Class<?> type, byte level) {
        if (item == null) {
            return null;
        }
        try {
            // Properties that are not kept stay at whatever the new instance starts with.
            Object result = type.newInstance();
            for (PropertyMeta meta : MiritixContext.current().getPropertyDefs(type)) {
                // For Order at level 30, id (10) through total (30) are copied, while client (40)
                // and orderItems (50) are left unset.
                if (meta.isValid() && meta.getLevel() <= level) {
                    // The nested level goes down the tree. An order's client, copied at nested 20,
                    // keeps id and name but not orders (50).
                    meta.write(result, outValue(meta.read(item), meta, meta.getNestedLevel(level)));
                }
            }
            return (T) result;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + type.getName(), e);
        }
    }

    private Object outValue(Object value, PropertyMeta meta, byte level) {
        if (value == null) {
            return null;
        }
        if (meta.getPropertyClassType() == PropertyMeta.ClassType.Class) {
            return out(value, meta.getPropertyClass(), level);
        }
        if (meta.getPropertyClassType() == PropertyMeta.ClassType.Collection) {
            ListAndSet<Object> list = new ListAndSet<Object>();
            for (Object element : (Collection<?>) value) {
                list.add(out(element, meta.getNestedType(), level));
            }
            return list;
        }
        // Values and non-record objects, custom collections included, are passed through as the
        // same object.
        return value;
    }

    @Override
    public <T> List<T> listOut(List<T> items, Class<?> type, byte level) {
        List<T> result = new ArrayList<T>();
        for (T item : items) {
            // Each element goes through out, so a null element stays null at the same index.
            result.add(out(item, type, level));
        }
        return result;
    }

    @Override
    public void map(Object item, Class<?> type) {
        for (PropertyMeta meta : MiritixContext.current().getPropertyDefs(type)) {
            Object value = meta.read(item);
            // Only collection values are walked, one level deep, and elements that are not IChild
            // are left as they are.
            if (value instanceof Collection) {
                for (Object child : (Collection<?>) value) {
                    connect(child, item);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void mapTo(Object source, Object stored, Class<?> type) {
        for (PropertyMeta meta : MiritixContext.current().getPropertyDefs(type)) {
            Object value = meta.read(source);
            // Unassigned properties are skipped, so a partial update keeps the stored value. A key
            // sent as null is assigned and overwrites with null.
            if (!meta.isValid() || !((Dtobase) source).isAssigned(meta.getName(), value)) {
                continue;
            }
            // A merge happens only when both sides hold a record collection. Otherwise the source
            // value, null or a new collection, replaces the stored one.
            Object storedValue = meta.getPropertyClassType() == PropertyMeta.ClassType.Collection && value != null ? meta.read(stored) : null;
            if (storedValue != null) {
                merge((Collection<Object>) value, (Collection<Object>) storedValue, meta.getNestedType(), stored);
            } else {
                meta.write(stored, value);
            }
        }
    }

    /**
     * Stored elements equal to a source element get it mapped onto them, the others are removed;
     * source elements that match none are added and connected to the parent.
     */
    private void merge(Collection<Object> source, Collection<Object> stored, Class<?> type, Object parent) {
        // Works on a copy, so the source collection is not changed. What is left in it at the end
        // matched nothing stored.
        List<Object> added = new ArrayList<Object>(source);
        for (Iterator<Object> storedIt = stored.iterator(); storedIt.hasNext();) {
            Object storedItem = storedIt.next();
            Object match = null;
            // Stops at the first equal candidate and takes it out of added, so each source element
            // matches at most one stored element.
            for (Iterator<Object> addedIt = added.iterator(); match == null && addedIt.hasNext();) {
                Object candidate = addedIt.next();
                if (candidate.equals(storedItem)) {
                    match = candidate;
                    addedIt.remove();
                }
            }
            if (match == null) {
                // A stored element with no equal in the source is dropped through the iterator.
                storedIt.remove();
            } else {
                mapTo(match, storedItem, type);
            }
        }
        for (Object item : added) {
            // Connected before being added, so the element already points at its parent when it
            // joins the stored collection.
            connect(item, parent);
            stored.add(item);
        }
    }

    private static void connect(Object child, Object parent) {
        if (child instanceof IChild) {
            ((IChild) child).connectToParent(parent);
        }
    }

}
