/*
 * Holds the header of a plan template: code, names, remark, the pulling company and its structure
 * id, a specialized plan type, a type code and a formation type. Its rows are not a field here;
 * getPlanTemplateLine and setPlanTemplateLine store them in the superclass line map under the key
 * "planTemplateLine".
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.Collection;

import org.evlaren.system.organization.vo.CompanyVO;

public class PlanTemplateVO extends PVoucherWithAttachmentVO {
	private short formationType = 1;// 计划成型方式，0,连接，1非连接
	public short getFormationType() {
		return formationType;
	}

	public void setFormationType(short formationType) {
		this.formationType = formationType;
	}

	private String code = null;

	private String name = null;
	
	private String englishName = null;
  
	private String remark = null;
	
	private CompanyVO pullCompany = null;
	
	/**
	 * Stored apart from pullCompany, so setting one does not update the other.
	 */
	private String pullCompanyStruId = null;
	
	public static final String SPECPLANTYPE = "specPlanType";
	
	private SpecializedPlanTypeVO specPlanType;
	
	public static final String TYPE = "type";
	/**
	 * Defaults to -1, so a header whose type was never set reads -1, not 0.
	 */
	private short type = -1;
	
	/**
	 * Returns the raw Collection that the superclass keeps under "planTemplateLine". This key must
	 * match the one in setPlanTemplateLine, or reads and writes would address different entries.
	 */
	public Collection getPlanTemplateLine() {
		return super.getLine("planTemplateLine");
	}

	public void setPlanTemplateLine(Collection planTemplateLine) {
		setLine("planTemplateLine", planTemplateLine);
	}

	public SpecializedPlanTypeVO getSpecPlanType() {
		return specPlanType;
	}

	public void setSpecPlanType(SpecializedPlanTypeVO specPlanType) {
		this.specPlanType = specPlanType;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public String getCode() {

		return code;

	}

	public void setCode(String newCode) {

		code = newCode;

	}

	public String getName() {

		return name;

	}

	public void setName(String newName) {

		name = newName;

	}

	@Override
	public String getRemark() {

		return remark;

	}

	@Override
	public void setRemark(String newRemark) {

		remark = newRemark;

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

	public PlanTemplateVO() {
		super();
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}
}
