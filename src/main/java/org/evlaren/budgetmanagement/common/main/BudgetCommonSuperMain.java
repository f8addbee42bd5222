/*
 * Shared base for budget voucher controllers. It blocks document creation when the budget system
 * is not enabled for the current company, using a validator bean looked up from the bean factory.
 * Lookups are sent to named control-service operations as ordered ServiceParam lists, and some
 * results reach the UI through addInitData. It also writes a title/header/rows data list into a
 * single-sheet XLS file with jxl and merges a collection of exceptions into one BizException. It
 * also collects the departments a staff member is responsible for, either as a list or as a
 * quoted, comma-separated OID string. The only fields are the constant comma-separated name lists
 * declared at the top.
 */
package org.evlaren.budgetmanagement.common.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;
import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.evlaren.budgetmanagement.common.util.IBudgetValidateCommon;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * The constant name lists are comma-separated strings with no spaces. Except for ADJMETHODS and
 * ADJFIELDS, each ...METHODS list has a ...FIELDS partner holding the same names with a lower-case
 * first letter, in the same order, so the n-th entry of one matches the n-th entry of the other.
 * ADJFIELDS starts with lastActual and is much longer than ADJMETHODS, so the two cannot be
 * indexed in step.
 */
public class BudgetCommonSuperMain extends PVoucherWithAttachmentMain implements IPVoucherWithAttachmentMain {

	/**
	 * 本期预算类相关方法,用于判断时使用
	 */
	protected final String METHODS = "LastActual,"
			+ "OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,"

			+ "FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,"
			+ "OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,"

			+ "OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,"
			+ "TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,"
			+ "ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,"

			+ "TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,"

			+ "FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,"
			+ "FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,"
			+ "SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,"

			+ "LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,"

			+ "ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,"

			+ "SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,"
			+ "EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,"
			+ "NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,"

			+ "FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,"

			+ "TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,"
			+ "ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,"
			+ "DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance";
	/**
	 * 预算类相关属性,用于取值使用
	 */
	protected final String FIELDS = "lastActual,"
			+ "oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,compareAmount,thisOver,"

			+ "firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,"
			+ "oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,"

			+ "oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,"
			+ "twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,"
			+ "threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,"

			+ "twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,"

			+ "fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,"
			+ "fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,"
			+ "sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,"

			+ "lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,"

			+ "threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,"

			+ "sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,"
			+ "eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,"
			+ "nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,"

			+ "fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,"

