/*
 * Loads Hibernate overrides from hibernate_mentor.properties in the working directory, creating it
 * with three empty keys when it is missing. Each call reads the file again and returns a new
 * Properties object, so callers may modify it freely.
 */
package com.fenrevio.basementorversao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProjectProperties {

    public static final String URL_DB_VERSAO = "jdbc.url.versao";

    public static final String SHOW_SQL = "hibernate.show_sql";
    public static final String FORMAT_SQL = "hibernate.format_sql";

    public static Properties getProperties() {
        File f = new File("hibernate_mentor.properties");
        Properties props = new Properties();
        if (f.exists()) {
            try (FileInputStream fin = new FileInputStream(f)) {
                props.load(fin);
            } catch (IOException ex) {
                Logger.getLogger(ProjectProperties.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            try (FileOutputStream fout = new FileOutputStream(f)) {
                // The template lists the keys with empty values; the returned object holds these
                // same empty strings.
                props.put(URL_DB_VERSAO, "");
                props.put(SHOW_SQL, "");
                props.put(FORMAT_SQL, "");
                props.store(fout, "Northwind");
                fout.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return props;
    }

}
