package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：民族(Nation)
 */
public interface INationMain extends IGeneralBasicDataMain{

}
