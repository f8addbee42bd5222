/*
 * Value object for a repair notice voucher. Its own data sits in plain getter/setter pairs, and
 * its attachment lines sit in the inherited line store under the key "repairNoticeLine". The
 * getters for construction contract, control process, check person, check department, deal person
 * and deal date read the voucher given to setSrcVoucher. Each of these getters tests that voucher
 * against ProjectQualityCheckVO, SafetyCheckVO and ProjectCheckExamineVO in that order and returns
 * null for any other type or when none is set. The source voucher must therefore be assigned
 * before those values can be read, and swapping it changes all six at once.
 */
package org.evlaren.engineeringmanaging.qualitymanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.checkmananger.vo.ProjectCheckExamineVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 整改通知单
 */
public class RepairNoticeVO extends PVoucherWithAttachmentVO {
    // 通知人
    public static final String NOTICEPERSON = "noticePerson";
    private StaffVO noticePerson;

    // 整改类型
    public static final String REPAIRTYPE = "repairType";
    /**
     * Starts at -1 rather than 0, so a notice whose type was never set reads back as -1.
     */
    private short repairType = -1;

    // 施工单位
    public static final String COMPACTFORCONSTRUCT = "compactForConstruct";
    private ContractVO compactForConstruct;

    // 监理单位
    public static final String COMPACTFORSUPERVISION = "compactForSupervision";
    private ContractVO compactForSupervision;

    // 整改期限
    public static final String REPAIRLIMITDATE = "repairLimitDate";
    private Date repairLimitDate;

    // 再次检查日期
    public static final String PLANRECHECKDATE = "planRecheckDate";
    /**
     * The string in PLANRECHECKDATE equals this field's name, "planRecheckDate", which differs in
     * letter case from SafetyCheckVO's "planReCheckDate"; code keyed by these strings has to use
     * the exact spelling of the matching class.
     */
    private Date planRecheckDate;

    // 施工方是否考核
    public static final String CONSTRCTFINE = "constrctFine";
    /**
     * Both flags start false until their setters are called.
     */
    private boolean constrctFine;

    // 监理方是否考核
    public static final String SUPERVISORFINE = "supervisorFine";
    private boolean supervisorFine;

    // 整改内容
    public static final String REPAIRCONTENT = "repairContent";

    private String repairContent;

    // 更换监理
    public static final String CHANGESUPERVISOR = "changeSupervisor";
    private boolean changeSupervisor;

    // 来源单据
    public static final String SRCVOUCHER = "srcVoucher";
    /**
     * Drives every derived getter below. Any IBfpValueObject can be stored here, but only the
     * three tested voucher types produce non-null derived values.
     */
    private IBfpValueObject srcVoucher;

    // 通知日期
    public static final String NOTICEDATE = "noticeDate";

    private Date noticeDate;

    public static final String ENTITYMETAVALUE = "entityMetaValue";
    private String entityMetaValue;

    public static final String ENTITYOID = "entityOid";
    private String entityOid;
    // 提交部门
    public static final String DEPARTMENT = "department";
    private DepartmentVO department;
    /**
     * Declared public, so it can be read or assigned directly as well as through getFeedbackRemark
     * and setFeedbackRemark.
     */
    public String feedbackRemark;
    /**
     * Reads the inherited line collection stored under "repairNoticeLine", the same key that
     * setRepairNoticeLine writes and getAttachmentProperty returns.
     */
    public Collection getRepairNoticeLine() {
        return super.getLine("repairNoticeLine");
    }

    /**
     * Writes through the same "repairNoticeLine" key; if it is changed here, it must also change
     * in getRepairNoticeLine and getAttachmentProperty, or they will name different line sets.
     */
    public void setRepairNoticeLine(Collection repairNoticeLine) {
        setLine("repairNoticeLine", repairNoticeLine);
    }

    public StaffVO getNoticePerson() {
        return noticePerson;
    }

