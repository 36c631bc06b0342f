package com.fenrevio.basementorversao;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.io.support.ResourcePropertySource;

/**
 * Builds the context the way a host application does: its Environment gets the six settings of
 * versao-test.properties, then the module's package is scanned.
 */
public class VersaoContext {

    public static AnnotationConfigApplicationContext create() {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        try {
            context.getEnvironment().getPropertySources().addFirst(new ResourcePropertySource("classpath:versao-test.properties"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        context.scan("com.fenrevio.basementorversao");
        context.refresh();
        return context;
    }
}
