/*
 * Tests the generic query helpers through DaoVersaoVersoesImpl, calling them only inside a
 * transaction of transactionManagerVersao, as a caller would. One context serves the whole class,
 * and the three rows saved once in @BeforeClass are only read afterwards, so the tests do not
 * depend on their order. Restrictions, projections to maps, HQL and native SQL, and alias building
 * for dotted property paths are each checked against those rows.
 */
package com.fenrevio.basementorversao.dao;

import com.fenrevio.basementortools.constants.ConstBaseEnumCriteria;
import com.fenrevio.basementorversao.VersaoContext;
import com.fenrevio.basementorversao.dao.impl.DaoVersaoVersoesImpl;
import com.fenrevio.basementorversao.model.Versoes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.hibernate.Criteria;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import static org.junit.Assert.assertEquals;

/**
 * The query helpers as a caller uses them: inside a transaction of transactionManagerVersao.
 */
public class DaoVersaoGenericImplTest {

    private static AnnotationConfigApplicationContext context;
    private static DaoVersaoVersoesImpl dao;
    private static TransactionTemplate transaction;

    @BeforeClass
    public static void startContext() {
        context = VersaoContext.create();
        dao = context.getBean(DaoVersaoVersoesImpl.class);
        transaction = new TransactionTemplate(context.getBean("transactionManagerVersao", PlatformTransactionManager.class));
        // The seed gives codes 1 to 3 with descriptions "Alpha", "beta" and null: two mixed-case
        // values and one null, so each restriction has a predictable count.
        inTransaction(d -> {
            d.saveOrUpdate(versao(1, "Alpha"));
            d.saveOrUpdate(versao(2, "beta"));
            d.saveOrUpdate(versao(3, null));
        });
    }

    @AfterClass
    public static void closeContext() {
        context.close();
    }

    private static Versoes versao(long codigo, String descricao) {
        Versoes v = new Versoes();
        v.setCodigo(codigo);
        v.setDescricao(descricao);
        return v;
    }

    private static void inTransaction(Consumer<DaoVersaoVersoesImpl> work) {
        transaction.executeWithoutResult(status -> work.accept(dao));
    }

    /**
     * Builds a criteria on descricao with one restriction and counts the matches, each count in a
     * transaction of its own. execute is used because it passes the count back out.
     */
    private static long count(ConstBaseEnumCriteria crit, Object value, Object valueEnd) {
        return transaction.execute(status -> dao.countOf(dao.restrictions(dao.criteria(), dao.getExpression("descricao", crit, value, valueEnd))));
    }

    @Test
    public void getExpressionBuildsEachRestriction() {
        // A null value in the like family matches every non-null value.
        for (ConstBaseEnumCriteria like : Arrays.asList(ConstBaseEnumCriteria.LIKE, ConstBaseEnumCriteria.LIKE_RIGHT,
                ConstBaseEnumCriteria.LIKE_LEFT, ConstBaseEnumCriteria.ILIKE, ConstBaseEnumCriteria.ILIKE_RIGTH,
                ConstBaseEnumCriteria.ILIKE_LEFT)) {
            assertEquals(like.name(), 2, count(like, null, null));
        }
        // LIKE_RIGHT puts the wildcard after the value, so "Al" matches "Alpha". LIKE_LEFT puts it
        // before, and no description ends in "Al", so that count is 0.
        assertEquals(1, count(ConstBaseEnumCriteria.LIKE_RIGHT, "Al", null));
        assertEquals(0, count(ConstBaseEnumCriteria.LIKE_LEFT, "Al", null));
        // ILIKE ignores case and matches anywhere, so "A" matches both "Alpha" and the "a" in
        // "beta".
        assertEquals(2, count(ConstBaseEnumCriteria.ILIKE, "A", null));
        assertEquals(1, count(ConstBaseEnumCriteria.ILIKE_RIGTH, "al", null));
        // "TA" matches the end of "beta" only because case is ignored.
        assertEquals(1, count(ConstBaseEnumCriteria.ILIKE_LEFT, "TA", null));
        // By string order, both "Alpha" and "beta" fall between "A" and "c". The null row falls
        // outside any range.
        assertEquals(2, count(ConstBaseEnumCriteria.BETWEEN, "A", "c"));
        assertEquals(1, count(ConstBaseEnumCriteria.EQUAL, "beta", null));
        // IS_NULL ignores both values and matches only code 3.
        assertEquals(1, count(ConstBaseEnumCriteria.IS_NULL, null, null));
        // Only "Alpha" is counted: in SQL a comparison with null is never true, so the null row is
        // left out.
        assertEquals(1, count(ConstBaseEnumCriteria.NOT_EQUAL, "beta", null));
    }

