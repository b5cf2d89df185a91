/*
 * Turns a JSON object into a Dtobase record by walking the cached property list of its class.
 * Nested objects and array elements recurse through parse, so one call builds the whole tree.
 */
package org.miritix;

import org.codehaus.jackson.JsonNode;

/**
 * Builds a record from JSON by the rules FormParser follows for parameters: a key present is
 * assigned (null included), objects nest, arrays become a ListAndSet, an empty text is null and
 * text that does not parse marks the field wrong.
 */
public class JsonParser implements IJsonParser {

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Dtobase> T parse(JsonNode node, Class<?> type) {
        try {
            // newInstance needs a public no-argument constructor; a failure surfaces as the
            // RuntimeException below.
            Dtobase result = (Dtobase) type.newInstance();
            for (PropertyMeta propertyDef : MiritixContext.current().getPropertyDefs(type)) {
                JsonNode value = node.get(propertyDef.getName());
                // Properties without a setter and keys missing from the object are skipped and
                // stay unassigned. A key holding JSON null passes, so it is assigned and written
                // as null.
                if (!propertyDef.isValid() || value == null) {
                    continue;
                }
                // Marked assigned before the write, so a field whose text fails is both assigned
                // and wrong.
                result.addAssignedField(propertyDef.getName());
                try {
                    propertyDef.write(result, readValue(value, propertyDef));
                } catch (IllegalArgumentException ex) {
                    result.addWrongField(propertyDef.getName());
                }
            }
            return (T) result;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("parse exception: ", e);
        }
    }

    private Object readValue(JsonNode value, PropertyMeta propertyDef) {
        if (value.isNull()) {
            return null;
        }
        switch (propertyDef.getPropertyClassType()) {
        case Value:
            String text = value.asText();
            // An empty string becomes null: "total": "" writes null instead of failing the Float
            // parse.
            return text.length() == 0 ? null : propertyDef.getParser().parseTextValue(propertyDef.getPropertyClass(), text);
        case Collection:
            if (!value.isArray()) {
                throw new IllegalArgumentException(propertyDef.getName() + " is not an array");
            }
            ListAndSet<Dtobase> list = new ListAndSet<Dtobase>();
            // ListAndSet drops an element equal to one already added. Two items with id 5 keep
            // one, while items without an id are all kept.
            for (JsonNode element : value) {
                list.add(parse(element, propertyDef.getNestedType()));
            }
            return list;
        default:
            if (!value.isObject()) {
                throw new IllegalArgumentException(propertyDef.getName() + " is not an object");
            }
            // Every other kind must be a JSON object and is parsed as a record of the property's
            // own class.
            return parse(value, propertyDef.getPropertyClass());
        }
    }

}
