package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * <p>
 * Title: 分类模型的主控制器接口
 * </p>
 * 
 */
public interface ITaskClassMain extends IGeneralBasicDataMain {

	}
