/*
 * Holds a tender template whose template files and annexes are kept as lines in the inherited line
 * store, under the TEMPLATEFILE and TEMPLATEANNEX keys, rather than in fields.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.GeneralDataWithAttachmentVO;

/**
 * 招标模板(标书模板)的VO: its lines are the template files (TemplateFileVO, "templateFile") and
 * the attachments (TemplateAnnexVO, "templateAnnex").
 */
public class TenderTemplateVO extends GeneralDataWithAttachmentVO {

	/**
	 * 附件
	 */
	public static final String TEMPLATEANNEX = "templateAnnex";

	/**
	 * 模板文件
	 */
	public static final String TEMPLATEFILE = "templateFile";

	/**
	 * Reads through super, so a subclass override of getLine is skipped here, while the setters
	 * call setLine virtually.
	 */
	public Collection getTemplateAnnex() {
		return super.getLine(TEMPLATEANNEX);
	}

	public void setTemplateAnnex(Collection templateAnnex) {
		setLine(TEMPLATEANNEX, templateAnnex);
	}

	public Collection getTemplateFile() {
		return super.getLine(TEMPLATEFILE);
	}

	public void setTemplateFile(Collection templateFile) {
		setLine(TEMPLATEFILE, templateFile);
	}
}
