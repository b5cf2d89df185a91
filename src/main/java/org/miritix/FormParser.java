/*
 * Builds a Dtobase object from servlet request parameters by matching parameter names against the
 * property metadata for the target type. The public entry point collects every parameter name and
 * starts a recursive parse with an empty prefix. Each level extends the prefix with "name." for
 * nested objects and "name[i]." for collection elements. Simple values are converted from the
 * first submitted string. Set properties are recorded as assigned fields, and properties whose
 * conversion throws IllegalArgumentException are recorded as wrong fields.
 */
package org.miritix;

import java.util.Map;

import javax.servlet.ServletRequest;

public class FormParser implements IFormParser {

    @Override
    public <T extends Dtobase> T parse(ServletRequest request, Class<?> type) {

        Map<String, String[]> valueMap = request.getParameterMap();
        // The names are copied into an array so that hasChildren can scan them for prefixes at
        // every nesting level.
        String[] keysArray = new String[valueMap.size()];

        int keyIndex = 0;
        for (Map.Entry<String, String[]> entry : valueMap.entrySet()) {
            keysArray[keyIndex] = entry.getKey();
            keyIndex++;
        }

        // With an empty prefix, top-level properties match parameter names directly, for example
        // "name", while nested ones match names such as "address.city".
        return parse("", keysArray, valueMap, type);
    }


    @SuppressWarnings("unchecked")
	public <T extends Dtobase> T parse(String objectPrefix, String[] keysArray, Map<String, String[]> valueMap, Class<?> type) {

        try {

            // The type needs an accessible no-argument constructor; a failure here, or any
            // exception not handled per property, is wrapped in a RuntimeException at the end.
            Dtobase result = (Dtobase) type.newInstance();
            PropertyMeta[] propertyDefs = MiritixContext.current().getPropertyDefs(type);

            for (int i = 0; i < propertyDefs.length; i++) {
                PropertyMeta propertyDef = propertyDefs[i];
                if (!propertyDef.isValid()) {
                    continue;
                }

                final String currentKey = objectPrefix + propertyDef.getName();
                final String[] values = valueMap.get(currentKey);

                try {
                    if (PropertyMeta.ClassType.Value == propertyDef.getPropertyClassType()) {
                        // Only the first submitted value is used. An absent parameter leaves the
                        // property at its default and not marked as assigned.
                        if (values != null && values.length > 0) {
                            result.addAssignedField(propertyDef.getName());
                            propertyDef.write(result, parseValue(values[0], propertyDef));
                        }

                    } else if (PropertyMeta.ClassType.Class == propertyDef.getPropertyClassType() || PropertyMeta.ClassType.CustomType == propertyDef.getPropertyClassType()) {

                        final String childrenPrefix = currentKey + ".";

                        // A nested object is created only when some key starts with the prefix,
                        // such as "address."; otherwise the property keeps its default.
                        if (hasChildren(childrenPrefix, keysArray)) {
                            result.addAssignedField(propertyDef.getName());
                            Object innerValue = parse(childrenPrefix, keysArray, valueMap, propertyDef.getPropertyClass());
                            propertyDef.write(result, innerValue);
                        }

                    } else if (PropertyMeta.ClassType.Collection == propertyDef.getPropertyClassType() || PropertyMeta.ClassType.CustomTypeCollection == propertyDef.getPropertyClassType()) {

                        final String childrenPrefixTest = currentKey + "[";

                        // A property with no nested type, or no key starting with "items[", is
                        // skipped without scanning indexes.
                        if (null != propertyDef.getNestedType() && hasChildren(childrenPrefixTest, keysArray)) {

                            ListAndSet<Dtobase> list = new ListAndSet<Dtobase>();
                            // stop after 10 consecutive missing indexes
                            for (int it = 0, gap = 0; gap < 10; it++) {
                                // The indexes are compacted: for keys items[0].x and items[2].x
                                // the list holds two elements. Index 1 raises gap to 1, index 2
                                // resets it, and indexes 3 to 12 take it to 10 and end the loop.
                                final String childrenPrefix = currentKey + "[" + it + "].";
                                if (hasChildren(childrenPrefix, keysArray)) {
                                    Dtobase value = parse(childrenPrefix, keysArray, valueMap, propertyDef.getNestedType());
                                    list.add(value);
                                    gap = 0;
                                } else {
                                    gap++;
                                }
                            }

                            // An empty list is never written, so the property keeps its default.
                            if (list.size() > 0) {
                                propertyDef.write(result, list);
                                result.addAssignedField(propertyDef.getName());
                            }
                        }
                    }

                }
                catch(IllegalArgumentException ex) {
                    // A failed conversion marks only this property and does not stop parsing of
                    // the others.
                    result.addWrongField(propertyDef.getName());
                }
            }

            return (T) result;

        } catch (Exception e) {
            throw new RuntimeException("parse exception: ", e);
        }
    }


    /**
     * Both null and an empty string give null, so a blank form field writes null into the
     * property.
     */
    private Object parseValue(String value, PropertyMeta propertyDef) throws Exception {

        if (value == null) {
            return null;
        }
        if (value.length() == 0) {
            return null;
        }

        return propertyDef.getParser().parseTextValue(propertyDef.getPropertyClass(), value);
    }


    /**
     * The keys are scanned linearly, so each check costs time in proportion to the number of
     * parameters.
     */
    private boolean hasChildren(final String prefix, final String[] keysArray) {

        for (int i = 0; i < keysArray.length; i++) {
            final String key = keysArray[i];
            if (key == null) continue;
            if (key.startsWith(prefix)) {
                return true;
            }
        }

        return false;
    }

}
