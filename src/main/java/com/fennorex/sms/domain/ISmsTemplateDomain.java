/*
 * Declares the SMS template domain operations, adding nothing to the basic data ones.
 */
package com.fennorex.sms.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ISmsTemplateDomain extends IGeneralBasicDataDomain {
}
