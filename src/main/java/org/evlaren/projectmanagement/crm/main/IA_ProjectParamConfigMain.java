package org.evlaren.projectmanagement.crm.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * 项目参数配置
 */
public interface IA_ProjectParamConfigMain extends IHdBasicDataMain {

}
