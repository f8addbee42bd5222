/*
 * Mail attachment domain contract that adds no operations to the base domain.
 */
package org.evlaren.system.mail.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IMailAttachmentDomain extends IBfpDomain
{

}
