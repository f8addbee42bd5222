package org.evlaren.operationmanagement.businestargetmanagement.main;

import com.fennorex.ris.core.main.IPGeneralBasicDataMain;

/**
 * <p>Title: 目标定义</p>
 */
public interface ITargetDefinitionMain extends IPGeneralBasicDataMain{

}
