package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 认购单文件明细domain对象接口
 */

public interface ISubscribeVFilesLineDomain extends IBfpDomain {

}
