package org.evlaren.servicemanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 投诉责任类型接口
 *
 */
public interface IComplaintTypeMain extends IGeneralBasicDataMain {

}
