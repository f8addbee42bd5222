-- Screens of 010_budgetmanagement: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- BudgetSet (org.evlaren.budgetmanagement.budgetset.main.BudgetSetMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BudgetSet', 'BudgetSet', 'BudgetSet', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BudgetSet', 'BudgetSet_default', 'BudgetSet默认方案', 1, 1, 1, 'MC_BudgetSet');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BudgetSet_autoUpdateMonthBudgetWhenReviseYearBudget', 'MQS_BudgetSet', 'MPR_BudgetSet_autoUpdateMonthBudgetWhenReviseYearBudget', 'autoUpdateMonthBudgetWhenReviseYearBudget', 'autoUpdateMonthBudgetWhenReviseYearBudget', 1, 120, 1),
('MQR_BudgetSet_budPeriodC', 'MQS_BudgetSet', 'MPR_BudgetSet_budPeriodC', 'budPeriodC', 'budPeriodC', 1, 120, 2),
('MQR_BudgetSet_budPeriodP', 'MQS_BudgetSet', 'MPR_BudgetSet_budPeriodP', 'budPeriodP', 'budPeriodP', 1, 120, 3),
('MQR_BudgetSet_budYearC', 'MQS_BudgetSet', 'MPR_BudgetSet_budYearC', 'budYearC', 'budYearC', 1, 120, 4),
('MQR_BudgetSet_budgetAllowEditWeek', 'MQS_BudgetSet', 'MPR_BudgetSet_budgetAllowEditWeek', 'budgetAllowEditWeek', 'budgetAllowEditWeek', 1, 120, 5),
('MQR_BudgetSet_currentMonthAdjust', 'MQS_BudgetSet', 'MPR_BudgetSet_currentMonthAdjust', 'currentMonthAdjust', 'currentMonthAdjust', 1, 120, 6),
('MQR_BudgetSet_enableBudgetDate', 'MQS_BudgetSet', 'MPR_BudgetSet_enableBudgetDate', 'enableBudgetDate', 'enableBudgetDate', 1, 120, 7),
('MQR_BudgetSet_enabledPeriodC', 'MQS_BudgetSet', 'MPR_BudgetSet_enabledPeriodC', 'enabledPeriodC', 'enabledPeriodC', 1, 120, 8),
('MQR_BudgetSet_executeMonthAdjust', 'MQS_BudgetSet', 'MPR_BudgetSet_executeMonthAdjust', 'executeMonthAdjust', 'executeMonthAdjust', 1, 120, 9),
('MQR_BudgetSet_firstCodeDigit', 'MQS_BudgetSet', 'MPR_BudgetSet_firstCodeDigit', 'firstCodeDigit', 'firstCodeDigit', 1, 120, 10),
('MQR_BudgetSet_isAddLowerC', 'MQS_BudgetSet', 'MPR_BudgetSet_isAddLowerC', 'isAddLowerC', 'isAddLowerC', 1, 120, 11),
('MQR_BudgetSet_isAddLowerP', 'MQS_BudgetSet', 'MPR_BudgetSet_isAddLowerP', 'isAddLowerP', 'isAddLowerP', 1, 120, 12),
('MQR_BudgetSet_isBigYearBud', 'MQS_BudgetSet', 'MPR_BudgetSet_isBigYearBud', 'isBigYearBud', 'isBigYearBud', 1, 120, 13),
('MQR_BudgetSet_isCollectAudit', 'MQS_BudgetSet', 'MPR_BudgetSet_isCollectAudit', 'isCollectAudit', 'isCollectAudit', 1, 120, 14),
('MQR_BudgetSet_isEnableBud', 'MQS_BudgetSet', 'MPR_BudgetSet_isEnableBud', 'isEnableBud', 'isEnableBud', 1, 120, 15),
('MQR_BudgetSet_isGroupCtrlAcct', 'MQS_BudgetSet', 'MPR_BudgetSet_isGroupCtrlAcct', 'isGroupCtrlAcct', 'isGroupCtrlAcct', 1, 120, 16),
('MQR_BudgetSet_isGroupCtrlC', 'MQS_BudgetSet', 'MPR_BudgetSet_isGroupCtrlC', 'isGroupCtrlC', 'isGroupCtrlC', 1, 120, 17),
('MQR_BudgetSet_isGroupCtrlP', 'MQS_BudgetSet', 'MPR_BudgetSet_isGroupCtrlP', 'isGroupCtrlP', 'isGroupCtrlP', 1, 120, 18),
('MQR_BudgetSet_lowerCodeDigit', 'MQS_BudgetSet', 'MPR_BudgetSet_lowerCodeDigit', 'lowerCodeDigit', 'lowerCodeDigit', 1, 120, 19),
('MQR_BudgetSet_maxReviseRangeOfYearBudgetCount', 'MQS_BudgetSet', 'MPR_BudgetSet_maxReviseRangeOfYearBudgetCount', 'maxReviseRangeOfYearBudgetCount', 'maxReviseRangeOfYearBudgetCount', 1, 120, 20),
('MQR_BudgetSet_status', 'MQS_BudgetSet', 'MPR_BudgetSet_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BudgetSet', 'BudgetSet', 'BudgetSet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_budgetset', 'MC_BudgetSet', 'MUM_BudgetSet', 'MQS_BudgetSet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BudgetSet_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BudgetSet'),
('MAA_BudgetSet_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BudgetSet'),
('MAA_BudgetSet_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BudgetSet'),
('MAA_BudgetSet_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BudgetSet'),
('MAA_BudgetSet_save', 5, 0, 1, 2, 'MAC_save', 'MUM_BudgetSet');

