/*
 * Combines basic-data values and header-with-lines behaviour in one object by holding two
 * independent delegates. A BasicDataVO serves code, name, remark, English name and pull-company
 * accessors, and an HdVO serves the named detail lines. Each delegate is created on its own first
 * use, so a caller that touches only lines never creates the BasicDataVO, and the reverse also
 * holds. Attachments live in the lines delegate under the key attachments.
 */
package org.evlaren.core.template.vo;

import java.util.Collection;
import java.util.Map;

import org.evlaren.core.vo.BasicDataVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class HdBasicDataVO extends BfpValueObject implements IHdBasicDataVO,
		IHdVO {
	/**
	 * Backs every basic-data accessor. It is null until getBasicDataVO first runs.
	 */
	private IBasicDataVO basicDataVO;
	/**
	 * Backs every line accessor, including the attachment pair. It is null until getHdVO first
	 * runs.
	 */
	private IHdVO hdVO;

	public String getCode() {
		return getBasicDataVO().getCode();
	}

	public void setCode(String code) {
		getBasicDataVO().setCode(code);
	}

	public String getName() {
		return getBasicDataVO().getName();
	}

	public void setName(String name) {
		getBasicDataVO().setName(name);
	}

	public String getRemark() {
		return getBasicDataVO().getRemark();
	}

	public void setRemark(String remark) {
		getBasicDataVO().setRemark(remark);
	}

	public Collection getLine(String propertyName) {
		return getHdVO().getLine(propertyName);
	}

	public void setLine(String propertyName, Collection line) {
		getHdVO().setLine(propertyName, line);
	}

	public void addLine(String propertyName, IDetailValueObject detailValueObject) {
		getHdVO().addLine(propertyName, detailValueObject);
	}

	public void removeAllLine(String propertyName) {
		getHdVO().removeAllLine(propertyName);
	}

	public void removeLine(String propertyName,
			IDetailValueObject detailValueObject) {
		getHdVO().removeLine(propertyName, detailValueObject);
	}

	/**
	 * Creates the delegate once and then reuses it, since nothing clears the field.
	 */
	private IBasicDataVO getBasicDataVO() {
		if (this.basicDataVO == null)
			this.basicDataVO = new BasicDataVO();
		return this.basicDataVO;
	}

	/**
	 * Creating the lines delegate never creates the basic-data one, so each half of the object
	 * starts independently.
	 */
	private IHdVO getHdVO() {
		if (this.hdVO == null)
			this.hdVO = new HdVO();
		return this.hdVO;
	}

	public Map getAllDetail() {
		return getHdVO().getAllDetail();
	}

	public void setAllDetail(Map detail) {
		getHdVO().setAllDetail(detail);
	}

	@Override
	public CompanyVO getPullCompany() {
		return getBasicDataVO().getPullCompany();
	}

	@Override
	public void setPullCompany(CompanyVO pullCompany) {
		getBasicDataVO().setPullCompany(pullCompany);
	}

	@Override
	public String getPullCompanyStruId() {
		return getBasicDataVO().getPullCompanyStruId();
	}

	@Override
	public void setPullCompanyStruId(String pullCompanyStruId) {
		getBasicDataVO().setPullCompanyStruId(pullCompanyStruId);
	}

	@Override
	public Map getLines() {
		return getHdVO().getLines();
	}

	@Override
	public void setLines(Map lines) {
		getHdVO().setLines(lines);
	}

	@Override
	public String getEnglishName() {
		return getBasicDataVO().getEnglishName();
	}

	@Override
	public void setEnglishName(String englishName) {
		getBasicDataVO().setEnglishName(englishName);
	}
	
	/**
	 * Reads the line stored under the literal key attachments. A subclass that overrides
	 * getAttachmentProperty does not change the key used here or in setAttachments.
	 */
	public Collection getAttachments() {
		return getHdVO().getLine("attachments");
	}

	/**
	 * Stores through setLine, so the attachments occupy the same line storage as any detail line
	 * with that name.
	 */
	public void setAttachments(Collection attachments) {
		getHdVO().setLine("attachments", attachments);
	}

	/**
	 * The line property that holds the attachments; a subclass that keeps them in a line of its own names it.
	 */
	public String getAttachmentProperty() {
		return "attachments";
	}
}
