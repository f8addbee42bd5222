package org.evlaren.costmanagement.dynamicscost.main;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.IVirtualMain;

@SuppressWarnings({"rawtypes","unchecked"})
public class CostAccountingMain extends HdMain implements IVirtualMain,IAssignMain{
	private BigDecimal getMaxAmount(BigDecimal amount1,BigDecimal amount2){
		BigDecimal m = null;
		if(amount1!=null && amount2!=null){
			m = (amount1.doubleValue() > amount2.doubleValue())?amount1:amount2;
		}else if(amount1!=null){
			m = amount1;
		}else{
			m = amount2;
		}
		return m;
	}
	private BigDecimal sumSubjectAmount(String prop, String subject,String contractPLanoid) {
		  Collection lines = ((IAssignObject) getValueObject()).getAssignSubjectLines();
		   BigDecimal sum = BigDecimal.ZERO;
		   if (lines != null) {
		    Iterator it = lines.iterator();
		    while (it.hasNext()) {
		     IAssignSubject line = (IAssignSubject) it.next();
		     if (line.getOprStatus() == 3||line.getProjectSubject()==null) {
		      continue;
		     }
		     if (line.getProjectSubject().getOid().equals(subject)) {
		      // The line is skipped unless its contract plan matches the requested one. Both empty
		      // counts as a match, and so do two non-empty equal values. Lines with oprStatus 3 or
		      // no project subject are never counted.
		      if(!(StringUtils.isEmpty(contractPLanoid) && StringUtils.isEmpty(line.getContractPLanoid())) && 
		    		  !(StringUtils.isNotEmpty(contractPLanoid) && contractPLanoid.equals(line.getContractPLanoid()))
		    		  ) {
		    	    continue;
		       } 
		      try {
		       // OGNL errors are swallowed, so an unreadable property adds nothing to the sum and
		       // raises no error.
		       BigDecimal amount = NumberUtils.getBD(Ognl.getValue(prop, line));
		       sum = NumberUtils.add(sum, amount);
		      } catch (OgnlException e) {
		      }
		     }
		    }
		    return sum;
		   }
		   return sum; 
		 }
 
	private void setSubjectValue(String prop, String subject,String contractPLanOid, Object value) {
		  Collection lines = ((IAssignObject) getValueObject()).getAssignSubjectLines();
		   if (lines != null) {
		    Iterator it = lines.iterator();
		    while (it.hasNext()) {
		     IAssignSubject line = (IAssignSubject) it.next();
		     if (line.getOprStatus() == 3||line.getProjectSubject()==null) {
		      continue;
		     }
		     if (line.getProjectSubject().getOid().equals(subject)) {
		    	 // Matching uses the same rule as sumSubjectAmount: both plans empty, or both
		    	 // equal. Every matching line is set, not just the first.
		    	 if((StringUtils.isEmpty(contractPLanOid) && StringUtils.isEmpty(line.getContractPLanoid())) ||
		    			 (StringUtils.isNotEmpty(contractPLanOid) && contractPLanOid.equals(line.getContractPLanoid()))) {
				      try {
				          Ognl.setValue(prop, line, value);
				         } catch (OgnlException e) { 
				         }
		    	 }
		     }
		    }
		    return;
		   } 
		 }
	private void setSubjectValue(String prop, String subject,String contractPLanOid,String taxOid, Object value) {
		  Collection lines = ((IAssignObject) getValueObject()).getAssignSubjectLines();
		   if (lines != null) {
		    Iterator it = lines.iterator();
		    while (it.hasNext()) {
		     IAssignSubject line = (IAssignSubject) it.next();
		     if (line.getOprStatus() == 3||line.getProjectSubject()==null) {
		      continue;
		     }
		     
		     if (line.getProjectSubject().getOid().equals(subject)) {
		    	 if((StringUtils.isEmpty(contractPLanOid) && StringUtils.isEmpty(line.getContractPLanoid())) ||
		    			 (StringUtils.isNotEmpty(contractPLanOid) && contractPLanOid.equals(line.getContractPLanoid()))) {
		    		 // The tax must also match. A line with no tax matches only an empty taxOid.
		    		 if((StringUtils.isEmpty(taxOid) && line.getTaxs()==null) ||
				    			(line.getTaxs()!=null && StringUtils.isNotEmpty(taxOid) && taxOid.equals(line.getTaxs().getOid()))) {
						      try {
						          Ognl.setValue(prop, line, value);
						         } catch (OgnlException e) { 
						         }
						}
		    	 }
		     }
		    }
		    return;
		   } 
		 }

