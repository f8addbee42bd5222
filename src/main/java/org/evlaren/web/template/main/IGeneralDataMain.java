package org.evlaren.web.template.main;

import org.evlaren.web.main.IMntMain;

/**
 * 标识 普通数据维护 类型的接口.
 */
public interface IGeneralDataMain extends IMntMain {
}
