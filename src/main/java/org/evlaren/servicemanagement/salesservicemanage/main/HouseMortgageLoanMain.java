/*
 * Handles the house mortgage loan registration document in the web layer, on top of the voucher
 * base class. It routes toolbar actions and narrows the contract and service flow pickers by loan
 * type. It prefills new documents from a sale contract and rebuilds a read-only detail list of
 * earlier loan handling records for that contract. It refuses duplicate registrations on save and
 * loads combo data for the page. It also imports Excel files, checks a contract for an advance
 * notice registration, and rewrites grid rows for fund loans. Loan type 1 pairs with schedule type
 * 2 and loan type 2 with schedule type 5 wherever a service flow is chosen.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseMortgageLoanVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.SystemParameterDetailLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

public class HouseMortgageLoanMain extends PHdVoucherMain implements
        IHouseMortgageLoanMain
{

    /*
     * 表体属性
     */
    public String getEditDetailProperty()
    {
        // The name of the detail line collection the edit page binds to; modify and
        // showInformation clear the same property with setLine when there is no contract.
        return "systemParameterDetailLine";
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.evlaren.core.main.impl.BfpActionMain#execAction(org.evlaren.metadata.core.MAction)
     * 重写按钮调用服务层的方法
     */
    @Override
    public void execAction(MAction action) throws BfpException
    {
        // "create" goes straight to the inherited create, while modify and showInformation go to
        // the overrides below so the detail lines get rebuilt; every other code falls back to the
        // base dispatch.
        if ("create".equals(action.getCode()))
        {
            super.create();
        }
        else if (action.getCode().equals("modify"))
        {
            modify();
        }
        else if ("showInformation".equals(action.getCode()))
        {
            showInformation();
        }
        else
        {
            super.execAction(action);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.evlaren.core.main.impl.BfpActionMain#getExecActionResult(org.evlaren.metadata.core.MAction)
     * 添加自定义按钮后，进行页面分发，跳转到不同的页面
     */
    @Override
    public String getExecActionResult(MAction action)
    {
        // Custom actions that refresh the form (contract, company or project changes) all return
        // to the "mntInput" page.
        if (action.getCode().equals("getDataByContract"))
        {
            return "mntInput";
        }
        else if (action.getCode().equals("showInformation"))
        {
            return "showInformation";
        }
        else if (action.getCode().equals("setDataByContract"))
        {
            return "mntInput";
        }
        else if (action.getCode().equals("initialDetail"))
        {
            // The result name is built from the request's "property" parameter, so property "Line"
            // yields "mntDetailInitialLine".
            return "mntDetailInitial" + getParameter("property");
        }
        else if (action.getCode().equals("changeCompany"))
        {
            return "mntInput";
        }
        else if (action.getCode().equals("changeProject"))
        {
            return "mntInput";
        }
        return super.getExecActionResult(action);
    }

    /* 选择控件报表查询前对查询的条件重新定制 */
    @SuppressWarnings("unchecked")
    public void setQeruySchemeParam() throws BfpException
    {
        setUiEvent(true);
        String component = getParameter("component");
        String where = null;
        HouseMortgageLoanVO crivo = (HouseMortgageLoanVO) getValueObject();
        // For the contract picker, the prompt is prefilled with the document's company and
        // project, and both fields are locked read-only so the search cannot leave the current
        // project.
        if (component != null && component.equals("contract"))
        {
            Map params = new HashMap();
            params.put("company", crivo.getCompany());
            params.put("project", crivo.getProject());
            this.getBfpActivityContext().put("promptParam", params);
            Map readonly = new HashMap();
            readonly.put("company", true);
            readonly.put("project", true);
            this.getBfpActivityContext().put("viewSchemeStatus", readonly);
            String loanTypeCond = "";
            // Loan type 1 keeps only contracts with a pay plan line whose money item has
            // inExpenseProperty 2, and loan type 2 uses property 3; any other type adds no such
            // filter.
            if(crivo.getLoanType() == 1){
            	loanTypeCond = " and SaleContractVO.oid in(select parent.oid from SaleContractPayPlanRoomLineVO line where line.moneyName.inExpenseProperty=2)";
            }else if(crivo.getLoanType() == 2){
            	loanTypeCond = " and SaleContractVO.oid in(select parent.oid from SaleContractPayPlanRoomLineVO line where line.moneyName.inExpenseProperty=3)";
            }
            // 关联合同已生效状态，已经登记的不能再次登记，同一合同同种类型的贷款只能进行一次按揭登记
            		this.getBfpActivityContext()
                    .put(
                            "promptParamCustomWhere","" +
                                    " and SaleContractVO.oid not in(select crv.contract from HouseMortgageLoanVO crv where crv.status=3 and" +
                                    " crv.contract is not null and crv.serviceFlow.childType=3 and" +
                                    " crv.loanType=" + crivo.getLoanType() + ")  "
                                    +" and SaleContractVO.status=3 "
                                    + loanTypeCond
                                    + "  and SaleContractVO.project.oid = '"
                                    + crivo.getProject().getOid().replace("'", "''") + "'");
        }
        else if (component != null && component.equals("loanRegister"))
        {

            
            // For the service flow picker, loan type 1 lists type 2 schedules and loan type 2
            // lists type 5, in both cases only with status 3; any other loan type leaves where
            // null, and that null is what goes into the context.
            if (crivo.getLoanType() == 1)
            {

                where = " and ScheduleMaintainVO.type =2" + "   "
                        + "and ScheduleMaintainVO.status = 3 ";

            }
            else if (crivo.getLoanType() == 2)
            {
                where = " and ScheduleMaintainVO.type =5" + "   "
                        + "and ScheduleMaintainVO.status = 3 ";
            }



            this.getBfpActivityContext().put("promptParamCustomWhere", where);

        }
        else
        {
            // Other components keep the inherited query conditions.
            super.setQeruySchemeParam();
        }

		// returnValue "true" is set on every path, including the inherited one.
		addInitData("returnValue", "true");
    }

    /*
     * 新建单据：带出经办人、日期，按传入的合同带出贷款信息，并默认服务流程
     */
    @SuppressWarnings("unchecked")
    protected IBfpValueObject createNewValueObject() throws BfpException
    {
        // A new document gets the logged-in user's staff as both gestor and transactor, and the
        // current time as both handle and finish date.
        HouseMortgageLoanVO vo = (HouseMortgageLoanVO) super
                .createNewValueObject();
        vo.setGestor(getUser().getStaff());
        vo.setTransactor(getUser().getStaff());
        vo.setHandlDate(new java.sql.Date(System.currentTimeMillis()));
        vo.setFinishDate(new java.sql.Date(System.currentTimeMillis()));
        // A contractOid request parameter prefills the document from the first matching contract.
        // The loan type read here is whatever the inherited create left on the object: 1 takes the
        // commercial amount and term, and any other value takes the fund amount and term.
        String contractOid = this.getParameter("contractOid");
        if (!StringUtils.isEmpty(contractOid))
        {
        	                  	
            // Single quotes are doubled so the oid can sit inside the quoted HQL literal.
            String hql = "from SaleContractVO vo where vo.oid='" + contractOid.replace("'", "''") + "'";
            BfpDao bfpDao = (BfpDao) BeanFactoryUtil
                    ._singleton().getBeanBfpDao("bfpDao", getLoginNo());
            List lst = bfpDao.findByHQL(hql);
            if (lst != null && lst.size() > 0)
            { // 只取第一张合同
            	SaleContractVO saleVO = (SaleContractVO) lst.get(0);
                vo.setContract((SaleContractVO) lst.get(0));
                vo.setProject((ProjectVO) vo.getContract().getProject());
                // Company and project come from the contract, so both components are registered
                // with enrollComponentStatus using true, true.
                this.enrollComponentStatus("model.oprValueObject.company", true, true);
                this.enrollComponentStatus("model.oprValueObject.project", true, true);
                vo.setLoanSum(saleVO.getContractAmount());               
                if(vo.getLoanType()==1){
                	vo.setBusinessMoney(saleVO.getBizLoanAmount());
                	vo.setBusinessYearLimit(saleVO.getBusinessYearLimit());
                }else{
                	vo.setPublicFundMoney(saleVO.getFundLoanAmount());
                	vo.setPublicFundYearLimit(saleVO.getPublicFundYearLimit());
                }
            }        
        }  
        
        //默认带出按揭贷款登记服务流程
        String hql = "from ScheduleMaintainVO vo where vo.type=" + (vo.getLoanType() == 2 ? 5 : 2) + " and childType =3";
        // The default service flow is the first childType 3 schedule of type 5 for loan type 2, or
        // type 2 otherwise; if none exists the field stays empty.
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil
				._singleton().getBeanBfpDao("bfpDao", getLoginNo());
        List lst = bfpDao.findByHQL(hql);
        if (lst != null && lst.size() > 0) {
            vo.setServiceFlow((ScheduleMaintainVO) lst.get(0));
        }  
        // Publishing the object as "oprValueObject" init data is what makes onExecute load the
        // handler, service flow and bank combo data afterwards.
        enrollOprValueObject(vo);
        addInitData("oprValueObject", vo);
        return vo;
    }
    
    /**
     * 修改
     */
    public void modify() throws BfpException
    {
        // parseModeal must run before getValueObject so the contract check below sees the loaded
        // document; without a contract the detail lines are cleared, and a null history result
        // leaves the current lines untouched.
        super.modify();
        this.parseModeal();
        HouseMortgageLoanVO vo = (HouseMortgageLoanVO) getValueObject();
        if (vo.getContract() == null)
        {
            vo.setLine("systemParameterDetailLine", null);
        }
        else
        { 
          SaleContractVO contract = vo.getContract();
          Collection rs = this.setSystemParameterDetailLine(vo);
          if(rs != null){
        	  vo.setSystemParameterDetailLine(rs);
             }
        }
        this.enrollOprValueObject(vo);
        initEditUI();
    }
    
    /**
     * 查看
     */
    public void showInformation() throws BfpException {
        // Same steps as modify, for the read-only view.
        super.showInformation();
        this.parseModeal();
        HouseMortgageLoanVO vo = (HouseMortgageLoanVO) getValueObject();
        if (vo.getContract() == null) {
            vo.setLine("systemParameterDetailLine", null);
        } else {
        	SaleContractVO contract = vo.getContract();
        	Collection rs = this.setSystemParameterDetailLine(vo);
        	if(rs != null){
        		vo.setSystemParameterDetailLine(rs);
            }
        }
        this.enrollOprValueObject(vo);
        initEditUI();
    }

    @SuppressWarnings("unchecked")
    public IBfpValueObject save(IBfpValueObject bfpValueObject)
            throws BfpException
    {
    	 // The detail lines are rebuilt from other records by setSystemParameterDetailLine each
    	 // time the document is opened, so they are dropped before saving.
    	 HouseMortgageLoanVO vo = (HouseMortgageLoanVO) bfpValueObject;
		 vo.setLines(null);
		 
    	 // Duplicate check: another record for the same contract and loan type, with status other
    	 // than 7 and a service flow of childType 3, blocks the save with a BfpException.
    	 if ( vo != null && 
    			  vo.getContract() != null && 
    			  vo.getContract().getOid()!= null && 
						 !"".equals(vo.getContract().getOid())	){
			 
			BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			String sql = "select reg.foid oid,reg.fstatus status from THOUSEMORTGAGELOAN reg,TSCHEDULEMAINTAIN jd " +
							" where reg.FCONTRACT='" + vo.getContract().getOid().replace("'", "''") + 
							"' and reg.FLOANTYPE='" + vo.getLoanType() +
							"' and reg.fstatus<>7" +
							" and reg.fserviceFlow=jd.foid and jd.FchildType=3 ";
			// For an already stored document its own oid is excluded, so saving it again does not
			// count as a duplicate.
			if (vo.getOid() != null )
				sql += " and reg.fOid != '" + vo.getOid().replace("'", "''") + "'";
			
			List listSub = bfpDao.findBySQL(sql, true);
			if (listSub.size() > 0)
				throw new BfpException("该合同的按揭贷款已经办理完成，请核实!");			
		}
    	
        return super.save(bfpValueObject);
    }
    
    
    /**
     * Builds the handling history for the document's contract: every mortgage loan record of that
     * contract whose service flow type matches the loan type (1 gives 2, 2 gives 5, anything else
     * 2). The contract must be non-null, because its oid is read directly. Returns the lines, or
     * null when there are no rows or the query fails.
     */
    public Collection setSystemParameterDetailLine(HouseMortgageLoanVO vo){
    	SystemParameterDetailLineVO lineVo = null;
        Collection lineList = new ArrayList();
        String contractOid = vo.getContract().getOid();
        //单据origId
        String masterId = vo.getOid();
        List paramList = new ArrayList();
        int type = 2;
        if(vo.getLoanType()==1){
       	    type = 2;
        }else if(vo.getLoanType() == 2){
            type = 5;	
        }
	   
	    // Columns, in order: row number by record oid, service flow name, finish date as
	    // yyyy-mm-dd text (SQL Server style 23), transactor name, remark. The index-based reads
	    // below depend on this order.
	    String hql = "SELECT ROW_NUMBER () OVER (ORDER BY t1.foid ASC) AS ROWNU, " +
	    		     "t3.fname AS loanTransactionStruts," +
	    		     "CONVERT (VARCHAR (100),t1.FFINISHDATE,23) AS processDate," +
				     "t2.TNAME AS handler," +
				     "t1.fremark AS remark" +
				     " FROM THOUSEMORTGAGELOAN t1" +
				     " LEFT JOIN TSYSCORESTAFF t2" +
				     " ON t1.FTRANSACTOR = t2.TOID " +
				     " LEFT JOIN TSCHEDULEMAINTAIN t3"+
				     " ON t1.FSERVICEFLOW = t3.fOid"+
				     " WHERE t1.FCONTRACT = '" + (contractOid == null ? null : contractOid.replace("'", "''")) + "' and t3.FTYPE = " + type;
        try {
            ServiceParam param = new ServiceParam(hql, String.class);
            paramList.add(param);
            // The statement runs through the "findBySql" control service, and each result row
            // comes back as a List of column values.
            List list = (List)this.InvokeCtrlService("findBySql", paramList);
            if (list.size() > 0){
            	for(int i=0;i<list.size();i++){
            		lineVo = new SystemParameterDetailLineVO();
            		List  lineVoList = (List)list.get(i);
            		if(lineVoList.get(0) != null){
                         // Each non-null column fills one field, so a row whose first column is 3
                         // and third is a yyyy-mm-dd string gives index 3 and a date parsed by
                         // Date.valueOf. A null column leaves its field unset.
                         lineVo.setIndex(Integer.parseInt(lineVoList.get(0).toString()));
            		}
            		if(lineVoList.get(1) != null){
            			lineVo.setLoanRegister(lineVoList.get(1).toString());
                    }
            		if(lineVoList.get(2) != null){
            			lineVo.setProcessDate(java.sql.Date.valueOf(lineVoList.get(2).toString()));
                    }
            		if(lineVoList.get(3) != null){
            			lineVo.setHandler(lineVoList.get(3).toString());
                    }
            		if(lineVoList.get(4) != null){
            			lineVo.setRemark(lineVoList.get(4).toString());
                    }
            		lineList.add(lineVo);
            	}
            }
            // An empty list is turned into null, and callers treat null as "no history".
            if((lineList!=null) && (lineList.size()>0 )){
    		     return lineList;
    	    }else{
    		   return null;
    	    }
        }
        catch(Exception e){
        	// Any failure is only printed and ends as null, the same as finding no rows.
        	e.printStackTrace();
        }
		return null;
    }
    /**
     * 切换项目后重建单据并带入所选项目
     */
    public void changeProject() throws BfpException{
        // The chosen project is read before createNewValueObject builds a fresh document that
        // would otherwise lose it; the setter is located through the IProjectVO parameter type.
        ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project");
        IBfpValueObject bfpObject = this.createNewValueObject();
        if(project != null)
            BfpBeanUtils.setValue(bfpObject, "project", project, new Class[]{IProjectVO.class});
        addInitData("oprValueObject", bfpObject);
        enrollOprValueObject(bfpObject);
    }

    /**
     * 根据所选合同带出贷款信息及办理明细
     */
    public void getDataByContract() throws BfpException
    {
        // parseModeal runs first so the contract picked on the form is on the value object before
        // it is read.
        this.parseModeal();
        HouseMortgageLoanVO vo = (HouseMortgageLoanVO) getValueObject();
        SaleContractVO saleVO = vo.getContract();
        if (saleVO != null)
        {
            // The loan sum, house code and building are copied from the contract; a missing room
            // or building skips only that copy.
            vo.setLoanSum(saleVO.getContractAmount());
            if (saleVO.getRoom() != null)
            {
                vo.setHouseCode(saleVO.getRoom());
                if (saleVO.getRoom().getBuilding() != null)
                {
                    vo.setBuilding(saleVO.getRoom().getBuilding());
                }
            }
            // Loan type 1 fills the commercial loan amount and term, and any other type fills the
            // fund loan amount and term.
            if(vo.getLoanType()==1){
            	vo.setBusinessMoney(saleVO.getBizLoanAmount());
            	vo.setBusinessYearLimit(saleVO.getBusinessYearLimit());
            }else{
            	vo.setPublicFundMoney(saleVO.getFundLoanAmount());
            	vo.setPublicFundYearLimit(saleVO.getPublicFundYearLimit());
            }
            // The history is rebuilt for the new contract; when empty, setLines(null) clears all
            // lines so rows from a previous contract do not linger.
            Collection rs = this.setSystemParameterDetailLine(vo);
            if(rs != null && rs.size() > 0){
            	vo.setSystemParameterDetailLine(rs);
            }else{
            	vo.setLines(null);
            }
        }
        initEditUI();
    }

    /**
     * 加载经办人、服务流程及按揭银行下拉数据
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onExecute(MAction action) throws BfpException
    {
        super.onExecute(action);
        // Combo data is loaded only when "oprValueObject" init data is present, as added by
        // createNewValueObject and changeProject.
        if (hasInitData("oprValueObject"))
        {
            HouseMortgageLoanVO vo = (HouseMortgageLoanVO) getValueObject();
            String staffStr = "";
            StaffVO staff = vo.getGestor();
            // The handler is sent as "name,code,oid"; without a gestor this becomes ",,".
            String name = staff == null ? "" : staff.getName().toString();
            String code = staff == null ? "" : staff.getCode().toString();
            String oid = staff == null ? "" : staff.getOid().toString();
            staffStr = name + "," + code + "," + oid;
            addInitData("responseDepartPeople", staffStr);
            if (findValue("model.oprValueObject.loanType") != null)
            {
                // The loan type is read from the value stack as a Short. Type 1 lists type 2
                // service flows and every other type lists type 5, and hql1 selects the default
                // childType 3 flow of the same type.
                short loanType = (Short) findValue("model.oprValueObject.loanType");
                String hql = "";
                String hql1 = "";
                if (loanType == 1)
                {
                    hql = "select foid,fname from TScheduleMaintain where ftype = 2";
                    hql1 = "from ScheduleMaintainVO vo where vo.type=2 and childType =3";
                }
                else
                {
                    hql = "select foid,fname from TScheduleMaintain where ftype = 5";
                    hql1 = "from ScheduleMaintainVO vo where vo.type=5 and childType =3";
                }
                try {
                    List paramList = new ArrayList();
                    ServiceParam param = new ServiceParam(hql, String.class);
                    paramList.add(param);
                    List list = (List)this.InvokeCtrlService("findBySql", paramList);
                    List comboboxList = new ArrayList();
                    // Each row becomes a combo Node with the oid column as key and the name column
                    // as label.
                    for(int i=0;i<list.size();i++){
                        List newList = (List)list.get(i);
                        Node node = new Node();
                        node.setKey(newList.get(0).toString());
                        node.setValue(newList.get(1).toString());
                        comboboxList.add(node);
                    }
                    addInitData("serviceFlow", comboboxList);
                    if (vo.getServiceFlow() == null)
                    {
                        BfpDao bfpDao = (BfpDao) BeanFactoryUtil
                                ._singleton().getBeanBfpDao("bfpDao", getLoginNo());
                        List lst = bfpDao.findByHQL(hql1);
                        if (lst != null && lst.size() > 0) {
                            vo.setServiceFlow((ScheduleMaintainVO) lst.get(0));
                        }
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                    // A service flow failure is shown to the user, using the message or, if that
                    // is null, the exception text.
                    addActionError(e.getMessage() == null ? e.toString() : e.getMessage());
                }
            }
            // Banks are loaded only when the company oid is set and differs, ignoring case, from
            // the "_DefaultCompanyOId" marker; the company itself must be non-null.
            if (vo.getCompany().getOid() != null && !"_DefaultCompanyOId".equalsIgnoreCase(vo.getCompany().getOid()))
            {
                String hqlBank = "select foid,fname from tbank where fcompanyOid='" + vo.getCompany().getOid().replace("'", "''") + "'";
                try {
                    List paramListBank = new ArrayList();
                    ServiceParam param = new ServiceParam(hqlBank, String.class);
                    paramListBank.add(param);
                    List list = (List)this.InvokeCtrlService("findBySql", paramListBank);
                    List comboboxListBank = new ArrayList();
                    for(int i=0;i<list.size();i++){
                        List newList = (List)list.get(i);
                        Node node = new Node();
                        node.setKey(newList.get(0).toString());
                        node.setValue(newList.get(1).toString());
                        comboboxListBank.add(node);
                    }
                    addInitData("buinessBank", comboboxListBank);
                    return;
                }
                catch(Exception e){
                    // A bank loading failure is only printed, so the bank combo simply stays
                    // empty.
                    e.printStackTrace();
                }
            }
        }
    }

	public String getResponseDepartPeople(DepartmentVO responseDepart)
			throws BfpException {
		// Returns null for any department.
		return null;
	}
	public void importDataFromExcel(){
		// Every message and error from the import is gathered here and published at the end as
		// "errLog".
		StringBuffer sb = new StringBuffer();
		try {
				List fileItemList = (List) this.getBfpActivityContext().get("importDataFile");
	            if (fileItemList != null && fileItemList.size() > 0) {
	            	String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
	            	// The uploaded items under "importDataFile" are parsed by TransferDataUtils
	            	// against this document's MClass, with files placed in the "upload" directory
	            	// under the web root.
	            	Map dataMap = TransferDataUtils._singleton().getImportData(this.getMClass(), fileItemList,path+"upload");	
	            	List paramList = new ArrayList();
					ServiceParam mClassParam = new ServiceParam();
					mClassParam.setParam(this.getMClass());
					mClassParam.setParamType(MClass.class);
					paramList.add(mClassParam);
					ServiceParam mapParam = new ServiceParam();
					mapParam.setParam(dataMap);
					mapParam.setParamType(Map.class);
					paramList.add(mapParam);
					// The MClass and the parsed map go to the activity's "importData" service; the
					// first returned element, if any, is shown as a message, and the query list is
					// refreshed.
					List question = (List)this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "importData", paramList);
					if(question!=null && question.size()>0)sb.append((String)question.get(0));
					this.getBfpActivityContext().put("queryList", this.getQueryMain().getQueryDataList(false, true));
	            	// From the "HouseMortgageLoan" entry, the houseCode, project and building
	            	// column lists are picked out by key.
	            	Map map =(Map)dataMap.get("HouseMortgageLoan");
	            	List room = null;
	            	List houseLetter = null;
	            	List projectL = null;
	            	List buildL = null;
	            	Iterator it = map.entrySet().iterator();
	            	while(it.hasNext()){
	            		Map.Entry entry = (Map.Entry)it.next();
	            		String str1 = (String)entry.getKey();
	            		if(str1.equals("houseCode")){
	            			room = (ArrayList) entry.getValue();
	            		}else if(str1.equals("project")){
	            			projectL = (ArrayList) entry.getValue();
	            		}else if(str1.equals("building")){
	            			buildL = (ArrayList) entry.getValue();
	            		}	            	
					}
	            	// A missing building list raises a BizException, which the catch below turns
	            	// into an errLog message.
	            	if(buildL == null){
	            		throw new BizException("楼栋为空!");
	            	}	            	
            		List<ServiceParam> spList = new ArrayList<ServiceParam>();
            		ServiceParam sp1 = new ServiceParam(room,List.class);
            		spList.add(sp1);
            		ServiceParam sp3 = new ServiceParam(projectL,List.class);
            		spList.add(sp3);
            		ServiceParam sp4 = new ServiceParam(buildL,List.class);
            		spList.add(sp4);
	            	// The room, project and building lists are passed in that order to
	            	// "findSaleContractMortGage"; its result is not read.
	            	InvokeCtrlService("findSaleContractMortGage", spList);
					    	
	            }else{
					sb.append("上传的文件为空,或者上传的过程中出错！*");
				}
	      }catch (Exception e) {
	    	// Any exception during import is printed and its message is appended to the log.
	    	e.printStackTrace();
			sb.append(e.getMessage());
	      }
        addInitData("errLog", sb == null ? "" : sb.toString());
        
	}
	
	/**
	 * 判断合同是否已完成预告登记
	 * @throws BfpException
	 */
	public void signRegis() throws BfpException {
		// Looks for an advance notice registration of the contractOid parameter with status other
		// than 7 and a handling progress of childType 3. returnValue is empty when one exists and
		// holds the refusal message otherwise.
		this.setUiEvent(true);
		
		String errCode = "";
		String errMsg = "";
		String resId = "";
		
		String contractOid = this.getParameter("contractOid");
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil
		._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		String sql = "select reg.foid oid,reg.fstatus status from TNOTICEREGISTER reg,TSCHEDULEMAINTAIN jd " +
		" where reg.FSALECONTRACT='" + (contractOid == null ? null : contractOid.replace("'", "''")) + 
		"' and reg.fstatus<>7" +
		" and reg.fhandleProgess=jd.foid and jd.FchildType=3 ";
		List listSub = bfpDao.findBySQL(sql, true);
		// A null or empty result both count as "not registered".
		if (listSub == null || listSub.size() <=0 )
		{   
			errMsg="该合同尚未完成预告登记，不允许进行按揭贷款！";
		}
		
		addInitData("returnValue", errMsg);
	}
	
	/**
	 * 公积金贷款的单据在列表中以商贷金额、年限列显示公积金贷款金额、年限
	 */
	 @SuppressWarnings("unchecked")
	    protected JSONObject getJqGridJsonData( JSONObject params, Collection dataList, Page page  ) throws BfpException {
	        // For fund loans (loan type 2), the fund amount and term are copied into the
	        // commercial columns. For example, a fund row with publicFundMoney 300000 shows 300000
	        // under businessMoney.
	        JSONObject data = super.getJqGridJsonData( params, dataList, page  );
	        JSONArray jsonArray = data.getJSONArray("rows");
	        // dataList must be an ArrayList whose i-th element backs the i-th JSON row.
	        List list = (ArrayList) dataList;
	        for(int i=0; i<jsonArray.size(); i++){
	            Map row = (Map)jsonArray.get(i);
	        	HouseMortgageLoanVO vo = (HouseMortgageLoanVO) list.get(i);
	            if(vo.getLoanType() == 2)
	            {
	            	 row.put("businessMoney", row.get("publicFundMoney"));
	            	 row.put("businessYearLimit", row.get("publicFundYearLimit"));
	            }
	        }
	       
	        return data;
	    }
}
