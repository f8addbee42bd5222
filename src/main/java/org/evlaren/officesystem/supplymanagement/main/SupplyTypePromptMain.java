/*
 * Backs a selection prompt for supplies that have positive stock at one storage location, found
 * either by browsing a supply-type tree or by searching on name. initial() loads supply types with
 * status 3 for the user's company and caches them under "treeData" in a per-login activity
 * context. It then turns them into tree nodes whose URLs call findNextLayer with the node's
 * struId, the excluded oids and the storage. findNextLayer reads that cached collection, so it
 * depends on getTreeData having already run for the same login. Both query methods append an
 * optional custom clause and a company filter, run "findByHQL" through the service invoker, and
 * publish the rows with a column layout.
 */
package org.evlaren.officesystem.supplymanagement.main;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.data.TreeData;

public class SupplyTypePromptMain extends BfpMain {

    /**
     * Both query actions map to the result "findNextLayer", so they render the same view; every
     * other action goes to the superclass, and activitycode is passed back on every action.
     */
    public String getExecActionResult(MAction action) {
        addInitData("activitycode", getParameterValue("activitycode"));
        if (action.getCode().equals("findNextLayer")) {
            return "findNextLayer";
        }else if (action.getCode().equals("findBySupplyName")){
            return "findNextLayer";
        }
        return super.getExecActionResult(action);
    }

    public void initial() throws BfpException {
    	// The incoming "oids" value is republished as "except" so the view can send it back when a
    	// query runs.
    	addInitData("except",getParameter("oids"));
    	addInitData("storage",getParameter("storage"));
        addInitData("treeDatas", getTreeData());
    }
    
  //查询下级据点
    public void findNextLayer() throws BfpException {
    	String struId =getParameter("struId");
    	String except = getParameter("except");
    	String storage_oid = getParameter("storage"); 
    	
    	// Removes the last character, which is expected to be a trailing separator; for example
    	// "'a','b'," becomes "'a','b'", and splitOids then yields [a, b].
    	if (except!=null &&!except.equals("")){
    		except=except.substring(0,except.length()-1);
    	}
    	// A null struId becomes empty, and every struId starts with the empty string, so every
    	// cached type then matches.
    	struId=(struId==null?"":struId);
    	List<String> exceptOids = splitOids(except);
    	
    	// 用于存储查询到的物品
    	List valueObjectList = new ArrayList();
    	// Uses the types cached by getTreeData; if nothing is cached, no query runs and an empty
    	// list is published.
    	Collection treeDatas=(Collection)getBfpActivityContext().get("treeData"); 
    	if(treeDatas!=null){
    		for (Iterator iter = treeDatas.iterator(); iter.hasNext();) {
    			SupplyTypeVO unitVO = (SupplyTypeVO) iter.next();
    			// A prefix match selects the node and all of its descendants, because a child's
    			// struId is its parent's id plus four more characters.
    			if (!unitVO.getStruId().startsWith(struId)) {
    				continue;
    			}
    			String hql = " from SupplyVO SupplyVO where SupplyVO.supplyType.oid=? and SupplyVO.oid in (select supplyName from GoodsStockVO where amount>0 and storageAddr.oid = ?) ";	 
    			List<Object> values = new ArrayList<Object>();
    			values.add(unitVO.getOid());
    			values.add(storage_oid);
    			if (except!=null &&!except.equals("") && !exceptOids.isEmpty()){
    				// This query puts the storage clause first, so the bind values are rebuilt in
    				// the order storage, type, then one value per excluded oid, matching the "?"
    				// placeholders.
    				hql=" from SupplyVO SupplyVO where SupplyVO.oid in (select supplyName from GoodsStockVO where amount>0 and storageAddr.oid = ?) and SupplyVO.supplyType.oid=? and SupplyVO.oid not in ("+placeholders(exceptOids.size())+")";
    				values.clear();
    				values.add(storage_oid);
    				values.add(unitVO.getOid());
    				values.addAll(exceptOids);
    			}
    			// The custom clause is appended before the company filter, and addCompany then
    			// joins with " and " because the string already contains " where ".
    			hql = addCustomWhere(hql);
    			hql = addCompany("SupplyVO", hql);
    			List paramList = new ArrayList();
    			ServiceParam param = new ServiceParam();
    			param.setParam(hql);
    			param.setParamType(String.class);
    			paramList.add(param);
    			
    			param = new ServiceParam();
    			param.setParam(values.toArray());
    			param.setParamType(Object[].class);
    			paramList.add(param);
    			
    			// Runs one query per matching type and concatenates the results in the cached
    			// collection's order.
    			List<SupplyVO> data = (List) getServiceInvoker().servcieInvoker(null, "findByHQL", paramList);
    			valueObjectList.addAll(data);
    		}
    	}
    	addInitData("valueObjectList", valueObjectList);
    	addInitData("tableTitle", getProductTableTitle());
    }
    
    
  //按物品名称查询
    public void findBySupplyName() throws BfpException, UnsupportedEncodingException {
    	String SupplyName =getParameter("supplyname");
    	String except = getParameter("except");
    	String storage_oid = getParameter("storage");
    	// Same trailing-character strip as findNextLayer, but a null or empty value becomes "",
    	// which splitOids turns into an empty list, so the exclusion clause is skipped.
    	if (except!=null &&!except.equals("")){
    		except=except.substring(0,except.length()-1);
    	}else{
    		except="";
    	}
    	SupplyName=(SupplyName==null?"":SupplyName);    	
    	// 用于存储查询到的物品
    	List valueObjectList = new ArrayList();
    		String hql=" from SupplyVO SupplyVO where SupplyVO.name like ? and SupplyVO.oid in (select supplyName from GoodsStockVO where amount>0 and storageAddr.oid = ?)  ";	 
    		List<String> exceptOids = splitOids(except);
    		List<Object> values = new ArrayList<Object>();
    		// The name is wrapped in % for a substring match; an empty name matches every supply
    		// in stock.
    		values.add("%"+SupplyName+"%");
    		values.add(storage_oid);
    		if (except!=null &&!except.equals("") && !exceptOids.isEmpty()){
    			// Here the exclusion clause is added at the end, so the existing values keep their
    			// order (name, storage) and the excluded oids follow.
    			hql=" from SupplyVO SupplyVO where SupplyVO.name like ? and SupplyVO.oid in (select supplyName from GoodsStockVO where amount>0 and storageAddr.oid = ?) and SupplyVO.oid not in ("+placeholders(exceptOids.size())+")";
    			values.addAll(exceptOids);
    		}
    		hql = addCustomWhere(hql);
    		hql = addCompany("SupplyVO", hql);
    		List paramList = new ArrayList();
    		ServiceParam param = new ServiceParam();
    		param.setParam(hql);
    		param.setParamType(String.class);
    		paramList.add(param);

    		param = new ServiceParam();
    		param.setParam(values.toArray());
    		param.setParamType(Object[].class);
    		paramList.add(param);

    		List<SupplyVO> data = (List) getServiceInvoker().servcieInvoker(null, "findByHQL", paramList);
    		valueObjectList.addAll(data);
    	addInitData("valueObjectList", valueObjectList);
    	addInitData("tableTitle", getProductTableTitle());
    }
    
