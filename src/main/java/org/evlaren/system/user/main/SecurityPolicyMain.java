/*
 * Security policy controller that relies entirely on the generic basic-data implementation it
 * extends and its interface.
 */
package org.evlaren.system.user.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class SecurityPolicyMain extends GeneralBasicDataMain implements ISecurityPolicyMain {

}
