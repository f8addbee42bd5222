package org.evlaren.web.template.main;

import org.evlaren.web.main.IVirtualMain;

/**
 * 通用对象的查询接口.
 */
public interface IGeneralQueryMain extends IVirtualMain {
}
