package org.evlaren.officesystem.pakpphdtb.main;

import org.evlaren.web.template.main.IGeneralDataMain;

/**
 * 门户标题及天气main接口
 *
 * 
 */
public interface IHdkhbyMain extends IGeneralDataMain {

}
