/*
 * Lists the push categories, each with a Chinese display label. A category can be found by
 * constant name or by a numeric string that is read as its ordinal, and toString prints
 * "ordinal:label".
 */
package org.evlaren.messagecenter;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;

/**
 * 推送客户端范畴
 * 
 */
public enum PushRange {

	/**
	 * get(int), get(String) with digits, and toString all use declaration position, so adding or
	 * reordering constants changes every numeric code after that point.
	 */
	Pullback("回收消息"), // 回收推送
	UnhandledTask("待办事项"), // 待办任务
	HandledTask("已办事项"), // 已办任务
	AuditReply("审批回复"), // 审批回复
	RepairNotice("工程整改通知"),
	RepairFeedback("工程整改反馈"),
	EngineeringWarning("工程预警"), // 工程预警
	TaskDivision("任务督办"), // 任务督办
	PlanWarnSet("计划预警"), // 计划预警
	MeetingSchedule("会议计划"), // 会议计划
	MeetingPlanIssued("会议计划下达"), // 会议计划下达
	ProjectPlanExecuteFeedBack("计划反馈"), // 项目计划执行反馈
	ProblemFeedback("工作联系单"), // 工作联系单
	EngineeringProblemFeedback("工程巡检"),
	CheckPlan("计划考评"),
	MonthPlan("部门月度计划"),
	ProjectPlan("项目计划"),
	SaleMangement("营销管理"), // 营销管理
	RoomPriceManager("价格管理"), // 房间价格管理
	A_SubscribeV("认购签约"), // 认购签约
	ClientQuestionRegister("客户问题登记"), // 客户问题
	ClientComplaintDispose("客户投诉处理"), // 客户投诉
	InsideMail("内部邮件"), // 内部邮件
	DraftDocument("公文拟稿"), // 公文拟稿
	NewMa("公司新闻"), // 公司新闻
	Announcement("通知公告"), // 公司公告
	ExtraMessageRegister("外部收文登记"),
	InsideMessage("内部消息"),
	WorkLog("工作日志"),
	RentSignningStorp("合同终止"),//合同终止
	MessageCenter("消息提醒"),
	newCustomer("未跟进客户"),
	StartPlanWarn("开始任务预警"),
	EndPlanWarn("到期任务预警"),
	
	todayVisit("今日待回访"),
	overDueFollowUp("逾期未跟进"),
	customerBirthday("客户生日"),
	signReminder("签约提醒"),
	traceWarn("客户跟进到期预警"),
	StartingPlanWarn("已经开始任务"),
	EndedPlanWarn("已经到期任务"),
	newQuDaoCustomer("渠道带客"),
	needJudgeSaleOpporunityMsg("待判定咨客"),
	QuDaoCustomer("渠道客户"),
	
	RecruitApp("人员招聘申请"),
	EmployeeSignInManage("员工考勤管理"),
	costWarn("成本管理")
	;
	
	private String text;
	
	PushRange(String text){
		this.text = text;
	}

	/**
	 * 返回中文名称
	 */
	public String text() {
		return text;
	}
	
	/**
	 * 按名称或序号查找
	 * @param name
	 * @return
	 */
	public static PushRange get(String name){
		// A numeric string is read as an ordinal, so "2" gives HandledTask (Pullback 0,
		// UnhandledTask 1, HandledTask 2).
		if(StringUtils.isNumber(name)){
			return get(NumberUtils.getInt(name));
		}
		
		for(PushRange c : PushRange.values()){
			if(c.name().equals(name)){
				return c;
			}
		}
		// Names are matched exactly and case-sensitively; an unknown name gives null.
		return null;
	}
	
	/**
	 * 按序号查找
	 * @param ordinal
	 * @return
	 */
	public static PushRange get(int ordinal){
		for(PushRange c : PushRange.values()){
			if(c.ordinal() == ordinal){
				return c;
			}
		}
		// Any ordinal outside 0 to the last constant gives null.
		return null;
	}
	
	public static String text(String name){
		PushRange mt = PushRange.get(name);
		// An unknown name is returned as given, e.g. "Foo" gives "Foo", while "WorkLog" gives its
		// label.
		return mt == null ? name : mt.text();
	}
	
	/**
	 * 重写toString，加入对应的名字值
	 */
	public String toString(){
		// For example HandledTask prints as "2:已办事项".
		return new StringBuilder().append(ordinal()).append(":").append(text).toString();
	}
}
