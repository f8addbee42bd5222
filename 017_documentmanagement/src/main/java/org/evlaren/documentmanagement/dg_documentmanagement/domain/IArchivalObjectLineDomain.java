package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>Title: 档案对象子表</p>
 * <p>Description:档案对象子表业务接口类 </p>
 */

public interface IArchivalObjectLineDomain
    extends IBfpDomain{

}
