/*
 * Holds the plan-management settings as one value object. Scalar switches, counts, day and month
 * numbers, weights and a few references live in private fields with fixed defaults.
 * Collection-valued settings are handed to the inherited getLine and setLine under string keys, so
 * the base class stores them. Each public String constant spells a field name or line key exactly,
 * case included. The getters and setters only read and write: none in this class validates or
 * derives a value, and no member depends on another member or on the order of calls.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * Stores values and holds no other logic. Every Collection-typed property goes through the
 * inherited line storage instead of a field of its own. A new line-type setting therefore needs a
 * key string and an accessor pair. A new scalar needs a field, a name constant and a getter and
 * setter.
 */
public class PlanManageSystemSetVO
  extends PHdBasicDataVO
{
  /**
   * Each name constant is tied to its field or line key only by spelling: the string equals the
   * name exactly. If a field is renamed and its constant is not edited, the constant names a
   * property that no longer exists, and the compiler cannot catch it.
   */
  public static final String NEEDVERIFY = "needVerify";
  /**
   * Like most flags here it starts false, so a freshly built object has this switch off until
   * setNeedVerify(true) is called.
   */
  private boolean needVerify = false;
  public static final String USEQUARTER = "useQuarter";
  private boolean useQuarter = false;
  public static final String SPECIALRELATEDMASTER = "specialRelatedMaster";
  private boolean specialRelatedMaster = false;
  
  public static final String UNFEEDBACKTYPE = "unFeedBackType";
  /**
   * Starts at -1 instead of the short default of 0, so an object that was never given a value
   * reports -1, not 0. Because the type is short, the setter takes no bare int literal:
   * setUnFeedBackType(2) does not compile, while setUnFeedBackType((short) 2) does.
   */
  private short unFeedBackType = -1;
  
  public static final String FEEDBACKREALBEGINDATE = "feedbackRealBeginDate";
  private boolean feedbackRealBeginDate = false;
  
  public static final String TASKNOTCOMPLETEFEEDBACK = "taskNotCompleteFeedback";
  private boolean taskNotCompleteFeedback = false;
  
  public static final String FEEDBACKCYCLE = "feedBackCycle";
  /**
   * The flag and the count below are separate fields. Turning the flag on or off neither sets nor
   * resets the number, so a reader of the count has to look at the flag itself when the two must
   * agree.
   */
  private boolean feedBackCycle = false;
  
  public static final String FEEDBACKCYCLENUMBER = "feedBackCycleNumber";
  /**
   * Any int is stored unchanged, including the default 0 and negative values, because
   * setFeedBackCycleNumber does no range check.
   */
  private int feedBackCycleNumber = 0;
  
  /**
   * Reads a field that is declared further down the class. Java resolves instance fields anywhere
   * in the class body, so the accessor works even though it comes before its field in the source.
   */
  public int getAutoProjectReport()
  {
    return autoProjectReport;
  }
  
  public void setAutoProjectReport(int autoProjectReport)
  {
    this.autoProjectReport = autoProjectReport;
  }
  
  /**
   * Returns the stored Set itself, not a copy. It is null until a set is assigned, because the
   * field has no initializer. The Set is raw, so elements come out as Object and callers must cast
   * them.
   */
  public Set getProjectMonthReportProjects()
  {
    return projectMonthReportProjects;
  }
  
  /**
   * Keeps the caller's reference, so adding to or removing from that Set afterwards changes what
   * the getter returns. Passing null puts the setting back to its unset state.
   */
  public void setProjectMonthReportProjects(Set projectMonthReportProjects)
  {
    this.projectMonthReportProjects = projectMonthReportProjects;
  }
  
  public static final String AUTOPROJECTREPORT = "autoProjectReport";
  /**
   * A plain int with default 0; setAutoProjectReport enforces no bound on it.
   */
  private int autoProjectReport = 0;
  public static final String PROJECTMONTHREPORTPROJECTS = "projectMonthReportProjects";
  private Set projectMonthReportProjects;
  public static final String ALLOWEDITWITHOUTSUM = "allowEditWithOutSum";
  private boolean allowEditWithOutSum = false;
  public static final String UNFEEDBACKDISPLAY = "unFeedBackDisplay";
  private boolean unFeedBackDisplay = false;
  public static final String USEWEIGHT = "useWeight";
  private boolean useWeight = false;
  public static final String USEPROCESS = "useProcess";
  private boolean useProcess = false;
  public static final String ALLOWIMPORTPROJECTPLAN = "allowImportProjectPlan";
  private boolean allowImportProjectPlan = false;
  public static final String ALLOWIMPORTSPECIALPLAN = "allowImportSpecialPlan";
  private boolean allowImportSpecialPlan = false;
  public static final String ALLOWWITHCHILDREN = "allowWithChildren";
  private boolean allowWithChildren = false;
  public static final String NEEDCOMPANYCOLLECT = "needCompanyCollect";
  private boolean needCompanyCollect = false;
  public static final String ALLOWIMPORTLASMONTHUNFINISHPLAN = "allowImportLasMonthUnFinishPlan";
  private boolean allowImportLasMonthUnFinishPlan = false;
  public static final String ALLOWPROJECTPLANCRITICALPATHEDIT = "allowProjectPlanCriticalPathEdit";
  /**
   * One of four flags whose default is true; the others are feedBackStatusDateCheck,
   * projectplanedit and planTemplate. A new object allows this until
   * setAllowProjectPlanCriticalPathEdit(false) is called.
   */
  private boolean allowProjectPlanCriticalPathEdit = true;
  public static final String PROJECTPLANAUTOSNAPSHOTPERIOD = "projectPlanAutoSnapshotPeriod";
  /**
   * A bare int with default 0. The class fixes no unit for it, and the setter accepts any value,
   * including negatives.
   */
  private int projectPlanAutoSnapshotPeriod = 0;
  public static final String SELFEVALUATION = "selfEvaluation";
  private boolean selfEvaluation = false;
  public static final String SELFEVALUATIONWEIGHT = "selfEvaluationWeight";
  /**
   * The weights start as BigDecimal.ZERO, so a new object returns a usable zero, not null, from
   * the getter. The setter accepts null, and after that a call such as
   * getSelfEvaluationWeight().add(x) throws NullPointerException.
   */
  private BigDecimal selfEvaluationWeight = BigDecimal.ZERO;
  public static final String CHECKEVALUATION = "checkEvaluation";
  private boolean checkEvaluation = false;
  public static final String CHECKEVALUATIONWEIGHT = "checkEvaluationWeight";
  /**
   * The self, check and manager weights are independent fields. Nothing here checks that they add
   * up to any total: 0.5, 0.5 and 0.5 are all stored exactly as given.
   */
  private BigDecimal checkEvaluationWeight = BigDecimal.ZERO;
  public static final String MANAGEREVALUATION = "managerEvaluation";
  private boolean managerEvaluation = false;
  public static final String AUTOSTARTEVALUATION = "autoStartEvaluation";
  private boolean autoStartEvaluation = false;
  public static final String MANAGEREVALUATIONWEIGHT = "managerEvaluationWeight";
  private BigDecimal managerEvaluationWeight = BigDecimal.ZERO;
  public static final String MIDTERMEVALUATIONSTARTMONTH = "midtermEvaluationStartMonth";
  /**
   * The midterm window is split into four ints: start month, end day, start day and end month,
   * declared in that mixed order. Each defaults to 0 and none is checked, so a month of 13, or a
   * day of 31 in a shorter month, is kept as given. Turning the four values into dates is left to
   * whoever reads them.
   */
  private int midtermEvaluationStartMonth = 0;
  public static final String MIDTERMEVALUATIONENDDAY = "midtermEvaluationEndDay";
  private int midtermEvaluationEndDay = 0;
  public static final String MIDTERMEVALUATIONSTARTDAY = "midtermEvaluationStartDay";
  private int midtermEvaluationStartDay = 0;
  public static final String MIDTERMEVALUATIONENDMONTH = "midtermEvaluationEndMonth";
  private int midtermEvaluationEndMonth = 0;
  public static final String FINALEVALUATIONSTARTMONTH = "finalEvaluationStartMonth";
  /**
   * The final window uses the same four ints with the same 0 defaults, so an unset window reads as
   * month 0, day 0 at both ends.
   */
  private int finalEvaluationStartMonth = 0;
  public static final String FINALEVALUATIONSTARTDAY = "finalEvaluationStartDay";
  private int finalEvaluationStartDay = 0;
  public static final String FINALEVALUATIONENDMONTH = "finalEvaluationEndMonth";
  private int finalEvaluationEndMonth = 0;
  public static final String FINALEVALUATIONENDDAY = "finalEvaluationEndDay";
  private int finalEvaluationEndDay = 0;
  /**
   * The month-plan evaluation settings repeat the self, check and manager pattern above, each with
   * its own flag, a BigDecimal.ZERO weight and, further down, a remark flag. The two groups share
   * no field, so changing one never affects the other.
   */
  public static final String MONTHPLANSELFEVALUATION = "monthPlanSelfEvaluation";
  private boolean monthPlanSelfEvaluation = false;
  public static final String MONTHPLANSELFEVALUATIONWEIGHT = "monthPlanSelfEvaluationWeight";
  private BigDecimal monthPlanSelfEvaluationWeight = BigDecimal.ZERO;
  public static final String MONTHPLANCHECKEVALUATION = "monthPlanCheckEvaluation";
  private boolean monthPlanCheckEvaluation = false;
  public static final String MONTHPLANCHECKEVALUATIONTYPE = "monthPlanCheckEvaluationType";
  /**
   * A boolean whose accessor pair is declared much later, after the writeDelayReason accessors,
   * not next to the other month-plan members.
   */
  private boolean monthPlanCheckEvaluationType = false;
  public static final String MONTHPLANCHECKEVALUATIONWEIGHT = "monthPlanCheckEvaluationWeight";
  private BigDecimal monthPlanCheckEvaluationWeight = BigDecimal.ZERO;
  public static final String MONTHPLANMANAGEREVALUATION = "monthPlanManagerEvaluation";
  private boolean monthPlanManagerEvaluation = false;
  public static final String MONTHPLANMANAGEREVALUATIONWEIGHT = "monthPlanManagerEvaluationWeight";
  private BigDecimal monthPlanManagerEvaluationWeight = BigDecimal.ZERO;
  public static final String MONTHPLANAUTOSTARTEVALUATION = "monthPlanAutoStartEvaluation";
  private boolean monthPlanAutoStartEvaluation = false;
  public static final String MONTHPLANEVALUATIONSTARTDAY = "monthPlanEvaluationStartDay";
  /**
   * Only days bound the monthly window. Both default to 0 and are stored unchecked, so a start of
   * 25 and an end of 5 are kept exactly as given.
   */
  private int monthPlanEvaluationStartDay = 0;
  public static final String MONTHPLANEVALUATIONENDDAY = "monthPlanEvaluationEndDay";
  private int monthPlanEvaluationEndDay = 0;
  public static final String PROJECTPLANFEEDBACK = "projectPlanFeedback";
  /**
   * Another short that starts at -1. As with unFeedBackType, an untouched object reports -1, and
   * the setter needs a short argument, not an int literal.
   */
  private short projectPlanFeedback = -1;
  public static final String ALLOWIMPORTPROJECTSPECIFICPLAN = "allowImportProjectSpecificPlan";
  /**
   * Has no initializer, so Java sets it to false, the same value its neighbours state explicitly.
   */
  private boolean allowImportProjectSpecificPlan;
  public static final String ALLOWIMPORTMEETINGTASK = "allowImportMeetingTask";
  private boolean allowImportMeetingTask = false;
  public static final String CONTROLNODEDELAY = "controlNodeDelay";
  /**
   * A String, unlike the boolean criticalPathNodeDelay beside it. It is null until set, so a
   * comparison should call equals on a known non-null value, not on the result of
   * getControlNodeDelay.
   */
  private String controlNodeDelay;
  public static final String CRITICALPATHNODEDELAY = "criticalPathNodeDelay";
  private boolean criticalPathNodeDelay = false;
  public static final String MONTHPLANFOLLOWLEVEL = "monthPlanFollowLevel";
  /**
   * Also a String that defaults to null; its accessors come right below it, ahead of all the other
   * accessors in the class.
   */
  private String monthPlanFollowLevel;
  
  public String getMonthPlanFollowLevel()
  {
    return this.monthPlanFollowLevel;
  }
  
  public void setMonthPlanFollowLevel(String monthPlanFollowLevel)
  {
    this.monthPlanFollowLevel = monthPlanFollowLevel;
  }
  
  public boolean isNeedVerify()
  {
    return this.needVerify;
  }
  
  public void setNeedVerify(boolean needVerify)
  {
    this.needVerify = needVerify;
  }
  
  public boolean isUseQuarter()
  {
    return this.useQuarter;
  }
  
  public void setUseQuarter(boolean useQuarter)
  {
    this.useQuarter = useQuarter;
  }
  
  public boolean isSpecialRelatedMaster()
  {
    return this.specialRelatedMaster;
  }
  
  public void setSpecialRelatedMaster(boolean specialRelatedMaster)
  {
    this.specialRelatedMaster = specialRelatedMaster;
  }
  
  public boolean isFeedbackRealBeginDate()
  {
    return this.feedbackRealBeginDate;
  }
  
  public void setFeedbackRealBeginDate(boolean feedbackRealBeginDate)
  {
    this.feedbackRealBeginDate = feedbackRealBeginDate;
  }
  
  public boolean isTaskNotCompleteFeedback()
  {
    return this.taskNotCompleteFeedback;
  }
  
  public void setTaskNotCompleteFeedback(boolean taskNotCompleteFeedback)
  {
    this.taskNotCompleteFeedback = taskNotCompleteFeedback;
  }
  
  public boolean isFeedBackCycle()
  {
    return this.feedBackCycle;
  }
  
  public void setFeedBackCycle(boolean feedBackCycle)
  {
    this.feedBackCycle = feedBackCycle;
  }
  
  public int getFeedBackCycleNumber()
  {
    return this.feedBackCycleNumber;
  }
  
  public void setFeedBackCycleNumber(int feedBackCycleNumber)
  {
    this.feedBackCycleNumber = feedBackCycleNumber;
  }
  
  public boolean isAllowEditWithOutSum()
  {
    return this.allowEditWithOutSum;
  }
  
  public void setAllowEditWithOutSum(boolean allowEditWithOutSum)
  {
    this.allowEditWithOutSum = allowEditWithOutSum;
  }
  
  public boolean isUnFeedBackDisplay()
  {
    return this.unFeedBackDisplay;
  }
  
  public void setUnFeedBackDisplay(boolean unFeedBackDisplay)
  {
    this.unFeedBackDisplay = unFeedBackDisplay;
  }
  
  public boolean isUseWeight()
  {
    return this.useWeight;
  }
  
  public void setUseWeight(boolean useWeight)
  {
    this.useWeight = useWeight;
  }
  
  public boolean isUseProcess()
  {
    return this.useProcess;
  }
  
  public void setUseProcess(boolean useProcess)
  {
    this.useProcess = useProcess;
  }
  
  /**
   * Reads the child collection that the base class keeps under the key planManageSystemSetLine.
   * The key appears only as this literal and the one in the setter, so both strings must stay
   * identical or reads will stop finding what was written.
   */
  public Collection getPlanManageSystemSetLine()
  {
    return super.getLine("planManageSystemSetLine");
  }
  
  public void setPlanManageSystemSetLine(Collection planManageSystemSetLine)
  {
    // Calls setLine without super., so the call dispatches virtually, and an override in this
    // class or a subclass would intercept these writes. The getters call super.getLine, which
    // always reaches the inherited version. Keep that difference in mind before overriding either
    // method.
    setLine("planManageSystemSetLine", planManageSystemSetLine);
  }
  
  /**
   * Uses the same key-as-literal scheme: getPlanContrlColor sees what setPlanContrlColor stored
   * only because both pass this exact text.
   */
  public Collection getPlanContrlColor()
  {
    return super.getLine("planContrlColor");
  }
  
  public void setPlanContrlColor(Collection planContrlColor)
  {
    setLine("planContrlColor", planContrlColor);
  }
  
  public Collection getCheckPlanWeightSetting()
  {
    return super.getLine("checkPlanWeightSetting");
  }
  
  public void setCheckPlanWeightSetting(Collection checkPlanWeightSetting)
  {
    setLine("checkPlanWeightSetting", checkPlanWeightSetting);
  }
  
  /**
   * Feedback query permissions are another base-class line. Nothing in this class fills it, so it
   * holds whatever the last setFeedbackQueryPermissionLine call supplied, or whatever the base
   * class gives for a key that was never set.
   */
  public Collection getFeedbackQueryPermissionLine()
  {
    return super.getLine("feedbackQueryPermissionLine");
  }
  
  public void setFeedbackQueryPermissionLine(Collection feedbackQueryPermissionLine)
  {
    setLine("feedbackQueryPermissionLine", feedbackQueryPermissionLine);
  }
  
  public boolean isAllowImportProjectPlan()
  {
    return this.allowImportProjectPlan;
  }
  
  public void setAllowImportProjectPlan(boolean allowImportProjectPlan)
  {
    this.allowImportProjectPlan = allowImportProjectPlan;
  }
  
  public boolean isAllowWithChildren()
  {
    return this.allowWithChildren;
  }
  
  public void setAllowWithChildren(boolean allowWithChildren)
  {
    this.allowWithChildren = allowWithChildren;
  }
  
  public boolean isNeedCompanyCollect()
  {
    return this.needCompanyCollect;
  }
  
  public void setNeedCompanyCollect(boolean needCompanyCollect)
  {
    this.needCompanyCollect = needCompanyCollect;
  }
  
  /**
   * The key is matched character for character. Copy it from this getter, not retyping it,
   * whenever the same line is read or written elsewhere.
   */
  public Collection getPlanManageSystemtUnFeedBackSetting()
  {
    return super.getLine("planManageSystemtUnFeedBackSetting");
  }
  
  public void setPlanManageSystemtUnFeedBackSetting(Collection planManageSystemtUnFeedBackSetting)
  {
    setLine("planManageSystemtUnFeedBackSetting", planManageSystemtUnFeedBackSetting);
  }
  
  public boolean isAllowImportLasMonthUnFinishPlan()
  {
    return this.allowImportLasMonthUnFinishPlan;
  }
  
  public void setAllowImportLasMonthUnFinishPlan(boolean allowImportLasMonthUnFinishPlan)
  {
    this.allowImportLasMonthUnFinishPlan = allowImportLasMonthUnFinishPlan;
  }
  
  public boolean isAllowProjectPlanCriticalPathEdit()
  {
    return this.allowProjectPlanCriticalPathEdit;
  }
  
  public void setAllowProjectPlanCriticalPathEdit(boolean allowProjectPlanCriticalPathEdit)
  {
    this.allowProjectPlanCriticalPathEdit = allowProjectPlanCriticalPathEdit;
  }
  
  public int getProjectPlanAutoSnapshotPeriod()
  {
    return this.projectPlanAutoSnapshotPeriod;
  }
  
  public void setProjectPlanAutoSnapshotPeriod(int projectPlanAutoSnapshotPeriod)
  {
    this.projectPlanAutoSnapshotPeriod = projectPlanAutoSnapshotPeriod;
  }
  
  public boolean isSelfEvaluation()
  {
    return this.selfEvaluation;
  }
  
  public void setSelfEvaluation(boolean selfEvaluation)
  {
    this.selfEvaluation = selfEvaluation;
  }
  
  /**
   * Returns the stored instance. BigDecimal is immutable, so no caller can change the weight held
   * here through the returned value.
   */
  public BigDecimal getSelfEvaluationWeight()
  {
    return this.selfEvaluationWeight;
  }
  
  public void setSelfEvaluationWeight(BigDecimal selfEvaluationWeight)
  {
    this.selfEvaluationWeight = selfEvaluationWeight;
  }
  
  public boolean isCheckEvaluation()
  {
    return this.checkEvaluation;
  }
  
  public void setCheckEvaluation(boolean checkEvaluation)
  {
    this.checkEvaluation = checkEvaluation;
  }
  
  public BigDecimal getCheckEvaluationWeight()
  {
    return this.checkEvaluationWeight;
  }
  
  public void setCheckEvaluationWeight(BigDecimal checkEvaluationWeight)
  {
    this.checkEvaluationWeight = checkEvaluationWeight;
  }
  
  public boolean isManagerEvaluation()
  {
    return this.managerEvaluation;
  }
  
  public void setManagerEvaluation(boolean managerEvaluation)
  {
    this.managerEvaluation = managerEvaluation;
  }
  
  public boolean isAutoStartEvaluation()
  {
    return this.autoStartEvaluation;
  }
  
  public void setAutoStartEvaluation(boolean autoStartEvaluation)
  {
    this.autoStartEvaluation = autoStartEvaluation;
  }
  
  public BigDecimal getManagerEvaluationWeight()
  {
    return this.managerEvaluationWeight;
  }
  
  public void setManagerEvaluationWeight(BigDecimal managerEvaluationWeight)
  {
    this.managerEvaluationWeight = managerEvaluationWeight;
  }
  
  /**
   * Returns the raw stored month. No shift between a zero-based and a one-based scale happens
   * here, so the caller sees exactly what was set.
   */
  public int getMidtermEvaluationStartMonth()
  {
    return this.midtermEvaluationStartMonth;
  }
  
  public void setMidtermEvaluationStartMonth(int midtermEvaluationStartMonth)
  {
    this.midtermEvaluationStartMonth = midtermEvaluationStartMonth;
  }
  
  public int getMidtermEvaluationEndDay()
  {
    return this.midtermEvaluationEndDay;
  }
  
  public void setMidtermEvaluationEndDay(int midtermEvaluationEndDay)
  {
    this.midtermEvaluationEndDay = midtermEvaluationEndDay;
  }
  
  public int getMidtermEvaluationStartDay()
  {
    return this.midtermEvaluationStartDay;
  }
  
  public void setMidtermEvaluationStartDay(int midtermEvaluationStartDay)
  {
    this.midtermEvaluationStartDay = midtermEvaluationStartDay;
  }
  
  public int getMidtermEvaluationEndMonth()
  {
    return this.midtermEvaluationEndMonth;
  }
  
  public void setMidtermEvaluationEndMonth(int midtermEvaluationEndMonth)
  {
    this.midtermEvaluationEndMonth = midtermEvaluationEndMonth;
  }
  
  public int getFinalEvaluationStartMonth()
  {
    return this.finalEvaluationStartMonth;
  }
  
  public void setFinalEvaluationStartMonth(int finalEvaluationStartMonth)
  {
    this.finalEvaluationStartMonth = finalEvaluationStartMonth;
  }
  
  public int getFinalEvaluationStartDay()
  {
    return this.finalEvaluationStartDay;
  }
  
  public void setFinalEvaluationStartDay(int finalEvaluationStartDay)
  {
    this.finalEvaluationStartDay = finalEvaluationStartDay;
  }
  
  public int getFinalEvaluationEndMonth()
  {
    return this.finalEvaluationEndMonth;
  }
  
  public void setFinalEvaluationEndMonth(int finalEvaluationEndMonth)
  {
    this.finalEvaluationEndMonth = finalEvaluationEndMonth;
  }
  
  public int getFinalEvaluationEndDay()
  {
    return this.finalEvaluationEndDay;
  }
  
  public void setFinalEvaluationEndDay(int finalEvaluationEndDay)
  {
    this.finalEvaluationEndDay = finalEvaluationEndDay;
  }
  
  public boolean isMonthPlanSelfEvaluation()
  {
    return this.monthPlanSelfEvaluation;
  }
  
  public void setMonthPlanSelfEvaluation(boolean monthPlanSelfEvaluation)
  {
    this.monthPlanSelfEvaluation = monthPlanSelfEvaluation;
  }
  
  public BigDecimal getMonthPlanSelfEvaluationWeight()
  {
    return this.monthPlanSelfEvaluationWeight;
  }
  
  public void setMonthPlanSelfEvaluationWeight(BigDecimal monthPlanSelfEvaluationWeight)
  {
    this.monthPlanSelfEvaluationWeight = monthPlanSelfEvaluationWeight;
  }
  
  public boolean isMonthPlanCheckEvaluation()
  {
    return this.monthPlanCheckEvaluation;
  }
  
  public void setMonthPlanCheckEvaluation(boolean monthPlanCheckEvaluation)
  {
    this.monthPlanCheckEvaluation = monthPlanCheckEvaluation;
  }
  
  public BigDecimal getMonthPlanCheckEvaluationWeight()
  {
    return this.monthPlanCheckEvaluationWeight;
  }
  
  public void setMonthPlanCheckEvaluationWeight(BigDecimal monthPlanCheckEvaluationWeight)
  {
    this.monthPlanCheckEvaluationWeight = monthPlanCheckEvaluationWeight;
  }
  
  public boolean isMonthPlanManagerEvaluation()
  {
    return this.monthPlanManagerEvaluation;
  }
  
  public void setMonthPlanManagerEvaluation(boolean monthPlanManagerEvaluation)
  {
    this.monthPlanManagerEvaluation = monthPlanManagerEvaluation;
  }
  
  public BigDecimal getMonthPlanManagerEvaluationWeight()
  {
    return this.monthPlanManagerEvaluationWeight;
  }
  
  public void setMonthPlanManagerEvaluationWeight(BigDecimal monthPlanManagerEvaluationWeight)
  {
    this.monthPlanManagerEvaluationWeight = monthPlanManagerEvaluationWeight;
  }
  
  public boolean isMonthPlanAutoStartEvaluation()
  {
    return this.monthPlanAutoStartEvaluation;
  }
  
  public void setMonthPlanAutoStartEvaluation(boolean monthPlanAutoStartEvaluation)
  {
    this.monthPlanAutoStartEvaluation = monthPlanAutoStartEvaluation;
  }
  
  public int getMonthPlanEvaluationStartDay()
  {
    return this.monthPlanEvaluationStartDay;
  }
  
  public void setMonthPlanEvaluationStartDay(int monthPlanEvaluationStartDay)
  {
    this.monthPlanEvaluationStartDay = monthPlanEvaluationStartDay;
  }
  
  public int getMonthPlanEvaluationEndDay()
  {
    return this.monthPlanEvaluationEndDay;
  }
  
  public void setMonthPlanEvaluationEndDay(int monthPlanEvaluationEndDay)
  {
    this.monthPlanEvaluationEndDay = monthPlanEvaluationEndDay;
  }
  
  /**
   * Returns a short, which widens to int without a cast: int v = getProjectPlanFeedback() gives -1
   * on a new object.
   */
  public short getProjectPlanFeedback()
  {
    return this.projectPlanFeedback;
  }
  
  public void setProjectPlanFeedback(short projectPlanFeedback)
  {
    this.projectPlanFeedback = projectPlanFeedback;
  }
  
  public boolean isAllowImportProjectSpecificPlan()
  {
    return this.allowImportProjectSpecificPlan;
  }
  
  public void setAllowImportProjectSpecificPlan(boolean allowImportProjectSpecificPlan)
  {
    this.allowImportProjectSpecificPlan = allowImportProjectSpecificPlan;
  }
  
  public boolean isAllowImportMeetingTask()
  {
    return this.allowImportMeetingTask;
  }
  
  public void setAllowImportMeetingTask(boolean allowImportMeetingTask)
  {
    this.allowImportMeetingTask = allowImportMeetingTask;
  }
  
  public String getControlNodeDelay()
  {
    return this.controlNodeDelay;
  }
  
  public void setControlNodeDelay(String controlNodeDelay)
  {
    this.controlNodeDelay = controlNodeDelay;
  }
  
  public boolean isCriticalPathNodeDelay()
  {
    return this.criticalPathNodeDelay;
  }
  
  public void setCriticalPathNodeDelay(boolean criticalPathNodeDelay)
  {
    this.criticalPathNodeDelay = criticalPathNodeDelay;
  }
  
  public boolean isAllowImportSpecialPlan()
  {
    return this.allowImportSpecialPlan;
  }
  
  public void setAllowImportSpecialPlan(boolean allowImportSpecialPlan)
  {
    this.allowImportSpecialPlan = allowImportSpecialPlan;
  }
  
  /**
   * Declared mid-class with its accessors directly after it; the default is false.
   */
  public static final String SPECIALPLANVALIDMASTERPLAN = "specialPlanValidmasterPlan";
  private boolean specialPlanValidmasterPlan = false;
  
  public boolean isSpecialPlanValidmasterPlan()
  {
    return this.specialPlanValidmasterPlan;
  }
  
  public void setSpecialPlanValidmasterPlan(boolean specialPlanValidmasterPlan)
  {
    this.specialPlanValidmasterPlan = specialPlanValidmasterPlan;
  }
  
  /**
   * Reads the short declared near the top of the class and returns -1 until setUnFeedBackType is
   * called.
   */
  public short getUnFeedBackType()
  {
    return this.unFeedBackType;
  }
  
  public void setUnFeedBackType(short unFeedBackType)
  {
    this.unFeedBackType = unFeedBackType;
  }
  
  /**
   * Six remark flags, one for each evaluation kind: three for the general evaluations and three
   * for the month-plan ones. All default to false and are independent of the matching evaluation
   * flags, so enabling a remark does not enable the evaluation itself.
   */
  public static final String SELFEVALUATIONREMARK = "selfEvaluationRemark";
  private boolean selfEvaluationRemark = false;
  public static final String CHECKEVALUATIONREMARK = "checkEvaluationRemark";
  private boolean checkEvaluationRemark = false;
  public static final String MANAGEREVALUATIONREMARK = "managerEvaluationRemark";
  private boolean managerEvaluationRemark = false;
  public static final String MONTHPLANSELFEVALUATIONREMARK = "monthPlanSelfEvaluationRemark";
  private boolean monthPlanSelfEvaluationRemark = false;
  public static final String MONTHPLANCHECKEVALUATIONREMARK = "monthPlanCheckEvaluationRemark";
  private boolean monthPlanCheckEvaluationRemark = false;
  public static final String MONTHPLANMANAGEREVALUATIONREMARK = "monthPlanManagerEvaluationRemark";
  private boolean monthPlanManagerEvaluationRemark = false;
  public static final String CHECKPLANNOTALLOWMODIFYPROGRESSSTATUS = "checkPlanNotAllowModifyProgressStatus";
  /**
   * Declared with the remark flags, but its accessors come later, after the month-plan remark
   * accessors.
   */
  private boolean checkPlanNotAllowModifyProgressStatus = false;
  
  public boolean isSelfEvaluationRemark()
  {
    return this.selfEvaluationRemark;
  }
  
  public void setSelfEvaluationRemark(boolean selfEvaluationRemark)
  {
    this.selfEvaluationRemark = selfEvaluationRemark;
  }
  
  public boolean isCheckEvaluationRemark()
  {
    return this.checkEvaluationRemark;
  }
  
  public void setCheckEvaluationRemark(boolean checkEvaluationRemark)
  {
    this.checkEvaluationRemark = checkEvaluationRemark;
  }
  
  public boolean isManagerEvaluationRemark()
  {
    return this.managerEvaluationRemark;
  }
  
  public void setManagerEvaluationRemark(boolean managerEvaluationRemark)
  {
    this.managerEvaluationRemark = managerEvaluationRemark;
  }
  
  public boolean isMonthPlanSelfEvaluationRemark()
  {
    return this.monthPlanSelfEvaluationRemark;
  }
  
  public void setMonthPlanSelfEvaluationRemark(boolean monthPlanSelfEvaluationRemark)
  {
    this.monthPlanSelfEvaluationRemark = monthPlanSelfEvaluationRemark;
  }
  
  public boolean isMonthPlanCheckEvaluationRemark()
  {
    return this.monthPlanCheckEvaluationRemark;
  }
  
  public void setMonthPlanCheckEvaluationRemark(boolean monthPlanCheckEvaluationRemark)
  {
    this.monthPlanCheckEvaluationRemark = monthPlanCheckEvaluationRemark;
  }
  
  public boolean isMonthPlanManagerEvaluationRemark()
  {
    return this.monthPlanManagerEvaluationRemark;
  }
  
  public void setMonthPlanManagerEvaluationRemark(boolean monthPlanManagerEvaluationRemark)
  {
    this.monthPlanManagerEvaluationRemark = monthPlanManagerEvaluationRemark;
  }
  
  public static final String PROJECTPLANFEEDBACKUPLOADFILES = "projectPlanFeedbackUploadFiles";
  private boolean projectPlanFeedbackUploadFiles = false;
  public static final String MONTHPLANEDITUPDATEPROGRESSSTATUS = "monthPlanEditUpdateProgressStatus";
  private boolean monthPlanEditUpdateProgressStatus = false;
  public static final String CHECKLASTMONTHPLAN = "checkLastMonthPlan";
  private boolean checkLastMonthPlan = false;
  
  public boolean isCheckPlanNotAllowModifyProgressStatus()
  {
    return this.checkPlanNotAllowModifyProgressStatus;
  }
  
  public void setCheckPlanNotAllowModifyProgressStatus(boolean checkPlanNotAllowModifyProgressStatus)
  {
    this.checkPlanNotAllowModifyProgressStatus = checkPlanNotAllowModifyProgressStatus;
  }
  
  public boolean isProjectPlanFeedbackUploadFiles()
  {
    return this.projectPlanFeedbackUploadFiles;
  }
  
  public void setProjectPlanFeedbackUploadFiles(boolean projectPlanFeedbackUploadFiles)
  {
    this.projectPlanFeedbackUploadFiles = projectPlanFeedbackUploadFiles;
  }
  
  public boolean isMonthPlanEditUpdateProgressStatus()
  {
    return this.monthPlanEditUpdateProgressStatus;
  }
  
  public void setMonthPlanEditUpdateProgressStatus(boolean monthPlanEditUpdateProgressStatus)
  {
    this.monthPlanEditUpdateProgressStatus = monthPlanEditUpdateProgressStatus;
  }
  
  public boolean isCheckLastMonthPlan()
  {
    return this.checkLastMonthPlan;
  }
  
  public void setCheckLastMonthPlan(boolean checkLastMonthPlan)
  {
    this.checkLastMonthPlan = checkLastMonthPlan;
  }
  
  public static final String TEMPLATEIMPORTNOTREMOVE = "templateImportNotRemove";
  private boolean templateImportNotRemove = false;
  /**
   * Names a line key, not a field. getKpiassessment and setKpiassessment below pass the same
   * lower-case text to the base class.
   */
  public static final String KPIASSESSMENT = "kpiassessment";
  
  public boolean isTemplateImportNotRemove()
  {
    return this.templateImportNotRemove;
  }
  
  public void setTemplateImportNotRemove(boolean templateImportNotRemove)
  {
    this.templateImportNotRemove = templateImportNotRemove;
  }
  
  /**
   * Keyed only by this literal; the same pairing rule applies as for the other line accessors, so
   * getter and setter text must match.
   */
  public Collection getPlanMessageSetLine()
  {
    return super.getLine("planMessageSetLine");
  }
  
  public void setPlanMessageSetLine(Collection planMessageSetLine)
  {
    setLine("planMessageSetLine", planMessageSetLine);
  }
  
  /**
   * The literal here equals KPIASSESSMENT, but as written the two match only because the text is
   * identical, not because one refers to the other.
   */
  public Collection getKpiassessment()
  {
    return super.getLine("kpiassessment");
  }
  
  public void setKpiassessment(Collection kpiassessment)
  {
    setLine("kpiassessment", kpiassessment);
  }
  
  public static final String MESSAGEREMINDHOUR = "messageRemindHour";
  /**
   * Hour and minute are separate ints, both 0 by default, so an unset reminder reads as 0:00. The
   * setters store values such as 25 or 75 without any check.
   */
  private int messageRemindHour = 0;
  public static final String MESSAGEREMINDMIN = "messageRemindMin";
  private int messageRemindMin = 0;
  
  public int getMessageRemindHour()
  {
    return this.messageRemindHour;
  }
  
  public void setMessageRemindHour(int messageRemindHour)
  {
    this.messageRemindHour = messageRemindHour;
  }
  
  public int getMessageRemindMin()
  {
    return this.messageRemindMin;
  }
  
  public void setMessageRemindMin(int messageRemindMin)
  {
    this.messageRemindMin = messageRemindMin;
  }
  
  public static final String CHECKPLANREMINDCYCLE = "checkPlanRemindCycle";
  /**
   * An int cycle value that starts at 0 and is stored without any bound.
   */
  private int checkPlanRemindCycle = 0;
  
  public int getCheckPlanRemindCycle()
  {
    return this.checkPlanRemindCycle;
  }
  
  public void setCheckPlanRemindCycle(int checkPlanRemindCycle)
  {
    this.checkPlanRemindCycle = checkPlanRemindCycle;
  }
  
  public static final String WRITEDELAYREASON = "writeDelayReason";
  private boolean writeDelayReason = false;
  
  public boolean isWriteDelayReason()
  {
    return this.writeDelayReason;
  }
  
  public void setWriteDelayReason(boolean writeDelayReason)
  {
    this.writeDelayReason = writeDelayReason;
  }
  
  /**
   * Accessor for the boolean declared among the month-plan fields near the top of the class.
   */
  public boolean isMonthPlanCheckEvaluationType()
  {
    return this.monthPlanCheckEvaluationType;
  }
  
  public void setMonthPlanCheckEvaluationType(boolean monthPlanCheckEvaluationType)
  {
    this.monthPlanCheckEvaluationType = monthPlanCheckEvaluationType;
  }
  
  public static final String FEEDBACKSTATUSDATECHECK = "feedBackStatusDateCheck";
  /**
   * Starts true, so a new object has this check on until setFeedBackStatusDateCheck(false)
   * switches it off.
   */
  private boolean feedBackStatusDateCheck = true;
  /**
   * Constant for the evaluationDepartment field. That field is declared much later, just after the
   * KPI snapshot accessors.
   */
  public static final String EVALUATIONDEPARTMENT = "evaluationDepartment";
  
  public boolean isFeedBackStatusDateCheck()
  {
    return this.feedBackStatusDateCheck;
  }
  
  public void setFeedBackStatusDateCheck(boolean feedBackStatusDateCheck)
  {
    this.feedBackStatusDateCheck = feedBackStatusDateCheck;
  }
  
  public static final String CHECKBYORDER = "checkByOrder";
  private boolean checkByOrder = false;
  
  public boolean isCheckByOrder()
  {
    return this.checkByOrder;
  }
  
  public void setCheckByOrder(boolean checkByOrder)
  {
    this.checkByOrder = checkByOrder;
  }
  
  /**
   * Nothing in this class depends on evaluationKPI. The four snapshot ints below are stored
   * whether it is true or false.
   */
  public static final String EVALUATIONKPI = "evaluationKPI";
  private boolean evaluationKPI = false;
  public static final String SNAPSHOTMONTHKPI = "snapshotMonthKPI";
  /**
   * The month, day, time and branch snapshot values are plain ints that default to 0. No relation
   * between them is enforced, so a day of 31 with a month of 2 is kept as given.
   */
  private int snapshotMonthKPI = 0;
  public static final String SNAPSHOTDAYKPI = "snapshotDayKPI";
  private int snapshotDayKPI = 0;
  public static final String SNAPSHOTTIMEKPI = "snapshotTimeKPI";
  private int snapshotTimeKPI = 0;
  public static final String SNAPSHOTBRANCHKPI = "snapshotBranchKPI";
  private int snapshotBranchKPI = 0;
  
  public boolean isEvaluationKPI()
  {
    return this.evaluationKPI;
  }
  
  public void setEvaluationKPI(boolean evaluationKPI)
  {
    this.evaluationKPI = evaluationKPI;
  }
  
  public int getSnapshotMonthKPI()
  {
    return this.snapshotMonthKPI;
  }
  
  public void setSnapshotMonthKPI(int snapshotMonthKPI)
  {
    this.snapshotMonthKPI = snapshotMonthKPI;
  }
  
  public int getSnapshotDayKPI()
  {
    return this.snapshotDayKPI;
  }
  
  public void setSnapshotDayKPI(int snapshotDayKPI)
  {
    this.snapshotDayKPI = snapshotDayKPI;
  }
  
  public int getSnapshotTimeKPI()
  {
    return this.snapshotTimeKPI;
  }
  
  public void setSnapshotTimeKPI(int snapshotTimeKPI)
  {
    this.snapshotTimeKPI = snapshotTimeKPI;
  }
  
  public int getSnapshotBranchKPI()
  {
    return this.snapshotBranchKPI;
  }
  
  public void setSnapshotBranchKPI(int snapshotBranchKPI)
  {
    this.snapshotBranchKPI = snapshotBranchKPI;
  }
  
  /**
   * The field behind EVALUATIONDEPARTMENT, declared far from its constant; the default is false.
   */
  private boolean evaluationDepartment = false;
  public static final String MONTHSCORE = "monthScore";
  private boolean monthScore = false;
  public static final String DEPARTMENTMONTHKPI = "departmentMonthKPI";
  /**
   * The only department KPI int that starts at -1; the others start at 0. A new object therefore
   * gives getDepartmentMonthKPI() == -1 but getDepartmentDayKPI() == 0.
   */
  private int departmentMonthKPI = -1;
  public static final String DEPARTMENTDAYKPI = "departmentDayKPI";
  private int departmentDayKPI = 0;
  public static final String DEPARTMENTTIMEKPI = "departmentTimeKPI";
  private int departmentTimeKPI = 0;
  public static final String DEPARTMENTBRANCHKPI = "departmentBranchKPI";
  private int departmentBranchKPI = 0;
  
  public boolean isEvaluationDepartment()
  {
    return this.evaluationDepartment;
  }
  
  public void setEvaluationDepartment(boolean evaluationDepartment)
  {
    this.evaluationDepartment = evaluationDepartment;
  }
  
  public boolean isMonthScore()
  {
    return this.monthScore;
  }
  
  public void setMonthScore(boolean monthScore)
  {
    this.monthScore = monthScore;
  }
  
  public int getDepartmentMonthKPI()
  {
    return this.departmentMonthKPI;
  }
  
  public void setDepartmentMonthKPI(int departmentMonthKPI)
  {
    this.departmentMonthKPI = departmentMonthKPI;
  }
  
  public int getDepartmentDayKPI()
  {
    return this.departmentDayKPI;
  }
  
  public void setDepartmentDayKPI(int departmentDayKPI)
  {
    this.departmentDayKPI = departmentDayKPI;
  }
  
  public int getDepartmentTimeKPI()
  {
    return this.departmentTimeKPI;
  }
  
  public void setDepartmentTimeKPI(int departmentTimeKPI)
  {
    this.departmentTimeKPI = departmentTimeKPI;
  }
  
  public int getDepartmentBranchKPI()
  {
    return this.departmentBranchKPI;
  }
  
  public void setDepartmentBranchKPI(int departmentBranchKPI)
  {
    this.departmentBranchKPI = departmentBranchKPI;
  }
  
  /**
   * A line key with its own constant, but the accessors below still pass a literal, which must
   * keep the same text.
   */
  public static final String DEPARTMENTMONTHSCORE = "departmentMonthScore";
  
  public Collection getDepartmentMonthScore()
  {
    return super.getLine("departmentMonthScore");
  }
  
  public void setDepartmentMonthScore(Collection departmentMonthScore)
  {
    setLine("departmentMonthScore", departmentMonthScore);
  }
  
  public static final String MONTHSCORESET = "monthScoreSet";
  
  public Collection getMonthScoreSet()
  {
    return super.getLine("monthScoreSet");
  }
  
  public void setMonthScoreSet(Collection monthScoreSet)
  {
    setLine("monthScoreSet", monthScoreSet);
  }
  
  public static final String DEPARTMENTMONTHGENERATE = "departmentMonthGenerate";
  /**
   * Three independent flags, all false by default; setting one leaves the other two untouched.
   */
  private boolean departmentMonthGenerate = false;
  public static final String DEPARTMENTMONTHSOURCE = "departmentMonthSource";
  private boolean departmentMonthSource = false;
  public static final String DEPARTMENTMONTHNEW = "departmentMonthNew";
  private boolean departmentMonthNew = false;
  
  public boolean isDepartmentMonthGenerate()
  {
    return this.departmentMonthGenerate;
  }
  
  public void setDepartmentMonthGenerate(boolean departmentMonthGenerate)
  {
    this.departmentMonthGenerate = departmentMonthGenerate;
  }
  
  public boolean isDepartmentMonthSource()
  {
    return this.departmentMonthSource;
  }
  
  public void setDepartmentMonthSource(boolean departmentMonthSource)
  {
    this.departmentMonthSource = departmentMonthSource;
  }
  
  public boolean isDepartmentMonthNew()
  {
    return this.departmentMonthNew;
  }
  
  public void setDepartmentMonthNew(boolean departmentMonthNew)
  {
    this.departmentMonthNew = departmentMonthNew;
  }
  
  public static final String PLANFEEDBACKMETHOD = "planFeedbackMethod";
  private boolean planFeedbackMethod = false;
  
  public boolean isPlanFeedbackMethod()
  {
    return this.planFeedbackMethod;
  }
  
  public void setPlanFeedbackMethod(boolean planFeedbackMethod)
  {
    this.planFeedbackMethod = planFeedbackMethod;
  }
  
  /**
   * This block uses all-lower-case property names such as meetingtoplan and plancycle, and the
   * constants spell them the same way. Name-based lookups must use exactly that form, because
   * string keys are case sensitive.
   */
  public static final String MEETINGTOPLAN = "meetingtoplan";
  private boolean meetingtoplan = false;
  public static final String PLANCYCLE = "plancycle";
  private boolean plancycle = false;
  public static final String PROJECTPLAN = "projectplan";
  private boolean projectplan = false;
  public static final String NOPROJECTPLAN = "noprojectplan";
  /**
   * Declared as Set<ProjectVO> here and in the setter, but the getter returns a raw Set. Callers
   * therefore read elements as Object and cast them to ProjectVO. The value is null until a set is
   * supplied.
   */
  private Set<ProjectVO> noprojectplan;
  public static final String PROJECTPLANEDIT = "projectplanedit";
  /**
   * Defaults to true, as planTemplate below does; both stay on until switched off.
   */
  private boolean projectplanedit = true;
  public static final String PROJECTPLANNOTASK = "projectplannotask";
  private boolean projectplannotask = false;
  public static final String SPECIALPLAN = "specialplan";
  private boolean specialplan = false;
  public static final String PLANTEMPLATE = "planTemplate";
  private boolean planTemplate = true;
  /**
   * Key for a base-class line, not a field; the accessors just below use it as a literal.
   */
  public static final String SPECIALRESPONSEDEPARTSETTING = "specialResponseDepartSetting";
  
  public boolean isMeetingtoplan()
  {
    return this.meetingtoplan;
  }
  
  public void setMeetingtoplan(boolean meetingtoplan)
  {
    this.meetingtoplan = meetingtoplan;
  }
  
  public boolean isPlancycle()
  {
    return this.plancycle;
  }
  
  public void setPlancycle(boolean plancycle)
  {
    this.plancycle = plancycle;
  }
  
  public boolean isProjectplan()
  {
    return this.projectplan;
  }
  
  public void setProjectplan(boolean projectplan)
  {
    this.projectplan = projectplan;
  }
  
  /**
   * Returns the stored reference itself, so changes made through it alter this object's setting.
   */
  public Set getNoprojectplan()
  {
    return this.noprojectplan;
  }
  
  public void setNoprojectplan(Set<ProjectVO> noprojectplan)
  {
    this.noprojectplan = noprojectplan;
  }
  
  public boolean isProjectplanedit()
  {
    return this.projectplanedit;
  }
  
  public void setProjectplanedit(boolean projectplanedit)
  {
    this.projectplanedit = projectplanedit;
  }
  
  public boolean isProjectplannotask()
  {
    return this.projectplannotask;
  }
  
  public void setProjectplannotask(boolean projectplannotask)
  {
    this.projectplannotask = projectplannotask;
  }
  
  public boolean isSpecialplan()
  {
    return this.specialplan;
  }
  
  public void setSpecialplan(boolean specialplan)
  {
    this.specialplan = specialplan;
  }
  
  public boolean isPlanTemplate()
  {
    return this.planTemplate;
  }
  
  public void setPlanTemplate(boolean planTemplate)
  {
    this.planTemplate = planTemplate;
  }
  
  public Collection getSpecialResponseDepartSetting()
  {
    return super.getLine("specialResponseDepartSetting");
  }
  
  public void setSpecialResponseDepartSetting(Collection specialResponseDepartSetting)
  {
    setLine("specialResponseDepartSetting", specialResponseDepartSetting);
  }
  
  public static final String MANAGEMENTPLANTIME = "managementPLanTime";
  /**
   * A short that defaults to 1, not 0 or -1, so a new object already reports 1 from
   * getManagementPLanTime.
   */
  private short managementPLanTime = 1;
  public static final String PLANDEPARTMENT = "planDepartment";
  /**
   * Holds a single DepartmentVO reference that is null until set. The setter keeps the caller's
   * object, so later edits to that object show through the getter.
   */
  private DepartmentVO planDepartment;
  
  public short getManagementPLanTime()
  {
    return this.managementPLanTime;
  }
  
  public void setManagementPLanTime(short managementPLanTime)
  {
    this.managementPLanTime = managementPLanTime;
  }
  
  public DepartmentVO getPlanDepartment()
  {
    return this.planDepartment;
  }
  
  public void setPlanDepartment(DepartmentVO planDepartment)
  {
    this.planDepartment = planDepartment;
  }
  
  public static final String AUDITGENERATEMONTHPLAN = "auditGenerateMonthplan";
  private boolean auditGenerateMonthplan = false;
  
  public boolean isAuditGenerateMonthplan()
  {
    return this.auditGenerateMonthplan;
  }
  
  public void setAuditGenerateMonthplan(boolean auditGenerateMonthplan)
  {
    this.auditGenerateMonthplan = auditGenerateMonthplan;
  }
  
  public static final String AUDITGENERATEMONTHPLANMONTH = "auditGenerateMonthplanMonth";
  /**
   * The month, day, time and second for audit generation are four separate ints, each 0 by default
   * and stored unchecked. A value such as second 75 is kept exactly as given.
   */
  private int auditGenerateMonthplanMonth = 0;
  public static final String AUDITGENERATEMONTHPLANDAY = "auditGenerateMonthplanDay";
  private int auditGenerateMonthplanDay = 0;
  public static final String AUDITGENERATEMONTHPLANTIME = "auditGenerateMonthplanTime";
  private int auditGenerateMonthplanTime = 0;
  public static final String AUDITGENERATEMONTHPLANSECOND = "auditGenerateMonthplanSecond";
  private int auditGenerateMonthplanSecond = 0;
  
  public int getAuditGenerateMonthplanMonth()
  {
    return this.auditGenerateMonthplanMonth;
  }
  
  public void setAuditGenerateMonthplanMonth(int auditGenerateMonthplanMonth)
  {
    this.auditGenerateMonthplanMonth = auditGenerateMonthplanMonth;
  }
  
  public int getAuditGenerateMonthplanDay()
  {
    return this.auditGenerateMonthplanDay;
  }
  
  public void setAuditGenerateMonthplanDay(int auditGenerateMonthplanDay)
  {
    this.auditGenerateMonthplanDay = auditGenerateMonthplanDay;
  }
  
  public int getAuditGenerateMonthplanTime()
  {
    return this.auditGenerateMonthplanTime;
  }
  
  public void setAuditGenerateMonthplanTime(int auditGenerateMonthplanTime)
  {
    this.auditGenerateMonthplanTime = auditGenerateMonthplanTime;
  }
  
  public int getAuditGenerateMonthplanSecond()
  {
    return this.auditGenerateMonthplanSecond;
  }
  
  public void setAuditGenerateMonthplanSecond(int auditGenerateMonthplanSecond)
  {
    this.auditGenerateMonthplanSecond = auditGenerateMonthplanSecond;
  }
  
  public static final String UNPROJECTPLANKPIGETSCORE = "unProjectPlanKpiGetScore";
  /**
   * A raw Set with no initializer, so getUnProjectPlanKpiGetScore returns null until one is set.
   * The element type is not declared here.
   */
  private Set unProjectPlanKpiGetScore;
  
  public Set getUnProjectPlanKpiGetScore()
  {
    return this.unProjectPlanKpiGetScore;
  }
  
  public void setUnProjectPlanKpiGetScore(Set unProjectPlanKpiGetScore)
  {
    this.unProjectPlanKpiGetScore = unProjectPlanKpiGetScore;
  }
  
  /**
   * From here to calcRule, each constant names a base-class line key. A getter and setter that
   * pass the same text as a literal follow each one, and the eight pairs differ only in their key.
   */
  public static final String ASSIGNPLANMONTHSCORE = "assignPlanMonthScore";
  
  public Collection getAssignPlanMonthScore()
  {
    return super.getLine("assignPlanMonthScore");
  }
  
  public void setAssignPlanMonthScore(Collection assignPlanMonthScore)
  {
    setLine("assignPlanMonthScore", assignPlanMonthScore);
  }
  
  public static final String BUILDPLANMONTHSCORE = "buildPlanMonthScore";
  
  public Collection getBuildPlanMonthScore()
  {
    return super.getLine("buildPlanMonthScore");
  }
  
  public void setBuildPlanMonthScore(Collection buildPlanMonthScore)
  {
    setLine("buildPlanMonthScore", buildPlanMonthScore);
  }
  
  public static final String MANAGEMENTPLANMONTHSCORE = "managementPLanMonthScore";
  
  public Collection getManagementPLanMonthScore()
  {
    return super.getLine("managementPLanMonthScore");
  }
  
  public void setManagementPLanMonthScore(Collection managementPLanMonthScore)
  {
    setLine("managementPLanMonthScore", managementPLanMonthScore);
  }
  
  public static final String MASTERPLANMONTHSCORE = "masterPlanMonthScore";
  
  public Collection getMasterPlanMonthScore()
  {
    return super.getLine("masterPlanMonthScore");
  }
  
  public void setMasterPlanMonthScore(Collection masterPlanMonthScore)
  {
    setLine("masterPlanMonthScore", masterPlanMonthScore);
  }
  
  public static final String MEETINGPLANMONTHSCORE = "meetingPlanMonthScore";
  
  public Collection getMeetingPlanMonthScore()
  {
    return super.getLine("meetingPlanMonthScore");
  }
  
  public void setMeetingPlanMonthScore(Collection meetingPlanMonthScore)
  {
    setLine("meetingPlanMonthScore", meetingPlanMonthScore);
  }
  
  /**
   * Keys are case sensitive. The constant and both accessors use the exact casing shown, and any
   * lookup of this line elsewhere must match it.
   */
  public static final String OUTLINEPLANMONTHSCORE = "outlinePLanMonthScore";
  
  public Collection getOutlinePLanMonthScore()
  {
    return super.getLine("outlinePLanMonthScore");
  }
  
  public void setOutlinePLanMonthScore(Collection outlinePLanMonthScore)
  {
    setLine("outlinePLanMonthScore", outlinePLanMonthScore);
  }
  
  public static final String SPECIALPLANMONTHSCORE = "specialPlanMonthScore";
  
  public Collection getSpecialPlanMonthScore()
  {
    return super.getLine("specialPlanMonthScore");
  }
  
  public void setSpecialPlanMonthScore(Collection specialPlanMonthScore)
  {
    setLine("specialPlanMonthScore", specialPlanMonthScore);
  }
  
  public static final String TEMPORARYPLANMONTHSCORE = "temporaryPlanMonthScore";
  
  public Collection getTemporaryPlanMonthScore()
  {
    return super.getLine("temporaryPlanMonthScore");
  }
  
  public void setTemporaryPlanMonthScore(Collection temporaryPlanMonthScore)
  {
    setLine("temporaryPlanMonthScore", temporaryPlanMonthScore);
  }
  
  public static final String CALCRULE = "calcRule";
  /**
   * Another short that starts at -1 and is stored without any check.
   */
  private short calcRule = -1;
  
  public short getCalcRule()
  {
    return this.calcRule;
  }
  
  public void setCalcRule(short calcRule)
  {
    this.calcRule = calcRule;
  }
  
  public static final String ALLOWCHECKEVALUATION = "allowCheckEvaluation";
  private boolean allowCheckEvaluation = false;
  
  public boolean isAllowCheckEvaluation()
  {
    return this.allowCheckEvaluation;
  }
  
  public void setAllowCheckEvaluation(boolean allowCheckEvaluation)
  {
    this.allowCheckEvaluation = allowCheckEvaluation;
  }
  
  public static final String MESSAGEREMINDTYPE = "messageRemindType";
  /**
   * A short that starts at 1, the same default as managementPLanTime.
   */
  private short messageRemindType = 1;
  
  public short getMessageRemindType()
  {
    return this.messageRemindType;
  }
  
  public void setMessageRemindType(short messageRemindType)
  {
    this.messageRemindType = messageRemindType;
  }
  
  public static final String WHETHERFULLFACTORVIEW = "whetherFullFactorView";
  private boolean whetherFullFactorView = false;
  
  public boolean isWhetherFullFactorView()
  {
    return this.whetherFullFactorView;
  }
  
  public void setWhetherFullFactorView(boolean whetherFullFactorView)
  {
    this.whetherFullFactorView = whetherFullFactorView;
  }
  
  public static final String AUTOPLANDELETE = "autoPlanDelete";
  /**
   * The last flag in the class; it defaults to false and has a plain is/set pair like the rest.
   */
  private boolean autoPlanDelete = false;
  
  public boolean isAutoPlanDelete()
  {
    return this.autoPlanDelete;
  }
  
  public void setAutoPlanDelete(boolean autoPlanDelete)
  {
    this.autoPlanDelete = autoPlanDelete;
  }
}
