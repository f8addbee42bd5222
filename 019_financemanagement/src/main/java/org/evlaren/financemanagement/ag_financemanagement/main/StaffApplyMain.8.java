package org.evlaren.financemanagement.ag_financemanagement.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.calculationmanagement.budgetedit.main.IBudgetSubjectBookMain;
import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCLineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.dynamicscost.main.ProductAssignPSubjectHdvoucherMain;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.salemangement.constant.BillTypeCon;

public class StaffApplyMain extends ProductAssignPSubjectHdvoucherMain implements IStaffApplyMain, IAssignMain,IBudgetSubjectBookMain {

	public List getPublicInvoiceLineList() throws BfpException{
		StaffApplyVO vo=(StaffApplyVO)getValueObject();
		if(vo!=null){
			Map mapData = (Map) getSession().get("StaffApply");
			String coid=vo.getCompany()==null?"":vo.getCompany().getOid();
			String poid=vo.getProject()==null?"":vo.getProject().getOid();
			String partAoid=vo.getApplyUnit()==null?"":vo.getApplyUnit().getOid();
			String partBoid=vo.getProviderDirectory()==null?"":vo.getProviderDirectory().getOid();
			ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), null);
			String sql = "";
			if(conSet.isNoContractPayPlanBill()){//没有款项关联不控制表是否使用
			    sql = "select bill.foid oid,bill.fvoucherDate billDate,case fbillType when 1 then '普通发票' when 2 then '收据' else '专用发票' end billType , fcodeType codeType,fVoucherId  billVoucherId ," +
					" fnoTaxAmount noTaxAmount,finputTax inputTax,famount amount ,prov.fName partA,bill.fsrcVoucherID source, bill.fstatus status,bill.fcreateTime createT from tBillVoucherManager bill left join TPROJECTPARTNER part " +
					" on bill.fpartA=part.fOid  left join tProviderDirectory prov on prov.foid=bill.fpartB" +
					" where bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (2,3) "+
					" and bill.fproject='"+poid+"' and  bill.fCompanyOid='"+coid+"' "+
					" and bill.fpartA='"+partAoid+"' and  bill.fpartB='"+partBoid+"' "+
					" and bill.FCONTRACT is null " +//有款项数据的发票不需要选择
					" or (bill.fsrcVoucherID='StaffApply' and bill.fstatus in(1,2,3,7)) " ;
			}else{
				sql = "select bill.foid oid,bill.fvoucherDate billDate,case fbillType when 1 then '普通发票' when 2 then '收据' else '专用发票' end billType , fcodeType codeType,fVoucherId  billVoucherId ," +
				" fnoTaxAmount noTaxAmount,finputTax inputTax,famount amount ,prov.fName partA,bill.fsrcVoucherID source, bill.fstatus status,bill.fcreateTime createT from tBillVoucherManager bill left join TPROJECTPARTNER part " +
				" on bill.fpartA=part.fOid  left join tProviderDirectory prov on prov.foid=bill.fpartB" +
				" where bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (3) "+
				" and bill.fproject='"+poid+"' and  bill.fCompanyOid='"+coid+"' "+
				" and bill.fpartA='"+partAoid+"' and  bill.fpartB='"+partBoid+"' "+
				" and bill.FCONTRACT is null " +//有款项数据的发票不需要选择
				" or (bill.fsrcVoucherID='StaffApply' and bill.fstatus in(3)) " ;
			}
			Set<String> oidData=(Set)getSession().get("StaffApplyRemoveOid");
			String oids="";
			if(oidData!=null){
				for(String oid:oidData){
					oids+=oid+",";
				}
			}
			if (mapData!=null){
				for(Iterator it=mapData.keySet().iterator(); it.hasNext();){
					String key=(String)it.next();
					BillVoucherManagerVO bill=(BillVoucherManagerVO)mapData.get(key);
					if(bill.getOprStatus()==2){
						oids+=bill.getOid()+",";
					}
				}
			}
			if(StringUtils.isNotEmpty(oids)){
				sql+=" and bill.foid not in "+StringUtils.commaStrToSqlInValue(oids);
			}
			List list = findBySQLMap(sql);
			if (mapData!=null){
				for(Iterator it=mapData.keySet().iterator(); it.hasNext();){
					String key=(String)it.next();
					BillVoucherManagerVO bill=(BillVoucherManagerVO)mapData.get(key);
					Map map=new LinkedHashMap();
					map.put("status", bill.getStatus());
					map.put("oid", bill.getOid());
					map.put("billDate", bill.getVoucherDate());
					map.put("billType", BillTypeCon.getName(bill.getBillType()));
					map.put("codeType", bill.getCodeType());
					map.put("billVoucherId", bill.getVoucherID());
					map.put("noTaxAmount", bill.getNoTaxAmount());
					map.put("inputTax", bill.getInputTax());
					map.put("amount", bill.getAmount());
					map.put("partA", bill.getPartB()==null?"":bill.getPartB().getName());
					map.put("source", bill.getSrcVoucherID());
					map.put("createT", bill.getCreateTime());
					list.add(map);
				}
			}
			if(CollectionUtils.isNotEmpty(list)){
				for(Iterator it=list.iterator(); it.hasNext();){
					Map map=(Map)it.next();
					map.put("status", StatusCon.getName(map.get("status")==null?(short)-1:Short.valueOf(map.get("status")+"").shortValue()));
					map.put("sourceStr", map.get("source").equals("StaffApply")?"本单据":"关联");
				}
			}

