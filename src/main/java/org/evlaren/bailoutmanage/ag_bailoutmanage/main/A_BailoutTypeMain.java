package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * @title 融资品种表
 */
public class A_BailoutTypeMain extends GeneralBasicDataMain implements
		IA_BailoutTypeMain {

}
