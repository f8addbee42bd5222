package org.evlaren.contractmanagement.contractalteration.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.opensymphony.xwork.ActionContext;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.main.IA_ContractScheduleSettlementMain;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class A_ContractAlterationMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain,
		IA_ContractAlterationMain,IAssignMain,IPHdVoucherEditMain {
	public void initialDetail() throws BfpException {
		super.initialDetail();
		// A missing "property" parameter is treated as empty, so nothing is loaded.
		String propertyStr = this.getParameter("property")==null?"":this.getParameter("property").toString();
		if(StringUtils.isNotEmpty(propertyStr)){
			if("contractAlterationVSubjectLine".equals(propertyStr)){
				Collection dataList = (Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");
				if(dataList == null)
					return;
				// Filtering works on a copy, so the collection found on the value stack is not
				// changed by the removals.
				List detailTableData = new ArrayList(dataList);
				Iterator it = detailTableData.iterator();
				DetailValueObject line = null;
				//去掉已删除的行
				while(it.hasNext()){
					line = (DetailValueObject)it.next();
					if(line!=null&&line.getOprStatus()==3)
						it.remove();
				}
				// Rows are ordered by cost project, then subject name, before being handed to the
				// page.
				CollectionUtils.sort3(detailTableData, new String[]{"costproject","subjectName"}, false);
				addInitData("detailTableData", detailTableData);
			}
		}
	}
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		parseModeal();
		ContractAlterationVVO alteration=(ContractAlterationVVO) bfpValueObject;
		ProjectVO project=null;
		if(alteration!=null)
			project = (ProjectVO) alteration.getProject();
		//判断是否为不事前误差相差如果是则进行变更日期一致
		ContractSettingsVO contractSettingsVO = ContractSettingsUtil.getInstance().getContractSettings(alteration.getCompany(), alteration.getProject());
		if(contractSettingsVO!=null){
			boolean contractAlterEnabled = contractSettingsVO.isContractAlterEnabled();//事前变更误差为否
			if(!contractAlterEnabled){
				alteration.setSettlementDate(alteration.getApplyDate());
			}else{
				alteration.setSettlementDate(null);
			}
		}
			
		// A contract that already has an alteration settlement for this alteration cannot be saved
		// again. The status checks run before that lookup.
		if(alteration.getContract()!=null){//查询合同下所有未作废进度
			ContractVO contract = alteration.getContract();
			this.checkContractStatus(contract, (short) 2, true);
			this.checkContractStatus(contract, (short) 1, true);
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(alteration, ContractAlterationVVO.class));
			List<ContractAlterationSettlementVO> list_contractAS = (List) this.InvokeCtrlService("findContractASByAlteration", splist);
			if(list_contractAS!=null&&!list_contractAS.isEmpty()){
				throw new BfpException("该合同变更单已经做了变更结算不修改，请核实！");
			}
		}
		if(alteration!=null){
			short alterationEffect = alteration.getAlterationEffect();
			Date finishEndDate = alteration.getFinishEndDate();
			Date applyDate = alteration.getApplyDate();
			// The date rule only applies when both dates are present. Effect 1 (in advance) needs
			// finishEndDate >= applyDate, and effect 2 (after the fact) needs finishEndDate <=
			// applyDate. Equal dates pass both.
			if(finishEndDate!=null&&applyDate!=null){
				if(alterationEffect==1){
					if(finishEndDate.before(applyDate))
						throw new BfpException("事前变更单完成截止日期必须大于或等于申请日期，请核实！");
				}else if(alterationEffect==2){
					if(finishEndDate.after(applyDate))
						throw new BfpException("事后变更单完成截止日期必须小于或等于申请日期，请核实！");
				}
			}
		}
		// Duplicate subjects are rejected before any amount checks run.
		this.checkSubjectRepeat(alteration);//检查合同下图纸科目是否重复
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(alteration.getCompany(), project);
		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(alteration.getCompany(), project);
		boolean enableUnitProduct = CostSettingsUtil.getInstance().enableUnitProduct(alteration.getCompany(), project);
		boolean enditIncomeTax=(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, alteration.getCompany(), alteration.getProjectVO());//变更是否录入税种
		Collection<ContractAlterationVSubjectLineVO> coll=alteration.getContractAlterationVSubjectLine();
		BigDecimal sum=BigDecimal.ZERO;//科目金额总和
		BigDecimal getAlterstion = alteration.getAlterstion()==null?BigDecimal.ZERO:alteration.getAlterstion();//变更金额
		if(coll!=null&&!coll.isEmpty()){
			for(ContractAlterationVSubjectLineVO contractAlterationVSubjectLineVO:coll){
				// Deleted lines are neither validated nor summed.
				if(!(contractAlterationVSubjectLineVO.getOprStatus()==3)){
					// When the header is being modified (status 2), every live line not newly
					// added (status 1) is marked modified too, so lines are saved along with the
					// header.
					if(alteration.getOprStatus()==2){
						if(contractAlterationVSubjectLineVO.getOprStatus()!=1)
						{
							contractAlterationVSubjectLineVO.setOprStatus((short) 2);
						}
					}
					String subjectName = "";
					String costpname ="";
					if(contractAlterationVSubjectLineVO!=null){
						// With a project, the subject name comes from the project subject and the
						// cost project name is used in messages. Without one, it comes from the
						// company subject.
						if(alteration.getProject()!=null){
							subjectName=contractAlterationVSubjectLineVO.getProjectSubject()==null?"":contractAlterationVSubjectLineVO.getProjectSubject().getName();
							costpname=contractAlterationVSubjectLineVO.getCostproject()==null?"":contractAlterationVSubjectLineVO.getCostproject().getName();
						}else
							subjectName=contractAlterationVSubjectLineVO.getCompanySubject()==null?"":contractAlterationVSubjectLineVO.getCompanySubject().getName();
						if("".equals(subjectName)){
							throw new BfpException("科目不能为空，请核实！");
						}
						if(enditIncomeTax&&contractAlterationVSubjectLineVO.getTaxs()==null){
							throw new BfpException("税种不能为空，请核实!");
						}
						//变更总和
						BigDecimal unit=contractAlterationVSubjectLineVO.getUnit()==null?BigDecimal.ZERO:contractAlterationVSubjectLineVO.getUnit();//分公司科目数量
						BigDecimal money=contractAlterationVSubjectLineVO.getMoney()==null?BigDecimal.ZERO:contractAlterationVSubjectLineVO.getMoney();//分公司科目金额
						// A null money counts as zero. For example, lines of 100, null and 50 give
						// a sum of 150.
						sum=sum.add(money);
						BigDecimal unAssianMoney = contractAlterationVSubjectLineVO.getUnAssianMoney()==null?BigDecimal.ZERO:contractAlterationVSubjectLineVO.getUnAssianMoney();//变更未分摊金额
						
						// When unit-price cost, subject and product settings are all on for a
						// project, any nonzero unassigned amount means product allocation is
						// incomplete, and saving stops.
						if(enableUnitpriceCost&&enableSubjectNot&&enableUnitProduct&&alteration.getProject()!=null&&unAssianMoney.compareTo(BigDecimal.ZERO)!=0){
							throw new BfpException(costpname+"项目 "+subjectName+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");
						}
					}
				}
			}
			// For in-advance alterations, the apply amount must equal the sum of line money
			// exactly. With lines 100 and 50, an amount of 150 passes and 150.00 also passes,
			// because compareTo ignores scale. A null amount is treated as zero here, and the null
			// check further down rejects it later.
			if(enableUnitpriceCost&&enableSubjectNot&&alteration.getAlterationEffect()==1&&getAlterstion.compareTo(sum)!=0){ 
				throw new BfpException("变更申请金额不等于科目金额合计，请核实！");
			}
		}
		boolean jxs=(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, alteration.getCompany(), alteration.getProject());//变更是否录入税种
		// When tax entry is enabled, input tax and the untaxed amount are copied into the
		// contract-side fields before saving.
		if(jxs){
			alteration.setConInputTax(alteration.getInputTax());
			alteration.setConNoTaxAmount(alteration.getNoTaxAmount());
		}
		
		// Only the first missing required field is reported.
		if(alteration.getAlterationName()==null){
			throw new BfpException("变更名称不能为空!");
		}else if(alteration.getAlterstion()==null){
			throw new BfpException("申请金额不能为空!");
		}else if(alteration.getPresenter()==null){
			throw new BfpException("提出方不能为空!");
		}else if(alteration.getApplyMan()==null){
			throw new BfpException("申请人不能为空!");
		}else if(alteration.getDutyDepartment()==null){
			throw new BfpException("申请部门不能为空!");
		}else if(alteration.getApplyDate()==null){
			throw new BfpException("申请日期不能为空!");
		}
		
		return super.save(alteration);
	}
	/**
	 * 检查合同下图纸是否重复
	 * @param vo
	 * @throws BfpException
	 */
	public void checkSubjectRepeat(ContractAlterationVVO vo) throws BfpException{
		Collection<ContractAlterationVSubjectLineVO> lines=vo.getContractAlterationVSubjectLine();
		if(lines!=null&&!lines.isEmpty()){
			Set<String> repeats=new HashSet<String>();
			List<BfpException> exceptions=new ArrayList<BfpException>();
			if(vo.getProject()!=null){
				for(ContractAlterationVSubjectLineVO line:lines){
					// Rows with oprStatus 3 are deleted rows. They are skipped on both sides of
					// the comparison so a removed line never counts as a duplicate.
					if(line.getOprStatus()==3)
						continue;
					// The count includes the line matching itself. One live line gives i=1, and
					// two identical lines give i=2 for each of them.
					int i=0;
					if(line.getProAccount()!=null){
						String taxOid=line.getTaxs()==null?"":line.getTaxs().getOid();//税种
						String projecto=line.getCostproject()==null?"":line.getCostproject().getOid();//科目项目
						String contractPLanoid=line.getContractPLanoid()==null?"":line.getContractPLanoid();//成本项目oid
						String taxsoid = line.getTaxs()==null?"":line.getTaxs().getOid();//税种     且全部相同才是重复
						for(ContractAlterationVSubjectLineVO line2:lines){
							if(line2.getOprStatus()==3)
								continue;
							String taxOid2=line2.getTaxs()==null?"":line2.getTaxs().getOid();//税种
							String projecto2=line2.getCostproject()==null?"":line2.getCostproject().getOid();//科目项目
							String contractPLanoid2=line2.getContractPLanoid()==null?"":line2.getContractPLanoid();//成本项目oid
							String taxsoid2 = line2.getTaxs()==null?"":line2.getTaxs().getOid();//税种     且全部相同才是重复
							if(line2!=null&&line2.getProAccount()!=null){
								if(line2.getProAccount().getOid().equals(line.getProAccount().getOid())&&taxOid.equals(taxOid2)&&projecto.equals(projecto2)&&contractPLanoid.equals(contractPLanoid2)&&taxsoid.equals(taxsoid2))
									i++;
							}
						}
						// The repeats set keeps the second matching line from adding a second
						// message for the same account oid.
						if(i>=2&&!repeats.contains(line.getProAccount().getOid())){
							repeats.add(line.getProAccount().getOid());
							exceptions.add(new BfpException("科目【"+line.getProAccount().getCode()+":"+line.getProAccount().getName()+"】重复"));
						}
					}
				}
			}else{
				for(ContractAlterationVSubjectLineVO subjectLine:lines){
					// The company-level branch compares cmpAccount and company instead of
					// proAccount and cost project. Deleted rows are filtered inside the match
					// condition below.
					if(subjectLine.getOprStatus()==3)
						continue;
					int i=0;
					if(subjectLine.getCmpAccount()!=null){
						String taxOid=subjectLine.getTaxs()==null?"":subjectLine.getTaxs().getOid();//税种
						String companyo=subjectLine.getCompany()==null?"":subjectLine.getCompany().getOid();//科目公司
						String contractPLanoid=subjectLine.getContractPLanoid()==null?"":subjectLine.getContractPLanoid();//成本项目oid
						String taxsoid = subjectLine.getTaxs()==null?"":subjectLine.getTaxs().getOid();//税种     且全部相同才是重复
						for(ContractAlterationVSubjectLineVO subjectLine2:lines){
							String taxOid2=subjectLine2.getTaxs()==null?"":subjectLine2.getTaxs().getOid();//税种
							String companyo2=subjectLine2.getCompany()==null?"":subjectLine2.getCompany().getOid();//科目公司
							String contractPLanoid2=subjectLine2.getContractPLanoid()==null?"":subjectLine2.getContractPLanoid();//成本项目oid
							String taxsoid2 = subjectLine2.getTaxs()==null?"":subjectLine2.getTaxs().getOid();//税种     且全部相同才是重复
							if(subjectLine2.getOprStatus()!=3&&subjectLine2.getCmpAccount()!=null&&subjectLine2.getCmpAccount().getOid().equals(subjectLine.getCmpAccount().getOid())&&taxOid.equals(taxOid2)&&companyo.equals(companyo2)&&contractPLanoid.equals(contractPLanoid2)&&taxsoid.equals(taxsoid2))
								i++;
						}
						// Same rule as the project branch: i>=2 means at least one other live line
						// matches, and each account is reported once.
						if(i>=2&&!repeats.contains(subjectLine.getCmpAccount().getOid())){
							repeats.add(subjectLine.getCmpAccount().getOid());
							exceptions.add(new BfpException("科目【"+subjectLine.getCmpAccount().getCode()+":"+subjectLine.getCmpAccount().getName()+"】重复"));
						}
					}
				}	
			}
			if(exceptions.size()!=0)
				throw getBfpException(exceptions);
		}
	}
	public Map getCompanySubjectPromptpicker() {
        Map map = new HashMap(); 
        // The company subject filter applies only when there is no value object or it has no
        // project. Otherwise an empty map is returned.
        if(this.getValueObject()==null||((IPDataVO)this.getValueObject()).getProject()==null){//非科目项目
        	ContractAlterationVVO alterationVVO = (ContractAlterationVVO) this.getValueObject();
	        // Parameters are appended as "&key=value" fragments. The department is taken from the
	        // alteration when one is present, or else from the current user's staff record.
	        String param = "&company="+this.getCompany().getOid();
	        if(alterationVVO!=null){
	        	String depOid=alterationVVO.getDutyDepartment()==null?"":alterationVVO.getDutyDepartment().getOid();
	        	if(!depOid.equals(""))
	            	param +="&depart="+depOid;
	            param +="&subjectType="+2;
	        }else{
	        	// If the user or staff is null, only the company parameter is sent and no
	        	// subjectType is added.
	        	if(this.getUser()!=null&&this.getUser().getStaff()!=null){
	        		if(this.getUser().getStaff().getDepartment()!=null){
	        			param +="&depart="+this.getUser().getStaff().getDepartment().getOid();
	        			param +="&subjectType="+2;
	        		}else
	        			param +="&subjectType="+2;
	        	}
	        }  
	        map.put("contractAlterationVSubjectLine.companySubject", param);
        }
        return map;
    }
    /**
     * 设置项目科目参照过滤条件
     */
    public Map getProjectSubjectPromptpicker() {
        Map map = new HashMap();
        // The project subject filter applies only when the value object has a project, the
        // opposite case from the company picker.
        if(this.getValueObject()!=null&&((IPDataVO)this.getValueObject()).getProject()!=null){//项目科目
        	ContractAlterationVVO alterationVVO = (ContractAlterationVVO) this.getValueObject();
        	// There is no company parameter here. The fragment can stay empty when the user or
        	// staff is missing.
        	String param = "";
	        if(alterationVVO!=null){
	        	String depOid=alterationVVO.getDutyDepartment()==null?"":alterationVVO.getDutyDepartment().getOid();
	        	if(depOid!=null&&!depOid.equals(""))
	            	param +="&depart="+depOid;
	            param +="&subjectType="+2;
	        }else{
	        	if(this.getUser()!=null&&this.getUser().getStaff()!=null){
	        		if(this.getUser().getStaff().getDepartment()!=null){
	        			param +="&depart="+this.getUser().getStaff().getDepartment().getOid();
	        			param +="&subjectType="+2;
	        		}else
	        			param +="&subjectType="+2;
	        	}
	        } 
	        map.put("contractAlterationVSubjectLine.projectSubject", param);	        
        }
        return map;
    }
	public void checkWarnInfo() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		this.addInitData("returnValue",  super.checkWarnInfo((IShareObject) this.getValueObject()));	
	}
	public void checkContractSubject() throws BfpException {
		this.setUiEvent(true);
		String result="";
		this.parseModeal();
		ContractAlterationVVO alteration=(ContractAlterationVVO) this.getValueObject();
		ProjectVO project = (ProjectVO) alteration.getProject();
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(alteration.getCompany(), project);
		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(alteration.getCompany(), project);
		//启用科目
		if(enableUnitpriceCost&&enableSubjectNot){
			// With unit-price cost and subjects enabled, an alteration with no live lines passes
			// immediately with returnValue true.
			if(alteration.getSubjectLines()==null||alteration.getSubjectLines().isEmpty()){
				this.addInitData("returnValue",true);
				return;
			}else{
				boolean flag=true;
				for(Iterator it=alteration.getSubjectLines().iterator();it.hasNext();){
					ContractAlterationVSubjectLineVO su = (ContractAlterationVSubjectLineVO) it.next();
					// A single non-deleted line is enough to continue to the contract check.
					if(su.getOprStatus()!=3){
						flag=false;
						break;
					}	
				}
				if(flag){
					this.addInitData("returnValue",true);
					return;
				}
			}
		}
		
		boolean alterEnableSubject=(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.alterEnableSubject, alteration.getCompany(), alteration.getProject());//变更是否启用科目
		// Subjects are checked against the contract only when unit-price cost is on but
		// alteration-level subjects are not enabled.
		if(enableUnitpriceCost&&!alterEnableSubject){
			Collection<ContractAlterationVSubjectLineVO> coll=alteration.getContractAlterationVSubjectLine();
			if(coll!=null&&!coll.isEmpty()){
				for(ContractAlterationVSubjectLineVO contractAlterationVSubjectLineVO:coll){
					if(contractAlterationVSubjectLineVO!=null&&!(contractAlterationVSubjectLineVO.getOprStatus()==3)){
						String subjectName="";
						String subjectNameOid="";
						
						if(project!=null){
							subjectName=contractAlterationVSubjectLineVO.getProjectSubject()==null?"":contractAlterationVSubjectLineVO.getProjectSubject().getName();
							subjectNameOid=contractAlterationVSubjectLineVO.getProjectSubject()==null?"":contractAlterationVSubjectLineVO.getProjectSubject().getOid();
						}else{
							subjectName=contractAlterationVSubjectLineVO.getCompanySubject()==null?"":contractAlterationVSubjectLineVO.getCompanySubject().getName();
							subjectNameOid=contractAlterationVSubjectLineVO.getCompanySubject()==null?"":contractAlterationVSubjectLineVO.getCompanySubject().getOid();
						}
						boolean flag=false;
						//判断合同下是否存在此科目
						if(alteration.getContract()!=null){
							if(alteration.getContract().getSubjectLine()!=null&&!alteration.getContract().getSubjectLine().isEmpty()){
								Collection<SubjectLineVO> subjectLines = alteration.getContract().getSubjectLine();
								for(SubjectLineVO subjectLine:subjectLines){
									if(subjectLine!=null){
										// Each contract line is matched by its project subject
										// oid, falling back to its company subject oid when that
										// is empty.
										String subjectoid = subjectLine.getProjectSubject()==null?"":subjectLine.getProjectSubject().getOid();
										if("".equals(subjectoid)){
											subjectoid = subjectLine.getCompanySubject()==null?"":subjectLine.getCompanySubject().getOid();
										}
										if(subjectNameOid.equals(subjectoid)){
											flag=true;
											break;
										}
									}
								}	
							}
							// Unmatched subjects with a name are listed as "<name>,"; unnamed ones
							// are not listed. Lines are checked only when a contract is set.
							if(!flag&&StringUtils.isNotEmpty(subjectName))
								result+="<"+subjectName+">,";
						}
					}
				}
			}
		}
		// An empty result means every subject was found on the contract. The page receives ""
		// rather than true in that case.
		if(StringUtils.isNotEmpty(result))
			result+="科目在对应合同的成本归集中不存在，请核实！";
		this.addInitData("returnValue", result);	
	}
}
