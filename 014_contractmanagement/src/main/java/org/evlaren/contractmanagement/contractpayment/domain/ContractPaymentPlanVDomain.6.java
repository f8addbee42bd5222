package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPayProductAssignLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProcessProductAssignLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public class ContractPaymentPlanVDomain extends PVoucherWithAttachmentDomain implements IContractPaymentPlanVDomain{

	/**
	 * 按进度拆分到实物量
	 */
	public void shareProductByProgress(ContractPaymentPlanVVO vo,ContractProgressSubjectLineVO line, ContractPaymentPlanVSubjectLineVO subjectLine)
		throws BfpException{
		Collection lines=line.getProductSubjectLines();
		if(CollectionUtils.isNotEmpty(lines)){
			// Only product lines with non-zero money take part. If none remain, no product lines
			// are added.
			Collection newlines=CollectionUtils.fetch(lines,"money!=null&&money!=0");
			if(CollectionUtils.isEmpty(newlines)){
				return;
			}
			BigDecimal sumAssign=NumberUtils.getBD(line.getAssignMoney());
			BigDecimal haveAssign=BigDecimal.ZERO;
			BigDecimal totalAssign=NumberUtils.getBD(subjectLine.getAssignMoney());
			for(Iterator<ContractProcessProductAssignLineVO> it=newlines.iterator();it.hasNext();){
				ContractProcessProductAssignLineVO lineP=it.next();
				ContractPayProductAssignLineVO productLine=new ContractPayProductAssignLineVO();
				productLine.setProduct(lineP.getProduct());
				BigDecimal _noTaxAmount=BigDecimal.ZERO;
        		BigDecimal _inputTax=BigDecimal.ZERO;
				// Each line's share is its assign money over the progress line's total, kept to 8
				// decimals. The money is then rounded to 2 places: a share of 0.33333333 of 100.00
				// gives 33.33.
				BigDecimal rate=NumberUtils.div(NumberUtils.getBD(lineP.getAssignMoney()),sumAssign,8);
				BigDecimal assignMoney=NumberUtils.mul(totalAssign,rate).setScale(2,BigDecimal.ROUND_HALF_UP);
				productLine.setMoney(assignMoney);
				productLine.setOid(ObjectIdGenerator.generateId(getConnection()));
				productLine.setParent(subjectLine);
				productLine.setOprStatus((short) 1);
				subjectLine.addLine("contractPayProductAssignLine",productLine);
				// Only the final filtered line gets assign money, set to the subject total minus
				// the money already given to earlier lines.
				if(!it.hasNext()){
					productLine.setAssignMoney(NumberUtils.sub(totalAssign,haveAssign));
				}
                //拆分不含税金额与进项税
                if (subjectLine.getTaxs() != null) {
                    TaxsVO tax = subjectLine.getTaxs();
                    // The percentage is turned into a factor at two decimals, as in
                    // createProductAssignLine: 13 gives 1.13, so 56.50 splits into 50.00 untaxed
                    // and 6.50 input tax.
                    BigDecimal _noTa = assignMoney.divide(tax.getIncomeRates().divide(new BigDecimal("100"), 2,
                            BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal _inpu = assignMoney.subtract(_noTa);
                    productLine.setNoTaxAmount(_noTa);
                    productLine.setInputTax(_inpu);
                } else{
                	productLine.setNoTaxAmount(productLine.getMoney());
                    productLine.setInputTax(BigDecimal.ZERO);
                }
                haveAssign=NumberUtils.add(haveAssign,NumberUtils.getBD(assignMoney));
			}
		}
	}

	//按项目细目oid汇总税率，合同细目的税率覆盖变更细目的税率
	private Map contractAndAlter(ContractVO contract,Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines){
			   Map alterationMap = new HashMap();
			   if(alteration_subjectLines!= null ){
					Iterator<ContractAlterationVSubjectLineVO> altSubs = alteration_subjectLines.iterator();
					while(altSubs.hasNext()){
						ContractAlterationVSubjectLineVO	altSub = altSubs.next();
						alterationMap.put(altSub.getProjectSubject().getOid(),altSub.getTaxs());
					}
				  }
			   Map contractMap = new HashMap();
			   Collection conSub  = contract.getSubjectLine();
			   if(conSub != null ){
				Iterator<SubjectLineVO> itSub = conSub.iterator();
				while(itSub.hasNext()){
					SubjectLineVO subjectLine = itSub.next();
					contractMap.put(subjectLine.getProjectSubject().getOid(),subjectLine.getTaxs());
				 }
			   }
			   // Contract entries are put last, so for the same project subject oid the contract's
			   // tax replaces the alteration's. Within each source, a later line with the same oid
			   // replaces an earlier one.
			   alterationMap.putAll(contractMap);
			   return alterationMap;
		}
	
	/**
	 * 处理变更明细
	 * @param alteration_subjectLines
	 * @return
	 */
	private Collection payMentPlanSubjectAlterationData(
			Collection<ContractPaymentPlanVSubjectLineVO> alteration_subjectLines,boolean isProjectAccount) throws CloneNotSupportedException {
		// Returns null for a null or empty input, and also, further down, when every line was
		// skipped for lacking a subject.
		if(alteration_subjectLines==null||alteration_subjectLines.size()<=0)return null;
		Map<String,ContractPaymentPlanVSubjectLineVO> map = new HashMap<String,ContractPaymentPlanVSubjectLineVO>();
		for(ContractPaymentPlanVSubjectLineVO alteration_subjectLine:alteration_subjectLines){
			if(alteration_subjectLine!=null){
				//过滤细目为空的变更申请细目
				Object o = isProjectAccount?alteration_subjectLine.getProjectSubject():alteration_subjectLine.getCompanySubject();
				if(o==null)continue;
				//组装key值,保证不同的细目与成本项目以及与税率的组合不同
				String key = ((IBfpValueObject)o).getOid();
				ProjectVO costproject=alteration_subjectLine.getCostproject();
				if(costproject!=null){
					key+="_"+costproject.getOid();
				}
				TaxsVO taxs=alteration_subjectLine.getTaxs();
				if(taxs!=null){
					key+="_"+taxs.getOid();
				}
				String contractPLanoid=alteration_subjectLine.getContractPLanoid();
				if (StringUtils.isNotEmpty(contractPLanoid)) {
					key += "_"+contractPLanoid;
				}
				
				//获取是否已存在相同key的细目
				ContractPaymentPlanVSubjectLineVO mergeSubjectData = map.get(key);
				//如果不存在相同细目及关联信息,则存入map中
				if(mergeSubjectData==null){
					// The map stores a clone, so the amounts added for later duplicates are summed
					// into the clone rather than into the first input line's own fields.
					map.put(key, (ContractPaymentPlanVSubjectLineVO)alteration_subjectLine.clone());
				}
				//如果存在相同的细目及关联信息
				else{
					//获取本次变更细目中的申请金额
					BigDecimal money = alteration_subjectLine.getApplyAmount()==null?BigDecimal.ZERO:alteration_subjectLine.getApplyAmount();
					//金额相加
					mergeSubjectData.setApplyAmount((mergeSubjectData.getApplyAmount()==null?BigDecimal.ZERO:mergeSubjectData.getApplyAmount()).add(money));
					//获取已经存在的变更细目中的实物量数据
					Collection<ContractPayProductAssignLineVO> mergeProductAssignDatas = mergeSubjectData.getLine("contractPayProductAssignLine");
					//获取本次变更细目中的实物量数据
					Collection<ContractPayProductAssignLineVO> alteration_proAssignLines = alteration_subjectLine.getLine("contractPayProductAssignLine");
					//相同项目合并变更细目规则，1：累加变更细目中金额，2：累加细目中实物量的金额
					//若已存在的变更细目中无实物量，且本次变更细目中存在实物量，则为顺序，步骤1：累加合并变更细目金额，步骤2：将本次变更中的实物量合并
					//若已存在的变更细目中存在实物量，且本次变更细目中存在实物量，则为顺序，步骤1：累加合并变更细目金额，步骤2：累加实物量中的金额
					//若已存在的变更细目中存在实物量，且本次变更细目中不存在实物量，则只需处理步骤1即可。
					//若已存在的变更细目中无实物量，且本次变更细目中不存在实物量，则只需处理步骤一即可
					if(mergeProductAssignDatas!=null&&mergeProductAssignDatas.size()>0
							&&alteration_proAssignLines!=null&&alteration_proAssignLines.size()>0){
						for(ContractPayProductAssignLineVO mergeProductAssignData:mergeProductAssignDatas){
							if(mergeProductAssignData==null||mergeProductAssignData.getProduct()==null)continue;
								for(ContractPayProductAssignLineVO alteration_proAssignLine:alteration_proAssignLines){
									if(alteration_proAssignLine==null||alteration_proAssignLine.getProduct()==null)continue;
									if(mergeProductAssignData.getProduct().getOid().equals(alteration_proAssignLine.getProduct().getOid())){
										BigDecimal productAssignMoney = alteration_proAssignLine.getMoney()==null?BigDecimal.ZERO:alteration_proAssignLine.getMoney();
										mergeProductAssignData.setMoney((mergeProductAssignData.getMoney()==null?BigDecimal.ZERO:mergeProductAssignData.getMoney()).add(productAssignMoney));
									}
								}
						}
					}
					//若本次变更细目中存在实物量
					if(alteration_proAssignLines!=null&&alteration_proAssignLines.size()>0){
						//如果已经存在的细目中存在实物量数据，则检查重复，合并对应实物量，不重复的找出来
						if(mergeProductAssignDatas!=null&&mergeProductAssignDatas.size()>0){
							for(ContractPayProductAssignLineVO alteration_proAssignLine:alteration_proAssignLines){
								int n =0;
								for(ContractPayProductAssignLineVO mergeProductAssignData:mergeProductAssignDatas){
									// An incoming product line is appended only when no merged
									// product has the same oid. An incoming line whose product is
									// null always gets n = 0 and is therefore appended.
									if(mergeProductAssignData.getProduct()!=null&&alteration_proAssignLine.getProduct()!=null&&mergeProductAssignData.getProduct().getOid().equals(alteration_proAssignLine.getProduct().getOid())){
										n++;
									}
								}
								//如果不存在相同的实物量数据
								if(n==0){
									mergeSubjectData.addLine("contractPayProductAssignLine", alteration_proAssignLine);
								}
							}
						}
						//如果已经存在的细目中不存在实物量数据，则直接将本次变更的实物量数据存入
						else{
							for(ContractPayProductAssignLineVO alteration_proAssignLine:alteration_proAssignLines){
								mergeSubjectData.addLine("contractPayProductAssignLine", alteration_proAssignLine);
							}
						}
					}
				}
			}
		}
		//map中的数据即是合并变更后的细目
		if(map.size()>0){
			return map.values();
		}
		return null;
	}
	
	/**
	 * Same merge as payMentPlanSubjectAlterationData, but for alteration lines. Money and quantity
	 * (sum) are both accumulated, on the subject line and on matching product lines.
	 */
	private Collection mergeSameSubjectAlterationData(
			Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines,boolean isProjectAccount) throws CloneNotSupportedException {
		if(alteration_subjectLines==null||alteration_subjectLines.size()<=0)return null;
		Map<String,ContractAlterationVSubjectLineVO> map = new HashMap<String,ContractAlterationVSubjectLineVO>();
		for(ContractAlterationVSubjectLineVO alteration_subjectLine:alteration_subjectLines){
			if(alteration_subjectLine!=null){
				//过滤细目为空的变更申请细目
				Object o = isProjectAccount?alteration_subjectLine.getProjectSubject():alteration_subjectLine.getCompanySubject();
				if(o==null)continue;
				//组装key值,保证不同的细目与成本项目以及与税率的组合不同
				String key = ((IBfpValueObject)o).getOid();
				ProjectVO costproject=alteration_subjectLine.getCostproject();
				if(costproject!=null){
					key+="_"+costproject.getOid();
				}
				TaxsVO taxs=alteration_subjectLine.getTaxs();
				if(taxs!=null){
					key+="_"+taxs.getOid();
				}
				String contractPLanoid=alteration_subjectLine.getContractPLanoid();
				if (StringUtils.isNotEmpty(contractPLanoid)) {
					key += "_"+contractPLanoid;
				}
				
				//获取是否已存在相同key的细目
				ContractAlterationVSubjectLineVO mergeSubjectData = map.get(key);
				//如果不存在相同细目及关联信息,则存入map中
				if(mergeSubjectData==null){
					map.put(key, (ContractAlterationVSubjectLineVO)alteration_subjectLine.clone());
				}
				//如果存在相同的细目及关联信息
				else{
					//获取本次变更细目中的参与变更金额
					BigDecimal money = alteration_subjectLine.getMoney()==null?BigDecimal.ZERO:alteration_subjectLine.getMoney();
                    //获取本次变更细目中的数量
				 	BigDecimal number=alteration_subjectLine.getSum()==null?BigDecimal.ZERO:alteration_subjectLine.getSum();
					//金额相加
					mergeSubjectData.setMoney((mergeSubjectData.getMoney()==null?BigDecimal.ZERO:mergeSubjectData.getMoney()).add(money));
                  //数量相加
                    mergeSubjectData.setSum((mergeSubjectData.getSum()==null?BigDecimal.ZERO:mergeSubjectData.getSum()).add(number));
					
					//获取已经存在的变更细目中的实物量数据
					Collection<ContractAlterationVProductAssignVO> mergeProductAssignDatas = mergeSubjectData.getLine("contractAlterationVProductAssign");
					//获取本次变更细目中的实物量数据
					Collection<ContractAlterationVProductAssignVO> alteration_proAssignLines = alteration_subjectLine.getLine("contractAlterationVProductAssign");
					//相同项目合并变更细目规则，1：累加变更细目中金额与数量，2：累加细目中实物量的金额与数量
					//若已存在的变更细目中无实物量，且本次变更细目中存在实物量，则为顺序，步骤1：累加合并变更细目金额与数量，步骤2：将本次变更中的实物量合并
					//若已存在的变更细目中存在实物量，且本次变更细目中存在实物量，则为顺序，步骤1：累加合并变更细目金额与数量，步骤2：累加实物量中的金额与数量
					//若已存在的变更细目中存在实物量，且本次变更细目中不存在实物量，则只需处理步骤1即可。
					//若已存在的变更细目中无实物量，且本次变更细目中不存在实物量，则只需处理步骤一即可
					if(mergeProductAssignDatas!=null&&mergeProductAssignDatas.size()>0
							&&alteration_proAssignLines!=null&&alteration_proAssignLines.size()>0){
						for(ContractAlterationVProductAssignVO mergeProductAssignData:mergeProductAssignDatas){
							if(mergeProductAssignData==null||mergeProductAssignData.getProduct()==null)continue;
								for(ContractAlterationVProductAssignVO alteration_proAssignLine:alteration_proAssignLines){
									if(alteration_proAssignLine==null||alteration_proAssignLine.getProduct()==null)continue;
									if(mergeProductAssignData.getProduct().getOid().equals(alteration_proAssignLine.getProduct().getOid())){
										//变更金额
										BigDecimal productAssignMoney = alteration_proAssignLine.getMoney()==null?BigDecimal.ZERO:alteration_proAssignLine.getMoney();
										//变更数量
										BigDecimal productAssignNum = alteration_proAssignLine.getSum()==null?BigDecimal.ZERO:alteration_proAssignLine.getSum();
										// Money and quantity are added together for each matching
										// product, with null treated as zero on both sides.
										mergeProductAssignData.setMoney((mergeProductAssignData.getMoney()==null?BigDecimal.ZERO:mergeProductAssignData.getMoney()).add(productAssignMoney));
										mergeProductAssignData.setSum((mergeProductAssignData.getSum()==null?BigDecimal.ZERO:mergeProductAssignData.getSum()).add(productAssignNum));
									}
								}
						}
					}
					//若本次变更细目中存在实物量
					if(alteration_proAssignLines!=null&&alteration_proAssignLines.size()>0){
						//如果已经存在的细目中存在实物量数据，则检查重复，合并对应实物量，不重复的找出来
						if(mergeProductAssignDatas!=null&&mergeProductAssignDatas.size()>0){
							for(ContractAlterationVProductAssignVO alteration_proAssignLine:alteration_proAssignLines){
								int n =0;
								for(ContractAlterationVProductAssignVO mergeProductAssignData:mergeProductAssignDatas){
									if(mergeProductAssignData.getProduct()!=null&&alteration_proAssignLine.getProduct()!=null&&mergeProductAssignData.getProduct().getOid().equals(alteration_proAssignLine.getProduct().getOid())){
										n++;
									}
								}
								//如果不存在相同的实物量数据
								if(n==0){
									mergeSubjectData.addLine("contractAlterationVProductAssign", alteration_proAssignLine);
								}
							}
						}
						//如果已经存在的细目中不存在实物量数据，则直接将本次变更的实物量数据存入
						else{
							for(ContractAlterationVProductAssignVO alteration_proAssignLine:alteration_proAssignLines){
								mergeSubjectData.addLine("contractAlterationVProductAssign", alteration_proAssignLine);
							}
						}
					}
				}
			}
		}
		//map中的数据即是合并变更后的细目
		if(map.size()>0){
			return map.values();
		}
		return null;
	}
	
	/**
	 * 重新产生实物量数据
	 * @param subjectLine
	 * @param contract
	 * @param alteration_subjectLines
	 * @throws BfpException 
	 */
	private void createProductAssignLine(ContractPaymentPlanVSubjectLineVO subjectLine, ContractVO contract, Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines)
	throws BfpException {
		//获取合并合同与合同变更后的实物量参与计涨金额数据信息
		//第一次返回参与计涨金额
		Map productData = mergeContractAndAlterationProductLine(subjectLine,contract,alteration_subjectLines,true);
		//获取合并合同后的实物量数据
		//第二次返回细目
		Map productS = mergeContractAndAlterationProductLine(subjectLine,contract,alteration_subjectLines,false);
		// With no product data nothing is created and unassigned money is left untouched.
		if(productData.size()>0){
				     // This is the sum of all weights, including entries with an empty oid, so
				     // those entries still dilute the shares of the others.
				     BigDecimal totalSum = BigDecimal.ZERO;
					 Set<Map.Entry<String, BigDecimal>> set = productData.entrySet(); 
					 for (Iterator<Map.Entry<String, BigDecimal>> it = set.iterator(); it.hasNext();) { 
							   Map.Entry<String, BigDecimal> entry = it.next(); 
							   BigDecimal assignMoney = entry.getValue() == null?BigDecimal.ZERO:entry.getValue();
							   totalSum=totalSum.add(assignMoney);
					 }
				  int n = 1;
				  BigDecimal subjectMoney = subjectLine.getApplyAmount();
				  BigDecimal unApply = subjectMoney;
                  BigDecimal sumAssignMoney = BigDecimal.ZERO;
                  
                  //累计已拆分的不含税金额，用于最后一行填补误差
                  BigDecimal sumNotaxAmount= BigDecimal.ZERO;
				  Set<Map.Entry<String, BigDecimal>> productEntries = productData.entrySet();
				  for (Iterator<Map.Entry<String, BigDecimal>> productIt = productEntries.iterator(); productIt.hasNext();) { 
					   Map.Entry<String, BigDecimal> entry = productIt.next(); 
					   String productOid = entry.getKey();
					   BigDecimal money = entry.getValue() == null?BigDecimal.ZERO:entry.getValue();
					   if(StringUtils.isEmpty(productOid)){
						   n++;
						   continue;
					   }
					   ContractPayProductAssignLineVO productLine = new ContractPayProductAssignLineVO();
					   ProductStructLineVO product = productS.get(productOid) == null?null:(ProductStructLineVO)productS.get(productOid);
					   productLine.setProduct(product);
					   BigDecimal _noTaxAmount=BigDecimal.ZERO;
			           BigDecimal _inputTax=BigDecimal.ZERO;
			           
					   // The last entry takes whatever is left of the apply amount, so the product
					   // lines add up exactly to it despite rounding. For example, 100.00 split
					   // over three equal weights gives 33.33, 33.33 and then 33.34. Entries with
					   // an empty product oid still advance n, so the count stays aligned with the
					   // position in the entry set.
					   if(n!=productEntries.size()){
            		     // The share is subject money × weight / total, rounded HALF_UP to 2
            		     // places. For example, 100.00 × 1 / 3 = 33.33.
            		     BigDecimal assignMoney = subjectMoney.multiply(money).divide(totalSum,2,BigDecimal.ROUND_HALF_UP); 
					     productLine.setMoney(assignMoney);
					     unApply = unApply.subtract(assignMoney);
                         if (subjectLine.getTaxs() != null) {
                             TaxsVO tax = subjectLine.getTaxs();
                             // The rate is a percentage that is divided by 100 and rounded to two
                             // places before 1 is added. So 13 gives 1.13, and 113.00 / 1.13 =
                             // 100.00 untaxed with 13.00 input tax. A rate such as 13.5 becomes
                             // 0.14 (HALF_UP), not 0.135.
                             BigDecimal _noTa = assignMoney.divide(tax.getIncomeRates().divide(new BigDecimal("100"), 2,
                            		 BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);
                             BigDecimal _inpu = assignMoney.subtract(_noTa);
                             productLine.setNoTaxAmount(_noTa);
                             productLine.setInputTax(_inpu);
                     
                             //填补误差
                             sumNotaxAmount=sumNotaxAmount.add(_noTa);
                             sumNotaxAmount = sumNotaxAmount.add(_noTaxAmount);
                         }
					     sumAssignMoney = sumAssignMoney.add(assignMoney);
					   }else{
						 productLine.setMoney(subjectMoney.subtract(sumAssignMoney));
						 unApply = unApply.subtract(subjectMoney.subtract(sumAssignMoney));
	                     //最后一行取差额
	                     if (subjectLine.getTaxs() != null) {
	                         // On the last line the untaxed amount is the subject line's own
	                         // untaxed amount minus the sum already split off, so the untaxed
	                         // parts add up to the subject total. Input tax is then whatever
	                         // remains of this line's money.
	                         BigDecimal _noTa = subjectLine.getNoTaxAmount().subtract(sumNotaxAmount); //计算不含税
	                         BigDecimal _inpu = productLine.getMoney().subtract(_noTa);//进项税
	                         productLine.setNoTaxAmount(_noTa);
	                         productLine.setInputTax(_inpu);
	                     } 
					   }
					   //填入数据
					   productLine.setOid(ObjectIdGenerator.generateId(getConnection()));
					   productLine.setParent(subjectLine);
					   productLine.setOprStatus((short) 1);
					   subjectLine.addLine("contractPayProductAssignLine", productLine);
					   n++;
				  }
				  // Unassigned money is the apply amount minus everything handed to the product
				  // lines. Because the last line takes the remainder, it is zero when that last
				  // line is created.
				  subjectLine.setUnAssignMoney(unApply);  
		}
	}
	
	//查询合同及其变更细目中，按细目-成本项目-合同计划-税率组合的合同计划oid
	public Map getContractPlanOid(ContractVO contract) throws BfpException{
      String sql = new  StringBuilder(" select DISTINCT dd.keyN,dd.FcontractPLanoid from ")
      .append(" ( select isnull(subLine.FPROJECTSUBJECT,subLine.fcompanySubject)+'-'+isnull(subLine.Fcostproject,'')+'-'+isnull(subLine.FcontractPLanoid,'')+'-'+isnull(subLine.ftaxs,'') keyN,subLine.FcontractPLanoid  from TSUBJECTLINE subLine left join TCONTRACT con on subLine.fParent=con.foid ")
      .append(" where con.fOid='").append(escapeSqlLiteral(contract.getOid())).append("' ")
      .append(" union all ")
      .append(" select  isnull(subLine.FPROJECTSUBJECT,subLine.fcompanySubject)+'-'+isnull(subLine.Fcostproject,'')+'-'+isnull(subLine.FcontractPLanoid,'')+'-'+isnull(subLine.ftaxs,'') keyN,subLine.FcontractPLanoid ")
      .append(" from TContractAlterationVSubjectLine subLine left join  TContractAlterationV con on subLine.fParent=con.foid ")
      .append(" where con.FCONTRACT='").append(escapeSqlLiteral(contract.getOid())).append("' ")
      .append(" ) dd ").toString();
      // An empty map is returned when no rows are found.
      Map result = new HashMap();
      List list = this.getBfpDao().findBySQLMap(sql, null);
      if(CollectionUtils.isNotEmpty(list)){
      for(int i=0;i<list.size();i++){
           Map map =(Map)list.get(i);
           String keyN =(String)map.get("keyN");
           String FcontractPLanoid =(String)map.get("FcontractPLanoid");
           // Rows without a contract plan oid are left out. If two rows share a key, the one read
           // later replaces the earlier one in the map.
           if(StringUtils.isNotEmpty(FcontractPLanoid))
           result.put(keyN, FcontractPLanoid);
      }
      return result;
      }else
           return result;
 }

	//转义字符串字面量中的单引号
	private static String escapeSqlLiteral(String value) {
		// A null value stays null; otherwise each ' becomes ''.
		return value == null ? null : value.replace("'", "''");
	}
}
