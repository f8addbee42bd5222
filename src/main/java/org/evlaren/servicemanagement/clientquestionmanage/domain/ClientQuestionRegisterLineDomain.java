/*
 * Domain for question register lines; it adds nothing to the BfpDomain behaviour it inherits.
 */
package org.evlaren.servicemanagement.clientquestionmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class ClientQuestionRegisterLineDomain extends BfpDomain implements IClientQuestionRegisterLineDomain {

}
