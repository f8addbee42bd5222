/*
 * Drives editing of a contract-plan adjustment voucher for the project held in the activity
 * context: a new voucher is numbered one past the project's highest version and seeded from its
 * cost records and booked targets, and save checks resolve lines against those records. Targets
 * form a tree whose struId grows four characters per level; resolve lines hang under targets and
 * product share lines under resolve lines. JSON and text endpoints feed grids, sharing
 * activity-context keys currentProject, currentSubject, jsonArray, subjectJsonArray, _productLines
 * and staged targetCostTargetResolveAdjusts_ lists. targetCostEdit or targetCostView must run
 * before the cost-line actions, and saveProducts before a resolve line is saved.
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
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanAdjustVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanVO;
import org.evlaren.costmanagement.contractplan.vo.TargetAdjustVO;
import org.evlaren.costmanagement.contractplan.vo.TargetProductShareAdjustLineVO;
import org.evlaren.costmanagement.contractplan.vo.TargetResolveAdjustVO;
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
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;

/**
 * Keeps no fields of its own: the voucher comes from getValueObject, the line in edit from
 * getDetailValueObject or getCurrentDetailValueObject, and anything that must carry over from one
 * action method to the next is put into getBfpActivityContext under string keys.
 */
public class ContractPlanAdjustMain extends PHdVoucherMain implements IContractPlanAdjustMain {

	/**
	 * Names the detail collections the voucher carries, as dot-joined paths from the voucher down:
	 * targets, their resolve and pay-plan lines, and the product share lines under each resolve
	 * line.
	 */
	public String getDetailProperty() {
		return "targetAdjust,targetAdjust.targetResolveAdjust,targetAdjust.targetPayPlanLineAdjust,targetAdjust.targetResolveAdjust.targetProductShareAdjustLine";
	}

	/**
	 * Only the pay-plan table is edited inline; initData splits this value on commas to add one
	 * tableTitle_ entry per name, and parseBfpTableDatas widens the short name to its full path
	 * under targetAdjust.
	 */
	public String getEditDetailProperty() {
		return "targetPayPlanLineAdjust";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// The two cost-line actions run here rather than in the inherited dispatch, and each is
		// followed by initialDetail so the detail table is rebuilt from the changed lines; every
		// other code goes to the superclass.
		if ("targetCostDetailSave".equals(action.getCode())) {
			// The line in edit must be a resolve line here or the cast fails; targetCostDetailSave
			// also reads the model.target.oid parameter to pick the target the line belongs to.
			targetCostDetailSave((TargetResolveAdjustVO) this.getDetailValueObject());
			initialDetail();
		} else if ("targetCostDetailRemove".equals(action.getCode())) {
			this.targetCostDetailRemove();
			initialDetail();
		} else
			super.execAction(action);
	}

	/**
	 * Maps the action just run to the result name rendered next; codes whose methods write JSON or
	 * plain text to the response themselves map to none, so nothing else is rendered after them.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// Detail results append the property request parameter, so initialDetail on property
		// targetAdjust yields mntDetailInitialtargetAdjust; a missing parameter appends the text
		// null by string concatenation.
		if ("changeCompany".equals(action.getCode()) || "changeProject".equals(action.getCode()))
			return "mainInitial";
		else if ("initialDetail".equals(action.getCode()) || "removeDetail".equals(action.getCode())
				|| "rebackDetail".equals(action.getCode()))
			return "mntDetailInitial" + this.getParameter("property");
		else if ("showInformation".equals(action.getCode()))
			return "showInformation";
		else if ("getTreeData".equals(action.getCode()) || "getTreeDataForProduct".equals(action.getCode())
				|| "getTreeDataForTargetCost".equals(action.getCode())
				|| "getTreeDataForTargetCostDetail".equals(action.getCode())
				|| "getTreeDataForTargetCostSelect".equals(action.getCode())
				|| "saveProducts".equals(action.getCode())
				|| "getTargetResolveSumAmount".equals(action.getCode())
				|| "getCurAndParentNodeJson".equals(action.getCode()))
			return "none";
		else if ("viewDetail".equals(action.getCode()))
			return "mntDetailView" + this.getParameter("property");
		else if ("targetCostEdit".equals(action.getCode()))
			return "targetCostEdit";
		else if ("targetCostSave".equals(action.getCode()) || "targetCostDetailSave".equals(action.getCode()))
			return "detailSubmit";
		else if ("targetCostView".equals(action.getCode()))
			return "targetCostView";
		else if ("targetCostDetailCreate".equals(action.getCode())
				|| "targetCostDetailModify".equals(action.getCode()))
			return "targetCostDetailEdit";
		else if ("targetCostDetailRemove".equals(action.getCode()))
			return "mntDetailInitialtargetCostDetail";
		else if ("targetCostDetailView".equals(action.getCode()))
			return "targetCostDetailView";
		else if ("selectTarget".equals(action.getCode()))
			return "selectTarget";
		else if("changeSubject".equals(action.getCode()))
			return "mntDetailInput"+this.getParameter("property");
		else
			return super.getExecActionResult(action);
	}

	/**
	 * Adds the page data each action needs before the inherited initData runs; the changeCompany
	 * branch returns early and so skips the inherited step.
	 */
	@Override
	public void initData(MAction action) throws BfpException {
		// 增删改查的初始化动作
		if (action.getCode().equals("initial") || action.getCode().equals("fresh")) {
			// After the standard data is loaded, the current company's node is moved to the head
			// of model.company; remove relies on Node equality to find the old entry, and if none
			// matches the list simply gains the node at index 0.
			initialData();
			List companyList = (List) this.findValue("model.company");
			Node n = new Node(this.getCompany().getOid(), this.getCompany().toString());
			if (companyList != null) {
				companyList.remove(n);
				companyList.add(0, n);
			}
		} else if (action.getCode().equals("changeCompany")){//改变公司时 初始化公司信息
			// Reloads the data for the newly chosen company and publishes the action list and edit
			// UI directly, returning before super.initData.
			initialData();
			//获得用户选中的公司和能显示的action
			addInitData("actionList", getCurrentMActionList(null,null));
			addInitData("ui", getCurrentEditMUI(getMClass()));
			return;
		} else if (getEditDetailProperty() != null && action.getCode().equals("createDetail")
				&& "targetAdjust".equals(this.getParameter("property"))) {
			// When a target line is created, one table title is built per inline-edited detail,
			// e.g. tableTitle_targetPayPlanLineAdjust, and the edit-table actions are set up.
			String[] properties = StringUtils.split(getEditDetailProperty(), ",");
			if (properties != null) {
				for (int i = 0; i < properties.length; i++) {
					this.addInitData("tableTitle_" + properties[i], this.getTableTitleXML(properties[i]));
				}
			}
			setBFPEditTableActions();
		} 
		// Every branch except changeCompany ends in the inherited initData.
		super.initData(action);
	}

	/**
	 * Builds a new adjustment voucher for the current project; getCurrentProject throws when none
	 * is selected, so a project must be chosen before creation.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ContractPlanAdjustVO contractPlanAdjust = (ContractPlanAdjustVO) super.createNewValueObject();
		contractPlanAdjust.setProject(this.getCurrentProject());
		// The version number is one above the project's highest existing version, e.g. a highest
		// version of 11 gives 12; saveDetail, removeDetail and targetCostSave later compare this
		// number with 10.
		contractPlanAdjust.setVersionNumber(this.getMaxVersionNum(this.getCurrentProject().getOid()) + 1);
		// Voucher date and handling date both take the current time; the adjustor and gestor are
		// the logged-in user's staff record and the department is that staff member's department.
		contractPlanAdjust.setVoucherDate(new Date(System.currentTimeMillis()));
		contractPlanAdjust.setAdjustor(this.getUser().getStaff());
		contractPlanAdjust.setAdjustDept(this.getUser().getStaff().getDepartment());
		contractPlanAdjust.setGestor(this.getUser().getStaff());
		contractPlanAdjust.setHandlDate(new Date(System.currentTimeMillis()));
		// Links the voucher to the contract plan the control service returns for this project,
		// with 1 passed as the int second argument.
		contractPlanAdjust.setContractPlan(this.findNewContractPlanByProject(this.getCurrentProject().getOid()));
		BigDecimal totalAmt = new BigDecimal(0);
		// Target cost is the sum over the cached subject cost records whose project account is a
		// leaf, a null cost counting as zero: leaves of 100 and 50 next to a non-leaf record of
		// 150 give 150.
		Collection<TargetResolveAdjustVO> _targetResolves = this.findSubjectCostRecordsByProject(this
				.getCurrentProject().getOid());
		if (_targetResolves != null && !_targetResolves.isEmpty()) {
			for (TargetResolveAdjustVO _targetResolve : _targetResolves) {
				if (_targetResolve.getProjectAccount() != null && _targetResolve.getProjectAccount().isLeaf())
					totalAmt = totalAmt
							.add(_targetResolve.getTargetCost() == null ? BigDecimal.ZERO : _targetResolve
									.getTargetCost());
			}
		}
		contractPlanAdjust.setTargetCost(totalAmt);
		BigDecimal planAmount = new BigDecimal(0);
		// Targets are copied from the project's book by the control service; each is re-parented
		// to the new voucher and its amount added to planAmount, which also seeds afterAdjust, so
		// before any edit the two totals are equal.
		Collection<TargetAdjustVO> targets = this.constTargetsFromBook(this.getCurrentProject());
		if (targets != null && !targets.isEmpty()) {
			for (TargetAdjustVO target : targets) {
				planAmount = planAmount.add(target.getAmount());
				target.setParent(contractPlanAdjust);
			}
		}
		contractPlanAdjust.setTargetAdjust(targets);
		contractPlanAdjust.setPlanAmount(planAmount);
		contractPlanAdjust.setAfterAdjust(planAmount);
		return contractPlanAdjust;
	}

	/**
	 * Calls the constTargetAdjustsFromBook control service with the project as the single
	 * ProjectVO argument, through the array-based InvokeCtrlService overload below.
	 */
	private Collection constTargetsFromBook(ProjectVO currentProject) throws BfpException {
		return (Collection) this.InvokeCtrlService("constTargetAdjustsFromBook", new Object[] { currentProject },
				new Class[] { ProjectVO.class });
	}

	/**
	 * Creates a blank detail line and, for the two property paths handled here, presets its
	 * fields; any other property gets the inherited object unchanged.
	 */
	@Override
	protected IDetailValueObject createNewDetailValueObject() throws BfpException {
		String property = this.getParameter("property");
		IDetailValueObject detailValueObject = super.createNewDetailValueObject();
		// A new target line starts as a leaf with executeStatus 1, all amounts at 0.00 and the
		// voucher as parent, and is given the next free struId under its parent node.
		if ("targetAdjust".equals(property)) {
			String currentStruID = "";
			ContractPlanAdjustVO planVO = (ContractPlanAdjustVO) this.getValueObject();
			((TargetAdjustVO) detailValueObject).setExecuteStatus((short) 1);
			((TargetAdjustVO) detailValueObject).setLeaf(true);
			((TargetAdjustVO) detailValueObject).setAmount(this.setScale(BigDecimal.ZERO));
			((TargetAdjustVO) detailValueObject).setAfterAdjust(this.setScale(BigDecimal.ZERO));
			((TargetAdjustVO) detailValueObject).setContractAmount(this.setScale(BigDecimal.ZERO));
			((TargetAdjustVO) detailValueObject).setAlterationAmount(this.setScale(BigDecimal.ZERO));
			((TargetAdjustVO) detailValueObject).setContractAlterationAmount(this.setScale(BigDecimal.ZERO));
			((TargetAdjustVO) detailValueObject).setPlanBalance(this.setScale(BigDecimal.ZERO));
			((TargetAdjustVO) detailValueObject).setParent(planVO);
			// struIds carry four characters per tree level; the next sibling code comes from
			// parsing each existing sibling's last four characters in base 36 and taking the
			// largest value.
			Collection<TargetAdjustVO> targets = planVO.getTargetAdjust();
			if (targets != null && !targets.isEmpty()) {
				String poid = this.getParameter("poid");
				Integer i = 0;
				// Without a poid parameter the new line is a top-level node, so only
				// four-character struIds are compared.
				if (poid == null || poid.isEmpty()) {
					for (TargetAdjustVO tag : targets) {
						if (tag.getStruId().length() == 4) {
							// Parsing is in base 36, so a code such as 1002 reads as 46658, and
							// any four-character code starting with 1 reads as at least 46656.
							Integer tempInt = Integer.parseInt(tag.getStruId(), 36);
							if (tempInt > i) {
								i = tempInt;
							}
						}
					}
				} else {
					// With a poid the new line becomes a child of the target with that oid; only
					// codes exactly four characters longer than the parent's and starting with it
					// count as siblings, so grandchildren are ignored.
					TargetAdjustVO parent = null;
					for (TargetAdjustVO tag : targets) {
						if (poid.equals(tag.getOid())) {
							parent = tag;
						}
					}
					((TargetAdjustVO) detailValueObject).setParentNode(parent);
					currentStruID = parent.getStruId();
					for (TargetAdjustVO tag : targets) {
						if (tag.getStruId().startsWith(currentStruID)
								&& tag.getStruId().length() == parent.getStruId().length() + 4) {
							String last4 = tag.getStruId().substring(parent.getStruId().length(),
									tag.getStruId().length());
							Integer tempInt = Integer.parseInt(last4, 36);
							if (tempInt > i) {
								i = tempInt;
							}
						}
					}
				}
				// The largest value plus one is turned back into four characters: with siblings
				// 1001 and 1002 the maximum 46658 becomes 46659, which is above 9999 and is
				// written in base 36 as 1003; after 1009 comes 100a.
				i = i + 1;
				if (i > 9999) {
					currentStruID = currentStruID + Integer.toString(i, 36);
				} else if ((i >= 0) && (i <= 9)) {
					// The padded branches serve a parent with no children yet: the maximum stays
					// 0, becomes 1, and the 100 prefix plus 1 gives 1001, so the first child of
					// 1001 is 10011001.
					currentStruID = currentStruID + "100" + i;
				} else if ((i >= 10) && (i <= 99)) {
					currentStruID = currentStruID + "10" + i;
				} else if ((i >= 100) && (i <= 999)) {
					currentStruID = currentStruID + "1" + i;
				} else if ((i >= 1000) && (i <= 9999)) {
					currentStruID = currentStruID + i;
				}
			} else {
				// A voucher with no target lines at all gets 1001 whatever poid says.
				currentStruID = "1001";
			}
			((TargetAdjustVO) detailValueObject).setStruId(currentStruID);
		} else if ("targetAdjust.targetResolveAdjust".equals(property)) {
			// A resolve line's parent is taken from the detail currently open: a target is used
			// directly, while another resolve line passes on its parent add-info entry, so
			// creating several lines in a row keeps the same target.
			if (this.getDetailValueObject() instanceof TargetAdjustVO) {
				detailValueObject.setAddInfo("parent", this.getDetailValueObject());
				((TargetResolveAdjustVO) detailValueObject).setParent((TargetAdjustVO) this.getDetailValueObject());
			} else if (this.getDetailValueObject() instanceof TargetResolveAdjustVO) {
				detailValueObject.setAddInfo("parent", this.getDetailValueObject().getAddInfo().get("parent"));
				((TargetResolveAdjustVO) detailValueObject).setParent((TargetAdjustVO) this.getDetailValueObject()
						.getAddInfo().get("parent"));
			}
			((TargetResolveAdjustVO) detailValueObject).setPlanAmount(this.setScale(BigDecimal.ZERO));
			((TargetResolveAdjustVO) detailValueObject).setPrice(this.setScale(BigDecimal.ZERO));
			((TargetResolveAdjustVO) detailValueObject).setCount(this.setScale(BigDecimal.ZERO));
			((TargetResolveAdjustVO) detailValueObject).setTargetCost(this.setScale(BigDecimal.ZERO));
			((TargetResolveAdjustVO) detailValueObject).setTotalPlaned(this.setScale(BigDecimal.ZERO));
			((TargetResolveAdjustVO) detailValueObject).setStayPlan(this.setScale(BigDecimal.ZERO));
			((TargetResolveAdjustVO) detailValueObject).setUnShareProduct(this.setScale(BigDecimal.ZERO));
			// The edit form is prepared here as well, from the detail class's UI and action list,
			// after which the new line is registered as the operating detail and published as
			// oprDetailValueObject.
			MUI mui = this.getCurrentEditMUI(getDetailMClass());
			addInitData("actionList", this.getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getDetailMClass());// 准备常数数据
			setPropertyMap(getDetailMClass(), "oprDetailValueObject");// 初始化属性值
			initialData();
			this.enrollOprDetailValueObject(detailValueObject);
			addInitData("oprDetailValueObject", detailValueObject);
		}
		return detailValueObject;
	}

