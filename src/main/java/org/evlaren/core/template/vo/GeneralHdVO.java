/*
 * Header-with-lines value object that forwards every IHdVO operation to one HdVO, created on first
 * use, and keeps no line data itself. Attachments are read and written through getLine and setLine
 * as the line keyed attachments, so they share storage with ordinary detail lines.
 */
package org.evlaren.core.template.vo;

import java.util.Collection;
import java.util.Map;

import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;

public class GeneralHdVO extends BfpValueObject implements IGeneralHdVO, IHdVO {
	/**
	 * Delegate holding all lines. It stays null until the first access through gethdVO.
	 */
	private IHdVO hdVO;

	private IHdVO gethdVO() {
		if (this.hdVO == null)
			this.hdVO = new HdVO();
		return this.hdVO;
	}

	public Collection getLine(String propertyName) {
		return gethdVO().getLine(propertyName);
	}

	public void setLine(String propertyName, Collection line) {
		gethdVO().setLine(propertyName, line);
	}

	public void addLine(String propertyName, IDetailValueObject detailValueObject) {
		gethdVO().addLine(propertyName, detailValueObject);
	}

	public void removeLine(String propertyName,
			IDetailValueObject detailValueObject) {
		gethdVO().removeLine(propertyName, detailValueObject);
	}

	public void removeAllLine(String propertyName) {
		gethdVO().removeAllLine(propertyName);
	}

	public Map getAllDetail() {
		return gethdVO().getAllDetail();
	}

	public void setAllDetail(Map detail) {
		gethdVO().setAllDetail(detail);
	}

	public Map getLines() {
		return gethdVO().getLines();
	}

	public void setLines(Map lines) {
		gethdVO().setLines(lines);
	}
	
	/**
	 * Because attachments use the line key attachments, no detail line may use that property name
	 * without overwriting them.
	 */
	public Collection getAttachments() {
		return gethdVO().getLine("attachments");
	}

	public void setAttachments(Collection attachments) {
		gethdVO().setLine("attachments", attachments);
	}
}
