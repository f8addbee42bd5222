/*
 * Post-management voucher domain that uses inherited HdVoucherDomain behaviour with nothing added.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.template.domain.HdVoucherDomain;

public class OrgUnitPostmanagementDomain extends HdVoucherDomain implements IOrgUnitPostmanagementDomain {

}
