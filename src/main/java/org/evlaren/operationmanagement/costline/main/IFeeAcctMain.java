package org.evlaren.operationmanagement.costline.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * Local interface for FeeAcctVO
 * 
 * @see org.evlaren.operationmanagement.costline.vo.FeeAcctVO
 * @see org.evlaren.operationmanagement.costline.main.FeeAcctMain
 */
public interface IFeeAcctMain extends IHdVoucherMain  {

}
