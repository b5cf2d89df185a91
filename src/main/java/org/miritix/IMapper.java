package org.miritix;

import java.util.List;

public interface IMapper {

    /**
     * A new record of type holding only the properties whose level is at most level; nested
     * records and collection elements are cut at their nested level.
     */
    <T> T out(T item, Class<?> type, byte level);

    <T> List<T> listOut(List<T> items, Class<?> type, byte level);

    /**
     * Connects every IChild in the record's collections to the record before it is saved.
     */
    void map(Object item, Class<?> type);

    /**
     * Copies the assigned properties of source onto stored; collections are merged by equals.
     */
    void mapTo(Object source, Object stored, Class<?> type);

}
