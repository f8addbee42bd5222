/*
 * Handles the screens for recording measured house areas. There are two kinds of document:
 * single-room measurements, and batch documents whose batchMeasureLine detail rows are picked from
 * rooms or imported from Excel. Most UI actions read the current value object and fill it from
 * rooms, subscriptions and project sale parameters, using InvokeCtrlService calls or direct DAO
 * queries. They then publish it back through enrollOprValueObject and
 * addInitData("oprValueObject"). A request parameter flag equal to "bacth" switches view
 * selection, company and project changes, and save to the batch path, which keeps the chosen
 * project in the activity context under batch.project. Save runs checks that throw BizException
 * before anything is persisted.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.BatchMeasureLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.MeasureHouseAreaVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class MeasureHouseAreaMain extends  PVoucherWithAttachmentMain implements IMeasureHouseAreaMain {

	public MeasureHouseAreaMain() {
		super();
	}

	public String getDetailProperty() {
		return "";
	}

	public String getEditDetailProperty() {
		return "batchMeasureLine";
	}

	/**
	 * Maps an action code to the result name the web layer renders; codes not listed fall through
	 * to the superclass mapping.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}else if (action.getCode().equals("changeCompany")) {
			// A flag of exactly "bacth" means the request came from the batch screen, so the batch
			// view is redisplayed instead of the single-document input view.
			String flag = getParameter("flag");
			if(!StringUtils.isEmpty(flag) && "bacth".equals(flag)){
				return "batchMeasure";
			}
			return "mntInput";
		}else if (action.getCode().equals("changeProject")) {
			String flag = getParameter("flag");
			if(!StringUtils.isEmpty(flag) && "bacth".equals(flag)){
				return "batchMeasure";
			}
			return "mntInput";
		}else if (action.getCode().equals("getDataByRoom")) {
			return "mntInput";
		}else if (action.getCode().equals("batchMeasure")) {
			return "batchMeasure";
		}else if (action.getCode().equals("createBatchLineByImportData")) {
			return "batchMeasure";
		}else if (action.getCode().equals("initialDetail")) {
			// The detail property name is appended to the result, e.g. property=batchMeasureLine
			// gives "mntDetailInitialbatchMeasureLine".
			return "mntDetailInitial"+getParameter("property");
		}else if (action.getCode().equals("removeDetail")) {
			return "mntDetailInitial"+getParameter("property");
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Builds a new document defaulting the handler to the logged-in staff when there is one, both
	 * voucher and measure dates to now, and all price, area-error and difference amounts to zero.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO) super.createNewValueObject();
		if(getUser().getStaff()!=null){
			vo.setGestor(getUser().getStaff());
		}
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setMeasureDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setContractBuildPrice(BigDecimal.ZERO);
		vo.setContractInnerPrice(BigDecimal.ZERO);
		vo.setContractTotalPrices(BigDecimal.ZERO);
		vo.setAreaError(BigDecimal.ZERO);
		vo.setDifferencePrice(BigDecimal.ZERO);
		return (IBfpValueObject) vo;
	}
	
	/**
	 * Asks the control service for the sale parameter of a company and project, passing the two
	 * oids in that order; may return null when none is set up.
	 */
	protected ProjectSaleParameterVO findSaleParameterByCompanyAndProject(String companyOid,String projectOid) throws BfpException{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(companyOid,String.class);
		spList.add(sp);
		sp = new ServiceParam(projectOid,String.class);
		spList.add(sp);
		return (ProjectSaleParameterVO) InvokeCtrlService("findProjectSaleParameterByProject", spList);
	}

	/**
	 * After the standard create, the first entries of the company and project combo lists act as
	 * the default selection, and their sale parameter seeds the amountPrecision init data.
	 */
	public void create() throws BfpException {
		super.create();
		@SuppressWarnings("unchecked")
		List<Node> companyList = (List<Node>) this.findValue("model.company");
		@SuppressWarnings("unchecked")
		List<Node> projectList = (List<Node>) this.findValue("model.project");
		if (companyList!=null && !companyList.isEmpty()
				&& projectList!=null && !projectList.isEmpty()) {
			String companyOid = companyList.get(0).getKey();
			String projectOid = projectList.get(0).getKey();
			ProjectSaleParameterVO pSet = findSaleParameterByCompanyAndProject(companyOid, projectOid);
			if (pSet != null) {
				setProjectParameterToInitData(pSet);
			}
		}
	}

	/**
	 * Reads the company-level precision setting, from the row whose project column is null, and
	 * publishes it as amountPrecision. Stored values 5, 6 and 7 are shifted to 0, 1 and 2, e.g. a
	 * stored 6 yields 1. Any other stored value is passed on unchanged, and 0 is used when no row
	 * exists.
	 */
	public void setProjectParameterToInitData(ProjectSaleParameterVO pSet) {
		int amountPrecision = 0;
		// The company oid is embedded in the SQL text, so it goes through escapeLiteral to keep
		// any quote inside the literal.
		String sql = "select FamountPrecision from TPROJECTSALEPARAMETER where FCompanyOid='"
				+ escapeLiteral(pSet.getCompany().getOid()) + "' and fproject is null";
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		try {
			List listST = bfpDao.findBySQL(sql);
			if (listST != null && listST.size() > 0) {
				// Assumes the first column of the first row comes back as an Integer.
				amountPrecision = ((Integer) ((List) listST.get(0)).get(0)).intValue();
			}
			if (amountPrecision == 5) {
				amountPrecision = 0;
			} else if (amountPrecision == 6) {
				amountPrecision = 1;
			} else if (amountPrecision == 7) {
				amountPrecision = 2;
			}
		} catch (SysException e) {
			e.printStackTrace();
		}
		addInitData("amountPrecision", amountPrecision);
	}
	
	/**
	 * Extends modify by reloading precision settings and refreshing each detail line's sale status
	 * from its room. Each line's room is rechecked for pending subscription or contract approvals,
	 * and either check throws BizException, aborting the edit.
	 */
	public void modify() throws BfpException {
		super.modify();
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO) getValueObject();
		if(vo.getCompany()!=null && vo.getProject()!=null){
			ProjectSaleParameterVO pSet = findSaleParameterByCompanyAndProject(vo.getCompany().getOid(), vo.getProject().getOid());
			if(pSet != null){
				setProjectParameterToInitData(pSet);
			}
		}
		
		
		Collection collection = vo.getLine("batchMeasureLine");
		if (collection != null && !collection.isEmpty()) {
			Iterator<BatchMeasureLineVO> it = collection.iterator();
			while (it.hasNext()) {
				BatchMeasureLineVO line = it.next();
				line.setSaleStatus(line.getRoom().getRoomStatus());
				checkIsSubmitSubscribeV(line.getRoom());
				checkIsSubmitSaleContract(line.getRoom());
			}
		}
		
		// Uses the same component status flags that getDataByRoom applies to company and project
		// during modification, so the project field is fixed while editing.
		enrollComponentStatus("model.oprValueObject.project", true, true);
	}
	
	/**
	 * Only refreshes each line's displayed sale status from its room's current status; nothing
	 * else on the loaded document changes.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO) getValueObject();
		Collection collection = vo.getLine("batchMeasureLine");
		if (collection != null && !collection.isEmpty()) {
			Iterator<BatchMeasureLineVO> it = collection.iterator();
			while (it.hasNext()) {
				BatchMeasureLineVO line = it.next();
				line.setSaleStatus(line.getRoom().getRoomStatus());
			}
		}
	}

	
	/**
	 * In batch mode the company change only recomputes the selected project and stores it as
	 * batch.project, skipping the precision lookup. Otherwise the precision lookup uses the first
	 * project of the refreshed combo list.
	 */
	public void changeCompany()throws BfpException {
		super.changeCompany();
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO) getValueObject();
		String flag = getParameter("flag");
		if(!StringUtils.isEmpty(flag) && "bacth".equals(flag)){
			ProjectVO project = getProjectByComboxList();
			getBfpActivityContext().put("batch.project", project);
			return;
		}
		if(vo.getCompany()!=null){
			@SuppressWarnings("unchecked")
			List<Node> projectList = (List<Node>) this.findValue("model.project");
			if (projectList!=null && !projectList.isEmpty()) {
				String projectOid = projectList.get(0).getKey();
				ProjectSaleParameterVO pSet = findSaleParameterByCompanyAndProject(vo.getCompany().getOid(), projectOid);
				if (pSet != null) {
					setProjectParameterToInitData(pSet);
				}
			}
		}
	}
	
	/**
	 * Rebuilds the operating value object from scratch, carrying over only company and project, so
	 * every other field returns to the defaults from createNewValueObject.
	 */
	public void changeProject()throws BfpException {
		CompanyVO company = (CompanyVO) BfpBeanUtils.getValueByProperty(getValueObject(), "company");
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		IBfpValueObject bfpObject = createNewValueObject();
		if (company != null) {
			BfpBeanUtils.setValue(bfpObject, "company", company, new Class[] { CompanyVO.class });
		}
		if (project != null) {
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[] { IProjectVO.class });
		}
		String flag = getParameter("flag");
		if(!StringUtils.isEmpty(flag) && "bacth".equals(flag)){
			// Batch mode records the project for later batch steps instead of loading precision
			// settings.
			getBfpActivityContext().put("batch.project", project);
		}else if(company != null && project != null){
			ProjectSaleParameterVO pSet = findSaleParameterByCompanyAndProject(company.getOid(), project.getOid());
			if(pSet != null){
				setProjectParameterToInitData(pSet);
			}
		}
		addInitData("oprValueObject", bfpObject);
		enrollOprValueObject(bfpObject);
		initEditUI();
	}
	

	/**
	 * For the room and selectRoom pickers, limits candidates to rooms of the current project that
	 * are unmeasured (measure 0 or null), not already on any batch line, and not referenced by a
	 * subscription or sale contract with status 2. Other components use the default query scheme.
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO) getValueObject();
		String component = getParameter("component");
		if(component!=null && (component.equals("room") || component.equals("selectRoom"))){
			String roomWhere = " (RoomVO.measure=0 or RoomVO.measure=null) "
					+ "and RoomVO.oid not in (select bp.room.oid from BatchMeasureLineVO bp )";
			//不允许已经认购的房屋再次参照进行面积实测
			roomWhere+=" and RoomVO.oid not in(select sub.room.oid from SubscribeVVO sub where sub.status=2)";
			roomWhere+=" and RoomVO.oid not in(select con.room.oid from SaleContractVO con where con.status=2)";
			// Requires the document's project to be set; its oid is escaped because it is
			// concatenated into the where clause.
			getBfpActivityContext().put("promptParamCustomWhere", " and RoomVO.project.oid='" + escapeLiteral(vo.getProject().getOid()) + "' and " + roomWhere);

		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}

	/**
	 * Refills the room-dependent fields after a room is picked. Only rooms with status 6 look up a
	 * subscription with status 3, taking customer and office phone from its sale opportunity.
	 * Every other case clears subscription, contract, customer and phone.
	 */
	public void getDataByRoom() throws BfpException{
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO) getValueObject();
		RoomVO room = vo.getRoom();
		if(room != null){
			if(room.getRoomStatus() == 6){
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam("SubscribeVVO",String.class);
				spList.add(sp);
				sp = new ServiceParam(new String[]{"room","status"},String[].class);
				spList.add(sp);
				sp = new ServiceParam(new Object[]{room,(short)3},Object[].class);
				spList.add(sp);
				
				// Calls the lookup helper directly with the same room and status 3 criteria; the
				// first match or null is used.
				SubscribeVVO subscribev = (SubscribeVVO) findByProperties("SubscribeVVO", new String[] { "room", "status"}, new Object[] { room, Short.valueOf((short) 3) } ); 
				vo.setSubscribev(subscribev);
				// When no matching subscription exists, the customer and phone are cleared.
				if(subscribev != null){
					vo.setCustomer(subscribev.getSaleOpporunity().getCustomer());
					vo.setCustomerTel(subscribev.getSaleOpporunity().getCustomer().getOfficeTel());
				}else{
					vo.setCustomer(null);
					vo.setCustomerTel(null);
				}
			}else{
				vo.setSubscribev(null);
				vo.setSalecontract(null);
				vo.setCustomer(null);
				vo.setCustomerTel(null);
			}
		}else{
			vo.setSubscribev(null);
			vo.setSalecontract(null);
			vo.setCustomer(null);
			vo.setCustomerTel(null);
		}
		// Measured areas are cleared and error and difference reset to zero on every room change,
		// so values entered for a previous room never carry over.
		vo.setMeasureBuildArea(null);
		vo.setMeasureInnerArea(null);
		vo.setAreaError(BigDecimal.ZERO);
		vo.setDifferencePrice(BigDecimal.ZERO);
		
		//当修改时，不允许改变项目和公司
		if(vo.getOprStatus() == 2 ){
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
		}
		// Echoes the byInnerArea request parameter back so the page keeps its area mode.
		addInitData("byInnerArea", getParameter("byInnerArea"));
		//注册controller使所有字段在流程中不先被写入
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}
	
	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL or HQL literal, e.g. O'Neil
	 * becomes O''Neil; null stays null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Runs the generic findByProperties service with parallel arrays of property codes and values,
	 * and returns only the first result, or null when the list is null or empty.
	 */
	private IBfpValueObject findByProperties(String mClassCode, String[] wherePropertyCodes,Object[] whereValues) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(mClassCode,String.class);
		spList.add(sp);
		sp = new ServiceParam(wherePropertyCodes,String[].class);
		spList.add(sp);
		sp = new ServiceParam(whereValues,Object[].class);
		spList.add(sp);
		List list = (List) InvokeCtrlService("findByProperties", spList);
		if(list != null && !list.isEmpty()){
			return (IBfpValueObject) list.get(0);
		}
		return null;
	}
	
	/**
	 * Recomputes area error and difference price after a measured area is edited. changeFlag picks
	 * the basis: buildArea uses measured minus contract build area times contract build price, and
	 * innerArea does the same with inner area and inner price. For example 101.50 − 100.00 = 1.50,
	 * times 8000 gives 12000.00, rounded half-up to 2 places.
	 */
	public void setAreaErrorAndPriceByMeasureArea(){
		this.setUiEvent(true);
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO) getValueObject();
		String changeFlag = getParameter("changeFlag");
		if(!StringUtils.isEmpty(changeFlag)){
			BigDecimal areaError = null;
			BigDecimal differencePrice = null;
			if(changeFlag.equals("buildArea")){
				// Requires both the measured and the contract build area to be non-null at this
				// point.
				areaError = vo.getMeasureBuildArea().subtract(vo.getBuildArea());
				// A missing unit price gives a zero difference price while the area error is still
				// reported.
				if(vo.getContractBuildPrice()==null){
					differencePrice = BigDecimal.ZERO;
				}else{
					differencePrice = areaError.multiply(vo.getContractBuildPrice()).setScale(2, BigDecimal.ROUND_HALF_UP);
				}
			}else if(changeFlag.equals("innerArea")){
				areaError = vo.getMeasureInnerArea().subtract(vo.getInnerArea());
				if(vo.getContractInnerPrice()==null){
					differencePrice = BigDecimal.ZERO;
				}else{
					differencePrice = areaError.multiply(vo.getContractInnerPrice()).setScale(2, BigDecimal.ROUND_HALF_UP);
				}
			}
			vo.setAreaError(areaError);
			vo.setDifferencePrice(differencePrice);
			// Returned as "error,price"; an unrecognised changeFlag leaves both null, so the
			// string becomes "null,null".
			addInitData("returnValue", areaError+","+differencePrice);
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}
	
	/**
	 * The batch path validates header fields, the money item setting, non-empty lines and pending
	 * approvals, then hands the whole document to the batch save service and returns null. The
	 * single path checks each line, then saves through the superclass.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// 刷新模型数据
		parseModeal();
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO) bfpValueObject;
		String flag = getParameter("flag");
		if(!StringUtils.isEmpty(flag) && "bacth".equals(flag)){
			checkBacthField(vo);
			checkAreaPlusMoney(vo.getCompany(), vo.getProject(), (short) 5);
			Collection collection = vo.getLine("batchMeasureLine");
			if (collection == null || collection.isEmpty()) {
				throw new BizException("请导入房屋明细!");
			}
			checkIsSubmitSubAndContractByRooms(vo);
			saveMeasurHouseByBatch(vo);
			return null;
		}
		checkAreaPlusMoney(vo.getCompany(), vo.getProject(), (short) 5);
		Collection collection = vo.getLine("batchMeasureLine");
		if (collection != null && !collection.isEmpty()) {
			Iterator<BatchMeasureLineVO> it = collection.iterator();
			while (it.hasNext()) {
				BatchMeasureLineVO line = it.next();
				// Passes the line's own oid together with its room, so the service can tell this
				// document's existing record apart from a measurement recorded elsewhere.
				if(this.checkIsExitMeasureData(line.getRoom(),line.getOid())){
					throw new BizException("房号："+line.getRoom().getName()+" 已经实测过!");
				}
				// A line needs at least one measured area that is neither null nor zero.
				if((line.getMeasureBuildArea() == null || line.getMeasureBuildArea().compareTo(BigDecimal.ZERO) == 0 )&& 
						(line.getMeasureInnerArea() == null || line.getMeasureInnerArea().compareTo(BigDecimal.ZERO)== 0 )){
					throw new BizException("房号："+line.getRoom().getName()+" 请填写实测建筑面积或实测套内面积!");
				}
				checkIsSubmitSubscribeV(line.getRoom());
				checkIsSubmitSaleContract(line.getRoom());
			}
		}else{
			throw new BizException("房产明细不能为空!");
		}
		
		// Records which activity produced the document before persisting.
		vo.setSrcMActivityOid(getMActivity().getOid());
		return super.save(vo);
	}
	
	/**
	 * 校验能否选择房间
	 * @throws BfpException
	 */
	public void check() throws BfpException{
		// Rejects a missing company or project first. It then sets returnValue to "true" only when
		// the service reports existing measurement data for the chosen room, and leaves it unset
		// otherwise.
		this.setUiEvent(true);
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO) getValueObject();
		if(vo.getCompany() == null){
			throw new BizException("公司不可以为空!");
		}
		if(vo.getProject() == null){
			throw new BizException("项目不可以为空!");
		}

		if(checkIsExitMeasureData(vo.getRoom(),vo.getOid())){
			this.addInitData("returnValue", "true");
		}
	}
	
	/**
	 * Throws unless the control service finds a sale money item for the company and project. The
	 * service is always called with property 5, whatever inExpenseProperty holds.
	 */
	private void checkAreaPlusMoney(CompanyVO company, IProjectVO iProjectVO,short inExpenseProperty) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(company,CompanyVO.class);
		spList.add(sp);
		sp = new ServiceParam(iProjectVO,ProjectVO.class);
		spList.add(sp);
		sp = new ServiceParam((short) 5,short.class);
		spList.add(sp);
		boolean isExit = (Boolean) InvokeCtrlService("isExitMoneyItemByInExpenseProperty", spList);
		if(!isExit){
			throw new BizException("该项目下没有定义面积补差款的营销款项名称设置,请核实!");
		}
	}
	/**
	 * 检查是否存在认购单据正在提交审批情况
	 * 当单据正在提交审批时，不能进行面积实测
	 * @throws BfpException
	 */
	private void checkIsSubmitSubscribeV(RoomVO room) throws BfpException{
		// Sends the room, an empty string and true to the service; a true result means an approval
		// is in progress and aborts with BizException.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(room,RoomVO.class);
		spList.add(sp);
		sp = new ServiceParam("",String.class);
		spList.add(sp);
		spList.add(new ServiceParam(true, Boolean.class));
		boolean isExit = (Boolean) InvokeCtrlService("whetherExistSubscribevSubmit", spList);
		if(isExit){
			throw new BizException(room.getCode()+"房屋的认购单正在提交审批中,不能进行面积实测,请核实!");
		}
	}
	/**
	 * 检查是否存在签约单据正在提交审批情况
	 * 当单据正在提交审批时，不能进行面积实测
	 * @throws BfpException
	 */
	private void checkIsSubmitSaleContract(RoomVO room) throws BfpException{
		// Same contract as checkIsSubmitSubscribeV, but it queries sale contract submissions
		// instead.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(room,RoomVO.class);
		spList.add(sp);
		sp = new ServiceParam("",String.class);
		spList.add(new ServiceParam("",String.class));
		spList.add(new ServiceParam(true, Boolean.class));
		boolean isExit = (Boolean) InvokeCtrlService("whetherExistContractSubmit", spList);
		if(isExit){
			throw new BizException(room.getCode()+"房屋在签约单正在提交审批中,不能进行面积实测,请核实!");
		}
	}
	/**
	 * 检查是否存在某房间已经存在面积实测的单据
	 * @param room
	 * @param oid
	 * @throws BfpException
	 */
	private boolean checkIsExitMeasureData(RoomVO room,String oid) throws BfpException{
		// Returns the service's answer directly; the oid is passed along with the room.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(room,RoomVO.class);
		spList.add(sp);
		sp = new ServiceParam(oid,String.class);
		spList.add(sp);
		return (Boolean) InvokeCtrlService("whetherExistMeasureData", spList);
	}
	
	/**
	 * 检查已有的加入面积实测的房源，是否存在正在提交审批或者
	 * 已经审批提交且未确认的房源加入通知单。
	 * @throws BfpException
	 */
	public void checkRoomExitsRoomJoinNotice() throws BfpException{
		// Collects the rooms of the currently selected documents, skipping ones without a room.
		// The service result becomes returnValue, which is not set at all when no room is
		// collected.
		this.setUiEvent(true);
		List<MeasureHouseAreaVO> list = getCurrentValueObjects();
		if(list!=null && !list.isEmpty()){
			List<RoomVO> roomList = new ArrayList<RoomVO>();
			for (MeasureHouseAreaVO vo : list) {
				if(vo.getRoom()!=null){
					roomList.add(vo.getRoom());
				}
			}
			if(roomList.size()>0){
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(roomList,List.class);
				spList.add(sp);
				this.addInitData("returnValue", InvokeCtrlService("checkRoomExitsRoomJoinNotice", spList));
			}
		}
	}
	
	
	/*******************************excel批量导入begin********************************/
	private void checkBacthField(MeasureHouseAreaVO vo) throws BizException {
		// Header fields that the batch save needs before any line is examined.
		if(vo.getCompany() == null){
			throw new BizException("公司不可以为空!");
		}
		if(vo.getProject() == null){
			throw new BizException("项目不可以为空!");
		}
		if(vo.getMeasureDate()==null){
			throw new BizException("实测日期不可为空!");
		}
		if(vo.getMeasureMan()==null){
			throw new BizException("实测人不可以为空!");
		}
	}
	
	/**
	 * 检查房屋中存在认购正在提交审批单据或签约正在提交审批的单据
	 * @throws BfpException
	 */
	private void checkIsSubmitSubAndContractByRooms(MeasureHouseAreaVO vo) throws BfpException{
		// The service's return value is not used, so a problem reaches the caller only as an
		// exception thrown from the call.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo,MeasureHouseAreaVO.class);
		spList.add(sp);
		//检查房屋中存在认购正在提交审批单据或签约正在提交审批的单据
		InvokeCtrlService("checkIsSubmitSubAndContractByRooms", spList);
	}
	/*******************************excel批量导入end********************************/
	@SuppressWarnings("unchecked")
	public List saveMeasurHouseByBatch(MeasureHouseAreaVO vo) throws BfpException {
		// Persists the whole batch document in one service call and returns whatever list the
		// service gives back.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo,MeasureHouseAreaVO.class);
		spList.add(sp);
		return (List) InvokeCtrlService("saveMeasurHouseByBatch", spList);
	}
	
	/**
	 * Prepares an empty batch screen: a fresh document, the edit UI with its action list,
	 * constants and property map, and initial data. It also sets continue-save mode and stores the
	 * preselected project as batch.project.
	 */
	public void batchMeasure() throws BfpException {
		super.create();
		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);

		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		this.setContinueSave();
		ProjectVO project = getProjectByComboxList();
		getBfpActivityContext().put("batch.project", project);
	}
	/**
	 * 获得项目从下拉列表框中选中的项目
	 */
	private ProjectVO getProjectByComboxList(){
		// Resolves the first project combo entry to its ProjectVO. It searches the initialData map
		// for the entry whose MProperty code is "project" and matches oids. It returns null for an
		// empty list, a blank key, a missing project entry or no matching oid.
		@SuppressWarnings("unchecked")
		List<Node> comboboxList = (List<Node>) this.findValue("model.project");
		if(comboboxList!=null && comboboxList.size()>0){
			String firstPOid = comboboxList.get(0).getKey();
			if(firstPOid==null || firstPOid.trim().equals("")){
				return null;
			}else{
				Map initialData =(Map) getBfpActivityContext().get("initialData");
				Iterator i = initialData.entrySet().iterator();
				while(i.hasNext()){
					Map.Entry e = (Map.Entry)i.next();
					if(((MProperty) e.getKey()).getCode().equals("project")){
						for(int j=0;e.getValue()!=null && j<((List)e.getValue()).size();j++){
							ProjectVO project = (ProjectVO)((List)e.getValue()).get(j);
							if(project!=null && project.getOid().equals(firstPOid) ){
								return project;
							}
						}
						// Only the first property with code "project" is examined; the search ends
						// there even without a match.
						return null;
					}
				}
				return null;
			}
		}else{
			return null;
		}
	}
	/**
	 * Fills the measuring department from the selected firm position when that request parameter
	 * is present, and falls back to the measuring staff's department only when it is absent. The
	 * department is returned as "oid,name,name".
	 */
	public void getDeptByMeasureMan() throws BfpException{
		this.setUiEvent(true);
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO) getValueObject();
		StaffVO staff=vo.getMeasureMan();
		String firmPostionOid=this.getParameter("model.oprValueObject.measureMan_firmPosition");
		if(!StringUtils.isEmpty(firmPostionOid)){
			List paramList=new ArrayList();
			ServiceParam param=new ServiceParam("FirmPositionVO",String.class);
			paramList.add(param);
			param=new ServiceParam(firmPostionOid,String.class);
			paramList.add(param);
			FirmPositionVO firmPositionVO=(FirmPositionVO)this.InvokeCtrlService("findByPrimaryKey", paramList);
			if(firmPositionVO!=null){
				OrgUnitVO org1=firmPositionVO.getSuperOrgUnit();
				// Walks up through nested firm positions at most 50 levels; the department is used
				// only if the walk ends on a DepartmentVO.
				int i=50;//递归处理次数
				while((org1 instanceof FirmPositionVO)&& i>0){
					org1=((FirmPositionVO)org1).getSuperOrgUnit();
					i--;
				}
				if(org1!=null&&(org1 instanceof DepartmentVO)){
					vo.setMeasuredepartment((DepartmentVO)org1);
					this.addInitData("returnValue", org1.getOid()+","+org1.getName()+","+org1.getName());
				}
				
			}
		}else if( staff != null){
				DepartmentVO dept = staff.getDepartment();
				vo.setMeasuredepartment(dept);
				if(dept!=null){
					this.addInitData("returnValue", dept.getOid()+","+dept.getName()+","+dept.getName());
				}
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}
	
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	/**
	 * Builds the Excel template for the batchMeasureLine detail class under the web application's
	 * real root path, joined with the bfp.transferFileHome setting from the bfpweb properties. The
	 * path of the written file is published as exportFilePath.
	 */
	public void exportTemplateFile() throws BfpException{
		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
		String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");

		String realPath = ServletActionContext.getServletContext().getRealPath("/");
		String filePath = TransferDataUtils._singleton().exportTemplateFile(getDetailMClass("batchMeasureLine"),realPath+templateFilePath);
		this.addInitData("exportFilePath", filePath);
	}
	
	public void importDataFromExcel(){
		super.importDataFromExcel();
	}
	
	/**
	 * Validation hook run for each imported detail row. A row fails with its index when it has no
	 * header document, no resolved room, or a room outside the document's project. Accepted rows
	 * get their room-derived fields filled in.
	 */
	public boolean beforeImportDataFromExcelHD(IHdVO hdvo,String curProperty,IDetailValueObject detail) throws BfpException {
		MeasureHouseAreaVO pVO = (MeasureHouseAreaVO) hdvo;
		BatchMeasureLineVO dVO = (BatchMeasureLineVO) detail;
		RoomVO room = dVO.getRoom();
		if(pVO == null){
			throw new BizException("序号"+dVO.getIndex()+"的楼座名称有误，请核实！");
		}
		if(room==null){
			throw new BizException("序号"+dVO.getIndex()+"的房屋名称有误，请核实！");
		}
		if(!pVO.getProject().getOid().equals(room.getProject().getOid())){
			throw new BizException("序号"+dVO.getIndex()+"的房屋非当前项目，请核实！");
		}
		setBatchLineRoom(room,dVO);
		return true;
	}
	
	/**
	 * Turns the rows parsed by the Excel import into this document's batch lines, but only when
	 * the import log in the activity context says "correct". Otherwise the lines are cleared, so a
	 * failed import leaves no partial rows.
	 */
	public void createBatchLineByImportData() throws BfpException{
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO) getValueObject();
		@SuppressWarnings("unchecked")
		List<BatchMeasureLineVO> list = (List<BatchMeasureLineVO>) this.getBfpActivityContext().get("batch.data");
		String importLog = (String) this.getBfpActivityContext().get("batch.log");
		if("correct".equals(importLog) && list!=null && !list.isEmpty()){
			Iterator<BatchMeasureLineVO> it = list.iterator();
			while (it.hasNext()) {
				BatchMeasureLineVO line = it.next();
				RoomVO room = line.getRoom();
				if(room != null){
					setBatchLineRoom(room,line);
					// Area error is computed only for lines with a room; lines without one have
					// their contract prices cleared.
					setBacthLineErrorArea(vo,line);
				}else{
					line.setContractBuildPrice(null);
					line.setContractInnerPrice(null);
					line.setContractTotalPrices(null);
				}
				// Each imported line gets a freshly generated oid and this document as parent
				// before the collection is attached.
				line.setOid(org.evlaren.common.util.StringUtils.gennerateCode());
				line.setParent(vo);
			}
			vo.setLine("batchMeasureLine", list);
		}else{
			vo.setLine("batchMeasureLine", null);
		}
		
		addInitData("oprValueObject", vo);
		//注册controller使所有字段在流程中不先被写入
		enrollOprValueObject(vo);
		initEditUI();
	}
	/**
	 * Copies sale status and contract areas from the room. For status 6 rooms with a status 3
	 * subscription, the subscription's build and inner areas replace the room's. Rooms with any
	 * other status have their contract prices cleared, while status 6 rooms without a subscription
	 * keep theirs.
	 */
	private void setBatchLineRoom(RoomVO room,BatchMeasureLineVO line) throws BfpException{
		line.setSaleStatus(room.getRoomStatus());//设置房屋销售状态
		line.setBuildArea(room.getBuildArea());
		line.setInnerArea(room.getInnerArea());
		if(room.getRoomStatus() == 6){
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam("SubscribeVVO",String.class);
			spList.add(sp);
			sp = new ServiceParam(new String[]{"room","status"},String[].class);
			spList.add(sp);
			sp = new ServiceParam(new Object[]{room,(short)3},Object[].class);
			spList.add(sp);
			
			SubscribeVVO subscribev = (SubscribeVVO) findByProperties("SubscribeVVO", new String[] { "room", "status"}, new Object[] { room,Short.valueOf((short) 3) } );
			if(subscribev!=null){
				line.setSubscribev(subscribev);
				line.setBuildArea(subscribev.getBuildArea());
				line.setInnerArea(subscribev.getInnerArea());
			}
		}else{
			line.setContractBuildPrice(null);
			line.setContractInnerPrice(null);
			line.setContractTotalPrices(null);
		}
	}
	/**
	 * Computes error and difference only when the company and project have no sale parameter
	 * record, using measured minus contract build area times contract build price, with zero when
	 * any of those is missing. When a record exists, both values are set to null.
	 */
	private void setBacthLineErrorArea(MeasureHouseAreaVO vo,BatchMeasureLineVO line) throws BfpException{
		ProjectSaleParameterVO pSet = findSaleParameterByCompanyAndProject(vo.getCompany().getOid(), vo.getProject().getOid());
		BigDecimal areaError = null;
		BigDecimal differencePrice = null;
		if(pSet==null){
			if(line.getMeasureBuildArea()!=null && line.getBuildArea()!=null && line.getContractBuildPrice()!=null){
				areaError = line.getMeasureBuildArea().subtract(line.getBuildArea());
				differencePrice = areaError.multiply(line.getContractBuildPrice()).setScale(2, BigDecimal.ROUND_HALF_UP);
			}else{
				areaError = BigDecimal.ZERO;
				differencePrice = BigDecimal.ZERO;
			}
		}
		line.setAreaError(areaError);
		line.setDifferencePrice(differencePrice);
	}
	/**
	 * Re-renders the edit UI with the current value object unchanged.
	 */
	public void refreshDetail() throws BfpException {
		addInitData("oprValueObject", getValueObject());
		initEditUI();
	}
	/**
	 * 保存页面选定的多个房屋明细数据
	 */
	public void saveMeasureHouseLines() throws BfpException{
		// Adds a batch line for each room whose oid appears in the comma-separated oids parameter.
		// Rooms already present in the lines are skipped, so repeated picks do not duplicate rows.
		this.setUiEvent(true);
		parseModeal();
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO)getValueObject();
		if (vo != null){
			Collection<BatchMeasureLineVO> col=vo.getBatchMeasureLine();
			if(col==null){
				// A document with no lines yet starts from an empty set.
				col=new HashSet();
			}
			String oids=this.getParameter("oids");
			if (!"".equals(oids) && oids!=null){
				String oids_[]=oids.split(",");
				List<ServiceParam> splist=new ArrayList<ServiceParam>();
				splist.add(new ServiceParam("RoomVO",String.class));
				splist.add(new ServiceParam(oids_,String[].class));	
				List list_room=(List)this.InvokeCtrlService("findByOids", splist);
				if (list_room!=null&& !list_room.isEmpty()){
					for(Object o:list_room){
						RoomVO room=(RoomVO)o;
						if(room!=null&&!whetherRoomRepeat(room, col)){//自动过滤多选中重复的房号
							BatchMeasureLineVO line=(BatchMeasureLineVO)createNewDetailValueObject(getDetailMClass("batchMeasureLine"));
							line.setRoom(room);
							line.setBuilding(room.getBuilding());
							line.setBuildArea(room.getBuildArea());
							line.setInnerArea(room.getInnerArea());
							line.setSaleStatus(room.getRoomStatus());//设置房屋销售状态
							// Runs after the room areas are copied, so for a status 6 room with a
							// status 3 subscription, the subscription's areas win.
							setBatchLineRoom(room, line);
							line.setParent(vo);
							col.add(line);
						}
					}
				}
			}
			vo.setBatchMeasureLine(col);
		}
		
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", true);
	}
	/**
	 * 判断明细中是否已存在该房屋
	 * */
	public boolean whetherRoomRepeat(RoomVO room, Collection col)throws BizException{
		// Scans every line without stopping early and reports true if any line's room oid matches
		// the given room; a null room or collection gives false.
		boolean flag=false;
		if(room!=null && col!=null){
			for(Iterator iters=col.iterator();iters.hasNext();){
				BatchMeasureLineVO qlvo=(BatchMeasureLineVO)iters.next();
				 // This compares room oids. Lines without a room are skipped.
				 if(qlvo.getRoom()!=null && room.getOid().equals(qlvo.getRoom().getOid())){
					 flag=true;
				 }
			}
		}
		return flag;
	}
	/**
	 * 删除或清空面积实测行，需要判断是否存在已回款的面积补差款收款单，若有则不允许删除行数据
	 * @throws BfpException
	 */
	public void canRemoveDetail() throws BfpException{
		// Answers whether a line may be removed, based on the subscription given by subOid. It
		// sums havePayment over the payment records tied to that subscription's lines marked
		// areaDifferenceMark=1, and returns "false" for a non-zero sum. A null sum, meaning no
		// matching records, gives "true".
		this.setUiEvent(true);
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO)getValueObject();
		if (vo != null){
			String oid=this.getParameter("oid");
			String subOid=this.getParameter("subOid");
			BigDecimal payedAmount=BigDecimal.ZERO;
			String hqlST = "select sum(havePayment) from ServiceComeGoBookVO book where book.mclassLineOid in " +
							"(select oid from SubscribeVLineVO pay where pay.parent.oid =? and pay.areaDifferenceMark=1)";
			BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			
			List listST = bfpDao.findByHQL(hqlST, new Object[] { subOid });
			if (listST != null && listST.size() > 0) {
				payedAmount = (BigDecimal) listST.get(0);
				if(payedAmount != null && payedAmount.compareTo(BigDecimal.ZERO)!= 0){
					addInitData("returnValue", "false");
				}else{
					addInitData("returnValue", "true");
				}
			}else{
				addInitData("returnValue", "true");
			}
		}
	}
	/**
	 * 批量删除面积实测，增加提示
	 * @throws BfpException
	 */
	public void canRemove() throws BfpException{
		// Document-level version of canRemoveDetail: the sum covers area-difference lines of every
		// subscription referenced by this document's batch lines, and any non-zero total answers
		// "false".
		this.setUiEvent(true);
		MeasureHouseAreaVO vo = (MeasureHouseAreaVO)getCurrentValueObject();
		if (vo != null){
			BigDecimal payedAmount=BigDecimal.ZERO;
			//包含子表下认购明细表下的面积补差款行
			String hqlST = "select sum(havePayment) from ServiceComeGoBookVO book where book.mclassLineOid in " +
						"(select oid from SubscribeVLineVO pay where pay.parent in(select subscribev from BatchMeasureLineVO where parent.oid =?) and pay.areaDifferenceMark=1)";
			BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			
			List listST = bfpDao.findByHQL(hqlST, new Object[] { vo.getOid() });
			if (listST != null && listST.size() > 0) {
				payedAmount = (BigDecimal) listST.get(0);
				if(payedAmount != null && payedAmount.compareTo(BigDecimal.ZERO)!= 0){
					addInitData("returnValue", "false");
				}else{
					addInitData("returnValue", "true");
				}
			}else{
				addInitData("returnValue", "true");
			}
		}
	}
}
