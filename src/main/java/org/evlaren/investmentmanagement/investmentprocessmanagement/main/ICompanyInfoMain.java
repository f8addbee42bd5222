package org.evlaren.investmentmanagement.investmentprocessmanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
* 描述：集团公司信息表 IMain类
*/
public abstract interface ICompanyInfoMain extends IHdVoucherMain
{

}
