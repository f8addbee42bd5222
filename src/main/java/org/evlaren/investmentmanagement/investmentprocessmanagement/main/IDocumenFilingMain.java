package org.evlaren.investmentmanagement.investmentprocessmanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
* 描述：技经物业部投资项目其他文件资料归档 IMain类
*/
public abstract interface IDocumenFilingMain extends IHdVoucherMain
{
}
