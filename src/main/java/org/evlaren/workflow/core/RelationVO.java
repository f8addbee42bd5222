/*
 * Serializable carrier passed between the web side and business callers that links one source data
 * item to one target data item. Each side names its class code, data record, detail line and
 * material. A quantity, its source unit and the owning company are carried alongside. Every field
 * is a String except the BigDecimal quantity. All fields start null, and each setter stores its
 * value without checks, so callers must fill both sides themselves.
 */
package org.evlaren.workflow.core;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @description:通信时用于web端,业务调用端,的一个凭证关联两种元素的数据,
 */
public class RelationVO implements Serializable {

    /**
     * Stored and returned unchanged; no method here compares it or derives anything from it.
     */
    private String oid;                       //源节点的id
    private String srcMClassCode; 	       //源数据的对象
    private String destMClassCode;            //目标数据的出处.
    private String srcDataVOOid;	        //源数据
    private String destDataVOOid;            //目标数据

    /**
     * The detail ids narrow the link from whole records, srcDataVOOid and destDataVOOid, down to
     * single lines within those records.
     */
    private String srcDataDetailVOOid;        //源数据的项
    private String destDataDetailVOOid;       //目标笔

    private String srcMProperyOid;              //  源对应的物料
    private String destMProperyOid;            //对应的物料

    /**
     * BigDecimal keeps fractional amounts at exact decimal precision. The field stays null until
     * set and is never defaulted to zero, so readers must handle null.
     */
    private BigDecimal quantity;        //该关联的数量
    /**
     * This is the unit in which quantity is given on the source side, for example boxes or
     * kilograms. No unit conversion happens in this class.
     */
    private String srcUOMOid; //  源对应的计量单位,当关联类(产生关联时,数量的表达式不一致:
      					//例如:  "盒,只,公斤" 等,以方便用户录入及与客户的沟通吧.)

    private String companyOid;                   //公司

    /**
     * Leaves every field null, including quantity, so a freshly built relation links nothing until
     * both sides are set.
     */
    public RelationVO() {

    }

    public String getDestDataDetailVOOid() {
        return destDataDetailVOOid;
    }

    public void setDestDataDetailVOOid(String destDataDetailVOOid) {
        this.destDataDetailVOOid = destDataDetailVOOid;
    }

    public String getDestDataVOOid() {
        return destDataVOOid;
    }

    public void setDestDataVOOid(String destDataVOOid) {
        this.destDataVOOid = destDataVOOid;
    }

    public String getDestMClassCode() {
        return destMClassCode;
    }

    public void setDestMClassCode(String destMClassCode) {
        this.destMClassCode = destMClassCode;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getSrcDataDetailVOOid() {
        return srcDataDetailVOOid;
    }

    public void setSrcDataDetailVOOid(String srcDataDetailVOOid) {
        this.srcDataDetailVOOid = srcDataDetailVOOid;
    }

    public String getSrcDataVOOid() {
        return srcDataVOOid;
    }

    public void setSrcDataVOOid(String srcDataVOOid) {
        this.srcDataVOOid = srcDataVOOid;
    }

    public String getSrcMClassCode() {
        return srcMClassCode;
    }

    public void setSrcMClassCode(String srcMClassCode) {
        this.srcMClassCode = srcMClassCode;
    }

    public String getSrcMProperyOid() {
        return srcMProperyOid;
    }

    public void setSrcMProperyOid(String srcMProperyOid) {
        this.srcMProperyOid = srcMProperyOid;
    }

    public String getDestMProperyOid() {
        return destMProperyOid;
    }

    public void setDestMProperyOid(String destMProperyOid) {
        this.destMProperyOid = destMProperyOid;
    }

    public String getSrcUOMOid() {
        return srcUOMOid;
    }

    public void setSrcUOMOid(String srcUOMOid) {
        this.srcUOMOid = srcUOMOid;
    }

    public String getCompanyOid() {
        return companyOid;
    }

    public void setCompanyOid(String companyOid) {
        this.companyOid = companyOid;
    }

}
