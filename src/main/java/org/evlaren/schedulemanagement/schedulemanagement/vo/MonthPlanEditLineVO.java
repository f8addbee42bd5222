/*
 * Holds one line of a monthly plan as a mutable value object: task text, people and departments,
 * planned and actual dates, progress, grading and feedback state. Most properties come with a
 * public String constant whose value is the field's own name, so callers can refer to a property
 * by name as well as through its getter and setter. Several short code fields start at -1, not 0,
 * so a value never set can be told apart from a real code of zero. The line can point to a
 * MonthPlanEditVO parent and carries tree markers, and a few alias methods let it fill the plan
 * interface it declares.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 月计划table<br>
 * 值对象
 */
public class MonthPlanEditLineVO extends HdVoucherDetailVO implements IBasePlanVO  {
    /**
     * The constructor only calls the superclass. Each field starts at its declared default: -1 for
     * the short codes, false for feedbackRows, and the Java default (null, 0 or false) for the
     * rest.
     */
    public MonthPlanEditLineVO() {
        super();
    }
    /**反馈*/
    public static final String BACKFEED = "backFeed";
   /**
    * Each constant value matches its field name letter for letter. When renaming a field, keep the
    * constant in step so lookups by name still resolve.
    */
   private String backFeed;
   public String getBackFeed(){
       return this.backFeed;
   }
   public void setBackFeed(String backFeed){
       this.backFeed = backFeed;
   }
   /**对应部门*/
    public static final String RESPONSEDEPART = "responseDepart";
   private DepartmentVO responseDepart;
   public DepartmentVO getResponseDepart(){
       return this.responseDepart;
   }
   public void setResponseDepart(DepartmentVO responseDepart){
       this.responseDepart = responseDepart;
   }
   /**对应人员名称*/
    public static final String RESPONSEPEOPLENAME = "responsePeopleName";
   /**
    * responsePeopleName is free text. It is kept apart from the responsePeople set and from
    * responseDepart, and no setter updates one from another.
    */
   private String responsePeopleName;
   public String getResponsePeopleName(){
       return this.responsePeopleName;
   }
   public void setResponsePeopleName(String responsePeopleName){
       this.responsePeopleName = responsePeopleName;
   }
   /**进度（完成进度数）*/
    public static final String PROGRESS = "progress";
   /**
    * progress is its own counter. getFinishProgress returns completeProgress, not this field, so
    * setting progress alone does not change what the interface reports.
    */
   private int progress;
   public int getProgress(){
       return this.progress;
   }
   public void setProgress(int progress){
       this.progress = progress;
   }
   /**进度（完成进度状态）*/
    public static final String PROGRESSSTATUS = "progressStatus";
   /**
    * The start value -1 marks "not set". A plain short would default to 0, which could be taken
    * for a real status code.
    */
   private short progressStatus=-1;
   public short getProgressStatus(){
       return this.progressStatus;
   }
   public void setProgressStatus(short progressStatus){
       this.progressStatus = progressStatus;
   }
   /**当期完成情况；0:未完成；1：已完成
本期工作应完成情况*/
    public static final String FEEDBACKSTATUS = "feedbackStatus";
   /**
    * With 0 meaning not finished and 1 meaning finished, -1 lies outside both. A new line
    * therefore reads as "no feedback given" until setFeedbackStatus is called.
    */
   private short feedbackStatus=-1;
   public short getFeedbackStatus(){
       return this.feedbackStatus;
   }
   public void setFeedbackStatus(short feedbackStatus){
       this.feedbackStatus = feedbackStatus;
   }
   /**备注*/
    public static final String REMARK = "remark";
   private String remark;
   public String getRemark(){
       return this.remark;
   }
   public void setRemark(String remark){
       this.remark = remark;
   }
   /**是否关注*/
    public static final String FOLLOW = "follow";
   private boolean follow;
   public boolean isFollow(){
       return this.follow;
   }
   public void setFollow(boolean follow){
       this.follow = follow;
   }
   /**点评人*/
    public static final String COMMENTPEOPLE = "commentPeople";
   private String commentPeople;
   public String getCommentPeople(){
       return this.commentPeople;
   }
   public void setCommentPeople(String commentPeople){
       this.commentPeople = commentPeople;
   }
   /**点评内容*/
    public static final String COMMENTREMARK = "commentRemark";
   private String commentRemark;
   public String getCommentRemark(){
       return this.commentRemark;
   }
   public void setCommentRemark(String commentRemark){
       this.commentRemark = commentRemark;
   }
   /**关注类别*/
    public static final String ATTENTIONTYPE = "attentionType";
   private AttentionTypeVO attentionType;
   public AttentionTypeVO getAttentionType(){
       return this.attentionType;
   }
   public void setAttentionType(AttentionTypeVO attentionType){
       this.attentionType = attentionType;
   }
   /**指定负责人*/
    public static final String ASSIGNEDPERSON = "assignedPerson";
   /**
    * assignedPerson holds one StaffVO, while responsePeople, checkPerson and examiner are sets.
    * Code that needs "the" person should read this field, not pick from a set.
    */
   private StaffVO assignedPerson;
   public StaffVO getAssignedPerson(){
       return this.assignedPerson;
   }
   public void setAssignedPerson(StaffVO assignedPerson){
       this.assignedPerson = assignedPerson;
   }
   /**预计完成时间*/
    public static final String EXPECTEENDDATE = "expecteEndDate";
   /**
    * java.sql.Date carries only a calendar date. endFeedbackDate, by contrast, is a Timestamp and
    * keeps the time of day too.
    */
   private Date expecteEndDate;
   public Date getExpecteEndDate(){
       return this.expecteEndDate;
   }
   public void setExpecteEndDate(Date expecteEndDate){
       this.expecteEndDate = expecteEndDate;
   }
   /**审核人*/
    public static final String CHECKPERSON = "checkPerson";
   /**
    * The Set is raw, so its element type is not checked at compile time. Readers must cast each
    * element themselves, and a wrong cast fails only at run time.
    */
   private Set checkPerson;
   public Set getCheckPerson(){
       return this.checkPerson;
   }
   public void setCheckPerson(Set checkPerson){
       this.checkPerson = checkPerson;
   }
   /**逾期天数*/
    public static final String DELAY = "delay";
   /**
    * delay is a BigDecimal with no default, so it stays null until set. Null-check it before doing
    * arithmetic on it.
    */
   private BigDecimal delay;
   public BigDecimal getDelay(){
       return this.delay;
   }
   public void setDelay(BigDecimal delay){
       this.delay = delay;
   }
   /**完成进度*/
    public static final String COMPLETEPROGRESS = "completeProgress";
   private int completeProgress;
   public int getCompleteProgress(){
       return this.completeProgress;
   }
   public void setCompleteProgress(int completeProgress){
       this.completeProgress = completeProgress;
   }
   /**isHost*/
    public static final String ISHOST = "isHost";
   /**
    * One isHost field is read and written by two pairs: isIsHost/setIsHost here and isHost/setHost
    * further down. A change through either pair shows up in both.
    */
   private boolean isHost;
   public boolean isIsHost(){
       return this.isHost;
   }
   public void setIsHost(boolean isHost){
       this.isHost = isHost;
   }
   /**计划类型*/
    public static final String PLANTYPE = "planType";
   /**
    * planType starts at -1. getType and setType pass straight through to this field, so the same
    * "unset" value shows through that alias.
    */
   private short planType=-1;
   public short getPlanType(){
       return this.planType;
   }
   public void setPlanType(short planType){
       this.planType = planType;
   }
   /**高管处组织处理的任务*/
    public static final String GROUPIMPORT = "groupImport";
   /**
    * groupImport, departImport, assess and putForward are independent flags that all start false.
    * Nothing here keeps them mutually exclusive.
    */
   private boolean groupImport;
   public boolean isGroupImport(){
       return this.groupImport;
   }
   public void setGroupImport(boolean groupImport){
       this.groupImport = groupImport;
   }
   /**主管领导指定部门处理的任务*/
    public static final String DEPARTIMPORT = "departImport";
   private boolean departImport;
   public boolean isDepartImport(){
       return this.departImport;
   }
   public void setDepartImport(boolean departImport){
       this.departImport = departImport;
   }
   /**供基本考核使用*/
    public static final String ASSESS = "assess";
   private boolean assess;
   public boolean isAssess(){
       return this.assess;
   }
   public void setAssess(boolean assess){
       this.assess = assess;
   }
   /**编号*/
    public static final String CODE = "code";
   private String code;
   public String getCode(){
       return this.code;
   }
   public void setCode(String code){
       this.code = code;
   }
   /**具体任务*/
    public static final String TASKCONTENT = "taskContent";
   private String taskContent;
   public String getTaskContent(){
       return this.taskContent;
   }
   public void setTaskContent(String taskContent){
       this.taskContent = taskContent;
   }
   /**项目*/
    public static final String PROJECT = "project";
   /**
    * project holds a reference to a ProjectVO. The getter returns the stored object, so changes
    * made through it also appear on this line.
    */
   private ProjectVO project;
   public ProjectVO getProject(){
       return this.project;
   }
   public void setProject(ProjectVO project){
       this.project = project;
   }
   /**工作效果评价标准*/
    public static final String STANDARD = "standard";
   private String standard;
   public String getStandard(){
       return this.standard;
   }
   public void setStandard(String standard){
       this.standard = standard;
   }
   /**负责人*/
    public static final String RESPONSEPEOPLE = "responsePeople";
   private Set responsePeople;
   public Set getResponsePeople(){
       return this.responsePeople;
   }
   public void setResponsePeople(Set responsePeople){
       this.responsePeople = responsePeople;
   }
   /**计划开始日期*/
    public static final String PLANBEGINDATE = "planBeginDate";
   /**
    * The setters store any dates they are given, null included. Keeping the begin date on or
    * before the end date is left to callers, and the same holds for realBeginDate and realEndDate.
    */
   private Date planBeginDate;
   public Date getPlanBeginDate(){
       return this.planBeginDate;
   }
   public void setPlanBeginDate(Date planBeginDate){
       this.planBeginDate = planBeginDate;
   }
   /**计划结束日期*/
    public static final String PLANENDDATE = "planEndDate";
   private Date planEndDate;
   public Date getPlanEndDate(){
       return this.planEndDate;
   }
   public void setPlanEndDate(Date planEndDate){
       this.planEndDate = planEndDate;
   }
   /**权重*/
    public static final String WEIGHT = "weight";
   /**
    * weight is a plain int with default 0. No range is enforced, so negative or very large values
    * are stored as given.
    */
   private int weight;
   public int getWeight(){
       return this.weight;
   }
   public void setWeight(int weight){
       this.weight = weight;
   }
   /**实际开始日期*/
    public static final String REALBEGINDATE = "realBeginDate";
   private Date realBeginDate;
   public Date getRealBeginDate(){
       return this.realBeginDate;
   }
   public void setRealBeginDate(Date realBeginDate){
       this.realBeginDate = realBeginDate;
   }
   /**实际结束日期*/
    public static final String REALENDDATE = "realEndDate";
   private Date realEndDate;
   public Date getRealEndDate(){
       return this.realEndDate;
   }
   public void setRealEndDate(Date realEndDate){
       this.realEndDate = realEndDate;
   }
   /**过程*/
    public static final String PROCESS = "process";
   private String process;
   public String getProcess(){
       return this.process;
   }
   public void setProcess(String process){
       this.process = process;
   }
   /**最终完成百分比（%）*/
    public static final String FINALLYPERCENT = "finallyPercent";
   /**
    * finallyPercent and finallyRemark stay null until the final result is recorded.
    */
   private BigDecimal finallyPercent;
   public BigDecimal getFinallyPercent(){
       return this.finallyPercent;
   }
   public void setFinallyPercent(BigDecimal finallyPercent){
       this.finallyPercent = finallyPercent;
   }
   
