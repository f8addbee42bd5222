package org.evlaren.officesystem.documentmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * @处理意见批部门回执
 */
public interface IManagementReceiptMain extends IVoucherWithAttachmentMain
{
   /**处理拟单提交*/
   public void internalDocuments() throws BfpException;
}
