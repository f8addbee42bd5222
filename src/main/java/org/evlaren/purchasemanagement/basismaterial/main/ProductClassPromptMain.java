/*
 * Serves a prompt that lets the user pick a supply from a tree of supply types. initial() loads
 * the supply types with status 3 for the user's company. It caches them in a per-login activity
 * context and turns them into tree nodes whose links call findNextLayer. findNextLayer reads that
 * cached list, returning an empty table if it is absent, and queries the supplies of each type
 * under the clicked node. Every query is limited to the user's company by addCompany, and
 * findNextLayer may also append a filter that the calling screen stored under its activity code.
 */
package org.evlaren.purchasemanagement.basismaterial.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.main.context.IBfpContext;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.data.TreeData;

public class ProductClassPromptMain extends BfpMain {
    /**
     * Publishes the caller's activitycode on every action so the page can pass it on. Only
     * findNextLayer gets its own result name; everything else uses the inherited mapping.
     */
    public String getExecActionResult(MAction action) {
        addInitData("activitycode",getParameterValue("activitycode"));
        if(action.getCode().equals("findNextLayer")){
            return "findNextLayer";
        }
       return super.getExecActionResult(action);
    }
    public void initial() throws BfpException{
        addInitData("treeDatas",this.getTreeData());

    }
    /**
     * Collects supplies for each cached type whose struId starts with the requested prefix. It
     * runs one findByHQL query per matching type and concatenates the results in cache order. A
     * missing struId becomes the empty prefix, which every struId starts with, so all cached types
     * are matched.
     */
    public void findNextLayer() throws BfpException {
        String struId = this.getParameter("struId");
        struId = struId==null ? "" : struId;
        List valueObjectList = new ArrayList();
        Collection treeDatas = (Collection) this.getBfpActivityContext().get("treeData");
        if (treeDatas!=null) {
            Iterator it = treeDatas.iterator();
            while (it.hasNext()) {
                SupplyTypeVO unitVO = (SupplyTypeVO) it.next();               
                if (unitVO.getStruId().startsWith(struId)) {
                    String hql = " from SupplyVO SupplyVO where SupplyVO.supplyType.oid=? ";
                    // The custom filter is appended before the company clause. Because the base
                    // query already contains " where ", the company clause is then joined with "
                    // and ".
                    hql = addCustomWhere(hql);
                    hql = this.addCompany("SupplyVO",hql);
                    List paramList = new ArrayList();
                    ServiceParam param = new ServiceParam();
                    param.setParam(hql);
                    param.setParamType(String.class);
                    paramList.add(param);
                    param = new ServiceParam();
                    // The single positional parameter binds the type's oid to the ? in the query.
                    param.setParam(new Object[]{unitVO.getOid()});
                    param.setParamType(Object[].class);
                    paramList.add(param);
                    List data = (List)this.getServiceInvoker().servcieInvoker(null,"findByHQL",paramList);
                    valueObjectList.addAll(data);
                }
            }
        }
        addInitData("valueObjectList",valueObjectList);
        addInitData("tableTitle",this.getProductTableTitle());
    }
    /**
     * Returns this user's own prompt context, creating and registering an empty one on first use.
     * The key is the login number followed by "ProductClassPrompt", so each login has a separate
     * cache of tree data.
     */
    public IBfpActivityContext getBfpActivityContext(){
        Object context = this.getBfpMainContext().getContext(this.getLoginNo()+"ProductClassPrompt");
        if(context == null){
            context = new BfpActivityContext();
            this.getBfpMainContext().setContext(this.getLoginNo()+"ProductClassPrompt",(IBfpContext)context);
        }
        return (IBfpActivityContext)context;
    }
    /**
     * Reads the activity stored under "activity" in that context. When none is there, a fresh
     * MActivity coded "ProductClassPrompt" is returned each time without being stored.
     */
    public  MActivity getMActivity() {
        MActivity activity = this.getBfpActivityContext()==null ? null : (MActivity)this.getBfpActivityContext().get("activity");
        if (activity == null) {
            activity = new MActivity();
            activity.setCode("ProductClassPrompt");
        }
        return activity;
    }

