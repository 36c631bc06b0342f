/*
 * Marker interface with no methods, root of the version service hierarchy.
 */
package com.fenrevio.basementorversao.service;

public interface ServiceVersaoGeneric {
}
