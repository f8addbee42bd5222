/*
 * Drives the edit screen for contract settings. On open, and again when the company or project
 * changes, it looks up the stored settings by company alone through an HQL query. It then shows
 * the record it finds in update state, or builds a new one, and in both cases marks it with status
 * 3 before registering it as the screen's value object. Saving delegates to the parent and then
 * rebuilds the UI data around the returned object, and the UI-event methods answer the client
 * through the "returnValue" init entry. productAutoShare loads the listed projects' documents of
 * seven classes, lets subjectProductShare split each subject line's amount across products and
 * rebuild its product lines, and hands each class's documents to a control service.
 */
package org.evlaren.contractmanagement.basedata.main;

import com.fennorex.ris.core.main.PGeneralDataMain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPayProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractASettlementProductAssignLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProcessProductAssignLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVProductAssignVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyProductAssignLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.BfpValueObjectUtils;

public class ContractSettingsMain extends PGeneralDataMain implements IContractSettingsMain
{
    public void initData(MAction action) throws BfpException 
    {
        super.initData(action);
    }
    
    public void initialData() throws BfpException
    {
        super.initialData();
        initialData( getMClass(),new String[]{"manyProject"} );
    }
    
    public void onExecute(MAction action) throws BfpException 
    {
        super.onExecute(action);
        // Registers a component status for the company field of the edited object, and does so
        // only after the parent has run the action.
        enrollComponentStatus("model.oprValueObject.company", false, false);
    }
    
    public void initial() throws BfpException
    {
        super.initEditUI();
        
        // The project is only passed on to findParamByCompany, whose query filters by company
        // alone.
        IProjectVO project = getDefaultProject();
        ContractSettingsVO projectParam = null;
        List list = new ArrayList();
        
        
        
        CompanyVO cmpVo = getCompany();
        projectParam = findParamByCompany(cmpVo,project);
        if( projectParam != null )
        {
            // A stored record is shown in update state (2), the same state findParamByCompany
            // already gave it.
            projectParam.setOprStatus((short) 2);
        }else
        {
            // With no stored record, a fresh object is built for the current company with no
            // project.
            projectParam = (ContractSettingsVO)createNewValueObject();
            projectParam.setProject(null);
            projectParam.setCompany(cmpVo);
        }
        // This runs on both paths, so a record loaded from storage is also forced to status 3.
        projectParam.setStatus((short) 3);//创建时设置为生效
        enrollOprValueObject(projectParam);
        addInitData("oprValueObject", projectParam);
        setContinueSave();
    }
    
    public void execAction(MAction action) throws BfpException
    {
        if( action.getCode().equals("save") )
        {
            // Persists the current screen object, then rebuilds the actions, UI, constants and
            // property map before the saved object is registered again.
            IBfpValueObject valueObject = save(getValueObject());
            
            // 操作ui
            MUI mui = getCurrentEditMUI( getMClass() );
            addInitData("actionList", getCurrentMActionList(mui, null));
            addInitData("ui", mui);
            setConstantData(getMClass());
            setPropertyMap( getMClass(),"oprValueObject" );
            
            // initialData runs before the saved object is added, so the saved object is written
            // under "oprValueObject" after anything initialData sets.
            this.initialData();
            
            // UI状态
            valueObject.setOprStatus((short) 2);
            
            // 注册界面
            addInitData("oprValueObject", valueObject);
            enrollOprValueObject(valueObject);
        }
        else if (action.getCode().equals("fresh")) {
            // "fresh" only rebuilds the edit UI. Every other action code goes to the parent.
            initEditUI();
        } else {
            super.execAction(action) ;
        }
    }
    
    /**
     * 返回方法响应
     * 
     * @return
     */
    public String getExecActionResult(MAction action) 
    {
        return super.getExecActionResult(action);
    }
    
    
    /**创建新界面
     */
    public void create() throws BfpException 
    {
        super.create();
        
    }
    
    /**
     * 构建新对象
     */
    public IBfpValueObject createNewValueObject() throws BfpException 
    {
        // The return value is discarded; the call only has to happen before the parent builds the
        // object.
        getProjectMain();
        return super.createNewValueObject();
    }
    
    /**
     * 公司修改时触发，新建VO对象
     */
    public void changeCompany( )throws BfpException
    {
        super.changeCompany();
        // After the parent handles the change, the screen object is swapped for the stored or new
        // settings of the selected company.
        createNewObject();
    }
    
    /**
     * 项目修改时触发，新建VO对象
     */
    public void changeProject( )throws BfpException
    {
        super.changeProject();
        createNewObject();
    }
    
