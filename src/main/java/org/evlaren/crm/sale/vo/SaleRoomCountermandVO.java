/*
 * Countermand voucher that holds the handling staff, department, date and customer name as fields.
 * Its room lines and attachments are kept in the base voucher's named line store.
 * getAttachmentProperty returns the same key the attachment accessors use, so the attachment
 * property name and the stored collection match.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SaleRoomCountermandVO extends PHDVoucherVO {
	

	
	/**
	 * Room lines are stored under saleRoomCountermandLine, and the getter and setter must keep the
	 * same key.
	 */
	public Collection getSaleRoomCountermandLine() {
		return super.getLine("saleRoomCountermandLine");
	}

	public void setSaleRoomCountermandLine(Collection saleRoomCountermandLine) {
		this.setLine("saleRoomCountermandLine", saleRoomCountermandLine);
	}
	
	
	
	
	public Collection getSaleRoomCountermandAnnex(){
		return super.getLine("saleRoomCountermandAnnex");
	}	

	public void setSaleRoomCountermandAnnex(Collection saleRoomCountermandAnnex){
		this.setLine("saleRoomCountermandAnnex", saleRoomCountermandAnnex);
	}	
	
	/**
	 * 退定经办人
	 */
	public static final String COUNTERMANDMAN = "countermandMan";
	private StaffVO countermandMan;

	public StaffVO getCountermandMan() {
		return this.countermandMan;
	}

	public void setCountermandMan(StaffVO countermandMan) {
		this.countermandMan = countermandMan;
	}

	
	/**
	 * 退定经办部门
	 */
	public static final String COUNTERMANDDEPARTMENT = "countermandDepartment";
	private DepartmentVO countermandDepartment;

	public DepartmentVO getCountermandDepartment() {
		return this.countermandDepartment;
	}

	public void setCountermandDepartment(DepartmentVO countermandDepartment) {
		this.countermandDepartment = countermandDepartment;
	}

	
	
	/**
	 * 退定日期
	 */
	public static final String COUNTERMANDDATE = "countermandDate";
	private Date countermandDate;

	public Date getCountermandDate() {
		return this.countermandDate;
	}

	public void setCountermandDate(Date countermandDate) {
		this.countermandDate = countermandDate;
	}

	/**
	 * 客户名称
	 */
	public static final String COUNTERMANDNAME = "countermandName";
	/**
	 * A plain name string, not linked to any customer object, so it does not change when a
	 * customer record changes.
	 */
	private String countermandName;

	public String getCountermandName() {
		return this.countermandName;
	}

	public void setCountermandName(String countermandName) {
		this.countermandName = countermandName;
	}
		
	/**
	 * Changing this string without changing the key in the annex accessors would point the
	 * attachment property at a different collection.
	 */
	public String getAttachmentProperty() {
		return "saleRoomCountermandAnnex";
	}
	
}
