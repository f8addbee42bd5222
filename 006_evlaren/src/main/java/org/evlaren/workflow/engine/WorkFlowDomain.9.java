package org.evlaren.workflow.engine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceDispatcher;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.metadata.domain.MAutoActivityDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfLine;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfOuter;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfReferNode;
import org.evlaren.workflow.core.WfRouter;
import org.evlaren.workflow.core.WfSubProcess;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.domain.WfBizDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailFlowRecVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

public class WorkFlowDomain
    extends BfpDomain implements IWorkFlowDomain {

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
                WfNode tonode = (WfNode) toLine.getToNode();
                if (tonode instanceof WfOuter) {
                  tonode = ( (WfOuter) tonode).getWfNode();
                }
                // When the line leads to an end node (type 4), the copy points at the source node,
                // so it still refers to a node that exists.
                if (tonode.getNodeType() == 4) {
                  bizMailVO.setDestNode( (WfNode) toLine.getFromNode());
                  skipRec.setToNode( (WfNode) toLine.getFromNode());

                }
                else {
                  bizMailVO.setDestNode( (WfNode) toLine.getToNode());
                  skipRec.setToNode( (WfNode) toLine.getToNode());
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
}
