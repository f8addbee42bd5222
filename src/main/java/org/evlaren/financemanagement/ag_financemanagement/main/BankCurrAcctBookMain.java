/*
 * Shows the bank account ledger. Lists from find and from the query and refresh actions are sent
 * to the control service "reloadBankBookList". The action results are stored as both "queryList"
 * and "headerlist". showInformation fetches opening and closing balances, defaulting null to zero,
 * and loads the detail lines, keeping them in the activity context as "detailList".
 * exportBankBookLine writes those cached lines to an Excel file, so it only has rows after
 * showInformation has run in the same activity context. Its result is routed to "mntexportFile".
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.dg_financemanagement.vo.BankCurrAcctBookVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.template.main.GeneralDataMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class BankCurrAcctBookMain extends GeneralDataMain implements IBankCurrAcctBookMain {

	@SuppressWarnings("unchecked")
	public void execAction(MAction action) throws BfpException {
		// The inherited action runs first so that "queryList" already holds the query result when
		// it is reloaded.
		super.execAction(action);
		String code = action.getCode();
		if ("queryData".equals(code) || "commonQuery".equals(code) || "fresh".equals(code)) {
			List list = (List) getBfpActivityContext().get("queryList");
			list = this.reloadBankBookList(list);
			getBfpActivityContext().put("queryList", list);
			// The same reloaded list is stored under both keys.
			getBfpActivityContext().put("headerlist", list);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if (("exportBankBookLine").equals(action.getCode())) {
			return "mntexportFile";
		}
		return super.getExecActionResult(action);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		List list = super.find(queryScheme);
		list = this.reloadBankBookList(list);
		return list;
	}

	/**
	 * 通过服务重新加载银行账簿列表
	 * 
	 * @param list
	 * @return List
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private List reloadBankBookList(List list) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(list);
		param.setParamType(List.class);
		paramList.add(param);
		// The returned list replaces the caller's list entirely. Whatever the service returns,
		// including null, is what gets stored or returned.
		List newList = (List) this.InvokeCtrlService("reloadBankBookList", paramList);
		return newList;
	}

	/**
	 * 计算期初、期末余额并加载明细表
	 * 
	 * @throws BfpException
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		BankCurrAcctBookVO curr = (BankCurrAcctBookVO) getValueObject();
		getParameter("initBalance");
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(curr);
		param.setParamType(BankCurrAcctBookVO.class);
		paramList.add(param);
		// paramList still holds the value object from before this call, so findBankBookLines below
		// receives that original object, not the one returned here.
		curr = (BankCurrAcctBookVO) this.InvokeCtrlService("setBankInitEndBalance", paramList);
		// Null balances are shown as zero.
		this.addInitData("initBalance", (curr.getInitBalance() == null ? BigDecimal.ZERO
				: curr.getInitBalance()));
		this.addInitData("endBalance", (curr.getEndBalance() == null ? BigDecimal.ZERO : curr
				.getEndBalance()));

		// 查询明细表
		List detailList = (List) InvokeCtrlService("findBankBookLines", paramList);
		addInitData("detailTableData", detailList);
		// The detail lines are cached here for exportBankBookLine to read later.
		getBfpActivityContext().put("detailList", detailList);
	}

	@SuppressWarnings("unchecked")
	public void exportBankBookLine() {
		try {
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty(
					"bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The file name carries the login number, so each export overwrites the same user's last
			// one, and concurrent exports of different users do not share one file.
			File excelFile = new File(realPath + templateFilePath + File.separator
					+ "BankCurrAcctBookLine_" + getLoginNo() + "_data.xls");
			// createNewFile runs only when the file is missing; an existing file is reused.
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			// 导出的数据
			List exportData = new ArrayList();
			// The export data starts with a title string and the header row, followed by one
			// seven-column list per detail line in header order.
			exportData.add("银行流水账台账明细");
			String[] titles = { "发生日期", "收付款类型", "收付款对象", "收款金额", "付款金额", "余额", "备注" };
			exportData.add(titles);
			List<BankCurrAcctBookVO> detailList = (List<BankCurrAcctBookVO>) getBfpActivityContext()
					.get("detailList");
			// With no cached detail lines, the export holds only the title and header row.
			if (detailList != null && detailList.size() > 0) {
				Iterator it = detailList.iterator();
				while (it.hasNext()) {
					BankCurrAcctBookVO lineVo = (BankCurrAcctBookVO) it.next();
					List line = new ArrayList();
					line.add(lineVo.getHappenDate());
					line.add(lineVo.getCurrentAccountType());
					line.add(lineVo.getCurrentAccountName());
					line.add(lineVo.getCollectTotal());
					line.add(lineVo.getPayTotal());
					// The balance column is filled from each line's endBalance.
					line.add(lineVo.getEndBalance());
					line.add(lineVo.getRemark());
					exportData.add(line);
				}
			}
			// The export is made under the name of the current query scheme.
			TransferDataUtils._singleton().exportToExcel(getQueryMain().getCurrentScheme().getName(), exportData, excelFile);
			// Only the file name is handed to the page, not the full path.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			// Failures are printed and swallowed, so "exportFilePath" is left unset when the
			// export fails.
			e.printStackTrace();
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
}