   /**最终完成情况说明*/
   public static final String FINALLYREMARK = "finallyRemark";
   private String finallyRemark;
   public String getFinallyRemark(){
	   return this.finallyRemark;
   }
   public void setFinallyRemark(String finallyRemark){
	   this.finallyRemark = finallyRemark;
   }
   /**评级分数*/
    public static final String GRADE = "grade";
   /**
    * grade and evaluateGrade are separate BigDecimal fields. Setting one never changes the other.
    */
   private BigDecimal grade;
   public BigDecimal getGrade(){
       return this.grade;
   }
   public void setGrade(BigDecimal grade){
       this.grade = grade;
   }
   /**任务oid*/
    public static final String TASKSINGLEOID = "taskSingleOid";
   private String taskSingleOid;
   public String getTaskSingleOid(){
       return this.taskSingleOid;
   }
   public void setTaskSingleOid(String taskSingleOid){
       this.taskSingleOid = taskSingleOid;
   }
   /**关联uuid*/
    public static final String SRCOID = "srcOid";
   /**
    * srcOid and taskSingleOid are plain strings. This class does not check that they refer to
    * anything.
    */
   private String srcOid;
   public String getSrcOid(){
       return this.srcOid;
   }
   public void setSrcOid(String srcOid){
       this.srcOid = srcOid;
   }
   /**评价分数*/
    public static final String EVALUATEGRADE = "evaluateGrade";
   private BigDecimal evaluateGrade;
   public BigDecimal getEvaluateGrade(){
       return this.evaluateGrade;
   }
   public void setEvaluateGrade(BigDecimal evaluateGrade){
       this.evaluateGrade = evaluateGrade;
   }
   /**是否提报*/
    public static final String PUTFORWARD = "putForward";
   private boolean putForward;
   public boolean isPutForward(){
       return this.putForward;
   }
   public void setPutForward(boolean putForward){
       this.putForward = putForward;
   }
   /**协助单位*/
    public static final String COORDEPART = "coorDepart";
   private Set coorDepart;
   public Set getCoorDepart(){
       return this.coorDepart;
   }
   public void setCoorDepart(Set coorDepart){
       this.coorDepart = coorDepart;
   }
   /**管控级别*/
    public static final String CONTROLLEVEL = "controlLevel";
   /**
    * controlLevel uses the same -1 "unset" start value as the other short codes.
    */
   private short controlLevel=-1;
   public short getControlLevel(){
       return this.controlLevel;
   }
   public void setControlLevel(short controlLevel){
       this.controlLevel = controlLevel;
   }
   /**名称*/
    public static final String NAME = "name";
   private String name;
   public String getName(){
       return this.name;
   }
   public void setName(String name){
       this.name = name;
   }
   /**任务类型*/
    public static final String TASKTYPE = "taskType";
   /**
    * taskType holds a SpecializedPlanTypeVO object and is a separate field from the short planType
    * code. Neither one is derived from the other.
    */
   private SpecializedPlanTypeVO taskType;
   public SpecializedPlanTypeVO getTaskType(){
       return this.taskType;
   }
   public void setTaskType(SpecializedPlanTypeVO taskType){
       this.taskType = taskType;
   }
   /**分类编码*/
    public static final String CLASSCODE = "classCode";
   private String classCode;
   public String getClassCode(){
       return this.classCode;
   }
   public void setClassCode(String classCode){
       this.classCode = classCode;
   }
   /**操作状态*/
    public static final String OPERATIONSTATUS = "operationStatus";
   /**
    * operationStatus starts at -1 so that a line whose status was never set can be detected.
    */
   private short operationStatus=-1;
   public short getOperationStatus(){
       return this.operationStatus;
   }
   public void setOperationStatus(short operationStatus){
       this.operationStatus = operationStatus;
   }
   /**指定组*/
    public static final String TASKCLASS = "taskClass";
   private TaskClassVO taskClass;
   public TaskClassVO getTaskClass(){
       return this.taskClass;
   }
   public void setTaskClass(TaskClassVO taskClass){
       this.taskClass = taskClass;
   }
   /**截止反馈时间*/
    public static final String ENDFEEDBACKDATE = "endFeedbackDate";
   /**
    * endFeedbackDate is a Timestamp, so a feedback deadline can include a time of day, not only a
    * date.
    */
   private Timestamp endFeedbackDate;
   public Timestamp getEndFeedbackDate(){
       return this.endFeedbackDate;
   }
   public void setEndFeedbackDate(Timestamp endFeedbackDate){
       this.endFeedbackDate = endFeedbackDate;
   }
   /**是否分解任务*/
    public static final String SUBTASK = "subtask";
   private boolean subtask;
   public boolean isSubtask(){
       return this.subtask;
   }
   public void setSubtask(boolean subtask){
       this.subtask = subtask;
   }
   /**审核人*/
    public static final String EXAMINER = "examiner";
   /**
    * examiner is a second raw Set with the same label as checkPerson. The two sets are stored
    * separately and never synced.
    */
   private Set examiner;
   public Set getExaminer(){
       return this.examiner;
   }
   public void setExaminer(Set examiner){
       this.examiner = examiner;
   }
   /**期限（天数）*/
    public static final String TIMELIMIT = "timelimit";
   /**
    * timelimit counts days as a BigDecimal, so fractions of a day are possible. It stays null
    * until set.
    */
   private BigDecimal timelimit;
   public BigDecimal getTimelimit(){
       return this.timelimit;
   }
   public void setTimelimit(BigDecimal timelimit){
       this.timelimit = timelimit;
   }
   /**上级任务*/
    public static final String SUPERIORTASK = "superiorTask";
   private String superiorTask;
   public String getSuperiorTask(){
       return this.superiorTask;
   }
   public void setSuperiorTask(String superiorTask){
       this.superiorTask = superiorTask;
   }
   /**树型结构标记*/
    public static final String STRUID = "struId";
   /**
    * struId and leaf mark this line's place in a tree. No code here recomputes leaf when lines are
    * added or removed.
    */
   private String struId;
   public String getStruId(){
       return this.struId;
   }
   public void setStruId(String struId){
       this.struId = struId;
   }
   /**叶子节点*/
    public static final String LEAF = "leaf";
   private boolean leaf;
   public boolean isLeaf(){
       return this.leaf;
   }
   public void setLeaf(boolean leaf){
       this.leaf = leaf;
   }
   //树节点所属父类
   private MonthPlanEditVO parent;
   /**
    * parent has no name constant. setParent only stores the reference and changes nothing on the
    * parent object, so the two sides must be linked by the caller.
    */
   public MonthPlanEditVO getParent()
   {
	   return parent;
   }
   public void setParent(MonthPlanEditVO parent)
   {
	   this.parent = parent;
   }   
   
