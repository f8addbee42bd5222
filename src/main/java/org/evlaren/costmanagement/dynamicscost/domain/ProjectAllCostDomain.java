/*
 * Reads project cost figures for cost-analysis screens: per-subject cost records for a project or
 * product, the vouchers whose share lines charge given subject codes, and the detail vouchers
 * behind one subject. Most methods build HQL or native SQL text and run it through the inherited
 * getBfpDao(), returning the raw row list. The two share lookups that iterate entities do so
 * inside a Spring HibernateCallback, so every row is read while the template's Session is open.
 * findCostDetailBySubjectAndProject chooses a query by type and leaf flag, then hands the
 * positional rows to warpCollection, which names the columns with a title array for the same type.
 * The select order in each branch and those title arrays must therefore stay aligned.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BFPUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.hibernate.FlushMode;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.HibernateTemplate;

/**
 * Holds no state of its own; each query goes through the DAO that GeneralBasicDataDomain supplies
 * via getBfpDao().
 */
public class ProjectAllCostDomain extends GeneralBasicDataDomain implements IProjectAllCostDomain{

	/**
	 * Produces "from <className> where <propertyName>", so propertyName must carry the whole
	 * condition, with ? placeholders in the same order as arglist. For example, "ShareVO" and
	 * "project=?" with one project give "from ShareVO where project=?". A blank className yields
	 * an empty query string, and a blank propertyName drops the where clause.
	 */
	public Object findCostByProperty(String className, String propertyName,
			Collection arglist) throws BfpException {
		StringBuilder hql=new StringBuilder();
		if(className!=null&&!"".equals(className.trim())){
			hql.append("from ").append(className);
			if(propertyName!=null&&!"".equals(propertyName.trim())){
				hql.append(" where ").append(propertyName);
			}
		}
		// argValue stays null for a null or empty arglist, so the DAO receives no parameters at
		// all rather than an empty array.
		Object[] argValue=null;
		if(arglist!=null&&arglist.size()>0){
			argValue=arglist.toArray();
		}
		List list = getBfpDao().findByHQL(hql.toString(),argValue);
		// Callers must check for null: no match returns null, not an empty list.
		if(list!=null&&list.size()>0){
			return list;
		}
		return null;
	}

	/**
	 * Runs the caller's native sql as it is, with arglist as its positional arguments; arglist
	 * must be non-null because toArray is called on it directly.
	 */
	public Collection findShareByProperty(Class className,String propertyName, Collection arglist,String sql) throws BfpException {
		BfpDao dao=(BfpDao)this.getBfpDao();
		// The map pairs the property names amount and costSubject with the column names famount
		// and fcostSubject, and is passed to the DAO together with the target class.
		Map params = new HashMap();
		params.put("amount", "famount");
		params.put("costSubject", "fcostSubject");
		Collection list = dao.findBySQL(sql,(arglist.toArray()),params,className);
		// As in findCostByProperty, an empty result comes back as null.
		if(list!=null&&list.size()>0){
			return list;
		}
		return null;
	}
	public Collection findShareByProperty(String className,String propertyName, Collection arglist) throws BfpException {
		// className is taken as HQL text that stops right before a literal, and the first element
		// of arglist is appended inside single quotes. For example, "from ShareVO t where t.oid="
		// with "P1" gives "from ShareVO t where t.oid='P1'". arglist must be a List with at least
		// one element, or the cast or get(0) throws.
		final String hql=new StringBuilder(String.valueOf(className)).append("'").append(((List)arglist).get(0)).append("'").toString();
		
		BfpDao dao=(BfpDao)this.getBfpDao();
		// The template supplies the Session, and the list is filled inside the callback so that
		// every result of iterate() is consumed before the callback returns.
		List result=	(List)dao.getHibernateTemplate().execute(new HibernateCallback(){
			public Object doInHibernate(Session session)
					throws HibernateException {
				Query queryObject=session.createQuery(hql);
				// Hibernate's iterate() fetches identifiers first and loads each entity as next()
				// reaches it, which is why the loop must stay inside doInHibernate.
				Iterator iterator=queryObject.iterate();
				List result=new ArrayList();
				while( iterator!=null && iterator.hasNext() ) {
					Object obj = iterator.next();				
					result.add(obj);
				}
				return result;
			}
		});
		return result;
	}

