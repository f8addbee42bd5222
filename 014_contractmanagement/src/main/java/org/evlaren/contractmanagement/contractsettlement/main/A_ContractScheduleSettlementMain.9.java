package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.util.BfpBeanUtils;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.sf.json.JSONObject;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVProductAssignVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;

public class A_ContractScheduleSettlementMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain,IPHdVoucherEditMain,IAssignMain{
	
	/**
	 * Returns null when no project is given instead of an empty list.
	 */
	public List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project) throws BfpException{
		if(project!=null){
			List<ServiceParam> splist=new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(project==null?null:project, ProjectVO.class));
			List<ProductStructLineVO> list=(List)InvokeCtrlService("findProductByProject", splist);
			return list;
		}
		return null;
	}
	/**
	 * Appends one JSON node per product line, depth first: each node is followed by a comma and
	 * then its own children, so callers get a flat list linked by _parentId and must strip the
	 * trailing comma.
	 */
	private void parseProductStructLineHtml(StringBuffer handlers, ContractSettlementVSubjectLineVO subjectLine,Collection lines,
			String struId, String parentOid) throws BfpException {
		// Siblings are sorted by struId so the tree keeps a stable order between requests.
		List<ISimpleTreeVO> list = findTreeLinesNextLayer(lines, struId);
		list = sortTreeDatas(list, new Comparator<ISimpleTreeVO>() {
			public int compare(ISimpleTreeVO o1, ISimpleTreeVO o2) {
				return o1.getStruId().compareTo(o2.getStruId());
			}

		});
		if(list!=null && list.size()>0){
			int i=0;
			for (ISimpleTreeVO gavo : list) {
				i++;
				ProductStructLineVO pslvo=(ProductStructLineVO)gavo;
				// A product with no saved assignment still gets a row, filled with zeros from an
				// empty assignment object.
				ContractSettlementVProductAssignVO linevo=getContractASettlementProductAssignLineVO(subjectLine,pslvo);
				if(linevo==null){
					linevo=new ContractSettlementVProductAssignVO();
				}
				handlers.append(parseSubjectTreeToOpenNode(linevo,subjectLine.getAssignType(),(ProductStructLineVO)gavo,parentOid,i));
				handlers.append(",");
				// Recurses with the child's struId; termination relies on every level adding four
				// characters, so a line whose struId equals its parent's would never be selected
				// and cannot loop.
				this.parseProductStructLineHtml(handlers, subjectLine, lines, pslvo.getStruId(),linevo.getOid());
			}			
		}
	}
	protected List findTreeLinesNextLayer(Collection lines,String struid) {
		List<ISimpleTreeVO> list=new ArrayList();
		if(lines!=null && lines.size()>0){
			Iterator it=lines.iterator();
			while(it.hasNext()){
				ProductStructLineVO lineVO=(ProductStructLineVO)it.next();
				// A child's struId is its parent's struId plus exactly four characters, so only
				// direct children match; lines with status 3 are skipped as deleted.
				if(lineVO.getOprStatus()!=3 && lineVO.getStruId().length()-4==struid.length()){//长度比上级要多4个字符
					// The length check above already limits depth, so a prefix match on the
					// parent's struId is enough to confirm the parent.
					if(lineVO.getStruId().substring(0, struid.length()).equals(struid)){//只要取前面字符相等即可
						list.add(lineVO);
					}
				}
			}
			return list;
		}
		return list;
	}
	
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if(treeDatas==null){return treeDatas;}
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	
	private ContractSettlementVProductAssignVO getContractASettlementProductAssignLineVO(ContractSettlementVSubjectLineVO subjectLine,
			ProductStructLineVO pslvo) {
		ContractSettlementVProductAssignVO lineVO=null;
		Collection contractASLines=(Collection)subjectLine.getLine("contractSettlementVProductAssign");
		if(contractASLines!=null && contractASLines.size()>0){
			Iterator iter=contractASLines.iterator();
			while(iter.hasNext()){
				ContractSettlementVProductAssignVO linevo=(ContractSettlementVProductAssignVO)iter.next();
				// The first assignment line not marked deleted whose product oid equals the
				// structure line oid wins; later duplicates are ignored.
				if(linevo.getOprStatus()!=3 && 
					linevo.getProduct().getOid().equals(pslvo.getOid())){
					lineVO=linevo;
					break;
				}
			}
		}
		return lineVO;
	}
	private String parseSubjectTreeToOpenNode(ContractSettlementVProductAssignVO casslvo,
			short assignType,ProductStructLineVO pslvo, String oid,int i)
			throws BfpException {
		StringBuilder node = new StringBuilder();
		
		BigDecimal unit=casslvo.getUnit()==null?BigDecimal.ZERO:casslvo.getUnit();
		BigDecimal sum=casslvo.getSum()==null?BigDecimal.ZERO:casslvo.getSum();
		BigDecimal money=casslvo.getMoney()==null?BigDecimal.ZERO:casslvo.getMoney();
		BigDecimal candAUnit=casslvo.getCandAUnit()==null?BigDecimal.ZERO:casslvo.getCandAUnit();
		BigDecimal candASum=casslvo.getCandASum()==null?BigDecimal.ZERO:casslvo.getCandASum();
		BigDecimal candAamount=casslvo.getCandAamount()==null?BigDecimal.ZERO:casslvo.getCandAamount();
		
		BigDecimal unitDifference=casslvo.getUnitDifference()==null?BigDecimal.ZERO:casslvo.getUnitDifference();
		BigDecimal sumDifference=casslvo.getSumDifference()==null?BigDecimal.ZERO:casslvo.getSumDifference();
		BigDecimal amountDifference=casslvo.getAmountDifference()==null?BigDecimal.ZERO:casslvo.getAmountDifference();
		
		String remark=casslvo.getRemark();
		node.append("{\"id\":\"").append(pslvo.getOid()).append("\",");
		node.append("\"struId\":\"").append(pslvo.getStruId()==null?"":pslvo.getStruId()).append("\",");
		node.append("\"productName\":\"").append(pslvo.getName()==null?"":pslvo.getName()).append("\",");
		node.append("\"check\":\"").append(pslvo.isLeaf()).append("\",");
		// Only leaf products show the area chosen by the assignment type; parent rows always show
		// 0.00.
		if (pslvo.isLeaf()) {
			BigDecimal area=getAssignTypeArea(assignType,pslvo);
			node.append("\"area\":\"").append(area.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");	
		}else{
			node.append("\"area\":\"").append(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		}
		node.append("\"architectureArea\":\"").append(pslvo.getBuildingArea()==null?BigDecimal.ZERO:pslvo.getBuildingArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"coverArea\":\"").append(pslvo.getOccupyArea()==null?BigDecimal.ZERO:pslvo.getOccupyArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"salableArea\":\"").append(pslvo.getSaleableArea()==null?BigDecimal.ZERO:pslvo.getSaleableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"comprisingConstructionArea\":\"").append(pslvo.getUsableArea()==null?BigDecimal.ZERO:pslvo.getUsableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		
		node.append("\"unit\":\"").append(unit.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"sum\":\"").append(sum.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"money\":\"").append(money.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		
		node.append("\"candAamount\":\"").append(candAamount.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"candASum\":\"").append(candASum.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"candAUnit\":\"").append(candAUnit.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");

		node.append("\"amountDifference\":\"").append(amountDifference.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"sumDifference\":\"").append(sumDifference.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"unitDifference\":\"").append(unitDifference.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		
		node.append("\"remark\":\"").append(remark==null?"":remark).append("\",");
		// _parentId is struId with its last four characters removed, e.g. "00010002" gives "0001",
		// matching the parent node's id. A struId shorter than four characters would throw here.
		node.append("\"_parentId\":\"").append(pslvo.getStruId().substring(0, pslvo.getStruId().length()-4)).append("\"}");
		return node.toString();
	}
	/**
	 * Maps the assignment type to an area: 1 building, 2 occupied, 3 saleable, 4 usable; any other
	 * type gives zero. The chosen area can be null, in which case the caller's setScale throws.
	 */
	public BigDecimal getAssignTypeArea(short assignType,ProductStructLineVO pslvo) {
		BigDecimal area=BigDecimal.ZERO;
		if(assignType== 1){
			area=pslvo.getBuildingArea();
		}else if(assignType== 2){
			area=pslvo.getOccupyArea();
		}else if(assignType== 3){
			area=pslvo.getSaleableArea();
		}else if(assignType== 4){
			area=pslvo.getUsableArea();
		}else{
			area=BigDecimal.ZERO;
		}
		return area;
	}
	
	private int countLines(Collection lines){
		int i=0;
		if(lines!=null && lines.size()>0){
			Iterator iter=lines.iterator();
			while(iter.hasNext()){
				IBfpValueObject valueObject=(IBfpValueObject)iter.next();
				if(valueObject.getOprStatus()!=3){
					i++;
				}
			}
			return i;
		}
		return i;
	}
	private String parseContractAlterationSettlementSubjectLines(ContractSettlementVSubjectLineVO linevo) {
		// builds the "footer" row with the totals of the product assignments
		StringBuffer buffer=new StringBuffer();
		BigDecimal totalUnit=BigDecimal.ZERO;
		BigDecimal totalSum=BigDecimal.ZERO;
		BigDecimal totalMoney=BigDecimal.ZERO;
		BigDecimal totalCandAUnit=BigDecimal.ZERO;
		BigDecimal totalCandASum=BigDecimal.ZERO;
		BigDecimal totalCandAamount=BigDecimal.ZERO;
		
		BigDecimal totalUnitDifference=BigDecimal.ZERO;
		BigDecimal totalSumDifference=BigDecimal.ZERO;
		BigDecimal totalAmountDifference=BigDecimal.ZERO;
		if(linevo!=null){
			Collection<ContractSettlementVProductAssignVO> lines = linevo.getLine("contractSettlementVProductAssign");
			if (lines!=null && lines.size() > 0) {
				Iterator iter=lines.iterator();
				while(iter.hasNext()){
					ContractSettlementVProductAssignVO line=(ContractSettlementVProductAssignVO)iter.next();
					// Per-line unit prices are not summed; the footer unit prices are derived from
					// the totals instead.
					if(line!=null && line.getOprStatus() != 3){
						BigDecimal sum=line.getSum()==null?BigDecimal.ZERO:line.getSum();
						BigDecimal moeny=line.getMoney()==null?BigDecimal.ZERO:line.getMoney();
						BigDecimal candASum=line.getCandASum()==null?BigDecimal.ZERO:line.getCandASum();
						BigDecimal candAamount=line.getCandAamount()==null?BigDecimal.ZERO:line.getCandAamount();
						
						BigDecimal sumDifference=line.getSumDifference()==null?BigDecimal.ZERO:line.getSumDifference();
						BigDecimal amountDifference=line.getAmountDifference()==null?BigDecimal.ZERO:line.getAmountDifference();
						
						totalSum=totalSum.add(sum);
						totalMoney=totalMoney.add(moeny);
						totalCandASum=totalCandASum.add(candASum);
						totalCandAamount=totalCandAamount.add(candAamount);
						
						totalSumDifference=totalSumDifference.add(sumDifference);
						totalAmountDifference=totalAmountDifference.add(amountDifference);
					}
				}
			}
		}
		// Footer unit price is total money over total quantity, rounded to two places, e.g. 1000 /
		// 3 = 333.33; it stays zero when the quantity total is zero to avoid dividing by zero.
		if(totalSum!=null && totalSum.compareTo(BigDecimal.ZERO)!=0){
			totalUnit=totalMoney.divide(totalSum, 2, BigDecimal.ROUND_HALF_UP);
		}
		// Same derivation for the cand A columns, guarded against a zero quantity total.
		if(totalCandASum!=null && totalCandASum.compareTo(BigDecimal.ZERO)!=0){
			totalCandAUnit=totalCandAamount.divide(totalCandASum, 2, BigDecimal.ROUND_HALF_UP);
		}
		// The difference unit is amount difference over quantity difference, left at zero when the
		// quantity difference is zero.
		if(totalSumDifference!=null && totalSumDifference.compareTo(BigDecimal.ZERO)!=0){
			totalUnitDifference=totalAmountDifference.divide(totalSumDifference, 2, BigDecimal.ROUND_HALF_UP);
		}
		buffer.append("\"footer\"")
		.append(":[{\"productName\":\"合计\"")
		.append("," + "\"unit\":\"").append(totalUnit.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"sum\":\"").append(totalSum.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"money\":\"").append(totalMoney.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"candAamount\":\"").append(totalCandAamount.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"candASum\":\"").append(totalCandASum.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"candAUnit\":\"").append(totalCandAUnit).append("\"")
		
		.append("," + "\"amountDifference\":\"").append(totalAmountDifference.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"sumDifference\":\"").append(totalSumDifference.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"unitDifference\":\"").append(totalUnitDifference).append("\"")
		.append(",\"iconCls\":\"icon-sum\"}]");		
		return buffer.toString();
	}
	
	/**
	 * Lines with status 1 exist only in memory, so they are removed outright; every other line is
	 * marked deleted with status 3 so the delete is persisted.
	 */
	private void removeAllDetail(IBfpValueObject valueobject){
		Map lines=((IHdVO)valueobject).getAllDetail();
		if(lines!=null){
			Iterator it=lines.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry=(Map.Entry)it.next();
				Collection line=(Collection)entry.getValue();
				if(line!=null){
					Iterator iter=line.iterator();
					while(iter.hasNext()){
						IDetailValueObject valueObject1=(IDetailValueObject)iter.next();
						if(valueObject1.getOprStatus()== 1){
							iter.remove();
						}else{
							deleteOprStatus(valueObject1);
						}
					}
				}
			}
		}
	}
	/**
	 * Marks the line and, recursively, every nested detail line as deleted (status 3), so no child
	 * survives its parent.
	 */
	private void deleteOprStatus(IDetailValueObject valueObject){
		valueObject.setOprStatus((short) 3);
		Map lines=valueObject.getLines();
		if(lines!=null && !lines.isEmpty()){
			Iterator it=lines.keySet().iterator();
			while(it.hasNext()){
				String linePropertyCode=(String)it.next();
				Collection detail=(Collection)valueObject.getLine(linePropertyCode);
				if(detail!=null && !detail.isEmpty()){
					
					Iterator iter=detail.iterator();
					while(iter.hasNext()){
						IDetailValueObject detailVO=(IDetailValueObject)iter.next();
						deleteOprStatus(detailVO);
					}
				}
			}
		}
		return;
	}
	@Override
	public ProductStructLineVO getProductStructLine(List<ProductStructLineVO> list_products,String oid) {
		ProductStructLineVO vo=null;
		if(list_products!=null&&!list_products.isEmpty()&&oid!=null&&!"".equals(oid)){
			for(ProductStructLineVO pslvo:list_products){
				// Only leaf products match; if several leaves share the oid, the last one in the
				// list is returned.
				if(pslvo.isLeaf()&&pslvo.getOid().equals(oid)){
					vo=pslvo;
				}
			}
			return vo;
		}else{
			return vo;
		}
	}
	public void checkContractAndSubjectDatas() throws BfpException{
		setUiEvent(true);
		ContractSettlementVVO vo = (ContractSettlementVVO)this.getValueObject();
		boolean ismorePlan=false;//是否有科目超计划
		String contractPlanName="";//合约计划名称
		boolean isstartCost=this.subjectVisible();//是启用成本模式
		boolean isstartSubject=false;//是否启用合约模式
		
		vo.getContract();
		//判断成本模式是否显示单价成本
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),vo.getProjectVO());
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(),vo.getProjectVO());
		
		ContractSettingsVO conSet=ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), vo.getProjectVO());
		Collection<ContractSettlementVSubjectLineVO> coll=vo.getContractSettlementVSubjectLine();
		
		if(coll!=null && !coll.isEmpty()){
			for(ContractSettlementVSubjectLineVO line:coll){
				if(line.getOprStatus()!=3){//没有删除的
					if(line.getCostproject()!=null){
						//判断成本模式是否显示单价成本(查询对应的成本科目)
						enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),line.getCostproject());
						enableContractPlan=CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(),line.getCostproject());
						
						if(enableUnitpriceCost&&enableContractPlan){//单价成本
							Short balanceHandleMode=(Short) line.getAddInfo("balanceHandleMode");//结余处理方式
							// A missing balance handling mode counts as mode 2, which takes the
							// surplus from the plan surplus instead of savingsTax.
							balanceHandleMode=balanceHandleMode==null?(short) 2:(Short)balanceHandleMode;
							
							BigDecimal amount=balanceHandleMode==1?(BigDecimal)line.getAddInfo("savingsTax"):line.getPlanSurplus();//取得结余金额
							
							// A missing over-plan handling mode counts as 0, which never triggers
							// the over-plan warning.
							short balanceHandleModeJC=(Short)(line.getAddInfo("balanceHandleModeJC")==null?(short) 0:line.getAddInfo("balanceHandleModeJC"));//超计划处理方式
							// A negative balance with over-plan mode 1 and a linked contract plan
							// flags the subject as over plan. Only the last such subject is
							// reported in planName.
							if(NumberUtils.lessZero(amount) && balanceHandleModeJC==1 && !StringUtils.isEmpty(line.getContractPLanoid())){
								//查询合约计划名称
								String sql="select  book.fname name from tContractPlanBook book "
										+"  where book.fOid='"+line.getContractPLanoid().replace("'", "''")+"'";
								List list=findBySQLMap(sql);
								String name="";
								if(list!=null && !list.isEmpty()){
									Map map=(Map)list.get(0);
									name=(String)map.get("name");
								}
								String costpName=line.getCostproject()==null?"":line.getCostproject().getName();
								ismorePlan=true;
								// planName has the form "-plan-(cost project +
								// subject)^checkLevel"; the text after "^" carries the contract
								// plan check level.
								contractPlanName="-"+name+"-("+costpName+line.getSubjectName()+")^"+conSet.getContractPlanCheckLevel();
							}
						}
					}
				}
			}
		}
		
		if(vo.getCompany()!=null&&vo.getProject()!=null){
			List<ServiceParam> spList=new ArrayList<ServiceParam>();
			ServiceParam sp=new ServiceParam(vo.getCompany(), CompanyVO.class);
			spList.add(sp);
			sp=new ServiceParam(vo.getProject(), ProjectVO.class);
			spList.add(sp);
			// Contract subject mode is only queried when both company and project are set;
			// otherwise it stays false.
			isstartSubject=(Boolean)this.InvokeCtrlService("isStartContractSubject", spList);
		}
		JSONObject checkData=new JSONObject();
		checkData.put("morePlan", ismorePlan+"");
		checkData.put("planName", contractPlanName);
		checkData.put("startCost", isstartCost);
		checkData.put("startSubject", isstartSubject);
		this.addInitData("returnValue", checkData);
	}
	
	/**
	 * 返回当前合同结算科目金额与其所分摊产品金额合计之差
	 * @throws BfpException
	 */
	public void getProductTotal() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
		ContractSettlementVSubjectLineVO lineVO = (ContractSettlementVSubjectLineVO) this.getCurrentDetailValueObject();//科目金额
		BigDecimal sum = BigDecimal.ZERO;
		if (lineVO != null) {
			Collection<ContractSettlementVProductAssignVO> collection = lineVO.getContractSettlementVProductAssign();
			if(collection!=null&&collection.size()>0){
				Iterator iterator=collection.iterator();
				while(iterator.hasNext()){
					ContractSettlementVProductAssignVO contractProductAssignLineVO=(ContractSettlementVProductAssignVO)iterator.next();
					if (contractProductAssignLineVO != null&&contractProductAssignLineVO.getOprStatus() != 3) {
						BigDecimal amount=contractProductAssignLineVO.getMoney()==null?BigDecimal.ZERO:contractProductAssignLineVO.getMoney();
						sum=sum.add(amount);
					}
				}
			}	
		}
		// Returns subject money minus the sum of its non-deleted product assignments. setScale(2)
		// without rounding throws if any value has more than two decimals.
		this.addInitData("returnValue", (lineVO==null||lineVO.getMoney()==null?BigDecimal.ZERO:lineVO.getMoney()).subtract(sum).setScale(2));
	}
	/**
	 * 初始化数据方法，重写方法
	 * 
	 */
	@Override
	public void initialData() throws BfpException {
		super.initialData();
		// Only the settlement amount change action narrows the project combo box.
		if (this.getAction().getCode().equals("changeSettAmount")) {
			IBfpValueObject bfpValueObject = getValueObject();
			if (bfpValueObject.getAddInfo("saveInMatter") != null
					&& (Boolean) bfpValueObject
					.getAddInfo("saveInMatter")) {
				// 项目下拉框只保留单据自身的项目
				IBfpValueObject project = null;
				project = (IBfpValueObject) BfpBeanUtils.getValueByProperty(
						bfpValueObject, "project");
				if (project != null) {
					List comboboxList = (List) this.findValue("model.project");
					Node node = new Node(project.getOid(), project.toString(),project);
					if (comboboxList != null){
						comboboxList.clear();
						// The combo box keeps a single entry, the document's own project, so it
						// cannot be switched while the change is saved in a matter.
						comboboxList.add(0, node);
					}
				}
			}
		}
	}

	public Map getContractPlanInfo() throws BfpException {
		return null;
	}
}
