/*
 * Declares the mail domain operations: receiving and sending mail through a mail account, saving a
 * batch of mail records, and finding, saving and removing the mail user record for a user oid.
 */
package org.evlaren.system.mail.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdBasicDataDomain;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.system.mail.vo.MailUserVO;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.system.user.vo.UserVO;

public interface IMailDomain extends IHdBasicDataDomain
{

	public List receiveMails(MailAccountVO mailAccountVO) throws BfpException;
	
	public MailVO sendMails(MailAccountVO mailAccountVO,MailVO mailVO) throws BfpException;
	
	public void saveMailUser(MailUserVO vo,boolean isSave) throws BfpException;
	
	public void removeMailUser(UserVO userVO) throws BfpException;
	
	public MailUserVO findMailUser(String userOid) throws BfpException;
	
	public List saveMails(List mailVOs) throws BfpException;
	
}