			+ "tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,"
			+ "elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,"
			+ "decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance";
	/**
	 * 预算修改相关方法,用于判断时使用
	 */
	protected final String MODIFYMETHODS = "ThisBudget,"
			+ "OneMonthBud,OneMonthAdjBud,"
			+ "TwoMonthBud,TwoMonthAdjBud,"
			+ "ThreeMonthBud,ThreeMonthAdjBud,"
			+ "FourMonthBud,FourMonthAdjBud,"
			+ "FiveMonthBud,FiveMonthAdjBud,"
			+ "SixMonthBud,SixMonthAdjBud,"
			+ "SevenMonthBud,SevenMonthAdjBud,"
			+ "EightMonthBud,EightMonthAdjBud,"
			+ "NineMonthBud,NineMonthAdjBud,"
			+ "TenMonthBud,TenMonthAdjBud,"
			+ "ElevenMonthBud,ElevenMonthAdjBud,"
			+ "DecMonthBud,DecMonthAdjBud";
	/**
	 * 辅助修改预算
	 */
	protected final String MODIFYFIELDS = "thisBudget,"
			+ "oneMonthBud,oneMonthAdjBud,"
			+ "twoMonthBud,twoMonthAdjBud,"
			+ "threeMonthBud,threeMonthAdjBud,"
			+ "fourMonthBud,fourMonthAdjBud,"
			+ "fiveMonthBud,fiveMonthAdjBud,"
			+ "sixMonthBud,sixMonthAdjBud,"
			+ "sevenMonthBud,sevenMonthAdjBud,"
			+ "eightMonthBud,eightMonthAdjBud,"
			+ "nineMonthBud,nineMonthAdjBud,"
			+ "tenMonthBud,tenMonthAdjBud,"
			+ "elevenMonthBud,elevenMonthAdjBud,"
			+ "decMonthBud,decMonthAdjBud";
	/**
	 * 预算调整相关方法,用于判断时使用
	 */
	protected final String ADJMETHODS = "ThisAdjustBudget,"
			+ "OneMonthAdjBud,"
			+ "TwoMonthAdjBud,"
			+ "ThreeMonthAdjBud,"
			+ "FourMonthAdjBud,"
			+ "FiveMonthAdjBud,"
			+ "SixMonthAdjBud,"
			+ "SevenMonthAdjBud,"
			+ "EightMonthAdjBud,"
			+ "NineMonthAdjBud,"
			+ "TenMonthAdjBud,"
			+ "ElevenMonthAdjBud,"
			+ "DecMonthAdjBud";
	/**
	 * 预算调整相关属性,用于获取相关属性
	 */
	protected final String ADJFIELDS = "lastActual,"
			+ "thisAdjustBudget,"
			+ "oneMonthAdjBud,"
			+ "twoMonthAdjBud,"
			+ "threeMonthAdjBud,"
			+ "fourMonthAdjBud,"
			+ "fiveMonthAdjBud,"
			+ "sixMonthAdjBud,"
			+ "sevenMonthAdjBud,"
			+ "eightMonthAdjBud,"
			+ "nineMonthAdjBud,"
			+ "tenMonthAdjBud,"
			+ "elevenMonthAdjBud,"
			+ "decMonthAdjBud,"

			+ "oneMonthActual,"
			+ "twoMonthActual,"
			+ "threeMonthActual,"
			+ "fourMonthActual,"
			+ "fiveMonthActual,"
			+ "sixMonthActual,"
			+ "sevenMonthActual,"
			+ "eightMonthActual,"
			+ "nineMonthActual,"
			+ "tenMonthActual,"
			+ "elevenMonthActual,"
			+ "decMonthActual,"

			+ "oldThisBudget,"
			+ "oneMonthOldBud,"
			+ "twoMonthOldBud,"
			+ "threeMonthOldBud,"
			+ "fourMonthOldBud,"
			+ "fiveMonthOldBud,"
			+ "sixMonthOldBud,"
			+ "sevenMonthOldBud,"
			+ "eightMonthOldBud,"
			+ "nineMonthOldBud,"
			+ "tenMonthOldBud,"
			+ "elevenMonthOldBud,"
			+ "decMonthOldBud,"

