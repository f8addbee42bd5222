/*
 * Stores, reads and deletes TDingTalk rows that link a numeric task id to a workflow mail id,
 * going through the inherited DAO with bound parameters.
 */
package org.evlaren.workflow.domain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralDataDomain;

public class DingTalkDomain extends GeneralDataDomain implements IDingTalkDomain{

	public void saveDingTask(long taskId, String mailId) throws BfpException {
		// The row key comes from ObjectIdGenerator on the domain's own connection.
		String foid = ObjectIdGenerator.generateId(this.getConnection());
		String sql = "insert into TDingTalk(FOID,FTASKID,FMAILID) values(?,?,?)";
		// taskId is boxed to Long so it binds as a numeric parameter.
		this.getBfpDao().executeBySQL(sql, foid,Long.valueOf(taskId),mailId);
	}

	public List findTaskByMailId(String mailId) throws BfpException {
		List list = new ArrayList<>();
		String sql = "select ftaskId,foid from TDingTalk where fmailId = ?";
		try {
			list = this.getBfpDao().findBySQL(sql, new Object[]{mailId});
		} catch (SysException e) {
			e.printStackTrace();
			// Callers get null, not an empty list, when the query raises SysException.
			return null;
		}
		return list;
	}

	/**
	 * A SysException is printed and passed on to the caller.
	 */
	public void deleteByOid(String oid) throws BfpException {
		String sql = "delete from TDingTalk where foid = ?";
		try {
			this.getBfpDao().executeBySQL(sql,oid);
		} catch (SysException e) {
			e.printStackTrace();
			throw e;
		}
	}

}
