/*
 * Header voucher for an abnormal-work alteration record, extending PHDVoucherVO with its own
 * fields plus a line collection. The lines are not held in a field here but stored in the base
 * class under the key abnormalWorkAlterationLine, so the getter and setter must use the same key
 * string. Each scalar field has a public String constant equal to its property name, letting other
 * code refer to the property by name; renaming a field without its constant breaks that pairing.
 */
package org.evlaren.schedulemanagement.operationtrack.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

public class AbnormalWorkAlterationVO extends PHDVoucherVO{

	public AbnormalWorkAlterationVO() {
		super();
	}


	/**
	 * Returns the raw Collection the superclass keeps under this key; element type is not checked
	 * here, though AbnormalWorkAlterationLineVO's parent type points back to this class.
	 */
	public Collection getAbnormalWorkAlterationLine( ){
		return super.getLine("abnormalWorkAlterationLine") ;
	}

	public void setAbnormalWorkAlterationLine(Collection abnormalWorkAlterationLine) {
		this.setLine("abnormalWorkAlterationLine", abnormalWorkAlterationLine);
	}


	
	public static final String ABNORMALTYPE="abnormalType";
	private AbnormalTypeVO abnormalType;
	
	/**
	 * The property name is spelled abnormalReamrk in both the constant and the accessors, so any
	 * code that refers to it by string has to use this spelling.
	 */
	public static final String ABNORMALREAMRK="abnormalReamrk";
	private String abnormalReamrk;
	
	public static final String DEPARTMENT="department";
	private DepartmentVO department;
	
	public static final String INFLUENCECURRENTTARGET="influenceCurrentTarget";
	/**
	 * A primitive boolean, so it reads false until set and can never be null, unlike the
	 * object-typed fields around it.
	 */
	private boolean influenceCurrentTarget;
	
	public static final String PROPOSALMEASURES="proposalMeasures";
	private String proposalMeasures;
	
	public static final String INFLUENCETARGET="influenceTarget";
	private String influenceTarget;
	
	public static final String PICTUREATT="pictureAtt";
	private String pictureAtt;
	
	public static final String RELEVANTINFLUENCE="relevantInfluence";
	/**
	 * Typed as RelevantInfluenceVO, an empty GeneralBasicDataVO subclass, in the same way that
	 * abnormalType uses AbnormalTypeVO.
	 */
	private RelevantInfluenceVO relevantInfluence;
	

	
	public AbnormalTypeVO getAbnormalType() {
		return abnormalType;
	}

	public void setAbnormalType(AbnormalTypeVO abnormalType) {
		this.abnormalType = abnormalType;
	}

	public String getAbnormalReamrk() {
		return abnormalReamrk;
	}

	public void setAbnormalReamrk(String abnormalReamrk) {
		this.abnormalReamrk = abnormalReamrk;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public boolean isInfluenceCurrentTarget() {
		return influenceCurrentTarget;
	}

	public void setInfluenceCurrentTarget(boolean influenceCurrentTarget) {
		this.influenceCurrentTarget = influenceCurrentTarget;
	}

	public String getProposalMeasures() {
		return proposalMeasures;
	}

	public void setProposalMeasures(String proposalMeasures) {
		this.proposalMeasures = proposalMeasures;
	}

	public String getInfluenceTarget() {
		return influenceTarget;
	}

	public void setInfluenceTarget(String influenceTarget) {
		this.influenceTarget = influenceTarget;
	}

	public String getPictureAtt() {
		return pictureAtt;
	}

	public void setPictureAtt(String pictureAtt) {
		this.pictureAtt = pictureAtt;
	}

	public RelevantInfluenceVO getRelevantInfluence() {
		return relevantInfluence;
	}

	public void setRelevantInfluence(RelevantInfluenceVO relevantInfluence) {
		this.relevantInfluence = relevantInfluence;
	}

}
