/*
 * Controls the sales collection document. It prepares new and edited documents and fills their
 * collection lines from one of four sources: a linked sale voucher, its payment plan, earlier
 * collection lines or a refund application. It answers the screen's events by putting JSON strings
 * or flags into init data. Two side lists are cached in the activity context: the payment-plan
 * rows and the transferable collection lines. They must be loaded before makeCollect or
 * makeTransfer look rows up in them. Untaxed amounts are always derived as amount*100/(100+rate),
 * rounded half-up to two places. Title builders and list getters feed the side grids, and a few
 * methods call the cash platform.
 */
package org.evlaren.salemangement.financemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.PoundageVO;
import org.evlaren.crm.sale.main.A_SubscribeVMain;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleQrCodeLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.choosehousemanagement.vo.CentralizedChooseHouseVO;
import org.evlaren.salemangement.constant.BillTypeCon;
import org.evlaren.salemangement.constant.CollectLineTypeCon;
import org.evlaren.salemangement.constant.CollectTypeCon;
import org.evlaren.salemangement.financemanagement.vo.IFinanceCollectVoucherVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeLineVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;
import org.evlaren.salemangement.financemanagement.vo.SalePaymentPlanVO;
import org.evlaren.salemangement.refundmanage.vo.RefundManagementLineVO;
import org.evlaren.salemangement.refundmanage.vo.RefundManagementVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * <p>
 * 销售收款表主逻辑控制器。
 * </p>
 *
 */