	/**
	 * Loads every <className>VO whose project equals the given ProjectVO. For example,
	 * "ContractShare" gives "from ContractShareVO t where t.project=?". Unlike the property
	 * finders, no match returns an empty list rather than null.
	 */
	public Collection findShareByProject(String className, ProjectVO project)
			throws BfpException {
		BfpDao dao=(BfpDao)this.getBfpDao();
		final HibernateTemplate template=dao.getHibernateTemplate();
		final String hql=new StringBuilder("from ").append(className).append("VO t where t.project=?").toString();
		final Object[] objs = new Object[]{project};
		// When BFPUtils finds Chinese characters in the HQL, switchCNChar receives both the query
		// and valueList, and the contents of valueList after that call become the parameters. thql
		// and objs1 must therefore always be taken from the same branch.
		final boolean hasCN = BFPUtils.hasCNChar(hql);
		final List valueList = objs == null ? new ArrayList() : BFPUtils.asList(objs);
		final String thql = hasCN ? BFPUtils.switchCNChar(hql,valueList) : hql;
		final Object[] objs1 = hasCN ? valueList.toArray() : objs;
		List result=	(List)template.execute(new HibernateCallback(){
			public Object doInHibernate(Session session)
					throws HibernateException{
				Query queryObject=session.createQuery(thql);
				if(objs1!=null){
					for(int i=0;i<objs1.length;i++){
						// Parameters are bound by position from index 0, matching the single ? in
						// the HQL.
						queryObject.setParameter(i, objs1[i]);
						}
					}
				
				// The first flush writes pending changes before clear() evicts every entity from
				// the session, so unsaved edits are kept and the iterate below loads fresh
				// instances instead of cached ones. The flush mode found on entry is restored
				// afterwards.
				FlushMode previous = session.getFlushMode();
			    session.flush();
			    session.setFlushMode(FlushMode.NEVER);
			    session.flush();
			    session.clear();
			    session.setFlushMode(previous);                         
			                                      
				// The query object was built before the clear, but it runs only here, after the
				// session has been emptied.
				Iterator iterator=queryObject.iterate();
				
				List result=new ArrayList();
				while( iterator!=null && iterator.hasNext() ) {
					Object obj=iterator.next();
					// initialize forces lazy state to load while the session is still open, so
					// callers can read these objects after execute returns.
					template.initialize(obj);
					result.add(obj);
				}
				return result;
			}
		});
		return result;
	}

	/**
	 * Returns distinct TSHAREDATA share-object oids that are linked to vhappencost rows of one
	 * voucher class and that have a share line with nonzero famount whose FCOSTSUBJECT is in
	 * struid. struid goes straight into an IN list, so it must already be a comma-separated list
	 * of quoted values such as 'a','b'. name must be non-null, because equals is called on it.
	 */
	public List findAllObjectLikeStruid(String struid,String name)
			throws BfpException {
		
		List list=null;
		String sql="";
		// The three names choose the class code (Contract, ContractAlterationV or StaffApply) and
		// the matching share-line table; the contract and staff cases both read TShareLine.
		if(name.equals("ContractQuery")){
			 sql=new StringBuilder("select distinct t.FSHAREOBJECT from TSHAREDATA t join vhappencost hc on hc.foid=t.fshareobject where hc.fmclasscode='Contract' and t.foid in (select c.fparent from TShareLine c where c.famount<>0 and c.FCOSTSUBJECT in (").append(struid).append("))").toString();//根据struid,查询到当前成本对应合同的单据编号
		}else if(name.equals("ContractAlteration")){
			 sql=new StringBuilder("select distinct t.FSHAREOBJECT  from TSHAREDATA t join vhappencost hc on hc.foid=t.fshareobject where hc.fmclasscode='ContractAlterationV' and t.foid in (select c.fparent from TAlterationShareLine c where  c.famount<>0 and c.FCOSTSUBJECT in (").append(struid).append("))").toString();//根据struid,查询到当前成本对应合同变更单对应合同的单据编号
		}else if(name.equals("NonContractRegister")){
			 sql=new StringBuilder("select distinct t.FSHAREOBJECT  from TSHAREDATA t join vhappencost hc on hc.foid=t.fshareobject where hc.fmclasscode='StaffApply' and t.foid in (select c.fparent from TShareLine c where  c.famount<>0 and c.FCOSTSUBJECT in (").append(struid).append("))").toString();//根据struid,查询到当前成本对应员工报销对应合同的单据编号
		}
		
		list=getBfpDao().findBySQL(sql);
		return list;
	}

