/*
 * Adds nothing to GeneralBasicDataDomain, so its behaviour is wholly inherited.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class SecretLevelDomain extends GeneralBasicDataDomain implements ISecretLevelDomain{

}
