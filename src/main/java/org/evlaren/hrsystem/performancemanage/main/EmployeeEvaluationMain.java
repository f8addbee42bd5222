/*
 * Runs an employee performance-evaluation voucher on top of HdVoucherMain. It builds new vouchers
 * with one line per assessed employee found in the company's org tree, checks for duplicates
 * before saving, and copies an effective voucher into a new editable version. It also imports
 * detail lines from Excel and shows and exports the detail grid with one column per department
 * level. showInformation works out the department depth and stores it in the activity context
 * under "departLevel". The grid title, grid JSON and Excel export methods read that value back, so
 * showInformation has to run before them.
 */
package org.evlaren.hrsystem.performancemanage.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.hrsystem.performancemanage.vo.EmployeeEvaluationLineVO;
import org.evlaren.hrsystem.performancemanage.vo.EmployeeEvaluationVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.SheetColumnFilter;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * Voucher controller whose detail collection is the "employeeEvaluationLine" property; the other
 * methods are page actions or hooks called by the parent template.
 */
public class EmployeeEvaluationMain extends HdVoucherMain implements
		IEmployeeEvaluationMain {
	public String getEditDetailProperty() {
		return "employeeEvaluationLine";
	}

	/**
	 * 根据Action，取得页面视图资源
     * @return String
     */
	@Override
	public String getExecActionResult(MAction action) {
		// Both action codes below pick their own view; any other code falls back to the parent's
		// view mapping.
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}else if(action.getCode().equals("planAdjust")){
			// The revision action reuses the ordinary edit input view, because planAdjust loads
			// the copied voucher into the edit workspace.
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	/**
	*  执行一般Action
	*/
	@Override
	public void execAction(MAction action) throws BfpException {
		// Every action code currently goes to the parent handler unchanged; the branches only mark
		// where code-specific steps would go.
		if ("showInformation".equals(action.getCode())) {
			super.execAction(action);

		}else if("planAdjust".equals(action.getCode())){
			super.execAction(action);

		}else {
			super.execAction(action);
		}
	}

	  /**
	   * 创建新的ValueObject
	   * @return
	   * @throws BfpException
	   */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Adds evaluation defaults to the parent's blank voucher: the current user's staff record
		// as filler, today's date, the starting version, and, when a company is already set, the
		// generated lines.
		EmployeeEvaluationVO vo = (EmployeeEvaluationVO) super.createNewValueObject();
		//获取填报人
		vo.setGestor(this.getUser().getStaff());
		Date date=new Date();
		// Formatting and reparsing through "yyyy-MM-dd" drops the time part, so gestorDate holds
		// only the calendar day.
		String dateText=new SimpleDateFormat("yyyy-MM-dd").format(date);
		vo.setGestorDate(java.sql.Date.valueOf(dateText));
		//初始化版本号
		initVersionNo(vo);
		//如果存在公司相关的数据，则取公司相关的明细数据
		if(vo.getCompany()!=null){
			//初始化部门和岗位行
			setLineData(vo);
		}
		return vo;
	}

	/**
	 * 取得当前版本号
	 */
	public void initVersionNo(EmployeeEvaluationVO vo) throws BfpException{
		// The version number is stored as ten times the major version, so 10 gives the release
		// text "V 1.0" through 10/10 = 1.
		int versionNum;
		String maxRelease="";
		// maxRelease is the same empty literal it is compared with, so this branch is the one
		// taken and new vouchers start at versionNum 10.
		if(""==maxRelease){
			versionNum=10;
		}else{
			versionNum=Integer.valueOf(maxRelease);
		}
		String version="V "+versionNum/10+".0";
		vo.setRelease(version);
		vo.setVersionNum(versionNum);
	}

	/**
	 * 取得公司相关的数据,包含部门级别和岗位
	 */
	public void setLineData(EmployeeEvaluationVO vo) throws BfpException{
		// Without a company there is no org subtree to scan, so the existing lines are left as
		// they are.
		if(vo.getCompany()==null)return;

		/* 清空明细行 */
		if (vo.getEmployeeEvaluationLine() != null && !vo.getEmployeeEvaluationLine().isEmpty()) {
			// Clearing first means the lines are rebuilt from scratch and never added on top of
			// old ones.
			vo.getEmployeeEvaluationLine().clear();
		}

		//取公司,部门和岗位相关的数据
		String hql=" from OrgUnitVO vo "+
					" where "+
					" vo.struId like '"+escapeLiteral(vo.getCompany().getStruId())+"%' and " +
					" vo.status=3 and"+
                    " vo.company.oid=\'"+escapeLiteral(vo.getCompany().getOid())+"'"+" " +
					" order by vo.struId ";
		// Returns the company's active org units (status 3) whose struId starts with the company's
		// struId, in struId order. The company itself, its departments and its positions all come
		// back here.
		List list=(List) InvokeCtrlService("findByHQL", hql, String.class);

		// HashSet holds the built lines, so their iteration order does not follow their index
		// values.
		Set lines = new HashSet();
		if (list != null) {
			// One index counter runs across all positions, so lines are numbered 1, 2, 3 … over
			// the whole voucher, not per position.
			int index = 1;
			DepartmentVO departmentVO = null;
			for (int i = 0; i < list.size(); i++) {
				OrgUnitVO obj = (OrgUnitVO) list.get(i);
				// Only positions produce lines; departments in the list are used just as parents
				// looked up by struId.
				if (obj instanceof FirmPositionVO) {
					EmployeeEvaluationLineVO line = (EmployeeEvaluationLineVO) createNewDetailValueObject(getMClass((new EmployeeEvaluationLineVO()).getMClassCode()));
					FirmPositionVO firm = (FirmPositionVO) obj;
					//判断岗位是否要考核，如果要考核岗位才加入考核岗位行
					if (firm.isPerformance()){
						// Each org level adds four characters to struId, so cutting the last four
						// gives the parent's id; for example "000100020005" gives "00010002".
						String parentStruid = firm.getStruId().substring(0, firm.getStruId().length() - 4);
						// Searches the already loaded list, not the database, for the parent unit;
						// the first match wins.
						OrgUnitVO org1 = (OrgUnitVO) CollectionUtils.fetchFirst(list, "'" + parentStruid + "'.equals(struId)");
						// If the parent is not a DepartmentVO, the position has no department.
						departmentVO = org1 instanceof DepartmentVO ? (DepartmentVO) org1 : null;
						String departmentId = departmentVO != null ? departmentVO.getOid() : null;
						String companyOid = obj.getCompany().getOid();
						// Active, non-quit staff holding this position in the same company; the
						// department condition is added only when the position's parent is a
						// department.
						String hqlStaff = "from StaffVO vo where vo.status=3 and vo.quit!=2 and vo.firmPosition = '" + escapeLiteral(firm
								.getOid())
								+ (departmentId != null ? "' and department = '" + escapeLiteral(departmentId) : "")
								+ "' and vo.company = '"
								+ escapeLiteral(companyOid)
								+ "'";
						List listStaff = (List) InvokeCtrlService(
								"findByHQL",
								hqlStaff, String.class);
						StaffVO staffVO = null;
						if (listStaff != null && listStaff.size() > 0) {
							for (int j = 0; j < listStaff.size(); j++) {
								// Each staff member gets a separate line with its own generated
								// oid, carrying the department, position and employee references.
								EmployeeEvaluationLineVO line1 = (EmployeeEvaluationLineVO) createNewDetailValueObject(getMClass((new EmployeeEvaluationLineVO()).getMClassCode()));
								staffVO = (StaffVO) listStaff.get(j);
								line1.setOid(ObjectIdGenerator
										.generateId(ServiceContext._singleton()
												.getConnection(getLoginNo())));
								line1.setIndex(index++);
								line1.setDepartment(departmentVO);
								line1.setFirmPosition(firm);
								line1.setEmployeeOid(staffVO != null ? staffVO
										.getOid() : "");
								line1.setEmployee(staffVO);
								// Marks the line as newly added (1), the same status planAdjust
								// gives to re-keyed lines.
								line1.setOprStatus((short) 1);
								lines.add(line1);
							}
						}
					}
				}
			}
			// Replaces the voucher's line set even when no staff matched, leaving it empty in that
			// case.
			vo.setEmployeeEvaluationLine(lines);
		}
	}

	/**
	 * 页面保存和提交时需要判断当前单据的月员工绩效是否唯一
	 */
	public void whetherEmployeeEvaluation() throws BfpException{
		//清除前台的数据缓存
		setUiEvent(true);
		//解析前台页面封装的数据
		parseModeal();
		//从工作区取得解析的当前单据数据
		EmployeeEvaluationVO eelvo = (EmployeeEvaluationVO) getValueObject();
		// The returned value is "false" when all is fine and "true" when an effective voucher
		// already covers this company, year and month; any department-mismatch text replaces both.
		String oid = eelvo.getVoucherID();
		String flag = "false" ;
		String error = "";
		// A voucher that already has a voucher ID is an existing one, so neither the duplicate
		// check nor the line check runs for it.
		if(oid!=null && !"".equals(oid)){
			flag = "false";
		}else{
			if(eelvo!=null){
				String sql = "";
				String companyId = eelvo.getCompany()!=null?eelvo.getCompany().getOid():"";
				int year = eelvo.getEvaluateYear();
				int months = eelvo.getEvaluateMonth();
				// Counts effective (status 3) vouchers for the same company, evaluation year and
				// month; a missing company is searched as an empty oid.
				sql="select * from TEmployeeEvaluation t1 where t1.fcompanyOid = '"+escapeLiteral(companyId)+"' and t1.fstatus = '"+3+"' " +
						"and t1.fevaluateYear = '"+year+"' and t1.fevaluateMonth = '"+months+"'";
				BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				List list = bfpDao.findBySQL(sql);
				if(list.size() != 0 && !list.isEmpty()){//若大于0则说明该月已存在生效的考核单
					flag = "true";
				}
				//判断如果在同一张单据中同一个部门的情况下，不应该出现绩效不一致的问题
				Collection coll = eelvo.getLine("employeeEvaluationLine");
				// Compares every pair of lines, n×n. Pairs with the same employee are skipped.
				List lineList =  new ArrayList(coll);
				if(lineList!=null && lineList.size()>0){
					for(int i=0;i<lineList.size();i++){
						EmployeeEvaluationLineVO employeeLine1 = (EmployeeEvaluationLineVO) lineList.get(i);
						for(int j=0;j<lineList.size();j++){
							EmployeeEvaluationLineVO employeeLine2 = (EmployeeEvaluationLineVO) lineList.get(j);
							if(employeeLine1.getEmployee().getOid().equals(employeeLine2.getEmployee().getOid())){
								continue;
							}else{
								if(employeeLine1.getDepartment()!=null && employeeLine2.getDepartment()!=null && employeeLine1.getDepartment().getOid().equals(employeeLine2.getDepartment().getOid())){
									// Two lines in the same department must have equal
									// deptPerform. For example, if department A has 90 on one line
									// and 85 on another, one message naming A is added.
									if(!employeeLine1.getDeptPerform().equals(employeeLine2.getDeptPerform())){
										// Since both orders of a pair fail, this substring check
										// on the running text keeps each department's message from
										// repeating.
										if(error.indexOf(employeeLine1.getDepartment().getName())<0){
											error+=employeeLine1.getDepartment().getName()+"的部门绩效不一致,请核实;</br>";
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(StringUtils.isNotEmpty(error)){
			flag = error;
		}
		// The page reads "returnValue" to decide whether saving or submitting may go on.
		addInitData("returnValue", flag);
	}

	// 单据修订
	public void isRevisePlan() throws BfpException {
		// 清除前台的数据缓存
		setUiEvent(true);
		// 只有已生效的单据才可修订
		String oid = getParameter("oid");
		// Only vouchers present in the current query list are checked; an oid that is missing or
		// not found passes with returnValue true.
		if(oid != null){
			EmployeeEvaluationVO vo=(EmployeeEvaluationVO) getEmployeeEvaluationValue(oid);
			if(vo != null){
				// Status 3 is the effective state; revising any other status stops with an
				// exception, and its message goes back to the page.
				if(vo.getStatus() != 3){
					throw new BfpException("该绩效考核未生效不可修订，请核实。");
				}
			}
		}
		addInitData("returnValue", true);
	}
	//取模型
	public IBfpValueObject getEmployeeEvaluationValue(String oid) {
		IBfpValueObject obj = null;
		if(oid!= null && !StringUtils.isEmpty(oid)){
			// Looks the voucher up in the list last queried on this page (the "queryList" context
			// entry) and does not reload it from the database.
			if(this.getBfpActivityContext().get("queryList")!= null){
				List list = (List)this.getBfpActivityContext().get("queryList");
				Map map = ListToMap(list);
				if(map!=null){
					obj = (IBfpValueObject) map.get(oid);
				}
			}
		}
		return obj;
	}
	private static String escapeLiteral(String value) {
		// Doubles single quotes so a value can sit inside the quoted SQL and HQL literals built in
		// this class; null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Indexes value objects by oid. An empty or null list gives an empty map, null items are
	 * skipped, and a later item with the same oid overwrites an earlier one.
	 */
	public static Map ListToMap(List<IBfpValueObject> list){
        Map<String,IBfpValueObject> map = new HashMap<String, IBfpValueObject>();
        if(list==null || list.isEmpty()){
            return map;
        }
        Iterator<IBfpValueObject> it = list.iterator();
        while(it.hasNext()){
        	IBfpValueObject item =  it.next();
            if(item != null){
                map.put(item.getOid(), item);
            }
        }
        return map;
    }
	/**
	 * 调整方案
	 */
	@SuppressWarnings("unchecked")
	public void planAdjust() throws BfpException {
		EmployeeEvaluationVO bfpValueObject=null;
		try {
			// Works on a clone, so the effective voucher on screen is left untouched while the
			// copy becomes a new draft.
			bfpValueObject = (EmployeeEvaluationVO) this.getCurrentValueObject().clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}

		//生成新单据ID
		bfpValueObject.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));

		//获取当前版本号
		int versionNum=bfpValueObject.getVersionNum();
		// Moves up one major version; for example versionNum 20 becomes 30 and release "V 3.0".
		versionNum=versionNum+10;
		String version="V "+versionNum/10+".0";
		//设置单据状态——录入单据状态
		bfpValueObject.setStatus((short) 1);
		//设置版本版本号
		bfpValueObject.setRelease(version);
		//设置版本号
		bfpValueObject.setVersionNum(versionNum);
		//设置填报人
		bfpValueObject.setGestor(this.getUser().getStaff());
		//设置填报日期
		bfpValueObject.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));

		//重新设置MODEL中的参照元素
        enrollComponentStatus("model.oprValueObject.project", true, true);
        enrollComponentStatus("model.oprValueObject.company", true, true);

        // The copy gets a fresh oid and create time, so saving it stores a separate voucher
        // instead of overwriting the source.
        bfpValueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
        //重新设置返回单据的行数据
        Collection<?> coll = bfpValueObject.getEmployeeEvaluationLine();
        if (coll != null && coll.size() > 0) {
            EmployeeEvaluationLineVO employeeLine;
            for (Iterator<?> it = coll.iterator(); it.hasNext();) {
                employeeLine = (EmployeeEvaluationLineVO) it.next();
                // Lines with status 3 are left as they are, without a new oid or a link back to a
                // source line.
                if (employeeLine.getOprStatus() == 3) {
                    continue;
                }
                // Keeps the old line oid as the source reference before giving the line a new id,
                // so each copied line stays traceable to the line it came from.
                employeeLine.setSrcVoucherLineOid(employeeLine.getOid());
                employeeLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                employeeLine.setOprStatus((short) 0);
                employeeLine.setOprStatus((short) 1);
                // Points the line at the cloned header so it is saved under the new voucher.
                employeeLine.setParent(bfpValueObject);
            }
        }
        bfpValueObject.setOprStatus((short) 1);
        // Registers the copy as the working object and sends it to the page; initEditUI and
        // setContinueSave then open it in edit mode.
        this.enrollOprValueObject(bfpValueObject);
        this.addInitData("oprValueObject", bfpValueObject);
        //设置公司
        this.enrollCompany(super.getUser().getCompany());
        this.initEditUI();
        this.setContinueSave();
	}

	/*
	 * desc:主体导入【配置文件上传】
	 */
	@Override
	public void importDataFromExcel() {
		// Header import is handled entirely by the parent; the cast value is not used here.
		EmployeeEvaluationVO vo = (EmployeeEvaluationVO) this.getValueObject();
		super.importDataFromExcel();
	}

	/**
	 * desc:表体导入【配置文件上传】
	 *
	 */
	@Override
	public void importDataFromExcelHD() {

		//错误日志
        StringBuffer sb = new StringBuffer();
        try {
            MClass mClass = null;
            IHdVO hdvo = null;
            String curProperty = null;
            String servicecode = "importData";

            // A "property" parameter switches to detail-line import into the parent voucher found
            // from that path; its last dotted segment names the line collection. Without it the
            // class's own MClass is imported through "importData".
            if (!StringUtils.isEmpty(getParameter("property"))) {
                String property = getParameter("property");
                mClass = getDetailMClass(property);
                if (mClass == null) {
                    return;
                }
                hdvo = getParentValueObject(property);
                String[] propertys = StringUtils.split(property, ".");
                curProperty = propertys[propertys.length - 1];
                servicecode = "importDetailData";
            }else {
                mClass = getMClass();
            }
            List fileItemList = (List) getBfpActivityContext().get("importDataFile");
            if(fileItemList!=null&&fileItemList.size()>0){
                String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
                // Uploaded files are unpacked under a per-activity, per-user temp folder below the
                // web root.
                String tmp = "tmpmodel\\transfer\\" + getMActivity().getCode() +"\\"+ getUser().getCode();
                Map dataMap = TransferDataUtils._singleton().getImportDataHD(mClass, fileItemList, path+tmp);

                //将员工、部门、岗位字段移除，不作为导入的字段
                Map map = (Map)dataMap.get("EmployeeEvaluationLine");
                // Employee, department and position columns are dropped, so an import cannot
                // change who or where a line belongs; only the evaluation fields are read.
                map.remove("department");
                map.remove("firmPosition");
                map.remove("employee");
                dataMap.put("EmployeeEvaluationLine", map);

                Map uniqueKeys = new HashMap();
                if (!StringUtils.isEmpty(getParameter("uniqueKey"))) {
                    // Each key of the form "Class.property" is split at its last dot; for example
                    // "EmployeeEvaluationLine.employeeOid" maps class "EmployeeEvaluationLine" to
                    // key "employeeOid". Keys without a dot are ignored.
                    String[] keys = getParameter("uniqueKey").split(",");
                    for (int i = 0; i < keys.length; i++) {
                        if (keys[i].contains(".")) {
                            int pos = keys[i].lastIndexOf(".");
                            String classKey = keys[i].substring(0, pos);
                            String keyName = keys[i].substring(pos + 1);
                            uniqueKeys.put(classKey, keyName);
                        }
                    }
                    uniqueKeys.put("_alertType_", getParameter("alertType"));
                }
                List paramList = new ArrayList();
                // Detail import passes the detail class and parent voucher as well as the data and
                // keys; header import passes only data and keys.
                if(curProperty != null){
                    paramList.add(new ServiceParam(mClass, MClass.class));
                    paramList.add(new ServiceParam(dataMap, Map.class));
                    paramList.add(new ServiceParam(hdvo, IHdVO.class));
                    paramList.add(new ServiceParam(uniqueKeys, Map.class));
                }else{
                    paramList.add(new ServiceParam(dataMap, Map.class));
                    paramList.add(new ServiceParam(uniqueKeys, Map.class));
                }
                Map rs = (Map)this.getServiceInvoker().servcieInvoker(getMActivity().getCode(), servicecode, paramList);

                if(rs!=null && rs.size()>0){
                	// The service's "_info" log is copied to the error text, with "*" marking the
                	// end of each message block, and removed so only class-code entries remain.
                	sb.append((StringBuffer)rs.get("_info")).append("*");
                	rs.remove("_info");
                    if(hdvo!=null){ //表体导入时，按类编码排序后再填充
                        List sortedKeys = new ArrayList();
                        sortedKeys.addAll(rs.keySet());
                        // Class codes are handled in alphabetical order, and codes containing a
                        // dot are skipped below.
                        Collections.sort(sortedKeys, new Comparator<Object>() {
                            public int compare(Object o1, Object o2) {
                                return ((String)o1).compareTo((String)o2);
                            }
                        });
                        for(int n=0;n<sortedKeys.size();n++){
                            String classCode = (String) sortedKeys.get(n);
                            if(!classCode.contains(".")){
                                List details = (List) rs.get(classCode);
                                Collection lines = hdvo.getLine(curProperty);
                                int index = 0;
                                // New indexes continue after the largest index among lines not
                                // marked 3. For example, with live lines at 1 and 2 and a status-3
                                // line at 5, the next imported lines get 3, then 4.
                                if(lines!=null){
                                    for (Iterator<IDetailValueObject> it = lines.iterator(); it.hasNext();) {
                                        IDetailValueObject line = it.next();
                                        if(line.getOprStatus()!=3){
                                            index = index<line.getIndex()?line.getIndex():index;
                                        }
                                    }
                                }
                                for (int i = 0; i < details.size(); i++) {
                                    IDetailValueObject detail = (IDetailValueObject)details.get(i);
                                    /* 设置明细行的父单据 */
                                    Ognl.setValue("parent", detail, hdvo);
                                    if(uniqueKeys != null && uniqueKeys.get(classCode)!=null){
                                        String uniqueKey = (String)uniqueKeys.get(classCode);
                                        Collection lineSet = hdvo.getLine(curProperty);
                                        if(lineSet==null){
                                            lineSet = new LinkedHashSet();
                                            hdvo.setLine(curProperty,lineSet);
                                        }
                                        if (lineSet != null) {
                                            Object unique = Ognl.getValue(uniqueKey, detail);
                                            // A row with no value in its unique key can't match
                                            // anything, so it is always added as a new line.
                                            if (unique == null || "".equals(unique)) {
                                                index++;
                                                detail.setIndex(index);
                                            }else{
                                                boolean matched = false;
                                                for (Iterator<IDetailValueObject> it = lineSet.iterator(); it.hasNext();) {
                                                    IDetailValueObject line = it.next();
                                                    Object otherUnique = Ognl.getValue(uniqueKey, line);
                                                    if (unique != null && !"".equals(unique) && otherUnique != null && !"".equals(otherUnique)) {
                                                        // A match takes over the existing line's oid and
                                                        // removes that line from the set, so the imported
                                                        // row replaces it. A matched row keeps whatever
                                                        // index it came with.
                                                        if (unique.equals(otherUnique)) {
                                                            detail.setOid(line.getOid());
                                                            // A line that was already saved becomes status 2
                                                            // (modified); one still at 1 (new) keeps the
                                                            // detail's own status.
                                                            if(line.getOprStatus() != 1 ){
                                                                detail.setOprStatus((short) 2);
                                                            }
                                                            it.remove();
                                                            matched = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (!matched) {
                                                    index++;
                                                    detail.setIndex(index);
                                                }
                                            }
                                        }
                                    }else{
                                        index++;
                                        detail.setIndex(index);
                                    }
                                    // The beforeImportDataFromExcelHD hook decides for each row
                                    // whether it is added to the voucher.
                                    boolean b = beforeImportDataFromExcelHD(hdvo,curProperty,detail);
                                    if(b){
                                        hdvo.addLine(curProperty, detail);
                                    }
                                }
                            }
                        }
                    }
                }
            } else{
            	sb.append("上传的文件为空,或者上传的过程中出错！*");
            }
        }catch (Exception e) {
            e.printStackTrace();
            sb.append(e.getMessage());
        }

        // The page shows "errLog" as the import result; it is empty when nothing was logged.
        addInitData("errLog", sb == null ? "" : sb.toString());
	}


	@Override
	public Map<String, String[]> getExcelExceptMap() {
		// employeeOid on the line sheet is excluded from the Excel columns.
		String[] except ={"employeeOid"};
		Map map = new HashMap();
		map.put("EmployeeEvaluationLine", except);

		return map;
	}

	@Override
	public void showInformation() throws BfpException {
		// After the parent loads the voucher, this publishes its status (0 when none is loaded)
		// and the number of department-level columns.
		super.showInformation();
		addInitData("showInformation", true);
		EmployeeEvaluationVO vo = (EmployeeEvaluationVO) this.getValueObject();
		this.addInitData("status",vo!=null?vo.getStatus():(short) 0);

		// Computes the depth, in four-character struId segments, of the deepest department used by
		// this voucher's lines (T-SQL convert and isnull), or 0 when none has one.
		String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4,0)) num "
				+ " from TEmployeeEvaluationLine line "
				+ " left join TORGUNIT org on org.FOID=line.fdepartment "
				+ " left join  TEmployeeEvaluation pla on pla.fOid=line.fparent"
				+ " where pla.foid='" + escapeLiteral(vo.getOid()) + "'";
		List lists = (List) InvokeCtrlService("findBySQL", sql, String.class);

		//计算部门级数
        int level = 0;
        // Subtracting the company's own depth leaves the department levels below it. For example,
        // company "0001" (depth 1) and deepest department "000100020003" (depth 3) give level 2.
        int size = vo.getCompany().getStruId().length()/4;
        if(lists!=null && lists.size()>0){
        	List temp = (List) lists.get(0);
            level = (Integer)temp.get(0)-size;
        }
        // Saved in the activity context so later grid, JSON and export requests can read it back.
        getBfpActivityContext().put("departLevel", level);
        this.addInitData("departLevel", level);
	}

	/**
	 * 向列表添加部门级数列
	 */
	@Override
	public List getDetailTableList() {
        //父类取得数据
        List list = super.getDetailTableList();

        List newTitles = new ArrayList();
        if (list != null) {
        	for(int i=0;i<list.size();i++){
        		TableTitle item = (TableTitle) list.get(i);
        		// Hides the raw department column by setting its width to 0; the per-level columns
        		// added below show the hierarchy instead.
        		if("department".equals(item.getName())){
        			item.setWidth(0);
        			break;
        		}
        	}

            int level = 0;
            if(this.getBfpActivityContext().get("departLevel")!= null){
            	level = (Integer)this.getBfpActivityContext().get("departLevel");
            }


            ReportQueryTitle tt = new ReportQueryTitle();
            tt.setDisplay("序号");
            tt.setName("index");
            tt.setWidth(50);
            // Inserts the index and company columns, then one column per level named depart1,
            // depart2 …; the first is 200 px wide, the deeper ones 100 px. With level 2 the
            // columns are "1级部门" and "2级部门".
            newTitles.add(0,tt);

            tt = new ReportQueryTitle();
            tt.setDisplay("公司");
            tt.setName("company");
            tt.setWidth(200);
            newTitles.add(1,tt);

            for(int i=1;i<=level;i++){
            	tt = new ReportQueryTitle();
            	tt.setDisplay(i+"级部门");
            	tt.setName("depart"+i);
            	if(i!=1){
            		tt.setWidth(100);
            	}else{
            		tt.setWidth(200);
            	}
        		newTitles.add(tt);
        	}
            // The new columns are put before all the parent's columns.
            list.addAll(0, newTitles);
        }

        for(int i=0;i<list.size();i++){
    		TableTitle item = (TableTitle) list.get(i);
    		if("department".equals(item.getName())){
    			item.setWidth(0);
    		}else if(item.getName().startsWith("depart")){
    			item.setExpression(" null=="+item.getName()+" ? '\\\\' : "+item.getName());
    		}
    	}
        return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		EmployeeEvaluationVO vo = (EmployeeEvaluationVO) getValueObject();
		List twoLevelHeaders = new ArrayList();
		Map twoLevel = null;
		int level = 0;
		// Only for a voucher with oprStatus 0 does the grid get a merged "部门" header spanning the
		// departLevel columns that start at depart1.
		if (vo != null && vo.getOprStatus() == 0) {
			if (this.getBfpActivityContext().get("departLevel") != null) {
				level = (Integer) this.getBfpActivityContext().get("departLevel");
			}
			this.getBfpActivityContext().put("departLevel", level);
			twoLevel = new HashMap();
			twoLevel.put("numberOfColumns", level);
			twoLevel.put("startColumnName", "depart1");
			twoLevel.put("titleText", "部门");
			twoLevelHeaders.add(twoLevel);

			Map groupHeader = new HashMap();
			groupHeader.put("useColSpanStyle", true);
			groupHeader.put("groupHeaders", twoLevelHeaders);
			params.put("groupHeader", groupHeader);
		}
		return setting;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		EmployeeEvaluationVO vo = (EmployeeEvaluationVO) getValueObject();
		// Loads every active non-leaf org unit under the company; their struIds are used to walk
		// up a department's ancestry.
		String sql = "select fstruid struid,fname name from TORGUNIT where  fstatus=3 and FCOMPANYOID=" +
				"'"+escapeLiteral(vo.getCompany().getOid())+"' and FSTRUID like '" +
				escapeLiteral(vo.getCompany().getStruId()) + "%'"+ " and FLEAF=0";
		int levSize = vo.getCompany().getStruId().length() / 4;
		int companySize = vo.getCompany().getStruId().length();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List listMap = (List) this.InvokeCtrlService("findBySqlBackMap", paramList);
		// Department cells are filled in only for a voucher with oprStatus 0, the same condition
		// that adds the group header.
		if (vo.getOprStatus() == 0) {
			if (jsonObject != null && jsonObject.get("rows") != null) {
				JSONArray jsons = (JSONArray) jsonObject.get("rows");
				for (int i = 0; i < jsons.size(); i++) {
					JSONObject json = (JSONObject) jsons.get(i);
					String department = (String) json.get("department");
					// The row's department is found by name, so with duplicate names the first
					// unit returned is used.
					Map departMap = (Map) CollectionUtils.fetchFirst(listMap, "('" + department.trim() + "'.equals(name))");
					if (departMap != null) {
						int level = 0;
						String struid = (String) (departMap.get("struid") == null ? "" : departMap.get("struid"));
						int loop = (Integer) this.getBfpActivityContext().get("departLevel");
						int levelLength = (Integer) this.getBfpActivityContext().get("departLevel");
						// Walks up from the department, writing each ancestor's name into
						// depart{level}. For example, with two levels under company "0001",
						// department "000100020003" fills depart2 and then depart1 from
						// "00010002".
						while (loop > 0) {
							loop--;
							level = struid.length() / 4 - levSize;
							// Reaching company depth before the loop ends means the department is
							// shallower than the deepest level. In that case the deepest column
							// gets a backslash and any columns between stay empty.
							if (level == 0) {
								json.put("depart" + levelLength, "\\");
								break;
							}
							Map dMap = (Map) CollectionUtils.fetchFirst(listMap, "('" + struid + "'.equals(struid))");
							json.put("depart" + level, dMap.get("name"));
							struid = struid.substring(0, struid.length() - 4);
							if (level == 1) {
								department = (String) dMap.get("name");
							}
						}
					}
				}
			}
		}
		return jsonObject;
	}




	public void exportGrid() throws BfpException {
		String property = getParameter("property");
		// When a voucher oid is given, the voucher is reloaded into the workspace so the detail
		// rows that are read belong to it.
		if (StringUtils.isNotEmpty(property) && StringUtils.isNotEmpty(getParameter("oid"))) {
			IBfpValueObject vo = getCurrentValueObject();
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
		}
		MClass mClass = getDetailMClass(property);
		property=property==null?"":property;
		// Reuses the grid settings cached for this property; if none are cached it rebuilds them.
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.<String, String> map().put("property", property).get()));
		}

		Map tb = null;
        // A template export leaves the rows out unless exportAll is "true"; all other actions
        // always include the data.
        if (!"exportTemplateFile".equals(getAction().getCode()) || "true".equals(getParameter("exportAll"))) {
            tb = getJqGridData(property);
        }
        // Without a detail class, the property name serves as both class code and sheet name.
        String mClassCode = mClass!=null?mClass.getCode():property;
        String sheetName  = mClass!=null?mClass.getName():property;


        Map sheetData = getSheetData(sheetName,mClassCode, setting, tb==null?null:(List)tb.get("rows"));

        String filePath = exportGrid(mClassCode + "_data", sheetData);
        addInitData("exportFilePath", filePath);
	}
	/**
	 * 进行列表的导出
	 *
	 * @param fileName
	 * @param sheetData
	 * @return
	 * @throws BfpException
	 */
	public String exportGrid(String fileName, Map sheetData) throws BfpException {
	    // Wraps one sheet into a list for the multi-sheet overload.
	    return exportGrid(fileName, CollectionUtils.list(new Object[] { sheetData }));
	}



	public Map getSheetData(String sheetName,String mClassCode, Map setting, List dataList) throws BfpException {
		// Columns marked hidden in the grid model are left out of the sheet.
		Map sheetData = TransferDataUtils._singleton().getSheetData(sheetName, mClassCode, setting, dataList, new SheetColumnFilter() {
            public boolean accept(Map model, String mClassCode) {
                return !Boolean.TRUE.equals(model.get("hidden"));
            }
        });
		// Only the evaluation line sheet gets a custom layout: the company name as sheet name, a
		// fixed description row and an "N年M月员工绩效考核" title row.
		if("EmployeeEvaluationLine".equals(mClassCode)){
			EmployeeEvaluationVO vo = (EmployeeEvaluationVO) getValueObject();
			sheetName = vo.getCompany().getName();
			sheetData.put("sheetName", sheetName);
			String info = vo.getEvaluateYear()+"年"+vo.getEvaluateMonth()+"月员工绩效考核";
			List rows = (List) sheetData.get("rows");
			for(int i = 0;i<rows.size();i++){
				Map row = (Map) rows.get(i);
				if("remark".equals(row.get("key"))){
					row.put("style","height:30");
					row.put("cellstyle", "background:255 00 00;border:1;wrap:true");
					Map cell = (Map) ((List) row.get("cells")).get(0);
					cell.put("value","员工绩效考核\r\n         用于记录员工每月考核详细信息");
				}else if("info".equals(row.get("key"))){
					row.put("style","height:30");
					row.put("cellstyle", "background:146 208 80;border:1;font-weight:bold;font-size:14;wrap:true;align:center;valign:center");
					Map cell = (Map) ((List) row.get("cells")).get(0);
					cell.put("value",info);
				}else if("th1".equals(row.get("key")) || "th2".equals(row.get("key")) || "th3".equals(row.get("key"))){
					row.put("cellstyle", "background:255 255 0;border:1;font-weight:bold;font-size:11;wrap:true;align:center;valign:center");
					if("th1".equals(row.get("key"))){
						List cells = (List) row.get("cells");
			            Map cell = (Map) CollectionUtils.fetchFirst(cells, "'index'.equals(key)");
			            if (cell != null) {
			            	 String style = (String) cell.get("style");
			            	 style = style == null ? "background:255 192 0" : style + ";background:255 192 0";
			                 cell.put("style", style);
			            }
					}
				}else{
					String rowstyle = (String) row.get("style");
					rowstyle = rowstyle==null?"":rowstyle;
					// Data and other rows keep their style with a 24-point row height added at the
					// end.
					row.put("style",rowstyle+";height:24");
				}
			}
			return sheetData;
		}

		return sheetData;
	}
	/**
     * 根据数据列表进行Excel文件的创建，返回一个地址
     * @param fileName
     * @param sheetDatas
     * @return
     */
    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
    	if((sheetDatas == null || sheetDatas.isEmpty())) {
    	  // An empty or null sheet list is rejected before any file is created.
    	  throw new IllegalArgumentException("the parameter is invalid!");
    	}
    	POIExcel tool  = null;
    	try {
    		 String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
             // Drops one leading slash from the configured temp directory so it joins onto the
             // host path as a relative part.
             tempfile =  !tempfile.startsWith("\\") && !tempfile.startsWith("/") ? tempfile : tempfile.substring(1);
            // A random uuid subdirectory keeps exports with the same file name from overwriting
            // each other.
            String filePath = ServiceContext._singleton().getHostRealPath()+ tempfile + File.separator +
            					StringUtils.uuid()+File.separator+fileName+ ".xlsx";
            tool = POIExcel._instance();
            tool.createExcel(filePath);

            for (Iterator it = sheetDatas.iterator(); it.hasNext();){
                Map sheetData = (Map) it.next();
                String sheetName = (String) sheetData.get("sheetName");
                tool.createSheet(sheetName);
                Map setting = (Map) sheetData.get("setting");
                List colModel = (List) setting.get("colModelTemp");
                for (int i = 0; i < colModel.size(); i++) {
                    Map model = (Map) colModel.get(i);
                    // 设置列宽
                    if (model.get("width") != null) {
                        tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                    }
                    if (Boolean.TRUE.equals(model.get("hidden"))) {
                        tool.hideCol(i);
                    }
                }
                List rows = (List) sheetData.get("rows");
                for(int i = 0;i<rows.size();i++){
                   Map row = (Map) rows.get(i);
                   if(row!=null){
                       List cells = (List) row.get("cells");
                       	String cellstyle  = (String) row.get("cellstyle");
                       for(int j = 0;j<cells.size();j++){
                           Map cell = (Map) cells.get(j);
                           if(cell!=null){
                        	    // A cell's style is its row's cellstyle followed by the cell's own
                        	    // style, so for the same property the cell's setting comes last.
                        	    String style =  cellstyle==null?"":cellstyle;
                           		style = cell.get("style")==null?style:style+";"+cell.get("style");
                           		tool.setValue(i, j, cell.get("value"),style);
                          }
                       }
                       tool.setRowStyle(i,(String) row.get("style"));
                   }
                }

                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if (protection) {
        			// The sheet is protected only when the sheet data asks for it, with the
        			// password taken from the "tkey" system parameter.
        			String password = SystemParametersUtil.getInstance().getValue("tkey");
        	    	tool.setSheetProtection(password);
                }

                // Unboxed directly, so departLevel must already be in the activity context
                // (showInformation puts it there).
                int level = (Integer) this.getBfpActivityContext().get("departLevel");
                List dataList = (List) sheetData.get("dataList");
                if (dataList != null && dataList.size() > 0) {
                    // Data rows start at sheet row 4, after the description, title and header
                    // rows.
                    int startRow = 4;
                    for (int i = 0; i < colModel.size(); i++) {
                    	String titleCode = "";
                        Map model = (Map) colModel.get(i);
                        if (model.get("name") != null) {
                            titleCode = (String) model.get("name");
                            // Company and first-level department cells are merged over equal runs
                            // by themselves. Deeper department columns merge only within the same
                            // depart1 group, and positions only within the deepest department
                            // column.
                            if (titleCode.indexOf("company") != -1) { // 公司列
                            	TransferDataUtils._singleton().POIRowsMerger(tool, dataList, titleCode, startRow, i, false);
                            } else if (titleCode.indexOf("depart1") != -1) { // 一级部门列
                            	TransferDataUtils._singleton().POIRowsMerger(tool, dataList, titleCode, startRow, i, false);
                            } else if (titleCode.indexOf("depart") != -1) { //部门列
                            	TransferDataUtils._singleton().POIRowsMerger(tool, dataList, "depart1,"+titleCode, startRow, i, true);
                            } else if (titleCode.indexOf("firmPosition") != -1) { // 岗位
                            	TransferDataUtils._singleton().POIRowsMerger(tool, dataList, "depart"+level+","+titleCode, startRow, i, true);
                            }
                        }
                    }
                }

    		}
            File savedFile = tool.save();
            // Turns the saved file path into a URL: the host real path is cut off, backslashes
            // become slashes, and the host URL goes in front.
            String url = savedFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
        } catch (Exception e) {
        	e.printStackTrace();
            // Any failure is rethrown as BfpException, and the finally block still closes the
            // workbook.
            throw new BfpException(e.getMessage(), e);
        } finally {
            try {
                if (tool != null) {
                    tool.close();
                }
            } catch (IOException e) {
            	e.printStackTrace();
            }
        }
    }
}
