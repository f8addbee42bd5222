/*
 * Holds the header of a contract plan book: code and name, tree position through parentNode, leaf
 * and struId, purchase and department data, amounts, and approval and modification state. Two
 * child line collections are kept in the base voucher line store under
 * "contractPlanBookSubjectLine" and "contractPlanBookPayPlanLine". It implements IAssignObject:
 * getAssignSubjectLines and setAssignSubjectLines go to the subject line collection,
 * getDutyDepartment to the responsible department, and setNoTaxAmount to amount. Most BigDecimal
 * getters return zero when unset, and each short status field starts at -1 so an unset value
 * differs from a real code.
 */
package org.evlaren.costmanagement.contractplan.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Set;

import org.evlaren.costmanagement.costobject.vo.CostMeasureGatherVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.projectmanagement.projectdata.vo.ContractCatalogVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class ContractPlanBookVO extends PHDVoucherVO  implements
		IAssignObject {
    /**
     * Each string constant holds the property name of a field; NAME and PURCHASEWAY sit apart from
     * the fields they name.
     */
    public static final String CODE="code";
    private String code;
    private String discCode;
    public static final String NAME="name";  
    /**
     * version starts at 0 and in this class changes only through setVersion.
     */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    private String name;
    public static final String COSTMEASURE="costMeasure";
    private CostMeasureGatherVO costMeasure;
    public static final String AMOUNT="amount";
    /**
     * Also written by setNoTaxAmount, so the interface's no-tax amount and this amount are one
     * value; getAmount turns null into zero.
     */
    private BigDecimal amount;
    public static final String PARENTNODE="parentNode";
    private String parentNode;
    public static final String LEAF="leaf";
    /**
     * Defaults to false, so a new book counts as a non-leaf node until setLeaf(true) is called.
     */
    private boolean leaf;
    public static final String STRUID="struId";    
    private String struId;
    public static final String PURCHASEWAY="purchaseWay";
    private int version = 0;

    public String getDiscCode() {
        return discCode;
    }

    public void setDiscCode(String discCode) {
        this.discCode = discCode;
    }

    public CostMeasureGatherVO getCostMeasure() {
        return costMeasure;
    }

    public void setCostMeasure(CostMeasureGatherVO costMeasure) {
        this.costMeasure = costMeasure;
    }

    /**
     * Starts at -1, outside the codes listed beside it, so a book whose purchase way was never
     * chosen can be recognised.
     */
    private short purchaseWay = -1;// 采购方式:自行采购0，中企联采1，集团平台2，铁工期货3
    public static final String PURCHASEDEPT="purchaseDept";
    private DepartmentVO purchaseDept; // 采购单位：采购方式为自行采购时，唯一
    public static final String CONTRACTAMOUNT = "contractAmount";
    private BigDecimal contractAmount;// 合同预估额
    public static final String ALTERATIONAMOUNT = "alterationAmount";
    private BigDecimal alterationAmount;// 合同变更额
    public static final String CONTRACTALTERATIONAMOUNT = "contractAlterationAmount";
    private BigDecimal contractAlterationAmount;// 预估变更额
    public static final String PLANBALANCE = "planBalance";
    private BigDecimal planBalance;// 编制平衡
    public static final String FIRSTPLAN = "firstPlan";
    private String firstPlan;// 首次编制人
    public static final String LASTPLAN = "lastPlan";
    private String lastPlan;// 最新修改人
        // 审核后执行状态0：按需采购，1：已执行,2：无需执行
    public static final String EXECUTESTATUS = "executeStatus";
    /**
     * Like purchaseWay, modifyOpen and adjustType, starts at -1, a value outside the codes listed
     * in its comment, marking the status as not yet set.
     */
    private short executeStatus = -1;
    public static final String OLDAMOUNT = "oldAmount";
    private BigDecimal oldAmount;// 原预估额
    public static final String APPROVOID = "approvOid";
    private String approvOid;// 审批中oid
    public static final String MODIFYCON = "modifyCon";
    private String modifyCon;// 修改说明
    public static final String MODIFYOPEN = "modifyOpen";
    private short modifyOpen = -1;// 可修改状态0：可改，1：不可改
    public String getModifyPerson() {
		return modifyPerson;
	}

	public void setModifyPerson(String modifyPerson) {
		this.modifyPerson = modifyPerson;
	}

	private String modifyPerson;
	public static final String ADJUSTTYPE = "adjustType";
    private short adjustType = -1;// 调整类型1：加；0：减
    public static final String AMOUNTTAX = "amountTax";
    /**
     * Unlike amount or contractAmount, its getter has no zero fallback and can return null.
     */
    private BigDecimal amountTax;// 价税合计
    public static final String EXPECTEDDATE = "expectedDate";
    private Date expectedDate;// 预计实施时间
    public static final String DEPARTMENT = "department";
    private DepartmentVO department;// 责任部门
    public static final String COOPERDEPART="cooperDepart";
    /**
     * Raw Set handed back exactly as stored, with no copy and no null fallback.
     */
    private Set cooperDepart;// 协作部门
    public static final String INPUTTAX="inputTax";
    /**
     * Returned raw by getInputTax, so it can be null where the zero-defaulting amounts cannot.
     */
    private BigDecimal inputTax;// 进项税
    public static final String CONTRACTCATALOG="contractCatalog";
    private ContractCatalogVO contractCatalog;

    public String getModifyCon() {
		return modifyCon;
	}

	public void setModifyCon(String modifyCon) {
		this.modifyCon = modifyCon;
	}

	public short getModifyOpen() {
		return modifyOpen;
	}

	public void setModifyOpen(short modifyOpen) {
		this.modifyOpen = modifyOpen;
	}

	public short getAdjustType() {
		return adjustType;
	}

	public void setAdjustType(short adjustType) {
		this.adjustType = adjustType;
	}

	public BigDecimal getAmountTax() {
		return amountTax;
	}

	public void setAmountTax(BigDecimal amountTax) {
		this.amountTax = amountTax;
	}

	public Date getExpectedDate() {
		return expectedDate;
	}

	public void setExpectedDate(Date expectedDate) {
		this.expectedDate = expectedDate;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public Set getCooperDepart() {
		return cooperDepart;
	}

	public void setCooperDepart(Set cooperDepart) {
		this.cooperDepart = cooperDepart;
	}

	public BigDecimal getInputTax() {
		return inputTax;
	}

	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	public ContractCatalogVO getContractCatalog() {
		return contractCatalog;
	}

	public void setContractCatalog(ContractCatalogVO contractCatalog) {
		this.contractCatalog = contractCatalog;
	}

	public String getApprovOid() {
		return approvOid;
	}

	public void setApprovOid(String approvOid) {
		this.approvOid = approvOid;
	}

	/**
	 * The same collection is returned by getAssignSubjectLines and replaced by
	 * setAssignSubjectLines, so changes through either path are seen by both.
	 */
	public Collection getContractPlanBookSubjectLine() {
		return super.getLine("contractPlanBookSubjectLine");
	}

	public void setContractPlanBookSubjectLine(Collection contractPlanBookSubjectLine) {
		super.setLine("contractPlanBookSubjectLine", contractPlanBookSubjectLine);
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getAmount() {
		return this.amount == null ? BigDecimal.ZERO : this.amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getParentNode() {
		return this.parentNode;
	}

	public void setParentNode(String parentNode) {
		this.parentNode = parentNode;
	}

	public boolean isLeaf() {
		return this.leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public String getStruId() {
		return this.struId;
	}

	public void setStruId(String struId) {
		this.struId = struId;
	}

	public short getPurchaseWay() {
		return purchaseWay;
	}

	public void setPurchaseWay(short purchaseWay) {
		this.purchaseWay = purchaseWay;
	}

	public DepartmentVO getPurchaseDept() {
		return purchaseDept;
	}

	public void setPurchaseDept(DepartmentVO purchaseDept) {
		this.purchaseDept = purchaseDept;
	}

	/**
	 * contractAmount, alterationAmount, contractAlterationAmount, planBalance and oldAmount all
	 * read null as zero, so they can be added without null checks.
	 */
	public BigDecimal getContractAmount() {
		return this.contractAmount == null ? BigDecimal.ZERO : this.contractAmount;
	}

	public void setContractAmount(BigDecimal contractAmount) {
		this.contractAmount = contractAmount;
	}

	public BigDecimal getAlterationAmount() {
		return this.alterationAmount == null ? BigDecimal.ZERO : this.alterationAmount;
	}

	public void setAlterationAmount(BigDecimal alterationAmount) {
		this.alterationAmount = alterationAmount;
	}

	public BigDecimal getContractAlterationAmount() {
		return this.contractAlterationAmount == null ? BigDecimal.ZERO : this.contractAlterationAmount;
	}

	public void setContractAlterationAmount(
			BigDecimal contractAlterationAmount) {
		this.contractAlterationAmount = contractAlterationAmount;
	}

	public BigDecimal getPlanBalance() {
		return this.planBalance == null ? BigDecimal.ZERO : this.planBalance;
	}

	public void setPlanBalance(BigDecimal planBalance) {
		this.planBalance = planBalance;
	}

	public String getFirstPlan() {
		return this.firstPlan;
	}

	public void setFirstPlan(String firstPlan) {
		this.firstPlan = firstPlan;
	}

	public String getLastPlan() {
		return this.lastPlan;
	}

	public void setLastPlan(String lastPlan) {
		this.lastPlan = lastPlan;
	}

	public short getExecuteStatus() {
		return this.executeStatus;
	}

	public void setExecuteStatus(short executeStatus) {
		this.executeStatus = executeStatus;
	}

	public BigDecimal getOldAmount() {
		return this.oldAmount == null ? BigDecimal.ZERO : this.oldAmount;
	}

	public void setOldAmount(BigDecimal oldAmount) {
		this.oldAmount = oldAmount;
	}

	/**
	 * Pay plan lines are a second child collection in the same base line store, kept apart from
	 * the subject lines by their key.
	 */
	public Collection getContractPlanBookPayPlanLine() {
		return super.getLine("contractPlanBookPayPlanLine");
	}

	public void setContractPlanBookPayPlanLine(Collection contractPlanBookPayPlanLine) {
		super.setLine("contractPlanBookPayPlanLine", contractPlanBookPayPlanLine);
	}

    /**
     * Returns the responsible department from department, not purchaseDept.
     */
    @Override
    public DepartmentVO getDutyDepartment() {
        return this.getDepartment();
    }

    @Override
    public Collection getAssignSubjectLines() {
        return this.getContractPlanBookSubjectLine();
    }

    @Override
    public void setAssignSubjectLines(Collection lines) {
        this.setContractPlanBookSubjectLine(lines);
    }

    @Override
    public void setAssignMoney(BigDecimal money) {
    }

    @Override
    public BigDecimal getAssignMoney() {
        return BigDecimal.ZERO;
    }

    /**
     * A value of 500 passed here is read back by getAmount as 500; passing null makes getAmount
     * return zero.
     */
    @Override
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.setAmount(noTaxAmount);
    }

    @Override
    public ContractPlanBookVO getContractPlan() {
        return null;
    }

}
