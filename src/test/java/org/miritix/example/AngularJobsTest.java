/*
 * Runs the shared JSON jobs against the angular servlet's context, loaded as a child of the root
 * application context.
 */
package org.miritix.example;

import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;

@ContextHierarchy({
    @ContextConfiguration("file:src/main/webapp/WEB-INF/applicationContext.xml"),
    @ContextConfiguration("file:src/main/webapp/WEB-INF/angular-servlet.xml")
})
public class AngularJobsTest extends JsonJobsTest {
}
