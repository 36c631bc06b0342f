/*
 * Builds Hibernate queries and filter conditions on an injected SessionFactory and turns their
 * results into maps, single values or row counts. Every query uses getSession, which returns the
 * session bound to the current context. Criteria built here use the root alias "aux". The chaining
 * helpers change the Criteria they are given and return that same instance. The protected path
 * helpers turn dotted property paths into left outer joins. A caller-owned aliases list is shared
 * across calls on one Criteria, so each join is created once.
 */
package com.fenrevio.basementorversao.dao;

import com.fenrevio.basementortools.constants.ConstBaseEnumCriteria;

import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;
import org.hibernate.transform.AliasToEntityMapResultTransformer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public abstract class DaoVersaoGenericImpl implements DaoVersaoGeneric {

    @Autowired
    private SessionFactory sessionFactoryVersao;
    private final Logger logger = Logger.getLogger(getClass());
    /**
     * Root alias used by both criteria(Class) and criteria(String). createAliasField always starts
     * from it, so its paths only resolve on a Criteria created with this alias.
     */
    public final String BASE_ALIAS = "aux";

    @Override
    public SessionFactory getSessionFactory() {
        return sessionFactoryVersao;
    }

    @Override
    public Criteria criteria(Class<?> voClass) {
        return getSession().createCriteria(voClass, BASE_ALIAS);
    }

    @Override
    public Criteria criteria(String entityName) {
        return getSession().createCriteria(entityName, BASE_ALIAS);
    }

    @Override
    public Criteria criteria(String entityName, String alias) {
        // The alias given here replaces "aux" as the root alias, so the protected path helpers,
        // which assume "aux", cannot be used on this Criteria.
        return getSession().createCriteria(entityName, alias);
    }

    @Override
    public Criteria fields(Criteria crit, String... fields) {

        // Each projection is aliased with its own path string. With toHashList, the map keys are
        // therefore exactly the strings passed in, for example "nome" gives the key "nome".
        ProjectionList list = Projections.projectionList();
        for (String field : fields) {
            list.add(Projections.alias(Projections.property(field), field));
        }
        // setProjection replaces any projection already set on this Criteria instead of adding to
        // it.
        crit.setProjection(list);
        return crit;
    }

    @Override
    public Criteria order(Criteria crit, String... fields) {

        // Orders are added in argument order, so the first field is the primary sort key and later
        // fields only break ties.
        for (String field : fields) {
            crit.addOrder(Order.asc(field));
        }
        return crit;
    }

    @Override
    public Criteria alias(Criteria crit, String[]... alias) {

        // Each inner array must hold the association path at index 0 and the alias at index 1. A
        // shorter array throws ArrayIndexOutOfBoundsException.
        for (String[] alia : alias) {
            crit.createAlias(alia[0], alia[1]);
        }
        return crit;
    }

    @Override
    public Criteria restrictions(Criteria crit, Criterion... crits) {
        for (Criterion criterion : crits) {
            crit.add(criterion);
        }
        return crit;
    }

    @Override
    public Criteria orderDesc(Criteria crit, String... fields) {
        for (String field : fields) {
            crit.addOrder(Order.desc(field));
        }
        return crit;
    }

    @Override
    public Query query(String query) {
        return getSession().createQuery(query);
    }

    @Override
    public SQLQuery sqlQuery(String query) {
        return getSession().createSQLQuery(query);
    }

    @Override
    public Session getSession() {
        // Uses the context-bound session instead of opening a new one, so all calls made within
        // one context share a single session.
        return sessionFactoryVersao.getCurrentSession();
    }

    @Override
    public void doLogError(Throwable t) {
        // The exception class is logged as the message, followed by the full stack trace.
        logger.error(t.getClass(), t);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> toHashList(Criteria crit) {
        // AliasToEntityMapResultTransformer turns each row into a map keyed by the projection
        // aliases, such as those set by fields or the aliased addField.
        crit.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return crit.list();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> toHashList(Query query) {
        query.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return query.list();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> toHashList(SQLQuery query) {
        query.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return query.list();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> toHashUnique(Criteria crit) {
        crit.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        // Limiting to one row keeps uniqueResult from failing when the query matches several rows.
        // The first row is returned, or null when there is none, so the Criteria's ordering
        // decides which row comes back.
        crit.setMaxResults(1);
        return (Map<String, Object>) crit.uniqueResult();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> toHashUnique(Query query) {
        query.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        query.setMaxResults(1);
        return (Map<String, Object>) query.uniqueResult();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> toHashUnique(SQLQuery query) {
        query.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        query.setMaxResults(1);
        return (Map<String, Object>) query.uniqueResult();
    }

    @Override
    public Object toUnique(Criteria crit) {
        // Same one-row limit as toHashUnique, but the raw row or entity is returned without a map
        // transform.
        crit.setMaxResults(1);
        return crit.uniqueResult();
    }

    @Override
    public Object toUnique(Query query) {
        query.setMaxResults(1);
        return query.uniqueResult();
    }

    @Override
    public Criterion getExpression(String property, ConstBaseEnumCriteria filter, Object value1) {
        // value2 is null here, and only the BETWEEN case reads it.
        return getExpression(property, filter, value1, null);
    }

    @Override
    public Criterion getExpression(String property, ConstBaseEnumCriteria filter, Object value1, Object value2) {
        Criterion ret;
        // A null filter makes this switch throw NullPointerException.
        switch (filter) {
            case BETWEEN:
                ret = Restrictions.between(property, value1, value2);
                break;
            case EQUAL:
                ret = Restrictions.eq(property, value1);
                break;
            case EMPTY:
                ret = Restrictions.isEmpty(property);
                break;
            case GREATER:
                ret = Restrictions.gt(property, value1);
                break;
            case GREATER_EQUAL:
                ret = Restrictions.ge(property, value1);
                break;
            case IS_NOT_NULL:
                ret = Restrictions.isNotNull(property);
                break;
            case IS_NULL:
                ret = Restrictions.isNull(property);
                break;
            case LESS:
                ret = Restrictions.lt(property, value1);
                break;
            case LESS_EQUAL:
                ret = Restrictions.le(property, value1);
                break;
            case LIKE:
                // A null value becomes "", which gives the pattern "%%". That pattern matches
                // every non-null value instead of comparing with the literal "null".
                if (value1 == null) {
                    value1 = "";
                }
                // For example, "abc" becomes "%abc%", a match anywhere in the text. The RIGHT
                // variants give "abc%" (starts with) and the LEFT variants give "%abc" (ends
                // with).
                ret = Restrictions.like(property, "%" + value1 + "%");
                break;
            case LIKE_RIGHT:
                if (value1 == null) {
                    value1 = "";
                }
                ret = Restrictions.like(property, value1 + "%");
                break;
            case LIKE_LEFT:
                if (value1 == null) {
                    value1 = "";
                }
                ret = Restrictions.like(property, "%" + value1);
                break;
            case ILIKE:
                if (value1 == null) {
                    value1 = "";
                }
                ret = Restrictions.ilike(property, "%" + value1 + "%");
                break;
            case ILIKE_RIGTH:
                if (value1 == null) {
                    value1 = "";
                }
                ret = Restrictions.ilike(property, value1 + "%");
                break;
            case ILIKE_LEFT:
                if (value1 == null) {
                    value1 = "";
                }
                ret = Restrictions.ilike(property, "%" + value1);
                break;
            case NOT_EMPTY:
                ret = Restrictions.isNotEmpty(property);
                break;
            case NOT_EQUAL:
                ret = Restrictions.ne(property, value1);
                break;
            // Any constant without its own case falls back to plain equality on value1.
            default:
                ret = Restrictions.eq(property, value1);
                break;
        }
        return ret;
    }

    protected String addField(Criteria c, String basePath, String aliasField, List<String> aliases, ProjectionList list) {
        String aux = createAliasField(c, basePath, aliases);
        // The joined path is projected under aliasField, which becomes the key when results go
        // through toHashList.
        list.add(Projections.alias(Projections.property(aux), String.valueOf(aliasField)));
        return aux;
    }

    protected String addField(Criteria c, String pathField, List<String> aliases, ProjectionList list) {
        String aux = createAliasField(c, pathField, aliases);
        // No alias is set, so this column has no usable name in map results and only makes sense
        // for list or array rows.
        list.add(Projections.property(aux));
        return aux;
    }

    protected void addOrder(Criteria c, String pathField, List<String> repoAliases) {
        String aux = createAliasField(c, pathField, repoAliases);
        c.addOrder(Order.asc(aux));
    }

    protected void addOrderDesc(Criteria c, String pathField, List<String> repoAliases) {
        String aux = createAliasField(c, pathField, repoAliases);
        c.addOrder(Order.desc(aux));
    }

    /**
     * Walks every segment but the last and joins each one from the previous alias. For
     * "cliente.endereco.cidade", "cliente" is joined as aux_0_cliente from aux.cliente. "endereco"
     * is joined as aux_0_cliente_1_endereco from aux_0_cliente.endereco. The result is
     * "aux_0_cliente_1_endereco.cidade". A single segment such as "nome" becomes "aux.nome". An
     * empty path makes nextToken throw NoSuchElementException.
     */
    protected String createAliasField(Criteria c, String pathField, List<String> aliases) {
        String baseAlias = BASE_ALIAS;
        StringTokenizer sk = new StringTokenizer(pathField, ".");
        int count = sk.countTokens();
        if (count > 1) {
            for (int i = 0; i < (count - 1); i++) {
                String token = sk.nextToken();
                String alias = baseAlias + "_" + i + "_" + token;
                // The generated name encodes the segment's depth and the whole chain before it. A
                // later path with the same prefix therefore produces the same alias and reuses the
                // join, but only if the same aliases list is passed for the same Criteria.
                if (!aliases.contains(alias)) {
                    // A left outer join keeps root rows whose association is null, where an inner
                    // join would drop them.
                    c.createAlias(baseAlias + "." + token, alias, JoinType.LEFT_OUTER_JOIN);
                    aliases.add(alias);
                }
                baseAlias = alias;
            }
        }
        // After the loop, only the last segment remains, and it becomes the property read through
        // the deepest alias.
        String token = sk.nextToken();
        return baseAlias + "." + token;
    }

    @Override
    public Criterion notEqual(String field, Object value) {
        return Restrictions.ne(field, value);
    }

    @Override
    public Criterion isNotEmpty(String field) {
        return Restrictions.isNotEmpty(field);
    }

    @Override
    public Criterion ilikeLeft(String field, Object value) {
        // A null value becomes "", just as in getExpression, so a missing filter value matches
        // every non-null value.
        if (value == null) {
            value = "";
        }
        // Case-insensitive "ends with": the wildcard goes only in front of the value.
        return Restrictions.ilike(field, "%" + value);
    }

    @Override
    public Criterion ilikeRight(String field, Object value) {
        if (value == null) {
            value = "";
        }
        // Case-insensitive "starts with": the wildcard goes only after the value.
        return Restrictions.ilike(field, value + "%");
    }

    @Override
    public Criterion ilike(String field, Object value) {
        if (value == null) {
            value = "";
        }
        return Restrictions.ilike(field, "%" + value + "%");
    }

    @Override
    public Criterion likeLeft(String field, Object value) {
        // Case-sensitive counterpart of ilikeLeft, with the same null-to-empty rule.
        if (value == null) {
            value = "";
        }
        return Restrictions.like(field, "%" + value);
    }

    @Override
    public Criterion likeRight(String field, Object value) {
        if (value == null) {
            value = "";
        }
        return Restrictions.like(field, value + "%");
    }

    @Override
    public Criterion like(String field, Object value) {
        if (value == null) {
            value = "";
        }
        return Restrictions.like(field, "%" + value + "%");
    }

    @Override
    public Criterion lessEqual(String field, Object value) {
        return Restrictions.le(field, value);
    }

    @Override
    public Criterion less(String field, Object value) {
        return Restrictions.lt(field, value);
    }

    @Override
    public Criterion isNull(String field) {
        return Restrictions.isNull(field);
    }

    @Override
    public Criterion isNotNull(String field) {
        return Restrictions.isNotNull(field);
    }

    @Override
    public Criterion greatherEqual(String field, Object value) {
        return Restrictions.ge(field, value);
    }

    @Override
    public Criterion greather(String field, Object value) {
        return Restrictions.gt(field, value);
    }

    @Override
    public Criterion isEmpty(String field) {
        return Restrictions.isEmpty(field);
    }

    @Override
    public Criterion between(String field, Object value1, Object value2) {
        return Restrictions.between(field, value1, value2);
    }

    @Override
    public Criterion eq(String field, Object value) {
        return Restrictions.eq(field, value);
    }

    @Override
    public Criterion or(Criterion... crit) {
        return Restrictions.or(crit);
    }

    @Override
    public Criterion and(Criterion... crit) {
        return Restrictions.and(crit);
    }

    public Long countOf(Criteria c) {
        // The row-count projection replaces any projection already on c, so c returns the count
        // from then on instead of its former rows.
        c.setProjection(Projections.rowCount());
        Number found = (Number) c.uniqueResult();
        // A null result is reported as 0, so callers always receive a number.
        return found != null ? found.longValue() : 0;
    }
}
