/*
 * Holds one material and equipment sample entry application voucher as plain data. Fields record
 * whether a recheck applies, the check result, the checking staff member and department,
 * participants as free text, two provider references, two contract references, an engineering
 * breakdown item, control and development processes, and a storage date and amount. Two child
 * collections, the attachment lines and the template details, sit in the inherited line store
 * under string keys rather than in fields. Each public String constant spells the name of the
 * field after it.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 
 * 材料设备样板进场申请单
 *
 */
public class StuffTempletInVO extends PVoucherWithAttachmentVO
		implements
			IRelatedProcessVO {

	/**
	 * Stored under the key "stuffTempletInLine", the same string getAttachmentProperty returns;
	 * changing one without the other separates the attachments from this collection.
	 */
	public Collection getStuffTempletInLine() {
		return super.getLine("stuffTempletInLine");
	}

	public void setStuffTempletInLine(Collection stuffTempletInLine) {
		setLine("stuffTempletInLine", stuffTempletInLine);
	}

	public final static String RECHECK = "recheck";
	/**
	 * A primitive boolean, so it reads false until set; it has no unset state of the kind
	 * checkResult gets from its -1 start.
	 */
	private boolean recheck; // 是否复检

	public boolean isRecheck() {
		return recheck;
	}

	public void setRecheck(boolean recheck) {
		this.recheck = recheck;
	}

	public final static String ENGINEERING = "engineering";
	private EngineeringDecomposeVO engineering; // 手册

	public EngineeringDecomposeVO getEngineering() {
		return engineering;
	}

	public void setEngineering(EngineeringDecomposeVO engineering) {
		this.engineering = engineering;
	}

	public final static String CHECKRESULT = "checkResult";
	/**
	 * Starts at -1 rather than Java's default 0, which keeps a never-set result distinct from one
	 * set to 0.
	 */
	private short checkResult = -1; // 检验结果

	public short getCheckResult() {
		return checkResult;
	}

	public void setCheckResult(short checkResult) {
		this.checkResult = checkResult;
	}

	public final static String CHECKPERSON = "checkPerson";
	private StaffVO checkPerson; // 申请人

	public StaffVO getCheckPerson() {
		return checkPerson;
	}

	public void setCheckPerson(StaffVO checkPerson) {
		this.checkPerson = checkPerson;
	}

	public final static String CHECKDEPARTMENT = "checkDepartment";
	private DepartmentVO checkDepartment; // 所在部门

	public DepartmentVO getCheckDepartment() {
		return checkDepartment;
	}

	public void setCheckDepartment(DepartmentVO checkDepartment) {
		this.checkDepartment = checkDepartment;
	}

	public final static String PARTICIPANT = "participant";
	private String participant; // 检验(复检)人员

	public String getParticipant() {
		return participant;
	}

	public void setParticipant(String participant) {
		this.participant = participant;
	}

	public final static String SUPPLIER = "supplier";
	/**
	 * Supplier and contractor both hold ProviderDirectoryVO references, but they are separate
	 * fields, and setting one does not fill the other.
	 */
	private ProviderDirectoryVO supplier; // 供应商

	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}

	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	public final static String CONTRACTB = "contractB";
	/**
	 * One of two ContractVO references on this voucher, the other being compactID; each is set on
	 * its own.
	 */
	private ContractVO contractB; // 合同B编号

	public ContractVO getContractB() {
		return contractB;
	}

	public void setContractB(ContractVO contractB) {
		this.contractB = contractB;
	}

	public final static String CONTRACTOR = "contractor";
	private ProviderDirectoryVO contractor; // B分包商

	public ProviderDirectoryVO getContractor() {
		return contractor;
	}

	public void setContractor(ProviderDirectoryVO contractor) {
		this.contractor = contractor;
	}

	public final static String CONTROLPROCESS = "controlProcess";
	private ControlProcessVO controlProcess;

	public ControlProcessVO getControlProcess() {
		return controlProcess;
	}

	public void setControlProcess(ControlProcessVO controlProcess) {
		this.controlProcess = controlProcess;
	}

	public final static String DEVELOPPROCESS = "developProcess";
	private ProjectDevelopProcessVO developProcess;

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	public final static String STORAGEDATE = "storageDate";
	private Date storageDate;

	public Date getStorageDate() {
		return storageDate;
	}

	public void setStorageDate(Date storageDate) {
		this.storageDate = storageDate;
	}

	public final static String COMPACTID = "compactID";
	private ContractVO compactID;

	public ContractVO getCompactID() {
		return compactID;
	}

	public void setCompactID(ContractVO compactID) {
		this.compactID = compactID;
	}

	public final static String STORAGEAMT = "storageAMT";
	/**
	 * A BigDecimal, so null means no amount was set, unlike the short and boolean fields, which
	 * always hold a value.
	 */
	private BigDecimal storageAMT;

	public BigDecimal getStorageAMT() {
		return storageAMT;
	}

	public void setStorageAMT(BigDecimal storageAMT) {
		this.storageAMT = storageAMT;
	}

	/**
	 * Kept under the key "stuffTemplateDetail", apart from the attachment lines; the raw
	 * Collection does not fix its element type.
	 */
	public Collection getStuffTemplateDetail() {
		return super.getLine("stuffTemplateDetail");
	}

	public void setStuffTemplateDetail(Collection stuffTemplateDetail) {
		setLine("stuffTemplateDetail", stuffTemplateDetail);
	}

	/**
	 * Returns the key of the line collection read by getStuffTempletInLine, tying the attachment
	 * property to that collection.
	 */
	public String getAttachmentProperty() {
		return "stuffTempletInLine";
	}
}
