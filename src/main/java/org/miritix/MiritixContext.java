/*
 * Caches, per record class, the PropertyMeta array built from its public no-argument getters
 * marked @Dto. Parsers and the mapper reach it through the one shared instance from current().
 */
package org.miritix;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads the @Dto properties of each record class once and keeps them.
 */
public class MiritixContext {

    private static final MiritixContext CURRENT = new MiritixContext();

    /**
     * A concurrent map, so lookups and puts may come from several threads.
     */
    private final Map<Class<?>, PropertyMeta[]> propertyDefs = new ConcurrentHashMap<Class<?>, PropertyMeta[]>();

    public static MiritixContext current() {
        return CURRENT;
    }

    public PropertyMeta[] getPropertyDefs(Class<?> type) {
        PropertyMeta[] defs = propertyDefs.get(type);
        // On a miss the array is built and stored. Two threads missing at once each build one, and
        // the later put replaces the earlier.
        if (defs == null) {
            List<PropertyMeta> list = new ArrayList<PropertyMeta>();
            // getMethods includes inherited public methods in no fixed order, and the property
            // order follows it.
            for (Method getter : type.getMethods()) {
                Dto dto = getter.getAnnotation(Dto.class);
                if (dto != null && getter.getParameterTypes().length == 0) {
                    list.add(new PropertyMeta(type, getter, dto));
                }
            }
            defs = list.toArray(new PropertyMeta[list.size()]);
            propertyDefs.put(type, defs);
        }
        return defs;
    }

}
