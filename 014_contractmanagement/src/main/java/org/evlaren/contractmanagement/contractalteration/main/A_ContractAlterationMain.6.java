package org.evlaren.contractmanagement.contractalteration.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractsettlement.main.IA_ContractScheduleSettlementMain;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;

/**
 * Edit controller for contract alteration vouchers; it builds JSON fragments for the
 * product-assignment tree, answers UI events through addInitData("returnValue", ...), and filters
 * lists by the alteration reason of the current node.
 */
public class A_ContractAlterationMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain, IA_ContractAlterationMain,IAssignMain,IPHdVoucherEditMain {

	/**
	 * Returns the first assignment line of the subject line whose product oid equals the structure
	 * line's oid, skipping lines with status 3; returns null when none match or the collection is
	 * empty.
	 */
	private ContractAlterationVProductAssignVO getContractAlterationVProductAssignVO(ContractAlterationVSubjectLineVO subject_line,ProductStructLineVO pslvo){
		ContractAlterationVProductAssignVO lineVO=null;
		Collection contractASLines = subject_line.getContractAlterationVProductAssign();
		if(contractASLines != null && contractASLines.size()>0 ){
			Iterator iter = contractASLines.iterator();
			while(iter.hasNext()){
				ContractAlterationVProductAssignVO linevo = (ContractAlterationVProductAssignVO) iter.next();
				// 3 = deleted line
				if(linevo.getOprStatus()==3){
					continue;
				}
				if(linevo.getProduct().getOid().equals(pslvo.getOid())){
					lineVO=linevo;
					break;
				}
			}
		}
		return lineVO;
	}
	/**
	 * Builds one tree-grid row as a JSON object string. Missing unit, sum and money print as 0.00;
	 * other missing numbers are printed without rounding. Values are appended without escaping, so
	 * quotes in a name or remark end up in the JSON unchanged.
	 */
	private String parseSubjectTreeToOpenNode(ContractAlterationVProductAssignVO casslvo,short assignType,ProductStructLineVO pslvo,String oid,int i) throws BfpException{
		StringBuilder node = new StringBuilder();
		BigDecimal unit = casslvo.getUnit() == null ? BigDecimal.ZERO : casslvo.getUnit();
		BigDecimal sum = casslvo.getSum() == null ? BigDecimal.ZERO : casslvo.getSum();
		BigDecimal money = casslvo.getMoney() == null ? BigDecimal.ZERO : casslvo.getMoney();
		String remark=casslvo.getRemark();
		node.append("{\"id\":\"").append(pslvo.getOid()).append("\",");
		node.append("\"struId\":\"").append(pslvo.getStruId()==null?"":pslvo.getStruId()).append("\",");
		node.append("\"productName\":\"").append(pslvo.getName()==null?"":pslvo.getName()).append("\",");
		node.append("\"check\":\"").append(pslvo.isLeaf()).append("\",");
		// Only leaf rows show the area for the chosen assign type; non-leaf rows always show 0.00.
		if (pslvo.isLeaf()) {
			BigDecimal area=getAssignTypeArea(assignType, pslvo);
			area=area==null?BigDecimal.ZERO:area;
			node.append("\"area\":\"").append(area.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		}else{//非末级
			node.append("\"area\":\"").append(BigDecimal.ZERO.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		}
		node.append("\"architectureArea\":\"").append(pslvo.getBuildingArea()==null?BigDecimal.ZERO:pslvo.getBuildingArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"coverArea\":\"").append(pslvo.getOccupyArea()==null?BigDecimal.ZERO:pslvo.getOccupyArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"salableArea\":\"").append(pslvo.getSaleableArea()==null?BigDecimal.ZERO:pslvo.getSaleableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"comprisingConstructionArea\":\"").append(pslvo.getUsableArea()==null?BigDecimal.ZERO:pslvo.getUsableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"unit\":\"").append(unit.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"sum\":\"").append(sum.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"money\":\"").append(money.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"remark\":\"").append(remark==null?"":remark).append("\",");
		// The parent id is the struId minus its last four characters, so each level adds four
		// characters; e.g. "00010002" has parent "0001". A struId shorter than four characters, or
		// a null one, throws here, even though the line above tolerates null.
		node.append("\"_parentId\":\"").append(pslvo.getStruId().substring(0, pslvo.getStruId().length()-4)).append("\"}");
		return node.toString();
	}
	
	/**
	 * Maps assign type 1 to building area, 2 to occupied area, 3 to saleable area and 4 to usable
	 * area; any other type gives zero. Types 1-4 may return null when the area itself is null.
	 */
	public BigDecimal getAssignTypeArea(short assignType,ProductStructLineVO pslvo) {
		BigDecimal area=BigDecimal.ZERO;
		if(assignType==1){
			area=pslvo.getBuildingArea();
		}else if(assignType==2){
			area=pslvo.getOccupyArea();
		}else if(assignType==3){
			area=pslvo.getSaleableArea();
		}else if(assignType==4){
			area=pslvo.getUsableArea();
		}else{
			area=BigDecimal.ZERO;
		}
		return area;
	}
	
	
	/**
	 * Counts lines whose status is not 3; a null or empty collection gives 0.
	 */
	private int countLines(Collection lines) {
		int i = 0;
		if(lines!=null&&lines.size()>0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				IBfpValueObject valueObject = (IBfpValueObject)iter.next();
				if(valueObject.getOprStatus()!=3){
					i++;
				} 	
			}
			return i;
		}else{
			return i;
		}
		
	}
	
	/**
	 * Builds the "footer" summary row that totals sum and money over non-deleted lines, each
	 * rounded to two places. Unit is read but never added to a total, so the footer has no unit
	 * column.
	 */
	private String parseContractAlterationVSubjectLines(ContractAlterationVSubjectLineVO linevo) {
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalUnit = BigDecimal.ZERO;
		BigDecimal totalSum = BigDecimal.ZERO;
		BigDecimal totalMoney = BigDecimal.ZERO;
		
		if (linevo != null) {
			Collection<ContractAlterationVProductAssignVO> lines = linevo.getContractAlterationVProductAssign();
			if (lines != null && lines.size() > 0) {
				Iterator iter = lines.iterator();
				while (iter.hasNext()) {
					ContractAlterationVProductAssignVO line = (ContractAlterationVProductAssignVO) iter.next();
					
					if (line != null&& line.getOprStatus() != 3) {
		
						BigDecimal unit = line.getUnit() == null ? BigDecimal.ZERO : line.getUnit();
						BigDecimal sum = line.getSum() == null ? BigDecimal.ZERO : line.getSum();
						BigDecimal moeny = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney();
						totalSum = totalSum.add(sum);
						totalMoney = totalMoney.add(moeny);

					}
				}

			}
		}

		buffer.append("\"footer\":[{\"productName\":\"合计\"").
		append(",\"sum\":\"" + totalSum.setScale(2,BigDecimal.ROUND_HALF_UP) + "\"").
		append(",\"money\":\"" + totalMoney.setScale(2,BigDecimal.ROUND_HALF_UP) + "\"").
		append(",\"iconCls\":\"icon-sum\"}]");

		return buffer.toString();
	}

	/**
	 * Returns the subject line's money minus the total amount already assigned to non-deleted
	 * products; e.g. money 1000 with assignments 300 and 200 returns 500. When the collection is
	 * empty it returns the full money, and when there is no current line it returns nothing.
	 */
	public void getProductTotal() throws BfpException{
		this.setUiEvent(true);
		parseModeal();
		ContractAlterationVSubjectLineVO lineVO = (ContractAlterationVSubjectLineVO) getCurrentDetailValueObject();
		BigDecimal subjectMoney = lineVO==null||lineVO.getMoney()==null?BigDecimal.ZERO:lineVO.getMoney();
		if(lineVO != null  ){
			BigDecimal sum = BigDecimal.ZERO;
			Collection<ContractAlterationVProductAssignVO> collection = lineVO.getContractAlterationVProductAssign();
			if(collection != null && collection.size()>0){
				for(Iterator iterator = collection.iterator();iterator.hasNext();){
					ContractAlterationVProductAssignVO assignVO =(ContractAlterationVProductAssignVO)iterator.next();
					// The status check calls a method on assignVO before the null check, so a null
					// element throws before it can be skipped.
					if(assignVO.getOprStatus() == 3||assignVO==null){
						continue;
					}
					BigDecimal amount = assignVO.getAmount()==null?BigDecimal.ZERO:assignVO.getAmount();
					sum = sum.add(amount);
				}
				addInitData("returnValue",subjectMoney.subtract(sum));
				return;
			}
			addInitData("returnValue",subjectMoney);
		}
	}
	//拆分出不含税金额和进项税
	public void setNotaxOrInput() {
		setUiEvent(true);
		ContractAlterationVVO vo = (ContractAlterationVVO) getValueObject();
		if(vo!=null&&vo.getContract()!=null){
			BigDecimal _noTaxAmount;
			BigDecimal _inputTax;
			// The rate is a percentage, so net = gross / (1 + rate/100); e.g. 1130 at rate 13
			// gives 1000.00 net and 130.00 input tax, returned as "net^tax".
			BigDecimal aterstion = vo.getAlterstion()==null?BigDecimal.ZERO:vo.getAlterstion();
			if(vo.getContract().getTaxs()!=null){
				// A zero alteration with taxes set returns nothing; a null income rate would throw
				// in the division.
				if(aterstion.compareTo(BigDecimal.ZERO)!=0){
					BigDecimal _incomeRates = vo.getContract().getTaxs().getIncomeRates();
					_noTaxAmount = aterstion
					.divide(_incomeRates.divide(new BigDecimal("100")).add(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);
					_inputTax = aterstion.subtract(_noTaxAmount);
					addInitData("returnValue",_noTaxAmount + "^" + _inputTax);	
				}
			}else{
				addInitData("returnValue",aterstion+"^"+0);
			}
		}
	}
	
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem=super.getTableMUIItem(property);
		if(tableItem!=null){//动态隐藏列
			//表体动态隐藏
			if("contractAlterationVSubjectLine".equals(property)){
				boolean hasProject=false;
				if(getAction().getCode().equals("showInformation")||getAction().getCode().equals("viewDetail")){
					IBfpValueObject bfpValueObject=null;
					// The session detail data is used only when no oid parameter is given or its
					// oid matches that parameter; otherwise whether a project is linked is read
					// from the database by counting.
					if(bfpValueObject==null){
						bfpValueObject=(IBfpValueObject)getSession().get("detailData");
						if(!StringUtils.isEmpty(getParameter("oid")) && bfpValueObject!=null){
							if(!getParameter("oid").equals(bfpValueObject.getOid())){
								bfpValueObject=null;
							}
						}
						if(bfpValueObject==null){
							String oid=getParameter("oid");
							if(!StringUtils.isEmpty(oid) ){
								String hql=" select count(vo.project.oid)"
										+" from ContractAlterationVVO vo"
										+" where vo.oid=?";
								List listParam = new ArrayList();
								listParam.add(new ServiceParam(hql,String.class));
								listParam.add(new ServiceParam(new Object[] {oid},Object[].class));
								List rs = (List) InvokeCtrlService("findByHQL",listParam);
								long count=(Long) rs.get(0);
								hasProject=count>0;
							}
						}
					}
					if(bfpValueObject!=null){
						hasProject=com.opensymphony.util.BeanUtils.getValue(bfpValueObject,"project")!=null;
					}
				}else{
					hasProject=getValueObject()==null?false:com.opensymphony.util.BeanUtils.getValue(getValueObject(), "project")!=null;
				}
				try {
					// If cloning fails, the original item is changed in place.
					tableItem=(MUIItem) tableItem.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				List subPropertyItemList =((MSubClassItem) tableItem).getMSubPropertyItemList();
				for(int i=0;subPropertyItemList!=null&&i < subPropertyItemList.size(); i++){
					MSubPropertyItem item=(MSubPropertyItem) subPropertyItemList.get(i);
					if("projectSubject".equals(item.getMProperty().getCode())){
						if(!hasProject){
							item.setWidth(0);
						}
					}
					//表体动态隐藏
					if("costproject".equals(item.getMProperty().getCode())){
						if(!hasProject){
							item.setWidth(0);
						}
					}else if("companySubject".equals(item.getMProperty().getCode())){
						if(hasProject){
							item.setWidth(0);
						}
					}
				}
			}
		}
		return tableItem;
	}
	IBfpQueryMain queryMain=null;
	@Override
	public IBfpQueryMain getQueryMain(){
		if(queryMain==null){
			// Created once per controller; when the node implies a reason, the list query is
			// narrowed with an extra customWhere clause for that reason.
			queryMain=new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					short reason=A_ContractAlterationMain.this.getCurrentReason();
					if(reason>0){
						String customWhere=(String) mQueryData.getMQueryScheme().getValue("customWhere");
						customWhere= (customWhere==null?"":customWhere);
						customWhere+=" and ContractAlterationVVO.type."+"alterationReason="+reason+" ";
						mQueryData.getMQueryScheme().setValue("customWhere",customWhere);
					}
					return super.getQueryDataList(mQueryData);
				}
			};
		}
		return queryMain;
	}
	
