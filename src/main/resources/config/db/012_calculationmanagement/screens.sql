-- Screens of 012_calculationmanagement: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- AnnualBudgetBook (org.evlaren.calculationmanagement.budgetedit.main.AnnualBudgetBookMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnnualBudgetBook', 'AnnualBudgetBook', 'AnnualBudgetBook', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AnnualBudgetBook', 'AnnualBudgetBook_default', 'AnnualBudgetBook默认方案', 1, 1, 1, 'MC_AnnualBudgetBook');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AnnualBudgetBook_voucherID', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AnnualBudgetBook_voucherDate', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AnnualBudgetBook_budgetAmount', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_budgetAmount', 'budgetAmount', 'budgetAmount', 1, 120, 3),
('MQR_AnnualBudgetBook_budgetExecuteAmount', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_budgetExecuteAmount', 'budgetExecuteAmount', 'budgetExecuteAmount', 1, 120, 4),
('MQR_AnnualBudgetBook_handler', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_handler', 'handler', 'handler', 1, 120, 5),
('MQR_AnnualBudgetBook_month', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_month', 'month', 'month', 1, 120, 6),
('MQR_AnnualBudgetBook_remark', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_remark', 'remark', 'remark', 1, 120, 7),
('MQR_AnnualBudgetBook_srcMActivityOid', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_AnnualBudgetBook_srcMClassOid', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_AnnualBudgetBook_srcVoucherID', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_AnnualBudgetBook_srcVoucherOid', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_AnnualBudgetBook_usedBudgetAmount', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_usedBudgetAmount', 'usedBudgetAmount', 'usedBudgetAmount', 1, 120, 12),
('MQR_AnnualBudgetBook_usingBudgetAmount', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_usingBudgetAmount', 'usingBudgetAmount', 'usingBudgetAmount', 1, 120, 13),
('MQR_AnnualBudgetBook_vocherSource', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_AnnualBudgetBook_year', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_year', 'year', 'year', 1, 120, 15),
('MQR_AnnualBudgetBook_yearBudgetAmount', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_yearBudgetAmount', 'yearBudgetAmount', 'yearBudgetAmount', 1, 120, 16),
('MQR_AnnualBudgetBook_yearBudgetSurplus', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_yearBudgetSurplus', 'yearBudgetSurplus', 'yearBudgetSurplus', 1, 120, 17),
('MQR_AnnualBudgetBook_yearExecuteAmount', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_yearExecuteAmount', 'yearExecuteAmount', 'yearExecuteAmount', 1, 120, 18),
('MQR_AnnualBudgetBook_yearExecuteRate', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_yearExecuteRate', 'yearExecuteRate', 'yearExecuteRate', 1, 120, 19),
('MQR_AnnualBudgetBook_department', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_department', 'department', 'department', 1, 120, 20),
('MQR_AnnualBudgetBook_status', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AnnualBudgetBook_voucherID', 'MQS_AnnualBudgetBook', 'MPR_AnnualBudgetBook_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AnnualBudgetBook', 'AnnualBudgetBook', 'AnnualBudgetBook', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_calculationmanagement_budgetedit', 'MC_AnnualBudgetBook', 'MUM_AnnualBudgetBook', 'MQS_AnnualBudgetBook');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AnnualBudgetBook_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AnnualBudgetBook'),
('MAA_AnnualBudgetBook_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AnnualBudgetBook'),
('MAA_AnnualBudgetBook_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AnnualBudgetBook'),
('MAA_AnnualBudgetBook_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AnnualBudgetBook'),
('MAA_AnnualBudgetBook_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AnnualBudgetBook'),
('MAA_AnnualBudgetBook_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AnnualBudgetBook'),
('MAA_AnnualBudgetBook_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AnnualBudgetBook');

-- AnnualBudgetEdit (org.evlaren.calculationmanagement.budgetedit.main.AnnualBudgetEditMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnnualBudgetEdit', 'AnnualBudgetEdit', 'AnnualBudgetEdit', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AnnualBudgetEdit', 'AnnualBudgetEdit_default', 'AnnualBudgetEdit默认方案', 1, 1, 1, 'MC_AnnualBudgetEdit');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AnnualBudgetEdit_voucherID', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AnnualBudgetEdit_voucherDate', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AnnualBudgetEdit_balance', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_balance', 'balance', 'balance', 1, 120, 3),
('MQR_AnnualBudgetEdit_budgetAdjustClassify', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_budgetAdjustClassify', 'budgetAdjustClassify', 'budgetAdjustClassify', 1, 120, 4),
('MQR_AnnualBudgetEdit_budgetType', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_budgetType', 'budgetType', 'budgetType', 1, 120, 5),
('MQR_AnnualBudgetEdit_handler', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_handler', 'handler', 'handler', 1, 120, 6),
('MQR_AnnualBudgetEdit_incomeAmount', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_incomeAmount', 'incomeAmount', 'incomeAmount', 1, 120, 7),
('MQR_AnnualBudgetEdit_paymentAmount', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_paymentAmount', 'paymentAmount', 'paymentAmount', 1, 120, 8),
('MQR_AnnualBudgetEdit_remark', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_remark', 'remark', 'remark', 1, 120, 9),
('MQR_AnnualBudgetEdit_srcMActivityOid', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_AnnualBudgetEdit_srcMClassOid', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_AnnualBudgetEdit_srcVoucherID', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_AnnualBudgetEdit_srcVoucherOid', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_AnnualBudgetEdit_version', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_version', 'version', 'version', 1, 120, 14),
('MQR_AnnualBudgetEdit_versionName', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_versionName', 'versionName', 'versionName', 1, 120, 15),
('MQR_AnnualBudgetEdit_vocherSource', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_AnnualBudgetEdit_year', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_year', 'year', 'year', 1, 120, 17),
('MQR_AnnualBudgetEdit_department', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_department', 'department', 'department', 1, 120, 18),
('MQR_AnnualBudgetEdit_gestor', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_AnnualBudgetEdit_partA', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_partA', 'partA', 'partA', 1, 120, 20),
('MQR_AnnualBudgetEdit_status', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AnnualBudgetEdit_voucherID', 'MQS_AnnualBudgetEdit', 'MPR_AnnualBudgetEdit_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AnnualBudgetEdit', 'AnnualBudgetEdit', 'AnnualBudgetEdit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_calculationmanagement_budgetedit', 'MC_AnnualBudgetEdit', 'MUM_AnnualBudgetEdit', 'MQS_AnnualBudgetEdit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AnnualBudgetEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AnnualBudgetEdit'),
('MAA_AnnualBudgetEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AnnualBudgetEdit'),
('MAA_AnnualBudgetEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AnnualBudgetEdit'),
('MAA_AnnualBudgetEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AnnualBudgetEdit'),
('MAA_AnnualBudgetEdit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AnnualBudgetEdit'),
('MAA_AnnualBudgetEdit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AnnualBudgetEdit'),
('MAA_AnnualBudgetEdit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AnnualBudgetEdit'),
('MAA_AnnualBudgetEdit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AnnualBudgetEdit'),
('MAA_AnnualBudgetEdit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AnnualBudgetEdit'),
('MAA_AnnualBudgetEdit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AnnualBudgetEdit'),
('MAA_AnnualBudgetEdit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AnnualBudgetEdit');

-- YearBudgetGroupTotal (org.evlaren.calculationmanagement.budgetedit.main.YearBudgetGroupTotalMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YearBudgetGroupTotal', 'YearBudgetGroupTotal', 'YearBudgetGroupTotal', 0);

-- YearBudgetTotal (org.evlaren.calculationmanagement.budgetedit.main.YearBudgetTotalMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YearBudgetTotal', 'YearBudgetTotal', 'YearBudgetTotal', 0);

-- BudgetItems (org.evlaren.calculationmanagement.calculationdata.main.BudgetItemsMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BudgetItems', 'BudgetItems', 'BudgetItems', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BudgetItems', 'BudgetItems_default', 'BudgetItems默认方案', 1, 1, 1, 'MC_BudgetItems');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BudgetItems_code', 'MQS_BudgetItems', 'MPR_BudgetItems_code', 'code', 'code', 1, 120, 1),
('MQR_BudgetItems_name', 'MQS_BudgetItems', 'MPR_BudgetItems_name', 'name', 'name', 1, 120, 2),
('MQR_BudgetItems_balancePayments', 'MQS_BudgetItems', 'MPR_BudgetItems_balancePayments', 'balancePayments', 'balancePayments', 1, 120, 3),
('MQR_BudgetItems_banRate', 'MQS_BudgetItems', 'MPR_BudgetItems_banRate', 'banRate', 'banRate', 1, 120, 4),
('MQR_BudgetItems_budgetSubjectType', 'MQS_BudgetItems', 'MPR_BudgetItems_budgetSubjectType', 'budgetSubjectType', 'budgetSubjectType', 1, 120, 5),
('MQR_BudgetItems_controlDate', 'MQS_BudgetItems', 'MPR_BudgetItems_controlDate', 'controlDate', 'controlDate', 1, 120, 6),
('MQR_BudgetItems_controlNode', 'MQS_BudgetItems', 'MPR_BudgetItems_controlNode', 'controlNode', 'controlNode', 1, 120, 7),
('MQR_BudgetItems_enable', 'MQS_BudgetItems', 'MPR_BudgetItems_enable', 'enable', 'enable', 1, 120, 8),
('MQR_BudgetItems_leaf', 'MQS_BudgetItems', 'MPR_BudgetItems_leaf', 'leaf', 'leaf', 1, 120, 9),
('MQR_BudgetItems_leaf_field', 'MQS_BudgetItems', 'MPR_BudgetItems_leaf_field', 'leaf_field', 'leaf_field', 1, 120, 10),
('MQR_BudgetItems_remark', 'MQS_BudgetItems', 'MPR_BudgetItems_remark', 'remark', 'remark', 1, 120, 11),
('MQR_BudgetItems_struid', 'MQS_BudgetItems', 'MPR_BudgetItems_struid', 'struid', 'struid', 1, 120, 12),
('MQR_BudgetItems_warningRate', 'MQS_BudgetItems', 'MPR_BudgetItems_warningRate', 'warningRate', 'warningRate', 1, 120, 13),
('MQR_BudgetItems_accountClass', 'MQS_BudgetItems', 'MPR_BudgetItems_accountClass', 'accountClass', 'accountClass', 1, 120, 14),
('MQR_BudgetItems_creator', 'MQS_BudgetItems', 'MPR_BudgetItems_creator', 'creator', 'creator', 1, 120, 15),
('MQR_BudgetItems_company', 'MQS_BudgetItems', 'MPR_BudgetItems_company', 'company', 'company', 1, 120, 16),
('MQR_BudgetItems_status', 'MQS_BudgetItems', 'MPR_BudgetItems_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BudgetItems_code', 'MQS_BudgetItems', 'MPR_BudgetItems_code', 'code', 'code', 8, 1, 1),
('MQC_BudgetItems_name', 'MQS_BudgetItems', 'MPR_BudgetItems_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BudgetItems_code', 'MPR_BudgetItems_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BudgetItems', 'BudgetItems', 'BudgetItems', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_calculationmanagement_calculationdata', 'MC_BudgetItems', 'MUM_BudgetItems', 'MQS_BudgetItems');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BudgetItems_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BudgetItems'),
('MAA_BudgetItems_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BudgetItems'),
('MAA_BudgetItems_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BudgetItems'),
('MAA_BudgetItems_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BudgetItems'),
('MAA_BudgetItems_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BudgetItems'),
('MAA_BudgetItems_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BudgetItems'),
('MAA_BudgetItems_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BudgetItems');

-- AnnualBudgetExcuAnalysis (org.evlaren.calculationmanagement.report.main.AnnualBudgetExcuAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnnualBudgetExcuAnalysis', 'AnnualBudgetExcuAnalysis', 'AnnualBudgetExcuAnalysis', 0);

-- AnnualBudgetRatioAnalysis (org.evlaren.calculationmanagement.report.main.AnnualBudgetRatioAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnnualBudgetRatioAnalysis', 'AnnualBudgetRatioAnalysis', 'AnnualBudgetRatioAnalysis', 0);

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_012_calculationmanagement', '012_calculationmanagement', '测算管理', '00010010', 0, 1, 10, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_AnnualBudgetBook', 'AnnualBudgetBook', 'AnnualBudgetBook', '000100100001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_012_calculationmanagement', 'MA_AnnualBudgetBook', NULL),
('MENU_AnnualBudgetEdit', 'AnnualBudgetEdit', 'AnnualBudgetEdit', '000100100002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_012_calculationmanagement', 'MA_AnnualBudgetEdit', NULL),
('MENU_YearBudgetGroupTotal', 'YearBudgetGroupTotal', 'YearBudgetGroupTotal', '000100100003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_012_calculationmanagement', 'MA_VirtualMain', NULL),
('MENU_YearBudgetTotal', 'YearBudgetTotal', 'YearBudgetTotal', '000100100004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_012_calculationmanagement', 'MA_VirtualMain', NULL),
('MENU_BudgetItems', 'BudgetItems', 'BudgetItems', '000100100005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_012_calculationmanagement', 'MA_BudgetItems', NULL),
('MENU_AnnualBudgetExcuAnalysis', 'AnnualBudgetExcuAnalysis', 'AnnualBudgetExcuAnalysis', '000100100006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_012_calculationmanagement', 'MA_VirtualMain', NULL),
('MENU_AnnualBudgetRatioAnalysis', 'AnnualBudgetRatioAnalysis', 'AnnualBudgetRatioAnalysis', '000100100007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_012_calculationmanagement', 'MA_VirtualMain', NULL);
