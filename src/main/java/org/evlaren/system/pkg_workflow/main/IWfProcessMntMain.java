package org.evlaren.system.pkg_workflow.main;

import org.evlaren.web.template.main.IGeneralDataMain;

/**
 * 流程维护VM
 *
 */
public interface IWfProcessMntMain extends IGeneralDataMain {

}
