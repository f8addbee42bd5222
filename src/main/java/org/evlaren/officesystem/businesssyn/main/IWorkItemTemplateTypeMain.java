package org.evlaren.officesystem.businesssyn.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
* 工作事项模板类型
* 注： 工作事项模板类型
*/
public interface IWorkItemTemplateTypeMain  extends ITreeBasicDataMain{
	
}
