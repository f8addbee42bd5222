/*
 * Manages the workflow task mails (WfBizMailVO) raised for business documents. It looks mails up
 * by source document and node, saves them with participator clean-up and to-do message events, and
 * runs side operations: plus-sign (extra reviewers), copying, delegation, pull-back, cancel and
 * uncancel, and timed auto-submit and reminders. Most finders query the shared DAO, keep only the
 * newest flow record's mails through latestFilter, then attach source and destination nodes with
 * constructWfData. Most mail changes go through save, which filters participators, stores the mail
 * through the parent domain and then sends MessageCenter events chosen by oprStatus and status.
 * Several operations keep the side tables tsignparticipator, TPLUSSIGNINFO and TLOGDATA in step
 * with direct SQL, and some swap the activity or user in ServiceContext and restore it in a
 * finally block.
 */
package org.evlaren.workflow.domain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.domain.IVoucherDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.system.message.domain.MessageDomain;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionAuthorizeDomain;
import org.evlaren.system.permission.domain.PermissionDomain;
import org.evlaren.system.permission.vo.Authorizable;
import org.evlaren.system.permission.vo.PermissionAuthorizeVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfRouter;
import org.evlaren.workflow.engine.IWorkFlowDomain;
import org.evlaren.workflow.engine.WorkFlowDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailTransmitRecPartVO;
import org.evlaren.workflow.vo.WfBizMailTransmitRecVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

/**
 * Inherits the DAO, the domain lookup, the current user, activity and login number, and the base
 * save and remove hooks that the methods below call; afterSave and afterRemove are overridden at
 * the end to delete records that hang off a mail.
 */
public class WfBizDomain extends WfCacheDomain implements IWfBizDomain {
   /**
    * Finds the mails of one source object whose current node is currentNode. A status of -1
    * matches any status; any other value must match exactly. A null or empty DAO result comes back
    * as null from latestFilter, and otherwise only the newest flow record's mails are returned.
    */
   @Override
   public List fetchMailsByCurNodeStatus(String bfpValueObjectOid,
         WfNode currentNode, short status) throws BfpException {
      List rs = null;
      if (status == -1) {
         String[] args = { WfBizMailVO.SRCOID, WfBizMailVO.CURNODE };
         Object[] objs = { bfpValueObjectOid, currentNode.getOid() };
         // Clears the DAO's company flag just before the query, as every finder in this class does
         // before calling findByProperties.
         this.getBfpDao().setHasCompany(false);
         rs = this.getBfpDao().findByProperties(
               (new WfBizMailVO()).getMClassValueObjectCode(), args, objs,
               null, null, null);
      } else {
         String[] args = { WfBizMailVO.SRCOID, "status", WfBizMailVO.CURNODE };
         Object[] objs = { bfpValueObjectOid, new Short(status),
               currentNode.getOid() };
         this.getBfpDao().setHasCompany(false);
         rs = this.getBfpDao().findByProperties(
               (new WfBizMailVO()).getMClassValueObjectCode(), args, objs,
               null, null, null);
      }
      // latestFilter sorts rs in place, newest createTime first, before it picks the mails of the
      // newest flow record.
      rs = this.latestFilter(rs);
      this.constructWfData(rs);
      return rs;
   }

   /**
    * Returns srcOid values, not mails, for every status 1 mail whose activityName equals name; a
    * source with several such mails appears once per mail.
    */
   @Override
   public List findAllBizMailByActivity(String name) throws BfpException {
      return this
            .getBfpDao()
            .findByHQL(
                  "select mail.srcOid from WfBizMailVO mail where mail.status=1 and mail.activityName=?",
                  new String[] { name });
   }

   /**
    * Loads a mail and makes sure its business data is attached. Two failures are told apart: an
    * exception while loading raises the message that the mail's process no longer exists, while a
    * null result raises the message that the mail was already handled and the page should be
    * refreshed.
    */
   @Override
   public WfBizMailVO findWfBizMailByPrimaryKey(String oid) throws BfpException {
      WfBizMailVO bizMailVO = null;
      try {
         bizMailVO = (WfBizMailVO) this.findByPrimaryKey((new WfBizMailVO())
               .getMClassValueObjectCode(), oid);
      } catch (Exception e) {
         throw new BfpException("当前邮件处理的流程已经不存在，无法进行查看！");
      }

      if (bizMailVO == null) {
         throw new BfpException("当前邮件已经处理，请刷新后操作！");
      } else {
         if (bizMailVO.getBizData() == null) {
            IBfpValueObject bizData = null;
            // WfAudit data is read through WfAuditDomain.findByPrimaryKey1 instead of the generic
            // findByPrimaryKey. Both take the value-object code built as the metaclass code plus
            // "VO", so the code "WfAudit" gives "WfAuditVO".
            if ("WfAudit".equals(bizMailVO.getMetaClass().getCode())) {
               bizData = ((WfAuditDomain) this.getDomain(bizMailVO
                     .getMetaClass().getCode())).findByPrimaryKey1((new StringBuilder(String.valueOf(
                     bizMailVO.getMetaClass().getCode()))).append("VO")
                     .toString(), bizMailVO.getSrcOid());
            } else {
               bizData = this.getDomain(bizMailVO.getMetaClass().getCode())
                     .findByPrimaryKey(
                           (new StringBuilder(String.valueOf(
                                 bizMailVO.getMetaClass().getCode()))).append("VO")
                                 .toString(), bizMailVO.getSrcOid());
            }

            // allInfo marks both the data and the mail as fully loaded; gotoTargetProcessor checks
            // this flag on the mail to decide whether it must reload it.
            if (bizData != null) {
               bizData.setAddInfo("allInfo", Boolean.TRUE);
               bizMailVO.setAddInfo("allInfo", Boolean.TRUE);
            }

            bizMailVO.setBizData(bizData);
         } else if (bizMailVO.getBizData().getMClass() == null) {
            // the mail's mapped reference loads the data without its class, which the domain's read gives it
            bizMailVO.getBizData().setMClass(bizMailVO.getMetaClass());
         }

         // Nodes are resolved after the business data in both branches, so the returned mail has
         // destNode and srcNode filled from their stored oids.
         this.constructWfData(bizMailVO);
         return bizMailVO;
      }
   }

