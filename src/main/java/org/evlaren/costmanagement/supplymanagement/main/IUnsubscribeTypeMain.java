package org.evlaren.costmanagement.supplymanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 退订价型
 *
 *
 */
public interface IUnsubscribeTypeMain extends IGeneralBasicDataMain {

}