	/**
	 * Uses the part of the node code after "$" when there is one. "DesignChange" gives 1,
	 * "CurrentVisaApply" gives 2 and anything else, including null, gives 0, which means no reason
	 * filter.
	 */
	public short getCurrentReason(){
		String nodeCode=getNodeCode();
		if(nodeCode!=null){
			String[] ns=nodeCode.split("\\$");
			nodeCode=ns.length>1?ns[1]:ns[0];
		}
		
		if("DesignChange".equals(nodeCode)){
			return 1;
		}else if("CurrentVisaApply".equals(nodeCode)){
			return 2;
		}
		return 0;
	}
	
	@Override
	public void initialData() throws BfpException {		
		super.initialData();
		//合同是否价税分行
		boolean jxs = false;
		if (getValueObject() != null) {
			ContractAlterationVVO alteration = (ContractAlterationVVO) getValueObject();
			// Unboxing throws if the setting value is null.
			jxs = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,alteration.getCompany(), alteration.getProject());
		}
		addInitData("jxs", jxs);
		
		//根据当前节点，设置洽商类型字段只能选择对应的洽商类型
		List list = (List) findValue("model.type");
		if(list!=null && list.size()>0){
			List l = new ArrayList();
			short reason=getCurrentReason();
			String hql="select vo.oid from AlterationTypeVO vo ";
			if(reason>0){
				hql+="where vo.status=3 and vo.alterationReason="+reason;
			}else{
				hql+="where vo.status=3  and vo.alterationReason !=4 and vo.alterationReason !=5";
			}
			List rs = (List) InvokeCtrlService("findByHQL", hql,String.class);
			if(rs!=null&&rs.size()>0){
				for (Iterator it = list.iterator(); it.hasNext();) {
					Node node = (Node) it.next();
					if(rs.contains(node.getKey())){
						l.add(node);
					}
				}
			}
			addInitData("type",l);
		}
	}

	

	/**
	 * 返回金额名目
	 */
	public String getMoneyNamesForContract() throws BfpException {
		String hql = "select MoneyNameVO.oid,MoneyNameVO.inExpenseProperty from MoneyNameVO MoneyNameVO where MoneyNameVO.status=?"
		+ " and MoneyNameVO.inExpenseType=?"
		+ " and MoneyNameVO.inExpenseProperty in (?,?,?)";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		paramList.add(new ServiceParam(new Object[] {Short.valueOf((short) 3), Short.valueOf((short) -2),
				Short.valueOf((short) 84),Short.valueOf((short) 100),Short.valueOf((short) 102)},Object[].class));
		List rs = (List) InvokeCtrlService("findByHQL", paramList);

		String monyNames = "";
		if (rs != null && rs.size() > 0) {
			for (Object obj : rs) {
				monyNames += (((Object[]) obj)[0] + ":" + ((Object[]) obj)[1] + ",");
			}

			monyNames = monyNames.substring(0, monyNames.length() - 1);
			return monyNames;
		}
		return monyNames;
	}
	

	/**
	 * A failure while reading the plan setting is printed and treated as disabled. The value
	 * object must not be null.
	 */
	public Map getContractPlanInfo() throws BfpException{
		ContractAlterationVVO contract=(ContractAlterationVVO)getValueObject();
		boolean enableContractPlan=false;
		try {
			enableContractPlan=CostSettingsUtil.getInstance().contractEnableContractPlan(contract.getCompany(), (ProjectVO) contract.getProject());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		Map map=new HashMap<String, Object>();
		if(contract.getContractPlan()!=null){
			map.put("contractPlanName",contract.getContractPlan().getName());
			map.put("contractPlanOid",contract.getContractPlan().getOid());
		}else{
			map.put("contractPlanName",""); 
			map.put("contractPlanOid",""); 
		}
		map.put("enableContractPlan",enableContractPlan);
		map.put("source", "ContractAlterationV");
		return map;
	}

}
