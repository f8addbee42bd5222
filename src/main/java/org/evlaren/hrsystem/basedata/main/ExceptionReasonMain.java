package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：异常原因(ExceptionReason)
 */
public class ExceptionReasonMain extends GeneralBasicDataMain implements
		IExceptionReasonMain {

}
