package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 考核级别 IMain逻辑接口.
 */
public interface IAssessLevelMain extends IGeneralBasicDataMain {

}
