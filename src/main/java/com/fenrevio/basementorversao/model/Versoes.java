/*
 * Maps one row of the detalhe_log table to a JPA entity holding a key, description, update
 * timestamp, beta marker, client file bytes, type, system code, file URL and size, modifications
 * URL and update flag. Because @Id sits on a getter, the provider uses property access, so each
 * mapping annotation belongs on a getter and each column needs a matching setter. Equality,
 * hashing and text form are delegated to ToolBaseMethodsVO.
 */
package com.fenrevio.basementorversao.model;

import com.fenrevio.basementortools.tools.vo.ToolBaseMethodsVO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "detalhe_log")
public class Versoes implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long codigo;
    private String descricao;
    private Date dataAtualizacao;
    /**
     * Numeric fields start at zero, so an instance saved without setting them writes 0 rather than
     * null.
     */
    private Short beta = 0;
    /**
     * The setter keeps the given array reference as is, so later changes to that array show
     * through this entity.
     */
    private byte[] arquivoCliente;
    private Short tipo = 0;
    private Integer codigoSistema = 0;
    private String urlArquivoVersao;
    private Long fileSize = 0l;
    private String urlModificacoes;
    private Short flagUpdate = 0;

    @Id
    @Column(name = "CODIGO")
    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day in DATA_ATUALIZACAO.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_ATUALIZACAO")
    public Date getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(Date dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    @Column(name = "BETA")
    public Short getBeta() {
        return beta;
    }

    public void setBeta(Short beta) {
        this.beta = beta;
    }

    @Column(name = "ARQUIVO_CLIENTE")
    public byte[] getArquivoCliente() {
        return arquivoCliente;
    }

    public void setArquivoCliente(byte[] arquivoCliente) {
        this.arquivoCliente = arquivoCliente;
    }

    @Column(name = "TIPO")
    public Short getTipo() {
        return tipo;
    }

    public void setTipo(Short tipo) {
        this.tipo = tipo;
    }

    @Column(name = "CODIGO_SISTEMA")
    public Integer getCodigoSistema() {
        return codigoSistema;
    }

    public void setCodigoSistema(Integer codigoSistema) {
        this.codigoSistema = codigoSistema;
    }

    @Column(name = "URL_ARQUIVO_VERSAO")
    public String getUrlArquivoVersao() {
        return urlArquivoVersao;
    }

    public void setUrlArquivoVersao(String urlArquivoVersao) {
        this.urlArquivoVersao = urlArquivoVersao;
    }

    @Column(name = "FILE_SIZE")
    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    @Column(name = "URL_MODIFICACOES")
    public String getUrlModificacoes() {
        return urlModificacoes;
    }

    public void setUrlModificacoes(String urlModificacoes) {
        this.urlModificacoes = urlModificacoes;
    }

    @Column(name = "FLAG_UPDATE")
    public Short getFlagUpdate() {
        return flagUpdate;
    }

    public void setFlagUpdate(Short flagUpdate) {
        this.flagUpdate = flagUpdate;
    }

    /**
     * New mapping annotations must go on getters like the ones above; annotations on the fields
     * would be ignored under property access.
     */
    @Override
    public boolean equals(Object object) {
        return ToolBaseMethodsVO.equalsVO(this, object);
    }

    @Override
    public String toString() {
        // The pattern's {0} and {1} placeholders take the code and the beta value, in that order.
        return ToolBaseMethodsVO.toString("Versao: {0} Beta: {1}", new Object[]{getCodigo(), getBeta()});
    }

    @Override
    public int hashCode() {
        // The hash uses only the code, so changing the code of an entity already held in a hash
        // set or map leaves it in the wrong bucket.
        return ToolBaseMethodsVO.hashCode(getCodigo());
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
