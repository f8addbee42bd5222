/*
 * Declares the security policy controller contract, adding nothing beyond the generic basic-data
 * interface.
 */
package org.evlaren.system.user.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ISecurityPolicyMain extends IGeneralBasicDataMain {

}
