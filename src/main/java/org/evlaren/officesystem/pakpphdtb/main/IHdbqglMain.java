package org.evlaren.officesystem.pakpphdtb.main;

import org.evlaren.web.template.main.IGeneralDataMain;

/**
 * 
 * 门户便签管理main接口
 * 
 * 
 */
public interface IHdbqglMain extends IGeneralDataMain {

}
