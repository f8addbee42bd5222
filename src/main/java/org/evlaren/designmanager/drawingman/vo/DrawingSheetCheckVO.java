/*
 * Header value object for a drawing-sheet check meeting. It holds the name, check and deal dates,
 * place, responsible staff and department, outside attendees as text and remarks, plus links to a
 * technical disclosure, a project development process and a design unit. Child rows are not kept
 * in fields: they live in the base voucher's keyed line storage, reached through getLine and
 * setLine under "drawingSheetCheckLine" and "attendPersons". getAttachmentProperty names
 * "drawingSheetCheckLine", so attachments and check lines share one collection. Each public String
 * constant repeats its field's property name for string-keyed access.
 */
package org.evlaren.designmanager.drawingman.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class DrawingSheetCheckVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO{

	public static final String TECHDISCLOSURE="techDisclosure";
	/**
	 * Link to the related technical disclosure, held as the whole TechnicalDisclosureVO object
	 * rather than a key.
	 */
	private TechnicalDisclosureVO techDisclosure;
	public static final String CHECKNAME="checkName";
	//查为会议名称
	private String checkName;
	public static final String CHECKDATE="checkDate";
	/**
	 * java.sql.Date holds only the day, as dealDate does.
	 */
	private java.sql.Date checkDate;
	public static final String RESPERSON="resPerson";
	private StaffVO resPerson;
	public static final String RESDEPT="resDept";
	private DepartmentVO resDept;
	public static final String MEETINGPLACE="meetingPlace";
	private String meetingPlace;
	public static final String OUTPERSON="outPerson";
	/**
	 * Outside attendees are free text, unlike the staff-linked rows kept under the attendPersons
	 * line.
	 */
	private String outPerson;
	public static final String DEALDATE="dealDate";
	private java.sql.Date dealDate;
	public static final String SHEETCHECKREMARK="sheetCheckRemark";
	private String sheetCheckRemark;
	/**
	 * Reads from the base voucher's line storage under this key, which must match the setter and
	 * getAttachmentProperty or written rows will not be found.
	 */
	public Collection getDrawingSheetCheckLine() {
		return super.getLine("drawingSheetCheckLine");
	}
	public void setDrawingSheetCheckLine(Collection drawingSheetCheckLine) {
		setLine("drawingSheetCheckLine",drawingSheetCheckLine);
	}
	
	public Collection getAttendPersons() {
		return super.getLine("attendPersons");
	}
	/**
	 * The key literal must match getAttendPersons; a mismatch would store rows that the getter
	 * never returns.
	 */
	public void setAttendPersons(Collection attendPersons) {
		setLine("attendPersons",attendPersons);
	}
	public TechnicalDisclosureVO getTechDisclosure() {
		return techDisclosure;
	}
	public void setTechDisclosure(TechnicalDisclosureVO techDisclosure) {
		this.techDisclosure = techDisclosure;
	}
	public String getCheckName() {
		return checkName;
	}
	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}
	public java.sql.Date getCheckDate() {
		return checkDate;
	}
	public void setCheckDate(java.sql.Date checkDate) {
		this.checkDate = checkDate;
	}
	public StaffVO getResPerson() {
		return resPerson;
	}
	public void setResPerson(StaffVO resPerson) {
		this.resPerson = resPerson;
	}
	public DepartmentVO getResDept() {
		return resDept;
	}
	public void setResDept(DepartmentVO resDept) {
		this.resDept = resDept;
	}
	public String getMeetingPlace() {
		return meetingPlace;
	}
	public void setMeetingPlace(String meetingPlace) {
		this.meetingPlace = meetingPlace;
	}
	public String getOutPerson() {
		return outPerson;
	}
	public void setOutPerson(String outPerson) {
		this.outPerson = outPerson;
	}
	public java.sql.Date getDealDate() {
		return dealDate;
	}
	public void setDealDate(java.sql.Date dealDate) {
		this.dealDate = dealDate;
	}
	public String getSheetCheckRemark() {
		return sheetCheckRemark;
	}
	public void setSheetCheckRemark(String sheetCheckRemark) {
		this.sheetCheckRemark = sheetCheckRemark;
	}
	
	/**
	 * 获取附件属性名称
	 */
	public String getAttachmentProperty() {
		// Names the same line as getDrawingSheetCheckLine, so attachments are kept in that
		// collection.
		return "drawingSheetCheckLine";
	}

	/**
	 * 扩展属性-工程项目开发过程
	 */
	private ProjectDevelopProcessVO developProcess;

	/**
	 * 获取 工程项目开发过程
	 * @return
	 */
	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}
	/**
	 * 设置工程项目开发过程
	 * @param developProcess
	 */
	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}
	/**
	 * 设计单位
	 */
	public static final String DESIGNUNIT="designUnit";
	/**
	 * The design unit is an entry from the provider directory rather than free text.
	 */
	private ProviderDirectoryVO designUnit;
	public ProviderDirectoryVO getDesignUnit() {
		return designUnit;
	}
	public void setDesignUnit(ProviderDirectoryVO designUnit) {
		this.designUnit = designUnit;
	}

}
