package org.evlaren.operationmanagement.businestargetmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * <p>Title: 目标分类</p>
 */
public interface ITargetClassifyMain extends IGeneralBasicDataMain{

}
