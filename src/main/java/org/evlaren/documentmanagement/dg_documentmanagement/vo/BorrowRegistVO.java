/*
 * Holds one borrow registration record: the borrow application it belongs to, who borrowed and who
 * handled it, and the borrow and return dates, each with its own remark. Every field has a public
 * constant whose value is that field's exact property name, and each accessor only reads or writes
 * its field with no checks. A new instance has every field null until a setter fills it.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.system.organization.vo.StaffVO;

/** 借阅登记 */
public class BorrowRegistVO extends GeneralBasicDataVO {
	
	/**
	 * Each constant's value must stay equal to the name of the field under it, so renaming a field
	 * means changing its constant too.
	 */
	public static final String BORROWAPP = "borrowApp";
	
	/**
	 * The application object and its key string below are stored separately; setting one never
	 * updates the other, so callers must keep them consistent.
	 */
	private BorrowAppVO borrowApp;

	public static final String BORROWAPPOID = "borrowAppOid";
	
	private String borrowAppOid;
	
	public static final String BORROWDATE = "borrowDate";
	
	private Date borrowDate;
	
	public static final String BORROWPEOPLE = "borrowPeople";
	
	private StaffVO borrowPeople;
	
	public static final String BORROWREMARK = "borrowRemark";
	
	private String borrowRemark;
	
	public static final String GESTOR = "gestor";
	
	private StaffVO gestor;
	
	public static final String RETURNDATE = "returnDate";
	
	/**
	 * Stays null until the return is recorded, independent of borrowDate.
	 */
	private Date returnDate;
	
	public static final String RETURNREMARK = "returnRemark";
	
	private String returnRemark;
	
	public String getBorrowAppOid() {
		return borrowAppOid;
	}

	public void setBorrowAppOid(String borrowAppOid) {
		this.borrowAppOid = borrowAppOid;
	}

	public BorrowAppVO getBorrowApp() {
		return borrowApp;
	}

	public void setBorrowApp(BorrowAppVO borrowApp) {
		this.borrowApp = borrowApp;
	}

	public Date getBorrowDate() {
		return borrowDate;
	}

	public void setBorrowDate(Date borrowDate) {
		this.borrowDate = borrowDate;
	}

	public StaffVO getBorrowPeople() {
		return borrowPeople;
	}

	public void setBorrowPeople(StaffVO borrowPeople) {
		this.borrowPeople = borrowPeople;
	}

	public String getBorrowRemark() {
		return borrowRemark;
	}

	public void setBorrowRemark(String borrowRemark) {
		this.borrowRemark = borrowRemark;
	}

	public StaffVO getGestor() {
		return gestor;
	}

	public void setGestor(StaffVO gestor) {
		this.gestor = gestor;
	}

	public Date getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(Date returnDate) {
		this.returnDate = returnDate;
	}

	public String getReturnRemark() {
		return returnRemark;
	}

	public void setReturnRemark(String returnRemark) {
		this.returnRemark = returnRemark;
	}

}
