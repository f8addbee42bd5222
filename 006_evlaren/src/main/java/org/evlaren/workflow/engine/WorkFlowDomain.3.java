package org.evlaren.workflow.engine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.workflow.core.WfCheckResult;
import org.evlaren.workflow.core.WfEnder;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfReferNode;
import org.evlaren.workflow.core.WfRouter;
import org.evlaren.workflow.core.WfSubProcess;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfAuditDomain;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.domain.IWfMailFlowRecDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailFlowRecVO;
import org.evlaren.workflow.vo.WfPullBackRoad;

@SuppressWarnings("serial")
public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain{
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
					MProperty property = (MProperty) srcMClass.getMPropertyList().get(i);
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
							MProperty srcDetailProperty = (MProperty) srcDetailMClass.getMPropertyList().get(j);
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
	
}
