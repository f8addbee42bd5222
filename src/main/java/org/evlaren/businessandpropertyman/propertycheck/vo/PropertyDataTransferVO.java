/*
 * Holds one fixed-asset transfer voucher: date, transferring company, department and person,
 * receiving department and person, a whole-transfer flag and the linked development process. Its
 * attachment lines live in the inherited voucher under "propertyDataTransferLine", a key that
 * appears in both line accessors and in getAttachmentProperty and must stay identical in all
 * three. Every header field except developProcess has a String constant equal to its property
 * name.
 */
package org.evlaren.businessandpropertyman.propertycheck.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 固定资产移交
 * 
 */
public class PropertyDataTransferVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO {
	
	// 开发流程
	private ProjectDevelopProcessVO developProcess;
	
	/*
	 * 返回资产移交附件行VO集合
	 */
	public Collection getPropertyDataTransferLine() {
		// Delegates to the inherited getLine with this voucher's own line key.
		return super.getLine("propertyDataTransferLine");
	}

	/*
	 * 设置资产移交附件行VO集合
	 */
	public void setPropertyDataTransferLine(Collection propertyDataTransferLine) {
		// Stores the collection through the inherited setLine under the same key.
		setLine("propertyDataTransferLine", propertyDataTransferLine);
	}

	/*
	 * 移交日期
	 */

	public static final String TRANSFERDATE = "transferDate";
	private Date transferDate;
	
	public Date getTransferDate() {
        return transferDate;
    }
	
    public void setTransferDate(Date transferDate) {
        this.transferDate = transferDate;
    }

	/*
	 * 整体移交
	 */

	public static final String WHOLECHECK = "wholeCheck";
	/**
	 * Uses the same name and constant value as the flag in PropertyCheckVO, though here it marks a
	 * whole transfer; it defaults to false.
	 */
	private boolean wholeCheck;
	
	public boolean isWholeCheck() {
        return wholeCheck;
    }
	
    public void setWholeCheck(boolean wholeCheck) {
        this.wholeCheck = wholeCheck;
    }

	/*
	 * 移交公司
	 */

	public static final String TRANSFERCOM = "transferCom";
	/**
	 * Only the transferring side has a company; the receiving side is recorded as a department and
	 * a person.
	 */
	private CompanyVO transferCom;
	
	public CompanyVO getTransferCom() {
        return transferCom;
    }
	
    public void setTransferCom(CompanyVO transferCom) {
        this.transferCom = transferCom;
    }

	/*
	 * 移交部门
	 */

	public static final String TRANSFERDEPT = "transferDept";
	private DepartmentVO transferDept;
	
	public DepartmentVO getTransferDept() {
        return transferDept;
    }

    public void setTransferDept(DepartmentVO transferDept) {
        this.transferDept = transferDept;
    }

	/*
	 * 移交人
	 */

	public static final String TRANSFERPERSON = "transferPerson";
	private StaffVO transferPerson;
	
	public StaffVO getTransferPerson() {
        return transferPerson;
    }

    public void setTransferPerson(StaffVO transferPerson) {
        this.transferPerson = transferPerson;
    }

	/*
	 * 接收部门
	 */

	public static final String RECEIVEDEPT = "receiveDept";
	private DepartmentVO receiveDept;
	
	public DepartmentVO getReceiveDept() {
        return receiveDept;
    }
	
    public void setReceiveDept(DepartmentVO receiveDept) {
        this.receiveDept = receiveDept;
    }

	/*
	 * 接收人
	 */

	public static final String RECEIVEPERSON = "receivePerson";
	private StaffVO receivePerson;
	
	public StaffVO getReceivePerson() {
        return receivePerson;
    }
	
    public void setReceivePerson(StaffVO receivePerson) {
        this.receivePerson = receivePerson;
    }

	public String getAttachmentProperty() {

		// Must equal the key in getPropertyDataTransferLine and setPropertyDataTransferLine.
		return "propertyDataTransferLine";
	}

	/**
	 * Accessors for the field declared at the top of the class; unlike the other fields, it has no
	 * property-name constant.
	 */
	public ProjectDevelopProcessVO getDevelopProcess() {
        return developProcess;
    }
	
    public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
        this.developProcess = developProcess;
    }
}
