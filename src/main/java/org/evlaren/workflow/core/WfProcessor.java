/*
 * Holds the settings of one processing step in a workflow definition as a serializable bean that
 * extends WfNode. It covers time limits, automatic submit and reminder options, a data class and
 * rollback service, and the current and source activities. It also keeps several raw sets, next
 * and previous join flags with their labels, an organization unit, and start and skip flags. Every
 * accessor simply gets or sets its own field, except isMultMail, which also reads the audit type
 * inherited from WfNode. Nothing here validates values or depends on the order of setter calls, so
 * callers must keep the settings consistent.
 */
package org.evlaren.workflow.core;

import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.OrgUnitVO;

public class WfProcessor extends WfNode implements java.io.Serializable { 

	/**
	 * maxWorkTime starts at -1, and so does timeUnit below. Nothing here checks or converts the
	 * pair, so any reader must treat -1 as a value it can receive.
	 */
	private int maxWorkTime = -1; 
	public void setMaxWorkTime(int maxWorkTime) { 
		this.maxWorkTime = maxWorkTime; 
	} 
	public int getMaxWorkTime() { 
		return this.maxWorkTime; 
	} 
	private short timeUnit = -1; 
	public void setTimeUnit(short timeUnit) { 
		this.timeUnit = timeUnit; 
	} 
	public short getTimeUnit() { 
		return this.timeUnit; 
	} 


	/**
	 * Defaults to true, like autoHurry, permission and start, so a newly built processor has all
	 * four enabled until a setter clears them.
	 */
	private boolean autoSubmit = true; 
	 
	public void setAutoSubmit(boolean autoSubmit) { 
		this.autoSubmit = autoSubmit; 
	} 
	public boolean isAutoSubmit() { 
		return this.autoSubmit; 
	} 


	private boolean autoHurry = true; 
	 
	public void setAutoHurry(boolean autoHurry) { 
		this.autoHurry = autoHurry; 
	} 
	public boolean isAutoHurry() { 
		return this.autoHurry; 
	} 


	/**
	 * autoSubmitDec and autoHurryNum default to 1, and autoHurryDelay and autoHurryInterval
	 * default to 24. They are bare numbers, and this class keeps no unit for them.
	 */
	private short autoSubmitDec = 1; 
	 
	public void setAutoSubmitDec(short autoSubmitDec) { 
		this.autoSubmitDec = autoSubmitDec; 
	} 
	public short getAutoSubmitDec() { 
		return this.autoSubmitDec; 
	} 


	private int autoHurryNum = 1; 
	 
	public void setAutoHurryNum(int autoHurryNum) { 
		this.autoHurryNum = autoHurryNum; 
	} 
	public int getAutoHurryNum() { 
		return this.autoHurryNum; 
	} 


	private int autoHurryDelay = 24; 
	 
	public void setAutoHurryDelay(int autoHurryDelay) { 
		this.autoHurryDelay = autoHurryDelay; 
	} 
	public int getAutoHurryDelay() { 
		return this.autoHurryDelay; 
	} 


	private int autoHurryInterval = 24; 
	 
	public void setAutoHurryInterval(int autoHurryInterval) { 
		this.autoHurryInterval = autoHurryInterval; 
	} 
	public int getAutoHurryInterval() { 
		return this.autoHurryInterval; 
	} 


	private boolean permission = true; 


	/**
	 * The data class for this step. It stays null until set, and WfRouter keeps a field of the
	 * same kind.
	 */
	private MClass dataType; 


	private MBusinessService rollbackService; 
	public void setPermission(boolean permission) { 
		this.permission = permission; 
	} 
	public boolean isPermission() { 
		return this.permission; 
	} 
	public void setDataType(MClass dataType) { 
	this.dataType = dataType; 
	} 
	public MClass getDataType() { 
		return this.dataType; 
	} 
	public void setRollbackService(MBusinessService rollbackService) { 
	this.rollbackService = rollbackService; 
	} 
	public MBusinessService getRollbackService() { 
		return this.rollbackService; 
	} 


	/**
	 * Exposed through getActivity and setActivity rather than getMActivity, so JavaBeans-style
	 * property tools see this field under the name activity.
	 */
	private MActivity mActivity; 


	private MActivity srcActivity; 	
	public void setActivity(MActivity mActivity) { 
	this.mActivity = mActivity; 
	} 
	public MActivity getActivity() { 
		return this.mActivity; 
	} 
	public void setSrcActivity(MActivity srcActivity) { 
	this.srcActivity = srcActivity; 
	} 
	public MActivity getSrcActivity() { 
		return this.srcActivity; 
	} 


	/**
	 * The six sets below are raw, untyped java.util.Set fields. Each setter stores the caller's
	 * set object itself, so later changes to that set show through the getter, and changes made
	 * through the getter reach the caller's set.
	 */
	private java.util.Set wfParticipator; 	


	private java.util.Set wfNextParticipator; 	


	private java.util.Set wfPlusParticipator; 	


	private java.util.Set wfCopyTo; 	


	private java.util.Set wfVoucherRelation; 	


