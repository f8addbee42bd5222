/*
 * Implements the mail domain using a mail engine bean looked up by name and the base domain's
 * save, remove and DAO. Mail lists are saved item by item: a missing class is filled with the Mail
 * metaclass, and each saved element in the list is replaced by the saved object. A user's mail
 * record is looked up by userOid and replaced by a delete followed by an insert.
 */
package org.evlaren.system.mail.domain;

import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.system.mail.engine.IMailEngine;
import org.evlaren.system.mail.vo.MailUserVO;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.system.user.vo.UserVO;

public class MailDomain extends HdBasicDataDomain implements IMailDomain
{

	@Override
	public List receiveMails(MailAccountVO mailAccountVO) throws BfpException
	{
		
		// The engine is fetched from the bean factory on each call; if it returns a null list,
		// that null is returned as is.
		IMailEngine mailEngine = (IMailEngine)BeanFactoryUtil._singleton().getBean("mailEngine");
		
		List mailVOs = mailEngine.receiveMail(mailAccountVO);
		
		if(mailVOs != null)
		{	
			
			for(int i=0;i<mailVOs.size();i++)
			{
				MailVO mailVO = (MailVO)mailVOs.get(i);
				
				if(mailVO.getMClass() == null)
				{
					mailVO.setMClass(this.getMClass("Mail"));
				}
				
				IBfpValueObject newMailVO = this.save(mailVO);
				
				mailVOs.set(i, newMailVO);
			}
			
			return mailVOs;
		}
		
		return mailVOs;
	}

	@Override
	public MailVO sendMails(MailAccountVO mailAccountVO, MailVO mailVO)throws BfpException
	{
		// Any failure while sending or saving is swallowed and reported as a null return, not as
		// an exception.
		try
		{
			IMailEngine mailEngine = (IMailEngine)BeanFactoryUtil._singleton().getBean("mailEngine");
			
			mailVO = mailEngine.asynSendMail(mailAccountVO, mailVO);
			
			mailVO = (MailVO)this.save(mailVO);
			
			return mailVO;
		}
		catch(Exception e)
		{
			return null;
		}
	}

	@Override
	public void removeMailUser(UserVO userVO) throws BfpException
	{
		MailUserVO mailUserVO = this.findMailUser(userVO.getOid());
		
		if(mailUserVO != null)
		{
			this.getBfpDao().delete(mailUserVO);
		}
	}
	
	@Override
	public void saveMailUser(MailUserVO vo,boolean isSave) throws BfpException
	{
		
		MailUserVO oldMailUserVO = this.findMailUser(vo.getUserOid());
		
		if(oldMailUserVO != null)
		{
			// When isSave is false, the new record takes the stored password in place of the one
			// on vo.
			if(!isSave)
			{
				vo.setUserPassword(oldMailUserVO.getUserPassword());
			}
			
			this.getBfpDao().delete(oldMailUserVO);
			this.getBfpDao().insert(vo);	
		}
		else
		{
			this.getBfpDao().insert(vo);
		}	
	}
	
	@Override
	public MailUserVO findMailUser(String userOid) throws BfpException
	{
		List userList = this.getBfpDao().findByHQL(
						new StringBuilder("select mailUser from ")
						.append("MailUserVO")
						.append(" mailUser where mailUser.userOid=?")
						.toString(),
						new Object[] { userOid });
		
		// Only the first match is returned, and null when nothing matches.
		if((userList != null) && (userList.size() > 0))
		{
			return (MailUserVO)userList.get(0);
		}
		
		return null;
	}

	@Override
	public List saveMails(List mailVOs) throws BfpException
	{
		
		if(mailVOs != null)
		{	
			
			for(int i=0;i<mailVOs.size();i++)
			{
				MailVO mailVO = (MailVO)mailVOs.get(i);
				
				if(mailVO.getMClass() == null)
				{
					mailVO.setMClass(this.getMClass("Mail"));
				}
				
				// 状态3为删除
				if(mailVO.getOprStatus() == 3)
				{
					// Removed mails stay in the returned list as they were passed in; only saved
					// ones are replaced with the result.
					this.remove(mailVO);
				}
				else
				{
					IBfpValueObject newMailVO = this.save(mailVO);
					mailVOs.set(i, newMailVO);
				}
			}
			
			return mailVOs;
		}
		
		return mailVOs;
	}
}
