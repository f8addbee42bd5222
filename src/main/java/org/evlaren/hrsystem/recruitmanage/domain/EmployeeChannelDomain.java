/*
 * Adds nothing of its own; all behaviour comes from GeneralBasicDataDomain.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class EmployeeChannelDomain extends GeneralBasicDataDomain implements IEmployeeChannelDomain{

}