	private java.util.Set wfBizFunction; 	
	public void setWfParticipator(java.util.Set wfParticipator) { 
	this.wfParticipator = wfParticipator; 
	} 
	public java.util.Set getWfParticipator() { 
		return this.wfParticipator; 
	} 
	public void setWfNextParticipator(java.util.Set wfNextParticipator) { 
	this.wfNextParticipator = wfNextParticipator; 
	} 
	public java.util.Set getWfNextParticipator() { 
		return this.wfNextParticipator; 
	} 
	public void setWfPlusParticipator(java.util.Set wfPlusParticipator) { 
	this.wfPlusParticipator = wfPlusParticipator; 
	} 
	public java.util.Set getWfPlusParticipator() { 
		return this.wfPlusParticipator; 
	} 
	public void setWfCopyTo(java.util.Set wfCopyTo) { 
	this.wfCopyTo = wfCopyTo; 
	} 
	public java.util.Set getWfCopyTo() { 
		return this.wfCopyTo; 
	} 
	public void setWfVoucherRelation(java.util.Set wfVoucherRelation) { 
	this.wfVoucherRelation = wfVoucherRelation; 
	} 
	public java.util.Set getWfVoucherRelation() { 
		return this.wfVoucherRelation; 
	} 
	public void setWfBizFunction(java.util.Set wfBizFunction) { 
	this.wfBizFunction = wfBizFunction; 
	} 
	public java.util.Set getWfBizFunction() { 
		return this.wfBizFunction; 
	} 


	/**
	 * Each join flag is stored separately from its label. Nothing here requires a label when a
	 * flag is true, or clears the label when the flag is false.
	 */
	private boolean mntNextJoin; 
	 
	public void setMntNextJoin(boolean mntNextJoin) { 
		this.mntNextJoin = mntNextJoin; 
	} 
	public boolean isMntNextJoin() { 
		return this.mntNextJoin; 
	} 


	private String partiNextLabel; 
	 
	public void setPartiNextLabel(String partiNextLabel) { 
		this.partiNextLabel = partiNextLabel; 
	} 
	public String getPartiNextLabel() { 
		return this.partiNextLabel; 
	} 


	private String partiPlusLabel; 
	 
	public void setPartiPlusLabel(String partiPlusLabel) { 
		this.partiPlusLabel = partiPlusLabel; 
	} 
	public String getPartiPlusLabel() { 
		return this.partiPlusLabel; 
	} 


	private boolean mntPrevJoin; 
	 
	public void setMntPrevJoin(boolean mntPrevJoin) { 
		this.mntPrevJoin = mntPrevJoin; 
	} 
	public boolean isMntPrevJoin() { 
		return this.mntPrevJoin; 
	} 


	private String partiPrevLabel; 
	 
	public void setPartiPrevLabel(String partiPrevLabel) { 
		this.partiPrevLabel = partiPrevLabel; 
	} 
	public String getPartiPrevLabel() { 
		return this.partiPrevLabel; 
	} 


	private boolean multMail; 
	 
	public void setMultMail(boolean multMail) { 
		this.multMail = multMail; 
	} 
	 
	/**
	 * Returns true whenever the inherited getWfAuditType() returns 2, whatever setMultMail stored.
	 * For any other audit type the stored flag decides. While the type is 2, setMultMail(false)
	 * therefore has no visible effect through this getter.
	 */
	public boolean isMultMail() { 
		if (getWfAuditType() == ((short)2)) {
			return true;
		}
		return this.multMail; 
	} 

	private OrgUnitVO orgUnit;

	public void setOrgUnit(OrgUnitVO orgUnit) {
		this.orgUnit = orgUnit;
	}
	
	public OrgUnitVO getOrgUnit() {
		return this.orgUnit;
	}

	/**
	 * start defaults to true, unlike the other plain boolean flags in this class, which start
	 * false.
	 */
	private boolean start = true; 

	public boolean isStart() { 
		return this.start; 
	} 
	public void setStart(boolean start) { 
		this.start = start; 
	} 


	/**
	 * Another raw set, shared by reference with whoever passes it in, the same as the participant
	 * sets above.
	 */
	private java.util.Set wfProcessorDecision; 	


	private java.util.Set wfViewOtherComments; 	
	public void setWfProcessorDecision(java.util.Set wfProcessorDecision) { 
	this.wfProcessorDecision = wfProcessorDecision; 
	} 
	public java.util.Set getWfProcessorDecision() { 
		return this.wfProcessorDecision; 
	} 
	public void setWfViewOtherComments(java.util.Set wfViewOtherComments) { 
	this.wfViewOtherComments = wfViewOtherComments; 
	} 
	public java.util.Set getWfViewOtherComments() { 
		return this.wfViewOtherComments; 
	} 

	/**
	 * Defaults to false, so a step can be skipped only after setCanSkip(true).
	 */
	private boolean canSkip;

	public boolean isCanSkip() {
		return canSkip;
	}
	
	public void setCanSkip(boolean canSkip) {
		this.canSkip = canSkip;
	}

	
}
