package org.evlaren.messagecenter.remaind.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 消息提醒主处理接口
 */
public interface IRemaindSchemeMain 
			extends IGeneralBasicDataMain{
}
