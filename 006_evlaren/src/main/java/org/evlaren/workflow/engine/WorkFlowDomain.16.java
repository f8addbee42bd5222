package org.evlaren.workflow.engine;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.system.organization.domain.IStaffDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.domain.IUserDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.domain.WfBizDomain;
import org.evlaren.workflow.vo.IWfParticipator;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain {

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
									participatorVO.setType((short) 1);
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
		// comma-separated to TPLUSSIGNINFO and the main mail is left waiting; the record is only
		// updated when the select for the source mail oid finds no row.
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
			List rs = getBfpDao().findBySQL("select * from TPLUSSIGNINFO where foid=?", new Object[]{auditVO.getSrcBizMailOid()});
			if(rs!=null && !rs.isEmpty()){
				return auditVO;
			}
			getBfpDao().executeBySQL("update TPLUSSIGNINFO set fwfbizmail=? where foid=?",wfbizmailoid,auditVO.getSrcBizMailOid());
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