			+ "firstOldBud,firstCmpOver,"
			+ "oneQuarterOldBud,oneQuarterCmpOver,"
			+ "oneMonthCmpOver,twoMonthCmpOver,threeMonthCmpOver,"
			+ "twoQuarterOldBud,twoQuarterCmpOver,"
			+ "fourMonthCmpOver,fiveMonthCmpOver,sixMonthCmpOver,"
			+ "lastOldBud,lastCmpOver,"
			+ "threeQuarterOldBud,threeQuarterCmpOver,"
			+ "sevenMonthCmpOver,eightMonthCmpOver,nineMonthCmpOver,"
			+ "fourQuarterOldBud,fourQuarterCmpOver,"
			+ "tenMonthCmpOver,elevenMonthCmpOver,decMonthCmpOver";
	/**
	 * 月度预算相关方法,用于判断时使用
	 */
	protected final String MONTHMETHODS = "OneMonthBud,"
			+ "TwoMonthBud,"
			+ "ThreeMonthBud,"
			+ "FourMonthBud,"
			+ "FiveMonthBud,"
			+ "SixMonthBud,"
			+ "SevenMonthBud,"
			+ "EightMonthBud,"
			+ "NineMonthBud,"
			+ "TenMonthBud,"
			+ "ElevenMonthBud,"
			+ "DecMonthBud";
	/**
	 * 月度预算相关属性,用于获取相关属性
	 */
	protected final String MONTHFIELDS = "oneMonthBud,"
			+ "twoMonthBud,"
			+ "threeMonthBud,"
			+ "fourMonthBud,"
			+ "fiveMonthBud,"
			+ "sixMonthBud,"
			+ "sevenMonthBud,"
			+ "eightMonthBud,"
			+ "nineMonthBud,"
			+ "tenMonthBud,"
			+ "elevenMonthBud,"
			+ "decMonthBud";
	/**
	 * 实际数相关方法,用于判断时使用
	 */
	protected final String MONTHACTUALMETHODS = "ThisActual,"
			+ "OneMonthActual,"
			+ "TwoMonthActual,"
			+ "ThreeMonthActual,"
			+ "FourMonthActual,"
			+ "FiveMonthActual,"
			+ "SixMonthActual,"
			+ "SevenMonthActual,"
			+ "EightMonthActual,"
			+ "NineMonthActual,"
			+ "TenMonthActual,"
			+ "ElevenMonthActual,"
			+ "DecMonthActual";
	/**
	 * 实际数相关属性,用于取值使用
	 */
	protected final String MONTHACTUALFIELDS = "thisActual,"
			+ "oneMonthActual,"
			+ "twoMonthActual,"
			+ "threeMonthActual,"
			+ "fourMonthActual,"
			+ "fiveMonthActual,"
			+ "sixMonthActual,"
			+ "sevenMonthActual,"
			+ "eightMonthActual,"
			+ "nineMonthActual,"
			+ "tenMonthActual,"
			+ "elevenMonthActual,"
			+ "decMonthActual";

	/**
	 * 非调整预算属性方法
	 */
	protected final String NONADJMETHODS = "ThisBudget,OneMonthBud,TwoMonthBud,ThreeMonthBud,FourMonthBud,FiveMonthBud,SixMonthBud,SevenMonthBud,EightMonthBud,NineMonthBud,TenMonthBud,ElevenMonthBud,DecMonthBud";
	/**
	 * 非调整预算属性字段
	 */
	protected final String NONADJFIELDS = "thisBudget,oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";

	public BudgetCommonSuperMain() {
		super();
	}

	/**
	 * 当预算系统未启用时，将不允许创建单据
	 */
	@Override
	public void create() throws BfpException {
		// The check runs before super.create(), so when the budget system is off for the company
		// no document is created and the caller gets the exception built for that error code.
		if (!isEnableBud()) {
			throw BfpExceptionUtil._singleton().getBfpException("B-BUD-#BUD#-000001");
		}
		super.create();
	}

	/**
	 * 预算系统是否启用
	 * @return <code>true</code> 预算系统启用，反之则反之
	 */
	public boolean isEnableBud() throws BfpException {
		// The validator bean is fetched from the bean factory on every call, and the answer is
		// computed for whatever getCompany() returns at that moment.
		IBudgetValidateCommon budValidate = (IBudgetValidateCommon) BeanFactoryUtil
				._singleton().getBean("budgetValidateCommon");		
		if (budValidate.isEnableBud(getCompany())) {
			return true;
		} else {
			return false;
		}
	}
		
	/**
	 * 检查预算系统是否启用，若未启用，将提示信息放入returnValue
	 * @throws BfpException
	 */
	public void checkIsEnableBud() throws BfpException {
		// Reports through init data instead of throwing: returnValue stays an empty string when
		// the budget system is enabled and otherwise carries a message.
		setUiEvent(true);
		String returnValue = "";
		if (!isEnableBud()) {
			BfpException e = BfpExceptionUtil._singleton().getBfpException("B-BUD-#BUD#-000001");
			// When the exception lookup returns null, a fixed fallback message is used instead of
			// the exception's message.
			if (e != null) {
				returnValue = e.getMessage();
			} else {
				returnValue = "预算系统尚未启用，请核实！";
			}
		} 
		// Written in both cases, so the client always receives a returnValue entry and can test it
		// for emptiness.
		addInitData("returnValue", returnValue);
	}