-- BudgetAccount (org.evlaren.budgetmanagement.common.main.BudgetAccountMain, BfpMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BudgetAccount', 'BudgetAccount', 'CmpAndProAccountLine', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CmpAndProAccountLine', 'CmpAndProAccountLine_default', 'CmpAndProAccountLine默认方案', 1, 1, 1, 'MC_CmpAndProAccountLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CmpAndProAccountLine_code', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_code', 'code', 'code', 1, 120, 1),
('MQR_CmpAndProAccountLine_name', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name', 'name', 'name', 1, 120, 2),
('MQR_CmpAndProAccountLine_apportionType', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_apportionType', 'apportionType', 'apportionType', 1, 120, 3),
('MQR_CmpAndProAccountLine_budgetControl', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_budgetControl', 'budgetControl', 'budgetControl', 1, 120, 4),
('MQR_CmpAndProAccountLine_bugsetCtrlLevel', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_bugsetCtrlLevel', 'bugsetCtrlLevel', 'bugsetCtrlLevel', 1, 120, 5),
('MQR_CmpAndProAccountLine_ctrlGrade', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_ctrlGrade', 'ctrlGrade', 'ctrlGrade', 1, 120, 6),
('MQR_CmpAndProAccountLine_ctrlType', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_ctrlType', 'ctrlType', 'ctrlType', 1, 120, 7),
('MQR_CmpAndProAccountLine_forbidScale', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_forbidScale', 'forbidScale', 'forbidScale', 1, 120, 8),
('MQR_CmpAndProAccountLine_index', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_index', 'index', 'index', 1, 120, 9),
('MQR_CmpAndProAccountLine_isEnable', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_isEnable', 'isEnable', 'isEnable', 1, 120, 10),
('MQR_CmpAndProAccountLine_isGroupAcct', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_isGroupAcct', 'isGroupAcct', 'isGroupAcct', 1, 120, 11),
('MQR_CmpAndProAccountLine_leaf', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_leaf', 'leaf', 'leaf', 1, 120, 12),
('MQR_CmpAndProAccountLine_preWarnScale', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_preWarnScale', 'preWarnScale', 'preWarnScale', 1, 120, 13),
('MQR_CmpAndProAccountLine_remark', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_remark', 'remark', 'remark', 1, 120, 14),
('MQR_CmpAndProAccountLine_srcVoucherLineOid', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 120, 15),
('MQR_CmpAndProAccountLine_struId', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_struId', 'struId', 'struId', 1, 120, 16),
('MQR_CmpAndProAccountLine_usedQty', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_usedQty', 'usedQty', 'usedQty', 1, 120, 17),
('MQR_CmpAndProAccountLine_accountClassify', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_accountClassify', 'accountClassify', 'accountClassify', 1, 120, 18),
('MQR_CmpAndProAccountLine_budgetItems', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_budgetItems', 'budgetItems', 'budgetItems', 1, 120, 19),
('MQR_CmpAndProAccountLine_dutyDept', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_dutyDept', 'dutyDept', 'dutyDept', 1, 120, 20),
('MQR_CmpAndProAccountLine_status', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CmpAndProAccountLine_code', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_code', 'code', 'code', 8, 1, 1),
('MQC_CmpAndProAccountLine_name', 'MQS_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BudgetAccount', 'BudgetAccount', 'CmpAndProAccountLine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_groupmanagement_subject', 'MC_CmpAndProAccountLine', 'MUM_BudgetAccount', 'MQS_CmpAndProAccountLine');

-- BudgetCommonSuper (org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BudgetCommonSuper', 'BudgetCommonSuper', 'PartTimeInformation', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PartTimeInformation', 'PartTimeInformation_default', 'PartTimeInformation默认方案', 1, 1, 1, 'MC_PartTimeInformation');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PartTimeInformation_index', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_index', 'index', 'index', 1, 120, 1),
('MQR_PartTimeInformation_partTimeExistSalary', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_partTimeExistSalary', 'partTimeExistSalary', 'partTimeExistSalary', 1, 120, 2),
('MQR_PartTimeInformation_partTimeSalary', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_partTimeSalary', 'partTimeSalary', 'partTimeSalary', 1, 120, 3),
('MQR_PartTimeInformation_redployOid', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_redployOid', 'redployOid', 'redployOid', 1, 120, 4),
('MQR_PartTimeInformation_remark', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_remark', 'remark', 'remark', 1, 120, 5),
('MQR_PartTimeInformation_srcVoucherLineOid', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 120, 6),
('MQR_PartTimeInformation_usedQty', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_usedQty', 'usedQty', 'usedQty', 1, 120, 7),
('MQR_PartTimeInformation_parent', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_parent', 'parent', 'parent', 1, 120, 8),
('MQR_PartTimeInformation_partTimeCompany', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_partTimeCompany', 'partTimeCompany', 'partTimeCompany', 1, 120, 9),
('MQR_PartTimeInformation_partTimeDepartment', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_partTimeDepartment', 'partTimeDepartment', 'partTimeDepartment', 1, 120, 10),
('MQR_PartTimeInformation_partTimePosition', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_partTimePosition', 'partTimePosition', 'partTimePosition', 1, 120, 11),
('MQR_PartTimeInformation_creator', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_creator', 'creator', 'creator', 1, 120, 12),
('MQR_PartTimeInformation_company', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_company', 'company', 'company', 1, 120, 13),
('MQR_PartTimeInformation_status', 'MQS_PartTimeInformation', 'MPR_PartTimeInformation_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BudgetCommonSuper', 'BudgetCommonSuper', 'PartTimeInformation', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_PartTimeInformation', 'MUM_BudgetCommonSuper', 'MQS_PartTimeInformation');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BudgetCommonSuper_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BudgetCommonSuper'),
('MAA_BudgetCommonSuper_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BudgetCommonSuper'),
('MAA_BudgetCommonSuper_find', 3, 0, 1, 1, 'MAC_find', 'MUM_BudgetCommonSuper'),
('MAA_BudgetCommonSuper_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_BudgetCommonSuper'),
('MAA_BudgetCommonSuper_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BudgetCommonSuper'),
('MAA_BudgetCommonSuper_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_BudgetCommonSuper'),
('MAA_BudgetCommonSuper_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_BudgetCommonSuper');

-- BudgetProjectAccount (org.evlaren.budgetmanagement.common.main.BudgetProjectAccountMain, BfpMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BudgetProjectAccount', 'BudgetProjectAccount', 'ProjectAccountLine', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectAccountLine', 'ProjectAccountLine_default', 'ProjectAccountLine默认方案', 1, 1, 1, 'MC_ProjectAccountLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectAccountLine_code', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectAccountLine_name', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectAccountLine_amount', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_amount', 'amount', 'amount', 1, 120, 3),
('MQR_ProjectAccountLine_apportionType', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_apportionType', 'apportionType', 'apportionType', 1, 120, 4),
('MQR_ProjectAccountLine_bugsetCtrlLevel', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_bugsetCtrlLevel', 'bugsetCtrlLevel', 'bugsetCtrlLevel', 1, 120, 5),
('MQR_ProjectAccountLine_bugsetForbidScale', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_bugsetForbidScale', 'bugsetForbidScale', 'bugsetForbidScale', 1, 120, 6),
('MQR_ProjectAccountLine_bugsetWarnScale', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_bugsetWarnScale', 'bugsetWarnScale', 'bugsetWarnScale', 1, 120, 7),
('MQR_ProjectAccountLine_ctrlGrade', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_ctrlGrade', 'ctrlGrade', 'ctrlGrade', 1, 120, 8),
('MQR_ProjectAccountLine_ctrlLevel', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_ctrlLevel', 'ctrlLevel', 'ctrlLevel', 1, 120, 9),
('MQR_ProjectAccountLine_ctrlType', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_ctrlType', 'ctrlType', 'ctrlType', 1, 120, 10),
('MQR_ProjectAccountLine_enable', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_enable', 'enable', 'enable', 1, 120, 11),
('MQR_ProjectAccountLine_forbidScale', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_forbidScale', 'forbidScale', 'forbidScale', 1, 120, 12),
('MQR_ProjectAccountLine_groupAcct', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_groupAcct', 'groupAcct', 'groupAcct', 1, 120, 13),
('MQR_ProjectAccountLine_index', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_index', 'index', 'index', 1, 120, 14),
('MQR_ProjectAccountLine_isEnable', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_isEnable', 'isEnable', 'isEnable', 1, 120, 15),
('MQR_ProjectAccountLine_isGroupAcct', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_isGroupAcct', 'isGroupAcct', 'isGroupAcct', 1, 120, 16),
('MQR_ProjectAccountLine_leaf', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_leaf', 'leaf', 'leaf', 1, 120, 17),
('MQR_ProjectAccountLine_noTaxAmount', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 120, 18),
('MQR_ProjectAccountLine_preWarnScale', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_preWarnScale', 'preWarnScale', 'preWarnScale', 1, 120, 19),
('MQR_ProjectAccountLine_remark', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_remark', 'remark', 'remark', 1, 120, 20),
('MQR_ProjectAccountLine_status', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectAccountLine_code', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectAccountLine_name', 'MQS_ProjectAccountLine', 'MPR_ProjectAccountLine_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BudgetProjectAccount', 'BudgetProjectAccount', 'ProjectAccountLine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectdata', 'MC_ProjectAccountLine', 'MUM_BudgetProjectAccount', 'MQS_ProjectAccountLine');

-- BudgetValidate (org.evlaren.budgetmanagement.common.main.BudgetValidateMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BudgetValidate', 'BudgetValidate', 'BudgetValidate', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BudgetValidate', 'BudgetValidate', 'BudgetValidate', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_BudgetValidate', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BudgetValidate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BudgetValidate'),
('MAA_BudgetValidate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BudgetValidate'),
('MAA_BudgetValidate_find', 3, 0, 1, 1, 'MAC_find', 'MUM_BudgetValidate');

-- CmpBudCommonSuper (org.evlaren.budgetmanagement.common.main.CmpBudCommonSuperMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CmpBudCommonSuper', 'CmpBudCommonSuper', 'CmpBudgetCollect', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CmpBudgetCollect', 'CmpBudgetCollect_default', 'CmpBudgetCollect默认方案', 1, 1, 1, 'MC_CmpBudgetCollect');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CmpBudgetCollect_voucherID', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CmpBudgetCollect_voucherDate', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CmpBudgetCollect_budgetPeriod', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_budgetPeriod', 'budgetPeriod', 'budgetPeriod', 1, 120, 3),
('MQR_CmpBudgetCollect_budgetYear', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_budgetYear', 'budgetYear', 'budgetYear', 1, 120, 4),
('MQR_CmpBudgetCollect_collectDeptNames', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_collectDeptNames', 'collectDeptNames', 'collectDeptNames', 1, 120, 5),
('MQR_CmpBudgetCollect_expendSum', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_expendSum', 'expendSum', 'expendSum', 1, 120, 6),
('MQR_CmpBudgetCollect_handler', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_handler', 'handler', 'handler', 1, 120, 7),
('MQR_CmpBudgetCollect_incomeSum', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_incomeSum', 'incomeSum', 'incomeSum', 1, 120, 8),
('MQR_CmpBudgetCollect_profit', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_profit', 'profit', 'profit', 1, 120, 9),
('MQR_CmpBudgetCollect_remark', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_remark', 'remark', 'remark', 1, 120, 10),
('MQR_CmpBudgetCollect_srcMActivityOid', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_CmpBudgetCollect_srcMClassOid', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_CmpBudgetCollect_srcVoucherID', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_CmpBudgetCollect_srcVoucherOid', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_CmpBudgetCollect_vaLidate', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_vaLidate', 'vaLidate', 'vaLidate', 1, 120, 15),
('MQR_CmpBudgetCollect_version', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_version', 'version', 'version', 1, 120, 16),
('MQR_CmpBudgetCollect_versionNum', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_versionNum', 'versionNum', 'versionNum', 1, 120, 17),
('MQR_CmpBudgetCollect_vocherSource', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_CmpBudgetCollect_gestor', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_CmpBudgetCollect_creator', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_creator', 'creator', 'creator', 1, 120, 20),
('MQR_CmpBudgetCollect_status', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CmpBudgetCollect_voucherID', 'MQS_CmpBudgetCollect', 'MPR_CmpBudgetCollect_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CmpBudCommonSuper', 'CmpBudCommonSuper', 'CmpBudgetCollect', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_companybudgetset', 'MC_CmpBudgetCollect', 'MUM_CmpBudCommonSuper', 'MQS_CmpBudgetCollect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CmpBudCommonSuper_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CmpBudCommonSuper'),
('MAA_CmpBudCommonSuper_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CmpBudCommonSuper'),
('MAA_CmpBudCommonSuper_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CmpBudCommonSuper'),
('MAA_CmpBudCommonSuper_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CmpBudCommonSuper'),
('MAA_CmpBudCommonSuper_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CmpBudCommonSuper'),
('MAA_CmpBudCommonSuper_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CmpBudCommonSuper'),
('MAA_CmpBudCommonSuper_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CmpBudCommonSuper');

-- CmpBudgetCollect (org.evlaren.budgetmanagement.companybudgetset.main.CmpBudgetCollectMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CmpBudgetCollect', 'CmpBudgetCollect', 'CmpBudgetCollect', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CmpBudgetCollect', 'CmpBudgetCollect', 'CmpBudgetCollect', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_companybudgetset', 'MC_CmpBudgetCollect', 'MUM_CmpBudgetCollect', 'MQS_CmpBudgetCollect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CmpBudgetCollect_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CmpBudgetCollect'),
('MAA_CmpBudgetCollect_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CmpBudgetCollect'),
('MAA_CmpBudgetCollect_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CmpBudgetCollect'),
('MAA_CmpBudgetCollect_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CmpBudgetCollect'),
('MAA_CmpBudgetCollect_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CmpBudgetCollect'),
('MAA_CmpBudgetCollect_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CmpBudgetCollect'),
('MAA_CmpBudgetCollect_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CmpBudgetCollect');

-- CmpBudgetView (org.evlaren.budgetmanagement.companybudgetset.main.CmpBudgetViewMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CmpBudgetView', 'CmpBudgetView', 'CmpBudgetCollect', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CmpBudgetView', 'CmpBudgetView', 'CmpBudgetCollect', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_companybudgetset', 'MC_CmpBudgetCollect', 'MUM_CmpBudgetView', 'MQS_CmpBudgetCollect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CmpBudgetView_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CmpBudgetView'),
('MAA_CmpBudgetView_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CmpBudgetView'),
('MAA_CmpBudgetView_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CmpBudgetView'),
('MAA_CmpBudgetView_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CmpBudgetView'),
('MAA_CmpBudgetView_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CmpBudgetView'),
('MAA_CmpBudgetView_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CmpBudgetView'),
('MAA_CmpBudgetView_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CmpBudgetView');

-- DeptBudgetAdjust (org.evlaren.budgetmanagement.companybudgetset.main.DeptBudgetAdjustMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DeptBudgetAdjust', 'DeptBudgetAdjust', 'DeptBudgetSet', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DeptBudgetSet', 'DeptBudgetSet_default', 'DeptBudgetSet默认方案', 1, 1, 1, 'MC_DeptBudgetSet');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DeptBudgetSet_voucherID', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DeptBudgetSet_voucherDate', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_DeptBudgetSet_budgetPeriod', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_budgetPeriod', 'budgetPeriod', 'budgetPeriod', 1, 120, 3),
('MQR_DeptBudgetSet_budgetTotal', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_budgetTotal', 'budgetTotal', 'budgetTotal', 1, 120, 4),
('MQR_DeptBudgetSet_budgetYear', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_budgetYear', 'budgetYear', 'budgetYear', 1, 120, 5),
('MQR_DeptBudgetSet_handler', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_handler', 'handler', 'handler', 1, 120, 6),
('MQR_DeptBudgetSet_overTotal', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_overTotal', 'overTotal', 'overTotal', 1, 120, 7),
('MQR_DeptBudgetSet_remark', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_remark', 'remark', 'remark', 1, 120, 8),
('MQR_DeptBudgetSet_srcMActivityOid', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_DeptBudgetSet_srcMClassOid', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_DeptBudgetSet_srcVoucherID', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_DeptBudgetSet_srcVoucherOid', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_DeptBudgetSet_vaLidate', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_vaLidate', 'vaLidate', 'vaLidate', 1, 120, 13),
('MQR_DeptBudgetSet_version', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_version', 'version', 'version', 1, 120, 14),
('MQR_DeptBudgetSet_versionNum', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_versionNum', 'versionNum', 'versionNum', 1, 120, 15),
('MQR_DeptBudgetSet_vocherSource', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_DeptBudgetSet_dutyDept', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_dutyDept', 'dutyDept', 'dutyDept', 1, 120, 17),
('MQR_DeptBudgetSet_gestor', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_DeptBudgetSet_creator', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_creator', 'creator', 'creator', 1, 120, 19),
('MQR_DeptBudgetSet_company', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_company', 'company', 'company', 1, 120, 20),
('MQR_DeptBudgetSet_status', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DeptBudgetSet_voucherID', 'MQS_DeptBudgetSet', 'MPR_DeptBudgetSet_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DeptBudgetAdjust', 'DeptBudgetAdjust', 'DeptBudgetSet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_companybudgetset', 'MC_DeptBudgetSet', 'MUM_DeptBudgetAdjust', 'MQS_DeptBudgetSet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DeptBudgetAdjust_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DeptBudgetAdjust'),
('MAA_DeptBudgetAdjust_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DeptBudgetAdjust'),
('MAA_DeptBudgetAdjust_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DeptBudgetAdjust'),
('MAA_DeptBudgetAdjust_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DeptBudgetAdjust'),
('MAA_DeptBudgetAdjust_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DeptBudgetAdjust'),
('MAA_DeptBudgetAdjust_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DeptBudgetAdjust'),
('MAA_DeptBudgetAdjust_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DeptBudgetAdjust'),
('MAA_DeptBudgetAdjust_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DeptBudgetAdjust'),
('MAA_DeptBudgetAdjust_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DeptBudgetAdjust'),
('MAA_DeptBudgetAdjust_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DeptBudgetAdjust'),
('MAA_DeptBudgetAdjust_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DeptBudgetAdjust');

-- DeptBudgetSet (org.evlaren.budgetmanagement.companybudgetset.main.DeptBudgetSetMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DeptBudgetSet', 'DeptBudgetSet', 'DeptBudgetSet', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DeptBudgetSet', 'DeptBudgetSet', 'DeptBudgetSet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_companybudgetset', 'MC_DeptBudgetSet', 'MUM_DeptBudgetSet', 'MQS_DeptBudgetSet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DeptBudgetSet_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DeptBudgetSet'),
('MAA_DeptBudgetSet_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DeptBudgetSet'),
('MAA_DeptBudgetSet_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DeptBudgetSet'),
('MAA_DeptBudgetSet_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DeptBudgetSet'),
('MAA_DeptBudgetSet_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DeptBudgetSet'),
('MAA_DeptBudgetSet_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DeptBudgetSet'),
('MAA_DeptBudgetSet_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DeptBudgetSet'),
('MAA_DeptBudgetSet_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DeptBudgetSet'),
('MAA_DeptBudgetSet_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DeptBudgetSet'),
('MAA_DeptBudgetSet_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DeptBudgetSet'),
('MAA_DeptBudgetSet_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DeptBudgetSet');

-- GroupBudgetCollect (org.evlaren.budgetmanagement.groupbudget.main.GroupBudgetCollectMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GroupBudgetCollect', 'GroupBudgetCollect', 'GroupBudgetCollect', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_GroupBudgetCollect', 'GroupBudgetCollect_default', 'GroupBudgetCollect默认方案', 1, 1, 1, 'MC_GroupBudgetCollect');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_GroupBudgetCollect_voucherID', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_GroupBudgetCollect_voucherDate', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_GroupBudgetCollect_budgetPeriod', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_budgetPeriod', 'budgetPeriod', 'budgetPeriod', 1, 120, 3),
('MQR_GroupBudgetCollect_budgetYear', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_budgetYear', 'budgetYear', 'budgetYear', 1, 120, 4),
('MQR_GroupBudgetCollect_collectDeptNames', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_collectDeptNames', 'collectDeptNames', 'collectDeptNames', 1, 120, 5),
('MQR_GroupBudgetCollect_collectProjectNames', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_collectProjectNames', 'collectProjectNames', 'collectProjectNames', 1, 120, 6),
('MQR_GroupBudgetCollect_handler', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_handler', 'handler', 'handler', 1, 120, 7),
('MQR_GroupBudgetCollect_isGroupCtrlC', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_isGroupCtrlC', 'isGroupCtrlC', 'isGroupCtrlC', 1, 120, 8),
('MQR_GroupBudgetCollect_isGroupCtrlP', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_isGroupCtrlP', 'isGroupCtrlP', 'isGroupCtrlP', 1, 120, 9),
('MQR_GroupBudgetCollect_remark', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_remark', 'remark', 'remark', 1, 120, 10),
('MQR_GroupBudgetCollect_srcMActivityOid', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_GroupBudgetCollect_srcMClassOid', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_GroupBudgetCollect_srcVoucherID', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_GroupBudgetCollect_srcVoucherOid', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_GroupBudgetCollect_version', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_version', 'version', 'version', 1, 120, 15),
('MQR_GroupBudgetCollect_versionNum', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_versionNum', 'versionNum', 'versionNum', 1, 120, 16),
('MQR_GroupBudgetCollect_vocherSource', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_GroupBudgetCollect_gestor', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_GroupBudgetCollect_creator', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_creator', 'creator', 'creator', 1, 120, 19),
('MQR_GroupBudgetCollect_company', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_company', 'company', 'company', 1, 120, 20),
('MQR_GroupBudgetCollect_status', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_GroupBudgetCollect_voucherID', 'MQS_GroupBudgetCollect', 'MPR_GroupBudgetCollect_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GroupBudgetCollect', 'GroupBudgetCollect', 'GroupBudgetCollect', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_groupbudget', 'MC_GroupBudgetCollect', 'MUM_GroupBudgetCollect', 'MQS_GroupBudgetCollect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GroupBudgetCollect_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GroupBudgetCollect'),
('MAA_GroupBudgetCollect_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GroupBudgetCollect'),
('MAA_GroupBudgetCollect_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GroupBudgetCollect'),
('MAA_GroupBudgetCollect_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GroupBudgetCollect'),
('MAA_GroupBudgetCollect_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_GroupBudgetCollect'),
('MAA_GroupBudgetCollect_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_GroupBudgetCollect'),
('MAA_GroupBudgetCollect_save', 7, 0, 1, 2, 'MAC_save', 'MUM_GroupBudgetCollect');

-- GroupBudgetView (org.evlaren.budgetmanagement.groupbudget.main.GroupBudgetViewMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GroupBudgetView', 'GroupBudgetView', 'GroupBudgetViewMain工程代理类', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GroupBudgetView', 'GroupBudgetView', 'GroupBudgetViewMain工程代理类', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_groupbudget', 'MC_GroupBudgetCollect', 'MUM_GroupBudgetView', 'MQS_GroupBudgetCollect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GroupBudgetView_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GroupBudgetView'),
('MAA_GroupBudgetView_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GroupBudgetView'),
('MAA_GroupBudgetView_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GroupBudgetView'),
('MAA_GroupBudgetView_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GroupBudgetView'),
('MAA_GroupBudgetView_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_GroupBudgetView'),
('MAA_GroupBudgetView_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_GroupBudgetView'),
('MAA_GroupBudgetView_save', 7, 0, 1, 2, 'MAC_save', 'MUM_GroupBudgetView');

-- ProBudTotalCollect (org.evlaren.budgetmanagement.projectbudgetset.main.ProBudTotalCollectMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProBudTotalCollect', 'ProBudTotalCollect', 'ProBudTotalCollect', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProBudTotalCollect', 'ProBudTotalCollect_default', 'ProBudTotalCollect默认方案', 1, 1, 1, 'MC_ProBudTotalCollect');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProBudTotalCollect_voucherID', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProBudTotalCollect_voucherDate', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProBudTotalCollect_handler', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_handler', 'handler', 'handler', 1, 120, 3),
('MQR_ProBudTotalCollect_remark', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ProBudTotalCollect_srcMActivityOid', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_ProBudTotalCollect_srcMClassOid', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_ProBudTotalCollect_srcVoucherID', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_ProBudTotalCollect_srcVoucherOid', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_ProBudTotalCollect_vocherSource', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_ProBudTotalCollect_gestor', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_gestor', 'gestor', 'gestor', 1, 120, 10),
('MQR_ProBudTotalCollect_project', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_project', 'project', 'project', 1, 120, 11),
('MQR_ProBudTotalCollect_creator', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_creator', 'creator', 'creator', 1, 120, 12),
('MQR_ProBudTotalCollect_company', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_company', 'company', 'company', 1, 120, 13),
('MQR_ProBudTotalCollect_status', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProBudTotalCollect_voucherID', 'MQS_ProBudTotalCollect', 'MPR_ProBudTotalCollect_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProBudTotalCollect', 'ProBudTotalCollect', 'ProBudTotalCollect', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_projectbudgetset', 'MC_ProBudTotalCollect', 'MUM_ProBudTotalCollect', 'MQS_ProBudTotalCollect');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProBudTotalCollect_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProBudTotalCollect'),
('MAA_ProBudTotalCollect_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProBudTotalCollect'),
('MAA_ProBudTotalCollect_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProBudTotalCollect'),
('MAA_ProBudTotalCollect_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProBudTotalCollect'),
('MAA_ProBudTotalCollect_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProBudTotalCollect'),
('MAA_ProBudTotalCollect_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProBudTotalCollect'),
('MAA_ProBudTotalCollect_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProBudTotalCollect'),
('MAA_ProBudTotalCollect_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProBudTotalCollect'),
('MAA_ProBudTotalCollect_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProBudTotalCollect'),
('MAA_ProBudTotalCollect_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProBudTotalCollect'),
('MAA_ProBudTotalCollect_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProBudTotalCollect');

-- ProBudgetAdjust (org.evlaren.budgetmanagement.projectbudgetset.main.ProBudgetAdjustMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProBudgetAdjust', 'ProBudgetAdjust', 'ProBudgetSet', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProBudgetSet', 'ProBudgetSet_default', 'ProBudgetSet默认方案', 1, 1, 1, 'MC_ProBudgetSet');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProBudgetSet_voucherID', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProBudgetSet_voucherDate', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProBudgetSet_budgetPeriod', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_budgetPeriod', 'budgetPeriod', 'budgetPeriod', 1, 120, 3),
('MQR_ProBudgetSet_budgetYear', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_budgetYear', 'budgetYear', 'budgetYear', 1, 120, 4),
('MQR_ProBudgetSet_extra', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_extra', 'extra', 'extra', 1, 120, 5),
('MQR_ProBudgetSet_handler', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_handler', 'handler', 'handler', 1, 120, 6),
('MQR_ProBudgetSet_remark', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ProBudgetSet_srcMActivityOid', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_ProBudgetSet_srcMClassOid', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_ProBudgetSet_srcVoucherID', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_ProBudgetSet_srcVoucherOid', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_ProBudgetSet_vaLidate', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_vaLidate', 'vaLidate', 'vaLidate', 1, 120, 12),
('MQR_ProBudgetSet_version', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_version', 'version', 'version', 1, 120, 13),
('MQR_ProBudgetSet_versionNum', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_versionNum', 'versionNum', 'versionNum', 1, 120, 14),
('MQR_ProBudgetSet_vocherSource', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_ProBudgetSet_dutyDept', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_dutyDept', 'dutyDept', 'dutyDept', 1, 120, 16),
('MQR_ProBudgetSet_dutyPerson', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_dutyPerson', 'dutyPerson', 'dutyPerson', 1, 120, 17),
('MQR_ProBudgetSet_gestor', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_ProBudgetSet_project', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_project', 'project', 'project', 1, 120, 19),
('MQR_ProBudgetSet_creator', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_creator', 'creator', 'creator', 1, 120, 20),
('MQR_ProBudgetSet_status', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProBudgetSet_voucherID', 'MQS_ProBudgetSet', 'MPR_ProBudgetSet_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProBudgetAdjust', 'ProBudgetAdjust', 'ProBudgetSet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_projectbudgetset', 'MC_ProBudgetSet', 'MUM_ProBudgetAdjust', 'MQS_ProBudgetSet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProBudgetAdjust_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProBudgetAdjust'),
('MAA_ProBudgetAdjust_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProBudgetAdjust'),
('MAA_ProBudgetAdjust_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProBudgetAdjust'),
('MAA_ProBudgetAdjust_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProBudgetAdjust'),
('MAA_ProBudgetAdjust_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProBudgetAdjust'),
('MAA_ProBudgetAdjust_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProBudgetAdjust'),
('MAA_ProBudgetAdjust_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProBudgetAdjust'),
('MAA_ProBudgetAdjust_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProBudgetAdjust'),
('MAA_ProBudgetAdjust_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProBudgetAdjust'),
('MAA_ProBudgetAdjust_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProBudgetAdjust'),
('MAA_ProBudgetAdjust_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProBudgetAdjust');

-- ProBudgetSet (org.evlaren.budgetmanagement.projectbudgetset.main.ProBudgetSetMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProBudgetSet', 'ProBudgetSet', 'ProBudgetSet', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProBudgetSet', 'ProBudgetSet', 'ProBudgetSet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_projectbudgetset', 'MC_ProBudgetSet', 'MUM_ProBudgetSet', 'MQS_ProBudgetSet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProBudgetSet_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProBudgetSet'),
('MAA_ProBudgetSet_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProBudgetSet'),
('MAA_ProBudgetSet_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProBudgetSet'),
('MAA_ProBudgetSet_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProBudgetSet'),
('MAA_ProBudgetSet_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProBudgetSet'),
('MAA_ProBudgetSet_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProBudgetSet'),
('MAA_ProBudgetSet_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProBudgetSet'),
('MAA_ProBudgetSet_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProBudgetSet'),
('MAA_ProBudgetSet_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProBudgetSet'),
('MAA_ProBudgetSet_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProBudgetSet'),
('MAA_ProBudgetSet_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProBudgetSet');

-- ProBudgetView (org.evlaren.budgetmanagement.projectbudgetset.main.ProBudgetViewMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProBudgetView', 'ProBudgetView', 'ProBudgetSet', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProBudgetView', 'ProBudgetView', 'ProBudgetSet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_projectbudgetset', 'MC_ProBudgetSet', 'MUM_ProBudgetView', 'MQS_ProBudgetSet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProBudgetView_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProBudgetView'),
('MAA_ProBudgetView_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProBudgetView'),
('MAA_ProBudgetView_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProBudgetView'),
('MAA_ProBudgetView_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProBudgetView'),
('MAA_ProBudgetView_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProBudgetView'),
('MAA_ProBudgetView_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProBudgetView'),
('MAA_ProBudgetView_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProBudgetView'),
('MAA_ProBudgetView_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProBudgetView'),
('MAA_ProBudgetView_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProBudgetView'),
('MAA_ProBudgetView_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProBudgetView'),
('MAA_ProBudgetView_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProBudgetView');

-- ProjectBudTotalAdjust (org.evlaren.budgetmanagement.projectbudgetset.main.ProjectBudTotalAdjustMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectBudTotalAdjust', 'ProjectBudTotalAdjust', 'ProjectBudTotalSet', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectBudTotalSet', 'ProjectBudTotalSet_default', 'ProjectBudTotalSet默认方案', 1, 1, 1, 'MC_ProjectBudTotalSet');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectBudTotalSet_voucherID', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectBudTotalSet_voucherDate', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectBudTotalSet_beginYear', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_beginYear', 'beginYear', 'beginYear', 1, 120, 3),
('MQR_ProjectBudTotalSet_handler', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ProjectBudTotalSet_remark', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ProjectBudTotalSet_srcMActivityOid', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_ProjectBudTotalSet_srcMClassOid', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_ProjectBudTotalSet_srcVoucherID', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_ProjectBudTotalSet_srcVoucherOid', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_ProjectBudTotalSet_vaLidate', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_vaLidate', 'vaLidate', 'vaLidate', 1, 120, 10),
('MQR_ProjectBudTotalSet_version', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_version', 'version', 'version', 1, 120, 11),
('MQR_ProjectBudTotalSet_versionNum', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_versionNum', 'versionNum', 'versionNum', 1, 120, 12),
('MQR_ProjectBudTotalSet_vocherSource', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_ProjectBudTotalSet_dutyDept', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_dutyDept', 'dutyDept', 'dutyDept', 1, 120, 14),
('MQR_ProjectBudTotalSet_gestor', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_ProjectBudTotalSet_project', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_project', 'project', 'project', 1, 120, 16),
('MQR_ProjectBudTotalSet_creator', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_creator', 'creator', 'creator', 1, 120, 17),
('MQR_ProjectBudTotalSet_company', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_company', 'company', 'company', 1, 120, 18),
('MQR_ProjectBudTotalSet_status', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectBudTotalSet_voucherID', 'MQS_ProjectBudTotalSet', 'MPR_ProjectBudTotalSet_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectBudTotalAdjust', 'ProjectBudTotalAdjust', 'ProjectBudTotalSet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_projectbudgetset', 'MC_ProjectBudTotalSet', 'MUM_ProjectBudTotalAdjust', 'MQS_ProjectBudTotalSet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectBudTotalAdjust_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectBudTotalAdjust'),
('MAA_ProjectBudTotalAdjust_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectBudTotalAdjust'),
('MAA_ProjectBudTotalAdjust_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectBudTotalAdjust'),
('MAA_ProjectBudTotalAdjust_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectBudTotalAdjust'),
('MAA_ProjectBudTotalAdjust_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectBudTotalAdjust'),
('MAA_ProjectBudTotalAdjust_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectBudTotalAdjust'),
('MAA_ProjectBudTotalAdjust_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectBudTotalAdjust'),
('MAA_ProjectBudTotalAdjust_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectBudTotalAdjust'),
('MAA_ProjectBudTotalAdjust_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectBudTotalAdjust'),
('MAA_ProjectBudTotalAdjust_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectBudTotalAdjust'),
('MAA_ProjectBudTotalAdjust_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectBudTotalAdjust');

-- ProjectBudTotalSet (org.evlaren.budgetmanagement.projectbudgetset.main.ProjectBudTotalSetMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectBudTotalSet', 'ProjectBudTotalSet', 'ProjectBudTotalSet', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectBudTotalSet', 'ProjectBudTotalSet', 'ProjectBudTotalSet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_budgetmanagement_projectbudgetset', 'MC_ProjectBudTotalSet', 'MUM_ProjectBudTotalSet', 'MQS_ProjectBudTotalSet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectBudTotalSet_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectBudTotalSet'),
('MAA_ProjectBudTotalSet_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectBudTotalSet'),
('MAA_ProjectBudTotalSet_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectBudTotalSet'),
('MAA_ProjectBudTotalSet_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectBudTotalSet'),
('MAA_ProjectBudTotalSet_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectBudTotalSet'),
('MAA_ProjectBudTotalSet_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectBudTotalSet'),
('MAA_ProjectBudTotalSet_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectBudTotalSet'),
('MAA_ProjectBudTotalSet_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectBudTotalSet'),
('MAA_ProjectBudTotalSet_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectBudTotalSet'),
('MAA_ProjectBudTotalSet_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectBudTotalSet'),
('MAA_ProjectBudTotalSet_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectBudTotalSet');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_010_budgetmanagement', '010_budgetmanagement', '预算管理', '00010008', 0, 1, 8, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_BudgetSet', 'BudgetSet', 'BudgetSet', '000100080001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_BudgetSet', NULL),
('MENU_BudgetAccount', 'BudgetAccount', 'CmpAndProAccountLine', '000100080002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_BudgetAccount', NULL),
('MENU_BudgetCommonSuper', 'BudgetCommonSuper', 'PartTimeInformation', '000100080003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_BudgetCommonSuper', NULL),
('MENU_BudgetProjectAccount', 'BudgetProjectAccount', 'ProjectAccountLine', '000100080004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_BudgetProjectAccount', NULL),
('MENU_BudgetValidate', 'BudgetValidate', 'BudgetValidate', '000100080005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_BudgetValidate', NULL),
('MENU_CmpBudCommonSuper', 'CmpBudCommonSuper', 'CmpBudgetCollect', '000100080006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_CmpBudCommonSuper', NULL),
('MENU_CmpBudgetCollect', 'CmpBudgetCollect', 'CmpBudgetCollect', '000100080007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_CmpBudgetCollect', NULL),
('MENU_CmpBudgetView', 'CmpBudgetView', 'CmpBudgetCollect', '000100080008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_CmpBudgetView', NULL),
('MENU_DeptBudgetAdjust', 'DeptBudgetAdjust', 'DeptBudgetSet', '000100080009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_DeptBudgetAdjust', NULL),
('MENU_DeptBudgetSet', 'DeptBudgetSet', 'DeptBudgetSet', '000100080010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_DeptBudgetSet', NULL),
('MENU_GroupBudgetCollect', 'GroupBudgetCollect', 'GroupBudgetCollect', '000100080011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_GroupBudgetCollect', NULL),
('MENU_GroupBudgetView', 'GroupBudgetView', 'GroupBudgetViewMain工程代理类', '000100080012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_GroupBudgetView', NULL),
('MENU_ProBudTotalCollect', 'ProBudTotalCollect', 'ProBudTotalCollect', '000100080013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_ProBudTotalCollect', NULL),
('MENU_ProBudgetAdjust', 'ProBudgetAdjust', 'ProBudgetSet', '000100080014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_ProBudgetAdjust', NULL),
('MENU_ProBudgetSet', 'ProBudgetSet', 'ProBudgetSet', '000100080015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_ProBudgetSet', NULL),
('MENU_ProBudgetView', 'ProBudgetView', 'ProBudgetSet', '000100080016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_ProBudgetView', NULL),
('MENU_ProjectBudTotalAdjust', 'ProjectBudTotalAdjust', 'ProjectBudTotalSet', '000100080017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_ProjectBudTotalAdjust', NULL),
('MENU_ProjectBudTotalSet', 'ProjectBudTotalSet', 'ProjectBudTotalSet', '000100080018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_010_budgetmanagement', 'MA_ProjectBudTotalSet', NULL);

-- the operations the screens' own code handles that no page offered. Field events (MUIEvent of the value-changed
-- kind on the UI item of the field they follow, here on an event-carrier UI of the screen's UI main): changeCompany on the
-- company, getDept on the gestor (DeptBudget*) or the person in charge (ProBudget*), each re-rendering the form; freshDetail
-- (刷新) a form button; the budget check validateInfo a list button with the inputs of the parameters it reads. The tree
-- grids' data fetches and checks, the grids' row posts (updateData) and the pop-ups of a tree's node (showInfoFor*) have
-- none (README).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_freshDetail', 'freshDetail', '刷新', 'freshDetail', 0, 0, NULL),
('MAC_validateInfo', 'validateInfo', 'validateInfo', 'validateInfo', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_BudgetValidate_validateInfo', 'BudgetValidate_validateInfo', 'validateInfo', 1, 0, NULL, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_BudgetValidate_validateInfo_companyoid', 'companyoid', 1, '公司', 'companyoid', 7, 0, 0, 'MUI_BudgetValidate_validateInfo'),
('MUII_BudgetValidate_validateInfo_year', 'year', 1, '年度', 'year', 7, 0, 0, 'MUI_BudgetValidate_validateInfo'),
('MUII_BudgetValidate_validateInfo_month', 'month', 1, '月份', 'month', 7, 0, 0, 'MUI_BudgetValidate_validateInfo'),
('MUII_BudgetValidate_validateInfo_department', 'department', 1, '部门', 'department', 7, 0, 0, 'MUI_BudgetValidate_validateInfo'),
('MUII_BudgetValidate_validateInfo_acctId', 'acctId', 1, '预算科目', 'acctId', 7, 0, 0, 'MUI_BudgetValidate_validateInfo'),
('MUII_BudgetValidate_validateInfo_acctData', 'acctData', 1, '金额', 'acctData', 7, 0, 0, 'MUI_BudgetValidate_validateInfo'),
('MUII_BudgetValidate_validateInfo_project', 'project', 1, '项目', 'project', 7, 0, 0, 'MUI_BudgetValidate_validateInfo'),
('MUII_BudgetValidate_validateInfo_isPay', 'isPay', 1, '付款', 'isPay', 12, 0, 0, 'MUI_BudgetValidate_validateInfo');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_BudgetValidate_validateInfo', 30, 0, 1, 1, 'MAC_validateInfo', 'MUM_BudgetValidate', 'MUI_BudgetValidate_validateInfo'),
('MAA_CmpBudgetCollect_freshDetail', 30, 0, 1, 2, 'MAC_freshDetail', 'MUM_CmpBudgetCollect', NULL),
('MAA_CmpBudgetView_freshDetail', 30, 0, 1, 2, 'MAC_freshDetail', 'MUM_CmpBudgetView', NULL),
('MAA_GroupBudgetCollect_freshDetail', 30, 0, 1, 2, 'MAC_freshDetail', 'MUM_GroupBudgetCollect', NULL),
('MAA_GroupBudgetView_freshDetail', 30, 0, 1, 2, 'MAC_freshDetail', 'MUM_GroupBudgetView', NULL),
('MAA_ProBudgetView_freshDetail', 30, 0, 1, 2, 'MAC_freshDetail', 'MUM_ProBudgetView', NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_CmpBudgetCollect_events', 'CmpBudgetCollect_events', 'CmpBudgetCollect 字段事件', 1, 0, NULL, 'MUM_CmpBudgetCollect'),
('MUI_CmpBudgetView_events', 'CmpBudgetView_events', 'CmpBudgetView 字段事件', 1, 0, NULL, 'MUM_CmpBudgetView'),
('MUI_DeptBudgetAdjust_events', 'DeptBudgetAdjust_events', 'DeptBudgetAdjust 字段事件', 1, 0, NULL, 'MUM_DeptBudgetAdjust'),
('MUI_DeptBudgetSet_events', 'DeptBudgetSet_events', 'DeptBudgetSet 字段事件', 1, 0, NULL, 'MUM_DeptBudgetSet'),
('MUI_GroupBudgetCollect_events', 'GroupBudgetCollect_events', 'GroupBudgetCollect 字段事件', 1, 0, NULL, 'MUM_GroupBudgetCollect'),
('MUI_GroupBudgetView_events', 'GroupBudgetView_events', 'GroupBudgetView 字段事件', 1, 0, NULL, 'MUM_GroupBudgetView'),
('MUI_ProBudgetAdjust_events', 'ProBudgetAdjust_events', 'ProBudgetAdjust 字段事件', 1, 0, NULL, 'MUM_ProBudgetAdjust'),
('MUI_ProBudgetSet_events', 'ProBudgetSet_events', 'ProBudgetSet 字段事件', 1, 0, NULL, 'MUM_ProBudgetSet'),
('MUI_ProjectBudTotalAdjust_events', 'ProjectBudTotalAdjust_events', 'ProjectBudTotalAdjust 字段事件', 1, 0, NULL, 'MUM_ProjectBudTotalAdjust'),
('MUI_ProjectBudTotalSet_events', 'ProjectBudTotalSet_events', 'ProjectBudTotalSet 字段事件', 1, 0, NULL, 'MUM_ProjectBudTotalSet');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMPROPERTY, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_CmpBudgetCollect_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_CmpBudgetCollect_company', 7, 0, 0, 'MUI_CmpBudgetCollect_events'),
('MUII_CmpBudgetView_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_CmpBudgetCollect_company', 7, 0, 0, 'MUI_CmpBudgetView_events'),
('MUII_DeptBudgetAdjust_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_DeptBudgetSet_company', 7, 0, 0, 'MUI_DeptBudgetAdjust_events'),
('MUII_DeptBudgetAdjust_gestor', 'gestor', 1, '经办人', 'oprValueObject.gestor', 'MPR_DeptBudgetSet_gestor', 7, 0, 0, 'MUI_DeptBudgetAdjust_events'),
('MUII_DeptBudgetSet_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_DeptBudgetSet_company', 7, 0, 0, 'MUI_DeptBudgetSet_events'),
('MUII_DeptBudgetSet_gestor', 'gestor', 1, '经办人', 'oprValueObject.gestor', 'MPR_DeptBudgetSet_gestor', 7, 0, 0, 'MUI_DeptBudgetSet_events'),
('MUII_GroupBudgetCollect_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_GroupBudgetCollect_company', 7, 0, 0, 'MUI_GroupBudgetCollect_events'),
('MUII_GroupBudgetView_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_GroupBudgetCollect_company', 7, 0, 0, 'MUI_GroupBudgetView_events'),
('MUII_ProBudgetAdjust_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_ProBudgetSet_company', 7, 0, 0, 'MUI_ProBudgetAdjust_events'),
('MUII_ProBudgetAdjust_dutyPerson', 'dutyPerson', 1, '负责人', 'oprValueObject.dutyPerson', 'MPR_ProBudgetSet_dutyPerson', 7, 0, 0, 'MUI_ProBudgetAdjust_events'),
('MUII_ProBudgetSet_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_ProBudgetSet_company', 7, 0, 0, 'MUI_ProBudgetSet_events'),
('MUII_ProBudgetSet_dutyPerson', 'dutyPerson', 1, '负责人', 'oprValueObject.dutyPerson', 'MPR_ProBudgetSet_dutyPerson', 7, 0, 0, 'MUI_ProBudgetSet_events'),
('MUII_ProjectBudTotalAdjust_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_ProjectBudTotalSet_company', 7, 0, 0, 'MUI_ProjectBudTotalAdjust_events'),
('MUII_ProjectBudTotalSet_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_ProjectBudTotalSet_company', 7, 0, 0, 'MUI_ProjectBudTotalSet_events');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_CmpBudgetCollect_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_CmpBudgetView_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_DeptBudgetAdjust_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_DeptBudgetAdjust_getDept', 'getDept', 'getDept', 1),
('MUE_DeptBudgetSet_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_DeptBudgetSet_getDept', 'getDept', 'getDept', 1),
('MUE_GroupBudgetCollect_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_GroupBudgetView_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_ProBudgetAdjust_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_ProBudgetAdjust_getDept', 'getDept', 'getDept', 1),
('MUE_ProBudgetSet_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_ProBudgetSet_getDept', 'getDept', 'getDept', 1),
('MUE_ProjectBudTotalAdjust_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_ProjectBudTotalSet_changeCompany', 'changeCompany', 'changeCompany', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_CmpBudgetCollect_changeCompany_company', 'MUII_CmpBudgetCollect_company', 'MUE_CmpBudgetCollect_changeCompany'),
('MUER_CmpBudgetView_changeCompany_company', 'MUII_CmpBudgetView_company', 'MUE_CmpBudgetView_changeCompany'),
('MUER_DeptBudgetAdjust_changeCompany_company', 'MUII_DeptBudgetAdjust_company', 'MUE_DeptBudgetAdjust_changeCompany'),
('MUER_DeptBudgetAdjust_getDept_gestor', 'MUII_DeptBudgetAdjust_gestor', 'MUE_DeptBudgetAdjust_getDept'),
('MUER_DeptBudgetSet_changeCompany_company', 'MUII_DeptBudgetSet_company', 'MUE_DeptBudgetSet_changeCompany'),
('MUER_DeptBudgetSet_getDept_gestor', 'MUII_DeptBudgetSet_gestor', 'MUE_DeptBudgetSet_getDept'),
('MUER_GroupBudgetCollect_changeCompany_company', 'MUII_GroupBudgetCollect_company', 'MUE_GroupBudgetCollect_changeCompany'),
('MUER_GroupBudgetView_changeCompany_company', 'MUII_GroupBudgetView_company', 'MUE_GroupBudgetView_changeCompany'),
('MUER_ProBudgetAdjust_changeCompany_company', 'MUII_ProBudgetAdjust_company', 'MUE_ProBudgetAdjust_changeCompany'),
('MUER_ProBudgetAdjust_getDept_dutyPerson', 'MUII_ProBudgetAdjust_dutyPerson', 'MUE_ProBudgetAdjust_getDept'),
('MUER_ProBudgetSet_changeCompany_company', 'MUII_ProBudgetSet_company', 'MUE_ProBudgetSet_changeCompany'),
('MUER_ProBudgetSet_getDept_dutyPerson', 'MUII_ProBudgetSet_dutyPerson', 'MUE_ProBudgetSet_getDept'),
('MUER_ProjectBudTotalAdjust_changeCompany_company', 'MUII_ProjectBudTotalAdjust_company', 'MUE_ProjectBudTotalAdjust_changeCompany'),
('MUER_ProjectBudTotalSet_changeCompany_company', 'MUII_ProjectBudTotalSet_company', 'MUE_ProjectBudTotalSet_changeCompany');

-- BudgetValidate's validateInfo takes the oids of a company, a department and a project (findByPrimaryKey of
-- CompanyVO, DepartmentVO, ProjectVO): the generic picker of each class beside its input
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Company' WHERE FOID = 'MUII_BudgetValidate_validateInfo_companyoid';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Department' WHERE FOID = 'MUII_BudgetValidate_validateInfo_department';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Project' WHERE FOID = 'MUII_BudgetValidate_validateInfo_project';
