/*
 * Carries the header of a join notice voucher: a project, a sale contract, start and end times, a
 * promise date, service mode, handling place, phone and department, document notes, a join status
 * and the actual join date, plus a collection of detail lines. Each public String constant equals
 * the name of the field declared just below it, which gives callers a fixed name for that
 * property. Scalar and reference fields are plain stored values. The detail lines are kept in the
 * line store inherited from HdVoucherVO rather than in a field of this class.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/** 
* <p>标题：入伙通知单VVO</p>
*/
    
@SuppressWarnings({ "unchecked", "serial" })
public class JoinNoticeVVO extends HdVoucherVO{

	public static final String JOINDOCUMENTS = "joinDocuments";
	private String joinDocuments;
	
	public String getJoinDocuments() {
		return joinDocuments;
	}

	public void setJoinDocuments(String joinDocuments) {
		this.joinDocuments = joinDocuments;
	}

	// Reads the detail lines from the inherited line store under the key "joinNoticeVLine". The
	// setter below writes under the same key, so the two must change together or lines written by
	// one won't be found by the other.
	public Collection getJoinNoticeVLine() {
		return super.getLine("joinNoticeVLine");
	}
	
	public void setJoinNoticeVLine(Collection joinNoticeVLine) {
		this.setLine("joinNoticeVLine", joinNoticeVLine);
	}
	
	public static final String PROJECT = "project";
	private ProjectVO project;
	
	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	// Start and end times are held as free-form Strings, unlike promiseDate and actualJoinDate,
	// which are java.sql.Date. No parsing or range check ties the start to the end.
	public static final String STARTTIME = "startTime";
	private String startTime;
	
	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public static final String ENDTIME = "endTime";
	private String endTime;
	
	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public static final String CONTRACT = "contract";
	private SaleContractVO contract;
	
	public SaleContractVO getContract() {
		return contract;
	}

	public void setContract(SaleContractVO contract) {
		this.contract = contract;
	}

	public static final String PROMISEDATE = "promiseDate";
	private Date promiseDate;
	
	public Date getPromiseDate() {
		return promiseDate;
	}

	public void setPromiseDate(Date promiseDate) {
		this.promiseDate = promiseDate;
	}

	public static final String SERVICEMODE = "serviceMode";
	private String serviceMode;
	
	public String getServiceMode() {
		return serviceMode;
	}

	public void setServiceMode(String serviceMode) {
		this.serviceMode = serviceMode;
	}

	public static final String PROCESSPLACE = "processPlace";
	private String processPlace;
	
	public String getProcessPlace() {
		return processPlace;
	}

	public void setProcessPlace(String processPlace) {
		this.processPlace = processPlace;
	}

	public static final String PROCESSTEL = "processTel";
	private String processTel;
	
	public String getProcessTel() {
		return processTel;
	}

	public void setProcessTel(String processTel) {
		this.processTel = processTel;
	}

	public static final String PROCESSDEPT = "processDept";
	private String processDept;
	
	public String getProcessDept() {
		return processDept;
	}

	public void setProcessDept(String processDept) {
		this.processDept = processDept;
	}

	// lackofDocuments is a String kept separately from joinDocuments, and no code here relates the
	// two.
	public static final String LACKOFDOCUMENTS = "lackofDocuments";
	private String lackofDocuments;
	
	public String getLackofDocuments() {
		return lackofDocuments;
	}

	public void setLackofDocuments(String lackofDocuments) {
		this.lackofDocuments = lackofDocuments;
	}

	public static final String JOINSTATUS = "joinStatus";
	// Starts at -1 instead of Java's default 0, so it reads -1 until setJoinStatus is called.
	private short joinStatus=-1;
	
	public short getJoinStatus() {
		return joinStatus;
	}

	public void setJoinStatus(short joinStatus) {
		this.joinStatus = joinStatus;
	}

	public static final String ACTUALJOINDATE = "actualJoinDate";
	private Date actualJoinDate;
	
	public Date getActualJoinDate() {
		return actualJoinDate;
	}

	public void setActualJoinDate(Date actualJoinDate) {
		this.actualJoinDate = actualJoinDate;
	}
}
