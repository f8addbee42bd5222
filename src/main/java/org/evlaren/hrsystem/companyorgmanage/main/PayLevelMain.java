/*
 * Imports and exports pay level records through Excel workbooks with JExcelApi, on top of the
 * generic voucher main class. On import, each uploaded file is checked against the template and
 * copied to a temporary workbook. In that copy, unmapped columns and blank rows are hidden and
 * merged areas are filled in. Header cells are then matched to metadata properties, and the column
 * below each header is read into a map that is handed to the importData service. On export, the
 * current query is run again without paging, and each record is turned into a row of values by
 * OGNL. The sheet gets a title row, a header row, and merged runs of equal values in its first
 * three columns.
 */
package org.evlaren.hrsystem.companyorgmanage.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jxl.Cell;
import jxl.CellType;
import jxl.CellView;
import jxl.DateCell;
import jxl.Image;
import jxl.Range;
import jxl.Sheet;
import jxl.Workbook;
import jxl.biff.SheetRangeImpl;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.read.biff.BiffException;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import org.apache.commons.collections.ListUtils;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * 
 * 该类为 PayLevelMain 的Com层Main类，具体业务功能的实现类
 */
public class PayLevelMain extends GeneralVoucherMain implements IPayLevelMain {
	 /**
	  * Maps the class code "PayLevel" to the property codes that import moves to the front and
	  * marks as included; template export receives the same map. Any other class code finds no
	  * entry. Import then keeps all properties in their own order, and export only moves excepted
	  * titles to the hidden tail.
	  */
	 public Map<String, String[]> getExcelIncludeMap() {
		    String _include[] = {
		        "company", "positionLevel", "professionalLevelMnt", "voucherID",
		        "salaryLevel", "salaryTotal", "floatingSalary", "fixedSalary", "describe"
		    };

		    Map map = new HashMap();
		    map.put("PayLevel", _include);
		    return map;
		  }

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}
	
	 /**
	  * Writes a blank import template under the web root plus the configured bfp.transferFileHome
	  * folder, and stores the returned path as exportFilePath. When the HDType parameter is
	  * "true", the whole include map goes to exportTemplateFileHD. Otherwise only this class's
	  * array is looked up and passed, which is null when the map has no entry.
	  */
	 public void exportTemplateFile()
			    throws BfpException
			  {
			    String fileName = "bfpweb";
			    BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
			    String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
			    String realPath = ServletActionContext.getServletContext().getRealPath("/");
			    String filePath = null;
			    Map ExceptMap = getExcelExceptMap();
			    String _except[] = ExceptMap == null ? null : (String[])ExceptMap.get(getMClass().getCode());
			    Map includeMap = getExcelIncludeMap();
			    if ("true".equals(getParameter("HDType"))) {
			      filePath = TransferDataUtils._singleton().exportTemplateFileHD(getMClass(), (new StringBuilder(String.valueOf(realPath))).append(templateFilePath).toString(), includeMap, _except);
			    }
			    else {
			      String _include[] = includeMap == null ? null : (String[])includeMap.get(getMClass().getCode());
			      filePath = TransferDataUtils._singleton().exportTemplateFile(getMClass(), (new StringBuilder(String.valueOf(realPath))).append(templateFilePath).toString(), _include, _except);
			    }
			    addInitData("exportFilePath", filePath);
			  }

			  /**
			   * Runs one import request. Every outcome, including a caught exception, ends up as
			   * text in errLog rather than as a thrown error.
			   */
			  public void importDataFromExcel()
			  {
			    StringBuffer sb = new StringBuffer();
			    try
			    {
			      // The uploaded files come from the activity context key importDataFile;
			      // getImportData later casts each element to File.
			      List fileItemList = (List)getBfpActivityContext().get("importDataFile");
			      if (fileItemList != null && fileItemList.size() > 0)
			      {
			        String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
			        Map ExceptMap = getExcelExceptMap();
			        String _except[] = ExceptMap == null ? null : (String[])ExceptMap.get(getMClass().getCode());
			        Map includeMap = getExcelIncludeMap();
			        // Import data is parsed from the web root plus "upload"; images found in the
			        // sheets are written under that path.
			        Map dataMap = getImportData(getMClass(), fileItemList, (new StringBuilder(String.valueOf(path))).append("upload").toString(), includeMap, _except);
			        List paramList = new ArrayList();
			        ServiceParam mClassParam = new ServiceParam();
			        mClassParam.setParam(getMClass());
			        mClassParam.setParamType(org.evlaren.metadata.core.MClass.class);
			        paramList.add(mClassParam);
			        ServiceParam mapParam = new ServiceParam();
			        mapParam.setParam(dataMap);
			        mapParam.setParamType(java.util.Map.class);
			        paramList.add(mapParam);
			        // The service is looked up by the activity code and receives the MClass and
			        // the parsed map, in that order. Only the first element of the returned list,
			        // if any, is added to the message.
			        List question = (List)getServiceInvoker().servcieInvoker(getMActivity().getCode(), "importData", paramList);
			        if (question != null && question.size() > 0)
			          sb.append((String)question.get(0));
			        // The query list is fetched again after the import, so queryList reflects the
			        // rows the service has just stored.
			        getBfpActivityContext().put("queryList", getQueryMain().getQueryDataList(false, true));
			      } else
			      {
			        // Fixed message used when the context holds no file list or an empty one.
			        sb.append("\u4E0A\u4F20\u7684\u6587\u4EF6\u4E3A\u7A7A,\u6216\u8005\u4E0A\u4F20\u7684\u8FC7\u7A0B\u4E2D\u51FA\u9519\uFF01*");
			      }
			    }
			    catch (Exception e)
			    {
			      e.printStackTrace();
			      sb.append(e.getMessage());
			    }
			    addInitData("errLog", sb == null ? "" : sb.toString());
			  }

			  /**
			   * Parses each file in turn. The first file's result becomes the base map, and every
			   * later result is merged into it by TransferDataUtils.mergeImportData. A null or
			   * empty list returns an empty map and leaves the temp directory untouched.
			   */
			  public Map getImportData(MClass mClass, List fileList, String path, Map includeMap, String _except[])
			    throws BfpException
			  {
			    Map map = new java.util.LinkedHashMap();
			    if (fileList != null && fileList.size() > 0)
			    {
			      File file;
			      for (Iterator iter = fileList.iterator(); iter.hasNext();)
			      {
			        file = (File)iter.next();
			        Map dataMap = getImportData(mClass, file, path, includeMap, _except);
			        // Results from later files are merged per class: each property list is appended
			        // to the first file's list, and a key first seen in a later file is added as it
			        // is.
			        if (map.size() > 0)
			        {
			          Set set = dataMap.keySet();
			          for (Iterator iter1 = set.iterator(); iter1.hasNext();)
			          {
			            Object o = iter1.next();
			            TransferDataUtils.mergeImportData(map, o, (Map)dataMap.get(o));
			          }

			        } else
			        {
			          map = dataMap;
			        }
			      }

			      // Runs only after every file has parsed. An exception from any file leaves this
			      // method before the directory is cleared.
			      clearTempDirectory();
			      return map;
			    } else
			    {
			      return map;
			    }
			  }

			  /**
			   * Reads one template workbook into {class code: {property code or path: list of cell
			   * strings, "_dataRowCount": longest list}}. The path is: validate the file, build a
			   * formatted temporary copy, order the properties with included ones first, find the
			   * header row on each sheet, map its cells to properties, then read the column under
			   * each mapped header. The copy is always closed and deleted in finally.
			   */
			  public Map getImportData(MClass mClass, File file, String path, Map includeMap, String _except[])
			    throws BfpException
			  {
			    // A null file is rejected with IllegalArgumentException before any template check;
			    // the message then shows "null".
			    if (file == null)
			    {
			      throw new IllegalArgumentException((new StringBuilder("the file ")).append(file).append(" is invalid!").toString());
			    }
			    // A file that fails the template check stops the whole import with a BfpException
			    // whose fixed message names the file.
			    if (!TransferDataUtils._singleton().isTemplateFile(file, mClass))
					throw new BfpException(
							(new StringBuilder(
									"\u9884\u5BFC\u5165\u7684\u6587\u4EF6"))
									.append(file.getName())
									.append(
											"\u4E0D\u7B26\u5408\u6A21\u677F\u6587\u4EF6\u7684\u8981\u6C42\uFF01\u8BF7\u786E\u8BA4\u6240\u6709\u7684\u6587\u4EF6\u7B26\u5408\u6A21\u677F\u8981\u6C42\u540E\u518D\u5BFC\u5165\uFF01\r")
									.toString());
			    // Everything below reads the prepared copy, not the upload. formatFile only
			    // returns on success, so tmpFile is non-null when finally deletes it.
			    File tmpFile = formatFile(file, mClass);
			    Workbook wb = null;
			    try
			    {
			      wb = Workbook.getWorkbook(tmpFile);
			      Sheet st[] = wb.getSheets();
			      if (st != null && st.length > 0)
			      {
			        Map all = new LinkedHashMap();
			        Map map = new LinkedHashMap();
			        int max = 0;
			        // The list is copied, so the reordering below does not touch the list held by
			        // mClass.
			        List propertyList = new ArrayList(mClass.getMPropertyList());
			        List _include = null;
			        // The labelled block lets "break label0" skip the assignment at its end, so
			        // that fallback runs only when the include map has no entry for this class.
			        label0: {
			          String _includes[] = includeMap == null ? null : (String[])includeMap.get(mClass.getCode());
			          if (_includes != null)
			          {
			            _include = new ArrayList();
			            int i = 0;
			            do
			            {
			              if (i >= _includes.length)
			                break label0;
			              // A plain code is matched against the class's own properties. A dotted
			              // path is resolved through MetadataUtils instead, and its code is
			              // overwritten with the full path, so it matches the header text and
			              // becomes the key in the result map.
			              if (!_includes[i].contains("."))
			              {
			                Iterator it = propertyList.iterator();
			                do
			                {
			                  if (!it.hasNext())
			                    break;
			                  MProperty mp = (MProperty)it.next();
			                  if (mp.getCode().equals(_includes[i]))
			                  {
			                    _include.add(mp);
			                    // The "_include" mark stored on the property is what later makes
			                    // isIn true even for derived properties.
			                    mp.setAddInfo("_include", Boolean.valueOf(true));
			                    break;
			                  }
			                } while (true);
			              } else
			              {
			                MProperty mp = MetadataUtils.fetchMProperty(ServiceContext._singleton().getLogInNo(), mClass, _includes[i]);
			                if (mp != null)
			                {
			                  mp.setCode(_includes[i]);
			                  _include.add(mp);
			                  mp.setAddInfo("_include", Boolean.valueOf(true));
			                }
			              }
			              i++;
			            } while (true);
			          }
			          // Fallback with no include entry: every property is in the list, but none
			          // carries the "_include" mark.
			          _include = new ArrayList(propertyList);
			        }
			        // Excepted codes are dropped from the include list and their mark is cleared.
			        // Their eligibility then depends only on whether they are derived.
			        if (_except != null)
			        {
			          Iterator it1 = _include.iterator();
			          while (it1.hasNext()) 
			          {
			            MProperty mp = (MProperty)it1.next();
			            for (int i = 0; i < _except.length; i++)
			              if (mp.getCode().equals(_except[i]))
			              {
			                it1.remove();
			                mp.setAddInfo("_include", null);
			                break;
			              }

			          }
			        }
			        // Included properties move to the front in include order. Example: properties
			        // [a,b,c,d] with include [c,a] become [c,a,b,d], so c is tried first as the
			        // header anchor.
			        if (_include.size() > 0)
			        {
			          propertyList.removeAll(_include);
			          propertyList.addAll(0, _include);
			        }
			        String className = (new StringBuilder(String.valueOf(mClass.getPackageName()))).append(".vo.").append(mClass.getCode()).append("VO").toString();
			        // isLine is true when the generated VO class for this MClass extends
			        // IDetailValueObject; it changes which properties are eligible below.
			        boolean isLine = ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject");
			        List include = new ArrayList();
			        // Each sheet is scanned for its header row. The anchor is the first eligible
			        // property, in propertyList order, whose code appears as cell text on that
			        // sheet.
			        int i = 0;
			        do
			        {
			          if (i >= st.length)
			            break;
			          int row = -1;
			          int col = -1;
			          Iterator iter = propertyList.iterator();
			          do
			          {
			            if (!iter.hasNext())
			              break;
			            MProperty mProperty = (MProperty)iter.next();
			            boolean isIn = mProperty.getAddInfo("_include") != null;
			            isIn = isIn || !mProperty.isDerived();
			            // A property is skipped when, for a non-detail class, isIn is false. For a
			            // detail class it is skipped when its code is "company", or when isIn is
			            // false and the code is not "index". isIn is true when the property is
			            // marked or not derived.
			            if ((isLine || !isIn) && (!isLine || (!isIn && !mProperty.getCode().trim().equals("index")) || mProperty.getCode().trim().equals("company")))
			              continue;
			            Cell cell = st[i].findCell(mProperty.getCode());
			            if (cell == null)
			              continue;
			            // A match is ignored when the cell just to its left holds a fixed marker
			            // text. Such a cell labels a foreign key code column rather than a data
			            // header.
			            if (cell.getColumn() - 1 >= 0)
			            {
			              Cell c = st[i].getCell(cell.getColumn() - 1, cell.getRow());
			              if (c != null && "\u5916\u952E\u5217\u7F16\u7801".equals(c.getContents()))
			                continue;
			            }
			            row = cell.getRow();
			            col = cell.getColumn();
			            break;
			          } while (true);
			          // Every cell in the header row that is non-empty and sits in a column of
			          // non-zero width is mapped to a property. The include list grows across all
			          // sheets, so the same property can be added once per sheet.
			          if (row > -1 && col > -1 && row <= st[i].getRows() && col <= st[i].getColumns())
			          {
			            Cell cells[] = st[i].getRow(row);
			            label2: for (int k = 0; k < cells.length; k++)
			            {
			              if (st[i].getColumnView(k).getSize() != 0)
			              {
			                String propertyPath = cells[k].getContents();
			                if (!StringUtils.isEmpty(propertyPath))
			                {
			                  if (!propertyPath.contains("."))
			                  {
			                    Iterator it1 = propertyList.iterator();
			                    do
			                    {
			                      if (!it1.hasNext())
			                        continue label2;
			                      MProperty mp = (MProperty)it1.next();
			                      if (mp.getCode().equals(propertyPath))
			                      {
			                        include.add(mp);
			                        continue label2;
			                      }
			                    } while (true);
			                  }
			                  // Dotted header text is resolved like dotted include entries. A path
			                  // that resolves to null is silently left out.
			                  MProperty mp = MetadataUtils.fetchMProperty(ServiceContext._singleton().getLogInNo(), mClass, propertyPath);
			                  if (mp != null)
			                  {
			                    mp.setCode(propertyPath);
			                    include.add(mp);
			                  }
			                }
			              }
			            }

			          }
			          i++;
			        } while (true);
			        // Mapped headers pass the same eligibility filter again before their columns
			        // are read. A property listed twice just overwrites its own map entry.
			        Iterator iter = include.iterator();
			        do
			        {
			          if (!iter.hasNext())
			            break;
			          MProperty mProperty = (MProperty)iter.next();
			          boolean isIn = mProperty.getAddInfo("_include") != null;
			          isIn = isIn || !mProperty.isDerived();
			          if ((isLine || !isIn) && (!isLine || (!isIn && !mProperty.getCode().trim().equals("index")) || mProperty.getCode().trim().equals("company")))
			            continue;
			          List data = getDataFromExcel(st, mProperty, path);
			          map.put(mProperty.getCode(), data);
			          // _dataRowCount is the longest column. Columns can differ in length, because
			          // a header may be missing from some sheets.
			          max = max >= data.size() ? max : data.size();
			        } while (true);
			        // _dataRowCount shares the property map with the columns, so consumers must
			        // not treat it as a property key.
			        map.put("_dataRowCount", Integer.valueOf(max));
			        all.put(mClass.getCode(), map);
			        return all;
			      } else
			      {
			        throw new BfpException((new StringBuilder("\u6570\u636E\u6587\u4EF6[")).append(file.getName()).append("]\u9519\u8BEF\uFF01\u65E0\u6548\u7684\u8F93\u5165\u6D41\u6587\u4EF6\uFF01").toString());
			      }
			    }
			    catch (IOException e)
			    {
			      e.printStackTrace();
			      throw new BfpException(e.getMessage(), e);
			    }
			    catch (BiffException e)
			    {
			      e.printStackTrace();
			      throw new BfpException(e.getMessage(), e);
			    }
			    finally
			    {
			      if (wb != null)
			        wb.close();
			      tmpFile.delete();
			    }
			  }

			  /**
			   * Gathers every value under the header cell named by the property's code, across all
			   * sheets in order, so sheet 1's rows come before sheet 2's. A sheet without that
			   * header, or with the marker text just left of it, adds nothing. Rows hidden during
			   * formatting are skipped.
			   */
			  private List getDataFromExcel(Sheet st[], MProperty mProperty, String path)
			    throws BfpException
			  {
			    List data = new ArrayList();
			    Cell cell = null;
			    // Properties with primitive type code 8 and no relation or enumeration are read as
			    // embedded images. For these, each visible row below the header yields a saved file path,
			    // or null when no image is anchored at that cell.
			    if (mProperty.getMRelation() == null && mProperty.getMDataType() != null && mProperty.getMDataType().getMEnumerationType() == null && mProperty.getMDataType().getMPrimitiveTypeCon() == 8)
			    {
			      for (int i = 0; i < st.length; i++)
			      {
			        cell = st[i].findCell(mProperty.getCode());
			        if (cell == null)
			          continue;
			        if (cell.getColumn() - 1 >= 0)
			        {
			          Cell c = st[i].getCell(cell.getColumn() - 1, cell.getRow());
			          if (c != null && "\u5916\u952E\u5217\u7F16\u7801".equals(c.getContents()))
			            continue;
			        }
			        for (int j = cell.getRow() + 1; j < st[i].getRows(); j++)
			          if (!st[i].getRowView(j).isHidden())
			            data.add(getImage(st[i], cell.getColumn(), j, path));

			      }

			      return data;
			    }
			    // For text and other values, one SimpleDateFormat pair is created per call and
			    // reused for every cell.
			    Cell tmpCell = null;
			    SimpleDateFormat dateDF = new SimpleDateFormat("yyyy-MM-dd");
			    SimpleDateFormat timestampDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			    // JExcelApi gives a cell's date and time as GMT, so they are formatted in GMT too.
			    timestampDF.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
			    for (int i = 0; i < st.length; i++)
			    {
			      cell = st[i].findCell(mProperty.getCode());
			      if (cell == null)
			        continue;
			      if (cell.getColumn() - 1 >= 0)
			      {
			        Cell c = st[i].getCell(cell.getColumn() - 1, cell.getRow());
			        if (c != null && "\u5916\u952E\u5217\u7F16\u7801".equals(c.getContents()))
			          continue;
			      }
			      for (int j = cell.getRow() + 1; j < st[i].getRows(); j++)
			      {
			        if (st[i].getRowView(j).isHidden())
			          continue;
			        tmpCell = st[i].getCell(cell.getColumn(), j);
			        // Only cells that Excel stores as dates are reformatted. Numbers and text are
			        // taken as their displayed contents, so a number shows exactly as the sheet
			        // formats it.
			        if (tmpCell.getType() == CellType.DATE)
			        {
			          DateCell dateCell = (DateCell)tmpCell;
			          // A date cell whose displayed text contains ':' is kept with its time part;
			          // otherwise only yyyy-MM-dd is kept. The 'HH' pattern gives a 24-hour clock.
			          if (StringUtils.indexOfIgnoreCase(dateCell.getContents(), ":") > -1)
			            data.add(timestampDF.format(dateCell.getDate()));
			          else
			            data.add(dateDF.format(dateCell.getDate()));
			        } else
			        {
			          data.add(st[i].getCell(cell.getColumn(), j).getContents());
			        }
			      }

			    }

			    return data;
			  }

			  /**
			   * Builds the working copy that import reads. The uploaded workbook is copied into a
			   * temporary .xls under the web root's tmpmodel folder, each sheet is reshaped, and
			   * the copy is written out. createTempFile throws IOException when tmpmodel does not
			   * exist, and that becomes a BfpException.
			   */
			  private File formatFile(File file, MClass mClass)
			    throws BfpException
			  {
			    File tmpFile = null;
			    Workbook wb = null;
			    WritableWorkbook workbook = null;
			    try
			    {
			      wb = Workbook.getWorkbook(file);
			      // The copy is named after the uploaded file with a unique part added and is
			      // written under tmpmodel, so uploads with the same file name get separate copies.
			      tmpFile = File.createTempFile((new StringBuilder("transfer")).append(file.getName()).toString(), "_tmp.xls", new File((new StringBuilder(String.valueOf(ServletActionContext.getServletContext().getRealPath("")))).append(File.separator).append("tmpmodel").toString()));
			      // The writable copy is built from the read workbook, so the upload itself is
			      // never modified.
			      workbook = Workbook.createWorkbook(tmpFile, wb);
			      WritableSheet ws[] = workbook.getSheets();
			      if (ws != null && ws.length > 0)
			      {
			        for (int i = 0; i < ws.length; i++)
			        {
			          // Columns are hidden before the row pass on purpose. formatEmptyRow ignores
			          // hidden columns, so a row whose only text lies in unmapped columns counts
			          // as empty and is hidden too.
			          ws[i] = formatEmptyColumn(ws[i], mClass);
			          ws[i] = formatEmptyRow(ws[i]);
			          ws[i] = formatMerge(ws[i]);
			        }

			        // Both workbooks are closed and nulled here, so finally does not close them a
			        // second time on the success path.
			        workbook.write();
			        workbook.close();
			        workbook = null;
			        wb.close();
			        wb = null;
			        return tmpFile;
			      } else
			      {
			        // A workbook with no sheets is rejected with a fixed message naming the file.
			        throw new BfpException((new StringBuilder("\u6B32\u5BFC\u5165\u7684excel\u6587\u4EF6[")).append(file.getName()).append("]\u65E0\u6548\uFF01").toString());
			      }
			    }
			    catch (IOException e)
			    {
			      e.printStackTrace();
			      throw new BfpException(e.getMessage(), e);
			    }
			    catch (BiffException e)
			    {
			      e.printStackTrace();
			      throw new BfpException(e.getMessage(), e);
			    }
			    catch (RowsExceededException e)
			    {
			      e.printStackTrace();
			      throw new BfpException(e.getMessage(), e);
			    }
			    catch (WriteException e)
			    {
			      e.printStackTrace();
			      throw new BfpException(e.getMessage(), e);
			    }
			    finally
			    {
			      if (workbook != null)
			      {
			        try
			        {
			          workbook.close();
			        }
			        catch (Exception e)
			        {
			          e.printStackTrace();
			        }
			      }
			      if (wb != null)
			        wb.close();
			    }
			  }

			  /**
			   * Hides every column whose header text is not the code of an eligible property. The
			   * header row is the row of the first eligible property's code found on the sheet. If
			   * none is found, the sheet is returned unchanged.
			   */
			  private WritableSheet formatEmptyColumn(WritableSheet ws, MClass mClass)
			  {
			    Cell cell = null;
			    String className = (new StringBuilder(String.valueOf(mClass.getPackageName()))).append(".vo.").append(mClass.getCode()).append("VO").toString();
			    boolean isLine = ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject");
			    Iterator iter = mClass.getMPropertyList().iterator();
			    do
			    {
			      if (!iter.hasNext())
			        break;
			      MProperty mProperty = (MProperty)iter.next();
			      // Same eligibility rule as the import scan, with "derived" in place of "not
			      // isIn". Non-detail classes skip derived properties. Detail classes skip
			      // "company", and skip derived properties other than "index".
			      if ((isLine || mProperty.isDerived()) && (!isLine || (mProperty.isDerived() && !mProperty.getCode().trim().equals("index")) || mProperty.getCode().trim().equals("company")))
			        continue;
			      cell = ws.findCell(mProperty.getCode());
			      if (cell != null)
			        break;
			    } while (true);
			    if (cell == null)
			      return ws;
			    // Header cells are compared after trimming. A column whose header differs only by
			    // surrounding spaces therefore stays visible.
			    for (int i = 0; i < ws.getColumns(); i++)
			    {
			      String content = ws.getCell(i, cell.getRow()).getContents();
			      boolean find = false;
			      Iterator iter1 = mClass.getMPropertyList().iterator();
			      do
			      {
			        if (find || !iter1.hasNext())
			          break;
			        MProperty mProperty = (MProperty)iter1.next();
			        if ((isLine || mProperty.isDerived()) && (!isLine || (mProperty.isDerived() && !mProperty.getCode().trim().equals("index")) || mProperty.getCode().trim().equals("company")))
			          continue;
			        if (content.trim().equals(mProperty.getCode().trim()))
			          find = true;
			      } while (true);
			      if (!find)
			      {
			        CellView cellView = new CellView();
			        cellView.setHidden(true);
			        ws.setColumnView(i, cellView);
			      }
			    }

			    return ws;
			  }

			  /**
			   * Unmerges each merged range listed from index 1 onward. Every empty cell in such a
			   * range is filled with the last non-empty text above it in the same column, so the
			   * single-cell reads during import see a value on every row.
			   */
			  private WritableSheet formatMerge(WritableSheet ws)
			    throws RowsExceededException
			  {
			    Range sheetMergeCount[] = ws.getMergedCells();
			    for (int i = 1; i < sheetMergeCount.length; i++)
			    {
			      SheetRangeImpl range = (SheetRangeImpl)sheetMergeCount[i];
			      ws.unmergeCells(range);
			      Cell tl = range.getTopLeft();
			      Cell br = range.getBottomRight();
			      for (int c = tl.getColumn(); c <= br.getColumn(); c++)
			      {
			        // The carried text resets for each column of the range. Example: for a range
			        // over rows 3–5 with "A" in row 3 of column 2, rows 4 and 5 get "A". If the
			        // top cell is empty, blank labels are written.
			        Object oldContent = "";
			        for (int r = tl.getRow(); r <= br.getRow(); r++)
			        {
			          Cell cell = ws.getCell(c, r);
			          if (cell.getType() != CellType.EMPTY)
			          {
			            oldContent = cell.getContents();
			          } else
			          {
			            WritableFont NormalFont = new WritableFont(jxl.write.WritableFont.ARIAL, 10);
			            WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			            try
			            {
			              normalFormat.setAlignment(Alignment.CENTRE);
			              jxl.write.Label xlslabel = null;
			              String txt = oldContent.toString();
			              xlslabel = new jxl.write.Label(c, r, txt, normalFormat);
			              ws.addCell(xlslabel);
			            }
			            catch (WriteException e)
			            {
			              e.printStackTrace();
			            }
			          }
			        }

			      }

			    }

			    return ws;
			  }

			  /**
			   * Hides each visible row that has no text in any visible column. getDataFromExcel
			   * later skips hidden rows, so blank spacer rows do not become empty records.
			   */
			  private WritableSheet formatEmptyRow(WritableSheet ws)
			    throws RowsExceededException
			  {
			    for (int i = 0; i < ws.getRows(); i++)
			    {
			      if (ws.getRowView(i).isHidden())
			        continue;
			      boolean isEmpty = true;
			      // The inner loop stops at the first visible non-empty cell. Text in hidden
			      // columns never keeps a row visible.
			      for (int j = 0; isEmpty && j < ws.getColumns(); j++)
			        if (!ws.getColumnView(j).isHidden() && ws.getCell(j, i).getContents() != null && !"".equals(ws.getCell(j, i).getContents()))
			          isEmpty = false;

			      if (!isEmpty)
			        continue;
			      ws.setRowView(i, true);
			    }

			    return ws;
			  }

			  /**
			   * Deletes each entry directly inside user.home followed by "\temp". File.delete
			   * returns false for a non-empty subdirectory, so such a directory remains.
			   */
			  private void clearTempDirectory()
			  {
			    File directory = new File((new StringBuilder(String.valueOf(System.getProperty("user.home")))).append("\\temp").toString());
			    if (directory.exists())
			    {
			      File files[] = directory.listFiles();
			      if (files != null && files.length > 0)
			      {
			        for (int i = 0; i < files.length; i++)
			        {
			          File file = files[i];
			          file.delete();
			        }

			      }
			    }
			  }

			  /**
			   * Returns the saved path of the first drawing whose anchor row and column, truncated
			   * to int, equal the given cell, or null when none does. Each lookup scans all
			   * drawings on the sheet.
			   */
			  private String getImage(Sheet sheet, int col, int row, String path)
			    throws BfpException
			  {
			    for (int last = 0; last < sheet.getNumberOfImages(); last++)
			    {
			      Image image = sheet.getDrawing(last);
			      int row1 = (int)image.getRow();
			      int col1 = (int)image.getColumn();
			      if (row1 == row && col1 == col)
			        return writeImage(image, path);
			    }

			    return null;
			  }

			  /**
			   * Writes the image bytes into the directory at path, creating it if needed. Returns
			   * a path relative to the upload root, not an absolute path.
			   */
			  private String writeImage(Image image, String path)
			    throws BfpException
			  {
			    try
			    {
			      File file = new File(path);
			      String pre = path.substring(path.lastIndexOf("\\") + 1, path.length());
			      if (path.indexOf("\\tmpmodel\\") != -1)
			        pre = path.substring(path.lastIndexOf("\\tmpmodel\\") + 1, path.length());
			      if (!file.exists())
			        file.mkdirs();
			      File directory = file;
			      // The file name is the current time in milliseconds followed by the image's base
			      // name. Example: 1700 and "a.png" give "1700a.png". Two images in the same
			      // millisecond with the same name share one file.
			      file = new File((new StringBuilder(String.valueOf(path))).append("\\").append(System.currentTimeMillis()).append(imageFileName(image)).toString());
			      // The resolved parent must be the target directory itself. Any name that
			      // resolves elsewhere makes the import fail with a BfpException.
			      if (!file.getCanonicalFile().getParentFile().equals(directory.getCanonicalFile()))
			        throw new BfpException((new StringBuilder("invalid image file name: ")).append(file.getName()).toString());
			      // An existing file with that name is not rewritten, but its name is still
			      // returned.
			      if (!file.exists())
			      {
			        file.createNewFile();
			        FileOutputStream fileOutputStream = new FileOutputStream(file);
			        fileOutputStream.write(image.getImageData());
			        fileOutputStream.close();
			      }
			      return (new StringBuilder(String.valueOf(pre))).append("\\").append(file.getName()).toString();
			    }
			    catch (FileNotFoundException e)
			    {
			      e.printStackTrace();
			      throw new BfpException(e.getMessage(), e);
			    }
			    catch (IOException e)
			    {
			      e.printStackTrace();
			      throw new BfpException(e.getMessage(), e);
			    }
			  }

			  /**
			   * Keeps only the part after the last '/' or '\'. Example: "pics/x\b.png" gives
			   * "b.png", so no directory part from the workbook reaches writeImage.
			   */
			  private String imageFileName(Image image)
			  {
			    String name = image.getImageFile().getName();
			    int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
			    return name.substring(sep + 1);
			  }

			  /**
			   * Re-runs the current query without paging and exports the result, either through
			   * exportToExcelAll or as a single sheet of the visible titles. The oid title is
			   * always left out of the single sheet.
			   */
			  public void exportToExcelFile()
			    throws BfpException
			  {
			    List tableTitle = getTableTitle(getQueryMain().getCurrentScheme());
			    List tableTitles = new ArrayList();
			    if (tableTitle != null && tableTitle.size() > 0)
			    {
			      for (int i = 0; i < tableTitle.size(); i++)
			      {
			        TableTitle title = (TableTitle)tableTitle.get(i);
			        if (!"oid".equals(title.getMProperty().getCode().trim()))
			          tableTitles.add(title);
			      }

			    }
			    List queryData = null;
			    MQueryData mQueryData = (MQueryData)getBfpActivityContext().get("queryData");
			    // From 0 with count Integer.MAX_VALUE asks findByCond for every matching row, not
			    // just the current page.
			    mQueryData.setFrom(0);
			    mQueryData.setCount(0x7fffffff);
			    ServiceParam param = new ServiceParam();
			    param.setParamType(org.evlaren.metadata.query.core.MQueryData.class);
			    param.setParam(mQueryData);
			    List list = new ArrayList();
			    list.add(param);
			    Boolean promptQuerySchemeCompanyCondition = (Boolean)getBfpMainContext().getContext((new StringBuilder(String.valueOf(getLoginNo()))).append(getParameter("activitycode")).toString()).get("PromptQuerySchemeCompanyCondition");
			    // When the per-user, per-activity flag PromptQuerySchemeCompanyCondition is set, a
			    // Boolean false is appended as a second service parameter.
			    if (promptQuerySchemeCompanyCondition != null && promptQuerySchemeCompanyCondition.booleanValue())
			    {
			      param = new ServiceParam();
			      param.setParamType(Boolean.TYPE);
			      param.setParam(Boolean.valueOf(false));
			      list.add(param);
			    }
			    String customFrom = (String)getBfpActivityContext().get("lastCustomFrom");
			    String customWhere = (String)getBfpActivityContext().get("lastCustomWhere");
			    // The last custom from and where clauses are put back on the scheme, together with
			    // the default class and project permissions, so the export selects the same rows
			    // as the last query.
			    mQueryData.getMQueryScheme().setValue("customFrom", customFrom);
			    mQueryData.getMQueryScheme().setValue("customWhere", customWhere);
			    getQueryMain().addDefaultMClassPermission(mQueryData.getMQueryScheme());
			    getQueryMain().addDefaultProjectPermission(mQueryData.getMQueryScheme());
			    queryData = (List)getServiceInvoker().servcieInvoker(getMActivity().getCode(), "findByCond", list);
			    if (queryData != null && queryData.size() > 0)
			    {
			      // Only the first Integer element is removed. This is required because
			      // exportToExcel casts every remaining element to IBfpValueObject.
			      for (Iterator iterator = queryData.iterator(); iterator.hasNext();)
			      {
			        Object o = iterator.next();
			        if (o instanceof Integer)
			        {
			          iterator.remove();
			          break;
			        }
			      }

			    }
			    String exportAll = getParameter("exportAll");
			    if ("true".equals(exportAll))
			      exportToExcelAll(getMClass(), queryData);
			    else
			      exportToExcel(getMClass().getCode(), getMClass().getName(), getQueryMain().getCurrentScheme().getName(), tableTitles, queryData);
			  }

			  /**
			   * Builds the single-sheet export in memory and writes it to <web
			   * root><transferFileHome>/<class code>_<login>_data.xls, then stores that file's
			   * name as exportFilePath. Titles that are not included are moved to the end and
			   * given zero width by the writer.
			   */
			  public void exportToExcel(String mClassCode, String mClassName, String sheetName, List<TableTitle> tableTitles, Collection datas)
			    throws BfpException
			  {
			    try
			    {
			      // Any empty code, name or sheet name, or an empty title list, makes this return
			      // without writing a file or setting exportFilePath.
			      if (StringUtils.isEmpty(mClassCode) || StringUtils.isEmpty(mClassName) || StringUtils.isEmpty(sheetName) || tableTitles == null || tableTitles.size() == 0)
			        return;
			      MClass mClass = getMClass(mClassCode);
			      Map ExceptMap = getExcelExceptMap();
			      String _except[] = ExceptMap == null ? null : (String[])ExceptMap.get(mClass.getCode());
			      Map includeMap = getExcelIncludeMap();
			      String _include[] = includeMap == null ? null : (String[])includeMap.get(mClass.getCode());
			      List includelist = null;
			      // With an include entry, every title except oid, status and salaryImport is
			      // kept. The entry's contents are not compared with the titles.
			      if (_include != null)
			      {
			        includelist = new ArrayList();
			        Iterator it = tableTitles.iterator();
			        do
			        {
			          if (!it.hasNext())
			            break;
			          TableTitle tt = (TableTitle)it.next();
			          if (!"oid".equals(tt.getMProperty().getCode().trim()) && !"status".equals(tt.getMProperty().getCode().trim()) && !"salaryImport".equals(tt.getMProperty().getCode().trim()))
			            includelist.add(tt);
			        } while (true);
			      } else
			      {
			        includelist = new ArrayList(tableTitles);
			      }
			      if (_except != null)
			      {
			        Iterator it = includelist.iterator();
			        do
			        {
			          if (!it.hasNext())
			            break;
			          TableTitle tt = (TableTitle)it.next();
			          // A title without an MProperty is matched against the except list by its
			          // property path.
			          String p = tt.getMProperty() == null ? tt.getPropertyPth() : tt.getMProperty().getCode();
			          int j = 0;
			          do
			          {
			            if (j >= _except.length)
			              break;
			            if (p.equals(_except[j]))
			            {
			              it.remove();
			              break;
			            }
			            j++;
			          } while (true);
			        } while (true);
			      }
			      // Kept titles move to the front and keep their order. Example: [status, company,
			      // salaryTotal] with the include entry becomes [company, salaryTotal, status]
			      // with exceptPos 2, so column 2 is hidden.
			      if (includelist.size() < tableTitles.size())
			      {
			        tableTitles.removeAll(includelist);
			        tableTitles.addAll(0, includelist);
			      }
			      int exceptPos = includelist.size();
			      String titles[] = new String[tableTitles.size()];
			      for (int i = 0; i < tableTitles.size(); i++)
			      {
			        TableTitle tt = tableTitles.get(i);
			        titles[i] = tt.getDisplay();
			      }

			      String fileName = "bfpweb";
			      BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
			      String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
			      String realPath = ServletActionContext.getServletContext().getRealPath("/");
			      File excelFile = new File((new StringBuilder(String.valueOf(realPath))).append(templateFilePath).append(File.separator).append(mClassCode).append("_").append(getLoginNo()).append("_data.xls").toString());
			      // The file is created first because the writer rejects any path that is not an
			      // existing regular file.
			      if (!excelFile.exists())
			        excelFile.createNewFile();
			      List exportData = new ArrayList();
			      // The writer expects this layout: element 0 is the title text "<class
			      // name>_<sheet name>", element 1 is the header array, and every later element is
			      // one row list as long as the headers.
			      exportData.add((new StringBuilder(String.valueOf(mClassName))).append("_").append(sheetName).toString());
			      exportData.add(titles);
			      if (datas != null && datas.size() > 0)
			      {
			        // Sorting works on a new list, so the caller's collection keeps its order.
			        // Without an orderby parameter, only detail classes are sorted, ascending by
			        // index.
			        String orderby = getParameter("orderby");
			        if (!StringUtils.isEmpty(orderby))
			        {
			          String desc = getParameter("desc");
			          datas = new ArrayList(datas);
			          CollectionUtils.sort((List)datas, orderby, "true".equals(desc));
			        } else
			        {
			          String className = (new StringBuilder(String.valueOf(mClass.getPackageName()))).append(".vo.").append(mClass.getCode()).append("VO").toString();
			          if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject"))
			          {
			            orderby = "index";
			            datas = new ArrayList(datas);
			            CollectionUtils.sort((List)datas, orderby);
			          }
			        }
			        Iterator iterator = datas.iterator();
			        do
			        {
			          if (!iterator.hasNext())
			            break;
			          Object o = iterator.next();
			          IBfpValueObject bfpValueObject = (IBfpValueObject)o;
			          // Records whose oprStatus is 3 are left out of the sheet.
			          if (bfpValueObject.getOprStatus() != 3)
			          {
			            List dataList = new ArrayList();
			            for (int j = 0; j < tableTitles.size(); j++)
			            {
			              TableTitle item = tableTitles.get(j);
			              Object value = null;
			              try
			              {
			                // The value path is chosen in order: the title's expression, then its
			                // property path, then its property code. Any OGNL failure gives an
			                // empty string rather than aborting the export.
			                String propertyPath = StringUtils.isEmpty(item.getExpression()) ? StringUtils.isEmpty(item.getPropertyPth()) ? item.getMProperty().getCode() : item.getPropertyPth() : item.getExpression();
			                value = ognl.Ognl.getValue(propertyPath, bfpValueObject);
			              }
			              catch (Exception e)
			              {
			                value = "";
			              }
			              if (value == null || "".equals(value))
			              {
			                dataList.add(value);
			                continue;
			              }
			              // Values of properties with primitive type code 8 become File objects,
			              // which the writer places as images.
			              if (item.getMProperty() != null && item.getMProperty().getMDataType() != null && item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 8)
			                dataList.add(new File((new StringBuilder()).append(value).toString()));
			              else
			                dataList.add(value);
			            }

			            exportData.add(dataList);
			          }
			        } while (true);
			      }
			      exportToExcel(sheetName, exportData, excelFile, exceptPos);
			      addInitData("exportFilePath", excelFile.getName());
			    }
			    catch (IOException e)
			    {
			      e.printStackTrace();
			      throw new BfpException(e.getMessage(), e);
			    }
			  }

			  /**
			   * Writes the structure built by exportToExcel into the file. Row 0 holds the merged
			   * title, row 1 the headers, and rows 2 onward one value per header with a format
			   * chosen by Java type. Equal neighbours in columns 0–2 are then merged, and columns
			   * from exceptPos onward are hidden. Every failure, including the structure check,
			   * surfaces as BfpException.
			   */
			  public void exportToExcel(String sheetName, List data, File file, int exceptPos)
			    throws BfpException
			  {
			    if (!file.isFile())
			      throw new IllegalArgumentException("The parameter file is not a normal File,may be it is a directory!");
			    if (data == null || data.size() <= 0)
			      throw new IllegalArgumentException("The parameter data is not null!");
			    WritableWorkbook wb = null;
			    try
			    {
			      int j = 0;
			      do
			      {
			        if (j >= data.size())
			          break;
			        // The whole structure is checked before the workbook is created. A wrong type,
			        // or a row whose size differs from the header count, throws before the file is
			        // touched.
			        if ((j != 1 && j != 0 && (data.get(j) instanceof List) && ((List)data.get(j)).size() == ((String[])data.get(1)).length || j == 0 && (data.get(0) instanceof String) || j == 1 && (data.get(j) instanceof String[])))
			        {
			          j++;
			          continue;
			        }
			        throw new BfpException("\u5BFC\u51FA\u7684\u6570\u636E\u7ED3\u6784\u4E0D\u6B63\u786E,\u6216\u8BB8\u5217\u6570\u548C\u6570\u636E\u96C6\u7684\u5217\u6570\u4E0D\u4E00\u81F4\uFF01");
			      } while (true);
			      System.out.println("exporting excel...");
			      wb = Workbook.createWorkbook(file);
			      WritableSheet ws = wb.createSheet(sheetName, 0);
			      int count = data.size();
			      // Despite its name, row is the number of header columns. The title merge and the
			      // per-row loop both depend on it.
			      int row = ((String[])data.get(1)).length;
			      WritableFont headerFont = new WritableFont(jxl.write.WritableFont.ARIAL, 12, jxl.write.WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			      WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			      headerFormat.setAlignment(Alignment.CENTRE);
			      WritableFont titleFont = new WritableFont(jxl.write.WritableFont.ARIAL, 10, jxl.write.WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			      WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			      titleFormat.setAlignment(Alignment.CENTRE);
			      WritableFont detFont = new WritableFont(jxl.write.WritableFont.ARIAL, 10, jxl.write.WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			      WritableCellFormat detFormat = new WritableCellFormat(detFont);
			      detFormat.setAlignment(Alignment.CENTRE);
			      jxl.write.NumberFormat nf = new jxl.write.NumberFormat("0.00");
			      WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
			      doubleFormat.setAlignment(Alignment.CENTRE);
			      jxl.write.NumberFormat nfi = new jxl.write.NumberFormat("0");
			      WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
			      intFormat.setAlignment(Alignment.CENTRE);
			      DateFormat df = new DateFormat("yyyy-MM-dd");
			      WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			      dateFormat.setAlignment(Alignment.CENTRE);
			      DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
			      WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
			      datetimeFormat.setAlignment(Alignment.CENTRE);
			      WritableFont NormalFont = new WritableFont(jxl.write.WritableFont.ARIAL, 10);
			      WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			      normalFormat.setAlignment(Alignment.CENTRE);
			      normalFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			      jxl.write.Label xlslabel = null;
			      Object cellData = null;
			      List dataList = null;
			      ws.mergeCells(0, 0, row - 1, 0);
			      ws.addCell(new jxl.write.Label(0, 0, data.get(0).toString(), headerFormat));
			      String titles[] = (String[])data.get(1);
			      for (int i = 0; i < titles.length; i++)
			        ws.addCell(new jxl.write.Label(i, 1, titles[i], titleFormat));

			      for (int i = 2; i < count; i++)
			      {
			        dataList = (List)data.get(i);
			        for (j = 0; j < row; j++)
			        {
			          cellData = dataList.get(j);
			          if (cellData != null)
			            if (cellData instanceof Timestamp)
			            {
			              Timestamp datetime = new Timestamp(((Timestamp)cellData).getTime() + 28800000L);
			              ws.addCell(new DateTime(j, i, datetime, datetimeFormat));
			            } else
			            if (cellData instanceof Date)
			            {
			              Date date = new Date(((Date)cellData).getTime() + 28800000L);
			              DateTime dateTime = new DateTime(j, i, date, dateFormat);
			              ws.addCell(dateTime);
			            } else
			            if ((cellData instanceof Integer) || (cellData instanceof Short))
			            {
			              jxl.write.Number number = new jxl.write.Number(j, i, ((Number)cellData).doubleValue(), intFormat);
			              ws.addCell(number);
			            } else
			            if ((cellData instanceof Double) || (cellData instanceof BigDecimal))
			            {
			              jxl.write.Number number = new jxl.write.Number(j, i, ((Number)cellData).doubleValue(), doubleFormat);
			              ws.addCell(number);
			            } else
			            if (cellData instanceof byte[])
			            {
			              // Images are anchored at the cell and span two columns by three rows, so
			              // they overlap the neighbouring cells rather than resizing the row.
			              WritableImage writableImage = new WritableImage(j, i, 2D, 3D, (byte[])cellData);
			              ws.addImage(writableImage);
			            } else
			            if (cellData instanceof File)
			            {
			              WritableImage writableImage = new WritableImage(j, i, 2D, 3D, (File)cellData);
			              ws.addImage(writableImage);
			            } else
			            {
			              String txt = cellData.toString();
			              xlslabel = new jxl.write.Label(j, i, txt, normalFormat);
			              ws.addCell(xlslabel);
			            }
			          else
			          {
			            // Null values still get an empty centred label, so every data cell carries
			            // the same format.
			            xlslabel = new jxl.write.Label(j, i, "", normalFormat);
			            ws.addCell(xlslabel);
			          }
			        }

			      }

			      // Columns from exceptPos onward keep their data but get zero width, so the
			      // export holds those values while they do not show.
			      if (exceptPos > 0)
			      {
			        for (int i = exceptPos; i < titles.length; i++)
			          ws.setColumnView(i, 0);

			      }
			      // The three loops merge runs of consecutive equal text in columns 0, 1 and 2.
			      // Rows past the data read as empty text, which closes the last run. Example:
			      // A,A,B in rows 2–4 merges rows 2–3, then row 4 alone.
			      String sTemp2 = "";
			      String sCru2 = "";
			      int tempRow2 = 2;
			      int rowStart2 = 2;
			      do
			      {
			        if (rowStart2 > data.size() + 1)
			          break;
			        sCru2 = ws.getCell(0, rowStart2).getContents();
			        if (rowStart2 == 2)
			          sTemp2 = sCru2;
			        else
			        if (!sTemp2.equals(sCru2))
			        {
			          ws.mergeCells(0, tempRow2, 0, rowStart2 - 1);
			          tempRow2 = rowStart2;
			          sTemp2 = sCru2;
			        }
			        rowStart2++;
			      } while (true);
			      String sTemp = "";
			      String sCru = "";
			      int tempRow = 2;
			      int rowStart = 2;
			      do
			      {
			        if (rowStart > data.size() + 1)
			          break;
			        sCru = ws.getCell(1, rowStart).getContents();
			        if (rowStart == 2)
			          sTemp = sCru;
			        else
			        if (!sTemp.equals(sCru))
			        {
			          ws.mergeCells(1, tempRow, 1, rowStart - 1);
			          tempRow = rowStart;
			          sTemp = sCru;
			        }
			        rowStart++;
			      } while (true);
			      String sTemp1 = "";
			      String sCru1 = "";
			      int tempRow1 = 2;
			      int rowStart1 = 2;
			      do
			      {
			        if (rowStart1 > data.size() + 1)
			          break;
			        sCru1 = ws.getCell(2, rowStart1).getContents();
			        if (rowStart1 == 2)
			          sTemp1 = sCru1;
			        else
			        if (!sTemp1.equals(sCru1))
			        {
			          ws.mergeCells(2, tempRow1, 2, rowStart1 - 1);
			          tempRow1 = rowStart1;
			          sTemp1 = sCru1;
			        }
			        rowStart1++;
			      } while (true);
			      wb.write();
			      wb.close();
			      wb = null;
			    }
			    catch (Exception e)
			    {
			      e.printStackTrace();
			      // A FileNotFoundException additionally prints a fixed message to standard
			      // output; it is still rethrown like every other exception.
			      if (e instanceof java.io.FileNotFoundException)
			        System.out.println("\u5BFC\u51FA\u6587\u4EF6\u5DF2\u6253\u5F00\uFF0C\u5173\u95ED\u540E\u624D\u80FD\u91CD\u65B0\u5BFC\u51FA\u3002");
			      throw new BfpException(e.getMessage(), e);
			    } finally {
			    	// Closes the workbook only when an exception left it open; the success path
			    	// has already closed it and set it to null.
			    	if (wb != null) {
			    		try {
			    			wb.close();
			    		} catch (Exception e) {
			    			e.printStackTrace();
			    		}
			    	}
			    }
			    System.out.println("exported excel.");
			  }

}
