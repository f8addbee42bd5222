package org.evlaren.officesystem.documentmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * @描述：密级注册
 */
public interface ISecretLevelMain extends IGeneralBasicDataMain {

}
