package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：考勤异常登记的异常类型(RegisterExceptionType)
 */
public class RegisterExceptionTypeMain extends GeneralBasicDataMain implements
		IRegisterExceptionTypeMain {

}
