/*
 * Basic-data value object that extends GeneralBasicDataVO with one field, a GroupAccountLineVO
 * held as subjectTemplate, with a plain getter and setter.
 */
package org.evlaren.costmanagement.costsystemestablishment.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;

public class ContractTemplateVO extends GeneralBasicDataVO {
	
	/**
	 * Holds the same text as the subjectTemplate field name.
	 */
	public static final String SUBJECTTEMPLATE = "subjectTemplate";
	
	private GroupAccountLineVO subjectTemplate;

	public GroupAccountLineVO getSubjectTemplate() {
		return subjectTemplate;
	}

	public void setSubjectTemplate(GroupAccountLineVO subjectTemplate) {
		this.subjectTemplate = subjectTemplate;
	}

}
