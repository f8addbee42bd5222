/*
 * Domain for question close data; it uses the GeneralBasicDataDomain behaviour unchanged.
 */
package org.evlaren.servicemanagement.clientquestionmanage.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class ClientQuestionCloseDomain extends GeneralBasicDataDomain implements IClientQuestionCloseDomain {

}
