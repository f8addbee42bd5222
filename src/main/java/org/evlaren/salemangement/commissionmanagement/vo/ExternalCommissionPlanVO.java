/*
 * Holds one external commission plan as a voucher header: its code and name, a validity window
 * kept as four separate year and month integers, and the channel, project, department and manager
 * it applies to. It also holds three child rule collections. These are not fields here: each
 * collection is stored in and fetched from the PHDVoucherVO base under a string key.
 * ExternalPlanRuleVO and ExternalLeapingPointRuleVO point back to this class through their parent
 * field. Each public String constant holds the name of the field declared just after it.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ExternalCommissionPlanVO extends PHDVoucherVO {
	/** 编码 */
	public static final String CODE="code";

	public static final String NAME="name";

	private String code;
	
	private String name;
	/** 有效开始月 */
	public static final String VALIDBEGINMONTH="validBeginMonth";

	/**
	 * The validity window is split across four ints that default to 0. No code here checks that
	 * the begin year and month come before the end ones, or that a month lies in any range.
	 */
	private int validBeginMonth;
	/** 有效结束年 */
	public static final String VALIDENDYEAR="validEndYear";
	
	private int validEndYear;
	/** 有效开始年 */
	public static final String VALIDBEGINYEAR="validBeginYear";

	private int validBeginYear;
	/** 有效结束月 */
	public static final String VALIDENDMONTH="validEndMonth";

	private int validEndMonth;
	/** 销售渠道 */
	public static final String SALECHANNEL="saleChannel";

	private SaleChannelVO saleChannel;
	/** 计算条件 */
	public static final String COMMISSIONCONDITION="commissionCondition";

	/**
	 * This coded short starts at -1 rather than the 0 a short field would default to, so a plan
	 * that never had it set still carries -1.
	 */
	private short commissionCondition = -1;
	/** 项目 */
	public static final String PROJECT="project";

	private ProjectVO project;
	/** 所属部门 */
	public static final String DEPARTMENT="department";

	private DepartmentVO department;
	/** 	经理 */
	public static final String GESTOR="gestor";

	private StaffVO gestor;
	/** 佣金持有人 */
	public static final String COMMISSIONPOSITION="commissionPosition";

	private short commissionPosition = -1;
	/** 小数位数 */
	public static final String DECIMALPLACES="decimalPlaces";

	/**
	 * Starts at 0, and nothing here bounds it.
	 */
	private short decimalPlaces = 0;

	/**
	 * Reads the child collection kept by the base class under the key externalPlanRule. The key
	 * must match the one the setter below passes to setLine, or the two stop seeing each other's
	 * data.
	 */
	public Collection getExternalPlanRule() {
		return super.getLine("externalPlanRule");
	}
	public void setExternalPlanRule(Collection externalPlanRule){
		setLine("externalPlanRule",externalPlanRule);
	}
	public Collection getExternalLeapingPointRule() {
		return super.getLine("externalLeapingPointRule");
	}
	public void setExternalLeapingPointRule(Collection externalLeapingPointRule){
		setLine("externalLeapingPointRule",externalLeapingPointRule);
	}
	public Collection getExCommControlStoreRule() {
		return super.getLine("exCommControlStoreRule");
	}
	public void setExCommControlStoreRule(Collection exCommControlStoreRule){
		setLine("exCommControlStoreRule",exCommControlStoreRule);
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
	public int getValidBeginYear() {
		return validBeginYear;
	}
	public void setValidBeginYear(int validBeginYear) {
		this.validBeginYear = validBeginYear;
	}
	public int getValidEndMonth() {
		return validEndMonth;
	}
	public void setValidEndMonth(int validEndMonth) {
		this.validEndMonth = validEndMonth;
	}
	public SaleChannelVO getSaleChannel() {
		return saleChannel;
	}
	public void setSaleChannel(SaleChannelVO saleChannel) {
		this.saleChannel = saleChannel;
	}
	public short getCommissionCondition() {
		return commissionCondition;
	}
	public void setCommissionCondition(short commissionCondition) {
		this.commissionCondition = commissionCondition;
	}
	/**
	 * Overrides the base accessor, so base-class code that calls getProject gets this class's own
	 * field.
	 */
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
	 * Both gestor accessors override the base ones and keep the value in this class's own field.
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
}