    /**
     * The context is keyed by login number plus "SupplyTypePrompt" and created on first use, so
     * every request from the same login shares the cached tree data.
     */
    public IBfpActivityContext getBfpActivityContext() {
        IBfpActivityContext context = getBfpMainContext().getContext(
                getLoginNo() + "SupplyTypePrompt");
        if (context == null) {
            context = new BfpActivityContext();
            getBfpMainContext().setContext(getLoginNo() + "SupplyTypePrompt",
                    context);
        }
        return context;
    }

    /**
     * Returns the activity stored in the context, or a new one with code "SupplyTypePrompt" when
     * none is stored.
     */
    public MActivity getMActivity() {
        MActivity activity = getBfpActivityContext() == null ? null
                : (MActivity) getBfpActivityContext().get("activity");

        if (activity == null) {
            activity = new MActivity();

            activity.setCode("SupplyTypePrompt");
        }
        return activity;
    }

    protected List getTreeData() throws BfpException {
        List result = new ArrayList();
        Collection treeDatas=(Collection)getBfpActivityContext().get("treeData");
        // The type list is queried only when nothing is cached; the status value 3 is bound as a
        // short.
        if(treeDatas==null){
        	String hql = " from SupplyTypeVO SupplyTypeVO where SupplyTypeVO.status=? ";
        	 	    	
        	hql = addCompany("SupplyTypeVO", hql);
        	
        	List paramList = new ArrayList();
    		ServiceParam param = new ServiceParam();
    		param.setParam(hql);
    		param.setParamType(String.class);
    		paramList.add(param);
        	
    		param = new ServiceParam();
    		param.setParam(new Object[] { (short) 3 });
    		param.setParamType(Object[].class);
    		paramList.add(param);
    		
    		treeDatas = (Collection) getServiceInvoker().servcieInvoker(null,
    				"findByHQL", paramList);
    		getBfpActivityContext().put("treeData", treeDatas);
        }
        if(treeDatas!=null){
        	for (Iterator iter = treeDatas.iterator(); iter.hasNext();) {
        		SupplyTypeVO unitVO = (SupplyTypeVO) iter.next();
        		String struId = unitVO.getStruId();
        		
        		TreeData data = new TreeData();
        		data.setId(struId);
        		// An empty or four-character struId is a root with parent "0"; otherwise the
        		// parent is the id minus its last four characters, for example "00010002" has
        		// parent "0001".
        		if ((struId == null || struId.equals("") || struId.length() == 4)) {
        			data.setPid("0");
        		} else {
        			data.setPid(struId.substring(0, struId.length() - 4));
        		}
        		//保存oids和据点地址使点击后可进行查询
        		String oids = getParameter("oids");
        		String storage = getParameter("storage");
        		data.setName(unitVO.getName());
        		data.setTarget("ProductTable");
        		// The URL carries the struId, activitycode, the original oids as except, and the
        		// storage, so clicking a node runs findNextLayer and loads the result into the
        		// "ProductTable" target.
        		data.setUrl("SupplyTypePrompt.action?operation=findNextLayer&struId="+unitVO.getStruId()+"&activitycode="+getParameter("activitycode")+"&except="+oids+"&storage="+storage);
        		data.setLeaf(unitVO.isLeaf());
        		result.add(data);
        		//按名称排序
        		Collections.sort(result, new Comparator() {
        			public int compare(Object arg0, Object arg1) {
        				if (((TreeData) arg0).getName().toString()
        						.compareTo(((TreeData) arg1).getName()) > 0) {
        					return 1;
        				} else if (((TreeData) arg0).getName().toString().compareTo(
        						((TreeData) arg1).getName().toString()) < 0)

        					return -1;
        				else {
        					return 0;
        				}
        			}
        		});
        	}        
        }
        return result;
    }

