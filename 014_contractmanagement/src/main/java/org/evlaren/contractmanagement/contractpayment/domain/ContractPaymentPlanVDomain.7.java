package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;

public class ContractPaymentPlanVDomain extends PVoucherWithAttachmentDomain implements
		IContractPaymentPlanVDomain {

	private Map mergeContractAndAlterationProductLine(ContractPaymentPlanVSubjectLineVO subjectLine,ContractVO contract, Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines, boolean isSumAssignMoney) {
		Map productData = new java.util.HashMap();
		boolean isProjectAccount = true;
		if(contract.getProjectVO() == null)
			isProjectAccount = false;
		// the helpers fill these collections in place, so they must not start as null
		Collection<ContractProductAssignLineVO> contractProductAssignLines = new ArrayList<ContractProductAssignLineVO>();
		this.getContractProductAssignLines(contractProductAssignLines, isProjectAccount, subjectLine,contract, alteration_subjectLines);
		Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines = new ArrayList<ContractAlterationVProductAssignVO>();
		this.getAlterationProductAssignLines(alterationProductAssignLines, isProjectAccount, subjectLine, alteration_subjectLines);
		if(contractProductAssignLines!=null&&contractProductAssignLines.size()>0){
			for(ContractProductAssignLineVO contractProductLine :contractProductAssignLines){
				ProductStructLineVO product = contractProductLine.getProduct();
				if(product!=null){
					if(isSumAssignMoney){
						BigDecimal assignMoney = contractProductLine.getMoney()==null?BigDecimal.ZERO:contractProductLine.getMoney();
						BigDecimal sumAssignMoney = (BigDecimal)productData.get(product.getOid());
						if(sumAssignMoney==null)
							productData.put(product.getOid(), assignMoney);
						else
							productData.put(product.getOid(), sumAssignMoney.add(assignMoney));
					}else{
						productData.put(product.getOid(), product);
					}
				}
			}
		}
		if(alterationProductAssignLines!=null&&alterationProductAssignLines.size()>0){
			for(ContractAlterationVProductAssignVO alterationProductLine :alterationProductAssignLines){
				ProductStructLineVO product = alterationProductLine.getProduct();
				if(product!=null){
					if(isSumAssignMoney){
						BigDecimal assignMoney = alterationProductLine.getMoney()==null?BigDecimal.ZERO:alterationProductLine.getMoney();
						BigDecimal sumAssignMoney = (BigDecimal)productData.get(product.getOid());
						if(sumAssignMoney==null)
							productData.put(product.getOid(), assignMoney);
						else
							productData.put(product.getOid(), sumAssignMoney.add(assignMoney));
					}else{
						productData.put(product.getOid(), product);
					}
				}
			}
		}
		return productData;
	}

	private void getContractProductAssignLines(Collection<ContractProductAssignLineVO> contractProductAssignLines,boolean isProjectAccount, ContractPaymentPlanVSubjectLineVO subjectLine,ContractVO contract,Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines) {
		Collection<SubjectLineVO> contract_subjectLines = contract.getLine("subjectLine");
		if(contract_subjectLines!=null&&contract_subjectLines.size()>0){
			for(SubjectLineVO contract_subjectLine : contract_subjectLines){
				if(isProjectAccount){
					if(contract_subjectLine==null||subjectLine==null||contract_subjectLine.getProjectSubject()==null||subjectLine.getProjectSubject()==null||!contract_subjectLine.getProjectSubject().getOid().equals(subjectLine.getProjectSubject().getOid()))
						continue;
					Collection<ContractProductAssignLineVO> contractProductAssignLines2 = contract_subjectLine.getLine("contractProductAssignLine");
					if(contractProductAssignLines2!=null){
						if(contractProductAssignLines==null){
							contractProductAssignLines = contractProductAssignLines2;
						}else{
							contractProductAssignLines.addAll(contractProductAssignLines2);
						}
					}
				}else{
					if(contract_subjectLine==null||subjectLine==null||contract_subjectLine.getCompanySubject()==null||subjectLine.getCompanySubject()==null||!contract_subjectLine.getCompanySubject().getOid().equals(subjectLine.getCompanySubject().getOid()))
						continue;
					Collection<ContractProductAssignLineVO> contractProductAssignLines2 = contract_subjectLine.getLine("contractProductAssignLine");
					if(contractProductAssignLines2!=null){
						if(contractProductAssignLines==null){
							contractProductAssignLines = contractProductAssignLines2;
						}else{
							contractProductAssignLines.addAll(contractProductAssignLines2);
						}
					}
				}
			}
		}
	}


	private void getAlterationProductAssignLines(Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines,boolean isProjectAccount, ContractPaymentPlanVSubjectLineVO subjectLine,Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines) {
		if(alteration_subjectLines!=null&&alteration_subjectLines.size()>0){
			for(ContractAlterationVSubjectLineVO alterationSubject: alteration_subjectLines){
				if(isProjectAccount){
					if(alterationSubject==null||subjectLine==null||alterationSubject.getProjectSubject()==null||subjectLine.getProjectSubject()==null||!alterationSubject.getProjectSubject().getOid().equals(subjectLine.getProjectSubject().getOid()))
						continue;
					Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = alterationSubject.getLine("contractAlterationVProductAssign");
					if(alterationProductAssignLines2!=null){
						if(alterationProductAssignLines==null){
							alterationProductAssignLines = alterationProductAssignLines2;
						}else{
							alterationProductAssignLines.addAll(alterationProductAssignLines2);
						}
					}
				}else{
					if(alterationSubject==null||subjectLine==null||alterationSubject.getCompanySubject()==null||subjectLine.getCompanySubject()==null||!alterationSubject.getCompanySubject().getOid().equals(subjectLine.getCompanySubject().getOid()))
						continue;
					Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = alterationSubject.getLine("contractAlterationVProductAssign");
					if(alterationProductAssignLines2!=null){
						if(alterationProductAssignLines==null){
							alterationProductAssignLines = alterationProductAssignLines2;
						}else{
							alterationProductAssignLines.addAll(alterationProductAssignLines2);
						}
					}
				}
			}
		}
	}

	private Map findSumPaymentPlanVSubjectMoney(ContractVO contract,String oid,boolean isProjectAccount,String subjectOids, String taxOids) throws BfpException {
		Map map = new HashMap();
		String sql = null;
		String taxWhere = taxOids==null?" and subjectLine.ftaxs is null ":" and subjectLine.ftaxs in ("+taxOids+")";
		if(isProjectAccount){
			sql = new StringBuilder().append("select subjectLine.fprojectSubject,subjectLine.ftaxs, sum(subjectLine.fapplyAmount) ,subjectLine.fcontractPLanoid  from tContractPaymentPlanVSubjectLine subjectLine, tContractPaymentPlanV parent where subjectLine.fparent=parent.foid and parent.fcontract='"+ contract.getOid() + "' and  subjectLine.fprojectSubject in("+subjectOids+") " + taxWhere + " and (parent.fstatus=3 or parent.fstatus=2)").toString();
		}else{
			sql = new StringBuilder().append("select subjectLine.fcompanySubject,subjectLine.ftaxs, sum(subjectLine.fapplyAmount)  ,subjectLine.fcontractPLanoid  from tContractPaymentPlanVSubjectLine subjectLine, tContractPaymentPlanV parent where subjectLine.fparent=parent.foid and parent.fcontract='"+ contract.getOid() + "' and  subjectLine.fcompanySubject in("+subjectOids+")  " + taxWhere + " and (parent.fstatus=3 or parent.fstatus=2)").toString();
		}
		if (oid != null)
			sql += " and parent.foid!='"+oid+"'";
		if(isProjectAccount){
			sql += " group by subjectLine.fprojectSubject,subjectLine.ftaxs,subjectLine.fcontractPLanoid ";
		}else{
			sql += " group by subjectLine.fcompanySubject,subjectLine.ftaxs,subjectLine.fcontractPLanoid";
		}
		List list = getBfpDao().findBySQL(sql);
		if(list != null&&list.size()>0){
			for(int i=0;i<list.size();i++){
				List list1 = (List)list.get(i);
				if(list1!=null&&list1.size()>0)
					map.put(list1.get(0)+"-" + (list1.get(1)==null?"":list1.get(1))+ "-" + (list1.get(3)==null?"":list1.get(3)), list1.get(2));
			}
			return map;
		}
		return map;
	}

	private Map getSubjectDataByContractSubPayMent(ContractVO contract,Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines,Collection<ContractPaymentPlanVSubjectLineVO> payment_subjectLines) {
		Collection<SubjectLineVO> contract_subjectLines = contract.getLine("subjectLine");
		BigDecimal totalSum = BigDecimal.ZERO;
		if(contract_subjectLines!=null&&contract_subjectLines.size()>0){
			for(SubjectLineVO contract_subjectLine : contract_subjectLines){
				totalSum = totalSum.add(contract_subjectLine.getAmount()==null?BigDecimal.ZERO:contract_subjectLine.getAmount());
			}
		}
		if(alteration_subjectLines!=null&&alteration_subjectLines.size()>0){
			for(ContractAlterationVSubjectLineVO alterationSubject :alteration_subjectLines){
				if(alterationSubject!=null)
					totalSum = totalSum.add(alterationSubject.getMoney()==null?BigDecimal.ZERO:alterationSubject.getMoney());
			}
		}
		Map subjectMap = new HashMap();
		if(contract_subjectLines!=null&&contract_subjectLines.size()>0){
			for(SubjectLineVO contract_subjectLine : contract_subjectLines){
				BigDecimal sumMoney = contract_subjectLine.getAmount()==null?BigDecimal.ZERO:contract_subjectLine.getAmount();
				BigDecimal sumNumber = contract_subjectLine.getSum()==null?BigDecimal.ZERO:contract_subjectLine.getSum();
				String conTaxOid = contract_subjectLine.getTaxs()==null?"":contract_subjectLine.getTaxs().getOid();
				if(alteration_subjectLines!=null&&alteration_subjectLines.size()>0){
					for(ContractAlterationVSubjectLineVO alterationSubject:alteration_subjectLines){
						String altTaxOid = alterationSubject.getTaxs()==null?"":alterationSubject.getTaxs().getOid();
						if(contract.getProjectVO()!=null){
							if(contract_subjectLine.getProjectSubject()!=null&&alterationSubject.getProjectSubject()!=null&&alterationSubject.getProjectSubject().getOid().equals(contract_subjectLine.getProjectSubject().getOid())&&alterationSubject.getContractPLanoid()!=null&&alterationSubject.getContractPLanoid().equals(contract_subjectLine.getContractPLanoid())&&altTaxOid.equals(conTaxOid)){
								sumMoney = sumMoney.add(alterationSubject.getMoney()==null?BigDecimal.ZERO:alterationSubject.getMoney());
								sumNumber = sumNumber.add(alterationSubject.getSum()==null?BigDecimal.ZERO:alterationSubject.getSum());
							}
						}else{
							if(contract_subjectLine.getCompanySubject()!=null&&alterationSubject.getCompanySubject()!=null&&alterationSubject.getCompanySubject().getOid().equals(contract_subjectLine.getCompanySubject().getOid())&&alterationSubject.getContractPLanoid()!=null&&alterationSubject.getContractPLanoid().equals(contract_subjectLine.getContractPLanoid())&&altTaxOid.equals(conTaxOid)){
								sumMoney = sumMoney.add(alterationSubject.getMoney()==null?BigDecimal.ZERO:alterationSubject.getMoney());
								sumNumber = sumNumber.add(alterationSubject.getSum()==null?BigDecimal.ZERO:alterationSubject.getSum());
							}
						}
					}
				}
				if(contract.getProjectVO()!=null){
					subjectMap.put(contract_subjectLine.getProjectSubject().getOid()+"-"+(contract_subjectLine.getTaxs()!=null?contract_subjectLine.getTaxs().getOid():"")+"-"+(contract_subjectLine.getCostproject()==null?"":contract_subjectLine.getCostproject().getOid())+"-"+contract_subjectLine.getIndex()+"-" +(contract_subjectLine.getContractPLanoid()==null?"":contract_subjectLine.getContractPLanoid()), new BigDecimal[]{sumNumber,sumMoney,totalSum});
				}else{
					subjectMap.put(contract_subjectLine.getCompanySubject().getOid()+"-"+(contract_subjectLine.getTaxs()!=null?contract_subjectLine.getTaxs().getOid():"")+"-"+contract_subjectLine.getIndex()+"-" +(contract_subjectLine.getContractPLanoid()==null?"":contract_subjectLine.getContractPLanoid()), new BigDecimal[]{sumNumber,sumMoney,totalSum});
				}
			}
		}
		if(alteration_subjectLines==null||alteration_subjectLines.isEmpty())
			return subjectMap;
		for(ContractAlterationVSubjectLineVO alterationSubject:alteration_subjectLines){
			int n=0;
			String alterTaxOid = alterationSubject.getTaxs()==null?"":alterationSubject.getTaxs().getOid();
			// alteration lines that match a contract line were already added above
			if(contract_subjectLines!=null&&!contract_subjectLines.isEmpty()){
				for(SubjectLineVO contract_subjectLine : contract_subjectLines){
					String conTaxOid = contract_subjectLine.getTaxs()==null?"":contract_subjectLine.getTaxs().getOid();
					if(contract.getProjectVO()!=null){
						if(alterationSubject.getProjectSubject()!=null&&contract_subjectLine.getProjectSubject()!=null&&alterationSubject.getProjectSubject().getOid().equals(contract_subjectLine.getProjectSubject().getOid())&&alterTaxOid.equals(conTaxOid))
							break;
					}else{
						if(alterationSubject.getCompanySubject()!=null&&contract_subjectLine.getCompanySubject()!=null&&alterationSubject.getCompanySubject().getOid().equals(contract_subjectLine.getCompanySubject().getOid())&&alterTaxOid.equals(conTaxOid))
							break;
					}
					n++;
				}
				if(n!=contract_subjectLines.size())
					continue;
			}
			BigDecimal alterNum = alterationSubject.getSum()==null?BigDecimal.ZERO:alterationSubject.getSum();
			BigDecimal alterMoney = alterationSubject.getMoney()==null?BigDecimal.ZERO:alterationSubject.getMoney();
			if(contract.getProjectVO()!=null){
				subjectMap.put(alterationSubject.getProjectSubject().getOid()+"-"+(alterationSubject.getTaxs()!=null?alterationSubject.getTaxs().getOid():"")+"-"+(alterationSubject.getCostproject()==null?"":alterationSubject.getCostproject().getOid())+"-"+alterationSubject.getIndex()+"-"+(alterationSubject.getContractPLanoid()==null?"":alterationSubject.getContractPLanoid()), new BigDecimal[]{alterNum,alterMoney,totalSum});
			}else{
				subjectMap.put(alterationSubject.getCompanySubject().getOid()+"-"+(alterationSubject.getTaxs()!=null?alterationSubject.getTaxs().getOid():"")+"-"+alterationSubject.getIndex()+"-"+(alterationSubject.getContractPLanoid()==null?"":alterationSubject.getContractPLanoid()), new BigDecimal[]{alterNum,alterMoney,totalSum});
			}

		}
		return subjectMap;
	}



}
