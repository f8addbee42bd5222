/*
 * Holds one set of project-level settings as a plain data object on PGeneralDataVO: ten boolean
 * switches, two int thresholds, a raw Set of staff entries and an AlterationTypeVO reference. Each
 * field has a public string constant whose value is the field's own name. Several accessors come
 * before the fields they read, which Java allows because member order does not matter. Every
 * boolean starts false and both ints start at 0, so an object never filled in reports each switch
 * off. No method reads one setting to decide another.
 */
package org.evlaren.costmanagement.basedata.vo;

import com.fennorex.ris.core.vo.PGeneralDataVO;

import java.util.Set;

import org.evlaren.projectmanagement.projectdata.vo.AlterationTypeVO;

public class ProjectParamVO extends PGeneralDataVO {

	/**
	 * contractPlan and enableContractPlan are separate fields with separate constants; setting one
	 * leaves the other as it was.
	 */
	public boolean isContractPlan() {
		return contractPlan;
	}

	public void setContractPlan(boolean contractPlan) {
		this.contractPlan = contractPlan;
	}

	public boolean isPurchaseEnable() {
		return purchaseEnable;
	}

	public void setPurchaseEnable(boolean purchaseEnable) {
		this.purchaseEnable = purchaseEnable;
	}
	public boolean isContractShare() {
		return contractShare;
	}

	public void setContractShare(boolean contractShare) {
		this.contractShare = contractShare;
	}
	
	public boolean isSubjectNot() {
		return subjectNot;
	}

	public void setSubjectNot(boolean subjectNot) {
		this.subjectNot = subjectNot;
	}	
	public boolean isFillCostsSubject() {
		return fillCostsSubject;
	}

	public void setFillCostsSubject(boolean fillCostsSubject) {
		this.fillCostsSubject = fillCostsSubject;
	}	
	/**
	 * Each constant here holds the exact name of the field it accompanies; for example WARNSCALE
	 * is "warnscale", all lower case, matching the field.
	 */
	public final static String ENABLE = "enable";
	/**
	 * 启用
	 */
	private boolean enable = false;
	

	public boolean isEnable() {
		return enable;
	}
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	
	public final static String SUBJECTNOT = "subjectNot";
	/**
	 * 成本科目支持非末级科目（false：只支持末级； true：支持中间层级-非末级
	 */
	private boolean subjectNot = false;
	
	
	public final static String PRODUCTASSIGN = "productAssign";
	/**
	 * 将成本归集到产品指定级别 （默认是false）
	 */
	private boolean productAssign = false;
	

	public final static String WARNSCALE = "warnscale";
	/**
	 *成本预警提醒警阀值
	 */
	private int warnscale = 0;
	/**
	 * The setters accept any int for either threshold, including negatives, and do not compare
	 * warnscale with forbidscale.
	 */
	public int getWarnscale() {
		return warnscale;
	}
	public void setWarnscale(int warnscale) {
		this.warnscale = warnscale;
	}
	public final static String FORBIDSCALE = "forbidscale";
	/**
	 *成本预警禁止发生警阀值
	 */
	private int forbidscale = 0;

	/**
	 * 是否启用合同规划
	 */
	public final static String CONTRACTPLAN = "contractPlan";
	/**
	 * Declared after its accessors at the top of the class; its false default applies as soon as
	 * the object is constructed.
	 */
	private boolean contractPlan = false;
	
	public final static String PURCHASEENABLE = "purchaseEnable";
	private boolean purchaseEnable = false;
	/**
	 *是否需要经过编制最终成本才可进行工程量登记
	 */
	public final static String FINALCOSTEDIT = "finalcostEdit";
	private boolean finalcostEdit = false;
	public boolean isFinalcostEdit() {
		return finalcostEdit;
	}
	public void setFinalcostEdit(boolean finalcostEdit) {
		this.finalcostEdit = finalcostEdit;
	}
	public final static String CONTRACTSHARE = "contractShare";
	private boolean contractShare = false;
	
	
	public int getForbidscale() {
		return forbidscale;
	}
	public void setForbidscale(int forbidscale) {
		this.forbidscale = forbidscale;
	}
	public boolean isProductAssign() {
		return productAssign;
	}
	public void setProductAssign(boolean productAssign) {
		this.productAssign = productAssign;
	}
	/**
	 * 是否将工程量与成本科目分离
	 */
	public final static String FILLCOSTSSUBJECT = "fillCostsSubject";
	private boolean fillCostsSubject = false;
	/**
	 * 是否发生过工程量验收结算
	 */
	public final static String WHETHERCHECKOUTOCCUR = "whetherCheckOutOccur";
	private boolean whetherCheckOutOccur = false;
	
	/**
	 * Stored as given, false by default; nothing in this class sets it as a side effect of another
	 * setter.
	 */
	public boolean isWhetherCheckOutOccur() {
		return whetherCheckOutOccur;
	}
	public void setWhetherCheckOutOccur(boolean whetherCheckOutOccur) {
		this.whetherCheckOutOccur = whetherCheckOutOccur;
	}
	public final static String ENABLECONTRACTPLAN = "enableContractPlan";
	/**
	 *  控制审批流程不进行第四步合约规划审批，不控制设计该单据的滚动流程
	 */
	private boolean enableContractPlan = false;

	public boolean isEnableContractPlan() {
		return enableContractPlan;
	}

	public void setEnableContractPlan(boolean enableContractPlan) {
		this.enableContractPlan = enableContractPlan;
	}
	

	final static public String COSTWARNSTAFF = "costWarnStaff";
	/**
	 * 成本预警通知负责人
	 */
	private Set costWarnStaff;

	/**
	 * Returns the stored raw Set itself, null until set; because the setter keeps the caller's
	 * reference, changes made through either reference are seen by this object.
	 */
	public Set getCostWarnStaff() {
		return costWarnStaff;
	}

	public void setCostWarnStaff(Set costWarnStaff) {
		this.costWarnStaff = costWarnStaff;
	}
	/**
	 * 合同统计分摊权限类型
	 */
	public final static String CONTRACTCOUNTRIGHTTYPE = "contractCountRightType";
	private AlterationTypeVO contractCountRightType;

	/**
	 * Returns null until set; the reference is kept exactly as passed.
	 */
	public AlterationTypeVO getContractCountRightType() {
		return contractCountRightType;
	}

	public void setContractCountRightType(
			AlterationTypeVO contractCountRightType) {
		this.contractCountRightType = contractCountRightType;
	}
	
}
