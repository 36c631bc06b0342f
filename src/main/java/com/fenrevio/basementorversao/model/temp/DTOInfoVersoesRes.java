/*
 * Holds version fields like the other version record, but has urlFile where that record has
 * arquivoCliente.
 */
package com.fenrevio.basementorversao.model.temp;

import java.util.Date;

import lombok.Data;

@Data
public class DTOInfoVersoesRes {

    private Long codigo;
    private String descricao;
    private Date dataAtualizacao;
    private Short beta;
    private Short tipo;
    private Integer codigoSistema;
    private String urlArquivoVersao;
    private String urlFile;
    private Long fileSize;
    private String urlModificacoes;
    private Short flagUpdate;
}
