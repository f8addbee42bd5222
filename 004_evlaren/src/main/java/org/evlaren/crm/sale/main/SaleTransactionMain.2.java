package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SalePayPlanLineVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

/**
 * Sale transaction voucher: creating a sale transaction, building and filling the
 * JQGrid models and data for the owner and discount lines, moving a subscription
 * to another room, and generating the payment plan lines.
 */
public class SaleTransactionMain extends PHdVoucherMain implements
		ISaleTransactionMain {

	public void getSubByMoveRoom(SaleTransactionVO vo) throws BfpException {
		String oid = vo.getMoveRoomSubOid();
		ProjectSaleParameterVO projectParameterVO = SaleManagementUtils.getProjectSaleParameter(this,vo.getProject().getOid());
		// Only a move-room transaction (type 2) with move-room enabled on the project loads the
		// target subscription; its oprStatus is aligned with this voucher.
		if(!StringUtils.isEmpty(oid) && vo.getTransactionType()==2 && projectParameterVO.isEnableMoveRoom()){
			SubscribeVVO subVO = (SubscribeVVO) this.findByPrimaryKey("SubscribeVVO", oid);
			subVO.setOprStatus(vo.getOprStatus());
			vo.setAddInfo("subScribevObject",subVO);
			vo.setNewSaleVoucher(subVO);
		}
		//其它业务变更根据该字段找到认购单VO.
		if(vo.getSubscribeV()==null && vo.getSaleVoucherOid()!=null){
			SubscribeVVO subscribeV = (SubscribeVVO)this.findByPrimaryKey(SubscribeVVO.class.getSimpleName(), vo.getSaleVoucherOid());
			vo.setSubscribeV(subscribeV);
		}
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
		SaleTransactionVO vo = (SaleTransactionVO)this.getValueObject();
		//将销售业务变更单的创建类型保存到表单中.
		String createType = this.getParameter("createType");
		if(StringUtils.isNotEmpty(createType))
			this.getBfpActivityContext().put("createType", createType);
		else
			createType = (String)this.getBfpActivityContext().get("createType");
		vo.setTransactionType(StringUtils.isEmpty(createType)?(short) 1:
			Short.parseShort(createType));
		//2.销售业务变更类型-换房，记录单架构
		if(vo.getTransactionType() == 2){
			String lockOid = this.getParameter("lockOid");
			String lockMoveOid = this.getParameter("lockMoveOid");
			vo.setAddInfo("lockMoveOid", lockMoveOid);
			if(!StringUtils.isEmpty(lockOid)){
				vo.setOid(lockOid);
			}else{
				vo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
						this.getLoginNo())));
			}
		}
		vo.setDelayToDate(null);
		vo.setGestor(this.getUser()==null?null:this.getUser().getStaff());
		// The voucher date is formatted and reparsed to drop the time of day.
		vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		String customWhere ="";
		String roomOid = this.getParameter("room");
		String subOid = this.getParameter("subOid");
		if(StringUtils.isNotEmpty(roomOid) || StringUtils.isNotEmpty(subOid)) {
			if(StringUtils.isNotEmpty(roomOid)) {
				// quotes are doubled so the request value stays inside the HQL literal
				customWhere = new StringBuilder(" and SubscribeVVO.room.oid = '")
												.append(roomOid.replace("'", "''"))
												.append("' ").toString();
				// Type 5 restricts the lookup to voucher type 2; every other type except 1
				// excludes voucher type 1, and type 1 applies no voucher-type filter.
				if(vo.getTransactionType()==5){
					customWhere = new StringBuilder(customWhere).append(" and SubscribeVVO.saleVoucherType=2").toString();
				}else if(vo.getTransactionType()!=1){
					customWhere = new StringBuilder(customWhere).append(" and SubscribeVVO.saleVoucherType <> 1").toString();
				}
			} else if(StringUtils.isNotEmpty(subOid)) {
				// The subscription oid is only used when no room is given; a room parameter takes
				// precedence.
				customWhere = new StringBuilder(" and SubscribeVVO.oid = '")
												.append(subOid.replace("'", "''"))
												.append("'").toString();
			}
			// Only subscriptions in status 2 or 3 are fetched, newest first, so the first row is
			// the most recent one; it must be status 3 or creation is refused.
			List list = this.findByHQL(new StringBuilder(" from SubscribeVVO SubscribeVVO where SubscribeVVO.status in (2,3) ")
									.append(customWhere)
									.append(" order by SubscribeVVO.createTime desc")
									.toString());
			if(list!=null&&!list.isEmpty()){
				SubscribeVVO subVO = (SubscribeVVO)list.get(0);
				if(subVO.getStatus()!=3)
					throw new BfpException("当前房屋的销售单非有效状态不可进行业务变更,请核实!");
				// Transaction type 5 (delay signing) is only allowed against a sale voucher of
				// type 2.
				if(subVO.getSaleVoucherType()!=2
						&&vo.getTransactionType()==5)
					throw new BfpException(new StringBuilder("当前房屋的").append(subVO.getSaleVoucherTypeName()).append("销售单非有效状态不可进行延期签约业务变更,请核实!").toString());
				// Company and project are taken from the found subscription before initialData, so
				// the reloaded options are scoped to that company.
				copyTotalDataValue(subVO,vo);
				vo.setCompany(subVO.getCompany());
				vo.setProject(subVO.getProject());
				this.setCompany(vo.getCompany());
				this.enrollCompany(vo.getCompany());
				this.initialData();
				List projects = (List)this.findValue("model.project");
				// The project list is cut down to the room's own project, and the company, project
				// and room fields are then locked through enrollComponentStatus.
				projects.clear();
				projects.add(new Node(vo.getRoom().getProject().getOid(),vo.getRoom().getProject().toString()));
				this.enrollComponentStatus("model.oprValueObject.company", true, true);
				this.enrollComponentStatus("model.oprValueObject.project", true, true);
				this.enrollComponentStatus("model.oprValueObject.room.name", true, true);
			}
		}
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property=this.getParameter("property")==null?"":this.getParameter("property");
		property = StringUtils.isEmpty(params.getString("property"))?property:params.getString("property");
		if("ownerLineList".equals(property)){
			// Titles are cached in the activity context under the caller's titleKey, so the owner
			// and discount title lookups run once per key.
			List titles = (List)this.getBfpActivityContext().get(params.getString("titleKey"));
			if(titles==null){
				titles = this.getOwnerLineTitle();
				this.getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}else if("discountManagerLine".equals(property)){
			List titles = (List) this.getBfpActivityContext().get(
					params.getString("titleKey"));
			if (titles == null) {
				titles = this.getSelectDiscountLineTitle();
				this.getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}
		return super.getJqGridModel(params);
	}
	
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		if("saleTransDiscountLine".equals(property)){
			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray)map.get("colModel");
			if(jsonArray!=null){
				for(int i=0; i<jsonArray.size(); i++){
					JSONObject jsonObject =(JSONObject)jsonArray.get(i);
					if("baseRow".equals(jsonObject.get("name"))){
						JSONObject baseRow =(JSONObject)jsonObject.get("editoptions");
						  String value = ":";
						  // Builds the baseRow dropdown as a leading empty option followed by 0
						  // through 19, e.g. ":;0:0;1:1;...;19:19", so the choices are fixed at
						  // twenty.
						  for(int c=0; c<20; c++){
							  value += ";"+c+":"+c;
						  }
						  baseRow.put("value", value);
					}
				}
				return map;
			}else{
				return map;
			}
		}
		return super.getJqGridEditModel(property, params);
	}
	
	@Override
	public Map getJqGridData(String property) throws BfpException {
		Collection dataList = null;
		// The loaded rows are also stored in the activity context under a fixed key, which the
		// parent grid data call can read.
		if("ownerLineList".equals(property)){
			dataList = this.getOwnerLineList();
			this.getBfpActivityContext().put("showOwnerLineList", dataList);
		}else if("discountManagerLine".equals(property)){
			dataList = this.getSelectDiscountLineList();
			this.getBfpActivityContext().put("discountManagerData", dataList);
		}
		return super.getJqGridData(property);
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page, String property, MActivity mActivity) throws BfpException {
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		// Amounts are recalculated before rendering, and plan lines are sorted by shouldPayDate.
		if("salePayPlanLine".equals(property)){
			this.calSalePaymentPlanAmount(vo);
			CollectionUtils.sort((List)dataList,"shouldPayDate",false);
		}else if("transactionAttachingRoom".equals(property)){
			this.calculateAttachingRoomLine(vo);
		}else if("saleTransDiscountLine".equals(property)){
			this.calculateDiscountLine(vo);
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page) throws BfpException {
		JSONObject jsonMap = super.getJqGridJsonData(params,dataList,page);
		List<JSONObject> rows = (List)jsonMap.get("rows");
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Each row is enriched with one extra query keyed on its saleVoucherOid; a row with no
        // such key is queried with an empty oid and, when nothing matches, keeps its fields
        // without the addInfo values.
        for (JSONObject json : rows) {
            String saleVoucherOid = json.get("saleVoucherOid")==null?"":json.getString("saleVoucherOid");
            // quotes are doubled so the row value stays inside the SQL literal
            List result = this.findBySQLMap("select fsaleVoucherType saleVoucherType, "
                            				+ "fVoucherdate saleVoucherDate,"
                            				+ "fsaleOpporunityDesc saleOpporunityDesc from TSUBSCRIBEV where fOid = '"
                								+ saleVoucherOid.replace("'", "''")
                								+ "'");
            if(result != null && !result.isEmpty()) {
                Map item = (Map) result.get(0);
                // The saleVoucherType column is cast straight to Integer, so a null in a matched
                // row throws before the name lookup.
                Integer saleVoucherType = (Integer) item.get("saleVoucherType");
                json.accumulate("addInfo.saleVoucherType", SaleVoucherTypeCon.getName(saleVoucherType.shortValue()));
                String saleVoucherDate = item.get("saleVoucherDate")==null?"":dateFormat.format(item.get("saleVoucherDate"));
                json.accumulate("addInfo.saleVoucherDate", saleVoucherDate);
                String saleOpporunityDesc = (String) (item.get("saleOpporunityDesc")==null?"":item.get("saleOpporunityDesc"));
                json.accumulate("addInfo.saleOpporunityDesc", saleOpporunityDesc);
            }
        }
		return jsonMap;
	}
	
	public void saveDiscountLine() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		this.initialDetail();
		this.enrollOprValueObject(this.getValueObject());
		this.addInitData("returnValue", "true");
	}
 
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException{
		SaleTransactionVO vo =(SaleTransactionVO)super.createNewValueObject();
		vo.setCreator(this.getUser());
		// getUser is dereferenced without a null check here, unlike in create.
		vo.setGestor(this.getUser().getStaff());
		return vo;
	}

	/**
	 *生成付款计划
	 * @param vo
	 * @param subVO
	 * @throws BfpException
	 */
	private void generatePayPlanLine(SaleTransactionVO vo, SubscribeVVO subVO) throws BfpException {
		// Without a room or sale opportunity there is nothing to match lines on, so the existing
		// plan is left untouched.
		if(subVO==null || subVO.getRoom()==null || subVO.getSaleOpporunity()==null)
			return;
		List<SubscribeVLineVO> subLines = this.findByHQL(new StringBuilder(" from SubscribeVLineVO lineVO ") 
											.append("where lineVO.room.oid = '")
											.append(subVO.getRoom().getOid())
											.append("' ")
											.append("and lineVO.saleOpporunity.oid = '")
											.append(subVO.getSaleOpporunity().getOid())
											.append("' order by lineVO.planDate asc ").toString());
		if(subLines==null || subLines.isEmpty())
			return ;
		List listParam = new ArrayList();
		listParam.add(new ServiceParam(subLines,Collection.class));
		listParam.add(new ServiceParam(subVO,SubscribeVVO.class));
		// Amounts, paid and unpaid values come from the calSubscribevAmount service rather than
		// the stored lines.
		subLines = (List) this.InvokeCtrlService("calSubscribevAmount", listParam);
		int index=1;
		// A HashSet keeps no order; the index set here and the date sort at render time carry the
		// sequence.
		Collection<SalePayPlanLineVO> payPlanLines = new HashSet<SalePayPlanLineVO>();
		for(SubscribeVLineVO subLine:subLines){
			SalePayPlanLineVO payLine = new SalePayPlanLineVO();
			payLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
					this.getLoginNo())));
			payLine.setIndex(index++);
			payLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
			payLine.setOprStatus((short) 1);
			payLine.setOperationStatus((short) 2);
			payLine.setSrcVoucherLineOid(subLine.getOid());
			payLine.setParent(vo);
			payLine.setPeriods(subLine.getPeriods());
			payLine.setMoneyName(subLine.getMoneyName());
			payLine.setShouldPayAmount(subLine.getAmount());
			payLine.setShouldPayDate(subLine.getPlanDate());
			// The new date starts equal to the planned date, so delayDays begins at zero.
			payLine.setNewShouldPayDate(subLine.getPlanDate());
			payLine.setAddInfo("payedAmount", subLine.getPayedAmount());
			payLine.setAddInfo("unPayedAmount", subLine.getUnPaymentAmount());
			payLine.setDelayDays(DateUtils.daysRealBetween(payLine.getShouldPayDate(), payLine.getNewShouldPayDate()));
			payLine.setAddInfo("remark", subLine.getRemark());
			payLine.setYear(subLine.getYear());
			payLine.setBank(subLine.getBank());
			payPlanLines.add(payLine);
		}
		vo.setSalePayPlanLine(payPlanLines);
	}

	/**
	 * Ajax request ： 按客户选择的付款模式对付款计划重新生成
	 * @throws BfpException 
	 */
	public void generatePaymentPlan() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal(); 
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
	    // Existing plan lines are cleared first so regeneration does not append to the old plan.
	    this.clearAllDetailebyProperty(vo,"salePayPlanLine");
		this.calculPaymentModeByLine(vo);
		this.addInitData("returnValue", true);
	}
}
