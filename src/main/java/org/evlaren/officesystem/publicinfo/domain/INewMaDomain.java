/*
 * Declares the NewMa voucher operations on top of the attachment voucher domain: releasing a
 * NewMaVO and saving a NewMaLineVO. It also declares lookups returning collections by oid, by user
 * and oid, and by new type, plus building a MessageVO from an activity and a value object. Each
 * method may throw BfpException.
 */
package org.evlaren.officesystem.publicinfo.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.officesystem.publicinfo.vo.NewMaLineVO;
import org.evlaren.officesystem.publicinfo.vo.NewMaVO;
import org.evlaren.system.message.vo.MessageVO;
import org.evlaren.system.user.vo.UserVO;

public interface INewMaDomain extends IVoucherWithAttachmentDomain
{
	public void released(NewMaVO object) throws BfpException;
	public void savedell(NewMaLineVO object) throws BfpException;
	public Collection findImgNew(String oid) throws BfpException;
	public Collection findLogData(UserVO user, String oid) throws BfpException;
	public MessageVO parseMessage(MActivity mactivity,IBfpValueObject valueObject)throws BfpException ;
	public Collection findByNewType()throws BfpException;
}
