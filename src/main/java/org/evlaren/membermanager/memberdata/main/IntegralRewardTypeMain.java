package org.evlaren.membermanager.memberdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 积分奖励类型基础数据Main
 */
public class IntegralRewardTypeMain extends GeneralBasicDataMain implements IIntegralRewardTypeMain{

}
