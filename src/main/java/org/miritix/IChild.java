package org.miritix;

/**
 * An element of a record's collection that keeps a reference to the record holding it.
 */
public interface IChild {

    void connectToParent(Object parent);

}
