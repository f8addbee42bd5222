/*
 * Handles move-in notices for sold rooms: single notices built from one sale contract, batch
 * notices built from imported or picked rooms, and printing through a Word template. Each page
 * action first runs the parent's version of the step (create, modify, showInformation,
 * changeCompany), then fills or refreshes the value object and republishes it as "oprValueObject".
 * getExecActionResult picks the page each action renders. Server work goes through
 * InvokeCtrlService by service name. Batch pages share state through the activity-context keys
 * "batch.project", "batch.data" and "batch.log". Printing copies the template once per object,
 * expands iterator, table, html and plain tags in that order, then streams Word, PDF or HTML.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HDateTime;
import com.jacob.com.Dispatch;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import ognl.NoSuchPropertyException;
import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SaleContractPayPlanRoomLineVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.office.utils.MSWordTool;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.RoomNoticeImportLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.RoomNoticeMoneyLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.RoomjoinNoticeLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.RoomjoinNoticeVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.prtmodelmanage.vo.PrtModelSettingLineVO;
import org.evlaren.system.prtmodelmanage.vo.PrtModelSettingVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.AuditInfoUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.workflow.vo.WfAuditVO;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

//入伙通知主表
public class RoomjoinNoticeMain extends PVoucherWithAttachmentMain implements
		IRoomjoinNoticeMain {
	/**
	 * Area kinds for template tags. TABLETYPE makes iteratorAreaToDo cut the "<#table" prefix and
	 * copy or delete whole table rows. PARAGRAPHTYPE cuts "<#iterator" and works on paragraph
	 * ranges. getAreaByTag tests areaType against the literal 1 rather than this field, so
	 * changing the value here would split the two methods.
	 */
	private static int TABLETYPE = 1;
	private static int PARAGRAPHTYPE = 0;
	/**
	 * Grid details of the single notice, as a comma list. showInformation splits it and publishes
	 * a title XML and a data XML for each name. A name without a table item in the edit UI yields
	 * only an empty Records element.
	 */
	public  String getEditDetailProperty(){
		return "roomjoinNoticeLineAttach,roomjoinNoticeLine";
	}
	
	/**
	 * Details of the batch form. Import lines hold one room each and are turned into notices by
	 * save. Money lines hold one fund item each, from createRoomLineByCompanyAndProject.
	 */
	public  String getDetailProperty(){
		return "roomNoticeImportLine,roomNoticeMoneyLine";
	}

	/**
	 * Maps each custom action to the page it renders. Batch actions, and company or project
	 * changes flagged "bacth", go to the batch page. Anything not listed falls back to the parent
	 * mapping.
	 */
	public String getExecActionResult(MAction action) {

		if (action.getCode().equals("setDataBySaleContract")) {
			return "mntInput";
		} else if (action.getCode().equals("autoCalculate")) {
			return "mntInput";
		} else if (action.getCode().equals("batchRoomJoinNotify")) {
			return "batchNotice";
		} else if (action.getCode().equals("createBatchRoomLineByImportData")) {
			return "batchNotice";
		} else if (action.getCode().equals("initialDetail")) {
			// The page name is built from the request's "property" parameter. For example,
			// property "roomjoinNoticeLine" renders "mntDetailInitialroomjoinNoticeLine", so every
			// detail property needs a matching page mapping.
			return "mntDetailInitial" + this.getParameter("property");
		} else if (action.getCode().equals("removeDetail")) {
			return "mntDetailInitial" + this.getParameter("property");
		} else if (action.getCode().equals("changeCompany")) {
			String flag = this.getParameter("flag");
			if (!StringUtils.isEmpty(flag) && "bacth".equals(flag)) {
				return "batchNotice";
			} else {
				return "mntInput";
			}
		} else if (action.getCode().equals("changeProject")) {
			String flag = this.getParameter("flag");
			if (!StringUtils.isEmpty(flag) && "bacth".equals(flag)) {
				return "batchNotice";
			} else {
				return "mntInput";
			}
		} else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}

		return super.getExecActionResult(action);
	}

	/**
	 * The parent applies the company change first. Only the batch page then rebuilds the money
	 * lines, and it uses the first project of the project combo box, because the batch form has no
	 * project chosen yet at this point.
	 */
	public void changeCompany() throws BfpException {
		super.changeCompany();
		String flag = this.getParameter("flag");
		if (!StringUtils.isEmpty(flag) && "bacth".equals(flag)) {
			RoomjoinNoticeVO vo = (RoomjoinNoticeVO) this.getValueObject();
			if (vo.getCompany() != null) {
				ProjectVO project= getProjectByComboxList();
				if(project!=null){
					createRoomLineByCompanyAndProject(vo,vo.getCompany(),project);					
				}
				// Stored for checkImportRoomInProject, which later compares every imported room's
				// project with this one.
				this.getBfpActivityContext().put("batch.project", project);
			}
			// The edited object is registered and republished so that the page shows the rebuilt
			// money lines.
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
		}
	}

	public void changeProject() throws BfpException {
		// Company and project are read before the value object is replaced, because the new object
		// starts empty.
		CompanyVO company = (CompanyVO) BfpBeanUtils.getValueByProperty(
				getValueObject(), "company");
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				getValueObject(), "project");
		// The new object carries only company and project, so changing the project clears
		// everything else on the form.
		IBfpValueObject bfpObject = createNewValueObject();
		if (company != null) {
			BfpBeanUtils.setValue(bfpObject, "company", company,
					new Class[] { CompanyVO.class });
			// batch.project is written only when a company is present. The stored project may
			// still be null if the project box was cleared.
			this.getBfpActivityContext().put("batch.project", project);			
		}

		if (project != null) {
			BfpBeanUtils.setValue(bfpObject, "project", project,
					new Class[] { IProjectVO.class });
		}
		String flag = this.getParameter("flag");
		if (!StringUtils.isEmpty(flag) && "bacth".equals(flag)) {
			// Money lines are built only when both values are set. bfpObject.getCompany() is the
			// company just copied into the fresh object.
			if(company != null && project !=null){
				createRoomLineByCompanyAndProject((RoomjoinNoticeVO) bfpObject,bfpObject
						.getCompany(),project);
			}
		}
		// The fresh object replaces the form state, and initEditUI then rebuilds the edit page
		// around it.
		addInitData("oprValueObject", bfpObject);
		enrollOprValueObject(bfpObject);
		this.initEditUI();
	}

	/**
	 * 给查询方法，对prompt数据进行设置查询条件
	 */

	public void setQeruySchemeParam() throws BfpException {
		// The call is flagged as a UI event, like setLineByMoneyName and saveMeasureHouseLines,
		// which also answer the page through returnValue.
		this.setUiEvent(true);

		RoomjoinNoticeVO vo = (RoomjoinNoticeVO) this.getValueObject();

		// Company and project are checked before the component branch, so they are required for
		// every prompt, including the ones the parent handles.
		if (vo.getCompany() == null) {
			throw new BizException("请选择公司!");
		}

		if (vo.getProject() == null) {
			throw new BizException("请选择项目");
		}
		// The component parameter names the prompt being opened: salecontract, moneyName,
		// saleFundItem, room or selectRoom. Any other value falls through to the parent.
		String component = this.getParameter("component");
		if (component != null && component.equals("salecontract")) {
			// promptParam fixes the prompt to the notice's project and company. The extra where
			// clause is added to that filter.
			Map params = new HashMap();

			params.put("project", vo.getProject());
			params.put("company", vo.getCompany());
			this.getBfpActivityContext().put("promptParam", params);

			// Offers only sale contracts that have no notice with status 2 or 3.
			this
					.getBfpActivityContext()
					.put(
							"promptParamCustomWhere",
							" and not exists (select 1 from RoomjoinNoticeVO vo where vo.salecontract=SaleContractVO and (vo.status=2 or vo.status=3))");
		} else if (component != null && component.equals("moneyName")) {

			// Money names are filtered by the contract's payment mode and the room's property
			// type, so a contract must be chosen first.
			if (vo.getSalecontract() == null) {
				throw new BizException("请选择销售合同!");
			}

			// Only the company goes into promptParam here. The project is applied through the
			// where clause on the joined fund item.
			Map params = new HashMap();
			params.put("company", vo.getCompany());
			this.getBfpActivityContext().put("promptParam", params);
			// paramCustomFrom joins SaleFundItemVO with its payment mode and building kind. The
			// where clause then ties MoneyNameVO to that fund item, so only money names with a
			// matching fund item are offered.
			this
					.getBfpActivityContext()
					.put(
							"paramCustomFrom",
							" , SaleFundItemVO sf left join sf.paymentMode pm left join sf.buildingKind bk ");
			// This requires a sale contract that has a payment mode and a room with a property
			// type. A null in that chain fails here.
			this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and sf.moneyName=MoneyNameVO and sf.project.oid="
							+ quoteOid(vo.getProject().getOid()) + " and pm.oid="
							+ quoteOid(vo.getSalecontract().getPaymentMode().getOid())
							+ " and bk.oid="
							+ quoteOid(vo.getSalecontract().getRoom().getPropertyType()
									.getOid()));
		} else if (component != null && component.equals("saleFundItem")) {

			// Fund items are filtered through the contract's payment mode and the room's property
			// type, so a contract is required here too.
			if (vo.getSalecontract() == null) {
				throw new BizException("请选择销售合同!");
			}
			Map params = new HashMap();
			params.put("project", vo.getProject());
			params.put("company", vo.getCompany());
			this.getBfpActivityContext().put("promptParam", params);

			// In this prompt SaleFundItemVO is the queried class itself, so the joins hang
			// directly off it instead of off an alias.
			this
					.getBfpActivityContext()
					.put(
							"paramCustomFrom",
							" left join SaleFundItemVO.paymentMode pm left join SaleFundItemVO.buildingKind bk ");
			// Fund items must match the contract's payment mode and the room's property type.
			// Money names with income/expense property 81, 1, 2, 3 or 4 are excluded. These are
			// the same codes that calculateClearingLimitMoney sums.
			this
					.getBfpActivityContext()
					.put(
							"promptParamCustomWhere",
							" and pm.oid="
									+ quoteOid(vo.getSalecontract().getPaymentMode()
											.getOid())
									+ " and bk.oid="
									+ quoteOid(vo.getSalecontract().getRoom()
											.getPropertyType().getOid())
									+ " and SaleFundItemVO.moneyName.inExpenseProperty!=81"
									+ " and SaleFundItemVO.moneyName.inExpenseProperty!=1"
									+ " and SaleFundItemVO.moneyName.inExpenseProperty!=2"
									+ " and SaleFundItemVO.moneyName.inExpenseProperty!=3"
									+ " and SaleFundItemVO.moneyName.inExpenseProperty!=4");

		} else if (component != null
				&& (component.equals("room") || component
						.equals("selectRoom"))) {
			// Only rooms with status 6 or 7 in the current project can be picked.
			String roomWhere = "  (RoomVO.roomStatus=6 or RoomVO.roomStatus=7)";
			// The project oid goes through quoteOid, so the clause compares strings, and a quote
			// inside the oid cannot end the literal early.
			this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and RoomVO.project.oid=" + quoteOid(vo.getProject().getOid())
							+ " and " + roomWhere);
		} else {
			// Prompts with no custom rule use the parent's conditions, but the company and project
			// checks above still apply to them.
			super.setQeruySchemeParam();
		}
		// returnValue "true" is published after every branch, including the parent's, and tells
		// the page the conditions are in place.
		addInitData("returnValue", "true");
	}

	/**
	 * Wraps an oid as an HQL string literal, doubling any single quote inside it. A null oid
	 * becomes the literal 'null'.
	 */
	private static String quoteOid(String oid) {
		// For example, the oid ab'c becomes 'ab''c', which stays one HQL literal.
		return "'" + String.valueOf(oid).replace("'", "''") + "'";
	}

	public void modify() throws BfpException {
		// The parent loads the notice first. Unpaid plan entries of its sale contract are then
		// appended as new lines.
		super.modify();

		RoomjoinNoticeVO vo = (RoomjoinNoticeVO) this.getValueObject();
		if (vo.getSalecontract() != null) {
			this.findSaleContractMeasureDatas(vo);
		}
		// This runs after findSaleContractMeasureDatas, so the lines just added, whose subjects
		// carry only an oid, also get their code and name.
		setSubjectCodeName(vo);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}

	public void showInformation() throws BfpException {
		// Same sequence as modify, plus grid XML, because the view page receives its grids as
		// ready-made XML.
		super.showInformation();
		RoomjoinNoticeVO vo = (RoomjoinNoticeVO) this.getValueObject();
		if (vo.getSalecontract() != null) {
			this.findSaleContractMeasureDatas(vo);
		}
		setSubjectCodeName(vo);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);

		// The view page gets each grid's title and data XML directly, and editTableActions is
		// published as null.
		if (this.getEditDetailProperty() != null) {
			String[] properties = StringUtils.split(this
					.getEditDetailProperty(), ",");
			if (properties != null) {
				for (int i = 0; i < properties.length; i++) {
					// Keys follow the property name, for example tableTitle_roomjoinNoticeLine and
					// tableData_roomjoinNoticeLine. getTableDataXML keeps grouping commas here
					// because the action is showInformation.
					addInitData("tableTitle_" + properties[i],
							getTableTitleXML(properties[i]));
					addInitData("tableData_" + properties[i],
							getTableDataXML(getValueObject(), properties[i]));
				}
			}
			addInitData("editTableActions", null);
		}
	}

	/**
	 * Lines whose subject lacks a code or name are refilled in one service call. The oids are
	 * joined as 'a','b'. Each result row is expected as [oid, code, name], and rows of other
	 * lengths are ignored.
	 */
	private void setSubjectCodeName(RoomjoinNoticeVO vo) throws BfpException {
		Collection lines = vo.getLine("roomjoinNoticeLine");
		if (lines == null || lines.isEmpty()) {
			return;
		}
		// subjectOids collects quoted oids, each followed by a comma. Finding a comma therefore
		// means at least one subject needs filling.
		String subjectOids = "";
		Iterator<RoomjoinNoticeLineVO> it = lines.iterator();
		while (it.hasNext()) {
			RoomjoinNoticeLineVO line = it.next();
			ProjectAccountLineVO subject = line.getSubject();
			if (subject != null
					&& (StringUtils.isEmpty(subject.getCode()) || StringUtils
							.isEmpty(subject.getName()))) {
				subjectOids += quoteOid(subject.getOid()) + ",";
			}
		}
		if (subjectOids.indexOf(",") > -1) {
			// Drops the trailing comma, so "'a','b'," becomes "'a','b'", the form the service
			// receives.
			subjectOids = subjectOids
					.substring(0, subjectOids.length() - 1);

			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(subjectOids, String.class);
			spList.add(sp);
			List list = (List) InvokeCtrlService("findSubjectCodeNameByOids",
					spList);
			// An empty answer leaves the subjects unchanged, without an error.
			if (list == null || list.isEmpty()) {
				return;
			}
			// Each line is matched by subject oid against the rows. The first matching row is used
			// and the inner loop stops. Lines without a subject are passed over.
			it = lines.iterator();
			while (it.hasNext()) {
				RoomjoinNoticeLineVO line = it.next();
				for (int i = 0; i < list.size(); i++) {
					Object[] objs = (Object[]) list.get(i);
					if (objs.length == 3) {
						String subjectOid = (String) objs[0];
						String subjectCode = (String) objs[1];
						String subjectName = (String) objs[2];
						if (line.getSubject() != null
								&& line.getSubject().getOid().equals(
										subjectOid)) {
							line.getSubject().setCode(subjectCode);
							line.getSubject().setName(subjectName);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * 查找销售合同付款计划的测量数据
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	private void findSaleContractMeasureDatas(RoomjoinNoticeVO vo)
			throws BfpException {
		// The whole notice is sent, and the service returns the contract's plan entries as
		// ServiceComeGoBookVO bills.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo, RoomjoinNoticeVO.class);
		spList.add(sp);
		List<ServiceComeGoBookVO> list = (List) InvokeCtrlService(
				"findSaleContractMeasureDatas", spList);
		if (list == null || list.isEmpty()) {
			return;
		}

		for (ServiceComeGoBookVO bill : list) {
			if (bill == null) {
				continue;
			}
			// Only plan entries with nothing paid (null or 0) become notice lines. Unpaid amount =
			// amount − paid, which here equals the full amount.
			if (bill.getHavePayment() == null
					|| bill.getHavePayment()
							.compareTo(BigDecimal.ZERO) == 0) {
				// New lines take this activity's metadata class, line status 1 and operation
				// status 0.
				RoomjoinNoticeLineVO line = new RoomjoinNoticeLineVO();
				line.setMClass(this.getMActivity().getMClass());
				line.setLineStatus((short) 1);
				line.setPlanDate(bill.getShouldPayMentDate());
				line.setMoneyName(bill.getMoneyName());
				// The subject is a stub that holds only the oid. setSubjectCodeName fills in its
				// code and name afterwards, which is why modify and showInformation call it next.
				ProjectAccountLineVO subject = new ProjectAccountLineVO();
				subject.setOid(bill.getSubjectEntityOId());
				line.setSubject(subject);
				line.setAmount(bill.getShouldPayMent());
				line.setPayedAmount(bill.getHavePayment() == null ? BigDecimal.ZERO
						: bill.getHavePayment());
				line.setUnPaymentAmount(line.getAmount().subtract(
						line.getPayedAmount()));

				// Each new line gets its oid at once from a connection for the login user.
				// getTableDataXML writes this oid as the record's oid, and setLineByMoneyName
				// finds rows by it.
				line.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(this.getLoginNo())));
				line.setOprStatus((short) 0);
				// Setting the parent and adding the line under "roomjoinNoticeLine" binds the line
				// to this notice as one of its details.
				line.setParent(vo);
				vo.addLine("roomjoinNoticeLine", line);
			}

		}
	}

	/**
	 * 根据销售合同带出需通知的款项
	 *
	 */
	public void setDataBySaleContract() throws BfpException {
		super.parseModeal();
		// parseModeal runs first, as in setLineByMoneyName, autoCalculate and
		// saveMeasureHouseLines, before the contract is read from the value object.
		RoomjoinNoticeVO vo = (RoomjoinNoticeVO) this.getValueObject();
		// 选择销售合同之后
		if (vo.getSalecontract() == null) {
			// Clearing the contract also clears every notice line.
			vo.setLine("roomjoinNoticeLine", null);
		} else {
			SaleContractVO sc = vo.getSalecontract();
			List<ServiceParam> spList = new ArrayList<ServiceParam>();

			/** 设置在购买人和电话 **/
			vo.setCustomer(sc.getSaleOpporunity());
			if (sc.getSaleOpporunity() != null) {
				vo.setCustomertel(sc.getSaleOpporunity().getCustomer()
						.getOfficeTel());
			}

			// The service receives the contract, company and project oids, in that order.
			ServiceParam sp1 = new ServiceParam(sc.getOid(), String.class);
			spList.add(sp1);
			sp1 = new ServiceParam(sc.getCompany().getOid(), String.class);
			spList.add(sp1);
			sp1 = new ServiceParam(sc.getProject().getOid(), String.class);
			spList.add(sp1);
			List<ServiceComeGoBookVO> list = (List) InvokeCtrlService(
					"findSubDateMark", spList);
			// Keeps the contract's pay-plan lines whose money-name oid appears in the list
			// returned by findSubDateMark. Because a set is used, the same line object is kept
			// only once.
			Set st = new HashSet();
			Collection collection = sc.getSaleContractPayPlanRoomLine();

			if (collection != null && !collection.isEmpty()) {
				Iterator<SaleContractPayPlanRoomLineVO> ite = collection
						.iterator();
				while (ite.hasNext()) {
					SaleContractPayPlanRoomLineVO line = ite.next();
					// The service answer is treated as a list of money-name oids, and contains
					// compares each plan line's money-name oid against it.
					if (list.contains(line.getMoneyName().getOid())) {
						st.add(line);
					}
				}
			}
			// The kept pay-plan lines become the notice's roomjoinNoticeLine set and replace
			// whatever was there.
			vo.setRoomjoinNoticeLine(st);
		}
		// initEditUI rebuilds the page before the lock below, so the lock applies to the rebuilt
		// components.
		this.initEditUI();
		// Operation status 2 locks company and project after the form is rebuilt.
		if (vo.getOprStatus() == 2) {
			this.enrollComponentStatus("model.oprValueObject.company", true,
					true);
			this.enrollComponentStatus("model.oprValueObject.project", true,
					true);
		}
	}

	/**
	 * A new notice defaults to the user's staff member and department as handler, and today as
	 * voucher date.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RoomjoinNoticeVO vo = (RoomjoinNoticeVO) super.createNewValueObject();
		// A user without a staff record leaves handler and department empty. Only the voucher date
		// is set then.
		StaffVO staff = this.getUser().getStaff();
		if (staff != null) {
			vo.setGestor(staff);
			if (staff.getDepartment() != null)
				vo.setGestorDept(staff.getDepartment());
		}
		// The voucher date is the current moment, stored as a java.sql.Date.
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		return vo;
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		this.getMClass();
		String flag = this.getParameter("flag");
		// "bacth" is the flag value the batch page sends. It is compared as written.
		if (!StringUtils.isEmpty(flag) && "bacth".equals(flag)) {

			RoomjoinNoticeVO vo = (RoomjoinNoticeVO) bfpValueObject;
			// The header checks run before any import line is read, so an incomplete batch form
			// saves no notices at all.
			checkBatchSave(vo);
			Collection collection = vo.getLine("roomNoticeImportLine");
			if (collection != null && !collection.isEmpty()) {
				Iterator<RoomNoticeImportLineVO> it = collection.iterator();
				// Collects quoted contract oids, such as "'c1','c2',", for the single check call
				// below.
				String contractOids = "";
				while (it.hasNext()) {
					RoomNoticeImportLineVO roomLine = it.next();
					// Import lines with operation status 3 are deleted and are skipped both in the
					// contract check and in creation.
					if (roomLine.getOprStatus() == 3) {
						continue;
					}
					if (roomLine.getSaleContract() != null) {
						contractOids += quoteOid(roomLine.getSaleContract().getOid())
								+ ",";
					}
				}
				if (!StringUtils.isEmpty(contractOids)) {
					// Cuts the trailing comma before the oids are sent.
					contractOids = contractOids.substring(0, contractOids
							.length() - 1);
					List<ServiceParam> spList = new ArrayList<ServiceParam>();
					ServiceParam sp = new ServiceParam(contractOids,
							String.class);
					spList.add(sp);
					// All contracts are checked in one call before any notice is saved.
					InvokeCtrlService("checkBatchRoomLineData", spList);
				}

				// A second pass over the same collection creates the notices, after the check call
				// has passed for all of them.
				it = collection.iterator();
				while (it.hasNext()) {
					RoomNoticeImportLineVO roomLine = it.next();
					if (roomLine.getOprStatus() == 3) {
						continue;
					}
					// Lines without a contract are passed over without an error, so they produce
					// no notice.
					if (roomLine.getSaleContract() == null) {
						continue;
					} else {
						// Each import line with a contract becomes its own notice. It copies
						// header fields from the batch form and takes its voucher date from the
						// contract.
						RoomjoinNoticeVO rjvo = (RoomjoinNoticeVO) this
								.createNewValueObject();
						rjvo.setCompany(vo.getCompany());
						rjvo.setGestor(vo.getGestor());
						rjvo.setNoticedate(vo.getNoticedate());
						rjvo.setGestorDept(vo.getGestorDept());
						rjvo.setProject(vo.getProject());
						rjvo.setRoom(roomLine.getRoom());
						rjvo.setPaymentMode(roomLine.getPaymentMode());
						rjvo.setSalecontract(roomLine.getSaleContract());
						rjvo.setBuildArea(roomLine.getBuildArea());
						rjvo.setVoucherDate(roomLine.getSaleContract()
								.getVoucherDate());

						// fineMeasureDateByRoom receives this line's contract oid. Its answer
						// decides whether the room may still get a notice.
						List<ServiceParam> spList = new ArrayList<ServiceParam>();
						ServiceParam sp = new ServiceParam(rjvo.getSalecontract()
								.getOid(), String.class);
						spList.add(sp);
						String str = (String) InvokeCtrlService(
								"fineMeasureDateByRoom", spList);
						// The service answers "false" when the room is already measured as moved
						// in. That aborts the remaining saves, but notices saved earlier in this
						// loop are kept.
						if ("false".equals(str)) {
							throw new BizException(rjvo.getRoom()
									.getName()
									+ "房屋已经入住过  不能在入住");
						}
						// Only these per-line notices go through super.save. The batch form object
						// itself is never passed to super.save.
						super.save(rjvo);
					}
				}

				// When the request carries an "oid" parameter, the batch form and that oid go to
				// saveBatchRoomJoinNotice after all per-line notices are saved.
				String moneyNameLineOid = this.getParameter("oid");
				if (!StringUtils.isEmpty(moneyNameLineOid)) {
					List<ServiceParam> spList = new ArrayList<ServiceParam>();
					ServiceParam sp = new ServiceParam(vo,
							RoomjoinNoticeVO.class);
					spList.add(sp);
					sp = new ServiceParam(moneyNameLineOid, String.class);
					spList.add(sp);
					this.getMActivity();
					InvokeCtrlService("saveBatchRoomJoinNotice", spList);
				}
			}
			// The batch branch returns the form object as it was received, not any of the saved
			// notices.
			return vo;
		} else {
			// Single notices also record which activity produced them.
			checkSaleContractStatus((RoomjoinNoticeVO) bfpValueObject);
			((RoomjoinNoticeVO) bfpValueObject).setSrcMActivityOid(this
					.getMActivity().getOid());
			// checkSaleContractStatus runs before the activity oid is set, so a failed check
			// leaves the object unchanged.
			return super.save(bfpValueObject);
		}
	}

	private void checkBatchSave(RoomjoinNoticeVO vo) throws BizException {
		// The checks run in form order and stop at the first missing field, so the user sees one
		// message at a time.
		if (vo.getCompany() == null) {
			throw new BizException("请选择公司!");
		}

		if (vo.getProject() == null) {
			throw new BizException("请选择项目!");
		}

		if (vo.getNoticedate() == null) {
			throw new BizException("请选择通知日期!");
		}

		if (vo.getGestor() == null) {
			throw new BizException("请选择经办人!");
		}

		if (vo.getGestorDept() == null) {
			throw new BizException("请选择经办部门!");
		}
	}

	private void checkSaleContractStatus(RoomjoinNoticeVO vo)
			throws BfpException {
		// A notice without a contract is rejected before any lookup is made.
		if (vo.getSalecontract() == null) {
			throw new BizException("销售合同不可以为空!");
		}
		// findPropertiesByPrimaryKey receives the class name, the property list ["status"] and the
		// contract oid. The first element of its answer is read as the status.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam("SaleContractVO ", String.class);
		spList.add(sp);
		sp = new ServiceParam(new String[] { "status" }, String[].class);
		spList.add(sp);
		sp = new ServiceParam(vo.getSalecontract().getOid(), String.class);
		spList.add(sp);
		List list = (List) InvokeCtrlService("findPropertiesByPrimaryKey",
				spList);
		if (list == null || list.isEmpty()) {
			return;
		}

		// Only contract status 3 allows a notice. If the status row is missing, the check passes
		// silently.
		short status = (Short) list.get(0);
		if (status != 3) {
			// The message names the contract room's code.
			throw new BizException(vo.getSalecontract().getRoom().getCode()
					+ "房屋没有正式签约,不能通知入住,请核实!");
		}
	}

	/**
	 * 根据款项名称自动带出计划付款日期和付款金额
	 */
	public void setLineByMoneyName() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		RoomjoinNoticeVO vo = (RoomjoinNoticeVO) this.getValueObject();
		// lineOid names the grid row being edited. With no lineOid, or with no lines, the notice
		// is republished unchanged and no returnValue is set.
		String lineOid = this.getParameter("lineOid");
		Collection collection = vo.getLine("roomjoinNoticeLine");
		if (StringUtils.isEmpty(lineOid) || collection == null) {
			// do nothing
		} else {
			Iterator<RoomjoinNoticeLineVO> it = collection.iterator();
			while (it.hasNext()) {
				RoomjoinNoticeLineVO line = it.next();
				// 找到当前行
				if (line.getOid().equals(lineOid)) {

					MoneyNameVO moneyName = line.getMoneyName();
					// Room and payment mode come from the contract, so this step needs a contract
					// that has both.
					RoomVO room = vo.getSalecontract().getRoom();
					PaymentModeVO payMentMode = vo.getSalecontract()
							.getPaymentMode();
					// 找到合适的款项条目
					SaleFundItemVO sf = findSaleFundItem((ProjectVO) vo.getProject(), room,
							moneyName, payMentMode);

					// A missing fund item for this payment mode and property type stops the edit
					// with a message naming both.
					if (sf == null) {
						throw new BizException("该项目下没有设置付款方式为:"
								+ payMentMode.getName() + ",业态为:"
								+ room.getPropertyType().getName() + "的款项名称");
					}

					SaleContractVO contract = vo.getSalecontract();
					// The subscription date comes from the contract's subscription voucher when
					// there is one. The mortgage date is always null here, so date mark 3 falls
					// back to today. The notice date serves as the move-in date.
					Date planDate = getPaymentDate(sf, room, contract
							.getSubscribeV() == null ? null : contract
							.getSubscribeV().getVoucherDate(), contract
							.getVoucherDate(), null, vo.getNoticedate());

					// Date and amount come from the same fund item, so both follow one configured
					// rule.
					BigDecimal amount = calPaymentAmount(contract, moneyName,
							sf);
					// 设置外收辅助核算项目
					line.setSubject(sf.getSubject());

					// The return value is formatted
					// "planDate^amount^subjectName,subjectCode,subjectOid" for the page script.
					this.addInitData("returnValue", planDate + "^" + amount
							+ "^" + sf.getSubject().getName() + ","
							+ sf.getSubject().getCode() + ","
							+ sf.getSubject().getOid());
					// Only the first line with a matching oid is updated.
					break;
				}
			}
		}

		// The notice is republished even when no line matched, so the page always gets the current
		// object.
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}

	public void autoCalculate() throws BfpException {
		this.parseModeal();
		RoomjoinNoticeVO vo = (RoomjoinNoticeVO) this.getValueObject();
		if (vo.getCompany() == null) {
			throw new BizException("公司不可以为空!");
		}
		if (vo.getProject() == null) {
			throw new BizException("项目不可以为空!");
		}
		if (vo.getSalecontract() == null) {
			throw new BizException("销售合同不可以为空!");
		}
		List<SaleFundItemVO> list = new ArrayList<SaleFundItemVO>();
		// selOids is a comma list of prompt selections. Each is resolved through getSelectedObjs,
		// which may load the full fund item. Oids that resolve to null are dropped.
		String selOids = this.getParameter("selOids");
		if (!StringUtils.isEmpty(selOids)) {
			String[] oids = selOids.split(",");
			for (int i = 0; i < oids.length; i++) {
				SaleFundItemVO sf = (SaleFundItemVO) this
						.getSelectedObjs(oids[i]);
				if (sf != null) {
					list.add(sf);
				}
			}
		}
		if (list.size() > 0) {
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(vo, RoomjoinNoticeVO.class);
			spList.add(sp);
			sp = new ServiceParam(list, List.class);
			spList.add(sp);
			// The service returns the recalculated notice, which replaces the local one. When no
			// item was selected, the notice is left unchanged.
			vo = (RoomjoinNoticeVO) InvokeCtrlService(
					"autoCalculateAtRoomNotice", spList);
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		// As in setDataBySaleContract, operation status 2 locks company and project, but here the
		// lock is registered before initEditUI runs.
		if (vo.getOprStatus() == 2) {
			this.enrollComponentStatus("model.oprValueObject.company", true,
					true);
			this.enrollComponentStatus("model.oprValueObject.project", true,
					true);
		}
		this.initEditUI();
	}

	/**
	 * 批量通知入住
	 */
	public void batchRoomJoinNotify() throws BfpException {
		// initRoomJoinWeb runs first and includes initialData(). getProjectByComboxList below
		// reads the activity context's "initialData" map.
		initRoomJoinWeb();
		super.create();
		ProjectVO project = getProjectByComboxList();
		RoomjoinNoticeVO vo = (RoomjoinNoticeVO) this.getValueObject();
		if (vo.getCompany() != null && project !=null) {
			// Money lines are built for the default project only when the created notice already
			// has a company.
			createRoomLineByCompanyAndProject(vo, vo.getCompany(),project);
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		this.getBfpActivityContext().put("batch.project", project);
	}

	/**
	 * One money line is added for each fund item the service returns for the company and project.
	 * Null items are skipped.
	 */
	private void createRoomLineByCompanyAndProject(RoomjoinNoticeVO vo,CompanyVO company,ProjectVO project) throws BfpException {
		// The service returns the fund items for the company and project. Each non-null item
		// becomes one money line.
		List<SaleFundItemVO> list = findSaleFundItemByProjectAndInexpenseProperty(
				vo.getCompany(), project);
		if(list == null || list.isEmpty()){
			return;
		}
		for(SaleFundItemVO sf : list){
			if(sf == null){
				continue;
			}
			// Each line is created from the roomNoticeMoneyLine detail class, so it carries that
			// class's metadata.
			RoomNoticeMoneyLineVO line = (RoomNoticeMoneyLineVO) this.createNewDetailValueObject(this.getDetailMClass("roomNoticeMoneyLine"));
			line.setSf(sf);
			line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			line.setParent(vo);
			vo.addLine("roomNoticeMoneyLine", line);
		}
	}
	
	
	/**
	 * The project is the first entry of the project combo box. It is matched by oid against the
	 * initial-data list for the "project" property. The result is null when the box is empty or no
	 * entry matches.
	 */
	private ProjectVO getProjectByComboxList() {
		// model.project holds the project combo box as Node entries. The key of the first entry is
		// taken as the default project oid.
		List comboboxList = (List)this.findValue("model.project");		
		if(comboboxList != null && comboboxList.size() >0){
			String firstPOid = ((Node)comboboxList.get(0)).getKey();		
			if(firstPOid != null && ! firstPOid.trim().equals("")){
				// initialData maps MProperty objects to option lists. The entry whose property
				// code is "project" holds ProjectVO options.
				Map initialData = (Map)this.getBfpActivityContext().get("initialData");
				Iterator i = initialData.entrySet().iterator();
				Map.Entry e ;
				while(i.hasNext()){
					e = (Map.Entry) i.next();
					if(((MProperty)e.getKey()).getCode().equals("project")){						
						for(int j = 0; e.getValue() != null && j< ((List)e.getValue()).size(); j++ ){
							ProjectVO project = (ProjectVO) ((List)e.getValue()).get(j);
							if(project !=null && project.getOid().equals(firstPOid)){
								return project;
							}
							
						}
						// Only the first "project" entry is searched. The loop stops after it
						// whether or not a project matched, and then null is returned.
						break;
					}
				}					
				
			}
		}
		return null;		
	}

	private List findSaleFundItemByProjectAndInexpenseProperty(CompanyVO company,ProjectVO project)
			throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		// Company and project are passed as typed objects, in that order, to the service that
		// lists the fund items.
		ServiceParam sp = new ServiceParam(company, CompanyVO.class);
		spList.add(sp);
		sp = new ServiceParam(project, ProjectVO.class);
		spList.add(sp);
		return (List) InvokeCtrlService("findSaleFundItemByProjectAndInexpenseProperty", spList);
	}

	/**
	 * 获取选定的prompt对象
	 */
	protected IBfpValueObject getSelectedObjs(String oid) throws BfpException {
		// The prompt's query list is kept per user, under the context name "<loginNo>prompt".
		IBfpValueObject promptBfpValueObject = (IBfpValueObject) getBfpMainContext()
				.getContext(this.getLoginNo() + "prompt").get("queryList", oid);
		// 如果对象有附加信息，则不到后台去检索
		if (promptBfpValueObject != null
				&& !(promptBfpValueObject.getAddInfo() != null && promptBfpValueObject
						.getAddInfo().get("allInfo") != null)) {
			// The object is loaded again by class code and oid only once. The "allInfo" marker set
			// below keeps later calls on the cached full object.
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(promptBfpValueObject.getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(promptBfpValueObject.getOid());
			param.setParamType(String.class);
			paramList.add(param);
			// The service is named "RoomjoinNotice" explicitly and called through the service
			// invoker directly.
			promptBfpValueObject = (IBfpValueObject) this.getServiceInvoker()
					.servcieInvoker("RoomjoinNotice", "findByPrimaryKey",
							paramList);
			promptBfpValueObject.getAddInfo().put("allInfo", Boolean.TRUE);
			// updateItem puts the full object back into the query list in place of the partial
			// one.
			this.getBfpMainContext().getContext(this.getLoginNo() + "prompt")
					.updateItem("queryList", promptBfpValueObject);
		}
		return promptBfpValueObject;
	}

	/**
	 * The plan date is an offset of afterDayNum days from the date chosen by the item's date mark:
	 * 1 subscription, 2 signing, 3 mortgage approval, 4 move-in, 7 measurement, 9 a fixed date.
	 * Any other mark, or a missing base date, yields today.
	 */
	public Date getPaymentDate(SaleFundItemVO saleFundItemVO, RoomVO room,
			Date subscribeDate, Date contractDate, Date mortgageDate,
			Date joinDate) throws BfpException {
		// planPayDate stays null when the needed base date is missing, and the check after the
		// switch then turns it into today.
		Date planPayDate = null;

		// 按日期
		switch (saleFundItemVO.getDateMark()) {
		// 按认购交款日期
		case 1:
			if (subscribeDate != null) {
				// For example, a subscription on 1 March with afterDayNum 30 gives 31 March.
				planPayDate = addDay(subscribeDate, saleFundItemVO
						.getAfterDayNum());
			}
			break;

		// 按签约日期
		case 2:
			if (contractDate != null) {
				planPayDate = addDay(contractDate, saleFundItemVO
						.getAfterDayNum());
			}
			break;

		// 按按揭报批日期
		case 3:
			if (mortgageDate != null) {
				planPayDate = addDay(mortgageDate, saleFundItemVO
						.getAfterDayNum());
			}
			break;

		// 按入住日期
		case 4:
			if (joinDate != null) {
				planPayDate = addDay(joinDate, saleFundItemVO.getAfterDayNum());
			}
			break;

		// 按实测面积测绘日期
		case 7: {
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(room, RoomVO.class);
			spList.add(sp);
			planPayDate = (Date) InvokeCtrlService("fineMeasureDateByRoom",
					spList);
			if (planPayDate == null) {
				planPayDate = new Date(System.currentTimeMillis());
			} else {
				// For mode 7 the found measurement date only decides the branch. The offset is
				// counted from joinDate.
				planPayDate = joinDate == null ? null : addDay(joinDate,
						saleFundItemVO.getAfterDayNum());
			}
		}
			break;

		// 按指定日期
		case 9:
			// Mark 9 takes the item's fixed payment date with no offset. A null date becomes today
			// below.
			planPayDate = saleFundItemVO.getPaymentDate();

			break;

		// 其他
		default:
			planPayDate = new Date(System.currentTimeMillis());
			break;
		}
		// This single fallback covers every branch that left the date null, so the method never
		// returns null.
		if (planPayDate == null) {
			planPayDate = new Date(System.currentTimeMillis());
		}
		return planPayDate;
	}

	private Date addDay(Date dDate, int iNbDay) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dDate);
		// Calendar.add carries over into month and year. For example, 20 Dec + 15 days gives 4 Jan
		// of the next year.
		cal.add(Calendar.DAY_OF_YEAR, iNbDay);
		// The result keeps the input's time of day, and the input date is not changed, because
		// Calendar works on its own copy.
		return new Date(cal.getTimeInMillis());
	}

	private SaleFundItemVO findSaleFundItem(ProjectVO project, RoomVO room,
			MoneyNameVO moneyName, PaymentModeVO payMentMode)
			throws BfpException {

		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		// The lookup key is project, money name, payment mode and the room's property type, in
		// that order. setLineByMoneyName treats a null result as a missing configuration.
		ServiceParam sp = new ServiceParam(project, ProjectVO.class);
		spList.add(sp);

		sp = new ServiceParam(moneyName, MoneyNameVO.class);
		spList.add(sp);

		sp = new ServiceParam(payMentMode, PaymentModeVO.class);
		spList.add(sp);

		sp = new ServiceParam(room.getPropertyType(), PropertyTypeVO.class);
		spList.add(sp);

		return (SaleFundItemVO) InvokeCtrlService("findSaleFundItem",
				spList);
	}

	/**
	 * 计算付款金额
	 *
	 * @param vo
	 * @param moneyName
	 * @throws BfpException
	 */
	public BigDecimal calPaymentAmount(SaleContractVO vo, MoneyNameVO moneyName,
			SaleFundItemVO saleFundItemVO) throws BfpException {
		// The result is 0 for deposit items (property 1), for the delay-days mode (10), and for
		// any amount mode or jump-point base not listed.
		BigDecimal payMentMoney = BigDecimal.ZERO;
		// A null money name returns before the fund item is touched, so the item may be null in
		// that case.
		if (moneyName == null) {
			return BigDecimal.ZERO;
		}
		// 款项性质
		short inExpenseProperty = moneyName.getInExpenseProperty();

		// 是否跳点
		boolean isHaveJumpPoint = saleFundItemVO.isJump();

		// 定金不用管理
		if (inExpenseProperty == 1) {
			payMentMoney = BigDecimal.ZERO;
		}

		else {

			// 按总房款比例
			short amountMark = saleFundItemVO.getAmountMark();
			// Mode 3 applies a percentage to the contract amount. With a jump point, the rate
			// comes from SaleManagementUtils.getSaleFundItemLineValue, given the base that
			// jumpPointBase names: 1 build area, 2 inner area, 3 contract amount, 4 clearing
			// limit, 5 business loan, 6 fund loan, 7 total loan.
			if (amountMark == 3) {
				
				RoomVO room = vo.getRoom();
				if (isHaveJumpPoint) {
					// 跳点基数
					short jumpPointBase = saleFundItemVO.getJumpPointBase();
					//建筑面积作基数
					if(jumpPointBase == 1){
						BigDecimal buildArea = room.getBuildArea();
						// When the tiered (jump-point) lookup returns zero for this base, the flat
						// rate from amountMarkValue is used instead.
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, buildArea);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						// The percentage rate is applied to the contract amount. For example,
						// 1,000,000 × 30 / 100 = 300,000. Dividing by 100 always terminates, so
						// BigDecimal.divide without a scale never throws here.
						payMentMoney =vo.getContractAmount().multiply(value).divide(new BigDecimal(100));
					}
					//套内面积作跳点基数
					else if(jumpPointBase == 2){					
						 BigDecimal innerArea = room.getInnerArea();
						 BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, innerArea);
						 if(value.compareTo(BigDecimal.ZERO)==0){
							 value = saleFundItemVO.getAmountMarkValue();
						 }
						 payMentMoney = vo.getContractAmount().multiply(value).divide(new BigDecimal(100));
					}
					//按垫交款限额作跳点基数
					else if(jumpPointBase == 4){
						// Base 4 uses the paid amounts of the contract's pay-plan lines, summed by
						// calculateClearingLimitMoney, as the lookup value.
						BigDecimal clearingLimit = calculateClearingLimitMoney(vo.getLine("saleContractPayPlanRoomLine"));
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO,clearingLimit);
						if(value.compareTo(BigDecimal.ZERO) ==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney = vo.getContractAmount().multiply(value).divide(new BigDecimal(100));				
					}
					//按商贷作跳点基数
					else if(jumpPointBase == 5){						
						BigDecimal businessAmount  = vo.getBizLoanAmount();
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, businessAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney = vo.getContractAmount().multiply(value).divide(new BigDecimal(100));
					}
					//按公积金作跳点基数
					else if(jumpPointBase == 6){
						
						BigDecimal fundLoanAmount = vo.getFundLoanAmount();
						
						BigDecimal value =  SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, fundLoanAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney = vo.getContractAmount().multiply(value).divide(new BigDecimal(100));
					}
					//按总贷款作跳点基数
					else if(jumpPointBase==7){
						BigDecimal businesAmount =  vo.getBizLoanAmount()==null? BigDecimal.ZERO: vo.getBizLoanAmount();
						BigDecimal fundLoanAmount = vo.getFundLoanAmount()==null? BigDecimal.ZERO: vo.getFundLoanAmount();
						// Total loan treats a missing loan as 0. For example, business 400,000 +
						// fund 200,000 = 600,000.
						BigDecimal totalLoan = businesAmount.add(fundLoanAmount);
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, totalLoan);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney= vo.getContractAmount().multiply(value).divide(new BigDecimal(100));
					}					
					//按总房款作跳点基数
					else if(jumpPointBase==3){
						BigDecimal contractAmount = vo.getContractAmount();
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, contractAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value=saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney= vo.getContractAmount().multiply(value).divide(new BigDecimal(100));
					}
				} 
				else {
										
					// Without a jump point, a missing contract amount or rate counts as 0. For
					// example, 2,000,000 × 5 / 100 = 100,000.
					BigDecimal contractAmount = vo.getContractAmount()==null? BigDecimal.ZERO: vo.getContractAmount();
					payMentMoney = contractAmount.multiply(saleFundItemVO.getAmountMarkValue()==null? BigDecimal.ZERO:saleFundItemVO.getAmountMarkValue()).divide(new BigDecimal(100));
				}
			}
			//按垫交摸表限额
			else if(amountMark == 4){
				// Mode 4 applies the rate to the clearing limit instead of the contract amount.
				// For example, a limit of 50,000 at rate 10 gives 5,000.
				RoomVO room = vo.getRoom();
				
				// In mode 4 the limit is computed once for every base. Modes 3, 5, 6 and 7 compute
				// it only when base 4 is chosen.
				BigDecimal clearingLimit = calculateClearingLimitMoney(vo.getLine("saleContractPayPlanRoomLine"));
				
				if(isHaveJumpPoint){					
					//跳点基数
					short jumpPointBase = saleFundItemVO.getJumpPointBase();
					
					//按建筑面积作跳点基数
					if(jumpPointBase==1){
						BigDecimal buildArea = room.getBuildArea();
						BigDecimal value =SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, buildArea);
						if(value.compareTo(BigDecimal.ZERO) ==0){
							value= saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=clearingLimit.multiply(value).divide(new BigDecimal(100));
					}
					//按套内面积作跳点基数
					else if(jumpPointBase==2){
						BigDecimal innerArea = room.getInnerArea();
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, innerArea);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=clearingLimit.multiply(value).divide(new BigDecimal(100));
					}				
					//按垫交款限额作跳点基数
					else if(jumpPointBase==4){
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, clearingLimit);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=clearingLimit.multiply(value).divide(new BigDecimal(100));
					}
					//按商贷作跳点基数
					else if(jumpPointBase==5){
						BigDecimal businessAmount = vo.getBizLoanAmount();
						BigDecimal value =SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, businessAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=clearingLimit.multiply(value).divide(new BigDecimal(100));
					}
					//按公积金作跳点基数
					else if(jumpPointBase==6){
						BigDecimal fundLoanAmount = vo.getFundLoanAmount();
						
						BigDecimal value  = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, fundLoanAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=clearingLimit.multiply(value).divide(new BigDecimal(100));
					}
					//按总贷款作跳点基数
					else if(jumpPointBase==7){
						BigDecimal businesAmount = vo.getBizLoanAmount()==null? BigDecimal.ZERO:vo.getBizLoanAmount();  
						BigDecimal fundLoanAmount = vo.getFundLoanAmount()==null? BigDecimal.ZERO: vo.getFundLoanAmount();
						
						BigDecimal totalLoan = businesAmount.add(fundLoanAmount);
						
						BigDecimal value= SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, totalLoan);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=clearingLimit.multiply(value).divide(new BigDecimal(100));
					}
					//按总房款作跳点基数
					else if(jumpPointBase==3){
						BigDecimal contractAmount = vo.getContractAmount();
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, contractAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=clearingLimit.multiply(value).divide(new BigDecimal(100));
					}
				}else{
					payMentMoney=clearingLimit.multiply(saleFundItemVO.getAmountMarkValue()).divide(new BigDecimal(100));
				}
			}
			//按商贷额
			else if(amountMark ==5){
				// Mode 5 applies the rate to the contract's business loan amount. For example,
				// 600,000 at rate 2 gives 12,000.
				RoomVO room = vo.getRoom();
				BigDecimal bizLoanAmount = vo.getBizLoanAmount();				
				if(isHaveJumpPoint){
					//跳点基数
					short jumpPointBase = saleFundItemVO.getJumpPointBase();
					//按建筑面积作跳点基数
					if(jumpPointBase==1){
						BigDecimal buildArea = room.getBuildArea();
						BigDecimal value= SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, buildArea);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=bizLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
					//按套内面积作跳点基数
					else if(jumpPointBase==2){
						BigDecimal innerArea = room.getInnerArea();
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, innerArea);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=bizLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
					//按垫交款限额作跳点基数
					else if(jumpPointBase==4){
						BigDecimal clearingLimit = calculateClearingLimitMoney(vo.getLine("saleContractPayPlanRoomLine"));
						BigDecimal value =SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, clearingLimit);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=bizLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
					//按商贷作跳点基数
					else if(jumpPointBase==5){
						BigDecimal businessAmount = vo.getBizLoanAmount();		
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, businessAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=bizLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
					//按公积金作跳点基数
					else if(jumpPointBase==6){
						BigDecimal fundLoanAmount = vo.getFundLoanAmount();
						
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, fundLoanAmount);						
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						
						payMentMoney=bizLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
					//按总贷款作跳点基数
					else if(jumpPointBase==7){
						BigDecimal businesAmount =  vo.getBizLoanAmount()==null? BigDecimal.ZERO:  vo.getBizLoanAmount();
						BigDecimal fundLoanAmount = vo.getFundLoanAmount()==null? BigDecimal.ZERO: vo.getFundLoanAmount();
						BigDecimal totalLoan = businesAmount.add(fundLoanAmount);
									
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, totalLoan);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=bizLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
					//按总房款作跳点基数
					else if(jumpPointBase==3){
						BigDecimal contractAmount = vo.getContractAmount();
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, contractAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=bizLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
				}else{
					payMentMoney=bizLoanAmount.multiply(saleFundItemVO.getAmountMarkValue()).divide(new BigDecimal(100));
				}
			}
			//按公积金贷款额
			else if(amountMark==6){
				// Mode 6 applies the rate to the fund loan amount. The jump-point base only
				// chooses which value looks up the rate.
				RoomVO room = vo.getRoom();

				BigDecimal fundLoanAmount = vo.getFundLoanAmount();
				
				if(isHaveJumpPoint){
					//跳点基数
					short jumpPointBase = saleFundItemVO.getJumpPointBase();
					
					//按建筑面积作跳点基数
					if(jumpPointBase==1){
						BigDecimal buildArea = room.getBuildArea();
						BigDecimal value=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, buildArea);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=fundLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
					//按套内面积作跳点基数
					else if(jumpPointBase==2){
						BigDecimal innerArea = room.getInnerArea();
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, innerArea);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=fundLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
					//按垫交款限额作跳点基数
					else if(jumpPointBase==4){
						BigDecimal clearingLimit = calculateClearingLimitMoney(vo.getLine("saleContractPayPlanRoomLine"));										
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, clearingLimit);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=fundLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
					//按商贷作跳点基数
					else if(jumpPointBase==5){
						BigDecimal businessAmount = vo.getBizLoanAmount();
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, businessAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=fundLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
					//按公积金作跳点基数
					else if(jumpPointBase==6){
						BigDecimal fundLoanAmountValue  = vo.getFundLoanAmount();
						
						BigDecimal value=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, fundLoanAmountValue);
						
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=fundLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
					// 按总贷款作跳点基数
					else if(jumpPointBase==7){
						BigDecimal businesAmount = vo.getBizLoanAmount()==null? BigDecimal.ZERO: vo.getBizLoanAmount(); 
						BigDecimal fundLoanAmountValue  = vo.getFundLoanAmount()==null? BigDecimal.ZERO:vo.getFundLoanAmount();
						BigDecimal totalLoan = businesAmount.add(fundLoanAmountValue); 
						BigDecimal value=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, totalLoan);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=fundLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
					//按总房款作跳点基数
					else if(jumpPointBase==3){
						BigDecimal contractAmount = vo.getContractAmount();
						BigDecimal value=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, contractAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=fundLoanAmount.multiply(value).divide(new BigDecimal(100));
					}
				}else{
					payMentMoney=fundLoanAmount.multiply(saleFundItemVO.getAmountMarkValue()).divide(new BigDecimal(100));
				}
			}
			//按总贷款
			else if(amountMark == 7){
				// Mode 7 applies the rate to business plus fund loan, with a missing loan counted
				// as 0. For example, 300,000 + 100,000 at rate 1.5 gives 6,000.
				RoomVO room = vo.getRoom();
				//商贷
				BigDecimal businesAmount =  vo.getBizLoanAmount()==null? BigDecimal.ZERO : vo.getBizLoanAmount();
				//公积金贷款
				BigDecimal fundLoanAmount =  vo.getFundLoanAmount()==null? BigDecimal.ZERO:vo.getFundLoanAmount();
				//总贷款
				BigDecimal totalLoan  = businesAmount.add(fundLoanAmount);
				if(isHaveJumpPoint){					
					//跳点基数
					short jumpPointBase  =saleFundItemVO.getJumpPointBase();
					//按建筑面积作跳点基数
					if(jumpPointBase==1){
						BigDecimal buildArea = room.getBuildArea();
						BigDecimal value=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, buildArea);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=totalLoan.multiply(value).divide(new BigDecimal(100));
					}
					//按套内面积作跳点基数
					else if(jumpPointBase==2){
						BigDecimal innerArea = room.getInnerArea();
						BigDecimal value=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, innerArea);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=totalLoan.multiply(value).divide(new BigDecimal(100));
					}
					//按垫交款限额作跳点基数
					else if(jumpPointBase==4){
						BigDecimal clearingLimit = calculateClearingLimitMoney(vo.getLine("saleContractPayPlanRoomLine"));
										
						BigDecimal value =SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, clearingLimit);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=totalLoan.multiply(value).divide(new BigDecimal(100));
					}
					//按商贷作跳点基数
					else if(jumpPointBase==5){
						BigDecimal businessAmount = vo.getBizLoanAmount();
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, businessAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=totalLoan.multiply(value).divide(new BigDecimal(100));
					}
					//按公积金作跳点基数
					else if(jumpPointBase==6){
						BigDecimal fundLoanAmountValue = vo.getFundLoanAmount();
										
						BigDecimal value  =SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, fundLoanAmountValue);						
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney=totalLoan.multiply(value).divide(new BigDecimal(100));
					}
					//按总贷款作跳点基数
					else if(jumpPointBase==7){
						BigDecimal businesAmountValue =  vo.getBizLoanAmount()==null? BigDecimal.ZERO : vo.getBizLoanAmount(); 
						BigDecimal fundLoanAmountValue =  vo.getFundLoanAmount()==null?BigDecimal.ZERO : vo.getFundLoanAmount();
										
						BigDecimal totalLoanValue = businesAmountValue.add(fundLoanAmountValue);
										
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, totalLoanValue);						
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						// The rate is looked up with totalLoanValue, while the percentage is
						// applied to totalLoan from above. Both hold the same sum.
						payMentMoney=totalLoan.multiply(value).divide(new BigDecimal(100));
					}
					//按总房款作跳点基数
					else if(jumpPointBase==3){
						BigDecimal contractAmount = vo.getContractAmount();
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, contractAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkValue();
						}
						payMentMoney = totalLoan.multiply(value).divide(new BigDecimal(100));
					}
				}else{
					payMentMoney=totalLoan.multiply(saleFundItemVO.getAmountMarkValue()).divide(new BigDecimal(100));
				}
			}
			//按金额
			else if(amountMark == 2){
				//款项金额
				BigDecimal value = saleFundItemVO.getAmountMarkMoney();
				RoomVO room = vo.getRoom();				
				if(isHaveJumpPoint){
					//跳点基数
					short jumpPointBase = saleFundItemVO.getJumpPointBase();
					
					//按建筑面积作跳点基数
					if(jumpPointBase==1){
						BigDecimal buildArea = room.getBuildArea();
						// In fixed-sum mode the tiered value is the amount itself, with no
						// percentage. A zero result falls back to amountMarkMoney.
						payMentMoney=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, buildArea);
						if(payMentMoney.compareTo(BigDecimal.ZERO) ==0){
							payMentMoney = saleFundItemVO.getAmountMarkMoney();
						}
					}
					//按套内面积作跳点基数
					else if(jumpPointBase ==2){
						BigDecimal innerArea = room.getInnerArea();						
						payMentMoney=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, innerArea);
						if(payMentMoney.compareTo(BigDecimal.ZERO)==0){
							payMentMoney = saleFundItemVO.getAmountMarkMoney();
						}
					}
					//按垫交款限额作跳点基数
					else if(jumpPointBase==4){
						BigDecimal clearingLimit = calculateClearingLimitMoney(vo.getLine("saleContractPayPlanRoomLine"));
						payMentMoney=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, clearingLimit);
						if(payMentMoney.compareTo(BigDecimal.ZERO)==0){
							payMentMoney=saleFundItemVO.getAmountMarkMoney();
						}
					}
					//按商贷作跳点基数
					else if(jumpPointBase==5){
						BigDecimal businessAmount = vo.getBizLoanAmount();
						payMentMoney = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, businessAmount);
						if(payMentMoney.compareTo(BigDecimal.ZERO)==0){
							payMentMoney = saleFundItemVO.getAmountMarkMoney();
						}
					}
					//按公积金作跳点基数
					else if(jumpPointBase==6){
						BigDecimal fundLoanAmountValue = vo.getFundLoanAmount();
										
						payMentMoney=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, fundLoanAmountValue);
						if(payMentMoney.compareTo(BigDecimal.ZERO)==0){
							payMentMoney=saleFundItemVO.getAmountMarkMoney();
						}						
					}
					//按总贷款作跳点基数
					else if(jumpPointBase==7){
						BigDecimal businesAmountValue =  vo.getBizLoanAmount()==null? BigDecimal.ZERO :  vo.getBizLoanAmount();
						BigDecimal fundLoanAmountValue = vo.getFundLoanAmount()==null?BigDecimal.ZERO :  vo.getFundLoanAmount(); 
							
						BigDecimal totalLoanValue = businesAmountValue.add(fundLoanAmountValue);
								
						payMentMoney=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, totalLoanValue);
						if(payMentMoney.compareTo(BigDecimal.ZERO)==0){
							payMentMoney = saleFundItemVO.getAmountMarkMoney();
						}
					}
					//按总房款作跳点基数
					else if(jumpPointBase==3){
						BigDecimal contractAmount = vo.getContractAmount();
						payMentMoney=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, contractAmount);
						if(payMentMoney.compareTo(BigDecimal.ZERO)==0){
							payMentMoney = saleFundItemVO.getAmountMarkMoney();
						}
					}
					
				}else{
					// Without a jump point the result is amountMarkMoney itself.
					payMentMoney = value;
				}
			}
			//按建筑平方米
			else if(amountMark==8){
				// Mode 8 multiplies the build area by a price per square metre. With a jump point
				// the price comes from the tiered lookup, and amountMarkMoney is the fallback.
				RoomVO room = vo.getRoom();
				BigDecimal buildArea = room.getBuildArea();
				
				if(isHaveJumpPoint){
					//跳点基数
					short jumpPointBase = saleFundItemVO.getJumpPointBase();
					
					//建筑面积作为跳点基数
					if(jumpPointBase==1){
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, buildArea);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}
						// Unit-price mode: the area times the price per square metre. For example,
						// 90 × 5,000 = 450,000.
						payMentMoney=buildArea.multiply(value);
					}
					//按套内面积作跳点基数
					else if(jumpPointBase==2){
						BigDecimal innerArea = room.getInnerArea();
						BigDecimal value =SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, innerArea);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}
						// With base 2 the price is looked up by inner area but still multiplied by
						// the build area.
						payMentMoney=buildArea.multiply(value);
					}
					//按垫交款限额作跳点基数
					else if(jumpPointBase==4){
						BigDecimal clearingLimit = calculateClearingLimitMoney(vo.getLine("saleContractPayPlanRoomLine"));
										
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, clearingLimit);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}
						payMentMoney=buildArea.multiply(value);
					}
					//按商贷作跳点基数
					else if(jumpPointBase==5){
						BigDecimal businessAmount = vo.getBizLoanAmount();
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, businessAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}
						payMentMoney =buildArea.multiply(value);
					}
					//按公积金作跳点基数
					else if(jumpPointBase==6){
						BigDecimal fundLoanAmountValue = vo.getFundLoanAmount();
										
						BigDecimal value=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, fundLoanAmountValue);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}
						payMentMoney = buildArea.multiply(value);
					}
					//按总贷款作跳点基数
					else if(jumpPointBase==7){
						BigDecimal businesAmount = vo.getBizLoanAmount() == null ? BigDecimal.ZERO : vo.getBizLoanAmount();
						BigDecimal fundLoanAmountValue = vo.getFundLoanAmount() == null ? BigDecimal.ZERO : vo.getFundLoanAmount();
						BigDecimal totalLoan = businesAmount.add(fundLoanAmountValue);
										
						BigDecimal value=SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, totalLoan);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}
						payMentMoney=buildArea.multiply(value);
					}
					//按总房款作跳点基数
					else if(jumpPointBase==3){
						BigDecimal contractAmount = vo.getContractAmount();
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, contractAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}
						payMentMoney =buildArea.multiply(value);
					}
				}else{
					payMentMoney=buildArea.multiply(saleFundItemVO.getAmountMarkMoney());
				}
			}
			//按套内平方米
			else if(amountMark == 9){
				// Mode 9 multiplies the inner area by the price. For example, 80 × 6,000 =
				// 480,000.
				RoomVO room = vo.getRoom();
				BigDecimal innerArea = room.getInnerArea();
				
				if(isHaveJumpPoint){
					//跳点基数
					short jumpPointBase = saleFundItemVO.getJumpPointBase();
					
					//按建筑面积作跳点基数
					if(jumpPointBase==1){
						BigDecimal buildArea = room.getBuildArea();
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, buildArea);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}						
						// With base 1 the price is looked up by build area but multiplied by the
						// inner area.
						payMentMoney=innerArea.multiply(value);
					}
					//按套内面积作跳点基数
					else if(jumpPointBase==2){
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, innerArea);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}
						payMentMoney=innerArea.multiply(value);
					}
					//按垫交款限额作跳点基数
					else if(jumpPointBase==4){
						BigDecimal clearingLimit = calculateClearingLimitMoney(vo.getLine("saleContractPayPlanRoomLine"));
										
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, clearingLimit);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}
						payMentMoney=innerArea.multiply(value);
					}
					//按商贷作跳点基数
					else if(jumpPointBase==5){
						BigDecimal businessAmount = vo.getBizLoanAmount();
						BigDecimal value =SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, businessAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}
						payMentMoney=innerArea.multiply(value);
					}
					//按公积金作跳点基数
					else if(jumpPointBase==6){
						BigDecimal fundLoanAmountValue = vo.getFundLoanAmount();
										
						BigDecimal value =SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, fundLoanAmountValue);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}
						payMentMoney=innerArea.multiply(value);
								
					}
					//按总贷款作跳点基数
					else if(jumpPointBase==7){
						BigDecimal businesAmount = vo.getBizLoanAmount() == null ? BigDecimal.ZERO :vo.getBizLoanAmount();
						BigDecimal fundLoanAmountValue = vo.getFundLoanAmount() == null ? BigDecimal.ZERO : vo.getFundLoanAmount();
						BigDecimal totalLoan = businesAmount.add(fundLoanAmountValue);									
						
						BigDecimal value = SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, totalLoan);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}
						payMentMoney=innerArea.multiply(value);
					}
					//按总房款作跳点基数
					else if(jumpPointBase==3){
						BigDecimal contractAmount = vo.getContractAmount();
						BigDecimal value =SaleManagementUtils.getSaleFundItemLineValue(saleFundItemVO, contractAmount);
						if(value.compareTo(BigDecimal.ZERO)==0){
							value = saleFundItemVO.getAmountMarkMoney();
						}
						payMentMoney=innerArea.multiply(value);
					}
				}else{
					payMentMoney=innerArea.multiply(saleFundItemVO.getAmountMarkMoney());
				}
			}
			//按延期天数的比例计算
			else if(amountMark == 10){
				// Mode 10 returns 0 at once, before the shared return below.
				return BigDecimal.ZERO;
			}
		}
		return payMentMoney;
	}

	/**
	 * 通过合同履约情况计算 垫缴款限额合计
	 *
	 * @param lines
	 *            合同的履约情况
	 * @return
	 */
	public static BigDecimal calculateClearingLimitMoney(Collection lines) {
		// Sums the paid amounts of lines whose money name has property 81, 2, 3, 4 or 1. A null
		// paid amount counts as 0, and lines without a money name are passed over. For example,
		// 20,000 and 30,000 paid on two such lines give 50,000. A null or empty collection gives
		// 0.
		BigDecimal amt = BigDecimal.ZERO;
		if (lines == null || lines.isEmpty()) {
			return amt;
		}
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			// Every element must be a SaleContractPayPlanRoomLineVO, or the cast fails.
			SaleContractPayPlanRoomLineVO line = (SaleContractPayPlanRoomLineVO) it
					.next();
			MoneyNameVO moneyName = line.getMoneyName();
			if (moneyName == null) {
				continue;
			}
			short prop = moneyName.getInExpenseProperty();
			if (prop == 81
					|| prop == 2
					|| prop == 3
					|| prop == 4
					|| prop == 1) {
				BigDecimal havePay = line.getPayedAmount() == null ? BigDecimal.ZERO
						: line.getPayedAmount();
				amt = amt.add(havePay);
			}
		}
		return amt;
	}

	/**
	 * 获得表格的XML格式字符串
	 *
	 * @param valueObject
	 *            IBfpValueObject
	 * @throws BfpException
	 * @return String
	 */

	protected String getTableDataXML(IBfpValueObject valueObject,
			String property) throws BfpException {
		// Builds one Record element per visible detail line under a Records root. Each child
		// element is named after a property code.
		Element root = new Element("Records");
		Document doc = new Document(root);
		// A property with no table item in the UI yields an empty Records document.
		MUIItem tableItem = this.getTableMUIItem(property);
		try {
			if (tableItem != null) {
				Collection detailList = ((IHdVO) valueObject).getLine(property);
				if (detailList != null) {
					// The lines are copied into a list, so sorting does not reorder the notice's
					// own collection.
					List detailDataList = new ArrayList(detailList);
					
					// Lines with money names are ordered by income/expense property, then by plan
					// date. Otherwise they are ordered by row index. Only RoomjoinNoticeLineVO
					// lines are compared by money name and plan date.
					Collections.sort(detailDataList, new Comparator(){
						public int compare(Object arg0, Object arg1) {
							if(arg0 instanceof RoomjoinNoticeLineVO && arg1 instanceof RoomjoinNoticeLineVO && ((RoomjoinNoticeLineVO)arg0).getMoneyName()!=null && ((RoomjoinNoticeLineVO)arg1).getMoneyName()!=null){
								if(((RoomjoinNoticeLineVO)arg0).getMoneyName().getInExpenseProperty() >((RoomjoinNoticeLineVO)arg1).getMoneyName().getInExpenseProperty() ){
									  return 1;
								    }
								    if(((RoomjoinNoticeLineVO)arg0).getMoneyName().getInExpenseProperty() <((RoomjoinNoticeLineVO)arg1).getMoneyName().getInExpenseProperty() ){
									  return -1;
								    }
								  // Lines with the same property are ordered by plan date,
								  // earliest first.
								  return ((RoomjoinNoticeLineVO)arg0).getPlanDate().compareTo(((RoomjoinNoticeLineVO)arg1).getPlanDate());
							}else{

							    // Mixed pairs, and lines without a money name, are ordered by row
							    // index, so every element must be an IDetailValueObject.
							    if(((IDetailValueObject)arg0).getIndex()>((IDetailValueObject)arg1).getIndex()){
								  return 1;
							    }
							    if(((IDetailValueObject)arg0).getIndex()<((IDetailValueObject)arg1).getIndex()){
								  return -1;
							    }
							}
						  return 0;
						}});
					Iterator it = detailDataList.iterator();
					while (it.hasNext()) {
						IDetailValueObject detailValueObject = (IDetailValueObject) it
								.next();
						// 如果line的删除标识为是的话，则在grid中将其过滤掉
						if (detailValueObject.getOprStatus() == 3) {
							continue;
						}
						Element record = new Element("Record");
						// 生成表格每行的每列

						record
								.setAttribute("oid",
										detailValueObject.getOid() == null ? ""
												: detailValueObject.getOid());
						// poid is the parent notice's oid, or empty for a notice not yet stored.
						record.setAttribute("poid",
								valueObject.getOid() == null ? "" : valueObject
										.getOid());
						List subPropertyItemList = ((MSubClassItem) (Object) tableItem)
								.getMSubPropertyItemList();
						// 给中间变量赋值，因为此方法通过反射机制根据javabean bean取值
						this.addInitData("Temp", detailValueObject);
						for (int i = 0; subPropertyItemList != null
								&& i < subPropertyItemList.size(); i++) {
							MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
									.get(i);
							// A property with no data type is a relation. Multiplicity 2 is read
							// as a Collection and joined item by item.
							if (item.getMProperty().getMDataType() == null) {
								// 处理关联属性
								if (item.getMProperty().getMRelation()
										.getMMultiplicityTypeCon() == 2) {
									Collection obj = (Collection) this
											.findValue("model.Temp."
													+ item.getMProperty()
															.getCode());
									String val = "";
									if (obj != null) {
										Iterator it1 = obj.iterator();
										while (it1.hasNext()) {
											IBfpValueObject o = (IBfpValueObject) it1
													.next();
											// For prompt-box fields (component type 1) each
											// related object is written as "display,code,oid", and
											// entries are joined by "|". Other types write the oid
											// only. The code part falls back to the display value
											// when the related class has no "code" property.
											if (item.getMUIComponentTypeCon() == 1) {
												String oid = o.getOid();
												// The display text is read through the property code
												// that the relation names for display.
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
												// 只有含有code属性的关联实体才取code,其他则code与value相同
												boolean hasCode = false;
												List propertyList = item
														.getMProperty()
														.getMRelation()
														.getMClass()
														.getMPropertyList();
												for (int j = 0; propertyList != null
														&& j < propertyList
																.size(); j++) {
													MProperty ppt = (MProperty) propertyList
															.get(j);
													if (ppt.getCode().equals(
															"code")) {
														hasCode = true;
														break;
													}
												}

												if (hasCode) {
													hiddenValue = BfpBeanUtils
															.getValueByProperty(
																	o, "code")
															.toString();
												} else {
													hiddenValue = value;
												}
												if (StringUtils.isEmpty(val)) {
													val = value + ","
															+ hiddenValue
															+ "," + oid;
												} else {
													val += "|" + value + ","
															+ hiddenValue
															+ "," + oid;
												}
											} else {
												if (StringUtils.isEmpty(val)) {
													val = o.getOid();
												} else {
													val += "|" + o.getOid();
												}
											}
										}
									}
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								} else {
									// Single relations are read through OGNL paths on model.Temp,
									// such as model.Temp.subject.oid.
									Object obj = this.findValue("model.Temp."
											+ item.getMProperty().getCode());
									String val = "";
									boolean promptbox=false;//是否是promptbox类型的参照
									if (obj != null) {
										if (item.getMUIComponentTypeCon() == 1) {
											promptbox=true;
											String oid = (String) this
													.findValue("model.Temp."
															+ item
																	.getMProperty()
																	.getCode()
															+ ".oid");
											String value = (String) this
													.findValue("model.Temp."
															+ item
																	.getMProperty()
																	.getCode()
															+ "."
															+ item
																	.getMProperty()
																	.getMRelation()
																	.getMProperty()
																	.getCode());
											String hiddenValue = "";
											// 只有含有code属性的关联实体才取code,其他则code与value相同
											boolean hasCode = false;
											List propertyList = item
													.getMProperty()
													.getMRelation()
													.getMClass()
													.getMPropertyList();
											for (int j = 0; propertyList != null
													&& j < propertyList.size(); j++) {
												MProperty ppt = (MProperty) propertyList
														.get(j);
												if (ppt.getCode().equals("code")) {
													hasCode = true;
													break;
												}
											}

											if (hasCode) {
												hiddenValue = (String) this
														.findValue("model.Temp."
																+ item
																		.getMProperty()
																		.getCode()
																+ ".code");
											} else {
												hiddenValue = value;
											}
											// For a prompt box the cell text is
											// "display,code,oid", for example "Rent,R01,abc".
											val = value + "," + hiddenValue
													+ "," + oid;
										} else {
											// Other component types write only the related
											// object's oid.
											val = (String) this
													.findValue("model.Temp."
															+ item
																	.getMProperty()
																	.getCode()
															+ ".oid");
										}
									}

									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									String mClassCode=	item.getMProperty().getMRelation().getMClass().getCode();
									// Prompt boxes on assistant-accounting classes are flagged
									// with subject="true" for the client grid.
									if(promptbox&&("ProjectAccountLine".equals(mClassCode)||"CmpAndProAccountLine".equals(mClassCode))){//辅助核算项目
										eleItem.setAttribute("subject","true");
									}
								}
							}
							// 处理基本属属性
							else {
								// Primitive types are handled by cast: 3 Boolean, 4 Date, 5
								// Timestamp, 7 BigDecimal. Any other type is written with
								// toString.
								switch (item.getMProperty().getMDataType()
										.getMPrimitiveTypeCon()) {
								case 3: {
									Boolean value = (Boolean) this
											.findValue("model.Temp."
													+ item.getMProperty()
															.getCode());
									Element eleItem = new Element(item
											.getMProperty().getCode());
									// A null Boolean is written as "false", not as empty text.
									Text txtName = new Text(value == null ? "false"
											: value.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								}
									break;

								case 4: {
									Date value = (Date) this
											.findValue("model.Temp."
													+ item.getMProperty()
															.getCode());
									Element eleItem = new Element(item
											.getMProperty().getCode());
									// Dates use the property's own format pattern, and a null date
									// is written as empty text.
									Text txtName = new Text(
											value == null ? ""
													: (new SimpleDateFormat(item
															.getMProperty()
															.getFormat())
															.format(value)));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								}
									break;

								case 5: {
									Timestamp value = (Timestamp) this
											.findValue("model.Temp."
													+ item.getMProperty()
															.getCode());
									Element eleItem = new Element(item
											.getMProperty().getCode());
									// Timestamps use the property's pattern with the Chinese
									// locale.
									Text txtName = new Text(
											value == null ? ""
													: (new SimpleDateFormat(item
															.getMProperty()
															.getFormat(),
															Locale.CHINA)
															.format(value)));
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								}
									break;

								case 7: {
									BigDecimal value = (BigDecimal) this
											.findValue("model.Temp."
													+ item.getMProperty()
															.getCode());
									Element eleItem = new Element(item
											.getMProperty().getCode());
									Text txtName = null;
									if ("showInformation"
											.equals(this.getAction().getCode())) {
										txtName = new Text(
												value == null ? ""
														: (new DecimalFormat(item
																.getMProperty()
																.getFormat())
																.format(value)));
									} else {
										// Grouping commas are stripped from the number format when
										// editing, so the grid value parses back as a number.
										// showInformation keeps the grouping.
										txtName = new Text(
												value == null ? ""
														: (new DecimalFormat(item
																.getMProperty()
																.getFormat()
																.replaceAll(
																		",", ""))
																.format(value)));
									}
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								}
									break;

								default: {
									Element eleItem = new Element(item
											.getMProperty().getCode());

									Object value = this.findValue("model.Temp."
											+ item.getMProperty().getCode());
									Text txtName = new Text(value == null ? ""
											: value.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								}
									break;
								}
							}
						}

						((Map) this.getModel()).remove("Temp");
						root.addContent(record);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// The error becomes an action error. Records built before the failure are still
			// returned in the XML.
			addActionError(ex.getMessage() == null ? ex.toString() : ex.getMessage());
		}
		// The XML is encoded as GBK with no indentation or line breaks, which gives a single-line
		// string for the page.
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		format.setIndent("");
		format.setLineSeparator("");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}

	public void exportTemplateFile() throws BfpException {
		// The template folder is the "bfp.transferFileHome" setting of the "bfpweb" configuration,
		// placed under the web application's real root path.
		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig
				._sigleton(fileName);
		String templateFilePath = topconfig
				.getConfigProperty("bfp.transferFileHome");

		String realPath = ServletActionContext.getServletContext().getRealPath(
				"/");

		// The template's columns come from the roomNoticeImportLine detail class. The written
		// file's path is published as exportFilePath.
		String filePath = TransferDataUtils._singleton()
				.exportTemplateFile(this.getDetailMClass("roomNoticeImportLine"),
						realPath + templateFilePath);
		addInitData("exportFilePath", filePath);
	}

	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	private void checkImportRoomInProject(List<RoomNoticeImportLineVO> list,
			StringBuffer sb) {
		// The project is the one stored by changeCompany, changeProject or batchRoomJoinNotify.
		ProjectVO project = (ProjectVO) this.getBfpActivityContext().get("batch.project");
		String pInfor = "";
		if (list == null || list.isEmpty()) {
			return;
		}

		for (RoomNoticeImportLineVO line : list) {
			RoomVO room = line.getRoom();
			// Rooms whose project differs from the project selected for the batch are collected
			// and reported in one message.
			if (room != null && room.getBuilding() != null
					&& !room.getProject().getOid().equals(project.getOid())) {
				// Room codes are collected with commas, for example "R101,R102", then the final
				// comma is cut and the message is appended to the caller's buffer.
				pInfor += (room.getCode()) + ",";
			}
		}
		if (!"".equals(pInfor)) {
			pInfor = pInfor.substring(0, pInfor.length() - 1);
			// The doubled backslashes put the characters \r\n into the message as text, not a line
			// break.
			sb.append(pInfor + "房屋不是此项目下或房屋的楼座不是此项目下,请核实!\\r\\n");
		}
	}

	private void checkImportRoomInSaleContract(
			List<RoomNoticeImportLineVO> list, StringBuffer sb)
			throws BfpException {
		String roomOids = "";
		String roomCode = "";
		if (list == null || list.isEmpty()) {
			return;
		}

		// Room oids are sent in one query. Each import line is then linked to the first returned
		// contract on the same room.
		for (RoomNoticeImportLineVO roomLine : list) {
			// Every line must have a room. Oids and codes are built side by side, for example
			// "'o1','o2'," and "R1,R2,".
			roomOids += quoteOid(roomLine.getRoom().getOid()) + ",";
			roomCode += roomLine.getRoom().getCode() + ",";
		}

		if (!StringUtils.isEmpty(roomOids)) {
			roomOids = roomOids.substring(0, roomOids.length() - 1);
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(roomOids, String.class);
			spList.add(sp);
			List<SaleContractVO> contracts = (List) InvokeCtrlService(
					"findValidateSaleContractByRooms", spList);
			if (contracts == null || contracts.isEmpty()) {
				if (!StringUtils.isEmpty(roomCode)) {
					roomCode = roomCode.substring(0, roomCode.length() - 1);
				}
				// When the service finds no contract at all, every room is reported in one message
				// and no line is linked.
				sb.append(roomCode + "房屋没有正式签约,不能导入,请核实!");
				return;
			} else {
				String roomMes = "";
				for (RoomNoticeImportLineVO roomLine : list) {
					int n = 0;
					for (SaleContractVO contract : contracts) {
						if (contract == null) {
							continue;
						}
						if (roomLine.getRoom().getOid().equals(
								contract.getRoom().getOid())) {
							// The contract is written onto the import line. save later builds one
							// notice from each line that has a contract.
							roomLine.setSaleContract(contract);
							n++;
							break;
						}
					}
					// A line with no matching contract is reported twice: once on its own and once
					// in the combined list.
					if (n == 0) {
						roomMes += roomLine.getRoom().getCode() + ",";
						sb.append(roomLine.getRoom().getCode() + "房屋没有正式签约,不能导入!");
					}
				}
				if (!StringUtils.isEmpty(roomMes)) {
					roomMes = roomMes.substring(0, roomMes.length() - 1);
					sb.append(roomMes + "房屋没有正式签约,不能导入,请核实!");
				}
			}
		}
	}

	public void createBatchRoomLineByImportData() throws BfpException {
		RoomjoinNoticeVO vo = (RoomjoinNoticeVO) this.getValueObject();
		List<RoomNoticeImportLineVO> list = (List) this.getBfpActivityContext()
				.get("batch.data");
		String importLog = (String) this.getBfpActivityContext().get(
				"batch.log");
		// Import lines are taken only when the import log says "correct". Otherwise the import
		// detail is cleared. Each line gets a fresh oid and this notice as its parent.
		if ("correct".equals(importLog) && list != null && !list.isEmpty()) {
			for (RoomNoticeImportLineVO line : list) {
				line.getRoom();
				line.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(this.getLoginNo())));
				line.setParent(vo);
			}
			// The imported list itself becomes the import detail collection of this notice.
			vo.setLine("roomNoticeImportLine", list);
		} else {
			vo.setLine("roomNoticeImportLine", null);
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		// The batch page is rebuilt after the data is published, so it shows the new import lines.
		initRoomJoinWeb();
	}

	private void initRoomJoinWeb() throws BfpException {
		// Sets up the batch page's actions, UI, constants, property map, initial data and
		// continue-save option. batchRoomJoinNotify calls it before create, and
		// createBatchRoomLineByImportData calls it last.
		MUI mui = this.getCurrentEditMUI(this.getMClass());

		this.addInitData("actionList", getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		initialData();
		setContinueSave();
	}

	public void printModel() throws BfpException {
		String modelId = this.getParameter("modelId");

		// Without a model id nothing is printed. A failed or empty lookup also returns silently.
		if (modelId == null || modelId.length() <= 0) {
			return;
		}
		// The model is looked up as a ContractPrtModelVO by the given oid.
		List paramList = new ArrayList();
		ServiceParam mclass = new ServiceParam();
		mclass.setParam("ContractPrtModelVO");
		mclass.setParamType(String.class);
		paramList.add(mclass);
		ServiceParam oid = new ServiceParam();
		oid.setParam(modelId);
		oid.setParamType(String.class);
		paramList.add(oid);
		IHdVO cpmvo = null;
		try {
			cpmvo = (IHdVO) super.InvokeCtrlService("findByPrimaryKey",
					paramList);
		} catch (Exception e) {
		}

		if (cpmvo == null) {
			return;
		}
		// returnValue "0" is set before replaceFileContext writes the output.
		this.addInitData("returnValue", "0");
		replaceFileContext(cpmvo);

	}

	/**
	 * 按打印模板生成打印内容并输出到响应
	 */

	public void replaceFileContext(IHdVO cpmvo) throws BfpException {
		// Only the first attachment of the print model is used as the template.
		Set prtModel = (Set) cpmvo.getLine("attachments");
		if (prtModel == null || prtModel.size() == 0) {
			throw new BizException("选定的模版没有上传模版文件");
		}
		AttachmentVO attachment = (AttachmentVO) prtModel.iterator().next();
		// The template's extension is reused for the copies, so a .doc template yields .doc
		// copies.
		String extension = FileUtils.getExtension(attachment.getRealName());
		// The user code plus the current millis keeps file names distinct between users and
		// between repeated prints.
		String filename = getTmpModelPath() + "/model" + this.getUser().getCode()
				+ System.currentTimeMillis();
		String prtWordFullName = extension == null ? filename : filename + "."
				+ extension;
		// The HTML, files-folder and PDF names share one base name, for example
		// model<user><millis>.html.
		String prtHtmlFullName = filename + ".html";
		String prtFilesFullName = filename + ".files";
		String prtPDFFullName = filename + ".PDF";
		SystemParametersUtil parameterUtil = SystemParametersUtil.getInstance();
		String printType = parameterUtil
				.getValue("printType");
		// Only "word" and "pdf" (case-insensitive) are kept. An empty or any other value prints as
		// HTML.
		printType = (StringUtils.isEmpty(printType)
				|| (!"word".equals(printType.toLowerCase())) && (!"pdf"
				.equals(printType.toLowerCase()))) ? "html" : printType;
		// One document section is produced for each current value object, in list order.
		List objs = this.getCurrentValueObjects();
		RandomAccessFile raf = null;

		MSWordTool jacob = null;

		jacob = MSWordTool._instance(false);
		try {
		File totalFile = null;
		// Each object gets its own copy of the template file, suffixed with its index (model…0,
		// model…1, …). The first copy becomes the combined file, and each later one is appended to
		// it with a page break in between.
		for (int i = 0; i < objs.size(); i++) {
			FileUtils.coverFile(new File(attachment.getRealName()), new File(
					prtWordFullName + i));
			// The setting comes from the activity-context cache, so repeating the call in the loop
			// queries the service at most once per class.
			PrtModelSettingVO prtModelSetting = this
					.getPrtModelSetting(this.getMClass());

			List<WfAuditVO> valueObjects = AuditInfoUtils
					.getAllAuditInfoList(this);

			jacob.openDocument(prtWordFullName + i);
			// Tags in this copy are filled from the i-th object. The null item means the whole
			// document is searched.
			replacePrtModelString(jacob, prtModelSetting, objs.get(i), null);

			// When audit records exist, a table is appended with a header row (approver, time,
			// result, remark) and one row per record. The table is the last one in the document,
			// so its number equals the table count.
			if (valueObjects != null && valueObjects.size() > 0) {
				jacob.goToEnd();
				jacob.insertText("\r\n\r\n");
				jacob.goToEnd();
				jacob.createTable(4, 1, 1);
				int tableId = jacob.getTablesCount(jacob.getTables());
				jacob.putTxtToCell(tableId, 1, 1, "审批人"); // 处理人
				jacob.putTxtToCell(tableId, 1, 2, "审批时间"); // 审批时间
				jacob.putTxtToCell(tableId, 1, 3, "审批结论"); // 审批结论
				jacob.putTxtToCell(tableId, 1, 4, "审批说明");
				for (WfAuditVO wavo : valueObjects) {
					String handler = "";
					if (wavo.getCreator() == null) {
						// A missing creator shows as "&nbsp;". Otherwise the staff name is shown,
						// followed by the firm position in brackets, or the user name when there
						// is no staff record.
						handler = "&nbsp;";
					} else {
						if (wavo.getCreator().getStaff() == null) {
							handler = wavo.getCreator().getName();
						} else {
							handler = wavo.getCreator().getStaff().getName();
							if (wavo.getCreator().getStaff().getFirmPosition() != null) {
								handler += "["
										+ wavo.getCreator().getStaff()
												.getFirmPosition().getName()
										+ "]";
							}
						}
					}
					// The audit list does not depend on the object index, so every copy gets the
					// same audit rows.
					String result = AuditInfoUtils.getResult(this, wavo);
					jacob.addRow(tableId);
					int rowCount = jacob.getRowsCount(tableId);
					jacob.putTxtToCell(tableId, rowCount, 1, handler);
					jacob.putTxtToCell(tableId, rowCount, 2, HDateTime
							.format(wavo.getCreateTime()));
					jacob.putTxtToCell(tableId, rowCount, 3, result);
					jacob.putTxtToCell(tableId, rowCount, 4, wavo.getOpinion() == null ? ""
							: wavo.getOpinion());
				}
			}

			jacob.closeDocument();

			if (totalFile != null && totalFile.exists()) {
				jacob.openDocument(totalFile.getAbsolutePath());
				jacob.goToEnd();
				jacob.insertFile(prtWordFullName + i);
			} else {
				totalFile = new File(prtWordFullName + i);
				jacob.openDocument(totalFile.getAbsolutePath());
			}
			// The last object gets no page break, so the combined file does not end with an empty
			// page.
			if (i != objs.size() - 1) {
				jacob.goToEnd();
				jacob.insertBreak();
			}
			jacob.closeDocument();
		}
		// The combined file is reopened so that it can be saved as PDF or HTML. For "word" the
		// .doc file itself is sent.
		jacob.openDocument(totalFile.getAbsolutePath());
		// Conversion works on the combined file, which is still open from the reopening above.
		if (!"word".equals(printType.toLowerCase())) {
			if ("pdf".equals(printType.toLowerCase())) {
				jacob.saveAsPDF(prtPDFFullName);
			} else {
				jacob.saveAsHtml(prtHtmlFullName);
			}
		}
			File prtFile = null;
			try {
				HttpServletResponse response = getResponse();
				if ("word".equals(printType.toLowerCase())) {
					prtFile = totalFile;
					response.setContentType("application/x-msdownload");
					response.setHeader("Content-Disposition",
							"attachment; filename=" + prtFile.getName());
				} else if ("pdf".equals(printType.toLowerCase())) {
					prtFile = new File(prtPDFFullName);
					response.setContentType("application/pdf");
				} else {
					prtFile = new File(prtHtmlFullName);
					response.setContentType("text/html;charset=gbk");
				}
				// The file is opened read-only. The finally block below closes it whether or not
				// the write succeeds.
				raf = new RandomAccessFile(prtFile, "r");
				{
					long len = raf.length();
					String content = "未能加载打印内容！";
					// An empty output file sends the fixed "could not load" message instead.
					if (len > 0) {
						// The whole file is read into memory. The cast to int assumes the file is
						// smaller than 2 GB.
						byte[] b = new byte[(int) len];
						raf.read(b);
						if ("html".equals(printType.toLowerCase())) {
							content = new String(b);
							// Finds the opening <body ...> tag and drops its final '>' so the
							// Print class and scroll attribute can be appended. The print styles,
							// script and toolbar buttons are then inserted right after the tag.
							String s = StringUtils.fetchString(content,
									"<body[\\w\\W]*?>");
							String body = s
									.substring(0, s.length() - 1)
									+ " class=\"Print\" scroll=\"yes\">";
							body += "<style type=\"text/css\" media=\"print\">.Noprint{DISPLAY:none;}.Print{DISPLAY:block;}.PageNext{PAGE-BREAK-AFTER:always;}</style>";
							body += "<style type=\"text/css\">body{overflow-y:auto;}</style>";
							body += "<script type='text/javascript' src='js/print.js'></script>";
							body += "<div class=\"Noprint\" style=\"border-bottom:1px solid black;padding-bottom:5px\"><div align=\"center\"><OBJECT classid=\"CLSID:8856F961-340A-11D0-A96B-00C04FD705A2\" height=\"0\" id=\"WebBrowser\" width=\"0\"></OBJECT><input type=\"button\" name=\"print\" onclick=\"javascript:print1();\" value=\"打印\" style=\"height:"
									+ " 18px;width:"
									+ " 60px;border:"
									+ " 1px solid #30424C;cursor:"
									+ " hand;background-color:"
									+ " #FFFFFF;font-size: 12px;color:#30424C;margin:3px;\"/><input type=\"button\" name=\"print\" onclick=\"javascript:print2();\" value=\"直接打印\" style=\"height:"
									+ " 18px;width:"
									+ " 60px;border:"
									+ " 1px solid #30424C;cursor:"
									+ " hand;background-color:"
									+ " #FFFFFF;font-size: 12px;color:#30424C;margin:3px;\"/><input type=\"button\" name=\"print\" onclick=\"javascript:printView();\" value=\"打印预览\" style=\"height:"
									+ " 18px;width:"
									+ " 60px;border:"
									+ " 1px solid #30424C;cursor:"
									+ " hand;background-color:"
									+ " #FFFFFF;font-size: 12px;color:#30424C;margin:3px;\"/><input type=\"button\" name=\"print\" onclick=\"javascript:printSetting();\" value=\"页面设置\" style=\"height:"
									+ " 18px;width:"
									+ " 60px;border:"
									+ " 1px solid #30424C;cursor:"
									+ " hand;background-color:"
									+ " #FFFFFF;font-size: 12px;color:#30424C;margin:3px;\"/><input type=\"button\" name=\"close\" value=\"关闭\" onclick=\"javascript:window.closeWindow();\"  style=\"height:"
									+ " 18px;width:"
									+ " 60px;border:"
									+ " 1px solid #30424C;cursor:"
									+ " hand;background-color:"
									+ " #FFFFFF;font-size: 12px;color:#30424C;margin:3px;\"/></div></div>";
							content = StringUtils.replace(content, s, body);
							// HTML text goes through the writer, whose charset follows the gbk
							// content type. Word and PDF bytes go through the output stream
							// unchanged.
							response.getWriter().print(content);
						} else {
							response.getOutputStream().write(b);
						}
					} else {
						response.getWriter().print(content);
					}
					response.flushBuffer();
				}
			} catch (Exception ex) {
				// Wraps any I/O or servlet failure. The file handle is closed in finally, and the
				// Word instance is closed in the outer finally, whatever the outcome.
				throw new BfpException(ex.getMessage(), ex);
			} finally {

				if (raf != null) {
					try {
						raf.close();
					} catch (IOException ioe) {
						ioe.printStackTrace();
					}
					raf = null;
				}
			}

		} catch (BfpException ex) {
			// A BfpException from inside is wrapped again with the same message.
			throw new BfpException(ex.getMessage(), ex);
		} finally {

			if (jacob != null) {
				// The Word instance is closed even when building or sending fails.
				jacob.close();
				jacob = null;
			}
		}
	}

	private String getTmpModelPath() {
		HttpServletRequest req = this.getRequest();
		// The temporary directory sits under the web application's root and is created on first
		// use.
		String tmppath = new File(req.getSession().getServletContext().getRealPath(""),
				"tmpmodel").getPath();
		File tmpdir = new File(tmppath);
		if (!tmpdir.exists()) {
			// mkdir creates only the last folder, so the web root must already exist.
			tmpdir.mkdir();
		}
		tmpdir = null;
		return tmppath;
	}

	protected PrtModelSettingVO getPrtModelSetting(MClass mclass)
			throws BfpException {
		// The setting is cached per metadata-class code in the activity context. When none is
		// stored, an empty setting for the class is cached, so the service is queried once per
		// class.
		PrtModelSettingVO prtModelSetting = (PrtModelSettingVO) this
				.getBfpActivityContext().get(
						mclass.getCode() + "prtModelSetting");
		if (prtModelSetting == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(
					new PrtModelSettingVO().getMClassValueObjectCode(),
					String.class);
			paramList.add(param);
			param = new ServiceParam("metaClass", String.class);
			paramList.add(param);
			param = new ServiceParam(mclass, Object.class);
			paramList.add(param);
			// findByProperty is asked for PrtModelSettingVO objects whose metaClass equals the
			// class, and only the first result is used.
			List rs = (List) InvokeCtrlService("findByProperty", paramList);
			if (rs != null && rs.size() > 0) {
				prtModelSetting = (PrtModelSettingVO) rs.get(0);
				// metaClass is set on the setting so that getPrtModelSettingValue can resolve
				// relations and enumerations through it.
				prtModelSetting.setMetaClass(mclass);
				this.getBfpActivityContext().put(mclass.getCode() + "prtModelSetting",
						prtModelSetting);
			} else {
				prtModelSetting = new PrtModelSettingVO();
				prtModelSetting.setMetaClass(mclass);
				this.getBfpActivityContext().put(mclass.getCode() + "prtModelSetting",
						prtModelSetting);
			}

		}
		return prtModelSetting;
	}

	protected void replacePrtModelString(MSWordTool jacob,
			PrtModelSettingVO prtModelSetting, Object vo, Dispatch item)
			throws BfpException {
		// Iterator and table tags must be expanded before plain tags. The plain pattern "<#...#>"
		// also matches "<#iterator...#>", "<#table...#>" and "<#html...#>", and would otherwise
		// replace them as ordinary values.
		List iteratorKeys = getPrtModelKeys(jacob,
				"<#iterator([^#]*[^>]+|[^#]+[^>]*)#>", item);
		iteratorAreaToDo(jacob, iteratorKeys, prtModelSetting, vo,
				PARAGRAPHTYPE);
		List tableKeys = getPrtModelKeys(jacob,
				"<#table([^#]*[^>]+|[^#]+[^>]*)#>", item);
		iteratorAreaToDo(jacob, tableKeys, prtModelSetting, vo, TABLETYPE);

		// 处理html tag 不能转换下标
		List htmlKeys = getPrtModelKeys(jacob,
				"<#html([^#]*[^>]+|[^#]+[^>]*)#>", item);
		for (int n = 0; htmlKeys != null && n < htmlKeys.size(); n++) {
			String modelkey = (String) htmlKeys.get(n);
			// Cuts the "<#html" prefix (6 characters) and the trailing "#>", so "<#htmlRemark#>"
			// gives "Remark".
			String key = modelkey.substring(6, modelkey.length() - 2);
			Object value = this.getPrtModelSettingValue(vo, prtModelSetting,
					key);
			// A value that cannot be resolved prints as "----", like the plain tags below.
			value = (value == null) ? "----" : value;
			// 如果没有html标签，自动为其加上标签
			if (!StringUtils.test(value.toString(), "^<html>[\\w\\W]*</html>$")) {
				// Values not already wrapped get an html root with a gbk meta tag before
				// replaceAllHTML inserts them.
				value = "<html><meta http-equiv=\"content-type\" content=\"text/html; charset=gbk\">"
						+ value + "</html>";
			}
			// When an item is given, replacement stays inside that area, which is how
			// iteratorAreaToDo fills each copied area separately.
			jacob.replaceAllHTML(modelkey, value.toString(), item);
		}

		List normalKeys = getPrtModelKeys(jacob, "<#([^#]*[^>]+|[^#]+[^>]*)#>",
				item);
		for (int n = 0; normalKeys != null && n < normalKeys.size(); n++) {
			String modelkey = (String) normalKeys.get(n);
			// Cuts "<#" and "#>", so "<#Customer#>" gives "Customer". A missing value prints as
			// "----".
			String key = modelkey.substring(2, modelkey.length() - 2);
			Object value = this.getPrtModelSettingValue(vo, prtModelSetting,
					key);
			value = (value == null) ? "----" : value;
			jacob.replaceAll(modelkey, value.toString(), item);
		}
	}

	protected List<String> getPrtModelKeys(MSWordTool jacob, String pattern,
			Dispatch item) {

		Dispatch range = null;
		if (item == null) {
			// With no item, the whole document content is searched.
			range = jacob.getWordContent();
		} else {
			/**
			 * 因为表格（jacob中的表格实际是word0basic中的单元格列表）有自己的特殊性(单元格当中的东西可以替换，但当单元格是表格时就不能处理了<br>
			 * ，所以为了避免出乱子，只在段落当中找<br>
			 **/
			range = Dispatch.get(item, "range").toDispatch();
		}
		List<String> rs = new ArrayList<String>();
		// Paragraph indexes run from 1 to count inclusive, following Word's 1-based numbering.
		// When an item is given, only the paragraphs inside that item's range are searched.
		int count = jacob.getParagraphsCount(range);
		for (int i = 1; i <= count; i++) {
			String s = jacob
					.getRangeText(jacob.getParagraphRange(i, range));
			if (StringUtils.test(s, pattern)) {
				// One paragraph can yield several tags. For example, "<#Name#> <#Date#>" gives
				// both.
				List l = StringUtils.fetchAllString(s, pattern);
				rs.addAll(l);
			}
		}
		return rs;
	}

	/**
	 * 按name找到相应的setting line设置,通过root取得相应的值<br>
	 *
	 * @param root
	 * @param prtModelSetting
	 * @param name
	 *            setting line 的name
	 * @return
	 */
	protected Object getPrtModelSettingValue(Object root,
			PrtModelSettingVO prtModelSetting, String name) throws BfpException {
		Object rs = null;
		// 是否找到对应的设置行
		boolean hassetting = false;
		// Relations are resolved from the setting's metaClass, or from this activity's class when
		// no setting is given.
		MClass mclass = prtModelSetting == null ? this.getMClass()
				: prtModelSetting.getMetaClass();
		if (prtModelSetting != null
				&& prtModelSetting.getPrtModelSettingLine() != null) {
			for (Iterator it = prtModelSetting.getPrtModelSettingLine().iterator(); it
					.hasNext();) {
				PrtModelSettingLineVO line = (PrtModelSettingLineVO) it.next();
				// Every line with the matching name is processed. A later line overwrites rs from
				// an earlier one, unless a null value ends the loop first.
				if (!line.getName().equals(name)) {
					continue;
				}
				hassetting = true;
				try {
					// propertyPath is an OGNL expression evaluated on root. defaultValue is also
					// evaluated as OGNL, not used as literal text.
					Object value = Ognl.getValue(line.getPropertyPath(), root);
					if (value == null && !StringUtils.isEmpty(line.getDefaultValue())) {
						value = Ognl.getValue(line.getDefaultValue(), root);
					}
					// A null value leaves rs null, so callers print "----".
					if (value == null) {
						break;
					} else {
						rs = value;
					}
					switch (line.getDataType()) {
					// Types 1 and 7 format numbers with the line's format and scale. Types 2 and 6
					// use String.format, so format "No.%s" with value 12 gives "No.12". An empty
					// format keeps the raw value.
					case 1:
						if (StringUtils.isEmpty(line.getFormat())) {
						} else {
							rs = StringUtils.formatNumber(value.toString(),
									line.getFormat(), line.getScale());
						}
						break;
					case 2:
					case 6:
						if (StringUtils.isEmpty(line.getFormat())) {
						} else {
							rs = String.format(line.getFormat(), value.toString());
						}
						break;
					// Data type 0 walks the dotted path through the metadata relations to the last
					// property. If that property is an enumeration, the stored short id is
					// replaced by the literal's name. If any segment is not a relation, the raw
					// value is kept.
					case 0:
						MClass tempmclass = mclass;
						String propertyPath = line.getPropertyPath();
						if (propertyPath.indexOf(".") > 0) {
							String[] sp = propertyPath.trim().split("\\.");
							propertyPath = sp[sp.length - 1];
							for (int k = 0; k < sp.length - 1; k++) {
								List l = tempmclass.getMPropertyList();
								boolean hasRelation = false;
								for (int i = 0; l != null && i < l.size(); i++) {
									MProperty property = (MProperty) l.get(i);
									if (property.getCode().equals(sp[k])
											&& property.getMRelation() != null) {
										tempmclass = property.getMRelation()
												.getMClass();
										hasRelation = true;
										break;
									}
								}
								if (!hasRelation) {
									tempmclass = null;
									break;
								}
							}
						}
						if (tempmclass != null) {
							// 获得属性
							List l = tempmclass.getMPropertyList();
							for (int i = 0; l != null && i < l.size(); i++) {
								MProperty p = (MProperty) l.get(i);
								if (propertyPath.trim().equals(p.getCode())
										&& p.getMDataType() != null
										&& p.getMDataType().getMEnumerationType() != null) {
									// 如果是枚举类型返回枚举名称
									List list = p.getMDataType()
											.getMEnumerationType()
											.getMEnumerationLiteralList();
									for (int j = 0; list != null && j < list.size(); j++) {
										MEnumerationLiteral ml = (MEnumerationLiteral) list
												.get(j);
										// Enumeration values are parsed as a short from their
										// text, so "2" matches the literal with id 2.
										if (Short.valueOf(value.toString())
												.shortValue() == ml.getId()) {
											rs = ml.getName();
											break;
										}
									}
									break;
								}
							}
						}
						break;
					case 7:
						if (StringUtils.isEmpty(line.getFormat())) {
						} else {
							rs = StringUtils.formatNumber(value.toString(),
									line.getFormat(), line.getScale());
						}
						break;
					case 4:
					case 5:
						if (StringUtils.isEmpty(line.getFormat())) {
						} else {
							// Only java.sql.Date values are formatted. A Timestamp is not a
							// java.sql.Date, so it stays raw.
							if (value instanceof Date) {
								rs = HDateTime.format((Date) value, line.getFormat());
							}
						}
						break;
					}
				} catch (NoSuchPropertyException e1) {
					throw new BfpException("(" + line.getName() + ":"
							+ line.getPropertyPath() + ")<br>取值错误！请检查打印模型或调整打印模板！");
				} catch (OgnlException e) {
				}

			}
		}
		// Without a matching setting line, the name is matched against the class's property
		// display names, and the property code is used as the OGNL path.
		if (!hassetting) {
			List l = mclass.getMPropertyList();
			for (int i = 0; l != null && i < l.size(); i++) {
				MProperty property = (MProperty) l.get(i);
				// The fallback matches the display name, not the code, so template tags may use
				// the property's display name.
				if (property.getName().equals(name)) {
					try {
						rs = Ognl.getValue(property.getCode(), root);
					} catch (NoSuchPropertyException e1) {
						throw new BfpException("(" + name + ":"
								+ property.getCode() + ")<br>取值错误！请检查打印模型或调整打印模板！");
					} catch (OgnlException e) {

					}
					break;
				}
			}
		}
		return rs;
	}

	/**
	 * 处理迭代明细
	 *
	 * @param jacob
	 * @param iteratorKeys
	 * @param prtModelSetting
	 * @param vo
	 */
	private void iteratorAreaToDo(MSWordTool jacob, List iteratorKeys,
			PrtModelSettingVO prtModelSetting, Object vo, int areaType)
			throws BfpException {
		for (int n = 0; iteratorKeys != null && n < iteratorKeys.size(); n++) {
			String modelkey = (String) iteratorKeys.get(n);
			// A table tag starts with "<#table" (7 characters) and an iterator tag with
			// "<#iterator" (10 characters). Cutting that prefix and the closing "#>" leaves the
			// setting-line name, so "<#tableLines#>" gives "Lines".
			int keypos = areaType == TABLETYPE ? 7 : 10;
			String key = modelkey.substring(keypos, modelkey.length() - 2);
			// getPrtModelDetails returns the setting line, the detail path relative to vo and the
			// detail class. It returns null when the name reaches no collection relation.
			Object[] objs = getPrtModelDetails(prtModelSetting, key);
			PrtModelSettingLineVO line = null;
			String detailPath = null;
			if (objs != null) {
				line = (PrtModelSettingLineVO) objs[0];
				detailPath = (String) objs[1];
				MClass mclass = (MClass) objs[2];
				Object details = null;
				try {
					// The detail path is read from vo with OGNL. A null or non-collection result
					// leads to the delete branch below.
					details = Ognl.getValue(detailPath, vo);
				} catch (NoSuchPropertyException e1) {
					throw new BfpException("(" + key + ":" + detailPath
							+ ")<br>取值错误！请检查打印模型或调整打印模板！");

				} catch (OgnlException e) {

				}
				if (details != null && details instanceof Collection) {
					int index = 0;
					int size = ((Collection) details).size();
					for (Iterator it = ((Collection) details).iterator(); it
							.hasNext();) {
						Object tempvo = it.next();
						List<Dispatch> areas;
						try {
							// Areas are searched again for each item, because the copy pasted for
							// the previous item still carries the tag.
							areas = getAreaByTag(jacob, modelkey, areaType);
						} catch (Exception e2) {
							e2.printStackTrace();
							throw new BfpException("处理模板迭代标签(" + modelkey
									+ ")异常！请调整打印模板或检查打印模型！");
						}
						if (areas != null && areas.size() > 0) {
							for (int m = 0; m < areas.size(); m++) {
								Dispatch areaItem = areas.get(m);
								// Every item except the last gets a copy of the area, pasted after
								// it. The area being filled for the current item stays, and its
								// copy becomes the template for the next item. With 3 details,
								// areas are copied twice and filled three times. Removing the
								// guard leaves one blank template area behind.
								if (index < size - 1) {
									if (areaType == TABLETYPE) {
										Dispatch.call(areaItem, "Select");
										jacob.copy();
										jacob.moveRight(1);
										jacob.paste();
									} else {
										Dispatch range = Dispatch.call(
												areaItem, "range")
												.toDispatch();
										jacob.copy(range);
										jacob.select(range);
										jacob.moveRight(1);
										jacob.paste();
									}
								}
								// The tag is removed from the area so that later passes do not
								// expand it again.
								jacob.replaceAllText(modelkey, "", areaItem);
								// The detail class's own setting comes from the cache. The outer
								// lines whose names match tags inside the area are added to it.
								PrtModelSettingVO prtModelSetting2 = this
										.getPrtModelSetting(mclass);
								// Without a setting line, the copied area keeps its inner tags
								// unreplaced.
								if (line != null) {
									if (prtModelSetting2 == null) {
										prtModelSetting2 = new PrtModelSettingVO();
										prtModelSetting2.setMetaClass(mclass);
									}
									// 处理html tag 不能转换下标
									List<String> htmlKeys = getPrtModelKeys(
											jacob,
											"<#html([^#]*[^>]+|[^#]+[^>]*)#>",
											areaItem);
									for (int i = 0; htmlKeys != null
											&& i < htmlKeys.size(); i++) {
										if (prtModelSetting != null
												&& prtModelSetting
														.getPrtModelSettingLine() != null) {
											for (Iterator it2 = prtModelSetting
													.getPrtModelSettingLine()
													.iterator(); it2
													.hasNext();) {
												PrtModelSettingLineVO line1 = (PrtModelSettingLineVO) it2
														.next();
												String key2 = htmlKeys.get(i);
												key2 = key2.substring(6, key2
														.length() - 2);
												if (line1.getName().equals(
														key2)) {
													String s = line1
															.getPropertyPath();
													// Setting-line paths are rewritten relative to the
													// detail item. With detailPath "lines", the path
													// "lines.amount" becomes "amount", which OGNL then
													// reads from each detail object. The same line
													// objects from the outer setting are modified in
													// place.
													if (s.indexOf(detailPath) > -1) {
														s = s
																.substring(s
																		.indexOf(detailPath)
																		+ detailPath
																				.length()
																		+ 1);
													}
													// setPropertyPath changes the outer setting line in
													// place, so the shortened path stays on that line
													// for later items too.
													line1.setPropertyPath(s);
													prtModelSetting2
															.addLine(
																	"prtModelSettingLine",
																	line1);
												}
											}
										}
									}
									List<String> normalKeys = getPrtModelKeys(
											jacob,
											"<#([^#]*[^>]+|[^#]+[^>]*)#>",
											areaItem);
									for (int i = 0; normalKeys != null
											&& i < normalKeys.size(); i++) {
										if (prtModelSetting != null
												&& prtModelSetting
														.getPrtModelSettingLine() != null) {
											for (Iterator it2 = prtModelSetting
													.getPrtModelSettingLine()
													.iterator(); it2
													.hasNext();) {
												PrtModelSettingLineVO line1 = (PrtModelSettingLineVO) it2
														.next();
												String key2 = normalKeys
														.get(i);
												key2 = key2.substring(2, key2
														.length() - 2);
												if (line1.getName().equals(
														key2)) {
													String s = line1
															.getPropertyPath();
													if (s.indexOf(detailPath) > -1) {
														s = s
																.substring(s
																		.indexOf(detailPath)
																		+ detailPath
																				.length()
																		+ 1);
													}
													line1.setPropertyPath(s);
													prtModelSetting2
															.addLine(
																	"prtModelSettingLine",
																	line1);
												}
											}
										}
									}
									// The area is filled recursively with the detail item as root,
									// so iterator or table tags nested inside it are expanded the
									// same way.
									replacePrtModelString(jacob,
											prtModelSetting2, tempvo,
											areaItem);
								}
							}
						}
						index++;
					}
				} else {
					List<Dispatch> areas;
					try {
						areas = getAreaByTag(jacob, modelkey,
								areaType);
					} catch (Exception e2) {
						e2.printStackTrace();
						throw new BfpException("处理模板迭代标签(" + modelkey
								+ ")异常！请调整打印模板或检查打印模型！");
					}
					if (areas != null && areas.size() > 0) {
						// A null or non-collection detail value deletes every area holding the
						// tag: whole rows for tables, paragraph ranges otherwise.
						for (int i = 0; i < areas.size(); i++) {
							if (areaType == TABLETYPE) {
								Dispatch areaItem = areas.get(i);
								Dispatch.call(areaItem, "Delete");
							} else {
								Dispatch areaItem = areas.get(i);
								Dispatch range = Dispatch.call(areaItem,
										"range").toDispatch();
								Dispatch.call(range, "Delete");
							}
						}
					}
				}
			} else {
				List<Dispatch> areas;
				try {
					areas = getAreaByTag(jacob, modelkey,
							areaType);
				} catch (Exception e2) {
					e2.printStackTrace();
					throw new BfpException("处理模板迭代标签(" + modelkey
							+ ")异常！请调整打印模板或检查打印模型！");
				}
				if (areas != null && areas.size() > 0) {
					// A tag whose name reaches no collection setting is deleted the same way, so
					// an unknown iterator or table tag leaves no text behind.
					for (int i = 0; i < areas.size(); i++) {
						if (areaType == TABLETYPE) {
							Dispatch areaItem = areas.get(i);
							Dispatch.call(areaItem, "Delete");
						} else {
							Dispatch areaItem = areas.get(i);
							Dispatch range = Dispatch.call(areaItem,
									"range").toDispatch();
							Dispatch.call(range, "Delete");
						}
					}
				}
			}
		}
	}

	protected List<Dispatch> getAreaByTag(MSWordTool jacob, String toFindText,
			int areaType) throws Exception {
		// A null or empty tag yields null rather than an empty list, and the callers check for
		// both.
		if ((toFindText == null) || (toFindText.equals(""))) {
			return null;
		}
		List<Dispatch> rs = new ArrayList<Dispatch>();
		// Area type 1 (TABLETYPE) collects the table rows whose text contains the tag. Any other
		// value collects paragraphs. Word collections are 1-based.
		if (areaType == 1) {
			Dispatch tables = jacob.getTables();
			int count = jacob.getTablesCount(tables);
			for (int i = 1; i <= count; i++) {
				int rowCount = jacob.getRowsCount(i);
				for (int j = 1; j <= rowCount; j++) {
					Dispatch row = jacob.getRow(i, j);
					Dispatch range = Dispatch.get(row, "Range").toDispatch();
					if (jacob.find(toFindText, range)) {
						rs.add(row);
					}
				}
			}
			return rs;
		} else {
			// Paragraphs are searched across the whole document, while rows are searched in every
			// table.
			int pcount = jacob.getParagraphsCount();
			for (int i = 1; i <= pcount; i++) {
				Dispatch paragraph = jacob.getParagraph(i);
				Dispatch range = Dispatch.get(paragraph, "Range").toDispatch();
				if (jacob.find(toFindText, range)) {
					rs.add(paragraph);
				}
			}
			return rs;
		}
	}

	/**
	 * 取得该名称的所对应的明细数据值
	 *
	 * @param prtModelSetting
	 * @param key
	 * @return [0]PrtModelSettingLineVO, [1]PrtModelSettingLineVO相对于vo的路径, [2]明细的元数据类
	 * @throws BfpException
	 */
	protected Object[] getPrtModelDetails(PrtModelSettingVO prtModelSetting,
			String key) throws BfpException {
		if (prtModelSetting == null
				|| prtModelSetting.getPrtModelSettingLine() == null) {
			return null;
		}
		MClass mclass = prtModelSetting.getMetaClass();
		for (Iterator it = prtModelSetting.getPrtModelSettingLine().iterator(); it
				.hasNext();) {
			PrtModelSettingLineVO line = (PrtModelSettingLineVO) it.next();
			if (!line.getName().equals(key)) {
				continue;
			}
			// The path is split on dots and walked one segment at a time. For "lines.amount",
			// "lines" is checked first on the setting's class.
			String propertyPath = line.getPropertyPath();
			String[] sp = null;
			if (propertyPath.indexOf(".") > 0) {
				sp = propertyPath.trim().split("\\.");
			} else {
				sp = new String[] { propertyPath };
			}

			propertyPath = "";
			MClass tempmclass = mclass;
			for (int k = 0; k < sp.length; k++) {
				propertyPath += sp[k] + ".";
				String s = propertyPath.substring(0,
						propertyPath.length() - 1);
				List l = tempmclass.getMPropertyList();
				boolean hasRelation = false;
				for (int i = 0; l != null && i < l.size(); i++) {
					MProperty property = (MProperty) l.get(i);
					if (property.getCode().equals(sp[k])
							&& property.getMRelation() != null) {
						tempmclass = property.getMRelation().getMClass();
						List list = new ArrayList();
						list.add(new ServiceParam(this.getLoginNo(),
								String.class));
						list.add(new ServiceParam(property.getMRelation()
								.getMClass().getOid(), String.class));
						// The element class is reloaded from the service by oid, so the next
						// segment is resolved against the loaded class's property list.
						tempmclass = (MClass) this.InvokeCtrlService(
								"findMClassByPrimaryKey", list);
						hasRelation = true;
						// The walk ends at the first relation with association kind 2 or 3, or
						// multiplicity 2. The line's path loses that prefix, so "lines.amount"
						// becomes "amount", and [line, "lines", class] is returned.
						if (property.getMRelation().getMAssociationKindCon() == 2
								|| property.getMRelation()
										.getMAssociationKindCon() == 3
								|| property.getMRelation()
										.getMMultiplicityTypeCon() == 2) {
							line
									.setPropertyPath(line
											.getPropertyPath()
											.replace(s + ".",
													""));
							return new Object[] { line, s, tempmclass };
						} else {
							// Any other relation does not end the walk. The inner search stops,
							// and the next segment is checked against the related class.
							break;
						}
					}
				}
				// A segment that is no relation ends this line. Later lines with the same name are
				// still tried, and null is returned if none qualifies.
				if (!hasRelation) {
					break;
				}
			}
		}
		return null;
	}

	/**
	 * 判断房屋是否已在导入明细中
	 *
	 * @param room
	 *            房屋
	 * @param col
	 *            导入房屋明细集合
	 * @return
	 * @throws BizException
	 */
	public boolean whetherRoomRepeat(RoomVO room, Collection col)
			throws BizException {
		boolean flag = false;
		// A null room or a null collection gives false.
		if (room != null && col != null) {
			for (Iterator iters = col.iterator(); iters.hasNext();) {
				RoomNoticeImportLineVO qlvo = (RoomNoticeImportLineVO) iters
						.next();
				// Rooms are compared by oid. The whole collection is scanned even after a match.
				if (qlvo.getRoom() != null && room.getOid().equals(qlvo.getRoom().getOid())) {
					flag = true;
				}
			}
		}
		return flag;
	}

	/**
	 * 通过一组参数值查找单值对象
	 *
	 * @param mClassCode
	 *            实体类代码
	 * @param wherePropertyCodes
	 *            查找关键字数组
	 * @param whereValues
	 *            查找关键字值数组对象
	 * @return
	 */
	private IBfpValueObject findByProperties(String mClassCode,
			String[] wherePropertyCodes, Object[] whereValues)
			throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(mClassCode, String.class);
		spList.add(sp);

		sp = new ServiceParam(wherePropertyCodes, String[].class);
		spList.add(sp);

		sp = new ServiceParam(whereValues, Object[].class);
		spList.add(sp);

		// Only the first matching object is returned, or null when nothing matches.
		List list = (List) InvokeCtrlService("findByProperties", spList);
		if (list == null || list.isEmpty()) {
			return null;
		} else {
			return (IBfpValueObject) list.get(0);
		}
	}

	private void setBatchLineRoom(RoomVO room, RoomNoticeImportLineVO line)
			throws BfpException {
		// Only room status 6 looks up SubscribeVVO objects for the room with status 3. The import
		// line is left as it is in that case.
		if (room.getRoomStatus() == 6) {
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam("SubscribeVVO", String.class);
			spList.add(sp);
			sp = new ServiceParam(new String[] { "room", "status" },
					String[].class);
			spList.add(sp);

			sp = new ServiceParam(new Object[] { room,
					Short.valueOf((short) 3) }, Object[].class);
			spList.add(sp);

			SubscribeVVO vvo = (SubscribeVVO) findByProperties("SubscribeVVO",
					new String[] { "room", "status" }, new Object[] { room,
							(short) 3 });
		} else {
			// Rooms with any status other than 6 have their contract, payment mode and customer
			// cleared on the import line.
			line.setSaleContract(null);
			line.setPaymentMode(null);
			line.setCustomer(null);
		}
	}

	/**
	 * 将选中的房屋加入导入明细
	 */
	public void saveMeasureHouseLines() throws BfpException {
		// Adds rooms picked in a multi-select dialog to the batch import lines, skipping rooms
		// already listed.
		this.setUiEvent(true);
		this.parseModeal();
		RoomjoinNoticeVO vo = (RoomjoinNoticeVO) this.getValueObject();
		if (vo != null) {
			Collection<RoomNoticeImportLineVO> col = vo
					.getRoomNoticeImportLine();
			if (col == null) {
				// A notice without import lines starts from a new set.
				col = new HashSet<RoomNoticeImportLineVO>();
			}
			String oids = this.getParameter("oids");
			// 多选房产的Oids
			if (!"".equals(oids) && oids != null) {
				String[] oidArray = oids.split(",");
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam("RoomVO", String.class));
				splist.add(new ServiceParam(oidArray, String[].class));
				// All picked rooms are loaded in one findByOids call, by class name and oid array.
				List<RoomVO> list_room = (List<RoomVO>) InvokeCtrlService(
						"findByOids", splist);

				if (list_room != null && !list_room.isEmpty()) {
					for (RoomVO room : list_room) {
						if (room == null) {
							continue;
						}
						// 已在明细中的房屋不再重复添加
						if (!this.whetherRoomRepeat(room, col)) {
							RoomNoticeImportLineVO line = (RoomNoticeImportLineVO) this
									.createNewDetailValueObject(this
											.getDetailMClass("roomNoticeImportLine"));
							line.setRoom(room);
							// Areas, prices and amount are copied from the room at selection time.
							line.setBuildArea(room.getBuildArea());
							line.setInnerArea(room.getInnerArea());
							line.setBuildPrice(room.getBuildPrice());
							line.setInnerPrice(room.getInnerPrice());
							line.setContractAmount(room.getAmount());
							// setBatchLineRoom runs after the room values are copied. For rooms
							// not in status 6 it clears contract, payment mode and customer on the
							// new line.
							setBatchLineRoom(room, line);
							line.setParent(vo);
							col.add(line);
						}
					}
				}
			}
			vo.setRoomNoticeImportLine(col);
		}
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		// returnValue is published as Boolean true, not as the string "true" that
		// setQeruySchemeParam sends.
		this.addInitData("returnValue", true);
	}

}
