/*
 * Type that only extends IHdVoucherDomain and declares no methods.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface ISaleChannelCompanyDomain extends IHdVoucherDomain
{

}
