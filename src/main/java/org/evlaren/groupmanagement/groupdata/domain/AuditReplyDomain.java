/*
 * Finds replies attached to an audit record and notifies the replied person when a reply is
 * validated. The three finders keep only replies that are public or that the current staff member
 * wrote or received. When the user has no staff record they return false or null. validate runs
 * the inherited checks and walks the parent chain to the root audit id. It then looks up the
 * matching workflow mail and pushes a message to the replied person's users, linking to a view
 * chosen by the mail status.
 */
package org.evlaren.groupmanagement.groupdata.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.groupmanagement.groupdata.vo.AuditReplyVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.system.message.domain.MessageDomain;
import org.evlaren.system.user.domain.UserDomain;

/**
 * <p>
 * Title: AuditReply 领域
 * </p>
 * <p>
 * Description: 此类是 AuditReply 领域对象类
 * </p>
 */
@SuppressWarnings("serial")
public class AuditReplyDomain extends GeneralBasicDataDomain implements
		IAuditReplyDomain {


	/**
	 * 根据所属单据查找评论
	 * @param auditOid
	 * @return 是否存在当前用户可见的评论
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public Boolean findAuditReplyByAuidtOid(String auditOid) throws BfpException
	{
		// Rows are counted rather than loaded, and the count sits in the first cell of the first
		// row. A missing row or cell leaves the result false.
		Boolean result = false;
		if(getUser().getStaff() == null)
			return result;
		// Single quotes in auditOid are doubled so the id stays inside its quoted literal. The
		// visibility test is the same one the finders below use.
		List rs = this.getBfpDao().findBySQL("select count(*) from TAuditReply where faudit='"+String.valueOf(auditOid).replace("'", "''")
				+"' and (fpublish=1 or freplyPesron='"+getUser().getStaff().getOid()+"' or freplyedPesron='"+getUser().getStaff().getOid()+"')");
		if(rs != null && rs.size() > 0)
		{
			List row = (List) rs.get(0);
			if(row != null && row.size() > 0)
			{
				// The cast goes through Number so either an Integer or a Long count is accepted.
				int count = ((Number)row.get(0)).intValue();
				if(count >0)
					result = true;
			}
		}
		return result;
	}
	
	
	/**
	 * 根据所属单据Oid查找评论
	 * @param auditOid
	 * @return 当前用户可见的评论
	 * @throws BfpException
	 */
	public List<AuditReplyVO> findAuditReplysByAudit(String auditOid) throws BfpException {
		// Without a staff record there is no id for the visibility filter, so null is returned
		// rather than an empty list. Callers must check for null.
		if(getUser().getStaff() == null)
			return null;
		// Ordering by createTime returns the replies oldest first.
		String hql = "from AuditReplyVO AuditReplyVO where AuditReplyVO.audit=? and (AuditReplyVO.publish=1 or AuditReplyVO.replyPesron.oid=? or AuditReplyVO.replyedPesron.oid=?) order by AuditReplyVO.createTime";
		return this.getBfpDao().findByHQL(hql, new Object[]{auditOid,getUser().getStaff().getOid(),getUser().getStaff().getOid()});
		
	}
	

	/**
	 * 根据回复Oid查找回复
	 * @param parentReplyOid
	 * @throws SysException
	 * @throws BfpException
	 */
	public List<AuditReplyVO> findReplyReplysByReply(String parentReplyOid) throws SysException,BfpException {
		if(getUser().getStaff() == null)
			return null;
		// The visibility filter matches findAuditReplysByAudit, but the key is the parent reply,
		// so only direct child replies come back.
		String hql = "from AuditReplyVO AuditReplyVO where AuditReplyVO.parentReply.oid=? and (AuditReplyVO.publish=1 or AuditReplyVO.replyPesron.oid=? or AuditReplyVO.replyedPesron.oid=?) order by AuditReplyVO.createTime";
		return this.getBfpDao().findByHQL(hql, new Object[]{parentReplyOid,getUser().getStaff().getOid(),getUser().getStaff().getOid()});
	}
	
	@Override
	public IBasicDataVO validate(IBasicDataVO basicDataVO) throws BfpException {
		
		// The inherited validation runs first, and the notification below works on the VO it
		// returns.
		AuditReplyVO vo = (AuditReplyVO) super.validate(basicDataVO);
		MessageDomain messageDomain = (MessageDomain)getDomain("Message");
		List users = new ArrayList();
		
		// Recipients are only the user accounts of the replied-to staff member. With no replied
		// person, users stays empty, yet sendBiz is still reached when a mail row is found.
		if(vo.getReplyedPesron() != null)
		{		
			UserDomain userdomain = (UserDomain) getDomain("User");
			Collection us = userdomain.findUserByStaff(vo.getReplyedPesron().getOid());
			users	.addAll(us);
		}
			
		// A nested reply carries no audit of its own, so the audit id is taken from the top of the
		// parent chain.
		String auditOid = findAuditByReply(vo);
		if(auditOid != null)
		{
			String hql= null;
			//单据OID以“ENCYCLIC_”或“TRANSMIT_”开头时，最后一个“_”之后的部分即为邮件OID
			if(auditOid!=null && (auditOid.startsWith("ENCYCLIC_")||auditOid.startsWith("TRANSMIT_")))
			{
				// The part after the last underscore is kept. For example, TRANSMIT_A_B7 becomes
				// B7.
				auditOid=auditOid.substring(auditOid.lastIndexOf("_")+1,auditOid.length());
				// Here the mail is found by its own oid and the status column is fixed to 3. The
				// link for these items therefore always goes to HandledTask.
				hql="select WfBizMailVO.oid,3,WfBizMailVO.subject,(select p.name from WfNode n left join n.parent p where n.oid=WfBizMailVO.srcNodeOid) from WfBizMailVO WfBizMailVO where WfBizMailVO.oid=?";
			}else{
				// Otherwise the mail is found by its voucher oid, and its real status picks the
				// link.
				hql = "select WfBizMailVO.oid,WfBizMailVO.status,WfBizMailVO.subject,(select p.name from WfNode n left join n.parent p where n.oid=WfBizMailVO.srcNodeOid) from WfBizMailVO WfBizMailVO where WfBizMailVO.voucherOid=?";
			}
				
			// Only the first row is fetched (offset 0, size 1). Its columns are oid, status,
			// subject and the parent node name.
			List maillist = this.getBfpDao().findByHQLPage(hql, new Object[]{auditOid},0,1);
			if(maillist != null && maillist.size() > 0)
			{
				String mailOid = (String) ((Object[])maillist.get(0))[0];
				short mailStatus = ((Number)((Object[])maillist.get(0))[1]).shortValue();
				// The word marking a public reply is added only when the reply is published.
				String pub = vo.isPublish() ? "公开":"";
				String content = "";
				content += "您有一条来自 "+this.getUser().getName()+" 的"+pub+"回复意见，请及时处理!";
				content += "<br>流程名称："+(String)((Object[])maillist.get(0))[3];
				content += "<br>流程主题："+(String)((Object[])maillist.get(0))[2];
				// The reply text is XML-escaped before it goes into the message body, which uses
				// br tags.
				content += "<br>回复意见："+StringUtils.escapeXMLstr(vo.getReplyContent());
				
				// Status 1 links to the unhandled task view and 3 to the handled one. Any other
				// status sends nothing.
				if(mailStatus == 1)
				{
					MessageCenter.sendBiz(getUser(),users,content,"UnhandledTask,view,"+mailOid,PushRange.AuditReply);
				}
				else if(mailStatus == 3)
				{
					MessageCenter.sendBiz(getUser(),users,content,"HandledTask,view,"+mailOid,PushRange.AuditReply);
				}
		
			}
		
		}
			
		return vo;
	}
	
	private String findAuditByReply(AuditReplyVO vo)
	{
		// Recursion stops at the first reply without a parent. If that root has no audit, null is
		// returned and no notification is sent.
		if(vo.getParentReply() == null && vo.getAudit() != null)
			return vo.getAudit();
		else if(vo.getParentReply() != null)
			return findAuditByReply(vo.getParentReply());
		else
			return null;
	}
	
	private MActivity getMacActivityByCode(String code) throws BfpException
	{
		MActivityDomain activityDomain = (MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain");
		MActivity activity  = (MActivity) activityDomain.findAllByCode(getLoginNo(), code);
		return activity;
	}
}
