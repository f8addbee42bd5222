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
