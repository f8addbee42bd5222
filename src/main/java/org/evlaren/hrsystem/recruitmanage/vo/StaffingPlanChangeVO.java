/*
 * Header of a staffing plan change request, holding the applicant, date, department, voucher maker
 * and two totals, changeTotalNum and orgnlToalNum. Its lines sit in the inherited line store under
 * the key staffingPlanChangeLine. All other fields are plain stored values.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class StaffingPlanChangeVO extends HdVoucherVO {
	
	public static final String APPLYPERSON = "applyPerson";
    private StaffVO applyPerson;
    
    public static final String APPLYDATE = "applyDate";
    private Date applyDate;
    
    public static final String CHANGETOTALNUM = "changeTotalNum";
    /**
     * changeTotalNum and orgnlToalNum are stored as set rather than summed from the lines, so
     * callers keep them matching the lines' counts.
     */
    private int changeTotalNum;
    
    public static final String APPLYDEPT = "applyDept";
    private DepartmentVO applyDept;
    
    public static final String ORGNLTOALNUM = "orgnlToalNum";
    private int orgnlToalNum;
    
    public static final String VOUCHERMAKER = "voucherMaker";
    private StaffVO voucherMaker;
	
    
    /**
     * The getter and setter share one literal key. Changing either string alone leaves the other
     * reading or writing a different collection.
     */
    public Collection getStaffingPlanChangeLine() {
		return super.getLine("staffingPlanChangeLine");
	}
	
	public void setStaffingPlanChangeLine(java.util.Collection staffingPlanChangeLine) {
		setLine("staffingPlanChangeLine", staffingPlanChangeLine);
	}

	public StaffVO getApplyPerson() {
		return applyPerson;
	}

	public void setApplyPerson(StaffVO applyPerson) {
		this.applyPerson = applyPerson;
	}

	public Date getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public int getChangeTotalNum() {
		return changeTotalNum;
	}

	public void setChangeTotalNum(int changeTotalNum) {
		this.changeTotalNum = changeTotalNum;
	}

	public DepartmentVO getApplyDept() {
		return applyDept;
	}

	public void setApplyDept(DepartmentVO applyDept) {
		this.applyDept = applyDept;
	}

	public int getOrgnlToalNum() {
		return orgnlToalNum;
	}

	public void setOrgnlToalNum(int orgnlToalNum) {
		this.orgnlToalNum = orgnlToalNum;
	}

	public StaffVO getVoucherMaker() {
		return voucherMaker;
	}

	public void setVoucherMaker(StaffVO voucherMaker) {
		this.voucherMaker = voucherMaker;
	}
	

}