	/** As ProjectAllCostMain asks (company oid, project oid): the project's product costs. */
	public List findAllProductCost(String companyOid, String projectoid) throws BfpException {
		return findAllProductCost(projectoid);
	}

	/**
	 * Returns one row per TCOSTRECORDS record of the project, joined to its account line. The
	 * columns are line oid, code, name, leaf flag, struid, final, contract, non-contract, payment
	 * (a null becomes 0), intended and dynamic cost. Rows are sorted by struid ascending, so a
	 * parent code sorts just before the codes that extend it.
	 */
	public List findAllProductCost(String projectoid) throws BfpException {
		StringBuffer sf=new StringBuffer();
		sf.append("SELECT LINE.FOID,")//科目
		.append("LINE.FACCTCODE,")    //科目编码
		.append("LINE.FACCTNAME,")  //科目名称
		.append("LINE.FLEAF,")   //是否末级
		.append("LINE.FSTRUID,")    
		.append("RECORDS.FFINALCOST,")    //最终成本
		.append("RECORDS.FCONTRACTCOST,")    //合同金额
		.append("RECORDS.FNONCONTRACTCOST,") //非合同费用
		.append("isnull(records.FPAYMENTCOST,0) fpaymentcost,")//付款成本
		.append("RECORDS.FINTENDCOST,")  //目标成本
		.append("RECORDS.FDYNAMICCOST ")  //动态成本
		.append("FROM TCOSTRECORDS RECORDS ")
		.append("JOIN TPROJECTACCOUNTLINE LINE ON LINE.FOID = RECORDS.FSUBJECT ")
		.append("WHERE RECORDS.FPROJECT='").append(String.valueOf(projectoid).replace("'", "''")).append("' ORDER BY LINE.FSTRUID ASC");
		List list=getBfpDao().findBySQL(sf.toString());
		return list;
	}

	/**
	 * Sums TPRODUCTRECORDS per subject for one product, so several records on the same subject
	 * collapse into one row. The columns follow findAllProductCost, except that the first is the
	 * subject oid and the payment sum has no null default; SUM skips nulls. The rows come back in
	 * no guaranteed order.
	 */
	public List findAllProjectProductByParams(String productoid)
			throws BfpException {
		StringBuffer sf=new StringBuffer();
		sf.append("SELECT RECORDS.FSUBJECT,") //科目成本id
		.append("LINE.FACCTCODE,") //科目编码
		.append("LINE.FACCTNAME,")  //科目名称
		.append("LINE.FLEAF,") //是否末级
		.append("LINE.FSTRUID,") 
		.append("SUM(RECORDS.FFINALCOST) FFINALCOST,") //最终成本
		.append("SUM(RECORDS.FCONTRACTCOST) FCONTRACTCOST,")//合同金额
		.append("SUM(RECORDS.FNONCONTRACTCOST) FNONCONTRACTCOST,") //非合同费用
		.append("SUM(RECORDS.FPAYMENTCOST) FPAYMENTCOST,") //已付款金额
		.append("SUM(RECORDS.FINTENDCOST) FINTENDCOST,")   //目标成本
		.append("SUM(RECORDS.FDYNAMICCOST) FDYNAMICCOST ")  //动态成本
		.append("FROM TPRODUCTRECORDS RECORDS ")
		.append("JOIN TPROJECTACCOUNTLINE LINE ON LINE.FOID=RECORDS.FSUBJECT ")
		.append("WHERE FPRODUCT='").append(productoid)
		.append("' GROUP BY RECORDS.FSUBJECT,LINE.FACCTCODE,LINE.FACCTNAME,LINE.FLEAF,LINE.FSTRUID");
		List list=getBfpDao().findBySQL(sf.toString());
		return list;
	}