	/**
	 * <p>查询公司关联的预算分支信息</p>
	 * @return List 预算分支结构信息
	 */
	public List getBudSetInfo() throws BfpException {
		List paramList = new ArrayList();
		// The control service receives its arguments as a list of ServiceParam entries, each
		// carrying a value and its declared type; here the single argument is the current company,
		// typed as CompanyVO.
		ServiceParam param = new ServiceParam();
		param.setParam(getCompany());
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		// The result is cast to a raw List; its element type is whatever findBudSetInfo returns.
		List budSetVo = (List) InvokeCtrlService("findBudSetInfo",
				paramList);
		return budSetVo;
	}

	/**
	 * 按项目和部门查询最新的部门项目预算
	 * @param projectOid
	 *            项目OID
	 * @param deptOid
	 *            部门OID
	 * @return 部门项目预算
	 * @throws BfpException
	 */
	public ProBudgetSetVO findLatestProSetByProjectDept(String projectOid,
			String deptOid) throws BfpException {
		// Arguments are added in call order: the project OID first, then the department OID.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectOid);
		param.setParamType(String.class);
		paramList.add(param);

		// A new ServiceParam is needed for the second argument; reusing the first object would put
		// the same instance in the list twice and overwrite the project OID with the department
		// OID.
		param = new ServiceParam();
		param.setParam(deptOid);
		param.setParamType(String.class);
		paramList.add(param);

		// A null result passes the cast unchanged; a result of any other type than ProBudgetSetVO
		// raises ClassCastException here.
		ProBudgetSetVO deptSetVo = (ProBudgetSetVO) InvokeCtrlService(
				"findLatestProSetByProjectDept", paramList);
		return deptSetVo;
	}

