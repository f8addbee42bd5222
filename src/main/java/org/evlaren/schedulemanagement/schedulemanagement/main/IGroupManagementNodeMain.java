package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 企业管理节点
 */
public interface IGroupManagementNodeMain extends IGeneralBasicDataMain
{
	
}
