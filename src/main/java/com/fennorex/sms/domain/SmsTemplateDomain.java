/*
 * SMS template domain that relies wholly on the inherited basic data behavior.
 */
package com.fennorex.sms.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class SmsTemplateDomain extends GeneralBasicDataDomain implements ISmsTemplateDomain {

}
