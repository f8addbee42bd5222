/*
 * Holds one progress-parameter row: a period, a product id, a node number, a completion ratio with
 * its total, and whether the workflow period is entered by hand, all linked to a MeasureSchemeVO
 * header. Like ProductIndexVO, it keeps extra, open-ended properties in a DynamicVO built with
 * this row, forwards every IDynamicVO call to it, and overrides setOid so the delegate's oid
 * follows the row's. The Jackson annotations make those extra properties appear beside the fixed
 * ones in JSON and route unknown incoming properties into the delegate.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.DynamicVO;
import org.evlaren.core.vo.IDynamicVO;

public class ProgressParaVO extends HdVoucherDetailVO implements IDynamicVO {
    /**
     * 期数 
     */
    public static final String  PERIOD = "period"  ;  
    
    private int period;  
    /**
     * 产品类型 
     */
    public static final String  PRODUCTID = "productId"  ;  
    
    /**
     * This is a short here, whereas the product id fields of ProductIndexVO and SaleParaVO are
     * Strings, so values cannot be copied between those classes without conversion.
     */
    private short productId;  
    /**
     * 节点  
     */
    
    public static final String  CYCLENO = "cycleNo"  ;  
    
    private String cycleNo;  
    /**
     * 分配完成比率  
     */
    public static final String  FINISHRATIO = "finishRatio"  ;  
    
    /**
     * finishRatio and finishRatioSum both start at BigDecimal.ZERO; nothing in this class computes
     * the sum from the ratios, so finishRatioSum holds whatever was last set.
     */
    private BigDecimal finishRatio = BigDecimal.ZERO;
    /**
     * 关联 参数-关联产品策划的 表体  其他-关联产品 表体   
     */
    private MeasureSchemeVO  parent ;  
    /**
     * 是否手动流程期数 
     */
    public static final String  WHETHERPROJECTEPRIOD = "whetherrojectePriod"  ;  
    
    /**
     * The constant above holds "whetherrojectePriod", which matches this field and its accessors
     * rather than the constant's own spelling; name-based lookups use that value.
     */
    private boolean whetherrojectePriod;  
    /**
     * 流程期数  
     */
    public static final String  PROJECTEPRIOD = "projectePriod"  ;  
    
    private String projectePriod;
    /**
     * 合计  
     */
    public static final String  FINISHRATIOSUM = "finishRatioSum"  ;  
    
    private BigDecimal finishRatioSum = BigDecimal.ZERO;

	public String getProjectePriod() {
		return projectePriod;
	}

	public void setProjectePriod(String projectePriod) {
		this.projectePriod = projectePriod;
	}

	public BigDecimal getFinishRatioSum() {
		return finishRatioSum;
	}

	public void setFinishRatioSum(BigDecimal finishRatioSum) {
		this.finishRatioSum = finishRatioSum;
	}

	public boolean isWhetherrojectePriod() {
		return whetherrojectePriod;
	}

	public void setWhetherrojectePriod(boolean whetherrojectePriod) {
		this.whetherrojectePriod = whetherrojectePriod;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public short getProductId() {
		return productId;
	}

	public void setProductId(short productId) {
		this.productId = productId;
	}

	public String getCycleNo() {
		return cycleNo;
	}

	public void setCycleNo(String cycleNo) {
		this.cycleNo = cycleNo;
	}

	public BigDecimal getFinishRatio() {
		return finishRatio;
	}

	public void setFinishRatio(BigDecimal finishRatio) {
		this.finishRatio = finishRatio;
	}

	public MeasureSchemeVO getParent() {
		return parent;
	}

	public void setParent(MeasureSchemeVO parent) {
		this.parent = parent;
	}
    
	DynamicVO dynamicVO = new DynamicVO(this);
	
	/**
	 * Sets the inherited oid before the delegate's, so both hold the same id afterwards.
	 */
	@Override
	public void setOid(String oid) {
		super.setOid(oid);
		dynamicVO.setOid(oid);
	}
	
	@JsonAnyGetter
	public Map<String,Object> dynamicFields(){
		return dynamicVO.dynamicFields();
	}
	
	@JsonAnySetter
    public void setDynamicValue(String name,Object value){
		dynamicVO.setDynamicValue(name,value);
	}

	public String getDynamicValue(String name){
		return dynamicVO.getDynamicValue(name);
	};
	
	public void removeDynamicColumn(String name){
		dynamicVO.removeDynamicColumn(name);
	}

	public void removeAllDynamicColumn() {
		dynamicVO.removeAllDynamicColumn();
	};

	public void setDynamicColumns(Collection dynamicColumns) {
		dynamicVO.setDynamicColumns(dynamicColumns);
	}

	@JsonIgnore
	public Collection getDynamicColumns() {
		return dynamicVO.getDynamicColumns();
	}
}
