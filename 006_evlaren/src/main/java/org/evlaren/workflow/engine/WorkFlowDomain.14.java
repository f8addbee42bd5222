package org.evlaren.workflow.engine;

import com.fennorex.ris.util.HParameter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.metadata.domain.MAutoActivityDomain;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfReferNode;
import org.evlaren.workflow.core.WfSubProcess;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.domain.IWfMailFlowRecDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain{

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
		IBfpValueObject valueObject = (currData instanceof WfAuditVO)?(IBfpValueObject)((WfAuditVO)currData).getBizData():currData;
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
		IBfpValueObject bfpValueObject = (currData instanceof WfAuditVO)?(IBfpValueObject)((WfAuditVO)currData).getBizData():currData;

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

	
}