	/**
	 * 导出Excel,需要注意传入Data的数据形式。
	 * <p>
	 * 
	 * @param sheetName
	 *            ,导出的Sheet名称
	 * @param data
	 *            ,要导出的数据。此数据集的第一项为标题名，第二项为各列（字段）名称字符串数组，其后各项为各行包含的字段数据以
	 *            List记录。标题名和字段名称为String类型，字段数据可为基本类型或String、BigDecimal、Date、
	 *            Timestamp类型。
	 * @param file
	 *            ,导出的目标文件。File实例必须定位到文件名。
	 * @throws BfpException
	 *             ,在导出过程中如果发生异常，该异常会被打印并包装后抛出。
	 * @warning 在导出前请关闭Excel文件，否则将导出失败。
	 */
	public void exportToExcel(String sheetName, List data, File file)
			throws BfpException {
		// 目标必须是已存在的普通文件
		if (!file.isFile()) {
			// File.isFile() is false for directories and also for paths that do not exist yet, so
			// the target file must already exist before exporting.
			throw new IllegalArgumentException(
					"The parameter file is not a normal File,may be it is a directory!");
		}
		if (data != null && data.size() > 0) {
			WritableWorkbook wb = null;
			try {
				// The whole structure is validated before any workbook is created, so a malformed
				// list leaves the target file untouched.
				for (int i = 0; i < data.size(); i++) {
					// The condition flags positions 0 and 1, plus any later element that is not a
					// List with exactly as many entries as data.get(1) has column names. The inner
					// test then lets position 0 through if it is a String and position 1 if it is
					// a String[]. The cast of data.get(1) is only reached for i of 2 or more,
					// after position 1 has already passed. Example: with three column names,
					// [title, names, [a,b,c], [d,e]] fails at index 3.
					if (i == 1
							|| i == 0
							|| !(data.get(i) instanceof List)
							|| ((List) data.get(i)).size() != ((String[]) data
									.get(1)).length) {
						// 位置0的数据必须是String，位置1的数据必须是String[]
						if (!(i == 0 && data.get(0) instanceof String)
								&& !((i == 1) && data.get(i) instanceof String[])) {
							// Thrown inside the try, so the catch below prints it and wraps it in
							// another BfpException carrying the same message.
							throw new BfpException("导出的数据结构不正确," + "或许列数"
									+ "和数据集的列数不一致！");
						}
					}
				}
				System.out.println("exporting excel...");
				// A target that cannot be opened for writing fails here; a FileNotFoundException
				// gets an extra console hint in the catch below.
				wb = Workbook.createWorkbook(file);

				// The export always produces exactly one sheet, placed at index 0.
				WritableSheet ws = wb.createSheet(sheetName, 0);

				// count includes the title and header elements, so data rows are indices 2 to
				// count - 1, and each lands on the sheet row with the same index.
				int count = data.size();
				// If data holds only a title, validation passes and this get(1) fails with an
				// index error, which the catch also wraps.
				int colcount = ((String[]) data.get(1)).length;

				// HEADER
				WritableFont headerFont = new WritableFont(WritableFont.ARIAL,
						12, WritableFont.BOLD, false,
						UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(
						headerFont);
				headerFormat.setAlignment(Alignment.CENTRE);

				// TITLE
				WritableFont titleFont = new WritableFont(WritableFont.ARIAL,
						10, WritableFont.BOLD, false,
						UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat titleFormat = new WritableCellFormat(
						titleFont);
				titleFormat.setAlignment(Alignment.CENTRE);

				// CONTENT
				WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10,
						WritableFont.NO_BOLD, false,
						UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);

				// Double
				NumberFormat nf = new NumberFormat("0.00");
				WritableCellFormat doubleFormat = new WritableCellFormat(
						detFont, nf);
				doubleFormat.setAlignment(Alignment.CENTRE);

				// BigDecimal
				NumberFormat bigdf = new NumberFormat("0.00");
				WritableCellFormat bigDecimalFormat = new WritableCellFormat(
						detFont, bigdf);
				// BigDecimal uses the same two-decimal pattern as Double but is right-aligned,
				// while every other format here is centred.
				bigDecimalFormat.setAlignment(Alignment.RIGHT);

				// INT
				NumberFormat nfi = new NumberFormat("0");
				WritableCellFormat intFormat = new WritableCellFormat(detFont,
						nfi);
				intFormat.setAlignment(Alignment.CENTRE);

				// DATE
				DateFormat df = new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = new WritableCellFormat(detFont,
						df);
				dateFormat.setAlignment(Alignment.CENTRE);

				// DATETIME
				DateFormat dtf = new DateFormat("yyyy-MM-dd HH:mm:ss");
				WritableCellFormat datetimeFormat = new WritableCellFormat(
						detFont, dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);

				WritableFont NormalFont = new WritableFont(WritableFont.ARIAL,
						10);
				// normalFormat, built on a plain 10-point Arial font, is used for the text
				// fallback and for empty cells.
				WritableCellFormat normalFormat = new WritableCellFormat(
						NormalFont);
				normalFormat.setAlignment(Alignment.CENTRE);

				// 声明
				Label xlslabel = null;
				Object cellData = null;
				List dataList = null;

				// 导出标题
				ws.mergeCells(0, 0, colcount - 1, 0);
				// The title occupies row 0 and is merged from column 0 to colcount - 1, so it
				// spans the full header width; with one column the merge covers a single cell.
				ws.addCell(new Label(0, 0, data.get(0).toString(), headerFormat));

				// 导出字段
				String[] titles = (String[]) data.get(1);
				// Header names go on row 1; the first two columns get width 20 and all later
				// columns width 15.
				for (int i = 0; i < titles.length; i++) {
					ws.addCell(new Label(i, 1, titles[i], titleFormat));
					switch (i) {
					case 0:
						ws.setColumnView(i, 20);
						break;
					case 1:
						ws.setColumnView(i, 20);
						break;
					default:
						ws.setColumnView(i, 15);
					}
				}

				// 导出数据
				for (int i = 2; i < count; i++) {
					// Each row is a List that validation has already checked to have colcount
					// entries.
					dataList = (List) data.get(i);
					for (int j = 0; j < colcount; j++) {
						cellData = dataList.get(j);
						if (cellData != null) {
							// Timestamp is tested before Date because Timestamp is a subclass of
							// Date; in the other order, timestamps would get the date-only format
							// and lose their time.
							if (cellData instanceof Timestamp) {
								// 写入前增加八小时
								Timestamp datetime = new Timestamp(
										((Timestamp) cellData).getTime()
												+ 1000L * 60 * 60 * 8);
								// The written value is shifted forward by 1000*60*60*8 =
								// 28,800,000 ms; for example, a Timestamp at epoch millisecond 0
								// is written as 28,800,000.
								ws.addCell(new DateTime(j, i, datetime,
										datetimeFormat));
							} else if (cellData instanceof Date) {
								// 写入前增加八小时
								Date date = new Date(((Date) cellData).getTime()
										+ 1000L * 60 * 60 * 8);
								// Plain Dates get the same 8-hour shift but are shown with the
								// yyyy-MM-dd format.
								DateTime dateTime = new DateTime(j, i, date,
										dateFormat);
								ws.addCell(dateTime);
							} else if (cellData instanceof Integer) {
								// Only Integer, Double and BigDecimal become numeric cells, each
								// converted to double, so a BigDecimal with more precision than a
								// double is rounded. Other numbers, such as Long or Float, fall
								// through to the text branch.
								jxl.write.Number number = new jxl.write.Number(j, i,
										((Number) cellData).doubleValue(),
										intFormat);
								ws.addCell(number);
							} else if (cellData instanceof Double) {
								jxl.write.Number number = new jxl.write.Number(j, i,
										((Number) cellData).doubleValue(),
										doubleFormat);
								ws.addCell(number);
							} else if (cellData instanceof BigDecimal) {
								jxl.write.Number number = new jxl.write.Number(j, i,
										((Number) cellData).doubleValue(),
										bigDecimalFormat);
								ws.addCell(number);
							} else if (cellData instanceof byte[]) {
								// A byte array is handed to jxl as image data anchored at this
								// cell and sized 2 columns wide by 3 rows high.
								WritableImage writableImage = new WritableImage(
										j, i, 2, 3, (byte[]) cellData);
								ws.addImage(writableImage);
							} else if (cellData instanceof File) {
								// A File is added as an image of the same size.
								WritableImage writableImage = new WritableImage(
										j, i, 2, 3, (File) cellData);
								ws.addImage(writableImage);
							} else {
								// Any other non-null value, including String and Long, is written
								// as text taken from toString().
								String txt = cellData.toString();
								xlslabel = new Label(j, i, txt, normalFormat);
								ws.addCell(xlslabel);
							}
						} else {
							// Null cells still get an empty label, so the cell carries
							// normalFormat.
							xlslabel = new Label(j, i, "", normalFormat);
							ws.addCell(xlslabel);
						}
					}
				}
				// write() must come before close() for the sheet to be saved; wb is then set to
				// null so the finally block does not close it a second time.
				wb.write();
				wb.close();
				wb = null;
			} catch (Exception e) {
				// Every failure, including the structure check above, is printed and rethrown as a
				// BfpException with the original exception as its cause.
				e.printStackTrace();
				if (e instanceof FileNotFoundException) {
					System.out.println("导出文件已打开，关闭后才能重新导出。");
				}
				// The new exception carries e's message and e itself as the cause.
				throw new BfpException(e.getMessage(), e);
			} finally {
				// Closes a workbook left open by a failure after createWorkbook; errors from this
				// close are only printed, so they do not replace the exception already being
				// thrown.
				if (wb != null) {
					try {
						wb.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			System.out.println("exported excel.");
		} else {
			throw new IllegalArgumentException(
					"The parameter data is not null!");
		}
	}

	/**
	 * 按照一定的格式输出提示信息
	 * 
	 * @param bfpExceptions
	 * @return 合并后的异常，集合为空时返回null
	 * @throws BfpException
	 */
	protected BfpException getBfpException(Collection bfpExceptions)
			throws BfpException {
		// Returns null for a null or empty collection. Each element is cast to BfpException, so
		// any other element type raises ClassCastException.
		if (bfpExceptions != null && !bfpExceptions.isEmpty()) {
			String message = "";
			String remark = "";
			for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
				BfpException bfpException = (BfpException) it.next();
				// Double quotes become single quotes, and each message is followed by the two
				// characters backslash and n, not a real line break.
				message = message
						+ bfpException.getMessage().replaceAll("\"", "'")
						+ "\\n";
				// Remarks are joined the same way but keep the trailing separator; a null remark
				// is appended as the text null.
				remark = remark + bfpException.getRemark() + "\\n";
			}
			// The substring drops the last two characters, the final backslash-n pair. Example:
			// messages A and B"C give A\nB'C, where \n is two literal characters.
			BizException bizException = new BizException(message.substring(0,
					message.length() - 2));
			bizException.setRemark(remark);
			return bizException;
		} else {
			return null;
		}
	}

	/**
	 * 查询该岗位负责部门及兼岗部门
	 * 
	 * @param staff
	 * @return 部门列表
	 * @throws SysException
	 */
	public List getDeptByGestor(StaffVO staff) throws SysException {
		// The staff member's own department, if any, goes first, followed by part-time
		// departments.
		List<DepartmentVO> dutyDeptList = new ArrayList<DepartmentVO>();
		List<PartTimeInformationVO> list = new ArrayList<PartTimeInformationVO>();

		if (staff != null) {
			DepartmentVO dept = staff.getDepartment();
			if (dept != null) {
				dutyDeptList.add(dept);
			}
		}
		// The HQL binds staff as the parent of PartTimeInformationVO rows; when staff is null the
		// query still runs, but none of its results are added.
		String hql = "from PartTimeInformationVO vo where vo.parent=?";
		// The DAO bean is fetched for the current login number on each call.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());

		list = dao.findByHQL(hql, new Object[] { staff });
		if (list != null && !list.isEmpty()) {
			for (PartTimeInformationVO vo : list) {
				// A part-time department is skipped only when its name equals the home
				// department's name; the comparison is by name, not OID, and repeated part-time
				// entries are not merged. When staff has no department, every part-time department
				// is added.
				if (staff != null && (staff.getDepartment() == null
						|| !staff.getDepartment().getName().equals(vo.getPartTimeDepartment().getName()))) {
					DepartmentVO dept = vo.getPartTimeDepartment();
					dutyDeptList.add(dept);
				}
			}
		}
		// The list is also published to the UI as dutyDeptList before it is returned.
		this.addInitData("dutyDeptList", dutyDeptList);
		return dutyDeptList;
	}

	/**
	 * 查询当前用户负责部门及兼岗部门，返回以逗号分隔的带引号OID串
	 * @return
	 * @throws SysException
	 */
	public String getDeptByGestor() throws SysException {
		StringBuffer depts = new StringBuffer("");
		// Uses the logged-in user's staff record; as a side effect this also sets dutyDeptList in
		// init data.
		List<DepartmentVO> list = this.getDeptByGestor(getUser().getStaff());
		
		if (list != null && !list.isEmpty()) {
			for (DepartmentVO dept : list) {
				// Each OID is wrapped in single quotes and followed by a comma, and the last comma
				// is removed below. Example: departments with OIDs d1 and d2 give 'd1','d2'.
				depts.append("'").append(dept.getOid()).append("',");
			}
			if(depts.length()>0) {
				depts.deleteCharAt(depts.length()-1);
			}
		}else{
			// An empty list yields two single quotes, so the returned string is never empty.
			depts.append("''");
		}
		return depts.toString();
	}
	
	/**
	 * Sends the inherited primary-key lookup through the control service operation
	 * findByPrimaryKey, passing the class code and then the OID, both typed as String, and casts
	 * the result to BfpValueObject.
	 */
	@Override
	protected BfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		
		BfpValueObject result = (BfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
		return result;
	}
}