   /**
    * Cleans a participator collection in place. User entries that repeat or whose status is not 3
    * are removed. Role entries are replaced by one new participator per user of the role (status 3
    * users only). Entries still at id 0 get fresh ids above the highest kept user id. A final
    * unique pass on wfMailParticipator runs whether or not the collection had entries.
    */
   public void participatorsFilter(Collection participators) throws BfpException {
      if (participators != null && participators.size() > 0) {
         Set tempuser = new HashSet();
         // maxid tracks the highest id among kept user participators, so ids handed to expanded
         // and unnumbered entries start above it.
         int maxid = 0;

         Iterator it = participators.iterator();
         while (it.hasNext()) {
            WfMailParticipatorVO p = (WfMailParticipatorVO) it.next();
            if (p.getWfMailParticipator() instanceof UserVO) {
               UserVO user = (UserVO) p.getWfMailParticipator();
               // Drops a user already seen in this collection and any user whose status is not 3;
               // it.remove() works on the collection itself, so the caller's set shrinks in place.
               if (tempuser.contains(user.getOid())
                     || user.getStatus() != 3) {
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
         Iterator it1 = participators.iterator();

         while (it1.hasNext()) {
            WfMailParticipatorVO p = (WfMailParticipatorVO) it1.next();
            if (p.getWfMailParticipator() instanceof RoleVO) {
               // roles are expanded into their users
               RoleVO role = (RoleVO) p.getWfMailParticipator();
               if (!temprole.contains(role.getOid())) {
                  temprole.add(role.getOid());
                  // findUserByRole returns the role's users; each one not already present as a
                  // direct user participator becomes a new participator under the role entry's
                  // parent mail.
                  List rs = ((IPermissionAuthorizeDomain) this
                        .getDomain((new PermissionAuthorizeVO())
                              .getMClassCode())).findUserByRole(role);
                  if (rs != null && rs.size() > 0) {
                     for (int i = 0; i < rs.size(); ++i) {
                        UserVO user = (UserVO) rs.get(i);
                        if (!tempuser.contains(user.getOid())) {
                           WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
                           participatorVO.setCompany(this.getUser()
                                 .getCompany());
                           participatorVO.setOprStatus((short) 1);
                           participatorVO.setType((short) 2);
                           participatorVO.setParent(p.getParent());
                           participatorVO.setWfMailParticipator(user);
                           participatorVO.setStatus((short) 1);
                           // The counter advances even for users skipped below because their
                           // status is not 3, so ids can have gaps. Example: kept users with ids 1
                           // and 4 and role users U5 (status 3) and U6 (status 1) give U5 id 5,
                           // while 6 is used up and nothing is added for U6.
                           ++maxid;
                           participatorVO.setId(maxid);
                           if (user.getStatus() == 3) {
                              partSet.add(participatorVO);
                           }
                        }
                     }
                  }
               }

               // The role entry is removed once expanded, so afterwards the collection holds user
               // entries and any other non-role entries.
               it1.remove();
            } else if (p.getId() == 0) {
               ++maxid;
               p.setId(maxid);
            }
         }

         // Expanded users are added only after the loop, because adding to the collection while
         // it1 walks it would break the iteration.
         if (partSet.size() > 0) {
            participators.addAll(partSet);
         }
      }

      // tempuser is not updated during role expansion, so two roles sharing a user each add a
      // participator for that user before this call; this unique pass on wfMailParticipator is
      // where such repeats collapse.
      CollectionUtils.unique(participators, "wfMailParticipator");
   }

   /**
    * Replaces all participators of a mail with the given users and saves it as an update. The
    * previous participators are kept in the oldpartis add-info. For destination nodes with
    * wfAuditType 3 the tsignparticipator rows are rewritten to match. The changeParticipator flag
    * is set only for the duration of save.
    */
   public IBfpValueObject changeParticipator(WfBizMailVO bizMail, List users)
         throws BfpException {
      Set partSet = bizMail.getMailParticipators();
      partSet = partSet == null ? new HashSet() : partSet;
      // A copy is needed because partSet itself is cleared below; oldpartis would otherwise end up
      // empty.
      Set oldset = new HashSet();
      oldset.addAll(partSet);
      bizMail.setAddInfo("oldpartis", oldset);
      // For wfAuditType 3 nodes the status 1 sign rows of each old participator are deleted one by
      // one, and rows for the new users are inserted further down, so the sign table follows the
      // participator set.
      if (bizMail.getDestNode() != null
            && bizMail.getDestNode().getWfAuditType() == 3) {
         Iterator it = partSet.iterator();

         while (it.hasNext()) {
            WfMailParticipatorVO p = (WfMailParticipatorVO) it.next();
            String sql = "delete from tsignparticipator where fstatus=? and fSrcVoucherOid=? and fParticipator=?";
            this.getBfpDao().executeBySQL(sql, Integer.valueOf(1),
                  bizMail.getSrcOid(),
                  ((IBfpValueObject) p.getWfMailParticipator()).getOid());
         }
      }

      // Deletes every stored participator of this mail by SQL before the set is refilled, so save
      // has only the new entries to insert.
      this.getBfpDao().executeBySQL(
            "delete from TWfMailParticipator where FWFBIZMAIL=?",
            bizMail.getOid());
      partSet.clear();

      for (int i = 0; i < users.size(); ++i) {
         UserVO user = (UserVO) users.get(i);
         WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
         participatorVO.setCompany(this.getUser().getCompany());
         participatorVO.setOprStatus((short) 1);
         participatorVO.setParent(bizMail);
         participatorVO.setType((short) 2);
         // Each user is set to status 3 here because participatorsFilter inside save drops user
         // participators with any other status.
         user.setStatus((short) 3);
         participatorVO.setWfMailParticipator(user);
         participatorVO.setStatus((short) 1);
         partSet.add(participatorVO);
      }

      bizMail.setMailParticipators(partSet);
      bizMail.setOprStatus((short) 2);
      if (bizMail.getDestNode() != null
            && bizMail.getDestNode().getWfAuditType() == 3) {
         Iterator it = partSet.iterator();

         while (it.hasNext()) {
            WfMailParticipatorVO p = (WfMailParticipatorVO) it.next();
            String sql = "insert into tsignparticipator(foid,fSrcVoucherOid,fParticipator,fActivity,fNode,fSortId,fType,fStatus) values(?,?,?,?,?,?,?,?)";
            // Each sign row gets a fresh id from ObjectIdGenerator on this connection, sort id 1,
            // type "UserVO", status 1, and the destination processor's activity and node.
            String foid = ObjectIdGenerator.generateId(this.getConnection());
            this.getBfpDao().executeBySQL(
                  sql,
                  foid,
                  bizMail.getSrcOid(),
                  ((IBfpValueObject) p.getWfMailParticipator()).getOid(),
                  ((WfProcessor) bizMail.getDestNode()).getActivity().getOid(),
                  bizMail.getDestNodeOid(), Integer.valueOf(1), "UserVO",
                  Integer.valueOf(1));
         }
      }

      // The flag sends save down its to-do branch, which sends insertToDo although the mail is an
      // update; the finally block removes it whether save returns or throws.
      bizMail.setAddInfo("changeParticipator", Boolean.valueOf(true));
      IBfpValueObject vo = null;

      try {
         vo = this.save(bizMail);
         return vo;
      } finally {
         bizMail.getAddInfo().remove("changeParticipator");
      }
   }

   /**
    * Stores a mail and sends the matching message events. Participators get system properties and
    * are filtered, addresser and receive time fall back to the encyclic values, and new mails get
    * the appId parameter. After the parent save, an update whose status moved to 3 swaps the to-do
    * event for a done event, a removal deletes the mail's messages, and a new mail or a
    * participator change sends insertToDo. A null argument returns null without touching anything.
    */
   @Override
   public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
      if (valueObject == null) {
         return null;
      } else {
         WfBizMailVO bizMailVO = (WfBizMailVO) valueObject;
         if (bizMailVO.getMailParticipators() != null
               && !bizMailVO.getMailParticipators().isEmpty()) {
            Iterator it = bizMailVO.getMailParticipators().iterator();

            while (it.hasNext()) {
               // setSystemProperty runs on every participator before filtering, including role
               // entries that participatorsFilter then replaces.
               this.setSystemProperty((WfMailParticipatorVO) it.next());
            }
         }

         // getWfBizMailHeaderInfo moves addresser and receive time into encyclicMan and
         // encyclicTime for copied and forwarded mails and clears them; these fallbacks put them
         // back when such a mail is saved again.
         if (bizMailVO.getAddresser() == null) {
            bizMailVO.setAddresser(bizMailVO.getEncyclicMan());
         }

         if (bizMailVO.getReceiveTime() == null) {
            bizMailVO
                  .setReceiveTime((Timestamp) bizMailVO.getEncyclicTime());
         }

         // oprStatus is read before super.save; in this class 1 marks a new mail, 2 an update and
         // 3 a removal, as the callers set it.
         short oprStatus = valueObject.getOprStatus();
         this.participatorsFilter(bizMailVO.getMailParticipators());
         if (oprStatus == 1) {
            // Only new mails get the appId system parameter, and only when it is not empty.
            String appId = SystemParametersUtil.getInstance().getValue("appId");
            if (!StringUtils.isEmpty(appId)) {
               bizMailVO.setAppId(appId);
            }
         }

         IBfpValueObject bfpValueObject = super.save(valueObject);
         // changeParticipatorEnable on the mail records whether the object returned by super.save
         // still carries the changeParticipator flag.
         bizMailVO.setAddInfo("changeParticipatorEnable", Boolean
               .valueOf(bfpValueObject.getAddInfo("changeParticipator") != null));
         if (oprStatus != 1
               && bfpValueObject.getAddInfo("changeParticipator") == null) {
            if (oprStatus == 2) {
               Short old_status = Short.valueOf((short) -1);
               // The stored status is read back from TWfBizMail after super.save and compared with
               // the mail's status; if the DAO returns a null list, old_status stays -1.
               String sql = "select fStatus from TWfBizMail where fOid=?";
               List rs = this.getBfpDao().findBySQL(sql,
                     new Object[] { bizMailVO.getOid() });
               if (rs != null) {
                  old_status = new Short(((Number) ((List) rs.get(0))
                        .get(0)).shortValue());
               }

               if (old_status.shortValue() != bizMailVO.getStatus()) {
                  // A change to status 3 clears the to-do event, has MessageDomain handle the
                  // mail's message for each user participator oid (role entries are skipped), then
                  // sends insertHaveToDo.
                  if (bizMailVO.getStatus() == 3) {
                     MessageCenter.sendBiz(bizMailVO, "deleteToDo");
                     MessageDomain messageDomain = (MessageDomain) this
                           .getDomain("Message");
                     Collection mpps = bizMailVO.getMailParticipators();
                     if (mpps != null && !mpps.isEmpty()) {
                        List<String> users = new ArrayList<String>();
                        Iterator it = mpps.iterator();

                        while (it.hasNext()) {
                           WfMailParticipatorVO mpp = (WfMailParticipatorVO) it
                                 .next();
                           if (mpp.getWfMailParticipator() instanceof UserVO) {
                              users.add(((IBfpValueObject) mpp
                                    .getWfMailParticipator()).getOid());
                           }
                        }

                        messageDomain.handleMailMessage(bizMailVO.getOid(),
                              users);
                     }

                     MessageCenter.sendBiz(bizMailVO, "insertHaveToDo");
                  } else {
                     bizMailVO.getStatus();
                  }
               }
            } else if (oprStatus == 3) {
               this.removeWorkFlowMessage(bizMailVO);
            }
         } else {
            // This branch serves new mails and participator changes; a removeWorkFlowMessage flag
            // on the saved object clears older messages first, then insertToDo is sent.
            if (bfpValueObject.getAddInfo("removeWorkFlowMessage") != null) {
               this.removeWorkFlowMessage(bizMailVO);
            }

            MessageCenter.sendBiz(bizMailVO, "insertToDo");
         }

         return bfpValueObject;
      }
   }

   /**
    * Deletes UnhandledTask messages whose url ends with a comma and the mail oid (the LIKE pattern
    * has no trailing wildcard), then sends the four delete events for this mail.
    */
   public void removeWorkFlowMessage(WfBizMailVO mailVO) throws BfpException {
      String hql = "delete from MessageVO MessageVO where MessageVO.messageType=? and MessageVO.url like ?";
      this.getBfpDao().executeByHQL(hql, "UnhandledTask",
            "%," + mailVO.getOid());
      MessageCenter.sendBiz(mailVO, "deleteToDo");
      MessageCenter.sendBiz(mailVO, "deleteToRead");
      MessageCenter.sendBiz(mailVO, "deleteAttention");
      MessageCenter.sendBiz(mailVO, "deleteToDingTalk");
   }

   /**
    * Saves each mail in list order through save, so each one gets participator filtering and
    * message events; a null or empty list does nothing.
    */
   @Override
   public void saveTaskList(List taskList) throws BfpException {
      if (taskList != null && !taskList.isEmpty()) {
         Iterator it = taskList.iterator();

         while (it.hasNext()) {
            WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
            this.save(bizMailVO);
         }
      }

   }

   /**
    * Saves the task list, then, when plusSignInfo is given, updates the plus-sign bookkeeping of
    * the original mail. If plus-sign mails for it are still pending, their oids go into its
    * TPLUSSIGNINFO row. If none are pending, the in-progress marker is stripped from the mails the
    * workflow domain returns, with a done prefix when someone signed, and their TPLUSSIGNINFO mail
    * list is cleared.
    */
   public void saveTaskList(List taskList, Map plusSignInfo) throws BfpException {
      if (taskList != null && !taskList.isEmpty()) {
         Iterator it = taskList.iterator();

         while (it.hasNext()) {
            WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
            this.save(bizMailVO);
         }
      }

      // plusSignInfo is built by plusSign and must hold bizMail, bizMailOids, public (an Integer
      // unboxed without a null check) and remark.
      if (plusSignInfo != null) {
         WfBizMailVO wfBizMail = (WfBizMailVO) plusSignInfo.get("bizMail");
         String bizMailOids = (String) plusSignInfo.get("bizMailOids");
         int isPublic = ((Integer) plusSignInfo.get("public")).intValue();
         String remark = (String) plusSignInfo.get("remark");
         WorkFlowDomain domain = (WorkFlowDomain) this.getDomain("workFlow");
         // Asks WorkFlowDomain for plus-sign mails of wfBizMail with status 1; a non-empty result
         // is handled as a plus-sign still running and an empty one as a finished plus-sign.
         List list = domain.fetchPlusSignMailsByCurNodeStatus(wfBizMail,
               (short) 1, false);
         if (list != null && !list.isEmpty()) {
            String wfbizmailoid = "";

            // Joins the oids with commas and cuts the trailing comma, so oids a and b give "a,b";
            // this value replaces any bizMailOids passed in.
            for (int i = 0; i < list.size(); ++i) {
               wfbizmailoid = (new StringBuilder(String.valueOf(wfbizmailoid)))
                     .append(((WfBizMailVO) list.get(i)).getOid())
                     .append(",").toString();
            }

            if (wfbizmailoid.length() > 0) {
               wfbizmailoid = wfbizmailoid.substring(0,
                     wfbizmailoid.length() - 1);
               bizMailOids = wfbizmailoid;
            }

            // TPLUSSIGNINFO is keyed by the original mail's oid: an existing row is updated,
            // otherwise a four-value row (oid, mail list, public, remark) is inserted in the
            // table's column order.
            List rs = this.getBfpDao()
                  .findBySQL("select * from TPLUSSIGNINFO where foid=?",
                        new Object[] { wfBizMail.getOid() });
            if (rs != null && !rs.isEmpty()) {
               this.getBfpDao()
                     .executeBySQL(
                           "update TPLUSSIGNINFO set fwfbizmail=?,fpublic=?,fremark=? where foid=?",
                           bizMailOids, Integer.valueOf(isPublic), remark,
                           wfBizMail.getOid());
            } else {
               this.getBfpDao().executeBySQL("insert into TPLUSSIGNINFO values(?,?,?,?) ",
                     wfBizMail.getOid(), bizMailOids, Integer.valueOf(isPublic), remark);
            }
         } else {
            // The fetch with the last argument true supplies the mails to restore; each one has
            // the first five characters of its subject cut off below.
            List l = domain.fetchPlusSignMailsByCurNodeStatus(wfBizMail,
                  (short) 1, true);
            this.constructWfData(l);
            if (l != null && !l.isEmpty()) {
               for (Object obj : l) {
                  WfBizMailVO bizMail = (WfBizMailVO) obj;
                  boolean hasPlusSign = false;
                  // Counts handled (status 3) mails with the 加签: prefix for the same source,
                  // destination node and flow record, to learn whether any plus-sign reviewer
                  // finished.
                  String hql1 = "select count(mail.oid) from WfBizMailVO mail where mail.srcOid=? and mail.destNodeOid=? and mail.status=? and mail.subject like ? and mail.flowRecOid=?";
                  List rs = this
                        .getBfpDao()
                        .findByHQL(
                              hql1,
                              new Object[] { bizMail.getSrcOid(),
                                    bizMail.getDestNodeOid(),
                                    Short.valueOf((short) 3), "加签:%",
                                    bizMail.getFlowRecOid() });
                  if (rs != null && rs.size() > 0) {
                     int count = ((Number) rs.get(0)).intValue();
                     if (count > 0) {
                        hasPlusSign = true;
                     }
                  }
                  // strips the leading "正在加签:" marker
                  String subject = (hasPlusSign ? "已加签:" : "")
                        + bizMail.getSubject().substring(5);
                  // Example: "正在加签:Order 12" becomes "已加签:Order 12" when the count is above 0 and
                  // "Order 12" when it is 0; the mail is then saved as an update.
                  bizMail.setSubject(subject);
                  bizMail.setOprStatus((short) 2);
                  this.save(bizMail);
                  // The TPLUSSIGNINFO row is kept with its mail list set to null, so a later
                  // plusSign on this mail updates the row instead of inserting a new one.
                  this.getBfpDao().executeBySQL(
                        "update TPLUSSIGNINFO set fwfbizmail=null where foid=?",
                        bizMail.getOid());
                  // insertToDo is sent for the restored mail only when at least one plus-sign mail
                  // was handled.
                  if (hasPlusSign) {
                     MessageCenter.sendBiz(bizMail, "insertToDo");
                  }
               }
            }
         }
      }

   }

   /**
    * Marks each mail with oprStatus 3 and saves it, so save deletes its messages and afterSave
    * deletes its flow record and transmit records; null or empty lists do nothing.
    */
   private void removeMail(List l) throws BfpException {
      if (l != null && !l.isEmpty()) {
         Iterator it = l.iterator();

         while (it.hasNext()) {
            WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
            bizMailVO.setOprStatus((short) 3);
            this.save(bizMailVO);
         }

      }
   }

   /**
    * Reopens mails at currentNode: the newest flow record's status 2 mails of curData are set to
    * status 1 and saved as updates through save.
    */
   @Override
   public void updateCurrentDataMailStatusByNode(IBfpValueObject curData,
         WfNode currentNode, short valid) throws BfpException {
      List l = this.fetchMailsByCurNodeStatus(curData.getOid(), currentNode,
            (short) 2);
      if (l != null && !l.isEmpty()) {
         Iterator it = l.iterator();

         while (it.hasNext()) {
            WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
            bizMailVO.setStatus((short) 1);
            bizMailVO.setOprStatus((short) 2);
            this.save(bizMailVO);
         }

      }
   }

   /**
    * Matches srcOid, current node toNode and source node fromNode, ordered by createTime;
    * latestFilter then sorts newest first and keeps the newest flow record's mails.
    */
   @Override
   public List findMailByCurrentNodeSrcOid(String srcVoucherOid,
         WfNode fromNode, WfNode toNode) throws BfpException {
      String[] args = { WfBizMailVO.SRCOID, WfBizMailVO.CURNODE,
            WfBizMailVO.SRCNODE };
      Object[] objs = { srcVoucherOid, toNode.getOid(), fromNode.getOid() };
      String[] orders = { "createTime" };
      this.getBfpDao().setHasCompany(false);
      List rs = this.getBfpDao().findByProperties(
            (new WfBizMailVO()).getMClassValueObjectCode(), args, objs, null,
            orders, null);
      rs = this.latestFilter(rs);
      this.constructWfData(rs);
      return rs;
   }

   /**
    * Same query as findMailByCurrentNodeSrcOid, matched on srcVoucherOid instead of srcOid.
    */
   @Override
   public List findMailByCurrentNodeSrcVoucherOid(String srcVoucherOid,
         WfNode fromNode, WfNode toNode) throws BfpException {
      String[] args = { WfBizMailVO.SRCVOUCHEROID, WfBizMailVO.CURNODE,
            WfBizMailVO.SRCNODE };
      Object[] objs = { srcVoucherOid, toNode.getOid(), fromNode.getOid() };
      String[] orders = { "createTime" };
      this.getBfpDao().setHasCompany(false);
      List rs = this.getBfpDao().findByProperties(
            (new WfBizMailVO()).getMClassValueObjectCode(), args, objs, null,
            orders, null);
      rs = this.latestFilter(rs);
      this.constructWfData(rs);
      return rs;
   }

   /**
    * Adds plus-sign reviewers to a pending audit mail. Each newly requested staff gets a cloned
    * mail with the 加签: subject prefix, the original mail is marked with the in-progress prefix
    * once, and existing plus-sign mails at this node whose user is neither requested nor already
    * handled are removed. Everything is then saved through saveTaskList together with the public
    * flag and remark for TPLUSSIGNINFO.
    */
   public void plusSign(WfBizMailVO bizMail, Collection<String> participator,
         boolean isPublic, String remark) throws BfpException {
      // A mail without its metaclass is reloaded so the clones below carry the full stored data.
      if (bizMail.getMetaClass() == null
            || bizMail.getMetaClass().getOid() == null) {
         bizMail = (WfBizMailVO) this.findByPrimaryKey(bizMail
               .getMClassValueObjectCode(), bizMail.getOid());
      }

      // findPlusSignParticipator also validates the mail and throws when plus-sign is not allowed,
      // so nothing below runs in that case.
      Map map = this.findPlusSignParticipator(bizMail);
      Map plusSignInfo = (Map) map.get("plusSignInfo");
      if (plusSignInfo == null) {
         plusSignInfo = new HashMap();
         plusSignInfo.put("public", Integer.valueOf(1));
      }

      plusSignInfo.put("public", Integer.valueOf(isPublic ? 1 : 0));
      plusSignInfo.put("remark", remark);
      plusSignInfo.put("bizMail", bizMail);
      HashMap partMap = new HashMap();
      // allStaffOid holds staff of pending and handled plus-sign mails at this node; handled lists
      // only staff of handled ones.
      Set allStaffOid = (Set) map.get("allStaffOid");
      List<UserVO> allUsers = new ArrayList<UserVO>();
      List<StaffVO> handled = (List) map.get("handled");
      UserDomain userdomain = (UserDomain) this.getDomain("user");
      // Users of staff who already signed go into allUsers, so their handled plus-sign mails
      // survive the removal pass further down.
      if (handled != null) {
         Iterator<StaffVO> it = handled.iterator();

         while (it.hasNext()) {
            StaffVO staff = it.next();
            Collection<UserVO> c = userdomain.findUserByStaff(staff.getOid());
            if (c != null && c.size() > 0) {
               allUsers.addAll(c);
            }
         }
      }

      if (participator != null) {
         List<UserVO> newUsers = new ArrayList<UserVO>();
         Iterator<String> it = participator.iterator();

         while (it.hasNext()) {
            String staffOid = it.next();
            Collection<UserVO> c = userdomain.findUserByStaff(staffOid);
            if (c != null && c.size() > 0) {
               allUsers.addAll(c);
               // Users of a requested staff already in allStaffOid get no new mail; only staff new
               // to this plus-sign go into newUsers.
               if (allStaffOid == null || allStaffOid.size() <= 0
                     || !allStaffOid.contains(staffOid)) {
                  newUsers.addAll(c);
               }
            }
         }

         for (int i = 0; newUsers != null && i < newUsers.size(); ++i) {
            // Participators are grouped by staff oid, or by user oid when the user has no staff,
            // so all users of one staff share one new mail; sortId records the position in
            // newUsers.
            String staffoid = newUsers.get(i).getStaff() == null ? newUsers
                  .get(i).getOid() : newUsers.get(i).getStaff().getOid();
            Set partSet = (Set) partMap.get(staffoid);
            if (partSet == null) {
               partSet = new HashSet();
               partMap.put(staffoid, partSet);
            }

            WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
            participatorVO.setCompany(this.getUser().getCompany());
            participatorVO.setOprStatus((short) 1);
            participatorVO.setParent(bizMail);
            participatorVO.setType((short) 2);
            participatorVO.setWfMailParticipator(newUsers.get(i));
            participatorVO.setStatus((short) 1);
            participatorVO.setAddInfo("sortId", Integer.valueOf(i));
            partSet.add(participatorVO);
         }
      }

      HashSet mails = new HashSet();
      ArrayList list = new ArrayList();
      Iterator iter = partMap.values().iterator();

      while (iter.hasNext()) {
         try {
            // Each group gets a clone of the original mail with its oid cleared, so save inserts
            // it as a new mail with its own participators.
            WfBizMailVO bizMailVO = (WfBizMailVO) bizMail.clone();
            Set part = (Set) iter.next();
            Iterator iter2 = part.iterator();

            while (iter2.hasNext()) {
               WfMailParticipatorVO participatorVO = (WfMailParticipatorVO) iter2.next();
               participatorVO.setParent(bizMailVO);
            }

            bizMailVO.setOid((String) null);
            // Existing in-progress or done prefixes are stripped first, so "正在加签:Order 12" or
            // "已加签:Order 12" both become "加签:Order 12".
            String subject = bizMailVO.getSubject();
            if (subject.startsWith("正在加签:")) {
               subject = subject.substring("正在加签:".length());
            }

            if (subject.startsWith("已加签:")) {
               subject = subject.substring(4);
            }

            bizMailVO.setSubject("加签:" + subject);
            bizMailVO.setMailParticipators(part);
            bizMailVO.setOprStatus((short) 1);
            // The clone's source node is the original's destination node, where the plus-sign was
            // raised, and its receive time is now.
            bizMailVO.setSrcNode(bizMail.getDestNode());
            bizMailVO.setReceiveTime(new Timestamp(System.currentTimeMillis()));
            mails.add(bizMailVO);
         } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
            throw new BfpException(ex);
         }
      }

      // The original mail gets the in-progress prefix only when new plus-sign mails exist and it
      // is not marked yet; list.add(0, …) makes it the first one saved.
      if (mails.size() > 0 && !bizMail.getSubject().startsWith("正在加签:")) {
         bizMail.setOprStatus((short) 2);
         String subject = bizMail.getSubject();
         if (subject.startsWith("已加签:")) {
            subject = subject.substring(4);
         }

         bizMail.setSubject("正在加签:" + subject);
         list.add(0, bizMail);
      }

      // Loads pending and handled plus-sign mails at this node; any whose participator user is not
      // in allUsers is marked for removal. Example: pending A, handled B, request {C}: A's users
      // are not in allUsers, so A's mail is removed, B's stays and C gets a new mail.
      String hql = "from WfBizMailVO mail where mail.srcOid=? and mail.destNodeOid=? and (mail.status=? or mail.status=?) and mail.subject like ?";
      List hasBizMails = this.getBfpDao().findByHQL(
            hql,
            new Object[] { bizMail.getSrcOid(), bizMail.getDestNodeOid(),
                  Short.valueOf((short) 1), Short.valueOf((short) 3), "加签:%" });
      if (hasBizMails != null && hasBizMails.size() > 0) {
         Iterator<WfBizMailVO> it0 = hasBizMails.iterator();

         while (it0.hasNext()) {
            WfBizMailVO bizMailVO = it0.next();
            Set set = bizMailVO.getMailParticipators();
            if (set != null && set.size() > 0) {
               Iterator it = set.iterator();

               while (it.hasNext()) {
                  WfMailParticipatorVO mpvo = (WfMailParticipatorVO) it
                        .next();
                  UserVO user = (UserVO) mpvo.getWfMailParticipator();
                  if (!allUsers.contains(user)) {
                     bizMailVO.setOprStatus((short) 3);
                     mails.add(bizMailVO);
                  }
               }
            }
         }
      }

      // The clones and removals follow the original in the list, and saveTaskList then updates
      // TPLUSSIGNINFO from plusSignInfo.
      list.addAll(mails);
      this.saveTaskList(list, plusSignInfo);
   }

   /**
    * Lists the staff who received forwarded (转发-) mails in the same flow record as wfMailOid, with
    * their firm position when known. Staff with a mail still at status 4 are marked unhandled and
    * listed first; the rest are marked handled. An empty query gives an empty list.
    */
   public List findEncyclicParticipator(String wfMailOid) throws BfpException {
      String sql = "select distinct mail.FSTATUS,staff.TOID,staff.TCODE,staff.TNAME,fp.FOID,fp.FFULLNAME from TWFBIZMAIL mail left join TWFMAILPARTICIPATOR p on p.FWFBIZMAIL=mail.FOID left join TUSER u on u.FOID=p.ENTITYOID left join TSYSCORESTAFF staff on staff.TOID=u.FSTAFF left join TFIRMPOSITION fp on fp.FOID=staff.FFIRMPOSITION where staff.TOID is not null and mail.FFLOWRECOID=(select FFLOWRECOID from TWFBIZMAIL where FOID=?) and mail.FSUBJECT like '转发-%'";
      List rs = this.getBfpDao().findBySQL(sql, new Object[] { wfMailOid });
      ArrayList handled = new ArrayList();
      ArrayList unhandled = new ArrayList();
      ArrayList participators = new ArrayList();
      if (rs != null && rs.size() > 0) {
         Iterator it = rs.iterator();

         while (it.hasNext()) {
            List row = (List) it.next();
            short status = ((Number) row.get(0)).shortValue();
            StaffVO staff = new StaffVO();
            staff.setOid((String) row.get(1));
            staff.setName((String) row.get(3));
            staff.setCode((String) row.get(2));
            if (row.get(4) != null) {
               String fpoid = (String) row.get(4);
               String fpname = (String) row.get(5);
               FirmPositionVO fp = new FirmPositionVO();
               fp.setOid(fpoid);
               fp.setName(fpname);
               staff.setFirmPosition(fp);
            }

            // Status 4 is the status encyclic gives forwarded mails, so such rows count as
            // unhandled; any other status counts as handled.
            if (status == 4) {
               unhandled.add(staff);
               staff.setAddInfo("handled", Boolean.valueOf(false));
            } else {
               handled.add(staff);
               staff.setAddInfo("handled", Boolean.valueOf(true));
            }
         }

         // A staff unhandled in any row is taken off the handled list, so each staff appears once
         // and unhandled wins.
         Iterator it1 = unhandled.iterator();

         while (it1.hasNext()) {
            StaffVO staff1 = (StaffVO) it1.next();
            Iterator it2 = handled.iterator();

            while (it2.hasNext()) {
               StaffVO staff2 = (StaffVO) it2.next();
               if (staff1.getOid().equals(staff2.getOid())) {
                  it2.remove();
               }
            }
         }

         // Unhandled staff come first in the result, then handled ones, before the unique pass.
         participators.addAll(unhandled);
         participators.addAll(handled);
         CollectionUtils.unique(participators);
         return participators;
      } else {
         return participators;
      }
   }

   /**
    * Builds a minimal mail (oid, subject, srcOid, status and a fully loaded destination node) from
    * one HQL projection and hands it to the checking overload; an unknown oid throws.
    */
   public Map findPlusSignParticipator(String wfMailOid) throws BfpException {
      String hql = "select mail.oid,mail.subject,mail.srcOid,mail.status,mail.destNodeOid from WfBizMailVO mail where mail.oid=?";
      List rs = this.getBfpDao().findByHQL(hql, new Object[] { wfMailOid });
      if (rs != null && rs.size() != 0) {
         Object[] row = (Object[]) rs.get(0);
         String oid = (String) row[0];
         String subject = (String) row[1];
         String srcOid = (String) row[2];
         // status is cast to Short, so the mapped status property must come back as a Short.
         short status = ((Short) row[3]).shortValue();
         String destNodeOid = (String) row[4];
         WfProcessDomain domain = (WfProcessDomain) this.getDomain("WfProcess");
         WfNode destNode = domain.findWfNodeAllByPrimaryKey(destNodeOid);
         WfBizMailVO bizMail = new WfBizMailVO();
         bizMail.setOid(oid);
         bizMail.setSubject(subject);
         bizMail.setSrcOid(srcOid);
         bizMail.setStatus(status);
         bizMail.setDestNode(destNode);
         return this.findPlusSignParticipator(bizMail);
      } else {
         throw new BfpException("流程邮件不存在！");
      }
   }

   /**
    * Checks that a mail may get a plus-sign and collects who is already involved. It returns a map
    * with unHandled and handled staff of plus-sign mails at the same source and destination node,
    * allStaffOid with both sets of oids, and plusSignInfo when a TPLUSSIGNINFO row exists. Any
    * failed rule throws a BfpException with its own message.
    */
   protected Map findPlusSignParticipator(WfBizMailVO bizMail)
         throws BfpException {
      // Only status 1 mails pass this check.
      if (1 != bizMail.getStatus()) {
         throw new BfpException("当前邮件不是待办邮件，不能加签！");
      } else {
         // Nodes are resolved only when missing, e.g. for a destination node whose activity was
         // not loaded.
         if (bizMail.getDestNode() == null
               || ((WfProcessor) bizMail.getDestNode()).getActivity() == null) {
            this.constructWfData(bizMail);
         }

         if (bizMail.getDestNode() == null) {
            throw new BfpException("目标流程节点已删除，请联系管理员！");
         } else if (((WfProcessor) bizMail.getDestNode()).getActivity()
               .getMFunctionTypeCon() != 3) {
            throw new BfpException("待处理的业务不是审核业务，不能加签！");
         } else {
            // Subjects starting with 加签:, 转发- or 抄送- are rejected; the error text uses the first
            // two characters of the subject, e.g. 转发 for a forwarded mail.
            if (!bizMail.getSubject().startsWith("加签:")
                  && !bizMail.getSubject().startsWith("转发-")
                  && !bizMail.getSubject().startsWith("抄送-")) {
               if (bizMail.getStatus() == 2) {
                  throw new BfpException("当前邮件是 作废  邮件，不能加签！");
               } else {
                  // The same HQL runs twice, for status 1 (pending) and status 3 (handled)
                  // plus-sign mails at this node of the same source.
                  String hql = "select parti.wfMailParticipator from WfMailParticipatorVO parti where parti.parent.srcOid=? and parti.parent.destNodeOid=? and parti.parent.status=? and parti.parent.subject like ?";
                  List unHandledParti = this
                        .getBfpDao()
                        .findByHQL(
                              hql,
                              new Object[] { bizMail.getSrcOid(),
                                    bizMail.getDestNodeOid(),
                                    Short.valueOf((short) 1), "加签:%" });
                  List handledParti = this
                        .getBfpDao()
                        .findByHQL(
                              hql,
                              new Object[] { bizMail.getSrcOid(),
                                    bizMail.getDestNodeOid(),
                                    Short.valueOf((short) 3), "加签:%" });
                  ArrayList uset = new ArrayList();
                  ArrayList hset = new ArrayList();
                  HashSet allStaffOid = new HashSet();

                  int i;
                  Object obj;
                  Authorizable o;
                  for (i = 0; unHandledParti != null
                        && i < unHandledParti.size(); ++i) {
                     obj = unHandledParti.get(i);
                     if (obj != null) {
                        // Each participant is expected to be a StaffVO or a UserVO mapped to its
                        // staff; users without staff are skipped.
                        o = (Authorizable) (obj instanceof StaffVO ? (StaffVO) obj
                              : ((UserVO) obj).getStaff());
                        if (o != null) {
                           uset.add(o);
                           allStaffOid.add(o.getOid());
                        }
                     }
                  }

                  for (i = 0; handledParti != null && i < handledParti.size(); ++i) {
                     obj = handledParti.get(i);
                     if (obj != null) {
                        o = (Authorizable) (obj instanceof StaffVO ? (StaffVO) obj
                              : ((UserVO) obj).getStaff());
                        if (o != null) {
                           hset.add(o);
                           allStaffOid.add(o.getOid());
                        }
                     }
                  }

                  // Repeats collapse because one staff can sign through several users or mails.
                  CollectionUtils.unique(uset);
                  CollectionUtils.unique(hset);
                  HashMap map = new HashMap();
                  map.put("unHandled", uset);
                  map.put("handled", hset);
                  map.put("allStaffOid", allStaffOid);
                  // plusSignInfo enters the map only when TPLUSSIGNINFO has a row for this mail;
                  // plusSign makes its own defaults otherwise.
                  String sql = " select fpublic,fremark from TPLUSSIGNINFO where fOid=?";
                  List l = this.getBfpDao().findBySQL(sql,
                        new Object[] { bizMail.getOid() });
                  HashMap plusSignInfo = new HashMap();
                  if (l != null && !l.isEmpty()) {
                     plusSignInfo.put("public", ((List) l.get(0)).get(0));
                     plusSignInfo.put("remark", ((List) l.get(0)).get(1));
                     map.put("plusSignInfo", plusSignInfo);
                  }

                  return map;
               }
            } else {
               String tag = bizMail.getSubject().substring(0, 2);
               throw new BfpException("当前邮件是 " + tag + " 邮件，不能加签！");
            }
         }
      }
   }

   /**
    * Creates one forwarded copy of the mail per staff in participators, each sent to all status 3
    * users of that staff. Copies are new mails with status 4 and a 转发-- subject prefix, and they
    * share business data, nodes, source and flow record with the original. A mail without its
    * metaclass is reloaded first.
    */
   @Override
   public void encyclic(WfBizMailVO bizMail, Collection participators)
         throws BfpException {
      if (bizMail.getMetaClass() == null
            || bizMail.getMetaClass().getOid() == null) {
         bizMail = (WfBizMailVO) this.findByPrimaryKey(bizMail
               .getMClassValueObjectCode(), bizMail.getOid());
      }

      Iterator it = participators.iterator();

      while (it.hasNext()) {
         WfBizMailVO bizMailVO = new WfBizMailVO();
         bizMailVO.setSubject((new StringBuilder("转发--"))
               .append(bizMail.getSubject()).toString());
         bizMailVO.setAddresser(this.getUser().getName());
         bizMailVO.setReceiveTime(new Timestamp(System.currentTimeMillis()));
         bizMailVO.setOprStatus((short) 1);
         bizMailVO.setActivityName(bizMail.getActivityName());
         bizMailVO.setBizData(bizMail.getBizData());
         bizMailVO.setChildrenNumber(bizMail.getChildrenNumber());
         bizMailVO.setPriority(bizMail.getPriority());
         bizMailVO.setMClass(bizMail.getMClass());
         bizMailVO.setMetaClass(bizMail.getMetaClass());
         bizMailVO.setSrcOid(bizMail.getSrcOid());
         bizMailVO.setFlowRecOid(bizMail.getFlowRecOid());
         bizMailVO.setDestNode(bizMail.getDestNode());
         bizMailVO.setSrcNode(bizMail.getSrcNode());
         bizMailVO.setSrcVoucherOid(bizMail.getSrcVoucherOid());
         bizMailVO.setStatus((short) 4);
         HashSet participator = new HashSet();
         StaffVO staffVO = (StaffVO) it.next();
         // Only status 3 users of the staff are used; a staff with none throws, after the copies
         // for earlier staff have already gone through save.
         StringBuffer hql = new StringBuffer(
               " from UserVO _user where  _user.status=3 and _user.staff.oid=?");
         List user = this.getBfpDao().findByHQL(hql.toString(),
               new Object[] { staffVO.getOid() });
         if (user == null || user.size() == 0) {
            throw new BfpException("未找到转发用户");
         }

         Iterator it1 = user.iterator();

         while (it1.hasNext()) {
            UserVO userVO = (UserVO) it1.next();
            WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
            participatorVO.setCompany(this.getCompany());
            participatorVO.setOprStatus((short) 1);
            participatorVO.setParent(bizMailVO);
            participatorVO.setType((short) 2);
            participatorVO.setWfMailParticipator(userVO);
            participatorVO.setStatus((short) 1);
            participator.add(participatorVO);
            // The same set is assigned on every pass, so all users of one staff become
            // participators of that staff's copy.
            bizMailVO.setMailParticipators(participator);
         }

         this.save(bizMailVO);
      }
   }

   /**
    * Delegates a pending mail to other staff. A clone becomes the new mail; it keeps the old
    * participators except the current user (none when isWfMonitor is set) and adds all status 3
    * users of each target staff. The original is closed with status 3 and an 已委托- prefix. A
    * WfBizMailTransmitRecVO records the advice and targets. Sign rows are rewritten for
    * wfAuditType 3 nodes. An empty or null participators collection does nothing.
    */
   @Override
   public void transmit(WfBizMailVO bizMail, Collection participators)
         throws BfpException {
      if (participators != null && participators.size() != 0) {
         // advice and the isWfMonitor flag are read from the caller's object before it is replaced
         // by a fresh load from the database.
         String advice = bizMail.getAdvice();
         String isWfMonitor = (String) bizMail.getAddInfo("isWfMonitor");
         bizMail = (WfBizMailVO) this.findByPrimaryKey(bizMail
               .getMClassValueObjectCode(), bizMail.getOid());
         bizMail.setOprStatus((short) 2);
         WfBizMailTransmitRecVO transmitRecVO = new WfBizMailTransmitRecVO();
         transmitRecVO
               .setMClassCode("WfBizMailTransmitRec");
         transmitRecVO.setCompany(this.getCompany());
         transmitRecVO.setOprStatus((short) 1);
         transmitRecVO.setSrcVoucherOid(bizMail.getOid());
         transmitRecVO.setAdvice(advice);

         WfBizMailVO mail;
         try {
            // The clone is taken before the original gets the 已委托- prefix, so its subject stays
            // plain and unTransmit restores the original's subject from it.
            mail = (WfBizMailVO) bizMail.clone();
         } catch (CloneNotSupportedException e) {
            throw new BfpException(e.getCause());
         }

         mail.setOid((String) null);
         mail.setOprStatus((short) 1);
         mail.setAdvice(advice);
         mail.setMailParticipators(new HashSet());
         mail.setCreateTime(new Timestamp(System.currentTimeMillis()));
         mail.setReceiveTime(mail.getCreateTime());

         if (bizMail.getMailParticipators() != null) {
            Iterator it = bizMail.getMailParticipators().iterator();

            while (it.hasNext()) {
               WfMailParticipatorVO participatorVO = (WfMailParticipatorVO) it.next();
               // Each participator is reloaded by primary key before it is used.
               participatorVO = (WfMailParticipatorVO) this.findByPrimaryKey(
                     "WfMailParticipatorVO", participatorVO.getOid());
               if (bizMail.getDestNode() != null
                     && bizMail.getDestNode().getWfAuditType() == 3) {
                  String sql = "delete from tsignparticipator where fstatus=? and fSrcVoucherOid=? and fParticipator=?";
                  this.getBfpDao().executeBySQL(
                        sql,
                        Integer.valueOf(1),
                        bizMail.getSrcOid(),
                        ((IBfpValueObject) participatorVO
                              .getWfMailParticipator()).getOid());
               }

               // Old participators move to the new mail unless they are the current user; with
               // isWfMonitor set none move.
               if (!participatorVO.getWfMailParticipator().equals(this.getUser())
                     && isWfMonitor == null) {
                  WfMailParticipatorVO p;
                  try {
                     p = (WfMailParticipatorVO) participatorVO.clone();
                  } catch (CloneNotSupportedException e) {
                     throw new BfpException(e.getCause());
                  }

                  p.setOid(null);
                  p.setOprStatus((short) 1);
                  p.setParent(mail);
                  mail.getMailParticipators().add(p);
               }
            }
         }

         HashSet toParticipators = new HashSet();
         String names = "";
         Iterator it = participators.iterator();

         // For every target staff its status 3 users become participators of the new mail and
         // parts of the transmit record; a staff without such users throws.
         while (it.hasNext()) {
            StaffVO staffVO = (StaffVO) it.next();
            StringBuffer hql = new StringBuffer(
                  " from UserVO _user where  _user.status=3 and _user.staff.oid=?");
            List user = this.getBfpDao().findByHQL(hql.toString(),
                  new Object[] { staffVO.getOid() });
            if (user == null || user.size() == 0) {
               throw new BfpException("未找到委托用户");
            }

            Iterator it1 = user.iterator();

            while (it1.hasNext()) {
               UserVO userVO = (UserVO) it1.next();
               WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
               participatorVO.setCompany(this.getCompany());
               participatorVO.setOprStatus((short) 1);
               participatorVO.setParent(mail);
               participatorVO.setType((short) 2);
               participatorVO.setWfMailParticipator(userVO);
               participatorVO.setStatus((short) 1);
               mail.getMailParticipators().add(participatorVO);
               WfBizMailTransmitRecPartVO recPartVO = new WfBizMailTransmitRecPartVO();
               recPartVO.setCompany(this.getCompany());
               recPartVO.setOprStatus((short) 1);
               recPartVO.setParent(transmitRecVO);
               recPartVO.setType((short) 2);
               recPartVO.setWfMailParticipator(userVO);
               recPartVO.setStatus((short) 1);
               toParticipators.add(recPartVO);
               names = (new StringBuilder(String.valueOf(names))).append(
                     userVO.getName()).append(",").toString();
               if (bizMail.getDestNode() != null
                     && bizMail.getDestNode().getWfAuditType() == 3) {
                  // Sign rows for the new users also store the target staff oid in fpartParentOid.
                  String sql = "insert into tsignparticipator(foid,fSrcVoucherOid,fParticipator,fActivity,fNode,fSortId,fType,fStatus,fpartParentOid) values(?,?,?,?,?,?,?,?,?)";
                  String foid = ObjectIdGenerator.generateId(this.getConnection());
                  this.getBfpDao().executeBySQL(
                        sql,
                        foid,
                        bizMail.getSrcOid(),
                        userVO.getOid(),
                        ((WfProcessor) bizMail.getDestNode()).getActivity()
                              .getOid(), bizMail.getDestNodeOid(),
                        Integer.valueOf(1),
                        "UserVO",
                        Integer.valueOf(1),
                        staffVO.getOid());
               }
            }
         }

         // The original is saved before the new mail, and the transmit record last, so the record
         // can point at the new mail once it has been saved.
         bizMail.setStatus((short) 3);
         bizMail.setHandler(this.getUser().getOid());
         bizMail.setSubject("已委托-" + bizMail.getSubject());
         this.save(bizMail);
         this.save(mail);
         transmitRecVO.setBizMail(mail);
         transmitRecVO.setToParticipators(toParticipators);
         ((WfBizMailTransmitRecDomain) this
               .getDomain("WfBizMailTransmitRec")).save(transmitRecVO);
      }
   }

   /**
    * Undoes transmits. The new mails of the records are removed, the records are deleted, and the
    * original mail is reopened with status 1 and its subject restored. Participators matching the
    * transmit targets are dropped from it. A null or empty list does nothing.
    */
   public void unTransmit(List recs) throws BfpException {
      if (recs != null && recs.size() > 0) {
         HashSet toParticipators = new HashSet();
         ArrayList mails = new ArrayList();

         // Records are walked from last to first, so mails.get(0) is the new mail of the last
         // record in recs, and its subject is the one restored.
         for (int i = recs.size() - 1; i >= 0; --i) {
            WfBizMailTransmitRecVO rec = (WfBizMailTransmitRecVO) recs.get(i);
            mails.add(rec.getBizMail());

            Iterator it = rec.getToParticipators().iterator();
            while (it.hasNext()) {
               WfBizMailTransmitRecPartVO part = (WfBizMailTransmitRecPartVO) it.next();
               toParticipators.add(part.getWfMailParticipator());
            }
         }

         // The original mail is found through the first record's srcVoucherOid, which transmit
         // sets to the original mail's oid.
         WfBizMailVO bizMail = (WfBizMailVO) this.findByPrimaryKey("WfBizMailVO",
               ((WfBizMailTransmitRecVO) recs.get(0)).getSrcVoucherOid());
         bizMail.setOprStatus((short) 2);
         bizMail.setStatus((short) 1);
         bizMail.setSubject(((WfBizMailVO) mails.get(0)).getSubject());
         Iterator it = toParticipators.iterator();

         while (it.hasNext()) {
            IBfpValueObject transmitor = (IBfpValueObject) it.next();
            Iterator it1 = bizMail.getMailParticipators().iterator();

            // Participator entries whose oid equals the oid of a transmit target are removed from
            // the original mail's set.
            while (it1.hasNext()) {
               IBfpValueObject partor = (IBfpValueObject) it1.next();
               if (partor.getOid().equals(transmitor.getOid())) {
                  it1.remove();
               }
            }
         }

         // Records are deleted first, then the new mails are removed through save, then the
         // original is saved as an update.
         this.getBfpDao().delete(recs);
         this.removeMail(mails);
         this.save(bizMail);
      }
   }

   /**
    * Pending (status 1) mails of srcOid at wfNode, without latestFilter, so mails of older flow
    * records are returned too.
    */
   @Override
   public List findMailsByCurrNode(String srcOid, WfNode wfNode)
         throws BfpException {
      String[] args = { WfBizMailVO.SRCOID, "status", WfBizMailVO.CURNODE };
      Object[] objs = { srcOid, new Short((short) 1), wfNode.getOid() };
      this.getBfpDao().setHasCompany(false);
      List rs = this.getBfpDao().findByProperties(
            (new WfBizMailVO()).getMClassValueObjectCode(), args, objs, null,
            null, null);
      this.constructWfData(rs);
      return rs;
   }

   /**
    * Here srcOid is matched against srcVoucherOid and status -1 matches any status; rows are
    * ordered by source node and createTime with order codes 1 and 2, and latestFilter then sorts
    * them newest first.
    */
   @Override
   public List findMailsByCurrNode(String srcOid, WfNode wfNode, short status)
         throws BfpException {
      String[] orders = { WfBizMailVO.SRCNODE, "createTime" };
      short[] orderTypes = { 1, 2 };
      List rs = null;
      if (status == -1) {
         String[] args = { WfBizMailVO.SRCVOUCHEROID, WfBizMailVO.CURNODE };
         Object[] objs = { srcOid, wfNode.getOid() };
         this.getBfpDao().setHasCompany(false);
         rs = this
               .getBfpDao()
               .findByProperties(
                     (new WfBizMailVO()).getMClassValueObjectCode(), args,
                     objs, null, orders, orderTypes);
      } else {
         String[] args = { WfBizMailVO.SRCVOUCHEROID, "status",
               WfBizMailVO.CURNODE };
         Object[] objs = { srcOid, new Short(status), wfNode.getOid() };
         this.getBfpDao().setHasCompany(false);
         rs = this
               .getBfpDao()
               .findByProperties(
                     (new WfBizMailVO()).getMClassValueObjectCode(), args,
                     objs, null, orders, orderTypes);
      }

      rs = this.latestFilter(rs);
      this.constructWfData(rs);
      return rs;
   }

   /**
    * Pending mails whose source node is wfNode, i.e. tasks sent out from that node, over all flow
    * records.
    */
   @Override
   public List findMailsBySrcNode(IBfpValueObject valueObject, WfNode wfNode)
         throws BfpException {
      String[] args = { WfBizMailVO.SRCOID, "status", WfBizMailVO.SRCNODE };
      Object[] objs = { valueObject.getOid(), new Short((short) 1),
            wfNode.getOid() };
      this.getBfpDao().setHasCompany(false);
      List rs = this.getBfpDao().findByProperties(
            (new WfBizMailVO()).getMClassValueObjectCode(), args, objs, null,
            null, null);
      this.constructWfData(rs);
      return rs;
   }

   /**
    * Adds to the mails sent from wfNode the pending mails whose flow record's skipNodes text
    * contains wfNode's oid, so tasks that jumped over the node are included.
    */
   @Override
   public List findMailsByThroughNode(IBfpValueObject valueObject, WfNode wfNode)
         throws BfpException {
      ArrayList rs = new ArrayList();
      List rs1 = this.findMailsBySrcNode(valueObject, wfNode);
      String hql = "select WfBizMailVO from WfBizMailVO WfBizMailVO where WfBizMailVO.srcOid=? and WfBizMailVO.status=? ";
      hql = (new StringBuilder(String.valueOf(hql)))
            .append(
                  " and WfBizMailVO.flowRecOid in (select rec.oid from WfMailFlowRecVO rec where rec.srcOid=WfBizMailVO.srcOid and rec.skipNodes like ? )")
            .toString();
      this.getBfpDao().setHasCompany(false);
      List rs2 = this.getBfpDao().findByHQL(
            hql,
            new Object[] { valueObject.getOid(),
                  Short.valueOf((short) 1), "%" + wfNode.getOid() + "%" });
      if (rs1 != null && rs1.size() > 0) {
         rs.addAll(rs1);
      }

      if (rs2 != null && rs2.size() > 0) {
         rs.addAll(rs2);
      }

      return rs;
   }

   /**
    * Removes, through removeMail, the newest flow record's mails sent from node for curData,
    * matched by srcVoucherOid.
    */
   @Override
   public void removeNodeMailsBySrcOid(IBfpValueObject curData, WfNode node)
         throws BfpException {
      String[] args = { WfBizMailVO.SRCVOUCHEROID, WfBizMailVO.SRCNODE };
      Object[] objs = { curData.getOid(), node.getOid() };
      String[] orders = { "createTime" };
      short[] orderTypes = { 2 };
      this.getBfpDao().setHasCompany(false);
      List l = this
            .getBfpDao()
            .findByProperties(
                  (new WfBizMailVO()).getMClassValueObjectCode(),
                  args,
                  objs,
                  null,
                  orders,
                  orderTypes);
      l = this.latestFilter(l);
      this.removeMail(l);
   }

   /**
    * Removes the newest flow record's mails of curData matched by srcVoucherOid; mails of older
    * flow records stay.
    */
   @Override
   public void removeMailsBySrcOid(IBfpValueObject curData) throws BfpException {
      String[] args = { WfBizMailVO.SRCVOUCHEROID };
      Object[] objs = { curData.getOid() };
      String[] orders = { "createTime" };
      short[] orderTypes = { 2 };
      this.getBfpDao().setHasCompany(false);
      List l = this
            .getBfpDao()
            .findByProperties(
                  (new WfBizMailVO()).getMClassValueObjectCode(),
                  args,
                  objs,
                  null,
                  orders,
                  orderTypes);
      l = this.latestFilter(l);
      this.removeMail(l);
   }

   /**
    * Like removeNodeMailsBySrcOid but matched on the current node, with opType 1 passed for both
    * conditions.
    */
   @Override
   public void removeNodeMailsByCurOid(IBfpValueObject curData, WfNode node)
         throws BfpException {
      String[] args = { WfBizMailVO.SRCVOUCHEROID, WfBizMailVO.CURNODE };
      Object[] objs = { curData.getOid(), node.getOid() };
      short[] opType = { 1, 1 };
      String[] orders = { "createTime" };
      short[] orderTypes = { 2 };
      this.getBfpDao().setHasCompany(false);
      List l = this.getBfpDao().findByProperties(
            (new WfBizMailVO()).getMClassValueObjectCode(), args, objs, opType,
            orders, orderTypes);
      l = this.latestFilter(l);
      this.removeMail(l);
   }

   /**
    * Removes the newest mails on the edge fromNode to toNode, then deletes every tsignparticipator
    * row of the source at toNode.
    */
   @Override
   public void removeMailsBySrcOidLine(IBfpValueObject tmpValueObject,
         WfNode fromNode, WfNode toNode) throws BfpException {
      String[] args = { WfBizMailVO.SRCVOUCHEROID, WfBizMailVO.SRCNODE,
            WfBizMailVO.CURNODE };
      Object[] values = { tmpValueObject.getOid(), fromNode.getOid(),
            toNode.getOid() };
      short[] opType = { 1, 1, 1 };
      String[] orders = { "createTime" };
      short[] orderTypes = { 2 };
      this.getBfpDao().setHasCompany(false);
      List l = this.getBfpDao().findByProperties(
            (new WfBizMailVO()).getMClassValueObjectCode(), args, values,
            opType, orders, orderTypes);
      l = this.latestFilter(l);
      this.removeMail(l);
      this.getBfpDao().executeBySQL(
            "delete from tsignparticipator where fsrcVoucherOid=? and fnode=?",
            tmpValueObject.getOid(), toNode.getOid());
   }

   /**
    * Removes the newest mails of the source that belong to flowRecOid; all matches share that flow
    * record, so latestFilter keeps every one.
    */
   @Override
   public void removeMailsByFlowRecOid(IBfpValueObject tmpValueObject,
         String flowRecOid) throws BfpException {
      String[] args = { WfBizMailVO.SRCVOUCHEROID, WfBizMailVO.FLOWRECOID };
      Object[] values = { tmpValueObject.getOid(), flowRecOid };
      short[] opType = { 1, 1 };
      String[] orders = { "createTime" };
      short[] orderTypes = { 2 };
      this.getBfpDao().setHasCompany(false);
      List l = this.getBfpDao().findByProperties(
            (new WfBizMailVO()).getMClassValueObjectCode(), args, values,
            opType, orders, orderTypes);
      l = this.latestFilter(l);
      this.removeMail(l);
   }

   /**
    * Sets status on the newest mails of the edge through a plain DAO update, bypassing save, so no
    * participator filtering and no message events happen.
    */
   @Override
   public void changeMailStatus(IBfpValueObject tmpValueObject,
         WfNode fromNode, WfNode toNode, short status) throws BfpException {
      String[] whereargs = { WfBizMailVO.SRCVOUCHEROID, WfBizMailVO.SRCNODE,
            WfBizMailVO.CURNODE };
      Object[] wherevalues = { tmpValueObject.getOid(), fromNode.getOid(),
            toNode.getOid() };
      short[] opType = { 1, 1, 1 };
      String[] orders = { "createTime" };
      short[] orderTypes = { 2 };
      this.getBfpDao().setHasCompany(false);
      List l = this.getBfpDao().findByProperties(
            (new WfBizMailVO()).getMClassValueObjectCode(), whereargs,
            wherevalues, opType, orders, orderTypes);
      l = this.latestFilter(l);
      if (l != null) {
         Iterator it = l.iterator();

         while (it.hasNext()) {
            IBfpValueObject vo = (IBfpValueObject) it.next();
            vo.setStatus(status);
            this.getBfpDao().update(vo);
         }

      }
   }

   /**
    * Pending mails of currData at currentNode, newest first, without latestFilter.
    */
   @Override
   public List findMailByCurretNode(IBfpValueObject currData,
         WfNode currentNode, String activityName) throws BfpException {
      if (currentNode instanceof WfRouter && ((WfRouter) currentNode).isJoin()) {
         activityName = "";
      }

      String[] args = { WfBizMailVO.SRCOID, WfBizMailVO.CURNODE, "status" };
      Object[] objs = { currData.getOid(), currentNode.getOid(),
            new Short((short) 1) };
      String[] orders = { "createTime" };
      short[] orderTypes = { 2 };
      this.getBfpDao().setHasCompany(false);
      List rs = this.getBfpDao().findByProperties(
            (new WfBizMailVO()).getMClassValueObjectCode(), args, objs, null,
            orders, orderTypes);
      this.constructWfData(rs);
      return rs;
   }

   /**
    * Moves the newest flow record's pending mails for this activity name and source to status 3
    * through save, which fires the status-change events.
    */
   @Override
   public void closeWfBizMailStatus(String srcVoucherOid, String activityName)
         throws BfpException {
      String[] args = { WfBizMailVO.ACTIVITYNAME, WfBizMailVO.SRCOID };
      Object[] objs = { activityName, srcVoucherOid };
      String[] orders = { "createTime" };
      short[] orderTypes = { 2 };
      this.getBfpDao().setHasCompany(false);
      List list = this
            .getBfpDao()
            .findByProperties(
                  (new WfBizMailVO()).getMClassValueObjectCode(),
                  args,
                  objs,
                  null,
                  orders,
                  orderTypes);
      list = this.latestFilter(list);

      for (int i = 0; list != null && i < list.size(); ++i) {
         WfBizMailVO bizMailVO = (WfBizMailVO) list.get(i);
         if (bizMailVO.getStatus() == 1) {
            bizMailVO.setStatus((short) 3);
            this.save(bizMailVO);
         }
      }

   }

   /**
    * Reverses closeWfBizMailStatus: the newest flow record's status 3 mails return to status 1
    * through save.
    */
   @Override
   public void validWfBizMailStatus(String srcVoucherOid, String activityName)
         throws BfpException {
      String[] args = { WfBizMailVO.ACTIVITYNAME, WfBizMailVO.SRCOID };
      Object[] objs = { activityName, srcVoucherOid };
      String[] orders = { "createTime" };
      short[] orderTypes = { 2 };
      this.getBfpDao().setHasCompany(false);
      List list = this
            .getBfpDao()
            .findByProperties(
                  (new WfBizMailVO()).getMClassValueObjectCode(),
                  args,
                  objs,
                  null,
                  orders,
                  orderTypes);
      list = this.latestFilter(list);

      for (int i = 0; list != null && i < list.size(); ++i) {
         WfBizMailVO bizMailVO = (WfBizMailVO) list.get(i);
         if (bizMailVO.getStatus() == 3) {
            bizMailVO.setStatus((short) 1);
            this.save(bizMailVO);
         }
      }

   }

   /**
    * The newest flow record's status 3 mails become status 2, saved through save.
    */
   @Override
   public void cancelWfBizMailStatus(String srcVoucherOid, String activityName)
         throws BfpException {
      String[] args = { WfBizMailVO.ACTIVITYNAME, WfBizMailVO.SRCOID };
      Object[] objs = { activityName, srcVoucherOid };
      String[] orders = { "createTime" };
      short[] orderTypes = { 2 };
      this.getBfpDao().setHasCompany(false);
      List list = this
            .getBfpDao()
            .findByProperties(
                  (new WfBizMailVO()).getMClassValueObjectCode(),
                  args,
                  objs,
                  null,
                  orders,
                  orderTypes);
      list = this.latestFilter(list);

      for (int i = 0; list != null && i < list.size(); ++i) {
         WfBizMailVO bizMailVO = (WfBizMailVO) list.get(i);
         if (bizMailVO.getStatus() == 3) {
            bizMailVO.setStatus((short) 2);
            this.save(bizMailVO);
         }
      }

   }

   /**
    * Removes every mail with this srcOid, from all flow records, since latestFilter is not applied
    * here.
    */
   @Override
   public void removeMailsBySrcOid(String srcOid) throws BfpException {
      String[] args = { WfBizMailVO.SRCOID };
      Object[] values = { srcOid };
      short[] opType = { 1 };
      String[] orders = { "createTime" };
      short[] orderTypes = { 2 };
      this.getBfpDao().setHasCompany(false);
      List l = this.getBfpDao().findByProperties(
            (new WfBizMailVO()).getMClassValueObjectCode(), args, values,
            opType, orders, orderTypes);
      this.removeMail(l);
   }

   /**
    * Newest pending mail of srcOid whose destination node is a processor of mActivity, or null
    * when there is none.
    */
   @Override
   public WfBizMailVO findWfBizMailBySrcOIDAndActivity(String srcOid,
         MActivity mActivity) throws BfpException {
      StringBuffer hql = new StringBuffer();
      hql.append("from WfBizMailVO mail where mail.srcOid=? and mail.status=? and mail.destNodeOid in (select node.oid from WfNode node where node.oid in(select p.oid from WfProcessor p where p.activity=?))");
      hql.append(" order by mail.createTime desc ");
      List rs = this.getBfpDao().findByHQL(
            hql.toString(),
            new Object[] { srcOid, Short.valueOf((short) 1), mActivity });
      this.constructWfData(rs);
      return rs != null && !rs.isEmpty() ? (WfBizMailVO) rs.get(0) : null;
   }

   /**
    * Pending mails of srcOid, newest first. Any exception in the query or node construction is
    * swallowed after a console message; an empty list is returned when the query itself failed.
    */
   @Override
   public List findNnReadWfBizMailBySrcOid(String srcOid) throws BfpException {
      StringBuffer hql = new StringBuffer();
      hql.append("from WfBizMailVO mail where mail.srcOid=? and mail.status=? order by mail.createTime desc ");
      List rs = null;

      try {
         rs = this.getBfpDao().findByHQL(
               hql.toString(),
               new Object[] { srcOid, Short.valueOf((short) 1) });
         this.constructWfData(rs);
      } catch (Exception e) {
         System.out.println("工作流程重新设置后，需要重新启动后使用！");
      }

      return rs == null ? new ArrayList() : rs;
   }

   /**
    * Fills the display fields of one mail without an activity code.
    */
   public WfBizMailVO getWfBizMailHeaderInfo(WfBizMailVO mail)
         throws BfpException {
      return this.getWfBizMailHeaderInfo(mail, (String) null);
   }

   /**
    * Fills display fields of a mail from several SQL queries. These cover the node name, the flow
    * starter and creator, standard time, the current reviewers of the source and of this mail, the
    * last transmit, the attention staff, handle and total times and a status label. Copy and
    * forward mails get zero handle time, and their sender and receive time move into the encyclic
    * fields. The mail object is changed in place and returned; activitycode is passed on only.
    */
   public WfBizMailVO getWfBizMailHeaderInfo(WfBizMailVO mail,
         String activitycode) throws BfpException {
      Timestamp startTime = null;
      String srcOid = mail.getSrcOid();
      String standardTime = null;
      Timestamp endtime = null;
      Timestamp nodecompleteTime = null;
      long standardTimeMillis = 0L;
      StringBuilder sql1 = new StringBuilder();
      sql1.append("select distinct p.fmaxworktime,p.ftimeunit,rec.fcreatetime,mail.fsrcoid,node.fname,staff.toid,staff.tcode,staff.tname,u1.foid,u1.fcode,u1.fname,mail.fcreateTime,ma.FMFUNCTIONTYPECON from twfnode node ").append("left join twfbizmail mail on mail.fcurnode=node.foid ").append("left join twfprocessor p on p.foid=node.foid ").append("left join tmactivity ma on ma.foid=p.factivity ").append("left join twfmailflowrec rec on rec.fsrcoid=mail.fsrcoid ").append("left join tuser u on u.foid=rec.fcreator ").append("left join tsyscorestaff staff on staff.toid=u.fstaff ").append("left join tuser u1 on u1.foid=mail.fcreator ").append("where mail.foid=? ").append("and rec.fcreatetime=(select min(fcreatetime) from twfmailflowrec where fsrcoid=mail.fsrcoid)");
      List rs1 = this.getBfpDao().findBySQL(sql1.toString(),
            new Object[] { mail.getOid() });
      if (rs1 != null && rs1.size() > 0) {
         // Null work-time or unit columns count as 0; both are expected as BigDecimal.
         int maxworktime = ((List) rs1.get(0)).get(0) == null ? 0
               : ((BigDecimal) ((List) rs1.get(0)).get(0)).intValue();
         short timeunit = ((List) rs1.get(0)).get(1) == null ? 0
               : ((BigDecimal) ((List) rs1.get(0)).get(1)).shortValue();
         startTime = (Timestamp) ((List) rs1.get(0)).get(2);
         srcOid = srcOid == null ? (String) ((List) rs1.get(0)).get(3) : srcOid;
         String nodeName = (String) ((List) rs1.get(0)).get(4);
         String staffoid = (String) ((List) rs1.get(0)).get(5);
         String staffcode = (String) ((List) rs1.get(0)).get(6);
         String staffname = (String) ((List) rs1.get(0)).get(7);
         String creatorOid = (String) ((List) rs1.get(0)).get(8);
         String creatorCode = (String) ((List) rs1.get(0)).get(9);
         String creatorName = (String) ((List) rs1.get(0)).get(10);
         Timestamp createTime = (Timestamp) ((List) rs1.get(0)).get(11);
         // The function type column is read as a Double and stored as a short in the functionType
         // add-info.
         if (((List) rs1.get(0)).get(12) != null) {
            double functionType = ((Double) ((List) rs1.get(0)).get(12))
                  .doubleValue();
            mail.setAddInfo("functionType",
                  Short.valueOf((short) ((int) functionType)));
         }

         if (nodeName != null) {
            mail.setDestNodeName(nodeName);
         }

         if (staffoid != null) {
            StaffVO staff = new StaffVO();
            staff.setOid(staffoid);
            staff.setCode(staffcode);
            staff.setName(staffname);
            mail.setStartMan(staff);
         }

         if (creatorOid != null) {
            UserVO creator = new UserVO();
            creator.setOid(creatorOid);
            creator.setCode(creatorCode);
            creator.setName(creatorName);
            mail.setCreator(creator);
            mail.setCreateTime(createTime);
         }

         // Unit 2 means days and 1 hours: maxworktime 3 with unit 2 gives "3天" and 3×24×60×60×1000
         // = 259,200,000 ms. Any other unit leaves standardTime null and 0 ms.
         if (timeunit == 2) {
            standardTime = (new StringBuilder(String.valueOf(maxworktime)))
                  .append("天").toString();
            standardTimeMillis = maxworktime * 24L * 60 * 60 * 1000;
         } else if (timeunit == 1) {
            standardTime = (new StringBuilder(String.valueOf(maxworktime)))
                  .append("小时").toString();
            standardTimeMillis = maxworktime * 60L * 60 * 1000;
         }

         // Collects a display name per participator of every pending mail of the source: staff
         // name with the position in brackets, else the user name, else the name of a user linked
         // through role authorization.
         StringBuilder sql5 = new StringBuilder();
         sql5.append(
               "select u.fname uname,r.fname rname,u1.fname runame,staff.tname,firmposition.fname from twfbizmail m ")
               .append(
                     " left join tWfMailParticipator p on m.foid=p.fwfbizmail ")
               .append(
                     " left join trole r on r.foid=p.entityoid and p.entitymetavalue='RoleVO' ")
               .append(
                     " left join tuser u on u.foid=p.entityoid and p.entitymetavalue='UserVO' ")
               .append(
                     " left join tPERMISSIONAUTHORIZE per on per.entitymetavalue='UserVO' and p.entitymetavalue='RoleVO' ")
               .append(
                     " left join TPERMISSIONAUTHORIZEROLEREL rel on rel.fpermissionauthorizeoid=per.foid and rel.froleoid=r.foid ")
               .append(
                     " left join tuser u1 on per.entityoid=u1.foid and per.foid=rel.fpermissionauthorizeoid ")
               .append(
                     " left join tsyscorestaff staff on u.fstaff=staff.toid or u1.fstaff=staff.toid ")
               .append(
                     " left join torgunit firmposition on staff.ffirmposition=firmposition.foid ")
               .append(" where m.fstatus=1 and m.fsrcoid=? ");
         List rs5 = this.getBfpDao().findBySQL(sql5.toString(),
               new Object[] { srcOid });
         HashSet set = new HashSet();
         if (rs5 != null && rs5.size() > 0) {
            Iterator it = rs5.iterator();
            while (it.hasNext()) {
               String s = null;
               List list = (List) it.next();
               String uname = (String) list.get(0);
               String rname = (String) list.get(1);
               String runame = (String) list.get(2);
               String sname = (String) list.get(3);
               String pname = (String) list.get(4);
               if (!StringUtils.isEmpty(sname)) {
                  s = sname;
                  if (!StringUtils.isEmpty(pname)) {
                     s = (new StringBuilder(String.valueOf(s)))
                           .append("[").append(pname).append("]").toString();
                  }
               } else if (!StringUtils.isEmpty(uname)) {
                  s = uname;
               } else if (!StringUtils.isEmpty(runame)) {
                  s = runame;
               }

               if (!StringUtils.isEmpty(s)) {
                  set.add(s);
               }
            }
         }

         String currentAudit = "";
         if (set.size() > 0) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
               String value = (String) it.next();
               currentAudit = (new StringBuilder(String.valueOf(currentAudit)))
                     .append(value).append(",").toString();
            }
         }

         // Names are joined with commas in HashSet order, then the trailing comma is cut; with no
         // names currentAudit is not set.
         if (!StringUtils.isEmpty(currentAudit)) {
            currentAudit = currentAudit.substring(0, currentAudit.length() - 1);
            mail.setCurrentAudit(currentAudit);
         }

         // For a mail that is not pending, the same lookup runs on this mail alone and is stored
         // as nodeAuditPeole.
         if (mail.getStatus() != 1) {
            sql5 = new StringBuilder();
            sql5.append(
                  "select u.fname uname,r.fname rname,u1.fname runame,staff.tname,firmposition.fname from twfbizmail m ")
                  .append(
                        " left join tWfMailParticipator p on m.foid=p.fwfbizmail ")
                  .append(
                        " left join trole r on r.foid=p.entityoid and p.entitymetavalue='RoleVO' ")
                  .append(
                        " left join tuser u on u.foid=p.entityoid and p.entitymetavalue='UserVO' ")
                  .append(
                        " left join tPERMISSIONAUTHORIZE per on per.entitymetavalue='UserVO' and p.entitymetavalue='RoleVO' ")
                  .append(
                        " left join TPERMISSIONAUTHORIZEROLEREL rel on rel.fpermissionauthorizeoid=per.foid and rel.froleoid=r.foid ")
                  .append(
                        " left join tuser u1 on per.entityoid=u1.foid and per.foid=rel.fpermissionauthorizeoid ")
                  .append(
                        " left join tsyscorestaff staff on u.fstaff=staff.toid or u1.fstaff=staff.toid ")
                  .append(
                        " left join torgunit firmposition on staff.ffirmposition=firmposition.foid ")
                  .append(" where m.foid=? ");
            rs5 = this.getBfpDao().findBySQL(sql5.toString(),
                  new Object[] { mail.getOid() });
            set = new HashSet();
            if (rs5 != null && rs5.size() > 0) {
               Iterator it = rs5.iterator();
               while (it.hasNext()) {
                  String s = null;
                  List list = (List) it.next();
                  String uname = (String) list.get(0);
                  String rname = (String) list.get(1);
                  String runame = (String) list.get(2);
                  String sname = (String) list.get(3);
                  String pname = (String) list.get(4);
                  if (!StringUtils.isEmpty(sname)) {
                     s = sname;
                     if (!StringUtils.isEmpty(pname)) {
                        s = (new StringBuilder(String.valueOf(s)))
                              .append("[").append(pname).append("]").toString();
                     }
                  } else if (!StringUtils.isEmpty(uname)) {
                     s = uname;
                  } else if (!StringUtils.isEmpty(runame)) {
                     s = runame;
                  }

                  if (!StringUtils.isEmpty(s)) {
                     set.add(s);
                  }
               }
            }

            currentAudit = "";
            if (set.size() > 0) {
               Iterator it = set.iterator();
               while (it.hasNext()) {
                  String value = (String) it.next();
                  currentAudit = (new StringBuilder(String.valueOf(currentAudit)))
                        .append(value).append(",").toString();
               }
            }

            if (!StringUtils.isEmpty(currentAudit)) {
               currentAudit = currentAudit.substring(0, currentAudit.length() - 1);
               mail.setNodeAuditPeole(currentAudit);
            }
         }

         // The newest transmit record on this mail gives transmitMan and transmitTime.
         String sql = "select distinct u.foid,u.fcode,u.fname,rec.fcreateTime from TWFBIZMAILTRANSMITREC rec left join tuser u on rec.fcreator=u.foid where rec.FBIZMAIL=? order by rec.fcreateTime desc";
         List rs = this.getBfpDao().findBySQL(sql,
               new Object[] { mail.getOid() });
         if (rs != null && rs.size() > 0) {
            String oid = (String) ((List) rs.get(0)).get(0);
            String code = (String) ((List) rs.get(0)).get(1);
            String name = (String) ((List) rs.get(0)).get(2);
            Timestamp ct = (Timestamp) ((List) rs.get(0)).get(3);
            UserVO u = new UserVO();
            u.setOid(oid);
            u.setCode(code);
            u.setName(name);
            mail.setTransmitMan(u);
            mail.setTransmitTime(ct);
         }
      }

