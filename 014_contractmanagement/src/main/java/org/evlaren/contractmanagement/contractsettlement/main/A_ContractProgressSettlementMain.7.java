package org.evlaren.contractmanagement.contractsettlement.main;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterAtionVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProcessProductAssignLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Main logic for contract progress settlement.
 */
public class A_ContractProgressSettlementMain extends ContractBaseMain implements
		IA_ContractProgressSettlementMain,IAssignMain {
 
	
	/** 获取产品结构数据基础面积类型的面积
	 * @param assignType
	 * @param pslvo
	 * @return BigDecimal
	 */
	public BigDecimal getAssignTypeArea(short assignType,ProductStructLineVO pslvo)
	{
		BigDecimal area=BigDecimal.ZERO;
		//建筑面积
		if(assignType==1)
		{
			area=pslvo.getBuildingArea();
		}
		//占地面积
		else if(assignType==2)
		{
			area=pslvo.getOccupyArea();
		}
		//可售面积
		else if(assignType==3)
		{
			area=pslvo.getSaleableArea();
		}
		//套内面积
		else if(assignType==4)
		{
			area=pslvo.getUsableArea();
		}
		else
		{
			// An unknown type yields zero so callers can add the result without checking for null.
			// The getters above may still return null.
			area=BigDecimal.ZERO;
		}
		return area;
	}

	/**统计明细行
	 * @param lines
	 * @return int
	 */
	private int countLines(Collection lines)
	{
	 int i=0;
	 if (lines!=null&&lines.size()>0)
	 {
		 Iterator iter=lines.iterator();
		 while (iter.hasNext())
	      {
			 IBfpValueObject valueObject = (IBfpValueObject) iter.next();
			 // Status 3 marks rows as deleted. They stay in the collection but are excluded from
			 // every count and total in this class.
			 if (valueObject.getOprStatus() == 3)
	            continue;
			 i++;

		  }
		  return i;
	 }
		
		return i;
		 
	}
	 
	 /**科目明细行系数分摊 统计信息 格式化为字符串
	 * @param linevo
	 * @return String
	 */
	private String parseContractProgressSubjectLineVOs(ContractProgressSubjectLineVO linevo) {
		 StringBuffer buffer=new StringBuffer();
		    //单价合计
		    BigDecimal totalUnit=BigDecimal.ZERO;
		    //数量合计
			BigDecimal totalSum=BigDecimal.ZERO;
			//金额合计
			BigDecimal totalMoney=BigDecimal.ZERO;
			if(linevo!=null){
				Collection<ContractProcessProductAssignLineVO> lines=linevo.getContractProcessProductAssignLine();
		            if ((lines!=null)&&(lines.size()>0))
		            {
		                Iterator iter=lines.iterator();
		                while (iter.hasNext())
		                {
		                	ContractProcessProductAssignLineVO line = (ContractProcessProductAssignLineVO) iter.next();
		                    if (line != null && (line.getOprStatus() != 3))
		                    {
		                    	BigDecimal unit = (line.getPrice() == null) ? BigDecimal.ZERO : line.getPrice();
		                    	BigDecimal sum = (line.getNumber() == null) ? BigDecimal.ZERO : line.getNumber();
		                    	BigDecimal moeny = (line.getMoney() == null) ? BigDecimal.ZERO : line.getMoney();
		                    	
		                    	totalSum=totalSum.add(sum);
		                    	totalMoney=totalMoney.add(moeny);
		                    }
		              }
	         }
			
		}
		 // The grid footer totals quantity and money only; the unit price is not summed. Both
		 // totals are rounded half-up to 2 places.
		 buffer.append("\"footer\":[{\"productName\":\"合计\"")
		       .append(",\"sum\":\"").append(totalSum.setScale(2, RoundingMode.HALF_UP)).append("\"")
		       .append(",\"money\":\"").append(totalMoney.setScale(2, RoundingMode.HALF_UP)).append("\"")
		       .append(",\"iconCls\":\"icon-sum\"}]");
		 return buffer.toString();
	 }

	/** 获取某个科目下产品分摊金额合计
	 * @param lineVO
	 * @return BigDecimal
	 */
	public BigDecimal getProductTotal(ContractProgressSubjectLineVO lineVO)
	{
		BigDecimal sum=BigDecimal.ZERO;
		if(lineVO!=null){
			    Collection<ContractProcessProductAssignLineVO> collection =lineVO.getContractProcessProductAssignLine();
			    if(collection!=null&&collection.size()>0){
			    	Iterator iterator=collection.iterator();
			    	while(iterator.hasNext()){
			    		ContractProcessProductAssignLineVO contractProductAssignLineVO=(ContractProcessProductAssignLineVO) iterator.next();
			    		
			    		if(contractProductAssignLineVO!=null&& contractProductAssignLineVO.getOprStatus() != 3){
			    			BigDecimal amount= (contractProductAssignLineVO.getMoney() == null) ? BigDecimal.ZERO : contractProductAssignLineVO.getMoney();
			    			sum=sum.add(amount);
			    		}
			    	}
			    	
			    	return sum;
			    }
			
		}
		return sum;
	}
	
	/**
	 * 合同变更修改
	 * 
	 * @throws BfpException
	 */
	public void changeContractAlterAtion() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		String alterOid = getParameter("alterOid");
		String boardPage = getParameter("boardPage");
		ContractProgressSettlementVO settlementVO = (ContractProgressSettlementVO) getValueObject();
		BigDecimal totalAlterAmount = BigDecimal.ZERO;
		ContractAlterAtionVO contractAlterAtion=null;
		if (settlementVO!=null) {
             Collection<ContractAlterAtionVO> collection=settlementVO.getContractAlterAtion();
			
             if(collection!=null&&collection.size()>0){
            	 for(ContractAlterAtionVO contractAlterAtionVO:collection){
            			// The first check already compares the oid; the second repeats it with a
            			// guard for a null alterOid.
            			if(contractAlterAtionVO!=null&&contractAlterAtionVO.getAlterName()!=null&&contractAlterAtionVO.getAlterName().getOid().equals(alterOid)){
            				ContractAlterationVVO alter=contractAlterAtionVO.getAlterName();
            				if(alter!=null&&alterOid!=null&&alter.getOid().equals(alterOid)){
            					contractAlterAtionVO.setAlterVoucherId(alter.getVoucherID());
            					contractAlterAtionVO.setAlterationEffect(alter.getAlterationEffect());
            					contractAlterAtionVO.setAlterstionCalculateAmount(alter.getAlterstionCalculateAmount());
            					contractAlterAtionVO.setAlterType(alter.getType());
            					contractAlterAtionVO.setAlterVoucherDate(alter.getVoucherDate());
            					contractAlterAtionVO.setApplyMan(alter.getApplyMan());
            					contractAlterAtionVO.setDutyDepartment(alter.getDutyDepartment());
            					contractAlterAtionVO.setOriginalAmount(alter.getOriginalAmount());
            					contractAlterAtionVO.setProfessional(alter.getProfessional());
            					contractAlterAtionVO.setSettlementDate(alter.getSettlementDate());
            					contractAlterAtionVO.setApplyAmount(alter.getAlterstion());
            					contractAlterAtionVO.setConfirmAmount(alter.getAlterstion());
            				}
            			}
            			
            			// The total adds up the original amounts of all alteration rows, not only
            			// the changed one, and a null amount counts as zero.
            			if(contractAlterAtionVO!=null){
            			  BigDecimal alterAmount=contractAlterAtionVO.getOriginalAmount()==null
            		      ? BigDecimal.ZERO:contractAlterAtionVO.getOriginalAmount();
            			  totalAlterAmount=totalAlterAmount.add(alterAmount);
            		    }
            			contractAlterAtion=contractAlterAtionVO;
            		}
             }
		}
		// A null value object reaches this line unguarded and fails here.
		settlementVO.setExitAlterAmount(totalAlterAmount);

		addInitData("boardPageN", boardPage);
		this.addInitData("returnValue", settlementVO.getExitAlterAmount());
		this.initEditUI();

	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (hasInitData("oprValueObject")) {
			ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();

			addInitData("subTitle", getSubTitleName(vo));

			boolean enditIncomeTax = ((Boolean) ContractSettingsUtil
					.getInstance().getContractSettingValue(
							ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,
							vo == null ? getCompany() : vo.getCompany(),
							vo == null ? null : vo.getProject()))
					.booleanValue();
			addInitData("enditIncomeTax", enditIncomeTax);
			// vo is dereferenced here even though the lookup above allowed it to be null.
			if (vo.getContract()!= null
					&& vo.getContract().getTaxs() != null)
				addInitData("incomeRates", vo.getContract().getTaxs()
						.getIncomeRates());
			boolean amountNotEdit = ((Boolean) ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.amountNotEdit,
							vo.getCompany(), vo.getProject()))
					.booleanValue();
			addInitData("amountNotEdit", amountNotEdit);
			boolean enableOffsetPay = ((Boolean) ContractSettingsUtil
					.getInstance().getContractSettingValue(
							ContractSettingsUtil.ContractSettingEnum.enableOffsetPay,
							vo.getCompany(), vo.getProject())).booleanValue();
			addInitData("enableOffsetPay", enableOffsetPay);
		}
	}
	
	
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params)
			                        throws BfpException {
		MUIItem tableItem = getTableMUIItem(property);
		if (tableItem != null
				&& "contractProgressSubjectLine".equals(property)) {
			boolean hasProject=false;
			// In editing actions the project flag comes from the value object being edited. In
			// view actions it comes from the session copy, or from a count query when that copy is
			// missing or belongs to another oid.
			if(!getAction().getCode().equals("showInformation") && !getAction().getCode().equals("viewDetail")){
				hasProject=(getValueObject()==null ? false:BeanUtils.getValue(getValueObject(),"project")!=null);
			}else{
				IBfpValueObject bfpValueObject = null;
				if (bfpValueObject == null) {
					bfpValueObject = (IBfpValueObject) getSession().get("detailData");
					if (!StringUtils.isEmpty(getParameter("oid"))
							&& bfpValueObject != null
							&& !getParameter("oid").equals(bfpValueObject.getOid()))
						bfpValueObject = null;
					if (bfpValueObject == null) {
						String oid = getParameter("oid");
						if (!StringUtils.isEmpty(oid)) {
							String hql = "select count(vo.project.oid) from ContractProgressSettlementVO vo"
									+ " where vo.oid=?";
							List listParam = new ArrayList();
							listParam.add(new ServiceParam(hql, java.lang.String.class));
							listParam.add(new ServiceParam(new Object[] { oid },	Object[].class));
							List rs = (List) InvokeCtrlService("findByHQL",listParam);
							long count = ((Long) rs.get(0)).longValue();
							hasProject=(count>0);
						}
					}
				}
			    if(bfpValueObject!=null)
			    	hasProject = (BeanUtils.getValue(bfpValueObject,"project") != null);
			}
			
			try {
				// The table item is cloned so that the width changes below stay local to this
				// request and do not alter the shared metadata.
				tableItem =(MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			
			List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
			for (int i = 0; (subPropertyItemList != null)&&i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
				// A project settlement hides the company subject column, and a company settlement
				// hides the project subject column.
				if ("projectSubject".equals(item.getMProperty().getCode())){
					if(!hasProject)
					   item.setWidth(0);
				}else if ("companySubject".equals(item.getMProperty().getCode())){
					if(hasProject)
					   item.setWidth(0);
				}
			}

		}
		return getJqGridUtils().getJqGridEditModel(property, params, tableItem);
	}
	
	
	/**
	 * 保存合同变更
	 * @throws BfpException
	 */
	public void saveContractAlterAtion() throws BfpException {
		this.parseJqGridDatas(); //解析json数据
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();
		if (vo!=null) {
			ProjectVO project=(ProjectVO) vo.getProject();
			Collection<ContractAlterAtionVO> coll=vo.getContractAlterAtion();
			if(coll==null){
				coll=new HashSet<ContractAlterAtionVO>();
			}
			
			String alterAtion_oid = getParameter("oids");
			if(alterAtion_oid!=null&&!"".equals(alterAtion_oid)){
				String alterAtionoids="";
				String [] alterAtion_oids=alterAtion_oid.split(",");
				for(String oid:alterAtion_oids){
					// Quotes are doubled and each oid is wrapped in quotes, so "a,b" becomes
					// 'a','b' for an IN list in the service.
					alterAtionoids+="'"+oid.replace("'", "''")+"',";
				}
				if(alterAtionoids!=null&&!"".equals(alterAtionoids)){
					alterAtionoids=alterAtionoids.substring(0,alterAtionoids.length()-1);
				}
				BigDecimal exitAlterAmount=BigDecimal.ZERO;
				List<ServiceParam> splist=new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(vo, ContractProgressSettlementVO.class));
				splist.add(new ServiceParam(alterAtionoids,java.lang.String.class));
				java.util.List<ContractAlterationVVO>  list =(List<ContractAlterationVVO>) InvokeCtrlService("findContractAlterationVByOids",splist);
				// The existing alteration rows are replaced only when the lookup returns
				// something; an empty result keeps the old rows. Note that coll is the collection
				// taken before the removal.
				if(list!=null&&!list.isEmpty()){
					//先删除明细行重新添加
					vo.removeAllLine("contractAlterAtion");
					  for(ContractAlterationVVO alterationV : list){
						         ContractAlterAtionVO line =(ContractAlterAtionVO)createNewDetailValueObject(getMClass(new ContractAlterAtionVO().getMClassCode()));
						         line.setParent(vo);
						         line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						         line.setAlterName(alterationV);
						         line.setAlterVoucherId(alterationV.getVoucherID());
						         line.setAlterVoucherDate(alterationV.getApplyDate());
						         line.setAlterType(alterationV.getType());
						         line.setAlterationEffect(alterationV.getAlterationEffect());
						         line.setProfessional(alterationV.getProfessional());
						         line.setAlterstionCalculateAmount(alterationV.getAlterstionCalculateAmount());
						         line.setApplyMan(alterationV.getApplyMan());
						         line.setDutyDepartment(alterationV.getDutyDepartment());
						         line.setOriginalAmount(alterationV.getOriginalAmount());
						         line.setSettlementDate(alterationV.getSettlementDate());
						         line.setApplyAmount(alterationV.getAlterstion());
						         line.setConfirmAmount(alterationV.getAlterstion());
						         coll.add(line);
						         // A null original amount here throws, unlike the guarded sum in
						         // changeContractAlterAtion.
						         exitAlterAmount=exitAlterAmount.add(line.getOriginalAmount());
						  }
					 }
				  vo.setContractAlterAtion(coll);	
				   vo.setExitAlterAmount(exitAlterAmount);  
			   }
		 }
		    initEditUI();
			addInitData("oprValueObject", vo);
			enrollOprValueObject(vo);
		
	}

	public Map getContractPlanInfo() throws BfpException {
		return null;
	}
	
	/** 一键分摊 
	 */ 
	public void productAutoShare(Object vo, String subjectOid,
			String productOids, BigDecimal unitPrice, BigDecimal number,
			BigDecimal assignMoney, BigDecimal incomeRates, BigDecimal inputTax)
			throws BfpException {
		// Null money and tax inputs count as zero. The quantity is not defaulted, so a null number
		// fails when the rates are applied.
		assignMoney=assignMoney==null?BigDecimal.ZERO:assignMoney;
		incomeRates=incomeRates==null?BigDecimal.ZERO:incomeRates;
		inputTax=inputTax==null?BigDecimal.ZERO:inputTax;
		// The untaxed total is the amount minus the input tax, rounded to 2 places, for example
		// 1000.00 - 56.60 = 943.40. The income rate is not used in this branch.
		BigDecimal noTaxAmount=assignMoney.subtract(inputTax).setScale(2,BigDecimal.ROUND_HALF_UP);
		//jsonarray返回，用于赋值到grid中
		JSONArray jsonArray = new JSONArray();
		List comboboxList = new ArrayList();
		ContractProgressSettlementVO  settle=(ContractProgressSettlementVO) vo;
		//获取到合同
		ContractVO  contract=settle.getContract();
		//科目行
		ContractProgressSubjectLineVO  _subject = null;
		Collection<ContractProgressSubjectLineVO> subjectLines=settle.getContractProgressSubjectLine();
		for(ContractProgressSubjectLineVO subject:subjectLines)
		{
			if(subject.getOid().equals(subjectOid))
			{
				_subject=subject;
				break;
			}
		}
		//取得合同科目下各产品结构的分摊比例
		Map   productData = null;
		Collection<SubjectLineVO>   css = contract.getSubjectLine();
		// When several contract subject lines match, the last one wins. Project settlements match
		// on project subject and the others on company subject. If no subject row has subjectOid,
		// _subject is null and this fails.
		for(SubjectLineVO s:css)
		{
			if((settle.getProject()!=null)&&(s.getProjectSubject().equals(_subject.getProjectSubject())))
			{
				 productData = getProductAssignRate(s.getContractProductAssignLine());
				 
			}
			else if((settle.getProject()==null)&&(s.getCompanySubject().equals(_subject.getCompanySubject())))
			{
				productData = getProductAssignRate(s.getContractProductAssignLine());
			}
		}
		//选中的产品结构数量
		int productNum =0;
		// The count comes from the raw comma list, so the "last product" test relies on the number
		// of matched lines equalling this count. If an oid matches no line, the remainder step
		// never runs and part of the amount is left unassigned.
		productNum = productOids.split(",").length;
		
		Collection products =_subject.getContractProcessProductAssignLine();
		//当productData存在用于分摊的值时，使用清单值，否则再按传统方式（按权重）计算
		if((productData!=null)&&(products!=null)&&(productData!=null)&&(!productData.isEmpty()))
		{
			int n = 1;//判断是不是最后一个产品结构
			//按照清单分摊的合计值
			BigDecimal sumAssignMoney=BigDecimal.ZERO,sumNoTax=BigDecimal.ZERO,sumNumber=BigDecimal.ZERO;
			//循环所有符合条件的产品
			Iterator<ContractProcessProductAssignLineVO> it =products.iterator();
			while(it.hasNext())
			{
				ContractProcessProductAssignLineVO pal = (ContractProcessProductAssignLineVO)it.next();
				// This is a substring test on the comma-joined oid string, not an exact match, so
				// an oid that is contained in another selected oid would also match.
				if((pal.getProductStruct()!=null)&&(productOids.contains(pal.getProductStruct().getOid())))
				{
					// A product that is not on the contract's assignment list gets rate zero,
					// which gives zero money, zero tax and zero quantity unless it is the last
					// one, which takes the remainder.
					BigDecimal rate = (BigDecimal)(productData.get(pal.getProductStruct().getOid())==null?BigDecimal.ZERO:productData.get(pal.getProductStruct().getOid()));
					BigDecimal _assignMoney=BigDecimal.ZERO,noTax=BigDecimal.ZERO;
					// The quantity is rounded to 2 places from the same rate used for money, so
					// each product receives its share of the quantity in the same proportion as
					// its share of the amount.
					BigDecimal newNumber = number.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
					// Every product except the last gets its rounded share; the last takes
					// whatever remains, so the shares always add back exactly to the totals. For
					// example, 100.00 over three rates of 0.333333 gives 33.33, 33.33 and 33.34
					// instead of 99.99.
					if(n!=productNum)
					{
						_assignMoney=assignMoney.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
						sumAssignMoney=sumAssignMoney.add(_assignMoney);
						
						noTax=noTaxAmount.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
						sumNoTax=sumNoTax.add(noTax);
						
						newNumber = number.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
						sumNumber=sumNumber.add(newNumber);
					}
					else
					{
						_assignMoney=assignMoney.subtract(sumAssignMoney);//最后一个用减去的方式
						noTax=noTaxAmount.subtract(sumNoTax);
						newNumber = number.subtract(sumNumber);
					}
					//组装grid 所需参数
					Map  map = new HashMap();
					// Tax is derived as money minus the untaxed part, so each row satisfies money
					// = noTaxAmount + inputTax exactly.
					BigDecimal tax=_assignMoney.subtract(noTax);
					BigDecimal price=BigDecimal.ZERO;
					
					map.put("inputTax", tax);
					map.put("noTaxAmount", noTax);
					// With a zero quantity the unit price stays zero and no division happens.
					// Otherwise price is money divided by quantity to 2 places, for example 33.34
					// / 3.00 = 11.11.
					if(newNumber!=null&&(newNumber.compareTo(BigDecimal.ZERO)!=0))
					price=_assignMoney.divide(newNumber, 2, BigDecimal.ROUND_HALF_UP);
					map.put("productStruct", pal.getProduct().getOid());

					map.put("number", newNumber);
					map.put("unitPrice", price);
					
					map.put("money", _assignMoney);
					//把组装好的行存入一个集合中
					comboboxList.add(map);
					n++;
				}			
			}	
		}
		//数组转换给jsonarray
		jsonArray = JSONArray.fromObject(comboboxList);
		// When the contract has no assignment list, or nothing matched, the inherited weight-based
		// share is used instead. Its result is returned through returnValue.
		if(jsonArray.size()==0)
			super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney, incomeRates, inputTax,"contractProgressSubjectLine.contractProcessProductAssignLine");
		else
			addInitData("returnValue", jsonArray.toString());
	}
		
	
    /** 获取产品结构分摊清单里，每个产品结构需要分摊的金额占全部分摊金额的比例
     * @param subjectLines
     * @return map
     */
    private Map getProductAssignRate(Collection subjectLines) 
    {
    	Map map = new HashMap();
    	if((subjectLines==null)||subjectLines.isEmpty())
    	{
    		return map;
    	}
    	BigDecimal sumAssignMoney = BigDecimal.ZERO;
    	Iterator<ContractProductAssignLineVO> contract_proAssignIt = subjectLines.iterator();
		while(contract_proAssignIt.hasNext())
		{
			ContractProductAssignLineVO contract_proAssignLine=contract_proAssignIt.next();
			if(contract_proAssignLine.getMoney()!=null)
			{
				sumAssignMoney=sumAssignMoney.add(contract_proAssignLine.getMoney());
			}
		}
		//计算金额占比
		if(sumAssignMoney.compareTo(BigDecimal.ZERO)>0)
		{
	    	contract_proAssignIt = subjectLines.iterator();
			BigDecimal sum=BigDecimal.ZERO;
			int i=1;
			while(contract_proAssignIt.hasNext())
			{
				ContractProductAssignLineVO contract_proAssignLine=contract_proAssignIt.next();
				BigDecimal rate = BigDecimal.ZERO;
				if(contract_proAssignLine.getMoney()!=null)
				rate=contract_proAssignLine.getMoney().divide(sumAssignMoney, 6, RoundingMode.HALF_UP);
				// A line with a null amount still gets an entry, with rate zero. A repeated
				// product structure overwrites the earlier rate instead of adding to it.
				map.put(contract_proAssignLine.getProductStruct().getOid(), rate);
				i++;
			}	
			return map;
		}
		else
		{
			return map;
		}
    }
    
	/**导出模板excel文件
	 * @throws BfpException
	 */
    @Override
    public void exportTemplateFile() throws BfpException
   {
  	 //直接从后台下载参照附件
     	 String fileName = "bfpweb";
     	 BfpPropertiesConfig topconfig = BfpPropertiesConfig
     	 .               _sigleton(fileName);
     	  String transferDir = topconfig.getConfigProperty("bfp.transferFileHome");//服务器路径
     	  String filePath = ServletActionContext.getServletContext().getRealPath(
     	  "/");//当前路径
     	  // For the row grid a fixed template file name is returned; any other grid falls back to
     	  // the inherited export.
     	  if ("row".equals(getParameter("grid"))) {
     		  addInitData("exportFilePath",
     				"ContractProgressSettlementTemplate.xlsx");//文件地址及名字
     	  }else{
  	    	 
  	    	 super.exportTemplateFile();
  	     }
  	      
   }
}
