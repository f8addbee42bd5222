/*
 * Runs the web screens for rent contracts. It covers creating a contract (plain, from a room
 * picked on a follow-up visit, from a booking, or as an immediate renewal), editing, revising
 * through copy, showing, validating and saving, closing and reopening, and cancelling, plus an
 * in-memory list of receivable entries. Much of the business work goes to named control services
 * through InvokeCtrlService, while SQL and HQL text is built here with single quotes doubled by
 * escapeLiteral or quoteOid. State passes between requests through the activity context (copyList,
 * receivableMoneyList, promptParam, promptParamCustomWhere, viewSchemeStatus, jqGrid pages) and
 * through the contract's addInfo map, whose receiveMoneyLine set holds receivables not yet stored.
 * saveReceiveMoney adds those entries and getreceivableMoneyList merges them with stored rows and
 * any copyList rows; onExecute publishes the merged list and checkLineNull requires it at save
 * time.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentMoneyDiscountAppVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import java.util.Collection;
import java.util.HashMap;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardModelVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningLineVO;
import org.evlaren.common.util.Jacksons;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import java.math.BigDecimal;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningStorpVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import bsh.EvalError;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardModelLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignReverseWHVO;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.web.taglib.data.Node;
import com.fennorex.ris.util.HDateTime;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import javax.servlet.http.HttpServletResponse;
import net.sf.json.JSONObject;
import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.utils.Page;

/**
 * Main controller for rent signing contracts.
 *
 * 合同
 *
 */
