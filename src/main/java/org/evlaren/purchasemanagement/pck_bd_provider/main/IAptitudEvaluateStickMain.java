package org.evlaren.purchasemanagement.pck_bd_provider.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 供应商评估登记
 * 
 */
public interface IAptitudEvaluateStickMain extends IHdVoucherMain
{

}
