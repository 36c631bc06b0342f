/*
 * Stand-in for the enum of the same name in the maker's basementortools library, which no registry
 * serves. It holds the constants that DaoVersaoGenericImpl.getExpression switches on.
 */
package com.fenrevio.basementortools.constants;

/**
 * The kinds of restriction that a DAO turns into a Hibernate Criterion.
 */
public enum ConstBaseEnumCriteria {

    BETWEEN,
    EQUAL,
    EMPTY,
    GREATER,
    GREATER_EQUAL,
    IS_NOT_NULL,
    IS_NULL,
    LESS,
    LESS_EQUAL,
    LIKE,
    LIKE_RIGHT,
    LIKE_LEFT,
    ILIKE,
    ILIKE_RIGTH,
    ILIKE_LEFT,
    NOT_EMPTY,
    NOT_EQUAL
}