public class RentSignningMain extends PVoucherWithAttachmentMain implements IRentSignningMain{
	public static String findByCusAndHouse = "findRentContractByCusAndHouse";

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// The subtitle, the receivable list and the two config flags are built only when an
		// operation value object has been registered as init data, so the cast to RentSignningVO
		// assumes that object is a contract.
		if (hasInitData("oprValueObject")){
			RentSignningVO vo = (RentSignningVO)getValueObject();
			addInitData("subTitle", this.getSubTitleName(vo));
			// getreceivableMoneyList also stores its result in the contract's addInfo under
			// receiveMoneyLineMap. The copy kept in the activity context under receivableMoneyList
			// is the one checkLineNull reads when the contract is saved.
			List plans = this.getreceivableMoneyList(vo);
			List title = this.getreceivableMoneyTitle();

			this.getBfpActivityContext().put("receivableMoneyList", plans);
			this.getBfpActivityContext().put("receivableMoneyTitle", title);
			// The config value is unboxed straight from Object to boolean, so a null answer from
			// RentPropertyConfigUtil would throw NullPointerException. This flag is looked up by
			// company alone (project null), unlike the multiple-room flag below, which also passes
			// the project.
			boolean defaultSaleOppor = (Boolean) RentPropertyConfigUtil.getInstance()
					.getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.DEFAULTSALEOPPOR, vo.getCompany(), null);
			this.addInitData("defaultSaleOppor", defaultSaleOppor);
			vo.setDefaultSaleOppor(defaultSaleOppor);
			boolean rentSignningMultipleRoom = (Boolean) RentPropertyConfigUtil.getInstance()
					.getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.RENTSIGNNINGMULTIPLEROOM, vo.getCompany(),
							vo.getProject());//合同是否支持多选房间
			this.addInitData("rentSignningMultipleRoom", rentSignningMultipleRoom);
		}
	}

	/**
	 * Comma-separated names of the detail tables that are edited inline; showInformation, reRent
	 * and changeProject split it and build a tableTitle_<name> and/or tableData_<name> init entry
	 * for each name.
	 */
	public String getEditDetailProperty() {
		return "houseDetail,rentSignningLine,feeStandLine";
	}

	/**
	 * receivableMoney_create runs no action at all, because getExecActionResult only needs to
	 * route it to its dialog; saveReceiveMoney and receivableMoney_tempModify are handled by this
	 * class, and every other code goes to the parent.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if (!action.getCode().equals("receivableMoney_create")) {
			if (action.getCode().equals("saveReceiveMoney")) {
				this.saveReceiveMoney();
			}else if (action.getCode().equals("receivableMoney_tempModify")) {
				this.receivableMoney_tempModify();
			}else{
				super.execAction(action);
			}
		}
	}

	/**
	 * Maps action codes to result names. reRent and the create, modify, changeProject and
	 * changeCompany codes first call setProjectCombox so the project drop-down only offers
	 * tenantry projects, and receivableMoney_tempModify reuses the receivableMoney_create view.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("reRent")) {
			setProjectCombox();
			return "mntInput";
		}
		if (action.getCode().equals("getDataByOpport")){
			return "mntInput";
		}
		if (action.getCode().equals("initialHouseDetail")){
			addInitData("main", "prompt");
			return "roomDetailQuery";
		}
		if (action.getCode().equals("unCloseContract")){
			return "mntSubmit";
		}
		if (action.getCode().equals("showInformation")){
			return "showInformation";
		}
		if (action.getCode().equals("revise")){
			return "revise";
		}
		if (action.getCode().equals("calculate")){
			return "calculate";
		}
		if (action.getCode().equals("create")||action.getCode().equals("modify")||
			action.getCode().equals("changeProject")||action.getCode().equals("changeCompany")) {
			setProjectCombox();
			return "mntInput";
		}
		if (action.getCode().equals("receivableMoney_create")) {
			return "receivableMoney_create";
		}
		if (action.getCode().equals("receivableMoney_tempModify")) {
			return "receivableMoney_create";
		}
		if (action.getCode().equals("refreshEdit")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException{
		// The parent's title list must already hold at least ten columns, or add(10, ...) throws
		// IndexOutOfBoundsException.
		List list = super.getTableTitle(queryScheme);
		TableTitle tableTitle = new TableTitle();
		tableTitle.setName("addInfo.contractMoney");
		tableTitle.setDisplay("合同租金");
		tableTitle.setWidth(100);
		tableTitle.setAlign("right");
		tableTitle.setFormat("###,##0.00");
		MProperty mProperty = new MProperty();
		mProperty.setCode("contractMoney");
		tableTitle.setMProperty(mProperty);
		// The inserted column reads addInfo.contractMoney, which getJqGridData(String) fills for
		// each row as rent receivables minus reductions.
		list.add(10,tableTitle);
		return list;
	}

	/**
	 * Adjusts two detail tables per project. The houseDetail table locks currentRentArea when the
	 * project's config row disables rented-area editing, and the feeStandLine table hides
	 * totalMoney by giving it zero width.
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException{
		MUIItem tableItem = super.getTableMUIItem(property);
		RentSignningVO vo =(RentSignningVO) getValueObject();
		//项目控制参数：已租面积是否允许编辑
		boolean rentedAreaEdit = true;
		// Without a value object or project, rentedAreaEdit stays true and currentRentArea remains
		// editable.
		if(vo!=null && vo.getProject()!=null){
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
			String sql = new StringBuilder().append("select FRENTEDAREAEDIT from TRentPropertyConfig where fproject='").append(escapeLiteral(vo.getProject().getOid())).append("' ").toString();
			List l = dao.findBySQL(sql);
			// Only the first column of the first row counts and it must come back as an Integer; 0
			// turns editing off, while any other value or no config row at all leaves it on.
			if(l!=null && !l.isEmpty() && ((Integer)((List)l.get(0)).get(0)).intValue()==0){
				rentedAreaEdit = false;
			}
		}
		if(tableItem!=null && property.equals("houseDetail")){
			MUIItem muiItem1 = null;
			try {
				// The item is cloned before its sub-items are changed, so the object returned by
				// the parent is not altered by the read-only or width settings.
				muiItem1 = (MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			List subPropertyItemList = ((MSubClassItem)muiItem1).getMSubPropertyItemList();
			for(int i=0;subPropertyItemList!=null && i<subPropertyItemList.size();i++){
				MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
				if(item!=null){
					String valueName = item.getMProperty().getCode();
					if("currentRentArea".equals(valueName)){//项目控制
						item.setReadOnly(!rentedAreaEdit);
						item.setDisabled(!rentedAreaEdit);
					}
				}
			}
			return muiItem1;
		}
		// Same clone-then-edit pattern as the houseDetail branch; setting the totalMoney width to
		// 0 hides the column while keeping it in the table.
		if(tableItem!=null && property.equals("feeStandLine")){//费用标准分体隐藏应租金额合计
			MUIItem muiItem1 = null;
			try {
				muiItem1 = (MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			List subPropertyItemList = ((MSubClassItem)muiItem1).getMSubPropertyItemList();
			for(int i=0;subPropertyItemList!=null && i<subPropertyItemList.size();i++){
				MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
				if(item!=null){
					String valueName = item.getMProperty().getCode();
					if("totalMoney".equals(valueName)){
						item.setWidth(0);
					}
				}
			}
			return muiItem1;
		}
		return tableItem;
	}

	/**
	 * Created lazily by getQueryMain and then reused for the life of this controller;
	 * getJqGridData(String) calls its queryData.
	 */
	IBfpQueryMain queryMain = null;
	public IBfpQueryMain getQueryMain(){
		if(queryMain==null){
			// The anonymous subclass overrides getQueryDataList only to return the parent's list
			// unchanged.
			queryMain = new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException{
					List list = super.getQueryDataList(mQueryData);
					return list;
				}
			};
		}
		return queryMain;
	}

	/**
	 * Two paths. When both relet and room are passed, it builds a renewal from the newest valid
	 * contract holding that room; otherwise it creates a plain contract and, if a room is given,
	 * fills room details and an optional booking.
	 */
	@Override
	public void create() throws BfpException {
		String relet = this.getParameter("relet");
		String roomOid = this.getParameter("room");//立即续租选择的房源oid
		if (StringUtils.isNotEmpty(relet) && StringUtils.isNotEmpty(roomOid)){
			//查找包含该房间的有效合同
			String safeRoomOid = roomOid.replace("'", "''");
			// Single quotes in the room oid were doubled before being placed in the literal. A
			// contract matches when the room is on one of its house lines directly, or when one of
			// its house lines points to a row of TSUBSCRIBEATTACHINGROOM whose froom is that room;
			// only status 3 (valid) contracts are kept, newest first.
			String str = "select foid oid from TRENTSIGNNING  where foid in (select fparent from THOUSEDETAIL where fhouseID in ('"
			        + safeRoomOid+"') or fhouseID in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom ='"+safeRoomOid+"')) "
					+" and fstatus = 3 order by fcreateTime desc";

			List lists = this.findBySQLMap(str);
			// No valid contract for the room means renewal is refused with a business error before
			// any copy is made.
			if(CollectionUtils.isEmpty(lists)) {
				throw new BizException("选择的合同不是有效合同,不可以续租!");
			}
			// Rows are ordered by fcreateTime descending, so the first map is the most recently
			// created valid contract; its oid column is aliased as oid.
			Map item = (Map)lists.get(0);
			String oid = (String)item.get("oid");
			RentSignningVO rentSign = (RentSignningVO)this.findByPrimaryKey(RentSignningVO.class.getSimpleName(), oid);
			if(rentSign != null){
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(rentSign, RentSignningVO.class);
				spList.add(sp);
				// The isRentLiving service gets the source contract as a check before copying; any
				// exception it throws stops the renewal.
				this.InvokeCtrlService("isRentLiving",spList);//租控判断

				RentSignningVO bfpValueObject=new RentSignningVO();
				try {
					// If cloning fails, the stack trace is printed and the empty RentSignningVO
					// made just above is used, so none of the source fields are carried over.
					bfpValueObject = (RentSignningVO)rentSign.clone();//合同档案复制
				}catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				// A provisional oid taken from the clock in milliseconds, so the copy no longer
				// carries the source contract's oid; creator and timestamps are cleared for the
				// same reason.
				bfpValueObject.setOid(String.valueOf(System.currentTimeMillis()));
				bfpValueObject.setCreateTime(null);
				bfpValueObject.setLastUpdTime(null);
				bfpValueObject.setCreator(null);
				if(bfpValueObject instanceof  IVoucherVO) {
						((IVoucherVO) bfpValueObject).setVoucherID(null);
				}
				// A struId longer than four characters loses its last four, so a path like
				// 00010002 becomes 0001; a null struId or one of exactly four characters becomes
				// null.
				if(bfpValueObject instanceof ISimpleTreeVO) {
						String struid =((ISimpleTreeVO)bfpValueObject).getStruId();
						if(struid !=null && struid.length()!=4) {
							((ISimpleTreeVO)bfpValueObject).setStruId(struid.substring(0,struid.length()-4));
						}else {
							((ISimpleTreeVO)bfpValueObject).setStruId(null);
						}
				}

				 bfpValueObject.setOprStatus((short) 1);
			 	 bfpValueObject.setCompany(getUser().getCompany());
			 	 bfpValueObject.setSrcVoucherID(null);
			 	 bfpValueObject.setSrcVoucherOid(null);
			 	 // beforeContractID links the renewal back to its source; flushQueryList follows
			 	 // this link when a renewed contract is closed.
			 	 bfpValueObject.setBeforeContractID(rentSign);

				// The source contract must have an end date, since Calendar.setTime(null) throws
				// NullPointerException. Adding one DAY_OF_YEAR rolls across month and year ends,
				// so a contract ending on the last day of a year renews from the first day of the
				// next.
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(rentSign.getInavailableDate());
				calendar.add(Calendar.DAY_OF_YEAR, 1);
				 bfpValueObject.setAvailableDate(new Date(calendar.getTimeInMillis()));//合同有效起始日期为上一份合同有效结束日期+1
				 bfpValueObject.setInavailableDate(null);//合同有效结束日期为空
				 // Receivable summary lines are not carried into the renewal, so its receivables
				 // start empty.
				 bfpValueObject.setLine("rentSignningLine", null);//将费用减免汇总表清空
				 bfpValueObject.setRelet(true);//将立即续租的状态设置为true
				 rentSign.setAddInfo("zktroom", true);//续租成功后 原单据上不预占续租房间的面积  此处控制不做面积调整

				 // The renewal's handler is the logged-in staff member, not the handler of the
				 // source contract.
				 bfpValueObject.setGestor(getUser().getStaff());//保存当前登录人员到合同上

		 		 // The copy is registered and published as oprValueObject, and initEditUI then
		 		 // rebuilds the edit screen around it.
		 		 enrollOprValueObject(bfpValueObject);
				 addInitData("oprValueObject",bfpValueObject);
				 initEditUI();
			}
		}else{ //正常的新增合同
			// Plain creation: the parent builds the new value object through createNewValueObject,
			// which fills the defaults, and the result is read back with getValueObject.
			super.create();
			RentSignningVO rentSign = (RentSignningVO)getValueObject();
			// The room oid may come either as room or as roomOid; the second is read only when the
			// first is empty.
			if(StringUtils.isEmpty(roomOid)){
				roomOid = this.getParameter("roomOid");
			}
			// zktroom is set on the new contract before setHouseDetailArea runs, and the object
			// returned by that service replaces rentSign.
			if(StringUtils.isNotEmpty(roomOid)) {//从招商回访房源进入合同
				rentSign.setAddInfo("zktroom", true);
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(rentSign, RentSignningVO.class);
				spList.add(sp);
				// setHouseDetailArea takes the contract and an array of room oids; here the array
				// holds exactly the one selected room.
				sp = new ServiceParam(new String[] {roomOid}, String[].class);
				spList.add(sp);
				rentSign = (RentSignningVO)this.InvokeCtrlService("setHouseDetailArea",spList);//设置楼栋、楼层、面积、楼层区域
			 	BookingVoucherVO bookingVoucher = null;
			 	//由认购单生成合同带款
				String BookingVoucher = this.getParameter("BookingVoucher");
				// A non-empty BookingVoucher parameter triggers a search for the booking that
				// matches the contract's fields; otherwise the bookOid parameter is loaded
				// directly by primary key.
				if(StringUtils.isNotEmpty(BookingVoucher)) {//查找认购单
					bookingVoucher = this.findBookingVoucherVO(rentSign);
				 }else {//招商回访房源带款
					 BookingVoucher = this.getParameter("bookOid");
					 bookingVoucher = (BookingVoucherVO) this.findByPrimaryKey(BookingVoucherVO.class.getSimpleName(), BookingVoucher);
				 }
			 	// When a booking is found, its opportunity is copied onto the contract, and from
			 	// that opportunity the tenant, salesman, sales group, property type, brand type
			 	// and brand.
			 	if(bookingVoucher != null){
					 rentSign.setBookingVoucher(bookingVoucher);
					 rentSign.setSaleOpporunity(bookingVoucher.getSaleOpporunity());//取出认购单上的商机
					 if(rentSign.getSaleOpporunity() != null){
						 SaleOpporunityVO oppor = rentSign.getSaleOpporunity();
						 rentSign.setPartB(oppor.getCustomer());//取出商机上的乙方
						 rentSign.setSaleMan(oppor.getSales());//取出商机上的招商人员
						 rentSign.setSaleGroup(oppor.getSaleGroup());//取出商机上的招商组
						 rentSign.setRentPropertyType(oppor.getRentPropertyType());//取出商机上的物业类型
						 rentSign.setBrandType(oppor.getBrandType());//取出商机上的品牌分类
						 rentSign.setManageBrand(oppor.getManageBrand());//取出商机上的品牌
					 }
				}
			}
			// Both branches of the plain path end by registering the contract and publishing it as
			// oprValueObject.
			enrollOprValueObject(rentSign);
			addInitData("oprValueObject",rentSign);
		}
	}

	//取出认购单
	public BookingVoucherVO findBookingVoucherVO(RentSignningVO vo) throws BfpException{
		// Builds a filter only from fields that are set; an empty company, project, opportunity,
		// tenant or room adds no condition. Example: with only company C and project P set, the
		// query becomes status = 3 and company C and project P, newest scheduledDate first.
		String comoid = (vo.getCompany()==null)?"":vo.getCompany().getOid();
		String poid = (vo.getProject()==null)?"":vo.getProject().getOid();
		String ooid = (vo.getSaleOpporunity()==null)?"":vo.getSaleOpporunity().getOid();
		String coid = (vo.getPartB()==null)?"":vo.getPartB().getOid();
		String roomoid = "";
		// The room filter uses the first house line whose oprStatus is not 3 (voided); null lines
		// are skipped, and no usable line leaves roomoid empty.
		if(CollectionUtils.isNotEmpty(vo.getHouseDetail())) {//取合同第一行有效的房源
			HouseDetailVO detail = null;
			for(Iterator<HouseDetailVO> it=vo.getHouseDetail().iterator(); it.hasNext();){
				HouseDetailVO line = it.next();
				if(line != null){
					if(line.getOprStatus()!=3) {
						roomoid = (line.getHouseID() == null)? "" :line.getHouseID().getOid();
					    break;
					}
				}
			}
		}
		 // Only status 3 bookings are searched, and the select picks four columns, which come back
		 // as Object[] rows in that order.
		 String hql = "select BookingVoucherVO.oid,BookingVoucherVO.saleOpporunity,BookingVoucherVO.customer,BookingVoucherVO.room"
			        + " from BookingVoucherVO BookingVoucherVO "
			        + " where BookingVoucherVO.status =3 ";
				if (StringUtils.isNotEmpty(comoid)) {
					hql += " and BookingVoucherVO.company.oid ='" + escapeLiteral(comoid) + "' ";
				}
				if (StringUtils.isNotEmpty(poid)) {
					hql += " and BookingVoucherVO.project.oid ='" + escapeLiteral(poid) + "' ";
				}
				if (StringUtils.isNotEmpty(ooid)) {
					hql += " and BookingVoucherVO.saleOpporunity.oid ='" + escapeLiteral(ooid) + "' ";
				}
				if (StringUtils.isNotEmpty(coid)) {
					hql += " and BookingVoucherVO.customer.oid ='" + escapeLiteral(coid) + "' ";
				}
				if (StringUtils.isNotEmpty(roomoid)) {
					hql += " and BookingVoucherVO.room.oid ='" + escapeLiteral(roomoid) + "' ";
				}
	    		// Sorting by scheduledDate descending makes list.get(0) the latest matching
	    		// booking.
	    		List list = findByHQL(hql + " order by BookingVoucherVO.scheduledDate desc");
				BookingVoucherVO bookingVoucher = null;
				if(CollectionUtils.isNotEmpty(list)){
					// The returned object is a new BookingVoucherVO carrying only oid,
					// opportunity, customer and room, not a loaded booking entity.
					Object[] obj = (Object[]) list.get(0);//在审核且日期最大的一笔认购单数据
					bookingVoucher =new  BookingVoucherVO();
					bookingVoucher.setOid(obj[0]==null?"":obj[0].toString());
					bookingVoucher.setSaleOpporunity(obj[1]==null?null:(SaleOpporunityVO)obj[1]);
					bookingVoucher.setCustomer(obj[2]==null?null:(CustomerVO)obj[2]);
					bookingVoucher.setRoom(obj[3]==null?null:(RoomVO)obj[3]);
					return bookingVoucher;
				}
			return null;
	}

	//取出租金优惠申请单
	public RentMoneyDiscountAppVO findRentMoneyDiscountAppVO(RentSignningVO vo,FeeStandLineVO fee) throws BfpException{
		// Finds the newest valid discount application that matches the contract's company,
		// project, opportunity, tenant and first active room, plus the fee line's fee name and its
		// inExpenseProperty. The fee line must have a fee standard with a fee name, or the getters
		// throw NullPointerException.
		String comoid = (vo.getCompany()==null)?"":vo.getCompany().getOid();
		String poid = (vo.getProject()==null)?"":vo.getProject().getOid();
		String ooid = (vo.getSaleOpporunity()==null)?"":vo.getSaleOpporunity().getOid();
		String coid = (vo.getPartB()==null)?"":vo.getPartB().getOid();
		String roomoid = "";
		if(CollectionUtils.isNotEmpty(vo.getHouseDetail())) {
			HouseDetailVO detail = null;
			for(Iterator<HouseDetailVO> it=vo.getHouseDetail().iterator(); it.hasNext();){
				HouseDetailVO line = it.next();
				if(line != null){//合同第一行有效的房源
					if(line.getOprStatus()!=3){
						roomoid = line.getHouseID()==null?"":line.getHouseID().getOid();
						break;
					}
				}
			}
		}
		// The fee-name oid and inExpenseProperty are read from the fee line's standard, so each
		// fee line can match a different discount application.
		String moneyNameoid = fee.getFeeStandardd().getFeeName().getOid();
		short InExpenseProperty = fee.getFeeStandardd().getFeeName().getInExpenseProperty();
		 String hql = " from RentMoneyDiscountAppVO RentMoneyDiscountAppVO " + " where RentMoneyDiscountAppVO.status =3 ";
			if (StringUtils.isNotEmpty(comoid))
				hql += " and RentMoneyDiscountAppVO.company.oid ='" + escapeLiteral(comoid) + "' ";
			if (StringUtils.isNotEmpty(poid)) {
				hql += " and RentMoneyDiscountAppVO.project.oid ='" + escapeLiteral(poid) + "' ";
			}
			if (StringUtils.isNotEmpty(ooid)) {
				hql += " and RentMoneyDiscountAppVO.saleOpporunity.oid ='" + escapeLiteral(ooid) + "' ";
			}
			if (StringUtils.isNotEmpty(coid)) {
				hql += " and RentMoneyDiscountAppVO.customer.oid ='" + escapeLiteral(coid) + "' ";
			}
			if (StringUtils.isNotEmpty(roomoid)) {
				hql += " and RentMoneyDiscountAppVO.room.oid ='" + escapeLiteral(roomoid) + "' ";
			}
			if (StringUtils.isNotEmpty(moneyNameoid)) {
				hql += " and RentMoneyDiscountAppVO.moneyName.oid = '" + escapeLiteral(moneyNameoid)+ "' ";
			}
			// The sign date is inlined through java.sql.Date.toString, giving yyyy-mm-dd, and
			// applications dated after that day are left out.
			hql += " and RentMoneyDiscountAppVO.moneyName.inExpenseProperty = "+InExpenseProperty+" "
					+ " and RentMoneyDiscountAppVO.applyDate <= '"+vo.getSignDate()+"' " ;//优惠单申请日期不晚于合同签约日期
    		List list = findByHQL(hql + " order by RentMoneyDiscountAppVO.applyDate desc");
			RentMoneyDiscountAppVO rentMoneyDiscountApp = null;
			if(CollectionUtils.isNotEmpty(list)){
				// The HQL has no select clause, so rows are full RentMoneyDiscountAppVO entities;
				// ordering by applyDate descending makes the first row the latest.
				rentMoneyDiscountApp = (RentMoneyDiscountAppVO)list.get(0);//在审核且日期最大的一笔优惠单数据
				return rentMoneyDiscountApp;
			}
		return null;
	}
	/**
	 * Clears copyList so receivables copied for an earlier revision are not merged into the new
	 * contract's list. It then defaults handler, sign and deal dates (today) and party A.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException{
		getBfpActivityContext().put("copyList",null);
		RentSignningVO vo =(RentSignningVO)super.createNewValueObject();
		if(getUser().getStaff()!=null)
			vo.setGestor(getUser().getStaff());
		vo.setSignDate(new Date(System.currentTimeMillis()));
		vo.setDealDate(new Date(System.currentTimeMillis()));

		//甲方默认值
		List list = this.findByHQL(" from ProjectPartnerVO ProjectPartnerVO where ProjectPartnerVO.status=3 ");
		// The partner query has no order by, so when several status 3 partners exist, which one
		// becomes the default party A depends on the database.
		vo.setPartA((list == null || list.isEmpty())?null:(ProjectPartnerVO)list.get(0)) ;
		return vo;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL or HQL literal, for
	 * example O'Neil becomes O''Neil. A null value stays null and is appended as the text null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/* 表头编辑 */
	@Override
	public void modify() throws BfpException {
		// Prepares the edit screen. It clears copyList, reloads the contract, refreshes received
		// amounts, recalculates house areas through setHouseDetailArea, publishes the year, month
		// and day span, and recomputes each receivable line's reduced, received and unreceived
		// money.
		getBfpActivityContext().put("copyList",null);
		super.modify();
		RentSignningVO vo = (RentSignningVO) this.getValueObject();//重取一下对象
		vo.setAddInfo(null);
		// setFeeLine runs before the house-area service replaces vo, so the received amounts are
		// set on the object the parent loaded.
		setFeeLine(vo);
		//房屋详情 
		if (vo.getLine("houseDetail") != null && !vo.getLine("houseDetail").isEmpty()) {
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(vo, RentSignningVO.class);
			spList.add(sp);
			vo = (RentSignningVO) this.InvokeCtrlService("setHouseDetailArea", spList);
		}
		//设置租期 
		if (vo.getAvailableDate() != null && vo.getInavailableDate() != null) {
			Calendar calendarValid = Calendar.getInstance();   // 获取日历引用  
			calendarValid.setTime(vo.getAvailableDate());
			Calendar calendarUnValid = Calendar.getInstance();   // 获取日历引用  
			calendarUnValid.setTime(vo.getInavailableDate());
			// getNeturalAge returns {years, months, days} from the database date-difference
			// function; each value is published separately for the edit form.
			int[] arr = this.getNeturalAge(calendarValid, calendarUnValid);
			this.addInitData("rentYear",arr[0]);
			this.addInitData("rentMonth",arr[1]);
			this.addInitData("rentDay",arr[2]);
		}
		//表体费用明细里面的 费用总额等
		if (vo.getLine("rentSignningLine") != null && !vo.getLine("rentSignningLine").isEmpty()) {
			// Each line's reduced, received and unreceived amounts are recomputed from approved
			// reductions, so values stored on the line are refreshed before display.
			Collection detailLine = vo.getLine("rentSignningLine"); 
			Iterator it = detailLine.iterator();
			while(it.hasNext()){
				RentSignningLineVO lineVO = (RentSignningLineVO)it.next();
				this.calcRentSignningLineMoney(lineVO);
			}
		}	
		
		// A contract with a source voucher oid is a revision made by copy, so it gets the same
		// isUpdateMoney flag that copy sets.
		if ((vo.getSrcVoucherOid() != null) && (!"".equals(vo.getSrcVoucherOid())))
			vo.setAddInfo("isUpdateMoney", true);
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}
    /**
     * Read-only view. Unsaved receivables are dropped from addInfo, so the receivable tab lists
     * stored rows only. Edit actions are removed, the total rented area is shown, and table data
     * is published for each editable detail table.
     */
    @Override
    public void showInformation() throws BfpException {
        getBfpActivityContext().put("copyList", null);
        super.showInformation();
        RentSignningVO vo = (RentSignningVO) this.getValueObject(); //重取一下对象
        // getAddInfo must already return a map here; only the receiveMoneyLine entry is cleared,
        // and other addInfo entries stay.
        vo.getAddInfo().put("receiveMoneyLine", null);
		setFeeLine(vo);
        //房屋详情 
        if (vo.getLine("houseDetail") != null && !vo.getLine("houseDetail").isEmpty()) {
        	List<ServiceParam> spList = new ArrayList<ServiceParam>();
        	ServiceParam sp = new ServiceParam(vo, RentSignningVO.class);
        	spList.add(sp);
        	vo = (RentSignningVO) this.InvokeCtrlService("setHouseDetailArea", spList);
        }
		//表体费用明细里面的 费用总额等
		if (vo.getLine("rentSignningLine") != null && 
				!vo.getLine("rentSignningLine").isEmpty()) {
			Collection detailLine = vo.getLine("rentSignningLine");
			Iterator it = detailLine.iterator();
			while(it.hasNext()){
				RentSignningLineVO lineVO = (RentSignningLineVO)it.next();
				this.calcRentSignningLineMoney(lineVO);
			}
		}	
        //设置租期 
        if (vo.getAvailableDate() != null && vo.getInavailableDate() != null) {
        	Calendar calendarValid = Calendar.getInstance(); // 获取日历引用  
        	calendarValid.setTime(vo.getAvailableDate());
        	Calendar calendarUnValid = Calendar.getInstance(); // 获取日历引用  
        	calendarUnValid.setTime(vo.getInavailableDate());
        	int[] arr = this.getNeturalAge(calendarValid, calendarUnValid);
        	this.addInitData("rentYear", arr[0]);
        	this.addInitData("rentMonth", arr[1]);
        	this.addInitData("rentDay", arr[2]);
        }
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject", vo);
        // Setting editTableActions to null removes the add and remove buttons from the detail
        // tables on this view.
        addInitData("editTableActions", null);
        //展示租赁面积合计
        addInitData("sumRentArea", this.sumRentHouseAreas(vo));

        //表体中可编辑明细属性的表格数据
        if (this.getEditDetailProperty() != null) {
        	// Only tableData entries are built here; the titles come from the parent's
        	// showInformation.
        	String[] properties = StringUtils.split(this.getEditDetailProperty(), ",");
        	if (properties != null) {
        		for (int i = 0; i < properties.length; i++) {
        			this.addInitData(new StringBuilder("tableData_").append(properties[i]).toString(),
        					getTableDataXML(this.getValueObject(), properties[i]));
        		}
        	}
        }
    }
    /*租赁合同变更*/
    @Override
    public void copy() throws BfpException {
    	// Makes a revision of the current contract. The old contract is captured before super.copy
    	// replaces the value object, and the copy keeps the same voucher number, points back to
    	// the old contract and gets version + 1.
    	RentSignningVO oldVO = (RentSignningVO) getCurrentValueObject();
        super.copy();
        RentSignningVO vo = (RentSignningVO) this.getValueObject();
        // The revision keeps the old voucher number and records it, with the old oid, as its
        // source; checkCanRevise later counts contracts whose source oid equals this one.
        vo.setVoucherID(oldVO.getVoucherID());
        vo.setSrcVoucherID(oldVO.getVoucherID());
        vo.setSrcVoucherOid(oldVO.getOid());
        vo.setVersion(oldVO.getVersion() + 1);
        // copyList is cleared before the old list is read, because getreceivableMoneyList appends
        // copyList to its result; the old contract's receivables then become the new copyList that
        // later lists of the revision append.
        getBfpActivityContext().put("copyList", null);
        List rs = new ArrayList();
        rs = getreceivableMoneyList(oldVO);
        getBfpActivityContext().put("copyList", rs);
        vo.setAddInfo("isUpdateMoney", true);
    }
    
    @Override
	protected List getCurrentMActionList(MUI mui, String property) {
		List actions = super.getCurrentMActionList(mui, property);
		return actions;
	}
	/**
	 * Only a valid contract (status 3) can be revised, and only once: any contract whose
	 * fSrcVoucherOid equals this oid blocks a second revision. The contract oid is inlined without
	 * quote doubling.
	 */
	public void checkCanRevise() throws BfpException{
		setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) this.getCurrentValueObject();
		//当前单据是有效状态才可以修订
		if(vo.getStatus()!=3){
			throw new BfpException("当前单据不是有效状态，不可修订！");
		}
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		String sql = new StringBuilder("select count(*) as cnt from trentsignning where fSrcVoucherOid='")
		.append(vo.getOid()).append("'").toString();
		// Paged with Integer.MAX_VALUE rows so the single count row comes back; the cnt column
		// must arrive as an Integer for the cast below.
		List rs = dao.findBySQLPage(sql, "cnt", Integer.MAX_VALUE, 1);
		int cnt = ((Integer) ((Map) rs.get(0)).get("cnt"));
		if(cnt > 0){
			throw new BfpException("当前单据已有修订记录，不可再次修订！");
		}
		this.addInitData("returnValue","true");
	}
	/**
	 * Each entry is a one-element array of init-data keys: useModel and the metadata class code of
	 * FeeStandardModelVO.
	 */
	protected List getProjectInitDataKey() {
		List result = new ArrayList();
		result.add(new String[]{ "useModel" });// 项目信息
		result.add(new String[]{ new FeeStandardModelVO().getMClassValueObjectCode() }); // 费项模板
		return result;
	}
	

	
	/**
	 * Answers with JSON such as {"customerOid":"C1"} when the contract has a tenant; with no
	 * tenant, returnValue is not set.
	 */
	public void getPartBInfor(){
		setUiEvent(true);
		RentSignningVO rentSignVO = ((RentSignningVO)this.getValueObject());
		if(rentSignVO.getPartB() !=null){
			StringBuffer sb = new StringBuffer("");
			//客户OID
			CustomerVO customer = rentSignVO.getPartB();
			Map returnMap = new HashMap();
			returnMap.put("customerOid", customer.getOid());
			this.addInitData("returnValue",Jacksons.toJson(returnMap));
		}
	}

	/**
	 * Copies tenant, salesman, group, property type and brands from the chosen opportunity. When
	 * no booking is attached yet, it also looks one up and, if that booking has a room, fills
	 * house details for it.
	 */
	public void getDataByOpport() throws BfpException
	{
		parseModeal();
		RentSignningVO vo =(RentSignningVO)this.getValueObject();
		if(vo!=null&&vo.getSaleOpporunity()!=null){
			SaleOpporunityVO oppor=vo.getSaleOpporunity();
			vo.setPartB(oppor.getCustomer());
			vo.setSaleMan(oppor.getSales());
			vo.setSaleGroup(oppor.getSaleGroup());
			vo.setRentPropertyType(oppor.getRentPropertyType());
			vo.setBrandType(oppor.getBrandType());
			vo.setManageBrand(oppor.getManageBrand());
			String roomOid ="";
			// An attached booking is never replaced, so changing the opportunity later keeps the
			// first booking and its rooms.
			if(vo.getBookingVoucher() == null){
				BookingVoucherVO bookingVoucher = findBookingVoucherVO(vo);
				if(bookingVoucher!=null){
					vo.setBookingVoucher(bookingVoucher);
					roomOid = bookingVoucher.getRoom() == null ?"":bookingVoucher.getRoom().getOid();
					//设置租赁详细情况
					if(StringUtils.isNotEmpty(roomOid)){
						// setHouseDetailArea receives the booking's room as a one-element oid
						// array, and the object it returns replaces vo.
						List<ServiceParam> spList = new ArrayList<ServiceParam>();
						ServiceParam sp = new ServiceParam(vo, RentSignningVO.class);
						spList.add(sp);
						sp=new ServiceParam(new String[] {roomOid}, String[].class);
						spList.add(sp);
						vo = (RentSignningVO) this.InvokeCtrlService("setHouseDetailArea", spList);
					}
				}
			}
			
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	
	
	
	
	/**
	 * 根据选中的房屋OID设置房屋详情,并设置租期
	 * @throws BfpException
	 */
	public void getSelectedRoom() throws BfpException {
		// The oid parameter is a comma-separated list, for example R1,R2 gives two room oids for
		// setHouseDetailArea. When no oid parameter arrives, the date checks are skipped, yet the
		// span calculation below still needs both dates, since Calendar.setTime(null) throws.
		setUiEvent(true);
		RentSignningVO rentSign = (RentSignningVO) this.getValueObject();
		String oids = getParameter("oid");
		if (oids != null) {
			if(rentSign.getAvailableDate()==null){
				throw new BizException("请选择起租日期!");
			}
			if(rentSign.getInavailableDate()==null){
				throw new BizException("请填写结束日期!");
			}
			// Dates are compared with compareTo, so equal start and end dates pass and only a
			// start after the end is refused.
			if(rentSign.getAvailableDate().compareTo(rentSign.getInavailableDate())>0){
				throw new BizException("起租日期大于结束日期,请核实!");
			}
			String[] oidArray = oids.split(",");
			if (oidArray.length > 0) {
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(rentSign, RentSignningVO.class);
				spList.add(sp);
				sp=new ServiceParam(oidArray, String[].class);
				spList.add(sp);
				rentSign = (RentSignningVO) this.InvokeCtrlService("setHouseDetailArea", spList);
				// the rent area of the chosen rooms is the area the fee lines charge
				rentSign.setSumRentArea(this.sumRentHouseAreas(rentSign));
			}
			// The booking is looked up after the rooms are set, so the room filter in
			// findBookingVoucherVO uses the first newly added active room; a missing booking
			// leaves any existing one in place.
			BookingVoucherVO bookingVoucher = findBookingVoucherVO(rentSign);
			if(bookingVoucher!=null){
				rentSign.setBookingVoucher(bookingVoucher);
			}
		}
		//设置租期 
		Calendar calendarValid = Calendar.getInstance();   // 获取日历引用  
		calendarValid.setTime(rentSign.getAvailableDate());
		Calendar calendarUnValid = Calendar.getInstance();   // 获取日历引用  
		calendarUnValid.setTime(rentSign.getInavailableDate());
		int[] arr = this.getNeturalAge(calendarValid, calendarUnValid);
		this.addInitData("rentYear",arr[0]);
		this.addInitData("rentMonth",arr[1]);
		this.addInitData("rentDay",arr[2]);
		this.enrollOprValueObject(rentSign);
		this.addInitData("oprValueObject", rentSign);
		this.addInitData("returnValue", true);
	}
	/**
	 * Looks first in the prompt dialog's cached query list (context named login number + prompt)
	 * and only calls the findByPrimaryKey service when the room is not cached there.
	 */
	private RoomVO getRoomByOid(String oid) throws BfpException {
		RoomVO room=(RoomVO) this.getBfpMainContext().getContext(this.getLoginNo()+"prompt").get("queryList", oid);
		if(room==null){
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam("RoomVO", String.class);
			spList.add(sp);
			sp=new ServiceParam(oid, String.class);
			spList.add(sp);
			return (RoomVO) InvokeCtrlService("findByPrimaryKey", spList);
		}
		return room;
	}

	/**
	 * Sets the lookup dialog for the field named by the component parameter. It puts promptParam
	 * (preset conditions), promptParamCustomWhere (extra HQL) and viewSchemeStatus (fields locked
	 * or hidden) into the activity context. Components not listed here get no extra settings.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		parseModeal();
		RentSignningVO rentSign= (RentSignningVO)getValueObject();
		String component = this.getParameter("component");
		ProjectSaleParameterVO psp = null;
		try {
			 // If the company sale parameter cannot be read, the error is printed and psp stays
			 // null, which selects the single-project branches below.
			 psp = SaleManagementUtils.getCompanySaleParameter(this, getCompany().getOid());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		// Room lookup needs both dates in order, plus project and company through
		// setDefalutCondition, before findHouseByAreaAndValidDate is asked for rooms in that
		// period.
		if(component!=null && component.equals("houseID")){
			if(rentSign.getAvailableDate()==null)
				throw new BizException("请填写起租日期!");
			if(rentSign.getInavailableDate()==null)
				throw new BizException("请填写结束日期!");
			//起租日期不能大于结束日期
			if(rentSign.getAvailableDate().compareTo(rentSign.getInavailableDate())>0){
				throw new BizException("起租日期大于结束日期,请核实!");
			}
			setDefalutCondition(rentSign);
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(rentSign.getAvailableDate(),Date.class);
			spList.add(sp);
			sp = new ServiceParam(rentSign.getInavailableDate(),Date.class);
			spList.add(sp);
			String oidWhere = ""; 
			List<List> oidlist1 = (List)this.InvokeCtrlService("findHouseByAreaAndValidDate", spList);
			if(oidlist1!=null && !oidlist1.isEmpty()){
				for(int i=0;i<oidlist1.size();i++){
					// Each row from the service is a list whose first element is a room oid; empty
					// rows and blank oids are skipped.
					List oldlist2 = oidlist1.get(i);
					if(oldlist2==null || oldlist2.isEmpty()){
						continue;
					}
					String roomOid = (String)oldlist2.get(0);
					if(!StringUtils.isEmpty(roomOid)){
						oidWhere +="'"+quoteOid(roomOid)+"',";
					}
				}
			}
			// Strips the trailing comma, so 'R1','R2', becomes 'R1','R2'.
			if(oidWhere.lastIndexOf(",")>-1){
				oidWhere = oidWhere.substring(0,oidWhere.length()-1);
			}
			// The collected oid list only decides which filter is used: with at least one room,
			// rooms held by overlapping submitted or valid contracts are also excluded; with none,
			// only the rentStatus filter applies.
			if(!oidWhere.equals("")){
				//排除状态为2、3且起租日期和结束日期交叉的合同所占用的房屋
				String oldw = " select hd.houseID.oid  from HouseDetailVO    hd  where   hd.parent.status " +
						"in (2,3) "+
						" and (case when hd.parent.unRentDate is not null then hd.parent.unRentDate else hd.parent.inavailableDate end )>='"+rentSign.getAvailableDate()+"' "+
						" and hd.parent.availableDate<='"+rentSign.getInavailableDate()+"' ";					
				// Candidate rooms must have rentStatus 2 or 6 and must not be held by a status 2
				// or 3 contract whose span overlaps the new period. The dates are inlined
				// through Date.toString as yyyy-mm-dd.
				String where2 = " and RoomVO.oid not in ("+oldw+" ) and RoomVO.rentStatus  in (2,6)";
				getBfpActivityContext().put("promptParamCustomWhere",where2);
			}else{
				String where3 =" and RoomVO.rentStatus in (2,6)";
				getBfpActivityContext().put("promptParamCustomWhere",where3);
			}
		}
		else if(component!=null && component.equals("partB")){
			//增加设定参数
			this.setCustomerParam();
			// The extra clause starts with or, so it widens the base query to customers linked to
			// the contract's project. Because AND binds tighter than OR, status = 3 applies only
			// to that project clause.
			if(rentSign.getProject()!=null){
				String customerWhere = "CustomerVO.oid in(select cp.parent.oid from CustomerProjectLineVO cp where cp.project.oid='"+quoteOid(rentSign.getProject().getOid())+"')";
				getBfpActivityContext().put("promptParamCustomWhere"," or "+customerWhere+" and CustomerVO.status=3 ");
			}
			// This promptParam replaces any map setCustomerParam put just above, so the company
			// filter here is always the contract's own company.
			Map params = new HashMap();
			params.put("company", rentSign.getCompany());
			getBfpActivityContext().put("promptParam",params);
		}else if(component!=null && component.equals("saleMan")){
			// Both salesman filters need project and company set, since getOid is called on them
			// directly.
			if(psp!=null && psp.isAllowSaleMultiProject()){
				// Because AND binds tighter than OR in the inner select, a sales group on the
				// contract's project matches whatever its opporunityType, while company-level
				// groups without a project must have type 2.
				String where =" and StaffVO.oid in (select SaleGroupMemberLineVO.projectStaff from SaleGroupMemberLineVO SaleGroupMemberLineVO  "
					+"where SaleGroupMemberLineVO.parent in (\tselect SaleGroupVO.oid from SaleGroupVO SaleGroupVO where SaleGroupVO.opporunityType=2 and (SaleGroupVO.project.oid is null and SaleGroupVO.company.oid = '"
					+ quoteOid(rentSign.getCompany().getOid()) 
					+ "') or (SaleGroupVO.project.oid = '"+quoteOid(rentSign.getProject().getOid())+"')))";
				getBfpActivityContext().put("promptParamCustomWhere",where);
			}else{
			// Without multi-project sales, only staff in type 2 groups of the contract's project
			// are offered.
			String where =" and StaffVO.oid in (select SaleGroupMemberLineVO.projectStaff from SaleGroupMemberLineVO SaleGroupMemberLineVO  "
					+"where SaleGroupMemberLineVO.parent in (\tselect SaleGroupVO.oid from SaleGroupVO SaleGroupVO where SaleGroupVO.opporunityType=2 and SaleGroupVO.project.oid = '"
					+ quoteOid(rentSign.getProject().getOid()) 
					+ "'"
					+ "))";
			getBfpActivityContext().put("promptParamCustomWhere",where);
			
			}
			
			
		}
		else if(component!=null && component.equals("saleGroup")){
			
			
			// With multi-project sales, groups on the project or shared company groups without a
			// project are offered.
			if(psp!=null && psp.isAllowSaleMultiProject()){
				String where =" and  ((SaleGroupVO.project.oid = '"+ quoteOid(rentSign.getProject().getOid()) + "') or (SaleGroupVO.project.oid is null and SaleGroupVO.company.oid='"+quoteOid(rentSign.getCompany().getOid())+"')) ";
				getBfpActivityContext().put("promptParamCustomWhere",where);
				
			}else{
				// The view scheme map is read from the context named login number + activitycode,
				// created when absent, and given the project before being stored in this
				// activity's context.
				Map viewSchemeParam =  (Map)getBfpMainContext().getContext(getLoginNo()+this.getParameter("activitycode")).get("viewschemeparamsaleGroup");
				if(viewSchemeParam== null)
					viewSchemeParam = new HashMap();
				viewSchemeParam.put("project", rentSign.getProject());
				getBfpActivityContext().put("viewschemeparamsaleGroup",viewSchemeParam);
				String where =" and SaleGroupVO.opporunityType=2  and SaleGroupVO.project.oid = '"+ quoteOid(rentSign.getProject().getOid()) + "'";
				getBfpActivityContext().put("promptParamCustomWhere",where);
				
			}
			
		}
		else if(component!=null && component.equals("saleOpporunity")){
			// With multi-project sales, only the company is preset and the fields stay editable;
			// otherwise company and project are preset and both locked read-only.
			if(psp!=null && psp.isAllowSaleMultiProject()){
			
				if(rentSign.getProject()!=null){
					Map params = new HashMap();
					params.put("company", rentSign.getCompany());
					getBfpActivityContext().put("promptParam",params);
				}
			}else{
				if(rentSign.getProject()!=null){
					Map params = new HashMap();
					params.put("company", rentSign.getCompany());			
					params.put("project", rentSign.getProject());
					getBfpActivityContext().put("promptParam",params);
					Map readonly = new HashMap();
					readonly.put("company", "readonly");
					readonly.put("project", "readonly");
					getBfpActivityContext().put("viewSchemeStatus",readonly);
				}
			}
			// Opportunities are always limited to type 2 and, when set, to the contract's project
			// and company.
			String pWhere = " and SaleOpporunityVO.opporunityType =2 ";
			if(rentSign!=null && rentSign.getProject()!=null)
				pWhere  +=" and SaleOpporunityVO.project.oid = '"+ quoteOid(rentSign.getProject().getOid()) + "'";
			if(rentSign!=null && rentSign.getCompany()!=null)
				pWhere +=" and SaleOpporunityVO.company.oid='"+quoteOid(rentSign.getCompany().getOid())+"'";
			getBfpActivityContext().put("promptParamCustomWhere",pWhere);
		}
		else if(component!=null && component.equals("feeStandard")){
			setDefalutCondition(rentSign);
			String feeStandOid = "";
			String promptParamCustomWhere = "";
			Collection  collection = rentSign.getLine("feeStandLine");
			if(collection!=null && !collection.isEmpty()){
				Iterator<FeeStandLineVO> it = collection.iterator();
				while (it.hasNext()){
					FeeStandLineVO fsLineVO = it.next();
					if(fsLineVO.getOprStatus()==3 
							|| fsLineVO.getFeeStandardd()==null)
						continue;
					feeStandOid += "'"+quoteOid(fsLineVO.getFeeStandardd().getOid())+"',";
				}
			}
			// Example: active lines using S1 and S2 on project P give the filter or
			// (FeeStandardDefineVO.project.oid='P' and FeeStandardDefineVO.oid not in('S1','S2'));
			// with no such lines it is just or (FeeStandardDefineVO.project.oid='P').
			if(feeStandOid.lastIndexOf(",")>-1){
    			feeStandOid =feeStandOid.substring(0, feeStandOid.length()-1);
    			promptParamCustomWhere =" and FeeStandardDefineVO.oid not in("+feeStandOid+")";
    		}
			//放入其它相关条件
			promptParamCustomWhere = " or (FeeStandardDefineVO.project.oid='"+quoteOid(rentSign.getProject().getOid())+"'"
									+promptParamCustomWhere+")";
			getBfpActivityContext().put("promptParamCustomWhere",promptParamCustomWhere);
			Map readonly = new HashMap();
			//隐藏公司、项目条件
			readonly.put("company", "hidden");
			readonly.put("project", "hidden");
			getBfpActivityContext().put("viewSchemeStatus",readonly);
		}
		else if(component!=null && component.equals("feeStandardd")){
			setDefalutCondition(rentSign);
			String feeStandOid = "";
			String promptParamCustomWhere = "";
			Collection  collection = rentSign.getLine("rentSignningLine");
			if(collection!=null && !collection.isEmpty()){
				Iterator<RentSignningLineVO> it = collection.iterator();
				while (it.hasNext()){
					RentSignningLineVO rsLineVO = it.next();
					if(rsLineVO.getOprStatus()==3 
							|| rsLineVO.getFeeStandard()==null)
						continue;
					feeStandOid += "'"+quoteOid(rsLineVO.getFeeStandard().getOid())+"',";
				}
			}
			if(feeStandOid.lastIndexOf(",")>-1){
    			feeStandOid =feeStandOid.substring(0, feeStandOid.length()-1);
    			promptParamCustomWhere =" and FeeStandardDefineVO.oid not in("+feeStandOid+")";
    		}
			promptParamCustomWhere = " or (FeeStandardDefineVO.project.oid='"+quoteOid(rentSign.getProject().getOid())+"'"
									+promptParamCustomWhere+")";
			getBfpActivityContext().put("promptParamCustomWhere",promptParamCustomWhere);
			//隐藏公司、项目条件
			Map readonly = new HashMap();
			readonly.put("company", "hidden");
			readonly.put("project", "hidden");
			getBfpActivityContext().put("viewSchemeStatus",readonly);
		}
		else if(component!=null && component.equals("partC")){
			if(rentSign.getCompany()==null){
				throw new BizException("请选择公司!");
			}
			Map params = new HashMap();
			params.put("company", rentSign.getCompany());
			getBfpActivityContext().put("promptParam",params);
		}
		else if(component!=null && component.equals("saleOpporunity")){
			getBfpActivityContext().put("promptParamCustomWhere"," and SaleOpporunityVO.project.oid='"+quoteOid(rentSign.getProject().getOid())+"' "+
					" or SaleOpporunityVO.project.oid=null ");
		}
		else if(component!=null && component.equals("instruOrCardCode")){
			Collection  collection = rentSign.getLine("houseDetail");
			if(collection==null || collection.isEmpty()){
				throw new BizException("请填写房屋明细!");
			}
			Iterator<HouseDetailVO> it = collection.iterator();
			String roomOid="";
			while (it.hasNext()){
				HouseDetailVO hLine = it.next();
				if(hLine.getOprStatus()==3)
					continue;
				if(hLine.getHouseID()==null){
					throw new BizException("请选择房屋!");
				}
				// Each active room oid is quoted and comma-terminated; a voided line is skipped,
				// but an active line without a room stops the lookup.
				roomOid +="'"+quoteOid(hLine.getHouseID().getOid())+"'"+",";
			}
			if("".equals(roomOid)){
				throw new BizException("请填写房屋明细!");
			}
			// The trailing comma is removed, so 'R1','R2', becomes 'R1','R2'.
			if(roomOid.indexOf(",")>0){
				roomOid = roomOid.substring(0,roomOid.length()-1);
			}
			String feeStandOid  = this.getParameter("feeStandOid");
			if(feeStandOid==null){
				throw new BizException("请选择收费标准!");
			}
			FeeStandardDefineVO  feeStand = (FeeStandardDefineVO)findByPrimaryKey("FeeStandardDefineVO", feeStandOid);
			// Only for a fee whose inExpenseProperty is 86 are the instruments limited to the
			// chosen rooms and to instrument types billed under that fee name; other fee kinds get
			// no extra filter.
			if(feeStand.getFeeName().getInExpenseProperty() == 86){
				//限制为所选房屋中与该收费项目对应的仪表
				String customWhere = " and RoomInstrumentLineVO.parent.oid in("+roomOid+")"+
				" and RoomInstrumentLineVO.instrumentType.moneyName.oid='"+quoteOid(feeStand.getFeeName().getOid())+"'";
				getBfpActivityContext().put("promptParamCustomWhere",customWhere);
			}
		}else if("rentPropertyType".equals(component)){
			// Locks the company field and offers only leaf property types, either those of the
			// contract's company or, with no company, those that have no company.
			Map readonly = new HashMap();
			readonly.put("company",true);
			getBfpActivityContext().put("viewSchemeStatus",readonly);
			String where = " and RentPropertyTypeVO.leaf = true ";
			if(rentSign.getCompany()!=null){
				where+=" and RentPropertyTypeVO.company.oid='"+quoteOid(rentSign.getCompany().getOid())+"'";
			}else{
				where+=" and RentPropertyTypeVO.company is null ";
			}
			// where always holds the leaf condition at this point, so the filter is always stored.
			if(!StringUtils.isEmpty(where))
				getBfpActivityContext().put("promptParamCustomWhere",where);
		}
	}





	/**
	 * 根据销售人员带出业务小组和业务部门
	 * 返回值供UI取值,多个值之间用","隔开
	 * @throws BfpException
	 */
	public void getSaleGroupInfo() throws BfpException{
		// Replies with the group oid, group name, department oid and department name joined by
		// commas, for example G1,East,D1,Sales. Without a salesman or project, group and
		// department are cleared and the reply is empty.
		this.setUiEvent(true);
		String result="";
		RentSignningVO vo = (RentSignningVO)getValueObject();
		if(vo!=null){
			if(vo.getSaleMan()==null||vo.getProject()==null){
				vo.setSaleGroup(null);
				vo.setBusinessDept(null);
			}else{
				StaffVO svo= vo.getSaleMan();
				// A sales group on the contract's project is preferred; only when none is found is
				// the salesman's company-level group used, which needs the contract's company set.
				List list = SaleManagementUtils.querySaleGroup(vo.getProject().getOid(), svo.getOid());
				if(list!=null&&!list.isEmpty()){
					SaleGroupVO sgvo = (SaleGroupVO)list.get(0);
					vo.setSaleGroup(sgvo);
					result+=sgvo.getOid()+","+sgvo.getName();
				}else{
					list = SaleManagementUtils.querySaleGroup_company(vo.getCompany().getOid(), svo.getOid());
					if(list!=null&&!list.isEmpty()){
						SaleGroupVO sgvo = (SaleGroupVO)list.get(0);
						vo.setSaleGroup(sgvo);
						result+=sgvo.getOid()+","+sgvo.getName();
					}else{
						vo.setSaleGroup(null);
						result+=",,";
					}
				}
				// A firm position sent from the page decides the department; without it the
				// salesman's own department is used.
				String firmPostionOid =getParameter("model.oprValueObject.sales_firmPosition");
				if(!StringUtils.isEmpty(firmPostionOid)){
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam("FirmPositionVO",String.class);
					paramList.add(param);
					param = new ServiceParam(firmPostionOid,String.class);
					paramList.add(param);
					FirmPositionVO firmPositionVO = (FirmPositionVO)InvokeCtrlService("findByPrimaryKey",paramList);
					if(firmPositionVO!=null){
						
						//向上查找第一个非岗位的组织单元,最多50层
						OrgUnitVO org1 = firmPositionVO.getSuperOrgUnit();
						// The walk climbs past nested firm positions at most 50 times; the first
						// non-position ancestor is cast to DepartmentVO, so that ancestor must be
						// a department.
						int i = 50;
						while(org1 instanceof FirmPositionVO&&i>0){
							org1  =((FirmPositionVO)org1).getSuperOrgUnit();
							i--;
						}
						if(org1!=null){
							DepartmentVO dept = (DepartmentVO)org1;
							vo.setBusinessDept(dept);
							result+=","+dept.getOid()+","+dept.getName();
						}
					}
				}else if(svo.getDepartment()!=null){
					vo.setBusinessDept(svo.getDepartment());
					result+=","+svo.getDepartment().getOid()+","+svo.getDepartment().getName();
				}else{
					result+=",,";
				}
			}
			
		}
			enrollOprValueObject(vo);
			addInitData("returnValue",result);
	}
	/**
	 * 检查当前合同是否为有效合同,并由服务isRentLiving进行校验
	 * @throws BfpException
	 */
	public void checkIsValid() throws BfpException{
		// Only a valid contract (status 3) may be renewed; the isRentLiving service then checks
		// it, and returnValue true is set only if neither throws.
		this.setUiEvent(true);
		RentSignningVO rentSign = (RentSignningVO)getCurrentValueObject();
		if(rentSign.getStatus()!= 3)
			throw new BizException("选择的合同不是有效合同,不可以续租!");
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(rentSign,RentSignningVO.class);
		spList.add(sp);
		this.InvokeCtrlService("isRentLiving", spList);
		addInitData("returnValue","true");
	}
	/**
	 * 续租
	 * 复制当前合同,起租日期为原合同结束日期加一天,
	 * 不复制rentSignningLine明细
	 */
	@Override
	public void reRent() throws BfpException {
		// Renews the current contract in place of create's relet path. copyList is cleared first
		// so no receivables are carried over, and the parent's copy is used directly, so none of
		// this class's revision fields (source voucher, version) are set.
		getBfpActivityContext().put("copyList", null);
		super.copy();
		RentSignningVO rentSign= (RentSignningVO)this.getValueObject();
		rentSign.setCompany(this.getUser().getCompany());
		rentSign.setSrcVoucherID(null);
		rentSign.setSrcVoucherOid(null);
		// The current contract is recorded as the predecessor; when a renewed contract is closed,
		// flushQueryList walks this link to refresh the previous contract too.
		rentSign.setBeforeContractID((RentSignningVO)this.getCurrentValueObject());
		//设置起租日期,原合同结束日期加一天
		Calendar calendar = Calendar.getInstance();
		// The current contract must have an end date. The renewal starts the day after it ends and
		// has no end date until the user enters one.
		calendar.setTime(((RentSignningVO)this.getCurrentValueObject()).getInavailableDate());
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		rentSign.setAvailableDate(new Date(calendar.getTimeInMillis()));
		rentSign.setInavailableDate(null);
		rentSign.setLine("rentSignningLine",null);
		rentSign.setRelet(true);
		rentSign.setGestor(this.getUser().getStaff());
		enrollOprValueObject(rentSign);
		this.addInitData("oprValueObject", rentSign);
		// The edit screen is rebuilt by hand here (actions, UI, constants, property map, initial
		// data, detail tables, project data), unlike create's renewal path, which calls
		// initEditUI.
		MUI mui = getCurrentEditMUI(this.getMClass());
		this.addInitData("reRent", true);
		this.addInitData("actionList", this.getCurrentMActionList(mui,null)); 
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		// The cached initialData is cleared so initialData() rebuilds it after the company is
		// switched to the user's company.
		getBfpActivityContext().put("initialData",null);
		setCompany(this.getUser().getCompany());
		initialData();
		// Detail table titles are rebuilt; the data for rentSignningLine is now empty, because the
		// lines were cleared above.
		if(this.getEditDetailProperty()!=null){
			String[] properties = StringUtils.split(getEditDetailProperty(), ",");
			if(properties!=null){
				for(int i=0;i<properties.length;i++){
					this.addInitData("tableTitle_"+properties[i], getTableTitleXML(properties[i]));
					this.addInitData("tableData_"+properties[i], this.getTableDataXML(getValueObject(),properties[i]));
				}
			}
			this.setBFPEditTableActions();
		}
		this.initProjectData();
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.tempSave(bfpValueObject);
	}

	/**
	 * Same quote doubling as escapeLiteral: O'B becomes O''B and null stays null. Used while
	 * building the lookup filters in setQeruySchemeParam.
	 */
	private static String quoteOid(String oid) {
		return oid == null ? null : oid.replace("'", "''");
	}

	/**
	 * Saves the current edited value object through the overload below.
	 */
	public IBfpValueObject saveInMatter() throws BfpException {
		return saveInMatter(getValueObject());
	}

	@Override
	@SuppressWarnings("unchecked")
    public IBfpValueObject saveInMatter(IBfpValueObject bfpValueObject) throws BfpException{
		return super.saveInMatter(bfpValueObject);
	}

	/**
	 * Checks run in a fixed order before the parent saves. The tenant is required, each active fee
	 * line gets its discount application, the source activity is stamped, then fee lines and
	 * receivables, contract money, rented area and pending termination are checked. The first
	 * failure throws and nothing is saved.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		this.parseModeal();
		RentSignningVO rentSign = (RentSignningVO) bfpValueObject;

		if(rentSign!=null&&rentSign.getPartB()==null){
			throw new BfpException("承租方(乙方)不能为空，请核实！");
		}

		//自动填充收费明细的 租金优惠申请对象
		if(CollectionUtils.isNotEmpty(rentSign.getFeeStandLine())){
			// Each active fee line's discount application is replaced by the latest match, or by
			// null when none matches, so an earlier choice is not kept.
			for(FeeStandLineVO line : (Collection<FeeStandLineVO>)rentSign.getFeeStandLine()){
				if(line!=null&&line.getOprStatus()!=3){
					line.setRentMoneyDiscountApp(findRentMoneyDiscountAppVO(rentSign,line));
                }
			}
		}

		rentSign.setSrcMActivityOid(this.getMActivity().getOid());

		// checkLineNull needs at least one active fee line and, when the SIGNNINGDETAILNOTNULL
		// config is on, a non-empty receivableMoneyList in the activity context, which onExecute
		// put there.
		checkLineNull(rentSign);

		checkChargesDetailMoney(rentSign);

		checkChargesDetail(rentSign);

		// The findHouseByRentArea service checks the rented areas; any exception it throws stops
		// the save.
		checkHouseRentArea(rentSign);

		// A submitted (status 2) termination for this contract blocks the save, with the returned
		// message as the error.
		String value = verifyRentStop(rentSign);
		if(value!=null&&!"".equals(value)){
			throw new BfpException(value);
		}

		return super.save(rentSign);
	}

	/**
	 * 校验是否已提交终止合同
	 * @throws BfpException
	 */
	public void checkRentStop() throws BfpException {
        // Replies false when no submitted termination exists, otherwise the blocking message from
        // verifyRentStop.
        this.setUiEvent(true);

        RentSignningVO rentSign = (RentSignningVO) getCurrentValueObject();

		String value = this.verifyRentStop(rentSign);
		if(value==null||"".equals(value)){
			addInitData("returnValue", "false");
		}else{
			addInitData("returnValue",value);
		}
	}

	/**
	 * 校验是否已提交终止合同 返回报错信息
	 * @param rentSign
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
    public String verifyRentStop(RentSignningVO rentSign) throws BfpException{

		// Looks only at terminations in status 2 for this contract, through the findBySQL service;
		// any row yields the fixed refusal message, none yields null.
		StringBuilder sql = new StringBuilder(
	        "select foid from TRentSignningStorp where fsignning='").append(escapeLiteral(rentSign.getOid())).append("' and fstatus=2 ");

		List<String> list = (List<String>)InvokeCtrlService("findBySQL",sql.toString(),String.class);

		if(list!=null&&!list.isEmpty()){
			return "当前合同已提交合同终止,不能修订!";
		}
		return null;
	}


	/**
	 * 校验收费标准明细
	 */
	@SuppressWarnings("unused")
    private void checkFeeStandardLine(RentSignningVO vo) throws BizException{
		// Lines that are voided, have no fee standard, or whose fee has inExpenseProperty 86 are
		// not checked. For the others, numeric codes of 0 count as blank, and the first missing
		// field raises its own error.
		Collection collection = vo.getLine("feeStandLine");
		if(collection==null ||collection.isEmpty()){
			return;
		}
		Iterator it = collection.iterator();
		for(;it.hasNext();){
			FeeStandLineVO fLine = (FeeStandLineVO)it.next();

			if(fLine.getOprStatus()!=3&&fLine.getFeeStandardd()!=null
					&&fLine.getFeeStandardd().getFeeName().getInExpenseProperty()!=86){

				if(fLine.getUnitTime()==0){
					throw new BizException("收费标准明细:时间单位不可以为空!");
				}
				if(fLine.getNumber()==null){
					throw new BizException("收费标准明细:数量不可以为空!");
				}
				if(fLine.getTotalMoney()==null){
					throw new BizException("收费标准明细:总价不可以为空!");
				}
				if(fLine.getPayCycle()==0){
					throw new BizException("收费标准明细:付款周期不可以为空!");
				}
				if(fLine.getCycleType()==0){
					throw new BizException("收费标准明细:周期类型不可以为空!");
				}
				if(fLine.getFeeStandardModel()==0){
					throw new BizException("收费标准明细:缴费日期基准不可以为空!");
				}
				if(fLine.getFeeStandardUnit()==0){
					throw new BizException("收费标准明细:基准单位不可以为空!");
				}

				if(fLine.getChargingDate()==null){
					throw new BizException("收费标准明细:计费开日时期不可以为空!");
				}
			}

		}
	}

	/**
	 * 校验收费标准明细是否存在收费标准
	 */
	private void checkFeeStandardLineInstrument(RentSignningVO vo) throws BfpException{
		// The whole contract goes to the checkFeeStandardLineInstrument service, which does the
		// check.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo,RentSignningVO.class);
		spList.add(sp);
		InvokeCtrlService("checkFeeStandardLineInstrument", spList);
	}



	/**
	 * 校验房屋明细的租金是否超过最低价
	 */
	public void checkRentSignningMoney() throws BfpException{

        // Both contract dates and at least one house line are required; every active line must
        // have a room.
        this.setUiEvent(true);
        this.parseModeal();
        RentSignningVO vo = (RentSignningVO)this.getValueObject();
        if(vo.getAvailableDate()==null){
            throw new BizException("请选择起租日期!");
        }
        if(vo.getInavailableDate()==null){
            throw new BizException("请选择结束日期!");
        }

		// Voided lines are skipped when the room list is built.
		Collection collection = vo.getLine("houseDetail");
		if(collection==null ||collection.isEmpty()){
            throw new BizException("房产明细不可以为空!");
		}
		String roomStr = "";
		for(Iterator it = collection.iterator();it.hasNext();){
			HouseDetailVO hLine = (HouseDetailVO)it.next();
			if(hLine!=null&&hLine.getOprStatus()!=3){
				if(hLine.getHouseID()==null){
					throw new BizException("房屋明细房号不可以为空!");
				}
				// roomStr is appended on each pass, so after the loop it holds every valid
				// house, e.g. "'H1','H2'," for houses H1 and H2; the trailing comma
				// stays in the string.
				roomStr += "'"+escapeLiteral(hLine.getHouseID().getOid())+"',";
			}
		}
		String res = "false";
		// The quoted room list travels to the checkRentSignningMoney service in addInfo under
		// roomStr; when every house line is voided, the service is not called and the reply stays
		// false.
		if(StringUtils.isNotEmpty(roomStr)){
			vo.setAddInfo("roomStr", roomStr);
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(vo,RentSignningVO.class);
			spList.add(sp);
			// The object returned by the service replaces vo, and its isOverMinPrice flag decides
			// the reply.
			vo = (RentSignningVO)InvokeCtrlService("checkRentSignningMoney", spList);
			if(vo.isOverMinPrice()){
				res ="true";
			}
		}

		// returnValue carries res, "true" when any house rent is below the minimum price.
		addInitData("returnValue",res);
	}

	/**
	 * 保存时校验明细项
	 */
	private void checkLineNull(RentSignningVO vo) throws BfpException{
		//校验收费标准明细是否存在收费标准
		Collection fLines = vo.getLine("feeStandLine");
		// Two fee-line checks: the collection must not be empty, and at least one line must be
		// non-null and not voided.
		if(fLines==null ||fLines.isEmpty()){
			throw new BizException("收费标准不能为空!");
		}
		// flag stays true until an active line is found, so a table holding only voided or null
		// lines is refused like an empty one.
		boolean flag = true;
		if(fLines!=null&&!fLines.isEmpty()){
			for(Iterator it = fLines.iterator();it.hasNext();){
				FeeStandLineVO fLine = (FeeStandLineVO)it.next();
				if(fLine!=null&&fLine.getOprStatus()!=3){
					flag = false;
					break;
				}
			}
		}
	  	if(flag){
			throw new BizException("收费标准不能为空!");
		}

		//是否启用收款明细必录
		boolean signningDetailNotNull=true;
		if(vo!=null){
			// Whether receivables are required comes from the SIGNNINGDETAILNOTNULL config for the
			// contract's company and project; the cast unboxes, so a null config value would
			// throw.
			signningDetailNotNull = (Boolean) RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.SIGNNINGDETAILNOTNULL, vo.getCompany(), vo.getProject());
		}
		if(signningDetailNotNull){
			// The list is the one onExecute placed in the activity context, not one rebuilt from
			// the contract here.
			Collection receivableMoneyList =getBfpActivityContext().get("receivableMoneyList")==null ? null :(Collection)getBfpActivityContext().get("receivableMoneyList");
			if(receivableMoneyList==null||receivableMoneyList.isEmpty()){
				throw new BfpException("应收明细不能为空!");
			}
		}
	}


	/**
	 * 校验日期
	 * @param vo
	 * @throws BizException
	 */
	private void checkDate(RentSignningVO vo) throws BizException{
		// Without both contract dates no check is made. The comparisons are strict, so a line
		// starting on the contract's first day or ending on its last day passes.
		if(vo.getAvailableDate()==null||vo.getInavailableDate()==null){
			return;
		}
		if(vo.getAvailableDate().compareTo(vo.getInavailableDate())>0){
			throw new BizException("起租日期大于结束日期,请核实!");
		}
		Collection collection = vo.getLine("rentSignningLine");
		if(collection==null ||collection.isEmpty()){
			return;
		}
		Iterator it = collection.iterator();
		for(;it.hasNext();){
			RentSignningLineVO line = (RentSignningLineVO)it.next();
			// Lines missing either date are skipped; the three rules check line begin ≤ line end,
			// line begin ≥ contract start and line end ≤ contract end.
			if(line.getBeginDate()!=null&&line.getEndDate()!=null){
				//计费开始日期大于计费结束日期
				if(line.getBeginDate().compareTo(line.getEndDate())>0){
					throw new BizException("应收明细:计费开始日期大于计费结束日期,请核实!");
				}
				//计费开始日期应大于起租日期
				if(line.getBeginDate().compareTo(vo.getAvailableDate())<0){
					throw new BizException("应收明细:计费开始日期应大于起租日期,请核实!");
				}
				//计费结束日期应小于合同结束日期
				if(line.getEndDate().compareTo(vo.getInavailableDate())>0){
					throw new BizException("应收明细:计费结束日期应小于合同结束日期,请核实!");
				}
			}
		}
	}


	/**
	 * 校验合同金额不为空，并汇总应收明细中的租金
	 */
	private void checkChargesDetailMoney(RentSignningVO rentSign) throws BizException{

		// A null contract money stops the save; an empty receivable table ends the check there.
		if(rentSign.getContractMoney()==null){
			throw new BizException("合同金额不可以为空,请核实!");
		}
		Collection collection = rentSign.getLine("rentSignningLine");
		if(collection==null ||collection.isEmpty()){
			return;
		}

		Iterator it = collection.iterator();
		BigDecimal sum = BigDecimal.ZERO;
		for(;it.hasNext();){
			RentSignningLineVO chargesLine = (RentSignningLineVO)it.next();

			// Only active lines whose fee has inExpenseProperty 20 (rent, by the comment below)
			// add their money to sum, and a null money counts as zero.
			if(chargesLine.getOprStatus()!=3){
				//应收类型是租金
				FeeStandardDefineVO feeStandar = chargesLine.getFeeStandard();
				if(feeStandar!=null&&feeStandar.getFeeName().getInExpenseProperty()==20){
		     		if(chargesLine.getMoney()==null){
						sum = sum.add(BigDecimal.ZERO);
					}else{
						sum = sum.add(chargesLine.getMoney());
					}
				}
			}
		}
	}

	/**
	 * 校验合同金额等于房产明细总租金
	 */
	private void checkContractMoney(RentSignningVO rentSign) throws BizException{
		// Sums rentMoney over active house lines, skipping nulls, and requires it to equal
		// contract money. BigDecimal.compareTo ignores scale, so 100.0 and 100.00 match, while
		// 100.00 against 100.01 fails.
		if(rentSign.getContractMoney()==null){
			throw new BizException("合同金额不可以为空,请核实!");
		}
		Collection collection = rentSign.getLine("houseDetail");
		if(collection==null ||collection.isEmpty()){
			return;
		}
		BigDecimal sum = BigDecimal.ZERO;
		for(Iterator it = collection.iterator();it.hasNext();){
			HouseDetailVO houseLine = (HouseDetailVO)it.next();
			if(houseLine.getOprStatus()!=3){
				if(houseLine.getRentMoney()!=null)
				sum = sum.add(houseLine.getRentMoney());
			}
		}
		if(sum.compareTo(rentSign.getContractMoney())!=0){
			throw new BizException("合同金额应等于房屋明细页签中总租金合计,请核实!");
		}
	}

	/**
	 * 校验应收明细，当前不做任何限制
	 */
	private void checkChargesDetail(RentSignningVO rentSign) throws BizException{

		// Returns whether or not lines exist, so it never rejects a contract.
		Collection collection = rentSign.getLine("rentSignningLine");
		if(collection==null ||collection.isEmpty()){
			return;
		}
	}

	/**
	 * 校验房屋租金面积
	 */
	private void checkHouseRentArea(RentSignningVO vo) throws BfpException{
		// The contract goes to the findHouseByRentArea service; its result is not used, so any
		// refusal has to come as an exception.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo,RentSignningVO.class);
		spList.add(sp);

		InvokeCtrlService("findHouseByRentArea", spList);

	}


	/**
	 * 终止合同
	 */
	public void closeContract() throws BfpException{
		 // Only a valid contract (status 3) may be closed; this method just confirms it with
		 // returnValue true and leaves the contract unchanged.
		 this.setUiEvent(true);
         RentSignningVO rentSignning = (RentSignningVO) this.getCurrentValueObject();

		 // A null current contract passes this check and still gets returnValue true.
		 if(rentSignning!=null&&rentSignning.getStatus()!=3){
			 throw new BfpException("只能终止有效的签约，请核实！");
		 }

         addInitData("returnValue","true");
	}

	/**
	 * 反终止合同
	 */
	@SuppressWarnings("unchecked")
    public void unCloseContract() throws BfpException{
		 // Reopens a closed contract (status 8). It refuses when another submitted or valid
		 // contract uses any of its rooms, cancels its latest approved termination through
		 // cancelRentSignnningStop, and then calls the parent's unClose.
		 RentSignningVO rentSignning = (RentSignningVO) this.getCurrentValueObject();
		 if(rentSignning!=null){
			if(rentSignning.getStatus()!=8){
				throw new BfpException("只能反终止关闭的签约，请核实！");
			}
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
			// Every house line is checked, voided ones included, and each must carry a room.
			Collection<HouseDetailVO> collection = (Collection<HouseDetailVO>)rentSignning.getLine("houseDetail");
	        if(collection!=null&&!collection.isEmpty()){
			 for(HouseDetailVO vo : collection){
	          if(vo!=null){
	        	  RoomVO roomVO = vo.getHouseID();
	        		String houseId = roomVO.getOid();
	        		String rentOid = rentSignning.getOid();
	        	    // Matches contracts in status 2 or 3 that have a house line on the same room,
	        	    // leaving out this contract itself by oid.
	        	    StringBuilder sql = new StringBuilder("SELECT * FROM TRENTSIGNNING t1 LEFT JOIN THOUSEDETAIL t2 ON t1.foid = t2.fparent  where (t1.fStatus = 2 or t1.fStatus = 3) and t2.fhouseID = '");
	    		    sql.append(escapeLiteral(houseId)).append("' and t1.foid !='").append(escapeLiteral(rentOid)).append("'");
	    		    List rs = dao.findBySQL(sql.toString());
	    		    if (rs != null && rs.size()>0) {
	    		    	throw new BfpException("本合同的房屋已经存在提交或有效的新合同,不能反终止,请核实！");
	    		    }
	          }
	         }
	        }

			//先查找当前签约的终止合同单
			StringBuilder hql =new StringBuilder("from RentSignningStorpVO vo where vo.signning='").append(escapeLiteral(rentSignning.getOid())).append("' and vo.status=3 order by vo.createTime desc ");
			// Only terminations in status 3 are considered; ordering by createTime descending
			// makes the first the latest, and with none found the contract is still reopened.
			List<RentSignningStorpVO> lst = dao.findByHQL(hql.toString());
			if(lst!=null&&!lst.isEmpty()){
			   RentSignningStorpVO stop = lst.get(0);
			   List<ServiceParam> spList = new ArrayList<ServiceParam>();
			   ServiceParam sp = new ServiceParam(stop,RentSignningStorpVO.class);
			   spList.add(sp);
			   InvokeCtrlService("cancelRentSignnningStop", spList);
			}
		 }
		super.unClose(rentSignning);
	}

	 @Override
	 public void fresh() throws BfpException {
	    super.fresh();
	 }

	 /**
	  * 计算应收明细
	  * @throws BfpException
	  */
	 public void calculate() throws BfpException{
			RentSignningVO rentSignning=(RentSignningVO) this.getCurrentValueObject();
			// Recalculates receivables for the current contract through caculateReceiveMoney. The
			// first flag follows the isoverride parameter (1 gives true), which must be present or
			// the call throws NullPointerException; the second and third flags are false.
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(rentSignning,RentSignningVO.class);
			spList.add(sp);
			//根据isoverride参数决定第一个布尔参数
			if(this.getParameter("isoverride").equals("1")){
				spList.add(new ServiceParam(true,boolean.class));
			}
			else{
				spList.add(new ServiceParam(false,boolean.class));
			}
			// receivableMoney_gen calls the same service with the third flag set to true instead.
			spList.add(new ServiceParam(false,boolean.class));
			spList.add(new ServiceParam(false,boolean.class));
			rentSignning = (RentSignningVO) InvokeCtrlService("caculateReceiveMoney", spList);
			// The recalculated contract replaces the edited object and also replaces its row in
			// the queryList.
			addInitData("oprValueObject", rentSignning);
			this.enrollOprValueObject(rentSignning);
			//刷新原查询列表
			getBfpActivityContext().updateItem("queryList", rentSignning);
	 }



	 /**
	  * 标记合同关闭并刷新原查询列表
	  */
	 private void flushQueryList(RentSignningVO rentSignning){
			 // Marks the contract closed with status 8, the current user and today's date before
			 // updating the query list; calculate only updates the list.
			 rentSignning.setClosePerson(getUser().getStaff());
			 rentSignning.setCloseDate(new Date(System.currentTimeMillis()));
			 rentSignning.setStatus((short) 8);
			 // The closed contract replaces its row in queryList.
			 getBfpActivityContext().updateItem("queryList", rentSignning);

			//如果是续租的，同时刷新前一份合同
			if(rentSignning.isRelet()&&rentSignning.getBeforeContractID()!=null){
	 			// For a renewal, the predecessor is closed and refreshed the same way, and the
	 			// recursion keeps following beforeContractID while each contract is a renewal.
	 			flushQueryList(rentSignning.getBeforeContractID());
			}
	 }


	 /**
	  * 检验是否存在未关闭的终止申请
	  * @throws BfpException
	  */
	 public void checkRentSignningStorp() throws BfpException{
		 // Replies true when the contract named by the oid parameter has a termination in status 2
		 // or 3, and an empty string otherwise.
		 this.setUiEvent(true);

		 String oid = getParameter("oid");
		 //转义单引号，防止HQL注入
		 String safeOid = escapeLiteral(oid);

		 // The oid has its quotes doubled before it is placed in the HQL literal.
		 StringBuilder hql = new StringBuilder(" from RentSignningStorpVO vo where vo.signning.oid='");
		 hql.append(safeOid).append("' and vo.status in (2,3)");

		 // The HQL goes to the findByHQL control service as a single String parameter.
		 List<RentSignningStorpVO> rss = (List<RentSignningStorpVO>)this.InvokeCtrlService("findByHQL", hql.toString(),String.class);
		 if(rss!=null&&!rss.isEmpty()){
			 addInitData("returnValue", "true");
			 return;
		 }
		 addInitData("returnValue","");
	 }

	/**
	 * Starts a fresh contract that keeps only the newly chosen project. It then presets salesman,
	 * sales group and department from the first sales group membership of the logged-in staff that
	 * fits this project.
	 */
	public void changeProject() throws BfpException {

		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				getValueObject(), "project"); // 获取主表数据
		// createNewValueObject also clears copyList and resets the handler, dates and party A, so
		// everything else on the form is lost.
		RentSignningVO vo = (RentSignningVO) createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(vo, "project", project, new Class[] { IProjectVO.class });
		}

		if (null != getUser().getStaff() && null != vo.getProject()) {
			if (null != getUser().getStaff() && (null != vo.getProject())) {
				List<SaleGroupMemberLineVO> list = findSalesByStaff(getUser().getStaff());
				if (null != list && (!list.isEmpty())) {
					// Memberships are tried in the order the service returns them, and the first
					// one that fits wins.
					for (SaleGroupMemberLineVO sale : list) {
						//判断是不是项目里面有效销售员（注：项目销售员以销售团队为主）
						if (sale.getParent().getProject() != null) {
							// A group tied to a project fits only when it is this project; a group
							// with no project fits when its company matches the contract's
							// company, which must be set.
							if (sale.getParent().getProject().getOid().equals(vo.getProject().getOid())) {
								vo.setSaleMan(sale.getProjectStaff());
								vo.setSaleGroup(sale.getParent());
								vo.setBusinessDept(sale.getProjectStaff().getDepartment());
								break;
							}
						} else {//否则为共享池的
							// 判断是否在同一个公司
							if (sale.getParent().getCompany().getOid().equals(vo.getCompany().getOid())) {
								vo.setSaleMan(sale.getProjectStaff());
								vo.setSaleGroup(sale.getParent());
								vo.setBusinessDept(sale.getProjectStaff().getDepartment());
								break;
							}
						}
					}
				}
			}
		}
		// Table titles are rebuilt, and table data is set to null because the new contract has no
		// detail lines yet.
		if (null != getEditDetailProperty()) { //如果含有明细,则设置明细的title等
			String[] properties = StringUtils.split(getEditDetailProperty(), ",");
			if (null != properties)
				for (int i = 0; i < properties.length; i++) {
					addInitData("tableTitle_" + properties[i],
							getTableTitleXML(properties[i]));
					addInitData("tableData_" + properties[i], null);
				}
			setBFPEditTableActions();
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
	}

	/**
	 * 根据生效日期与失效日期，计算相差的年、月、日
	 * 有房源明细时，自动设置并计算面积
	 */
	public void setRentDeadLine() throws BfpException {
		// Replies years,months,days, followed by ,oid|rentedArea|rentingArea for each active house
		// line after the areas are recalculated, for example 1,0,0,L1|80|0. If either date is
		// missing, returnValue is not set at all.
		setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) getValueObject();
		String returnValue = null;
		if (vo.getAvailableDate() != null
				&& vo.getInavailableDate() != null) {

			if (vo.getAvailableDate().compareTo(vo.getInavailableDate()) > 0) {
				throw new BizException("生效日期大于失效日期,请核实!");
			}

			java.util.Calendar calendarValid = java.util.Calendar
					.getInstance();
			calendarValid.setTime(vo.getAvailableDate());
			java.util.Calendar calendarUnValid = java.util.Calendar
					.getInstance();
			calendarUnValid.setTime(vo.getInavailableDate());
			int[] arr = getNeturalAge(calendarValid, calendarUnValid);
			returnValue = arr[0] + "," + arr[1] + "," + arr[2];

			if (vo.getLine("houseDetail") != null
					&& (!vo.getLine("houseDetail").isEmpty())) {
				// 根据签约起始日与截止日、房源面积,自动设置 并计算面积
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(vo, RentSignningVO.class);
				spList.add(sp);
				// setHouseDetailArea recalculates areas from the new dates, and the contract it
				// returns replaces vo before the lines are read.
				vo = (RentSignningVO) InvokeCtrlService(
						"setHouseDetailArea", spList);

				if (vo != null) {
					Iterator<HouseDetailVO> it = vo.getLine("houseDetail").iterator();
					while (it.hasNext()) {
						HouseDetailVO hLine = it.next();
						if (hLine.getOprStatus() != 3)
							returnValue += ("," + hLine.getOid() + "|"
									+ hLine.getRentedArea() + "|" + hLine
									.getRentingArea());
					}
				}
			}
			addInitData("returnValue", returnValue);
		}
	}

	/**
	 * 根据失效日期与提前交租天数，自动计算交租期限
	 */
	public void setDataByUnValidDate() throws BfpException {
		// Needs an end date, company and project. The rent deadline is the end date minus the
		// project's advance days; for 15 advance days it is 15 days before the end date.
		setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) getValueObject();
		if (vo.getInavailableDate() != null) {
			String returnValue = null;
			if (vo.getCompany() == null) {
				throw new BizException("请选择公司!");
			}
			if (vo.getProject() == null) {
				throw new BizException("请选择项目!");
			}
			// The cast requires the contract's project to be a ProjectVO.
			int advancedNum = findRentAdvancedNum(vo
					.getCompany(), (ProjectVO) vo.getProject());

			// 根据提前交租天数，自动计算交租期限
			java.util.Calendar calendar = java.util.Calendar
					.getInstance();
			calendar.setTime(vo.getInavailableDate());
			calendar.add(java.util.Calendar.DAY_OF_YEAR, -advancedNum);
			vo.setRentDeadline(new java.sql.Date(calendar
					.getTimeInMillis()));

			int[] arr = null;
			if (vo.getAvailableDate() != null) {

				if (vo.getAvailableDate().compareTo(vo.getInavailableDate()) > 0) {
					throw new BizException("生效日期大于失效日期,请核实!");
				}

				java.util.Calendar calendarValid = java.util.Calendar
						.getInstance();
				calendarValid.setTime(vo.getAvailableDate());
				java.util.Calendar calendarUnValid = java.util.Calendar
						.getInstance();
				calendarUnValid.setTime(vo.getInavailableDate());
				arr = getNeturalAge(calendarValid, calendarUnValid);
			}

			if (arr != null) {
				// Reply format: deadline^years,months,days plus ,oid|rentedArea|rentingArea per
				// active house line; without a start date only deadline^ is sent. The deadline
				// prints as yyyy-mm-dd through java.sql.Date.toString.
				returnValue = vo.getRentDeadline() + "^" + arr[0] + ","
						+ arr[1] + "," + arr[2];
				if (vo.getLine("houseDetail") != null
						&& (!vo.getLine("houseDetail").isEmpty())) {
					// 根据签约起始日与截止日、房源面积,自动设置 并计算面积
					List<ServiceParam> spList = new ArrayList<ServiceParam>();
					ServiceParam sp = new ServiceParam(vo, RentSignningVO.class);
					spList.add(sp);
					vo = (RentSignningVO) InvokeCtrlService(
							"setHouseDetailArea", spList);

					if (vo != null) {
						Iterator<HouseDetailVO> it = vo.getLine("houseDetail").iterator();
						while (it.hasNext()) {
							HouseDetailVO hLine = it.next();
							if (hLine.getOprStatus() != 3)
								returnValue += ("," + hLine.getOid() + "|"
										+ hLine.getRentedArea() + "|" + hLine
										.getRentingArea());
						}
					}
				}
			} else {
				returnValue = vo.getRentDeadline() + "^";
			}

			addInitData("returnValue", returnValue);
		}

	}

	/**
	 * 查找提前交租期限（天）
	 */
	private int findRentAdvancedNum(CompanyVO company, ProjectVO project)
			throws BfpException {
		// The findRentAdvancedNum service gets the company and project; its Integer result is
		// unboxed, so a null answer would throw.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(company, CompanyVO.class);
		spList.add(sp);
		sp = new ServiceParam(project, ProjectVO.class);
		spList.add(sp);
		return (Integer) InvokeCtrlService("findRentAdvancedNum", spList);
	}

	/**
	 * 计算两个日期之间相差的年、月、日，使用数据库函数 dbo.fn_getDateDiff
	 * 查询失败时返回 0
	 */
	public int[] getNeturalAge(java.util.Calendar calendarBirth,
			java.util.Calendar calendarNow) {
		// Each of the three values is computed by the database function with the Y, M and D unit
		// codes, and the dates are passed with time of day. Each call makes new SimpleDateFormat
		// instances, so no formatter is shared between threads.
		int diffYears = 0;
		int diffMonths = 0;
		int diffDays = 0;
		try {
			String sql = "SELECT dbo.fn_getDateDiff('Y','"
					+ new java.text.SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss")
							.format(calendarBirth.getTime())
					+ "','"
					+ new java.text.SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss").format(calendarNow
							.getTime()) + "') as intYear,"
					+ " dbo.fn_getDateDiff('M','"
					+ new java.text.SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss")
							.format(calendarBirth.getTime())
					+ "','"
					+ new java.text.SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss").format(calendarNow
							.getTime()) + "') as intMonth,"
					+ " dbo.fn_getDateDiff('D','"
					+ new java.text.SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss")
							.format(calendarBirth.getTime())
					+ "','"
					+ new java.text.SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss").format(calendarNow
							.getTime()) + "') as intDay "; 
			// Only the first row is read, and each column must come back as an Integer; a null or
			// other type lands in the catch and the zeros already set remain.
			List lists = findBySQLMap(sql);
			if(lists.size()>0)
			{
				Map item = (Map)lists.get(0);
				diffYears = (Integer) item.get("intYear");
				diffMonths = (Integer) item.get("intMonth");
				diffDays = (Integer) item.get("intDay");
			}
		} catch (Exception e) {
		}
		return new int[]{diffYears, diffMonths, diffDays};
		
	}

	/**
	 * 判断日期是否为月末日
	 */
	public static boolean isEndOfMonth(java.util.Calendar calendar) {
		// True only on the last day of the calendar's month: in February of a leap year, day 29
		// gives true and day 28 false.
		int dayOfMonth = calendar.get(java.util.Calendar.DAY_OF_MONTH);
		int maxDayNumInMonth = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
		if (dayOfMonth == maxDayNumInMonth)
			return true;
		return false;
	}

	/**
	 * 计算起始日与截止日相差的月数
	 * 
	 * @param calendarBirth:起始日
	 * @param calendarNow:截止日
	 */
	private int getMonthsOfRent(java.util.Calendar calendarBirth, java.util.Calendar calendarNow) {
		// Counts calendar months only and ignores the day: start in November (MONTH 10) and end in
		// February (MONTH 1) of the next year gives 1*12 + 1 - 10 = 3 months. The 30th of one
		// month to the 1st of the next counts as 1.
		int countOfMonth = 0;
		countOfMonth = (calendarNow.get(java.util.Calendar.YEAR) - calendarBirth
				.get(java.util.Calendar.YEAR)) * 12 + calendarNow.get(java.util.Calendar.MONTH)
				- calendarBirth.get(java.util.Calendar.MONTH) ; 
		return countOfMonth;
	}

	
	/**
	 * Fills a receivable line's received, reduced and unreceived amounts from approved reduction
	 * applications (status 3) on its ledger entry.
	 */
	private void calcRentSignningLineMoney(RentSignningLineVO lineVO) throws BfpException{
		
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		
		// Joins the ledger entry for the line, the reduction application lines on that entry and
		// their approved applications; isnull turns missing amounts into 0.
		String sql = "select isnull(freducedMoney,0),isnull(fhavepayment,0) from TSERVICECOMEGOBOOK book ,TCHARGESDETAIL fee,TREDUCEAPPLYLINE jm ,TREDUCEAPPLY apply "
			+"where book.fmclasslineoid=fee.foid and book.foid=jm.fbill and apply.foid=jm.fparent and apply.fstatus=3  and fee.foid=" + StringUtils.fillSingleQuote(lineVO.getOid());
		List rs = dao.findBySQL(sql);
		// Only the first row is used, and without any approved reduction the line keeps its
		// earlier values; the columns are cast to BigDecimal.
		if(rs != null && rs.size() > 0){
			BigDecimal reducedMoney = (BigDecimal)((List)rs.get(0)).get(0);
			reducedMoney = reducedMoney == null ? BigDecimal.ZERO :reducedMoney;
			
			BigDecimal havepayment = (BigDecimal)((List)rs.get(0)).get(1);
			havepayment = havepayment == null ? BigDecimal.ZERO :havepayment;
			
			lineVO.setReceivedMoney(havepayment);
			lineVO.setReduceMoney(reducedMoney);
			// Example: money 1000, reduced 100 and paid 300 gives unreceived 600. The line's money
			// must not be null.
			lineVO.setUnReceiveMoney(lineVO.getMoney().subtract(reducedMoney).subtract(havepayment));
		}
	}
	
	
	/**
	 * Adds currentRentArea over active house lines, skipping nulls: 50 and 30.5 give 80.5. An
	 * empty or missing table gives zero.
	 */
	private BigDecimal sumRentHouseAreas(RentSignningVO vo){
		BigDecimal sumRentArea = BigDecimal.ZERO;
		Collection<HouseDetailVO> collection = vo.getLine("houseDetail");
		if(collection==null||collection.isEmpty())
			return sumRentArea;
		for (HouseDetailVO houseLine : collection) {
			// 合计租住面积
			if (houseLine.getOprStatus() != 3)
				if (houseLine.getCurrentRentArea() != null)
					sumRentArea = sumRentArea.add(houseLine
							.getCurrentRentArea());
		}
		return sumRentArea;
	}

	/**
	 * 根据计费面积、费用标准，设置单价、合计金额等字段
	 */
	public void setFLineByFeeStandar() throws BfpException {
		// Refreshes the single fee line named by the lineOid parameter from its fee standard. It
		// copies price, units, cycles and pay-date settings, sets the quantity to the contract's
		// total rented area and the dates to the contract period, then computes the total.
		setUiEvent(true);
		this.parseModeal();
		String lineOid = getParameter("lineOid");
		RentSignningVO vo = (RentSignningVO) getValueObject();
		// A sign date is required first; lines without a fee standard or with another oid are
		// passed over, and each line's oid must be non-null for the equals call.
		if(vo!=null&&vo.getSignDate()==null){
			throw new BfpException("请先选择签约日期！");
		}
		
		if (StringUtils.isNotEmpty(lineOid)) {
			Collection collection = vo.getLine("feeStandLine");
			if(collection!=null&&!collection.isEmpty()) {
			
				Iterator<FeeStandLineVO> it = collection.iterator();
				while (it.hasNext()) {
					FeeStandLineVO line = it.next();
					if (line.getFeeStandardd() == null||(!line.getOid().equals(lineOid))) {
						continue;
					} else {
						if(line.getFeeStandardd()!=null){
							line.setFeeName(line.getFeeStandardd().getFeeName()
									.getName());
							line.setProxy(line.getFeeStandardd().isAgencyFund());
							// 费用单价
							line.setUnitPrice(line.getFeeStandardd().getUnitPrice());
							// 计量单位
							line.setMeasurement(line.getFeeStandardd().getMeasurement());
							// 计价单位
							line.setUnitTime(line.getFeeStandardd().getUnitTime());
							// 费用服务周期
							line.setPayCycle(line.getFeeStandardd().getDefaultPayCycle());
							// 费用产生周期类型
							line.setCycleType(line.getFeeStandardd().getCycleType());
							// 费用生产日标准模式
							line.setFeeStandardModel(line.getFeeStandardd().getPayDateStandard());
							// 费用生产日天数(月)
							line.setFeeStandardNum(line.getFeeStandardd().getPayDateNum());
							// 生产日期单位
							line.setFeeStandardUnit(line.getFeeStandardd().getPayDateUnit());
							
							//计费面积
					        line.setNumber(vo.getSumRentArea());
							//开始日期
					        line.setChargingDate(vo.getAvailableDate());
							//结束日期
					        line.setEndDate(vo.getInavailableDate());
						

							// 服务周期为 11 时，调整减免单位与计价单位
							if (line.getPayCycle() == 11) {
								// 减免方式/减免单位
								line.setReduceUnit((short)3);
								// 计价单位
								line.setUnitTime((short)5);
							}
							// The total uses the unit time and pay cycle set just above, including
							// the override applied when the pay cycle is 11.
							line.setTotalMoney(calcTotalMoney(line));
						}else{
							// 费用名称
							line.setFeeName(null);
							// 费用单价
							line.setUnitPrice(null);
							// 计费面积
							line.setNumber(BigDecimal.ZERO);
							// 计量单位
							line.setMeasurement(( Short ) null);
							// 计价单位
							line.setUnitTime(( Short ) null);
							// 费用服务周期
							line.setPayCycle(( Short ) null);
							// 费用产生周期类型
							line.setCycleType(( Short ) null);
							// 费用生产日标准模式
							line.setFeeStandardModel(( Short ) null);
							// 费用生产日天数(月)
							line.setFeeStandardNum(( Short ) null);
							// 生产日期单位
							line.setFeeStandardUnit(( Short ) null);
							// 合计金额
							line.setTotalMoney(BigDecimal.ZERO);
						}
					}
				}
			}
		}
		
		addInitData("oprValueObject", vo);
		vo.getFeeStandLine();
		// The refreshed contract is both published and registered, so the next request works on
		// the updated fee line.
		enrollOprValueObject(vo);
		addInitData("returnValue", true);
	}

	/**
	 * 计算合计金额
	 */
	public BigDecimal calcTotalMoney(FeeStandLineVO line) throws BfpException {
		// total = quantity × unit price × number of periods, first rounded HALF_UP to 2 places and
		// then rounded by NumberUtils.round to the fee standard's totalPriceDegree. Example: 80.5
		// m² × 3.25 × 12 months = 3139.50. Quantity and unit price must not be null.
		BigDecimal number = line.getNumber();
		short measurement = line.getMeasurement();
		short unitTime = line.getUnitTime();
		BigDecimal unitPrice = line.getUnitPrice();
	    Date dateBegin = line.getChargingDate();
	    Date dateEnd = line.getEndDate();
	    // The period count comes from the line's unit time and dates; a missing date gives 0
	    // periods and thus a zero total.
	    BigDecimal periods = new BigDecimal(calCaluteStandardItem(unitTime, dateBegin, dateEnd)
				+ "");
	    //合计费用
	    BigDecimal totalMoney = number.multiply(unitPrice).multiply(periods)
				.setScale(2, BigDecimal.ROUND_HALF_UP);
		// 按费用标准的总价保留位数进行四舍五入
		int degree = line.getFeeStandardd().getTotalPriceDegree();
		// A negative degree is treated as 0 places.
		if (degree < 0) {
			degree = 0;
		}
		//调用四舍五入方法
		return NumberUtils.round(totalMoney, degree);
	}

	/**
	 * 按计价单位计算两个日期之间占用的标准项数
	 * 两个日期中有一个为空：默认返回0，不做特别处理
	 */
	public int calCaluteStandardItem(short unitTime, Date dateBegin,
			Date dateEnd) {
		// Units 1 to 4 stand for day, month, quarter and year (as the branch comments say); any
		// other code gives 0. DateUtils.dateDiff gets the end date first and the begin date
		// second, and its result is truncated to int.
		int standardItem = 0;
		if (dateBegin == null || dateEnd == null)
			return standardItem;
		if (unitTime == 1) {// 如果是日
			standardItem = (int) DateUtils.dateDiff("day", dateEnd, dateBegin);
		} else if (unitTime == 2) {// 如果是月
			standardItem = (int) DateUtils
					.dateDiff("month", dateEnd, dateBegin);
		} else if (unitTime == 3) {// 如果是季
			standardItem = (int) DateUtils.dateDiff("quarter", dateEnd,
					dateBegin);
		} else if (unitTime == 4) {// 如果是年
			standardItem = (int) DateUtils.dateDiff("year", dateEnd, dateBegin);
		}
		return standardItem;
	}	
	
	/**
	 * 在应收费用明细上，进行动态明细的载入，过滤已经作废的明细
	 */
	@Override
	public void initialDetail() throws BfpException {
		// For the rentSignningLine table only, the detail data from the value stack is copied,
		// voided lines are removed from the copy and the rest is sorted by index, leaving the
		// original collection untouched.
		super.initialDetail();
		String propertyStr = getParameter("property") == null ? "" : getParameter("property").toString();
		if(StringUtils.isNotEmpty(propertyStr) && "rentSignningLine".equals(propertyStr)){
			Collection dataList = (Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");
			if (dataList != null) {
				RentSignningVO vo = (RentSignningVO)getValueObject();
				short status = vo==null?0:vo.getStatus();
				//复制一份明细集合，在副本上进行过滤
				List detailTableData = new ArrayList(dataList);
				// Removing through the iterator is needed because the list is changed while it is
				// walked; plain list removal here would throw ConcurrentModificationException.
				Iterator it = detailTableData.iterator();
				//根据状态过滤已作废的明细
				while(it.hasNext()){
					RentSignningLineVO line = (RentSignningLineVO)it.next();
					if(line!=null&&line.getOprStatus() == 3){
						it.remove();
					}
				}
				// Sorting by index keeps the displayed order stable whatever order the stored
				// collection had.
				CollectionUtils.sort(detailTableData, "index");
				//用排序并过滤后的数据作为明细数据
				addInitData("detailTableData", detailTableData);
			}
			
		}
		
			
	}

	/**
	 * Applies the chosen fee template: for each template line, it skips a standard already used on
	 * an active receivable line, updates the active fee line with the same standard or adds a new
	 * one, then copies the standard's settings and computes the total.
	 */
	public void setFeeStandLineBySelectModel() throws BfpException {
		Collection collection;
		Collection collection2;
		Collection collection3;
		this.setUiEvent(true);
		this.parseModeal();
		RentSignningVO vo = (RentSignningVO) this.getValueObject();
		if (vo != null && vo.getSignDate() == null) {
			throw new BfpException("请先选择签约日期！");
		}
		// The template is reloaded in full by oid, since the form only sends its oid and the
		// template lines are needed below.
		if (vo.getUseModel() != null) {
			vo.setUseModel((FeeStandardModelVO) this.getValueObjectByOid(
					"FeeStandardModelVO", vo.getUseModel().getOid()));
			FeeStandardDefineVO standVO;
			FeeStandLineVO line;
			collection = vo.getUseModel().getFeeStandardModelLine();
			if (collection != null && !collection.isEmpty()) {
				Iterator<FeeStandardModelLineVO> it = collection.iterator();
				while (it.hasNext()) {
					FeeStandardModelLineVO fsmLineVO = it.next();
					standVO = fsmLineVO.getFeeStandard();
					// 房产明细中已有该收费标准时不再生成收费标准行
					boolean isExit = false;
					// A standard already present on an active rentSignningLine does not get a fee
					// line from the template.
					collection2 = vo.getLine("rentSignningLine");
					if (collection2 != null && !collection.isEmpty()) {
						Iterator<RentSignningLineVO> it2 = collection2
								.iterator();
						while (it2.hasNext()) {
							RentSignningLineVO rsLine = it2.next();
							if (rsLine.getOprStatus() != 3
									&& rsLine.getFeeStandard() != null
									&& rsLine.getFeeStandard().getOid()
											.equals(standVO.getOid())) {
								isExit = true;
								break;
							}
						}
					}
					// A template line ends here when its standard is already in use; otherwise it
					// goes on to the fee line update.
					if (isExit)
						continue;
					line = null;
					// An existing active fee line with the same standard is updated instead of
					// adding a duplicate line.
					collection3 = vo.getLine("feeStandLine");
					if (collection3 != null && !collection3.isEmpty()) {
						Iterator<FeeStandLineVO> it3 = collection3.iterator();
						while (it3.hasNext()) {
							FeeStandLineVO rsLine = it3.next();
							if (rsLine.getOprStatus() != 3
									&& rsLine.getFeeStandardd() != null
									&& rsLine.getFeeStandardd().getOid()
											.equals(standVO.getOid())) {
								line = rsLine;
								break;
							}
						}
					}
					if (line == null) {
						line = (FeeStandLineVO) this
								.createDetailObjectByProperty("feeStandLine");
						// A new line gets a database-generated oid and its parent before it is
						// added, so it can be found by oid later, for example by
						// setFLineByFeeStandar.
						line.setOid(ObjectIdGenerator
								.generateId(ServiceContext._singleton()
										.getConnection(this.getLoginNo())));
						line.setParent(vo);
						vo.addLine("feeStandLine", line);
					}
					line.setFeeStandardd(standVO);
					line.setUnitPrice(standVO.getUnitPrice());
					line.setMeasurement(standVO.getMeasurement());
					line.setUnitTime(standVO.getUnitTime());
					line.setPayCycle(standVO.getDefaultPayCycle());
					line.setCycleType(standVO.getCycleType());
					line.setFeeStandardModel(standVO.getPayDateStandard());
					line.setFeeStandardNum(standVO.getPayDateNum());
					line.setFeeStandardUnit(standVO.getPayDateUnit());
					// Quantity and dates come from the contract, as in setFLineByFeeStandar, while
					// the order follows the template line's index.
					line.setNumber(vo.getSumRentArea());
					line.setChargingDate(vo.getAvailableDate());
					line.setEndDate(vo.getInavailableDate());
					line.setIndex(fsmLineVO.getIndex());
					line.setRemark(standVO.getFeeReramk());
					// calcTotalMoney needs the contract's total rented area and the fee standard's
					// unit price set, or it throws NullPointerException.
					line.setTotalMoney(this.calcTotalMoney(line));
				}
			}
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", true);
	}

	/**
	 * Loads an entity by metadata class code and oid through the findByPrimaryKey control service.
	 */
	private IBfpValueObject getValueObjectByOid(String mClassCode, String oid)
			throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(mClassCode, String.class);
		spList.add(sp);
		sp = new ServiceParam(oid, String.class);
		spList.add(sp);
		return (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey",
				spList);
	}

	/**
	 * Creates an empty detail object of the metadata class behind the given detail property, for
	 * example a FeeStandLineVO for feeStandLine.
	 */
	private IDetailValueObject createDetailObjectByProperty(String propertyCode)
			throws BfpException {
		MClass detailMClass = this.getDetailMClass(propertyCode);
		return this.createNewDetailValueObject(detailMClass);
	}

	/**
	 * Asks findByProperties for SaleGroupMemberLineVO rows whose projectStaff equals the given
	 * staff member.
	 */
	private List findSalesByStaff(StaffVO staff) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam("SaleGroupMemberLineVO",
				String.class);
		spList.add(sp);
		sp = new ServiceParam(new String[] { "projectStaff" }, String[].class);
		spList.add(sp);
		sp = new ServiceParam(new Object[] { staff }, Object[].class);
		spList.add(sp);
		return (List) this.InvokeCtrlService("findByProperties", spList);
	}

	/**
	 * The setlectMaxVersoinByOrgData service answer is unboxed to int, so a null answer would
	 * throw.
	 */
	private int setlectMaxVersoinByOrgData(String orgData) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(orgData, String.class);
		spList.add(sp);
		return (Integer) this.InvokeCtrlService("setlectMaxVersoinByOrgData",
				spList);
	}

	/**
	 * Refuses cancelled (7) and closed (8) contracts; every other status gets returnValue true,
	 * and a null contract gets no reply.
	 */
	public void checkNewVersion() throws BfpException {
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) this.getCurrentValueObject();
		if (vo != null) {
			if (vo.getStatus() == 7 || vo.getStatus() == 8) {
				throw new BizException("该合同不是有效合同,请核实!");
			}
			this.addInitData("returnValue", "true");
		}
	}

	/**
	 * Only stored lines are looked up: voided lines and lines without an oid keep their current
	 * received money.
	 */
	private void setFeeLine(RentSignningVO vo) throws BfpException {
		Collection collection = vo.getLine("rentSignningLine");
		if (collection != null && !collection.isEmpty()) {
			Iterator<RentSignningLineVO> it = collection.iterator();
			while (it.hasNext()) {
				RentSignningLineVO line = it.next();
				if (line.getOprStatus() == 3
						|| (line.getOid() == null || StringUtils.isEmpty(line
								.getOid())))
					continue;
				// Received money per line comes from the findReceivedMByLine service.
				line.setReceivedMoney(this.findReceivedMByLine(line.getOid()));
			}
		}
	}

	private BigDecimal findReceivedMByLine(String lineOid) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(lineOid, String.class);
		spList.add(sp);
		return (BigDecimal) this.InvokeCtrlService("findReceivedMByLine",
				spList);
	}

	/**
	 * Replies the party A partner's contact and mobile joined by a comma, with missing values as
	 * empty text, so a partner with neither gives a single comma.
	 */
	public void getDataByPartA() {
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) this.getValueObject();
		if (vo.getPartA() != null) {
			ProjectPartnerVO pVO = vo.getPartA();
			String contract = pVO.getContract() == null ? "" : pVO.getContract();
			String mobile = pVO.getMobile() == null ? "" : pVO.getMobile();
			addInitData("returnValue", contract + "," + mobile);
		}
	}

	/**
	 * Every selected contract must be in status 1 or 2; the first other status refuses the whole
	 * removal. A null selection is allowed.
	 */
	public void canRemove() throws BfpException {
		this.setUiEvent(true);
		List<RentSignningVO> voList = this.getCurrentValueObjects();
		if (voList != null) {
			Iterator iterator = voList.iterator();
			while (iterator.hasNext()) {
				RentSignningVO vo = (RentSignningVO) iterator.next();
				if (vo.getStatus() == 1 || vo.getStatus() == 2) continue;
				throw new BizException("只能删除暂存的,提交且未开始审批的单据!");
			}
			this.addInitData("returnValue", "true");
		} else {
			this.addInitData("returnValue", "true");
		}
	}

	/**
	 * Same upward walk as in getSaleGroupInfo: it climbs at most 50 firm-position levels and casts
	 * the result to DepartmentVO; a position that cannot be found gives null.
	 */
	private DepartmentVO getFirmPosition(String firmPositionOid) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam("FirmPositionVO", String.class);
		paramList.add(param);
		param = new ServiceParam(firmPositionOid, String.class);
		paramList.add(param);
		FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService(
				"findByPrimaryKey", paramList);
		if (firmPositionVO != null) {
			int i = 50;
			OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
			while (org instanceof FirmPositionVO && i > 0) {
				org = ((FirmPositionVO) org).getSuperOrgUnit();
				i--;
			}
			return (DepartmentVO) org;
		}
		return null;
	}

	/**
	 * The findChildRoomsByProject service gets the company and project and answers with a String.
	 */
	public String findChildRoomsByProject(CompanyVO company, ProjectVO project)
			throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(company, CompanyVO.class);
		spList.add(sp);
		sp = new ServiceParam(project, ProjectVO.class);
		spList.add(sp);
		return (String) this.InvokeCtrlService("findChildRoomsByProject",
				spList);
	}

	/**
	 * Project is checked before company, so a form missing both reports the project first; the map
	 * is the dialog's preset project and company.
	 */
	private void setDefalutCondition(RentSignningVO vo) throws BizException {
		if (vo.getProject() == null)
			throw new BizException("请选择项目!");
		if (vo.getCompany() == null)
			throw new BizException("请选择公司!");
		Map params = new HashMap();
		params.put("project", vo.getProject());
		params.put("company", vo.getCompany());
		this.getBfpActivityContext().put("promptParam", params);
	}

	@SuppressWarnings("unchecked")
	private void setProjectCombox() {
		// model.project must resolve to a list; it is cleared and refilled with Node(oid, name)
		// for each tenantry project.
		List comboboxList = (List) this.findValue("model.project");
		comboboxList.clear();
		Map initialData = (Map) this.getBfpActivityContext().get("initialData");
		if (initialData != null) {
			Iterator it = initialData.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				// The project list is the initialData entry whose key is the MProperty with code
				// project; the loop stops at the first such entry.
				if ((entry.getKey() instanceof MProperty)
						&& ((MProperty) entry.getKey()).getCode()
								.equals("project")) {
					List<ProjectVO> pList = (List<ProjectVO>) entry.getValue();
					if (pList != null && !pList.isEmpty()) {
						for (int i = 0; i < pList.size(); i++) {
							ProjectVO p = pList.get(i);
							// Projects that are not tenantry are left out of the drop-down.
							if (p.isTenantry()) {
								comboboxList
										.add(new Node(p.getOid(), p.getName()));
							}
						}
					}
					break;
				}
			}
		}
	}

	/**
	 * Replies bail^rent, for example 5000^3000. Bail adds the money of active lines whose fee has
	 * inExpenseProperty 82; rent comes from a single rent line (property 20).
	 */
	public void sumBail() throws BfpException {
		setUiEvent(true);
		parseModeal();
		RentSignningVO vo = (RentSignningVO) getValueObject();
		BigDecimal sumBail = BigDecimal.ZERO;
		BigDecimal contractMoney = BigDecimal.ZERO ;
		Collection<RentSignningLineVO> rentLine = vo.getRentSignningLine();
		// id starts at 1, so only rent lines with index 1 or lower are picked, and a later line
		// with an equal or lower index replaces an earlier one. For indexes 1 and 2, the index 1
		// line's money is used; if every rent line has index 2 or higher, rent stays 0.
		int id = 1 ;
		if (rentLine != null) {
			for (RentSignningLineVO sinLineVO : rentLine) {
				if (sinLineVO.getFeeStandard() != null && sinLineVO.getOprStatus()!=3) {
					if (sinLineVO.getFeeStandard().getFeeName().getInExpenseProperty() == 82) {
						sumBail = sumBail.add(sinLineVO.getMoney());
					}
					if(sinLineVO.getFeeStandard().getFeeName().getInExpenseProperty() == 20){
						if(sinLineVO.getIndex() <= id){
							id = sinLineVO.getIndex() ;
							contractMoney = sinLineVO.getMoney() ;
						}
					}
				}
			}
		}
		addInitData("returnValue", sumBail + "^" + contractMoney);
	}
	
	/**
	 * Replies the totalMoney of the last active rent fee line (property 20) in collection order,
	 * not a sum: totals 100 then 200 reply 200.
	 */
	public void sumContractMoney() throws BfpException {
		setUiEvent(true);
		parseModeal();
		RentSignningVO vo = (RentSignningVO) getValueObject();
		BigDecimal contractMoney = BigDecimal.ZERO ;
		Collection<FeeStandLineVO> rentLine = vo.getFeeStandLine();
		if (rentLine != null) {
			for (FeeStandLineVO sinLineVO : rentLine) {
				if (sinLineVO.getFeeStandardd() != null && sinLineVO.getOprStatus()!=3 && 
						sinLineVO.getFeeStandardd().getFeeName().getInExpenseProperty() == 20) {
							contractMoney = sinLineVO.getTotalMoney() ;
					}
				}
			}
		addInitData("returnValue", contractMoney);
	}
	
	/**
	 * 获取子表名称
	 */
	
	public String getSubTitleName(RentSignningVO contract) throws BfpException {
		// Tab names in display order: house details, fee standards, receivables, then any record
		// tabs from constructMultiTabTitle, a sign log when the operation parameter is
		// showInformation, and attachments last.
		StringBuilder titles = new StringBuilder() ;
		titles.append("房产明细");
		titles.append(",收费标准");
		titles.append(",应收明细");
		try{
		    // If the record-tab lookup throws EvalError, its trace is printed and those tabs are
		    // left out.
		    titles.append(constructMultiTabTitle(contract));
		} catch (EvalError e) {
			e.printStackTrace();
		}
		String operation = getParameter("operation");
		// The sign log list and its titles go into the activity context only on the show screen.
		if("showInformation".equals(operation)){
			titles.append(",签约记录");
			addInitData("signLog",true);
			List signLogs = getSignLogList(contract);
			getBfpActivityContext().put("signLogList",signLogs);
			getBfpActivityContext().put("signLogTitle",getSignLogTitle());
		}
		titles.append(",附件") ;
		return titles.toString();
	}
	
	/**
	 * 判断是否显示变更记录、续租记录标签
	 */
	public String constructMultiTabTitle(RentSignningVO contract) throws BfpException, EvalError{
		// Each tab is added only when its list is non-empty. The list from getReletList names the
		// first tab and fills reletList and reletTitle; the list from getAlterationList names the
		// second and fills alterationsList and alterationsTitle.
		StringBuilder titles = new StringBuilder() ;
		List alterations = this.getAlterationList(contract);
		List relets = this.getReletList(contract);
		if(relets!= null && !relets.isEmpty()){
			titles.append(",变更记录");
			addInitData("relet",true);
			getBfpActivityContext().put("reletList",relets);
			getBfpActivityContext().put("reletTitle",getReletTitle());
		}	
		if(alterations != null && !alterations.isEmpty()){
			titles.append(",续租记录");
			addInitData("alterations",true);
			getBfpActivityContext().put("alterationsList",alterations);
			getBfpActivityContext().put("alterationsTitle",getAlterationTitle());
		}
		return titles.toString() ;
	}

	/**
	 * Passes the contract to the findRentSignReverse service; a null contract gives null without
	 * calling it.
	 */
	protected List<RentSignningVO> getAlterationList(RentSignningVO contract) throws BfpException {
		if (contract == null) {
			return null;
		}
		return (List) InvokeCtrlService("findRentSignReverse", new Object[] { contract },
				new Class[] { RentSignningVO.class });
	}

	/**
	 * Passes the contract to the findRentSignRelet service; a null contract gives null without
	 * calling it.
	 */
	protected List<RentSignReverseWHVO> getReletList(RentSignningVO contract) throws BfpException {
		if (contract == null) {
			return null;
		}
		return (List) InvokeCtrlService("findRentSignRelet", new Object[] { contract },
				new Class[] { RentSignningVO.class });
	}

	/**
	 * Pairs params[i] with paramTypes[i] as ServiceParam objects; paramTypes must be at least as
	 * long as params, or indexing throws.
	 */
	public Object InvokeCtrlService(String serviceCode, Object[] params, Class[] paramTypes) throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = null;
		for (int i = 0; i < params.length; i++) {
			param = new ServiceParam();
			param.setParam(params[i]);
			param.setParamType(paramTypes[i]);
			paramList.add(param);
		}
		return InvokeCtrlService(serviceCode, paramList);
	}
	
	/**
	 * 获取变更记录列表的标题
	 */
	public List getReletTitle() {
		// The first column, primary_oid, is labelled hidden; the remaining names match the
		// properties of the listed contracts.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("合同编号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("partA");
		tt.setDisplay("出租方(甲方)");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("partB");
		tt.setDisplay("承租方(乙方)");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("contractMoney");
		tt.setDisplay("合同金额");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("saleMan");
		tt.setDisplay("业务员");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("saleGroup");
		tt.setDisplay("业务组");
		tt.setWidth(200);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(200);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * 获取签约记录列表的标题
	 */
	public List getSignLogTitle() {
		// Column names match the aliases in getSignLogList's SQL (status, voucherID, roomName,
		// partB, beginDate, endDate, contractMoney, rentedArea, gestor, voucherDate, unRentDate,
		// unRentMan).
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("status");
		tt.setDisplay("合同状态");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("合同编号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("roomName");
		tt.setDisplay("房号");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("partB");
		tt.setDisplay("乙方单位");
		tt.setWidth(180);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("beginDate");
		tt.setDisplay("起租日期");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("endDate");
		tt.setDisplay("结束日期");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("contractMoney");
		tt.setDisplay("合同租金");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("rentedArea");
		tt.setDisplay("租赁面积");
		tt.setWidth(80);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("gestor");
		tt.setDisplay("经办人");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("经办日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("unRentDate");
		tt.setDisplay("退租日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("unRentMan");
		tt.setDisplay("退租人");
		tt.setWidth(80);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * 获取变更记录列表的表头
	 */
	public List getAlterationTitle() {
		// Same columns as the other record table, except the number column is labelled as a change
		// number.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("变更编号");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("partA");
		tt.setDisplay("出租方(甲方)");
		tt.setWidth(150);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("partB");
		tt.setDisplay("承租方(乙方)");
		tt.setWidth(150);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("contractMoney");
		tt.setDisplay("合同金额");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("saleMan");
		tt.setDisplay("业务员");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("saleGroup");
		tt.setDisplay("业务组");
		tt.setWidth(200);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(200);
		titleList.add(tt);

		return titleList;
	}
	
	protected ProjectSaleParameterVO getGroupSaleParameter()
			throws BfpException {
		// Cached in the activity context under groupSaleParameter; a null answer is not cached, so
		// the findSaleParameter service is asked again on the next call.
		ProjectSaleParameterVO parameter = (ProjectSaleParameterVO) getBfpActivityContext()
				.get("groupSaleParameter");
		if (parameter == null) {
			parameter = (ProjectSaleParameterVO) InvokeCtrlService(
					"findSaleParameter", null);
			getBfpActivityContext().put("groupSaleParameter", parameter);
		}
		return parameter;
	}
	
	/**
	 * Applies only when customer groups are not shared: the customer dialog is preset to the
	 * contract's company, or to the controller's company when the contract has none, and the
	 * company field is locked.
	 */
	protected void setCustomerParam() throws BfpException {
		ProjectSaleParameterVO parameter = getGroupSaleParameter();
		if (parameter != null && !parameter.isCustomerGroupShare()) {
			CompanyVO company = getValueObject().getCompany();
			if (company == null)
				company = getCompany();
			Map params = new HashMap();
			params.put("company", company);
			getBfpActivityContext().put("promptParam", params);
	
			Map readonly = new HashMap();
			readonly.put("company", true);
			getBfpActivityContext().put("viewSchemeStatus", readonly);
		}
	}
	
	@Override
	public void removeDetail() throws BfpException {
		super.removeDetail();
	}

	public void rentSignLineinvalid() {
		return;
	}
	
	@Override
	public void createDetail() throws BfpException {
		super.createDetail();
	}

	/**
	 * 获取mcticlist的的应收金额
	 */
	protected List getreceivableMoneyList(RentSignningVO vo) throws BfpException {
		// Stored receivables for this contract, with those whose remark is 待删除 left out. Each row
		// is a map marked status '1', with source codes 1 to 7 turned into labels and unPay =
		// receivable − reduction − paid, where isnull counts a missing amount as 0.
		StringBuilder sql = new StringBuilder(
				"  select '1'  status, rec.foid oid,case rec.FRECEIVABLESOURCE when 1 then '合同录入' WHEN 2 THEN '标准生成' WHEN 3 then '应收登记' WHEN 4 then '续租冲抵' WHEN 5 then '合同终止生成' WHEN 6 then '入住录入' WHEN 7 then '入住生成生成' else '' end source, "
				+ "convert(varchar(10),rec.fbeginDate,120) beginDate,convert(varchar(10),rec.fendDate,120) endDate,"
				+ "convert(varchar(10),rec.freceivingDate,120) shouldPayDate, "
				+ "rec.funitPrice as funitPrice,rec.fnum as fnum,rec.ffeeStandLineOid as feeStandLineOid,rec.frecivingMoney as shouldPayment,rec.fReduceMoney as reducedMoney,"
				+ "serviceBook.fhavePayment as havePay, (rec.frecivingMoney-isnull(rec.fReduceMoney,0)-isnull(serviceBook.fhavePayment,0)) unPay,st.fName as feeStandard,FRecMoneyRemark remark,"
				+ "money.FNAME as money,money.finExpenseProperty inexP "
				+ "from TRECEIVABLEMONEY rec left join TFEESTANDARDDEFINE st on rec.ffeeStandard = st.fOid "
				+ "left join TMoneyName money on money.foid = st.ffeeName  "
				+ "left join TServiceComeGoBook serviceBook on rec.fbill = serviceBook.foid  "
				+ "where rec.entityOId= ").append(
				StringUtils.fillSingleQuote(vo.getOid())).append(" and isnull(rec.fremark,'')<>'待删除'");
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// A single page of Integer.MAX_VALUE rows returns every receivable, first ordered by
		// source and then by due date.
		List rs = dao.findBySQLPage(sql.toString(), "source,shouldPayDate",
				Integer.MAX_VALUE, 1);

		// 合并附加信息中的应收金额明细
		Collection c = new HashSet();
		// Unsaved receivables from addInfo are added as maps marked status "0"; removeReceiveMoney
		// uses this mark to tell them from stored rows. getAddInfo must not be null here.
		if (vo.getAddInfo().get("receiveMoneyLine") != null) {
			c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
			if (c != null && c.size() > 0) {
				Iterator it = c.iterator();
				while (it.hasNext()) {
					ReceivableMoneyVO recVO = (ReceivableMoneyVO) it.next();
					LinkedHashMap<String, Object> temp = new LinkedHashMap<String, Object>();
					temp.put("status", "0");
					temp.put("oid", recVO.getOid());
					if (recVO.getReceivableSource() == 1) {
						temp.put("source", "合同录入");
					} else if (recVO.getReceivableSource() == 2) {
						temp.put("source", "标准生成");
					} else if (recVO.getReceivableSource() == 4) {
						temp.put("source", "续租冲抵");
					} else if (recVO.getReceivableSource() == 5) {
						temp.put("source", "合同终止生成");
					} else if (recVO.getReceivableSource() == 6) {
						temp.put("source", "入住录入");
					} else if (recVO.getReceivableSource() == 7) {
						temp.put("source", "入住生成");
					}

					temp.put("beginDate",
							recVO.getBeginDate() == null ? "" : recVO
									.getBeginDate().toString());
					temp.put("endDate",
							recVO.getEndDate() == null ? "" : recVO.getEndDate()
									.toString());
					// The due date must be set; saveReceiveMoney refuses entries without one.
					temp.put("shouldPayDate", recVO.getReceivingDate()
							.toString());
					temp.put("funitPrice", recVO.getUnitPrice());
					temp.put("fnum", recVO.getNum());
					temp.put("feeStandLineOid", recVO.getFeeStandLineOid());
					temp.put("reducedMoney", recVO.getReduceMoney().setScale(2,
							BigDecimal.ROUND_HALF_UP));
					// For unsaved entries, unPay is the receivable minus calcReduceMoney only,
					// since nothing has been paid yet; example 1000 − 150 = 850.00.
					BigDecimal unpay = recVO.getRecivingMoney().subtract(
							recVO.getCalcReduceMoney() != null ? recVO
									.getCalcReduceMoney() : BigDecimal.ZERO);

					temp.put("unPay", unpay.setScale(2,
							BigDecimal.ROUND_HALF_UP));
					temp.put("feeStandard", recVO.getFeeStandard().getName());
					temp.put("shouldPayment", recVO.getRecivingMoney().setScale(
							2, BigDecimal.ROUND_HALF_UP));
					temp.put("remark", recVO.getRecMoneyRemark());
					temp.put("money", recVO.getFeeStandard().getFeeName()
							.getName());
					temp.put("inexP", recVO.getFeeStandard().getFeeName()
							.getInExpenseProperty());
					rs.add(temp);
				}
			}

		}

		List copyList = (List) getBfpActivityContext().get("copyList");
		// Stored and unsaved rows are sorted together on source text followed by due date, both
		// ascending.
		sortReceiveMoneyList(rs, "source,shouldPayDate", false);
		// Rows copied from the source contract of a revision are appended after sorting, so they
		// always come last.
		if (copyList != null && copyList.size() > 0) {
			rs.addAll(copyList);
		}
		// The merged list is also kept on the contract under receiveMoneyLineMap.
		vo.setAddInfo("receiveMoneyLineMap", rs);
		return rs;
	}

	protected List getSignLogList(RentSignningVO vo) throws BfpException {
		// Lists submitted, valid and closed contracts (status 2, 3 or 8) on any room of this
		// contract, newest start first; every house line, voided ones included, adds its room to
		// the IN list.
		String roomOids = "";
		if (vo.getLine("houseDetail") != null
				&& !vo.getLine("houseDetail").isEmpty()) {
			Iterator<HouseDetailVO> it = vo.getLine("houseDetail").iterator();
			while (it.hasNext()) {
				HouseDetailVO hLine = it.next();
				// Builds the IN list: rooms R1 and R2 become ('R1','R2'). Every line must carry a
				// room.
				if (StringUtils.isEmpty(roomOids)) {
					roomOids = new StringBuilder("'").append(
							hLine.getHouseID().getOid()).append("'")
							.toString();
				} else {
					roomOids = new StringBuilder(roomOids)
							.append(",'")
							.append(hLine.getHouseID().getOid())
							.append("'")
							.toString();
				}
			}
			roomOids = new StringBuilder("(").append(roomOids).append(")")
					.toString();
			// contractMoney sums FShouldPayment of ReceivableMoney ledger entries whose fee has
			// inExpenseProperty 20, over this contract's receivables; unRentMan is the name of the
			// staff member in fclosePerson.
			String sql = new StringBuilder("SELECT r.fname roomName,ht.foid oid")
					.append(",case ht.fStatus when 3 then '有效'  when 7 then '作废' when 8 then '关闭' when 2 then '提交' end as status,")
					.append("ht.fvoucherid voucherID,CONVERT(varchar(10) , ht.favailableDate , 120) beginDate ")
					.append(",CONVERT(varchar(10),ht.finavailableDate,120) endDate ")
					.append(", kh.fname partB,ht.fhandler gestor,ht.FVOUCHERDATE voucherDate,fcurrentRentArea rentedArea,ht.funrentdate unRentDate, ")
					.append("contractMoney=(select isnull(sum(FShouldPayment) ,0) from TSERVICECOMEGOBOOK wl ,TRECEIVABLEMONEY ys,tmoneyName mon  where wl.fmclassoid='ReceivableMoney' and wl.fmoneyName=mon.foid and mon.finExpenseProperty=20 and wl.fmclassnameoid=ys.foid and ys.entityoid=ht.foid ), ")
					.append("unRentMan=(SELECT top 1 tname from  TSYSCORESTAFF s where s.toid=ht.fclosePerson) ")
					.append("from THOUSEDETAIL mx,TRENTSIGNNING ht,troom r,TCUSTOMER kh ")
					.append("where mx.fParent=ht.foid and ht.fStatus in(2,3,8) and r.foid=mx.fhouseID and kh.foid=ht.fpartB and mx.fhouseID in ")
					.append(roomOids).toString();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean(
					"bfpDao");
			// All rows are returned in one page, ordered by beginDate descending.
			List rs = dao.findBySQLPage(sql.toString(), "beginDate desc",
					Integer.MAX_VALUE, 1);
			return rs;
		} else {
			return null;
		}
	}

	public List getreceivableMoneyTitle() {
		// Column names match the map keys built in getreceivableMoneyList, so both must be changed
		// together.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("source");
		tt.setDisplay("来源");
		tt.setWidth(70);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("feeStandard");
		tt.setDisplay("收费标准");
		tt.setWidth(90);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("money");
		tt.setDisplay("款项名称");
		tt.setWidth(90);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("shouldPayDate");
		tt.setDisplay("应收日期");
		tt.setAlign("center");
		tt.setWidth(85);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("shouldPayment");
		tt.setDisplay("应收金额");
		tt.setFormat("###,##0.00");
		tt.setWidth(90);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("reducedMoney");
		tt.setDisplay("减免金额");
		tt.setFormat("###,##0.00");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("havePay");
		tt.setDisplay("已收金额");
		tt.setFormat("###,##0.00");
		tt.setWidth(90);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("unPay");
		tt.setDisplay("未收金额");
		tt.setFormat("###,##0.00");
		tt.setWidth(90);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("beginDate");
		tt.setDisplay("计费开始日期");
		tt.setAlign("center");
		tt.setWidth(85);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("endDate");
		tt.setDisplay("计费结束日期");
		tt.setAlign("center");
		tt.setWidth(85);
		titleList.add(tt);

		// status and inexP get zero width, which hides them while keeping them in each row for the
		// page to read.
		tt = new TableTitle();
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setAlign("center");
		tt.setWidth(0);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(200);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("inexP");
		tt.setDisplay("收支性质");
		tt.setWidth(0);
		titleList.add(tt);

		return titleList;
	}

	@Override
	public MAction getAction() {
		return super.getAction();
	}

	/**
	 * Adds or updates an unsaved receivable in the contract's addInfo set receiveMoneyLine from
	 * request parameters; nothing is written to the database here. An empty oid parameter adds an
	 * entry, and any other oid edits the matching unsaved entry.
	 */
	public void saveReceiveMoney() throws BfpException {
		setUiEvent(true);
		parseModeal();
		RentSignningVO vo = (RentSignningVO) getValueObject();

		// oid, calcReduceMoney, unitPrice, num and recivingMoney must be present; the numeric ones
		// are passed to new BigDecimal, which throws NumberFormatException on empty or bad text.
		String oid = getParameter("oid");
		String feeStardOid = getParameter("feeStardOid");
		String receivingDate = getParameter("receivingDate");
		String unitPrice = getParameter("unitPrice");
		String num = getParameter("num");
		String recivingMoney = getParameter("recivingMoney");
		String beginDate = getParameter("beginDate");
		String endDate = getParameter("endDate");
		String remark = getParameter("remark");
		String calcReduceMoney = getParameter("calcReduceMoney");
		// A blank or NaN reduction from the page becomes 0.0.
		if(calcReduceMoney.equals("") || calcReduceMoney.equals("NaN")){
			calcReduceMoney = "0.0";
		}
		
		
		Date dateReceving = null;
		// The due date is required and must be yyyy-MM-dd; a bad begin or end date only prints its
		// trace and leaves that date null.
		try {
			dateReceving = HDateTime.parseDate(receivingDate, "yyyy-MM-dd");
		} catch (ParseException e) {
			throw new BizException("应收日期格式不正确,请核实!");
		}
		if (dateReceving == null) {
			throw new BizException("应收日期不能为空,请核实!");
		}
		Date dateBegin = null;
		try {
			dateBegin = HDateTime.parseDate(beginDate, "yyyy-MM-dd");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Date dateEnd = null;
		try {
			dateEnd = HDateTime.parseDate(endDate, "yyyy-MM-dd");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The fee standard is loaded by the feeStardOid parameter and attached to the receivable
		// as given.
		FeeStandardDefineVO feeStand = (FeeStandardDefineVO) findByPrimaryKey(
				"FeeStandardDefineVO", feeStardOid);

		// An empty oid means a new entry.
		if (oid.isEmpty()) {
			// 新增一条
			ReceivableMoneyVO recVO = (ReceivableMoneyVO) createNewValueObject("receivableMoney");
			// A new entry gets a database-generated oid, type 2, source 1 and status 1, and it is
			// tied to this contract by entity oid and the RentSignningVO meta value.
			recVO.setFeeStandard(feeStand);
			recVO.setReceivingDate(dateReceving);
			recVO.setBeginDate(dateBegin);
			recVO.setEndDate(dateEnd);
			recVO.setRecMoneyRemark(remark);
			recVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			recVO.setCompany(vo.getCompany());
			recVO.setProject(vo.getProject());
			recVO.setStatus((short) 1);
			recVO.setAuto(false);
			recVO.setUnitPrice(new BigDecimal(unitPrice));
			recVO.setNum(new BigDecimal(num));
			recVO.setEntityOId(vo.getOid());
			recVO.setEntityMetaValue("RentSignningVO");
			recVO.setCustomer(vo.getPartB());
			recVO.setType((short) 2);
			recVO.setReceivableSource((short) 1);
			recVO.setVoucherDate(vo.getVoucherDate());
			recVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
			recVO.setCreator(getUser());

			Calendar cal = Calendar.getInstance();
			recVO.setReceiveYear(cal.get(Calendar.YEAR));
			// Calendar.MONTH counts from 0, so 1 is added to store months as 1 to 12; year and
			// month are the current ones, not those of the due date.
			recVO.setReceiveMonth(cal.get(Calendar.MONTH) + 1);
			recVO.setRecivingMoney(new BigDecimal(recivingMoney));
			// A new receivable starts with its whole amount unreceived.
			recVO.setUnreceivedMoney(new BigDecimal(recivingMoney));
			recVO.setSrcMActivityOid("751305311404021801");
			recVO.setGestor(getUser().getStaff());
			Date currentDate = new Date(System.currentTimeMillis());
			recVO.setVoucherDate(currentDate);
			recVO.setDealDate(currentDate);
			recVO.setBusiDept(getUser().getStaff().getDepartment());
			recVO.setCalcReduceMoney(new BigDecimal(calcReduceMoney));
			// The voucher number comes from the saveVoucherIdByRece service, after all other
			// fields are set.
			recVO.setVoucherID(genVoucherIDByRece(recVO));

			// The entries live in a HashSet on addInfo, created on first use and stored back so
			// later calls find it.
			Collection c = new HashSet();
			if (vo.getAddInfo().get("receiveMoneyLine") != null) {
				c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
			}
			c.add(recVO);
			vo.getAddInfo().put("receiveMoneyLine", c);

		} else {
			// Without a stored set, or without an entry of that oid, an edit changes nothing and
			// the reply is still true.
			Collection c = new HashSet();
			if (vo.getAddInfo().get("receiveMoneyLine") != null) {
				c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
				List list = new ArrayList();
				Iterator it = c.iterator();
				while (it.hasNext()) {
					ReceivableMoneyVO item = (ReceivableMoneyVO) it.next();
					if (oid.equals(item.getOid())) {
						list.add(item);
					}
				}
				if(list==null || list.isEmpty()){
					//list为空什么都不做
				}else{
					// Only the first match is updated; entity links, status and source stay as
					// they were when the entry was created.
					ReceivableMoneyVO recVO = (ReceivableMoneyVO) list.get(0);
					recVO.setFeeStandard(feeStand);
					recVO.setReceivingDate(dateReceving);
					recVO.setBeginDate(dateBegin);
					recVO.setEndDate(dateEnd);
					recVO.setRecMoneyRemark(remark);
					recVO.setUnitPrice(new BigDecimal(unitPrice));
					recVO.setNum(new BigDecimal(num));
					recVO.setCustomer(vo.getPartB());
					recVO.setType((short) 2);
					recVO.setVoucherDate(vo.getVoucherDate());

					Calendar cal = Calendar.getInstance();
					recVO.setReceiveYear(cal.get(Calendar.YEAR));
					recVO.setReceiveMonth(cal.get(Calendar.MONTH) + 1);
					recVO.setRecivingMoney(new BigDecimal(recivingMoney));
					recVO.setUnreceivedMoney(new BigDecimal(recivingMoney));
					recVO.setSrcMActivityOid("751305311404021801");
					recVO.setGestor(getUser().getStaff());
					recVO.setBusiDept(getUser().getStaff().getDepartment());
					recVO.setCalcReduceMoney(new BigDecimal(calcReduceMoney));
					Date currentDate = new Date(System.currentTimeMillis());
					recVO.setVoucherDate(currentDate);
					recVO.setVoucherID(genVoucherIDByRece(recVO));
					recVO.setDealDate(currentDate);
					
				}

			}
		}
		// The reply is true whether an entry was added, updated or not found.
		addInitData("returnValue", "true");

	}
	
	/**
	 * Passes the receivable to the saveVoucherIdByRece service and returns the String it answers.
	 */
	public String genVoucherIDByRece(ReceivableMoneyVO recVO) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(recVO);
		param.setParamType(ReceivableMoneyVO.class);
		paramList.add(param);
		return (String) InvokeCtrlService(
				"saveVoucherIdByRece", paramList);
	}




	/**
	 * Rebuilds the edit screen from the submitted form and keeps the reRent flag. When a
	 * revision's copyList is present, the list is rebuilt from the source contract named by
	 * srcVoucherOid.
	 */
	public void refreshEdit() throws BfpException {
		parseModeal();
		initEditUI();
		this.enrollOprValueObject(getValueObject());
		this.addInitData("oprValueObject", getValueObject());
		// reRent is set only when the parameter is exactly true.
		if (getParameter("reRent") != null && getParameter("reRent").equals("true"))
			addInitData("reRent", true);  
		//为复制合同准备的数据
		List copyList = (List)getBfpActivityContext().get("copyList");
		if (copyList != null && copyList.size() > 0) {
			// copyList is cleared before getreceivableMoneyList runs, because that method appends
			// copyList to its result and would otherwise add the old copy to the new one.
			getBfpActivityContext().put("copyList", null);
			List rs = new ArrayList();
			RentSignningVO vo =(RentSignningVO)this.getValueObject();
			if (vo != null) {
				BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
				// The source contract is loaded straight through the DAO by srcVoucherOid.
				RentSignningVO oldVO = (RentSignningVO)dao.findByPrimaryKey("RentSignningVO", vo.getSrcVoucherOid());
				rs = this.getreceivableMoneyList(oldVO);
				this.getBfpActivityContext().put("copyList", rs);
			}
		}
	}
	
	/**
	 * Publishes the oid and, when it matches an unsaved entry, that ReceivableMoney for the edit
	 * dialog; stored receivables are not looked up here.
	 */
	public void receivableMoney_tempModify() throws BfpException{
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO)this.getValueObject();
		String oid = this.getParameter("oid");
		this.addInitData("oid", oid);
		
		Collection c = new HashSet();
		if (vo.getAddInfo().get("receiveMoneyLine") != null) {
			c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
			// fetchByOid may find several entries with the same oid; only the first is shown.
			List list = fetchByOid(c, oid);
			if (list != null && !list.isEmpty()) {
				ReceivableMoneyVO rec = (ReceivableMoneyVO) list.get(0);
				this.addInitData("ReceivableMoney", rec);
			}
		}
	}
	
	/**
	 * Returns every value object in the collection whose oid equals the given oid; other objects
	 * are ignored, and a null oid matches nothing.
	 */
	@SuppressWarnings("unchecked")
	private List fetchByOid(Collection c, String oid) {
		List result = new ArrayList();
		for (Object o : c) {
			if (o instanceof IBfpValueObject) {
				Object elementOid = ((IBfpValueObject) o).getOid();
				if (elementOid != null && elementOid.equals(oid)) {
					result.add(o);
				}
			}
		}
		return result;
	}
	
	/**
	 * status 0 means an unsaved entry, which is taken out of addInfo; any other status means a
	 * stored receivable, which is refused when its ledger shows payment and otherwise removed by
	 * the removeExitRecRecord service.
	 */
	public void removeReceiveMoney() throws BfpException {
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO)this.getValueObject();
		String oid = this.getParameter("oid");
		String status = this.getParameter("status");
		// The status parameter must be present, or the equals call throws.
		if(status.equals("0")){
			Collection c = new HashSet();
			if (vo.getAddInfo().get("receiveMoneyLine") != null) {
				c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
				List list = fetchByOid(c, oid);
				if (list != null && !list.isEmpty()) {
					ReceivableMoneyVO rec = (ReceivableMoneyVO) list.get(0);
					c.remove(rec);
				}
			}
			
		}else{
			ReceivableMoneyVO rec = (ReceivableMoneyVO)this.findByPrimaryKey("ReceivableMoneyVO", oid);
			
			ServiceComeGoBookVO book = rec==null?null:rec.getBill();
			
			// Any non-zero havePayment on the linked ledger entry blocks removal; a missing
			// receivable or ledger entry does not.
			if(book!=null && book.getHavePayment().compareTo(BigDecimal.ZERO)!=0){
				throw new BizException("该应收款已经收款，不允许删除!");
			}
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(oid, String.class);
			spList.add(sp);
			
			this.InvokeCtrlService("removeExitRecRecord", spList);
		}
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * Replies feeName,unitPrice,unit text,default pay cycle, for example Rent,3.50,元/平米/月,1. The
	 * fee standard must exist.
	 */
	public void getFeeStandardDefineInfo() throws BfpException{
		this.setUiEvent(true);
		String feeStardOid = this.getParameter("feeStardOid");
		FeeStandardDefineVO feeStand = (FeeStandardDefineVO)this.findByPrimaryKey("FeeStandardDefineVO", feeStardOid);
		StringBuffer sb = new StringBuffer("");
		sb.append(feeStand.getFeeName().getName()).append(",");
		sb.append(feeStand.getUnitPrice()).append(",");
		String unitMeasurement=this.getUnitMeasurement(feeStand.getMeasurement(),feeStand.getUnitTime());
		sb.append(unitMeasurement).append(",");
		short defaultPayCycle = feeStand.getDefaultPayCycle();
		sb.append(defaultPayCycle);
		this.addInitData("returnValue", sb.toString());
	}

	/**
	 * Joins a price-unit text and a time-unit text, and unknown codes add nothing: measurement 1
	 * with unitTime 2 gives 元/平米/月, and measurement 0 with unitTime 4 gives /年.
	 */
	public String getUnitMeasurement(short measurement, short unitTime) {
		String unitMeasurement = "";
		switch (measurement) {
		case 1:
			unitMeasurement += "元/平米";
			break;
		case 2:
			unitMeasurement += "元/间";
			break;
		case 3:
			unitMeasurement += "元/个";
			break;
		case 4:
			unitMeasurement += "元/次";
			break;
		case 5:
			unitMeasurement += "元/营业额";
			break;
		case 6:
			unitMeasurement += "元/度";
			break;
		case 7:
			unitMeasurement += "元/立方米";
			break;
		case 8:
			unitMeasurement += "元/吨";
			break;
		case 9:
			unitMeasurement += "元/小时";
			break;
		default:
			break;
		}
		switch (unitTime) {
		case 1:
			unitMeasurement += "/天";
			break;
		case 2:
			unitMeasurement += "/月";
			break;
		case 3:
			unitMeasurement += "/季";
			break;
		case 4:
			unitMeasurement += "/年";
			break;
		default:
			break;
		}
		return unitMeasurement;
	}
	
	/**
	 * 生成应收款
	 */
	public void receivableMoney_gen() throws BfpException {
		
		// Clears copyList, reads the edited form and recalculates receivables through
		// caculateReceiveMoney. Unlike calculate, it works on the form's object and sends true as
		// the last flag.
		getBfpActivityContext().put("copyList", null);
		parseModeal();
		this.setUiEvent(true);
		
		RentSignningVO vo = (RentSignningVO) this.getValueObject();
		vo.getLine("feeStandLine");
		
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo, RentSignningVO.class);
		spList.add(sp);

		// isoverride must be present; the value 1 gives true for the first flag.
		if(this.getParameter("isoverride").equals("1")){
			spList.add(new ServiceParam(true, boolean.class));
		}else{
			spList.add(new ServiceParam(false, boolean.class));
		}
		spList.add(new ServiceParam(false, boolean.class));
		spList.add(new ServiceParam(true, boolean.class));
		
		vo = (RentSignningVO) this.InvokeCtrlService("caculateReceiveMoney", spList);
		
		// isUpdateMoney is turned off after the receivables are generated; modify and copy turn it
		// on.
		vo.setAddInfo("isUpdateMoney", false);
		
		this.addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		this.addInitData("returnValue", "true");

		
	}
	/**
	 * 取消计算
	 * @throws BfpException
	 */
	public void cancelCalc() throws BfpException {
		// The cancelCalc service is called only for a contract with an oid; the reply is true
		// either way.
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) this.getValueObject();
			if (vo != null && vo.getOid() != null) {
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				spList.add(new ServiceParam(vo.getOid(), String.class));
				this.InvokeCtrlService("cancelCalc", spList);
			}
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * Refuses to cancel a contract that has submitted or valid collection records, terminations or
	 * reduction applications, naming each kind found. A saved (status 1) reduction application is
	 * refused separately before the parent's cancel runs.
	 */
	@Override
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		RentSignningVO vo = (RentSignningVO) voucherVO;
		
		// info starts as a fixed prefix and each kind found adds its name, for example
		// 该合同存在有效或提交的-收款记录,合同终止单, followed by the refusal text.
		String info = "该合同存在有效或提交的-";
		
		// Collection records are found through receivables of this contract whose fbill matches
		// the fBookOid of submitted or valid collection lines.
		String sql = "select line.fOid from TFinanceCollectMakeLine line left join TFinanceCollectMake make on line.Fparent=make.fOid " +
						" where make.fstatus in (2,3) and line.fBookOid in ( select fbill from tReceivableMoney  rece where rece.entityMetaValue='RentSignningVO' " +
						"and entityOId='"+vo.getOid()+"' and fbill is not null )";
						
		
		List list = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
		if(list!=null && !list.isEmpty()){
			info+="收款记录,";
		}
		
		sql = "select foid from TRentSignningStorp where fsignning ='"+vo.getOid()+"' and fstatus in (2,3) ";
		
		list = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
		if(list!=null && !list.isEmpty()){
			info+="合同终止单,";
		}
		
		sql = "select foid from tReduceApply where entityMetaValue='RentSignningVO' and entityOId='"+vo.getOid()+"' " +
					"and fstatus in (2,3)   ";
		
		list = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
		if(list!=null && !list.isEmpty()){
			info+="减免申请单,";
		}
		
		// The text still equal to its prefix means no blocking record was found.
		if(!"该合同存在有效或提交的-".equals(info)){
			throw new BfpException(info+"不允许作废,请核实！");
		}
		
		
		// A saved (status 1) reduction application is checked only after the other checks pass and
		// has its own message.
		sql = "select foid from tReduceApply where entityMetaValue='RentSignningVO' and entityOId='"+vo.getOid()+"' " +
			"and fstatus=1  ";

		list = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
		if(list!=null && !list.isEmpty()){
			throw new BfpException("该合同存在保存状态的减免申请,不允许作废,请核实！");
		}
			
		super.cancel(voucherVO);
	}
	
	/**
	 * 检查应收款是否已经存在
	 */
	public void checkExistRec() throws BfpException{
		// Replies true when the current contract already has receivables with source 2 (generated
		// from standards, per the SQL labels), and false otherwise.
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) this.getCurrentValueObject();
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		String sql = "select count(*) from TRECEIVABLEMONEY rec  where rec.entityoid=" + StringUtils.fillSingleQuote(vo.getOid()) +
						" and rec.FRECEIVABLESOURCE=2";
		List rs = dao.findBySQL(sql);
		int count = 0;
		if (rs != null && rs.size() > 0) {
			List tempList1 = (List) rs.get(0);
			if (tempList1 != null && !tempList1.isEmpty()) {
				// The count is read as a Number, so any numeric type from the driver works.
				count = ((Number) tempList1.get(0)).intValue();
			}
		}
		if (count > 0)
			this.addInitData("returnValue", "true");
		else 
			this.addInitData("returnValue", "false");
	}
	
	/**
	 * Row numbers are switched off only for the receivableMoney grid.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params)throws BfpException{
		JSONObject setting = super.getJqGridModel(params);
		if("receivableMoney".equals(setting.get("name"))){
			setting.put("rownumbers", false);
		}
		return setting;
	}
	
	/**
	 * Serves the receivableMoney grid here and other grids through the parent. The page object is
	 * kept in the activity context under the grid's pageKey, with the current page defaulting to
	 * 1, and the result is written straight to the response as JSON.
	 */
	@Override
	public void getJqGridData() throws BfpException {
		String property = this.getParameter("property");
		JSONObject params = (JSONObject) this.getBfpActivityContext().get(
				"jqgridParams_" + property);
		if("receivableMoney".equals(property)){
			// The grid settings stored under jqgridParams_<property> must already exist, or params
			// is null.
			Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
			try {
				if (page== null) {
					page = new Page();
					if(params.get("pageSize") != null) {
						page.setPageSize(params.getInt("pageSize"));
					}
					getBfpActivityContext().put(params.getString("pageKey"), page);
				}
				String currentPage = this.getParameter("currentPage");
				// A missing currentPage parameter means page 1.
				currentPage = StringUtils.isEmpty(currentPage) ? "1" : currentPage;
				page.setCurrentPage(Integer.valueOf(currentPage));
				page.autoCalculate();	
				// The full list is rebuilt on every request and stored under the grid's dataKey.
				Collection dataList = getOtherDataList(property, page);
				getBfpActivityContext().put(params.getString("dataKey"), dataList);
				
				JSONObject tb = getJqGridJsonData(params, dataList, page);
				
				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/json;charset=gbk");
				// The regex <\\/ matches the text <\/ that JSON escaping produces, and it is
				// turned back into </ before writing.
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			super.getJqGridData();
		}
	}
	
	/**
	 * Only an empty property name takes this path, which adds each listed contract's rent total to
	 * addInfo; any other property goes to the parent.
	 */
	@Override
	public Map getJqGridData(String property) throws BfpException {
		if("".equals(property)){
		JSONObject params = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		// The list query runs unless a jqGridInitial_ marker is present; that marker skips the
		// query once and is then removed.
		if(this.getBfpActivityContext().get("jqGridInitial_" + property) == null
				&& "queryList".equals(params.getString("dataKey"))) {
			this.getQueryMain().queryData();
		} else {
			getBfpActivityContext().remove("jqGridInitial_" + property);
		}
		Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
		
		if (page== null) {
			page = new Page();
			getBfpActivityContext().put(params.getString("pageKey"), page);
		}
		// Rows must be RentSignningVO objects, since each is cast before its oid is used.
		Collection dataList = (List) getBfpActivityContext().get(params.getString("dataKey"));
		
		if(dataList != null){
			Iterator it = dataList.iterator();
			while(it.hasNext()){
				RentSignningVO vo = (RentSignningVO) it.next();
				BigDecimal contractMoney = BigDecimal.ZERO;
				
				// Rent total = sum of receivable minus reduction over rent receivables
				// (inExpenseProperty 20) that are not in status 7 and not marked 待删除. Three
				// receivables of 1000 with 200 reduced in total give 2800.
				String sql = "select sum(frecivingMoney-isnull(FREDUCEMONEY,0)) from TRECEIVABLEMONEY rec ,TFEESTANDARDDEFINE st, TMoneyName m  where  m.foid = st.ffeeName and rec.ffeeStandard = st.fOid and rec.fstatus<>7 and entityoid='" + vo.getOid()+"' and m.fInExpenseProperty="+20+" and isnull(rec.fremark,'')<>'待删除'"; 
				List moneyList = this.findBySQL(sql);
				if(CollectionUtils.isNotEmpty(moneyList)){
					List l = (List) moneyList.get(0);
					contractMoney = NumberUtils.getBD(l.get(0));
				}
				vo.setAddInfo("contractMoney", contractMoney);
			}
		
		}
		
		return getJqGridJsonData(params, dataList, page);
		}
		else{
			return super.getJqGridData(property);
		}
	}
	
	/**
	 * Only receivableMoney has data here; for any other property null is returned.
	 */
	@SuppressWarnings("unchecked")
	private Collection getOtherDataList(String property, Page page)throws BfpException{
		if("receivableMoney".equals(property)){
			RentSignningVO vo = (RentSignningVO) this.getValueObject();
			List receivabledMoneyList = this.getreceivableMoneyList(vo);
			return receivabledMoneyList;
		}
		return null;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page,String property, MActivity mActivity) throws BfpException {
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}

	/**
	 * 应收款列表排序
	 * @param list
	 * @param sortPropertyPath
	 * @param desc
	 */
	@SuppressWarnings("unchecked")
	public static void sortReceiveMoneyList(List list, final String sortPropertyPath, final boolean desc) {  
		// Each element is reduced to a sort key: the values of the first two comma-separated paths
		// read by OGNL and joined as text, so the path must name two properties. Example: source
		// 标准生成 and due date D give the key 标准生成D.
		if (list != null && list.size() > 0) {
			Collections.sort(list, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					if (!StringUtils.isEmpty(sortPropertyPath)) {
						try {
							// OGNL reads map keys as properties, so the receivable maps work with
							// source,shouldPayDate; a failed read is ignored and leaves the
							// element as it was.
							o1 = Ognl.getValue(sortPropertyPath.split(",")[0],
									o1).toString()
									+ Ognl.getValue(sortPropertyPath.split(",")[1], o1).toString();
							o2 = Ognl.getValue(sortPropertyPath.split(",")[0],
									o2).toString()
									+ Ognl.getValue(sortPropertyPath.split(",")[1], o2).toString();
						} catch (OgnlException e) {
						}
					}
					
					// Value objects that were not turned into a key are compared by oid.
					if (o1 instanceof IBfpValueObject) {
						o1 = ((IBfpValueObject) o1).getOid();
					}
					if (o2 instanceof IBfpValueObject) {
						o2 = ((IBfpValueObject) o2).getOid();
					}
					
					// desc swaps the two elements, which reverses the order.
					if (desc) {
						Object temp = o1;
						o1 = o2;
						o2 = temp;
					}
					// Keys of the same Comparable class use compareTo, numbers of different
					// classes are compared as doubles, and any other pair counts as equal, which
					// Collections.sort keeps in its existing order.
					if (o1 instanceof Comparable && o2 instanceof Comparable && o1.getClass() == o2.getClass()) {
						return ((Comparable) o1).compareTo((Comparable) o2);
					} else if (o1 instanceof Number && o2 instanceof Number) {
						return ((o1 instanceof Number) ? ((Number) o1).doubleValue() > ((Number) o2).doubleValue() ? 1 : (((Number) o1).doubleValue() == ((Number) o2).doubleValue() ? 0 : -1) : 0);
					}
					return 0;
				}
			});
		}  
	}  
	
	/**
	 * 按项目单位计算应收款
	 */
	public void calculateReceiveableMoneyByProject()throws BfpException{
		// Passes the oid parameter as the project oid to the calculateReceiveableMoneyByProject
		// service.
		this.setUiEvent(true);
		String projectOid = this.getParameter("oid");
		try {
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(projectOid, String.class);
			spList.add(sp);
			this.InvokeCtrlService("calculateReceiveableMoneyByProject", spList);
			this.addInitData("returnValue", "true");
		} catch (Exception e) {
			// Any exception is printed and answered with false, so the page gets a reply instead
			// of an error.
			e.printStackTrace();
			this.addInitData("returnValue", "false");
		}
	}
	
	public void checkReceivabledMoney()throws BfpException{
		// Blocks regeneration when any listed receivable is already paid: each row's oid is loaded
		// as a stored receivable, rows with no stored match are skipped, and non-zero havePayment
		// on its ledger entry stops the check.
		this.setUiEvent(true);
		RentSignningVO vo = (RentSignningVO) this.getValueObject();
		List receivabledMoneyList = this.getreceivableMoneyList(vo);
		if (receivabledMoneyList != null && receivabledMoneyList.size() > 0) {
			for(int i=0;i<receivabledMoneyList.size();i++){
				LinkedHashMap<String,Object> temp = (LinkedHashMap<String, Object>) receivabledMoneyList.get(i);
				// Every row in the merged list, stored, unsaved or copied, must carry an oid.
				String moneyOid = temp.get("oid").toString();
				ReceivableMoneyVO rec = (ReceivableMoneyVO) this.findByPrimaryKey("ReceivableMoneyVO", moneyOid);
				if(rec!=null){
					ServiceComeGoBookVO book = rec.getBill();
					if(book!=null && book.getHavePayment().compareTo(BigDecimal.ZERO)!=0){
						throw new BizException("应收款已经收款，不能自动生成，请核实!");
					}
				}
			}
		}
		this.addInitData("returnValue", "true");
	}
	
	@Override
	protected List getActionListGroup(List actionList, MUI mui, String property) {
		return super.getActionListGroup(actionList, mui, property);
	}
	
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	
	@Override
	public Map<String, String[]> getExcelExceptMap() {
		return super.getExcelExceptMap();
	}
	
	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		return super.getExcelIncludeMap();
	}
	
	@Override
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		// With the grid parameter set to row, the template file is the fixed
		// RentSignningImportTemplate.xlsx; otherwise the parent picks the template.
		if("row".equals(this.getParameter("grid"))){
			this.addInitData("exportFilePath", "RentSignningImportTemplate.xlsx");
		}else{
			super.exportTemplateFile();
		}
	}
	
	@Override
	public void importDataFromExcelHDGridRows() {
		super.importDataFromExcelHDGridRows();
	}
}