	/**
	 * Validates the voucher's resolve lines and throws one combined exception listing every
	 * problem found; the inherited save runs only when nothing was found or the voucher has no
	 * targets.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		ContractPlanAdjustVO contractPlan = (ContractPlanAdjustVO) bfpValueObject;
		Collection<TargetAdjustVO> targets = contractPlan.getTargetAdjust();
		if (targets != null && !targets.isEmpty()) {
			List<BfpException> exceptions = new ArrayList<BfpException>();
			for (TargetAdjustVO target : targets) {
				Collection<TargetResolveAdjustVO> targetResolves = target.getTargetResolveAdjust();
				if (targetResolves != null && !targetResolves.isEmpty()) {
					for (TargetResolveAdjustVO targetResolve : targetResolves) {
						// Each resolve line gets one message for a negative price and another for
						// a negative count, both naming the line's account by code and name.
						if (targetResolve.getPrice().compareTo(BigDecimal.ZERO) < 0)
							exceptions.add(new BfpException("" + "成本构成中【"
									+ targetResolve.getProjectAccount().getCode() + ":"
									+ targetResolve.getProjectAccount().getName() + "】科目的单价不允许小于0，请核实！"));
						if (targetResolve.getCount().compareTo(BigDecimal.ZERO) < 0)
							exceptions.add(new BfpException("" + "成本构成中【"
									+ targetResolve.getProjectAccount().getCode() + ":"
									+ targetResolve.getProjectAccount().getName() + "】科目的数量不允许小于0，请核实！"));
						if (targetResolve.getProjectAccount() != null)
							if (this.setScale(targetResolve.getUnShareProduct()).compareTo(BigDecimal.ZERO) != 0) {
								exceptions.add(new BfpException("" + "成本构成中【"
										+ targetResolve.getProjectAccount().getCode() + ":"
										+ targetResolve.getProjectAccount().getName() + "】科目的未分摊金额不等于0，请核实！"));
							}
					}
				}
			}
			// Second check, per subject cost record: planAmount is summed over every resolve line
			// in the voucher with the same account oid, null amounts counting as zero, and the sum
			// may not exceed the record's target cost.
			Collection<TargetResolveAdjustVO> _targetResolves = this.findSubjectCostRecordsByProject(this
					.getCurrentProject().getOid());
			if (_targetResolves != null && !_targetResolves.isEmpty()) {
				for (TargetResolveAdjustVO _targetResolve : _targetResolves) {
					BigDecimal targetCost = (_targetResolve.getTargetCost() == null) ? BigDecimal.ZERO
							: _targetResolve.getTargetCost();
					BigDecimal sumCost = new BigDecimal(0);
					for (TargetAdjustVO target : targets) {
						Collection<TargetResolveAdjustVO> targetResolves = target.getTargetResolveAdjust();
						if (targetResolves != null && !targetResolves.isEmpty()) {
							for (TargetResolveAdjustVO targetResolve : targetResolves) {
								if (targetResolve.getProjectAccount() != null
										&& targetResolve.getProjectAccount().getOid()
												.equals(_targetResolve.getProjectAccount().getOid()))
									sumCost = sumCost.add(targetResolve.getPlanAmount() == null ? BigDecimal.ZERO
											: targetResolve.getPlanAmount());
							}
						}
					}
					// Equality passes: a target cost of 1000 with lines of 600 and 400 is
					// accepted, but 600 and 500 give 1100 and add a message quoting both figures
					// inside red font tags.
					if (targetCost.compareTo(sumCost) < 0)
						exceptions.add(new BfpException("" + "合约规划分配到【"
								+ _targetResolve.getProjectAccount().getCode() + ":"
								+ _targetResolve.getProjectAccount().getName() + "】科目的金额的合计<font color=\\'red\\'>("
								+ sumCost.toString() + ")</font>不能大于该科目的目标成本<font color=\\'red\\'>("
								+ targetCost.toString() + ")</font>，请核实!"));
				}
			}
			// All collected messages are folded into one exception by getBfpException, so every
			// failure is reported at once rather than only the first.
			if (exceptions.size() != 0)
				throw getBfpException(exceptions);
		}
		// Reached only when no message was collected.
		return super.save(bfpValueObject);
	}

	@Override
	public IHdVO getParentValueObject() {
		return super.getParentValueObject();
	}

	@Override
	public IHdVO getParentValueObject(String tblProperty) {
		return super.getParentValueObject(tblProperty);
	}

	/**
	 * Parsing of posted table data is skipped for the save action; the short pay-plan name is
	 * widened to targetAdjust.targetPayPlanLineAdjust before the inherited parser runs.
	 */
	@Override
	protected void parseBfpTableDatas(String tblProperty) throws BfpException {
		if ("save".equals(this.getAction().getCode()))
			return;
		if ("targetPayPlanLineAdjust".equals(tblProperty)) {
			tblProperty = "targetAdjust.targetPayPlanLineAdjust";
		}
		super.parseBfpTableDatas(tblProperty);
	}

