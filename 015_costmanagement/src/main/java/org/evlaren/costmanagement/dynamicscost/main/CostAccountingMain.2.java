package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.util.BeanUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.IVirtualMain;

@SuppressWarnings("serial")
public class CostAccountingMain extends	HdMain implements IVirtualMain,IAssignMain
{


	protected BfpException getBfpException(Collection bfpExceptions) throws BfpException{
		if(bfpExceptions!=null&&!bfpExceptions.isEmpty()){
			String message = "", remark = "";
			for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
				BfpException bfpException = (BfpException) it.next();
				message += bfpException.getMessage().replaceAll("\"", "'") + "\\n";
				remark += bfpException.getRemark() + "\\n";
			}
			// Each message ends with the two characters backslash and n. Cutting the last two
			// characters removes only the final separator. Double quotes become single quotes,
			// likely because the text is embedded in a quoted string.
			BizException bizException = new BizException(message.substring(0, message.length() - 2));
			bizException.setRemark(remark);
			return bizException;
		}else{
			return null;
		}
	}
	/**
	 * 是否启用物料成本分摊
	 * @return
	 */
	public boolean checkCostSettings() {
		boolean enable = false;
		// With no project, cost allocation counts as enabled. If the setting lookup throws, the
		// result stays false.
		if(((IAssignObject) getValueObject()).getProject()==null){
			enable = true;
		}else{
			try {
				enable = CostSettingsUtil.getInstance().enableUnitpriceCost(getValueObject().getCompany(),
						(ProjectVO)((IAssignObject) getValueObject()).getProject());
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return enable;
	}

	/**
	 * 成本分摊
	 * @throws BfpException 
	 */
	@SuppressWarnings("rawtypes")
	public void costAccount() throws BfpException
	{
		if(!StringUtils.isEmpty(getParameter("showEstimate"))){
			this.getBfpActivityContext().put("showEstimate", true);
		}else{
			this.getBfpActivityContext().put("showEstimate", false);
		}
	
		
		if(!StringUtils.isEmpty(getParameter("isDetail"))){
			this.addInitData("isDetail", true);
			
		}else{
			// Details do not call modify. The edit path loads contract plan data, payment data and
			// the operating value object.
			this.getAssignMain().modify();
			
			
			
			Map map=getContractPlanInfo();
			if(map!=null){
				this.addInitData("enableContractPlan",map.get("enableContractPlan"));
				this.addInitData("contractPlanName",map.get("contractPlanName"));
				this.addInitData("contractPlanOid",map.get("contractPlanOid"));
				this.addInitData("source",map.get("source"));
			}
			IAssignObject vo = (IAssignObject)this.getValueObject();
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);
			if ("true".equals(this.getParameter("subjectAdjust"))){
				vo.setAddInfo("subjectAdjust", true);
			}
			isPaid(vo);//获取与合同付款计划关联的已支付金额
			
		}
		// The result of this call is discarded here.
		this.checkCostSettings();
		
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("ui", mui);
		java.util.List  actionList = this.getCurrentMActionList(mui, getParameter("assignSubject"));
		addInitData("actionList", actionList);
	}

	/**
	 * 已支付
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	private boolean isPaid(IBfpValueObject vo) throws BfpException{
		
		if("afterEvent".equals(getParameter("afterEvent"))&&vo instanceof ContractPaymentPlanVVO ){

			// Single quotes in the oid are doubled so it stays one SQL string literal. Payment
			// documents with status 7 are excluded, and rows come out ordered by document creation
			// time, then line id, so the groups below keep that order.
			String sql="select fkmx.foid oid,fkmx.fnowpayment nowPayment,fkmx.fcomment comment,isnull(fkmx.fsubjectC,fkmx.fsubjectP) subject,fk.foid parent,fk.FcurrentAccountName currentAccountName,fk.fVoucherId voucherId,fk.fhandleDate handledDate from TSERVICECOMEGOBOOK book inner join TFinancePayMakeLine fkmx on fkmx.fbookoid=book.foid inner join TFinancePayMake fk on fkmx.fParent=fk.foid and fk.FSTATUS<>7 inner join TCONTRACTPAYMENTPLANVSUBJECTLINE mx on mx.foid=book.fmclassLineOid where mx.fparent='"+ String.valueOf(vo.getOid()).replace("'", "''") + "' order by fk.fcreatetime,fkmx.fid ";
			
			List<Map> list=(List<Map>)InvokeCtrlService("findBySQLMap",sql,String.class);
			
			if(list!=null&&!list.isEmpty()){
				Map financePayMakeAll=new java.util.LinkedHashMap();
				Map financePayMake=null;
				String parent=null;
				List lines=null;
				int i=0;
				for(Map line:list){
					//根据付款单分组
					parent=(String)line.get("parent");
					// Rows are grouped by payment document oid. A LinkedHashMap keeps the
					// documents in first-seen order, and each group holds its header fields, its
					// lines and a running "sum" of nowPayment.
					financePayMake=(Map)financePayMakeAll.get(parent);
					if(financePayMake==null){
						i++;
						financePayMake=new LinkedHashMap();
						financePayMakeAll.put(parent, financePayMake);
						
						//收集付款单信息
						financePayMake.put("oid", parent);
						financePayMake.put("currentAccountName",line.get("currentAccountName"));
						financePayMake.put("voucherId", line.get("voucherId"));
						financePayMake.put("handledDate", line.get("handledDate"));
						financePayMake.put("sum", BigDecimal.ZERO);
						lines=new ArrayList();
						financePayMake.put("lines", new ArrayList());
					}
					
					//核算已支付金额
					lines=(List)financePayMake.get("lines");
					 lines.add(line);
					 BigDecimal sum=(BigDecimal)financePayMake.get("sum");
					 // The running sum is read back, added to and put again, because BigDecimal is
					 // immutable. For example, lines of 100 and 50 under one document give sum
					 // 150.
					 sum=NumberUtils.add(sum,NumberUtils.getBD(line.get("nowPayment")));
					 financePayMake.put("sum", sum);
				}
				
				vo.setAddInfo("financePayMakeAll", financePayMakeAll);
				return true;
			}else{
				// When the query finds no rows, any earlier "financePayMakeAll" is dropped, so the
				// page never shows payments from a previous call.
				vo.getAddInfo().remove("financePayMakeAll");
			}
		}
		return false;
	}
	
	/**
	 * 保存详细
	 * @param vo
	 * @throws BfpException
	 */
	@Override
	public void saveDetail(IDetailValueObject vo) throws BfpException {
				
		String datas = (String) getParameter("JsonDataSrc_" +	getParameter("property"));
		if (!StringUtils.isEmpty(datas)) {
			JSONArray ja = JSONArray.fromObject(datas);
			IDetailValueObject vo2 = vo;
			IAssignSubject assignSubject = (IAssignSubject) vo2;
			List<ProductStructLineVO> list_Product = getProductStructLineVOs(assignSubject.getCostproject());

			for (Iterator it = ja.iterator(); it.hasNext();) 
			{//遍历前台已分摊产品
				JSONObject json = (JSONObject) it.next();
				IAssignProduct cp=null;
				IAssignProduct aProductMap=null;
				if(assignSubject.getAssignProductLines()!=null)
				{
					for(Iterator itt=assignSubject.getAssignProductLines().iterator();itt.hasNext();)
					{
						aProductMap=(IAssignProduct)itt.next();
						String proStrucOid=aProductMap.getProductStruct().getOid()==null?"":aProductMap.getProductStruct().getOid();
						// A line matches only when its product structure oid equals the submitted
						// one and the line is not marked deleted (status 3). A null oid is
						// compared as "".
						if(proStrucOid.equals(json.getString("productStruct.oid")) && aProductMap.getOprStatus()!=3){
							cp=aProductMap;
							break;
						}
					}
				}
				//非叶节点的产品不保存
				if(!"true".equals(json.getString("leaf_field"))){
					if(cp!=null){
						assignSubject.getAssignProductLines().remove(cp);
					}
					continue;
				}
			
				//原来已分摊列表中没有该产品构建新的分摊产品
				if(cp==null)
				{
					//确定明细类编码
					String code = "";
					if(this.getParameter("assignProduct")==null){
						code = this.getParameter("property");
					}else{
						code = this.getParameter("assignProduct");
					}
					cp = (IAssignProduct) createNewDetailValueObject(getDetailMClass(code));
					cp.setOid(json.getString("oid"));
					BeanUtils.setValue(cp, "parent", assignSubject);
				}
				// assignMoney must be present and numeric, or parsing fails. The other amounts
				// default to 0 when the key is absent.
				cp.setAssignMoney(BigDecimal.valueOf(Double.valueOf(json.getString("assignMoney"))));
				cp.setNumber(BigDecimal.valueOf(json.get("number")==null?0:Double.valueOf(json.getString("number"))));
				cp.setUnitPrice(BigDecimal.valueOf(json.get("unitPrice")==null?0:Double.valueOf(json.getString("unitPrice"))));
				cp.setArea(BigDecimal.valueOf(json.get("area")==null? 0: Double.valueOf(json.getString("area"))));
				// The status "-1" is read as 1 (new), so the check below sets 1 for both new and
				// -1 rows. Other statuses are kept unchanged on the line.
				short oprStatus = json.getString("oprStatus").equals("-1")?1:Short.valueOf(json.getString("oprStatus"));
				
				cp.setInputTax(BigDecimal.valueOf(json.get("inputTax")==null?0:Double.valueOf(json.getString("inputTax"))));
				cp.setNoTaxAmount(BigDecimal.valueOf(json.get("noTaxAmount")==null?0:Double.valueOf(json
						.getString("noTaxAmount"))));
				
				if (oprStatus == -1 ||
						oprStatus == 1) {
					cp.setOprStatus((short) 1);
				}
				//按结构ID重新设置产品结构对象
				if (list_Product != null) {
					for (ProductStructLineVO productStructLine : list_Product) {
						// The product structure is re-bound by struId from the project's structure
						// list. This replaces whatever the line held before, so the leaf check
						// below uses the current structure.
						if ( productStructLine.getStruId().equals(json.getString("productStruct.struId"))) {
							cp.setProductStruct(productStructLine);
							break;
						}
					}
				}
				assignSubject.addAssignProductLine(cp);
			}//遍历前台已分摊产品结束
								
		
			//============未分摊金额不等于零不能保存，代码开始===========//
			if(assignSubject.getAssignProductLines()!=null)
			{
			
			BigDecimal unAssignMoney = assignSubject.getAssignMoney();
			unAssignMoney = unAssignMoney == null ? BigDecimal.ZERO
					: unAssignMoney;
			IAssignProduct  assignProduct =null;
			ProductStructLineVO str=null;
		   
			for(Iterator it=assignSubject.getAssignProductLines().iterator();it.hasNext();)
			{//判断产成品是否分摊完成
				
				assignProduct=(IAssignProduct)it.next();
				str=(ProductStructLineVO)assignProduct.getProductStruct();
				if(assignProduct.getOprStatus()!=3 && str!=null){//去掉已经标记为删除的
					if(str.isLeaf()){//去掉非叶节点的成品
						BigDecimal am = assignProduct.getAssignMoney() == null ? BigDecimal.ZERO
								: assignProduct.getAssignMoney();
						// Only leaf lines that are not deleted and have a structure reduce the
						// subject amount. A null money on either side counts as zero. For example,
						// a subject of 1000 with leaf lines of 600 and 400 leaves 0.
						unAssignMoney = unAssignMoney.subtract(am);
					}
				}
			}
		    assignSubject.setUnAssignMoney(unAssignMoney);
			// Any remainder other than zero, positive or negative, blocks the save. compareTo
			// ignores scale, so 0.00 counts as zero.
			if (unAssignMoney.compareTo(BigDecimal.ZERO) != 0)
			{
				throw new BfpException(assignSubject.getProjectSubject().getName()+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");
			}
			//===================END===================================//
			}
		}
		// The parent save runs even when no JSON data was sent, so the balance check applies only
		// to submitted product data.
		super.saveDetail(vo);
	}
	/**
	 * 创建表或表格行在UI中显示
	 * 
	 * @param property
	 *            列表的属性
	 * @return
	 * @throws BfpException 
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);		
		try {
			// The item is cloned before widths are changed, so the changes stay on this copy. If
			// cloning fails, the original shared item is changed instead.
			tableItem = (MUIItem) tableItem.clone();			
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		IBfpValueObject vob = getValueObject();
		//是否启用发票进销税
		boolean jxs = (Boolean) ContractSettingsUtil
        	.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,
        			vob.getCompany(), (IProjectVO) BfpBeanUtils.getValueByProperty(vob, "project"));

		// Tax columns are hidden only for these document types, and only when the invoice
		// input-tax setting is off. A width of 0 hides the column.
		if (("Contract".equals(vob.getMClassCode()) ||  "ContractAlterationV".equals(vob.getMClassCode())||
				"ContractProgressSettlement".equals(vob.getMClassCode())|| "ContractAlterationSettlement".equals(vob.getMClassCode()) ||
				"ContractPaymentPlanV".equals(vob.getMClassCode()) || "StaffApply".equals(vob.getMClassCode())
				|| "FinancePayMake".equals(vob.getMClassCode())
				|| "ContractSettlementV".equals(vob.getMClassCode()))
				&& tableItem != null) {
			
			List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
				.get(i);
				if(item!=null){
					String valueName = item.getMProperty().getCode();		
					if("taxs".equals(valueName)){
						if(!jxs){//隐藏税率
							item.setWidth(0);
						}
					}else if("incomeRates".equals(valueName)){
						if(!jxs){//隐藏进项税率
							item.setWidth(0);
						}
					}else if("noTaxAmount".equals(valueName)){
						if(!jxs){//隐藏未税金额
							item.setWidth(0);
							item.setReadOnly(false);
						}
					}else if("inputTax".equals(valueName)){
						if(!jxs){//隐藏进项税额
							item.setWidth(0);
							item.setReadOnly(false);
						}
					}else if("credentialsCode".equals(item.getMProperty().getCode())){
						// The credentials column shows only when the finance engine is enabled and
						// the record has status 0.
						item.setWidth(MessageCenter.isFinanceEnginEnable()&&vob.getOprStatus() == 0?100:0);
					}
				}
				
				
			}
			
		}
		return tableItem;
	}
	public boolean isNew(){
		return true;
	}
}