    public void setNoticePerson(StaffVO noticePerson) {
        this.noticePerson = noticePerson;
    }

    public short getRepairType() {
        return repairType;
    }

    public void setRepairType(short repairType) {
        this.repairType = repairType;
    }

    // 取自来源单据，不使用本字段
    public ContractVO getCompactForConstruct() {
    	// A ProjectQualityCheckVO or SafetyCheckVO source gives its compactForConstruct, and a
    	// ProjectCheckExamineVO gives its getContractID(). For example, a notice built from a
    	// SafetyCheckVO returns that check's construction contract. The first matching type wins,
    	// and anything else gives null.
    	IBfpValueObject bfp=getSrcVoucher();
    	if(bfp!=null&&bfp instanceof ProjectQualityCheckVO){
    		ProjectQualityCheckVO pqcVO=(ProjectQualityCheckVO)bfp;
			return pqcVO.getCompactForConstruct();
    	}
    	if(bfp!=null&&bfp instanceof SafetyCheckVO){
    		SafetyCheckVO safe=(SafetyCheckVO)bfp;
			return safe.getCompactForConstruct();
    	}
    	if(bfp!=null&&bfp instanceof ProjectCheckExamineVO){
    		ProjectCheckExamineVO pceVO=(ProjectCheckExamineVO)bfp;
			return pceVO.getContractID();
    	}
			return null;
        
    }

    public void setCompactForConstruct(ContractVO compactForConstruct) {
        this.compactForConstruct = compactForConstruct;
    }

    /**
     * Unlike the construction contract, the supervision contract is stored on the notice itself
     * and is not taken from the source voucher.
     */
    public ContractVO getCompactForSupervision() {
        return compactForSupervision;
    }

    public void setCompactForSupervision(ContractVO compactForSupervision) {
        this.compactForSupervision = compactForSupervision;
    }

    public Date getRepairLimitDate() {
        return repairLimitDate;
    }

    public void setRepairLimitDate(Date repairLimitDate) {
        this.repairLimitDate = repairLimitDate;
    }

    public Date getPlanRecheckDate() {
        return planRecheckDate;
    }

    public void setPlanRecheckDate(Date planRecheckDate) {
        this.planRecheckDate = planRecheckDate;
    }

    public boolean isConstrctFine() {
        return constrctFine;
    }

    public void setConstrctFine(boolean constrctFine) {
        this.constrctFine = constrctFine;
    }

    public boolean isSupervisorFine() {
        return supervisorFine;
    }

    public void setSupervisorFine(boolean supervisorFine) {
        this.supervisorFine = supervisorFine;
    }

    public String getRepairContent() {
        return repairContent;
    }

    public void setRepairContent(String repairContent) {
        this.repairContent = repairContent;
    }

    public boolean isChangeSupervisor() {
        return changeSupervisor;
    }

    public void setChangeSupervisor(boolean changeSupervisor) {
        this.changeSupervisor = changeSupervisor;
    }

    public IBfpValueObject getSrcVoucher() {
        return srcVoucher;
    }

    public void setSrcVoucher(IBfpValueObject srcVoucher) {
        this.srcVoucher = srcVoucher;
    }

    /**
     * The notice date is stored on the notice, while the deal date further down comes from the
     * source voucher's date.
     */
    public Date getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(Date noticeDate) {
        this.noticeDate = noticeDate;
    }

    public String getEntityMetaValue() {
        return entityMetaValue;
    }

    public void setEntityMetaValue(String entityMetaValue) {
        this.entityMetaValue = entityMetaValue;
    }

    public String getEntityOid() {
        return entityOid;
    }

    public void setEntityOid(String entityOid) {
        this.entityOid = entityOid;
    }