    /**
     * Builds the result-table columns: an "oid" column whose display value is "hidden", then code,
     * name, type, unit, specification, origin and price with Chinese headers and fixed widths.
     */
    protected List getProductTableTitle() throws BfpException {
        List result = new ArrayList();
        TableTitle tableTitle = new TableTitle();
        tableTitle.setName("oid");
        tableTitle.setDisplay("hidden");
        tableTitle.setAlign("left");
        result.add(tableTitle);
        
        tableTitle = new TableTitle();
        tableTitle.setName("code");
        tableTitle.setDisplay("编码");
        tableTitle.setAlign("left");
        tableTitle.setWidth(60);
        result.add(tableTitle);
        
        tableTitle = new TableTitle();
        tableTitle.setName("name");
        tableTitle.setDisplay("名称");
        tableTitle.setAlign("left");
        tableTitle.setWidth(100);
        result.add(tableTitle);
        
        tableTitle = new TableTitle();
        tableTitle.setName("SupplyType");
        tableTitle.setDisplay("物品类别");
        tableTitle.setAlign("left");
        tableTitle.setWidth(80);
        result.add(tableTitle);
        
        tableTitle = new TableTitle();
        tableTitle.setName("measureUnits");
        tableTitle.setDisplay("计量单位");
        tableTitle.setAlign("left");
        tableTitle.setWidth(70);
        result.add(tableTitle);

        tableTitle = new TableTitle();
        tableTitle.setName("specification");
        tableTitle.setDisplay("规格型号");
        tableTitle.setAlign("left");
        tableTitle.setWidth(80);
        result.add(tableTitle);

        tableTitle = new TableTitle();
        tableTitle.setName("origin");
        tableTitle.setDisplay("物品产地");
        tableTitle.setAlign("left");
        tableTitle.setWidth(80);
        result.add(tableTitle);

        tableTitle = new TableTitle();
        tableTitle.setName("price");
        tableTitle.setDisplay("参考价格");
        tableTitle.setAlign("left");
        tableTitle.setWidth(80);
        result.add(tableTitle);
        
        return result;
    }

