package com.fenrevio.basementorversao.dao.impl;

import com.fenrevio.basementorversao.constants.EnumConstSistemas;
import com.fenrevio.basementorversao.dao.DaoVersaoGenericEntityImpl;
import com.fenrevio.basementorversao.dao.interfaces.DaoVersaoVersoes;
import com.fenrevio.basementorversao.model.Versoes;

import java.util.List;

import org.hibernate.Criteria;
import org.springframework.stereotype.Repository;

@Repository
public class DaoVersaoVersoesImpl extends DaoVersaoGenericEntityImpl<Versoes, Long> implements DaoVersaoVersoes {

    /**
     * Retorna se existe alguma versao do sistema com codigo maior que o informado.
     */
    @Override
    public boolean existeNovasVersoes(Long codigo, EnumConstSistemas sistema) {
        // True when at least one newer row exists.
        return getCountNovasVersoes(codigo, sistema) > 0;
    }

    /**
     * Retorna a quantidade de versoes do sistema com codigo maior que o informado.
     */
    @Override
    public long getCountNovasVersoes(Long codigo, EnumConstSistemas sistema) {
        // Matches rows with a greater codigo and with codigoSistema equal to sistema.value. sistema
        // must not be null.
        Criteria c = restrictions(
                criteria(),
                greather("codigo", codigo),
                eq("codigoSistema", sistema.value)
                );
        return countOf(c);
    }

    /**
     * Retorna as versoes do sistema com codigo maior que o informado, ordenadas por codigo.
     */
    @Override
    public List<Versoes> getNovasVersoes(Long codigo, EnumConstSistemas sistema) {

        Criteria c = restrictions(
                criteria(),
                greather("codigo", codigo),
                eq("codigoSistema", sistema.value)
                );

        // Ascending by codigo.
        order(c, "codigo");

        return toList(c);
    }

}
