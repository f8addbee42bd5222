/*
 * Drives the web screens that compute, show and edit interest-payment notices for financing
 * contracts; each notice belongs to one repayment receipt and holds monthly lines of planned
 * interest. countInterest first deletes the unsettled notices of each outstanding receipt of the
 * selected contracts. It then builds two new notices per receipt from a monthly rate and a period
 * length and saves them through the control service. The edit flow keeps state across requests in
 * the activity context: interest caches receipts under bailoutTo, initialBailoutInterestList
 * caches notices under toParList, and parseBailoutInterestLineHtml caches lines under bailoutLine.
 * The later grid, add-line and save handlers look objects up in those caches by oid, so they only
 * work after the listing calls have run in that order. Grid data reaches the browser as hand-built
 * JSON through outPutContent.
 */
package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutContractVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutInterestLineVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutInterestVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutToParagraphVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.LoanStandardInterestVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.workflow.vo.WfBizMailVO;

public class A_BailoutInterestMain extends VoucherWithAttachmentMain implements IA_BailoutInterestMain {
	/**
	 * View result names returned by getExecActionResult for initialDetail: the notice editor when
	 * type is bailoutInterest, the line editor when it is bailoutInterestLine.
	 */
	private static final String MNTDETAILINITIALSUBJECT = "mntDetailInitialsubject";
	private static final String MNTDETAILINITIALPRODUCT = "mntDetailInitialproduct";

