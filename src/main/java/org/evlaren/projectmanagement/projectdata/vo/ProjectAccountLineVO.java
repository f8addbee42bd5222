/*
 * Holds one line of a project account: code and name, accounting classification, plain and budget
 * warning and forbid ratios, control settings, and links to the owning ProjectAccountVO (parent),
 * the project, a budget item and other lines (subject, bugsetSubject). ProjectAccountVO exposes
 * its lines as a collection under the key projectAccountLine, and a line points back through
 * parent; the two links are set separately. Tree membership for ISimpleTreeVO comes from the leaf
 * and struId fields. The ICostSubject cost methods return null or ignore their argument, so no
 * cost figures are kept on this object.
 */
package org.evlaren.projectmanagement.projectdata.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * 工程项目标准科目构成
 */
public class ProjectAccountLineVO extends HdVoucherDetailVO implements ISimpleTreeVO, ICostSubject {

	/**
	 * 编号
	 */
	public static final String CODE = "code";
	/**
	 * 编号
	 */
	private String code;
	/**
	 * 会计分类
	 */
	public static final String ACCOUNTCLASSIFY = "accountClassify";
	/**
	 * 会计分类
	 */
	private AccountClassifyVO accountClassify;
	/**
	 * 名称
	 */
	public static final String NAME = "name";
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 预警比例
	 */
	public static final String PREWARNSCALE = "preWarnScale";
	/**
	 * 预警比例
	 */
	private int preWarnScale;
	/**
	 * 禁用比例
	 */
	public static final String FORBIDSCALE = "forbidScale";
	/**
	 * 禁用比例
	 */
	private int forbidScale;
	/**
	 * 预算数预警比例
	 */
	public static final String BUGSETWARNSCALE = "bugsetWarnScale";
	/**
	 * 预算数预警比例
	 */
	private int bugsetWarnScale;
	/**
	 * 预算数禁用比例
	 */
	public static final String BUGSETFORBIDSACLE = "bugsetForbidScale";
	/**
	 * 预算数禁用比例
	 */
	private int bugsetForbidScale;
	/**
	 * 数据处理方式
	 */
	public static final String CTRLTYPE = "ctrlType";
	/**
	 * 数据处理方式
	 */
	private short ctrlType = -1;
	/**
	 * 控制级别
	 */
	public static final String CTRLGRADE = "ctrlGrade";
	/**
	 * 控制级别
	 */
	private short ctrlGrade = -1;
	/**
	 * 控制标志
	 */
	public static final String CTRLLEVEL = "ctrlLevel";
	/**
	 * 控制标志
	 */
	private boolean ctrlLevel;
	/**
	 * 预算控制标志
	 */
	public static final String BUGSETCTRLLEVEL = "bugsetCtrlLevel";
	/**
	 * 预算控制标志
	 */
	private boolean bugsetCtrlLevel;
	/**
	 * 预算对应科目
	 */
	private ProjectAccountLineVO bugsetSubject;
	/**
	 * 计量单位
	 */
	public static final String UNIT = "unit";
	/**
	 * 计量单位
	 */
	private MeasureUnitVO unit;
	/**
	 * 对应部门
	 */
	public static final String HANDLERDEP = "handlerDep";
	/**
	 * 对应部门
	 */
	private DepartmentVO handlerDep;
	/**
	 * 结算标志
	 */
	public static final String ISENABLE = "isEnable";
	/**
	 * 结算标志
	 */
	private boolean isEnable;
	/**
	 * 科目类型
	 */
	public static final String SHARETYPEID = "shareTypeID";
	/**
	 * 科目类型
	 */
	private GroupAccountLineVO shareTypeID;
	/**
	 * 组织型项目科目
	 */
	public static final String ISGROUPACCT = "isGroupAcct";
	/**
	 * 组织型项目科目
	 */
	private boolean isGroupAcct;
	/**
	 * 责任部门
	 */
	public static final String DUTYDEPT = "dutyDept";
	/**
	 * 责任部门
	 */
	private DepartmentVO dutyDept;
	/**
	 * 所得税率
	 */
	public static final String INCOMETAX = "incomeTax";
	/**
	 * 所得税率
	 */
	private TaxsVO incomeTax;
	/**
	 * 分摊方式
	 */
	public static final String APPORTIONTYPE = "apportionType";
	/**
	 * 分摊方式
	 */
	private short apportionType = -1;
	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 末级标志
	 */
	public static final String LEAF = "leaf";
	/**
	 * 末级标志
	 */
	private boolean leaf;
	/**
	 * 结构化ID
	 */
	public static final String STRUID = "struId";
	/**
	 * 结构化ID
	 */
	private String struId;
	/**
	 * 工程项目账户
	 */
	private ProjectAccountVO parent;
	/**
	 * 所属项目
	 */
	private ProjectVO project;
	/**
	 * 预算项目
	 */
	public static final String BUDGETITEMS = "budgetItems";
	/**
	 * 预算项目
	 */
	private BudgetItemsVO budgetItems;
	/**
	 * 所属子集科目
	 */
	private ProjectAccountLineVO subject;

