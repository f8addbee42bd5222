package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.TransactionAttachingRoomVO;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.dataAccuracyCon;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.main.CustomCondition;

public class SaleTransactionMain extends PHdVoucherMain implements ISaleTransactionMain{

	/**
	 * The owner lines are in the detail list but not in the editable detail list below.
	 */
	public String getDetailProperty(){
		return "transactionPropertyOwnerLine,salePayPlanLine,transactionAttachingRoom,saleTransDiscountLine";
	}
	
	@Override
	public String getEditDetailProperty() {
		return "salePayPlanLine,transactionAttachingRoom,saleTransDiscountLine";
	}
	
	public void initial() throws BfpException{
		
		try {
			MQueryScheme scheme = getMActivity().getMQueryScheme();
			
			if (scheme == null) {
				List list = getQueryMain().getQuerySchemeList();
				scheme = (MQueryScheme) list.get(0);	
			}
			
			if(!"SaleTransactionQuery".equals(scheme.getCode())){
				super.initial();
				return;
			}
			
			// Work on a copy so the keyword condition and the scheme swap below never change the
			// scheme object that other activities share.
			scheme = (MQueryScheme) scheme.clone();
			List cs = scheme.getMQueryConditionList();
			cs = (cs == null) ? new ArrayList() : cs;
			scheme.setMQueryConditionList(cs);
			
			MQueryCondition conditionTel =  new CustomCondition(){
				@Override
				public String getWhere(String value) {
					StringBuilder where = new StringBuilder();
					// An empty keyword, or the "-1" placeholder, becomes an always-true clause, so
					// the search is not narrowed.
					if (StringUtils.isEmpty(value) || "-1".equals(value))
						where.append(" 1=1 ");
					else {
						// escape quotes so the keyword cannot break out of the HQL literal
						value = value.replace("'", "''");
						where.append(new StringBuilder(" (" +
								"SaleTransactionVO_oldSaleOpporunity_customer.name like '%").append(value).append("%' ")
								.append("or  SaleTransactionVO_oldSaleOpporunity_customer.linkTel like '%").append(value).append("%' ")
								.append("or  SaleTransactionVO_room.name like '%").append(value).append("%' ")
								.append("or  SaleTransactionVO.voucherID like '%").append(value).append("%' ")
								.append("or (0<>(select count(prop.oid) from PropertyOwnerLineVO prop where prop.parent.oid=SaleTransactionVO.saleVoucherOid ")
								.append(" and (prop.name like '%").append(value).append("%' or prop.certificate like '%").append(value).append("%' or prop.mobile like '%").append(value).append("%' or prop.linkTel like '%").append(value).append("%') )")
								.append("))").toString());
					}
					return where.toString();
					}
	
					// 此方法需要被重写
					public String getFrom(String value) {
						return null;
					};
					
					// 此方法需要被重写
					public String getHTML() {
						StringBuffer sb = new StringBuffer();
						sb.append("<input class=\"text\" type=\"text\" value=\"\" name=\"keywordName\">");
						return sb.toString();
					}
					
			};
			
			conditionTel.setOid("keywordName");
			conditionTel.setLabel("关键字");
			conditionTel.setPropertyPath("keywordName");// 必须填写
			conditionTel.setDisplay(true);
			conditionTel.setOperatorType((short) 8);
			conditionTel.setExpression(-1);
			conditionTel.setMProperty(new MProperty());
			// This guard only stops a second keyword condition when the check finds the one
			// already in the list. Put it first so it shows as the first query field.
			if (!cs.contains(conditionTel))
				cs.add(0, conditionTel);
		
			getQueryMain().getCurrentScheme();
			getMActivity().setMQueryScheme(scheme);
			getQueryMain().setCurrentScheme(scheme);
			
			// Swap the copied scheme in at the same index as the one it equals. If no entry
			// matches, i ends up equal to the list size and the copy is added at the end.
			List list = (List) getBfpActivityContext().get("querySchemaList");
		
			int i = 0;
			for (Iterator it = list.iterator(); it.hasNext();) {
				MQueryScheme qs = (MQueryScheme) it.next();
		
				if (qs.equals(scheme)) {
					it.remove();
					break;
				}
				i++;
			}
			list.add(i, scheme);
			
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
	}
   
	
	public void execAction(MAction action) throws BfpException{
		//优惠明细信息保存操作
		if(action.getCode().equals("saveDiscountLine")){
			saveDiscountLine();
		}
		//优惠明细信息选择打开操作
		else if(action.getCode().equals("selectDiscountLine")){
		}
		
		if("cancel".equals(action.getCode())){
			SaleTransactionVO vo = (SaleTransactionVO)getCurrentValueObject();
			// The cancel checks apply only to status 3 documents. For any other status the cancel
			// goes straight through to super.execAction.
			if (vo.getStatus() == 3){
				//先判断是否有提交或生效后的其他成交确认单或者业务变更单
				if(vo.getTransactionType() == 1
					|| vo.getTransactionType() == 2 ){
					List lists = findBySQLMap(new StringBuilder().append(
					"select fsaleOpporunityDesc saleOpporunityDesc from TSUBSCRIBEV" +
					" where FROOM='").append(escapeLiteral(vo.getRoom().getOid())).append("' and foid<>'").append(escapeLiteral(vo.getSaleVoucherOid())).append(
					"' and fstatus in (2,3)").toString());
					if(lists.size()>0){
						throw new BfpException("业务变更单的原房间已被其他客户签订销售单不可进行作废处理,请核实!");
					}
				}
				else{
					// Other types fail if another transaction on the same sales voucher, created
					// at or after this one, is in status 2 or 3. The time is compared as a
					// "yyyy-MM-dd HH:mm:ss" string, so precision below one second is lost.
					List lists = findBySQLMap(new StringBuilder().append(
							"select foid oid from tSaleTransaction where FSALEVOUCHEROID='").append(escapeLiteral(vo.getSaleVoucherOid())).append("' and foid<>'").append(escapeLiteral(vo.getOid())).
							append("' and fcreateTime>='").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getCreateTime())).append("' and fstatus in (2,3)").toString());
							if(lists.size()>0){
								throw new BfpException("在该业务变更单生效后的销售单存在其他提交或有效的业务变更单不可进行作废处理,请核实!");
							}
				}
			}
		}
		// Runs only when none of the checks above threw, so a rejected cancel never reaches the
		// base action.
		super.execAction(action);
	}
	
	
	public String getExecActionResult(MAction action){
		SaleTransactionVO vo = (SaleTransactionVO)getValueObject();
		// add for showing information
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		else if ("changeSubscribe".equals(action.getCode())) {
			return "mntInput";
		}else if ("getOwnerFromCustomer".equals(action.getCode())) {
			// 读取客户主档数据
			return "ownerFromCustomer";
		}
		if("createDetail".equals(action.getCode()) || "modifyDetail".equals(action.getCode())){
			if("transactionPropertyOwnerLine".equals(getParameter("property"))){
				//判断是否需要设置业主信息不可编辑
				String baohuaModifyOwner = SystemParametersUtil.getInstance().getValue("baohuaModifyOwner");
				String isFirstOwner= (String)vo.getAddInfo("isFirstOwner");
				// Owner name, mobile and phone are locked only on modifyDetail, when system
				// parameter baohuaModifyOwner is "1" and the voucher is flagged isFirstOwner "1".
				if(action.getCode().equals("modifyDetail") && vo!=null && StringUtils.isNotEmpty(baohuaModifyOwner) && baohuaModifyOwner.equals("1") && StringUtils.isNotEmpty(isFirstOwner) && isFirstOwner.equals("1")){
					enrollComponentStatus("model.oprDetailValueObject.name", true,true);
					enrollComponentStatus("model.oprDetailValueObject.mobile", true,true);
					enrollComponentStatus("model.oprDetailValueObject.linkTel", true,true);
				}
				return "mntInputOwnerLine";
			}else if("saleTransDiscountLine".equals(this.getParameter("propertyCode"))){
				return "mntDetailDiscount";
			}
				// Any other detail property maps to a view named after it. For example, property
				// "salePayPlanLine" gives "mntDetailInitialsalePayPlanLine".
				return "mntDetailInitial"+this.getParameter("property");
		} else if (action.getCode().equals(
				"selectDiscountLine")) {
			return "selectDiscountLine";
		}
		// Stores the enablePinControl authority on the value object for the page. If the lookup
		// fails, only the stack trace is printed.
		if(null!=getValueObject()){
			try {
				getValueObject().setAddInfo("enablePinControl", this.getActionAuthority("enablePinControl"));
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return super.getExecActionResult(action);
	}
	
	public void setQeruySchemeParam() throws BfpException{
		String component = getParameter("component");
		SaleTransactionVO vo = (SaleTransactionVO)getValueObject();
		
		if ("selectSubscribe".equals(component)) {
			String keyword = getParameter("keyword");
			String customWhere =  "";
			// Only subscriptions in status 3 can be picked. The project filter is added only when
			// the transaction has a project.
			customWhere = " and SubscribeVVO.status = 3 ";
			if(vo.getProject()!=null )
				customWhere+=" and SubscribeVVO.project.oid='"+escapeLiteral(vo.getProject().getOid())+"'";
			
			//调价业务变更单，原签约单类型为T条件
			if(vo.getTransactionType() ==  5){
				customWhere += " and SubscribeVVO.saleVoucherType=2";
			}
			//房间修改、业主修改过滤条件
			else if(vo.getTransactionType() !=  1
			&& vo.getTransactionType() !=  4){
				customWhere += " and SubscribeVVO.saleVoucherType <> 1";
			}
			if (!StringUtils.isEmpty(keyword)) {
				// escape quotes so the keyword cannot break out of the HQL literal
				keyword = keyword.replace("'", "''");
				customWhere += " and (SubscribeVVO.saleOpporunity.customer.name like '%"+ keyword + "%'"
						+ " or SubscribeVVO.room.name like '%"+ keyword + "%'"
						+ " or SubscribeVVO.saleOpporunityDesc like '%"	+ keyword + "%')";
			}
			//增加了签单下不能选择存在其他提交或有效的退房或业务变更单
			customWhere +=" and (select count(SaleTransactionVO.oid) from SaleTransactionVO SaleTransactionVO where " +
					"SaleTransactionVO.saleVoucherOid=SubscribeVVO.oid and SaleTransactionVO.status=2)=0 " ;
			getBfpActivityContext().put("promptParamCustomWhere", customWhere);
		} 
		else if ("newRoom".equals(component)) {
			String hql_roomStatus=" and RoomVO.roomStatus='2' ";
			// Assumes the voucher has a project, since getOid is called without a null check.
			String hql_p=" and RoomVO.project ='"+escapeLiteral(vo.getProject().getOid())+"'";
			//根据系统是否启用未定价可申请生效业务流程,带出合适的房间添加选择是否限制
            String hql_unPricingAllowsale="";
            ProjectSaleParameterVO projectParameterVO=SaleManagementUtils.getProjectSaleParameter(this,vo.getProject().getOid());
            // Rooms without a price table are offered only when the project parameters allow
            // unpriced sales, or when no parameters are found.
            if(projectParameterVO!=null&&!projectParameterVO.isUnPricingAllowSale()){
                hql_unPricingAllowsale=" and RoomVO.priceTableOid is not null";
            }
			getBfpActivityContext().put("promptParamCustomWhere", hql_roomStatus+hql_p+hql_unPricingAllowsale);
		}
		else if("createAttachingRoom".equals(component)){
			String where="";
			Collection<TransactionAttachingRoomVO> attachingRooms = vo.getTransactionAttachingRoom();//附属房间集合
			if(attachingRooms!=null){
				String oids="";
				for(TransactionAttachingRoomVO attachingRoom:attachingRooms){
					// Rooms already attached, with operation status 3 and not marked with
					// oprStatus 3, are left out of the picker. That way the same room cannot be
					// attached twice.
					if(attachingRoom.getOprStatus()!=3&&attachingRoom.getOperationStatus()==3)
						oids+=escapeLiteral(attachingRoom.getRoom().getOid())+",";
				}
				if(StringUtils.isNotEmpty(oids))
					where=" and RoomVO.oid not in  "+ StringUtils.commaStrToSqlInValue(oids);
			}
			// Without a project, only the exclusion above applies, and there is no room status
			// filter.
			if(vo.getProject()!=null)
				where+=" and RoomVO.roomStatus=2 and RoomVO.project.oid='"+escapeLiteral(vo.getProject().getOid())+"'";
			getBfpActivityContext().put("promptParamCustomWhere", where);
		} 
		else if ("moneyName".equals(component)) {
			getBfpActivityContext().put("promptParamCustomWhere", " and MoneyNameVO.inExpenseType=2 and MoneyNameVO.inExpenseProperty in("+InExpensePropertyCon.getSaleRoomType()+")" );
		}
		// The custom where strings are put in the context before super runs.
		super.setQeruySchemeParam();
	}
	
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(hasInitData("oprValueObject")){
			SaleTransactionVO vo = (SaleTransactionVO)getValueObject();
			addInitData("changeReasonList", filteChangeReason(vo));
			
			// Loads the subscription from saleVoucherOid when it is not already attached. If no
			// row is found, it is left null.
			if(vo.getSubscribeV()==null&&StringUtils.isNotEmpty(vo.getSaleVoucherOid())){
				List<SubscribeVVO> subVOs = findByHQL(" from SubscribeVVO subVO where subVO.oid = '"+ escapeLiteral(vo.getSaleVoucherOid()) + "'");
				if(subVOs!=null&&!subVOs.isEmpty())
					vo.setSubscribeV(subVOs.get(0));
			}
			ProjectSaleParameterVO projectSale=getProjectSaleParameter(vo);
			//是否启用“实收价格变更”开关
			addInitData("enableFitAmount",projectSale.isEnableFitAmount());	   //是否启用修正
			//是否启用“附属房间收费价格变更”开关
			addInitData("enableAttachAmount",projectSale.isEnableAttachAmount());	   //是否启用补收
			//是否启用侧单价
			addInitData("enableSidePrice", projectSale.isEnableSidePrice());
            //最大折扣金额等
			addInitData("maxDiscountAmount",projectSale.getMaxDiscountAmount());
			addInitData("maxDiscountRate",projectSale.getMaxDiscountRate());
			addInitData("allowModifyDiscount", projectSale.isAllowModifyDiscount());
			addInitData("allowInputContractAmount", projectSale.isAllowInputContractAmount());
			//是否启用房间变更业务
			addInitData("enableMoveRoom",projectSale.isEnableMoveRoom());
			//如果房间变更且自定义了客户区房间信息opr.jsp页面高度为760 否则为700px
			if(vo.getTransactionType()==2&&projectSale.isEnableMoveRoom())
				if(projectSale.isEnableSidePrice())
					addInitData("roomHeight", 760);
				else{
					addInitData("roomHeight", 700);
				}
			else
				addInitData("roomHeight", 700);
			
			//按综合需求取项目级的买卖双方精度
			ProjectSaleParameterVO companySale=null;
			// Amount and unit price precision come from the company-level parameter setting, and
			// only when the voucher has a company.
			if(vo.getCompany()!=null){
				companySale=SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(),null);
				int amountPrecis=dataAccuracyCon.getValueByKey(companySale.getAmountPrecision());
				int unitPrecis=dataAccuracyCon.getValueByKey(companySale.getUnitPricePrecision());
				vo.setAddInfo("amountPrecis", amountPrecis);
				vo.setAddInfo("unitPrecis", unitPrecis);
			}
			setSubTitleName(projectSale.isEnableAttachAmount());
			addInitData("havePayed", querySubscribeHavePayedAmount(vo.getSubscribeV()));
		}
	}
	
	/**
	 * Builds a fresh voucher that keeps only the chosen project, then rebuilds the edit UI around
	 * it.
	 */
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		SaleTransactionVO vo = (SaleTransactionVO) createNewValueObject();
		
		if (project != null) {
			BfpBeanUtils.setValue(vo, "project", project,new Class[] { IProjectVO.class });
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
	}
	
	public void initHeaderUI()throws BfpException{
		super.initHeaderUI();
		// The create drop menus are built after the base header, so they are added to it.
		initCreateDropMenus();
	}
	
	protected List getBaseActions(MUI mui,String property){
		// With no MUI, the action list is fixed. "pinControl" leads the list only when the user
		// holds the enablePinControl authority.
		if(mui==null){
			boolean enablePin=false;
			 try {
				enablePin = this.getActionAuthority("enablePinControl");
			} catch (BfpException e) {
				e.printStackTrace();
			}
			if(enablePin){
				return CollectionUtils.list(
						new Object[]{
						"pinControl",
						"create",
						"modify",
						"remove",
						"view"
						});
			}else{
				return CollectionUtils.list(
						new Object[]{
						"create",
						"modify",
						"remove",
						"view"
						}
				);	
			}
		}else if(mui.getMUITypeCon()!=1) {
			mui.getMUITypeCon();
		}
		return super.getBaseActions(mui, property);
	}
	
	@Override
	protected List getActionListGroup(List actionList, MUI mui,
			String component) {
		boolean enablePin=false;
		 try {
			enablePin = this.getActionAuthority("enablePinControl");
		} catch (BfpException e) {
			e.printStackTrace();
		}
		// enablePinControl is always hidden, because it is only an authority flag. pinControl is
		// hidden too when that authority is missing or cannot be read.
		for (int i = 0; i < actionList.size(); i++) {
			MActivityAction mAction = (MActivityAction) actionList.get(i);
			MAction action = mAction.getMAction();
			if(action.getCode().equals("enablePinControl")){
				mAction.setHide(true);
			}
			if(!enablePin&&action.getCode().equals("pinControl")){
				mAction.setHide(true);
			}
		}
		return super.getActionListGroup(actionList, mui, component);
	}
	
	// doubles quotes so the value stays inside its SQL/HQL literal
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

}