   /**
    * source also has no name constant, so it can only be reached through its getter and setter.
    */
   private String source;
   public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	
   /**上月计划*/
    public static final String LASTMONTH = "lastMonth";
   private boolean lastMonth;
   public boolean isLastMonth(){
       return this.lastMonth;
   }
   public void setLastMonth(boolean lastMonth){
       this.lastMonth = lastMonth;
   }
   
   /**上月最终进度*/
    private String lastMonthStr;
	/**
	 * lastMonthStr is a String kept apart from the boolean lastMonth. Setting one never updates
	 * the other.
	 */
	public String getLastMonthStr() {
		return lastMonthStr;
	}
	public void setLastMonthStr(String lastMonthStr) {
		this.lastMonthStr = lastMonthStr;
	}
	
	/**计划年*/
    public static final String PLANYEAR = "planYear";
   private int planYear;
   /**
    * planYear and planMonth are ints that default to 0 until set. Their range is not checked.
    */
   public int getPlanYear(){
       return this.planYear;
   }
   public void setPlanYear(int planYear){
       this.planYear = planYear;
   }
   /**计划月*/
    public static final String PLANMONTH = "planMonth";
   private int planMonth;
   public int getPlanMonth(){
       return this.planMonth;
   }
   public void setPlanMonth(int planMonth){
       this.planMonth = planMonth;
   }
   