    /**
     * 构建VO对象
     */
    private void createNewObject( )throws BfpException
    {
        //获得界面上的公司信息
        ContractSettingsVO param = (ContractSettingsVO)getValueObject();
        // Project and company are read from the current screen object before it is replaced.
        IProjectVO project = param.getProject();
        CompanyVO companyVO = param.getCompany();
        //根据公司信息查找是否VO对象已经存在，存在为更新状态，否则新建
        ContractSettingsVO projectParam = null;
        projectParam = findParamByCompany(companyVO,project);
        //判断构建的vo对象是要新对象还是更新对象
        if( projectParam != null )
        {
            projectParam.setOprStatus((short) 2);
            param = projectParam;
        }else
        {
            // Unlike initial(), the new object keeps the screen's project, and no company is set
            // on it here.
            param = (ContractSettingsVO)super.createNewValueObject();
            param.setProject(project);
        }
        param.setStatus((short) 3);
        //创建时设置为生效
        enrollOprValueObject(param);
        addInitData("oprValueObject", param);
        setContinueSave();
    }
    
    /**
     * 根据单位来获取合同参数ContractSettings
     * @param company
     * @param project
     * @return
     * @throws BfpException
     */
    private ContractSettingsVO findParamByCompany(CompanyVO company,IProjectVO project) throws BfpException
    {
        ContractSettingsVO projectParam = null;
        List paramList = new ArrayList();
        // The company oid is placed inside a quoted HQL literal with its single quotes doubled.
        // The company must be non-null because its oid is read here.
        ServiceParam param = new ServiceParam
                (
                        "from ContractSettingsVO ContractSettingsVO where ContractSettingsVO.company='"
                        + quoteLiteral(company.getOid()) + "'",
                        String.class
                );
        paramList.add( param );
        // If several rows match, the first one wins; with no match the method returns null.
        List result = (List)InvokeCtrlService("findByHQL", paramList );
        if(result != null && result.size()>0 )
        {
            projectParam = (ContractSettingsVO)result.get( 0 );
            projectParam.setOprStatus((short) 2);
        }
        return  projectParam;
    }
    
    /**
     * 转义字符串常量中的单引号
     * @param value
     * @return
     */
    private static String quoteLiteral(String value)
    {
        // A null value stays null. Otherwise each quote is doubled, so ab'c becomes ab''c.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * 保存数据
     * 
     * @param bfpValueObject
     * 
     * @return
     * 
     * @throws BfpException
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject)
            throws BfpException
    {
        // 保存数据
        IBfpValueObject vo= super.save(bfpValueObject);
        
        return vo;
    }

    /**
     * 根据公司获取合同参数
     * @param company
     * @return
     * @throws BfpException
     */
    public IBfpValueObject getContractSettings(CompanyVO company) throws BfpException{
    	MQueryScheme queryScheme = getMActivity().getMQueryScheme() ;
    	// The company filter is added only when the activity's query scheme has this code; under
    	// any other scheme the query runs without it and the first row is still returned.
    	if( queryScheme.getCode().equals("ContractSettingsQuery") ) {                
    		StringBuffer customWhere = new StringBuffer("");
    		customWhere.append(" and ContractSettingsVO.company = '"+ quoteLiteral(company.getOid()) +"'");
    		queryScheme.setValue("customWhere", customWhere.toString());
    	}
    	// Returns the first row found, or null if the result is null or empty.
    	List<IBfpValueObject> list = find(queryScheme);
    	if (list != null && !list.isEmpty()) { 
            return list.get(0);
    	}
    	return null;
    }
    
    /**
     * 判断是否启用单价合同
     * @throws BfpException
     */
    public void checkEnableUnitpriceContract()throws BfpException{
		setUiEvent(true);
		// The screen object must be a ProjectParamVO, or this cast fails.
		ProjectParamVO paramVO = (ProjectParamVO) getValueObject();
		ProjectVO project = (ProjectVO) paramVO.getProject();
		// The setting is unboxed, so a null value would throw.
		boolean enable = (Boolean) ContractSettingsUtil.getInstance()
		.getContractSettingValue(
				ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract,
				paramVO.getCompany(), paramVO.getProject());
		// When the setting is disabled, the error's remark text is returned instead of being
		// thrown; when enabled, the Boolean true is returned.
		if(!enable){
			BfpException e = BfpExceptionUtil._singleton().getBfpException("B-CRT-#CRT#-000007");
			addInitData("returnValue", e.getRemark());
		}else{
			addInitData("returnValue", enable);
		}
	}
    
