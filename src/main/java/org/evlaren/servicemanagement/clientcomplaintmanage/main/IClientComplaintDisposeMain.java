package org.evlaren.servicemanagement.clientcomplaintmanage.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * ClientComplaintDispose Main 接口。
 * 
 */
public interface IClientComplaintDisposeMain extends IPVoucherWithAttachmentMain {

}
