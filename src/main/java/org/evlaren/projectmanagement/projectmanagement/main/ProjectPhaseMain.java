package org.evlaren.projectmanagement.projectmanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 项目阶段
 * 
 */
public class ProjectPhaseMain extends GeneralBasicDataMain implements
        IProjectPhaseMain {

}