	/**
	 * 预算项目
	 * 
	 */
	public BudgetItemsVO getBudgetItems() {
		return this.budgetItems;
	}

	/**
	 * 预算项目
	 * 
	 */
	public void setBudgetItems(BudgetItemsVO budgetItems) {
		this.budgetItems = budgetItems;
	}

	/**
	 * 所属项目
	 * 
	 */
	public ProjectVO getProject() {
		// Returns the stored project, while getCostproject ignores this field and returns null.
		return this.project;
	}

	/**
	 * 所属项目
	 * 
	 */
	public void setProject(ProjectVO project) {
		this.project = project;
	}

	/**
	 * 所属子集科目
	 * 
	 */
	public ProjectAccountLineVO getSubject() {
		// This field is another line of the same type and is unrelated to getCostSubject, which
		// returns null whatever this field holds.
		return this.subject;
	}

	/**
	 * 所属子集科目
	 * 
	 */
	public void setSubject(ProjectAccountLineVO subject) {
		this.subject = subject;
	}

	/**
	 * 编号
	 * 
	 */
	public String getCode() {
		return this.code;
	}

	/**
	 * 编号
	 * 
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * 会计分类
	 * 
	 */
	public AccountClassifyVO getAccountClassify() {
		return this.accountClassify;
	}

	/**
	 * 会计分类
	 * 
	 */
	public void setAccountClassify(AccountClassifyVO accountClassify) {
		this.accountClassify = accountClassify;
	}

	/**
	 * 名称
	 * 
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * 名称
	 * 
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 预警比例
	 * 
	 */
	public int getPreWarnScale() {
		// Stored as an int with no range check; it is 0 until set, as are forbidScale,
		// bugsetWarnScale and bugsetForbidScale.
		return this.preWarnScale;
	}

	/**
	 * 预警比例
	 * 
	 */
	public void setPreWarnScale(int preWarnScale) {
		this.preWarnScale = preWarnScale;
	}

	/**
	 * 禁用比例
	 * 
	 */
	public int getForbidScale() {
		return this.forbidScale;
	}

	/**
	 * 禁用比例
	 * 
	 */
	public void setForbidScale(int forbidScale) {
		this.forbidScale = forbidScale;
	}

	/**
	 * 预算数预警比例
	 * 
	 */
	public int getBugsetWarnScale() {
		return this.bugsetWarnScale;
	}

	/**
	 * 预算数预警比例
	 * 
	 */
	public void setBugsetWarnScale(int bugsetWarnScale) {
		this.bugsetWarnScale = bugsetWarnScale;
	}

	/**
	 * 预算数禁用比例
	 * 
	 */
	public int getBugsetForbidScale() {
		return this.bugsetForbidScale;
	}

	/**
	 * 预算数禁用比例
	 * 
	 */
	public void setBugsetForbidScale(int bugsetForbidScale) {
		this.bugsetForbidScale = bugsetForbidScale;
	}

