/*
 * Stand-in for the class of the same name in the maker's basementor library, which no registry
 * serves. Written from its callers in this project.
 */
package com.fenrevio.basementor.exceptions;

/**
 * Thrown when a code matches no constant of an enum.
 */
public class ExceptionEnumValueNotFound extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ExceptionEnumValueNotFound(String message) {
        super(message);
    }
}
