/*
 * Holds one detail row of a reduction application. The row carries dates, a fee name, receivable,
 * received, unreceived and reduced amounts, a remark, a receivable source, the linked bill and a
 * back-reference to the owning ReduceApplyVO. Every accessor stores or returns its field
 * unchanged, and no amount is calculated from another.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;

public class ReduceApplyLineVO extends HdVoucherDetailVO {

    /**
     * Each constant holds the property name of the field declared after it.
     */
    public static final String RECEIVEDDATE = "receivedDate";
    private Date receivedDate;

    public static final String FEENAME = "feeName";
    private String feeName;
    
    public static final String RECEIVINGMONEY = "receivingMoney";
    /**
     * Money fields have no default and stay null until set, unlike the zero defaults in
     * ReceivableMoneyVO.
     */
    private BigDecimal receivingMoney;
    
    public static final String RECEIVEDMONEY = "receivedMoney";
    private BigDecimal receivedMoney;
    
    public static final String UNRECEIVEDMONEY = "unreceivedMoney";
    /**
     * Stored as given; unlike ReceivableMoneyVO.getUnreceivedMoney, nothing here derives it from
     * the bill or the other amounts.
     */
    private BigDecimal unreceivedMoney;
    
    public static final String REMARK = "remark";
    private String remark;
    
    public static final String REDUCEDMONEY = "reducedMoney";
    private BigDecimal reducedMoney; 
    
    public static final String HAVEREDUCEDMONEY = "haveReducedMoney";  	 
    private BigDecimal haveReducedMoney;  //已减免金额

    /**
     * Back-reference to the header. Setting it does not add this row to the header's
     * reduceApplyLine collection, so the two links are set separately.
     */
    private ReduceApplyVO parent;

    public static final String BEGINDATE = "beginDate";
    private Date beginDate;
    
    public static final String RECEIVABLESOURCE = "receivableSource";
    /**
     * -1 until a source is set.
     */
    private short receivableSource = -1;

    public static final String ENDDATE = "endDate";
    private Date endDate;
    
    /**
     * Linked bill, stored only; no getter here reads through it.
     */
    private ServiceComeGoBookVO bill;

    public Date getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(Date receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public BigDecimal getReceivingMoney() {
        return receivingMoney;
    }

    public void setReceivingMoney(BigDecimal receivingMoney) {
        this.receivingMoney = receivingMoney;
    }

    public BigDecimal getReceivedMoney() {
        return receivedMoney;
    }

    public void setReceivedMoney(BigDecimal receivedMoney) {
        this.receivedMoney = receivedMoney;
    }

    public BigDecimal getUnreceivedMoney() {
        return unreceivedMoney;
    }

    public void setUnreceivedMoney(BigDecimal unreceivedMoney) {
        this.unreceivedMoney = unreceivedMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getReducedMoney() {
        return reducedMoney;
    }

    public void setReducedMoney(BigDecimal reducedMoney) {
        this.reducedMoney = reducedMoney;
    }

    public ReduceApplyVO getParent() {
        return parent;
    }

    public void setParent(ReduceApplyVO parent) {
        this.parent = parent;
    }

    public ServiceComeGoBookVO getBill() {
        return bill;
    }

    public void setBill(ServiceComeGoBookVO bill) {
        this.bill = bill;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    
    public BigDecimal getHaveReducedMoney() {
        return haveReducedMoney;
    }

    public void setHaveReducedMoney(BigDecimal haveReducedMoney) {
        this.haveReducedMoney = haveReducedMoney;
    }

    public short getReceivableSource() {
        return receivableSource;
    }

    public void setReceivableSource(short receivableSource) {
        this.receivableSource = receivableSource;
    }

}
