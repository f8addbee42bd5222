package org.evlaren.crm.service.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.sale.vo.SaleContractVO;

/**
 * Join notice header for a sale contract. It carries dates, place and contact details, and a
 * status. Its detail lines are stored in the base class under "joinNoticeVLine".
 */
public class JoinNoticeVVO extends PHDVoucherVO {

	public static final String STARTTIME = "startTime";
	/**
	 * java.sql.Date, as for every date field in these classes.
	 */
	private Date startTime;

	public static final String ENDTIME = "endTime";
	private Date endTime;

	public static final String CONTRACT = "contract";
	private SaleContractVO contract;

	public static final String PROMISEDATE = "promiseDate";
	private Date promiseDate;

	public static final String SERVICEMODE = "serviceMode";
	private String serviceMode;

	public static final String PROCESSPLACE = "processPlace";
	private String processPlace;

	public static final String PROCESSTEL = "processTel";
	private String processTel;

	public static final String JOINDOCUMENTS = "joinDocuments";
	private String joinDocuments;

	public static final String PROCESSDEPT = "processDept";
	private String processDept;

	/**
	 * The constant spells "lackofDocuments" with a lower-case "of", matching the field and
	 * accessor names.
	 */
	public static final String LACKOFDOCUMENTS = "lackofDocuments";
	private String lackofDocuments;

	public static final String JOINSTATUS = "joinStatus";
	/**
	 * Starts at -1, the same default that the mortgage and right headers use for their status.
	 */
	private short joinStatus = -1;

	public static final String ACTUALJOINDATE = "actualJoinDate";
	private Date actualJoinDate;

	/**
	 * @return the joinNoticeVLine
	 */
	public Collection getJoinNoticeVLine() {
		// This key must equal the one in setJoinNoticeVLine, or stored lines are not read back.
		return super.getLine("joinNoticeVLine");
	}

	/**
	 * @param joinNoticeVLine
	 *            the joinNoticeVLine to set
	 */
	public void setJoinNoticeVLine(Collection joinNoticeVLine) {
		setLine("joinNoticeVLine", joinNoticeVLine);
	}

	/**
	 * @return the startTime
	 */
	public Date getStartTime() {
		return startTime;
	}

	/**
	 * @param startTime
	 *            the startTime to set
	 */
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return the endTime
	 */
	public Date getEndTime() {
		return endTime;
	}

	/**
	 * @param endTime
	 *            the endTime to set
	 */
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	/**
	 * @return the contract
	 */
	public SaleContractVO getContract() {
		return contract;
	}

	/**
	 * @param contract
	 *            the contract to set
	 */
	public void setContract(SaleContractVO contract) {
		this.contract = contract;
	}

	/**
	 * @return the promiseDate
	 */
	public Date getPromiseDate() {
		return promiseDate;
	}

	/**
	 * @param promiseDate
	 *            the promiseDate to set
	 */
	public void setPromiseDate(Date promiseDate) {
		this.promiseDate = promiseDate;
	}

	/**
	 * @return the serviceMode
	 */
	public String getServiceMode() {
		return serviceMode;
	}

	/**
	 * @param serviceMode
	 *            the serviceMode to set
	 */
	public void setServiceMode(String serviceMode) {
		this.serviceMode = serviceMode;
	}

	/**
	 * @return the processPlace
	 */
	public String getProcessPlace() {
		return processPlace;
	}

	/**
	 * @param processPlace
	 *            the processPlace to set
	 */
	public void setProcessPlace(String processPlace) {
		this.processPlace = processPlace;
	}

	/**
	 * @return the processTel
	 */
	public String getProcessTel() {
		return processTel;
	}

	/**
	 * @param processTel
	 *            the processTel to set
	 */
	public void setProcessTel(String processTel) {
		this.processTel = processTel;
	}

	/**
	 * @return the joinDocuments
	 */
	public String getJoinDocuments() {
		return joinDocuments;
	}

	/**
	 * @param joinDocuments
	 *            the joinDocuments to set
	 */
	public void setJoinDocuments(String joinDocuments) {
		this.joinDocuments = joinDocuments;
	}

	/**
	 * @return the processDept
	 */
	public String getProcessDept() {
		return processDept;
	}

	/**
	 * @param processDept
	 *            the processDept to set
	 */
	public void setProcessDept(String processDept) {
		this.processDept = processDept;
	}

	/**
	 * @return the lackofDocuments
	 */
	public String getLackofDocuments() {
		return lackofDocuments;
	}

	/**
	 * @param lackofDocuments
	 *            the lackofDocuments to set
	 */
	public void setLackofDocuments(String lackofDocuments) {
		this.lackofDocuments = lackofDocuments;
	}

	/**
	 * @return the joinStatus
	 */
	public short getJoinStatus() {
		return joinStatus;
	}

	/**
	 * @param joinStatus
	 *            the joinStatus to set
	 */
	public void setJoinStatus(short joinStatus) {
		this.joinStatus = joinStatus;
	}

	/**
	 * @return the actualJoinDate
	 */
	public Date getActualJoinDate() {
		return actualJoinDate;
	}

	/**
	 * @param actualJoinDate
	 *            the actualJoinDate to set
	 */
	public void setActualJoinDate(Date actualJoinDate) {
		this.actualJoinDate = actualJoinDate;
	}

}
