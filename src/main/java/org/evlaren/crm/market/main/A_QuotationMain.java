/*
 * Runs the quotation voucher screen. A quotation has a header (project, company and dates) and a
 * set of quotation lines, each tied to a room. Create, modify and changeProject look up
 * project-level and company-level sale parameters through findSaleParameter and cache them in the
 * activity context. saveQuotationLine, changeRoom and modifyDetail later read that cache to fill
 * each line's price type, precision and rounding, so one of those earlier calls must run first.
 * setQeruySchemeParam builds HQL filters for the room pickers, check methods report to the page
 * through returnValue, and grid rows cached at render time feed the Excel export in printModel.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.sql.Date;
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
import org.evlaren.crm.market.vo.QuotationLineVO;
import org.evlaren.crm.market.vo.QuotationVO;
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

/**
 * 
 * 模块名称:报价管理
 */
public class A_QuotationMain extends PHdVoucherMain implements IA_QuotationMain {
	
	/**
	 * The detail and edit-detail properties both name the quotationLine collection, which is the
	 * name getLine, the export column map and the grid hook in this class also use.
	 */
	public String getDetailProperty() {
		return "quotationLine";
	}

	public String getEditDetailProperty() {
		return "quotationLine";
	}



	/**
	 * Maps action codes to view results. showInformation sets a show flag in the activity context.
	 * The next initialDetail consumes that flag: it blanks actionList and resets the flag, so a
	 * detail opened from the read-only view shows no action buttons. Any other code falls through
	 * to the parent mapping.
	 */
	public String getExecActionResult(MAction action) {
		if ("importPlan".equals(action.getCode())) {
			return "importPlan";
		} else if ("refreshDetail".equals(action.getCode())) {
			return "mntInput";
		} else if ("saveQuotationLine".equals(action.getCode())) {
			return "mntInput";
		} else if ("changeRoom".equals(action.getCode())) {
			return "mntDetailInputquotationLine";
		} else if ("showInformation".equals(action.getCode())) {
			getBfpActivityContext().put("show", "true");
			return "showInformation";
		}else  if ("initialDetail".equals(action.getCode())) {
			if(getBfpActivityContext().get("show")!=null&&getBfpActivityContext().get("show").equals("true")){
				addInitData("actionList", null);
				getBfpActivityContext().put("show", null);
			}
			return super.getExecActionResult(action);
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * importDataFromExcel and refreshDetail first call modifyRefresh to re-register the header's
	 * project, development process and company components, and only then run the parent action.
	 */
	public void execAction(MAction action) throws BfpException {
	 if ("importPlan".equals(action.getCode())) { // 导入计划
		 
		} else if ("importDataFromExcel".equals(action.getCode())) {//导入功能
			modifyRefresh();
			super.execAction(action);
		} else if ("refreshDetail".equals(action.getCode())) {
			modifyRefresh();
			super.execAction(action);
		} else {
			super.execAction(action);
		}
	}

	/**
	 * When the request carries showInformation=true, the quotationLine grid gets a null action
	 * list. Every other property, or a request without that flag, gets the parent's list.
	 */
	protected List getCurrentMActionList(MUI mui, String property) {
		if ("quotationLine".equals(property) && "true".equals(getParameter("showInformation"))) {
			return null;
		} else {
			return super.getCurrentMActionList(mui, property);
		}
	}
	
	//根据状态刷新
	public void modifyRefresh(){
		// Only a header whose oprStatus is 2 has the three components enrolled, each with both
		// flags true. With any other status or no header, component status is left as it was.
		QuotationVO qvo=(QuotationVO)getValueObject();
		if(qvo!=null&&qvo.getOprStatus()==2){
			enrollComponentStatus("model.oprValueObject.project", true, true);
			enrollComponentStatus("model.oprValueObject.developProcess", true, true);
			enrollComponentStatus("model.oprValueObject.company", true, true);
		}
	}
	

	/**
	 * After the parent loads the header, this looks up and caches the sale parameters for the
	 * header's project and for that project's company. The company is read from getProject()
	 * without a null check, so a header reaching here is expected to carry a project.
	 */
	public void modify() throws BfpException {
		super.modify();
		QuotationVO qvo = (QuotationVO) getValueObject();
		if (qvo != null) {
			ProjectSaleParameterVO pspvo=getProjectConfig((ProjectVO)qvo.getProject());
			getBfpActivityContext().put("ProjectSaleParameterVO",pspvo);
			ProjectSaleParameterVO pspvocomp=getCompanyConfig(qvo.getProject().getCompany());
			getBfpActivityContext().put("CompanySaleParameterVO",pspvocomp);
			Collection<QuotationLineVO> col_qlvo = qvo.getLine("quotationLine");		
			if (col_qlvo != null) {
				Iterator iters = col_qlvo.iterator();			
				QuotationLineVO qlvo;
				while (iters.hasNext()) {
					qlvo = (QuotationLineVO) iters.next();
					if(qlvo.getRoom() != null){
						RoomVO room =qlvo.getRoom();
					}
				}
			}
		}
	}
	
	
	/**
	 * Builds the parent's read-only view. The show flag that later hides detail actions is set in
	 * getExecActionResult when this action code is mapped, not here.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		QuotationVO qvo = (QuotationVO) getValueObject();
		if (qvo != null) {
			Collection<QuotationLineVO> col_qlvo = qvo.getLine("quotationLine");		
			if (col_qlvo != null) {
				Iterator iters = col_qlvo.iterator();			
				QuotationLineVO qlvo;
				while (iters.hasNext()) {
					qlvo = (QuotationLineVO) iters.next();
					if(qlvo.getRoom() != null){
						RoomVO room =qlvo.getRoom();
					}
				}
			}
		}
	}
	/**
	 * 切换项目后，将限制报价单中的项目切换为所选项目
	 */
	public void changeProject() throws BfpException {
		// Reads the project just chosen on the current header. A fresh header is then built
		// through createNewValueObject, so only the project carries over and all other fields and
		// lines start anew.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		
		QuotationVO qvo = (QuotationVO) createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(qvo, "project", project, new Class[] { IProjectVO.class });			
		}
		
		ProjectSaleParameterVO pspvo=getProjectConfig((ProjectVO)qvo.getProject());
		getBfpActivityContext().put("ProjectSaleParameterVO",pspvo);
		// The company parameters come from the chosen project's company. With no project, both
		// cached entries become null, because both lookups return null for a null argument.
		ProjectSaleParameterVO pspvocomp=getCompanyConfig(project != null ? project.getCompany() : null);
		getBfpActivityContext().put("CompanySaleParameterVO",pspvocomp);
		
		// The new header is sent to the page and enrolled as the operating object before the edit
		// UI is rebuilt, so the UI binds to it.
		addInitData("oprValueObject", qvo);		
		enrollOprValueObject(qvo);
		initEditUI();
	}
	
	/**
	 * A new header defaults its valid date and voucher date to now, and its gestor to the
	 * logged-in user's staff record, plus that staff's department when one is set. getStaff() is
	 * dereferenced directly, so the user is expected to have a staff record.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		QuotationVO qvo = (QuotationVO) super.createNewValueObject();
		qvo.setValidDate(new Date(System.currentTimeMillis()));
		qvo.setGestor(getUser().getStaff());
		if(getUser().getStaff().getDepartment()!=null){
			qvo.setGestorDepartment(getUser().getStaff().getDepartment());
		}
		qvo.setVoucherDate(new Date(System.currentTimeMillis()));
		return qvo;
	}
	
	/**
	 * The sale parameters are cached only when the header produced by the parent create already
	 * has a project. Otherwise both cache entries keep whatever they held before.
	 */
	public void create() throws BfpException {
		super.create();
		
		QuotationVO qvo = (QuotationVO)getValueObject();
		if(qvo.getProject() != null){
			ProjectSaleParameterVO pspvo=getProjectConfig((ProjectVO)qvo.getProject());
			getBfpActivityContext().put("ProjectSaleParameterVO",pspvo);
			ProjectSaleParameterVO pspvocomp=getCompanyConfig(qvo.getProject().getCompany());
			getBfpActivityContext().put("CompanySaleParameterVO",pspvocomp);
		}
	}
	
	//获取公司级的参数配置
	public ProjectSaleParameterVO getCompanyConfig(CompanyVO company) throws BfpException {
		// Calls findSaleParameter with the company, declared as CompanyVO. The project lookup uses
		// the same service name and differs only in its argument and declared type. Returns null
		// for a null company or a null service result; the instance created on the first line is
		// never returned.
		ProjectSaleParameterVO pspvo = new ProjectSaleParameterVO();
		if(company != null){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(company);
			param.setParamType(CompanyVO.class);
			paramList.add(param);		
			pspvo = (ProjectSaleParameterVO) InvokeCtrlService("findSaleParameter", paramList);
			if (pspvo != null) {
				return pspvo;
			} else {
				return null;
			}
		}else{
			return null;
		}
		
	}
	
	//获取项目级的参数配置
	public ProjectSaleParameterVO getProjectConfig(ProjectVO project) throws BfpException {
		// This is the project counterpart of getCompanyConfig: it passes the project declared as
		// ProjectVO and returns null for a null project or a null result.
		ProjectSaleParameterVO pspvo = new ProjectSaleParameterVO();
		if(project != null){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(project);
			param.setParamType(ProjectVO.class);
			paramList.add(param);
			
			pspvo = (ProjectSaleParameterVO) InvokeCtrlService("findSaleParameter", paramList);
			
			if (pspvo != null) {
				return pspvo;
			} else {
				return null;
			}
		}else{
			return null;
		}
		
	}
	
	/**
	 * Builds HQL where-fragments for the room pickers and stores them under
	 * promptParamCustomWhere. Company and project must both be set on the header, or a
	 * BizException is thrown before any filter is built. The component parameter picks the case:
	 * room, selectRoom, or the parent for any other value. A missing component builds nothing.
	 * returnValue true reaches the page only when no exception was thrown.
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		QuotationVO qvo = (QuotationVO) getValueObject();	
		if(qvo.getCompany()==null){
			throw new BizException("请选择公司!");
		}else{
			if(qvo.getProject()==null){
				throw new BizException("请选择项目!");
			}
		String component = getParameter("component");
		if (component != null) {
			if (component.equals("room")) { //根据项目和房屋状态查询房屋	
				 
				  ProjectSaleParameterVO pspvo=(ProjectSaleParameterVO) getBfpActivityContext().get("ProjectSaleParameterVO");
				  
				  // hql_roomStatus stays empty, so this filter is the project condition alone. For
				  // example, project oid P1 gives " and RoomVO.building.project.oid = 'P1' ".
				  String hql_roomStatus = "";
				  String hql_p = new StringBuilder(" and RoomVO.building.project.oid = '")
								  .append(qvo.getProject().getOid()).append("' ").toString();				
					getBfpActivityContext().put("promptParamCustomWhere", hql_p + hql_roomStatus);			
			
			}else if (component.equals("selectRoom")) { //根据项目和房屋状态查询房屋			
				// The selectRoom view-scheme map is read from the main context, keyed by the login
				// number followed by the activitycode parameter. If absent it is created empty. It
				// gets the header's project and is then stored in the activity context.
				Map viewSchemeParam = (Map) getBfpMainContext().getContext(new StringBuilder(String.valueOf(getLoginNo())).append(getParameter("activitycode")).toString()).get("viewschemeparamselectRoom");
				if (viewSchemeParam == null)
					viewSchemeParam = new HashMap();
				viewSchemeParam.put("project", qvo.getProject());		
				getBfpActivityContext().put("viewschemeparamselectRoom", viewSchemeParam);
				  //勾选弹出框房屋送出状态为3草稿的房屋
				  String hql_status = " and RoomVO.status='3' ";
				  String hql_p = new StringBuilder(" and RoomVO.project.oid = '")
				  .append(qvo.getProject().getOid()).append("' ").toString();				
				  String hql_roomStatus = "";
				  
				  ProjectSaleParameterVO pspvo=(ProjectSaleParameterVO) getBfpActivityContext().get("ProjectSaleParameterVO");
				  String hql_buildingP = new StringBuilder(" and RoomVO.project='").append(qvo.getProject().getOid()).append("' ").toString();
				  String hql_comp = new StringBuilder(" and RoomVO.company.oid =").append("'").append(qvo.getCompany().getOid()).append("'").toString();
				  // Fragments are joined as: status, project oid, empty room status, project,
				  // status again, empty room status, company oid. ANDing the same status test
				  // twice selects the same rows as once. With project P1 and company C1 every
				  // condition is ANDed against P1 and C1.
				  String hql=hql_status+hql_p+hql_roomStatus+hql_buildingP+hql_status+hql_roomStatus+hql_comp;
				  getBfpActivityContext().put("promptParamCustomWhere", hql);		
					
			}else{
				super.setQeruySchemeParam();
			}
		}
		}
		addInitData("returnValue", "true");
	}

	/**
	 * Adds lines for rooms picked in the dialog, whose oids arrive comma-separated in the oids
	 * parameter. Existing lines whose room oid occurs in that string are removed first, so
	 * re-picking a room replaces its line rather than adding a second one. The match is
	 * String.contains on the whole parameter, so an oid that is a substring of another picked oid
	 * also matches.
	 */
	public void saveQuotationLine() throws BfpException {
		setUiEvent(true);
		parseModeal();//根据单据模板映射
		QuotationVO vo = (QuotationVO)getValueObject();
		if(vo != null){
			Collection<QuotationLineVO> coll = vo.getQuotationLine();
			// A header without lines gets a LinkedHashSet, which keeps the new lines in insertion
			// order. It is attached to the header only when oids is non-empty.
			if (coll == null) {
				coll = new LinkedHashSet();
			}
			//刷新前删除
			String budgetItem=getParameter("oids");
			if(coll!=null && budgetItem!=null){
				Iterator<QuotationLineVO> it=coll.iterator();
 				while(it.hasNext()){
 					QuotationLineVO sal=it.next();
					   if((sal.getRoom()!=null && budgetItem.contains(sal.getRoom().getOid())) || (sal.getRoom()!= null && budgetItem.contains(sal.getRoom().getOid()))){
					    it.remove();
					   }
				}
			}
			// A null or empty oids value adds nothing and leaves the header's line set as it was.
			if (budgetItem != null && !"".equals(budgetItem)) { //选取房屋不为空
				String budgetItem_oids = "";
				String budgetItems[] = budgetItem.split(",");
				ProjectSaleParameterVO pspvo=(ProjectSaleParameterVO) getBfpActivityContext().get("ProjectSaleParameterVO");
				
				List<ServiceParam> splist = new ArrayList();			
				splist.add(new ServiceParam(budgetItems, String[].class));								
				// All picked rooms load in one findRoomByOidsKey call. Each returned room yields
				// exactly one new line, in list order, and an empty or null result adds none.
				List<RoomVO> list_houses = (List) InvokeCtrlService("findRoomByOidsKey", splist);						
				if (list_houses != null && !list_houses.isEmpty()) {
					for (int i = 0; i < list_houses.size(); i++) {
						RoomVO roomVO = list_houses.get(i);						
						QuotationLineVO line = (QuotationLineVO) createNewDetailValueObject(getDetailMClass());
						line.setParent(vo);
						// Each new line gets its oid generated now, from the connection bound to
						// this login number.
						line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));						
						//添加房屋信息
						line.setRoom(roomVO);
						line.setBuilding(roomVO.getBuilding());
						line.setBuildArea(roomVO.getBuildArea());
						line.setInnerArea(roomVO.getInnerArea());
						line.setBuildUnitPrice(roomVO.getBuildPrice());
						line.setInnerUnitPrice(roomVO.getInnerPrice());
						line.setAmount(roomVO.getAmount());
						line.setValidDate(vo.getValidDate());
						// A room price type of -1 makes the line fall back to the cached project
						// price type, or keep its default when no project parameters are cached.
						// Any other value is copied, and a value of 3 additionally sets the line's
						// unit price type to -1.
						if(roomVO.getPriceType() != -1 ){
							line.setPriceType(roomVO.getPriceType());								
							if(roomVO.getPriceType() == 3){
								line.setUnitPriceType((short)-1);
							}
						}else{
							if(pspvo != null){
								line.setPriceType(pspvo.getPriceType());
							}
						}						
						//添加结束
						coll.add(line);
					}
				}
				vo.setQuotationLine(coll);
			}
		}
		// Whether or not any lines were added, the header is re-enrolled and sent back, and the
		// edit UI is rebuilt.
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}	
	
	// 导出功能的实现
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();		
	}
	
	/**
	 * Restricts the quotationLine Excel export to these thirteen columns, in this order.
	 */
	public Map<String,String[]> getExcelIncludeMap() {
		Map include =new HashMap<String,String[]>();
		include.put("quotationLine", new String[]{"id","building","room","buildArea", "innerArea", "buildLowPrice", "innerLowPrice","roomLowPrice", "buildUnitPrice", "innerUnitPrice", "amount","validDate","remark"});
		return include;
	}

	
	//导入功能的实现
  public void importDataFromExcel() {
        super.importDataFromExcelHD();
    }
  /**
   * Validates each imported line. The building and the room must both have resolved, and the
   * room's building oid must equal the line's building oid. Otherwise a BizException is thrown
   * naming the row index, or the room and building names. Returning true accepts the line.
   */
  public boolean beforeImportDataFromExcelHD(IHdVO hdvo, String curProperty,
			IDetailValueObject detail) throws BfpException {
		QuotationVO qvo = (QuotationVO) hdvo;
		QuotationLineVO qlvo=(QuotationLineVO) detail;
		BuildingVO bvo= qlvo.getBuilding();
		RoomVO room= qlvo.getRoom();
		if(bvo == null){
			throw new BizException("序号"+qlvo.getIndex()+"的楼座名称有误，请核实！");
		}
		if(room == null){
			throw new BizException("序号"+qlvo.getIndex()+"的房屋名称有误，请核实！");
		}
		if(!bvo.getOid().equals(room.getBuilding().getOid())){
			throw new BizException("此 "+room.getName()+"名称行的房屋不是 "+bvo.getName()+"楼座下的房屋！请核实");
		}
		return true;
	}

	/*
	 * 判断房屋是否存在于报价单中
	 */
	public boolean whetherRoomRepeat(RoomVO room,Collection<QuotationLineVO> col_qlvo) {
		boolean flag = false;
		if(room != null && col_qlvo != null ){
			Iterator iters = col_qlvo.iterator();
			QuotationLineVO qlvo;		
			while (iters.hasNext()) {
					qlvo = (QuotationLineVO) iters.next();
					if (qlvo.getRoom() != null && room.getOid().equals(qlvo.getRoom().getOid())) {
						flag = true;
					}
				} 
		}
		return flag;
	}

	/**
	 * Copies the non-null lines into a new list in iteration order. A null collection gives an
	 * empty list.
	 */
	public List<QuotationLineVO> getQuotationLines(Collection<QuotationLineVO> col) {
		List<QuotationLineVO> list = new ArrayList<QuotationLineVO>();
		if(col != null){
			Iterator iters = col.iterator();
			QuotationLineVO qlvo = new QuotationLineVO();
			while (iters.hasNext()) {
				qlvo = (QuotationLineVO) iters.next();			
				if(qlvo != null){
					list.add(qlvo);
				}
			}		
		}
		return list;
	}

	/**
	 * Throws a BizException at the first line that has no room. A missing header or line set
	 * passes without error.
	 */
	public void whetherRoomData() throws BizException {
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateStr = dateformat.format(System.currentTimeMillis());	
		setUiEvent(true);
		QuotationVO vo = (QuotationVO) getValueObject();
		if(vo != null){
			Collection<QuotationLineVO> col = vo.getQuotationLine();
			if(col != null){
				Iterator iters = col.iterator();
				QuotationLineVO qlvo = new QuotationLineVO();
				while(iters.hasNext()){
					qlvo = (QuotationLineVO) iters.next();
					if(qlvo.getRoom() == null){
						throw new BizException("房屋报价表中的房号不能空，请核实！");
					}
				}
			}
		}	
		dateStr = dateformat.format(System.currentTimeMillis());	
	}
	/**
	 * For each line with a room and an oprStatus other than 3, counts the lines sharing its room
	 * oid, under the same two conditions. The line counts itself, so a count of 2 or more means a
	 * duplicate. At the first duplicate, its room name plus a comma (for example "101,") is
	 * appended and the outer scan stops, so at most one name comes back. An empty returnValue
	 * means no duplicates.
	 */
	public void whetherQuotationLineRepeat() throws BfpException{
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateStr = dateformat.format(System.currentTimeMillis());	
		System.out.println("2-whetherQuotationLineRepeat 开始"+dateStr);
		setUiEvent(true);
		String result="";
		QuotationVO vo = (QuotationVO) getValueObject();
		if(vo != null){
			Collection<QuotationLineVO> col = vo.getQuotationLine();
			if(col != null){
				QuotationLineVO line;
				QuotationLineVO line_;
				Iterator iters = col.iterator();
				while(iters.hasNext()){
					line = (QuotationLineVO) iters.next();	
					 int flag=0;
				      if(line != null && line.getOprStatus() != 3 && line.getRoom() != null && col != null){
					   Iterator iters_ = col.iterator();
					   while(iters_.hasNext()){
					    line_ = (QuotationLineVO) iters_.next();
					    if(line_.getOprStatus() != 3 && line_.getRoom() != null && line.getRoom().getOid().equals(line_.getRoom().getOid())){
					     flag++;
					    } 
					   }
					   if (flag>=2){
					    result+=line.getRoom().getName()+",";
					    break;
					   }
				      }	
				}
			}
		}
		addInitData("returnValue", result);				
		dateStr = dateformat.format(System.currentTimeMillis());	
		System.out.println("2-whetherQuotationLineRepeat 结束"+dateStr);
	}

	/**
	 * Maps the submitted form onto the value object through parseModeal and logs start and end
	 * times to standard output.
	 */
	public void whetherRoomSold() throws BfpException {	
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateStr = dateformat.format(System.currentTimeMillis());	
		System.out.println("3-whetherRoomSold 开始"+dateStr);
		setUiEvent(true);		
		parseModeal();
		QuotationVO qvo = (QuotationVO) getValueObject();
		dateStr = dateformat.format(System.currentTimeMillis());	
		System.out.println("3-whetherRoomSold 结束"+dateStr);
	}	
	
	/**
	 * Lists rooms whose line amount is below the room floor price. A floor that is null or zero is
	 * skipped. Otherwise a floor greater than the amount adds the room name and a comma: floor
	 * 500000 with amount 480000 is listed, while equal values are not. Lines reaching the
	 * comparison need a non-null amount and room. An empty returnValue means none.
	 */
	public void RoomFloorAmountCheck() {	
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateStr = dateformat.format(System.currentTimeMillis());	
		System.out.println("4-RoomFloorAmountCheck 开始"+dateStr);
		setUiEvent(true);		
		String result="";
		QuotationVO vo = (QuotationVO) getValueObject();
		if (vo != null) {			
			Collection<QuotationLineVO> col = vo.getQuotationLine();
			if(col != null){
				Iterator iters = col.iterator();
				QuotationLineVO qlvo = new QuotationLineVO();
				while(iters.hasNext()){
					qlvo = (QuotationLineVO) iters.next();
					BigDecimal roomlowprice = qlvo.getRoomLowPrice();
					if (roomlowprice != null && roomlowprice.compareTo(BigDecimal.ZERO)!=0) {
						BigDecimal amount = qlvo.getAmount();						
						if (roomlowprice.compareTo(amount) > 0) {
							result += qlvo.getRoom().getName() + ",";
						}
					}
				}
			}
		}
		addInitData("returnValue", result);
		dateStr = dateformat.format(System.currentTimeMillis());	
		System.out.println("4-RoomFloorAmountCheck 结束"+dateStr);
	}	

	/**
	 * Asks getActivityAllByCode for the activity, passing the login number and the code. A missing
	 * activity returns null, and so does any exception, after its stack trace is printed.
	 */
	public MActivity findMactivityByCode(String activitycode) {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(activitycode);
		param.setParamType(String.class);
		paramList.add(param);
		
		MActivity activity = null;
		try {
			activity = (MActivity) getServiceInvoker().servcieInvoker(null,
					"getActivityAllByCode", paramList);
			if (activity != null) {
				return activity;
			} else {
				return null;
			}
		} catch (Exception ex) {

			ex.printStackTrace();
		}
		
		return activity;
	}

	/**
	 * New lines start with today's valid date and zero for all three floor prices, both unit
	 * prices and the amount. A zero floor price is skipped by RoomFloorAmountCheck until a real
	 * floor is entered.
	 */
	protected IDetailValueObject createNewDetailValueObject() throws BfpException {
		QuotationLineVO voline=(QuotationLineVO)super.createNewDetailValueObject();
		voline.setValidDate(new Date(System.currentTimeMillis()));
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
	 * Rejects a line whose room is already on the quotation. A line with oprStatus 1 is checked
	 * directly. Any other line is checked only when its room differs from its previous room. In
	 * the first branch (header oprStatus 1 and status not 3) the previous room comes from the
	 * header's own line with the same oid; in the last branch it comes from the stored line loaded
	 * by findByPrimaryKey. A line with no previous room is not checked.
	 */
	public void whetherRoomDataExist() throws BfpException {
		setUiEvent(true);
		QuotationVO vo = (QuotationVO) getValueObject();
		if(vo != null){
			Collection<QuotationLineVO> col = vo.getQuotationLine();
			QuotationLineVO voline = (QuotationLineVO)getDetailValueObject();
			if(voline != null){
				RoomVO room  = voline.getRoom();			
				if(vo.getOprStatus() == 1&&(vo.getStatus()!=3)){
					if(voline.getOprStatus() == 1){
						if(room != null&&whetherRoomRepeat(room,col)){
							throw new BizException(room.getName() +"房屋已存在于当前报价表中，请核实！");
						}
					}else{						
						QuotationLineVO voline_ = null;
						// col is iterated without a null check, so this branch expects the header
						// to have a line set.
						Iterator iters = col.iterator();
							while(iters.hasNext()){
								QuotationLineVO qlvo = (QuotationLineVO) iters.next();
								if (qlvo.getOid().equals(voline.getOid())) {
									voline_ = qlvo;
								}
							}
						RoomVO room_ = new RoomVO();
						if (voline_ != null && voline_.getRoom() != null) {		
							room_ = voline_.getRoom();							  
							if(room != null&&!room.getOid().equals(room_.getOid())&&whetherRoomRepeat(room,col)){
								throw new BizException(room.getName() +"房屋已存在于当前报价表中，请核实！");
							}
						}					
					}
				}else if(voline.getOprStatus() == 1){
					if(room != null&&whetherRoomRepeat(room,col)){
						throw new BizException(room.getName() +"房屋已存在于当前报价表中，请核实！");
					}
				}else{
					List<ServiceParam> splist = new ArrayList<ServiceParam>();
					splist.add(new ServiceParam("QuotationLineVO", String.class));
					splist.add(new ServiceParam(voline.getOid(), String.class));
					QuotationLineVO voline_ = null;
					voline_ = (QuotationLineVO) InvokeCtrlService("findByPrimaryKey", splist);
					RoomVO room_ = new RoomVO();
					if (voline_ != null && voline_.getRoom() != null) {
						room_ = voline_.getRoom();
						if(room != null&&!room.getOid().equals(room_.getOid())&&whetherRoomRepeat(room,col)){
							throw new BizException(room.getName() +"房屋已存在于当前报价表中，请核实！");
						}
					}
				}
			}
		}	
	}

	public void detailWhetherRoomSold() throws BfpException {
		setUiEvent(true);
		QuotationLineVO voline = (QuotationLineVO) getDetailValueObject();
		if(voline != null){
			ProjectSaleParameterVO vo=(ProjectSaleParameterVO) getBfpActivityContext().get("ProjectSaleParameterVO");
		}
	}

	/**
	 * Tells the page whether the project enables the floor-amount check. returnValue is "true," or
	 * "false," from the cached project parameters, or empty when none are cached.
	 */
	public void getRoomfloorCheckData() {
		setUiEvent(true);
		String result="";
		ProjectSaleParameterVO pspvo = (ProjectSaleParameterVO) getBfpActivityContext().get("ProjectSaleParameterVO");
		if(pspvo != null){					
			if(pspvo.isRoomFloorAmountCheck()){
				result+="true,";
			}else {
				result+="false,";
			}
		}
		addInitData("returnValue", result);
	}
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		super.saveDetail(detailValueObject);	
	}

	/**
	 * After the parent loads the line, this refreshes its room-derived fields and marks it
	 * modified. It then replaces the price type with the cached project one when present,
	 * overriding the room's own type that setRoomInfo just copied. The company parameters supply
	 * precision and rounding.
	 */
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
		QuotationLineVO voline = (QuotationLineVO)getDetailValueObject();
		setRoomInfo(voline);
		voline.setOprStatus((short) 2);//编辑明细行后将其状态改为已修改
		ProjectSaleParameterVO pspvo=(ProjectSaleParameterVO) getBfpActivityContext().get("ProjectSaleParameterVO");
		if(pspvo!=null){
			voline.setPriceType(pspvo.getPriceType());
		}
		ProjectSaleParameterVO pspvoCompany=(ProjectSaleParameterVO) getBfpActivityContext().get("CompanySaleParameterVO");
		if(pspvoCompany!=null){
			voline.setUnitPricePrecision(pspvoCompany.getUnitPricePrecision());
			voline.setAmountPrecision(pspvoCompany.getAmountPrecision());
			voline.setUnitRoundingType(pspvoCompany.getUnitroundingType());
			voline.setAmountRoundingType(pspvoCompany.getAmountroundingType());		
		}	
		addInitData("oprDetailValueObject", voline);
	}
	
	
	 
  /**
   * Handles a room change in the line editor. Room fields are copied first. The price type comes
   * from the room unless it is -1, in which case the cached project type applies; with no room,
   * setRoomInfo has already reset it to 0. Company precision and rounding are applied, and the
   * line takes the header's valid date. The quotationLine UI, action list, dictionaries and
   * dependency map are then rebuilt before the line is re-enrolled.
   */
  public void changeRoom() throws BfpException {
		QuotationVO qvo=(QuotationVO)getValueObject();
		QuotationLineVO voline =  (QuotationLineVO)getDetailValueObject();
		if(voline != null){
			setRoomInfo(voline);
			ProjectSaleParameterVO pspvo=(ProjectSaleParameterVO) getBfpActivityContext().get("ProjectSaleParameterVO");
			if(voline.getRoom() != null && voline.getRoom().getPriceType() != -1){
				voline.setPriceType(voline.getRoom().getPriceType());
			}else if(voline.getRoom() != null){
				if(pspvo!=null){
					voline.setPriceType(pspvo.getPriceType());
				}
			}
			ProjectSaleParameterVO pspvoCompany=(ProjectSaleParameterVO) getBfpActivityContext().get("CompanySaleParameterVO");
			if(pspvoCompany!=null){
				voline.setUnitPricePrecision(pspvoCompany.getUnitPricePrecision());
				voline.setAmountPrecision(pspvoCompany.getAmountPrecision());
				voline.setUnitRoundingType(pspvoCompany.getUnitroundingType());
				voline.setAmountRoundingType(pspvoCompany.getAmountroundingType());
			}
	      voline.setValidDate(qvo.getValidDate());
		}
		  // Sent even when no line is open, in which case the page receives null.
		  addInitData("oprDetailValueObject", voline);
		 
		//重新配置列表页
		MUI mui = getCurrentEditMUI(getDetailMClass("quotationLine"));
		addInitData("actionList", getCurrentMActionList(mui, null));		
		
		addInitData("ui", mui); //ui

 		//设置字典信息
 		setConstantData(getDetailMClass("quotationLine")); 

 		//设置依赖关系		
 		setPropertyMap(getDetailMClass("quotationLine"), "oprDetailValueObject");
 		
		
		enrollOprDetailValueObject(voline);		
		super.initialData();
		
	}
	
	/**
	 * Copies building, build area, inner area and price type from the line's room. With no room,
	 * building is cleared and areas, price type and unit price type are set to zero. Unit prices
	 * and the amount are not touched in either case.
	 */
	public void setRoomInfo(QuotationLineVO voline){
		if(voline.getRoom() != null){
	  	   RoomVO room = voline.getRoom();
	  	   voline.setBuilding(room.getBuilding());
	  	   voline.setBuildArea(room.getBuildArea());
	  	   voline.setInnerArea(room.getInnerArea());
	  	   voline.setPriceType(room.getPriceType());
	  	}else{
	  		voline.setBuilding(null);
	  		voline.setBuildArea(BigDecimal.ZERO);
	  		voline.setInnerArea(BigDecimal.ZERO);
	  		voline.setPriceType(Short.valueOf("0"));
	  		voline.setUnitPriceType(Short.valueOf("0"));
	  	}
	}
	
	
