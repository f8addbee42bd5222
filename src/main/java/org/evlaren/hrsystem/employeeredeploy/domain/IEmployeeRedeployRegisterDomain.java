package org.evlaren.hrsystem.employeeredeploy.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * <p>Title: IEmployeeRedeployRegisterDomain.java</p>
 */
public interface IEmployeeRedeployRegisterDomain extends IHdVoucherDomain {

}
