/*
 * Builds a two-level tree for a tree grid: business types from the finBusinessType enumeration are
 * the parent rows, and each tCredentiRuleSetting row sits under the parent whose id equals its
 * finType. initial() copies accountBook and menuOid from the request into the activity context,
 * and queryDataList reads them from there for both queries. Every row gets a struId and a leaf
 * value, and the list is sorted by struId. Paging is turned off so the whole tree loads at once.
 */
package org.evlaren.salemangement.financeinterface.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

public class CredentiRuleSettingReportMain extends ReportJqMain {

	public List<ReportCondition> getConditionList() {
		// No search conditions are offered, and this returns null rather than an empty list.
		return null;
	}

	public List<ReportQueryTitle> getTableTitle() {
		// Column names must match the keys of the row maps from queryDataList, and width 0 columns
		// pass data to the grid without showing it.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");tt.setName("oid");tt.setHidden(true);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("menuOid");tt.setName("menuOid");tt.setWidth(0);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("业务类型");tt.setName("name");tt.setWidth(200);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("finType");tt.setName("finType");tt.setWidth(0);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("leaf");tt.setName("leaf");tt.setWidth(0);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("accountBook");tt.setName("accountBook");tt.setWidth(0);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("状态");tt.setName("statusStr");tt.setAlign("center");tt.setWidth(80);list.add(tt);
		return list;
	}
	
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException {
		String accountBook = (String) getBfpActivityContext().get("accountBook");
		// Doubles single quotes so the value stays inside the quoted SQL literals it is joined
		// into.
		if(accountBook != null) accountBook = accountBook.replace("'", "''");
		String menuOid = (String) getBfpActivityContext().get("menuOid");
		if(menuOid != null) menuOid = menuOid.replace("'", "''");
		// With no account book the filter is always false, so no rule rows come back and every
		// business type becomes a leaf.
		String accountBookCon = StringUtils.isEmpty(accountBook)?" and 1<>1 ":" and faccountBook='"+ accountBook +"' ";
		List result = new ArrayList();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		String sql = "select r.FNAME name,r.FID oid,r.FID finType,'" + accountBook + "' accountBook,'" + menuOid + "' menuOid from tMEnumerationType t  left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID"
				+ "   left join TMMENU m1 on m1.FCODE=r.FCODE "
				+ "   where t.FCODE='finBusinessType' " ;
		// Only these three menu ids narrow the business types to a fixed id list and order them;
		// any other menuOid gets every finBusinessType literal in no set order.
		if("012007281754295602".equals(menuOid)){
			sql += "  and r.FID in ('4','5','6','8','9','10') order by r.FID ";
		}
		else if("682005281913351701".equals(menuOid)){
			sql += "  and r.FID in ('1','2','7') order by r.FID ";
		}
		else if("002308011126839004".equals(menuOid)){
			sql += "  and r.FID in ('11','12') order by r.FID ";
		}
		
		List list = dao.findBySQL(sql, true);
		sql = " select isnull(fname,'--') name ,foid oid,ffinBusinessType finType,'" + accountBook + "' accountBook,'" + menuOid + "' menuOid,"
			+ " case fenable when 1 then '启用' else '禁用' end statusStr from tCredentiRuleSetting "
			+ " where 1=1 " + accountBookCon ;
		List nList = dao.findBySQL(sql, true);
		/*转为树形结构*/
		String parentStruid = "1001",leafStruid = "1001";
		//模拟父节点数据+子节点数据
		for(int i = 0; i < list.size(); i++){
			// Child ids start from the current parent id plus a suffix and are stepped once for
			// each matched child before use.
			leafStruid = parentStruid + "1000";
			Map parMap = (Map) list.get(i);
			// A null oid becomes 0 and a null finType becomes -1, so a rule row with no finType
			// never matches, not even a parent with a null id.
			Double oid = (Double) (parMap.get("oid")==null?0:(Double)parMap.get("oid"));
			boolean flag = false;//是否有子
			if(!CollectionUtils.isEmpty(nList)){
				for(int j = 0; j < nList.size(); j ++){
					Map map = (Map) nList.get(j);
					Integer inBusType = (Integer) (map.get("finType")==null?-1:(Integer)map.get("finType"));
					if(oid == inBusType.doubleValue()){
						leafStruid = StringUtils.updateStruIdValue(leafStruid, 1);
						map.put("leaf", 1);
						map.put("struId",leafStruid);
						result.add(map);
						flag = true;
					}
				}
			}
			// Parents with at least one matching rule get leaf 0 and parents with none get 1,
			// while rule rows always get 1.
			parMap.put("leaf", flag?0:1);
			parMap.put("struId", parentStruid);
			result.add(parMap);
			parentStruid = StringUtils.updateStruIdValue(parentStruid, 1);
		}
		// Children are added before their parent, so this sort on struId, not the order of
		// insertion, sets the row order the tree grid sees.
		CollectionUtils.sort(result, "struId");
		return result;
	}

	public int getPageSize() {
		// With pager set to false, a single page holds the whole tree.
		return Integer.MAX_VALUE;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public JSONObject getJqGridModel(JSONObject params)throws BfpException {
		params.put("pager", false);params.put("sortable", false);
		params.put("treeGrid", true); 
		params.put("width", "100%");
		params.put("multiselect",true);
		params.put("expanded", true);
		params.put("ExpandColumn","name");
		params = super.getJqGridModel(params);
		return params;
	}
	
	@Override
	public void initial() throws BfpException {
		super.initial();
		// Only non-empty parameters overwrite the context, so a value stored earlier survives a
		// request that leaves it out.
		if(!StringUtils.isEmpty(getParameter("accountBook"))) getBfpActivityContext().put("accountBook", getParameter("accountBook"));
		if(!StringUtils.isEmpty(getParameter("menuOid"))) getBfpActivityContext().put("menuOid", getParameter("menuOid"));
		/*查询操作权限*/
		addInitData("create", getActionAuthority("create", "CredentiRuleSetting"));
		addInitData("modify", getActionAuthority("modify", "CredentiRuleSetting"));
		addInitData("remove", getActionAuthority("remove", "CredentiRuleSetting"));
		addInitData("view", getActionAuthority("view", "CredentiRuleSetting"));
	}
}