    // 根据公司过滤数据的sql
    public String addCompany(String mClassCode, String hql) throws BfpException {
		// 当前据点是否以公司为范围
		boolean hasCompany = true;
		
		// With a class code, the filter is qualified by that alias plus a dot; the null branch
		// uses an unqualified "company" and skips the metadata lookup.
		if (mClassCode != null) {
			// 公司的where部分
			mClassCode = mClassCode + ".";
			if (hasCompany) {
				// Fails with IllegalArgumentException when there is no login number, or later when
				// neither the login nor its user resolves to a company.
				if (getLoginNo() == null || getLoginNo().length() == 0) {
					throw new IllegalArgumentException("the login number must not be null!");
				}
				// Looks up the company by login first and falls back to the logged-in user's
				// company.
				CompanyVO company = ServiceContext._singleton().getCompany(getLoginNo());
				if (company == null) {
					company = ServiceContext._singleton().getUser(getLoginNo()) == null ? null
							: ServiceContext._singleton().getUser(getLoginNo()).getCompany();
				}
				if (company == null) {
					throw new IllegalArgumentException("the company must not be null!");
				}
	
				String companySQL = "";
				ArrayList arCompany = new ArrayList();
				arCompany.add(company.getOid());
	
				// 是否查询的为功能所绑定的类的实例，用此功能判定class的 globalPull 属性
				try {
					// Strips "VO." to get the metadata class code, for example "SupplyVO." becomes
					// "Supply"; if that class is globalPull, "_DefaultCompanyOId" is also allowed
					// unless it is already the user's company.
					if (mClassCode.endsWith("VO.")) {
						String temp1 = mClassCode.substring(0,
								mClassCode.length() - 3);
						MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil
								._singleton().getBean("mClassDomain");
						MClass mClass = (MClass) mClassDomain.findAllByCode(
								getLoginNo(), temp1);
						if (mClass != null
								&& mClass.isGlobalPull()) {
							if (!"_DefaultCompanyOId".equals(getUser().getCompany()
									.getOid())) {
								arCompany.add("_DefaultCompanyOId");
							}
	
						}
					}
	
				} catch (Exception e) {
					// Any failure in the metadata lookup is rethrown with the original exception as
					// its cause.
					throw BfpException.get(e);
				}
	
				String temp = new String();
				if (!arCompany.isEmpty()) {
					for (int i = 0; i < arCompany.size(); i++) {
						temp = temp + "'" + arCompany.get(i) + "'" + ",";
					}
				}
				// Produces, for example, "(SupplyVO.company in ('c1'))" for a non-global class.
				companySQL = companySQL + "(" + mClassCode + "company in ("
						+ temp.substring(0, temp.length() - 1) + "))";
	
				// Looks for " where " with surrounding spaces to decide between joining with " and
				// " and starting a new where clause.
				if (hql.indexOf(" where ") != -1) {
					hql = hql + " and " + companySQL;
				} else {
					hql = hql + " where " + companySQL;
				}
			}
		} else {
			if (hasCompany) {
				if (getLoginNo() == null || getLoginNo().length() == 0) {
					throw new IllegalArgumentException("the login number must not be null!");
				}
				CompanyVO company = ServiceContext._singleton().getCompany(getLoginNo());
				if (company == null) {
					company = ServiceContext._singleton().getUser(getLoginNo()) == null ? null
							: ServiceContext._singleton().getUser(getLoginNo()).getCompany();
				}
				if (company == null) {
					throw new IllegalArgumentException("the company must not be null!");
				}
	
				// 公司的where部分
				ArrayList arCompany = new ArrayList();
				arCompany.add(company.getOid());
	
				String temp = new String();
				if (!arCompany.isEmpty()) {
					for (int i = 0; i < arCompany.size(); i++) {
						temp = temp + "'" + arCompany.get(i) + "'" + ",";
					}
				}
				String companySQL = "(company in ("
						+ temp.substring(0, temp.length() - 1) + "))";
	
				if (hql.indexOf(" where ") != -1) {
					hql = hql + " and " + companySQL;
				} else {
					hql = hql + " where " + companySQL;
				}
			}
		}

		return hql;
	}

    /**
     * Splits on commas, trims each piece, strips one pair of surrounding single quotes and drops
     * empty pieces; for example " 'a', ,b" gives [a, b], and null gives an empty list.
     */
    private List<String> splitOids(String oids) {
    	List<String> result = new ArrayList<String>();
    	if (oids == null) {
    		return result;
    	}
    	for (String oid : oids.split(",")) {
    		oid = oid.trim();
    		if (oid.length() >= 2 && oid.startsWith("'") && oid.endsWith("'")) {
    			oid = oid.substring(1, oid.length() - 1);
    		}
    		if (oid.length() > 0) {
    			result.add(oid);
    		}
    	}
    	return result;
    }

    /**
     * Produces the comma-separated "?" markers for an IN list, for example 3 gives "?,?,?" and 0
     * gives ""; callers use it only when the list is not empty.
     */
    private String placeholders(int count) {
    	StringBuilder sb = new StringBuilder();
    	for (int i = 0; i < count; i++) {
    		if (i > 0) {
    			sb.append(",");
    		}
    		sb.append("?");
    	}
    	return sb.toString();
    }

    /**
     * When activitycode is set, reads "promptParamCustomWhere" from the context keyed by login
     * plus activitycode and appends it with no separator, so the stored text must bring its own
     * leading space and connector.
     */
    private String addCustomWhere(String hql) {
    	
    	if (!StringUtils.isEmpty(getParameter("activitycode"))) {
			// 增加某些情况下的自定义查询条件
			IBfpActivityContext bfpActivityContext = getBfpMainContext()
					.getContext(
							getLoginNo() + getParameter("activitycode"));
			String customWhere = (String)bfpActivityContext.get("promptParamCustomWhere");
			if (!StringUtils.isEmpty(customWhere)) {
				hql += customWhere;
			}	
		}
    	
    	return hql;
    }
}
