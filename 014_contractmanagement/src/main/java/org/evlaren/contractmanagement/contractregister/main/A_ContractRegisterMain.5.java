package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.DirectPurchaseApplyVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.DirectPurchaseSubjectLineVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchaseSubjectLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedVO;

public class A_ContractRegisterMain extends A_ContractSuperMain implements IA_ContractRegisterMain,IAssignMain, IPHdVoucherEditMain
{

	/**科目检查重复
	 * @param vo
	 * @throws BfpException
	 */
	public void checkSubjectRepeat(PVoucherWithAttachmentVO vo) throws BfpException
	{
		Collection<SubjectLineVO> subjectLines = vo.getLine("subjectLine");
        if(subjectLines == null || subjectLines.isEmpty()) return;
        
        Set<String> repeats = new HashSet<String>();
        List<BfpException> exceptions = new ArrayList<BfpException>();
        BigDecimal amount = BigDecimal.ZERO;
        if(vo.getProject() != null){
	        for (SubjectLineVO subjectLine : subjectLines)
			{
				// 3 = deleted line
				if(subjectLine.getOprStatus() == 3)continue;
				amount = NumberUtils.add(amount, subjectLine.getAssignMoney());
				
				int i=0;
				if(subjectLine.getProAccount()!= null)
				{
					String taxOid = subjectLine.getTaxs() == null ? "": subjectLine.getTaxs().getOid();
					String projecto = subjectLine.getCostproject() == null ? "" :subjectLine.getCostproject().getOid();
					String contractPLanoid = subjectLine.getContractPLanoid() == null ? "" : subjectLine.getContractPLanoid();
					String taxsoid = subjectLine.getTaxs() == null ? "" : subjectLine.getTaxs().getOid();
					for (SubjectLineVO subjectLine2 : subjectLines) 
					{
						String taxOid2 = subjectLine2.getTaxs() == null ? "": subjectLine2.getTaxs().getOid();
						String projecto2 = subjectLine2.getCostproject() == null ? "" :subjectLine2.getCostproject().getOid();
						String contractPLanoid2 = subjectLine2.getContractPLanoid() == null ? "" : subjectLine2.getContractPLanoid();
						String taxsoid2 = subjectLine2.getTaxs() == null ? "" : subjectLine2.getTaxs().getOid();
						if(subjectLine2!=null && subjectLine2.getOprStatus()!=3){
							
							if(subjectLine2.getProAccount()!= null 
									&& subjectLine2.getProAccount().getOid().equals(subjectLine.getProAccount().getOid())
									&& taxOid.equals(taxOid2)
									&& projecto.equals(projecto2)
									&& contractPLanoid.equals(contractPLanoid2)
									&& taxsoid.equals(taxsoid2)){
								i++;
							}
						}
					}
					
					if(i>=2 && !repeats.contains(subjectLine.getProAccount().getOid()))
					{
						repeats.add(subjectLine.getProAccount().getOid());
						exceptions.add(new BfpException(new StringBuilder("科目【").append(subjectLine.getProAccount().getCode()).append(":").append(subjectLine.getProAccount().getName()).append("】重复").toString()));
					}
				}
			}
        }else{
	        for (SubjectLineVO subjectLine : subjectLines)
			{
				if(subjectLine.getOprStatus() == 3)continue;
				amount = NumberUtils.add(amount, subjectLine.getAssignMoney());
				
				int i=0;
				if(subjectLine.getCmpAccount()!= null)
				{
					String taxOid = subjectLine.getTaxs() == null ? "": subjectLine.getTaxs().getOid();
					String companyo = subjectLine.getCompany() == null ? "" :subjectLine.getCompany().getOid();
					String contractPLanoid = subjectLine.getContractPLanoid() == null ? "" : subjectLine.getContractPLanoid();
					String taxsoid = subjectLine.getTaxs() == null ? "" : subjectLine.getTaxs().getOid();
					for (SubjectLineVO subjectLine2 : subjectLines) 
					{
						String taxOid2 = subjectLine2.getTaxs() == null ? "": subjectLine2.getTaxs().getOid();
						String companyo2 = subjectLine2.getCompany() == null ? "" :subjectLine2.getCompany().getOid();
						String contractPLanoid2 = subjectLine2.getContractPLanoid() == null ? "" : subjectLine2.getContractPLanoid();
						String taxsoid2 = subjectLine2.getTaxs() == null ? "" : subjectLine2.getTaxs().getOid();
						
						if(subjectLine2.getOprStatus()!=3 && subjectLine2.getCmpAccount()!= null
								&& subjectLine2.getCmpAccount().getOid().equals(subjectLine.getCmpAccount().getOid())
								&& taxOid.equals(taxOid2)
								&& companyo.equals(companyo2)
								&& contractPLanoid.equals(contractPLanoid2)
								&& taxsoid.equals(taxsoid2)
						){
							i++;
						} 				}
					if(i>=2 && !repeats.contains(subjectLine.getCmpAccount().getOid()))
					{
						repeats.add(subjectLine.getCmpAccount().getOid());
						exceptions.add(new BfpException(new StringBuilder("科目【").append(subjectLine.getCmpAccount().getCode()).append(":").append(subjectLine.getCmpAccount().getName()).append("】重复").toString()));
					}
				}
			}
        }
        
        ContractVO contract = (ContractVO)this.getValueObject();
        if(contract != null && contract.getOriginalEffectiveAmount() != null && contract.getOriginalEffectiveAmount().compareTo(amount) != 0)
        {
        	exceptions.add(new BfpException("科目金额之和不等于合同金额,请核实"));
        }
        if(exceptions.size() != 0)
			throw this.getBfpException(exceptions);
	}
	