    @Test
    public void fieldsGiveMapsKeyedByTheFieldNames() {
        inTransaction(d -> {
            // fields projects the named properties, and toHashList returns one map per row keyed
            // by those names. Ascending order by codigo puts code 1 first.
            List<Map<String, Object>> rows = d.toHashList(d.order(d.fields(d.criteria(), "codigo", "descricao"), "codigo"));
            assertEquals(3, rows.size());
            assertEquals(1L, rows.get(0).get("codigo"));
            assertEquals("Alpha", rows.get(0).get("descricao"));

            // Three rows match, yet the test expects toHashUnique to give the first row in
            // descending order, code 3.
            Map<String, Object> last = d.toHashUnique(d.orderDesc(d.fields(d.criteria(), "codigo"), "codigo"));
            assertEquals(3L, last.get("codigo"));
            // countOf replaces the projection that fields set.
            assertEquals(Long.valueOf(3), d.countOf(d.fields(d.criteria(), "descricao")));
        });
    }

    @Test
    public void runsHqlAndSqlQueries() {
        inTransaction(d -> {
            // In an HQL select, the "as" alias becomes the map key.
            List<Map<String, Object>> rows = d.toHashList(d.query("select v.codigo as codigo from Versoes v order by v.codigo"));
            assertEquals(Arrays.asList(1L, 2L, 3L), Arrays.asList(rows.get(0).get("codigo"), rows.get(1).get("codigo"), rows.get(2).get("codigo")));
            assertEquals("beta", d.toUnique(d.query("from Versoes where codigo = 2")).getDescricao());

            // sqlQuery runs native SQL on the table detalhe_log, and the SQL column aliases "D"
            // and "C" become the map keys.
            Map<String, Object> row = d.toHashUnique(d.sqlQuery("select DESCRICAO as D from detalhe_log where CODIGO = 1"));
            assertEquals("Alpha", row.get("D"));
            assertEquals(3, d.toHashList(d.sqlQuery("select CODIGO as C from detalhe_log")).size());
        });
    }

    @Test
    public void createAliasFieldJoinsEachSegmentOnce() {
        inTransaction(d -> {
            List<String> aliases = new ArrayList<>();
            // Only the returned names and the alias list are checked here; this criteria is never
            // executed.
            Criteria c = d.criteria();
            // Each segment before the last becomes a join alias named from its index and the chain
            // so far. "cliente.pessoa.nome" yields aux_0_cliente and aux_0_cliente_1_pessoa, and
            // the last segment is appended to the last alias.
            assertEquals("aux_0_cliente_1_pessoa.nome", d.createAliasField(c, "cliente.pessoa.nome", aliases));
            // aux_0_cliente already exists in the list, so it is reused and not added a second
            // time.
            assertEquals("aux_0_cliente.codigo", d.createAliasField(c, "cliente.codigo", aliases));
            assertEquals(Arrays.asList("aux_0_cliente", "aux_0_cliente_1_pessoa"), aliases);

            // A single segment stands on the root alias, and the criteria runs.
            Criteria root = d.criteria();
            ProjectionList list = Projections.projectionList();
            List<String> rootAliases = new ArrayList<>();
            // A single-segment path needs no join and is qualified with the root alias aux. The
            // field goes into the list under the alias "id".
            assertEquals("aux.codigo", d.addField(root, "codigo", "id", rootAliases, list));
            // Descending order by codigo makes code 3 the first row.
            d.addOrderDesc(root, "codigo", rootAliases);
            // The fields collected in the list take effect only once it is set as the criteria's
            // projection.
            root.setProjection(list);
            assertEquals(3L, d.toHashList(root).get(0).get("id"));
        });
    }
}
