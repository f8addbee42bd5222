package org.evlaren.officesystem.businesssyn.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/**
* 工作事项模板
* 注： 工作事项模板
*/
public interface IWorkItemTemplateMain  extends IHdBasicDataMain{


}
