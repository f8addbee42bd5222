/*
 * Drives the sale transaction voucher screen, where a change is applied to an existing sale
 * voucher (a SubscribeVVO); the subtitles below show types 2 to 6 as room change, price change,
 * owner change, delayed signing and delayed payment. create and changeSubscribe copy the chosen
 * subscription onto the SaleTransactionVO through copyTotalDataValue, which builds the discount,
 * payment plan, attached room or owner detail lines that the type needs. Most public methods are
 * Ajax handlers: they call setUiEvent(true), change the current value object's detail collections
 * and answer through the returnValue init data. Prices come from calcDiscountRelativeValue, which
 * replays the discount lines in index order on a clone of the subscription, and
 * calculPaymentModeByLine rebuilds the payment plan from the new payment mode. A room change holds
 * a room lock through the insertRoomLockCheck and removeRoomUnLock control services and keeps the
 * locked room's oid in the voucher's addInfo under newRoom.
 */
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
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SalePayPlanLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashSet;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.constant.LoanPrecisionCon;
import org.evlaren.projectmanagement.crm.vo.PaymentModeLineVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.SaleFinanceCollectPlanLineVO;
import org.evlaren.crm.sale.vo.SaleTransDiscountLineVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.TransactionPropertyOwnerLineVO;
import org.evlaren.projectmanagement.constant.priceTypeCon;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.constant.discountMethodCon;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import org.evlaren.common.util.Jacksons;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.salemangement.constant.transactionTypeCon;
import org.evlaren.web.taglib.data.TableTitle;
import com.fennorex.ris.core.vo.IPDataVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import java.text.ParseException;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.salemangement.constant.SaleOperationStatusCon;
import java.util.Set;
import org.evlaren.metadata.core.MClass;

/**
 * Sale transaction voucher: creating a sale transaction, building and filling the
 * JQGrid models and data for the owner and discount lines, moving a subscription
 * to another room, and generating the payment plan lines.
 *
 * Voucher screen for sale transactions. It adapts table columns by transaction type and validates
 * owner lines.
 *
 * Sale transaction handlers for changing rooms, saving, delay calculations and
 * the handling of property owner lines.
 */
public class SaleTransactionMain extends PHdVoucherMain implements ISaleTransactionMain{

	/**
	 * Names the four detail collections of the voucher, comma separated with no spaces; owner,
	 * payment plan, attached room and discount lines all hang off SaleTransactionVO under these
	 * property names.
	 */
	public String getDetailProperty(){
		return "transactionPropertyOwnerLine,salePayPlanLine,transactionAttachingRoom,saleTransDiscountLine";
	}
	
	/**
	 * Lists the detail collections that are edited in place; transactionPropertyOwnerLine is left
	 * out, and owner lines are changed through the owner handlers further down, such as
	 * initOwnerDetailsByList, removeOwnerLine and saveDetail.
	 */
	@Override
	public String getEditDetailProperty() {
		return "salePayPlanLine,transactionAttachingRoom,saleTransDiscountLine";
	}
	
