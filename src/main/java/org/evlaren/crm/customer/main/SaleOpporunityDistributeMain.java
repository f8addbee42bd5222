/*
 * Records the transfer of a sale opporunity to a new salesperson, sale group, project and company.
 * create() fills a new distribution record from the chosen opporunity, and the "unionSalesLine"
 * grid lists the eligible sale group members, marking the current new salesperson as leader and
 * the existing co-followers as union. On save or temp save, the JSON grid rows the page posts back
 * are parsed into the new salesperson, sale group and union sales set. A custom query main adds an
 * opporunity-type filter to list queries. The jqGrid hooks serve both the member grid and a
 * per-opporunity distribution history, and mask customer phone numbers for users without the
 * viewPhone right. Pages, titles, data and grid params are shared through the activity context, so
 * getJqGridData reads the params that getJqGridModel stored for the same property and must be
 * called after it.
 */
package org.evlaren.crm.customer.main;

import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityDistributeVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralBasicDataMain;
import org.evlaren.web.utils.Page;

public class SaleOpporunityDistributeMain extends
		GeneralBasicDataMain implements ISaleOpporunityDistributeMain {

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Only the codes "distributeList" and "showInformation" get their own result name; every other
	 * action code uses the parent's mapping.
	 */
	public String getExecActionResult(MAction action) {
		if("distributeList".equals(action.getCode())){
			return "distributeList";
		}
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * The distributing person is set only when the current user has a linked staff, so a user
	 * without one leaves it unset. The date is today as a java.sql.Date, and the source starts at
	 * 1.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SaleOpporunityDistributeVO vo = (SaleOpporunityDistributeVO)super.createNewValueObject();
		if(getUser().getStaff() != null) {//当前操作人不只是系统管理员没有关联员工
			vo.setDistributePeople(getUser().getStaff());
		}
		vo.setDistributeDate(new Date(System.currentTimeMillis()));
		//初始化变更来源，默认手工转移
		vo.setOpporunityDistributeSrc((short) 1);
		return vo;
	}
	
	/**
	 * The saleOpporunityOid parameter may hold several oids separated by commas. For "a,b,c" the
	 * whole string is kept in saleOpporunityOids and only "a" is loaded and used to prefill the
	 * record. When the loaded opporunity belongs to a company other than the current one, the
	 * controller switches to that company and reruns initialData before it reads the value object.
	 */
	public void create() throws BfpException {
		super.create();
		//分配商机OID
		String saleOpporunityOid = getParameter("saleOpporunityOid");
		//商机变更来源
		String opporunityDistributeSrc = getParameter("opporunityDistributeSrc");
		String saleOpporunityOids = null;
		SaleOpporunityVO saleOpporunity = null;
		if(!StringUtils.isEmpty(saleOpporunityOid)){//多个商机时以逗号分隔，取第一个
			if(saleOpporunityOid.contains(",")){
				saleOpporunityOids = saleOpporunityOid;
				saleOpporunityOid = saleOpporunityOids.split(",")[0];
			}
			saleOpporunity = (SaleOpporunityVO)findByPrimaryKey("SaleOpporunityVO", saleOpporunityOid);
		}
		// With no opporunity oid in the request, the default company is used.
		CompanyVO c = saleOpporunity == null ? getDefaultCompany() : saleOpporunity.getCompany();
		if(!this.getCompany().equals(c)) {
			this.setCompany(c);
			initialData();
		}
		SaleOpporunityDistributeVO vo = (SaleOpporunityDistributeVO) this.getValueObject();
		// A non-numeric source parameter makes Short.valueOf throw NumberFormatException.
		if(StringUtils.isNotEmpty(opporunityDistributeSrc)){
			vo.setOpporunityDistributeSrc(Short.valueOf(opporunityDistributeSrc));
		}else{
			//默认个人转移商机
			vo.setOpporunityDistributeSrc((short) 1);
		}
		
		if(saleOpporunity != null) {
			// Source 4 is refused once the opporunity's sale phase is above 2: phase 3 throws,
			// while phases up to 2 pass.
			if(vo.getOpporunityDistributeSrc() == 4){
				if(saleOpporunity.getOpporunitySalePhase() > 2){
					throw new BfpException("客户商机存在业务单据不允许转移，请进行分配处理！");
				}
			}
			vo.setSaleOpporunity(saleOpporunity);
			vo.setNewProject((ProjectVO) saleOpporunity.getProject());
			vo.setNewCompany(vo.getCompany());
			// The full comma list is kept in the record's add-info and is null when a single oid
			// was given.
			vo.setAddInfo("saleOpporunityOids", saleOpporunityOids);
			// The old project, salesman and sale group are captured only for a single opporunity.
			// For a batch they stay as createNewValueObject left them, and the copies below take
			// whatever those fields hold.
			if(saleOpporunityOids == null){//单个转移记录信息原始信息
				vo.setOldProject((ProjectVO) saleOpporunity.getProject());
				vo.setOldSalesMan(saleOpporunity.getSales());
				vo.setOldSaleGroup(saleOpporunity.getSaleGroup());
			}
			
			// The new group and salesman start equal to the old ones, so getUnionSalesDataList
			// preselects the current salesman as leader in the member grid.
			vo.setNewSaleGroup(vo.getOldSaleGroup());
			vo.setNewSaleMan(vo.getOldSalesMan());
			
			//联合跟进
			if(saleOpporunity.getUnionSales() != null) {
				// Copying into a new HashSet means later edits to the record's union set do not
				// touch the opporunity's own collection.
				vo.setUnionSales(new HashSet<StaffVO>(saleOpporunity.getUnionSales()));
			}
		}
	}
	
	/**
	 * The posted member grid is parsed into the value object first, so the parent saves the chosen
	 * leader and union sales.
	 */
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		this.parseUnionSalesLine();
		return super.tempSave(bfpValueObject);
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		this.parseUnionSalesLine();
		return super.save(bfpValueObject);
	}
	
	/**
	 * The query scheme is adjusted before the parent's initial runs.
	 */
	public void initial() throws BfpException {
		this.initQueryScheme();
		super.initial();
	}
	
	@SuppressWarnings("unchecked")
	private void initQueryScheme() throws BfpException{
		try {
			MQueryScheme scheme = this.getMActivity().getMQueryScheme();
			if(scheme == null){
				List list = this.getQueryMain().getQuerySchemeList();
				scheme = (MQueryScheme)list.get(0);
			}
			MClass mClass = this.getMClass();
			scheme = (MQueryScheme)scheme.clone();
			Iterator it = mClass.getMPropertyList().iterator();
			while(it.hasNext()){
				MProperty p = (MProperty)it.next();
				if(!"unionSales".equals(p.getCode()))continue;
				
				//查询定义
				MQueryResult r = new MQueryResult();
				r.setOid("unionSales");
				r.setMProperty(p);
				r.setPropertyPath("unionSales");
				r.setDisplay(true);
				r.setWidth(150);
				r.setLabel("联合跟进");
				if(scheme.getMQueryResultList().contains(r)){
				}else{
					// List.add at index 6 requires at least six existing result columns; with
					// fewer it throws IndexOutOfBoundsException.
					scheme.getMQueryResultList().add(6, r);
				}
				
				break;
			}
			this.getQueryMain().getCurrentScheme();
			this.getMActivity().setMQueryScheme(scheme);
			this.getQueryMain().setCurrentScheme(scheme);
			//替换列表中活动使用的查询方案
			List list = (List)this.getBfpActivityContext().get("querySchemaList");
			// i counts entries before the match. For three entries with a match at index 1, that
			// entry is removed and the clone goes back in at index 1. With no match i ends at 3
			// and the clone is appended.
			int i = 0;
			for (Iterator schemeIt = list.iterator(); schemeIt.hasNext();) {
				MQueryScheme qs = (MQueryScheme) schemeIt.next();
				if (qs.equals(scheme)) {
					schemeIt.remove();
					break;
				}
				i++;
			}
			list.add(i, scheme);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Created lazily on the first getQueryMain call and reused for the life of this controller.
	 */
	BfpQueryMain bqm = null;
	@SuppressWarnings("unchecked")
	public IBfpQueryMain getQueryMain() {
		if(bqm == null){
			// The anonymous subclass overrides both query overloads. The first sets the type
			// filter, and the second decides which customWhere finally reaches the parent query.
			bqm = new BfpQueryMain(){
				public List getQueryDataList(boolean isFromPage,
						boolean isPagination) throws BfpException {
					MQueryData mQueryData = this.getMQueryData(isFromPage, isPagination);
					MQueryScheme queryScheme = mQueryData.getMQueryScheme();
					String customWhere = "";
					// Each of the two node codes restricts rows to opporunityType 1 or 2. Any
					// other node gets an empty filter.
					if(this.getNodeCode().equals("BFPID000000LHA0001$SaleOpporunityToDistribute")){
						//普通商机
						customWhere = "  and SaleOpporunityDistributeVO.saleOpporunity.opporunityType=1 ";
					}else if(this.getNodeCode().equals("BFPID000000LHA5704$SaleOpporunityToDistribute")){
						//续拓商机
						customWhere = " and SaleOpporunityDistributeVO.saleOpporunity.opporunityType=2 ";
					}
					queryScheme.setValue("customWhere", customWhere);
					return this.getQueryDataList(mQueryData);
				}
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
			    	// Works on a clone of the scheme and a copy of the parameter set. The
			    	// customWhere stored in the activity context takes precedence over the
			    	// scheme's own value. For example, a scheme holding the type filter and a
			    	// context holding "X" run with "X". The chosen value is also saved as
			    	// customWhere_page.
			    	MQueryScheme ms = null;
			    	Set qdps =  mQueryData.getMQueryDataParams();
			    	Map maps = new HashMap();
					Iterator it = qdps.iterator();
			    	while(it.hasNext()){
			    		MQueryDataParam m = (MQueryDataParam) it.next();
			    		maps.put(m.getMQueryCondition().getOid(), m.getValue());		    		
			    	}
					Set mdp = null;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						ms = (MQueryScheme) m.clone();
						mdp = new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					String customWhere = ms.getValue("customWhere") == null ? ""
							: (String) ms.getValue("customWhere");
					if (this.getBfpActivityContext().get("customWhere") != null) {
						customWhere = (String) this.getBfpActivityContext().get(
								"customWhere");
					}
					this.getBfpActivityContext().put("customWhere_page",
							customWhere);
					ms.setValue("customWhere", customWhere);
					String property = this.getParameter("property");
					// The jqGridInitial_<property> flag is read for the property named in the
					// request. When that flag is absent, customWhere is taken from
					// customWhere_page.
					if ((this.getBfpActivityContext()
							.get("jqGridInitial_" + property) == null)) {// 只用于分页，排序，模糊查询。第一次effect屏蔽exec执行转向自定义where
	
						ms.setValue("customWhere", this.getBfpActivityContext()
								.get("customWhere_page"));
					}
					// The cloned scheme and the copied parameter set replace those on mQueryData
					// before the parent runs the query.
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					return super.getQueryDataList(mQueryData);
				}
			};
		}
		return bqm;
	}
	
	/**
	 * Requires an opporunity oid and loads the header fields for the distribution list page. A
	 * missing or unknown oid throws. The query scheme is rebuilt only after the header data is in
	 * place.
	 */
	public void distributeList() throws BfpException {
		String saleOpporunityOid = getParameter("saleOpporunityOid");
		if(StringUtils.isEmpty(saleOpporunityOid)){
			throw new BfpException("请选择商机！");
		}
		this.addInitData("simpleUI", this.getParameter("simpleUI"));
		String hql = "select vo.company.name,vo.project.name,vo.customer.name,vo.requirement from SaleOpporunityVO vo where vo.oid=?";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		paramList.add(new ServiceParam(new Object[]{saleOpporunityOid}, Object[].class));
		List rs = (List)InvokeCtrlService("findByHQL",paramList); 
		if(rs == null || rs.size() <= 0){
			throw new BfpException("商机不存在！");
		}else{
			// The array indexes follow the select order: 0 is the company name, 1 the project
			// name, 2 the customer name and 3 the requirement.
			Object[] row = (Object[])rs.get(0);
			this.addInitData("saleOpporunityOid",saleOpporunityOid);
			this.addInitData("companyName",row[0]);
			this.addInitData("projectName",row[1]);
			this.addInitData("customerName",row[2]);
			this.addInitData("requirement",row[3]);
			this.initQueryScheme();
		}
	}
	
	@SuppressWarnings("unchecked")
	private List queryDistributeList(String saleOpporunityOid,Page page) throws BfpException{
    	MQueryScheme queryScheme = this.getQueryMain().getCurrentScheme();
    	queryScheme.setValue("customWhere", " and SaleOpporunityDistributeVO.saleOpporunity.oid='" + saleOpporunityOid.replace("'", "''") + "'");
    	queryScheme.setValue("noCompany", true);
    	MQueryData mQueryData = new MQueryData();
    	mQueryData.setMQueryScheme(queryScheme);
    	mQueryData.setFrom(page.getStartindex());
    	mQueryData.setCount(page.getPageSize());
    	List paramList = new ArrayList();
    	paramList.add(new ServiceParam(mQueryData, MQueryData.class));
    	List dataList = (List)InvokeCtrlService("findByCond",paramList);
    	
    	// The total is read only when the page starts at index 0 and rows came back. In that case
    	// the first Integer in the result is the total. It is removed from the list so that only
    	// rows are returned. A later start, such as 20, returns the list unchanged.
    	if(dataList == null || mQueryData.getFrom() != 0){//第一次过滤和常规查询
    		// A null result on the first page sets the total to 1 so that the pager still computes
    		// a valid page.
    		if(dataList == null && (mQueryData.getFrom() == 0 || mQueryData.getAddInfo("page") != null)){
	    		page.setTotalNumber(1);
				page.autoCalculate();
			}
    	}else{
    		Iterator iterator = dataList.iterator();
    		while(iterator.hasNext()){
    			Object o = iterator.next();
    			if(o instanceof Integer){
    				if(page == null){
    					page = new Page();
    				}
    				page.setTotalNumber(((Integer)o).intValue());
    				page.autoCalculate();
    				// The loop stops right after removing the total, because continuing the
    				// iterator after a direct list removal would fail.
    				dataList.remove(o);
    				break;
    			}
    		}
    	}
    	return dataList;
	}
	
	/**
	 * Column definitions for the member grid. primary_oid, sales and saleGroup have width 0, and
	 * primary_oid is also hidden. The visible columns are the group name, the staff name, a leader
	 * radio and a union checkbox. The names sales, saleGroup, salesName, saleGroupName, leader and
	 * union are the same keys that parseUnionSalesLine reads back.
	 */
	private List getUnionSalesTitleList(){
		List tts = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("sales");//销售员
		tt.setWidth(0);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("saleGroup");//销售组
		tt.setWidth(0);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("saleGroupName");//销售组
		tt.setDisplay("业务组");
		tt.setWidth(120);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("salesName");//销售员
		tt.setDisplay("名称");
		tt.setWidth(120);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("leader");
		tt.setDisplay("新分配顾问");
		tt.setWidth(120);
		// The radio format lets one row at a time be picked as the new advisor.
		tt.setFormat("radio");
		MProperty property = new MProperty();
		MDataType mDataType = new MDataType();
		mDataType.setMPrimitiveTypeCon((short) 3);//boolean
		property.setMDataType(mDataType);
		tt.setMProperty(property);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("union");
		tt.setDisplay("联合跟进");
		tt.setWidth(120);
		property = new MProperty();
		mDataType = new MDataType();
		mDataType.setMPrimitiveTypeCon((short) 3);//boolean
		property.setMDataType(mDataType);
		tt.setMProperty(property);
		tts.add(tt);
		
		return tts;
	}
	
	@SuppressWarnings("unchecked")
	private List getUnionSalesDataList(String projectOid,Page page)	throws BfpException{
		SaleOpporunityDistributeVO vo = (SaleOpporunityDistributeVO) getValueObject();
		short opporunityType = 1;
		if(vo != null && vo.getSaleOpporunity() != null){
			opporunityType = vo.getSaleOpporunity().getOpporunityType();
		}
		String where = "";
		String companyOid = this.getCompany().getOid();
		if(StringUtils.isEmpty(projectOid)){
			//只能分配本公司内的销售
			where = " and SaleGroupMemberLineVO.parent.company.oid='" + companyOid + "' " +
					" and SaleGroupMemberLineVO.parent.project.oid is null and SaleGroupMemberLineVO.inGroup = 1 ";
		}else{
			String newCompany = this.getParameter("newCompany");
			if(StringUtils.isEmpty(newCompany)){
				newCompany = companyOid;
			}
			where = " and SaleGroupMemberLineVO.parent.company.oid='" + newCompany.replace("'", "''") + "' "+
					"and (SaleGroupMemberLineVO.parent.project.oid='" + projectOid.replace("'", "''") + "' or SaleGroupMemberLineVO.parent.project.oid is null)" +
					" and SaleGroupMemberLineVO.inGroup = 1";//销售员
		}
		where += " and SaleGroupMemberLineVO.parent.publicGroup=0 and SaleGroupMemberLineVO.parent.status=" + 3 + " and SaleGroupMemberLineVO.parent.opporunityType =" + opporunityType + " ";
		MQueryScheme queryScheme = this.findQuerySchemeByCode("SaleStaffQuery");
		queryScheme.setValue("customWhere", where);
		queryScheme.setValue("noCompany", true);
    	MQueryData mQueryData = new MQueryData();
    	mQueryData.setMQueryScheme(queryScheme);
    	mQueryData.setFrom(page.getStartindex());
    	mQueryData.setCount(page.getPageSize());
    	List paramList = new ArrayList();
    	paramList.add(new ServiceParam(mQueryData, MQueryData.class));
    	//HQL中的别名与条件中使用的SaleGroupMemberLineVO一致
    	List dataList = this.findByHQL(" from SaleGroupMemberLineVO SaleGroupMemberLineVO where 1=1 " + where);
    	List unionSalesDataList = new ArrayList();
    	if(dataList != null && mQueryData.getFrom() == 0){//常规查询
    		Iterator iterator = dataList.iterator();
    		while(iterator.hasNext()){
    			Object o = iterator.next();
    			if(o instanceof Integer){
    				if(page == null){
    					page = new Page();
    				}
    				page.setTotalNumber(((Integer)o).intValue());
    				page.autoCalculate();
    				dataList.remove(o);
    				break;
    			}
    		}
    		//将当前新分配的销售员折价到列表当中
    		String newSales = vo.getNewSaleMan() == null ? null : vo.getNewSaleMan().getOid();
    		boolean hasLeader = false;
    		
			for(Iterator it = dataList.iterator();it.hasNext();){
				SaleGroupMemberLineVO line = (SaleGroupMemberLineVO)it.next();
				String sales = line.getProjectStaff() == null ? null : line.getProjectStaff().getOid();
				boolean leader = false;
				if(!hasLeader){//leader不能重复
					leader = newSales == null ? false : newSales.equals(sales);
					hasLeader = leader;
				}
				Map data = new LinkedHashMap();
 				data.put("oid", line.getOid());//unionSalesDataList中line按照列title取数据因此需要按照特定顺序组织字段数据
				data.put("sales", sales);//销售员oid
				data.put("saleGroup", line.getParent() == null ? null : line.getParent().getOid());//销售组oid
				
				// The name comes from the line's staff and is null when no staff is assigned.
				data.put("salesName", line.getProjectStaff() == null ? null : line.getProjectStaff().getName());//名称
				data.put("saleGroupName", line.getParent() == null ? null : line.getParent().getName());//销售组
				data.put("leader", leader);//新分配顾问
				data.put("union", false);//联合跟进
				// The string passed is an expression that compares an element's oid with this
				// row's staff oid, for example 'S1'.equals(oid).
				if(vo.getUnionSales() != null && CollectionUtils.contains(vo.getUnionSales(), "'" + sales + "'.equals(oid)")){//联合跟进
					data.put("union", true);//联合跟进
				}
				unionSalesDataList.add(data);
			}
			// For any other oprStatus, a list with no matching row is left without a leader.
			if(!hasLeader && unionSalesDataList.size() > 0 && vo.getOprStatus() == 1){
				//新建时未匹配到分配顾问，默认选中第一行
				((Map)unionSalesDataList.get(0)).put("leader", true);
			}
    	}else{
    		if(dataList == null && (mQueryData.getFrom() == 0 || mQueryData.getAddInfo("page") != null)){
	    		page.setTotalNumber(1);//当总量为0时返回null，分页参数需手动设置
	    		page.autoCalculate();
			}
    	}
		return unionSalesDataList;
	}
	
	@SuppressWarnings("unchecked")
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = getParameter("property") == null ? "":getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property :  params.getString("property");
		if("unionSalesLine".equals(property)){
			List tts = this.getUnionSalesTitleList();
			this.getBfpActivityContext().put(params.getString("titleKey"), tts);
			if(StringUtils.isEmpty((String)params.get("pager"))){
				params.put("rowNum",	-1);
			}else{
				Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));//分关键子存取
				if(page == null){
					page = new Page();
					this.getBfpActivityContext().put(params.getString("pageKey"),	page);
				}
				if(params.get("pageSize") != null && params.getInt("pageSize") > 0 && params.getInt("pageSize") != page.getPageSize()){
					page.setPageSize(params.getInt("pageSize"));
					page.autoCalculate();
				}
				params.put("rowNum",	page.getPageSize());
			}
			this.getJqGridUtils().getJqGridEditModel(tts, params);
			//保存本次参数，因为业务处理时经常要，一般本次和上次不同，所以可以一直替换本次参数取代上次的
			this.getBfpActivityContext().put("jqgridParams_" + property,	params);
		}else{
			return super.getJqGridModel(params);
		}
		return params;
	}

	/**
	 * Masks the customer's link phone in each row when the user lacks viewPhone on SaleOpporunity.
	 * With the notAllowViewPhoneFormat parameter set to "1", an 11-character number keeps its
	 * first three and last four characters, so 12345678901 becomes 123****8901. Every other value
	 * becomes ten asterisks.
	 */
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList_,
			Page page)	throws BfpException {
		boolean viewPhone = this.getActionAuthority("viewPhone","SaleOpporunity");
		String notAllowViewPhoneFormat = SystemParametersUtil.getInstance().getValue("notAllowViewPhoneFormat");//电话号码显示的方式
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList_, page);	
		if(!viewPhone){
			JSONArray jsonArray = (JSONArray)jsonObject.get("rows");
			if (jsonArray == null || jsonArray.isEmpty()) {
				return jsonObject;
			}
			for(int i = 0;i < jsonArray.size(); i++){
				JSONObject obj = (JSONObject)jsonArray.get(i);
				if(StringUtils.isNotEmpty(notAllowViewPhoneFormat) && notAllowViewPhoneFormat.equals("1")){
					String linkTel = obj.get("saleOpporunity.customer.linkTel") == null ? "":(String)obj.get("saleOpporunity.customer.linkTel");
					// The key is removed before accumulate, because accumulating onto an existing
					// key would turn its value into a JSON array.
					obj.remove("saleOpporunity.customer.linkTel");
					if(StringUtils.isNotEmpty(linkTel) && linkTel.length() == 11){
						String templinkTel = linkTel.substring(0,3).concat("****").concat(linkTel.substring(7,11));
						obj.accumulate("saleOpporunity.customer.linkTel",templinkTel);
					}else obj.accumulate("saleOpporunity.customer.linkTel","**********");
				}else {
					obj.remove("saleOpporunity.customer.linkTel");
					obj.accumulate("saleOpporunity.customer.linkTel","**********");
				}
			}
		}
		return jsonObject;
	}
	
	/**
	 * Serves grid data using the params saved by getJqGridModel. The member grid uses the
	 * projectOid parameter, or else the record's new project. Its page is created with size
	 * Integer.MAX_VALUE, so all members fit on one page. The current page is 1 when the parameter
	 * is empty.
	 */
	public void getJqGridData() throws BfpException {
		String property = this.getParameter("property");
		JSONObject params = (JSONObject) this.getBfpActivityContext()
		.get("jqgridParams_" + property);
		if("unionSalesLine".equals(property)){
			SaleOpporunityDistributeVO vo = (SaleOpporunityDistributeVO)this.getValueObject();
			String projectOid = StringUtils.isEmpty(this.getParameter("projectOid")) ? vo.getNewProject().getOid() : this.getParameter("projectOid");
			try {
				Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));//分关键子存取
				if(page == null){
					page = new Page();
					page.setPageSize(Integer.MAX_VALUE);
					this.getBfpActivityContext().put(params.getString("pageKey"),	page);
				}
				String currentPage = this.getParameter("currentPage");
				currentPage = StringUtils.isEmpty(currentPage) ? "1": currentPage;
				page.setCurrentPage(Integer.valueOf(currentPage));//从1开始
				page.autoCalculate();
				Collection dataList = this.getUnionSalesDataList(projectOid, page);
				this.getBfpActivityContext().put(params.getString("dataKey"),
						dataList);
				JSONObject tb = this.getJqGridJsonData(params, dataList, page);
				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/json;charset=gbk");
				// JSON output escapes "</" as "<\/". The replaceAll turns it back before the text
				// is written as GBK.
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/","</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			// With an opporunity oid, the history grid is served instead. A new page takes its
			// size from params.getInt("pageSize"), which throws when that key is missing. Without
			// an oid, the parent handles the request.
			String saleOpporunityOid = this.getParameter("saleOpporunityOid");
			if(saleOpporunityOid != null){
				try {
					Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));//分关键子存取
					if(page == null){
						page = new Page();
						page.setPageSize(params.getInt("pageSize"));
						this.getBfpActivityContext().put(params.getString("pageKey"),	page);
					}
					String currentPage = this.getParameter("currentPage");
					currentPage = StringUtils.isEmpty(currentPage) ? "1": currentPage;
					page.setCurrentPage(Integer.valueOf(currentPage));//从1开始
					page.autoCalculate();
					Collection dataList = this.queryDistributeList(saleOpporunityOid, page);
					this.getBfpActivityContext().put(params.getString("dataKey"),
							dataList);
					JSONObject tb = this.getJqGridJsonData(params, dataList, page);
					HttpServletResponse rep = this.getResponse();
					rep.setContentType("text/json;charset=gbk");
					rep.getWriter().println(tb.toString().replaceAll("<\\\\/","</"));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				super.getJqGridData();
			}
		}
	}
	
	/**
	 * Returns the new company's projects as "oid@simpleName" entries, each followed by "^". For
	 * example, two projects give "p1@A^p2@B^". The result is an empty buffer when no company is
	 * set or the company has no projects.
	 */
	public void changeNewCompany() throws BfpException{
		this.setUiEvent(Boolean.valueOf(true));
		SaleOpporunityDistributeVO vo = (SaleOpporunityDistributeVO) super.getValueObject();
		CompanyVO companyVO = vo.getNewCompany();
		StringBuffer buffer  = new StringBuffer();
		if(companyVO != null){
			String companyOid = companyVO.getOid();
			List<ProjectVO> result = this.findByHQL(" from ProjectVO vo where vo.company.oid = '" + companyOid + "'");
			if(result!=null && !result.isEmpty()){
				for(ProjectVO projectVO : result){
					String oidAndName = projectVO.getOid() + "@" + projectVO.getSimpleName();
					buffer.append(oidAndName).append("^");
				}
			}
		}
		this.addInitData("returnValue", buffer);
	}
	
	/**
	 * Loads the project chosen on the page, stores it as the record's new project and enrolls the
	 * record again. getJqGridData then uses this project when the request carries no projectOid.
	 */
	public void changeNewProject() throws BfpException{
		this.setUiEvent(Boolean.valueOf(true));
		SaleOpporunityDistributeVO vo = (SaleOpporunityDistributeVO) this.getValueObject();
		String newProjectOid = getParameter("newProjectOid");
		ProjectVO projectVO = (ProjectVO) this.findByPrimaryKey("ProjectVO", newProjectOid);
		vo.setNewProject(projectVO);
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", "true");
	}
	
	@SuppressWarnings("unchecked")
	protected void parseUnionSalesLine() throws BfpException {
		String currentProperty = "unionSalesLine";
		SaleOpporunityDistributeVO vo = (SaleOpporunityDistributeVO) getValueObject();
		if (vo == null) return;
		String JsonDataSrc = this.getParameter("JsonDataSrc_" + currentProperty);
		if(StringUtils.isEmpty(JsonDataSrc)) return;
		
		try {
			Set unionSales = vo.getUnionSales();
			if(unionSales == null){
				unionSales = new LinkedHashSet<StaffVO>();
				vo.setUnionSales(unionSales);
			}
			unionSales.clear();
			
			JSONArray ja = JSONArray.fromObject(JsonDataSrc);
			int unionIndex = 0;
			Map unionSalesMap = (Map)vo.getAddInfo("unionSales");//联合相关
			if(unionSalesMap == null){
				unionSalesMap = new HashMap();
				vo.setAddInfo("unionSales", unionSalesMap);
			}
			String oids = "";
			for(Iterator<Map> it = ja.iterator();it.hasNext();){
				Map rowdata = it.next();
				// leader must arrive as a JSON boolean, while union is a string parsed by
				// Boolean.valueOf, so "true" in any case counts. Any other type causes a
				// ClassCastException that the catch wraps.
				boolean leader = rowdata.get("leader") == null ? false : (Boolean)rowdata.get("leader");
				boolean union = rowdata.get("union") == null ? false : Boolean.valueOf((String)rowdata.get("union"));
				
				String staffOid = (String)rowdata.get("sales");
				String staffName = (String)rowdata.get("salesName");
				String saleGroupName = (String)rowdata.get("saleGroupName");
				
				if(StringUtils.isEmpty(staffOid)){
					staffName = staffName == null ? "" : staffName;
					throw new BfpException("销售员异常：" + staffName +"oid不能为空！");
				}

				if(leader || union){
					//第一次遍历优先取出联合跟进信息，因为它是一个集合，不能再次清空,
					//否则如果联合跟进没有，但是分配顾问有，则先取的分配再进行联合会出现异常
					StaffVO staff = new StaffVO();
					staff.setOid(staffOid);
					staff.setName(staffName);
					
					// The oids string holds the oids already added, separated by commas, and stops
					// the same staff from being added twice. Each union entry also records its
					// group name in the unionSales add-info map under the staff name plus a
					// running index.
					if(union && !oids.contains(staff.getOid())){//其一：联合跟进
						oids += staff.getOid() + ",";
						unionSales.add(staff);
						unionSalesMap.put(staffName + unionIndex,saleGroupName);
						unionIndex++;
					}
					
					if(leader){//其二：分配顾问
						String saleGroup = (String)rowdata.get("saleGroup");
						if(StringUtils.isEmpty(saleGroup)){
							saleGroupName = saleGroupName == null ? "" : saleGroupName;
							throw new BfpException("销售组异常：" + saleGroupName +"oid不能为空！");
						}
						SaleGroupVO group = new SaleGroupVO();
						group.setOid(saleGroup);
						group.setName(saleGroupName);
						vo.setNewSaleGroup(group);
						vo.setNewSaleMan(staff);
					}
				}
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(),ex);
		}
	}
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}
	
}
