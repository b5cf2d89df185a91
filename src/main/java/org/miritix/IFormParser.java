/*
 * Builds a record of the given type from a servlet request's parameters.
 */
package org.miritix;

import javax.servlet.ServletRequest;

public interface IFormParser {

    <T extends Dtobase> T parse(ServletRequest request, Class<?> type);

}