	//科目自动分配--按照合同来源执行计划
	public void subjectAmountAutoShare() throws BfpException
	{
		JSONArray jsonArray = new JSONArray();
		ContractVO contract = (ContractVO)this.getValueObject();
		PurchasePlanVO purchasePlan = contract.getPurchaseProgramme().getPurchasePlan();
		if(purchasePlan == null){
			String purchasePlanOid = getParameter("purchasePlan");
			purchasePlan = (PurchasePlanVO) findByPrimaryKey("PurchasePlanVO" , purchasePlanOid);
			if(purchasePlan == null){
				ContractPlanBookVO bookVO = contract.getContractPlan();
				if(bookVO!=null){
					BigDecimal totalAmount = bookVO.getAmount() == null ? BigDecimal.ONE : bookVO.getAmount();
					BigDecimal contractAmount = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : contract.getOriginalEffectiveAmount();
					Collection<ContractPlanBookSubjectLineVO> bookSubjectLineVOs = bookVO.getContractPlanBookSubjectLine();
					ProjectVO project = (ProjectVO) contract.getProject();
					boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(contract.getCompany(),project);
					if(enableUnitpriceCost){
						List comboboxList = new ArrayList();
						if(bookSubjectLineVOs != null && bookSubjectLineVOs.size() > 0){
							for (ContractPlanBookSubjectLineVO lineVO : bookSubjectLineVOs) {
								Map map = new HashMap();
								if(bookVO.getProject() != null){
									map.put("oid", lineVO.getProjectAccount().getOid());
								}else{
									map.put("oid", lineVO.getCompanyAccount().getOid());
								}
								map.put("percent", lineVO.getPlanAmount().divide(totalAmount , 20 , BigDecimal.ROUND_HALF_DOWN));
								comboboxList.add(map);
							}
							jsonArray = JSONArray.fromObject(comboboxList);
						}
					}
				}
			}
		}
		DecideMarkedVO decideMarkedVO = getDecideMarkedByPurchasePlan(purchasePlan);
		if(decideMarkedVO != null){
			BigDecimal totalAmount = BigDecimal.ZERO;
			Collection<PurchaseSubjectLineVO> decideMarkedSubjectLines = purchasePlan.getPurchaseSubjectLine();
			if(decideMarkedSubjectLines != null && !decideMarkedSubjectLines.isEmpty()) {
				for (PurchaseSubjectLineVO subjectLineVO : decideMarkedSubjectLines) {
					totalAmount = NumberUtils.add(totalAmount,subjectLineVO.getAmount());
				}
				List comboboxList = new ArrayList();
				for (PurchaseSubjectLineVO subjectLineVO : decideMarkedSubjectLines) {
					Map map = new HashMap();
					if(purchasePlan.getProject() != null){
						map.put("oid", subjectLineVO.getProjectsubjectCode().getOid());
					}else{
						map.put("oid", subjectLineVO.getCompanySubjectCode().getOid());
					}
					map.put("percent", subjectLineVO.getAmount().divide(totalAmount , 20 , BigDecimal.ROUND_HALF_DOWN));
					comboboxList.add(map);
				}
				jsonArray = JSONArray.fromObject(comboboxList);
			}
		}else{
			DirectPurchaseApplyVO directPurchaseApplyVO = this.getDirectPurchaseApplyByPurchasePlan(purchasePlan);
			if(directPurchaseApplyVO != null){
				BigDecimal totalAmount = BigDecimal.ZERO;
				Collection<DirectPurchaseSubjectLineVO> decideMarkedSubjectLines = directPurchaseApplyVO.getDirectPurchaseSubjectLine();
				if(decideMarkedSubjectLines != null && !decideMarkedSubjectLines.isEmpty()) {
					for (DirectPurchaseSubjectLineVO subjectLineVO : decideMarkedSubjectLines) {
						totalAmount = NumberUtils.add(totalAmount,subjectLineVO.getAmount());
					}
					List comboboxList = new ArrayList();
					for (DirectPurchaseSubjectLineVO subjectLineVO : decideMarkedSubjectLines) {
						Map map = new HashMap();
						if(directPurchaseApplyVO.getProject() != null){
							map.put("oid", subjectLineVO.getProjectSubjectCode().getOid());
						}else{
							map.put("oid", subjectLineVO.getCompanySubjectCode().getOid());
						}
						map.put("percent", subjectLineVO.getAmount().divide(totalAmount , 20 , BigDecimal.ROUND_HALF_DOWN));
						comboboxList.add(map);
					}
					jsonArray = JSONArray.fromObject(comboboxList);
				}
			}
		}
		try {
			getResponse().setContentType("text/xml");  
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(jsonArray.toString());
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public void getSubjectName() throws BfpException {
		String oids = getParameter("oids");
		
		StringBuffer returnValue = new StringBuffer("");
		
		if (!"".equals(oids)) {
			String[] oidArray = oids.split(",");
			
			for (String oid : oidArray) {
				// quotes are doubled so the oid stays a plain SQL literal
				List<List> accName = findListBySQL("select facctName from (select foid,facctName from tCmpAndProAccountLine union all select foid,facctName from tProjectAccountLine) a where foid = '" + oid.replace("'", "''") + "'");
				if (accName != null && !accName.isEmpty()) {
					returnValue.append(accName.get(0).get(0)).append(",");
				}
			}
		}
		String result = "";
		if (returnValue.indexOf(",")!=-1) result = returnValue.substring(0, returnValue.length() - 1);
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(result);
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void saveContractProductLines() throws BfpException {
		this.parseModeal();
		String oidsString = getParameter("oids");
		if (StringUtils.isEmpty(oidsString)) return;
		
		String[] oids = oidsString.split(",");
		int suffix = 0;
		for (String oid : oids) {
			ArrayList paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam("SupplyVO");
			param.setParamType(java.lang.String.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(java.lang.String.class);
			paramList.add(param);
			
			SupplyVO product = (SupplyVO)InvokeCtrlService("findByPrimaryKey" , paramList);
			if (product == null) continue;
			
			ContractProductLineVO pl = (ContractProductLineVO)createNewDetailValueObject();
			pl.setDeliveryType((short)1);
			pl.setProduct(product);
			pl.setUnit(product.getMeasureUnits());
			pl.setSpecifyBrand(product.isSpecifyBrand());
			pl.setSpecification(product.getSpecification());
			pl.setCheckPrice(product.isCheckPrice());
			pl.setUnitPrice(product.getPrice() == null ? BigDecimal.ZERO : product.getPrice());
			pl.setTotalPrice(pl.getUnitPrice());
			
			// pad short oids to 18 characters
			if (pl.getOid() != null && pl.getOid().length() < 18) {
				while(pl.getOid().length() < 18) {
					pl.setOid(new StringBuilder(pl.getOid()).append(suffix).toString());
				}
				suffix += 1;
			}
			this.saveDetail(pl);
		}
		this.initEditUI();
	}

	
	/**产品检查重复
	 * @param vo
	 * @throws BfpException
	 */
	public void checkProductRepeat(PVoucherWithAttachmentVO vo) throws BfpException
	{
		Collection<ContractProductLineVO> productLines = vo.getLine("contractProductLine");
        if(productLines == null || productLines.isEmpty()) return;
        
        Set<String> repeats = new HashSet<String>();
        List<BfpException> exceptions = new ArrayList<BfpException>();
        
        for (ContractProductLineVO productLine : productLines)
		{
			if(productLine.getOprStatus() == 3 || productLine.getProduct() == null)continue;
			int i=0;
			for (ContractProductLineVO productLine2 : productLines) 
			{
				
				if(productLine2.getProduct()!= null
						&& productLine2.getOprStatus()!=3 
						&&productLine2.getProduct().getOid().equals(productLine.getProduct().getOid())){
					i++;
				}
				
			}
		}
        if(exceptions.size() != 0)
			throw this.getBfpException(exceptions);
	}
	
	public void checkContrctPlanRepeat(ContractVO vo) throws BfpException{
		
		ContractPlanBookVO bookVO = vo.getContractPlan();
		if(bookVO!=null){
			if(vo.getContractPlanSurplus().compareTo(BigDecimal.ZERO)<0){
				throw new BfpException("规划余量不能小于0，请核实！");
			}
			if(bookVO.getExecuteStatus() == 3){
				throw new BfpException("关联合约规划正在修改或提交审批中，请核实！");
			}
		}			
		
			
		
	}

}
