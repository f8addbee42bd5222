/*
 * Contract for provider assessment books, adding no methods to IHdVoucherDomain.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IProviderAssessBookDomain extends IHdVoucherDomain {

}
