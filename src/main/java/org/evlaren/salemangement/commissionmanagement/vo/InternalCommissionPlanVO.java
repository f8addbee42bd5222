/*
 * Describes an internal commission plan: its code and name, a validity window given as separate
 * begin and end year and month integers, the project, department, responsible staff member and
 * commission position it applies to, output decimal places, an assessment month count, a reach
 * rate and a payment mode string. Three rule collections (plan rules, leaping-point rules and
 * control-store conditions) live in the base voucher under string keys passed to getLine and
 * setLine, and the public constants beside them hold the same keys. Each scalar field also has a
 * constant carrying its own name.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

@SuppressWarnings("serial")
public class InternalCommissionPlanVO extends PHDVoucherVO {

	// 规则
	public static final String PLANRULE = "planRule";
	public Collection getPlanRule() {
		return super.getLine("planRule");
	}
	public void setPlanRule(Collection planRule) {
		this.setLine("planRule", planRule);
	}

	// 跳点规则
	public static final String LEAPINGPOINTRULE = "leapingPointRule";
	public Collection getLeapingPointRule() {
		return super.getLine("leapingPointRule");
	}
	public void setLeapingPointRule(Collection leapingPointRule) {
		this.setLine("leapingPointRule", leapingPointRule);
	}

	// 控规条件
	public static final String CONTROLSTORERULE = "controlStoreRule";
	public Collection getControlStoreRule() {
		return super.getLine("controlStoreRule");
	}
	public void setControlStoreRule(Collection controlStoreRule) {
		this.setLine("controlStoreRule", controlStoreRule);
	}
	

	// 代码
	public static final String CODE = "code";
	private String code;
	
	// 名称
	public static final String NAME = "name";
	private String name;
	
	// 有效期结束月份
	public static final String VALIDENDMONTH = "validEndMonth";
	/**
	 * The validity window is four plain ints with no range or ordering check, so a begin after the
	 * end, or a month outside 1 to 12, is stored as given.
	 */
	private int validEndMonth;
	
	// 有效期开始年次
	public static final String VALIDBEGINYEAR = "validBeginYear";
	private int validBeginYear;

	// 有效期开始月份
	public static final String VALIDBEGINMONTH = "validBeginMonth";
	private int validBeginMonth;

	// 有效期结束年次
	public static final String VALIDENDYEAR = "validEndYear";
	private int validEndYear;
	
	// 提成条件
	public static final String COMMISSIONCONDITION = "commissionCondition";
	/**
	 * Starts at -1 rather than Java's default 0, as commissionPosition below does, so an unset
	 * plan does not report code 0.
	 */
	private short commissionCondition = -1;
	
	// 项目
	public static final String PROJECT = "project";
	private ProjectVO project;
	
	// 部门
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;

	// 负责人
	public static final String GESTOR = "gestor";
	private StaffVO gestor;
	
	// 提成职位
	public static final String COMMISSIONPOSITION = "commissionPosition";
	private short commissionPosition = -1;
	
	// 小数位
	public static final String DECIMALPLACES = "decimalPlaces";
	/**
	 * Defaults to 0 and is only stored here; this class applies no rounding with it.
	 */
	private short decimalPlaces = 0;
	
	// 考核月数
	public static final String DEPARTMONTH = "departMonth";
	private int departMonth = 0;

	// 达成率
	public static final String REACHRATE = "reachRate";
	/**
	 * Starts at BigDecimal.ZERO, so a new plan returns zero rather than null until setReachRate is
	 * called; the setter stores null if given null.
	 */
	private BigDecimal reachRate = BigDecimal.ZERO;
	
	// 支付方式
	public static final String PAYMENTMODESTR = "paymentModeStr";
	private String paymentModeStr;
	
	
	
	public int getValidEndMonth() {
		return validEndMonth;
	}



	public void setValidEndMonth(int validEndMonth) {
		this.validEndMonth = validEndMonth;
	}



	public int getValidBeginYear() {
		return validBeginYear;
	}



	public void setValidBeginYear(int validBeginYear) {
		this.validBeginYear = validBeginYear;
	}



	public int getValidBeginMonth() {
		return validBeginMonth;
	}



	public void setValidBeginMonth(int validBeginMonth) {
		this.validBeginMonth = validBeginMonth;
	}



	public int getValidEndYear() {
		return validEndYear;
	}



	public void setValidEndYear(int validEndYear) {
		this.validEndYear = validEndYear;
	}



	public short getCommissionCondition() {
		return commissionCondition;
	}



	public void setCommissionCondition(short commissionCondition) {
		this.commissionCondition = commissionCondition;
	}



	@Override
	public ProjectVO getProject() {
		return project;
	}



	public void setProject(ProjectVO project) {
		this.project = project;
	}



	public DepartmentVO getDepartment() {
		return department;
	}



	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}



	/**
	 * Both gestor accessors override the base voucher, so reads and writes through the base type
	 * use this field; project works the same way for its getter only.
	 */
	@Override
	public StaffVO getGestor() {
		return gestor;
	}



	@Override
	public void setGestor(StaffVO gestor) {
		this.gestor = gestor;
	}



	public short getCommissionPosition() {
		return commissionPosition;
	}



	public void setCommissionPosition(short commissionPosition) {
		this.commissionPosition = commissionPosition;
	}



	public short getDecimalPlaces() {
		return decimalPlaces;
	}



	public void setDecimalPlaces(short decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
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

	public int getDepartMonth() {
		return departMonth;
	}

	public void setDepartMonth(int departMonth) {
		this.departMonth = departMonth;
	}

	public BigDecimal getReachRate() {
		return reachRate;
	}

	public void setReachRate(BigDecimal reachRate) {
		this.reachRate = reachRate;
	}

	public String getPaymentModeStr() {
		return paymentModeStr;
	}

	public void setPaymentModeStr(String paymentModeStr) {
		this.paymentModeStr = paymentModeStr;
	}

}
