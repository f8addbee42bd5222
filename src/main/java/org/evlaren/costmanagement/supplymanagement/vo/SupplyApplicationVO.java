/*
 * Holds the header of a supply application: the contract and its section, a name, the use, the
 * applicant, the applying department, and the application and entry dates. The request lines are
 * kept by the base voucher class under the key "supplyApplicationLine" and are read and replaced
 * through the two collection accessors. Each string constant equals the name of the field that
 * follows it, so the property can be referred to by name. The remaining accessors only store and
 * return values.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SupplyApplicationVO extends PHDVoucherVO {
	/**合同*/
	public static final String CONTRACT = "contract";
	private ContractVO contract;
	/**名称*/
	public static final String NAME = "name";
	private String name;
	
	/**合同标段*/
	public static final String CONTRACTPART = "contractPart";
	/**
	 * The contract section is typed as a provider directory entry, so callers set and read a
	 * ProviderDirectoryVO rather than a section object.
	 */
	private ProviderDirectoryVO contractPart;
	/**用途*/
	public static final String PARTUSED = "partUsed";
	private String partUsed;
	/**申请人*/
	public static final String APPLICANT = "applicant";
	private StaffVO applicant;
	/**申请部门*/
	public static final String APPLICATIONDIVISION = "applicationDivision";
	private DepartmentVO applicationDivision;
	/**申请日期*/
	public static final String APPLICATIONDATE = "applicationDate";
	/**
	 * Both dates use java.sql.Date, which carries a date without a time of day.
	 */
	private Date applicationDate;
	/**制单日期*/
	public static final String GESTORDATE = "gestorDate";
	private Date gestorDate;
	
	
	/**
	 * Reads the lines stored under "supplyApplicationLine"; the setter uses the same key, so both
	 * must change together.
	 */
	public Collection getSupplyApplicationLine(){
		return super.getLine("supplyApplicationLine");
	}
	
	public void setSupplyApplicationLine(Collection supplyApplicationLine){
		this.setLine("supplyApplicationLine", supplyApplicationLine);
	}


	public ContractVO getContract() {
		return contract;
	}


	public void setContract(ContractVO contract) {
		this.contract = contract;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public ProviderDirectoryVO getContractPart() {
		return contractPart;
	}


	public void setContractPart(ProviderDirectoryVO contractPart) {
		this.contractPart = contractPart;
	}


	public String getPartUsed() {
		return partUsed;
	}


	public void setPartUsed(String partUsed) {
		this.partUsed = partUsed;
	}


	public StaffVO getApplicant() {
		return applicant;
	}


	public void setApplicant(StaffVO applicant) {
		this.applicant = applicant;
	}


	public DepartmentVO getApplicationDivision() {
		return applicationDivision;
	}


	public void setApplicationDivision(DepartmentVO applicationDivision) {
		this.applicationDivision = applicationDivision;
	}


	public Date getApplicationDate() {
		return applicationDate;
	}


	public void setApplicationDate(Date applicationDate) {
		this.applicationDate = applicationDate;
	}


	public Date getGestorDate() {
		return gestorDate;
	}


	public void setGestorDate(Date gestorDate) {
		this.gestorDate = gestorDate;
	}	
}
