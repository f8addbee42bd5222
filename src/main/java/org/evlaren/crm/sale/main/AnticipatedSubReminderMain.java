/*
 * Builds reminder lists of SubscribeVVO records whose should-handle date is overdue or coming up,
 * with the filter chosen by the current activity code. getQueryMain lazily creates one anonymous
 * BfpQueryMain that writes a "customWhere" filter into the query scheme, runs the query on a
 * cloned scheme and offers only the "RemindSaleQuery" scheme. getJqGridJsonData then adds two
 * computed values to each grid row, the day difference and a property-owner list. getTableTitle
 * adds the matching columns, so the names "addInfo.yDay" and "addInfo.propertyOwner" must stay the
 * same in both methods.
 */
package org.evlaren.crm.sale.main;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class AnticipatedSubReminderMain extends HdVoucherMain implements IAnticipatedSubReminderMain {

	/**
	 * Without a MUI only the three fixed action codes are offered; otherwise the parent decides.
	 */
	protected List getBaseActions(MUI mui, String property){
		if (mui == null) {
			return CollectionUtils.list(new Object[]{"backRoom","followOppor","zSubscribev"}) ;
		}
		return super.getBaseActions(mui,property);
	}

	/**
	 * Cached query main: built on the first getQueryMain call and reused for later calls.
	 */
	BfpQueryMain bqm=null;
	public IBfpQueryMain getQueryMain() {
		if (bqm == null) {
			bqm = new BfpQueryMain(){

				@Override
				public List getQueryDataList(boolean isFromPage, boolean isPagination)
						throws BfpException {
					MQueryData mQueryData = getMQueryData(isFromPage, isPagination);
					MQueryScheme queryScheme =mQueryData.getMQueryScheme();
					// Today is formatted as a yyyy-MM-dd string and compared as a quoted literal
					// against shouldHandleDate in the filters below.
					Date date=new Date(System.currentTimeMillis());
					SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
					String currentDate=format.format(date);
					// An activity code other than the three handled here leaves the scheme's
					// customWhere unchanged.
					if(getMActivity().getCode().equals("AnticipatedSubReminder")){
						// Subscription reminder: status 3, saleVoucherType 1 and a should-handle
						// date strictly before today.
						queryScheme.setValue("customWhere", "  and SubscribeVVO.status="+ 3+"  and SubscribeVVO.saleVoucherType="+1+" and SubscribeVVO.shouldHandleDate<'"+currentDate+"'");
					}else if(getMActivity().getCode().equals("AnticipatedSaleReminder")){
						// Overdue sale reminder: type 2, date before today, and inside a window
						// read from the company-level ProjectSaleParameterVO (status 3, no
						// project): date <= today + customerSignTipDays and today <= date +
						// customerSignTipContinueDays.
						queryScheme.setValue("customWhere"," and SubscribeVVO.shouldHandleDate<'"+currentDate+
								"'  and SubscribeVVO.status="+ 3+"  and SubscribeVVO.saleVoucherType="+2+" and SubscribeVVO.shouldHandleDate<= CURRENT_DATE()+" +
										"(select  ps.customerSignTipDays from ProjectSaleParameterVO ps where ps.company=SubscribeVVO.company and ps.status="+3+" and ps.project is null)"+
							    " and CURRENT_DATE()<=SubscribeVVO.shouldHandleDate+(select  ps.customerSignTipContinueDays from ProjectSaleParameterVO ps where " +
							    		"ps.company=SubscribeVVO.company and ps.status="+3+" and ps.project is null)");
					}else if(getMActivity().getCode().equals("ShouldSaleReminder")){
						// Same window as the overdue case but with date >= today; with
						// customerSignTipDays 3, a date 2 days ahead passes and one 5 days ahead
						// does not.
						queryScheme.setValue("customWhere"," and SubscribeVVO.shouldHandleDate>='"+currentDate+
								"'  and SubscribeVVO.status="+ 3+"  and SubscribeVVO.saleVoucherType="+2+" and SubscribeVVO.shouldHandleDate<= CURRENT_DATE()+" +
										"(select  ps.customerSignTipDays from ProjectSaleParameterVO ps where ps.company=SubscribeVVO.company and ps.status="+3+" and ps.project is null)"+
							    " and CURRENT_DATE()<=SubscribeVVO.shouldHandleDate+(select  ps.customerSignTipContinueDays from ProjectSaleParameterVO ps where " +
							    		"ps.company=SubscribeVVO.company and ps.status="+3+" and ps.project is null)");
					}

					return getQueryDataList(mQueryData);
				}
				public List getQueryDataList(MQueryData mQueryData)	throws BfpException {
					MQueryScheme ms = null;
					Set<MQueryDataParam> mdp = null;
					Set<MQueryDataParam> qdps = mQueryData.getMQueryDataParams();
					Map maps = new HashMap();
					for (Iterator<MQueryDataParam> it = qdps.iterator(); it.hasNext();) {
						MQueryDataParam m = it.next();
						maps.put(m.getMQueryCondition().getOid(), m.getValue());
					}
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						// The scheme is cloned and the params are copied into a new set, so the
						// customWhere written below lands on the copy that is then set back on
						// mQueryData.
						ms = (MQueryScheme)m.clone();
						mdp = new HashSet<MQueryDataParam>(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					String customWhere = ms.getValue("customWhere") == null ? "": (String)ms.getValue("customWhere");
					// A customWhere already stored in the activity context takes precedence over
					// the one in the scheme.
					if (getBfpActivityContext().get("customWhere") != null) {
						customWhere = (String)getBfpActivityContext().get("customWhere");
					}
					getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					String property = getParameter("property");
					// Before the grid for this property has been initialised, the filter is taken
					// from the "customWhere_page" value stored just above.
					if (getBfpActivityContext().get("jqGridInitial_"+ property) == null) {
						ms.setValue("customWhere",getBfpActivityContext().get("customWhere_page"));
					}
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					return super.getQueryDataList(mQueryData);
				}
				// Collects every scheme whose code is not "RemindSaleQuery" and removes them, so
				// only that scheme stays; the reduced list is also stored in the context as
				// "querySchemaList".
				public List getQuerySchemeList() throws BfpException{
					List list=super.getQuerySchemeList();
					List other=new ArrayList();
					if(list!=null&&!list.isEmpty())
						for(int i=0;i<list.size();i++){
							MQueryScheme query=(MQueryScheme)list.get(i);
							if(!"RemindSaleQuery".equals(query.getCode())){
								other.add(query);
							}
						}
					list.removeAll(other);
					getBfpActivityContext().put("querySchemaList", list);
					return list;
				}
			};
		}
		return bqm;
	}
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
		Date date=new Date(System.currentTimeMillis());
		String dateStr=format.format(date);
		JSONArray jsonArray=(JSONArray) jsonObject.get("rows");
		if(jsonArray==null||jsonArray.isEmpty())
		return jsonObject;
		// Each row gets "addInfo.yDay", the DateUtils day difference between its shouldHandleDate
		// and today; a parse failure prints the trace and skips only this value.
		for(int i=0;i<jsonArray.size();i++){
		  JSONObject obj=(JSONObject) jsonArray.get(i);
		  String shouldHandleDate=(String) obj.get("shouldHandleDate");
		  try {
			Date shDate=format.parse(shouldHandleDate);
			// Today is re-parsed from its formatted string so its time of day is dropped, matching
			// the midnight value of shDate.
			date=format.parse(dateStr);
			BigDecimal day=DateUtils.timeDiffBetween(shDate, date, DateUtils.TimeType.day);
			obj.accumulate("addInfo.yDay", day);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		 // FOR XML PATH joins the owner lines of this row's oid as ",name mobile,name mobile",
		 // STUFF removes the first comma and REPLACE turns the rest into <br>, e.g. "A 1<br>B 2".
		 String sql="(select REPLACE(stuff(( select ','+l.fname+' '+l.fmobile from TPROPERTYOWNERLINE l where l.fparent ='"
			 +obj.getString("oid")+"' for xml path('')),1,1,''),',','<br>') propertyOwner) ";
			 List list = this.findBySQLMap(sql);
			 if (list != null && !list.isEmpty()) {
				 Map map = (Map) list.get(0);
				 Object propertyOwner = map.get("propertyOwner") == null ? "": map
					   						.get("propertyOwner");
				 obj.put("addInfo.propertyOwner", propertyOwner);   
			 }else{
				 obj.put("addInfo.propertyOwner", "");  
			 }
		}
		return jsonObject;
	}
	protected List getTableTitle(MQueryScheme queryScheme)throws BfpException {
		List list=super.getTableTitle(queryScheme);
		TableTitle officeTel=null;
		for(Iterator it=list.iterator();it.hasNext();){
			TableTitle rqt=(TableTitle) it.next();
			// The else pairs with the activity-code check, so only the shouldHandleDate title is
			// relabelled, with one label for AnticipatedSubReminder and another for every other
			// activity.
			if("shouldHandleDate".equals(rqt.getName()))
		    if("AnticipatedSubReminder".equals(getMActivity()
					.getCode()))
			rqt.setDisplay("约定认购日期");
		    else
			rqt.setDisplay("约定签约日期");
			if("saleOpporunity.customer.officeTel".equals(rqt.getName()))
				officeTel=rqt;
			// A title with this display text is hidden by giving it zero width.
			if("唯一标识符".equals(rqt.getDisplay()))
		    rqt.setWidth(0);
		}
		TableTitle tt=new TableTitle();
        tt.setDisplay("逾期天数");
        tt.setName("addInfo.yDay");
        tt.setFormat("###,##0");
        tt.setWidth(60);
        // Inserting at index 8 requires at least 8 titles from the parent.
        list.add(8, tt);
        // indexOf returns -1 when no officeTel title was found, so the owner column is added only
        // right after an officeTel title found at a position above 0.
        int index=list.indexOf(officeTel);
        if(index>0){
        	tt=new TableTitle();
            tt.setDisplay("权益人");
            tt.setName("addInfo.propertyOwner");
            tt.setWidth(0);
        	list.add(index+1,tt);
        }
		return list;
	}
	

}
