/*
 * Runs the notice registration voucher form: it builds new vouchers prefilled from the logged-in
 * user, the current date and an optional sale contract, maps UI action codes to the next view, and
 * rebuilds a read-only history of every notice register row for the chosen contract whenever the
 * form is filled from a contract, modified or shown. Saving checks the handle progress, requires a
 * notice number and finish date when its child type is 3, and rejects a contract that already has
 * another non-status-7 record of child type 3. Queries are built as strings, with oids
 * quote-doubled before they are spliced in.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.NoticeRegisterLineVO;
import org.evlaren.crm.sale.vo.NoticeRegisterVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * <p>Title：预告登记表</p>
 */

@SuppressWarnings("unchecked")
public class NoticeRegisterMain extends VoucherWithAttachmentMain implements INoticeRegisterMain {

	/**
	 * The view and edit forms both use the same comma-separated pair of detail collections, since
	 * getEditDetailProperty returns the identical string.
	 */
	@Override
	public String getDetailProperty() {
		return "noticeRegisterLineAttach,noticeRegisterLine";
	}

	@Override
	public String getEditDetailProperty() {
		return "noticeRegisterLineAttach,noticeRegisterLine";
	}

	/**
	 * setDataBySaleContract, changeCompany and changeProject all return to mntInput. initialDetail
	 * appends the property parameter: property noticeRegisterLine gives
	 * mntDetailInitialnoticeRegisterLine, and a missing parameter gives mntDetailInitialnull. Any
	 * other code falls through to the superclass.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("setDataBySaleContract")) {
			return "mntInput";
		}
		if (action.getCode().equals("initialDetail")) {
			return new StringBuilder("mntDetailInitial").append(this.getParameter("property")).toString();
		}
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		if (action.getCode().equals("changeCompany")) {
			return "mntInput";
		}
		if (action.getCode().equals("changeProject")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * The salecontract prompt is narrowed to status-3 contracts of the voucher's own project that
	 * no record with handle progress child type 3 already references. The voucher must therefore
	 * already have a project, because its oid is read without a null check. Other components use
	 * the superclass scheme, and returnValue is set to true in both cases.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		NoticeRegisterVO vo = (NoticeRegisterVO) getValueObject();
		String component = getParameter("component");
		if (component != null && component.equals("salecontract")) {
			String pWhere = new StringBuilder(" and SaleContractVO.project.oid='").append(escapeQuotes(vo.getProject().getOid())).append("' and SaleContractVO.status=3 ").append(" and SaleContractVO.oid not in (select vo.salecontract.oid from NoticeRegisterVO vo where vo.handleProgess.childType=3)").toString();// 合同列表：状态为3且未完成预告登记的合同
			getBfpActivityContext().put("promptParamCustomWhere", pWhere);// 添加自定义查询条件
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}

	/**
	 * The transactor is set to the user's staff, and both the handle date and the finish date are
	 * set to the current date. A contractOid that matches a contract fills in the contract and
	 * copies its project, then enrolls the company and project components with true, true. An
	 * empty or unmatched oid leaves both unset.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		NoticeRegisterVO vo = (NoticeRegisterVO) super.createNewValueObject();
		vo.setTransactor(this.getUser().getStaff());
		vo.setHandlDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setFinishDate(new java.sql.Date(System.currentTimeMillis()));
		String contractOid = getParameter("contractOid");
		if (!StringUtils.isEmpty(contractOid)) {
			String hql = new StringBuilder("from SaleContractVO vo where vo.oid='").append(contractOid.replace("'", "''")).append("'").toString();
			BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
			List lst = bfpDao.findByHQL(hql);
			if (lst != null && lst.size() > 0) {
				vo.setSalecontract((SaleContractVO) lst.get(0));
				vo.setProject((ProjectVO) vo.getSalecontract().getProject());
				enrollComponentStatus("model.oprValueObject.company", true, true);
				enrollComponentStatus("model.oprValueObject.project", true, true);
			}
		}

		// The first ScheduleMaintainVO with type 6 and child type 3 becomes the default handle
		// progress. If none is found it stays null, and save then rejects the voucher.
		String hql = "from ScheduleMaintainVO vo where vo.type=6 and childType =3";
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List lst = bfpDao.findByHQL(hql);
		if (lst != null && lst.size() > 0) {
			vo.setHandleProgess((ScheduleMaintainVO) lst.get(0));
		}

		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		return vo;
	}

	/**
	 * Only modify and showInformation are dispatched here. Every other code, including
	 * setDataBySaleContract and changeProject, goes to the superclass.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("modify")) {
			modify();
		} else if (action.getCode().equals("showInformation")) {
			showInformation();
		} else {
			super.execAction(action);
		}

	}

	/**
	 * 根据销售合同带出数据
	 * @throws BfpException
	 */
	public void setDataBySaleContract() throws BfpException {
		parseModeal();
		NoticeRegisterVO vo = (NoticeRegisterVO) getValueObject();
		// Without a contract the history lines are cleared. With one, the customer is taken from
		// the contract's sale opportunity and the history is reloaded, and an empty reload also
		// clears the lines.
		if (vo.getSalecontract() == null) {
			vo.setLine("noticeRegisterLine", null);
		} else {
			SaleContractVO sc = vo.getSalecontract();
			Collection lst = new ArrayList();
			// 客户
			vo.setCustomer(sc.getSaleOpporunity());
			Collection rs = setNoticeRegisterLine(vo);
			if (rs != null) {
				vo.setNoticeRegisterLine(rs);
			} else {
				vo.setLine("noticeRegisterLine", null);
			}
		}
		initEditUI();
		// When the operation status is 2, the company and project components are enrolled with
		// true, true after initEditUI, as createNewValueObject does when a contract is given.
		if (vo.getOprStatus() == 2) {
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
		}

	}