	/**
	 * Rebuilds the detail table for the current property, with its own row assembly for resolve
	 * lines and the inherited one for every other property.
	 */
	@Override
	public void initialDetail() throws BfpException {
		// A nested initialDetail call, marked by a non-empty parentOperation parameter, returns at
		// once unless the property is attachments.
		if (!"attachments".equals(this.getCurrentProperty()) && "initialDetail".equals(this.getParameter("operation"))
				&& !StringUtils.isEmpty(this.getParameter("parentOperation")))
			return;
		// For resolve lines the action list comes from the voucher's UI, while the column UI and
		// table titles come from the detail class.
		if ("targetAdjust.targetResolveAdjust".equals(this.getParameter("property"))) {
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, this.getCurrentProperty()));
			MClass mclass = getDetailMClass();
			if (mclass != null) {
				addInitData("ui", getCurrentEditMUI(mclass));
				addInitData("detailTableTitle", getDetailTableList());
			}
			IHdVO hdVO = getParentValueObject();
			if (hdVO != null && hdVO.getLine(this.getCurrentProperty()) != null) {
				List<TargetResolveAdjustVO> detailTableData = new ArrayList<TargetResolveAdjustVO>();
				Collection lines = hdVO.getLine(this.getCurrentProperty());
				Iterator it = (lines == null) ? null : lines.iterator();
				while ((it != null) && it.hasNext()) {
					TargetResolveAdjustVO detailVO = (TargetResolveAdjustVO) it.next();
					// Lines whose oprStatus is 3, the value deleteOprStatus assigns, are left out
					// of the table.
					if (detailVO.getOprStatus() != 3) {
						detailTableData.add(detailVO);
					}
				}
				if (detailTableData != null && !detailTableData.isEmpty()) {
					for (TargetResolveAdjustVO targetResolve : detailTableData) {
						if (targetResolve.getProjectAccount() != null) {
							// Each shown line is refreshed from the cached cost record for its
							// account and the voucher's current totals: targetCost from the
							// record, totalPlaned as the voucher's planned sum for the account,
							// stayPlan as their difference, e.g. 1000 less 700 gives 300; lines
							// without a record keep their values.
							TargetResolveAdjustVO _targetResolve = this.findSubjectCostRecordByProjectAndSubject(this
									.getCurrentProject().getOid(), targetResolve.getProjectAccount().getOid());
							if (_targetResolve != null) {
								Map<String, BigDecimal> map = this.getPlanAmountFromBookBySubjectAndProject(targetResolve
										.getProjectAccount().getOid());
								targetResolve.setTargetCost(_targetResolve.getTargetCost() == null ? BigDecimal.ZERO
										: _targetResolve.getTargetCost());
								targetResolve.setTotalPlaned(map.get(targetResolve.getProjectAccount().getOid()) == null ? BigDecimal.ZERO
										: map.get(targetResolve.getProjectAccount().getOid()));
								targetResolve.setStayPlan(targetResolve.getTargetCost().subtract(
										map.get(targetResolve.getProjectAccount().getOid()) == null ? BigDecimal.ZERO
												: map.get(targetResolve.getProjectAccount().getOid())));
							}
						}
					}
				}
				// Rows are sorted by index ascending; equal indexes keep their relative order
				// because Collections.sort is stable.
				Collections.sort(detailTableData, new Comparator() {

					@Override
					public int compare(Object arg0, Object arg1) {

						if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1).getIndex()) {
							return 1;
						} else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1).getIndex()) {
							return -1;
						} else {
							return 0;
						}
					}
				});
				// The rows are published as detailTableData only when the parent object has a
				// collection for the current property.
				addInitData("detailTableData", detailTableData);
			}
		} else
			super.initialDetail();
		// In read-only mode the action list is overwritten with null after whatever the branch
		// above set, so no buttons are sent.
		if ("true".equals(this.getParameter("showInformation"))) {
			addInitData("showInformation", true);
			addInitData("actionList", null);
		}

	}

	/**
	 * Shows either the projectAccount or the companyAccount column of the resolve-line table,
	 * hiding the other by setting its width to 0, depending on whether the voucher in question has
	 * a project.
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);
		if (tableItem != null
				&& ("targetAdjust.targetResolveAdjust".equals(property) || "targetResolveAdjust".equals(property))) {
			boolean hasProject = false;
			// For the two view actions the voucher is taken from the session's detailData, or from
			// getValueObject when an oid parameter is given and differs from the session copy's
			// oid.
			if (this.getAction().getCode().equals("showInformation") || this.getAction().getCode().equals("viewDetail")) {
				IBfpValueObject bfpValueObject = null;
				if (bfpValueObject == null) {
					bfpValueObject = (IBfpValueObject) this.getSession().get("detailData");
					if (!StringUtils.isEmpty(this.getParameter("oid")) && bfpValueObject != null
							&& !this.getParameter("oid").equals(bfpValueObject.getOid()))
						bfpValueObject = this.getValueObject();

					if (bfpValueObject == null) {
						// If neither source yields a voucher, an HQL count of the project oid on
						// the stored voucher decides: a count above 0 means it has a project.
						String oid = this.getParameter("oid");
						if (!StringUtils.isEmpty(oid)) {
							String hql = "select count(vo.project.oid) from ContractPlanAdjustVO vo where vo.oid=?";
							List listParam = new ArrayList();
							listParam.add(new ServiceParam(hql, String.class));
							listParam.add(new ServiceParam(new Object[] { oid }, Object[].class));
							List rs = (List) this.InvokeCtrlService("findByHQL", listParam);
							long count = (Long) rs.get(0);
							hasProject = count > 0;
						}
					}
				}
				if (bfpValueObject != null)
					hasProject = BeanUtils.getValue(bfpValueObject, "project") != null;
			} else
				hasProject = this.getValueObject() == null ? false : BeanUtils.getValue(this.getValueObject(),
						"project") != null;
			try {
				// The item is cloned through its own clone method before its column list is read;
				// if cloning fails the stack trace is printed and the original item is used.
				tableItem = (MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
				// projectAccount stays visible only when there is a project, and companyAccount
				// only when there is none.
				if ("projectAccount".equals(item.getMProperty().getCode())) {
					if (!hasProject)
						item.setWidth(0);
				} else if ("companyAccount".equals(item.getMProperty().getCode())) {
					if (hasProject)
						item.setWidth(0);
				}
			}
		}
		return tableItem;
	}

	@Override
	protected IDetailValueObject getDetailValueObject() {
		return super.getDetailValueObject();
	}

	/**
	 * Saves a target or resolve line into the voucher after checks and clean-up chosen by the
	 * property parameter; other properties go straight to the inherited save.
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		String property = this.getParameter("property");
		if ("targetAdjust".equals(property)) {
			// The posted form is parsed first so the checks below see the submitted code and name.
			this.parseModeal();
			TargetAdjustVO target = (TargetAdjustVO) detailValueObject;
			ContractPlanAdjustVO planVO = (ContractPlanAdjustVO) this.getValueObject();
			Collection<TargetAdjustVO> targets = planVO.getTargetAdjust();
			if (targets != null && !targets.isEmpty()) {
				List<BfpException> exceptions = new ArrayList<BfpException>();
				// Every other target in the voucher, told apart by oid, is compared with this one;
				// an equal code and an equal name each add a message, so a target matching on both
				// gets two.
				for (TargetAdjustVO _target : targets) {
					if (!_target.getOid().equals(target.getOid())) {
						if (_target.getCode() != null && _target.getCode().equals(target.getCode()))
							exceptions.add(new BfpException("框架合约编码重复，请核实!"));
						if (_target.getName() != null && _target.getName().equals(target.getName()))
							exceptions.add(new BfpException("框架合约名称重复，请核实!"));
					}
				}
				// Duplicates stop the save only when the target's oprStatus is 1; for other
				// statuses the collected messages are dropped and the save goes ahead.
				if (!exceptions.isEmpty() && target.getOprStatus() == 1)
					throw getBfpException(exceptions);
			}
			// On a voucher whose version number is above 10, a saved target whose executeStatus is
			// not 1 is set to 2.
			if (planVO.getVersionNumber() > 10 && ((TargetAdjustVO) detailValueObject).getExecuteStatus() != 1) {
				((TargetAdjustVO) detailValueObject).setExecuteStatus((short) 2);
			}
			// A target saved as non-leaf has its amount zeroed, purchaseWay set to -1, and its
			// purchase department, resolve lines and pay-plan lines cleared.
			if (target.isLeaf() == false) {
				target.setAmount(this.setScale(BigDecimal.ZERO));
				target.setPurchaseWay((short) -1);
				target.setPurchaseDept(null);
				target.setTargetResolveAdjust(null);
				target.setTargetPayPlanLineAdjust(null);
			}
			super.saveDetail(detailValueObject);
		} else if ("targetAdjust.targetResolveAdjust".equals(property)) {
			TargetResolveAdjustVO vo = (TargetResolveAdjustVO) detailValueObject;
			Collection<TargetProductShareAdjustLineVO> c = vo.getTargetProductShareAdjustLine();
			// Product share lines already on the resolve line are marked 3, and the set staged by
			// saveProducts is attached in their place, skipping staged lines marked 3.
			if (c != null && !c.isEmpty()) {
				for (TargetProductShareAdjustLineVO productLine : c) {
					productLine.setOprStatus((short) 3);
				}
			}
			Collection<TargetProductShareAdjustLineVO> productLines = (Collection<TargetProductShareAdjustLineVO>) this
					.getBfpActivityContext().get("_productLines");
			if (productLines != null && !productLines.isEmpty()) {
				for (TargetProductShareAdjustLineVO productLine : productLines) {
					if (productLine.getOprStatus() != 3) {
						// Each staged line is re-parented to this resolve line before it is added.
						productLine.setParent(vo);
						vo.addLine("targetProductShareAdjustLine", productLine);
					}
				}
			}
			// The staged set is cleared after use so it cannot be attached to the next resolve
			// line saved.
			this.getBfpActivityContext().put("_productLines", null);
			super.saveDetail(vo);
		} else {
			super.saveDetail(detailValueObject);
		}
	}

	@Override
	public void modifyDetail() throws BfpException {
		// The inherited modifyDetail loads the line; when none is found nothing more is done.
		super.modifyDetail();
		IDetailValueObject detailValueObject = this.getDetailValueObject();
		if (detailValueObject == null)
			return;
		detailValueObject.setMClass(getDetailMClass());
		String property = this.getParameter("property");
		if ("targetAdjust".equals(property)) {
			// Opening a target also publishes its pay-plan grid title and data and the edit-table
			// actions.
			addInitData("tableTitle_targetPayPlanLineAdjust", this.getTableTitleXML("targetPayPlanLineAdjust"));
			addInitData("tableData_targetPayPlanLineAdjust",
					this.getTableDataXML(this.getCurrentDetailValueObject(), "targetPayPlanLineAdjust"));
			setBFPEditTableActions();
		} else if ("targetAdjust.targetResolveAdjust".equals(property)) {
			// A resolve line keeps its parent target in add-info, as createNewDetailValueObject
			// and getTargetResolveSumAmount expect, and is refreshed with the record's target cost
			// and the voucher's planned total for its account; with no cost record the stored
			// target cost is kept.
			detailValueObject.setAddInfo("parent", ((TargetResolveAdjustVO) this.getDetailValueObject()).getParent());
			TargetResolveAdjustVO targetResolve = (TargetResolveAdjustVO) detailValueObject;
			if (targetResolve.getProjectAccount() != null) {
				TargetResolveAdjustVO _targetResolve = this.findSubjectCostRecordByProjectAndSubject(this
						.getCurrentProject().getOid(), targetResolve.getProjectAccount().getOid());
				Map<String, BigDecimal> map = this.getPlanAmountFromBookBySubjectAndProject(targetResolve
						.getProjectAccount().getOid());
				if (_targetResolve != null)
					targetResolve.setTargetCost(_targetResolve.getTargetCost());
				targetResolve.setTotalPlaned(map.get(targetResolve.getProjectAccount().getOid()) == null ? BigDecimal.ZERO
						: map.get(targetResolve.getProjectAccount().getOid()));
			}
		}
		// The line is registered as the operating detail whichever branch ran.
		this.enrollOprDetailValueObject(detailValueObject);
	}

	@Override
	public void removeDetail() throws BfpException {
		// Removing a target affects its whole subtree: the lines under it are those whose struId
		// starts with its struId.
		String property = this.getParameter("property");
		this.getParameter("oid");
		if ("targetAdjust".equals(property)) {
			ContractPlanAdjustVO planVO = (ContractPlanAdjustVO) this.getValueObject();
			TargetAdjustVO curDetail = (TargetAdjustVO) this.getCurrentDetailValueObject();
			Collection<TargetAdjustVO> targets = planVO.getTargetAdjust();
			if (targets != null && !targets.isEmpty()) {
				// Lines are taken out of the collection outright when the version number is
				// exactly 10 or the target's executeStatus is 1; otherwise they stay and are
				// marked instead.
				if (planVO.getVersionNumber() == 10 || curDetail.getExecuteStatus() == 1) {
					Collection lines = planVO.getLine(this.getCurrentProperty());
					Iterator it = (lines == null) ? null : lines.iterator();
					while ((it != null) && it.hasNext()) {
						TargetAdjustVO object = (TargetAdjustVO) it.next();
						// Every line whose struId starts with the current target's struId, i.e. the
						// target and its whole subtree, is removed.
						if (object.getStruId().startsWith(curDetail.getStruId())) {
							it.remove();
						}
					}
				} else {
					// In the marking case each subtree line gets executeStatus 3 and takes
					// oprStatus 1 or 2 from the voucher; the current target is set the same way
					// and then saved through the inherited saveDetail.
					for (TargetAdjustVO tag : targets) {
						if (tag.getStruId().startsWith(curDetail.getStruId())) {
							tag.setExecuteStatus((short) 3);
							if (planVO.getOprStatus() == 1) {
								tag.setOprStatus((short) 1);
							} else if (planVO.getOprStatus() == 2) {
								tag.setOprStatus((short) 2);
							}
						}
					}
					curDetail.setExecuteStatus((short) 3);
					if (planVO.getOprStatus() == 1) {
						curDetail.setOprStatus((short) 1);
					} else if (planVO.getOprStatus() == 2) {
						curDetail.setOprStatus((short) 2);
					}
					super.saveDetail(curDetail);
				}
			}
		} else
			super.removeDetail();
	}

	// 检查该节点是否已被引用
	public void checkContractPlanIsRelated() throws BfpException {
		// Asks a control service whether the current target's planBookRel is used by a contract
		// and returns the message as returnValue; an empty string means no match or no target in
		// edit.
		this.setUiEvent(true);
		TargetAdjustVO curDetail = (TargetAdjustVO) this.getCurrentDetailValueObject();
		String returnValue = "";
		// 调远程业务接口看是否被其他单据引用
		if(curDetail!=null){
		String rs = (String) this.InvokeCtrlService("checkContractPlanIsRelated", new Object[] { curDetail.getPlanBookRel() },
				new Class[] { String.class });
		if (rs != null && !rs.isEmpty()) {
			// The service result is split on commas and fields 1 and 2 are joined by a colon in
			// the message, e.g. a,b,c gives b:c.
			returnValue = "合约规划已经被合同<font color=\\'red\\'>\\<" + rs.split(",")[1] + ":" + rs.split(",")[2]
					+ "\\></font>关联";
		}
		}
		this.addInitData("returnValue", returnValue);

	}

	/**
	 * Undoes a marking removal: when the current target has executeStatus 3, it and every line in
	 * its subtree get executeStatus 0 and the voucher's oprStatus 1 or 2, the target is saved and
	 * the table rebuilt; otherwise nothing happens.
	 */
	public void rebackDetail() throws BfpException {
		String property = this.getParameter("property");
		if ("targetAdjust".equals(property)) {
			ContractPlanAdjustVO planVO = (ContractPlanAdjustVO) this.getValueObject();
			TargetAdjustVO curDetail = (TargetAdjustVO) this.getCurrentDetailValueObject();
			Collection<TargetAdjustVO> targets = planVO.getTargetAdjust();
			if (targets != null && !targets.isEmpty() && curDetail.getExecuteStatus() == 3) {
				for (TargetAdjustVO tag : targets) {
					if (tag.getStruId().startsWith(curDetail.getStruId())) {
						tag.setExecuteStatus((short) 0);
						if (planVO.getOprStatus() == 1) {
							tag.setOprStatus((short) 1);
						} else if (planVO.getOprStatus() == 2) {
							tag.setOprStatus((short) 2);
						}
					}
				}
				curDetail.setExecuteStatus((short) 0);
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

	/**
	 * 查看合约规划明细
	 * 
	 * @throws BfpException
	 */
	public void viewDetail() throws BfpException {
		// Publishes the current line, if any, both as init data and on the value stack under
		// oprDetailValueObject, then prepares the detail class's UI for display.
		IDetailValueObject detailValueObject = this.getCurrentDetailValueObject();
		if (detailValueObject != null) {
			this.enrollOprDetailValueObject(detailValueObject);
			this.addInitData("oprDetailValueObject", detailValueObject);
			this.getOgnlValueStack().setValue("oprDetailValueObject", detailValueObject);
		}
		MUI mui = getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());// 准备常数数据
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");// 初始化属性值
		initialData();
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
	}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {

		// Every list query is limited to the current project; with none set, the default project
		// from the initial data is stored as current first.
		IProjectVO project = (ProjectVO) this.getBfpActivityContext().get("currentProject");
		if (project == null) {
			project = this.getDefaultProject();
			this.getBfpActivityContext().put("currentProject", project);
		}
		StringBuffer sb = new StringBuffer("");
		if (project != null) {
			// With no project at all the clause 1<>1 makes the query return no rows.
			sb.append(" and ContractPlanAdjustVO.project.oid = '" + project.getOid() + "'");
		} else
			sb.append(" and 1<>1");
		// The clause is put into the activity context as customWhere before the inherited find
		// runs.
		this.getBfpActivityContext().put("customWhere", sb.toString());
		return super.find(queryScheme);
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Prompt queries are narrowed by component: contractPlan limits the lookup to this
		// project's plans with status 3 through the session's customWhere, and projectAccount sets
		// a condition on fund flow 2 and enabled accounts.
		this.setUiEvent(true);
		String component = this.getParameter("component");
		if (component != null && component.equals("contractPlan")) {
			getSession().put(
					"customWhere",
					" and ContractPlanVO.project.oid=\'" + getCurrentProject().getOid()
							+ "\' and ContractPlanVO.status = 3");
		}else if(component != null && component.equals("projectAccount")){
			this.getBfpActivityContext().put("promptSubjectCondition"," accountClassify.fundFlow ==2 and isEnable == true ");
		}
		super.setQeruySchemeParam();
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	@Override
	protected void setBFPEditTableActions() throws BfpException {
		super.setBFPEditTableActions();
		// When viewing a target, the targetPayPlanLine entry is removed from the action map built
		// by the superclass before it is republished.
		if ("viewDetail".equals(getAction().getCode())) {
			Map actions = (Map) ((Map) this.getModel()).get("editTableActions");
			actions.remove("targetPayPlanLine");
			addInitData("editTableActions", actions);
		}
	}

	@Override
	public IProjectVO getDefaultProject() throws BfpException {
		// Picks the first project from the initial data, found as the entry whose MProperty key
		// has code project; returns null when there is no initial data, no such entry, or an empty
		// list.
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		if (initialData != null) {
			Iterator i = initialData.entrySet().iterator();
			List processList = null;
			while (i.hasNext()) {
				Map.Entry e = (Map.Entry) i.next();
				if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getCode().equals("project")) {
					processList = (List) e.getValue();
					break;
				}
			}
			if (processList == null || processList.isEmpty())
				return null;
			else
				return (IProjectVO) processList.get(0);
		} else
			return null;
	}

	// 改变公司的时候 重新set公司和项目
	@Override
	public void changeCompany() throws BfpException {
		// The chosen company's oid arrives in a parameter literally named getCompany(); it is
		// matched against the oid property of each company in the initial data, and with no match
		// the current company is left as it was.
		String cpyOid = getParameter("getCompany()");
		try {
			Map initailData = (Map) getBfpActivityContext().get("initialData");
			if (initailData != null) {
				Iterator i = initailData.entrySet().iterator();
				while (i.hasNext()) {
					Map.Entry e = (Map.Entry) i.next();
					if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getCode().equals("company")) {
						List list = (List) e.getValue();
						for (int j = 0; (list != null) && (j < list.size()); j++) {
							String oid = org.apache.commons.beanutils.BeanUtils.getProperty(list.get(j), "oid");
							// Matching stops at the first company with the same oid.
							if (oid.equals(cpyOid)) {
								this.setCompany((CompanyVO) list.get(j));
								break;
							}
						}
						break;
					}
				}
			}
		} catch (Exception ex) {
			// Any reflection failure while reading oid is wrapped in a BfpException.
			throw new BfpException(ex.getMessage(), ex);
		}
		initialData();
		if (this.getCompany() != null) {
			List companyList = (List) this.findValue("model.company");
			Node n = new Node(this.getCompany().getOid(), this.getCompany().toString());
			if (companyList != null) {
				companyList.remove(n);
				companyList.add(0, n);
			}
		}
		// currentProject is cleared before changeProject because changeProject skips its own
		// lookup when the action is changeCompany, so the project stays unset after this call.
		this.getBfpActivityContext().put("currentProject", null);
		changeProject();

	}

	// 改变项目的时候 重新set项目
	@Override
	public void changeProject() throws BfpException {
		// A project chosen on its own is looked up by the project parameter in the initial data
		// and stored as currentProject; an unmatched oid leaves the previous project in place.
		if (!"changeCompany".equals(this.getAction().getCode())) {// 单点改变项目
			String currentProjectOid = getParameter("project");
			try {
				Map initailData = (Map) getBfpActivityContext().get("initialData");
				if (initailData != null) {
					Iterator i = initailData.entrySet().iterator();
					while (i.hasNext()) {
						Map.Entry e = (Map.Entry) i.next();
						if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getCode().equals("project")) {
							List list = (List) e.getValue();
							for (int j = 0; (list != null) && (j < list.size()); j++) {
								String oid = org.apache.commons.beanutils.BeanUtils.getProperty(list.get(j), "oid");
								if (oid.equals(currentProjectOid)) {
									this.getBfpActivityContext().put("currentProject", (ProjectVO) list.get(j));
									break;
								}
							}
							break;
						}
					}
				}
			} catch (Exception ex) {
				throw new BfpException(ex.getMessage(), ex);
			}
		}
		// The company and the current project are each moved to the head of their lists, then the
		// inherited initial runs and the full action list is published.
		initialData();
		if (this.getCompany() != null) {
			List companyList = (List) this.findValue("model.company");
			Node n = new Node(this.getCompany().getOid(), this.getCompany().toString());
			if (companyList != null) {
				companyList.remove(n);
				companyList.add(0, n);
			}
		}
		ProjectVO project = (ProjectVO) this.getBfpActivityContext().get("currentProject");
		if (project != null) {
			List projectList = (List) this.findValue("model.project");
			Node n = new Node(project.getOid(), this.getBfpActivityContext().get("currentProject").toString());
			if (projectList != null) {
				projectList.remove(n);
				projectList.add(0, n);
			}
		}
		super.initial();
		addInitData("actionList", getCurrentMActionList(null,null));
	}

	// 合约规划调整单的合约框架树形结构数据
	public void getTreeData() throws BfpException {
		// Answers the target tree grid as JSON text; with no targets the body is total 0 and rows
		// 0.
		JSONArray jsonArray = new JSONArray();
		ContractPlanAdjustVO planVO = (ContractPlanAdjustVO) this.getValueObject();
		Collection<TargetAdjustVO> c = planVO.getTargetAdjust();
		String responseText = "{\"total\":0,\"rows\":0}";
		if (c != null && !c.isEmpty()) {
			List<TargetAdjustVO> targets = new ArrayList<TargetAdjustVO>(c);
			// Sorting by struId as a string puts each parent before its children, e.g. 1001,
			// 10011001, 10011002, 1002.
			Collections.sort(targets, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					return ((TargetAdjustVO) o1).getStruId().compareTo(((TargetAdjustVO) o2).getStruId());
				}
			});
			for (TargetAdjustVO contractPlan : targets) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.accumulate("oid", contractPlan.getOid());
				jsonObject.accumulate("struId", contractPlan.getStruId());
				jsonObject.accumulate("leaf", contractPlan.isLeaf());
				jsonObject.accumulate("exStatus", contractPlan.getExecuteStatus());
				jsonObject.accumulate("code", contractPlan.getCode());
				jsonObject.accumulate("name", contractPlan.getName());
				// Money fields are sent as two-place strings through setScale, null values as
				// 0.00.
				jsonObject.accumulate("amount", this.setScale(contractPlan.getAmount()).toString());
				jsonObject.accumulate("afterAdjust", this.setScale(contractPlan.getAfterAdjust()).toString());
				jsonObject.accumulate("contractAmount", this.setScale(contractPlan.getContractAmount()).toString());
				jsonObject.accumulate("alterationAmount", this.setScale(contractPlan.getAlterationAmount()).toString());
				jsonObject.accumulate("contractAlterationAmount",
						this.setScale(contractPlan.getContractAlterationAmount()).toString());
				jsonObject.accumulate("planBalance", this.setScale(contractPlan.getPlanBalance()).toString());
				jsonObject.accumulate("purchaseWay", HCommonUtil.getEnumString(contractPlan, "purchaseWay"));
				jsonObject.accumulate("purchaseDept", contractPlan.getPurchaseDept() == null ? "" : contractPlan
						.getPurchaseDept().getName());
				jsonObject.accumulate("remark", contractPlan.getRemark());
				// The parent id is the struId without its last four characters, e.g. 10011002
				// gives 1001; top-level nodes get no _parentId.
				if (!contractPlan.getStruId().substring(0, contractPlan.getStruId().length() - 4).isEmpty())
					jsonObject.accumulate("_parentId",
							contractPlan.getStruId().substring(0, contractPlan.getStruId().length() - 4));
				jsonArray.add(jsonObject);
			}
			// The array is stored as jsonArray because getChlidren reads its rows from there
			// rather than from a parameter.
			getBfpActivityContext().put("jsonArray", jsonArray);
			if (jsonArray != null && !jsonArray.isEmpty()) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject o = jsonArray.getJSONObject(i);
					// Only top-level non-leaf rows start the roll-up; recursiveTarget reaches the
					// deeper levels itself.
					if (o.getString("struId").length() == 4 && !o.getBoolean("leaf")) {
						this.recursiveTarget(o);
					}
				}
			}
			// total is the number of targets, which here equals the number of rows.
			responseText = "{\"total\":" + targets.size() + ",\"rows\":" + jsonArray.toString() + "}";
		}
		try {
			// The JSON is sent with content type text/xml in UTF-8; write errors are only printed.
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(responseText);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces a non-leaf row's contract, alteration and combined amounts with sums over the leaf
	 * rows beneath it at any depth.
	 */
	private void recursiveTarget(JSONObject jsonObject) {
		BigDecimal _sumSaleContract = BigDecimal.ZERO;
		BigDecimal _sumAlertontract = BigDecimal.ZERO;
		BigDecimal _sumSaleAndAlert = BigDecimal.ZERO;
		// getChlidren returns every descendant, not only direct children, so leaf grandchildren
		// are summed here directly while non-leaf descendants are recursed to set their own
		// totals; leaves are thus counted once at each ancestor.
		List<JSONObject> childrens = this.getChlidren(jsonObject.getString("struId"));
		if (childrens != null && !childrens.isEmpty()) {
			for (JSONObject o : childrens) {
				if (!o.getBoolean("leaf")) {
					recursiveTarget(o);
				} else {
					// Sums read the two-place strings back as doubles: a node 1001 over non-leaf
					// 10011001 with leaves of 100.00 and 50.00 ends with 150.00, and 10011001 also
					// gets 150.00.
					_sumSaleContract = _sumSaleContract.add(BigDecimal.valueOf(o.getDouble("contractAmount")));
					_sumAlertontract = _sumAlertontract.add(BigDecimal.valueOf(o.getDouble("alterationAmount")));
					_sumSaleAndAlert = _sumSaleAndAlert.add(BigDecimal.valueOf(o
							.getDouble("contractAlterationAmount")));
				}
			}
		}
		// A non-leaf with no leaf below it gets 0.00 in all three fields.
		jsonObject.element("contractAmount", this.setScale(_sumSaleContract).toString());
		jsonObject.element("alterationAmount", this.setScale(_sumAlertontract).toString());
		jsonObject.element("contractAlterationAmount", this.setScale(_sumSaleAndAlert).toString());
	}

	@Override
	public void fresh() throws BfpException {
		// After the inherited refresh, the current project is moved to the head of model.project.
		super.fresh();
		ProjectVO project = (ProjectVO) this.getBfpActivityContext().get("currentProject");
		if (project != null) {
			List projectList = (List) this.findValue("model.project");
			Node n = new Node(project.getOid(), this.getBfpActivityContext().get("currentProject").toString());
			if (projectList != null) {
				projectList.remove(n);
				projectList.add(0, n);
			}
		}
	}

	@Override
	public void checkActivityModified() throws BfpException {
		// Blocks changes to a voucher that is not the project's latest version: the first service
		// row holds the kind of the newest document at index 0 and its version number at index 2.
		super.checkActivityModified();
		ContractPlanAdjustVO contractplan = (ContractPlanAdjustVO) this.getCurrentValueObject();
		List<List<Object>> rs = (List<List<Object>>) this.InvokeCtrlService("getMaxContractPlanInfo",
				new Object[] { contractplan.getProject().getOid() }, new Class[] { String.class });
		if (rs != null && !rs.isEmpty()) {
			Integer vNum = (Integer) rs.get(0).get(2);
			// If the newest document is a contract plan, a not-latest message is raised; otherwise
			// the message says only the newest adjustment may be modified, or deleted when opr is
			// remove.
			if (contractplan.getVersionNumber() < vNum) {
				if ("contractPlan".equals(rs.get(0).get(0)))
					throw new BfpException("该合约规划不是最新版本，请核实！");
				else {
					String opr = this.getParameter("opr");
					String oprStr = "修改";
					if (opr != null && "remove".equals(opr))
						oprStr = "删除";
					throw new BfpException("只能" + oprStr + "最新版本合约规划调整单！");
				}
			}
		}
	}

	protected ProjectVO getCurrentProject() throws BfpException {
		// Throws a prompt to choose a project when no currentProject is set.
		ProjectVO project = (ProjectVO) this.getBfpActivityContext().get("currentProject");
		if (project == null) {
			throw new BfpException("目前您没有指定操作的项目,请选择一个项目!");
		}
		return (ProjectVO) this.getBfpActivityContext().get("currentProject");
	}

	private int getMaxVersionNum(String project) throws BfpException {
		// Reads the project's highest contract plan version from the control service, unboxed from
		// Integer.
		return (Integer) this.InvokeCtrlService("getMaxContractPlanVersionNum", new Object[] { project },
				new Class[] { String.class });
	}

	private ContractPlanVO findNewContractPlanByProject(String project) throws BfpException {
		// Asks the control service for the project's contract plan, passing 1 as the int second
		// argument.
		return (ContractPlanVO) this.InvokeCtrlService("findNewContractPlanByProject", new Object[] { project, 1 },
				new Class[] { String.class, int.class });
	}

	public void checkIsExistContractPlan() throws BfpException {
		// Answers true in returnValue when the project's highest version is at least 10, e.g. 9
		// gives false and 10 gives true.
		this.setUiEvent(true);
		String project = this.getParameter("project");
		int versionNum = this.getMaxVersionNum(project);
		String returnValue = "true";
		if (versionNum < 10)
			returnValue = "false";
		this.addInitData("returnValue", returnValue);
	}

	@SuppressWarnings("unchecked")
	private ProjectAccountVO getLatestProjectAccount(String project) throws BfpException {
		// The latest project account is cached under CostMeasure_Project_ plus the project oid and
		// login number, so repeat calls in the same activity skip the service.
		ProjectAccountVO account = (ProjectAccountVO) this.getBfpActivityContext().get(
				"CostMeasure_Project_" + project + this.getLoginNo());
		if (account == null) {
			List list = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(project);
			param.setParamType(String.class);
			list.add(param);
			// On a miss the account is fetched from getProjectAccountLatestVer and cached; a null
			// result is cached as null and so fetched again next time.
			account = (ProjectAccountVO) this.InvokeCtrlService("getProjectAccountLatestVer", list);
			this.getBfpActivityContext().put("CostMeasure_Project_" + project + this.getLoginNo(), account);
		}
		return account;
	}

	private List<TargetResolveAdjustVO> findSubjectCostRecordsByProject(String project) throws BfpException {
		// Subject cost records are cached per project under SubjectCostRecords_ plus the oid;
		// callers share the cached objects, and targetCostEdit and targetCostView write
		// totalPlaned onto them.
		List rs = (List) this.getBfpActivityContext().get("SubjectCostRecords_" + project);
		if (rs == null) {
			// A null service result is stored as null and so fetched again on the next call.
			rs = (List) this.InvokeCtrlService("findSubjectCostRecordsAdjustByProject", new Object[] { project },
					new Class[] { String.class });
			this.getBfpActivityContext().put("SubjectCostRecords_" + project, rs);
		}
		return rs;
	}

	private TargetResolveAdjustVO findSubjectCostRecordByProjectAndSubject(String project, String subject)
			throws BfpException {
		// Linear search of the cached records by account oid; the first match wins and null means
		// no record.
		List<TargetResolveAdjustVO> _targetResolves = this.findSubjectCostRecordsByProject(project);
		if (_targetResolves != null && !_targetResolves.isEmpty()) {
			for (TargetResolveAdjustVO _targetResolve : _targetResolves) {
				if (_targetResolve.getProjectAccount().getOid() != null
						&& _targetResolve.getProjectAccount().getOid().equals(subject)) {
					return _targetResolve;
				}
			}
		}
		return null;
	}

	public void getTargetResolveSumAmount() {
		// The parent target is the detail in edit or, when a resolve line is open, that line's
		// parent add-info entry.
		TargetAdjustVO target = null;
		if (this.getDetailValueObject() instanceof TargetAdjustVO)
			target = (TargetAdjustVO) this.getDetailValueObject();
		else
			target = (TargetAdjustVO) this.getDetailValueObject().getAddInfo().get("parent");
		Collection<TargetResolveAdjustVO> targetResolves = target.getTargetResolveAdjust();
		// Each line's planAmount is rounded before adding and lines marked 3 are skipped: 10.005
		// and 2 give 10.01 plus 2.00, written as 12.01 in plain text.
		BigDecimal sum = this.setScale(BigDecimal.ZERO);
		if (targetResolves != null && !targetResolves.isEmpty()) {
			for (TargetResolveAdjustVO targetResolve : targetResolves) {
				if (targetResolve.getOprStatus() != 3) {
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

	public void changeSubject() throws BfpException{
		// When the account is changed on the resolve-line form, the line in edit, or a freshly
		// created one if none, is refilled from the cost record for the chosen account.
		TargetResolveAdjustVO targetResolve = (TargetResolveAdjustVO)this.getDetailValueObject();
		if(targetResolve==null)
			targetResolve = (TargetResolveAdjustVO)this.createNewDetailValueObject();
		TargetResolveAdjustVO _targetResolve = this.findSubjectCostRecordByProjectAndSubject(this
				.getCurrentProject().getOid(), this.getParameter("model.oprDetailValueObject.projectAccount"));
		if (_targetResolve != null) {
			targetResolve.setProjectAccount(_targetResolve.getProjectAccount());
			// Account and target cost are taken from the record, replacing what the form held.
			targetResolve.setTargetCost(_targetResolve.getTargetCost());
			Map<String, BigDecimal> map = this.getPlanAmountFromBookBySubjectAndProject(targetResolve
					.getProjectAccount().getOid());
			targetResolve.setTotalPlaned(map.get(targetResolve.getProjectAccount().getOid()) == null ? BigDecimal.ZERO
					: map.get(targetResolve.getProjectAccount().getOid()));
			// planAmount defaults to what is still unplanned: a target cost of 1000 with 700
			// already planned in the voucher gives 300.
			targetResolve.setPlanAmount(targetResolve.getTargetCost().subtract(targetResolve.getTotalPlaned()));
			// Price is the record's target cost divided by its count at four places, half up, e.g.
			// 1000 over 3 gives 333.3333; with a zero count the price is left as it was.
			if (_targetResolve.getCount().compareTo(BigDecimal.ZERO) != 0) {
				targetResolve.setPrice(_targetResolve.getTargetCost().divide(_targetResolve.getCount(), 4, BigDecimal.ROUND_HALF_UP));
			}
			targetResolve.setCount(_targetResolve.getCount());
			targetResolve.setUnit(_targetResolve.getUnit());
			targetResolve.setApportionType(_targetResolve.getApportionType());
		} else {
			// Without a cost record only the account is set, built from the oid parameter and the
			// name parameter split at the colon, so A:B gives code A and name B.
			ProjectAccountLineVO projectAccount = new ProjectAccountLineVO();
			projectAccount.setOid(this.getParameter("model.oprDetailValueObject.projectAccount"));
			projectAccount.setCode(this.getParameter("model.oprDetailValueObject.projectAccount_name").split(":")[0]);
			projectAccount.setName(this.getParameter("model.oprDetailValueObject.projectAccount_name").split(":")[1]);
			targetResolve.setProjectAccount(projectAccount);
		}
		// The refilled line is published under oprDetailValueObject_ plus the current property and
		// as oprDetailValueObject, with currentPropertyPath set from the property parameter.
		this.getBfpActivityContext().put("oprDetailValueObject_"+this.getCurrentProperty(), targetResolve);
		this.addInitData("oprDetailValueObject_"+this.getCurrentProperty(), targetResolve);
		this.getBfpActivityContext().put("currentPropertyPath", this.getParameter("property"));
		MUI mui = this.getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", this.getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());// 准备常数数据
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");// 初始化属性值
		initialData();
		this.enrollOprDetailValueObject(targetResolve);
		addInitData("oprDetailValueObject", targetResolve);
	}
	
	
	// 根据项目科目获取目标成本树形结构数据
	public void getTreeDataForTargetCost() throws BfpException {
		// Answers the subject tree grid for the current project as JSON; there are no rows when
		// the project has no account, no listed subjects or no cost records.
		JSONArray jsonArray = new JSONArray();
		String responseText = "{\"total\":0,\"rows\":0}";
		ProjectAccountVO projectAcct = this.getLatestProjectAccount(this.getCurrentProject().getOid());
		if (projectAcct != null) {
			// Only subjects kept by filterForbidSubject are listed; that method returns a set, so
			// the list is sorted by struId here to put parents before children.
			Collection<ProjectAccountLineVO> lines = this.filterForbidSubject(projectAcct.getProjectAccountLine());
			List<ProjectAccountLineVO> list = new ArrayList<ProjectAccountLineVO>(lines);
			Collections.sort(list, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					return ((ProjectAccountLineVO) o1).getStruId().compareTo(((ProjectAccountLineVO) o2).getStruId());
				}
			});
			if (list != null && !list.isEmpty()) {
				List<TargetResolveAdjustVO> targetResolves = this.findSubjectCostRecordsByProject(this
						.getCurrentProject().getOid());
				Map<String, BigDecimal> planAmountSubjectMap = this.getPlanAmountFromBookBySubjectAndProject(this
						.getCurrentProject().getOid());
				if (targetResolves != null && !targetResolves.isEmpty()) {
					for (ProjectAccountLineVO projectAccountLine : list) {
						for (TargetResolveAdjustVO targetResolve : targetResolves) {
							// Accounts are matched to records by oid; a subject without a record
							// gets no row.
							if (projectAccountLine.getOid().equals(targetResolve.getProjectAccount().getOid())) {
								JSONObject jsonObject = new JSONObject();
								jsonObject.accumulate("subjectOid", projectAccountLine.getOid());
								jsonObject.accumulate("subject", projectAccountLine.getCode() + ":"
										+ projectAccountLine.getName());
								jsonObject.accumulate("struId", projectAccountLine.getStruId());
								jsonObject.accumulate("leaf", projectAccountLine.isLeaf());
								jsonObject.accumulate("count", this.setScale(targetResolve.getCount()).toString());
								jsonObject.accumulate("unit",
										targetResolve.getUnit() == null ? "" : targetResolve.getUnit().getName());
								jsonObject.accumulate("price", this.setScale(targetResolve.getPrice()).toString());
								jsonObject.accumulate("targetCost", this.setScale(targetResolve.getTargetCost())
										.toString());
								// A subject the voucher has not planned counts as 0 planned, so
								// unPlan is the whole target cost; with 800 and 300 planned,
								// unPlan is 500.00.
								BigDecimal planAmount = planAmountSubjectMap.get(projectAccountLine.getOid()) == null ? BigDecimal.ZERO
										: planAmountSubjectMap.get(projectAccountLine.getOid());
								jsonObject.accumulate("contractPlan", this.setScale(planAmount).toString());
								jsonObject.accumulate("unPlan", this.setScale((targetResolve.getTargetCost() == null ? BigDecimal.ZERO
										: targetResolve.getTargetCost()).subtract(planAmount)).toString());
								if (!projectAccountLine.getStruId()
										.substring(0, projectAccountLine.getStruId().length() - 4).isEmpty()) {
									jsonObject.accumulate("_parentId",
											projectAccountLine.getStruId().substring(0,
													projectAccountLine.getStruId().length() - 4));
								}
								jsonArray.add(jsonObject);
							}
						}
					}
				}
				// The rows are stored twice: as jsonArray for getChlidren and as subjectJsonArray
				// for a later getCurAndParentNodeJson.
				this.getBfpActivityContext().put("jsonArray", jsonArray);
				this.getBfpActivityContext().put("subjectJsonArray", jsonArray);
				if (jsonArray != null && !jsonArray.isEmpty()) {
					for (int i = 0; i < jsonArray.size(); i++) {
						JSONObject o = jsonArray.getJSONObject(i);
						// Top-level non-leaf rows have their count, target cost, plan and
						// unplanned amounts replaced by sums over their leaf descendants.
						if (o.getString("struId").length() == 4 && !o.getBoolean("leaf")) {
							this.recursiveGatherValue(o);
						}
					}
				}
				// Here total is the row count, unlike getTreeData, which sends the target count.
				responseText = "{\"total\":" + jsonArray.size() + ",\"rows\":" + jsonArray.toString() + "}";
			}
		}
		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(responseText);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same roll-up as recursiveTarget over the subject grid: count, targetCost, contractPlan and
	 * unPlan of a non-leaf row become sums over every leaf beneath it.
	 */
	private void recursiveGatherValue(JSONObject jsonObject) {
		BigDecimal _sumCount = BigDecimal.ZERO;
		BigDecimal _sumTargetCost = BigDecimal.ZERO;
		BigDecimal _sumPlanAmount = BigDecimal.ZERO;
		BigDecimal _sumUnPlan = BigDecimal.ZERO;
		List<JSONObject> childrens = this.getChlidren(jsonObject.getString("struId"));
		if (childrens != null && !childrens.isEmpty()) {
			for (JSONObject o : childrens) {
				if (!o.getBoolean("leaf")) {
					recursiveGatherValue(o);
				} else {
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
	 * Returns every row of the activity context's jsonArray whose struId starts with the given one
	 * and is longer, so for 1001 both 10011001 and 100110011001 come back; an empty list when no
	 * array is stored.
	 */
	private List getChlidren(String struId) {
		@SuppressWarnings("unchecked")
		List<JSONObject> list = (List<JSONObject>) this.getBfpActivityContext().get("jsonArray");
		List rs = new ArrayList();
		if (list != null && !list.isEmpty()) {
			for (JSONObject o : list) {
				if (o.getString("struId").startsWith(struId) && (o.getString("struId").length() > struId.length())) {
					rs.add(o);
				}
			}
			return rs;
		} else {
			return rs;
		}
	}

	public void targetCostEdit() throws BfpException {
		// Opens the cost editor for the subject in the soid parameter; with fresh=true it reuses
		// the line already in edit and skips the lookup and staging below.
		String subjectOid = this.getParameter("soid");
		TargetResolveAdjustVO detailValueObject = null;
		if ("true".equals(this.getParameter("fresh"))) {
			detailValueObject = (TargetResolveAdjustVO) this.getDetailValueObject();
		} else {
			List<TargetResolveAdjustVO> _targetResolves = this.findSubjectCostRecordsByProject(this
					.getCurrentProject().getOid());
			Map<String, BigDecimal> map = this.getPlanAmountFromBookBySubjectAndProject(this.getCurrentProject()
					.getOid());
			if (_targetResolves != null && !_targetResolves.isEmpty()) {
				for (TargetResolveAdjustVO _targetResolve : _targetResolves) {
					if (_targetResolve.getProjectAccount().getOid().equals(subjectOid)) {
						// The cached record gets the voucher's planned total for the subject; the
						// editor works on a clone carrying the current property and the record's
						// parent in add-info, and the record's account becomes currentSubject,
						// which later cost-line actions require.
						_targetResolve
								.setTotalPlaned(map.get(subjectOid) == null ? BigDecimal.ZERO : map.get(subjectOid));
						detailValueObject = _targetResolve;
						try {
							if (detailValueObject != null) {
								detailValueObject = (TargetResolveAdjustVO) detailValueObject.clone();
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
			// Stages, under targetCostTargetResolveAdjusts_ plus the soid, the first resolve line
			// for the subject from each leaf target that has one; targetCostSave and the detail
			// actions work on this list rather than on the voucher.
			List<TargetResolveAdjustVO> rs = new ArrayList<TargetResolveAdjustVO>();
			List<TargetAdjustVO> targets = this.getLeafTargetsBySubject((ContractPlanAdjustVO) this.getValueObject(),
					subjectOid);
			if (targets != null) {
				for (TargetAdjustVO target : targets) {
					if (target.isLeaf()) {
						Collection<TargetResolveAdjustVO> targetResolves = target.getTargetResolveAdjust();
						if (targetResolves != null && !targetResolves.isEmpty()) {
							for (TargetResolveAdjustVO targetResolve : targetResolves) {
								if (targetResolve.getProjectAccount() != null
										&& subjectOid.equals(targetResolve.getProjectAccount().getOid())) {
									rs.add(targetResolve);
									break;
								}
							}
						}
					}
				}
			}
			this.getBfpActivityContext().put("targetCostTargetResolveAdjusts_" + subjectOid, rs);
		}
		this.enrollOprDetailValueObject(detailValueObject);
		this.addInitData("oprDetailValueObject", detailValueObject);
		setConstantData(getDetailMClass());// 准备常数数据
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");// 初始化属性值
		initialData();
	}

	public void targetCostSave() throws BfpException {
		// Writes the staged lines for currentSubject back into the voucher: each target loses its
		// lines for that subject and regains the staged ones whose parent is that target.
		ProjectAccountLineVO subject = this.getCurrentSubject();
		List<TargetResolveAdjustVO> _targetResolves = this.getLeafTargetsBySubjectFromContext(subject.getOid());
		ContractPlanAdjustVO contractPlan = (ContractPlanAdjustVO) this.getValueObject();
		Collection<TargetAdjustVO> targets = contractPlan.getTargetAdjust();
		if (targets != null && !targets.isEmpty()) {
			for (TargetAdjustVO target : targets) {
				Collection<TargetResolveAdjustVO> targetResolves = target.getLine("targetResolveAdjust");
				if (targetResolves != null && !targetResolves.isEmpty()) {
					Iterator it = (targetResolves == null) ? null : targetResolves.iterator();
					while ((it != null) && it.hasNext()) {
						TargetResolveAdjustVO tr = (TargetResolveAdjustVO) it.next();
						if (tr.getProjectAccount().getOid().equals(subject.getOid())) {
							it.remove();
							// On a voucher above version 10, a target losing a line for the
							// subject gets executeStatus 2 unless its status is 1.
							if (contractPlan.getVersionNumber() > 10 && target.getExecuteStatus() != 1)
								target.setExecuteStatus((short) 2);
						}
					}
				}
				if (_targetResolves != null && !_targetResolves.isEmpty())
					for (TargetResolveAdjustVO _targetResolve : _targetResolves) {
						// Staged lines are matched to targets by the oid of their parent.
						if (_targetResolve.getParent().getOid().equals(target.getOid()))
							target.addLine("targetResolveAdjust", _targetResolve);
					}
				// A target with lines gets as amount the sum of planAmount over lines not marked
				// 3: lines of 300 and 200 with the 200 marked 3 give 300; a target left without
				// lines keeps its old amount.
				Collection<TargetResolveAdjustVO> trs = (Collection<TargetResolveAdjustVO>) target
						.getLine("targetResolveAdjust");
				if (trs != null && !trs.isEmpty()) {
					BigDecimal sum = BigDecimal.ZERO;
					for (TargetResolveAdjustVO tr : trs) {
						if (tr.getOprStatus() != 3)
							sum = sum.add(tr.getPlanAmount());
					}
					target.setAmount(sum);
				}
			}
		}
		// The voucher is registered again as the operating value object so the changes made here
		// are kept with it.
		this.enrollOprValueObject(contractPlan);
	}

	public void getCurAndParentNodeJson() throws BfpException {
		// Refreshes the current subject's row in the stored subject grid and answers, as JSON,
		// only that row and its ancestor rows.
		ProjectAccountLineVO subject = this.getCurrentSubject();
		Map<String, BigDecimal> planAmountSubjectMap = this.getPlanAmountFromBookBySubjectAndProject(this
				.getCurrentProject().getOid());
		JSONArray jsonArray = (JSONArray) this.getBfpActivityContext().get("subjectJsonArray");
		JSONArray jsonArrays = new JSONArray();
		if (jsonArray != null && !jsonArray.isEmpty()) {
			// The subject grid is copied to jsonArray so getChlidren walks it during the roll-up.
			this.getBfpActivityContext().put("jsonArray", jsonArray);
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				if (subject.getStruId().equals(jsonObject.getString("struId"))) {
					// The subject's contractPlan is recomputed from the voucher, and unPlan
					// becomes the row's target cost less it.
					BigDecimal planAmount = planAmountSubjectMap.get(subject.getOid()) == null ? BigDecimal.ZERO
							: planAmountSubjectMap.get(subject.getOid());
					BigDecimal targetCost = BigDecimal.valueOf(jsonObject.getDouble("targetCost"));
					jsonObject.element("contractPlan", this.setScale(planAmount).toString());
					jsonObject.element("unPlan", this.setScale(targetCost == null ? BigDecimal.ZERO : targetCost
							.subtract(planAmount)).toString());
				}
			}
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject o = jsonArray.getJSONObject(i);
				if (o.getString("struId").length() == 4 && !o.getBoolean("leaf")) {
					this.recursiveGatherValue(o);
				}
			}
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject o = jsonArray.getJSONObject(i);
				// Rows whose struId is a prefix of the subject's are kept: for subject 10011002
				// that gives 1001 and 10011002, while a sibling such as 10011001 is dropped.
				if (subject.getStruId().startsWith(o.getString("struId"))) {
					jsonArrays.add(o);
				}
			}
		}
		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			// The answer is a bare JSON array, not the total/rows object used elsewhere; it is
			// empty when subjectJsonArray was never stored.
			this.getResponse().getWriter().write(jsonArrays.toString());
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void targetCostView() throws BfpException {
		// Read-only counterpart of targetCostEdit: it publishes the cached record itself rather
		// than a clone, sets showInformation, and stages the same per-target lines for the
		// subject.
		String subjectOid = this.getParameter("soid");
		List<TargetResolveAdjustVO> _targetResolves = this
				.findSubjectCostRecordsByProject(this.getCurrentProject().getOid());
		Map<String, BigDecimal> map = this.getPlanAmountFromBookBySubjectAndProject(this.getCurrentProject().getOid());
		if (_targetResolves != null && !_targetResolves.isEmpty()) {
			for (TargetResolveAdjustVO _targetResolve : _targetResolves) {
				if (_targetResolve.getProjectAccount().getOid().equals(subjectOid)) {
					_targetResolve.setTotalPlaned(map.get(subjectOid) == null ? BigDecimal.ZERO : map.get(subjectOid));
					this.addInitData("oprDetailValueObject", _targetResolve);
					this.getBfpActivityContext().put("currentSubject", _targetResolve.getProjectAccount());
					break;
				}
			}
		}
		setConstantData(getDetailMClass());// 准备常数数据
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");// 初始化属性值
		initialData();
		this.addInitData("showInformation", true);
		List<TargetResolveAdjustVO> rs = new ArrayList<TargetResolveAdjustVO>();
		List<TargetAdjustVO> targets = this.getLeafTargetsBySubject((ContractPlanAdjustVO) this.getValueObject(),
				subjectOid);
		if (targets != null) {
			for (TargetAdjustVO target : targets) {
				if (target.isLeaf()) {
					Collection<TargetResolveAdjustVO> targetResolves = target.getTargetResolveAdjust();
					if (targetResolves != null && !targetResolves.isEmpty()) {
						for (TargetResolveAdjustVO targetResolve : targetResolves) {
							if (targetResolve.getProjectAccount() != null
									&& subjectOid.equals(targetResolve.getProjectAccount().getOid())) {
								rs.add(targetResolve);
								break;
							}
						}
					}
				}
			}
		}
		this.getBfpActivityContext().put("targetCostTargetResolveAdjusts_" + subjectOid, rs);
	}

	@SuppressWarnings("unchecked")
	private List<TargetResolveAdjustVO> getLeafTargetsBySubjectFromContext(String subjectOid) {
		// Returns the staged list, or null when neither targetCostEdit nor targetCostView has run
		// for this subject.
		return (List<TargetResolveAdjustVO>) this.getBfpActivityContext().get(
				"targetCostTargetResolveAdjusts_" + subjectOid);
	}

	@SuppressWarnings("unchecked")
	private List getLeafTargetsBySubject(ContractPlanAdjustVO contractPlan, String subjectOid) {
		Collection<TargetAdjustVO> c = contractPlan.getTargetAdjust();
		if (c != null && !c.isEmpty()) {
			List targets = new ArrayList();
			for (TargetAdjustVO target : c) {
				if (target.isLeaf()) {
					Collection<TargetResolveAdjustVO> targetResolves = target.getTargetResolveAdjust();
					if (targetResolves != null && !targetResolves.isEmpty()) {
						for (TargetResolveAdjustVO targetResolve : targetResolves) {
							if (targetResolve.getProjectAccount() != null
									&& subjectOid.equals(targetResolve.getProjectAccount().getOid()))
								targets.add(target);
						}
					}
				}
			}
			return targets;
		} else {
			return null;
		}
	}

	public void getTreeDataForTargetCostDetail() throws BfpException {
		// Answers a flat grid of the staged lines for currentSubject, one row per line not marked
		// 3, ordered by its target's struId and showing the target's fields beside the line's
		// amounts.
		ProjectAccountLineVO subject = this.getCurrentSubject();
		JSONArray jsonArray = new JSONArray();
		ContractPlanAdjustVO contractPlanVO = (ContractPlanAdjustVO) this.getValueObject();
		Collection<TargetAdjustVO> c = contractPlanVO.getTargetAdjust();
		String responseText = "{\"total\":0,\"rows\":0}";
		if (c != null && !c.isEmpty()) {
			List<TargetAdjustVO> targets = new ArrayList<TargetAdjustVO>(c);
			Collections.sort(targets, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					return ((TargetAdjustVO) o1).getStruId().compareTo(((TargetAdjustVO) o2).getStruId());
				}
			});
			List<TargetResolveAdjustVO> targetResolves = this.getLeafTargetsBySubjectFromContext(subject.getOid());
			for (TargetAdjustVO target : targets) {
				if (targetResolves != null && !targetResolves.isEmpty()) {
					for (TargetResolveAdjustVO targetResolve : targetResolves) {
						// Only staged lines whose parent oid is this target are shown against it.
						if (targetResolve.getParent().getOid().equals(target.getOid())) {
							if (targetResolve.getOprStatus() != 3) {
								JSONObject jsonObject = new JSONObject();
								jsonObject.accumulate("oid", target.getOid());
								jsonObject.accumulate("targetResolveAdjustOid", targetResolve.getOid());
								jsonObject.accumulate("struId", target.getStruId());
								jsonObject.accumulate("leaf", target.isLeaf());
								jsonObject.accumulate("code", target.getCode());
								jsonObject.accumulate("name", target.getName());
								// count is sent as the raw value, not rounded through setScale.
								jsonObject.accumulate("count", targetResolve.getCount());
								jsonObject.accumulate("price", this.setScale(targetResolve.getPrice()).toString());
								jsonObject.accumulate("amount", this.setScale(targetResolve.getPlanAmount()).toString());
								jsonObject.accumulate("contractAmount", this.setScale(target.getContractAmount())
										.toString());
								jsonObject.accumulate("alterationAmount", this.setScale(target.getAlterationAmount())
										.toString());
								jsonObject.accumulate("contractAlterationAmount",
										this.setScale(target.getContractAlterationAmount()).toString());
								// planBalance is the line's planAmount less the target's
								// contract-plus-alteration amount, e.g. 500 less 120 gives 380.00.
								jsonObject.accumulate("planBalance",
										this.setScale(targetResolve.getPlanAmount().subtract(target.getContractAlterationAmount())).toString());
								jsonObject.accumulate("purchaseWay", HCommonUtil.getEnumString(target, "purchaseWay"));
								jsonObject.accumulate("purchaseDept", target.getPurchaseDept() == null ? "" : target
										.getPurchaseDept().getName());
								jsonObject.accumulate("remark", target.getRemark());
								// An empty _parentId keeps every row at the top level.
								jsonObject.accumulate("_parentId", "");
								jsonArray.add(jsonObject);
							}
						}
					}
				}
			}
			// total counts all targets, so it can exceed the number of rows sent.
			responseText = "{\"total\":" + targets.size() + ",\"rows\":" + jsonArray.toString() + "}";
		}
		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(responseText);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void targetCostDetailCreate() throws BfpException {
		// Uses the inherited creator directly, so none of the presets of
		// createNewDetailValueObject apply; fields come from the subject's cost record and the
		// staged lines instead.
		TargetResolveAdjustVO detailValueObject = (TargetResolveAdjustVO) super.createNewDetailValueObject();
		TargetResolveAdjustVO _targetResolve = this.findSubjectCostRecordByProjectAndSubject(this.getCurrentProject()
				.getOid(), this.getCurrentSubject().getOid());
		detailValueObject.setProjectAccount(this.getCurrentSubject());
		if (_targetResolve != null) {
			detailValueObject.setPrice(_targetResolve.getPrice());
			detailValueObject.setCount(_targetResolve.getCount());
			detailValueObject.setUnit(_targetResolve.getUnit());
			detailValueObject.setTargetCost(_targetResolve.getTargetCost());
			// Before the staged lines are counted, planAmount and stayPlan default to the full
			// target cost with nothing planned.
			detailValueObject.setPlanAmount(_targetResolve.getTargetCost());
			detailValueObject.setTotalPlaned(BigDecimal.ZERO);
			detailValueObject.setStayPlan(detailValueObject.getTargetCost());
		}
		// With staged lines, the new line's planAmount defaults to what remains: a target cost of
		// 1000 with staged 300 and 200 gives totalPlaned 500 and stayPlan and planAmount 500.
		List<TargetResolveAdjustVO> _targetResolves = this.getLeafTargetsBySubjectFromContext(this.getCurrentSubject()
				.getOid());
		if (_targetResolves != null && !_targetResolves.isEmpty()) {
			BigDecimal totalPlaned = new BigDecimal(0);
			for (int i = 0; i < _targetResolves.size(); i++) {
				TargetResolveAdjustVO tr = _targetResolves.get(i);
				totalPlaned = totalPlaned.add(tr.getPlanAmount());
			}
			detailValueObject.setTotalPlaned(totalPlaned);
			detailValueObject.setStayPlan(detailValueObject.getTargetCost().subtract(totalPlaned));
			detailValueObject.setPlanAmount(detailValueObject.getStayPlan());
		}
		enrollOprDetailValueObject(detailValueObject);
		addInitData("oprDetailValueObject", detailValueObject);
		MUI mui = this.getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", this.getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());// 准备常数数据
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");// 初始化属性值
		initialData();
	}

	@SuppressWarnings("unchecked")
	public void targetCostDetailSave(TargetResolveAdjustVO detailValueObject) throws BfpException {
		// Existing product share lines are marked 3 and every line staged by saveProducts is
		// attached; unlike saveDetail, staged lines marked 3 are attached too.
		Collection<TargetProductShareAdjustLineVO> c = detailValueObject.getTargetProductShareAdjustLine();
		if (c != null && !c.isEmpty()) {
			for (TargetProductShareAdjustLineVO productLine : c) {
				productLine.setOprStatus((short) 3);
			}
		}
		Collection<TargetProductShareAdjustLineVO> productLines = (Collection<TargetProductShareAdjustLineVO>) this
				.getBfpActivityContext().get("_productLines");
		if (productLines != null && !productLines.isEmpty()) {
			for (TargetProductShareAdjustLineVO productLine : productLines) {
				productLine.setParent(detailValueObject);
				detailValueObject.addLine("targetProductShareAdjustLine", productLine);
			}
		}
		// The target is chosen by the model.target.oid parameter; without one an error asks for a
		// target.
		String targetOid = this.getParameter("model.target.oid");
		if (targetOid != null && !"".equals(targetOid)) {
			ProjectAccountLineVO subject = this.getCurrentSubject();
			ContractPlanAdjustVO contractPlan = (ContractPlanAdjustVO) this.getValueObject();
			Collection<TargetAdjustVO> targets = contractPlan.getTargetAdjust();
			if (targets != null && !targets.isEmpty()) {
				TargetAdjustVO hdVO = null;
				for (TargetAdjustVO target : targets) {
					if (target.getOid().equals(targetOid)) {
						hdVO = target;
						break;
					}
				}
				try {
					// parent and target are both set by reflection to the chosen target, whose
					// executeStatus becomes 2 unless it is 1.
					org.apache.commons.beanutils.BeanUtils.setProperty(detailValueObject, "parent", hdVO);
					org.apache.commons.beanutils.BeanUtils.setProperty(detailValueObject, "target", hdVO);
					if (hdVO.getExecuteStatus() != 1)
						org.apache.commons.beanutils.BeanUtils.setProperty(hdVO, "executeStatus", (short) 2);
				} catch (Exception ex) {
					throw new BfpException(ex.getMessage(), ex);
				}
				if (detailValueObject != null) {
					// In the staged list the saved line replaces any entry with the same oid and
					// is added at the end, the list is stored back, and the staged product lines
					// are cleared.
					List<TargetResolveAdjustVO> lines = this.getLeafTargetsBySubjectFromContext(subject.getOid());
					Iterator it = (lines == null) ? null : lines.iterator();
					while ((it != null) && it.hasNext()) {
						IDetailValueObject detailVO = (IDetailValueObject) it.next();
						if (detailVO.getOid().equals(detailValueObject.getOid())) {
							it.remove();
							break;
						}
					}
					lines.add(detailValueObject);
					this.getBfpActivityContext().put("targetCostTargetResolveAdjusts_" + subject.getOid(), lines);
					this.addInitData("oprDetailValueObject", detailValueObject);
					this.getBfpActivityContext().put("_productLines", null);
				}
			}
		} else
			throw new BfpException("合约框架不能为空,请核实!");
	}

	/**
	 * 处理某个表体明细的修改处理
	 * 
	 * @throws BfpException
	 */
	public void targetCostDetailModify() throws BfpException {
		// Finds the line to edit among the leaf targets for currentSubject by the parent and oid
		// parameters, and sets its parent to the matching target.
		TargetResolveAdjustVO detailValueObject = null;
		String targetOid = this.getParameter("parent");
		String targetResolveOid = this.getParameter("oid");
		if (detailValueObject == null) {
			List<TargetAdjustVO> targets = this.getLeafTargetsBySubject((ContractPlanAdjustVO) this.getValueObject(),
					this.getCurrentSubject().getOid());
			if (targets != null) {
				for (TargetAdjustVO target : targets) {
					if (targetOid.equals(target.getOid())) {
						Collection<TargetResolveAdjustVO> targetResolves = target.getTargetResolveAdjust();
						if (targetResolves != null && !targetResolves.isEmpty()) {
							for (TargetResolveAdjustVO targetResolve : targetResolves) {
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
		// Its oprStatus follows the voucher: 1 when the voucher's is 1, and 2 when the voucher's
		// is 2 unless the line is already 1.
		if (this.getValueObject().getOprStatus() == 1) {
			detailValueObject.setOprStatus((short) 1);
		} else if (this.getValueObject().getOprStatus() == 2
				&& detailValueObject.getOprStatus() != 1) {
			detailValueObject.setOprStatus((short) 2);
		}
		enrollOprDetailValueObject(detailValueObject);
		addInitData("oprDetailValueObject", detailValueObject);
		MUI mui = this.getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", this.getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());// 准备常数数据
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");// 初始化属性值
		initialData();
	}

	/**
	 * 删除某个表体明细
	 * 
	 * @throws BfpException
	 */
	public void targetCostDetailRemove() throws BfpException {
		// Removes or marks the resolve line with the oid parameter in the staged list for
		// currentSubject.
		String oid = this.getParameter("oid");
		IHdVO hdVO = this.getParentValueObject();
		IDetailValueObject curVO = null;
		// On a voucher with oprStatus 1 the line is taken out of the list, and an empty line
		// collection for the current property on the parent object is set to null.
		if (this.getValueObject().getOprStatus() == 1) {
			if (oid != null) {
				List<TargetResolveAdjustVO> lines = this.getLeafTargetsBySubjectFromContext(this.getCurrentSubject()
						.getOid());
				Iterator it = (lines == null) ? null : lines.iterator();
				while ((it != null) && it.hasNext()) {
					IDetailValueObject object = (IDetailValueObject) it.next();
					if (object.getOid().equals(oid)) {
						curVO = object;
						it.remove();
						break;
					}
				}
				if (hdVO.getLine(this.getCurrentProperty()) != null
						&& hdVO.getLine(this.getCurrentProperty()).size() == 0)
					hdVO.setLine(this.getCurrentProperty(), null);
				this.getBfpActivityContext().put(
						"targetCostTargetResolveAdjusts_" + this.getCurrentSubject().getOid(), lines);
			}
		} else {
			// Otherwise a line whose own oprStatus is 1 is taken out, and any other is marked 3
			// together with all its nested lines through deleteOprStatus.
			Collection lines = this.getLeafTargetsBySubjectFromContext(this.getCurrentSubject().getOid());
			Iterator it = (lines == null) ? null : lines.iterator();
			while ((it != null) && it.hasNext()) {
				IDetailValueObject detailVO = (IDetailValueObject) it.next();
				if (detailVO.getOid().equals(oid)) {
					curVO = detailVO;
					if (detailVO.getOprStatus() == 1)
						it.remove();
					else
						deleteOprStatus(detailVO);
				}
			}
		}
	}

	public void targetCostDetailView() throws BfpException {
		// Shows the last staged line for currentSubject when a parent value object exists, with
		// totalPlaned as the sum over all staged lines and stayPlan as its target cost less that
		// sum.
		TargetResolveAdjustVO detailValueObject = null;
		List<TargetResolveAdjustVO> _targetResolves = this.getLeafTargetsBySubjectFromContext(this
				.getCurrentSubject().getOid());
		if (_targetResolves != null && !_targetResolves.isEmpty()) {
			BigDecimal totalPlaned = new BigDecimal(0);
			for (int i = 0; i < _targetResolves.size(); i++) {
				TargetResolveAdjustVO tr = _targetResolves.get(i);
				if (this.getParentValueObject() != null) {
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
		MUI mui = this.getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", this.getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());// 准备常数数据
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");// 初始化属性值
		initialData();
	}

	/**
	 * 递归将入口对象中的所有值对象的操作状态置为删除
	 * 
	 * @param valueObject
	 *            任意一个值对象或明细值对象
	 */
	private void deleteOprStatus(IDetailValueObject valueObject) {
		// The object is marked first, then each collection in its lines map is walked, so nested
		// lines at every depth end up marked 3.
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if (lines != null && !lines.isEmpty()) {
			Iterator it = lines.keySet().iterator();
			while (it.hasNext()) {
				String linePropertyCode = (String) it.next();
				Collection detail = valueObject.getLine(linePropertyCode);
				if (detail != null && !detail.isEmpty()) {
					Iterator iter = detail.iterator();
					while (iter.hasNext()) {
						IDetailValueObject detailVO = (IDetailValueObject) iter.next();
						deleteOprStatus(detailVO);
					}
				}
			}
		}
	}

	private void getTreeDataForTargetCostDetailProduct() throws BfpException {
		// Builds the product grid for the resolve line in edit: one row per product structure
		// line, sorted by struId, with price, count and amount taken from a share line for the
		// same product, otherwise 0.00.
		List<ProductStructLineVO> productStructLines = this.getProductStructLineVOs(this.getCurrentProject());
		TargetResolveAdjustVO targetResolve = (TargetResolveAdjustVO) this.getDetailValueObject();
		Collection<TargetProductShareAdjustLineVO> productShareLines = targetResolve
				.getTargetProductShareAdjustLine();
		JSONArray jsonArray = new JSONArray();
		String responseText = "{\"total\":0,\"rows\":0,\"footer\":[{\"name\":\"合计\","
				+ "\"count\":\"0.00\",\"amount\":\"0.00\",\"iconCls\":\"icon-sum\"}]}";
		if (productStructLines != null && !productStructLines.isEmpty()) {
			List<ProductStructLineVO> productTrees = new ArrayList<ProductStructLineVO>(productStructLines);
			Collections.sort(productTrees, new Comparator() {
				@Override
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
				jsonObject.accumulate("architectureArea", this.setScale(productTree.getBuildingArea()).toString());
				jsonObject.accumulate("coverArea", this.setScale(productTree.getOccupyArea()).toString());
				jsonObject.accumulate("salableArea", this.setScale(productTree.getSaleableArea()).toString());
				jsonObject.accumulate("comprisingConstructionArea",
						this.setScale(productTree.getUsableArea()).toString());
				jsonObject.accumulate("price", this.setScale(BigDecimal.ZERO).toString());
				jsonObject.accumulate("count", this.setScale(BigDecimal.ZERO).toString());
				jsonObject.accumulate("amount", this.setScale(BigDecimal.ZERO).toString());
				if (!productTree.getStruId().substring(0, productTree.getStruId().length() - 4).isEmpty())
					jsonObject.accumulate("_parentId",
							productTree.getStruId().substring(0, productTree.getStruId().length() - 4));
				if (productShareLines != null && !productShareLines.isEmpty()) {
					for (TargetProductShareAdjustLineVO productShareLine : productShareLines) {
						// A product with several share lines shows the values of the last one.
						if (productShareLine.getProduct().getOid().equals(productTree.getOid())) {
							jsonObject.element("price", this.setScale(productShareLine.getPrice()).toString());
							jsonObject.element("count", this.setScale(productShareLine.getCount()).toString());
							jsonObject.element("amount", this.setScale(productShareLine.getAmount()).toString());
						}
					}
				}
				jsonArray.add(jsonObject);
			}
			// The footer totals are fixed strings of 0.00.
			JSONObject footer = new JSONObject();
			footer.accumulate("name", "合计");
			footer.accumulate("count", "0.00");
			footer.accumulate("amount", "0.00");
			footer.accumulate("iconCls", "icon-sum");
			responseText = "{\"total\":" + productTrees.size() + ",\"rows\":" + jsonArray.toString()
					+ ",\"footer\":[" + footer.toString() + "]}";
		}
		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(responseText);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 过滤掉不需要显示的科目
	 * 
	 * @return
	 */
	private Collection filterForbidSubject(Collection<ProjectAccountLineVO> lines) {
		// Keeps the enabled top-level subjects and, below each, the enabled fund-flow-2 subjects
		// that filterChildrenSubject collects; the result is a set, so order is lost and callers
		// sort.
		Collection subjectLines = new HashSet();
		if ((lines != null) && (lines.size() > 0)) {
			List<ProjectAccountLineVO> list = this.findNextLayerLines(lines, "");
			for (ProjectAccountLineVO accountLineVO : list) {
				if (accountLineVO.isEnable()) {
					List subjectList = new ArrayList();
					subjectLines.add(accountLineVO);
					// A top-level subject is kept whatever its fund flow, but its collected
					// children are added only when at least one qualifying leaf was found beneath
					// it.
					if (filterChildrenSubject(subjectList, lines, accountLineVO.getStruId()) && subjectList.size() > 0) {
						for (Object obj : subjectList) {
							subjectLines.add(obj);
						}
					}
				}
			}
			return subjectLines;
		} else
			return subjectLines;

	}

	/**
	 * 查找结构编码为struid的节点的未删除直接下级
	 * 
	 * @param lines
	 */
	protected List findNextLayerLines(Collection lines, String struid) {
		// Direct children are lines not marked 3 whose struId is exactly four characters longer
		// and starts with the given one: for 1001 that is 10011001 but not 100110011001; an empty
		// struid yields the top-level lines.
		List list = new ArrayList();
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO lineVO = (ISimpleTreeVO) it.next();
				if (lineVO.getOprStatus() != 3
						&& (lineVO.getStruId().length() - 4) == struid.length()
						&& lineVO.getStruId().substring(0, struid.length()).equals(struid)) {
					list.add(lineVO);
				}
			}
			return list;
		} else {
			return list;
		}

	}

	/**
	 * 递归收集启用且资金流向为2的下级科目
	 * 
	 * @param lines
	 * @return true表示有收集到下级科目
	 */
	private boolean filterChildrenSubject(List subjectLines, Collection<ProjectAccountLineVO> lines, String struId) {
		// Returns true only when a qualifying leaf lies below struId; a qualifying non-leaf child
		// is added to subjectLines even if nothing qualifies beneath it, while its own findings
		// are added only on success.
		boolean enbale = false;
		if (lines != null && lines.size() > 0) {
			List<ProjectAccountLineVO> subjectList = this.findNextLayerLines(lines, struId);
			for (ProjectAccountLineVO accountLineVO : subjectList) {
				if (accountLineVO.isEnable()) {// 如果下级科目是启用的,才进行容下筛选
					AccountClassifyVO classify = accountLineVO.getAccountClassify();
					// Children must be enabled and classified with fundFlow 2; a disabled child or
					// one of another fund flow cuts off its whole branch.
					if (classify != null && classify.getFundFlow() == 2) {
						if (accountLineVO.isLeaf()) {
							subjectLines.add(accountLineVO);
							enbale = true;
						} else {
							List list = new ArrayList();
							subjectLines.add(accountLineVO);
							if (filterChildrenSubject(list, lines, accountLineVO.getStruId()) && list.size() > 0) {
								for (Object obj : list) {
									subjectLines.add(obj);
								}
								enbale = true;
							}
						}
					}
				}
			}
			return enbale;
		} else
			return enbale;
	}

	/**
	 * 选择合约框架时
	 * 
	 * @throws BfpException
	 */
	public void selectTarget() throws BfpException {
		// Publishes the property, action and activity code the target selection page needs.
		this.addInitData("property", "targetAdjust");
		this.addInitData("action", "ContractPlanAdjust");
		this.addInitData("activitycode", "ContractPlanAdjust");
	}

	public void getTreeDataForTargetCostSelect() throws BfpException {
		// Lists the leaf targets that can still receive a line for currentSubject: targets already
		// parenting a staged line and non-leaf targets are dropped, and targets marked 3 are not
		// sent.
		ProjectAccountLineVO subject = this.getCurrentSubject();
		JSONArray jsonArray = new JSONArray();
		ContractPlanAdjustVO contractPlanVO = (ContractPlanAdjustVO) this.getValueObject();
		Collection<TargetAdjustVO> c = contractPlanVO.getTargetAdjust();
		String responseText = "{\"total\":0,\"rows\":0}";
		if (c != null && !c.isEmpty()) {
			List<TargetAdjustVO> targets = new ArrayList<TargetAdjustVO>(c);
			Collections.sort(targets, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					return ((TargetAdjustVO) o1).getStruId().compareTo(((TargetAdjustVO) o2).getStruId());
				}
			});
			List<TargetResolveAdjustVO> _targetResolves = this.getLeafTargetsBySubjectFromContext(subject.getOid());
			Iterator<TargetAdjustVO> it = (targets == null) ? null : targets.iterator();
			while ((it != null) && it.hasNext()) {
				TargetAdjustVO target = it.next();
				if (_targetResolves != null) {
					for (TargetResolveAdjustVO _targetResolve : _targetResolves) {
						if (_targetResolve.getParent().getOid().equals(target.getOid())) {
							it.remove();
							break;
						}
					}
				}
				if (target.isLeaf() == false) {
					it.remove();
				}
			}

			for (TargetAdjustVO contractPlan : targets) {
				if (contractPlan.getOprStatus() != 3) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.accumulate("oid", contractPlan.getOid());
					jsonObject.accumulate("struId", contractPlan.getStruId());
					jsonObject.accumulate("leaf", contractPlan.isLeaf());
					jsonObject.accumulate("exStatus", contractPlan.getExecuteStatus());
					jsonObject.accumulate("code", contractPlan.getCode());
					jsonObject.accumulate("name", contractPlan.getName());
					jsonObject.accumulate("amount", this.setScale(contractPlan.getAmount()).toString());
					jsonObject.accumulate("afterAdjust", this.setScale(contractPlan.getAfterAdjust()).toString());
					jsonObject.accumulate("contractAmount", this.setScale(contractPlan.getContractAmount()).toString());
					jsonObject.accumulate("alterationAmount",
							this.setScale(contractPlan.getAlterationAmount()).toString());
					jsonObject.accumulate("contractAlterationAmount",
							this.setScale(contractPlan.getContractAlterationAmount()).toString());
					jsonObject.accumulate("planBalance", this.setScale(contractPlan.getPlanBalance()).toString());
					jsonObject.accumulate("purchaseWay", HCommonUtil.getEnumString(contractPlan, "purchaseWay"));
					jsonObject.accumulate("purchaseDept", contractPlan.getPurchaseDept() == null ? "" : contractPlan
							.getPurchaseDept().getName());
					jsonObject.accumulate("remark", contractPlan.getRemark());
					// An empty _parentId keeps the selection list flat.
					jsonObject.accumulate("_parentId", "");
					jsonArray.add(jsonObject);
				}
			}
			// total is the number of rows actually sent.
			responseText = "{\"total\":" + jsonArray.size() + ",\"rows\":" + jsonArray.toString() + "}";
		}
		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(responseText);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected ProjectAccountLineVO getCurrentSubject() throws BfpException {
		// Throws a prompt to choose a subject when targetCostEdit or targetCostView has not set
		// currentSubject.
		ProjectAccountLineVO subject = (ProjectAccountLineVO) this.getBfpActivityContext().get("currentSubject");
		if (subject == null) {
			throw new BfpException("目前您没有指定操作的科目,请选择一个科目!");
		}
		return subject;
	}

	private Map getPlanAmountFromBookBySubjectAndProject(String projectOid) throws BfpException {
		// Maps each account oid to the summed planAmount of the current voucher's resolve lines
		// that have an account and are not marked 3, e.g. lines of 300 and 200 on account A give A
		// mapped to 500.
		ContractPlanAdjustVO contractPlan = (ContractPlanAdjustVO) this.getValueObject();
		Collection<TargetAdjustVO> targetC = contractPlan.getTargetAdjust();
		Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
		if (targetC != null && !targetC.isEmpty()) {
			for (TargetAdjustVO target : targetC) {
				Collection<TargetResolveAdjustVO> targetResolveC = target.getTargetResolveAdjust();
				if (targetResolveC != null && !targetResolveC.isEmpty()) {
					for (TargetResolveAdjustVO targetResolve : targetResolveC) {
						if (targetResolve.getOprStatus() == 3
								|| targetResolve.getProjectAccount() == null)
							continue;
						String subjectOid = targetResolve.getProjectAccount().getOid();
						BigDecimal _amoune = map.get(subjectOid) == null ? BigDecimal.ZERO : map.get(subjectOid);
						if (_amoune != null)
							map.put(subjectOid, _amoune.add(targetResolve.getPlanAmount()));
						else
							map.put(subjectOid, targetResolve.getPlanAmount());
					}
				}
			}
			return map;
		}
		return map;
	}

	/**
	 * Rounds to two places half up, e.g. 2.345 to 2.35 and 2.344 to 2.34; null becomes 0.00, so
	 * JSON fields and sums built from it need no null checks.
	 */
	private BigDecimal setScale(BigDecimal value) {
		if (value == null) {
			return BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		return value.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	public void getTreeDataForProduct() throws BfpException {
		// Same product grid as above, but share lines are read only when a resolve line is in
		// edit, and products and share lines marked 3 are skipped; total still counts every
		// product fetched.
		List<ProductStructLineVO> productStructLines = this.getProductStructLineVOs(this.getCurrentProject());
		Collection<TargetProductShareAdjustLineVO> productShareLines = null;
		if (this.getDetailValueObject() instanceof TargetResolveAdjustVO) {
			TargetResolveAdjustVO targetResolve = (TargetResolveAdjustVO) this.getDetailValueObject();
			productShareLines = targetResolve.getTargetProductShareAdjustLine();
		}
		JSONArray jsonArray = new JSONArray();
		String responseText = "{\"total\":0,\"rows\":0,\"footer\":[{\"name\":\"合计\","
				+ "\"count\":\"0.00\",\"amount\":\"0.00\",\"iconCls\":\"icon-sum\"}]}";
		if (productStructLines != null && !productStructLines.isEmpty()) {
			List<ProductStructLineVO> productTrees = new ArrayList<ProductStructLineVO>(productStructLines);
			Collections.sort(productTrees, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					return ((ProductStructLineVO) o1).getStruId().compareTo(((ProductStructLineVO) o2).getStruId());
				}
			});
			for (ProductStructLineVO productTree : productTrees) {
				// Products marked 3 get no row.
				if (productTree.getOprStatus() != 3) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.accumulate("oid", productTree.getOid());
					jsonObject.accumulate("struId", productTree.getStruId());
					jsonObject.accumulate("leaf", productTree.isLeaf());
					jsonObject.accumulate("checked", true);
					jsonObject.accumulate("code", productTree.getCode());
					jsonObject.accumulate("name", productTree.getName());
					jsonObject.accumulate("area", this.setScale(BigDecimal.ZERO).toString());
					jsonObject.accumulate("architectureArea", this.setScale(productTree.getBuildingArea()).toString());
					jsonObject.accumulate("coverArea", this.setScale(productTree.getOccupyArea()).toString());
					jsonObject.accumulate("salableArea", this.setScale(productTree.getSaleableArea()).toString());
					jsonObject.accumulate("comprisingConstructionArea",
							this.setScale(productTree.getUsableArea()).toString());
					jsonObject.accumulate("price", this.setScale(BigDecimal.ZERO).toString());
					jsonObject.accumulate("count", this.setScale(BigDecimal.ZERO).toString());
					jsonObject.accumulate("amount", this.setScale(BigDecimal.ZERO).toString());
					if (!productTree.getStruId().substring(0, productTree.getStruId().length() - 4).isEmpty())
						jsonObject.accumulate("_parentId",
								productTree.getStruId().substring(0, productTree.getStruId().length() - 4));
					if (productShareLines != null && !productShareLines.isEmpty()) {
						for (TargetProductShareAdjustLineVO productShareLine : productShareLines) {
							if (productShareLine.getOprStatus() != 3
									&& productShareLine.getProduct().getOid().equals(productTree.getOid())) {
								jsonObject.element("price", this.setScale(productShareLine.getPrice()).toString());
								jsonObject.element("count", this.setScale(productShareLine.getCount()).toString());
								jsonObject.element("amount", this.setScale(productShareLine.getAmount()).toString());
							}
						}
					}
					jsonArray.add(jsonObject);
				}
			}
			JSONObject footer = new JSONObject();
			footer.accumulate("name", "合计");
			footer.accumulate("count", "0.00");
			footer.accumulate("amount", "0.00");
			footer.accumulate("iconCls", "icon-sum");
			responseText = "{\"total\":" + productTrees.size() + ",\"rows\":" + jsonArray.toString()
					+ ",\"footer\":[" + footer.toString() + "]}";
		}
		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(responseText);
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	private List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project) throws BfpException {
		return (List<ProductStructLineVO>) this.InvokeCtrlService("findProductByProject", new Object[] { project },
				new Class[] { ProjectVO.class });
	}

	/**
	 * 保存产品数据
	 * 
	 * @throws BfpException
	 * @throws UnsupportedEncodingException
	 */
	public void saveProducts() throws BfpException, UnsupportedEncodingException {
		// Decodes the URL-encoded datas parameter as a JSON array and stages one product share
		// line per element in _productLines for saveDetail or targetCostDetailSave to attach; an
		// empty string stages nothing and leaves any earlier set in place.
		String deleted = URLDecoder.decode(this.getParameter("datas"), "UTF-8");
		if (!"".equals(deleted)) {
			JSONArray array = JSONArray.fromObject(deleted);
			if (array != null && !array.isEmpty()) {
				Collection<TargetProductShareAdjustLineVO> _productLines = new HashSet<TargetProductShareAdjustLineVO>();
				for (Object o : array) {
					JSONObject jo = (JSONObject) o;
					// Each line is made by createNewDetailValueObject, so the property parameter
					// must name the product share detail for the cast to hold.
					TargetProductShareAdjustLineVO productLine = (TargetProductShareAdjustLineVO) this
							.createNewDetailValueObject();
					// The product is a stub holding only the oid from the row, with oprStatus 1.
					ProductStructLineVO product = new ProductStructLineVO();
					product.setOid(jo.getString("oid"));
					product.setOprStatus((short) 1);
					productLine.setProduct(product);
					// area, count, price and amount are parsed from the row's strings as
					// BigDecimal; a non-numeric value throws NumberFormatException.
					productLine.setArea(new BigDecimal(jo.getString("area")));
					productLine.setCount(new BigDecimal(jo.getString("count")));
					productLine.setPrice(new BigDecimal(jo.getString("price")));
					productLine.setAmount(new BigDecimal(jo.getString("amount")));
					_productLines.add(productLine);
				}
				// The new set replaces any earlier staged set.
				this.getBfpActivityContext().put("_productLines", _productLines);
			}
		}
		try {
			this.getResponse().setContentType("text/xml");
			this.getResponse().setCharacterEncoding("utf-8");
			// The plain answer true is sent once staging is done.
			this.getResponse().getWriter().write("true");
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	public Object InvokeCtrlService(String serviceCode, Object[] params, Class[] paramTypes) throws BfpException {
		// Pairs each argument with the type at the same index into ServiceParam objects;
		// paramTypes must be at least as long as params.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = null;
		for (int i = 0; i < params.length; i++) {
			param = new ServiceParam();
			param.setParam(params[i]);
			param.setParamType(paramTypes[i]);
			paramList.add(param);
		}
		// Delegates to the inherited list-based InvokeCtrlService.
		return InvokeCtrlService(serviceCode, paramList);
	}


	@SuppressWarnings("deprecation")
	public String formatToString(IBfpValueObject vo, String expression, String format, short modelDataTypeCon)
			throws BfpException, EvalError {
		// Formats a property of vo, or of the current voucher when vo is null, by data type code
		// and format; returns null when there is no voucher at all.
		if (vo == null) {
			if (getValueObject() == null) {
				return null;
			} else {
				vo = getValueObject();
			}
		}
		Object o = null;
		// For every code but 7 the value is read first and an absent value returns an empty
		// string; code 7 reads its values inside the switch.
		if (modelDataTypeCon != 7) {
			o = BfpBeanUtils.getValueByProperty(vo, expression);
			if (o == null) {
				return "";
			}
		}
		// With no format, codes other than 0 and 7 return the value's toString, and code 7 falls
		// back to ###,##0.00, e.g. 12345.6 formats as 12,345.60.
		if (StringUtils.isEmpty(format) && modelDataTypeCon != 0
				&& modelDataTypeCon != 7) {
			return o.toString();
		}
		if (StringUtils.isEmpty(format) && modelDataTypeCon == 7) {
			format = "###,##0.00";
		}

		String rs = "";
		switch (modelDataTypeCon) {
		case 0:
			// 取最后一个点之后的属性名
			String property = expression;
			// Code 0 looks up the MProperty by the last path segment, e.g. parent.purchaseWay uses
			// purchaseWay, and returns the name of a literal whose id equals the short value; with
			// no match the result is an empty string.
			if (property.indexOf(".") > -1) {
				property = property.substring(property.lastIndexOf(".") + 1);
			}

			MProperty mproperty = (MProperty) this.findValue("model.property." + property);
			if (mproperty != null && mproperty.getMDataType() != null
					&& mproperty.getMDataType().getMEnumerationType() != null) {
				List l = mproperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
				if (l != null) {
					for (int i = 0; i < l.size(); i++) {
						MEnumerationLiteral m = (MEnumerationLiteral) l.get(i);
						short value = (Short) o;
						if (value == m.getId()) {
							rs = m.getName();
						}
					}
				}
			}
			break;
		case 1:
		case 7:
			Interpreter interpreter = new Interpreter();
			BigDecimal amount = BigDecimal.ZERO;
			// 判断传过来的是引用还是算术公式
			if (expression.contains("+") || expression.contains("-") || expression.contains("*")
					|| expression.contains("/")) {// 如果传过来的算术公式表达,先解析
				// 只解析字母这样,xxx.attributes解析成,xxx,attributes
				String tempexpression = expression;
				// Every character that is not a letter, dot, bar or caret becomes a comma, so
				// price*count becomes price,count and splits into the two property paths; digits
				// are dropped here, so numeric literals stay in the expression as written.
				tempexpression = tempexpression.replaceAll("[^a-zA-Z|^.]", ",");
				String[] codes = tempexpression.split(",");
				String newExpression = expression;
				for (String code : codes) {
					if (!"".equals(code)) {
						BigDecimal tempAmount = BigDecimal.ZERO;
						// Paths containing model. are read from the value stack and others from
						// vo; each value is cast to BigDecimal.
						if (code.indexOf("model.") >= 0) {
							tempAmount = (BigDecimal) this.findValue(code);
						} else {
							tempAmount = (BigDecimal) BfpBeanUtils.getValueByProperty(vo, code);
						}
						// Each path is replaced by its value, and the result is evaluated with
						// BeanShell. The evaluation result is read as any Number.
						newExpression = newExpression.replaceAll("(?<![a-zA-Z|^.])" + Pattern.quote(code)
								+ "(?![a-zA-Z|^.])", Matcher.quoteReplacement(tempAmount.toString()));
					}
				}
				// The substituted text is evaluated and its result taken through double, e.g.
				// price 2.5 and count 4 give 2.5*4, then 10.0, shown as 10.00 with the default
				// format.
				amount = new BigDecimal(((Number) interpreter.eval(newExpression)).doubleValue());
			} else {
				// A plain reference is read the same way, without evaluation.
				if (expression.indexOf("model.") >= 0) {
					amount = (BigDecimal) this.findValue(expression);
				} else {
					amount = (BigDecimal) BfpBeanUtils.getValueByProperty(vo, expression);
				}
			}
			rs = new DecimalFormat(format).format(amount);
			break;
		case 2:
		case 6:
			// Codes 2 and 6 go through String.format and codes 4 and 5 through HDateTime.format on
			// a java.sql.Date; any other code returns an empty string.
			rs = String.format(format, o);
			break;
		case 4:
		case 5:
			rs = HDateTime.format((Date) o, format);
			break;
		default:
			break;
		}
		return rs;
	}

	protected BfpException getBfpException(Collection bfpExceptions) throws BfpException {
		// Joins the messages into one BizException, double quotes turned into single quotes and
		// each followed by a backslash and n as two characters; the last two characters are cut,
		// so messages A and B give A\nB literally. Returns null for an empty collection.
		if (bfpExceptions != null && !bfpExceptions.isEmpty()) {
			String message = "";
			String remark = "";
			Iterator it = bfpExceptions.iterator();
			while (it.hasNext()) {
				BfpException bfpException = (BfpException) it.next();
				message += bfpException.getMessage().replaceAll("\"", "'") + "\\n";
				remark += bfpException.getRemark() + "\\n";
			}
			// The remarks are joined the same way but keep their trailing separator.
			BizException bizException = new BizException(message.substring(0, message.length() - 2));
			bizException.setRemark(remark);
			return bizException;
		} else {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		// In read-only mode the resolve-line table offers only a picture-only view button,
		// targetResolveAdjust_view, also published as actionList; for any other property the
		// result is null, so no actions are offered.
		if ("true".equals(this.getParameter("showInformation"))) {
			List actionList = null;
			if ("targetAdjust.targetResolveAdjust".equals(this.getParameter("property"))) {
				actionList = new ArrayList();
				MActivityAction mActivityAction1 = new MActivityAction();
				mActivityAction1.setHide(false);
				MAction action = new MAction();
				action.setCode("targetResolveAdjust_view");
				action.setName("查看");
				action.setPicture("white/btn/view.bmp");
				action.setShowPicOnly(true);
				mActivityAction1.setMAction(action);
				mActivityAction1.setMActivityActionCon(MActivityActionTypeCon.DETAIL);
				mActivityAction1.setPermission(true);
				actionList.add(mActivityAction1);
				addInitData("actionList", actionList);
			}
			return actionList;
		} else {
			return super.getCurrentMActionList(mui, property);
		}
	}
}
