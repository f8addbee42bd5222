/*
 * Carries a bill return record: when, by whom and from which department and company bills were
 * returned, the prefix and begin/end sequence range returned with a page count, and the company
 * registered as their receiver. Every field has a public constant holding its property name, and
 * accessors only get and set.
 */
package org.evlaren.financemanagement.billmanagement.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.sql.Date;

import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class FinanceBillReturnVO extends PGeneralVoucherVO{
	
	public static final String RETURNDATE = "returnDate";
	// 退库日期
	private Date returnDate;
	
	public Date getReturnDate() {
		return returnDate;
	}
	public void setReturnDate(Date returnDate) {
		this.returnDate = returnDate;
	}
	
	public static final String RETURNPERSON = "returnPerson";
	// 退库人
	private StaffVO returnPerson;
	
	public StaffVO getReturnPerson() {
		return returnPerson;
	}
	public void setReturnPerson(StaffVO returnPerson) {
		this.returnPerson = returnPerson;
	}
	
	public static final String RETURNDEPT = "returnDept";
	// 退库部门
	private DepartmentVO returnDept;
	
	public DepartmentVO getReturnDept() {
		return returnDept;
	}
	public void setReturnDept(DepartmentVO returnDept) {
		this.returnDept = returnDept;
	}
	
	public static final String RETURNCOMPANY = "returnCompany";
	// 退库机构
	private CompanyVO returnCompany;
	
	public CompanyVO getReturnCompany() {
		return returnCompany;
	}
	public void setReturnCompany(CompanyVO returnCompany) {
		this.returnCompany = returnCompany;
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
	private int beginSequenceNo;
	public int getBeginSequenceNo() {
		return beginSequenceNo;
	}
	public void setBeginSequenceNo(int beginSequenceNo) {
		this.beginSequenceNo = beginSequenceNo;
	}
	
	public static final String ENDSEQUENCENO = "endSequenceNo" ;
	// 结束序号
	private int endSequenceNo;
	public int getEndSequenceNo() {
		return endSequenceNo;
	}
	public void setEndSequenceNo(int endSequenceNo) {
		this.endSequenceNo = endSequenceNo;
	}
	
	public static final String PAGENUM = "pageNum" ;
	// 页数
	private int pageNum;
	
	public int getPageNum() {
		return pageNum;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	
	/**
	 * Separate from returnCompany, so one record can name both the company returning the bills and
	 * the company that received them.
	 */
	public static final String REGISTERCOMPANY = "registerCompany";
	// 领用机构
	private CompanyVO registerCompany;
	
	public CompanyVO getRegisterCompany() {
		return registerCompany;
	}
	public void setRegisterCompany(CompanyVO registerCompany) {
		this.registerCompany = registerCompany;
	}
	
	
	
	
	
	
	}
