/*
 * Checks that each enum resolves a constant from its numeric code, whether given as an int, a long
 * or a numeric String. It also checks that a code with no constant, or null, throws
 * ExceptionEnumValueNotFound rather than returning null.
 */
package com.fenrevio.basementorversao.constants;

import com.fenrevio.basementor.exceptions.ExceptionEnumValueNotFound;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class EnumConstTest {

    @Test
    public void sistemasResolveByCode() {
        // The three lookups pass the code as int, long and String, so every accepted form is tried
        // once per enum.
        assertEquals(EnumConstSistemas.APP_VERSAO_BD, EnumConstSistemas.get(2));
        assertEquals(EnumConstSistemas.APP_TOUCH_MOBILE, EnumConstSistemas.get(11L));
        assertEquals(EnumConstSistemas.APP_MENTOR_BD, EnumConstSistemas.get("1"));
        assertThrows(ExceptionEnumValueNotFound.class, () -> EnumConstSistemas.get(10));
        assertThrows(ExceptionEnumValueNotFound.class, () -> EnumConstSistemas.get(null));
    }

    @Test
    public void tiposSistemaResolveByCode() {
        assertEquals(EnumConstTiposSistema.TIPO_APP_BANCO, EnumConstTiposSistema.get(0));
        assertEquals(EnumConstTiposSistema.TIPO_APP_MOBILE, EnumConstTiposSistema.get(5L));
        assertEquals(EnumConstTiposSistema.TIPO_APP_LOCAL, EnumConstTiposSistema.get("3"));
        // Code 10 has no constant in either enum, so the same value serves as the failing case in
        // both tests.
        assertThrows(ExceptionEnumValueNotFound.class, () -> EnumConstTiposSistema.get(10));
        assertThrows(ExceptionEnumValueNotFound.class, () -> EnumConstTiposSistema.get(null));
    }
}