	/**
	 * 结算标志
	 * 
	 */
	public boolean isEnable() {
		// Reads the same isEnable field as isIsEnable. Under JavaBeans naming this pair exposes a
		// property called enable, while isIsEnable and setIsEnable expose isEnable, the name held
		// in the ISENABLE constant; both routes change one value.
		return this.isEnable;
	}

	/**
	 * 结算标志
	 * 
	 */
	public void setEnable(boolean isEnable) {
		// Writes the same field as setIsEnable, so a value set through either name is seen by both
		// getters.
		this.isEnable = isEnable;
	}

	/**
	 * 组织型项目科目
	 * 
	 */
	public boolean isGroupAcct() {
		// Reads the same field as isIsGroupAcct; under JavaBeans naming this pair is the property
		// groupAcct, while isIsGroupAcct and setIsGroupAcct form isGroupAcct, the name held in
		// ISGROUPACCT.
		return this.isGroupAcct;
	}

	/**
	 * 组织型项目科目
	 * 
	 */
	public void setGroupAcct(boolean isGroupAcct) {
		this.isGroupAcct = isGroupAcct;
	}

	/**
	 * 预算数禁用比例属性名
	 * 
	 */
	public static String getBugsetforbidsacle() {
		// Returns the same text as the BUGSETFORBIDSACLE constant, written as a literal rather
		// than a reference to it, so renaming the field means updating both.
		return "bugsetForbidScale";
	}

	/**
	 * 预算控制标志
	 * 
	 */
	public boolean isBugsetCtrlLevel() {
		return this.bugsetCtrlLevel;
	}

	/**
	 * 预算控制标志
	 * 
	 */
	public void setBugsetCtrlLevel(boolean bugsetCtrlLevel) {
		this.bugsetCtrlLevel = bugsetCtrlLevel;
	}

	/**
	 * 预算对应科目
	 * 
	 */
	public ProjectAccountLineVO getBugsetSubject() {
		return this.bugsetSubject;
	}

	/**
	 * 预算对应科目
	 * 
	 */
	public void setBugsetSubject(ProjectAccountLineVO bugsetSubject) {
		// Only stores the reference; setting it does not change subject or parent.
		this.bugsetSubject = bugsetSubject;
	}

	/**
	 * 计量单位
	 * 
	 */
	public MeasureUnitVO getUnit() {
		return this.unit;
	}

