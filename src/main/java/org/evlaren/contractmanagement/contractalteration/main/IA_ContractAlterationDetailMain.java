package org.evlaren.contractmanagement.contractalteration.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * IA_ContractAlterationDetailMain 活动接口.
 *  
 */
public interface IA_ContractAlterationDetailMain extends IVoucherWithAttachmentMain {
}