      // endtime is the newest flow-record time, and the subquery makes it apply only when no
      // pending mail of the source remains; it picks between the finished and in-progress labels
      // below.
      StringBuilder sql2 = new StringBuilder();
      sql2.append(
            "select max(rec.fcreateTime) from tWfMailFlowRec rec left join tWfNode node on rec.fToNode=node.foid ,tWfBizMail mail")
            .append(
                  " where mail.fsrcoid=rec.fsrcoid and mail.fOid=? and (select count(*) from twfbizmail m where m.fsrcoid=mail.fsrcoid and m.fstatus=1)=0 ");
      List rs2 = this.getBfpDao().findBySQL(sql2.toString(),
            new Object[] { mail.getOid() });
      if (rs2 != null && rs2.size() > 0) {
         endtime = (Timestamp) ((List) rs2.get(0)).get(0);
      }

      // Staff linked in TWfVoucherAttentionRel to the mail's source become the attention list,
      // with only their oids set.
      String sql3 = "select staff.toid from TWfVoucherAttentionRel rel left join tsyscorestaff staff on rel.fattentionoid=staff.toid left join twfbizmail mail on mail.fsrcOid=rel.fvoucherOid where mail.foid=?";
      List rs3 = this.getBfpDao().findBySQL(sql3,
            new Object[] { mail.getOid() });
      ArrayList staffs = new ArrayList();
      if (rs3 != null && rs3.size() > 0) {
         Iterator it = rs3.iterator();
         while (it.hasNext()) {
            StaffVO staff = new StaffVO();
            staff.setOid((String) ((List) it.next()).get(0));
            staffs.add(staff);
         }

         mail.setAttention(staffs);
      }