	/**
	 * Adds a free-text keyword box to the SaleTransactionQuery list scheme; any other scheme goes
	 * through the base initialization unchanged, so the keyword search exists only on that one
	 * list.
	 */
	public void initial() throws BfpException{
		
		try {
			MQueryScheme scheme = getMActivity().getMQueryScheme();
			
			// When the activity has no scheme of its own, the first scheme of the query main is
			// used, which requires that list to hold at least one scheme.
			if (scheme == null) {
				List list = getQueryMain().getQuerySchemeList();
				scheme = (MQueryScheme) list.get(0);	
			}
			
			// Only this scheme code gets the keyword condition; for any other code the base
			// initial() runs and nothing below applies.
			if(!"SaleTransactionQuery".equals(scheme.getCode())){
				super.initial();
				return;
			}
			
			// The keyword condition is added to a clone, and it is this clone that is then set on
			// the activity and the query main and swapped into the querySchemaList.
			scheme = (MQueryScheme) scheme.clone();
			List cs = scheme.getMQueryConditionList();
			// A scheme without conditions gets an empty list here, so the keyword condition can
			// always be inserted at position zero.
			cs = (cs == null) ? new ArrayList() : cs;
			scheme.setMQueryConditionList(cs);
			
			// The custom condition turns the typed keyword into an HQL where fragment that matches
			// the old sale opportunity's customer name or phone, the room name, the voucher ID, or
			// any property owner line of the source sale voucher by name, certificate, mobile or
			// phone; the owner match is a count subquery over PropertyOwnerLineVO rows whose
			// parent is the transaction's saleVoucherOid.
			MQueryCondition conditionTel =  new CustomCondition(){
				@Override
				public String getWhere(String value) {
					StringBuilder where = new StringBuilder();
					// An empty value or "-1" yields the neutral 1=1, so an untouched box leaves
					// the list unfiltered; any other value is wrapped in '%...%' for a contains
					// match on every field.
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
					// The fragment is returned as built; a keyword O'Neil appears as O''Neil
					// inside each like '%...%' pattern.
					return where.toString();
					}
	
					// 此方法需要被重写
					public String getFrom(String value) {
						// Returns null, so the keyword condition contributes only a where fragment
						// and no extra from clause.
						return null;
					};
					
					// 此方法需要被重写
					public String getHTML() {
						// Renders a plain text input named keywordName, the same string set below
						// as the condition's oid and property path, which ties the posted value to
						// this condition.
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
			// The condition goes first so the keyword box leads the condition list; contains()
			// keeps an equal condition from being inserted twice when initial runs again.
			if (!cs.contains(conditionTel))
				cs.add(0, conditionTel);
		
			getQueryMain().getCurrentScheme();
			// The clone replaces the scheme both on the activity and as the query main's current
			// scheme, so the list page queries with the keyword condition in place.
			getMActivity().setMQueryScheme(scheme);
			getQueryMain().setCurrentScheme(scheme);
			
			// The activity's querySchemaList still holds the scheme the clone was made from; the
			// loop below swaps the clone in at the same position.
			List list = (List) getBfpActivityContext().get("querySchemaList");
		
			int i = 0;
			// The loop removes the first entry equal to the clone and stops, so i is that entry's
			// index; with schemes [A, S, B] and S matching, S is removed at i = 1 and the clone
			// goes back in at index 1. When no entry matches, i ends at the list size and the
			// clone is appended.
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
   
	
	/**
	 * Runs extra steps for two actions before the action is handed to the base class:
	 * saveDiscountLine stores the posted discount line data, and cancel is refused while later
	 * vouchers depend on this one.
	 */
	public void execAction(MAction action) throws BfpException{
		//优惠明细信息保存操作
		if(action.getCode().equals("saveDiscountLine")){
			saveDiscountLine();
		}
		//优惠明细信息选择打开操作
		else if(action.getCode().equals("selectDiscountLine")){
		}
		
		// Cancelling is checked only for vouchers with status 3; vouchers in any other status go
		// straight to the base cancel.
		if("cancel".equals(action.getCode())){
			SaleTransactionVO vo = (SaleTransactionVO)getCurrentValueObject();
			if (vo.getStatus() == 3){
				//先判断是否有提交或生效后的其他成交确认单或者业务变更单
				if(vo.getTransactionType() == 1
					|| vo.getTransactionType() == 2 ){
					// For transaction types 1 and 2 the check looks for another subscription on
					// the same room, other than the source sale voucher, whose status is 2 or 3;
					// finding one means the room has been signed again, and the cancel is refused.
					List lists = findBySQLMap(new StringBuilder().append(
					"select fsaleOpporunityDesc saleOpporunityDesc from TSUBSCRIBEV" +
					" where FROOM='").append(escapeLiteral(vo.getRoom().getOid())).append("' and foid<>'").append(escapeLiteral(vo.getSaleVoucherOid())).append(
					"' and fstatus in (2,3)").toString());
					if(lists.size()>0){
						throw new BfpException("业务变更单的原房间已被其他客户签订销售单不可进行作废处理,请核实!");
					}
				}
				else{
					// For the other types the check looks for transactions on the same source sale
					// voucher, other than this one, created at or after this voucher and in status
					// 2 or 3; createTime is formatted to whole seconds for the string comparison,
					// so a transaction created within the same second also counts as later.
					List lists = findBySQLMap(new StringBuilder().append(
							"select foid oid from tSaleTransaction where FSALEVOUCHEROID='").append(escapeLiteral(vo.getSaleVoucherOid())).append("' and foid<>'").append(escapeLiteral(vo.getOid())).
							append("' and fcreateTime>='").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getCreateTime())).append("' and fstatus in (2,3)").toString());
							// Any matching row aborts with a BfpException before super.execAction
							// is reached, so the base cancel does not run.
							if(lists.size()>0){
								throw new BfpException("在该业务变更单生效后的销售单存在其他提交或有效的业务变更单不可进行作废处理,请核实!");
							}
				}
			}
		}
		// Every action reaches the base handler here, including saveDiscountLine and cancel once
		// their checks pass.
		super.execAction(action);
	}
	
	
	/**
	 * Maps an action code to the name of the result (view) to render: showInformation,
	 * changeSubscribe and getOwnerFromCustomer have fixed results, detail create and modify choose
	 * a form by the detail property, and all other actions fall back to the base result.
	 */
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
		// Owner lines are recognized by the property parameter and discount lines by the
		// propertyCode parameter; any other detail property builds the result name by suffix, so
		// salePayPlanLine gives mntDetailInitialsalePayPlanLine.
		if("createDetail".equals(action.getCode()) || "modifyDetail".equals(action.getCode())){
			if("transactionPropertyOwnerLine".equals(getParameter("property"))){
				//判断是否需要设置业主信息不可编辑
				String baohuaModifyOwner = SystemParametersUtil.getInstance().getValue("baohuaModifyOwner");
				String isFirstOwner= (String)vo.getAddInfo("isFirstOwner");
				// Name, mobile and phone are locked only when modifying, the system parameter read
				// just above equals "1", and checkOwnerIsFirst has stored isFirstOwner "1" on the
				// voucher, which it does for the owner line with index 1.
				if(action.getCode().equals("modifyDetail") && vo!=null && StringUtils.isNotEmpty(baohuaModifyOwner) && baohuaModifyOwner.equals("1") && StringUtils.isNotEmpty(isFirstOwner) && isFirstOwner.equals("1")){
					enrollComponentStatus("model.oprDetailValueObject.name", true,true);
					enrollComponentStatus("model.oprDetailValueObject.mobile", true,true);
					enrollComponentStatus("model.oprDetailValueObject.linkTel", true,true);
				}
				return "mntInputOwnerLine";
			}else if("saleTransDiscountLine".equals(this.getParameter("propertyCode"))){
				return "mntDetailDiscount";
			}
				return "mntDetailInitial"+this.getParameter("property");
		} else if (action.getCode().equals(
				"selectDiscountLine")) {
			return "selectDiscountLine";
		}
		// For the remaining actions the user's enablePinControl authority is copied into the
		// voucher's addInfo for the page; an authority lookup that throws is printed and leaves
		// the flag unset.
		if(null!=getValueObject()){
			try {
				getValueObject().setAddInfo("enablePinControl", this.getActionAuthority("enablePinControl"));
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Puts a where fragment for the lookup dialog named by the component parameter into the
	 * activity context under promptParamCustomWhere, then lets the base class continue; components
	 * not listed here add nothing.
	 */
	public void setQeruySchemeParam() throws BfpException{
		String component = getParameter("component");
		SaleTransactionVO vo = (SaleTransactionVO)getValueObject();
		
		// The subscription lookup offers only status 3 subscriptions of the voucher's project,
		// filtered by sale voucher type according to the transaction type, optionally by keyword,
		// and none that already has a transaction in status 2.
		if ("selectSubscribe".equals(component)) {
			String keyword = getParameter("keyword");
			String customWhere =  "";
			customWhere = " and SubscribeVVO.status = 3 ";
			// Type 5 accepts only saleVoucherType 2, types 1 and 4 accept any type, and every
			// other type excludes saleVoucherType 1; for a type 3 voucher in project p the
			// fragment begins " and SubscribeVVO.status = 3 and SubscribeVVO.project.oid='p' and
			// SubscribeVVO.saleVoucherType <> 1".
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
			// The keyword is matched as a substring of the customer name, room name or opportunity
			// description; for the keyword A'1 each pattern reads '%A''1%'.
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
			// The finished fragment is stored under the same key every branch uses, so each call
			// replaces what an earlier lookup left there.
			getBfpActivityContext().put("promptParamCustomWhere", customWhere);
		} 
		else if ("newRoom".equals(component)) {
			// New rooms are limited to roomStatus '2' in the voucher's project; when the project's
			// sale parameters disallow selling unpriced rooms, rooms without a price table are
			// excluded too, and with no parameter record no price restriction applies.
			String hql_roomStatus=" and RoomVO.roomStatus='2' ";
			String hql_p=" and RoomVO.project ='"+escapeLiteral(vo.getProject().getOid())+"'";
			//根据系统是否启用未定价可申请生效业务流程,带出合适的房间添加选择是否限制
            String hql_unPricingAllowsale="";
            ProjectSaleParameterVO projectParameterVO=SaleManagementUtils.getProjectSaleParameter(this,vo.getProject().getOid());
            if(projectParameterVO!=null&&!projectParameterVO.isUnPricingAllowSale()){
                hql_unPricingAllowsale=" and RoomVO.priceTableOid is not null";
            }
			getBfpActivityContext().put("promptParamCustomWhere", hql_roomStatus+hql_p+hql_unPricingAllowsale);
		}
		else if("createAttachingRoom".equals(component)){
			// The attached room lookup excludes the rooms of attached lines whose operationStatus
			// is 3 while the line itself is not removed (oprStatus not 3), and offers only
			// roomStatus 2 rooms of the voucher's project.
			String where="";
			Collection<TransactionAttachingRoomVO> attachingRooms = vo.getTransactionAttachingRoom();//附属房间集合
			if(attachingRooms!=null){
				String oids="";
				for(TransactionAttachingRoomVO attachingRoom:attachingRooms){
					if(attachingRoom.getOprStatus()!=3&&attachingRoom.getOperationStatus()==3)
						oids+=escapeLiteral(attachingRoom.getRoom().getOid())+",";
				}
				// The oids collect with a trailing comma, for example "r1,r2,", and are handed to
				// commaStrToSqlInValue to form the not in list.
				if(StringUtils.isNotEmpty(oids))
					where=" and RoomVO.oid not in  "+ StringUtils.commaStrToSqlInValue(oids);
			}
			// Without a project the project and status clause is left out, so with no excluded
			// rooms either the fragment stays empty.
			if(vo.getProject()!=null)
				where+=" and RoomVO.roomStatus=2 and RoomVO.project.oid='"+escapeLiteral(vo.getProject().getOid())+"'";
			getBfpActivityContext().put("promptParamCustomWhere", where);
		} 
		else if ("moneyName".equals(component)) {
			// Money names offered are those of inExpenseType 2 whose inExpenseProperty is one of
			// the codes returned by InExpensePropertyCon.getSaleRoomType().
			getBfpActivityContext().put("promptParamCustomWhere", " and MoneyNameVO.inExpenseType=2 and MoneyNameVO.inExpenseProperty in("+InExpensePropertyCon.getSaleRoomType()+")" );
		}
		super.setQeruySchemeParam();
	}
	
	/**
	 * After the base execution, an edit form (one with oprValueObject init data) gets its
	 * supporting data: change reasons, the source subscription, the project's sale switches and
	 * discount limits, the customer area height, amount and unit price precisions, the section
	 * subtitle and the amount already paid.
	 */
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(hasInitData("oprValueObject")){
			SaleTransactionVO vo = (SaleTransactionVO)getValueObject();
			addInitData("changeReasonList", filteChangeReason(vo));
			
			// The source subscription is loaded by saleVoucherOid only when the voucher does not
			// carry one yet; the first row of the HQL result is used.
			if(vo.getSubscribeV()==null&&StringUtils.isNotEmpty(vo.getSaleVoucherOid())){
				List<SubscribeVVO> subVOs = findByHQL(" from SubscribeVVO subVO where subVO.oid = '"+ escapeLiteral(vo.getSaleVoucherOid()) + "'");
				if(subVOs!=null&&!subVOs.isEmpty())
					vo.setSubscribeV(subVOs.get(0));
			}
			// The sale parameters are looked up by the voucher's company and project oids, passing
			// an empty string for either oid that is not set.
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
					// The else above binds to the inner if, so the height is 760 only for a type 2
					// voucher with room moving and side prices both enabled; this branch and the
					// outer else give 700 in every other case.
					addInitData("roomHeight", 700);
				}
			else
				addInitData("roomHeight", 700);
			
			//按综合需求取项目级的买卖双方精度
			ProjectSaleParameterVO companySale=null;
			// Precisions come from the company-level setting (project passed as null) and are
			// mapped through dataAccuracyCon.getValueByKey before being stored in addInfo as
			// amountPrecis and unitPrecis; without a company neither key is set.
			if(vo.getCompany()!=null){
				companySale=SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(),null);
				int amountPrecis=dataAccuracyCon.getValueByKey(companySale.getAmountPrecision());
				int unitPrecis=dataAccuracyCon.getValueByKey(companySale.getUnitPricePrecision());
				vo.setAddInfo("amountPrecis", amountPrecis);
				vo.setAddInfo("unitPrecis", unitPrecis);
			}
			// setSubTitleName also restores an unset transaction type from the createType kept in
			// the activity context.
			setSubTitleName(projectSale.isEnableAttachAmount());
			// havePayed is the surplusAmount reported by the getVoucherPaymentAmountInfo service
			// for the source subscription, or zero when there is none.
			addInitData("havePayed", querySubscribeHavePayedAmount(vo.getSubscribeV()));
		}
	}
	
	/**
	 * Resets the form when the project changes: a brand new value object is created, only the
	 * chosen project is copied onto it through the IProjectVO setter, and the edit UI is rebuilt,
	 * so everything else entered before is dropped.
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
	
	/**
	 * After the base header is built, the create action is turned into a drop-down with one entry
	 * per transaction type.
	 */
	public void initHeaderUI()throws BfpException{
		super.initHeaderUI();
		initCreateDropMenus();
	}
	
	/**
	 * Without a MUI (the list page) the base actions are create, modify, remove and view, with
	 * pinControl put first only for users holding the enablePinControl authority; an authority
	 * lookup that throws is printed and treated as no authority.
	 */
	protected List getBaseActions(MUI mui,String property){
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
	
	/**
	 * Hides the enablePinControl action in every case, since this class reads it only as an
	 * authority through getActionAuthority, and hides pinControl for users without that authority,
	 * before the base groups the list.
	 */
	@Override
	protected List getActionListGroup(List actionList, MUI mui,
			String component) {
		boolean enablePin=false;
		 try {
			enablePin = this.getActionAuthority("enablePinControl");
		} catch (BfpException e) {
			e.printStackTrace();
		}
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
		// String.valueOf turns null into the text "null"; a value a'b comes out as a''b.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Attaches the subscriptions a voucher depends on: for a room change (type 2) in a project
	 * with room moving enabled, the subscription named by moveRoomSubOid becomes the
	 * newSaleVoucher and is also kept in addInfo as subScribevObject; for every type the source
	 * subscription is loaded by saleVoucherOid when not yet set.
	 */
	public void getSubByMoveRoom(SaleTransactionVO vo) throws BfpException {
		String oid = vo.getMoveRoomSubOid();
		ProjectSaleParameterVO projectParameterVO = SaleManagementUtils.getProjectSaleParameter(this,vo.getProject().getOid());
		if(!StringUtils.isEmpty(oid) && vo.getTransactionType()==2 && projectParameterVO.isEnableMoveRoom()){
			SubscribeVVO subVO = (SubscribeVVO) this.findByPrimaryKey("SubscribeVVO", oid);
			// The loaded subscription is given the voucher's oprStatus before it is stored on the
			// voucher.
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
	
	/**
	 * Creates a new change voucher of the type chosen from the create drop-down, then, when a room
	 * or subscription is named in the request, prefills it from the newest matching subscription
	 * and locks company, project and room on the form.
	 */
	@Override
	public void create() throws BfpException {
		super.create();
		SaleTransactionVO vo = (SaleTransactionVO)this.getValueObject();
		//将销售业务变更单的创建类型保存到表单中.
		String createType = this.getParameter("createType");
		// createType is remembered in the activity context on the first request that carries it,
		// so later requests of the same activity, setSubTitleName included, reuse it; with no
		// value anywhere the type defaults to 1, and a non-numeric value makes Short.parseShort
		// throw.
		if(StringUtils.isNotEmpty(createType))
			this.getBfpActivityContext().put("createType", createType);
		else
			createType = (String)this.getBfpActivityContext().get("createType");
		vo.setTransactionType(StringUtils.isEmpty(createType)?(short) 1:
			Short.parseShort(createType));
		//2.销售业务变更类型-换房，记录单架构
		if(vo.getTransactionType() == 2){
			// A room change voucher gets its oid before it is saved: the lockOid request value is
			// reused when present, otherwise a fresh id is generated; changeNewRoom later passes
			// this oid to the room lock services.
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
		// The voucher date is today without a time part, made by formatting to yyyy-MM-dd and
		// reading it back through java.sql.Date.valueOf.
		vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		String customWhere ="";
		String roomOid = this.getParameter("room");
		String subOid = this.getParameter("subOid");
		// The room parameter wins over subOid; a room search applies the same sale voucher type
		// filter as the subscription lookup (type 5 only type 2, types other than 1 anything but
		// type 1), while subOid selects one subscription by oid.
		if(StringUtils.isNotEmpty(roomOid) || StringUtils.isNotEmpty(subOid)) {
			if(StringUtils.isNotEmpty(roomOid)) {
				// quotes are doubled so the request value stays inside the HQL literal
				customWhere = new StringBuilder(" and SubscribeVVO.room.oid = '")
												.append(roomOid.replace("'", "''"))
												.append("' ").toString();
				if(vo.getTransactionType()==5){
					customWhere = new StringBuilder(customWhere).append(" and SubscribeVVO.saleVoucherType=2").toString();
				}else if(vo.getTransactionType()!=1){
					customWhere = new StringBuilder(customWhere).append(" and SubscribeVVO.saleVoucherType <> 1").toString();
				}
			} else if(StringUtils.isNotEmpty(subOid)) {
				customWhere = new StringBuilder(" and SubscribeVVO.oid = '")
												.append(subOid.replace("'", "''"))
												.append("'").toString();
			}
			// Subscriptions in status 2 or 3 are ordered newest first and only the first is
			// examined, so a newer status 2 subscription on the room makes the create fail even
			// when an older one has status 3.
			List list = this.findByHQL(new StringBuilder(" from SubscribeVVO SubscribeVVO where SubscribeVVO.status in (2,3) ")
									.append(customWhere)
									.append(" order by SubscribeVVO.createTime desc")
									.toString());
			if(list!=null&&!list.isEmpty()){
				SubscribeVVO subVO = (SubscribeVVO)list.get(0);
				// Only a status 3 subscription can be changed, and a delayed signing change (type
				// 5) also needs saleVoucherType 2; either failure aborts the create with a
				// message.
				if(subVO.getStatus()!=3)
					throw new BfpException("当前房屋的销售单非有效状态不可进行业务变更,请核实!");
				if(subVO.getSaleVoucherType()!=2
						&&vo.getTransactionType()==5)
					throw new BfpException(new StringBuilder("当前房屋的").append(subVO.getSaleVoucherTypeName()).append("销售单非有效状态不可进行延期签约业务变更,请核实!").toString());
				// Copies totals and detail lines from the subscription, takes its company and
				// project, reloads the company-dependent choices, narrows the project list to the
				// room's project and locks company, project and room name on the form.
				copyTotalDataValue(subVO,vo);
				vo.setCompany(subVO.getCompany());
				vo.setProject(subVO.getProject());
				this.setCompany(vo.getCompany());
				this.enrollCompany(vo.getCompany());
				this.initialData();
				List projects = (List)this.findValue("model.project");
				projects.clear();
				projects.add(new Node(vo.getRoom().getProject().getOid(),vo.getRoom().getProject().toString()));
				this.enrollComponentStatus("model.oprValueObject.company", true, true);
				this.enrollComponentStatus("model.oprValueObject.project", true, true);
				this.enrollComponentStatus("model.oprValueObject.room.name", true, true);
			}
		}
	}

	/**
	 * Builds a grid model; the property in the JSON params overrides the request parameter. The
	 * owner contact grid and the discount selection grid get their column titles built once and
	 * cached in the activity context under the params' titleKey.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property=this.getParameter("property")==null?"":this.getParameter("property");
		property = StringUtils.isEmpty(params.optString("property"))?property:params.getString("property");
		if("ownerLineList".equals(property)){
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
	
	/**
	 * For discount lines, the baseRow column's select options are rewritten to an empty choice
	 * followed by 0 to 19, in jqGrid's key:value;key:value form.
	 */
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
						  // The loop yields ":;0:0;1:1;2:2;...;19:19", so a line can name an index
						  // from 0 to 19 as its base row, or none; calcDiscountRelativeValue
						  // treats 0 as the face amount and another number as the running total of
						  // the active line with that index.
						  String value = ":";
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
	
	/**
	 * For the owner contact grid and the discount selection grid, the rows are computed here and
	 * stored in the activity context before the base builds the grid data for the property.
	 */
	@Override
	public Map getJqGridData(String property) throws BfpException {
		Collection dataList = null;
		if("ownerLineList".equals(property)){
			dataList = this.getOwnerLineList();
			this.getBfpActivityContext().put("showOwnerLineList", dataList);
		}else if("discountManagerLine".equals(property)){
			dataList = this.getSelectDiscountLineList();
			this.getBfpActivityContext().put("discountManagerData", dataList);
		}
		return super.getJqGridData(property);
	}
	
	/**
	 * Before one of the voucher's detail grids is rendered, its lines are refreshed: payment plan
	 * amounts and sort order, attached room display columns, or discount method names.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page, String property, MActivity mActivity) throws BfpException {
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		if("salePayPlanLine".equals(property)){
			// Paid, unpaid and overpaid amounts and delay days are recalculated first, then the
			// rows are sorted on shouldPayDate.
			this.calSalePaymentPlanAmount(vo);
			CollectionUtils.sort((List)dataList,"shouldPayDate",false);
		}else if("transactionAttachingRoom".equals(property)){
			this.calculateAttachingRoomLine(vo);
		}else if("saleTransDiscountLine".equals(property)){
			this.calculateDiscountLine(vo);
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}

	/**
	 * Adds to each list row the type name, signing date and opportunity description of its source
	 * subscription, read with one SQL query per row; these fill the three columns getTableTitle
	 * inserts after the customer column.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page) throws BfpException {
		JSONObject jsonMap = super.getJqGridJsonData(params,dataList,page);
		List<JSONObject> rows = (List)jsonMap.get("rows");
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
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
                // The numeric saleVoucherType is turned into its display name through
                // SaleVoucherTypeCon before being accumulated onto the row object.
                Integer saleVoucherType = (Integer) item.get("saleVoucherType");
                json.accumulate("addInfo.saleVoucherType", SaleVoucherTypeCon.getName(saleVoucherType.shortValue()));
                // An absent date or description becomes an empty string, and dates are printed as
                // yyyy-MM-dd.
                String saleVoucherDate = item.get("saleVoucherDate")==null?"":dateFormat.format(item.get("saleVoucherDate"));
                json.accumulate("addInfo.saleVoucherDate", saleVoucherDate);
                String saleOpporunityDesc = (String) (item.get("saleOpporunityDesc")==null?"":item.get("saleOpporunityDesc"));
                json.accumulate("addInfo.saleOpporunityDesc", saleOpporunityDesc);
            }
        }
		return jsonMap;
	}
	
	/**
	 * Handles the saveDiscountLine action: the posted model is parsed into the current value
	 * object, the detail reinitialised, the object registered for the form again, and "true"
	 * answered.
	 */
	public void saveDiscountLine() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		this.initialDetail();
		this.enrollOprValueObject(this.getValueObject());
		this.addInitData("returnValue", "true");
	}
 
	/**
	 * Every voucher created through this factory gets the current user as creator and that user's
	 * staff record as gestor.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException{
		SaleTransactionVO vo =(SaleTransactionVO)super.createNewValueObject();
		vo.setCreator(this.getUser());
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
		// Copies the subscription's payment plan: its SubscribeVLineVO rows for the same room and
		// sale opportunity, in planDate order, pass through the calSubscribevAmount control
		// service, and each becomes a SalePayPlanLineVO carried over with operationStatus 2.
		// Nothing happens without a room, an opportunity or plan rows.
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
		// The service returns the lines with their paid and unpaid amounts filled, and its result
		// replaces the queried list.
		subLines = (List) this.InvokeCtrlService("calSubscribevAmount", listParam);
		int index=1;
		// The lines go into a HashSet, which keeps no order; the index counted from 1 in planDate
		// order is what preserves the sequence.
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
			// The new due date starts equal to the old one, so delayDays below comes out as 0
			// until a due date is moved.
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
		// Ajax handler that rebuilds the payment plan after a payment mode change: the posted form
		// is parsed, existing plan lines are cleared through clearAllDetailebyProperty, and
		// calculPaymentModeByLine generates the new ones.
		this.setUiEvent(true);
		this.parseModeal(); 
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
	    this.clearAllDetailebyProperty(vo,"salePayPlanLine");
		this.calculPaymentModeByLine(vo);
		this.addInitData("returnValue", true);
	}
	
	/**
	 * 根据付款方式生成 回款计划表明细实体
	 * @param vo
	 * @throws BfpException
	 */
	public void calculPaymentModeByLine(SaleTransactionVO vo)throws BfpException {
		// Expands the new payment mode's lines into dated payment plan lines. Room-money lines
		// split the contract amount while other money names use the collection fee formula; the
		// earnest offset and rounding tail are applied, fitment, unbound attached room and side
		// amounts get lines of their own, and the plan is renumbered, appended to the voucher and
		// its paid amounts refreshed.
		PaymentModeVO payMode =vo.getNewPaymentMode();
		Collection<PaymentModeLineVO> coll=payMode.getPaymentModeLine();
		Map m=new HashMap();
		//计算绑定合同的附属房认购金额
		Collection<TransactionAttachingRoomVO> atts=vo.getTransactionAttachingRoom();
		BigDecimal bindContractAttaMoney=BigDecimal.ZERO;
		if(atts!=null&&!atts.isEmpty()){
			for(TransactionAttachingRoomVO att:atts){
				if(att.isBindContract()&&att.getOperationStatus()!=3&&att.getOprStatus()!=3&&att.getSubscribeMoney().compareTo(BigDecimal.ZERO)>0){
					bindContractAttaMoney=bindContractAttaMoney.add(att.getSubscribeMoney());
				}
			}
		}
		if(coll!=null){
			BigDecimal djAmount=BigDecimal.ZERO;//单据里等值冲抵诚意金金额（81）
			String djOid="";
			String wcOid="";
			payMode.getLoanAccuracy();
			payMode.getFundAccuracy();
			String hql="";
			//签约金额
			BigDecimal contractAmount=vo.getNewContractAmountSubAtt();
			// The contract amount to split is the new contract amount without attached rooms plus
			// the bound attached rooms, for example 1,000,000 + 50,000 = 1,050,000.
			contractAmount=contractAmount.add(bindContractAttaMoney);
			//新付款计划合计金额
			BigDecimal otAmount=BigDecimal.ZERO;
			// otAmount, declared just above, sums the room-money plan lines generated so far and
			// is later compared with the contract amount to find the rounding tail.
			List list=new ArrayList<SalePayPlanLineVO>();
			List paymentModeLines=new ArrayList<PaymentModeLineVO>(coll);
			int lineInd=1;
			// Payment mode lines are processed in the collection's iteration order, and lineInd
			// numbers the generated plan lines across all of them.
			for(int i=0;i<paymentModeLines.size();i++){
				PaymentModeLineVO payLine=(PaymentModeLineVO) paymentModeLines.get(i);
				MoneyNameVO moneyName=payLine.getMoneyName();
				short paDate=payLine.getPaymentDateBenchmark();//到账基准日
				String sql="";
				Date planDate=null;
				// paymentDateBenchmark 1 to 4 picks the base date from getDateTypeBySaleType; for
				// 1 to 3 an absent date falls back to the subscription's voucher date, for 4 it
				// does not, and any other value leaves planDate null.
				switch(paDate){
				case 1:{
					Date date1=getDateTypeBySaleType(vo.getSubscribeV(),(short)1);
					if(date1==null){
						date1=vo.getSubscribeV().getVoucherDate();
           			}
           		  	if (date1 != null) {
                        // Days take precedence over months, and with neither set the base date
                        // itself is used; a line with days 30 and months 2 falls due 30 days after
                        // the base date.
                        if (payLine.getDays() != 0) {
                               planDate = DateUtils.plusDay3(date1,
                                          payLine.getDays());
                        }
                        else if (payLine.getMonths() != 0) {
                               planDate = DateUtils.plusMonths(date1,
                                         payLine.getMonths());
                        }
                        else {
                               planDate = date1;
                        }
                  }
				break;
				}
				case 2:{
					Date date2=getDateTypeBySaleType(vo.getSubscribeV(),(short)2);
					if(date2==null){
						date2=vo.getSubscribeV().getVoucherDate();
           			}
           		  	if (date2 != null) {
                        if (payLine.getDays() != 0) {
                               planDate = DateUtils.plusDay3(date2,
                                          payLine.getDays());
                        }
                        else if (payLine.getMonths() != 0) {
                               planDate = DateUtils.plusMonths(date2,
                                         payLine.getMonths());
                        }
                        else {
                               planDate = date2;
                        }
                  }
					break;
				}
				case 3:{
					Date date3=getDateTypeBySaleType(vo.getSubscribeV(),(short)3);
					if(date3==null){
						date3=vo.getSubscribeV().getVoucherDate();
           			}
           		  	if (date3 != null) {
                        if (payLine.getDays() != 0) {
                               planDate = DateUtils.plusDay3(date3,
                                          payLine.getDays());
                        }
                        else if (payLine.getMonths() != 0) {
                               planDate = DateUtils.plusMonths(date3,
                                         payLine.getMonths());
                        }
                        else {
                               planDate = date3;
                        }
                  }
					break;
				}
				case 4:{
					Date date4=getDateTypeBySaleType(vo.getSubscribeV(),(short)4);
           		  	// Benchmark 4 has no voucher date fallback, so when the subscription type
           		  	// yields no date here the plan lines of this mode line get no due date.
           		  	if (date4 != null) {
                        if (payLine.getDays() != 0) {
                               planDate = DateUtils.plusDay3(date4,
                                          payLine.getDays());
                        }
                        else if (payLine.getMonths() != 0) {
                               planDate = DateUtils.plusMonths(date4,
                                         payLine.getMonths());
                        }
                        else {
                               planDate = date4;
                        }
                  }
					break;
				}
				}
				
           		  // rowBigDecimal is the total for this payment mode line across all its periods;
           		  // sumRowBigDecimal collects the per-period amounts of every period after the
           		  // first.
           		  BigDecimal rowBigDecimal=BigDecimal.ZERO;
           		  BigDecimal sumRowBigDecimal=BigDecimal.ZERO;
           		  //非房款类款项按收费设置的公式计算
           		  if(!InExpensePropertyCon.getRoomMoneyNameType().contains(String.valueOf(moneyName.getInExpenseProperty()))) {
           				  // A money name outside the room-money types takes its amount from the
           				  // calculation formula in TCollectionFeeSetting for that money name and
           				  // project; without a formula, or with a non-numeric result, the amount
           				  // stays zero.
           				  sql = "select fcalculFormula cals from TCollectionFeeSetting " +
            				" where fmoneyName='"+sqlLiteral(moneyName.getOid())+"' and fproject='" + sqlLiteral(vo.getProject().getOid()) + "'";
           			 	List cals = findBySQLMap(sql);
           			 	if((cals != null && ! cals.isEmpty()) &&
           					cals.get(0) != null){
           			 		Map cal = (Map) cals.get(0);
           			 		if(cal != null){
           			 			String str = (String) cal.get("cals");
           			 			if(!StringUtils.isEmpty(str)){
           			 				ExpressionDomain engine =  (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
           			 				engine.setLoginNo(this.getLoginNo());
           			 				SubscribeVVO sub=vo.getSubscribeV();
           			 				// The new payment mode is set on the subscription object held
           			 				// by the voucher, not on a copy, so the formula sees the
           			 				// chosen mode and the subscription keeps it afterwards.
           			 				sub.setPaymentMode(vo.getNewPaymentMode());
           			 				// Formulas can refer to saleTransactionVO, subscribeVVO,
           			 				// saleOpporunityVO, customerVO and roomVO.
           			 				Map param = CollectionUtils.map().put( "saleTransactionVO", vo).
           								put("subscribeVVO", vo.getSubscribeV()).
           								put("saleOpporunityVO", vo.getOldSaleOpporunity()).
           								put("customerVO", vo.getOldSaleOpporunity().getCustomer()).
           								put("roomVO", vo.getRoom()).get();
           			 				Object obj = engine.calExpression(str,  param);
           			 				if(obj instanceof Number){
           			 					rowBigDecimal=new BigDecimal(obj.toString());
           			 				}
           			 			}
           			 			
           			 		}
           			 	}
           		  }else{
           			//计算房款类，否则取比例or实际款
           				  //计算款项对应比例的值
           			  if(BigDecimal.ZERO.compareTo(payLine.getMoney())!=0){
           				  // A room-money line uses its fixed money when that is non-zero,
           				  // otherwise its rate as a percentage of the contract amount at 2
           				  // decimals; 30 percent of 1,050,000 gives 315,000.00.
           				  rowBigDecimal=payLine.getMoney();
           			  }else{
           				  BigDecimal rate=payLine.getRate();
           				  rowBigDecimal=NumberUtils.div(contractAmount.multiply(rate), new BigDecimal("100"), 2);
           			  }
           		
           			  if(81==moneyName.getInExpenseProperty()){
           				// Amounts of inExpenseProperty 81 are summed into djAmount, which is later
           				// subtracted from the first plan line of the mode line flagged
           				// removeEarnest.
           				djAmount=djAmount.add(rowBigDecimal);
           			  }
           		  }
           		  String firstOid="";
           		  // One plan line is created per period, so a mode line with 0 periods produces
           		  // none; the period label is 1, 2, ... only when there is more than one period.
           		  for(int j=0;j<payLine.getPeriods();j++){
           			SalePayPlanLineVO line=(SalePayPlanLineVO) createNewDetailValueObject(getMClass(new SalePayPlanLineVO().getMClassCode()));
          	  		line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
          	  		line.setIndex(lineInd++);
          	  		line.setPeriods(payLine.getPeriods()>1?(j+1)+"":"");
           			line.setMoneyName(moneyName);
           			 line.setOprStatus((short) 1);
	           		   line.setStatus((short) 3);
	           		   line.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
	           		   line.setOperationStatus((short) 1);
	           		 // djOid and wcOid keep the first period's line of the flagged mode lines;
	           		 // when several mode lines carry the same flag, the last one processed wins.
	           		 if(payLine.isRemoveEarnest()&&j==0){
	           			djOid=line.getOid();
           		  	}	
	           		 if(payLine.isAddError()&&j==0){
	           			wcOid=line.getOid();
	           		 }				
            		  	// firstOid marks the first period's line of the current mode line, which
            		  	// later receives the rounding remainder of the split.
            		  	if(j==0){
            		  		firstOid=line.getOid();
            		  	}
            		  		// Without a base date the line gets no new due date. With several
            		  		// periods, period j falls due monthly*j + 1 months after the base
            		  		// date, so with monthly 1 the first falls one month after and the
            		  		// second two months after; a paymentDay above zero then moves the date
            		  		// to that day of the month.
            		  		if (planDate != null) {
                     		   if(payLine.getPeriods()>1){
                     			Date newPlanDate = null;
				//支持指定时点到账类型
				if (payLine.getPaymentDay() > 0) {
						newPlanDate = DateUtils.getDateByDay(
							DateUtils.plusMonths(planDate, payLine.getMonthly() * j + 1)
							, payLine.getPaymentDay());
				} else {
       				   	newPlanDate = DateUtils.plusMonths(planDate, payLine.getMonthly() * j + 1);
			}
	    			   line.setNewShouldPayDate(new java.sql.Date(newPlanDate.getTime()));
                     }else{
            			line.setNewShouldPayDate(new java.sql.Date(planDate.getTime()));	   
                     }
            		  		}
            			  // Each period gets the total divided by the period count at 2 decimals,
            			  // then adjusted to the line's loan accuracy by LoanPrecisionCon.
            			  BigDecimal rowz=NumberUtils.div(rowBigDecimal, new BigDecimal(payLine.getPeriods()), 2);
            			  rowz=LoanPrecisionCon.calAmountByAccuracy(rowz, payLine.getLoanAccuracy());
            			  line.setShouldPayAmount(rowz);
            			 
           		  	// On the last period of a split, the first period's line is reset to the total
           		  	// minus the other periods so the parts add up exactly: 100,000 over 3 periods
           		  	// gives 33,333.33 for the later two and 33,333.34 on the first. otAmount swaps
           		  	// the first line's old amount for the new one.
           		  	if(payLine.getPeriods()>1){
           		  		if(j!=0){
           		  			sumRowBigDecimal=sumRowBigDecimal.add(rowz);
           		  		}
           		  		if(j!=0&&j==payLine.getPeriods()-1){
           		  			SalePayPlanLineVO firstLine=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "'"+firstOid+"'.equals(oid)");
           		  			otAmount=otAmount.subtract(firstLine.getShouldPayAmount());
           		  			
           		  			firstLine.setShouldPayAmount(rowBigDecimal.subtract(sumRowBigDecimal));
           		  			otAmount=otAmount.add(rowBigDecimal.subtract(sumRowBigDecimal));
           		  			
           		  		}
           		  	}
           		  	// Non-room-money lines are flagged replaceMoney and left out of otAmount, so
           		  	// only room-money lines count toward the contract total.
           		  	if(!InExpensePropertyCon.getRoomMoneyNameType().contains(String.valueOf(moneyName.getInExpenseProperty()))){
           				//非房款类款项标记为替换款项
           				line.setAddInfo("replaceMoney", "1");
           			}else{
           				//新付款计划合计金额
           				otAmount=otAmount.add(line.getShouldPayAmount());
           			}
          	  				list.add(line);
           		  	
           		  }
           	  	}
			//等值冲抵诚意金
			SalePayPlanLineVO wdLine=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "'"+djOid+"'.equals(oid)");
			// The earnest offset lowers the first line of the removeEarnest mode line and otAmount
			// by djAmount; a 300,000 line with an offset of 20,000 ends at 280,000.
			if(wdLine!=null){
				wdLine.setShouldPayAmount(wdLine.getShouldPayAmount().subtract(djAmount));
				otAmount=otAmount.subtract(djAmount);
			}
			 // Whatever separates otAmount from the contract amount is added to the first line of
			 // the addError mode line; with a contract of 1,050,000 and room-money lines totalling
			 // 1,049,999.98, that line grows by 0.02.
			 wdLine=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "'"+wcOid+"'.equals(oid)");
			  //尾差补入
           if(wdLine!=null){
        	   //尾差金额  应缴总额-款项明细实缴总额
        	   BigDecimal wcAmount=contractAmount.subtract(otAmount);
        	   wdLine.setShouldPayAmount(wdLine.getShouldPayAmount().add(wcAmount));
           }	
			
			
			//合计加入精装修款
			if(BigDecimal.ZERO.compareTo(vo.getFitmentTotalPrice())!=0&&!vo.isFitmentBindContract()){
				// A fitment price that is non-zero and not bound to the contract is billed as its
				// own line under the money name of inExpenseProperty 106; it is added after the
				// tail correction, so it does not count toward the contract total.
				SalePayPlanLineVO line=(SalePayPlanLineVO) createNewDetailValueObject(getMClass(new SalePayPlanLineVO().getMClassCode()));
       	  		line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
       	  		line.setIndex(list.size()+1);
       	  		line.setPeriods("");
					line.setOprStatus((short) 1);
		   		line.setStatus((short) 3);
		   		line.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
		   		line.setOperationStatus((short) 1);
		   		hql="from MoneyNameVO vo where vo.status=3 and vo.inExpenseProperty=106";
	       		List<MoneyNameVO> moneyNames=findByHQL(hql);
	       		if(moneyNames!=null&&!moneyNames.isEmpty()){
	       			line.setMoneyName(moneyNames.get(0));
	       		}
           		 // Extra lines take the due date of the first plan line whose money name has
           		 // inExpenseProperty 1, or else 4; with neither they have no due date.
           		 SalePayPlanLineVO linen=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "1==moneyName.inExpenseProperty");
           		 if(linen!=null){
           			line.setNewShouldPayDate(linen.getNewShouldPayDate());	   
           		 }else{
           			 linen=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "4==moneyName.inExpenseProperty");
           			 if(linen!=null){
           			 line.setNewShouldPayDate(linen.getNewShouldPayDate());
           			 }
           		 }
           		line.setShouldPayAmount(vo.getFitmentTotalPrice());
           		list.add(line);
			}
				//合计加入附属房款
				if(atts!=null&&!atts.isEmpty()){
					// Unbound active attached rooms with a positive subscription amount each get a
					// line under the money name named 附属房款 (attached room payment), dated like the
					// fitment line; without such a money name these lines carry none.
					MoneyNameVO fsMoney=null;
					hql="from MoneyNameVO vo where vo.status=3 and vo.name='附属房款'";
					List<MoneyNameVO> moneyNames=findByHQL(hql);
					if(moneyNames!=null&&!moneyNames.isEmpty()){
						fsMoney=moneyNames.get(0);
					}
					for(TransactionAttachingRoomVO att:atts){
						if(!att.isBindContract()&&att.getOperationStatus()!=3&&att.getOprStatus()!=3){
							if(att.getSubscribeMoney().compareTo(BigDecimal.ZERO)>0){
								SalePayPlanLineVO line=(SalePayPlanLineVO) createNewDetailValueObject(getMClass(new SalePayPlanLineVO().getMClassCode()));
								line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
								line.setIndex(list.size()+1);
								line.setOprStatus((short) 1);
								line.setStatus((short) 3);
								line.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
								line.setOperationStatus((short) 1);
								line.setMoneyName(fsMoney);
								SalePayPlanLineVO linen=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "1==moneyName.inExpenseProperty");
								if(linen!=null){
									line.setNewShouldPayDate(linen.getNewShouldPayDate());	   
								}else{
									linen=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "4==moneyName.inExpenseProperty");
									if(linen!=null){
										line.setNewShouldPayDate(linen.getNewShouldPayDate());
									}
								}
								line.setShouldPayAmount(att.getSubscribeMoney());
								list.add(line);
							}
						}
					}
				}
			//合计加入附加金额
			if(BigDecimal.ZERO.compareTo(vo.getNewSideAmount())!=0){
				// A non-zero new side amount is billed as a separate line under the money name of
				// inExpenseProperty 105, dated by the same rule.
				SalePayPlanLineVO line=(SalePayPlanLineVO) createNewDetailValueObject(getMClass(new SalePayPlanLineVO().getMClassCode()));
	       	  	line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
	       	  	line.setIndex(list.size()+1);
	       		line.setOprStatus((short) 1);
	       		line.setStatus((short) 3);
	       		line.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
	       		line.setOperationStatus((short) 1);
	       		hql="from MoneyNameVO vo where vo.status=3 and vo.inExpenseProperty=105";
	       		List<MoneyNameVO> moneyNames=findByHQL(hql);
	       		if(moneyNames!=null&&!moneyNames.isEmpty()){
	       			line.setMoneyName(moneyNames.get(0));
	       		}
	       		SalePayPlanLineVO linen=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "1==moneyName.inExpenseProperty");
	       		if(linen!=null){
          			line.setNewShouldPayDate(linen.getNewShouldPayDate());	   
          		 }else{
          			 linen=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "4==moneyName.inExpenseProperty");
          			if(linen!=null){
          				line.setNewShouldPayDate(linen.getNewShouldPayDate());
          			 }
          		}
	       		line.setShouldPayAmount(vo.getNewSideAmount());
          		list.add(line);
			}
			//排序
			CollectionUtils.sort2(list, "planDate", false);
			//回款计划表明细重新排序生成行号
			int index=1;
			for (int i=0;i<list.size(); i++) {
				SalePayPlanLineVO line=(SalePayPlanLineVO) list.get(i);
				line.setIndex(index++);
			}
			//复制到交易实体中
			if(vo.getSalePayPlanLine()==null){
				vo.setSalePayPlanLine(new LinkedHashSet<SalePayPlanLineVO>(list));
			}else{
				vo.getSalePayPlanLine().addAll(list);
			}
		}
		// Paid and unpaid figures are refreshed for all plan lines, even when the payment mode has
		// no lines.
		calSalePaymentPlanAmount(vo);
	}
	/**
	 * Resolves the base date of a payment date benchmark from the subscription's sale voucher
	 * type. For type 2: benchmark 1 is the voucher date of a status 2 or 3 type 1 subscription on
	 * the same room, 2 its own voucher date, 3 its shouldHandleDate, 4 none. For type 3: 1 and 2
	 * are the voucher dates of the type 1 and type 2 subscriptions on the room, 3 its own voucher
	 * date, 4 its shouldHandleDate. Any other combination returns null.
	 */
	public Date getDateTypeBySaleType(SubscribeVVO subVO,short type)throws BfpException{
		String sql="";
		if(subVO.getSaleVoucherType()==2){
			if(type==1){
				// With several matching subscriptions the first row of this query, which has no
				// order by, decides.
				sql="select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=1  and fstatus in (2,3) and froom ='"+sqlLiteral(subVO.getRoom().getOid())+"'";
				List list=this.findBySQLMap(sql);
				if(list!=null&&!list.isEmpty()){
					Map map=(Map) list.get(0);
					Date date=(Date) map.get("voucherDate");
					return date;
				}else{
					return null;
				}
			}else if(type==2){
				return subVO.getVoucherDate();
			}else if(type==3){
				return subVO.getShouldHandleDate();
			}else if(type==4){
				return null;
			}
		}else if(subVO.getSaleVoucherType()==3){
			if(type==1){
				sql="select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=1  and fstatus in (2,3) and froom ='"+sqlLiteral(subVO.getRoom().getOid())+"'";
				List list=this.findBySQLMap(sql);
				if(list!=null&&!list.isEmpty()){
					Map map=(Map) list.get(0);
					Date date=(Date) map.get("voucherDate");
					return date;
				}else{
					return null;
				}
			}else if(type==2){
				sql="select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=2  and fstatus in (2,3) and froom ='"+sqlLiteral(subVO.getRoom().getOid())+"'";
				List list=this.findBySQLMap(sql);
				if(list!=null&&!list.isEmpty()){
					Map map=(Map) list.get(0);
					Date date=(Date) map.get("voucherDate");
					return date;
				}else{
					return null;
				}
			}else if(type==3){
				return subVO.getVoucherDate();
			}else if(type==4){
				return subVO.getShouldHandleDate();
			}
		}
		return null;
	}
	/**
	 * Doubles single quotes so a value stays inside its SQL string literal; null becomes the text
	 * "null".
	 */
	private static String sqlLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}

    /**
     * Empties a detail collection before it is regenerated: lines whose oprStatus is 2 or 3 stay
     * and are marked 3, while every other line, such as a new one with oprStatus 1, is dropped
     * from the collection outright.
     */
    public void clearAllDetailebyProperty(SaleTransactionVO vo, String property) {
        Collection<IDetailValueObject> coll = vo.getLine(property);
        if (coll == null || coll.isEmpty()) return;

        // Lines to drop are collected first and removed after the loop, which avoids changing the
        // collection while iterating over it.
        List list = new ArrayList<IDetailValueObject>();
        Iterator<IDetailValueObject> lin = coll.iterator();

        while (lin.hasNext()) {
            IDetailValueObject line = lin.next();
            // 状态 2、3 的明细标记为删除, 其余直接移除
            if (line.getOprStatus() != 2 && line.getOprStatus() != 3) {
                list.add(line);
            } else {
                line.setOprStatus((short) 3);
            }
        }
        coll.removeAll(list);
    }

    /**
     * 从认购单挂房明细生成交易挂房明细
     */
    private void generateAttachingRoomLines(SaleTransactionVO vo, SubscribeVVO subVO) throws BfpException {
        // Builds the attached room lines from the subscription's attached rooms in index order,
        // copying areas, prices and discounts and keeping the subscription amount as the before
        // amount; nothing changes when the subscription has no attached room collection.
        if (subVO == null || subVO.getSubscribeAttachingRoom() == null) {
            return;
        }
        List<SubscribeAttachingRoomVO> attachingRooms = new ArrayList<SubscribeAttachingRoomVO>(subVO.getSubscribeAttachingRoom());
        CollectionUtils.sort(attachingRooms, "index");

        Collection<TransactionAttachingRoomVO> transactionAttachs = new HashSet<TransactionAttachingRoomVO>();
        for (SubscribeAttachingRoomVO subscribeAttach : attachingRooms) {
            TransactionAttachingRoomVO transactionAttach = new TransactionAttachingRoomVO();
            transactionAttach.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            transactionAttach.setIndex(subscribeAttach.getIndex());
            transactionAttach.setBindContract(subscribeAttach.isBindContract());
            transactionAttach.setCreateTime(new Timestamp(System.currentTimeMillis()));
            transactionAttach.setOprStatus((short) 1);
            // Only a price change (type 3) carries the rooms over with operationStatus 2; for the
            // other types they arrive with operationStatus 3.
            if (vo.getTransactionType() == 3) {
                transactionAttach.setOperationStatus((short) 2);
            } else {
                transactionAttach.setOperationStatus((short) 3);
            }

            transactionAttach.setSrcVoucherLineOid(subscribeAttach.getOid());
            transactionAttach.setParent(vo);

            transactionAttach.setRoom(subscribeAttach.getRoom());
            transactionAttach.setBuildingArea(subscribeAttach.getBuildingArea());
            transactionAttach.setInnerArea(subscribeAttach.getInnerArea());
            transactionAttach.setBuildingUnitPrice(subscribeAttach.getBuildingUnitPrice());
            transactionAttach.setInnerUnitPrice(subscribeAttach.getInnerUnitPrice());
            transactionAttach.setStandardTotal(subscribeAttach.getStandardTotal());
            transactionAttach.setSubscribeMoney(subscribeAttach.getSubscribeMoney());
            transactionAttach.setSaleBuildPrice(subscribeAttach.getSaleBuildPrice());
            transactionAttach.setSaleInnerPrice(subscribeAttach.getSaleInnerPrice());
            transactionAttach.setBeforeAmount(subscribeAttach.getSubscribeMoney());
            transactionAttach.setDiscount(subscribeAttach.getDiscount());
            transactionAttach.setBeforeDiscount(subscribeAttach.getDiscount());
            transactionAttach.setDiscountAmount(subscribeAttach.getDiscountAmount());
            transactionAttachs.add(transactionAttach);
        }
        // The new set replaces any existing attached room lines; as a HashSet it keeps no order,
        // so the copied index carries the sequence.
        vo.setTransactionAttachingRoom(transactionAttachs);
    }

    /**
     * Builds the transaction's discount lines from the subscription's added discount lines in
     * index order, each with operationStatus 2 and its amount recomputed; the new set replaces the
     * voucher's discount lines.
     */
    private void generateDiscountLines(SaleTransactionVO vo, SubscribeVVO subVO) throws BfpException {
        if (subVO == null || subVO.getAddDiscountLine() == null) {
            return;
        }
        List<AddDiscountLineVO> subscribeDiscountLines = new ArrayList<AddDiscountLineVO>(subVO.getAddDiscountLine());
        CollectionUtils.sort(subscribeDiscountLines, "index");
        ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
        engine.setLoginNo(getLoginNo());
        Collection<SaleTransDiscountLineVO> transactionAttachs = new HashSet<SaleTransDiscountLineVO>();
        for (AddDiscountLineVO subDiscount : subscribeDiscountLines) {
            SaleTransDiscountLineVO transactionDiscount = new SaleTransDiscountLineVO();
            transactionDiscount.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            transactionDiscount.setIndex(subDiscount.getIndex());
            transactionDiscount.setCreateTime(new Timestamp(System.currentTimeMillis()));
            transactionDiscount.setOprStatus((short) 1);
            transactionDiscount.setOperationStatus((short) 2);

            transactionDiscount.setSrcVoucherLineOid(subDiscount.getOid());
            transactionDiscount.setParent(vo);

            transactionDiscount.setBaseRow(subDiscount.getBaseRow());
            transactionDiscount.setDiscountName(subDiscount.getDiscountName());
            transactionDiscount.setCalculFormula(subDiscount.getCalculFormula());
            // Method, value and display name are copied from the discount manager only when it
            // enables a discount amount.
            if (subDiscount.getDiscountName() != null && subDiscount.getDiscountName().isEnableDiscountAmount()) {
                transactionDiscount.setDiscountMethod(subDiscount.getDiscountName().getDiscountMethod());
                transactionDiscount.setDiscountValue(subDiscount.getDiscountName().getDiscountValue());
                transactionDiscount.setParameterValueDisplayName(subDiscount.getDiscountName().getCalculFormula_name());
            }
            String calcul = subDiscount.getCalculFormula();
            Map param = CollectionUtils.map()
                    .put("subscribeVVO", subVO)
                    .put("saleOpporunityVO", vo.getSaleOpporunity())
                    .put("customerVO", vo.getSaleOpporunity() != null ? vo.getSaleOpporunity().getCustomer() : null)
                    .put("roomVO", vo.getRoom())
                    .get();
            Number obj = null;
            // 折扣方式为 6 时, 计算公式中直接存放金额
            if (6 == subDiscount.getDiscountMethod()) {
                obj = new BigDecimal(subDiscount.getCalculFormula());
            } else {
                // Other methods evaluate the formula against the subscription, opportunity,
                // customer and room; an evaluation error is printed and the amount becomes zero.
                try {
                    obj = (Number) engine.calExpression(calcul, param);
                } catch (Exception e) {
                    e.printStackTrace();
                    obj = BigDecimal.ZERO;
                }
            }
            // Old and new discount amount start equal, so a carried line shows no change until it
            // is recalculated.
            transactionDiscount.setDiscountAmount(new BigDecimal(obj.toString()));
            transactionDiscount.setNewDiscountAmount(new BigDecimal(obj.toString()));
            transactionDiscount.setDiscountRemark(subDiscount.getDiscountRemark());
            transactionAttachs.add(transactionDiscount);
        }
        vo.setSaleTransDiscountLine(transactionAttachs);
    }

    /**
     * Ajax handler adding attached rooms from a comma separated roomOids parameter: a trailing
     * comma is dropped, blank entries skipped, each oid looked up and repeats ignored, so
     * "r1,r2,r1," adds r1 and r2 once. An empty parameter answers an empty returnValue.
     */
    public void createAttachingRooms() throws BfpException {
        setUiEvent(true);
        String roomOidString = this.getParameter("roomOids");
        if (StringUtils.isEmpty(roomOidString)) {
            addInitData("returnValue", "");
            return;
        }
        SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
        if (roomOidString.endsWith(",")) {
            roomOidString = roomOidString.substring(0, roomOidString.length() - 1);
        }

        List<RoomVO> rooms = new ArrayList<RoomVO>();
        for (String roomOid : roomOidString.split(",")) {
            String oid = roomOid.trim();
            if (StringUtils.isEmpty(oid)) {
                continue;
            }
            RoomVO room = (RoomVO) findByPrimaryKey("RoomVO", oid);
            // Oids with no room are skipped, and contains() relies on RoomVO equality to drop
            // repeats.
            if (room != null && !rooms.contains(room)) {
                rooms.add(room);
            }
        }
        generateAttachingRoomByRoom(vo, rooms);
        addInitData("returnValue", "true");
    }

    /**
     * Appends one new attached room line per room, numbered after the existing lines and priced
     * from the room's own figures at full price; with 3 existing lines the first new index is 4.
     */
    private void generateAttachingRoomByRoom(SaleTransactionVO vo, List<RoomVO> rooms) throws BfpException {
        int index = 1;
        Collection<TransactionAttachingRoomVO> existRooms = vo.getTransactionAttachingRoom();
        if (existRooms != null && !existRooms.isEmpty()) {
            // The existing count includes removed lines, so indexes keep growing after removals.
            index = existRooms.size() + 1;
        }
        for (int i = 0; i < rooms.size(); i++) {
            RoomVO room = rooms.get(i);
            TransactionAttachingRoomVO transactionAttach = new TransactionAttachingRoomVO();
            transactionAttach.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            transactionAttach.setIndex(index);
            transactionAttach.setCreateTime(new Timestamp(System.currentTimeMillis()));
            transactionAttach.setOprStatus((short) 1);
            transactionAttach.setOperationStatus((short) 1);

            transactionAttach.setParent(vo);

            transactionAttach.setRoom(room);
            transactionAttach.setBuildingArea(room.getBuildArea());
            transactionAttach.setInnerArea(room.getInnerArea());
            transactionAttach.setBuildingUnitPrice(room.getBuildPrice());
            transactionAttach.setInnerUnitPrice(room.getInnerPrice());
            transactionAttach.setStandardTotal(room.getAmount());
            // The subscription amount is the standard total plus the room's side amount, and the
            // sale prices divide it by building and inner area at 2 decimals: (1,000,000 + 50,000)
            // over 105 m² gives 10,000.00.
            transactionAttach.setSubscribeMoney(NumberUtils.add(new BigDecimal[]{transactionAttach.getStandardTotal(), transactionAttach.getRoom().getRoomSideAmount()}));
            transactionAttach.setSaleBuildPrice(NumberUtils.div(transactionAttach.getSubscribeMoney(), transactionAttach.getBuildingArea(), 2));
            transactionAttach.setSaleInnerPrice(NumberUtils.div(transactionAttach.getSubscribeMoney(), transactionAttach.getInnerArea(), 2));
            transactionAttach.setBeforeAmount(transactionAttach.getSubscribeMoney());
            // A new line starts at discount 100 with no discount amount and operationStatus 1,
            // marking it as added by this voucher.
            transactionAttach.setDiscount(new BigDecimal("100"));
            transactionAttach.setBeforeDiscount(transactionAttach.getDiscount());
            transactionAttach.setDiscountAmount(BigDecimal.ZERO);
            index++;
            vo.addLine("transactionAttachingRoom", transactionAttach);
        }
    }

    /**
     * 计算挂房的显示信息
     */
    private void calculateAttachingRoomLine(SaleTransactionVO vo) {
        // Fills the display-only columns of the attached room grid: property type name, price type
        // name, unit amount and unit price, plus the sale area and price chosen by the room's
        // price type; lines without a room are skipped.
        Collection<TransactionAttachingRoomVO> attachingRooms = vo.getTransactionAttachingRoom();
        if (attachingRooms == null || attachingRooms.isEmpty()) return;
        for (TransactionAttachingRoomVO transactionAttach : attachingRooms) {
            if (transactionAttach.getRoom() == null) continue;
            RoomVO room = transactionAttach.getRoom();
            transactionAttach.setAddInfo("propertyType", room.getPropertyType().getName());
            transactionAttach.setAddInfo("priceType", priceTypeCon.getNameByKey(room.getPriceType()));
            transactionAttach.setAddInfo("unitAmount", NumberUtils.add(new BigDecimal[]{transactionAttach.getStandardTotal(), room.getRoomSideAmount()}));
            // Price types 1 and 3 use the building area and 2 the inner area; any other price type
            // leaves sale area and sale price as they were.
            switch (room.getPriceType()) {
                case 1:
                case 3:
                    transactionAttach.setSaleArea(transactionAttach.getBuildingArea());
                    transactionAttach.setAddInfo("unitPrice", NumberUtils.add(new BigDecimal[]{transactionAttach.getBuildingUnitPrice(), room.getBuildSidePrice()}));
                    transactionAttach.setSalePrice(transactionAttach.getSaleBuildPrice());
                    break;
                case 2:
                    transactionAttach.setSaleArea(transactionAttach.getInnerArea());
                    transactionAttach.setAddInfo("unitPrice", NumberUtils.add(new BigDecimal[]{transactionAttach.getInnerUnitPrice(), room.getInnerSidePrice()}));
                    transactionAttach.setSalePrice(transactionAttach.getSaleInnerPrice());
                    break;
            }
        }
    }

    /**
     * Sets each discount line's display method: the 手工计算 (manual) label when no discount manager
     * is linked, otherwise the manager's method name from discountMethodCon.
     */
    private void calculateDiscountLine(SaleTransactionVO vo) {
        Collection<SaleTransDiscountLineVO> discountLines = vo.getSaleTransDiscountLine();
        if (discountLines == null || discountLines.isEmpty()) {
            return;
        }

        for (SaleTransDiscountLineVO discountLine : discountLines) {
            DiscountManagerVO discountManager = discountLine.getDiscountName();
            if (discountManager == null) {
                discountLine.setAddInfo("discountMethod", "手工计算");
            } else {
                discountLine.setAddInfo("discountMethod", discountMethodCon.getName(discountManager.getDiscountMethod()));
            }
        }
    }

    /**
     * A newly created owner line is marked operationStatus 1 as added in this voucher; other
     * detail properties keep the base defaults.
     */
    @Override
    public void createDetail() throws BfpException {
        super.createDetail();
        if ("transactionPropertyOwnerLine".equals(getParameter("property"))) {
            TransactionPropertyOwnerLineVO ownerLine = (TransactionPropertyOwnerLineVO) this.getDetailValueObject();
            ownerLine.setOperationStatus((short) 1);
        }

    }

    /**
     * 修改时锁定换房的新房间, 将产权人和挂房明细标记为修改, 并重新计算折扣和付款计划
     */
    @Override
    public void modify() throws BfpException {
        // Opens the voucher for editing: for a room change the new room is locked again, owner and
        // attached room lines are marked oprStatus 2, discount info and new prices are recomputed
        // from the subscription, the move-room subscription is attached and the payment plan
        // amounts are refreshed.
        super.modify();
        SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
        if (vo.getNewRoom() != null) {//换房锁房
            List serviceParamList = new ArrayList();
            RoomVO room = vo.getNewRoom();
            // The lock request carries the voucher oid in the room's addInfo as srcVoucherOid,
            // with moveRoomSubOid and 1 as further service arguments; an answer with status
            // "false" aborts with the service's info text.
            room.setAddInfo("srcVoucherOid", vo.getOid());
            serviceParamList.add(new ServiceParam(vo.getNewRoom(), RoomVO.class));
            serviceParamList.add(new ServiceParam(vo.getMoveRoomSubOid(), String.class));
            serviceParamList.add(new ServiceParam(Short.valueOf((short) 1), short.class));
            Map map = (Map) InvokeCtrlService("insertRoomLockCheck", serviceParamList);
            if (map != null && "false".equals(map.get("status"))) {
                String info = (String) map.get("info");
                throw new BfpException(info);
            }
            // The locked room's oid is kept in addInfo newRoom, where changeNewRoom and tempSave
            // look for the room to unlock.
            vo.setAddInfo("newRoom", vo.getNewRoom().getOid());
        }

        Collection<TransactionPropertyOwnerLineVO> ownerLines = vo.getTransactionPropertyOwnerLine();
        if (ownerLines != null && !ownerLines.isEmpty()) {
            for (TransactionPropertyOwnerLineVO ownerLine : ownerLines) {
                ownerLine.setOprStatus((short) 2);
            }
        }

        Collection<TransactionAttachingRoomVO> attachingRooms = vo.getTransactionAttachingRoom();
        if (attachingRooms != null && !attachingRooms.isEmpty()) {
            for (TransactionAttachingRoomVO attachingRoom : attachingRooms) {
                attachingRoom.setOprStatus((short) 2);
            }
        }
        // dealSubscribeDiscountInfo with no subscription argument loads it through getSubscribeVO,
        // and source "0" makes calcDiscountRelativeValue recompute without creating a manual
        // discount line.
        vo.setDiscountInfo(dealSubscribeDiscountInfo(null, vo));
        calcDiscountRelativeValue("0", BigDecimal.ZERO, vo);
        getSubByMoveRoom(vo);
        calSalePaymentPlanAmount(vo);
    }

    /**
     * 刷新客户付款计划表
     */
    public void refreshPaymentPlan() throws BfpException {
        // Ajax handler that parses the posted form, refreshes the payment plan's paid, unpaid and
        // delay figures, and answers "true".
        setUiEvent(true);

        parseModeal();
        SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
        calSalePaymentPlanAmount(vo);
        addInitData("returnValue", "true");
    }


    /**
     * 刷新付款计划表的已付款, 未付款, 超付款信息
     */
    public void calSalePaymentPlanAmount(SaleTransactionVO vo) throws BfpException {
        // Refreshes paid, unpaid and overpaid amounts on every payment plan line through the
        // calSubscribevAmount service, followed by the replaceMoney flag, delay days and remark;
        // the source subscription is loaded first when the voucher does not carry one.
        Collection lines = vo.getSalePayPlanLine();
        if (vo.getSubscribeV() == null) {
            SubscribeVVO old = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", vo.getSaleVoucherOid());
            vo.setSubscribeV(old);
        }

        if (lines != null && lines.size() > 0) {
            List listParam = new ArrayList();
            listParam.add(new ServiceParam(lines, Collection.class));
            listParam.add(new ServiceParam(vo.getSubscribeV(), SubscribeVVO.class));
            Collection subLines = (Collection) this.InvokeCtrlService("calSubscribevAmount", listParam);
            // Each line reads its figures from the service result with the same oid, so the
            // service must return a counterpart for every line.
            for (Iterator it = lines.iterator(); it.hasNext(); ) {
                SalePayPlanLineVO line = (SalePayPlanLineVO) it.next();
                SaleFinanceCollectPlanLineVO item = (SaleFinanceCollectPlanLineVO) CollectionUtils.fetchFirst(subLines, "'" + line.getOid() + "'.equals(oid)");
                line.setPayedAmount(item.getPayedAmount());
                line.setUnPaymentAmount(item.getUnPaymentAmount());
                line.setMorepayAmount(item.getMorepayAmount());
                line.setAddInfo("payedAmount", line.getPayedAmount());
                line.setAddInfo("unPayedAmount", line.getUnPaymentAmount());
                //房款类的款项不能设置为替代款
                line.setAddInfo("replaceMoney", item.getMoneyName() != null && !InExpensePropertyCon.getRoomMoneyNameType().contains(item.getMoneyName().getInExpenseProperty() + "") ? "1" : "");
                // replaceMoney is "1" for money names outside the room-money types and empty
                // otherwise, also when the result has no money name; delayDays counts the days
                // from the original to the new due date, so a date moved 10 days later gives 10.
                line.setDelayDays(DateUtils.daysRealBetween(line.getShouldPayDate(), line.getNewShouldPayDate()));
                line.setAddInfo("remark", line.getRemark());
            }
        }
    }

    /**
     * 修改折扣明细时, 设置可修改的参数到从表的addInfo中
     */
    @Override
    public void modifyDetail() throws BfpException {
        // When a discount line is opened for editing, its discount parameter and the voucher's
        // room and building oids go into its addInfo for the form, and the line is registered as
        // the detail being edited.
        super.modifyDetail();
        String property = getParameter("property");
        if ("saleTransDiscountLine".equals(property)) {
            SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
            SaleTransDiscountLineVO line = (SaleTransDiscountLineVO) getCurrentDetailValueObject();
            DiscountManagerVO dis = line.getDiscountName();
            if (dis != null) {
                line.setAddInfo("disPar", dis.getDiscountParameter());
            }

            if (vo.getRoom() != null) {
                line.setAddInfo("roomOid", vo.getRoom().getOid());
                line.setAddInfo("buildingOid", vo.getRoom().getBuilding().getOid());
            }

            enrollOprDetailValueObject(line);
            addInitData("oprDetailValueObject", line);
        }
    }

	/**
	 * Ajax handler writing a manually adjusted discount onto the line whose oid is posted: method,
	 * value, remark, formula and formula display name are URL-decoded, and an empty method or
	 * value becomes 0. An oid matching no line changes nothing.
	 */
	@SuppressWarnings("unchecked")
	public void saveAdjustDiscount() throws BfpException,
			UnsupportedEncodingException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		String discountMethod = URLDecoder.decode(this
				.getParameter("discountMethod"), "UTF-8");
		String discountValue = URLDecoder.decode(this
				.getParameter("discountValue"), "UTF-8");
		String discountRemark = URLDecoder.decode(this
				.getParameter("discountRemark"), "UTF-8");
		// The formula is URL-decoded twice, the outer call using the platform default charset, and
		// (ADD) tokens become +, since a raw plus in a URL-encoded value decodes to a space;
		// "a(ADD)b" ends as "a+b".
		String calculFormula = URLDecoder.decode(URLDecoder.decode(this
				.getParameter("calculFormula"), "UTF-8"));
		calculFormula = calculFormula.replaceAll("\\(ADD\\)", "+");
		String calculFormula_name = URLDecoder.decode(this
				.getParameter("name"), "UTF-8");
		calculFormula_name = calculFormula_name.replaceAll("\\(ADD\\)", "+");

		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		Collection<SaleTransDiscountLineVO> lines = vo
				.getSaleTransDiscountLine();
		if (lines != null && !lines.isEmpty()) {
			for (SaleTransDiscountLineVO line : lines) {
				if (oid.equals(line.getOid())) {
					line.setDiscountMethod(Short.parseShort(StringUtils
							.isEmpty(discountMethod) ? "0" : discountMethod));
					line.setDiscountValue(new BigDecimal(StringUtils
							.isEmpty(discountValue) ? "0" : discountValue));
					line.setCalculFormula(calculFormula);
					line.setParameterValueDisplayName(calculFormula_name);
					line.setDiscountRemark(discountRemark);
				}
			}
		}

		this.addInitData("returnValue", true);
	}

	/**
	 * After the base data load, the sixth discount method option (index 5) is removed when the
	 * list has at least six entries, and the payment mode choices are refiltered for the current
	 * project.
	 */
	@SuppressWarnings("unchecked")
	public void initialData() throws BfpException {
		super.initialData();
		List discountMethodList = (List) this.findValue("model.discountMethod");
		if(discountMethodList != null && !discountMethodList.isEmpty() && discountMethodList.size() >= 6){
			discountMethodList.remove(5);
		}
		this.filtPayMnetMode();
	}

	/**
	 * Prepares the read-only view: loads the source subscription, recomputes prices from the
	 * discount lines, attaches the move-room subscription and refreshes the payment plan amounts.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();

		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		this.getSubscribeVO(vo);
		
		this.calcDiscountRelativeValue("0",BigDecimal.ZERO,vo);
		
		this.getSubByMoveRoom(vo);

		this.calSalePaymentPlanAmount(vo);
	}

	/**
	 * Hides the customer name column (width 0) and inserts customer, sale type and signing date
	 * columns right after it; their addInfo values come from the three-argument getJqGridJsonData.
	 */
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List titles = super.getTableTitle(queryScheme);

		if (titles != null) {

			int roomTitleIndex = 0;
			for (int i = 0; i < titles.size(); i++) {
				TableTitle tt = (TableTitle) titles.get(i);
				if (tt.getName().equals("oldSaleOpporunity.customer.name")) {
					roomTitleIndex = i;
					tt.setWidth(0);
					break;
				}
			}
			// When no customer name column exists the insertion index starts from 0, so the three
			// columns land at positions 1, 2 and 3.
			roomTitleIndex++;
			TableTitle tt = new TableTitle();
			tt.setDisplay("客户");
			tt.setName("addInfo.saleOpporunityDesc");
			tt.setWidth(100);
			titles.add(roomTitleIndex, tt);
			
			roomTitleIndex++;
			tt = new TableTitle();
			tt.setDisplay("销售类型");
			tt.setName("addInfo.saleVoucherType");
			tt.setWidth(80);
			titles.add(roomTitleIndex, tt);
			
			roomTitleIndex++;
			tt = new TableTitle();
			tt.setDisplay("签署日期");
			tt.setName("addInfo.saleVoucherDate");
			tt.setWidth(100);
			titles.add(roomTitleIndex, tt);
			return titles;
		}
		return titles;
	}

	/**
	 * Adjusts a detail table's columns on a clone of its metadata item: by transaction type it
	 * changes widths and editability of payment plan columns, then adds the columns this class
	 * fills in addInfo when the metadata does not define them. The item must be an MSubClassItem.
	 */
	@SuppressWarnings("unchecked")
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();

		MUIItem muiItem = super.getTableMUIItem(property);
		if (StringUtils.isNotEmpty(property) && muiItem != null) {
			try {
				muiItem = (MUIItem) muiItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			MSubClassItem tableItem = (MSubClassItem) muiItem;
			List subPropertyItemList = tableItem.getMSubPropertyItemList();
			List<String> propertyCodes = new ArrayList<String>();
			for (Iterator it = subPropertyItemList.iterator(); it.hasNext();) {
				MSubPropertyItem item = (MSubPropertyItem) it.next();
				String propertyCode = item.getMProperty().getCode();
				// For a price change (type 3), the original due date, paid, unpaid, delay and
				// remark columns are hidden, and amount, money name, new due date, bank and year
				// become editable.
				if (vo.getTransactionType() == 3) {	
					if(propertyCode.equals("shouldPayDate")||propertyCode.equals("addInfo.payedAmount")
							||propertyCode.equals("addInfo.unPayedAmount")||propertyCode.equals("delayDays")||propertyCode.equals("addInfo.remark")){
						item.setWidth(0);
					}else if (propertyCode.equals("operationStatus")){
						item.setWidth(80);
					}
					
					if(propertyCode.equals("shouldPayAmount")||propertyCode.equals("moneyName")
							||propertyCode.equals("newShouldPayDate")||propertyCode.equals("bank")
							||propertyCode.equals("year")){
						item.setReadOnly(false);
					}
				}else if(vo.getTransactionType()==6){
					if(propertyCode.equals("operationStatus")){
						item.setWidth(0);
					}else if(propertyCode.equals("addInfo.payedAmount")||propertyCode.equals("addInfo.unPayedAmount")){
						item.setWidth(120);
					}else if(propertyCode.equals("shouldPayDate")||"newShouldPayDate".equals(propertyCode)){
						item.setWidth(120);
					}else if(propertyCode.equals("addInfo.remark")){
						item.setWidth(300);
					}else if(propertyCode.equals("delayDays")){
						item.setWidth(60);
					}
					if(propertyCode.equals("newShouldPayDate")){
						item.setReadOnly(false);
					}else if(propertyCode.equals("shouldPayAmount")||propertyCode.equals("moneyName")){
						item.setReadOnly(true);
					}
				}
				// Codes are recorded as they are met, so the checks below add each column only
				// when the metadata lacks it.
				propertyCodes.add(item.getMProperty().getCode());
			}
			
			// The payment plan gets paid and unpaid amounts plus the replaceMoney flag column at
			// width 0, and type 6 also gets delay days and the remark; their values come from
			// calSalePaymentPlanAmount.
			if("salePayPlanLine".equals(property)){
				if(!propertyCodes
						.contains("addInfo.payedAmount")) {
					MSubPropertyItem item = Jacksons.toObj("{name:'addInfo.payedAmount',label:'已收金额',width:120,tableSeqNo:31,readOnly:true,mproperty:{oid:'已付金额',code:'addInfo.payedAmount', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class);  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("addInfo.unPayedAmount")) {
					MSubPropertyItem item = Jacksons.toObj("{name:'addInfo.unPayedAmount',label:'未收金额',width:120,tableSeqNo:32,readOnly:true,mproperty:{oid:'未付金额',code:'addInfo.unPayedAmount', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class);  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("replaceMoney")) {
					MSubPropertyItem item = Jacksons.toObj("{name:'replaceMoney',label:'非房款',width:0,tableSeqNo:32,readOnly:false,mproperty:{oid:'非房款',code:'replaceMoney', mdataType:{mprimitiveTypeCon:2}}}",MSubPropertyItem.class);  
					subPropertyItemList.add(item);
				}
				if(vo.getTransactionType() == 6){
					if(!propertyCodes
							.contains("delayDays")){
						MSubPropertyItem item = Jacksons.toObj("{name:'delayDays',label:'延期天数',width:60,tableSeqNo:51,readOnly:true,mproperty:{oid:'延期天数',code:'delayDays', mdataType:{mprimitiveTypeCon:1}}}",MSubPropertyItem.class);  
						subPropertyItemList.add(item);
					}
					if(!propertyCodes
							.contains("addInfo.remark")){
						MSubPropertyItem item = Jacksons.toObj("{name:'addInfo.remark',label:'款项说明',width:200,tableSeqNo:52,readOnly:true,mproperty:{oid:'款项说明',code:'addInfo.remark', mdataType:{mprimitiveTypeCon:6}}}",MSubPropertyItem.class);  
						subPropertyItemList.add(item);
					}
				}else if(vo.getTransactionType() == 3){
				}
				tableItem.setMSubPropertyItemList(subPropertyItemList);
				
				return muiItem;
				
			}else if("transactionAttachingRoom".equals(property)){
				// The attached room grid gets the display columns that calculateAttachingRoomLine
				// fills.
				if(!propertyCodes
						.contains("addInfo.propertyType")) {
					MSubPropertyItem item = Jacksons.toObj("{name:'addInfo.propertyType',label:'业态',width:80,tableSeqNo:4,readOnly:true,mproperty:{oid:'业态',code:'addInfo.propertyType', mdataType:{mprimitiveTypeCon:2}}}",MSubPropertyItem.class);  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("addInfo.priceType")) {
					MSubPropertyItem item = Jacksons.toObj("{name:'addInfo.priceType',label:'计价方式',width:80,tableSeqNo:5,readOnly:true,mproperty:{oid:'计价方式',code:'addInfo.priceType', mdataType:{mprimitiveTypeCon:2}}}",MSubPropertyItem.class);  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("saleArea")) {
					MSubPropertyItem item = Jacksons.toObj("{name:'saleArea',label:'销售面积',width:100,tableSeqNo:6,readOnly:true,mproperty:{oid:'销售面积',code:'saleArea', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class);  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("addInfo.unitPrice")) {
					MSubPropertyItem item = Jacksons.toObj("{name:'addInfo.unitPrice',label:'报价单价',width:100,tableSeqNo:7,readOnly:true,mproperty:{oid:'报价单价',code:'addInfo.unitPrice', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class);  
					subPropertyItemList.add(item);
				}
				// The "standardTotal" column is added only when the metadata does not already
				// define it.
				if(!propertyCodes
						.contains("standardTotal")) {
					MSubPropertyItem item = Jacksons.toObj("{name:'standardTotal',label:'报价总价',width:100,tableSeqNo:8,readOnly:true,mproperty:{oid:'报价总价',code:'standardTotal', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class);  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("salePrice")) {
					MSubPropertyItem item = Jacksons.toObj("{name:'salePrice',label:'房屋单价',width:100,tableSeqNo:9,readOnly:true,mproperty:{oid:'房屋单价',code:'salePrice', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class);  
					subPropertyItemList.add(item);
				}
				if(!propertyCodes
						.contains("discountAmount")) {
					MSubPropertyItem item = Jacksons.toObj("{name:'discountAmount',label:'折扣金额',width:100,tableSeqNo:90,readOnly:true,mproperty:{oid:'折扣金额',code:'discountAmount', mdataType:{mprimitiveTypeCon:7}}}",MSubPropertyItem.class);  
					subPropertyItemList.add(item);
				}
				return muiItem;
				
			}else if("saleTransDiscountLine".equals(property)){
				// The discount grid gets the method label column that calculateDiscountLine fills.
				if(!propertyCodes
						.contains("addInfo.discountMethod")) {
					MSubPropertyItem item = Jacksons.toObj("{name:'addInfo.discountMethod',label:'折扣类别',width:80,tableSeqNo:4,readOnly:true,mproperty:{oid:'折扣类别',code:'addInfo.discountMethod', mdataType:{mprimitiveTypeCon:2}}}",MSubPropertyItem.class);  
					subPropertyItemList.add(item);
				}
				return muiItem;	
			}
			return muiItem;	
		}
		return muiItem;
	}

	/**
	 * Validates the owner line being edited and answers true only when every check passes: a new
	 * name is needed, the new share may not exceed 100, a mobile is needed, and company owners
	 * (customer type 2) need a credit code and a legal person while others need a certificate type
	 * and number.
	 */
	public void beforeSaveOwnerLine() throws BfpException {
		this.setUiEvent(true);
		TransactionPropertyOwnerLineVO ownerLine = (TransactionPropertyOwnerLineVO) this
				.getDetailValueObject();
		
		if (StringUtils.isEmpty(ownerLine.getNewName())) {
			throw new BfpException("权益人名称不允许为空，请核实！");
		}
		// A null new share passes; a share of 100.5 is rejected.
		if(ownerLine.getNewRate() != null && ownerLine.getNewRate().compareTo(new BigDecimal(100))>0){
			throw new BfpException("权益人所占份额不能大于100，请核实！");
		}
		if (StringUtils.isEmpty(ownerLine.getMobile())) {
			throw new BfpException("权益人手机号不允许为空，请核实！");
		}
		// customer type 2 is a company
		if (ownerLine.getCustomerType() == 2) {
			if (StringUtils.isEmpty(ownerLine.getLicense())) {
				throw new BfpException("权益人(类型等于公司):社会信用编码不允许为空，请核实！");
			}
			if (StringUtils.isEmpty(ownerLine.getArtificialPerson())) {
				throw new BfpException("权益人(类型等于公司):法人不允许为空，请核实！");
			}
		}else{
			if (ownerLine.getCertificateType() == null) {
				throw new BfpException("权益人证件类型不允许为空，请核实！");
			}
			if (StringUtils.isEmpty(ownerLine.getCertificateID())) {
				throw new BfpException("权益人身份证号不允许为空，请核实！");
			}
		}
		
		this.addInitData("returnValue",true);
	}

	/**
	 * Turns the create action into a drop-down with one entry per transaction type in
	 * transactionTypeCon.allTypes, keyed by the type number as text (the form create() parses with
	 * Short.parseShort) and labelled with the type name plus 申请 (application).
	 */
	@SuppressWarnings("unchecked")
	private void initCreateDropMenus() {
		List actionList = (List) this.getOgnlValueStack().findValue("model.actionList");

		if (actionList != null && actionList.size() > 0) {
			for (Iterator it = actionList.iterator(); it.hasNext();) {
				MActivityAction mActivityAction = (MActivityAction) it.next();
				String code = mActivityAction.getMAction().getCode();
				if ("create".equals(code)) {
					this.addInitData(code + "MenuList", "true");
					this.addInitData(code + "ListWidth", "100");
					short[] allTypes = transactionTypeCon.allTypes;
					List menus = new ArrayList();
					for (short type : allTypes) {
						menus.add(new Node(String.valueOf(type),
								transactionTypeCon.getName(type) + "申请"));
					}
					this.addInitData(code + "Lists", menus);
				}
			}
			this.addInitData("actionList", actionList);
		}
	}
    /**
     * Publishes the subTitle init data: the section names for the voucher's type joined by commas
     * and always ending with 附件 (attachments); type 3 with attached amounts enabled gives
     * "价格变更信息,变更后折扣,变更后付款计划,附属房产,附件", and type 1 only "附件".
     */
    private void setSubTitleName(boolean enableAttachAmount)
    {
        SaleTransactionVO vo = (SaleTransactionVO) getValueObject();

        // A type of -1 is taken as unset and restored from the createType kept in the activity
        // context, defaulting to 1.
        if (vo.getTransactionType() == -1)
        {
            String createType = (String) getBfpActivityContext().get("createType");
            vo.setTransactionType(StringUtils.isEmpty(createType) ? (short) 1 : Short.parseShort(createType));
        }

        String subTitle = "";
        switch (vo.getTransactionType())
        {
            case 2:
                subTitle = "换房信息,";
                break;
            case 3:
                subTitle = "价格变更信息,变更后折扣,变更后付款计划,";
                if (enableAttachAmount)
                {
                    subTitle += "附属房产,";
                }
                break;
            case 4:
                subTitle = "变更后权益人,";
                break;
            case 5:
                subTitle = "延期签约信息,";
                break;
            case 6:
                subTitle = "延期付款信息,";
                break;
        }
        addInitData("subTitle", subTitle + "附件");
    }

    /**
     * Payment mode choices are refiltered each time the project data is reloaded.
     */
    @Override
    protected void initProjectData() throws BfpException
    {
        super.initProjectData();
        filtPayMnetMode();
    }

    /**
     * Refills the payment mode choices with the modes of the voucher's project that belong to its
     * company or to the default company; a new voucher (oprStatus 1) sees only modes with status 3
     * that are enabled.
     */
    public void filtPayMnetMode() throws BfpException
    {
        IPDataVO vo = (IPDataVO) getValueObject();

        if (vo == null || vo.getProject() == null)
        {
            return;
        }
        // The list already held by the model is cleared and refilled in place; only when there is
        // none is a new list published as paymentMode.
        List<Node> unSales = (List<Node>) findValue("model.newPaymentMode");
        if (unSales != null)
        {
            unSales.clear();
        }
        else
        {
            unSales = new ArrayList<Node>();
            addInitData("paymentMode", unSales);
        }
        String com1 = vo.getCompany() != null ? vo.getCompany().getOid() : "_DefaultCompanyOId";

        String sql = "select foid oid,Fname name from  TpaymentMode   where  fcompanyOid in('_DefaultCompanyOId','" + com1 + "') and  fproject='" + vo.getProject().getOid()
                + "'" + (vo.getOprStatus() == 1 ? " and fstatus =3 and fenable=1 " : " ");

        List cusLevs = (List) InvokeCtrlService("findBySQL", sql, String.class);
        // Rows are mapped to oid and name keys and turned into key/value Nodes.
        cusLevs = CollectionUtils.backListbyCode(cusLevs, new String[] { "oid", "name" });
        List dd = new ArrayList();
        if (cusLevs != null && !cusLevs.isEmpty())
        {
            for (int i = 0; i < cusLevs.size(); i++)
            {
                Map map = (Map) cusLevs.get(i);
                String oid = (String) map.get("oid");
                String name = (String) map.get("name");

                Node node = new Node();
                node.setKey(oid);
                node.setValue(name);
                dd.add(node);
            }
            unSales.addAll(dd);
        }
    }

    /**
     * Lists the change reasons for the voucher's transaction type, from its company or the default
     * company, with status 3 and ordered by code, as key/value Nodes; no rows gives an empty list.
     */
    private List filteChangeReason(SaleTransactionVO vo) throws BfpException
    {
        List resultList = new ArrayList();
        String sql = "select fOid oid, fName name from TSaleVoucherChangeReason where fCompanyOid in ('_DefaultCompanyOId','" + vo.getCompany().getOid() + "') and FTRANSACTIONTYPE = "
                + vo.getTransactionType() + " and fStatus = 3 order by fCode";
        List sqlResult = findBySQLMap(sql);
        Node node;
        if (sqlResult == null || sqlResult.isEmpty())
        {
            return resultList;
        }
        for (int i = 0; i < sqlResult.size(); i++)
        {
            Map item = (Map) sqlResult.get(i);
            node = new Node();
            node.setKey((String) item.get("oid"));
            node.setValue((String) item.get("name"));
            resultList.add(node);
        }
        return resultList;
    }

    public void changeChangeReason()
    {
        // Ajax handler that answers "true" without changing the voucher.
        setUiEvent(true);
        SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();

        getParameter("reasonOid");
        addInitData("returnValue", "true");
    }

    /**
     * Prefills the voucher from the subscription chosen on the form, then registers it and
     * rebuilds the edit UI; an empty subsribeOid parameter or an unknown oid leaves the voucher
     * unchanged.
     */
    public void changeSubscribe() throws BfpException
    {
        String subsribeOid = getParameter("subsribeOid");
        if (StringUtils.isEmpty(subsribeOid))
        {
            return;
        }

        SubscribeVVO subVO = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", subsribeOid);

        if (subVO == null)
        {
            return;
        }

        SaleTransactionVO vo = (SaleTransactionVO) getValueObject();

        copyTotalDataValue(subVO, vo);
        addInitData("oprValueObject", vo);

        enrollOprValueObject(vo);
        initEditUI();

    }

    /**
     * Asks the getVoucherPaymentAmountInfo service for the subscription's payment figures with no
     * money name filter and returns its surplusAmount; no subscription gives zero.
     */
    private BigDecimal querySubscribeHavePayedAmount(SubscribeVVO subVO) throws BfpException
    {
        if (subVO == null)
        {
            return BigDecimal.ZERO;
        }
        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(subVO, BfpValueObject.class));
        serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));

        Map temp = (Map) InvokeCtrlService("getVoucherPaymentAmountInfo", serviceParamList);
        return (BigDecimal) temp.get("surplusAmount");
    }

    /**
     * Copies the subscription's header values onto the voucher as both the current and the new
     * figures, builds the detail lines the voucher's type needs, and stores the subscription's
     * original totals as JSON in oldTotalData.
     */
    private void copyTotalDataValue(SubscribeVVO subVO, SaleTransactionVO vo) throws BfpException
    {
        Map map = new HashMap();
        if (subVO != null)
        {
            getProjectSaleParameter(vo);
            ProjectSaleParameterVO sp = null;
            // Amount precision comes from the voucher's company setting, else the subscription's
            // company, else the default company.
            if (vo.getCompany() != null)
            {
                sp = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
            }
            else
            {
                sp = SaleManagementUtils.getParameterSetting(subVO.getCompany() != null ? subVO.getCompany().getOid() : "_DefaultCompanyOId", null);
            }
            int amountPrecis = dataAccuracyCon.getValueByKey(sp.getAmountPrecision());

            vo.setSaleVoucherOid(subVO.getOid());
            vo.setSubscribeV(subVO);
            vo.setRoom(subVO.getRoom());

            vo.setOldSaleOpporunity(subVO.getSaleOpporunity());
            vo.setPaymentMode(subVO.getPaymentMode());
            vo.setShouldHandleDate(subVO.getShouldHandleDate());

            vo.setDiscount(subVO.getDiscount());
            vo.setDiscountInfo(subVO.getDiscountInfo());

            vo.setContractBuildPrice(subVO.getSaleBuildPrice());
            vo.setContractInnerPrice(subVO.getSaleInnerPrice());
            vo.setRoomAmount(subVO.getSaleRoomAmount());

            vo.setSideBuildPrice(subVO.getSideAgreementBuildPrice());
            vo.setSideInnerPrice(subVO.getSideAgreementInnerPrice());
            vo.setSideAmount(subVO.getSideAgreementAmount());

            vo.setTaxAmount(subVO.getTaxAmount());

            vo.setNewPaymentMode(subVO.getPaymentMode());

            vo.setNewDiscount(subVO.getDiscount());
            vo.setNewDiscountAmount(subVO.getDiscountAmount());

            // New side and room amounts are rounded half up to that precision: at precision 2,
            // 12,345.675 becomes 12,345.68.
            vo.setNewSideAmount(subVO.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
            vo.setNewSideBuildPrice(subVO.getSideAgreementBuildPrice());
            vo.setNewSideInnerPrice(subVO.getSideAgreementInnerPrice());

            vo.setNewContractBuildPrice(subVO.getSaleBuildPrice());
            vo.setNewContractInnerPrice(subVO.getSaleInnerPrice());
            vo.setNewAmount(subVO.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));

            vo.setFitmentTotalPrice(subVO.getFitmentTotalPrice());
            vo.setFitmentBindContract(subVO.isFitmentBindContract());
            vo.setFitmentUnitPrice(subVO.getFitmentUnitPrice());

            vo.setAttachedAmountBP(subVO.getAttachedAmount());

            vo.setTaxRateBP(subVO.getTaxRate());
            vo.setNewTaxAmount(subVO.getTaxAmount());
            vo.setSubscribevRemark(subVO.getRemark());
            vo.setSubscribevRemarkOld(subVO.getRemark());

            // Type 3 recomputes the discount info and builds discount and payment plan lines, then
            // falls through to types 1 and 2 to copy the attached rooms; type 6 copies the payment
            // plan, type 4 the owners, and type 5 copies no detail lines.
            switch (vo.getTransactionType())
            {
                case 3:
                    vo.setDiscountInfo(dealSubscribeDiscountInfo(subVO, vo));
                    generateDiscountLines(vo, subVO);
                    generatePayPlanLine(vo, subVO);
                    calcDiscountRelativeValue("0", BigDecimal.ZERO, vo);
                    // 继续生成附属房产行
                case 1:
                case 2:
                    generateAttachingRoomLines(vo, subVO);
                    break;
                case 6:
                    generatePayPlanLine(vo, subVO);
                    break;
                case 4:
                    generatePropertyOwnerLine(vo, subVO);
                    break;
            }
            // The snapshot uses the subscription's figures except discountInfo, which for type 3
            // is the recomputed text.
            map.put("contractBuildPrice", subVO.getBuildPrice());
            map.put("contractInnerPrice", subVO.getInnerPrice());
            map.put("discount", subVO.getDiscount());
            map.put("discountAmount", subVO.getDiscountAmount());
            map.put("roomAmount", subVO.getSaleRoomAmount());
            map.put("discountInfo", vo.getDiscountInfo());
            map.put("attachedAmount", subVO.getAttachedAmount());

            map.put("contractAmount", subVO.getContractAmount());
            map.put("agreementAmount", subVO.getAgreementAmount());
        }
        vo.setOldTotalData(Jacksons.toJson(map));
        vo.getOldSaleVoucherData();
    }

    /**
     * 重新计算认购单的优惠信息
     * @param subVO　认购单
     * @param vo 换签信息
     */
    private String dealSubscribeDiscountInfo(SubscribeVVO subVO, SaleTransactionVO vo) throws BfpException
    {
        // Replays the subscription's added discount lines on a clone and returns the discount
        // text, such as "A(10000.00)+B(20000.00)=30000.00"; each line also receives its discount
        // amount, running total and remaining rate. With no subscription the result is an empty
        // string.
        if (subVO == null)
        {
            subVO = getSubscribeVO(vo);
        }

        if (subVO == null)
        {
            return "";
        }

        try
        {
            // Room and side amounts below are changed on the clone and serve only as running
            // state; the method returns just the text.
            subVO = (SubscribeVVO) subVO.clone();
        }
        catch (CloneNotSupportedException e1)
        {
            e1.printStackTrace();
        }

        String discountInfo = "";

        BigDecimal originalSideAmount = subVO.getRoomSideAmount();

        // The replay starts from the undiscounted room amount and the room side amount.
        subVO.setSaleRoomAmount(subVO.getRoomAmount());
        subVO.setSideAgreementAmount(originalSideAmount);

        List<AddDiscountLineVO> coll = null;

        if (subVO.getAddDiscountLine() != null)
        {
            coll = new ArrayList<AddDiscountLineVO>(subVO.getAddDiscountLine());
        }
        else
        {
            coll = new ArrayList<AddDiscountLineVO>();
        }
        CollectionUtils.sort2(coll, "index", false);
        AddDiscountLineVO line;
        BigDecimal sum = BigDecimal.ZERO;
        if (coll == null || coll.isEmpty())
        {
            return discountInfo;
        }

        ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
        engine.setLoginNo(getLoginNo());

        for (int i = 0, size = coll.size(); i < size; i++)
        {
            line = coll.get(i);
            if (line.getOprStatus() != 3)
            {
                
                String calcul = line.getCalculFormula();
                // Lines without a formula are skipped unless they are method 6, whose formula text
                // holds the amount.
                if (StringUtils.isEmpty(calcul) && 6 != line.getDiscountMethod())
                {
                    continue;
                }
                Map param = CollectionUtils.map().put("subscribeVVO", subVO).put("saleOpporunityVO", vo.getOldSaleOpporunity()).put("customerVO", vo.getOldSaleOpporunity().getCustomer())
                        .put("roomVO", vo.getRoom()).get();

                Object obj = null;
                
                if(6 == line.getDiscountMethod()) {
                    obj = new BigDecimal(line.getCalculFormula());
                }else {
                    obj = engine.calExpression(calcul, param);
                }
                
                if (obj instanceof Number)
                {
                    BigDecimal discountAmount = new BigDecimal(obj.toString());
                    // Each amount is rounded half up to 2 decimals; the rate is (quoted − running
                    // total) / quoted × 100, so 30,000 off a quoted 1,000,000 gives 97.00.
                    discountAmount = discountAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
                    sum = sum.add(discountAmount);
                    line.setDiscountAmount(discountAmount);//折扣金额

                    line.setDiscountAmountSum(sum);//折扣金额合计

                    BigDecimal rate = NumberUtils.div(NumberUtils.sub(subVO.getQuotedAmount(), sum), subVO.getQuotedAmount());
                    rate = NumberUtils.mul(rate, new BigDecimal("100"));
                    rate = rate.setScale(2, BigDecimal.ROUND_HALF_UP);
                    line.setDiscountRate(rate);

                    // 手工计算(补充协议总价)
                    if(!"手工计算(补充协议总价)".equals(line.getDiscountRemark()))
                    {
                        // For an ordinary line, when the subscription had a side amount and some
                        // is left, the discount comes off the side amount first and any overflow
                        // off the room amount: side 20,000 with a 25,000 discount leaves side 0
                        // and takes 5,000 from the room amount. Otherwise it comes off the room
                        // amount.
                        if (BigDecimal.ZERO.compareTo(originalSideAmount) != 0)
                        {

                            if (BigDecimal.ZERO.compareTo(originalSideAmount) != 0 && subVO.getSideAgreementAmount().compareTo(BigDecimal.ZERO) > 0)
                            {
                                //补充总价减折扣
                                BigDecimal subAmount = subVO.getSideAgreementAmount().subtract(discountAmount);
                                //如果补充总价小于0则减折扣的数值放在房源总价里
                                if (subAmount.compareTo(BigDecimal.ZERO) < 0)
                                {
                                    subVO.setSideAgreementAmount(BigDecimal.ZERO);
                                    subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().add(subAmount));
                                }
                                else
                                {
                                    subVO.setSideAgreementAmount(subAmount);
                                }
                            }
                            else
                            {
                                subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().subtract(discountAmount));
                            }
                        }
                        else
                        {
                            subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().subtract(discountAmount));
                        }
                    }
                    else
                    {
                        // A manual side agreement line behaves the same, except that with no
                        // original side amount it is taken from the side amount, which can then go
                        // below zero.
                        if (BigDecimal.ZERO.compareTo(originalSideAmount) != 0)
                        {
                            if (BigDecimal.ZERO.compareTo(originalSideAmount) != 0 && subVO.getSideAgreementAmount().compareTo(BigDecimal.ZERO) > 0)
                            {
                                //补充总价减折扣
                                BigDecimal subAmount = subVO.getSideAgreementAmount().subtract(discountAmount);
                                //如果补充总价小于0则减折扣的数值放在房源总价里
                                if (subAmount.compareTo(BigDecimal.ZERO) < 0)
                                {
                                    subVO.setSideAgreementAmount(BigDecimal.ZERO);
                                    subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().add(subAmount));
                                }
                                else
                                {
                                    subVO.setSideAgreementAmount(subAmount);
                                }
                            }
                            else
                            {
                                subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().subtract(discountAmount));
                            }
                        }
                        else
                        {
                            subVO.setSideAgreementAmount(subVO.getSideAgreementAmount().subtract(discountAmount));
                        }
                    }
                }
                // Only lines with a discount manager, or of method 6, add a name(amount) term to
                // the text.
                DiscountManagerVO disM = line.getDiscountName();
                if (disM != null)
                {
                    String discountName = disM.getDiscountName();
                    discountInfo += discountName + "(" + line.getDiscountAmount() + ")+";
                }else if(6 == line.getDiscountMethod()) {
                    discountInfo += line.getDiscountRemark() + "(" + line.getDiscountAmount() + ")+";
                }
            }
        }

        // The trailing + is replaced by = and the total at 2 decimals.
        if (!StringUtils.isEmpty(discountInfo))
        {
            discountInfo = discountInfo.substring(0, discountInfo.length() - 1);
            discountInfo += "=" + sum.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        return discountInfo;
    }

    /**
     * Copies the subscription's owners onto the voucher in index order, renumbered from 1, with
     * old and new name and share equal and the old mobile and certificate kept; each line has
     * operationStatus 2 and the set replaces existing owner lines. Nothing happens when the
     * subscription has no owners.
     */
    private void generatePropertyOwnerLine(SaleTransactionVO vo, SubscribeVVO subVO) throws BfpException
    {
        if (subVO == null || subVO.getPropertyOwnerLine() == null || subVO.getPropertyOwnerLine().isEmpty())
        {
            return;
        }
        Collection<PropertyOwnerLineVO> subscribeOwnerLines = subVO.getPropertyOwnerLine();

        List<PropertyOwnerLineVO> datasSort = new ArrayList<PropertyOwnerLineVO>(subscribeOwnerLines);
        CollectionUtils.sort(datasSort, "index");
        int index = 1;
        Collection<TransactionPropertyOwnerLineVO> newLines = new HashSet<TransactionPropertyOwnerLineVO>();
        TransactionPropertyOwnerLineVO line;
        for (PropertyOwnerLineVO subscribeOwnerLine : datasSort)
        {
            line = (TransactionPropertyOwnerLineVO) createNewDetailValueObject(getMClass(new TransactionPropertyOwnerLineVO().getMClassCode()));
            line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            line.setIndex(index++);
            line.setCreateTime(new Timestamp(System.currentTimeMillis()));
            line.setOprStatus((short) 1);
            line.setSrcVoucherLineOid(subscribeOwnerLine.getOid());
            line.setName(subscribeOwnerLine.getName());
            line.setNewName(subscribeOwnerLine.getName());
            line.setRate(subscribeOwnerLine.getRate());
            line.setNewRate(subscribeOwnerLine.getRate());
            line.setSex(subscribeOwnerLine.getSex());
            line.setCustomerType(subscribeOwnerLine.getCustomerType());
            line.setCertificateID(subscribeOwnerLine.getCertificate());
            line.setCertificateType(subscribeOwnerLine.getCertificateType());
            line.setMobile(subscribeOwnerLine.getMobile());
            line.setOldMobile(subscribeOwnerLine.getMobile());
            line.setOldCertificateID(subscribeOwnerLine.getCertificate());
            line.setLinkTel(subscribeOwnerLine.getLinkTel());
            line.setAddress(subscribeOwnerLine.getAddress());
            line.setCertificateAddress(subscribeOwnerLine.getCertificateAddress());

            line.setArtificialPerson(subscribeOwnerLine.getArtificialPerson());
            line.setTaxAddressTel(subscribeOwnerLine.getTaxAddressTel());
            line.setBankAccount(subscribeOwnerLine.getBankAccount());

            line.setCustomerContactOid(subscribeOwnerLine.getCustomerContactOid());
            line.setLicense(subscribeOwnerLine.getLicense());

            line.setParent(vo);

            line.setOperationStatus((short) 2);
            newLines.add(line);
        }
        vo.setTransactionPropertyOwnerLine(newLines);
    }

	/**
	 * Ajax handler for choosing the new room of a room change: it copies the room's side prices,
	 * moves the room lock to the new room and answers the room's figures joined by ^.
	 */
	public void changeNewRoom() throws BfpException
	{
		setUiEvent(true);
		SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
		RoomVO newRoom = vo.getNewRoom();
		StringBuffer result = new StringBuffer();
		if (newRoom != null)
		{

			vo.setNewSideBuildPrice(newRoom.getBuildSidePrice());
			vo.setNewSideInnerPrice(newRoom.getInnerSidePrice());
			vo.setNewSideAmount(newRoom.getRoomSideAmount());

			addInitData("oprValueObject", vo);
			// The answer is buildArea^innerArea^unit price^amount^side unit price^side amount, for
			// example 100^80^10000^1000000^500^50000.
			this.enrollOprValueObject(vo);

			// price type 2 means prices are based on the inner area
			result = result.append(newRoom.getBuildArea()).append("^").append(newRoom.getInnerArea())
					.append("^")
					.append((newRoom.getPriceType() == 2) ? newRoom.getInnerPrice() : newRoom.getBuildPrice())
					.append("^").append(newRoom.getAmount())
					.append("^")
					.append((newRoom.getPriceType() == 2) ? newRoom.getInnerSidePrice() : newRoom.getBuildSidePrice())
					.append("^").append(newRoom.getRoomSideAmount());
			// The room locked earlier, if any, is released before the new lock is requested, so
			// when the new lock is refused the earlier one is already gone and the service's info
			// text is thrown.
			if(vo.getAddInfo("newRoom")!=null && !"".equals(vo.getAddInfo("newRoom")))
			{
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo.getAddInfo("newRoom"),String.class));
				serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
				serviceParamList.add(new ServiceParam(Short.valueOf((short) 1),short.class));
				this.InvokeCtrlService("removeRoomUnLock", serviceParamList);
			}
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(newRoom,RoomVO.class));
			serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
			serviceParamList.add(new ServiceParam(Short.valueOf((short) 1),short.class));
			Map map = (Map) this.InvokeCtrlService("insertRoomLockCheck", serviceParamList);
			if(map != null && "false".equals(map.get("status"))){
				String info =(String) map.get("info");
				throw new BfpException(info);
			}
			vo.setAddInfo("newRoom", newRoom.getOid());
		}
		else
		{
			// Clearing the new room releases its lock and removes the stored oid; the answer is
			// then empty.
			if(vo.getAddInfo("newRoom")!=null && !"".equals(vo.getAddInfo("newRoom")))
			{
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo.getAddInfo("newRoom"),String.class));
				serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
				serviceParamList.add(new ServiceParam(Short.valueOf((short) 1),short.class));
				this.InvokeCtrlService("removeRoomUnLock", serviceParamList);
				vo.setAddInfo("newRoom", null);
			}
		}
		addInitData("returnValue", result.toString());
	}


	/**
	 * Before the base temporary save, a room change moves the new subscription kept in the session
	 * into addInfo and removes it from the session, and the lock on the room stored under newRoom
	 * is released.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		SaleTransactionVO vo = (SaleTransactionVO)bfpValueObject;
		if (vo.getTransactionType() == 2 && getSession().get("subScribevObject") != null && getSession().get("subScribevObject") instanceof SubscribeVVO){
			vo.setAddInfo("subScribevObject", getSession().get("subScribevObject"));
			getSession().remove("subScribevObject");
		}
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(vo.getAddInfo("newRoom"),String.class));
		serviceParamList.add(new ServiceParam(vo.getOid(),String.class));
		serviceParamList.add(new ServiceParam(Short.valueOf((short) 1),short.class));
		this.InvokeCtrlService("removeRoomUnLock", serviceParamList);
		return super.tempSave(bfpValueObject);
	}


	/**
	 * Ajax check before saving an owner change (type 4): when the source subscription has customer
	 * service forms in status 2 or 3 with service status 3, the answer is a confirmation message
	 * naming the voucher instead of "true".
	 */
	public void saveCheck() throws BfpException{
		setUiEvent(true);
		SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
		String result = "true";
		if(vo.getTransactionType()==4 ){
			// The inner for xml path('') select joins the status names as ",a,b" and stuff removes
			// the leading comma, giving "a,b"; an empty result keeps "true".
			String sql = new StringBuilder()
					.append("select stuff((select ','+ST.fname from TCustomerServiceForm cs left join (SELECT * from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='7E2001131122659301') st on st.fid=cs.FSERVICESTATUS ")
					.append(" where fsalevoucher='").append(vo.getSubscribeV().getOid()).append("' and fStatus in (").append(2).append(",").append(3).append(")").append(" and cs.FSERVICESTATUS =").append(3)
					.append("  GROUP BY st.fname for xml path('')),1,1,'') name ").toString();
			List lists = this.findBySQLMap(sql);
			if (lists.size() > 0){
				Map item = (Map) lists.get(0);
				String name = (String)item.get("name");
				if (!StringUtils.isEmpty(name)){
					result = new StringBuilder().append("销售单【").append(vo.getSubscribeV().getVoucherID()).append("】已办理贷款业务，请确认是否具备变更权益人条件,是否继续?").toString();
				}
			}
		}
		addInitData("returnValue", result);
	}

	/**
	 * For a room change, the new subscription kept in the session supplies the new room and is put
	 * in addInfo, then removed from the session, before the base save.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		SaleTransactionVO vo =(SaleTransactionVO)bfpValueObject;
		vo.getOldAgreementAmount();
		if (vo.getTransactionType() == 2 && getSession().get("subScribevObject") != null && getSession().get("subScribevObject") instanceof SubscribeVVO){
			SubscribeVVO newSaleVoucher = (SubscribeVVO)getSession().get("subScribevObject");
			vo.setNewRoom(newSaleVoucher.getRoom());
			vo.setAddInfo("subScribevObject",newSaleVoucher);
			getSession().remove("subScribevObject");
		}
		return super.save(vo);
	}

	/**
	 * Ajax handler linking delay days and the delayed date: given delayDays it stores them and
	 * answers shouldHandleDate plus that many days as yyyy-MM-dd; given delayToDate it answers the
	 * days between the two dates. Without a shouldHandleDate the answer is empty.
	 */
	public void changeDelayDays() {
		setUiEvent(true);
		SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
		if (vo.getShouldHandleDate() == null ){
			addInitData("returnValue", "");
			return;
		}
		String result ="";
		String field = getParameter("field");
		String delayDays = getParameter("delayDays");
		String delayToDate = getParameter("delayToDate");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		if (field.equals("delayDays")){
			vo.setDelayDays(Integer.valueOf(delayDays));
			result = format.format(DateUtils.plusDay3(vo.getShouldHandleDate(), Integer.valueOf(delayDays).intValue()));
		}else if (field.equals("delayToDate")){
			try {
				// Both dates are parsed as yyyy-MM-dd; a parse failure is printed and the answer
				// stays empty.
				Date oldDate = format.parse(vo.getShouldHandleDate().toString());
				Date newDate = format.parse(delayToDate);
				result = String.valueOf(DateUtils.daysRealBetween(oldDate,newDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		addInitData("returnValue", result);
	}

	public void getOwnerFromCustomer() {
		
	}


	/**
	 * Ajax handler adding owner lines for the customer contacts whose oids are posted, then
	 * spreading 100 percent evenly over all active owners.
	 */
	public void initOwnerDetailsByList()throws BfpException {
		setUiEvent(true);
		String oids = getParameter("oids");
		if(!StringUtils.isEmpty(oids)){
		  	SaleTransactionVO vo = (SaleTransactionVO)this.getValueObject();
			String hql="from CustomerContactLineVO where oid in "+StringUtils.commaStrToSqlInValue(oids.replace("'", "''"));
			List<CustomerContactLineVO> list = this.findByHQL(hql);
			// New indexes continue after the owner lines that are not removed: with 2 such lines
			// the first new one gets index 3.
			int index  = 1;
			Collection<TransactionPropertyOwnerLineVO> lines = vo.getTransactionPropertyOwnerLine();
			if(lines!=null && !lines.isEmpty()){
				Iterator it = lines.iterator();
				IDetailValueObject valueObject;
				while(it.hasNext()){
					valueObject = (IDetailValueObject)it.next();
					if(valueObject.getOprStatus()!=3){
						index++;
					}
				}
			}
			if(list != null && !list.isEmpty()){
				List das = new ArrayList();
				for(CustomerContactLineVO cus:list){
					TransactionPropertyOwnerLineVO line = (TransactionPropertyOwnerLineVO)createNewDetailValueObject(getMClass(new TransactionPropertyOwnerLineVO().getMClassCode()));
					line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					line.setIndex(index++);
					line.setCreateTime(new Timestamp(System.currentTimeMillis()));
					line.setOprStatus((short) 1);
					line.setNewName(cus.getName());
					line.setName(cus.getName());
					// New owners start with a share of 0, which the redistribution below replaces.
					line.setNewRate(BigDecimal.ZERO);
					line.setSex(cus.getSex());
					line.setCustomerType(cus.getCustomerType());
					line.setCertificateID(cus.getCertificate());
					line.setCertificateType(cus.getCertificateType());
					line.setMobile(cus.getMobile());
					line.setLinkTel(cus.getLinkTel());
					line.setOldMobile(cus.getMobile());
					line.setOldCertificateID(cus.getCertificate());
					line.setAddress(cus.getAddress());
					line.setCertificateAddress(cus.getCertificateAddress());
					line.setArtificialPerson(cus.getArtificialPerson());
					line.setTaxAddressTel(cus.getTaxAddressTel());
					line.setBankAccount(cus.getBankAccount());
					line.setCustomerContactOid(cus.getOid());
					line.setLicense(cus.getLicense());
					line.setParent(vo);
					line.setOperationStatus((short) 1);
					das.add(line);
				}
				if(lines!=null){
					vo.getTransactionPropertyOwnerLine().addAll(das);
				}else{
					lines = new LinkedHashSet();
					lines.addAll(das);
					vo.setTransactionPropertyOwnerLine(lines);
				}
				// spread 100 percent evenly over the active owners, the last one takes the remainder
				Collection propertyOwners = vo.getTransactionPropertyOwnerLine();
				// Active owners are those with oprStatus 1 or 2 and operationStatus other than 3.
				// The share is 100 divided by their count, rounded to a whole number half down;
				// every active owner but the last in iteration order gets it and the last takes
				// what remains: 3 owners get 33, 33, 34, and 8 owners get 12 each (12.5 rounds
				// down) with 16 for the last.
				if(propertyOwners != null){
					BigDecimal avg = BigDecimal.ONE;
					BigDecimal total = new BigDecimal("100");
					int poCount = 0; int poCount2 = 0;
					Iterator it = propertyOwners.iterator();
					TransactionPropertyOwnerLineVO l;
					while(it.hasNext()){
					l = (TransactionPropertyOwnerLineVO)it.next();
					if(l.getOprStatus() == 1 || l.getOprStatus() == 2){
						if(l.getOperationStatus ()!= 3){
							poCount++;
				}
			}
			}
			BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
			if(poCountB.compareTo(BigDecimal.ZERO) != 0){
			avg = total.divide(poCountB,0,BigDecimal.ROUND_HALF_DOWN);	
			}
			Iterator it1 = propertyOwners.iterator();
			while(it1.hasNext()){
				l = (TransactionPropertyOwnerLineVO)it1.next();
			if(l.getOprStatus() == 1 || l.getOprStatus() == 2){
				if(l.getOperationStatus ()!= 3){
					poCount2++;
			if(poCount==poCount2){
				l.setNewRate(total);
				break;
			}
			l.setNewRate(avg);
			total = total.subtract(avg);
				}
			};
			}
			}
				vo.setTransactionPropertyOwnerLine(propertyOwners);
			}
			addInitData("returnValue", true);
		}
	}


	/**
	 * Ajax handler storing whether the posted owner line has index 1, as isFirstOwner "1" or "0"
	 * on the voucher; getExecActionResult reads it to lock name and phones. An oid matching no
	 * line stores nothing.
	 */
	public void checkOwnerIsFirst() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oids");
		SaleTransactionVO vo = (SaleTransactionVO)this.getValueObject();
		Collection<TransactionPropertyOwnerLineVO> coll = vo.getTransactionPropertyOwnerLine();
		// Backslashes and quotes in the oid are escaped for the quoted literal of the fetchFirst
		// expression, so ab'c becomes 'ab\'c'.equals(oid).
		TransactionPropertyOwnerLineVO curLine = (TransactionPropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,"'"+String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)");
		if(curLine!=null){
			if(curLine.getIndex()==1){
				vo.setAddInfo("isFirstOwner", "1");
			}else{
				vo.setAddInfo("isFirstOwner", "0");
			}
		}
		addInitData("returnValue", true);
	}
	
	/**
	 * Ajax handler swapping an owner line's index with its neighbour above or below; when the
	 * system parameter read here is "1", moving the second owner up or the first owner down is
	 * refused with false.
	 */
	public void propertyOwnerMoveType() throws BfpException {
		setUiEvent(true);
		String type = getParameter("moveType");
		String baohuaModifyOwner = SystemParametersUtil.getInstance().getValue("baohuaModifyOwner");
		SaleTransactionVO vo = (SaleTransactionVO)this.getValueObject();
		Collection<TransactionPropertyOwnerLineVO> coll = vo.getTransactionPropertyOwnerLine();
		if("moveUp".equals(type)){
			String oid = getParameter("oid");
			TransactionPropertyOwnerLineVO curLine = (TransactionPropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,"'"+String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)");
			int index = curLine.getIndex();
			if(vo!=null && StringUtils.isNotEmpty(baohuaModifyOwner) && baohuaModifyOwner.equals("1") && index == 2){
				//限制权益人顺位变更
				addInitData("returnValue", false);
			}else{
				// The neighbour is the line one index lower that is not removed; when there is
				// none, nothing moves but the answer is still true.
				TransactionPropertyOwnerLineVO upLine = (TransactionPropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,String.valueOf(index-1).concat("==(index) && oprStatus!=").concat("3"));
				if(upLine!=null){
					curLine.setIndex(index-1);
					upLine.setIndex(index);
				}
				addInitData("returnValue", true);
			}
		}else if("moveDown".equals(type)){
			String oid = getParameter("oid");
			TransactionPropertyOwnerLineVO curLine = (TransactionPropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,"'"+String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)");
			int index = curLine.getIndex();
			if(vo!=null && StringUtils.isNotEmpty(baohuaModifyOwner) && baohuaModifyOwner.equals("1") && index == 1){
				//限制权益人顺位变更
				addInitData("returnValue", false);
			}else{
				TransactionPropertyOwnerLineVO downLine = (TransactionPropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,String.valueOf(index+1).concat("==(index) && oprStatus!=").concat("3"));
				if(downLine!=null){
					curLine.setIndex(index+1);
					downLine.setIndex(index);
				}
				addInitData("returnValue", true);
			}
		}
	}
	@Override
	public void removeDetail() throws BfpException {
		super.removeDetail();
	}

	/**
	 * Ajax handler removing an owner line and spreading 100 percent over the remaining active
	 * owners; when the system parameter read here is "1", the first owner (index 1) cannot be
	 * removed and the answer is false.
	 */
	public void removeOwnerLine() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		SaleTransactionVO vo = (SaleTransactionVO)this.getValueObject();
		Collection<TransactionPropertyOwnerLineVO> coll = vo.getTransactionPropertyOwnerLine();
		if(coll!=null&& !coll.isEmpty()){
			TransactionPropertyOwnerLineVO ownerLine = (TransactionPropertyOwnerLineVO) CollectionUtils.fetchFirst(coll,"'"+String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)");
			String baohuaModifyOwner = SystemParametersUtil.getInstance().getValue("baohuaModifyOwner");
			if(vo!=null && StringUtils.isNotEmpty(baohuaModifyOwner) && baohuaModifyOwner.equals("1")
				&& ownerLine.getIndex() == 1){
				addInitData("returnValue", false);
			}else{
				// A line without an original name is removed entirely (oprStatus 3, share 0),
				// while a named line is only marked operationStatus 3; either way its new share
				// becomes 0.
				if(StringUtils.isEmpty(ownerLine.getName())){
					ownerLine.setOprStatus((short) 3);
					ownerLine.setRate(BigDecimal.ZERO);
				}else
				ownerLine.setOperationStatus((short) 3);
				ownerLine.setNewRate(BigDecimal.ZERO);
				
				// spread 100 percent evenly over the remaining owners, the last one takes the remainder
				Collection propertyOwners = vo.getTransactionPropertyOwnerLine();
				if(propertyOwners != null){
					BigDecimal avg = BigDecimal.ONE;
					BigDecimal total = new BigDecimal("100");
					int poCount = 0; int poCount2 = 0;
					Iterator it = propertyOwners.iterator();
					TransactionPropertyOwnerLineVO l;
					while(it.hasNext()){
					l = (TransactionPropertyOwnerLineVO)it.next();
					if(l.getOprStatus() == 1 || l.getOprStatus() == 2){
						if(l.getOperationStatus ()!= 3){
							poCount++;
				}
			}
			}
			BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
			if(poCountB.compareTo(BigDecimal.ZERO) != 0){
			avg = total.divide(poCountB,0,BigDecimal.ROUND_HALF_DOWN);	
			}
			Iterator it1 = propertyOwners.iterator();
			while(it1.hasNext()){
				l = (TransactionPropertyOwnerLineVO)it1.next();
			if(l.getOprStatus() == 1 || l.getOprStatus() == 2){
				if(l.getOperationStatus ()!= 3){
					poCount2++;
			if(poCount==poCount2){
				l.setNewRate(total);
				break;
			}
			l.setNewRate(avg);
			total = total.subtract(avg);
				}
			};
			}
			}
				addInitData("returnValue", true);
			}
		}

	}

	/**
	 * Ajax handler restoring a removed owner line to operationStatus 2 and its original share,
	 * then spreading 100 percent over the active owners, which gives it an equal part as well.
	 */
	public void recoverOwnerLine() {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		Collection<TransactionPropertyOwnerLineVO> coll = vo
				.getTransactionPropertyOwnerLine();
		if (coll == null || coll.isEmpty()) {
			return;
		}
		TransactionPropertyOwnerLineVO curVO = null;
		for (TransactionPropertyOwnerLineVO line : coll) {
			if (oid != null && oid.equals(line.getOid())) {
				curVO = line;
				break;
			}
		}
		curVO.setOperationStatus((short) 2);
		curVO.setNewRate(curVO.getRate());
		// 平均
		Collection propertyOwners = vo.getTransactionPropertyOwnerLine();
		if (propertyOwners != null) {
			BigDecimal avg = BigDecimal.ONE;
			BigDecimal total = new BigDecimal("100");
			int poCount = 0, poCount2 = 0;
			for (Iterator it = propertyOwners.iterator(); it.hasNext();) {
				TransactionPropertyOwnerLineVO l = (TransactionPropertyOwnerLineVO) it
						.next();
				if ((l.getOprStatus() == 1 || l
						.getOprStatus() == 2)
						&& l.getOperationStatus() != 3) {
					++poCount;
				}
			}
			BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
			if (poCountB.compareTo(BigDecimal.ZERO) != 0)
				avg = total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
			for (Iterator it = propertyOwners.iterator(); it.hasNext();) {
				TransactionPropertyOwnerLineVO l = (TransactionPropertyOwnerLineVO) it
						.next();
				if ((l.getOprStatus() == 1 || l
						.getOprStatus() == 2)
						&& l.getOperationStatus() != 3) {
					if (poCount == ++poCount2) {
						l.setNewRate(total);
						break;
					}
					l.setNewRate(avg);
					total = total.subtract(avg);
				}
			}
		}
		this.enrollOprDetailValueObject(curVO);
		this.addInitData("oprDetailValueObject", curVO);
		this.addInitData("returnValue", true);
	}

	/**
	 * Ajax handler answering the non-removed owner lines in index order as JSON, with null text
	 * fields turned into empty strings, or "false" when there are none.
	 */
	public void findPropertyOwnerLine() {
		this.setUiEvent(true);
		String data = "false";
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		Collection<TransactionPropertyOwnerLineVO> ownerLines = vo
				.getTransactionPropertyOwnerLine();
		if (ownerLines == null || ownerLines.isEmpty()) {
			this.addInitData("returnValue", data);
			return;
		}
		List list = new ArrayList<Map>();
		List<TransactionPropertyOwnerLineVO> datas = new ArrayList<TransactionPropertyOwnerLineVO>(
				ownerLines);
		CollectionUtils.sort(datas, "index");
		for (TransactionPropertyOwnerLineVO l : datas) {
			if (l.getOprStatus() == 3) {
				continue;
			}
			Map map = new HashMap();
			map.put("index", l.getIndex());
			map.put("oprStatus", l.getOprStatus());
			map.put("operationStatus", l.getOperationStatus());
			map.put("operationStatusString", SaleOperationStatusCon.getName(l
					.getOperationStatus()));
			map.put("oid", l.getOid());
			map.put("name", l.getName());
			map.put("rate", l.getRate() == null ? "" : l.getRate());
			map.put("newName", l.getNewName());
			map.put("newRate", l.getNewRate());
			map.put("sex", l.getSex());
			map.put("customerType", l.getCustomerType());
			map.put("mobile", l.getMobile() == null ? "" : l.getMobile());
			map.put("linkTel", l.getLinkTel() == null ? "" : l.getLinkTel());
			map.put("certificateType",
					l.getCertificateType() == null ? "" : l
							.getCertificateType().getName());
			map.put("certificateID", l.getCertificateID() == null ? "" : l
					.getCertificateID());
			map.put("artificialPerson",
					l.getArtificialPerson() == null ? "" : l
							.getArtificialPerson());
			map.put("bankAccount",
					l.getBankAccount() == null ? "" : l.getBankAccount());

			map.put("license", l.getLicense() == null ? "" : l.getLicense());
			map.put("taxAddressTel",
					l.getTaxAddressTel() == null ? "" : l.getTaxAddressTel());
			map.put("certificateAddress",
					l.getCertificateAddress() == null ? "" : l
							.getCertificateAddress());
			map.put("address", l.getAddress() == null ? "" : l.getAddress());
			list.add(map);
		}
		if (!list.isEmpty()) {
			data = Jacksons.toJson(list);
		}
		this.addInitData("returnValue", data);
		return;
	}

	/**
	 * 得到表格的标题对象
	 * 
	 * @return List
	 */
	public List getOwnerLineTitle() {
		// Columns of the customer contact grid, named after the aliases in getOwnerLineList's
		// query; primary_oid is hidden.
		List titleList = new ArrayList<TableTitle>();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("名称");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("customerType");
		tt.setDisplay("类型");
		tt.setWidth(50);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("certificateType");
		tt.setDisplay("证件类型");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("certificate");
		tt.setDisplay("证件号码");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("mobile");
		tt.setDisplay("手机");
		tt.setWidth(90);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("linkTel");
		tt.setDisplay("备用电话");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("license");
		tt.setDisplay("社会信用编码");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("artificialPerson");
		tt.setDisplay("法人");
		tt.setWidth(80);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * 折扣选择的表格标题
	 * 
	 * @return List
	 */
	private List getSelectDiscountLineTitle() {
		// Columns of the discount selection grid, matching the aliases of
		// getSelectDiscountLineList; the raw calculFormula has width 0 so it travels with the row
		// without showing.
		List titleList = new ArrayList<TableTitle>();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("折扣名称");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("discountMethod");
		tt.setDisplay("折扣类型");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("calculFormulaName");
		tt.setDisplay("计算公式");
		tt.setWidth(235);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("calculFormula");
		tt.setDisplay("计算公式");
		tt.setWidth(0);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("beginDate");
		tt.setDisplay("生效日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("endDate");
		tt.setDisplay("失效日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("折扣说明");
		tt.setWidth(200);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * 
	 * 查询客户的联系人，排除已作为产权人的联系人
	 * 
	 * @return List
	 * @throws BfpException
	 */
	public List getOwnerLineList() throws BfpException {
		// Lists the contacts of the source subscription's customer, except those already used by
		// owner lines that are not removed; null when there is no such customer.
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		String contactLineOidCond = "";
		Collection<TransactionPropertyOwnerLineVO> ownerLines = vo
				.getTransactionPropertyOwnerLine();
		if (ownerLines != null && !ownerLines.isEmpty()) {
			for (TransactionPropertyOwnerLineVO ownerLine : ownerLines) {
				if (StringUtils.isNotEmpty(ownerLine.getCustomerContactOid())
						&& ownerLine.getOperationStatus() != 3) {
					contactLineOidCond += ownerLine.getCustomerContactOid()
							+ ",";
				}
			}
			if (StringUtils.isNotEmpty(contactLineOidCond)) {
				contactLineOidCond = contactLineOidCond.substring(0,
						contactLineOidCond.length() - 1);
				// Used contact oids are joined with commas, the last comma cut off, and turned
				// into a not in list.
				contactLineOidCond = " and line.foid not in "
						+ StringUtils.commaStrToSqlInValue(contactLineOidCond);
			}
		}
		SubscribeVVO subscribeVO = this.getSubscribeVO(vo);
		if (subscribeVO == null || subscribeVO.getSaleOpporunity() == null
				|| subscribeVO.getSaleOpporunity().getCustomer() == null) {
			return null;
		}
		String sql = "select line.foid oid, line.FNAME name,case line.fcustomerType when 1  then '个人' else '企业' end  customerType ,cerType.fName certificateType,"
				+ " line.fcertificate certificate, line.fmobile mobile,"
				+ "line.flinkTel linkTel,line.flicense license,line.fartificialPerson artificialPerson "
				+ " from tcustomerContactLine line"
				+ " left join tcertificateType cerType"
				+ " on line.fcertificateType=cerType.fOid"
				+ " where fParent='"
				+ subscribeVO.getSaleOpporunity().getCustomer().getOid()
				+ "' "
				+ contactLineOidCond;
		List list = this.findBySQLMap(sql);
		return list;
	}

	/**
	 * 变更付款方式
	 * 
	 * @return void
	 */
	public void changeNewPaymentMode() throws BfpException {
		// Ajax handler setting the new payment mode by the posted oid; the payment plan itself is
		// rebuilt separately by generatePaymentPlan.
		this.setUiEvent(true);
		String paymentOid = this.getParameter("paymentOid");
		PaymentModeVO pm = (PaymentModeVO) this.findByPrimaryKey(
				"PaymentModeVO", paymentOid);
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		vo.setNewPaymentMode(pm);
		this.addInitData("returnValue", true);
	}

	/**
	 * 折扣选择
	 * 
	 * @return List
	 */
	private List getSelectDiscountLineList() {
		// Lists the discounts that can be added: active, of discountType 1 or 2, valid today, in
		// the voucher's project, and either general, tied to the room's building or tied to the
		// room, minus discounts already on active lines; rows whose formula yields zero are then
		// dropped.
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		SimpleDateFormat formart = new SimpleDateFormat(
				"yyyy-MM-dd");
		Date date = new Date(System.currentTimeMillis());
		String s = formart.format(date);
		// Today is compared as a yyyy-MM-dd string with the begin and end dates; an open end date
		// counts as valid.
		String where = " and dis.fstatus=3 and fdiscountType in(1,2) and '"
				+ s
				+ "'>=dis.fbeginDate and "
				+ "('"
				+ s
				+ "'<=dis.fendDate  or dis.fendDate is null) ";
		if (vo.getProject() != null)
			where += " and dis.fproject='" + vo.getProject().getOid() + "'";
		String select = " select dis.fdiscountType discountType,dis.fconditionFormula conditionFormula,dis.foid oid, "
				+ "dis.fdiscountName name , dis.fcalculFormula_name calculFormulaName,dis.fcalculFormula calculFormula, "
				+ "dis.fbeginDate beginDate ,dis.fendDate endDate,dis.fremark remark, case "
				+ "dis.fdiscountMethod when 1 then '总价优惠' when 2 then '单价优惠' when 3 then '打折'"
				+ "when 4 then '减点'when 5 then '自定义折扣' end discountMethod";
		// Parameter 1 discounts, or parameter 4 ones with a condition formula, apply everywhere;
		// parameter 2 ones are added by union when linked to the room's building and parameter 3
		// ones when linked to the room.
		String sql = select + " from TDISCOUNTMANAGER dis where  "
				+ " (fdiscountParameter=1 or (fdiscountParameter=4 and fconditionFormula is not null)) "
				+ where;
		if (vo.getRoom() != null && vo.getRoom().getBuilding() != null) {
			String where1 = where
					+ " and 0 <> (select count(build.fBuildingOid) from  "
					+ "TDiscountManagerBuildingRel build "
					+ " where build.fDiscountManagerOid=dis.foid and build.fBuildingOid='"
					+ vo.getRoom().getBuilding().getOid() + "') ";
			sql = sql + " union all " + select
					+ " from TDISCOUNTMANAGER dis  where  fdiscountParameter=2 "
					+ where1;
		}
		if (vo.getRoom() != null) {
			String where2 = where
					+ " and 0 <> (select count(build.fRoomOid) from  "
					+ "TDiscountManagerRoomRel build "
					+ " where build.fDiscountManagerOid=dis.foid and build.fRoomOid='"
					+ vo.getRoom().getOid() + "') ";
			sql = sql + " union all " + select
					+ " from TDISCOUNTMANAGER dis  where fdiscountParameter=3 "
					+ where2;
		}
		Collection<SaleTransDiscountLineVO> transactionDiscounts = vo
				.getSaleTransDiscountLine();
		if (transactionDiscounts != null && !transactionDiscounts.isEmpty()) {
			String oids = "";
			for (SaleTransDiscountLineVO line : transactionDiscounts) {
				if (line.getOprStatus() == 3
						|| line.getDiscountName() == null
						|| line.getOperationStatus() == 3) {
					continue;
				}
				oids += line.getDiscountName().getOid() + ",";
			}
			if (StringUtils.isNotEmpty(oids)) {
				oids = oids.substring(0, oids.length() - 1);
				// The union is wrapped in an outer select so one not in filter removes the
				// discounts already used.
				sql = "select * from ("
						+ sql
						+ ") dd where dd.oid not in "
						+ StringUtils.commaStrToSqlInValue(oids);
			}
		}
		try {
			List list = this.findBySQLMap(sql);
			ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil
					._singleton().getBean("expressionDomain");
			engine.setLoginNo(this.getLoginNo());
			SubscribeVVO sub = vo.getSubscribeV();
			if (sub != null) {
				// Formulas are evaluated on a clone of the subscription, which carries the new
				// payment mode when it differs from the subscription's own.
				sub = (SubscribeVVO) sub.clone();
			}
			if (sub != null && vo.getNewPaymentMode() != null
					&& !vo.getNewPaymentMode().getOid()
							.equals(sub.getPaymentMode().getOid())) {
				sub.setPaymentMode(vo.getNewPaymentMode());
			}

			for (Iterator it = list.iterator(); it.hasNext();) {
				Map item = (Map) it.next();
				System.out.println(item.get("name"));
				String calculFormula = (String) item.get("calculFormula");
				// A formula of "0" and discountType 2 rows stay in the list without evaluation.
				if ("0".equals(calculFormula)) {
					continue;
				}
				String discountType = item.get("discountType") + "";
				if ("2".equals(discountType)) {
					continue;
				}
				String conditionFormula = (String) item.get("conditionFormula");
				// A condition formula wraps the calculation as cond?(formula):0, so condition
				// "x>1" with formula "y*0.01" becomes x>1?(y*0.01):0.
				if (!StringUtils.isEmpty(conditionFormula)) {
					calculFormula = conditionFormula + "?(" + calculFormula
							+ "):0";
				}
				Number o = null;
				try {
					Map param = CollectionUtils.map()
							.put("roomVO", vo.getRoom())
							.put("subscribeVVO", sub)
							.put("customerVO",
									vo.getSaleOpporunity() == null ? null : vo
											.getSaleOpporunity().getCustomer())
							.put("saleOpporunityVO", vo.getSaleOpporunity())
							.get();
					o = (Number) engine.calExpression(calculFormula, param);
				} catch (Exception e) {
					o = null;
				}
				// Rows whose value is null, zero or an evaluation error are removed; an error
				// outside the loop makes the whole method answer null.
				if (o == null || o.doubleValue() == 0) {
					it.remove();
				}
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 
	 * 移除附属房屋
	 * 
	 * @return void
	 */
	public void removeAttachingRoom() {
		// Ajax handler removing an attached room line: a line added in this voucher
		// (operationStatus 1) is dropped with oprStatus 3 and the answer "true", a carried line
		// (operationStatus 2) is marked operationStatus 3 with the answer "false"; any other line
		// gives no answer.
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		Collection<TransactionAttachingRoomVO> coll = vo
				.getTransactionAttachingRoom();
		if (coll != null && !coll.isEmpty()) {
			TransactionAttachingRoomVO attachingRoom = null;
			for (TransactionAttachingRoomVO line : coll) {
				if (oid != null && oid.equals(line.getOid())) {
					attachingRoom = line;
					break;
				}
			}
			if (attachingRoom.getOperationStatus() == 1) {
				attachingRoom.setOprStatus((short) 3);
				this.addInitData("returnValue", "true");
			} else if (attachingRoom.getOperationStatus() == 2) {
				attachingRoom.setOperationStatus((short) 3);
				this.addInitData("returnValue", "false");
			}
		}
	}

	/**
	 * 
	 * 恢复附属房屋
	 * 
	 * @return void
	 */
	public void recoverAttachingRoom() {
		// Ajax handler restoring an attached room line to operationStatus 2, refused with a
		// message when any other line, whatever its status, holds the same room.
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		String result = "";
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		Collection<TransactionAttachingRoomVO> coll = vo
				.getTransactionAttachingRoom();
		if (coll != null && !coll.isEmpty()) {
			TransactionAttachingRoomVO recoverLine = null;
			for (TransactionAttachingRoomVO line : coll) {
				if (oid != null && oid.equals(line.getOid())) {
					recoverLine = line;
					break;
				}
			}
			RoomVO recoverRoomVO = recoverLine.getRoom();
			for (TransactionAttachingRoomVO line : coll) {
				if (line.getOid().equals(recoverLine.getOid())) {
					continue;
				}
				RoomVO roomVO = line.getRoom();
				if (roomVO.getOid().equals(recoverRoomVO.getOid())) {
					result = "已经存在房屋: " + recoverRoomVO.getName()
							+ "的附属销售，不能恢复，请核实！";
					break;
				}
			}
			if (StringUtils.isEmpty(result)) {
				recoverLine.setOperationStatus((short) 2);
			}
		}
		this.addInitData("returnValue", result);
	}
	
	/**
	 * Ajax handler removing a payment plan line by the same rule as attached rooms: new lines get
	 * oprStatus 3 and "true", carried lines operationStatus 3 and "false".
	 */
	public void removeSalePayPlanLine(){
		setUiEvent(true);
		String oid=getParameter("oid");
		SaleTransactionVO vo=(SaleTransactionVO)getValueObject();
		Collection<SalePayPlanLineVO> coll=vo.getSalePayPlanLine();
		if(coll!=null && !coll.isEmpty()){
			//oid来自请求参数，拼入表达式前转义
			SalePayPlanLineVO payPlan=(SalePayPlanLineVO)CollectionUtils.fetchFirst(coll,"'"+String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)");
			if(payPlan.getOperationStatus()==1){
				payPlan.setOprStatus((short) 3);
				addInitData("returnValue", "true");
			}else if(payPlan.getOperationStatus()==2){
				payPlan.setOperationStatus((short) 3);
				addInitData("returnValue", "false");
			}
		}
	}
	
	/**
	 * Ajax handler removing a discount line by the same rule, then registering the voucher again
	 * for the form.
	 */
	public void removeDiscountLine(){
		setUiEvent(true);
		String oid=getParameter("oid");
		SaleTransactionVO vo=(SaleTransactionVO)getValueObject();
		Collection<SaleTransDiscountLineVO> coll=vo.getSaleTransDiscountLine();
		if(coll!=null && !coll.isEmpty()){
			SaleTransDiscountLineVO discountLine=(SaleTransDiscountLineVO)CollectionUtils.fetchFirst(coll,"'"+String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)");
			if(discountLine.getOperationStatus()==1){
				discountLine.setOprStatus((short) 3);
				addInitData("returnValue", "true");
			}else if(discountLine.getOperationStatus()==2){
				discountLine.setOperationStatus((short) 3);
				addInitData("returnValue", "false");
			}
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
	}
	
	/**
	 * Ajax handler restoring a discount line to operationStatus 2 unless another active line has
	 * the same discount manager, or both are manual lines without one; then a message is answered
	 * instead.
	 */
	public void recoverDiscountLine(){
		setUiEvent(true);
		String oid=getParameter("oid");
		String result="";
		SaleTransactionVO vo=(SaleTransactionVO)getValueObject();
		Collection<SaleTransDiscountLineVO> coll=vo.getSaleTransDiscountLine();
		if(coll!=null && !coll.isEmpty()){
			SaleTransDiscountLineVO recoverLine=(SaleTransDiscountLineVO)CollectionUtils.fetchFirst(coll,"'"+String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)");
			DiscountManagerVO recoverDiscountVO=recoverLine.getDiscountName();
			for(SaleTransDiscountLineVO line : coll){
				if(line.getOid().equals(recoverLine.getOid())){
					continue;
				}
				if(line.getOprStatus() == 3 || line.getOperationStatus()==3){
					continue;
				}
				DiscountManagerVO discountVO=line.getDiscountName();
				if((discountVO==null && recoverDiscountVO==null) || (discountVO!=null && recoverDiscountVO!=null && discountVO.getOid().equals(recoverDiscountVO.getOid()))){
					result="已经存在折扣名称: "+(recoverDiscountVO==null?"手工计算":recoverDiscountVO.getDiscountName())+"的折扣，不能恢复，请核实！";
					break;
				}
			}
			if(StringUtils.isEmpty(result)){
				recoverLine.setOperationStatus((short) 2);
			}
		}
		addInitData("returnValue", result);
	}
	
	/**
	 * Ajax handler answering the current voucher's transaction type.
	 */
	public void getTransactionType() throws BfpException{
		setUiEvent(true);
		SaleTransactionVO vo=(SaleTransactionVO)getCurrentValueObject();
		addInitData("returnValue", vo.getTransactionType());
	}
	
	/**
	 * Ajax handler recomputing prices from the posted form with the disType parameter as source
	 * and answering the figures map as JSON.
	 */
	public void calcDiscountRelativeByLine() throws BfpException{
		setUiEvent(true);
		SaleTransactionVO vo=(SaleTransactionVO)getValueObject();
		parseModeal();
		Map map=this.calcDiscountRelativeValue(getParameter("disType"), BigDecimal.ZERO, vo);
		addInitData("returnValue", Jacksons.toJson(map));
	}
	
	/**
	 * Recomputes the new room amount, side amount, discount text, total discount, contract unit
	 * prices and discount rate by replaying the active discount lines in index order on a clone of
	 * the subscription, and answers them in a map. Source 1 or 2 first books the gap between the
	 * quoted price and the entered figures as a manual line; without a room the result is null.
	 */
	public Map calcDiscountRelativeValue(String source,BigDecimal value,SaleTransactionVO vo) throws BfpException{
		if(vo==null){
			vo=(SaleTransactionVO)getValueObject();
		}
		if(vo.getRoom()==null){
			return null;
		}
		SubscribeVVO subVO=getSubscribeVO(vo);
		try{
			subVO=(SubscribeVVO)subVO.clone();
		}catch(CloneNotSupportedException e){
			e.printStackTrace();
		}
		Map map=new HashMap();
		// The manual amount is the quoted price less the new room amount, new side amount and all
		// active discounts: quoted 1,000,000 with 900,000, 50,000 and 30,000 leaves 20,000.
		if("1".equals(source) || "2".equals(source)){
			getParameter("newAmount");
			Collection<SaleTransDiscountLineVO> coll=vo.getSaleTransDiscountLine();
			int index=1;
			BigDecimal discountAmount=BigDecimal.ZERO;
			if(coll!=null && !coll.isEmpty()){
				for(SaleTransDiscountLineVO line: coll){
					if(line.getOprStatus()!=3){
						index++;
					}
					if(line.getOprStatus() != 3 && line.getOperationStatus()!=3){
						discountAmount=discountAmount.add(line.getNewDiscountAmount());
					}
				}
			}
			BigDecimal sgAmount=NumberUtils.sub(subVO.getQuotedAmount(), vo.getNewAmount().add(vo.getNewSideAmount()).add(discountAmount));
			String ognlWhere="\"手工计算\".equals(discountRemark) && oprStatus!=3 && operationStatus!=3";
			// Only the first active line remarked 手工计算 is overwritten, its own amount taken out of
			// the discounts first. A new manual line is added only when none qualifies.
			SaleTransDiscountLineVO curVO=(SaleTransDiscountLineVO)CollectionUtils.fetchFirst(coll, ognlWhere);
			// With an existing manual line of 15,000 inside those 30,000 discounts, it is set to
			// 20,000 + 15,000 = 35,000, also written as its formula text.
			if (curVO != null) {
				sgAmount=sgAmount.add(curVO.getNewDiscountAmount());
				curVO.setNewDiscountAmount(sgAmount);
				curVO.setCalculFormula(sgAmount.toString());
			} else {
				SaleTransDiscountLineVO line = (SaleTransDiscountLineVO) createNewDetailValueObject(getMClass(new SaleTransDiscountLineVO()
									.getMClassCode()));
				line.setOid(ObjectIdGenerator
									.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				// A new manual line takes the next index after the lines that are not removed.
				line.setIndex(index++);
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setOprStatus((short) 1);
				line.setOperationStatus((short) 1);
				line.setStatus((short) 3);
				line.setDiscountName(null);
				line.setCalculFormula(sgAmount.toString());
				line.setNewDiscountAmount(sgAmount);
				line.setDiscountRemark("手工计算");
				if (vo.getSaleTransDiscountLine() != null) {
					vo.getSaleTransDiscountLine().add(line);
				} else {
					List set = new ArrayList();
					set.add(line);
					vo.setSaleTransDiscountLine(set);
				}
			}
		}
		vo.setNewAmount(subVO.getRoomAmount().add(subVO.getRoomSideAmount()));
		getProjectSaleParameter(vo);
		vo.setNewSideAmount(vo.getSideAmount());
		//如果存在折扣，需要先减去折扣额
		BigDecimal faceAmount=subVO.getQuotedAmount();//面价
		// The quoted (face) amount and the clone's current amounts are saved; the replay starts
		// from the undiscounted room amount and room side amount, and the saved values are put
		// back at the end.
		BigDecimal roomSideAmount=subVO.getRoomSideAmount();
		BigDecimal roomAmount=subVO.getSaleRoomAmount();
		BigDecimal sideAmount=subVO.getSideAgreementAmount();
		subVO.setSaleRoomAmount(subVO.getRoomAmount());
		subVO.setSideAgreementAmount(roomSideAmount);
		// For a price change the formulas see the new payment mode.
		if(vo.getTransactionType()==3){
			subVO.setPaymentMode(vo.getNewPaymentMode());
		}
		List<SaleTransDiscountLineVO> coll=new ArrayList(vo.getSaleTransDiscountLine());
		CollectionUtils.sort2(coll, "index", false);
		BigDecimal sum=BigDecimal.ZERO;
		String discountInfo="";
		//需要注意List的排序，否则会导致计算错误！此处按序号从小到大
		if(coll!=null && !coll.isEmpty()){
			ExpressionDomain engine=(ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
			engine.setLoginNo(getLoginNo());
			for(SaleTransDiscountLineVO line:coll){
				String baseRow=line.getBaseRow();
				SaleTransDiscountLineVO baseRowLine=findActiveLineByIndex(coll, baseRow);
				if (baseRowLine != null) {
					subVO.setSaleRoomAmount(faceAmount.subtract(baseRowLine.getDiscountAmountSum()));
				} else if (baseRowLine == null && "0".equals(baseRow)) {
					subVO.setSaleRoomAmount(faceAmount);
				}
				// A line without a discount manager counts as method 6, whose formula text is the
				// amount.
				short discountMethod = line.getDiscountName() == null ? (short) 6 : line.getDiscountName().getDiscountMethod();
				if(line.getOprStatus() == 3 || line.getOperationStatus()==3){
					continue;
				}
				String calcul=line.getCalculFormula();
				if (!StringUtils.isEmpty(calcul)|| (6 == discountMethod)) {
					Map param=CollectionUtils.map()
							.put("subscribeVVO", subVO)
							.put("saleOpporunityVO", subVO.getSaleOpporunity())
							.put("customerVO",vo.getOldSaleOpporunity().getCustomer())
							.put("roomVO", vo.getRoom())
							.get();
					Object obj=null;
					if(6 == discountMethod){
						obj=new BigDecimal(line.getCalculFormula());
					}else{
						obj=engine.calExpression(calcul, param);
					}
					if(obj instanceof Number){
						BigDecimal discountAmount=new BigDecimal(obj.toString());
						sum=sum.add(discountAmount);
						line.setNewDiscountAmount(discountAmount);
						line.setDiscountAmountSum(sum);
						BigDecimal rate=NumberUtils.mul(NumberUtils.div(NumberUtils.sub(subVO.getQuotedAmount(),sum),subVO.getQuotedAmount()),new BigDecimal("100")).setScale(2,BigDecimal.ROUND_HALF_UP);
						line.setDiscountRate(rate);
						//需要重新计算签约价和补充价
						if((line.getDiscountName()!=null && line.getDiscountName().getDiscountAmountType() == 2 )|| "手工计算".equals(line.getDiscountRemark())){
							// Amount type 2 or a 手工计算 remark takes the discount off the room
							// amount, and amount type 3 or a 手工计算(补充协议总价) remark off the side
							// amount; other lines use the side amount first, with overflow into
							// the room amount, when the room has a side amount, and the room
							// amount otherwise.
							subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().subtract(discountAmount));
						}else if((line.getDiscountName()!=null && line.getDiscountName().getDiscountAmountType() == 3)|| "手工计算(补充协议总价)".equals(line.getDiscountRemark())){
							subVO.setSideAgreementAmount(subVO.getSideAgreementAmount().subtract(discountAmount));
						}else if(BigDecimal.ZERO.compareTo(roomSideAmount)!=0 && subVO.getSideAgreementAmount().compareTo(BigDecimal.ZERO)>0){
							BigDecimal subAmount=subVO.getSideAgreementAmount().subtract(discountAmount);
							if(subAmount.compareTo(BigDecimal.ZERO)<0){
								subVO.setSideAgreementAmount(BigDecimal.ZERO);
								subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().add(subAmount));
							}else{
								subVO.setSideAgreementAmount(subAmount);
							}
						}else{
							subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().subtract(discountAmount));
						}
					}
					DiscountManagerVO disM=line.getDiscountName();
					if(disM!=null){
						String discountName=disM.getDiscountName();
						discountInfo+=discountName+"("+line.getNewDiscountAmount()+")+";
					}else if(6 == discountMethod){
						discountInfo += "手工计算(" + line.getNewDiscountAmount() + ")+";
					}
				}
			}
			// The text and total are stored only when some line contributed a term; otherwise the
			// voucher keeps its previous new discount text and amount.
			if(!StringUtils.isEmpty(discountInfo)){
				discountInfo=discountInfo.substring(0, discountInfo.length()-1);
				discountInfo+="="+sum.setScale(2,BigDecimal.ROUND_HALF_UP);
				vo.setNewDiscountInfo(discountInfo);
				vo.setNewDiscountAmount(sum);
			}
		}
		//按公司金额精度和集团取整方式处理金额
		ProjectSaleParameterVO companySale = null;
		// Amount precision comes from the voucher's company and the rounding mode from the default
		// company: 2 rounds down, 3 rounds up, anything else half up. At precision 0, 980,000.4
		// becomes 980,000, 980,001 and 980,000 respectively.
		if (vo.getCompany() != null) {
			companySale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		}
		int amountPrecis = dataAccuracyCon.getValueByKey(companySale.getAmountPrecision());
		ProjectSaleParameterVO groupSale = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
		short amountroundingType = groupSale.getAmountroundingType();
		if (amountroundingType == 2) {
			vo.setNewSideAmount(subVO.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_DOWN));
			vo.setNewAmount(subVO.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_DOWN));
		} else if (amountroundingType == 3) {
			vo.setNewSideAmount(subVO.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_UP));
			vo.setNewAmount(subVO.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_UP));
		} else {// 默认四舍五入
			vo.setNewSideAmount(subVO.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
			vo.setNewAmount(subVO.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
		}
		//还原原值
		subVO.setSideAgreementAmount(sideAmount);
		subVO.setSaleRoomAmount(roomAmount);
		// The discount lines are stored back in index order in a LinkedHashSet, so later
		// iterations follow that order.
		vo.setSaleTransDiscountLine(new LinkedHashSet<SaleTransDiscountLineVO>(coll));
		
		map.put("saleRoomAmount", vo.getNewAmount());
		map.put("sideAgreementAmount", vo.getNewSideAmount());
		map.put("discountInfo", discountInfo);
		map.put("newDiscountAmount", sum);
		SubscribeVVO sub=vo.getSubscribeV();
		// Contract unit prices divide the new amount by the subscription's building and inner
		// areas at 2 decimals; a zero area gives the new amount itself.
		map.put("newContractBuildPrice", sub.getBuildArea().compareTo(BigDecimal.ZERO)==0?vo.getNewAmount():vo.getNewAmount().divide(sub.getBuildArea(),2,BigDecimal.ROUND_HALF_UP));
		map.put("newContractInnerPrice", sub.getInnerArea().compareTo(BigDecimal.ZERO)==0?vo.getNewAmount():vo.getNewAmount().divide(sub.getInnerArea(),2,BigDecimal.ROUND_HALF_UP));
		// The new discount is (new amount + new side amount) / quoted × 100 at 2 decimals: 980,000
		// + 0 over 1,000,000 gives 98.00.
		BigDecimal disRate = NumberUtils.mul(NumberUtils.div(vo.getNewAmount().add(vo.getNewSideAmount()), subVO.getQuotedAmount()),new BigDecimal("100"))
				.setScale(2,BigDecimal.ROUND_HALF_UP);
		vo.setNewDiscount(disRate);
		map.put("newDiscount", disRate);
		return map;
	}
	
	/**
	 * Finds the first line not removed (oprStatus other than 3) whose index equals the trimmed
	 * baseRow text; an empty baseRow gives null.
	 */
	private SaleTransDiscountLineVO findActiveLineByIndex(Collection<SaleTransDiscountLineVO> coll, String baseRow){
		if(coll==null || StringUtils.isEmpty(baseRow)){
			return null;
		}
		String row=baseRow.trim();
		for(SaleTransDiscountLineVO line : coll){
			if(line.getOprStatus()!=3 && row.equals(String.valueOf(line.getIndex()))){
				return line;
			}
		}
		return null;
	}
	
	public void selectDiscountLine(){
		
	}
	
	/**
	 * Ajax handler adding discount lines for the posted discountOid, a comma separated list of
	 * discount manager oids.
	 */
	public void onDiscountSelect() throws BfpException{
		setUiEvent(true);
		String discountOid = getParameter("discountOid");
		SaleTransactionVO vo = (SaleTransactionVO) getValueObject();
		generateDiscountLinesByDiscountManager(vo, discountOid);
		addInitData("returnValue", true);
	}
	
	/**
	 * Adds one new discount line (operationStatus 1) per discount manager found, numbered after
	 * the lines not removed, with formula and remark from the manager and method and value only
	 * when the manager enables a discount amount; the lines are appended to the existing discount
	 * lines.
	 */
	private void generateDiscountLinesByDiscountManager(SaleTransactionVO vo , String discountOid) throws BfpException{
		if(StringUtils.isEmpty(discountOid)){
			return;
		}
		//单引号转义后再拼入查询语句
		String hql="from DiscountManagerVO vo where vo.oid in "+StringUtils.commaStrToSqlInValue(discountOid.replace("'", "''"));
		List<DiscountManagerVO> list=findByHQL(hql);
		if(list==null || list.isEmpty()){
			return;
		}
		Set lines=new LinkedHashSet();
		int index = 1;
		Collection<SaleTransDiscountLineVO> coll=vo.getSaleTransDiscountLine();
		if(coll!=null && !coll.isEmpty()){
			for(SaleTransDiscountLineVO line: coll){
				if(line.getOprStatus()!=3){
					index++;
				}
			}
		}
		for(DiscountManagerVO dis : list){
			SaleTransDiscountLineVO line = (SaleTransDiscountLineVO) createNewDetailValueObject(getMClass(new SaleTransDiscountLineVO()
						.getMClassCode()));
			line.setOid(ObjectIdGenerator
						.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			line.setIndex(index++);
			line.setCreateTime(new Timestamp(System.currentTimeMillis()));
			line.setOprStatus((short) 1);
			line.setOperationStatus((short) 1);
			line.setStatus((short) 3);
			line.setDiscountName(dis);
			if (dis.isEnableDiscountAmount()) {
				line.setDiscountMethod(dis.getDiscountMethod());
				line.setDiscountValue(dis.getDiscountValue());
				line.setParameterValueDisplayName(dis.getCalculFormula_name());
			}
			line.setCalculFormula(dis.getCalculFormulaStr());
			line.setDiscountRemark(dis.getRemark());
			line.setParent(vo);
			lines.add(line);
		}
		if(vo.getSaleTransDiscountLine()!=null){
			vo.getSaleTransDiscountLine().addAll(lines);
		}else{
			vo.setSaleTransDiscountLine(lines);
		}
	}
	
	/**
	 * 获取交易对应的认购单，并记入附加信息
	 */
	private SubscribeVVO getSubscribeVO(SaleTransactionVO vo) throws BfpException{
		// Returns the source subscription, loading it by saleVoucherOid when the voucher does not
		// carry one, and mirrors it into addInfo as subscribeV; null when there is no
		// saleVoucherOid.
		if(vo.getSubscribeV()!=null){
			vo.setAddInfo("subscribeV", vo.getSubscribeV());
			vo.setSubscribeV(vo.getSubscribeV());
			return vo.getSubscribeV();
		}
		if(StringUtils.isEmpty(vo.getSaleVoucherOid())){
			return null;
		}
		SubscribeVVO subscribeVVO=(SubscribeVVO)findByPrimaryKey("SubscribeVVO", vo.getSaleVoucherOid());
		vo.setAddInfo("subscribeV", subscribeVVO);
		vo.setSubscribeV(subscribeVVO);
		return subscribeVVO;
	}

	/**
	 * 获取项目参数设置
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	private ProjectSaleParameterVO getProjectSaleParameter(SaleTransactionVO vo) throws BfpException {
		// Empty strings are passed for a company or project that is not set.
		String comOid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
		String proOid = vo.getProject() == null ? "" : vo.getProject().getOid();
		
		ProjectSaleParameterVO projectSale =SaleManagementUtils.getParameterSetting(comOid, proOid);
		
		return projectSale;
	}


	/**
	 * Prepares print data: refuses a voucher not in status 3 when the project's print setting for
	 * "5" applies, attaches the source and new subscriptions with their payment info, merges the
	 * subscription's addInfo into the voucher's and adds numbered payment plan fields.
	 */
	@Override
	protected Object getPrintData() throws BfpException { 
		SaleTransactionVO vo = (SaleTransactionVO) super.getPrintData(); 

		ProjectSaleParameterVO par = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(),  
				vo.getProject() != null ? vo.getProject().getOid() : "");

		if (par.isCanPrint("5") && vo.getStatus() != 3) {  
			throw new BfpException("【" + vo.getVoucherID() + "】的单据状态非有效状态不可打印,请核实项目参数打印设置!");
		}

		if (vo.getSubscribeV() == null) {
			vo.setSubscribeV(getSubscribeVO(vo));   
		}


		if (vo.getNewSaleVoucher() == null) {
			getSubByMoveRoom(vo);  //取新的认购书 
		}
		// For a room change with a new subscription, the new room comes from it and its payment
		// info is initialised through a new A_SubscribeVMain.
		if (vo.getNewSaleVoucher() != null) { 

			vo.setNewRoom(vo.getNewSaleVoucher().getRoom());


			A_SubscribeVMain main = new A_SubscribeVMain();  
			main.initSaleVoucherPayInfo(vo.getNewSaleVoucher()); 

		}



		A_SubscribeVMain main = new A_SubscribeVMain(); 
		main.initSaleVoucherPayInfo(vo.getSubscribeV());

		// Every addInfo entry of the subscription is copied over, replacing voucher entries with
		// the same key.
		vo.getAddInfo().putAll(vo.getSubscribeV().getAddInfo());
		     
		calSalePaymentPlanAmount(vo);  
		
 
		 
		//还款信息
		Collection payPlans = vo.getSalePayPlanLine();
		if (payPlans != null) { 
			List lists = new ArrayList(payPlans);
			CollectionUtils.sort(lists, "index", false);
			int i = 1;
			// The collection date query finds, per money name, the earliest collection date of
			// line type 1 or 2 for the subscription's room and opportunity, using the SQL Server
			// TOP 1 form.
			String sql = "SELECT TOP 1 l.FCOLLECTIONDATE collectDate from TSALEFINANCECOLLECTMAKELINE l LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent " +
					"WHERE p.froom='" + sqlLiteral(vo.getSubscribeV().getRoom().getOid())+"' "+
					"and p.FSALEOPPORUNITY='" + sqlLiteral(vo.getSubscribeV().getSaleOpporunity().getOid())+"'" +
							" and l.FLINETYPE in (1,2)";
			Iterator it = lists.iterator();
			while (it.hasNext()) {
				SalePayPlanLineVO s = (SalePayPlanLineVO) it.next();
				// Removed lines (operationStatus 3) are skipped without using a number, so the
				// print fields moneyName1, moneyName2, ... stay consecutive in index order.
				if (s.getOperationStatus() == 3) {
					continue;
				}
				vo.setAddInfo("moneyName" + i, s.getMoneyName().getName()); 
				vo.setAddInfo("shouldPayAmount" + i, s.getShouldPayAmount()); 
				vo.setAddInfo("payedAmount" + i, s.getPayedAmount()); 
				vo.setAddInfo("shouldPayDate" + i, s.getShouldPayDate()); 
				vo.setAddInfo("newShouldPayDate" + i, s.getNewShouldPayDate());
				vo.setAddInfo("delayDays" + i, s.getDelayDays());


				List ls = findBySQLMap(sql + " and l.FMONEYNAME='" + sqlLiteral(s.getMoneyName().getOid()) + "' order by FCOLLECTIONDATE asc ");
				if (ls.size() > 0) {
					Map m = (Map) ls.get(0);
					vo.setAddInfo("collectDate" + i, m.get("collectDate"));
				}
				i++;
			}
			return vo;
		}
 

		return vo;
	}





	/**
	 * For a room change, the new subscription is the first one whose srcVoucherOid is this voucher
	 * and whose status is not 7.
	 */
	@Override
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
		SaleTransactionVO vo = (SaleTransactionVO) super.getCurrentValueObject();
		//回显 新的认购书   
		if (vo.getTransactionType() == 2) { //房号变更 适用
			List lists = findByHQL(" from SubscribeVVO SubscribeVVO where SubscribeVVO.srcVoucherOid='" + sqlLiteral(vo.getOid()) + "' and status<>7");
			if (!lists.isEmpty()) {
				SubscribeVVO sub = (SubscribeVVO) lists.get(0);
				vo.setNewSaleVoucher(sub); 
			}
		}
		
		return vo;
	}

	@Override
	protected IBfpValueObject getValueObject() { 
		return  super.getValueObject(); 
		  
	}

	
	/**
	 * Validates an owner line before the base save and, after it, redistributes shares when a new
	 * owner was saved without a positive share; other detail types go straight to the base save.
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		if (detailValueObject instanceof TransactionPropertyOwnerLineVO) { 
			MClass mc = this.getMClass("TransactionPropertyOwnerLine");
		 
			// Properties of the TransactionPropertyOwnerLine class not marked nullable are
			// collected so each can be checked for a value.
			List mps = mc.getMPropertyList();

			List notNullity = new ArrayList();

			if (mps != null) {
				Iterator it = (mps).iterator();

				while (it.hasNext()) {
					MProperty mp = (MProperty) it.next(); 
					if (!mp.isNullity()) {
						notNullity.add(mp);
					}
				} 
			} 

			TransactionPropertyOwnerLineVO line = (TransactionPropertyOwnerLineVO) detailValueObject;
			
			// For an 18 character 身份证 (ID card) number the 17th character decides the sex: even
			// gives 2 and odd gives 1, so a 17th digit of 3 sets 1.
			if (line.getCertificateType() != null && line.getCertificateType().getName().equals("身份证") && StringUtils.isNotEmpty(line.getCertificateID()) && line.getCertificateID().length()==18){
			int sexStr=Integer.parseInt(line.getCertificateID().substring(16, 17));
			if (sexStr%2==0) {
				line.setSex((short)2);
			} else if (sexStr%2==1) {
				line.setSex((short)1);
			}
			}
			
			
			// Removed lines (oprStatus 3) skip all checks.
			if (line.getOprStatus() != 3) {
				if (StringUtils.isEmpty(line.getMobile())) {
					throw new BfpException("手机号不允许为空，请核实！");
				} 
				if (!StringUtils.isMobile(line.getMobile())) {
					throw new BfpException("手机号输入有误，请核实！");
				} 
				//认购书类型为3或系统参数配置为false时必须输入证件号码      
				if ((vo.getSubscribeV().getSaleVoucherType() == 3) || "false".equals(SystemParametersUtil.getInstance().getValue("subCertificateidCanEmpty"))) {
					// A certificate number is required when the subscription's sale voucher type
					// is 3 or the subCertificateidCanEmpty parameter is "false".
					if (StringUtils.isEmpty(line.getCertificateID())) {
						throw new BfpException("权益人 " + line.getName() + " 证件号码不可空，请核实！");
					} 
				}
				//如果不为空
				if (!StringUtils.isEmpty(line.getCertificateID())) { 
					// A given number is checked by StringUtils.checkCertificateID and, for an ID
					// card, must be exactly 18 characters; 20 characters reports 2 too many and 16
					// reports 2 too few.
					StringUtils.checkCertificateID(line.getCertificateID());
					//只有身份证限制18位，证件类型可能为空所以先判断下
					if (line.getCertificateID().length() != 18) { 
						if (line.getCertificateType() != null && line.getCertificateType().getName().equals("身份证")) {
							int tempLen = 0;
							if (line.getCertificateID().length() > 18) {
								tempLen = line.getCertificateID().length() - 18;
								throw new BfpException("权益人 " + line.getName() + " 证件号码多输入" + tempLen + "位，请核实！");  
							} else {
								tempLen = 18 - line.getCertificateID().length();
								throw new BfpException("权益人 " + line.getName() + " 证件号码少输入" + tempLen + "位，请核实！");    
							} 
						} 
					} 
				} 
				
				if (StringUtils.isEmpty(line.getNewName())) {
					throw new BfpException("权益人名称不允许为空，请核实！");
				}
				if(line.getCertificateType()==null) {
					throw new BfpException("权益人证件类型不允许为空，请核实！");
				} 
				if (line.getCustomerType() == 2) {  
					if (StringUtils.isEmpty(line.getLicense())) {
						throw new BfpException("权益人(类型等于公司):社会信用编码不允许为空，请核实！");
					} 
					if (StringUtils.isEmpty(line.getArtificialPerson())) {
						throw new BfpException("权益人(类型等于公司):法人不允许为空，请核实！");
					} 
				}
				// Any non-nullable property whose value is null aborts with that property's name
				// in the message.
				if (!notNullity.isEmpty()) {
					Iterator it = (notNullity).iterator();
					while (it.hasNext()) {
						MProperty mp = (MProperty) it.next(); 
						if (this.getProperty(mp.getCode(), detailValueObject) == null) {
							throw new BfpException(mp.getName() + "不允许为空，请核实！");
						}
					} 
				}
				
				if(line.getCertificateType().getName().equals("身份证") && StringUtils.isNotEmpty(line.getCertificateID())&& line.getCertificateID().length()==18)
				{
					int sexStr = Integer.parseInt(line.getCertificateID().substring(16, 17));
					if(sexStr%2 == 0)
					{
						line.setSex((short)2);
					}else if(sexStr%2 == 1){
						line.setSex((short)1);
					}
				}
			} 
		} 
		  

		super.saveDetail(detailValueObject);
		
		if (detailValueObject instanceof TransactionPropertyOwnerLineVO) {
			TransactionPropertyOwnerLineVO line = (TransactionPropertyOwnerLineVO) detailValueObject;
			// A new line (oprStatus 1) without a positive share triggers the same even split over
			// active owners as initOwnerDetailsByList, and the voucher is registered again for the
			// form.
			if (line.getOprStatus() == 1 && (line.getNewRate() == null || line.getNewRate().compareTo(BigDecimal.ZERO) <= 0)) {
				Collection propertyOwners = vo.getTransactionPropertyOwnerLine();

				if (propertyOwners != null) {
					//需重新计算占比
					BigDecimal avg = BigDecimal.ONE;
					BigDecimal total = new BigDecimal("100");
					int poCount = 0;
					int poCount2 = 0;
					Iterator it = propertyOwners.iterator();
					while (it.hasNext()) {
						TransactionPropertyOwnerLineVO l = (TransactionPropertyOwnerLineVO)it.next();
						if ((l.getOprStatus() == 1 || l.getOprStatus() == 2) && l.getOperationStatus() != 3) {
							poCount++;
						}
					}
					BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
					if (poCountB.compareTo(BigDecimal.ZERO) != 0) {
						//避免除不尽，BIGDecimal时候报错
						avg = total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
					}	
					Iterator it2 = propertyOwners.iterator();
					while(it2.hasNext()) {
						TransactionPropertyOwnerLineVO l = (TransactionPropertyOwnerLineVO)it2.next();
						if ((l.getOprStatus() == 1 || l.getOprStatus() == 2) && l.getOperationStatus() != 3) {
							poCount2 = poCount2 + 1;
							if (poCount == poCount2) {
								l.setNewRate(total);
								break;
							} else {
								l.setNewRate(avg);
								total = total.subtract(avg);
							}
						}
					}
				}

				vo.setTransactionPropertyOwnerLine(propertyOwners);
				this.enrollOprValueObject(vo);
				this.addInitData("oprValueObject", vo);
			}
		}
	}
 
 
	/**
	 * Ajax handler reacting to a change reason: for a type 4 reason named 更名 (rename) while the
	 * system parameter read here is "1", it answers true and sets hideNewSale in addInfo. A reason
	 * that is not type 4, or none, clears the new sale opportunity, and the answer is false.
	 */
	public void changeReasonChange() throws BfpException
	{ 
		this.setUiEvent(true);//更新页面数据 
		
		
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		
		if(vo != null && vo.getChangeReason()!= null && vo.getChangeReason().getTransactionType() == 4)
		{
			String ChengduChangeCustomer =  SystemParametersUtil.getInstance().getValue("ChengduChangeCustomer");
			if (StringUtils.isNotEmpty(ChengduChangeCustomer) && ChengduChangeCustomer.equals("1"))
			{
				if(vo.getChangeReason().getName().equals("更名"))
				{
					this.addInitData("returnValue",true);
					vo.setAddInfo("hideNewSale", true);
					return; 
				}
			}
		}else if(vo != null) {
			vo.setNewSaleOpporunity(null);
		}
		
		this.addInitData("returnValue",false);
	}
	
	
	
	/**
	 * Ajax handler for choosing the new sale opportunity under the same reason and parameter
	 * conditions: every existing owner is removed (unnamed lines entirely, named ones by
	 * operationStatus 3) with share 0, and the new opportunity's customer becomes the only new
	 * owner, with index 1 and share 100. It answers true, and false when the conditions do not
	 * hold.
	 */
	public void newSaleOpporunityChange() throws BfpException
	{ 
		this.setUiEvent(true);//更新页面数据 
		
		
		SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();
		
		if(vo != null && vo.getChangeReason()!= null && vo.getChangeReason().getTransactionType() == 4)
		{
			String ChengduChangeCustomer =  SystemParametersUtil.getInstance().getValue("ChengduChangeCustomer");
			if (StringUtils.isNotEmpty(ChengduChangeCustomer) && ChengduChangeCustomer.equals("1"))
			{
				if(vo.getChangeReason().getName().equals("更名"))
				{
					//把新客户自动插入权益人里去
					if(vo.getNewSaleOpporunity()!= null && vo.getNewSaleOpporunity().getCustomer() != null)
					{
						Collection<TransactionPropertyOwnerLineVO> coll = vo.getTransactionPropertyOwnerLine();
						if(coll != null && !coll.isEmpty())
						{
							Iterator it = coll.iterator(); 
							while(it.hasNext())
							{
								TransactionPropertyOwnerLineVO item = (TransactionPropertyOwnerLineVO)it.next();
								if(StringUtils.isEmpty(item.getName()))
								{
									item.setOprStatus((short)3);
									item.setRate(BigDecimal.ZERO);
								}else{
									item.setOperationStatus((short)3);
								}
								
								item.setNewRate(BigDecimal.ZERO);
							}
						}
						List das = new ArrayList();
						int index = 1; 
						
						TransactionPropertyOwnerLineVO line = (TransactionPropertyOwnerLineVO) this.createNewDetailValueObject(this.getMClass(
								(new TransactionPropertyOwnerLineVO()).getMClassCode()));
						line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						line.setIndex(index++);
						line.setCreateTime(new Timestamp(System.currentTimeMillis()));
						line.setOprStatus((short) 1);
						line.setName(vo.getNewSaleOpporunity().getCustomer().getName());
						line.setNewName(vo.getNewSaleOpporunity().getCustomer().getName());
						line.setNewRate(new BigDecimal("100"));
						line.setSex(vo.getNewSaleOpporunity().getCustomer().getSex());
						line.setCustomerType(vo.getNewSaleOpporunity().getCustomer().getCustomerType());
						line.setCertificateID(vo.getNewSaleOpporunity().getCustomer().getCertificateID());
						line.setCertificateType(vo.getNewSaleOpporunity().getCustomer().getCertificateType());
						// The new owner's mobile, phone and old mobile all come from the
						// customer's linkTel.
						line.setMobile(vo.getNewSaleOpporunity().getCustomer().getLinkTel());
						line.setLinkTel(vo.getNewSaleOpporunity().getCustomer().getLinkTel());
						line.setOldMobile(vo.getNewSaleOpporunity().getCustomer().getLinkTel());
						line.setOldCertificateID(vo.getNewSaleOpporunity().getCustomer().getCertificateID());
						line.setAddress(vo.getNewSaleOpporunity().getCustomer().getAddress());
						line.setCertificateAddress(vo.getNewSaleOpporunity().getCustomer().getCertificateAddress());
						line.setArtificialPerson(vo.getNewSaleOpporunity().getCustomer().getArtificialPerson());
						line.setCustomerContactOid(vo.getNewSaleOpporunity().getCustomer().getOid());
						line.setLicense(vo.getNewSaleOpporunity().getCustomer().getLicense());
						line.setParent(vo);
						line.setOperationStatus((short)1);
						das.add(line);
						 

						if(coll != null)
							vo.getTransactionPropertyOwnerLine().addAll(das);
						else
						{
							coll = new LinkedHashSet();
							coll.addAll(das);
							vo.setTransactionPropertyOwnerLine(coll);
						}
					}
					this.addInitData("returnValue",true);
					return;
				} 
			}
		}
		
		this.addInitData("returnValue",false);
	}

}
