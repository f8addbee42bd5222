-- the budget reports' queries (annual budget overview and summary, execution monitor, ratio and execution
-- analyses), written in the annual budget book's domain, on the budget edits' lines and the book.
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findYearBudgetTotal', 'findYearBudgetTotal', '年度预算总览', 3, 'annualBudgetBookDomain', 'findYearBudgetTotal');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findYearBudgetTotal', 'findYearBudgetTotal', '年度预算总览', 1, 'MAT_FIND', 'MSE_findYearBudgetTotal');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findYearBudgetGroupTotalS', 'findYearBudgetGroupTotalS', '年度预算汇总', 3, 'annualBudgetBookDomain', 'findYearBudgetGroupTotalS');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findYearBudgetGroupTotalS', 'findYearBudgetGroupTotalS', '年度预算汇总', 1, 'MAT_FIND', 'MSE_findYearBudgetGroupTotalS');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findAnnualBudgetExecuteMonitorPage', 'findAnnualBudgetExecuteMonitorPage', '预算执行情况监管', 3, 'annualBudgetBookDomain', 'findAnnualBudgetExecuteMonitorPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findAnnualBudgetExecuteMonitorPage', 'findAnnualBudgetExecuteMonitorPage', '预算执行情况监管', 1, 'MAT_FIND', 'MSE_findAnnualBudgetExecuteMonitorPage');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findAnnualBudgetRatioAnalysis', 'findAnnualBudgetRatioAnalysis', '年度预算占比分析', 3, 'annualBudgetBookDomain', 'findAnnualBudgetRatioAnalysis');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findAnnualBudgetRatioAnalysis', 'findAnnualBudgetRatioAnalysis', '年度预算占比分析', 1, 'MAT_FIND', 'MSE_findAnnualBudgetRatioAnalysis');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findAnnualBudgetExcuAnalysisPage', 'findAnnualBudgetExcuAnalysisPage', '年度预算执行分析', 3, 'annualBudgetBookDomain', 'findAnnualBudgetExcuAnalysisPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findAnnualBudgetExcuAnalysisPage', 'findAnnualBudgetExcuAnalysisPage', '年度预算执行分析', 1, 'MAT_FIND', 'MSE_findAnnualBudgetExcuAnalysisPage');

-- the budget execution monitor (AnnualBudgetExecuteMonitor, a chart report whose class name has no
-- Main): its UI main and its menu leaf (reports open through activity VirtualMain).
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnnualBudgetExecuteMonitor', 'AnnualBudgetExecuteMonitor', '预算执行情况监管', 0);
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_AnnualBudgetExecuteMonitor', 'AnnualBudgetExecuteMonitor', '预算执行情况监管', '000100100008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_012_calculationmanagement', 'MA_VirtualMain', NULL);

