/*
 * Numeric codes that identify each system. get matches on the string form of the argument, so 7,
 * "7" and 7L all resolve to APP_MENTOR.
 */
package com.fenrevio.basementorversao.constants;

import com.fenrevio.basementor.exceptions.ExceptionEnumValueNotFound;

public enum EnumConstSistemas {

    APP_MENTOR_BD(1),
    APP_VERSAO_BD(2),
    APP_NFE_BD(3),
    APP_CUPOM_FISCAL(4),
    APP_LOG_BD(5),
    APP_ENDERECO_BD(6),
    APP_MENTOR(7),
    APP_TOUCH_WEB_SERVICES(8),
    APP_ATUALIZADOR_BD(9),
    APP_TOUCH_MOBILE(11);
    public final int value;

    private EnumConstSistemas(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * No constant uses code 10, so get(10) throws; get(null) compares "null" against the codes and
     * also throws.
     */
    public static EnumConstSistemas get(Object value) {
        for (EnumConstSistemas sistema : EnumConstSistemas.values()) {
            if (String.valueOf(value).equalsIgnoreCase(String.valueOf(sistema.value))) {
                return sistema;
            }
        }
        throw new ExceptionEnumValueNotFound("Enum not Found " + value);
    }
}
