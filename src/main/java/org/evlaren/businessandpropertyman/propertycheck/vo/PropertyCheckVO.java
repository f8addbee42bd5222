/*
 * Holds one asset-check voucher: header fields such as check date, department, person, supplier,
 * result and check target, plus a collection of attachment lines. The lines are not a field here;
 * the inherited voucher keeps them under the key "propertyCheckLine", which getAttachmentProperty
 * also returns, so the line accessors and that method must use the same key. Each header field has
 * a public String constant equal to its property name. The two short codes start at -1, the
 * boolean at false and the object fields at null.
 */
package org.evlaren.businessandpropertyman.propertycheck.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.businessandpropertyman.basedata.vo.CheckedResonTypeVO;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 资产盘点
 * 
 */
public class PropertyCheckVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO {
	
	/*
	 * 返回资产盘点附件行VO集合
	 */
	public Collection getPropertyCheckLine() {
		// Delegates to the inherited getLine with the same key that getAttachmentProperty returns;
		// renaming the key in one place but not the other makes them name different line
		// collections.
		return super.getLine("propertyCheckLine");
	}

	/*
	 * 设置资产盘点附件行VO集合
	 */
	public void setPropertyCheckLine(Collection propertyCheckLine) {
		// Stores the collection through the inherited setLine under that same key.
		setLine("propertyCheckLine",
				propertyCheckLine);
	}

	/*
	 * 盘点日期
	 */

	public static final String CHECKDATE = "checkDate";
	/**
	 * java.sql.Date is the SQL DATE type, so only the day is meant, not a time of day.
	 */
	private Date checkDate;
	
	public Date getCheckDate() {
        return checkDate;
    }
	
    public void setCheckDate(Date checkDate) {
        this.checkDate = checkDate;
    }

	/*
	 * 开发流程
	 */

	public static final String DEVELOPPROCESS = "developProcess";
	private ProjectDevelopProcessVO developProcess;
	
	public ProjectDevelopProcessVO getDevelopProcess() {
        return developProcess;
    }
	
    public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
        this.developProcess = developProcess;
    }

	/*
	 * 整体盘点
	 */

	public static final String WHOLECHECK = "wholeCheck";
	private boolean wholeCheck;
	
	public boolean isWholeCheck() {
        return wholeCheck;
    }
	
    public void setWholeCheck(boolean wholeCheck) {
        this.wholeCheck = wholeCheck;
    }

	/*
	 * 盘点类型，-1 表示未设置
	 */

	public static final String CHECKTYPE = "checkType";
	/**
	 * Starts at -1 rather than Java's default 0, so code that tests for an unset type must compare
	 * against -1, since 0 would be a value set explicitly.
	 */
	private short checkType = -1;
	
	public short getCheckType() {
        return checkType;
    }
	
    public void setCheckType(short checkType) {
        this.checkType = checkType;
    }

	/*
	 * 盘点部门
	 */

	public static final String CHECKDEPT = "checkDept";
	private DepartmentVO checkDept;
	
	public DepartmentVO getCheckDept() {
        return checkDept;
    }

    public void setCheckDept(DepartmentVO checkDept) {
        this.checkDept = checkDept;
    }

	/*
	 * 盘点人员
	 */
	
	public static final String CHECKPERSON = "checkPerson";
	private StaffVO checkPerson;
	
	public StaffVO getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(StaffVO checkPerson) {
        this.checkPerson = checkPerson;
    }

	/*
	 * 盘点对象
	 */

	public static final String CHECKTARGET = "checkTarget";
	private String checkTarget;
	
	public String getCheckTarget() {
        return checkTarget;
    }

    public void setCheckTarget(String checkTarget) {
        this.checkTarget = checkTarget;
    }

	/*
	 * 盘点参与人员
	 */

	public static final String CHECKATTEND = "checkAttend";
	private String checkAttend;
	
	public String getCheckAttend() {
        return checkAttend;
    }

    public void setCheckAttend(String checkAttend) {
        this.checkAttend = checkAttend;
    }

	/*
	 * 供应商
	 */
	
	public static final String SUPPLIER = "supplier";
	private ProviderDirectoryVO supplier;
	
	public ProviderDirectoryVO getSupplier() {
        return supplier;
    }
	
    public void setSupplier(ProviderDirectoryVO supplier) {
        this.supplier = supplier;
    }

	/*
	 * 盘点结果，-1 表示未设置
	 */

	public static final String CHECKRESULT = "checkResult";
	/**
	 * Uses the same -1 convention as checkType; the setter does no range check, so any short is
	 * kept as given.
	 */
	private short checkResult = -1;
	
	public short getCheckResult() {
        return checkResult;
    }
	
    public void setCheckResult(short checkResult) {
        this.checkResult = checkResult;
    }

	public static final String CHECKEDRESONTYPE = "checkedResonType";
	/**
	 * Holds a CheckedResonTypeVO reference and stays null until set.
	 */
	private CheckedResonTypeVO checkedResonType;
	
	public CheckedResonTypeVO getCheckedResonType() {
        return checkedResonType;
    }

    public void setCheckedResonType(CheckedResonTypeVO checkedResonType) {
        this.checkedResonType = checkedResonType;
    }

	/*
	 * 整改期限
	 */

	public static final String RECTIFYDEADLINE = "rectifyDeadline";
	/**
	 * Kept as free text rather than a Date, so no date format is enforced here.
	 */
	private String rectifyDeadline;
	
	public String getRectifyDeadline() {
        return rectifyDeadline;
    }
	
    public void setRectifyDeadline(String rectifyDeadline) {
        this.rectifyDeadline = rectifyDeadline;
    }

	/*
	 * 重新盘点日期
	 */

	public static final String RECHECKDATE = "reCheckDate";
	/**
	 * Uses the same java.sql.Date type as checkDate; nothing here requires it to fall after
	 * checkDate.
	 */
	private Date reCheckDate;
	
	public Date getReCheckDate() {
        return reCheckDate;
    }
	
    public void setReCheckDate(Date reCheckDate) {
        this.reCheckDate = reCheckDate;
    }

	public String getAttachmentProperty() {

		// Must equal the key used by the two line accessors above.
		return "propertyCheckLine";
	}
}
