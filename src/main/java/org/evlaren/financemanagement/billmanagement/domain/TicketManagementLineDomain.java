/*
 * Ticket line domain that only inherits base domain behaviour.
 */
package org.evlaren.financemanagement.billmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class TicketManagementLineDomain   extends BfpDomain implements ITicketManagementLineDomain { 
}
