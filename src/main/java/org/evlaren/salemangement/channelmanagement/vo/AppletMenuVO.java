package org.evlaren.salemangement.channelmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

//小程序的配置
public class AppletMenuVO extends GeneralBasicDataVO{

}