	/**
	 * 执行Action
	 * @param action Action
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void execAction(MAction action) throws BfpException {
		// Placed ahead of the branching so the flag is in the context for the inherited actions as
		// well, not only for the two handled here.
		getBfpActivityContext().put("closeDefaultMClassPermission", true);//关闭默认权限，使用自定义权限
		// Only these two codes are handled in this class; every other code goes to the parent
		// implementation.
		if(action.getCode().equals("countInterest")){
			countInterest();
		}else if(action.getCode().equals("interest")){//利息计算
			interest();
		}else{
			super.execAction(action);
		}
	}

	/**
	 * Maps an action code to the view to render. interest reopens the input view, and the list and
	 * add-line actions return none because their handlers here write JSON straight to the response
	 * through outPutContent instead of rendering a page.
	 */
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("interest")){
			return "mntInput";
		}else if("initialDetail".equals(action.getCode())){
			if(getParameter("type").equals("bailoutInterest")){
				return MNTDETAILINITIALSUBJECT;
			}else if(getParameter("type").equals("bailoutInterestLine")){
				return MNTDETAILINITIALPRODUCT;
			}else{
				// Any other type builds the view name from the property parameter, e.g. property X
				// gives mntDetailInitialX.
				return "mntDetailInitial" + getParameter("property");
			}
		}else if("initialBailoutInterestList".equals(action.getCode())){
			return "none";
		}else if("initialBailoutInterestLineList".equals(action.getCode())){
			return "none";
		}else if("addSubjectLine".equals(action.getCode())){
			return "none";
		}else if("addProductLine".equals(action.getCode())){
			return "none";
		}else if("getTableData".equals(action.getCode())){
			return "none";
		}else{
			return super.getExecActionResult(action);
		}
	}
	public String getProductLineProperty(){
		return "bailoutInterest.bailoutInterestLine";
	}

	/**
	 * For the interest action, narrows the company selector to the current object's company. The
	 * combobox list under model.company is emptied and refilled with one node, and the same
	 * company is appended to the cached initialData list for the company property.
	 */
	public void initialData() throws BfpException {
		super.initialData();
		if(getAction().getCode().equals("interest")){
		    IBfpValueObject bfpValueObject = getCurrentValueObject();

			// Without a current object or company there is nothing to narrow, and the inherited
			// initial data is left as is.
			if(bfpValueObject == null || bfpValueObject.getCompany() == null) return ;
			List comboboxList = (List)findValue("model.company");
	        Node node = new Node(bfpValueObject.getCompany().getOid(), bfpValueObject.getCompany().toString());
			if(comboboxList!=null){
				comboboxList.clear();
				comboboxList.add(0, node);
			}
			Map initialData = (Map)getBfpActivityContext().get("initialData");
			if(initialData != null){
				for (Iterator it = initialData.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					// Entries are keyed by MProperty; only the one whose code is company gets the
					// extra value.
					if ((entry.getKey() instanceof MProperty) && ((MProperty) entry.getKey()).getCode().equals("company")) {
						((List) entry.getValue()).add(bfpValueObject.getCompany());
					}
				}
			}
		}
	}
	/**
	 * Generates interest notices for each selected contract. Per contract it derives the monthly
	 * rate and the months per period. For each receipt with a positive balance it finds the start
	 * month (interest-bearing date, or the month after the latest settled notice), deletes
	 * unsettled notices and builds two consecutive notices of monthNum lines each. All new notices
	 * are saved in one service call, and messages collected as HTML list items are returned under
	 * returnValue.
	 */
	public void countInterest() throws BfpException{
		setUiEvent(true);
		List<BailoutContractVO> objectList = getCurrentValueObjects();
		StringBuffer sb = new StringBuffer();

        // At least one contract must be checked; an empty or missing selection stops the whole
        // calculation.
        if(objectList == null || objectList.isEmpty()) throw new BfpException("请勾选融资合同！");

		List bailout = new ArrayList();
		for (BailoutContractVO bailoutContractVO : objectList) {
			// Computed once per contract and reused for every receipt and line of that contract.
			BigDecimal mouthRate = countRate(bailoutContractVO);
			
			List bailoutTo = findVoucherByContract(bailoutContractVO);//根据合同查找多条融资到款
			// A contract without receipts only adds a message; the remaining contracts are still
			// processed.
			if(bailoutTo==null || bailoutTo.isEmpty()){//无到款单
				sb.append("<li>"+bailoutContractVO.getName()+" 没有响应的融资到款数据，请进行核实数据！</li>");
				continue;
			}
			int monthNum = countMonthNum(bailoutContractVO);/** 每期偿还月 */

			// Compared with the receipt count after the loop to report a contract whose receipts
			// are all repaid.
			int cha = 0;//已还清的到款单数
			for (Iterator iterator = bailoutTo.iterator(); iterator
					.hasNext();) {
				BailoutToParagraphVO bailoutToPar = (BailoutToParagraphVO) iterator.next();
				// Outstanding principal is amount minus repaid amount, with a null repaid amount
				// counting as zero; interest on every line is computed on this balance.
				BigDecimal balance = (bailoutToPar.getAmount().subtract((bailoutToPar.getBackAmount()==null?BigDecimal.ZERO:bailoutToPar.getBackAmount())));
				// compareTo returns 1 only when the balance is above zero, so a zero or negative
				// balance counts as repaid.
				if(balance.compareTo(BigDecimal.ZERO)!=1){//融资已经还清，跳过此次循环
					cha++;
					continue;
				}
			    int year = 0;//该付息单截至年份
			    int month = 0;//该付息单截至月份
			    int day = 0;//该付息单截至日
				Date bear = null;
				Calendar c1=Calendar.getInstance();
				List<BailoutInterestVO> toParList = findInteresByPar(bailoutToPar);//查询利息计算单是否计算过
				// Days of the first, partial month; it stays 0 when the start date is the 1st,
				// which makes every line a full month.
				long rs = 0;//平仓利息天数
				// With no notices yet, the start month comes from the receipt's interest-bearing
				// date, with Calendar's zero-based month converted to 1 to 12.
				if(toParList == null || toParList.isEmpty()){//无利息计算单数据，从计息日起算
					bear = bailoutToPar.getInterestBearDate();
					c1.setTime(bear);

					year = c1.get(Calendar.YEAR);
					month = (c1.get(Calendar.MONTH)+1);
					day = c1.get(Calendar.DATE);
					// A start on any day but the 1st gives a partial first month. Example: bearing
					// date 2020-03-15 gives countDay(2020, 3, ...) = days to 2020-04-01 = 17.
					if(day!=1){
						rs = countDay(year, month, bear);/** 不足一月的平仓利息计算天数*/
					}
				}else{
					//保留已平仓的付息单，其余付息单置删除状态
					Iterator iterator2 = toParList.iterator();
					while(iterator2.hasNext()){
						BailoutInterestVO bailOutIn = (BailoutInterestVO) iterator2.next();
						Date planTodate = bailOutIn.getPlanToDate();
						// Settled notices are kept. The latest planToDate among them becomes the
						// reference date, and they are dropped from the list so that removeParList
						// deletes only the others.
						if(bailOutIn.isActualToDate()){//是否已平仓
							if(bear == null){
								bear = planTodate;
							}else if(bear.before(planTodate)){
								bear = planTodate;
							}
							iterator2.remove();

							continue;
						}
						// Status 3 marks the notice as deleted, the same value parseSubjectFooter
						// leaves out; its MClass is set to BailoutInterest before removal.
						bailOutIn.setOprStatus((short) 3);
					    bailOutIn.setMClass(getMclssByCode("BailoutInterest"));
					}

					// Runs before the new notices are built, so recalculating a receipt replaces
					// its unsettled notices instead of adding to them.
					removeParList(toParList);//删除未平仓的付息单

					if(bear == null){//没有已平仓的付息单，从计息日起算
						bear = bailoutToPar.getInterestBearDate();
						c1.setTime(bear);
						year = c1.get(Calendar.YEAR);
						month = (c1.get(Calendar.MONTH)+1);
						day = c1.get(Calendar.DATE);
					}else{//从最后平仓日的下一个月起算
						// With a settled notice, counting starts one month after its planToDate
						// month. Example: last settled 2020-12-20 gives month 13, which the
						// lenient parsing below rolls to 2021-01.
						c1.setTime(bear);
						year = c1.get(Calendar.YEAR);
						month = (c1.get(Calendar.MONTH)+1+1);
						day = c1.get(Calendar.DATE);
					}
					// As in the first branch, countDay measures from the reference date to the
					// first day of month + 1.
					if(day!=1){
						rs = countDay(year, month, bear);/** 不足一月的平仓利息计算天数*/
					}
				}
				for(int i=0;i<2;i++){
					BailoutInterestVO bailoutIntVO = createNewBailoutInterest();
					bailoutIntVO.setBailoutTo(bailoutToPar);//创建新的付息通知单

					BigDecimal planToAmount = BigDecimal.ZERO; //计划还款金额
					// month is shifted in place, so the second notice starts at month + monthNum.
					if(i!=0){
						month = month + (i * monthNum);
					}
					String planRepayDate = "";
					// One line per month of the period; a monthNum of 0 from an unrecognised
					// return period yields no lines.
					for(int j=0;j<monthNum;j++){
						BailoutInterestLineVO bailLine = (BailoutInterestLineVO) createNewDetailValueObject();//创建新的付息通知单子表
						bailLine.setParent(bailoutIntVO);
						
						BigDecimal planRepayAmount = BigDecimal.ZERO; // 每期还款利息
						
						int monthCopy = month+j;
						
						String mon = "";
						// Zero-padding to two digits keeps the yyyy-MM strings in month order when
						// compared as text, which the line grid sort relies on.
						if(monthCopy < 10){
							mon = String.valueOf(new StringBuilder("0")
									.append(monthCopy));
						}else{
							mon = String.valueOf(monthCopy);
						}
						planRepayDate = new StringBuilder().append(String.valueOf(year)).append("-")
						.append(mon).toString();
						// 宽松解析，超过12的月份顺延到下一年
						SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM");
						try {
							// The round trip turns an overflowing month into the right year, e.g.
							// 2020-14 becomes 2021-02; a parse failure only prints the trace and
							// keeps the unnormalised text.
							planRepayDate = sd.format(sd.parse(planRepayDate));
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// Only the first line of the first notice can be partial: rs is then set
						// to -1, so later lines and the second notice use the full monthly rate.
						if(rs>0L&&j==0){/** 首月按平仓利息天数计息 */
							// The daily rate assumes 30-day months and is rounded to 4 places.
							// Example: monthly 0.0050 / 30 = 0.000166... -> 0.0002; with balance
							// 100000 and rs 17 the line is 100000 x 0.0002 x 17 = 340.0000, while
							// a full month is 100000 x 0.0050 = 500.0000.
							BigDecimal dayRate = mouthRate.divide(new BigDecimal(30), 4,
									BigDecimal.ROUND_HALF_EVEN);
							planRepayAmount = balance.multiply(dayRate)
									.multiply(new BigDecimal(rs));
							rs = -1L;
						}else{
							planRepayAmount = balance.multiply(mouthRate);
						}
						// The notice total is the sum of its line amounts.
						planToAmount = planToAmount.add(planRepayAmount);
						
						bailLine.setPlanRepayDate(planRepayDate);
						bailLine.setPlanRepayAmount(planRepayAmount);
						bailoutIntVO.addLine("bailoutInterestLine", bailLine);
					}
					bailoutIntVO.setPlanToAmount(planToAmount);
					// The notice date is the last line's month plus the contract's return day,
					// e.g. 2020-05 and return date 20 give 2020-05-20. java.sql.Date.valueOf needs
					// this yyyy-mm-dd shape and throws IllegalArgumentException for any other
					// text.
					bailoutIntVO.setPlanToDate(
							java.sql.Date.valueOf(new StringBuilder().append(String.valueOf(planRepayDate)).append("-")
									.append(bailoutContractVO.getReturnDate()).toString())
					);
					bailout.add(bailoutIntVO);
				}
			}
			//判断是否所有的融资到款都已还清
			if(cha==bailoutTo.size()){
			    sb.append(new StringBuilder().append("<li>").append(bailoutContractVO.getName())
                        .append(" 的融资款已经还清！</li>").toString());
			}
		}
		// Saving happens only when something was generated; a non-empty result from the save
		// service adds the success message.
		if(!bailout.isEmpty()){
			List list =  saveBailoutInt(bailout);
			if(list!=null&&!list.isEmpty()){
				sb.append("<li>计算成功！</li>");
			}
		}
        // returnValue is set only when at least one message exists.
        if(sb.length()>0){
			addInitData("returnValue", sb.toString());
		}
	}

	/**
	 * @param toParList
	 * @throws BfpException
	 */
	private List removeParList(List toParList)
			throws BfpException {
		/* 判读是否有需要删除的数据 */
		if(toParList==null || toParList.size()==0){
			// An empty or null list skips the service call and is returned unchanged.
			return toParList;
		}
		List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(toParList);
        param.setParamType(List.class);
        paramList.add(param);
        // Passes the whole list to the control service's remove operation in one call and returns
        // its result.
        return   (List)InvokeCtrlService("remove",paramList);
	}
	/**
	 * 利息计算
	 */
	@SuppressWarnings("unchecked")
	private void interest() throws BfpException{
		// Prepares the edit page for one contract, setting up the receipt grid columns before the
		// receipts themselves are loaded.
		setBailoutToTableTitle();
		/* 根据融资合同与所有到款关联 */
		BailoutContractVO bailout = (BailoutContractVO)getCurrentValueObject();//当前融资合同对象
		addInitData("bailoutContract", bailout);
		List<BailoutToParagraphVO> bailoutTo = findVoucherByContract(bailout);//根据合同查找多条融资到款
		/** 判断是否有到款单数据 */
		if(bailoutTo!=null&&!bailoutTo.isEmpty()){
			addInitData("detailTableData", bailoutTo);
			// Receipts are cached under bailoutTo so that initialBailoutInterestList,
			// saveSubjectLine and getCurrentBailoutTo can find one by oid in later requests;
			// nothing is cached when the contract has no receipts.
			getBfpActivityContext().put("bailoutTo", bailoutTo);
			getBfpActivityContext().put("detailTableData", bailoutTo);
		}
		// Fills the selector options of relation properties, with the user's own company listed
		// first.
		initalCompany();
		MUI mui = getCurrentEditMUI(getMClass());

        addInitData("actionList", getCurrentMActionList(mui, null));
        addInitData("ui", mui);

        setConstantData(getMClass());
        setPropertyMap(getMClass(), "oprValueObject");
        setContinueSave();
        // 以当前融资合同作为oprValueObject
        enrollOprValueObject(bailout);
        // The contract itself is the edited object, alongside the receipt grid data.
        addInitData("oprValueObject", bailout);
        enrollComponentStatus("model.oprValueObject.company", true, true);
	}
	/** 获得到款单信息当前数据 */
	@SuppressWarnings("unchecked")
    protected IBfpValueObject getCurrentBailoutTo() throws BfpException{
		// Resolves the receipt named by bailoutToOid: from the user's task mail, as a bare object
		// for random access, or from the bailoutTo cache, falling back to a primary-key lookup. An
		// object lacking the allInfo flag is fetched again, flagged and written back to queryList.
		// The returned object is a clone of the resolved one with its unread mail attached.
		IBfpValueObject valueObject = null;
        String oid = getParameter("bailoutToOid");
        WfBizMailVO mailVO = null;
        if (oid != null) {
            if (getParameter("mail") != null && getParameter("mail").equals("true")) {
                // The task list is held per user in the main context under the login number
                // followed by BFP_Console.
                mailVO = (WfBizMailVO) getBfpMainContext().getContext(new StringBuilder().append(getLoginNo()).append(
                        "BFP_Console").toString()).get("UserTaskList", oid);
                valueObject = mailVO == null ? null : mailVO.getBizData();
				// A mail without business data still yields a stub holding the source oid and meta
				// class, which the reload below then fills.
				if (valueObject == null && mailVO != null) {
					valueObject = new BfpValueObject();
					valueObject.setOid(mailVO.getSrcOid());
					valueObject.setMClass(mailVO.getMetaClass());
				}
            } else if (getParameter("optType") != null && getParameter("optType").equals("random")) {
				// Random access builds a stub with only the oid and this screen's MClass; the
				// reload below fetches the real data.
				valueObject = new BfpValueObject();
				valueObject.setOid(oid);
				valueObject.setMClass(getMClass());
			} else {
                valueObject = (IBfpValueObject) getBfpActivityContext().get("bailoutTo", oid);
            }
			if (valueObject == null) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam("BailoutToParagraphVO");
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(oid);
				param.setParamType(String.class);
				paramList.add(param);
				try {
					valueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
				} catch (Exception e) {
					throw new BfpException(e.getMessage(), e);
				}
			}
			if (valueObject == null) {
				return null;
			}
            // allInfo marks an object that has already been loaded completely, so repeated calls
            // skip the second lookup.
            if (valueObject.getAddInfo() == null || valueObject.getAddInfo().get("allInfo") == null) {
				List paramList = new ArrayList();
                ServiceParam param = new ServiceParam();
                param.setParam("BailoutToParagraphVO");
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
                param.setParam(valueObject.getOid());
				param.setParamType(String.class);
				paramList.add(param);
				try {
					valueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
                    valueObject.getAddInfo().put("allInfo", Boolean.TRUE);
				} catch (Exception e) {
				}
                if (mailVO != null) {
                    valueObject.setAddInfo("bizMail", mailVO);
        		}
                getBfpActivityContext().updateItem("queryList", valueObject);
			}
		}
        try {
            valueObject = valueObject == null ? null : (IBfpValueObject)valueObject.clone();
		} catch (CloneNotSupportedException ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
        if (valueObject != null && valueObject.getOid() != null) {
            valueObject.setCurUnReadMail(getCurrentValueObjectUnBizMail(valueObject.getOid()));
           }
		return valueObject;
	}
	/** 获得本单的相关信息当前数据 */
	@SuppressWarnings("unchecked")
	protected IBfpValueObject getCurrentBailoutInterest() throws BfpException{
		// Same resolution as getCurrentBailoutTo, but for the notice named by bailoutInterestOid,
		// using the bailoutInterest cache and BailoutInterestVO.
		IBfpValueObject valueObject = null;
        String oid = getParameter("bailoutInterestOid");
        WfBizMailVO mailVO = null;
        if (oid != null) {
            if (getParameter("mail") != null && getParameter("mail").equals("true")) {
                mailVO = (WfBizMailVO) getBfpMainContext().getContext(new StringBuilder().append(getLoginNo()).append(
                        "BFP_Console").toString()).get("UserTaskList", oid);
                valueObject = mailVO == null ? null : mailVO.getBizData();
				if (valueObject == null && mailVO != null) {
					valueObject = new BfpValueObject();
					valueObject.setOid(mailVO.getSrcOid());
					valueObject.setMClass(mailVO.getMetaClass());
				}
            } else if (getParameter("optType") != null && getParameter("optType").equals("random")) {
				valueObject = new BfpValueObject();
				valueObject.setOid(oid);
				valueObject.setMClass(getMClass());
			} else {
                valueObject = (IBfpValueObject) getBfpActivityContext().get("bailoutInterest", oid);
            }
			if (valueObject == null) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam("BailoutInterestVO");
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(oid);
				param.setParamType(String.class);
				paramList.add(param);
				try {
					valueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
				} catch (Exception e) {
					throw new BfpException(e.getMessage(), e);
				}
			}
			if (valueObject == null) {
				return null;
			}
            if (valueObject.getAddInfo() == null || valueObject.getAddInfo().get("allInfo") == null) {
				List paramList = new ArrayList();
                ServiceParam param = new ServiceParam();
                param.setParam("BailoutInterestVO");
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
                param.setParam(valueObject.getOid());
				param.setParamType(String.class);
				paramList.add(param);
				try {
					valueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
                    valueObject.getAddInfo().put("allInfo", Boolean.TRUE);
				} catch (Exception e) {
				}
                if (mailVO != null) {
                    valueObject.setAddInfo("bizMail", mailVO);
        		}
                getBfpActivityContext().updateItem("queryList", valueObject);
			}
		}
        try {
            valueObject = valueObject == null ? null : (IBfpValueObject)valueObject.clone();
		} catch (CloneNotSupportedException ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
        if (valueObject != null && valueObject.getOid() != null) {
            valueObject.setCurUnReadMail(getCurrentValueObjectUnBizMail(valueObject.getOid()));
		}
		return valueObject;
	}
	/** 获得付息通知单尾信息  */
	public String parseSubjectFooter(Collection lines){
		// Builds the one-row footer of the notice grid: the label 合计 under planToDate and the sum
		// of planToAmount, scaled to two decimals. Notices with status 3 (deleted) are left out, a
		// null amount counts as zero, and no notices gives 0.00.
		StringBuffer buffer = new StringBuffer();
		if (lines == null || lines.size() <= 0) {
			buffer.append("[{\"planToDate\":\"合计\",\"planToAmount\":\"0.00\"}]");
			return buffer.toString();
		}

		Iterator<BailoutInterestVO> iter = lines.iterator();
		int number = 0;
		BigDecimal totalArd = BigDecimal.ZERO;
		BigDecimal toalAmt = BigDecimal.ZERO;
		/*
		 * 金额合计计算
		 */
		while (iter.hasNext()) {
			BailoutInterestVO shareLine = iter.next();
			if (shareLine.getOprStatus() != 3) {
				BigDecimal amount = (shareLine.getPlanToAmount() == null ? BigDecimal.ZERO : shareLine
						.getPlanToAmount());
				toalAmt = toalAmt.add(amount);
			}
		}
		buffer.append(
				new StringBuilder().append("[{\"planToDate\":\"合计\",\"planToAmount\":\"").append(
						toalAmt.setScale(2)).append("\"}]")
			.toString());
		return buffer.toString();
	}
	/**
	 * 按指定规则进行树数据排序
	 */
	@SuppressWarnings("unchecked")
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		// Sorts the given list in place with the comparator and returns the same list; null is
		// returned as is.
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	/**
	 * 根据付息通知单对象生成付息通知单行数据的JSON字符串
     * @param buffer 行数据字符串
	 * @param lines 付息通知单对象集合
	 * @throws BfpException 相关行数据内容所缺失的数据
	 */
	@SuppressWarnings("unchecked")
	public void parseSubjectLineHtml(StringBuffer buffer, Collection lines) throws BfpException {
		// Appends one JSON object per notice, sorted by planToDate ascending. It sorts a copy, so
		// the order of the caller's collection is not changed.
		List<BailoutInterestVO> list = new ArrayList<BailoutInterestVO>();
		if (lines != null && lines.size() > 0) {
			Iterator<BailoutInterestVO> iter = lines.iterator();
			while (iter.hasNext()) {
				list.add(iter.next());
			}
			/*
			 * 按计划付息日期进行排序
			 */
			list = sortTreeDatas(list, new Comparator() {
			      public int compare(Object o1, Object o2) {
			    	  return ((BailoutInterestVO)o1).getPlanToDate().compareTo(((BailoutInterestVO)o2).getPlanToDate());
			      }
			});
			for (BailoutInterestVO shareLine : list) {
				BigDecimal amount = (shareLine.getPlanToAmount() == null ? BigDecimal.ZERO : shareLine
						.getPlanToAmount());
				// Each row ends with a comma that the caller strips. conditions is free text and
				// goes through escapeJson, actualToDate is shown as 是 or 否, and oprStatus and oper
				// are written as 0 for rows loaded from storage.
				buffer.append(new StringBuilder().append("{\"id\":\"").append(shareLine.getOid()).append("\"")
					.append(",\"planToDate\":\"").append(shareLine.getPlanToDate()).append("\"").append(
							",\"planToAmount\":\"").append(amount.setScale(2)).append("\"")
					.append(",\"bailoutTo\":\"").append(shareLine.getBailoutTo().getOid()).append("\"").append(
							",\"actualToDate\":\"").append(shareLine.isActualToDate() ? "是" : "否").append("\"")
					.append(",\"conditions\":\"").append(escapeJson(shareLine.getConditions())).append("\"")
					.append(",\"oprStatus\":\"").append(0).append("\"")
					.append(",\"oper\":\"").append(0).append("\"").append("},").toString());
			}
		}
	}
	/**
	 * 获得付息通知单子表尾信息
     * @param lines 付息通知单子表行数据
	 * @return 付息通知单子表尾数据
	 */
	public String parseBailoutInterestLineFooter(Collection lines) {
		// Footer for the line grid, built like parseSubjectFooter but summing every line's
		// planRepayAmount whatever its status; empty input gives 0.00.
		StringBuffer buffer = new StringBuffer();
		if (lines == null || lines.size() <= 0) {
			buffer.append("[{\"planRepayDate\":\"合计\",\"planRepayAmount\":\"0.00\"}]");
			return buffer.toString();
		}

		Iterator<BailoutInterestLineVO> iter = lines.iterator();
		int number = 0;
		BigDecimal toalAmt = BigDecimal.ZERO;
		/*
		 * 金额合计计算
		 */
		while (iter.hasNext()) {
		    BailoutInterestLineVO productLine = iter.next();
			BigDecimal amount = (productLine.getPlanRepayAmount() == null ? BigDecimal.ZERO : productLine.getPlanRepayAmount());
			toalAmt = toalAmt.add(amount);
		}
		buffer.append(new StringBuilder().append("[{\"planRepayDate\":\"合计\",\"planRepayAmount\":\"")
				.append(toalAmt.setScale(2)).append("\"}]").toString());
		return buffer.toString();
	}
	/**
	 * 根据付息通知单子表对象生成含付息通知单子表的行数据的JSON字符串
     * @param buffer 行数据字符串
	 * @param lines 付息通知单子表对象集合
	 * @throws BfpException 相关行数据内容所缺失的数据
	 */
	@SuppressWarnings("unchecked")
	public void parseBailoutInterestLineHtml(StringBuffer buffer, Collection lines) throws BfpException {
		// Same row format as parseSubjectLineHtml, but for lines, sorted by planRepayDate. The
		// dates are zero-padded yyyy-MM text, so string order is month order.
		List<BailoutInterestLineVO> list = new ArrayList<BailoutInterestLineVO>();
		/* 判断没有数据则不输出 */
		if (lines != null && lines.size() > 0) {
			Iterator<BailoutInterestLineVO> iter = lines.iterator();
			while (iter.hasNext()) {
				list.add(iter.next());
			}
			//按计划还款日期排序
			list = sortTreeDatas(list, new Comparator() {
			      public int compare(Object o1, Object o2) {
			    	  return ((BailoutInterestLineVO)o1).getPlanRepayDate().compareTo(((BailoutInterestLineVO)o2).getPlanRepayDate());
			      }
			});
			/* 子表数据放入上下文，供保存时查找 */
			getBfpActivityContext().put("bailoutLine", list);
			for (BailoutInterestLineVO shareLine : list) {
				BigDecimal amount = (shareLine.getPlanRepayAmount() == null ? BigDecimal.ZERO : shareLine.getPlanRepayAmount());
				buffer.append(new StringBuilder().append("{\"id\":\"").append(shareLine.getOid()).append("\"")
				.append(",\"planRepayDate\":\"").append(shareLine.getPlanRepayDate())
				.append("\"").append(",\"planRepayAmount\":\"").append(amount.setScale(2)).append("\"")
				.append(",\"oprStatus\":\"").append(0).append("\"")
				.append(",\"oper\":\"").append(0).append("\"")
				.append(",\"remark\":\"").append(escapeJson(shareLine.getRemark())).append("\"")
				.append("},").toString());
			}
		}
	}
	/**
	 * 生成付息通知单表格数据请求
	 * @throws BfpException
	 */
	public void initialBailoutInterestList() throws BfpException {
			// Answers the notice grid request for the receipt whose oid is in parent. The receipt
			// must be in the bailoutTo cache filled by interest; its notices are fetched again and
			// cached under toParList for the line grid and the save handlers. The response is
			// {"total":n,"rows":[...],"footer":[...]}, and an empty grid is sent when the receipt
			// or its notices are missing.
			StringBuffer handlers = new StringBuffer();
			StringBuffer treeJson = new StringBuffer();
			BailoutToParagraphVO valueObject = (BailoutToParagraphVO) getBfpActivityContext().get("bailoutTo", getParameter("parent"));
			if(valueObject!=null){
				/* 获得所有的利息计算单*/
				List toParList = findInteresByPar(valueObject);
				if (toParList != null && toParList.size()>0 ) {
					getBfpActivityContext().put("toParList", toParList);
					String footer = parseSubjectFooter(toParList);
					parseSubjectLineHtml(handlers, toParList);
					if(!handlers.toString().equals("")){
						// Cuts the text at the last comma, removing the separator left after the
						// final row.
						treeJson.append("{\"total\":").append(toParList.size()).append(",\"rows\":[")
							.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")))
							.append("],\"footer\":").append(footer).append("}");
					}else{
						treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[]}");
					}
				}else{
					treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[]}");
				}
			}else{
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[]}");
			}
			//清除当前用户缓存的子表数据
			if(getBfpActivityContext().get(new StringBuilder().append(getLoginNo()).append("_subjectList").toString())!=null){
				getBfpActivityContext().remove(new StringBuilder().append(getLoginNo()).append("_subjectList").toString());
			}
			outPutContent(treeJson.toString());
	}
	/**
	 * 生成付息通知单子表表格数据请求
	 * @throws BfpException
	 */
	public void initialBailoutInterestLineList() throws BfpException {
			// Answers the line grid for the notice whose oid is in parent, looked up in the
			// toParList cache, so initialBailoutInterestList must have run first for its receipt.
			// Lines come from the notice's collection for the current property.
			StringBuffer handlers = new StringBuffer();
			StringBuffer treeJson = new StringBuffer();
			BailoutInterestVO valueObject = (BailoutInterestVO) getBfpActivityContext().get("toParList", getParameter("parent"));
			if(valueObject!=null){
				Collection lines =  valueObject.getLine(getCurrentProperty());
				if (lines != null && lines.size()>0 ) {
					String footer = parseBailoutInterestLineFooter(lines);
					parseBailoutInterestLineHtml(handlers, lines);
					treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[");
					// Strips the trailing row separator when one exists; every row contains
					// commas, so the check only guards against empty text.
					if(handlers.toString().indexOf(",")!=-1){
						treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
					}else {
						treeJson.append(handlers.toString());
					}
					treeJson.append("],\"footer\":").append(footer).append("}");
				}else{
					treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[]}");
				}
			}else{
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[]}");
			}
			outPutContent(treeJson.toString());
	}
	/** 转义JSON字符串值中的特殊字符 */
	private static String escapeJson(String value) {
		if (value == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char ch = value.charAt(i);
			if (ch == '"' || ch == '\\') {
				sb.append('\\').append(ch);
			} else if (ch < 0x20 || ch == '<' || ch == '>' || ch == '&' || ch == '\'') {
				sb.append(String.format("\\u%04x", (int) ch));
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}
	 /** 输出json流，显示在页面  */
    protected void outPutContent(String content){
   	 try{
   		 // Writes the content followed by a line separator, with a GBK text/html content type; an
   		 // IOException is only printed.
   		 HttpServletResponse rep = getResponse();
        rep.setContentType("text/html;charset=gbk");
		rep.getWriter().println(content);
   	 }catch(IOException e){
   		 e.printStackTrace();
   	 }
    }
	public void initialDetail() throws BfpException {
		Collection lines = null;
		// Prepares the add dialog. For type bailoutInterest, a new empty notice (new status,
		// current company) is cached as oprValueObject and sent with the property names, the
		// parent oid and a zero total. Any other type only passes property and parent on.
		if(getParameter("type").equals("bailoutInterest")){
			IBfpValueObject valueObject = createNewBailoutInterest();
			getBfpActivityContext().put("oprValueObject", valueObject);
			addInitData("oprValueObject", valueObject);
			addInitData("property", getParameter("property"));
			addInitData("product", getProductLineProperty());
	        if(valueObject != null){
	        	addInitData("parent", getParameter("oid"));
	        	addInitData("total", BigDecimal.ZERO);
	        }
		}else{
			addInitData("property", getParameter("property"));
			addInitData("parent", getParameter("parent"));
		}
    }
    public void addSubjectLine() throws BfpException{
    	// Returns a one-row JSON array for a new blank notice. Its id is the current time in
    	// milliseconds and oprStatus 1 marks it new, so saveSubjectLine later creates a notice
    	// with that id as oid. parent is the receipt oid, escaped, or the text null when the
    	// parameter is missing.
    	StringBuffer buffer = new StringBuffer();
    	String oid = String.valueOf(new Date().getTime());
		buffer.append(new StringBuilder().append("[{\"id\":\"").append(oid).append("\"")
				.append(",\"planToDate\":\"").append("\"").append(",\"planToAmount\":\"").append("0.00").append("\"")
				.append(",\"bailoutTo\":\"").append(escapeJson(String.valueOf(getParameter("parent")))).append("\"")
				.append(",\"actualToDate\":\"").append("否").append("\"")
				.append(",\"conditions\":\"").append("\"")
				.append(",\"oprStatus\":\"").append(1).append("\"}]")
			.toString());
		//清除当前用户缓存的子表数据
		if(getBfpActivityContext().get(new StringBuilder().append(getLoginNo()).append("_subjectList").toString())!=null){
			getBfpActivityContext().remove(new StringBuilder().append(getLoginNo()).append("_subjectList").toString());
		}
		outPutContent(buffer.toString());
    }
    public void addProductLine() throws BfpException{
    	// Same as addSubjectLine for a blank line of a notice, clearing the per-user _productList
    	// cache instead.
    	StringBuffer buffer = new StringBuffer();
    	String oid = String.valueOf(new Date().getTime());
		buffer.append(new StringBuilder().append("[{\"id\":\"").append(oid).append("\"")
				.append(",\"planRepayDate\":\"").append("\"").append(",\"planRepayAmount\":\"").append("0.00")
				.append("\"").append(",\"parent\":\"").append(escapeJson(String.valueOf(getParameter("parent")))).append("\"")
				.append(",\"remark\":\"").append("\"")
				.append(",\"oprStatus\":\"").append(1).append("\"}]")
				.toString());
		//清除当前用户缓存的子表数据
		if(getBfpActivityContext().get(new StringBuilder().append(getLoginNo()).append("_productList").toString())!=null){
			getBfpActivityContext().remove(new StringBuilder().append(getLoginNo()).append("_productList").toString());
		}
		outPutContent(buffer.toString());
    }
    public void saveSubjectShare() throws BfpException, ParseException{
    	// Turns the posted notice rows into value objects and saves them all in one service call;
    	// returnValue true reports that the save ran.
    	setUiEvent(true);
    	List bfpValueObject = saveSubjectLine();
		if(bfpValueObject!=null){
			saveBailoutInt(bfpValueObject);
			addInitData("returnValue", true);
		}
    }
	public void saveProductShare() throws BfpException{
		// Applies the posted line rows to their notice, saves it through the inherited save and
		// returns the notice's receipt oid under returnValue.
		setUiEvent(true);
		IBfpValueObject bfpValueObject = saveProductLine();
		if(bfpValueObject!=null){
			save(bfpValueObject);
			addInitData("returnValue", ((BailoutInterestVO)bfpValueObject).getBailoutTo().getOid());
		}
	}
	public IBfpValueObject saveProductLine() throws BfpException{
    	// The grid posts each column as one comma-separated parameter, and the arrays are read in
    	// parallel by index, so every column needs the same number of entries. Remarks are
    	// URL-decoded only after splitting, so a comma inside a remark must arrive encoded to keep
    	// the columns aligned.
    	String[] ids         = StringUtils.split(getParameter("id"), ",");
        String[] planRepayDates  = StringUtils.split(getParameter("planRepayDate"), ",");
		String[] oprstatus   = StringUtils.split(getParameter("oprStatus"), ",");
		String[] amounts	 = StringUtils.split(getParameter("amount"), ",");
        String[] remarks 	 = StringUtils.split(getParameter("remark"), ",");
		String parent        = getParameter("parent");
		String footer        = getParameter("footer");
		// The notice must be in the toParList cache filled by initialBailoutInterestList;
		// otherwise the save is refused.
		BailoutInterestVO valueObject = (BailoutInterestVO) getBfpActivityContext().get("toParList", parent);
		if(valueObject==null){
			throw new BfpException("请先保存成本分摊！");
		}
		BigDecimal planToAmount = (valueObject.getPlanToAmount()==null?BigDecimal.ZERO:valueObject.getPlanToAmount());
		/* 新增/修改的数据直接由客户端上传 */
		for(int i =0;i<ids.length;i++){
			String    id      = ids[i];
			short     opt     = Short.valueOf(oprstatus[i]);
			BigDecimal amount = new BigDecimal(amounts[i]);
			BailoutInterestLineVO csvo = null;
            // Full date for the line: its month plus the contract's return day, e.g. 2020-06 and
            // 20 give 2020-06-20.
            java.sql.Date date =  java.sql.Date.valueOf(new StringBuilder().append(planRepayDates[i])
					.append("-").append(valueObject.getBailoutTo().getBailoutContract().getReturnDate()).toString());
			String remark = "";
            try {
				remark = URLDecoder.decode(remarks[i],"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Status 1 creates a line with the client's id as oid, and status 2 updates the cached
			// line loaded by parseBailoutInterestLineHtml. Any other status only sets that status
			// on the cached line, e.g. 3 to delete it.
			if (opt == 1) {
				csvo = (BailoutInterestLineVO) createNewDetailValueObject();
				csvo.setOid(id);
				csvo.setPlanRepayDate(planRepayDates[i]);
				csvo.setPlanRepayAmount(amount);
				csvo.setParent(valueObject);
				csvo.setRemark(remark);
				// A new line dated after the notice's planToDate moves that date forward;
				// Date.compareTo returns 1 only for a later date.
				if((date.compareTo(valueObject.getPlanToDate()))==1){
					valueObject.setPlanToDate(date);
				}
			} else if (opt == 2) {
				csvo = (BailoutInterestLineVO) getBfpActivityContext().get("bailoutLine", id);
				csvo.setPlanRepayDate(planRepayDates[i]);
				csvo.setPlanRepayAmount(amount);
				csvo.setParent(valueObject);
				csvo.setRemark(remark);
				csvo.setOprStatus(opt);
			} else {
				csvo = (BailoutInterestLineVO) getBfpActivityContext().get("bailoutLine", id);
				csvo.setOprStatus(opt);
			}
			// The notice total is taken from the client's footer value rather than recomputed from
			// the lines, and it is applied only when at least one row was posted.
			valueObject.setPlanToAmount(new BigDecimal(footer));
			valueObject.addLine("bailoutInterestLine", csvo);
		}
		// A notice that is not new is marked modified (2) so the save updates it.
		if(valueObject.getOprStatus() != 1){//状态非新增状态
			valueObject.setOprStatus((short) 2);
		}
		addInitData("tobailu", valueObject.getBailoutTo().getOid());
        return valueObject;
    }
	@SuppressWarnings({ "unchecked", "deprecation" })
	public List saveSubjectLine() throws BfpException, ParseException{
       	// Uses the same parallel comma-separated columns as saveProductLine, but for notice rows,
       	// with conditions URL-decoded after splitting. The receipt comes from the bailoutTo cache
       	// and existing notices from toParList.
       	String[] ids         = StringUtils.split(getParameter("id"), ",");
        String[] planToDates  = StringUtils.split(getParameter("planToDate"), ",");
		String[] oprstatus   = StringUtils.split(getParameter("oprStatus"), ",");
		String[] amounts	 = StringUtils.split(getParameter("amount"), ",");
        String[] actualToDates 	 = StringUtils.split(getParameter("actualToDate"), ",");
		String parent        = getParameter("parent");
		String[] conditiones = StringUtils.split(getParameter("conditions"), ",");

		BailoutToParagraphVO valueObject = (BailoutToParagraphVO) getBfpActivityContext().get("bailoutTo", parent);
		BailoutInterestVO contractShare = null;
		List<BailoutInterestVO> list = new ArrayList<BailoutInterestVO>();
		for(int i =0;i<ids.length;i++){
			String    id      = ids[i];
			String  planToDate      = planToDates[i];
			String  actualToDate      = actualToDates[i];
			String conditions = "";
			try {
				conditions = URLDecoder.decode(conditiones[i], "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			short     opt     = Short.valueOf(oprstatus[i]);
			BigDecimal amount = new BigDecimal(amounts[i]);
			// Status 1 builds a new notice with the client's id, 2 updates the cached notice, and
			// 3 marks the notice and all its lines deleted; other values are skipped. planToDate
			// must be yyyy-mm-dd for java.sql.Date.valueOf.
			if (opt == 1) {
				contractShare = createNewBailoutInterest();
				contractShare.setOid(id);
				contractShare.setPlanToAmount(amount);
				contractShare.setPlanToDate(java.sql.Date.valueOf(planToDate));
				contractShare.setBailoutTo(valueObject);
				contractShare.setConditions(conditions);
				// Boolean.parseBoolean gives true only for the text true in any case; every other
				// value, including empty text, gives false.
				contractShare.setActualToDate(Boolean.parseBoolean(actualToDate));
				contractShare.setOprStatus((short) 1);
				list.add(contractShare);
			} else if (opt == 2) {
				contractShare = (BailoutInterestVO) getBfpActivityContext().get("toParList", ids[i]);
				contractShare.setMClass(getMclssByCode("BailoutInterest"));
				contractShare.setPlanToAmount(amount);
				contractShare.setPlanToDate(java.sql.Date.valueOf(planToDate));
				contractShare.setBailoutTo(valueObject);
				contractShare.setConditions(conditions);
				contractShare.setActualToDate(Boolean.parseBoolean(actualToDate));
				contractShare.setOprStatus((short) 2);
				list.add(contractShare);
			} else if (opt == 3) {
				contractShare = (BailoutInterestVO) getBfpActivityContext().get("toParList", ids[i]);
				contractShare.setMClass(getMclssByCode("BailoutInterest"));
				contractShare.setOprStatus((short) 3);
				
				Collection<BailoutInterestLineVO> productLines = contractShare.getBailoutInterestLine();
				if(productLines!=null&&productLines.size()>0){
					Iterator<BailoutInterestLineVO> iter = productLines.iterator(); 
					while(iter.hasNext()){
						BailoutInterestLineVO productLine = iter.next();
						productLine.setOprStatus((short) 3);
					}
				}
				list.add(contractShare);
			}
		}
		if(getBfpActivityContext().get(new StringBuilder().append(getLoginNo()).append("_subjectList").toString())!=null){
			getBfpActivityContext().remove(new StringBuilder().append(getLoginNo()).append("_subjectList").toString());
		}
        return list;
	}

	@SuppressWarnings("unchecked")
	private void initalCompany() throws BfpException {
		
		// Builds the option lists for related properties of all UIs of this activity. Each
		// property item with component type 2 or 14 that has a relation and a query scheme
		// contributes a [property, query scheme] pair. The initialData service then returns a map
		// from each property to its candidate objects. The value read from the context is replaced
		// by an empty map straight away, so no options are produced when no pair is found.
		Map initialData = (Map) getBfpActivityContext().get(
				"initialData");
		initialData = new HashMap();
		List argumentList = new ArrayList();
		List uiList = getMActivity().getMUIMain().getMUIList();
		for (int k = 0; uiList != null && k < uiList.size(); k++) {
			MUI mui = (MUI) uiList.get(k);
			if (mui != null) {
				List uiItemList = mui.getMUIItemList();
				for (int i = 0; uiItemList != null && i < uiItemList.size(); i++) {
					MUIItem item = (MUIItem) uiItemList.get(i);
					if (item.getMUIItemTypeCon() == 1
							&& (((MPropertyItem) item).getMUIComponentTypeCon() == 2 || ((MPropertyItem) item)
									.getMUIComponentTypeCon() == 14)) {
						MProperty property = ((MPropertyItem) item)
								.getMProperty();
						if (property != null && property.getMRelation() != null
								&& ((MPropertyItem) item).getMQueryScheme() != null) {
							List argument = new ArrayList(2);
							argument.add(property);
							argument.add(((MPropertyItem) item).getMQueryScheme());
							argumentList.add(argument);
						}
					}
				}

			}
			// This check sits inside the loop over UIs, so once a pair exists the service is
			// called after each UI with all pairs gathered so far, and the last result is kept and
			// cached.
			if (argumentList.size() != 0) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(argumentList);
				param.setParamType(List.class);
				paramList.add(param);
				initialData = (Map) InvokeCtrlService("initialData", paramList);
				getBfpActivityContext().put("initialData", initialData);
			}
		}
		for (Iterator i = initialData.entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			// Multiplicity 1 becomes a combobox of Node(oid, display value); multiplicity 2
			// becomes a checkbox list of the raw objects.
			if (((MProperty) e.getKey()).getMRelation()
					.getMMultiplicityTypeCon() == 1) {
				List comboboxList = new ArrayList();
				if (((MProperty) e.getKey()).getCode().equals("company")) {
					/**
					 * 设置输入栏里公司默认为当前员工的公司
					 */
					Object value = null;/** 设置所属单位 value(getName)*/
					String key = null;/** 获得所属单位id（oid） */
					
					boolean b = false;//用于判断e.getValue()中是否有当前公司
					for (int j = 0; e.getValue() != null
							&& j < ((List) e.getValue()).size(); j++) {
						// The user's own company is skipped here and inserted first afterwards, so
						// candidates A, own, B become the list own, A, B.
						if(((List) e.getValue()).get(j).equals(getUser().getCompany())){
							b =true;
						}else{
							try {
								// The label is the value of the relation's display property, and
								// the object itself is used when that value is null.
								value = BeanUtils.getProperty(((List) e.getValue())
										.get(j), ((MProperty) e.getKey())
										.getMRelation().getMProperty().getCode());
								key = BeanUtils.getProperty(((List) e.getValue()).get(j), "oid");
							} catch (Exception ex) {
								ex.printStackTrace();
							}
							value = value == null ? ((List) e.getValue()).get(j)
									: value;
							Node node = new Node(key, value.toString());
							comboboxList.add(node);	
						}
					}
					Object defaultCompany = null;
					try {
						//获取当前所属单位
						defaultCompany = BeanUtils.getProperty(getUser()
								.getCompany(), ((MProperty) e.getKey())
								.getMRelation().getMProperty().getCode());
						key = BeanUtils.getProperty(getUser()
								.getCompany(), "oid");
					} catch (Exception ex) {

					}
					if(b){
						Node node = new Node(key, defaultCompany.toString());
						comboboxList.add(0, node);
					}
				} else {
					for (int j = 0; e.getValue() != null
							&& j < ((List) e.getValue()).size(); j++) {
						Object value = null;
						String key = null;
						try {
							value = BeanUtils.getProperty(((List) e.getValue())
									.get(j), ((MProperty) e.getKey())
									.getMRelation().getMProperty().getCode());
							key = BeanUtils.getProperty(((List) e.getValue()).get(j), "oid");
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						value = value == null ? ((List) e.getValue()).get(j)
								: value;
						Node node = new Node(key, value.toString());
						comboboxList.add(node);

					}
				}

				addInitData(((MProperty) e.getKey()).getCode(),
						comboboxList);

			} else if (((MProperty) e.getKey()).getMRelation()
					.getMMultiplicityTypeCon() == 2) {
				List checkboxList = new ArrayList();
				for (int j = 0; e.getValue() != null
						&& j < ((List) e.getValue()).size(); j++) {

					checkboxList.add(((List) e.getValue()).get(j));
				}
				addInitData(((MProperty) e.getKey()).getCode(),
						checkboxList);
			}
		}
	}
	@SuppressWarnings("unchecked")
	protected void setBailoutToTableTitle() {
		// Defines the receipt grid columns: a hidden primary oid, then amount, dates and remark
		// with their display text, alignment, width and format. The list is stored both as init
		// data and in the context.
		List tableTitleList = new ArrayList();

		TableTitle tableTitle = new TableTitle();
		tableTitle.setName("primary_oid"); // 主对象OID
		tableTitle.setDisplay("hidden");
		tableTitleList.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("amount");
		tableTitle.setDisplay("到款金额");
		tableTitle.setAlign("right");
		
		tableTitle.setWidth(100);
		tableTitle.setFormat("###,##0.00");
		
		tableTitleList.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("date");
		tableTitle.setDisplay("到款日期");
		tableTitle.setAlign("center");
		tableTitle.setWidth(100);
		tableTitle.setFormat("yyyy-MM-dd");
		tableTitleList.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("interestBearDate");
		tableTitle.setDisplay("计息日期");
		tableTitle.setAlign("center");
		tableTitle.setWidth(100);
		tableTitle.setFormat("yyyy-MM-dd");
		tableTitleList.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("backAmount");//还本金额
		tableTitle.setDisplay("还本金额");
		tableTitle.setAlign("right");
		tableTitle.setWidth(100);
		tableTitle.setFormat("###,##0.00");
		tableTitleList.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("backDate");//还本日期
		tableTitle.setDisplay("还本日期");
		tableTitle.setAlign("center");
		tableTitle.setWidth(100);
		tableTitle.setFormat("yyyy-MM-dd");
		
		tableTitleList.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("remark");
		tableTitle.setDisplay("备注");
		tableTitle.setAlign("center");
		tableTitle.setWidth(250);
		tableTitleList.add(tableTitle);
		
		addInitData("detailTableTitle", tableTitleList);
		getBfpActivityContext().put("detailTableTitle", tableTitleList);
	}
	@SuppressWarnings("unchecked")
	private List saveBailoutInt(List bailout) throws BfpException {
		// Sends all notices in one call to the control service's save operation and returns its
		// result list.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bailout);
		param.setParamType(List.class);
		paramList.add(param);
		return   (List)InvokeCtrlService("save",paramList);
	}
	protected BailoutInterestVO createNewBailoutInterest() throws BfpException{
		// Creates an empty notice reflectively, naming the class from the BailoutInterest MClass
		// package plus .vo.BailoutInterestVO. It gets the current company and status 1 (new).
		BailoutInterestVO bfpValueObject = null;
		MClass mclass = getMclssByCode("BailoutInterest");
	    try{
		    bfpValueObject = (BailoutInterestVO)Class.forName(new StringBuilder().append(mclass.getPackageName()).append
		    							(".vo.").append("BailoutInterestVO").toString()).newInstance();
		    bfpValueObject.setMClass(mclass);
	        //在执行代理类初始化里面需要使用MClass，所以需要放在后面
	        BfpValueObjectUtils.initialVO(bfpValueObject, getServiceInvoker());
	        bfpValueObject.setCompany(getCompany());
	        bfpValueObject.setOprStatus((short) 1);
		    return bfpValueObject;
	    } catch(ClassNotFoundException ex) {
		    throw new BfpException(new StringBuilder().append(getMClass().getCode()).append("VO class not found!").
		    									toString(), ex);
	    } catch(Exception ex) {
		    throw new BfpException(new StringBuilder().append(getMClass().getCode()).append("VO class initial error!").
		    									toString(), ex);
	    }
	}
	/**
	 * 创建新的子表值对象
	 * @return 新的子表值对象
	 * @throws BfpException 获取值对象相关数据时发生异常
	 */
	protected IDetailValueObject createNewDetailValueObject() throws BfpException {
		// Creates an empty line the same way, naming the class from the line MClass package and
		// code plus VO, and marks it new with oprStatus 1.
		IDetailValueObject detailValueObject = null;
		MClass mClass = getMclssByCode(new BailoutInterestLineVO().getMClassCode());
		try {
			detailValueObject = (IDetailValueObject) Class.forName(new StringBuilder().append(mClass.getPackageName()).append(".vo.").append(mClass.getCode()).
					append("VO").toString()).newInstance();
			detailValueObject.setMClass(mClass);
			// 在执行代理类初始化里面需要使用MClass，所以需要放在后面
			BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
			// 采用时间戳进行编号
			detailValueObject.setOid(String.valueOf(new Date().getTime()));
			detailValueObject.setOprStatus((short) 1);
			return detailValueObject;
		} catch (ClassNotFoundException ex) {
			throw new BfpException(new StringBuilder().append(getDetailMClass().getCode()).append("VO class not found!").toString(), ex);
		} catch (Exception ex) {
			throw new BfpException(new StringBuilder().append(getDetailMClass().getCode()).append("VO class initial error!").toString(), ex);
		}
	}
	/* 每期偿还月数 */
	private int countMonthNum(BailoutContractVO bailoutContractVO){
		// Maps the contract's return period to months per notice: 1 gives 1, 2 (quarter) gives 3,
		// 3 (half year) gives 6 and 4 (year) gives 12; any other value gives 0.
		int monthNum = 0;/** 每期偿还月 */
		short period = bailoutContractVO.getReturnPeriod();/** 还款周期*/
		switch(period){
		/* 还款周期：月 */
		case 1:
			monthNum = 1;
			break;
		/* 还款周期：季 */
		case 2:
			monthNum = 3;
			break;
		/* 还款周期：半年 */
		case 3:
			monthNum = 6;
			break;
		/* 还款周期：年 */
		case 4:
			monthNum = 12;
			break;
		}
		return monthNum;
	}
	/* 获得月利率 */
	private BigDecimal countRate(BailoutContractVO bailoutContractVO) throws BfpException{
		// Derives the monthly rate from the contract, rounded half-even to 4 places. A fixed rate
		// (type 1) is the annual borrowInterest / 12, with a null rate counting as zero, e.g.
		// 0.0600 gives 0.0050. Rate types other than 1 and 2 give 0.
		BigDecimal mouthRate = BigDecimal.ZERO;//月利息费率
		List paramList;
		short rateType = bailoutContractVO.getInterestRateType();//利率类型（浮动：2，固定：1）
		switch(rateType){
		/* 固定利率 */
		case 1:
			BigDecimal borrow = (bailoutContractVO.getBorrowInterest()==null?BigDecimal.ZERO:bailoutContractVO.getBorrowInterest());
			mouthRate = borrow.divide(new BigDecimal(12),
					4, BigDecimal.ROUND_HALF_EVEN);
			break;
		/* 浮动利率 */
		case 2:
			// For a floating rate, the credit term bucket selects the benchmark rate rows, and
			// only the first row returned is used.
			short creditTimeLimit = getCreditTimeLimit(bailoutContractVO);
			/* 根据融资合同期限 ，获得贷款基准利息 */
			paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(creditTimeLimit);
			param.setParamType(short.class);
			paramList.add(param);
			List list = (List) InvokeCtrlService("findLoanOrderDate", paramList);
			if(list!=null&&!list.isEmpty()){
				LoanStandardInterestVO lsivo=  (LoanStandardInterestVO)list.get(0);
				BigDecimal loan = (lsivo.getLoanStandard()==null?BigDecimal.ZERO:lsivo.getLoanStandard());
				BigDecimal floatScale = (bailoutContractVO.getFloatScale()==null?BigDecimal.ZERO:bailoutContractVO.getFloatScale());
				// With benchmark and float scale both positive, the rate is benchmark x scale /
				// 12, e.g. 0.0490 x 1.10 = 0.05390, / 12 = 0.0044917 -> 0.0045. A zero scale uses
				// the benchmark alone, and a zero benchmark then stops the calculation. Any other
				// combination, or an empty result, leaves the rate at 0.
				if(loan.compareTo(BigDecimal.ZERO)==1&&floatScale.compareTo(BigDecimal.ZERO)==1){//利息率大于0 and 浮动利息大于0
					mouthRate =  loan.multiply(floatScale)
					.divide(new BigDecimal(12),4,BigDecimal.ROUND_HALF_EVEN);
				}else if(floatScale.compareTo(BigDecimal.ZERO)==0){//若浮动利息为0 则直接使用基准利息
					if(loan.compareTo(BigDecimal.ZERO)==0){
						throw new BfpException(new StringBuilder()
											.append("请初始")
											.append(bailoutContractVO.getName())
											.append(" 中 ").append("对应授信期限的贷款基准利息！")
											.toString());
					}
					mouthRate = loan.divide(new BigDecimal(12),4,BigDecimal.ROUND_HALF_EVEN);
				}
			}
			break;
		}
		return mouthRate;
	}
	/** 获取融资合同的授信期限 */
	private short  getCreditTimeLimit(BailoutContractVO bailoutContractVO){
		// Counts whole months between the credit start and end, with a null date counting as
		// today, and sorts them into buckets. 7-12 gives 1, 13-36 gives 2, 37-60 gives 3 and above
		// 60 gives 4, while 6 or fewer gives 0.
		int monCha = this.compareDate(getCurrentDate(bailoutContractVO.getCreditTimeLimit()), 
				getCurrentDate(bailoutContractVO.getCreditTimeLimitEnd()), 1);
		if(monCha>6&&monCha<=12){/** 授信期限（6个月-1年） 1*/
			return 1;
		}else if(monCha>12&&monCha<=36){/** 授信期限（1-3年） 2*/
			return 2;
		}else if(monCha>36&&monCha<=60){/** 授信期限（3-5年） 3*/
			return 3;
		}else if(monCha>60){/** 授信期限（5年以上） 4*/
			return 4;
		}
		return 0;
	}
	/** 返回计息日到下月一日的天数 */
	@SuppressWarnings("deprecation")
	private long countDay(int year,int month,Date bear){
		// Returns the days from bear to the first day of month + 1 in year, cutting both dates to
		// midnight and dividing the millisecond difference by one day with truncation. Lenient
		// parsing rolls month 13 into January of the next year. Example: bear 2020-03-15 with
		// month 3 gives 2020-04-01 - 2020-03-15 = 17. A parse failure is only printed.
		long rs = 0L;//平仓利息天数
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		long end = 0L;//截至日期long格式
		long start = 0L;//起始日期long格式
		try {
			end = sd.parse(new StringBuilder().append(String.valueOf(year)).append("-")
					.append(String.valueOf(month+1)).append("-").append("01")
					.toString()).getTime();
			start = sd.parse(sd.format(bear)).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long diff = end - start;//两个时间之间的差值
		long nd = 86400000L;//一天的毫秒数
		rs = (diff / nd);
		return rs;
	}
	 public static void main(String[] args) {
		 // Runs the countDay arithmetic for today, printing the current year and the number of
		 // days until the first of next month.
		 Calendar c1=Calendar.getInstance();
			c1.setTime(new Date());
			int year = c1.get(Calendar.YEAR);
			int month = (c1.get(Calendar.MONTH)+1);
			int day = c1.get(Calendar.DATE);
			System.out.println(year);
		 SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
			long end = 0L;//截至日期long格式
			long start = 0L;//当前日期long格式
			try {
				end = sd.parse(new StringBuilder().append(String.valueOf(year)).append("-")
						.append(String.valueOf(month+1)).append("-").append("01")
						.toString()).getTime();
				start = sd.parse(sd.format(new Date())).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			long diff = end - start;//两个时间之间的差值
			long nd = 86400000L;//一天的毫秒数
			long rs = diff/nd;
			System.out.println(rs);
	 }
	 /** 根据合同查找融资到款 */
	 @SuppressWarnings("unchecked")
	 private List findVoucherByContract(BailoutContractVO bcvo) throws BfpException{
			// Fetches the contract's receipts through the findToByCon service, passing asc as the
			// order argument.
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(bcvo);
			param.setParamType(BailoutContractVO.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam("asc");
			param.setParamType(String.class);
			paramList.add(param);
			return (List) InvokeCtrlService("findToByCon", paramList);
	}
	/** 根据到款查找所有付息单 */
	@SuppressWarnings("unchecked")
	private List findInteresByPar(BailoutToParagraphVO btpvo) throws BfpException{
		// Fetches a receipt's notices through the findFirstByPar service; countInterest and the
		// notice grid both read this list.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(btpvo);
		param.setParamType(BailoutToParagraphVO.class);
		paramList.add(param);
        return   (List)InvokeCtrlService("findFirstByPar",paramList);
	}
	private MClass getMclssByCode(String mclassCode) throws BfpException {
		// Loads the MClass for a code through the service invoker's getClassAllByCode, with the
		// login number as first argument. Every call goes to the service, since nothing is cached
		// here.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(mclassCode);
		param.setParamType(String.class);
		paramList.add(param);
		return (MClass) getServiceInvoker().servcieInvoker(null,
				"getClassAllByCode", paramList);
	}
	/**
	 * 比较两个日期的相差月数或年数
	 * @param date1 日期1
	 * @param date2 日期2，为null时取当前日期
	 * @param stype 1:按年月比较，返回相差月数  2：按年月日比较，返回相差年数
	 * @return 相差月数或年数
	 */
	public static int compareDate(String date1, String date2, int stype) {
		// Counts steps from date1 until it passes date2, then subtracts one. With stype 1 it
		// counts months, and the yyyy-MM pattern reads only year and month: 2020-01-15 to
		// 2020-07-10 counts January to July, 7 steps, minus one gives 6. With stype 2 it counts
		// days and divides by 365 with truncation. A null date2 means today, and the result is
		// also printed.
		int n = 0;

		String formatStyle = stype == 1 ? "yyyy-MM" : "yyyy-MM-dd";
		String[] u = { "天", "月", "年" };

		/* 如果date2为null，则用当前时间 */
		date2 = date2 == null ? getCurrentDate(null) : date2;

		DateFormat df = new SimpleDateFormat(formatStyle);
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		try {
			c1.setTime(df.parse(date1));
			c2.setTime(df.parse(date2));
		} catch (Exception e3) {
			System.out.println("wrong occured");
		}
		while (!c1.after(c2)) { // 循环累加，直到c1晚于c2
			n++;
			if (stype == 1) {
				c1.add(Calendar.MONTH, 1); // 比较月份，月份+1
			} else {
				c1.add(Calendar.DATE, 1); // 比较天数，日期+1
			}
		}
		// A date1 already later than date2 skips the loop and yields -1, which becomes 0 after the
		// division for stype 2.
		n = n - 1;
		if (stype == 2) {
			n = n / 365;
		}
		System.out.println(date1 + " -- " + date2 + " 相差多少" + u[stype] + ":" + n);
		return n;
	}
	
	/** 将日期格式化为yyyy-MM-dd，为null时取当前日期 */
    public static String getCurrentDate(Date date) {
        // Formats a date as yyyy-MM-dd, using the current time when it is null.
        Calendar c = Calendar.getInstance();
		if (date == null) {
	        date = c.getTime();
		}
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
        return simple.format(date);
    }
    
}
