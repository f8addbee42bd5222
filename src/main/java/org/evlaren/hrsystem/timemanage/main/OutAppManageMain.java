/*
 * Handles the business-trip application voucher screens on top of HdVoucherMain: it fills defaults
 * for new records, checks detail lines before saving, checks whether a record can be written off
 * and serves a separate write-off grid. UI-event methods call setUiEvent(true) and pass their
 * answer to the page through addInitData under "returnValue". Server work goes through
 * InvokeCtrlService, by service name, with a list of ServiceParam. The "fromReport" request flag
 * travels from execAction to createNewValueObject through the activity context. Both the type
 * drop-down and the query conditions are narrowed to enumeration ids 5 and 6.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.timemanage.vo.OutAppManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.OutAppManageVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * 出差申请功能模块的MODEL层类。
 */
public class OutAppManageMain  extends HdVoucherMain implements IOutAppManageMain{

	public OutAppManageMain() {
		super();
	}

	public String getDetailProperty() {
		return "outAppManageLine";
	}

	public String getEditDetailProperty() {
		return "outAppManageLine";
	}

	/**
	 * On "create", the request flag is stored in the activity context before delegating, because
	 * createNewValueObject reads it from the context, not from the request.
	 */
	public void execAction(MAction action) throws BfpException {

		// 进行补录出差登记单据补录考勤时
		if ("create".equals(action.getCode())) {
			String fromReport =  getParameter("fromReport");
			getBfpActivityContext().put("fromReport", fromReport);
		}
		super.execAction(action);
	}

	public String getExecActionResult(MAction action) {
		// Both custom actions get their own result names, and every other code falls back to the
		// parent's mapping.
		if("changeOutMan".equals(action.getCode()))
			return "mntInput";
		if("showInformation".equals(action.getCode()))
			return "showInformation";
		return super.getExecActionResult(action);
	}

	public void initEditUI() throws BfpException {
		//处理出差分类下拉列表只显示普通出差和出差补录
		filterOfficialOutTypeList();
		// The filtered type list goes into init data before the parent builds the edit UI, so it
		// is rebuilt on every edit-screen build, including the rebuild from changeOutMan.
		super.initEditUI();
	}
	
	/**
	 * 当改变出差人员时, 动态的刷新出差人员名称。
	 * 
	 * @throws BfpException
	 */
	public void changeOutMan() throws BfpException {
		setUiEvent(true);
		OutAppManageVO vo = (OutAppManageVO) getValueObject();
		if (vo.getOutMan() != null) {
			// Names are joined with a trailing comma that is then cut at its last occurrence, e.g.
			// staff A and B give "A,B," and then "A,B". An empty set yields an empty string, and a
			// null set leaves the stored names as they were.
			String staffNames = "";
			for (StaffVO staffVO : vo.getOutMan()) {
				staffNames += staffVO.getName() + ",";
			}
			if (!StringUtils.isEmpty(staffNames)) {
				staffNames = staffNames.substring(0, staffNames.lastIndexOf(","));
			}
			vo.setOutManNames(staffNames);
		}
		// The updated object is handed back both as init data and as the operation object before
		// the edit UI is rebuilt.
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
	}
	
	public void showInformation() throws BfpException {
		super.showInformation();
        OutAppManageVO vo = (OutAppManageVO) getValueObject();
        vo.getOutAppManageLine();
	}
	
	/**
	 * 返回表列的描述模型
	 * 
	 * @param queryScheme :
	 *            当前的查询方案
	 * @return 返回表列的描述模型
	 * @throws BfpException
	 */
	protected List getTableTitle(MQueryScheme queryScheme)
			throws BfpException {
		List titles = super.getTableTitle(queryScheme);
		return titles;
	}
	
