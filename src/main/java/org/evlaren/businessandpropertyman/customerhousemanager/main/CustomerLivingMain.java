/*
 * Handles the customer move-in voucher screen. Each UI action reads the current voucher, fills in
 * fields from backend services called through InvokeCtrlService, and hands the voucher back to the
 * page through addInitData and enrollOprValueObject. Choosing a project, living type, house,
 * customer or contract brings in the related contract, customer, instrument original values and
 * fee-standard lines. Detail collections are turned into compact XML for the edit grids. The
 * receivable grid mixes saved rows read by SQL with unsaved ReceivableMoneyVO objects kept in the
 * voucher's addInfo under receiveMoneyLine. The propertyRentSetting parameter and the context's
 * nodeCode together decide the living type and which projects the combobox offers.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HDateTime;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.CustomerLivingVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardModelLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardModelVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.InstrumentOriginalValueVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.PropertyFeeLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.main.RentSignningMain;
import org.evlaren.businessandpropertyman.rentmanager.vo.FeeStandLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomInstrumentLineVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * The handlers here share one pattern: read the voucher through getValueObject, change it, then
 * hand it back to the page. The map from getBfpActivityContext carries state between calls in the
 * same activity: prompt filters, nodeCode, copyList and the cached group sale parameter.
 */
