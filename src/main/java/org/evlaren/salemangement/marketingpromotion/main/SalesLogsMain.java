/*
 * Handles sales log vouchers tied to projects the current staff member is authorised for. initial
 * publishes that authorised project list as Node key/value pairs. createDidary opens the log for a
 * given project and day. It gets the voucher from the countRoomByDate control service, then sets
 * the date and the user's staff as gestor and registers the voucher for editing. The inherited
 * project-change and project-initialisation logic is switched off by empty overrides. save refuses
 * any voucher without a project.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.HDateTime;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.salemangement.marketingpromotion.vo.SalesLogsVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;

/**
 * 销售日志业务层
 */
public class SalesLogsMain extends PHdVoucherMain implements ISalesLogsMain {

	@Override
	public String getExecActionResult(MAction action) {
		// initLog, createDidary and changeProject all render the input page; every other action
		// uses the base result.
		if (action.getCode().equals("initLog")) {
			return "mntInput";
		} else if (action.getCode().equals("createDidary")) {
			return "mntInput";
		} else if (action.getCode().equals("changeProject")) {
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}

	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SalesLogsVO vo = (SalesLogsVO) super.createNewValueObject();
		vo.getProject();

		return vo;
	}
	

	/*
	 * 新建初始化
	 */
	@Override
	public void create() throws BfpException {
		super.create();

	}

	/**
	 * Registers the current value object as the object being edited, then rebuilds the edit UI and
	 * its data.
	 */
	public void initLog() throws BfpException {
		SalesLogsVO vo = (SalesLogsVO) getValueObject();
		addInitData("oprValueObject",vo);
		this.initEditUI();
		this.initialData();
	}

	/*
	 * 初始化项目列表
	 */
	private List setupProjectList() throws BfpException {

		// The authorised project oids come back as one string that is pasted directly after IN, so
		// it must already be a complete SQL list. An empty string skips the query and yields an
		// empty list.
		String projectids = SaleManagementUtils.getAllProjectAuthorizeOidsByStaff(super.getUser().getStaff());
		List resultList = new ArrayList();
		if(!StringUtils.isEmpty(projectids)){
			List result = this.findBySQL("select fOid, fName from TPROJECT where fOid in "+projectids);
			if(result==null || result.isEmpty()){
				return resultList;
			}
			Iterator iterator = result.iterator();
			while(iterator.hasNext()){
				// Each result row is a list of fOid then fName, mapped to a Node key and value;
				// empty rows are skipped.
				List list = (List) iterator.next();
				if(list==null || list.isEmpty()){
					continue;
				}
				Node node = new Node();
				node.setKey((String) list.get(0));
				node.setValue((String) list.get(1));
				
				resultList.add(node);
			}
		}
		return resultList;
	}
	/**
	 * 初始化当前人员授权的项目列表
	 *
	 * @throws BfpException
	 */
	@Override
    public void initial() throws BfpException {
        super.initial();
        addInitData("projectList", this.setupProjectList());
    }

	/**
	 * 重写 项目改变事件
	 */
	@Override
	public void changeProject() throws BfpException {

	}
	
	/**
	 * 初始化项目 需要把父类的这个方法置空
	 */
	@Override
	protected void initProjectData() throws BfpException {

	}
	

	/*
	 * 打开日志表单
	 */
	public void createDidary() throws BfpException {
		this.initInformationUI();
		UserVO user = getUser();
		StaffVO sv = user.getStaff();
		String sdate = this.getParameter("sdate");
		// Slashes become dashes, so a value shaped like yyyy/MM/dd is passed on as yyyy-MM-dd to
		// both the service lookup and the date parsing.
		sdate = sdate.replace("/", "-");
		String projectOid = this.getParameter("projectOid");
		SalesLogsVO vo = getSaleslogByDate(projectOid,sdate);

		// openDate is exposed to the page only when the fetched log carries one.
		if (vo.getOpenDate() != null) {
			this.addInitData("openDate", vo.getOpenDate().toString());
		}
		// An unparseable date is only printed, leaving the voucher date as the service returned
		// it.
		try {
			vo.setVoucherDate(HDateTime.parseDateFromString(sdate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		vo.setGestor(sv);
		this.addInitData("oprValueObject", vo);
		getBfpActivityContext().put("queryData", vo); // 设置数据浏览model
		this.addInitData("logdate",sdate);

		this.enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);

	}

	/**
	 * Delegates the lookup to the countRoomByDate control service, passing the project oid and
	 * then the date as two String parameters in that order.
	 */
	public SalesLogsVO getSaleslogByDate(String proOid,String date) throws BfpException {
		UserVO user = getUser();
		StaffVO sv = user.getStaff();
		if (sv == null) {
			try {
				throw new BfpException("当前登录用户没有关联人员！");
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(proOid, String.class));
		paramList.add(new ServiceParam(date, String.class));
		SalesLogsVO vo = (SalesLogsVO) this.InvokeCtrlService(
				"countRoomByDate", paramList);
		return vo;
	}

	// 项目必填
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		SalesLogsVO vo = (SalesLogsVO) bfpValueObject;
		if (vo.getProject() == null) {
			throw new BfpException("请选择项目！");
		}
		return super.save(bfpValueObject);
	}

}
