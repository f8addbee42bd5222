/*
 * Task-class basic-data page whose initialization seeds four default task classes for the current
 * company when it has none, then runs the generic base initialization.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class TaskClassMain extends GeneralBasicDataMain implements ITaskClassMain{

	@Override
	public void initialData() throws BfpException  {
		super.initialData();
	}
	
	@Override
	public void initial() throws BfpException{
		// Without a current company, nothing is checked or seeded, and only the base initial runs.
		if(this.getCompany()!=null){
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			String sql = "select * from tTaskClass where fcomPanyOid=?";
			List list = dao.findBySQL(sql, this.getCompany().getOid());
			// Seeding runs only when tTaskClass has no rows for the current company. It then inserts codes
			// 001 to 004 with task types 1 to 4 and status 3 for the current company, before the
			// base initial runs.
			if(list==null||list.isEmpty()){
				String com = this.getCompany().getOid();
				// Each seeded row gets its own generated oid, drawn through the login's
				// connection.
				String oid1 = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo()));
				String oid2 = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo()));
				String oid3 = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo()));
				String oid4 = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo()));
				// A union of four single-row selects inserts all the defaults in one statement.
				// The rows differ in oid and code, so the union keeps all four, each with
				// fdeSelect 0.
				sql ="insert into tTaskClass(foid,fcomPanyOid,fstatus,fcode,fname,ftaskType,fdeSelect) "
						+" select '"+oid1+"','"+com+"',3, '001','关键任务',1,0 "
						+" union "
						+" select "
						+" '"+oid2+"','"+com+"',3, '002','里程碑任务',2,0 union "
						+" select '"+oid3+"','"+com+"',3, '003','一般任务',3,0 union "
						+" select '"+oid4+"','"+com+"',3, '004','日常工作',4,0 ";
				dao.executeBySQL(sql, null);
			}
		}
		super.initial();
	}
}
