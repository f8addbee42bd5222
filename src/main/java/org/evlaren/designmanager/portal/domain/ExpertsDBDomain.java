/*
 * Expert-database domain that takes all its voucher behaviour from HdVoucherDomain unchanged.
 */
package org.evlaren.designmanager.portal.domain;

import org.evlaren.core.template.domain.HdVoucherDomain;

public class ExpertsDBDomain extends HdVoucherDomain implements IExpertsDBDomain{

}
