/*
 * Spring configuration for the version database: it builds a Hibernate session factory, a JDBC
 * data source and a named transaction manager that share one wiring chain (data source feeds the
 * session factory, which feeds the transaction manager). Hibernate settings start from the local
 * properties file and are then overridden or defaulted from the Spring Environment and fixed
 * values. The connection URL comes from a static override first, then the file, then the
 * environment, so setUrlConexao must be called before the data source bean is created to have any
 * effect.
 */
package com.fenrevio.basementorversao;

import com.fenrevio.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;
import com.fenrevio.basementortools.tools.reflections.ToolReflections;

import java.util.Properties;

import javax.persistence.Entity;
import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@EnableTransactionManagement
public class ConfHibernateVersao {

    @Autowired
    private Environment environment;

    @Bean
    public LocalSessionFactoryBean sessionFactoryVersao() throws ExceptionReflection {
        LocalSessionFactoryBean sessionFactory = new LocalSessionFactoryBean();
        // Inside a @Configuration class this call goes through Spring's proxy, so it returns the
        // same singleton data source bean rather than building a second one.
        sessionFactory.setDataSource(dataSourceVersao());
        sessionFactory.setAnnotatedClasses(getAllClasses());
        sessionFactory.setHibernateProperties(getHibernateProps());
        return sessionFactory;
    }

    private Class<?>[] getAllClasses() throws ExceptionReflection {
        Class<?>[] ret = ToolReflections.getClasses("com.fenrevio.basementorversao.model", Entity.class);
        System.out.println("\n\n\n Classes carregadas basementorversao : " + ret.length);
        return ret;
    }

    private Properties getHibernateProps() {
        // Every key in the file reaches Hibernate, but dialect, hbm2ddl.auto and the three fixed
        // settings below always replace the file's values.
        Properties properties = ProjectProperties.getProperties();
        properties.put("hibernate.dialect", environment.getRequiredProperty("hibernate.dialect"));
        // A key present with an empty value, as in a freshly created file, counts as present, so
        // the default is not applied and the empty value stays.
        if (!properties.containsKey(ProjectProperties.SHOW_SQL)) {
            properties.put(ProjectProperties.SHOW_SQL, true);
        }
        if (!properties.containsKey(ProjectProperties.FORMAT_SQL)) {
            properties.put(ProjectProperties.FORMAT_SQL, false);
        }
        properties.put("hibernate.hbm2ddl.auto", environment.getRequiredProperty("hibernate.hbm2ddl.auto"));
        properties.put("hibernate.enable_lazy_load_no_trans", "true");
        properties.put("hibernate.id.new_generator_mappings", "false");
        properties.put("hibernate.event.merge.entity_copy_observer", "allow");
        return properties;
    }

    @Bean
    public DataSource dataSourceVersao() {
        DriverManagerDataSource dataSource = new DriverManagerDataSource();
        dataSource.setDriverClassName(environment.getRequiredProperty("jdbc.driverClassName"));
        Properties properties = ProjectProperties.getProperties();
        String url;
        // Priority example: with no override and a file value of "   ", the trimmed length is 0,
        // so the URL falls through to the environment's jdbc.url.versao.
        if (getUrlConexao() != null) {
            url = getUrlConexao();
        } else if ((properties.containsKey(ProjectProperties.URL_DB_VERSAO)) &&
                (properties.getProperty(ProjectProperties.URL_DB_VERSAO) != null) &&
                (properties.getProperty(ProjectProperties.URL_DB_VERSAO).trim().length() > 0)) {
            url = properties.getProperty(ProjectProperties.URL_DB_VERSAO);
        } else {
            // getRequiredProperty throws IllegalStateException when the key is absent, so startup
            // fails instead of using a null URL.
            url = environment.getRequiredProperty("jdbc.url.versao");
        }
        dataSource.setUrl(url);
        dataSource.setUsername(environment.getRequiredProperty("jdbc.user"));
        dataSource.setPassword(environment.getRequiredProperty("jdbc.password"));
        return dataSource;
    }

    /**
     * The explicit bean name and the qualifier keep this manager tied to the version session
     * factory when other session factories exist in the context.
     */
    @Bean(name = "transactionManagerVersao")
    @Autowired
    public HibernateTransactionManager transactionManager(@Qualifier("sessionFactoryVersao") SessionFactory sessionFactoryVersao) {
        HibernateTransactionManager txManager = new HibernateTransactionManager();
        txManager.setSessionFactory(sessionFactoryVersao);
        return txManager;
    }

    /**
     * Static and shared by every instance; it is read only while the data source bean is built, so
     * later changes do not alter an existing data source.
     */
    private static String urlConexao;

    public static String getUrlConexao() {
        return urlConexao;
    }

    public static void setUrlConexao(String aUrlConexao) {
        urlConexao = aUrlConexao;
    }
}
