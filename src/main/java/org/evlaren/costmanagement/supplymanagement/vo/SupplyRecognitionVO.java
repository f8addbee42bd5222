/*
 * Holds the header of a main-contract recognition voucher for materials and equipment: the
 * contract, its name and its party A, where the material is used, and who applied, when and from
 * which department. Detail rows live in the base voucher's named line map and are read and written
 * through one getter and setter pair. Every other member is a plain field accessor.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * @描述：物资-设备报主合认定值对象
 *
 */
@SuppressWarnings("serial")
public class SupplyRecognitionVO extends PHDVoucherVO {

	/**
     * 合同编号
     */
    public static final String CONTRACT = "contract";
    /**
     * The whole contract object; name and contractPart are kept as separate fields and are not
     * filled from it.
     */
    private ContractVO contract;
    
    /**
     * 合同名称
     */
    public static final String NAME = "name";
    private String  name;
    /**
     * 主合甲方-建设单位
     */
    public static final String CONTRACTPART = "contractPart";
    /**
     * Typed as ProviderDirectoryVO, so the construction unit comes from the provider directory.
     */
    private ProviderDirectoryVO contractPart; 
    
    /**
     * 使用部位
     */
    public static final String PARTUSED= "partUsed";
    private String partUsed;
    /**
     * 申请人
     */
    public static final String APPLICANT = "applicant";
    private StaffVO applicant;
    /**
     * 申请日期
     */
    public static final String APPLICATIONDATE = "applicationDate";
    /**
     * java.sql.Date, so the application date holds no time of day.
     */
    private java.sql.Date applicationDate;
    /**
     * 申请部门
     */
    public static final String APPLICATIONDIVISION = "applicationDivision";
    private DepartmentVO applicationDivision;
   
    
    /**
     * Stored under the key "supplyRecognitionLine"; its rows are SupplyRecognitionLineVO objects,
     * which point back to this voucher through their parent field, though nothing here enforces
     * the element type.
     */
    public  Collection getSupplyRecognitionLine() {
		return super.getLine("supplyRecognitionLine");
	}
	public void setSupplyRecognitionLine(Collection supplyRecognitionLine) {
		setLine("supplyRecognitionLine", supplyRecognitionLine);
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
	public java.sql.Date getApplicationDate() {
		return applicationDate;
	}
	public void setApplicationDate(java.sql.Date applicationDate) {
		this.applicationDate = applicationDate;
	}
	public DepartmentVO getApplicationDivision() {
		return applicationDivision;
	}
	public void setApplicationDivision(DepartmentVO applicationDivision) {
		this.applicationDivision = applicationDivision;
	}
	
    
}