/*后台获取JqGrid数据*/
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page, String property, MActivity mActivity)
			throws BfpException {
		// When the quotationLine grid is rendered, its rows array is cached as QuotationLineRows.
		// printModel exports that cache, so the export reflects the rows last sent to the grid.
		// property must be non-null here.
		JSONObject json = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		if(property.equals("quotationLine")){
			JSONArray rows = json.getJSONArray("rows");
			getBfpActivityContext().put("QuotationLineRows", rows);
    }
		return json;
	}
	
		

	// 打印模板换行至明细行
	public void printModel() throws BfpException {
		// With exportLine=true, this fills the QuotationLineExport_template.xlsx template under
		// the host's transferFiles folder. It uses the quotation name as the sheet and file title,
		// the creator's name, the voucher date as yyyy-MM-dd and the cached grid rows; rows is
		// null if the grid was never rendered. Any other value uses the parent's print.
		String exportLine = getParameter("exportLine");
		boolean output = true;
		if ("true".equals(exportLine)) {
			QuotationVO vo = (QuotationVO) getValueObject();
			ContractPrtModelVO cpmvo = new ContractPrtModelVO();
			AttachmentVO atta = new AttachmentVO();
			SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
			String fileTitle = vo.getQuotationName();
			atta.setRealName(ServiceContext._singleton().getHostRealPath()
					+ "transferFiles/QuotationLineExport_template.xlsx");
			addInitData("prtfilename", fileTitle);
			cpmvo.addLine("attachments", atta);
			Map data = new HashMap();
			data.put("sheetName", fileTitle);
			data.put("creator", vo.getCreator().getName());
			data.put("createTime", d.format(vo.getVoucherDate()));
			JSONArray rows = (JSONArray) getBfpActivityContext().get("QuotationLineRows");
			data.put("rows", rows);
			PrtModelUtils utils = new PrtModelUtils(this);
			utils.replaceFileContext(cpmvo, data, null, output);
			if (!output) {
				try {
					getResponse().setCharacterEncoding("GBK");
					getResponse().getWriter().print("true");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			super.printModel();
		}
	}
}
