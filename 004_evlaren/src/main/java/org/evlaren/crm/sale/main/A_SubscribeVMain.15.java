package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.HDateTime;
import com.opensymphony.webwork.ServletActionContext;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.SubscribeSalesLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class A_SubscribeVMain extends PHdVoucherMain implements IA_SubscribeVMain {
	
	@Override
    public List getDetailTableList() {
        List list = super.getDetailTableList();      
    	// Extra columns are added only for the attached-room grid, and the roomPriType check keeps
    	// repeated calls from inserting them twice.
    	if("subscribeAttachingRoom".equals(getParameter("property"))){
    		boolean flag=true;
    		for(int i = 0;i <list.size();i++){
    			TableTitle table = (TableTitle)list.get(i);
    			if("roomPriType".equals(table.getName())){
    				flag = false;
    			}
    		}    		
    		if(flag){
    			// The price-type column has width 0, so it is carried in the grid but not shown.
    			TableTitle tt = new TableTitle();
    			tt.setDisplay("计价方式");
    			tt.setName("roomPriType");
    			tt.setWidth(0);
    			list.add(tt);
    			
    			tt = new TableTitle();
    			tt.setDisplay("销售面积");
    			tt.setName("saleArea");
    			tt.setFormat("##,###.00");
    			tt.setWidth(80);
    			// The later inserts use fixed positions counted after earlier inserts; e.g. the
    			// insert at 6 lands right after the one at 5, and the list must already hold at
    			// least 13 entries or the last insert throws.
    			list.add(5, tt);
    	        
    			tt = new TableTitle();
    			tt.setDisplay("报价单价");
    			tt.setName("offerPrice");
    			tt.setFormat("##,###.00");
    			tt.setWidth(80);
    			list.add(6, tt);
    	        
    			tt = new TableTitle();
    			tt.setDisplay("房屋单价");
    			tt.setName("roomPrice");
    			tt.setFormat("##,###.00");
    			tt.setWidth(80);
    			list.add(13, tt);
    		}
    	}

        return list;  
    }

	protected Map findEnumByCode(String enumCode) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);

		Map map = (Map) InvokeCtrlService("findEnumByCode", paramList);

		return map;
	}

	public List findFundItemList(IProjectVO project, RoomVO room,
			PaymentModeVO paymentmode) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(IProjectVO.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(room);
		param.setParamType(RoomVO.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(paymentmode);
		param.setParamType(PaymentModeVO.class);
		paramList.add(param);
		return (List) InvokeCtrlService(
				"findSaleFundItemByRoomAndPaymentMode", paramList);
	}

	public void certEnable() throws BfpException {
		String idCardMode = SystemParametersUtil.getInstance().getValue(
				"idCardMode");
		try {
			// The response is written as UTF-8 so the parameter value reaches the page as sent; a
			// write error is only printed.
			this.getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(idCardMode);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	@SuppressWarnings("unchecked")
	public void certCustomer() throws BfpException {
		String res = "";
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		SaleOpporunityVO saleoppo = null;
		if(vo != null){
			saleoppo = vo.getSaleOpporunity();
		}
		CustomerVO customer = null;
		if(saleoppo != null){
			customer = saleoppo.getCustomer();
		}
		String certNumber = getParameter("certNumber");
		String projectoid = (getDefaultProject() == null ? "" : getDefaultProject()
					.getOid());
		if(vo != null && vo.getProject()!=null){
			projectoid=vo.getProject().getOid();
		}
		
		// Lookup runs only when the voucher has no customer yet and a certificate number was sent;
		// it tries certificate, name and company first, then certificate and company alone, taking
		// the first hit of a one-row page.
		if (customer == null && (!StringUtils.isEmpty(certNumber))) {
			String hql = "from CustomerVO where certificateID=? and name=? and company=?";
			List<CustomerVO> rs = (List<CustomerVO>) this
			.InvokeCtrlService("findByHQLPage", new Object[] {
					hql, new Object[]{getParameter("certNumber"), getParameter("partyName"), vo.getCompany()}, Integer.valueOf(0), Integer.valueOf(1) },
					new Class[] { String.class, Object[].class });
			//根据证件号码+姓名 判断存不存在
			customer = (rs != null && !rs.isEmpty())?rs.get(0):null;
			//再仅根据证件号码判断
			if(customer == null){
				hql = "from CustomerVO where certificateID=? and company=? ";
				rs = (List<CustomerVO>) this
				.InvokeCtrlService("findByHQLPage", new Object[] {
						hql, new Object[]{getParameter("certNumber"), vo.getCompany()}, Integer.valueOf(0), Integer.valueOf(1) },
						new Class[] { String.class, Object[].class });
				customer = (rs != null && !rs.isEmpty())?rs.get(0):null;
			}
		}
		//再对证件号码做一次筛选
		String rowHql = " from RowNumberVO RowNumberVO where RowNumberVO.idNumber like ? and RowNumberVO.status=3"
				+ (StringUtils.isEmpty(projectoid) ? "" : " and RowNumberVO.project.oid=?");
		Object[] rowParams = StringUtils.isEmpty(projectoid)
				? new Object[] { "%" + certNumber + "%" }
				: new Object[] { "%" + certNumber + "%", projectoid };
		List<RowNumberVO> rowNumbers = (List<RowNumberVO>) this
				.InvokeCtrlService("findByHQLPage", new Object[] {
						rowHql, rowParams, Integer.valueOf(0), Integer.valueOf(1) },
						new Class[] { String.class, Object[].class });
		if (rowNumbers != null && rowNumbers.size()>0) {
			RowNumberVO row = rowNumbers.get(0);
			// The matched row's sale opportunity and its customer override whatever the voucher or
			// the certificate lookups found, and the row is bound to the voucher.
			customer = row.getCustomer().getCustomer();
			saleoppo = row.getCustomer();
			vo.setRowNumberVoucherID(row);
		}		
		//根据客户信息找对应的销售机会
		if (customer != null) {
			if (saleoppo == null) {
				// Only opportunities with status 3 for this customer are searched; with a project
				// known, unassigned opportunities also qualify, and sorting by project descending
				// is meant to put the assigned one ahead of the unassigned one.
				String hql = " from SaleOpporunityVO where status=3 and customer.oid=?";
				Object[] hqlParams = new Object[] { customer.getOid() };
					if (!StringUtils.isEmpty(projectoid)) {
						hql += " and (project is null or project.oid=?)";
						hqlParams = new Object[] { customer.getOid(), projectoid };
					}
					hql += " order by project desc ";
				
				List list = (List) this.InvokeCtrlService("findByHQLPage", new Object[] {
						hql, hqlParams, Integer.valueOf(0), Integer.valueOf(1) },
						new Class[] { String.class, Object[].class });
				if (list != null && !list.isEmpty()) {
					BfpValueObject b = (BfpValueObject) list.get(0);
					saleoppo = (SaleOpporunityVO) findByPrimaryKey(
							"SaleOpporunityVO", b.getOid());
					// The response body is this opportunity oid; it stays empty when an
					// opportunity was already present or none was found, and then no sales line is
					// added below.
					res = saleoppo.getOid();
				}
			}
		}
			String customerOid = res;
			if (vo != null) {
				vo.setSaleOpporunity(saleoppo);
				if(!StringUtils.isEmpty(customerOid)){
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam("SaleOpporunityVO", String.class);
					paramList.add(param);
					param = new ServiceParam(customerOid, String.class);
					paramList.add(param);
					// The opportunity is loaded again by oid, and its sales, sale group, project
					// and company are copied onto the voucher before a single sales line at index
					// 1 with a rate of 100 is added.
					SaleOpporunityVO cus=(SaleOpporunityVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
					if(cus!=null){
						vo.setSaleOpporunity(cus);
						vo.setSaleOpporunityDesc(customer.getName());
						vo.setSalesDesc(cus.getSales().getName());
						vo.setSaleGroupDesc(cus.getSaleGroup().getName());
						vo.setProject(cus.getProject());
						vo.setCompany(cus.getCompany());
						SubscribeSalesLineVO detailValueObject = (SubscribeSalesLineVO) createNewDetailValueObject(getDetailMClass("subscribeSalesLine"));
						int id = 1;
						detailValueObject.setIndex(id);
						detailValueObject.setOprStatus((short) 1);
						detailValueObject.setSale(vo.getSaleOpporunity()
								.getSales());
						detailValueObject.setSaleGroup(vo.getSaleOpporunity()
								.getSaleGroup());
						detailValueObject.setRate(new BigDecimal(100d));
						if (vo.getSaleOpporunity().getSales() != null) {
							vo.setSalesDesc(vo.getSaleOpporunity().getSales()
									.getName());
							vo.setSaleGroupDesc(vo.getSaleOpporunity()
									.getSaleGroup().getName());
						}
						vo.addLine("subscribeSalesLine", detailValueObject);
					}
				}
				this.enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
			}
		
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(res);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		//创建草稿前，取消原房屋的锁定
		SubscribeVVO vo = (SubscribeVVO) bfpValueObject;		
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(vo.getAddInfo("oldRoom"), String.class));
		serviceParamList.add(new ServiceParam(vo.getOid(), String.class));
		// Before the draft is saved, the lock on the previous room stored under oldRoom is
		// released, with mode 0 for this voucher oid.
		serviceParamList.add(new ServiceParam(Short.parseShort("0"), Short.TYPE));
		InvokeCtrlService("removeRoomUnLock", serviceParamList);
		return super.tempSave(vo);
	}
	
	/**
	 *特殊修改-付款计划
	 * @throws BfpException
	 */
	public void modifyPayMentPlan() throws BfpException {
		super.showInformation();
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		this.addInitData("isShowInformation", false);
		vo.setAddInfo("payMentPlan", true);
		this.addInitData("oprValueObject", vo);
		intoSubscribevLineByVO(vo, (short) 2);	
		calcDiscountRelativeValue("0", BigDecimal.ZERO, null);
	}
	
	/**
	 *保存特殊修改之后的付款计划的方法
	 * @throws BfpException
	 */
	public void savePayMent() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(vo, SubscribeVVO.class));
		this.InvokeCtrlService("modifyPayMentLine", serviceParamList);
		this.addInitData("returnValue", "true");
		if(vo.getRoom()!=null){
			String roomOid = vo.getRoom().getOid();
			// After the payment lines change, every pay plan row of this room has its paid amount
			// refreshed from the view, with a missing view value taken as 0; quotes in the room
			// oid are doubled before being put in the SQL.
			this.executeBySQL("UPDATE spn set spn.fpayedAmount=ISNULL(spvn.fpayedAmount,0) from TSALEPAYPLAN spn,TSALEPAYPLAN_VIEW spvn where spn.foid=spvn.foid and spn.froom='"+(roomOid == null ? null : roomOid.replace("'", "''"))+"'",null);
		}
	}
	
	/**
	 * 将指定明细原来的数据行进行清空
	 * @param vo
	 * @param property
	 */
	@SuppressWarnings("unchecked")
	public void clearAllDetailebyProperty(SubscribeVVO vo,String property){
		Collection<IDetailValueObject> coll = (Collection<IDetailValueObject>)vo.getLine(property);
		if(coll != null && !coll.isEmpty()){
			List list = new ArrayList();
			for( IDetailValueObject line:coll){
				// Lines with status 2 or 3 are kept and marked 3 so the save can act on them; all
				// other lines are dropped from the collection.
				if((line.getOprStatus()!= 2) && (line.getOprStatus()!= 3)){
					list.add(line);
				}else{
					line.setOprStatus((short) 3);
				}
			}
			coll.removeAll(list);
		}
	}
	/**
	 * 操作流程签约按钮事件
	 * @throws BfpException
	 */
	public void netSign() throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) this.getCurrentValueObject();
		vo.setNetSignDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setNetSignHandler(this.getUser().getStaff());
		vo.setNetSignHandlDate(new java.sql.Date(System.currentTimeMillis()));
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		initEditUI();
	}
	
	/**
	 * 变更风控状态
	 * @throws BfpException
	 */
	public void changeRiskApproval() throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) this.getCurrentValueObject();
		// Only a risk status of -1 is moved to 1; any other value is left as it is.
		if(vo.getRiskApproval()==-1)
			vo.setRiskApproval((short) 1);
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		initEditUI();
	}
	
	/**
	 * 保存网签备案信息
	 * @throws BfpException
	 * @throws ParseException 
	 * @throws UnsupportedEncodingException 
	 */
	public void saveNetSignInfo() throws BfpException, ParseException, UnsupportedEncodingException {
		this.setUiEvent(true);
		this.addInitData("returnValue", "");
		SubscribeVVO vo = (SubscribeVVO) this.getCurrentValueObject();
		String oid = getParameter("oid");
		String netSignDate = this.getParameter("netSignDate");
		String netSignHandlDate = this.getParameter("netSignHandlDate");
		String registVoucherID = this.getParameter("registVoucherID");
		// The record number and remark arrive URL-encoded and are decoded as UTF-8 before they are
		// stored or checked.
		registVoucherID = URLDecoder.decode(registVoucherID, "UTF-8");
		String netSignRemark = URLDecoder.decode(this.getParameter("netSignRemark"), "UTF-8");	
		// Dates are taken only when sent and must be in yyyy-MM-dd form, or parsing throws.
		if (!StringUtils.isEmpty(netSignDate)) {
			vo.setNetSignDate(HDateTime.parseDate(netSignDate,"yyyy-MM-dd"));
		}
		if (!StringUtils.isEmpty(netSignHandlDate)) {
			vo.setNetSignHandlDate(HDateTime.parseDate(netSignHandlDate,"yyyy-MM-dd"));
		}
		vo.setRegistVoucherID(registVoucherID);
		vo.setNetSignRemark(netSignRemark);
		if(!StringUtils.isEmpty(registVoucherID)){
			// A record number that another voucher in the same project already uses stops the save
			// and returns a message to the page.
			if(this.checkVoucherID(oid, registVoucherID,vo.getProject().getOid())){
				this.addInitData("returnValue", "备案编号重复，请核实！");
				return;
			}
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo,BfpValueObject.class));
		try {
			InvokeCtrlService(
				"saveNetSign",paramList);
		} catch (BfpException e) {
			e.printStackTrace();			
		}
		this.getBfpActivityContext().updateItem("queryList", vo);
		this.addInitData("returnValue", "");
		
	}
	/**
	 * 保存备案风控状态
	 * @throws BfpException
	 * @throws ParseException 
	 * @throws UnsupportedEncodingException 
	 */
	public void saveRiskApproval() throws BfpException, ParseException, UnsupportedEncodingException {
		this.setUiEvent(true);
		this.addInitData("returnValue", "");
		SubscribeVVO vo = (SubscribeVVO) this.getCurrentValueObject();
		getParameter("oid");
		String riskApproval = this.getParameter("riskApproval");
		riskApproval = URLDecoder.decode(riskApproval, "UTF-8");	
		if (!StringUtils.isEmpty(riskApproval)) {
			vo.setRiskApproval(Short.parseShort(riskApproval));
		}

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo,BfpValueObject.class));
		try {
			InvokeCtrlService(
				"saveRiskApproval",paramList);
		} catch (BfpException e) {
			e.printStackTrace();			
		}
		this.getBfpActivityContext().updateItem("queryList", vo);
		this.addInitData("returnValue", "");
		
	}
	/**
	 * 签约添加判重
	 * @throws BfpException
	 */
	public boolean checkVoucherID(String curOid,String voucherID,String projectOid)throws BfpException{
		// Vouchers with status 7, the current voucher and empty record numbers are left out of the
		// count, so re-saving the same number does not count as a duplicate.
		String sql = "select count(*) cnt from tsubscribev where fregistVoucherID='"+(voucherID == null ? null : voucherID.replace("'", "''"))+"' and fstatus<>7 "+
				" and fproject='"+(projectOid == null ? null : projectOid.replace("'", "''"))+"' and foid<>'"+(curOid == null ? null : curOid.replace("'", "''"))+"' and isnull(fregistVoucherID,'')<>''";
		List list = this.findBySQL(sql);
		if(list!=null&&list.size()>0&&!list.isEmpty()){
			List list2 = (List)list.get(0);
			// The count comes back as the first column of the first row and is cast to Integer.
			int cnt = (Integer)list2.get(0);
			if(cnt>0)
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * 导出模版文件
	 */
	@Override
	public void exportTemplateFile()
			throws BfpException {
		String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig
					._sigleton(fileName);
			topconfig
					.getConfigProperty("bfp.transferFileHome");

			ServletActionContext.getServletContext().getRealPath(
					"/");
		// For the row grid the template file name follows otherPar: 1 and 2 pick their own files,
		// and any other value, null included, picks the third.
		if("row".equals(getParameter("grid"))){
			String saleVoucherType = this.getParameter("otherPar");//模板key
			if("1".equals(saleVoucherType))
				this.addInitData("exportFilePath", "SubscribevSaleTypeXd.xlsx");
			else if("2".equals(saleVoucherType))
				this.addInitData("exportFilePath", "SubscribevSaleTypeRg.xlsx");
			else
				this.addInitData("exportFilePath", "SubscribevSaleTypeQy.xlsx");
		}else{			
			super.exportTemplateFile();
		}
	}
	@Override
	public void importDataFromExcel(){
		super.importDataFromExcel();
	}
	
}
