package org.evlaren.workflow.engine;
import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.system.message.domain.MessageDomain;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfAuditDomain;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.workflow.core.WfBizFunction;
import org.evlaren.workflow.core.WfCheckResult;
import org.evlaren.workflow.domain.IWfMailFlowRecDomain;
import org.evlaren.workflow.vo.WfMailFlowRecVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.workflow.core.WfEnder;
import org.evlaren.workflow.core.WfReferNode;
import org.evlaren.workflow.core.WfRouter;
import org.evlaren.workflow.core.WfSubProcess;
import org.evlaren.workflow.vo.WfPullBackRoad;
import com.fennorex.ris.util.HParameter;
import java.sql.Timestamp;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceDispatcher;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.system.mail.domain.IMailDomain;
import org.evlaren.system.mail.engine.IMailEngine;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.permission.domain.IPermissionAuthorizeDomain;
import org.evlaren.system.permission.domain.IWorkAuthorizeDomain;
import org.evlaren.system.permission.vo.PermissionAuthorizeVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.permission.vo.WorkAuthorizeDeptVO;
import org.evlaren.system.permission.vo.WorkAuthorizeLineVO;
import org.evlaren.system.permission.vo.WorkAuthorizeVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfLine;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.domain.WfBizDomain;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.metadata.core.MAutoActivity;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.domain.MAutoActivityDomain;
import org.evlaren.metadata.domain.MBusinessServiceDomain;
import org.evlaren.metadata.domain.MClassDomain;
import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BooleanUtils;
import org.evlaren.metadata.core.MSysMacro;
import org.evlaren.metadata.domain.MSysMacroDomain;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.user.domain.IUserDomain;
import org.evlaren.workflow.core.WfCopyTo;
import org.evlaren.workflow.core.WfParticipator;
import com.fennorex.sms.vo.SmsSendQueueVO;
import java.util.Calendar;
import org.evlaren.system.organization.domain.IStaffDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.core.domain.IBasicDataDomain;
import org.evlaren.core.domain.IVoucherDomain;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.outside.OutsideMessage;
import org.evlaren.workflow.dao.IWorkFlowDao;
import org.evlaren.workflow.dao.WorkFlowDao;
import org.hibernate.SessionFactory;
import org.evlaren.workflow.core.WfOuter;
import org.evlaren.workflow.domain.WfMailParticipatorDomain;
import java.util.LinkedHashMap;
import java.util.Collections;
import java.util.Comparator;
import org.evlaren.web.utils.AuditInfoUtils;
import org.evlaren.workflow.domain.WfAuditDomain;
import org.evlaren.workflow.domain.WfMailFlowRecDomain;
import org.evlaren.workflow.domain.WfProcessDomain;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.metadata.ui.core.MUI;
import java.util.LinkedHashSet;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.workflow.vo.IWfParticipator;

public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain
{
    private Logger logger = Logger.getLogger(WorkFlowDomain.class);
    private Map checkResult = null;
    /**
     * @return Returns the checkResult.
     */
    public Map getCheckResult()
    {
        if (checkResult == null)
        {
            checkResult = new HashMap();
        }
        return checkResult;
    }
    /**
     * 业务数据提交的接口，统一处理业务数据提交到工作流流程处理的相关；包括如下步骤：<br>
     * 1.检查在提交的业务对应的当前节点是否可以提交(有些系统数据不可回退)<br>
     * 2.提交时判断是否单据重新生成或者参照其他单据<br>
     * 3.获取相应流程节点的经办人或经办部门，通知信息
     * <br> 4.关闭当前操作者的本地待办数据
     * <br> 5.根据下一个节点的设置<br>
     * 5.1 为当前的业务数据增加流程信息<br>
     * 5.2 继续后续流程<br>
     * 6.判断下一个流程节点内部的流程逻辑，续接下一个流程
     * 7.如果下一个流程节点为操作节点，则向操作人员或者操作部门推送一个工作流邮件;
     *          并返回后续的流程环节(一般情况下无后续流程环节)
     * 8.如果下一个流程节点中内部为子流程,则返回调用原子流程
     * <br> 9.如果是条件分支节点,则返回解析条件的流程节点
     */
    @Override
    public synchronized IBfpValueObject submitData(IBfpValueObject currData)
                                    throws BfpException
    {
        if (currData == null) 
            throw new BfpException("提交的业务数据为空");
        // An object without an oid has never been saved, so there is nothing to route; it is
        // returned unchanged.
        if (currData.getOid() == null) return currData;
        
        //如果是消息处理工作流（就是创建的不是直接的业务数据，而是有关联消息产生的数据)
        if (currData instanceof WfAuditVO)
        {
            MessageDomain messageDomain = (MessageDomain)getDomain("Message");
            WfAuditVO ao = (WfAuditVO)currData;
            messageDomain.handleMessage(ao.getSrcBizMailOid(),ao.getCreator());
            //然后再走后面的流程
        }
        //加签等处理,在调用这个方法的时候，已经把相应inbox的数据换成了加签后的数据
        if (currData instanceof WfAuditVO && isPlusSign((WfAuditVO) currData))
        {
            return plusSign((WfAuditVO) currData);
        }
        //校验部分
        //1.判断当前业务数据对应当前节点的状态
        WfBizMailVO wfBizMail = this.getCurrentWfBizData(currData);
        if (wfBizMail != null)
        {
            short status = this.findStatusByPrimaryKey(wfBizMail
                    .getMClassValueObjectCode(), wfBizMail.getOid());
            // Status 1 is the only state in which the mail may still be handled, unless its
            // "status" extra info is "close"; anything else means another user already processed
            // it.
            if (status != 1  
                    && !"close".equals(wfBizMail.getAddInfo("status")))
            {
                throw new BfpException("当前邮件已经处理，请刷新后操作！");//消息：当前数据已经被处理，请刷新后操作！
            }
                     
        }
        // When no current mail is found for an audit object, the mail attached by the caller under
        // "bizMail" in the business data's extra info is used instead, so the process lookup below
        // still has a mail to start from.
        if ((wfBizMail == null) && (currData instanceof WfAuditVO))
        {
            Object obj = ((WfAuditVO)currData).getBizData().getAddInfo().get("bizMail");
            if (obj != null && obj instanceof WfBizMailVO)
            {   
                wfBizMail = (WfBizMailVO)obj;
            }
        }
        //2.判断当前的数据是否处于驳回之外的某一个流程中
        WfProcess wfProcess = getCurrentWfProcess(wfBizMail, currData);
        if (wfProcess == null) 
            throw new BfpException("当前业务活动不处于任何的流程中!");
        
        //如果 当前邮件是加签的邮件，在处理的时候，就直接处理相关的邮件数据
        if (wfBizMail != null && wfBizMail.getSubject() != null
                && wfBizMail.getSubject().startsWith("加签:"))
        {
            return this.plusSignSubmit(currData);
        }
        //3. 获取当前的节点
        WfNode wfNode = getCurrentNode(wfProcess, wfBizMail);
        // Audit type 2 is routed to plusSignSubmit instead of the normal submit path below, so
        // countersign data never reaches mail construction or local-mail closing here.
        if (wfNode != null && wfNode.getWfAuditType() == 2)//会签数据不能在这里提交
        {
            return this.plusSignSubmit(currData);
        }
        // 4.判断当前的节点是否可以继续
        WfProcessor wfProcessor = (WfProcessor) wfNode;
        // This null check only catches a null node; a non-null node that is not a WfProcessor
        // fails the cast on the line above with a ClassCastException instead.
        if (wfProcessor == null) //服务节点不执行下面的代码
        {
            return currData;
        }
        // Without "allInfo" the object is treated as partial and reloaded by primary key; the
        // caller's extra info is saved first and merged back so values like "oprStatus" and
        // "bizMail" survive the reload.
        if (currData.getAddInfo() == null
            || currData.getAddInfo().get("allInfo") == null)
        {
            if(currData instanceof WfAuditVO)
            {
                Map map = ((WfAuditVO) currData).getBizData().getAddInfo();
                // After this call currData refers to the freshly loaded object, so every later
                // step, including the audit record's source oid and the mail chain, uses the
                // persisted state.
                currData = ((IWfAuditDomain)getDomain("wfAudit")).findByPrimaryKey1(
                        	currData.getMClassValueObjectCode(), currData.getOid());
                if(map!=null&&map.size()>0)
                {
                    ((WfAuditVO) currData).getBizData().getAddInfo().putAll(map);
                }
            }
            else
            {
                Map map = currData.getAddInfo();
                currData = getDomain(currData.getMClassCode()).findByPrimaryKey(
                						currData.getMClassValueObjectCode(), currData.getOid());	             				
                if(map!=null&&map.size()>0)
                {
                    currData.getAddInfo().putAll(map);
                }
            }
         }
        //5.判断当前的数据能不能生成下一个节点，如果通过不做处理
        IBfpValueObject valueObject = (currData instanceof WfAuditVO) ? 
                    								((WfAuditVO) currData).getBizData(): currData;
        
        // Only when the submitted data's type differs from the current mail's data is it a
        // regenerated or referencing voucher whose source mails must be linked below.
        boolean same = dataTypeEquals(wfBizMail, currData);
        if (!same)
        {
            //如果是需要重新生成的的单据，需要处理相应的经办
            Short oprStatus = valueObject.getAddInfo("oprStatus") == null ? null
                    : (Short) valueObject.getAddInfo("oprStatus");
            if (valueObject instanceof IVoucherVO) 
            {
                // Source mails are updated only when the voucher names its sources and "oprStatus"
                // is 1; SrcVoucherOid may list several oids separated by commas, e.g. "a,b" gives
                // two passes of the loop.
                if (((IVoucherVO) valueObject).getSrcVoucherOid()!=null&&
                                oprStatus != null && oprStatus == 1)
                {
                    //为了能让多条源邮件都变成发件箱邮件
                    String vouchers[]=
                        StringUtils.split(((IVoucherVO) valueObject).getSrcVoucherOid(),",");
                    for(int i=0;(vouchers!=null)&&i<vouchers.length;i++)
                    {
                        List srcDataMails = ((IWfBizDomain)
                                        getDomain("wfBizMail"))
                        			.fetchMailsByCurNodeStatus(vouchers[i],wfProcessor,
                                          (short) -1);
                        // Every listed source voucher must still have at least one mail at this
                        // node; one missing source aborts the whole submit.
                        if(srcDataMails == null || srcDataMails.size() == 0)
                            throw new BfpException("源数据"
									+ vouchers[i]
									+ "对应的邮件为空！");
	                    // 源数据的范型
	                    WfVoucherRelation relation = this.getVocherRelationByMClass(
	                  			((IVoucherVO) valueObject).getSrcMClassOid(),
	                  			valueObject.getMClass().getOid(), wfProcessor);
	                    if (relation != null)
	                    {
	                        Iterator iter = srcDataMails.iterator();
	                        while (iter.hasNext())
	                        {
	                            WfBizMailVO bizMail = (WfBizMailVO) iter.next();
								// 本地数据
								if (relation.getGenType() == 1)
								{// 新生成
								 //查询最新的源数据邮件，因为如果是分支的表单类型不同，源数据可能已被处理
                                    WfBizMailVO wfBizMailVO = ((IWfBizDomain)
                                            getDomain("wfBizMail")).findWfBizMailByPrimaryKey(bizMail.getOid());
                                     // For newly generated data a source mail already at status 4
                                     // is left untouched; it may already have been handled on
                                     // another branch with a different form type.
                                     if(wfBizMailVO.getStatus() == 4){
                                         continue;
                                     }	
									bizMail.setStatus((short) 3);
								}
                                 // Each derived voucher raises the source mail's child count by
                                 // one, e.g. 2 becomes 3, and points the mail at this voucher with
                                 // oprStatus 2.
                                 int  sum = bizMail.getChildrenNumber();
                                 bizMail.setChildrenNumber(sum+1);
                                 bizMail.setHandler(getUser().getOid());
                                 // 关联关系
                                 bizMail.setVoucherOid(currData.getOid());
                                 bizMail.setOprStatus((short) 2);
                                 ((IWfBizDomain)getDomain("wfBizMail")).save(bizMail);
	                        }
						}
					}
                }
            }
        }
		
		
        // For a plain business object with a local mail at this node, a default "经办" audit record
        // with result 0 is saved against the first matching mail, so the system handling is
        // recorded as an audit step.
        if (!(currData instanceof WfAuditVO))
        {
            List localMail = ((IWfBizDomain)getDomain("wfBizMail")).
            						findMailByCurretNode(valueObject, wfNode,
                                                        getActivity().getName());
            if(localMail!=null&&localMail.size()>0)
            {
	            WfAuditVO auditVO = new WfAuditVO();
	            auditVO.setSrcOid(currData.getOid());
				auditVO.setBizData(currData);
				auditVO.setActivity(wfProcessor.getActivity());
				auditVO.setResult((short) 0);
				auditVO.setOpinion("经办");
				auditVO.setMetaClass(currData.getMClass());
				auditVO.setHandler(getUser().getName());
				auditVO.setVoucherDate(new Date(System.currentTimeMillis()));				
                //因为这种情况是默认的系统处理，所以如果你直接在邮件对象打开处理的时候，
                //是在处理邮件的信息，还是在处理提交的信息？
	            auditVO.setOprStatus((short) 1);
	            auditVO.setSrcBizMailOid(((WfBizMailVO)localMail.get(0)).getOid());
				((IWfAuditDomain) getDomain("wfAudit")).save(auditVO);
            }
        }        
        // 6.生成后续的邮件
        WfBizMailVO bizMail = this.constructWorkFlowMail(currData, wfProcess, wfProcessor);
        //7.关闭当前本地邮件
        this.closeLocalMail(currData, wfProcessor);
        //8.处理续接部分 
        return continueFlowNext(wfProcess, wfProcessor, currData, bizMail);
    }   
    /**
     * 多人会签单的提交处理；
     */
    @Override
    public IBfpValueObject multiSubmitData(IBfpValueObject currData)
                                throws BfpException
    {
        if (currData == null) 
            throw new BfpException("提交的业务数据为空");
        if (currData.getOid() == null) return currData;
        //先处理相关的逻辑过程
        if (currData.getAddInfo() == null
            || currData.getAddInfo().get("allInfo") == null)
        {
            if(currData instanceof WfAuditVO)
            {
                // the chosen participants ride on the business data's extra info, as in submitData
                Map map = ((WfAuditVO) currData).getBizData().getAddInfo();
                currData = ((IWfAuditDomain)getDomain("wfAudit")).findByPrimaryKey1(
                        currData.getMClassValueObjectCode(), currData.getOid());
                if(map!=null&&map.size()>0)
                {
                    ((WfAuditVO) currData).getBizData().getAddInfo().putAll(map);
                }
            }
            else
            {
                currData = getDomain(currData.getMClassCode()).findByPrimaryKey(
                						currData.getMClassValueObjectCode(), currData.getOid());
            }
        }
               
        // No current mail is passed, so the process is found from the business data alone.
        WfProcess wfProcess = getCurrentWfProcess(null, currData);
        if (wfProcess == null) 
            throw new BfpException("当前业务活动不处于任何的流程中!");
        //获取当前的节点是否可以多人签字
        //3. 获取当前的节点
        WfNode wfNode = getCurrentNode(wfProcess, this.getCurrentWfBizData(currData));
        if (wfNode == null) 
            throw new BfpException("当前提交的业务数据不在当前的流程中！");
       // 4.判断是否可以进行多人提交操作
        WfProcessor wfProcessor = (WfProcessor) wfNode;
        IBfpValueObject valueObject = (currData instanceof WfAuditVO) ? 
				        ((WfAuditVO) currData).getBizData(): currData;
		// Here the type comparison is against the processor node rather than the current mail.
		boolean same = dataTypeEquals(valueObject, wfProcessor);
		if (!same)
		{
				// 如果是需要重新生成的的单据，需要处理相应的经办
				Short oprStatus = valueObject.getAddInfo("oprStatus") == null ? null
						: (Short) valueObject.getAddInfo("oprStatus");
				if (valueObject instanceof IVoucherVO)
				{
					if (((IVoucherVO) valueObject).getSrcVoucherOid()!=null&& 
									oprStatus != null 
							&& oprStatus == 1)
					{
						//为了能让多条源邮件都变成发件箱邮件
			            String vouchers[]=StringUtils.split(((IVoucherVO) valueObject).getSrcVoucherOid(),",");
			            for(int i=0;(vouchers!=null)&&i<vouchers.length;i++)
			            {
                            List srcDataMails = ((IWfBizDomain)
			                                            getDomain("wfBizMail")).
                                                        findMailsByCurrNode(
			                                                vouchers[i],
			                                                wfProcessor,
			                                                (short) -1);
			                if(srcDataMails == null || srcDataMails.size() == 0)
			                	throw new BfpException("源数据"
										+ vouchers[i]
										+ "对应的邮件为空！");
    						// 源数据的范型
    						WfVoucherRelation relation = this.getVocherRelationByMClass(
    								((IVoucherVO) valueObject).getSrcMClassOid(),
									valueObject.getMClass().getOid(), wfProcessor);
    						if (relation != null)
    						{
    							Iterator iter = srcDataMails.iterator();
    							while (iter.hasNext())
    							{
    								WfBizMailVO bizMail = (WfBizMailVO) iter.next();
    								// 本地数据
    								if (relation.getGenType() == 1)
    								{// 新生成
    									WfBizMailVO wfBizMailVO = ((IWfBizDomain)
					                                                    getDomain("wfBizMail"))
                                                		    .findWfBizMailByPrimaryKey(
                                                                bizMail.getOid());
					                    // Unlike submitData, which only skips a source mail at
					                    // status 4, the countersign path requires every source
					                    // mail to still be at status 1 and throws otherwise.
					                    if(wfBizMailVO.getStatus() != 1)
					                    {
					                            throw getBfpException("B-SYS-#BFP#-000002");
					                    }
    									bizMail.setStatus((short) 3);
    									int sum = bizMail.getChildrenNumber();
    									bizMail.setChildrenNumber(sum + 1);
    									bizMail.setHandler(getUser().getOid());
    									// 关联关系
    									bizMail.setVoucherOid(currData.getOid());
    									bizMail.setOprStatus((short) 2);
    									((IWfBizDomain) getDomain("wfBizMail")).save(bizMail);
    								}
    							}
    						}
                        }
                    }			
		  }
     }
		//6. 生成后续的邮件
		WfBizMailVO bizMail = this.constructWorkFlowMail(currData,wfProcess, wfProcessor);
		//7.关闭当前本地邮件
		this.closeLocalMail(currData, wfProcessor);
		
        //单纯的：5. 处理用户的多次提交相关部分
        return multiSubmit(currData, wfProcessor,bizMail);
    }
   
    /**
	 * 多人提交时，构造结束会签邮件以及发给各个经办人的会签邮件副本
	 * @param valueObject
	 * @param wfProcessor
	 * @param bizMail 原始的业务邮件
	 * @return
	 * @throws BfpException 
	 */
    private IBfpValueObject multiSubmit(IBfpValueObject valueObject, 
            WfProcessor wfProcessor,WfBizMailVO bizMail) throws BfpException
    {	
        //构造后续的邮件
        WfBizMailVO bizMailVO = null;
        try
        {
            // The end mail is a copy so the original business mail passed in stays unchanged;
            // clone failure is rethrown as BfpException.
            bizMailVO = (WfBizMailVO) bizMail.clone();
        }
        catch (CloneNotSupportedException e)
        {
           throw new BfpException(e.getMessage(),e);
        }
        bizMailVO.setAddresser(this.getUser().getCode());
        bizMailVO.setSubject("结束会签" + bizMailVO.getSubject());
        bizMailVO.setDestNode(wfProcessor);
        if(valueObject instanceof WfAuditVO )
        {
            bizMailVO.setBizData(valueObject);
            bizMailVO.setSrcOid(valueObject.getOid());
            bizMailVO.setMetaClass(valueObject.getMClass());
        }
        Set partSet = new HashSet();
        // The end-countersign mail gets exactly one participant, the current user, with type 2 and
        // status 1.
        WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
        participatorVO.setCompany(this.getUser().getCompany());
        participatorVO.setOprStatus((short) 1);
        participatorVO.setParent(bizMailVO);
        participatorVO.setType((short) 2);
        participatorVO
                .setWfMailParticipator(getUser());
        participatorVO.setStatus((short) 1);
        partSet.add(participatorVO);
        bizMailVO.setMailParticipators(partSet);
        ((IWfBizDomain) getDomain("wfBizMail")).save(bizMailVO);
        //发送邮件给各个经办人
        Collection participators = this.getMailParticipators(bizMail, (valueObject instanceof WfAuditVO) ?
                ((WfAuditVO) valueObject).getBizData() : valueObject);
        // Each participant gets its own fresh clone carrying only that participant, so mails never
        // share participant sets; the participant's parent is moved to the new copy before saving.
        Iterator iter = participators.iterator();
        while(iter.hasNext())
        {
            WfMailParticipatorVO mailParticipatorVO = (WfMailParticipatorVO) iter.next();
            try
            {
                bizMailVO = (WfBizMailVO) bizMail.clone();
            }
            catch (CloneNotSupportedException e)
            {
               throw new BfpException(e.getMessage(),e);
            }
            bizMailVO.setAddresser(this.getUser().getCode());
            bizMailVO.setSubject("会签" + bizMailVO.getSubject());
           bizMailVO.setDestNode(wfProcessor);
            Set partTemp = new HashSet();
            mailParticipatorVO.setParent(bizMailVO);
            partTemp.add(mailParticipatorVO);
            bizMailVO.setMailParticipators(partTemp);
            ((IWfBizDomain)getDomain("wfBizMail")).save(bizMailVO);            
        }
        // The submitted value object is returned, not any of the mails created here.
        return valueObject;
    }
	/**
	 * 提交加签
	 */
	@Override
	public synchronized IBfpValueObject plusSignSubmit(IBfpValueObject currData)
			throws BfpException {
		if (currData == null) {
			throw new BfpException("提交的业务数据为空");
		}
		if (currData.getOid() == null) {
			return currData;
		}
		WfBizMailVO wfBizMail = getCurrentWfBizData(currData);
		if (wfBizMail != null) {
			// The stored status is read rather than the copy passed in, so a mail already handled
			// by someone else is rejected with a refresh message.
			short status = findStatusByPrimaryKey(wfBizMail
					.getMClassValueObjectCode(), wfBizMail.getOid());
			if (status != 1) {
				throw new BfpException("当前邮件已经处理，请刷新后操作！");
			}
		}
		// With no current mail found, an audit record can carry its mail in the business data's
		// add-info under "bizMail".
		if (wfBizMail == null && currData instanceof WfAuditVO) {
			Object obj = ((WfAuditVO) currData).getBizData().getAddInfo().get(
					"bizMail");
			if (obj != null && obj instanceof WfBizMailVO) {
				wfBizMail = (WfBizMailVO) obj;
			}
		}
		WfProcess wfProcess = getCurrentWfProcess(wfBizMail, currData);
		if (wfProcess == null) {
			throw new BfpException("当前业务活动不处于任何的流程中!");
		}
		WfNode wfNode = getCurrentNode(wfProcess, wfBizMail);
		WfProcessor wfProcessor = (WfProcessor) wfNode;
		if (wfProcessor == null) {
			return currData;
		}
		// 数据信息不完整时重新加载
		if (currData.getAddInfo() == null
				|| currData.getAddInfo().get("allInfo") == null) {
			if (currData instanceof WfAuditVO) {
				currData = ((IWfAuditDomain) getDomain("wfAudit"))
						.findByPrimaryKey1(currData.getMClassValueObjectCode(),
								currData.getOid());
			} else {
				currData = getDomain(currData.getMClassCode()).findByPrimaryKey(
						currData.getMClassValueObjectCode(), currData.getOid());
			}
		}
		WfAuditVO wfAuditVO = (currData instanceof WfAuditVO) ? (WfAuditVO) currData
				: null;
		IBfpValueObject valueObject = (currData instanceof WfAuditVO) ? ((WfAuditVO) currData)
				.getBizData()
				: currData;
		// 判断数据类型是否与邮件一致
		boolean same = dataTypeEquals(wfBizMail, currData);
		boolean toNext = true;
		// The source-voucher mails are only updated when the data type differs from the mail's and
		// oprStatus is 1. The source oid field may list several oids separated by commas.
		if (!same) {
			Short oprStatus = valueObject.getAddInfo("oprStatus") == null ? null
					: (Short) valueObject.getAddInfo("oprStatus");

			if (valueObject instanceof IVoucherVO
					&& ((IVoucherVO) valueObject).getSrcVoucherOid() != null
					&& oprStatus != null
					&& oprStatus.shortValue() == 1) {
				String[] oids = StringUtils.split(((IVoucherVO) valueObject)
						.getSrcVoucherOid(), ",");

				for (int i = 0; oids != null && i < oids.length; i++) {
					List srcDataMails = ((IWfBizDomain) getDomain("wfBizMail"))
							.fetchMailsByCurNodeStatus(oids[i], wfProcessor,
									(short) -1);
					if (srcDataMails == null || srcDataMails.size() == 0) {
						throw new BfpException("源数据" + oids[i] + "对应的邮件为空！");
					}

					// 关系
					WfVoucherRelation wfVoucherRelation = getVocherRelationByMClass(
							((IVoucherVO) valueObject).getSrcMClassOid(),
							valueObject.getMClass().getOid(), wfProcessor);
					if (wfVoucherRelation != null) {
						Iterator it = srcDataMails.iterator();
						while (it.hasNext()) {
							WfBizMailVO bizMail = (WfBizMailVO) it.next();
							// With generation type 1 each source mail may feed only one target, so
							// the mail is re-read for its current status instead of trusting the
							// fetched copy. Status 4 mails are skipped, any status other than 1 is
							// rejected, and the mail is then marked 3.
							if (wfVoucherRelation.getGenType() == 1) {
								WfBizMailVO wfBizMailVO = ((IWfBizDomain) getDomain("wfBizMail"))
										.findWfBizMailByPrimaryKey(bizMail
												.getOid());
								if (wfBizMailVO.getStatus() == 4) {
									continue;
								} else if (wfBizMailVO.getStatus() != 1) {
									throw getBfpException("B-SYS-#BFP#-000002");
								}
								bizMail.setStatus((short) 3);
							}
							// The children count tracks how many target vouchers were made from
							// this source mail; removeData lowers it again when such a voucher is
							// deleted.
							int sum = bizMail.getChildrenNumber();
							bizMail.setChildrenNumber(sum + 1);
							// 邮件被处理了设置相关的属性
							bizMail.setHandler(getUser().getOid());
							bizMail.setVoucherOid(currData.getOid());
							bizMail.setOprStatus((short) 2);
							((IWfBizDomain) getDomain("wfBizMail")).save(bizMail);
						}
					}
				}
			}
		}
		// An audit record may cover several source records through a comma-separated srcOid. Plain
		// data covers only its own oid.
		String[] oids = null;
		if (currData instanceof WfAuditVO) {
			oids = StringUtils.split(((WfAuditVO) currData).getSrcOid(), ",");
		} else {
			oids = new String[] { currData.getOid() };
		}

		// 取处于待办状态下的邮件
		List srcDataMails = null;
		for (int i = 0; oids != null && i < oids.length; i++) {
			srcDataMails = ((IWfBizDomain) getDomain("wfBizMail"))
					.fetchMailsByCurNodeStatus(oids[i], wfProcessor,
							(short) 1);
			if (srcDataMails == null || srcDataMails.size() == 0) {
				throw new BfpException("源数据" + oids[i] + "对应的有效邮件为空！");
			}
			// More than one pending mail on any source record means other branches are still open,
			// so the flow must not move on to the next node yet.
			if (srcDataMails.size() > 1) {
				toNext = false;
			}
		}

		// Result 2 is a rejection. A new mail is still built and sent on, but its subject gains
		// the "退回：" prefix once, so repeated rejections do not stack it.
		if (wfAuditVO != null && wfAuditVO.getResult() == 2) {
			WfBizMailVO bizMail = constructWorkFlowMail(currData, wfProcess,
					wfProcessor);
			closeLocalMail(currData, wfProcessor);
			if (!bizMail.getSubject().startsWith("退回：")) {
				bizMail
						.setSubject("退回：" + bizMail.getSubject() + "，审批不同意！");
			}
			if (srcDataMails != null
					&& wfNode.getWfAuditType() == 2) {
				for (int i = 0; i < srcDataMails.size(); i++) {
					setHandledSignParticipator((WfBizMailVO) srcDataMails
							.get(i));
				}
			}
			return continueFlowNext(wfProcess, wfProcessor, currData, bizMail);
		} else {
			if (wfBizMail != null
					&& wfNode.getWfAuditType() == 2) {
				setHandledSignParticipator(wfBizMail);
			}
			if (toNext) {
				// 1、审批通过，单邮件，流转到下一个节点
				WfBizMailVO bizMail = constructWorkFlowMail(currData,
						wfProcess, wfProcessor);
				closeLocalMail(currData, wfProcessor);
				return continueFlowNext(wfProcess, wfProcessor, currData,
						bizMail);
			} else {
				// 2、审批通过，多个邮件，只处理当前邮件
				List localMail = ((IWfBizDomain) getDomain("wfBizMail"))
						.fetchMailsByCurNodeStatus(currData.getOid(),
								wfProcessor, (short) -1);
				if (localMail != null && localMail.size() > 0) {
					Iterator it = localMail.iterator();
					while (it.hasNext()) {
						WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
						// Only the mail the user opened is closed here; the other pending mails
						// for the same data stay open and the flow does not move on.
						if (!bizMailVO.getOid().equals(wfBizMail.getOid())) {
							continue;
						}
						// 当前邮件设为已处理
						bizMailVO.setStatus((short) 3);
						bizMailVO.setHandler(getUser().getOid());
						if (wfAuditVO != null) {
							bizMailVO.setVoucherOid(wfAuditVO.getOid());
						} else {
							bizMailVO.setVoucherOid(valueObject.getOid());
						}
						// Subjects that begin with "修改" get oprStatus 3; all others get 2.
						if (bizMailVO.getSubject() != null
								&& bizMailVO.getSubject().indexOf("修改") == 0) {
							bizMailVO
									.setOprStatus((short) 3);
						} else {
							bizMailVO
									.setOprStatus((short) 2);
						}
						((IWfBizDomain) getDomain("wfBizMail")).save(bizMailVO);
					}
				}
			}
			// 提交加签的邮件处理，
			if (wfAuditVO != null) {
				// After an audit is submitted, the matching mail at the current node for this
				// activity is closed as well. Its voucher is the audit record, not the business
				// data.
				List localMail = ((IWfBizDomain) getDomain("wfBizMail"))
						.findMailByCurretNode(valueObject, wfNode, getActivity()
								.getName());
				if (localMail != null && localMail.size() > 0) {
					Iterator it = localMail.iterator();
					while (it.hasNext()) {
						WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
						if (!bizMailVO.getOid().equals(wfBizMail.getOid())) {
							continue;
						}
						// 当前邮件设为已处理
						bizMailVO.setStatus((short) 3);
						bizMailVO.setHandler(getUser().getOid());
						bizMailVO.setVoucherOid(wfAuditVO.getOid());
						if (bizMailVO.getSubject() != null
								&& bizMailVO.getSubject().indexOf("修改") == 0) {
							bizMailVO
									.setOprStatus((short) 3);
						} else {
							bizMailVO
									.setOprStatus((short) 2);
						}
						((IWfBizDomain) getDomain("wfBizMail")).save(bizMailVO);
					}
				}
			}
			// Callers get the business data back, never the audit wrapper.
			return (currData instanceof WfAuditVO) ? ((WfAuditVO) currData)
					.getBizData() : currData;
		}
	}

	/**
	 * 回收数据
	 */
	@Override
	public IBfpValueObject pullBackData(IBfpValueObject valueObject)
			throws BfpException {
		// Check results are cached under login number plus data oid plus activity oid. A cache
		// miss runs checkDataMnt, which is expected to fill the same key.
		WfCheckResult roads = (WfCheckResult) getCheckResult().get(
				getLoginNo() + valueObject.getOid()
						+ getActivity().getOid());
		if (roads == null) {
			checkDataMnt(getLoginNo(), (BfpValueObject) valueObject); // 判断数据当前的状态，以便确定数据的可维护性
			roads = (WfCheckResult) getCheckResult().get(
					getLoginNo() + valueObject.getOid()
							+ getActivity().getOid());
		}
		// Pull-back happens only when the maintainability result is 2.
		if (roads != null && roads.getWfDataMntResult() == 2) {
			pullBack(valueObject, roads, false);
		}
		return valueObject;
	}

	/**
	 * 删除数据前判断回收路径，并回收相关的工作流邮件
	 */
	@Override
	public IBfpValueObject removeData(IBfpValueObject valueObject)
			throws BfpException {
		// 已被处理的数据不能删除
		if (valueObject.getStatus() == 2
				&& isAudited(valueObject.getOid())) {
			throw new BfpException("当前记录已被其他人处理或者已处理完毕，不能操作！");
		}
		WfCheckResult roads = (WfCheckResult) getCheckResult().get(
				getLoginNo() + valueObject.getOid()
						+ getActivity().getOid());
		if (roads == null) {
			checkDataMnt(getLoginNo(), valueObject); // 判断数据当前的状态，以便确定数据的可维护性
			roads = (WfCheckResult) getCheckResult().get(
					getLoginNo() + valueObject.getOid()
							+ getActivity().getOid());
		}
		// Removal needs either a pull-back road or result 1. Result 3 is refused outright, even
		// when a road exists.
		if (roads != null
				&& (roads.getPullBackRoad() != null || roads.getWfDataMntResult() == 1)) {
			if (roads.getWfDataMntResult() == 3) {
				throw new BfpException("数据类" + valueObject.getMClass().getName()
						+ "不可回收修改！");
			} else if (roads.getWfDataMntResult() == 2) {
				pullBack(valueObject, roads, true);
			}
			WfProcess wfProcess = getCurrentWfProcess(null, valueObject);
			WfProcessor wfProcessor = (WfProcessor) getCurrentNode(wfProcess,
					getCurrentWfBizData(valueObject));
			// 流转性判断
			boolean same = dataTypeEquals(valueObject, wfProcessor);
			if (!same) {
				if (valueObject instanceof IVoucherVO
						&& ((IVoucherVO) valueObject).getSrcVoucherOid() != null) {
					String[] oids = StringUtils.split(((IVoucherVO) valueObject)
							.getSrcVoucherOid(), ",");
					for (int i = 0; oids != null && i < oids.length; i++) {
						List srcDataMails = ((IWfBizDomain) getDomain("wfBizMail"))
								.fetchMailsByCurNodeStatus(oids[i], wfProcessor,
										(short) -1);

						if (srcDataMails != null) {
							Iterator it = srcDataMails.iterator();
							while (it.hasNext()) {
								WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
								// Mails with status 4 are dropped before the empty check, so a
								// source whose only mails have status 4 counts as having no mails.
								if (bizMailVO.getStatus() == 4) {
									it.remove();
								}
							}
						}
						if (srcDataMails == null || srcDataMails.isEmpty()) {
							throw new BfpException("源数据" + oids[i] + "没有邮件！");
						}
						WfVoucherRelation relation = null;
						if (wfProcessor.getWfBizFunction() != null) {
							Iterator it = wfProcessor.getWfBizFunction()
									.iterator();
							while (it.hasNext()) {
								WfBizFunction wfBizFunction = (WfBizFunction) it
										.next();
								WfVoucherRelation voucherRelation = wfBizFunction
										.getWfVoucherRelation();
								if (voucherRelation.getSrcClass().getOid()
										.equals(
												((IVoucherVO) valueObject)
														.getSrcMClassOid())
										&& voucherRelation
												.getTargetClass()
												.getOid()
												.equals(
														valueObject.getMClass()
																.getOid())) {
									relation = voucherRelation;
									break;
								}
							}
						}
						if (relation != null) {
							Iterator it = srcDataMails.iterator();
							while (it.hasNext()) {
								WfBizMailVO wfBizMailVO = (WfBizMailVO) it
										.next();
								// Generation type 2 always returns the source mail to pending (1),
								// whatever its children count.
								if (relation.getGenType() == 2) {
									// 取回
									wfBizMailVO.setStatus((short) 1);
								} else {
									// Under generation type 1 the mail goes back to pending (1)
									// only when this voucher was its last child. Otherwise it
									// stays at 3, since other vouchers still hang on it.
									if (wfBizMailVO.getChildrenNumber() == 1) { // 取回
										wfBizMailVO
												.setStatus((short) 1);
									} else {
										wfBizMailVO
												.setStatus((short) 3);
									}
								}
								// This undoes the increment made in plusSignSubmit. Both branches
								// decrement, so the count always drops by one here.
								wfBizMailVO
										.setChildrenNumber(wfBizMailVO
												.getChildrenNumber()
												- 1);
								wfBizMailVO
										.setOprStatus((short) 2);
								((IWfBizDomain) getDomain("wfBizMail")).save(wfBizMailVO);
							}
						}
					}
				}
			} else if (getActivity().getMFunctionTypeCon() == 3
					&& roads.getPullBackRoad() == null) {
				// 无直接回收路径，但是为多单制，将邮件执行回收操作
				WfAuditVO wfAuditVO = null;
				if (valueObject instanceof WfAuditVO) {
					wfAuditVO = (WfAuditVO) valueObject;
				} else {
					wfAuditVO = ((IWfAuditDomain) getDomain("wfAudit"))
							.findAuditByActivityValueObject(valueObject,
									getActivity());
				}
				((IWfBizDomain) getDomain("wfBizMail")).removeNodeMailsBySrcOid(
						wfAuditVO, wfProcessor);
				// 回退多制流程的邮件处理
				List flowRecList = ((IWfMailFlowRecDomain) getDomain("wfMailFlowRec"))
						.findMailFlowRecToNode(wfAuditVO.getBizData(),
								wfProcessor);
				for (int i = 0; flowRecList != null && i < flowRecList.size(); i++) {
					WfMailFlowRecVO flowRec = (WfMailFlowRecVO) flowRecList
							.get(i);
					List bizMailList = ((IWfBizDomain) getDomain("wfBizMail"))
							.findMailByCurrentNodeSrcVoucherOid(flowRec
									.getSrcVoucherOid(),
									flowRec.getFromNode(), flowRec.getToNode());
					if (bizMailList != null && bizMailList.size() > 0) {
						WfBizMailVO bizMailVO = (WfBizMailVO) bizMailList
								.get(0);
						bizMailVO.setStatus((short) 1);// 邮件返回待办状态
						bizMailVO
								.setOprStatus((short) 2);
						((IWfBizDomain) getDomain("wfBizMail")).save(bizMailVO);
					}
				}
			}
			// 没有回收路径时清除该数据的邮件
			if (roads.getPullBackRoad() == null) {
				((IWfBizDomain) getDomain("wfBizMail"))
						.removeMailsBySrcOid(valueObject);
			}
			// The cached check result is dropped so the next operation on this data evaluates
			// again.
			getCheckResult().remove(
					getLoginNo() + valueObject.getOid()
							+ getActivity().getOid());
			// The oid is quoted by doubling single quotes because it is spliced into the SQL text.
			List l = getBfpDao().findBySQL(
					"select count(*) from TWFMAILFLOWREC where FSRCOID='"
							+ String.valueOf(valueObject.getOid()).replace("'", "''") + "'");
			if (l != null && l.size() > 0) {
				int count = ((Number) ((List) l.get(0)).get(0)).intValue();
				// No flow records left for this oid means the workflow is treated as not yet
				// started.
				if (count == 0) {
					valueObject.setAddInfo("isWfStart", true);
				}
			}
			return valueObject;
		} else {
			throw new BfpException("回收路径不完整，工作流邮件不能回收！");
		}
	}
	/**
	 * 检查单据是否可以维护 ：单据处于审批流程中返回3 自己拥有维护权限（在某个载入中）返回2，否则返回1
	 * @param curData
	 * @return
	 * @throws BfpException
	 */
	public Short checkDataMnt(String loginNo, IBfpValueObject curData) throws BfpException {
		this.setLoginNo(loginNo);
		MActivity activity = this.getActivity();
		if (activity == null || !activity.isInProcess())
			return new Short((short) 1);
		
		WfProcess wfProcess = this.getCurrentWfProcess((WfBizMailVO)curData.getAddInfo("wfBizMailVO"), curData);
		if (wfProcess == null)//该数据不是流程中的数据
			return new Short((short) 1);
		
		//已经处于审核中 - 直接返回
		IBfpValueObject srcVO = curData instanceof WfAuditVO ? ((WfAuditVO)curData).getBizData() : curData;
		// Submitted data (status 1) that already has any flow record is reported as in process,
		// before the current node is even looked up.
		if(srcVO.getStatus() == 1 && srcVO.getOid()!=null){
			// Single quotes in the oid are doubled because the value is spliced into the SQL text.
			String sql = "select count(foid) from TWFMAILFLOWREC where fsrcoid='" +srcVO.getOid().replace("'", "''") +"'";
			List rs = this.getBfpDao().findBySQL(sql);
			if(rs !=null && !rs.isEmpty()&&NumberUtils.getInt(((List)rs.get(0)).get(0)) >0){
				return new Short((short) 3);
			}
		}
		
		WfNode node =this.getCurrentNode(wfProcess,this.getCurrentWfBizData(curData));
		List recList = ((IWfMailFlowRecDomain)this.getDomain("wfMailFlowRec")).findWfRecByCurrNode(curData,node);
		List roads = new ArrayList();
		if (recList != null && recList.size() > 0) {
			boolean canCallBack = true;
			for(int i=0;i<recList.size();i++){
				List subRoads = new ArrayList();
				// Each walk starts from 3 and can only be lowered to 2 by goCheckNext, so a walk
				// that finds no pull-back point keeps the data in the locked state.
				WfCheckResult wfCheckResult = new WfCheckResult(roads,(short) 3);
				WfMailFlowRecVO recVO= (WfMailFlowRecVO)recList.get(i);
				WfNode nextNode = null;
				if(recVO!=null){
					nextNode = recVO.getToNode();
				}
				if (nextNode == null) {
					throw new BfpException("不能从流转记录中找到下一个节点！");
				}
				subRoads.add(new WfPullBackRoad(node, recVO));
				this.goCheckNext(wfProcess,loginNo, curData, nextNode, subRoads, wfCheckResult);
				roads.add(subRoads);
				// Pull-back is allowed only when every flow record's walk reached result 2; a
				// single walk that stays at 3 blocks the whole callback.
				canCallBack = canCallBack&&(wfCheckResult.getWfDataMntResult()==2);
			}
			WfCheckResult wfCheckResult = new WfCheckResult(roads,
					(canCallBack == true ? (short) 2
							: (short) 3));
			// The result is cached under login, data oid and activity oid concatenated, so the
			// same data checked from another activity or by another login gets its own entry.
			getCheckResult().put(loginNo + curData.getOid() + this.getActivity().getOid(),wfCheckResult);
			return new Short(wfCheckResult.getWfDataMntResult());
		}else{
			// Without flow records, only a processor of function type 1 with data in status 3 can
			// return 3, and only when an audit record exists.
			if(node instanceof WfProcessor && ((WfProcessor)node).getActivity().getMFunctionTypeCon() == 1){
				short type = 1 ;
				if(curData.getStatus()==3){//是否存在审批记录,有,则返回状态3
					if(this.isAudited(curData.getOid())){
						type = 3;
					}
				}
				getCheckResult().put(loginNo + curData.getOid() + this.getActivity().getOid(),
						new WfCheckResult(null,type));
				return new Short(type);
			}
			getCheckResult().put(loginNo + curData.getOid() + this.getActivity().getOid(),
					new WfCheckResult(null,(short) 1));
			return new Short((short) 1);			
		}
	}

	@Override
	public Short callback(String loginNo, WfBizMailVO wfBizMailVO) throws BfpException {
		//参数初始化
		this.setLoginNo(loginNo);
		
		//取当前的登录活动
		MActivityDomain activityDomain = (MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain");
		MActivity activity = (MActivity)activityDomain.findByPrimaryKey(loginNo,this.getActivity().getOid());
		
		//取数据
		IBfpValueObject valueObject = null;
		// Function type 3 loads the audit VO; other types load only oid, company and status of the
		// business class VO.
		if(activity.getMFunctionTypeCon() == 3){
			valueObject = (WfAuditVO)((IWfAuditDomain)this.getDomain("wfAudit")).findByPrimaryKey1("WfAuditVO", wfBizMailVO.getVoucherOid());
		}else{
			List rs = this.getBfpDao().findPropertiesByPrimaryKey(activity.getMClass().getCode()+"VO", new String[]{"oid","company","status"},  wfBizMailVO.getVoucherOid(), true);
			if(rs != null && rs.size()>0){
				valueObject = (IBfpValueObject)rs.get(0);
			}
		}
		
		if(valueObject != null){
			valueObject.setAddInfo("wfBizMailVO", wfBizMailVO);
			return this.checkDataMnt(loginNo,valueObject);
		}else{
			// Null means the voucher was not found, which is different from any result code.
			return null;
		}
	}
	
	/**检查下一个节点，决定是否允许撤单
	 * 
	 * @param wfProcess
	 * @param loginNo
	 * @param valueObject
	 * @param currentNode
	 * @param roads
	 * @param checkResult
	 * @throws BfpException
	 */
	private void goCheckNext(WfProcess wfProcess, String loginNo,
			IBfpValueObject valueObject, WfNode currentNode, List roads, WfCheckResult checkResult) throws BfpException{
		// A missing forcePullBack flag means false; only the any-auditor branch honours it, by
		// skipping mails that are already audited.
		boolean forcePullBack = (valueObject.getAddInfo("forcePullBack") == null ? false: (Boolean)valueObject.getAddInfo("forcePullBack"));
		IBfpValueObject curData = valueObject instanceof WfAuditVO? ((WfAuditVO) valueObject).getBizData() : valueObject;
		// Node types handled here: 4 ender, 7 subprocess input, 8 reference, 5 subprocess, 3
		// router, 2 processor; any other type goes straight to the flow-record walk below.
		if(currentNode.getNodeType() == 4){
			WfEnder wfEnder = (WfEnder)currentNode;
			// An ender that allows rollback finishes this walk; the flow-record recursion at the
			// end of the method is not reached.
			if(wfEnder.isCanRollBack()){// 结点开启可退功能?
				roads.add(new WfPullBackRoad(wfEnder,null));
				if (checkResult.getWfDataMntResult() == 3) {
					checkResult.setWfDataMntResult((short) 2);
				}
				return;
			}
		}else if(currentNode.getNodeType() == 7){
			//子流程输入节点：直接查找后续的流转记录
		}else if(currentNode.getNodeType() == 8){//引用节点
			// A reference node is resolved by finding the subprocess node in the outer process
			// whose process code matches this node's own process, then continuing the walk from
			// there.
			WfReferNode wfRefNode =(WfReferNode)currentNode;
			WfNode outwfNode = wfRefNode.getWfNode();
			WfProcess parentWfProcess =outwfNode.getParent();
			Iterator it = parentWfProcess.getNodes().iterator();
			WfNode tempWfNode;
			while(it.hasNext()){
				tempWfNode = (WfNode)it.next();
				if(tempWfNode.getNodeType()==5){
					// 引用结点
					if (currentNode.getParent().getCode().equals(((WfSubProcess) tempWfNode).getWfProcess().getCode())) {
						this.goCheckNext(outwfNode.getParent(),loginNo, valueObject, tempWfNode, roads,checkResult);
						break;
					}
				}
			}
		}else if(currentNode.getNodeType() == 5){//子流程
			WfSubProcess WfSubProcess1 = (WfSubProcess)currentNode;
			WfProcess referSubProcess = WfSubProcess1.getWfProcess();
			/**
			 * 根据公司查询所归属的对应公司的WfProcess
			 */
			referSubProcess = this.getCurrentWfSubProcess(referSubProcess,valueObject.getCompany());
			WfNode inputwfNode = null;
			Iterator it = referSubProcess.getNodes().iterator();
			WfNode tempNode ;
			while(it.hasNext()){
				tempNode=(WfNode)it.next();
				if(tempNode.getNodeType()==7){
					inputwfNode = tempNode;
					break;
				}
			}
			// If no input node exists in the subprocess, null is passed on and the recursive call
			// fails on its first line.
			this.goCheckNext(referSubProcess,loginNo, valueObject, inputwfNode, roads, checkResult);
			if(checkResult.getWfDataMntResult()==3){
				return;
			}
		}else if(currentNode.getNodeType() == 3){
			WfRouter wfRouter = (WfRouter)currentNode;
			// A join router permits pull-back only when some mail runs from this router into
			// itself; otherwise the walk continues through its flow records.
			if (wfRouter.isJoin()) {
				List mails = ((IWfBizDomain)this.getDomain("wfBizMail")).findMailsByCurrNode(curData.getOid(),wfRouter);
				if(mails!=null && !mails.isEmpty()){
					for(Iterator mailIt = mails.iterator();mailIt.hasNext();){
						WfBizMailVO mailVO = (WfBizMailVO)mailIt.next();
						if(mailVO.getDestNode().getOid().equals(wfRouter.getOid()) &&
							mailVO.getSrcNode().getOid().equals(currentNode.getOid())){
							roads.add(new WfPullBackRoad(wfRouter,null));
							if(checkResult.getWfDataMntResult()==3){
								checkResult.setWfDataMntResult((short) 2);
							}
							return ;
						}
					}
				}
			}else{
				//上一条流转记录跳过了本节点时，可以直接撤单
				if(roads!=null && !roads.isEmpty()){
					WfPullBackRoad r = (WfPullBackRoad)roads.get(roads.size()-1);
					if(currentNode.equals(r.getFlowRec().getToNode()) && 
							r.getFlowRec().getSkipNodes()!=null && r.getFlowRec().getSkipNodes().contains(currentNode)){
						if(checkResult.getWfDataMntResult()==3){
							checkResult.setWfDataMntResult((short) 2);
						}
						return;
					}
				}
			}
		}
		else if(currentNode.getNodeType()== 2){
			WfProcessor currentProcessor = (WfProcessor)currentNode;
			
			MActivityDomain activityDomain = (MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain");
			MActivity proActivity = (MActivity)activityDomain.findByPrimaryKey(loginNo,currentProcessor.getActivity().getOid());
			currentProcessor.setActivity(proActivity);
			// Activities with function type 5 are not checked for pending mails and only continue
			// through the flow records.
			if(currentProcessor.getActivity().getMFunctionTypeCon() != 5){
				List mails = ((IWfBizDomain)this.getDomain("wfBizMail")).findMailsByCurrNode(valueObject.getOid(),currentProcessor,(short) -1);
				
				if(mails!=null && !mails.isEmpty()){//还有邮件未处理
					// Audit types other than 2 and 3 use the sequential branch, where one pending
					// mail per destination decides; types 2 and 3 fall to the branch that checks
					// every mail.
					if (currentProcessor.getWfAuditType() != 2 && 
							currentProcessor.getWfAuditType() != 3  ) {  						
						//剔除重复邮件
						String toNodeOid = "";
						// Duplicate removal compares each mail only with the one before it, so
						// repeated destinations are dropped only when they come next to each other
						// in the list.
						for(Iterator it = mails.iterator();it.hasNext();){
							WfBizMailVO wfBizMailVO = (WfBizMailVO)it.next();
							//剔除状态为4的和抄送、转发的邮件
							if(wfBizMailVO.getStatus() == 4 || "抄送-".equals(wfBizMailVO.getSubject()) ||
									"转发-".equals(wfBizMailVO.getSubject())){
								it.remove();
								continue;
							}
							// 取同一个结点出来的分支
							if(wfBizMailVO.getDestNode().getOid().equals(toNodeOid)){
								it.remove();
							}else{
								toNodeOid = wfBizMailVO.getDestNode().getOid();
							}
						}
						
						// When every pending mail was filtered out, pull-back is allowed but the
						// walk still goes on through the flow records.
						if(mails.size() == 0 && checkResult.getWfDataMntResult() == 3){
							checkResult.setWfDataMntResult((short) 2);
						}
						// Only the first remaining mail is examined: every path in this loop
						// returns after one pass.
						for(Iterator it = mails.iterator();it!=null&&it.hasNext();){
							WfBizMailVO wfBizMailVO = (WfBizMailVO)it.next();
							//已审核的邮件不能撤单,
							if(wfBizMailVO.getStatus() == 2 ||
									wfBizMailVO.getStatus() == 3){
								return ;
							}
							// A mail that already has children means the work has moved further
							// on, so this walk ends without allowing pull-back.
							if(wfBizMailVO.getChildrenNumber()>0)
								return ;
							roads.add(new WfPullBackRoad(currentProcessor,null));
							if(checkResult.getWfDataMntResult()==3){
								checkResult.setWfDataMntResult((short) 2);
							}							
							return ;
						}
					}else{
						//剔除其中的抄送单					
						for (Iterator it = mails.iterator(); it.hasNext();) {
							WfBizMailVO wfBizMailVO = (WfBizMailVO) it.next();
							if (wfBizMailVO.getStatus() == 4
									|| "抄送-".equals(wfBizMailVO.getSubject())
									|| "转发-".equals(wfBizMailVO.getSubject())) {
								it.remove();
							}
						}
						//任意审核通过不能撤单
						for ( Iterator it = mails.iterator();it!=null&&it.hasNext(); ){
							WfBizMailVO wfBizMailVO = (WfBizMailVO) it.next();
							if(wfBizMailVO.getStatus() == 2 ||
		                             wfBizMailVO.getStatus() == 3) {
								if(forcePullBack)
									continue;
			                     return;
		                 	}
		            	}					
						// Reached when no mail is audited, or when forcePullBack skipped the
						// audited ones.
						roads.add(new WfPullBackRoad(currentProcessor,null));
						if(checkResult.getWfDataMntResult()==3){
							checkResult.setWfDataMntResult((short) 2);
						}
					}
				}
			}
		}
		
		//从流程中找出当前单据处理过的节点
		List flowRec = ((IWfMailFlowRecDomain)this.getDomain("wfMailFlowRec")).findMailFlowRec((BfpValueObject)curData,currentNode);
		if (flowRec != null && flowRec.size() > 0) {
			for(Iterator iter = flowRec.iterator();iter.hasNext();){
				WfMailFlowRecVO rec = (WfMailFlowRecVO)iter.next();
				WfPullBackRoad backRoad = new WfPullBackRoad(currentNode,rec);
				roads.add(backRoad);
				// Recursion follows each flow record to its target node, so the roads list grows
				// in the order of the path walked.
				this.goCheckNext(wfProcess,loginNo, curData, rec.getToNode(), roads,checkResult);
			}
		}
	}

	@SuppressWarnings({ "unchecked", "null" })
	public Collection dealSelExpression(String loginNo,WfVoucherRelation wfVoucherRelation, Collection srcDataVOs) throws BfpException {
		GenerateVoucherService voucherService = (GenerateVoucherService)BeanFactoryUtil._singleton().getBean("generateVoucherService");
		voucherService.initial(loginNo);
		voucherService.dealSelExpression(wfVoucherRelation, srcDataVOs);
		Iterator itSrcDataVOs = null;
		try {
			itSrcDataVOs = srcDataVOs.iterator();
			while (itSrcDataVOs.hasNext()) {
				IBfpValueObject srcDataVO = (IBfpValueObject) itSrcDataVOs.next();
				MClass srcMClass = srcDataVO.getMClass();
				for (int i = 0; i < srcMClass.getMPropertyList().size(); i++) {
					MProperty property = srcMClass.getMPropertyList().get(i);
					if (property.isQty()) {
						BigDecimal big1 = (BigDecimal) PropertyUtils.getProperty(srcDataVO, property.getCode());
						BigDecimal big2 = voucherService.getQuantity(
								wfVoucherRelation.getSrcClass().getCode(),
								wfVoucherRelation.getTargetClass().getCode(),
								srcDataVO.getOid());
						// A pushed quantity that is null or zero leaves the full quantity usable;
						// for example 10 with 4 already pushed gives a useqty of 4 subtracted from
						// 10, which is 6.
						if (big2 == null || big2.floatValue() == 0) 
							srcDataVO.setAddInfo("useqty", big1);
						else
							srcDataVO.setAddInfo("useqty", big1.subtract(big2));		
					}
					// Association kind 2 marks a detail-line collection whose quantity properties
					// are reduced per line in the same way.
					if (property.getMRelation() != null
							&& property.getMRelation().getMAssociationKindCon() == 2) {
						MClass srcDetailMClass = property.getMRelation().getMClass();
						for (int j = 0; j < srcDetailMClass.getMPropertyList().size(); j++) {
							MProperty srcDetailProperty = srcDetailMClass.getMPropertyList().get(j);
							if(srcDetailProperty.isQty()){
								IHdVO hdVO = (IHdVO)srcDataVO;
								Collection srcDataDetailVOs = hdVO.getLine(property.getCode());
								if(srcDataDetailVOs != null) {
									for(Iterator itsrcDataDetailVOs = srcDataDetailVOs.iterator();itsrcDataDetailVOs.hasNext();){
										IBfpValueObject detailVO = (IBfpValueObject) itsrcDataDetailVOs.next();
										BigDecimal big1 = (BigDecimal) PropertyUtils.getProperty(detailVO, srcDetailProperty.getCode());
										BigDecimal big2 = voucherService.getQuantity(
												wfVoucherRelation.getSrcClass().getCode(),
												wfVoucherRelation.getTargetClass().getCode(),
												srcDataVO.getOid(),detailVO.getOid());
										//如果表体已经全部下推完毕，则删除该行
										if (big2 != null && big1.subtract(big2).doubleValue() == 0) {
											itsrcDataDetailVOs.remove();	
										}
										if (big2 ==null || big2.floatValue() == 0 ) 
											detailVO.setAddInfo("useqty", big1);
										else
											detailVO.setAddInfo("useqty", big1.subtract(big2));
									}
								}
							}
						}
					}
				}
			}
		}catch (Exception e) {
			// Reflection and casting failures are wrapped so the caller sees only BfpException.
			throw new BfpException(e);
		}
		return srcDataVOs;	
	}

	/**
	 * @param srcVouchers
	 *            Collection of IBfpValueObject
	 * @return Collection of target vouchers
	 */
	public Collection generateVoucher(String loginNo, MClass srcClass, MClass targetClass, Collection srcVouchers, MActivity activity) throws BfpException {
		ServiceContext._singleton().setActivity(loginNo, activity);
		setLoginNo(loginNo);

		// Only the first source voucher supplies the workflow context: its "bizMail" add-info
		// picks the process and current node for the whole batch. An empty collection throws
		// NoSuchElementException here.
		IBfpValueObject currData = (IBfpValueObject) srcVouchers.iterator().next();
		WfBizMailVO bizMail = (WfBizMailVO) currData.getAddInfo("bizMail");
		WfProcess wfProcess = getCurrentWfProcess(bizMail, currData);
		WfNode currentNode = getCurrentNode(wfProcess, bizMail);
		// The cast assumes the current node is a processor node. A router or other node type fails
		// with ClassCastException.
		WfProcessor wfProcessor = (WfProcessor) currentNode;
		WfVoucherRelation voucherRelation = getVocherRelationByMClass(srcClass.getOid(), targetClass.getOid(), wfProcessor);

		GenerateVoucherService voucherService = (GenerateVoucherService) BeanFactoryUtil._singleton().getBean("generateVoucherService");
		voucherService.initial(loginNo);
		voucherService.dealSelExpression(voucherRelation, srcVouchers);
		Collection targetVouchers = voucherService.generateVoucher(voucherRelation, srcVouchers);
		// Each target voucher records the relation that produced it under "wfVoucherRelation".
		// This happens before the business service runs, so vouchers that service returns in place
		// of these carry the tag only if it keeps them.
		Iterator it = targetVouchers.iterator();
		while (it.hasNext()) {
			IBfpValueObject b = (IBfpValueObject) it.next();
			b.getAddInfo().put("wfVoucherRelation", voucherRelation);
		}

		// voucherRelation is null when any lookup argument was null, and this call then throws
		// NullPointerException.
		if (voucherRelation.getBusinessService() != null) {
			ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil._singleton().getBean("serviceDispatcher");
			ArrayList serviceParams = new ArrayList();
			ServiceParam serviceParam1 = new ServiceParam();
			serviceParam1.setParamType(Collection.class);
			serviceParam1.setParam(srcVouchers);
			ServiceParam serviceParam2 = new ServiceParam();
			serviceParam2.setParamType(Collection.class);
			serviceParam2.setParam(targetVouchers);
			serviceParams.add(serviceParam1);
			serviceParams.add(serviceParam2);

			Object o = null;
			try {
				o = serviceDispatcher.serviceInvoker(loginNo, voucherRelation.getBusinessService().getCode(), serviceParams);
			} catch (BfpException e) {
				// the service may take a single voucher instead of a collection
				if (e.getCause() instanceof NoSuchMethodException) {
					Object bfpValueObject = targetVouchers.iterator().next();
					serviceParam2.setParamType(bfpValueObject.getClass());
					serviceParam2.setParam(bfpValueObject);
					o = serviceDispatcher.serviceInvoker(loginNo, voucherRelation.getBusinessService().getCode(), serviceParams);
				} else {
					throw e;
				}
			}

			// The service result replaces the generated vouchers. A non-collection result,
			// including null, is wrapped in a one-element list, so callers always receive a
			// Collection.
			if (o instanceof Collection) {
				targetVouchers = (Collection) o;
			} else {
				ArrayList ar = new ArrayList();
				ar.add(o);
				targetVouchers = ar;
			}
		}

		return targetVouchers;
	}

	/**
	 * Returns null without querying when any argument is null.
	 */
	private WfVoucherRelation getVocherRelationByMClass(String srcDataOid, String targetDataOid, WfProcessor currWfProcessor) throws BfpException {
		if (srcDataOid != null && targetDataOid != null && currWfProcessor != null) {
			IWfProcessDomain wfProcessDomain = (IWfProcessDomain) getDomain("wfProcess");
			WfVoucherRelation wfVoucherRelation = wfProcessDomain.getVocherRelationByMClass(srcDataOid, targetDataOid, currWfProcessor);
			return wfVoucherRelation;
		}
		return null;
	}

	/**
	 * @return the lines leaving the given node
	 */
	private List getToLines(WfProcess wfProcess, WfNode node) {
		List toLines = new ArrayList();
		Set lines = wfProcess.getLines();
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				WfLine wfLine = (WfLine) it.next();
				if (wfLine.getFromNode().equals(node)) {
					toLines.add(wfLine);
				}
			}
			return toLines;
		} else {
			return toLines;
		}
	}

	/**
	 * @return the lines entering the given node
	 */
	private List getFromLines(WfProcess wfProcess, WfNode node) {
		List fromLines = new ArrayList();
		Set lines = wfProcess.getLines();
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				WfLine wfLine = (WfLine) it.next();
				if (wfLine.getToNode().equals(node)) {
					fromLines.add(wfLine);
				}
			}
			return fromLines;
		} else {
			return fromLines;
		}
	}

	/**
	 * Checks whether the data type of the preceding nodes matches the
	 * processor's data type; with several incoming lines a different type only
	 * counts when a source voucher still has an open mail on that node.
	 */
	private boolean dataTypeEquals(IBfpValueObject valueObject, WfProcessor wfProcessor) throws BfpException {
		// A voucher with no source voucher has nothing upstream to compare, so it always counts as
		// matching.
		if (valueObject instanceof IVoucherVO) {
			if (((IVoucherVO) valueObject).getSrcVoucherOid() == null) {
				return true;
			}
		}
		WfProcess wfProcess = wfProcessor.getParent();
		List fromLines = getFromLines(wfProcess, wfProcessor);
		boolean same = true;
		if (fromLines.size() > 0) {
			// With a single incoming line, only a processor predecessor (node type 2) is compared.
			// Any other predecessor leaves the result true.
			if (fromLines.size() == 1) {
				WfLine wfLine = (WfLine) fromLines.get(0);
				WfNode wfNode = wfLine.getFromNode();
				if (wfNode.getNodeType() == 2) {
					same = ((WfProcessor) wfNode).getDataType().getOid().equals(wfProcessor.getDataType().getOid());
				}
			} else {
				// With several incoming lines, both processors (type 2) and routers (type 3)
				// supply a data type. A mismatch makes the result false only when some source
				// voucher still has a mail on that predecessor in status 1 or 3. The loop stops at
				// the first false.
				Iterator it = fromLines.iterator();
				while (it.hasNext() && same) {
					WfLine wfLine = (WfLine) it.next();
					WfNode wfNode = wfLine.getFromNode();
					MClass preDataType = null;
					if (wfNode.getNodeType() == 2) {
						preDataType = ((WfProcessor) wfNode).getDataType();
					} else if (wfNode.getNodeType() == 3) {
						preDataType = ((WfRouter) wfNode).getDataType();
					}
					if (preDataType != null) {
						if (!preDataType.getOid().equals(wfProcessor.getDataType().getOid())) {
							// The source voucher oid may hold several oids separated by commas,
							// for example "a,b" gives two lookups. The cast assumes valueObject is
							// an IVoucherVO, which the shown code does not check on this path.
							String srcValueObjectOid = ((IVoucherVO) valueObject).getSrcVoucherOid();
							String[] arr = StringUtils.split(srcValueObjectOid, ",");
							if (arr != null && arr.length > 0) {
								for (int i = 0; i < arr.length; i++) {
									BfpValueObject bfpValueObject = new BfpValueObject();
									bfpValueObject.setOid(arr[i]);
									WfBizDomain bizDomain = (WfBizDomain) getDomain("wfBizMail");
									List list = bizDomain.findMailByCurrentNodeSrcOid(bfpValueObject.getOid(), wfNode, wfProcessor);
									if (list != null && list.size() > 0) {
										Iterator mailit = list.iterator();
										while (mailit.hasNext()) {
											WfBizMailVO bizMailVO = (WfBizMailVO) mailit.next();
											if (bizMailVO.getStatus() == 1 || bizMailVO.getStatus() == 3) {
												same = false;
												// This break only leaves the mail loop. The
												// remaining source oids are still queried, but the
												// outer loop stops once same is false.
												break;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return same;
	}

	private IBfpValueObject continueFlowNext(WfProcess wfProcess, WfNode wfNode, IBfpValueObject currData, WfBizMailVO bizMail) throws BfpException {
		List nextWfNodes = null;
		// For an audit record, the routing flags and the returned value come from the wrapped
		// business data. The routing call itself still receives the original currData.
		IBfpValueObject valueObject = currData instanceof WfAuditVO ? ((WfAuditVO) currData).getBizData() : currData;
		// Direct sending to a stored node happens only when both the "directNode" add-info is
		// present and the system parameter allows a direct send on return.
		if (valueObject.getAddInfo() != null && valueObject.getAddInfo().get("directNode") != null && HParameter.isReturnDirectSend()) {
			nextWfNodes = gotoDirectProcessor(wfProcess, wfNode, currData, true, bizMail);
		} else {
			nextWfNodes = gotoNextProcessor(wfProcess, wfNode, currData, true, bizMail);
		}
		if (nextWfNodes != null) {
			int size = nextWfNodes.size();
		}
		return valueObject;
	}

	/**
	 * Adds the bailees of work authorizations of user and role participators
	 * to the participator list.
	 */
	private List addWorkAuthorize(WfBizMailVO bizMail, IBfpValueObject bfpValueObject, List partSet) throws BfpException {
		// Each original participator comes first, followed by the bailees found for it. For a role
		// participator, every user in the role is expanded. A null or empty input returns null,
		// not an empty list.
		if (partSet != null && !partSet.isEmpty()) {
			Iterator it = partSet.iterator();
			List rs = new ArrayList();
			while (it.hasNext()) {
				WfMailParticipatorVO participator = (WfMailParticipatorVO) it.next();
				rs.add(participator);
				if (participator.getType() == 2 &&
				        participator.getWfMailParticipator() != null &&
				        participator.getWfMailParticipator() instanceof UserVO) {
					HashSet addOnParticipator = getWorkAuthorizeByUser(bizMail, bfpValueObject, (UserVO) participator.getWfMailParticipator());
					if (addOnParticipator != null && !addOnParticipator.isEmpty()) {
						rs.addAll(addOnParticipator);
					}
				} else if (participator.getType() == 1 &&
				        participator.getWfMailParticipator() != null &&
				        participator.getWfMailParticipator() instanceof RoleVO) {
					RoleVO roleVO = (RoleVO) participator.getWfMailParticipator();
					List roleusers = getPermissionAuthorizeDomain().findUserByRole(roleVO);
					if (roleusers != null && !roleusers.isEmpty()) {
						Iterator itroleuser = roleusers.iterator();
						while (itroleuser.hasNext()) {
							UserVO roleuser = (UserVO) itroleuser.next();
							HashSet addOnParticipator = getWorkAuthorizeByUser(bizMail, bfpValueObject, roleuser);
							if (addOnParticipator != null && !addOnParticipator.isEmpty()) {
								rs.addAll(addOnParticipator);
							}
						}
					}
				}
			}
			// Duplicates are removed by the "wfMailParticipator" property, so a bailee reached
			// through several users or roles is kept once.
			CollectionUtils.unique(rs, "wfMailParticipator");
			return rs;
		}
		return null;
	}

	/**
	 * Builds participators for the bailees of the user's work authorizations
	 * whose first line covers the department of the business data.
	 */
	private HashSet getWorkAuthorizeByUser(WfBizMailVO bizMail, IBfpValueObject bfpValueObject, UserVO user) throws BfpException {
		if (user != null &&
		        bizMail != null &&
		        bizMail.getMetaClass() != null &&
		        bizMail.getMetaClass().getCode() != null) {
			// Authorizations are looked up by the user and the code of the mail's meta class. A
			// missing user, mail, class or code yields null.
			List authorizes = ((IWorkAuthorizeDomain) getDomain(new WorkAuthorizeVO().getMClassCode())).findByUserMClassCode(user, bizMail.getMetaClass().getCode());
			if (authorizes != null && !authorizes.isEmpty()) {
				DepartmentVO deptVO = null;
				try {
					// A business object without a readable "department" property only logs the
					// error. deptVO stays null, no department can match, and an empty set is
					// returned.
					deptVO = (DepartmentVO) PropertyUtils.getProperty(bfpValueObject, "department");
				} catch (Exception e) {
					logger.error(e.getMessage());
				}
				Iterator it = authorizes.iterator();
				HashSet rs = new HashSet();
				while (it.hasNext()) {
					// each row of the left join holds the authorization, its line and the line's class
					WorkAuthorizeVO authorizeVO = (WorkAuthorizeVO) ((Object[]) it.next())[0];
					if (authorizeVO.getBailee() != null) {
						if (authorizeVO.getWorkAuthorizeLine() != null && !authorizeVO.getWorkAuthorizeLine().isEmpty()) {
							Iterator itWorkAuthorizeLine = authorizeVO.getWorkAuthorizeLine().iterator();
							// Only the first authorization line is examined. Further lines are
							// ignored, and with an unordered set the choice of first line is not
							// fixed.
							WorkAuthorizeLineVO workAuthorizeLineVO = (WorkAuthorizeLineVO) itWorkAuthorizeLine.next();
							if (workAuthorizeLineVO.getWorkAuthorizeDept() != null && !workAuthorizeLineVO.getWorkAuthorizeDept().isEmpty()) {
								Iterator itWorkAuthorizeDept = workAuthorizeLineVO.getWorkAuthorizeDept().iterator();
								while (itWorkAuthorizeDept.hasNext()) {
									WorkAuthorizeDeptVO workAuthorizeDeptVO = (WorkAuthorizeDeptVO) itWorkAuthorizeDept.next();
									if (workAuthorizeDeptVO.getDept() != null &&
									        deptVO != null &&
									        deptVO.getOid().equals(workAuthorizeDeptVO.getDept().getOid())) {
										// Each bailee whose authorized department matches becomes
										// a user-type participator (type 2) of the same mail. A
										// HashSet removes duplicates only as far as
										// WfMailParticipatorVO equality allows.
										WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
										participatorVO.setCompany(authorizeVO.getBailee().getCompany());
										participatorVO.setOprStatus((short) 1);
										participatorVO.setParent(bizMail);
										participatorVO.setType((short) 2);
										participatorVO.setWfMailParticipator(authorizeVO.getBailee());
										participatorVO.setStatus((short) 1);
										rs.add(participatorVO);
									}
								}
							}
						}
					}
				}
				return rs;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	private void sendWorkflowEmail(WfBizMailVO bizMail, Collection participators) throws BfpException {
		if (participators == null || participators.isEmpty()) {
			return;
		}
		Iterator it = participators.iterator();
		while (it.hasNext()) {
			// Each participator is handled in its own try. A failure is logged and the loop moves
			// on, so one bad address or role does not stop the other mails.
			try {
				WfMailParticipatorVO participator = (WfMailParticipatorVO) it.next();
				// When no system mail account is configured, every participator is skipped without
				// sending.
				MailAccountVO mailAccountVO = getSystemMailAccount();
				if (mailAccountVO == null) {
					continue;
				}
				IMailDomain mailEngine = getMailDomain();
				// Users (type 2) get one mail. Roles (type 1) get one mail per member. Other types
				// or payload classes are skipped.
				if (participator.getType() == 2 &&
				        participator.getWfMailParticipator() != null &&
				        participator.getWfMailParticipator() instanceof UserVO) {
					MailVO mailVO = createNewMailVO(mailAccountVO, bizMail, (UserVO) participator.getWfMailParticipator());
					if (mailVO == null) {
						continue;
					}
					mailEngine.sendMails(mailAccountVO, mailVO);
				} else if (participator.getType() == 1 &&
				        participator.getWfMailParticipator() != null &&
				        participator.getWfMailParticipator() instanceof RoleVO) {
					RoleVO roleVO = (RoleVO) participator.getWfMailParticipator();
					List roleusers = getPermissionAuthorizeDomain().findUserByRole(roleVO);
					if (roleusers != null && !roleusers.isEmpty()) {
						Iterator itroleuser = roleusers.iterator();
						while (itroleuser.hasNext()) {
							UserVO roleuser = (UserVO) itroleuser.next();
							MailVO mailVO = createNewMailVO(mailAccountVO, bizMail, roleuser);
							if (mailVO == null) {
								continue;
							}
							mailEngine.sendMails(mailAccountVO, mailVO);
						}
					}
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
				logger.error(e.getMessage());
			}
		}
	}

	private IPermissionAuthorizeDomain getPermissionAuthorizeDomain() throws BfpException {
		return (IPermissionAuthorizeDomain) getDomain(new PermissionAuthorizeVO().getMClassCode());
	}

	private IMailDomain getMailDomain() throws BfpException {
		return (IMailDomain) getDomain("mail");
	}

	private MailVO createNewMailVO(MailAccountVO mailAccountVO, WfBizMailVO bizMail, UserVO receiveUserVO) throws BfpException {
		// A recipient without an email address gets no mail, and the caller skips it.
		if (receiveUserVO.getEmail() == null) {
			return null;
		}
		MailVO mailVO = new MailVO();
		mailVO.setReceiver(receiveUserVO.getEmail());
		mailVO.setSubject(getDefaultMailSubject(bizMail.getSrcOid()));
		mailVO.setContent(getDefaultMailContent(bizMail));
		mailVO.setOprStatus((short) 1);
		/* 系统管理员 */
		mailVO.setFromUser("系统管理员");
		mailVO.setSendDate(new Timestamp(System.currentTimeMillis()));
		mailVO.setStatus((short) 3);
		mailVO.setMailAccount(mailAccountVO.getOid());
		mailVO.setMailStatus((short) 2);
		return mailVO;
	}

	private String getDefaultMailSubject(String srcOid) throws BfpException {
		StringBuffer sb = new StringBuffer();
		sb.append("【费控系统业务处理邮件】【请审批】");
		List list = findBillBySrcOid(srcOid);
		if (list != null && !list.isEmpty()) {
			// The subject appends the first four columns of the first bill row, followed by the
			// currency unit. With no bill found, only the fixed prefix is used.
			sb.append(((List) list.get(0)).get(0));
			sb.append(((List) list.get(0)).get(1));
			sb.append(((List) list.get(0)).get(2));
			sb.append(((List) list.get(0)).get(3));
			sb.append("元");
		}
		return sb.toString();
	}

	private String getDefaultMailContent(WfBizMailVO bizMail) throws BfpException {
		StringBuffer result = new StringBuffer();
		String url = HParameter.getHostURL();
		// Unlike the subject, the body reads the bill row with no empty check. A missing bill
		// fails with IndexOutOfBoundsException or NullPointerException, and the sender loop
		// catches and logs it.
		List list = findBillBySrcOid(bizMail.getSrcOid());
		result.append(getDefaultMailSubject(bizMail.getSrcOid())).append("<br/>");
		// Column 1 is shown as the payee, column 3 as the amount and column 4 as the reason, so
		// the bill query must return at least five columns.
		result.append("&nbsp;&nbsp;收款人:").append(((List) list.get(0)).get(1)).append("<br/>");
		result.append("&nbsp;&nbsp;金额:").append(((List) list.get(0)).get(3)).append("元").append("<br/>");
		result.append("&nbsp;&nbsp;事由:").append(((List) list.get(0)).get(4)).append("<br/>");
		result.append("请点击以下链接进行业务处理<br/>");
		result.append("<a href=\"").append(url).append("\">").append("费控系统").append("</a>");
		return result.toString();
	}

	private MailAccountVO getSystemMailAccount() throws BfpException {
		IMailEngine mailEngine = (IMailEngine) BeanFactoryUtil._singleton().getBean("mailEngine");
		// The account is resolved on each call from the configured workflow email account
		// parameter.
		MailAccountVO mailAccountVO = mailEngine.getMailAccountVO(HParameter.getWorkflowEmailAccount());
		return mailAccountVO;
	}

	/**
	 * Undoes the flow along each pull-back road: deletes mails and flow records the roads
	 * produced, runs rollback or reverse services, and, when the data is not sent back (backType
	 * false), queues edit mails to restart at the processor.
	 */
	private void pullBack(IBfpValueObject currData, WfCheckResult roads, boolean backType) throws BfpException {
		if (roads.getPullBackRoad() == null || roads.getPullBackRoad().size() <= 0) {
			return;
		}

		// 遍历线路,根据条件删除相应的流程信息或重新生成流程信息

		boolean hasValid = false; // 数据是否需要退回

		ArrayList mails = new ArrayList();

		// Only a maintenance result of 2 triggers any pull back; every other result leaves the
		// flow untouched.
		if (roads.getWfDataMntResult() != 2) {
			return;
		}

		IBfpValueObject valueObject = null;
		// For an audit record the business data it wraps is the object whose class, oid and status
		// are used below.
		if (currData instanceof WfAuditVO) {
			valueObject = ((WfAuditVO) currData).getBizData();
		} else {
			valueObject = currData;
		}
		// The metadata class is loaded when absent because later steps compare its oid and code
		// and store it on new mails.
		if (valueObject.getMClass() == null) {
			MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
			MClass mClass = (MClass) mClassDomain.findByCode(getLoginNo(), valueObject.getMClassCode());
			valueObject.setMClass(mClass);
		}

		for (int j = 0; j < roads.getPullBackRoad().size(); j++) {

			List ret = (List) roads.getPullBackRoad().get(j);

			if (ret == null || ret.size() <= 0) {
				continue;
			}

			// Each road is walked from its last step back to its first, so the nodes reached
			// latest are undone before the ones that led to them.
			for (int i = ret.size() - 1; i >= 0; i--) { // 从后向前
				WfPullBackRoad pullBackRoad = (WfPullBackRoad) ret.get(i);

				if (pullBackRoad.getToNode() == null) { // 没有出线,只需要处理当前节点要删除的邮件和流向信息即可
					// Node type 2 is an operation point, 3 a router and 4 the end node, as the
					// branches below treat them.
					if (pullBackRoad.getCurrentNode().getNodeType() == 2) { // 当前节点是操作点

						// 1)根据当前数据和操作点来删除流向执行人的邮件
						((IWfBizDomain) this.getDomain("wfBizMail")).removeNodeMailsBySrcOid(currData, pullBackRoad.getCurrentNode());

						// 1)根据当前数据和操作点来删除流向执行人流向信息
						((IWfMailFlowRecDomain) this.getDomain("wfMailFlowRec")).removeNodeFlowRecByOid(currData.getOid(), pullBackRoad.getCurrentNode());

						// 2)执行回滚服务,回滚服务的服务对象类型直接为数据类型
						if (((WfProcessor) pullBackRoad.getCurrentNode()).getRollbackService() != null) {
							MetadataUtils.invokeService(this.getLoginNo(), ((WfProcessor) pullBackRoad.getCurrentNode()).getRollbackService(), new Object[] { valueObject });
						}
					} else if (pullBackRoad.getCurrentNode().getNodeType() == 4) {
						// The flow had passed the end node, so taking it back makes the data valid
						// again.
						hasValid = true; // 流向过了结束节点，数据退回恢复有效性
					} else if (pullBackRoad.getCurrentNode().getNodeType() == 3) {
						// 根据当前数据和操作点来删除流向执行人的邮件
						((IWfBizDomain) this.getDomain("wfBizMail")).removeNodeMailsBySrcOid(valueObject, pullBackRoad.getCurrentNode());

						// 根据当前数据和操作点来删除流向执行人流向信息
						((IWfMailFlowRecDomain) this.getDomain("wfMailFlowRec")).removeNodeFlowRecByOid(valueObject.getOid(), pullBackRoad.getCurrentNode());
					}
				} else { // 由当前节点到出点方向回退
					if (pullBackRoad.getCurrentNode().getNodeType() == 3) { // 流向到这个点的箭头被删除
						WfRouter wfRouter = (WfRouter) pullBackRoad.getCurrentNode();

						// Only a join router holds mails that were waiting on other branches, so
						// only it gets their status reset before its own mails and records are
						// removed.
						if (wfRouter.isJoin()) { // 如果点是汇聚点，恢复邮件状态
							((IWfBizDomain) this.getDomain("wfBizMail")).updateCurrentDataMailStatusByNode((BfpValueObject) valueObject, wfRouter, (short) 1);
							((IWfBizDomain) this.getDomain("wfBizMail")).removeNodeMailsBySrcOid(valueObject, pullBackRoad.getCurrentNode());
							((IWfMailFlowRecDomain) this.getDomain("wfMailFlowRec")).removeNodeFlowRecByOid(valueObject.getOid(), pullBackRoad.getCurrentNode());
						}
					} else {

						WfNode currentNode = pullBackRoad.getCurrentNode();
						if (currentNode instanceof WfReferNode) {
							// A reference node stands for another node, so the referenced
							// processor is the one undone.
							currentNode = ((WfReferNode) pullBackRoad.getCurrentNode()).getWfNode();
						}
						WfProcessor currentProcessor = (WfProcessor) currentNode;

						// The activity is reloaded in full because its function type and reverse
						// service are read next.
						MActivity proActivity = (MActivity) ((MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain")).findAllByCode(getLoginNo(), currentProcessor.getActivity().getCode());
						currentProcessor.setActivity(proActivity);

						// Function type 5 is an automatic activity; it has no people to send to,
						// so its reverse business service is run instead of rebuilding mails.
						if (proActivity.getMFunctionTypeCon() == 5) {
							// 1)根据当前数据和操作点来删除流向执行人的邮件
							((IWfBizDomain) this.getDomain("wfBizMail")).removeNodeMailsBySrcOid(currData, pullBackRoad.getCurrentNode());
							// 1)根据当前数据和操作点来删除流向执行人流向信息
							((IWfMailFlowRecDomain) this.getDomain("wfMailFlowRec")).removeNodeFlowRecByOid(valueObject.getOid(), pullBackRoad.getCurrentNode());
							// 2) 执行自动服务的反向服务
							MAutoActivity autoActivity = (MAutoActivity) proActivity;
							if (autoActivity.getReverseBusinessService() != null) {
								MBusinessServiceDomain serviceDomain = (MBusinessServiceDomain) BeanFactoryUtil._singleton().getBean("mBusinessServiceDomain");
								MBusinessService businessService = (MBusinessService) serviceDomain.findByCode(getLoginNo(), autoActivity.getReverseBusinessService().getCode());
								autoActivity.setReverseBusinessService(businessService);
								MAutoActivityDomain activityDomain = (MAutoActivityDomain) BeanFactoryUtil._singleton().getBean("mAutoActivityDomain");
								activityDomain.executeReverseBusinessService(getLoginNo(), autoActivity, (BfpValueObject) valueObject);
							}
						} else {
							// 1)根据当前数据和操作点删除流向信息
							((IWfMailFlowRecDomain) this.getDomain("wfMailFlowRec")).removeNodeFlowRecByLineAndCurrData(pullBackRoad.getFromNode(), pullBackRoad.getToNode(), (BfpValueObject) currData);
							// 根据邮件和流向信息的关系以及线两端的节点从邮件列表中删除对应的流向邮件
							((IWfBizDomain) this.getDomain("wfBizMail")).removeMailsBySrcOidLine(currData, pullBackRoad.getFromNode(), pullBackRoad.getToNode());

							((IWfBizDomain) this.getDomain("wfBizMail")).removeMailsByFlowRecOid(currData, pullBackRoad.getFlowRec().getOid());

							// 2)判断流向的终点是否为流程回流节点,若是,设置需要恢复数据有效性的标志

							WfNode wfNode = pullBackRoad.getToNode();
							// A road that ends on a processor whose data type differs from this
							// record's class marks the data as needing its validity restored.
							if (wfNode instanceof WfProcessor && !((WfProcessor) wfNode).getDataType().getOid().equals(valueObject.getMClass().getOid())) {
								hasValid = true;
							}

							String srcVoucherOid = valueObject instanceof IVoucherVO ? ((IVoucherVO) valueObject).getSrcVoucherOid() : null;
							List flowRecList = ((IWfMailFlowRecDomain) this.getDomain("wfMailFlowRec")).findMailFlowRec(currentProcessor, valueObject.getOid(), srcVoucherOid);
							if (flowRecList != null && flowRecList.size() > 0) {
								int count = 0;

								for (Iterator it = flowRecList.iterator(); it.hasNext();) {
									WfMailFlowRecVO flowRec = (WfMailFlowRecVO) it.next();

									// Only the first flow record whose source oid equals this
									// record is rebuilt; later matches still raise count but are
									// skipped.
									if (flowRec != null && flowRec.getSrcOid() != null && flowRec.getSrcOid().equals(valueObject.getOid())) { // 退回重起
										count++;
										if (count > 1) {
											continue;
										}

										// When backType is true the existing mails addressed to
										// this record are reopened rather than new ones being
										// created.
										if (backType) {

											List bizMailList = ((IWfBizDomain) this.getDomain("wfBizMail")).findMailByCurrentNodeSrcVoucherOid(flowRec.getSrcVoucherOid(), flowRec.getFromNode(), flowRec.getToNode());

											if (bizMailList != null && bizMailList.size() > 0) {
												for (Iterator iter = bizMailList.iterator(); iter.hasNext();) {
													WfBizMailVO bizMailVO = (WfBizMailVO) iter.next();
													// 有汇聚情况
													if (bizMailVO.getVoucherOid() != null && bizMailVO.getVoucherOid().equals(currData.getOid())) {
														bizMailVO.setStatus((short) 1);
														bizMailVO.setOprStatus((short) 2);
														((IWfBizDomain) this.getDomain("wfBizMail")).save(bizMailVO);
														hasValid = true;
													}
												}
											}
										} else {
											List bizMailList = ((IWfBizDomain) this.getDomain("wfBizMail")).findMailByCurrentNodeSrcVoucherOid(flowRec.getSrcVoucherOid(), flowRec.getFromNode(), flowRec.getToNode());
											if (bizMailList != null && bizMailList.size() > 0) {

												WfBizMailVO bizMailVO = null;
												for (Iterator iter = bizMailList.iterator(); iter.hasNext();) {
													WfBizMailVO temp = (WfBizMailVO) iter.next();
													// The first mail tied to a voucher supplies the
													// subject and participators copied into the new
													// mail.
													if (temp.getVoucherOid() != null) {
														bizMailVO = temp;
														break;
													}
												}
												if (bizMailVO != null) {
													WfBizMailVO mailVO = null;
													// With an audit activity the new mail points at the
													// audit record rather than the business data.
													if (getActivity().getMFunctionTypeCon() == 3) {
														WfAuditVO wfAuditVO = ((IWfAuditDomain) this.getDomain("wfAudit")).findAuditByActivityValueObject(valueObject, this.getActivity());
														mailVO = this.constructWorkFlowMail(wfAuditVO, this.getCurrentWfProcess(null, currData), currentProcessor);
														mailVO.setMetaClass(wfAuditVO.getMClass());
														mailVO.setSrcOid(wfAuditVO.getOid());
													} else {
														mailVO = this.constructWorkFlowMail(valueObject, this.getCurrentWfProcess(null, currData), currentProcessor);
													}
													// The prefix marks the mail as an edit; equal
													// subjects are later treated as duplicates.
													mailVO.setSubject(new StringBuilder("修改").append(bizMailVO.getSubject()).toString());
													mailVO.setDestNode(currentProcessor);

													Set partSet = new HashSet();
													for (Iterator iter1 = bizMailVO.getMailParticipators().iterator(); iter1.hasNext();) {
														WfMailParticipatorVO temp = (WfMailParticipatorVO) iter1.next();
														WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
														participatorVO.setCompany(this.getUser().getCompany());
														participatorVO.setOprStatus((short) 1);
														participatorVO.setParent(mailVO);
														participatorVO.setType(temp.getType());
														participatorVO.setWfMailParticipator(temp.getWfMailParticipator());
														participatorVO.setStatus((short) 1);
														partSet.add(participatorVO);
													}
													mailVO.setMailParticipators(partSet);
													mails.add(mailVO);
												}

											}
										}
									}

									// A flow record from a different class also counts as a
									// restart, so the fallback mail after the loop is not built
									// when one is found.
									if (flowRec != null && flowRec.getSrcOid() != null && !flowRec.getMetaClass().getCode().equals(valueObject.getMClass().getCode())) {
										count++;
										// Non-voucher data has no source voucher oids to match, so
										// such records are counted and then passed over.
										if (!(valueObject instanceof IVoucherVO)) {
											continue;
										}

										IBfpValueObject voucherVO = new BfpValueObject();// 产生业务对象的邮件
										voucherVO.setOid(flowRec.getSrcOid());

										// The source voucher oid is matched with indexOf, so it
										// may hold several oids; a match anywhere in the string
										// counts.
										if (((IVoucherVO) valueObject).getSrcVoucherOid() != null && ((IVoucherVO) valueObject).getSrcVoucherOid().indexOf(voucherVO.getOid()) > -1) {
											if (backType) {
												((IWfBizDomain) this.getDomain("wfBizMail")).changeMailStatus((BfpValueObject) voucherVO, flowRec.getFromNode(), flowRec.getToNode(), (short) 1);
											} else { // 不退回重起

												WfProcess process = this.getCurrentWfProcess(null, currData);
												WfBizMailVO bizMailVO = this.constructWorkFlowMail(valueObject, process, currentProcessor);
												bizMailVO.setSubject(new StringBuilder("修改").append(bizMailVO.getSubject()).toString());
												bizMailVO.setDestNode(currentProcessor);
												bizMailVO.setMetaClass(valueObject.getMClass());

												bizMailVO.setSrcOid(valueObject.getOid());
												bizMailVO.setBizData(valueObject);

												Set partSet = new HashSet();
												WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
												participatorVO.setCompany(this.getUser().getCompany());
												participatorVO.setOprStatus((short) 1);
												participatorVO.setParent(bizMailVO);
												participatorVO.setType((short) 2);
												participatorVO.setWfMailParticipator(this.getUser());
												participatorVO.setStatus((short) 1);
												partSet.add(participatorVO);
												bizMailVO.setMailParticipators(partSet);
												mails.add(bizMailVO);
												// Once a replacement mail for a foreign-class record
												// is queued, the rest of the flow records for this
												// road step are not examined.
												break;
											}
										}

									}
								}

								// When no flow record matched either test, and the data is not
								// being sent back, one edit mail to the current user restarts this
								// processor.
								if (!backType && count == 0) { // 没重起的情况，要重起
									WfProcess process = this.getCurrentWfProcess(null, currData);
									WfBizMailVO bizMailVO = this.constructWorkFlowMail(currData, process, currentProcessor);
									bizMailVO.setSubject(new StringBuilder("修改").append(bizMailVO.getSubject()).toString());
									bizMailVO.setDestNode(currentProcessor);
									bizMailVO.setMetaClass(valueObject.getMClass());

									bizMailVO.setSrcOid(valueObject.getOid());
									bizMailVO.setBizData(valueObject);

									Set partSet = new HashSet();
									WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
									participatorVO.setCompany(this.getUser().getCompany());
									participatorVO.setOprStatus((short) 1);
									participatorVO.setParent(bizMailVO);
									participatorVO.setType((short) 2);
									participatorVO.setWfMailParticipator(this.getUser());
									participatorVO.setStatus((short) 1);
									partSet.add(participatorVO);
									bizMailVO.setMailParticipators(partSet);
									mails.add(bizMailVO);
								}

							} else {
								// With no flow records at all, a non-return pull back still
								// restarts this processor with an edit mail for the current user.
								if (!backType) {

									WfProcess process = this.getCurrentWfProcess(null, currData);
									WfBizMailVO bizMailVO = this.constructWorkFlowMail(valueObject, process, currentProcessor);
									bizMailVO.setSubject(new StringBuilder("修改").append(bizMailVO.getSubject()).toString());
									bizMailVO.setDestNode(currentProcessor);
									bizMailVO.setMetaClass(valueObject.getMClass());

									bizMailVO.setSrcOid(valueObject.getOid());
									bizMailVO.setBizData(valueObject);

									Set partSet = new HashSet();
									WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
									participatorVO.setCompany(this.getUser().getCompany());
									participatorVO.setOprStatus((short) 1);
									participatorVO.setParent(bizMailVO);
									participatorVO.setType((short) 2);
									participatorVO.setWfMailParticipator(this.getUser());
									participatorVO.setStatus((short) 1);
									partSet.add(participatorVO);
									bizMailVO.setMailParticipators(partSet);
									mails.add(bizMailVO);
								}
							}
						}
					}
				}
			}
		}

		if (mails.size() != 0) {
			// 在反向流程中把重复的邮件过滤掉
			for (int i = 0; i < mails.size(); i++) {
				WfBizMailVO mail1 = (WfBizMailVO) mails.get(i);
				boolean b = true;
				for (int j = i + 1; j < mails.size(); j++) {
					WfBizMailVO mail2 = (WfBizMailVO) mails.get(j);
					if (mail1.getSubject().equals(mail2.getSubject())) {
						b = false;
						break;
					}
				}
				if (b) {
					((IWfBizDomain) this.getDomain("wfBizMail")).save(mail1);
					// A saved mail with status 1 means the data has become active again, so its
					// validity is restored below.
					if (mail1.getStatus() == 1) {
						hasValid = true; // 恢复数据有效性
					}
				}
			}
		}
		// Validity is only changed for data whose status is 3; any other status is left as it is.
		if (hasValid && valueObject.getStatus() == 3) {
			this.unValidSrcVoucher(valueObject, (short) 2); // 修改相应单据有效性
		}
	}

	/**
	 * 获取流程抄送参与者
	 * @param valueObject 流程业务对象
	 * @param wfProcessor 流程节点
	 * @return 参与者列表
	 * @throws BfpException
	 */
	private List getCopyToParticipators(IBfpValueObject valueObject, WfProcessor wfProcessor)
			throws BfpException {
		List partSet=new ArrayList();
		Set wfParticipators = wfProcessor.getWfCopyTo();
		if (wfParticipators != null) {
			//加入上下文对象
			ServiceContext.local("wf_mactivity",wfProcessor.getActivity());
			ServiceContext.local("wf_vo",valueObject);

			Iterator it = wfParticipators.iterator();
			while (it.hasNext()) {
				WfCopyTo task = (WfCopyTo) it.next();
				// For type 3, only the first comma-separated expression is evaluated; any later
				// ones are ignored.
				if (task.getType() == 3) {
					Object value = null;
					if (task.getExpression() != null) {
						String expressions[] = task.getExpression().split(",");
						//只取第一个表达式的值
						if (expressions.length > 0) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[0], valueObject);
						}
					}
					//如果有条件，判断是否符合条件若符合条件则加入到参与者列表
					if (!StringUtils.isEmpty(task.getExpression()) && (value == null || (!(value instanceof Boolean)) || ((value instanceof Boolean) && ((Boolean) value).booleanValue() == false))) {
						continue;
					}
					partSet.addAll(constructParticipators(task.getUser(), null, valueObject, wfProcessor));
				} else if (task.getType() == 2) {
					Object value = null;
					if (task.getExpression() != null) {
						String expressions[] = task.getExpression().split(",");
						//只取第一个表达式的值
						if (expressions.length > 0) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[0], valueObject);
						}
					}
					//如果有条件，判断是否符合条件若符合条件则加入到参与者列表
					if (!StringUtils.isEmpty(task.getExpression()) && (value == null || (!(value instanceof Boolean)) || ((value instanceof Boolean) && ((Boolean) value).booleanValue() == false))) {
						continue;
					}
					partSet.addAll(constructParticipators(task.getRole(), null, valueObject, wfProcessor));
				} else if (task.getType() == 1) {
					MSysMacroDomain mSysMarcoDomain = (MSysMacroDomain) BeanFactoryUtil._singleton().getBean(
							"mSysMacroDomain");
					// The macro is reloaded by oid to reach its business service code. In this
					// copy-to path the service is invoked with no parameters, unlike the mail
					// path, which passes login number, activity and value object.
					MSysMacro mSysMacro = (MSysMacro) mSysMarcoDomain.findAllByPrimaryKey(getLoginNo(),
							task.getMacro().getOid());
					ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil._singleton().getBean(
							"serviceDispatcher");
					Collection macroPart = (Collection) serviceDispatcher.serviceInvoker(this.getLoginNo(),
							mSysMacro.getMBusinessService().getCode(), null);
					partSet.addAll(constructParticipators(macroPart, null, valueObject,wfProcessor));// 解析宏结果中的所有参与者
				} else if (task.getType() == 4) {
					ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil._singleton().getBean(
							"serviceDispatcher");
					// Each comma-separated expression becomes one service parameter, in order, and
					// its parameter type is the runtime class of its value. For example, "a,b"
					// gives two parameters, typed by the values of a and b.
					ArrayList arServiceParam = new ArrayList();
					Object value = null;
					if (task.getExpression() != null) {
						ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
						"expressionDomain");
						eLEngine.setLoginNo(getLoginNo());
						String expressions[] = task.getExpression().split(",");
						for (int i = 0; i < expressions.length; i++) {
							String className = StringUtils.fetchString(expressions[i],"new \\w+","","\\(","\\)");
							// Expressions containing "Macro" are evaluated without the business
							// object. Text matched as a "new Xxx(...)" constructor is evaluated
							// through OGNL instead of the expression engine. Everything else is
							// evaluated against the business object.
							if (expressions[i].indexOf("Macro") != -1) {
								value = eLEngine.getValue(expressions[i]);
							}
							else if (className != null) {
								try {
									value = Ognl.getValue(className, null);
								} catch (OgnlException ex) {
									throw new BfpException(ex.getMessage(), ex);
								}
							} else {
								value = eLEngine.getValue(expressions[i], valueObject);
							}
							//按道理来说，表达式不应该得不到值
							if (value == null) {
								throw new BfpException("流程抄送参与者服务参数(" + expressions[i] + ")结果不能为空！请联系管理员");
							}
							ServiceParam serviceParam = new ServiceParam();
							serviceParam.setParamType(value.getClass());
							serviceParam.setParam(value);
							arServiceParam.add(serviceParam);
						}
					} else {
						// With no expression, the service receives the default signature (login
						// number, activity, business object), in that order.
						ServiceParam serviceParam = new ServiceParam();
						serviceParam.setParamType(String.class);
						serviceParam.setParam(getLoginNo());
						ServiceParam serviceParam1 = new ServiceParam();
						serviceParam1.setParamType(MActivity.class);
						serviceParam1.setParam(wfProcessor.getActivity());

						ServiceParam serviceParam2 = new ServiceParam();
						serviceParam2.setParamType(IBfpValueObject.class);
						serviceParam2.setParam(valueObject);
						arServiceParam.add(serviceParam);
						arServiceParam.add(serviceParam1);
						arServiceParam.add(serviceParam2);
					}
					Object result = serviceDispatcher.serviceInvoker(this.getLoginNo(), task
							.getBusinessService().getCode(), arServiceParam);
					partSet.addAll(constructParticipators(result, null, valueObject,wfProcessor));//解析服务结果中的所有参与者，参数取流程valueObject
				} else if (task.getType() == 6) {
					Object value = null;
					if (task.getExpression() != null) {
						String expressions[] = task.getExpression().split(",");
						//只取第一个表达式的值
						if (expressions.length > 0) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[0], valueObject);
						}
					}

					// Type 6 takes its org unit(s) from the first expression only. A collection
					// result queries users once per element. Elements that are not OrgUnitVO, and
					// any non-collection result that is not an OrgUnitVO (including null), pass a
					// null org to the position lookup.
					if (value instanceof Collection) {
						Collection vals=(Collection)value;
						Iterator iteItems = vals.iterator();
						while (iteItems.hasNext()) {
							Object uObj=iteItems.next();
							OrgUnitVO org=null;
							if (uObj instanceof OrgUnitVO) {
								org = (OrgUnitVO) uObj;
							} 
							IUserDomain bfpUserDomain = (IUserDomain) this.getDomain("User");
							Collection users = bfpUserDomain.findUserByPositionAndOrgUnit(task.getPosition(),org);
							//将用户转换为参与者
							partSet.addAll(constructParticipators(users, null, valueObject,wfProcessor));

						}
					}
					else {
						OrgUnitVO org=null;
						if (value instanceof OrgUnitVO) {
							org = (OrgUnitVO) value;
						} 
						IUserDomain bfpUserDomain = (IUserDomain) this.getDomain("User");
						Collection users = bfpUserDomain.findUserByPositionAndOrgUnit(task.getPosition(),org);
						//将用户转换为参与者
						partSet.addAll(constructParticipators(users, null, valueObject,wfProcessor));
					}
				} else if (task.getType() == 5) {
					ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
							"expressionDomain");
					eLEngine.setLoginNo(this.getLoginNo());
					// The whole expression string is evaluated as-is, without splitting on commas,
					// and every participator found in its result is added.
					Object value = eLEngine.getValue(task.getExpression(), valueObject);
					//解析表达式结果中的所有参与者
					partSet.addAll(constructParticipators(value, null, valueObject, wfProcessor));
				} else if (task.getType() == 7) {
					boolean isPass=true;
					//获取条件为真时的企业职位
					if (StringUtils.isNotEmpty(task.getExpression())) {
						String expressions[] = task.getExpression().split(",");
						List rValues=new ArrayList();
						Object value = null;
						for (int i = 0; i < expressions.length; i++) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[i], valueObject);
							rValues.add(value);
						}
						// Every expression is evaluated, and BooleanUtils.and combines the
						// results. The firm position is added only if that combination passes. An
						// empty expression always passes.
						isPass=BooleanUtils.and(rValues.toArray());
					}
					
					if(isPass){
						partSet.addAll(constructParticipators(task.getFirmPosition(), null, valueObject, wfProcessor));
					}
					
				}
			}
		}
		// Filtering is applied once, to the combined list from all settings, rather than per
		// setting.
		participatorsFilter(partSet);
		return partSet;
	}	
	
	/**
	 * 获取流程邮件参与者
	 * @param bizMail 流程业务邮件
	 * @param valueObject 流程业务对象
	 * @param wfProcessor 流程节点
	 * @return 参与者列表
	 * @throws BfpException
	 */
	private List getMailParticipators(WfBizMailVO bizMail, IBfpValueObject valueObject, WfProcessor wfProcessor)
			throws BfpException {
		
		List partSet=new ArrayList();     //参与者集合
		Set wfParticipators = wfProcessor.getWfParticipator(); //流程节点的参与者设定
		if (wfParticipators != null) {   //有参与者设定时才解析
			//加入上下文对象
			ServiceContext.local("wf_mactivity",wfProcessor.getActivity());
			ServiceContext.local("wf_vo",valueObject);

			Iterator it = wfParticipators.iterator();         //遍历流程参与者
			while (it.hasNext()) {
				WfParticipator task = (WfParticipator) it.next();  //取得参与者
				// Unlike the copy-to user and role branches, every comma-separated condition here
				// is evaluated and combined with BooleanUtils.and, not just the first one.
				if (task.getType() == 3) {  //签收成员是用户
					boolean isPass=true;
					//所有条件为真时才加入
					if (StringUtils.isNotEmpty(task.getExpression())) {
						String expressions[] = task.getExpression().split(",");
						List rValues=new ArrayList();
						Object value = null;
						for (int i = 0; i < expressions.length; i++) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[i], valueObject);
							rValues.add(value);
						}
						isPass=BooleanUtils.and(rValues.toArray());
					}
					if(isPass){
						// 解析用户 
						partSet.addAll(constructParticipators(task.getUser(), bizMail, valueObject, wfProcessor));					
					}
				}   else if (task.getType() == 2) {
					boolean isPass=true;
					//所有条件为真时才加入
					if (StringUtils.isNotEmpty(task.getExpression())) {
						String expressions[] = task.getExpression().split(",");
						List rValues=new ArrayList();
						Object value = null;
						for (int i = 0; i < expressions.length; i++) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[i], valueObject);
							rValues.add(value);
						}
						isPass=BooleanUtils.and(rValues.toArray());
					}
					if(isPass){
						//解析角色
						partSet.addAll(constructParticipators(task.getRole(), bizMail, valueObject, wfProcessor));					
					}

				} else if (task.getType() == 1) {
					MSysMacroDomain mSysMarcoDomain = (MSysMacroDomain) BeanFactoryUtil._singleton().getBean(
							"mSysMacroDomain");
					MSysMacro mSysMacro = (MSysMacro) mSysMarcoDomain.findAllByPrimaryKey(getLoginNo(),
							task.getMacro().getOid());
					ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil._singleton().getBean(
							"serviceDispatcher");
					// Here the macro service always receives the three default parameters (login
					// number, activity, business object), in that order.
					ServiceParam serviceParam = new ServiceParam();
					serviceParam.setParamType(String.class);
					serviceParam.setParam(getLoginNo());
					ServiceParam ServiceParam1 = new ServiceParam();
					ServiceParam1.setParamType(MActivity.class);
					ServiceParam1.setParam(wfProcessor.getActivity());

					ServiceParam ServiceParam2 = new ServiceParam();
					ServiceParam2.setParamType(IBfpValueObject.class);
					ServiceParam2.setParam(valueObject);
					ArrayList list = new ArrayList();
					list.add(serviceParam);
					list.add(ServiceParam1);
					list.add(ServiceParam2);
					Collection macroPart = (Collection) serviceDispatcher.serviceInvoker(this.getLoginNo(),
							mSysMacro.getMBusinessService().getCode(), list);
					partSet.addAll(constructParticipators(macroPart, bizMail, valueObject, wfProcessor));// 解析宏结果中的所有参与者

				} else if (task.getType() == 4) {
					ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil._singleton().getBean(
							"serviceDispatcher");
					ArrayList arServiceParam = new ArrayList();
					Object value = null;
					if (task.getExpression() != null) {
						ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
						"expressionDomain");
						eLEngine.setLoginNo(getLoginNo());
						String expressions[] = task.getExpression().split(",");
						for (int i = 0; i < expressions.length; i++) {
							String className = StringUtils.fetchString(expressions[i],"new \\w+","","\\(","\\)");
							if (expressions[i].indexOf("Macro") != -1) {
								value = eLEngine.getValue(expressions[i]);
							}
							else if (className != null) {
								try {
									value = Ognl.getValue(className, null);
								} catch (OgnlException ex) {
									throw new BfpException(ex.getMessage(), ex);
								}
							} else {
								value = eLEngine.getValue(expressions[i],valueObject);
							}
							//按道理来说，表达式不应该得不到值
							if (value == null&&!task.getBusinessService().getCode().startsWith("auto")) {  //自动任务不要考虑此问题
								throw new BfpException("流程参与者服务参数(" + expressions[i] + ")结果不能为空！请联系管理员");
							}
							ServiceParam serviceParam = new ServiceParam();
							serviceParam.setParamType(value==null?Object.class:value.getClass());
							serviceParam.setParam(value);
							arServiceParam.add(serviceParam);
						}
						
					} else {
						ServiceParam serviceParam = new ServiceParam();
						serviceParam.setParamType(String.class);
						serviceParam.setParam(getLoginNo());
						ServiceParam ServiceParam1 = new ServiceParam();
						ServiceParam1.setParamType(MActivity.class);
						ServiceParam1.setParam(wfProcessor.getActivity());

						ServiceParam ServiceParam2 = new ServiceParam();
						ServiceParam2.setParamType(IBfpValueObject.class);
						ServiceParam2.setParam(valueObject);
						arServiceParam.add(serviceParam);
						arServiceParam.add(ServiceParam1);
						arServiceParam.add(ServiceParam2);
					}
					Object result = serviceDispatcher.serviceInvoker(this.getLoginNo(), task
							.getBusinessService().getCode(), arServiceParam);
					partSet.addAll(constructParticipators(result, bizMail, valueObject, wfProcessor));//解析服务结果中的所有参与者，参数取流程valueObject
					
				} else if (task.getType() == 6) {
					Object value = null;
					if (task.getExpression() != null) {
						String expressions[] = task.getExpression().split(",");
						//只取第一个表达式的值
						if (expressions.length > 0) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[0], valueObject);
						}
					}
					
					if (value instanceof Collection) {
						Collection vals=(Collection)value;
						Iterator iteItems = vals.iterator();
						while (iteItems.hasNext()) {
							Object uObj=iteItems.next();
							OrgUnitVO org=null;
							if (uObj instanceof OrgUnitVO) {
								org = (OrgUnitVO) uObj;
							} 
							IUserDomain bfpUserDomain = (IUserDomain) this.getDomain("User");
							Collection users = bfpUserDomain.findUserByPositionAndOrgUnit(task.getPosition(),org);
							//将用户转换为参与者
							partSet.addAll(constructParticipators(users, bizMail, valueObject,wfProcessor));

						}
					}
					else {
						OrgUnitVO org=null;
						if (value instanceof OrgUnitVO) {
							org = (OrgUnitVO) value;
						} 
						IUserDomain bfpUserDomain = (IUserDomain) this.getDomain("User");
						Collection users = bfpUserDomain.findUserByPositionAndOrgUnit(task.getPosition(),org);
						//将用户转换为参与者
						partSet.addAll(constructParticipators(users, bizMail, valueObject,wfProcessor));
					}
				} else if (task.getType() == 5) {
					ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
							"expressionDomain");
					eLEngine.setLoginNo(this.getLoginNo());
					Object value = eLEngine.getValue(task.getExpression(), valueObject);
					//解析表达式结果中的所有参与者
					partSet.addAll(constructParticipators(value, bizMail, valueObject, wfProcessor));
				} else if (task.getType() == 7) {
					boolean isPass=true;
					//获取条件为真时的企业职位
					if (StringUtils.isNotEmpty(task.getExpression())) {
						String expressions[] = task.getExpression().split(",");
						List rValues=new ArrayList();
						Object value = null;
						for (int i = 0; i < expressions.length; i++) {
							ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean(
									"expressionDomain");
							eLEngine.setLoginNo(this.getLoginNo());
							value = eLEngine.getValue(expressions[i], valueObject);
							rValues.add(value);
						}
						isPass=BooleanUtils.and(rValues.toArray());
					}
					
					if(isPass){
						partSet.addAll(constructParticipators(task.getFirmPosition(), bizMail, valueObject, wfProcessor));
					}
				}
			}
		}
		// The list is made unique on the "wfMailParticipator" key before mail is sent, so a person
		// reached through several settings is kept once.
		CollectionUtils.unique(partSet,"wfMailParticipator");
		
		//发送邮件
		if(HParameter.isUseEMailForWorkflow()){
			// Mail goes only to the participators resolved above. Those added afterwards by
			// addWorkAuthorize are not included in this send.
			sendWorkflowEmail(bizMail,partSet);
		}
		//此处判断是否有授权信息
		List allPartSet=addWorkAuthorize(bizMail,valueObject,partSet);
		
		return allPartSet;
	}
	private List getMailParticipators(WfBizMailVO bizMail,IBfpValueObject bfpValueObject, WfProcessor node, WfParticipator participator) throws BfpException {
		List partSet = new ArrayList();
		ServiceContext.local("wf_mactivity",node.getActivity());
		ServiceContext.local("wf_vo",bfpValueObject);
		if (participator.getType() == 3) {
			// 计算条件表达式
			boolean b = true;
			if (StringUtils.isNotEmpty(participator.getExpression())) {
				List rs = new ArrayList();
				String[] ss = participator.getExpression()
						.split(",");
				for (int i = 0; i < ss.length; i++) {
					ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
							._singleton().getBean("expressionDomain");
					eLEngine.setLoginNo(this.getLoginNo());
					Object o = eLEngine.getValue(ss[i], bfpValueObject);
					rs.add(o);
				}
				b = BooleanUtils.and(rs.toArray());
			}
			if (b) {
				// 设置参与者
				partSet.addAll(constructParticipators(participator.getUser(),
						bizMail, bfpValueObject,node));
			}
		} else if (participator.getType() == 2) {
			boolean b = true;
			if (StringUtils.isNotEmpty(participator.getExpression())) {
				String[] ss = participator.getExpression()
						.split(",");
				List rs = new ArrayList();
				for (int i = 0; i < ss.length; i++) {
					ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
							._singleton().getBean("expressionDomain");
					eLEngine.setLoginNo(this.getLoginNo());
					Object o = eLEngine.getValue(ss[i], bfpValueObject);
					rs.add(o);
				}
				b = BooleanUtils.and(rs);
			}
			if (b) {
				partSet.addAll(constructParticipators(participator.getRole(),
						bizMail, bfpValueObject,node));
			}
		} else if (participator.getType() == 1) {
			// 计算宏
			MSysMacroDomain mSysMarcoDomain = (MSysMacroDomain) BeanFactoryUtil
					._singleton().getBean("mSysMacroDomain");
			MSysMacro mSysMacro = (MSysMacro) mSysMarcoDomain
					.findAllByPrimaryKey(this.getLoginNo(), participator
							.getMacro().getOid());
			ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil
			._singleton().getBean("serviceDispatcher");
			ServiceParam serviceParam0 = new ServiceParam();
			serviceParam0.setParamType(String.class);
			serviceParam0.setParam(this.getLoginNo());
			ServiceParam serviceParam1 = new ServiceParam();
			serviceParam1.setParamType(MActivity.class);
			serviceParam1.setParam(node.getActivity());
			ServiceParam serviceParam2 = new ServiceParam();
			serviceParam2.setParamType(IBfpValueObject.class);
			serviceParam2.setParam(bfpValueObject);
			ArrayList arServiceParam = new ArrayList();
			arServiceParam.add(serviceParam0);
			arServiceParam.add(serviceParam1);
			arServiceParam.add(serviceParam2);
			Collection objects = (Collection)serviceDispatcher.serviceInvoker(this.getLoginNo(),mSysMacro.getMBusinessService().getCode(),arServiceParam);
			// 设置参与者
			partSet.addAll(constructParticipators(objects, bizMail, bfpValueObject,node));
		}else if (participator.getType() == 4) {
			// 计算业务调用
			ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil
			._singleton().getBean("serviceDispatcher");
			
			ArrayList arServiceParam = new ArrayList();
			Object o = null;
			if(participator.getExpression()!=null){
				ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
				._singleton().getBean("expressionDomain");
				eLEngine.setLoginNo(this.getLoginNo());
				String[] ss = participator.getExpression().split(",");
				for(int i=0;i<ss.length;i++){
					String s = StringUtils.fetchString(ss[i],"new \\w+","","\\(","\\)");
					if(ss[i].indexOf("Macro")!=-1){
						 o = eLEngine.getValue(ss[i]);						
					}
					else if(s!=null){
						try {
							o = Ognl.getValue(s, null);
						} catch (OgnlException e) {
							throw new BfpException(e.getMessage(),e);
						}
					}
					else{
						o = eLEngine.getValue(ss[i],bfpValueObject);
					}
					if(o==null){
						throw new BfpException("流程参与者服务参数("+ss[i]+")结果不能为空！请联系管理员");
					}
					ServiceParam serviceParam = new ServiceParam();
					serviceParam.setParamType(o.getClass());
					serviceParam.setParam(o);
					arServiceParam.add(serviceParam);
				}
			}else{
				ServiceParam serviceParam0 = new ServiceParam();
				serviceParam0.setParamType(String.class);
				serviceParam0.setParam(this.getLoginNo());
				ServiceParam serviceParam1 = new ServiceParam();
				serviceParam1.setParamType(MActivity.class);
				serviceParam1.setParam(node.getActivity());
				ServiceParam serviceParam2 = new ServiceParam();
				serviceParam2.setParamType(IBfpValueObject.class);
				serviceParam2.setParam(bfpValueObject);
				
				arServiceParam.add(serviceParam0);
				arServiceParam.add(serviceParam1);
				arServiceParam.add(serviceParam2);
			}
			Object rs = serviceDispatcher.serviceInvoker(this.getLoginNo(),participator.getBusinessService().getCode(),arServiceParam);
			partSet.addAll(constructParticipators(rs, bizMail, bfpValueObject,node));
		}else if(participator.getType() == 6){
			Object o = null;
			if(participator.getExpression()!=null){
				String[] ss = participator.getExpression().split(",");
				// 计算位置范围
				int i = 0;
				if(i<ss.length){
					ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
							._singleton().getBean("expressionDomain");
					eLEngine.setLoginNo(this.getLoginNo());
					o = eLEngine.getValue(ss[i], bfpValueObject);
				}
				
			}
			if(o instanceof Collection){
				Collection c = (Collection)o;
				Iterator it1 = c.iterator();
				while(it1.hasNext()){
					Object oo = it1.next();
					OrgUnitVO org1 = null;
					if(oo instanceof OrgUnitVO){
						org1 = (OrgUnitVO)oo;
					}
					IUserDomain userDomain = (IUserDomain) getDomain("User");
					Collection users = userDomain.findUserByPositionAndOrgUnit(participator.getPosition(), org1);
					partSet.addAll(constructParticipators(users,bizMail, bfpValueObject,node));
				}
			}else{
				OrgUnitVO org1 = null;
				if(o instanceof OrgUnitVO){
					org1 = (OrgUnitVO)o;
				}
				IUserDomain userDomain = (IUserDomain) getDomain("User");
				Collection users = userDomain.findUserByPositionAndOrgUnit(participator.getPosition(), org1);
				partSet.addAll(constructParticipators(users,bizMail, bfpValueObject,node));
			}
		}else if(participator.getType() == 5){
			// 表达式
			ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
			._singleton().getBean("expressionDomain");
			eLEngine.setLoginNo(this.getLoginNo());
			Object o = eLEngine.getValue(participator.getExpression(), bfpValueObject);
			partSet.addAll(constructParticipators(o, bizMail, bfpValueObject, node));

		}else if(participator.getType()==7){
			boolean b = true;
			if (StringUtils.isNotEmpty(participator.getExpression())) {
				String[] ss = participator.getExpression()
						.split(",");
				List rs = new ArrayList();
				for (int i = 0; i < ss.length; i++) {
					ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
							._singleton().getBean("expressionDomain");
					eLEngine.setLoginNo(this.getLoginNo());
					Object o = eLEngine.getValue(ss[i], bfpValueObject);
					rs.add(o);
				}
				b = BooleanUtils.and(rs.toArray());
			}
			if (b) {
				partSet
						.addAll(constructParticipators(
								participator.getFirmPosition(), bizMail,
								bfpValueObject, node));
			}
		}
		CollectionUtils.unique(partSet,"wfMailParticipator");
		return partSet;
	}
	private List getMailParticipators(WfBizMailVO bizMail,IBfpValueObject bfpValueObject) throws BfpException {
		List partSet = new ArrayList();
		String participator=null;
		
		if(bfpValueObject.getAddInfo()!=null && bfpValueObject.getAddInfo("participator")!=null){
			participator = (String)bfpValueObject.getAddInfo("participator");
		}
		if(participator!=null){
			String sp = participator.indexOf("|")>0?"\\|":"\\^";
			String[] ss = participator.split(sp);
			String type = "0";
			if(ss.length>1){
				type = ss[0];
				participator = ss[1];
			}else{
				participator = ss[0];
			}
			String[] oids = StringUtils.split(participator,",");
			List users = new ArrayList();
			if("3".equals(type)){
				for(int i=0;oids!=null && i<oids.length;i++){
					IBfpValueObject vo = findByPrimaryKey(new UserVO().getMClassValueObjectCode(),oids[i]);
					if(vo!=null){
						users.add(vo);
					}
				}
				for(int i=0;users!=null && i<users.size();i++){
					WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
					participatorVO.setCompany(getUser().getCompany());
					participatorVO.setOprStatus((short) 1);
					participatorVO.setParent(bizMail);
					participatorVO.setType((short) 2);
					participatorVO.setWfMailParticipator(users.get(i));
					participatorVO.setStatus((short) 1);
					participatorVO.setId(i+1);
					partSet.add(participatorVO);
				}
			}else if("4".equals(type)){
				if(((WfProcessor)bizMail.getDestNode()).isMntPrevJoin()){
					Collection partis = ((WfProcessor)bizMail.getDestNode()).getWfParticipator();
					if(partis!=null && !partis.isEmpty()){
						Iterator it = partis.iterator();
						while(it.hasNext()){
							WfParticipator p = (WfParticipator)it.next();
							for(int i=0;oids!=null && i<oids.length;i++){
								if(oids[i].equals(p.getOid())){
									List l = getMailParticipators(bizMail, bfpValueObject, (WfProcessor)bizMail.getDestNode(), p);
									partSet.addAll(l);
									break;
								}
							}
						}
					}
				}else if(bizMail.getSrcNode()!=null && bizMail.getSrcNode() instanceof WfProcessor){
					Collection partis = ((WfProcessor)bizMail.getSrcNode()).getWfNextParticipator();
					if(partis!=null && !partis.isEmpty()){
						Iterator it = partis.iterator();
						while(it.hasNext()){
							WfParticipator p = (WfParticipator)it.next();
							for(int i=0;oids!=null && i<oids.length;i++){
								if(oids[i].equals(p.getOid())){
									List l = getMailParticipators(bizMail, bfpValueObject, (WfProcessor)bizMail.getDestNode(), p);
									partSet.addAll(l);
									break;
								}
							}
						}
					}
				}
			}else{
				IUserDomain userDomain = (IUserDomain) getDomain("User");
				for(int i=0;oids!=null && i<oids.length;i++){
					Collection vos = userDomain.findUserByStaff(oids[i]);
					if(vos!=null){
						Iterator it = vos.iterator();
						while(it.hasNext()){
							UserVO u = (UserVO)it.next();
							u.setAddInfo("partParentOid",oids[i]);
							users.add(u);
						}
					}
				}			
				for(int i=0;users!=null && i<users.size();i++){
					WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
					participatorVO.setCompany(getUser().getCompany());
					participatorVO.setOprStatus((short) 1);
					participatorVO.setParent(bizMail);
					participatorVO.setType((short) 2);
					participatorVO.setWfMailParticipator(users.get(i));
					participatorVO.setStatus((short) 1);
					participatorVO.setId(i+1);
					partSet.add(participatorVO);
				}
			}
		}
		if(HParameter.isUseEMailForWorkflow())
			sendWorkflowEmail(bizMail, partSet); //工作流使用邮件通知
		List allPartSet = addWorkAuthorize(bizMail, bfpValueObject, partSet);
		return allPartSet;
	}
	private List getMailParticipators(WfBizMailVO bizMail,IBfpValueObject valueObject,MActivity mActivity) throws BfpException {
		CompanyVO companyVO=valueObject.getCompany();
		List sendMsgList=new ArrayList();//短信发送列;
		WfProcessor wfProcessor = (WfProcessor)bizMail.getDestNode();
		if(wfProcessor.getOrgUnit()!=null){
			if(wfProcessor.getOrgUnit().getType()==1)
				companyVO =(CompanyVO)wfProcessor.getOrgUnit();
			else if(wfProcessor.getOrgUnit().getType()==2)
				companyVO = wfProcessor.getOrgUnit().getCompany();
		}
		//为短信做好时间
		Calendar c=Calendar.getInstance();
		c.setTime(new java.util.Date(System.currentTimeMillis()));
		c.set(Calendar.MILLISECOND,0);
		Timestamp stamp=new Timestamp(c.getTimeInMillis());
		
		IPermissionDomain permissionDomain = (IPermissionDomain)this.getDomain("permission");
		//获得对该行为有权限的角色
		Collection roleList = permissionDomain.getRoles(mActivity,companyVO);
		List partSet = new ArrayList();
		if (roleList != null && !roleList.isEmpty()) {
			Iterator it = roleList.iterator();
			while(it.hasNext()){ //对每种角色进行检查
				RoleVO roleVO = (RoleVO) it.next();
				//检查角色是否有对 数据的权限
				if(permissionDomain.isHasAuthority(roleVO, valueObject, valueObject.getCompany())){
					if(wfProcessor.getOrgUnit()!=null && wfProcessor.getOrgUnit().getType()!=1){
						//以目的节点的部门为基础，查找在该部门中有该权限的员工
					    DepartmentVO department =(DepartmentVO)(Object)wfProcessor.getOrgUnit();
					    IStaffDomain staffDomain = (IStaffDomain) this.getDomain("staff");
					    
					    Collection staffs = staffDomain.findByDepartment(department,(short) 2);//找出当前部门下的员工
					    String  staffOids = null;
						Iterator it1 = staffs.iterator();
						while(it1.hasNext()){
							StaffVO staffVO = (StaffVO) it1.next();
							staffOids =(staffOids==null?"":staffOids) +staffVO.getOid();
						}
						if(staffOids!=null){
							IUserDomain userDomain = (IUserDomain) this.getDomain("user");
							//找出能当前员工关联的所有用户
							Collection users = userDomain.findUserByStaff(staffOids);
							if(users==null || users.size()==0){
								continue;
							}
							Iterator it2 = users.iterator();
							//对该员工对应的用户进行检查
							while(it2.hasNext()){
								UserVO user = (UserVO) it2.next();
								//获得该用户的所有角色
								Collection roles=permissionDomain.getRoles(user);
								if(roles==null||roles.size()==0)
									continue;
								Iterator it3=roles.iterator();
								//检查该对应用户对该该行为是否有权限
								boolean b=false;
								while(it3.hasNext()){
									RoleVO temp=(RoleVO)it3.next();
									if(temp.getOid().equals(roleVO.getOid())){
										b=true;
										break;
									}
								}
								if(b){//意味是本部门中有权限的用户，
									WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
									participatorVO.setCompany(getUser().getCompany());
									participatorVO.setOprStatus((short) 1);
									participatorVO.setParent(bizMail);
									participatorVO.setType((short) 2);
									participatorVO.setWfMailParticipator(user);
									participatorVO.setStatus((short) 1);
									partSet.add(participatorVO);
									//添加手机信息列表;
									if(user!=null){
									    StaffVO staff=user.getStaff();
									    if(staff!=null
									    		&&staff.getCellphone()!=null
									    		&&!"".equals(staff.getCellphone().trim())
									    		&&staff.isMsgable()){
									    	SmsSendQueueVO svo=new SmsSendQueueVO();
									    	svo.setOprStatus((short) 1);
									    	this.setSystemProperty(svo);
									    	svo.setSendTime(stamp);
									    	svo.setPhoneno(staff.getCellphone());
									    	svo.setMsg(mActivity.getName()+"/"+bizMail.getSubject());
									    	sendMsgList.add(svo);
									    }
								    }
								}
							}
						}
					}else{//意味着没有有部门信息
						WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
						participatorVO.setCompany(getUser().getCompany());
						participatorVO.setOprStatus((short) 1);
						participatorVO.setParent(bizMail);
						participatorVO.setType((short) 1);
						participatorVO.setWfMailParticipator(roleVO);
						participatorVO.setStatus((short) 1);
						partSet.add(participatorVO);
					}
				}
			}
		}
		CollectionUtils.unique(partSet,"wfMailParticipator");//去重复
		if(HParameter.isUseEMailForWorkflow())
			sendWorkflowEmail(bizMail, partSet); //工作流使用邮件通知
		List allPartSet = addWorkAuthorize(bizMail, valueObject, partSet); //添加流程授权
		return allPartSet;
	}

	/**
	 * 获取当前流程
	 * 
	 * @param wfBizMailVO
	 * @param currData
	 * @return
	 * @throws BfpException
	 */
	private WfProcess getCurrentWfProcess(WfBizMailVO wfBizMailVO, IBfpValueObject currData)
			throws BfpException {
		WfProcess wfProcess = null;
		// With no incoming mail the data is entering the workflow at its first node. The process
		// is then looked up by voucher source class, then by activity and company. With a mail,
		// the process is the one owning the mail's destination node.
		if (wfBizMailVO == null) {
			// 该模板的首节点
			if (currData instanceof WfAuditVO) {
				currData = ((WfAuditVO) currData).getBizData();
			}
			if (currData instanceof IVoucherVO) {
				try {
					String srcmclassoid = ((IVoucherVO) currData)
							.getSrcMClassOid();
					// When the VO carries no source class oid, it is read back from the stored row
					// of the same meta-class. An empty result leaves it null, and the
					// voucher-relation lookup is skipped.
					if (StringUtils.isEmpty(srcmclassoid)) {
						String hql = "select vo.srcMClassOid from "
								+ currData.getMClassValueObjectCode()
								+ " vo where vo.oid=?";
						java.util.List rs = this.getBfpDao().findByHQL(hql,
								new Object[] { currData.getOid() });
						if (rs != null && !rs.isEmpty()) {
							srcmclassoid = (String) rs.get(0);
						}
					}

					MClass mc = getMClass(currData.getMClassCode());

					if (srcmclassoid != null && mc != null) {
						wfProcess = ((IWfProcessDomain) this.getDomain("wfProcess"))
								.getWfProcessByVocherRelationMClass(srcmclassoid, mc.getOid());

					}

				} catch (Exception e) {
					// Any failure in the voucher-relation lookup is only printed. The code then
					// falls through to the activity-based lookup below.
					e.printStackTrace();
				}
			}
			// This is the fallback for vouchers without a matching relation process and for all
			// non-voucher data.
			if (wfProcess == null) {
				wfProcess = ((IWfProcessDomain) getDomain("wfProcess"))
						.findProcessByMActivity(getActivity().getOid(),
								currData.getCompany());
			}
		} else {
			wfProcess = ((IWfProcessDomain) getDomain("wfProcess"))
					.findProcessByWfNode(wfBizMailVO.getDestNode().getOid());
		}

		// Only a process whose status is exactly 3 may be used. Any other status fails the call,
		// but a null process is returned to the caller unchecked.
		if (wfProcess != null && wfProcess.getStatus() != 3) {
			throw new BfpException("当前业务活动所在工作流流程已经禁用，请启用后再处理！");
		}

		return wfProcess;
	}


	/**
	 * 获取机构对应的从属流程
	 * 
	 * @param wfSubProcess
	 * @param orgUnitVO
	 * @return
	 * @throws BfpException
	 */
	private WfProcess getCurrentWfSubProcess(WfProcess wfSubProcess,
			OrgUnitVO orgUnitVO) throws BfpException {
		/*
		 * 如果不是从属机构，无需构造该流程
		 */
		if (orgUnitVO.getStruId().length() == 4) {
			return wfSubProcess;
		}
		WfProcess wfProcess = ((IWfProcessDomain) getDomain("wfProcess"))
				.findSubProcess(wfSubProcess.getCode(), orgUnitVO);
		return wfProcess;
	}

	/**
	 * 获取当前流程中的所在节点
	 * 
	 * @param wfProcess
	 *            当前流程
	 * @param wfBizMailVO
	 *            当前邮件
	 * @return 所在节点
	 * @throws BfpException
	 */
	private WfNode getCurrentNode(WfProcess wfProcess, WfBizMailVO wfBizMailVO)
			throws BfpException {
		WfNode node = null;
		if (wfBizMailVO == null) {
			MActivity activity = this.getActivity();
			// 该模板的首节点
			if (wfProcess.getNodes() != null) {
				Iterator it = wfProcess.getNodes().iterator();
				while (it.hasNext()) {
					WfNode wfNode = (WfNode) it.next();
					// Node type 2 is a processor node. The first processor bound to the current
					// activity is taken as the entry node, and the activity instance is put onto
					// it. Null is returned when no processor matches.
					if (wfNode.getNodeType() == 2
							&& ((WfProcessor) wfNode).getActivity().getOid()
									.equals(activity.getOid())) {
						((WfProcessor) wfNode).setActivity(activity);
						node = wfNode;
						break;
					}

				}
			}
		} else {
			node = wfBizMailVO.getDestNode();
		}

		return node;
	}

	/**
	 * 判断是否同一业务表
	 * 
	 * @param wfBizmail
	 * @param bfpValueObject
	 * @return
	 */
	private boolean dataTypeEquals(WfBizMailVO wfBizmail,
			IBfpValueObject bfpValueObject) throws BfpException {
		// A missing mail counts as a match, so first-node submissions always pass.
		if (wfBizmail == null)
			return true;
		if (bfpValueObject.getMClassCode().equals(
				wfBizmail.getMetaClass().getCode()))
			return true;

		return false;
	}

	private WfBizMailVO getCurrentWfBizData(IBfpValueObject currData)
			throws BfpException {
		WfBizMailVO currWfBizMail = null;
		if (currData.getAddInfo() != null) {
			Object o = currData.getAddInfo().get("bizMail");
			// "bizMail" may hold either a collection or a single mail. For a collection only the
			// first element is used, and an empty collection throws from next().
			if (o instanceof Collection)
				currWfBizMail = (WfBizMailVO) ((Collection) o).iterator()
						.next();
			else
				currWfBizMail = (WfBizMailVO) o;

		}

		// 如果是审批小结的话
		if (currWfBizMail == null && currData instanceof WfAuditVO) {

			// For an audit summary the mail is searched in order: the wrapped business data's
			// "bizMail", then the audit's own "wfBizMailVO", then a lookup by the audit's source
			// mail oid. Anything that is not a WfBizMailVO is ignored.
			Object obj = ((WfAuditVO) currData).getBizData().getAddInfo()
					.get("bizMail");

			if (obj == null)
				obj = currData.getAddInfo("wfBizMailVO");

			if (obj == null)
				obj = ((WfBizDomain) getDomain("wfBizMail"))
						.findWfBizMailByPrimaryKey(((WfAuditVO) currData)
								.getSrcBizMailOid());
			if (obj != null && obj instanceof WfBizMailVO)
				currWfBizMail = (WfBizMailVO) obj;
		}

		return currWfBizMail;
	}

	/**
	 * 使源单据生效，并通知工作流完结
	 * 
	 * @param valueObject
	 * @param nodeType
	 * @throws BfpException
	 */
	private void validSrcVoucher(IBfpValueObject valueObject, short nodeType)
			throws BfpException {
		if (valueObject instanceof IVoucherVO) {
			IVoucherVO voucherVO = (IVoucherVO) valueObject;
			MClassDomain classDomain = (MClassDomain) BeanFactoryUtil
					._singleton().getBean("mClassDomain");
			MClass srcMClass = (MClass) classDomain.findAllByPrimaryKey(
					getLoginNo(), voucherVO.getMClassCode());
			// The domain bean name is the meta-class code with its first letter lowercased, for
			// example "PurchaseOrder" gives "purchaseOrder". The VO entity name is the code plus
			// "VO", for example "PurchaseOrderVO". An empty code throws here.
			String domainName = srcMClass.getCode().substring(0, 1)
					.toLowerCase()
					+ srcMClass.getCode().substring(1);
			IVoucherDomain voucherDomain = (IVoucherDomain) getDomain(domainName);
			IVoucherVO srcVoucherVO = (IVoucherVO) voucherDomain
					.findByPrimaryKey(srcMClass.getCode() + "VO",
							voucherVO.getOid());
			// 未生效时才生效
			if (srcVoucherVO.getStatus() != 3) {
				srcVoucherVO.setOprStatus((short) 2);
				voucherDomain.validate(srcVoucherVO);
			}
		} else if (valueObject instanceof IBasicDataVO) {
			IBasicDataVO voucherVO = (IBasicDataVO) valueObject;
			MClassDomain classDomain = (MClassDomain) BeanFactoryUtil
					._singleton().getBean("mClassDomain");
			MClass srcMClass = (MClass) classDomain.findAllByPrimaryKey(
					getLoginNo(), voucherVO.getMClassCode());
			String domainName = srcMClass.getCode().substring(0, 1)
					.toLowerCase()
					+ srcMClass.getCode().substring(1);
			IBasicDataDomain basicDataDomain = (IBasicDataDomain) getDomain(domainName);
			IBasicDataVO srcVoucherVO = (IBasicDataVO) basicDataDomain
					.findByPrimaryKey(srcMClass.getCode() + "VO",
							voucherVO.getOid());
			if (srcVoucherVO.getStatus() != 3) {
				srcVoucherVO.setOprStatus((short) 2);
				basicDataDomain.validate(srcVoucherVO);
			}
		}
		// The finish notice is sent asynchronously even when the data is neither a voucher nor
		// basic data. A failure to send is only printed and does not undo the validation above.
		try {
			WfBizMailVO mail = new WfBizMailVO();
			mail.setActivityName(valueObject.getMClass().getName());
			mail.setMetaClass(valueObject.getMClass());
			mail.setSrcOid(valueObject.getOid());
			MessageCenter.sendAsyn(new OutsideMessage("workflowFinish", mail),
					PushRange.UnhandledTask);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 使源单据失效
	 * 
	 * @param valueObject
	 * @param nodeType
	 * @throws BfpException
	 */
	private void unValidSrcVoucher(IBfpValueObject valueObject, short nodeType)
			throws BfpException {
		if (valueObject instanceof IVoucherVO) {
			IVoucherVO voucherVO = (IVoucherVO) valueObject;
			MClassDomain classDomain = (MClassDomain) BeanFactoryUtil
					._singleton().getBean("mClassDomain");
			MClass srcMClass = (MClass) classDomain.findAllByPrimaryKey(
					getLoginNo(), voucherVO.getMClassCode());
			String domainName = srcMClass.getCode().substring(0, 1)
					.toLowerCase()
					+ srcMClass.getCode().substring(1);
			IVoucherDomain voucherDomain = (IVoucherDomain) getDomain(domainName);
			IVoucherVO srcVoucherVO = (IVoucherVO) voucherDomain
					.findByPrimaryKey(srcMClass.getCode() + "VO",
							voucherVO.getOid());
			// 已生效时才失效
			if (srcVoucherVO.getStatus() == 3) {
				srcVoucherVO.setOprStatus((short) 2);
				voucherDomain.unValidate(srcVoucherVO);
				valueObject.setStatus(srcVoucherVO.getStatus());
			}
		} else if (valueObject instanceof IBasicDataVO) {
			IBasicDataVO voucherVO = (IBasicDataVO) valueObject;
			MClassDomain classDomain = (MClassDomain) BeanFactoryUtil
					._singleton().getBean("mClassDomain");
			MClass srcMClass = (MClass) classDomain.findAllByPrimaryKey(
					getLoginNo(), voucherVO.getMClassCode());
			String domainName = srcMClass.getCode().substring(0, 1)
					.toLowerCase()
					+ srcMClass.getCode().substring(1);
			IBasicDataDomain basicDataDomain = (IBasicDataDomain) getDomain(domainName);
			IBasicDataVO srcVoucherVO = (IBasicDataVO) basicDataDomain
					.findByPrimaryKey(srcMClass.getCode() + "VO",
							voucherVO.getOid());
			if (srcVoucherVO.getStatus() == 3) {
				srcVoucherVO.setOprStatus((short) 2);
				basicDataDomain.unValidate(srcVoucherVO);
			}
		}
	}

	/**
	 * 构造工作流邮件
	 * 
	 * @param currData
	 * @param wfProcess
	 * @param wfNode
	 * @return
	 * @throws BfpException
	 */
	private WfBizMailVO constructWorkFlowMail(IBfpValueObject currData,
			WfProcess wfProcess, WfNode wfNode) throws BfpException {
		// An audit summary stands in for its business data. The mail is built on the business
		// data, but the audit's own oid is kept as the source voucher oid.
		IBfpValueObject bizData = currData instanceof WfAuditVO ? ((WfAuditVO) currData)
				.getBizData()
				: currData;
		WfBizMailVO bizMail = new WfBizMailVO();
		bizMail.setActivityName(this.getActivity() != null ? this
				.getActivity().getName() : null);
		bizMail.setBizData(bizData);
		bizMail.setChildrenNumber(0);
		bizMail.setAddresser(this.getUser().getName());
		bizMail.setPriority((short) 2);
		bizMail.setSrcNode(wfNode);
		bizMail.setStatus((short) 1);
		bizMail.setSubject(bizData.toString());
		// 审批节点不同意时标记为退回
		if (wfNode.getNodeType() == 2
				&& ((WfProcessor) wfNode).getActivity().getMFunctionTypeCon() == 3) {
			WfAuditVO wfAuditVO = (WfAuditVO) currData;
			if (wfAuditVO.getResult() == 2
					&& !bizMail.getSubject().startsWith("退回：")) {
				bizMail.setSubject("退回：" + bizMail.getSubject() + "，审批不同意！");
			}
		}
		bizMail.setCompany(bizData.getCompany());
		bizMail.setSrcOid(bizData.getOid());
		bizMail.setOprStatus((short) 1);
		bizMail.setMetaClass(bizData.getMClass());
		bizMail.setReceiveTime(new Timestamp(System.currentTimeMillis()));
		bizMail.setSrcVoucherOid(currData.getOid());
		bizMail.setHandler(this.getUser().getOid());
		return bizMail;
	}


	/**
	 * 判断到达连接节点的邮件是否全部到达
	 * 
	 * @param wfRouter
	 *            连接节点
	 * @param wfProcess
	 *            当前流程
	 * @param currData
	 *            单据数据
	 * @param wfLine
	 *            当前连线
	 * @return
	 * @throws BfpException
	 */
	private boolean joinMailArrive(WfRouter wfRouter, WfProcess wfProcess,
			IBfpValueObject currData, WfLine wfLine) throws BfpException {
		/*
		 * 判定是否所有连线的邮件都到达
		 */
		if (wfProcess.getLines() != null) {
			Iterator it = wfProcess.getLines().iterator();
			while (it.hasNext()) {
				WfLine line = (WfLine) it.next();
				// 如果连线的目的节点与指定连接节点相同
				if (line.getToNode().equals(wfRouter)) {
					// The line currently being walked is taken as arrived. Every other incoming
					// line to the router must have mails from its source node, and all of those
					// mails must be addressed to this router.
					if (!line.getOid().equals(wfLine.getOid())) { // 判定是否是当前的连线，如果不是需要到线上邮件中判断
						// 判断线上是否有该连接节点的记录
						List list = ((IWfBizDomain) getDomain("wfBizMail"))
								.findMailsByThroughNode(currData,
										line.getFromNode());
						// An incoming line with no recorded mails means that branch has not
						// arrived yet, so the join is not complete.
						if (list != null && !list.isEmpty()) {
							Iterator it1 = list.iterator();
							boolean flag = true;
							// 判定连线的到达节点与指定节点线上的邮件目的节点是否相同
							while (it1.hasNext()) {
								WfBizMailVO mail = (WfBizMailVO) it1.next();
								if (!mail.getDestNode().equals(wfRouter)) {
									/*
									 * 有一个邮件未流转到连接节点，不符合条件
									 */
									flag = false;
									break;
								}
							}
							if (!flag) {
								return false;
							}
						} else {
							return false;
						}
					}
				}
			}
		}

		/*
		 * 判断当前节点是否能到达连接节点
		 */
		List list = ((IWfBizDomain) getDomain("wfBizMail"))
				.findMailsByCurrNode(currData.getOid(), wfRouter);
		if (list != null && !list.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * 保存邮件的流转记录
	 * 
	 * @param fromNode
	 *            起始节点
	 * @param toNode
	 *            目的节点
	 * @param currData
	 *            业务数据
	 * @param concurrentTime
	 * @return
	 * @throws BfpException
	 */
	private WfMailFlowRecVO saveMailFlowRec(WfNode fromNode, WfNode toNode,
			IBfpValueObject currData, java.util.Date concurrentTime)
			throws BfpException {
		IBfpValueObject bizData = currData instanceof WfAuditVO ? ((WfAuditVO) currData)
				.getBizData()
				: currData;
		WfMailFlowRecVO wfMailFlowRecVO = new WfMailFlowRecVO();
		wfMailFlowRecVO.setBizData(bizData);
		wfMailFlowRecVO.setFromNode(fromNode);
		wfMailFlowRecVO.setToNode(toNode);

		wfMailFlowRecVO.setOprStatus((short) 1);
		wfMailFlowRecVO.setCompany(bizData.getCompany());
		wfMailFlowRecVO.setSrcOid(bizData.getOid());
		wfMailFlowRecVO.setMetaClass(bizData.getMClass());
		wfMailFlowRecVO.setSrcVoucherOid(currData.getOid());
		wfMailFlowRecVO.setStatus((short) 1);
		wfMailFlowRecVO.setConcurrentTime(concurrentTime);
		((IWfMailFlowRecDomain) getDomain("wfMailFlowRec"))
				.save(wfMailFlowRecVO);
		return wfMailFlowRecVO;
	}

	/**
	 * 保存邮件流转记录
	 * 
	 * @param wfLine
	 * @param currData
	 * @param concurrentTime
	 * @return
	 * @throws BfpException
	 */
	private WfMailFlowRecVO saveMailFlowRec(WfLine wfLine,
			IBfpValueObject currData, java.util.Date concurrentTime)
			throws BfpException {
		return saveMailFlowRec(wfLine.getFromNode(), wfLine.getToNode(),
				currData, concurrentTime);
	}

	/**
	 * 关闭本地邮件
	 * 
	 * @param currData
	 * @param wfNode
	 * @throws BfpException
	 */
	private void closeLocalMail(IBfpValueObject currData, WfNode wfNode)
			throws BfpException {
		WfAuditVO wfAuditVO = currData instanceof WfAuditVO ? (WfAuditVO) currData
				: null;
		IBfpValueObject bizData = currData instanceof WfAuditVO ? ((WfAuditVO) currData)
				.getBizData()
				: currData;
		/*
		 * 本地邮件直接转到流程的完结状态
		 */
		List localMail = ((IWfBizDomain) getDomain("wfBizMail"))
				.findMailByCurretNode(bizData, wfNode, this.getActivity()
						.getName());
		// Open mails at this node for the current activity are moved to status 3 and stamped with
		// the handler and voucher. Subjects starting with "修改" get operation status 3, and all
		// others get 2.
		if (localMail != null && localMail.size() > 0) {
			Iterator it = localMail.iterator();
			while (it.hasNext()) {
				WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
				bizMailVO.setStatus((short) 3);
				bizMailVO.setHandler(this.getUser().getOid());
				if (wfAuditVO != null) {
					bizMailVO.setVoucherOid(wfAuditVO.getOid());
				} else {
					bizMailVO.setVoucherOid(bizData.getOid());
				}
				if (bizMailVO.getSubject() != null && bizMailVO.getSubject().indexOf("修改") == 0) {
					bizMailVO.setOprStatus((short) 3);
				} else {
					bizMailVO.setOprStatus((short) 2);
				}
				((IWfBizDomain) this.getDomain("wfBizMail"))
						.save(bizMailVO);
			}
		}

		/*
		 * 更新邮件状态为完结状态
		 */
		if (wfAuditVO != null) {
			localMail = ((IWfBizDomain) this.getDomain("wfBizMail"))
					.findMailByCurretNode(wfAuditVO, wfNode, this
							.getActivity().getName());
			if (localMail != null && localMail.size() > 0) {
				Iterator it = localMail.iterator();
				while (it.hasNext()) {
					WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
					bizMailVO.setStatus((short) 3);
					bizMailVO.setHandler(this.getUser().getOid());
					bizMailVO.setVoucherOid(wfAuditVO.getOid());
					if (bizMailVO.getSubject() != null && bizMailVO.getSubject().indexOf("修改") == 0) {
						bizMailVO
								.setOprStatus((short) 3);
					} else {
						bizMailVO
								.setOprStatus((short) 2);
					}
					((IWfBizDomain) this.getDomain("wfBizMail"))
							.save(bizMailVO);
				}
			}
		}
	}


	/**
	 * 工作流邮件时间提醒
	 * 
	 * @throws BfpException
	 */
	public void workFlowMailTimePromter() throws BfpException {

		// The period is one hour in milliseconds: 1000 * 3600 = 3,600,000.
		long period = 1000 * 3600;

		List mailList = ((IWorkFlowDao) this.getBfpDao())
				.findWfMailInHurry(period);

		for (int i = 0; mailList != null && i < mailList.size(); i++) {
			WfBizMailVO bizMail = (WfBizMailVO) mailList.get(i);

			List userList = ((IWorkFlowDao) this.getBfpDao())
					.findUserParticipator(bizMail);
			MailVO mail = new MailVO();
			mail.setSubject("工作流邮件[" + bizMail.getActivityName() + "]催办");
			mail.setContent("当前工作流邮件已经超过最大工作时间，请尽快进行处理！");
			// userList is dereferenced here before the null guard in the loop below, so a null
			// list throws at this line.
			String[] users = new String[userList.size()];
			for (int j = 0; userList != null && j < userList.size(); j++) {
				users[j] = ((UserVO) userList.get(j)).getCode();
			}
			((IMailEngine) BeanFactoryUtil._singleton().getBean("mailEngine"))
					.sendSystemMail(mail, users);
		}
	}

	@Override
	public void initial(String loginNo) {

		// The workflow DAO replaces the default one after the base initialisation. It shares the
		// global session factory and carries the same login number.
		super.initial(loginNo);
		SessionFactory sessionFactory = (SessionFactory) BeanFactoryUtil
				._singleton().getBean("sessionFactory");
		WorkFlowDao workFlowDao = new WorkFlowDao();
		workFlowDao.setSessionFactory(sessionFactory);
		workFlowDao.setLoginNo(loginNo);
		this.setBfpDao(workFlowDao);
	}

	private List gotoNextProcessor(WfProcess wfProcess, WfNode wfNode,
			IBfpValueObject currData, boolean handle, WfBizMailVO wfBizMail)
			throws BfpException {
		// This overload passes null for the extra trailing argument.
		return gotoNextProcessor(wfProcess, wfNode, currData, handle,
				wfBizMail, null);
	}

  private List gotoNextProcessor(WfProcess wfProcess, WfNode wfNode,
                                 IBfpValueObject currData,
                                 boolean handle, WfBizMailVO wfBizMail,
                                 WfMailFlowRecVO skipRec) throws BfpException {
    WfAuditVO wfAuditVO = currData instanceof WfAuditVO ? (WfAuditVO) currData : null;
    IBfpValueObject valueObject = currData instanceof WfAuditVO ?
        ( (WfAuditVO) currData).getBizData() : currData;
    List result = new ArrayList();
    boolean skip = skipRec != null;

    List lines = getToLines(wfProcess, wfNode);

    // A node with no outgoing lines yields null rather than an empty list, so callers must check
    // for null.
    if (lines.size() == 0) {
      return null;
    }

    List outLines = new ArrayList();
    // For a processor whose activity function type is 3, only lines whose decision type equals the
    // audit result are followed; when skipping, only decision type 1 lines are followed. This
    // branch dereferences wfAuditVO, so callers must pass a WfAuditVO here unless skipRec is set.
    if (wfNode.getNodeType() == 2
        &&
        ( (WfProcessor) wfNode).getActivity().getMFunctionTypeCon() == 3) {

      for (Iterator it = lines.iterator(); it.hasNext(); ) {
        WfLine wfLine = (WfLine) it.next();
        if (skip) {
          if (wfLine != null && wfLine.getDecisionType() == 1) {
            outLines.add(wfLine);
          }
        }
        else if (wfLine != null && wfLine.getDecisionType() == wfAuditVO.getResult()) {
          outLines.add(wfLine);
        }
      }
    }
    else {
      outLines = lines;
    }

    Set toLines = new HashSet();

    WfLine otherwise = null; //条件都没满足的分流线
    boolean isBackNode = false; //是否回退操作
    boolean isOverall = false; //是否一气呵成
    //指定回退人
    UserVO backUser = null;
    UserVO overToUser = null;
    WfBizMailVO bizMail = (WfBizMailVO) valueObject.getAddInfo("bizMail");
    bizMail = bizMail == null ? (WfBizMailVO) currData.getAddInfo("bizMail") : bizMail;
    if (wfAuditVO != null
        && wfAuditVO.getResult() == 2
        && wfAuditVO.getAddInfo("backNode") != null) {
      WfNode toNode = null;
      // The backNode value must have the form "nodeOid|userOid". With no "|", s[1] throws
      // ArrayIndexOutOfBoundsException. If the node oid matches nothing in the process, the
      // request is treated as an ordinary routing.
      String[] s = ( (String) wfAuditVO.getAddInfo("backNode")).split("\\|");
      String nodeOid = s[0];
      String userOid = s[1];
      for (Iterator it = wfProcess.getNodes().iterator(); it.hasNext(); ) {
        WfNode n = (WfNode) it.next();
        if (n.getOid().equals(nodeOid)) {
          toNode = n;
          break;
        }
      }
      if (toNode != null) {
        backUser = (UserVO) findByPrimaryKey(new UserVO().getMClassValueObjectCode(), userOid);
        isBackNode = true;
        // A synthetic line from the current node to the chosen backtrack node replaces normal line
        // selection. It carries no expression or decision type.
        WfLine line = new WfLine();
        line.setFromNode(wfNode);
        line.setToNode(toNode);
        toLines.add(line);
        isOverall = wfAuditVO.getAddInfo("overall") != null;
      }
    }
    else if (bizMail != null
             && bizMail.isOverall() && bizMail.getDestNode().equals(wfNode)) {
      overToUser = (UserVO) findByPrimaryKey("UserVO", bizMail.
                                             getHandler());
      WfLine line = new WfLine();
      line.setFromNode(bizMail.getDestNode());
      line.setToNode(bizMail.getSrcNode());
      toLines.add(line);
    }

    // Route selection by lines is skipped entirely on a backtrack or an overall return, because
    // those paths have already placed their synthetic line in toLines.
    if (!isBackNode && overToUser == null) {
      for (Iterator it = outLines.iterator(); it.hasNext(); ) {
        WfLine line = (WfLine) it.next();
        if (line.isOtherwise()) {
          otherwise = line;
        }
        else if ( (line.getExpression() == null
                   || line.getExpression().trim().equals(""))
                 && line.getBusinessService() == null) {
          toLines.add(line);
        }
        else {
          if (line.getBusinessService() != null) {
            ServiceDispatcher serviceDispatcher = (ServiceDispatcher)
                BeanFactoryUtil._singleton().getBean(
                "serviceDispatcher");

            List serviceParams = new ArrayList();
            if (!StringUtils.isEmpty(line.getExpression())) {
              ExpressionDomain eLEngine = (ExpressionDomain)
                  BeanFactoryUtil._singleton().getBean(
                  "expressionDomain");
              eLEngine.setLoginNo(this.getLoginNo());
              // The expression is split on commas, and each piece becomes one service parameter,
              // in the same order. A piece containing "Macro" goes to the macro evaluator, a piece
              // matching "new X(...)" is run through OGNL with no root object, and any other piece
              // is evaluated against the business data.
              String[] ss = line.getExpression().split(",");
              for (int i = 0; i < ss.length; i++) {
                Object o = null;
                String s = StringUtils.fetchString(ss[i], "new \\w+", "",
                                                   "\\(", "\\)");
                if (ss[i].indexOf("Macro") != -1) {
                  o = eLEngine.getValue(ss[i]);
                }
                else if (s != null) {
                  try {
                    o = Ognl.getValue(s, null);
                  }

                  catch (OgnlException ex) {
                    throw new BfpException(ex.getMessage(), ex);

                  }
                }
                else {
                  o = eLEngine.getValue(ss[i], valueObject);

                }
                // A parameter that evaluates to null is rejected, because its runtime class
                // supplies the parameter type, so a null value could not be typed.
                if (o == null) {
                  throw new BfpException("流转线服务参数(" + ss[i] + ")结果不能为空！请联系管理员");
                }
                ServiceParam serviceParam = new ServiceParam();
                serviceParam.setParamType(o.getClass());
                serviceParam.setParam(o);
                serviceParams.add(serviceParam);
              }
            }
            else {
              ServiceParam serviceParam = new ServiceParam();
              serviceParam.setParamType(IBfpValueObject.class);
              serviceParam.setParam(valueObject);
              serviceParams.add(serviceParam);

              ServiceParam serviceParam2 = new ServiceParam();
              serviceParam2.setParamType(MActivity.class);
              if (line.getToNode().getNodeType() == 2) {
                serviceParam2.setParam( ( (WfProcessor) line.getToNode()).
                                      getActivity());
              }
              else {
                serviceParam2.setParam(null);
              }
              serviceParams.add(serviceParam2);
            }

            Object value = serviceDispatcher.serviceInvoker(this.getLoginNo(),
                line.getBusinessService().getCode(), serviceParams);

            // Only a Boolean TRUE result selects the line; a false result, null or any non-Boolean
            // value leaves the line out without raising an error.
            if (value instanceof Boolean) {
              if ( ( (Boolean) value).booleanValue()) {
                toLines.add(line);
              }
            }

          }
          else if (line.getExpression() != null
                   && !line.getExpression().trim().equals("")) {
            Object value = null;
            try {
              value = ( (ExpressionDomain) this.
                       getDomain("expression")).getValue(line.
                  getExpression(), valueObject);
            }
            catch (Exception ex) {
              throw new BfpException("流转条件计算失败！\\n" + line.getOid() + ":" + line.getExpression());
            }
            // As with service lines, only a Boolean true selects the line. An evaluation failure
            // is rethrown with the line oid and expression, and the original cause is dropped.
            if (value instanceof Boolean) {
              if ( ( (Boolean) value).booleanValue()) {
                toLines.add(line);
              }
            }
          }
        }
      }
      // The otherwise line is used only when no other line was selected, so its position among the
      // outgoing lines does not matter. When lines were selected and there is no otherwise line,
      // an empty set is a configuration error.
      if (toLines.size() == 0 && otherwise != null) {
        toLines.add(otherwise);
      }
      if (toLines.size() == 0) {
        throw new BfpException("系统未找到下一工作节点的经办人，可能是工作流程设置有问题，请与管理员联系！");
      }

    }
    // count numbers the chosen lines so that copy-to mails are produced only once per call, for
    // the first line. Since toLines is a HashSet, which line counts as first is not fixed.
    int count = 0;
    // Every flow record written in this call shares one timestamp, so parallel branches can be
    // grouped as concurrent.
    java.util.Date concurrentTime = new java.util.Date(System.currentTimeMillis());
    for (Iterator it1 = toLines.iterator(); it1.hasNext(); ) {
      count++;
      WfLine toLine = (WfLine) it1.next();
      WfNode toNode = null;
      toNode = toLine.getToNode();

      // For serial jointly-signed nodes (audit type 3), while any signer at the current node has
      // not acted yet, the flow stays on the current node instead of moving along the line.
      if (wfNode.getWfAuditType() == 3) {//如果是串联顺序会签，则应该先判断当前节点的会签人有没有全部操作
        List set = this.getMailParticipatorsForSerialJointlySign(wfBizMail,
          currData, wfNode, handle);
        if (set != null && !set.isEmpty()) {//如果有人未操作则流转点为当前节点
          toNode = wfNode;
        }
      }


      if (handle) {
        // In skip mode the existing record is extended with the skipped node and no new record is
        // written. Otherwise one record is saved for each chosen line, and the later node updates
        // go to that record.
        if (skip) {
          skipRec.addSkipNode(wfNode);
          skipRec.setFromNode(wfBizMail.getSrcNode());
        }
        else {
          if (wfAuditVO != null) {
            skipRec = saveMailFlowRec(toLine, wfAuditVO, concurrentTime);
          }
          else {
            skipRec = this.saveMailFlowRec(toLine, valueObject,
                                           concurrentTime);
          }
        }

        wfBizMail.setFlowRecOid(skipRec.getOid());
        switch (toNode.getNodeType()) {
          case 2: {

            // The activity is reloaded from the store so that its function type and class reflect
            // current metadata rather than the copy cached in the process.
            WfProcessor toWfProcessor = (WfProcessor) toNode;
            //re set activity
            toWfProcessor.setActivity( (MActivity)
                                      ( (MActivityDomain)
                                       BeanFactoryUtil._singleton()
                                       .getBean("mActivityDomain")).
                                      findByPrimaryKey(this.getLoginNo(),
                toWfProcessor.getActivity().getOid()));

            switch (toWfProcessor.getActivity().getMFunctionTypeCon()) {
              case 1:
              case 3: {
                result.add(toWfProcessor);
                MClass toClass = toWfProcessor.getDataType() == null ?
                    toWfProcessor.getActivity().getMClass() :
                    toWfProcessor.getDataType();
                // When the target node works on a different class than the current data, the
                // source voucher is validated with mode 2 before the mail moves on.
                if (!toClass.getOid().equals(valueObject.getMClass().getOid())) {
                  this.validSrcVoucher(valueObject,
                                       (short) 2);
                }

                wfBizMail.setStatus((short) 1);
                wfBizMail.setDestNode(toWfProcessor);
                skipRec.setToNode(toWfProcessor);
                wfBizMail.setActivityName(toWfProcessor.getActivity().
                                          getName());
                wfBizMail.setDestNodeName(toWfProcessor.getName());

                wfBizMail.setSubject(wfBizMail.getBizData().toString(
                    toWfProcessor.getActivity()));
                WfBizMailVO wfBizMailVO = new WfBizMailVO();
                try {
                  // A mail with operation status 2 is reused in place; any other mail is cloned
                  // with its oid cleared, so saving it inserts a new row rather than updating the
                  // current one.
                  if (wfBizMail.getOprStatus() == 2) {
                    wfBizMailVO = wfBizMail;
                  }
                  else {
                    wfBizMailVO = (WfBizMailVO) wfBizMail.clone();
                    wfBizMailVO.setOid(null);
                  }
                  wfBizMailVO.setHandler(this.getUser().getOid());
                  List participators = null;
                  WfNode curNode = toNode;

                  // On a backtrack with a resolved user, that user becomes the single
                  // participator, and the participator selection rules below are bypassed.
                  if (isBackNode && backUser != null) {
                    participators = new ArrayList();
                    WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
                    participatorVO.setCompany(this.getUser().getCompany());
                    participatorVO.setOprStatus((short) 1);
                    participatorVO.setType((short) 2);
                    participatorVO.setParent(wfBizMailVO);
                    participatorVO.setWfMailParticipator(backUser);
                    participatorVO.setStatus((short) 1);
                    participators.add(participatorVO);
                    wfBizMailVO.setOverall(isOverall);
                  }
                  else if (toNode.getWfAuditType() == 3
                           &&
                           toNode.getOid().equals(wfNode.getOid())) { //如果是串联顺序会签，则应该由本人来处理

                        participators = this.getMailParticipatorsForSerialJointlySign(wfBizMailVO, currData, wfNode,handle);
                        if (participators == null || participators.size() <= 0) {
                             participators = this.getMailParticipators(wfBizMailVO, valueObject);
                        }
                      }
                  else if ( (toLine.getFromNode().getNodeType() == 2 &&
                             ( (WfProcessor) toLine.getFromNode()).
                             isMntNextJoin()) ||
                           toWfProcessor.isMntPrevJoin()) {
                    participators = this.getMailParticipators(wfBizMailVO,
                        valueObject);
                  }
                  else {
                    if (toWfProcessor.isPermission()) {
                      participators = this.getMailParticipators(wfBizMailVO,
                          valueObject, toWfProcessor.getActivity());
                    }
                    else {
                      participators = this.getMailParticipators(wfBizMailVO,
                          valueObject, toWfProcessor);
                    }
                  }
                  //OVERALL处理
                  this.participatorsFilter(participators);
                  // Overall return: users who have already given a non-return audit at this node
                  // since the relevant flow record are dropped, so they are not asked again. The
                  // start node compares against the record before the most recent one. This relies
                  // on participators being non-null and on "startmanpower" being set on the
                  // process.
                  if (overToUser != null) {
                    WfNode startNode = (WfNode) wfProcess.getAddInfo(
                        "startmanpower");
                    String sql;
                    if (wfNode.equals(startNode)) {
                      sql =
                          "select distinct a.fcreator from TWFAUDIT a inner join TWFBIZMAIL m on a.fsrcBizMailOid=m.FOID where a.FRESULT<>2 and a.FSRCOID=? and m.FCURNODE=? and a.FCREATETIME>(select max(r.FCREATETIME) from TWFMAILFLOWREC r where r.fFromNode=? and r.FSRCOID=a.FSRCOID and r.FCREATETIME<(select max(FCREATETIME) from TWFMAILFLOWREC where fFromNode=r.fFromNode and FSRCOID=a.FSRCOID))";
                    }
                    else {
                      sql =
                          "select distinct a.fcreator from TWFAUDIT a inner join TWFBIZMAIL m on a.fsrcBizMailOid=m.FOID where a.FRESULT<>2 and a.FSRCOID=? and m.FCURNODE=? and a.FCREATETIME>(select max(FCREATETIME) from TWFMAILFLOWREC where fFromNode=? and FSRCOID=a.FSRCOID)";
                    }
                    List rs = this.getBfpDao().findBySQL(sql,
                        valueObject.getOid(), toNode.getOid(), startNode.getOid());
                    if (CollectionUtils.isNotEmpty(rs)) {
                      for (Iterator it = rs.iterator(); it.hasNext(); ) {
                        List row = (List) it.next();
                        for (Iterator it2 = participators.iterator();
                             it2.hasNext(); ) {
                          WfMailParticipatorVO p = (WfMailParticipatorVO) it2.next();
                          if (p.getWfMailParticipator() instanceof UserVO &&
                              ( (UserVO) p.getWfMailParticipator()).getOid().
                              equals(row.get(0))) {
                            it2.remove();
                          }
                        }
                      }
                    }
                  }

                  // With no participators, the mail is still dispatched when handle is false. When
                  // handle is true, the flow either skips onward or fails, depending on isCanSkip.
                  if (participators != null &&
                      (participators.size() != 0 || !handle)) {
                    // For jointly-signed targets, every participator is recorded in sign order.
                    // After that, only sort id 1 and the entries sharing its partParentOid stay on
                    // this mail, so that later signers are notified one after another.
                    if (participators != null
                        && toNode.getWfAuditType() == 3&& !toNode.getOid().equals(wfNode.getOid())&&(participators != null||participators.size()>0)) {
                      //对于另外其他的记录，如果parent记录不一致，会被移除
                      Iterator pit = participators.iterator();
                      String partParentOid = null;
                      while (pit.hasNext()) {
                        WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.
                            next();
                        int sortId = pvo.getId();
                        String type = pvo.getWfMailParticipator() instanceof
                            UserVO ? "UserVO" : "RoleVO";
                        IBfpValueObject vo = (IBfpValueObject) pvo.
                            getWfMailParticipator();

                        insertSignParticipator(valueObject.getOid(), vo.getOid(),
                                               toWfProcessor.getActivity().
                                               getOid(), toWfProcessor.getOid(),
                                               sortId, type,
                                               (String) vo.getAddInfo(
                            "partParentOid"));
                        if (sortId == 1) {
                          if (vo.getAddInfo("partParentOid") != null) {
                            partParentOid = (String) vo.getAddInfo(
                                "partParentOid");
                          }
                          continue;
                        }
                        if (partParentOid != null &&
                            partParentOid.equals(vo.getAddInfo(
                            "partParentOid"))) {
                          continue;
                        }
                        pit.remove();
                      }
                    }

                    // For audit type 2, every participator is recorded with sort id 0, meaning
                    // that all of them sign in parallel.
                    if (participators != null &&  toNode.getWfAuditType() == 2) {
                    Iterator pit = participators.iterator();
                    while (pit.hasNext()) {
                    WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.
                    next();
                    String type = pvo.getWfMailParticipator() instanceof
                    UserVO ? "UserVO" : "RoleVO";
                    insertSignParticipator(valueObject.getOid(),
                    ((IBfpValueObject)pvo.getWfMailParticipator()).
                    getOid(),
                    toWfProcessor.getActivity().
                    getOid(), toWfProcessor.getOid(),
                    0, type,
                    null);

                    }

                    }

                    if (participators != null) {
                      // With multi-mail set, one mail is created per group of participators.
                      // Participators that share a partParentOid form one group; those without one
                      // are grouped by their own oid. A reused mail (operation status 2) is then
                      // removed, so that only the per-group copies remain.
                      if ( ( (WfProcessor) curNode).isMultMail()) {
                        Map partMap = new HashMap();
                        for (Iterator iter = participators.iterator();
                             iter.hasNext(); ) {
                          WfMailParticipatorVO participatorVO =
                              (WfMailParticipatorVO) iter.next();
                          IBfpValueObject pvo = (IBfpValueObject)
                              participatorVO.getWfMailParticipator();
                          String key = (String) pvo.getAddInfo(
                              "partParentOid");
                          key = key == null ? pvo.getOid() : key;
                          Set partSet = (Set) partMap.get(key);
                          if (partSet == null) {
                            partSet = new HashSet();
                            partMap.put(key, partSet);
                          }
                          partSet.add(participatorVO);
                        }
                        for (Iterator iter = partMap.values().iterator();
                             iter.hasNext(); ) {
                          Set part = (Set) iter.next();
                          try {
                            WfBizMailVO bizMailVO = (WfBizMailVO) wfBizMailVO.
                                clone();
                            bizMailVO.setOid(null);
                            bizMailVO.setOprStatus((short) 1);
                            for (Iterator iter1 = part.iterator();
                                 iter1.hasNext(); ) {
                              WfMailParticipatorVO participatorVO =
                                  (WfMailParticipatorVO)
                                  iter1.next();
                              participatorVO.setParent(bizMailVO);
                            }
                            bizMailVO.setMailParticipators(part);
                            ( (IWfBizDomain) getDomain("wfBizMail")).save(bizMailVO);
                            if (wfBizMail.getOprStatus() == 2) {
                              ( (IWfBizDomain) getDomain("wfBizMail")).remove(
                                  wfBizMail);
                            }
                          }

                          catch (CloneNotSupportedException ex) {
                            ex.printStackTrace();
                            throw new BfpException(ex);

                          }
                        }
                      }
                      else {
                        // Otherwise the single mail's participator set is replaced in place: it is
                        // cleared first so that participators from the previous node do not carry
                        // over.
                        Set set = wfBizMailVO.getMailParticipators();
                        set = set == null ? new HashSet() : set;
                        set.clear();
                        if (participators != null) {
                          set.addAll(participators);
                        }
                        wfBizMailVO.setMailParticipators(set);
                        ( (IWfBizDomain) getDomain("wfBizMail")).save(
                            wfBizMailVO);
                      }
                    }
                  }
                  else {
                    //如果设置为可以跳过，则递归，否则抛出异常
                    if (toWfProcessor.isCanSkip()) {
                      gotoNextProcessor(wfProcess, toNode,
                                        valueObject, handle, wfBizMailVO, skipRec);
                    }
                    else {
                      throw new BfpException("未找到节点参与者，请联系管理员！");
                    }

                  }
                }
                catch (CloneNotSupportedException e) {
                  e.printStackTrace();
                  throw new BfpException(e);
                }
                break;
              }
              // Auto activities (function type 5) run their business service right away, and the
              // flow then continues from that node with a freshly built mail. No participators are
              // assigned.
              case 5: {
                MActivity toActivity = (MActivity)
                                       ( (MActivityDomain)
                                        BeanFactoryUtil._singleton()
                                        .getBean("mActivityDomain")).
                                       findByPrimaryKey(this.getLoginNo(),
                    toWfProcessor.getActivity().getOid());
                MAutoActivityDomain domain =
                    (MAutoActivityDomain)
                    BeanFactoryUtil._singleton()
                    .getBean("mAutoActivityDomain");
                domain.executeExecBusinessService(this.getLoginNo(),
                                                  toActivity, (BfpValueObject)valueObject);
                WfBizMailVO nextBizMail =
                    constructWorkFlowMail(valueObject, wfProcess, toWfProcessor);
                gotoNextProcessor(wfProcess, toWfProcessor,
                                  valueObject, handle, nextBizMail , skipRec);

                break;
              }
              default:
                break;
            }

            break;
          }
          case 3: {
            WfRouter wfRouter = (WfRouter) toNode;
            // A join router saves a parked copy of the mail for each arriving branch. The flow
            // moves past the join only once joinMailArrive reports that every branch has arrived,
            // and the local mails are closed at that point.
            if (wfRouter.isJoin()) {
              wfBizMail.setDestNode(wfRouter);
              skipRec.setToNode(wfRouter);
              wfBizMail.setActivityName("");
              wfBizMail.setMailParticipators(null);
              WfBizMailVO wfBizMailVO = null;
              try {
                wfBizMailVO = (WfBizMailVO) wfBizMail.clone();
                wfBizMailVO.setOid(null);
                ( (IWfBizDomain) this.getDomain("wfBizMail")).save(
                    wfBizMailVO);
              }
              catch (CloneNotSupportedException e) {
                e.printStackTrace();
                throw new BfpException(e);
              }

              if (joinMailArrive(wfRouter, wfProcess, valueObject, toLine)) {
                this.closeLocalMail(valueObject,
                                    wfRouter);
                WfBizMailVO routerMail =
                    constructWorkFlowMail(valueObject, wfProcess, wfRouter);
                gotoNextProcessor(wfProcess, wfRouter,
                                  valueObject, handle, routerMail, skipRec);
              }
            }
            else {
              gotoNextProcessor(wfProcess, wfRouter,
                                valueObject, handle, wfBizMail, skipRec);

            }
            break;
          }
          // Type 4 ends the flow here after a mode 4 voucher validation. No further mail is
          // created.
          case 4:
            this.validSrcVoucher(valueObject,
                                 (short) 4);

            break;
          case 5:
          case 6: {
            WfSubProcess subProcess = (WfSubProcess) toNode;
            WfProcess referSubProcess = subProcess.getWfProcess();
            // The subprocess is resolved for the data's company, and the flow enters it at the
            // type 7 reference node that points back to the line's source node. If no such node
            // exists, null is passed to the recursive call.
            referSubProcess = this.getCurrentWfSubProcess(referSubProcess, valueObject.getCompany());

            WfNode inputwfNode = null;
            for (Iterator iw = referSubProcess.getNodes().iterator(); iw.hasNext(); ) {
              WfNode tempNode = (WfNode) iw.next();
              if (tempNode.getNodeType() == 7 &&
                  ( (WfReferNode) tempNode).getWfNode().getOid().equals(
                      toLine.getFromNode().getOid())) {
                inputwfNode = tempNode;
                break;
              }
            }
            gotoNextProcessor(referSubProcess, inputwfNode, valueObject, handle,
                              wfBizMail, skipRec);
            break;
          }
          case 7: {

            // A type 7 node with code "outer" must not be reached as an inbound reference, so
            // reaching one is reported as a configuration error.
            if (toNode.getCode().equals("outer")) {
              throw new BfpException("工作流配置有问题，节点" + toNode.getOid() +
                                     "应为子流程的流出节点。");
            }
            // Inside a subprocess, the reference node stands in for the real processor in the
            // parent process, and participators are resolved against that processor.
            if (wfNode.getParent().isSubProcess()) {

              WfNode tempnode =  ((WfReferNode) toNode).getWfNode();
              WfProcessor toWfProcessor = (WfProcessor) tempnode;

              //re set activity
              toWfProcessor.setActivity( (MActivity)
                                        ( (MActivityDomain)
                                         BeanFactoryUtil._singleton()
                                         .getBean("mActivityDomain")).
                                        findByPrimaryKey(this.getLoginNo(),
                  toWfProcessor.getActivity().getOid()));

              switch (toWfProcessor.getActivity().getMFunctionTypeCon()) {
                case 1:

                case 3:
                case 5: {

                  result.add(toWfProcessor);
                  MClass toClass = toWfProcessor.getDataType() == null ?
                      toWfProcessor.getActivity().getMClass() :
                      toWfProcessor.getDataType();
                  if (!toClass.getOid().equals(valueObject.getMClass().getOid())) {
                    this.validSrcVoucher(valueObject,
                                         (short) 2);
                  }

                  wfBizMail.setStatus((short) 1);
                  wfBizMail.setDestNode(toWfProcessor);
                  skipRec.setToNode(toWfProcessor);
                  wfBizMail.setActivityName(toWfProcessor.getActivity().
                                            getName());
                  wfBizMail.setDestNodeName(toWfProcessor.getName());

                  wfBizMail.setSubject(wfBizMail.getBizData().toString(
                      toWfProcessor.getActivity()));
                  WfBizMailVO wfBizMailVO = new WfBizMailVO();
                  try {
                    if (wfBizMail.getOprStatus() == 2) {
                      wfBizMailVO = wfBizMail;
                    }
                    else {
                      wfBizMailVO = (WfBizMailVO) wfBizMail.clone();
                      wfBizMailVO.setOid(null);
                    }
                    wfBizMailVO.setHandler(this.getUser().getOid());
                    List participators = null;
                    WfNode curNode = tempnode;

                    if (isBackNode && backUser != null) {
                      participators = new ArrayList();
                      WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
                      participatorVO.setCompany(this.getUser().getCompany());
                      participatorVO.setOprStatus((short) 1);
                      participatorVO.setType((short) 2);
                      participatorVO.setParent(wfBizMailVO);
                      participatorVO.setWfMailParticipator(backUser);
                      participatorVO.setStatus((short) 1);
                      participators.add(participatorVO);
                      wfBizMailVO.setOverall(isOverall);
                    }
                    else if (toNode.getWfAuditType() == 3
                             && toNode.getOid().equals(wfNode.getOid())) {
                      participators = this.getMailParticipatorsForSerialJointlySign(wfBizMailVO,
                          currData, wfNode, handle);
                      if (participators == null || participators.size() <= 0) {
                        participators = this.getMailParticipators(wfBizMailVO,
                            valueObject);
                      }
                    }
                    else if ( (toLine.getFromNode().getNodeType() == 2 &&
                               ( (WfProcessor) toLine.getFromNode()).
                               isMntNextJoin()) ||
                             toWfProcessor.isMntPrevJoin()) {
                      participators = this.getMailParticipators(wfBizMailVO,
                          valueObject);
                    }
                    else {
                      if (toWfProcessor.isPermission()) {
                        participators = this.getMailParticipators(wfBizMailVO,
                            valueObject, toWfProcessor.getActivity());
                      }
                      else {
                        participators = this.getMailParticipators(wfBizMailVO,
                            valueObject, toWfProcessor);
                      }
                    }
                    //OVERALL处理
                    this.participatorsFilter(participators);
                    if (overToUser != null) {
                      WfNode startNode = (WfNode) wfProcess.getAddInfo(
                          "startmanpower");
                      String sql;
                      if (wfNode.equals(startNode)) {
                        sql =
                            "select distinct a.fcreator from TWFAUDIT a inner join TWFBIZMAIL m on a.fsrcBizMailOid=m.FOID where a.FRESULT<>2 and a.FSRCOID=? and m.FCURNODE=? and a.FCREATETIME>(select max(r.FCREATETIME) from TWFMAILFLOWREC r where r.fFromNode=? and r.FSRCOID=a.FSRCOID and r.FCREATETIME<(select max(FCREATETIME) from TWFMAILFLOWREC where fFromNode=r.fFromNode and FSRCOID=a.FSRCOID))";
                      }
                      else {
                        sql =
                            "select distinct a.fcreator from TWFAUDIT a inner join TWFBIZMAIL m on a.fsrcBizMailOid=m.FOID where a.FRESULT<>2 and a.FSRCOID=? and m.FCURNODE=? and a.FCREATETIME>(select max(FCREATETIME) from TWFMAILFLOWREC where fFromNode=? and FSRCOID=a.FSRCOID)";
                      }
                      List rs = this.getBfpDao().findBySQL(sql,
                          valueObject.getOid(), toNode.getOid(),
                          startNode.getOid());
                      if (CollectionUtils.isNotEmpty(rs)) {
                        for (Iterator it = rs.iterator(); it.hasNext(); ) {
                          List row = (List) it.next();
                          for (Iterator it2 = participators.iterator();
                               it2.hasNext(); ) {
                            WfMailParticipatorVO p = (WfMailParticipatorVO) it2.next();
                            if (p.getWfMailParticipator() instanceof UserVO &&
                                ( (UserVO) p.getWfMailParticipator()).getOid().
                                equals(row.get(0))) {
                              it2.remove();
                            }
                          }
                        }
                      }
                    }

                    if (participators != null &&
                        (participators.size() != 0 || !handle)) {
                      if (participators != null &&
                    		  toNode.getWfAuditType() == 3&& !toNode.getOid().equals(wfNode.getOid())&&(participators != null||participators.size()>0)) {
                        //对于另外其他的记录，如果parent记录不一致，会被移除
                        Iterator pit = participators.iterator();
                        String partParentOid = null;
                        while (pit.hasNext()) {
                          WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.
                              next();
                          int sortId = pvo.getId();
                          String type = pvo.getWfMailParticipator() instanceof
                              UserVO ? "UserVO" : "RoleVO";
                          IBfpValueObject vo = (IBfpValueObject) pvo.
                              getWfMailParticipator();

                          insertSignParticipator(valueObject.getOid(), vo.getOid(),
                                                 toWfProcessor.getActivity().
                                                 getOid(), toWfProcessor.getOid(),
                                                 sortId, type,
                                                 (String) vo.getAddInfo(
                              "partParentOid"));
                          if (sortId == 1) {
                            if (vo.getAddInfo("partParentOid") != null) {
                              partParentOid = (String) vo.getAddInfo(
                                  "partParentOid");
                            }
                            continue;
                          }
                          if (partParentOid != null &&
                              partParentOid.equals(vo.getAddInfo(
                              "partParentOid"))) {
                            continue;
                          }
                          pit.remove();
                        }
                      }

                      if (participators != null && toNode.getWfAuditType() == 2) {
                      Iterator pit = participators.iterator();
                      while (pit.hasNext()) {
                      WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.
                      next();
                      String type = pvo.getWfMailParticipator() instanceof
                      UserVO ? "UserVO" : "RoleVO";
                      insertSignParticipator(valueObject.getOid(),
                      ((IBfpValueObject)pvo.getWfMailParticipator()).
                      getOid(),
                      toWfProcessor.getActivity().
                      getOid(), toWfProcessor.getOid(),
                      0, type,
                      null);

                      }

                      }

                      if (participators != null) {
                        if ( ( (WfProcessor) curNode).isMultMail()) {
                          Map partMap = new HashMap();
                          for (Iterator iter = participators.iterator();
                               iter.hasNext(); ) {
                            WfMailParticipatorVO participatorVO =
                                (WfMailParticipatorVO) iter.next();
                            IBfpValueObject pvo = (IBfpValueObject)
                                participatorVO.getWfMailParticipator();
                            String key = (String) pvo.getAddInfo(
                                "partParentOid");
                            key = key == null ? pvo.getOid() : key;
                            Set partSet = (Set) partMap.get(key);
                            if (partSet == null) {
                              partSet = new HashSet();
                              partMap.put(key, partSet);
                            }
                            partSet.add(participatorVO);
                          }
                          for (Iterator iter = partMap.values().iterator();
                               iter.hasNext(); ) {
                            Set part = (Set) iter.next();
                            try {
                              WfBizMailVO bizMailVO = (WfBizMailVO) wfBizMailVO.
                                  clone();
                              bizMailVO.setOid(null);
                              bizMailVO.setOprStatus((short) 1);
                              for (Iterator iter1 = part.iterator();
                                   iter1.hasNext(); ) {
                                WfMailParticipatorVO participatorVO =
                                    (WfMailParticipatorVO)
                                    iter1.next();
                                participatorVO.setParent(bizMailVO);
                              }
                              bizMailVO.setMailParticipators(part);
                              ( (IWfBizDomain) getDomain("wfBizMail")).save(bizMailVO);
                              if (wfBizMailVO.getOprStatus() == 2) {
                                ( (IWfBizDomain) getDomain("wfBizMail")).remove(
                                    wfBizMailVO);
                              }
                            }

                            catch (CloneNotSupportedException ex) {
                              ex.printStackTrace();
                              throw new BfpException(ex);

                            }
                          }
                        }
                        else {
                          Set set = wfBizMailVO.getMailParticipators();
                          set = set == null ? new HashSet() : set;
                          set.clear();
                          if (participators != null) {
                            set.addAll(participators);
                          }
                          wfBizMailVO.setMailParticipators(set);
                          ( (IWfBizDomain) getDomain("wfBizMail")).save(
                              wfBizMailVO);
                        }
                      }
                    }
                    else {
                      //如果设置为可以跳过，则递归，否则抛出异常
                      if (toWfProcessor.isCanSkip()) {
                        gotoNextProcessor(wfProcess, toNode,
                                          currData, handle, wfBizMailVO, skipRec);
                      }
                      else {
                        throw new BfpException("未找到节点参与者，请联系管理员！");
                      }

                    }
                  }
                  catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    throw new BfpException(e);
                  }
                  break;
                }
                default:
                  break;
              }
            }
            else {
              gotoNextProcessor(wfProcess, toNode, valueObject, handle,
                                wfBizMail, skipRec);

            }

            break;
          }
          case 8: {
            //跳回父流程中引用本子流程的节点继续流转
            WfNode outwfNode = ( (WfReferNode) toNode).getWfNode();
            WfProcess parentWfProcess = outwfNode.getParent();
            for (Iterator io = parentWfProcess.getNodes().iterator(); io.hasNext(); ) {
              WfNode tempWfNode = (WfNode) io.next();
              if (tempWfNode.getNodeType() == 5 && toNode.getParent().getCode().equals(
                  ( (WfSubProcess) tempWfNode).getWfProcess().getCode())) {
                gotoNextProcessor(outwfNode.getParent(), tempWfNode, valueObject, handle,
                                  wfBizMail, skipRec);
                break;
              }
            }
            break;
          }
          default:
            break;
        }
        //抄送处理
        if (toLine.getFromNode().getNodeType() == 2
            && toLine.getDecisionType() == 1 &&
            count == 1) {
          List copyto =
              this.getCopyToParticipators(valueObject,
                                          (WfProcessor) toLine.getFromNode());
          if (copyto != null && copyto.size() >= 1) {
            for (Iterator iter = copyto.iterator(); iter.hasNext(); ) {
              WfMailParticipatorVO participatorVO =
                  (WfMailParticipatorVO) iter.next();
              try {
                WfBizMailVO bizMailVO = (WfBizMailVO) wfBizMail.clone();
                bizMailVO.setOid(null);
                bizMailVO.setOprStatus((short) 1);
                Set part = new HashSet();
                participatorVO.setParent(bizMailVO);
                part.add(participatorVO);
                bizMailVO.setMailParticipators(part);
                bizMailVO.setStatus((short) 4);
                bizMailVO.setSubject("抄送-" + bizMailVO.getSubject());
                bizMailVO.setSrcNode(toLine.getFromNode());
                WfNode tonode = toLine.getToNode();
                if (tonode instanceof WfOuter) {
                  tonode = ( (WfOuter) tonode).getWfNode();
                }
                // When the line leads to an end node (type 4), the copy points at the source node,
                // so it still refers to a node that exists.
                if (tonode.getNodeType() == 4) {
                  bizMailVO.setDestNode( toLine.getFromNode());
                  skipRec.setToNode( toLine.getFromNode());

                }
                else {
                  bizMailVO.setDestNode( toLine.getToNode());
                  skipRec.setToNode( toLine.getToNode());
                }

                ( (IWfBizDomain) this.getDomain("wfBizMail")).save(bizMailVO);
              }
              catch (CloneNotSupportedException ex) {
                ex.printStackTrace();
                throw new BfpException(ex);
              }
            }
          }
        }
      }
      else {
        //只模拟流转，收集下一处理节点
        switch (toLine.getToNode().getNodeType()) {
          case 2: {
            WfProcessor toWfProcessor = (WfProcessor) toNode;
            switch (toWfProcessor.getActivity().getMFunctionTypeCon()) {
              case 1:
              case 3:
                result.add(toWfProcessor);
                break;
              case 5:
                gotoNextProcessor(wfProcess, toWfProcessor, valueObject, handle,
                                  wfBizMail, skipRec);
                break;
              default:
                break;
            }
            break;
          }
          case 3:
            gotoNextProcessor(wfProcess, toNode, valueObject, handle,
                              wfBizMail, skipRec);
            break;
          case 5:
          case 6: {
            WfSubProcess subProcess = (WfSubProcess) toNode;
            WfProcess referSubProcess = subProcess.getWfProcess();
            referSubProcess = this.getCurrentWfSubProcess(referSubProcess, valueObject.getCompany());

            WfNode inputwfNode = null;
            for (Iterator iw = referSubProcess.getNodes().iterator(); iw.hasNext(); ) {
              WfNode tempNode = (WfNode) iw.next();
              if (tempNode.getNodeType() == 7 &&
                  ( (WfReferNode) tempNode).getWfNode().getOid().equals(
                      toLine.getFromNode().getOid())) {
                inputwfNode = tempNode;
                break;
              }
            }
            gotoNextProcessor(referSubProcess, inputwfNode, valueObject, handle,
                              wfBizMail, skipRec);
            break;
          }
          case 7:
            gotoNextProcessor(wfProcess, toNode, valueObject, handle,
                              wfBizMail, skipRec);
            break;
          case 8: {
            WfNode outwfNode = ( (WfReferNode) toNode).getWfNode();
            WfProcess parentWfProcess = outwfNode.getParent();
            for (Iterator io = parentWfProcess.getNodes().iterator(); io.hasNext(); ) {
              WfNode tempWfNode = (WfNode) io.next();
              if (tempWfNode.getNodeType() == 5 && toNode.getParent().getOid().equals(
                  ( (WfSubProcess) tempWfNode).getWfProcess().getOid())) {
                gotoNextProcessor(outwfNode.getParent(), tempWfNode, valueObject, handle,
                                  wfBizMail, skipRec);
                break;
              }
            }
            break;
          }
          default:
            break;
        }
      }

    }

    return result;

  }

  /**
   * Returns true when the current processor has its next node marked as a join, or when any
   * simulated next processor has its previous node marked as a join. Returns false for null data,
   * when no activity is in process, or when no process is found.
   */
  @Override
  public boolean checkWfProcessorType(String loginNo, IBfpValueObject bfpValueObject)
                                   throws BfpException {
    boolean result = false;
    if (bfpValueObject == null) {
      return result;
    }
    this.initial(loginNo);
    MActivity activity = this.getActivity();
    if (activity != null &&
        activity.isInProcess()
    ) {

      //得到当前业务单子等待处理的邮件
      WfBizMailVO wfBizMail = getCurrentWfBizData(bfpValueObject);
      //通过邮件得到工作流程对象
      WfProcess wfProcess = getCurrentWfProcess(wfBizMail, bfpValueObject);
      if (wfProcess != null) {
        //通过工作流邮件找当前工作流节点
        WfNode wfNode = getCurrentNode(wfProcess, wfBizMail);
        if (wfNode.getNodeType() == 2) {
          // This flag is never set to true, so the condition below depends only on isMntNextJoin.
          boolean isSerialJointlySign = false;//用于判断是否串联顺序会签节点
          //模擬下一節點
          List set = this.wfSimulation(wfNode, bfpValueObject);
          if (set != null && !set.isEmpty()){
          // 如果当前点或下一节点是共同节点
          if (! ( (WfProcessor) wfNode).isMntNextJoin()
              && !isSerialJointlySign) {
            for (int i = 0, len = set.size(); i < len; i++) {
              Object node =  set.get(i);
              if (node instanceof WfProcessor && ( (WfProcessor) node).isMntPrevJoin()) {
                return true;
              }
            }

          }
          else {
            result = true;
          }
          }

        }
      }
    }
    return result;

  }


  /**
   * Works like the other overload, but starts from the bizMail stored in the audit. When that
   * mail's destination node has no parent, the mail's workflow data is rebuilt first, so the node
   * is fully connected before simulation. The destination node is cast to WfProcessor.
   */
  public boolean checkWfProcessorType(WfAuditVO audit) throws BfpException {
      boolean result = false;
      if (audit.getAddInfo("bizMail")!=null) {
        WfBizMailVO mail=(WfBizMailVO)audit.getAddInfo("bizMail");
        if (mail.getDestNode()!=null&&mail.getDestNode().getParent()==null) {
          WfBizDomain bizdomain = (WfBizDomain) this.getDomain("WfBizMail");
          bizdomain.constructWfData(mail);

         }
         WfNode wfNode = mail.getDestNode();
         List set = wfSimulation(wfNode, audit);
        if (set!=null&&!set.isEmpty()) {
          boolean isSerialJointlySign = false;
          if ( ! ( (WfProcessor) wfNode).isMntNextJoin() && !isSerialJointlySign) {
            for (int i = 0, len = set.size(); i < len; i++) {
              Object node = set.get(i);

              if (node instanceof WfProcessor && ( (WfProcessor) node).isMntPrevJoin()) {
                return true;
              }
            }
          }
          else {
            result = true;
          }
        }
      }
      return result;
    }
	
	
	/**
	 * Routes a workflow mail to the given target node, including participator selection,
	 * sign participator records and sub-process traversal.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List gotoTargetProcessor(WfBizMailVO wfBizMail, WfNode toNode) throws BfpException {
		IBfpValueObject valueObject = wfBizMail.getBizData();
		IBfpValueObject currData = valueObject;
		if (currData.getAddInfo("bizMail") == null)
			currData.setAddInfo("bizMail", wfBizMail); //将业务邮件记录放入内部属性
		wfBizMail.setOprStatus((short) 2);
		
		WfNode wfNode = wfBizMail.getDestNode();
		
		// An existing flow record means this step continues a chain of skipped nodes; the skipped
		// node is appended to it instead of a new record being created.
		WfMailFlowRecVO skipRec = (WfMailFlowRecVO) findByPrimaryKey("WfMailFlowRecVO", wfBizMail.getFlowRecOid());
		
		WfProcess wfProcess = wfNode.getParent();
		boolean handle = true;
		ArrayList result = new ArrayList();
		int count = 0;
		java.util.Date concurrentTime = new java.util.Date(System.currentTimeMillis());
		count++;
		// 串联会签时，选择多个参与者，下次转自己
		if (wfNode.getWfAuditType() == 3) {
			Collection set = getMailParticipatorsForSerialJointlySign(wfBizMail, currData, wfNode, handle);
			if (set != null && !set.isEmpty())
				toNode = wfNode;
		}
		// handle is fixed to true here, so the else branch further down, which only collects
		// processors and continues without sending mail or recording participators, is never
		// reached from this method.
		if (handle) {
			if(skipRec!=null){
				skipRec.addSkipNode(wfNode);
				skipRec.setFromNode(wfBizMail.getSrcNode());
			}else{
				skipRec = saveMailFlowRec(wfBizMail.getSrcNode(), toNode, valueObject, concurrentTime);
			}
			wfBizMail.setFlowRecOid(skipRec.getOid());
			
			switch (toNode.getNodeType()) {
				case 2://处理器
				{
					WfProcessor toWfProcessor = (WfProcessor) toNode;
					toWfProcessor.setActivity((MActivity) ((MActivityDomain) BeanFactoryUtil._singleton()
							.getBean("mActivityDomain")).findByPrimaryKey(getLoginNo(), toWfProcessor.getActivity().getOid()));
					switch (toWfProcessor.getActivity().getMFunctionTypeCon()) {
						case 1: //手工费活定节点
						case 3: //外服务节点
							result.add(toWfProcessor);
							MClass toClass = (toWfProcessor.getDataType() == null) ? toWfProcessor.getActivity().getMClass() : toWfProcessor.getDataType();
							// A target node whose data type differs from the current business
							// object triggers validSrcVoucher with status 2. The target type comes
							// from the processor's own data type, or from its activity's class
							// when that is null.
							if (!toClass.getOid().equals(valueObject.getMClass().getOid())) {//将目标节点的数据类型与现时的数据类型做比较
								validSrcVoucher(valueObject, (short) 2);
							}
							//发送邮件****************************************************************
							wfBizMail.setStatus((short) 1);
							wfBizMail.setDestNode(toWfProcessor);
							skipRec.setToNode(toWfProcessor);
							wfBizMail.setActivityName(toWfProcessor.getActivity().getName());
							wfBizMail.setDestNodeName(toWfProcessor.getName());
							wfBizMail.setSubject(wfBizMail.getBizData().toString(toWfProcessor.getActivity()));
							WfBizMailVO wfBizMailVO = new WfBizMailVO();
							
							try {
								// Always true on this path: oprStatus is set to 2 above, so the
								// incoming mail itself is reused and updated rather than cloned
								// into a new record.
								if (wfBizMail.getOprStatus() == 2) {
									wfBizMailVO = wfBizMail;
								} else {
									wfBizMailVO = (WfBizMailVO) wfBizMail.clone();
									wfBizMailVO.setOid(null);
								}
								wfBizMailVO.setHandler(getUser().getOid());
								String partParentOid = null;
								List participators = null;
								WfNode curNode = toNode;
								if(toNode.getWfAuditType() == 3 && toNode.getOid().equals(wfNode.getOid())){
									participators = getMailParticipatorsForSerialJointlySign(wfBizMailVO, currData, wfNode, handle);
									if (participators == null || participators.size() <= 0) {
										participators = getMailParticipators(wfBizMailVO, valueObject);
									}
								} else if((wfNode.getNodeType() == 2 && ((WfProcessor)wfNode).isMntNextJoin()) || toWfProcessor.isMntPrevJoin()) {//主动选择参与者或者前汇聚需要指定参与者
									participators = getMailParticipators(wfBizMailVO, valueObject);
								} else if(toWfProcessor.isPermission()) {
									participators = getMailParticipators(wfBizMailVO, valueObject, toWfProcessor.getActivity());
								} else {
									participators = getMailParticipators(wfBizMailVO, valueObject, toWfProcessor);
								}
								participatorsFilter(participators);
								// With no participators, a node marked as skippable passes the
								// mail straight on to the node after it. Otherwise routing stops
								// with an error.
								if (participators == null || (participators.size() == 0 && handle)) {
									if (toWfProcessor.isCanSkip())
										gotoNextProcessor(wfProcess, toNode, valueObject, handle, wfBizMailVO,skipRec); //续航
									else
										throw new BfpException("未找到节点参与者，请联系管理员！");
								} else {
									// Serial joint sign entered from another node: every
									// participator is recorded with its sort id, but only the
									// first one, plus later ones under the same department
									// (partParentOid) as the first, stay on this mail. The rest
									// are removed here and are reached later through the serial
									// sign loop above. Example: sort ids 1, 2, 3 with parents D,
									// D, E keep 1 and 2 and remove 3. If the first has no
									// department, only it remains.
									if(participators != null && (toNode.getWfAuditType() == 3 && !toNode.getOid().equals(wfNode.getOid()))
											&& ((participators != null && participators.size() > 0))){//串联会签
										Iterator pit = participators.iterator();
										int sortId;
										IBfpValueObject vo;
										String type;
										while(pit.hasNext()){
											WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.next();
											sortId = pvo.getId();
											type = (pvo.getWfMailParticipator() instanceof UserVO) ? "UserVO" : "RoleVO";
											vo = (IBfpValueObject) pvo.getWfMailParticipator();
											insertSignParticipator(valueObject.getOid(), vo.getOid(), toWfProcessor.getActivity().getOid(), toWfProcessor.getOid(), sortId, type,(String) vo.getAddInfo("partParentOid"));
											if(sortId == 1){//串联会签第一个人，不能删除；
												if(vo.getAddInfo("partParentOid") != null){//部门的情况，不能删除；
													partParentOid = (String) vo.getAddInfo("partParentOid");
												}
											}else{
												// A null partParentOid (the first participator had
												// no department) removes every later participator.
												if(partParentOid == null || !partParentOid.equals(vo.getAddInfo("partParentOid")))
													pit.remove();
											}
										}
									}
									// Parallel joint sign (audit type 2): all participators are
									// recorded with sort id 0, since no order applies.
									if(participators != null && toNode.getWfAuditType() == 2){//并联会签
										Iterator pit = participators.iterator();
										while(pit.hasNext()){
											WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.next();
											String type = (pvo.getWfMailParticipator() instanceof UserVO) ? "UserVO" : "RoleVO";
											insertSignParticipator(valueObject.getOid(), ((IBfpValueObject) pvo.getWfMailParticipator()).getOid(), toWfProcessor.getActivity().getOid(), toWfProcessor.getOid(), 0, type,null);
										}
									}
									if(participators != null){
										// One-to-many mail: participators are grouped by
										// department oid, or by their own oid when they have none,
										// and each group gets its own cloned mail. Example: two
										// users of department D and one user with no department
										// give two mails.
										if(((WfProcessor)curNode).isMultMail()){//一对多邮件
											Map partMap = new HashMap();
											
											Iterator iter = participators.iterator();
											while(iter.hasNext()){
												WfMailParticipatorVO participatorVO = (WfMailParticipatorVO) iter.next();
												IBfpValueObject pvo = (IBfpValueObject) participatorVO.getWfMailParticipator();
												String key = (String)pvo.getAddInfo("partParentOid");
												key = (key == null)?pvo.getOid():key;
												
												Set partSet = (Set)partMap.get(key);
												if(partSet == null){
													partSet = new HashSet();
													partMap.put(key, partSet);
												}
												partSet.add(participatorVO);
											}
											
											Iterator iter1 = partMap.values().iterator();
											while(iter1.hasNext()){
												Set part = (Set)iter1.next();
												try {
													// Each group mail is a fresh record (oid null,
													// oprStatus 1). The participators are re-parented to
													// it before it is saved, so they are stored under
													// the new mail.
													WfBizMailVO bizMailVO = (WfBizMailVO)wfBizMailVO.clone();
													bizMailVO.setOid(null);
													bizMailVO.setOprStatus((short) 1);
													Iterator iter11 = part.iterator();
													while(iter11.hasNext()){
														WfMailParticipatorVO participatorVO = (WfMailParticipatorVO) iter11.next();
														participatorVO.setParent(bizMailVO);
													}
													bizMailVO.setMailParticipators(part);
													((IWfBizDomain)this.getDomain("wfBizMail")).save(bizMailVO);
													// The reused original mail is removed once split
													// mails exist. This runs once per group, so with
													// several groups the remove is repeated.
													if(wfBizMailVO.getOprStatus() == 2)
														((IWfBizDomain)this.getDomain("wfBizMail")).remove(wfBizMailVO);
												} catch (CloneNotSupportedException ex) {
													ex.printStackTrace();
													throw new BfpException(ex);
												}
											}
										}else{
											Set set = wfBizMailVO.getMailParticipators();
											set = (set == null)?new HashSet():set;
											
											// Participators already stored for the reused mail are
											// deleted before the new set replaces them, so earlier
											// recipients do not stay attached.
											if(set.size() > 0){
												WfMailParticipatorDomain wpdomain = (WfMailParticipatorDomain) this.getDomain("wfMailParticipator");
												wpdomain.remove(new ArrayList(set));
											}
											set.clear();
											if(participators != null){
												set.addAll(participators);
											}
											wfBizMailVO.setMailParticipators(set);
											// These flags go with the save so that the
											// participator change and the removal of earlier
											// workflow messages are handled for this mail.
											wfBizMailVO.setAddInfo("changeParticipator", Boolean.valueOf(true));
											wfBizMailVO.setAddInfo("removeWorkFlowMessage", Boolean.valueOf(true));
											((IWfBizDomain)this.getDomain("wfBizMail")).save(wfBizMailVO);
										}
									}
									
								}
							} catch (CloneNotSupportedException e) {
								e.printStackTrace();
								throw new BfpException(e);
							}
							
							break;
						// Automatic activity: the business service runs right away and a new mail
						// is built and sent on, so no participator is asked at this node.
						case 5: //自动费活定节点
							// 调用内部服务
							MActivity toActivity = (MActivity) ((MActivityDomain) BeanFactoryUtil._singleton()
									.getBean("mActivityDomain")).findByPrimaryKey(getLoginNo(), toWfProcessor.getActivity().getOid());
							MAutoActivityDomain domain = (MAutoActivityDomain) BeanFactoryUtil._singleton()
									.getBean("mAutoActivityDomain");
							domain.executeExecBusinessService(getLoginNo(), toActivity, (BfpValueObject) valueObject);
							// 构建WfBizMail并发送出去
							WfBizMailVO nextBizMail = constructWorkFlowMail(valueObject, wfProcess, toWfProcessor);
							gotoNextProcessor(wfProcess, toWfProcessor, valueObject, handle, nextBizMail,skipRec);//续航
							break;
						default:
							break;
					}
					break;
				}
				case 3://路由
					WfRouter wfRouter = (WfRouter) toNode;
					// A join-mode router cannot be chosen directly as a target and is rejected.
					if (wfRouter.isJoin()) //如果目标节点是流转汇聚模式路由节点,则抛出异常.
						throw new BfpException("不能指定流转汇聚模式的路由节点！");
					gotoNextProcessor(wfProcess, wfRouter, valueObject, handle, wfBizMail,skipRec);//续航
					
					break;
				case 4://流程中止
					validSrcVoucher(valueObject, (short) 4);
					// Terminating the process removes the current mail record, but only when it is
					// the reused original.
					if (wfBizMail.getOprStatus() == 2)
						((IWfBizDomain) this.getDomain("wfBizMail")).remove(wfBizMail);
					break;
				case 5://子流程节点
				case 6:
					WfSubProcess WfSubProcess1 = (WfSubProcess) toNode;
					WfProcess referSubProcess = WfSubProcess1.getWfProcess();
					
					// The subprocess is resolved for the business object's company before its
					// nodes are searched.
					referSubProcess = getCurrentWfSubProcess(referSubProcess, valueObject.getCompany());
					
					WfNode inputwfNode = null;
					// 找到输入节点
					Iterator it1 = referSubProcess.getNodes().iterator();
					WfNode tempNode;
					while (it1.hasNext()) {
						tempNode = (WfNode) it1.next();
						// The entry node is the input reference node (type 7) that points back at
						// the current node. If none matches, inputwfNode stays null and is still
						// passed on.
						if (tempNode.getNodeType() == 7 && ((WfReferNode) tempNode).getWfNode().getOid().equals(wfNode.getOid())) {
							inputwfNode = tempNode;
							break;
						}
					}
					gotoNextProcessor(referSubProcess, inputwfNode, valueObject, handle, wfBizMail,skipRec);//续航
					break;
				case 7://输入引用节点
					// An input reference coded "outer" is treated as a configuration error,
					// because that code marks a subprocess outflow node.
					if(toNode.getCode().equals("outer"))
						throw new BfpException("工作流配置有问题，节点"+toNode.getOid()+"应为子流程的流出节点。");
					else
					{
						// Inside a subprocess, an input reference resolves to the processor it
						// refers to, and the mail is delivered there as in the processor case.
						// Unlike that case, the automatic type 5 is also delivered as a normal
						// mail here.
						if(wfNode.getParent().isSubProcess())
						{
							WfNode tempToNode = ((WfReferNode) toNode).getWfNode();
						
							WfProcessor toWfProcessor = (WfProcessor) tempToNode;
							toWfProcessor.setActivity((MActivity) ((MActivityDomain) BeanFactoryUtil._singleton()
									.getBean("mActivityDomain")).findByPrimaryKey(getLoginNo(), toWfProcessor.getActivity().getOid()));
							switch (toWfProcessor.getActivity().getMFunctionTypeCon()) {
								case 1: //手工费活定节点
								case 3: //外服务节点
								case 5: //自动费活定节点
									result.add(toWfProcessor);
									MClass toClass = (toWfProcessor.getDataType() == null) ? toWfProcessor.getActivity().getMClass() : toWfProcessor.getDataType();
									if (!toClass.getOid().equals(valueObject.getMClass().getOid())) {//将目标节点的数据类型与现时的数据类型做比较
										validSrcVoucher(valueObject, (short) 2);
									}
									//发送邮件****************************************************************
									wfBizMail.setStatus((short) 1);
									wfBizMail.setDestNode(toWfProcessor);
									skipRec.setToNode(toWfProcessor);
									wfBizMail.setActivityName(toWfProcessor.getActivity().getName());
									wfBizMail.setDestNodeName(toWfProcessor.getName());
									wfBizMail.setSubject(wfBizMail.getBizData().toString(toWfProcessor.getActivity()));
									WfBizMailVO wfBizMailVO = new WfBizMailVO();
									try {
										if (wfBizMail.getOprStatus() == 2) {
											wfBizMailVO = wfBizMail;
										} else {
											wfBizMailVO = (WfBizMailVO) wfBizMail.clone();
											wfBizMailVO.setOid(null);
										}
										wfBizMailVO.setHandler(getUser().getOid());
										String partParentOid = null;
										List participators = null;
										WfNode curNode = tempToNode;
										if(toNode.getWfAuditType() == 3 && toNode.getOid().equals(wfNode.getOid())){
											participators = getMailParticipatorsForSerialJointlySign(wfBizMailVO, currData, wfNode, handle);
											if (participators == null || participators.size() <= 0) {
												participators = getMailParticipators(wfBizMailVO, valueObject);
											}
										} else if((wfNode.getNodeType() == 2 && ((WfProcessor)wfNode).isMntNextJoin()) || toWfProcessor.isMntPrevJoin()) {//主动选择参与者或者前汇聚需要指定参与者
											participators = getMailParticipators(wfBizMailVO, valueObject);
										} else if(toWfProcessor.isPermission()) {
											participators = getMailParticipators(wfBizMailVO, valueObject, toWfProcessor.getActivity());
										} else {
											participators = getMailParticipators(wfBizMailVO, valueObject, toWfProcessor);
										}
										participatorsFilter(participators);
										if (participators == null || (participators.size() == 0 && handle)) {
											if (toWfProcessor.isCanSkip())
												gotoNextProcessor(wfProcess, toNode, currData, handle, wfBizMailVO,skipRec); //续航
											else
												throw new BfpException("未找到节点参与者，请联系管理员！");
										} else {
											if(participators != null && (toNode.getWfAuditType() == 3 && !toNode.getOid().equals(wfNode.getOid()))
													&& ((participators != null && participators.size() > 0))){//串联会签
												Iterator pit = participators.iterator();
												int sortId;
												IBfpValueObject vo;
												String type;
												while(pit.hasNext()){
													WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.next();
													sortId = pvo.getId();
													type = (pvo.getWfMailParticipator() instanceof UserVO) ? "UserVO" : "RoleVO";
													vo = (IBfpValueObject) pvo.getWfMailParticipator();
													insertSignParticipator(valueObject.getOid(), vo.getOid(), toWfProcessor.getActivity().getOid(), toWfProcessor.getOid(), sortId, type,(String) vo.getAddInfo("partParentOid"));
													if(sortId == 1){//串联会签第一个人，不能删除；
														if(vo.getAddInfo("partParentOid") != null){//部门的情况，不能删除；
															partParentOid = (String) vo.getAddInfo("partParentOid");
														}
													}else{
														if(partParentOid == null || !partParentOid.equals(vo.getAddInfo("partParentOid")))
															pit.remove();
													}
												}
											}
											if(participators != null && toNode.getWfAuditType() == 2){//并联会签
												Iterator pit = participators.iterator();
												while(pit.hasNext()){
													WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.next();
													String type = (pvo.getWfMailParticipator() instanceof UserVO) ? "UserVO" : "RoleVO";
													insertSignParticipator(valueObject.getOid(), ((IBfpValueObject) pvo.getWfMailParticipator()).getOid(), toWfProcessor.getActivity().getOid(), toWfProcessor.getOid(), 0, type,null);
												}
											}
											if(participators != null){
												if(((WfProcessor)curNode).isMultMail()){//一对多邮件
													Map partMap = new HashMap();
													
													Iterator iter = participators.iterator();
													while(iter.hasNext()){
														WfMailParticipatorVO participatorVO = (WfMailParticipatorVO) iter.next();
														IBfpValueObject pvo = (IBfpValueObject) participatorVO.getWfMailParticipator();
														String key = (String)pvo.getAddInfo("partParentOid");
														key = (key == null)?pvo.getOid():key;
														
														Set partSet = (Set)partMap.get(key);
														if(partSet == null){
															partSet = new HashSet();
															partMap.put(key, partSet);
														}
														partSet.add(participatorVO);
													}
													
													Iterator iter1 = partMap.values().iterator();
													while(iter1.hasNext()){
														Set part = (Set)iter1.next();
														try {
															WfBizMailVO bizMailVO = (WfBizMailVO)wfBizMailVO.clone();
															bizMailVO.setOid(null);
															bizMailVO.setOprStatus((short) 1);
															Iterator iter11 = part.iterator();
															while(iter11.hasNext()){
																WfMailParticipatorVO participatorVO = (WfMailParticipatorVO) iter11.next();
																participatorVO.setParent(bizMailVO);
															}
															bizMailVO.setMailParticipators(part);
															((IWfBizDomain)this.getDomain("wfBizMail")).save(bizMailVO);
															if(wfBizMailVO.getOprStatus() == 2)
																((IWfBizDomain)this.getDomain("wfBizMail")).remove(wfBizMail);
														} catch (CloneNotSupportedException ex) {
															ex.printStackTrace();
															throw new BfpException(ex);
														}
													}
												}else{
													// Unlike the processor case, stored participators
													// are not deleted first, and no change flags are set
													// before saving.
													Set set = wfBizMailVO.getMailParticipators();
													set = (set == null)?new HashSet():set;
													
													set.clear();
													if(participators != null){
														set.addAll(participators);
													}
													wfBizMailVO.setMailParticipators(set);
													((IWfBizDomain)this.getDomain("wfBizMail")).save(wfBizMailVO);
												}
											}
										}
									} catch (CloneNotSupportedException e) {
										e.printStackTrace();
										throw new BfpException(e);
									}
									break;

								default:
									break;
							}
						}
						else
						{
							gotoNextProcessor(wfProcess, toNode, valueObject, handle, wfBizMail,skipRec);
						}
					}
					break;
				case 8 : // 输出引用
					WfNode outwfNode = ((WfReferNode) toNode).getWfNode();
					WfProcess parentWfProcess = outwfNode.getParent();
					// 找到对应的子流程节点
					Iterator it = parentWfProcess.getNodes().iterator();
					WfNode tempWfNode;
					while (it.hasNext()) {
						tempWfNode = (WfNode) it.next();
						// Output reference: the parent process is searched for the subprocess node
						// (type 5) whose process code matches this reference's process, and
						// routing continues from that node in the parent process.
						if (tempWfNode.getNodeType() == 5 && toNode.getParent().getCode().equals(((WfSubProcess)tempWfNode).getWfProcess().getCode())) {
							gotoNextProcessor(outwfNode.getParent(), tempWfNode, valueObject, handle, wfBizMail,skipRec);
							break;
						}
					}
					break;
				default:
					break;
			}
		} else {
			switch (toNode.getNodeType()) {
				case 2://处理器
					WfProcessor toWfProcessor = (WfProcessor) toNode;
					switch (toWfProcessor.getActivity().getMFunctionTypeCon()) {
						case 1: //手工费活定节点
							result.add(toWfProcessor);
							break;
						case 3: //外服务节点
							result.add(toWfProcessor);
							break;
						case 5: //自动费活定节点
							gotoNextProcessor(wfProcess, toNode, valueObject, handle, wfBizMail,skipRec); //续航
							break;
						default:
							break;
					}
					break;
				case 3://路由
					gotoNextProcessor(wfProcess, toNode, valueObject, handle, wfBizMail,skipRec); //续航
					
					break;
				case 5://子流程节点
				case 6:
					WfSubProcess WfSubProcess1 = (WfSubProcess) toNode;
					WfProcess referSubProcess = WfSubProcess1.getWfProcess();
					
					referSubProcess = getCurrentWfSubProcess(referSubProcess, valueObject.getCompany());
					
					WfNode inputwfNode = null;
					// 找到输入节点
					Iterator it1 = referSubProcess.getNodes().iterator();
					WfNode tempNode;
					while (it1.hasNext()) {
						tempNode = (WfNode) it1.next();
						if (tempNode.getNodeType() == 7 && ((WfReferNode) tempNode).getWfNode().getOid().equals(wfNode.getOid())) {
							inputwfNode = tempNode;
							break;
						}
					}
					gotoNextProcessor(referSubProcess, inputwfNode, valueObject, handle, wfBizMail,skipRec);//续航
					break;
				case 7://输入引用节点
					gotoNextProcessor(wfProcess, toNode, valueObject, handle, wfBizMail,skipRec);
					break;
				case 8 : // 输出引用
					WfNode wfNode_ext = ((WfReferNode) toNode).getWfNode();
					WfProcess parentWfProcess = wfNode_ext.getParent();
					// 找到对应的子流程节点
					Iterator it = parentWfProcess.getNodes().iterator();
					WfNode tempWfNode;
					while (it.hasNext()) {
						tempWfNode = (WfNode) it.next();
						// This branch matches by process oid, whereas the handled branch above
						// matches by process code.
						if (tempWfNode.getNodeType() == 5 && toNode.getParent().getOid().equals(((WfSubProcess)tempWfNode).getWfProcess().getOid())) {
							this.gotoNextProcessor(wfNode_ext.getParent(), tempWfNode, valueObject, handle, wfBizMail,skipRec);
							break;
						}
					}
					break;
				default:
					break;
			}
		}
		// Only processors that receive a mail directly end up in the result. Routers, references,
		// subprocesses and skipped nodes add nothing here.
		return result;
	}

    /**
     * 工作流流转模拟计算:计算符合条件的流出线
     *
     * @param wfProcess    实际流程图
     * @param wfNode       节点
     * @param currData     当前数据
     * @param handle       是否操作下一步
     * @param wfBizMail    流转邮件
     * @param flowRecBefor 流转记录(上一步)
     * @return 模拟得到的后续节点
     * @throws BfpException
     */
    private List gotoNextSimulation(WfProcess wfProcess, WfNode wfNode, IBfpValueObject currData, boolean handle, WfBizMailVO wfBizMail, WfMailFlowRecVO flowRecBefor) throws BfpException {
        // When currData is an audit record, the audit is kept so its result can filter outgoing
        // lines, and routing conditions are evaluated against the business voucher it wraps.
        WfAuditVO wfAuditVO = (currData instanceof WfAuditVO) ? (WfAuditVO) currData : null;
        IBfpValueObject valueObject = (currData instanceof WfAuditVO) ? ((WfAuditVO) currData).getBizData() : currData;

        // Expressions and voucher generation below read valueObject.getMClass(), so the metadata
        // class is resolved once from its code when it has not been attached yet.
        if (valueObject.getMClass() == null) {
            MClass mc = getMClass(valueObject.getMClassCode());
            valueObject.setMClass(mc);
        }

        ArrayList result = new ArrayList();//结果集
        // A non-null flowRecBefor means this call is a recursive step through a skipped node. The
        // existing flow record is then extended rather than replaced, and on approval nodes only
        // lines with decision type 1 are followed.
        boolean skip = flowRecBefor != null;

        //获取当前节点的流出线
        List lines = getToLines(wfProcess, wfNode);
        // A node without outgoing lines yields null, not an empty list, and every recursive caller
        // checks for null before adding.
        if (lines.size() == 0) {
            return null;
        }

        // The _getNextNodes marker on the data puts the method in preview mode. Reached work nodes
        // are collected without building mail, participators or vouchers, and a serial joint-sign
        // node that still has signers makes the whole call return null.
        boolean nextNodes = currData.getAddInfo("_getNextNodes") != null;//是否只获取后续节点

        List outLines = new ArrayList();
        // Only a work node whose activity has function type 3 filters its lines by decision type.
        // With skip set, only type 1 lines pass. Otherwise a line passes only when its type equals
        // the audit result, so with no audit record no line passes and the method throws further
        // down. Every other node keeps all its lines.
        if (wfNode.getNodeType() == 2 && ((WfProcessor) wfNode).getActivity().getMFunctionTypeCon() == 3) {
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                WfLine wfLine = (WfLine) it.next();
                if (skip) {
                    if (wfLine != null && wfLine.getDecisionType() == 1)
                        outLines.add(wfLine);
                } else {
                    //按审批结果过滤流出线
                    if (wfLine != null && wfAuditVO != null && (wfLine.getDecisionType() == wfAuditVO.getResult())) {
                        outLines.add(wfLine);
                    }
                }

            }
        } else {
            outLines = lines;
        }

        // A HashSet is used, so the order in which selected lines are walked below is not defined.
        Set toLines = new HashSet();//结果集
        // The otherwise line is held aside and used only when no other line is selected.
        WfLine otherwise = null;//默认流出线

        UserVO overToUser = null;

        //直接回到发起人处
        if (wfBizMail != null && wfBizMail.isOverall()) {
            WfLine line = new WfLine();
            line.setFromNode(wfBizMail.getDestNode());
            line.setToNode(wfBizMail.getSrcNode());
            toLines.add(line);
            overToUser = (UserVO) findByPrimaryKey("UserVO", wfBizMail.getHandler());
        }
        //非执行处理且流出线只有一条的时候，无条件走下一步
        else if (!handle && outLines.size() == 1)
            toLines.addAll(outLines);
            //判断其他流出线
        else {
            Iterator it = outLines.iterator();
            while (it.hasNext()) {
                WfLine line = (WfLine) it.next();
                // Several lines may match at once, and every matching line becomes its own branch.
                if (line.isOtherwise()) {
                    otherwise = line;//默认流出线
                } else if ((line.getExpression() == null || line.getExpression().trim().equals("")) && line.getBusinessService() == null) {
                    //无表达式的流出线直接加入toLines中
                    toLines.add(line);
                } else {
                    //如果设置了业务逻辑方法，并且返回值为Boolean，以业务逻辑方法返回值为准，否则走流转判定公式
                    if (line.getBusinessService() != null) {
                        // When a line has a business service, the service result alone decides the
                        // line and the expression only supplies its arguments.
                        ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil._singleton().getBean("serviceDispatcher");
                        ArrayList serviceParams = new ArrayList();

                        if (!StringUtils.isEmpty(line.getExpression())) {
                            //如果流程公式有编写，认为业务逻辑方法的参数为公式的表达式，和系统业务逻辑方法生成器匹配上
                            ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
                            eLEngine.setLoginNo(getLoginNo());
                            // The expression is read as a comma-separated argument list, one
                            // service parameter per item. Items containing Macro go to the
                            // expression engine. Items matching a "new Type(...)" pattern are
                            // built through OGNL. Anything else is evaluated as a macro against
                            // the current voucher.
                            String[] ss = line.getExpression().split(",");
                            for (int i = 0; i < ss.length; i++) {
                                Object o = null;
                                // s is non-null only when the item has the form new X(...), which
                                // decides the OGNL branch below.
                                String s = StringUtils.fetchString(ss[i], "new \\w+", "", "\\(", "\\)");
                                if (ss[i].indexOf("Macro") != -1) {
                                    o = eLEngine.getValue(ss[i]);
                                } else if (s != null) {
                                    //创建一个对象的Expression:new org.demo.shipment.ShipmentCreate("AMS")
                                    try {
                                        o = Ognl.getValue(s, null);
                                    } catch (OgnlException ognle) {
                                        throw new BfpException(ognle.getMessage(), ognle);
                                    }
                                } else {
                                    //针对当前单据的字段编写宏
                                    o = eLEngine.getValue(ss[i], valueObject);
                                }
                                // A null argument aborts routing with an error, because its
                                // runtime class is needed to type the service parameter.
                                if (o == null) {
                                    throw new BfpException("流转线服务参数(" + ss[i] + ")结果不能为空！请联系管理员");
                                }
                                ServiceParam serviceParam = new ServiceParam();
                                // The parameter type is taken from the runtime class of the value,
                                // so the dispatcher matches the service signature by those
                                // concrete types. An Integer argument, for example, is passed as
                                // Integer.class.
                                serviceParam.setParamType(o.getClass());
                                serviceParam.setParam(o);
                                serviceParams.add(serviceParam);
                            }
                        } else {
                            //默认生成两个参数：当前节点数据、下一工作节点的活动，需要与生成的服务方法匹配上
                            ServiceParam serviceParam = new ServiceParam();
                            // Without an expression, the service receives exactly two parameters
                            // in this order: the current voucher, then the activity of the next
                            // work node. The second is null when the next node is not a work node,
                            // but it is still passed so the argument count stays at two.
                            serviceParam.setParamType(IBfpValueObject.class);
                            serviceParam.setParam(valueObject);
                            serviceParams.add(serviceParam);

                            serviceParam = new ServiceParam();
                            serviceParam.setParamType(org.evlaren.metadata.core.MActivity.class);
                            //下一节点是工作节点
                            if (line.getToNode().getNodeType() == 2) {
                                serviceParam.setParam(((WfProcessor) line.getToNode()).getActivity());
                            }
                            //下一节点不是工作节点
                            else {
                                serviceParam.setParam(null);
                            }

                            serviceParams.add(serviceParam);  //下一工作节点的活动
                        }

                        Object value = serviceDispatcher.serviceInvoker(getLoginNo(), line.getBusinessService().getCode(), serviceParams);

                        // Only Boolean.TRUE selects the line. Any other return value, including
                        // null or a non-Boolean, leaves the line out.
                        if (value instanceof Boolean && ((Boolean) value).booleanValue()) {
                            toLines.add(line);
                        }
                    } else if (line.getExpression() != null && !line.getExpression().trim().equals("")) {
                        Object value = null;
                        try {
                            // A plain expression line is selected only when it evaluates to
                            // Boolean true against the voucher.
                            value = ((ExpressionDomain) getDomain("expression")).getValue(line.getExpression()
                                    , valueObject);
                        } catch (Exception e) {
                            // The failure message carries the line oid and the expression so the
                            // faulty line can be found in the process definition.
                            throw new BfpException("流转条件计算失败！\\n" + line.getOid() + ":" + line.getExpression());
                        }
                        if (value instanceof Boolean && ((Boolean) value).booleanValue()) {
                            toLines.add(line);
                        }
                    }
                }
            }
        }

        // Example: three lines A (expression false), B (service returns false) and C (otherwise).
        // toLines is empty after the loop, so C is taken.
        if (toLines.size() == 0 && otherwise != null) {
            toLines.add(otherwise);
        }

        // Neither a matching line nor an otherwise line means the process cannot advance, and this
        // is reported as a configuration error.
        if (toLines.size() == 0) {
            throw new BfpException("系统未找到下一工作节点的经办人，可能是工作流程设置有问题，请与管理员联系！");
        }

        int count = 0;
        // One timestamp is shared by every branch created in this call, so parallel flow records
        // of the same step get the same concurrent time.
        java.util.Date concurrentTime = new java.util.Date(System.currentTimeMillis());
        Iterator it = toLines.iterator();
        while (it.hasNext()) {
            count++;

            WfLine toLine = (WfLine) it.next();
            WfNode toNode = toLine.getToNode();

            try {
                // Each branch works on a clone of the target node, so participators and other
                // add-info set below do not leak into the shared process definition. If cloning
                // fails, the original node is used.
                toNode = (WfNode) toLine.getToNode().clone(0);
            } catch (CloneNotSupportedException e1) {
                e1.printStackTrace();
            }

            WfMailParticipatorVO currentSJSParti = null;

            // Serial joint signing (audit type 3): while signers remain on the current node, the
            // branch target is replaced by a clone of the current node, so the mail stays where it
            // is.
            if (wfNode.getWfAuditType() == 3) {
                //依次会签：当前节点仍有参与者时，继续停留在当前节点
                Collection set = null;
                // Signers still pending are taken from the node when a previous pass stored them
                // under serialJointlySign_parti; otherwise they are computed.
                if (wfNode.getAddInfo("serialJointlySign_parti") != null) {
                    set = (List) wfNode.getAddInfo("serialJointlySign_parti");
                } else {
                    set = getPartiForSimulation(wfBizMail, currData, wfNode);
                }
                if (set != null && set.size() > 0) {
                    toNode = wfNode;
                    try {
                        toNode = (WfNode) wfNode.clone(0);
                    } catch (CloneNotSupportedException e1) {
                        e1.printStackTrace();
                    }
                    if (nextNodes)
                        return null;
                }
            }


            // In skip mode the skipped node is recorded on the existing flow record and its
            // from-node is reset to the mail's source. Otherwise a new record is started per
            // branch, sourced from the audit oid or from the voucher oid.
            if (skip) {
                flowRecBefor.addSkipNode(wfNode);
                flowRecBefor.setFromNode(wfBizMail.getSrcNode());
            } else if (wfAuditVO != null) {
                flowRecBefor = new WfMailFlowRecVO();
                flowRecBefor.setSrcVoucherOid(wfAuditVO.getOid());
                flowRecBefor.setFromNode(toLine.getFromNode());
                flowRecBefor.setToNode(toLine.getToNode());
                flowRecBefor.setConcurrentTime(concurrentTime);
            } else {
                flowRecBefor = new WfMailFlowRecVO();
                flowRecBefor.setSrcVoucherOid(valueObject.getOid());
                flowRecBefor.setFromNode(toLine.getFromNode());
                flowRecBefor.setToNode(toLine.getToNode());
                flowRecBefor.setConcurrentTime(concurrentTime);
            }

            // wfBizMail is dereferenced here on every path, so callers must pass a non-null mail
            // even when a flow record already exists.
            wfBizMail.setFlowRecOid(flowRecBefor.getOid());

            // Node types handled, as shown by the casts below: 2 work node, 3 router, 5 and 6
            // sub-process, 7 and 8 refer nodes. Type 4 is returned as is, and any other type adds
            // nothing.
            switch (toNode.getNodeType()) {
                case 2: {
                    WfProcessor toWfProcessor = (WfProcessor) toNode;
                    // The activity is reloaded by oid so its function type and metadata class are
                    // read from the stored definition rather than from the cached process graph.
                    toWfProcessor.setActivity((MActivity) ((MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain")).findByPrimaryKey(getLoginNo(), toWfProcessor.getActivity().getOid()));

                    // Function types 1 and 3 are handled here; type 5 is handled by recursion; any
                    // other type drops the branch. Every inner case ends in continue, so control
                    // never falls into case 3.
                    switch (toWfProcessor.getActivity().getMFunctionTypeCon()) {
                        case 1:
                        case 3: {
                            result.add(toWfProcessor);

                            //只获取后续节点时不再继续处理
                            if (nextNodes)
                                continue;

                            MClass toClass = (toWfProcessor.getDataType() == null) ? toWfProcessor.getActivity().getMClass() : toWfProcessor.getDataType();
                            // Status 1 and the destination fields are written on the caller's mail
                            // itself, so with several branches the last branch processed
                            // determines them.
                            wfBizMail.setStatus((short) 1);
                            wfBizMail.setDestNode(toWfProcessor);
                            flowRecBefor.setToNode(toWfProcessor);
                            wfBizMail.setActivityName(toWfProcessor.getActivity().getName());
                            wfBizMail.setDestNodeName(toWfProcessor.getName());

                            WfProcessor fromProcessor = (flowRecBefor.getFromNode() instanceof WfProcessor) ? (WfProcessor) flowRecBefor.getFromNode() : null;

                            MClass fromClass = (fromProcessor == null) ? null : ((fromProcessor.getDataType() == null) ? fromProcessor.getActivity().getMClass() : fromProcessor.getDataType());

                            //单据类型与上一节点不同时，生成上一节点的单据
                            if (fromClass != null && !fromClass.getOid().equals(valueObject.getMClass().getOid())) {
                                wfBizMail.setDestNode(fromProcessor);
                                valueObject.setAddInfo("bizMail",wfBizMail);

                                List srcVouchers = new ArrayList();

                                srcVouchers.add(valueObject);

                                Collection vos = generateVoucher(getLoginNo(), valueObject.getMClass(), fromClass, srcVouchers, fromProcessor.getActivity());

                                if (vos != null && !vos.isEmpty()) {
                                    valueObject = ((IBfpValueObject) vos.iterator().next());

                                    if (currData instanceof WfAuditVO) {
                                        ((WfAuditVO) currData).setBizData(valueObject);
                                    }
                                    // The generated voucher is stored on the mail under
                                    // generateVoucher so that callers returning from recursion can
                                    // switch their valueObject and the audit record to it.
                                    wfBizMail.setAddInfo("generateVoucher", valueObject);
                                }
                            }
                            //处理参与者
                            WfBizMailVO wfBizMailVO = new WfBizMailVO();

                            try {
                                // Operation status 2 reuses the caller's mail object. Otherwise a
                                // clone with a cleared oid is used, so it is saved as a new mail.
                                if (wfBizMail.getOprStatus() == 2) {
                                    wfBizMailVO = wfBizMail;
                                } else {
                                    wfBizMailVO = (WfBizMailVO) wfBizMail.clone(0);
                                    wfBizMailVO.setOid(null);
                                }

                                // The handler of the participator mail is set to the current user,
                                // overwriting the value copied by the clone.
                                wfBizMailVO.setHandler(getUser().getOid());

                                List<WfMailParticipatorVO> participators = null;
                                Collection copyto = null;
                                WfNode curNode = toNode;
                                try {
                                    // Staying on a serial joint-sign node: the signer with id 1 is
                                    // kept for this step, and the others move down by one and are
                                    // stored on the node. Example: ids 1,2,3 give participators
                                    // {1} and stored remainder {1,2}, the former 2 and 3. An empty
                                    // remainder marks the voucher with toNextNode, so the next
                                    // pass leaves the node.
                                    if (toNode.getWfAuditType() == 3 && toNode.getOid().equals(wfNode.getOid())) {
                                        if (wfNode.getAddInfo("serialJointlySign_parti") != null) {
                                            participators = (List) wfNode.getAddInfo("serialJointlySign_parti");
                                        } else {
                                            participators = getPartiForSimulation(wfBizMail, currData, wfNode);
                                        }

                                        List parti = new ArrayList();

                                        if (participators != null && participators.size() > 0) {
                                            Iterator pit = participators.iterator();
                                            while (pit.hasNext()) {
                                                WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.next();
                                                int sortId = pvo.getId();
                                                if (sortId != 1) {
                                                    pit.remove();
                                                    parti.add(pvo);
                                                    pvo.setId(sortId - 1);
                                                }
                                            }
                                        }
                                        //剩余的依次会签参与者保存到节点
                                        toNode.setAddInfo("serialJointlySign_parti", parti);
                                        if (parti.size() == 0) {
                                            valueObject.setAddInfo("toNextNode", "true");
                                        }
                                    } else {
                                        // Participator source, in order of priority: joint mode on
                                        // the source or target node, then activity permissions,
                                        // then the node's own configuration.
                                        if ((toLine.getFromNode().getNodeType() == 2 && ((WfProcessor) toLine.getFromNode()).isMntNextJoin()) || toWfProcessor.isMntPrevJoin())
                                            participators = getMailParticipators(wfBizMailVO, valueObject);
                                        else if (toWfProcessor.isPermission())
                                            participators = getMailParticipators(wfBizMailVO, valueObject, toWfProcessor.getActivity());
                                        else
                                            participators = getMailParticipators(wfBizMailVO, valueObject, toWfProcessor);
                                    }

                                    //过滤参与者
                                    participatorsFilter(participators);

                                    //直接到指定发起人处，去除已经参与过的发起人
                                    if (overToUser != null) {
                                        // Only when sending back to the originator, users who
                                        // already audited (result other than 2) this voucher at
                                        // the target node are removed. The startmanpower node
                                        // stored on the process bounds the time window.
                                        WfNode startNode = (WfNode) wfProcess.getAddInfo("startmanpower");
                                        //到发起人处且当前节点为发起人节点
                                        String sql;
                                        // When the current node is the start node itself, its
                                        // newest flow record is the one being created now. The
                                        // window therefore starts at the second newest record from
                                        // that node, otherwise at the newest.
                                        if (wfNode.equals(startNode)) {
                                            sql = "select distinct a.fcreator from TWFAUDIT a inner join TWFBIZMAIL m on a.fsrcBizMailOid=m.FOID where a.FRESULT<>2 and a.FSRCOID=? and m.FCURNODE=? and a.FCREATETIME>(select max(r.FCREATETIME) from TWFMAILFLOWREC r where r.fFromNode=? and r.FSRCOID=a.FSRCOID and r.FCREATETIME<(select max(FCREATETIME) from TWFMAILFLOWREC where fFromNode=r.fFromNode and FSRCOID=a.FSRCOID))"
                                            ;
                                        } else {
                                            sql = "select distinct a.fcreator from TWFAUDIT a inner join TWFBIZMAIL m on a.fsrcBizMailOid=m.FOID where a.FRESULT<>2 and a.FSRCOID=? and m.FCURNODE=? and a.FCREATETIME>(select max(FCREATETIME) from TWFMAILFLOWREC where fFromNode=? and FSRCOID=a.FSRCOID)"
                                            ;
                                        }
                                        List rs = getBfpDao().findBySQL(sql, valueObject.getOid(), toNode.getOid(), startNode.getOid());
                                        if (CollectionUtils.isNotEmpty(rs)) {
                                            Iterator it1 = rs.iterator();
                                            while (it1.hasNext()) {
                                                // Each SQL row is a list whose first column is a
                                                // creator oid. It is compared with the oid of user
                                                // participators only, and other participator kinds
                                                // are never removed here.
                                                List row = (List) it1.next();
                                                Iterator it2 = participators.iterator();
                                                while (it2.hasNext()) {
                                                    WfMailParticipatorVO p = (WfMailParticipatorVO) it2.next();
                                                    if (p.getWfMailParticipator() instanceof UserVO && ((UserVO) p.getWfMailParticipator()).getOid().equals(row.get(0))) {
                                                        it2.remove();
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // The first participator becomes the context user for this
                                    // login, so later service and expression calls in this
                                    // simulation see that user.
                                    if (CollectionUtils.isNotEmpty(participators)) {
                                        WfMailParticipatorVO p = participators.get(0);
                                        UserVO u = (UserVO) p.getWfMailParticipator();
                                        ServiceContext._singleton().setUser(getLoginNo(), u);
                                    }

                                    //处理抄送人（只有通过节点的抄送规则才有抄送人）
                                    if (toLine.getFromNode().getNodeType() == 2 && toLine.getDecisionType() == 1) {
                                        copyto = getCopyToParticipators(valueObject, toWfProcessor);
                                    }

                                    // && binds tighter than ||. A null list always enters this
                                    // branch, but an empty list enters only when handle is true.
                                    // In simulation an empty list falls through to the placeholder
                                    // participator below.
                                    if (participators == null || participators.size() == 0 && handle) {
                                        // A skippable node with no participators: if it has
                                        // copy-to recipients, it stays in the result with them
                                        // attached and routing stops there. Otherwise the result
                                        // collected so far is cleared and routing continues from
                                        // the skipped node, reusing this flow record so the skip
                                        // is recorded.
                                        if (toWfProcessor.isCanSkip()) {
                                            if (copyto != null && copyto.size() != 0) {
                                                toWfProcessor.setAddInfo("copyto", copyto);
                                                continue;
                                            }
                                            result.clear();
                                            List l = gotoNextSimulation(wfProcess, toNode, valueObject, handle, wfBizMailVO, flowRecBefor);

                                            // The recursive call may have generated a voucher, so
                                            // the current data is switched to it for the remaining
                                            // branches.
                                            if (wfBizMail.getAddInfo("generateVoucher") != null) {
                                                valueObject = (IBfpValueObject) wfBizMail.getAddInfo("generateVoucher");

                                                if (currData instanceof WfAuditVO) {
                                                    ((WfAuditVO) currData).setBizData(valueObject);
                                                }
                                            }

                                            if (l != null)
                                                result.addAll(l);
                                            continue;
                                        }
                                        // A node that cannot be skipped and has no participators
                                        // stops execution. This exception passes the catch below
                                        // because handle is true on this path.
                                        throw new BfpException("未找到节点参与者，请联系管理员！");
                                    }
                                } catch (Exception e) {
                                    //非执行处理时忽略异常
                                    if (handle)
                                        throw e;
                                }

                                // In simulation, a node without participators gets a placeholder
                                // user named 参与者未知 with status 3 and participator type 2. On a
                                // serial joint-sign node it gets id 1, so it counts as the current
                                // signer.
                                if (!handle && (participators == null || participators.isEmpty())) {
                                    participators = participators == null ? new ArrayList() : participators;
                                    WfMailParticipatorVO p = new WfMailParticipatorVO();
                                    UserVO u = new UserVO();
                                    u.setName("参与者未知");
                                    u.setStatus((short) 3);
                                    p.setWfMailParticipator(u);
                                    p.setType((short) 2);
                                    if (toNode.getWfAuditType() == 3)
                                        p.setId(1);
                                    participators.add(p);
                                }

                                // On entering a serial joint-sign node from another node, the same
                                // split applies: id 1 signs now, and the rest are stored with
                                // their ids reduced by one.
                                if (participators != null && toNode.getWfAuditType() == 3 && !toNode.getOid().equals(wfNode.getOid())) {
                                    List parti = new ArrayList();

                                    if (participators != null && participators.size() > 0) {
                                        Iterator pit = participators.iterator();
                                        while (pit.hasNext()) {
                                            WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.next();
                                            int sortId = pvo.getId();
                                            if (sortId != 1) {
                                                pit.remove();
                                                parti.add(pvo);
                                                pvo.setId(sortId - 1);
                                            }
                                        }
                                    }
                                    //剩余的依次会签参与者保存到节点
                                    toNode.setAddInfo("serialJointlySign_parti", parti);

                                }

                                // Parallel joint signing (audit type 2) keeps the whole list on
                                // the node, since all participators sign at once.
                                if (participators != null && toNode.getWfAuditType() == 2) {
                                    toNode.setAddInfo("parallelJointlySign_parti", participators);
                                }

                                if (participators != null) {
                                    toWfProcessor.setAddInfo("participators", participators);
                                }

                                if (copyto != null && copyto.size() != 0) {
                                    toWfProcessor.setAddInfo("copyto", copyto);
                                }
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                                throw new BfpException(e);
                            }
                            continue;
                        }
                        // Function type 5 does not stop at this node. A fresh mail is built for it
                        // and routing continues from it, and only the nodes found further on are
                        // returned.
                        case 5: {
                            WfBizMailVO nextBizMail = constructWorkFlowMail(valueObject, wfProcess, toWfProcessor);
                            List l = gotoNextSimulation(wfProcess, toWfProcessor, valueObject, handle, nextBizMail, flowRecBefor);

                            if (wfBizMail.getAddInfo("generateVoucher") != null) {
                                valueObject = (IBfpValueObject) wfBizMail.getAddInfo("generateVoucher");

                                if (currData instanceof WfAuditVO) {
                                    ((WfAuditVO) currData).setBizData(valueObject);
                                }
                            }

                            if (l != null && l.size() > 0)
                                result.addAll(l);
                            continue;
                        }
                        // Other activity function types produce no result node for this branch.
                        default:
                            continue;
                    }
                }
                // Routers are never returned themselves; their outgoing lines are evaluated with
                // the same mail and flow record.
                case 3: {
                    WfRouter wfRouter = (WfRouter) toNode;
                    List l = gotoNextSimulation(wfProcess, wfRouter, valueObject, handle, wfBizMail, flowRecBefor);

                    if (wfBizMail.getAddInfo("generateVoucher") != null) {
                        valueObject = (IBfpValueObject) wfBizMail.getAddInfo("generateVoucher");

                        if (currData instanceof WfAuditVO) {
                            ((WfAuditVO) currData).setBizData(valueObject);
                        }
                    }

                    if (l != null && l.size() > 0) {
                        result.addAll(l);
                    }
                    break;
                }
                // The uncloned target node is added as is, and routing stops for this branch.
                case 4:
                    result.add(toLine.getToNode());
                    break;
                case 5:
                case 6: {
                    WfSubProcess wfSubProcess = (WfSubProcess) toNode;
                    WfProcess referSubProcess = wfSubProcess.getWfProcess();
                    // The sub-process definition is replaced by the version that applies to the
                    // voucher's company.
                    referSubProcess = getCurrentWfSubProcess(referSubProcess, valueObject.getCompany());

                    WfNode inputwfNode = null;

                    // Routing enters the sub-process at its refer node (type 7) that points back
                    // to the node this line leaves. Only the first such node is used.
                    Iterator it1 = referSubProcess.getNodes().iterator();
                    while (it1.hasNext()) {
                        WfNode tempNode = (WfNode) it1.next();
                        if (tempNode.getNodeType() == 7 && ((WfReferNode) tempNode).getWfNode().getOid().equals(toLine.getFromNode().getOid())) {
                            inputwfNode = tempNode;
                            break;
                        }
                    }

                    List l = gotoNextSimulation(referSubProcess, inputwfNode, valueObject, handle, wfBizMail, flowRecBefor);

                    if (wfBizMail.getAddInfo("generateVoucher") != null) {
                        valueObject = (IBfpValueObject) wfBizMail.getAddInfo("generateVoucher");

                        if (currData instanceof WfAuditVO) {
                            ((WfAuditVO) currData).setBizData(valueObject);
                        }
                    }

                    if (l != null)
                        result.addAll(l);
                    break;
                }
                case 7: {
                    // A refer node coded outer must not be the target of this line, and reaching
                    // one is reported as a configuration error.
                    if (toNode.getCode().equals("outer"))
                        throw new BfpException("工作流配置有问题，节点" + toNode.getOid() + "应为子流程的流出节点。");

                    //子流程中的流入节点：取其引用的节点
                    if (wfNode.getParent().isSubProcess()) {
                        WfNode tempToNode = ((WfReferNode) toNode).getWfNode();

                        WfProcessor toWfProcessor = (WfProcessor) tempToNode;
                        toWfProcessor.setActivity((MActivity) ((MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain")).findByPrimaryKey(getLoginNo(), toWfProcessor.getActivity().getOid()));

                        switch (toWfProcessor.getActivity().getMFunctionTypeCon()) {
                            case 1:
                            case 3:
                            case 5: {
                                result.add(toWfProcessor);

                                //只获取后续节点时不再继续处理
                                if (nextNodes)
                                    continue;

                                MClass toClass = (toWfProcessor.getDataType() == null) ? toWfProcessor.getActivity().getMClass() : toWfProcessor.getDataType();
                                wfBizMail.setStatus((short) 1);
                                wfBizMail.setDestNode(toWfProcessor);
                                flowRecBefor.setToNode(toWfProcessor);
                                wfBizMail.setActivityName(toWfProcessor.getActivity().getName());
                                wfBizMail.setDestNodeName(toWfProcessor.getName());

                                WfProcessor fromProcessor = (flowRecBefor.getFromNode() instanceof WfProcessor) ? (WfProcessor) flowRecBefor.getFromNode() : null;

                                MClass fromClass = (fromProcessor == null) ? null : ((fromProcessor.getDataType() == null) ? fromProcessor.getActivity().getMClass() : fromProcessor.getDataType());

                                //单据类型与上一节点不同时，生成上一节点的单据
                                if (fromClass != null && !fromClass.getOid().equals(valueObject.getMClass().getOid())) {
                                    wfBizMail.setDestNode(fromProcessor);
                                    valueObject.setAddInfo("bizMail",wfBizMail);

                                    List srcVouchers = new ArrayList();

                                    srcVouchers.add(valueObject);

                                    Collection vos = generateVoucher(getLoginNo(), valueObject.getMClass(), fromClass, srcVouchers, fromProcessor.getActivity());

                                    if (vos != null && !vos.isEmpty()) {
                                        valueObject = ((IBfpValueObject) vos.iterator().next());

                                        if (currData instanceof WfAuditVO) {
                                            ((WfAuditVO) currData).setBizData(valueObject);
                                        }

                                        wfBizMail.setAddInfo("generateVoucher", valueObject);
                                    }

                                }
                                //处理参与者
                                WfBizMailVO wfBizMailVO = new WfBizMailVO();
                                try {
                                    if (wfBizMail.getOprStatus() == 2) {
                                        wfBizMailVO = wfBizMail;
                                    } else {
                                        wfBizMailVO = (WfBizMailVO) wfBizMail.clone(0);
                                        wfBizMailVO.setOid(null);
                                    }

                                    wfBizMailVO.setHandler(getUser().getOid());

                                    List<WfMailParticipatorVO> participators = null;
                                    Collection copyto = null;
                                    WfNode curNode = tempToNode;

                                    try {
                                        if (toNode.getWfAuditType() == 3 && toNode.getOid().equals(wfNode.getOid())) {
                                            if (wfNode.getAddInfo("serialJointlySign_parti") != null) {
                                                participators = (List) wfNode.getAddInfo("serialJointlySign_parti");
                                            } else {
                                                participators = getPartiForSimulation(wfBizMail, currData, wfNode);
                                            }

                                            List parti = new ArrayList();

                                            if (participators != null && participators.size() > 0) {
                                                Iterator pit = participators.iterator();
                                                while (pit.hasNext()) {
                                                    WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.next();
                                                    int sortId = pvo.getId();
                                                    if (sortId != 1) {
                                                        pit.remove();
                                                        parti.add(pvo);
                                                        pvo.setId(sortId - 1);
                                                    }
                                                }
                                            }
                                            //剩余的依次会签参与者保存到节点
                                            toNode.setAddInfo("serialJointlySign_parti", parti);
                                            if (parti.size() == 0) {
                                                valueObject.setAddInfo("toNextNode", "true");
                                            }
                                        } else {
                                            if ((toLine.getFromNode().getNodeType() == 2 && ((WfProcessor) toLine.getFromNode()).isMntNextJoin()) || toWfProcessor.isMntPrevJoin())
                                                participators = getMailParticipators(wfBizMailVO, valueObject);
                                            else if (toWfProcessor.isPermission())
                                                participators = getMailParticipators(wfBizMailVO, valueObject, toWfProcessor.getActivity());
                                            else
                                                participators = getMailParticipators(wfBizMailVO, valueObject, toWfProcessor);
                                        }

                                        //过滤参与者
                                        participatorsFilter(participators);

                                        //直接到指定发起人处，去除已经参与过的发起人
                                        if (overToUser != null) {
                                            WfNode startNode = (WfNode) wfProcess.getAddInfo("startmanpower");
                                            //到发起人处且当前节点为发起人节点
                                            String sql;
                                            if (wfNode.equals(startNode)) {
                                                sql = "select distinct a.fcreator from TWFAUDIT a inner join TWFBIZMAIL m on a.fsrcBizMailOid=m.FOID where a.FRESULT<>2 and a.FSRCOID=? and m.FCURNODE=? and a.FCREATETIME>(select max(r.FCREATETIME) from TWFMAILFLOWREC r where r.fFromNode=? and r.FSRCOID=a.FSRCOID and r.FCREATETIME<(select max(FCREATETIME) from TWFMAILFLOWREC where fFromNode=r.fFromNode and FSRCOID=a.FSRCOID))"
                                                ;
                                            } else {
                                                sql = "select distinct a.fcreator from TWFAUDIT a inner join TWFBIZMAIL m on a.fsrcBizMailOid=m.FOID where a.FRESULT<>2 and a.FSRCOID=? and m.FCURNODE=? and a.FCREATETIME>(select max(FCREATETIME) from TWFMAILFLOWREC where fFromNode=? and FSRCOID=a.FSRCOID)"
                                                ;
                                            }
                                            List rs = getBfpDao().findBySQL(sql, valueObject.getOid(), toNode.getOid(), startNode.getOid());
                                            if (CollectionUtils.isNotEmpty(rs)) {
                                                Iterator it2, it3;
                                                it2 = rs.iterator();
                                                while (it2.hasNext()) {
                                                    List row = (List) it2.next();
                                                    it3 = participators.iterator();
                                                    while (it3.hasNext()) {
                                                        WfMailParticipatorVO p = (WfMailParticipatorVO) it3.next();
                                                        if (p.getWfMailParticipator() instanceof UserVO && ((UserVO) p.getWfMailParticipator()).getOid().equals(row.get(0))) {
                                                            it3.remove();
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        if (CollectionUtils.isNotEmpty(participators)) {
                                            WfMailParticipatorVO p = participators.get(0);
                                            UserVO u = (UserVO) p.getWfMailParticipator();
                                            ServiceContext._singleton().setUser(getLoginNo(), u);
                                        }

                                        //处理抄送人（只有通过节点的抄送规则才有抄送人）
                                        if (toLine.getFromNode().getNodeType() == 2 && toLine.getDecisionType() == 1) {
                                            copyto = getCopyToParticipators(valueObject, toWfProcessor);
                                        }

                                        if (participators == null || participators.size() == 0 && handle) {
                                            if (toWfProcessor.isCanSkip()) {
                                                if (copyto != null && copyto.size() != 0) {
                                                    toWfProcessor.setAddInfo("copyto", copyto);
                                                } else {
                                                    // Unlike the case 2 path, having copy-to recipients
                                                    // here still continues routing past the skipped
                                                    // node. The recipients are attached, and the result
                                                    // collected so far is kept instead of being cleared.
                                                    result.clear();
                                                }

                                                // This recursion passes currData rather than
                                                // valueObject, so a wrapping audit record still
                                                // drives the line filtering of the skipped node.
                                                List l1 = gotoNextSimulation(wfProcess, toNode, currData, handle, wfBizMailVO, flowRecBefor);

                                                if (wfBizMail.getAddInfo("generateVoucher") != null) {
                                                    valueObject = (IBfpValueObject) wfBizMail.getAddInfo("generateVoucher");

                                                    if (currData instanceof WfAuditVO) {
                                                        ((WfAuditVO) currData).setBizData(valueObject);
                                                    }
                                                }

                                                if (l1 != null) {
                                                    result.addAll(l1);
                                                }
                                                continue;
                                            }
                                            throw new BfpException("未找到节点参与者，请联系管理员！");
                                        }
                                    } catch (Exception e) {
                                        //非执行处理时忽略异常
                                        if (handle)
                                            throw e;
                                    }

                                    if (!handle && (participators == null || participators.isEmpty())) {
                                        participators = participators == null ? new ArrayList() : participators;
                                        WfMailParticipatorVO p = new WfMailParticipatorVO();
                                        UserVO u = new UserVO();
                                        u.setName("参与者未知");
                                        u.setStatus((short) 3);
                                        p.setWfMailParticipator(u);
                                        p.setType((short) 2);
                                        if (toNode.getWfAuditType() == 3)
                                            p.setId(1);
                                        participators.add(p);
                                    }

                                    if (participators != null && toNode.getWfAuditType() == 3 && !toNode.getOid().equals(wfNode.getOid())) {
                                        List parti = new ArrayList();

                                        if (participators != null && participators.size() > 0) {
                                            Iterator pit = participators.iterator();
                                            while (pit.hasNext()) {
                                                WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.next();
                                                int sortId = pvo.getId();
                                                if (sortId != 1) {
                                                    pit.remove();
                                                    parti.add(pvo);
                                                    pvo.setId(sortId - 1);
                                                }
                                            }
                                        }
                                        //剩余的依次会签参与者保存到节点
                                        toNode.setAddInfo("serialJointlySign_parti", parti);

                                    }

                                    if (participators != null && toNode.getWfAuditType() == 2) {
                                        toNode.setAddInfo("parallelJointlySign_parti", participators);
                                    }

                                    if (participators != null) {
                                        toWfProcessor.setAddInfo("participators", participators);
                                    }

                                    if (copyto != null && copyto.size() != 0) {
                                        toWfProcessor.setAddInfo("copyto", copyto);
                                    }
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                    throw new BfpException(e);
                                }
                                continue;
                            }
                            default:
                                continue;
                        }

                    }

                    List l = gotoNextSimulation(wfProcess, toNode, valueObject, handle, wfBizMail, flowRecBefor);

                    if (wfBizMail.getAddInfo("generateVoucher") != null) {
                        valueObject = (IBfpValueObject) wfBizMail.getAddInfo("generateVoucher");

                        if (currData instanceof WfAuditVO) {
                            ((WfAuditVO) currData).setBizData(valueObject);
                        }
                    }

                    if (l != null && l.size() > 0) {
                        result.addAll(l);
                    }
                    break;
                }
                // Leaving a sub-process: the parent process's sub-process node (type 5) whose
                // process code equals this sub-process's code is found, and routing continues from
                // its outgoing lines. Only the first match is followed.
                case 8: {
                    WfNode outwfNode = ((WfReferNode) toNode).getWfNode();
                    WfProcess parentWfProcess = outwfNode.getParent();

                    Iterator it2 = parentWfProcess.getNodes().iterator();
                    while (it2.hasNext()) {
                        WfNode tempWfNode = (WfNode) it2.next();
                        if (tempWfNode.getNodeType() == 5 && toNode.getParent().getCode().equals(((WfSubProcess) tempWfNode).getWfProcess().getCode())) {
                            List l = gotoNextSimulation(outwfNode.getParent(), tempWfNode, valueObject, handle, wfBizMail, flowRecBefor);

                            if (wfBizMail.getAddInfo("generateVoucher") != null) {
                                valueObject = (IBfpValueObject) wfBizMail.getAddInfo("generateVoucher");

                                if (currData instanceof WfAuditVO) {
                                    ((WfAuditVO) currData).setBizData(valueObject);
                                }
                            }

                            if (l != null && l.size() > 0)
                                result.addAll(l);
                            break;
                        }
                    }

                    break;
                }
                default:
                    break;
            }
        }

        // The result may contain the same node more than once when several branches reach it, and
        // it is empty rather than null when branches end in skipped or unhandled nodes.
        return result;
    }

	/**
     * 工作流仿真用 - 从当前节点递归模拟流程流转,返回流转记录列表
     *
     * @param wfProcess
     * @param wfNode  当前节点
     * @param currData 单据
     * @return
     * @throws BfpException
     */
    public List wfSimulation(WfProcess wfProcess,WfNode wfNode,IBfpValueObject currData) throws BfpException{
    	// Node type 4 has no successors, so recursion stops here.
    	if(wfNode.getNodeType() == 4){
    		return null;
    	}

    	List result = new ArrayList();
		//审批类处理节点需要构造一个临时WfAuditVO，审批结果默认为通过
    	if(wfNode.getNodeType() == 2
    			&& ((WfProcessor)wfNode).getActivity().getMFunctionTypeCon() == 3){

    		WfAuditVO pAuditVO = currData instanceof WfAuditVO ? (WfAuditVO)currData : new WfAuditVO();
    		IBfpValueObject _currData = currData instanceof WfAuditVO ? ((WfAuditVO)currData).getBizData():currData;

    		pAuditVO.setSrcOid(_currData.getOid());
    		pAuditVO.setBizData(_currData);
    		pAuditVO.setActivity(((WfProcessor)wfNode).getActivity());
    		// Result 1 is assumed for the simulated audit so the flow continues as if approved.
    		pAuditVO.setResult((short) 1);

    		//tmp audit
    		if(!(currData == pAuditVO)){
	    		pAuditVO.setAddInfo(currData.getAddInfo());
	    		currData = pAuditVO;
    		}
    	}

    	// The visited-node map travels on the data object's add-info, so every recursive call
    	// shares it; it is created on the first call and never cleared here, so reusing the same
    	// data object for another run keeps the old entries.
    	Map nodes =(Map)currData.getAddInfo("simulationNodes");
    	if(nodes == null){
    		nodes = new LinkedHashMap();
    		currData.setAddInfo("simulationNodes", nodes);
    	}

    	boolean serialJointly = false;
		if(wfNode.getWfAuditType() == 3
			&& wfNode.getAddInfo("serialJointlySign_parti") != null ){

			serialJointly = true;
		}

    	// 已经过的节点再次出现（串行会签除外）说明存在闭合路径
        if(nodes.containsKey(wfNode.getOid())&&(!serialJointly)){
			String pathWfs = "";
			Iterator it = nodes.values().iterator();
			boolean find = false;
			while (it.hasNext()) {
				WfNode curr = (WfNode) it.next();
				if(!find
						&& curr.equals(wfNode)){
					find = true;
				}
				if(!find){
					continue;
				}

				String name = curr instanceof WfProcessor ?
						((WfProcessor)curr).getActivity().getName()
						:curr.getName();
				pathWfs = pathWfs + name + " --> " ;

			}

			String currName = wfNode instanceof WfProcessor ?
					((WfProcessor)wfNode).getActivity().getName()
					:wfNode.getName();
			pathWfs = pathWfs  +  currName;

			BfpException e = new BfpException("流程模拟发现闭合路径，请联系管理员！<br>"+ pathWfs);
			e.setCode("err");
			throw e;
    	}

    	// Recorded before the successors are explored, so a later visit to the same node id along
    	// this path is detected as a cycle by the check above.
    	nodes.put(wfNode.getOid(), wfNode);

		MActivity temp = getActivity();
		List nextWfNodes = null;
		WfBizMailVO wfBizMail = null;
		try {
			if(currData.getAddInfo("currentmail") != null){
				String oid = (String) currData.getAddInfo("currentmail");
				wfBizMail = (WfBizMailVO)((IWfBizDomain) getDomain("wfBizMail")).findByPrimaryKey("WfBizMailVO",
						oid);
				try {
					// A clone is used so that simulation changes do not alter the loaded mail
					// object; if cloning fails the loaded object itself is used.
					wfBizMail = wfBizMail == null ? null : (WfBizMailVO)wfBizMail.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				// The pre-set mail is consumed once, so deeper recursive steps build their own
				// mail from their node.
				currData.getAddInfo().remove("currentmail");
			}
			else if (wfNode instanceof WfProcessor) {
				ServiceContext._singleton().setActivity(getLoginNo(), ((WfProcessor)wfNode).getActivity());
				 wfBizMail =	constructWorkFlowMail(currData, wfProcess, (WfProcessor)wfNode);
			}
			else{
				//非处理节点以当前用户作为处理人
				wfBizMail = new WfBizMailVO();
				wfBizMail.setHandler(getUser().getOid());
			}

			try {
				nextWfNodes = gotoNextSimulation(wfProcess, wfNode, currData, false, wfBizMail, null);
			} catch (Exception e) {
				e.printStackTrace();
				// Any error while finding successors ends this branch quietly with null instead of
				// failing the whole simulation.
				return nextWfNodes;
			}

		} finally {
			// Always restores the activity saved before the switch, even when an exception is
			// thrown.
			ServiceContext._singleton().setActivity(getLoginNo(), temp);
		}

		if (nextWfNodes != null && nextWfNodes.size() > 0) {
			// Simulation must follow exactly one route; more than one matching outgoing line is
			// reported as a configuration error listing the current node and every candidate.
			if(nextWfNodes.size() > 1){
				String currentName = wfNode instanceof WfProcessor ?
						((WfProcessor)wfNode).getActivity().getName()
						:wfNode.getName();
				String nodeNames = "【"+currentName+"】-->";
				for (Iterator nextWfNode=nextWfNodes.iterator(); nextWfNode.hasNext(); ) {
					WfNode next = (WfNode) nextWfNode.next();
					String name = next instanceof WfProcessor ?
							((WfProcessor)next).getActivity().getName()
							:next.getName();
					nodeNames = nodeNames + "【"+name+"】,";
				}

				BfpException e = new BfpException("节点同时满足多条流出线条件，请联系管理员！<br>" + nodeNames);
				e.setCode("err");
				throw e;
			}

 			for (Iterator next1=nextWfNodes.iterator(); next1.hasNext();) {
 				WfNode next = (WfNode) next1.next();
 				WfMailFlowRecVO rec = new WfMailFlowRecVO();
 				rec.setFromNode(wfNode);
 				rec.setToNode(next);
 				rec.setCreateTime(new Timestamp(System.currentTimeMillis()));
 				result.add(rec);

 				// Depth-first recursion on the single successor, appending its records after the
 				// edge record just added, so the list is in flow order.
 				List l = wfSimulation(wfProcess, next, currData);
 				if(l != null && l.size() > 0)
 					result.addAll(l);
 			}

 			return result;
		}
		return result;
    }

    /**
     * 根据流程节点模拟，返回下一节点列表
     *
     * @param wfNode 节点
     * @param currData
     * @return
     * @throws BfpException
     */
	public List wfSimulation(WfNode wfNode, IBfpValueObject currData) throws BfpException {
		if (wfNode.getNodeType() == 4) {
			return null;
		}


		IBfpValueObject bizData = currData instanceof WfAuditVO ? ((WfAuditVO) currData).getBizData() : currData;
		// 审批类处理节点需要构造一个临时WfAuditVO
		if (wfNode.getNodeType() == 2
				&& ((WfProcessor) wfNode).getActivity().getMFunctionTypeCon() == 3) {

			WfAuditVO pAuditVO = currData instanceof WfAuditVO ? (WfAuditVO) currData : new WfAuditVO();

			pAuditVO.setSrcOid(bizData.getOid());
			pAuditVO.setBizData(bizData);
			pAuditVO.setActivity(((WfProcessor) wfNode).getActivity());

			// An explicit decision in add-info overrides the audit result; otherwise a result not
			// above zero defaults to 1.
			if (currData.getAddInfo("currentDecision") != null) {
				pAuditVO.setResult(NumberUtils.getShort(currData.getAddInfo("currentDecision")));
			} else if (pAuditVO.getResult() <= 0) {
				pAuditVO.setResult((short) 1);
			}

			// tmp audit
			currData = pAuditVO;
		}

		MActivity temp = getActivity();
		List nextWfNodes = null;
		WfBizMailVO wfBizMail = null;
		// Flag held only for the duration of this call and removed in the finally block.
		currData.setAddInfo("_getNextNodes", true);
		try {
			if (wfNode instanceof WfProcessor) {
				ServiceContext._singleton().setActivity(getLoginNo(), ((WfProcessor) wfNode).getActivity());
				wfBizMail = constructWorkFlowMail(currData, wfNode.getParent(), (WfProcessor) wfNode);
			} else {
				// 非处理节点以当前用户作为处理人
				wfBizMail = new WfBizMailVO();
				wfBizMail.setHandler(getUser().getOid());
			}

			try {
				String hql = "select parti.wfMailParticipator from WfBizMailVO mail left join mail.mailParticipators parti"
						+ " where mail.status=? and mail.destNodeOid=? and mail.srcOid=?";
				List partinames = this.getBfpDao().findByHQL(hql,
						new Object[] { Short.valueOf((short) 1), wfNode.getOid(), bizData.getOid() });

				// Status-1 mails addressed to this node supply its participants; a skippable node
				// on data with status 3 falls back to status-4 mails.
				boolean nomail = partinames == null || partinames.size() == 0;
				if ((partinames == null || partinames.size() == 0) && ((WfProcessor) wfNode).isCanSkip()
						&& bizData.getStatus() == 3) {

					// 可跳过节点未找到状态为1的邮件时，当前节点参与人改由状态为4的邮件获得
					hql = "select parti.wfMailParticipator from WfBizMailVO mail left join mail.mailParticipators parti"
							+ " where mail.status=? and mail.destNodeOid=? and mail.srcOid=?";
					partinames = this.getBfpDao().findByHQL(hql,
							new Object[] { Short.valueOf((short) 4), wfNode.getOid(), bizData.getOid() });
				}

				if (partinames != null && partinames.size() > 0) {
						bizData.setAddInfo("currentNode", wfNode);
						bizData.setAddInfo("currentParti", partinames);
				}
			} catch (Exception e) {
			}
			UserVO u = getUser();
			try {
				List<UserVO> users = getCurrentParti(bizData, (WfNode)bizData.getAddInfo("currentNode"));
				if(CollectionUtils.isNotEmpty(users)){
					// The first current participant stands in as the user while successors are
					// evaluated; the original user is restored in finally.
					ServiceContext._singleton().setUser(getLoginNo(), users.get(0));
					nextWfNodes = gotoNextSimulation(wfNode.getParent(), wfNode, currData, false, wfBizMail, null);
				}
				else{
					nextWfNodes = gotoNextSimulation(wfNode.getParent(), wfNode, currData, false, wfBizMail, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return nextWfNodes;
			}
			finally{
				ServiceContext._singleton().setUser(getLoginNo(), u);
			}
			return nextWfNodes;
		} finally {
			ServiceContext._singleton().setActivity(getLoginNo(), temp);
			currData.getAddInfo().remove("_getNextNodes");
		}
	}

    /**
     * 流程模拟 - 聚合接口
     */
    public Map wfSimulation(IBfpValueObject bizData) throws BfpException{
    	return wfSimulation(bizData,Boolean.FALSE);
    }

    /**
     * The process is resolved in order: from existing mails of this data, then from a processor
     * bound to the current activity when its class matches, then from any processor for the data's
     * class; null when none is found.
     */
    public Map wfSimulation(IBfpValueObject bizData,boolean allReply) throws BfpException{
    	String processOid = null;
		if(bizData != null){
			String sql = "select top 1 p.FOID from TWFBIZMAIL mail"
				+ " left join TWFNODE n on n.FOID=mail.FCURNODE"
				+" left join TWFPROCESS p on p.FOID=n.FWFPROCESS"
				+ " where mail.FSRCOID=?";

			List rs = getBfpDao().findBySQL(sql, new Object[]{bizData.getOid()});
			if(rs != null && rs.size() > 0)
				processOid = (String) ((List)rs.get(0)).get(0);
		}

    	// With bizData null the first lookup is skipped and this comparison dereferences it.
    	if(processOid == null
    			&& getActivity().getMClass() != null
    			&& getActivity().getMClass().getCode().equals(bizData.getMClassCode())
    	){

    		String sql = "select top 1 p.foid from twfprocessor n1"
    			+" left join twfnode n on n.foid=n1.foid"
    			+" left join twfprocess p on n.fwfprocess=p.foid"
    			+" where n1.FACTIVITY=? ";
    		List rs = getBfpDao().findBySQL(sql, new Object[]{getActivity().getOid()});
    		if(rs != null && rs.size() > 0)
    			processOid = (String) ((List)rs.get(0)).get(0);
    	}

    	if(processOid == null){
    		String sql = "select top 1 p.foid from twfprocessor n1"
    			+" left join twfnode n on n.foid=n1.foid"
    			+" left join twfprocess p on n.fwfprocess=p.foid"
    			+" left join tmclass mc on mc.foid=n1.FDATATYPE"
    			+" where mc.fcode=? ";
    		List rs = getBfpDao().findBySQL(sql, new Object[]{bizData.getMClassCode()});
    		if(rs != null && rs.size() > 0)
    			processOid = (String) ((List)rs.get(0)).get(0);
    	}

    	if(processOid != null){
    		return wfSimulation(processOid, bizData, bizData.getMClassCode(),allReply);
		}

    	return null;
    }


    /**
     * 模拟流程
     * @param processOid
     * @param bizData
     * @param mClassCode
     * @return
     * @throws BfpException
     */
    public Map wfSimulation(String processOid,IBfpValueObject bizData,String mClassCode)throws BfpException{
    	return wfSimulation(processOid, bizData, mClassCode, false);
    }

	/**
	 * Builds the ordered list of node entries for a record: start step, audit history, current
	 * node and simulated future nodes, then the end or waiting entry. Each entry is a map with
	 * oid, name, code, nodeType, handled and participators.
	 */
	public Map wfSimulation(String processOid, IBfpValueObject bizData,
			String mClassCode, boolean allReply) throws BfpException {
		Map obj = new HashMap();
		List nodesList = new ArrayList();

		String srcVoucherOid = (bizData != null && bizData instanceof IVoucherVO) ? ((IVoucherVO) bizData)
				.getSrcVoucherOid()
				: null;
		String srcMClassOid = (bizData != null && bizData instanceof IVoucherVO) ? ((IVoucherVO) bizData)
				.getSrcMClassOid()
				: null;
		// A related source record is followed only if both source keys are set, the class key is
		// 18 characters after trimming, and this record was not itself reached as a relation.
		if (srcVoucherOid != null && srcMClassOid != null
				&& srcMClassOid.trim().length() == 18
				&& bizData.getAddInfo("_isRelation") == null) {
			MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
			MClass srcMClass = (MClass) mClassDomain.findAllByPrimaryKey(
					getLoginNo(), srcMClassOid);
			IBfpValueObject srcData = findByPrimaryKey(srcMClass.getCode() + "VO",
					srcVoucherOid);
			if (srcData != null) {
				srcData.setAddInfo("allInfo", true);
				srcData.setAddInfo("bizMail", bizData.getAddInfo("bizMail"));
				srcData.setAddInfo("targetData", bizData);
				String sql1 = "select top 1 p.foid from twfprocessor p inner join twfnode n on n.foid=p.foid where p.fdatatype=? and n.fwfprocess=?";
				List l = getBfpDao().findBySQL(sql1, bizData.getMClass().getOid(), processOid);
				boolean isRelated = (l != null && !l.isEmpty());
				if(!isRelated){
					// The process has no processor for this record's class, so the whole
					// simulation is done on the source record instead.
					return wfSimulation(processOid, srcData, srcMClass.getCode(), allReply);
				}
				else{
					// The process also has processors for this record's class: the source record's
					// path is collected first, without its own forward simulation, and this
					// record's entries are appended after it.
					srcData.setAddInfo("noWfSimulation", true);
					Map m = wfSimulation(processOid, srcData, srcMClass.getCode(), allReply);
					List nodes = (List) m.get("nodes");
					if (nodes != null) {
						nodesList.addAll(nodes);
					}
					boolean end = false;
					if (!nodesList.isEmpty()) {
						// An "ender" code on the last entry means the source path already reached
						// the end, so no entry for this record is added.
						end = "ender".equals(((Map) nodesList.get(nodesList.size() - 1)).get("code"));
					}
					if (!end){
						Map o = new HashMap();
						o.put("oid", bizData.getOid());
						// An operation status other than 1 marks this record's step as done;
						// status 1 marks it as the current step.
						o.put("handled",bizData.getOprStatus()!=1? "true" : "current");
						if(bizData.getCreator()!=null){
							o.put("participators", "[" + bizData.getCreator().getName() + "]");
						}
						o.put("opinion", "");
		
						String sql = "select n.foid,n.fname,n.fcode,n.fnodetype from twfbizmail m left join twfnode n on n.foid=m.fcurnode left join twfprocessor p1 on p1.foid=m.fcurnode left join twfprocessor p2 on p2.foid=m.fsrcnode where m.fvoucheroid=? and p1.fdatatype!=p2.fdatatype and substring(m.fsubject,1,3) not in('抄送-','转发-') ";
						List rs = getBfpDao().findBySQL(sql, new Object[] { bizData.getOid() });
						WfNode n = null;
						if (rs != null && !rs.isEmpty()) {
							List row = (List) rs.get(0);
							n = new WfNode();
							n.setOid((String) row.get(0));
							n.setName((String) row.get(1));
							n.setCode((String) row.get(2));
							n.setNodeType(NumberUtils.getShort(row.get(3)));
						}
						if (n != null) {
							o.put("name", n.getName());
							o.put("code", n.getCode());
							o.put("nodeType", n.getNodeType());
							o.put("opinion", "经办");
							nodesList.add(o);
						} else if (bizData.getMClass() != null) {
							o.put("name", bizData.getMClass().getName());
							o.put("code", bizData.getMClass().getCode());
							o.put("nodeType", Short.valueOf((short) 2));
							o.put("opinion", "经办");
							nodesList.add(o);
						}
					}
				}
			}
		}
		// Records not yet fully loaded are reloaded by class code unless their operation status is
		// 1, so later checks see persisted fields.
		if(bizData==null || bizData.getAddInfo("allInfo")==null){
			if (!StringUtils.isEmpty(mClassCode) && bizData.getOprStatus() != 1) {
				bizData = findByPrimaryKey(mClassCode + "VO", bizData.getOid());
				if (bizData != null) {
					bizData.setAddInfo("allInfo", true);
				}
			}
		}
		
		
		// Reached when the record, or its reload by class code, is absent.
		if (bizData == null){
			throw new BfpException("未找到源单据！");
		}
		WfProcessDomain pdomain = (WfProcessDomain) this
				.getDomain("WfProcess");
		WfProcess p = (WfProcess) pdomain
				.findByPrimaryKey(null, processOid);
		WfMailFlowRecVO flowRecVO = null;
		WfNode fromNode = null;
		WfNode toNode = null;
		WfNode endNode = null;
		boolean end = false;
		if (!nodesList.isEmpty()) {
			end = "ender".equals(((Map) nodesList.get(nodesList.size() - 1)).get("code"));
		}
		boolean skip = false;
		if (!end) {
			WfAuditDomain auditdomain = (WfAuditDomain) this.getDomain("WfAudit");
			// 已经审核的节点
			List list = auditdomain.findAuditByVO(bizData, true, allReply);
			if (list != null && list.size() > 0) {
				// Audits are ordered by creation time so the history appears chronologically
				// before the pending nodes.
				Collections.sort(list, new Comparator<WfAuditVO>() {
					public int compare(WfAuditVO o1, WfAuditVO o2) {
						return o1.getCreateTime().compareTo(o2.getCreateTime());
					}
				});
				for (Iterator it = list.iterator(); it.hasNext();) {
					WfAuditVO audit = (WfAuditVO) it.next();
					List resultList = (List) audit
							.getAddInfo("_resultByActivity");

					Map auditMap = AuditInfoUtils.getAuditInfoMap(audit,
							resultList);
					auditMap.put("replys", AuditInfoUtils.getReplys(audit));
					// The audit's extra info is cleared once copied into the map.
					audit.getAddInfo().clear();

					auditMap.put("oid", audit.getOid());
					auditMap.put("handled", "true");
					auditMap.put("nodeType", Integer.valueOf(2));
					auditMap.put("name", auditMap.get("nodeName"));
					auditMap.put("code", "audit");
					auditMap.put("participators",auditMap.get("handler"));
					nodesList.add(auditMap); // 审核历史纪录
					if (auditMap.get("nextProcessor") != null) {
						nodesList.add(auditMap.get("nextProcessor"));
						auditMap.remove("nextProcessor");
					}
				}
			}
			WfMailFlowRecDomain frdomain = (WfMailFlowRecDomain) this
					.getDomain("WfMailFlowRec");
			List l = frdomain.fetchFlowRec(bizData.getOid(), true);
			
			// A flow record is used only when the record's operation status is not 1; the first
			// record with a target node decides where simulation starts.
			if (l != null && l.size() != 0 && bizData.getOprStatus() != 1) {
				for (int i = 0; l!=null && i < l.size(); i++) {
					flowRecVO = (WfMailFlowRecVO) l.get(i);
					if (flowRecVO.getToNode() != null) {
						toNode = flowRecVO.getToNode();
						// The target node is among the record's skipped nodes, which suppresses
						// the current-node entry below.
						if(flowRecVO.getSkipNodes()!=null && flowRecVO.getSkipNodes().contains(toNode)){
							skip = true;
						}
						break;
					}
				}
			}else if(bizData.getAddInfo("relationNode")!=null){
				toNode = (WfNode) bizData.getAddInfo("relationNode");
				bizData.setAddInfo("toWfSimulation", true);
			}else if(bizData.getAddInfo("bizMail")!=null){
				WfBizMailVO mail = (WfBizMailVO) bizData.getAddInfo("bizMail");
				toNode = mail.getDestNode();
				bizData.setAddInfo("toWfSimulation", true);
			}
			// node type 4 is the end node
			if (toNode != null && toNode.getNodeType() != 4) {
				WfNode currentNode = toNode;
	
				if (toNode.getNodeType() == 2 && bizData.getAddInfo("toWfSimulation") == null && !skip) {
					Map co = new HashMap();
					co.put("oid", currentNode.getOid());
					co.put("name",currentNode.getName());
					co.put("code", currentNode.getCode());
					co.put("nodeType",currentNode.getNodeType());
					String hql = "select parti.wfMailParticipator from WfBizMailVO mail left join mail.mailParticipators parti where mail.status=? and mail.destNodeOid=? and mail.srcOid=?";
					List partinames = getBfpDao().findByHQL(hql,new Object[] { Short.valueOf((short) 1), currentNode.getOid(), bizData.getOid() });
					boolean nomail = partinames==null || partinames.size()==0; 
					// Only a skippable node on a record with status 3 falls back to mails with
					// status 4 when no status 1 mail has participants.
					if ((partinames == null || partinames.size() == 0)
							&& ((WfProcessor) currentNode).isCanSkip()
							&& bizData.getStatus() == 3) {
						hql = "select parti.wfMailParticipator from WfBizMailVO mail left join mail.mailParticipators parti where mail.status=? and mail.destNodeOid=? and mail.srcOid=?";
						partinames = getBfpDao().findByHQL(
								hql,
								new Object[] { Short.valueOf((short) 4),
										currentNode.getOid(), bizData.getOid() });
					}
					if (partinames != null && partinames.size() > 0) {
						bizData.setAddInfo("currentNode", currentNode);
						bizData.setAddInfo("currentParti", partinames);
						co.put("participators", partinames.toString());
						co.put("handled", "current");
						// Participants came only from the status 4 query on a skippable node, so
						// the node is shown as already handled rather than current.
						if(nomail && ((WfProcessor) currentNode).isCanSkip()){
							co.put("handled", "true");
							co.put("opinion","");
							bizData.setAddInfo("handled", "true");
						}
						if ("current".equals(co.get("handled"))) {
							hql = "select mail.oid from WfBizMailVO mail where mail.status=? and mail.destNodeOid=? and mail.srcOid=? and mail.overall=1";
							List rs = getBfpDao().findByHQL(
									hql,
									new Object[] { Short.valueOf((short) 1),
											currentNode.getOid(), bizData.getOid() });
							if (rs != null && !rs.isEmpty()) {
								String oid = (String) rs.get(0);
								bizData.setAddInfo("currentmail", oid); // 设置当前邮件
							}
						}
					} else {
						hql = "select parti.wfMailParticipator from WfBizMailVO mail left join mail.mailParticipators parti where mail.status=? and mail.destNodeOid=? and mail.srcOid=? order by mail.createTime desc";
						partinames = getBfpDao().findByHQL(hql,new Object[] { Short.valueOf((short)3),currentNode.getOid(), bizData.getOid() });
						if (partinames != null && partinames.size() > 0) {
							co.put("participators", partinames.toString());
							co.put("handled", "true");
							co.put("opinion", "");
						}
					}
					// If the last entry already describes this node (for example an audit record's
					// next processor), it is replaced so the node is listed only once.
					if (!nodesList.isEmpty()) {
						Map n = (Map) nodesList.get(nodesList.size() - 1);
						if (co.get("oid").equals(n.get("oid"))) {
							nodesList.remove(nodesList.size() - 1);
						}
					}
					nodesList.add(co);
					if ((((WfProcessor) currentNode).getWfBizFunction() != null)
							&& (((WfProcessor) currentNode).getWfBizFunction()
									.size() > 0)) {
						IBfpValueObject target = (IBfpValueObject) bizData.getAddInfo("targetData");
						if (target == null) {
							for (Iterator it = ((WfProcessor) currentNode)
									.getWfBizFunction().iterator(); it
									.hasNext();) {
								WfBizFunction wfb = (WfBizFunction) it.next();
								MClass targetMClass = wfb
										.getWfVoucherRelation().getTargetClass();
								hql = "select vo from "
										+ targetMClass.getCode()
										+ "VO vo where vo.srcVoucherOid=?";
								List rs = getBfpDao().findByHQL(hql, new Object[] { bizData.getOid() });
								target = (rs == null || rs.size() == 0) ? null : (IBfpValueObject) rs.get(0);
								// Only the first business function is used to find a target
								// record; the loop never goes past one iteration.
								break;
							}
						}
						if (target != null) {
							target.setAddInfo("allInfo", true);
							target.setAddInfo("_isRelation", true);
							target.setAddInfo("relationNode", currentNode);
							// Recursion on the target record; the "_isRelation" flag stops it from
							// walking back to its source, and "relationNode" makes it start from
							// this node.
							Map m = wfSimulation(processOid, target,target.getMClassCode(), allReply);// 计算其关系单据的情况
							if (m.get("nodes") != null) {
								nodesList.addAll((List) m.get("nodes")); // 关系单据的节点加入simulation中
							}
							// The related record's nodes have been merged, so the later simulation
							// from this node is suppressed to avoid listing the path twice.
							bizData.setAddInfo("noWfSimulation",true);// 关系单据下的模拟节点不进行当前模拟
						}
					}
				}
	
				List recs = new ArrayList();
				if (bizData.getAddInfo("noWfSimulation") == null) {
					UserVO u = getUser();
					try {
						// When the current participants resolve to users, the simulation runs as
						// the first of them; with no users it runs as the caller.
						List<UserVO> users = getCurrentParti(bizData,(WfNode) bizData.getAddInfo("currentNode"));
						if (CollectionUtils.isNotEmpty(users)) {
							ServiceContext._singleton().setUser(getLoginNo(),
									users.get(0));
							recs = wfSimulation(p, currentNode, bizData);
						}else{
							recs = wfSimulation(p, currentNode, bizData);
						}
					} finally {
						// Restores the caller's user even when the simulation throws, so the
						// temporary switch to the first participant never leaks past this call.
						ServiceContext._singleton().setUser(getLoginNo(), u);
					}
				}
	
				for (int i = 0; recs != null && i < recs.size(); i++) {
					flowRecVO = (WfMailFlowRecVO) recs.get(i);
					if (flowRecVO.getToNode() instanceof WfReferNode) {
						flowRecVO.setToNode(((WfReferNode) flowRecVO.getToNode())
								.getWfNode());
					}
					// Only the last flow record may supply the end node; earlier type 4 targets
					// are neither listed nor kept.
					if ((i == recs.size() - 1) && (flowRecVO.getToNode().getNodeType() == 4)) {
						endNode = flowRecVO.getToNode();
					} else if (flowRecVO.getToNode().getNodeType() == 2) {
						Map o = new HashMap();
						o.put("oid", flowRecVO.getToNode().getOid());
						o.put("name", flowRecVO.getToNode().getName());
						o.put("code", flowRecVO.getToNode().getCode());
						o.put("nodeType", flowRecVO.getToNode().getNodeType());
						if ("manpower".equals(flowRecVO.getToNode().getCode())) {
							o.put("handled", "current");
							o.put("opinion", "经办");
							// Status lookup applies only when the flow crosses between processors
							// of different data types.
							if (flowRecVO.getFromNode() instanceof WfProcessor
									&& flowRecVO.getToNode() instanceof WfProcessor
									&& !((WfProcessor) flowRecVO.getFromNode())
											.getDataType()
											.equals(((WfProcessor) flowRecVO
													.getToNode()).getDataType())) {
								String sql = "select m.fstatus from twfbizmail m where m.fsrcoid=? and m.fcurnode=? and substring(m.fsubject,1,3) not in('抄送-','转发-')";
								List rs = getBfpDao().findBySQL(sql,
										bizData.getOid(),flowRecVO.getToNodeOid());
								short status = 0;
								if (rs != null && !rs.isEmpty()) {
									status = NumberUtils.getShort(((List) rs.get(0)).get(0));
								}
								// Status 1 means current, but only one entry in the list may be
								// current.
								if (status == 1) {
									if (!CollectionUtils.contains(nodesList,"'current'.equals(handled)")) {
										o.put("handled", "current");
									}
								} else if (status > 1) {
									o.put("handled", "true");
								} else {
									o.put("handled", "false");
									// An unhandled step on a status 3 record stops the listing; a
									// blank end node is set so neither the waiting entry nor an
									// end entry is added.
									if (bizData.getStatus() == 3) {
										if (endNode == null) {
											endNode = new WfNode();
										}
										break;
									}
								}
							}
						} else {
							o.put("handled", "false");
						}
						if (flowRecVO.getToNode().getAddInfo("participators") != null) {
							o.put("participators", flowRecVO.getToNode()
									.getAddInfo("participators").toString());
						}
						if (flowRecVO.getToNode().getAddInfo("copyto") != null) {
							o.put("copyto", flowRecVO.getToNode()
									.getAddInfo("copyto").toString());
						}
						nodesList.add(o);
					}
				}
			} else if (toNode != null) {
				// The start node is already the end node, so it is listed as the pending end.
				endNode = toNode;
			}
		}
		if(endNode == null || end){
			// With no known end, a placeholder "undefined" entry shows the record is waiting for
			// the next transfer, unless the list is empty or simulation was suppressed.
			if(nodesList.size()>0 && bizData.getAddInfo("noWfSimulation")==null && !end){
				Map o = new HashMap();
				o.put("oid", "bfpundefined");
				o.put("name", "等待流转");
				o.put("code", "undefined");
				o.put("nodeType", Short.valueOf((short) 2));
				o.put("handled", "false");
				o.put("participators", "");
				nodesList.add(o);
			}
		}else if (endNode.getNodeType() == 4 && !end) {
			Map o = new HashMap();
			o.put("oid", endNode.getOid());
			o.put("name", endNode.getName());
			o.put("code", endNode.getCode());
			o.put("nodeType", endNode.getNodeType());
			o.put("handled", "false");
			nodesList.add(o);
		}
		// A start entry is inserted at the front only once; recursive calls may already have added
		// one.
		if (!CollectionUtils.contains(nodesList, "'true'.equals(startNode)")) {
			Map o = new HashMap();
			o.put("oid", bizData.getOid());
			
			// Status 1 leaves the start step unhandled; otherwise it is current only when nothing
			// else is listed and the operation status is 1.
			o.put("handled", bizData.getStatus()==1?"false":((nodesList.size()<=0 && bizData.getOprStatus()==1)? "current" : "true"));
			if(bizData.getCreator()!=null){
				o.put("participators", "[" + bizData.getCreator().getName()
						+ "]");
			}
			o.put("opinion", "");
			o.put("startNode", "true");
			if (p != null && p.getAddInfo("startmanpower") != null) {// 业务启动环节-经办人
				WfNode n = (WfNode) p.getAddInfo("startmanpower");
				o.put("name", n.getName());
				o.put("code", n.getCode());
				o.put("nodeType", n.getNodeType());
				o.put("opinion", "经办");
				nodesList.add(0, o);
			} else if (bizData.getMClass() != null) {
				o.put("name", bizData.getMClass().getName());
				o.put("code", bizData.getMClass().getCode());
				o.put("nodeType", Short.valueOf((short) 2));
				o.put("opinion", "经办");
				nodesList.add(0, o);
			}
		}
		// The result map holds the process oid and name, the ordered node entries and a success
		// status.
		obj.put("oid", p.getOid());
		obj.put("name", p.getName());
		obj.put("nodes", nodesList);
		obj.put("status", "success");
		return obj;
	}

	private List<UserVO> getCurrentParti(IBfpValueObject bfpValueObject,
			WfNode wfNode) throws BfpException {
		List<UserVO> list = new ArrayList<UserVO>();
		WfNode currentNode = (WfNode) bfpValueObject.getAddInfo("currentNode");
		// Participants are returned only when the node asked for is the one stored as current on
		// the record.
		if (currentNode != null && wfNode != null
				&& currentNode.getOid().equals(wfNode.getOid())) {
			Collection partis = (Collection) bfpValueObject
					.getAddInfo("currentParti");
			if (partis != null) {
				for (Iterator it = partis.iterator(); it.hasNext();) {
					IBfpValueObject p = (IBfpValueObject) it.next();
					if (p instanceof UserVO) {
						list.add((UserVO) p);
					} else if (p instanceof RoleVO) {
						IPermissionAuthorizeDomain permissionDomain = (IPermissionAuthorizeDomain) this
								.getDomain("permissionAuthorize");
						Collection roleUsers = permissionDomain.findUserByRole((RoleVO) p);
						if (roleUsers != null) {
							list.addAll(roleUsers);
						}
					}
				}
			}
		}
		return list;
	}

	public MUI getSplitBillUI(MActivity activity,MClass srcMClass) throws BfpException{
		List _relationList = getBfpDao().findByHQL("from WfVoucherRelation _rel where _rel.srcClass=?",new Object[]{srcMClass});
		if(_relationList!=null){
			List _muiList = activity.getMUIMain().getMUIList();
			for(int i=0;_muiList!=null && i<_muiList.size();i++){
				MUI mui = (MUI)_muiList.get(i);
				for(int j=0;j<_relationList.size();j++){
					WfVoucherRelation _relation = (WfVoucherRelation)_relationList.get(j);
					// A relation is returned only if it equals the UI's relation and is flagged
					// for quantity display. The UI's relation is replaced with the loaded instance
					// before the UI is returned.
					if(_relation.equals(mui.getWfVoucherRelation()) && _relation.isQtyDisplay()){
						mui.setWfVoucherRelation(_relation);
						return mui;
					}
				}
			}
		}
		return null;
	}

	public List getWfVoucherRelationList(MClass srcMClass,MClass targetMClass) throws BfpException{
		// Company filtering is switched off before the lookup, so relations from all companies are
		// returned. The flag is not restored here.
		getBfpDao().setHasCompany(false);
		List list = getBfpDao().findPropertiesByProperties("WfVoucherRelation", new String[]{"oid","name"}, new String[]{"srcClass.oid","targetClass.oid"}, new Object[]{srcMClass.getOid(),targetMClass.getOid()}, null, null, null);
		return list;
	}
	
	@Override
	public void cancelWfBizMailStatus(String srcVoucherOid,String mActivityName) throws BfpException {
		((IWfBizDomain)getDomain("wfBizMail")).cancelWfBizMailStatus(srcVoucherOid, mActivityName);
	}

	@Override
	public void closeWfBizMailStatus(String srcVoucherOid,String mActivityName) throws BfpException {
		((IWfBizDomain)getDomain("wfBizMail")).closeWfBizMailStatus(srcVoucherOid, mActivityName);
	}

	@Override
	public void validWfBizMailStatus(String srcVoucherOid,String mActivityName) throws BfpException {
		((IWfBizDomain)getDomain("wfBizMail")).validWfBizMailStatus(srcVoucherOid, mActivityName);
	}
	/**
	 * 存储临时信息 map key:oid
	 */
	private Map oprMap = new HashMap();

	@Override
	public void setSystemProperty(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		if(valueObject == null)
			throw new IllegalArgumentException("the basicData value objcet must not be null!");
		//操作状态 1:增,2:改
		switch(valueObject.getOprStatus()){
		case 1:
			// Any oid that is missing or not 18 characters long is replaced by a generated one, so
			// a caller-supplied oid survives only if it has exactly 18 characters.
			if(valueObject.getOid()==null || valueObject.getOid().length()!=18){
				String oid = ObjectIdGenerator.generateId(getConnection());
				valueObject.setOid(oid);
			}
			// Create and last-update time come from two separate clock reads, so they can differ
			// by a few milliseconds.
			valueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
			valueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			valueObject.setCreator(getUser());
			// A company that is already set is kept; the session company fills it in only when it
			// is null.
			if(valueObject.getCompany()==null)
				valueObject.setCompany(getCompany());
			break;
		case 2:
			valueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			break;
		default:
			break;
		}
	}

	public List fetchFlowRecBySrcOid(String loginNo,String oid) throws BfpException {
		return ((IWfMailFlowRecDomain)getDomain("wfMailFlowRec")).fetchFlowRec(oid);
	}

	public List fetchFlowRecBySrcOid(String oid, boolean isCurStatus)
			throws BfpException {
		return ((IWfMailFlowRecDomain)getDomain("wfMailFlowRec")).fetchFlowRec(oid, isCurStatus);
	}

	public List findBillBySrcOid(String srcOid) throws BfpException {
		
		//单引号转义,防止SQL注入
		String sql = new StringBuilder("select * from v_aboutMail where foid ='").append(srcOid == null ? null : srcOid.replace("'", "''")).append("'").toString();

		return getBfpDao().findBySQL(sql);
	}

	public Collection getValueObjectCreator(String loginNo,MActivity mActivity,IBfpValueObject bfpValueObject) throws BfpException{
		if(bfpValueObject==null)
			return null;
		Set partSet = new HashSet();
		partSet.add(bfpValueObject.getCreator());
		// The set always holds the creator, even a null one, so it is never empty; the null return
		// happens only for a null value object.
		return (partSet!=null && !partSet.isEmpty())?partSet:null;
	}

	/**
	 * 处理直接审批.
	 * @param wfProcess 当前审批节点的流程实例.
	 * @param wfNode 当前审批节点.
	 * @param currData 当前审批的凭证.
	 * @param handle 是否需要提前处理串签
	 * @param wfBizMail  上个凭证发送流程邮件.
 	 * @return 直接流转到的处理节点列表
	 * @throws BfpException 
	 */
	private List gotoDirectProcessor(WfProcess wfProcess,WfNode wfNode,IBfpValueObject currData,boolean handle,WfBizMailVO wfBizMail) throws BfpException{
		WfAuditVO wfAuditVO = currData instanceof WfAuditVO?(WfAuditVO)currData:null;
		IBfpValueObject valueObject = (currData instanceof WfAuditVO)?((WfAuditVO)currData).getBizData():currData;
		List result = new ArrayList();
		WfNode toNode = (WfNode)valueObject.getAddInfo().get("directNode");
		switch(toNode.getNodeType()){
		//当流转方向为处理节点时
		case 2:
			WfProcessor tempWfProcessor = (WfProcessor)toNode;
			tempWfProcessor.setActivity((MActivity)((MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain")).
					findByPrimaryKey(getLoginNo(),tempWfProcessor.getActivity().getOid()));
			switch(tempWfProcessor.getActivity().getMFunctionTypeCon()){
			//当节点功能被实现或为空时，即为普通任务流转
			case 1:
			case 3:
				result.add(tempWfProcessor);
				// The source voucher is validated with status 2 only when the target processor's
				// data type differs from the current voucher's class.
				if(!tempWfProcessor.getDataType().getOid().equals(valueObject.getMClass().getOid())){
					validSrcVoucher(valueObject, (short)2);
				}	
				// The incoming wfBizMail is changed in place before cloning, so the caller sees
				// the new status, destination node and activity name.
				wfBizMail.setStatus((short)1);
				wfBizMail.setDestNode(tempWfProcessor);
				wfBizMail.setActivityName(tempWfProcessor.getActivity().getName());

				WfBizMailVO newWorkFlowMail = new WfBizMailVO();
				try {
					newWorkFlowMail = (WfBizMailVO)wfBizMail.clone();
					newWorkFlowMail.setOid(null);

					Collection participators = null;
					WfNode tempNode = toNode;
					// Precedence makes this (next-join on the target node) OR previous-join, so
					// previous-join alone also takes the join branch. The join branch takes
					// priority over the permission and node lookups.
					if(tempNode.getNodeType() == 2 && ((WfProcessor) tempNode).isMntNextJoin() || tempWfProcessor.isMntPrevJoin()){
						participators = getMailParticipators(newWorkFlowMail, valueObject);
					}else if(tempWfProcessor.isPermission()){
						//通过权限来取参与者
						participators = getMailParticipators(newWorkFlowMail, valueObject,tempWfProcessor.getActivity());
					}else{
						//通过节点来取参与者
						participators = getMailParticipators(newWorkFlowMail, valueObject,tempWfProcessor);
					}
					if(participators!=null){
						// When multiple mails are enabled, participators are grouped by the
						// "partParentOid" add-info, falling back to their own oid when it is
						// absent. Each group gets its own cloned mail, with the oid cleared and
						// status set to insert, so each save creates a new record. The unsplit
						// newWorkFlowMail itself is never saved in this branch.
						if(((WfProcessor)tempNode).isMultMail()){
							Map partMap = new HashMap();
							Iterator participatorIter = participators.iterator();
							while(participatorIter.hasNext()){
								WfMailParticipatorVO participatorVO = (WfMailParticipatorVO)participatorIter.next();
								IBfpValueObject pvo = (IBfpValueObject)participatorVO.getWfMailParticipator();
								String key =(String)pvo.getAddInfo("partParentOid");
								key = key==null?pvo.getOid():key;
								Set partSet = (Set)partMap.get(key);
								if(partSet == null){
									partSet = new HashSet();
									partMap.put(key, partSet);
								}
								partSet.add(participatorVO);
							}
							//多重待办分开
							Iterator partIter = partMap.values().iterator();
							while(partIter.hasNext()){
								Set part = (Set)partIter.next();
								try {
									WfBizMailVO bizMailVO = (WfBizMailVO)newWorkFlowMail.clone();
									bizMailVO.setOid(null);
									bizMailVO.setOprStatus((short)1);
									Iterator partMemberIter = part.iterator();
									while(partMemberIter.hasNext()){
										WfMailParticipatorVO participatorVO = (WfMailParticipatorVO)partMemberIter.next();
										participatorVO.setParent(bizMailVO);
									}
									bizMailVO.setMailParticipators(part);
									((IWfBizDomain)getDomain("wfBizMail")).save(bizMailVO);
								} catch (CloneNotSupportedException ex) {
									ex.printStackTrace();
									throw new BfpException(ex);
								}
							}
						}else{
							Set set = new HashSet();
							if(participators != null)
								set.addAll(participators);
							newWorkFlowMail.setMailParticipators(set);
							((IWfBizDomain)getDomain("wfBizMail")).save(newWorkFlowMail);
						}
					}
					// Without this break, control would fall through into case 5 and run the
					// automatic activity as well.
					break;
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
					throw new BfpException(e);
				}
				//当节点功能为直接流转时
			case 5:
				MActivity tempMActivity = (MActivity)((MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain")).
						findByPrimaryKey(getLoginNo(),tempWfProcessor.getActivity().getOid());
				MAutoActivityDomain domain = (MAutoActivityDomain)BeanFactoryUtil._singleton().getBean("mAutoActivityDomain");
				domain.executeExecBusinessService(getLoginNo(), tempMActivity,(BfpValueObject)valueObject);
				WfBizMailVO newBizMail = constructWorkFlowMail(valueObject,wfProcess,tempWfProcessor);
				gotoNextProcessor(wfProcess, tempWfProcessor, valueObject,handle,newBizMail);
				break;
			default:
				break;
			}
			break;
		//当流转方向为结束节点时
		case 4:
			validSrcVoucher(valueObject, (short)4);
			break;
		//当流转方向为子流程时(on:从子流程中出来 out:进入到子流程中)
		case 5:
		case 6:
			WfSubProcess wfSubProcess = (WfSubProcess)toNode;
			WfProcess referSubProcess = wfSubProcess.getWfProcess();
			referSubProcess = getCurrentWfSubProcess(referSubProcess, valueObject.getCompany());
			//取引用当前节点的输入节点
			WfNode inputwfNode = null;
			// If no refer node of type 7 points back to wfNode, inputwfNode stays null and is
			// still passed on to gotoNextProcessor.
			for(Iterator nodeIter = referSubProcess.getNodes().iterator();nodeIter.hasNext();){
				WfNode tempNode = (WfNode)nodeIter.next();
				if(tempNode.getNodeType() == 7){
					if(((WfReferNode)tempNode).getWfNode().getOid().equals(wfNode.getOid())){
						inputwfNode = tempNode;
						break;
					}
				}
			}
			gotoNextProcessor(referSubProcess,inputwfNode, valueObject,handle,wfBizMail);
			break;
		case 7:
			//直接从该节点往下走
			gotoNextProcessor(wfProcess, toNode, valueObject,handle,wfBizMail);
			break;
		case 8:
			WfNode outwfNode = ((WfReferNode)toNode).getWfNode();
			WfProcess parentWfProcess = outwfNode.getParent();
			for(Iterator nodeIter = parentWfProcess.getNodes().iterator();nodeIter.hasNext();){
				WfNode tempWfNode = (WfNode)nodeIter.next();
				// This matches the subprocess node in the parent process whose referenced process
				// code equals the code of the process that owns this refer node. The flow then
				// continues out of that node, and only the first match is followed.
				if(tempWfNode.getNodeType() == 5
						&& toNode.getParent().getCode().equals(((WfSubProcess)tempWfNode).getWfProcess().getCode())){
					gotoNextProcessor(outwfNode.getParent(),tempWfNode, valueObject,handle,wfBizMail);
					break;
				}
			}
			break;
		default:
			break;
		}
		return result;
	}
	
	/**
	 * 获取串签的参与人.  自动筛选掉已经处理过的人.
	 * @param bizMail 当前凭证生成的待办
	 * @param currData 当前凭证
	 * @param wfNode 发送到流程节点
	 * @param handle 是否需要处理
	 * @return 串签参与人及工作授权的参与人
	 * @throws BfpException
	 */
	private List getMailParticipatorsForSerialJointlySign(WfBizMailVO bizMail,IBfpValueObject currData,WfNode wfNode,boolean handle) throws BfpException{
		IBfpValueObject bfpValueObject = (currData instanceof WfAuditVO)?((WfAuditVO)currData).getBizData():currData;

		//待办的参与人(人 ,职位)列表
		List partSet = new ArrayList();
		
		//如果待办为空,则直接返回.
		if(bizMail == null)
			return partSet;
		
		List allParts = new ArrayList();
		//已经处理的参与人
		List handledPart = new ArrayList();
		// The bizData oid and node oid are concatenated into the SQL without quote escaping. They
		// must not contain a single quote, or the statement breaks.
		String sql1 =new  StringBuilder( " select foid from tWfBizMail m where m.fsrcOid='").append(
				bizMail.getBizData().getOid()).append("' and m.fcurnode='").append(
				wfNode.getOid()).append("' ").toString();
		List mails = getBfpDao().findBySQL(sql1);
		String mailsOid = "";
		if(mails != null && mails.size() >0){
			for(Object obj : mails){
				List row = (List)obj;
				String moid = (String)row.get(0);
				mailsOid += "'"+moid+"',";
			}			
		}
		// The trailing comma is cut off so that the quoted mail oids form a valid IN list. For
		// example, "'a','b'," becomes "'a','b'". When there are no mails, the IN query is not run
		// at all.
		if(!mailsOid.isEmpty()){
			mailsOid = mailsOid.substring(0,mailsOid.length()-1);
			String sql = new StringBuilder( " select u.foid from tuser u left join tWfBizMailTransmitRec r on u.foid=r.fcreator where r.fbizmail in (")
							.append(mailsOid).append(") ").toString();
			List rs = getBfpDao().findBySQL(sql);
			if(rs != null && rs.size() > 0){
				for(Object obj : rs){
					List row = (List)obj;
					handledPart.add(row.get(0)) ;
				}			
			}
		}
		
		//当前人不用处理了~~
		handledPart.add(this.getUser().getOid());
		CollectionUtils.unique(handledPart); //去掉重复
		
		//1> 取所有的串签参与者
		List list = this.findUnhandledSignParticipator(bfpValueObject.getOid(),wfNode.getOid());
		
		//取未处理的参与人.
		int i = 0;
		List allUnHandledPart = new ArrayList();
		for( i=0; list!=null && i<list.size(); i++){
			List row = (List)list.get(i);

			// The guard checks size greater than 1, but column 2 is read, so a row of exactly two
			// columns throws IndexOutOfBoundsException.
			if(row != null && row.size()>1){
				allUnHandledPart.add(row.get(2)) ;
			}
		}
		CollectionUtils.unique(allUnHandledPart);//去掉重复
		
		//2.1 当前审批是多重待办审核生成的.
		if(currData instanceof WfAuditVO && ((WfAuditVO)currData).getResult() == 2){
			//2.1.1  要处理串签,则设置这些串签的处理情况.
			if(handle && allUnHandledPart.size() > 0){
				setSerialJointlySignHandled(bfpValueObject.getOid(),allUnHandledPart,getCurrentWfBizData(currData));
			}
			
			bfpValueObject.setAddInfo("toNextNode", "true");
			
			return partSet;
		}
		//2.2 是其他方式产生的.
		else{
			//2.2.1 没有串签参与者.
			if(allUnHandledPart.isEmpty()){
				bfpValueObject.setAddInfo("toNextNode", "true");
			}
			else{
				//2.2.2 只保留已经处理过的人.
				Iterator it = allUnHandledPart.iterator();
				while (it.hasNext()) {
					Object part = it.next();
					if(!handledPart.contains(part)){
						it.remove();
					}
				}
				//2.2.3 要处理串签,则设置这些串签的处理情况.
				if(handle && allUnHandledPart.size() > 0){
					setSerialJointlySignHandled(bfpValueObject.getOid(),allUnHandledPart,getCurrentWfBizData(currData));
				}
				//重新取未处理的人, 
				List unHandledPart = this.findUnhandledSignParticipator(bfpValueObject.getOid(),wfNode.getOid());
				
				i = 0;
				String partParentOid = null;
				// Only the first row that carries a user decides the parent oid; later rows whose
				// column 6 differs from it are skipped. Rows with a null user in column 2 are
				// skipped before the counter moves, so they never become the first row.
				for(Iterator it2=unHandledPart.iterator();it2.hasNext();){
					List row = (List)it2.next();
					String oid = (String)row.get(2);
					if(oid == null){ continue;}
					//取父,当并行时父应该是一样的.
					if(i == 0){
						partParentOid = (String)row.get(6);
					}else{
						if(partParentOid!=null && !partParentOid.equals(row.get(6))){
							continue;
						}
					}
					//将串签人当成领取人处理.
					UserVO user = (UserVO)this.findByPrimaryKey(new UserVO().getMClassValueObjectCode(),oid);
					WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
					participatorVO.setCompany(this.getUser().getCompany());
					participatorVO.setOprStatus((short)1);
					participatorVO.setParent(bizMail);
					participatorVO.setType((short)2);
					participatorVO.setWfMailParticipator(user);
					participatorVO.setStatus((short)1);
					participatorVO.setId(++i);// 生成序号
					partSet.add(participatorVO);
					
					//如果没有父节点,只需要处理第一个.
					if(partParentOid == null) break;
				}
				
				//已经没有人可审了..
				if(partSet.isEmpty()){
					bfpValueObject.setAddInfo("toNextNode", "true");
				}
				
								
			}
		}
		// Email goes only to the direct serial participators built above. Work-authorization
		// participators are added after the email is sent.
		if(HParameter.isUseEMailForWorkflow()){
			// 发送邮件
			sendWorkflowEmail(bizMail, partSet);
		}
		
		//增加工作授权
		List allPartSet = addWorkAuthorize(bizMail,bfpValueObject,partSet);
		return allPartSet;
	}
	/**
	 * Builds the simulated participator list for a countersign node and marks the data with
	 * toNextNode when nobody is left to sign.
	 */
	private List getPartiForSimulation(WfBizMailVO bizMail,IBfpValueObject currData,WfNode wfNode)throws BfpException{
		// Audit records carry the business data, and the workflow state is read from that data.
		IBfpValueObject bfpValueObject=(currData instanceof WfAuditVO)?((WfAuditVO)currData).getBizData():currData;
		List partSet=new ArrayList();
		if(bizMail==null){//业务邮件对象为空
			return partSet;
		}
		List handledPart=new ArrayList();//已经经过会签的
		WfNode currentNode=(WfNode)bfpValueObject.getAddInfo("currentNode");//取得当前处理节点
		// Current handlers count only when the mail targets the node being processed; otherwise
		// handledPart stays empty.
		if(currentNode!=null && currentNode.getOid().equals(wfNode.getOid())){
			Collection partis=(Collection)bfpValueObject.getAddInfo("currentParti");//当前处理人集合
			if(partis!=null){
				Iterator it=partis.iterator();
				while(it.hasNext()){
					IBfpValueObject p=(IBfpValueObject)it.next();
					if(p instanceof UserVO){
						handledPart.add(p.getOid());
					}else if(p instanceof RoleVO){
						// A role handler is expanded to all of its users, so any member counts as
						// having handled the sign.
						IPermissionAuthorizeDomain permissionDomain=(IPermissionAuthorizeDomain)this.getDomain("permissionAuthorize");
						Collection users=permissionDomain.findUserByRole((RoleVO)p);
						if(users!=null){ //人员存在
							Iterator it2=users.iterator();
							while(it2.hasNext()){  //遍历人员
								IBfpValueObject auth=(IBfpValueObject)it2.next();
								handledPart.add(auth.getOid());//加上人员
							}
						}
					}
				}
			}
		}
		CollectionUtils.unique(handledPart);//去重复
		List list=findUnhandledSignParticipator(bfpValueObject.getOid(),wfNode.getOid());//找到未处理的参与人
		List allUnHandledPart=new ArrayList();//所有未经过会签的
		for(int i=0;list!=null && i<list.size();i++){
			List row=(List)list.get(i);
			// The participator OID is read from index 2, so rows with fewer than three columns
			// would fail here. The query always returns seven columns.
			if(row==null || row.size()<=1){
				continue;
			}
			allUnHandledPart.add(row.get(2));//取得参与人OID
		}
		CollectionUtils.unique(allUnHandledPart);

		if(!allUnHandledPart.isEmpty()){//所有未经过会签的情况
			Iterator it=allUnHandledPart.iterator();//看看有没有被处理过的
			while(it.hasNext()){
					Object p=it.next();
					// Keeps only participators who are both pending and in the current handler
					// set; everyone else is dropped before the second query.
					if(!handledPart.contains(p)){//没有被处理过
							it.remove();
					}
			}
			// The second query excludes rows whose participator shares a staff record with a kept
			// OID, or whose parent OID matches such a row. The rows that remain are the pending
			// signers after the current handlers act.
			List unHandledPart=findUnhandledSignParticipator(bfpValueObject.getOid(),wfNode.getOid(),allUnHandledPart);
			Map<String,Set> umap=new LinkedHashMap<String,Set>();
		    int p=0;
		    for(Iterator it2=unHandledPart.iterator();it2.hasNext();){
		    	List row=(List)it2.next();
	      		if(row.get(2)==null)continue;
	      			String pOid=(String)row.get(6);
		    		// A row with no parent OID gets its own counter key ("0", "1", ...) so it
		    		// forms its own group. A real parent OID equal to such a number would share
		    		// that group.
		    		pOid=(pOid==null?String.valueOf(p++):pOid);
		    		Set set=umap.get(pOid);
		    		if(set==null)set=new LinkedHashSet();
		    		set.add(row);
		    		umap.put(pOid,set);
		    }
		    int i=0;
		    for(Iterator it2=umap.entrySet().iterator();it2.hasNext();){
        		// Entries come back in insertion order, so participators sharing a parent OID get
        		// the same id; for example, parents A, A, B give ids 1, 1, 2.
        		Map.Entry<String,Set> entry=(Map.Entry<String,Set>)it2.next();
        		String pOid=entry.getKey();
        		Set rows=entry.getValue();
      		    i++;
      		    for(Iterator it3=rows.iterator();it3.hasNext();){
      		    		List row=(List)it3.next();
      		    		String oid=(String)row.get(2);
      		    		UserVO user=(UserVO)this.findByPrimaryKey(new UserVO().getMClassValueObjectCode(),oid);
      		    		WfMailParticipatorVO participatorVO=new WfMailParticipatorVO();
      		    		participatorVO.setCompany(this.getUser().getCompany());
      		    		participatorVO.setOprStatus((short)1);
      		    		participatorVO.setParent(bizMail);
      		    		participatorVO.setType((short)2);
      		    		participatorVO.setWfMailParticipator(user);
      		    		participatorVO.setStatus((short)1);
      		    		participatorVO.setId(i);
      		    		partSet.add(participatorVO);
      		    }
		    }
		    // No remaining signers means the countersign is finished, and the data is flagged to
		    // advance to the next node.
		    if(partSet.isEmpty()){//为空,表示已经全部会签完成
		    	bfpValueObject.setAddInfo("toNextNode","true");
		    }
		}else{ //没有未会签的
				// No pending rows at all also lets the flow advance.
				bfpValueObject.setAddInfo("toNextNode","true");
		}
		// The participator list is passed through addWorkAuthorize, so the list returned can
		// contain more entries than partSet.
		List allPartSet=addWorkAuthorize(bizMail, bfpValueObject, partSet);//添加授权人
		return allPartSet;
	}

	/**
	 * A role participator is stored as one UserVO row per user found for that role. If the role
	 * has no users, nothing is inserted and the method returns without storing a row for the role
	 * itself.
	 */
	public void insertSignParticipator(String srcVoucherOid,String participatorOid,String activityOid,String nodeOid,int sortId,String type,String partParentOid)throws BfpException{
		if(RoleVO.class.getSimpleName().equals(type)){
			String s="select u.foid from tuser u"+
			" left join TPERMISSIONAUTHORIZE p on u.foid=p.entityoid"+
			" left join TPERMISSIONAUTHORIZEROLEREL pr on p.foid=pr.fpermissionauthorizeoid "+
			" left join trole r on r.foid=pr.froleoid"+
			" where p.entitymetavalue='UserVO' and r.foid='"+String.valueOf(participatorOid).replace("'","''")+"'";
			List l=this.getBfpDao().findBySQL(s);
			if(l!=null && l.size()>0){
				for(int i=0;i<l.size();i++){
					List row=(List)l.get(i);
					if(row!=null){
							String oid=(String)row.get(0);
							String sql="insert into tsignparticipator(foid,fSrcVoucherOid,fParticipator,fActivity,fNode,fSortId,fType,fStatus,fpartParentOid) values(?,?,?,?,?,?,?,?,?)";
							// Each inserted row gets a new OID; all rows start with status 1,
							// which the queries below treat as unhandled.
							String foid=ObjectIdGenerator.generateId(this.getConnection());//生成OID
							this.getBfpDao().executeBySQL(sql,
							                              foid,
							                              srcVoucherOid,
							                              oid,
							                              activityOid,
							                              nodeOid,
							                              Integer.valueOf(sortId),
														  UserVO.class.getSimpleName(),
							                              Integer.valueOf(1),
							                              partParentOid
							                             );
					}
				}
				return;
			}
		}else{
		String sql="insert into tsignparticipator(foid,fSrcVoucherOid,fParticipator,fActivity,fNode,fSortId,fType,fStatus,fpartParentOid) values(?,?,?,?,?,?,?,?,?)";
		String foid=ObjectIdGenerator.generateId(this.getConnection());//生成OID
		this.getBfpDao().executeBySQL(sql,
                                    foid,
                                    srcVoucherOid,
                                    participatorOid,
                                    activityOid,
                                    nodeOid,
                                    Integer.valueOf(sortId),
                                    type,
                                    Integer.valueOf(1),
                                    partParentOid
                                    );
		}
	}
	/**
	 * Status 1 means pending and 8 means the node is closed. Rows come back sorted by fSortId as
	 * lists of seven columns, with the participator at index 2 and the parent OID at index 6.
	 */
	public List findUnhandledSignParticipator(String srcVoucherOid,String nodeOid)throws BfpException{
		String sql="select foid,fSrcVoucherOid,fParticipator,fActivity,fNode,fSortId,fpartParentOid"+
		" from tsignparticipator where fStatus!=8 and fSrcVoucherOid='"+String.valueOf(srcVoucherOid).replace("'","''")+"' and fNode='"+String.valueOf(nodeOid).replace("'","''")+"' and fStatus=1 order by fSortId";
		return this.getBfpDao().findBySQL(sql);
	}

	public List findUnhandledSignParticipator(String srcVoucherOid,String nodeOid,Collection participators)throws BfpException{
			String oids="";
			for(Iterator it=participators.iterator();it.hasNext();){
					oids+="'"+String.valueOf(it.next()).replace("'","''")+"',";
			}
			// An empty participator collection gives an always-false IN clause, so no rows are
			// excluded.
			String s=" 1<>1 ";
			if(StringUtils.isNotEmpty(oids)){
				oids=oids.substring(0,oids.length()-1);
				s="u.foid in ("+oids+")";
			}
			String src=String.valueOf(srcVoucherOid).replace("'","''");
			String sql="select foid,fSrcVoucherOid,fParticipator,fActivity,fNode,fSortId,fpartParentOid"+
			" from tsignparticipator where fStatus!=8 and fSrcVoucherOid='"+src+"' and fNode='"+String.valueOf(nodeOid).replace("'","''")+"' and fStatus=1 "+
			" and foid not in("+
			" select fOid from tsignparticipator a where a.fStatus!=8 and a.fSrcVoucherOid='"+src+"' and ("+
			" a.fParticipator in (select u0.foid from tuser u0 left join tsyscorestaff s on u0.fstaff=s.toid left join tuser u on u.fstaff=s.toid where "+s+") "+
			" or a.fpartParentOid in (select b.fpartParentOid from tsignparticipator b where b.fStatus!=8 and b.fSrcVoucherOid='"+src+"' and (b.fParticipator in (select u0.foid from tuser u0 left join tsyscorestaff s on u0.fstaff=s.toid left join tuser u on u.fstaff=s.toid where "+s+")))"+
			"))"+
			" order by fSortId";
			return this.getBfpDao().findBySQL(sql);
	}

	/**
	 * Marks as handled (status 0) every pending row of the voucher whose participator shares a
	 * staff record with a given user, together with every row in the same parent group. The
	 * participators collection must not be empty, or the substring below throws.
	 */
	public void setSerialJointlySignHandled(String srcOid,Collection participators,WfBizMailVO mail)throws BfpException{
			String oids="";
			for(Iterator it=participators.iterator();it.hasNext();){
					oids+="'"+String.valueOf(it.next()).replace("'","''")+"',";
			}
			oids=oids.substring(0,oids.length()-1);
			String sql="update tsignparticipator set fstatus=?,fWfBizMail=?,fHandleTime=? where fStatus!=8 and fOid in("+
			" select fOid from tsignparticipator a where a.fStatus!=8 and a.fSrcVoucherOid=? and ("+
			" a.fParticipator in (select u0.foid from tuser u0 left join tsyscorestaff s on u0.fstaff=s.toid left join tuser u on u.fstaff=s.toid where u.foid in ("+oids+")) "+
			" or a.fpartParentOid in (select b.fpartParentOid from tsignparticipator b where b.fStatus!=8 and b.fSrcVoucherOid=? and (b.fParticipator in (select u0.foid from tuser u0 left join tsyscorestaff s on u0.fstaff=s.toid left join tuser u on u.fstaff=s.toid where u.foid in ("+oids+"))))"+
			"))";
			this.getBfpDao().executeBySQL(sql,
			                              Integer.valueOf(0),
                                          mail.getOid(),
                                          new Timestamp(System.currentTimeMillis()),
                                          srcOid,
                                          srcOid

                                          );
			//将节点的所有人员会签完成
			sql="update tsignparticipator set fStatus=8 where fStatus!=8 and fSrcVoucherOid=? and fNode=? and 0=(select count(fOid) from tsignparticipator where fStatus!=8 and fSrcVoucherOid=? and fNode=? and fStatus=?)";
			this.getBfpDao().executeBySQL(sql,
			                              srcOid,
			                              mail.getDestNodeOid(),
			                              srcOid,
			                              mail.getDestNodeOid(),
			                              Integer.valueOf(1)
			                             );
	}

	/**
	 * Handles rows whose participator shares a staff record with a type-2 participator of this
	 * mail. Unlike the serial version, it does not mark sibling rows that share a parent OID.
	 */
	public void setHandledSignParticipator(WfBizMailVO wfBizMail)throws BfpException{
			String sql="update tsignparticipator set fstatus=?,fWfBizMail=?,fHandleTime=? where fStatus!=8 and fSrcVoucherOid=? and fParticipator in (select u0.foid from tuser u0 left join tsyscorestaff s on u0.fstaff=s.toid left join tuser u on u.fstaff=s.toid "+
			" left join TWFMAILPARTICIPATOR part on part.entityOid=u.foid "+
			" where part.type=2 and part.fWfBizMail=? )";
			this.getBfpDao().executeBySQL(sql,
                          	              Integer.valueOf(0),
                                          wfBizMail.getOid(),
                                          new Timestamp(System.currentTimeMillis()),
                                          wfBizMail.getSrcOid(),
                                          wfBizMail.getOid()
                                          );
			//将节点的所有人员会签完成
			sql="update tsignparticipator set fStatus=8 where fStatus!=8 and fSrcVoucherOid=? and fNode=? and 0=(select count(fOid) from tsignparticipator where fStatus!=8 and fSrcVoucherOid=? and fNode=? and fStatus=?)";
			this.getBfpDao().executeBySQL(sql,
			                              wfBizMail.getSrcOid(),
			                              wfBizMail.getDestNodeOid(),
			                              wfBizMail.getSrcOid(),
			                              wfBizMail.getDestNodeOid(),
			                              Integer.valueOf(1)
			                             );
	}

	/*
	 * 构造参与者集合
	 * 
	 * participator:参与者信息，可为集合
	 * 
	 * @param bizMail：流转消息
	 * 
	 * @param node：参与者集合参考的流程节点
	 */
	private Set constructParticipators(Object participator,
			WfBizMailVO bizMail, IBfpValueObject bfpValueObject,
			WfProcessor node) throws BfpException {
		Set partSet = new HashSet();

		// Collections are walked one element at a time, each element going through the same rules,
		// and the resulting sets are merged; nested collections are flattened this way.
		if (participator instanceof Collection) {

			Collection c = (Collection) participator;
			Iterator it1 = c.iterator();
			while (it1.hasNext()) {
				Object oo = it1.next();
				Set set = constructParticipators(oo, bizMail, bfpValueObject,
						node);
				partSet.addAll(set);
			}
			return partSet;

		} else if (participator instanceof OrgUnitVO) {
			if (participator instanceof CompanyVO) {

				CompanyVO companyVO = (CompanyVO) participator;
				IPermissionDomain permissionDomain = (IPermissionDomain) getDomain("permission");
				Collection roleList = permissionDomain.getRoles(
						node.getActivity(), companyVO);
				// When no role is set on the activity for this company, no branch returns here and
				// the method ends with an empty set.
				if (roleList != null && !roleList.isEmpty()) {// 有角色授权到了该节点，也就意味着只有特定的角色才能执行该节点业务
					Iterator it11 = roleList.iterator();
					while (it11.hasNext()) {
						RoleVO roleVO = (RoleVO) it11.next();
						if (!permissionDomain.isHasAuthority(roleVO,
								bfpValueObject, companyVO))// 不能执行该节点业务的角色则忽略
							continue;

						// 记录下权限中配置的角色，这里就是要构造的角色参与者
						WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();// 产生参与者流转信息
						// Type 1 marks a role participator and type 2 a user participator; every
						// entry starts with status 1 and operation status 1.
						participatorVO.setCompany(getUser().getCompany());
						participatorVO.setOprStatus((short) 1);
						participatorVO.setParent(bizMail);
						participatorVO.setType((short) 1);
						participatorVO.setWfMailParticipator(roleVO);
						participatorVO.setStatus((short) 1);
						partSet.add(participatorVO);
					}
					return partSet;
				}

			} else if (participator instanceof DepartmentVO) {
				DepartmentVO department = (DepartmentVO) participator;
				CompanyVO companyVO = department.getCompany();
				IPermissionDomain permissionDomain = (IPermissionDomain) getDomain("permission");
				Collection roleList = permissionDomain.getRoles(
						node.getActivity(), companyVO);
				if (roleList != null && !roleList.isEmpty()) {// 有角色授权到了该节点，也就意味着只有特定的角色才能执行该节点业务
					Iterator it11 = roleList.iterator();
					while (it11.hasNext()) {
						RoleVO roleVO = (RoleVO) it11.next();
						if (!permissionDomain.isHasAuthority(roleVO,
								bfpValueObject, companyVO))// 不能执行该节点业务的角色则忽略
							continue;
						// 根据部门取得员工
						IStaffDomain staffDomain = (IStaffDomain) getDomain("staff");
						Collection staffs = staffDomain.findByDepartment(department, (short) 2);
						String staffOids = null;
						Iterator it12 = staffs.iterator();
						while (it12.hasNext()) {
							StaffVO staffVO = (StaffVO) it12.next();
							// Oids are joined with no separator, so two staff "a1" and "b2" give
							// "a1b2"; the value passed to findUserByStaff is that joined string.
							staffOids = staffOids == null ? staffVO.getOid() : staffOids + staffVO.getOid();
						}
						if (staffOids != null) {// 有员工，则从中挑选符合权限的用户。判断员工在你配置的角色中，如果有则可以加入到流程参与者中
							IUserDomain userDomain = (IUserDomain) getDomain("user");
							Collection users = userDomain
									.findUserByStaff(staffOids);
							// Only an empty result skips the role; a null result reaches the
							// iterator below.
							if (users != null && users.size() == 0)
								continue;
							Iterator it2 = users.iterator();
							while (it2.hasNext()) {
								UserVO user = (UserVO) it2.next();
								Collection roles = permissionDomain
										.getRoles(user);
								if (roles != null && roles.size() == 0)
									continue;// 该用户没有角色，忽略
								Iterator it3 = roles.iterator();
								boolean b = false;
								while (it3.hasNext()) {
									RoleVO temp = (RoleVO) it3.next();
									// The user counts as a member of the configured role only when
									// one of its roles has the same oid.
									if (temp.getOid().equals(roleVO.getOid())) {
										b = true;
										break;
									}
								}
								if (b) {// 确实是属于roleVO的成员
									WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
									participatorVO.setCompany(getUser()
											.getCompany());
									participatorVO
											.setOprStatus((short) 1);
									participatorVO.setParent(bizMail);
									participatorVO.setType((short) 2);
									participatorVO.setWfMailParticipator(user);
									participatorVO
											.setStatus((short) 1);
									partSet.add(participatorVO);

								}
							}
						}
					}
					return partSet;

				}

			} else if (participator instanceof FirmPositionVO) {
				FirmPositionVO firmPosition = (FirmPositionVO) participator;
				IUserDomain userDomain = (IUserDomain) getDomain("User");
				Collection users = userDomain.findUserByFirmPosition(firmPosition.getOid());
				// A null user collection leaves the set empty; an empty one returns an empty set
				// as well.
				if (users != null) {// 执行人不为空
					Iterator it = users.iterator();
					while (it.hasNext()) {
						WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
						participatorVO.setCompany(getUser().getCompany());
						participatorVO.setOprStatus((short) 1);
						participatorVO.setType((short) 2);
						participatorVO.setParent(bizMail);
						participatorVO.setWfMailParticipator(it.next());
						participatorVO.setStatus((short) 1);
						partSet.add(participatorVO);
					}
					return partSet;
				}
			}
		} else if (participator instanceof UserVO) {
			WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
			participatorVO.setCompany(getUser().getCompany());
			participatorVO.setOprStatus((short) 1);
			participatorVO.setType((short) 2);
			participatorVO.setParent(bizMail);
			participatorVO.setWfMailParticipator(participator);
			participatorVO.setStatus((short) 1);
			partSet.add(participatorVO);
		} else if (participator instanceof RoleVO) {
			WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
			participatorVO.setCompany(getUser().getCompany());
			participatorVO.setOprStatus((short) 1);
			participatorVO.setType((short) 1);
			participatorVO.setParent(bizMail);//暂时设置好角色，后续再分解到角色下的用户
			participatorVO.setWfMailParticipator(participator);
			participatorVO.setStatus((short) 1);
			partSet.add(participatorVO);
		} else if (participator instanceof String) {
			WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
			participatorVO.setCompany(getUser().getCompany());
			participatorVO.setOprStatus((short) 1);
			participatorVO.setType((short) 2);
			participatorVO.setParent(bizMail);
			// A string is taken as a user code and looked up through the user domain; the lookup
			// result is stored as found.
			UserVO userVO = (UserVO) ((IUserDomain) getDomain(new UserVO()
					.getMClassCode())).findByCode(new UserVO()
					.getMClassValueObjectCode(), (String) participator);
			participatorVO.setWfMailParticipator(userVO);
			participatorVO.setStatus((short) 1);
			partSet.add(participatorVO);
		} else if (participator instanceof StaffVO) {
			Collection users = ((IUserDomain) getDomain("User"))
					.findUserByStaff(((StaffVO) participator).getOid());
			if (users != null && users.size() > 0) {
				Iterator uit = users.iterator();
				while (uit.hasNext()) {
					WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
					participatorVO.setCompany(getUser().getCompany());
					participatorVO.setOprStatus((short) 1);
					participatorVO.setType((short) 2);
					participatorVO.setParent(bizMail);
					participatorVO.setWfMailParticipator(uit.next());
					participatorVO.setStatus((short) 1);
					partSet.add(participatorVO);
				}
				return partSet;
			}
		} else if (participator instanceof IWfParticipator) {// 必定不为null
			IWfParticipator p = (IWfParticipator) participator;
			if (p.getWfMailParticipator() instanceof StaffVO) {
				Collection users = ((IUserDomain) getDomain("User"))
						.findUserByStaff(((StaffVO) p.getWfMailParticipator())
								.getOid());
				if (users != null && users.size() > 0) {
					Iterator uit = users.iterator();
					while (uit.hasNext()) {
						WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
						participatorVO.setCompany(getUser().getCompany());
						participatorVO.setOprStatus((short) 1);
						participatorVO.setType((short) 2);
						participatorVO.setParent(bizMail);
						participatorVO.setWfMailParticipator(uit.next());
						participatorVO.setStatus((short) 1);
						// Every user found for the staff keeps the index of the incoming
						// participator as its id.
						participatorVO.setId(p.getIndex());
						partSet.add(participatorVO);
					}
					return partSet;
				}
			} else {
				WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
				participatorVO.setCompany(getUser().getCompany());
				participatorVO.setOprStatus((short) 1);
				participatorVO.setType(p.getType());
				participatorVO.setParent(bizMail);
				participatorVO.setWfMailParticipator(p.getWfMailParticipator());
				participatorVO.setStatus((short) 1);
				participatorVO.setId(p.getIndex());
				partSet.add(participatorVO);
			}
		}
		return partSet;
	}

	/**
	 * 参与者过滤,将角色分解为用户，重复用户过滤，用户状态过滤
	 * 
	 * @param participators
	 */
	public void participatorsFilter(List participators) throws BfpException {
		if (participators != null && participators.size() > 0) {
			// 先过滤选定的用户，相同用户仅保留一个
			Set tempuser = new HashSet();
			int maxid = 0;
			Iterator it = participators.iterator();
			while (it.hasNext()) {
				WfMailParticipatorVO p = (WfMailParticipatorVO) it.next();
				if (p.getWfMailParticipator() instanceof UserVO) {
					UserVO user = (UserVO) p.getWfMailParticipator();
					if (tempuser.contains(user.getOid())
							|| user.getStatus() != 3) {
						// A user is dropped when its oid was already seen or its status is not 3;
						// removal goes through the iterator so the list can change while it is
						// walked.
						it.remove();
					} else {
						tempuser.add(user.getOid());
						if (p.getId() > maxid) {
							maxid = p.getId();
						}
					}
				}
			}

			Set temprole = new HashSet();
			Collection partSet = new ArrayList();
			// 再将角色类型参与者人员分解出来，并过滤重复角色，及相关用户
			Iterator it1 = participators.iterator();
			while (it1.hasNext()) {
				WfMailParticipatorVO p = (WfMailParticipatorVO) it1.next();
				if (p.getWfMailParticipator() instanceof RoleVO) {
					RoleVO role = (RoleVO) p.getWfMailParticipator();
					// Each role is expanded only once; a repeated role contributes no further
					// users and its own entry is not kept.
					if (!temprole.contains(role.getOid())) {
						temprole.add(role.getOid());
						// 该角色对应的人员分解出来
						List rs = getPermissionAuthorizeDomain()
								.findUserByRole(role);
						if (rs != null && rs.size() > 0) {
							for (int i = 0; i < rs.size(); i++) {
								UserVO user = (UserVO)rs.get(i);
								// Role members already chosen directly, or whose status is not 3,
								// are not added a second time.
								if (tempuser.contains(user.getOid())
										|| user.getStatus() != 3)
									continue;
								user.setAddInfo("partParentOid", user.getOid());
								WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
								participatorVO.setCompany(getUser().getCompany());
								participatorVO.setOprStatus((short) 1);
								participatorVO.setType((short) 2);
								participatorVO.setParent(p.getParent());
								participatorVO.setWfMailParticipator(user);
								participatorVO.setStatus((short) 1);
								// Ids for users expanded from a role continue after the largest id
								// kept in the first pass, so with kept ids 1 and 4 the new users
								// get 5, 6 and so on.
								participatorVO.setId(++maxid);
								partSet.add(participatorVO);

							}
						}
					}

				} else {
					// assign an id to participators without one
					if (p.getId() == 0) {
						p.setId(++maxid);
					}
					partSet.add(p);
				}

			}
			// The list is refilled in place, so callers holding the same list see the expanded and
			// renumbered participators.
			participators.clear();
			participators.addAll(partSet);
		}
		// This runs even when the list is null or empty, after the role expansion, and removes
		// entries whose wfMailParticipator repeats.
		CollectionUtils.unique(participators, "wfMailParticipator");
	}

	@Override
	public boolean isAudited(String srcOid) throws BfpException {
		String sql = "select count(foid) from twfaudit audit where audit.fsrcoid=?";
		List rs = getBfpDao().findBySQL(sql, new Object[]{srcOid});
		if (rs != null && rs.size() > 0) {
			List row = (List) rs.get(0);
			if (row != null && row.size() > 0) {
				// Only the first column of the first row is read; any count above zero means the
				// source has been audited.
				int count = ((Number) row.get(0)).intValue();
				if (count > 0) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 出现加签时产生的审核执行动作
	 * 
	 */
	public synchronized IBfpValueObject plusSign(WfAuditVO auditVO) throws BfpException {
		// 得到当前业务数据
		WfBizMailVO wfBizMail = getCurrentWfBizData(auditVO);
		if (wfBizMail != null) {
			// The stored status is read again inside this synchronized method, so a mail already
			// handled by another request is refused instead of being handled twice.
			short status = findStatusByPrimaryKey(wfBizMail.getMClassValueObjectCode(), wfBizMail.getOid());
			if (status != 1) {
				throw new BfpException("当前邮件已经处理，请刷新后操作！");
			}
			wfBizMail.setStatus((short) 3);
			wfBizMail.setHandler(getUser().getOid());
			wfBizMail.setVoucherOid(auditVO.getOid());
			wfBizMail.setOprStatus((short) 2);
			((IWfBizDomain) getDomain("wfBizMail")).save(wfBizMail);
		}
		// When plus-sign mails with status 1 remain at this node, their oids are written
		// comma-separated to the main mail's TPLUSSIGNINFO record and the main mail is left
		// waiting.
		List list = fetchPlusSignMailsByCurNodeStatus(wfBizMail,(short) 1,false);
		if(list!=null && !list.isEmpty()){
			String wfbizmailoid="";
			for (int i = 0; i < list.size(); i++) {
				wfbizmailoid += ((WfBizMailVO)list.get(i)).getOid()+",";
			}
			if(wfbizmailoid.length()>0){
				// Strips the trailing comma, so mails "a" and "b" give "a,b".
				wfbizmailoid = wfbizmailoid.substring(0, wfbizmailoid.length()-1);
			}
			// The record is the main mail's, the one that asked for the plus-signs.
			List rs = fetchPlusSignMailsByCurNodeStatus(wfBizMail,(short) 1,true);
			if(rs==null || rs.isEmpty()){
				return auditVO;
			}
			getBfpDao().executeBySQL("update TPLUSSIGNINFO set fwfbizmail=? where foid=?",wfbizmailoid,((WfBizMailVO)rs.get(0)).getOid());
			return auditVO;
		}
		// 取得正在加签的主流转数据
		List l = fetchPlusSignMailsByCurNodeStatus(wfBizMail,(short) 1,true);
		if (l != null && l.size() > 0) {
			for (Object obj : l) {
				WfBizMailVO bizMail = (WfBizMailVO) obj;
				//检测本节点下是否有已处理的加签流转数据
				boolean hasPlasSign = false;
				String hql1 = "select count(mail.oid) from WfBizMailVO mail where mail.srcOid=? and mail.destNodeOid=? and mail.status=? and mail.subject like ? and mail.flowRecOid=?";
				// A count above zero means at least one plus-sign mail at this node and flow
				// record has already been handled.
				List rs = getBfpDao().findByHQL(hql1, new Object[]{bizMail.getSrcOid(),bizMail.getDestNodeOid(),Short.valueOf((short) 3),"加签:%",bizMail.getFlowRecOid()});
				if (rs != null && rs.size() > 0) {
					int count = ((Number) rs.get(0)).intValue();
					if (count > 0) {
						hasPlasSign = true;
					}
				}
				// The subject keeps its text after the first five characters, which drops the
				// leading "正在加签:" marker; with a processed plus-sign mail found, "已加签:" replaces
				// it, otherwise nothing does.
				bizMail.setSubject((hasPlasSign ? "已加签:" : "")+ bizMail.getSubject().substring(5));
				bizMail.setOprStatus((short) 2);
				((IWfBizDomain) getDomain("wfBizMail")).save(bizMail);
				// Clearing the stored oid list ends the link between the main mail and its
				// plus-sign mails.
				getBfpDao().executeBySQL("update TPLUSSIGNINFO set fwfbizmail=null where foid=?",bizMail.getOid());
				// The flow data is rebuilt and a to-do message sent only when some plus-sign mail
				// was handled.
				if (hasPlasSign) {
					((WfBizDomain) getDomain("wfBizMail"))
							.constructWfData(bizMail);
					MessageCenter
							.sendBiz(bizMail, "insertToDo");
				}
			}
		}
		return auditVO;
	}

	/**
	 * 批量执行加签审核
	 * 
	 */
	public Collection plusSign(Collection valueObjects) throws BfpException {
		// A null or empty collection is refused before any audit is processed.
		if (valueObjects == null || valueObjects.isEmpty())
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		Iterator it = valueObjects.iterator();
		while (it.hasNext()) {
			WfAuditVO wfAuditVO = (WfAuditVO) it.next();
			plusSign(wfAuditVO);
		}
		return valueObjects;
	}
	/**
	 * 取得当前节点下的加签流转数据
	 * 
	 * @param mail 
	 * 	 当前流转邮件；若为未处理的加签流转，则先找到其主流转邮件
	 * @param status
	 * 	 流转数据状态
	 * @param fetchSrcMail
	 * 	 为true时取得正在加签的主流转数据，否则取得已产生的加签流转数据
	 * @return List 依据mail和status取得的加签流转数据，如果不存在则列表长度为0
	 */
	public List fetchPlusSignMailsByCurNodeStatus(WfBizMailVO mail,short status,boolean fetchSrcMail) throws BfpException{
		String srcMail = null;
		List mails = new ArrayList();
		// An unhandled plus-sign mail is mapped back to the main mail of the same flow record,
		// source and current node that has an entry in TPLUSSIGNINFO.
		if(mail.getSubject().startsWith("加签:")){//未处理的加签流转,往上找到主流转数据
			String sql = "select distinct m0.FOID from TWFBIZMAIL m1 " +
					"left join TWFBIZMAIL m0 on m0.FFLOWRECOID=m1.FFLOWRECOID and m1.FOID!=m0.FOID and m1.FSRCOID=m0.FSRCOID and m1.FCURNODE=m0.FCURNODE " +
					"where m1.FOID is not null and m0.FOID in(select FOID from TPLUSSIGNINFO) and m1.FCURNODE=m0.FCURNODE and m1.FSRCOID=m0.FSRCOID and m1.FOID=? ";
			List<List<String>> rs = getBfpDao().findBySQL(sql, new Object[]{mail.getOid()});
			if(rs != null && !rs.isEmpty())
				srcMail = rs.get(0).get(0);
		}else{
			srcMail = mail.getOid();
		}
		// When no main mail is found the returned list is empty, never null.
		if(!StringUtils.isEmpty(srcMail)){
			if(fetchSrcMail){//找到审核邮件所在节点上的主流转数据
				String hql = "from WfBizMailVO m where m.oid=? and m.status=? and m.subject like ?";
				mails = getBfpDao().findByHQL(hql, new Object[]{srcMail,Short.valueOf(status),"正在加签:%"});
			}else{//已经产生的加签流转数据
				// Other mails sharing source, destination node and flow record with the main mail,
				// excluding the main mail itself.
				String hql = "select m1 from WfBizMailVO m0,WfBizMailVO m1 where m0.srcOid=m1.srcOid and m0.destNodeOid=m1.destNodeOid and m0.flowRecOid=m1.flowRecOid and m0.oid!=m1.oid and m0.oid=? and m1.status=? and m1.subject like ? ";
				mails = getBfpDao().findByHQL(hql, new Object[]{srcMail,Short.valueOf(status),"加签:%"});
			}
		}
		return mails;
	}
	
	/**
	 * 判定本审核数据流转邮件是否是加签流转数据
	 */
	public boolean isPlusSign(WfAuditVO auditVO) throws BfpException{
		try {
			// A missing step in the OGNL path ends in the catch and counts as not a plus-sign
			// mail.
			String subject = (String) Ognl.getValue("bizData.addInfo.bizMail.subject", auditVO);
			if(subject==null || !subject.startsWith("加签:"))
				return false;
			return true;
		} catch (OgnlException e) {
			return false;
		}
	}
}
