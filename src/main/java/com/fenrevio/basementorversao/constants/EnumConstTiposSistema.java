/*
 * Numeric codes for kinds of system, numbered 0 to 5 without gaps. Lookup compares string forms,
 * so 4 and "4" both give TIPO_APP_LOCAL_BD.
 */
package com.fenrevio.basementorversao.constants;

import com.fenrevio.basementor.exceptions.ExceptionEnumValueNotFound;

public enum EnumConstTiposSistema {

    TIPO_APP_BANCO(0),
    TIPO_APP_REMOTO(1),
    TIPO_APP_WEB(2),
    TIPO_APP_LOCAL(3),
    TIPO_APP_LOCAL_BD(4),
    TIPO_APP_MOBILE(5);

    public final int value;

    private EnumConstTiposSistema(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any value outside 0 to 5, including null, ends in ExceptionEnumValueNotFound.
     */
    public static EnumConstTiposSistema get(Object value) {
        for (EnumConstTiposSistema tipo : EnumConstTiposSistema.values()) {
            if (String.valueOf(value).equalsIgnoreCase(String.valueOf(tipo.value))) {
                return tipo;
            }
        }
        throw new ExceptionEnumValueNotFound("Enum not Found " + value);
    }
}
