package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>Title: 档案资料子表</p>
 * <p>Description：档案资料子表业务接口类</p>
 */

public interface IArchivalDocumentLineDomain
    extends IBfpDomain {

}
