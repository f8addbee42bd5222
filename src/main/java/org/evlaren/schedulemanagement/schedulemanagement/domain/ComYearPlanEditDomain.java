/*
 * Manages annual plan revision vouchers: it numbers new vouchers, looks up a department's project
 * plan lines, sibling revisions and plan settings, and runs the save and workflow hooks. Before
 * saving, each line takes the header's department, deleted lines are checked against monthly plan
 * adjustments, hand-added lines get a class code and task id, a revision reuses its base voucher
 * number, and the remaining lines are renumbered by index. The submit and validate hooks pass the
 * voucher to the book domain, which updates execute state or saves the plan book, and then call
 * the superclass hook. Version 10 is treated as the release, and any higher version as a revision
 * whose base has a version ten lower.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

/**
 * <li>Title: 年度计划管理</li><li>
 * Description: 年度计划修订
 */

public class ComYearPlanEditDomain extends PVoucherWithAttachmentDomain implements IComYearPlanEditDomain {

	/**
	 * Used only by validate, to log timing when info logging is on.
	 */
	private Logger logger = Logger.getLogger(ComYearPlanEditDomain.class);

	public static final String FINDCOMYEARPLANEDITBOOK = "findComYearPlanEditBook";  //查询是否存在相应账套

	/**
	 * Sets an id only when the voucher has none: NDJH, plan year, company code and department
	 * code, then the next two-digit serial among existing ids with that prefix.
	 */
	public ComYearPlanEditVO comYearPlanEditGenerateVoucherID(ComYearPlanEditVO vo) throws BfpException {
		
		if(vo.getVoucherID() == null) {
				
			String voucherNO = "NDJH"+vo.getPlanYear()+vo.getCompany().getCode()+vo.getDepartment().getCode();
			// Prefix match also picks up longer codes that start with the same text; only ids made
			// of this prefix plus a two-digit serial are counted below.
			List comYearPlanEditList = getBfpDao().findByHQL("select cyp  from ComYearPlanEditVO as cyp where cyp.voucherID like ?", new Object[]{voucherNO + "%"});
			ComYearPlanEditVO pVo = null;
			int max = 0;
			int temp = 0;
			for (int i = 0; comYearPlanEditList != null && i<comYearPlanEditList.size();i++) {
				//取得对象，并得到最后两位流水号			
				pVo = (ComYearPlanEditVO) comYearPlanEditList.get(i);			
				// Ids longer or shorter than prefix plus two characters are skipped, so they never
				// feed the serial.
				if (pVo.getVoucherID().length() != voucherNO.length() + 2)
					continue;
				// The last two characters are the serial; for example, ids ending 03 and 07 give
				// max 7, so the new id ends 08.
				temp = Integer.parseInt(pVo.getVoucherID().substring(pVo.getVoucherID().length()-2));			
				if (temp > max)
					max = temp;			
			}
			// With no matching ids max stays 0, so the first id ends 01.
			max = max + 1;
			
			// Pads to two digits; past 99 the serial grows to three digits, which the count above
			// then skips.
			if (max < 10) {
				voucherNO = voucherNO + "0" + max;
			} else {
				voucherNO = voucherNO + max;
			}
			
			vo.setVoucherID(voucherNO);
		}
		

		return vo;
	}

	/**
	 * 提供计划修订使用的: 查询项目计划：条件：责任部门，本年开始，计划结束大于等于本年，进度小于100，项目状态已发布、执行中
	 * @param dept
	 * @param year
	 * @return
	 */
	public List<ProjectPlanVO> comYearPlanEditFindProjectPlan(OrgUnitVO dept, int year) {
		try {
			
			// The struId prefix match includes sub-departments of the given department. Year and
			// progress filters are built into the query text, and rows are ordered by project
			// code, then line code.
			String sql = "select pl from ProjectPlanLineVO as pl where pl.responseDepart.struId like ?"
							+ " and year(pl.planBeginDate)=" + year
							+ " and year(pl.planEndDate)>=" + year
							+ " and pl.progress<100.00 "
							+ "and pl.parent.status in (2,3) order by pl.parent.project.code,pl.code asc";
			return getBfpDao().findByHQL(sql, new Object[]{dept.getStruId() + "%"});
			
		} catch (Exception ex) {
			// Any failure is printed and returned as null rather than thrown, so callers must
			// handle a null list.
			ex.printStackTrace();
			return null;
		}

	}
	
