package org.evlaren.web.template.main;

import org.evlaren.web.main.IHeteroTreeMain;

/**
 * 未解析的树形数据维护的主流程控制类的接口
 */
public interface IHeteroTreeBasicDataMain extends IHeteroTreeMain {    
}
