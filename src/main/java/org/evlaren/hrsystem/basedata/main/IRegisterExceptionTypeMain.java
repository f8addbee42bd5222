package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：考勤异常登记的异常类型(RegisterExceptionType)
 */
public interface IRegisterExceptionTypeMain extends IGeneralBasicDataMain {

}
