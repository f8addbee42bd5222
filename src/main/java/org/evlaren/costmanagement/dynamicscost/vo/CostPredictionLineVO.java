/*
 * Holds one line of a dynamic cost prediction, tied to a project account subject. Each line
 * carries tax-inclusive and tax-exclusive cost amounts, rates, unit values and remarks as plain
 * fields with accessors, and many fields have a string constant that names the property. The tree
 * behaviour required by ISimpleTreeVO is delegated to the subject: code, name, structure id and
 * leaf flag are read from it, while setStruId and setLeaf keep nothing. The level is worked out
 * from the length of the structure id. Four child collections are reached through the inherited
 * getLine/setLine under fixed keys, and parent points to the CostPredictionVO above this line.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 *<b>动态成本明细</b>
 * <p>
 *   动态成本明细
 * </p>
 *
 */
public class CostPredictionLineVO extends HdVoucherDetailVO implements
		ISimpleTreeVO{
	//备注
	public static final String REMARK="remark";
	/**备注 **/
	private String remark;
	/**
	 * Property name for the subject, the ProjectAccountLineVO from which getCode, getName,
	 * getStruId and isLeaf all take their values.
	 */
	public static final String SUBJECT="subject";
	/**科目 **/
	private ProjectAccountLineVO subject;
	//预测成本
	public static final String INTENDCOST="intendCost";
	/**预测成本 **/
	private BigDecimal intendCost;
	/**
	 * The subject code is stored here on its own, apart from the subject. getCode reads
	 * subject.getCode() and never consults this field, so the two can differ if only one of them
	 * is set.
	 */
	public static final String SUBJECTCODE="subjectCode";
	/**科目CODE**/
	private String subjectCode;
	/**
	 * The field is a primitive short, so a line whose share type was never set reads -1 rather
	 * than null.
	 */
	public static final String SHARETYPE="shareType";
	/**分摊方式，默认-1 **/
	private short shareType=-1;
	//最终成本
	public static final String FINALCOST="finalCost";
	/**最终成本  **/
	private BigDecimal finalCost;
	//原最终成本
	public static final String ORIGFINALCOST="origFinalCost";
	/**原最终成本  **/
	private BigDecimal origFinalCost;
	/**
	 * The property name keeps the spelling chageCost, matching the field and its accessors, so any
	 * lookup by this string has to use exactly that spelling.
	 */
	public static final String CHAGECOST="chageCost";
	/**变动成本  **/
	private BigDecimal chageCost;
	public static final String DYNAMICCOST="dynamicCost";
	/**动态成本 
	 * **/
	private BigDecimal dynamicCost;
	public static final String DIFF="diff";
	/**差额 **/
	private BigDecimal diff;
	public static final String DIFFRATE="diffRate";
	/**差率 **/
	private BigDecimal diffRate;
	public static final String HAPPENCOST="happenCost";
	/**发生成本  **/
	private BigDecimal happenCost;
	//合同金额
	public static final String CONTRACTCOST="contractCost";
	/**合同金额  **/
	private BigDecimal contractCost;
	//未发生成本
	public static final String UNHAPPENCOST="unHappenCost";
	/**未发生成本 **/
	private BigDecimal unHappenCost;
	//未签合同金额
	public static final String NOCONTRACTCOST="noContractCost";
	/**未签合同金额 **/
	private BigDecimal noContractCost;
	//执行进度
	public static final String EXECUTERATE="executeRate";
	/**执行进度  **/
	private BigDecimal executeRate;
	//合同付款
	public static final String PAYMENTCOST="paymentCost";
	/**合同付款 **/
	private BigDecimal paymentCost;
	//已付进度
	public static final String PAYMENTEDCOST="paymentedCost";
	/**已付款进度  **/
	private BigDecimal paymentedCost;
	//合同变更
	public static final String CONTRACTCHANGECOST="contractChangeCost";
	/**合同变更 **/
	private BigDecimal contractChangeCost;
	
	//不含税成本
					//预测成本
					public static final String INTENDCOST_NOTAX="intendCost_noTax";
					/**预测成本 **/
					private BigDecimal intendCost_noTax;
					//原最终成本
					public static final String ORIGFINALCOST_NOTAX="origFinalCost_noTax";
					/**原最终成本 **/
					private BigDecimal origFinalCost_noTax;
					//最终成本
					public static final String FINALCOST_NOTAX="finalCost_noTax";
					/**最终成本  **/
					private BigDecimal finalCost_noTax;
					/**
					 * These tax-exclusive amounts parallel the tax-inclusive ones above, and each
					 * has its own field and constant. Nothing in this class derives one set from
					 * the other, so each value has to be filled in separately.
					 */
					public static final String CHAGECOST_NOTAX="chageCost_noTax";
					/**变动成本  **/
					private BigDecimal chageCost_noTax;
					public static final String DYNAMICCOST_NOTAX="dynamicCost_noTax";
					/**动态成本 
					 * **/
					private BigDecimal dynamicCost_noTax;
					//已发生成本
					public static final String HAPPENCOST_NOTAX="happenCost_noTax";
					/**已发生成本 **/
					private BigDecimal happenCost_noTax;
					//合同成本
					public static final String CONTRACTCOST_NOTAX="contractCost_noTax";
					/**合同成本 **/
					private BigDecimal contractCost_noTax;
					//未发生成本
					public static final String UNHAPPENCOST_NOTAX="unHappenCost_noTax";
					/**未发生成本 **/
					private BigDecimal unHappenCost_noTax;
					//已付款成本
					public static final String PAYMENTCOST_NOTAX="paymentCost_noTax";
					/**已付款成本 **/
					private BigDecimal paymentCost_noTax;
					//未签合同金额
					public static final String NOCONTRACTCOST_NOTAX="noContractCost_noTax";
					/**未签合同金额 **/
					private BigDecimal noContractCost_noTax;
					//已付款进度
					public static final String PAYMENTEDCOST_NOTAX="paymentedCost_noTax";
					/**已付款进度 **/
					private BigDecimal paymentedCost_noTax;
					//合同变更
					public static final String CONTRACTCHANGECOST_NOTAX="contractChangeCost_noTax";
					/**合同变更 **/
					private BigDecimal contractChangeCost_noTax;
	
	/**建筑单方取值(old)**/
 	private BigDecimal costBuildUnit;
 	/**销售单方取值(old)**/
	private BigDecimal costSaleUnit;
	//建筑单方取值
    private BigDecimal dCostBuildUnit;
    //销售单方取值
    private BigDecimal dCostSaleUnit;
    /**建筑单方取值**/
  	private BigDecimal unitT;
  	/**销售单方取值**/
 	private BigDecimal unitD;
	/**上层成本预测单**/
	private CostPredictionVO parent;
	
	//======================================树结构===================================================
	public String getCode() {
		// Takes the code from the subject rather than from the subjectCode field. The result is
		// null when no subject is attached.
		return this.subject!=null?this.subject.getCode():null;
	}

	/**
	 * Builds a display name from the subject's name with its code in parentheses appended.
	 */
	public String getName() {
		// The suffix is an empty string when the subject or its code is null, so a subject with no
		// code yields only its name. For example, a subject with name "Earthwork" and code "0101"
		// gives "Earthwork(0101)".
		String subjectCode=subject==null||subject.getCode()==null?"":"("+subject.getCode()+")";
		// A null subject makes the whole name null, not an empty string.
		return this.subject!=null?subject.getName()+subjectCode:null;
	}

	@Override
	public String getStruId() {
		// The tree position comes entirely from the subject, so a line with no subject has a null
		// structure id and a level of 0.
		return this.subject!=null?this.subject.getStruId():null;
	}

	/**
	 * Has no body, so a structure id passed in is discarded and getStruId keeps reading from the
	 * subject.
	 */
	@Override
	public void setStruId(String struId) {		
	}

	public String getRemark() {
		return this.remark;
	}
	
	public void setRemark(String remark) {
		this.remark=remark;
	}	
	
	public ProjectAccountLineVO getSubject() {
		return this.subject;
	}
	
	public void setSubject(ProjectAccountLineVO subject) {
		this.subject=subject;
	}	

	public BigDecimal getIntendCost() {
		return this.intendCost;
	}
	
	public void setIntendCost(BigDecimal intendCost) {
		this.intendCost=intendCost;
	}	
	
	public String getSubjectCode() {
		return this.subjectCode;
	}
	
	public void setSubjectCode(String subjectCode) {
		this.subjectCode=subjectCode;
	}	
	
	public short getShareType() {
		return this.shareType;
	}
	
	public void setShareType(short shareType) {
		this.shareType=shareType;
	}	
	
	/**
	 * Holds the final cost. This class never checks or computes it against the dynamic, happened,
	 * contract or difference amounts beside it, so every related value is set independently by
	 * callers.
	 */
	public BigDecimal getFinalCost() {
		return this.finalCost;
	}
	
	public void setFinalCost(BigDecimal finalCost) {
		this.finalCost=finalCost;
	}	
	public BigDecimal getOrigFinalCost() {
		return this.origFinalCost;
	}
	
	public void setOrigFinalCost(BigDecimal origfinalCost) {
		this.origFinalCost=origfinalCost;
	}	
	
	public BigDecimal getChageCost() {
		return this.chageCost;
	}
	
	public void setChageCost(BigDecimal chageCost) {
		this.chageCost=chageCost;
	}	
	public BigDecimal getDynamicCost() {
		return this.dynamicCost;
	}
	
	public void setDynamicCost(BigDecimal dynamicCost) {
		this.dynamicCost=dynamicCost;
	}	
	
	public BigDecimal getDiff() {
		return this.diff;
	}
	
	public void setDiff(BigDecimal diff) {
		this.diff=diff;
	}	
	public BigDecimal getDiffRate() {
		return this.diffRate;
	}
	
	public void setDiffRate(BigDecimal diffRate) {
		this.diffRate=diffRate;
	}	
	
	
	
	
	public BigDecimal getHappenCost() {
		return this.happenCost;
	}
	
	public void setHappenCost(BigDecimal happenCost) {
		this.happenCost=happenCost;
	}	
	
	public BigDecimal getContractCost() {
		return this.contractCost;
	}
	
	public void setContractCost(BigDecimal contractCost) {
		this.contractCost=contractCost;
	}	
	public BigDecimal getUnHappenCost() {
		return this.unHappenCost;
	}
	
	public void setUnHappenCost(BigDecimal unhappenCost) {
		this.unHappenCost=unhappenCost;
	}	
	
	
	public BigDecimal getNoContractCost() {
		return this.noContractCost;
	}
	
	public void setNoContractCost(BigDecimal noContractCost) {
		this.noContractCost=noContractCost;
	}	
	public BigDecimal getExecuteRate() {
		return this.executeRate;
	}
	
	public void setExecuteRate(BigDecimal executeRate) {
		this.executeRate=executeRate;
	}
	public BigDecimal getPaymentCost() {
		return this.paymentCost;
	}
	
	public void setPaymentCost(BigDecimal paymentCost) {
		this.paymentCost=paymentCost;
	}	
	
	
	public BigDecimal getPaymentedCost() {
		return this.paymentedCost;
	}
	
	public void setPaymentedCost(BigDecimal paymentedCost) {
		this.paymentedCost=paymentedCost;
	}	
	
	/**
	 * The child collections are not fields of this class. They go through the inherited getLine
	 * with a fixed key string, so a getter and its setter must use the same key for a set
	 * collection to be read back.
	 */
	public Collection getExpectOutBalanceLine(){
		return super.getLine("expectOutBalanceLine");
    }
	
	/**
	 * Stores the collection through the inherited setLine under the same key that
	 * getExpectOutBalanceLine reads.
	 */
	public void setExpectOutBalanceLine(Collection lines) {
       setLine("expectOutBalanceLine",lines);
    }
	/**
	 * Reads the collection kept under the key forecastAdjustLine, which must match the key used in
	 * setForecastAdjustLine.
	 */
	public Collection getForecastAdjustLine(){
		return super.getLine("forecastAdjustLine");
    }
	
	public void setForecastAdjustLine(Collection lines) {
       setLine("forecastAdjustLine",lines);
    }
	/**
	 * Reads the collection kept under the key thisFinalCostChangeLine, which must match the key
	 * used in setThisFinalCostChangeLine.
	 */
	public Collection getThisFinalCostChangeLine(){
		return super.getLine("thisFinalCostChangeLine");
    }
	
	public void setThisFinalCostChangeLine(Collection lines) {
       setLine("thisFinalCostChangeLine",lines);
    }
	/**
	 * Reads the collection kept under the key costPredictionProductLine.
	 * CostPredictionProductLineVO declares its parent as this type, and the collections here are
	 * raw, so callers must cast the elements themselves.
	 */
	public Collection getCostPredictionProductLine(){
		return super.getLine("costPredictionProductLine");
    }
	
	public void setCostPredictionProductLine(Collection lines) {
       setLine("costPredictionProductLine",lines);
    }
	public BigDecimal getContractChangeCost() {
		return contractChangeCost;
	}
	public void setContractChangeCost(BigDecimal contractChangeCost) {
		this.contractChangeCost = contractChangeCost;
	}
	/**
	 * Reads the older building unit value. It is a separate field from dCostBuildUnit and unitT,
	 * and none of the three is kept in step with the others by this class.
	 */
	public BigDecimal getCostBuildUnit() {
		return costBuildUnit;
	}
	public void setCostBuildUnit(BigDecimal costBuildUnit) {
		this.costBuildUnit = costBuildUnit;
	}
	public BigDecimal getCostSaleUnit() {
		return costSaleUnit;
	}
	public void setCostSaleUnit(BigDecimal costSaleUnit) {
		this.costSaleUnit = costSaleUnit;
	}
	/**
	 * This pair and getdCostBuildUnit/setdCostBuildUnit both read and write the same field
	 * dCostBuildUnit, so a value set through either spelling is seen through the other.
	 */
	public BigDecimal getDCostBuildUnit() {
		return dCostBuildUnit;
	}
	public void setDCostBuildUnit(BigDecimal costBuildUnit) {
		this.dCostBuildUnit = costBuildUnit;
	}
	/**
	 * This pair shares the field dCostSaleUnit with getdCostSaleUnit/setdCostSaleUnit, so both
	 * spellings reach the same value.
	 */
	public BigDecimal getDCostSaleUnit() {
		return dCostSaleUnit;
	}
	public void setDCostSaleUnit(BigDecimal costSaleUnit) {
		this.dCostSaleUnit = costSaleUnit;
	}
	/**
	 * This is the second spelling of the dCostBuildUnit accessors, backed by the same field as
	 * getDCostBuildUnit.
	 */
	public BigDecimal getdCostBuildUnit() {
		return dCostBuildUnit;
	}
	public void setdCostBuildUnit(BigDecimal dCostBuildUnit) {
		this.dCostBuildUnit = dCostBuildUnit;
	}
	/**
	 * This is the second spelling of the dCostSaleUnit accessors, backed by the same field as
	 * getDCostSaleUnit.
	 */
	public BigDecimal getdCostSaleUnit() {
		return dCostSaleUnit;
	}
	public void setdCostSaleUnit(BigDecimal dCostSaleUnit) {
		this.dCostSaleUnit = dCostSaleUnit;
	}
	/**
	 * The reference to the CostPredictionVO above this line is stored only as given. This class
	 * does nothing to make it agree with the collections that hold the line.
	 */
	public CostPredictionVO getParent() {
		return parent;
	}
	public void setParent(CostPredictionVO parent) {
		this.parent = parent;
	}
	/**
	 * unitT and unitD are separate from both the older costBuildUnit/costSaleUnit and
	 * dCostBuildUnit/dCostSaleUnit, and no accessor copies one into another.
	 */
	public BigDecimal getUnitT() {
		return unitT;
	}
	public void setUnitT(BigDecimal unitT) {
		this.unitT = unitT;
	}
	public BigDecimal getUnitD() {
		return unitD;
	}
	public void setUnitD(BigDecimal unitD) {
		this.unitD = unitD;
	}
	@Override
	public boolean isLeaf() {
		// A line without a subject is treated as a non-leaf.
		return this.subject!=null?this.subject.isLeaf():false;
	}
	@Override
	public void setLeaf(boolean leaf) {
		//叶子状态取自科目，此处不保存
	}
		
	/**
	 * Both getLevel_field and isLeaf_field compute their results, so what is stored in these
	 * fields through the setters is not what the getters return.
	 */
	private int level_field;
	private boolean leaf_field;

	/**
	 * The level is recomputed on every call from getStruId, and so from the subject.
	 */
	public int getLevel_field() {
		//层级按结构编码长度计算，每级4位
		String  struid = this.getStruId();
		// With no subject, or a subject with no structure id, the level is 0.
		if(struid == null){
			return 0;
		}
		// Uses integer division, so a partial group is dropped. For example, a structure id of
		// length 12 gives 12/4 = 3, and one of length 10 gives 2.
		return struid.length()/4;
	}

	/**
	 * Writes only the level_field field. getLevel_field does not read it.
	 */
	public void setLevel_field(int level) {
		this.level_field = level;
	}
	/**
	 * Returns the subject-derived leaf flag from isLeaf rather than the leaf_field value stored by
	 * setLeaf_field.
	 */
	public boolean isLeaf_field() {
		return this.isLeaf();
	}
	public void setLeaf_field(boolean leaf) {
		this.leaf_field = leaf;
	}
	public BigDecimal getIntendCost_noTax() {
		return intendCost_noTax;
	}
	public void setIntendCost_noTax(BigDecimal intendCost_noTax) {
		this.intendCost_noTax = intendCost_noTax;
	}
	public BigDecimal getOrigFinalCost_noTax() {
		return origFinalCost_noTax;
	}
	public void setOrigFinalCost_noTax(BigDecimal origFinalCost_noTax) {
		this.origFinalCost_noTax = origFinalCost_noTax;
	}
	public BigDecimal getFinalCost_noTax() {
		return finalCost_noTax;
	}
	public void setFinalCost_noTax(BigDecimal finalCost_noTax) {
		this.finalCost_noTax = finalCost_noTax;
	}
	public BigDecimal getChageCost_noTax() {
		return chageCost_noTax;
	}
	public void setChageCost_noTax(BigDecimal chageCost_noTax) {
		this.chageCost_noTax = chageCost_noTax;
	}
	public BigDecimal getDynamicCost_noTax() {
		return dynamicCost_noTax;
	}
	public void setDynamicCost_noTax(BigDecimal dynamicCost_noTax) {
		this.dynamicCost_noTax = dynamicCost_noTax;
	}
	public BigDecimal getHappenCost_noTax() {
		return happenCost_noTax;
	}
	public void setHappenCost_noTax(BigDecimal happenCost_noTax) {
		this.happenCost_noTax = happenCost_noTax;
	}
	public BigDecimal getContractCost_noTax() {
		return contractCost_noTax;
	}
	public void setContractCost_noTax(BigDecimal contractCost_noTax) {
		this.contractCost_noTax = contractCost_noTax;
	}
	public BigDecimal getUnHappenCost_noTax() {
		return unHappenCost_noTax;
	}
	public void setUnHappenCost_noTax(BigDecimal unHappenCost_noTax) {
		this.unHappenCost_noTax = unHappenCost_noTax;
	}
	public BigDecimal getPaymentCost_noTax() {
		return paymentCost_noTax;
	}
	public void setPaymentCost_noTax(BigDecimal paymentCost_noTax) {
		this.paymentCost_noTax = paymentCost_noTax;
	}
	public BigDecimal getNoContractCost_noTax() {
		return noContractCost_noTax;
	}
	public void setNoContractCost_noTax(BigDecimal noContractCost_noTax) {
		this.noContractCost_noTax = noContractCost_noTax;
	}
	public BigDecimal getPaymentedCost_noTax() {
		return paymentedCost_noTax;
	}
	public void setPaymentedCost_noTax(BigDecimal paymentedCost_noTax) {
		this.paymentedCost_noTax = paymentedCost_noTax;
	}
	public BigDecimal getContractChangeCost_noTax() {
		return contractChangeCost_noTax;
	}
	public void setContractChangeCost_noTax(BigDecimal contractChangeCost_noTax) {
		this.contractChangeCost_noTax = contractChangeCost_noTax;
	}
	
	
	
	/**预测差异形成的原因**/
	public static final String EXPECTFINALDIFFREMARK="expectFinalDiffRemark";
	/**
	 * The property constants and fields from here on are declared after the accessors but follow
	 * the same pattern: each field has a name constant and a plain getter and setter.
	 */
	private String expectFinalDiffRemark;
	/**预估外合同比率**/
	public static final String EXPECTOUTBALANCERATE="expectOutBalanceRate";
	/**
	 * The rate and the amount for the expected outside balance are stored separately, and this
	 * class never computes one from the other.
	 */
	private BigDecimal expectOutBalanceRate;
	/**预估外合同**/
	public static final String EXPECTOUTBALANCE="expectOutBalance";
	private BigDecimal expectOutBalance;
	/**预估外合同(不含税)**/
	public static final String EXPECTOUTBALANCE_NOTAX="expectOutBalance_noTax";
	/**
	 * This is the tax-exclusive counterpart of expectOutBalance, and it too is set independently.
	 */
	private BigDecimal expectOutBalance_noTax;
	/**本次最终成本变化率**/
	public static final String THISFINALUPDIFFRATE="thisFinalUpDiffRate";
	/**
	 * The rate, amount, updated final cost and reason for this change are held independently, and
	 * no accessor here derives any of them.
	 */
	private BigDecimal thisFinalUpDiffRate;

	/**本次最终成本变动**/
	public static final String THISFINALUPDIFF="thisFinalUpDiff";
	private BigDecimal thisFinalUpDiff;

	/**更新最终成本**/
	public static final String UPDYNAMICFINAL="upDynamicFinal";
	/**
	 * The updated final cost is a field separate from finalCost and origFinalCost, and nothing
	 * here copies between them.
	 */
	private BigDecimal upDynamicFinal;

	/**本次变化原因简述**/
	public static final String THISFINALUPDIFFREMARK="thisFinalUpDiffRemark";
	private String thisFinalUpDiffRemark;	

	public String getExpectFinalDiffRemark() {
		return expectFinalDiffRemark;
	}

	public void setExpectFinalDiffRemark(String expectFinalDiffRemark) {
		this.expectFinalDiffRemark = expectFinalDiffRemark;
	}

	public BigDecimal getExpectOutBalanceRate() {
		return expectOutBalanceRate;
	}

	public void setExpectOutBalanceRate(BigDecimal expectOutBalanceRate) {
		this.expectOutBalanceRate = expectOutBalanceRate;
	}

	public BigDecimal getExpectOutBalance() {
		return expectOutBalance;
	}

	public void setExpectOutBalance(BigDecimal expectOutBalance) {
		this.expectOutBalance = expectOutBalance;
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

	public BigDecimal getUpDynamicFinal() {
		return upDynamicFinal;
	}

	public void setUpDynamicFinal(BigDecimal upDynamicFinal) {
		this.upDynamicFinal = upDynamicFinal;
	}

	public String getThisFinalUpDiffRemark() {
		return thisFinalUpDiffRemark;
	}

	public void setThisFinalUpDiffRemark(String thisFinalUpDiffRemark) {
		this.thisFinalUpDiffRemark = thisFinalUpDiffRemark;
	}

	public BigDecimal getExpectOutBalance_noTax() {
		return expectOutBalance_noTax;
	}

	public void setExpectOutBalance_noTax(BigDecimal expectOutBalance_noTax) {
		this.expectOutBalance_noTax = expectOutBalance_noTax;
	}

	
	
	
	
}
