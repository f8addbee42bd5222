package org.evlaren.projectmanagement.projectmanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 投资方式
 * 
 */
public class InvestTypeMain extends GeneralBasicDataMain implements
        IInvestTypeMain {

}