	/**
	 * 提供手工挑选计划和提交修订使用的,查询相关单位的年度计划修订单
	 * @param oid 查询单据ID，当查询提交修订时，该ID为此次修订单ID，否则为空
	 * @param deptOid 部门ID
	 * @param year 
	 * @return
	 */
	public List<ComYearPlanEditVO> comYearPlanEditGetYearPlanEditByOrgUnit(String oid, String deptOid, int year){
		try {
			OrgUnitVO dept = (OrgUnitVO)getBfpDao().findByPrimaryKey("OrgUnitVO", deptOid);//对应部门部门
			List<Object> params = new ArrayList<Object>();
			// Only revisions of the given year in status 2 or 3 are considered.
			String hql = "select pe from ComYearPlanEditVO as pe where pe.planYear="+ year
							+" and pe.status in(2,3)";
			// When oid is given, the revision being submitted is left out of its own result.
			if (oid != null) {
				hql += " and pe.oid<> ?";
				params.add(oid);
			}
			
			// Drops the last four characters of the struId to get the parent level; for example,
			// 00010002 gives 0001, while a struId of four characters or fewer gives null.
			String subStruId = dept.getStruId().length()-4>0?dept.getStruId().substring(0, dept.getStruId().length()-4):null;
			if (subStruId != null) {
				hql += " and (pe.department.struId like ? or pe.department.struId=? or pe.department.oid=?)"; //上级树不和本级树一起截取
				// The struId followed by four underscores matches only struIds exactly four
				// characters longer; for example, 0001 matches 00010005 but not 000100050001.
				params.add(dept.getStruId() + "____");
				params.add(subStruId);
				params.add(deptOid);
			} else { //假如是最大级的树，就不截取上级树了
				hql += " and (pe.department.struId like ? or pe.department.oid=?)";
				params.add(dept.getStruId() + "____");
				params.add(deptOid);
			}
			return getBfpDao().findByHQL(hql, params.toArray());
					
			
		}catch(Exception e) {
			e.printStackTrace();
			// Failures are printed and returned as null, as in the project plan lookup.
			return null;
		}
	}
	