    public void getContractAlterEditable() {
    	setUiEvent(true);
    	ContractSettingsVO contractSettingsVO=(ContractSettingsVO) getValueObject();
    	// The string "true" is added only when alteration is enabled; otherwise no returnValue is
    	// set at all.
    	if(contractSettingsVO!=null){
    		boolean contractAlterEnabled=contractSettingsVO.isContractAlterEnabled();
    		if(contractAlterEnabled){
    			addInitData("returnValue", "true");
    		}
    	}
    	
    }
    
    public void productAutoShare() throws BfpException{
    	setUiEvent(true);
    	ContractSettingsVO contractSettingsVO=(ContractSettingsVO) getValueObject();
    	// A null or empty project set throws with a message asking the user to select the projects
    	// to share.
    	if(contractSettingsVO!=null&&contractSettingsVO.getProductAutoShareProject()!=null
    			&&!contractSettingsVO.getProductAutoShareProject().isEmpty()){
    		String projectStr="";
    		for(Iterator pro=contractSettingsVO.getProductAutoShareProject().iterator();pro.hasNext();){
    			ProjectVO p=(ProjectVO)pro.next();
    			if(p!=null){
    				// Builds a quoted list such as 'P1','P2', whose trailing comma is trimmed
    				// below. Null projects are skipped, and if all are null no documents are
    				// processed but the method still returns true.
    				projectStr+="'"+quoteLiteral(p.getOid())+"',";
    			}
    		}
    		if(StringUtils.isNotEmpty(projectStr)){    			
    			projectStr=projectStr.substring(0,projectStr.length() -1);
    			// Each code becomes an HQL entity name by appending "VO", for example Contract
    			// becomes ContractVO.
    			String [] mclassStrs={"Contract","ContractAlterationV","ContractAlterationSettlement"
    					,"ContractProgressSettlement","ContractSettlementV",
    					"ContractPaymentPlanV","StaffApply"};
        		for(int i=0;i<mclassStrs.length;i++){
        			String mclassStr=mclassStrs[i];
            		// Only documents with status 2 or 3 in the listed projects are loaded.
            		String hql=" from "+mclassStr+"VO mclassvo where mclassvo.status in(2,3) and mclassvo.project.oid in ("+projectStr+")";    		
            		List list=findByHQL(hql);
            		if(list!=null&&!list.isEmpty()){
            			for(Iterator it=list.iterator();it.hasNext();){
            				BfpValueObject vo=(BfpValueObject)it.next();
            				// Every loaded document must implement IAssignObject, or this cast
            				// fails.
            				IAssignObject settle=(IAssignObject)vo;
            				if(settle!=null&&settle.getAssignSubjectLines()!=null
            						&&!settle.getAssignSubjectLines().isEmpty()){
            					Collection <IAssignSubject> subjectLines=settle.getAssignSubjectLines();
            					for(IAssignSubject subject:subjectLines){
            						// Each subject line is put in update state and given an empty
            						// product list, so subjectProductShare derives the products
            						// itself.
            						subject.setOprStatus((short) 2);
            						String productOids="";
            						subjectProductShare(subject,productOids,settle,mclassStr);
            						
            					}
            				}
            				
            			}
            			// All documents of this class are sent together with the class code in one
            			// control-service call per class.
            			List <ServiceParam>splist=new ArrayList<ServiceParam>();
            			splist.add(new ServiceParam(list,List.class));
            			splist.add(new ServiceParam(mclassStr,String.class));    					 
            			InvokeCtrlService("productAutoShareProject", splist);
            		}
        		}
    		}
    		addInitData("returnValue", true);
    	}else{
    		throw new BfpException("请先选择需要产品分摊的项目！");
    	}
    }

