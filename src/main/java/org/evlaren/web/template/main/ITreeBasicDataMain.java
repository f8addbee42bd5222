package org.evlaren.web.template.main;

import org.evlaren.web.main.IBasicDataMain;
import org.evlaren.web.main.ISimpleTreeMain;

/**
 * 树形基础数据控件接口.
 */
public interface ITreeBasicDataMain extends IBasicDataMain,ISimpleTreeMain {    
}