    /**
     * Builds tree nodes from the cached supply types and queries and caches them only when the
     * cache is missing. Later calls in the same context reuse one query result.
     */
    protected List getTreeData() throws BfpException{
        List result = new ArrayList();
        Collection treeDatas = (Collection) this.getBfpActivityContext().get("treeData");
        // An empty cached list counts as missing, so a company with no matching types is queried
        // again on each call.
        if(treeDatas == null || treeDatas.isEmpty()){
            String hql = " from SupplyTypeVO SupplyTypeVO where SupplyTypeVO.status=? ";
            hql = this.addCompany("SupplyTypeVO",hql);
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(hql);
            param.setParamType(String.class);
            paramList.add(param);
            param= new ServiceParam();
            // The status value 3 is passed as a one-element Object[] after the query string. This
            // is the same two-parameter shape that findNextLayer uses.
            param.setParam(new Object[]{new Short((short)3)});
            param.setParamType(Object[].class);
            paramList.add(param);
            treeDatas = (Collection)this.getServiceInvoker().servcieInvoker(null,"findByHQL",paramList);
            this.getBfpActivityContext().put("treeData",treeDatas);
        }
        if(!treeDatas.isEmpty()){
            Iterator it = treeDatas.iterator();
            while(it.hasNext()){
                SupplyTypeVO unitVO = (SupplyTypeVO)it.next();
                String struId = unitVO.getStruId();
                TreeData data = new TreeData();
                data.setId(struId);
                // StructIds are built from four-character segments. A null, empty or
                // four-character id hangs under root "0"; otherwise the parent is the id minus its
                // last four characters, e.g. "00010002" gets parent "0001".
                if(struId == null || struId.equals("") || struId.length()==4){
                    data.setPid("0");
                }else {
                    data.setPid(struId.substring(0,struId.length()-4));
                }
                data.setName(unitVO.getName());
                data.setTarget("ProductTable");
                // Each node's link targets the ProductTable frame and carries the node's struId
                // and the current activitycode. Clicking it therefore runs findNextLayer with the
                // same custom filter context.
                data.setUrl("ProductClassPrompt.action?operation=findNextLayer&struId="+unitVO.getStruId()+"&activitycode="+getParameter("activitycode"));
                data.setLeaf(unitVO.isLeaf());
                result.add(data);
            }
            return result;
        }
        return result;
    }
    /**
     * Defines the six columns of the supply table that findNextLayer shows, in display order. The
     * oid column is marked by the display text "hidden" and has no width set.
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
        tableTitle.setWidth(80);
        result.add(tableTitle);
        tableTitle = new TableTitle();
        tableTitle.setName("name");
        tableTitle.setDisplay("名称");
        tableTitle.setAlign("left");
        tableTitle.setWidth(100);
        result.add(tableTitle);
        tableTitle = new TableTitle();
        tableTitle.setName("productClass");
        tableTitle.setDisplay("产品分类");
        tableTitle.setAlign("left");
        tableTitle.setWidth(100);
        result.add(tableTitle);
        tableTitle = new TableTitle();
        tableTitle.setName("remark");
        tableTitle.setDisplay("描述");
        tableTitle.setAlign("left");
        tableTitle.setWidth(200);
        result.add(tableTitle);
        tableTitle = new TableTitle();
        tableTitle.setName("status");
        tableTitle.setDisplay("状态");
        tableTitle.setAlign("left");
        tableTitle.setWidth(60);
        result.add(tableTitle);
        return result;
    }
    /**
     * Appends a company restriction to hql and returns it. The company comes from the service
     * context, falling back to the user's own company; a missing login number or company raises
     * IllegalArgumentException. With a class code such as "SupplyVO" the column is qualified as
     * "SupplyVO.company"; with a null code the bare "company" is used.
     */
    public String addCompany(String mClassCode, String hql) throws SysException {
        boolean hasCompany = true;
        if (mClassCode != null) {
            mClassCode += ".";
            if (hasCompany) {
                if(getLoginNo() == null || getLoginNo().length() == 0){
                    throw new IllegalArgumentException("the login number must not be null!");
                }
                CompanyVO company = ServiceContext._singleton().getCompany(getLoginNo());
                if(company==null){
                    company=ServiceContext._singleton().getUser(getLoginNo())==null?null:ServiceContext._singleton().getUser(getLoginNo()).getCompany();
                }
                if(company == null){
                    throw new IllegalArgumentException("the company must not be null!");
                }
                //获得在mclass_param中有相关联的单位
                String companySQL = "";
                ArrayList arCompany = new ArrayList() ;
                arCompany.add(company.getOid()) ;

                try{
                    // Only codes ending in "VO" are looked up in the class metadata, using the
                    // code minus its "VO." suffix, e.g. "SupplyVO." becomes "Supply". Any failure
                    // in this lookup is rethrown as a SysException carrying only its message.
                    if(mClassCode.endsWith("VO.")){
                        String temp = mClassCode.substring(0,mClassCode.length()-3) ;
                        MClassDomain mClassDomain =(MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain") ;
                        MClass mClass =(MClass)mClassDomain.findAllByCode(getLoginNo(),temp);
                        // A class marked global-pull also admits rows of the "_DefaultCompanyOId"
                        // company, unless the user's company already is that one, so the id is not
                        // listed twice.
                        if(mClass != null && mClass.isGlobalPull() && !"_DefaultCompanyOId".equals(getUser().getCompany().getOid())){
                            arCompany.add("_DefaultCompanyOId") ;
                        }
                    }
                }catch(Exception e){
                    throw new SysException(e.getMessage()) ;
                }

                // Quotes each company oid, joins them with commas and then drops the trailing
                // comma. For "C1" and "_DefaultCompanyOId" this gives "(SupplyVO.company in
                // ('C1','_DefaultCompanyOId'))".
                String temp = new String() ;
                if(!arCompany.isEmpty()) {
                    for(int i = 0 ; i < arCompany.size() ; i++){
                        temp += "'" + arCompany.get(i) + "'," ;
                    }
                }
                companySQL += "("+mClassCode+"company in ("+temp.substring(0,temp.length()-1)+"))" ;
                // The clause is joined with " and " when the query already has " where " with
                // surrounding spaces; otherwise it starts the where part.
                if (hql.indexOf(" where ")!=-1) {
                    hql+=" and "+ companySQL;
                }else{
                    hql+=" where "+ companySQL;
                }
            }
        }else{
            // Same company lookup as above but without the metadata step, so only the user's own
            // company is admitted.
            if (hasCompany) {
                if(getLoginNo() == null || getLoginNo().length() == 0){
                    throw new IllegalArgumentException("the login number must not be null!");
                }
                CompanyVO company = ServiceContext._singleton().getCompany(getLoginNo());
                if(company==null){
                    company=ServiceContext._singleton().getUser(getLoginNo())==null?null:ServiceContext._singleton().getUser(getLoginNo()).getCompany();
                }
                if(company == null){
                    throw new IllegalArgumentException("the company must not be null!");
                }
                ArrayList arCompany = new ArrayList() ;
                arCompany.add(company.getOid()) ;
                String temp = new String() ;
                if(!arCompany.isEmpty()) {
                    for(int i = 0 ; i < arCompany.size() ; i++){
                        temp += "'" + arCompany.get(i) + "'," ;
                    }
                }
                String companySQL = "(company in ("+temp.substring(0,temp.length()-1)+"))" ;
                if (hql.indexOf(" where ")!=-1) {
                    hql+=" and "+ companySQL;
                }else{
                    hql+=" where "+ companySQL;
                }
            }
        }
        return hql;
    }
    /**
     * Appends, verbatim and with no separator, the text stored under "promptParamCustomWhere" in
     * the context registered as login number plus activitycode. The stored text must therefore
     * carry its own leading connector such as " and ". A context is expected to exist under that
     * key whenever activitycode is given.
     */
    private String addCustomWhere(String hql){
        if(!StringUtils.isEmpty(getParameter("activitycode"))){
            IBfpContext ibfpContext = (IBfpContext)this.getBfpMainContext().getContext(this.getLoginNo()+getParameter("activitycode"));
            String customWhere = (String)ibfpContext.get("promptParamCustomWhere");
            if(!StringUtils.isEmpty(customWhere)){
                hql+=customWhere;
            }
        }
        return hql;
    }
}
