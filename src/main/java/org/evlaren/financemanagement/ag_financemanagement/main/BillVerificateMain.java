/*
 * Drives a staff-apply voucher screen for verifying bills. List queries are limited to
 * applications in status 3, and each listed row gets its already-paid amount by summing payments
 * in TServiceComeGoBook rows keyed by the application oid. showInformation resolves the
 * applicant's position, taken from a part-time record when the apply department differs from the
 * staff member's own, and passes it with yes/no flags as init data before the superclass runs.
 * Query filters travel through the context keys customWhere and paramCustomWhere: execAction
 * removes customWhere before delegating, and find sets it each time it runs. The attachment
 * methods build an add/remove action map and a tab-indented XML column description, both switched
 * to view-only when showInformation=true or oprStatus is 2.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class BillVerificateMain extends PHdVoucherMain implements IBillVerificateMain {

	private static final long serialVersionUID = -1062628668505725844L;

	/**
	 * The view and edit screens both bind the same staffApplyLine detail collection.
	 */
	public String getDetailProperty() {
		return "staffApplyLine";
	}

	public String getEditDetailProperty() {
		return "staffApplyLine";
	}

	@Override
	public void showInformation() throws BfpException {
		// A detailData object cached in the session is preferred over the current value object,
		// but only while it still belongs to the requested record.
		IBfpValueObject bfpValueObject = (IBfpValueObject) getSession().get(
				"detailData");
		// With an oid parameter that differs from the cached object's oid, the cache is dropped so
		// an earlier record is not shown. Without an oid parameter the cached object is kept as
		// is.
		if (!StringUtils.isEmpty(getParameter("oid"))&&bfpValueObject!=null&&!this.getParameter("oid").equals(bfpValueObject.getOid()))
			bfpValueObject = null;
		StaffApplyVO vo = (StaffApplyVO) bfpValueObject;
		if (vo==null){
			vo = (StaffApplyVO) getCurrentValueObject();
		}
		//当前申请人在申请部门的职务。
		StaffVO staff = vo.getApplier();
		FirmPositionVO position = null;
		if (staff!=null) {
			//兼职，从部门信息中得到部门职务信息
			DepartmentVO deptVo = vo.getApplyDepartment();
			// This compares references, not oids, so a separate DepartmentVO instance for the
			// staff member's own department still takes the part-time lookup.
			if (deptVo != staff.getDepartment()) {
				// The three service arguments are the part-time class code, the property names and
				// the values in the same order. So partTimeDepartment is matched against deptVo
				// and parent against staff.
				ArrayList paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(new PartTimeInformationVO()
						.getMClassValueObjectCode());
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(new String[] { "partTimeDepartment", "parent" });
				param.setParamType(String[].class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(new Object[] { deptVo, staff });
				param.setParamType(Object[].class);
				paramList.add(param);

				List list = (List) InvokeCtrlService("findByProperties",
						paramList);
				// Only the first matching part-time record is used. With no match, position stays
				// null and null is still added as init data below.
				if (list != null && list.size() > 0) {
					PartTimeInformationVO partVo = (PartTimeInformationVO) list
							.get(0);
					position = partVo.getPartTimePosition();
				}
			} else {
				position = staff.getFirmPosition();
			}
			addInitData("position", position);
		}

		// isOwnBill is passed both as a boolean and as 是/否 display text, while unbudgetApply is
		// passed only as text.
		addInitData("isOwnBill", vo.isOwnBill());
		addInitData("isOwnBill0", vo.isOwnBill() ? "是" :"否");
		addInitData("unbudgetApply", vo.isUnbudgetApply() ? "是" :"否");
		super.showInformation();
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The showInformation action resolves to a result of the same name instead of the
		// superclass mapping.
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		// The default class permission filter is switched off for this query, and the extra
		// where-clause fragment below is added through the activity context.
		this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
		// This lists only applications in status 3 that have no actual verification date yet,
		// meaning they have not been verified.
		String condition = " and StaffApplyVO.actualVerificateDate is null and StaffApplyVO.status=3";
		getBfpActivityContext().put("customWhere", condition);
		List list = super.find(queryScheme);
		if(list==null||list.isEmpty())
			return list;
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		for(int i =0;i<list.size();i++){
			StaffApplyVO vo = (StaffApplyVO) list.get(i);
			String oid = vo.getOid();
			// isNull turns null payments into 0 before summing. For example, rows of 100, null and
			// 50 give 150. With no book rows, the sum itself is still null.
			String sql ="select sum(isNull(book.fhavePayment,0)) sum from TServiceComeGoBook book where book.fmclassNameOid='"+oid+"'";
			List li = bfpDao.findBySQL(sql);
			if(li==null||li.isEmpty())
				continue;
			List line = (List) li.get(0);
			// A null sum becomes zero, so haveApplyAmount is set to 0 rather than left unset
			// whenever a result row exists.
			BigDecimal sum = line.get(0)==null?BigDecimal.ZERO:(BigDecimal)line.get(0);
			vo.setHaveApplyAmount(sum);
		}
		return list;
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Removing customWhere keeps a filter left by an earlier find from applying to this
		// action.
		getBfpActivityContext().remove("customWhere");
		if ("commonQuery".equals(action.getCode()) || "queryData".equals(action.getCode())) {
			// Query actions filter on ownBill = 1 instead of on the verification date. The
			// condition is stored in the main context under the login number joined with the
			// activitycode parameter.
			String condition = " and StaffApplyVO.ownBill = 1 and StaffApplyVO.status=3";

			getBfpMainContext()
			.getContext(getLoginNo() + getParameter("activitycode"))
			.put("paramCustomWhere", condition);
		}
		super.execAction(action);
		String code = action.getCode();
		// After the superclass has run the action, the rows it left in queryList are enriched.
		// fresh is included here even though it sets no paramCustomWhere above.
		if("queryData".equals(code)||"commonQuery".equals(code)||"fresh".equals(code)){
			List list = (List) getBfpActivityContext().get("queryList");
			if(list==null||list.isEmpty())
				return;
			BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			for(int i =0;i<list.size();i++){
				StaffApplyVO vo = (StaffApplyVO) list.get(i);
				String oid = vo.getOid();
				// SQL SUM skips null payments, so the totals match the isNull form used in find. A
				// result with no rows or only nulls comes back null and is turned into zero below.
				String sql ="select sum(book.fhavePayment) sum from TServiceComeGoBook book where book.fmclassNameOid='"+oid+"'";
				List li = bfpDao.findBySQL(sql);
				if(li==null||li.isEmpty())
					continue;
				List line = (List) li.get(0);
				BigDecimal sum = line.get(0)==null?BigDecimal.ZERO:(BigDecimal)line.get(0);
				vo.setHaveApplyAmount(sum);
			}
		}
	}
	/**
	 * Sums fshouldPayMent over the book rows of every staff application whose fpurchaseAsk equals
	 * the given oid. An empty or null result yields zero.
	 */
	private BigDecimal getAllApplyAmount(String oid) throws BfpException {
		BigDecimal allApplyAmount = BigDecimal.ZERO;
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		String sql = "select sum(book.fshouldPayMent) allApplyAmount from TServiceComeGoBook book inner join TStaffApply app on book.fmclassNameOid=app.foid where app.fpurchaseAsk='"+oid+"'";
		List list = bfpDao.findBySQL(sql);
		if(list==null||list.isEmpty())
			return allApplyAmount;
		List li = (List) list.get(0);
		allApplyAmount = (BigDecimal) li.get(0);
		return allApplyAmount==null?BigDecimal.ZERO:allApplyAmount;
	}
	@Override
	public void modify() throws BfpException {
		// The superclass runs first, then today's date is stamped as the actual verification date
		// only if none is set. An existing date is kept.
		super.modify();
		StaffApplyVO apply = (StaffApplyVO) this.getCurrentValueObject();
		if(apply.getActualVerificateDate()==null)
			apply.setActualVerificateDate(new Date(System.currentTimeMillis()));
		// The possibly updated object is exposed to the page as oprValueObject.
		addInitData("oprValueObject", apply);
	}
	
	protected void setAttachmentActions() throws BfpException {
		// No attachment buttons are offered in view mode or when oprStatus is 2. Returning early
		// leaves editTableActions unset.
		if("true".equals(this.getParameter("showInformation")))
			return;
		if(this.getValueObject().getOprStatus() == 2)
			return;
		// The map is keyed by the edit table name attachments. It holds two icon-only DETAIL
		// actions, addAttachment and attachment_remove, both granted permission.
		Map actions = new HashMap();
		List actionList = new ArrayList();
		MActivityAction mActivityAction = new MActivityAction();
		mActivityAction.setHide(false);
		MAction action = new MAction();
		action.setCode("addAttachment");
		action.setName("增加");
		action.setPicture("leadcorebtn/create.bmp");
		action.setShowPicOnly(true);
		mActivityAction.setMAction(action);
		mActivityAction.setMActivityActionCon(MActivityActionTypeCon.DETAIL);
		mActivityAction.setPermission(true);
		actionList.add(mActivityAction);

		mActivityAction = new MActivityAction();
		mActivityAction.setHide(false);
		action = new MAction();
		action.setCode("attachment_remove");
		action.setName("删除");
		action.setPicture("leadcorebtn/delete.bmp");
		action.setShowPicOnly(true);
		mActivityAction.setMAction(action);
		mActivityAction.setMActivityActionCon(MActivityActionTypeCon.DETAIL);
		mActivityAction.setPermission(true);
		actionList.add(mActivityAction);
		actions.put("attachments", actionList);
		this.addInitData("editTableActions", actions);
	}
	
	protected String getAttachmentTableTitleXML() throws BfpException {
		Element root = new Element("Collumns");
		Document doc = new Document(root);
		List list = new ArrayList();
		// These are the same two conditions that suppress the buttons in setAttachmentActions. The
		// resulting flag becomes the readOnly value of most columns.
		String disabled = "false";
		if("true".equals(this.getParameter("showInformation")))
			disabled = "true";
		else if(this.getValueObject().getOprStatus() == 2)
			disabled = "true";
		// A missing attachment_filter becomes an empty string. It is passed as the directory
		// picker's param.
		String attachment_filter = getBfpActivityContext().get("attachment_filter")==null?"":(String) getBfpActivityContext().get("attachment_filter");
		//第一个参数为FORM中隐藏域中名称，第二个为表格标题名称，第三个为宽度。第四个为对齐方式。第五个为输入组件参数。第6个为默认值，第7个为是否只读,第八个为是否汇总
		list.add(new Object[] {
				"source",
				"文件类型 ",
				"80",
				"left",
				new Object[] {new Short("7"),
						new Integer("0") }, "附件","true", "false"});
		// The source and upload columns are always read-only, whatever the disabled flag says.
		list.add(new Object[] {
				"fileName",
				"文件 ", "180", "left",new Object[] {new Short("18")},null,disabled, "false" });
		list.add(new Object[] { "upload", "上传 ", "30", "left", new Object[] { new Short(
		"12") },null, "true", "false" });
		list.add(new Object[] { "filing", "归档 ", "30", "left", new Object[] { new Short(
		"12") },null, disabled, "false" });
		// A picker on DocumentDirectory with tree flag "1" and query scheme DocumentDirectoryQuey.
		// It shows fullName, keeps code as the hidden value and takes attachment_filter as its
		// param.
		list.add(new Object[] { "directory", "文档目录 ", "260", "left", new Object[] { new Short(
		"1"), "DocumentDirectory", "1", "DocumentDirectoryQuey", "fullName","code",attachment_filter },null, disabled, "false" });
		list.add(new Object[] { "documentGrade", "文档密级 ", "60", "left", new Object[] { new Short(
				"1"), "DocumentGrade", "0", "DocumentGradeQuey", "name","code","" },null, disabled, "false" });
		list.add(new Object[] { "stockTime", "保管期限 ", "60", "left", new Object[] { new Short(
		"1"), "StockTime", "0", "StockTimeQuery", "name","code","" },null, disabled, "false" });
		list.add(new Object[] { "remark", "备注 ", "220", "left", new Object[] { new Short(
		"7"), new Integer("0") },null,disabled, "false" });
		if (list != null) {
			// The root carries hasSum=false, and each column also gets its own hasSum from
			// item[7].
			root.setAttribute("hasSum", "false");
			for (int i = 0; list != null && i < list.size(); i++) {
				Object[] item = (Object[]) list.get(i);
				Element collumn = new Element("Collumn");

				Element name = new Element("name");
				Text txtName = new Text((String) item[0]);
				name.addContent(txtName);
				collumn.addContent(name);

				Element hidden = new Element("hidden");
				collumn.addContent(hidden);

				Element headers = new Element("headers");
				Element header = new Element("header");
				Text txtHeader = new Text((String) item[1]);
				header.addContent(txtHeader);
				headers.addContent(header);
				collumn.addContent(headers);

				Element width = new Element("width");
				Text txtWidth = new Text((String) item[2]);
				width.addContent(txtWidth);
				collumn.addContent(width);

				Element align = new Element("align");

				Text txtAlign = new Text((String) item[3]);
				align.addContent(txtAlign);
				collumn.addContent(align);

				Element component = new Element("component");

				// The first element of item[4] selects the component. Traces: fileName {18} gives
				// filechoice, upload {12} gives check, and source {7, 0} reaches case 7 where 0
				// matches neither 1 nor 2, so it gives text.
				switch (((Short) ((Object[]) item[4])[0]).shortValue()) {
					case 1: {
						Text txtComponent = new Text("promptpicker");
						component.addContent(txtComponent);
						component.setAttribute("mClassCode",
								(String) ((Object[]) item[4])[1]);
						String s = ((String) ((Object[]) item[4])[6]);
						// replaceAll takes a regex, but & has no special meaning in one, so each &
						// is replaced literally.
						s = s.replaceAll("&", "%26");
						component.setAttribute("param", s);
						component.setAttribute("tree",
								(String) ((Object[]) item[4])[2]);
									// The queryScheme attribute is written only when the column
									// supplies one.
									if (((Object[]) item[4])[3] != null) {
										component.setAttribute("queryScheme",
												(String) ((Object[]) item[4])[3]);
									}
								component.setAttribute("value",
										(String) ((Object[]) item[4])[4]);
								component.setAttribute("hiddenValue",
										(String) ((Object[]) item[4])[5]);
								break;
					}
					case 2: {
						Text txtComponent = new Text("combobox");
						component.addContent(txtComponent);
						component.setAttribute("options",
								(String) ((Object[]) item[4])[1]);
						break;
					}
					case 3: {
						if (((Integer) ((Object[]) item[4])[1]).intValue() == 0) {
							Text txtComponent = new Text("time");
							component.addContent(txtComponent);
						} else if (((Integer) ((Object[]) item[4])[1]).intValue() == 1) {
							Text txtComponent = new Text("date");
							component.addContent(txtComponent);
						}
						break;
					}
					case 7: {
						if (((Integer) ((Object[]) item[4])[1]).intValue() == 1) {
							Text txtComponent = new Text("int");
							component.addContent(txtComponent);
						} else if (((Integer) ((Object[]) item[4])[1]).intValue() == 2) {
							Text txtComponent = new Text("float");
							component.addContent(txtComponent);
							component.setAttribute("scale",
									(String) ((Object[]) item[4])[2]);
						} else {
							Text txtComponent = new Text("text");
							component.addContent(txtComponent);
						}
						break;
					}
					case 12: {
						Text txtComponent = new Text("check");
						component.addContent(txtComponent);
						break;
					}
					case 18: {
						Text txtComponent = new Text("filechoice");
						component.addContent(txtComponent);
						break;
					}
					default: {
						Text txtComponent = new Text("text");
						component.addContent(txtComponent);
						break;
					}
				}
				collumn.addContent(component);
				Element defaultValue = new Element("default");

				Text defaultVal = new Text((String) item[5]);
				defaultValue.addContent(defaultVal);
				collumn.addContent(defaultValue);
				Element readOnly = new Element("readOnly");
				// String.valueOf is used here, so a non-String readOnly entry would still be
				// written.
				Text readOnlyTxt = new Text(String.valueOf(item[6]));
				readOnly.addContent(readOnlyTxt);
				collumn.addContent(readOnly);
				Element hasSum = new Element("hasSum");
				Text hasSumTxt = new Text(((String) item[7]));
				hasSum.addContent(hasSumTxt);
				collumn.addContent(hasSum);
				root.addContent(collumn);
			}
		}
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8"); //default is UTF-8
		format.setIndent("\t"); //default is two spaces
		format.setLineSeparator("\n"); //default is \r\n
		XMLOutputter XMLOut = new XMLOutputter(format);

		// Serializes the whole document with tab indentation and \n line ends.
		String xml = XMLOut.outputString(doc);
		return xml;
	}
}
