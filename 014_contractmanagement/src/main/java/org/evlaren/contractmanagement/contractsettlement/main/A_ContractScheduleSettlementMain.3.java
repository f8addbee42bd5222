package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.util.HBigDecimalUtil;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementPenaltyLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementProductLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;

public class A_ContractScheduleSettlementMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain,IPHdVoucherEditMain,IAssignMain {

	@Override
	public void setQeruySchemeParam() throws BfpException {
		
		String[] properties = StringUtils.split(getEditDetailProperty(), ",");
		// 添加所有能够录入单据行的集合的属性扩展
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				parseBfpTableDatas(properties[i]);
			}
		}
		
		setUiEvent(true);
		String component = getParameter("component");
		// The contract prompt is limited to product lines of the chosen contract. With no
		// contract, "1<>1" returns no rows.
		if (component != null && "productLine".equals(component)) {

			ContractVO aContract = ((ContractSettlementVVO) this.getValueObject()).getContract();
			if (aContract != null) {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ContractProductLineVO.parent='" + escapeSqlLiteral(aContract.getOid()) + "' and ContractProductLineVO.product=ProductVO ");
			} else {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and 1<>1 ");
			}
		}
		ContractSettlementVVO contractSettlementVVO = (ContractSettlementVVO)getValueObject();
		if(component != null && component.equals("contract"))
		{
			// Reuses the view-scheme map stored under login number plus activity code, or starts a
			// new one, and adds the current project before publishing it to the activity context.
			Map paramMap = (Map)this.getBfpMainContext().getContext(getLoginNo()+this.getParameter("activitycode")).get("viewschemeparamcontract");
			if(paramMap == null)
			{
				paramMap = new HashMap();
			}
			paramMap.put("project",contractSettlementVVO.getProject());
			this.getBfpActivityContext().put("viewschemeparamcontract",paramMap);
		}
		if(component != null && component.equals("contract")){
			this.getUser().isAdmin();
			// Limits the contract prompt to this company and project (or to contracts with no
			// project). Contracts with a stop application or a type 2/3 settlement in a status
			// other than 1 or 7 are excluded.
			getBfpActivityContext().put("promptParamCustomWhere", "" +
					" and ContractVO.company.oid = '"+escapeSqlLiteral(contractSettlementVVO.getCompany().getOid())+"'" +
							(contractSettlementVVO.getProject()==null?" and ContractVO.project is null":" and ContractVO.project.oid = '"+escapeSqlLiteral(contractSettlementVVO.getProject().getOid())+"'")+
									" and ContractVO.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )" +
									" and ContractVO.oid not in(select ContractSettlementVVO.contract from ContractSettlementVVO ContractSettlementVVO " +
									" where ContractSettlementVVO.status !=1 and ContractSettlementVVO.status !=7 and ContractSettlementVVO.contractSettlementType in (2,3))");
		} else if (component != null && "product".equals(component)) {
			ContractVO aContract = ((ContractSettlementVVO) this.getValueObject()).getContract();
			String isContract = getParameter("contract");
			// The filter is set only when the "contract" parameter is exactly "true". Otherwise no
			// custom where is set, and super is not called either.
			if (aContract != null && "true".equals(isContract)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ContractProductLineVO.parent='" + escapeSqlLiteral(aContract.getOid()) + "'");
			} 
		} else if(component != null && component.equals("projectSubject")) {
			ContractPlanBookVO vo = contractSettlementVVO.getContractPlan();
			if( vo != null) {
				String oids= this.getSubjectOidsByContractPlan(vo,"projectSubject");
				this.getBfpActivityContext().put("closeDefaultMClassPermission",true);
				getBfpActivityContext().put("promptSubjectCondition"," oid in ("+oids+")");
			}
		}else if(component != null && component.equals("companySubject")) {
			ContractPlanBookVO vo = contractSettlementVVO.getContractPlan();
			boolean havePlanMoneyNoModifySubject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.havePlanMoneyNoModifySubject, contractSettlementVVO.getCompany(), contractSettlementVVO.getProject());
			// The company subject is narrowed to the plan's subjects only when the
			// havePlanMoneyNoModifySubject setting is on. That setting is cast straight to
			// boolean, so a null value would throw.
			if( vo != null && havePlanMoneyNoModifySubject) {
				String oids= this.getSubjectOidsByContractPlan(vo,"companySubject");
				this.getBfpActivityContext().put("closeDefaultMClassPermission",true);
				getBfpActivityContext().put("promptSubjectCondition"," oid in ("+oids+")");
			}
		}else if(component != null && component.equals("Supply")) {
			ContractSettlementVVO  vo = (ContractSettlementVVO)getValueObject();
			if(vo != null){
				Collection<ContractSettlementProductLineVO> lines = vo.getContractSettlementProductLine();
				if(lines!=null && !lines.isEmpty()) {
					String oids = "";
					for (ContractSettlementProductLineVO temp : lines) {
						// 3: 已删除的行
						if(temp.getOprStatus()!=3 && temp.getCode()!=null) {
							oids += "'"+escapeSqlLiteral(temp.getCode().getOid())+"',";
						}
					}
					if(StringUtils.isNotEmpty(oids)){
						oids = oids.substring(0,oids.length()-1);
					}else{
						// With no usable codes the list becomes '' so that "not in ('')" stays
						// valid SQL.
						oids = "''";
					}
					String where = "and  SupplyVO.oid not in ("+oids+")";
					this.getBfpActivityContext().put("promptParamCustomWhere", where);
				} else {
					super.setQeruySchemeParam();
				}
			}
		}else
		{
			super.setQeruySchemeParam();
	
		}
		// returnValue "true" is set on every path, including branches that set no filter.
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * 通过合同计划来获取科目的oid
	 * @param vo
	 * @param accountKind
	 * @return 科目的oid
	 */
	public String getSubjectOidsByContractPlan(ContractPlanBookVO vo,String accountKind) {
		StringBuffer result = new  StringBuffer();
		Collection<ContractPlanBookSubjectLineVO> coll = vo.getContractPlanBookSubjectLine();
		if(coll != null && !coll.isEmpty()) {
			Iterator<ContractPlanBookSubjectLineVO> it = coll.iterator();
			while( it.hasNext()) {
				ContractPlanBookSubjectLineVO temp = it.next();
				if( temp != null){
					if(accountKind != null && accountKind.equals("projectSubject") ) {
						if(temp.getProjectAccount() != null)
								result.append("'").append(escapeSqlLiteral(temp.getProjectAccount().getOid())).append("',");
					} else if(accountKind != null && accountKind.equals("companySubject")) {
						if(temp.getCompanyAccount() !=null)
							result.append("'").append(escapeSqlLiteral(temp.getCompanyAccount().getOid())).append("',");
					}
				}
			}
		}
		// Drops the trailing comma. With no oids the result is '' so that "oid in (...)" stays
		// valid SQL.
		if(result.length() > 0 && result.substring(result.length()-1).equals(",")) {
			result.deleteCharAt(result.length()-1);
		}else{
			result.append("''");
		}
		return result.toString();
	}
	
	private static String escapeSqlLiteral(String value) {
		// Doubles single quotes so that values can sit inside the quoted literals built in this
		// class. Null is passed through as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	public boolean isNaturalCurreny() throws BfpException {
		ContractSettlementVVO valueObject = this.getContractSettlementVVO();
		
		valueObject = this.getContractSettlementVVO();
		// A missing settlement or currency counts as natural currency.
		return (valueObject != null && valueObject.getCurrency() != null) ? valueObject.getCurrency().isNatural() : true; 
	}
	
	/**
	 * 根据明细表的设置来重新计算<br>
	 * 
	 * @throws BfpException
	 */
	public void changeDetailAmount() throws BfpException{
		setUiEvent(true);
		ContractSettlementVVO vvo = this.getContractSettlementVVO();
		ContractSettlementPenaltyLineVO line = this.getContractSettlementPenaltyLineVO();
		if(vvo == null || line == null) return ;
		StringBuffer result = new StringBuffer();
		this.calculateDetailNaturalAmount(vvo,line);
		result.append(line.getPenaltyNAmount());
		
		this.addInitData("returnValue",result.toString());
	}
	
	private ContractSettlementPenaltyLineVO getContractSettlementPenaltyLineVO() throws BfpException{
		IDetailValueObject detailVO = this.getDetailValueObject();
		if(detailVO != null && detailVO instanceof ContractSettlementPenaltyLineVO){
			return (ContractSettlementPenaltyLineVO)this.getDetailValueObject();
		}
		return null;
	}
	
	private void calculateDetailNaturalAmount(ContractSettlementVVO vvo,ContractSettlementPenaltyLineVO line) throws BfpException{
		if(vvo == null || line == null) return ;
		// A null original amount is stored back as 0 so that the multiplication below cannot see
		// null.
		if(line.getPenaltyOAmount() == null){
			line.setPenaltyOAmount(new BigDecimal(0));
		}
		// The amount is converted at the exchange rate only for a non-natural currency on a
		// settlement with a contract, and rounded to the scale of penaltyNAmount. Example: 100 at
		// rate 6.5 gives 650. Otherwise the natural amount equals the original one.
		if(vvo.getContract() != null && vvo.getCurrency() != null && !vvo.getCurrency().isNatural()){
			line.setPenaltyNAmount(HBigDecimalUtil.getMPropertyScaleBigDecimal(line.getPenaltyOAmount().multiply(vvo.getExchangeRate()), line, "penaltyNAmount"));
		}else{
			line.setPenaltyNAmount(line.getPenaltyOAmount());
		}
	}

	 @Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		super.remove(bfpValueObject);
		// 清除缓存的变更/结算列表
		if(((ContractSettlementVVO) bfpValueObject).getContract() != null){
			// Putting null under these keys resets the cached alteration and settlement lists for
			// the contract after removal.
			getBfpActivityContext().put(((ContractSettlementVVO) bfpValueObject).getContract().getOid() + "allAlterationList", null);
			getBfpActivityContext().put(((ContractSettlementVVO) bfpValueObject).getContract().getOid() + "allSettlementList", null);
		}
	}
	
	 @Override
	public void remove(List valueObjects) throws BfpException {
		super.remove(valueObjects);
		// 清除缓存的变更/结算列表
		try {
			if(valueObjects!=null&&valueObjects.size()>0){
				for(int i=0;i<valueObjects.size();i++){
					if(((ContractSettlementVVO)valueObjects.get(i)).getContract()!=null){
						getBfpActivityContext().put(((ContractSettlementVVO)valueObjects.get(i)).getContract().getOid() + "allAlterationList", null);
						getBfpActivityContext().put(((ContractSettlementVVO) valueObjects.get(i)).getContract().getOid() + "allSettlementList", null);
					}
				}
				
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
		
	/**
	 * 钩稽动作：罚项金额总计
	 * 
	 */
	public void setPenalty() {
		setUiEvent(true);
		ContractSettlementVVO obj = (ContractSettlementVVO) this.getValueObject();
		Collection aCollection = obj.getContractSettlementPenaltyLine();
		BigDecimal objStance = new BigDecimal(0);
		if (aCollection != null) {
			Iterator itr = aCollection.iterator();
			while (itr.hasNext()) {
				ContractSettlementPenaltyLineVO settle = (ContractSettlementPenaltyLineVO) itr.next();
				/**删除状态的数据不累加**/
				if(settle.getOprStatus()!=3)
				{
					BigDecimal aAmount = (BigDecimal) settle.getPenaltyOAmount();
					if(aAmount != null)
					objStance = objStance.add(aAmount);
				}
			}
			// The totals are written and enrolled only when the line collection exists. A null
			// collection still returns 0.
			obj.setTotalPenaltyOAmount(objStance);
			// The natural total is set equal to the original total, with no exchange rate applied.
			obj.setTotalPenaltyNAmount(objStance);
			
			addInitData("oprValueObject", obj);
			enrollOprValueObject(obj);
		}

		this.addInitData("returnValue", objStance);
	}
	
	
	
	@Override
	/**
	 * 设置签认金额合计（保存前）
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		ContractSettlementVVO vvo=(ContractSettlementVVO)valueObject;
		// On a temporary save the reexamine amount is copied from the settlement money, before
		// super.tempSave.
		vvo.setReexamineAmount(vvo.getSettlementMoney());
		return  super.tempSave(vvo);
	}
	
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		 this.parseModeal();
		
		ContractSettlementVVO vo=(ContractSettlementVVO)valueObject;
		
		// Type 1 settlements are cleared of product lines, subject lines, adjustment, margin and
		// confirmation before any check runs, so the later checks see zeros for these fields.
		if(vo.getContractSettlementType() == 1){
			/**
			 * 批复结算需要将产品行和科目，工点科目都清空，包括总额
			 */
			this.clearProductLine(vo);
			this.clearSubjectAndProAssignLine(vo);
			vo.setSettlementadjustMoney(BigDecimal.ZERO);
			vo.setMarginRatio(BigDecimal.ZERO);
			vo.setMarginMoney(BigDecimal.ZERO);
			vo.setEnsureDate(null);
			vo.setConfirmSettlement(false);
			
		
		}
		
		// Both clauses reduce to "sum is non-null and greater than zero"; a null or non-positive
		// sum goes to the else branch and the save is rejected.
		if(vo.getSettlementMoneysum()!=null&&(vo.getSettlementMoneysum()==null||vo.getSettlementMoneysum().compareTo(BigDecimal.ZERO)>0)){
			// Reads the adjustment without a null check, so the adjustment must be set whenever
			// the sum is positive. Type 1 never reaches the assignment because its adjustment was
			// zeroed above.
			if(vo.getSettlementadjustMoney().compareTo(BigDecimal.ZERO)!=0 &&vo.getContractSettlementType() != 1&&!vo.isConfirmSettlement()){
				
				vo.setConfirmSettlement(true);
			}
			checkSubjectRepeat(vo);
			BigDecimal settlementMoneysum = vo.getSettlementMoneysum()==null?BigDecimal.ZERO:vo.getSettlementMoneysum();
			if(vo.getContract()!=null){
				checkContractStatus(vo.getContract(),(short)2,true);
				this.checkProductRepeat(vo);
				String sql = "SELECT COUNT(*) FROM dbo.TCONTRACTCHARGE WHERE fStatus = 2 AND FCONTRACT = '" + escapeSqlLiteral(vo.getContract().getOid()) + "'";
				List<List<Number>> list = findListBySQL(sql);
				// Assumes COUNT(*) always returns one row with one numeric column.
				if(list.get(0).get(0).intValue() > 0)
				{
					throw new BfpException("保存失败，当前合同存在流程中的扣款申请");
				}
				//判断合同是否存在提交状态的签证，结算不予保存
				if(vo.getContractSettlementType() != 1){
					
					// The "saveInMatter" flag skips both alteration checks. A missing flag counts
					// as false.
					boolean saveInmatter= vo.getAddInfo("saveInMatter")==null?false:(Boolean)vo.getAddInfo("saveInMatter");
					
					if(!saveInmatter){
					 String voOid  =vo.getOid();
					 String sqlP = "select foid from TCONTRACTALTERATIONV where fstatus=2 and fcontract='"+escapeSqlLiteral(vo.getContract().getOid())+"'";
					 // When the voucher has an oid, alterations sourced from this same voucher are
					 // excluded, so a resave is not blocked by its own records.
					 if(!StringUtils.isEmpty(voOid))
						 sqlP += " and isnull(fsrcvoucheroid,'') != '"+escapeSqlLiteral(voOid)+"' ";
					 List listsqlAlteration = findListBySQL(sqlP);
					 if(listsqlAlteration!=null&&!listsqlAlteration.isEmpty()){
						 throw new BfpException("该合同存在提交状态的签证变更申请单,不允许结算,请核实!");
					 }
					 
					 //判断合同是否存在需确认变更但是没有进行确认的签证变更确认单
					 sqlP = "select * from TCONTRACTALTERATIONV where fstatus<>7 and fsettlementDate is null and fneedSettlement=1 and fcontract='"+escapeSqlLiteral(vo.getContract().getOid())+"' and isnull(fsrcvoucheroid,'')<>'"+escapeSqlLiteral(voOid)+"'";
					 List listP =findListBySQL(sqlP);
					 if(listP!=null&&listP.size()>0){
					    throw new BfpException("该合同存在存在尚未进行确认的签证变更确认单,不允许结算,请核实!");
				     }
					}
					
					//合同金额 == 结算总额 - 结算调整金额- 变更增减金额
					BigDecimal contractMoney = vo.getContract().getOriginalEffectiveAmount()==null?BigDecimal.ZERO:vo.getContract().getOriginalEffectiveAmount();
					//合同的累计增减金额
					BigDecimal alterationMoney =this.getSumAletertionMoneyAtSettle(vo.getContract(), vo.getOid());
					BigDecimal settlementAdjst = vo.getSettlementadjustMoney()==null?BigDecimal.ZERO:vo.getSettlementadjustMoney();
					// Rule: settlement total minus adjustment must equal contract amount plus
					// altered amount. Example: contract 100000, alterations 5000, adjustment 2000
					// means the settlement total must be exactly 107000.
					if(settlementMoneysum.subtract(settlementAdjst).compareTo(contractMoney.add(alterationMoney))!=0){
						throw new BizException("核定金额-结算调整金额不等于合同+变更总额，请核实!");
					}
				}
				
				
				//是否允许超出合同金额
				boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed,vo.getCompany(),vo.getProject());
				if(!allowExceed){
					BigDecimal applySum = this.getApplyUnRetentionSumAmount(vo.getContract());
					BigDecimal marginApplySum = this.getApplyRetentionSumAmount(vo.getContract());
					// The message shows applySum plus marginApplySum, but the comparison uses only
					// the non-retention applySum.
					if(settlementMoneysum.compareTo(applySum) < 0){
						throw new BfpException("结算总额要大于等于累计已申请金额：<font color=\\'red\\'>" + applySum.add(marginApplySum) + "</font>");
					}else if(vo.getContractSettlementType()!=1&&vo.getMarginMoney().compareTo(marginApplySum) < 0){
						throw new BfpException("质保金额要大于等于累计申请付款的质保金额：<font color=\\'red\\'>" + marginApplySum + "</font>");
					} 
					else if(vo.getContractSettlementType()!=1&&vo.getMarginMoney().compareTo(settlementMoneysum.subtract(applySum)) > 0){
						throw new BfpException("质保金额要小于等于结算总额-累计已申请非质保金额：<font color=\\'red\\'>" + settlementMoneysum.subtract(applySum) + "</font>");
					}
				}
			}
			
			//在保存之前保证  成本科目和工点的唯一性
			this.checkProductAssignLine(vo);
			
			// The cache reset for this contract runs only after super.save returns, so a failed
			// save leaves the cached lists untouched.
			super.save( vo);
			// 清除缓存的变更/结算列表
			if(vo.getContract()!=null){
				getBfpActivityContext().put(vo.getContract().getOid() + "allAlterationList", null);
				getBfpActivityContext().put(vo.getContract().getOid() + "allSettlementList", null);
			}
			return vo;
		}else{
			throw new BizException("请填写核定金额,核定金额应大于0!");
		}
		
	}
	
}
