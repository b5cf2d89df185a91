/*
 * Builds a record of the given type from an already parsed JSON tree.
 */
package org.miritix;

import org.codehaus.jackson.JsonNode;

public interface IJsonParser {

    <T extends Dtobase> T parse(JsonNode node, Class<?> type);

}