   //反馈填写
   public static final String FEEDBACKROWS = "feedbackRows";
   /**
    * The explicit false is the same as Java's default for a boolean field.
    */
   private boolean feedbackRows = false;
   public boolean isFeedbackRows(){
	   return feedbackRows; 
   }
   public void setFeedbackRows(boolean feedbackRows){
	   this.feedbackRows = feedbackRows;
   }
   
   /** 是否责任主机 */
   public boolean isHost() {
	// isHost() reads the same field as isIsHost().
	return isHost;
	}

   public void setHost(boolean isHost) {
	this.isHost = isHost;
	}
  /** 是否系统导入 */
    private boolean projectImport;
   /**
    * projectImport has no name constant and starts false.
    */
   public boolean isProjectImport() {
		return projectImport;
	}
   public void setProjectImport(boolean projectImport) {
		this.projectImport = projectImport;
	}

   /** 计划类型（planType的别名） */
   public short getType(){
       // Returns planType through its getter, so a value never set comes back as -1.
       return getPlanType();
   }
   public void setType(short planType){
       setPlanType(planType);
   }

   /** 完成进度（completeProgress） */
   @Override
   public int getFinishProgress(){
       // Reports completeProgress as the finish progress. The separate progress field plays no
       // part here.
       return getCompleteProgress();
   }

   /** 接口要求的方法，此处无需处理 */
   @Override
   public void setTaskContent(){
   }

}
