/*
 * Maintains a base price voucher: a BasePriceVO header whose "basePriceLine" detail rows
 * (BasePriceLineVO) give per-room areas, floor prices, unit prices and a total amount. The create,
 * modify and changeProject hooks look up sale parameters through the findSaleParameter control
 * service and cache them in the activity context as "ProjectSaleParameterVO" and
 * "CompanySaleParameterVO". Later line operations such as changeRoom, modifyDetail,
 * saveBasePriceLine and getRoomfloorCheckData read only that cache, so one of those hooks must run
 * first in the same activity. The check methods switch to UI-event mode and either throw
 * BizException or report through "returnValue". Grid rows cached by getJqGridJsonData are what
 * printModel later exports.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.crm.market.vo.BasePriceLineVO;
import org.evlaren.crm.market.vo.BasePriceVO;
import org.evlaren.crm.market.vo.QuotationLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.utils.Page;

public class A_BasePriceMain extends PHdVoucherMain implements IA_BasePriceMain {
	/**
	 * Both the display and edit detail property are the same name, so every lookup of lines, Excel
	 * column map and grid hook in this class keys on "basePriceLine".
	 */
	public String getDetailProperty(){
		return "basePriceLine";
	}
	public String getEditDetailProperty(){
		return "basePriceLine";
	}
	@Override
	public String getExecActionResult(MAction action) {
		if("importPlan".equals(action.getCode())){
			return "importPlan";
		}	
		else if("refreshDetail".equals(action.getCode())){
			return "mntInput";
		}
		else if("saveBasePriceLine".equals(action.getCode())){
			return "mntInput";
		}
		else if("changeRoom".equals(action.getCode())){
			return "mntDetailInputbasePriceLine";
		}
		else if("showInformation".equals(action.getCode())){
			// The "show" flag left here is consumed by the next initialDetail action.
			this.getBfpActivityContext().put("show", "true");
			return "showInformation";
		}else if("initialDetail".equals(action.getCode())){
			// When the flag is set, the detail view gets a null action list, and the flag is
			// cleared so only the first initialDetail after showInformation loses its actions.
			if(this.getBfpActivityContext().get("show")!=null&&this.getBfpActivityContext().get("show").equals("true")){
				this.addInitData("actionList", null);
				this.getBfpActivityContext().put("show",null);
			}
			return super.getExecActionResult(action);
		}
		
		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		if("importPlan".equals(action.getCode())){
			//importPlan 不做处理
		}else if("importDataFromExcel".equals(action.getCode())){
			this.modifyRefresh();
			super.execAction(action);
		}else if("refreshDetail".equals(action.getCode())){
			this.modifyRefresh();
			super.execAction(action);
		}else{
			super.execAction(action);
		}
	}
	@Override
	protected List getCurrentMActionList(MUI mui,String property)
	{
		// Hides line actions only for the basePriceLine grid and only when the request carries
		// showInformation=true; changeRoom passes a null property, so this check never removes the
		// actions there.
		if ("basePriceLine".equals(property) && "true".equals(this.getParameter("showInformation")))
		{
			return null;
		}
		else
			return super.getCurrentMActionList(mui,property);
	}
	/**
	 * Only when the header's oprStatus is 2 are the project, developProcess and company fields
	 * enrolled with both flags true; for any other status, or with no value object, nothing is
	 * registered.
	 */
	public void modifyRefresh(){
		BasePriceVO qvo=(BasePriceVO)this.getValueObject();
		if(qvo!=null){
			if(qvo.getOprStatus()==2){
				this.enrollComponentStatus("model.oprValueObject.project", true, true);
				this.enrollComponentStatus("model.oprValueObject.developProcess", true, true);
				this.enrollComponentStatus("model.oprValueObject.company", true, true);
			}
			
		}
	}

@Override
	public void modify() throws BfpException {
		// The superclass loads the voucher first; the config lookups below then run against its
		// project.
		super.modify();
		BasePriceVO qvo = (BasePriceVO) this.getValueObject();
		if(qvo!=null){
			//查询项目配置
			ProjectSaleParameterVO pspvo = this.getProjectConfig((ProjectVO)qvo.getProject());
			this.getBfpActivityContext().put("ProjectSaleParameterVO", pspvo);
			//查询组织配置
			ProjectSaleParameterVO pspvocomp = this.getCompanyConfig(qvo.getProject().getCompany());
			this.getBfpActivityContext().put("CompanySaleParameterVO", pspvocomp);
			Collection<QuotationLineVO> col_qlvo = qvo.getLine(this.getDetailProperty());
			if(col_qlvo!=null){
				Iterator iters = col_qlvo.iterator();
				while (iters.hasNext()) {
					BasePriceLineVO qlvo = (BasePriceLineVO)iters.next();
					
					RoomVO room=null;
					if(qlvo.getRoom()!=null){
						room=qlvo.getRoom();
					}

				}
			}
		}		
	}
	
