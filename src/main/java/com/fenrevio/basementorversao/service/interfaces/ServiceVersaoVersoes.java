/*
 * Service contract for Versoes: the generic entity operations with Long keys, plus
 * existeNovasVersoes, getCountNovasVersoes and getNovasVersoes, each taking a Long code and an
 * EnumConstSistemas and returning a boolean, a count and a list.
 */
package com.fenrevio.basementorversao.service.interfaces;

import com.fenrevio.basementorversao.constants.EnumConstSistemas;
import com.fenrevio.basementorversao.model.Versoes;
import com.fenrevio.basementorversao.service.ServiceVersaoGenericEntity;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface ServiceVersaoVersoes extends ServiceVersaoGenericEntity<Versoes, Long> {

    boolean existeNovasVersoes(Long codigo, EnumConstSistemas sistema);

    long getCountNovasVersoes(Long codigo, EnumConstSistemas sistema);

    List<Versoes> getNovasVersoes(Long codigo, EnumConstSistemas sistema);

}
