/*
 * Line-level domain for complaint dispose records, relying entirely on BfpDomain behaviour.
 */
package org.evlaren.servicemanagement.clientcomplaintmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class ClientComplaintDisposeLineDomain extends BfpDomain implements IClientComplaintDisposeLineDomain{
}
