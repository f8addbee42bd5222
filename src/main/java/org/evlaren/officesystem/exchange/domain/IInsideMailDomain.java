/*
 * Declares the internal-mail domain operations: mail lookups by status, by a named field or by
 * read flag, recipient lookups, and deletion of recipients by parent mail.
 */
package org.evlaren.officesystem.exchange.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;
import org.evlaren.officesystem.exchange.vo.D_RecipientVO;
import org.evlaren.officesystem.exchange.vo.InsideMailVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>描述: 内部短消息领域模型接口</p>
 */
public interface IInsideMailDomain extends IVoucherWithAttachmentDomain {
	/**
	 * <p>方法说明：根据邮件状态和指定属性的值查询内部邮件</p>
	 * @param fieldName 要使用哪个属性进行查询（接收人还是邮件来源）
	 * @param name  相关属性值
	 * @param mailStart 邮件状态
	 */
     public Collection findMail(String fieldName,String name,short mailStart) throws BfpException;
     
     /**
      * In InsideMailDomain, id is compared with the readed flag (0 unread, 1 read) for mails whose
      * receiver contains the current user's name.
      */
     public Collection findBy(int id) throws BfpException;
     public Collection findRecipient(StaffVO userVO) throws BfpException;
     /**
      * Returns the recipient rows of the given mail that have the given status.
      */
     public List<D_RecipientVO> findRecipientByParent(InsideMailVO parent,short recipoentStatus) throws BfpException;
     /**
      * InsideMailDomain skips the deletion when the mail's oprStatus is 1.
      */
     public void deleteRecipientByParent(InsideMailVO parent) throws BfpException;
}
