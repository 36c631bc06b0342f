/*
 * Drives the service end to end against a context from VersaoContext. The first argument selects
 * the system constant, and every argument after it is saved as a version code of that system. Then
 * the table-wide queries and, for each code, the newer-version queries are printed before the
 * context closes.
 */
package com.fenrevio.basementorversao;

import com.fenrevio.basementorversao.constants.EnumConstSistemas;
import com.fenrevio.basementorversao.model.Versoes;
import com.fenrevio.basementorversao.service.interfaces.ServiceVersaoVersoes;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Plays the host application's part: arguments are a system code and one or more version codes.
 * One Versoes is saved for each code with that system, then the service's answers are printed.
 */
public class ExampleVersao {

    public static void main(String[] args) {
        // A code that matches no constant fails here, before any context is built, as
        // EnumConstTest shows for numeric codes.
        EnumConstSistemas sistema = EnumConstSistemas.get(args[0]);
        try (AnnotationConfigApplicationContext context = VersaoContext.create()) {
            ServiceVersaoVersoes service = context.getBean(ServiceVersaoVersoes.class);
            for (int i = 1; i < args.length; i++) {
                Versoes versao = new Versoes();
                // Long.valueOf throws NumberFormatException for an argument that is not a number.
                versao.setCodigo(Long.valueOf(args[i]));
                versao.setCodigoSistema(sistema.value);
                service.saveOrUpdate(versao);
            }
            System.out.println("getAll: " + service.getAll());
            System.out.println("countOf: " + service.countOf());
            System.out.println("getFirst: " + service.getFirst());
            System.out.println("getLast: " + service.getLast());
            // This loop runs only after every code is saved, so each answer sees the whole set.
            // With arguments 1 3 5 in one system, code 1 should report 3 and 5 as newer, following
            // ServiceVersaoVersoesImplTest.
            for (int i = 1; i < args.length; i++) {
                Long codigo = Long.valueOf(args[i]);
                System.out.println(codigo + " " + sistema + ": existeNovasVersoes " + service.existeNovasVersoes(codigo, sistema)
                        + ", getCountNovasVersoes " + service.getCountNovasVersoes(codigo, sistema)
                        + ", getNovasVersoes " + service.getNovasVersoes(codigo, sistema));
            }
        }
    }
}
