package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.opensymphony.webwork.ServletActionContext;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.constant.BillVoucherManagerCon;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookProductShareLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.BillTypeCon;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class A_ContractRegisterMain extends A_ContractSuperMain implements IA_ContractRegisterMain, IAssignMain,
        IPHdVoucherEditMain {

	public void changeOriginalEffectiveAmount() throws BfpException {
        setUiEvent(true);
        parseModeal();
        ContractVO vo = getValueObject();
        
        ContractPlanBookVO contractPlan = vo.getContractPlan();

        if(contractPlan != null)
        {
        	// Existing subject and product assignment lines are cleared before the plan change is
        	// applied, so the plan's lines are rebuilt from scratch.
        	clearSubjectAndProAssignLine(vo);
        	changedContractPlan(vo);           
        }
        // Plan money is refreshed before the margin figures and the surplus are returned to the
        // page.
        setContractPlanMoney(vo);
        
        //合同固定总金额
        BigDecimal contractMoney = vo.getOriginalEffectiveAmount() == null? BigDecimal.ZERO:vo.getOriginalEffectiveAmount();
        
        getContractAmount(vo,(short)2).add(contractMoney);
        
        Collection<ContractPaymentItemsVO> collection=vo.getLine("contractPaymentItems");
        
        if(collection!=null&&collection.size()>0)
        {
         for(ContractPaymentItemsVO payItem:collection)
         {
          if(payItem.getOprStatus()==3)
          {
          }
         }
        }
        // With no effective amount, both margin fields are reset to zero, so neither value can be
        // derived from the other.
        if(contractMoney == null||contractMoney.compareTo(BigDecimal.ZERO) == 0)
        {
            vo.setMarginRatio(BigDecimal.ZERO);
            vo.setMarginMoney(BigDecimal.ZERO);
        }else
        {
            BigDecimal marginRatio = vo.getMarginRatio();
            BigDecimal marginMoney = vo.getMarginMoney();            

            if(marginRatio != null && marginRatio.compareTo(BigDecimal.ZERO) != 0)
            {
                // The ratio is a percentage, so margin money is amount × ratio / 100, rounded
                // half-up to 2 places. For example, 10000 × 5 / 100 gives 500.00. A non-zero ratio
                // always wins over an existing margin money.
                vo.setMarginMoney(contractMoney.multiply(marginRatio).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP));
            }else if(marginMoney != null && marginMoney.compareTo(BigDecimal.ZERO) != 0)
            {
                // This branch runs only when the ratio is zero or null but margin money is set.
                // The ratio is derived back from the money, e.g. 500 × 100 / 10000 gives 5.00. The
                // zero check above keeps this division from ever having a zero divisor.
                vo.setMarginRatio(marginMoney.multiply(new BigDecimal(100)).divide(contractMoney,2,BigDecimal.ROUND_HALF_UP));
            }
        
        }
        
        addInitData("returnValue", "{marginRatio:"+vo.getMarginRatio()+",marginMoney:"+vo.getMarginMoney()+","+
        		"contractPlanSurplus:"+vo.getContractPlanSurplus()+"}");
        
        enrollOprValueObject(vo);        
        addInitData("oprValueObject", vo);
        initEditUI(); 
    }	
    
    public void getContractPlanSurplus() throws BfpException
    {
        setUiEvent(true);
        
        addInitData("returnValue",calContractPlanSurplus());
    }
    
    public BigDecimal calContractPlanSurplus() throws BfpException
    {
        ContractVO cont = getValueObject();
        
        if(cont != null)
        {
            ContractPlanBookVO contractPlan = cont.getContractPlan();
            if(contractPlan != null)
            {
                //合同签订总金额
                List paramList = new ArrayList();
                paramList.add(new ServiceParam(contractPlan.getOid(),String.class));
                // Besides the plan oid, this contract's own oid is passed to the service. This
                // contract's amount is added separately below.
                paramList.add(new ServiceParam(cont.getOid(),String.class));
                
                BigDecimal contractAmount = (BigDecimal)InvokeCtrlService("getContractSignMoneyByContractPlan",paramList);
                
                //变更签证总金额
                List paramList2 = new ArrayList();
                paramList2.add(new ServiceParam(contractPlan.getOid(),String.class));
                // A null second parameter is passed as a String-typed value for the change/visa
                // total.
                paramList2.add(new ServiceParam(null,String.class));            
                BigDecimal alterAmount = (BigDecimal)InvokeCtrlService("getContractALterVMoneyByContractPlan",paramList2);

                alterAmount = alterAmount == null ? BigDecimal.ZERO : alterAmount;
                
                //合同金额
                BigDecimal amount = cont.getOriginalEffectiveAmount();

                amount = amount == null ? BigDecimal.ZERO : amount;
                
                contractAmount = contractAmount == null ? BigDecimal.ZERO : contractAmount;
                
                BigDecimal contractPlanAmount = cont.getContractPlanAmount() == null ? BigDecimal.ZERO : cont.getContractPlanAmount();
                
                //预算成本签证差异=预算成本总金额－所有合同签证总金额－变更签证总金额－本合同签订金额
                BigDecimal surplus = contractPlanAmount.subtract(contractAmount.add(alterAmount).add(amount));

                return surplus;
            }
        }
        
        // Without a contract or a linked plan, the surplus is reported as zero.
        return BigDecimal.ZERO;
    }
    /**
     * 合同预付款项目金额预算值检测
     * @throws BfpException
     */
    public void checkEstimateAmount() throws BfpException
    {
        setUiEvent(true);
        ContractVO vo = getValueObject();
        boolean contractpaymentCont=(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.contractPaymentControl, vo.getCompany(), vo.getProject());
        if(vo != null)
        {
            Collection<ContractPaymentItemsVO> collection=vo.getLine("contractPaymentItems");
            BigDecimal estimatePaymenttotal= BigDecimal.ZERO;
            if(collection!=null&&collection.size()>0)
            {
                for(Iterator iterator = collection.iterator();iterator.hasNext();){
                    ContractPaymentItemsVO contractPaymentItemsVO=(ContractPaymentItemsVO) iterator.next();
                    if(contractPaymentItemsVO!=null){
                        BigDecimal estimatePaymentAmount = contractPaymentItemsVO.getEstimatePaymentAmount() == null ? BigDecimal.ZERO : contractPaymentItemsVO.getEstimatePaymentAmount();
                        estimatePaymenttotal=estimatePaymenttotal.add(estimatePaymentAmount);
                    }
                }
                if(estimatePaymenttotal.compareTo(vo.getOriginalEffectiveAmount()) != 0){
                    if(contractpaymentCont){
                        addInitData("returnValue","true");
                        return;
                    }
                    else
                        addInitData("returnValue","false");
                }
            }
        }
    }
    
    public String getMoneyNamesForContract()throws BfpException
    {
        String hql ="select MoneyNameVO.oid,MoneyNameVO.inExpenseProperty from MoneyNameVO " +
                "MoneyNameVO where MoneyNameVO.status=? and MoneyNameVO.inExpenseType=? " +
                "and MoneyNameVO.inExpenseProperty in (?,?,?)";
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(hql,String.class));
        // The values bind to the ? placeholders in order: status 3, inExpenseType -2, and the
        // three inExpenseProperty values 84, 100 and 102.
        paramList.add(new ServiceParam(new Object[]{(short)3,(short)-2,(short)84,(short)100,(short)102},Object[].class));
        List rs = (List)InvokeCtrlService("findByHQL",paramList);
        String monyNames= "";
        if(rs != null && rs.size() >0){
            for(Object obj : rs)
                monyNames = monyNames+((Object[])obj)[0]+":"+((Object[])obj)[1]+",";
            // This drops the trailing comma. The result looks like "oid1:84,oid2:100", or an empty
            // string when no rows are found.
            monyNames = monyNames.substring(0,monyNames.length()-1);       
            return monyNames; 
        }
        return monyNames;
    }
    
    @Override
    protected Map getJqGridEditModel(String property,JSONObject params)throws BfpException
    {
        Map model = super.getJqGridEditModel(property,params);
        
        // A null model counts as not read-only.
        boolean readonly = model == null? false : ((JSONObject)model).getBoolean("readOnly");
        
        // Only in an editable contractProductLine grid outside the showInformation action is the
        // unit column forced to disabled. The loop stops at the first column named unit.
        if("contractProductLine".equals(property) && !"showInformation".equals(getAction().getCode()) && !readonly) {
            JSONArray colModel = (JSONArray)model.get("colModel");
            
            for(Iterator it = colModel.iterator();it.hasNext();)
            {
                JSONObject m = (JSONObject)it.next();

                if("unit".equals(m.get("name")))
                {
                    m.put("editable", true);
                    m.put("disabled",true);
                    JSONObject editoptions = (JSONObject)m.get("editoptions");
                    if(editoptions != null)
                        editoptions.put("disabled",true);
                    break;
                }
            }
        }
        
        return model;
    }
    
    public Map getContractPlanInfo() throws BfpException
    {
        boolean enableContractPlan = false;
        try{
            enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(getValueObject().getCompany(),(ProjectVO)getValueObject().getProject());
        }catch(BfpException e)
        {
            e.printStackTrace();
        }
        ContractVO contract = (ContractVO)getValueObject();
        Map map = new HashMap();
        // Without a linked plan, name and oid are sent as empty strings so the map always carries
        // both keys.
        if(contract.getContractPlan() != null) {
            map.put("contractPlanName", contract.getContractPlan().getName());
            map.put("contractPlanOid", contract.getContractPlan().getOid());
        }else {
            map.put("contractPlanName", "");
            map.put("contractPlanOid", "");
        }
        map.put("enableContractPlan", enableContractPlan);
        
        return map;
    }    
    
    public void setSubjectLine(ContractVO vo) throws BfpException
    {
        // Planned-surplus figures are only computed when the contract is linked to a plan.
        if(vo.getContractPlan() == null)
            return;
        Collection subjectLine = vo.getLine("subjectLine");
        if(subjectLine != null && subjectLine.size() >0)
        {
            for(Iterator it = subjectLine.iterator();it.hasNext();)
            {
                SubjectLineVO lineVO = (SubjectLineVO)it.next();
                List listParam = new ArrayList();
                ServiceParam param = new ServiceParam();
                param.setParam(lineVO.getProjectSubject().getOid());
                param.setParamType(String.class);
                listParam.add(param);
                
                ServiceParam param2 = new ServiceParam();
                param2.setParam(lineVO.getOid());
                param2.setParamType(String.class);
                listParam.add(param2);            
                
                ServiceParam param3 = new ServiceParam();
                param3.setParam(vo.getContractPlan().getOid());
                param3.setParamType(String.class);
                listParam.add(param3);
                
                BigDecimal planAmount = lineVO.getPlanAmount();
                planAmount = planAmount == null ? BigDecimal.ZERO : planAmount;
                BigDecimal havePlan = (BigDecimal)InvokeCtrlService("getSubjectHavePlan",listParam);
                havePlan = havePlan == null ? BigDecimal.ZERO : havePlan;
                BigDecimal amount = lineVO.getAmount();
                amount = amount == null ? BigDecimal.ZERO : amount;
                havePlan = havePlan.add(amount);
                // Surplus = line plan amount − (amount already planned elsewhere + this line's
                // amount). Nulls count as 0.
                BigDecimal plus = planAmount.subtract(havePlan);
                lineVO.setPlanSurplus(plus);
            }
        }        
    } 
    @Override
    public void changeTaxs() throws BfpException {
    	setUiEvent(true);
        String result = "false";
    	 ContractVO contract = (ContractVO)getValueObject();
    	//判断子目行是否有记录
    	 if(contract.getSubjectLine() !=null && contract.getSubjectLine().size()>0){
    		 result = 	"true";
    	 }
    	 if(contract != null && contract.getTaxs()!=null){
    		 // intValue truncates the rate, so 13.5 is stored and returned as 13.
    		 int  num = contract.getTaxs().getIncomeRates()==null?0: contract.getTaxs().getIncomeRates().intValue()	;
    		 contract.setDefaultIncomeTaxRate(num);
    		 result = result+"^"+num;
    		 addInitData("returnValue",result);
    	 }else{
    		 addInitData("returnValue",result); 
    	 }
    	

    }

	public void productAutoShare(Object vo, String subjectOid, String productOids, BigDecimal unitPrice, BigDecimal number, BigDecimal assignMoney,
			   BigDecimal incomeRates, BigDecimal inputTax)throws BfpException{
    	 JSONArray  jsonArray = new  JSONArray();
    	 List comboboxList = new ArrayList();
    	 ContractVO contract = (ContractVO)vo;
    	 SubjectLineVO _subject =  null;
    	 Collection<SubjectLineVO> subjectLines = contract.getSubjectLine();
    	 for (SubjectLineVO subject : subjectLines)
		{
			if(subject.getOid().equals(subjectOid)){
				_subject =  subject;
				break;
			}
		}
		int productNum = 0 ;
		//计算物资(产品)信息
		productNum = productOids.split(",").length;
		//和合同计划关联，则按照合同计划确定分摊比例
		if(contract.getContractPlan() != null){
			ContractPlanBookVO contractPlanVO = contract.getContractPlan();
			Collection<ContractPlanBookSubjectLineVO> ContractPlanBookSubjectLine = contractPlanVO.getContractPlanBookSubjectLine();
			//判断子目
			for (ContractPlanBookSubjectLineVO bookSubjectLine : ContractPlanBookSubjectLine) 
			{
				
				if(bookSubjectLine.getProjectAccount().getOid().equals(_subject.getProAccount().getOid())){
					//得到产品行
					Collection<ContractPlanBookProductShareLineVO> productLine = bookSubjectLine.getLine("contractPlanBookProductShareLine");
					//计算所选产品的金额合计
					BigDecimal bookProductSUM = BigDecimal.ZERO;
					for (ContractPlanBookProductShareLineVO productShareLineVO : productLine) 
					{
						
						// A product is matched when its name occurs anywhere in the comma-joined
						// productOids text. This is a substring test, not a per-item comparison.
						if(productOids.contains(productShareLineVO.getProduct().getName())){
							bookProductSUM = bookProductSUM.add(productShareLineVO.getAmount());
						}
					}
					int n = 1;
					//不含税金额总计
					BigDecimal sumNotaxAmount = BigDecimal.ZERO; 
					//所有物资不含税金额总计，尾数金额在最后一项。
					BigDecimal notaxAmount = BigDecimal.ZERO; 
					//计算物资的所有不含税金额
					if(assignMoney.compareTo(BigDecimal.ZERO) != 0)
					{
						// notaxAmount stays zero when nothing is to be assigned, so the last
						// product then gets a net amount of minus the summed earlier net amounts,
						// which is zero because those shares are zero too.
						notaxAmount = assignMoney.subtract(inputTax);
					}
					//已分摊的含税金额总计
					BigDecimal sumProduductAssignMoney =BigDecimal.ZERO; 
					BigDecimal sumInputTaxs =  BigDecimal.ZERO; 
					for (ContractPlanBookProductShareLineVO productShareLineVO : productLine) 
					{
						
						if(productOids.contains(productShareLineVO.getProduct().getName())){
							// Rows are skipped when the plan total or the selected products' total
							// is zero, which avoids dividing by bookProductSUM. n is still
							// advanced for them below.
							if(contractPlanVO.getAmount() != null && contractPlanVO.getAmount().compareTo(BigDecimal.ZERO) != 0
									 && bookProductSUM!=null&&bookProductSUM.compareTo(BigDecimal.ZERO)!=0 )
							{
								BigDecimal _assignMoney = null;
								BigDecimal _noTaxAmount= BigDecimal.ZERO;
								BigDecimal _inputTax = BigDecimal.ZERO; 
								//物资个数不为1个且不是最后一个物资
								if(n != productNum){
									//分摊价=输入金额×物资金额/物资总额
									_assignMoney = assignMoney.multiply(productShareLineVO.getAmount() == null ? BigDecimal.ZERO: productShareLineVO.getAmount()).divide(bookProductSUM,2,BigDecimal.ROUND_HALF_UP);
									
									sumProduductAssignMoney = sumProduductAssignMoney.add(_assignMoney);
									//计算不含税金额
									//增值税票不含税金额
									if(incomeRates.compareTo(BigDecimal.ZERO) > 0 ){
										// The net amount is gross / (1 + rate/100). rate/100 is
										// rounded to 2 places first, so 13 becomes 0.13 and 113
										// gives 100.00, while 13.5 rounds up to 0.14.
										_noTaxAmount = _assignMoney.divide(incomeRates.divide(new BigDecimal("100.00"),2, BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE),2, BigDecimal.ROUND_HALF_UP);
										_inputTax = _assignMoney.subtract(_noTaxAmount);
										sumNotaxAmount = sumNotaxAmount.add(_noTaxAmount);
									}else{
										//增值税票含税金额
										_noTaxAmount =  _assignMoney;
									}
									
								
								}else{
									_assignMoney = assignMoney.subtract(sumProduductAssignMoney);
									if(incomeRates.compareTo(BigDecimal.ZERO) > 0 ){
										// The last product's net amount is the remainder of the
										// overall net total (assignMoney − inputTax). The net
										// amounts therefore add up exactly to that total, and its
										// tax is whatever is left of its gross share.
										_noTaxAmount = notaxAmount.subtract(sumNotaxAmount);
										_inputTax = _assignMoney.subtract(_noTaxAmount);
									}else{
										//增值税票含税金额
										_noTaxAmount =  _assignMoney;
									}
									
								}
								
							   BigDecimal price = BigDecimal.ZERO;
							   // The unit price stays 0 when the row has no count or a zero count,
							   // instead of dividing by it.
							   if(productShareLineVO.getCount()!=null&&productShareLineVO.getCount().compareTo(BigDecimal.ZERO)!=0){
								   price = _assignMoney.divide(productShareLineVO.getCount(), 2, BigDecimal.ROUND_HALF_UP);
							   }
							   Map map = new HashMap();
							   map.put("productStruct", productShareLineVO.getProduct().getName());
							   map.put("number",productShareLineVO.getCount() == null ? BigDecimal.ZERO :productShareLineVO.getCount());
							   map.put("unitPrice", price);
							   map.put("money",_assignMoney);
							   map.put("inputTax",_inputTax);
							   map.put("noTaxAmount",_noTaxAmount);
							   comboboxList.add(map);
							}
							   n++;
						}
						
					}
					
				}
				
				
			}
			  jsonArray = JSONArray.fromObject(comboboxList);
			  // An empty allocation is reported as a null return value rather than an empty JSON
			  // array.
			  if(jsonArray.size() == 0){
			    	addInitData("returnValue",null);
			    	return;
			    }
			  addInitData("returnValue",jsonArray.toString());
		}else{
			
			// Without a contract plan, the split is delegated to the generic allocation on the
			// subjectLine.contractProductAssignLine path.
			super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney, 
					incomeRates, inputTax, "subjectLine.contractProductAssignLine");
		}
		
    }
	@Override 
    protected List getTableTitle(MQueryScheme queryScheme)throws BfpException{
    	List<TableTitle> list = super.getTableTitle(queryScheme);
    	boolean enditIncomeTax =(Boolean)ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, getCompany(), null);
        if(list != null && !list.isEmpty())
        {
        	for(TableTitle  tableTitle : list){
        		// Visibility of these three tax columns follows the enditIncomeTax setting for the
        		// current company.
        		if(tableTitle != null && ("taxs.incomeRates".equals(tableTitle.getName()) || "incomeTaxRateMoney".equals(tableTitle.getName())||"noIncomeTaxRateMoney".equals(tableTitle.getName())))
        	     {
        			if(enditIncomeTax){
        				tableTitle.setHidden(false);
        			}else{
        				tableTitle.setHidden(true);
        			}
        	     }
        	}
        }
    	return list;
    }
	
	@Override
	public void exportTemplateFile() throws BfpException {
	        final String fileName = "bfpweb";
	        BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
	        topconfig.getConfigProperty("bfp.transferFileHome");
	        ServletActionContext.getServletContext().getRealPath("/");
	       if("row".equals(getParameter("grid"))){
	    	   addInitData("exportFilePath","Contract_Template.xlsx");
	       }else{
	        super.exportTemplateFile();
	       }
	}
	
	@Override
	public void importDataFromExcelHD() {
		super.importDataFromExcelHD();
	}
	
	@Override
	public void handleGetImportDataMap(Map dataMap)throws BfpException{
	    super.handleGetImportDataMap(dataMap);
	    if(dataMap != null){
	      Map map =  (Map)dataMap.get("Contract"); 
	      if(map != null){
	    	   List list = (List)map.get("addInfo.parent");
	           if(!CollectionUtils.isEmpty(list))
	           { 
	               StringBuilder sb= new StringBuilder();
	               for(Iterator it = list.iterator();it.hasNext();){
	        	      String str = (String)it.next();
	        	      int index = 0;
	        	      for(Iterator its = list.iterator();its.hasNext();){
	        		     String strs = (String)its.next();
	        		     if(str.equals(strs))
	        		    	 index ++ ;
	        	      }
	        	    // Each entry is counted against the whole list. Every occurrence of a repeated
	        	    // value adds a message, with its first 6 characters stripped. Values of 6
	        	    // characters or fewer are never reported.
	        	    if(index > 1 && str.length() >6)
	        		sb.append("合同编码+名称("+str.substring(6,str.length())+")，不能重复！*");
	        	   }
	            // All duplicate messages are joined with "*" and raised together in one exception.
	            if(!StringUtils.isEmpty(sb.toString()))
	            throw new BfpException(sb.toString());
	          }
	       }
	    }
	    
	}
	@Override
	public Map getJqGridData(String property) throws BfpException {
		if("publicInvoiceLine".equals(property)){
			Collection dataList = getPublicInvoiceLineList();
			getBfpActivityContext().put("publicInvoiceLineList", dataList);
		 }
		return super.getJqGridData(property);
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params)throws BfpException{
		String property = this.getParameter("property") == null ? "": this.getParameter("property");
		// A non-empty property in params takes precedence over the request parameter.
		property = StringUtils.isEmpty(params.getString("property")) ? property: params.getString("property");
		if("publicInvoiceLine".equals(property)){
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			// Title lists are built once and then reused from the activity context under the
			// caller's titleKey.
			if(titles == null){ 
				titles = BillVoucherManagerCon.getTitleList("Contract");
				getBfpActivityContext().put(params.getString("titleKey"),titles);
			}
		}
		return super.getJqGridModel(params);
		
	}
	/**
	 * 关联票据明细数据List
	 * @return
	 * @throws BfpException
	 */
	public List getPublicInvoiceLineList() throws BfpException
    {
		ContractVO vo= (ContractVO)getValueObject();
		Map mapData = (Map)getSession().get("Contract"); //获取当前Map对象  
		String sql = BillVoucherManagerCon.getListSql("Contract", vo.getOid(), vo.getOid(), vo.getCompany()); 
		Set<String> oidData = (Set<String>)getSession().get("ContractRemoveOid");
		String oids="";
		if(oidData !=null){
			for(String oid :oidData ){
				oids+=oid +",";
			}
		}
		if(mapData !=null){
			for(Iterator it= mapData.keySet().iterator();it.hasNext();){ //循环所有对象
				String key= (String)it.next();
			  	BillVoucherManagerVO bill = (BillVoucherManagerVO)mapData.get(key);
			  	// Oids to exclude from the database query are the session's removed set plus
			  	// session bills whose oprStatus is 2.
			  	if(bill.getOprStatus()==2){
			  		oids+=bill.getOid()+",";
				}
			}
		}
	  	if(StringUtils.isNotEmpty(oids)){
	  		sql +=" and bill.foid not in "+StringUtils.commaStrToSqlInValue(oids);
	  	}
		// Database rows come first, newest voucher date first. Session bills are appended after
		// them in key order.
		List list =this.findBySQLMap(sql+" order by bill.fvoucherDate  desc ");
		if(mapData !=null){
			for(Iterator it= mapData.keySet().iterator();it.hasNext();){ //循环所有对象
			String key= (String)it.next();
		  	BillVoucherManagerVO bill = (BillVoucherManagerVO)mapData.get(key);
		  	Map map= new LinkedHashMap();
		  	map.put("oid", bill.getOid());
		  	map.put("billDate",bill.getVoucherDate());
		  	map.put("billType",BillTypeCon.getName(bill.getBillType()));
		  	map.put("codeType",bill.getCodeType());
		  	map.put("billVoucherId",bill.getVoucherID());
		  	map.put("noTaxAmount",bill.getNoTaxAmount());
		  	map.put("inputTax",bill.getInputTax());
		  	map.put("amount",bill.getAmount());
		  	map.put("partA",bill.getPartB()==null?"":bill.getPartB().getName());
		  	map.put("source",bill.getSrcVoucherID());
		  	list.add(map);
		   	}
			return list;
		}else{
			return list;
		}
  	}
}
