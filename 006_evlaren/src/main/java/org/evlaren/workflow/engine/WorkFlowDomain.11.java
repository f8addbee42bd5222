package org.evlaren.workflow.engine;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceDispatcher;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfLine;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfReferNode;
import org.evlaren.workflow.core.WfRouter;
import org.evlaren.workflow.core.WfSubProcess;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailFlowRecVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

/**
 * 工作流模块领域对象
 */
public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain {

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
                                    o = (Object) eLEngine.getValue(ss[i]);
                                } else if (s != null) {
                                    //创建一个对象的Expression:new org.demo.shipment.ShipmentCreate("AMS")
                                    try {
                                        o = Ognl.getValue(s, null);
                                    } catch (OgnlException ognle) {
                                        throw new BfpException(ognle.getMessage(), ognle);
                                    }
                                } else {
                                    //针对当前单据的字段编写宏
                                    o = eLEngine.getValue(ss[i], (IBfpValueObject)valueObject);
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
                                        WfMailParticipatorVO p = (WfMailParticipatorVO) participators.get(0);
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
                                            WfMailParticipatorVO p = (WfMailParticipatorVO) participators.get(0);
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
}
