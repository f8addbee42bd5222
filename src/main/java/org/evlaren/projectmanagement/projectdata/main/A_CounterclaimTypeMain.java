package org.evlaren.projectmanagement.projectdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 反索费代及赔款种类
 * 
 */

public class A_CounterclaimTypeMain extends GeneralBasicDataMain implements IA_CounterclaimTypeMain {


}
