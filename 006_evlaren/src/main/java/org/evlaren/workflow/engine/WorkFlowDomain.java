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
        if (wfNode.getWfAuditType() == 2)//会签数据不能在这里提交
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
                currData = ((IWfAuditDomain)getDomain("wfAudit")).findByPrimaryKey1(
                        currData.getMClassValueObjectCode(), currData.getOid());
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
					                            BfpException ex = getBfpException("B-SYS-#BFP#-000002");
					                            throw ex;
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
           throw new BfpException(e.getMessage(),e.getCause());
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
        Collection participators = this.getMailParticipators(bizMail, valueObject);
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
               throw new BfpException(e.getMessage(),e.getCause());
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
}
