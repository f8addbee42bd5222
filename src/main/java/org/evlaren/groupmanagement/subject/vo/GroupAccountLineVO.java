/*
 * Holds one detail row of a group account: code and name, classification, control and budget
 * codes, several integer scales, a tax, budget items and a percentage total. Rows hang off a
 * GroupAccountVO through parent and can point to other rows through subject and bugsetSubject. The
 * display label is computed from acctName and acctCode on every call. getCode and getName read
 * those same two fields, so the row exposes a code and a name without separate fields.
 */
package org.evlaren.groupmanagement.subject.vo;

import java.math.BigDecimal;

import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * 集团科目明细
 * 
 */
public class GroupAccountLineVO extends HdVoucherDetailVO implements ISimpleTreeVO {
	
	public static final String ACCTCODE = "acctCode";//科目编码
	private String acctCode;
	
	public static final String SUBJECTNAME = "subjectName";//科目名称
	/**
	 * Builds the label fresh on each call from acctName and acctCode only. With acctName "Cash"
	 * and acctCode "1001" it returns "Cash(1001)". If the name fails StringUtils.isNotEmpty the
	 * result is "(1001)", and if the code fails it is "Cash". If both fail it is an empty string,
	 * never null.
	 */
	public String getSubjectName() {
		return (StringUtils.isNotEmpty(getAcctName())?getAcctName():"")
				+(StringUtils.isNotEmpty(getAcctCode())?("("+getAcctCode()+")"):"");
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	
	public BigDecimal getSumRate() {
		return sumRate;
	}

	public void setSumRate(BigDecimal sumRate) {
		this.sumRate = sumRate;
	}
	
	private String subjectName;
	
	public static final String SUMRATE = "sumRate";//百分比合计
	/**
	 * sumRate is a BigDecimal left null until set, unlike the int scale fields, which start at 0.
	 */
	private BigDecimal sumRate;
	
	public static final String ACCTNAME = "acctName";//科目名称
	private String acctName;
	
	public static final String ACCOUNTCLASSIFY = "accountClassify";//会计科目分类
	private AccountClassifyVO accountClassify;
	
	public static final String CTRLGRADE = "ctrlGrade";//公司控制级别
	/**
	 * ctrlGrade, ctrlType, calculateBasic and apportionType start at -1 instead of 0, so a fresh
	 * row never reports code 0 by accident.
	 */
	private short ctrlGrade = -1;
	

	public static final String CTRLLEVEL = "ctrlLevel";
	private boolean ctrlLevel;			//是否明细科目管控
	
	public static final String BUGSETCTRLLEVEL = "bugsetCtrlLevel";
	private boolean bugsetCtrlLevel;		
	
	public static final String COSTINSTALL="costInstall";
	private boolean costInstall;
	
	public static final String FORBIDSCALE = "forbidScale";//禁止扣减比例
	/**
	 * forbidScale, bugsetWarnScale, bugsetForbidScale and preWarnScale are ints that default to 0;
	 * their setters store any value unchecked.
	 */
	private int forbidScale;
	
	public static final String BUGSETWARNSCALE = "bugsetWarnScale";
	private int bugsetWarnScale;
	
	public static final String BUGSETFORBIDSACLE = "bugsetForbidScale";
	private int bugsetForbidScale;
	
	/**
	 * bugsetSubject and subject link to other rows of this same type and have no name constants.
	 */
	private GroupAccountLineVO bugsetSubject;
		
	public GroupAccountLineVO getBugsetSubject() {
		return bugsetSubject;
	}
	
	public void setBugsetSubject(GroupAccountLineVO bugsetSubject) {
		this.bugsetSubject = bugsetSubject;
	}
	
	private GroupAccountLineVO subject;
	
	public GroupAccountLineVO getSubject() {
		return subject;
	}
	
	public void setSubject(GroupAccountLineVO subject) {
		this.subject = subject;
	}
	
	public static final String PREWARNSCALE = "preWarnScale";//预警比例
		
	private int preWarnScale;
	
	public static final String CTRLTYPE = "ctrlType";//控制方式
	private short ctrlType = -1;
	
	public static final String CALCULATEBASIC = "calculateBasic";//计算基数
	private short calculateBasic = -1;
	
	public static final String ISENABLE = "isEnable";//启用
	private boolean isEnable;
	
	public static final String REMARK = "remark";//描述
	private String remark;
	
	public static final String APPORTIONTYPE = "apportionType";//分摊方式
	private short apportionType = -1;
	
	public static final String LEAF = "leaf";
	private boolean leaf;

	public static final String STRUID = "struId";
	private String struId;
	
	public static final String INCOMETAX="incomeTax";
	private TaxsVO incomeTax;
	
	/**
	 * Back-reference to the GroupAccountVO header; setting it only assigns the field and does not
	 * add this row to that header's groupAccountLine collection.
	 */
	private GroupAccountVO parent;
	
	
	public boolean isCostInstall() {
		return costInstall;
	}

	public void setCostInstall(boolean costInstall) {
		this.costInstall = costInstall;
	}

	public short getCalculateBasic() {
		return calculateBasic;
	}

	public void setCalculateBasic(short calculateBasic) {
		this.calculateBasic = calculateBasic;
	}
	
	
	
	public TaxsVO getIncomeTax() {
		return incomeTax;
	}

	public void setIncomeTax(TaxsVO incomeTax) {
		this.incomeTax = incomeTax;
	}

	public static final String BUDGETITEMS="budgetItems";
	private BudgetItemsVO budgetItems;

	public BudgetItemsVO getBudgetItems() {
		return budgetItems;
	}

	public void setBudgetItems(BudgetItemsVO budgetItems) {
		this.budgetItems = budgetItems;
	}

	/**
	 * getCode and getName have no setters; they mirror acctCode and acctName, so change those
	 * through setAcctCode and setAcctName.
	 */
	public String getCode() {
		return acctCode;
	}

	public String getName() {
		return acctName;
	}
	public String getAcctCode() {
		return acctCode;
	}

	public void setAcctCode(String acctCode) {
		this.acctCode = acctCode;
	}

	public String getAcctName() {
		return acctName;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public AccountClassifyVO getAccountClassify() {
		return accountClassify;
	}

	public void setAccountClassify(AccountClassifyVO accountClassify) {
		this.accountClassify = accountClassify;
	}

	public short getCtrlGrade() {
		return ctrlGrade;
	}

	public void setCtrlGrade(short ctrlGrade) {
		this.ctrlGrade = ctrlGrade;
	}

	public int getPreWarnScale() {
		return preWarnScale;
	}

	public void setPreWarnScale(int preWarnScale) {
		this.preWarnScale = preWarnScale;
	}

	public short getCtrlType() {
		return ctrlType;
	}

	public void setCtrlType(short ctrlType) {
		this.ctrlType = ctrlType;
	}

	/**
	 * isIsEnable/setIsEnable form the JavaBeans property isEnable, the same text as ISENABLE.
	 */
	public boolean isIsEnable() {
		return isEnable;
	}

	public void setIsEnable(boolean isEnable) {
		this.isEnable = isEnable;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public short getApportionType() {
		return apportionType;
	}

	public void setApportionType(short apportionType) {
		this.apportionType = apportionType;
	}

	public boolean isLeaf() {
		return leaf;
	}

	@Override
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public String getStruId() {
		return this.struId;
	}
	
	public void setStruId(String struId) {
		this.struId = struId;
	}
	
	public GroupAccountVO getParent() {
		return parent;
	}
	
	public void setParent(GroupAccountVO parent) {
		this.parent = parent;
	}

	public int getForbidScale() {
		return forbidScale;
	}

	public void setForbidScale(int forbidScale) {
		this.forbidScale = forbidScale;
	}

	public int getBugsetWarnScale() {
		return bugsetWarnScale;
	}

	public void setBugsetWarnScale(int bugsetWarnScale) {
		this.bugsetWarnScale = bugsetWarnScale;
	}

	public int getBugsetForbidScale() {
		return bugsetForbidScale;
	}

	public void setBugsetForbidScale(int bugsetForbidScale) {
		this.bugsetForbidScale = bugsetForbidScale;
	}

	/**
	 * ctrlLevel and bugsetCtrlLevel are independent flags; setting one leaves the other unchanged.
	 */
	public boolean isCtrlLevel() {
		return ctrlLevel;
	}

	public void setCtrlLevel(boolean ctrlLevel) {
		this.ctrlLevel = ctrlLevel;
	}

	public boolean isBugsetCtrlLevel() {
		return bugsetCtrlLevel;
	}

	public void setBugsetCtrlLevel(boolean bugsetCtrlLevel) {
		this.bugsetCtrlLevel = bugsetCtrlLevel;
	}
}
