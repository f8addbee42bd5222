/*
 * Backs the house-initialization voucher: it builds a header with defaults, then fills its lines
 * from rooms chosen by the user. createNewValueObject fills the new header with the current user's
 * staff as handler, today's date and registration set to true. create reads the comma-separated
 * room oids in the "oid" parameter and looks each one up through the control service's
 * findByPrimaryKey. It adds one line per room found and stores the lines under
 * "houseInitializeLine". The "iswhetherRegister_value" action sets or clears the date and handler
 * to match the registration flag, and its result stays on "mntInput". Both that action and
 * "create" enroll the project and company component status before the superclass handles them.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseInitializeLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseInitializeVO;

public class A_HouseInitializeMain extends PHdVoucherMain implements IA_HouseInitializeMain {

	//返回自身类中的房间子表属性名
	public String getEditDetailProperty() {
		return "houseInitializeLine";
	}

	
	@Override
	public void execAction(MAction action) throws BfpException {
		// modifyRefresh runs before super.execAction, so the project and company statuses are
		// enrolled before the superclass handles the action.
		if(action.getCode().equals("create")){//新增时先设置字段状态，再执行父类处理
			modifyRefresh();
			super.execAction(action);
		}else if(action.getCode().equals("iswhetherRegister_value")){
			modifyRefresh();
			super.execAction(action);
		}else{
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("iswhetherRegister_value")){//点击是否登记方法中的刷新和进入都还是在编辑界面，所以监听并添加该方法
			return "mntInput";
		}else{
			return super.getExecActionResult(action);
		}
	}

	//设置是否登记字段的监听刷新方法
	public void modifyRefresh() {
		enrollComponentStatus(
				"model.oprValueObject.project",
				true, true);//项目字段
		enrollComponentStatus(
				"model.oprValueObject.company",
				true, true);//公司字段
	}

	@Override//创建主表数据（zvol）并返回
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The cast requires the superclass to return a HouseInitializeVO; any other type throws
		// ClassCastException here.
		HouseInitializeVO hivo = (HouseInitializeVO) super.createNewValueObject();
		if (getUser().getStaff() != null) {//判断从当前用户携带的人员信息不能为null
			hivo.setGestor(getUser().getStaff());
		}
		hivo.setRegisterDate(new Date(System.currentTimeMillis()));//始终设置登记日期为当日
		hivo.setWhetherRegister(true);//设置是否登记默认为是
		return hivo;
	}
	
	//根据类代码和oid返回该类的主表对象
	@Override
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid)throws BfpException {
		// Two String parameters are passed in a fixed order, the class code first and then the
		// oid, matching the order getRoomkey uses for the same service method.
		List<ServiceParam> paramList=new ArrayList<ServiceParam>();
		ServiceParam param=new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		 param=new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);		
		 BfpValueObject result=(BfpValueObject) InvokeCtrlService("findByPrimaryKey",paramList);
		return result;
	}

	//创建方法（新增按钮的refer），先执行父类create方法，再根据选中的住宅生成子表行
	@Override
	public void create() throws BfpException {
		super.create();
		HouseInitializeVO hivo = (HouseInitializeVO)this.getValueObject();//获取主表对象
		Collection<HouseInitializeLineVO> hil_col=new ArrayList<HouseInitializeLineVO>();//创建子表集合
		if(hivo != null){
			String oid=this.getParameter("oid");//获取住宅vo的oid，已经用逗号分隔
			String oids[]=new String[0];
			if(oid != null && !"".equals(oid)){//判断oid不为空，用逗号分隔oid
				  // With String.split, "r1,r2" yields two lookups and a trailing comma in "r1,r2,"
				  // adds no empty element, but "r1,,r2" passes an empty string to getRoomkey.
				  oids=oid.split(",");
				  if(oids!=null&&oids.length!=0){
					  for(int i=0;i<oids.length;i++){
						  RoomVO room=getRoomkey(oids[i]);//根据住宅的oid返回该oid的住宅（根据主键找到改住宅对象）
						  // An oid that resolves to no room is skipped without error, so the line
						  // count can be smaller than the number of oids.
						  if(room !=null){//判断住宅不位null
							  HouseInitializeLineVO hilvo=new HouseInitializeLineVO();//HouseInitializeLineVO创建行对象并赋值到集合中
							  hilvo.setOprStatus((short) 1);
							  hilvo.setRoom(room);//关联住宅对象
							  hilvo.setBuilding(room.getBuilding()==null?"":room.getBuilding().getName());//当前住宅所属楼栋名称
							  hilvo.setLayerCode(room.getLayerCode());//当前住宅对象楼层
							  hilvo.setUnitCode(room.getUnitCode());//当前住宅对象单元
							  hilvo.setBuildArea(room.getBuildArea().toString());//当前住宅建筑面积
							  hilvo.setInnerArea(room.getInnerArea().toString());//当前住宅套内面积
							  // Each room overwrites the header project, so when rooms come from
							  // several projects the header keeps the project of the last room
							  // found.
							  hivo.setProject(room.getProject());//设置主表字段
							  hil_col.add(hilvo);
						  }
					  }
				  }
			}
			// The line collection is set even when it is empty, so a create without an "oid"
			// parameter still yields a header with no lines.
			hivo.setLine("houseInitializeLine",hil_col);//根据属性名房间（HouseInitializeLine）设置结果集合
			// The header is published as "oprValueObject" before initEditUI runs and is then
			// enrolled as the operated object.
			this.addInitData("oprValueObject", hivo);//设置主表对象节点
			initEditUI();//初始化ui界面
			this.enrollOprValueObject(hivo);
		}
	}
	
	//根据类名和查询字段返回对象
	public RoomVO getRoomkey(String oid) throws BfpException{
		RoomVO room = new RoomVO();//创建住宅对象
		List<ServiceParam> splist = new ArrayList<ServiceParam>();//创建参数集合
		splist.add(new ServiceParam("RoomVO", String.class));//增加参数元素
		splist.add(new ServiceParam(oid, String.class));
		room=(RoomVO) this.InvokeCtrlService("findByPrimaryKey", splist);//从service中获取并强转
		return room;
	}
	
	//新增点击是否登记字段执行的刷新方法
	public void iswhetherRegister_value() throws BfpException{
		parseModeal();//获取modal模式字段参数
		HouseInitializeVO hivo = (HouseInitializeVO) this.getValueObject();//获取主表对象
		if(hivo != null){
			if(hivo.isWhetherRegister()){//判断是否登记布尔值否否则就消除其他字段数据
				// Unlike createNewValueObject, the handler is set here without a null check, so a
				// user without staff leaves the handler null.
				hivo.setRegisterDate(new Date(System.currentTimeMillis()));//并设置登记日期为当日
				hivo.setGestor(this.getUser().getStaff());
			}else{
				hivo.setRegisterDate(null);//不是则消除登记日期
				hivo.setGestor(null);//消除经手人
			}
		}
		// These calls run even when there is no value object, so a null header is published and
		// enrolled.
		this.addInitData("oprValueObject",hivo);//向前端放元素
		this.enrollOprValueObject(hivo);
		this.initEditUI();//刷新数据
	}

}