	@Override
	public void modify() throws BfpException {
		// The superclass modify runs before the customer and history lines are refreshed, and the
		// voucher is re-enrolled before initEditUI.
		super.modify();
		parseModeal();
		NoticeRegisterVO vo = (NoticeRegisterVO) getValueObject();
		if (vo.getSalecontract() == null) {
			vo.setLine("noticeRegisterLine", null);
		} else {
			SaleContractVO sc = vo.getSalecontract();
			Collection lst = new ArrayList();
			// 客户
			vo.setCustomer(sc.getSaleOpporunity());
			Collection rs = setNoticeRegisterLine(vo);
			if (rs != null) {
				vo.setNoticeRegisterLine(rs);
			}
		}
		enrollOprValueObject(vo);

		initEditUI();
	}

	@Override
	public void showInformation() throws BfpException {
		// Follows the same refresh sequence as modify, starting from the superclass
		// showInformation.
		super.showInformation();
		parseModeal();
		NoticeRegisterVO vo = (NoticeRegisterVO) this.getValueObject();
		if (vo.getSalecontract() == null) {
			vo.setLine("noticeRegisterLine", null);
		} else {
			SaleContractVO sc = vo.getSalecontract();
			Collection lst = new ArrayList();
			// 客户
			vo.setCustomer(sc.getSaleOpporunity());
			Collection rs = setNoticeRegisterLine(vo);
			if (rs != null) {
				vo.setNoticeRegisterLine(rs);
			}
		}
		enrollOprValueObject(vo);

		initEditUI();
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		NoticeRegisterVO vo = (NoticeRegisterVO) bfpValueObject;
		// The lines are cleared before any check, so they are gone even when validation throws.
		vo.setLines(null);
		if (vo.getHandleProgess() == null) {
			throw new BfpException("办理进度不能为空,请核实!");
		}
		// Child type 3 requires a non-empty notice number and a finish date; other child types
		// skip both checks.
		if (vo.getHandleProgess().getChildType() == 3) {
			if (StringUtils.isEmpty(vo.getNoticeNumber())) {
				throw new BfpException("预告登记证号不能为空,请核实!");
			}
			if (vo.getFinishDate() == null) {
				throw new BfpException("完成日期不能为空,请核实!");
			}
		}

		// This duplicate check runs whatever this voucher's own child type is. For example, if
		// contract C already has record A with status 1 and child type 3, saving a new record B
		// for C throws. Excluding the voucher's own oid lets A itself be saved again.
		if (vo != null && vo.getSalecontract() != null && vo.getSalecontract().getOid() != null && !"".equals(vo.getSalecontract().getOid())) {
			BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());

			// 根据销售合同查找已完成的预告登记
			String sql = new StringBuilder("select reg.foid oid,reg.fstatus status from TNOTICEREGISTER reg,TSCHEDULEMAINTAIN jd  where reg.FSALECONTRACT='").append(escapeQuotes(vo.getSalecontract().getOid())).append("' and reg.fstatus<>7 and reg.fhandleProgess=jd.foid and jd.FchildType=3 ").toString();
			if (vo.getOid() != null) {
				sql += " and reg.fOid != '" + escapeQuotes(vo.getOid()) + "'";
			}

			List listSub = bfpDao.findBySQL(sql, true);
			if (listSub != null && listSub.size() > 0) {
				throw new BfpException("该合同的预告登记已完成，请核实!");
			}
		}
		return super.save(vo);

	}

	/**
	 * Builds one history line per TNOTICEREGISTER row of the voucher's contract, with the staff
	 * name and schedule name left-joined in. The query goes through the controller's findBySql
	 * service and returns each row as a list read by position 0 to 4. The contract must be
	 * non-null, because its oid is read before the try block.
	 */
	public Collection setNoticeRegisterLine(NoticeRegisterVO vo) {
		NoticeRegisterLineVO lineVo = null;// 创建明细行VO
		Collection lineList = new ArrayList(); // 创建行容器
		// 得到销售合同表头中oid
		String contractOid = escapeQuotes(vo.getSalecontract().getOid());
		String oid = vo.getOid();
		List paramList = new ArrayList();
		// ROW_NUMBER OVER and CONVERT are SQL Server syntax. ROWNU numbers rows by ascending foid
		// while the output is ordered by descending handle date, so an index need not match its
		// display position. For oids a < b where b was handled later, b is listed first yet
		// carries index 2.
		String hql = new StringBuilder("SELECT ROW_NUMBER () OVER (ORDER BY t1.foid ASC ) AS ROWNU, CONVERT(VARCHAR (100),t1.FFINISHDATE,23) AS finishDate,t2.TNAME AS transactor, t3.fName AS handleProgess,t1.FHANDLEEXPLAIN AS handleExplain FROM TNOTICEREGISTER t1 LEFT JOIN TSYSCORESTAFF t2  ON t1.FTRANSACTOR = t2.TOID LEFT JOIN TSCHEDULEMAINTAIN t3 ON t1.FHANDLEPROGESS = t3.fOid  WHERE  t1.FSALECONTRACT = '").append(contractOid).append("' order by t1.fhandlDate desc").toString();
		try {
			ServiceParam param = new ServiceParam(hql, java.lang.String.class);
			paramList.add(param);
			List list = (List) this.InvokeCtrlService("findBySql", paramList);
			if (list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					lineVo = new NoticeRegisterLineVO();
					List lineVoList = (List) list.get(i);
					// Column 0 is ROWNU; it is turned into the int index through toString and
					// parseInt.
					lineVo.setIndex(Integer.parseInt(lineVoList.get(0).toString()));
					// Style 23 formats the date as yyyy-MM-dd, the only form Date.valueOf accepts.
					// A null finish date or null transactor is kept as null on the line.
					lineVo.setFinishDate(lineVoList.get(1) == null ? null : Date.valueOf(lineVoList.get(1).toString()));
					lineVo.setTransactor(lineVoList.get(2) == null ? null : lineVoList.get(2).toString());
					lineVo.setHandleProgess(lineVoList.get(3) == null ? null : lineVoList.get(3).toString());
					lineVo.setHandleExplain(lineVoList.get(4) == null ? null : lineVoList.get(4).toString());
					lineList.add(lineVo);
				}
			}

			// An empty result gives null, not an empty collection. modify and showInformation then
			// keep the existing lines; setDataBySaleContract clears them.
			if (lineList != null && lineList.size() > 0) {
				return lineList;
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * After the superclass change, the voucher is re-enrolled and republished as oprValueObject
	 * for the mntInput view.
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		NoticeRegisterVO vo = (NoticeRegisterVO) getValueObject();
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}

	/**
	 * The project is written back through BfpBeanUtils.setValue with ProjectVO as the parameter
	 * type, and only when one is present. The object is then published, enrolled and the edit UI
	 * rebuilt.
	 */
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");// 查找项目的VO
		IBfpValueObject bfpObject = getValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[] { ProjectVO.class });
		}
		this.addInitData("oprValueObject", bfpObject);

		this.enrollOprValueObject(bfpObject);
		this.initEditUI();
	}

	/**
	 * Looks for a TCONTRACTREGISTERINFO record of the contract whose status is not 7 and whose
	 * service flow has child type 3. returnValue carries the error message when none exists, and
	 * an empty string otherwise.
	 */
	public void signRegis() throws BfpException {
		this.setUiEvent(true);
		String errCode = "";
		String errMsg = "";
		String resId = "";
		String contractOid = getParameter("contractOid");
		// 转义单引号，防止拼接SQL时被注入
		String safeContractOid = contractOid == null ? null : contractOid.replace("'", "''");
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		// 根据销售合同查找备案信息表
		String sql = new StringBuilder("select reg.foid oid,reg.fstatus status from TCONTRACTREGISTERINFO reg,TSCHEDULEMAINTAIN jd  where reg.FCONTRACT='").append(safeContractOid).append("' and reg.fstatus<>7 and reg.fserviceFlow=jd.foid and jd.FchildType=3 ").toString();
		List listSub = bfpDao.findBySQL(sql, true);
		if (listSub == null || listSub.size() <= 0) {
			errMsg = "该合同尚未完成备案，不允许进行预告登记！";
		}
		this.addInitData("returnValue", errMsg);

	}

	/**
	 * Doubles each single quote so the value stays inside its SQL string literal; for example a'b
	 * becomes a''b. A null value is returned as null, which StringBuilder.append writes as the
	 * text null.
	 */
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
