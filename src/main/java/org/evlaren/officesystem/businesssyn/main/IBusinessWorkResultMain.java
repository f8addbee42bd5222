package org.evlaren.officesystem.businesssyn.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
* 成果提交即工作成果
* 注： 工作成果提交
*/
public interface IBusinessWorkResultMain  extends IPVoucherWithAttachmentMain{

}