	/**
	 * 对合同的科目进行产品分摊
	 * @param l
	 * @throws BfpException
	 *  
	 */
	public void subjectProductShare(IAssignSubject l, String productOids,IAssignObject parent,String mclasscode) throws BfpException {
		ContractBaseMain contractBase=new ContractBaseMain();
		Collection<IAssignProduct> pls=l.getAssignProductLines();
		// The product list is derived only when the caller passed none: first from the line's
		// existing product lines, else from the SQL query below.
		if(StringUtils.isEmpty(productOids)){
			productOids="";
			if (pls != null&&!pls.isEmpty()) {
				for (IAssignProduct p : pls) {
					if (p != null && p.getProductStruct() != null) {
						productOids+=p.getProductStruct().getOid()+",";
					}
				}
			}else{//界面上没有产品信息
				//从预算科目-产品工程量联系中获取所有叶子节点的产品
				List <ServiceParam>paramList2=new ArrayList<ServiceParam>();
				ServiceParam param2=new ServiceParam();
				// Selects the leaf products tied to the subject. Each result row is a list whose
				// first element is the product oid.
				param2.setParam("select pr.fproduct from TPRODUCTRECORDS pr left join TProductStructLine pl on pr.fproduct= pl.foid where pl.fleaf=1 and pr.fsubject='"+quoteLiteral(l.getProjectSubject().getOid())+"'");
				param2.setParamType(String.class);
				paramList2.add(param2);
				List list=(List)InvokeCtrlService("findBySql", paramList2);
				if(list!=null&&!list.isEmpty()){
					for(Iterator it=list.iterator();it.hasNext();){
						List ls=(List)it.next();
						if(ls!=null&&ls.get(0)!=null){
						productOids+=ls.get(0)+",";
						}
					}
				}
				
			}
			if(StringUtils.isNotEmpty(productOids)){			
				// Drops the trailing comma, so "a,b," becomes "a,b".
				productOids=productOids.substring(0,productOids.length() -1);
			}
		}
		
		BigDecimal money=l.getAssignMoney()==null?BigDecimal.ZERO:l.getAssignMoney();
		BigDecimal rate=l.getIncomeRates()==null?BigDecimal.ZERO:l.getIncomeRates();
		// The rate is a percentage and null amounts count as zero. For example, money 113 at rate
		// 13 gives noTax 11300/113 = 100.00 and tax 13.00, while rate 0 gives noTax = money and
		// tax 0.
		BigDecimal noTax=money.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(rate),2,BigDecimal.ROUND_HALF_UP);
		BigDecimal tax=money.subtract(noTax).setScale(2, BigDecimal.ROUND_HALF_UP);
		l.setAssignMoney(money);
		l.setNoTaxAmount(noTax);
		l.setInputTax(tax);
		// The result is read below as a map from product oid to a map holding money, noTaxAmount,
		// inputTax, shareRate and struid.
		Map map=contractBase.subjectAutoShare(l.getProjectSubject(),productOids,BigDecimal.ZERO,BigDecimal.ZERO,money,rate,tax);
		//以下自动产品分摊到界面上
		if(pls==null||pls.isEmpty()){
			// A null or empty collection is replaced so that new lines can be added; it is written
			// back to the subject at the end.
			pls=new HashSet<IAssignProduct>();
		}
		Map existMap=new HashMap();
		Map countMoney=new HashMap();
		for(Iterator it=pls.iterator();it.hasNext();){
			IAssignProduct p=(IAssignProduct)it.next();
			if(p.getProductStruct()!=null){
				// Membership is a substring test on the comma-joined oid text.
				if(productOids.contains(p.getProductStruct().getOid())){//满足分摊的根产品上
					existMap.put(p.getProductStruct().getOid(),p);
					// Lines whose oid has exactly 18 characters get update state (2) and a new
					// timestamp; any other or null oid gets insert state (1).
					if(p.getOid()!=null&&p.getOid().length()==18){
					p.setOprStatus((short) 2);
					p.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
					}else{

						p.setOprStatus((short) 1);
					}

					// A product missing from the share map gets zero amounts.
					Map info=(Map)map.get(p.getProductStruct().getOid());
					p.setAssignMoney(info==null?BigDecimal.ZERO:(BigDecimal)info.get("money"));
					p.setNoTaxAmount(info==null?BigDecimal.ZERO:(BigDecimal)info.get("noTaxAmount"));
					p.setInputTax(info==null?BigDecimal.ZERO:(BigDecimal)info.get("inputTax"));
					p.setAddInfo("shareRate", info==null?BigDecimal.ZERO:info.get("shareRate"));
					// A non-leaf product's amounts are replaced by sums over every entry whose
					// struid starts with its own. For example, parent 01 with children 0101 at 60
					// and 0102 at 40 gets 100.
					if(!p.getProductStruct().isLeaf()&&map!=null){
						Set set=map.keySet();
						BigDecimal sum=BigDecimal.ZERO;
						BigDecimal sumNo=BigDecimal.ZERO;
						BigDecimal sumTax=BigDecimal.ZERO;
						for(Iterator np=set.iterator();np.hasNext();){
							String key=(String)np.next();
							Map nmap=(Map)map.get(key);
							String struid=(String)(nmap.get("struid")==null?"":nmap.get("struid"));
							if(struid.startsWith(p.getProductStruct().getStruId())){
								
								sum=sum.add(nmap.get("money")==null?BigDecimal.ZERO:(BigDecimal)nmap.get("money"));
								sumNo=sumNo.add(nmap.get("noTaxAmount")==null?BigDecimal.ZERO:(BigDecimal)nmap.get("noTaxAmount"));
								sumTax=sumTax.add(nmap.get("inputTax")==null?BigDecimal.ZERO:(BigDecimal)nmap.get("inputTax"));
							}
							
							
						}
						p.setAssignMoney(sum);
						p.setNoTaxAmount(sumNo);
						p.setInputTax(sumTax);
						
					}

				}else{
					// A product no longer in the list is dropped if it was never saved (state 1);
					// otherwise it is marked with state 3.
					if(p.getOprStatus()==1){
						it.remove();
					}else{
						p.setOprStatus((short) 3);
					}
				}
			}
		}
		// Maps the document class to the class of its product lines. An unlisted code leaves this
		// empty.
		String assginProductCode="";
		if(mclasscode.equals("Contract")){
			assginProductCode=new ContractProductAssignLineVO().getMClassCode();
		}else if(mclasscode.equals("ContractAlterationV")){
			assginProductCode=new ContractAlterationVProductAssignVO().getMClassCode();
		}else if(mclasscode.equals("ContractAlterationSettlement")){
			assginProductCode=new ContractASettlementProductAssignLineVO().getMClassCode();
		}else if(mclasscode.equals("ContractProgressSettlement")){
			assginProductCode=new ContractProcessProductAssignLineVO().getMClassCode();
		}else if(mclasscode.equals("ContractSettlementV")){
			assginProductCode=new ContractSettlementVProductAssignVO().getMClassCode();
		}else if(mclasscode.equals("ContractPaymentPlanV")){
			assginProductCode=new ContractPayProductAssignLineVO().getMClassCode();
		}else if(mclasscode.equals("StaffApply")){
			assginProductCode=new StaffApplyProductAssignLineVO().getMClassCode();
		}
		// The cost project's product structure lines are used to resolve each oid to its structure
		// line.
		List<ProductStructLineVO> list_Product=contractBase.getProductStructLineVOs(l.getCostproject());
		Set<String>keys=map.keySet();
		for(String pOid:keys){
			// Skips products outside a non-empty list (same substring test) and products that
			// already have a line.
			if(!StringUtils.isEmpty(productOids)&&!productOids.contains(pOid)){//有产品控制信息
				continue;
			}
			if(existMap.get(pOid)!=null){//界面上已经有产品信息了
				continue;
			}
			Map info=(Map)map.get(pOid);
			MClass clazz=getMClass(assginProductCode);
			IDetailValueObject detailValueObject = null;
			try {
			// The class name is built from the metadata, so package p and code X give p.vo.XVO.
			// Any failure to load or initialise it is wrapped in a BfpException.
			detailValueObject = (IDetailValueObject)Class.forName(clazz.getPackageName()+".vo."+clazz.getCode()+"VO").newInstance();
			detailValueObject.setMClass(clazz);
			BfpValueObjectUtils.initialVO(detailValueObject, this.getServiceInvoker());
			detailValueObject.setOprStatus((short) 1);
			} catch (ClassNotFoundException ex) {
			     throw new BfpException(clazz.getCode()+"VO class not found!",ex);
			} catch (Exception ex) {
			     throw new BfpException(clazz.getCode()+"VO class initial error!",ex);
			}
			// The new line gets an oid generated on the login's connection, and creator and times
			// are set as for a fresh record.
			detailValueObject.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo()))) ;
			detailValueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
			detailValueObject.setCreator(getUser());
			detailValueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			IAssignProduct caspalvo = (IAssignProduct)detailValueObject;
			caspalvo.setProductStruct(contractBase.getProductStructLine(list_Product,pOid));

			caspalvo.setAssignMoney((BigDecimal)info.get("money"));
			caspalvo.setNoTaxAmount((BigDecimal)info.get("noTaxAmount"));
			caspalvo.setInputTax((BigDecimal)info.get("inputTax"));
			caspalvo.setAddInfo("shareRate", info.get("shareRate"));
			try {
				// The parent subject is set through the OGNL property "parent". A failure is only
				// printed, and the line is still added.
				Ognl.setValue("parent", caspalvo, l);
			} catch (OgnlException e) {
				e.printStackTrace();
			}
			caspalvo.setOprStatus((short) 1);
			pls.add(caspalvo);
		}
		// Writes the possibly replaced collection, with its new, updated and marked lines, back to
		// the subject.
		l.setAssignProductLines(pls);

	}
}
