package org.evlaren.engineeringmanaging.checkmananger.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 工程现场检查单
 * 
*/
public interface IProjectCheckExamineMain extends IPVoucherWithAttachmentMain {

}
