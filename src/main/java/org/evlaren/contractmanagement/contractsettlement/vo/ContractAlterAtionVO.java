/*
 * Detail record of one contract change voucher inside a progress settlement, with a back-reference
 * to its ContractProgressSettlementVO. It holds the linked change voucher, its number and date,
 * the change type and effect, the design discipline, the applicant and the responsible department.
 * It also holds the original, calculated, applied and confirmed amounts and the settlement date.
 * Every field is plain storage and no amount is checked against another.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.contractmanagement.basedata.vo.ProfessionalVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectdata.vo.AlterationTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 合同变更签证 vo
 * 
 */
public class ContractAlterAtionVO extends HdVoucherDetailVO {
	/**
	 * Each constant holds the property name of the field beneath it, so its string must match the
	 * field and accessor names exactly.
	 */
	public static final String ALTERNAME = "alterName";
	/**
	 * Holds the whole change voucher object rather than a name string.
	 */
	private ContractAlterationVVO alterName;// 合同变更名称

	public static final String ALTERVOUCHERID = "alterVoucherId";
	/**
	 * Stored on its own and not read from alterName here, so the two can disagree.
	 */
	private String alterVoucherId;// 变更签证单号

	public static final String ALTERVOUCHERDATE = "alterVoucherDate";
	/**
	 * Uses java.sql.Date, which is not interchangeable with java.util.Date without conversion.
	 */
	private Date alterVoucherDate;// 签证日期

	public static final String ALTERTYPE = "alterType";
	private AlterationTypeVO alterType;// 变更类型

	public static final String ALTERATIONEFFECT = "alterationEffect";
	/**
	 * A primitive short that starts at -1 and can never be null; getAlterationEffect returns -1
	 * until a setter runs.
	 */
	private short alterationEffect = -1;// 变更效果

	public static final String PROFESSIONAL = "professional";
	private ProfessionalVO professional;// 设计专业

	public static final String ALTERSTIONCALCULATEAMOUNT = "alterstionCalculateAmount";
	/**
	 * The constant repeats the field's spelling as it stands; renaming either breaks lookups by
	 * this name.
	 */
	private BigDecimal alterstionCalculateAmount;// 变更核算金额

	public static final String APPLYMAN = "applyMan";
	private StaffVO applyMan;// 申请人

	public static final String DUTYDEPARTMENT = "dutyDepartment";
	private DepartmentVO dutyDepartment;// 责任部门

	public static final String ORIGINALAMOUNT = "originalAmount";
	/**
	 * This amount and the applied and confirmed amounts are independent BigDecimals, and any may
	 * be null.
	 */
	private BigDecimal originalAmount;// 变更原合同金额

	public static final String APPLYAMOUNT = "applyAmount";
	private BigDecimal applyAmount;// 申请金额

	public static final String CONFIRMAMOUNT = "confirmAmount";
	private BigDecimal confirmAmount;// 确认金额

	public static final String SETTLEMENTDATE = "settlementDate";
	private Date settlementDate;// 结算日期

	/**
	 * Owning settlement; setParent does not add this record to the parent.
	 */
	private ContractProgressSettlementVO parent;

	/**
	 * 变更名称
	 * 
	 * @return
	 */
	public ContractAlterationVVO getAlterName() {
		return alterName;
	}

	public void setAlterName(ContractAlterationVVO alterName) {
		this.alterName = alterName;
	}

	/**
	 * 变更签证单号
	 * 
	 * @return
	 */
	public String getAlterVoucherId() {
		return alterVoucherId;
	}

	public void setAlterVoucherId(String alterVoucherId) {
		this.alterVoucherId = alterVoucherId;
	}

	/**
	 * 签证日期
	 * 
	 * @return
	 */
	public Date getAlterVoucherDate() {
		return alterVoucherDate;
	}

	public void setAlterVoucherDate(Date alterVoucherDate) {
		this.alterVoucherDate = alterVoucherDate;
	}

	/**
	 * 变更类型
	 * 
	 * @return
	 */
	public AlterationTypeVO getAlterType() {
		return alterType;
	}

	public void setAlterType(AlterationTypeVO alterType) {
		this.alterType = alterType;
	}

	/**
	 * 变更影响
	 * 
	 * @return
	 */
	public short getAlterationEffect() {
		return alterationEffect;
	}

	public void setAlterationEffect(short alterationEffect) {
		this.alterationEffect = alterationEffect;
	}

	/**
	 * 设计专业
	 * 
	 * @return
	 */
	public ProfessionalVO getProfessional() {
		return professional;
	}

	public void setProfessional(ProfessionalVO professional) {
		this.professional = professional;
	}

	/**
	 * 变更核算金额
	 * 
	 * @return
	 */
	public BigDecimal getAlterstionCalculateAmount() {
		return alterstionCalculateAmount;
	}

	public void setAlterstionCalculateAmount(
			BigDecimal alterstionCalculateAmount) {
		this.alterstionCalculateAmount = alterstionCalculateAmount;
	}

	/**
	 * 申请人
	 * 
	 * @return
	 */
	public StaffVO getApplyMan() {
		return applyMan;
	}

	public void setApplyMan(StaffVO applyMan) {
		this.applyMan = applyMan;
	}

	/**
	 * 责任部门
	 * 
	 * @return
	 */
	public DepartmentVO getDutyDepartment() {
		return dutyDepartment;
	}

	public void setDutyDepartment(DepartmentVO dutyDepartment) {
		this.dutyDepartment = dutyDepartment;
	}

	/**
	 * 变更原合同金额
	 * 
	 * @return
	 */
	public BigDecimal getOriginalAmount() {
		return originalAmount;
	}

	public void setOriginalAmount(BigDecimal originalAmount) {
		this.originalAmount = originalAmount;
	}

	/**
	 * 结算日期
	 * 
	 * @return
	 */
	public Date getSettlementDate() {
		return settlementDate;
	}

	public void setSettlementDate(Date settlementDate) {
		this.settlementDate = settlementDate;
	}

	/**
	 * 申请金额
	 * 
	 * @return
	 */
	public BigDecimal getApplyAmount() {
		return applyAmount;
	}

	public void setApplyAmount(BigDecimal applyAmount) {
		this.applyAmount = applyAmount;
	}

	/**
	 * 确认金额
	 * 
	 * @return
	 */
	public BigDecimal getConfirmAmount() {
		return confirmAmount;
	}

	public void setConfirmAmount(BigDecimal confirmAmount) {
		this.confirmAmount = confirmAmount;
	}

	/**
	 * 主表
	 * 
	 * @return
	 */
	public ContractProgressSettlementVO getParent() {
		return parent;
	}

	public void setParent(ContractProgressSettlementVO parent) {
		this.parent = parent;
	}

}
