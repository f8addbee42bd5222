/*
 * Validates and persists investment projects and answers the investment portal's project queries.
 * writeSubmit checks that project name, project code and planning-index land names are unique
 * before handing over to the parent submit. writeValidate creates the project's document-filing
 * directories, and writeBeforeRemove deletes them again. The summary and list queries share one
 * HQL builder whose filters are each optional. The two document domains are looked up on first use
 * and cached in fields of this instance.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.constant.InvestCategoryCon;
import org.evlaren.investmentmanagement.constant.ProjectStateCon;
import org.evlaren.documentmanagement.dg_documentmanagement.domain.DocumentDirectoryDomain;
import org.evlaren.documentmanagement.dg_documentmanagement.domain.DocumentManagerSetDomain;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.PlanningIndexVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.ProjectProgressVO;

public class InvestmentProjectDomain extends PHdVoucherDomain implements IInvestmentProjectDomain {

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {	
		super.beforeSave(valueObject);
	}

	public void writeSubmit(IBfpValueObject valueObject) throws BfpException{
		
		InvestmentProjectVO vo=(InvestmentProjectVO) valueObject;
		// Name and code are checked against stored projects. With oprStatus 2 the record's own oid
		// is excluded, so resaving an existing project does not match itself as a duplicate.
		validationFiled("name", vo.getName(), vo.getOprStatus(), vo.getOid());
		validationFiled("code", vo.getCode(), vo.getOprStatus(), vo.getOid());
		// The per-line database query cannot catch two lines of this same submission sharing a
		// land name, so the names are also collected here and compared in memory.
		Set set=new HashSet();
		Collection coll=vo.getPlanningIndex();
		if(coll!=null&&coll.size()!=0){
			Iterator it =coll.iterator();
			while(it.hasNext()){
				PlanningIndexVO indexVO=(PlanningIndexVO) it.next();
				validationFiled("landName", indexVO.getLandName(), vo.getOprStatus(), indexVO.getOid());
				set.add(indexVO.getLandName());
			}
			// Example: lines named A, B, A give a set of size 2 against 3 lines, so the submit is
			// rejected. Two null land names also collapse into one set entry.
			if(set.size()!=coll.size()){
				
				throw new BfpException("规划指标,地块名称不能重复！");
			}
		}
		
		// Only category 1 requires at least one planning-index line. Any other category passes
		// with a null or empty collection.
		if(vo.getInvestCategory()==1&&(coll==null||coll.size()==0)){
			throw new BfpException("请录入规划指标！");
		}
		
		// The parent submit runs only after every check above has passed, so a rejected submission
		// never reaches it.
		super.writeSubmit(valueObject);

		
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		// The directories are created only after the parent validation returns without throwing.
		createDir(valueObject);
		
	}

	/**
	 * Four folders are filed for the project. Each call passes a folder name and a fixed id string
	 * to the directory domain.
	 */
	public void createDir(IBfpValueObject valueObject)throws BfpException{
		//项目跟进
		getDirDomain().setProjectDocumentFiling(valueObject, "项目跟进", "011802281712293901");
		//投资测算
		getDirDomain().setProjectDocumentFiling(valueObject, "投资测算", "711803031000068401");
		//项目评审
		getDirDomain().setProjectDocumentFiling(valueObject, "项目评审", "691803031118000401");
		//文档备案
		getDirDomain().setProjectDocumentFiling(valueObject, "文档备案", "DE1802011656387602");
	}
	
	/**
	 * Deletes every TDocumentDirectory row tied to this project's oid and class code. Errors are
	 * printed and not rethrown, so the caller carries on either way.
	 */
	public void removeDir(IBfpValueObject valueObject)throws BfpException{
		try{
			String sql="delete from TDocumentDirectory  where frelOid=? and frelClassCode=?";
			getBfpDao().executeBySQL(sql, new Object[] { valueObject.getOid(),valueObject.getMClassCode()});
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Cached per instance. It is fetched and initialised with the login number only on the first
	 * getDirDomain call.
	 */
	DocumentDirectoryDomain dirDomain = null;
	public DocumentDirectoryDomain getDirDomain() throws BfpException {
		if (dirDomain == null) {
			dirDomain = (DocumentDirectoryDomain) getDomain("DocumentDirectory");
			dirDomain.initial(getLoginNo());
		}
		return dirDomain;
	}
	

	/**
	 * Cached the same way as dirDomain, and initialised once on first access.
	 */
	DocumentManagerSetDomain dirSetDomain = null;
	public DocumentManagerSetDomain getDirSetDomain() throws BfpException {
		if (dirSetDomain == null) {
			dirSetDomain = (DocumentManagerSetDomain) getDomain("DocumentManagerSet");
			dirSetDomain.initial(getLoginNo());
		}
		return dirSetDomain;
	}


	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}	
	
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeBeforeRemove(IBfpValueObject valueObject, short oldStatus)throws BfpException {
		super.writeBeforeRemove(valueObject, oldStatus);
		// The directories are removed only if the parent's pre-remove step did not throw.
		removeDir(valueObject);
	}
	
	
	/**
	 * The project is updated first, and then its progress record is inserted.
	 */
	public void	saveFollowProgress(InvestmentProjectVO vo,ProjectProgressVO progress) throws BfpException{
		getBfpDao().update(vo);
		getBfpDao().insert(progress);
	}
	
	/** The portal's count columns, by project status 1 to 5. */
	private static final String[] STATE_COLUMNS = { "gjNum", "ssNum", "tgNum", "hqNum", "gbNum" };

	/**
	 * The investment projects of a company (its oid or code) first followed up in a year, counted
	 * per investment category and project type by status (the investment portal's summary): a map
	 * with the rows.
	 */
	public Map findInvestmentProjectPage(String company, String year) throws BfpException {
		// A LinkedHashMap keeps groups in first-seen order, and projects arrive sorted by code.
		// Rows therefore follow the lowest project code in each group. The key is category and
		// type oid, so a category-1 project with no type falls under "1_null".
		Map<String, Map> groups = new LinkedHashMap<String, Map>();
		for (Object o : findInvestmentProjects(company, year, null, null, null)) {
			InvestmentProjectVO vo = (InvestmentProjectVO) o;
			String type = vo.getInvestType() == null ? null : vo.getInvestType().getOid();
			String key = vo.getInvestCategory() + "_" + type;
			Map row = groups.get(key);
			if (row == null) {
				row = new LinkedHashMap();
				row.put("oid", key);
				row.put("category", String.valueOf(vo.getInvestCategory()));
				row.put("investType", type);
				// A group without a type is labelled with the category name instead of a type
				// name.
				row.put("name", type == null ? InvestCategoryCon.getName(vo.getInvestCategory()) : vo.getInvestType().getName());
				row.put("totalNum", 0);
				for (String column : STATE_COLUMNS) {
					row.put(column, 0);
				}
				groups.put(key, row);
			}
			// Only states from follow_up to close are counted. Per the column comment these are 1
			// to 5, so state 3 maps to index 2, "tgNum". A project outside that range still
			// creates its group row, but adds nothing to the counts.
			if (vo.getProjectState() >= ProjectStateCon.follow_up && vo.getProjectState() <= ProjectStateCon.close) {
				String column = STATE_COLUMNS[vo.getProjectState() - 1];
				row.put(column, (Integer) row.get(column) + 1);
				row.put("totalNum", (Integer) row.get("totalNum") + 1);
			}
		}
		Map rs = new HashMap();
		rs.put("rows", new ArrayList(groups.values()));
		return rs;
	}

	/**
	 * One page of the investment projects of a company, year, category, project type and statuses
	 * (comma-separated), each filter left out when empty: a map with the rows and the totalNumber.
	 */
	public Map findInvestmentProjectList(String company, String year, String category, String investType, String projectStatus,
			int pageSize, int currentPage) throws BfpException {
		// All matching projects are loaded first and the page is cut from them in memory.
		// totalNumber is therefore the full match count, not the page size.
		List projects = findInvestmentProjects(company, year, category, investType, projectStatus);
		List rows = new ArrayList();
		// currentPage is 1-based. The product is taken in long so it cannot overflow int. Example:
		// page 3 with size 10 gives from 20 and rows at indices 20 to 29, fewer if the list is
		// shorter.
		long from = (long) (currentPage - 1) * pageSize;
		for (long i = from; i < projects.size() && i < from + pageSize; i++) {
			InvestmentProjectVO vo = (InvestmentProjectVO) projects.get((int) i);
			Map row = new HashMap();
			row.put("oid", vo.getOid());
			row.put("name", vo.getName());
			row.put("category", InvestCategoryCon.getName(vo.getInvestCategory()));
			row.put("type", vo.getInvestType() == null ? null : vo.getInvestType().getName());
			row.put("theCompany", vo.getTheCompany() == null ? null : vo.getTheCompany().getName());
			row.put("projectState", ProjectStateCon.getName(vo.getProjectState()));
			row.put("address", vo.getAddress());
			row.put("province", vo.getProvince() == null ? null : vo.getProvince().getName());
			row.put("city", vo.getCity() == null ? null : vo.getCity().getName());
			row.put("longitude", vo.getLongitude());
			row.put("latitude", vo.getLatitude());
			rows.add(row);
		}
		Map rs = new HashMap();
		rs.put("totalNumber", projects.size());
		rs.put("rows", rows);
		return rs;
	}

	private List findInvestmentProjects(String company, String year, String category, String investType, String projectStatus)
			throws BfpException {
		// "where 1=1" lets each optional filter begin with " and". The left join keeps projects
		// that have no company when no company filter is given.
		StringBuilder hql = new StringBuilder("select vo from InvestmentProjectVO vo left join vo.theCompany c where 1=1");
		List values = new ArrayList();
		if (!StringUtils.isEmpty(company)) {
			hql.append(" and (c.oid = ? or c.code = ?)");
			// The company value is bound twice, once for the oid and once for the code comparison.
			values.add(company);
			values.add(company);
		}
		if (!StringUtils.isEmpty(year)) {
			hql.append(" and year(vo.firstDate) = ?");
			// The year must be numeric, because Integer.valueOf throws NumberFormatException
			// otherwise. The same holds for category and each status value parsed as Short below.
			values.add(Integer.valueOf(year));
		}
		if (!StringUtils.isEmpty(category)) {
			hql.append(" and vo.investCategory = ?");
			values.add(Short.valueOf(category));
		}
		if (!StringUtils.isEmpty(investType)) {
			hql.append(" and vo.investType.oid = ?");
			values.add(investType);
		}
		if (!StringUtils.isEmpty(projectStatus)) {
			// One placeholder is added per comma-separated status, each value trimmed. Example:
			// "1, 3" becomes "in (?, ?)" bound to 1 and 3. An empty piece such as in "1,,3" fails
			// to parse.
			String separator = " and vo.projectState in (";
			for (String state : projectStatus.split(",")) {
				hql.append(separator).append("?");
				separator = ", ";
				values.add(Short.valueOf(state.trim()));
			}
			hql.append(")");
		}
		hql.append(" order by vo.code");
		return getBfpDao().findByHQL(hql.toString(), values.toArray());
	}

	//转义HQL字符串字面量中的单引号，null原样返回
	private static String escapeHql(String value){
		// Doubles each single quote so the value stays inside its quoted literal, e.g. a'b becomes
		// a''b.
		return value==null?null:value.replace("'", "''");
	}
	
    /**
     * element selects the checked field: code and name on projects, landName on planning-index
     * rows across all projects. Status 2 excludes the given oid from the match, and any other
     * element value checks nothing.
     */
    public void validationFiled(String element,String filed,short status,String oid) throws BfpException{
    	String hql="";
		ArrayList list=new ArrayList();
    	if("code".equals(element)){
    		if(status==2){
		    	hql=new StringBuilder(" from InvestmentProjectVO vo where " +
			    				  		"vo.code='").append(escapeHql(filed)).append("'").
			    			   				append(" and vo.oid!='").append(escapeHql(oid)).append("'").toString();
		    	list=(ArrayList) getBfpDao().findByHQL(hql);
		    	if(list.size()>0){
		    		throw new BfpException("项目编码不能重复！");
		    	}
    		}else{
    			hql=new StringBuilder(" from InvestmentProjectVO vo where " +
				    				  		"vo.code='").append(escapeHql(filed)).append("'").toString();
		    	list=(ArrayList) getBfpDao().findByHQL(hql);
		    	if(list.size()>0){
		    		throw new BfpException("项目编码不能重复！");
		    	}
    		}
    	}else if("name".equals(element)){
    		if(status==2){
		    	hql=new StringBuilder(" from InvestmentProjectVO vo where " +
			    				  		"vo.name='").append(escapeHql(filed)).append("'").
			    			   				append(" and vo.oid!='").append(escapeHql(oid)).append("'").toString();
		    	list=(ArrayList) getBfpDao().findByHQL(hql);
		    	if(list.size()>0){
		    		throw new BfpException("项目名称不能重复！");
		    	}
			}else{
				hql=new StringBuilder(" from InvestmentProjectVO vo where " +
											  "vo.name='").append(escapeHql(filed)).append("'").toString();
				list=(ArrayList) getBfpDao().findByHQL(hql);
				if(list.size()>0){
					throw new BfpException("项目名称不能重复！");
				}
			}
		}else if("landName".equals(element)){
			if(status==2){
		    	// Land names are matched against every stored planning-index row, not only those
		    	// of the current project.
		    	hql=new StringBuilder(" from PlanningIndexVO vo where " +
		    				  		"vo.landName='").append(escapeHql(filed)).append("'").
		    			   				append(" and vo.oid!='").append(escapeHql(oid)).append("'").toString();
	    		list=(ArrayList) getBfpDao().findByHQL(hql);
	    		if(list.size()>0){
	    			throw new BfpException("规划指标,地块名称不能重复！");
	    			}
			}else{
				hql=new StringBuilder(" from PlanningIndexVO vo where " +
					  						"vo.landName='").append(escapeHql(filed)).append("'").toString();
					list=(ArrayList) getBfpDao().findByHQL(hql);
					if(list.size()>0){
		    			throw new BfpException("规划指标,地块名称不能重复！");
		    			}
			}
		}
    		
    }

	
}