      // Copy and forward mails are recognised by subject prefix and get no completion time.
      boolean isEncyclic = mail.getSubject().startsWith("抄送-")
            || mail.getSubject().startsWith("转发-");
      if (!isEncyclic) {
         // Completion time comes first from this mail's sign row, else from the earliest flow
         // record leaving the mail's current node after the mail was received.
         String sql4_0 = "select sign.fHandleTime from tsignparticipator sign where sign.fWfBizMail=?";
         List rs4_0 = this.getBfpDao().findBySQL(sql4_0.toString(),
               new Object[] { mail.getOid() });
         if (rs4_0 != null && rs4_0.size() > 0) {
            nodecompleteTime = (Timestamp) ((List) rs4_0.get(0)).get(0);
         }

         if (nodecompleteTime == null) {
            StringBuilder sql4 = new StringBuilder();
            sql4.append(
                  "select min(rec.fcreateTime) from tWfBizMail mail, tWfMailFlowRec rec ")
                  .append(
                        " where rec.fsrcoid=mail.fsrcoid and mail.foid=? and mail.fcurnode=rec.ffromNode ")
                  .append(" and rec.fcreateTime>mail.freceiveTime");
            List rs4 = this.getBfpDao().findBySQL(sql4.toString(),
                  new Object[] { mail.getOid() });
            if (rs4 != null && rs4.size() > 0) {
               nodecompleteTime = (Timestamp) ((List) rs4.get(0)).get(0);
            }
         }
      }

