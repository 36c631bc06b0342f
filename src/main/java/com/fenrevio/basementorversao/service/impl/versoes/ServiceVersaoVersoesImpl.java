/*
 * Spring service for Versoes that inherits the generic operations and adds three queries, each
 * passed straight to DaoVersaoVersoes with the same code and system. The three methods carry
 * javax.transaction.Transactional, which has no attribute for naming a transaction manager, unlike
 * the Spring annotation on the inherited methods.
 */
package com.fenrevio.basementorversao.service.impl.versoes;

import com.fenrevio.basementorversao.constants.EnumConstSistemas;
import com.fenrevio.basementorversao.dao.interfaces.DaoVersaoVersoes;
import com.fenrevio.basementorversao.model.Versoes;
import com.fenrevio.basementorversao.service.ServiceVersaoGenericEntityImpl;
import com.fenrevio.basementorversao.service.interfaces.ServiceVersaoVersoes;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServiceVersaoVersoesImpl extends ServiceVersaoGenericEntityImpl<Versoes, Long>
        implements ServiceVersaoVersoes {

    /**
     * Spring injects the Versoes DAO here; the parent stores it as the shared dao field.
     */
    @Autowired
    public ServiceVersaoVersoesImpl(DaoVersaoVersoes genericDao) {
        super(genericDao);
    }
    
    @Override
    public DaoVersaoVersoes getDao() {
        return (DaoVersaoVersoes) super.getDao();
    }

    @Override
    @Transactional
    public boolean existeNovasVersoes(Long codigo, EnumConstSistemas sistema) {
        return getDao().existeNovasVersoes(codigo, sistema);
    }

    @Override
    @Transactional
    public long getCountNovasVersoes(Long codigo, EnumConstSistemas sistema) {
        return getDao().getCountNovasVersoes(codigo, sistema);
    }

    @Override
    @Transactional
    public List<Versoes> getNovasVersoes(Long codigo, EnumConstSistemas sistema) {
        return getDao().getNovasVersoes(codigo, sistema);
    }

}
