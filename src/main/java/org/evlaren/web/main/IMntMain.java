/*
 * Maintenance contract for record mains. save, tempSave and remove act on value objects, while
 * create, modify and copy take no arguments. find runs a query scheme, and the Excel methods
 * export a template, export data and import data. The constants are string codes such as
 * MNTSUBMIT, which BasicDataMain returns after cancel and unCancel.
 */
package org.evlaren.web.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;

public interface IMntMain extends IBfpMain, IJqGridMain {

	final String MNTINPUT = "mntInput";

	final String MNTSUBMIT = "mntSubmit";
	
	final String MNTEXPORTTEMPLATE = "mntexportTemplate";
	
	final String MNTEXPORTFile = "mntexportFile";
	
	final String MNTVIEWIMPORTEXCEL ="viewuploadFile";

	final String MNTIMPORTDATA = "importdata";

	final String MNTINFORMATION = "information";

	IBfpValueObject save(IBfpValueObject valueObject) throws BfpException;
	
	IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException;

	void remove(IBfpValueObject valueObject) throws BfpException;

	/**
	 * remove is overloaded to take either one value object or a list of them.
	 */
	void remove(List valueObjects) throws BfpException;

	void create() throws BfpException;

	void modify() throws BfpException;

	void copy() throws BfpException;

	List find(MQueryScheme queryScheme) throws BfpException;

	void exportTemplateFile() throws BfpException;

	void exportToExcelFile() throws BfpException;

	void importDataFromExcel() throws BfpException;

	/**
	 * 记录审批history
	 * 
	 * @throws BfpException
	 */
	void showInformation() throws BfpException;

	void multiLanguage() throws BfpException;
	
	void showInforRemind() throws BfpException;
	
	void parseMultimedia() throws BfpException;
	
}
