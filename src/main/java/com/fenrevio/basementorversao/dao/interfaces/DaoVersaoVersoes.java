/*
 * Declares the data access contract for Versoes: the inherited generic operations with Long keys,
 * plus three queries that take a Long code and an EnumConstSistemas and return a boolean, a count
 * and a list.
 */
package com.fenrevio.basementorversao.dao.interfaces;

import com.fenrevio.basementorversao.constants.EnumConstSistemas;
import com.fenrevio.basementorversao.dao.DaoVersaoGenericEntity;
import com.fenrevio.basementorversao.model.Versoes;

import java.util.List;

public interface DaoVersaoVersoes extends DaoVersaoGenericEntity<Versoes, Long> {

    boolean existeNovasVersoes(Long codigo, EnumConstSistemas sistema);

    long getCountNovasVersoes(Long codigo, EnumConstSistemas sistema);

    List<Versoes> getNovasVersoes(Long codigo, EnumConstSistemas sistema);

}
