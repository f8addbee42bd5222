/*
 * Backs the investment project voucher page. It runs its actions and UI events on top of
 * HdVoucherMain. For the showInformation action, getExecActionResult loads three read-only grids:
 * filing documents, investment checks and measure schemes. Each grid runs SQL keyed on the current
 * project's oid and pairs its rows with a TableTitle column list in the activity context. Event
 * methods change the current value object in place: adding a progress record, resolving province,
 * city and district names, switching project type and filling the type combo. save forces project
 * state 1 for new projects or projects without progress, and the grid and table hooks add a footer
 * row and relabel area columns.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.main;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.CustomerCityVO;
import org.evlaren.crm.crm_basedata.vo.CustomerDistrictVO;
import org.evlaren.crm.crm_basedata.vo.CustomerProvinceVO;
import org.evlaren.investmentmanagement.dg_investment.vo.InvestProjectTypeVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.ProjectProgressVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;

public class InvestmentProjectMain extends HdVoucherMain implements
		IInvestmentProjectMain {

	/**
	 * Both the detail and edit-detail views bind to the planningIndex property, which
	 * getTableMUIItem also checks before relabelling columns.
	 */
	public String getDetailProperty() {
		return "planningIndex";
	}

	public String getEditDetailProperty() {
		return "planningIndex";
	}

	/**
	 * Returns the view name for an action code: followProgress only names its view, and
	 * showInformation first fills the activity context with three list and title pairs. Any other
	 * code goes to the parent. The context keys used here must match what the view reads.
	 */
	@Override
	public String getExecActionResult(MAction mAction) {
		// 启动跟踪进度方法查询投资项目数据
		if ("followProgress".equals(mAction.getCode())) {
			return "followProgress";
		} else if ("showInformation".equals(mAction.getCode())) {
			// The data and title lists are put under paired keys. Each data query returns null
			// when there is no current value object, so the view can receive a null list next to a
			// filled title list.
			List plans = getDocumenFilingList();
			List title = getDocumenFilingTitle();
			getBfpActivityContext().put("plansList", plans);
			getBfpActivityContext().put("plansTitle", title);

			// 按原型页面加载投资测算和测算方案Grid数据
			List investmentCheckTitle = getInvestmentCheckTitle();
			List investmentCheckList = getInvestmentCheckList();
			getBfpActivityContext().put("investmentCheckList", investmentCheckList);
			getBfpActivityContext().put("investmentCheckTitle", investmentCheckTitle);
			// 测算方案 数据查询
			List measureSchemeTitle = getMeasureSchemeTitle();
			List measureSchemeList = getMeasureSchemeList();
			getBfpActivityContext().put("measureSchemeList",
					measureSchemeList);
			getBfpActivityContext()
					.put("measureSchemeTitle", measureSchemeTitle);
			return "showInformation";
		}
		return super.getExecActionResult(mAction);
	}

	/*
	 * 按投资项目查询测算方案列表数据
	 */
	private List getMeasureSchemeList() {
		// Returns null both when there is no current project and when the query throws
		// SysException, so a null result does not tell the two cases apart.
		InvestmentProjectVO vo = (InvestmentProjectVO) this.getValueObject();
		try {
			if (vo == null) {
				return null;
			}
			// fmeasureState codes 1 to 5 become labels and any other code becomes an empty string.
			// CONVERT style 23 formats the voucher date as yyyy-mm-dd text. Single quotes in the
			// oid are doubled, so a'b becomes a''b. A null oid is appended as the text null, which
			// gives the condition finvestProject='null'. The column aliases must equal the names
			// in getMeasureSchemeTitle.
			String sql = new StringBuilder(
					" select measure.fOid oid,measure.fversionName versionNo , "
							+ " case measure.fmeasureState "
							+ " when 1 then '方案建立' when 2 then '测算中' "
							+ " when 3 then '测算完成' when 4 then '审批中' "
							+ " when 5 then '审批完毕' else '' end  measureState,"
							+ "dy.fname measureTemplet, "
							+ " company.fname company, staff.tname gestor, "
							+ "CONVERT(varchar(50), measure.fVoucherDate, 23)  voucherDate,"
							+ "measure.fremark remark "
							+ " from TMEASURESCHEME measure "
							+ "  left join TMEASURETEMPLET dy on dy.foid=measure.fmeasureTemplet "
							+ "left join TOrgUnit company on company.FOID=measure.fCompanyOid "
							+ " left join TSysCoreStaff staff on  measure.FGESTOR=staff.TOID "
							+ "where  measure.finvestProject='")
					.append(vo.getOid() == null ? null : vo.getOid().replace("'", "''"))
					.append("'").toString();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", getLoginNo());
			// A page size of Integer.MAX_VALUE with page 1 returns every matching row in a single
			// page.
			List rs = dao.findBySQLPage(sql, "oid", Integer.MAX_VALUE,
					1);// 查询所有记录
			return rs;
		} catch (SysException e) {
			e.printStackTrace();
		}
		return null;
	}

	/*
	 * 按投资项目查询TINVESTMENTCHECK表数据：单据状态 单据号 报送公司 经济行为 报送人 报送日期 备注
	 */
	private List getInvestmentCheckList() {
		InvestmentProjectVO vo = (InvestmentProjectVO) this.getValueObject();
		try {
			if (vo == null) {
				return null;
			}
			// Status codes 1 to 4, 7 and 8 map to labels. With no else branch, any other code
			// yields NULL. behavior joins the economic behaviour name and the name of its line,
			// found by a scalar subquery, with SQL Server string +, so a null on either side gives
			// a null behavior under default settings.
			String sql = new StringBuilder("select inCheck.foid oid,case(inCheck.fStatus) "+
			 " when 1 then '暂存' "+ 
			 " when 2 then '提交' "+
			 " when 3 then '有效' "+
			 " when 4 then '回收' "+ 
			 " when 7 then '作废' "+ 
			 " when 8 then '关闭' "+
			 " end as 'sta' , "+
			"incheck.fvoucherID voucherID,company.FNAME company,xw.fname+(select fname from TECONOMICBEHAVIORLINE where foid=inCheck.FBEHAVIORLINE)  behavior,"+
			"staff.TNAME gestor,"+
			" CONVERT(varchar(50), incheck.fvoucherDate, 23)  voucherDate,"+
			"incheck.fremark remark " + 
			  "from   TINVESTMENTCHECK inCheck  "+
			  " left join TECONOMICBEHAVIOR xw on xw.foid=inCheck.FBEHAVIOR "+
			  " left join TOrgUnit company on company.FOID=inCheck.fCompanyOid  "+
			   " left join TSysCoreStaff staff on  inCheck.FGESTOR=staff.TOID "+
			" where inCheck.finvestProject='")
					.append(vo.getOid() == null ? null : vo.getOid().replace("'", "''"))
					.append("'").toString();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", getLoginNo());
			List rs = dao.findBySQLPage(sql, "oid", Integer.MAX_VALUE,
					1);// 查询所有记录
			return rs;
		} catch (SysException e) {
			e.printStackTrace();
		}
		return null;
	}

	/*
	 * 根据投资项目查出备案文件：单据状态 标题 备案人 备案日期 附言，显示在表格中。
	 */
	private List getDocumenFilingList() {
		// This query catches BfpException, while the other two grid queries catch SysException. On
		// any caught failure the stack trace is printed and null is returned.
		try {
			InvestmentProjectVO vo = (InvestmentProjectVO) this
					.getValueObject();
			if (vo == null) {
				return null;
			}
			// The filter column here is finvestmentProject, not the finvestProject used by the
			// other two queries. The date goes through the same style 23 conversion into
			// varchar(100).
			String sql = new StringBuilder(" select docu.foid oid ,"
							+ "case(docu.fStatus) "
							+ "when 1 then '暂存' "
							+ "when 2 then '提交' "
							+ "when 3 then '有效' "
							+ "when 4 then '回收' "
							+ "when 7 then '作废' "
							+ "when 8 then '关闭' "
							+ "end as 'sta' ,docu.ftitle title,staff.TNAME gestor, "
							+ "CONVERT(varchar(100), docu.fvoucherDate, 23)  voucherDate,"
							+ "docu.fRemark remark from TDOCUMENFILING docu "
							+ " left join TSysCoreStaff staff on  docu.FGESTOR=staff.TOID "
							+ " where finvestmentProject='")
					.append(vo.getOid() == null ? null : vo.getOid().replace("'", "''"))
					.append("'").toString();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", getLoginNo());
			List rs = dao.findBySQLPage(sql, "oid", Integer.MAX_VALUE,
					1);// 查询所有记录
			return rs;
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Each name must equal a column alias in getMeasureSchemeList's SQL. The oid column is hidden
	 * through its display value rather than left out, so each row still carries its key.
	 */
	private List getMeasureSchemeTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("versionNo");
		tt.setDisplay("版本");
		tt.setWidth(50);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("measureState");
		tt.setDisplay("测算进度");
		tt.setWidth(60);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("measureTemplet");
		tt.setDisplay("测算模板");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("company");
		tt.setDisplay("测算公司");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("gestor");
		tt.setDisplay("测算人");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("测算日期");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(300);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * 投资测算列表头
	 * 
	 * @return
	 */
	private List getInvestmentCheckTitle() {
		// The names oid, sta, voucherID, company, behavior, gestor, voucherDate and remark mirror
		// the aliases in getInvestmentCheckList. The view receives the columns in this list order.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("sta");
		tt.setDisplay("状态");
		tt.setWidth(60);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("评审单号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("company");
		tt.setDisplay("报送公司");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("behavior");
		tt.setDisplay("经济行为");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("gestor");
		tt.setDisplay("报送人");
		tt.setWidth(60);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("报送日期");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(300);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * 项目档案列表头
	 * 
	 * @return
	 */
	private List getDocumenFilingTitle() {
		// The names mirror the aliases oid, sta, title, gestor, voucherDate and remark in
		// getDocumenFilingList, with oid again hidden.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("sta");
		tt.setDisplay("状态");
		tt.setWidth(50);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("title");
		tt.setDisplay("标题");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("gestor");
		tt.setDisplay("备案人");
		tt.setWidth(60);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("备案日期");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("附言");
		tt.setWidth(400);
		titleList.add(tt);
		return titleList;
	}

	/**
	 * 跟踪进度方法
	 * 
	 * @throws BfpException
	 */
	public void followProgress() throws BfpException {
		// Works on getCurrentValueObject rather than getValueObject. The current projectState is
		// copied into projectState1, so the form holds it alongside the editable state. The
		// follow-up person and department names come from the logged-in staff record. The object
		// is then registered for the operation before the edit UI opens.
		InvestmentProjectVO vo = (InvestmentProjectVO) this
				.getCurrentValueObject();
		vo.setProjectState1(vo.getProjectState());
		this.addInitData("followupPerson", this.getUser().getStaff().getName());
		this.addInitData("dept", this.getUser().getStaff().getDepartment()
				.getName());
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}

	/**
	 * 保存项目进度，数据到后台
	 * 
	 * @throws BfpException
	 * @throws ParseException
	 */
	public void saveProgress() throws BfpException, ParseException {
		// Runs as a UI event and marks the project with oprStatus 2. It builds one new child
		// ProjectProgressVO with oprStatus 1 whose parent is the project.
		this.setUiEvent(true);
		InvestmentProjectVO vo = (InvestmentProjectVO) this.getValueObject();
		vo.setOprStatus((short) 2);
		String remark = this.getParameter("commentRemark");
		String projectState = this.getParameter("projectState");
		// An absent or empty projectState becomes -1, so both the progress record and the project
		// get state -1. A non-numeric value makes Integer.parseInt throw NumberFormatException.
		// The short cast wraps values out of range: 40000 becomes -25536.
		if (projectState == null || "".equals(projectState)) {
			projectState = "-1";
		}
		String dateF = this.getParameter("followDate");
		Set set = new HashSet();
		ProjectProgressVO progressVO = new ProjectProgressVO();
		// The progress oid comes from ObjectIdGenerator, using the connection for the current
		// login.
		progressVO.setOid(ObjectIdGenerator
				.generateId(ServiceContext._singleton().getConnection(
						this.getLoginNo())));
		progressVO.setParent(vo);
		progressVO.setOprStatus((short) 1);
		progressVO.setProjectState((short) Integer.parseInt(projectState));
		progressVO.setProgressDesc(remark);
		progressVO.setFollowupPerson(this.getUser().getStaff());
		progressVO.setDept(this.getUser().getStaff().getDepartment());
		// followDate is parsed as yyyy-MM-dd, and unparseable text throws ParseException out of
		// the method before any service call. When the parameter is empty, no follow-up date is
		// set.
		if (dateF != null && !"".equals(dateF)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			progressVO.setFollowupDate(new java.sql.Date(sdf.parse(dateF)
					.getTime()));
		}
		// The project's progress set is replaced by a set holding only this new record, not added
		// to. The project's description and state are then copied from the same values.
		set.add(progressVO);
		vo.setProjectProgress(set);
		vo.setProgressDesc(remark);
		vo.setProjectState(progressVO.getProjectState());
		// The project and the progress record are passed to saveFollowProgress in that order, each
		// tagged with its class.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo, InvestmentProjectVO.class));
		paramList.add(new ServiceParam(progressVO, ProjectProgressVO.class));
		this.InvokeCtrlService("saveFollowProgress", paramList);
		// 设置返回值为true，返回到界面后，执行关闭界面动作
		this.addInitData("returnValue", "true");
	}

	/**
	 * Only delegates. The grids for this view are loaded in getExecActionResult under the
	 * showInformation action code.
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
	}

	/**
	 * Reads every InvestProjectTypeVO through the findByHql service and turns each into a Node of
	 * oid and name for the investType combo.
	 */
	@Override
	public void initialData() throws BfpException {
		// 绑定项目类型下拉框
		String hql = " from InvestProjectTypeVO ";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		List comboboxList = new ArrayList();
		List list = (List) InvokeCtrlService("findByHql",paramList);
		
		if (list != null && list.size() > 0) {
			// The placeholder node with an empty value goes in first, ahead of all type nodes.
			Node node = new Node("", "--请选择--");
             if (!comboboxList.contains(""))
             {
                 comboboxList.add(node);
             }
             for (int i = 0; i < list.size(); i++) {
            	 InvestProjectTypeVO projectType = (InvestProjectTypeVO) list.get(i);

                    String strOid = projectType.getOid();
                    String strName = projectType.getName();
                    node = new Node(strOid,strName);
                    comboboxList.add(node);
             }
		}
		// Drops the first element, which is the placeholder whenever the type query returned rows.
		// The combo therefore holds only project types, and it stays empty when no types exist.
		if (comboboxList != null && comboboxList.size() != 0) {
			comboboxList.remove(0);
		}
		this.addInitData("investType", comboboxList);
		// Parent initialisation runs after investType is registered. Category and landTypeShort
		// are added through +"", so a null value becomes the text null.
		super.initialData();
		InvestmentProjectVO vo = (InvestmentProjectVO)this.getValueObject();
		if(vo!=null){
			this.addInitData("Category", vo.getInvestCategory()+"");
			this.addInitData("landTypeShort", vo.getLandType()+"");
		}
	}

	
	/*
	 * 新建方法：设置所属公司。
	 */
	@Override
	public void create() throws BfpException {
		// The parent create runs first so the value object exists, and then its company is set
		// from the logged-in user.
		super.create();
		InvestmentProjectVO vo = (InvestmentProjectVO)this.getValueObject();
		if(vo!=null){
			vo.setCompany(this.getUser().getCompany());
		}
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// A new object is stamped with the creator and with firstDate as the current time. If the
		// parent returned null, the parent is called a second time and that result is returned
		// without stamping.
		IBfpValueObject vo = super.createNewValueObject();
		if (vo != null) {
			InvestmentProjectVO investVO = (InvestmentProjectVO) vo;
			investVO.setCreator(this.getUser());
			investVO.setFirstDate(new java.sql.Date(System.currentTimeMillis()));
			return investVO;
		}
		return super.createNewValueObject();
	}

	/**
	 * 修改地址方法
	 * 
	 * @throws BfpException
	 */
	public void addressChange() throws BfpException {
		// Resolves each area level through getAreaValueObjectByCond, passing the level name and a
		// map whose name entry holds the text to match. It sets each found object on the project
		// and writes a result string for the page.
		this.setUiEvent(true);
		StringBuilder result = new StringBuilder();
		InvestmentProjectVO vo = (InvestmentProjectVO) this.getValueObject();
		// addressInfo is expected as province_city_district, for example "A_B_C" gives three
		// names. Missing or empty parts are looked up as empty names.
		String addressInfo = (String) vo.getAddInfo("addressInfo");
		// 地址信息格式：省_市_区
		String[] areas = null;
		if (addressInfo != null) {
			// A limit of -1 keeps trailing empty parts, so A_B_ gives three parts with an empty
			// district. Fewer than three parts are padded, so A_B becomes A, B and an empty
			// string. With more than three parts, only the first three are read.
			areas = addressInfo.split("_", -1);
			if (areas.length < 3) {
				String[] padded = new String[] { "", "", "" };
				System.arraycopy(areas, 0, padded, 0, areas.length);
				areas = padded;
			}
		} else {
			areas = new String[] { "", "", "" };
		}
		// 获取省对应的归属地
		String province = areas[0];
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(new ServiceParam("Province", String.class));
		Map cond = new HashMap();
		cond.put("name", province);
		serviceParamList.add(new ServiceParam(cond, Map.class));
		CustomerProvinceVO provinceVO = (CustomerProvinceVO) this
				.InvokeCtrlService("getAreaValueObjectByCond",
						serviceParamList);
		// Each level appends level_oid_name@@. When nothing is found, two spaces are written for
		// both oid and name, giving province_  _  @@, and the project's existing province is left
		// unchanged.
		if (provinceVO != null) {
			result.append("province_").append(provinceVO.getOid()).append("_")
					.append(provinceVO.getName()).append("@@");
			vo.setProvince(provinceVO);
		} else {
			result.append("province_").append("  ").append("_").append("  ")
					.append("@@");
		}
		// 获取市对应的归属地
		String city = areas[1];
		serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(new ServiceParam("City", String.class));
		cond = new HashMap();
		cond.put("name", city);
		serviceParamList.add(new ServiceParam(cond, Map.class));
		CustomerCityVO cityVO = (CustomerCityVO) this.InvokeCtrlService(
				"getAreaValueObjectByCond", serviceParamList);
		if (cityVO != null) {
			result.append("city_").append(cityVO.getOid()).append("_")
					.append(cityVO.getName()).append("@@");
			vo.setCity(cityVO);
		} else {
			result.append("city_").append("  ").append("_").append("  ")
					.append("@@");
		}
		// 获取县区对应的归属地
		String district = areas[2];
		serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(new ServiceParam("District", String.class));
		cond = new HashMap();
		cond.put("name", district);
		serviceParamList.add(new ServiceParam(cond, Map.class));
		CustomerDistrictVO districtVO = (CustomerDistrictVO) this
				.InvokeCtrlService("getAreaValueObjectByCond",
						serviceParamList);
		if (districtVO != null) {
			result.append("district_").append(districtVO.getOid()).append("_")
					.append(districtVO.getName()).append("@@");
			vo.setCounty(districtVO);
		} else {
			result.append("district_").append("  ").append("_").append("  ")
					.append("@@");
		}
		// The StringBuilder itself is stored as returnValue. When all three levels are found it
		// reads province_o1_n1@@city_o2_n2@@district_o3_n3@@.
		this.addInitData("returnValue", result);
	}

	/**
	 * 保存归属数据地址
	 * 
	 * @throws BfpException
	 * @throws IOException
	 */
	public void saveAddress() throws BfpException, IOException {
		// For each non-empty area parameter, looks up an area whose name matches exactly and uses
		// the first match. If there is none, it attaches a new area object with a generated oid,
		// the given name and oprStatus 1. An empty or missing parameter leaves that area on the
		// project as it was.
		this.setUiEvent(true);
		InvestmentProjectVO vo = (InvestmentProjectVO) this.getValueObject();
		// 所属省 市 区
		String province = this.getParameter("province");
		String city = this.getParameter("city");
		String county = this.getParameter("county");
		if (!("".equals(province)) && province != null) {
			String hqlS = new StringBuilder(" from CustomerProvinceVO vo")
					.append(" where vo.name='").append(province.replace("'", "''")).append("'")
					.toString();
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hqlS, String.class));
			List list = (List) InvokeCtrlService("findByHql", paramList);
			if (list != null && list.size() > 0) {
				CustomerProvinceVO shen = (CustomerProvinceVO) list.get(0);
				vo.setProvince(shen);
			} else {
				CustomerProvinceVO customerProvince = new CustomerProvinceVO();
				customerProvince.setOid(ObjectIdGenerator
						.generateId(ServiceContext._singleton().getConnection(
								this.getLoginNo())));
				customerProvince.setName(province);
				customerProvince
						.setOprStatus((short) 1);
				vo.setProvince(customerProvince);
			}
		}
		if (!("".equals(city)) && city != null) {
			String hqlS = new StringBuilder(" from CustomerCityVO vo").append(
					" where vo.name='").append(city.replace("'", "''")).append("'").toString();
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hqlS, String.class));
			List list = (List) InvokeCtrlService("findByHql", paramList);
			if (list != null && list.size() > 0) {
				CustomerCityVO shi = (CustomerCityVO) list.get(0);
				vo.setCity(shi);
			} else {
				CustomerCityVO customerCity = new CustomerCityVO();
				customerCity.setOid(ObjectIdGenerator
						.generateId(ServiceContext._singleton().getConnection(
								this.getLoginNo())));
				customerCity.setName(city);
				customerCity.setOprStatus((short) 1);
				vo.setCity(customerCity);
			}
		}
		if (!("".equals(county)) && county != null) {
			String hqlS = new StringBuilder(" from CustomerDistrictVO vo")
					.append(" where vo.name='").append(county.replace("'", "''")).append("'")
					.toString();
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hqlS, String.class));
			List list = (List) InvokeCtrlService("findByHql", paramList);
			if (list != null && list.size() > 0) {
				CustomerDistrictVO xian = (CustomerDistrictVO) list.get(0);
				vo.setCounty(xian);
			} else {
				CustomerDistrictVO customerDis = new CustomerDistrictVO();
				customerDis
						.setOid(ObjectIdGenerator
								.generateId(ServiceContext._singleton()
										.getConnection(this.getLoginNo())));
				customerDis.setName(county);
				customerDis.setOprStatus((short) 1);
				vo.setCounty(customerDis);
			}
		}
		// 项目经纬度
		String lng = this.getParameter("lng");
		String lat = this.getParameter("lat");
		vo.setLongitude(new BigDecimal(lng));
		vo.setLatitude(new BigDecimal(lat));
	}

	public void changeProjectType() throws BfpException{
		InvestmentProjectVO vo = (InvestmentProjectVO) this.getValueObject();
		// Looks up the type by oid and changes the project only when a row is found. A null
		// parameter is appended as the text null, giving vo.oid='null'.
		String projectTypeOid = this.getParameter("projectTypeOid");
		String hqlS = new StringBuilder(" from InvestProjectTypeVO vo")
							.append(" where vo.oid='")
							.append(projectTypeOid == null ? null : projectTypeOid.replace("'", "''"))
							.append("'").toString();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hqlS, String.class));
		List list = (List) InvokeCtrlService("findByHql", paramList);
		if(list!=null&&list.size()!=0){
			InvestProjectTypeVO typeVo = (InvestProjectTypeVO)list.get(0);
			vo.setInvestType(typeVo);
		}
	}
	
	/**
	 * 项目保存，当进度信息为空或项目为新建时，设置项目状态为1。
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Forces projectState 1 when the project has no progress records or when oprStatus is 1.
		// For example, a new project entered with state 3 is saved with state 1. In all other
		// cases the state from the form or from saveProgress is kept.
		InvestmentProjectVO vo = (InvestmentProjectVO) bfpValueObject;
		if (vo.getProjectProgress() == null
				|| vo.getProjectProgress().size() == 0
				|| vo.getOprStatus() == 1) {
			vo.setProjectState((short) 1);
		}
		return super.save(bfpValueObject);
	}
	
	/**
	 * 设置项目templet总计栏
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		
		// Starts from the parent's grid settings and overwrites three keys. These turn on a footer
		// row, name landName as its header column and turn off multi-row selection.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("footerHeader", "landName");
		setting.put("multiselect", false);
		return setting;
	}
	
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException
	{
		// Only the planningIndex table is changed, and the cast expects its item to be an
		// MSubClassItem. Four sub-properties are relabelled by property code, and any other code
		// keeps its metadata label.
		MUIItem tableItem = super.getTableMUIItem(property);
		if(tableItem!=null&&"planningIndex".equals(property)){
			List subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
			// The null check sits in the loop condition, so a null sub-property list skips the
			// loop and the item is returned as the parent built it.
			for (int i=0 ; subPropertyItemList!=null && i<subPropertyItemList.size() ; i++)
			{
				MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
				if(("floorArea").equals(item.getMProperty().getCode())){
					item.setLabel("建设用地面积");
				}else if(("greenLand").equals(item.getMProperty().getCode())){
					item.setLabel("代征绿地用地面积");
				}else if(("roadLand").equals(item.getMProperty().getCode())){
					item.setLabel("代征道路用地面积");
				}else if(("constructionArea").equals(item.getMProperty().getCode())){
					item.setLabel("总建筑面积");
				}
			}
		}
		return tableItem;
	}
}
