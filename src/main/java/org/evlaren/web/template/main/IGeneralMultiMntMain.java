package org.evlaren.web.template.main;

import org.evlaren.web.main.IMultiMntMain;

/**
 * 标识 联动维护 类型的接口.
 */
public interface IGeneralMultiMntMain extends IMultiMntMain {
}
