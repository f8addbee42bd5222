/*
 * Detail row of an actual project plan, tying one ProjectPlanLineVO to actual start and end dates,
 * a schedule-warning code, a rectification-notice flag and a special-plan flag. The parent field
 * points back to the ProjectRealPlanVO header. Values are only stored and returned, with no checks
 * between them.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 项目实际计划--大节点细表VO
 */
public class ProjectRealPlanLineVO extends HdVoucherDetailVO {

    /** 项目计划明细 */
    public static final String PLANLINEOID = "planLineoid";
    /**
     * Despite the oid in its name, this holds the whole ProjectPlanLineVO object, not an
     * identifier string.
     */
    private ProjectPlanLineVO planLineoid;
    
 // 实际开始
	public static final String STARTDATE= "startDate";
    private Date startDate;
    
 // 实际完成
	public static final String ENDDATE= "endDate";
    /**
     * Not checked against startDate; either date may be null, and the two are set independently.
     */
    private Date endDate;
    
    //进度预警
    public static final String SCHEDULESTATUS = "scheduleStatus";
    /**
     * Defaults to -1 instead of 0, so a new row reports -1 until setScheduleStatus is called.
     */
    private short scheduleStatus=-1;
    
  //是否签发整改通知书
    public static final String REVISEDPROPOSAL = "revisedProposal";
    private boolean revisedProposal;
    
	/**
	 * Back reference to the header, with no name constant, set only through setParent.
	 */
	private ProjectRealPlanVO parent;
	
	 public static final String SPECIALPLAN = "specialPlan";
	    /** 专项计划 */
	    private boolean specialPlan;
		public ProjectPlanLineVO getPlanLineoid() {
			return planLineoid;
		}
		public void setPlanLineoid(ProjectPlanLineVO planLineoid) {
			this.planLineoid = planLineoid;
		}
		public Date getStartDate() {
			return startDate;
		}
		public void setStartDate(Date startDate) {
			this.startDate = startDate;
		}
		public Date getEndDate() {
			return endDate;
		}
		public void setEndDate(Date endDate) {
			this.endDate = endDate;
		}
		public short getScheduleStatus() {
			return scheduleStatus;
		}
		public void setScheduleStatus(short scheduleStatus) {
			this.scheduleStatus = scheduleStatus;
		}
		public boolean isRevisedProposal() {
			return revisedProposal;
		}
		public void setRevisedProposal(boolean revisedProposal) {
			this.revisedProposal = revisedProposal;
		}
		public ProjectRealPlanVO getParent() {
			return parent;
		}
		public void setParent(ProjectRealPlanVO parent) {
			this.parent = parent;
		}
		public boolean isSpecialPlan() {
			return specialPlan;
		}
		public void setSpecialPlan(boolean specialPlan) {
			this.specialPlan = specialPlan;
		}

		
}
