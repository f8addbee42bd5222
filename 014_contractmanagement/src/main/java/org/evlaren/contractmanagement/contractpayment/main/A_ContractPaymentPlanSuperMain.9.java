package org.evlaren.contractmanagement.contractpayment.main;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.constant.BillVoucherManagerCon;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.salemangement.constant.BillTypeCon;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * Contract payment plan main class. Handles the cut-amount and public invoice line grids,
 * session-based bill linking, saving of those bills, and the editable column model for
 * the monthly budget grid.
 */
public class A_ContractPaymentPlanSuperMain extends ContractBaseMain implements IA_ContractPaymentPlanSuperMain{



	/**
	 * 校验付款申请单的合理性
	 */
	public void checkPaymentApplication() throws BfpException{
		//build info
		setUiEvent(true);
		parseModeal();
		ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO)getValueObject();
		String info = "";
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam("contractPaymentPlan");
		param.setParamType(String.class);
		listParam.add(param);
		param = new ServiceParam();
		param.setParam(paymentPlanVVO);
		param.setParamType(new BfpValueObject().getClass());
		listParam.add(param);
		// The service receives the bill type name and the payment plan, and its string result is
		// returned to the page.
		info = (String)InvokeCtrlService("findPaymentpalnMet",listParam);
		addInitData("returnValue", info);		
	}
	
	/**
	 * 获得jqgrid列表的数据值。如果没有单独的数据查询要求，就直接走jqgrid的对应查询方式。
	 * 只有当实在需要环境中的数据转成列表值后，才返回Map类型的数据值。
	 */
	@Override
	public Map getJqGridData(String property) throws BfpException {
		if("publicInvoiceLine".equals(property)){
			Collection dataList = getPublicInvoiceLineList();
			// The rows are placed in the activity context under a fixed name before the parent
			// reads grid data from there.
			getBfpActivityContext().put("publicInvoiceLineList", dataList);			
		}else if("showCutAmountLine".equals(property)){
			Collection dataList = getshowCutAmountLineList();
			getBfpActivityContext().put("showCutAmountListData", dataList);
		}
		return super.getJqGridData(property);
	}
	
	/**
	 * 显示付款计划的扣款额明细
	 */
	public void showCutAmount(){
	}
	
	/**
	 * 提供列表的模型，把对应的标题放入框架数据中。
	 * @param params 脚本上送的属性参数
	 *  例如：property：属性，提供标准对象模型
	 *       titleKey:Html的资源Key，用于获得对应的框架数据
	 * @return JSONObject表示的列表模型。
	 * 
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		String property = getParameter("property") == null ? "" : getParameter("property");
		// A non-empty "property" in the script parameters takes precedence over the request
		// parameter, which defaults to an empty string.
		property = StringUtils.isEmpty(params.getString("property")) ? property : params.getString("property");
		if(property.equals("publicInvoiceLine")){
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			if(titles == null){
				// Titles are built once and cached in the activity context under the titleKey; the
				// cut-amount titles, by contrast, are rebuilt on every call.
				titles = BillVoucherManagerCon.getTitleList("A_ContractPaymentPlan");
				getBfpActivityContext().put(params.getString("titleKey"), titles);				
			}			
		}else if(property.equals("showCutAmountLine")){
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			getBfpActivityContext().put(params.getString("titleKey"),getShowCutAmountLineTitle());				
			
		}
		return super.getJqGridModel(params);
	}
	
	/**
	 * 显示扣款额度的title
	 * 
	 * @throws BfpException
	 */
	public List getShowCutAmountLineTitle() throws BfpException{
		List titleList = new ArrayList();
		TableTitle tt =  new TableTitle();
		tt = new TableTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherId");
		tt.setDisplay("扣款单号");
		tt.setWidth(230);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("chargeDate");
		tt.setDisplay("扣款日期");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("deductType");
		tt.setDisplay("扣款类型");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("chargeMoney");
		tt.setDisplay("扣款金额");
		tt.setFormat("##,###.00");
		tt.setWidth(120);
		titleList.add(tt);
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		// The delete column is only offered when the operation status is not 0, matching the
		// "operat" link that every data row carries.
		if(vo!=null&&vo.getOprStatus()!=0){
			tt = new TableTitle();
			tt.setName("operat");
			tt.setDisplay("操作");
			tt.setAlign("center");
			tt.setWidth(80);
			titleList.add(tt);
		}
		return titleList;		
	}
	
	/**
	 * 得到扣款额度明细数据。
	 * 
	 * @return
	 * @throws BfpException
	 */
	public List getshowCutAmountLineList() throws BfpException{
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		Set set = vo.getContractCharge();
		if(CollectionUtils.isNotEmpty(set)){
			List list =new ArrayList();
			for(Iterator it=set.iterator();it.hasNext();){
				ContractChargeVO conCharge = (ContractChargeVO)it.next();
				Map map = new LinkedHashMap();
				map.put("voucherId", conCharge.getVoucherID());
				map.put("chargeDate", conCharge.getChargeDate());
				map.put("chargeMoney", conCharge.getChargeMoney());
				// The link passes the charge oid to the script function deleteRowByCutAmount,
				// which must keep that name and its single argument.
				map.put("operat", new StringBuilder("<a href='#' onclick='deleteRowByCutAmount(\"").append(conCharge.getOid()).append("\");'style='text-decoration:underline;color:#34A6F8'>删除</a>").toString());
				map.put("deductType",conCharge.getDeductType()==null?"":conCharge.getDeductType().getName());
				map.put("oid", conCharge.getOid());
				list.add(map);
			}
			return list;
		}
		// With no charges the method returns null rather than an empty list.
		return null;
	}

	/**
	 * 删除一条扣款信息
	 */
	public void deleteRowByCutAmount(){
		setUiEvent(true);
		String oid = this.getParameter("oid");
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		Set set = vo.getContractCharge();
		if(CollectionUtils.isNotEmpty(set)){
			for(Iterator it=set.iterator();it.hasNext();){
				ContractChargeVO conCharge = (ContractChargeVO)it.next();
				// Only the first charge with a matching oid is removed; the call returns "true"
				// even when nothing matched.
				if(conCharge.getOid().equals(oid)){
					it.remove();
					break;
				}
			}
		}
		addInitData("returnValue", "true");
	}

	/**
	 * 获得所有扣款金额总和
	 */
	public void getCutAmount(){
		setUiEvent(true);
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		Set set = vo.getContractCharge();
		BigDecimal sum = BigDecimal.ZERO;
		if(CollectionUtils.isNotEmpty(set)){
			for(Iterator it=set.iterator();it.hasNext();){
				ContractChargeVO conCharge = (ContractChargeVO)it.next();
				// A charge with a null amount makes add throw, so every charge must carry an
				// amount.
				sum = sum.add(conCharge.getChargeMoney());
			}
		}
		addInitData("returnValue", sum);
	}
	
	
	/**
	 * 得到公共的票据列.
	 */
	public List getPublicInvoiceLineList() throws BfpException{
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		// Without a contract there is no query to build, so the grid receives null instead of an
		// empty list.
		if(vo == null || vo.getContract() == null){
			return null;
		}
		Map mapData=(Map)getSession().get("A_ContractPaymentPlan");
		//form sql;
		String sql = BillVoucherManagerCon.getListSql("A_ContractPaymentPlan", vo.getOid(), vo.getContract().getOid(), vo.getCompany());
		Set<String> oidData=(Set<String>)getSession().get("A_ContractPaymentPlanRemoveOid");
		String oids = "";
		if(oidData!=null){
			for(String oid:oidData){
				oids = new StringBuilder(oids).append(oid).append(",").toString();
			}
		}
		if(mapData != null){
			for(Iterator it = mapData.keySet().iterator();it.hasNext();){
				String key = (String)it.next();
				BillVoucherManagerVO bill = (BillVoucherManagerVO) mapData.get(key);
				// Session bills with operation status 2 are added to the exclusion list like the
				// removed oids, so their stored rows are not read back from the database.
				if(bill.getOprStatus() == 2){
					oids = new StringBuilder(oids).append(bill.getOid()).append(",").toString();
				}
			}			
		}
		if(StringUtils.isNotEmpty(oids)){
			// The exclusion clause is only appended when at least one oid was collected, because
			// an empty IN list would be invalid SQL.
			sql = new StringBuilder(String.valueOf(sql)).append(" and bill.foid not in ").append(StringUtils.commaStrToSqlInValue(oids)).toString();
		}
		// The database rows come first and the session bills are appended after them; the final
		// sort by createT decides the shown order.
		List list = this.findBySQLMap(sql);
		if(mapData != null){
			for(Iterator it = mapData.keySet().iterator();it.hasNext();){
				String key = (String)it.next();
				BillVoucherManagerVO bill = (BillVoucherManagerVO) mapData.get(key);
				Map map = new LinkedHashMap();
				map.put("status", bill.getStatus());
				map.put("oid", bill.getOid());
				map.put("billDate", bill.getVoucherDate());
				map.put("billType", BillTypeCon.getName(bill.getBillType()));
				map.put("codeType", bill.getCodeType());
				map.put("billVoucherId", bill.getVoucherID());
				map.put("noTaxAmount", bill.getNoTaxAmount());
				map.put("inputTax", bill.getInputTax());
				map.put("amount", bill.getAmount());
				// The column is keyed "partA" but is filled from getPartB; the grid title list
				// reads this key.
				map.put("partA", bill.getPartB()==null?"":bill.getPartB().getName());
				map.put("source", bill.getSrcVoucherID());
				map.put("createT", bill.getCreateTime());
				list.add(map);
			}			
		}
		if (CollectionUtils.isNotEmpty(list)) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map map = (Map) it.next();
				// A missing status is mapped through -1; otherwise the value is parsed from its
				// string form, so a non-numeric status throws NumberFormatException.
				map.put("status", StatusCon.getName(map.get("status")==null?(short)-1:Short.valueOf(map.get("status")+"")));
				// Every row must carry a non-null "source" value, or this comparison throws a
				// NullPointerException.
				map.put("sourceStr", map.get("source").equals("A_ContractPaymentPlan")? "本单据":"关联");
			}
		}
		CollectionUtils.sort(list, "createT", true);
		return list;
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)throws BfpException {
		// Linked bills must be copied from the session into the value object before the parent
		// save runs, or they would not be stored with it.
		this.setAddInfoBySession(bfpValueObject);
		return super.tempSave(bfpValueObject);
	}
	
	/**
	 * 把关联的票据信息保存到单据当中来。
	 */
	public void setAddInfoBySession(IBfpValueObject vo) throws BfpException{
		// The setting is cast straight to Boolean, so a null value for the company throws instead
		// of disabling bills; when disabled, nothing is written to the add-info at all.
		boolean enableBill = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBill, vo.getCompany(), null);
		if(!enableBill){
			return;
		}
		ContractPaymentPlanVVO vo1 = (ContractPaymentPlanVVO)vo;
		Map mapData=(Map)getSession().get("A_ContractPaymentPlan");
		String otherOid = "";
		String oids = "";
		List list = new ArrayList();
		if(mapData != null){
			for(Iterator it = mapData.keySet().iterator();it.hasNext();){
				String key = (String)it.next();
				BillVoucherManagerVO bill = (BillVoucherManagerVO) mapData.get(key);
				otherOid = new StringBuilder(otherOid).append(bill.getOid()).append(",").toString();
                list.add(bill);
			}			
		}
		Set<String> oidData=(Set<String>)getSession().get("A_ContractPaymentPlanRemoveOid");
		if(oidData != null){
			for(String oid:oidData){
				oids = new StringBuilder(oids).append(oid).append(",").toString();
			}
			if(StringUtils.isNotEmpty(oids)){
				// The trailing comma is cut off, so two removed oids "a","b" are stored as "a,b".
				vo.setAddInfo("A_ContractPaymentPlanRemoveOid", oids.substring(0, oids.length()-1));
			}
		}
		// passed bills of the contract that are not linked or removed in the session
		if(vo1.getContract() != null){
			// Only bills with fstatus=1 tied to this contract are loaded, excluding every bill
			// already held in the session map and every oid in the session remove set, so no bill
			// is added to the list twice.
			String hql = new StringBuilder(" from BillVoucherManagerVO where fstatus=1 and voucherOid in ")
					.append(StringUtils.commaStrToSqlInValue(vo1.getContract().getOid()))
					.append(StringUtils.isEmpty(new StringBuilder(otherOid).append(oids).toString())?"":(" and oid not in "+StringUtils.commaStrToSqlInValue(new StringBuilder(otherOid).append(oids).toString()))).toString();		
			List<BillVoucherManagerVO> oldBills = this.findByHQL(hql);
			if(CollectionUtils.isNotEmpty(oldBills)){
				for(BillVoucherManagerVO bill:oldBills){
					// Bills of the contract that the session neither keeps nor removes are marked
					// with operation status 2, the same status the grid query treats as unlinked.
					bill.setOprStatus((short)2);
					list.add(bill);
				}
			}
		}
		// The list holds the session bills first, then the contract bills marked with status 2; it
		// is stored even when empty.
		vo.setAddInfo("A_ContractPaymentPlan", list);
	}
	
	/**
	 * 根据操作类型，清除session中的数据。
	 * @param opreaction
	 */
	public void clearSessionByOpreration(String opreaction){
		// These operations start a new editing context, so the bills linked and removed in the
		// session for the previous one are dropped.
		if("create".equals(opreaction) || "modify".equals(opreaction) || "changeCompany".equals(opreaction) || "changeProject".equals(opreaction) || "showInformation".equals(opreaction)){
			 getSession().remove("A_ContractPaymentPlan");
			 getSession().remove("A_ContractPaymentPlanRemoveOid");
		}
	}
	
	
	/**
	 * 科目获得计划付款金额
	 */
	public void billBySubjectData(){
		setUiEvent(true);
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		if(vo!=null){
			Collection<ContractPaymentPlanVSubjectLineVO> coll = vo.getContractPaymentPlanVSubjectLine();
		    StringBuilder sb = new StringBuilder();
		    if(CollectionUtils.isNotEmpty(coll)){
		    	for(ContractPaymentPlanVSubjectLineVO line:coll){
		    		if(line.getOprStatus()!=3){
			    		String taxs = line.getTaxs()==null?"":line.getTaxs().getOid();
			    		BigDecimal assMoney = line.getAssignMoney();
			    		// If both the project subject and the company subject are null, this line
			    		// throws a NullPointerException.
			    		String subject = line.getProjectSubject()==null?line.getCompanySubject().getOid():line.getProjectSubject().getOid();
			    		// Each line becomes "subject-tax-amount,"; for example, subject S1, no tax
			    		// and amount 100 give "S1--100,". Lines with operation status 3 are
			    		// skipped.
			    		sb.append(new StringBuilder(String.valueOf(subject)).append("-").append(taxs).append("-").append(assMoney).append(",").toString());
		    		}
		    	}
		    }
			if(StringUtils.isNotEmpty(sb.toString())) {
				String str = sb.toString();
				// The trailing comma is removed; if no line qualifies, no return value is set at
				// all.
				addInitData("returnValue", str.substring(0, str.length()-1));
			}
		}
	}
	/**
	 * 显示月度用款计划line中配置设置
	 */
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		Map map = super.getJqGridEditModel(property, params);
		if("monthBudgetPlanline".equals(property)){
			ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)getValueObject();
			boolean monthFinancingRequiredSubject =(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
			JSONArray colModel = (JSONArray)map.get("colModel"); 
			for(Iterator it = colModel.iterator();it.hasNext();){
				JSONObject model = (JSONObject)it.next();
				String key = model.getString("name");
				if("subjectName".equals(key)){
					// The subject column is only shown when the company and project settings
					// require a subject; a null setting value throws on the Boolean cast.
					if(monthFinancingRequiredSubject){
						model.put("hidden", false);
					}else{
						model.put("hidden", true);
					}
				}
			}
			return map;
		}
		return map;
	}

}
