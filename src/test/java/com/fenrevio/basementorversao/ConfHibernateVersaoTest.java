/*
 * Checks where the versao data source takes its JDBC URL from: the static setter comes first, then
 * hibernate_mentor.properties in the working directory, then the environment. It also checks that
 * ProjectProperties.getProperties creates that file with three empty keys when the file is
 * missing. The tests change a real file and static state, so @Before keeps the file's bytes and
 * @After clears the setter and then rewrites or deletes the file. Each URL check builds and closes
 * its own context, so it sees only what was set just before it.
 */
package com.fenrevio.basementorversao;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;

import org.hibernate.SessionFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The connection settings. hibernate_mentor.properties in the working directory is put back as it
 * was after each test.
 */
public class ConfHibernateVersaoTest {

    /**
     * A relative path, so it names the file in the JVM's working directory, which is where the
     * tests expect the configuration code to read and create it.
     */
    private final File file = new File("hibernate_mentor.properties");
    private byte[] saved;

    @Before
    public void saveFile() throws IOException {
        // Null records that no file existed, so restoreFile deletes whatever a test created
        // instead of writing something back.
        saved = file.exists() ? Files.readAllBytes(file.toPath()) : null;
    }

    @After
    public void restoreFile() throws IOException {
        // The setter holds static state that outlives a context, so clearing it here keeps a URL
        // set by one test out of the next test.
        ConfHibernateVersao.setUrlConexao(null);
        if (saved != null) {
            Files.write(file.toPath(), saved);
        } else {
            Files.deleteIfExists(file.toPath());
        }
    }

    /**
     * Closing the context by try-with-resources lets every call start a fresh one, so each URL
     * reflects the setter and the file at that moment.
     */
    private String urlOfNewContext() {
        try (AnnotationConfigApplicationContext context = VersaoContext.create()) {
            return context.getBean("dataSourceVersao", DriverManagerDataSource.class).getUrl();
        }
    }

    @Test
    public void urlComesFromSetterThenFileThenEnvironment() throws IOException {
        // DB_CLOSE_DELAY=-1 keeps the H2 in-memory database open until the JVM exits. With both
        // sources set, the setter's URL must win.
        Files.write(file.toPath(), "jdbc.url.versao=jdbc:h2:mem:fromfile;DB_CLOSE_DELAY=-1\n".getBytes());
        ConfHibernateVersao.setUrlConexao("jdbc:h2:mem:fromsetter;DB_CLOSE_DELAY=-1");
        assertEquals("jdbc:h2:mem:fromsetter;DB_CLOSE_DELAY=-1", urlOfNewContext());

        ConfHibernateVersao.setUrlConexao(null);
        try (AnnotationConfigApplicationContext context = VersaoContext.create()) {
            assertEquals("jdbc:h2:mem:fromfile;DB_CLOSE_DELAY=-1", context.getBean("dataSourceVersao", DriverManagerDataSource.class).getUrl());
            // show_sql is absent from this file, so the default applies.
            assertEquals(true, context.getBean(SessionFactory.class).getProperties().get("hibernate.show_sql"));
        }

        // A key that holds only spaces is expected to count as absent, so the URL falls through to
        // the environment's value.
        Files.write(file.toPath(), "jdbc.url.versao=  \n".getBytes());
        assertEquals("jdbc:h2:mem:versao;DB_CLOSE_DELAY=-1", urlOfNewContext());
    }

    @Test
    public void getPropertiesCreatesTheFileWithEmptyKeys() throws IOException {
        // The file is removed first so that getProperties has to create it.
        Files.deleteIfExists(file.toPath());
        Properties props = ProjectProperties.getProperties();
        assertTrue(file.exists());
        Properties stored = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            stored.load(in);
        }
        // The returned object and the file on disk must agree: exactly three keys, each with an
        // empty value.
        for (Properties p : new Properties[]{props, stored}) {
            assertEquals(3, p.size());
            assertEquals("", p.getProperty(ProjectProperties.URL_DB_VERSAO));
            assertEquals("", p.getProperty(ProjectProperties.SHOW_SQL));
            assertEquals("", p.getProperty(ProjectProperties.FORMAT_SQL));
        }
    }
}
