package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * <p>Title: 档案对象主表</p>
 * <p>Description:档案对象主表业务接口类 </p>
 */

public interface IArchivalObjectDomain
    extends IHdVoucherDomain {


}
