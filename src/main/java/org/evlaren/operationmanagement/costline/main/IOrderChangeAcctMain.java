package org.evlaren.operationmanagement.costline.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * Local interface for OrderChangeAcctVO
 * 
 * @see org.evlaren.operationmanagement.costline.vo.OrderChangeAcctVO
 * @see org.evlaren.operationmanagement.costline.main.OrderChangeAcctMain
 */
public interface IOrderChangeAcctMain extends IHdVoucherMain  {

}
