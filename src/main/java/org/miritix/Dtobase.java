package org.miritix;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of every record. Parsers record the fields they assigned and the fields whose text did not
 * parse; neither record has a getter, so neither reaches a record's JSON.
 */
public abstract class Dtobase {

    private final Set<String> assignedFields = new HashSet<String>();
    private final Set<String> wrongFields = new HashSet<String>();

    public void addAssignedField(String name) {
        assignedFields.add(name);
    }

    public void addWrongField(String name) {
        wrongFields.add(name);
    }

    /**
     * A field counts as assigned when a parser recorded it, or when its value is not null (records
     * bound by Jackson record nothing).
     */
    public boolean isAssigned(String name, Object value) {
        return value != null || assignedFields.contains(name);
    }

    public boolean isWrong(String name) {
        return wrongFields.contains(name);
    }

    public static class Util {

        /**
         * Two ids are the same only when the first is not null, so records without an id are all
         * different.
         */
        public static boolean areSame(Object first, Object second) {
            return first != null && first.equals(second);
        }
    }

}
