/*
 * HdVO subclass with one int index kept in the field id, which reads 0 until setIndex is called.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IHdVO;

public class GeneralHdWithAttachmentVO extends HdVO implements
		IGeneralHdWithAttachmentVO, IHdVO {
	
	private int id;

	public int getIndex() {
		return this.id;
	}

	public void setIndex(int id) {
		this.id = id;
	}
	
	
}
