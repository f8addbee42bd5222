package org.evlaren.businessandpropertyman.customerhousemanager.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * 费用标准模板Main接口
 */
public interface IFeeStandardModelMain extends IHdBasicDataMain{

}
