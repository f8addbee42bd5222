/*
 * Holds one subject line of a contract plan book: the company or project account it books to, its
 * quantities and amounts, and a child collection of product share lines kept in the base voucher
 * line store under the key "contractPlanBookProductShareLine". It implements IAssignSubject by
 * forwarding the interface accessors that have a matching field. Assign money maps to planAmount,
 * unassigned money to unShareProduct, no-tax amount to planNoAmount, income rates to inputTax and
 * assign type to apportionType. Most BigDecimal getters return zero in place of null, so
 * arithmetic through them does not hit a null. The parent field links the line back to its owning
 * ContractPlanBookVO.
 */
package org.evlaren.costmanagement.contractplan.vo;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public class ContractPlanBookSubjectLineVO extends HdVoucherDetailVO implements
		IAssignSubject {

	/**
	 * Each string constant holds the name of the field declared after it, so a property can be
	 * named without repeating a literal.
	 */
	public static final String COMPANYACCOUNT = "companyAccount";
	private CmpAndProAccountLineVO companyAccount;
	public static final String PROJECTACCOUNT = "projectAccount";
	private ProjectAccountLineVO projectAccount;
	public static final String UNIT = "unit";
	private MeasureUnitVO unit;
	public static final String COUNT = "count";
	private BigDecimal count;
	public static final String BALANCEHANLEMODE = "balanceHandleMode";
	/**
	 * Starts at the short default 0, so unlike apportionType an unset mode cannot be told apart
	 * from a mode set to 0.
	 */
	private short balanceHandleMode;
	public static final String PRICE = "price";
	private BigDecimal price;
	public static final String TARGETCOST = "targetCost";
	private BigDecimal targetCost;
	public static final String TOTALPLANED = "totalPlaned";
	private BigDecimal totalPlaned;
	public static final String STAYPLAN = "stayPlan";
	private BigDecimal stayPlan;
	public static final String PLANAMOUNT = "planAmount";// 计划额
	/**
	 * Also read and written through getAssignMoney and setAssignMoney, so the amount apportioned
	 * to products is this plan amount; a null value reads back as zero.
	 */
	private BigDecimal planAmount;
	public static final String REMARK = "remark";
	private String remark;
	public static final String SUBJECTNAME = "subjectName";
	private String subjectName;
	public static final String UNSHAREPRODUCT = "unShareProduct";
	/**
	 * Backs the IAssignSubject unassigned-money accessors as well as its own getter, which returns
	 * zero while the field is null.
	 */
	private BigDecimal unShareProduct;
	public static final String ESTIMATEALTERAMOUNT = "estimateAlterAmount";//估变额
	private BigDecimal estimateAlterAmount;
	public static final String APPORTIONTYPE = "apportionType";
	/**
	 * Starts at -1 rather than 0, so a line whose apportion type was never set differs from one
	 * set to 0; getAssignType and setAssignType read and write this same field.
	 */
	private short apportionType = -1;

	
    /**
     * Unlike most amount getters here, this getter and getSubAmount have no zero fallback, so they
     * can return null.
     */
    public BigDecimal getSubNoAmount() {
        return subNoAmount;
    }

    public void setSubNoAmount(BigDecimal subNoAmount) {
        this.subNoAmount = subNoAmount;
    }

    public BigDecimal getSubAmount() {
        return subAmount;
    }

    public void setSubAmount(BigDecimal subAmount) {
        this.subAmount = subAmount;
    }

    public BigDecimal getEstimateAlterAmount() {
		return estimateAlterAmount;
	}

	public void setEstimateAlterAmount(BigDecimal estimateAlterAmount) {
		this.estimateAlterAmount = estimateAlterAmount;
	}
    /**
     * Declared among the accessors rather than with the other fields; they are read only through
     * the plain getters just above.
     */
    private BigDecimal subNoAmount;
    private BigDecimal subAmount;

	public short getApportionType() {
		return apportionType;
	}

	public void setApportionType(short apportionType) {
		this.apportionType = apportionType;
	}

	public ContractPlanBookVO getParent() {
		return parent;
	}

	public void setParent(ContractPlanBookVO parent) {
		this.parent = parent;
	}

	/**
	 * Back reference to the owning plan book; only setParent assigns it, so getParent stays null
	 * until whoever builds or loads the line calls setParent.
	 */
	private ContractPlanBookVO parent;

	// 动态利润分摊
	public static final String COSTPROJECT = "costproject";
	private ProjectVO costproject;
	public static final String TAXSS = "taxss";
	/**
	 * Raw Set handed back exactly as stored, with no null fallback and no element type checked.
	 */
	private Set taxss;
	public static final String COSTSURPLUS = "costSurplus";
	private BigDecimal costSurplus;
	public static final String COSTNOSURPLUS="costNoSurplus";// 已执行不含税额
	private BigDecimal costNoSurplus;
	public static final String INCRAMOUNT = "incrAmount";// 计划增量
	private BigDecimal incrAmount;
	public static final String SAVINGSTAX = "savingsTax";// 含税节约额
	private BigDecimal savingsTax;
	public static final String SAVINGSNOTAX = "savingsNoTax";// 不含税节约额
	private BigDecimal savingsNoTax;
	public static final String SUMRATE = "sumRate";// 节约额占比合计
	private BigDecimal sumRate;
	public static final String PLANNOAMOUNT = "planNoAmount";//不含税额
	private BigDecimal planNoAmount;
	public static final String INPUTTAX = "inputTax";//计划进项税
	private BigDecimal inputTax;
	public static final String UNASSIGNMONEY = "unAssignMoney";//未分摊金额
	private BigDecimal unAssignMoney;
	public Set getTaxss() {
		return taxss;
	}

	public void setTaxss(Set taxss) {
		this.taxss = taxss;
	}

	/**
	 * Example: a project account named "Pile" with code "0203" gives "Pile:0203" even if a company
	 * account is also set; with neither account the result is ""; a null name becomes "null"
	 * through String.valueOf.
	 */
	public String getSubjectName() {
		// "name:code" of the project account, else of the company account
		return (getProjectAccount() == null ? getCompanyAccount() == null ? ""
				: new StringBuilder(String.valueOf(getCompanyAccount().getName())).append(":")
						.append(getCompanyAccount().getCode()).toString()
				: new StringBuilder(String.valueOf(getProjectAccount().getName())).append(":")
						.append(getProjectAccount().getCode()).toString());
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public ProjectVO getCostproject() {
		return costproject;
	}

	public void setCostproject(ProjectVO costproject) {
		this.costproject = costproject;
	}

	public BigDecimal getCostSurplus() {
		return this.costSurplus == null ? BigDecimal.ZERO : this.costSurplus;
	}

	public void setCostSurplus(BigDecimal costSurplus) {
		this.costSurplus = costSurplus;
	}

	public BigDecimal getCostNoSurplus() {
		return this.costNoSurplus == null ? BigDecimal.ZERO : this.costNoSurplus;
	}

	public void setCostNoSurplus(BigDecimal costNoSurplus) {
		this.costNoSurplus = costNoSurplus;
	}

	/**
	 * incrAmount, savingsTax, savingsNoTax and inputTax are returned raw, so sums over them need a
	 * null check that the zero-defaulting getters do not.
	 */
	public BigDecimal getIncrAmount() {
		return incrAmount;
	}

	public void setIncrAmount(BigDecimal incrAmount) {
		this.incrAmount = incrAmount;
	}

	public BigDecimal getSavingsTax() {
		return savingsTax;
	}

	public void setSavingsTax(BigDecimal savingsTax) {
		this.savingsTax = savingsTax;
	}

	public BigDecimal getSumRate() {
		return this.sumRate == null ? BigDecimal.ZERO : this.sumRate;
	}

	public void setSumRate(BigDecimal sumRate) {
		this.sumRate = sumRate;
	}

	public BigDecimal getPlanNoAmount() {
		return this.planNoAmount == null ? BigDecimal.ZERO : this.planNoAmount;
	}

	public void setPlanNoAmount(BigDecimal planNoAmount) {
		this.planNoAmount = planNoAmount;
	}

	public BigDecimal getInputTax() {
		return inputTax;
	}

	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	public CmpAndProAccountLineVO getCompanyAccount() {
		return this.companyAccount;
	}

	public void setCompanyAccount(CmpAndProAccountLineVO companyAccount) {
		this.companyAccount = companyAccount;
	}

	public ProjectAccountLineVO getProjectAccount() {
		return this.projectAccount;
	}

	public void setProjectAccount(ProjectAccountLineVO projectAccount) {
		this.projectAccount = projectAccount;
	}

	public MeasureUnitVO getUnit() {
		return this.unit;
	}

	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}

	/**
	 * A null count reads as zero, so count times price on a half-filled line gives 0 instead of
	 * throwing: null count and price 12.5 yield 0.
	 */
	public BigDecimal getCount() {
		return this.count == null ? BigDecimal.ZERO : this.count;
	}

	public void setCount(BigDecimal count) {
		this.count = count;
	}

	public BigDecimal getPrice() {
		return this.price == null ? BigDecimal.ZERO : this.price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getTargetCost() {
		return this.targetCost == null ? BigDecimal.ZERO : this.targetCost;
	}

	public void setTargetCost(BigDecimal targetCost) {
		this.targetCost = targetCost;
	}

	public BigDecimal getTotalPlaned() {
		return this.totalPlaned == null ? BigDecimal.ZERO : this.totalPlaned;
	}

	public void setTotalPlaned(BigDecimal totalPlaned) {
		this.totalPlaned = totalPlaned;
	}

	public BigDecimal getStayPlan() {
		return this.stayPlan == null ? BigDecimal.ZERO : this.stayPlan;
	}

	public void setStayPlan(BigDecimal stayPlan) {
		this.stayPlan = stayPlan;
	}

	public BigDecimal getPlanAmount() {
		return this.planAmount == null ? BigDecimal.ZERO : this.planAmount;
	}

	public void setPlanAmount(BigDecimal planAmount) {
		this.planAmount = planAmount;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Product share lines live in the base voucher line store under this key; addAssignProductLine
	 * uses the same key, so get, set and add all work on one collection.
	 */
	public Collection getContractPlanBookProductShareLine() {
		return super.getLine("contractPlanBookProductShareLine");
	}

	public void setContractPlanBookProductShareLine(Collection contractPlanBookProductShareLine) {
		super.setLine("contractPlanBookProductShareLine",
				contractPlanBookProductShareLine);
	}

	public BigDecimal getUnShareProduct() {
		return unShareProduct == null ? BigDecimal.ZERO : unShareProduct;
	}

	public void setUnShareProduct(BigDecimal unShareProduct) {
		this.unShareProduct = unShareProduct;
	}

    @Override
    public CmpAndProAccountLineVO getCompanySubject() {
        return getCompanyAccount();
    }

    @Override
    public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
        setCompanyAccount(companySubject);
    }

    @Override
    public ProjectAccountLineVO getProjectSubject() {
        return getProjectAccount();
    }

    @Override
    public void setProjectSubject(ProjectAccountLineVO projectAccountLine) {
        setProjectAccount(projectAccountLine);
    }

    /**
     * Setting 1000 through setAssignMoney makes getPlanAmount return 1000; passing null makes both
     * getters return zero.
     */
    @Override
    public BigDecimal getAssignMoney() {
        return this.getPlanAmount();
    }

    @Override
    public void setAssignMoney(BigDecimal money) {
        this.setPlanAmount(money);
    }

    /**
     * Returns -1 for a line whose apportion type was never set, because that is the field's
     * starting value.
     */
    @Override
    public short getAssignType() {
        return getApportionType();
    }

    @Override
    public void setAssignType(short assignType) {
        setApportionType(assignType);
    }

    @Override
    public Collection getAssignProductLines() {
        return this.getContractPlanBookProductShareLine();
    }

    /**
     * Replaces the whole product share collection through the same setter the VO exposes, rather
     * than adding to it.
     */
    @Override
    public void setAssignProductLines(Collection<IAssignProduct> assignProducts) {
        this.setContractPlanBookProductShareLine(assignProducts);
    }

    /**
     * Appends one product line to the collection returned by getContractPlanBookProductShareLine,
     * via the base class's addLine.
     */
    @Override
    public void addAssignProductLine(IAssignProduct assignProduct) {
        this.addLine("contractPlanBookProductShareLine",assignProduct);
    }

    @Override
    public BigDecimal getUnitPrice() {
        return null;
    }

    @Override
    public void setUnitPrice(BigDecimal unitPrice) {
    }

    @Override
    public BigDecimal getNumber() {
        return null;
    }

    @Override
    public void setNumber(BigDecimal number) {
    }

    /**
     * Reads unShareProduct, so after setUnAssignMoney(null) this returns zero rather than null.
     */
    @Override
    public BigDecimal getUnAssignMoney() {
        return this.getUnShareProduct();
    }

    @Override
    public void setUnAssignMoney(BigDecimal unAssignMoney) {
        this.setUnShareProduct(unAssignMoney);
    }

    @Override
    public MeasureUnitVO getMeasureUnit() {
        return null;
    }

    @Override
    public void setMeasureUnit(MeasureUnitVO measureUnit) {
    }

    @Override
    public BigDecimal getCostAmount() {
        return BigDecimal.ZERO;
    }

    @Override
    public void setCostAmount(BigDecimal costAmount) {
    }

    @Override
    public String getContractPLanoid() {
        return null;
    }

    @Override
    public void setContractPLanoid(String contractPLanoid) {
    }

    @Override
    public BigDecimal getUnPlanAmount() {
        return BigDecimal.ZERO;
    }

    @Override
    public void setUnPlanAmount(BigDecimal unPlanAmount) {
    }

    @Override
    public BigDecimal getPlanSurplus() {
        return BigDecimal.ZERO;
    }

    @Override
    public void setPlanSurplus(BigDecimal planSurplus) {
    }

    @Override
    public TaxsVO getTaxs() {
        return null;
    }

    @Override
    public void setTaxs(TaxsVO taxs) {
    }

    /**
     * Income rates map to inputTax; because getInputTax has no zero fallback, a null stored here
     * comes back as null.
     */
    @Override
    public BigDecimal getIncomeRates() {
        return this.getInputTax();
    }

    @Override
    public void setIncomeRates(BigDecimal incomeRates) {
        this.setInputTax(incomeRates);
    }

    /**
     * No-tax amount maps to planNoAmount, whose getter turns null into zero, so this never returns
     * null.
     */
    @Override
    public BigDecimal getNoTaxAmount() {
        return this.getPlanNoAmount();
    }

    @Override
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.setPlanNoAmount(noTaxAmount);
    }

	public BigDecimal getSavingsNoTax() {
		return savingsNoTax;
	}

	public void setSavingsNoTax(BigDecimal savingsNoTax) {
		this.savingsNoTax = savingsNoTax;
	}

	/**
	 * Returned as stored; with no setter call it reads 0.
	 */
	public short getBalanceHandleMode() {
		return balanceHandleMode;
	}

	public void setBalanceHandleMode(short balanceHandleMode) {
		this.balanceHandleMode = balanceHandleMode;
	}

}
