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

public class RentSignningMain extends PVoucherWithAttachmentMain implements IRentSignningMain{
	public static String findByCusAndHouse = "findRentContractByCusAndHouse";

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// The extra init data is built only once an operated value object exists.
		if (hasInitData("oprValueObject")){
			RentSignningVO vo = (RentSignningVO)getValueObject();
			addInitData("subTitle", this.getSubTitleName(vo));
			List plans = this.getreceivableMoneyList(vo);
			List title = this.getreceivableMoneyTitle();

			this.getBfpActivityContext().put("receivableMoneyList", plans);
			this.getBfpActivityContext().put("receivableMoneyTitle", title);
			// The config value is unboxed, so a null result throws NullPointerException.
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

	public String getEditDetailProperty() {
		return "houseDetail,rentSignningLine,feeStandLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// receivableMoney_create does nothing here on purpose; its result page is chosen in
		// getExecActionResult.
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
		// The rent column is put at position 10, so the parent title list must already hold at
		// least ten entries or add throws IndexOutOfBoundsException.
		list.add(10,tableTitle);
		return list;
	}

	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException{
		MUIItem tableItem = super.getTableMUIItem(property);
		RentSignningVO vo =(RentSignningVO) getValueObject();
		//项目控制参数：已租面积是否允许编辑
		boolean rentedAreaEdit = true;
		if(vo!=null && vo.getProject()!=null){
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
			// With no config row for the project the rented area stays editable; only a stored 0
			// locks it.
			String sql = new StringBuilder().append("select FRENTEDAREAEDIT from TRentPropertyConfig where fproject='").append(escapeLiteral(vo.getProject().getOid())).append("' ").toString();
			List l = dao.findBySQL(sql);
			// The first column of the first row is cast to Integer, so the query must return that
			// column as an integer type.
			if(l!=null && !l.isEmpty() && ((Integer)((List)l.get(0)).get(0)).intValue()==0){
				rentedAreaEdit = false;
			}
		}
		if(tableItem!=null && property.equals("houseDetail")){
			MUIItem muiItem1 = null;
			try {
				muiItem1 = (MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			// If the clone failed, muiItem1 is null and this cast throws NullPointerException; the
			// original item is never changed, so the shared metadata stays untouched.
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
						// A width of 0 hides the total column in the fee standard table without
						// removing the field.
						item.setWidth(0);
					}
				}
			}
			return muiItem1;
		}
		return tableItem;
	}

