/*
 * Keeps one entry of a design defect ledger. It records which design provider, specialty and phase
 * the defect concerns, who raised it and when, and the defect text. The class extends PHDVoucherVO
 * and adds plain references to provider, design base data and staff records. These are exposed
 * only through getters and setters, with no validation or derived values.
 */
package org.evlaren.newoperationmanagement.newoperationdata.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;

import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.DesignPhaseVO;
import org.evlaren.system.systembasedata.vo.DesignProfessVO;

/**
 * 设计缺陷台账
 * 
 */
public class DesignDefectAccountVO extends PHDVoucherVO {
	/**
	 * 设计单位
	 */
	public static final String DESIGNUNIT = "designUnit";
	/**
	 * designUnit uses the general provider directory type, so any provider entry can be stored
	 * here; the type does not narrow it to design firms.
	 */
	private ProviderDirectoryVO designUnit;
	
	/**
	 * 设计专业
	 */
	public static final String DESIGNSPECIALTY = "designSpecialty";
	private DesignProfessVO designSpecialty;
	
	/**
	 * 设计阶段
	 */
	public static final String DESIGNPHASE = "designPhase";
	private DesignPhaseVO designPhase;
	
	/**
	 * 提出人
	 */
	public static final String PROPOSEPEOPLE = "proposePeople";
	private StaffVO proposePeople;
	
	/**
	 * 提出日期
	 */
	public static final String PROPOSEDATE = "proposeDate";
	/**
	 * java.sql.Date keeps a day only, and the field stays null until a caller sets it.
	 */
	private Date proposeDate;
	
	/**
	 * 缺陷内容
	 */
	public static final String DEFECTCONTENT = "defectContent";
	/**
	 * This class sets no length limit and accepts null or empty text.
	 */
	private String defectContent;

	public ProviderDirectoryVO getDesignUnit() {
		return designUnit;
	}
	/**
	 * 设计单位
	 * @param designUnit
	 */
	public void setDesignUnit(ProviderDirectoryVO designUnit) {
		this.designUnit = designUnit;
	}
	
	public DesignProfessVO getDesignSpecialty() {
		return designSpecialty;
	}
	/**
	 * 设计专业
	 * @param designSpecialty
	 */
	public void setDesignSpecialty(DesignProfessVO designSpecialty) {
		this.designSpecialty = designSpecialty;
	}
	
	public DesignPhaseVO getDesignPhase() {
		return designPhase;
	}
	/**
	 * 设计阶段
	 * @param designPhase
	 */
	public void setDesignPhase(DesignPhaseVO designPhase) {
		this.designPhase = designPhase;
	}
	
	public StaffVO getProposePeople() {
		return proposePeople;
	}
	/**
	 * 提出人
	 * @param proposePeople
	 */
	public void setProposePeople(StaffVO proposePeople) {
		this.proposePeople = proposePeople;
	}
	
	public Date getProposeDate() {
		return proposeDate;
	}
	/**
	 * 提出日期
	 * @param proposeDate
	 */
	public void setProposeDate(Date proposeDate) {
		this.proposeDate = proposeDate;
	}
	
	public String getDefectContent() {
		return defectContent;
	}
	/**
	 * 缺陷内容
	 * @param defectContent
	 */
	public void setDefectContent(String defectContent) {
		this.defectContent = defectContent;
	}

}