-- the screens' own operations (public methods of their Main) as buttons of their activities;
-- the actions are global by code (MERGE: another part may name the same operation).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_upgradeNode', 'upgradeNode', '升级', 'UpgradeNode', 0, 0, NULL),
('MAC_demotionNode', 'demotionNode', '降级', 'DemotionNode', 0, 0, NULL),
('MAC_moveUpNode', 'moveUpNode', '上移', 'MoveUpNode', 0, 0, NULL),
('MAC_moveDownNode', 'moveDownNode', '下移', 'MoveDownNode', 0, 0, NULL),
('MAC_exportToExcelFile', 'exportToExcelFile', '导出', 'ExportToExcelFile', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_BudgetItems_upgradeNode', 30, 0, 1, 1, 'MAC_upgradeNode', 'MUM_BudgetItems'),
('MAA_BudgetItems_demotionNode', 31, 0, 1, 1, 'MAC_demotionNode', 'MUM_BudgetItems'),
('MAA_BudgetItems_moveUpNode', 32, 0, 1, 1, 'MAC_moveUpNode', 'MUM_BudgetItems'),
('MAA_BudgetItems_moveDownNode', 33, 0, 1, 1, 'MAC_moveDownNode', 'MUM_BudgetItems'),
('MAA_AnnualBudgetEdit_exportToExcelFile', 30, 0, 1, 1, 'MAC_exportToExcelFile', 'MUM_AnnualBudgetEdit');
-- AnnualBudgetEdit: its form, and its lines a grid of it (AnnualBudgetEditMain.getTableMUIItem fills the grid item's
-- columns with the subjects and months, for the lines' grid model and saveDetail's list)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_AnnualBudgetEdit_1', 'AnnualBudgetEdit', 'AnnualBudgetEdit', 1, 0, 1, 'MC_AnnualBudgetEdit', 'MUM_AnnualBudgetEdit');
INSERT INTO TMUIITEM (FOID, FNAME, FSTARTROW, FENDROW, FSTARTCOL, FENDCOL, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FREADONLY, FDISABLED, FMUI) VALUES
('MUI_AnnualBudgetEdit_1_balance', 'balance', 1, 1, 1, 1, 1, 'balance', 'balance', 7, NULL, 'MPR_AnnualBudgetEdit_balance', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_budgetAdjustClassify', 'budgetAdjustClassify', 2, 2, 1, 1, 1, 'budgetAdjustClassify', 'budgetAdjustClassify', 7, NULL, 'MPR_AnnualBudgetEdit_budgetAdjustClassify', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_budgetType', 'budgetType', 3, 3, 1, 1, 1, 'budgetType', 'budgetType', 7, NULL, 'MPR_AnnualBudgetEdit_budgetType', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_department', 'department', 4, 4, 1, 1, 1, 'department', 'department', 1, NULL, 'MPR_AnnualBudgetEdit_department', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_gestor', 'gestor', 5, 5, 1, 1, 1, 'gestor', 'gestor', 1, NULL, 'MPR_AnnualBudgetEdit_gestor', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_handler', 'handler', 6, 6, 1, 1, 1, 'handler', 'handler', 7, NULL, 'MPR_AnnualBudgetEdit_handler', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_incomeAmount', 'incomeAmount', 7, 7, 1, 1, 1, 'incomeAmount', 'incomeAmount', 7, NULL, 'MPR_AnnualBudgetEdit_incomeAmount', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_partA', 'partA', 8, 8, 1, 1, 1, 'partA', 'partA', 1, NULL, 'MPR_AnnualBudgetEdit_partA', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_paymentAmount', 'paymentAmount', 9, 9, 1, 1, 1, 'paymentAmount', 'paymentAmount', 7, NULL, 'MPR_AnnualBudgetEdit_paymentAmount', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_project', 'project', 10, 10, 1, 1, 1, 'project', 'project', 1, NULL, 'MPR_AnnualBudgetEdit_project', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_remark', 'remark', 11, 11, 1, 1, 1, 'remark', 'remark', 7, NULL, 'MPR_AnnualBudgetEdit_remark', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_srcMActivityOid', 'srcMActivityOid', 12, 12, 1, 1, 1, 'srcMActivityOid', 'srcMActivityOid', 7, NULL, 'MPR_AnnualBudgetEdit_srcMActivityOid', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_srcMClassOid', 'srcMClassOid', 13, 13, 1, 1, 1, 'srcMClassOid', 'srcMClassOid', 7, NULL, 'MPR_AnnualBudgetEdit_srcMClassOid', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_srcVoucherID', 'srcVoucherID', 14, 14, 1, 1, 1, 'srcVoucherID', 'srcVoucherID', 7, NULL, 'MPR_AnnualBudgetEdit_srcVoucherID', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_srcVoucherOid', 'srcVoucherOid', 15, 15, 1, 1, 1, 'srcVoucherOid', 'srcVoucherOid', 7, NULL, 'MPR_AnnualBudgetEdit_srcVoucherOid', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_version', 'version', 16, 16, 1, 1, 1, 'version', 'version', 7, NULL, 'MPR_AnnualBudgetEdit_version', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_versionName', 'versionName', 17, 17, 1, 1, 1, 'versionName', 'versionName', 7, NULL, 'MPR_AnnualBudgetEdit_versionName', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_vocherSource', 'vocherSource', 18, 18, 1, 1, 1, 'vocherSource', 'vocherSource', 7, NULL, 'MPR_AnnualBudgetEdit_vocherSource', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_voucherDate', 'voucherDate', 19, 19, 1, 1, 1, 'voucherDate', 'voucherDate', 7, NULL, 'MPR_AnnualBudgetEdit_voucherDate', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_voucherID', 'voucherID', 20, 20, 1, 1, 1, 'voucherID', 'voucherID', 7, NULL, 'MPR_AnnualBudgetEdit_voucherID', 0, 0, 'MUI_AnnualBudgetEdit_1'),
('MUI_AnnualBudgetEdit_1_year', 'year', 21, 21, 1, 1, 1, 'year', 'year', 7, NULL, 'MPR_AnnualBudgetEdit_year', 0, 0, 'MUI_AnnualBudgetEdit_1');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) KEY (FOID) VALUES
('MUII_AnnualBudgetEdit_lines', 'annualBudgetEditLine', 1, '预算明细', 'annualBudgetEditLine', 0, 0, 4, NULL, 'MPR_AnnualBudgetEdit_annualBudgetEditLine', 0, 1, 1, 0, 0, 'MUI_AnnualBudgetEdit_1');
-- AnnualBudgetBook: its list's grid adds a total row for each year, month, company and department
-- (AnnualBudgetBookMain.getJqGridJsonData reads each row's company): the company among the scheme's results
MERGE INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) KEY (FOID) VALUES
('MQR_AnnualBudgetBook_company', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_company', 'company', 'company', 1, 120, 22);
-- the reports' operations. A report with operations of its own gets an activity of its own
-- (code = the report's action, its UI main MUM_<report>, function type 1) holding the export as VirtualMain's and its
-- operations (list actions, type 1: query/viewReport.jsp posts the grid's picked rows as oid and oids with the page's
-- conditions; an operation's own parameters are the items of the UI its action names, a table-kind item (4) the picked
-- rows' values of the column its name gives); its menu leaf points at that activity (VirtualMain.getMActivity then takes
-- the activity of the request's activitycode).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_showTypePayView', 'showTypePayView', '查看收支类型明细', 'showTypePayView', 0, 0, NULL),
('MAC_showYearBudgetView', 'showYearBudgetView', '显示年度预算明细', 'showYearBudgetView', 0, 0, NULL);
-- AnnualBudgetExcuAnalysis
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_AnnualBudgetExcuAnalysis', 'AnnualBudgetExcuAnalysis', 'AnnualBudgetExcuAnalysis', 1, 0, 0, 1, 1, 0, 'MUM_AnnualBudgetExcuAnalysis');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES ('MUI_AnnualBudgetExcuAnalysis_showTypePayView', 'AnnualBudgetExcuAnalysis_showTypePayView', '查看收支类型明细', 1, NULL, 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_AnnualBudgetExcuAnalysis_showTypePayView_payMoney', 'payMoney', 1, 'payMoney', 'payMoney', 7, 0, 0, 'MUI_AnnualBudgetExcuAnalysis_showTypePayView'),
('MUII_AnnualBudgetExcuAnalysis_showTypePayView_department', 'department', 1, 'department', 'department', 7, 0, 0, 'MUI_AnnualBudgetExcuAnalysis_showTypePayView'),
('MUII_AnnualBudgetExcuAnalysis_showTypePayView_subject', 'subject', 1, 'subject', 'subject', 7, 0, 0, 'MUI_AnnualBudgetExcuAnalysis_showTypePayView'),
('MUII_AnnualBudgetExcuAnalysis_showTypePayView_month', 'month', 1, 'month', 'month', 7, 0, 0, 'MUI_AnnualBudgetExcuAnalysis_showTypePayView');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_AnnualBudgetExcuAnalysis_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_AnnualBudgetExcuAnalysis', NULL),
('MAA_AnnualBudgetExcuAnalysis_showTypePayView', 30, 0, 1, 1, 'MAC_showTypePayView', 'MUM_AnnualBudgetExcuAnalysis', 'MUI_AnnualBudgetExcuAnalysis_showTypePayView');
UPDATE TMMENU SET FMACTIVITY = 'MA_AnnualBudgetExcuAnalysis' WHERE FOID = 'MENU_AnnualBudgetExcuAnalysis';
-- YearBudgetGroupTotal
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_YearBudgetGroupTotal', 'YearBudgetGroupTotal', 'YearBudgetGroupTotal', 1, 0, 0, 1, 1, 0, 'MUM_YearBudgetGroupTotal');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES ('MUI_YearBudgetGroupTotal_showYearBudgetView', 'YearBudgetGroupTotal_showYearBudgetView', '显示年度预算明细', 1, NULL, 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_YearBudgetGroupTotal_showYearBudgetView_subject', 'subject', 1, 'subject', 'subject', 7, 0, 0, 'MUI_YearBudgetGroupTotal_showYearBudgetView'),
('MUII_YearBudgetGroupTotal_showYearBudgetView_month', 'month', 1, 'month', 'month', 7, 0, 0, 'MUI_YearBudgetGroupTotal_showYearBudgetView'),
('MUII_YearBudgetGroupTotal_showYearBudgetView_nodeType', 'nodeType', 1, 'nodeType', 'nodeType', 7, 0, 0, 'MUI_YearBudgetGroupTotal_showYearBudgetView'),
('MUII_YearBudgetGroupTotal_showYearBudgetView_excuType', 'excuType', 1, 'excuType', 'excuType', 7, 0, 0, 'MUI_YearBudgetGroupTotal_showYearBudgetView'),
('MUII_YearBudgetGroupTotal_showYearBudgetView_flag', 'flag', 1, 'flag', 'flag', 7, 0, 0, 'MUI_YearBudgetGroupTotal_showYearBudgetView'),
('MUII_YearBudgetGroupTotal_showYearBudgetView_nodeOid', 'nodeOid', 1, 'nodeOid', 'nodeOid', 7, 0, 0, 'MUI_YearBudgetGroupTotal_showYearBudgetView'),
('MUII_YearBudgetGroupTotal_showYearBudgetView_comCode', 'comCode', 1, 'comCode', 'comCode', 7, 0, 0, 'MUI_YearBudgetGroupTotal_showYearBudgetView'),
('MUII_YearBudgetGroupTotal_showYearBudgetView_groupType', 'groupType', 1, 'groupType', 'groupType', 7, 0, 0, 'MUI_YearBudgetGroupTotal_showYearBudgetView');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_YearBudgetGroupTotal_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_YearBudgetGroupTotal', NULL),
('MAA_YearBudgetGroupTotal_showYearBudgetView', 30, 0, 1, 1, 'MAC_showYearBudgetView', 'MUM_YearBudgetGroupTotal', 'MUI_YearBudgetGroupTotal_showYearBudgetView');
UPDATE TMMENU SET FMACTIVITY = 'MA_YearBudgetGroupTotal' WHERE FOID = 'MENU_YearBudgetGroupTotal';
-- YearBudgetTotal
MERGE INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMUIMAIN) KEY (FOID) VALUES ('MA_YearBudgetTotal', 'YearBudgetTotal', 'YearBudgetTotal', 1, 0, 0, 1, 1, 0, 'MUM_YearBudgetTotal');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES ('MUI_YearBudgetTotal_showYearBudgetView', 'YearBudgetTotal_showYearBudgetView', '显示年度预算明细', 1, NULL, 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_YearBudgetTotal_showYearBudgetView_subject', 'subject', 1, 'subject', 'subject', 7, 0, 0, 'MUI_YearBudgetTotal_showYearBudgetView'),
('MUII_YearBudgetTotal_showYearBudgetView_department', 'department', 1, 'department', 'department', 7, 0, 0, 'MUI_YearBudgetTotal_showYearBudgetView'),
('MUII_YearBudgetTotal_showYearBudgetView_project', 'project', 1, 'project', 'project', 7, 0, 0, 'MUI_YearBudgetTotal_showYearBudgetView'),
('MUII_YearBudgetTotal_showYearBudgetView_nodeType', 'nodeType', 1, 'nodeType', 'nodeType', 7, 0, 0, 'MUI_YearBudgetTotal_showYearBudgetView'),
('MUII_YearBudgetTotal_showYearBudgetView_excuType', 'excuType', 1, 'excuType', 'excuType', 7, 0, 0, 'MUI_YearBudgetTotal_showYearBudgetView'),
('MUII_YearBudgetTotal_showYearBudgetView_flag', 'flag', 1, 'flag', 'flag', 7, 0, 0, 'MUI_YearBudgetTotal_showYearBudgetView'),
('MUII_YearBudgetTotal_showYearBudgetView_nodeOid', 'nodeOid', 1, 'nodeOid', 'nodeOid', 7, 0, 0, 'MUI_YearBudgetTotal_showYearBudgetView'),
('MUII_YearBudgetTotal_showYearBudgetView_comCode', 'comCode', 1, 'comCode', 'comCode', 7, 0, 0, 'MUI_YearBudgetTotal_showYearBudgetView');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_YearBudgetTotal_exportToExcel', 1, 0, 1, 1, 'MAC_exportToExcel', 'MUM_YearBudgetTotal', NULL),
('MAA_YearBudgetTotal_showYearBudgetView', 30, 0, 1, 1, 'MAC_showYearBudgetView', 'MUM_YearBudgetTotal', 'MUI_YearBudgetTotal_showYearBudgetView');
UPDATE TMMENU SET FMACTIVITY = 'MA_YearBudgetTotal' WHERE FOID = 'MENU_YearBudgetTotal';