	/**
	 * 计量单位
	 * 
	 */
	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}

	/**
	 * 对应部门
	 * 
	 */
	public DepartmentVO getHandlerDep() {
		return this.handlerDep;
	}

	/**
	 * 对应部门
	 * 
	 */
	public void setHandlerDep(DepartmentVO handlerDep) {
		this.handlerDep = handlerDep;
	}

	/**
	 * 所属项目
	 * 
	 */
	public ProjectVO getCostproject() {
		// Always returns null and does not read the project field, so ICostSubject callers receive
		// no project from a line.
		return null;
	}

	/**
	 * 工程项目成本科目
	 * 
	 */
	public ProjectAccountLineVO getCostSubject() {
		// Always returns null; neither bugsetSubject nor subject is consulted.
		return null;
	}

	/**
	 * 成本金额
	 * 
	 */
	public BigDecimal getAmount() {
		// Always null; setAmount has an empty body, so an amount passed in is dropped and this
		// getter still returns null.
		return null;
	}

	/**
	 * 产品成本科目
	 * 
	 */
	public Collection<IProductSubject> getProductSubjectLines() {
		// Returns null rather than an empty collection, so code that iterates the result must
		// check for null first.
		return null;
	}

	/**
	 * 成本金额
	 * 
	 */
	public void setAmount(BigDecimal amount) {
	}

	/**
	 * 成本不含税金额
	 * 
	 */
	public BigDecimal getNoTaxAmount() {
		// Always null; setNoTaxAmount discards its argument the same way setAmount does.
		return null;
	}

	/**
	 * 成本不含税金额
	 * 
	 */
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
	}

	/**
	 * 数据处理方式
	 * 
	 */
	public short getCtrlType() {
		// The field starts at -1 rather than the short default 0, so a stored 0 can be told apart
		// from a value never set; ctrlGrade and apportionType use the same starting value.
		return this.ctrlType;
	}

	/**
	 * 数据处理方式
	 * 
	 */
	public void setCtrlType(short ctrlType) {
		this.ctrlType = ctrlType;
	}

	/**
	 * 控制级别
	 * 
	 */
	public short getCtrlGrade() {
		return this.ctrlGrade;
	}

	/**
	 * 控制级别
	 * 
	 */
	public void setCtrlGrade(short ctrlGrade) {
		this.ctrlGrade = ctrlGrade;
	}

	/**
	 * 控制标志
	 * 
	 */
	public boolean isCtrlLevel() {
		return this.ctrlLevel;
	}

	/**
	 * 控制标志
	 * 
	 */
	public void setCtrlLevel(boolean ctrlLevel) {
		this.ctrlLevel = ctrlLevel;
	}

	/**
	 * 结算标志
	 * 
	 */
	public boolean isIsEnable() {
		// JavaBeans-style getter for the property isEnable, paired with setIsEnable; it shares its
		// field with isEnable().
		return this.isEnable;
	}

	/**
	 * 结算标志
	 * 
	 */
	public void setIsEnable(boolean isEnable) {
		this.isEnable = isEnable;
	}

	/**
	 * 科目类型
	 * 
	 */
	public GroupAccountLineVO getShareTypeID() {
		return this.shareTypeID;
	}

	/**
	 * 科目类型
	 * 
	 */
	public void setShareTypeID(GroupAccountLineVO shareTypeID) {
		this.shareTypeID = shareTypeID;
	}

	/**
	 * 组织型项目科目
	 * 
	 */
	public boolean isIsGroupAcct() {
		// JavaBeans-style getter for the property isGroupAcct, paired with setIsGroupAcct; it
		// shares its field with isGroupAcct().
		return this.isGroupAcct;
	}

	/**
	 * 组织型项目科目
	 * 
	 */
	public void setIsGroupAcct(boolean isGroupAcct) {
		this.isGroupAcct = isGroupAcct;
	}

	/**
	 * 责任部门
	 * 
	 */
	public DepartmentVO getDutyDept() {
		return this.dutyDept;
	}

	/**
	 * 责任部门
	 * 
	 */
	public void setDutyDept(DepartmentVO dutyDept) {
		this.dutyDept = dutyDept;
	}

	/**
	 * 所得税率
	 * 
	 */
	public TaxsVO getIncomeTax() {
		return this.incomeTax;
	}

	/**
	 * 所得税率
	 * 
	 */
	public void setIncomeTax(TaxsVO incomeTax) {
		this.incomeTax = incomeTax;
	}

	/**
	 * 分摊方式
	 * 
	 */
	public short getApportionType() {
		// Returns -1 until setApportionType is called; no range of valid codes is checked here.
		return this.apportionType;
	}

	/**
	 * 分摊方式
	 * 
	 */
	public void setApportionType(short apportionType) {
		this.apportionType = apportionType;
	}

	/**
	 * 备注
	 * 
	 */
	public String getRemark() {
		return this.remark;
	}

	/**
	 * 备注
	 * 
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Leaf flag for ISimpleTreeVO; it is stored as given and is not derived from whether other
	 * lines refer to this one.
	 */
	@Override
	public boolean isLeaf() {
		return this.leaf;
	}

	@Override
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	/**
	 * Returned as stored; nothing here builds or checks the structured ID.
	 */
	@Override
	public String getStruId() {
		return this.struId;
	}

	public void setStruId(String struId) {
		this.struId = struId;
	}

	/**
	 * 工程项目账户
	 * 
	 */
	public ProjectAccountVO getParent() {
		return this.parent;
	}

	/**
	 * 工程项目账户
	 * 
	 */
	public void setParent(ProjectAccountVO parent) {
		// Only stores the reference; it does not add this line to the parent's projectAccountLine
		// collection.
		this.parent = parent;
	}
}
