package org.evlaren.operationmanagement.costline.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * Local interface for OrderAcctVO
 * 
 * @see org.evlaren.operationmanagement.costline.vo.OrderAcctVO
 * @see org.evlaren.operationmanagement.costline.main.OrderAcctMain
 */
public interface IOrderAcctMain extends IHdVoucherMain  {

}
