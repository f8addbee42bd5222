/*
 * Backs the land-initialization voucher on the edit base class, and its lines are also built from
 * rooms. A new header gets the current user's staff as handler, today's date and registration set
 * to true. create splits the comma-separated "oid" parameter and fetches each room through the
 * control service's findByPrimaryKey. It adds one LandInitializeLineVO per room found, copying
 * building name, floor, unit and areas, and stores the lines under "landInitializeLine". The
 * "iswhetherRegister_value" action, preceded like "create" by modifyRefresh, sets or clears the
 * date and handler according to the flag and returns "mntInput".
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.PHdVoucherEditMain;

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
import org.evlaren.servicemanagement.salesservicemanage.vo.LandInitializeLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.LandInitializeVO;

public class A_LandInitializeMain extends PHdVoucherEditMain implements IA_LandInitializeMain {

	//返回自身类中的子表属性名
	public String getDetailProperty() {
		return "landInitializeLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Enrolling the project and company component status must happen before super.execAction
		// so it is in place when the superclass processes the action.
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
	public void modifyRefresh() {//设置是否登记字段的监听刷新方法
		enrollComponentStatus(
				"model.oprValueObject.project",
				true, true);//项目字段
		enrollComponentStatus(
				"model.oprValueObject.company",
				true, true);//公司字段
	}

	@Override//创建主表数据（zvol）并返回
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The superclass is expected to create a LandInitializeVO; any other type fails the cast.
		LandInitializeVO livo = (LandInitializeVO) super.createNewValueObject();
		if (getUser().getStaff() != null) {//判断从当前用户携带的人员信息不能为null
			livo.setGestor(getUser().getStaff());
		}
		livo.setRegisterDate(new Date(System.currentTimeMillis()));//设置登记日期为今日
		livo.setWhetherRegister(true);//设置是否登记默认为是
		return livo;
	}

	@Override//根据类代码和oid返回该类的主表对象
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		// The class code and oid go to the service as two String parameters in that order.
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

	@Override//创建方法（新增按钮的refer）
	public void create() throws BfpException {
		super.create();
		LandInitializeVO livo = (LandInitializeVO)this.getValueObject();//获取主表对象
		Collection<LandInitializeLineVO> lil_col=new ArrayList<LandInitializeLineVO>();//创建子表集合
		if(livo != null){
			String oid=this.getParameter("oid");//获取住宅vo的oid，已经用逗号分隔
			String oids[]=new String[0];
			if(oid != null && !"".equals(oid)){//判断oid不为空，用逗号分隔oid
				  // For example "r1,r2" becomes two lookups, a trailing comma adds nothing, and
				  // "r1,,r2" sends an empty oid to getRoomkey.
				  oids=oid.split(",");
				  if(oids!=null&&oids.length!=0){
					  for(int i=0;i<oids.length;i++){
						  RoomVO room=getRoomkey(oids[i]);//根据住宅的oid返回该oid的住宅（根据主键找到改住宅对象）
						  // Rooms the service does not return are skipped, so fewer lines than
						  // oids may be built.
						  if(room !=null){//判断住宅不位null
							  LandInitializeLineVO lilvo=new LandInitializeLineVO();//LandInitializeLineVO创建行对象并赋值到集合中
							  lilvo.setOprStatus((short) 1);
							  lilvo.setRoom(room);//关联住宅对象
							  // A room without a building gets an empty building name rather than
							  // null.
							  lilvo.setBuilding(room.getBuilding()==null?"":room.getBuilding().getName());//当前住宅所属楼栋名称
							  lilvo.setLayerCode(room.getLayerCode());//当前住宅对象楼层
							  lilvo.setUnitCode(room.getUnitCode());//当前住宅对象单元
							  lilvo.setBuildArea(room.getBuildArea().toString());//当前住宅建筑面积
							  lilvo.setInnerArea(room.getInnerArea().toString());//当前住宅套内面积
							  // The header project is overwritten for every room, so the last room
							  // found decides it.
							  livo.setProject(room.getProject());//设置主表字段
							  lil_col.add(lilvo);
						  }
					  }
				  }
			}
			// An empty collection is stored when no oid was given, so the header still carries a
			// line property.
			livo.setLine("landInitializeLine",lil_col);//根据属性名（LandInitializeLine）设置结果集合
			this.addInitData("oprValueObject", livo);//设置主表对象节点
			initEditUI();//初始化ui界面
			this.enrollOprValueObject(livo);
		}
	}
	
	//根据类名和查询字段返回对象
	public RoomVO getRoomkey(String oid) throws BfpException{
		// The new RoomVO is replaced by the service result, so null is returned when the service
		// finds nothing.
		RoomVO room = new RoomVO();//创建住宅对象
		List<ServiceParam> splist = new ArrayList<ServiceParam>();//创建参数集合
		splist.add(new ServiceParam("RoomVO", String.class));//增加参数元素
		splist.add(new ServiceParam(oid, String.class));
		room=(RoomVO) this.InvokeCtrlService("findByPrimaryKey", splist);//从service中获取并强转
		return room;
	}
	
	//设置登记刷新方法
	public void iswhetherRegister_value() throws BfpException{
		parseModeal();//获取modal模式字段参数
		LandInitializeVO livo = (LandInitializeVO) this.getValueObject();//获取主表对象
		if(livo != null){
			if(livo.isWhetherRegister()){//判断是否登记布尔值否否则就消除其他字段数据
				livo.setRegisterDate(new Date(System.currentTimeMillis()));//并设置登记日期为当日
				// The handler is taken from the current user without a null check, so it becomes
				// null when the user has no staff.
				livo.setGestor(this.getUser().getStaff());
			}else{
				livo.setRegisterDate(null);//不是则消除登记日期
				livo.setGestor(null);//消除经手人
			}
		}
		// Publishing and enrolling happen even when the value object is null.
		this.addInitData("oprValueObject",livo);//向前端放元素
		this.enrollOprValueObject(livo);
		this.initEditUI();//刷新数据
	}

}
