package org.miritix;

import java.util.ArrayList;
import java.util.Set;

/**
 * One collection that is both a List (indexed, in the order of adding) and a Set (an element equal
 * to one already held is not added).
 */
public class ListAndSet<T> extends ArrayList<T> implements Set<T> {

    private static final long serialVersionUID = 1L;

    @Override
    public boolean add(T item) {
        return !contains(item) && super.add(item);
    }

}
