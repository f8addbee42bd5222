/*
 * Basic-data maintenance for secret levels, inheriting all behaviour from GeneralBasicDataMain.
 */
package org.evlaren.officesystem.documentmanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class SecretLevelMain extends GeneralBasicDataMain implements
		ISecretLevelMain {
}
