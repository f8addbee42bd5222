/*
 * Header of a project plan: period (year and month), score, version and release labels, plan type
 * and format, responsible department, template and revision details, and identifiers tying it to
 * related plans. Plan lines live in the inherited line storage under the key projectPlanLine
 * rather than in a field. clone delegates to the parent's clone(int) overload. toString(MActivity)
 * builds a label from the voucher ID, the gestor's name, and either the project name or a
 * plan-type name. Most members are plain field accessors with a constant carrying the property
 * name.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.metadata.core.MActivity;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.PlanTypeNewCon;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 项目计划VO
 */
public class ProjectPlanVO extends PHDVoucherVO {
	
	
    /**责任部门*/
    public static final String RESPONSEDEPART = "responseDepart";
    private DepartmentVO responseDepart;
    
    /** 所属年份   */
    public static final String PLANYEAR = "planYear";
    private int planYear;
    
    /** 所属月份 */
    public static final String PLANMONTH = "planMonth";
    /**
     * Overrides clone to call the inherited clone(int) with 1 instead of the no-argument form; the
     * parent class decides what that argument selects, and any CloneNotSupportedException it
     * raises passes straight out.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
    	return super.clone(1);
    }
    /**
     * Defaults to -1 instead of 0, so a new plan reports -1 until setPlanMonth is called;
     * specialClass below starts the same way.
     */
    private short planMonth = -1;
    
    /** 评分 */
    public static final String SCORE = "score";
    /**
     * Starts at BigDecimal.ZERO, so getScore returns a non-null value on a new plan unless
     * setScore(null) is called.
     */
    private BigDecimal score = BigDecimal.ZERO;
    
    /** 版本*/
    public static final String VERSIONNUM = "versionNum";
    private int versionNum;
    
    /** 发布版本号*/
    public static final String RELEASE = "release";
    private String release;

    /** 专项计划 */
    public static final String SPECPLANTYPE = "specPlanType";
    private TaskClassVO specPlanType;
    
    /**	 类别*/
    public static final String PLANTYPE = "planType";
    private short planType;
	/** 格式类别 */
    public static final String FORMATIONTYPE = "formationType";
    /**
     * Defaults to 1, the same starting value as the template header's formationType.
     */
    private short formationType = 1;
    
    /**拿地日 */
    public static final String ACQUIREGROUNDDATE = "acquireGroundDate";
    /**
     * Uses java.sql.Date, as hanlerTime does, rather than java.util.Date.
     */
    private Date acquireGroundDate;
    
    /**年度目标*/
    public static final String YEARTARGET = "yearTarget";
    private String yearTarget;
    
    /** 编码 */
    public static final String CODE = "code";
    private String code;
    
    
    /** 名称 */
    public static final String NAME = "name";
    private String name;

    public static final String ADJUSTREMARK = "adjustRemark";
    //变更说明
    private String adjustRemark;
    
    public static final String PLANREVISEDTYPE = "planRevisedType";
    //计划修改类别
    private PlanRevisedTypeVO planRevisedType;
    
    
    public static final String ORGINRELEASE = "orginRelease";
    /** 来源版本 */
    private String orginRelease;
    
    public static final String WHETHERTEMPLATE = "whetherTemplate";
    /** 是否模板 */
    private boolean whetherTemplate=false;
	public boolean isWhetherTemplate() {
		return whetherTemplate;
	}

	public void setWhetherTemplate(boolean whetherTemplate) {
		this.whetherTemplate = whetherTemplate;
	}
  
	public PlanRevisedTypeVO getPlanRevisedType() {
		return planRevisedType;
	}

	public void setPlanRevisedType(PlanRevisedTypeVO planRevisedType) {
		this.planRevisedType = planRevisedType;
	}
    /**
     * englishName, pullCompany and pullCompanyStruId have no name constants; pullCompany and
     * pullCompanyStruId are set independently, so setting the company does not update the stru id.
     */
    private String englishName = null;
    
    // 拉动组织
    private CompanyVO pullCompany = null;
    private String pullCompanyStruId  = null;
    /** 是否主副计划*/
    public static final String ISMASTER = "isMaster";
    /**
     * The field itself is named isMaster, so its bean accessors come out as isIsMaster and
     * setIsMaster.
     */
    private boolean  isMaster;
    
    
    /** 处理人 */
    public static final String HANDLER = "handler";
    private String handler;
    
    public static final String HANLERTIME = "hanlerTime";
    /** 处理时间 */
    private Date hanlerTime;
    
    /** 专项计划分类 */
    public static final String SPECIALCLASS = "specialClass";
    private short specialClass=-1;
    
    
    /** 父计划关联会议纪要关联 */
    public static final String PARENTMEETPLAN = "parentMeetPlan";
    private String parentMeetPlan;

    /** 最新发布计划Oid */
    public static final String NEWRELEASEOID = "newReleaseOid";
    private String newReleaseOid;
    
    /** 所有相关专项计划Oid串 **/
    public static final String RELATIONSPECIALPLANOIDS = "relationSpecialPlanOids";
    /**
     * Several oids held in one String; this class neither splits nor checks it.
     */
    private String relationSpecialPlanOids;
    
    public String getAdjustRemark() {
		return adjustRemark;
	}


