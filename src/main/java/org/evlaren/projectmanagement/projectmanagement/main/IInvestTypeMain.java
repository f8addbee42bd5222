package org.evlaren.projectmanagement.projectmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 投资方式
 * 
 */
public interface IInvestTypeMain extends IGeneralBasicDataMain {

}