			CollectionUtils.sort(list, "createT", true);
			return list;
		}
		return null;
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		setAddInfoBySession(bfpValueObject);
		return super.tempSave(bfpValueObject);
	}

	@SuppressWarnings("unchecked")
	public void setAddInfoBySession(IBfpValueObject vo) throws BfpException{
		boolean enableBill=(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBill, vo.getCompany(), null);
		if(!enableBill)return;//关闭了关联发票功能
		Map mapData  = (Map) getSession().get("StaffApply");
		String otherOid="";
		String oids="";

		List list=new ArrayList();
		if (mapData != null){
			for(Iterator it=mapData.keySet().iterator(); it.hasNext();){
				String key=(String)it.next();
				BillVoucherManagerVO bill=(BillVoucherManagerVO)mapData.get(key);
				otherOid+=bill.getOid()+",";
				list.add(bill);
			}
		}
		Set<String> oidData=(Set)getSession().get("StaffApplyRemoveOid");
		if(oidData!=null){
			for(String oid:oidData){
				oids+=oid+",";
			}
			if(StringUtils.isNotEmpty(oids)){
				vo.setAddInfo("StaffApplyRemoveOid", oids.substring(0, oids.length()-1));//创建或修改时取消选中的发票oid
			}
		}
		String hql;
		if(StringUtils.isNotEmpty(vo.getOid())){
			// earlier bills of this voucher that are no longer selected are marked for removal
			hql=" from BillVoucherManagerVO where fstatus=1 and voucherOid in "+StringUtils.commaStrToSqlInValue(vo.getOid())+
				(StringUtils.isEmpty(otherOid+oids)?"":(" and oid not in "+StringUtils.commaStrToSqlInValue(otherOid+oids)));
			List<BillVoucherManagerVO> oldBills=findByHQL(hql);
			if(CollectionUtils.isNotEmpty(oldBills)){
				for(BillVoucherManagerVO bill:oldBills){
					bill.setOprStatus((short)2);
					list.add(bill);
				}
			}
		}

		vo.setAddInfo("StaffApply", list);
	}

	@SuppressWarnings("unchecked")
	public void clearSessionByOpreration(String opreaction){
		if("create".equals(opreaction) || "modify".equals(opreaction) || "changeCompany".equals(opreaction)|| "changeProject".equals(opreaction)|| "showInformation".equals(opreaction)){
			getSession().remove("StaffApply");
			getSession().remove("StaffApplyRemoveOid");
		}
	}

	@Override
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		StaffApplyVO vo = (StaffApplyVO)voucherVO;
		vo.setAddInfo("cancel", "true");
		super.cancel(vo);
	}
	@Override
	public void unCancel(IVoucherVO voucherVO) throws BfpException {
		StaffApplyVO vo = (StaffApplyVO)voucherVO;
		vo.setAddInfo("cancel", "false");
		super.unCancel(vo);
	}
	@SuppressWarnings("unchecked")
	public void setBugdetPlanMCLine(StaffApplyVO vo) throws BfpException {
		boolean costApplyEnableFinancing = getCostApplyEnableFinancing(vo);
		boolean monthFinancingRequiredSubject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
		BigDecimal money=BigDecimal.ZERO;
		if(costApplyEnableFinancing && !monthFinancingRequiredSubject ){
			Calendar car = Calendar.getInstance();
			car.setTime(new java.util.Date());
			int year=car.get(Calendar.YEAR);
			int month=car.get(Calendar.MONTH)+1;
			String hql = "from BudgetPlanMCLineVO vo where vo.parent.status=3  and vo.company.oid='"+vo.getCompany().getOid()+"'"
					+" and vo.parent.year= "+year +" and vo.parent.month= "+month;
			if(vo.getExpenseType()==1){
				hql+=" and vo.type.largeClass=4";
			}
			if(vo.getExpenseType()==3){
				hql+=" and vo.type.largeClass=3";
			}
			if(vo.getProject()==null){
				hql+=" and vo.project is null";
			}else{
				hql+=" and vo.project.oid ='"+vo.getProject().getOid()+"'";
			}
			if(vo.getApplyUnit()==null){
				hql+=" and 1<>1 ";
			}else{
				hql+=" and vo.payerUnit.oid ='"+vo.getApplyUnit().getOid()+"'";
			}
			if(vo.getApplyDepartment()==null){
				hql+=" and 1<>1 ";
			}else{
				hql+=" and vo.planDepart.oid ='"+vo.getApplyDepartment().getOid()+"'";
			}

			List list = findByHQL(hql);
			if(CollectionUtils.isNotEmpty(list)){
				BudgetPlanMCLineVO budgetPlanMCLine=(BudgetPlanMCLineVO)list.get(0);
				vo.setBudgetPlanMCLine(budgetPlanMCLine);
				money =budgetPlanMCLine.getReviewMoney();
			}else{
				vo.setBudgetPlanMCLine(null);
			}
		}
		addInitData("bugdetPlanMCMoney", money);
	}
}
