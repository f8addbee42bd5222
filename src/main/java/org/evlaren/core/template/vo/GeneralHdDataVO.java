/*
 * Header-with-lines value object that forwards every line operation to one held IHdVO, created on
 * first use as a GeneralHdWithAttachmentVO. Lines are collections keyed by property name, and
 * attachments are kept under the key attachments.
 */
package org.evlaren.core.template.vo;

import java.util.Collection;
import java.util.Map;

import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;

public class GeneralHdDataVO extends BfpValueObject implements IGeneralHdVO,
		IHdVO {
	private IHdVO hdVO;

	/**
	 * Every forwarded call shares this one delegate. Its type here is GeneralHdWithAttachmentVO,
	 * not the plain HdVO used by GeneralHdVO.
	 */
	private IHdVO gethdVO() {
		if (this.hdVO == null)
			this.hdVO = new GeneralHdWithAttachmentVO();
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
	
	public Collection getAttachments() {
		return gethdVO().getLine("attachments");
	}

	/**
	 * Puts the collection straight into the map returned by getLines rather than calling setLine
	 * as GeneralHdVO and the other header classes do.
	 */
	public void setAttachments(Collection attachments) {
		gethdVO().getLines().put("attachments", attachments);
	}
}
