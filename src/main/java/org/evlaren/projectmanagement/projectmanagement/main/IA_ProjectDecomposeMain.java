package org.evlaren.projectmanagement.projectmanagement.main;

import com.fennorex.ris.core.main.IPGeneralBasicDataMain;

/**
 * 文件名称:IA_ProjectDecomposeMain.java
 * 功能描述:项目分解任务基础信息MAIN接口
 */
public interface IA_ProjectDecomposeMain extends IPGeneralBasicDataMain {

}
