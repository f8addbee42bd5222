package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：异常原因(ExceptionReason)
 */
public interface IExceptionReasonMain extends IGeneralBasicDataMain{

}
