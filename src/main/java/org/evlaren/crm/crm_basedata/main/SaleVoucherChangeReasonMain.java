package org.evlaren.crm.crm_basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * @Program Name: crm
 * @Class Name: SaleVoucherChangeReasonMain
 * @Description: 销售凭证更改原因
 */
public class SaleVoucherChangeReasonMain extends GeneralBasicDataMain implements ISaleVoucherChangeReasonMain {
}
