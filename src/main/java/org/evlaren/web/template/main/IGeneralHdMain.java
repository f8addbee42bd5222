package org.evlaren.web.template.main;

import org.evlaren.web.main.IHdMain;

/**
 * 普通单据控件接口.
 */
public interface IGeneralHdMain extends IHdMain {
}
