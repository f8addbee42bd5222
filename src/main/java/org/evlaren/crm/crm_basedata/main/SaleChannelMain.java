package org.evlaren.crm.crm_basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * @Program Name: crm
 * @Class Name: SaleChannelMain
 * @Description: 销售渠道
 */
public class SaleChannelMain extends GeneralBasicDataMain implements ISaleChannelMain {
}
