/*
 * Mail attachment domain with no behavior beyond its base domain class.
 */
package org.evlaren.system.mail.domain;

import org.evlaren.core.domain.BfpDomain;

public class MailAttachmentDomain extends BfpDomain implements
		IMailAttachmentDomain
{

}
