package org.evlaren.newoperationmanagement.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * -------------------------------------------------
 * 功能说明: 数字化运营管理--员工/项目--基础数据设置--项目指标分类树MAIN
 * -------------------------------------------------
 */
public class OperationTargetClassifyMain extends GeneralBasicDataMain implements
		IOperationTargetClassifyMain {
}
