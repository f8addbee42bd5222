/*
 * Backs the screen for a RentSignningStorpVO voucher tied to one rent contract (RentSignningVO). A
 * new voucher is built either from a chosen contract or from a room whose latest contract is
 * looked up. Its detail lines are copied from the contract's receivables, with paid and unpaid
 * amounts taken from linked come-go book entries. The lines are then sorted by source label and
 * due date and numbered. Per-company and per-project RentPropertyConfigVO settings switch parts of
 * the UI, and the small request handlers answer the page through the "returnValue" init data.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.constant.ReceivableSourceCon;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningStorpLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningStorpVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class RentSignningStorpMain extends PHdVoucherMain
		implements IRentSignningStorpMain {
	/**
	 * Both this and getEditDetailProperty name the same collection, so the view and the edit
	 * screens work on one set of lines.
	 */
	public String getDetailProperty() {
		return "rentSignningStorpLine";
	}

	public String getEditDetailProperty() {
		return "rentSignningStorpLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Maps action codes to result names: showInformation keeps its own result, and changeSignning
	 * reuses the "mntInput" result. Every other code falls through to the parent.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		if ("changeSignning".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void initialData() throws BfpException {
		super.initialData();
		// Republishes the model's stopType option list as "stopType" with the node whose value is
		// 续租终止 left out. A null or empty list leaves the init data as the parent set it.
		List list = (List) findValue("model.stopType");
		if (list != null && !list.isEmpty()) {
			List rs = new ArrayList();
			for (Iterator it = list.iterator(); it.hasNext();) {
				Node node = (Node) it.next();
				if ("续租终止".equals(node.getValue())) {
					continue;
				}
				rs.add(node);
			}
			addInitData("stopType", rs);
		}
	}

	@Override
	protected org.evlaren.metadata.ui.core.MUIItem getTableMUIItem(String uiCode)
			throws BfpException {
		// Hides the unitPrice and num columns by giving them width 0, and widens remark to 220.
		// The cast assumes the table item is an MSubClassItem.
		MUIItem tableItem = super.getTableMUIItem(uiCode);
		RentSignningStorpVO vo = (RentSignningStorpVO) getValueObject();
		if (tableItem != null) {
			List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
			for (int i = 0; (subPropertyItemList != null)
					&& (i < subPropertyItemList.size()); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
				if ("unitPrice".equals(item.getMProperty().getCode())) {
					item.setWidth(0);
				}
				if ("num".equals(item.getMProperty().getCode())) {
					item.setWidth(0);
				}
				if ("remark".equals(item.getMProperty().getCode())) {
					item.setWidth(220);
				}
			}
		}
		return tableItem;
	}

	@Override
	public List getDetailTableList() {
		List list = super.getDetailTableList();
		RentSignningStorpVO vo = (RentSignningStorpVO) getValueObject();
		// Column widths are adjusted only while the voucher's oprStatus is 0. Any other status, a
		// null voucher or a null list returns the parent's list unchanged.
		if ((vo == null) || (vo.getOprStatus() != 0) || (list == null)) {
			return list;
		}
		for (int i = 0; i < list.size(); i++) {
			TableTitle tableTitle = (TableTitle) list.get(i);
			if ("index".equals(tableTitle.getName())) {
				tableTitle.setWidth(30);
				tableTitle.setAlign("center");
				continue;
			}
			if ("remark".equals(tableTitle.getName())) {
				tableTitle.setWidth(130);
				continue;
			}
			if ("operationStatus".equals(tableTitle.getName())) {
				tableTitle.setWidth(60);
			}
		}
		return list;
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RentSignningStorpVO vo = (RentSignningStorpVO) null;
		RentSignningStorpVO paramObj = (RentSignningStorpVO) null;
		// A "room" parameter takes precedence: the newest matching contract's oid replaces any
		// "signningOid" parameter.
		String signningOid = getParameter("signningOid");
		String roomOid = getParameter("room");
		String sql;
		if (StringUtils.isNotEmpty(roomOid)) {
			// escape quotes for the SQL literal
			roomOid = roomOid.replace("'", "''");
			 // The room oid is spliced in twice. A contract matches if a THOUSEDETAIL row or a
			 // TSUBSCRIBEATTACHINGROOM row links it to the room, and it has fstatus 3. Ordering by
			 // creation time descending makes row 0 the most recent contract.
			 sql = new StringBuilder(
					"select foid oid from TRENTSIGNNING ").append(
					" where (foid in (select fparent from THOUSEDETAIL where fhouseID in ('").append(roomOid).append(
					"')) ").append(
					" or foid in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom ='").append(
					roomOid).append("')) ").append(
					" and fstatus = 3 order by  fcreateTime desc").toString();
			List lists = findBySQLMap(sql);
			// No matching contract stops creation with a business error shown to the user.
			if (CollectionUtils.isEmpty(lists)) {
				throw new BizException("选择的房屋还未签租赁合同,请核实!");
			}
			Map item = (Map) lists.get(0);
			signningOid = (String) item.get("oid");
		}
		if ((signningOid != null) && (!"".equals(signningOid))) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(signningOid, String.class));
			paramList.add(new ServiceParam(Integer.valueOf(7), Integer.TYPE));
			paramObj = null;
			if (paramObj != null) {
				vo = paramObj;
				vo.setOprStatus((short)2);
			} else {
				vo = (RentSignningStorpVO) super.createNewValueObject();
			}
			// Loads the full contract through the findByPrimaryKey control service. A null result
			// skips all copying, but the voucher is still returned.
			RentSignningVO rent = (RentSignningVO) getIBfpValueObjectByOid(
					"RentSignningVO", signningOid);
			if (rent != null) {
				vo.setSignning(rent);
				vo.setCompany(getUser().getCompany());
				vo.setProject(rent.getProject());
				vo.setCustomerName(rent.getPartB());
				vo.setCustomerNameStr(vo.getCustomerName() == null ? ""
						: vo.getCustomerName().getName());
				if (rent.getHouseDetail() != null) {
					// A HashSet collapses house-detail rows that point to the same room. Null
					// details and details without a houseID are skipped.
					Set<RoomVO> roomInfo = new HashSet<RoomVO>();
					Collection<HouseDetailVO> coll = rent.getHouseDetail();
					for (HouseDetailVO house : coll) {
						if ((house != null) && (house.getHouseID() != null)) {
							roomInfo.add(house.getHouseID());
						}
					}
					vo.setRoomInfo(roomInfo);
					vo.setRoomNo(rent.getRoomNo());
				}
				// The company is set on this main object before the lines are built, and
				// initialData is then rerun.
				setCompany(vo.getCompany());
				setRentStopLine(vo);
				initialData();
			}
			addInitData("enableVoucherid", "true");
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
			 // Sums FhavePayment over come-go book rows whose fmclassNameOid is one of this
			 // contract's receivables, limited to fstatus 3, the money name with
			 // finExpenseProperty 82, and fInExpenseTyep 2.
			 sql = new StringBuilder(
					"select SUM(FhavePayment) from TSERVICECOMEGOBOOK where fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid='").append(
					quoteLiteral(vo.getSignning().getOid())).append("')").append(
					" and fstatus=").append(3).append(" and FmoneyName=").append(
					"(select FOID from TMONEYNAME where finExpenseProperty=").append(82).append(
					")").append(" and fInExpenseTyep= ").append(2).toString();
			// findBySQL returns rows as lists of column values, so the sum is column 0 of row 0.
			// SUM over no rows yields null, which becomes BigDecimal.ZERO.
			List list = (List) InvokeCtrlService("findBySQL", sql, String.class);
			if (list != null) {
				List lis = (List) list.get(0);
				if (lis != null) {
					BigDecimal money = (BigDecimal) (lis.get(0) == null ? BigDecimal.ZERO : lis.get(0));
					vo.setRentDate(vo.getSignning().getInavailableDate());
					vo.setQualRentMoney(money);
				}
			}
		} else {
			vo = (RentSignningStorpVO) super.createNewValueObject();
			vo.setCompany(getUser().getCompany());
			addInitData("enableVoucherid", "false");
		}
		// Runs on both paths. Because rentDate is set here unconditionally, the returned voucher
		// always carries today's date as rentDate, even when an earlier step set it.
		vo.setGestor(getUser() == null ? null : getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setRentDate(new Date(System.currentTimeMillis()));
		return vo;
	}

	/**
	 * Fetches any value object by metadata class code and oid through the "findByPrimaryKey"
	 * control service. The result is whatever the service returns, including null.
	 */
	public IBfpValueObject getIBfpValueObjectByOid(String mclassCode,
			String oid) throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mclassCode, String.class));
		paramList.add(new ServiceParam(oid, String.class));
		IBfpValueObject valueObject = (IBfpValueObject) InvokeCtrlService(
				"findByPrimaryKey", paramList);
		return valueObject;
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	@Override
	public void changeProject() throws BfpException {
		RentSignningStorpVO vo = (RentSignningStorpVO) getValueObject();
		// Builds a fresh voucher, which re-reads the request parameters, and carries over only the
		// chosen project. It is enrolled as the operating object before the parent handles the
		// project change.
		RentSignningStorpVO bfpObject = (RentSignningStorpVO) createNewValueObject();
		bfpObject.setProject(vo.getProject());
		addInitData("oprValueObject", bfpObject);
		enrollOprValueObject(bfpObject);
		super.changeProject();
	}

	/**
	 * Reads the rent config for the voucher's company and project. When beforeCloseContract is
	 * set, stopType is forced to 3 and the stopType component is enrolled with true flags;
	 * otherwise it is enrolled with false flags.
	 */
	public void setStopTypeD(RentSignningStorpVO vo) throws BfpException {
		String companyOid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
		String projectOid = vo.getProject() == null ? "" : vo.getProject().getOid();
		RentPropertyConfigVO config = findHrSystemSetting(companyOid,
				projectOid);
		if (config.isBeforeCloseContract()) {
			vo.setStopType((short)3);
			enrollComponentStatus("model.oprValueObject.stopType", true, true);
		} else {
			enrollComponentStatus("model.oprValueObject.stopType", false, false);
		}
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		// The "component" parameter picks which picker's filter is prepared. Every branch,
		// including the parent's, ends with returnValue "true".
		String component = getParameter("component");
		RentSignningStorpVO vo = (RentSignningStorpVO) getValueObject();
		Map viewSchemeParam;
		Map readonly;
		String where_;
		if ("signning".equals(component)) {
			org.evlaren.web.main.context.IBfpActivityContext context = getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode"));

			// The stored scheme parameters are read from the context keyed by login number plus
			// the "activitycode" parameter. The updated map is written to the activity context.
			viewSchemeParam = (Map) context.get("viewschemeparamsignning");
			if (viewSchemeParam == null) {
				viewSchemeParam = new HashMap();
			}
			viewSchemeParam.put("project", vo.getProject());
			
			getBfpActivityContext().put("viewschemeparamsignning", viewSchemeParam);
			readonly = new HashMap();
			readonly.put("company", "hidden");
			readonly.put("project", "hidden");
			getBfpActivityContext().put("viewSchemeStatus", readonly);
			// The contract picker lists only status-3 contracts in the voucher's project, or with
			// no project when none is chosen. Each must have a house-detail row whose room has
			// rentStatus 3 or 5.
			where_ = " and RentSignningVO.status = 3";
			if (vo.getProject() != null) {
				 where_ = where_+ " and RentSignningVO.project.oid = '" + quoteLiteral(vo.getProject().getOid()) + "'";

			} else {
				 where_ = where_+ " and RentSignningVO.project is null ";
			}
			where_ = where_+ " and RentSignningVO.oid in (  select HouseDetailVO.parent from HouseDetailVO HouseDetailVO where HouseDetailVO.houseID.oid in ( select RoomVO.oid from RoomVO RoomVO where RoomVO.rentStatus in (3,5) )) ";

			// Also excludes contracts already referenced by a RentSignningStorpVO with status 3.
			where_ = where_+ " and RentSignningVO.oid not in (  select RentSignningStorpVO.signning.oid from RentSignningStorpVO RentSignningStorpVO where RentSignningStorpVO.status=3 ) ";

			getBfpActivityContext().put("promptParamCustomWhere", where_);
		} else if ((component != null) && (component.equals("feeStandard"))) {
			// The fee-standard picker needs both project and company, and otherwise throws a
			// business error. Results are filtered by project oid only.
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
			String promptParamCustomWhere = " and FeeStandardDefineVO.project.oid='"
					+ quoteLiteral(vo.getProject().getOid()) + "'";
			getBfpActivityContext().put("promptParamCustomWhere",
					promptParamCustomWhere);
			readonly = new HashMap();
			readonly.put("company", "hidden");
			readonly.put("project", "hidden");
			getBfpActivityContext().put("viewSchemeStatus", readonly);
			addInitData("returnValue", "true");
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}

	/**
	 * Runs when the user picks another contract on the edit screen. It refreshes the customer,
	 * rooms, lines and qualRentMoney from that contract, then re-enrolls the voucher and rebuilds
	 * the edit UI. Company and project are left as they are, and rentDate keeps the contract's
	 * inavailable date whenever the sum query returns a row.
	 */
	public void changeSignning() throws BfpException {
		RentSignningStorpVO vo = (RentSignningStorpVO) getValueObject();
		if (vo.getSignning() != null) {
			RentSignningVO rent = vo.getSignning();
			vo.setCustomerName(rent.getPartB());
			vo.setCustomerNameStr(vo.getCustomerName() == null ? "" : vo.getCustomerName().getName());
			if (rent.getHouseDetail() != null) {
				Set<RoomVO> roomInfo = new HashSet<RoomVO>();
				Collection<HouseDetailVO> coll = rent.getHouseDetail();
				for (HouseDetailVO house : coll) {
					if ((house != null) && (house.getHouseID()!=null)) {
						roomInfo.add(house.getHouseID());
					}
				}
				vo.setRoomInfo(roomInfo);
				vo.setRoomNo(rent.getRoomNo());
			}
			// Lines from the previous contract are dropped or flagged by removeAllDetail before
			// the new contract's receivables are added.
			setRentStopLine(vo);
			String sql = new StringBuilder(
					"select SUM(FhavePayment) from TSERVICECOMEGOBOOK where fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid='").append(
					quoteLiteral(vo.getSignning().getOid())).append("')").append(
					" and fstatus=").append(3).append(" and FmoneyName=").append(
					"(select FOID from TMONEYNAME where finExpenseProperty=").append(82).append(
					")").append(" and fInExpenseTyep= ").append(2).toString();
			List list = (List) InvokeCtrlService("findBySQL", sql, String.class);
			if (list != null) {
				List lis = (List) list.get(0);
				if (lis != null) {
					BigDecimal money = (BigDecimal) (lis.get(0) == null ? BigDecimal.ZERO : lis.get(0));
					vo.setRentDate(vo.getSignning().getInavailableDate());
					vo.setQualRentMoney(money);
				}
			}
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	@Override
	public void modify() throws BfpException {
		// After the parent loads the stored voucher, each line is marked oprStatus 2 and its
		// display-only fields are rebuilt. These are shouldDate, the source label, and the paid
		// and unpaid amounts.
		super.modify();
		RentSignningStorpVO vo = (RentSignningStorpVO) getValueObject();
		if (vo.getRentSignningStorpLine() != null) {
			Collection coll = vo.getRentSignningStorpLine();
			RentSignningStorpLineVO line;
			ReceivableMoneyVO rmv;
			Iterator it = coll.iterator();
			while (it.hasNext()) {
				line = (RentSignningStorpLineVO) it.next();
				line.setOprStatus((short)2);
				rmv = line.getReceivableMoneyOid();
				if (line.getShouldPayDate() != null) {
					// java.sql.Date.toString gives yyyy-MM-dd, so the date strings sort in date
					// order. A line without a due date shows today.
					line.setShouldDate(line.getShouldPayDate().toString());
				} else {
					line.setShouldDate(new Date(System.currentTimeMillis()).toString());
				}
				// The linked receivable's source code wins. Codes 1, 2 and 4 each get their own
				// label, while code 5 and any other code share one label. Without a receivable, -1
				// gets that same label and other codes are named by ReceivableSourceCon.
				if (rmv != null) {
					if (rmv.getReceivableSource() == 1) {
						line.setSoure("合同录入");
					} else if (rmv.getReceivableSource() == 2) {
						line.setSoure("标准生成");
					} else if (rmv.getReceivableSource() == 4) {
						line.setSoure("续租冲抵");
					} else if (rmv.getReceivableSource() == 5) {
						line.setSoure("合同终止生成");
					} else {
						line.setSoure("合同终止生成");
					}
				} else if (line.getReceivableSource() == -1) {
					line.setSoure("合同终止生成");
				} else {
					line.setSoure(ReceivableSourceCon.getName(line.getReceivableSource()));
				}
				if ((rmv != null) && (rmv.getBill() != null)) {
					// Only the first book entry for the bill is used. For example, shouldPayment
					// 1000, reducedMoney 100 and havePayment 300 give unPay 600.
					String hql = "from ServiceComeGoBookVO vo where vo.oid='" + quoteLiteral(rmv.getBill().getOid()) + "'";

					List<ServiceComeGoBookVO> books = (List) InvokeCtrlService(
							"findByHQL", hql, String.class);
					if (books != null) {
						ServiceComeGoBookVO book = books.get(0);
						line.setHavePay(book.getHavePayment());
						BigDecimal shouldMoney = line.getShouldPayment();
						BigDecimal reduce = NumberUtils.getBD(line.getReducedMoney());
						line.setUnPay(shouldMoney.subtract(reduce).subtract(book.getHavePayment()));

					}

				}

			}
			// The lines are sorted in a copied list because the voucher's collection may have no
			// order. Each stored line then gets its 1-based position through an oid match, so
			// index carries the display order.
			List list = new ArrayList(coll);
			if ((list != null) && (!list.isEmpty())) {
				sortReceiveMoneyList(list, "soure,shouldDate", false);
				int index = 1;
				for (Iterator it1 = list.iterator(); it1.hasNext();) {
					line = (RentSignningStorpLineVO) it1.next();
					for (Iterator its = coll.iterator(); its.hasNext();) {
						RentSignningStorpLineVO lines = (RentSignningStorpLineVO) its.next();
						if (line.getOid().equals(lines.getOid())) {
							lines.setIndex(index);
						}
					}
					index++;
				}
			}
		}
		addInitData("enableVoucherid", "true");
	}

	@Override
	public void showInformation() throws BfpException {
		// Works like modify, except that lines keep their oprStatus. It also reads each line's
		// stored foperationStatus by SQL and overwrites operationStatus when that value is
		// non-null.
		super.showInformation();
		RentSignningStorpVO vo = (RentSignningStorpVO) getValueObject();
		if (vo.getRentSignningStorpLine() != null) {
			Collection coll = vo.getRentSignningStorpLine();
			RentSignningStorpLineVO line;
			ReceivableMoneyVO rmv;
			for (Iterator it = coll.iterator(); it.hasNext();) {
				line = (RentSignningStorpLineVO) it.next();
				rmv = line.getReceivableMoneyOid();
				if (line.getShouldPayDate() != null) {
					line.setShouldDate(line.getShouldPayDate().toString());
				} else {
					line.setShouldDate(new Date(System.currentTimeMillis()).toString());
				}
				if (rmv != null) {
					if (rmv.getReceivableSource() == 1) {
						line.setSoure("合同录入");
					} else if (rmv.getReceivableSource() == 2) {
						line.setSoure("标准生成");
					} else if (rmv.getReceivableSource() == 4) {
						line.setSoure("续租冲抵");
					} else if (rmv.getReceivableSource() == 5) {
						line.setSoure("合同终止生成");
					} else {
						line.setSoure("合同终止生成");
					}
				} else if (line.getReceivableSource() == -1) {
					line.setSoure("合同终止生成");
				} else {
					line.setSoure(ReceivableSourceCon.getName(line.getReceivableSource()));
				}
				if ((rmv != null) && (rmv.getBill() != null)) {
					String hql = "from ServiceComeGoBookVO vo where vo.oid='" + quoteLiteral(rmv.getBill().getOid()) + "'";

					List<ServiceComeGoBookVO> books = (List) InvokeCtrlService(
							"findByHQL", hql, String.class);
					if (books != null) {
						ServiceComeGoBookVO book = books.get(0);
						line.setHavePay(book.getHavePayment());
						BigDecimal shouldMoney = line.getShouldPayment();
						BigDecimal reduce = NumberUtils.getBD(line.getReducedMoney());
						line.setUnPay(shouldMoney.subtract(reduce).subtract(book.getHavePayment()));

					}

				}
				// Runs one query per line, so large vouchers cost one round trip per line.
				String sql = "select foperationStatus from tRentSignningStorpLine where foid='"
						+ quoteLiteral(line.getOid()) + "'";

				List list = (List) InvokeCtrlService("findBySQL", sql, String.class);
				if ((list != null) && (!list.isEmpty())) {
					List lis = (List) list.get(0);
					if ((lis != null) && (!lis.isEmpty())) {
						if (lis.get(0) != null) {
							line.setOperationStatus(lis.get(0).toString());
						}
					}
				}
			}
			List list = new ArrayList(coll);
			if ((list != null) && (!list.isEmpty())) {
				sortReceiveMoneyList(list, "soure,shouldDate", false);
				int index = 1;
				for (Iterator it1 = list.iterator(); it1.hasNext();) {
					line = (RentSignningStorpLineVO) it1.next();
					for (Iterator its = coll.iterator(); its.hasNext();) {
						RentSignningStorpLineVO lines = (RentSignningStorpLineVO) its.next();
						if (line.getOid().equals(lines.getOid())) {
							lines.setIndex(index);
						}
					}
					index++;
				}
			}
		}
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		RentSignningStorpVO vo = (RentSignningStorpVO) bfpValueObject;

		return super.tempSave(vo);
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		// Only when an operating voucher has been published does it build the tab titles from
		// config. The receivable-detail tab and enableBackRoom are added only when enableCheckOut
		// is false, and the attachment tab is always appended.
		super.onExecute(action);
		String subTitle = "基本信息";
		if (hasInitData("oprValueObject")) {
			RentSignningStorpVO vo = (RentSignningStorpVO) getValueObject();
			String companyOid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
			String projectOid = vo.getProject() == null ? "" : vo.getProject().getOid();
			RentPropertyConfigVO config = findHrSystemSetting(companyOid,
					projectOid);
			if (!config.isEnableCheckOut()) {
				subTitle = subTitle + ",应收明细";
				addInitData("enableBackRoom", "true");
			}
			// enableBackContract mirrors beforeCloseContract. A company or project without a
			// config gets the defaults of a new RentPropertyConfigVO.
			addInitData("enableBackContract", config.isBeforeCloseContract());
			subTitle = subTitle + ",附件";
			addInitData("subTitle", subTitle);
		}
	}

	@Override
	public void removeDetail() throws BfpException {
		super.removeDetail();
	}

	/**
	 * Lines with oprStatus 2 stay in the collection but are switched to 3. Every other line is
	 * removed outright, for example the status-1 lines made by setRentStopLine. A null collection
	 * is left alone.
	 */
	public void removeAllDetail(RentSignningStorpVO vo) {
		Collection coll = vo.getRentSignningStorpLine();
		if (coll != null) {
			List list = new ArrayList();
			for (Iterator it = coll.iterator(); it.hasNext();) {
				RentSignningStorpLineVO line = (RentSignningStorpLineVO) it.next();
				if (line.getOprStatus() == 2) {
					line.setOprStatus((short)3);
				} else {
					list.add(line);
				}
			}
			coll.removeAll(list);
		}
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	/**
	 * Rebuilds the lines from the contract's receivables that have status 3, entityMetaValue
	 * 'RentSignningVO' and entityOId equal to the contract oid. Each new line gets a generated
	 * oid, operationStatus 默认 and oprStatus 1.
	 */
	public void setRentStopLine(RentSignningStorpVO vo) {
		removeAllDetail(vo);
		if (vo.getSignning() != null) {
			String hql = "from ReceivableMoneyVO rmv where rmv.status=3 and rmv.entityMetaValue='RentSignningVO' and rmv.entityOId='"
					+ quoteLiteral(vo.getSignning().getOid()) + "' ";
			try {
				List<ReceivableMoneyVO> list = (List) InvokeCtrlService(
						"findByHQL", hql, String.class);
				if (list != null) {
					List<RentSignningStorpLineVO> lines = new ArrayList();
					for (ReceivableMoneyVO rmv : list) {
						RentSignningStorpLineVO line = (RentSignningStorpLineVO) createNewDetailValueObject(
								getMClass(new RentSignningStorpLineVO().getMClassCode()));

						// The id generator is given the connection for the current login.
						line.setOid(ObjectIdGenerator.generateId(ServiceContext
								._singleton().getConnection(getLoginNo())));
						line.setOperationStatus("默认");
						line.setOprStatus((short)1);
						line.setBeginDate(rmv.getBeginDate());
						line.setEndDate(rmv.getEndDate());
						line.setShouldPayDate(rmv.getReceivingDate());
						line.setReducedMoney(rmv.getReduceMoney());
						// The starting unPay is recivingMoney minus reduceMoney, with a null
						// reduceMoney counted as zero. For example, 500 minus 50 gives 450.
						BigDecimal unpay;
						if ((rmv.getReduceMoney() != null)
								&& (rmv.getReduceMoney().compareTo(BigDecimal.ZERO) > 0)) {
							unpay = rmv.getRecivingMoney().subtract(
									rmv.getReduceMoney() != null ? rmv
											.getReduceMoney() : BigDecimal.ZERO);
							line.setUnPay(unpay);
						} else {
							unpay = rmv.getRecivingMoney().subtract(
									rmv.getReduceMoney() != null ? rmv
											.getReduceMoney() : BigDecimal.ZERO);
							line.setUnPay(unpay);
						}
						// When the receivable has a bill, unPay is recomputed from the book's
						// havePayment. For example, receiving 500, reduce 0 and paid 200 give 300.
						if (rmv.getBill() != null) {
							hql = "from ServiceComeGoBookVO vo where vo.oid='"
									+ quoteLiteral(rmv.getBill().getOid()) + "'";

							List<ServiceComeGoBookVO> books = (List) InvokeCtrlService(
									"findByHQL", hql, String.class);
							if ((books != null) && (!books.isEmpty())) {
								ServiceComeGoBookVO book = books.get(0);
								line.setHavePay(book.getHavePayment());
								BigDecimal shouldMoney = rmv.getRecivingMoney();
								BigDecimal reduce = NumberUtils.getBD(line.getReducedMoney());
								BigDecimal unPay = NumberUtils.sub(
										NumberUtils.sub(shouldMoney,
												new BigDecimal[] { reduce }),
										new BigDecimal[] { book.getHavePayment() });

								line.setUnPay(unPay);
							}
						}
						line.setFeeStandard(rmv.getFeeStandard());
						line.setShouldPayment(rmv.getRecivingMoney());
						line.setRemark(rmv.getRecMoneyRemark());
						line.setMoneyName(rmv.getFeeName());
						line.setReceivableMoneyOid(rmv);
						line.setNum(rmv.getNum());
						line.setUnitPrice(rmv.getUnitPrice());
						line.setReceivableSource(rmv.getReceivableSource());
						if (rmv.getReceivingDate() != null) {
							line.setShouldDate(rmv.getReceivingDate().toString());
						} else {
							line.setShouldDate(new Date(System.currentTimeMillis()).toString());
						}
						if (rmv.getReceivableSource() == 1) {
							line.setSoure("合同录入");
						} else if (rmv.getReceivableSource() == 2) {
							line.setSoure("标准生成");
						} else if (rmv.getReceivableSource() == 4) {
							line.setSoure("续租冲抵");
						} else if (rmv.getReceivableSource() == 5) {
							line.setSoure("合同终止生成");
						} else {
							line.setSoure("合同终止生成");
						}
						lines.add(line);
					}
					// Lines are numbered from 1 after sorting and then put into HashSets. The set
					// order may change, but index keeps the sorted position.
					sortReceiveMoneyList(lines, "soure,shouldDate", false);
					int index = 1;
					for (RentSignningStorpLineVO line : lines) {
						line.setIndex(index++);
					}
					if (vo.getRentSignningStorpLine() != null) {
						vo.getRentSignningStorpLine().addAll(new HashSet(lines));
					} else {
						vo.setRentSignningStorpLine(new HashSet(lines));
					}
				}
			} catch (BfpException e) {
				// BfpException is wrapped in a RuntimeException because this method declares no
				// checked exceptions.
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Sorts the list in place. With a non-empty path, each element is compared by the string
	 * joined from its first and second comma-separated OGNL properties. The path therefore needs
	 * at least two parts, and both properties must be non-null on every element.
	 */
	public static void sortReceiveMoneyList(List list,
			final String sortPropertyPath, final boolean desc) {
		if ((list != null) && (list.size() > 0)) {
			Collections.sort(list, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					if (!(StringUtils.isEmpty(sortPropertyPath))) {
						try {
							// With "soure,shouldDate", two lines with the same label order by
							// their yyyy-MM-dd strings, so earlier due dates come first. An
							// OgnlException leaves the elements unchanged.
							o1 = Ognl.getValue(sortPropertyPath.split(",")[0], o1).toString() + Ognl.getValue(sortPropertyPath.split(",")[1], o1).toString();
							o2 = Ognl.getValue(sortPropertyPath.split(",")[0], o2).toString() + Ognl.getValue(sortPropertyPath.split(",")[1], o2).toString();
						} catch (OgnlException e) {
						}
					}
					// Value objects that were not turned into strings are compared by oid instead.
					if ((o1 instanceof IBfpValueObject)) {
						o1 = ((IBfpValueObject) o1).getOid();
					}
					if ((o2 instanceof IBfpValueObject)) {
						o2 = ((IBfpValueObject) o2).getOid();
					}
					// desc swaps the operands, which reverses the order.
					if (desc) {
						Object temp = o1;
						o1 = o2;
						o2 = temp;
					}
					// Same-class Comparables use compareTo, and other Numbers compare by double
					// value. Anything else counts as equal, so their relative order is left as it
					// was, since Collections.sort is stable.
					if (((o1 instanceof Comparable))
							&& ((o2 instanceof Comparable))
							&& (o1.getClass() == o2.getClass())) {
						return ((Comparable) o1).compareTo((Comparable) o2);
					}
					if (((o1 instanceof Number)) && ((o2 instanceof Number))) {
						return ((Number) o1).doubleValue() > ((Number) o2).doubleValue() ? 1
								: ((Number) o1).doubleValue() == ((Number) o2).doubleValue() ? 0
										: -1;
					}
					return 0;
				}
			});
		}
	}

	/**
	 * Builds an HQL query with a company filter only when companyOid is non-empty. An empty
	 * projectOid matches configs whose project is null. The first match is returned, or a new
	 * default RentPropertyConfigVO, so the result is never null.
	 */
	public RentPropertyConfigVO findHrSystemSetting(String companyOid,
			String projectOid) throws BfpException {
		String hql = "from RentPropertyConfigVO where 1=1 ";
		if (!(StringUtils.isEmpty(companyOid))) {
			hql = hql + " and company.oid='" + quoteLiteral(companyOid) + "'";
		}
		if (!(StringUtils.isEmpty(projectOid))) {
			hql = hql + " and project.oid='" + quoteLiteral(projectOid) + "'";
		} else {
			hql += " and project.oid is null";
		}
		List<RentPropertyConfigVO> sales = (List) InvokeCtrlService("findByHQL",
				hql, String.class);
		if ((sales != null) && (!sales.isEmpty())) {
			return sales.get(0);
		}
		return new RentPropertyConfigVO();
	}

	// doubles single quotes so the value stays inside a string literal
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		super.cancel(voucherVO);
	}

	public void checkReCeStop() throws BfpException {
		setUiEvent(true);
		getParameter("oid");
		RentSignningStorpVO vo = (RentSignningStorpVO) getCurrentValueObject();
		String sql = new StringBuilder(
				" select book.FhavePayment from TSERVICECOMEGOBOOK book where book.FOID in ( select fbill from TRECEIVABLEMONEY rece where rece.entityMetaValue='RentSignningVO' and rece.entityOId=( select stro.fsignning from TRentSignningStorp stro where stro.fOid='").append(
				quoteLiteral(vo.getOid())).append("' )").append(" ) and isnull(book.FhavePayment,0)!=0 and book.fstatus=3 ").toString();
		// Looks for receivables of the contract this voucher points to that have source 4 or 5 and
		// a non-null fvoucherId.
		sql = new StringBuilder(
				"select rece.fvoucherId from tReceivableMoney rece where rece.entityMetaValue='RentSignningVO' and rece.entityOId=( select stro.fsignning from TRentSignningStorp stro where stro.fOid='").append(
				quoteLiteral(vo.getOid())).append("' )").append(
				" and rece.freceivableSource in (4,5) and rece.fvoucherId is not null ").toString();

		List rs = (List) InvokeCtrlService("findBySQL", sql, String.class);
		// Any such row makes returnValue a confirmation question for the user. Otherwise
		// returnValue is the marker "tx".
		if ((rs != null) && (!rs.isEmpty())) {
			addInitData("returnValue", "当前合同存在来源为‘合同终止生成或续租冲抵’的客户应收款单，请手动处理应收。是否继续作废?");
			return;
		}
		addInitData("returnValue", "tx");
	}

	/**
	 * Looks up a fee standard by the "oid" parameter and answers with its fee name as
	 * "name,code,oid". When no row is found, no returnValue is set.
	 */
	public void setFLineByMoneyName() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		// escape quotes for the HQL literal
		String hql = "from FeeStandardDefineVO where oid='" + (oid == null ? null : oid.replace("'", "''")) + "'";
		List<FeeStandardDefineVO> list = (List) InvokeCtrlService("findByHQL",
				hql, String.class);
		if ((list != null) && (!list.isEmpty())) {
			FeeStandardDefineVO fsd = list.get(0);
			MoneyNameVO mn = fsd.getFeeName();
			addInitData("returnValue", mn.getName() + "," + mn.getCode() + ","
					+ mn.getOid());
		}
	}

	/**
	 * With no contract chosen, nothing is returned. With stopType "1", the reply is the contract's
	 * inavailable date in yyyy-MM-dd form.
	 */
	public void intoRentMoneyByType() throws BfpException {
		setUiEvent(true);
		RentSignningStorpVO vo = (RentSignningStorpVO) getValueObject();
		if (vo.getSignning() != null) {
			String stopType = getParameter("stopType");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			if ("1".equals(stopType)) {
				addInitData("returnValue", sdf.format(vo.getSignning().getInavailableDate()));
				return;
			}
			// Other stop types run the same payment sum as createNewValueObject and reply
			// "sum^date". For example, a sum of 1200.00 gives "1200.00^" followed by the formatted
			// inavailable date.
			String sql = "select SUM(FhavePayment) from TSERVICECOMEGOBOOK where fmclassNameOid in (select foid from TRECEIVABLEMONEY where entityoid='"
					+ quoteLiteral(vo.getSignning().getOid())
					+ "')"
					+ " and fstatus="
					+ 3
					+ " and FmoneyName="
					+ "(select FOID from TMONEYNAME where finExpenseProperty="
					+ 82
					+ ")"
					+ " and fInExpenseTyep= "
					+ 2;

			List list = (List) InvokeCtrlService("findBySQL", sql, String.class);
			if (list != null) {
				List lis = (List) list.get(0);
				if (lis != null) {
					BigDecimal money = (BigDecimal) (lis.get(0) == null ? BigDecimal.ZERO : lis.get(0));

					addInitData("returnValue", money
							+ "^"
							+ sdf.format(vo.getSignning()
									.getInavailableDate()));
				}
			}
		}
	}
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		JSONObject json = super.getJqGridJsonData(params, dataList, page);
		return json;
	}
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String uiCode, MActivity mActivity) throws BfpException {
		// Returns the parent's grid JSON unchanged.
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page, uiCode, mActivity);
		RentSignningStorpVO vo = (RentSignningStorpVO) getValueObject();
		return jsonObject;
	}


}
