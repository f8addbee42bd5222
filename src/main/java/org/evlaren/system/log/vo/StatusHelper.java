/*
 * Changes a status property of any persisted class through HQL and records each change as a
 * StatusLog row so that it can be undone. update reads the current value, writes the new one and
 * logs the from and to values under a biz tag. rollback takes the newest log for the same object
 * and property, restores its from value and deletes it, but only when the biz tag matches. Each
 * runs inside TransactionManager.commit.
 */
package org.evlaren.system.log.vo;

import java.sql.Timestamp;
import java.util.List;

import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class StatusHelper
{

	public static StatusLog update(final String oid, final String mClassVOCode,
			final String prop, final String biz, final short toStatus)
			throws BfpException
	{
		// A missing oid or class code returns null without touching the store; prop is not
		// checked.
		if (oid == null || mClassVOCode == null)
		{
			return null;
		}
		return (StatusLog) TransactionManager.commit((dao, obj) ->
		{
				short from = 0;
				List rs = dao
						.findByHQL(
								new StringBuilder("select oid,").append(prop)
										.append(" from ").append(mClassVOCode)
										.append(" where oid=?").toString(),
								new Object[] { oid });
				Object[] o = (rs != null && !rs.isEmpty()) ? (Object[]) rs
						.get(0) : null;
				if (o == null)
				{
					return null;
				}
				from = NumberUtils.getShort(o[1]);
				// A status already equal to toStatus returns null and logs nothing, so repeating
				// an update leaves a single log.
				if (from == toStatus)
				{
					return null;
				}
				dao.executeByHQL(
						new StringBuilder("update ").append(mClassVOCode)
								.append(" set ").append(prop).append("=? where oid=?").toString(),
						new Object[] { toStatus, oid });
				StatusLog log = new StatusLog();
				log.setSrcOid(oid);
				log.setSrcMeta(mClassVOCode);
				log.setProp(prop);
				log.setStatusFrom(from);
				log.setStatusTo(toStatus);
				log.setBiz(biz);
				log.setCreateTime(new Timestamp(System
						.currentTimeMillis()));
				dao.insert(log);
				return log;
		}, new Object[0]);
	}

	/**
	 * 当业务出现错误的时候对状态回滚
	 * 
	 * @throws BfpException
	 */
	public static short rollback(final String oid, final String mClassVOCode,
			final String prop, final String biz) throws BfpException
	{
		return (Short) TransactionManager.commit((dao, obj) ->
		{
				// Fetches at most one row, the log with the highest id, for this object and
				// property.
				List rs = dao.findByHQLPage(
						"from StatusLog where srcOid=? and srcMeta=? and prop=? order by id desc",
						new Object[] { oid, mClassVOCode, prop }, 0, 1);
				StatusLog log = (rs != null && !rs.isEmpty()) ? (StatusLog) rs
						.get(0) : null;
				if (log != null)
				{
					// Returns -1 when the newest change belongs to another biz and 0 when there is
					// no log; otherwise it returns the restored status.
					if (!StringUtils.equals(log.getBiz(), biz))
					{
						return (short) -1;
					}
					short from = log.getStatusFrom();
					dao.executeByHQL(new StringBuilder("update ").append(
							mClassVOCode).append(" set ").append(prop).append(
							"=? where oid=?").toString(),
							new Object[] { from, oid });
					dao.delete(log);
					return from;
				}
				return (short) 0;
		}, new Object[0]);
	}
}