	/**
	 * arg1 and arg2 are column names placed into the select list, so each returned row holds those
	 * two values. In the ContractAlteration and ContractPayment branches, arg1 is read from the
	 * parent contract (tt) and arg2 from the voucher (tc); in the other branches, both are read
	 * from tc. Only vouchers with a share line that has a nonzero amount on a subject in struid
	 * are returned. As above, struid must be a ready-made IN list and name must be non-null.
	 */
	public List findAllObjectsByStruid(String struid,String name,String arg1,String arg2) throws BfpException {
		List list=null;
		String sql="";
		
		if(name.equals("ContractQuery")){
			sql=new StringBuilder("select tc.").append(arg1).append(",tc.").append(arg2).append(" from tcontract tc where tc.foid in (select distinct t.FCONTRACT from TCONTRACTSHARE t where t.foid in (select c.fparent from TContractShareLine c where c.famount<>0 and c.FCOSTSUBJECT in (").append(struid).append(")))").toString();//根据struid,查询到当前成本对应合同的单据编号
		}else if(name.equals("ContractAlteration")){
			sql=new StringBuilder("select tt.").append(arg1).append(",tc.").append(arg2).append(" from TCONTRACTALTERATIONV tc join Tcontract tt on tt.foid=tc.fcontract where tc.foid in (select distinct t.FALTERATION from TALTERATIONSHARE t where t.foid in (select c.fparent from TAlterationShareLine c where  c.famount<>0 and c.FCOSTSUBJECT in (").append(struid).append(")))").toString();//根据struid,查询到当前成本对应合同变更单对应合同的单据编号
		}else if(name.equals("NonContractRegister")){
			sql=new StringBuilder("select tc.").append(arg1).append(",tc.").append(arg2).append(" from TNONCONTRACTCOST tc where tc.foid in (select distinct t.FNONCONTRACTCOST from TNONCONTRACTSHARE t where t.foid in (select c.fparent from TNonContractShareLine c where c.famount<>0 and c.FCOSTSUBJECT in (").append(struid).append(")))").toString();//根据struid,查询到当前成本对应员工报销对应合同的单据编号
		}else if(name.equals("ContractPayment")){
			sql=new StringBuilder("select tt.").append(arg1).append(",tc.").append(arg2).append(" from TCONTRACTPAYMENTV tc join Tcontract tt on tt.foid=tc.fcontract where tc.foid in (select distinct t.FPAYMENT from TCONTRACTPAYMENTSHARE t where t.foid in (select c.fparent from TContractPaymentShareLine c where c.famount<>0 and c.FCOSTSUBJECT in (").append(struid).append(")))").toString();//根据struid,查询到当前成本对应付款单对应合同的单据编号
		}else if(name.equals("NonContractPayment")){
			sql=new StringBuilder("select tc.").append(arg1).append(",tc.").append(arg2).append(" from TNONCONTRACTPAYMENT tc where tc.foid in (select distinct t.FUNCONTRACTPAYMENT from TNONCONTRACTPAYMENTSHARE t where t.foid in (select c.fparent from TNonContractPaymentShareLine c where c.famount<>0 and c.FCOSTSUBJECT in (").append(struid).append(")))").toString();//根据struid,查询到当前成本对应非合同付款的单据编号
		}
		list=getBfpDao().findBySQL(sql);
		return list;
	}

