/*
 * Manages an evaluation voucher built from a company plan outline. A voucher is created with an
 * outline oid, or the company or outline changes. In either case header fields are copied from the
 * outline, and one evaluation line is built for each outline detail row. A query filter limits the
 * outlines that can be picked to the voucher's company, status 3, and an evaluation flag matching
 * the voucher's evaluation type. Excel import assigns new oids and resolves projects by name.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineEvaluateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineEvaluateVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class ComPlanOutlineEvaluateMain extends HdVoucherMain implements
		IComPlanOutlineEvaluateMain {

	public String getDetailProperty() {
		return "comPlanOutlineEvaluateLine";
	}

	public String getEditDetailProperty() {
		return "comPlanOutlineEvaluateLine";
	}

	@Override
	public void execAction(MAction ma) throws BfpException {
		// The Excel import action skips the parent's action handling entirely, yet
		// getExecActionResult still routes it to its own view.
		if (ma.getCode().equals("importPlanByExcelFile")) {
			return;
		} else {
			super.execAction(ma);
		}
	}

	@Override
	public String getExecActionResult(MAction myAction) {
		if ("showInformation".equals(myAction.getCode())) {
			return "showInformation";
		} else if ("changeCompanyYear".equals(myAction.getCode())) {
			return "mntInput";
		} else if ("importPlanByExcelFile".equals(myAction.getCode())) {
			return "importPlanByExcelFile";
		} else if ("refreshDetail".equals(myAction.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(myAction);
	}

	public void initialDetail() throws BfpException {
		super.initialDetail();
		String property = this.getParameter("property");
		if (property != null && !"".equals(property)
				&& "comPlanOutlineEvaluateLine".equals(property)) {// 表体框加载数據，保留用戶錄入的表體數據多行表格
			// The rows come from the submitted model on the value stack. They are copied into a
			// new list, and only when a value object exists.
			Collection detailCol = (Collection) ActionContext.getContext()
					.getValueStack().findValue("model.detailTableData");
			if (detailCol != null && this.getValueObject() != null) {
				List detailData = new ArrayList(detailCol);
				this.addInitData("detailTableData", detailData);
			}
		}
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		ComPlanOutlineEvaluateVO vo = (ComPlanOutlineEvaluateVO) super
				.createNewValueObject();
		// The current user's staff becomes the handler, and the current time, as a java.sql.Date,
		// becomes the voucher date.
		vo.setGestor(this.getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		String ComPlanOutlineOid = this.getParameter("ComPlanOutlineOid");
		String middleEvaluate = this.getParameter("middleEvaluate");// 判断是否是中期评估
		String yearEvaluate = this.getParameter("yearEvaluate");// 判断是否是年度评估
		if (ComPlanOutlineOid != null && !"".equals(ComPlanOutlineOid)) {
			// If both parameters are present, the middle one wins: type 1 for middle evaluation, 2
			// for yearly. The type field's component status is then enrolled with both flags true.
			if (middleEvaluate != null && !"".equals(middleEvaluate)) {
				vo.setEvaluateType((short) 1);
				this.enrollComponentStatus(
						"model.oprValueObject.evaluateType", true, true);
			} else if (yearEvaluate != null && !"".equals(yearEvaluate)) {
				vo.setEvaluateType((short) 2);
				this.enrollComponentStatus(
						"model.oprValueObject.evaluateType", true, true);
			}
			Collection<ComPlanOutlineEvaluateLineVO> comPlanOutlineEvaluateLine = new HashSet<ComPlanOutlineEvaluateLineVO>();
			ComPlanOutlineVO comPlanOutline = null;
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			// The generic findByPrimaryKey service takes the class name first, then the oid.
			splist.add(new ServiceParam(
					"ComPlanOutlineVO",
					String.class));
			splist
					.add(new ServiceParam(ComPlanOutlineOid, String.class));
			comPlanOutline = (ComPlanOutlineVO) this.InvokeCtrlService(
					"findByPrimaryKey", splist);
			if (comPlanOutline != null) {
				vo.setComPlanOutline(comPlanOutline);
				vo.setYear(comPlanOutline.getPlanYear());
				vo.setCompanyUnit(comPlanOutline.getCompanyUnit());
				vo.setResponseDepart(comPlanOutline.getResponseDepart());
				vo.setYear(comPlanOutline.getPlanYear());
				vo.setRemark(comPlanOutline.getRemark());
				vo.setAttachments(comPlanOutline.getAttachments());

				if (comPlanOutline.getComPlanOutlineDetail() != null) {
					Collection<ComPlanOutlineDetailVO> colls = comPlanOutline
							.getComPlanOutlineDetail();
					// Each non-null detail becomes one line, with beginDate mapped to startDate.
					// The index is copied because the HashSet keeps no order.
					for (ComPlanOutlineDetailVO detail : colls) {
						if (detail != null) {
							ComPlanOutlineEvaluateLineVO line;
							line = (ComPlanOutlineEvaluateLineVO) this
									.createNewDetailValueObject(this
											.getMClass(new ComPlanOutlineEvaluateLineVO()
													.getMClassCode()));
							// Each line gets a fresh oid from the generator, using the login's
							// connection, instead of reusing the detail's.
							line.setOid(ObjectIdGenerator
									.generateId(ServiceContext._singleton()
											.getConnection(this.getLoginNo())));
							line.setParent(vo);
							line.setIndex(detail.getIndex());
							line.setProject(detail.getProject());
							line.setWorkContent(detail.getWorkContent());
							line.setStartDate(detail.getBeginDate());
							line.setEndDate(detail.getEndDate());
							line.setWeight(detail.getWeight());
							comPlanOutlineEvaluateLine.add(line);
						}
					}
				}
			}
			// This runs whenever the oid parameter is present, so an oid that finds no outline
			// leaves an empty line set. Without the parameter, the parent's lines are kept.
			vo.setComPlanOutlineEvaluateLine(comPlanOutlineEvaluateLine);
		}

		return vo;
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		// The parent's company change runs first; then the lines are rebuilt or cleared from the
		// linked outline.
		changeCompanyYear();
	}

	/**
	 * Reports through "returnValue". It returns an empty string when any outline exists for the
	 * voucher's company and year, otherwise the year followed by ",year". A voucher without a
	 * company queries with an empty company oid.
	 */
	public void checkCompanyYear() throws BfpException {
		setUiEvent(true);
		String result = "";
		ComPlanOutlineEvaluateVO vo = (ComPlanOutlineEvaluateVO) this
				.getValueObject();
		if (vo != null) {
			String companyOid = (vo.getCompany() == null ? "" : vo.getCompany()
					.getOid());
			int year = vo.getYear();
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(companyOid, String.class));
			splist.add(new ServiceParam(year, int.class));

			List<ComPlanOutlineVO> comPlanOutlins = (List<ComPlanOutlineVO>) this
					.InvokeCtrlService("getComPlanOutlineLists", splist);

			if (comPlanOutlins != null && !comPlanOutlins.isEmpty()) {
				ComPlanOutlineVO vo1 = comPlanOutlins.get(0);
			} else {
				result = year + "," + "year";
			}
		}
		addInitData("returnValue", result);
	}

	public void changeCompanyYear() throws BfpException {
		ComPlanOutlineEvaluateVO vo = (ComPlanOutlineEvaluateVO) this
				.getValueObject();
		// This parameter name starts lowercase, unlike the "ComPlanOutlineOid" read at creation.
		// Rebuilding uses the outline already linked to the voucher and does not reload it.
		String comPlanOutlineOid = this.getParameter("comPlanOutlineOid");
		if (vo != null && vo.getComPlanOutline() != null
				&& comPlanOutlineOid != null && !"".equals(comPlanOutlineOid)) {
			// Old lines are removed first, so lines from a previous outline do not survive the
			// rebuild.
			vo.removeAllLine("comPlanOutlineEvaluateLine");
			Collection<ComPlanOutlineEvaluateLineVO> comPlanOutlineEvaluateLine = new HashSet<ComPlanOutlineEvaluateLineVO>();
			ComPlanOutlineVO comPlanOutline = vo
					.getComPlanOutline();
			vo.setCompanyUnit(comPlanOutline.getCompanyUnit());
			vo.setResponseDepart(comPlanOutline.getResponseDepart());
			vo.setYear(comPlanOutline.getPlanYear());
			vo.setRemark(comPlanOutline.getRemark());
			vo.setAttachments(comPlanOutline.getAttachments());
			if (comPlanOutline.getComPlanOutlineDetail() != null) {
				Collection<ComPlanOutlineDetailVO> colls = comPlanOutline
						.getComPlanOutlineDetail();
				for (ComPlanOutlineDetailVO detail : colls) {
					if (detail != null) {
						ComPlanOutlineEvaluateLineVO line;
						line = (ComPlanOutlineEvaluateLineVO) this
								.createNewDetailValueObject(this
										.getMClass(new ComPlanOutlineEvaluateLineVO()
												.getMClassCode()));
						line.setOid(ObjectIdGenerator
								.generateId(ServiceContext._singleton()
										.getConnection(this.getLoginNo())));
						line.setParent(vo);
						line.setIndex(detail.getIndex());
						line.setProject(detail.getProject());
						line.setWorkContent(detail.getWorkContent());
						line.setStartDate(detail.getBeginDate());
						line.setEndDate(detail.getEndDate());
						line.setWeight(detail.getWeight());
						comPlanOutlineEvaluateLine.add(line);
					}
				}
			}
			vo.setComPlanOutlineEvaluateLine(comPlanOutlineEvaluateLine);
		} else {
			// Without an outline or parameter, all lines are dropped and the sum, unit,
			// department, remark and attachments are reset.
			vo.removeAllLine("comPlanOutlineEvaluateLine");
			vo.setAssessSum(BigDecimal.ZERO);
			vo.setCompanyUnit(null);
			vo.setResponseDepart(null);
			vo.setRemark("");
			vo.setAttachments(null);
		}
		// The voucher is enrolled and re-sent as "oprValueObject" before the edit UI is rebuilt,
		// so the page shows the new lines.
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		initEditUI();
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
	}
	@Override
	public void showInformation() throws BfpException {

		super.showInformation();

	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = this.getParameter("component");
		ComPlanOutlineEvaluateVO vo = (ComPlanOutlineEvaluateVO) this
				.getValueObject();
		String companyOid = null;
		if(vo != null && vo.getCompany() != null){
			companyOid = vo.getCompany().getOid();
		}
		// Only the outline picker gets a custom filter, and it throws BfpException when no company
		// is chosen. Other components use the parent's filter.
		if(component.equals("comPlanOutline")){
			if (companyOid == null) {
				throw new BfpException("\u8bf7\u5148\u9009\u62e9\u516c\u53f8\uff01");
			}
			// The company oid is written into the HQL text, so quoteLiteral keeps it inside the
			// quotes.
			String hql = " and ComPlanOutlineVO.status = 3 " + " and ComPlanOutlineVO.company.oid ='"
			+ quoteLiteral(companyOid) + "'";
			// Type 1 keeps outlines whose middleEvaluate is 0, and type 2 those whose yearEvaluate
			// is 0. Any other type adds no flag condition.
			if(vo.getEvaluateType() == 1){
				hql = hql + " and ComPlanOutlineVO.middleEvaluate = 0 ";
			}else if(vo.getEvaluateType() == 2){
				hql = hql + " and ComPlanOutlineVO.yearEvaluate = 0 ";
			}
			this.getBfpActivityContext().put("promptParamCustomWhere", hql);
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}
	/**
	 * Doubles each single quote, so a'b becomes a''b.
	 */
	private static String quoteLiteral(String value) {
		return value.replace("'", "''");
	}

	@Override
	public IBfpValueObject save(IBfpValueObject ivo) throws BfpException {
		return super.save(ivo);
	}
	public void importDataFromExcel() {

		// The parent import fills the lines first. This pass then processes them only when
		// "property" names a known detail class.
		super.importDataFromExcel();

		if (!StringUtils.isEmpty(this.getParameter("property"))) {
			String property = this.getParameter("property");
			MClass detailMClass = this.getDetailMClass(property);
			if (detailMClass == null) {
				return;
			}
			try {
				ComPlanOutlineEvaluateVO ptv = (ComPlanOutlineEvaluateVO) this
						.getValueObject();
				Collection<ComPlanOutlineEvaluateLineVO> col = ptv.getComPlanOutlineEvaluateLine();
				if (col == null) {
					col = new HashSet<ComPlanOutlineEvaluateLineVO>();
				}
				int index = 1;
				for (Iterator<ComPlanOutlineEvaluateLineVO> it1 = col.iterator(); it1.hasNext();) {
					ComPlanOutlineEvaluateLineVO detail = it1.next();
					// Every imported line gets a freshly generated oid, which replaces any oid it
					// had.
					detail.setOid(ObjectIdGenerator
							.generateId(ServiceContext._singleton()
									.getConnection(this.getLoginNo())));

					// resolve the project by the name given in the imported row
					String pv = (String) detail.getAddInfo("relation_project");
					// Lookup runs only when the row named a project and none is set yet. The name
					// is bound as a positional parameter, the first match is used, and an
					// unmatched name leaves the project null.
					if (!StringUtils.isEmpty(pv) && detail.getProject() == null) {
						String hql = "from " + ProjectVO.class.getSimpleName()
								+ " " + ProjectVO.class.getSimpleName()
								+ " where fname=?";

						List paramList = new ArrayList();
						paramList.add(new ServiceParam(hql, String.class));
						paramList.add(new ServiceParam(new Object[] { pv },
								Object[].class));
						List l = (List) this.InvokeCtrlService("findByHQL",
								paramList);
						if (l != null && (l.size() > 0)) {
							detail.setProject((ProjectVO) l.get(0));
						}
					}

					col.add(detail);
					index++;
				}
				ptv.setComPlanOutlineEvaluateLine(col);
				this.enrollOprValueObject(ptv);

			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public Map<String, String[]> getExcelExceptMap() {
		// The key is the line class name. "expecteEndDate" is left out of the Excel column
		// mapping.
		String[] except = { "expecteEndDate" };
		Map map = new HashMap();
		map.put("ComPlanOutlineEvaluateLine", except);
		return map;
	}

	public Map<String, String[]> getExcelIncludeMap() {
		// These seven line properties are the ones mapped to Excel columns.
		String[] include = { "project", "workContent", "startDate", "endDate",
				"weight", "assess", "explain" };
		Map map = new HashMap();
		map.put("ComPlanOutlineEvaluateLine", include);
		return map;
	}
	public void refreshDetail() throws BfpException {
		// Changes no data: the current voucher is re-sent and the edit UI rebuilt, so the page
		// redraws the detail from server state.
		ComPlanOutlineEvaluateVO vo = (ComPlanOutlineEvaluateVO) this
				.getValueObject();
		this.addInitData("oprValueObject", vo);
		initEditUI();
	}
}
