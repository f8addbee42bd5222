package org.evlaren.web.template.main;

import org.evlaren.web.main.IBasicDataMain;

/**
 * 基础数据维护工作流程控件接口.
 */
public interface IGeneralBasicDataMain extends IBasicDataMain {
}
