/*
 * Holds a repair feedback voucher tied to a RepairNoticeVO, with repair dates, a repaired status
 * code, the responsible people and attachment lines. Three getters read the linked notice instead
 * of their own fields: the deadline, the planned recheck date and the responsible department. Each
 * of them returns null while no notice is set. The attachment lines sit in the inherited line
 * store under repairFeedbackLine, which is also the key getAttachmentProperty returns.
 */
package org.evlaren.engineeringmanaging.qualitymanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;
import java.util.Set;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 整改反馈单
 *
 */
public class RepairFeedbackVO extends PVoucherWithAttachmentVO{
	/**
	 * Keyed by repairFeedbackLine. Keep this key equal to the one in setRepairFeedbackLine and
	 * getAttachmentProperty.
	 */
	public Collection getRepairFeedbackLine() {
		return super.getLine("repairFeedbackLine");
	}

	public void setRepairFeedbackLine(Collection repairFeedbackLine) {
		this.setLine("repairFeedbackLine", repairFeedbackLine);
	}
	public static final String REPAIRNOTICE="repairNotice";
	private RepairNoticeVO repairNotice;
	public static final String REPAIRDATE="repairDate";
	private Date repairDate;//整改日期
	public static final String REPAIRDEADLINE="repairDeadLine";
	private Date repairDeadLine;//最迟整改日期 RepairLimitDate
	public static final String REPAIRED="repaired";
	/**
	 * Starts at -1 instead of Java's default 0, so a new instance holds -1 until setRepaired runs.
	 */
	private short repaired=-1;
	public static final String REPAIREDDATE="repairedDate";
	private Date repairedDate;
	public RepairNoticeVO getRepairNotice() {
		return repairNotice;
	}
	public void setRepairNotice(RepairNoticeVO repairNotice) {
		this.repairNotice = repairNotice;
	}
	public Date getRepairDate() {
		return repairDate;
	}
	public void setRepairDate(Date repairDate) {
		this.repairDate = repairDate;
	}
	/**
	 * Derived on each call: when a notice is set it returns that notice's getRepairLimitDate, and
	 * otherwise it returns null.
	 */
	public Date getRepairDeadLine() {
		RepairNoticeVO repairNotice=getRepairNotice();
		if(repairNotice!=null)
		return repairNotice.getRepairLimitDate();
		return null;
	}
	public void setRepairDeadLine(Date repairDeadLine) {
		this.repairDeadLine = repairDeadLine;
	}
	public short getRepaired() {
		return repaired;
	}
	public void setRepaired(short repaired) {
		this.repaired = repaired;
	}
	public Date getRepairedDate() {
		return repairedDate;
	}
	public void setRepairedDate(Date repairedDate) {
		this.repairedDate = repairedDate;
	}
	@Override
	public String getAttachmentProperty() {
		return "repairFeedbackLine";
	}
	
	private String repairPeopleName;
	private Set repairPeople;
	private Date planRecheckDate;
	private DepartmentVO repairResponsibleDept;
	
	public String getRepairPeopleName() {
		return repairPeopleName;
	}
	public void setRepairPeopleName(String repairPeopleName) {
		this.repairPeopleName = repairPeopleName;
	}
	public Set getRepairPeople() {
		return repairPeople;
	}
	public void setRepairPeople(Set repairPeople) {
		this.repairPeople = repairPeople;
	}
	/**
	 * Like getRepairDeadLine, this reads getPlanRecheckDate from the current notice, so changing
	 * the notice changes the result. It returns null when no notice is set.
	 */
	public Date getPlanRecheckDate() {
		RepairNoticeVO repairNotice=getRepairNotice();
		if(repairNotice!=null)
		return repairNotice.getPlanRecheckDate();
		return null;
	}
	public void setPlanRecheckDate(Date planRecheckDate) {
		this.planRecheckDate = planRecheckDate;
	}
	/**
	 * Returns the notice's responsible department, or null when repairNotice is null.
	 */
	public DepartmentVO getRepairResponsibleDept() {
		RepairNoticeVO repairNotice=getRepairNotice();
		if(repairNotice!=null)
		return repairNotice.getRepairResponsibleDept();
		return null;
	}
	public void setRepairResponsibleDept(DepartmentVO repairResponsibleDept) {
		this.repairResponsibleDept = repairResponsibleDept;
	}
}