	public List findCostBySubjectAndProject(String subject,boolean leaf, String struid,String project)
			throws BfpException {
		// Only project has its single quotes doubled; subject and struid are inserted as given.
		project=String.valueOf(project).replace("'", "''");
		StringBuffer sql=new StringBuffer();
		if(leaf){//如果是末级
			sql.append("select p.fname,line.facctcode,line.facctname,")
				.append("(select ECOSTLINE.FDISTRIBUTION from TFINALECOSTLINE ECOSTLINE JOIN TFINALECOST ECOST ON ECOST.FOID=ECOSTLINE.FPARENT where ECOST.fproject='").append(project)
				.append("' and ECOST.fisnew=1 and ECOST.fstatus=3 and ECOSTLINE.FCOSTSUBJECTP=line.foid),")//预测成本
				.append("records.ffinalcost,records.fcontractcost,records.fnoncontractcost,(isnull(records.fintendcost,0)+isnull(records.FPAYMENTCOST,0)) fpaymentcost,records.fintendcost,records.fdynamiccost, ")
				.append("(select sum(fshouldpayment) from TSERVICECOMEGOBOOK where fstatus=3 and fmclassoid='A_ContractPaymentPlan' and subjectentityoid='").append(subject).append("'), ")
				.append("(select sum(fshouldpayment) from TSERVICECOMEGOBOOK where fstatus=3 and fmclassoid='StaffApply' and subjectentityoid='").append(subject).append("'),")
				.append("(select sum(FNOWPAYMENT) from TFINANCEPAYMAKELine where fstatus=3 and fbookoid is null and subjectentityoid='").append(subject).append("') ")
				.append("from tcostrecords records join tprojectaccountline line on line.foid = records.fsubject ")
				.append("join tproject p on p.foid = records.fproject ")
				.append("where records.fsubject='").append(subject).append("' and records.fproject='").append(project).append("'");
		}else{//如果是非末级
			sql.append("select p.fname,line.facctcode,line.facctname,(select ECOSTLINE.FDISTRIBUTION from TFINALECOSTLINE ECOSTLINE JOIN TFINALECOST ECOST ON ECOST.FOID=ECOSTLINE.FPARENT where  ECOST.fproject='").append(project)
			.append("' and ECOST.fisnew=1 and ECOST.fstatus=3 and ECOSTLINE.FCOSTSUBJECTP=line.foid),")//预测成本
			.append("records.ffinalcost,records.fcontractcost,records.fnoncontractcost,(isnull(records.fintendcost,0)+isnull(records.FPAYMENTCOST,0)) fpaymentcost,records.fintendcost,records.fdynamiccost,")
			.append("(select sum(book.fshouldpayment) from TSERVICECOMEGOBOOK book join tprojectaccountline aline on book.subjectentityoid =aline.foid  where book.fstatus=3 and book.fmclassoid='A_ContractPaymentPlan' and aline.fstruid like '").append(struid).append("%' and aline.fleaf=1), ")
			.append("(select sum(book.fshouldpayment) from TSERVICECOMEGOBOOK book join tprojectaccountline aline on book.subjectentityoid =aline.foid where book.fstatus=3 and book.fmclassoid='StaffApply' and aline.fstruid like '").append(struid).append("%' and aline.fleaf=1), ")
			.append("(select sum(book.FNOWPAYMENT) from TFINANCEPAYMAKELine book join tprojectaccountline aline on book.subjectentityoid =aline.foid where book.fstatus=3 and book.fbookoid is null and aline.fstruid like '").append(struid).append("%' and aline.fleaf=1) ")
			.append("from tcostrecords records join tprojectaccountline line on line.foid = records.fsubject ")
			.append("join tproject p on p.foid = records.fproject ")
			.append("where records.fsubject='").append(subject).append("' and records.fproject='").append(project).append("'");
		}
		List list=getBfpDao().findBySQL(sql.toString());
		return list;
	}

	/** Effective vouchers only (no in-transit ones), as ProjectProductAnalysisMain asks. */
	public List findCostDetailBySubjectAndProject(String project, String subject, boolean leaf, String struid, int type)
			throws BfpException {
		return findCostDetailBySubjectAndProject(project, subject, leaf, struid, type, null);
	}

