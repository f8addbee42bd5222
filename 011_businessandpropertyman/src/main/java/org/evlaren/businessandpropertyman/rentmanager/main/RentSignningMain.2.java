package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardModelVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class RentSignningMain extends PVoucherWithAttachmentMain implements IRentSignningMain {
	/* 表头编辑 */
	@Override
	public void modify() throws BfpException {
		getBfpActivityContext().put("copyList",null);
		super.modify();
		RentSignningVO vo = (RentSignningVO) this.getValueObject();//重取一下对象
		vo.setAddInfo(null);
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
			int[] arr = this.getNeturalAge(calendarValid, calendarUnValid);
			this.addInitData("rentYear",arr[0]);
			this.addInitData("rentMonth",arr[1]);
			this.addInitData("rentDay",arr[2]);
		}
		//表体费用明细里面的 费用总额等
		if (vo.getLine("rentSignningLine") != null && !vo.getLine("rentSignningLine").isEmpty()) {
			Collection detailLine = vo.getLine("rentSignningLine"); 
			Iterator it = detailLine.iterator();
			while(it.hasNext()){
				RentSignningLineVO lineVO = (RentSignningLineVO)it.next();
				this.calcRentSignningLineMoney(lineVO);
			}
		}	
		
		if ((vo.getSrcVoucherOid() != null) && (!"".equals(vo.getSrcVoucherOid())))
			vo.setAddInfo("isUpdateMoney", true);
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}
    @Override
    public void showInformation() throws BfpException {
        getBfpActivityContext().put("copyList", null);
        super.showInformation();
        RentSignningVO vo = (RentSignningVO) this.getValueObject(); //重取一下对象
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
        addInitData("editTableActions", null);
        //展示租赁面积合计
        addInitData("sumRentArea", this.sumRentHouseAreas(vo));

        //表体中可编辑明细属性的表格数据
        if (this.getEditDetailProperty() != null) {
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
    	RentSignningVO oldVO = (RentSignningVO) getCurrentValueObject();
        super.copy();
        RentSignningVO vo = (RentSignningVO) this.getValueObject();
        vo.setVoucherID(oldVO.getVoucherID());
        vo.setSrcVoucherID(oldVO.getVoucherID());
        vo.setSrcVoucherOid(oldVO.getOid());
        vo.setVersion(oldVO.getVersion() + 1);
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
		List rs = dao.findBySQLPage(sql, "cnt", Integer.MAX_VALUE, 1);
		int cnt = ((Integer) ((Map) rs.get(0)).get("cnt"));
		if(cnt > 0){
			throw new BfpException("当前单据已有修订记录，不可再次修订！");
		}
		this.addInitData("returnValue","true");
	}
	protected List getProjectInitDataKey() {
		List result = new ArrayList();
		result.add(new String[]{ "useModel" });// 项目信息
		result.add(new String[]{ new FeeStandardModelVO().getMClassValueObjectCode() }); // 费项模板
		return result;
	}
	

	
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
			if(vo.getBookingVoucher() == null){
				BookingVoucherVO bookingVoucher = findBookingVoucherVO(vo);
				if(bookingVoucher!=null){
					vo.setBookingVoucher(bookingVoucher);
					roomOid = bookingVoucher.getRoom() == null ?"":bookingVoucher.getRoom().getOid();
					//设置租赁详细情况
					if(StringUtils.isNotEmpty(roomOid)){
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
			}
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

}
