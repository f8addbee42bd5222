/*
 * Contract for the mail account tree: the mailbox kind codes sent to the findMails service (inbox
 * 1, sendbox 2, delbox 3) and a lookup of one node by struId.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_mail.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IMailAccountMntMain extends ITreeBasicDataMain {
	public static final short inbox = 1;

	public static final short sendbox = 2;

	public static final short delbox = 3;

	public IBfpValueObject getValueObjectByStruId(String struId) throws BfpException;

}
