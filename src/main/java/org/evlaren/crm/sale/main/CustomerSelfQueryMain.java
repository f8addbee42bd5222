/*
 * Builds a paged grid report for customer self-query. The condition list defines company and
 * project prompts, a multi-select building prompt and a hidden building field, and the title list
 * defines the grid columns. queryDataList takes the project and building values, applies the
 * requested page number to the Page kept in the activity context under queryPage, and calls the
 * findCustomerSelfQueryPage service for one page of rows and a total. The grid JSON is extended
 * with the selected project's sale parameters, which getProjectSaleParameter fetches through
 * findSaleParameter per project oid and caches in the activity context. setQeruySchemeParam
 * narrows the building prompt to the chosen project and then delegates to the base class.
 */
package org.evlaren.crm.sale.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class CustomerSelfQueryMain extends ReportJqMain{

    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

        ReportCondition condition = null;
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("所属公司");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        RelativeVariable variable = new RelativeVariable(); 
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("所属项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        variable = new RelativeVariable(); 
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("buildings");
        condition.setLabel("选择楼座");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        condition.setWidth(180);
        // Unlike company and project, the building prompt is a multi-select prompt rather than a
        // combo box, and setQeruySchemeParam filters its rows by the chosen project when the
        // component parameter is buildings.
        variable = new RelativeVariable(); 
        variable.setQuerySchema("BuildingValidQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        variable.setMulti(true);//同时查询出的数据是否允许多选
        condition.setRelativeComp(variable);
        conditionList.add(condition);

        //查询条件辅助字段，隐藏显示，查询时一同传递到后台
        condition = new ReportCondition();
        // queryDataList reads the value of this hidden building property, not the value of the
        // visible buildings condition.
        condition.setProperty("building");
        condition.setLabel("building");
        condition.setDataType((short) 2);
        condition.setVisible(false);
        conditionList.add(condition);
        
        return conditionList;
    }

    public List<ReportQueryTitle> getTableTitle() {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = null;
        
        tt = new ReportQueryTitle();
        // Hidden oid column, first in the grid; every other column uses the same string for its
        // display text and its field name.
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("name");
        tt.setName("name");
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("roomStatus");
        tt.setName("roomStatus");
        
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("unitNo");
        tt.setName("unitNo");
        
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("layerNo");
        tt.setName("layerNo");
        list.add(tt);
        
        
        tt = new ReportQueryTitle();
        tt.setDisplay("levelNo");
        tt.setName("levelNo");
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("innerArea");
        tt.setName("innerArea");
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("buildArea");
        tt.setName("buildArea");
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("buildPrice");
        tt.setName("buildPrice");
        list.add(tt);
      
        tt = new ReportQueryTitle();
        tt.setDisplay("amount");
        tt.setName("amount");
        list.add(tt);
        
        return list;
    }

    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        String project = null;
        String building = null;
        
        // The Page is taken from the activity context under queryPage and updated in place, so its
        // page number and totals stay on that shared object.
        Page page = (Page)getBfpActivityContext().get("queryPage");
        
        if(queryDataList!=null){
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while(it.hasNext()){
                ReportQueryData qd = it.next();
                
                // Blank values are skipped, so an empty project or building stays null and is
                // passed to the service as null.
                if(qd.getQueryValue()==null || "".equals(qd.getQueryValue())){
                    continue;
                }
                
                // Both values are cast to String, and a later entry for the same property
                // overwrites an earlier one.
                if("project".equals(qd.getProperty())){
                    project = (String)qd.getQueryValue();
                }else if("building".equals(qd.getProperty())){
                    building = (String)qd.getQueryValue();
                }
            }
        }
        
        // Without a currentPage parameter the Page keeps its previous page number; a non-numeric
        // value makes parseInt throw NumberFormatException.
        if(!StringUtils.isEmpty(getParameter("currentPage"))){
            page.setCurrentPage(Integer.parseInt(getParameter("currentPage")));
        }
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(project,String.class));
        paramList.add(new ServiceParam(building,String.class));
        // Page size and page number are read after the request's currentPage is applied above, so
        // the service gets the page just requested.
        paramList.add(new ServiceParam(page.getPageSize(),int.class));//每页条数
        paramList.add(new ServiceParam(page.getCurrentPage(),int.class));//当前页码数
        // The service result is read as a map with a totalNumber entry and a rows entry.
        Map rs = (Map)InvokeCtrlService("findCustomerSelfQueryPage",paramList);
        
        // A null result or a missing totalNumber counts as 0 rows, so autoCalculate works from a
        // zero total.
        int totalNumber = rs==null || rs.get("totalNumber")==null?0:(Integer)rs.get("totalNumber");
        
        // Only the Page object is updated here.
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        
        // A null result yields a null list rather than an empty one.
        List list = rs==null?null:(List)rs.get("rows");
        return list;
    }
    
    
    @Override
    public void changeCompany() throws BfpException{
        
        setUiEvent(true);
        // The new company is accepted only if its oid matches a CompanyVO in the company list of
        // the initialData map; otherwise no company is set and no returnValue is added.
        String companyoid = getParameter("company");
        if(!StringUtils.isEmpty(companyoid)){
            
            Map initialdata = (Map)getBfpActivityContext().get("initialData");
            
            if(initialdata!=null){
                List list = (List)initialdata.get("company");
                CompanyVO company = findCompanyByOid(list, companyoid);
                if(company!=null){
                    setCompany(company);
                    addInitData("returnValue",true);
                }
            }

        }
    }
    
    
    /**
     * Linear scan that skips entries that are not CompanyVO and returns the first oid match; oid
     * must be non-null, which changeCompany ensures by checking it is not empty first.
     */
    private CompanyVO findCompanyByOid(List list, String oid) {
        if (list == null) {
            return null;
        }
        for (Object item : list) {
            if (item instanceof CompanyVO && oid.equals(((CompanyVO) item).getOid())) {
                return (CompanyVO) item;
            }
        }
        return null;
    }
    
    @Override
    public void setQeruySchemeParam() throws BfpException {
        
        // The custom where clause is stored only when the buildings prompt is queried with a
        // non-empty project, and single quotes in the oid are doubled before it goes into the
        // clause.
        String component = getParameter("component");
        if("buildings".equals(component)){
            String project = getParameter("project");
            if(!StringUtils.isEmpty(project)){
                getBfpActivityContext().put("promptParamCustomWhere"," and BuildingVO.project.oid='" + project.replace("'", "''") + "' ");
            }
        }
        super.setQeruySchemeParam();
    }
     
    /**
    * 获取客户自助查询的销售参数
    * @return 销售参数map
    * @throws BfpException
    */
    public Map getSaleParameter() throws BfpException{
        // The chosen project oid selects the sale parameters.
        String project = getParameter("project");
        // The context key is the simple class name plus the oid. null and "" build different keys,
        // "...null" and "...".
        ProjectSaleParameterVO parameter = getProjectSaleParameter(project);
        // LinkedHashMap keeps the five keys in insertion order; when the project has no sale
        // parameter the map is empty.
        Map map = new LinkedHashMap();
        if(parameter!=null){
            map.put("unPub", parameter.getCustomerSearchSaled());
            map.put("unSailed", parameter.getCustomerSearchUnSale());
            map.put("sailed", parameter.getCustomerSearchSaled());
            map.put("holdView", parameter.getCustomerSearchSaled());
            map.put("unPubView", parameter.getCustomerSearchSaled());
            
        }
        return map;
    }
    
    /**
    * 以json形式向响应中输出销售参数
    * @throws BfpException
    */
    public void getSaleParameterAjax() throws BfpException{
        String project = getParameter("project");
        ProjectSaleParameterVO parameter = getProjectSaleParameter(project);
        // Same five keys as getSaleParameter, built from the same cached lookup.
        Map map = new LinkedHashMap();
        if(parameter!=null){
            map.put("unPub", parameter.getCustomerSearchSaled());
            map.put("unSailed", parameter.getCustomerSearchUnSale());
            map.put("sailed", parameter.getCustomerSearchSaled());
            map.put("holdView", parameter.getCustomerSearchSaled());
            map.put("unPubView", parameter.getCustomerSearchSaled());
            
        }
        try {
            HttpServletResponse rep = getResponse();
            // The JSON is written as text/json in gbk; an IOException is only printed, so the
            // caller gets no error.
            rep.setContentType("text/json;charset=gbk");
            rep.getWriter().println(Jacksons.toJson(map));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page)throws BfpException {
        JSONObject rs = super.getJqGridJsonData(params, dataList, page);

        // Each grid JSON response carries, under saleParameter, the sale parameters for the
        // request's project parameter.
        rs.put("saleParameter", getSaleParameter());
       
        return rs;
    }
    
    /**
    * 获取项目销售参数，优先从上下文缓存中读取
    * @param projectOid
    * @return 
    * @throws BfpException
    */
    private ProjectSaleParameterVO getProjectSaleParameter(String projectOid)throws BfpException{

        // The key is the simple class name plus the oid, so each project has its own entry in the
        // activity context.
        ProjectSaleParameterVO parameter = (ProjectSaleParameterVO) getBfpActivityContext().get(ProjectSaleParameterVO.class.getSimpleName()+projectOid);
        // A null service result is stored too, but get then returns null again, so the service is
        // called again on the next lookup for that oid.
        if(parameter==null){
            // The service receives a ProjectVO that carries only the oid.
            ProjectVO project = new ProjectVO();
            project.setOid(projectOid);
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(project,ProjectVO.class));
            parameter = (ProjectSaleParameterVO)InvokeCtrlService("findSaleParameter",paramList);
            getBfpActivityContext().put(ProjectSaleParameterVO.class.getSimpleName()+projectOid, parameter);
        }
        return parameter;
        
    }
}
