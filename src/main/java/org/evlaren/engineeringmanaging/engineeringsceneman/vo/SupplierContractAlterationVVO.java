/*
 * Represents a contract alteration voucher header on PHDVoucherVO. Its lines sit in the superclass
 * under one string key, and their class, SupplierContractAlterationVLineVO, points back to this
 * header. Header values such as the contract, alteration type, sums and amounts, applicant,
 * department, dates and a settlement flag are private fields with plain accessors.
 * SupplierContractASettlementVO refers to one of these and declares many of the same properties,
 * but no code here passes values to it. Setters store what they receive with no checks.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.basedata.vo.ProfessionalVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.projectmanagement.projectdata.vo.AlterationTypeVO;
import org.evlaren.salemangement.channelmanagement.vo.SupplierStaffVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class SupplierContractAlterationVVO extends PHDVoucherVO {

	/**
	 * Reads the raw Collection that the superclass stores under supplierContractAlterationVLine.
	 * Its elements are untyped and must be cast.
	 */
	public Collection getSupplierContractAlterationVLine() {
		return super.getLine("supplierContractAlterationVLine");
	}

	/**
	 * Uses the same key as the getter. Nothing in this class sets each line's parent, so that
	 * back-reference has to be assigned separately.
	 */
	public void setSupplierContractAlterationVLine(
			Collection supplierContractAlterationVLine) {
		super.setLine("supplierContractAlterationVLine",
				supplierContractAlterationVLine);
	}

	/**
	 * As in the other vouchers, each String constant equals the following field's name, which is
	 * also its JavaBeans property name.
	 */
	public static final String CONTRACT = "contract";
	//合同
	private ContractVO contract;
	public ContractVO getContract() {
		return contract;
	}
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}
	
	public static final String ALTERSTIONSUM = "alterstionSum";
	//变更合计($)
	private BigDecimal alterstionSum;
	public BigDecimal getAlterstionSum() {
		return alterstionSum;
	}
	public void setAlterstionSum(BigDecimal alterstionSum) {
		this.alterstionSum = alterstionSum;
	}
	
	public static final String CONTRACTMONEY = "contractMoney";
	//合同金额($)
	private BigDecimal contractMoney;
	public BigDecimal getContractMoney() {
		return contractMoney;
	}
	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}
	
	public static final String ALTERSTIONAMOUNT = "alterstionAmount";
	//变更金额($)
	private BigDecimal alterstionAmount;
	public BigDecimal getAlterstionAmount() {
		return alterstionAmount;
	}
	public void setAlterstionAmount(BigDecimal alterstionAmount) {
		this.alterstionAmount = alterstionAmount;
	}
	
	public static final String ORIGINALAMOUNT = "originalAmount";
	//原建筑面积(㎡)
	private BigDecimal originalAmount;
	public BigDecimal getOriginalAmount() {
		return originalAmount;
	}
	public void setOriginalAmount(BigDecimal originalAmount) {
		this.originalAmount = originalAmount;
	}
	
	public static final String ALTERATIONNAME = "alterationName";
	//变更名称
	private String alterationName;
	public String getAlterationName() {
		return alterationName;
	}
	public void setAlterationName(String alterationName) {
		this.alterationName = alterationName;
	}
	
	public static final String PROFESSIONAL = "professional";
	//专业
	private ProfessionalVO professional;
	public ProfessionalVO getProfessional() {
		return professional;
	}
	public void setProfessional(ProfessionalVO professional) {
		this.professional = professional;
	}
	
	public static final String SETTLEMENTDATE  = "settlementDate";
	//结算日期
	private Date    settlementDate;
	public Date getSettlementDate() {
		return settlementDate;
	}
	public void setSettlementDate(Date settlementDate) {
		this.settlementDate = settlementDate;
	}
	
	public static final String TYPE = "type";
	//变更类型
	private AlterationTypeVO type;
	public AlterationTypeVO getType() {
		return type;
	}
	public void setType(AlterationTypeVO type) {
		this.type = type;
	}
	
	public static final String APPLYMAN = "applyMan";
	//申请人
	private SupplierStaffVO applyMan;
	public SupplierStaffVO getApplyMan() {
		return applyMan;
	}
	public void setApplyMan(SupplierStaffVO applyMan) {
		this.applyMan = applyMan;
	}
	
	public static final String DUTYDEPARTMENT = "dutyDepartment";
	//负责部门
	private DepartmentVO dutyDepartment;
	public DepartmentVO getDutyDepartment() {
		return dutyDepartment;
	}
	public void setDutyDepartment(DepartmentVO dutyDepartment) {
		this.dutyDepartment = dutyDepartment;
	}
	
	public static final String PRESENTER = "presenter";
	//负责人 
	private String presenter;
	public String getPresenter() {
		return presenter;
	}
	public void setPresenter(String presenter) {
		this.presenter = presenter;
	}
	
	public static final String NEEDSETTLEMENT = "needSettlement";
	//需要结算
	private boolean needSettlement;
	public boolean isNeedSettlement() {
		return needSettlement;
	}
	public void setNeedSettlement(boolean needSettlement) {
		this.needSettlement = needSettlement;
	}

	 public static final String APPLYDATE = "applyDate";
	 //申请日期
	private Date applyDate;
	public Date getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}
	
	public static final String DUTYTEL  = "dutyTel";
	//联系方式
	private String dutyTel;
	public String getDutyTel() {
		return dutyTel;
	}
	public void setDutyTel(String dutyTel) {
		this.dutyTel = dutyTel;
	}
	
	public static final String VALIDDATE  = "validDate";
	//有效期 
	private Date validDate;
	public Date getValidDate() {
		return validDate;
	}
	public void setValidDate(Date validDate) {
		this.validDate = validDate;
	}

}