      mail.setSrcOid(srcOid);
      mail.setStandardTime(standardTime);
      mail.setStandardTimeMillis(standardTimeMillis);
      // Handle time is completion minus receive, e.g. received 09:00 and completed 11:30 gives
      // 9,000,000 ms; without completion it counts up to now, and copy and forward mails get 0.
      if (nodecompleteTime != null) {
         mail.setCompleteTime(DateTime.getDiffString(nodecompleteTime.getTime()
               - mail.getReceiveTime().getTime()));
         mail.setHandleTime(mail.getCompleteTime());
         mail.setHandleTimeMillis(nodecompleteTime.getTime()
               - mail.getReceiveTime().getTime());
      } else if (isEncyclic) {
         mail.setHandleTime(DateTime.getDiffString(0L));
         mail.setHandleTimeMillis(0L);
      } else {
         mail.setHandleTime(DateTime.getDiffString(System.currentTimeMillis()
               - mail.getReceiveTime().getTime()));
         mail.setHandleTimeMillis(System.currentTimeMillis()
               - mail.getReceiveTime().getTime());
      }

      // For copy and forward mails the sender and receive time move into encyclicMan and
      // encyclicTime and are cleared; save puts them back if the mail is saved later.
      if (isEncyclic) {
         mail.setEncyclicMan(mail.getAddresser());
         mail.setEncyclicTime(mail.getReceiveTime());
         mail.setAddresser((String) null);
         mail.setReceiveTime((Timestamp) null);
      }

