/*
 * A scheme (planning) voucher with attachments. Its header links a control process, a single
 * engineering item, a contract, a subcontractor, a responsible staff member and a responsible
 * department. Its lines are kept by the base class under the key "schemeManagerLine".
 * getAttachmentProperty returns that same string, so the line accessors and the attachment
 * property name one collection.
 */
package org.evlaren.engineeringmanaging.qualitymanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 方案管理(策划单)
 */
public class SchemeManagerVO extends PVoucherWithAttachmentVO {
	/**
	 * Lines live under "schemeManagerLine", the same key getAttachmentProperty returns.
	 */
	public Collection getSchemeManagerLine() {
		// The class keeps no field of its own for the lines; they live only in the base class's
		// line storage under this key.
		return super.getLine("schemeManagerLine");
	}

	public void setSchemeManagerLine(Collection schemeManagerLine) {
		this.setLine("schemeManagerLine", schemeManagerLine);
	}

	// 控制过程
	public static final String CONTROLPROCESS = "controlProcess";
	private ControlProcessVO controlProcess;

	// 单体工程
	public static final String ENGINEERING = "engineering";
	private EngineeringDecomposeVO engineering;

	// 方案日期(生效日期)
	public static final String SCHEMEDATE = "schemeDate";
	/**
	 * The setter takes a java.sql.Date, so a java.util.Date has to be converted before it is
	 * passed in.
	 */
	private Date schemeDate;

	// 合同
	public static final String CONTRACT = "contract";
	/**
	 * contract and partB are independent references; nothing here checks that the subcontractor
	 * belongs to the chosen contract.
	 */
	private ContractVO contract;

	// 分包商
	public static final String PARTB = "partB";
	private ProviderDirectoryVO partB;

	// 责任人
	public static final String RESPONSIBLEPERSON = "responsiblePerson";
	/**
	 * responsiblePerson and responsibleDepartment are set separately; the department is not
	 * derived from the person.
	 */
	private StaffVO responsiblePerson;

	// 责任部门
	public static final String RESPONSIBLEDEPARTMENT = "responsibleDepartment";
	private DepartmentVO responsibleDepartment;

	public ControlProcessVO getControlProcess() {
		return controlProcess;
	}

	public void setControlProcess(ControlProcessVO controlProcess) {
		this.controlProcess = controlProcess;
	}

	public EngineeringDecomposeVO getEngineering() {
		return engineering;
	}

	public void setEngineering(EngineeringDecomposeVO engineering) {
		this.engineering = engineering;
	}

	public Date getSchemeDate() {
		return schemeDate;
	}

	public void setSchemeDate(Date schemeDate) {
		this.schemeDate = schemeDate;
	}

	public ContractVO getContract() {
		return contract;
	}

	public void setContract(ContractVO contract) {
		this.contract = contract;
	}

	public ProviderDirectoryVO getPartB() {
		return partB;
	}

	public void setPartB(ProviderDirectoryVO partB) {
		this.partB = partB;
	}

	public StaffVO getResponsiblePerson() {
		return responsiblePerson;
	}

	public void setResponsiblePerson(StaffVO responsiblePerson) {
		this.responsiblePerson = responsiblePerson;
	}

	public DepartmentVO getResponsibleDepartment() {
		return responsibleDepartment;
	}

	public void setResponsibleDepartment(DepartmentVO responsibleDepartment) {
		this.responsibleDepartment = responsibleDepartment;
	}

	/**
	 * Overrides the base class's attachment property. Changing this string without also changing
	 * getSchemeManagerLine and setSchemeManagerLine would point them at different line
	 * collections.
	 */
	@Override
	public String getAttachmentProperty() {
		return "schemeManagerLine";
	}
}
