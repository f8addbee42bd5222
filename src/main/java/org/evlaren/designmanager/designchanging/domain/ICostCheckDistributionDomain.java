/*
 * Declares the cost-check distribution domain contract on IBfpDomain.
 */
package org.evlaren.designmanager.designchanging.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ICostCheckDistributionDomain extends IBfpDomain {
}
