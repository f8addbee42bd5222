/*
 * Records an application to receive bills: the receiver's date, person, department and company, a
 * numbering prefix, a begin/end sequence range with page count, and counters for sheets printed,
 * destroyed, returned, verified and still to be returned. beginSequenceNo, endSequenceNo and
 * pageNum start at -1, while the counters start at 0. usePerson is a raw Set, and getUsePersonName
 * turns it into one display string through CollectionUtils.
 */
package org.evlaren.financemanagement.billmanagement.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.sql.Date;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ReceiveBillApplyVO extends PGeneralVoucherVO{
	
	public static final String RECEIVEDATE = "receiveDate";
	// 领取日期
	private Date receiveDate;
	
	public Date getReceiveDate() {
		return receiveDate;
	}
	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}
	
	public static final String RECEIVEPERSON = "receivePerson";
	// 领取人
	private StaffVO receivePerson;
	
	public StaffVO getReceivePerson() {
		return receivePerson;
	}
	public void setReceivePerson(StaffVO receivePerson) {
		this.receivePerson = receivePerson;
	}
	
	public static final String RECEIVEDEPT = "receiveDept";
	// 领用部门
	private DepartmentVO receiveDept;
	
	public DepartmentVO getReceiveDept() {
		return receiveDept;
	}
	public void setReceiveDept(DepartmentVO receiveDept) {
		this.receiveDept = receiveDept;
	}
	
	public static final String RECEIVECOMPANY = "receiveCompany";
	// 领用机构
	private CompanyVO receiveCompany;
	
	public CompanyVO getReceiveCompany() {
		return receiveCompany;
	}
	public void setReceiveCompany(CompanyVO receiveCompany) {
		this.receiveCompany = receiveCompany;
	}
	
	public static final String PREFIXOFSEQUENCENO = "prefixOfSequenceNo" ;
	// 单据前缀
	private String prefixOfSequenceNo ;
	
	public String getPrefixOfSequenceNo() {
		return prefixOfSequenceNo;
	}
	public void setPrefixOfSequenceNo(String prefixOfSequenceNo) {
		this.prefixOfSequenceNo = prefixOfSequenceNo;
	}
	
	public static final String BEGINSEQUENCENO = "beginSequenceNo" ;
	// 开始序号
	private int beginSequenceNo = -1;
	public int getBeginSequenceNo() {
		return beginSequenceNo;
	}
	public void setBeginSequenceNo(int beginSequenceNo) {
		this.beginSequenceNo = beginSequenceNo;
	}
	
	public static final String ENDSEQUENCENO = "endSequenceNo" ;
	// 结束序号
	private int endSequenceNo = -1;
	public int getEndSequenceNo() {
		return endSequenceNo;
	}
	public void setEndSequenceNo(int endSequenceNo) {
		this.endSequenceNo = endSequenceNo;
	}
	
	public static final String PAGENUM = "pageNum" ;
	// 申请页数
	private int pageNum = -1;
	
	public int getPageNum() {
		return pageNum;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	
	/**
	 * 已开票张数
	 */
	private int printNum;
	
	/**
	 * 已作废张数
	 */
	private int destroyNum;

	/**
	 * 剩余应返回的张数
	 */
	private int surpluNum;
	
	/**
	 * 已返回张数
	 */
	private int callbackNum;

	/**
	 * 已核销张数
	 */
	private int verifyNum;

	/**
	 * The five counters have no name constants and no initializers, so each starts at 0.
	 */
	public int getPrintNum() {
		return printNum;
	}
	public void setPrintNum(int printNum) {
		this.printNum = printNum;
	}
	public int getDestroyNum() {
		return destroyNum;
	}
	public void setDestroyNum(int destroyNum) {
		this.destroyNum = destroyNum;
	}
	/**
	 * Returned as stored. No method here derives it from printNum, destroyNum or callbackNum, so
	 * code that updates those must set this as well.
	 */
	public int getSurpluNum() {
		return surpluNum;
	}
	public void setSurpluNum(int surpluNum) {
		this.surpluNum = surpluNum;
	}
	
	public int getCallbackNum() {
		return callbackNum;
	}
	public void setCallbackNum(int callbackNum) {
		this.callbackNum = callbackNum;
	}
	public int getVerifyNum() {
		return verifyNum;
	}
	public void setVerifyNum(int verifyNum) {
		this.verifyNum = verifyNum;
	}
	
	public static final String USEPERSON = "usePerson" ;
	/**
	 * A raw Set, so element types are not checked at compile time. getUsePersonName relies on each
	 * element having a name property.
	 */
	private Set usePerson;
	
	public Set getUsePerson() {
		return usePerson;
	}
	public void setUsePerson(Set usePerson) {
		this.usePerson = usePerson;
	}
	
	/**
	 * A null set gives null rather than an empty string. A non-null set, even an empty one, goes
	 * to CollectionUtils.toString with the property "name", which decides the separator and the
	 * output for no elements.
	 */
	public String getUsePersonName(){
		if (getUsePerson() != null) {
			return CollectionUtils.toString(getUsePerson(), "name");
		}
		return null;
	}
	
	
	
	}
