/*
 * Abstract base that gives each service a log4j Logger named after its runtime subclass, plus a
 * helper logging a throwable at error level.
 */
package com.fenrevio.basementorversao.service;

import org.apache.log4j.Logger;

public abstract class ServiceVersaoGenericImpl implements ServiceVersaoGeneric {
    
    protected Logger logger;

    public ServiceVersaoGenericImpl() {
        this.logger = Logger.getLogger(getClass());
    }

    public Logger getLogger() {
        return logger;
    }
    
    public void doLogError(Throwable e){
        getLogger().error(e.getClass(), e);
    }

}
