/*
 * Declares a save that accepts any IBfpValueObject, and an update that takes an
 * ArchivalObjectLineVO and returns an IBfpValueObject; both may throw BfpException.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.ArchivalObjectLineVO;

/**
 * <p>Title: 档案对象子表</p>
 * <p>Description:档案对象子表业务接口类 </p>
 */

public interface IArchivalObjectLineDomain
    extends IBfpDomain{

	public void save(IBfpValueObject bfpValueObject) throws BfpException;

	public IBfpValueObject updateArchivalObjectLineForSearch(ArchivalObjectLineVO adlv) throws BfpException;
}
