-- 31: the budget reports' queries (annual budget overview and summary, execution monitor, ratio and execution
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

-- 31: the budget execution monitor (AnnualBudgetExecuteMonitor, a chart report whose class name has no
-- Main): its UI main and its menu leaf (reports open through activity VirtualMain).
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnnualBudgetExecuteMonitor', 'AnnualBudgetExecuteMonitor', '预算执行情况监管', 0);
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_AnnualBudgetExecuteMonitor', 'AnnualBudgetExecuteMonitor', '预算执行情况监管', '000100100008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_012_calculationmanagement', 'MA_VirtualMain', NULL);

-- 31: the screens' own operations (public methods of their Main) as buttons of their activities;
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
-- Detail lines: AnnualBudgetEditMain.getTableMUIItem takes the lines' sub-class item of the screen's UIs (HdCompatibleEditMain.getTableMUIItem,
-- UIs of type 1 or 2) and failed on none ("tableItem" is null) when the lines frame opened (initialDetail, also after saveDetail):
-- a detail UI of each line class holding the sub-class item of its header property, a column per line property.
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('AnnualBudgetEdit', 'annualBudgetEditLine', 'AnnualBudgetEdit', 'AnnualBudgetEditLine', 'AnnualBudgetEditLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, 7, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
