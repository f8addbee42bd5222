/*
 * Binds the sign-in exception line domain interface to BfpDomain, adding no behaviour.
 */
package org.evlaren.hrsystem.timemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class SignInExceptionLineDomain extends BfpDomain implements ISignInExceptionLineDomain {

	
}