	public void setAdjustRemark(String adjustRemark) {
		this.adjustRemark = adjustRemark;
	}
    
   

    public short getSpecialClass() {
		return specialClass;
	}


	public void setSpecialClass(short specialClass) {
		this.specialClass = specialClass;
	}


	public Date getAcquireGroundDate() {
		return acquireGroundDate;
	}


	public void setAcquireGroundDate(Date acquireGroundDate) {
		this.acquireGroundDate = acquireGroundDate;
	}


	public String getYearTarget() {
		return yearTarget;
	}


	public void setYearTarget(String yearTarget) {
		this.yearTarget = yearTarget;
	}


	/**
	 * Lines are read from the inherited storage under the literal key projectPlanLine;
	 * setProjectPlanLine must keep the same key or this getter will not see what was set.
	 */
	public Collection getProjectPlanLine() {
		
		return super.getLine("projectPlanLine");
	}

	public void setProjectPlanLine(Collection projectPlanLine) {
		
		setLine("projectPlanLine",projectPlanLine);
	}

	public String getOrginRelease() {
		return orginRelease;
	}




	public void setOrginRelease(String orginRelease) {
		this.orginRelease = orginRelease;
	}

	
	public String getRelease() {
		return release;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public boolean isIsMaster() {
		return isMaster;
	}

	public void setIsMaster(boolean isMaster) {
		this.isMaster = isMaster;
	}

	/**
	 * Overrides the inherited handler accessors and keeps the value in this class's own field
	 * without calling super, so these methods never touch the parent's handler storage.
	 */
	@Override
	public String getHandler() {
		return handler;
	}

	@Override
	public void setHandler(String handler) {
		this.handler = handler;
	}

	public Date getHanlerTime() {
		return hanlerTime;
	}

	public void setHanlerTime(Date hanlerTime) {
		this.hanlerTime = hanlerTime;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public CompanyVO getPullCompany() {
		return pullCompany;
	}

	public void setPullCompany(CompanyVO pullCompany) {
		this.pullCompany = pullCompany;
	}

	public String getPullCompanyStruId() {
		return pullCompanyStruId;
	}

	public void setPullCompanyStruId(String pullCompanyStruId) {
		this.pullCompanyStruId = pullCompanyStruId;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	public String getParentMeetPlan() {
		return parentMeetPlan;
	}

	public void setParentMeetPlan(String parentMeetPlan) {
		this.parentMeetPlan = parentMeetPlan;
	}

	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}
	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}
	public int getVersionNum() {
		return versionNum;
	}
	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}
	public int getPlanYear() {
		return planYear;
	}
	public void setPlanYear(int planYear) {
		this.planYear = planYear;
	}
	public short getPlanMonth() {
		return planMonth;
	}
	public void setPlanMonth(short planMonth) {
		this.planMonth = planMonth;
	}
	public BigDecimal getScore() {
		return score;
	}
	public void setScore(BigDecimal score) {
		this.score = score;
	}
	public TaskClassVO getSpecPlanType() {
		return specPlanType;
	}
	public void setSpecPlanType(TaskClassVO specPlanType) {
		this.specPlanType = specPlanType;
	}
	public short getPlanType() {
		return planType;
	}
	public void setPlanType(short planType) {
		this.planType = planType;
	}
	public short getFormationType() {
		return formationType;
	}
	public void setFormationType(short formationType) {
		this.formationType = formationType;
	}


	/**
	 * Picks the third segment by planType: 1 uses the project's name, and any other value asks
	 * PlanTypeNewCon for a name. Example: voucher ID P-7, a gestor named G, planType 1 and a
	 * project named X give P-7/G/X. It expects getGestor() to be non-null and, for planType 1,
	 * getProject() to be a ProjectVO; otherwise a NullPointerException or ClassCastException is
	 * thrown.
	 */
	@Override
	public String toString(MActivity toActivity) {
		if(planType==1){
		   return getVoucherID()+"/"+getGestor().getName()+"/"+((ProjectVO)getProject()).getName();
		}else{
		   return getVoucherID()+"/"+getGestor().getName()+"/"+PlanTypeNewCon.getName(planType);	
		}
	}

	 /**
	  * Names the latest released plan only as a String; this class does not keep it in step with
	  * release or versionNum.
	  */
	 public String getNewReleaseOid() {
			return newReleaseOid;
		}
		public void setNewReleaseOid(String newReleaseOid) {
			this.newReleaseOid = newReleaseOid;
		}
		public String getRelationSpecialPlanOids() {
			return relationSpecialPlanOids;
		}
		public void setRelationSpecialPlanOids(String relationSpecialPlanOids) {
			this.relationSpecialPlanOids = relationSpecialPlanOids;
		}

    /**
     * Starts false explicitly, the same as Java's default; whetherTemplate is declared the same
     * way.
     */
    public static final String ADJUSTPLAN = "adjustplan";
    //是否调整编排
    private boolean adjustplan=false;
    
    public static final String TEMPLATENAME = "templateName";
    // 模板名称
    private String templateName;

	public boolean isAdjustplan() {
		return adjustplan;
	}

	public void setAdjustplan(boolean adjustplan) {
		this.adjustplan = adjustplan;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
}
