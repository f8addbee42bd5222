/*
 * Header of a room-area adjustment request, holding the change date, adjustment type, handling
 * department and handling date. Its AdjustRoomAreaLineVO lines live in PHDVoucherVO's keyed line
 * storage rather than in a field of this class.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.crm_basedata.vo.AdjustTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 调整房源面积申请书
 *
 */
public class AdjustRoomAreaVO extends PHDVoucherVO {
	/**
	 * The getter and setter must use the same "adjustRoomAreaLine" key; renaming only one would
	 * make reads miss the lines that were written.
	 */
	public Collection getAdjustRoomAreaLine() {
		return super.getLine( "adjustRoomAreaLine" );
	}

	public void setAdjustRoomAreaLine(Collection adjustRoomAreaLine) {
		setLine( "adjustRoomAreaLine", adjustRoomAreaLine );
	}

    public static final String CHANGEDATE = "changeDate";
    /**
     * All dates here are java.sql.Date and none is checked against another.
     */
    private Date changeDate;
    
    
    public static final String ADJUSTTYPE = "adjustType";
    private AdjustTypeVO adjustType;
    
    public Date getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}

	public AdjustTypeVO getAdjustType() {
		return adjustType;
	}

	public void setAdjustType(AdjustTypeVO adjustType) {
		this.adjustType = adjustType;
	}

	public DepartmentVO getGestorDept() {
		return gestorDept;
	}

	public void setGestorDept(DepartmentVO gestorDept) {
		this.gestorDept = gestorDept;
	}

	public Date getGestorDate() {
		return gestorDate;
	}

	public void setGestorDate(Date gestorDate) {
		this.gestorDate = gestorDate;
	}

    public static final String GESTORDEPT = "gestorDept";
    /**
     * These fields are declared after the accessors that use them; field order has no effect on
     * behavior.
     */
    private DepartmentVO gestorDept;
    
    public static final String GESTORDATE = "gestorDate";
    private Date gestorDate;
    
}