	/**
	 * 查询相应计划管理系统设置
	 * @param oid
	 * @return
	 */
	public List<PlanManageSystemSetLineVO> comYearPlanEditFindPlanManageSystemSet(String oid) { //查询相应计划管理系统设置		
		try {
			return getBfpDao().findByHQL("select pms from PlanManageSystemSetLineVO as pms where pms.orgOid.oid=?", new Object[]{oid});
		} catch (SysException e) {
			e.printStackTrace();
			// Unlike the other lookups, a data error is rethrown unchecked instead of becoming
			// null.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 检查年度计划修订单是否已被部门汇总或集团汇总引用
	 * @param oid 年度计划修订单id
	 * @return 是否被引用，true为被引用
	 */
	public boolean comYearPlanEditCheckIsReferences(String oid) {
		try {
			// Takes the first match; with no match, get(0) throws an unchecked exception that the
			// BfpException handler below does not catch.
			ComYearPlanEditVO cyp = (ComYearPlanEditVO)getBfpDao().findByHQL("select ce from ComYearPlanEditVO as ce where ce.oid=?", new Object[]{oid}).get(0);
			if(cyp.getStatus() != 3) return false; //假如不是生效状态就返回为未引用
			// A revision with no department or a version above 10 is reported as not referenced,
			// so only a release is checked against collects.
			if (cyp.getDepartment() == null || cyp.getVersionNum() > 10) return false;
			// Looks for any company or group collect of the same plan year that includes this
			// department; union all joins both queries, so a row from either means referenced.
			String sql = "select c.fname from TComYearPlanCollect_OrgUnit cc,TCOMYEARPLANCOLLECT c where cc.fComYearPlanCollectId = c.foid " +
						 "and cc.fOrgUnitId ='" + escapeSqlLiteral(cyp.getDepartment().getOid()) + "'" +
						 " and c.fplanYear=" + cyp.getPlanYear();
			sql += " union all select c.fname from TGroupYearPlanCollect_OrgUnit cc,TGROUPYEARPLANCOLLECT c where cc.fGroupYearPlanCollectId = c.foid " +
				 "and cc.fOrgUnitId ='" + escapeSqlLiteral(cyp.getDepartment().getOid()) + "'" +
				 " and c.fplanYear=" + cyp.getPlanYear();
			List list = getBfpDao().findBySQL(sql);
			if (list != null && list.size() > 0) {
				return true;
			}
		} catch (BfpException e) {
			e.printStackTrace();
			// A data error counts as referenced.
			return true;
		}
		return false;
	}
	
	/**
	 * 保存前时校验单据有效性，及单据编码是生成
	 */
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {		
		ComYearPlanEditVO vo = (ComYearPlanEditVO)voucherVO;
		Collection<ComYearPlanEditLineVO> lines = vo.getComYearPlanEditLine();
		if(lines != null && lines.size() > 0){
			for(ComYearPlanEditLineVO line : lines){
				// Each line's responsible department is overwritten with the header's department.
				line.setResponseDepart(vo.getDepartment());
				short executeStatus = line.getExecuteStatus();
				if (executeStatus == 3) {					
					if (vo.getVersionNum() == 10) { //发布的计划才做此校验，删除的计划行不能被月度计划调整引用
						String classCode = line.getClassCode();
						String taskSingleOid = line.getTaskSingleOid();
						String existSql = "select line.foid from tMonthPlanAdjustline line " +
								" left join tMonthPlanAdjust parent on parent.foid=line.fparent " +
								" where line.fclassCode='" + escapeSqlLiteral(classCode) + "' and line.ftaskSingleOid='" + escapeSqlLiteral(taskSingleOid) + "' and parent.fstatus in(1,2,3)";
						List list = getBfpDao().findBySQL(existSql);
						if (list != null && list.size() > 0) {
							// One referenced line aborts the whole save, and the message names
							// that line's index.
							throw new BfpException("\u7b2c" + line.getIndex() + "\u884c\u8ba1\u5212\u5df2\u88ab\u5f15\u7528\uff0c\u4e0d\u53ef\u5220\u9664\uff01");
						}
					}
				}
				
				// A line not in operation status 3, with execute status 1 and no task id, is
				// hand-added. It gets class code ComYearPlanEditBook and a fresh id, so
				// findComYearPlanEditBook can later match it to its book entry.
				if(line.getOprStatus() != 3
						&& executeStatus == 1
						&& (line.getTaskSingleOid() == null || "".equals(line.getTaskSingleOid()))){
					//单独的手工 添加计划行
					line.setClassCode("ComYearPlanEditBook");
					
					//立即生成任务唯一id
					line.setTaskSingleOid(ObjectIdGenerator.generateId(getConnection()));
				}
			}
		}
		if(vo.getVersionNum() > 10){ //提交修订,沿用被提交修订单的单号
			// The base is the effective voucher of the same company, year and department with a
			// version ten lower; for example, version 21 looks up version 11.
			String sql = "select fVoucherID from tComYearPlanEdit where fcompanyoid='" + escapeSqlLiteral(vo.getCompany().getOid())
						 + "' and fplanYear=" + vo.getPlanYear()
						 + " and fdepartment='" + escapeSqlLiteral(vo.getDepartment().getOid()) + "'"
						 + " and fversionNum=" + (vo.getVersionNum()-10)
						 + " and fstatus=3"; //版本号-10就是被提交的修订单
			List<List> list = getBfpDao().findBySQL(sql);
			// If no base is found, the voucher keeps the id it already has.
			if(list != null && list.size() > 0){
				vo.setVoucherID(list.get(0).get(0).toString());		
			}			
		}
		
		//重新排序生成编码
		//按明细行首先进行排序
		if(vo.getComYearPlanEditLine() !=null){
			Collection<ComYearPlanEditLineVO> col = vo.getComYearPlanEditLine();
			List<ComYearPlanEditLineVO> list = new ArrayList<ComYearPlanEditLineVO>();
			list.addAll(col);
			// Sorts by line index ascending by subtracting indexes; when either line is null, the
			// pair compares as equal.
			Collections.sort(list,new Comparator(){
			public int compare(Object arg0, Object arg1) {
					ComYearPlanEditLineVO line1=(ComYearPlanEditLineVO)arg0;
					ComYearPlanEditLineVO line2=(ComYearPlanEditLineVO)arg1;
					int index1=0;
					int index2=0;
					if(line1!=null && line2!=null){
						index1=line1.getIndex();
						index2=line2.getIndex();
						int result=index1-index2;
						return result;
					}else{
					return 0;
					}
				}
			});
			int index = 1;
			for(ComYearPlanEditLineVO line : list){
				if(line.getExecuteStatus() != 3
						&& line.getOprStatus() != 3){
					String code = "nd";
					if(index<=9){
						code = code+"0"+index;
					}else{
					    code = code+index;
					}
					line.setCode(code);
					index ++;
				}
			}
			
			// The lines are stored back as a HashSet, so the sort order lives only in the codes.
			vo.setComYearPlanEditLine(new HashSet<ComYearPlanEditLineVO>(list));
		}		
		
		// The superclass hook runs last, after lines and voucher id are in place.
		super.beforeSave(voucherVO);
	}
	
	/**
	 * 提交时，更新账套执行状态
	 * @param valueObject
	 * @throws BfpException
	 */
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		ComYearPlanEditBookDomain bookDomain = (ComYearPlanEditBookDomain)getDomain("comYearPlanEditBook");
		// Book execute state is set with true before the superclass submit; unWriteSubmit passes
		// false.
		bookDomain.updateExecuteState((ComYearPlanEditVO)valueObject, true);
		super.writeSubmit(valueObject);
	}
		
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {		
		// Uses the stored copy of the voucher rather than the incoming one, so the book is
		// reverted from the lines as saved.
		ComYearPlanEditVO oldVo = (ComYearPlanEditVO)getBfpDao().findOriginalValueObject(valueObject);
		ComYearPlanEditBookDomain bookDomain = (ComYearPlanEditBookDomain)getDomain("comYearPlanEditBook");
		bookDomain.updateExecuteState(oldVo, false);
		super.unWriteSubmit(valueObject);
	}
	
	/**
	 * 生效时，生成账套并回写单据状态
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException { //发布时若需公司或集团汇总则等待汇总，否则生成账套
		ComYearPlanEditVO vo = ((ComYearPlanEditVO)valueObject);
		if (vo.getVersionNum() == 10) { //发布
			List<PlanManageSystemSetLineVO> lines = null;
			lines = getBfpDao().findByHQL("select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.orgOid.oid=?", new Object[]{((ComYearPlanEditVO)valueObject).getDepartment().getOid()});
			// On a release, the department's first settings line decides: if company or group
			// collect is on, the voucher waits in status 2 and no book is saved; otherwise it
			// becomes status 3 and the book is saved.
			if (lines != null && lines.size() > 0 && (lines.get(0).isCompanyCollect() || lines.get(0).isGruopCollect())) {
				//等待汇总中
				((ComYearPlanEditVO)valueObject).setStatus((short)2);
				// Status is set on the object and also written straight to the stored row by
				// primary key.
				getBfpDao().updatePropertiesByPrimaryKey(vo.getMClassValueObjectCode(), new String[]{"status"}, new Object[]{new Short((short)2)}, vo.getOid());
			}else {
				((ComYearPlanEditVO)valueObject).setStatus((short)3);
				ComYearPlanEditBookDomain bookDomain = (ComYearPlanEditBookDomain)getDomain("comYearPlanEditBook");
				// The object returned by the book domain, not the incoming one, is what the
				// superclass hook receives.
				valueObject = bookDomain.saveComYearPlanEditBook(vo, true);
				getBfpDao().updatePropertiesByPrimaryKey(vo.getMClassValueObjectCode(), new String[]{"status"}, new Object[]{new Short((short)3)}, vo.getOid());
			}
		}else {
			// Revisions always become effective and save the book.
			vo.setStatus((short)3);
			ComYearPlanEditBookDomain bookDomain = (ComYearPlanEditBookDomain)getDomain("comYearPlanEditBook");
			valueObject = bookDomain.saveComYearPlanEditBook(vo, true);
			getBfpDao().updatePropertiesByPrimaryKey(vo.getMClassValueObjectCode(), new String[]{"status"}, new Object[]{new Short((short)3)}, vo.getOid());
		}
		super.writeValidate(valueObject);
	}
	
	/**
	 * 取消生效时，按原单据回退账套
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		ComYearPlanEditVO oldVo = (ComYearPlanEditVO)getBfpDao().findOriginalValueObject(valueObject);
		ComYearPlanEditBookDomain bookDomain = (ComYearPlanEditBookDomain) getDomain("comYearPlanEditBook");
		// Reverts the book from the stored voucher with the flag false.
		bookDomain.saveComYearPlanEditBook(oldVo, false);
		super.unWriteValidate(valueObject);
	}
	
	public void checkRevisePlanList(ComYearPlanEditVO vo)throws BfpException{
		// A new revision may start only from an effective voucher (status 3) when no revision of
		// the same department and year is still in status 1 or 2.
		if(vo.getStatus()!=3){
			throw new BfpException("\u8be5\u8ba1\u5212\u672a\u751f\u6548\u4e0d\u53ef\u4fee\u8ba2\uff0c\u8bf7\u6838\u5b9e\u3002");
		}
		
		int planYear=vo.getPlanYear();
		String deptId=vo.getDepartment().getOid();
		String sql="select foid from tComYearPlanEdit where fPlanYear="+planYear+
			" and fDepartment='"+escapeSqlLiteral(deptId)+"' "+
			" and fstatus in (1,2) and fversionnum>10";
		List list=getBfpDao().findBySQL(sql);
		if(list != null && list.size()>0){
			String deptName=vo.getDepartment().getName();
			throw new BfpException("\u8be5"+deptName+"\u90e8\u95e8"+planYear+"\u5e74\u5b58\u5728\u672a\u751f\u6548\u7684\u4fee\u8ba2\u8ba1\u5212\uff0c\u4e0d\u53ef\u4fee\u8ba2\uff0c\u8bf7\u6838\u5b9e\u3002");
		}
	}
	
	/**
	 * 校验数据，直接生效
	 */
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		long startTime = System.currentTimeMillis();
		
		if(voucherVO == null) {
			throw new IllegalArgumentException("the voucher value objcet must not be null!");
		}
		
		// Bypasses the step-by-step workflow: after checkStatus, writeByStatus moves the voucher
		// from its current status straight to 3.
		checkStatus(voucherVO);

		writeByStatus(voucherVO, voucherVO.getStatus(), (short) 3);

		if(logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(VoucherVO=").append(voucherVO.toString())
					.append(") started at ").append(startTime).append(" ended at ")
					.append(endTime).append(" total process ").append((endTime - startTime)).append("ms.").toString());
		}

		return voucherVO;
	}
	
	
	
