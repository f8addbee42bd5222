/*
 * Sign-in line domain contract, adding nothing beyond IBfpDomain.
 */
package org.evlaren.hrsystem.timemanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IEmployeeSignInManageLineDomain extends IBfpDomain {

}
