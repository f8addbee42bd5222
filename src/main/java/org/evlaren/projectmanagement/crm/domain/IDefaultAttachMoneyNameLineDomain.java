/*
 * Default attach-money name line contract; no methods beyond IBfpDomain.
 */
package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IDefaultAttachMoneyNameLineDomain extends IBfpDomain {
}
