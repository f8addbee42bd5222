/*
 * Customer character item line domain; BfpDomain behaviour only, nothing added.
 */
package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.BfpDomain;

public class CustomerCharacterItemLineDomain extends BfpDomain implements ICustomerCharacterItemLineDomain {

}
