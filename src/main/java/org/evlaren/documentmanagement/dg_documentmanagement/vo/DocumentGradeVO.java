/*
 * Holds one file secrecy grade with a visual flag that starts false.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**文件密级档*/
public class DocumentGradeVO extends GeneralBasicDataVO {

	public static final String VISUAL = "visual";
	private boolean visual;

	public boolean isVisual() {
		return visual;
	}

	public void setVisual(boolean visual) {
		this.visual = visual;
	}

}
