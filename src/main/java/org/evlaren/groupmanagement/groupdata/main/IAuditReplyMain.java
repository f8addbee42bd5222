/*
 * Contract implemented by AuditReplyMain, adding no members to the general basic-data contract.
 */
package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IAuditReplyMain extends IGeneralBasicDataMain {

}