	public List findCostDetailBySubjectAndProject(String project,String subject,boolean leaf, String struid,int type,String inIntransit)
			throws BfpException {
		project=String.valueOf(project).replace("'", "''");
		// The status filter is =3 by default; any non-empty inIntransit widens it to in(2,3) for
		// contracts, alterations, payment plans, applies and pay-make vouchers alike.
		String statusCon = "=3";
		if(!StringUtils.isEmpty(inIntransit)){
			statusCon = " in(2,3) ";
		}
		// type 0 reads contracts, 1 staff-apply lines, 2 pay-make cost lines without a come-go
		// book link, and 3 those with one. A type outside 0 to 3 runs no query and returns an
		// empty list.
		List wrapList = new ArrayList();
		StringBuffer sql=new StringBuffer();
		List list = new ArrayList();
		switch(type){
		case 0://入口表示合同页面 合同
			if(leaf){//如果是末级
				// Nine columns, in the order of the type-0 titles. The sixth is the share amount
				// plus the alterations on the same subject for this contract, so a share of 100
				// with alterations of 20 shows shareAmount 120 and alterAmount 20. The eighth is
				// the payment-plan apply sum, and the last sums only the positive remainders of
				// estamite minus totalAlterationAmount.
				sql.append(new StringBuilder("select contract.foid,contract.fvoucherid,contract.ftitle,contract.fvoucherdate,line.facctname,isnull(subjectline.famount,0.00)+isnull((SELECT sum(fmoney) from TCONTRACTALTERATIONVSUBJECTLINE mx ,TCONTRACTALTERATIONV bg where mx.fparent=bg.foid and bg.fstatus ")
				.append(statusCon)
				.append(" and bg.fcontract=contract.foid and mx.FPROJECTSUBJECT=subjectLine.FPROJECTSUBJECT),0),")
				.append("isnull((select sum(fmoney) from TCONTRACTALTERATIONVSUBJECTLINE where fparent in (select foid from TCONTRACTALTERATIONV bg where bg.fcontract=contract.foid and bg.fstatus ")
				.append(statusCon)
				.append(") and FPROJECTSUBJECT='").append(subject).append("'),0.00) as alterAmount,")
				.toString())
				.append(new StringBuilder("isnull((select sum(fapplyamount) from TCONTRACTPAYMENTPLANVSUBJECTLINE mx ,TCONTRACTPAYMENTPLANV sq  where mx.fparent=sq.foid and sq.fstatus ").append(statusCon)
					.append(" and sq.fcontract=contract.foid")
					.append(" and mx.fprojectSubject=subjectline.fprojectSubject),0) ")
					.toString())
				.append(",(select sum(CASE WHEN (estamite>0 and (estamite-totalAlterationAmount)>0) THEN estamite - totalAlterationAmount ELSE 0 END)   from V_ContractSubjectEstimate mx  where mx.FPROJECTSUBJECT=subjectline.FPROJECTSUBJECT and contract.foid=mx.contractOid) as estimateRest ")//判断estimateRest>0否则为0
				.append("from V_ContractSubjectLine subjectline  ")
				.append("join tprojectaccountline line on line.foid = subjectline.fprojectSubject ")
				.append("join tcontract contract on subjectline.fparent = contract.foid ")
				.append(new StringBuilder("where contract.fstatus ").append(statusCon).append(" and subjectline.fprojectSubject='").toString())
				.append(subject).append("' ")
				.append("and line.fproject='").append(project).append("'");
				
			}else{//如果是非末级
				// Here rows span many leaf subjects under struid, so alterAmount is summed for
				// each row's own account line (actline.foid = line.foid) rather than for the
				// subject argument.
				sql.append(new StringBuilder("select contract.foid,contract.fvoucherid,contract.ftitle,contract.fvoucherdate,line.facctname,isnull(subjectline.famount,0.00)+isnull((SELECT sum(fmoney) from TCONTRACTALTERATIONVSUBJECTLINE mx ,TCONTRACTALTERATIONV bg where mx.fparent=bg.foid and bg.fstatus ")
				.append(statusCon)
				.append(" and bg.fcontract=contract.foid and mx.FPROJECTSUBJECT=subjectLine.FPROJECTSUBJECT),0),")
				.append("isnull((select sum(subjectLine.fmoney) from TCONTRACTALTERATIONVSUBJECTLINE subjectLine join tprojectaccountline actline on actline.foid = subjectline.fprojectSubject where subjectLine.fparent in (select foid from TCONTRACTALTERATIONV bg where fcontract=contract.foid and bg.fstatus ")
				.append(statusCon).append(" ) ")
				.append(" AND actline.foid = line.foid),0.00) as alterAmount,")
				.toString())
				.append(new StringBuilder(" isnull((select sum(fapplyamount) from TCONTRACTPAYMENTPLANVSUBJECTLINE mx ,TCONTRACTPAYMENTPLANV sq  where mx.fparent=sq.foid and sq.fstatus ").append(statusCon)
					.append(" and sq.fcontract=contract.foid")
					.append(" and mx.fprojectSubject=subjectline.fprojectSubject),0) ")
					.toString())
				.append(",(select sum(CASE WHEN (estamite>0 and (estamite-totalAlterationAmount)>0) THEN estamite - totalAlterationAmount ELSE 0 END)    from V_ContractSubjectEstimate mx  where mx.FPROJECTSUBJECT=subjectline.FPROJECTSUBJECT and contract.foid=mx.contractOid) as estimateRest ")//判断estimateRest>0否则为0
				.append("from V_ContractSubjectLine subjectline  ")
				.append("inner join tprojectaccountline line on line.foid = subjectline.fprojectSubject ")
				.append("join tcontract contract on subjectline.fparent = contract.foid ")
				.append(new StringBuilder("where contract.fstatus ").append(statusCon).append(" and line.fstruid like '").toString())
				.append(struid).append("%' ")
				.append("and line.fleaf=1 ")
				.append("and line.fproject='").append(project).append("'");
			}
			list=getBfpDao().findBySQL(sql.toString());
			break;
		case 1://入口表示为费用申请页面 非合同登记
			
			if(leaf){//如果是末级
				// Seven columns for type 1: apply oid, an expense-type label chosen by
				// fexpenseType = 1, voucher id, date, account name, apply amount (null becomes 0),
				// and the come-go book fhavepayment total tied to this exact apply line.
				sql.append("select apply.foid")
				.append(",case apply.fexpenseType when 1 then '员工报销' else '非合同费用' end as expenseType, ")
				.append("apply.fvoucherid,apply.fvoucherdate,line.facctname,isnull(applyline.FAPPLYAMOUNT,0.00),")
				.append("(select isnull(sum(fhavepayment),0.00) from TSERVICECOMEGOBOOK where subjectentityoid=applyline.FSUBJECTP and fmclasslineoid=applyline.foid) countAmount ")
				.append(" from tStaffApplyLine applyline  join tprojectaccountline line on line.foid = applyline.FSUBJECTP ")
				.append("inner join TSTAFFAPPLY apply on applyline.fparent = apply.foid ")
				.append(new StringBuilder("where apply.fstatus ").append(statusCon).append(" and applyline.FSUBJECTP='").toString())
				.append(subject).append("' ")
				.append("and line.fproject='").append(project).append("'");
			}else{//如果是非末级
				// The same columns as the leaf branch, but the lines are chosen by struid prefix
				// among leaf accounts of the project.
				sql.append("select apply.foid ")
				.append(",case apply.fexpenseType when 1 then '员工报销' else '非合同费用' end as expenseType, ")
				.append("apply.fvoucherid,apply.fvoucherdate,line.facctname,isnull(applyline.FAPPLYAMOUNT,0.00),")
				.append("(select isnull(sum(fhavepayment),0.00) from TSERVICECOMEGOBOOK where subjectentityoid=applyline.fSUBJECTP and fmclasslineoid=applyline.foid) countAmount ")
				.append(" from tstaffapplyline applyline inner join tprojectaccountline line on line.foid = applyline.FSUBJECTP ")
				.append("inner join tstaffapply apply on applyline.fparent = apply.foid ")
				.append(new StringBuilder("where apply.fstatus ").append(statusCon).append(" and line.fstruid like '").toString())
				.append(struid).append("%' ")
				.append("and line.fleaf=1 ")
				.append("and line.fproject='").append(project).append("'");
			}
			list=getBfpDao().findBySQL(sql.toString());
			break;
		case 2://入口表示为非合同付款页面  费用预留未关联付款金额
			
			if(leaf){//如果是末级
				// Type 2 keeps only cost-assign lines whose fcomeGoBookOid is null or empty, and
				// returns five columns matching the type-2 titles.
				sql.append("select make.foid,make.fvoucherid,make.fvoucherdate,line.facctname,isnull(makeline.fmoney,0.00) ")
				.append("from TFinancePayMakeCostAssignLine makeline  join tprojectaccountline line on line.foid = makeline.fcostProject ")
				.append("join TFINANCEPAYMAKE make on makeline.fparent = make.foid ")
				.append(new StringBuilder("where make.fstatus ").append(statusCon).append(" and makeline.fcostProject='").toString())
				.append(subject).append("' ")
				.append("and line.fproject='").append(project).append("' ")
				.append("and (makeline.fcomeGoBookOid is null or makeline.fcomeGoBookOid='')");
			}else{//如果是非末级
				sql.append("select make.foid,make.fvoucherid,make.fvoucherdate,line.facctname,isnull(makeline.fmoney,0.00)")
				.append("from TFinancePayMakeCostAssignLine makeline  join tprojectaccountline line on line.foid = makeline.fcostProject ")
				.append("join TFINANCEPAYMAKE make on makeline.fparent = make.foid ")
				.append(new StringBuilder("where make.fstatus ").append(statusCon).append(" and line.fstruid like '").toString())
				.append(struid).append("%' ")
				.append("and line.fleaf=1 ")
				.append("and line.fproject='").append(project).append("' ")
				.append("and (makeline.fcomeGoBookOid is null or makeline.fcomeGoBookOid='')");
			}
			list=getBfpDao().findBySQL(sql.toString());
			break;
		case 3://入口表示为非合同付款页面  费用预留关联付款金额
			
			if(leaf){//如果是末级
				// Type 3 is the complement of type 2: only lines that have a non-empty
				// fcomeGoBookOid.
				sql.append("select make.foid,make.fvoucherid,make.fvoucherdate,line.facctname,isnull(makeline.fmoney,0.00) ")
				.append("from TFinancePayMakeCostAssignLine makeline  join tprojectaccountline line on line.foid = makeline.fcostProject ")
				.append("join TFINANCEPAYMAKE make on makeline.fparent = make.foid ")
				.append(new StringBuilder("where make.fstatus ").append(statusCon).append(" and makeline.fcostProject='").toString())
				.append(subject).append("' ")
				.append("and line.fproject='").append(project).append("' ")
				.append("and (makeline.fcomeGoBookOid is not null and makeline.fcomeGoBookOid<>'')");
			}else{//如果是非末级
				sql.append("select make.foid,make.fvoucherid,make.fvoucherdate,line.facctname,isnull(makeline.fmoney,0.00) ")
				.append("from TFinancePayMakeCostAssignLine makeline  join tprojectaccountline line on line.foid = makeline.fcostProject ")
				.append("join TFINANCEPAYMAKE make on makeline.fparent = make.foid ")
				.append(new StringBuilder("where make.fstatus ").append(statusCon).append(" and line.fstruid like '").toString())
				.append(struid).append("%' ")
				.append("and line.fleaf=1 ")
				.append("and line.fproject='").append(project).append("' ")
				.append("and (makeline.fcomeGoBookOid is not null and makeline.fcomeGoBookOid<>'')");
			}
			list=getBfpDao().findBySQL(sql.toString());
			break;			
		}			
		// The rows are converted even when empty; warpCollection then returns an empty list.
		wrapList = warpCollection(list,type);
		return wrapList;
	}

