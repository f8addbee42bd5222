package org.evlaren.web.template.main;

import org.evlaren.web.main.IBasicDataMain;
import org.evlaren.web.main.IHdMain;

/**
 * 基础数据单据控件接口.
 */
public interface IHdBasicDataMain extends IHdMain , IBasicDataMain {
}
