package org.evlaren.membermanager.memberdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 积分使用方向基础数据Main
 */
public class IntegralUseTypeMain extends GeneralBasicDataMain implements IIntegralUseTypeMain{

}
