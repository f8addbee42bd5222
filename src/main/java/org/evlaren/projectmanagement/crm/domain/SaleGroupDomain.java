/*
 * Domain service for sale groups and their member lines: it looks up the salespeople visible for a
 * company or project, reshapes those results into maps and lists for callers, and checks and saves
 * sale groups. The public lookups funnel into the five-argument string version of
 * findsalesbyProject. That method first tries the current user's own group lines and falls back to
 * every matching non-public group. beforeSave sets the opportunity type and validates company,
 * project and public members; save reports the saved group to the rimCustomer domain.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PHdBasicDataDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 「销售小组」域层业务处理接口服务实现类
 */
public class SaleGroupDomain extends PHdBasicDataDomain implements
		ISaleGroupDomain {

	/**
	 *查找当前用户关联的项目销售组
	 */
	public static final String FINDSALESBYPROJECT = "findsalesbyProject";
	
	/**
	 *查找当前项目的公共业务员
	 */
	public static final String FINDPUBLICMEMBER = "findPublicMember";
	
	/**
	 * 根据前台传过来的companyVO和projectVO查找销售组业务员
	 * @param companyVO 公司VO
	 * @param projectVO 项目VO
	 * @return
	 * @throws BfpException
	 */
	public List findsalesbyProject(CompanyVO companyVO, ProjectVO projectVO)
			throws BfpException {
		// Stays null, not an empty list, when either VO is missing; otherwise it delegates with
		// onlyProject and validation on and operation status 1, so the current user's own group
		// lines are tried first.
		List list = null;
		if (companyVO!=null&&projectVO!=null) {
			list = findsalesbyProject(companyVO, projectVO, true, true, (short) 1);
		}
		return list;
	}
	
	/**
	 * App报备
	 * @param companyOid
	 * @param projectOid
	 * @param onlyProject
	 * @param valid
	 * @return
	 * @throws BfpException
	 */
	public List findAppSaleGroupSalesByProject(String companyOid,String projectOid,boolean onlyProject,boolean valid) throws BfpException{
		// Operation status 1 makes the lookup start from the current user's own group lines. Each
		// member line becomes a plain map holding the staff name at top level, nested oid/name
		// maps for the staff and the group, the leader and inGroup flags, and the group's
		// opporunityType.
		List list = findsalesbyProject(companyOid, projectOid, onlyProject, valid, (short) 1);
		List sales = new ArrayList();
		if(list!=null){
			Map item = null,stf=null,grou=null;
			for(Iterator it=list.iterator();it.hasNext();){
				SaleGroupMemberLineVO l = (SaleGroupMemberLineVO)it.next();
				item = new HashMap();
				//业务员
				stf = new HashMap();
				stf.put("oid", l.getProjectStaff().getOid());
				stf.put("name", l.getProjectStaff().getName());
				item.put("name", l.getProjectStaff().getName());
				item.put("projectStaff",stf);
				//销售组
				grou = new HashMap();
				grou.put("oid", l.getParent().getOid());
				grou.put("name", l.getParent().getName());
				item.put("parent", grou);
				item.put("leader", l.isLeader());
				item.put("inGroup", l.isInGroup());
				item.put("opporunityType", l.getParent().getOpporunityType());
				
				sales.add(item);
			}
			return sales;
		}
		return sales;
	}
	
	/**
	 * 销售线索的业务代表和销售组：the staff's project member row (ProjectStaffVO) in the project, and the
	 * first effective, non-public sale group of the project the staff works in (null where none).
	 */
	public Object[] findSalesAndGroup(IProjectVO project, StaffVO staff) throws BfpException {
		List sales = getBfpDao().findByHQL("from ProjectStaffVO vo where vo.project.oid = ? and vo.staff.oid = ?",
				new Object[] { project.getOid(), staff.getOid() });
		// The group must have the staff as an in-group member, be non-public, have status 3 and
		// belong to the same project; ordering by code means the lowest code wins when several
		// match.
		List groups = getBfpDao().findByHQL("select l.parent from SaleGroupMemberLineVO l where l.projectStaff.oid = ?"
				+ " and l.inGroup = true and l.parent.publicGroup = false and l.parent.status = 3 and l.parent.project.oid = ?"
				+ " order by l.parent.code", new Object[] { staff.getOid(), project.getOid() });
		// Only the first row of each query is kept and an empty result becomes null, so the array
		// always has length two: index 0 the member row, index 1 the group.
		return new Object[] { sales.isEmpty() ? null : sales.get(0), groups.isEmpty() ? null : groups.get(0) };
	}

	public List findSaleGroupSalesByProject(String companyOid,String projectOid,boolean onlyProject,boolean valid) throws BfpException{
		// Lines are grouped by parent group oid: sgs finds a group's map by oid while groups keeps
		// first-seen order, so the output follows the order of the lines. Each map's childs list
		// holds ProjectStaff objects, not the line VOs.
		List list = findsalesbyProject(companyOid, projectOid, onlyProject, valid, (short) 1);
		List groups = new ArrayList();
		Map sgs = new HashMap();
		if(list!=null){
			for(Iterator it = list.iterator();it.hasNext();){
				SaleGroupMemberLineVO l = (SaleGroupMemberLineVO)it.next();
				Map group = (Map)sgs.get(l.getParent().getOid());
				if(group==null){
					group = new HashMap();
					group.put("oid", l.getParent().getOid());
					group.put("name", l.getParent().getName());
					group.put("childs", new ArrayList());
					groups.add(group);
					sgs.put(l.getParent().getOid(), group);
				}
				List ls = (List)group.get("childs");
				ls.add(l.getProjectStaff());
			}
			return groups;
		}
		return groups;
	}
	
	/**
	 * 根据前台传过来的companyVO和projectVO查找销售组业务员
	 * @param companyVO 公司VO
	 * @param projectVO 项目VO
	 * @param openv 是否打开验证功能
	 * @return
	 * @throws BfpException
	 */
	public List findsalesbyProject(CompanyVO companyVO, ProjectVO projectVO, boolean onlyProject, boolean openv, short oprStatus)
			throws BfpException {
		// A null company or project becomes an empty string; an empty project oid then selects
		// only the company's groups that have no project.
		return findsalesbyProject(companyVO!=null?companyVO.getOid():"",projectVO==null?"":projectVO.getOid(),onlyProject,openv,oprStatus);
	}
	
	/**
	 * 根据前台传过来的公司oid和项目oid查找销售组业务员
	 * @param companyOid 公司oid
	 * @param projectOid 项目oid
	 * @param openv 是否打开验证功能
	 * @return
	 * @throws BfpException
	 */
	public List findsalesbyProject(String companyOid,String projectOid, boolean onlyProject, boolean openv, short oprStatus)
			throws BfpException {
		StaffVO currentStaff=getUser().getStaff();
		List lists = getBfpDao().findBySQL(new StringBuilder("select foid from TPROJECTSALEPARAMETER where FALLOWSALEMULTIPROJECT=1 and fcompanyoid='")
							.append(quoteSqlLiteral(String.valueOf(companyOid))).append("' and fproject is null").toString());
		List sales = new ArrayList();
		List whereParams = new ArrayList();
		String where;
		// The where fragment and whereParams are built together so placeholders and values line
		// up. Example: project P, company C, onlyProject false gives project.oid=? or
		// (company.oid=? and project.oid is null) with parameters [P, C]; onlyProject true drops
		// both the company alternative and C. String.valueOf turns a null company oid into the
		// text "null".
		if(StringUtils.isEmpty(projectOid))
		{
			where = " and company.oid=? and project.oid is null ";
			whereParams.add(String.valueOf(companyOid));
		}
		else
		{
			where = new StringBuilder(" and (project.oid=?")
						.append(onlyProject?"":" or (company.oid=? and project.oid is null)")
						.append(") ").toString();
			whereParams.add(projectOid);
			if(!onlyProject)
				whereParams.add(String.valueOf(companyOid));
		}
		// Only with a logged-in staff and operation status 1 does the lookup start from the user's
		// own lines; the staff oid is put first so it binds to the first placeholder, ahead of the
		// where parameters.
		if(currentStaff != null && oprStatus==1)
		{
				List lineParams = new ArrayList();
				lineParams.add(String.valueOf(currentStaff.getOid()));
				lineParams.addAll(whereParams);
				// Lines of the current staff in non-public groups matching the same where clause,
				// limited to status 3 when openv is set, in group code order.
				lists = getBfpDao().findByHQL(
						new StringBuilder(" from SaleGroupMemberLineVO where projectStaff.oid=? ")
						.append("and parent.oid in (select oid from SaleGroupVO where 1=1 ")
						.append(where)
						.append(openv?" and status=3":"")
						.append(" and publicGroup=0 ) order by parent.code asc").toString(), lineParams.toArray());

				if(lists != null && !lists.isEmpty())
				{
					//将当前业务员所在销售组的其他业务员也都加入
					for(Iterator it = lists.iterator();it.hasNext();)
					{
						SaleGroupMemberLineVO line = (SaleGroupMemberLineVO)it.next();
						// Leaders and members with group data authority get every in-group line of
						// their group, further limited to staff with quit equal to 1 under openv.
						// Other members get only their own line, and only if they are in the group
						// and the group is not public.
						if(line.isLeader()||line.isGroupDataAuth())
						{
							Collection lines = CollectionUtils.fetch(line.getParent().getSaleGroupMemberLine(), "inGroup==true");
							if(lines == null){
								continue;
							}
							if(openv)
							{
								lines = CollectionUtils.fetch(lines, "projectStaff.quit==1");
								if(lines != null)
									sales.addAll(lines);
							}
							else
								sales.addAll(lines);
						}
						else if(line.isInGroup()&&!line.getParent().isPublicGroup())//还是在工作中的业务员
						{
							if(openv)
							{
								if(line.getProjectStaff().getQuit()==1)
									sales.add(line);
							}
							else
								sales.add(line);
						}
					}
					// Returns here even if every line was filtered out, so the fallback below runs
					// only when the user has no matching lines at all.
					return sales;
				}
		}
			// Fallback: all non-public groups matching the where clause (status 3 under openv),
			// adding their in-group lines, filtered to quit equal to 1 under openv. No ordering is
			// requested here.
			List groups = getBfpDao().findByHQL(new StringBuilder(" from SaleGroupVO where publicGroup=0 ")
										.append(where).append(openv?" and status=3":"").toString(), whereParams.toArray());
			if(groups!=null)
			{
				for(Iterator it=groups.iterator();it.hasNext();)
				{
					//有效的销售组中在工作的业务员
					SaleGroupVO group = (SaleGroupVO)it.next();
					Collection sgls = group.getSaleGroupMemberLine();
					sgls = CollectionUtils.fetch(sgls, "inGroup==true");
					if(sgls!=null&&!sgls.isEmpty())
					{
						if(openv)
						{
							List ss = CollectionUtils.fetch(sgls, "projectStaff.quit==1");
							if(ss!=null)
								sales.addAll(ss);
						}
						else
							sales.addAll(sgls);
					}
				}
			}
		return sales;
	}

	/**
	 * Doubles backslashes and single quotes so the value can sit between single quotes in SQL
	 * text; for example O'Neil becomes O''Neil. A null value would throw, and the caller passes
	 * String.valueOf output, which is never null.
	 */
	private static String quoteSqlLiteral(String value)
	{
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		
		//根据当前功能权限设置商机类型
		SaleGroupVO vo = (SaleGroupVO)valueObject;
		// The opportunity type depends only on the current menu oid: that one fixed oid gives type
		// 2, any other menu gives type 1. getMenuOid must not return null here.
		if(getMenuOid().equals("67130510100383900X"))
			vo.setOpporunityType((short) 2);
		else
			vo.setOpporunityType((short) 1);
		
		// A group without a project passes a null project oid to the company/project check; the
		// company is required because its oid is read unconditionally.
		String projectOid=vo.getProject()==null?null:vo.getProject().getOid();
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo.getOprStatus(), vo.getCompany().getOid(), projectOid, "SaleGroupVO", vo.getName(), vo.getCode());
		
		//判断vo是否有两个公共业务员
		boolean repeat = false;
		int publicSales = 0;
		// publicSales counts public member lines, while the inner loop looks for a second public
		// line with a different oid. Example: lines A and B public and C not gives publicSales 2
		// and repeat true, so the save fails. A public group with no public line fails the check
		// below.
		for (Iterator it = vo.getSaleGroupMemberLine().iterator(); it.hasNext();) 
		{
			SaleGroupMemberLineVO lineVO1 = (SaleGroupMemberLineVO) it.next();
			if(lineVO1.isPublicMember())
				publicSales++;
			if(!lineVO1.isPublicMember())
			{
				continue;
			}
			for(Iterator it2 = vo.getSaleGroupMemberLine().iterator(); it2.hasNext();)
			{
				SaleGroupMemberLineVO lineVO2 = (SaleGroupMemberLineVO) it2.next();
				if (lineVO1.getOid().equals(lineVO2.getOid())) 
				{
					continue;
				}
				
				if(lineVO1.isPublicMember() && lineVO2.isPublicMember())
				{
					repeat = true;
					break;
				}
			}
		}
		if(repeat)
		{
			throw new BfpException("当前表中只允许有一个 公池业务员,请核实!");
		}
		if(vo.isPublicGroup() && publicSales==0)
		{
			throw new BfpException("请设置一个 公池业务员,请核实!");
		}

		super.beforeSave(valueObject);
	}

	/**
	 * 查找所有的公共小组
	 * @param vo
	 * @return
	 * @throws SysException
	 */
	private List<SaleGroupVO> findAllPublicGroups(SaleGroupVO vo) throws SysException
	{
		// Every public group except the one passed in; a null oid is bound as the text "null".
		String hql = " from SaleGroupVO group where group.publicGroup = 1 and group.oid <> ?";
		List<SaleGroupVO> result = getBfpDao().findByHQL(hql, new Object[]{String.valueOf(vo.getOid())});
		return result;
	}

	/**
	 * 查询某个员工所属的所有销售组
	 * @param staff_oid
	 * @param projectOid
	 * @param param 为"true"时查询其他项目的销售组
	 * @return
	 */	
	@SuppressWarnings("unchecked")
	public List<SaleGroupVO> findAllSaleGroupByStaff(String staff_oid, String projectOid, String param)
			throws BfpException {
		StringBuffer hql = new StringBuffer();
		hql.append("from SaleGroupVO saleGroupVO ");
		// Selects groups where the staff has any member line, regardless of inGroup.
		hql.append("\twhere saleGroupVO.oid in ( select SaleGroupMemberLineVO.parent " +
				"from  SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.projectStaff.oid = ?)");

		// param "true" switches to groups outside projectOid; any other value, null included,
		// keeps groups of that project.
		if("true".equals(param)){
			hql.append(" and saleGroupVO.project.oid <> ? ");
		}else{
			hql.append(" and saleGroupVO.project.oid = ? ");
		}
		
	    List result = getBfpDao().findByHQL(hql.toString(), new Object[]{String.valueOf(staff_oid), String.valueOf(projectOid)});
	    // Returns null rather than an empty list when nothing matches.
	    if(result != null && result.size()>0){
	    	return (List<SaleGroupVO>) result;
	    }else{
	    	return null;
	    }
	}

	/**
	 * 根据公共小组的oid找到业务员的行表表头
	 * @param parent
	 * @return
	 * @throws BfpException
	 */
	public SaleGroupMemberLineVO findPublicMember(SaleGroupVO parent) throws BfpException {
		// Takes the first public member line of the group, of which beforeSave allows at most one;
		// returns null when there is none.
		String hql = " from SaleGroupMemberLineVO lineVO where lineVO.parent.oid = ? and lineVO.publicMember = 1";
		List<SaleGroupMemberLineVO> result = getBfpDao().findByHQL(hql, new Object[]{String.valueOf(parent.getOid())});
		if(result != null && !result.isEmpty())
		{
			return result.get(0);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * 业务机会下拉框只能选择登录者拥有功能权限的项目（如当前登录者拥有市场营销的项目功能权限的话，那么下拉框只可以选 marketing=1的项目；
	 * 否则下拉框只可以选 tenantry=1的项目）
	 * @param argumentList
	 * @return
	 * @throws BfpException
	 */
	public Map initialData(List argumentList) throws BfpException 
	{
		long currentTime = System.currentTimeMillis();
		Map map = new HashMap();
		// Each argument is a list [MProperty, MQueryScheme]; the map is keyed by property, so a
		// property that already has a result is skipped.
		for(int i=0; argumentList!=null && i<argumentList.size(); i++){
			List argument = (List)argumentList.get(i);
			MProperty property = (MProperty)argument.get(0);
			MQueryScheme queryScheme = (MQueryScheme)argument.get(1);
			if(map.containsKey(property)){
				continue;
			}else{
				// The company property bypasses the query scheme: it lists the authorizable
				// companies with the current company first when present, then the rest in
				// collection order.
				if(property.getCode().equals("company")){
					Collection c = getAuthorizableCompany();
					if (c!=null) {
						ArrayList ar=new ArrayList();
						if (c.contains(getCompany())) 
							ar.add(getCompany());
						for(Iterator it=c.iterator();it.hasNext();)
						{
							CompanyVO companyVO = (CompanyVO)it.next();
							if (!companyVO.equals(getCompany())) 
								ar.add(companyVO);
						}
						map.put(property, ar);
					}
					continue;
				}
				
				if(queryScheme == null){
					continue;
				}
				
				MQueryData queryData = new MQueryData();
				Set set = new HashSet();
				List conditonList = queryScheme.getMQueryConditionList();
				// Conditions with an empty expression, and those with process component 2 that
				// have hasNotBlank set, are left out; each remaining one becomes a parameter with
				// its own operator and expression.
				for(int j=0; conditonList!=null && j<conditonList.size(); j++){
					MQueryCondition mQueryCondition = (MQueryCondition)conditonList.get(j);
					if(mQueryCondition.getExpression()==null || "".equals(mQueryCondition.getExpression())){
						continue;
					}
					if(mQueryCondition.getProcessComponent() == 2 && mQueryCondition.isHasNotBlank()){
						continue;
					}
					MQueryDataParam mQueryDataParam = new MQueryDataParam();
					mQueryDataParam.setMQueryCondition(mQueryCondition);
					mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
					mQueryDataParam.setValue(mQueryCondition.getExpression());
					set.add(mQueryDataParam);
				}
				
				queryData.setMQueryScheme(queryScheme);
				queryData.setMQueryDataParams(set);
				// customWhere is set before the query runs: the fixed menu oid limits projects to
				// marketing=1, any other menu to tenantry=1. The change stays on the passed scheme
				// object.
				if(property.getCode().equals("project")){
					if(getMenuOid().equals("671305101003839001"))
						queryScheme.setValue("customWhere", " and ProjectVO.marketing=1");
					else
						queryScheme.setValue("customWhere", " and ProjectVO.tenantry=1");
				}
				// The query bean comes from the bean factory and is initialized with the login
				// number before each query.
				QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
				queryDomain.initial(getLoginNo());
				List queryList = queryDomain.findByCond(queryData);
				if(queryList != null && !queryList.isEmpty()){

					// The last element of a non-empty result is dropped before storing; a null or
					// empty result is stored as is.
					queryList.remove(queryList.size()-1);
				}
				map.put(property, queryList);
			}
		}
		return map;
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
		throws BfpException
	{
		// The change notice is sent after the base save and receives the VO that save returned.
		SaleGroupVO vo = (SaleGroupVO)super.save(valueObject);
		//发送小组变更信息
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain)getDomain("rimCustomer");
		rimCustomerDomain.handleSaleGroupChange(vo);
		
		return vo;
	}
}
