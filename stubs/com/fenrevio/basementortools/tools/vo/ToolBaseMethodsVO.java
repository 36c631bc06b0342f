/*
 * Stand-in for the class of the same name in the maker's basementortools library, which no registry
 * serves. Written from its callers in this project.
 */
package com.fenrevio.basementortools.tools.vo;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Objects;

import javax.persistence.Id;

/**
 * equals, toString and hashCode for entities.
 */
public class ToolBaseMethodsVO {

    /**
     * True for the same instance, or for two objects of the same class whose javax.persistence.Id
     * values are equal.
     */
    public static boolean equalsVO(Object vo, Object other) {
        if (vo == other) {
            return true;
        }
        if (vo == null || other == null || vo.getClass() != other.getClass()) {
            return false;
        }
        return Objects.equals(getId(vo), getId(other));
    }

    /**
     * Fills the {0}, {1}, ... placeholders of the pattern with the values, in order.
     */
    public static String toString(String pattern, Object[] values) {
        return MessageFormat.format(pattern, values);
    }

    /**
     * The value's hash, 0 for null.
     */
    public static int hashCode(Object value) {
        return Objects.hashCode(value);
    }

    /**
     * Reads the identifier from the getter annotated with javax.persistence.Id.
     */
    private static Object getId(Object vo) {
        try {
            for (Method method : vo.getClass().getMethods()) {
                if (method.isAnnotationPresent(Id.class)) {
                    return method.invoke(vo);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("No javax.persistence.Id in " + vo.getClass().getName());
    }
}
