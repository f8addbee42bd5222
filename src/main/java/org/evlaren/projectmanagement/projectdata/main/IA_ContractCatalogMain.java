package org.evlaren.projectmanagement.projectdata.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * 合同目录
 *
 */
public interface IA_ContractCatalogMain extends ITreeBasicDataMain {

}
