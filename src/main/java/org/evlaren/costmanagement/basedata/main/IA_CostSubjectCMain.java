package org.evlaren.costmanagement.basedata.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * 科目
 */
public interface IA_CostSubjectCMain extends ITreeBasicDataMain {
	
	
}
