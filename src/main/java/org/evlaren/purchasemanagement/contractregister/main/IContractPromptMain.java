package org.evlaren.purchasemanagement.contractregister.main;

import org.evlaren.web.main.component.IPromptMain;

/**
 * 合同前台界面控制器接口
 */
public interface IContractPromptMain extends IPromptMain {

}
