/*
 * Handles the register of temporary incoming messages. save rejects a record whose delivery and
 * cunits staff sets share a staff code. New records get a name built from the current time.
 * showInformation records the current user's first view by inserting a tExtraMessageView row when
 * that user has none for the record. viewPerson loads the view rows belonging to the oid request
 * parameter. getExecActionResult maps action codes to page results, and it carries a detailView
 * flag from the showInformation action to the next initialDetail through the activity context.
 */
package org.evlaren.officesystem.documentmanagement.main;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.documentmanagement.vo.ExtraMessageRegisterVO;
import org.evlaren.officesystem.documentmanagement.vo.ExtraMessageViewVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdBasicDataMain;

/**
 * @类描述: 临时来文登记Main
 */
public class ExtraMessageRegisterMain extends HdBasicDataMain implements
		IExtraMessageRegisterMain {
	/**
	 * 点接收单位查看接收具体人
	 * 
	 * @throws BfpException
	 */
	public void viewPerson() throws BfpException {
		// Single quotes in oid are doubled so the value stays inside the HQL string literal;
		// String.valueOf turns a missing parameter into the text null rather than failing.
		String oid = getParameter("oid");// 获取页面的oid参数
		ExtraMessageRegisterVO mv = (ExtraMessageRegisterVO) getCurrentValueObject();
		// Without a current value object, neither company nor stafflist is added to the page data.
		if (mv != null) {
			this.addInitData("company", mv.getCompany());
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", getLoginNo());
			// 转义单引号，防止查询语句被注入
			String sql = "from ExtraMessageViewVO where parent='"
					+ String.valueOf(oid).replace("'", "''") + "'";
			// Each returned row is one receiving person of the record whose oid was passed, shown
			// on the page as stafflist.
			List<ExtraMessageViewVO> stafflist = dao.findByHQL(sql);
			this.addInitData("stafflist", stafflist);			
		}
	}

	public String getDetailProperty() {
		return "extraMessageView,extraMessageAttachment";
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		ExtraMessageRegisterVO extra = (ExtraMessageRegisterVO) bfpValueObject;
		if (extra != null) {
			Set<StaffVO> delivery = extra.getDelivery();
			Set<StaffVO> cunits = extra.getCunits();
			// Staff are compared by code, not by object identity, so two different StaffVO
			// instances with the same code count as the same person.
			ArrayList<String> deCode = new ArrayList<String>();
			ArrayList<String> cuCode = new ArrayList<String>();
			if (delivery != null && delivery.size() != 0) {
				for (StaffVO svo : delivery) {
					deCode.add(svo.getCode());
				}
			}
			if (cunits != null && cunits.size() != 0) {
				for (StaffVO svo : cunits) {
					cuCode.add(svo.getCode());
				}
			}
			if (deCode != null && deCode.size() != 0 && cuCode != null
					&& cuCode.size() != 0) {
				// For example, delivery codes [A, B] and cunits codes [B] throw on B, and nothing
				// is saved.
				for (String codes : cuCode) {
					if (deCode.contains(codes))
						throw new BfpException("主送抄送不能有重复人员！");
				}
			}
		}
		// Reached only when either set is null or empty, or the two sets share no code.
		return super.save(bfpValueObject);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ExtraMessageRegisterVO extra = (ExtraMessageRegisterVO) super
				.createNewValueObject();
		// The default name is BFP followed by the 14-digit yyyyMMddHHmmss form of the creation
		// time.
		extra.setName(getRefId());
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", getLoginNo());
		return extra;

	}

	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("viewPerson")) {
			return "viewPerson";
		}
		if (action.getCode().equals("showInfo")) {
			return "showInformation";
		}
		// Setting detailView makes the next initialDetail return the read-only View variant of its
		// result.
		if (action.getCode().equals("showInformation")) {
			this.getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		}
		// With property=attachments and detailView set, the result is
		// mntDetailInitialattachmentsView; with neither, it stays mntDetailInitial.
		if (action.getCode().equals("initialDetail")) {
			String result = "mntDetailInitial";
			if ("attachments".equals(getParameter("property"))) {
				result += getParameter("property");
			}
			if ("true".equals(this.getBfpActivityContext().get("detailView"))) {
				result += "View";
			}
			// Removing the flag limits the View suffix to the first initialDetail after
			// showInformation.
			this.getBfpActivityContext().remove("detailView");
			return result;
		}
		return super.getExecActionResult(action);
	}

	public void showInformation() throws BfpException {
		super.showInformation();
		StaffVO svo = getUser().getStaff();
		// Both stay empty strings when the user has no staff record or there is no value object.
		String code = "";
		String oid = "";
		if (svo != null) {
			code = svo.getCode();
		}
		ExtraMessageRegisterVO dvo = (ExtraMessageRegisterVO) this
				.getValueObject();
		if (dvo != null) {
			oid = dvo.getOid();
		}
		Timestamp firstdate = new Timestamp(new Date().getTime());

		List<ExtraMessageViewVO> list = new ArrayList<ExtraMessageViewVO>();
		// Finds an existing view row for this person and this record, which decides whether a
		// first view still has to be recorded.
		String hql = "from ExtraMessageViewVO vo where vo.person.code='" + code
				+ "' and vo.parent='" + oid + "'";

		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", getLoginNo());
		list = dao.findByHQL(hql);
		String sql = "select count(foid) count from tDraftDocumentView";
		List count = dao.findBySQL(sql);
		// The insert happens only once per person and record, so ffirstViewTime keeps the moment
		// of the first view.
		if (svo != null && (list == null || list.size() == 0)) {
			String insertSql = "insert into tExtraMessageView (fid,fparent,foid,fperson,ffirstViewTime,fstatus,fcompanyoid) values(?,?,?,?,?,?,?)";

			// fid is the count plus one, read from the first row's text with its first and last
			// characters removed; a row printed as [12] gives fid 13.
			dao.executeBySQL(insertSql, new Object[] {
					Integer.parseInt((count.get(0).toString().substring(1,
							count.get(0).toString().length() - 1))) + 1, oid,
					ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())), svo.getOid(), firstdate, (short) 3,
					getCompany().getOid() });
		}
	}

	/**
	 * 自定义参照编码
	 */
	public String getRefId() {
		Date date = new Date();
		SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss");
		String refid = "BFP" + sd.format(date);
		return refid;
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * The showInfo action code maps to the showInformation result without setting detailView.
	 */
	public void showInfo() throws BfpException {
		this.showInformation();
	}
}