@Override
	public void changeProject() throws BfpException {
		// Only the project survives a project change: a brand-new header is built through
		// createNewValueObject, so dates, gestor and department are reset and existing lines are
		// dropped.
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		
		BasePriceVO qvo = (BasePriceVO) this.createNewValueObject();
		
		if (project != null){
			BfpBeanUtils.setValue(qvo, "project", project,new Class[]{IProjectVO.class});
		}
		ProjectSaleParameterVO pspvo = this.getProjectConfig((ProjectVO)qvo.getProject());
		this.getBfpActivityContext().put("ProjectSaleParameterVO", pspvo);
		//查询组织配置
		ProjectSaleParameterVO pspvocomp = this.getCompanyConfig(qvo.getProject() != null ? qvo.getProject().getCompany() : null);
		this.getBfpActivityContext().put("CompanySaleParameterVO", pspvocomp);
		// The new header is both published to the page and enrolled as the operated object before
		// the edit UI is rebuilt from it.
		this.addInitData("oprValueObject", qvo);
		this.enrollOprValueObject(qvo);
		
		this.initEditUI();
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		BasePriceVO qvo = (BasePriceVO) super.createNewValueObject();
		qvo.setValidDate(new java.sql.Date(System.currentTimeMillis()));
		qvo.setGestor(this.getUser().getStaff());
		if(this.getUser().getStaff().getDepartment()!=null)qvo.setGestorDepartment(this.getUser().getStaff().getDepartment());
		qvo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		return qvo;
	}
	
	
	public void create() throws BfpException {
		super.create();		
		BasePriceVO qvo = (BasePriceVO) this.getValueObject();
		
		// A header created without a project leaves the cached config entries untouched; they are
		// filled later by changeProject.
		if (qvo.getProject()!=null){
			//查询项目配置
			ProjectSaleParameterVO pspvo = this.getProjectConfig((ProjectVO)qvo.getProject());
			this.getBfpActivityContext().put("ProjectSaleParameterVO", pspvo);
			//查询组织配置
			ProjectSaleParameterVO pspvocomp = this.getCompanyConfig(qvo.getProject().getCompany());
			this.getBfpActivityContext().put("CompanySaleParameterVO", pspvocomp);
		}
	}

	/**
	 * 查询项目配置
	 * @throws BfpException
	 */
	public ProjectSaleParameterVO getProjectConfig(ProjectVO project) throws BfpException {
		// Sends one ServiceParam, the project's company typed as CompanyVO, to findSaleParameter;
		// a null project or a null service result both yield null.
		ProjectSaleParameterVO pspvo = new ProjectSaleParameterVO();
		if (project != null) {
			List paramList = new ArrayList();
	        ServiceParam param = new ServiceParam();
	        param.setParam(project.getCompany());
	        param.setParamType(CompanyVO.class);
	        paramList.add(param);
	        pspvo = (ProjectSaleParameterVO) this.InvokeCtrlService("findSaleParameter", paramList);
	        if (pspvo != null)
	            return pspvo;
	        else	        	
	            return null;
		}
    	return null;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Both company and project are required before any prompt filter is built; a missing one
		// throws BizException and returnValue is not set.
		setUiEvent(true);
		BasePriceVO qvo = (BasePriceVO) this.getValueObject();
		if (qvo.getCompany() == null) {
			throw new BizException("请选择公司!");
		}
		if (qvo.getProject() == null) {
			throw new BizException("请选择项目!");
		}
		String component = this.getParameter("component");
		if (component != null) {
			// For the room prompt, the filter only restricts rooms to the current project by oid,
			// for example " and RoomVO.project='P1' " for project oid P1.
			if (component.equals("room")) {

				ProjectSaleParameterVO pspvo = (ProjectSaleParameterVO)this.getBfpActivityContext().get("ProjectSaleParameterVO");
				String hql_roomStatus = "";
				String hql_p = new StringBuilder(" and RoomVO.project='")
						.append(qvo.getProject().getOid()).append("' ").toString();

				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(String
								.valueOf(hql_p)).append(hql_roomStatus)
								.toString());
			}else if ("selectRoom".equals(component)) {
				// The existing view-scheme map is read from the main context under login number
				// plus activity code, but the map with the project added is written to the
				// activity context.
				Map viewSchemeParam = (Map) getBfpMainContext().getContext(
						new StringBuilder().append(this.getLoginNo())
								.append(this.getParameter("activitycode"))
								.toString()).get("viewschemeparamselectRoom");
				if (viewSchemeParam == null)
					viewSchemeParam = new HashMap();				
				viewSchemeParam.put("project", qvo.getProject());
				getBfpActivityContext().put("viewschemeparamselectRoom",
						viewSchemeParam);
				// For a project with oid P1 and company with oid C1 the filter becomes " and
				// RoomVO.status='3'  and RoomVO.project.oid = 'P1' " followed by " and
				// RoomVO.company.oid ='C1'", so only rooms with status 3 in that project and
				// company are offered.
				String hql_status = " and RoomVO.status='3' ";
				String hql_p = new StringBuilder(
						" and RoomVO.project.oid = '")
				.append(qvo.getProject().getOid()).append("' ").toString();
				String hql_roomStatus = "";
				
				String company_mark = "";
				ProjectSaleParameterVO pspvo = (ProjectSaleParameterVO) this
						.getBfpActivityContext().get(
								"ProjectSaleParameterVO");
					company_mark = " and RoomVO.company.oid ='"
							+ qvo.getCompany().getOid() + "'";
				String hql = hql_status + hql_p + hql_roomStatus+ company_mark;					
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						hql);				
			}else{
				super.setQeruySchemeParam();
			}
		}
		// Reached for every component, including a null one, once the company and project checks
		// pass.
		this.addInitData("returnValue","true");
	}
	
	@Override
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();
	}
	@Override
	public Map<String, String[]> getExcelIncludeMap(){
		// Lists the line columns, in order, that the Excel template and import handle for the
		// basePriceLine detail.
		Map include = new HashMap();
		include.put(this.getDetailProperty(), new String[]{"id","building","room","buildArea","innerArea","buildLowPrice","innerLowPrice","roomLowPrice","buildUnitPrice","innerUnitPrice","amount","validDate","remark"});
		return include;
	}
	/**
	 * 从excel中导入数据
	 */
	public void importDataFromExcel() {
		super.importDataFromExcelHD();
	}
	
	@Override
	public boolean beforeImportDataFromExcelHD(IHdVO hdvo,String curProperty,IDetailValueObject detail) throws BfpException{
		// Each imported row must name both a building and a room; error messages quote the row's
		// index so the user can find it in the sheet.
		BasePriceVO qvo = (BasePriceVO)hdvo;
		BasePriceLineVO qlvo = (BasePriceLineVO)detail;

		BuildingVO bvo = qlvo.getBuilding();
		RoomVO room = qlvo.getRoom();
		if(bvo==null){
			throw new BizException("序号"+qlvo.getIndex()+"的楼座名称有误，请核实！");
		}
		if(room==null){
			throw new BizException("序号"+qlvo.getIndex()+"的房屋名称有误，请核实！");
		}
		// Rejects a row whose room belongs to another building: a row with building B1 and a room
		// whose building oid is B2 throws, naming both the room and B1.
		if(!bvo.getOid().equals(room.getBuilding().getOid())){
			throw new BizException("此 "+room.getName()+"名称行的房屋不是 "+bvo.getName()+"楼座下的房屋！请核实");
		}
		return true;
	}
		
	/**
	 * 刷新编辑界面
	 * @throws BfpException
	 */
	public void refreshDetail() throws BfpException {
		// Republishes the header already held in memory and rebuilds the edit UI without
		// reloading; execAction runs modifyRefresh before this.
		this.addInitData("oprValueObject", this
				.getValueObject());
	
		this.initEditUI();
	}
	
	/**
	 * 判断该房屋是否已存在于明细中
	 * @param room
	 * @param col_qlvo
	 * @return
	 */
	public boolean whetherRoomRepeat(RoomVO room,Collection<BasePriceLineVO>  col_qlvo){
		// Matches on room oid across every line, including the line being edited and lines of any
		// oprStatus, and scans to the end instead of stopping at the first match; a null room or
		// collection gives false.
		boolean flag = false;
		if(room != null && col_qlvo != null){
			Iterator iters = col_qlvo.iterator();
			while (iters.hasNext()) {
				BasePriceLineVO qlvo = (BasePriceLineVO)iters.next();
				if(qlvo.getRoom() != null
						&& room.getOid().equals(qlvo.getRoom().getOid())){
					flag = true;
				}
			}
			return  flag;

		}
		return flag;
	}

	
	public List<BasePriceLineVO> getBasePriceLines(Collection<BasePriceLineVO>  col){
		// Copies the non-null elements into a new list in iteration order; a null collection gives
		// an empty list, never null.
		List<BasePriceLineVO>list = new ArrayList<BasePriceLineVO>();
		if(col != null){
			Iterator iters = col.iterator();
			BasePriceLineVO qlvo = new BasePriceLineVO();
			while (iters.hasNext()) {
				qlvo = (BasePriceLineVO)iters.next();
				if(qlvo != null){
					list.add(qlvo);
				}
			}
			return list;
		}
		return list; 
	}
	
	
	