public class SaleFinanceCollectMakeMain extends PHdVoucherMain implements
		ISaleFinanceCollectMakeMain {

	/**
	 * Activity-context key for the cached payment-plan rows built by getShouldPaymentLineList. The
	 * cache is cleared on create, modify, collect-type and voucher changes. makeCollect reads it
	 * directly, so it must already be filled.
	 */
	public static final String SHOULDPAYMENTLISTS = "ShouldPaymentLineList";
	
	/**
	 * Activity-context key for the cached transferable collection lines, held as maps with oid,
	 * parent, surplusAmount and other keys. getTransferPaymentLineList builds the list and
	 * getTransferListFromOther extends it. makeTransfer reads it without reloading.
	 */
	public static final String TRANSFERPAYMENTLINES = "transferLines";
	
	/** 转义SQL字符串中的单引号 */
	private static String escapeSql(String value) {
		// Doubles each single quote so a value can sit inside a quoted SQL or HQL literal; for
		// example, O'Neil becomes O''Neil. A null input returns null, and string concatenation
		// then writes the text null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * The view and edit screens both bind the detail grid to the saleFinanceCollectMakeLine
	 * property, the same name that getJqGridJsonData and getCurrentActionList test for.
	 */
	public String getDetailProperty() {
		return "saleFinanceCollectMakeLine";
	}
	
	@Override
	public String getEditDetailProperty() {
		return "saleFinanceCollectMakeLine";
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		// Actions that start a fresh document or switch its voucher or collect type first drop
		// both cached side lists, so the next lookup rebuilds them for the new voucher.
		if("create".equals(action.getCode()) || "modify".equals(action.getCode()) ||
				"changeCollectType".equals(action.getCode()) || "changeVoucher".equals(action.getCode())) {
			// 重置应收缴费数据到初始状态
			getBfpActivityContext().put(TRANSFERPAYMENTLINES, null);
			getBfpActivityContext().put(SHOULDPAYMENTLISTS, null);
		}
		// The four line operations open the edit screen in new-document mode. create() reads the
		// opr parameter to choose the voucher type or the refund flag, and getExecActionResult
		// sends all four to the mntInput page.
		if ("tarting".equals(action.getCode()) || "refund".equals(action.getCode()) || 
				"changeBill".equals(action.getCode()) || "transfer".equals(action.getCode())) {
			// 以新增方式打开收款单：编辑界面先准备好（同create）
			initEditUI();
			create();
		} else if("showCollectSurplusAmountHistory".equals(action.getCode()) 
				|| "showCollectRefundApplyHistory".equals(action.getCode())) {
			// The history popups do not receive the line id again. It is parked in the context,
			// where getCollectSurplusAmountLineList and getCollectRefundApplyLineList read it.
			String collectLineOid = this.getParameter("collectLineOid");
			getBfpActivityContext().put("collectLineOid", collectLineOid);
		} else {
			super.execAction(action);
		}
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	protected List getBaseActions(MUI mui, String property) {
		return super.getBaseActions(mui, property);
	}
	
	@Override
    public String getExecActionResult(MAction action) {
		// Maps action codes to result page names. modify goes to the reviseBill page only when
		// opr=reviseBill. showVoucherCollectList appends the optional showType parameter, so
		// showType=2 yields showVoucherCollectList2.
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if("modify".equals(action.getCode()) && "reviseBill".equals(getParameter("opr"))) {
			return "reviseBill";
		} else if("showVoucherCollectDetail".equals(action.getCode())) {
			return "showVoucherCollectDetail";
		} else if("showVoucherCollectList".equals(action.getCode())) {
			String showType = this.getParameter("showType");
			if(!StringUtils.isEmpty(showType)) {
				return "showVoucherCollectList" + showType;
			} else {
				return "showVoucherCollectList";
			}
		} else if ("tarting".equals(action.getCode()) || "refund".equals(action.getCode()) || 
				"changeBill".equals(action.getCode()) || "transfer".equals(action.getCode())) {
			return "mntInput";
		} else if ("showCollectSurplusAmountHistory".equals(action.getCode())) {
			return "showCollectSurplusAmountHistory";
		} else if ("showCollectRefundApplyHistory".equals(action.getCode())) {
			return "showCollectRefundApplyHistory";
		} else if ("oprSalePayPlan".equals(action.getCode())) {
			return "oprSalePayPlan";
		} 
		return super.getExecActionResult(action);
	}	
	
	@Override
	@SuppressWarnings("rawtypes")
	protected List getActionListGroup(List actionList, MUI mui, String property) {
		// The resetPushInfo action is hidden and denied when neither the wangxiaobao.url nor the
		// wangke.url property is set. Only the emptiness of the resolved value matters here.
		String url = PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
		if(StringUtils.isEmpty(url)) {
			url = PropertiesUtil.getHwtwebParameter("wangke.url");
		}
		for(int i=0;i<actionList.size();i++){
			MActivityAction mAction=(MActivityAction) actionList.get(i);
			MAction action=mAction.getMAction();
			if("resetPushInfo".equals(action.getCode()) && StringUtils.isEmpty(url)){
				mAction.setHide(true);
				mAction.setPermission(false);
			} 
		}
		return super.getActionListGroup(actionList, mui, property);
	}
	
	@Override
	public void initHeaderUI() throws BfpException {
		super.initHeaderUI();
		
		// The cash URL comes from the default-company parameter set. When it is empty, the
		// reCreateElecBill action is removed, whether it sits at the top level or inside the
		// subActions list of the _more menu.
		ProjectSaleParameterVO group = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
		List actionLists = this.getCurrentMActionList(null, null);
		if(StringUtils.isEmpty(group.getCashUrl()) && actionLists != null) {
			Iterator it = actionLists.iterator();
			MActivityAction ac = null;
			while(it.hasNext()) {
				ac = (MActivityAction)it.next();
				if("reCreateElecBill".equals(ac.getMAction().getCode())) {
					// Removing the top-level action ends the whole scan. A removal inside the
					// submenu only ends the inner loop, so the outer scan goes on.
					it.remove();
					break;
				} else if("_more".equals(ac.getMAction().getCode())) {
					List subActions = (List)ac.getAddInfo("subActions");
					if(subActions != null) {
						Iterator itt = subActions.iterator();
						MActivityAction acc = null;
						while(itt.hasNext()) {
							acc = (MActivityAction)itt.next();
							if("reCreateElecBill".equals(acc.getMAction().getCode())) {
								itt.remove();
								break;
							}
						}
					}
				}
			}
		}
		addInitData("actionList", actionLists);
	}
	
	public void reviseBillSave() throws BfpException {
		// Sends the edited document to the reviseBill control service and replies true. In the
		// reviseBill case, modify() has already stored the previous bill number under oldBillNo
		// and assigned a new one.
		this.setUiEvent(true);
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(vo, SaleFinanceCollectMakeVO.class));
        this.InvokeCtrlService("reviseBill", serviceParamList);
        this.addInitData("returnValue", "true");
	}
	
	/** 设置查询方案参数 */    
    @Override
    @SuppressWarnings("unchecked")
	public void setQeruySchemeParam() throws BfpException {
    	// Builds an extra where-clause for the prompt picker named by the component parameter. It
    	// stores the clause under promptParamCustomWhere before the parent applies the query
    	// scheme. The keyword is quote-escaped because it is spliced into LIKE patterns.
    	String component = this.getParameter("component");
    	SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
    	short collectType = vo.getCollectType();
		String keyword = escapeSql(this.getParameter("keyword"));
			
    	if("selectVoucher".equals(component)) {
    		String customWhere = "";
    		// Collect type 2 searches row-number vouchers; other types search subscribe vouchers
    		// of a matching sale voucher type. Both kinds are restricted to status 2 or 3 and to
    		// the document's project. When no project is set, they are restricted to the company
    		// with a null project.
    		if(collectType==2) {
    			if(vo.getProject() != null) {
    				customWhere = " and RowNumberVO.project='"+vo.getProject().getOid()+"' and RowNumberVO.status in (2,3)";
    			} else {
    				customWhere = " and RowNumberVO.company.oid='"+vo.getCompany().getOid()+"' and RowNumberVO.project is null and RowNumberVO.status in (2,3)";
    			}
    			if(!StringUtils.isEmpty(keyword)) {
    				customWhere += " and (RowNumberVO.customer.customer.name like '%"+keyword+"%' or RowNumberVO.voucherID like '%"+keyword+"%')";
    			}
    		} else {
    			// The sale voucher type follows the collect type: 6 maps to 2, 7 maps to 3, and
    			// every other type maps to 1.
    			short saleVoucherType = 1;
    			if(6 == collectType) {
    				saleVoucherType = 2;
    			} else if(7 == collectType) {
    				saleVoucherType = 3;
    			}
    			if(vo.getProject() != null) {
    				customWhere = " and SubscribeVVO.project='"+vo.getProject().getOid()+"' and SubscribeVVO.status in (2,3) and SubscribeVVO.saleVoucherType="+saleVoucherType;
    			} else {
    				customWhere = " and SubscribeVVO.company.oid='"+vo.getCompany().getOid()+"' and SubscribeVVO.project is null and SubscribeVVO.status in (2,3) and SubscribeVVO.saleVoucherType="+saleVoucherType;
    			}
    			if(!StringUtils.isEmpty(keyword)) {
    				customWhere += " and (SubscribeVVO.saleOpporunity.customer.name like '%"+keyword+"%' "
    						+"or SubscribeVVO.room.name like '%"+keyword+"%' "
    						+"or SubscribeVVO.voucherID like '%"+keyword+"%')";
    			}
    		}
    		this.getBfpActivityContext().put("promptParamCustomWhere", customWhere);
    	} else if("saleOpporunity".equals(component) || "room".equals(component)){
    		// Capitalises the component name to get the query alias, so room becomes RoomVO and
    		// saleOpporunity becomes SaleOpporunityVO. The same project-or-company rule as above
    		// is then applied.
    		String first = component.substring(0, 1);
			String classCode = first.toUpperCase()+component.substring(1, component.length());
    		if(vo.getProject() != null) {
    			this.getBfpActivityContext().put("promptParamCustomWhere", " and " + classCode +"VO.project='"+vo.getProject().getOid()+"' ");
    		} else {
    			this.getBfpActivityContext().put("promptParamCustomWhere", " and " + classCode +"VO.company.oid='"+vo.getCompany().getOid()+"' and "+classCode+"VO.project is null ");
    		}
    	} else if("selectSaleVoucher".equals(component)) {
    		//客户
			this.getBfpActivityContext().put("promptParamCustomWhere", " and SubscribeVVO.saleOpporunity.oid='"+vo.getSaleOpporunity().getOid()+"' and SubscribeVVO.status in (2,3)");
		} else if("selectRowNumberVoucher".equals(component)) {
			//客户排号
			this.getBfpActivityContext().put("promptParamCustomWhere", " and RowNumberVO.customer.oid<>'"+vo.getSaleOpporunity().getOid()+"' and RowNumberVO.status in (2,3) and RowNumberVO.paidAmount > 0 and RowNumberVO.closeType in (-1,0)");
		} else if("bankAccount".equals(component) && vo.getProject() != null) {
    		// When the filterBankAccountByProject system parameter is 1, bank accounts are
    		// narrowed to those whose remark contains the project name. A missing parameter is
    		// read as an empty string, so the equals call does not fail.
    		String filterBankAccountByProject = SystemParametersUtil.getInstance().getValue("filterBankAccountByProject") == null ? "" : SystemParametersUtil.getInstance().getValue("filterBankAccountByProject"); 
    		if(filterBankAccountByProject.equals("1")) {
	    		ProjectVO project = (ProjectVO) vo.getProject();
	    		this.getBfpActivityContext().put("promptParamCustomWhere", " and BankAccountVO.remark like '%"+project.getName()+"%' ");
    		} 
    	}
    	super.setQeruySchemeParam();//调用父类QueryParam设置
	}
    
    @Override
	public void create() throws BfpException {
		// After the parent create, this stamps the creation time and generates an oid when the
		// object still has none.
		super.create();
		SaleFinanceCollectMakeVO vo= (SaleFinanceCollectMakeVO) getValueObject();
		vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		if(StringUtils.isEmpty(vo.getOid())){
			vo.setOid(StringUtils.gennerateCode());
		}
		// 重置明细行操作状态
		Collection lines = vo.getSaleFinanceCollectMakeLine();
		if(lines != null) {
			Iterator it = lines.iterator();
			SaleFinanceCollectMakeLineVO line = null;
			while(it.hasNext()) {
				line = (SaleFinanceCollectMakeLineVO)it.next();
				// Every line already attached gets operation status 3. refreshLineStatus later
				// skips status-3 lines when it numbers lines.
				line.setOprStatus((short)3);
			}
		}
		String opr = this.getParameter("opr");
		// 根据操作设置单据类型
		if("tarting".equals(opr)) {
			vo.setVoucherType((short)3);
		} else if("changeBill".equals(opr)) {
			vo.setVoucherType((short)2);
		} else if("refund".equals(opr)) {
			vo.setAddInfo("refund", "true");
		}
		String oids = this.getParameter("oid");
		String voucherOid = this.getParameter("voucherOid");
		String refundApplyOid = this.getParameter("refundApplyOid");
		String saleVoucherOid = this.getParameter("saleVoucherOid");
		
		// 转款时使用所选销售单据
		if("transfer".equals(opr) && StringUtils.isNotEmpty(saleVoucherOid)) {
			// For a transfer, the chosen sale voucher replaces voucherOid, so the voucher loading
			// below uses it.
			voucherOid = saleVoucherOid;
		}
		// 是否选中了退款申请
		if(!StringUtils.isEmpty(refundApplyOid)){
			RefundManagementVO refund = (RefundManagementVO)findByPrimaryKey("RefundManagementVO", refundApplyOid);
			if(refund != null) {
				vo.setRemark(refund.getRemark());
				vo.setAddInfo("RefundManagementVO", refund);
				vo.setAddInfo("refund", "true");
				oids = "";
				voucherOid =  refund.getVoucherOid();
				// 设置来源对象
				vo.setSrcMClassOid(refund.getMClassCode());
				vo.setSrcVoucherOid(refund.getOid());
				// 获取所有的来源退款明细
				Collection rls = refund.getRefundManagementLine();
				Iterator it = rls.iterator();
				RefundManagementLineVO rline = null;
				while(it.hasNext()) {
					rline = (RefundManagementLineVO)it.next();
					// Builds a comma list; lines a and b give a,b, after the trailing comma is cut
					// off.
					oids += rline.getSrcVoucherLineOid() + ",";
				}
				if(oids.endsWith(",")) {
					oids = oids.substring(0, oids.length()-1);
				}
			}
		} 
		// 加载单据
		if(!StringUtils.isEmpty(voucherOid)) {
			// 收款唯一单据类
			IFinanceCollectVoucherVO voucherObject = (IFinanceCollectVoucherVO)findByPrimaryKey("SubscribeVVO", voucherOid);
			if(voucherObject == null) {
				voucherObject = (IFinanceCollectVoucherVO)findByPrimaryKey("RowNumberVO", voucherOid);
			}
			if(voucherObject == null) {
				voucherObject = (IFinanceCollectVoucherVO)findByPrimaryKey("CentralizedChooseHouseVO", voucherOid);
			}
			if(voucherObject != null) {
				vo.setCollectType(voucherObject.getCollectType());
			vo.setVoucherOid(voucherOid);
			vo.setVoucherObject(voucherObject);
			vo.setSaleOpporunity(voucherObject.getSaleOpporunity());
			vo.setRoom(voucherObject.getRoom());
			vo.setCompany(voucherObject.getCompany());
			vo.setProject(voucherObject.getProject());
			vo.setPayer(voucherObject.getPayer());
			// 设置二维码
			vo.setQrCode(voucherObject.getQrCode());
			this.setCompany(vo.getCompany());
			this.enrollCompany(vo.getCompany());
			// The project dropdown is reduced to the voucher's project, or emptied when there is
			// none. The header fields tied to the voucher are enrolled through
			// enrollComponentStatus, and editable is set to 0 in addInfo.
			List list=(List)this.findValue("model.project");
			list.clear();
			if(vo.getProject()!=null){
				list.add(new Node(voucherObject.getProject().getOid(),voucherObject.getProject().toString()));
			}
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
			enrollComponentStatus("model.oprValueObject.room.name", true, true);
			enrollComponentStatus("model.oprValueObject.collectType", true, true);
			vo.setAddInfo("editable", "0");
			enrollComponentStatus("model.oprValueObject.saleOpporunity.customer.name", true, true);
			// 设置票据信息
			vo.setBillNo(this.getBillNo(vo));
			// srcVoucherOids and srcShouldPaymentOid are staged in addInfo because
			// changeVoucherInit reads them there to decide which lines to build.
			vo.setAddInfo("srcVoucherOids", oids);
			String shouldPaymentOids = this.getParameter("shouldPaymentOid");
			vo.setAddInfo("srcShouldPaymentOid", shouldPaymentOids);
			this.changeVoucherInit(vo);
			ChangeVoucherDateEnable(vo);
			}
		} 
		String qrCodeOid = this.getParameter("qrCodeOid");
		// A QR code line sets the company, project, collect type, voucher, customer, room and
		// payer, overwriting values a voucher may have set above. The payer falls back to an empty
		// string when there is no customer.
		if(!StringUtils.isEmpty(qrCodeOid)){
			SaleQrCodeLineVO qrCodeLine=(SaleQrCodeLineVO) findByPrimaryKey("SaleQrCodeLineVO", qrCodeOid);
			if(qrCodeLine != null) {
				vo.setCompany(qrCodeLine.getParent().getCompany());
				vo.setProject(qrCodeLine.getParent().getProject());
				vo.setCollectType(qrCodeLine.getParent().getType());
				vo.setVoucherOid(qrCodeLine.getVoucherOid());
				vo.setSaleOpporunity(qrCodeLine.getSaleOpporunity());
				vo.setRoom(qrCodeLine.getRoom());
				vo.setQrCode(qrCodeLine.getCodeStr());
				vo.setPayer(qrCodeLine.getSaleOpporunity() != null ? qrCodeLine.getSaleOpporunity().getCustomer().getName() : "");
				
				enrollComponentStatus("model.oprValueObject.company", true, true);
				enrollComponentStatus("model.oprValueObject.project", true, true);
				enrollComponentStatus("model.oprValueObject.collectType", true, true);
				
				vo.setAddInfo("editable", "0");
				vo.setBillNo(this.getBillNo(vo));
				// 添加收款明细
				lines = vo.getSaleFinanceCollectMakeLine();
				if(lines == null) {
					lines = new HashSet();
					vo.setSaleFinanceCollectMakeLine(lines);
				} 
				SaleFinanceCollectMakeLineVO line = null;
				// For collect type 2, one advance-payment line is added: money name property 7,
				// zero tax rate, and the advance money from the company and project parameter set.
				if(vo.getCollectType() == 2) {
					enrollComponentStatus("model.oprValueObject.room.name", true, true);
					ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
					// 添加房预收款
					line = this.createSaleFinanceCollectMakeLine(vo,
						ps.getAdvanceMoney(), BigDecimal.ZERO, 
						(short)7, "转账");
					line.setIndex(1);
					lines.add(line);
				}
			}
		}
		// 设置主客描述
		setSaleOpporDesc(vo,vo.getVoucherOid());
		this.setInitData(vo);
	}

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
    	// When the refundApplyOid parameter matches a saved status-1 document already created from
    	// that application, that document is reused instead of the fresh one. Its voucher id is
    	// cleared and its operation status is set to 2.
    	SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO) super.createNewValueObject();
    	// 退款申请
		String refundApplyOid = this.getParameter("refundApplyOid");
		// 查询是否存在此退款申请拓展的单据
		List lists = this.findByHQL(" from SaleFinanceCollectMakeVO SaleFinanceCollectMakeVO where SaleFinanceCollectMakeVO.status=1 and SaleFinanceCollectMakeVO.srcVoucherOid='"+escapeSql(refundApplyOid)+"'");
		if(lists.size() > 0) {
			vo = (SaleFinanceCollectMakeVO) lists.get(0);
			vo.setVoucherID(null);
			vo.setOprStatus((short)2);
		} 
		
		// Defaults: the handling staff and department come from the current user, the date is
		// today, the collect type is the parameter or 6, and the bill type is the company's
		// default. The bill number depends on the bill type, so it is computed afterwards.
		vo.setGestor(this.getUser().getStaff());
		vo.setCreator(this.getUser());
		vo.setDepartment(vo.getGestor() != null ? vo.getGestor().getDepartment() : null);
		Date date = new Date(System.currentTimeMillis());
		vo.setVoucherDate(date);
		String collectType = this.getParameter("collectType");
		Short type = (short)6;
		if(!StringUtils.isEmpty(collectType)) {
			type = Short.valueOf(collectType);
		}
		vo.setCollectType(type);
		// 获取默认设置
		ProjectSaleParameterVO setting = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		vo.setBillType(setting.getDefaultBillType());
		vo.setBillNo(this.getBillNo(vo));
		//收款单的经办人是操作人的姓名
		vo.setHandler(this.getUser().getName());
        return vo;
    }
    
    @Override
    public void modify() throws BfpException {
    	// After loading, a document in operation status 2 enrolls the collect type field. Any
    	// collect type other than 1 reloads its voucher object through the class code mapped from
    	// that collect type.
    	super.modify();
    	SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
    	if(vo != null) {
    		if(vo.getOprStatus() == 2) {
    			enrollComponentStatus("model.oprValueObject.collectType", true, true);
    		}
    		if(vo.getCollectType() != 1) {
    			// 收款唯一单据类
    			IFinanceCollectVoucherVO voucherObject = (IFinanceCollectVoucherVO)findByPrimaryKey(CollectTypeCon.getClassCode(vo.getCollectType()), vo.getVoucherOid());
    			vo.setVoucherObject(voucherObject);
    			enrollComponentStatus("model.oprValueObject.saleOpporunity.customer.name", true, true);
    			enrollComponentStatus("model.oprValueObject.room.name", true, true);
			}
    		ChangeVoucherDateEnable(vo);
    	}
    	// For bill revision, the current number is kept as oldBillNo and a freshly issued number
    	// replaces it.
    	if("reviseBill".equals(this.getParameter("opr"))) {
    		enrollComponentStatus("model.oprValueObject.saleOpporunity.customer.name", true, true);
			enrollComponentStatus("model.oprValueObject.room.name", true, true);
    		vo.setAddInfo("oldBillNo", vo.getBillNo());
    		String newBillNo = this.getBillNo(vo);
    		vo.setBillNo(newBillNo);
    	}
    	setSaleOpporDesc(vo,vo.getVoucherOid());
    	//设置退款标识
    	Collection lines = vo.getSaleFinanceCollectMakeLine();
		if(lines != null) {
			Iterator it = lines.iterator();
			SaleFinanceCollectMakeLineVO line = null;
			while(it.hasNext()) {
				line = (SaleFinanceCollectMakeLineVO)it.next();
				// Any line of type 3 marks the document as a refund, so titles and list labels
				// switch to refund wording.
				if(line.getLineType() == 3){
					vo.setAddInfo("refund", "true");
					break;
				}
			}
		}
    	this.setInitData(vo);
    	
    }
    
    public void setInitData(SaleFinanceCollectMakeVO vo) throws BfpException {
    	String subTitleName = "本次明细,附件";
    	// 设置POS机结算方式
    	List lists = (List) this.getBfpActivityContext().get("POS机结算方式_"+vo.getCompany().getOid());
    	if(lists == null || lists.isEmpty()) {
    		lists = this.findBySQLMap("select foid oid from TBALANCEMODE where fbank=1 and fcompanyOid in('_DefaultCompanyOId','"+vo.getCompany().getOid()+"')");
    	}
    	if(lists.size() > 0) {
	    	String oids = CollectionUtils.toString(lists, "oid");
	    	vo.setAddInfo("posPayment", oids);
    	} else {
    		vo.setAddInfo("posPayment", "");
    	}
    	// 设置款项名称
    	vo.setAddInfo("moneyNameJson", getMoneyNameStr(vo));
    	// The voucher type decides the side list title: 3 gives the tarting list, 2 the bill
    	// change list, a refund flag the refund list, and anything else the transfer list. The
    	// checks run in that order, so type 3 wins over a refund flag.
    	String transferTitle = "可转款列表";
    	if(3 == vo.getVoucherType()) {
    		transferTitle = "可挞定列表";
    		subTitleName = "本次挞定,附件";
    	} else if(2 == vo.getVoucherType()) {
    		transferTitle = "可换票列表";
    		subTitleName = "本次换票,附件";
    	} else if("true".equals(vo.getAddInfo("refund"))) {
    		transferTitle = "可退款列表";
    		subTitleName = "本次明细,附件";
    	}
    	this.addInitData("transferTitle", transferTitle);
    	this.addInitData("subTitleName", subTitleName);
	}

	@Override
    public void showInformation() throws BfpException {
    	super.showInformation();
    	SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
    	// 设置唯一单据
    	if(vo != null && vo.getCollectType() != 1) {
			// 收款唯一单据类
			IFinanceCollectVoucherVO voucherObject = (IFinanceCollectVoucherVO)findByPrimaryKey(CollectTypeCon.getClassCode(vo.getCollectType()), vo.getVoucherOid());
			vo.setVoucherObject(voucherObject);
		}
    	// 设置款项明细不显示自动转款行
    	Collection lines = vo.getSaleFinanceCollectMakeLine();
    	Iterator it = lines.iterator();
    	SaleFinanceCollectMakeLineVO line = null;
    	while(it.hasNext()) {
    		line = (SaleFinanceCollectMakeLineVO)it.next();
    		if(line.isAutomaticWriteGenerated()) {
    			it.remove();
    		}
    	}
    	setSaleOpporDesc(vo,vo.getVoucherOid());
    	String subTitleName = "本次明细,附件";
    	if(3 == vo.getVoucherType()) {
    		subTitleName = "本次挞定,附件";
    	} else if(2 == vo.getVoucherType()) {
    		subTitleName = "本次换票,附件";
    	}
    	this.addInitData("subTitleName", subTitleName);
    }
    
    // 查看收款明细详细内容
    public void showVoucherCollectDetail() throws BfpException {
    	// Loads the voucher named by classCode+VO and oid and caches it in the context under its
    	// own oid for showVoucherCollectList. It wraps the voucher in a transient collect document
    	// so the shared list getters can read voucher data.
    	String classCode = this.getParameter("classCode");
    	String oid = this.getParameter("oid");
    	// 收款唯一单据
		IFinanceCollectVoucherVO vo = (IFinanceCollectVoucherVO)findByPrimaryKey(classCode+"VO", oid);
		this.getBfpActivityContext().put(oid, vo);
		SaleFinanceCollectMakeVO sfvo = new SaleFinanceCollectMakeVO();
		vo.setAddInfo("classCode", classCode);
		sfvo.setVoucherObject(vo);
		sfvo.setCompany(vo.getCompany());
		sfvo.setProject(vo.getProject());
		sfvo.setSaleOpporunity(vo.getSaleOpporunity());
		sfvo.setRoom(vo.getRoom());
		sfvo.setCollectType(vo.getCollectType());
		sfvo.setVoucherOid(vo.getOid());
		sfvo.setQrCode(vo.getQrCode());
		this.enrollOprValueObject(sfvo);
		this.addInitData("oprValueObject", sfvo);
		this.addInitData("financeCollectVoucher", vo);
		
		// 获取应收缴费明细列表
		List shouldLists = this.getShouldPaymentLineList();
		if(shouldLists != null && shouldLists.size() > 0) {
			this.addInitData("displayShouldPayment", "1");
		}
		// 退款申请显示同样依据应收缴费明细列表
		shouldLists = this.getShouldPaymentLineList();
		if(shouldLists != null && shouldLists.size() > 0) {
			this.addInitData("displayRefundApply", "1");
		}
		List paramList = new ArrayList();
	    paramList.add(new ServiceParam("A_SubscribeV", java.lang.String.class));
	    //获取销售唯一单据功能菜单
		Collection saleVoucherMActions = (Collection)InvokeCtrlService(
	    		"findMactionsByMactivity",paramList);
		// Payment plan actions appear only when the A_SubscribeV activity offers a payMentPlan
		// action. The refund application action below is added regardless.
		List acLs = saleVoucherMActions == null?null:CollectionUtils.fetch(saleVoucherMActions, "'payMentPlan'.equals(code)");
		// 是否有缴费计划功能
		boolean payMentPlanEnable = (acLs != null && acLs.size() > 0);
		List actionLists = new ArrayList();
		// 应收明细操作组
		MActivityAction mac = null;
		String[] names = new String[]{"新增", "修改", "删除"};
		String[] codes = new String[]{"create", "modify", "remove"};
		if(payMentPlanEnable) {
			// Each generated action gets the code shouldPaymentLine_ followed by create, modify or
			// remove, and is granted permission.
			for(int i=0;i<names.length;i++) {
				mac = new MActivityAction();
				MAction mAction = new MAction();
				mAction.setCode("shouldPaymentLine_"+codes[i]);
				mAction.setName(names[i]);
				mac.setMAction(mAction);
				mac.setPermission(true);
				actionLists.add(mac);
			}
		} 
		this.addInitData("shouldPaymentLineActionList", actionLists);
		
		// 退款申请行操作组
		actionLists = new ArrayList();
		mac = new MActivityAction();
		MAction mAction = new MAction();
		mAction.setCode("refundApplyLine_refund");
		mAction.setName("退款");
		mac.setMAction(mAction);
		mac.setPermission(true);
		actionLists.add(mac);
		this.addInitData("refundApplyLineActionList", actionLists);
    }
    
    // 查看收款明细集合
    @SuppressWarnings("unchecked")
	public void showVoucherCollectList() throws BfpException {
    	this.getParameter("classCode");
    	String oid = this.getParameter("oid");
    	String time = this.getParameter("time");
		// 收款唯一单据
		IFinanceCollectVoucherVO vo = (IFinanceCollectVoucherVO)this.getBfpActivityContext().get(oid);
		// 无缓存数据或指定了time参数时重新加载
		if(vo == null || !StringUtils.isEmpty(time)) {
			this.showVoucherCollectDetail();
		}
		vo = (IFinanceCollectVoucherVO)this.getBfpActivityContext().get(oid);
		ProjectSaleParameterVO comPara = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		List actionLists = new ArrayList();
		List paramList = new ArrayList();
	    paramList.add(new ServiceParam("SaleFinanceCollectMake", java.lang.String.class));
	    //获取收款明细功能菜单
		Collection mActions = (Collection)InvokeCtrlService(
	    		"findMactionsByMactivity",paramList);
		// 收款明细操作组
		MActivityAction mac = null;
		// Action names and codes are parallel arrays. The array index, not the count of actions
		// kept, decides permission below.
		String[] names = new String[]{"挞定", "换票", "退款", "转款", "收款", "修改", "删除", "作废", "打印"};
		String[] codes = new String[]{"tarting", "changeBill", "refund", "transfer", "create", "modify", "remove", "cancel", "print"};
		String checkVoucherStatus = SystemParametersUtil.getInstance().getValue("checkVoucherStatus");
		boolean onlyHouse = true;
		// Tarting is offered only for subscribe vouchers; other voucher kinds skip it. Refund is
		// skipped when the company parameter set enables refund approval.
		if( (vo instanceof SubscribeVVO) ) {
			onlyHouse = false;
		}
		for(int i=0;i<names.length;i++) {
			// 挞定只用于认购单据
			if(onlyHouse && "tarting".equals(codes[i])){
				continue;
			}
			if(comPara.isEnableRefundApproval() && "refund".equals(codes[i])){
				continue;
			}
			mac = new MActivityAction();
			MAction mAction = new MAction();
			mAction.setCode("collectVoucherLine_"+codes[i]);
			mAction.setName(names[i]);
			mac.setMAction(mAction);
			mac.setPermission(true);
			// The last five actions (create, modify, remove, cancel, print) require an action with
			// the same code in the collection activity. The first four line operations are
			// permitted when that activity offers create.
			if(i>3){
				MAction ac=(MAction) CollectionUtils.fetchFirst(mActions, "'"+codes[i]+"'.equals(code)");
				mac.setPermission(ac!=null);
			}else{
				MAction ac=(MAction) CollectionUtils.fetchFirst(mActions, "'create'.equals(code)");
				mac.setPermission(ac!=null);
			}
			// With checkVoucherStatus=1, create is denied unless the voucher status is 3.
			if(StringUtils.isNotEmpty(checkVoucherStatus) && checkVoucherStatus.equals("1") && codes[i].equals("create") && vo.getStatus()!=3){
				mac.setPermission(false);
			}
			actionLists.add(mac);
		} 
		this.addInitData("collectVoucherLineActionList", actionLists);
		
		// 款项行操作组
		actionLists = new ArrayList();
		// Money-name rows get only the four line operations. They are filtered by the same tarting
		// and refund rules but are always permitted.
		names = new String[]{"挞定", "换票", "退款", "转款"};
		codes = new String[]{"tarting", "changeBill", "refund", "transfer"};
		for(int i=0;i<names.length;i++) {
			if(onlyHouse && "tarting".equals(codes[i])){
				continue;
			}
			if(comPara.isEnableRefundApproval() && "refund".equals(codes[i])){
				continue;
			}
			mac = new MActivityAction();
			MAction mAction = new MAction();
			mAction.setCode("collectMoneyNameLine_"+codes[i]);
			mAction.setName(names[i]);
			mac.setMAction(mAction);
			mac.setPermission(true);
			actionLists.add(mac);
		} 
		this.addInitData("collectMoneyNameLineActionList", actionLists);
    }

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		// Re-evaluates whether the finance date may be edited under the newly selected company.
		ChangeVoucherDateEnable(vo);
	}
	
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		// findBillNoByInfo receives the project, so the number is fetched again after a project
		// change, and then the date flag is re-evaluated.
		vo.setBillNo(this.getBillNo(vo));
		ChangeVoucherDateEnable(vo);
	}
	
	/**
	 * <p>
	 * 获取票据编号。
	 * </p>
	 * @param vo
	 * @throws BfpException
	 */
	public String getBillNo(SaleFinanceCollectMakeVO vo) throws BfpException {
		// Returns an empty string unless the company's parameter set uses bill management and the
		// bill type is non-zero. Otherwise findBillNoByInfo returns the number for the company,
		// project and handling staff.
		ProjectSaleParameterVO setting = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
		if(setting.isUseBillMangement() && vo.getBillType() != 0) {
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(vo.getCompany(), CompanyVO.class));
			serviceParamList.add(new ServiceParam(vo.getProject(), ProjectVO.class));
			serviceParamList.add(new ServiceParam(vo.getGestor(), StaffVO.class));
			return (java.lang.String) this
					.InvokeCtrlService("findBillNoByInfo", serviceParamList);
		}
		return "";
	}
	
	@Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
    	return super.save(bfpValueObject);
    }
	
	@Override
    public void printModel() throws BfpException {
		super.printModel();
    }
    
    /**构建要打印的vo对象*/
	@Override
	protected Object getPrintData() throws BfpException{
		SaleFinanceCollectMakeVO vo  = (SaleFinanceCollectMakeVO)super.getPrintData();
		if(!StringUtils.isEmpty(vo.getVoucherOid())) {
			// 收款唯一单据类
			IFinanceCollectVoucherVO voucherObject = (IFinanceCollectVoucherVO)findByPrimaryKey(CollectTypeCon.getClassCode(vo.getCollectType()), vo.getVoucherOid());
			vo.setVoucherObject(voucherObject);
			if(voucherObject instanceof SubscribeVVO) {
				A_SubscribeVMain main = new A_SubscribeVMain();
				//销售收款金额
				main.initSaleVoucherPayInfo((SubscribeVVO) voucherObject);
			}
		}
		Collection<SaleFinanceCollectMakeLineVO> lines =  vo.getSaleFinanceCollectMakeLine();
		lines = CollectionUtils.fetch(lines, "automaticWriteGenerated==false");
		
    	// Bill change documents (type 2) copy the lines into a list. For each line whose source
    	// line is found, they add srcBillNo, srcBillMoneyName and srcBillMoney keys numbered from
    	// 1. A line without a found source leaves no gap in the numbering.
    	if(lines != null && vo.getVoucherType() == 2) {
    		lines =  new ArrayList(lines);
    		SaleFinanceCollectMakeLineVO l = null;
    		SaleFinanceCollectMakeLineVO src = null;
    		int index = 1;
    		Iterator it = lines.iterator();
    		while(it.hasNext()) {
    			
    			l = (SaleFinanceCollectMakeLineVO) it.next();
    			src = (SaleFinanceCollectMakeLineVO) this.findByPrimaryKey("SaleFinanceCollectMakeLineVO",l.getSrcVoucherLineOid());
    			if(src != null) {
    				vo.setAddInfo("srcBillNo" + index, src.getParent().getBillNo());
        			vo.setAddInfo("srcBillMoneyName" + index, src.getMoneyName().getName());
        			vo.setAddInfo("srcBillMoney" + index, l.getAmount());
        			index++;
    			}
    		}
    		return vo;
    	} 
    	
    	return vo;
	}
	
	@Override
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		this.setInitData(vo);
	}
	
	/** 获取款项名称字符串 */
	@SuppressWarnings("unchecked")
	public String getMoneyNameStr(SaleFinanceCollectMakeVO vo) throws BfpException {
		// Picks money-name income/expense properties by collect type: 1 uses 60, 2 uses 7, and
		// anything else uses 8 plus the sale-room types.
		String moneyNameWhere = "";
		List list = null;
		if(vo.getCollectType()==1) {
			moneyNameWhere = "60";
		} else if(vo.getCollectType()==2) {
			moneyNameWhere = "7";
		} else {
			moneyNameWhere = "8,"+InExpensePropertyCon.getSaleRoomType();
		}
		// Collect type 5 first looks only for the money name 订金. If none matches, the general
		// query below runs.
		if(vo.getCollectType() == 5){
			list = this.findBySQLMap("select foid oid,fname name from TMoneyName where fcompanyOid in('_DefaultCompanyOId','"+vo.getCompany().getOid()+"') "
					+ "and finExpenseType=2 and fstatus=3 and finExpenseProperty in("+moneyNameWhere+") and fname='订金'");
		}
		// Voucher type 3 switches the filter to property 83. This affects only the general query,
		// not the collect-type-5 lookup above it.
		if(vo.getVoucherType() == 3) {
			moneyNameWhere = "83";
		} 
		if(list == null ||list.isEmpty()){
			list = this.findBySQLMap("select foid oid,fname name from TMoneyName where fcompanyOid in('_DefaultCompanyOId','"+vo.getCompany().getOid()+"') "
					+ "and finExpenseType=2 and fstatus=3 and finExpenseProperty in("+moneyNameWhere+")");
		}
		String moneyNameStr = "";
		if(list.size() > 0) {
			Iterator it = list.iterator();
			Map item = null;
			while(it.hasNext()) {
				item = (Map) it.next();
				// Builds oid&name pairs joined by commas, for example a&x,b&y, then removes the
				// trailing comma. An empty result returns an empty string.
				moneyNameStr += item.get("oid") + "&" + item.get("name") + ",";
			}
			moneyNameStr = moneyNameStr.substring(0, moneyNameStr.length()-1);
			return moneyNameStr;
		} else {
			return moneyNameStr;
		}
	}
	
	/** 改变收款类型 */
	public void changeCollectType() throws BfpException {
		this.setUiEvent(true);
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		String type = this.getParameter("collectType");
		short collectType = Short.valueOf(type);
		JSONObject result = new JSONObject();
		IFinanceCollectVoucherVO voucherObject = vo.getVoucherObject();
		// Switching to a collect type different from the linked voucher's clears the voucher,
		// room, customer, QR code and payer, since the voucher belongs to the other type.
		if(voucherObject != null && voucherObject.getCollectType() != collectType) {
			vo.setVoucherObject(null);
			vo.setVoucherOid(null);
			vo.setRoom(null);
			vo.setSaleOpporunity(null);
			vo.setQrCode(null); //清除二维码
			vo.setPayer(null);
		}
		vo.setCollectType(collectType);
		result.put("voucherOid", vo.getVoucherOid()==null?"":vo.getVoucherOid());
		result.put("voucherID", vo.getVoucherObject()==null?"":vo.getVoucherObject().getVoucherID());
		result.put("saleOpporunity", vo.getSaleOpporunity()==null?"":vo.getSaleOpporunity().getOid());
		result.put("customer", vo.getSaleOpporunity()==null?"":vo.getSaleOpporunity().getCustomer().getName());
		// payer is filled from the customer name, not from the document's payer field.
		result.put("payer", result.get("customer"));
		result.put("roomOid", vo.getRoom()==null?"":vo.getRoom().getOid());
		result.put("roomName", vo.getRoom()==null?"":vo.getRoom().getName());
		// The money-name list is rebuilt for the new type and returned, together with the other
		// fields, as one JSON string.
		vo.setAddInfo("moneyNameJson", this.getMoneyNameStr(vo));
		result.put("moneyNameJson", vo.getAddInfo("moneyNameJson"));
		this.addInitData("returnValue", result.toString());
	}
	
	/** 选择客户改变 */
	public void changeSaleOpporunity() throws BfpException {
		this.setUiEvent(true);
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		// Customer and room changes rebuild the collection lines through changeVoucherInit. Only
		// the customer handler marks the call as a UI event.
		changeVoucherInit(vo);
		this.addInitData("returnValue", "true");
	}
	
	/** 选择房屋改变 */
	public void changeRoom() throws BfpException {
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		changeVoucherInit(vo);
		this.addInitData("returnValue", "true");
	}
	
	/** 选择票据类型改变时 */
	public void changeBillType() throws BfpException {
		this.setUiEvent(true);
		JSONObject result = new JSONObject();
		String type = this.getParameter("billType");
		String billNo = "";
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		// Only bill type 2 gets a number; any other type returns an empty billNo. A non-numeric
		// billType makes Short.valueOf throw.
		if(Short.valueOf(type).shortValue() == 2) {
			billNo = this.getBillNo(vo);
		}
		result.put("billNo", billNo);
		this.addInitData("returnValue", result);
	}
	
	
	public String setSaleOpporDesc(SaleFinanceCollectMakeVO vo,String oid) throws BfpException{
		String sql="";
		// Without an oid, the voucher oid stored on the saved document row is used.
		if(StringUtils.isEmpty(oid)){
			sql = "select FVOUCHEROID voucherOid from tSaleFinanceCollectMake where foid='"+vo.getOid()+"'";
			List descs = this.findBySQLMap(sql);
			if(!CollectionUtils.isEmpty(descs)){
				Map mapp=(Map) descs.get(0);
				 oid=(String) mapp.get("voucherOid");
			}
		}
		sql = "select fsaleOpporunityDesc saleOpporunityDesc from TSUBSCRIBEV where fOid='"+escapeSql(oid)+"'";
		List descs = this.findBySQLMap(sql);
		String sql2 = "select fsaleOpporunityDesc saleOpporunityDesc from tRowNumber where fOid='"+escapeSql(oid)+"'";
		List descs2 = this.findBySQLMap(sql2);
		// The subscribe voucher description wins over the row-number one. With neither, the
		// customer name is stored in addInfo, but the method returns an empty string.
		if(!CollectionUtils.isEmpty(descs)){
			Map mapp=(Map) descs.get(0);
			String descName=(String) mapp.get("saleOpporunityDesc");
			vo.setAddInfo("saleOpporunityDesc", descName);
			return descName;
		}else if(!CollectionUtils.isEmpty(descs2)){
			Map mapp=(Map) descs2.get(0);
			String descName=(String) mapp.get("saleOpporunityDesc");
			vo.setAddInfo("saleOpporunityDesc", descName);
			return descName;
		}else if(vo.getSaleOpporunity()!=null&&vo.getSaleOpporunity().getCustomer()!=null){
			vo.setAddInfo("saleOpporunityDesc", vo.getSaleOpporunity().getCustomer().getName());
		}
		return "";
	}
	
	/** 选择单据 */
	public void changeVoucher() throws BfpException {
		this.setUiEvent(true);
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		String voucherOid = this.getParameter("voucherOid");
		JSONObject result = new JSONObject();
		result.put("saleOpporunityDesc", "");
		IFinanceCollectVoucherVO voucherObject = null;
		// 判断是排号还是定房
		if(vo.getCollectType() == 2) {
			voucherObject = (IFinanceCollectVoucherVO) findByPrimaryKey("RowNumberVO", voucherOid);
			String descName = setSaleOpporDesc(vo,voucherOid);
			result.put("saleOpporunityDesc", descName);
		} else {
			voucherObject = (SubscribeVVO)findByPrimaryKey("SubscribeVVO", voucherOid);
			String descName = setSaleOpporDesc(vo,voucherOid);
			result.put("saleOpporunityDesc", descName);
		}
		// A found voucher supplies the customer, room, payer and QR code and becomes the source
		// object; the JSON reply carries its ids and names for the form. When no voucher is found,
		// empty values are returned.
		if(voucherObject != null) {
			vo.setSaleOpporunity(voucherObject.getSaleOpporunity());
			vo.setRoom(voucherObject.getRoom());
			vo.setVoucherOid(voucherObject.getOid());
			// 设置来源对象
			vo.setSrcMClassOid(voucherObject.getMClassCode());
			vo.setSrcVoucherOid(voucherObject.getOid());
			vo.setPayer(voucherObject.getPayer());
			vo.setVoucherObject(voucherObject);
			vo.setQrCode(voucherObject.getQrCode()); //设置二维码
			
			result.put("saleOpporunity", vo.getSaleOpporunity().getOid());
			result.put("customerName", vo.getSaleOpporunity().getCustomer().getName());
			result.put("room", vo.getRoom()==null?"":vo.getRoom().getOid());
			result.put("roomName", vo.getRoom()==null?"":vo.getRoom().getName());
			result.put("payer", vo.getPayer());
			result.put("voucherOid", vo.getVoucherOid());
			result.put("voucherID", vo.getVoucherObject().getVoucherID());
			result.put("activityCode", vo.getVoucherObject().getActivityCode());
		} else {
			result.put("saleOpporunity", "");
			result.put("customerName", "");
			result.put("room", "");
			result.put("roomName", "");
			result.put("voucherOid", "");
			result.put("voucherID", "");
			result.put("activityCode", "");
		}
		// The parameter id is stored even when no voucher was found, and then the lines are
		// rebuilt for it.
		vo.setVoucherOid(voucherOid);
		changeVoucherInit(vo);
		this.addInitData("returnValue", result.toString());
	}
	
	@SuppressWarnings("unchecked")
	public void changeVoucherInit(SaleFinanceCollectMakeVO vo) throws BfpException {
		// 重置应收缴费数据到初始状态
		getBfpActivityContext().put(TRANSFERPAYMENTLINES, null);
		getBfpActivityContext().put(SHOULDPAYMENTLISTS, null);
		Collection transferLists = this.getTransferPaymentLineList();
		// 设置明细
		Collection lines = vo.getSaleFinanceCollectMakeLine();
		// A new document (operation status 1) starts with no lines. An existing document keeps its
		// saved lines and drops only the lines still in status 1.
		if(lines == null) {
			lines = new HashSet();
			vo.setSaleFinanceCollectMakeLine(lines);
		} else if(vo.getOprStatus() != 1){
			// 非新增单据保留以前录入的明细行
			Iterator it = lines.iterator();
			SaleFinanceCollectMakeLineVO line = null;
			while(it.hasNext()) {
				line = (SaleFinanceCollectMakeLineVO)it.next();
				if(line.getOprStatus() == 1) {
					it.remove();
				}
			}
		} else {
			lines.clear();
		}
		int index = 1;
		// 是否选中应收缴费明细
		String shoudPaymentOids = (String)vo.getAddInfo("srcShouldPaymentOid");
		shoudPaymentOids = shoudPaymentOids == null ? null : shoudPaymentOids.replaceAll("null", "");
		// 是否来源于其它单据
		String oids = (String)vo.getAddInfo("srcVoucherOids");
		// Branch one handles a chosen payment plan row. The first row with an unpaid amount above
		// zero whose oid occurs as a substring of the selection becomes one type-1 line. The line
		// gets that unpaid amount, the subscribe voucher's tax rate and the row's money name.
		if(!StringUtils.isEmpty(shoudPaymentOids)) {
			// 获取缴费明细，只添加第一条选中的未付明细
			Collection shouldPayments = this.getShouldPaymentLineList();
			
			if(shouldPayments != null && shouldPayments.size() > 0) {
				Iterator it = shouldPayments.iterator();
				SalePaymentPlanVO shouldPaymentLine = null;
				while(it.hasNext()) {
					shouldPaymentLine = (SalePaymentPlanVO)it.next();
					if(shouldPaymentLine.getUnPaymentAmount().compareTo(BigDecimal.ZERO) > 0) {
						if(shoudPaymentOids.contains(shouldPaymentLine.getOid())) {
							BigDecimal surplusAmount = shouldPaymentLine.getUnPaymentAmount();
							SubscribeVVO vou=(SubscribeVVO) vo.getVoucherObject();
							BigDecimal tax=vou.getTaxRate();
							SaleFinanceCollectMakeLineVO line = this.createSaleFinanceCollectMakeLine(vo,
									surplusAmount, tax,
									shouldPaymentLine.getMoneyName().getInExpenseProperty(), "转账");
							line.setMoneyName(shouldPaymentLine.getMoneyName());
							line.setLineType((short)1);
							line.setAddInfo("srcShouldPaymentLineOid", shouldPaymentLine.getOid());
							line.setBankAccount(null);
							line.setIndex(index++);
							lines.add(line);
							break;
						}
					}
				}
			}																								
		} else if(vo.getVoucherType() != 2 && vo.getVoucherType() != 3 && 
				!"true".equals(vo.getAddInfo("refund")) && !StringUtils.isNotEmpty(oids)) {
			// 没有可转款记录时添加默认行
			if(transferLists == null || transferLists.size()==0) {
				// Collect type 2 adds one advance-payment line worth the voucher amount minus the
				// amount paid so far. Voucher 20000 with 5000 paid gives a 15000 line. Without a
				// voucher, the project's advance money is used.
				if(vo.getCollectType() == 2) {
					BigDecimal shouldPayAmount = BigDecimal.ZERO;
					BigDecimal paidAmount = BigDecimal.ZERO;
					BigDecimal surplusAmount = BigDecimal.ZERO;
					if(vo.getVoucherObject() != null) {
						IFinanceCollectVoucherVO voucherObject = vo.getVoucherObject();
						List serviceParamList = new ArrayList();
						serviceParamList.add(new ServiceParam(vo.getVoucherObject(), BfpValueObject.class));
						serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));
						Map temp = (Map) this.InvokeCtrlService("getVoucherPaymentAmountInfo", serviceParamList);
						shouldPayAmount = voucherObject.getVoucherAmount();
						// 已收款总金额
						paidAmount = (BigDecimal)temp.get("paymented");
						surplusAmount = (BigDecimal)temp.get("surplusAmount");
					} else {
						ProjectSaleParameterVO projectParam=SaleManagementUtils.getProjectSaleParameter(this, vo.getProject()!=null?vo.getProject().getOid():"");
						if(projectParam!=null){
							shouldPayAmount =projectParam.getAdvanceMoney();
						}
						surplusAmount = shouldPayAmount;
					}
					// 默认添加一行房预收款
					SaleFinanceCollectMakeLineVO line = this.createSaleFinanceCollectMakeLine(vo,
							shouldPayAmount.subtract(paidAmount), BigDecimal.ZERO, 
							(short)7, "转账");
					line.setLineType((short)1);
					line.setBankAccount(null);
					line.setIndex(index++);
					lines.add(line);
				} else if(vo.getCollectType() != 1 && vo.getVoucherObject() != null) {
					// 获取缴费明细
					Collection shouldPayments = this.getShouldPaymentLineList();
					if(shouldPayments != null && shouldPayments.size() > 0) {
						Iterator it = shouldPayments.iterator();
						SalePaymentPlanVO shouldPaymentLine = null;
						while(it.hasNext()) {
							shouldPaymentLine = (SalePaymentPlanVO)it.next();
							if(shouldPaymentLine.getUnPaymentAmount().compareTo(BigDecimal.ZERO) > 0) {
								BigDecimal surplusAmount = shouldPaymentLine.getUnPaymentAmount();
								SubscribeVVO vou=(SubscribeVVO) vo.getVoucherObject();
								BigDecimal tax=vou.getTaxRate();
								SaleFinanceCollectMakeLineVO line = this.createSaleFinanceCollectMakeLine(vo,
										surplusAmount, tax, 
										shouldPaymentLine.getMoneyName().getInExpenseProperty(), "转账");
								line.setMoneyName(shouldPaymentLine.getMoneyName());
								line.setLineType((short)1);
								line.setAddInfo("srcShouldPaymentLineOid", shouldPaymentLine.getOid());
								line.setBankAccount(null);
								line.setIndex(index++);
								lines.add(line);
								return;
							}
						}
					} else {
						// Without a payment plan, a property-81 line is added at zero. A
						// centralized house-choosing voucher puts the voucher amount on it
						// instead.
						BigDecimal amount = BigDecimal.ZERO;
						// 转款行默认为0元
						if(vo.getVoucherObject() instanceof CentralizedChooseHouseVO){
							amount=vo.getVoucherObject().getVoucherAmount();
						}
						SaleFinanceCollectMakeLineVO line = this.createSaleFinanceCollectMakeLine(vo,
														amount, BigDecimal.ZERO,
														(short)81, "转账");
						line.setLineType((short)1);
						line.setBankAccount(null);
						line.setIndex(index++);
						lines.add(line);
					}
				} else if(vo.getCollectType() == 1) {
					// Collect type 1 adds a property-60 line that starts at zero. When a voucher
					// exists, the amount becomes the voucher amount minus the amount paid.
					BigDecimal amountFund = BigDecimal.ZERO;
					SaleFinanceCollectMakeLineVO line = this.createSaleFinanceCollectMakeLine(vo,
							amountFund, BigDecimal.ZERO, 
							(short)60, "转账");
					line.setLineType((short)1);
					if(vo.getVoucherObject() != null) {
						IFinanceCollectVoucherVO voucherObject = vo.getVoucherObject();
						List serviceParamList = new ArrayList();
						serviceParamList.add(new ServiceParam(vo.getVoucherObject(), BfpValueObject.class));
						serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));
						Map temp = (Map) this.InvokeCtrlService("getVoucherPaymentAmountInfo", serviceParamList);
						BigDecimal shouldPayAmount = voucherObject.getVoucherAmount();
						// 已收款总金额
						BigDecimal paymentedAmount = (BigDecimal)temp.get("paymented");
						BigDecimal surplusAmount = (BigDecimal)temp.get("surplusAmount");
						line.setAmount(shouldPayAmount.subtract(paymentedAmount));
					}
					
					line.setBankAccount(null);
					line.setIndex(index++);
					lines.add(line);
				} 
			}
		} else {
			// 添加所有的转款记录
			if(oids != null) {
				Iterator it = transferLists.iterator();
				while(it.hasNext()) {
					// 复制一行转款记录
					Map transferLine = (Map) it.next();
					String id = (String) transferLine.get("oid");
					String pid = (String) transferLine.get("parent");
					if(oids.contains(id) || oids.contains(pid)) {
						SaleFinanceCollectMakeLineVO line = transferLineToCollectLine(vo, transferLine);
						line.setIndex(index++);
						lines.add(line);
					}				
				}
			}
			// 添加退款申请中行
			RefundManagementVO refund = (RefundManagementVO)vo.getAddInfo("RefundManagementVO");
			// A refund application with a non-zero fee adds a property-8 fee line, numbered after
			// the current lines. The line is type 3 when the fee is negative and type 1 otherwise.
			// The application's lines without a source line follow as property-5, type-3 lines.
			if(refund != null && refund.getFeeAmount().compareTo(BigDecimal.ZERO) != 0) {
				SaleFinanceCollectMakeLineVO line = this.createSaleFinanceCollectMakeLine(vo,
						refund.getFeeAmount(), BigDecimal.ZERO, 
						(short)8, "转账");
				if(refund.getFeeAmount().compareTo(BigDecimal.ZERO) < 0) {
					line.setLineType((short)3);
				} else {
					line.setLineType((short)1);
				}
				line.setRemark("收取手续费:" + refund.getFeeAmount());
				line.setIndex(lines.size()+1);
				lines.add(line);
				// 添加自定义行
				List rls = CollectionUtils.fetch(refund.getRefundManagementLine(), "srcVoucherLineOid==null||srcVoucherLineOid.equals('')");
				if(rls != null) {
					Iterator it = rls.iterator();
					RefundManagementLineVO rl = null;
					while(it.hasNext()) {
						rl = (RefundManagementLineVO)it.next();
						line = this.createSaleFinanceCollectMakeLine(vo,
										rl.getBackMoney(), BigDecimal.ZERO, 
										(short)5, "转账");
						line.setLineType((short)3);
						line.setIndex(index++);
						lines.add(line);
					}
				} 
			}
		}
	}
	
	/** 操作前检查 */
	public void oprcheck() throws BfpException {
		// Validates a requested operation and replies with JSON: result true, or result error plus
		// msg. The reply starts as true.
		this.setUiEvent(true);
		JSONObject result = new JSONObject();
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getCurrentValueObject();
		String opr = this.getParameter("opr");
		String classCode = this.getParameter("classCode");
		String oid = this.getParameter("oid");
		result.put("result", "true");
		// 判断选中的数据是否正确
		if(!StringUtils.isEmpty(oid) && !"null".equals(oid)) {
			/** 判断收款金额是否已发生财务变动 */
			if("modify".equals(opr) || "remove".equals(opr) || "cancel".equals(opr) || "reviseBill".equals(opr)) {
				// With no current document, the method returns without adding any reply.
				if(vo == null) {
					return;
				}
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo, BfpValueObject.class));
				serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));
				Map temp = (Map) this.InvokeCtrlService("getVoucherPaymentAmountInfo", serviceParamList);
				BigDecimal paidAmount = (BigDecimal)temp.get("paymented");
				BigDecimal surplusAmount = (BigDecimal)temp.get("surplusAmount");
				// Documents from the batch loan source (the fixed class code or BatchLoanLine) are
				// blocked. A paid amount above zero that differs from the surplus is also blocked,
				// as the message explains. After those checks, only statuses 1, 2 and 3 pass.
				if("C81902191230982002".equals(vo.getSrcMClassOid()) || "BatchLoanLine".equals(vo.getSrcMClassOid())) {
					result.put("result", "error");
					result.put("msg", "银行批量放款单生成的财务收款单不可进行删除,修改,作废或修订票据号等操作，请核实！");
				} else if(paidAmount.compareTo(BigDecimal.ZERO) > 0 && paidAmount.compareTo(surplusAmount) != 0) {
					result.put("result", "error");
					result.put("msg", "财务收款单的收款金额已发生财务变动不可进行删除,修改,作废或修订票据号等操作，请核实！");
				} else {
					result.put("result", "true");
					if(vo.getStatus() != 3 && vo.getStatus() != 1 && vo.getStatus() != 2) {
						result.put("result", "error");
						result.put("msg", "只可处理保存,提交或有效的财务收款单，请核实！");
					}
				}
				/** 判断选中数据是否有效且余额不为0 */
			} else if("tarting".equals(opr) || "refund".equals(opr) || "changeBill".equals(opr) || "transfer".equals(opr)) {
				// 判断是否有效金额
				if("SaleFinanceCollectMakeLine".equals(classCode)) {
					// Surplus is the line amount minus the absolute amounts of non-auto type-2 or
					// type-3 lines that point to it, in documents of status 2 or 3. For example,
					// 1000 with a 300 transfer and a -200 refund leaves 500.
					String sql = "select p.fstatus status,l.famount amount,(l.famount-(select ISNULL(sum(ISNULL(abs(sl.famount),0)),0)"
							+ " from TSaleFinanceCollectMakeLine sl left join TSaleFinanceCollectMake sp on sp.foid=sl.fparent"
							+ " where sl.FAUTOMATICWRITEGENERATED =0 and sl.flineType in (2,3) and sl.fsrcVoucherLineOid=l.foid and sp.fstatus in (2,3))) surplusAmount " +
							" from TSaleFinanceCollectMakeLine l left join TSaleFinanceCollectMake p on p.foid=l.fparent where l.foid in ('"+escapeSql(oid).replaceAll(",", "','")+"')";
					List lists = this.findBySQLMap(sql);
					Iterator it = lists.iterator();
					Map item = null;
					BigDecimal surplusAmount = null;
					while(it.hasNext()) {
						item = (Map)it.next();
						surplusAmount = (BigDecimal) item.get("surplusAmount");
						if(!"3".equals(item.get("status")+"")) {
							result.put("result", "error");
							result.put("msg", "选中的数据存在非有效状态的数据，请核实！");
							break;
						}
						if(surplusAmount.compareTo(BigDecimal.ZERO) == 0) {
							result.put("result", "error");
							result.put("msg", "选中的数据存在余额=0的数据，请核实！");
							break;
						}
					}
				} else {
					// For selected documents, each id's line surpluses are summed. A row whose
					// status is not 3 records an error, and a zero total for any document ends the
					// check with an error.
					String[] oids = oid.split(",");
					for(String id : oids) {
						String sql = "select p.fstatus status,l.famount amount,(l.famount-(select ISNULL(sum(ISNULL(abs(sl.famount),0)),0)"
								+ " from TSaleFinanceCollectMakeLine sl left join TSaleFinanceCollectMake sp on sp.foid=sl.fparent"
								+ " where sl.FAUTOMATICWRITEGENERATED =0 and sl.flineType in (2,3) and sl.fsrcVoucherLineOid=l.foid and sp.fstatus in (2,3))) surplusAmount " +
								" from TSaleFinanceCollectMakeLine l left join TSaleFinanceCollectMake p on p.foid=l.fparent where p.foid ='"+escapeSql(id)+"'";
						List lists = this.findBySQLMap(sql);
						BigDecimal surplusAmount = BigDecimal.ZERO;
						Iterator it = lists.iterator();
						Map item = null;
						BigDecimal s = null;
						while(it.hasNext()) {
							item = (Map)it.next();
							s = (BigDecimal) item.get("surplusAmount");
							if(!"3".equals(item.get("status")+"")) {
								result.put("result", "error");
								result.put("msg", "选中的数据存在非有效状态的数据，请核实！");
								break;
							}
							surplusAmount = surplusAmount.add(s);
						}
						if(surplusAmount.compareTo(BigDecimal.ZERO) == 0) {
							result.put("result", "error");
							result.put("msg", "选中的数据存在余额=0的数据，请核实！");
							break;
						}
					}
				}
			} 
		} else {
			// Without a selection, only create is allowed.
			if("create".equals(opr)) {
				result.put("result", "true");
			} else {
				result.put("result", "error");
				result.put("msg", "选中的单据不可为空,请核实!");
			}
		}
		this.addInitData("returnValue", result.toString());
	}

	/**
	 * <p>
	 * 生成款项明细对象
	 * </p>
	 * @param vo  表对象
	 * @param amount  金额
	 * @param taxRate  税率
	 * @param moneyNameType  款项类别
	 * @param payMode 收款方式
	 * @return  款项明细对象
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public SaleFinanceCollectMakeLineVO createSaleFinanceCollectMakeLine(
			SaleFinanceCollectMakeVO vo, BigDecimal amount, BigDecimal taxRate, short moneyNameType, String payMode) throws BfpException {
		// Creates a detail object from the SaleFinanceCollectMakeLine metadata class and sets the
		// requested amount on it.
		SaleFinanceCollectMakeLineVO line = (SaleFinanceCollectMakeLineVO) this
				.createNewDetailValueObject(this
						.getMClass("SaleFinanceCollectMakeLine"));
		line.setAmount(amount);
		// 设置结算方式
		List bms = (List) getBfpActivityContext().get(vo.getCompany()+"_"+payMode);
		if(bms == null || bms.isEmpty()) {
			String optimizeChangeBillOperate = SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate")==null?"":SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate");
			if(StringUtils.isNotEmpty(optimizeChangeBillOperate) && optimizeChangeBillOperate.equals("true") 
					&& (payMode.equals("转账"))) {
				bms = this.findByHQL("from BalanceModeVO where status=3 and company.oid in('_DefaultCompanyOId','"+vo.getCompany().getOid()+"') order by createTime desc");
			} else {
				// 按收款方式名称获取结算方式
				bms = this.findByHQL("from BalanceModeVO where name='"+payMode+"' and status=3 and company.oid in('_DefaultCompanyOId','"+vo.getCompany().getOid()+"') order by createTime desc");
			}
		}
		if(bms != null && bms.size() > 0) {
			BalanceModeVO bm = (BalanceModeVO)bms.get(0);
			line.setSettlementModes(bm);
		}
		// 设置款项类别 
		List mns = (List) getBfpActivityContext().get(vo.getCompany()+"_"+moneyNameType);
		if(mns == null || !mns.isEmpty()) {
			mns=this.findByHQL("from MoneyNameVO where inExpenseProperty="+moneyNameType+" and status=3 and company.oid in('_DefaultCompanyOId','"+vo.getCompany().getOid()+"') order by createTime desc");
		}
		// The newest active money name with the requested income/expense property is used. When
		// none exists, the line is left without a money name.
		if(mns != null && mns.size() > 0) {
			MoneyNameVO mn = (MoneyNameVO)mns.get(0);
			line.setMoneyName(mn);
		}
		// 设置税率，税额
		line.setTaxRate(taxRate);
		// The untaxed amount is amount*100/(100+rate), rounded half-up to 2 places, and the tax is
		// the remainder. For example, 109 at rate 9 gives 100.00 and 9.00. Both the amount and the
		// rate must be non-null.
		BigDecimal b = new BigDecimal(100);
		BigDecimal noTax = line.getAmount().multiply(b).divide(b.add(line.getTaxRate()),2,BigDecimal.ROUND_HALF_UP);
		line.setNoTaxAmount(noTax);
		line.setTaxAmount(line.getAmount().subtract(line.getNoTaxAmount()));
		return line;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		// For the main list, each document's surplus from getVoucherPaymentAmountInfo goes into
		// addInfo.surplusAmount, which the column added in getTableTitle shows. Its customer
		// description is also filled.
		if(dataList != null) {
			Iterator it = dataList.iterator();
			SaleFinanceCollectMakeVO item = null;
			while(it.hasNext()) {
				item = (SaleFinanceCollectMakeVO) it.next();
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(item, BfpValueObject.class));
				serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));
				Map temp = (Map) this.InvokeCtrlService("getVoucherPaymentAmountInfo", serviceParamList);
				BigDecimal paidAmount = (BigDecimal)temp.get("paymented");
				BigDecimal surplusAmount = (BigDecimal)temp.get("surplusAmount");
				item.setAddInfo("surplusAmount", surplusAmount);
				setSaleOpporDesc(item,item.getVoucherOid());
			}
		}
		return super.getJqGridJsonData(params, dataList, page);
	}
	
	/** 更改行金额 */
	public void changeLineAmount() {
		this.setUiEvent(true);
		JSONObject result = new JSONObject();
		String amount = this.getParameter("amount");
		String taxRate = this.getParameter("taxRate");
		// Without a tax rate, the whole amount is treated as untaxed and the tax is zero. With
		// both values, amount 1060 and rate 6 give an untaxed 1000.00 and tax 60.00.
		BigDecimal noTax = !StringUtils.isEmpty(amount) ? new BigDecimal(amount) : BigDecimal.ZERO;
		BigDecimal tax = BigDecimal.ZERO;
		if(!StringUtils.isEmpty(amount) && !StringUtils.isEmpty(taxRate)) {
			BigDecimal a = new BigDecimal(amount);
			BigDecimal tr = new BigDecimal(taxRate);
			BigDecimal b = new BigDecimal(100);
			noTax = a.multiply(b).divide(b.add(tr),2,BigDecimal.ROUND_HALF_UP);
			tax = a.subtract(noTax);
		}
		result.put("taxAmount", tax);
		result.put("noTaxAmount", noTax);
		this.addInitData("returnValue", result.toString());
	}
	
	/** 更改POS机结算方式手续费 */
	@SuppressWarnings("unchecked")
	public void changePosPayment() throws BfpException {
		this.setUiEvent(true);
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		BigDecimal fee = BigDecimal.ZERO;
		String amount = this.getParameter("amount");
		String cardTerminal = this.getParameter("cardTerminal");
		String bankType = this.getParameter("bankType");
		// The fee needs an amount, a card terminal and a bank type, and it uses the first active
		// PoundageVO for that company, project, terminal and card. Kind 1 is a percentage: 10000
		// at 0.6 gives 60.00. Any other kind is a fixed amount.
		if(!StringUtils.isEmpty(amount) && !StringUtils.isEmpty(cardTerminal) && !StringUtils.isEmpty(bankType)) {
			BigDecimal a = new BigDecimal(amount);
			List lists = this.findByHQL(" from PoundageVO where status=3 and company.oid in('_DefaultCompanyOId','"+vo.getCompany().getOid()+"') "
				+ "and project.oid='"+(vo.getProject()==null?"":vo.getProject().getOid())+"' and cardTerminal.oid='"+escapeSql(cardTerminal)+"' and bankCard.oid='"+escapeSql(bankType)+"'");
			if(lists.size() > 0) {
				PoundageVO pound = (PoundageVO)lists.get(0);
				if(pound.getKind() == 1) {
					fee = a.multiply(pound.getRate()).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP);
				} else {
					fee = pound.getAmount();
				}
				if(fee == null) {
					fee = BigDecimal.ZERO;
				}
				// With use limit 1, the fee is clamped between the minimum and maximum, so 60.00
				// with a maximum of 50 becomes 50.
				if(pound.getUseLimit() == 1) {
					if(fee.compareTo(pound.getMinAmount()) < 0) {
						fee = pound.getMinAmount();
					} 
					if(fee.compareTo(pound.getMaxAmount()) > 0) {
						fee = pound.getMaxAmount();
					}
				}
			}
		}
		this.addInitData("returnValue", fee);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		if("saleFinanceCollectMakeLine".equals(property) && dataList != null && dataList.size() > 0) {
			Iterator it = dataList.iterator();
			SaleFinanceCollectMakeLineVO line = null;
			List lists = null;
			Map res = null;
			while(it.hasNext()) {
				line = (SaleFinanceCollectMakeLineVO)it.next();
				// 非系统自动生成数据
				if(!line.isAutomaticWriteGenerated()) {
					lists = this.findBySQLMap("select fsurplusAmount surplusAmount from TSALEFINANCECOLLECTMAKELINE_VIEW where foid='"+line.getOid()+"'");
					if(lists.size() > 0) {
						res = (Map) lists.get(0);
						line.getAddInfo().putAll(res);
					} 
				}
			}
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}
	
	/** 设置表标题 */
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List titles = super.getTableTitle(queryScheme);
		// A balance column bound to addInfo.surplusAmount is inserted right after amountSum and
		// copies its format, alignment and width. The method expects amountSum, the customer
		// column and room.name to be present.
		TableTitle tt = (TableTitle) CollectionUtils.fetchFirst(titles, "name.equals('amountSum')");
		TableTitle supTt = new TableTitle();
		supTt.setDisplay("余额");
		supTt.setName("addInfo.surplusAmount");
		supTt.setFormat(tt.getFormat());
		supTt.setAlign(tt.getAlign());
		supTt.setWidth(tt.getWidth());
		titles.add(titles.indexOf(tt)+1, supTt);
		
		tt = (TableTitle) CollectionUtils.fetchFirst(titles, "name.equals('saleOpporunity.customer.name')");
		// The plain customer column is hidden with width 0. Unless optimizeChangeBillOperate is
		// true, a customer description column is placed after room.name.
		tt.setWidth(0);
		tt = (TableTitle) CollectionUtils.fetchFirst(titles, "name.equals('room.name')");
		
		String optimizeChangeBillOperate = SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate")==null?"":SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate");
		
		if(!"true".equals(optimizeChangeBillOperate)) {
			supTt = new TableTitle();
			supTt.setDisplay("客户");
			supTt.setName("addInfo.saleOpporunityDesc");
			supTt.setWidth(100);
			titles.add(titles.indexOf(tt)+1, supTt);
		}
		
		// When the cash.url property is set, e-bill and payment-agreement columns are appended at
		// the end.
		String url = PropertiesUtil.getHwtwebParameter("cash.url");
		if(StringUtils.isNotEmpty(url)) {
			TableTitle tEbill=new TableTitle();
			tEbill.setDisplay("电子收据");
			tEbill.setName("addInfo.eBill");
			tEbill.setAlign("center");
			tEbill.setWidth(70);
			titles.add(titles.size(), tEbill);
			
			TableTitle tPayAgr=new TableTitle();
			tPayAgr.setDisplay("代付协议");
			tPayAgr.setName("addInfo.payAgr");
			tPayAgr.setAlign("center");
			tPayAgr.setWidth(70);
			titles.add(titles.size(), tPayAgr);
		}
		
		return titles;
	}

	@Override
	@SuppressWarnings({ "unchecked" })
	public List getCurrentActionList(String property) {
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		List actions = super.getCurrentActionList(property);
		
		String optimizeChangeBillOperate = SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate")==null?"":SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate");
		
		if("saleFinanceCollectMakeLine".equals(property)) {
			Iterator it = actions.iterator();
			MActivityAction ac = null;
			while(it.hasNext()) {
				ac = (MActivityAction) it.next();
				// Adding lines is allowed on ordinary documents. On bill change or tarting
				// documents (voucher types 2 and 3), it is allowed only when
				// optimizeChangeBillOperate is true.
				if(ac.getMAction() != null && "saleFinanceCollectMakeLine_create".equals(ac.getMAction().getCode())) {
					
					if(vo.getVoucherType() == 2 || vo.getVoucherType() == 3) {
						ac.setPermission(false);
						if(optimizeChangeBillOperate.equals("true")) {
							ac.setPermission(true);
						}
					} else {
						ac.setPermission(true);
					}
				} else if(ac.getMAction() != null && "saleFinanceCollectMakeLine_chooseOther".equals(ac.getMAction().getCode())){
					// Choosing transfers from another customer is removed when
					// permitTransferArrangFromOtherCustomer is false, and on tarting documents.
					if("false".equals(SystemParametersUtil.getInstance().getValue("permitTransferArrangFromOtherCustomer"))){
						it.remove();
					}else{
						if(vo.getVoucherType() == 3){
							it.remove();
						}
					}
					
				}
			}
			return actions;
		} 
		return actions;
	}
	
	@Override
	protected org.evlaren.metadata.ui.core.MUIItem getTableMUIItem(String property) throws BfpException {
        MUIItem mui = super.getTableMUIItem(property);
        SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
        if(mui == null) {
        	return mui;
        } else {
        	try {
				// Edits a clone of the table item. If cloning fails, the error is printed and the
				// item returned by the parent is edited instead.
				mui = (MUIItem) mui.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
        }
        if("saleFinanceCollectMakeLine".equals(property)) {
        	// 获取配置文件数据
        	List titles = Jacksons.FileToObj("ui_app/**/SaleFinanceCollectLineTitles.json", List.class);
        	Map tInfos = new HashMap();
        	if(titles != null) {
        		Iterator it = titles.iterator() ;
        		Map item = null;
        		while(it.hasNext()) {
        			item = (Map) it.next();
        			tInfos.put(item.get("code"), item);
        		}
        	}
        	MSubPropertyItem item = null;
        	MSubClassItem tableItem = (MSubClassItem)mui;
    		Collection childs = tableItem.getMSubPropertyItemList();
    		Iterator it = childs.iterator();
    		while(it.hasNext()) {
    			item = (MSubPropertyItem)it.next();
    			String code = item.getMProperty().getCode();
    			Map m = (Map) tInfos.get(code);
    			if(m != null) {
    				item.setWidth(Integer.valueOf(m.get("width").toString()));
    				item.setTableSeqNo(Short.valueOf(m.get("tableSeqNo").toString()));
    				item.setReadOnly(Boolean.valueOf(m.get("readOnly").toString()));
    				item.getMProperty().setName(m.get("name").toString());
    			}
    			// Bill change documents hide the line type column.
    			if(vo.getVoucherType()==2 && "lineType".equals(code)){
    				item.setWidth(0);
    			}
    		}
    		// Documents in operation status 0 get an extra read-only balance column bound to
    		// addInfo.surplusAmount at table position 52.
    		if(vo!=null&&vo.getOprStatus()==0){
    			item=Jacksons.toObj("{name:'addInfo.surplusAmount',label:'余额',width:80,tableSeqNo:52,readOnly:true,mproperty:{oid:'余额',code:'addInfo.surplusAmount', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
    			item.setAlign("right");
    			childs.add(item);
    		}
    		return mui;
        } 
        return mui;
	}

	@SuppressWarnings("unchecked")
	public List getShouldPaymentLineTitle() {
		// names, codes and widths are parallel arrays. Width 0 hides the oid column, and codes
		// containing amount get the ###,##0.00 format.
		String[] names = new String[]{"oid", "操作", "标识", "款项名称", "应付日期", "应付金额", "已付金额", "未付金额", "多收金额","备注"};
		// 明细行标题
		String[] codes = new String[]{"oid", "addInfo.opr", "addInfo.paymentStatus",  "moneyName.name","planDate", "amount", "payedAmount","unPaymentAmount", "morepayAmount","remark"};
		int[] widths = new int[]{0, 40, 80, 80, 80, 100, 100, 100, 100,265};
		List tableTitleList = new ArrayList();
		for(int i=0;i<names.length;i++) {
			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(codes[i]);
			tableTitle.setDisplay(names[i]);
			tableTitle.setWidth(widths[i]);
			if(codes[i].toLowerCase().contains("amount")){
				tableTitle.setFormat("###,##0.00");
			}
			tableTitleList.add(tableTitle);
		}
		return tableTitleList;
	}
	
	/** 获取应收缴费明细列表 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getShouldPaymentLineList() throws BfpException {
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		List lists = (List) this.getBfpActivityContext().get(SHOULDPAYMENTLISTS);
		IFinanceCollectVoucherVO fcv = vo.getVoucherObject();
		
		String classCode = this.getParameter("classCode");
		String oid = this.getParameter("oid");
		// A classCode other than SaleFinanceCollectMake, together with an oid, selects a different
		// voucher than the document's own.
		if(StringUtils.isNotEmpty(classCode) && !"SaleFinanceCollectMake".equals(classCode)) {
			fcv = (IFinanceCollectVoucherVO) findByPrimaryKey(classCode + "VO", oid);
		}
		// 判断是收款单据是否认购单据
		if(fcv != null && fcv instanceof SubscribeVVO) {
			// 收款客户，房屋
			if(fcv.getSaleOpporunity() == null || fcv.getRoom() == null) {
				lists = null;
				return lists;
			} else {
				String hql = " from SubscribeVLineVO where saleOpporunity.oid='"+fcv.getSaleOpporunity().getOid()+"' and room.oid='"+fcv.getRoom().getOid()+"'";
				lists = this.findByHQL(hql);
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(lists, Collection.class));
				serviceParamList.add(new ServiceParam(fcv, SubscribeVVO.class));
				lists = (List)this.InvokeCtrlService("calSubscribevAmount", serviceParamList);
				Collection lines = vo.getSaleFinanceCollectMakeLine();
				SalePaymentPlanVO spp = null;
				Iterator it = lists.iterator();
				while(it.hasNext()){
					spp = (SalePaymentPlanVO)it.next();
					// Status labels are tested in order: overpaid, fully paid, partly paid, unpaid
					// (voucher status 2 or 3, or property 8 or 5), and otherwise --. Only partly
					// paid and unpaid rows get the 收款 action.
					if(spp.getMorepayAmount().compareTo(BigDecimal.ZERO) > 0){
						spp.setAddInfo("paymentStatus", "<font color='green'>多收</font>");
						spp.setAddInfo("opr", "");
					} else if(spp.getAmount().compareTo(spp.getPayedAmount()) == 0) {
						spp.setAddInfo("paymentStatus", "已收清");
						spp.setAddInfo("opr", "");
					} else if(spp.getPayedAmount().compareTo(BigDecimal.ZERO) > 0 && spp.getUnPaymentAmount().compareTo(BigDecimal.ZERO) > 0) {
						spp.setAddInfo("paymentStatus", "<font color='red'>部分已收</font>");
						spp.setAddInfo("opr", "收款");
					} else if((fcv.getStatus() == 3 ||fcv.getStatus() == 2) || spp.getMoneyName().getInExpenseProperty()==8
							||spp.getMoneyName().getInExpenseProperty()==5){
						spp.setAddInfo("paymentStatus", "<font color='red'>未收</font>");
						spp.setAddInfo("opr", "收款");
					}else {
						spp.setAddInfo("paymentStatus", "<font color='red'>--</font>");
						spp.setAddInfo("opr", "");
					} 
					// The action is cleared in three cases: a line of this document already came
					// from the row, refund approval applies to a row that is not property 8, or
					// the document is not in operation status 1 or 2.
					if(lines != null && lines.size() > 0 && CollectionUtils.fetchFirst(lines, "'"+spp.getOid()+"'.equals(addInfo.srcShouldPaymentLineOid)") != null) {
						spp.setAddInfo("opr", "");
					}
					ProjectSaleParameterVO setting = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
					if("true".equals(vo.getAddInfo("refund"))&&setting.isEnableRefundApproval()&& !(spp.getMoneyName().getInExpenseProperty()==8)){
						spp.setAddInfo("opr", "");
					}
					
					if(vo!=null&&vo.getOprStatus()!=1&&vo.getOprStatus()!=2){
						spp.setAddInfo("opr", "");
					}
				}
			} 
		} else {
			lists = null;
		}
		//放入缓存
		this.getBfpActivityContext().put(SHOULDPAYMENTLISTS, lists);
		return lists;
	}
	
	public List getTransferPaymentLineTitle() {
		String[] names = new String[]{"oid", "操作", "收款日期","客户", "房屋", "交款人", "收款单类型", "收款类别", 
				"票据信息", "款项名称", "收款金额", "余额", "本次申请退款", "本次申请已退", "备注"};
		// 明细行标题
		String[] codes = new String[]{"oid", "opr", "collectionDate", "customerName", "roomName", "payer", "voucherType", "collectType", 
				"billInfo", "moneyName", "amount", "surplusAmount", "refundApplyAmount", "refundedAmount", "remark"};
		int[] widths = new int[]{0, 40, 80,60, 140, 80, 70, 60, 100, 80, 80, 80, 80, 80, 200};
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		List tableTitleList = new ArrayList();
		for(int i=0;i<names.length;i++) {
			String code = codes[i];
			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(codes[i]);
			tableTitle.setDisplay(names[i]);
			tableTitle.setWidth(widths[i]);
			if(codes[i].toLowerCase().contains("amount")){
				tableTitle.setFormat("###,##0.00");
			}
			// In bill change, tarting or refund mode, the customer and room columns get width 0.
			// Refund columns stay visible only for documents whose source is a refund application.
			if(vo != null && vo.getVoucherType() == 2 ||vo.getVoucherType() == 3||"true".equals(vo.getAddInfo("refund"))) {
				if("customerName".equals(code) || "roomName".equals(code)) {
					tableTitle.setWidth(0);
				}
				if(!"011805151659037902".equals(vo.getSrcMClassOid()) && !"RefundManagement".equals(vo.getSrcMClassOid()) && code.toLowerCase().contains("refund")) {
					tableTitle.setWidth(0);
				}
			} 
			tableTitleList.add(tableTitle);
		}
		return tableTitleList;
	}
	
	/** 获取可用的转款列表 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getTransferPaymentLineList() throws BfpException {
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		List lists = (List) this.getBfpActivityContext().get(TRANSFERPAYMENTLINES);
		if(vo != null) {
			// The control service is called only when nothing is cached. It receives the document,
			// the value 1 and the source voucher ids.
			if(lists == null) {
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo, SaleFinanceCollectMakeVO.class));
				serviceParamList.add(new ServiceParam(Short.valueOf("1"), java.lang.Short.TYPE));
				serviceParamList.add(new ServiceParam(vo.getAddInfo("srcVoucherOids"), java.lang.String.class));
				lists = (List)this.InvokeCtrlService("findPaymentLineList",
					serviceParamList);
			} 
			vo.getSaleFinanceCollectMakeLine();
			if(lists != null && lists.size() > 0) {
				Iterator it = lists.iterator();
				Map item = null;
				String oid = null;
				while(it.hasNext()) {
					item = (Map) it.next();
					BigDecimal surplusAmount = (BigDecimal) item.get("surplusAmount");
					// Rows with zero surplus are removed. Rows get an opr label for the mode: 转款
					// by default, 换票 for type 2, 挞定 for type 3, 退款 for refunds, and blank for
					// refunds from a refund application.
					if(surplusAmount.compareTo(BigDecimal.ZERO) == 0) {
						it.remove();
					}
					oid = (String)item.get("oid");
					item.put("opr", "转款");
					
					if(vo.getVoucherType() == 2) {
						item.put("opr", "换票");
					} else if(vo.getVoucherType() == 3) {
						item.put("opr", "挞定");
					} else if("true".equals(vo.getAddInfo("refund"))) {
						if(!"RefundManagement".equals(vo.getSrcMClassOid())) {
							item.put("opr", "退款");
						} else {
							item.put("opr", "");
						}
					} 
				}
			}
		} else {
			lists = null;
		}
		// 放入缓存
		this.getBfpActivityContext().put(TRANSFERPAYMENTLINES, lists);
		return lists;
	}
	
	/** 应收明细转款 */
	public void makeCollect() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		Collection lines = vo.getSaleFinanceCollectMakeLine();
		if(lines == null) {
			lines = new HashSet();
			vo.setSaleFinanceCollectMakeLine(lines);
		}
		// Adds one line for the plan row chosen on screen. The row is looked up in the cache
		// filled by getShouldPaymentLineList.
		String collectLineOid = this.getParameter("collectLineOid");
		Collection lists = (Collection) this.getBfpActivityContext().get(SHOULDPAYMENTLISTS);
		
		// Finds the cached plan row by id, escaping backslashes and quotes for the expression
		// string. The cache must already hold the row.
		SalePaymentPlanVO shouldPaymentLine = (SalePaymentPlanVO) CollectionUtils.fetchFirst(lists, "'"+collectLineOid.replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)");
		BigDecimal surplusAmount = shouldPaymentLine.getUnPaymentAmount();
		String optimizeChangeBillOperate = SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate")==null?"":SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate");
		// 判断收款单是否重复转款，则转一行新行，若有金额则扣除金额后做新行
		Iterator it = lines.iterator();
		SaleFinanceCollectMakeLineVO l = null;
		while(it.hasNext()) {
			l = (SaleFinanceCollectMakeLineVO)it.next();
			if(l.getOprStatus() == 1 && l.getMoneyName() != null && l.getMoneyName().equals(shouldPaymentLine.getMoneyName())) {
				surplusAmount = surplusAmount.subtract(l.getAmount());
			} 
			if(vo.getVoucherType()==2&&"true".equals(optimizeChangeBillOperate)&&l.getLineType()==2&&l.getMoneyName().getInExpenseProperty()==81){
				l.setMoneyName(shouldPaymentLine.getMoneyName());
			}
			l.setAddInfo("srcTempSalePayPlanOid", "");
		}
		// 小于0时，重置为0
		if(surplusAmount.compareTo(BigDecimal.ZERO) < 0 && shouldPaymentLine.getMoneyName().getInExpenseProperty() != 5) {
			surplusAmount = BigDecimal.ZERO;
		}
		SubscribeVVO vou=(SubscribeVVO) vo.getVoucherObject();
		BigDecimal tax=vou.getTaxRate();
		SaleFinanceCollectMakeLineVO line = this.createSaleFinanceCollectMakeLine(vo,
				surplusAmount, tax, 
				shouldPaymentLine.getMoneyName().getInExpenseProperty(), "转账");
		line.setAddInfo("srcShouldPaymentLineOid", collectLineOid);
		line.setAddInfo("srcTempSalePayPlanOid", collectLineOid);
		line.setMoneyName(shouldPaymentLine.getMoneyName());
		line.setLineType(line.getAmount().compareTo(BigDecimal.ZERO) > 0 ? (short)1 : (short)3);
		line.setBankAccount(null);
		line.setIndex(lines.size()+1);
		lines.add(line);
		this.addInitData("returnValue", "true");
	}
	
	/** 选择收款明细转款 */
	public void makeTransfer() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		Collection lines = vo.getSaleFinanceCollectMakeLine();
		if(lines == null) {
			lines = new HashSet();
			vo.setSaleFinanceCollectMakeLine(lines);
		}
		String transferLineOid = this.getParameter("transferLineOid");
		Collection transferLists = (Collection) this.getBfpActivityContext().get(TRANSFERPAYMENTLINES);
		// Looks up the cached transfer row by oid, so getTransferPaymentLineList must have run
		// first.
		Map transferLine = (Map)CollectionUtils.fetchFirst(transferLists, "oid.equals('"+transferLineOid.replace("\\", "\\\\").replace("'", "\\'")+"')");
		SaleFinanceCollectMakeLineVO line = transferLineToCollectLine(vo, transferLine);
		line.setIndex(lines.size()+1);
		lines.add(line);
		this.addInitData("returnValue", "true");
	}
	
	public SaleFinanceCollectMakeLineVO transferLineToCollectLine(SaleFinanceCollectMakeVO vo, Map transferLine) throws BfpException {
		String transferLineOid = (String) transferLine.get("oid");
		BigDecimal surplusAmount =  (BigDecimal) transferLine.get("surplusAmount");
		SaleFinanceCollectMakeLineVO transferLineVO = (SaleFinanceCollectMakeLineVO) this.findByPrimaryKey("SaleFinanceCollectMakeLineVO", transferLineOid);
		// Lines of this document already drawn from the same source are totalled. If that total
		// reaches the source surplus, the exception lists each line and the source bill.
		// Otherwise, a surplus of 1000 with 300 taken gives a 700 line.
		Collection lines = CollectionUtils.fetch(vo.getSaleFinanceCollectMakeLine(), "'"+transferLineOid+"'.equals(srcVoucherLineOid)");
		SaleFinanceCollectMakeLineVO lineVO = null;
		BigDecimal transAmount = BigDecimal.ZERO;
		String info = "";
		if(lines != null) {
			Iterator it = lines.iterator();
			while(it.hasNext()) {
				lineVO = (SaleFinanceCollectMakeLineVO)it.next();
				transAmount = transAmount.add(lineVO.getAmount());
				info += "本次收款行第" + lineVO.getIndex() + "行【" + lineVO.getMoneyName() + "】转款" + lineVO.getAmount() + "元,";
			}
			if(surplusAmount.compareTo(transAmount) <= 0) {
				info += "共转款" + transAmount + "元 大于等于转款行【" + BillTypeCon.getName(transferLineVO.getParent().getBillType()) +" "+ transferLineVO.getParent().getBillNo() +" "+ transferLineVO.getMoneyName() + "】"
						+ "余额" + surplusAmount + ",请核实!";
				throw new BfpException(info.replaceAll("null", ""));
			}
		} 
		SaleFinanceCollectMakeLineVO line = null;
		// The money name property is 81 by default, 7 for collect type 2 and 83 for tarting.
		short ep = 81;
		if(vo.getCollectType() == 2) {
			ep = 7;
		} else if(vo.getVoucherType() == 3) {
			ep = 83;
		}
		// Refunds from a refund application use applied minus refunded, so 800-200 gives 600.
		// Other refunds negate the surplus, so 1000 becomes -1000.
		if("true".equals(vo.getAddInfo("refund"))) {
			if("011805151659037902".equals(vo.getSrcMClassOid()) || "RefundManagement".equals(vo.getSrcMClassOid())) {
				BigDecimal apply = (BigDecimal) transferLine.get("refundApplyAmount");
				BigDecimal refunded = (BigDecimal) transferLine.get("refundedAmount");
				surplusAmount = apply.subtract(refunded);
			} else {
				surplusAmount = BigDecimal.ZERO.subtract(surplusAmount);
			}
		
		} else {
			// 设置金额
			surplusAmount = surplusAmount.subtract(transAmount);
		}
		line = this.createSaleFinanceCollectMakeLine(vo,
				surplusAmount, transferLineVO.getTaxRate(), 
				ep, "转账");
		String optimizeChangeBillOperate = SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate")==null?"":SystemParametersUtil.getInstance().getValue("optimizeChangeBillOperate");
		
		// Bill change and refund lines keep the source money name. Optimised mode keeps the source
		// settlement mode as well.
		if(vo.getVoucherType() == 2 || "true".equals(vo.getAddInfo("refund"))){
			line.setMoneyName(transferLineVO.getMoneyName());
		}else if(optimizeChangeBillOperate.equals("true")){
			line.setMoneyName(transferLineVO.getMoneyName());
			line.setSettlementModes(transferLineVO.getSettlementModes());
		}
		if("true".equals(vo.getAddInfo("refund"))) {
			line.setLineType((short)3);
		} else {
			line.setLineType((short)2);
		}
		// The line records its source line id and source object and the source bank account. Its
		// remark joins bill info, money name and line type name, using 无票据 when bill info is empty
		// or the text null.
		line.setSrcVoucherLineOid(transferLineOid);
		line.setBankAccount(transferLineVO.getBankAccount());
		String billInfo = (String) transferLine.get("billInfo");
		if(StringUtils.isEmpty(billInfo) || "null".equals(billInfo)) {
			billInfo = "无票据";
		}
		line.setRemark(billInfo + " " + transferLineVO.getMoneyName().getName() + " " + CollectLineTypeCon.getName(line.getLineType()));
		
		// For subscribe vouchers, the voucher's tax rate replaces the source line's, and the
		// untaxed and tax amounts are recomputed with the same formula.
		if(vo.getVoucherObject()!=null&&vo.getVoucherObject() instanceof SubscribeVVO){
			SubscribeVVO sub=(SubscribeVVO) vo.getVoucherObject();
			BigDecimal taxRate=sub.getTaxRate();
			line.setTaxRate(taxRate);
			BigDecimal b = new BigDecimal(100);
			BigDecimal noTax = line.getAmount().multiply(b).divide(b.add(line.getTaxRate()),2,BigDecimal.ROUND_HALF_UP);
			line.setNoTaxAmount(noTax);
			line.setTaxAmount(line.getAmount().subtract(line.getNoTaxAmount()));
		}
		line.setSrcVoucherObject(transferLineVO);
		return line;
	}
	
	/** 刷新明细行序号 */
	public void refreshLineStatus() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		Collection lines = vo.getSaleFinanceCollectMakeLine();
		int index = 1;
		if(lines != null) {
			Iterator it = lines.iterator();
			SaleFinanceCollectMakeLineVO line = null;
			while(it.hasNext()) {
				line = (SaleFinanceCollectMakeLineVO)it.next();
				// Numbers lines from 1 in iteration order. Status-3 lines are skipped and keep
				// their old index.
				if(line.getOprStatus() != 3) {
					line.setIndex(index++);
				}
			}
		}
		this.addInitData("returnValue", true);
	}
	
	public List getCollectVoucherLineTitle() {
		String[] names = new String[]{"oid", "状态", "收款日期", "收款人", "交款人", "收款单类型", "收款类别", "票据信息", "收款金额", "余额", "备注", "实收金额"};
		String[] codes = new String[]{"oid", "status", "collectionDate", "gestor","payer", "voucherType", "collectType", "billInfo", "amount", "surplusAmount", "remark", "skAmount"};
		int[] widths = new int[]{0, 40, 80, 0, 100, 80, 80, 100, 80, 80, 200, 0};
		List tableTitleList = new ArrayList();
		for(int i=0;i<names.length;i++) {
			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(codes[i]);
			tableTitle.setDisplay(names[i]);
			tableTitle.setWidth(widths[i]);
			if(codes[i].toLowerCase().contains("amount")){
				tableTitle.setFormat("###,##0.00");
			}
			tableTitleList.add(tableTitle);
		}
		return tableTitleList;
	}
	
	/** 获取收款明细列表 */
	@SuppressWarnings({ "unchecked" })
	public List getCollectVoucherLineList() throws BfpException {
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		List lists = null;
		// This list and getCollectMoneyNameLineList both call findVoucherFinanceCollectList for
		// the document's voucher, or for the classCode/oid voucher. They differ only in the flag
		// passed: 0 here and 1 there.
		if(vo != null && vo.getVoucherObject() != null) {
			IFinanceCollectVoucherVO fcv = vo.getVoucherObject();
			
			String classCode = this.getParameter("classCode");
			String oid = this.getParameter("oid");
			if(StringUtils.isNotEmpty(classCode) && !"SaleFinanceCollectMake".equals(classCode)) {
				fcv = (IFinanceCollectVoucherVO) findByPrimaryKey(classCode + "VO", oid);
			}
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(fcv, IFinanceCollectVoucherVO.class));
			serviceParamList.add(new ServiceParam(Short.valueOf("0"), java.lang.Short.TYPE));
			lists = (List)this.InvokeCtrlService("findVoucherFinanceCollectList", serviceParamList);
		} 
		return lists;
	}
	
	public List getCollectMoneyNameLineTitle() {
		String[] names = new String[]{"oid", "收款日期", "款项名称", "结算方式", "手续费", "票据信息", "收款金额", "余额", "备注"};
		String[] codes = new String[]{"oid", "collectionDate", "moneyName", "settlementModes","fee", "billInfo", "amount", "surplusAmount", "remark"};
		int[] widths = new int[]{0, 80, 80, 80, 80, 100, 80, 80, 300};
		List tableTitleList = new ArrayList();
		for(int i=0;i<names.length;i++) {
			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(codes[i]);
			tableTitle.setDisplay(names[i]);
			tableTitle.setWidth(widths[i]);
			if(codes[i].toLowerCase().contains("amount") || "fee".equals(codes[i])){
				tableTitle.setFormat("###,##0.00");
			}
			tableTitleList.add(tableTitle);
		}
		return tableTitleList;
	}
	
	/** 获取收款明细行款项列表 */
	@SuppressWarnings({ "unchecked" })
	public List getCollectMoneyNameLineList() throws BfpException {
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		List lists = null;
		if(vo != null && vo.getVoucherObject() != null) {
			IFinanceCollectVoucherVO fcv = vo.getVoucherObject();
			
			String classCode = this.getParameter("classCode");
			String oid = this.getParameter("oid");
			if(StringUtils.isNotEmpty(classCode) && !"SaleFinanceCollectMake".equals(classCode)) {
				fcv = (IFinanceCollectVoucherVO) findByPrimaryKey(classCode + "VO", oid);
			}
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(fcv, IFinanceCollectVoucherVO.class));
			serviceParamList.add(new ServiceParam(Short.valueOf("1"), java.lang.Short.TYPE));
			lists = (List)this.InvokeCtrlService("findVoucherFinanceCollectList", serviceParamList);
		} 
		return lists;
	}
	
	
	public List getRefundApplyLineTitle() {
		String[] names = new String[]{"oid", "状态", "项目", "申请单号", "退款类型", "申请退款金额", "已退金额", "经办人", "经办日期", "备注"};
		String[] codes = new String[]{"oid", "addInfo.status", "project","voucherID","addInfo.refundType", "sumShouldPayAmount", "addInfo.refundedAmount", "gestor", "voucherDate", "remark"};
		int[] widths = new int[]{0, 40, 150, 100,80, 80,80, 80, 80,300};
		List tableTitleList = new ArrayList();
		for(int i=0;i<names.length;i++) {
			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(codes[i]);
			tableTitle.setDisplay(names[i]);
			tableTitle.setWidth(widths[i]);
			if(codes[i].toLowerCase().contains("amount")){
				tableTitle.setFormat("###,##0.00");
			}
			tableTitleList.add(tableTitle);
		}
		return tableTitleList;
	}
	
	
	/** 获取退款申请列表 */
	@SuppressWarnings({ "unchecked" })
	public List getRefundApplyLineList() throws BfpException {
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		List lists = null;
		if(vo != null && vo.getVoucherObject() != null) {
			IFinanceCollectVoucherVO fcv = vo.getVoucherObject();
			
			String classCode = this.getParameter("classCode");
			String oid = this.getParameter("oid");
			if(StringUtils.isNotEmpty(classCode) && !"SaleFinanceCollectMake".equals(classCode)) {
				fcv = (IFinanceCollectVoucherVO) findByPrimaryKey(classCode + "VO", oid);
			}
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(fcv, IFinanceCollectVoucherVO.class));
			// Refund applications come from getVoucherRefundApplyList for the same choice of
			// voucher.
			lists = (List)this.InvokeCtrlService("getVoucherRefundApplyList", serviceParamList);
		}
		return lists;
	}
	
	/** 收款行标题 */
	public List getCollectSurplusAmountLineTitle() {
		String[] names = new String[]{"oid", "收款日期", "收款单类型", "票据信息", "收款行类型", "款项名称", "收款金额", "余额", "备注"};
		String[] codes = new String[]{"oid", "collectionDate", "voucherType", "billInfo", "lineType","moneyName","amount", 
				"surplusAmount", "remark"};
		int[] widths = new int[]{0, 80,80,100, 80,80,80, 80,300};
		List tableTitleList = new ArrayList();
		for(int i=0;i<names.length;i++) {
			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(codes[i]);
			tableTitle.setDisplay(names[i]);
			tableTitle.setWidth(widths[i]);
			if(codes[i].toLowerCase().contains("amount")){
				tableTitle.setFormat("###,##0.00");
			}
			tableTitleList.add(tableTitle);
		}
		return tableTitleList;
	}
	
	// 收款行
	public List getCollectSurplusAmountLineList() throws BfpException {
		@SuppressWarnings("unchecked")
		List lists = null;
		// Uses the line id parked by execAction. The rows are the line itself, auto lines derived
		// from its non-auto transfers, and refund lines pointing to it, all from documents in
		// status 2 or 3, oldest first.
		String collectLineOid = escapeSql((String) this.getBfpActivityContext().get("collectLineOid"));
		if(!StringUtils.isEmpty(collectLineOid)) {
			String where = " where p.fstatus in(2,3) and (l.foid='" + collectLineOid + "' "
					+ "or ( l.FAUTOMATICWRITEGENERATED=1 and l.fsrcVoucherLineOid in (select foid from TSaleFinanceCollectMakeLine where flineType=2 and FAUTOMATICWRITEGENERATED=0 and fsrcVoucherLineOid='" + collectLineOid + "')) "
					+ "or (l.fsrcVoucherLineOid='" + collectLineOid+"' and l.flineType=3))";
			// Code fields are turned into names through TMENUMERATIONLITERAL lookups. Surplus
			// shows 0 for amounts at or below zero; otherwise it is the amount minus non-auto
			// type-2 and type-3 uses.
			String sql = "select l.foid oid"
					+ ",CONVERT(varchar(100), l.fcollectionDate, 23) collectionDate"
					+ ",c.fname customerName"
					+ ",r.fname roomName"
					+ ",p.fpayer payer"
					+ ",m.fname moneyName"
					+ ",m.foid moneyNameOid"
					+ ",bm.fname settlementModes"
					+ ", bm.foid settlementModesOid"
					+ ",gs.tname gestor"
					+ ",(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='911912251824577102' and FID=l.flineType) lineType"
					+ ",(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='911912251816808101' and FID=p.fvoucherType) voucherType"
					+ ",(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='DE1912181638640901' and FID=p.fcollectType) collectType"
					+ ",(select top 1 FNAME from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='890807031418902602' and FID=p.fbillType)+' '+ISNULL(p.fbillNo,'') billInfo,"
					+ "l.ffee fee,l.famount amount"
					+ ",case when  l.famount<=0 then 0 else (ISNULL(l.famount,0)-(select ISNULL(sum(ISNULL(abs(sl.famount),0)),0)"
					+ 					" from TSaleFinanceCollectMakeLine sl left join TSaleFinanceCollectMake sp on sp.foid=sl.fparent"
					+ 					" where sl.FAUTOMATICWRITEGENERATED =0 and sl.flineType in (2,3) and sl.fsrcVoucherLineOid=l.foid and sp.fstatus in (2,3)))"
					+ " end surplusAmount"
					+ ", l.fremark remark "
					+ " from TSaleFinanceCollectMakeLine l left join TSaleFinanceCollectMake p on p.foid=l.fparent "
					+ "left join TSaleOpporunity s on s.foid=p.fSaleOpporunity "
					+ "left join TCustomer c on c.foid=s.fcustomer "
					+ "left join TRoom r on p.froom=r.foid "
					+ "left join TSYSCORESTAFF gs on p.fgestor=gs.toid "
					+ "left join TBALANCEMODE bm on l.fsettlementModes=bm.foid "
					+ "left join TMoneyName m on m.foid=l.fmoneyName " 
					+ where + " order by l.fcreateTime asc";
			lists = this.findBySQLMap(sql);
		} 
		return lists;
	}
	
	
	/** 收款行标题 */
	public List getCollectRefundApplyLineTitle() {
		String[] names = new String[]{"oid", "申请单号", "款项名称", "申请退款金额", "实际退款金额", "经办人", "经办日期", "备注"};
		String[] codes = new String[]{"oid", "voucherID", "moneyName", "backMoneyAmount", "refundedAmount", "gestor", "voucherDate",  "remark"};
		int[] widths = new int[]{0, 100, 80, 80, 80,80, 80,300};
		List tableTitleList = new ArrayList();
		for(int i=0;i<names.length;i++) {
			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(codes[i]);
			tableTitle.setDisplay(names[i]);
			tableTitle.setWidth(widths[i]);
			if(codes[i].toLowerCase().contains("amount")){
				tableTitle.setFormat("###,##0.00");
			}
			tableTitleList.add(tableTitle);
		}
		return tableTitleList;
	}
	

	// 收款行
	public List getCollectRefundApplyLineList() throws BfpException {
		@SuppressWarnings("unchecked")
		List lists = null;
		String collectLineOid = escapeSql((String) this.getBfpActivityContext().get("collectLineOid"));
		if(!StringUtils.isEmpty(collectLineOid)) {
			// Lists refund application lines in status 2 or 3 that point to the line.
			// refundedAmount sums type-3 collection lines of the same source in status 2 or 3, and
			// the same total repeats on each row.
			String sql = "select rl.foid oid,m.fname moneyName"
					+ ",CONVERT(varchar(100), rp.fvoucherDate, 23) voucherDate" 
					+ ",rp.fvoucherID voucherID"
					+ ",rl.fbackMoney backMoneyAmount"
					+ ", gs.tname gestor"
					+ ",(select sum(l.famount) from TSaleFinanceCollectMakeLine l left join TSaleFinanceCollectMake p on p.foid=l.fparent where fsrcVoucherLineOid='"+collectLineOid+"' and p.fstatus in(2,3) and l.flineType=3 ) refundedAmount,"
					+ "rl.fremark remark "
					+ "from TRefundManagementLine rl "
					+ "left join TRefundManagement rp on rp.foid=rl.fparent "
					+ "left join TMoneyName m on m.foid=rl.fmoneyName "
					+ "left join TSYSCORESTAFF gs on rp.fgestor=gs.toid "
					+ "where rp.fstatus in (2,3) and rl.fsrcVoucherLineOid='" + collectLineOid + "'";
			lists = this.findBySQLMap(sql);
		} 
		return lists;
	}
	
	/** 认购单缴费明细 **/
	public void saveSalePayPlan() throws BfpException {
		this.setUiEvent(true);
		// Needs the plan line stored in the context by oprSalePayPlan. The money name is reloaded
		// only when its id has changed.
		SubscribeVLineVO planLine = (SubscribeVLineVO)this.getBfpActivityContext().get("salePayPlan");
		// 款项类别
		String moneyNameOid = this.getParameter("moneyNameOid");
		if(planLine.getMoneyName() == null || !planLine.getMoneyName().getOid().equals(moneyNameOid)) {
			planLine.setMoneyName((MoneyNameVO)this.findByPrimaryKey("MoneyNameVO", moneyNameOid));
		}
		// 缴费日期
		String planDate = this.getParameter("planDate");
		java.util.Date pd = new Date(System.currentTimeMillis());
		// An unparseable plan date is printed and the current time is kept.
		try {
			pd = new SimpleDateFormat("yyyy-MM-dd").parse(planDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		planLine.setPlanDate(new Date(pd.getTime()));
		// 应缴费金额
		String amount = this.getParameter("amount");
		// 分期数
		String periods = this.getParameter("periods");
		// periods must be numeric when given. The amount parameter is parsed directly, so it must
		// be a valid number.
		if(!StringUtils.isEmpty(periods)){
			if(!StringUtils.isNumber(periods)){
				throw new BfpException("分期值应收整数值,请核实!");
			}else{
				planLine.setPeriods(periods);
			}
		}
		planLine.setAmount(new BigDecimal(amount));
		// 银行、年利率
		if(planLine.getMoneyName().getInExpenseProperty() == 2 || 
				planLine.getMoneyName().getInExpenseProperty() == 3) {
			String bankOid = this.getParameter("bankOid");
			if(planLine.getBank() == null || !planLine.getBank().getOid().equals(bankOid)) {
				planLine.setBank((BankVO)this.findByPrimaryKey("BankVO", bankOid));
			}
			String year = this.getParameter("year");
			planLine.setYear(new BigDecimal(year));
		} else {
			planLine.setBank(null);
			planLine.setYear(BigDecimal.ZERO);
		}
		// 备注
		String remark = this.getParameter("remark");
		planLine.setRemark(remark);
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(planLine, SubscribeVLineVO.class));
		this.InvokeCtrlService("saveSalePayPlan", serviceParamList);
		this.addInitData("returnValue", "true");
	}
	public void oprSalePayPlan() throws BfpException {
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		// 认购单缴费明细ID
		String salePayPlanOid = this.getParameter("salePayPlanOid");
		SubscribeVLineVO planLine = null;
		// An existing plan line is edited in operation status 2. Otherwise, a new line in status 1
		// takes the company, project, customer and room from the document.
		if(!StringUtils.isEmpty(salePayPlanOid)) {
			planLine = (SubscribeVLineVO)this.findByPrimaryKey("SubscribeVLineVO", salePayPlanOid);
			planLine.setOprStatus((short)2);
		} else {
			planLine = new SubscribeVLineVO();
			planLine.setOprStatus((short)1);
			planLine.setCompany(vo.getCompany());
			planLine.setProject((ProjectVO)vo.getProject());
			planLine.setSaleOpporunity(vo.getSaleOpporunity());
			planLine.setRoom(vo.getRoom());
		} 
		// 添加款项
		List propertyList = new ArrayList();
		Node node = null;
		// Dropdown options are built from rows whose first column is the oid and second the name.
		// The bank list starts with an empty --请选择-- option. Each list is published only when rows
		// exist.
		String propertySql =  "select foid oid,fname name from TMoneyName where fstatus = 3 and fInExpenseProperty in ("+InExpensePropertyCon.getSaleRoomType()+") " 
				+ "and fcompanyOid in ('_DefaultCompanyOId','"+vo.getCompany().getOid()+"')";
		List rs = findBySQL(propertySql);
		if(rs!=null&&rs.size()>0){
			Iterator it = rs.iterator();
			List lineList = null;
			while(it.hasNext()){
				lineList = (List)it.next();
				node = new Node();
				// oid
				node.setKey(lineList.get(0).toString());
				// name
				node.setValue(lineList.get(1).toString());
				propertyList.add(node);
			}
			addInitData("salePayPlan_moneyName", propertyList);
		}
		// 添加银行
		propertyList = new ArrayList();
		propertySql =  "select foid oid,fname name from TBANK where fstatus = 3 and fcompanyOid in('_DefaultCompanyOId','"+vo.getCompany().getOid()+"')";
		rs = findBySQL(propertySql);
		propertyList.add(new Node("", "--请选择--"));
		if(rs!=null&&rs.size()>0){
			Iterator it = rs.iterator();
			List lineList = null;
			while(it.hasNext()){
				lineList = (List)it.next();
				node = new Node();
				// oid
				node.setKey(lineList.get(0).toString());
				// name
				node.setValue(lineList.get(1).toString());
				propertyList.add(node);
			}
			addInitData("salePayPlan_bank", propertyList);
		}
		this.addInitData("salePayPlan", planLine);
		vo.setAddInfo("salePayPlan", planLine);
		// The plan line is kept in the context for saveSalePayPlan and changePlanMoneyName.
		this.getBfpActivityContext().put("salePayPlan", planLine);
	}
	/** 移除临时缴费明细行 */
	public void removeSalePayPlan() throws BfpException {
		this.setUiEvent(true);
		String salePayPlanOid = this.getParameter("salePayPlanOid");
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(salePayPlanOid, java.lang.String.class));
		this.InvokeCtrlService("removePayPlanByPrimariKey", serviceParamList);
		this.addInitData("returnValue", "true");
	}
	/** 改变缴费款项名称 */
	public void changePlanMoneyName() throws BfpException {
		this.setUiEvent(true);
		SubscribeVLineVO planLine = (SubscribeVLineVO)this.getBfpActivityContext().get("salePayPlan");
		// 款项类别
		String moneyNameOid = this.getParameter("moneyNameOid");
		// Replies display for properties 2 and 3 so the form shows the bank and rate fields. For
		// other properties, those fields are cleared on the cached plan line.
		MoneyNameVO mn = (MoneyNameVO)this.findByPrimaryKey("MoneyNameVO", moneyNameOid);
		if(planLine != null) {
			planLine.setMoneyName(mn);
			if(mn.getInExpenseProperty() != 2 && 
					mn.getInExpenseProperty() != 3) {
				// 银行、年利率
				planLine.setBank(null);
				planLine.setYear(BigDecimal.ZERO);
			}
		}
		this.addInitData("returnValue", mn != null && (mn.getInExpenseProperty() ==  2 || 
				mn.getInExpenseProperty() ==  3) ? "display" : "noDisplay");
	}
	
	/**
	 * 导入excel表格
	 */
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	@Override
	public void importDataFromExcelHDGridRows() {
		super.importDataFromExcelHDGridRows();
	}
	@Override
	public void exportTemplateFile() throws BfpException {
		String grid = getParameter("grid");
		// grid=row exports the fixed SaleFinanceCollectMakeTemplate.xls instead of the parent's
		// template.
		if("row".equals(grid)){
			this.addInitData("exportFilePath", "SaleFinanceCollectMakeTemplate.xls");
		}else
			super.exportTemplateFile();
	}
	@Override
	public void handleGetImportDataMap(Map dataMap) throws BfpException {
		super.handleGetImportDataMap(dataMap);
		// Import columns are parallel lists indexed by row. Every voucher number must be
		// non-empty.
		if(dataMap!=null&&dataMap.get("SaleFinanceCollectMake")!=null){
			Map scs=(Map) dataMap.get("SaleFinanceCollectMake");
			boolean removeCustomerRoom=false;
			List saleOpporunitys=new ArrayList();
			List qrCodes=new ArrayList();
			List voucherOids=new ArrayList();
			
			List projects = (List)scs.get("project");
			List collectTypes = (List)scs.get("collectType");
			List voucherObjectIDs = (List)scs.get("voucherObjectID");
			List voucherIDs = (List)scs.get("voucherID");
			Iterator it = voucherIDs.iterator();
			while(it.hasNext()){
				String voucherId=(String) it.next();
				if(StringUtils.isEmpty(voucherId))
					throw new BfpException("导入数据的收款单号不可为空,请核实!");
			}
			
			List customers = (List)scs.get("saleOpporunity");
			
			// A row with a voucher object number resolves its voucher oid and QR code from
			// TFINANCECOLLECTVOUCHER_VIEW by number, type and project name, or by no project.
			// Otherwise, the customer name resolves the sale opportunity number.
			for(int i=0;i<voucherObjectIDs.size();i++){
				String vIds=(String) voucherObjectIDs.get(i);
				String voucherOid="";
				String qrCode="";
				String saleOpporunityVoucherId="";
				String pro=(String) projects.get(i);
				if(!StringUtils.isEmpty(vIds)){
					removeCustomerRoom=true;
					List temps = this.findBySQLMap("select oid oid,qrCode qrCode from TFINANCECOLLECTVOUCHER_VIEW v "
							+ "left join Tproject p on p.foid=v.project where voucherID='"+escapeSql(vIds)+"' and voucherType='"+escapeSql(String.valueOf(collectTypes.get(i)))+"' "
							+ (StringUtils.isEmpty(pro) ? " and v.project is null " : " and p.fname='"+escapeSql(pro)+"'"));
					if(temps.size() > 0) {
						Map tItem = (Map) temps.get(0);
						voucherOid = (String) tItem.get("oid");
						qrCode = (String) tItem.get("qrCode");
					} 
				}else{
					List temps = this.findBySQLMap("select s.fvoucherId voucherId from TSALEOPPORUNITY s LEFT JOIN TCUSTOMER c on c.foid=s.fcustomer where c.fname='"+escapeSql(String.valueOf(customers.get(i)))+"'");
					if(temps.size() > 0) {
						Map tItem = (Map) temps.get(0);
						saleOpporunityVoucherId = (String) tItem.get("voucherId");
					} 
				}
				qrCodes.add(qrCode);
				voucherOids.add(voucherOid);
				saleOpporunitys.add(saleOpporunityVoucherId);
			}
			
			scs.put("voucherOid", voucherOids);
			scs.put("qrCode", qrCodes);
			// If any row used a voucher object number, the room and customer columns are dropped
			// for all rows. Otherwise, the customer column is replaced with the resolved numbers.
			if(removeCustomerRoom){
				scs.remove("room");
				scs.remove("saleOpporunity");
			}else{
				scs.put("saleOpporunity", saleOpporunitys);
			}
		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params)
			throws BfpException {
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
		// 此处只设置收款明细grid下拉框选项
		if ("saleFinanceCollectMakeLine".equals(property) && vo != null
				&& (vo.getOprStatus() == 1 || vo.getOprStatus() == 2)) {
			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if(jsonArray != null){
				for(int i=0;i<jsonArray.size();i++){
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);
					if("cardTerminal".equals(jsonObject.get("name"))) {//POS机
						JSONObject moneyNames = (JSONObject) jsonObject.get("editoptions");
						String sql = "select foid oid ,fname name from tcardTerminal where "
																	+ "fstatus=3 and fcompanyOid in('_DefaultCompanyOId','"+vo.getCompany().getOid()+"')";
						List list = this.findBySQLMap(sql);
						if(list!=null&&!list.isEmpty()){
							StringBuffer options = new StringBuffer("");
							Map moneyName = null;
							for(int j=0;j<list.size();j++){
								moneyName = (Map) list.get(j);
								moneyName.get("name");
								options.append(moneyName.get("oid")).append(":")
								.append(moneyName.get("name")).append(";");
							}
							if(options.length()>0){
								options=options.deleteCharAt(options.length()-1);
								moneyNames.put("value", options.toString());
							}
						}
					}else if("bankAccount".equals(jsonObject.get("name"))){//银行
						JSONObject moneyNames = (JSONObject) jsonObject.get("editoptions");
						if(!"promptpicker".equals(moneyNames.get("component"))){
							// Bank accounts come first from the project's sale parameter account
							// lines, with default accounts first. If there are none, accounts
							// bound to no project or to this one are listed after an empty option,
							// ordered by bank code.
							String sql = "SELECT bac.foid oid,bac.faccount name from TProjectBankAccountLine l LEFT JOIN TPROJECTSALEPARAMETER psp "
									+ "on psp.foid=l.fparent LEFT JOIN TBANKACCOUNT bac on bac.foid=l.fbankAccount "
									+ "left join TBANK b on b.foid=bac.fparent  where psp.fproject ='"+(vo.getProject()!=null? vo.getProject().getOid():"")+"' order by l.fdefaultBankAccount desc";
							List list = this.findBySQLMap(sql);
							if(list!=null&&!list.isEmpty()){
								StringBuffer options = new StringBuffer("");
								Map moneyName = null;
								for(int j=0;j<list.size();j++){
									moneyName = (Map) list.get(j);
									moneyName.get("name");
									options.append(moneyName.get("oid")).append(":")
									.append(moneyName.get("name")).append(";");
								}
								if(options.length()>0){
									options=options.deleteCharAt(options.length()-1);
									moneyNames.put("value", options.toString());
								}
							}else{
								sql = "SELECT l.foid oid,l.faccount name from TBANKACCOUNT l "
										+ " LEFT JOIN TBankAccountBeloadProjectRel rel on rel.FBANKACCOUNTOid=l.foid "
										+ " LEFT JOIN TBANK b on b.foid=l.fparent "
										+ "  where rel.fbankAccountOid is null or rel.fprojectOid ='"+(vo.getProject()!=null? vo.getProject().getOid():"")+"' order by b.fcode";
								List lst = this.findBySQLMap(sql);
								if(lst!=null&&!lst.isEmpty()){
									StringBuffer options = new StringBuffer("");
									options.append(":--;");
									Map moneyName = null;
									for(int j=0;j<lst.size();j++){
										moneyName = (Map) lst.get(j);
										moneyName.get("name");
										options.append(moneyName.get("oid")).append(":")
										.append(moneyName.get("name")).append(";");
									}
									if(options.length()>0){
										options=options.deleteCharAt(options.length()-1);
										moneyNames.put("value", options.toString());
									}
								}
							}
						}
					}
				}
				return map;
			}else{
				return map;
			}
		} else {
			return super.getJqGridEditModel(property, params); 
		}
	}
	
	// 设置修改财务日期权限
    public void ChangeVoucherDateEnable(SaleFinanceCollectMakeVO vo) throws BfpException{
    	try {
	    	// Sets enableModifyFinanceDate to 1 only when the parameter set allows it; otherwise
	    	// nothing is set. Lookup errors are printed and ignored.
	    	ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject() != null ? vo.getProject().getOid() : null);
	    	if(ps != null&&ps.isEnableModifyFinanceDate()) {
	    		vo.setAddInfo("enableModifyFinanceDate", ps.isEnableModifyFinanceDate() ?"1":"0");
	    	}
    	} catch(BfpException e) {
    		e.printStackTrace();
    	}
    }
	
	/** 从其他客户获取转款列表 */
	public void getTransferListFromOther() throws BfpException {
		// Merges the transferable lines of another customer's row-number voucher into the cached
		// list. Zero-surplus rows and rows already cached are dropped, and the rest are labelled
		// 转款 and appended. With no cache, the other list is stored as it is.
		String voucherOid = this.getParameter("otherRowNumberOid");
		if(!StringUtils.isEmpty(voucherOid)) {
			SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getValueObject();
			List lists = (List) this.getBfpActivityContext().get(TRANSFERPAYMENTLINES);
			if(vo != null) {
				String oppOid = vo.getSaleOpporunity().getOid();
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(voucherOid, java.lang.String.class));
				serviceParamList.add(new ServiceParam(oppOid, java.lang.String.class));
				List listsOther = (List)this.InvokeCtrlService("findPaymentLineListFromOther",
						serviceParamList);
				if(listsOther != null && listsOther.size() > 0) {
					if(lists != null && lists.size() > 0) {
						Iterator it = lists.iterator();
						Map item = null;
						String oid = null;
						while(it.hasNext()) {
							item = (Map) it.next();
							oid = (String)item.get("oid");
							Iterator it2 = listsOther.iterator();
							while(it2.hasNext()) {
								Map item2 = (Map) it2.next();
								BigDecimal surplusAmount = (BigDecimal) item2.get("surplusAmount");
								if(surplusAmount.compareTo(BigDecimal.ZERO) == 0) {
									it2.remove();
									continue;
								}
								String oid2 = (String)item2.get("oid");
								if(oid.equals(oid2)) {
									it2.remove();
								}
							}
						}
						it = listsOther.iterator();
						while(it.hasNext()) {
							item = (Map) it.next();
							item.put("opr", "转款");
							lists.add(item);
						}
						this.getBfpActivityContext().put(TRANSFERPAYMENTLINES, lists);
						return;
					}
					this.getBfpActivityContext().put(TRANSFERPAYMENTLINES, listsOther);
				} 
			}
		} 
	}
	
	/** 从url上下载文件 */
	@SuppressWarnings("resource")
	public void downloadFromUrl() throws BfpException {
		this.setUiEvent(true);
		String urlStr = this.getParameter("urlStr");
		String billNo = this.getParameter("billNo");
		FileOutputStream fos = null; 
		HttpURLConnection conn = null;
		InputStream inputStream = null;
		JSONObject result = new JSONObject();
		File file = null;
		try {  
	        // The URL must use the same protocol and host/port as the configured cash URL;
	        // otherwise an IOException stops the download.
	        URL url = new URL(urlStr);  
	        // 电子收据只从收银平台(销售参数的收银地址)下载
	        URL cashUrl = new URL(SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null).getCashUrl());
	        if(!url.getProtocol().equalsIgnoreCase(cashUrl.getProtocol()) || !url.getAuthority().equalsIgnoreCase(cashUrl.getAuthority())) {
	        	throw new IOException("Not an address of the cash platform: " + urlStr);
	        }
	        conn = (HttpURLConnection) url.openConnection();  
	        conn.setConnectTimeout(3 * 1000);  
	        conn.setRequestProperty("User-Agent","Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");  
	        inputStream = conn.getInputStream();  
	        byte[] getData = readInputStream(inputStream);    
	        String workplacePath = ServiceContext._singleton().getHostRealPath();
	        File saveDir = new File(workplacePath + "/attachment/store"+"/electBill");  
	        if(!saveDir.exists()){  
	            saveDir.mkdirs();  
	        }
	        // Colons in the bill number become underscores, so A:1 is saved as A_1.pdf. The
	        // resolved path must lie inside the electBill folder.
	        billNo = billNo.replaceAll(":", "_");
	        File target = new File(saveDir+"/"+billNo+".pdf");
	        if(!isInsideFolder(saveDir, target)) {
	        	throw new IOException("Invalid bill number: " + billNo);
	        }
	        file = target;
	        fos = new FileOutputStream(file);      
	        fos.write(getData);
	        result.put("path", "attachment/store/electBill/"+billNo+".pdf");
	        result.put("suffix", "pdf");
	    } catch (Exception e) {
	    	// On any failure, a file already opened is deleted, the error is printed, and the
	    	// reply is an empty JSON object.
	    	if(file != null) {
	    		file.delete();
	    	}
	        e.printStackTrace();
	    } finally {
	        if(fos!=null){  
	            try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}  
	        }
	        if(inputStream!=null){  
	            try {  
	                inputStream.close();  
	            } catch (IOException e) {  
	            	e.printStackTrace();
	            }  
	        }
	    }
		this.addInitData("returnValue", result.toString());
	}

	public byte[] readInputStream(InputStream inputStream) throws IOException {    
        // Reads until the end of the stream in 1024-byte chunks and returns all the bytes
        // collected.
        byte[] buffer = new byte[1024];    
        int len = 0;    
        ByteArrayOutputStream bos = new ByteArrayOutputStream();    
        while((len = inputStream.read(buffer)) != -1) {    
            bos.write(buffer, 0, len);    
        }    
        bos.close();    
        return bos.toByteArray();    
    }   
	
	private static boolean isInsideFolder(File base, File target) throws IOException {
		// Compares canonical paths and appends a separator to the base, so /a/electBill2 is not
		// taken as inside /a/electBill.
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}
	
	/** 重新生成电子收据 */
	public void reCreateElecBill() throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		// Uses the stored document for oid, or else the current one. With cash.enable=true, a POS
		// code posts reCreateElecBill to the cash platform and replies with its errmsg or the raw
		// response, and no POS code invokes createElecBill. Otherwise, a message says there is no
		// e-bill.
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.findByPrimaryKey("SaleFinanceCollectMakeVO", oid);
		if(vo==null){
			vo = (SaleFinanceCollectMakeVO)this.getCurrentValueObject();
		}
		String orderNo = vo.getPosCode();
		String enable=PropertiesUtil.getHwtwebParameter("cash.enable");
		if(!StringUtils.isEmpty(orderNo)&&"true".equals(enable)) {
			ProjectSaleParameterVO group = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
			Map data = new HashMap();
			data.put("orderNo",orderNo);
			Map postData = new HashMap();
			List serviceParamList=new  ArrayList();
			postData.put("serviceCode", "reCreateElecBill");
			serviceParamList.add(data);
			postData.put("serviceParamList", serviceParamList);
			postData.put("sessionID", "$$_hwt");
			String serviceUrl=group.getCashUrl()+"/ws/wadl/message/cashInvoke2";
			String res=HttpUtils.sendPost(serviceUrl, postData);
			System.out.println(res);
			Map result = Jacksons.toMap(res);
			Map content= (Map)result.get("content");
			this.addInitData("returnValue", content!=null?content.get("errmsg"):res);
		} else if(StringUtils.isEmpty(orderNo)&&"true".equals(enable)) {
			List serviceParamList=new  ArrayList();
			serviceParamList.add(new ServiceParam(vo, SaleFinanceCollectMakeVO.class));
			this.InvokeCtrlService("createElecBill",serviceParamList);
		}else {
			this.addInitData("returnValue","此单据没有电子收据，不可生成！");
		}
	}
	
	public void resetPushInfo() throws BfpException {
		this.setUiEvent(true);
		SaleFinanceCollectMakeVO vo = (SaleFinanceCollectMakeVO)this.getCurrentValueObject();
		String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
		String msg = "";
		List projectList = this.findByHQL(" from ProjectVO where oid = '"+vo.getProject().getOid()+"'");
		ProjectVO tempProject = null;
		if(projectList != null && !projectList.isEmpty() && projectList.size() > 0) {
			tempProject = (ProjectVO) projectList.get(0); 
		}
		if(StringUtils.isNotEmpty(wangkeUrl) && vo != null && tempProject != null && tempProject.getOutID() != null) {
			// Only documents in status 3 or 7 are pushed. Each line goes through
			// addCollectionToWangke and the returned messages are concatenated into the reply.
			// Nothing is pushed without wangke.url, a project and the project's outID.
			if(vo.getStatus() != 3 && vo.getStatus() != 7) {
				this.addInitData("returnValue", "收款单非有效不可抛转数据,请核实！");
				return;
			}
			RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
			Collection lines = vo.getSaleFinanceCollectMakeLine();
			if(lines != null) {
				Iterator it = lines.iterator();
				SaleFinanceCollectMakeLineVO line = null;
				Map result = null;
				while(it.hasNext()) {
					line = (SaleFinanceCollectMakeLineVO) it.next();
					result = wangkeDomain.addCollectionToWangke(line.getOid(), null, false);
					if(result != null && result.get("msg") != null) {
						msg += (String)result.get("msg");
					}
				}
			}
		}
		this.addInitData("returnValue", msg);
	} 
}
