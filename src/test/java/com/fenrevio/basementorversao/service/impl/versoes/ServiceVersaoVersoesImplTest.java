/*
 * Tests ServiceVersaoVersoes through one context shared by the class, calling the service directly
 * rather than inside a transaction made by the test. @Before deletes every row, so each test
 * starts from an empty table and sees only the rows it saves. The tests cover saving, reading by
 * code, first and last, refresh and deletion, and the lookup of newer versions within one system.
 */
package com.fenrevio.basementorversao.service.impl.versoes;

import com.fenrevio.basementorversao.VersaoContext;
import com.fenrevio.basementorversao.constants.EnumConstSistemas;
import com.fenrevio.basementorversao.model.Versoes;
import com.fenrevio.basementorversao.service.interfaces.ServiceVersaoVersoes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ServiceVersaoVersoesImplTest {

    private static AnnotationConfigApplicationContext context;
    private static ServiceVersaoVersoes service;

    @BeforeClass
    public static void startContext() {
        context = VersaoContext.create();
        service = context.getBean(ServiceVersaoVersoes.class);
    }

    @AfterClass
    public static void closeContext() {
        context.close();
    }

    /**
     * The context and its database live for the whole class, so rows left by an earlier test must
     * be removed here.
     */
    @Before
    public void emptyTable() {
        service.delete(service.getAll());
    }

    /**
     * codigo is the key that get and delete by code look up, as get(5L) below shows.
     */
    private static Versoes versao(long codigo, EnumConstSistemas sistema, String descricao) {
        Versoes v = new Versoes();
        v.setCodigo(codigo);
        v.setCodigoSistema(sistema.value);
        v.setDescricao(descricao);
        return v;
    }

    @Test
    public void savesReadsAndDeletesVersions() {
        // saveOrUpdate returns the saved entity, and that instance is reused later for the refresh
        // check.
        Versoes saved = service.saveOrUpdate(versao(5, EnumConstSistemas.APP_MENTOR, "cinco"));
        assertEquals("cinco", saved.getDescricao());
        service.saveOrUpdate(Arrays.asList(versao(3, EnumConstSistemas.APP_MENTOR, "tres"),
                versao(9, EnumConstSistemas.APP_MENTOR, "nove")));

        assertEquals(Long.valueOf(3), service.countOf());
        assertEquals(3, service.getAll().size());
        assertEquals("cinco", service.get(5L).getDescricao());
        // get also accepts the code as a String.
        assertEquals("nove", service.get("9").getDescricao());
        // A code with no row gives null, not an exception.
        assertNull(service.get(7L));
        // The rows went in as 5, 3, 9, yet first and last are 3 and 9, so both follow codigo order
        // and not insertion order.
        assertEquals(Long.valueOf(3), service.getFirst().getCodigo());
        assertEquals(Long.valueOf(9), service.getLast().getCodigo());

        saved.setDescricao("changed here only");
        // refresh reloads the row from the database, so the change made only in memory is
        // discarded.
        assertEquals("cinco", service.refresh(saved).getDescricao());

        // Each delete form reports true: by entity, by list and by code.
        assertTrue(service.delete(service.get(3L)));
        assertTrue(service.delete(Collections.singletonList(service.get(9L))));
        assertTrue(service.delete(5L));
        assertEquals(Long.valueOf(0), service.countOf());
        // On an empty table getFirst gives null.
        assertNull(service.getFirst());
    }

    @Test
    public void looksUpNewerVersionsOfTheSystem() {
        service.saveOrUpdate(Arrays.asList(versao(5, EnumConstSistemas.APP_MENTOR, "cinco"),
                versao(1, EnumConstSistemas.APP_MENTOR, "um"),
                versao(3, EnumConstSistemas.APP_MENTOR, "tres"),
                versao(4, EnumConstSistemas.APP_TOUCH_MOBILE, "mobile")));

        // Newer than 1: 3 and 5 in ascending order; the row of another system does not count.
        assertTrue(service.existeNovasVersoes(1L, EnumConstSistemas.APP_MENTOR));
        // Code 4 is greater than 1 but belongs to APP_TOUCH_MOBILE, so only codes 3 and 5 make up
        // the count of 2.
        assertEquals(2, service.getCountNovasVersoes(1L, EnumConstSistemas.APP_MENTOR));
        List<Versoes> found = service.getNovasVersoes(1L, EnumConstSistemas.APP_MENTOR);
        assertEquals(2, found.size());
        // Codes 5, 1 and 3 were saved in that order, yet the result comes back as 3 then 5.
        assertEquals("tres", found.get(0).getDescricao());
        assertEquals("cinco", found.get(1).getDescricao());

        // The latest version itself is no update.
        assertFalse(service.existeNovasVersoes(5L, EnumConstSistemas.APP_MENTOR));
        // Only codes strictly greater than the one given count, so code 5 finds none.
        assertEquals(0, service.getCountNovasVersoes(5L, EnumConstSistemas.APP_MENTOR));
        assertTrue(service.getNovasVersoes(5L, EnumConstSistemas.APP_MENTOR).isEmpty());
    }
}
