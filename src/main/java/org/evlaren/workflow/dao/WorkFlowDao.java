/*
 * Workflow DAO that reads mail and participant rows with plain JDBC, using the connection
 * ServiceContext gives for the current login, then loads full value objects through the inherited
 * findByPrimaryKey. findWfMailInHurry scans open mails on nodes with automatic hurry and keeps
 * those near or past their deadline. findUserParticipator turns a mail's participant set into
 * users, expanding roles through the permission-authorization tables. Both methods wrap any
 * SQLException in BfpException with the original as cause.
 */
package org.evlaren.workflow.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.system.constant.TimeUnitCon;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

/**
 * 
 * <p>
 * Title: 工作流模块DAO实现类
 * </p>
 * <p>
 * Description: 在与工作流相关的操作中定义一些与数据库处理操作的方法.
 * </p>
 */
public class WorkFlowDao extends BfpDao implements IWorkFlowDao {
	
	/**
	 * Returns the open mails (status 1) whose current node has automatic hurry set, loading each
	 * through findByPrimaryKey. The deadline is computed per row, and only mails whose deadline
	 * is no more than period milliseconds away are returned.
	 */
	public List findWfMailInHurry(long period) throws BfpException {
		List bizMails = new ArrayList();
		// Taken once before the scan so every row is measured against the same instant.
		Timestamp current = new Timestamp(System.currentTimeMillis());
		Connection conn = ServiceContext._singleton().getConnection(getLoginNo());
		String sql = "select a.foid,a.flastupdtime,b.fmaxworktime,b.ftimeunit "
				+ "from twfbizmail a,twfprocessor b "
				+ "where a.fcurnode=b.foid and a.fstatus=1 and b.fautohurry=1";
		 
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(sql);
			rs = ps.executeQuery();
			while (rs.next()) {
				String mailOid = rs.getString("foid");
				short timeUnit = rs.getShort("ftimeunit");
				Timestamp lastUpdateTime = rs.getTimestamp("flastupdtime");
				int maxWorkTime = rs.getInt("fmaxworktime");
				
				// Deadline is the last update plus maxWorkTime units, scaled by the factor from
				// TimeUnitCon. Example: last update T, factor 3,600,000 and maxWorkTime 2 give
				// T+7,200,000; at now T+6,000,000 the 1,200,000 left is within a period of
				// 1,800,000, so the mail is kept.
				long execTime = lastUpdateTime.getTime() + TimeUnitCon.getMillisecond(timeUnit) * maxWorkTime;
				// A mail already past its deadline gives a negative difference, so it passes for
				// any non-negative period.
				if (execTime - current.getTime() <= period) {
					WfBizMailVO bizMail = (WfBizMailVO)this.findByPrimaryKey("WfBizMailVO", mailOid);
					bizMails.add(bizMail);
				}
			}
		} catch (SQLException ex) {
			// The SQLException itself is passed on as the cause.
			throw new BfpException(ex.getMessage(), ex);
		} finally {
			// An exception raised while closing replaces any exception already thrown from the try
			// block.
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (SQLException exx) {
				throw new BfpException(exx.getMessage(), exx);
			}
		}
		return bizMails;
	}

	/**
	 *根据邮件，得到里面的节点的所有人，各个角色所有成员
	 */
	public List findUserParticipator(WfBizMailVO mail) throws BfpException {
		// A null participant set yields an empty list; direct users are added first and role
		// members after them.
		List userList = new ArrayList();
		
		Set participators = mail.getMailParticipators();
		StringBuffer rolePermission = new StringBuffer();
		StringBuffer userPermission = new StringBuffer();
		if (participators != null) {
			Iterator it = participators.iterator();
			while(it.hasNext()) {
				WfMailParticipatorVO participator = (WfMailParticipatorVO)it.next();
				
				// Type 2 entries carry a UserVO, which is added as-is; its quoted oid later
				// excludes it from the role query.
				if (participator.getType() == 2) {
					userList.add(participator.getWfMailParticipator());
					userPermission.append("'").append(((UserVO)participator.getWfMailParticipator()).getOid()).append("',");
					continue;
				}
				// Type 1 entries carry a RoleVO and only add their oid; entries of any other type
				// are skipped.
				if (participator.getType() == 1) {
					rolePermission.append("'").append(((RoleVO)participator.getWfMailParticipator()).getOid()).append("',");
					continue;
				}
			}
			// Without roles no query runs and the result holds only the direct users.
			if (rolePermission.length() > 0) {
				Connection conn = ServiceContext._singleton().getConnection(getLoginNo());
				StringBuffer sql = new StringBuffer("select distinct a.entityoid from tpermissionauthorize a,tpermissionauthorizerolerel b,trole c ");
				sql.append("where a.ftype=1 and a.foid=b.fpermissionauthorizeoid and b.froleoid=c.foid and c.foid in (");
				// The builder ends in a comma; dropping it turns roles r1 and r2 into 'r1','r2'
				// for the IN clause.
				sql.append(rolePermission.deleteCharAt(rolePermission.length() - 1)).append(")");
				if (userPermission.length() > 0) {
					sql.append(" and a.entityoid not in (").append(userPermission.deleteCharAt(userPermission.length() - 1)).append(")");
				}
				
				PreparedStatement ps = null;
				ResultSet rs = null;
				try {
					ps = conn.prepareStatement(sql.toString());
					rs = ps.executeQuery();
					while (rs.next()) {
						String oid = rs.getString("entityoid");
						boolean had = false;
						// A linear scan by oid keeps a user already in the list from being added a
						// second time.
						for (Iterator it1 = userList.iterator(); it1.hasNext();) {
							UserVO user = (UserVO)it1.next();
							if (user.getOid().equals(oid)) {
								had = true;
								break;
							}
						}
						// Each new oid costs one findByPrimaryKey load as UserVO.
						if (!had)
							userList.add(this.findByPrimaryKey("UserVO", oid));
					}
				} catch (SQLException ex) {
					throw new BfpException(ex.getMessage(), ex);
				} finally {
					try {
						if (ps != null)
							ps.close();
						if (rs != null)
							rs.close();
					} catch (SQLException exx) {
						throw new BfpException(exx.getMessage(), exx);
					}
				}
				
			}
		}
		return userList;
	}
	
}
