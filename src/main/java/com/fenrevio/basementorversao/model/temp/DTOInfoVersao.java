/*
 * Holds one version record as a plain mutable bean with no logic; the code shown never validates
 * its fields, and any of them may be null.
 */
package com.fenrevio.basementorversao.model.temp;

import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class DTOInfoVersao {

    private Long codigo;
    private String descricao;
    private Date dataAtualizacao;
    private Short beta;
    private String arquivoCliente;
    private Short tipo;
    private Integer codigoSistema;
    private String urlArquivoVersao;
    private Long fileSize;
    private String urlModificacoes;
    private Short flagUpdate;
}