public class CustomerLivingMain extends PVoucherWithAttachmentMain implements
		ICustomerLivingMain {

	/**
	 * showInformation splits this list on commas and renders one tableData_ XML block per entry.
	 * Adding a detail property here therefore also adds it to that read-only output.
	 */
	public String getEditDetailProperty() {
		return "customerLivingLine,propertyFeeLine,instrumentOriginalValue";
	}

	/**
	 * The four header-refresh actions all return to mntInput, so the edit page is drawn again with
	 * the rebuilt voucher. receivableMoney_tempModify reuses the receivableMoney_create result, so
	 * creating and editing a receivable share one dialog. Any other code falls back to the parent
	 * mapping.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("changeLivingType")) {
			return "mntInput";
		}
		if (action.getCode().equals("setHousingData")) {
			return "mntInput";
		}
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		if (action.getCode().equals("setDataByContract")) {
			return "mntInput";
		}
		if (action.getCode().equals("setDataByCustomer")) {
			return "mntInput";
		}
		if (action.getCode().equals("receivableMoney_create")) {
			return "receivableMoney_create";
		}
		if (action.getCode().equals("receivableMoney_tempModify")) {
			return "receivableMoney_create";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Only oprStatus 2 registers the company and project fields as locked. For any other status
	 * nothing is registered, so the fields keep whatever state the page already gave them.
	 */
	private void setReadonlyFieldOnPage(CustomerLivingVO vo) {
		/* 当为维护的时候,公司和项目只能为灰色状态,不能修改 */
		if (vo.getOprStatus() == 2) {
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
		}
	}

	/**
	 * Each entry is a String array naming one project-scoped item of initial data: the useModel
	 * property and the metadata class code of FeeStandardModelVO.
	 */
	protected List getProjectInitDataKey() {
		List result = new ArrayList();
		result.add(new String[] { "useModel" });
		result.add(new String[] { new FeeStandardModelVO()
				.getMClassValueObjectCode() });
		return result;
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
	}

	/**
	 * The four receivable-money actions are stripped from the propertyFeeLine grid only; any other
	 * property, including null, gets the parent list unchanged. Removal goes through the iterator,
	 * so the parent's list is edited in place, and null entries are left where they are. onExecute
	 * records permission flags for the same four codes in addInfo.
	 */
	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		List actionList = super.getCurrentMActionList(mui, property);
		if (actionList != null && "propertyFeeLine".equals(property)) {
			Iterator it = actionList.iterator();
			while (it.hasNext()) {
				MActivityAction m = (MActivityAction) it.next();
				if (m == null) {
					continue;
				} else if ("receivableMoney_create".equals(m.getMAction()
						.getCode())
						|| "receivableMoney_modify".equals(m.getMAction()
								.getCode())
						|| "receivableMoney_remove".equals(m.getMAction()
								.getCode())
						|| "receivableMoney_gen".equals(m.getMAction()
								.getCode())) {
					it.remove();
				}
			}
		}
		return actionList;
	}

	/**
	 * The system-parameter step has to follow super.create, because it works on the voucher the
	 * parent has just produced. It then publishes the voucher again so that the living type and
	 * project filter it set reach the page.
	 */
	@Override
	public void create() throws BfpException {
		super.create();
		CustomerLivingVO vo = (CustomerLivingVO) getValueObject();
		/* 设置项目和签约类型. */
		setProjectAndTypeBySysParameter(vo);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}

	/** 取第一个项目作为初始项目 */
	private void setProjectByComboxList(CustomerLivingVO customerLiving) {
		// Takes the key of the first project combobox entry and looks for the ProjectVO with that
		// oid in initialData, whose keys are MProperty objects and whose values are lists of
		// candidates. When found, that project is set on the voucher and published. The outer loop
		// stops at the first project property even if no candidate matches. An empty combobox or a
		// blank first key leaves the voucher unchanged.
		List comboboxList = (List) findValue("model.project");
		if (comboboxList != null && comboboxList.size() > 0) {
			String firstPOid = ((Node) comboboxList.get(0)).getKey();
			if (firstPOid != null && !firstPOid.trim().equals("")) {
				Map initialData = (Map) getBfpActivityContext().get(
						"initialData");
				Iterator i = initialData.entrySet().iterator();
				while (i.hasNext()) {
					Map.Entry e = (Map.Entry) i.next();
					if (((MProperty) e.getKey()).getCode().equals("project")) {
						for (int j = 0; e.getValue() != null
								&& j < ((List) e.getValue()).size(); j++) {
							ProjectVO project = (ProjectVO) ((List) e
									.getValue()).get(j);
							if (project != null
									&& project.getOid().equals(firstPOid)) {
								customerLiving.setProject(project);
								enrollOprValueObject(customerLiving);
								addInitData("oprValueObject", customerLiving);
								break;
							}
						}
						break;
					}
				}
			}
		}
	}

	/** 切换项目时,重建单据并清空明细 */
	public void changeProject() throws BfpException {
		// The project is read from the current voucher before a fresh one is built. Only that
		// project is carried over, so every other header field goes back to its default. The three
		// detail collections and their cached tableData_ grids are emptied, so no rows from the
		// previous project remain.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				getValueObject(), "project");
		// createNewValueObject is the override further down. On this path it also stamps the deal
		// date and gestor, may load a room from the room request parameter, applies the
		// system-parameter defaults and runs setHousingData.
		IBfpValueObject bfpObject = createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(bfpObject, "project", project,
					new Class[] { IProjectVO.class });
		}
		CustomerLivingVO vo = (CustomerLivingVO) bfpObject;
		/* 清空明细信息 */
		vo.setLine("propertyFeeLine", null);
		vo.setLine("instrumentOriginalValue", null);
		vo.setLine("attachments", null);
		addInitData("tableData_propertyFeeLine", null);
		addInitData("tableData_instrumentOriginalValue", null);
		addInitData("tableData_attachments", null);
		addInitData("oprValueObject", vo);
		/* 被更新掉的txml字段重新放入到oprValueObject中 */
		enrollOprValueObject(vo);
	}

	/**
	 * Works like changeProject, but carries both the project and the living type into the rebuilt
	 * voucher. It then redoes the whole page setup: UI metadata and actions, project initial data,
	 * and the read-only state that depends on oprStatus.
	 */
	public void changeLivingType() throws BfpException {
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				getValueObject(), "project");
		Short livingType = (Short) BfpBeanUtils.getValueByProperty(
				getValueObject(), "livingType");
		IBfpValueObject bfpObject = createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(bfpObject, "project", project,
					new Class[] { IProjectVO.class });
		}
		// The primitive short class is given as the parameter type, so the setter lookup uses the
		// primitive type rather than the boxed Short read above. A null living type is simply not
		// copied, and the new voucher keeps its default.
		if (livingType != null) {
			BfpBeanUtils.setValue(bfpObject, "livingType", livingType,
					new Class[] { short.class });
		}
		CustomerLivingVO vo = (CustomerLivingVO) bfpObject;
		/* 清空明细信息 */
		vo.setLine("propertyFeeLine", null);
		vo.setLine("instrumentOriginalValue", null);
		vo.setLine("attachments", null);
		addInitData("tableData_propertyFeeLine", null);
		addInitData("tableData_instrumentOriginalValue", null);
		addInitData("tableData_attachments", null);
		addInitData("oprValueObject", vo);
		addInitData("changeLivingType", "true");
		/* 被更新掉的txml字段重新放入到oprValueObject中 */
		enrollOprValueObject(vo);
		initCusLivingWeb();
		/* 初始化项目数据 */
		initProjectData();
		/* 根据租售类型,设置某些控件的状态是否可用 */
		setReadonlyFieldOnPage(vo);
	}

	/**
	 * Rebuilds what the edit page needs for the current metadata class: the edit UI, its action
	 * list, constants, the property map bound to oprValueObject, initial data, continue-save state
	 * and the editable tables. The action list is fetched with a null property, so the
	 * receivable-money filter in getCurrentMActionList does not apply here.
	 */
	private void initCusLivingWeb() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		List actionList = getCurrentMActionList(mui, null);
		addInitData("actionList", actionList);
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		setContinueSave();
		super.initEditTable();
	}

	/**
	 * Prepares the filters for a lookup picker before it opens; the component parameter names the
	 * field. Filters are placed in the activity context as promptParam, promptParamCustomFrom and
	 * promptParamCustomWhere fragments that are appended to the picker's query. Several branches
	 * need project, company or housingID on the voucher and throw, or fail on a null, when those
	 * are missing. returnValue true at the end lets the page go on.
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		CustomerLivingVO customerLiving = (CustomerLivingVO) getValueObject();
		String component = getParameter("component");

		if (component != null && component.equals("housingID")) {
			/* 参照prompt时默认条件 公司和项目 */
			setDefalutCondition(customerLiving);
			// For living type 1 the fragment starts with "and" and then adds an "or" group.
			// Because AND binds tighter than OR, the part after "or" is its own alternative: rooms
			// in buildings linked to the current project, with the same three status values and
			// the voucher's company.
			if (customerLiving.getLivingType() == 1) {
				/* 限定可参照的房源 */
				String roomWhere = "RoomVO.building in (select bp.parent from BuildingProjectLineVO bp where bp.project.oid='"
						+ customerLiving.getProject().getOid() + "')";
				getBfpActivityContext()
						.put(
								"promptParamCustomWhere",
								" and RoomVO.propertyStatus=1 and RoomVO.rentStatus=1 and RoomVO.status=3 or "
										+ roomWhere
										+ " and RoomVO.propertyStatus=1 and RoomVO.rentStatus=1 and RoomVO.status=3 and RoomVO.company.oid='"
										+ customerLiving.getCompany().getOid()
										+ "'");
			}
			// For living type 2 the picker only offers rooms with rentStatus 3 that appear in the
			// house details of a rent signing whose status is 3. Types 1 and 2 exclude each other,
			// so only one of these two where fragments is ever set.
			if (customerLiving.getLivingType() == 2) {
				getBfpActivityContext()
						.put(
								"promptParamCustomWhere",
								" and RoomVO.oid in (select hd.houseID.oid from HouseDetailVO hd,RentSignningVO rs where hd.parent.oid=rs.oid and rs.status=3) and RoomVO.rentStatus = 3");
			}
		}
		/* 参照客户 */
		if (component != null && component.equals("customer")
				&& customerLiving.getLivingType() == 1) {
			// Customer lookup is filtered only for living type 1. setCustomerParam may first
			// restrict the picker to one company. Customers linked to the current project are then
			// added as an "or" alternative that also requires status 3.
			setCustomerParam();
			String customerWhere = "CustomerVO.oid in(select cp.parent.oid from CustomerProjectLineVO cp where cp.project.oid='"
					+ customerLiving.getProject().getOid() + "')";
			getBfpActivityContext().put("promptParamCustomWhere",
					" or " + customerWhere + " and CustomerVO.status=3");
		}
		/** 参照合同(商业)时房屋必须输入 */
		if (component != null && component.equals("contract")) {
			// For a commercial voucher the contract picker requires a chosen house. The left join
			// on houseDetail lets the where clause keep only rent signings that include this room.
			// The room oid is quoted through fillSingleQuote before it is concatenated.
			setDefalutCondition(customerLiving);
			if (customerLiving.getLivingType() == 2) {
				if (customerLiving.getHousingID() == null) {
					throw new BizException("请先选择房屋!");
				}
				getBfpActivityContext().put("promptParamCustomFrom",
						" left outer join RentSignningVO.houseDetail detail");
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and detail.houseID.oid="
								+ StringUtils.fillSingleQuote(customerLiving.getHousingID().getOid()));
			}
		}
		// 商业租售如果未开启迁入迁出功能则不能 参照到房屋
		if (customerLiving.getLivingType() == 2
				&& component != null && component.equals("housingID")) {

			// For a commercial house lookup, the company and project oids are passed as strings,
			// in that order, to fetch the rent/property configuration. Only the first returned
			// record is checked. The lookup is refused when there is no record or check-in is not
			// enabled. The housingID filter above has already been stored in the context when this
			// exception is thrown.
			List spList = new ArrayList();
			ServiceParam sp = new ServiceParam(customerLiving.getCompany()
					.getOid(), String.class);
			spList.add(sp);
			sp = new ServiceParam(customerLiving.getProject().getOid(),
					String.class);
			spList.add(sp);
			List<RentPropertyConfigVO> list = (List<RentPropertyConfigVO>) InvokeCtrlService("findRPSettingByCompanyAndProject",
					spList);
			if (list == null || list.isEmpty()) {
				throw new BizException(customerLiving.getProject()
						+ "未开启客户入住功能,不能办理入住!");
			}
			// 获取这个公司下对应的项目的租售配置数据
			RentPropertyConfigVO rentprovo = list.get(0);
			if (!rentprovo.isEnableCheckIn()) {
				throw new BizException(customerLiving.getProject()
						+ "未开启客户入住功能,不能办理入住!");
			}
		}
		/** 收费标准默认 */
		if (component != null && component.equals("feeStandard")) {
			// The fee-standard picker only gets the default company and project parameters, with
			// no custom where fragment.
			setDefalutCondition(customerLiving);
		}
		/** 设备参照条件如下 */
		if (component != null && component.equals("instruOrCardCode")) {
			// The fee standard is loaded by the feeStandOid parameter. Only when its fee name's
			// in/expense property equals 86 are instruments limited to the current room and to
			// instrument types whose money name is that fee name. This path expects feeStandOid to
			// resolve and housingID to be set.
			String feeStandOid = getParameter("feeStandOid");
			FeeStandardDefineVO feeStand = (FeeStandardDefineVO) findByPrimaryKey(
					"FeeStandardDefineVO", feeStandOid);
			if (feeStand.getFeeName().getInExpenseProperty() == 86) {
				String customWhere = " and RoomInstrumentLineVO.parent.oid ="
						+ StringUtils.fillSingleQuote(customerLiving.getHousingID().getOid())
						+ " and RoomInstrumentLineVO.instrumentType.moneyName.oid='"
						+ feeStand.getFeeName().getOid() + "'";
				getBfpActivityContext().put(
						"promptParamCustomWhere", customWhere);
			}
		}
		addInitData("returnValue", "true");
	}

	/**
	 * Project is checked before company, so a voucher missing both reports the missing project. On
	 * success both are stored as the picker's default conditions, replacing any promptParam stored
	 * earlier in the same request.
	 */
	private void setDefalutCondition(CustomerLivingVO vo) throws BizException {
		if (vo.getProject() == null) {
			throw new BizException("请选择项目!");
		}
		if (vo.getCompany() == null) {
			throw new BizException("请选择公司!");
		}
		Map params = new HashMap();
		params.put("project", vo.getProject());
		params.put("company", vo.getCompany());
		getBfpActivityContext().put("promptParam", params);
	}

	/** 根据公司、项目、房屋、客户、租售类型设置业务字段数据 */
	public void setHousingData() throws BfpException {
		// Fills the voucher after a house is chosen. Residential vouchers take the signed sale
		// contract and its customer, and the customer is cleared when there is none. Commercial
		// vouchers take the first rent contract returned for company, project and room, together
		// with its party B and fee-standard lines. The page is then set up again as in
		// changeLivingType, and the system-parameter defaults are applied last.
		CustomerLivingVO customerLiving = (CustomerLivingVO) getValueObject();
		if (customerLiving.getProject() == null) {
			throw new BizException("请选择项目!");
		}
		/* 清空物业费明细 */
		customerLiving.setLine("propertyFeeLine", null);
		// propertyFeeLine was already emptied just above, before this null check. So a voucher
		// without a house still leaves this method with an empty fee grid.
		if (customerLiving.getHousingID() != null) {
			// Instrument lines are rebuilt from the room before the contract lookup.
			// setInstrumentLine replaces them completely rather than merging.
			setInstrumentLine(customerLiving);
			/* 住宅 */
			if (customerLiving.getLivingType() == 1) {
				/* 查询房屋的销售合同并带出客户 */
				SaleContractVO saleContract = getSaleContractByHouse(customerLiving);
				customerLiving.setContract(saleContract);
				if (saleContract != null) {
					customerLiving.setCustomer(saleContract.getCustomer());
				} else {
					customerLiving.setCustomer(null);
				}
			}
			/* 商业 */
			if (customerLiving.getLivingType() == 2) {
				/* 查询房屋的租赁合同 */
				List list = findRentContractByRoom(customerLiving.getCompany(),
						(ProjectVO) customerLiving.getProject(), customerLiving
								.getHousingID());
				// Only the first contract in the list is used. With none, the customer and
				// contract stay as they were, and the fee lines stay empty.
				if (list != null && !list.isEmpty()) {
					RentSignningVO rentContract = (RentSignningVO) list.get(0);
					customerLiving.setCustomer(rentContract.getPartB());
					customerLiving.setContract(rentContract);
					/** 商业下 收费标准带出 */
					setPropertyFeeLineAtRent(customerLiving, rentContract);
				}
			}
		}
		addInitData("changeLivingType", "true");
		addInitData("oprValueObject", customerLiving);
		enrollOprValueObject(customerLiving);
		initCusLivingWeb();
		initProjectData();
		setReadonlyFieldOnPage(customerLiving);
		/** 设置系统参数默认值 */
		setProjectAndTypeBySysParameter(customerLiving);
	}

	/**
	 * Calls the generic findByProperties service with two arrays matched by position: the paths
	 * room.oid, status and company.oid against the room oid, status 3 and the company oid. Both
	 * arrays must keep the same length and order. Returns the first match or null, and returns
	 * null straight away when no house is set. A company must be on the voucher before its oid is
	 * read.
	 */
	private SaleContractVO getSaleContractByHouse(CustomerLivingVO customerLiving)
			throws BfpException {
		if (customerLiving.getHousingID() != null) {
			List spList = new ArrayList();
			ServiceParam sp = new ServiceParam("SaleContractVO", String.class);
			spList.add(sp);
			sp = new ServiceParam(new String[] { "room.oid", "status",
					"company.oid" }, String[].class);
			spList.add(sp);
			sp = new ServiceParam(new Object[] {
					customerLiving.getHousingID().getOid(),
					Short.valueOf((short) 3),
					customerLiving.getCompany().getOid() }, Object[].class);
			spList.add(sp);
			List<SaleContractVO> list = (List<SaleContractVO>) InvokeCtrlService(
					"findByProperties", spList);
			if (list != null && !list.isEmpty()) {
				return list.get(0);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * 根据客户设置数据
	 * 
	 * @throws BfpException
	 */
	public void setDataByCustomer() throws BfpException {
		// Requires a customer. For residential vouchers it also requires a house, looks up a
		// status-3 sale contract matching customer, room and company (null when none matches), and
		// clears the fee lines. Other living types only get the page refresh. This handler
		// rebuilds the page through initEditUI rather than initCusLivingWeb.
		CustomerLivingVO vo = (CustomerLivingVO) getValueObject();
		if (vo.getCustomer() == null) {
			throw new BizException("请选择客户!");
		}
		/* 住宅状态下 销售合同(status:签约)+[客户+房屋] */
		if (vo.getLivingType() == 1) {
			if (vo.getHousingID() == null) {
				throw new BizException("请选择房屋!");
			}
			SaleContractVO contract = (SaleContractVO) findByProperties(
					"SaleContractVO", new String[] { "customer", "room", "status",
							"company" }, new Object[] { vo.getCustomer(),
							vo.getHousingID(), Short.valueOf((short) 3),
							vo.getCompany() });
			vo.setContract(contract);
			/* 清空物业费明细 */
			vo.setLine("propertyFeeLine", null);
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
		}
		addInitData("changeLivingType", "true");
		initEditUI();
		/* 初始化项目数据 */
		initProjectData();
		/* 根据租售类型,设置某些控件的状态是否可用 */
		setReadonlyFieldOnPage(vo);
		/** 设置系统参数默认值 */
		setProjectAndTypeBySysParameter(vo);
	}

	/**
	 * 用于查询单个值对象
	 * 
	 * @param wherePropertyCodes
	 *            条件 例如:String[] {"customer","room"}
	 * @param whereValues
	 *            条件数据 例如: Object[]=new Object {customerLiving.getCustomer(),
	 *            customerLiving.getHousingID()}
	 * @throws BfpException
	 */
	private IBfpValueObject findByProperties(String mClassCode,
			String[] wherePropertyCodes, Object[] whereValues)
			throws BfpException {
		// Generic single-object lookup: wherePropertyCodes and whereValues are paired by index, so
		// the two arrays need equal length. Returns the first row the service yields, or null when
		// the list is null or empty.
		List spList = new ArrayList();
		ServiceParam sp = new ServiceParam(mClassCode, String.class);
		spList.add(sp);
		sp = new ServiceParam(wherePropertyCodes, String[].class);
		spList.add(sp);
		sp = new ServiceParam(whereValues, Object[].class);
		spList.add(sp);
		List list = (List) InvokeCtrlService("findByProperties", spList);
		if (list != null && !list.isEmpty()) {
			return (IBfpValueObject) list.get(0);
		} else {
			return null;
		}
	}

	/** 根据合同设置数据 */
	public void setDataByContract() throws BfpException {
		// Fee lines are cleared before anything else, so a null contract ends with an empty grid.
		// The branch follows the contract's runtime type. A rent signing needs a house and
		// supplies party B and its fee-standard lines. A sale contract supplies the customer and
		// room, and the instrument lines are rebuilt from that room.
		CustomerLivingVO vo = (CustomerLivingVO) getValueObject();
		vo.setLine("propertyFeeLine", null);
		IBfpValueObject contract = vo.getContract();
		if (contract != null) {
			if (contract instanceof RentSignningVO) {
				if (vo.getHousingID() == null) {
					throw new BizException("房屋不可以为空 !");
				}
				vo.setCustomer(((RentSignningVO) contract).getPartB());
				/** 商业下 合同 收费标准带出 */
				setPropertyFeeLineAtRent(vo, (RentSignningVO) contract);
			} else if (contract instanceof SaleContractVO) {
				vo.setCustomer(((SaleContractVO) contract).getCustomer());
				vo.setHousingID(((SaleContractVO) contract).getRoom());
				setInstrumentLine(vo);
			}
		}
		addInitData("changeLivingType", "true");
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initCusLivingWeb();
		initProjectData();
		initEditTable();
		/* 根据租售类型,设置某些控件的状态是否可用 */
		setReadonlyFieldOnPage(vo);
		/** 设置系统参数默认值 */
		setProjectAndTypeBySysParameter(vo);
	}

	/**
	 * 根据客户和房屋查询租赁合同
	 * 
	 * @throws BfpException
	 */
	private RentSignningVO findRentContractByCusAndHouse(String cusOid,
			String houseOid) throws BfpException {
		// Passes the customer oid and house oid as strings, in that order, to the service named by
		// RentSignningMain.findByCusAndHouse, and casts the result to RentSignningVO.
		List spList = new ArrayList();
		ServiceParam sp = new ServiceParam(cusOid, String.class);
		spList.add(sp);
		sp = new ServiceParam(houseOid, String.class);
		spList.add(sp);
		return (RentSignningVO) InvokeCtrlService(
				RentSignningMain.findByCusAndHouse, spList);
	}

	/** 选择了某个模版后设置业务明细 */
	public void setPropertyFeeLineBySelectModel() throws BfpException {
		// Merges the chosen fee-standard model into propertyFeeLine. The model is reloaded by oid
		// so that its lines come from the store. For each model line, an existing line with the
		// same fee-standard oid is updated in place, and otherwise a new line is appended.
		// Example: lines for standards A and B, plus a model holding B and C, end as A untouched,
		// B refreshed and C added.
		setUiEvent(true);
		parseModeal();
		CustomerLivingVO vo = (CustomerLivingVO) getValueObject();
		if (vo.getUseModel() != null) {
			vo.setUseModel((FeeStandardModelVO) getValueObjectByOid(
					"FeeStandardModelVO", vo.getUseModel().getOid()));
			Collection c = vo.getUseModel().getFeeStandardModelLine();
			if (c != null && !c.isEmpty()) {
				Iterator it = c.iterator();
				while (it.hasNext()) {
					FeeStandardModelLineVO m = (FeeStandardModelLineVO) it
							.next();
					PropertyFeeLineVO line = null;
					/* 看业务明细中，是否已经存在了该收费标准 */
					Collection collection = vo.getLine("propertyFeeLine");
					if (collection != null && !collection.isEmpty()) {
						Iterator i = collection.iterator();
						while (i.hasNext()) {
							PropertyFeeLineVO rsLine = (PropertyFeeLineVO) i
									.next();
							// Lines with oprStatus 3, and lines or model entries without a fee
							// standard, never match. So a model can add a second line for a
							// standard whose earlier line has oprStatus 3.
							if (rsLine.getOprStatus() == 3) {
								continue;
							}
							if (rsLine.getFeeStandard() == null
									|| m.getFeeStandard() == null) {
								continue;
							}
							/* 收费标准相同 */
							if (rsLine.getFeeStandard().getOid().equals(
									m.getFeeStandard().getOid())) {
								line = rsLine;
								break;
							}
						}
					}
					/* 新增 */
					if (line == null) {
						// A new line gets an oid at once from ObjectIdGenerator on the current
						// login's connection. The grid callbacks below find lines only by oid.
						line = (PropertyFeeLineVO) createDetailObjectByProperty("propertyFeeLine");
						line.setOid(ObjectIdGenerator
								.generateId(ServiceContext
										._singleton().getConnection(
												getLoginNo())));
						line.setParent(vo);
						vo.addLine("propertyFeeLine", line);
					}
					FeeStandardDefineVO standVO = m.getFeeStandard();
					// An existing line that arrived without an oid is given one here, so it can be
					// addressed the same way.
					if (line.getOid() == null) {
						line.setOid(ObjectIdGenerator
								.generateId(ServiceContext
										._singleton().getConnection(getLoginNo())));
					}
					// Each matched or new line is overwritten from the standard: price,
					// measurement, time unit, pay cycle, cycle type, pay-date basis, number and
					// unit, and remark. It is also flagged as referring to the standard, so manual
					// edits to those fields on a matched line are replaced.
					line.setFeeStandard(standVO);
					line.setReferStandard(true);
					line.setUnitPrice(standVO.getUnitPrice());
					line.setMeasurement(standVO.getMeasurement());
					line.setUnitTime(standVO.getUnitTime());
					line.setPayCycle(standVO.getDefaultPayCycle());
					line.setCycleType(standVO.getCycleType());
					line.setFeeStandardModel(standVO.getPayDateStandard());
					line.setFeeStandardNum(standVO.getPayDateNum());
					line.setFeeStandardUnit(standVO.getPayDateUnit());
					line.setRemark(standVO.getFeeReramk());
				}
			}
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("returnValue", true);
	}

	/**
	 * Creates an empty detail value object of the metadata class that is bound to the given detail
	 * property, such as propertyFeeLine.
	 */
	private IDetailValueObject createDetailObjectByProperty(
			String propertyCode) throws BfpException {
		MClass detailMClass = this.getDetailMClass(propertyCode);
		return createNewDetailValueObject(detailMClass);
	}

	/**
	 * Loads one object by class code and oid through the findByPrimaryKey service, passing both as
	 * strings, and returns the service result unchanged apart from the cast.
	 */
	private IBfpValueObject getValueObjectByOid(String mClassCode, String oid)
			throws BfpException {
		List spList = new ArrayList();
		ServiceParam sp = new ServiceParam(mClassCode, String.class);
		spList.add(sp);
		sp = new ServiceParam(oid, String.class);
		spList.add(sp);
		return (IBfpValueObject) InvokeCtrlService("findByPrimaryKey",
				spList);
	}

	/** 根据收费标准设置明细数据 */
	public void getDatasByFeeStandar() throws BfpException {
		// Grid callback after a fee standard is picked on one line: lineOid selects the line and
		// feeStandard gives the standard's oid. If either is empty, nothing changes. Compared with
		// the model merge, this also copies the fee name and agency-fund flag, does not touch the
		// remark, and does not set the refer-standard flag.
		setUiEvent(true);
		parseModeal();
		CustomerLivingVO vo = (CustomerLivingVO) getValueObject();
		String lineOid = getParameter("lineOid");
		String feeStandardd = getParameter("feeStandard");
		if (!StringUtils.isEmpty(lineOid) && !StringUtils.isEmpty(feeStandardd)) {
			Collection collection = vo.getLine("propertyFeeLine");
			if (collection != null && !collection.isEmpty()) {
				Iterator i = collection.iterator();
				while (i.hasNext()) {
					PropertyFeeLineVO line = (PropertyFeeLineVO) i.next();
					FeeStandardDefineVO feeStandard = (FeeStandardDefineVO) findByPrimaryKey(
							"FeeStandardDefineVO", feeStandardd);
					if (line.getOid().equals(lineOid)) {
						line.setFeeStandard(feeStandard);// 单据明细收费标准
						line.setFeeName(line.getFeeStandard().getFeeName().getName());
						line.setProxy(line.getFeeStandard().isAgencyFund());
						line.setUnitPrice(line.getFeeStandard().getUnitPrice());
						line.setMeasurement(line.getFeeStandard().getMeasurement());
						line.setUnitTime(line.getFeeStandard().getUnitTime());
						line.setPayCycle(line.getFeeStandard().getDefaultPayCycle());
						line.setCycleType(line.getFeeStandard().getCycleType());
						line.setFeeStandardModel(line.getFeeStandard()
								.getPayDateStandard());
						line.setFeeStandardNum(line.getFeeStandard().getPayDateNum());
						line.setFeeStandardUnit(line.getFeeStandard().getPayDateUnit());
					}
				}
			}
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", true);
	}

	/**
	 * After the parent prepares the read-only view, each detail property listed by
	 * getEditDetailProperty is rendered to XML under tableData_ plus its name. editTableActions is
	 * set to null so that no table actions are offered.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		String[] properties = StringUtils
				.split(getEditDetailProperty(), ",");

		for (int i = 0; i < properties.length; i++) {
			addInitData(
					"tableData_" + properties[i],
					getTableDataXML(getValueObject(),
							properties[i]));
		}
		addInitData("editTableActions", null);
	}

	/**
	 * copyList is cleared before the parent opens the voucher, so getreceivableMoneyList will not
	 * append rows left over from an earlier call. Afterwards the unsaved receivables in addInfo
	 * are dropped. The systemSetting flag is raised only when propertyRentSetting has a value.
	 */
	public void modify() throws BfpException {
		getBfpActivityContext().put("copyList", null);
		super.modify();
		CustomerLivingVO vo = (CustomerLivingVO) getValueObject();
		vo.setAddInfo("receiveMoneyLine", null);
		addInitData("changeLivingType", "true");
		/* 如果租售设置中包含了租售类型，迁入迁出时，项目中只显示设置的租售类型 */
		String sysParameter = SystemParametersUtil
				.getInstance().getValue("propertyRentSetting");
		if (StringUtils.isEmpty(sysParameter)) {
			return;
		} else {
			addInitData("systemSetting", "true");
		}
	}

	/**
	 * Builds a blank voucher with today's deal date and, when the user has one, the user's staff
	 * as gestor. If a room request parameter is given, the room must belong to a rent signing with
	 * status 3, reached through its house details or through a subscribe-attaching-room row.
	 * Otherwise a business error is raised. When the check passes, the room becomes the voucher's
	 * housing.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CustomerLivingVO vo = (CustomerLivingVO) super.createNewValueObject();
		vo.setDealDate(new Date(System.currentTimeMillis()));
		if (this.getUser().getStaff() != null) {
			vo.setGestor(this.getUser().getStaff());
		}
		String roomOid = this.getParameter("room");
		if (StringUtils.isNotEmpty(roomOid)) {
			// zktroom and a fixed nodeCode are stored only on the room-parameter path.
			// setProjectAndTypeBySysParameter reads nodeCode from the context, so there it works
			// from this value.
			addInitData("zktroom", true);
			getBfpActivityContext()
					.put("nodeCode", "75130725172874500M$ReduceApplyZ");
			// 查询房屋是否已经签约
			String str = "select foid oid from TRENTSIGNNING  where (foid in (select fparent from THOUSEDETAIL where fhouseID in ("
					+ StringUtils.fillSingleQuote(roomOid)
					+ ")) "
					+ " or foid in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom ="
					+ StringUtils.fillSingleQuote(roomOid)
					+ ")) "
					+ " and fstatus = 3 order by  fcreateTime desc";
			// Only whether any row comes back matters; the returned oids are not used.
			List lists = findBySQLMap(str);
			if (CollectionUtils.isEmpty(lists)) {
				throw new BizException("选择的房屋还未签租赁合同,请核实!");
			}

			RoomVO room = (RoomVO) this.findByPrimaryKey("RoomVO", roomOid);
			vo.setHousingID(room);
		}
		// The voucher is published before setHousingData runs. setHousingData reads the current
		// value object through getValueObject and throws a business error when that object has no
		// project.
		setProjectAndTypeBySysParameter(vo);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		// 带出房屋相关数据
		this.setHousingData();

		return vo;
	}

	/**
	 * For the initial action, a non-empty nodeCode parameter is stored in the context. The
	 * context's value, new or left over from before, is then published. The three receivable
	 * actions below are handled here and never reach the parent. Everything else, including
	 * initial itself, goes on to super.execAction.
	 */
	public void execAction(MAction action) throws BfpException {
		if ("initial".equals(action.getCode())) {
			// 激活运行时设置功能节点
			String nodeCode = getParameter("nodeCode");
			if (!StringUtils.isEmpty(nodeCode)) {
				getBfpActivityContext().put("nodeCode", nodeCode);
			}
			addInitData("nodeCode", getBfpActivityContext().get("nodeCode"));
		}
		if (action.getCode().equals("receivableMoney_create")) {
			this.receivableMoney_create();
		} else if (action.getCode().equals("saveReceiveMoney")) {
			saveReceiveMoney();
		} else if (action.getCode().equals("receivableMoney_tempModify")) {
			this.receivableMoney_tempModify();
		} else {
			super.execAction(action);
		}

	}

	/**
	 * 设置系统参数,租售类型(收租类型)和该类型下的项目
	 */
	protected void setProjectAndTypeBySysParameter(CustomerLivingVO vo) {

		// 如果租售设置中包含了租售类型，迁入迁出时，项目中只显示设置的租售类型
		final String parameterCode = "propertyRentSetting";
		// propertyRentSetting is a comma list of node|type pairs. The pair whose node equals the
		// nodeCode text after its first $ sets the voucher's living type. The project combobox is
		// then refilled with tenement projects for type 1 or tenantry projects for type 2.
		// Example: setting A|1,B|2 with nodeCode X$B gives type 2. An empty setting, an empty node
		// name or no matching pair returns early and changes nothing.
		String sysParameter = SystemParametersUtil
				.getInstance().getValue(parameterCode);
		if (StringUtils.isEmpty(sysParameter)) {
			return;
		}
		final String activityPropertyKey = "nodeCode";
		/* 业务命名对象 */
		String menuName = (String) getBfpActivityContext().get(
				activityPropertyKey);
		/*
		 * 业务命令格式如75130725134074400M$Z 或ZKHC$Z,即$后为真实的业务命令;
		 */
		if (menuName != null && menuName.indexOf("$") > -1) {
			// Only the text after the first $ is compared with the node keys. A code without $ is
			// compared whole.
			menuName = menuName.substring(menuName.indexOf("$") + 1);
		}
		if (StringUtils.isEmpty(menuName)) {
			return;
		}
		// 租赁类型 0,未设置 1 住宅 2 商业
		short type = 0;
		final String fgf = ",";
		// 项目与租售类型直接的分隔符
		final String gf = "\\|";
		String[] params1 = sysParameter.split(fgf);
		if (params1 != null) {
			Map map = new HashMap();
			for (int i = 0; i < params1.length; i++) {
				String parameter = params1[i];
				if (StringUtils.isEmpty(parameter)) {
					continue;
				}
				String[] params2 = parameter.split(gf);
				if (params2 != null && params2.length == 2) {
					// Entries that do not split into exactly two parts are skipped. A second part
					// that is not a number makes the Short constructor throw
					// NumberFormatException. A later pair for the same node replaces an earlier
					// one.
					map.put(params2[0], new Short(params2[1]));
				}
			}
			if (map.size() > 0) {
				Set keySet = map.keySet();
				Iterator it = keySet.iterator();
				while (it.hasNext()) {
					String key = (String) it.next();
					if (key.equals(menuName)) {
						vo.setLivingType((Short) map.get(key));
						type = (Short) map.get(key);
						break;
					}
				}
			}
		}
		if (type == 0) {
			return;
		}
		// 获取项目下拉list
		List comboboxList = (List) findValue("model.project");
		// The model's combobox list is emptied in place, so the page's project choices shrink to
		// the filtered ones. A type other than 1 or 2 leaves the list empty.
		comboboxList.clear();
		Map initialData = (Map) getBfpActivityContext()
				.get("initialData");
		if (initialData != null) {
			Iterator it = initialData.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				if (entry.getKey() instanceof MProperty) {
					if (((MProperty) entry.getKey()).getCode().equals("project")) {
						// Only the first project MProperty entry in initialData is read. Each
						// candidate's isTenement or isTenantry decides whether it goes into the
						// combobox as an oid/name Node.
						List<ProjectVO> pList = (List) entry.getValue();
						if (pList != null && !pList.isEmpty()) {
							for (int i = 0; i < pList.size(); i++) {
								ProjectVO p = pList.get(i);
								if (type == 1) {
									if (p.isTenement()) {
										comboboxList.add(new Node(p.getOid(), p
												.getName()));
									}
								} else if (type == 2) {
									if (p.isTenantry()) {
										comboboxList.add(new Node(p.getOid(), p
												.getName()));
									}
								}

							}
						}
						break;
					}
				}
			}
		}
		// 显示租售类型和项目combobox
		addInitData("systemSetting", "true");
	}

	/** 当收租类型为商业时,根据房屋和合同设置物业费明细 */
	private void setPropertyFeeLineAtRent(CustomerLivingVO vo, RentSignningVO rsVO)
			throws BfpException {
		// Copies every feeStandLine of the rent contract into a new propertyFeeLine with a fresh
		// oid. Pricing, quantity, cycle, charging and end dates and reduction settings are kept,
		// and the source line oid goes into srcVoucherLineOid. Existing lines are not cleared
		// here; both callers empty propertyFeeLine first. A null contract or an empty feeStandLine
		// adds nothing.
		if (rsVO == null || rsVO.getLine("feeStandLine") == null
				|| rsVO.getLine("feeStandLine").isEmpty()) {
			return;
		}
		Iterator it = rsVO.getLine("feeStandLine").iterator();
		while (it.hasNext()) {
			FeeStandLineVO fsVO = (FeeStandLineVO) it.next();
			PropertyFeeLineVO line = (PropertyFeeLineVO) createDetailObjectByProperty("propertyFeeLine");
			line.setFeeStandard(fsVO.getFeeStandardd());
			line.setReferStandard(fsVO.isReferStandard());
			line.setProxy(fsVO.isProxy());
			line.setUnitPrice(fsVO.getUnitPrice());
			line.setMeasurement(fsVO.getMeasurement());
			line.setUnitTime(fsVO.getUnitTime());
			line.setNumber(fsVO.getNumber());
			line.setPayCycle(fsVO.getPayCycle());
			line.setTotalMoney(fsVO.getTotalMoney());
			line.setCycleType(fsVO.getCycleType());
			line.setChargingDate(fsVO.getChargingDate());
			line.setFeeStandardModel(fsVO.getFeeStandardModel());
			line.setFeeStandardUnit(fsVO.getFeeStandardUnit());
			line.setFeeStandardNum(fsVO.getFeeStandardNum());
			line.setRemark(fsVO.getRemark());
			line.setFeeName(fsVO.getFeeName());
			line.setSrcVoucherLineOid(fsVO.getOid());
			line.setEndDate(fsVO.getEndDate());
			line.setOid(ObjectIdGenerator
					.generateId(ServiceContext
							._singleton().getConnection(getLoginNo())));

			line.setReducedMode(fsVO.getReducedMode());
			line.setReducedNum(fsVO.getReducedNum());
			line.setReduceUnit(fsVO.getReduceUnit());
			line.setRentMoneyDiscountApp(fsVO.getRentMoneyDiscountApp());
			vo.addLine("propertyFeeLine", line);
		}
	}

	/**
	 * Passes company, project and room, each typed as its VO class, in that order, and returns the
	 * raw list. setHousingData reads only its first element.
	 */
	private List findRentContractByRoom(CompanyVO company, ProjectVO project,
			RoomVO room) throws BfpException {
		List spList = new ArrayList();
		ServiceParam sp = new ServiceParam(company, CompanyVO.class);
		spList.add(sp);
		sp = new ServiceParam(project, ProjectVO.class);
		spList.add(sp);
		sp = new ServiceParam(room, RoomVO.class);
		spList.add(sp);
		return (List) InvokeCtrlService("findRentContractByRoom", spList);
	}

	/**
	 * The posted form is parsed, then checkIsLiving runs on the voucher. Only when it returns does
	 * the parent save the object that was passed in. Any exception from the check stops the save.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		this.parseModeal();
		CustomerLivingVO vo = (CustomerLivingVO) bfpValueObject;
		checkIsLiving(vo); /** 保存前查是否已有入住 */
		return super.save(bfpValueObject);
	}

	/** 租售类型是商业时检查业务明细中不能存在设备标准类别为一次性收费标准的设备 */
	private void checkFeeStandardLineInstrument(CustomerLivingVO vo)
			throws BfpException {
		// Sends the whole voucher to the checkFeeStandardLineInstrument service and ignores its
		// return value, so a rejection can only arrive as an exception.
		List spList = new ArrayList();
		ServiceParam sp = new ServiceParam(vo, CustomerLivingVO.class);
		spList.add(sp);
		InvokeCtrlService("checkFeeStandardLineInstrument", spList);
	}

	/**
	 * Checks fee lines whose oprStatus is not 3 and whose fee name's in/expense property is not
	 * 86; lines without a fee standard are skipped. The checks run in this order: time unit,
	 * number, total money, charging date, pay cycle, cycle type, pay-date basis and basis unit.
	 * The first failure throws a business error naming that field. Numeric codes must be non-zero
	 * and objects non-null.
	 */
	private void checkFeeStandardLine(CustomerLivingVO vo) throws BizException {
		Collection collection = vo.getLine("propertyFeeLine");
		if (collection == null || collection.isEmpty()) {
			return;
		}
		Iterator it = collection.iterator();
		while (it.hasNext()) {
			PropertyFeeLineVO fLine = (PropertyFeeLineVO) it.next();
			if (fLine.getOprStatus() == 3) {
				continue;
			}
			if (fLine.getFeeStandard() == null
					|| fLine.getFeeStandard().getFeeName()
							.getInExpenseProperty() == 86)
				continue;
			if (fLine.getUnitTime() == 0) {
				throw new BizException("标准明细:时间单位不可以为空!");
			}
			if (fLine.getNumber() == null) {
				throw new BizException("标准明细:数量不可以为空!");
			}
			if (fLine.getTotalMoney() == null) {
				throw new BizException("标准明细:总价不可以为空!");
			}
			if (fLine.getChargingDate() == null) {
				throw new BizException("标准明细:计费开始日期不可以为空!");
			}
			if (fLine.getPayCycle() == 0) {
				throw new BizException("标准明细:付款周期不可以为空!");
			}
			if (fLine.getCycleType() == 0) {
				throw new BizException("标准明细:周期类型不可以为空!");
			}
			if (fLine.getFeeStandardModel() == 0) {
				throw new BizException("标准明细:缴费日期基准不可以为空!");
			}
			if (fLine.getFeeStandardUnit() == 0) {
				throw new BizException("标准明细:基准单位不可以为空!");
			}
		}

	}

	/*
	 * 房屋已经有住户时,将不能办理入住
	 */
	private void checkIsLiving(CustomerLivingVO vo) throws BfpException {
		// Company, house and customer are required, in that order. The voucher then goes to
		// findByRoomAndContract, whose result is discarded, so any refusal from that service must
		// come as an exception.
		if (vo.getCompany() == null) {
			throw new BizException("请选择公司!");
		}
		if (vo.getHousingID() == null) {
			throw new BizException("请选择房屋!");
		}
		if (vo.getCustomer() == null) {
			throw new BizException("请选择客户!");
		}
		List spList = new ArrayList();
		ServiceParam sp = new ServiceParam(vo, CustomerLivingVO.class);
		spList.add(sp);
		InvokeCtrlService("findByRoomAndContract", spList);
	}

	/** 根据房屋设备带出设备原始值明细 */
	private void setInstrumentLine(CustomerLivingVO vo) throws BfpException {
		// The old instrument lines are cleared before the room is read, so a room without
		// instruments leaves the list empty. Each room instrument becomes one line that points to
		// it and starts from its initial value. The caller must have set housingID.
		vo.setLine("instrumentOriginalValue", null);
		Collection roomInstruments = vo.getHousingID().getLine(
				"roomInstrumentLine");
		if (roomInstruments == null || roomInstruments.isEmpty()) {
			return;
		}
		Iterator it = roomInstruments.iterator();
		while (it.hasNext()) {
			RoomInstrumentLineVO roomInstrument = (RoomInstrumentLineVO) it
					.next();
			InstrumentOriginalValueVO line = (InstrumentOriginalValueVO) createNewDetailValueObject(getDetailMClass("instrumentOriginalValue"));
			line.setInstrumentNum(roomInstrument);
			line.setOriginalValue(roomInstrument.getInitialValue());
			vo.addLine("instrumentOriginalValue", line);
		}
	}

	/** 设置收费标准带出的单价 */
	public void setUnitPriceByDefine() throws BfpException {
		// Grid callback for the fee line named by pLineOid. The unit price is rounded to the
		// standard's unit-price degree. If a number is present, price times number is rounded to
		// the total-price degree. Rounding type 1 is half-up, 2 is up and 3 is down; other values
		// leave the scale unchanged. The line is not modified. Example: price 2.345, degree 2,
		// type 1, number 10 and total degree 1 return 2.35,23.5.
		setUiEvent(true);
		parseModeal();
		CustomerLivingVO vo = (CustomerLivingVO) getValueObject();
		String pLineOid = getParameter("pLineOid");
		if (StringUtils.isEmpty(pLineOid)) {
			return;
		}
		Collection collection = vo.getLine("propertyFeeLine");
		if (collection == null || collection.isEmpty()) {
			return;
		}
		PropertyFeeLineVO line;
		for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
			line = (PropertyFeeLineVO) iterator.next();
			if (pLineOid.equals(line.getOid())) {
				/* 公式计算并设置精度 */
				String returnValue = "";
				FeeStandardDefineVO feeDefine = line.getFeeStandard();
				if (feeDefine == null) {
					throw new BizException("请选择收费标准!");
				}
				int unitDegree = feeDefine.getUnitPriceDegree();
				BigDecimal unitPrice = line.getUnitPrice();
				/* 单价精度和修约方式 */
				if (feeDefine.getRoundingType() == 1) {
					unitPrice = unitPrice
							.setScale(unitDegree, BigDecimal.ROUND_HALF_UP);
				} else if (feeDefine.getRoundingType() == 2) {
					unitPrice = unitPrice
							.setScale(unitDegree, BigDecimal.ROUND_UP);
				} else if (feeDefine.getRoundingType() == 3) {
					unitPrice = unitPrice
							.setScale(unitDegree, BigDecimal.ROUND_DOWN);
				}
				returnValue += unitPrice;

				/* 总价精度和修约方式 */
				if (line.getNumber() != null) {
					BigDecimal total = unitPrice.multiply(line.getNumber());
					if (feeDefine.getRoundingType() == 1) {
						total = total.setScale(feeDefine.getTotalPriceDegree(),
								BigDecimal.ROUND_HALF_UP);
					} else if (feeDefine.getRoundingType() == 2) {
						total = total.setScale(feeDefine.getTotalPriceDegree(),
								BigDecimal.ROUND_UP);
					} else if (feeDefine.getRoundingType() == 3) {
						total = total.setScale(feeDefine.getTotalPriceDegree(),
								BigDecimal.ROUND_DOWN);
					}
					returnValue += "," + total;
				} else {
					returnValue += ",";
				}
				addInitData("returnValue", returnValue);
				return;
			}
		}
	}

	/** 按收费标准的精度和修约方式处理总价 */
	public void setTotalMoneyByDefine() throws BfpException {
		// Uses the same line lookup as setUnitPriceByDefine, but only rounds the line's existing
		// total money to the total-price degree and returns it; a missing total is a business
		// error. Example: 123.456 with degree 2 and type 2 returns 123.46. An empty pLineOid or no
		// matching line returns nothing.
		setUiEvent(true);
		parseModeal();
		CustomerLivingVO vo = (CustomerLivingVO) getValueObject();
		String pLineOid = getParameter("pLineOid");
		if (StringUtils.isEmpty(pLineOid)) {
			return;
		}
		Collection collection = vo.getLine("propertyFeeLine");
		if (collection == null || collection.isEmpty()) {
			return;
		}
		PropertyFeeLineVO line;
		for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
			line = (PropertyFeeLineVO) iterator.next();
			if (pLineOid.equals(line.getOid())) {
				/* 公式计算并设置精度 */
				FeeStandardDefineVO feeDefine = line.getFeeStandard();
				if (feeDefine == null) {
					throw new BizException("请选择收费标准!");
				}
				int totalDegree = feeDefine.getTotalPriceDegree();
				BigDecimal totalMoney = line.getTotalMoney();
				if (totalMoney == null) {
					throw new BizException("请填写收费标准总价!");
				}
				/* 总价精度和修约方式 */
				if (feeDefine.getRoundingType() == 1) {
					totalMoney = totalMoney.setScale(totalDegree,
							BigDecimal.ROUND_HALF_UP);
				} else if (feeDefine.getRoundingType() == 2) {
					totalMoney = totalMoney.setScale(totalDegree,
							BigDecimal.ROUND_UP);
				} else if (feeDefine.getRoundingType() == 3) {
					totalMoney = totalMoney.setScale(totalDegree,
							BigDecimal.ROUND_DOWN);
				}
				addInitData("returnValue", totalMoney);
				return;
			}
		}
	}

	/** 根据收费标准中的参数给出数量、单价、总价 */
	private void setFeeStandarLineDregree(CustomerLivingVO vo) {
		/** 只有收租类型为住宅时处理 */
		if (vo.getLivingType() == 1) {
			// Only living type 1 is handled. Each fee line whose oprStatus is not 3 and that has a
			// standard gets number, unit price and total from getDataByFeeStandDegree, replacing
			// the values it had.
			Collection collection = vo.getLine("propertyFeeLine");
			if (collection == null || collection.isEmpty()) {
				return;
			}
			PropertyFeeLineVO line;
			for (Iterator i = collection.iterator(); i.hasNext();) {
				line = (PropertyFeeLineVO) i.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				if (line.getFeeStandard() == null) {
					continue;
				}

				BigDecimal[] datas = getDataByFeeStandDegree(vo, line
						.getFeeStandard());
				line.setNumber(datas[0]);
				line.setUnitPrice(datas[1]);
				line.setTotalMoney(datas[2]);
			}
		}
	}

	/**
	 * Returns number, unit price and total, in that order. For measurement 1 the number is the
	 * room's rent area (type 2) or property area (type 1); for measurement 2 it is the family
	 * count; otherwise it is zero. Price and total are rounded half-up to their degrees, and the
	 * total stays zero when the number is zero. Example: area 88.5, price 1.234 and both degrees 2
	 * give 88.5, 1.23 and 108.86.
	 */
	private BigDecimal[] getDataByFeeStandDegree(CustomerLivingVO vo, FeeStandardDefineVO feeStandar) {
		BigDecimal[] datas = new BigDecimal[3];
		BigDecimal num = BigDecimal.ZERO;
		if (feeStandar.getMeasurement() == 1) {
			RoomVO room = vo.getHousingID();
			if (room != null) {
				if (vo.getLivingType() == 2) {
					if (room.getRentArea() != null) {
						num = room.getRentArea();
					}
				} else if (vo.getLivingType() == 1) {
					if (room.getPropertyArea() != null) {
						num = room.getPropertyArea();
					}
				}
			}
		}
		if (feeStandar.getMeasurement() == 2) {
			num = new BigDecimal(vo.getFamilyNum());
		}
		BigDecimal unitPrice = feeStandar.getUnitPrice();
		unitPrice = unitPrice.setScale(feeStandar.getUnitPriceDegree(),
				BigDecimal.ROUND_HALF_UP);
		BigDecimal total = BigDecimal.ZERO;
		if (num.compareTo(BigDecimal.ZERO) != 0) {
			total = unitPrice.multiply(num);
			total = total.setScale(feeStandar.getTotalPriceDegree(),
					BigDecimal.ROUND_HALF_UP);
		}
		datas[0] = num;
		datas[1] = unitPrice;
		datas[2] = total;
		return datas;
	}

	/**
	 * Builds a DecimalFormat pattern from the line's fee-standard degree: the unit-price degree
	 * for unitPrice and the total-price degree for any other property. The degree is also written
	 * into the item's MProperty scale. Example: #,##0.00 with degree 3 becomes #,##0, then
	 * #,##0.000, then ##0.000. The line must have a fee standard.
	 */
	private String setDegreeFeeStandLine(
			IDetailValueObject detailValueObject, MSubPropertyItem item)
			throws BfpException {
		PropertyFeeLineVO line = (PropertyFeeLineVO) detailValueObject;
		int unitDegree = line.getFeeStandard().getUnitPriceDegree();
		int totalDegree = line.getFeeStandard().getTotalPriceDegree();
		if (item.getMProperty().getCode().equals("unitPrice")) {
			item.getMProperty().setScale((short) unitDegree);
			/** 强制设置精度 */
			String format = item.getMProperty().getFormat();
			// Only a format that contains a comma or a point gets its fraction rewritten to
			// exactly degree zeros. Any other format is returned as it is, with no decimals
			// forced.
			if (format.indexOf(",") != -1 || format.indexOf(".") != -1) {
				if (format.indexOf(".") != -1) {
					format = format.substring(0, format.indexOf("."));
				}
				if (unitDegree > 0) {
					format = format + ".";
				}
				for (int k = 0; k < unitDegree; k++) {
					format = format + "0";
				}
			}
			format = format.replaceAll(",", "");
			return format;
		} else {
			item.getMProperty().setScale((short) totalDegree);
			/** 强制设置精度 */
			String format = item.getMProperty().getFormat();
			if (format.indexOf(",") != -1 || format.indexOf(".") != -1) {
				if (format.indexOf(".") != -1) {
					format = format.substring(0, format.indexOf("."));
				}
				if (totalDegree > 0) {
					format = format + ".";
				}
				for (int k = 0; k < totalDegree; k++) {
					format = format + "0";
				}
			}
			format = format.replaceAll(",", "");
			return format;
		}
	}

	/**
	 * Writes one detail collection as a Records root with one Record per row, carrying oid and
	 * poid attributes and one child element per sub-property of the table's UI item. Rows whose
	 * oprStatus is 3 are left out. Each row is put into the model as Temp so that paths like
	 * model.Temp.code resolve through findValue; Temp is removed after the row. Any exception
	 * becomes a BfpException.
	 */
	protected String getTableDataXML(IBfpValueObject valueObject,
			String property) throws BfpException {
		Element root = new Element("Records");
		Document doc = new Document(root);
		MUIItem tableItem = getTableMUIItem(property);
		try {
			if (tableItem != null) {
				Collection detailList = ((IHdVO) valueObject)
						.getLine(property);
				if (detailList != null) {
					List detailDataList = new ArrayList(detailList);
					// A copy is sorted by index, so the value object's collection keeps its own
					// order. Rows with equal indexes keep their relative order because
					// Collections.sort is stable.
					Collections.sort(detailDataList, new Comparator() {
						public int compare(Object arg0, Object arg1) {
							if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1)
									.getIndex()) {
								return 1;
							} else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1)
									.getIndex()) {
								return -1;
							} else {
								return 0;
							}
						}

					});
					Iterator it = detailDataList.iterator();
					while (it.hasNext()) {
						IDetailValueObject detailValueObject = (IDetailValueObject) it
								.next();
						if (detailValueObject.getOprStatus() == 3) {
							continue;
						}
						Element record = new Element("Record");
						/* 设置单据明细和单据记录的ID */
						record.setAttribute("oid", detailValueObject.getOid() == null ? "" : detailValueObject.getOid());
						record.setAttribute("poid", valueObject.getOid() == null ? "" : valueObject.getOid());
						/* 获取业务明细命令对象中的子命令集合 */
						List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();

						/* 业务明细行对象 */
						addInitData("Temp", detailValueObject);
						for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
							MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
							/* 属性为关联属性 */
							if (item.getMProperty().getMDataType() == null) {
								/*
								 * 是否为多重性，如果为多重性关联属性,集合类型处理
								 */
								if (item.getMProperty().getMRelation()
										.getMMultiplicityTypeCon() == 2) {
									/* 将集合对象强转换型为集合，并判断是否有内容 */
									Collection obj = (Collection) findValue("model.Temp."
											+ item.getMProperty().getCode());
									// Relation properties have no data type. For a to-many
									// relation (multiplicity 2) every related object is joined
									// with |. Prompt controls (component type 1) render each
									// object as display,hidden,oid, and other controls render only
									// the oid. Example: two objects give n1,c1,o1|n2,c2,o2.
									String val = "";
									if (obj != null) {
										Iterator it1 = obj.iterator();
										while (it1.hasNext()) {
											IBfpValueObject o = (IBfpValueObject) it1
													.next();
											/*
											 * 如果子属性为prompt控件,将id和名称都包含在里面
											 * 将要显示的名称和隐藏oid进行组装
											 */
											if (item.getMUIComponentTypeCon() == 1) {
												String oid = o.getOid();
												String value = BfpBeanUtils
														.getValueByProperty(
																o,
																item
																		.getMProperty()
																		.getMRelation()
																		.getMProperty()
																		.getCode())
														.toString();
												String hiddenValue = "";
												boolean hasCode = false;
												/*
												 * 业务明细上的项目参照值
												 * 项目的code值为其默认值
												 * ,避免code值为“”而出错
												 */
												List propertyList = item
														.getMProperty()
														.getMRelation()
														.getMClass()
														.getMPropertyList();
												// The hidden value is the related object's code when
												// its class declares a code property; otherwise it
												// repeats the display value.
												for (int j = 0; propertyList != null
														&& j < propertyList
																.size(); j++) {
													MProperty ppt = (MProperty) propertyList
															.get(j);
													if (ppt
															.getCode()
															.equals("code")) {
														hasCode = true;
														break;
													}
												}
												if (hasCode == true) {
													hiddenValue = BfpBeanUtils
															.getValueByProperty(
																	o,
																	"code")
															.toString();
												} else {
													hiddenValue = value;
												}

												if (StringUtils.isEmpty(val)) {
													val = value + "," + hiddenValue + "," + oid;
												} else {
													val = val + "|" + value + "," + hiddenValue + "," + oid;
												}
												/*
												 * 如果子属性不为prompt控件，只显示oid的值
												 */
											} else {
												if (StringUtils.isEmpty(val)) {
													val = o.getOid();
												} else {
													val = val + "|" + o.getOid();
												}
											}
										}
									}
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									/*
									 * 单一对象处理
									 */
								} else {
									// A to-one relation is rendered the same way as a single
									// value, and a null relation gives an empty element. promptbox
									// records whether the prompt format was used, for the subject
									// flag below.
									Object obj = findValue("model.Temp."
											+ item.getMProperty().getCode());
									String val = "";
									/* 是否为project prompt框 */
									boolean promptbox = false;
									if (obj != null) {
										/*
										 * 如果子属性为prompt控件,将id和名称都包含在里面
										 * 将要显示的名称和隐藏oid进行组装
										 */
										if (item.getMUIComponentTypeCon() == 1) {
											promptbox = true;
											String oid = (String) findValue("model.Temp."
													+ item.getMProperty()
															.getCode()
													+ ".oid");
											String value = (String) findValue("model.Temp."
													+ item.getMProperty()
															.getCode()
													+ "."
													+ item
															.getMProperty()
															.getMRelation()
															.getMProperty()
															.getCode());
											String hiddenValue = "";
											boolean hasCode = false;
											/*
											 * 业务明细上的项目参照值 项目的
											 * code值为其默认值,避免code值为“”而出错
											 */
											List propertyList = item
													.getMProperty()
													.getMRelation()
													.getMClass()
													.getMPropertyList();
											for (int j = 0; propertyList != null
													&& j < propertyList.size(); j++) {
												MProperty ppt = (MProperty) propertyList
														.get(j);
												if (ppt.getCode().equals(
														"code")) {
													hasCode = true;
													break;
												}
											}
											if (hasCode == true) {
												hiddenValue = (String) findValue("model.Temp."
														+ item.getMProperty()
																.getCode()
														+ ".code");
											} else {
												hiddenValue = value;
											}

											val = value + "," + hiddenValue + "," + oid;
											/*
											 * 如果子属性不为prompt控件，只显示oid的值
											 */
										} else {
											val = (String) findValue("model.Temp."
													+ item.getMProperty()
															.getCode() + ".oid");

										}

									}
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);

									// For ProjectAccountLine or CmpAndProAccountLine relations
									// shown as prompts, the element is given subject="true" when
									// either the company or the project subject prompt-picker map
									// is non-null.
									String mClassCode = item.getMProperty()
											.getMRelation().getMClass()
											.getCode();
									if ("ProjectAccountLine".equals(mClassCode)
											|| "CmpAndProAccountLine"
													.equals(mClassCode)) {
										/* 参照条件 */
										Map companySubject = getCompanySubjectPromptpicker();
										Map prosubject = getProjectSubjectPromptpicker();

										if (promptbox == true
												&& (companySubject != null || prosubject != null)) {
											eleItem.setAttribute("subject",
													"true");
										}
									}
								}

								/* 属性为基本属性 */
							} else {
								/*
								 * 取得子命令基本属性的基本数据类型
								 */

								switch (item.getMProperty().getMDataType()
										.getMPrimitiveTypeCon()) {
								// Basic properties are formatted by primitive type code. 5 is a
								// Timestamp formatted with the property format in the Chinese
								// locale. 7 is a BigDecimal. 3 is a Boolean written as false when
								// null. 4 is a Date. Anything else uses toString, and null values
								// give an empty text.
								case 5: {
									Timestamp value = (Timestamp) findValue("model.Temp."
											+ item.getMProperty().getCode());
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(value == null ? ""
											: new SimpleDateFormat(item
													.getMProperty().getFormat(), Locale.CHINA)
													.format(value));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								}
								case 7: {
									BigDecimal value = (BigDecimal) findValue("model.Temp."
											+ item.getMProperty().getCode());
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = null;
									// In propertyFeeLine, unitPrice and totalMoney use the
									// per-line pattern from setDegreeFeeStandLine. Other decimals
									// keep the property format, with grouping commas stripped
									// except in showInformation. Example: 12345.6 with #,##0.00
									// shows 12,345.60 in showInformation and 12345.60 in edit
									// mode.
									if (property.equals("propertyFeeLine")) {
										if (item.getMProperty().getCode()
												.equals("totalMoney")) {
											txtName = new Text(
													value == null ? ""
															: new DecimalFormat(
																	setDegreeFeeStandLine(
																			detailValueObject,
																			item))
																	.format(value));
										} else if (item.getMProperty()
												.getCode().equals("unitPrice")) {
											txtName = new Text(
													value == null ? ""
															: new DecimalFormat(
																	setDegreeFeeStandLine(
																			detailValueObject,
																			item))
																	.format(value));
										} else if ("showInformation"
												.equals(getAction().getCode())) {
											txtName = new Text(value == null ? ""
													: new DecimalFormat(item.getMProperty().getFormat())
													.format(value));
										} else {
											txtName = new Text(
													value == null ? ""
															: new DecimalFormat(
																	item.getMProperty().getFormat()
																	.replaceAll(",", "")).format(value));
										}
									} else {
										if ("showInformation".equals(getAction().getCode())) {
											txtName = new Text(
													value == null ? ""
															: new DecimalFormat(item
																	.getMProperty().getFormat())
															.format(value));
										} else {
											txtName = new Text(
													value == null ? ""
															: new DecimalFormat(item
																	.getMProperty().getFormat()
																	.replaceAll(",", "")).format(value));
										}
									}
									eleItem.addContent(txtName);
									record.addContent(eleItem);

									break;
								}

								case 3: {
									Boolean value = (Boolean) findValue("model.Temp."
											+ item.getMProperty().getCode());
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(value == null ? "false"
											: value.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								}
								case 4: {
									Date value = (Date) findValue("model.Temp."
											+ item.getMProperty().getCode());
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(
											value == null ? ""
													: new SimpleDateFormat(
															item
																	.getMProperty()
																	.getFormat())
															.format(value));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								}
								default: {
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Object value = findValue("model.Temp."
											+ item.getMProperty().getCode());
									Text txtName = new Text(value == null ? ""
											: value.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								}
								}
							}
						}
						((Map) getModel()).remove("Temp");
						root.addContent(record);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(), ex);
		}
		// The pretty format with an empty indent and an empty line separator gives one-line XML,
		// while pretty format still trims whitespace in text.
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		format.setIndent("");
		format.setLineSeparator("");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}

	// begin service

	/**
	 * 获取集团销售参数
	 * 
	 * @throws BfpException
	 */
	private ProjectSaleParameterVO getGroupSaleParameter() throws BfpException {
		// The group sale parameter is kept in the activity context under groupSaleParameter, so
		// findSaleParameter is called with no arguments only on first use. A null result is stored
		// as null, so the service is asked again on the next call.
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
	 * 客户共享 boolean Y/N
	 * 
	 * @throws BfpException
	 */
	protected void setCustomerParam() throws BfpException {
		// prompt 参数加载;
		ProjectSaleParameterVO parameter = this.getGroupSaleParameter();
		// When customers are not shared across the group, the customer picker is limited to the
		// voucher's company, or to the session company when the voucher has none. The company
		// field is also marked read-only through viewSchemeStatus. With sharing on, nothing is
		// set.
		if (!parameter.isCustomerGroupShare()) {
			// 单据未选公司时取当前公司
			CompanyVO company = getValueObject().getCompany();
			if (company == null)
				company = getCompany();
			// 设置prompt参数
			Map params = new HashMap();
			params.put("company", company);
			getBfpActivityContext().put("promptParam", params);
			// 设置公司为只读
			Map readonly = new HashMap();
			readonly.put("company", true);
			getBfpActivityContext().put("viewSchemeStatus", readonly);
		}
	}

	/** 客户迁入迁出应收款 */
	protected List getreceivableMoneyList(CustomerLivingVO vo)
			throws BfpException {
		// Builds the receivable grid rows for the voucher's contract and returns null when there
		// is none. Saved receivables come from SQL as maps with status 1; unsaved ones in addInfo
		// become maps with status 0. For saved rows, unPay is the receivable minus the reduction
		// minus the amount paid, with nulls counted as zero; for unsaved rows it is the receivable
		// minus calcReduceMoney. The result is also stored in addInfo receiveMoneyLineMap.
		if (vo.getContract() == null) {
			return null;
		}
		// CONVERT with style 120 into varchar(10) keeps only the yyyy-mm-dd part of each date.
		// Wrapping the remark in isnull lets receivables with a null remark pass the exclusion
		// test.
		String sql = "  select '1'  status, rec.foid oid,"
				+ "case rec.FRECEIVABLESOURCE when 1 then '合同录入' WHEN 2 THEN '标准生成' WHEN 3 then '应收登记' "
				+ " WHEN 4 then '续租冲抵' WHEN 5 then '合同终止生成' WHEN 6 then '入住录入' WHEN 7 then '入住生成生成' else '' end source, "
				+ "convert(varchar(10),rec.fbeginDate,120) beginDate,convert(varchar(10),rec.fendDate,120) endDate,convert(varchar(10),rec.freceivingDate,120) shouldPayDate, "
				+ "rec.funitPrice as funitPrice,"
				+ "rec.fnum as fnum,"
				+ "rec.ffeeStandLineOid as feeStandLineOid,"
				+ "rec.frecivingMoney as shouldPayment,rec.fReduceMoney as reducedMoney,"
				+ "serviceBook.fhavePayment as havePay, (rec.frecivingMoney-isnull(rec.fReduceMoney,0)-isnull(serviceBook.fhavePayment,0)) unPay,"
				+ "st.fName as feeStandard,FRecMoneyRemark remark,money.FNAME as money,money.finExpenseProperty inexP "
				+ "from TRECEIVABLEMONEY rec "
				+ "left join TFEESTANDARDDEFINE st on rec.ffeeStandard = st.fOid "
				+ "left join TMoneyName money on money.foid = st.ffeeName  left join TServiceComeGoBook serviceBook on rec.fbill = serviceBook.foid  "
				+ "where rec.entityOId= "
				+ StringUtils.fillSingleQuote(vo.getContract().getOid())
				+ " and isnull(rec.fremark,'')<>'待删除'";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean(
				"bfpDao");
		// Integer.MAX_VALUE rows on page 1 fetches every match in a single page.
		// source,shouldPayDate is passed as the ordering.
		List rs = dao.findBySQLPage(sql, "source,shouldPayDate",
				Integer.MAX_VALUE, 1);
		Collection c = new HashSet();
		if (vo.getAddInfo().get("receiveMoneyLine") != null) {
			c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
			if (c != null && c.size() > 0) {
				Iterator it = c.iterator();
				while (it.hasNext()) {
					ReceivableMoneyVO recVO = (ReceivableMoneyVO) it.next();
					// Unsaved rows are built with the same keys as the SQL columns, so the sort
					// and the grid columns treat both kinds alike. havePay is not set for them.
					LinkedHashMap temp = new LinkedHashMap();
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
					temp.put("beginDate", recVO.getBeginDate() == null ? "" : recVO.getBeginDate().toString());
					temp.put("endDate", recVO.getEndDate() == null ? "" : recVO.getEndDate().toString());
					temp.put("shouldPayDate", recVO.getReceivingDate() == null ? "" : recVO.getReceivingDate().toString());
					temp.put("funitPrice", recVO.getUnitPrice());
					temp.put("fnum", recVO.getNum());
					temp.put("feeStandLineOid", recVO.getFeeStandLineOid());
					temp.put("reducedMoney", recVO.getReduceMoney());
					BigDecimal unpay = recVO.getRecivingMoney().subtract(
							recVO.getCalcReduceMoney() != null ? recVO.getCalcReduceMoney()
									: BigDecimal.ZERO);
					temp.put("unPay", unpay);
					temp.put("feeStandard", recVO.getFeeStandard().getName());
					temp.put("shouldPayment", recVO.getRecivingMoney());
					temp.put("remark", recVO.getRecMoneyRemark());
					temp.put("money", recVO.getFeeStandard().getFeeName()
							.getName());
					temp.put("inexP", recVO.getFeeStandard().getFeeName()
							.getInExpenseProperty());
					rs.add(temp);
				}
			}
		}
		List copyList = (List) getBfpActivityContext().get(
				"copyList");
		// Sorting happens before copyList is appended, so copied rows always come after the sorted
		// ones.
		sortReceiveMoneyList(rs, "source,shouldPayDate", false);
		if (copyList != null && copyList.size() > 0) {
			rs.addAll(copyList);
		}
		vo.setAddInfo("receiveMoneyLineMap", rs);
		return rs;
	}

	/**
	 * 根据属性路径和排序方式对指定列表进行排序
	 * 
	 * @param list
	 *            需排序的列表
	 * @param sortPropertyPath
	 *            排序属性路径
	 * @param desc
	 *            是否降序
	 */
	@SuppressWarnings("unchecked")
	public static void sortReceiveMoneyList(List list,
			final String sortPropertyPath, final boolean desc) {
		// Sorts the list in place by the first two comma-separated OGNL paths, joined as one
		// string, so the path string needs at least one comma. An OGNL error leaves the raw
		// objects. Value objects then compare by oid, and values of different non-numeric classes
		// compare as equal. desc swaps the operands.
		if (list == null || list.size() <= 0)
			return;
		Collections.sort(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				if (!StringUtils.isEmpty(sortPropertyPath)) {
					try {
						// Joining the values as strings makes the comparison lexical: rows sort by
						// the source label first. Dates within a label still order correctly
						// because both SQL and java.sql.Date give fixed-width yyyy-mm-dd text.
						o1 = Ognl.getValue(sortPropertyPath.split(",")[0], o1)
								.toString()
								+ Ognl.getValue(sortPropertyPath.split(",")[1],
										o1).toString();
						o2 = Ognl.getValue(sortPropertyPath.split(",")[0], o2)
								.toString()
								+ Ognl.getValue(sortPropertyPath.split(",")[1],
										o2).toString();
					} catch (OgnlException e) {
					}
				}
				if (o1 instanceof IBfpValueObject) {
					o1 = ((IBfpValueObject) o1).getOid();
				}
				if (o2 instanceof IBfpValueObject) {
					o2 = ((IBfpValueObject) o2).getOid();
				}
				if (desc) {
					Object temp = o1;
					o1 = o2;
					o2 = temp;
				}
				if (o1 instanceof Comparable && o2 instanceof Comparable
						&& o1.getClass() == o2.getClass()) {
					return ((Comparable) o1).compareTo((Comparable) o2);
				} else if (o1 instanceof Number && o2 instanceof Number) {
					return (((Number) o1).doubleValue() > ((Number) o2)
							.doubleValue() ? 1 : (((Number) o1).doubleValue() == ((Number) o2)
							.doubleValue() ? 0 : -1));
				} else {
					return 0;
				}
			}
		});
	}

	/* 应收款JQ GRID 表头 */
	public List getreceivableMoneyTitle() {

		// 租金应收明细表头
		List titleList = new ArrayList();
		// Every name must match a key of the row maps built by getreceivableMoneyList. primary_oid
		// is hidden, the four money columns share ###,##0.00, and status and inexP are given width
		// 0.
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

	/* 计算应收款相关内容 */
	public void calculate() throws BfpException {
		// The current value object is sent as a RentSignningVO to caculateReceiveMoney. It is
		// followed by the override flag (true only when isoverride is 1) and two false flags, and
		// the returned contract is published. isoverride must be present.
		RentSignningVO rentSignning = (RentSignningVO) this
				.getCurrentValueObject();
		List spList = new ArrayList();
		ServiceParam sp = new ServiceParam(rentSignning, RentSignningVO.class);
		spList.add(sp);
		if (getParameter("isoverride").equals("1")) {
			spList.add(new ServiceParam(true, boolean.class));
		} else {
			spList.add(new ServiceParam(false, boolean.class));
		}
		spList.add(new ServiceParam(Boolean.FALSE, boolean.class));
		spList.add(new ServiceParam(Boolean.FALSE, boolean.class));

		rentSignning = (RentSignningVO) this.InvokeCtrlService(
				"caculateReceiveMoney", spList);

		this.addInitData("oprValueObject", rentSignning);
		this.enrollOprValueObject(rentSignning);
	}

	/*点击单据节点后的事件...*/
	public void onExecute(MAction action) throws BfpException {
		// Runs only when the parent has published oprValueObject. Receivable rows and columns go
		// into the context. The four receivable flags in addInfo are reset to empty strings, then
		// each is set true when the CustomerLiving activity grants that action. Errors from the
		// activity lookup are printed and otherwise ignored, so the flags stay empty.
		super.onExecute(action);
		if (this.hasInitData("oprValueObject")) {
			CustomerLivingVO vo = (CustomerLivingVO) this.getValueObject();
			List plans = this.getreceivableMoneyList(vo);
			List title = this.getreceivableMoneyTitle();
			this.getBfpActivityContext().put("receivableMoneyList", plans);
			this.getBfpActivityContext().put("receivableMoneyTitle", title);

			vo.setAddInfo("receivableMoney_create", "");
			vo.setAddInfo("receivableMoney_modify", "");
			vo.setAddInfo("receivableMoney_remove", "");
			vo.setAddInfo("receivableMoney_gen", "");

			List paramList = new ArrayList();
			paramList = new ArrayList();
			paramList.add(new ServiceParam(this.getLoginNo(), String.class));
			paramList.add(new ServiceParam("CustomerLiving", String.class));
			paramList.add(new ServiceParam(this.getCompany(), CompanyVO.class));

			try {
				MActivity activity = (MActivity) this.getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
				if (activity != null && activity.getMActivityActionList() != null) {
					for (int j = 0; j < activity.getMActivityActionList().size(); j++) {
						MActivityAction maa = (MActivityAction) activity.getMActivityActionList().get(j);
						if (maa.isPermission() && maa.getMAction().getCode().equals("receivableMoney_create")) {
							vo.setAddInfo("receivableMoney_create", true);
						} else if (maa.isPermission() && maa.getMAction().getCode().equals("receivableMoney_modify")) {
							vo.setAddInfo("receivableMoney_modify", true);
						} else if (maa.isPermission() && maa.getMAction().getCode().equals("receivableMoney_remove")) {
							vo.setAddInfo("receivableMoney_remove", true);
						} else if (maa.isPermission() && maa.getMAction().getCode().equals("receivableMoney_gen")) {
							vo.setAddInfo("receivableMoney_gen", true);
						}
					}
				}
			} catch (Exception ex) { ex.printStackTrace(); }
		}
	}

	/**
	 * A UI event that only answers returnValue true.
	 */
	public void checkReceivabledMoney() throws BfpException {
		setUiEvent(true);
		addInitData("returnValue", "true");
	}

	/* 计算应收款方案 */
	public void receivableMoney_gen() throws BfpException {

		// copyList is cleared first so no stale copied rows are appended. The contract, the
		// override flag, false, true and the voucher go to caculateReceiveMoney, and the voucher
		// it returns replaces the current one. isUpdateMoney is set false, the voucher is
		// published again and the receivable rows are rebuilt from it.
		getBfpActivityContext().put("copyList", null);
		this.parseModeal();
		setUiEvent(true);
		CustomerLivingVO vo = (CustomerLivingVO) this.getValueObject();
		vo.getPropertyFeeLine();
		List spList = new ArrayList();
		ServiceParam sp = new ServiceParam(vo.getContract(), RentSignningVO.class);
		spList.add(sp);
		if (getParameter("isoverride").equals("1")) {
			spList.add(new ServiceParam(true, boolean.class));
		} else {
			spList.add(new ServiceParam(false, boolean.class));
		}
		spList.add(new ServiceParam(Boolean.FALSE, boolean.class));
		spList.add(new ServiceParam(Boolean.TRUE, boolean.class));
		spList.add(new ServiceParam(vo, CustomerLivingVO.class));
		vo = (CustomerLivingVO) this.InvokeCtrlService("caculateReceiveMoney", spList);
		vo.setAddInfo("isUpdateMoney", false);
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		List plans = this.getreceivableMoneyList(vo);
		this.getBfpActivityContext().put("receivableMoneyList", plans);
		addInitData("returnValue", "true");
	}

	/* 修改应收款 */
	public void receivableMoney_tempModify() throws BfpException {
		// The oid is published even when no unsaved receivable matches it. Only the set in addInfo
		// receiveMoneyLine is searched, so saved receivables are never found here.
		setUiEvent(true);
		CustomerLivingVO vo = (CustomerLivingVO) this.getValueObject();
		String oid = this.getParameter("oid");
		addInitData("oid", oid);
		Collection c = new HashSet();
		if (vo.getAddInfo().get("receiveMoneyLine") != null) {
			c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
			// Backslashes, then single quotes, are escaped before the oid is placed inside the
			// quoted string of the fetch expression. Doing backslashes first keeps the backslashes
			// added for quotes from being doubled.
			List list = CollectionUtils.fetch(c, "oid.equals('" + String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'") + "')");
			if (list != null && !list.isEmpty()) {
				ReceivableMoneyVO rec = (ReceivableMoneyVO) list.get(0);
				addInitData("ReceivableMoney", rec);
			}
		}
	}

	/* 新增应收款 */
	public void receivableMoney_create() throws BfpException {
		// Only acknowledges the event. The dialog opened through the receivableMoney_create result
		// is saved by saveReceiveMoney.
		setUiEvent(true);
		addInitData("returnValue", "true");
	}

	/* 删除应收款 */
	public void removeReceiveMoney() throws BfpException {
		// Status 0 marks an unsaved receivable, which is removed from the addInfo set by oid. Any
		// other status loads the stored record. If its bill shows a non-zero paid amount the
		// removal is refused; otherwise removeExitRecRecord is asked to delete it. The status
		// parameter must be present.
		setUiEvent(true);
		CustomerLivingVO vo = (CustomerLivingVO) this.getValueObject();
		String oid = this.getParameter("oid");
		String status = this.getParameter("status"); // 是否已经保存
		if (status.equals("0")) {
			Collection c = new HashSet();
			if (vo.getAddInfo().get("receiveMoneyLine") != null) {
				c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
				List list = CollectionUtils.fetch(c, "oid.equals('" + String.valueOf(oid).replace("\\", "\\\\").replace("'", "\\'")
						+ "')");
				if (list != null && !list.isEmpty()) {
					ReceivableMoneyVO rec = (ReceivableMoneyVO) list.get(0);
					c.remove(rec);
				}
			}
		} else {
			ReceivableMoneyVO rec = (ReceivableMoneyVO) findByPrimaryKey(
					"ReceivableMoneyVO", oid);
			ServiceComeGoBookVO book = rec == null ? null : rec.getBill();
			// 该应收款是否已经录入实际款项
			if (book != null
					&& book.getHavePayment().compareTo(BigDecimal.ZERO) != 0) {
				throw new BizException("该应收款已经收款，不允许删除!");
			}
			List spList = new ArrayList();
			ServiceParam sp = new ServiceParam(oid, String.class);
			spList.add(sp);
			InvokeCtrlService("removeExitRecRecord", spList);
		}
		addInitData("returnValue", "true");
	}

	/* 批量删除应收款 */
	public void batchRemoveReceiveMoney() throws BfpException {
		// oids and statuss are parallel comma lists handled position by position with the rules of
		// removeReceiveMoney, so statuss needs at least as many entries as oids. A paid receivable
		// throws partway through the loop, after the entries before it have already been removed.
		setUiEvent(true);
		CustomerLivingVO vo = (CustomerLivingVO) this.getValueObject();
		String oids = this.getParameter("oids"); // 多个oid以“，”隔开
		String statuss = this.getParameter("statuss"); // 多个状态以“，”隔开
		String[] arrOid = oids.split(",");
		String[] strStatus = statuss.split(",");
		for (int i = 0; i < arrOid.length; i++) {
			String status = strStatus[i];
			String oid = arrOid[i];
			if (status.equals("0")) {
				Collection c = new HashSet();
				if (vo.getAddInfo().get("receiveMoneyLine") != null) {
					c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
					List list = CollectionUtils.fetch(c, "oid.equals('" + oid.replace("\\", "\\\\").replace("'", "\\'")
							+ "')");
					if (list != null && !list.isEmpty()) {
						ReceivableMoneyVO rec = (ReceivableMoneyVO) list.get(0);
						c.remove(rec);
					}
				}
			} else {
				ReceivableMoneyVO rec = (ReceivableMoneyVO) findByPrimaryKey(
						"ReceivableMoneyVO", oid);
				ServiceComeGoBookVO book = rec == null ? null : rec.getBill();
				// 该应收款是否已经录入实际款项
				if (book != null
						&& book.getHavePayment().compareTo(BigDecimal.ZERO) != 0) {
					throw new BizException("该应收款已经收款，不允许删除!");
				}
				List spList = new ArrayList();
				ServiceParam sp = new ServiceParam(oid, String.class);
				spList.add(sp);
				InvokeCtrlService("removeExitRecRecord", spList);
			}
		}
		addInitData("returnValue", "true");
	}

	/* 保存应收款 */
	public void saveReceiveMoney() throws BfpException {
		// An empty oid creates a ReceivableMoneyVO with source 6, type 2 and status 1, tied to the
		// voucher oid and added to addInfo receiveMoneyLine. A non-empty oid updates the matching
		// unsaved receivable, and nothing happens when none matches. The contract is read as a
		// rent signing for its party B. The receivable rows are rebuilt at the end.
		setUiEvent(true);
		this.parseModeal();
		CustomerLivingVO vo = (CustomerLivingVO) this.getValueObject();
		RentSignningVO rent = (RentSignningVO) vo.getContract();
		String oid = this.getParameter("oid");
		String feeStardOid = this.getParameter("feeStardOid");
		String receivingDate = this.getParameter("receivingDate");
		String unitPrice = this.getParameter("unitPrice");
		String num = this.getParameter("num");
		String recivingMoney = this.getParameter("recivingMoney");
		String beginDate = this.getParameter("beginDate");
		String endDate = this.getParameter("endDate");
		String remark = this.getParameter("remark");
		String calcReduceMoney = this.getParameter("calcReduceMoney");
		// An empty or NaN reduction from the page becomes 0.0, because the BigDecimal constructor
		// further down would reject either text.
		if (calcReduceMoney.equals("") || calcReduceMoney.equals("NaN")) { // 减免信息默认为零
			calcReduceMoney = "0.0";
		}
		Date dateReceving = null;
		// The receiving date is mandatory and must parse as yyyy-MM-dd. Begin and end dates that
		// fail to parse are left null.
		try {
			dateReceving = HDateTime.parseDate(receivingDate, "yyyy-MM-dd");
		} catch (ParseException e1) {
			throw new BizException("请填写正确的应收日期!");
		}
		Date dateBegin = null;
		try {
			dateBegin = HDateTime.parseDate(beginDate, "yyyy-MM-dd");
		} catch (ParseException e1) { e1.printStackTrace(); }

		Date dateEnd = null;
		try {
			dateEnd = HDateTime.parseDate(endDate, "yyyy-MM-dd");
		} catch (ParseException e1) { e1.printStackTrace(); }
		FeeStandardDefineVO feeStand = (FeeStandardDefineVO) findByPrimaryKey(	"FeeStandardDefineVO", feeStardOid);
		
		if (oid.isEmpty()) {
			ReceivableMoneyVO recVO = (ReceivableMoneyVO) createNewValueObject("receivableMoney");
			recVO.setFeeStandard(feeStand);
			recVO.setReceivingDate(dateReceving);
			recVO.setBeginDate(dateBegin);
			recVO.setEndDate(dateEnd);
			recVO.setRecMoneyRemark(remark);
			recVO.setOid(ObjectIdGenerator.generateId(ServiceContext
					._singleton().getConnection(this.getLoginNo())));

			/* 制单单位 */
			recVO.setCompany(vo.getCompany());
			/* 项目 */
			recVO.setProject(vo.getProject());

			recVO.setStatus((short) 1);
			recVO.setAuto(false); // 非自动生成

			// unitPrice, num and recivingMoney must be numeric strings, or the BigDecimal
			// constructor throws NumberFormatException.
			recVO.setUnitPrice(new BigDecimal(unitPrice));
			recVO.setNum(new BigDecimal(num));
			recVO.setEntityOId(vo.getOid());
			recVO.setEntityMetaValue("RentSignningVO"); // 隶属商业合同
			recVO.setCustomer(rent.getPartB()); // 客户
			recVO.setType((short) 2); // 类型
			recVO.setReceivableSource((short) 6); // 入住录入

			recVO.setVoucherDate(vo.getVoucherDate()); // 单据日期
			recVO.setCreateTime(new Timestamp(System.currentTimeMillis())); // 申请日期
			recVO.setCreator(this.getUser()); // 制单人=申请人

			// Year and month come from the current clock. Calendar months start at zero, hence the
			// plus one.
			Calendar cal = Calendar.getInstance();
			recVO.setReceiveYear(cal.get(Calendar.YEAR)); // 收款年份
			recVO.setReceiveMonth(cal.get(Calendar.MONTH) + 1); // 收款月份

			recVO.setRecivingMoney(new BigDecimal(recivingMoney));
			// The unreceived amount starts equal to the full receivable amount.
			recVO.setUnreceivedMoney(new BigDecimal(recivingMoney));
			recVO.setSrcMActivityOid("751305311404021801"); // 设置应收款业务命令对象
			recVO.setGestor(this.getUser().getStaff()); // 经办人
			Date currentDate = new Date(System.currentTimeMillis());
			recVO.setVoucherDate(currentDate); // 单据日期
			recVO.setDealDate(currentDate); // 业务日期
			recVO.setBusiDept(this.getUser().getStaff().getDepartment()); // 经办部门
			recVO.setCalcReduceMoney(new BigDecimal(calcReduceMoney));
			// On this path the voucher ID is generated after every other field is set, because the
			// whole object is sent to saveVoucherIdByRece.
			recVO.setVoucherID(this.genVoucherIDByRece(recVO));
			Collection c = new HashSet();
			if (vo.getAddInfo().get("receiveMoneyLine") != null) {
				c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
			}
			// A collection created here is a HashSet, so entries keep no order;
			// getreceivableMoneyList sorts the rows afterwards.
			c.add(recVO);
			vo.getAddInfo().put("receiveMoneyLine", c);
		} else {
			Collection c = new HashSet();
			if (vo.getAddInfo().get("receiveMoneyLine") != null) {
				c = (Collection) vo.getAddInfo().get("receiveMoneyLine");
				List list = CollectionUtils.fetch(c, "oid.equals('" + oid.replace("\\", "\\\\").replace("'", "\\'")	+ "')");
				if (list != null && !list.isEmpty()) {
					ReceivableMoneyVO recVO = (ReceivableMoneyVO) list.get(0);
					recVO.setFeeStandard(feeStand);
					recVO.setReceivingDate(dateReceving);
					recVO.setBeginDate(dateBegin);
					recVO.setEndDate(dateEnd);
					recVO.setRecMoneyRemark(remark);

					recVO.setUnitPrice(new BigDecimal(unitPrice));
					recVO.setNum(new BigDecimal(num));

					recVO.setCustomer(rent.getPartB()); // 客户
					recVO.setType((short) 2); // 类型
					recVO.setVoucherDate(vo.getVoucherDate()); // 单据日期

					Calendar cal = Calendar.getInstance();
					recVO.setReceiveYear(cal.get(Calendar.YEAR)); // 收款年份
					recVO.setReceiveMonth(cal.get(Calendar.MONTH) + 1); // 收款月份
					recVO.setRecivingMoney(new BigDecimal(recivingMoney));
					recVO.setUnreceivedMoney(new BigDecimal(recivingMoney));
					recVO.setSrcMActivityOid("751305311404021801"); // 设置应收款业务命令对象
					recVO.setGestor(this.getUser().getStaff()); // 经办人
					recVO.setBusiDept(this.getUser().getStaff().getDepartment()); // 经办部门
					recVO.setCalcReduceMoney(new BigDecimal(calcReduceMoney));
					Date currentDate = new Date(System.currentTimeMillis());
					recVO.setVoucherDate(currentDate); // 单据日期
					recVO.setVoucherID(this.genVoucherIDByRece(recVO));
					recVO.setDealDate(currentDate); // 业务日期
				}
			}
		}
		List plans = this.getreceivableMoneyList(vo);
		this.getBfpActivityContext().put("receivableMoneyList", plans);
		addInitData("returnValue", "true");
	}

	/* 生成票据号 */
	public String genVoucherIDByRece(ReceivableMoneyVO recVO)
			throws BfpException {
		// Wraps the receivable in a ServiceParam typed as ReceivableMoneyVO and returns the string
		// from saveVoucherIdByRece as the voucher ID.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(recVO);
		param.setParamType(ReceivableMoneyVO.class);
		paramList.add(param);
		return (String) InvokeCtrlService("saveVoucherIdByRece", paramList);
	}
	
	/* 刷新明细JQ GRID */
	public void getJqGridData() throws BfpException {
		// Writes the grid data for the property parameter straight to the response as JSON with
		// the gbk charset, or {} when building it failed. Escaped closing-tag sequences <\/ are
		// turned back into </ before writing.
		String property = this.getParameter("property");
		Map tb = null;
		try {
			tb = this.getJqGridData(property);
			CustomerLivingVO vo = (CustomerLivingVO) this.getValueObject();
			if ("propertyFeeLine".equals(property) && vo != null && vo.getContract() != null) {
				RentSignningVO contract = (RentSignningVO) vo.getContract();
			}
		} catch (Exception e) { e.printStackTrace(); }
		HttpServletResponse rep = getResponse();
		rep.setContentType("text/json;charset=gbk");
		try {
			// The regex <\\/ matches the literal text <\/ left by JSON escaping of slashes.
			rep.getWriter().println(tb == null ? "{}" : tb.toString().replaceAll("<\\\\/", "</"));
		} catch (IOException e) { e.printStackTrace(); }
	}

	/* 取消计算结果 */
	public void cancelCalc() throws BfpException {
		// Needs a contract on the voucher and a saved voucher oid before the cancelCalc service is
		// asked to drop the calculated results for that oid. In every case that reaches the end,
		// returnValue true is answered.
		setUiEvent(true);
		CustomerLivingVO vo = (CustomerLivingVO) this.getValueObject();
		if (vo == null || vo.getContract() == null) {
			addInitData("returnValue", "true");
			return;
		}
		RentSignningVO rent = (RentSignningVO) vo.getContract();
		if (vo.getOid() != null) {
			// 通知服务端真正删除
			List spList = new ArrayList();
			spList.add(new ServiceParam(vo.getOid(), String.class));
			InvokeCtrlService("cancelCalc", spList);
		}
		addInitData("returnValue", "true");
	}

	// end service

	@Override
	public JSONObject getJqGridModel(final JSONObject params) throws BfpException {
		// Only the grid named receivableMoney gets row numbers; every other grid keeps the
		// parent's settings unchanged.
		final JSONObject setting = super.getJqGridModel(params);
		if ("receivableMoney".equals(setting.get("name"))) {
			setting.put("rownumbers", true);
		}
		return setting;
	}

	@Override
	public Map<String, String[]> getExcelExceptMap() {
		// 导出-排除某些导出属性
		return super.getExcelExceptMap();
	}
	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		// 导出-包含某些导出属性
		return super.getExcelIncludeMap();
	}
	/**
	 * For the row grid the template path is fixed to CustomerLivingImportTemplate.xlsx; every
	 * other grid uses the parent's template export.
	 */
	public void exportTemplateFile() throws BfpException {
		if ("row".equals(this.getParameter("grid"))) {
			this.addInitData("exportFilePath","CustomerLivingImportTemplate.xlsx");
		} else {
			super.exportTemplateFile();
		}
	}
	@Override
	public void exportToExcelFile() throws BfpException {
		// 导出-自定义导出功能（无弹窗）
		super.exportToExcelFile();
	}
	@Override
	public void importDataFromExcel() {
		// 导入-Excel读取数据
		super.importDataFromExcel();
	}
	@Override
	public void importDataFromExcelHD() {
		// 导入-VO单据头根据Excel读取数据
		super.importDataFromExcelHD();
	}
	@Override
	public void importDataFromExcelHDGridRows() {
		// 导入-VO单据头-grid根据Excel读取数据
		super.importDataFromExcelHDGridRows();
	}

}