	/**
	 * 创建新的出差申请值对象, 并填充经办人、出差人员和出差类型
	 * 
	 * @return 返回创建的值对象
	 * @exception BfpException :
	 *                抛出的异常
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		OutAppManageVO vo = (OutAppManageVO) super.createNewValueObject();
		// When the user has a staff record, that staff becomes the gestor, the only member of
		// outMan and the handler name; without one, these stay unset.
		if (getUser().getStaff() != null) {
			vo.setGestor(getUser().getStaff());
			HashSet<StaffVO> defaultStaffs = new HashSet<StaffVO>();
			defaultStaffs.add(getUser().getStaff());
			vo.setOutMan(defaultStaffs);
			vo.setHandler(getUser().getStaff().getName());
		}
		vo.setOutDays(BigDecimal.ZERO);
		//把出差类型默认为出差
		vo.setOfficialOutType((short)5);
		// Only the exact string "true" sets the remark; a missing flag or any other value leaves
		// the remark as created.
		String fromReport =  (String)getBfpActivityContext().get("fromReport");
		if(fromReport !=null && fromReport.equals("true")){
			vo.setAppRemark("补录考勤");
		}
		return vo;
	}
	
	/**
	 * 如果出差申请制单人名称为空，则将用户默认为申请人
	 */
	public void modify() throws BfpException {
		OutAppManageVO vo = (OutAppManageVO) getValueObject();
		// If no value object is bound, the current one is used, so the handler fallback still
		// applies before the parent's modify runs.
		if(null == vo) vo = (OutAppManageVO) getCurrentValueObject();
		if (getUser().getStaff() != null && StringUtils.isEmpty(vo.getHandler())) {
			vo.setHandler(getUser().getStaff().getName());
		}
		super.modify();
	}
	
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page)
			throws BfpException{
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		return jsonObject;
	}
	
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = getParameter("property");
		// Only the write-off grid gets its column model built here; it is cached in the activity
		// context under the caller's titleKey and reused on later calls, while other properties go
		// straight to the parent.
		if("outVerificationLine".equals(property)) {
			List titles = (List) getBfpActivityContext().get(params.getString("titleKey"));
			if(titles == null) {
				titles = this.getOutVerificationTitles();
				getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}
		return super.getJqGridModel(params);
	}
	
	public void getJqGridData() throws BfpException {
		String property = getParameter("property");
		JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if("outVerificationLine".equals(property)) {
			// Write-off rows are fetched fresh on each call, kept under the dataKey and then
			// serialized with no paging.
			List dataList = getOutVerificationDatas();
			getBfpActivityContext().put(params.getString("dataKey"), dataList);
			JSONObject tb = getJqGridJsonData(params, dataList, null);
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/json;charset=gbk");
			try {
				// The regex turns every escaped "<\/" back into "</" before the JSON is written
				// straight to the response; a write error is only printed.
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else super.getJqGridData();
	}
	
	public void writeoff() throws BfpException{
		setUiEvent(true);
		OutAppManageVO vo = (OutAppManageVO) getCurrentValueObject();
		// Only records with status 3 and official out type 6 go on to the per-line check; any
		// other record gets the refusal message.
		if(vo.getStatus() == 3 && vo.getOfficialOutType() == 6) {
			Collection<OutAppManageLineVO> lines = vo.getOutAppManageLine();
			if(lines != null && !lines.isEmpty()) {
				boolean isExist = false;
				// Each line is checked by the service, passing the user's staff oid or null. One
				// line in status 0 or 1 is enough to set isExist and leave returnValue empty;
				// otherwise the user is told everything is already written off.
				for(OutAppManageLineVO line : lines) {
					List<ServiceParam> params = new ArrayList<ServiceParam>();
					params.add(new ServiceParam(line.getOid(), String.class));
					params.add(new ServiceParam(getUser().getStaff() != null ? getUser().getStaff().getOid() : null, String.class));
					short writeoffStatus = ((Short) InvokeCtrlService("queryWriteoffStatusOfOutAppLine", params)).shortValue();
					if(writeoffStatus == 1 || 
							writeoffStatus == 0) {
						isExist = true;
					}
				}
				if(!isExist) {
					this.addInitData("returnValue", "您的该申请单已全部核销，不能再次核销, 请核实!");
				} else {
					this.addInitData("returnValue", "");
				}
			}
		} else {
			this.addInitData("returnValue", "只能对有效且公出类型为出差的申请单进行核销, 请核实!");
		}
	}
	
	public List getOutVerificationTitles() throws BfpException {
		String[] codes = new String[]{"parentOid",
									  "year", "month",
									  "beginDate", "endDate", "days",
									  "writeoffStatus", "writeoffStaff", "writeoffDate", "realDays", 
									  "remark"};
		String[] names = new String[]{"parentOid",
									  "年度", "月份",
									  "开始日期", "结束日期", "出差天数",
									  "核销状态", "核销人", "出差核销日期", "实际出差天数",
									  "备注"};
		// The three arrays are parallel by index, and a width of 0 hides the column, so parentOid
		// is carried in the grid but not shown.
		int[] widths = new int[]{0, 
								 60, 60,
								 100, 100, 80, 
								 80, 80, 80, 80, 200};
		List titleList = new ArrayList();
		for (int i = 0; i < codes.length; i++) {
			TableTitle tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);
			tt.setHidden(widths[i] <= 0);
			tt.setWidth(widths[i]);
			titleList.add(tt);
		}
		return titleList;
	}
	
	public List getOutVerificationDatas() throws BfpException {
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		// Rows are looked up by the oid of the value object in view.
		params.add(new ServiceParam(this.getValueObject().getOid(), String.class));
		List result = (List) InvokeCtrlService("queryOutVerificationDatas", params);
		return result;
	}
	
	/**
	 * 保存前的关于出差申请的检查
	 * @throws BfpException
	 */
	public void beforeSave() throws BfpException {
		setUiEvent(true);
		
		// Messages build up as "warning^text&" entries, and the trailing "&" is cut at the end,
		// e.g. "warning^A&warning^B&" becomes "warning^A&warning^B".
		StringBuffer info = new StringBuffer("");
		OutAppManageVO vo = (OutAppManageVO) getValueObject();
		Calendar calendar = Calendar.getInstance();
		
		Collection<OutAppManageLineVO> lines = vo.getOutAppManageLine();
		if(lines != null && !lines.isEmpty()) {
			for(Iterator iterator = lines.iterator(); iterator.hasNext();) {
				OutAppManageLineVO lineVO    = (OutAppManageLineVO) iterator.next();
				// 跳过已删除的明细
				if(lineVO.getOprStatus() == 3) continue;
				
				if(lineVO.getBeginDate() == null) {
					throw new BfpException("公出明细的开始日期不能为空, 请核实!");
				}
				if(lineVO.getEndDate() == null) {
					throw new BfpException("公出明细的结束日期不能为空, 请核实!");
				}
				
				// Only the day of the month of each date goes into the message text.
				calendar.setTime(lineVO.getBeginDate());
				int beginDay = calendar.get(Calendar.DAY_OF_MONTH);
				
				calendar.setTime(lineVO.getEndDate());
				int endDay = calendar.get(Calendar.DAY_OF_MONTH);
				
				// One is added so both ends count, e.g. a gap of 2 days gives 3. A warning is
				// raised only when realDays is at least 1 and differs from this span.
				int diffDay  = DateUtil.daysRealBetween(lineVO.getBeginDate(), lineVO.getEndDate()) + 1;
				if(lineVO.getRealDays().compareTo(new BigDecimal(1)) >= 0 && new BigDecimal(diffDay).compareTo(lineVO.getRealDays()) != 0) {
					info.append("warning^" + lineVO.getYear() + "年" + lineVO.getMonth() + "月 "
							+ beginDay + "日开始日期 ~ " + endDay + "日结束日期与出差天数不一致,是否继续?&");
				}
				//如果起止日期中有一个日期的时间为00:00, 则提示如果是全勤, 需要继续保存
				String beginDateStr=lineVO.getBeginDate().toString().substring(0,lineVO.getBeginDate().toString().length()-2);
				String endDaateStr=lineVO.getEndDate().toString().substring(0,lineVO.getEndDate().toString().length()-2);
				//非工作时间申请出差，系统给出提示
				if(beginDateStr.contains("00:00:00") && endDaateStr.contains("00:00:00")){
					info.append("warning^公出明细 "+beginDateStr+" ~ "+endDaateStr+" 中开始/结束时间为00:00(非工作时间), 请确认是否继续?&");
					continue;
				}
				if(beginDateStr.contains("00:00:00")){
					info.append("warning^公出明细 "+beginDateStr+"中开始时间为00:00(非工作时间), <br>请确认是否继续?&");
					continue;
				}
				if(endDaateStr.contains("00:00:00")){
					info.append("warning^公出明细 "+endDaateStr+"中结束时间为00:00(非工作时间), <br>请确认是否继续?&");
					continue;
				}
			}
		}
		
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(vo, OutAppManageVO.class));
		// The service's own check result is appended as one more "&" entry, so line warnings and
		// service errors reach the page in one string.
		String errorInfo = (String) InvokeCtrlService("checkBeforeOutAppSave", params);
		if(!StringUtils.isEmpty(errorInfo)) {
			info.append(errorInfo + "&");
		}
		String infoStr = info.toString();
		if(StringUtils.isEmpty(infoStr)) {
			this.addInitData("returnValue", "");
		} else {
			infoStr = infoStr.substring(0, infoStr.length()-1);
			this.addInitData("returnValue", infoStr);
		}
	}
	
	/**
	 *  返回HRSystemSettingVO中保存的天数精度
	 * @throws BfpException
	 */
	public void trueDayPrecision()throws BfpException{
		setUiEvent(true);
		// With no settings the method returns without setting returnValue; otherwise the day
		// precision is sent back as returnValue.
		HRSystemSettingVO  HRvo= HRSystemSettingUtil.getInstance().getSettings(null);
		if(HRvo==null) return;
		int num = HRvo.getDayPrecision();
		
		initialData();
		setContinueSave();
		this.addInitData("returnValue", num);
	}
	
	/**
	 * 根据参数中的枚举值获取相应的中文名并设置到officialOutTypeList中
	 * @throws BfpException
	 */
	private void filterOfficialOutTypeList()throws BfpException{
		//查询需要动态显示的枚举项（出差和出差补录），因没有在枚举元数据做过映射，这里是取枚举类型及枚举值进行翻译
		List paramList=new ArrayList();
		List resultList=new ArrayList();
		// The query returns rows for enumeration ids 5 and 6 of the type coded "registException",
		// and each row is a list holding the id and then the name.
		String sql="select distinct r.FID FID,r.FNAME from tMEnumerationType t left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID"
				+" where t.FCODE='registException' and r.FID in (5,6)";
		paramList=new ArrayList();
		paramList.add(new ServiceParam(sql,String.class));
		List remarkList=(List)this.InvokeCtrlService("findBySql", paramList);
		if(remarkList !=null && remarkList.size()>0){  //依次翻译枚举
			Iterator its=remarkList.iterator();
			while(its.hasNext()){
				// The iterator was taken before remarkList is reassigned to each row, so the loop
				// still walks the original result.
				remarkList=(List)its.next();
				Node node=new Node();
				// The id comes back as a Double and is keyed by its integer text, e.g. 5.0 becomes
				// "5".
				node.setKey(String.valueOf(((Double)remarkList.get(0)).intValue()));
				node.setValue((String)remarkList.get(1));
				resultList.add(node);
			}
		}
		addInitData("officialOutTypeList", resultList);
	}
	
	/**
	 * 申请出差之前验证出差申请符不符合规定，
	 * 调用签到签退的考勤方法
	 * @throws BfpException
	 */
	public void validateCreate() throws BfpException {
		setUiEvent(true);
		ArrayList paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		// Calendar months start at zero, so one is added to the month. The current year, month and
		// company oid ask whether a sign-in report exists, and the boolean is sent back as
		// returnValue.
		param=new ServiceParam(Calendar.getInstance().get(Calendar.YEAR),int.class);
		paramList.add(param);
		param=new ServiceParam(Calendar.getInstance().get(Calendar.MONTH)+1,int.class);
		paramList.add(param);
		param=new ServiceParam(this.getUser().getCompany().getOid(),String.class);
		paramList.add(param);
		boolean isExist=(Boolean)InvokeCtrlService("signInReportWhetherExists",paramList);
		this.addInitData("returnValue", isExist);
	}
	
	/*
	 * 自定义查询页面代码，现添加按枚举类型显示下拉，枚举值的处理
	 * (non-Javadoc)
	 * @see org.evlaren.hrsystem.timemanage.main.IOutAppManageMain#getQueryMain()
	 */
	BfpQueryMain queryMain = null;
	public IBfpQueryMain getQueryMain() {
		// The query helper is built once and cached in the field, so the override below applies to
		// every later query from this instance.
		if(queryMain == null) {
			queryMain = new BfpQueryMain() {
				protected String getConditionValue(MQueryCondition mQueryCondition) throws BfpException {
					String propertyPath = mQueryCondition.getPropertyPath();
					if(!StringUtils.isEmpty(propertyPath)) {
						if(propertyPath.equals("officialOutType")) {
							// The literal list is reached through a chain of metadata lookups; if
							// any link is null, filtering is skipped and the parent's value is
							// returned unfiltered.
							Collection literals = mQueryCondition.getMProperty().getMDataType() != null
									&& mQueryCondition.getMProperty().getMDataType().getMEnumerationType() != null
									&& mQueryCondition.getMProperty().getMDataType().getMEnumerationType()
											.getMEnumerationLiteralList() != null ? mQueryCondition
									.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList()
									: null;
							// The copy is taken before any removal, so the finally block can
							// restore every literal.
							Collection original = literals != null ? new ArrayList(literals) : null;
							Iterator iter = literals != null ? literals.iterator() : null;
							while (iter != null && iter.hasNext()) {
								// 如果枚举值对应的ID不是要显示的值，则从枚举类型中删除
								MEnumerationLiteral literal = (MEnumerationLiteral) iter.next();
								// Removing through the iterator changes the shared enumeration
								// literal list itself, so the full list is put back once the
								// condition value has been built.
								if (literal.getId() != 5 && literal.getId() != 6) {
									iter.remove();
								}
							}
							try {
								return super.getConditionValue(mQueryCondition);
							} finally {
								if (literals != null) {
									literals.clear();
									literals.addAll(original);
								}
							}
						} 
					}
				return super.getConditionValue(mQueryCondition);
			}
		   };
		}
		return queryMain;
	}
	
	/**
	 * 根据Excel导入实例数据
	 */
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	public void exportTemplateFile() throws BfpException {
		// When the grid parameter is "row", a fixed template file name is returned instead of the
		// parent's export.
		if("row".equals(getParameter("grid"))) {
			addInitData("exportFilePath", "OutAppManageTemplate.xls");
		} else super.exportTemplateFile();
	}
	
}
