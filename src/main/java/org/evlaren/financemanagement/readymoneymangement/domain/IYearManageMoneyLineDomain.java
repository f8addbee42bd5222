/*
 * Domain interface extending IBfpDomain; it declares no members itself.
 */
package org.evlaren.financemanagement.readymoneymangement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IYearManageMoneyLineDomain  extends IBfpDomain{


}
