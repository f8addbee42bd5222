/*
 * Holds one settlement record as a header voucher built on PHDVoucherVO. Its detail lines live in
 * the superclass under a string key, and every header value is a private field behind a plain
 * getter and setter. Besides its own settlement fields (settlement date, handler, department,
 * amount), it links to a ContractVO and a SupplierContractAlterationVVO. It also repeats many
 * properties that the alteration voucher declares as well, such as type, alteration sum and
 * amount, applicant and dates. No method here derives, validates or synchronises anything, so a
 * repeated value changes only when its own setter is called.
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

public class SupplierContractASettlementVO extends PHDVoucherVO {
	
	/**
	 * Returns whatever the superclass stores under the key supplierContractASettlementLine. The
	 * raw Collection carries no element type, so callers must cast each element themselves.
	 */
	public Collection getSupplierContractASettlementLine() {
		return super.getLine("supplierContractASettlementLine");
	}

	/**
	 * Stores the collection under the same literal key the getter reads. The two strings must
	 * change together, or lines set here become unreachable through the getter.
	 */
	public void setSupplierContractASettlementLine(
			Collection supplierContractASettlementLine) {
		super.setLine("supplierContractASettlementLine",
				supplierContractASettlementLine);
	}

	/**
	 * Each public String constant in this class holds exactly the name of the field declared after
	 * it. That name is also the JavaBeans property name of the field's getter and setter, so
	 * renaming a field without its constant makes the two disagree.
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
	
	public static final String CONTRACTALTERATION = "contractAlteration";
	//合同单变更签发
	private SupplierContractAlterationVVO contractAlteration;
	public SupplierContractAlterationVVO getContractAlteration() {
		return contractAlteration;
	}
	public void setContractAlteration(SupplierContractAlterationVVO contractAlteration) {
		this.contractAlteration = contractAlteration;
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
	
	public static final String ALTERSTIONAMOUNT = "alterstionAmount";
	//变更金额($)
	private BigDecimal alterstionAmount;
	public BigDecimal getAlterstionAmount() {
		return alterstionAmount;
	}
	public void setAlterstionAmount(BigDecimal alterstionAmount) {
		this.alterstionAmount = alterstionAmount;
	}
	
	public static final String ALTERATIONNAME = "alterationName";
	//变更名称
	private BigDecimal alterationName;
	public BigDecimal getAlterationName() {
		return alterationName;
	}
	public void setAlterationName(BigDecimal alterationName) {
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
	
	public static final String APPLYDATE = "applyDate";
	//申请日期
	private Date applyDate;
	public Date getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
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
	
	public static final String ORIGINALAMOUNT = "originalAmount";
	//原建筑面积(㎡)
	private BigDecimal originalAmount;
	public BigDecimal getOriginalAmount() {
		return originalAmount;
	}
	public void setOriginalAmount(BigDecimal originalAmount) {
		this.originalAmount = originalAmount;
	}
	
	public static final String DUTYTEL = "dutyTel";
	//负责人联系方式
	private String dutyTel;
	public String getDutyTel() {
		return dutyTel;
	}
	public void setDutyTel(String dutyTel) {
		this.dutyTel = dutyTel;
	}
    
	public static final String SETTLEMENTMAN = "settlementMan";
	//结算经办
	private SupplierStaffVO settlementMan;
	public SupplierStaffVO getSettlementMan() {
		return settlementMan;
	}
	public void setSettlementMan(SupplierStaffVO settlementMan) {
		this.settlementMan = settlementMan;
	}
	
	public static final String SETTLEMENTDEPARTMENT = "settlementDepartment";
	//结算部门
	private DepartmentVO settlementDepartment;
	public DepartmentVO getSettlementDepartment() {
		return settlementDepartment;
	}
	public void setSettlementDepartment(DepartmentVO settlementDepartment) {
		this.settlementDepartment = settlementDepartment;
	}
	
	public static final String ALTERATIONVOUCHERID = "alterationVoucherID";
	//变更单号
	private String alterationVoucherID;
	public String getAlterationVoucherID() {
		return alterationVoucherID;
	}
	public void setAlterationVoucherID(String alterationVoucherID) {
		this.alterationVoucherID = alterationVoucherID;
	}
	
	public static final String ALTERSTIONREMARK = "alterstionRemark";
 	//变更备注
	private String alterstionRemark;
	public String getAlterstionRemark() {
		return alterstionRemark;
	}
	public void setAlterstionRemark(String alterstionRemark) {
		this.alterstionRemark = alterstionRemark;
	}
	
	public static final String SETTLEMENTAMOUNT = "settlementAmount";
	//结算金额
	private BigDecimal settlementAmount;
	public BigDecimal getSettlementAmount() {
		return settlementAmount;
	}
	public void setSettlementAmount(BigDecimal settlementAmount) {
		this.settlementAmount = settlementAmount;
	}
	
	
	
}
