/*
 * Holds one sales-parameter row for a product under a MeasureSchemeVO header: production line,
 * stage, opening average price, a price adjustment cycle and amount, down-payment ratio,
 * collection method, opening period, a product label and a sale-area total. Values sit in plain
 * fields behind getters and setters, with a String constant per persisted field that carries the
 * field's name for name-based access. The money and ratio fields start at BigDecimal.ZERO and the
 * collection method starts at 1, so a freshly created row already has usable numeric values.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.IDynamicVO;

public class SaleParaVO extends HdVoucherDetailVO implements IDynamicVO {
    /**
     * 生产线号 
     */
    public static final String  PRODUCTLINENO = "productLineNo"  ;  
    
    /**
     * productLineNo and stage have no initializer, so both start at 0; ProductIndexVO starts its
     * stage at 1 instead.
     */
    private int productLineNo;  
    /**
     * 产品名称 
     */
    public static final String  PRODUCTID = "productId"  ;  
    
    /**
     * This is a String; a second, separate String, productStr, is kept further down, and nothing
     * in this class keeps the two in step.
     */
    private String productId;  
    /**
     * 期数 
     */
    public static final String  STAGE = "stage"  ;  
    
    private int stage;  
    /**
     * 开盘均价 
     */
    public static final String  OPENPRICE = "openPrice"  ;  
    
    /**
     * Starting at BigDecimal.ZERO means getOpenPrice returns zero rather than null for a new row,
     * though setOpenPrice(null) still stores null.
     */
    private BigDecimal openPrice = BigDecimal.ZERO;  
    /**
     * 调整周期 
     */
    public static final String  ADJUSTMENTCYCLE = "adjustmentCycle"  ;  
    
    private int adjustmentCycle;  
    /**
     * 调整金额 
     */
    public static final String  ADJUSTMENTRATIO = "adjustmentRatio"  ;  
    
    private BigDecimal adjustmentRatio = BigDecimal.ZERO;  
    /**
     * 首付款比率  
     */
    public static final String  FIRSTPAYMENTRATIO = "firstPaymentRatio"  ;  
    
    private BigDecimal firstPaymentRatio = BigDecimal.ZERO;  
    /**
     * 回款方式（定义相关参数）  
     */
    public static final String  RECEIVEDPAYMENTTYPE = "receivedPaymentType"  ;  
    
    /**
     * Defaults to 1, whereas ReceivedPaymentParaVO starts its own receivedPaymentType at -1, so
     * the two classes report different values before anything is set.
     */
    private short receivedPaymentType = (short)1;  
    /**
     * 开盘期  
     */
    public static final String  OPENINGSTAGE = "openingStage"  ;  
    
    private String openingStage;  
    /**
     * 备注 
     */
    public static final String  REMARK = "remark"  ;  
    
    private String remark;  
    /**
     * 销售参数-关联产品策划的 表体   
     */
    private MeasureSchemeVO  parent ;  
    
    public static final String  PRODUCTSTR = "productStr"  ;  
    
    private String productStr;  
    
	public String getProductStr() {
		return productStr;
	}
	public void setProductStr(String productStr) {
		this.productStr = productStr;
	}
	
	/**
	 * The constant's value is "saleArea1andSum", the field's actual name, and code that looks the
	 * property up by name has to use this value.
	 */
	public static final String  SALEAREALANDSUM = "saleArea1andSum"  ;  
    
    /**
     * Starts at BigDecimal.ZERO; nothing in this class derives it from other fields, so it holds
     * only what setSaleArea1andSum last stored.
     */
    private  BigDecimal saleArea1andSum = BigDecimal.ZERO;  
    
    public BigDecimal getSaleArea1andSum() {
		return saleArea1andSum;
	}
	public void setSaleArea1andSum(BigDecimal saleArea1andSum) {
		this.saleArea1andSum = saleArea1andSum;
	}
	public int getProductLineNo() {
		return productLineNo;
	}
	public void setProductLineNo(int productLineNo) {
		this.productLineNo = productLineNo;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public int getStage() {
		return stage;
	}
	public void setStage(int stage) {
		this.stage = stage;
	}
	public BigDecimal getOpenPrice() {
		return openPrice;
	}
	public void setOpenPrice(BigDecimal openPrice) {
		this.openPrice = openPrice;
	}
	public int getAdjustmentCycle() {
		return adjustmentCycle;
	}
	public void setAdjustmentCycle(int adjustmentCycle) {
		this.adjustmentCycle = adjustmentCycle;
	}
	public BigDecimal getAdjustmentRatio() {
		return adjustmentRatio;
	}
	public void setAdjustmentRatio(BigDecimal adjustmentRatio) {
		this.adjustmentRatio = adjustmentRatio;
	}
	public BigDecimal getFirstPaymentRatio() {
		return firstPaymentRatio;
	}
	public void setFirstPaymentRatio(BigDecimal firstPaymentRatio) {
		this.firstPaymentRatio = firstPaymentRatio;
	}
	public short getReceivedPaymentType() {
		return receivedPaymentType;
	}
	public void setReceivedPaymentType(short receivedPaymentType) {
		this.receivedPaymentType = receivedPaymentType;
	}
	public String getOpeningStage() {
		return openingStage;
	}
	public void setOpeningStage(String openingStage) {
		this.openingStage = openingStage;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public MeasureSchemeVO getParent() {
		return parent;
	}
	public void setParent(MeasureSchemeVO parent) {
		this.parent = parent;
	}
	@JsonAnyGetter
	public Map<String, Object> dynamicFields() {
		return null;
	}
	@JsonAnySetter
	public void setDynamicValue(String name, Object value) {
		
	}
	public String getDynamicValue(String name) {
		return null;
	}
	public void removeDynamicColumn(String name) {

	}
	public void removeAllDynamicColumn() {

	}
	public void setDynamicColumns(Collection dynamicColumns) {

	}
	@JsonIgnore
	public Collection getDynamicColumns() {
		return null;
	}
}
