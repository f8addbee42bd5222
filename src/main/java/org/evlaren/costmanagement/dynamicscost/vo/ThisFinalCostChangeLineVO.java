/*
 * Records one change to a cost prediction line's estimate for the year: when it changed, who
 * changed it, the up or down adjustment with its rate and remark, and the resulting forecast. It
 * is a voucher detail whose parent is a CostPredictionLineVO, and each accessor only reads or
 * writes its own field.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 本年估算变更记录 
 */
public class ThisFinalCostChangeLineVO extends HdVoucherDetailVO{

	/**
	 * <b>Description of </b><br/>
	 * 变更日期
	 */
	public static final String VOUCHERDATE = "voucherDate";
	/**
	 * A java.sql.Timestamp, so it keeps the time of day, unlike the java.sql.Date share dates in
	 * the share headers.
	 */
	private Timestamp voucherDate;
	
	/**
	 * <b>Description of </b><br/>
	 * 本年末最终成本上浮减备注
	 */
	public static final String THISFINALUPDIFFREMARK = "thisFinalUpDiffRemark";
	private String thisFinalUpDiffRemark;
	
	/**
	 * <b>Description of </b><br/>
	 * 本年末最终成本上浮减比例
	 */
	public static final String THISFINALUPDIFFRATE = "thisFinalUpDiffRate";
	/**
	 * Stored separately from thisFinalUpDiff and finalCost. The class never derives one from
	 * another, so whoever writes a change record fills each value itself.
	 */
	private BigDecimal thisFinalUpDiffRate;
	
	/**
	 * <b>Description of </b><br/>
	 * 本年末最终成本上浮减
	 */
	public static final String THISFINALUPDIFF = "thisFinalUpDiff";
	private BigDecimal thisFinalUpDiff;
	
	/**
	 * <b>Description of </b><br/>
	 * 本年最终预测
	 */
	public static final String FINALCOST = "finalCost";
	private BigDecimal finalCost;
	
	/**
	 * <b>Description of </b><br/>
	 * 变更人
	 */
	public static final String GESTOR = "gestor";
	private StaffVO gestor;
	
	/**
	 * Back-reference to the prediction line this change belongs to. Unlike the other fields it has
	 * no property-name constant, and setParent does not add this record to any collection on that
	 * line.
	 */
	private CostPredictionLineVO parent;
	
    public Timestamp getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(Timestamp voucherDate) {
        this.voucherDate = voucherDate;
    }

    public String getThisFinalUpDiffRemark() {
        return thisFinalUpDiffRemark;
    }

    public void setThisFinalUpDiffRemark(String thisFinalUpDiffRemark) {
        this.thisFinalUpDiffRemark = thisFinalUpDiffRemark;
    }

    public BigDecimal getThisFinalUpDiffRate() {
        return thisFinalUpDiffRate;
    }

    public void setThisFinalUpDiffRate(BigDecimal thisFinalUpDiffRate) {
        this.thisFinalUpDiffRate = thisFinalUpDiffRate;
    }

    public BigDecimal getThisFinalUpDiff() {
        return thisFinalUpDiff;
    }

    public void setThisFinalUpDiff(BigDecimal thisFinalUpDiff) {
        this.thisFinalUpDiff = thisFinalUpDiff;
    }

    public BigDecimal getFinalCost() {
        return finalCost;
    }

    public void setFinalCost(BigDecimal finalCost) {
        this.finalCost = finalCost;
    }

    public StaffVO getGestor() {
        return gestor;
    }

    public void setGestor(StaffVO gestor) {
        this.gestor = gestor;
    }

    public CostPredictionLineVO getParent() {
        return parent;
    }

    public void setParent(CostPredictionLineVO parent) {
        this.parent = parent;
    }
    
	
}
