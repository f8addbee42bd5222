/*
 * Queries and updates internal mail records and their recipient rows through the HQL DAO, and
 * pushes new-mail notices to users. User-supplied values are bound as positional parameters, while
 * the checked property name and numeric status values are written into the HQL text. Before a save
 * or temp-save, the mail's recipient rows are cleared through deleteRecipientByParent. Status
 * updates run one HQL update per mail and copy the new value onto the passed object.
 */
package org.evlaren.officesystem.exchange.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.officesystem.exchange.vo.D_RecipientVO;
import org.evlaren.officesystem.exchange.vo.InsideMailVO;
import org.evlaren.system.message.domain.MessageDomain;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 内部短讯领域模型实现类
 */
public class InsideMailDomain extends VoucherWithAttachmentDomain implements IInsideMailDomain {

	/**
	 * Only the property name is spliced into the HQL, so it must pass isPropertyPath first; name
	 * is bound and matched with like, so callers add any % wildcards themselves.
	 */
	@Override
	public Collection findMail(String fieldName,String name, short mailStart) throws BfpException {
		if (!isPropertyPath(fieldName)) {
			throw new IllegalArgumentException("Invalid field name: " + fieldName);
		}
		String hql = "from InsideMailVO where " + fieldName + " like ? and mailStatus=" + mailStart;
		List values = new ArrayList();
		values.add(name);
		return getBfpDao().findByHQL(hql, values.toArray());
	}
	/**
	 * Accepts dotted paths in which every segment is a Java identifier, e.g. "parent.name" passes
	 * while "a..b", ".a" or "1a" fail.
	 */
	private static boolean isPropertyPath(String name) {
		if (name == null || name.length() == 0) {
			return false;
		}
		// The -1 limit keeps trailing empty segments, so a path such as "a." is rejected rather
		// than trimmed to "a".
		for (String part : name.split("\\.", -1)) {
			if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0))) {
				return false;
			}
			for (int i = 1; i < part.length(); i++) {
				if (!Character.isJavaIdentifierPart(part.charAt(i))) {
					return false;
				}
			}
		}
		return true;
	}
	public Collection findMail(short mailStart,int from, int count, String customWhere) throws BfpException {
		String hql = "from InsideMailVO where mailStatus=" + mailStart;
		List values = new ArrayList();
		return getBfpDao().findByHQL(hql, values.toArray());
	}
	
	/**
	 * <p>方法说明：查询收件人收件箱数据 0:查询未读 1:查询已读<p>
	 */
	@Override
	public Collection findBy(int id) throws BfpException{
		// Receiver is matched as a substring of the current user's staff name, or of the user name
		// when no staff is linked; id goes straight into the readed comparison.
		String hql="from InsideMailVO where receiver like ? and readed="+id+" order by voucherDate desc";
		List values=new ArrayList();
		if(getUser().getStaff()==null)
			values.add("%"+getUser().getName()+"%");
		else
			values.add("%"+getUser().getStaff().getName()+"%");
		return this.getBfpDao().findByHQL(hql,values.toArray());
	}

	@Override
	public Collection findRecipient(StaffVO userVO) throws BfpException{
		// Matches mails where a recipient row's entityOid equals the staff oid, or where handler
		// equals the staff name.
		String hql = "from InsideMailVO mail where mail.d_Recipient.entityOid=? or mail.handler=?";
		List values = new ArrayList();
		values.add(userVO.getOid());
		values.add(userVO.getName());
		return getBfpDao().findByHQL(hql,values.toArray());		
	}
	@Override
	public List<D_RecipientVO> findRecipientByParent(InsideMailVO parent,short recipoentStatus) throws BfpException{
		String hql = "from D_RecipientVO vo where vo.parent=? and vo.recipoentStatus=?";	
		Object[] param = new Object[]{parent,recipoentStatus};		
		List<D_RecipientVO> list=getBfpDao().findByHQL(hql,param);
		return list;
	}
	@Override
	public void deleteRecipientByParent(InsideMailVO parent) throws BfpException{
		// Recipient rows are deleted only when oprStatus is not 1; save and tempSave both call
		// this before delegating.
		if(parent.getOprStatus()!=1)//保存时
			getBfpDao().deleteByProperties(new D_RecipientVO().getMClassValueObjectCode(), new String[]{"parent"}, new Object[]{parent},null);		
	}
	public List<String> findRecipientByParent(InsideMailVO parent) throws BfpException{
		// Collects the distinct recipient entity oids across every mail that shares the parent's
		// sameMailOid, not only the parent itself.
		String hql = "select distinct vo.entityOid from D_RecipientVO vo where vo.parent.sameMailOid=?";	
		Object[] param = new Object[]{parent.getSameMailOid()};		
		List<String> list=getBfpDao().findByHQL(hql,param);
		return list;
	}
	
	
	public void sendMessageFoeInside(IBfpValueObject bfp,List relaveUsers) throws BfpException{
		MessageDomain messageDomain=(MessageDomain)this.getDomain("Message");
		String content="您有一封新邮件，请注意查收！";
		
			// One placeholder per staff member, e.g. three staff give "?,?,?"; a null oid is bound
			// as an empty string.
			String relaveOid="";//相关员工的查询占位符
			List oidValues=new ArrayList();
			if(relaveUsers!=null&&relaveUsers.size()>0)
			{
				Iterator tempIterator=relaveUsers.iterator();
				while(tempIterator.hasNext())
				{
					StaffVO tempStaff=(StaffVO)tempIterator.next();
					relaveOid+="?";
					oidValues.add(tempStaff.getOid()==null?"":tempStaff.getOid());
					if(tempIterator.hasNext())
					  relaveOid+=",";
				}
				if(!relaveOid.equals(""))
				{
				String hql="from UserVO where staff.oid in (select oid from StaffVO where oid in ("+relaveOid+"))";
				List<UserVO> svo=getBfpDao().findByHQL(hql, oidValues.toArray());
                // The notice goes out only if at least one user account matches; a null or empty
                // staff list sends nothing.
                if(svo!=null&&svo.size()>0)
                	MessageCenter.sendBiz(getUser(),svo,content,PushRange.InsideMail);
				}
				else
					return;
			}
			else
				return;
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException{
		deleteRecipientByParent((InsideMailVO)valueObject);
		return super.tempSave(valueObject);
	}
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException{
		deleteRecipientByParent((InsideMailVO)valueObject);
		return super.save(valueObject);
	}
	/**
	 * <p>邮件状态更新接口</p>
	 * <p>批量...</p>
	 */
	public List updateInsideMailStatus(List mails,boolean readed) throws BfpException{
		// Each mail is updated by its own query; a null list is returned as is.
		if(mails!=null){
			String oids = "";
			for(Iterator it=mails.iterator();it.hasNext();){
				InsideMailVO mail=(InsideMailVO)it.next();
				updateInsideMailStatus(mail,readed);
			}
			return mails;
		}else
			return mails;
	}
	/**
	 * <p>邮件状态更新接口</p>
	 * <p>单一</p>
	 */
	public InsideMailVO updateInsideMailStatus(InsideMailVO vo,boolean readed) throws BfpException{
		// A null mail or one without an oid is returned untouched; otherwise the stored flag is
		// updated and also set on vo, so the caller sees it without reloading.
		if(vo!=null && vo.getOid()!=null){
			String hql="update InsideMailVO set readed=? where oid=?";
			getBfpDao().executeByHQL(hql, new Object[]{readed,vo.getOid()});
			vo.setReaded(readed);
		}
		return vo;
		
	}
    
	/**
	 * Same per-mail loop as the readed variant, but it writes mailStatus.
	 */
	public List updateInsideMailStatus(List mails,short mailStatus) throws BfpException{
		if(mails!=null){
			String oids = "";
			for(Iterator it=mails.iterator();it.hasNext();){
				InsideMailVO mail=(InsideMailVO)it.next();
				updateInsideMailStatus(mail,mailStatus);
			}
			return mails;
		}else
			return mails;
	}
	
	public InsideMailVO updateInsideMailStatus(InsideMailVO vo,short mailStatus) throws BfpException{
		if(vo!=null && vo.getOid()!=null){
			String hql="update InsideMailVO set mailStatus=? where oid=?";
			getBfpDao().executeByHQL(hql, new Object[]{mailStatus,vo.getOid()});
			vo.setMailStatus(mailStatus);
		}
		return vo;
	}
	
	

}