	// The cache key is the parts joined with "_", with null parts treated as empty. For example
	// ("a", null, "c") gives "a__c". The value is stored in the value object's addInfo.
	private void setCache(Object value,String ... keys) {
		String key = "";
		for(int i=0;i<keys.length;i++) { 
			if(i>0) key+="_";
			key+=keys[i]==null?"":keys[i];
		}
		getValueObject().setAddInfo(key, value);
	}
	private Object getCache(String ... keys) {
		String key = "";
		for(int i=0;i<keys.length;i++) { 
			if(i>0) key+="_";
			key+=keys[i]==null?"":keys[i];
		}
		return getValueObject().getAddInfo(key);
	}
	private JSONObject getJqGridRowData(JSONObject params,Object detail,MUIItem tableItem,List tableTitle)throws BfpException {
		// The subject amounts are recalculated before rendering only for new documents and
		// assign-subject rows. Any other row is rendered unchanged.
		if(!isNew() || !(detail instanceof IAssignSubject )) return getJqGridUtils().getJqGridRowData(params,detail, tableItem, tableTitle);
		IAssignObject vo = (IAssignObject) getValueObject();
		boolean target = vo.getProject()!=null;
		boolean plan = isPlan(vo);
		IAssignSubject line = (IAssignSubject)detail;
		calAssingSubject(line,plan,target);
		JSONObject row = getJqGridUtils().getJqGridRowData(params,detail, tableItem, tableTitle);
		Map treeModel = (Map)line.getAddInfo("treeModel");
		// The tree fields stored on the line by afterJqGridJsonData override the plain row values.
		if(treeModel!=null) row.putAll(treeModel); 
		return row;
	}
	protected void beforeJqGridJsonData(Collection lines, String property)throws BfpException {
		 if(lines==null || lines.isEmpty()) return;
		 IAssignObject vo = (IAssignObject) getValueObject();
		String assignSubject = getParameter("assignSubject");
		if (assignSubject == null || !assignSubject.equals(property))
			return;
		boolean target = vo.getProject()!=null;
		boolean plan = isPlan(vo);
		// Recalculation runs in one transaction. Any failure rolls back every line and is only
		// printed, never rethrown.
		TransactionManager tm = TransactionManager.start();
		try {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				IAssignSubject line = (IAssignSubject) it.next();
				calAssingSubject(line,plan,target);
            }
			tm.commit();
		} catch (Exception e) {
			e.printStackTrace(); 
			tm.rollback();
		} finally {
			tm.release();
		} 
	}
	protected void afterJqGridJsonData(JSONObject data, JSONObject params,Collection dataList, String property) throws BfpException {
		List rows = (List) data.get("rows");
		if(rows==null||rows.isEmpty()) return;
		String assignSubject = getParameter("assignSubject");
		IAssignObject vo = (IAssignObject) getValueObject();
		if (assignSubject == null || !assignSubject.equals(property))
			return;
		String contractOid = (vo instanceof ContractVO) ? vo.getOid() : null;
		String alterOid = (vo instanceof ContractAlterationVVO) ? vo.getOid() : null;
		boolean target = vo.getProject()!=null;
		boolean plan = isPlan(vo); 
		Map map = new HashMap();
		List prows = new ArrayList();
		// The three counters are 4-character segment seeds for the generated tree ids.
		// struIdIncrease moves each one on before it is used, so the first project node gets the
		// next value after "1000", not "1000" itself.
		String base1 = "1000";
		String base2 = "1000";
		String base3 = "1000";
		Map rowMap = new HashMap();
		String stage = null;
		Iterator it = rows.iterator();
		while (it.hasNext()) {
			Map row = (Map) it.next();
			// The data line is found by matching the row oid inside an OGNL-style expression
			// string.
			IAssignSubject line = (IAssignSubject)CollectionUtils.fetchFirst(dataList, "oid.equals('"+row.get("oid")+"')");  
			String subjectPath = null; 
			if(plan || target) {
				String project = (String)row.get("costproject.oid");
				String projectStruId = (String)map.get("project_"+project);
				String planStruId = "";
				String contractPLanoid = (String)row.get("contractPLanoid");
				if(projectStruId == null) {
					base1 = StringUtils.struIdIncrease(base1);
					projectStruId = base1;
					Map prow = new LinkedHashMap();
					prow.put("addInfo.struId", projectStruId);
					prow.put("struId", projectStruId);
					if(plan && StringUtils.isEmpty(contractPLanoid)) {
						// When there is plan grouping but no contract plan, the project node is
						// labelled with a "no contract plan" suffix. That node is cached per
						// project, so this label comes from whichever row of that project is seen
						// first.
						prow.put("addInfo.subjectPath", line.getCostproject()!=null?line.getCostproject().getName()+"(无合约规划)":"");
					}else {
						prow.put("addInfo.subjectPath", line.getCostproject()!=null?line.getCostproject().getName():"");
					}			 
					prow.put("oid", projectStruId);
					prow.put("id_field", projectStruId);
					prow.put("leaf_field", false);
					prow.put("parent_id_field", "");
					prow.put("level_field", 1);
					prow.put("expanded_field", true);
					prow.put("loaded", true);
					prows.add(prow); 
					map.put("project_"+project, projectStruId);
					rowMap.put(projectStruId, prow);
				}
				if(plan) {
					planStruId = (String)map.get("plan_"+contractPLanoid+"_"+project);
					// A line with no contract plan does not get its own plan node. Its leaf goes
					// straight under the project node.
					if(StringUtils.isEmpty(contractPLanoid))planStruId = projectStruId;
					if(planStruId == null) {
						base2 = StringUtils.struIdIncrease(base2);
						planStruId = base2;
						planStruId = projectStruId + planStruId;
						Map prow = new LinkedHashMap();
						prow.put("addInfo.struId", planStruId);
						prow.put("struId", planStruId);
						prow.put("addInfo.subjectPath", "<font color='#0099FF'>"+getSubjectPath(null, null, contractPLanoid)+"</font>");
						prow.put("oid", planStruId);
						prow.put("id_field", planStruId);
						prow.put("leaf_field", false);
						prow.put("parent_id_field", projectStruId);
						prow.put("level_field", 2);
						prow.put("expanded_field", true);
						prow.put("loaded", true);
						prows.add(prow); 
						map.put("plan_"+contractPLanoid+"_"+project, planStruId); 
						rowMap.put(planStruId, prow);
					}
				}
				
				// Leaves hang under the plan node when plan is set, otherwise under the project
				// node. The map is keyed by the parent id and keeps the last leaf id issued, so
				// leaves under one parent get numbered one after another.
				String pstruId = plan?planStruId:projectStruId;
				String struId = (String)map.get(pstruId);
				if(struId==null) {
					// The first leaf under a parent starts from the parent id plus "1000", which
					// gives a 4-character child segment just like the others.
					struId = pstruId+base3;
				}
				struId = StringUtils.struIdIncrease(struId);
				map.put(pstruId, struId);
				Map treeModel = new LinkedHashMap();
				treeModel.put("addInfo.struId", struId);
				treeModel.put("struId", struId);
				treeModel.put("id_field", row.get("oid"));
				treeModel.put("leaf_field", true);
				treeModel.put("parent_id_field", pstruId);
				// Leaves sit at level 3 when there is a plan level between them and the project,
				// and at level 2 otherwise.
				treeModel.put("level_field", plan?3:2);
				treeModel.put("expanded_field", false);
				treeModel.put("loaded", true);
				row.putAll(treeModel);
				line.setAddInfo("treeModel", treeModel);
				subjectPath = getSubjectPath(project, (String)row.get("projectSubject.oid") , contractPLanoid); 
				rowMap.put(struId, row);
			}else {
				subjectPath = getSubjectPath(null, (String)row.get("companySubject.oid"), null); 
			}
			row.put("addInfo.subjectPath", subjectPath);
		
		}  
		if(plan || target) {
			for(int i=0;i<rows.size();i++) {
				Map row = (Map)rows.get(i);
				String struId = (String)row.get("struId");
				// Each struId segment is four characters long, so dropping the last four gives the
				// parent's id. Every ancestor present in rowMap, whether the plan node or the
				// project node, gets this row's amounts added to it. Example: leaf "100110011001"
				// adds into "10011001" and then "1001".
				struId = struId.substring(0,struId.length()-4);
				while(struId.length()>0) {
					Map p = (Map)rowMap.get(struId);
					if(p!=null) {
						p.put("assignMoney", NumberUtils.add(NumberUtils.getBD(p.get("assignMoney")),NumberUtils.getBD(row.get("assignMoney"))));
						p.put("unAssignMoney", NumberUtils.add(NumberUtils.getBD(p.get("unAssignMoney")),NumberUtils.getBD(row.get("unAssignMoney"))));
						p.put("noTaxAmount", NumberUtils.add(NumberUtils.getBD(p.get("noTaxAmount")),NumberUtils.getBD(row.get("noTaxAmount"))));
						p.put("planAmount", NumberUtils.add(NumberUtils.getBD(p.get("planAmount")),NumberUtils.getBD(row.get("planAmount"))));
						p.put("planSurplus", NumberUtils.add(NumberUtils.getBD(p.get("planSurplus")),NumberUtils.getBD(row.get("planSurplus"))));
					}
					struId = struId.substring(0,struId.length()-4);
				}
			}
			// Synthetic parent rows are added only after the totals are rolled up, so the roll-up
			// loop sees only real leaf rows. Sorting by struId then puts each parent directly in
			// front of its children.
			rows.addAll(prows);
			CollectionUtils.sort(rows, "struId");
		}
	}
	private String getProjectName(String project) throws BfpException{
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.setLoginNo(getLoginNo());
	    String projectName = null;
		List rs = dao.findBySQL("select FNAME from TPROJECT where FOID=?", new Object[]{project});
		if(rs!=null && !rs.isEmpty()) {
			return (String)((List)rs.get(0)).get(0);
		}
		return null;
	}
	private String getSubjectPath(String project,String acctOid,String planOid) throws BfpException{
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.setLoginNo(getLoginNo());
		// A project with no account and no plan resolves to the project name. A plan with no
		// account resolves to the plan name, or to "" if that plan is not found.
		if (StringUtils.isNotEmpty(project) && StringUtils.isEmpty(acctOid) && StringUtils.isEmpty(planOid)) {
			return getProjectName(project);
		}else if(StringUtils.isEmpty(acctOid) && StringUtils.isNotEmpty(planOid)) {
			String sql = "SELECT FName FROM TCONTRACTPLANBOOK where FOid=?";
			List rs  = dao.findBySQL(sql, new Object[]{planOid});
			if(rs!=null && !rs.isEmpty()) {
				return (String)((List) rs.get(0)).get(0);
			}else
				return "";
		}
		List rs = null;
		if(StringUtils.isNotEmpty(project)) {
			// This picks the account's ancestors under the same parent, which are rows whose
			// struId prefixes the account's own, ordered from root down. The result is their names
			// joined with "-" and followed by the last code in parentheses, for example
			// "A-B(0102)".
			String sql = "select FACCTNAME,FACCTCODE from TPROJECTACCOUNTLINE where (select FSTRUID from TPROJECTACCOUNTLINE where FOID=?) like FSTRUID+'%'  and fparent =(select fparent from TPROJECTACCOUNTLINE where FOID=?) order by FSTRUID";
			rs = dao.findBySQL(sql, new Object[]{acctOid,acctOid});
		}else {
			String sql = "select FACCTNAME,FACCTCODE from TCMPANDPROACCOUNTLINE where (select FSTRUID from TCMPANDPROACCOUNTLINE where FOID=?) like FSTRUID+'%' and FCOMPANYOID=? and fparent =(select fparent from TCMPANDPROACCOUNTLINE where FOID=?) order by FSTRUID";
			rs = dao.findBySQL(sql, new Object[]{acctOid,getCompany().getOid(),acctOid});
		}
		String path = "";
		if (rs != null) {
			for (int i = 0; i < rs.size(); i++) {
				List row = (List) rs.get(i);
				path += row.get(0);
				if (i < rs.size() - 1)
					path += "-";
				else
					path+="("+row.get(1)+")";
			}
			return path;
		} 
		return path;
	}
	
	public void selectSubject()throws BfpException {
		  IAssignObject vo = (IAssignObject)getValueObject();
		  String project = getParameter("project");
		  String projectName = getProjectName(project);
		  boolean plan = "true".equals(getParameter("plan"));
		  boolean target = StringUtils.isNotEmpty(project);
		  String json = getParameter("rows");
		  if (StringUtils.isNotEmpty(json)) {
			  List rows = (List) Jacksons.toList(json);
			  if (rows != null && !rows.isEmpty()) {
				  for (int i = 0; i < rows.size(); i++) {
					  Map row = (Map) rows.get(i);
					  String acctOid = null;
					  String contractPLanoid = null;
					  if (plan) {
						  // In plan mode the row oid has the form "accountOid_contractPlanOid". A
						  // value with no "_" would fail on index 1.
						  String[] oid = ((String) row.get("oid")).split("_");
						  acctOid = oid[0];
						  contractPLanoid = oid[1];
					  } else if (target) {
						  acctOid = (String) row.get("oid");
					  } else {
						  acctOid = (String) row.get("oid");
					  }
					  // A new line is created only when no line exists yet for this project,
					  // account and plan.
					  IAssignSubject asl = fetchAssignSubject(project,acctOid,contractPLanoid);
					  if(asl==null) {
						  String property = getParameter("property");
						  MClass detailMClass = getMClass(property);
						  List taxList = new ArrayList();
						  // A contract plan carrying several taxes produces one line per tax. With
						  // no taxes, a single line is created with no tax.
						  if(StringUtils.isNotEmpty(contractPLanoid)) {
							  //获取合约税目
							  String sql = "select ftaxsOid taxsOid from TContractSubjectBookTaxs  where fsubjectLineOid in (select foid from TCONTRACTPLANBOOKSUBJECTLINE where fParent=? and FPROJECTACCOUNT=? and fcostproject=?)";
							  BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
							  dao.setLoginNo(getLoginNo());
							  List list = dao.findBySQL(sql, new Object[]{contractPLanoid, acctOid, project});
							  String taxs  = "";
							  if(list!=null && !list.isEmpty()) {
								  for(int j=0;j<list.size();j++) {
									  List taxsRow = (List)list.get(j);
									  String taxsOid = (String)taxsRow.get(0);
									  taxs = taxs +taxsOid+",";
								  }
							  }
							  if(!StringUtils.isEmpty(taxs)) {
								  String hql = " from TaxsVO where oid in "+StringUtils.commaStrToSqlInValue(taxs);
								  taxList = findByHQL(hql);	
							  }
						  }
						  if(!taxList.isEmpty()) {
							  for(int j=0;j<taxList.size();j++) {
								  TaxsVO taxs = (TaxsVO)taxList.get(j);
								  setSubjectValueByParam(vo,project,projectName,plan,target,acctOid,contractPLanoid,property,detailMClass,taxs);
							  }
						  }else {
							  setSubjectValueByParam(vo,project,projectName,plan,target,acctOid,contractPLanoid,property,detailMClass,null);
						  } 
					  
					  }//end if asl==null
					  // For staff applications, the first line whose oprStatus is not 1 and which
					  // has a money name supplies defaults. They are copied to only the first line
					  // in index order that has oprStatus 1 and no money name. The fill date and
					  // remark are copied only where they are empty.
					  if(vo instanceof StaffApplyVO) {
						  if(vo.getAssignSubjectLines()==null) continue;
						  StaffApplyLineVO old = null;
						  List lines = new ArrayList();
						  lines.addAll(vo.getAssignSubjectLines());
						  CollectionUtils.sort(lines, "index");
						  Iterator it = lines.iterator();
						  while(it.hasNext()) {
							  StaffApplyLineVO line = (StaffApplyLineVO)it.next();
							  if(line.getOprStatus()==1) continue;
							  if(line.getMoneyName()!=null) {
								  old = line;
								  break;
							  }
						  }
						  if(old==null) continue;
						  it = lines.iterator();
						  while(it.hasNext()) {
							  StaffApplyLineVO line = (StaffApplyLineVO)it.next();
							  if(line.getOprStatus()!=1 || line.getMoneyName()!=null) continue;
							  
							  line.setMoneyName(old.getMoneyName());
							  if(line.getFindDate()==null)line.setFindDate(old.getFindDate());
							  if(line.getRemark()==null)line.setRemark(old.getRemark());
							  break;
						  } 
					  }
				 } 
				
			  }
	  }
	  try {
		  // The client always receives "true", even when no rows were given.
		  getResponse().setCharacterEncoding("utf-8");
		  getResponse().getWriter().write("true");
	  } catch (IOException e) {
	   e.printStackTrace();
	 } 
	}
}
