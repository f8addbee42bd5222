/*
 * Header of an offset payment application, extending PHDVoucherVO. It keeps the offset name,
 * supplier, total amount, date and managing department in fields. Its two child line collections
 * are kept by the superclass under string keys. OffsetPaymentApplyLineVO and
 * OffsetRoomPaymentApplyLineVO each have a parent field of this type, but nothing in this class
 * sets those back-references.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class OffsetPaymentApplyVO extends PHDVoucherVO
{
	public Collection getOffsetPaymentApplyLine() {
        return super.getLine("offsetPaymentApplyLine");
    }


    public void setOffsetPaymentApplyLine(Collection offsetPaymentApplyLine) {
        setLine("offsetPaymentApplyLine", offsetPaymentApplyLine);
    }

    
    /**
     * A second collection, separate from offsetPaymentApplyLine. Its key must match between this
     * getter and the setter below.
     */
    public Collection getOffsetRoomPaymentApplyLine() {
        return super.getLine("offsetRoomPaymentApplyLine");
    }


    public void setOffsetRoomPaymentApplyLine(Collection offsetRoomPaymentApplyLine) {
        setLine("offsetRoomPaymentApplyLine", offsetRoomPaymentApplyLine);
    }

	public static final String OFFSETNAME="offsetName";
	private String offsetName;//抵消名称
	
	public static final String OFFSETSUPPLIER="offsetSupplier";
	private ProviderDirectoryVO offsetSupplier;//抵消供应商
	
	public static final String OFFSETMONEY="offsetMoney";
	/**
	 * Stored as set. No method here sums the line offset amounts into it.
	 */
	private BigDecimal offsetMoney;//抵消总金额（万元）
	
	public static final String APPLYOFFSETDATE="applyOffsetDate";
	/**
	 * A java.sql.Date, so only the calendar date is meant to be kept.
	 */
	private Date applyOffsetDate;//申请抵消日期
	
	public static final String GESTERDEPARTMENT="gesterDepartment";
	private DepartmentVO gesterDepartment;//主管部门
	
	public String getOffsetName() {
		return offsetName;
	}
	public void setOffsetName(String offsetName) {
		this.offsetName = offsetName;
	}
	public ProviderDirectoryVO getOffsetSupplier() {
		return offsetSupplier;
	}
	public void setOffsetSupplier(ProviderDirectoryVO offsetSupplier) {
		this.offsetSupplier = offsetSupplier;
	}
	public BigDecimal getOffsetMoney() {
		return offsetMoney;
	}
	public void setOffsetMoney(BigDecimal offsetMoney) {
		this.offsetMoney = offsetMoney;
	}
	public Date getApplyOffsetDate() {
		return applyOffsetDate;
	}
	public void setApplyOffsetDate(Date applyOffsetDate) {
		this.applyOffsetDate = applyOffsetDate;
	}
	public DepartmentVO getGesterDepartment() {
		return gesterDepartment;
	}
	public void setGesterDepartment(DepartmentVO gesterDepartment) {
		this.gesterDepartment = gesterDepartment;
	}

}
