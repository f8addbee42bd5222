package org.evlaren.projectmanagement.projectmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 项目阶段
 * 
 */
public interface IProjectPhaseMain extends IGeneralBasicDataMain {

}
