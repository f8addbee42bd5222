package org.evlaren.purchasemanagement.pck_bd_provider.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 供应商推荐登记
 */
public interface IProviderRecommendMain extends IHdVoucherMain
{

}