      // Start time falls back to the first flow record of the source when the first query found no
      // row.
      if (startTime == null) {
         StringBuilder sql6 = new StringBuilder();
         sql6.append("select min(rec.fcreatetime) from twfmailflowrec rec ")
               .append("left join twfbizmail mail on rec.fsrcoid=mail.fsrcoid ")
               .append("where mail.foid=? ");
         List rs6 = this.getBfpDao().findBySQL(sql6.toString(),
               new Object[] { mail.getOid() });
         if (rs6 != null && rs6.size() > 0) {
            startTime = (Timestamp) ((List) rs6.get(0)).get(0);
         }
      }

      // With an end time the total is end minus start and the finished label is set; otherwise the
      // total runs to now with the in-progress label.
      if (startTime != null) {
         mail.setStartTime(new Date(startTime.getTime()));
         if (endtime != null) {
            mail.setTotalCompleteTime(DateTime.getDiffString(endtime
                  .getTime() - startTime.getTime()));
            mail.setTotalHandleTime(mail.getTotalCompleteTime());
            mail.setStatusStr("已完结");
         } else {
            mail.setTotalHandleTime(DateTime.getDiffString(System
                  .currentTimeMillis() - startTime.getTime()));
            mail.setStatusStr("审批中");
         }
      }

      return mail;
   }

   /**
    * Both list forms call the single-mail version for each mail and return the same mail objects,
    * changed in place, in a new list.
    */
   public List getWfBizMailHeaderInfo(List mails) throws BfpException {
      return this.getWfBizMailHeaderInfo(mails, (String) null);
   }

   public List getWfBizMailHeaderInfo(List mails, String activitycode)
         throws BfpException {
      ArrayList rs = new ArrayList();
      if (mails != null && mails.size() > 0) {
         Iterator it = mails.iterator();

         while (it.hasNext()) {
            WfBizMailVO mail = (WfBizMailVO) it.next();
            mail = this.getWfBizMailHeaderInfo(mail, activitycode);
            rs.add(mail);
         }

         return rs;
      } else {
         return rs;
      }
   }

   /**
    * Pulls a document back to its state before the last workflow step. Workflow data is either
    * wiped entirely (removeWFBizMailInfo flag, marking a restart) or the last step is removed by
    * the workflow domain. A restart sets status 1. Documents whose domain is an IVoucherDomain
    * also get beforePullData, writeByStatus and afterPullData around this.
    */
   @Override
   public IBfpValueObject pullBackData(IBfpValueObject valueObject)
         throws BfpException {
      String mClassCode = valueObject.getMClassCode();
      // The domain bean name is the metaclass code with its first letter lowercased, so
      // PurchaseOrder gives purchaseOrder.
      String beanName = (new StringBuilder(String.valueOf(mClassCode
            .substring(0, 1).toLowerCase()))).append(mClassCode.substring(1))
            .toString();
      IBfpDomain domain = this.getDomain(beanName);
      if (!(domain instanceof IVoucherDomain)) {
         // removeWFBizMailInfo wipes all workflow data and marks the object as restarted with
         // isWfStart; otherwise removeData undoes only the last step and may return a different
         // object.
         if (valueObject.getAddInfo("removeWFBizMailInfo") != null) {
            this.removeWFBizMailInfo(valueObject);
            valueObject.setAddInfo("isWfStart", Boolean.valueOf(true));
         } else {
            valueObject = ((IWorkFlowDomain) this.getDomain("workFlow"))
                  .removeData(valueObject);
         }

         this.checkStatus(valueObject);
         // A restarted object is set to status 1 in storage and in memory, and the flag is
         // cleared.
         if (valueObject.getAddInfo("isWfStart") != null) {
            this.updateStatus(valueObject, (short) 1);
            valueObject.setStatus((short) 1);
            valueObject.setAddInfo("isWfStart", (Object) null);
         }

         return valueObject;
      } else {
         ((IVoucherDomain) domain).beforePullData(valueObject);
         if (valueObject.getAddInfo("removeWFBizMailInfo") != null) {
            this.removeWFBizMailInfo(valueObject);
            valueObject.setAddInfo("isWfStart", Boolean.valueOf(true));
         } else {
            valueObject = ((IWorkFlowDomain) this.getDomain("workFlow"))
                  .removeData(valueObject);
         }

         this.checkStatus(valueObject);
         short oldStatus = valueObject.getStatus();
         // The voucher status is written from its current value to 2, or to 1 when restarted.
         if (valueObject.getAddInfo("isWfStart") == null) {
            ((IVoucherDomain) domain).writeByStatus(valueObject, oldStatus,
                  (short) 2);
         } else {
            ((IVoucherDomain) domain).writeByStatus(valueObject, oldStatus,
                  (short) 1);
            this.updateStatus(valueObject, (short) 1);
            valueObject.setStatus((short) 1);
            valueObject.setAddInfo("isWfStart", (Object) null);
         }

         ((IVoucherDomain) domain).afterPullData(valueObject);
         return valueObject;
      }
   }

   /**
    * Pulls back step by step until targetNodeOid is reached, after checking that the source ever
    * passed that node.
    */
   public IBfpValueObject pullBackData(IBfpValueObject valueObject,
         String targetNodeOid) throws BfpException {
      IBfpValueObject vo = null;
      vo = this.pullBackData(valueObject, targetNodeOid, (String) null, true);
      return vo;
   }

   // pulls back one step at a time until the target node is reached
   private IBfpValueObject pullBackData(IBfpValueObject valueObject,
         String targetNodeOid, String prevNodeOid, boolean checkNode)
         throws BfpException {
      // Counts flow records that start or end at the target node; zero means the source never went
      // through it.
      if (checkNode) {
         String hql = " select count(rec) from WfMailFlowRecVO rec where rec.srcOid=? and (rec.toNodeOid=? or rec.fromNodeOid=?)";
         List rs = this.getBfpDao().findByHQL(hql,
               new Object[] { valueObject.getOid(), targetNodeOid, targetNodeOid });
         if (rs != null && rs.size() > 0) {
            int count = ((Number) rs.get(0)).intValue();
            if (count == 0) {
               throw new BfpException("源单据未曾经过指定节点，不能回收！");
            }
         }
      }

      // The current activity is saved and restored in finally because each step switches
      // ServiceContext to the activity of the last sending node.
      MActivity temp = this.getActivity();

      try {
         WfProcessor processor = null;
         // Finds the sending node of the newest flow record; without one there is nothing to pull
         // back and it throws.
         String hql = " select distinct fromNode from WfMailFlowRecVO rec ,WfProcessor fromNode where rec.fromNodeOid=fromNode.oid and rec.srcOid=? and rec.createTime=(select max(rec2.createTime) from WfMailFlowRecVO rec2 where rec2.srcOid=?)";
         List l = this.getBfpDao().findByHQL(hql,
               new Object[] { valueObject.getOid(), valueObject.getOid() });
         if (l != null && l.size() > 0) {
            processor = (WfProcessor) l.get(0);
         }

         if (processor == null) {
            throw new BfpException("未找到流转记录的来源节点！");
         }

         MActivity activity = (MActivity) ((MActivityDomain) BeanFactoryUtil
               ._singleton().getBean("mActivityDomain"))
               .findByPrimaryKey(this.getLoginNo(), processor.getActivity().getOid());
         ServiceContext._singleton().setActivity(this.getLoginNo(), activity);
         WorkFlowDomain workFlowDomain = (WorkFlowDomain) this
               .getDomain("workFlow");
         // For audit activities (function type 3) the audit record is removed through the workflow
         // and audit domains; checkDataMnt returning 3 blocks the pull-back.
         if (activity.getMFunctionTypeCon() == 3) {
            IWfAuditDomain domain = (IWfAuditDomain) this.getDomain("wfAudit");
            WfAuditVO auditVO = domain.findAuditByActivityValueObject(valueObject, activity);
            auditVO.setBizData(valueObject);
            auditVO.setAddInfo("forcePullBack", Boolean.valueOf(true));
            int wfDataMntType = ((WorkFlowDomain) this.getDomain("workFlow"))
                  .checkDataMnt(this.getLoginNo(), auditVO).shortValue();
            if (wfDataMntType == 3) {
               throw new BfpException("不能回收修改");
            }

            workFlowDomain.removeData(auditVO);
            domain.remove(auditVO);
         } else {
            valueObject.setAddInfo("forcePullBack", Boolean.valueOf(true));
            int wfDataMntType = ((WorkFlowDomain) this.getDomain("workFlow"))
                  .checkDataMnt(this.getLoginNo(), valueObject).shortValue();
            if (wfDataMntType == 3) {
               throw new BfpException("不能回收修改");
            }

            // For other activities the object itself is pulled back, but only when the activity is
            // in process and the status is not already 1.
            if (activity.isInProcess() && valueObject.getStatus() != 1) {
               this.pullBackData(valueObject);
            }
         }
      } finally {
         ServiceContext._singleton().setActivity(this.getLoginNo(), temp);
      }

      // Unless restarted or back at status 1, the newest flow record's target node is compared
      // with the goal, and the method recurses with checkNode false while they differ.
      if (valueObject.getAddInfo("isWfStart") == null
            && valueObject.getStatus() != 1) {
         String hql = " select distinct toNode.oid from WfMailFlowRecVO rec ,WfNode toNode where rec.toNodeOid=toNode.oid and rec.srcOid=? and rec.createTime=(select max(rec2.createTime) from WfMailFlowRecVO rec2 where rec2.srcOid=?)";
         List rs = this.getBfpDao().findByHQL(hql,
               new Object[] { valueObject.getOid(), valueObject.getOid() });
         if (rs != null && rs.size() > 0) {
            String currentNodeOid = (String) rs.get(0);
            // A target node equal to the previous pass's means the last step did not move the
            // flow, so it throws instead of recursing forever.
            if (currentNodeOid.equals(prevNodeOid)) {
               throw new BfpException("递归回收异常！");
            }

            if (!targetNodeOid.equals(currentNodeOid)) {
               this.pullBackData(valueObject, targetNodeOid, currentNodeOid, false);
            }
         }

         return valueObject;
      } else {
         return valueObject;
      }
   }

   /**
    * Removes the last workflow step and writes the voucher status to 2 through the domain named
    * after the metaclass, which must be an IVoucherDomain.
    */
   public IBfpValueObject pullBackData(IBfpValueObject valueObject,
         boolean isWfPullBack) throws BfpException {
      String mClassCode = valueObject.getMClassCode();
      String beanName = (new StringBuilder(String.valueOf(mClassCode
            .substring(0, 1).toLowerCase()))).append(mClassCode.substring(1))
            .toString();
      valueObject = ((IWorkFlowDomain) this.getDomain("workFlow"))
            .removeData(valueObject);
      this.checkStatus(valueObject);
      short oldStatus = valueObject.getStatus();
      ((IVoucherDomain) this.getDomain(beanName)).writeByStatus(valueObject,
            oldStatus, (short) 2);
      this.updateStatus(valueObject, (short) 2);
      valueObject.setStatus((short) 2);
      return valueObject;
   }

   /**
    * Deletes all workflow data of one source object: sign rows, plus-sign info, transmit parts and
    * records, audits, flow records, participators and mails, children before parents. Afterwards
    * the messages of each removed mail are cleared.
    */
   @Override
   public void removeWFBizMailInfo(IBfpValueObject valueObject)
         throws BfpException {
      Object[] objs = { valueObject.getOid() };
      this.getBfpDao().executeBySQL(
            "delete from tsignparticipator where fsrcVoucherOid=?", objs);
      this.getBfpDao()
            .executeBySQL(
                  "delete from TPLUSSIGNINFO where FOID in (select foid from TWFBIZMAIL where fsrcOid=?)",
                  objs);
      this.getBfpDao()
            .executeByHQL(
                  "delete from WfBizMailTransmitRecPartVO where oid in(select p.oid from WfBizMailTransmitRecVO r left join r.toParticipators p where r.bizMail.srcOid=?)",
                  objs);
      this.getBfpDao()
            .executeByHQL(
                  "delete from WfBizMailTransmitRecVO where oid in (select r.oid from WfBizMailTransmitRecVO r where r.bizMail.srcOid=?)",
                  objs);
      this.getBfpDao().executeByHQL(
            "delete from WfAuditVO WfAuditVO where WfAuditVO.srcOid=?", objs);
      this.getBfpDao().executeByHQL(
            "delete from WfMailFlowRecVO where srcOid=?", objs);
      // Mails are read before their rows go, so their oids are still known for
      // removeWorkFlowMessage afterwards.
      List rs = this.getBfpDao().findByHQL("from WfBizMailVO where srcOid=?",
            objs);
      // Participators are deleted before their mails because they point at the mail rows.
      this.getBfpDao()
            .executeByHQL(
                  "delete from WfMailParticipatorVO where oid in(select mp.oid from WfMailParticipatorVO mp left join mp.parent p where p.srcOid=?)",
                  objs);
      this.getBfpDao().executeByHQL(
            "delete from WfBizMailVO where srcOid=?", objs);
      if (rs != null && !rs.isEmpty()) {
         Iterator it = rs.iterator();

         while (it.hasNext()) {
            WfBizMailVO mail = (WfBizMailVO) it.next();
            this.removeWorkFlowMessage(mail);
         }

      }
   }

   /**
    * Answers an audit from another business: finds the pending mail of srcOid for the audit
    * activity with this code, inserts a status 2 WfAuditVO with the given result and opinion, and
    * submits it under that activity. No pending mail means it returns without doing anything.
    */
   @Override
   public void callBackAcrossBusiness(String srcOid, String auditActivityCode,
         short result, String opinion) throws BfpException {
      MActivityDomain activitydomain = (MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain");
      MActivity mactivity = (MActivity) activitydomain.findAllByCode(
            this.getLoginNo(), auditActivityCode);
      // A fresh MActivity with only oid, name and code is used for the mail lookup, the audit and
      // the context.
      MActivity activity = new MActivity();
      activity.setOid(mactivity.getOid());
      activity.setName(mactivity.getName());
      activity.setCode(mactivity.getCode());
      Object mail = this.findWfBizMailBySrcOIDAndActivity(srcOid, activity);
      if (mail == null) {
         return;
      }

      IWorkFlowDomain workFlowdomain = (IWorkFlowDomain) this
            .getDomain("workFlow");
      WfAuditVO auditvo = new WfAuditVO();
      auditvo.setOprStatus((short) 1);
      this.setSystemProperty(auditvo);
      auditvo.setResult(result);
      auditvo.setOpinion(opinion);
      auditvo.setActivity(activity);
      auditvo.setMetaClass(mactivity.getMClass());
      // A BfpValueObject carrying only srcOid and the mail in bizMail add-info is set as the
      // audit's bizData.
      IBfpValueObject vo = new BfpValueObject();
      vo.setOid(srcOid);
      vo.setAddInfo("bizMail", mail);
      auditvo.setBizData(vo);
      auditvo.setSrcOid(vo.getOid());
      auditvo.setHandler(this.getUser().getName());
      auditvo.setStatus((short) 2);
      auditvo.setSrcBizMailOid(((WfBizMailVO) mail).getOid());
      // The audit is inserted directly through the DAO, then submitData runs under the audit
      // activity, which finally swaps back.
      this.getBfpDao().insert(auditvo);
      MActivity temp = this.getActivity();
      ServiceContext._singleton().setActivity(this.getLoginNo(), activity);

      try {
         workFlowdomain.submitData(auditvo);
      } finally {
         ServiceContext._singleton().setActivity(this.getLoginNo(), temp);
      }
   }

   /**
    * Moves a pending mail to another node through the workflow domain, reloading it with full data
    * when allInfo is missing; mails that are not pending throw.
    */
   public void gotoTargetProcessor(WfBizMailVO wfBizMail, String targetNodeOid)
         throws BfpException {
      if (wfBizMail.getAddInfo("allInfo") == null) {
         wfBizMail = this.findWfBizMailByPrimaryKey(wfBizMail.getOid());
         wfBizMail.setAddInfo("allInfo", Boolean.valueOf(true));
      }

      if (wfBizMail.getStatus() != 1) {
         throw new BfpException("该邮件不是待办邮件，不能流转！");
      } else {
         IWorkFlowDomain workFlowdomain = (IWorkFlowDomain) this
               .getDomain("workFlow");
         WfProcessDomain wfProcessdomain = (WfProcessDomain) this
               .getDomain("WfProcess");
         WfNode toNode = wfProcessdomain.findWfNodeAllByPrimaryKey(targetNodeOid);
         workFlowdomain.gotoTargetProcessor(wfBizMail, toNode);
      }
   }

   // keeps only the newest mails, i.e. those of the latest flow record
   public List latestFilter(List mails) {
      // A single-element list is returned as is and a null or empty list gives null. Otherwise
      // mails is sorted in place newest first and the mails sharing the newest flowRecOid are
      // kept; times 30 (B), 20 (B), 10 (A) keep both B mails. If the newest has no flowRecOid only
      // it is kept.
      List rs = null;
      if (mails != null && mails.size() == 1) {
         rs = mails;
      } else if (mails != null && mails.size() > 1) {
         Collections.sort(mails, new Comparator<IBfpValueObject>() {
            @Override
            public int compare(IBfpValueObject o1, IBfpValueObject o2) {
               return o1.getCreateTime().getTime() < o2.getCreateTime()
                     .getTime() ? 1 : (o1.getCreateTime().getTime() > o2
                     .getCreateTime().getTime() ? -1 : 0);
            }
         });
         rs = new ArrayList();
         WfBizMailVO mail = (WfBizMailVO) mails.get(0);
         if (mail.getFlowRecOid() != null) {
            Iterator it = mails.iterator();

            while (it.hasNext()) {
               WfBizMailVO m = (WfBizMailVO) it.next();
               if (m.getFlowRecOid() != null
                     && m.getFlowRecOid().equals(mail.getFlowRecOid())) {
                  rs.add(m);
               }
            }
         } else {
            rs.add(mail);
         }
      }

      return rs;
   }

   /**
    * Looks up full destination and source nodes by their stored oids through WfProcessDomain; null
    * and non-mail objects are ignored.
    */
   @Override
   public void constructWfData(IBfpValueObject vo) throws BfpException {
      if (vo != null && vo instanceof WfBizMailVO) {
         WfBizMailVO mail = (WfBizMailVO) vo;
         WfProcessDomain domain = (WfProcessDomain) this
               .getDomain("WfProcess");
         WfNode destNode = domain.findWfNodeAllByPrimaryKey(mail
               .getDestNodeOid());
         mail.setDestNode(destNode);
         WfNode srcNode = domain.findWfNodeAllByPrimaryKey(mail.getSrcNodeOid());
         mail.setSrcNode(srcNode);
      }
   }

   /**
    * Runs the single-object version for each element, one pair of node lookups per mail.
    */
   @Override
   public void constructWfData(Collection mails) throws BfpException {
      if (mails != null && mails.size() > 0) {
         Iterator it = mails.iterator();

         while (it.hasNext()) {
            IBfpValueObject mail = (IBfpValueObject) it.next();
            this.constructWfData(mail);
         }
      }

   }

   /**
    * Cancels all mails of a source. Messages whose url ends with a mail's oid move to status 7,
    * then every mail not already at status 2 is set to 2 with its old status saved in oldStatus.
    * cancelSrcVoucher is sent even when no mail matched.
    */
   @Override
   public void cancelAllMail(IBfpValueObject valueObject) throws BfpException {
      String hql = "select oid from WfBizMailVO where status<>? and srcOid=?";
      List rs = this.getBfpDao().findByHQL(
            hql,
            new Object[] { Short.valueOf((short) 2),
                  valueObject.getOid() });
      if (rs != null && !rs.isEmpty()) {
         for (int i = 0; i < rs.size(); ++i) {
            String oid = (String) rs.get(i);
            String hql2 = "update MessageVO set status=? where status<>? and url like ?";
            this.getBfpDao().executeByHQL(hql2, Short.valueOf((short) 7),
                  Short.valueOf((short) 7), "%" + oid);
         }

         String hql1 = "update WfBizMailVO set oldStatus=status,status=? where status<>?  and srcOid=?";
         this.getBfpDao().executeByHQL(hql1, Short.valueOf((short) 2),
               Short.valueOf((short) 2), valueObject.getOid());
      }

      WfBizMailVO bizMailVO = new WfBizMailVO();
      bizMailVO.setSrcVoucherOid(valueObject.getOid());
      MessageCenter.sendBiz(bizMailVO, "cancelSrcVoucher");
   }

   /**
    * Reverses cancelAllMail: status 2 mails with a non-zero oldStatus get it back and oldStatus is
    * reset to 0, so a second call finds nothing. Mails already at 2 before the cancel kept no
    * oldStatus and stay cancelled. Status 7 messages return to 0, and unCancelSrcVoucher is sent
    * in every case.
    */
   @Override
   public void unCancelAllMail(IBfpValueObject valueObject) throws BfpException {
      String hql = "select oid from WfBizMailVO where status=? and srcOid=? and oldStatus is not null and oldStatus<>0";
      List rs = this.getBfpDao().findByHQL(
            hql,
            new Object[] { Short.valueOf((short) 2),
                  valueObject.getOid() });
      if (rs != null && !rs.isEmpty()) {
         for (int i = 0; i < rs.size(); ++i) {
            String oid = (String) rs.get(i);
            String hql2 = "update MessageVO set status=? where status=? and url like ?";
            this.getBfpDao().executeByHQL(hql2, Short.valueOf((short) 0),
                  Short.valueOf((short) 7), "%" + oid);
         }

         String hql2 = "update WfBizMailVO set status=oldStatus,oldStatus=0 where status=? and srcOid=? and oldStatus is not null and oldStatus<>0";
         this.getBfpDao().executeByHQL(hql2, Short.valueOf((short) 2),
               valueObject.getOid());
      }

      WfBizMailVO bizMailVO = new WfBizMailVO();
      bizMailVO.setSrcVoucherOid(valueObject.getOid());
      MessageCenter.sendBiz(bizMailVO, "unCancelSrcVoucher");
   }

   // time of the last timeout run; runs are at least ten minutes apart
   private static long prevTimeout = 0L;

   /**
    * Scheduled sweep, skipped when the last run was under ten minutes ago. Timed-out pending audit
    * tasks are auto-submitted first, then reminders go to tasks past their reminder delay. Mails
    * submitted in the same run get no reminder. prevTimeout is static, so the gap is shared by
    * every instance in the JVM.
    */
   public void autoSubmitAllTimeout() throws BfpException {
      if (System.currentTimeMillis() - prevTimeout < 600000L) {
         return;
      } else {
         // The current time is formatted and written into both SQL texts as a literal for
         // DATEDIFF.
         String curdate = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
               .format(new Date(System.currentTimeMillis()));
         // Timed-out tasks: pending, not copied or forwarded, node type 2, function type 3 or 1,
         // auto-submit on, and at least the maximum work time since receipt. Unit 2 with
         // maxworktime 2 needs 2×24×60 = 2880 minutes; other units count hours, so 5 needs 300.
         // Ordering by subj puts mails with the in-progress plus-sign prefix last.
         String sql1 = new StringBuilder(
               "select distinct mail.foid,p.fautoSubmitDec,case when mail.FSUBJECT like '正在加签:%' then 1 else 0 end subj from twfbizmail mail left join twfnode n on mail.fcurnode=n.foid left join twfprocessor p on n.foid=p.foid left join tmactivity ma on ma.foid=p.factivity where mail.fstatus=1 and mail.FSUBJECT not like '抄送-%' and mail.FSUBJECT not like '转发-%' and n.fnodetype=2 and ma.FMFUNCTIONTYPECON in(3,1) and (p.fautoSubmit=1 and p.FMAXWORKTIME>0 and DATEDIFF(MINUTE,mail.FRECEIVETIME,'")
               .append(curdate)
               .append("')>=(case when p.FTIMEUNIT=2 then p.FMAXWORKTIME*24*60 else p.FMAXWORKTIME*60 end) ")
               .append(") ").append("and p.fmntnextjoin=0 ")
               .append("order by subj").toString();
         // Reminder candidates: reminders on, at least fautoHurryDelay×60 minutes since receipt,
         // received no more than 60 days ago, and either no limit (fautoHurryNum ≤ 0) or no status
         // 8 log row for the mail.
         String sql2 = new StringBuilder(
               "select distinct mail.foid,p.fautoHurry,p.fautoHurryNum,p.fautoHurryDelay,p.fautoHurryInterval from twfbizmail mail left join twfnode n on mail.fcurnode=n.foid left join twfprocessor p on n.foid=p.foid left join tmactivity ma on ma.foid=p.factivity where mail.fstatus=1 and mail.FSUBJECT not like '抄送-%' and mail.FSUBJECT not like '转发-%' and n.fnodetype=2 and ma.FMFUNCTIONTYPECON in(3,1) and (p.fautoHurry=1 and DATEDIFF(MINUTE,mail.FRECEIVETIME,'")
               .append(curdate)
               .append("')>=(p.fautoHurryDelay*60) ")
               .append("and DATEDIFF(DAY,mail.FRECEIVETIME,'")
               .append(curdate).append("')<=60 ")
               .append("and (p.fautoHurryNum<=0 or 0=(select count(foid) from TLOGDATA where FMETHOD='autoHurry' and FVOUCHEROID=mail.foid and fstatus=")
               .append(8).append(")) ").append(") ").append("and p.fmntnextjoin=0")
               .toString();

         try {
            // Each timed-out mail is submitted on its own; a failure is printed and the loop goes
            // on, and only successful oids are recorded.
            List rs = this.getBfpDao().findBySQL(sql1, null, false);
            HashSet set = new HashSet();

            for (int i = 0; rs != null && i < rs.size(); ++i) {
               String oid = (String) ((List) rs.get(i)).get(0);
               short autoSubmitDec = ((Number) ((List) rs.get(i)).get(1)).shortValue();

               try {
                  this.auditSubmit(oid, true, autoSubmitDec);
                  set.add(oid);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            rs = this.getBfpDao().findBySQL(sql2, null, false);
            for (int i = 0; rs != null && i < rs.size(); ++i) {
               String oid = (String) ((List) rs.get(i)).get(0);
               boolean autoHurry = ((Number) ((List) rs.get(i)).get(1))
                     .doubleValue() > 0.0D;
               int autoHurryNum = ((Integer) ((List) rs.get(i)).get(2))
                     .intValue();
               int autoHurryDelay = ((Integer) ((List) rs.get(i)).get(3))
                     .intValue();
               int autoHurryInterval = ((Integer) ((List) rs.get(i)).get(4))
                     .intValue();

               try {
                  if (!set.contains(oid)) {
                     this.sendAlertMessage(oid, autoHurryNum, autoHurryDelay,
                           autoHurryInterval);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         } finally {
            // The timestamp is set in finally, so a failed run also waits ten minutes.
            prevTimeout = System.currentTimeMillis();
         }

      }
   }

   /**
    * Auto-submits one pending audit mail. After filtering, deduplicating by staff and sorting by
    * id, one WfAuditVO is saved per participator with the opinion that the system submitted after
    * timeout. The last one is then submitted, all in one transaction, under the node's activity
    * and the mail's creator. Mails that are no longer pending, have no participators or whose
    * activity is not an MAuditActivity return unchanged.
    */
   private void auditSubmit(String oid, boolean autoSubmit, short autoSubmitDec)
         throws BfpException {
      WfBizMailVO mail = this.findWfBizMailByPrimaryKey(oid);
      if (mail.getStatus() != 1) {
         return;
      }

      ArrayList partis = new ArrayList();
      if (mail.getMailParticipators() != null) {
         partis.addAll(mail.getMailParticipators());
         this.participatorsFilter(partis);
         // Deduplicating by staff and sorting by id gives one audit per staff in id order.
         CollectionUtils.unique(partis, "wfMailParticipator.staff");
         CollectionUtils.sort(partis, "id");
      }

      if (partis != null && partis.size() > 0) {
         MActivity activity = ((WfProcessor) mail.getDestNode())
               .getActivity();
         if (!(activity instanceof MAuditActivity)) {
            return;
         }

         WfAuditVO auditVO = null;
         IWfAuditDomain wfAuditDomain = (IWfAuditDomain) BeanFactoryUtil
               ._singleton().getBean("wfAuditDomain");
         wfAuditDomain.initial(this.getLoginNo());
         UserVO user = null;
         TransactionManager tm = TransactionManager.start();

         try {
            MActivity temp = this.getActivity();
            UserVO tempuser = this.getUser();
            ServiceContext._singleton().setActivity(this.getLoginNo(),
                  activity);
            ServiceContext._singleton().setUser(this.getLoginNo(),
                  mail.getCreator());

            try {
               Iterator it = partis.iterator();

               while (it.hasNext()) {
                  WfMailParticipatorVO pvo = (WfMailParticipatorVO) it
                        .next();
                  user = (UserVO) pvo.getWfMailParticipator();
                  auditVO = new WfAuditVO();
                  this.setSystemProperty(auditVO);
                  auditVO.setCreator(user);
                  auditVO.setMClass(this.getMClass("WfAudit"));
                  auditVO.setCompany(mail.getBizData().getCompany());
                  auditVO.setOprStatus((short) 1);
                  // The audit result is autoSubmitDec, raised to 1 when below 1.
                  autoSubmitDec = autoSubmitDec < 1 ? (short) 1
                        : autoSubmitDec;
                  auditVO.setResult(autoSubmitDec);
                  auditVO.setOpinion("处理超时，系统自动提交");
                  auditVO.setVoucherDate(new java.sql.Date(System
                        .currentTimeMillis()));
                  auditVO.setAddInfo("bizMail", mail);
                  auditVO.setBizData(mail.getBizData());
                  auditVO.setMetaClass(mail.getMetaClass());
                  auditVO.setSrcOid(mail.getSrcOid());
                  auditVO.setSrcBizMailOid(mail.getOid());
                  auditVO.setActivity(activity);
                  auditVO.setHandler(user.getName());
                  auditVO.setBizDataInfo(mail.getBizData().toString());
                  auditVO.getBizData().setAddInfo("isWorkFlow",
                        new Boolean(true));
                  wfAuditDomain.save(auditVO);
                  auditVO.setCreator(user);
               }

               // submitData runs once, with the audit written for the last participator.
               IWorkFlowDomain flowDomain = (IWorkFlowDomain) BeanFactoryUtil
                     ._singleton().getBean("workFlowDomain");
               flowDomain.initial(this.getLoginNo());
               flowDomain.submitData(auditVO);
            } finally {
               // Activity and user are restored before commit, so the context is back even when
               // submission throws.
               ServiceContext._singleton().setActivity(this.getLoginNo(),
                     temp);
               ServiceContext._singleton().setUser(this.getLoginNo(),
                     tempuser);
            }

            // Any exception rolls the transaction back and is rethrown; release runs in every
            // case.
            tm.commit();
         } catch (Exception ex) {
            tm.rollback();
            throw ex;
         } finally {
            tm.release();
         }
      }
   }

   /**
    * Sends or closes reminders for one mail. It uses the earliest open (status not 8) autoHurry
    * log row with data. Without a row, the first reminder is sent with count 0. Past the limit the
    * log is closed. Otherwise a new reminder goes out once autoHurryInterval hours have passed
    * since the last one.
    */
   private void sendAlertMessage(String mailOid, int autoHurryNum,
         int autoHurryDelay, int autoHurryInterval) throws BfpException {
      Map info = null;
      String sql = "select top 1 FOID,FOPERATETIME,FOPERATEDATA from TLOGDATA where FMETHOD=? and FVOUCHEROID=? and FSTATUS<>? and FOPERATEDATA is not null order by FOPERATETIME";
      List rs = this.getBfpDao().findBySQL(
            sql,
            new Object[] { "autoHurry", mailOid, Short.valueOf((short) 8) },
            false);
      if (rs != null && !rs.isEmpty()) {
         List row = (List) rs.get(0);
         String logOid = (String) row.get(0);
         Date operateTime = (Date) row.get(1);
         info = Jacksons.toMap((String) row.get(2));
         int num = NumberUtils.getInt(info.get("autoHurryNum"));
         // Beyond a positive limit the log is closed: executeAlert with no mail oid and a log oid
         // only sets status 8.
         if (autoHurryNum > 0 && num > autoHurryNum) {
            this.executeAlert((String) null, logOid, (Map) null, autoHurryNum,
                  num);
         } else {
            long t = System.currentTimeMillis() - operateTime.getTime();
            // The interval is in hours, so 4 means 4×60×60×1000 = 14,400,000 ms since the log's
            // last operate time.
            if (t >= autoHurryInterval * 60L * 60 * 1000) {
               this.executeAlert(mailOid, logOid, info, autoHurryNum, num);
            }
         }
      } else {
         this.executeAlert(mailOid, (String) null, (Map) null, autoHurryNum, 0);
      }

   }

   /**
    * Writes the reminder state in its own transaction and sends the reminder message after commit.
    * With a mail oid, or with no log row yet, it loads the mail, sets the message text and inserts
    * or updates the TLOGDATA row. With only a log oid it just closes that row with status 8.
    */
   private void executeAlert(String mailOid, String logOid, Map info,
         int autoHurryNum, int num) throws BfpException {
      TransactionManager tm = TransactionManager.start();
      WfBizMailVO mail = null;

      try {
         if (mailOid != null || logOid == null) {
            mail = this.findWfBizMailByPrimaryKey(mailOid);
            MActivity activity = ((WfProcessor) mail.getDestNode())
                  .getActivity();
            String destNodeName = mail.getDestNodeName() != null ? mail
                  .getDestNodeName()
                  : (mail.getDestNode() != null ? mail.getDestNode().getName()
                        : mail.getActivityName());
            mail.setAddInfo(
                  "msg_content",
                  (new StringBuilder("流程催办：")).append(destNodeName)
                        .append("/").append(mail.getSubject()).toString());
            if (logOid == null) {
               // First reminder: a new TLOGDATA row with status 3 and JSON holding oid, status and
               // autoHurryNum num+1.
               info = CollectionUtils.linkedHashMap().put("oid", mail.getOid())
                     .put("status", mail.getStatus())
                     .put("autoHurryNum", num + 1).get();
               String sql = "INSERT INTO TLOGDATA (FOID,FSTATUS,FCOMPANYOID,FLOGTYPE,FNORMALLOGOUT,FUSER,FOPERATETIME,FOPERATEACTIVITY,FOPERATECLASS,FOPERATEDATA,FREMARK,fmethod,FVOUCHEROID) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
               String ma = activity == null ? null : activity.getOid();
               String mc = mail.getMetaClass() == null ? null : mail
                     .getMetaClass().getOid();
               this.getBfpDao()
                     .executeBySQL(
                           sql,
                           ObjectIdGenerator.generateId(this.getConnection()),
                           Short.valueOf((short) 3), "_DefaultCompanyOId",
                           Short.valueOf((short) 3), Integer.valueOf(0),
                           "_DefaultUserOID001", new Timestamp(
                                 System.currentTimeMillis()), ma, mc,
                           Jacksons.toJson(info), mail.getSubject(),
                           "autoHurry", mail.getOid());
            } else {
               info.put("autoHurryNum", Integer.valueOf(num + 1));
               // Later reminders raise the count; reaching autoHurryNum writes status 8. Example:
               // limit 3 and stored count 2 write 3 with status 8, after which the reminder query
               // skips the mail.
               short status = num + 1 == autoHurryNum ? (short) 8 : (short) 3;
               Date operateTime = new Timestamp(System.currentTimeMillis());
               String sql = "update TLOGDATA set FOPERATETIME=?,FOPERATEDATA=?,FSTATUS=? where FOID=?";
               this.getBfpDao().executeBySQL(sql, operateTime,
                     Jacksons.toJson(info), Short.valueOf(status), logOid);
            }
         } else {
            String sql = "update TLOGDATA set FSTATUS=? where FOID=?";
            this.getBfpDao().executeBySQL(sql, Short.valueOf((short) 8),
                  logOid);
         }

         tm.commit();
      } catch (Exception e) {
         tm.rollback();
         throw e;
      } finally {
         tm.release();
      }

      // The message goes out only after commit and only when a mail was loaded.
      if (mail != null) {
         MessageCenter.sendBiz(mail);
      }

   }

   /**
    * Counts distinct mails whose status is neither 2 nor 3 (null counts too) and that have a
    * participator matching one of the user's role oids or the user oid. Example: two roles make
    * the IN list (?,?,?) with parameters 2, 3, role1, role2 and the user oid. An unknown user code
    * throws.
    */
   public long findUnhandledTaskCount(String userCode) throws BfpException {
      String hql = "select count(distinct WfBizMailVO.oid) from WfBizMailVO WfBizMailVO";
      String where = " where (WfBizMailVO.status <> ? or WfBizMailVO.status is null) and (WfBizMailVO.status <> ? or WfBizMailVO.status is null) ";
      String mClassCode = "WfBizMailVO";
      StringBuilder sb = new StringBuilder();
      PermissionDomain permissionDomain = (PermissionDomain) BeanFactoryUtil
            ._singleton().getBean("permissionDomain");
      permissionDomain.initial(this.getLoginNo());
      String uhql = "select UserVO.oid from UserVO UserVO where UserVO.code=?";
      List urs = this.getBfpDao().findByHQL(uhql, new Object[] { userCode });
      if (urs != null && urs.size() != 0) {
         UserVO user = new UserVO();
         user.setOid((String) urs.get(0));
         Collection c = permissionDomain.getRoles(user);
         List params = new ArrayList();
         params.add(Short.valueOf((short) 2));
         params.add(Short.valueOf((short) 3));
         sb.append("((select count(*) from ")
               .append(mClassCode)
               .append(".mailParticipators WfMailParticipatorVO where WfMailParticipatorVO.wfMailParticipator.id in (");
         if (c != null && c.size() != 0) {
            Iterator it1 = c.iterator();

            while (it1.hasNext()) {
               IBfpValueObject o = (IBfpValueObject) it1.next();
               sb.append("?,");
               params.add(o.getOid());
            }
         }

         sb.append("?))>0)");
         params.add(user.getOid());
         where = (new StringBuilder(String.valueOf(where))).append(" and ")
               .append(sb.toString()).toString();
         hql = (new StringBuilder(String.valueOf(hql))).append(where)
               .toString();
         List rs = this.getBfpDao().findByHQL(hql, params.toArray());
         long count = 0L;
         if (rs != null && rs.size() > 0) {
            count = ((Number) rs.get(0)).longValue();
         }

         return count;
      } else {
         throw new BfpException("用户 " + userCode + " 不存在！");
      }
   }

   /**
    * Stores the database's current time for the current user in tuserLastOperation, inserting the
    * row on first use and updating it afterwards.
    */
   public void updateUserLastOperation(Map<String, Object> operations)
         throws BfpException {
      String sql = "select count(foid) from tuserLastOperation where foid=?";
      List rs = this.getBfpDao().findBySQL(sql,
            new Object[] { this.getUser().getOid() });
      boolean first = true;
      if (rs != null && rs.size() > 0) {
         int count = ((Number) ((List) rs.get(0)).get(0)).intValue();
         first = count == 0;
      }

      if (first) {
         sql = "insert tuserLastOperation(foid,fportalovertime) values(?,getDate())";
         this.getBfpDao().executeBySQL(sql, this.getUser().getOid());
      } else {
         sql = "update tuserLastOperation set fportalovertime=getDate() where foid=?";
         this.getBfpDao().executeBySQL(sql, this.getUser().getOid());
      }

   }

   /**
    * Reads the current user's tuserLastOperation row as a map; when none exists a row with a null
    * time is inserted and read again.
    */
   public Map<String, Object> findUserLastOperation() throws BfpException {
      String sql = (new StringBuilder(
            "select foid,fportalovertime from tuserLastOperation where foid='"))
            .append(this.getUser().getOid()).append("'").toString();
      List rs = this.getBfpDao().findBySQLPage(sql, "foid", 1, 1);
      if (rs == null || rs.size() == 0) {
         String sql1 = "insert tuserLastOperation(foid,fportalovertime) values(?,null)";
         this.getBfpDao().executeBySQL(sql1, this.getUser().getOid());
         rs = this.getBfpDao().findBySQLPage(sql, "foid", 1, 1);
      }

      if (rs != null && rs.size() > 0) {
         return (Map) rs.get(0);
      } else {
         return null;
      }
   }

   /**
    * Counts tasks in the separate risDao database: finds YH_YHID for the user name, then calls
    * FUN_GETSPCOUNT with output parameter 2 registered as type code 4 (java.sql.Types.INTEGER). An
    * unknown user throws.
    */
   public long findRisTaskCount(String userCode) throws BfpException {
      IBfpDao risDao = (IBfpDao) BeanFactoryUtil._singleton().getBean("risDao");
      risDao.setLoginNo(this.getLoginNo());
      List list = risDao.findBySQL("select YH_YHID from QX_YHLB where YH_YHMC=?",
            new Object[] { userCode });
      if (list != null && list.size() != 0) {
         String userId = (String) ((List) list.get(0)).get(0);
         Map output = new HashMap();
         output.put(Integer.valueOf(2), Integer.valueOf(4));
         Object[] os = new Object[2];
         os[0] = userId;
         List rs = (List) risDao.executeBySQL("{call FUN_GETSPCOUNT(?,?)}", os,
               output);
         long count = 0L;
         if (rs != null && rs.size() > 0) {
            count = StringUtils.ObjectToInteger(rs.get(0)).intValue();
         }

         return count;
      } else {
         throw new BfpException("用户" + userCode + "不存在！");
      }
   }

   /**
    * Returns the YH_YHMM value stored for userCode in the risDao database, or an empty string when
    * there is no such user.
    */
   public String findRisUser(String userCode) throws BfpException {
      String pwd = "";
      IBfpDao risDao = (IBfpDao) BeanFactoryUtil._singleton().getBean("risDao");
      risDao.setLoginNo(this.getLoginNo());
      List list = risDao.findBySQL("select YH_YHMM from QX_YHLB where YH_YHMC=?",
            new Object[] { userCode });
      if (list != null && list.size() != 0) {
         pwd = (String) ((List) list.get(0)).get(0);
      }

      return pwd;
   }

   /**
    * After the parent removal, deletes the flow record the mail points to and its transmit record
    * parts and records, parts first.
    */
   @Override
   protected void afterRemove(IBfpValueObject valueObject) throws BfpException {
      super.afterRemove(valueObject);
      this.getBfpDao()
            .executeByHQL(
                  "delete from WfMailFlowRecVO where oid=(select flowRecOid from WfBizMailVO where oid=?)",
                  valueObject.getOid());
      this.getBfpDao()
            .executeByHQL(
                  "delete from WfBizMailTransmitRecPartVO where parent.oid in(select oid from WfBizMailTransmitRecVO where bizMail.oid=?)",
                  valueObject.getOid());
      this.getBfpDao().executeByHQL(
            "delete from WfBizMailTransmitRecVO where bizMail.oid=?",
            valueObject.getOid());
   }

   /**
    * After a save with oprStatus 3 (a removal through save), deletes the same dependent records as
    * afterRemove; other saves only run the parent hook.
    */
   @Override
   protected void afterSave(IBfpValueObject valueObject) throws BfpException {
      super.afterSave(valueObject);
      if (valueObject.getOprStatus() == 3) {
         this.getBfpDao()
               .executeByHQL(
                     "delete from WfMailFlowRecVO where oid=(select flowRecOid from WfBizMailVO where oid=?)",
                     valueObject.getOid());
         this.getBfpDao()
               .executeByHQL(
                     "delete from WfBizMailTransmitRecPartVO where parent.oid in(select oid from WfBizMailTransmitRecVO where bizMail.oid=?)",
                     valueObject.getOid());
         this.getBfpDao().executeByHQL(
               "delete from WfBizMailTransmitRecVO where bizMail.oid=?",
               valueObject.getOid());
      }

   }
}
