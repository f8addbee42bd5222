/*
 * Serves follow-up lists of sale opportunities. The query main built here narrows each query with
 * a where fragment chosen by the current activity code and node code, and the grid data is then
 * post-processed to hide customer phone numbers. The two-flag getQueryDataList writes the fragment
 * into the scheme's customWhere value. The one-argument overload then works on a cloned scheme and
 * a new set of parameters, lets a customWhere already in the activity context take precedence, and
 * hands the query to BfpQueryMain. Callers reach the queries through getQueryMain, which builds
 * its object once per instance.
 */
package org.evlaren.crm.customer.main;

import java.text.SimpleDateFormat;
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
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class SaleOpporunityByFollowMain extends HdVoucherMain implements ISaleOpporunityByFollowMain {


    /**
     * Cached query main. It is null until the first getQueryMain call, and after that every call
     * returns the same anonymous instance.
     */
    BfpQueryMain bqm = null;
    public IBfpQueryMain getQueryMain() {
        if(bqm==null){
            bqm = new BfpQueryMain(){
                @Override
                public List getQueryDataList(boolean isFromPage,
                        boolean isPagination) throws BfpException {
                    MQueryData mQueryData = getMQueryData(isFromPage, isPagination);
                    MQueryScheme queryScheme = mQueryData.getMQueryScheme();
                    // Today's date as yyyy-MM-dd text, quoted into the date comparisons below. The
                    // current time is read once, so every fragment built in one call uses the same
                    // day.
                    long d = System.currentTimeMillis();
                    Date date = new Date(d);
                    SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd");
                    String d3 = dd.format(date);
                    // Opportunity-type filter. It stays empty for node codes other than the two
                    // listed in each branch, so those nodes get no type restriction.
                    String customWhere = "";
                    // Only these three activity codes set customWhere. For any other activity the
                    // scheme keeps whatever customWhere it already holds.
                    if(getMActivity().getCode().equals("SaleOpporunityByFollow")){
                        // Each activity has its own pair of node codes, matched by exact string
                        // equality on the whole code, including the part before the '$'. One node
                        // of the pair maps to type 1 and the other to type 2.
                        if(getNodeCode().equals("011912051424759304$SaleOpporunityFollowToday")){
                            customWhere += " and SaleOpporunityVO.opporunityType=1 ";
                        }else if(getNodeCode().equals("011912051424755699$SaleOpporunityFollowToday")){
                            customWhere += " and SaleOpporunityVO.opporunityType=2 ";
                        }
                        // Keeps opportunities whose planned trace date is today. The type
                        // condition, if any, comes before the date condition, and both begin with
                        // ' and ' so the value joins onto an existing where clause.
                        queryScheme.setValue("customWhere", customWhere+" and SaleOpporunityVO.planTraceDate='"+d3+"'");
                    }else if(getMActivity().getCode().equals("SaleOpporunityFollowFph")){
                        if(getNodeCode().equals("011912051424894205$SaleOpporunityFollowFph")){
                            customWhere += " and SaleOpporunityVO.opporunityType=1 ";
                        }else if(getNodeCode().equals("011912051424895700$SaleOpporunityFollowFph")){
                            customWhere += " and SaleOpporunityVO.opporunityType=2 ";
                        }
                        // exclude opportunities that already have a status 3 trace by their own sales person
                        queryScheme.setValue("customWhere", customWhere+" and 0>=(select count(opt.oid) from SaleOpporunityTraceVO opt left join opt.tracePeople staff "+
                                                                                " where opt.saleOpporunity.oid=SaleOpporunityVO.oid and opt.status=3 and staff.oid=SaleOpporunityVO.sales.oid )");
                    }else if(getMActivity().getCode().equals("SaleOpporunityFollowYqw")){
                        if(getNodeCode().equals("011912051425069506$SaleOpporunityFollowYqw")){
                            customWhere += " and SaleOpporunityVO.opporunityType=1 ";
                        }else if(getNodeCode().equals("011912051425065701$SaleOpporunityFollowYqw")){
                            customWhere += " and SaleOpporunityVO.opporunityType=2 ";
                        }
                        // planned trace date already passed
                        queryScheme.setValue("customWhere", customWhere+" and SaleOpporunityVO.planTraceDate<'"+d3+"'");
                    }
                    // Dispatches to the one-argument overload below on this same object rather
                    // than straight to BfpQueryMain, so the context override and the cloning still
                    // apply.
                    return getQueryDataList(mQueryData);
                }
                @Override
                    public List getQueryDataList(MQueryData mQueryData) throws BfpException
                    {
                    MQueryScheme scheme=null;
                    Set queryDataParams=mQueryData.getMQueryDataParams();
                    Map paramMap = new HashMap();
                    for (Iterator i = queryDataParams.iterator(); i.hasNext();) {
                        MQueryDataParam param =  (MQueryDataParam)i.next();
                        paramMap.put(param.getMQueryCondition().getOid(),param.getValue());
                    }
                    Set copiedParams=null;
                    // The scheme is cloned and the parameters are copied into a new HashSet. Both
                    // replace the ones on mQueryData before the parent runs the query.
                    try {
                        MQueryScheme originalScheme=mQueryData.getMQueryScheme();
                        scheme = (MQueryScheme)originalScheme.clone();
                        copiedParams = new HashSet(mQueryData.getMQueryDataParams());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    // A missing customWhere becomes an empty string. A non-null customWhere in the
                    // activity context then replaces the scheme's value, including one just set by
                    // the two-flag overload, and the result is also stored under customWhere_page.
                    String customWhere = scheme.getValue("customWhere")==null?"":(String)scheme.getValue("customWhere");
                    if(getBfpActivityContext().get("customWhere")!=null){
                        customWhere =(String) getBfpActivityContext().get("customWhere");
                    }
                    getBfpActivityContext().put("customWhere_page", customWhere);
                    scheme.setValue("customWhere", customWhere);
                    String property = getParameter("property");
                    if(getBfpActivityContext().get("jqGridInitial_"+property)==null){
                        scheme.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
                    }
                    mQueryData.setMQueryScheme(scheme);
                    mQueryData.setMQueryDataParams(copiedParams);
                    return super.getQueryDataList(mQueryData)        ;
                    }
            
            };
        }
        return bqm;
    }     
    
     /**
      * Builds the grid JSON through the parent. For users without the viewPhone authority on
      * SaleOpporunity it rewrites customer.linkTel in every row; users with that authority get the
      * rows unchanged.
      */
     protected JSONObject getJqGridJsonData(net.sf.json.JSONObject params, Collection dataList, Page page) throws org.evlaren.core.exception.BfpException {
            boolean viewPhone = getActionAuthority("viewPhone","SaleOpporunity");
            String notAllowViewPhoneFormat = SystemParametersUtil.getInstance().getValue("notAllowViewPhoneFormat");
            JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
            if(!viewPhone){
                JSONArray jsonArray = (JSONArray)jsonObject.get("rows");
                if(jsonArray!=null&&!jsonArray.isEmpty()){
                    for(int i =0;i<jsonArray.size();i++){
                        JSONObject obj = (JSONObject)jsonArray.get(i);
                        // When the system parameter notAllowViewPhoneFormat is exactly "1", an
                        // 11-character number keeps its first three and last four characters, so
                        // abcdefghijk becomes abc****hijk. Any other length, or an empty value,
                        // becomes ten asterisks.
                        if(StringUtils.isNotEmpty(notAllowViewPhoneFormat)&&notAllowViewPhoneFormat.equals("1")){
                            String linkTel = (String)obj.get("customer.linkTel");
                            // The key is removed before accumulate because json-lib's accumulate
                            // turns an existing key into an array holding both the old and the new
                            // value.
                            obj.remove("customer.linkTel");
                            if(StringUtils.isNotEmpty(linkTel)&&linkTel.length()==11){
                                String templinkTel = linkTel.substring(0, 3);
                                templinkTel = templinkTel+"****"+linkTel.substring(7, 11);
                                obj.accumulate("customer.linkTel",templinkTel);
                            }else{
                                obj.accumulate("customer.linkTel","**********");
                            }
                        }else{
                            // With any other parameter value, including an unset one, every row
                            // gets ten asterisks regardless of the stored number.
                            obj.remove("customer.linkTel");
                            obj.accumulate("customer.linkTel","**********");
                        }
                    }
                }
            }
            return jsonObject;
        }


        /**
         * With no UI metadata, the row actions are fixed to followInfo, modify, remove and view;
         * otherwise the parent decides.
         */
        protected List getBaseActions(MUI mui, String parentPropertyCode) {
            if (mui == null) {
                return CollectionUtils.list("followInfo",
                                            "modify", "remove",
                                            "view");
            }
            return super.getBaseActions(mui, parentPropertyCode);
        }



}
