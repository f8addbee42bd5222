package org.evlaren.operationmanagement.costline.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * Local interface for CostDataVO
 * 
 * @see org.evlaren.operationmanagement.costline.vo.CostDataVO
 * @see org.evlaren.operationmanagement.costline.main.CostDataMain
 */
public interface ICostDataMain extends IHdVoucherMain  {

}