/**
 * 是否有房屋数据
 * @throws BizException
 */
	public void whetherRoomData() throws BizException {
		// Throws on the first line that has no room; an empty or missing line set passes silently.
		this.setUiEvent(true);
		BasePriceVO vo = (BasePriceVO) this.getValueObject();
		if (vo != null) {
			Collection<BasePriceLineVO> col = vo.getBasePriceLine();
			if (col != null) {
				Iterator iters = col.iterator();
				BasePriceLineVO qlvo = new BasePriceLineVO();
				while (iters.hasNext()) {
					qlvo = (BasePriceLineVO) iters.next();					
					if(qlvo.getRoom() == null){
						throw new BizException("房屋报价表中的房号不能空，请核实！");
					}
				}
			}
		}
	}
	
	/**
	 * 是否有房屋重复 
	 * @throws BfpException
	 */
	public void whetherQuotationLineRepeat() throws BfpException {

		this.setUiEvent(true);
		String result = "";
		BasePriceVO vo = (BasePriceVO) this.getValueObject();
		if (vo != null) {
			Collection col = vo.getBasePriceLine();
			if (col != null) {
				Iterator iters = col.iterator();
				BasePriceLineVO line = new BasePriceLineVO();
				while (iters.hasNext()) {
					line = (BasePriceLineVO) iters.next();
					int flag = 0;
					// For each live line, counts the live lines (oprStatus not 3) with the same
					// room oid, itself included, so a count of 2 or more means the room appears
					// twice.
					if (line != null) {
						if(line.getOprStatus() != 3){
							if (line.getRoom() != null && col != null){
								Iterator iters_ = col.iterator();
								while(iters_.hasNext()){
									BasePriceLineVO  line_ = (BasePriceLineVO) iters_.next();
									if (line_.getOprStatus() != 3 && line_.getRoom() != null && line
												.getRoom().getOid().equals(
														line_.getRoom().getOid())) {
										flag++;
									}
								}
							}
						}
						// Lines with oprStatus 3 keep a count of 0 and are never reported.
						if (flag >= 2) {						
							result = result + line.getRoom().getName() + ",";
							// The loop stops at the first duplicate, so at most one name is
							// returned: with lines A and B both on room R1 and C on R2, the result
							// is "R1," after checking A. An empty string means no duplicates.
							break;
						}
					}					
				}
			}
		}
		this.addInitData("returnValue", result);
	}
	
	/**
	 * 房屋是否已售
	 * @throws BfpException
	 */
		public void whetherRoomSold() throws BfpException {
			
				this.setUiEvent(true);	
				parseModeal();			
				BasePriceVO qvo = (BasePriceVO) this.getValueObject();
				if (qvo != null) {
					Collection<BasePriceLineVO> col_qlvo = qvo.getBasePriceLine();
					
					if (col_qlvo != null) {
						ProjectSaleParameterVO vo = (ProjectSaleParameterVO) this.getBfpActivityContext().get("ProjectSaleParameterVO");
					}
				}
		}
		
	
		/**
		 * 地板价检查
		 */
			public void RoomFloorAmountCheck() {		
					// Lists every line whose room floor price is strictly above its amount; floor
					// 500000 against amount 480000 is reported, equal values are not. Both values
					// must be non-null, which the zero defaults set in createNewDetailValueObject
					// provide for lines made there.
					this.setUiEvent(true);			
					String result = "";
					BasePriceVO vo = (BasePriceVO) this.getValueObject();
					if (vo != null) {
						Collection<BasePriceLineVO> col = vo.getBasePriceLine();
						if (col != null) {
							Iterator iters = col.iterator();
							BasePriceLineVO qlvo = new BasePriceLineVO();
							while (iters.hasNext()) {
								qlvo = (BasePriceLineVO) iters.next();
								BigDecimal roomlowprice = qlvo.getRoomLowPrice();
								BigDecimal amount = qlvo.getAmount();
								if(roomlowprice.compareTo(amount)>0){
									// Each offending room name is followed by a comma, including
									// the last one.
									result = result+qlvo.getRoom().getName()+",";									
								}	
							}
						}
					}
					this.addInitData("returnValue", result);
			}
				
		/**
		 * 按编码查询活动
		 * @param activitycode
		 * @return
		 */
			public MActivity findMactivityByCode(String activitycode) {
				// Passes the login number and the activity code as two String parameters to
				// getActivityAllByCode; any exception is printed and null is returned.
				List paramList = new ArrayList();
				ServiceParam param;
				param = new ServiceParam();
				param.setParam(this.getLoginNo());
				param.setParamType(String.class);
				paramList.add(param);

				param = new ServiceParam();
				param.setParam(activitycode);
				param.setParamType(String.class);
				paramList.add(param);

				MActivity activity = null;
				try {
					activity = (MActivity) this.getServiceInvoker().servcieInvoker(null,
							"getActivityAllByCode", paramList);
					if (activity != null)
						return activity;
					else
						return null;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return activity;
			}
		@Override
		protected IDetailValueObject createNewDetailValueObject()
		throws BfpException {
			// New lines start with today's valid date and all six price and amount fields at zero,
			// so comparisons such as RoomFloorAmountCheck do not meet nulls.
			BasePriceLineVO voline = (BasePriceLineVO)super.createNewDetailValueObject();
			voline.setValidDate(new java.sql.Date(System.currentTimeMillis()));
			voline.setInnerLowPrice(BigDecimal.ZERO);
			voline.setBuildLowPrice(BigDecimal.ZERO);
			voline.setRoomLowPrice(BigDecimal.ZERO);
			voline.setBuildUnitPrice(BigDecimal.ZERO);
			voline.setInnerUnitPrice(BigDecimal.ZERO);
			voline.setAmount(BigDecimal.ZERO);
			return voline;
		}
		
		public void createDetail() throws BfpException {
			super.createDetail();
		}
		
		/**
		 * 是判否存在房屋
		 * @throws BfpException
		 */
			public void whetherRoomDataExist() throws BfpException {

				// Checks that the room on the line being edited is not already used by another
				// line of this voucher, throwing BizException with the room name if it is.
				this.setUiEvent(true);
				BasePriceVO vo = (BasePriceVO) this.getValueObject();
				if (vo != null) {
					Collection<BasePriceLineVO> col = vo.getBasePriceLine();
					BasePriceLineVO voline = (BasePriceLineVO) this.getDetailValueObject();
					if (voline != null) {
						RoomVO room = voline.getRoom();
						
						// While the header has oprStatus 1 and a status other than 3, lines are
						// compared with the in-memory line set; otherwise the stored copy of the
						// line is fetched by primary key.
						if(vo.getOprStatus() == 1 && vo.getStatus() != 3 ){						
							if (voline.getOprStatus() == 1) {
								// A line with oprStatus 1 has no earlier room, so any line already
								// holding the chosen room is a conflict.
								if (room != null 
										&& whetherRoomRepeat(room,col) ) {
									throw new BizException(new StringBuilder(String.valueOf(room.getName()))
													.append("房屋已存在于当前报价表中，请核实！")
													.toString());
								}
							}else{
								// An existing line is matched by oid in the in-memory set, and a
								// conflict is raised only if its room was actually changed and the
								// new room is already used; keeping the same room passes.
								BasePriceLineVO voline_ = null;
								Iterator iters = col.iterator();
								while (iters.hasNext()) {
									BasePriceLineVO qlvo = (BasePriceLineVO)iters.next();
									if(qlvo.getOid().equals(voline.getOid())){
										voline_ = qlvo;
									}
								}
								RoomVO room_ = new RoomVO();
								if(voline_ != null && voline_.getRoom() != null){
									room_ = voline_.getRoom();
									if (room != null
											&& !room.getOid().equals(room_.getOid())
											&& whetherRoomRepeat(room,col)) {
										throw new BizException(new StringBuilder(String.valueOf(room.getName()))
														.append("房屋已存在于当前报价表中，请核实！")
														.toString());
									} 			
								}
							}	
						}else {//非新增状态
							List<ServiceParam> splist = new ArrayList();
							// findByPrimaryKey takes the line class's simple name and the line oid
							// as two String parameters.
							splist.add(new ServiceParam(BasePriceLineVO.class.getSimpleName(),String.class));
							splist.add(new ServiceParam(voline.getOid(),String.class));
							BasePriceLineVO voline_ = (BasePriceLineVO)this.InvokeCtrlService("findByPrimaryKey", splist);
							RoomVO room_ = new RoomVO();
							// If the stored line has no room, no duplicate check is made.
							if(voline_ != null && voline_.getRoom() != null){
								room_ = voline_.getRoom();
								if (room != null
										&& !room.getOid().equals(room_.getOid())
										&& whetherRoomRepeat(room,col)) {
									throw new BizException(new StringBuilder(String.valueOf(room.getName()))
													.append("房屋已存在于当前报价表中，请核实！")
													.toString());
								} 			
							}					
						}
					}
				}	
			}
			
			
			
			/**
			 * 房屋是否已售
			 * @throws BfpException
			 */
				public void detailWhetherRoomSold() throws BfpException {					
					this.setUiEvent(true);								
					BasePriceLineVO voline = (BasePriceLineVO) this.getDetailValueObject();
					if (voline != null) {
						ProjectSaleParameterVO vo = (ProjectSaleParameterVO) this.getBfpActivityContext().get("ProjectSaleParameterVO");
					}					
				}
				
		/**
		 * 地板价检查方案
		 */
			public void getRoomfloorCheckData() {		
					// Answers "true," or "false," from the cached project config's floor-price
					// flag, or an empty string when no project config is cached.
					this.setUiEvent(true);			
					String result = "";					
					ProjectSaleParameterVO pspvo = (ProjectSaleParameterVO) this.getBfpActivityContext().get("ProjectSaleParameterVO");
					if(pspvo != null){
						if(pspvo.isRoomFloorAmountCheck()){
							result = result + "true,";	
						}else{
							result = result + "false,";
						}
					}					
					this.addInitData("returnValue", result);
			}

	public void saveDetail(IDetailValueObject detailValueObject)
		throws BfpException {
			super.saveDetail(detailValueObject);
	}

	@Override
	public void modifyDetail() throws BfpException {
		// After the superclass loads the line, room-derived fields are refreshed and the line is
		// given oprStatus 2.
		super.modifyDetail();
		BasePriceLineVO voline = (BasePriceLineVO)this.getDetailValueObject();
		this.setRoomInfo(voline);
		voline.setOprStatus((short) 2);
		// The project config's price type, when cached, overrides the one setRoomInfo just copied
		// from the room.
		ProjectSaleParameterVO pspvo=(ProjectSaleParameterVO) this.getBfpActivityContext().get("ProjectSaleParameterVO");
		if(pspvo!=null){
			voline.setPriceType(pspvo.getPriceType());
		}
		ProjectSaleParameterVO pspvoCompany=(ProjectSaleParameterVO) this.getBfpActivityContext().get("CompanySaleParameterVO");
		// Unit-price and amount precision and rounding types come from the company config only;
		// without it the line keeps whatever values it had.
		if(pspvoCompany!=null){
			voline.setUnitPricePrecision(pspvoCompany.getUnitPricePrecision());
			voline.setAmountPrecision(pspvoCompany.getAmountPrecision());
			voline.setUnitRoundingType(pspvoCompany.getUnitroundingType());
			voline.setAmountRoundingType(pspvoCompany.getAmountroundingType());
		}
			 this.addInitData("oprDetailValueObject", voline);
	}
	
	public void changeRoom() throws BfpException {
		// Called after the user picks another room on a line; unlike modifyDetail, it keeps the
		// line's oprStatus and resets the valid date to the header's.
		BasePriceVO qvo = (BasePriceVO) this.getValueObject();
		BasePriceLineVO voline = (BasePriceLineVO)this.getDetailValueObject();
		if (voline != null) {
			this.setRoomInfo(voline);
				ProjectSaleParameterVO pspvo=(ProjectSaleParameterVO) this.getBfpActivityContext().get("ProjectSaleParameterVO");
				if(pspvo!=null){
					voline.setPriceType(pspvo.getPriceType());
				}
				voline.setValidDate(qvo.getValidDate());
				ProjectSaleParameterVO pspvoCompany=(ProjectSaleParameterVO) this.getBfpActivityContext().get("CompanySaleParameterVO");
				if(pspvoCompany!=null){
					voline.setUnitPricePrecision(pspvoCompany.getUnitPricePrecision());
					voline.setAmountPrecision(pspvoCompany.getAmountPrecision());
					voline.setUnitRoundingType(pspvoCompany.getUnitroundingType());
					voline.setAmountRoundingType(pspvoCompany.getAmountroundingType());
				}
		}
		// The line is published even when null, before the detail edit UI, actions, constants and
		// property map are rebuilt from the line's detail class.
		this.addInitData("oprDetailValueObject", voline);
		
		MUI mui=this.getCurrentEditMUI(this.getDetailMClass(this.getDetailProperty()));
		// A null property is passed, so getCurrentMActionList never hides the actions here even in
		// information mode.
		this.addInitData("actionList",this.getCurrentMActionList(mui,null));
		this.addInitData("ui",mui);
		
		this.setConstantData(this.getDetailMClass(this.getDetailProperty()));
		this.setPropertyMap(this.getDetailMClass(this.getDetailProperty()),"oprDetailValueObject");
		this.enrollOprDetailValueObject(voline);
		super.initialData();
	}
	
	public void setRoomInfo(BasePriceLineVO voline){
		// With a room, building, both areas and price type are copied from it; without one,
		// building is cleared, areas become zero and price type and unit price type become 0. Unit
		// price type is only reset in the no-room case.
		if(voline.getRoom()!=null){
			RoomVO room=voline.getRoom();
			voline.setBuilding(room.getBuilding());//房屋对应楼座
			voline.setBuildArea(room.getBuildArea());//房屋对应建筑面积
			voline.setInnerArea(room.getInnerArea());//房屋对应套内面积
			voline.setPriceType(room.getPriceType());
		}else{
			voline.setBuilding(null);
			voline.setBuildArea(BigDecimal.ZERO);
			voline.setInnerArea(BigDecimal.ZERO);
			voline.setPriceType(Short.valueOf("0"));
			voline.setUnitPriceType(Short.valueOf("0"));
		}
	}
	public ProjectSaleParameterVO getCompanyConfig(CompanyVO company) throws BfpException
	{
		// Same findSaleParameter call as getProjectConfig but with the company passed directly; a
		// null company or a null result gives null.
		ProjectSaleParameterVO pspvo = new ProjectSaleParameterVO();
		if (company != null)
		{
			List paramList = new ArrayList();
	        ServiceParam param = new ServiceParam();
	        param.setParam(company);
	        param.setParamType(CompanyVO.class);
	        paramList.add(param);
	        pspvo = (ProjectSaleParameterVO) this.InvokeCtrlService("findSaleParameter", paramList);
	        if (pspvo != null)
	            return pspvo;
	        else
	            return null;
		}
    	return null;
	}
	
	public void showInformation() throws BfpException {
		super.showInformation();
		BasePriceVO qvo = (BasePriceVO) this.getValueObject();
		if(qvo!=null){
			Collection<BasePriceLineVO> col_qlvo = qvo.getLine(this.getDetailProperty());
			if(col_qlvo!=null){
				Iterator iters = col_qlvo.iterator();
				while (iters.hasNext()) {
					BasePriceLineVO qlvo = (BasePriceLineVO)iters.next();
					
					RoomVO room=null;
					if(qlvo.getRoom()!=null){
						room=qlvo.getRoom();
					}

				}
			}
		}
	}
	
	//房屋报价表增行
		@SuppressWarnings("unchecked")
		public void saveBasePriceLine() throws BfpException{
			// Rebuilds lines for the rooms chosen in the comma-separated "oids" parameter; a
			// header with no lines gets a LinkedHashSet, so lines keep insertion order.
			this.setUiEvent(true);
			parseModeal();
			BasePriceVO vo = (BasePriceVO) this.getValueObject();
			if(vo != null){
				Collection<BasePriceLineVO> coll = vo.getBasePriceLine();
				if(coll == null){
					coll = new LinkedHashSet();
				}
				
				String budgetItem = this.getParameter("oids");
				
				//移除已选房屋对应的原有明细行
				if(coll != null && budgetItem != null){
					Iterator<BasePriceLineVO> it = coll.iterator();
					while (it.hasNext()) {
						BasePriceLineVO sal = it.next();
							
						// Any existing line whose room oid occurs in the oids text is removed
						// first, so reselected rooms are replaced by freshly built lines rather
						// than added twice.
						if((sal.getRoom() != null && budgetItem.contains(sal.getRoom().getOid()))
							|| (sal.getRoom() != null && budgetItem.contains(sal.getRoom().getOid()))){	
							it.remove();
						}
					}
				}
				
				if(budgetItem != null && !"".equals(budgetItem)){
					String budgetItem_oids="";
					String[] budgetItems= budgetItem.split(",");
					//项目配置
					ProjectSaleParameterVO pspvo = (ProjectSaleParameterVO) this.getBfpActivityContext().get("ProjectSaleParameterVO");					
					List<ServiceParam> splist = new ArrayList();
					splist.add(new ServiceParam(budgetItems,String[].class));
					// Rooms are fetched in one call with all selected oids as a String array.
					List<RoomVO> list_houses = (List<RoomVO>) this.InvokeCtrlService("findRoomByOidsKey", splist);
					
					if(list_houses != null && !list_houses.isEmpty()){
						for(int i=0;i<list_houses.size();i++){
							RoomVO roomVO = list_houses.get(i);
							BasePriceLineVO line = (BasePriceLineVO)this.createNewDetailValueObject(this.getDetailMClass());
							line.setParent(vo);
							// Each new line gets a fresh oid from ObjectIdGenerator using the
							// login's connection and is linked to the header as parent.
							line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							
							line.setRoom(roomVO);// 房屋
							line.setBuilding(roomVO.getBuilding());// 房屋楼座
							line.setBuildArea(roomVO.getBuildArea());// 建筑面积
							line.setInnerArea(roomVO.getInnerArea());// 可售面积
							line.setBuildUnitPrice(roomVO.getBuildPrice());// 建筑单价
							line.setInnerUnitPrice(roomVO.getInnerPrice());// 可售单价
							line.setAmount(roomVO.getAmount());// 总价
							line.setValidDate(vo.getValidDate());// 生效日期
							// The room's own price type wins unless it is -1; then the cached
							// project config's price type is used, or none when no config is
							// cached. A room price type of 3 also sets the line's unit price type
							// to -1.
							if(roomVO.getPriceType() != -1){
								line.setPriceType(roomVO.getPriceType());// 计价方式
								if(roomVO.getPriceType()==3)line.setUnitPriceType((short) -1);
							}else if(pspvo != null) {
								line.setPriceType(pspvo.getPriceType());// 计价方式
							}
							coll.add(line);
						}
					}
					// The line set is written back only when oids is non-empty; either way the
					// header is re-enrolled and the edit UI rebuilt.
					vo.setBasePriceLine(coll);
				}
			}		
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);
			this.initEditUI();
		}
	 @Override
		protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page,String property,MActivity mActivity) throws BfpException {
			JSONObject json = super.getJqGridJsonData(params, dataList, page, property, mActivity);
			// Caches the rows of the latest basePriceLine grid response so printModel can export
			// exactly what was last loaded; rows of other grids are not cached.
			if(property.equals("basePriceLine")){
				JSONArray rows = json.getJSONArray("rows");	
				this.getBfpActivityContext().put("BasePriceLineRows", rows);
			}	
			return json;
		}
	 /**
	     * 模型打印
	     * @throws BfpException
	     */
	    public void printModel() throws BfpException {
	        // Only exportLine=true takes the custom export; anything else uses the superclass
	        // print.
	        String exportLine=this.getParameter("exportLine");
	        boolean output=true;
	        if("true".equals(exportLine)){
				BasePriceVO vo = (BasePriceVO) getValueObject();
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();
				SimpleDateFormat  d = new SimpleDateFormat("yyyy-MM-dd");
				String fileTitle=vo.getQuotationName();
				// The export fills the BasePriceLineExport_template.xlsx file under the host's
				// transferFiles folder.
				atta.setRealName(ServiceContext._singleton().getHostRealPath() 
						+ "transferFiles/" + "BasePriceLineExport_template.xlsx");
				this.addInitData("prtfilename",fileTitle );				
				cpmvo.addLine("attachments", atta);
				Map data = new HashMap();
				// Sheet name and print file name both come from the quotation name; the creator
				// and voucher date must be set, since their name and yyyy-MM-dd date are read
				// directly.
				data.put("sheetName", fileTitle);
				data.put("creator", vo.getCreator().getName());
				data.put("createTime",d.format(vo.getVoucherDate()));
				// Rows come from the activity-context cache filled by getJqGridJsonData, so the
				// grid must have been loaded in this activity before exporting.
				JSONArray rows = (JSONArray)this.getBfpActivityContext().get("BasePriceLineRows");
				data.put("rows", rows);
				new PrtModelUtils(this).replaceFileContext(cpmvo, data,null,output);
				if(!output){
					try {
						this.getResponse().setCharacterEncoding("GBK");
						this.getResponse().getWriter().print("true");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
	        }else{
	        	super.printModel();
	        }
	    }
}
