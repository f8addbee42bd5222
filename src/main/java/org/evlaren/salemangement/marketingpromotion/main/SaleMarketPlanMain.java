/*
 * Drives the monthly sales marketing plan voucher, attaching a last-month summary detail set
 * whenever a voucher is created, shown, edited, removed or its project changes. All of these paths
 * go through setLastSaleMarketPlan. For a voucher with oprStatus 1 it builds the summary from the
 * same project's plan lines of the previous month, and marks each row as carried over. For any
 * other status it re-reads the saved summary rows. removeDetail refuses to delete the carried-over
 * rows. changeMedia and checkNextMonthPlan write plain text straight to the response, matching
 * their "none" result. The jqGrid detail model is narrowed to the company's approved media
 * categories.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.salemangement.marketingpromotion.vo.AdvertisingMediaLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.AdvertisingMediaVO;
import org.evlaren.salemangement.marketingpromotion.vo.LastMonthPlanSummaryVO;
import org.evlaren.salemangement.marketingpromotion.vo.SaleMarketPlanLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.SaleMarketPlanVO;
import org.evlaren.web.taglib.data.Node;

/**
 * 销售市场策划 业务层代码
 */
public class SaleMarketPlanMain extends PHdVoucherMain implements
		ISaleMarketPlanMain {
	
	/**
	 * Names both detail collections, comma separated; the edit variant below returns the same pair
	 * so viewing and editing cover the same details.
	 */
	public String getDetailProperty() {
		return "saleMarketPlanLine,lastMonthPlanSummary";
	}
	
	@Override
	public String getEditDetailProperty() {
		return "saleMarketPlanLine,lastMonthPlanSummary";
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// Company and project changes re-render the input page. changeMedia and checkNextMonthPlan
		// map to "none" because they write their own response body. The later branches test the
		// action returned by getAction() instead of the argument.
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else if (action.getCode().equals("changeCompany")) {
			return "mntInput";
		} else if (action.getCode().equals("changeProject")) {
			return "mntInput";
		} else if (getAction().getCode().equals("showInformation")) {
			return "showInformation";
		} else if (getAction().getCode().equals("changeMedia")) {
			return "none";
		}else if (getAction().getCode().equals("checkNextMonthPlan")) {
			return "none";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * 帐套选择改变
	 */
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	/**
	 * 项目选择改变
	 */
	public void changeProject() throws BfpException {
		// Rebuilds the last-month summary for the newly selected project, then registers the
		// voucher again and reinitialises the edit UI so the page shows the new summary rows.
		SaleMarketPlanVO saleMarketPlanVO = (SaleMarketPlanVO) this
				.getValueObject();
		saleMarketPlanVO = setLastSaleMarketPlan(saleMarketPlanVO);
		addInitData("oprValueObject", saleMarketPlanVO);
		this.enrollOprValueObject(saleMarketPlanVO);
		this.initEditUI();
	}

	/**
	 * 显示信息
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		SaleMarketPlanVO vo = (SaleMarketPlanVO) this.getValueObject();
		// setLastSaleMarketPlan changes and returns the same object, so the summary lands on the
		// current value object shown on the page.
		vo = this.setLastSaleMarketPlan(vo);
	}





	public void modify() throws BfpException {
		super.modify();
		SaleMarketPlanVO vo = (SaleMarketPlanVO) this.getValueObject();

		// Editing loads the summary the same way as display, so a stored voucher shows its saved
		// summary rows.
		vo = this.setLastSaleMarketPlan(vo);
	}

	
	/**
	 * 删除
	 */
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		SaleMarketPlanVO vo = (SaleMarketPlanVO) bfpValueObject;

		// The summary is loaded before the base removal; for a stored voucher this reads its saved
		// summary rows by the voucher's oid.
		vo = this.setLastSaleMarketPlan(vo);

		super.remove(bfpValueObject);

	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SaleMarketPlanVO saleMarketPlanVO = (SaleMarketPlanVO) super.createNewValueObject();
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		saleMarketPlanVO.setDepartment(this.getUser().getStaff().getDepartment());
		// A new voucher starts with zero actual and rate, the user's staff as gestor and that
		// staff's department, and then gets its last-month summary filled in.
		saleMarketPlanVO.setActual(BigDecimal.ZERO);
		saleMarketPlanVO.setRete(BigDecimal.ZERO);
		saleMarketPlanVO.setGestor(this.getUser().getStaff());//默认经办人为当前操作的人员
		saleMarketPlanVO=this.setLastSaleMarketPlan(saleMarketPlanVO);
		return saleMarketPlanVO;
	}
	
	/**
	 * 明细数据删除按钮事件
	 */
	public void removeDetail() throws BfpException {
		LastMonthPlanSummaryVO lineVO = (LastMonthPlanSummaryVO) this
				.getCurrentDetailValueObject();
		String oid = this.getParameter("oid");
		// The check runs only when a current detail is selected. Other deletions go straight to
		// the base method, as do ones whose posted oid matches no carried-over summary row.
		if (lineVO != null) {
			SaleMarketPlanVO vo = (SaleMarketPlanVO) this.getValueObject();
			Collection coll = vo.getLastMonthPlanSummary();
			if (coll != null && coll.size() > 0) {

				Iterator iterator = coll.iterator();
				while (iterator.hasNext()) {
					LastMonthPlanSummaryVO object = (LastMonthPlanSummaryVO) iterator
							.next();
					// 上月计划带出的明细不允许删除
					if (object.getOid().equals(oid)
							&& object.isIsLastMonthPlan()) {
						throw new BfpException("此数据不能删除,请核实!");
					}
				}

			}
		}

		super.removeDetail();
	}

	/**
	 * 给单据的上月活动总结
	 * 
	 * @param saleMarketPlanVO
	 *            单据
	 * @return 加入上月总结后的单据
	 */
	public SaleMarketPlanVO setLastSaleMarketPlan(
			SaleMarketPlanVO saleMarketPlanVO) throws BfpException {
		Collection lst = null;
		BfpDao bfpDao = null;
		// Any status other than 1 is treated as an existing voucher. Its saved summary rows are
		// read by parent oid and the method returns at once, skipping the row conversion below.
		if (saleMarketPlanVO.getOprStatus() != 1) {// 已有单据直接读取保存的上月总结
			bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			String lastHQL = " from LastMonthPlanSummaryVO LastMonthPlanSummaryVO where LastMonthPlanSummaryVO.parent.oid = ?";
			lst = bfpDao.findByHQL(lastHQL, new Object[] { saleMarketPlanVO.getOid() });
			saleMarketPlanVO.setLastMonthPlanSummary(new HashSet<LastMonthPlanSummaryVO>(
					lst));
			return saleMarketPlanVO;
		} else {

			//用本地sql取上月推广计划明细
			bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			// The project comes from the first entry of the page's project list, and the voucher's
			// own project wins when it is set. With neither, projectId stays an empty string.
			List<Node> projectList = (List<Node>) this.findValue("model.project");
			String projectId = "";
			if(projectList != null && projectList.size() > 0){
				projectId = projectList.get(0).getKey();
			}
			if(saleMarketPlanVO != null){
				if (saleMarketPlanVO.getProject()!=null)
					projectId = saleMarketPlanVO.getProject().getOid();
			}			

			Calendar date = Calendar.getInstance();
			int year = saleMarketPlanVO.getYear(); 
			// A zero year or month counts as unset and falls back to the current year and month;
			// Calendar months are zero-based, hence the +1.
			if(year == 0){
				year = date.get(Calendar.YEAR);
			}
			
			int month = saleMarketPlanVO.getMonth();
			if(month == 0){
				month = date.get(Calendar.MONTH) + 1;
			}
			
			//上月
			if(month != 1){
				month = month - 1;
			}else{
				month = 12;		
				year = year - 1;			
			}
			

			// row_number numbers the matched plan lines by voucher date and becomes each summary
			// row's index. year and month are ints, so only projectId needs its quotes doubled.
			String sql="SELECT row_number() over(order by saleMarketPlan.fvoucherDate) as row_number," +
					"saleMarketPlanLine.foid as saleMarketPlanLineOid," +
					"saleMarketPlanLine.fplanContent as planContent," +
					"saleMarketPlanLine.fAdvertisingMedia as media," +
					"saleMarketPlanLine.fAdvertisingMediaLine as mediaLine," +
					"saleMarketPlanLine.fbudget as budget " +
					"from TSaleMarketPlan saleMarketPlan INNER JOIN TSALEMARKETPLANLINE saleMarketPlanLine " +
					"ON saleMarketPlan.foid = saleMarketPlanLine.fparent " +
					"WHERE saleMarketPlan.fproject = '"+escapeLiteral(projectId)+"' " +
					"AND saleMarketPlan.fYEAR = '"+year+"' " +
					"AND saleMarketPlan.fMONTH = '"+month+"'"  ;           
			// The loop below casts each returned row to a LinkedHashMap keyed by the column
			// aliases of this query.
			lst = bfpDao.findBySQL(sql,true);
		}
		
		
		if (lst != null && lst.size()>0) {
			Set<LastMonthPlanSummaryVO> lastMonthList = new HashSet<LastMonthPlanSummaryVO>();
			Iterator it = lst.iterator();
			while(it.hasNext()){
				// Each row becomes a new detail object built from the lastMonthPlanSummary detail
				// metadata. Its media, media line and source plan line are looked up by oid. A
				// null oid turns into an empty string, the lookup then finds nothing, and that
				// reference is left unset.
				MClass subjectMClass = this
				.getDetailMClass("lastMonthPlanSummary");
				LastMonthPlanSummaryVO lastMonthVO =(LastMonthPlanSummaryVO) super
				.createNewDetailValueObject(subjectMClass);					
				LinkedHashMap hashMap = (LinkedHashMap) it.next();
				
				//设置媒体大类
				String mediaOid = hashMap.get("media") != null ? hashMap.get("media").toString() : "";
				String mediaHql = " from AdvertisingMediaVO vo where vo.oid = ?";
				List mediaList = bfpDao.findByHQL(mediaHql, new Object[] { mediaOid });
				if(mediaList != null && mediaList.size() > 0){
					lastMonthVO.setAdvertisingMedia((AdvertisingMediaVO)mediaList.get(0));
				}
				
				//设置媒体小类
				String mediaLineOid = hashMap.get("mediaLine") != null ? hashMap.get("mediaLine").toString() : "";
				String mediaLineHql = " from AdvertisingMediaLineVO vo where vo.oid = ?";
				List mediaLineList = bfpDao.findByHQL(mediaLineHql, new Object[] { mediaLineOid });
				if(mediaLineList != null && mediaLineList.size() > 0){
					lastMonthVO.setAdvertisingMediaLine((AdvertisingMediaLineVO)mediaLineList.get(0));
				}
				
				//设置计划内容
				lastMonthVO.setPlanContent(hashMap.get("planContent").toString());
				
				//设置预算
				lastMonthVO.setBudget((BigDecimal)hashMap.get("budget"));

				//设置序号
				lastMonthVO.setIndex(Integer.parseInt(hashMap.get("row_number").toString()));
				
				//关联上月计划明细
				String saleMarketPlanLineOid = hashMap.get("saleMarketPlanLineOid") != null ? hashMap.get("saleMarketPlanLineOid").toString() : "" ;
				
				String saleMarketPlanLineHql = " from SaleMarketPlanLineVO vo where vo.oid = ?";
				List saleMarketPlanLineList = bfpDao.findByHQL(saleMarketPlanLineHql, new Object[] { saleMarketPlanLineOid });
				if(saleMarketPlanLineList != null && saleMarketPlanLineList.size() > 0){
					lastMonthVO.setSaleMarketPlanLine((SaleMarketPlanLineVO)saleMarketPlanLineList.get(0));
				}
				// This flag is what removeDetail checks to refuse deleting a carried-over row.
				lastMonthVO.setIsLastMonthPlan(true);
				lastMonthList.add(lastMonthVO);
			}
			saleMarketPlanVO
					.setLastMonthPlanSummary(lastMonthList);
		}else{
			// When the previous month has no lines, the summary is set to null rather than to an
			// empty set.
			saleMarketPlanVO.setLastMonthPlanSummary(null);
		}
		return saleMarketPlanVO;
	}
	
	/**
	 * 根据媒体类别加载媒体细类
	 */
	public void changeMedia() throws BfpException{
		// Writes each media line under the posted category as oid@name followed by ^. Two lines
		// give "a@X^b@Y^", trailing separator included. No lines give an empty body.
		this.setUiEvent(true);
		String mediaOid=this.getParameter("mediaOid");
		StringBuffer buffer = new StringBuffer();
		
		String hql="from AdvertisingMediaLineVO where parent.oid = ?";
		BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());		
		List list=dao.findByHQL(hql, new Object[] { mediaOid });
		if(list!=null){
			Iterator iterator = list.iterator();
			AdvertisingMediaLineVO lineVo = null;
			while(iterator.hasNext()){
				lineVo=(AdvertisingMediaLineVO)iterator.next();
				String oidAndName=lineVo.getOid()+"@"+lineVo.getLineName();
				buffer.append(oidAndName).append("^");			//用"^"来分割不同的ID和名称组合
			}
		}
		try {
			// A write failure is only printed; the action itself completes without an error.
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(buffer.toString());
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 检测推广计划单据是否有上月总结(查询下月单据有上月总结)
	 */
	public void checkNextMonthPlan() throws BfpException {
		// The body stays empty unless the plan exists and a status-3 plan exists for the same
		// project in the following month with summary rows. In that case the refusal message is
		// written for the client.
		SaleMarketPlanVO saleMarketPlanVO = null;
		String ret = "";
		String planId = this.getParameter("planId");
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		String planHql = "from SaleMarketPlanVO vo where vo.oid = ?";
		List planList = bfpDao.findByHQL(planHql, new Object[] { planId });
		if(planList != null && planList.size() > 0){
			saleMarketPlanVO = (SaleMarketPlanVO)planList.get(0);
		}
		if (saleMarketPlanVO != null) {
			String projectId = saleMarketPlanVO.getProject().getOid();
			int year = saleMarketPlanVO.getYear();
			int month = saleMarketPlanVO.getMonth();
			
			//下月
			if(month != 12){
				month = month + 1;
			}else{
				month = 1;
				year = year + 1;
			}
			
			// year and month are ints concatenated into quoted literals, and only the first
			// matching next-month plan is inspected.
			String nextPlanHql = "from SaleMarketPlanVO vo where vo.status = 3"
								+" and vo.project.oid = ?"
								+" and vo.year = '"+year+"'"
								+" and vo.month = '"+month+"'";
			List lst = bfpDao.findByHQL(nextPlanHql, new Object[] { projectId });
			
			//下月单据存在
			if(lst != null && lst.size() > 0){
				saleMarketPlanVO = (SaleMarketPlanVO)lst.get(0);
				//有上月推广计划总结
				if(saleMarketPlanVO != null && saleMarketPlanVO.getLastMonthPlanSummary().size() > 0){
					ret = "已有上月推广计划总结 ，不允许修改!";
				}
			}
		}
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(ret);
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 取得jqgrid模板信息 设置明细媒体大类只能选择所选公司的
	 */
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params)
			throws BfpException {
		// Only the two detail grids are reworked. In them, any column named advertisingMedia gets
		// its select options replaced by the status-3 media categories of the voucher's company.
		SaleMarketPlanVO vo = (SaleMarketPlanVO)getValueObject();

		//列表页列为明细表
		if ("saleMarketPlanLine".equals(property)||"lastMonthPlanSummary".equals(property)) {
			//获得原本的map
			Map map = super.getJqGridEditModel(property, params);
			
			//获得编辑列表的列模板定义
			JSONArray jsonArray = (JSONArray) map.get("colModel");  
			if(jsonArray != null){
				//遍历模板定义
				for(int i=0; i < jsonArray.size(); i++){
					//取得列模板
					JSONObject jsonObject = (JSONObject)jsonArray.get(i);
					if("advertisingMedia".equals(jsonObject.get("name"))){
						//取得媒体大类编辑信息
						JSONObject advertisingMedias = (JSONObject)jsonObject.get("editoptions");
						
						// Without a voucher or without a company, the company oid falls back to an
						// empty string.
						String companyOid = vo != null ? (vo.getCompany() != null ? vo.getCompany().getOid() : "") : "";
						String sql = "select vo.foid as oid,vo.fName as name from TAdvertisingMedia vo where vo.fStatus = 3 and vo.fCompanyOid = '"
							+ escapeLiteral(companyOid) + "'";
						List list = this.findBySQLMap(sql);
						
						// When no media match, the column's existing editoptions are left
						// untouched.
						if (list == null || list.isEmpty()) {
							continue;
						}
						
						StringBuffer options = new StringBuffer("");
						for(int j=0; j < list.size(); j++){
							Map moneyName = (Map) list.get(j);
							moneyName.get("name");
							
							// Builds the jqGrid select value as oid:name pairs joined by
							// semicolons. Two rows give "a:TV;b:Radio;" before the trailing
							// semicolon is removed below.
							options.append(moneyName.get("oid")).append(":").append(moneyName.get("name")).append(";");
						}
						
						if(options.length() > 0){
							//去掉最后一个字符
							options = options.deleteCharAt(options.length() - 1);
							advertisingMedias.put("value", options.toString());
						}
					}
				}
			}
			return map;
		}
		return super.getJqGridEditModel(property, params);
	}

	/**
	 * Doubles each single quote so the oid or company id cannot end the SQL literal it is placed
	 * in; null is returned as null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
