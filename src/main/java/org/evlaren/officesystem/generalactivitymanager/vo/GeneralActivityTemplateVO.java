/*
 * Holds an activity template: its type as a reference, the template text as a string, and one line
 * collection that has no field here but is kept by the superclass under the key
 * "generalActivityTemplateLine". Each public string constant equals the name of the field below
 * it.
 */
package org.evlaren.officesystem.generalactivitymanager.vo;

import java.util.Collection;
import org.evlaren.core.template.vo.VoucherWithAttachmentVO;

/**
 * Template of a general activity, with attachment lines.
 */
public class GeneralActivityTemplateVO extends VoucherWithAttachmentVO {

	/**
	 * 行政活动类型
	 */
	public static final String GENERALACTIVITYTYPE = "generalActivityType";

	private GeneralActivityTypeVO generalActivityType;

	/**
	 * 模板内容
	 */
	public static final String TEMPLATE = "template";

	private String template;

	public GeneralActivityTypeVO getGeneralActivityType() {
		return generalActivityType;
	}

	public void setGeneralActivityType(GeneralActivityTypeVO generalActivityType) {
		this.generalActivityType = generalActivityType;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	/**
	 * Reads the same key that the setter below writes, so the two strings must stay identical or
	 * the lines would be stored and read under different keys.
	 */
	public Collection getGeneralActivityTemplateLine() {
		return super.getLine("generalActivityTemplateLine");
	}

	public void setGeneralActivityTemplateLine(Collection generalActivityTemplateLine) {
		setLine("generalActivityTemplateLine", generalActivityTemplateLine);
	}
}
