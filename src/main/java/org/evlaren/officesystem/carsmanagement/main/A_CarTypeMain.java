package org.evlaren.officesystem.carsmanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * A_CarType组件对应的控制器
 *  
 */
public class A_CarTypeMain extends GeneralBasicDataMain implements IA_CarTypeMain {

}
