package org.evlaren.system.organization.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * 组织组维护接口
 */
public interface IOrganizationMntMain extends ITreeBasicDataMain {

}