    /**
     * Returns the same key that the line accessors use, so the attachment property and the line
     * collection refer to one set of lines.
     */
    public String getAttachmentProperty() {
        return "repairNoticeLine";
    }

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}


	public String getFeedbackRemark() {
		return feedbackRemark;
	}

	public void setFeedbackRemark(String feedbackRemark) {
		this.feedbackRemark = feedbackRemark;
	}
	
	//复查次数
	private int overseeNum=0;
	
	//整改状态
	private short repairStatus=0;
	
	//整改完成日期
	private Date repairCompleteDate;
	
	//整改负责人部门
	private DepartmentVO repairResponsibleDept;
	
	public DepartmentVO getRepairResponsibleDept() {
		return repairResponsibleDept;
	}

	public void setRepairResponsibleDept(DepartmentVO repairResponsibleDept) {
		this.repairResponsibleDept = repairResponsibleDept;
	}
	
	/**
	 * Starts at 0 and changes only through setOverseeNum; no method shown here increments it.
	 */
	public int getOverseeNum() {
		return overseeNum;
	}
	public void setOverseeNum(int overseeNum) {
		this.overseeNum = overseeNum;
	}
	/**
	 * Starts at 0, unlike repairType, which starts at -1.
	 */
	public short getRepairStatus() {
		return repairStatus;
	}
	public void setRepairStatus(short repairStatus) {
		this.repairStatus = repairStatus;
	}
	/**
	 * Stored directly on the notice, with no link to repairLimitDate or to any date on the source
	 * voucher.
	 */
	public Date getRepairCompleteDate() {
		return repairCompleteDate;
	}
	public void setRepairCompleteDate(Date repairCompleteDate) {
		this.repairCompleteDate = repairCompleteDate;
	}
	
	//控制工序
		private ControlProcessVO controlProcess;

		//检查职责人
		private StaffVO checkResponsiblePerson;
		//检查职责部门
		private DepartmentVO checkResponsibleDept;
		//处理人
		private StaffVO dealPerson;
		//处理日期
		private Date dealDate;
	
		// 以下取值均来自来源单据，不使用本字段
		public ControlProcessVO getControlProcess() {
			// The source voucher's own control process is returned for all three source types,
			// each through getControlProcess().
			IBfpValueObject bfp=getSrcVoucher();
	    	if(bfp!=null&&bfp instanceof ProjectQualityCheckVO){
	    		ProjectQualityCheckVO pqcVO=(ProjectQualityCheckVO)bfp;
				return pqcVO.getControlProcess();
	    	}
	    	if(bfp!=null&&bfp instanceof SafetyCheckVO){
	    		SafetyCheckVO safe=(SafetyCheckVO)bfp;
				return safe.getControlProcess();
	    	}
	    	if(bfp!=null&&bfp instanceof ProjectCheckExamineVO){
	    		ProjectCheckExamineVO pceVO=(ProjectCheckExamineVO)bfp;
				return pceVO.getControlProcess();
	    	}
				return null;
		}

		public void setControlProcess(ControlProcessVO controlProcess) {
			this.controlProcess = controlProcess;
		}

		public StaffVO getCheckResponsiblePerson() {
			// The field name differs by source type. Quality and safety checks give
			// getResponsibilityPerson(), and ProjectCheckExamineVO gives getResponPerson(). For
			// example, a SafetyCheckVO source returns its responsibilityPerson field.
			IBfpValueObject bfp=getSrcVoucher();
	    	if(bfp!=null&&bfp instanceof ProjectQualityCheckVO){
	    		ProjectQualityCheckVO pqcVO=(ProjectQualityCheckVO)bfp;
				return pqcVO.getResponsibilityPerson();
	    	}
	    	if(bfp!=null&&bfp instanceof SafetyCheckVO){
	    		SafetyCheckVO safe=(SafetyCheckVO)bfp;
				return safe.getResponsibilityPerson();
	    	}
	    	if(bfp!=null&&bfp instanceof ProjectCheckExamineVO){
	    		ProjectCheckExamineVO pceVO=(ProjectCheckExamineVO)bfp;
				return pceVO.getResponPerson();
	    	}
			return null;
		}

		public void setCheckResponsiblePerson(StaffVO checkResponsiblePerson) {
			this.checkResponsiblePerson = checkResponsiblePerson;
		}

		public DepartmentVO getCheckResponsibleDept() {
			// Quality and safety checks give their department, and ProjectCheckExamineVO gives
			// getCheckDepartment(). For example, a SafetyCheckVO source returns the department set
			// through its setDepartment.
			IBfpValueObject bfp=getSrcVoucher();
	    	if(bfp!=null&&bfp instanceof ProjectQualityCheckVO){
	    		ProjectQualityCheckVO pqcVO=(ProjectQualityCheckVO)bfp;
				return pqcVO.getDepartment();
	    	}
	    	if(bfp!=null&&bfp instanceof SafetyCheckVO){
	    		SafetyCheckVO safe=(SafetyCheckVO)bfp;
				return safe.getDepartment();
	    	}
	    	if(bfp!=null&&bfp instanceof ProjectCheckExamineVO){
	    		ProjectCheckExamineVO pceVO=(ProjectCheckExamineVO)bfp;
				return pceVO.getCheckDepartment();
	    	}
				return null;
		}

		public void setCheckResponsibleDept(DepartmentVO checkResponsibleDept) {
			this.checkResponsibleDept = checkResponsibleDept;
		}

		public StaffVO getDealPerson() {
			// The person comes from each source type's getGestor(). On SafetyCheckVO that accessor
			// is inherited rather than declared in the class.
			IBfpValueObject bfp=getSrcVoucher();
	    	if(bfp!=null&&bfp instanceof ProjectQualityCheckVO){
	    		ProjectQualityCheckVO pqcVO=(ProjectQualityCheckVO)bfp;
				return pqcVO.getGestor();
	    	}
	    	if(bfp!=null&&bfp instanceof SafetyCheckVO){
	    		SafetyCheckVO safe=(SafetyCheckVO)bfp;
				return safe.getGestor();
	    	}
	    	if(bfp!=null&&bfp instanceof ProjectCheckExamineVO){
	    		ProjectCheckExamineVO pceVO=(ProjectCheckExamineVO)bfp;
				return pceVO.getGestor();
	    	}
				return null;
		}

		public void setDealPerson(StaffVO dealPerson) {
			this.dealPerson = dealPerson;
		}

		public Date getDealDate() {
			// The deal date is the source voucher's getVoucherDate(). For example, a
			// ProjectQualityCheckVO source makes this return that check's voucher date, and a
			// missing source returns null.
			IBfpValueObject bfp=getSrcVoucher();
	    	if(bfp!=null&&bfp instanceof ProjectQualityCheckVO){
	    		ProjectQualityCheckVO pqcVO=(ProjectQualityCheckVO)bfp;
				return pqcVO.getVoucherDate();
	    	}
	    	if(bfp!=null&&bfp instanceof SafetyCheckVO){
	    		SafetyCheckVO safe=(SafetyCheckVO)bfp;
				return safe.getVoucherDate();
	    	}
	    	if(bfp!=null&&bfp instanceof ProjectCheckExamineVO){
	    		ProjectCheckExamineVO pceVO=(ProjectCheckExamineVO)bfp;
				return pceVO.getVoucherDate();
	    	}
				return null;
		}

		public void setDealDate(Date dealDate) {
			this.dealDate = dealDate;
		}

		/**
		 * The constant's string is "whetherCreate", matching the field name, as the other
		 * constants in this class match theirs.
		 */
		public static final String WHETHERCREATR = "whetherCreate";
		private boolean whetherCreate;

		public boolean isWhetherCreate() {
			return whetherCreate;
		}

		public void setWhetherCreate(boolean whetherCreate) {
			this.whetherCreate = whetherCreate;
		}
	
	

}
