package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：民族(Nation)
 */
public class NationMain extends GeneralBasicDataMain implements INationMain {

}
