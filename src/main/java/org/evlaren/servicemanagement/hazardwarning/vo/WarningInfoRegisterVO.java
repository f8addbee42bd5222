/*
 * Value object for one hazard warning entry: company, warning type, a sudden-event flag,
 * information source, handling department and date, explanation and handling opinion. Each field
 * has a public String constant that holds its property name, so callers can refer to it by name.
 * Attachment lines are not a field here. They live in the superclass line store under the key
 * warningInfoRegisterLine, which getAttachmentProperty and WarningInfoRegisterMain also use, so
 * these strings must stay the same.
 */
package org.evlaren.servicemanagement.hazardwarning.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.servicemanagement.basedata.vo.WarningTypeVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class WarningInfoRegisterVO extends PVoucherWithAttachmentVO {

	/**
	 * Reads from the superclass line store under the warningInfoRegisterLine key instead of
	 * holding its own collection.
	 */
	public Collection getWarningInfoRegisterLine() {
		return super.getLine("warningInfoRegisterLine");
	}

	public void setWarningInfoRegisterLine(Collection warningInfoRegisterLine) {
		setLine("warningInfoRegisterLine", warningInfoRegisterLine);
	}

	/** 分公司 */
	public final static String COMPANY = "company";
	private CompanyVO company;

	/** 预警类型 */
	public final static String WARNINGTYPE = "warningType";
	private WarningTypeVO warningType;

	/** 是否突发事件 */
	public final static String ISPRORUPTIONEVENT = "isproruptionEvent";
	/**
	 * Primitive boolean, so a value never set reads as false, not null.
	 */
	private boolean isproruptionEvent;

	/** 信息来源 */
	public final static String INFOSOURCE = "infoSource";
	private String infoSource;

	/** 处理部门 */
	public final static String HANDLEDEPARTMENT = "handleDepartment";
	private DepartmentVO handleDepartment;

	
	/** 处理日期 */
	public final static String HANDLEDATE = "handleDate";
	/**
	 * A java.sql.Date, so it carries a calendar date and not a time of day.
	 */
	private Date handleDate;
	public Date getHandleDate() {
		return handleDate;
	}

	public void setHandleDate(Date handleDate) {
		this.handleDate = handleDate;
	}

	/** 预警说明 */
	public final static String WARNINGEXPLAIN = "warningExplain";
	private String warningExplain;

	/** 处理意见 */
	public final static String DISPOSEIDEA = "disposeIdea";
	private String disposeIdea;

	/**
	 * Overrides the superclass accessors so the company is kept in this class's own field.
	 */
	@Override
	public CompanyVO getCompany() {
		return company;
	}

	@Override
	public void setCompany(CompanyVO company) {
		this.company = company;
	}

	public WarningTypeVO getWarningType() {
		return warningType;
	}

	public void setWarningType(WarningTypeVO warningType) {
		this.warningType = warningType;
	}

	public boolean isIsproruptionEvent() {
		return isproruptionEvent;
	}

	public void setIsproruptionEvent(boolean isproruptionEvent) {
		this.isproruptionEvent = isproruptionEvent;
	}

	public String getInfoSource() {
		return infoSource;
	}

	public void setInfoSource(String infoSource) {
		this.infoSource = infoSource;
	}

	public DepartmentVO getHandleDepartment() {
		return handleDepartment;
	}

	public void setHandleDepartment(DepartmentVO handleDepartment) {
		this.handleDepartment = handleDepartment;
	}

	public String getWarningExplain() {
		return warningExplain;
	}

	public void setWarningExplain(String warningExplain) {
		this.warningExplain = warningExplain;
	}

	public String getDisposeIdea() {
		return disposeIdea;
	}

	public void setDisposeIdea(String disposeIdea) {
		this.disposeIdea = disposeIdea;
	}

	/**
	 * Must match the key the line accessors use, so attachments go into the same collection.
	 */
	public String getAttachmentProperty() {
		return "warningInfoRegisterLine";
	}
}
