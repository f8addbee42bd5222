package org.evlaren.system.pkg_workflow.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * 审核节点VM
 *
 */
public interface IWfAuditPointMain extends ITreeBasicDataMain {

}