	/**
	 * Finds the book entry for an edit line by task id and class code; if either is null or empty,
	 * no query runs and null is returned.
	 */
	public IBfpValueObject findComYearPlanEditBook(IBfpValueObject vo) throws BfpException { //由分录行查找计划账套
		IBfpValueObject book=null;
		String taskSingleOid=""; //每个要下达的任务是唯一的
		String classCode="";  //vo值对象的表示
		ComYearPlanEditLineVO line = (ComYearPlanEditLineVO)vo;
		if(line.getClassCode() != null && !"".equals(line.getClassCode())){
			classCode = line.getClassCode();
		}
		if(line.getTaskSingleOid() != null && !"".equals(line.getTaskSingleOid())){
			taskSingleOid = line.getTaskSingleOid();
		}
		if(taskSingleOid != null && !"".equals(taskSingleOid)
				&& classCode != null && !"".equals(classCode)){

			String hql = "from ComYearPlanEditBookVO ComYearPlanEditBookVO where ComYearPlanEditBookVO.taskSingleOid = ? " +
						" AND ComYearPlanEditBookVO.classCode = ?";
			List<IBfpValueObject> list = getBfpDao().findByHQL(hql, new Object[]{taskSingleOid, classCode});
			if(list != null && !list.isEmpty()){
				// When several entries match, the last one in the list is returned.
				for(IBfpValueObject sbook:list){
					book = sbook;
				}
			}		
		}
		return book;
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal; String.valueOf turns
	 * null into the text null.
	 */
	private static String escapeSqlLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}

}