	IBfpQueryMain queryMain = null;
	public IBfpQueryMain getQueryMain(){
		if(queryMain==null){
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

	@Override
	public void create() throws BfpException {
		String relet = this.getParameter("relet");
		String roomOid = this.getParameter("room");//立即续租选择的房源oid
		if (StringUtils.isNotEmpty(relet) && StringUtils.isNotEmpty(roomOid)){
			//查找包含该房间的有效合同
			String safeRoomOid = roomOid.replace("'", "''");
			String str = "select foid oid from TRENTSIGNNING  where foid in (select fparent from THOUSEDETAIL where fhouseID in ('"
			        + safeRoomOid+"') or fhouseID in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom ='"+safeRoomOid+"')) "
					+" and fstatus = 3 order by fcreateTime desc";

			// Only contracts with status 3 count as valid; the newest one by creation time is
			// renewed when several contain the room.
			List lists = this.findBySQLMap(str);
			if(CollectionUtils.isEmpty(lists)) {
				throw new BizException("选择的合同不是有效合同,不可以续租!");
			}
			Map item = (Map)lists.get(0);
			String oid = (String)item.get("oid");
			RentSignningVO rentSign = (RentSignningVO)this.findByPrimaryKey(RentSignningVO.class.getSimpleName(), oid);
			// If the oid found no longer loads, nothing is enrolled and the page gets no
			// oprValueObject.
			if(rentSign != null){
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(rentSign, RentSignningVO.class);
				spList.add(sp);
				// The rent control service is asked before anything is copied; if it throws, no
				// renewal draft is built.
				this.InvokeCtrlService("isRentLiving",spList);//租控判断

				RentSignningVO bfpValueObject=new RentSignningVO();
				try {
					bfpValueObject = (RentSignningVO)rentSign.clone();//合同档案复制
				}catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				// The copy gets a new oid from the current millisecond, so two renewals created in
				// the same millisecond would collide.
				bfpValueObject.setOid(String.valueOf(System.currentTimeMillis()));
				bfpValueObject.setCreateTime(null);
				bfpValueObject.setLastUpdTime(null);
				bfpValueObject.setCreator(null);
				if(bfpValueObject instanceof  IVoucherVO) {
						((IVoucherVO) bfpValueObject).setVoucherID(null);
				}
				if(bfpValueObject instanceof ISimpleTreeVO) {
						String struid =((ISimpleTreeVO)bfpValueObject).getStruId();
						// The struid is taken as a chain of four-character segments: a value of
						// exactly four characters has no parent and becomes null, and a longer one
						// drops its last segment, so "00010002" becomes "0001".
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
			 	 bfpValueObject.setBeforeContractID(rentSign);

				// The renewal starts the day after the previous contract ends, for example an end
				// date of 2023-12-31 gives a start of 2024-01-01; DAY_OF_YEAR rolls over the year
				// correctly.
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(rentSign.getInavailableDate());
				calendar.add(Calendar.DAY_OF_YEAR, 1);
				 bfpValueObject.setAvailableDate(new Date(calendar.getTimeInMillis()));//合同有效起始日期为上一份合同有效结束日期+1
				 bfpValueObject.setInavailableDate(null);//合同有效结束日期为空
				 bfpValueObject.setLine("rentSignningLine", null);//将费用减免汇总表清空
				 bfpValueObject.setRelet(true);//将立即续租的状态设置为true
				 // The flag is set on the old contract, not on the copy, so the later area
				 // adjustment leaves the renewed room's area alone.
				 rentSign.setAddInfo("zktroom", true);//续租成功后 原单据上不预占续租房间的面积  此处控制不做面积调整

				 bfpValueObject.setGestor(getUser().getStaff());//保存当前登录人员到合同上

		 		 enrollOprValueObject(bfpValueObject);
				 addInitData("oprValueObject",bfpValueObject);
				 initEditUI();
			}
		}else{ //正常的新增合同
			super.create();
			RentSignningVO rentSign = (RentSignningVO)getValueObject();
			// Plain create accepts the room either as "room" or as "roomOid"; "room" wins when
			// both are given.
			if(StringUtils.isEmpty(roomOid)){
				roomOid = this.getParameter("roomOid");
			}
			if(StringUtils.isNotEmpty(roomOid)) {//从招商回访房源进入合同
				rentSign.setAddInfo("zktroom", true);
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(rentSign, RentSignningVO.class);
				spList.add(sp);
				sp = new ServiceParam(new String[] {roomOid}, String[].class);
				spList.add(sp);
				// The control service returns the contract with the floor, area and region of the
				// chosen room filled in, and the reply replaces the local reference.
				rentSign = (RentSignningVO)this.InvokeCtrlService("setHouseDetailArea",spList);//设置楼栋、楼层、面积、楼层区域
			 	BookingVoucherVO bookingVoucher = null;
			 	//由认购单生成合同带款
				String BookingVoucher = this.getParameter("BookingVoucher");
				// Without a BookingVoucher parameter the booking is loaded directly by the
				// "bookOid" parameter, which may be empty and then yields no booking.
				if(StringUtils.isNotEmpty(BookingVoucher)) {//查找认购单
					bookingVoucher = this.findBookingVoucherVO(rentSign);
				 }else {//招商回访房源带款
					 BookingVoucher = this.getParameter("bookOid");
					 bookingVoucher = (BookingVoucherVO) this.findByPrimaryKey(BookingVoucherVO.class.getSimpleName(), BookingVoucher);
				 }
			 	if(bookingVoucher != null){
					 rentSign.setBookingVoucher(bookingVoucher);
					 rentSign.setSaleOpporunity(bookingVoucher.getSaleOpporunity());//取出认购单上的商机
					 // Party B, sales staff, group and brand fields are copied only when the
					 // booking carries an opportunity; otherwise they keep their defaults.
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
			enrollOprValueObject(rentSign);
			addInitData("oprValueObject",rentSign);
		}
	}

	//取出认购单
	public BookingVoucherVO findBookingVoucherVO(RentSignningVO vo) throws BfpException{
		String comoid = (vo.getCompany()==null)?"":vo.getCompany().getOid();
		String poid = (vo.getProject()==null)?"":vo.getProject().getOid();
		String ooid = (vo.getSaleOpporunity()==null)?"":vo.getSaleOpporunity().getOid();
		String coid = (vo.getPartB()==null)?"":vo.getPartB().getOid();
		String roomoid = "";
		// Only the first line not marked deleted (oprStatus 3) is used; null lines are skipped,
		// and with none the room filter is left out.
		if(CollectionUtils.isNotEmpty(vo.getHouseDetail())) {//取合同第一行有效的房源
			HouseDetailVO detail = null;
			for(Iterator<HouseDetailVO> it=vo.getHouseDetail().iterator(); it.hasNext();){
				HouseDetailVO line = (HouseDetailVO)it.next();
				if(line != null){
					if(line.getOprStatus()!=3) {
						roomoid = (line.getHouseID() == null)? "" :line.getHouseID().getOid();
					    break;
					}
				}
			}
		}
		 String hql = "select BookingVoucherVO.oid,BookingVoucherVO.saleOpporunity,BookingVoucherVO.customer,BookingVoucherVO.room"
			        + " from BookingVoucherVO BookingVoucherVO "
			        + " where BookingVoucherVO.status =3 ";
				// Each filter is added only when its value is known, so a contract with no
				// company, project, opportunity, party B or room matches more broadly.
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
	    		List list = findByHQL(hql + " order by BookingVoucherVO.scheduledDate desc");
				BookingVoucherVO bookingVoucher = null;
				if(CollectionUtils.isNotEmpty(list)){
					// Rows come back as Object arrays in the select order oid, opportunity,
					// customer, room.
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
		String comoid = (vo.getCompany()==null)?"":vo.getCompany().getOid();
		String poid = (vo.getProject()==null)?"":vo.getProject().getOid();
		String ooid = (vo.getSaleOpporunity()==null)?"":vo.getSaleOpporunity().getOid();
		String coid = (vo.getPartB()==null)?"":vo.getPartB().getOid();
		String roomoid = "";
		if(CollectionUtils.isNotEmpty(vo.getHouseDetail())) {
			HouseDetailVO detail = null;
			for(Iterator<HouseDetailVO> it=vo.getHouseDetail().iterator(); it.hasNext();){
				HouseDetailVO line = (HouseDetailVO)it.next();
				if(line != null){//合同第一行有效的房源
					if(line.getOprStatus()!=3){
						roomoid = line.getHouseID()==null?"":line.getHouseID().getOid();
						break;
					}
				}
			}
		}
		// The fee must have a fee standard with a fee name, otherwise this throws
		// NullPointerException.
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
			// The sign date is put in as text, so a null sign date gives the literal 'null' in the
			// query.
			hql += " and RentMoneyDiscountAppVO.moneyName.inExpenseProperty = "+InExpenseProperty+" "
					+ " and RentMoneyDiscountAppVO.applyDate <= '"+vo.getSignDate()+"' " ;//优惠单申请日期不晚于合同签约日期
    		List list = findByHQL(hql + " order by RentMoneyDiscountAppVO.applyDate desc");
			RentMoneyDiscountAppVO rentMoneyDiscountApp = null;
			if(CollectionUtils.isNotEmpty(list)){
				// The latest approved discount application by apply date wins when several match.
				rentMoneyDiscountApp = (RentMoneyDiscountAppVO)list.get(0);//在审核且日期最大的一笔优惠单数据
				return rentMoneyDiscountApp;
			}
		return null;
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException{
		// Clears any copy list left from an earlier copy so a new contract starts without it.
		getBfpActivityContext().put("copyList",null);
		RentSignningVO vo =(RentSignningVO)super.createNewValueObject();
		if(getUser().getStaff()!=null)
			vo.setGestor(getUser().getStaff());
		vo.setSignDate(new Date(System.currentTimeMillis()));
		vo.setDealDate(new Date(System.currentTimeMillis()));

		//甲方默认值
		List list = this.findByHQL(" from ProjectPartnerVO ProjectPartnerVO where ProjectPartnerVO.status=3 ");
		// The first approved project partner is used as party A; with none, party A stays null.
		vo.setPartA((list == null || list.isEmpty())?null:(ProjectPartnerVO)list.get(0)) ;
		return vo;
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL or HQL literal; null stays
	 * null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
