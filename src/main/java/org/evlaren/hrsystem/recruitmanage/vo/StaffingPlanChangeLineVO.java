/*
 * One line of a staffing plan change for a single FirmPositionVO. It holds the counts
 * orgnlYearNum, sumChangeNum, lackNum, nowStffNum, changeNum and newStaffPlanNum, plus a remark.
 * Every count is a plain int with its own accessors, and parent points to the StaffingPlanChangeVO
 * header.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.FirmPositionVO;

public class StaffingPlanChangeLineVO extends HdVoucherDetailVO {
	
	public static final String POSITION = "position";
    private FirmPositionVO position;
    
    public static final String ORGNLYEARNUM = "orgnlYearNum";
    private int orgnlYearNum;
    
    public static final String SUMCHANGENUM = "sumChangeNum";
    private int sumChangeNum;
    
    public static final String LACKNUM = "lackNum";
    private int lackNum;
    
    public static final String NOWSTFFNUM = "nowStffNum";
    private int nowStffNum;
    
    public static final String CHANGENUM = "changeNum";
    /**
     * No count is computed from another in this class. Each setter stores only its own value, so
     * any relation among these numbers must be kept by the code that fills the line.
     */
    private int changeNum;
    
    public static final String NEWSTAFFPLANNUM = "newStaffPlanNum";
    private int newStaffPlanNum;
    
    public static final String REMARK = "remark";
    private String remark;
    
    /**
     * Back-reference without a property constant. Assigning it does not place the line in the
     * header's staffingPlanChangeLine collection.
     */
    private StaffingPlanChangeVO parent;

	public FirmPositionVO getPosition() {
		return position;
	}

	public void setPosition(FirmPositionVO position) {
		this.position = position;
	}

	public int getOrgnlYearNum() {
		return orgnlYearNum;
	}

	public void setOrgnlYearNum(int orgnlYearNum) {
		this.orgnlYearNum = orgnlYearNum;
	}

	public int getSumChangeNum() {
		return sumChangeNum;
	}

	public void setSumChangeNum(int sumChangeNum) {
		this.sumChangeNum = sumChangeNum;
	}

	public int getLackNum() {
		return lackNum;
	}

	public void setLackNum(int lackNum) {
		this.lackNum = lackNum;
	}

	public int getNowStffNum() {
		return nowStffNum;
	}

	public void setNowStffNum(int nowStffNum) {
		this.nowStffNum = nowStffNum;
	}

	public int getChangeNum() {
		return changeNum;
	}

	public void setChangeNum(int changeNum) {
		this.changeNum = changeNum;
	}

	public int getNewStaffPlanNum() {
		return newStaffPlanNum;
	}

	public void setNewStaffPlanNum(int newStaffPlanNum) {
		this.newStaffPlanNum = newStaffPlanNum;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public StaffingPlanChangeVO getParent() {
		return parent;
	}

	public void setParent(StaffingPlanChangeVO parent) {
		this.parent = parent;
	}

}
