/*
 * Header of a recruitment application: applying department, date, cause, requested head count, the
 * applying and voucher-making staff, and a RecruitPlanVO reference. Its lines live in the
 * inherited line store under the key recruitApplyLine, reached through one getter and setter pair.
 * Every other field is a plain stored value.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.util.Collection;
import java.util.Date;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class RecruitApplyVO extends HdVoucherVO {
	
	public static final String APPDEPT = "appDept";
    private DepartmentVO appDept;
    
    public static final String APPDATE = "appDate";
    private Date appDate;
    
    public static final String APPCAUSE = "appCause";
    private String appCause;
    
    public static final String APPPEOPNUM = "appPeopNum";
    /**
     * appPeopNum is stored as given and is not summed from the lines' numOfPeople, so callers must
     * keep the two in step.
     */
    private int appPeopNum;
    
    public static final String APPOR = "appor";
    private StaffVO appor;
    
    public static final String RECRUITPLAN = "recruitPlan";
    private RecruitPlanVO recruitPlan;
    
    public static final String VOUCHERMAKER = "voucherMaker";
    private StaffVO voucherMaker;
    
	
	
	/**
	 * Both accessors pass the same literal key to the inherited getLine and setLine, so the two
	 * strings must change together or lines written by one are not found by the other. The
	 * Collection is untyped and carries no element type.
	 */
	public Collection getRecruitApplyLine() {
		return super.getLine("recruitApplyLine");
	}
	
	public void setRecruitApplyLine(java.util.Collection recruitApplyLine) {
		setLine("recruitApplyLine", recruitApplyLine);
	}

	public DepartmentVO getAppDept() {
		return appDept;
	}

	public void setAppDept(DepartmentVO appDept) {
		this.appDept = appDept;
	}

	public Date getAppDate() {
		return appDate;
	}

	public void setAppDate(Date appDate) {
		this.appDate = appDate;
	}

	public String getAppCause() {
		return appCause;
	}

	public void setAppCause(String appCause) {
		this.appCause = appCause;
	}

	public int getAppPeopNum() {
		return appPeopNum;
	}

	public void setAppPeopNum(int appPeopNum) {
		this.appPeopNum = appPeopNum;
	}

	public StaffVO getAppor() {
		return appor;
	}

	public void setAppor(StaffVO appor) {
		this.appor = appor;
	}

	public RecruitPlanVO getRecruitPlan() {
		return recruitPlan;
	}

	public void setRecruitPlan(RecruitPlanVO recruitPlan) {
		this.recruitPlan = recruitPlan;
	}

	public StaffVO getVoucherMaker() {
		return voucherMaker;
	}

	public void setVoucherMaker(StaffVO voucherMaker) {
		this.voucherMaker = voucherMaker;
	}
    
}
