/*
 * Controls a project's contract plan pages. A plan holds a tree of targets, each target holds
 * resolve lines that assign amounts to project subjects, and each resolve line holds product share
 * lines. Actions chosen by code edit these objects in memory, check them on save, and hand
 * persistence to the base class and to named control services called through InvokeCtrlService.
 * Much state lives in the activity context between requests: the current project and subject,
 * cached cost records, per-subject resolve lists, staged product lines and tree-grid JSON rows.
 * Tree positions are struId strings of four-character segments, so a row's parent id is its struId
 * minus the last four characters.
 */
package org.evlaren.costmanagement.contractplan.main;

import bsh.EvalError;
import bsh.Interpreter;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HCommonUtil;
import com.fennorex.ris.util.HDateTime;
import com.opensymphony.util.BeanUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.sql.Date;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.main.ContractPlanImportDataUtils;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanVO;
import org.evlaren.costmanagement.contractplan.vo.TargetPayPlanLineVO;
import org.evlaren.costmanagement.contractplan.vo.TargetProductShareLineVO;
import org.evlaren.costmanagement.contractplan.vo.TargetResolveVO;
import org.evlaren.costmanagement.contractplan.vo.TargetVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureGatherVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.workflow.vo.WfBizMailVO;

public class ContractPlanMain extends PHdVoucherMain implements IContractPlanMain {
	public static final String FINDPROPERTIESBYPRIMARYKEY = "findPropertiesByPrimaryKey";

	public String getDetailProperty() {
		// Detail paths loaded with the plan, from the outermost inward: the targets, their resolve
		// lines and pay plan lines, and the product share lines under each resolve line.
		return "target,target.targetResolve,target.targetPayPlanLine," + "target.targetResolve.targetProductShareLine";
	}

	public String getEditDetailProperty() {
		// Only the pay plan lines are edited as an inline table. initData and modifyDetail build
		// that table's title and data from this value.
		return "targetPayPlanLine";
	}

	public void execAction(MAction action) throws BfpException {
		// Each recognised action code runs its handler here, and any other code goes to the base
		// class. After a detail save or removal, initialDetail runs again so the page reloads the
		// detail table with the changed lines.
		if ("targetCostDetailSave".equals(action.getCode())) {
			this.targetCostDetailSave((TargetResolveVO) this.getDetailValueObject());
			this.initialDetail();
		} else if ("tasavemodifyDetailrgetCostDetailRemove".equals(action.getCode())) {
			this.targetCostDetailRemove();
			this.initialDetail();
		} else if ("importData".equals(action.getCode())) {
			this.importContractPlanFromExcel();
		} else if ("initImportExcel".equals(action.getCode())) {
		} else if ("targetCost_edit_save".equals(action.getCode())) {
			this.targetCost_edit_save();
		} else {
			super.execAction(action);
		}
	}

