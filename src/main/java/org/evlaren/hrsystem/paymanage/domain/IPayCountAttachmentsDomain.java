/*
 * Marker domain interface: every operation comes from IBfpDomain, none added.
 */
package org.evlaren.hrsystem.paymanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IPayCountAttachmentsDomain extends IBfpDomain {

}
