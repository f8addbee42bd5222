package org.evlaren.purchasemanagement.pck_bd_provider.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * 供应商分类登记表
 */
public interface IProviderClassStickMain extends ITreeBasicDataMain
{

}
