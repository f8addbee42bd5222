/*
 * Holds one detail row of a company account: code, name, classification, control and budget codes,
 * two integer scales, and links to a group line, a department, a tax and budget items. A row
 * points to its CompanyAccountVO header through parent and can point to another row through
 * subject, with leaf and struId kept alongside for tree handling. Each String constant repeats a
 * property name so other code can refer to a field by name. Setters store values unchecked.
 */
package org.evlaren.groupmanagement.subject.vo;

import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * 公司科目明细 vo
 * 
 */
public class CmpAndProAccountLineVO extends HdVoucherDetailVO implements ISimpleTreeVO{
	
	public static final String CODE = "code";//科目编码
	private String code;
	
	public static final String NAME = "name";//科目名称
	private String name;
	
	public static final String ACCOUNTCLASSIFY = "accountClassify";//会计科目分类
	private AccountClassifyVO accountClassify;
	
	public static final String PREWARNSCALE = "preWarnScale";//预警比例
		
	/**
	 * preWarnScale and forbidScale are plain ints that default to 0; their setters accept any int,
	 * including negatives.
	 */
	private int preWarnScale;
	
	public static final String CTRLGRADE = "ctrlGrade";//公司管控级次
	/**
	 * ctrlGrade, ctrlType, apportionType and budgetControl all start at -1, not 0, so an untouched
	 * row can be told apart from one set to code 0.
	 */
	private short ctrlGrade = -1;
	
	public static final String CTRLTYPE = "ctrlType";//控制方式
	private short ctrlType = -1;

	
	public static final String ISENABLE = "isEnable";//启用
	private boolean isEnable;
	
	/**
	 * Despite the ID suffix, this property holds a whole GroupAccountLineVO object, so reading it
	 * yields the linked group row rather than a key.
	 */
	public static final String SHARETYPEID = "shareTypeID";
	// 分摊方式ID
	private GroupAccountLineVO shareTypeID;
	
	public static final String ISGROUPACCT = "isGroupAcct";
	//是否启用集团科目
	private boolean isGroupAcct;
	
	public static final String DUTYDEPT = "dutyDept";
	//责任部门
	private DepartmentVO dutyDept;
	
	public static final String INCOMETAX = "incomeTax";
	private TaxsVO incomeTax;
	
	public static final String APPORTIONTYPE = "apportionType";
	//分摊方式
	private short apportionType = -1;
	
	public TaxsVO getIncomeTax() {
		return incomeTax;
	}

	public void setIncomeTax(TaxsVO incomeTax) {
		this.incomeTax = incomeTax;
	}


	public static final String LEAF = "leaf";
    private boolean leaf;
    
    public static final String STRUID = "struId";
    private String struId;

	/**
	 * struId is stored exactly as given; nothing here derives it from code or parent.
	 */
	public String getStruId() {
		return this.struId;
	}
	
	public void setStruId(String struId) {
		this.struId = struId;
	}
    
	
	public static final String REMARK = "remark";
	//备注
	private String remark;

	/**
	 * Back-reference to the CompanyAccountVO header; unlike most fields here it has no name
	 * constant.
	 */
	private CompanyAccountVO parent;
	
	
	public short getApportionType() {
		return apportionType;
	}

	public void setApportionType(short apportionType) {
		this.apportionType = apportionType;
	}

	public static final String BUGSETCTRLLEVEL = "bugsetCtrlLevel";
	
	private boolean bugsetCtrlLevel;		
	public boolean isBugsetCtrlLevel() {
		return bugsetCtrlLevel;
	}

	public void setBugsetCtrlLevel(boolean bugsetCtrlLevel) {
		this.bugsetCtrlLevel = bugsetCtrlLevel;
	}

	public static final String BUDGETCONTROL="budgetControl" ;
	private short budgetControl = -1;
	
	public short getBudgetControl() {
		return budgetControl;
	}

	public void setBudgetControl(short budgetControl) {
		this.budgetControl = budgetControl;
	}

	public static final String BUDGETITEMS="budgetItems" ;
	private BudgetItemsVO budgetItems;
	
	public static final String FORBIDSCALE="forbidScale";
	private int forbidScale;
	
	/**
	 * Link to another row of this same type, also without a name constant, so one company row can
	 * reference a second one.
	 */
	private CmpAndProAccountLineVO subject;
		
	public CmpAndProAccountLineVO getSubject() {
		return subject;
	}
	
	public void setSubject(CmpAndProAccountLineVO subject) {
		this.subject = subject;
	}
	
	public int getForbidScale() {
		return forbidScale;
	}

	public void setForbidScale(int forbidScale) {
		this.forbidScale = forbidScale;
	}

	public BudgetItemsVO getBudgetItems() {
		return budgetItems;
	}

	public void setBudgetItems(BudgetItemsVO budgetItems) {
		this.budgetItems = budgetItems;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AccountClassifyVO getAccountClassify() {
		return accountClassify;
	}

	public void setAccountClassify(AccountClassifyVO accountClassify) {
		this.accountClassify = accountClassify;
	}

	public int getPreWarnScale() {
		return preWarnScale;
	}

	public void setPreWarnScale(int preWarnScale) {
		this.preWarnScale = preWarnScale;
	}

	public short getCtrlGrade() {
		return ctrlGrade;
	}

	public void setCtrlGrade(short ctrlGrade) {
		this.ctrlGrade = ctrlGrade;
	}

	public short getCtrlType() {
		return ctrlType;
	}

	public void setCtrlType(short ctrlType) {
		this.ctrlType = ctrlType;
	}

	/**
	 * The isIsEnable/setIsEnable pair is what JavaBeans introspection reads as a property named
	 * isEnable, the same text as ISENABLE; an accessor named isEnable() would expose a property
	 * called enable instead.
	 */
	public boolean isIsEnable() {
		return isEnable;
	}

	public void setIsEnable(boolean isEnable) {
		this.isEnable = isEnable;
	}

	public GroupAccountLineVO getShareTypeID() {
		return shareTypeID;
	}

	public void setShareTypeID(GroupAccountLineVO shareTypeID) {
		this.shareTypeID = shareTypeID;
	}

	/**
	 * Same pattern as isIsEnable: the bean property name is isGroupAcct, matching ISGROUPACCT.
	 */
	public boolean isIsGroupAcct() {
		return isGroupAcct;
	}

	public void setIsGroupAcct(boolean isGroupAcct) {
		this.isGroupAcct = isGroupAcct;
	}

	public DepartmentVO getDutyDept() {
		return dutyDept;
	}

	public void setDutyDept(DepartmentVO dutyDept) {
		this.dutyDept = dutyDept;
	}


	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public CompanyAccountVO getParent() {
		return parent;
	}
	
	public void setParent(CompanyAccountVO parent) {
		this.parent = parent;
	}

	public boolean isLeaf() {
		return leaf;
	}

	@Override
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}
}