	/** 根据是否有项目动态隐藏科目成本表格中的列 */
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// Adjusts the resolve-line table so that only one of the two subject columns shows. Which
		// one depends on whether the plan being shown or edited has a project. Any other table is
		// returned as the base class built it.
		MUIItem tableItem = super.getTableMUIItem(property);
		if (tableItem != null) {
			if ("target.targetResolve".equals(property) || "targetResolve".equals(property)) {
				// 如果是项目的合约规划的情况下，科目成本表中的公司科目就不展示出来
				boolean hasProject = false;
				// 判断是查看还是详细信息的情况下
				if (this.getAction().getCode().equals("showInformation") || this.getAction().getCode().equals("viewDetail")) {
					// On read-only actions the plan shown may not be the one held in edit state.
					// It is taken from the session copy, then from the current value object, and,
					// failing both, from a count query on the requested oid.
					IBfpValueObject bfpValueObject = null;
					if (bfpValueObject == null) {
						bfpValueObject = (IBfpValueObject) this.getSession().get("detailData");
						if (StringUtils.isEmpty(this.getParameter("oid"))) {

						} else {
							// The session copy is used only when it belongs to the requested oid.
							// Otherwise the current value object replaces it.
							if (bfpValueObject != null && !this.getParameter("oid").equals(bfpValueObject.getOid())) {
								bfpValueObject = this.getValueObject();
							}
						}
						if (bfpValueObject == null) {
							String oid = this.getParameter("oid");
							if (StringUtils.isEmpty(oid)) {
							} else {
								// The query counts the plan's project oid, so it gives 1 when the
								// plan with this oid has a project and 0 when it has none or no
								// such plan exists.
								String hql = "select count(vo.project.oid) from ContractPlanVO vo where vo.oid=?";
								List listParam = new ArrayList();
								listParam.add(new ServiceParam(hql, String.class));
								listParam.add(new ServiceParam(new Object[] { oid }, Object[].class));
								List rs = (List) this.InvokeCtrlService("findByHQL", listParam);
								long count = ((Long) rs.get(0)).longValue();
								hasProject = count > 0 ? true : false;
							}
						}

					}
					// A loaded value object overrides the query result: hasProject is true exactly
					// when its project property is set.
					if (bfpValueObject != null) {
						hasProject = (BeanUtils.getValue(bfpValueObject, "project") != null);
					}
				} else {
					// 判断是修改的情况下
					hasProject = this.getValueObject() == null ? false : (BeanUtils.getValue(this.getValueObject(), "project") != null);
				}
				try {
					// The item is cloned before any width changes, so the column settings held by
					// the base class stay untouched. If cloning fails, the original item is
					// changed instead.
					tableItem = (MUIItem) tableItem.clone();
				} catch (CloneNotSupportedException cloneException) {
					cloneException.printStackTrace();
				}
				List<MSubPropertyItem> subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
				for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
					MSubPropertyItem item = subPropertyItemList.get(i);
					// Width 0 hides a column. Plans with a project hide the company subject
					// column, and plans without one hide the project subject column, so exactly
					// one of the two stays visible.
					if ("projectAccount".equals(item.getMProperty().getCode())) {
						if (hasProject == false)
							item.setWidth(0);
					} else if ("compantAccount".equals(item.getMProperty().getCode())) {
						if (hasProject)
							item.setWidth(0);
					}
				}

			}
		}
		return tableItem;
	}

	public String getExecActionResult(MAction action) {
		// Maps each action code to the view name rendered next. Codes mapped to "none" are
		// endpoints that write their own response body. Codes not listed fall back to the base
		// class mapping.
		if ("initImportExcel".equals(action.getCode())) {
			return "importFile";
		} else if ("importContractPlanFromExcel".equals(action.getCode())) {
			return "importdata";
		} else if ("initialDetail".equals(action.getCode()) || "removeDetail".equals(action.getCode())
				|| "rebackDetail".equals(action.getCode())) {
			// Detail views are picked per property by appending the property path, for example
			// "mntDetailInitial" followed by "target.targetResolve".
			return "mntDetailInitial" + this.getParameter("property");
		} else if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if ("getTreeData".equals(action.getCode()) || "getTreeDataForProduct".equals(action.getCode())
				|| "getTreeDataForTargetCost".equals(action.getCode())
				|| "getTreeDataForTargetCostDetail".equals(action.getCode())
				|| "getTreeDataForTargetCostSelect".equals(action.getCode()) || "saveProducts".equals(action.getCode())
				|| "getTargetResolveSumAmount".equals(action.getCode()) || "getCurAndParentNodeJson".equals(action.getCode())) {
			return "none";
		} else if ("viewDetail".equals(action.getCode())) {
			return "mntDetailView" + this.getParameter("property");
		} else if ("targetCostEdit".equals(action.getCode())) {
			return "targetCostEdit";
		} else if ("targetCostSave".equals(action.getCode()) || "targetCostDetailSave".equals(action.getCode())) {
			return "detailSubmit";
		} else if ("targetCostView".equals(action.getCode())) {
			return "targetCostView";
		} else if ("targetCostDetailCreate".equals(action.getCode()) || "targetCostDetailModify".equals(action.getCode())) {
			return "targetCostDetailEdit";
		} else if ("targetCostDetailRemove".equals(action.getCode())) {
			return "mntDetailInitialtargetCostDetail";
		} else if ("targetCostDetailView".equals(action.getCode())) {
			return "targetCostDetailView";
		} else if ("selectTarget".equals(action.getCode())) {
			return "selectTarget";
		} else if ("changeSubject".equals(action.getCode())) {
			return "mntDetailInput" + getParameter("property");
		} else if ("targetResolveCreateBach".equals(action.getCode())) {
			return "createBatch";
		} else if ("refreshContact".equals(action.getCode())) {
			return "mntInput";
		} else if ("targetCost_edit_save".equals(action.getCode())) {
			// After a batch subject save, the target's resolve-line table is shown again.
			return "mntDetailInitialtarget.targetResolve";
		}
		return super.getExecActionResult(action);
	}

	public void targetResolveCreateBach() {
	}

	public void refreshCost() throws BfpException {
		// Registers the current plan again as the operated value object and rebuilds the edit UI.
		// The caller's "from" parameter is passed through to the view.
		this.getValueObject();

		this.addInitData("oprValueObject", this.getValueObject());
		this.enrollOprValueObject(this.getValueObject());
		this.initEditUI();
		this.addInitData("from", this.getParameter("from"));
	}

	/**
	 * 初始化时将当前公司置于公司下拉框的首位
	 */
	public void initData(MAction action) throws BfpException {
		// On initial load or refresh, the current company is moved to index 0 of the company
		// combobox. List.remove drops an equal node first, so the company is listed once.
		if (action.getCode().equals("initial") || action.getCode().equals("fresh")) {
			this.initialData();
			List comboboxList = (List) this.findValue("model.company");
			Node node = new Node(this.getCompany().getOid(), this.getCompany().toString());
			if (comboboxList != null) {
				comboboxList.remove(node);
				comboboxList.add(0, node);
			}
		} else {
			// Changing company reloads data, actions and UI, then returns early and skips the base
			// class initData.
			if (action.getCode().equals("changeCompany")) {
				this.initialData();
				this.addInitData("actionList", this.getCurrentMActionList(null, null));
				this.addInitData("ui", this.getCurrentEditMUI(this.getMClass()));
				return;
			} else if (this.getEditDetailProperty() != null) {
				// When a new target is being created, table titles for every editable detail
				// property are published, so the pay plan inline table can appear in the create
				// form.
				if (action.getCode().equals("createDetail") && "target".equals(this.getParameter("property"))) {
					String[] properties = StringUtils.split(this.getEditDetailProperty(), ",");
					if (properties != null) {
						for (int i = 0; i < properties.length; i++) {
							this.addInitData("tableTitle_" + properties[i], this.getTableTitleXML(properties[i]));
						}
					}
					this.setBFPEditTableActions();
				}
			}
		}

		super.initData(action);
	}

	/**
	 * Imports targets from the first uploaded file. The parser returns parsed rows under "dats"
	 * and a message. Existing targets are marked deleted, and the control service builds the new
	 * plan from the rows. Every outcome, including an exception's message, ends up as text in
	 * "errLog".
	 */
	public void importContractPlanFromExcel() {
		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) this.getBfpActivityContext().get("importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				File file = (File) fileItemList.get(0);

				ContractPlanImportDataUtils._singleton();
				// 导入合格合约规划的数据
				Map importDatas = ContractPlanImportDataUtils.importContractPlanData(file);

				List datas = (List) importDatas.get("dats");
				String message = (String) importDatas.get("message");
				sb.append(message);
				if (datas != null && datas.size() > 0) {
					ContractPlanVO contractPlan = (ContractPlanVO) this.getValueObject();
					// 删除原有合约规划中的数据
					Collection<TargetVO> targets = contractPlan.getTarget();
					// Existing targets are not taken out of the collection. deleteOprStatus marks
					// each one and every line nested under it with status 3.
					if (targets != null && targets.size() > 0) {
						Iterator<TargetVO> iter = targets.iterator();
						while (iter.hasNext()) {
							TargetVO target = iter.next();
							this.deleteOprStatus(target);
						}
					}
					// The service receives three parameters in order: the plan, the metadata class
					// of the target lines, and the parsed rows.
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(contractPlan);
					param.setParamType(IBfpValueObject.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(this.getDetailMClass("target"));
					param.setParamType(MClass.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(datas);
					param.setParamType(List.class);
					paramList.add(param);
					ContractPlanVO cpvo = (ContractPlanVO) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(),
							"importContractPlanFromExcel", paramList);
					// A null result from the service counts as a failed import. A returned plan
					// becomes the operated value object shown on the page.
					if (cpvo != null) {
						this.enrollOprValueObject(cpvo);
						this.addInitData("oprValueObject", cpvo);
						// Messages in the log are separated by a literal backslash followed by n,
						// not by a line break.
						sb.append("导入成功\\n");
					} else {
						sb.append("导入失败\\n");
					}

				} else {
					sb.append("导入失败\\n");
				}

			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！\\n");
			}

		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		this.addInitData("errLog", sb == null ? "" : sb.toString());		

	}

	/**
	 * 清除成本测算的明细行：新增的直接移除，其余的标记为删除
	 */
	private void clearContractPlan(CostMeasureVO measure) {
		// Uses iterator removal so lines can be dropped while the collection is walked. When the
		// whole measure is new (status 1), every line and product line is dropped rather than
		// marked.
		Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();
		if (measureLines != null && measureLines.size() > 0) {
			Iterator<CostMeasureLineVO> iter = measureLines.iterator();
			while (iter.hasNext()) {
				CostMeasureLineVO measureLineVO = iter.next();
				// 新增的直接移除
				if (measure.getOprStatus() == 1 || measureLineVO.getOprStatus() == 1) {
					iter.remove();
				} else {
					measureLineVO.setOprStatus((short) 3);
					Collection<CostSubjectProductLineVO> productLines = measureLineVO.getCostSubjectProductLine();
					if (productLines != null && productLines.size() > 0) {
						Iterator<CostSubjectProductLineVO> productIter = productLines.iterator();
						while (productIter.hasNext()) {
							CostSubjectProductLineVO productLineVO = productIter.next();
							if (measure.getOprStatus() == 1 || productLineVO.getOprStatus() == 1) {
								productIter.remove();
							} else {
								productLineVO.setOprStatus((short) 3);
							}
						}
					}
				}
			}
		}
		measure.setTotalAmt(null);
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		ContractPlanVO contractPlan = (ContractPlanVO) super.createNewValueObject();
		// A plan without a project first takes the default project and records it as current. The
		// next statement then sets the project from getCurrentProject, which returns that recorded
		// project or throws when there is none.
		if (contractPlan.getProject() == null) {
			contractPlan.setProject(this.getDefaultProject());
			this.getBfpActivityContext().put("currentProject", contractPlan.getProject());
		}
		contractPlan.setProject(this.getCurrentProject());
		// Versions step by 10 above the highest version in the query list. An empty list gives
		// version 10, and versions 10 and 20 give 30. The voucher ID is taken from the version
		// string.
		contractPlan.setVersionNumber(this.getMaxVersionNum() + 10);
		contractPlan.setVoucherID(contractPlan.getVersionNumerStr());
		contractPlan.setVoucherDate(new Date(System.currentTimeMillis()));
		contractPlan.setPreparer(this.getUser().getStaff());
		contractPlan.setDepartment(this.getUser().getStaff().getDepartment());
		contractPlan.setGestor(this.getUser().getStaff());
		contractPlan.setHandlDate(new Date(System.currentTimeMillis()));

		CostMeasureGatherVO costMeasure = this.getFinalCostByProject(this.getCurrentProject().getOid());
		contractPlan.setCostMeasure(costMeasure);
		BigDecimal totalAmt = new BigDecimal(0);
		// Only records on leaf project subjects add to the plan's target cost; records without a
		// subject or on parent subjects are left out. Example: two leaf records of 600 and 400
		// plus their parent's record of 1000 give 1000.
		Collection<TargetResolveVO> _targetResolves = this.findSubjectCostRecordsByProject(this.getCurrentProject().getOid());
		if (_targetResolves != null && !_targetResolves.isEmpty()) {
			for (TargetResolveVO _targetResolve : _targetResolves) {
				// 只累计项目科目中的明细科目
				if (_targetResolve.getProjectAccount() != null && _targetResolve.getProjectAccount().isLeaf()) {
					totalAmt = totalAmt.add(_targetResolve.getTargetCost());
				}
			}
		}
		contractPlan.setTargetCost(totalAmt);

		BigDecimal planAmount = new BigDecimal(0);
		// Targets come from the project's planning book. Each one is re-parented to the new plan,
		// and their amounts are summed into the plan amount.
		Collection<TargetVO> targets = this.constTargetsFromBook(this.getCurrentProject());
		if (targets != null && !targets.isEmpty()) {
			for (TargetVO target : targets) {
				planAmount = planAmount.add(target.getAmount());
				target.setParent(contractPlan);
			}
		}
		contractPlan.setTarget(targets);
		contractPlan.setAmount(planAmount);
		return contractPlan;
	}

	private Collection constTargetsFromBook(ProjectVO currentProject) throws BfpException {
		return (Collection) this.InvokeCtrlService("constTargetsFromBook", new Object[] { currentProject },
				new Class[] { ProjectVO.class });
	}

	@SuppressWarnings("unchecked")
	protected IDetailValueObject createNewDetailValueObject() throws BfpException {
		String property = this.getParameter("property");
		IDetailValueObject detailValueObject = super.createNewDetailValueObject();
		// A new target starts with execute status 1, the leaf flag set and every amount at 0.00.
		// Its struId is chosen below.
		if ("target".equals(property)) {
			String currentStruID = "";

			ContractPlanVO planVO = (ContractPlanVO) this.getValueObject();
			((TargetVO) detailValueObject).setExecuteStatus((short) 1);// 执行状态
			((TargetVO) detailValueObject).setLeaf(true);
			((TargetVO) detailValueObject).setAmount(this.setScale(BigDecimal.ZERO));
			((TargetVO) detailValueObject).setOldAmount(this.setScale(BigDecimal.ZERO));
			((TargetVO) detailValueObject).setContractAmount(this.setScale(BigDecimal.ZERO));// 合同金额
			((TargetVO) detailValueObject).setAlterationAmount(this.setScale(BigDecimal.ZERO));// 变更金额
			((TargetVO) detailValueObject).setContractAlterationAmount(this.setScale(BigDecimal.ZERO));// 合同变更金额
			((TargetVO) detailValueObject).setPlanBalance(this.setScale(BigDecimal.ZERO));// 规划差额

			Collection<TargetVO> targets = planVO.getTarget();
			// The first target of an empty plan gets "1001".
			if (targets == null || targets.isEmpty()) {
				currentStruID = "1001";
			} else {

				// A "poid" parameter makes the new target a child. poid must be the oid of a
				// target in the plan, because the parent's struId is read directly. Siblings are
				// the targets whose id starts with the parent's id and is exactly four characters
				// longer.
				String poid = this.getParameter("poid");
				Integer i = 0;
				if (poid != null && !poid.isEmpty()) {
					TargetVO parent = null;
					for (TargetVO tag : targets) {
						if (poid.equals(tag.getOid())) {
							parent = tag;
						}
					}
					((TargetVO) detailValueObject).setParentNode(parent);
					currentStruID = parent.getStruId();
					for (TargetVO tag : targets) {
						if (tag.getStruId().startsWith(currentStruID)
								&& tag.getStruId().length() == parent.getStruId().length() + 4) {
							String last4 = tag.getStruId().substring(parent.getStruId().length(), tag.getStruId().length());
							// Each sibling's last four characters are read in base 36 and the
							// largest value is kept. Example: siblings "10011001" and "10011002"
							// read "1001" as 46657 and "1002" as 46658.
							Integer tempInt = Integer.parseInt(last4, 36);
							if (tempInt > i.intValue()) {
								i = tempInt;
							}
						}
					}
				} else {

					// Without a parent the target is top-level, so only four-character ids count
					// as siblings.
					for (TargetVO tag : targets) {
						if (tag.getStruId().length() == 4) {
							Integer tempInt = Integer.parseInt(tag.getStruId(), 36);
							if (tempInt.intValue() > i.intValue()) {
								i = tempInt;
							}
						}
					}
				}

				// The largest value plus one is formatted back into four characters. Example:
				// 46658 + 1 = 46659 exceeds 9999 and becomes "1003" in base 36, so the child id is
				// "10011003". With no siblings the value is 1, which falls in the 0..9 branch and
				// gives "1001".
				i = i.intValue() + 1;
				if (i.intValue() > 9999) {
					currentStruID = currentStruID + Integer.toString(i.intValue(), 36);

				} else if (i.intValue() >= 0 && i.intValue() <= 9) {
					currentStruID = currentStruID + "100" + i;

				} else if (i.intValue() >= 10 && i.intValue() <= 99) {
					currentStruID = currentStruID + "10" + i;

				} else if (i.intValue() >= 100 && i.intValue() <= 999) {
					currentStruID = currentStruID + "1" + i;

				} else if (i.intValue() >= 1000 && i.intValue() <= 9999) {
					currentStruID = currentStruID + i;

				}
			}

			((TargetVO) detailValueObject).setStruId(currentStruID);

		} else if ("target.targetResolve".equals(property)) {

			// A new resolve line needs its parent target. If the current detail is a target, that
			// target is used. If it is another resolve line, the target stored in that line's
			// "parent" extra info is reused. All amounts then start at 0.00, so later arithmetic
			// and the save checks never meet null.
			if (this.getDetailValueObject() instanceof TargetVO) {
				detailValueObject.setAddInfo("parent", this.getDetailValueObject());
				((TargetResolveVO) detailValueObject).setParent((TargetVO) this.getDetailValueObject());
			} else if (this.getDetailValueObject() instanceof TargetResolveVO) {
				detailValueObject.setAddInfo("parent", this.getDetailValueObject().getAddInfo().get("parent"));
				((TargetResolveVO) detailValueObject).setParent((TargetVO) (this.getDetailValueObject().getAddInfo()
						.get("parent")));
			}

			((TargetResolveVO) detailValueObject).setPlanAmount(this.setScale(BigDecimal.ZERO));
			((TargetResolveVO) detailValueObject).setPrice(this.setScale(BigDecimal.ZERO));
			((TargetResolveVO) detailValueObject).setCount(this.setScale(BigDecimal.ZERO));
			((TargetResolveVO) detailValueObject).setTargetCost(this.setScale(BigDecimal.ZERO));
			((TargetResolveVO) detailValueObject).setTotalPlaned(this.setScale(BigDecimal.ZERO));
			((TargetResolveVO) detailValueObject).setStayPlan(this.setScale(BigDecimal.ZERO));
			((TargetResolveVO) detailValueObject).setUnShareProduct(this.setScale(BigDecimal.ZERO));

		}
		return detailValueObject;
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {

		ContractPlanVO contractPlan = (ContractPlanVO) bfpValueObject;
		Collection<TargetVO> targets = contractPlan.getTarget();
		if (targets != null && !targets.isEmpty()) {
			// Every problem is collected first and thrown as one combined exception, so the user
			// sees all failing subjects at once.
			List<BfpException> exceptions = new ArrayList<BfpException>();
			for (TargetVO target : targets) {
				Collection<TargetResolveVO> targetResolves = target.getTargetResolve();
				if (targetResolves != null && !targetResolves.isEmpty()) {
					// Checks for each resolve line: price and count must not be negative, the
					// unshared amount must round to 0.00, the share collection must exist, and
					// every share line not marked deleted needs an amount. Example: an unshared
					// 0.004 rounds to 0.00 and passes, while 0.005 rounds to 0.01 and fails.
					for (TargetResolveVO targetResolve : targetResolves) {
						// 判断单价和数量不能小于0
						if (targetResolve.getPrice().compareTo(BigDecimal.ZERO) < 0) {
							exceptions.add(new BfpException("成本构成中【" + targetResolve.getProjectAccount().getCode() + ":"
									+ targetResolve.getProjectAccount().getName() + "】科目的单价不允许小于0，请核实！"));
						}
						if (targetResolve.getCount().compareTo(BigDecimal.ZERO) < 0) {
							exceptions.add(new BfpException("成本构成中【" + targetResolve.getProjectAccount().getCode() + ":"
									+ targetResolve.getProjectAccount().getName() + "】科目的数量不允许小于0，请核实！"));
						}

						if (targetResolve.getProjectAccount() != null
								&& this.setScale(targetResolve.getUnShareProduct()).compareTo(BigDecimal.ZERO) != 0) {
							exceptions.add(new BfpException("成本构成中【" + targetResolve.getProjectAccount().getCode() + ":"
									+ targetResolve.getProjectAccount().getName() + "】科目的未分摊金额不等于0，请核实！"));
						}
						if (targetResolve.getTargetProductShareLine() == null) {
							exceptions.add(new BfpException("成本构成中【" + targetResolve.getProjectAccount().getCode() + ":"
									+ targetResolve.getProjectAccount().getName() + "】科目的产品分摊行不能为空，请核实！"));
							// Without a share collection there is nothing more to check on this
							// resolve line.
							continue;
						} else {
							Collection<TargetProductShareLineVO> products = targetResolve.getTargetProductShareLine();
							for (TargetProductShareLineVO l : products) {
								if (l.getOprStatus() != 3) {
									if (l.getAmount() == null) {
										exceptions.add(new BfpException("成本构成中【" + targetResolve.getProjectAccount().getCode() + ":"
												+ targetResolve.getProjectAccount().getName() + "】科目的【" + l.getProduct().getName()
												+ "】产品金额不能为空，请核实！"));
									}

								}
							}
						}
					}
				}
			}
			// 合约规划分配到科目的金额合计不能大于该科目的目标成本
			Collection<TargetResolveVO> _targetResolves = this.findSubjectCostRecordsByProject(this.getCurrentProject().getOid());
			// For each subject cost record of the current project, the plan amounts assigned to
			// that subject across all targets must not exceed its target cost. Example: a target
			// cost of 1000 with lines of 600 and 500 sums to 1100, and the error shows both
			// numbers.
			if (_targetResolves != null && !_targetResolves.isEmpty()) {
				for (TargetResolveVO _targetResolve : _targetResolves) {
					BigDecimal targetCost = _targetResolve.getTargetCost();// 目标成本
					BigDecimal sumCost = new BigDecimal(0);// 现有合约规划中科目的合计金额

					for (TargetVO target : targets) {
						Collection<TargetResolveVO> targetResolves = target.getTargetResolve();
						if (targetResolves != null && !targetResolves.isEmpty()) {
							for (TargetResolveVO targetResolve : targetResolves) {
								if (targetResolve.getProjectAccount() != null && targetResolve.getOprStatus() != 3
										&& targetResolve.getProjectAccount().getOid().equals(_targetResolve.getProjectAccount().getOid())) {
									// The sum covers every resolve line for the subject across all
									// targets, except lines marked deleted. A null plan amount
									// counts as zero.
									sumCost = sumCost.add((targetResolve.getPlanAmount() == null ? BigDecimal.ZERO : targetResolve
											.getPlanAmount()));
								}
							}
						}
					}
					if (targetCost.compareTo(sumCost) < 0) {
						exceptions.add(new BfpException("合约规划分配到【" + _targetResolve.getProjectAccount().getCode() + ":"
								+ _targetResolve.getProjectAccount().getName() + "】科目的金额的合计<font color=\\'red\\'>("
								+ sumCost.toString() + ")</font>不能大于该科目的目标成本<font color=\\'red\\'>(" + targetCost.toString()
								+ ")</font>，请核实!"));
					}
				}
			}
			if (exceptions.size() != 0) {
				throw this.getBfpException(exceptions);
			}
		}
		// Only a plan without targets, or one that passed every check, reaches the base save.
		return super.save(bfpValueObject);

	}

	public IHdVO getParentValueObject() {
		return super.getParentValueObject();
	}

	public IHdVO getParentValueObject(String tblProperty) {
		return super.getParentValueObject(tblProperty);
	}

	/**
	 * On save, submitted inline table data is not parsed here. Otherwise the short pay plan table
	 * name is mapped to its full path under the target before the base class parses it.
	 */
	protected void parseBfpTableDatas(String tblProperty) throws BfpException {
		if ("save".equals(this.getAction().getCode())) {
			return;
		} else {
			if ("targetPayPlanLine".equals(tblProperty)) {
				tblProperty = "target.targetPayPlanLine";
			}
			super.parseBfpTableDatas(tblProperty);
		}
	}

	public void initialDetail() throws BfpException {
		String property = this.getParameter("property");
		// Opening an initial detail from a parent operation shows no detail table and returns at
		// once. The attachments property always goes on to the base class.
		if ("attachments".equals(this.getCurrentProperty())) {

		} else if ("initialDetail".equals(this.getParameter("operation")) && !StringUtils.isEmpty(this.getParameter("parentOperation"))) {
			// 不显示明细
			return;
		}
		if ("target.targetResolve".equals(this.getParameter("property"))) {

			super.initialDetail();
		} else {
			super.initialDetail();
		}

		// In read-only mode the action list is cleared. For resolve lines, the rows are loaded
		// from the service for the target being shown, which is either the current target or the
		// parent of the current resolve line. The rows are also cached as "TargetResolveVOs_view".
		if ("true".equals(this.getParameter("showInformation"))) {

			this.addInitData("showInformation", true);
			this.addInitData("actionList", null);
			if ("target.targetResolve".equals(this.getParameter("property"))) {
				TargetVO vo = null;
				if (this.getDetailValueObject() instanceof TargetResolveVO) {
					vo = (TargetVO) this.getParentValueObject();
				} else if (this.getDetailValueObject() instanceof TargetVO) {
					vo = (TargetVO) this.getDetailValueObject();
				}
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(vo.getOid(), String.class));
				splist.add(new ServiceParam(Integer.valueOf(1), int.class));
				List<TargetResolveVO> detailTableData = (List<TargetResolveVO>) InvokeCtrlService("findTargetResolvesByOid",
						splist);
				this.addInitData("detailTableData", detailTableData);
				this.getBfpActivityContext().put("TargetResolveVOs_view", detailTableData);
			}

		}

		// For plans tied to a project, the company subject column is dropped from the resolve-line
		// table titles, in line with the column hidden in getTableMUIItem.
		if ("target.targetResolve".equals(this.getParameter("property"))) {
			if (this.getValueObject() instanceof ContractPlanVO) {
				ContractPlanVO contractPlan = (ContractPlanVO) this.getValueObject();
				List<TableTitle> tableTitles = (List<TableTitle>) this.getOgnlValueStack().findValue("detailTableTitle");
				Iterator<TableTitle> it = tableTitles.iterator();
				while (it.hasNext()) {
					TableTitle title = it.next();
					if (contractPlan.getProject() != null && "compantAccount".equals(title.getMProperty().getCode())) {
						it.remove();
					}
				}
				this.addInitData("detailTableTitle", tableTitles);
				return;
			}
		}

	}

	protected IDetailValueObject getDetailValueObject() {
		IDetailValueObject detailValueObject = super.getDetailValueObject();
		return detailValueObject;
	}

	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		String property = this.getParameter("property");
		if ("target".equals(property)) {
			// Target saves first parse the submitted model. They then reject a code or a name
			// already used by another target in the plan, and both duplicates can be reported
			// together.
			this.parseModeal();
			TargetVO target = (TargetVO) detailValueObject;
			ContractPlanVO planVO = (ContractPlanVO) this.getValueObject();
			Collection<TargetVO> targets = planVO.getTarget();
			if (targets != null && !targets.isEmpty()) {
				List<BfpException> exceptions = new ArrayList<BfpException>();
				for (TargetVO _target : targets) {
					if (!_target.getOid().equals(target.getOid())) {
						if (_target.getCode() != null && _target.getCode().equals(target.getCode())) {
							exceptions.add(new BfpException("框架合约编码重复，请核实!"));
						}
						if (_target.getName() != null && _target.getName().equals(target.getName())) {
							exceptions.add(new BfpException("框架合约名称重复，请核实!"));
						}
					}
				}
				if (!exceptions.isEmpty()) {
					throw this.getBfpException(exceptions);
				}
			}
			// In a revision (version above 10), a saved target that is not newly added (execute
			// status 1) is marked revised with status 2.
			if (planVO.getVersionNumber() > 10) {
				if (target.getExecuteStatus() != 1) {
					target.setExecuteStatus((short) 2); // 修订
				}
			}
			// A non-leaf target only groups others. Its amount is reset to 0.00, its purchase way
			// is set to -1 and its purchase department cleared, and its resolve and pay plan lines
			// are dropped.
			if (!target.isLeaf()) {
				target.setAmount(this.setScale(BigDecimal.ZERO));
				target.setPurchaseWay((short) -1);
				target.setPurchaseDept(null);

				target.setTargetResolve(null);
				target.setTargetPayPlanLine(null);
			}
			super.saveDetail(target);
		} else if ("target.targetResolve".equals(property)) {
			// Saving a resolve line replaces its product share lines. Every existing line is
			// marked deleted, then the lines staged by saveProducts are attached, skipping staged
			// lines marked deleted. If nothing was staged, all existing share lines stay marked
			// deleted.
			TargetResolveVO vo = (TargetResolveVO) detailValueObject;
			// 删除所有的
			Collection<TargetProductShareLineVO> c = vo.getTargetProductShareLine();
			if (c != null && !c.isEmpty()) {
				for (TargetProductShareLineVO productLine : c) {
					productLine.setOprStatus((short) 3);
				}
			}
			// 新增的
			Collection<TargetProductShareLineVO> productLines = (Collection<TargetProductShareLineVO>) this
					.getBfpActivityContext().get("_productLines");
			if (productLines != null && !productLines.isEmpty()) {
				for (TargetProductShareLineVO productLine : productLines) {
					if (productLine.getOprStatus() != 3) {
						productLine.setParent(vo);
						vo.addLine("targetProductShareLine", productLine);
					}
				}
			}
			// The staging entry is cleared so a later save cannot attach the same lines again.
			this.getBfpActivityContext().put("_productLines", null);
			super.saveDetail(vo);
		} else {
			super.saveDetail(detailValueObject);
		}
	}

	public void modifyDetail() throws BfpException {
		super.modifyDetail();
		IDetailValueObject detailValueObject = this.getDetailValueObject();
		detailValueObject.setMClass(this.getDetailMClass());

		String property = this.getParameter("property");

		// Editing a target publishes the pay plan inline table title and data for that target.
		if ("target".equals(property)) {
			// 设置表格编辑方式的初始化
			this.addInitData("tableTitle_targetPayPlanLine", this.getTableTitleXML("targetPayPlanLine"));
			this.addInitData("tableData_targetPayPlanLine", this.getTableDataXML(this.getDetailValueObject(),
					"targetPayPlanLine"));
			this.setBFPEditTableActions();
		} else if ("target.targetResolve".equals(property)) {
			// Editing a resolve line stores its parent target in extra info. Its target cost is
			// then refreshed from the project's cost record for the subject, and its planned total
			// from the current plan's per-subject sums, or zero when the subject has none.
			detailValueObject.setAddInfo("parent", ((TargetResolveVO) (this.getDetailValueObject())).getParent());
			TargetResolveVO targetResolve = (TargetResolveVO) detailValueObject;
			if (targetResolve.getProjectAccount() != null) {

				// 查询该科目的目标成本和已规划金额
				TargetResolveVO _targetResolve = this.findSubjectCostRecordByProjectAndSubject(this.getCurrentProject().getOid(),
						targetResolve.getProjectAccount().getOid());
				Map<String, BigDecimal> map = this.getPlanAmountFromBookBySubjectAndProject(targetResolve.getProjectAccount()
						.getOid());

				if (_targetResolve != null) {
					targetResolve.setTargetCost(_targetResolve.getTargetCost());
				}
				targetResolve.setTotalPlaned(map.get(targetResolve.getProjectAccount().getOid()) == null ? BigDecimal.ZERO : map
						.get(targetResolve.getProjectAccount().getOid()));
			}

		}

		this.enrollOprDetailValueObject(detailValueObject);
	}

	public void removeDetail() throws BfpException {
		String property = this.getParameter("property");
		String oid = this.getParameter("oid");
		if ("target".equals(property)) {
			ContractPlanVO planVO = (ContractPlanVO) this.getValueObject();
			TargetVO curDetail = (TargetVO) this.getCurrentDetailValueObject();
			Collection<TargetVO> targets = planVO.getTarget();
			if (targets != null && !targets.isEmpty()) {
				// In the first version (10), or for a target added in this version, removal is
				// real. Every line whose struct id starts with the current id, the target and its
				// subtree, is touched.
				if (planVO.getVersionNumber() == 10 || curDetail.getExecuteStatus() == 1) {
					// 直接删除
					Collection lines = planVO.getLine(this.getCurrentProperty());
					Iterator it = lines == null ? null : lines.iterator();
					while (it != null && it.hasNext()) {
						TargetVO object = (TargetVO) it.next();
						if (object.getStruId().startsWith(curDetail.getStruId())) {
							if (object.getOprStatus() == 1) {
								it.remove();
							} else {
								object.setOprStatus((short) 3);
							}
						}
					}
				} else {// 修订
					// In a revision, a target that was not newly added is cancelled instead of
					// removed. Each target in its subtree keeps its previous execute status in
					// oldExecuteStatus and gets status 3. Its operation status follows the plan's
					// status 1 or 2. rebackDetail reverses this.
					for (TargetVO tag : targets) {
						if (tag.getStruId().startsWith(curDetail.getStruId())) {
							tag.setOldExecuteStatus(tag.getExecuteStatus());
							tag.setExecuteStatus((short) 3);
							if (planVO.getOprStatus() == 1) {
								tag.setOprStatus((short) 1);
							} else if (planVO.getOprStatus() == 2) {
								tag.setOprStatus((short) 2);
							}
						}
					}
					curDetail.setOldExecuteStatus(curDetail.getExecuteStatus());
					curDetail.setExecuteStatus((short) 3);
					if (planVO.getOprStatus() == 1) {
						curDetail.setOprStatus((short) 1);
					} else if (planVO.getOprStatus() == 2) {
						curDetail.setOprStatus((short) 2);
					}
					// The cancelled target is written back into the detail collection.
					super.saveDetail(curDetail);
				}
			}
		} else {
			// Other detail properties use the base removal.
			super.removeDetail();
		}
	}

	/**
	 * Reports, as HTML text in "returnValue", when the current target's planning-book entry is
	 * linked to a contract. The service answers with a comma-separated string, and its second and
	 * third fields are shown. An empty answer leaves the value empty.
	 */
	public void checkContractPlanIsRelated() throws BfpException {
		this.setUiEvent(true);
		TargetVO curDetail = (TargetVO) this.getCurrentDetailValueObject();
		String returnValue = "";
		if (curDetail != null) {
			String rs = (String) InvokeCtrlService("checkContractPlanIsRelated", new Object[] { curDetail.getPlanBookRel() },
					new Class[] { String.class });
			if (rs != null && !rs.isEmpty()) {
				returnValue = "合约规划已经被合同<font color=\\'red\\'>\\<" + rs.split(",")[1] + ":" + rs.split(",")[2] + "\\></font>关联";
			}
		}
		this.addInitData("returnValue", returnValue);
	}

	public void rebackDetail() throws BfpException {
		String property = this.getParameter("property");
		if ("target".equals(property)) {
			ContractPlanVO planVO = (ContractPlanVO) this.getValueObject();
			TargetVO curDetail = (TargetVO) this.getCurrentDetailValueObject();
			Collection<TargetVO> targets = planVO.getTarget();
			if (targets != null && !targets.isEmpty()) {
				// Only a cancelled target (execute status 3) is restored. Each target in its
				// subtree takes back the status saved in oldExecuteStatus, operation status
				// follows the plan as in removeDetail, and the detail table is reloaded.
				if (curDetail.getExecuteStatus() == 3) {// 取消
					for (TargetVO tag : targets) {
						if (tag.getStruId().startsWith(curDetail.getStruId())) {
							tag.setExecuteStatus(tag.getOldExecuteStatus());
							if (planVO.getOprStatus() == 1) {
								tag.setOprStatus((short) 1);
							} else if (planVO.getOprStatus() == 2) {
								tag.setOprStatus((short) 2);
							}
						}
					}
					curDetail.setExecuteStatus(curDetail.getOldExecuteStatus());
					if (planVO.getOprStatus() == 1) {
						curDetail.setOprStatus((short) 1);
					} else if (planVO.getOprStatus() == 2) {
						curDetail.setOprStatus((short) 2);
					}
					super.saveDetail(curDetail);
					this.initialDetail();
				}
			}
		}
	}

	/**
	 * A target is loaded by oid through findTargetsByoid with mode 2, and the first result is
	 * shown. Any other property is loaded as a TargetResolveVO by primary key.
	 */
	public void viewDetail() throws BfpException {
		String oid = this.getParameter("oid");
		IDetailValueObject detailValueObject = null;
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		if ("target".equals(this.getParameter("property"))) {

			splist.add(new ServiceParam(oid, String.class));
			splist.add(new ServiceParam(Integer.valueOf(2), int.class));
			List<TargetVO> targets = (List<TargetVO>) InvokeCtrlService("findTargetsByoid", splist);
			if (targets != null && !targets.isEmpty()) {
				detailValueObject = targets.get(0);
			}
		} else {
			splist.add(new ServiceParam("TargetResolveVO", String.class));
			splist.add(new ServiceParam(oid, String.class));
			detailValueObject = (TargetResolveVO) InvokeCtrlService("findByPrimaryKey", splist);
		}

		this.enrollOprDetailValueObject(detailValueObject);
		this.addInitData("oprDetailValueObject", detailValueObject);
		this.getOgnlValueStack().setValue("oprDetailValueObject", detailValueObject);
		MUI mui = this.getCurrentEditMUI(this.getDetailMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getDetailMClass());
		this.setPropertyMap(this.getDetailMClass(), "oprDetailValueObject");

		// For a target, the pay plan lines are fetched separately and set as a new set, which is
		// empty when the service returns none. The read-only inline table is built afterwards, and
		// setBFPEditTableActions removes its edit actions for this action.
		if ("target".equals(this.getParameter("property"))) {
			Collection<TargetPayPlanLineVO> col = new HashSet<TargetPayPlanLineVO>();

			splist.clear();
			splist.add(new ServiceParam(oid, String.class));
			splist.add(new ServiceParam(Integer.valueOf(1), int.class));
			List<TargetPayPlanLineVO> list_lines = (List<TargetPayPlanLineVO>) (this.InvokeCtrlService(
					"findTargetPayPlanLinesByOid", splist));

			if (list_lines != null && !list_lines.isEmpty()) {
				col = new HashSet<TargetPayPlanLineVO>(list_lines);
			}
			((TargetVO) detailValueObject).setTargetPayPlanLine(col);
			// 设置表格编辑方式的初始化
			this.addInitData("tableTitle_targetPayPlanLine", this.getTableTitleXML("targetPayPlanLine"));
			this.addInitData("tableData_targetPayPlanLine", this.getTableDataXML(detailValueObject, "targetPayPlanLine"));
			this.setBFPEditTableActions();
		}
	}

	public void initial() throws BfpException {
		super.initial();
	}

	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}

	/** 设置基本信息的参照科目 */
	public void setQeruySchemeParam() throws BfpException {
		// The subject prompt condition is put in the context only for the projectAccount
		// component. Other components get the base behaviour alone.
		this.setUiEvent(true);
		String component = this.getParameter("component");
		if (component != null && component.equals("projectAccount")) {
			this.getBfpActivityContext().put("promptSubjectCondition", " accountClassify.fundFlow ==2 and isEnable == true ");// 只显示启用的支出科目
		}
		super.setQeruySchemeParam();
	}

	@SuppressWarnings("unchecked")
	public void showInformation() throws BfpException {
		// The plan comes from one of three places. A workflow mail task in the user's console
		// gives its business data, or a bare object with the mail's source oid and class. A
		// "random" request gives a bare object. Otherwise the cached query list is used. Anything
		// without the "allInfo" marker is reloaded in full by oid.
		String oid = this.getParameter("oid");
		IBfpValueObject valueObject = null;
		WfBizMailVO mailVO = null;
		if (oid != null) {
			if (this.getParameter("mail") != null && this.getParameter("mail").equals("true")) {

				mailVO = (WfBizMailVO) this.getBfpMainContext().getContext(this.getLoginNo() + "BFP_Console")
						.get("UserTaskList", oid);
				valueObject = mailVO == null ? null : mailVO.getBizData();
				if (valueObject == null && mailVO != null) {
					valueObject = new BfpValueObject();
					valueObject.setOid(mailVO.getSrcOid());
					valueObject.setMClass(mailVO.getMetaClass());
				}

			} else if (this.getParameter("optType") != null && this.getParameter("optType").equals("random")) {
				valueObject = new BfpValueObject();
				valueObject.setOid(oid);
				valueObject.setMClass(this.getMClass());

			} else {
				valueObject = (IBfpValueObject) this.getBfpActivityContext().get("queryList", oid);
			}
			if (valueObject == null || valueObject.getAddInfo() == null || valueObject.getAddInfo().get("allInfo") == null) {
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(oid, String.class));
				valueObject = (IBfpValueObject) InvokeCtrlService("findContractPlanByOid", splist);
			}
		}

		this.addInitData("oprValueObject", valueObject);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", null);
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.enrollOprValueObject(valueObject);
		// The shown plan gets operation status 0. getTreeData treats status 0, like status 2, as a
		// plan whose contract amounts are refreshed from the book.
		valueObject.setOprStatus((short) 0);
	}

	private void setTargetLineContractInfo(IBfpValueObject valueObject) throws BfpException {
		ContractPlanVO vo = (ContractPlanVO) valueObject;
		vo.getLine("target");
	}

	/** 设置表格按钮 */
	protected void setBFPEditTableActions() throws BfpException {
		// On viewDetail, the pay plan table's entry is removed from the model's edit-action map
		// and the map is published again, so that table offers no edit actions.
		super.setBFPEditTableActions();
		if ("viewDetail".equals(this.getAction().getCode())) {
			Map actions = (Map) ((Map) this.getModel()).get("editTableActions");
			actions.remove("targetPayPlanLine");
			this.addInitData("editTableActions", actions);
		}
	}

	/**
	 * The default project is the first option of the "project" property in the activity's initial
	 * data, found by metadata property code. The result is null when there is no initial data or
	 * no option.
	 */
	public IProjectVO getDefaultProject() throws BfpException {
		// 获得默认的项目
		Map initialData = (Map) this.getBfpActivityContext().get("initialData");
		if (initialData != null) {
			List processList = null;
			Iterator i = initialData.entrySet().iterator();
			while (i.hasNext()) {
				java.util.Map.Entry e = (java.util.Map.Entry) i.next();
				if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getCode().equals("project")) {
					processList = (List) e.getValue();
					break;
				}
			}
			if (processList == null || processList.isEmpty()) {
				return null;
			} else {
				return (IProjectVO) processList.get(0);
			}
		} else {
			return null;
		}
	}

	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	public void getTreeData() throws BfpException {
		JSONArray jsonArray = new JSONArray();
		// This empty answer is sent when the plan yields no targets.
		String str = "{\"total\":0,\"rows\":[]}";
		ContractPlanVO contractPlanVO = (ContractPlanVO) this.getValueObject();
		Collection<TargetVO> c = contractPlanVO.getTarget();
		List<TargetVO> targets = null;
		if (c != null && !c.isEmpty()) {
			targets = new ArrayList<TargetVO>(c);
		}
		// For a plan in status 0 or 2, the contract, change and balance amounts of each in-memory
		// target are overwritten from the project's book, matched by planBookRel. Targets without
		// a book link keep their values.
		if (contractPlanVO.getOprStatus() == 2 || contractPlanVO.getOprStatus() == 0) {
			// 获取库里最新的合约规划
			Collection<TargetVO> targetsUpdate = this.constTargetsFromBook((ProjectVO) contractPlanVO.getProject());
			Iterator itTarget = targetsUpdate.iterator();
			while (itTarget.hasNext()) {
				TargetVO lineN = (TargetVO) itTarget.next();
				if (targets != null) {
					for (int i = 0; i < targets.size(); i++) {
						TargetVO tarO = targets.get(i);
						if (tarO.getPlanBookRel() != null) {
							if (tarO.getPlanBookRel().equals(lineN.getPlanBookRel())) {
								tarO.setContractAmount(lineN.getContractAmount());
								tarO.setAlterationAmount(lineN.getAlterationAmount());
								tarO.setContractAlterationAmount(lineN.getContractAlterationAmount());
								tarO.setPlanBalance(lineN.getPlanBalance());
							}
						}
					}
				}

			}
		}
		// A plan in neither status 1 nor 2 that has no in-memory targets loads them from the
		// service. The list is cached as "targets_treedata" for getLeafTargetsBySubject and
		// getTreeDataForTargetCostDetail.
		if (contractPlanVO.getOprStatus() != 1 && contractPlanVO.getOprStatus() != 2 && targets == null) {
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(contractPlanVO.getOid(), String.class));
			splist.add(new ServiceParam(Integer.valueOf(1), int.class));
			targets = (List<TargetVO>) InvokeCtrlService("findTargetsByoid", splist);
			this.getBfpActivityContext().put("targets_treedata", targets);
		}
		if (targets != null && !targets.isEmpty()) {
			// Sorting by struId puts every parent before its children, because a child's id
			// extends its parent's. Example: "1001" sorts before "10011001", which sorts before
			// "1002".
			Collections.sort(targets, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((TargetVO) o1).getStruId().compareTo(((TargetVO) o2).getStruId());
				}
			});
			int total = 0;
			for (TargetVO contractPlan : targets) {
				// Targets marked deleted are neither written out nor counted in total.
				if (contractPlan.getOprStatus() == 3) {
					continue;
				}
				total++;
				JSONObject jsonObject = new JSONObject();
				jsonObject.accumulate("oid", contractPlan.getOid());
				jsonObject.accumulate("struId", contractPlan.getStruId());
				jsonObject.accumulate("leaf", contractPlan.isLeaf());
				jsonObject.accumulate("exStatus", contractPlan.getExecuteStatus());
				jsonObject.accumulate("code", contractPlan.getCode());
				jsonObject.accumulate("name", contractPlan.getName());
				jsonObject.accumulate("oldAmount", this.setScale(contractPlan.getOldAmount()).toString());// 调整前金额
				jsonObject.accumulate("amount", this.setScale(contractPlan.getAmount()).toString());// 规划金额
				jsonObject.accumulate("contractAmount", this.setScale(contractPlan.getContractAmount()).toString());// 合同金额
				jsonObject.accumulate("alterationAmount", this.setScale(contractPlan.getAlterationAmount()).toString());// 待批准变更金额
				jsonObject.accumulate("contractAlterationAmount", this.setScale(contractPlan.getContractAlterationAmount())
						.toString());// 合同变更金额
				jsonObject.accumulate("planBalance", this.setScale(contractPlan.getPlanBalance()).toString());// 规划差额
				jsonObject.accumulate("purchaseWay", HCommonUtil.getEnumString(contractPlan, "purchaseWay"));// 采购方式
				jsonObject.accumulate("purchaseDept", contractPlan.getPurchaseDept() == null ? "" : contractPlan.getPurchaseDept()
						.getName());// 采购部门
				jsonObject.accumulate("remark", contractPlan.getRemark());// 备注
				// Top-level targets have a four-character id and no _parentId. Other targets get
				// their id minus the last four characters. Example: "10011002" gets _parentId
				// "1001".
				if (!StringUtils.isEmpty(contractPlan.getStruId())
						&& !contractPlan.getStruId().substring(0, contractPlan.getStruId().length() - 4).isEmpty()) {
					// 4为parentStruId的长度
					jsonObject.accumulate("_parentId",
							contractPlan.getStruId().substring(0, contractPlan.getStruId().length() - 4));// parentId
				}
				jsonArray.add(jsonObject);
			}
			// The rows must be in the context before totalling, because getChlidren reads them
			// from there.
			this.getBfpActivityContext().put("jsonArray", jsonArray);
			// 计算合计的值
			if (jsonArray != null && !jsonArray.isEmpty()) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject o = jsonArray.getJSONObject(i);
					// Totalling starts only from top-level groups; recursiveTarget reaches the
					// deeper groups itself.
					if (o.getString("struId").length() == 4 && !o.getBoolean("leaf")) {
						recursiveTarget(o);
					}
				}
			}
			str = "{\"total\":" + total + ",\"rows\":" + jsonArray.toString() + "}";
		}

		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(str);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets a group row's six amounts to sums over every leaf row below it at any depth, since
	 * getChlidren returns all descendants. A recursive call totals each non-leaf descendant.
	 * Example: group "1001" with leaf "10011001" at 100 and group "10011002" holding leaf
	 * "100110021001" at 50 gets 150, and "10011002" gets 50. Values are read as doubles, then
	 * rounded to two places.
	 */
	private void recursiveTarget(JSONObject jsonObject) {
		BigDecimal _sumPlanAmount = BigDecimal.ZERO;// 规划金额
		BigDecimal _sumOldAmount = BigDecimal.ZERO;// 调整前金额
		BigDecimal _sumBalance = BigDecimal.ZERO;// 规划差额
		BigDecimal _sumSaleContract = BigDecimal.ZERO;// 合同金额
		BigDecimal _sumAlertontract = BigDecimal.ZERO;// 变更金额
		BigDecimal _sumSaleAndAlert = BigDecimal.ZERO;// 合同变更金额
		List<JSONObject> childrens = this.getChlidren(jsonObject.getString("struId"));
		if (childrens != null && !childrens.isEmpty()) {
			for (JSONObject o : childrens) {
				if (o.getBoolean("leaf")) {
					_sumPlanAmount = _sumPlanAmount.add(BigDecimal.valueOf(o.getDouble("amount")));
					_sumOldAmount = _sumOldAmount.add(BigDecimal.valueOf(o.getDouble("oldAmount")));
					_sumBalance = _sumBalance.add(BigDecimal.valueOf(o.getDouble("planBalance")));
					_sumSaleContract = _sumSaleContract.add(BigDecimal.valueOf(o.getDouble("contractAmount")));
					_sumAlertontract = _sumAlertontract.add(BigDecimal.valueOf(o.getDouble("alterationAmount")));
					_sumSaleAndAlert = _sumSaleAndAlert.add(BigDecimal.valueOf(o.getDouble("contractAlterationAmount")));
				} else {
					this.recursiveTarget(o);
				}
			}
		}
		jsonObject.element("amount", this.setScale(_sumPlanAmount).toString());
		jsonObject.element("oldAmount", this.setScale(_sumOldAmount).toString());
		jsonObject.element("planBalance", this.setScale(_sumBalance).toString());
		jsonObject.element("contractAmount", this.setScale(_sumSaleContract).toString());
		jsonObject.element("alterationAmount", this.setScale(_sumAlertontract).toString());
		jsonObject.element("contractAlterationAmount", this.setScale(_sumSaleAndAlert).toString());

	}

	/**
	 * After the base refresh, the current project is moved to the top of the project combobox, as
	 * initData does for the company.
	 */
	public void fresh() throws BfpException {
		super.fresh();
		ProjectVO project = (ProjectVO) this.getBfpActivityContext().get("currentProject");
		if (project != null) {
			List comboboxList = (List) this.findValue("model.project");
			Node node = new Node(project.getOid(), this.getBfpActivityContext().get("currentProject").toString());
			if (comboboxList != null) {
				comboboxList.remove(node);
				comboboxList.add(0, node);
			}
		}
	}

	/**
	 * Blocks editing or removal of a plan that is older than the newest version of its project.
	 * The service returns rows whose first field is compared with "contractPlanAdjust" and whose
	 * third field is a version number.
	 */
	public void checkActivityModified() throws BfpException {
		super.checkActivityModified();
		String oid = this.getParameter("oid");

		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(oid, String.class));

		ContractPlanVO contractplan = (ContractPlanVO) InvokeCtrlService("findContractPlanByOid", splist);
		List<List<Object>> rs = (List<List<Object>>) this.InvokeCtrlService("getMaxContractPlanInfo",
				new Object[] { contractplan.getProject().getOid() }, new Class[] { String.class });
		if (rs != null && !rs.isEmpty()) {
			Integer vNum = (Integer) rs.get(0).get(2);
			if (contractplan.getVersionNumber() < vNum) {
				// When the newer plan's first field is "contractPlanAdjust", a dedicated message
				// is thrown. Otherwise the message names the operation: removal when "opr" is
				// "remove", modification in every other case.
				if ("contractPlanAdjust".equals(rs.get(0).get(0))) {
					throw new BfpException("该版本合约规划已被调整，请核实！");
				}
				String opr = this.getParameter("opr");
				String oprStr = "修改";
				if (opr != null && "remove".equals(opr))
					oprStr = "删除";
				throw new BfpException("该项目存在更新版本的合约规划不能" + "" + oprStr + "，请核实！");
			}
		}
	}

	// 获取当前的项目
	protected ProjectVO getCurrentProject() throws BfpException {
		// Returns the project kept in the context, filling it from getDefaultProject on first use.
		// When neither exists, it throws and asks the user to choose a project.
		ProjectVO project = (ProjectVO) this.getBfpActivityContext().get("currentProject");
		if (project == null) {
			project = (ProjectVO) this.getDefaultProject();
			this.getBfpActivityContext().put("currentProject", project);
		}
		if (project == null) {
			throw new BfpException("目前您没有指定操作的项目,请选择一个项目!");
		}
		return (ProjectVO) this.getBfpActivityContext().get("currentProject");
	}

	// 获取当前最大的版本号
	private int getMaxVersionNum() {
		// Returns the highest version among plans in the cached query list, or 0 when the list is
		// missing or empty.
		List<ContractPlanVO> list = (List<ContractPlanVO>) this.getBfpActivityContext().get("queryList");
		int maxVersionNum = 0;
		for (int i = 0; list != null && i < list.size(); i++) {
			if (list.get(i).getVersionNumber() > maxVersionNum) {
				maxVersionNum = list.get(i).getVersionNumber();
			}
		}
		return maxVersionNum;
	}

	private int getMaxVersionNum(String project) throws BfpException {
		// Asks the service for a project's highest plan version. The result is unboxed to int, so
		// it must not be null.
		return (Integer) this.InvokeCtrlService("getMaxContractPlanVersionNum", new Object[] { project },
				new Class[] { String.class });
	}

	private CostMeasureGatherVO getFinalCostByProject(String project) throws BfpException {
		return (CostMeasureGatherVO) this.InvokeCtrlService("findCostMeasureGatherByProject", new Object[] { project },
				new Class[] { String.class });
	}

	private ProjectAccountVO getLatestProjectAccount(String project) throws BfpException {
		// The project's latest account book is cached in the context under a key made of the
		// project oid and the login number. Each user fetches it once per project.
		ProjectAccountVO account = (ProjectAccountVO) this.getBfpActivityContext().get(
				"CostMeasure_Project_" + project + this.getLoginNo());
		if (account == null) {
			List list = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(project);
			param.setParamType(String.class);
			list.add(param);
			account = (ProjectAccountVO) this.InvokeCtrlService("getProjectAccountLatestVer", list);
			this.getBfpActivityContext().put("CostMeasure_Project_" + project + this.getLoginNo(), account);
		}
		return account;
	}

	private List<TargetResolveVO> findSubjectCostRecordsByProject(String project) throws BfpException {
		/**
		 * 获取之前科目测算的记录
		 */
		List rs = (List<TargetResolveVO>) this.getBfpActivityContext().get("SubjectCostRecords_" + project);
		// Cost records are cached per project in the context. A null answer is stored as null, so
		// the next call asks the service again.
		if (rs == null) {
			rs = (List<TargetResolveVO>) this.InvokeCtrlService("findSubjectCostRecordsByProject", new Object[] { project },
					new Class[] { String.class });
			this.getBfpActivityContext().put("SubjectCostRecords_" + project, rs);
		}
		return rs;
	}

	private TargetResolveVO findSubjectCostRecordByProjectAndSubject(String project, String subject) throws BfpException {
		/**
		 * 根据项目和科目获取科目测算的记录
		 */
		List<TargetResolveVO> _targetResolves = this.findSubjectCostRecordsByProject(project);
		// Returns the first record whose subject oid equals the given one, or null.
		if (_targetResolves != null && !_targetResolves.isEmpty()) {
			for (TargetResolveVO _targetResolve : _targetResolves) {
				if (_targetResolve.getProjectAccount().getOid() != null
						&& _targetResolve.getProjectAccount().getOid().equals(subject)) {
					return _targetResolve;
				}
			}
		}
		return null;
	}

	private List<TargetResolveVO> findSubjectCostByProjectAndSubject(String project, String subject) throws BfpException {
		/**
		 * 根据项目和科目获取科目测算的记录 （用于批量修改的时候）
		 */
		List<TargetResolveVO> targetResolveList = new ArrayList<TargetResolveVO>();
		// subject is a comma-separated list of oids, and each record is compared with every oid.
		// Results follow record order, and a repeated oid adds the record twice. Example: "a,b,"
		// splits into "a" and "b", because split drops the trailing empty entry. The result is an
		// empty list, never null.
		List<TargetResolveVO> _targetResolves = this.findSubjectCostRecordsByProject(project);
		if (_targetResolves != null && !_targetResolves.isEmpty()) {
			for (TargetResolveVO _targetResolve : _targetResolves) {

				if (subject != null) {
					String[] subjectOid = subject.split(",");
					for (int i = 0; i < subjectOid.length; i++) {
						if (_targetResolve != null
								&& _targetResolve.getProjectAccount() != null
								&& (_targetResolve.getProjectAccount().getOid() != null && _targetResolve
										.getProjectAccount().getOid().equals(subjectOid[i]))) {
							targetResolveList.add(_targetResolve);
						}
					}

				}

			}
			return targetResolveList;
		}
		return targetResolveList;
	}

	/**
	 * Writes the sum of plan amounts of the target's resolve lines, excluding lines marked
	 * deleted, as text with two decimals. The target is the current detail or the parent stored
	 * with the current resolve line. Lines come from memory, then the "targetResolveC_" cache,
	 * then the service. Nothing is written when there is no target.
	 */
	public void getTargetResolveSumAmount() throws BfpException {
		/**
		 * 科目所有金额的合计数
		 */
		TargetVO target = null;
		if (this.getDetailValueObject() instanceof TargetVO) {
			target = (TargetVO) this.getDetailValueObject();
		} else {
			target = (TargetVO) (this.getDetailValueObject().getAddInfo().get("parent"));
		}
		if (target != null) {
			Collection<TargetResolveVO> targetResolves = target.getTargetResolve();
			if (targetResolves == null) {
				targetResolves = (Collection<TargetResolveVO>) this.getBfpActivityContext().get(
						"targetResolveC_" + target.getOid());
				if (targetResolves == null) {
					List<ServiceParam> splist = new ArrayList<ServiceParam>();
					splist.add(new ServiceParam(target.getOid(), String.class));
					splist.add(new ServiceParam(Integer.valueOf(1), int.class));
					targetResolves = (Collection<TargetResolveVO>) InvokeCtrlService("findTargetResolvesByOid", splist);
					this.getBfpActivityContext().put("targetResolveC_" + target.getOid(), targetResolves);
				}
			}

			BigDecimal sum = this.setScale(BigDecimal.ZERO);
			if (targetResolves != null && !targetResolves.isEmpty()) {
				for (TargetResolveVO targetResolve : targetResolves) {
					if (!(targetResolve.getOprStatus() == 3)) {
						sum = sum.add(this.setScale(targetResolve.getPlanAmount()));
					}

				}
			}

			try {
				this.getResponse().setCharacterEncoding("utf-8");
				this.getResponse().getWriter().write(sum.toString());
				this.getResponse().getWriter().flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fills a resolve line after its subject changes. With a cost record for the subject, the plan
	 * amount becomes the target cost minus what the current plan already assigns to the subject,
	 * so stayPlan works out to zero. Example: cost 1000 with 600 planned gives a plan amount of
	 * 400 and stayPlan 0.
	 */
	public void changeSubject() throws BfpException {
		TargetResolveVO targetResolve = (TargetResolveVO) this.getDetailValueObject();

		TargetResolveVO _targetResolve = this.findSubjectCostRecordByProjectAndSubject(this.getCurrentProject().getOid(),
				this.getParameter("model.oprDetailValueObject.projectAccount"));
		if (_targetResolve != null) {

			targetResolve.setProjectAccount(_targetResolve.getProjectAccount());
			targetResolve.setTargetCost(_targetResolve.getTargetCost() == null ? BigDecimal.ZERO : _targetResolve.getTargetCost());
			Map<String, BigDecimal> map = this.getPlanAmountFromBookBySubjectAndProject(targetResolve.getProjectAccount()
					.getOid());

			targetResolve.setTotalPlaned(map.get(targetResolve.getProjectAccount().getOid()) == null ? BigDecimal.ZERO : map
					.get(targetResolve.getProjectAccount().getOid()));
			targetResolve.setPlanAmount(targetResolve.getTargetCost().subtract(targetResolve.getTotalPlaned()));
			// 规划差额=目标成本-已规划金额-规划金额
			BigDecimal stayPlan = targetResolve.getTargetCost().subtract(targetResolve.getTotalPlaned()).subtract(
					targetResolve.getPlanAmount());
			targetResolve.setStayPlan(stayPlan);
			// Price is the target cost divided by the record's count, to four places, rounded half
			// up. A zero count leaves the price as it was. Example: 1000 / 3 gives 333.3333.
			if (_targetResolve.getCount().compareTo(BigDecimal.ZERO) != 0) {
				targetResolve.setPrice(targetResolve.getTargetCost().divide(_targetResolve.getCount(), 4, BigDecimal.ROUND_HALF_UP));
			}
			targetResolve.setCount(_targetResolve.getCount());
			targetResolve.setUnit(_targetResolve.getUnit());
			targetResolve.setApportionType(_targetResolve.getApportionType());
		} else {

			// Without a record, a bare subject is built from the request. The name parameter must
			// read "code:name"; the parts before and after the first colon become code and name.
			ProjectAccountLineVO projectAccount = new ProjectAccountLineVO();
			projectAccount.setOid(this.getParameter("model.oprDetailValueObject.projectAccount"));
			projectAccount.setCode(this.getParameter("model.oprDetailValueObject.projectAccount_name").split(":")[0]);
			projectAccount.setName(this.getParameter("model.oprDetailValueObject.projectAccount_name").split(":")[1]);
			targetResolve.setProjectAccount(projectAccount);
		}
		MUI mui = this.getCurrentEditMUI(this.getDetailMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getDetailMClass());
		this.setPropertyMap(this.getDetailMClass(), "oprDetailValueObject");
		this.initialData();

		this.enrollOprDetailValueObject(targetResolve);
		this.addInitData("oprDetailValueObject", targetResolve);
	}

	/**
	 * Returns "code:name," for each of the '@'-separated subject oids that already has a resolve
	 * line on the current target. The target is the current detail or the parent stored with the
	 * current resolve line.
	 */
	public void checkSubject() {
		this.setUiEvent(true);
		TargetVO target = null;
		if (this.getDetailValueObject() instanceof TargetVO) {
			target = (TargetVO) this.getDetailValueObject();
		} else {
			if (this.getDetailValueObject() != null) {
				target = (TargetVO) (this.getDetailValueObject().getAddInfo().get("parent"));
			}
		}
		String subjectOids = this.getParameter("subjectOids");
		StringBuffer subjectNames = new StringBuffer("");
		if (subjectOids != null) {
			String[] subject = subjectOids.split("@");
			if (subject != null) {
				for (int i = 0; i < subject.length; i++) {
					if (subject[i] != null) {
						String subjectOid = subject[i].toString();
						if (target != null) {
							Collection collection = target.getTargetResolve();
							if (collection != null && collection.size() > 0) {
								Iterator iterator = collection.iterator();
								while (iterator.hasNext()) {
									TargetResolveVO object = (TargetResolveVO) iterator.next();
									if (object != null && object.getProjectAccount() != null
											&& object.getProjectAccount().getOid().equals(subjectOid)) {
										subjectNames.append(object.getProjectAccount().getCode()).append(":")
												.append(object.getProjectAccount().getName()).append(",");
									}
								}
							}
						}
					}
				}
			}
		}
		this.addInitData("returnValue", subjectNames.toString());
	}

	public void targetCost_edit_save() throws BfpException {
		String subjectOids = this.getParameter("subjectOids");// 所有选中的科目
		StringBuffer buffer = new StringBuffer();
		// Does nothing unless subjects were selected. The '@'-separated oids are joined again with
		// commas for findSubjectCostByProjectAndSubject.
		if (subjectOids != null) {
			this.getBfpActivityContext().put("bath", "bath");
			String[] subjectOid = subjectOids.split("@");
			if (subjectOid != null) {
				for (int i = 0; i < subjectOid.length; i++) {
					if (subjectOid[i] != null) {
						buffer.append(subjectOid[i]).append(",");
					}
				}
			}
			// 全部新增到合约规划中的科目成本
			TargetVO target = null;
			if (this.getDetailValueObject() instanceof TargetVO) {
				target = (TargetVO) this.getDetailValueObject();
			} else {
				target = (TargetVO) (this.getDetailValueObject().getAddInfo().get("parent"));
			}
			if (target != null) {
				Collection collection = target.getTargetResolve();
				if (collection == null) {
					collection = new HashSet<TargetResolveVO>();
					target.setTargetResolve(collection);
				}
				List<TargetResolveVO> list = this.findSubjectCostByProjectAndSubject(this.getCurrentProject().getOid(), buffer
						.toString());
				if (list != null && list.size() > 0) {
					Iterator iterator = list.iterator();
					while (iterator.hasNext()) {
						TargetResolveVO targetResolveVO = (TargetResolveVO) iterator.next();
						// Each selected subject's cost record yields a new resolve line with
						// status 1, copying subject, target cost, unit and apportion type. The
						// plan amount is the target cost minus what the current plan already
						// assigns, which makes stayPlan zero. Here price is computed to eight
						// places, where changeSubject uses four.
						TargetResolveVO resolveVO = new TargetResolveVO();
						resolveVO.setOprStatus((short) 1);
						resolveVO.setParent(target);
						if (targetResolveVO != null) {
							// 默认的科目的单价和数量
							resolveVO.setProjectAccount(targetResolveVO.getProjectAccount());
							resolveVO.setTargetCost(targetResolveVO.getTargetCost() == null ? BigDecimal.ZERO : targetResolveVO
									.getTargetCost());
							Map<String, BigDecimal> map = this.getPlanAmountFromBookBySubjectAndProject(targetResolveVO
									.getProjectAccount().getOid());

							resolveVO.setTotalPlaned(map.get(targetResolveVO.getProjectAccount().getOid()) == null ? BigDecimal.ZERO
									: map.get(targetResolveVO.getProjectAccount().getOid()));
							resolveVO.setPlanAmount(resolveVO.getTargetCost().subtract(
									resolveVO.getTotalPlaned() == null ? BigDecimal.ZERO : resolveVO.getTotalPlaned()));
							// 规划差额=目标成本-已规划金额-规划金额
							resolveVO.setStayPlan(resolveVO.getTargetCost().subtract(resolveVO.getTotalPlaned()).subtract(
									resolveVO.getPlanAmount()));
							if (targetResolveVO.getCount().compareTo(BigDecimal.ZERO) != 0) {
								resolveVO.setPrice(resolveVO.getTargetCost().divide(targetResolveVO.getCount(), 8, BigDecimal.ROUND_HALF_UP));
							}
							resolveVO.setCount(targetResolveVO.getCount());
							resolveVO.setUnit(targetResolveVO.getUnit());
							resolveVO.setApportionType(targetResolveVO.getApportionType());
						} else {
							ProjectAccountLineVO projectAccount = new ProjectAccountLineVO();
							projectAccount.setOid(this.getParameter("model.oprDetailValueObject.projectAccount"));
							projectAccount
									.setCode(this.getParameter("model.oprDetailValueObject.projectAccount_name").split(":")[0]);
							projectAccount.setName(this.getParameter("model.oprDetailValueObject.projectAccount_name"));
							resolveVO.setProjectAccount(projectAccount);
						}
						// 查询产品的信息
						List<TargetProductShareLineVO> lineVOs = this.findProductCostRecordByProjectAndSubject(resolveVO);
						// Product share lines are seeded from the project's product cost records
						// for the subject, one new line (status 1) per record.
						Collection<TargetProductShareLineVO> products = resolveVO.getTargetProductShareLine();
						if (products == null) {
							products = new HashSet<TargetProductShareLineVO>();
							resolveVO.setTargetProductShareLine(products);
						}
						if (lineVOs != null && lineVOs.size() > 0) {
							Iterator iterator2 = lineVOs.iterator();
							while (iterator2.hasNext()) {
								// 原有的产品分摊行
								TargetProductShareLineVO targetProductShareLineVO = (TargetProductShareLineVO) iterator2.next();
								BigDecimal amount=BigDecimal.ZERO;//所有其他合约规划所有金额
								BigDecimal count=BigDecimal.ZERO ;//所有其他合约规划所有数量
								BigDecimal price=BigDecimal.ZERO;
								if (targetProductShareLineVO != null) {
									TargetProductShareLineVO productShareLineVO = new TargetProductShareLineVO();
									productShareLineVO.setOprStatus((short) 1);
									productShareLineVO.setParent(resolveVO);
									// What other targets of this plan already hold for the same
									// subject and product is subtracted, with a floor of zero.
									// Example: a record amount of 1000 and count of 10, with
									// others holding 300 and 4, gives 700 and 6, and a price of
									// 700 / 6 = 116.66666667.
									Map datas=getCurrentOtherProcuctDatas(resolveVO,target,targetProductShareLineVO);
									if(datas!=null){
										Iterator i= datas.keySet().iterator();
										while(i.hasNext()){
											Object obj= i.next();
											if(obj!=null){
												String oid = obj.toString();
												if (resolveVO.getProjectAccount() != null && resolveVO.getProjectAccount().getOid()!=null && resolveVO.getProjectAccount().getOid().equals(oid)){
													if(datas.get(oid)!=null){
														String subject = datas.get(oid).toString();
														if (subject != null) {
															String[] subjectData = subject.split(",");
															if (subjectData != null&& subjectData.length > 0) {
																if(subjectData[0]!=null){
																	amount = new BigDecimal(subjectData[0].toString());
																} 
																if(subjectData[1]!=null){
																	count = new BigDecimal(subjectData[1].toString());
																}
															}
														}
													}
												}
											}
										}
										
									}
									// A zero or missing record amount gives 0. With a zero or
									// missing record count, the new line's count is not set, and a
									// price is computed only when the new line has a non-zero
									// count.
									if (targetProductShareLineVO.getAmount() != null && targetProductShareLineVO.getAmount().compareTo(BigDecimal.ZERO) != 0) {
										BigDecimal amountSub = targetProductShareLineVO.getAmount().subtract(amount);
										if (amountSub.compareTo(BigDecimal.ZERO) < 0) {
											amountSub = BigDecimal.ZERO;
										}
										productShareLineVO.setAmount(amountSub);
									} else {
										productShareLineVO.setAmount(BigDecimal.ZERO);
									}
									if (targetProductShareLineVO.getCount() != null && targetProductShareLineVO.getCount().compareTo(BigDecimal.ZERO) != 0) {
										BigDecimal countSub = targetProductShareLineVO.getCount().subtract(count);
										if (countSub.compareTo(BigDecimal.ZERO) < 0) {
											countSub = BigDecimal.ZERO;
										}
										productShareLineVO.setCount(countSub);

									}
									if (productShareLineVO.getCount() != null && productShareLineVO.getCount().compareTo(BigDecimal.ZERO) != 0) {
										price = productShareLineVO.getAmount().divide(productShareLineVO.getCount(), 8, BigDecimal.ROUND_HALF_UP);
										// The price is turned non-negative.
										if( price.compareTo(BigDecimal.ZERO)<0){
											price =price.multiply(new BigDecimal(-1));
										}
										productShareLineVO.setPrice(price);
									}
									
									productShareLineVO.setProduct(targetProductShareLineVO.getProduct());
									products.add(productShareLineVO);
								}
							}
						}
						collection.add(resolveVO);
					}
				}
				// 用新增的科目成本重算合约规划金额
				BigDecimal sumPlanAmount = BigDecimal.ZERO;
				// The target amount is recomputed as the sum of plan amounts of every resolve line
				// in its collection, old and new, with no filter on deleted lines.
				if (collection != null && collection.size() > 0) {
					Iterator iterator = collection.iterator();
					while (iterator.hasNext()) {
						TargetResolveVO targetResolveVO = (TargetResolveVO) iterator.next();
						if (targetResolveVO != null) {
							BigDecimal planAmount = targetResolveVO.getPlanAmount();
							sumPlanAmount = sumPlanAmount.add(planAmount);
						}
					}
				}
				target.setAmount(sumPlanAmount);
			}
			// The edit state of the current detail property is cleared and the property path
			// recorded before the detail table is rebuilt.
			this.getBfpActivityContext().put("oprDetailValueObject_" + this.getCurrentProperty(), null);
			this.addInitData("oprDetailValueObject_" + this.getCurrentProperty(), null);
			this.getBfpActivityContext().put("currentPropertyPath", this.getParameter("property"));
			this.initialDetail();
		}
	}

	/**
	 * Sums amount and count of the given product's share lines that are not marked deleted. Only
	 * resolve lines on the same subject count, across every target of the plan except the given
	 * one. The result is a one-entry map from the subject oid to "amount,count", for example
	 * "300,4". It is empty when the plan has no targets.
	 */
	public Map getCurrentOtherProcuctDatas(TargetResolveVO resolveVO, TargetVO target,
			TargetProductShareLineVO targetProductShareLineVO) {
		BigDecimal amount = BigDecimal.ZERO;// 所有其他合约规划所有金额
		BigDecimal count = BigDecimal.ZERO;// 所有其他合约规划所有数量
		Map map = new HashMap();
		ContractPlanVO contractPlanVO = (ContractPlanVO) this.getValueObject();
		if (contractPlanVO != null) {
			Collection<TargetVO> collect = contractPlanVO.getTarget();
			if (collect != null && collect.size() > 0) {
				Iterator iterator = collect.iterator();
				while (iterator.hasNext()) {
					TargetVO targetVO = (TargetVO) iterator.next();
					if (targetVO != null && !targetVO.getOid().equals(target.getOid())) {
						Collection<TargetResolveVO> collection = targetVO.getTargetResolve();
						if (collection != null && collection.size() > 0) {
							Iterator iter = collection.iterator();
							while (iter.hasNext()) {
								BigDecimal productAmount = BigDecimal.ZERO;
								BigDecimal productcount = BigDecimal.ZERO;
								TargetResolveVO targetResolveVO = (TargetResolveVO) iter.next();
								if (targetResolveVO != null && targetResolveVO.getProjectAccount() != null
										&& targetResolveVO.getProjectAccount().getOid() != null && resolveVO != null
										&& resolveVO.getProjectAccount() != null) {
									if (targetResolveVO.getProjectAccount().getOid().equals(resolveVO.getProjectAccount().getOid())) {
										Collection collection2 = targetResolveVO.getTargetProductShareLine();
										if (collection2 != null && collection2.size() > 0) {
											Iterator iterator2 = collection2.iterator();
											while (iterator2.hasNext()) {
												TargetProductShareLineVO object = (TargetProductShareLineVO) iterator2.next();
												if (object != null && object.getProduct() != null
														&& object.getProduct().getOid().equals(targetProductShareLineVO.getProduct().getOid())) {
													if(object.getOprStatus()!=3){
														amount = amount.add((object.getAmount() == null ? BigDecimal.ZERO : object.getAmount()));
														count = count.add((object.getCount() == null ? BigDecimal.ZERO : object.getCount()));
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				String data = amount + "," + count;
				map.put(resolveVO.getProjectAccount().getOid(), data);
				return map;
			}
		}
		return map;
	}

	/**
	 * Builds a quoted, comma-separated list of the project's product oids, for example
	 * "'p1','p2'", or an empty string when there are none. The list goes to the service together
	 * with the project and subject oids. The result is null when the resolve line has no subject.
	 */
	public List<TargetProductShareLineVO> findProductCostRecordByProjectAndSubject(TargetResolveVO resolveVO) throws BfpException {
		/**
		 * 根据项目和科目获取产品分摊的记录
		 */
		List<ProductStructLineVO> c1 = getProductStructLineVOs(this.getCurrentProject());// 产品
		StringBuffer sb = new StringBuffer("");
		if (c1 != null && c1.size() > 0) {
			Iterator iterator2 = c1.iterator();
			while (iterator2.hasNext()) {
				ProductStructLineVO productStructLineVO = (ProductStructLineVO) iterator2.next();
				if (productStructLineVO != null) {
					sb.append("'").append(productStructLineVO.getOid()).append("',");
				}
			}
			if (sb.toString().length() > 0) {
				sb.deleteCharAt(sb.toString().length() - 1);
			}
		}
		if (this.getCurrentProject() != null && resolveVO.getProjectAccount() != null) {
			List listParma = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(this.getCurrentProject().getOid());
			param.setParamType(String.class);
			listParma.add(param);
			param = new ServiceParam();
			param.setParam(resolveVO.getProjectAccount().getOid());
			param.setParamType(String.class);
			listParma.add(param);
			param = new ServiceParam();
			param.setParam(sb.toString());
			param.setParamType(String.class);
			listParma.add(param);
			List<TargetProductShareLineVO> li = (List<TargetProductShareLineVO>) InvokeCtrlService(
					"findProductCostRecordsByProject", listParma);
			return li == null ? null : li;
		}
		return null;
	}

	/** 层次表格加载 */
	public void getTreeDataForTargetCost() throws BfpException {
		// Without an "id" parameter, only top-level subjects (ids of up to four characters) are
		// kept. With one, only that subject's direct children remain: ids starting with it and
		// exactly four characters longer. The tree grid thus receives one level per request.
		String expandStrutId = this.getParameter("id");
		JSONArray jsonArray = new JSONArray();
		String str = "{\"total\":0,\"rows\":0}";
		ProjectAccountVO projectAcct = this.getLatestProjectAccount(this.getCurrentProject().getOid());
		if (projectAcct != null) {
			// 只获取最新有效的项目科目数据
			Collection<ProjectAccountLineVO> lines = this
					.filterForbidSubject(projectAcct.getProjectAccountLine());
			if (lines != null) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					ProjectAccountLineVO linevo = (ProjectAccountLineVO) it.next();
					if (StringUtils.isEmpty(expandStrutId) && linevo.getStruId().trim().length() > 4) {
						it.remove();
						continue;
					}
					if (!StringUtils.isEmpty(expandStrutId)) {
						if (!linevo.getStruId().trim().startsWith(expandStrutId)) {
							it.remove();
							continue;
						}
						if (linevo.getStruId().trim().length() > (expandStrutId.length() + 4)
								|| expandStrutId.equals(linevo.getStruId().trim())) {
							it.remove();
							continue;
						}
					}

				}
			}

			// Lines are copied into a list and sorted by struId, because filterForbidSubject
			// returns an unordered set.
			List<ProjectAccountLineVO> list = new ArrayList<ProjectAccountLineVO>(lines);
			Collections.sort(list, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ProjectAccountLineVO) o1).getStruId().compareTo(((ProjectAccountLineVO) o2).getStruId());
				}
			});

			if (list != null && !list.isEmpty()) {
				List<TargetResolveVO> targetResolves = this.findSubjectCostRecordsByProject(this.getCurrentProject().getOid());
				Map<String, BigDecimal> planAmountSubjectMap = this.getPlanAmountFromBookBySubjectAndProject(this
						.getCurrentProject().getOid());
				ContractPlanVO contractPlan = (ContractPlanVO) this.getValueObject();
				if (contractPlan != null && this.getCurrentProject() != null && this.getCurrentProject().getOid() != null
						&& planAmountSubjectMap == null) {
					List listParam = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(this.getCurrentProject().getOid());
					param.setParamType(String.class);
					listParam.add(param);
					param = new ServiceParam();
					param.setParam(contractPlan);
					param.setParamType(ContractPlanVO.class);
					listParam.add(param);
					planAmountSubjectMap = (Map<String, BigDecimal>) this.InvokeCtrlService("getPlanAmountFromBookByProject",
							listParam);
					this.getBfpActivityContext().put("planAmountMap", planAmountSubjectMap);
				}
				// One row is written per subject that has a cost record. contractPlan is what the
				// current plan assigns to the subject, and unPlan is target cost minus that.
				// Example: cost 1000 with 700 planned gives unPlan 300.
				if (targetResolves != null && !targetResolves.isEmpty()) {
					for (ProjectAccountLineVO projectAccountLine : list) {
						for (TargetResolveVO targetResolve : targetResolves) {
							if (projectAccountLine.getOid().equals(targetResolve.getProjectAccount().getOid())) {
								JSONObject jsonObject = new JSONObject();
								jsonObject.accumulate("subjectOid", projectAccountLine.getOid());
								jsonObject.accumulate("subject", projectAccountLine.getCode() + ":" + projectAccountLine.getName());
								jsonObject.accumulate("struId", projectAccountLine.getStruId());
								jsonObject.accumulate("leaf", projectAccountLine.isLeaf());
								jsonObject.accumulate("state", projectAccountLine.isLeaf() ? "" : "closed");
								jsonObject.accumulate("count", this.setScale(targetResolve.getCount()).toString());
								jsonObject.accumulate("unit", targetResolve.getUnit() == null ? "" : targetResolve.getUnit()
										.getName());
								jsonObject.accumulate("price", this.setScale(targetResolve.getPrice()).toString());
								jsonObject.accumulate("targetCost", this.setScale(targetResolve.getTargetCost()).toString());
								BigDecimal planAmount = (planAmountSubjectMap.get(projectAccountLine.getOid()) == null ? BigDecimal.ZERO
										: planAmountSubjectMap.get(projectAccountLine.getOid()));
								jsonObject.accumulate("contractPlan", this.setScale(planAmount).toString());
								jsonObject.accumulate(
										"unPlan",
										this.setScale(
												(targetResolve.getTargetCost() == null ? BigDecimal.ZERO : targetResolve
														.getTargetCost()).subtract(planAmount)).toString());
								if (!projectAccountLine.getStruId().substring(0, projectAccountLine.getStruId().length() - 4)
										.isEmpty()) {
									// 4为parentStruId的长度
									jsonObject.accumulate("_parentId", projectAccountLine.getStruId().substring(0,
											projectAccountLine.getStruId().length() - 4));// parentId
								}
								jsonArray.add(jsonObject);
							}
						}
					}
				}
				// 重新计算所有的金额
				if (targetResolves != null && !targetResolves.isEmpty() && !planAmountSubjectMap.isEmpty()) {
					// The cached cost records get the current plan's per-subject sums as plan
					// amounts before group rows are totalled, because calculateCurrentNode reads
					// the amounts from these records. With an empty map, the records keep their
					// earlier amounts.
					for (TargetResolveVO targetResolve : targetResolves) {
						ProjectAccountLineVO projectAccountLine = targetResolve.getProjectAccount();
						if (projectAccountLine != null) {
							BigDecimal planAmount = (planAmountSubjectMap.get(projectAccountLine.getOid()) == null ? BigDecimal.ZERO
									: planAmountSubjectMap.get(projectAccountLine.getOid()));
							targetResolve.setPlanAmount(planAmount);
						}
					}
				}

				// Rows are cached both as "jsonArray", which getChlidren reads, and as
				// "subjectJsonArray", which getCurAndParentNodeJson reuses.
				this.getBfpActivityContext().put("jsonArray", jsonArray);
				this.getBfpActivityContext().put("subjectJsonArray", jsonArray);
				// 计算合计的值
				if (jsonArray != null && !jsonArray.isEmpty()) {
					for (int i = 0; i < jsonArray.size(); i++) {
						JSONObject o = jsonArray.getJSONObject(i);
						if (!o.getBoolean("leaf")) {
							calculateCurrentNode(o, planAmountSubjectMap);
						}
					}
				}

				str = "{\"total\":" + jsonArray.size() + ",\"rows\":" + jsonArray.toString() + "}";

			}

		}
		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			// The response body is the bare array of rows.
			this.getResponse().getWriter().write(jsonArray.toString());
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets a group row's count, target cost, planned and unplanned amounts from the cost records
	 * of leaf subjects anywhere below it, with unPlan as target cost minus planned. Example:
	 * leaves at 600 and 400 with 500 planned give targetCost 1000, contractPlan 500 and unPlan
	 * 500.
	 */
	private void calculateCurrentNode(JSONObject jsonObject, Map<String, BigDecimal> planAmountSubjectMap) throws BfpException {
		BigDecimal _sumCount = BigDecimal.ZERO;
		BigDecimal _sumTargetCost = BigDecimal.ZERO;
		BigDecimal _sumPlanAmount = BigDecimal.ZERO;
		BigDecimal _sumUnPlan = BigDecimal.ZERO;

		List<TargetResolveVO> childrens = this.getChildrenByStruId(jsonObject.getString("struId"), planAmountSubjectMap);
		if (childrens != null && !childrens.isEmpty()) {
			for (TargetResolveVO o : childrens) {

				_sumCount = _sumCount.add((o.getCount() == null ? BigDecimal.ZERO : o.getCount()));
				_sumTargetCost = _sumTargetCost.add((o.getTargetCost() == null ? BigDecimal.ZERO : o.getTargetCost()));
				_sumPlanAmount = _sumPlanAmount.add((o.getPlanAmount() == null ? BigDecimal.ZERO : o.getPlanAmount()));

			}
		}
		jsonObject.get("contractPlan");
		_sumUnPlan = _sumTargetCost.subtract(_sumPlanAmount);
		jsonObject.element("count", this.setScale(_sumCount).toString());
		jsonObject.element("targetCost", this.setScale(_sumTargetCost).toString());
		jsonObject.element("contractPlan", this.setScale(_sumPlanAmount).toString());
		jsonObject.element("unPlan", this.setScale(_sumUnPlan).toString());
	}

	/**
	 * Returns the cost records of leaf subjects whose struId extends the given one at any depth.
	 * The result is null when there are none or struId is empty.
	 */
	private List getChildrenByStruId(String struId, Map<String, BigDecimal> planAmountSubjectMap) throws BfpException {
		List<TargetResolveVO> targetResolves = this.findSubjectCostRecordsByProject(this.getCurrentProject().getOid());
		if (targetResolves != null && !targetResolves.isEmpty()) {
			if (!StringUtils.isEmpty(struId)) {
				List list = new ArrayList();
				for (TargetResolveVO targetResolve : targetResolves) {
					ProjectAccountLineVO subject = targetResolve.getProjectAccount();
					if (subject != null && subject.getStruId() != null && subject.getStruId().trim().startsWith(struId)
							&& subject.getStruId().trim().length() > struId.length()) {
						if (subject.isLeaf()) {
							list.add(targetResolve);
						}
					}
				}

				return list.size() > 0 ? list : null;
			}
		}

		return null;
	}

	/**
	 * Totals a row from the leaf rows below it in the cached "jsonArray", at any depth. Unlike
	 * recursiveTarget it makes no recursive call, so only the row passed in changes.
	 */
	private void recursiveGatherValue(JSONObject jsonObject) {
		BigDecimal _sumCount = BigDecimal.ZERO;
		BigDecimal _sumTargetCost = BigDecimal.ZERO;
		BigDecimal _sumPlanAmount = BigDecimal.ZERO;
		BigDecimal _sumUnPlan = BigDecimal.ZERO;

		List<JSONObject> childrens = this.getChlidren(jsonObject.getString("struId"));
		if (childrens != null && !childrens.isEmpty()) {
			for (JSONObject o : childrens) {
				if (o.getBoolean("leaf")) {
					_sumCount = _sumCount.add(BigDecimal.valueOf(o.getDouble("count")));
					_sumTargetCost = _sumTargetCost.add(BigDecimal.valueOf(o.getDouble("targetCost")));
					_sumPlanAmount = _sumPlanAmount.add(BigDecimal.valueOf(o.getDouble("contractPlan")));
					_sumUnPlan = _sumUnPlan.add(BigDecimal.valueOf(o.getDouble("unPlan")));
				}
			}
		}
		jsonObject.element("count", this.setScale(_sumCount).toString());
		jsonObject.element("targetCost", this.setScale(_sumTargetCost).toString());
		jsonObject.element("contractPlan", this.setScale(_sumPlanAmount).toString());
		jsonObject.element("unPlan", this.setScale(_sumUnPlan).toString());

	}

	/**
	 * Returns every row in the cached "jsonArray" whose struId strictly extends the given one,
	 * grandchildren included. Example: "1001" returns "10011001" and "100110011001", but not
	 * "1001" or "1002".
	 */
	private List getChlidren(String struId) {
		List<JSONObject> list = (List<JSONObject>) this.getBfpActivityContext().get("jsonArray");
		List rs = new ArrayList();
		if (list != null && !list.isEmpty()) {
			for (JSONObject o : list) {
				if (o.getString("struId").startsWith(struId) && o.getString("struId").length() > struId.length()) {
					rs.add(o);
				}
			}
		}
		return rs;
	}

	public void targetCostEdit() throws BfpException {
		String subjectOid = this.getParameter("soid");// 科目OID
		TargetResolveVO detailValueObject = null;
		// With fresh=true, the current detail is reused as it is.
		if ("true".equals(this.getParameter("fresh"))) {
			detailValueObject = (TargetResolveVO) this.getDetailValueObject();
		} else {
			List<TargetResolveVO> _targetResolves = this.findSubjectCostRecordsByProject(this.getCurrentProject().getOid());
			Map<String, BigDecimal> map = this.getPlanAmountFromBookBySubjectAndProject(this.getCurrentProject().getOid());
			if (_targetResolves != null && _targetResolves.size() > 0) {
				// Otherwise the subject's cost record gets the current plan's sum for the subject
				// as both plan amount and planned total. It is then cloned, so edits leave the
				// cached record alone, and the clone stores the property and parent. The record's
				// subject becomes the current subject.
				for (TargetResolveVO _targetResolve : _targetResolves) {
					if (StringUtils.isEmpty(_targetResolve.getProjectAccount().getOid())) {
						continue;
					} else {
						if (_targetResolve.getProjectAccount().getOid().equals(subjectOid)) {
							BigDecimal planAmount = (map.get(_targetResolve.getProjectAccount().getOid()) == null ? BigDecimal.ZERO
									: map.get(_targetResolve.getProjectAccount().getOid()));
							_targetResolve.setPlanAmount(planAmount);
							_targetResolve.setTotalPlaned(map.get(subjectOid) == null ? BigDecimal.ZERO : map.get(subjectOid));
							detailValueObject = _targetResolve;
							try {
								if (detailValueObject != null) {
									detailValueObject = (TargetResolveVO) detailValueObject.clone();
									detailValueObject.setAddInfo("clone_property", this.getCurrentProperty());
									detailValueObject.setAddInfo("clone_parent", detailValueObject.getParent());
								}
							} catch (CloneNotSupportedException e) {
								throw new BfpException(e.getMessage(), e);
							}
							this.getBfpActivityContext().put("currentSubject", _targetResolve.getProjectAccount());
							break;
						}
					}
				}
			}

			// The subject's resolve lines on leaf targets are cached under
			// "targetCostTargetResolves_" plus the subject oid, and the later detail actions and
			// targetCostSave work on that list. A target listed twice by
			// getLeafTargetsBySubjectUsedByEdit contributes its lines twice.
			List<TargetResolveVO> rs = new ArrayList<TargetResolveVO>();
			List<TargetVO> targets = this.getLeafTargetsBySubjectUsedByEdit((ContractPlanVO) this.getValueObject(), subjectOid);
			if (targets != null) {
				for (TargetVO target : targets) {
					if (target.isLeaf()) {
						Collection<TargetResolveVO> targetResolves = target.getTargetResolve();
						if (targetResolves != null && !targetResolves.isEmpty()) {
							for (TargetResolveVO targetResolve : targetResolves) {
								if (targetResolve.getProjectAccount() != null && subjectOid != null) {
									if (subjectOid.equals(targetResolve.getProjectAccount().getOid())) {
										rs.add(targetResolve);
									}
								}
							}
						}
					}
				}
			}
			this.getBfpActivityContext().put("targetCostTargetResolves_" + subjectOid, rs);
		}

		this.enrollOprDetailValueObject(detailValueObject);
		this.addInitData("oprDetailValueObject", detailValueObject);
		this.setConstantData(this.getDetailMClass());
		this.setPropertyMap(this.getDetailMClass(), "oprDetailValueObject");
		initialData();
	}

	/**
	 * Writes the cached subject list back into the plan. Each target drops its resolve lines on
	 * the current subject from the collection and takes the cached lines whose parent is that
	 * target. In a revision, a target that loses a line and was not newly added is marked revised.
	 */
	public void targetCostSave() throws BfpException {
		ProjectAccountLineVO subject = this.getCurrentSubject();// 得到科目
		List<TargetResolveVO> _targetResolves = this.getLeafTargetsBySubjectFromContext(subject.getOid());
		ContractPlanVO contractPlan = (ContractPlanVO) this.getValueObject();
		Collection<TargetVO> targets = contractPlan.getTarget();
		if (targets != null && !targets.isEmpty()) {
			for (TargetVO target : targets) {
				Collection<TargetResolveVO> targetResolves = target.getLine("targetResolve");
				if (targetResolves != null && !targetResolves.isEmpty()) {
					Iterator it = targetResolves == null ? null : targetResolves.iterator();
					while (it != null && it.hasNext()) {
						TargetResolveVO tr = (TargetResolveVO) (it.next());
						if (tr.getProjectAccount().getOid().equals(subject.getOid())) {
							it.remove();
							// 执行方案改为修订
							if (contractPlan.getVersionNumber() > 10) {
								if (target.getExecuteStatus() != 1) {
									target.setExecuteStatus((short) 2);// 修订
								}
							}
						}
					}
				}
				if (_targetResolves != null && !_targetResolves.isEmpty()) {
					for (TargetResolveVO _targetResolve : _targetResolves) {
						if (_targetResolve.getParent().getOid().equals(target.getOid())) {
							target.addLine("targetResolve", _targetResolve);
						}
					}
				}
				// The target amount is rebuilt from its resolve lines, except lines marked deleted,
				// after the replacement.
				Collection<TargetResolveVO> trs = target.getLine("targetResolve");
				if (trs != null && !trs.isEmpty()) {
					BigDecimal sum = BigDecimal.ZERO;
					for (TargetResolveVO tr : trs) {
						if (tr.getOprStatus() != 3)
							sum = sum.add(tr.getPlanAmount());
					}
					target.setAmount(sum);
				}
			}
		}
		this.enrollOprValueObject(contractPlan);
	}

	public void getCurAndParentNodeJson() throws BfpException {
		ProjectAccountLineVO subject = this.getCurrentSubject();// 得到科目

		Map<String, BigDecimal> planAmountSubjectMap = this.getPlanAmountFromBookBySubjectAndProject(this.getCurrentProject()
				.getOid());

		JSONArray jsonArray = (JSONArray) this.getBfpActivityContext().get("subjectJsonArray");
		JSONArray jsonArrays = new JSONArray();

		if (jsonArray != null && !jsonArray.isEmpty()) {
			// The cached subject rows are put back as "jsonArray", because recursiveGatherValue
			// reads rows from there.
			this.getBfpActivityContext().put("jsonArray", jsonArray);
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				// The current subject's row gets the current plan's planned amount, with unPlan as
				// target cost minus that amount.
				if (subject.getStruId().equals(jsonObject.getString("struId"))) {
					BigDecimal planAmount = (planAmountSubjectMap.get(subject.getOid()) == null ? BigDecimal.ZERO
							: planAmountSubjectMap.get(subject.getOid()));
					BigDecimal targetCost = BigDecimal.valueOf(jsonObject.getDouble("targetCost"));
					jsonObject.element("contractPlan", this.setScale(planAmount).toString());
					jsonObject.element("unPlan",
							this.setScale((targetCost == null ? BigDecimal.ZERO : targetCost.subtract(planAmount))).toString());
				}
			}
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject o = jsonArray.getJSONObject(i);
				// Only top-level groups are totalled again here; groups in between keep their
				// earlier values.
				if (o.getString("struId").length() == 4 && !o.getBoolean("leaf")) {
					this.recursiveGatherValue(o);

				}
			}
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject o = jsonArray.getJSONObject(i);
				// The answer holds the rows whose struId is a prefix of the subject's id: the
				// subject and its ancestors. Example: subject "100110011001" returns "1001",
				// "10011001" and itself.
				if (subject.getStruId().startsWith(o.getString("struId"))) {
					jsonArrays.add(o);
				}

			}

		}

		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(jsonArrays.toString());
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void targetCostView() throws BfpException {
		String subjectOid = this.getParameter("soid");// 科目OID
		ContractPlanVO contractPlan = (ContractPlanVO) this.getValueObject();
		List<TargetResolveVO> _targetResolves = this.findSubjectCostRecordsByProject(this.getCurrentProject().getOid());
		// The per-subject planned map comes from the "planAmountMap" cache, or from the service
		// given the project oid and the plan, which then fills the cache.
		Map<String, BigDecimal> map = (Map<String, BigDecimal>) this.getBfpActivityContext().get("planAmountMap");
		if (contractPlan != null && this.getCurrentProject() != null && this.getCurrentProject().getOid() != null && map == null) {
			List listParam = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(this.getCurrentProject().getOid());
			param.setParamType(String.class);
			listParam.add(param);
			param = new ServiceParam();
			param.setParam(contractPlan);
			param.setParamType(ContractPlanVO.class);
			listParam.add(param);
			map = (Map<String, BigDecimal>) this.InvokeCtrlService("getPlanAmountFromBookByProject", listParam);
			this.getBfpActivityContext().put("planAmountMap", map);
		}
		if (_targetResolves != null && _targetResolves.size() > 0) {
			for (TargetResolveVO _targetResolve : _targetResolves) {
				if (_targetResolve == null || _targetResolve.getProjectAccount().getOid() == null) {
					continue;
				} else {
					// The subject's cost record is shown with its planned total from the map, and
					// its subject becomes the current subject.
					if (_targetResolve.getProjectAccount().getOid().equals(subjectOid)) {
						_targetResolve.setTotalPlaned(map.get(subjectOid) == null ? BigDecimal.ZERO : map.get(subjectOid));
						this.addInitData("oprDetailValueObject", _targetResolve);
						this.getBfpActivityContext().put("currentSubject", _targetResolve.getProjectAccount());
						break;
					}
				}

			}
		}
		this.setConstantData(this.getDetailMClass());
		this.setPropertyMap(this.getDetailMClass(), "oprDetailValueObject");
		initialData();
		this.addInitData("showInformation", true);
		List<TargetResolveVO> rs = new ArrayList<TargetResolveVO>();
		// For each leaf target, only the first resolve line on the subject is kept, with its
		// parent set. The list is cached under the same key the edit actions use.
		List<TargetVO> targets = this.getLeafTargetsBySubject((ContractPlanVO) this.getValueObject(), subjectOid);
		if (targets != null) {
			for (TargetVO target : targets) {
				if (target.isLeaf()) {
					Collection<TargetResolveVO> targetResolves = target.getTargetResolve();
					if (targetResolves != null && !targetResolves.isEmpty()) {
						for (TargetResolveVO targetResolve : targetResolves) {
							if (targetResolve.getProjectAccount() != null && subjectOid.equals(targetResolve.getProjectAccount().getOid())) {
								targetResolve.setParent(target);
								rs.add(targetResolve);
								break;
							}
						}
					}
				}
			}
		}
		this.getBfpActivityContext().put("targetCostTargetResolves_" + subjectOid, rs);
	}

	/**
	 * Returns the subject's resolve-line list cached by targetCostEdit or targetCostView, or null
	 * if neither has run.
	 */
	private List<TargetResolveVO> getLeafTargetsBySubjectFromContext(String subjectOid) {
		return (List<TargetResolveVO>) this.getBfpActivityContext().get("targetCostTargetResolves_" + subjectOid);
	}

	/**
	 * Returns the leaf targets that have a resolve line on the subject, once per matching line, so
	 * a target with two such lines appears twice. The result is null when the plan has no targets.
	 */
	private List getLeafTargetsBySubjectUsedByEdit(ContractPlanVO contractPlan, String subjectOid) throws BfpException {
		Collection<TargetVO> c = contractPlan.getTarget();
		if (c != null && !c.isEmpty()) {
			List<TargetVO> targets = new ArrayList<TargetVO>();
			
			for (TargetVO target : c) {
				if (target.isLeaf()) {
					Collection<TargetResolveVO> targetResolves = target.getTargetResolve();
					if (targetResolves != null && !targetResolves.isEmpty()) {
						for (TargetResolveVO targetResolve : targetResolves) {
							if (targetResolve.getProjectAccount() != null && subjectOid.equals(targetResolve.getProjectAccount().getOid())) {
								targets.add(target);
							}
						}
					}
				}
			}
			return targets;
		}

		return null;
	}

	/**
	 * Returns every leaf target, not only those using the subject, with its resolve collection
	 * replaced by its lines on the subject. Lines come from the service per target, or from the
	 * cached subject list when the service returns none. When the plan holds no targets, the
	 * "targets_treedata" cache is used.
	 */
	private List getLeafTargetsBySubject(ContractPlanVO contractPlan, String subjectOid) throws BfpException {
		Map<String, BigDecimal> map = this.getPlanAmountFromBookBySubjectAndProject(this.getCurrentProject().getOid());

		Collection<TargetVO> c = contractPlan.getTarget();
		if (c == null) {
			c = (Collection<TargetVO>) this.getBfpActivityContext().get("targets_treedata");
		}
		if (c != null && !c.isEmpty()) {
			List<TargetVO> targets = new ArrayList<TargetVO>();
			for (TargetVO target : c) {
				if (target.isLeaf()) {
					List<ServiceParam> splist = new ArrayList<ServiceParam>();
					splist.add(new ServiceParam(target.getOid(), String.class));
					splist.add(new ServiceParam(Integer.valueOf(1), int.class));
					List<TargetResolveVO> detailTableData = (List<TargetResolveVO>) InvokeCtrlService("findTargetResolvesByOid",
							splist);
					if ((detailTableData == null || (detailTableData.size() == 0))) {
						detailTableData = this.getLeafTargetsBySubjectFromContext(subjectOid);
					}
					Collection<TargetResolveVO> targetResolves = new HashSet<TargetResolveVO>();
					if (detailTableData != null && detailTableData != null && detailTableData.size() > 0) {
						for (TargetResolveVO targetResolve : detailTableData) {
							if (targetResolve != null && targetResolve.getParent() != null) {
								if (target != null) {
									if (targetResolve.getParent().getOid().equals(target.getOid())) {
										if (targetResolve.getProjectAccount() != null
												&& subjectOid.equals(targetResolve.getProjectAccount().getOid())) {
											targetResolves.add(targetResolve);
										}
									}
								}
							}
						}
					}

					target.setTargetResolve(targetResolves);
					targets.add(target);
				}
			}
			return targets;
		}

		return null;
	}

	/* 根据框架合约、科目对应的框架合约得到规划 */
	public void getTreeDataForTargetCostDetail() throws BfpException {
		// Lists, flat, one row per cached resolve line of the current subject that is not marked
		// deleted. Each row shows the target's fields with the line's count, price and plan
		// amount. planBalance is plan amount minus the target's contract change amount. Example:
		// 800 planned and 650 in contract changes give 150.
		ProjectAccountLineVO subject = this.getCurrentSubject();// 得到科目
		JSONArray jsonArray = new JSONArray();
		ContractPlanVO contractPlanVO = (ContractPlanVO) this.getValueObject();
		String str = "{\"total\":0,\"rows\":0}";
		Collection<TargetVO> c = contractPlanVO.getTarget();
		List<TargetVO> targets = null;
		if (c != null && !c.isEmpty()) {
			targets = new ArrayList<TargetVO>(c);
		}
		// When the plan holds no targets, the list comes from the "targets_treedata" cache, or
		// else from the service, which then fills that cache.
		if (c == null) {
			List<TargetVO> targets_ = (List<TargetVO>) this.getBfpActivityContext().get("targets_treedata");
			if (targets_ != null) {
				targets = targets_;
			}
			if (targets == null) {
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(contractPlanVO.getOid(), String.class));
				splist.add(new ServiceParam(Integer.valueOf(1), int.class));
				targets = (List<TargetVO>) InvokeCtrlService("findTargetsByoid", splist);
				this.getBfpActivityContext().put("targets_treedata", targets);
			}
		}
		if (targets != null && !targets.isEmpty()) {
			Collections.sort(targets, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((TargetVO) o1).getStruId().compareTo(((TargetVO) o2).getStruId());
				}
			});
			List<TargetResolveVO> targetResolves = this.getLeafTargetsBySubjectFromContext(subject.getOid());// 所有的目标成本
			for (TargetVO target : targets) {
				if (targetResolves != null && !targetResolves.isEmpty()) {
					for (TargetResolveVO targetResolve : targetResolves) {
						if (targetResolve.getParent() != null) {
							if (targetResolve.getParent().getOid().equals(target.getOid())) {
								if (targetResolve.getOprStatus() != 3) {
									JSONObject jsonObject = new JSONObject();
									jsonObject.accumulate("oid", target.getOid());
									jsonObject.accumulate("targetResolveOid", targetResolve.getOid());
									jsonObject.accumulate("struId", target.getStruId());
									jsonObject.accumulate("leaf", target.isLeaf());
									jsonObject.accumulate("code", target.getCode());
									jsonObject.accumulate("name", target.getName());
									jsonObject.accumulate("count", targetResolve.getCount());// 数量
									jsonObject.accumulate("price", this.setScale(targetResolve.getPrice()).toString());
									jsonObject.accumulate("amount", this.setScale(targetResolve.getPlanAmount()).toString());// 现分摊金额
									jsonObject.accumulate("contractAmount", this.setScale(target.getContractAmount()).toString());// 已在合同
									jsonObject.accumulate("alterationAmount", this.setScale(target.getAlterationAmount()).toString());// 待批准变更
									jsonObject.accumulate("contractAlterationAmount",
											this.setScale(target.getContractAlterationAmount()).toString());// 已在合同变更
									jsonObject.accumulate("planBalance",
											this.setScale(targetResolve.getPlanAmount().subtract(target.getContractAlterationAmount()))
													.toString());// 规划差额
									jsonObject.accumulate("purchaseWay", HCommonUtil.getEnumString(target, "purchaseWay"));
									jsonObject.accumulate("purchaseDept", target.getPurchaseDept() == null ? "" : target
											.getPurchaseDept().getName());
									jsonObject.accumulate("remark", target.getRemark());
									jsonObject.accumulate("_parentId", "");
									jsonArray.add(jsonObject);
								}
							}
						}
					}
				}

			}
			// total is the number of targets, which can differ from the number of rows.
			str = "{\"total\":" + targets.size() + ",\"rows\":" + jsonArray.toString() + "}";
		}

		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(str);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a resolve line for the current subject. When the subject has a cost record, the line
	 * copies its price, count, unit and target cost, and plans the whole cost.
	 */
	public void targetCostDetailCreate() throws BfpException {
		TargetResolveVO detailValueObject = (TargetResolveVO) super.createNewDetailValueObject();
		TargetResolveVO _targetResolve = this.findSubjectCostRecordByProjectAndSubject(this.getCurrentProject().getOid(),
						this.getCurrentSubject().getOid());
	
		detailValueObject.setProjectAccount(this.getCurrentSubject());
		if (_targetResolve != null) {
			detailValueObject.setPrice(_targetResolve.getPrice());
			detailValueObject.setCount(_targetResolve.getCount());
			detailValueObject.setUnit(_targetResolve.getUnit());
			detailValueObject.setTargetCost(_targetResolve.getTargetCost());
			detailValueObject.setPlanAmount(_targetResolve.getTargetCost());
			detailValueObject.setTotalPlaned(BigDecimal.ZERO);
			detailValueObject.setStayPlan(detailValueObject.getTargetCost());
		}
		List<TargetResolveVO> _targetResolves = this.getLeafTargetsBySubjectFromContext(this.getCurrentSubject().getOid());
		
		// When cached lines exist, only what remains is planned. Example: cost 1000 with lines of
		// 300 and 200 gives totalPlaned 500, stayPlan 500 and a plan amount of 500.
		if (_targetResolves != null && !_targetResolves.isEmpty()) {
			BigDecimal totalPlaned = new BigDecimal(0);
			for (int i = 0; i < _targetResolves.size(); i++) {
				TargetResolveVO tr = _targetResolves.get(i);
				totalPlaned = totalPlaned.add(tr.getPlanAmount());
			}
			detailValueObject.setTotalPlaned(totalPlaned);
			detailValueObject.setStayPlan(detailValueObject.getTargetCost().subtract(totalPlaned));
			detailValueObject.setPlanAmount(detailValueObject.getStayPlan());
		}
		this.enrollOprDetailValueObject(detailValueObject);
		this.addInitData("oprDetailValueObject", detailValueObject);
		MUI mui = this.getCurrentEditMUI(this.getDetailMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getDetailMClass());
		this.setPropertyMap(this.getDetailMClass(), "oprDetailValueObject");
		initialData();
	}

	public void targetCostDetailSave(TargetResolveVO detailValueObject) throws BfpException {
		if (detailValueObject != null) {
			// 删除所有的
			Collection<TargetProductShareLineVO> c = detailValueObject.getTargetProductShareLine();
			// Share lines are replaced as in saveDetail: existing ones are marked deleted, and
			// every staged line is attached, with no check on staged lines marked deleted.
			if (c != null && !c.isEmpty()) {
				for (TargetProductShareLineVO productLine : c) {
					productLine.setOprStatus((short) 3);
				}
			}
			// 新增的
			Collection<TargetProductShareLineVO> productLines = (Collection<TargetProductShareLineVO>) this
					.getBfpActivityContext().get("_productLines");
			if (productLines != null && !productLines.isEmpty()) {
				for (TargetProductShareLineVO productLine : productLines) {
					productLine.setParent(detailValueObject);
					detailValueObject.addLine("targetProductShareLine", productLine);
				}
			}

			// The target chosen on the form (model.target.oid) is required. It becomes both parent
			// and target of the line, and in a revision it is marked revised unless newly added.
			String targetOid = this.getParameter("model.target.oid");
			if (targetOid == null || (targetOid != null && "".equals(targetOid))) {
				throw new BfpException("合约框架不能为空,请核实!");
			}
			ProjectAccountLineVO subject = this.getCurrentSubject();// 得到科目
			ContractPlanVO contractPlan = (ContractPlanVO) this.getValueObject();

			Collection<TargetVO> targets = contractPlan.getTarget();
			if (targets != null && !targets.isEmpty()) {
				TargetVO hdVO = null;
				for (TargetVO target : targets) {
					if (target.getOid().equals(targetOid)) {
						hdVO = target;
						break;
					}
				}
				try {
					org.apache.commons.beanutils.BeanUtils.setProperty(detailValueObject, "parent", hdVO);
					org.apache.commons.beanutils.BeanUtils.setProperty(detailValueObject, "target", hdVO);
					if (contractPlan.getVersionNumber() > 10) {
						if (hdVO.getExecuteStatus() != 1) {
							org.apache.commons.beanutils.BeanUtils.setProperty(hdVO, "executeStatus", (short) 2);// 修订
						}
					}
				} catch (Exception ex) {
					throw new BfpException(ex.getMessage(), ex);
				}
				// 在上下文中找到对应的科目
				if (detailValueObject != null) {
					// The line replaces any cached line with the same oid in the subject list, or
					// is appended, and the staged product lines are cleared.
					List<TargetResolveVO> lines = this.getLeafTargetsBySubjectFromContext(subject.getOid());
					Iterator it = lines == null ? null : lines.iterator();
					while (it != null && it.hasNext()) {
						IDetailValueObject detailVO = (IDetailValueObject) (it.next());
						if (detailVO.getOid().equals(detailValueObject.getOid())) {
							it.remove();
							break;
						}
					}
					lines.add(detailValueObject);
					this.getBfpActivityContext().put("targetCostTargetResolves_" + subject.getOid(), lines);
					this.addInitData("oprDetailValueObject", detailValueObject);
					this.getBfpActivityContext().put("_productLines", null);
				}
			}
		}
	}

	public void targetCostDetailModify() throws BfpException {
		TargetResolveVO detailValueObject = (TargetResolveVO) this.getCurrentDetailValueObject();
		String targetOid = this.getParameter("parent");
		String targetResolveOid = this.getParameter("oid");

		// When no current detail is set, the line is found by the "oid" parameter among the
		// subject's leaf targets whose oid equals the "parent" parameter, and its parent is
		// linked.
		if (detailValueObject == null) {
			List<TargetVO> targets = this.getLeafTargetsBySubjectUsedByEdit((ContractPlanVO) this.getValueObject(), this
					.getCurrentSubject().getOid());
			if (targets != null) {
				for (TargetVO target : targets) {
					if (targetOid.equals(target.getOid())) {
						Collection<TargetResolveVO> targetResolves = target.getTargetResolve();
						if (targetResolves != null && !targetResolves.isEmpty()) {
							for (TargetResolveVO targetResolve : targetResolves) {
								if (targetResolveOid.equals(targetResolve.getOid())) {
									targetResolve.setParent(target);
									detailValueObject = targetResolve;
								}
							}
						}
					}
				}
			}
		}

		// 设置状态
		if (this.getValueObject().getOprStatus() == 1) {
			// In a new plan (status 1) the line is marked new. In a modified plan (status 2) it
			// becomes status 2 unless it is already new.
			detailValueObject.setOprStatus((short) 1);
		} else if (this.getValueObject().getOprStatus() == 2) {
			if (!(detailValueObject.getOprStatus() == 1)) {
				detailValueObject.setOprStatus((short) 2);
			}
		}
		this.enrollOprDetailValueObject(detailValueObject);
		this.addInitData("oprDetailValueObject", detailValueObject);
		MUI mui = this.getCurrentEditMUI(this.getDetailMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getDetailMClass());
		this.setPropertyMap(this.getDetailMClass(), "oprDetailValueObject");
		initialData();
	}

	public void targetCostDetailRemove() throws BfpException {
		String oid = this.getParameter("oid");
		IHdVO hdVO = this.getParentValueObject();
		IDetailValueObject curVO = null;
		// In a new plan the line is dropped from the cached subject list. An empty line collection
		// on the parent is set to null.
		if (this.getValueObject().getOprStatus() == 1) {
			if (oid != null) {
				List<TargetResolveVO> lines = this.getLeafTargetsBySubjectFromContext(this.getCurrentSubject().getOid());
				Iterator it = lines == null ? null : lines.iterator();
				while (it != null && it.hasNext()) {
					IDetailValueObject object = (IDetailValueObject) it.next();
					if (object.getOid().equals(oid)) {
						curVO = object;
						it.remove();
						break;
					}
				}
				if (hdVO.getLine(this.getCurrentProperty()) != null && hdVO.getLine(this.getCurrentProperty()).size() == 0) {
					hdVO.setLine(this.getCurrentProperty(), null);
				}
				this.getBfpActivityContext().put("targetCostTargetResolves_" + this.getCurrentSubject().getOid(), lines);
			}
		} else {
			// 找到当前对象
			Collection lines = this.getLeafTargetsBySubjectFromContext(this.getCurrentSubject().getOid());
			// Otherwise lines added in this session are dropped, and saved lines are marked
			// deleted together with their own lines.
			Iterator it = lines == null ? null : lines.iterator();
			while (it != null && it.hasNext()) {
				IDetailValueObject detailVO = (IDetailValueObject) (it.next());
				if (detailVO.getOid().equals(oid)) {
					curVO = detailVO;
					if (detailVO.getOprStatus() == 1) {
						it.remove();
					} else {
						this.deleteOprStatus(detailVO);
					}
				}
			}
		}
	}

	/**
	 * Shows the cached line whose parent target oid equals the "parent" parameter, the last one
	 * when several match. totalPlaned is summed over all cached lines, and stayPlan is target cost
	 * minus that total. Example: lines of 300 and 200 with cost 1000 give 500 and 500.
	 */
	public void targetCostDetailView() throws BfpException {
		String oid = this.getParameter("parent");
		TargetResolveVO detailValueObject = null;

		List<TargetResolveVO> _targetResolves = this.getLeafTargetsBySubjectFromContext(this.getCurrentSubject().getOid());
		if (_targetResolves != null && !_targetResolves.isEmpty()) {
			BigDecimal totalPlaned = new BigDecimal(0);
			for (int i = 0; i < _targetResolves.size(); i++) {
				TargetResolveVO tr = _targetResolves.get(i);
				if (tr.getParent().getOid().equals(oid == null ? "" : oid)) {
					detailValueObject = tr;
				}
				totalPlaned = totalPlaned.add(tr.getPlanAmount());
			}
			detailValueObject.setTotalPlaned(totalPlaned);
			detailValueObject.setStayPlan(detailValueObject.getTargetCost().subtract(totalPlaned));
		}

		this.enrollOprDetailValueObject(detailValueObject);
		this.addInitData("oprDetailValueObject", detailValueObject);
		this.addInitData("showInformation", true);
		MUI mui = this.getCurrentEditMUI(this.getDetailMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getDetailMClass());
		this.setPropertyMap(this.getDetailMClass(), "oprDetailValueObject");
	}

	/**
	 * Marks an object deleted (status 3), then every object in each of its line collections,
	 * recursively. A target thus takes its resolve lines, pay plan lines and share lines with it.
	 */
	private void deleteOprStatus(IDetailValueObject valueObject) {
		valueObject.setOprStatus((short) 3);

		Map lines = valueObject.getLines();
		if (lines != null && !lines.isEmpty()) {
			Iterator it = lines.keySet().iterator();
			while (it.hasNext()) {
				String linePropertyCode = (String) (it.next());
				Collection detail = valueObject.getLine(linePropertyCode);
				if (detail != null && !detail.isEmpty()) {
					Iterator iter = detail.iterator();
					while (iter.hasNext()) {
						IDetailValueObject detailVO = (IDetailValueObject) (iter.next());
						this.deleteOprStatus(detailVO);
					}
				}
			}
		}
	}

	/**
	 * Like getTreeDataForProduct, but share lines come only from the current resolve line and are
	 * applied without skipping deleted ones. Each product row starts at zero price, count and
	 * amount and takes the values of the last matching share line.
	 */
	private void getTreeDataForTargetCostDetailProduct() throws BfpException {
		List<ProductStructLineVO> c1 = getProductStructLineVOs(this.getCurrentProject());// 产品
		TargetResolveVO targetResolve = (TargetResolveVO) this.getDetailValueObject();
		Collection<TargetProductShareLineVO> c2 = targetResolve.getTargetProductShareLine();// 分摊行

		JSONArray jsonArray = new JSONArray();
		String str = "{\"total\":0,\"rows\":0,\"footer\":[{\"name\":\"合计,\"price\":\"0.00\",\"count\":\"0.00\",\"amount\":\"0.00\",\"iconCls\":\"icon-sum\"}]}";
		if (c1 != null && !c1.isEmpty()) {
			List<ProductStructLineVO> productTrees = new ArrayList<ProductStructLineVO>(c1);
			Collections.sort(productTrees, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ProductStructLineVO) o1).getStruId().compareTo(((ProductStructLineVO) o2).getStruId());
				}
			});

			for (ProductStructLineVO productTree : productTrees) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.accumulate("oid", productTree.getOid());
				jsonObject.accumulate("struId", productTree.getStruId());
				jsonObject.accumulate("leaf", productTree.isLeaf());
				jsonObject.accumulate("checked", true);
				jsonObject.accumulate("code", productTree.getCode());
				jsonObject.accumulate("name", productTree.getName());
				jsonObject.accumulate("area", this.setScale(BigDecimal.ZERO).toString());
				jsonObject.accumulate("architectureArea", this.setScale(productTree.getBuildingArea()).toString());// 建筑面积
				jsonObject.accumulate("coverArea", this.setScale(productTree.getOccupyArea()).toString());// 占地面积
				jsonObject.accumulate("salableArea", this.setScale(productTree.getSaleableArea()).toString());// 可售面积
				jsonObject.accumulate("comprisingConstructionArea", this.setScale(productTree.getUsableArea()).toString());// 换证的建筑面积
				jsonObject.accumulate("price", this.setScale(BigDecimal.ZERO).toString());
				jsonObject.accumulate("count", this.setScale(BigDecimal.ZERO).toString());
				jsonObject.accumulate("amount", this.setScale(BigDecimal.ZERO).toString());

				if (!productTree.getStruId().substring(0, productTree.getStruId().length() - 4).isEmpty()) {
					// 4为parentStruId的长度
					jsonObject.accumulate("_parentId",
							productTree.getStruId().substring(0, productTree.getStruId().length() - 4));// parentId
				}
				if (c2 != null && !c2.isEmpty()) {
					for (TargetProductShareLineVO productShareLine : c2) {
						if (productShareLine.getProduct().getOid().equals(productTree.getOid())) {
							jsonObject.element("price", this.setScale(productShareLine.getPrice()).toString());
							jsonObject.element("count", this.setScale(productShareLine.getCount()).toString());
							jsonObject.element("amount", this.setScale(productShareLine.getAmount()).toString());
						}
					}
				}
				jsonArray.add(jsonObject);
			}

			JSONObject footer = new JSONObject();
			footer.accumulate("name", "合计");
			footer.accumulate("price", "0.00");
			footer.accumulate("count", "0.00");
			footer.accumulate("amount", "0.00");
			footer.accumulate("iconCls", "icon-sum");
			str = "{\"total\":" + productTrees.size() + ",\"rows\":" + jsonArray.toString() + ",\"footer\":[" + footer.toString()
					+ "]}";
		}
		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(str);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 去掉禁用的科目，下级只保留启用的支出科目
	 * 
	 * @param lines
	 * @return
	 */
	private Collection filterForbidSubject(Collection<ProjectAccountLineVO> lines) {
		// Keeps enabled top-level subjects and, below each one, the subjects collected by
		// filterChildrenSubject. A top-level subject is kept even when nothing below it qualifies.
		// The result is an unordered set.
		Collection subjectLines = new HashSet();
		if (lines != null && lines.size() > 0) {
			List<ProjectAccountLineVO> list = this.findNextLayerLines(lines, "");
			for (ProjectAccountLineVO accountLineVO : list) {
				if (accountLineVO.isEnable()) {
					List subjectList = new ArrayList();
					subjectLines.add(accountLineVO);
					if (filterChildrenSubject(subjectList, lines, accountLineVO.getStruId())) {
						if (subjectList.size() > 0) {
							for (Object obj : subjectList) {
								subjectLines.add(obj);
							}
						}
					}
				}
			}
			return subjectLines;
		}
		return subjectLines;
	}

	/**
	 * Returns the direct children of struid: lines not marked deleted whose id starts with it and
	 * is exactly four characters longer. Example: "" gives the four-character ids, and "1001"
	 * gives the eight-character ids starting with "1001".
	 */
	protected List findNextLayerLines(Collection lines, String struid) {

		List list = new ArrayList();
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO lineVO = (ISimpleTreeVO) it.next();
				if (lineVO.getOprStatus() != 3) {
					if (lineVO.getStruId().length() - 4 == struid.length()) {
						if (lineVO.getStruId().substring(0, struid.length()).equals(struid)) {
							list.add(lineVO);
						}
					}
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * 收集启用的支出类下级科目，有符合条件的科目时返回true
	 * 
	 * @param subjectLines
	 * @param lines
	 * @param struId
	 * @return
	 */
	private boolean filterChildrenSubject(List subjectLines, Collection<ProjectAccountLineVO> lines, String struId) {
		// Adds enabled expense subjects (fund flow 2) below struId: leaves directly, and groups
		// followed by whatever qualifies beneath them. Returns true when a leaf was found at any
		// depth. A group is added even when none of its children qualify.
		boolean enbale = false;
		if (lines != null && lines.size() > 0) {
			List<ProjectAccountLineVO> subjectList = this.findNextLayerLines(lines, struId);
			for (ProjectAccountLineVO accountLineVO : subjectList) {
				if (accountLineVO.isEnable()) {
					AccountClassifyVO classify = accountLineVO.getAccountClassify();
					if (classify != null && classify.getFundFlow() == 2) {
						if (accountLineVO.isLeaf()) {
							subjectLines.add(accountLineVO);
							enbale = true;

						} else {
							List list = new ArrayList();
							subjectLines.add(accountLineVO);
							if (filterChildrenSubject(list, lines, accountLineVO.getStruId())) {
								if (list.size() > 0) {
									for (Object obj : list) {
										subjectLines.add(obj);
									}
									enbale = true;
								}
							}
						}
					}
				}
			}
			return enbale;
		}
		return enbale;

	}

	/** 选择合约框架 */
	public void selectTarget() throws BfpException {
		// Sets the property and activity codes that the target chooser page uses.
		this.addInitData("property", "target");
		this.addInitData("action", "ContractPlan");
		this.addInitData("activitycode", "ContractPlan");

	}

	/**
	 * Lists, flat, the leaf targets not marked deleted that have no cached resolve line on the
	 * current subject. These are the targets that can still receive a line for it.
	 */
	public void getTreeDataForTargetCostSelect() throws BfpException {
		ProjectAccountLineVO subject = this.getCurrentSubject();// 得到科目
		JSONArray jsonArray = new JSONArray();
		ContractPlanVO contractPlanVO = (ContractPlanVO) this.getValueObject();
		Collection<TargetVO> c = contractPlanVO.getTarget();

		String str = "{\"total\":0,\"rows\":0}";
		if (c != null && !c.isEmpty()) {
			List<TargetVO> targets = new ArrayList<TargetVO>(c);
			Collections.sort(targets, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((TargetVO) o1).getStruId().compareTo(((TargetVO) o2).getStruId());
				}
			});
			List<TargetResolveVO> _targetResolves = this.getLeafTargetsBySubjectFromContext(subject.getOid());
			// The list is a copy, so removing entries from it leaves the plan's targets untouched.
			Iterator<TargetVO> it = targets == null ? null : targets.iterator();
			while (it != null && it.hasNext()) {
				TargetVO target = it.next();
				if (_targetResolves != null) {
					for (TargetResolveVO _targetResolve : _targetResolves) {
						if (_targetResolve.getParent().getOid().equals(target.getOid())) {
							it.remove();
							break;
						}
					}
				}
				if (!target.isLeaf()) {
					it.remove();
				}
			}
			for (TargetVO contractPlan : targets) {
				if (contractPlan.getOprStatus() == 3) {
					continue;
				}
				JSONObject jsonObject = new JSONObject();
				jsonObject.accumulate("oid", contractPlan.getOid());
				jsonObject.accumulate("struId", contractPlan.getStruId());
				jsonObject.accumulate("leaf", contractPlan.isLeaf());
				jsonObject.accumulate("exStatus", contractPlan.getExecuteStatus());
				jsonObject.accumulate("code", contractPlan.getCode());
				jsonObject.accumulate("name", contractPlan.getName());
				jsonObject.accumulate("oldAmount", this.setScale(contractPlan.getOldAmount()).toString());// 调整前金额
				jsonObject.accumulate("amount", this.setScale(contractPlan.getAmount()).toString());// 规划金额
				jsonObject.accumulate("contractAmount", this.setScale(contractPlan.getContractAmount()).toString());// 合同金额
				jsonObject.accumulate("alterationAmount", this.setScale(contractPlan.getAlterationAmount()).toString());// 待批准变更金额
				jsonObject.accumulate("contractAlterationAmount",
						this.setScale(contractPlan.getContractAlterationAmount()).toString());// 合同变更金额
				jsonObject.accumulate("planBalance", this.setScale(contractPlan.getPlanBalance()).toString());// 规划差额
				jsonObject.accumulate("purchaseWay", HCommonUtil.getEnumString(contractPlan, "purchaseWay"));// 采购方式
				jsonObject.accumulate("purchaseDept", contractPlan.getPurchaseDept() == null ? "" : contractPlan.getPurchaseDept()
						.getName());// 采购部门
				jsonObject.accumulate("remark", contractPlan.getRemark());// 备注
				jsonObject.accumulate("_parentId", "");// parentId
				jsonArray.add(jsonObject);
			}
			str = "{\"total\":" + jsonArray.size() + ",\"rows\":" + jsonArray.toString() + "}";
		}

		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(str);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the subject set by targetCostEdit or targetCostView. Subject-level actions need one
	 * of those to run first; otherwise they fail with a request to choose a subject.
	 */
	protected ProjectAccountLineVO getCurrentSubject() throws BfpException {
		ProjectAccountLineVO subject = (ProjectAccountLineVO) this.getBfpActivityContext().get("currentSubject");
		if (subject == null) {
			throw new BfpException("目前您没有指定操作的科目,请选择一个科目!");
		}
		return subject;
	}

	/**
	 * 按科目汇总当前合约规划的规划金额
	 * 
	 * @param projectOid
	 * @return
	 */
	private Map getPlanAmountFromBookBySubjectAndProject(String projectOid) throws BfpException {
		// Sums, per subject oid, the plan amounts of resolve lines not marked deleted across the
		// plan's targets. Example: lines of 300 and 200 on subject S give S → 500. Targets and
		// lines missing in memory come from the "targetC" and "targetResolveC_" caches. When the
		// plan is neither new nor marked "allInfo", they come from the service, and the results
		// are cached.
		ContractPlanVO contractPlan = (ContractPlanVO) this.getValueObject();

		Collection<TargetVO> targetC = contractPlan.getTarget();
		if (targetC == null) {
			targetC = (Collection<TargetVO>) this.getBfpActivityContext().get("targetC");
			if (targetC == null && !Boolean.TRUE.equals(contractPlan.getAddInfo("allInfo"))
					&& contractPlan.getOprStatus() != 1) {
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(contractPlan.getOid(), String.class));
				splist.add(new ServiceParam(Integer.valueOf(1), int.class));
				targetC = (Collection<TargetVO>) InvokeCtrlService("findTargetsByoid", splist);
			}
			this.getBfpActivityContext().put("targetC", targetC);
		}

		Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
		if (targetC != null && !targetC.isEmpty()) {
			for (TargetVO target : targetC) {
				Collection<TargetResolveVO> targetResolveC = target.getTargetResolve();
				if (targetResolveC == null) {
					targetResolveC = (Collection<TargetResolveVO>) this.getBfpActivityContext().get(
							"targetResolveC_" + target.getOid());
					if (targetResolveC == null && !Boolean.TRUE.equals(contractPlan.getAddInfo("allInfo"))
							&& contractPlan.getOprStatus() != 1) {
						List<ServiceParam> splist = new ArrayList<ServiceParam>();
						splist.add(new ServiceParam(target.getOid(), String.class));
						splist.add(new ServiceParam(Integer.valueOf(1), int.class));
						targetResolveC = (Collection<TargetResolveVO>) InvokeCtrlService("findTargetResolvesByOid", splist);
					}
					this.getBfpActivityContext().put("targetResolveC_" + target.getOid(), targetResolveC);
				}

				if (targetResolveC != null && !targetResolveC.isEmpty()) {
					for (TargetResolveVO targetResolve : targetResolveC) {
						if (!(targetResolve.getOprStatus() == 3)
								&& targetResolve.getProjectAccount() != null) {
							String subjectOid = targetResolve.getProjectAccount().getOid();
							BigDecimal _amoune = (map.get(subjectOid) == null ? BigDecimal.ZERO : map.get(subjectOid));
							if (_amoune != null) {
								map.put(subjectOid, _amoune.add(targetResolve.getPlanAmount()));
							} else {
								map.put(subjectOid, targetResolve.getPlanAmount());
							}
						}
					}
				}
			}

			return map;
		}

		return map;
	}

	/**
	 * Rounds to two places, half up, and turns null into 0.00. Example: 1.005 becomes 1.01, and
	 * 2.344 becomes 2.34.
	 */
	private BigDecimal setScale(BigDecimal value) {
		if (value == null) {
			return BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP);
		} else {
			return value.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * Builds product rows for the current resolve line: all products of the current project,
	 * sorted by struId, with their areas. Each row shows the price, count and amount of a matching
	 * share line not marked deleted, and zero otherwise. Share lines come from the resolve line
	 * or, when it has none, from the service. A footer row carries the label and zero totals.
	 */
	public void getTreeDataForProduct() throws BfpException {
		List<ProductStructLineVO> c1 = getProductStructLineVOs(this.getCurrentProject());// 产品
		TargetResolveVO targetResolve = (TargetResolveVO) this.getDetailValueObject();
		Collection<TargetProductShareLineVO> c2 = targetResolve.getTargetProductShareLine();// 分摊行

		if (c2 == null) {
			List listParam = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(targetResolve);
			param.setParamType(TargetResolveVO.class);
			listParam.add(param);
			c2 = (Collection<TargetProductShareLineVO>) this.InvokeCtrlService("findTargetProductVOByParent", listParam);
		}

		JSONArray jsonArray = new JSONArray();
		String str = "{\"total\":0,\"rows\":0,\"footer\":[{\"name\":\"合计\",\"count\":\"0.00\",\"amount\":\"0.00\",\"iconCls\":\"icon-sum\"}]}";
		if (c1 != null && !c1.isEmpty()) {
			List<ProductStructLineVO> productTrees = new ArrayList<ProductStructLineVO>(c1);
			Collections.sort(productTrees, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ProductStructLineVO) o1).getStruId().compareTo(((ProductStructLineVO) o2).getStruId());
				}
			});

			for (ProductStructLineVO productTree : productTrees) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.accumulate("oid", productTree.getOid());
				jsonObject.accumulate("struId", productTree.getStruId());
				jsonObject.accumulate("leaf", productTree.isLeaf());
				jsonObject.accumulate("checked", true);
				jsonObject.accumulate("code", productTree.getCode());
				jsonObject.accumulate("name", productTree.getName());
				jsonObject.accumulate("area", this.setScale(BigDecimal.ZERO).toString());
				jsonObject.accumulate("architectureArea", this.setScale(productTree.getBuildingArea()).toString());// 建筑面积
				jsonObject.accumulate("coverArea", this.setScale(productTree.getOccupyArea()).toString());// 占地面积
				jsonObject.accumulate("salableArea", this.setScale(productTree.getSaleableArea()).toString());// 可售面积
				jsonObject.accumulate("comprisingConstructionArea", this.setScale(productTree.getUsableArea()).toString());// 换证的建筑面积
				jsonObject.accumulate("price", this.setScale(BigDecimal.ZERO).toString());
				jsonObject.accumulate("count", this.setScale(BigDecimal.ZERO).toString());
				jsonObject.accumulate("amount", this.setScale(BigDecimal.ZERO).toString());

				if (!productTree.getStruId().substring(0, productTree.getStruId().length() - 4).isEmpty()) {
					// 4为parentStruId的长度
					jsonObject.accumulate("_parentId",
							productTree.getStruId().substring(0, productTree.getStruId().length() - 4));
					// parentId
				}
				if (c2 != null && !c2.isEmpty()) {
					for (TargetProductShareLineVO productShareLine : c2) {
						if (productShareLine.getOprStatus() == 3) {
							continue;
						}

						if (productShareLine.getProduct() != null && productShareLine.getProduct().getOid().equals(productTree.getOid())) {
							jsonObject.element("price", this.setScale(productShareLine.getPrice()).toString());
							jsonObject.element("count", this.setScale(productShareLine.getCount()).toString());
							jsonObject.element("amount", this.setScale(productShareLine.getAmount()).toString());
						}
					}
				}
				jsonArray.add(jsonObject);
			}

			JSONObject footer = new JSONObject();
			footer.accumulate("name", "合计");
			footer.accumulate("count", "0.00");
			footer.accumulate("amount", "0.00");
			footer.accumulate("iconCls", "icon-sum");
			str = "{\"total\":" + productTrees.size() + ",\"rows\":" + jsonArray.toString() + ",\"footer\":[" + footer.toString()
					+ "]}";
		}
		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(str);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project) throws BfpException {
		return (List) this.InvokeCtrlService("findProductByProject", new Object[] { project }, new Class[] { ProjectVO.class });
	}

	/**
	 * Stages product share lines from the URL-encoded JSON array in "datas". Each element gives a
	 * product oid plus area, count, price and amount, all as numeric text. The lines stay in the
	 * context as "_productLines" until saveDetail or targetCostDetailSave attaches them. The
	 * answer is always "true", even when nothing was staged.
	 */
	public void saveProducts() throws BfpException, UnsupportedEncodingException {
		String deleted = URLDecoder.decode(this.getParameter("datas"), "UTF-8");
		if (!"".equals(deleted)) {
			JSONArray array = JSONArray.fromObject(deleted);
			if (array != null && !array.isEmpty()) {
				Collection<TargetProductShareLineVO> _productLines = new HashSet<TargetProductShareLineVO>();
				for (Object o : array) {
					JSONObject jo = (JSONObject) o;
					// Each line comes from createNewDetailValueObject, which defers to the base
					// class for properties other than the two it handles itself.
					TargetProductShareLineVO productLine = (TargetProductShareLineVO) this.createNewDetailValueObject();
					// 设置产品
					ProductStructLineVO product = new ProductStructLineVO();
					product.setOid(jo.getString("oid"));
					product.setOprStatus((short) 1);
					productLine.setProduct(product);
					productLine.setArea(new BigDecimal(jo.getString("area")));// 面积
					productLine.setCount(new BigDecimal(jo.getString("count")));// 数量
					productLine.setPrice(new BigDecimal(jo.getString("price")));// 单价
					productLine.setAmount(new BigDecimal(jo.getString("amount")));// 金额

					_productLines.add(productLine);
				}
				this.getBfpActivityContext().put("_productLines", _productLines);
			}
		}
		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write("true");
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Wraps the parallel arrays of values and types into ServiceParam entries, in order.
	 * paramTypes must be at least as long as params.
	 */
	public Object InvokeCtrlService(String serviceCode, Object[] params, Class[] paramTypes) throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = null;
		for (int i = 0; i < params.length; i++) {
			param = new ServiceParam();
			param.setParam(params[i]);
			param.setParamType(paramTypes[i]);
			paramList.add(param);
		}
		return InvokeCtrlService(serviceCode, paramList);
	}

	/**
	 * Formats a property of vo, or of the current plan when vo is null, by data type code. Code 0
	 * gives an enum literal name, 4 and 5 dates, 2 and 6 String.format, and 1 and 7 decimals.
	 * Except for code 7, a null value gives "". Without a format, codes other than 0 and 7 return
	 * the value's toString, and code 7 uses "###,##0.00".
	 */
	public String formatToString(IBfpValueObject vo, String expression, String format, short modelDataTypeCon) throws BfpException,
			EvalError {
		if (vo == null)
			if (this.getValueObject() == null)
				return null;
			else
				vo = this.getValueObject();

		Object o = null;
		if (modelDataTypeCon != 7) {
			o = BfpBeanUtils.getValueByProperty(vo, expression);
			if (o == null)
				return "";
		}
		if (StringUtils.isEmpty(format) && modelDataTypeCon != 0
				&& modelDataTypeCon != 7) {
			return o.toString();
		} else if (StringUtils.isEmpty(format) && modelDataTypeCon == 7) {
			format = "###,##0.00";
		}
		String rs = "";
		switch (modelDataTypeCon) {
		case 0:
			String property = expression;
			if (property.indexOf(".") > -1)
				property = property.substring(property.lastIndexOf(".") + 1);
			MProperty mproperty = (MProperty) this.findValue("model.property." + property);
			if (mproperty != null) {
				if (mproperty.getMDataType() != null && mproperty.getMDataType().getMEnumerationType() != null) {

					List l = mproperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
					if (l != null)
						for (int i = 0; i < l.size(); i++) {
							MEnumerationLiteral m = (MEnumerationLiteral) (l.get(i));
							// The value is compared as a short with each literal's id. The last
							// match wins, and "" remains when nothing matches.
							short value = ((Short) o).shortValue();
							if (value == m.getId())
								rs = m.getName();
						}
				}
			}

			break;
		case 4:
		case 5:
			rs = HDateTime.format((Date) o, format);
			break;

		case 2:
		case 6:
			rs = String.format(format, o);

			break;
		case 1:
		case 7:
			Interpreter interpreter = new Interpreter();
			BigDecimal amount = BigDecimal.ZERO;
			// Expressions containing +, -, * or / are evaluated. Every character other than a
			// letter, dot, '|' or '^' separates names, so digits and spaces act as separators.
			// Each name is replaced by its decimal value, read from the model when it contains
			// "model." and from vo otherwise. Example: "amount-oldAmount" with 150.00 and 100.00
			// becomes "150.00-100.00", which evaluates to 50.0 and formats as "50.00".
			if (expression.contains("+") || expression.contains("-") || expression.contains("*") || expression.contains("/")) {
				String tempexpression = expression;
				tempexpression = tempexpression.replaceAll("[^a-zA-Z|^.]", ",");
				String[] codes = tempexpression.split(",");
				String newExpression = expression;
				for (String code : codes) {
					if (!"".equals(code)) {
						BigDecimal tempAmount = BigDecimal.ZERO;
						if (code.indexOf("model.") >= 0) {
							tempAmount = (BigDecimal) this.findValue(code);
						} else {
							tempAmount = (BigDecimal) BfpBeanUtils.getValueByProperty(vo, code);
						}
						// Names are substituted only where they stand whole, so a name inside a
						// longer name is left alone.
						newExpression = newExpression.replaceAll("(?<![a-zA-Z|^.])" + Pattern.quote(code)
								+ "(?![a-zA-Z|^.])", Matcher.quoteReplacement(tempAmount.toString()));
					}

				}
				// BeanShell evaluates the arithmetic. The result is read as any Number, so
				// whole-number results work as well as decimal ones.
				amount = new BigDecimal(((Number) interpreter.eval(newExpression)).doubleValue());
			} else {
				if (expression.indexOf("model.") >= 0) {
					amount = (BigDecimal) this.findValue(expression);
				} else {
					amount = (BigDecimal) BfpBeanUtils.getValueByProperty(vo, expression);
				}
			}
			// DecimalFormat rounds with its default half-even mode.
			rs = new DecimalFormat(format).format(amount);

			break;

		}
		return rs;
	}

	@SuppressWarnings("unchecked")
	protected BfpException getBfpException(Collection bfpExceptions) throws BfpException {
		if (bfpExceptions != null && !bfpExceptions.isEmpty()) {
			String message = "";
			String remark = "";
			Iterator it = bfpExceptions.iterator();
			while (it.hasNext()) {
				BfpException bfpException = (BfpException) (it.next());
				message += bfpException.getMessage().replaceAll("\"", "'") + "\\n";
				remark += bfpException.getRemark() + "\\n";
			}
			BizException bizException = new BizException(message.substring(0, message.length() - 2));
			bizException.setRemark(remark);
			return bizException;
		}
		return null;
	}

	public String getAllAuditInfoHtml() throws BfpException {

		return super.getAllAuditInfoHtml();
	}

	@SuppressWarnings("unchecked")
	public void checkedContractPlan() throws BfpException {
		// Puts "true" in "returnValue" when the plan with the given oid is not the one
		// findNewContractPlanByProject returns for its project. Otherwise, or when the plan has no
		// project, the value is "".
		this.setUiEvent(true);
		String result = "";
		String oid = this.getParameter("oid");
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(oid, String.class));
		ContractPlanVO vo = (ContractPlanVO) InvokeCtrlService("findContractPlanByOid", splist);
		if (vo != null && vo.getProject() != null) {
			splist.clear();
			splist.add(new ServiceParam(vo.getProject().getOid(), String.class));
			splist.add(new ServiceParam(Integer.valueOf(2), int.class));
			ContractPlanVO vo_ = (ContractPlanVO) InvokeCtrlService("findNewContractPlanByProject", splist);

			if (!vo.getOid().equals(vo_.getOid())) {
				result = "true";
			} else {
				result = "";
			}
		} else {
			result = "";
		}
		this.addInitData("returnValue", result);
	}

	/** 得到菜单的动作 */
	protected List getCurrentMActionList(MUI mui, String property) {
		// 查看合约规划的时候只是给一个查看的菜单
		if ("true".equals(this.getParameter("showInformation"))) {
			// In read-only mode the resolve-line table offers a single view action, built here
			// with permission granted. All other cases use the base list.
			if ("target.targetResolve".equals(this.getParameter("property"))) {
				List actionList = new ArrayList();
				MActivityAction mActivityAction1 = new MActivityAction();
				mActivityAction1.setHide(false);
				MAction action = new MAction();
				action.setCode("targetResolve_view");
				action.setName("查看");
				action.setPicture("white/btn/view.bmp");
				action.setShowPicOnly(true);
				mActivityAction1.setMAction(action);
				mActivityAction1.setMActivityActionCon(MActivityActionTypeCon.DETAIL);
				mActivityAction1.setPermission(true);
				actionList.add(mActivityAction1);
				return actionList;
			}
		}
		return super.getCurrentMActionList(mui, property);
	}

	/** 当项目改变时需要改变合约规划的数据 */
	public void changeProject() throws BfpException {
		// The project must be stored as current before createNewValueObject runs, because that
		// method builds the plan's cost totals and targets from the current project.
		this.getBfpActivityContext().put("currentProject",
				(ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project"));
		ContractPlanVO vo = (ContractPlanVO) this.createNewValueObject();
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
		super.initProjectData();
	}

	/** 修改后改变项目的变量 */
	public void modify() throws BfpException {
		super.modify();
		ContractPlanVO vo = (ContractPlanVO) this.getValueObject();
		// Editing a plan makes its own project the current one, so later subject and product
		// lookups use that project.
		this.getBfpActivityContext().put("currentProject", vo.getProject());
	}

}