	/**
	 * 将sql查询的结果包装成Map      <列名,列值>
	 * @param list  结果
	 * @param type 入口表示
	 * @return
	 */
	private List warpCollection(List list, int type) {

		// The returned list is filled only when both titles and rows exist, so an unknown type or
		// empty input yields an empty list, never null.
		List wrapList = new ArrayList();
		String[] titles = null;
		switch (type) {
		case 0:
			titles = new String[]{"id","voucherId","contractName","voucherDate","subjectName","shareAmount","alterAmount","countAmount","estimateRest"};
			break;
		case 1:
			titles = new String[]{"id","expenseType","voucherId","voucherDate","subjectName","shareAmount","countAmount"};
			break;
		case 2:
			titles = new String[]{"id","voucherId","voucherDate","subjectName","shareAmount"};
			break;	
		case 3:
			titles = new String[]{"id","voucherId","voucherDate","subjectName","shareAmount"};
			break;				
		}
		if(titles!=null && list!=null && list.size()>0){
			for(int i=0;i<list.size();i++){
				// Each row must be an ArrayList of column values in select order; titles[j] names
				// column j, so a row shorter than its title array throws
				// IndexOutOfBoundsException.
				ArrayList arr = (ArrayList)list.get(i);
				Map map = new HashMap();
				for(int j=0;j<titles.length;j++){
					String key = titles[j];
					Object value = arr.get(j);
					// Only the voucherDate column is reformatted: a Date becomes a yyyy-MM-dd
					// string, and other values, including non-Date dates, pass through unchanged.
					if("voucherDate".equals(key) && value!=null && value instanceof java.util.Date){
						value = new SimpleDateFormat("yyyy-MM-dd").format(((Date)value));
					}
					// Every map is keyed by the title names, so screens read values such as
					// shareAmount by name instead of by position.
					map.put(key, value);
				}
				wrapList.add(map);
			}
			return wrapList;
		}else{
			return wrapList;
		}

	}



}
