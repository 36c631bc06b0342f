/*
 * Stand-in for the class of the same name in the maker's basementorexceptions library, which no
 * registry serves. Written from its callers in this project.
 */
package com.fenrevio.basementorexceptions.exceptions.impl.reflection;

/**
 * Checked exception for a failure while inspecting classes by reflection.
 */
public class ExceptionReflection extends Exception {

    private static final long serialVersionUID = 1L;

    public ExceptionReflection(Throwable cause) {
        super(cause);
    }
}
